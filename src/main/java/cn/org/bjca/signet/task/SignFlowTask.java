/*
 * Prepares a signing request off the UI thread and then picks how the user confirms the signature.
 * doInBackground calls prepareSign, which checks the key and request, reads the key state, and
 * then, by operationCode, calls signInit, addSignDataJob or getSignData. It stores that response
 * and its sign type in fields. onPostExecute reads those fields on the UI thread. On failure it
 * shows an alert whose button reports E0001. On success it starts a follow-up task with a stored
 * PIN, shows PIN input, or signs without a PIN, following an optional stored app policy.
 * onPreExecute opens the progress dialog that onPostExecute closes.
 */
package cn.org.bjca.signet.task;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.webkit.WebView;

import cn.org.bjca.signet.SignetException;
import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.bean.AppPolicy;
import cn.org.bjca.signet.helper.bean.CertPolicy;
import cn.org.bjca.signet.helper.bean.SignDataInfos;
import cn.org.bjca.signet.helper.protocol.AddSignDataJobResponse;
import cn.org.bjca.signet.helper.protocol.GetKeyStateResponse;
import cn.org.bjca.signet.helper.protocol.UserGetSignDataResponse;
import cn.org.bjca.signet.helper.protocol.UserSignInitResponse;
import cn.org.bjca.signet.helper.utils.AndroidUtils;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.JsonUtils;
import cn.org.bjca.signet.helper.utils.StringUtils;
import cn.org.bjca.signet.main.ErrorReporter;
import cn.org.bjca.signet.api.SdkInitializer;

import java.util.List;

@SuppressLint("NewApi")
public final class SignFlowTask extends AsyncTask {
	/**
	 * Must pass SignetPrefs.isRequestValid; a value starting with "AU" also makes onPostExecute
	 * read the stored APP_POLICY.
	 */
	private String requestType;
	/**
	 * Package-private so ErrorClickListener can read activity and operationCode for its E0001
	 * report.
	 */
	Activity activity;
	int operationCode;
	/**
	 * Only the response for the path prepareSign takes is set; the other two stay null, so
	 * onPostExecute must choose the same path from operationCode.
	 */
	private UserGetSignDataResponse signDataResponse;
	private UserSignInitResponse signInitResponse;
	private GetKeyStateResponse keyStateResponse;
	private AddSignDataJobResponse addJobResponse;
	/**
	 * Set when the key is locked or a SignetException is caught, and shown as the text of the
	 * failure alert.
	 */
	private String errorMessage;
	/**
	 * Taken from the caller's signAlgo for 1036 and from the server response otherwise; the value
	 * "AUTH" means signing without a PIN when no policy is stored.
	 */
	private String signType;
	private WebView webView;
	/**
	 * Created in onPreExecute and dismissed at the start of onPostExecute.
	 */
	private ProgressDialog progressDialog;
	private String keyId;
	private String userId;
	private boolean skipCert;
	private List<SignDataInfos> signDataInfos;
	private String appId;
	private String certId;
	private String signAlgo;
	private String signData;
	/**
	 * For operation codes 1001 and 1002, prepareSign replaces this with userId before it is used
	 * or passed on.
	 */
	private String fallbackGroupId;

	public SignFlowTask() {

	}

	public SignFlowTask(boolean skipCert, String requestType, Activity activity, String keyId, String userId,
			int operationCode, WebView webView, List<SignDataInfos> signDataInfos, String appId, String certId,
			String signAlgo, String signData, String fallbackGroupId) {
		this.requestType = requestType;
		this.keyId = keyId;
		this.userId = userId;
		this.operationCode = operationCode;
		this.activity = activity;
		this.webView = webView;
		this.skipCert = skipCert;
		this.signDataInfos = signDataInfos;
		this.appId = appId;
		this.certId = certId;
		this.signAlgo = signAlgo;
		this.signData = signData;
		this.fallbackGroupId = fallbackGroupId;
	}

	/**
	 * Returns true only when the key is not PIN_LOCKED and the server call for this operation code
	 * returned without a SignetException. Every false return leaves its reason in errorMessage; the
	 * first check instead reports E0003 itself and returns null.
	 */
	private Boolean prepareSign() {
		Boolean ret = false;
		// An empty keyId or a rejected request ends the flow with E0003 before any SDK call is
		// made.
		if (StringUtils.isEmpty(keyId) || !SignetPrefs.isRequestValid(requestType, activity)) {
			new ErrorReporter(activity).report("", "", userId, "E0003", operationCode);
			return null;
		}

		try {
			keyStateResponse = SdkInitializer.getKeyState(keyId);

			if (keyStateResponse.getState().equalsIgnoreCase("PIN_LOCKED")) {
				// Builds a message that embeds the remaining lock time as formatted by
				// AndroidUtils.showLockTime; no signing call follows.
				errorMessage = "密钥已冻结\n请" + AndroidUtils.showLockTime(keyStateResponse.getLockTime()) + "后重试";
				return ret;
			}

			// The same six codes are tested again in onPostExecute, and the two lists must stay
			// equal or that method reads a null response. For example, 1036 goes to
			// addSignDataJob, any other code outside the six goes to getSignData, and 1035 goes to
			// signInit.
			if (1009 != operationCode && 1002 != operationCode && 1001 != operationCode && 1035 != operationCode
					&& 1004 != operationCode && 1008 != operationCode) {
				if (1036 == operationCode) {
					addJobResponse = SdkInitializer.addSignDataJob(appId, certId, signAlgo, signData, signDataInfos,
							keyId);

					signType = signAlgo;
				} else {
					signDataResponse = SdkInitializer.getSignData(keyId, userId);

					signType = signDataResponse.getSignType();
				}
			} else {

				// The replaced value is also what onPostExecute later passes to UserSignDataTask,
				// showPinInput or signWithoutPin.
				if (1002 == operationCode || 1001 == operationCode) {
					fallbackGroupId = userId;
				}
				signInitResponse = SdkInitializer.signInit(keyId, fallbackGroupId);

				signType = signInitResponse.getSignType();
			}
			return true;
		} catch (SignetException e) {
			errorMessage = e.getMessage();
			return ret;
		}
	}

	/**
	 * Repeats step for step the dispatch in onPostExecute, so a change to one needs the same
	 * change to the other to keep them in step.
	 */
	private void handleResult(Boolean result) {

		DialogUtils.dismissProgress(progressDialog);

		if (result == null) {
			// prepareSign has already reported E0003, so no alert is shown.
		} else if (!result) {
			ErrorClickListener errorClickListener = new ErrorClickListener(this);
			DialogUtils.showAlert(activity, "提示", errorMessage, "确认", errorClickListener);
		} else {
			if (skipCert || SignetPrefs.getString(activity, "KEY_NO_CERT_FLAG").equalsIgnoreCase("NO_CERT")) {
				if (1009 == operationCode || 1002 == operationCode || 1001 == operationCode || 1035 == operationCode
						|| 1004 == operationCode || 1008 == operationCode) {
					new UserSignDataTask(activity, SignetPrefs.getString(activity, "KEY_TMP_PIN"), requestType,
							keyId, signInitResponse, webView, operationCode, fallbackGroupId).execute((Void) null);
				} else {
					if (1036 == operationCode) {
						new SignDataTask(activity,
								SignetPrefs.getString(activity, "KEY_TMP_PIN"), requestType, keyId, addJobResponse,
								webView, operationCode, fallbackGroupId).execute((Void) null);
					} else {
						new PinSignTask(requestType, webView, activity, signDataResponse, keyId, operationCode,
								SignetPrefs.getString(activity, "KEY_TMP_PIN")).execute((Void) null);
					}
				}
			} else {
				String policy = null;
				if (requestType.startsWith("AU") || !StringUtils.isEmpty(SignetPrefs.getString(activity, "APP_POLICY"))) {
					policy = SignetPrefs.getString(activity, "APP_POLICY");
				}
				if (StringUtils.isEmpty(policy)) {
					if (signType.equalsIgnoreCase("AUTH")) {
						if (1009 == operationCode || 1002 == operationCode || 1001 == operationCode
								|| 1035 == operationCode || 1004 == operationCode || 1008 == operationCode) {
							DialogUtils.signWithoutPin(requestType, webView, activity, null, keyId, operationCode,
									fallbackGroupId, signInitResponse, null);
						} else {
							DialogUtils.signWithoutPin(requestType, webView, activity,
									1036 == operationCode ? null : signDataResponse, keyId, operationCode,
									1036 == operationCode ? addJobResponse.getSignDataGroupId() : "", null,
									1036 == operationCode ? addJobResponse : null);
						}
					} else {
						if (1009 == operationCode || 1002 == operationCode || 1001 == operationCode
								|| 1035 == operationCode || 1004 == operationCode || 1008 == operationCode) {
							new ErrorReporter(activity).showPinInput(requestType, null, webView, keyId, operationCode,
									fallbackGroupId, signInitResponse, null);
						} else {
							if (1036 == operationCode) {
								new ErrorReporter(activity).showPinInput(requestType, null, webView, keyId,
										operationCode, addJobResponse.getSignDataGroupId(), null, addJobResponse);
							} else {
								new ErrorReporter(activity).showPinInput(requestType, signDataResponse, webView, keyId,
										operationCode, "", null, null);
							}
						}
					}
				} else {
					AppPolicy pl = JsonUtils.fromJson(policy, AppPolicy.class);
					List<CertPolicy> certPolicyList = pl.getCertPolicys();
					for (CertPolicy certPolicy : certPolicyList) {

						if (certPolicy.getCertGenType().equalsIgnoreCase("COORDINATION")) {
							if (1009 == operationCode || 1002 == operationCode || 1001 == operationCode
									|| 1035 == operationCode || 1004 == operationCode || 1008 == operationCode) {
								if (signInitResponse.getAlgoPolicy().contains(certPolicy.getAlgoPolicy())
										&& signInitResponse.getSignType().equalsIgnoreCase(certPolicy.getSignType())) {
									if (certPolicy.getUsePINPolicy().equalsIgnoreCase("USE_PIN")) {
										new ErrorReporter(activity).showPinInput(requestType, null, webView, keyId,
												operationCode, fallbackGroupId, signInitResponse, null);
										break;
									} else if (certPolicy.getUsePINPolicy().equalsIgnoreCase("NO_PIN")) {
										DialogUtils.signWithoutPin(requestType, webView, activity, null, keyId,
												operationCode, fallbackGroupId, signInitResponse, null);
										break;
									}
								}
							} else {
								if (1036 == operationCode) {
									if (addJobResponse.getAlgoPolicy().contains(certPolicy.getAlgoPolicy())
											&& addJobResponse.getSignType().equalsIgnoreCase(certPolicy.getSignType())) {
										if (certPolicy.getUsePINPolicy().equalsIgnoreCase("USE_PIN")) {
											new ErrorReporter(activity).showPinInput(requestType, null, webView, keyId,
													operationCode, addJobResponse.getSignDataGroupId(), null,
													addJobResponse);
											break;
										} else if (certPolicy.getUsePINPolicy().equalsIgnoreCase("NO_PIN")) {
											DialogUtils.signWithoutPin(requestType, webView, activity, null, keyId,
													operationCode, addJobResponse.getSignDataGroupId(), null,
													addJobResponse);
											break;
										}
									}
								} else {
									if (signDataResponse.getAlgoPolicy().contains(certPolicy.getAlgoPolicy())
											&& signDataResponse.getSignType()
													.equalsIgnoreCase(certPolicy.getSignType())) {
										if (certPolicy.getUsePINPolicy().equalsIgnoreCase("USE_PIN")) {
											new ErrorReporter(activity).showPinInput(requestType, signDataResponse,
													webView, keyId, operationCode, "", null, null);
											break;
										} else if (certPolicy.getUsePINPolicy().equalsIgnoreCase("NO_PIN")) {
											DialogUtils.signWithoutPin(requestType, webView, activity,
													signDataResponse, keyId, operationCode, "", null, null);
											break;
										}
									}
								}
							}
						}
					}
				}
			}
		}

		super.onPostExecute(result);
	}

	/**
	 * prepareSign's Boolean becomes the res argument of onPostExecute.
	 */
	@Override
	protected final Object doInBackground(Object... params) {
		return this.prepareSign();
	}

	@Override
	protected final void onPostExecute(Object res) {
		Boolean result = (Boolean) res;
		// Closes the progress dialog before any alert, prompt or next task appears.
		DialogUtils.dismissProgress(progressDialog);

		if (result == null) {
			// prepareSign has already reported E0003, so no alert is shown.
		} else if (!result) {
			// Confirming the alert dismisses it and reports E0001 with this task's operation code.
			ErrorClickListener errorClickListener = new ErrorClickListener(this);
			DialogUtils.showAlert(activity, "提示", errorMessage, "确认", errorClickListener);
		} else {
			// No-cert mode skips both policy and PIN prompt and signs with the temporary PIN
			// stored under KEY_TMP_PIN. The six codes go to UserSignDataTask with
			// signInitResponse, 1036 goes to SignDataTask with addJobResponse, and every other
			// code goes to PinSignTask with signDataResponse.
			if (skipCert || SignetPrefs.getString(activity, "KEY_NO_CERT_FLAG").equalsIgnoreCase("NO_CERT")) {
				if (1009 == operationCode || 1002 == operationCode || 1001 == operationCode || 1035 == operationCode
						|| 1004 == operationCode || 1008 == operationCode) {
					new UserSignDataTask(activity,
							SignetPrefs.getString(activity, "KEY_TMP_PIN"), requestType, keyId, signInitResponse,
							webView, operationCode, fallbackGroupId).execute((Void) null);
				} else {
					if (1036 == operationCode) {
						new SignDataTask(activity,
								SignetPrefs.getString(activity, "KEY_TMP_PIN"), requestType, keyId, addJobResponse,
								webView, operationCode, fallbackGroupId).execute((Void) null);
					} else {
						new PinSignTask(requestType, webView, activity, signDataResponse, keyId,
								operationCode,
								SignetPrefs.getString(activity, "KEY_TMP_PIN")).execute((Void) null);
					}
				}
			} else {
				// Both conditions read the same stored value, so an empty APP_POLICY always leaves
				// policy empty. For example, a requestType of "AU1" with nothing stored still
				// takes the no-policy branch.
				String policy = null;
				if (requestType.startsWith("AU") || !StringUtils.isEmpty(SignetPrefs.getString(activity, "APP_POLICY"))) {
					policy = SignetPrefs.getString(activity, "APP_POLICY");
				}
				// Without a policy, an AUTH sign type signs without a PIN and any other type asks
				// for one. The group id passed is fallbackGroupId for the six codes,
				// addJobResponse's group id for 1036, and an empty string otherwise.
				if (StringUtils.isEmpty(policy)) {
					if (signType.equalsIgnoreCase("AUTH")) {
						if (1009 == operationCode || 1002 == operationCode || 1001 == operationCode
								|| 1035 == operationCode || 1004 == operationCode || 1008 == operationCode) {
							DialogUtils.signWithoutPin(requestType, webView, activity, null, keyId, operationCode,
									fallbackGroupId, signInitResponse, null);
						} else {
							// For 1036 the sign-data argument is null and addJobResponse is passed
							// last; for other codes it is the reverse.
							DialogUtils.signWithoutPin(requestType, webView, activity,
									1036 == operationCode ? null : signDataResponse, keyId, operationCode,
									1036 == operationCode ? addJobResponse.getSignDataGroupId() : "", null,
									1036 == operationCode ? addJobResponse : null);
						}
					} else {
						if (1009 == operationCode || 1002 == operationCode || 1001 == operationCode
								|| 1035 == operationCode || 1004 == operationCode || 1008 == operationCode) {
							new ErrorReporter(activity).showPinInput(requestType, null, webView, keyId, operationCode,
									fallbackGroupId, signInitResponse, null);
						} else {
							if (1036 == operationCode) {
								new ErrorReporter(activity).showPinInput(requestType, null, webView, keyId,
										operationCode, addJobResponse.getSignDataGroupId(), null, addJobResponse);
							} else {
								new ErrorReporter(activity).showPinInput(requestType, signDataResponse, webView, keyId,
										operationCode, "", null, null);
							}
						}
					}
				} else {
					// Parses the stored JSON into AppPolicy and checks its CertPolicy entries in
					// list order.
					AppPolicy pl = JsonUtils.fromJson(policy, AppPolicy.class);
					List<CertPolicy> certPolicyList = pl.getCertPolicys();
					for (CertPolicy certPolicy : certPolicyList) {
						// Only entries whose cert generation type is COORDINATION are considered;
						// all others are skipped.
						if (certPolicy.getCertGenType().equalsIgnoreCase("COORDINATION")) {
							if (1009 == operationCode || 1002 == operationCode || 1001 == operationCode
									|| 1035 == operationCode || 1004 == operationCode || 1008 == operationCode) {
								// An entry matches when the response's algorithm policy contains
								// the entry's algoPolicy and the sign types are equal ignoring
								// case. USE_PIN then prompts for a PIN, NO_PIN signs directly, and
								// any other value does nothing.
								if (signInitResponse.getAlgoPolicy().contains(certPolicy.getAlgoPolicy())
										&& signInitResponse.getSignType().equalsIgnoreCase(certPolicy.getSignType())) {
									if (certPolicy.getUsePINPolicy().equalsIgnoreCase("USE_PIN")) {
										new ErrorReporter(activity).showPinInput(requestType, null, webView, keyId,
												operationCode, fallbackGroupId, signInitResponse, null);
										// break stops at the first matching entry, so only one
										// prompt or signing starts. If no entry matches, nothing
										// further is shown.
										break;
									} else if (certPolicy.getUsePINPolicy().equalsIgnoreCase("NO_PIN")) {
										DialogUtils.signWithoutPin(requestType, webView, activity, null, keyId,
												operationCode, fallbackGroupId, signInitResponse, null);
										break;
									}
								}
							} else {
								if (1036 == operationCode) {
									// Same match as above, against addJobResponse for 1036,
									// passing its group id.
									if (addJobResponse.getAlgoPolicy().contains(certPolicy.getAlgoPolicy())
											&& addJobResponse.getSignType().equalsIgnoreCase(certPolicy.getSignType())) {
										if (certPolicy.getUsePINPolicy().equalsIgnoreCase("USE_PIN")) {
											new ErrorReporter(activity).showPinInput(requestType, null, webView, keyId,
													operationCode, addJobResponse.getSignDataGroupId(), null,
													addJobResponse);
											break;
										} else if (certPolicy.getUsePINPolicy().equalsIgnoreCase("NO_PIN")) {
											DialogUtils.signWithoutPin(requestType, webView, activity, null, keyId,
													operationCode, addJobResponse.getSignDataGroupId(), null,
													addJobResponse);
											break;
										}
									}
								} else {
									// Same match, against signDataResponse for codes outside the
									// six and 1036, with an empty group id.
									if (signDataResponse.getAlgoPolicy().contains(certPolicy.getAlgoPolicy())
											&& signDataResponse.getSignType()
													.equalsIgnoreCase(certPolicy.getSignType())) {
										if (certPolicy.getUsePINPolicy().equalsIgnoreCase("USE_PIN")) {
											new ErrorReporter(activity).showPinInput(requestType, signDataResponse,
													webView, keyId, operationCode, "", null, null);
											break;
										} else if (certPolicy.getUsePINPolicy().equalsIgnoreCase("NO_PIN")) {
											DialogUtils.signWithoutPin(requestType, webView, activity,
													signDataResponse, keyId, operationCode, "", null, null);
											break;
										}
									}
								}
							}
						}
					}
				}
			}
		}

		super.onPostExecute(result);
	}

	@SuppressLint("NewApi")
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// Shows the wait dialog on the UI thread before prepareSign starts.
		progressDialog = DialogUtils.showProgress(activity, "请稍候...");
	}
}
