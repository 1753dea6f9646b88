/*
 * Runs in the background to fetch offline certificates for one user and then upload any signatures
 * that were made offline. requestOfflineCert builds a certificate request (P10) for each SOFT_CERT
 * policy in the stored app policy and posts them all to m2/reqlocalcert. It saves each returned
 * certificate in SignetPrefs under a key chosen by algorithm and sign type. It then sends each
 * stored offline-signature file to m2/recordlocalsigndata and deletes every file the server
 * accepts. onPreExecute shows a progress dialog. onPostExecute either finishes the calling
 * Activity with result 1050 or shows errMsg in an alert handled by OfflineCertErrorListener.
 */
package cn.org.bjca.signet.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import cn.org.bjca.signet.CertType;
import cn.org.bjca.signet.PathConfig;
import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.bean.AppPolicy;
import cn.org.bjca.signet.helper.bean.CertPolicy;
import cn.org.bjca.signet.helper.bean.OfflineSignDataInfos;
import cn.org.bjca.signet.helper.bean.OfflineSignStoreBean;
import cn.org.bjca.signet.helper.bean.OfflineSignUploadBean;
import cn.org.bjca.signet.helper.protocol.MSSPResponseBase;
import cn.org.bjca.signet.helper.protocol.ReqOffliceCertRequest;
import cn.org.bjca.signet.helper.protocol.ReqOfflineCertResponse;
import cn.org.bjca.signet.helper.utils.CertKeyUtils;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.HttpUtils;
import cn.org.bjca.signet.helper.utils.JsonUtils;
import cn.org.bjca.signet.helper.utils.StringUtils;
import cn.org.bjca.signet.sdk.SignetSDKInstance;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OfflineCertTask extends AsyncTask {

	/**
	 * Holds the reply to the latest upload call and is overwritten for each file sent.
	 */
	private MSSPResponseBase msspResponse;

	private ReqOffliceCertRequest certRequest;

	private ReqOfflineCertResponse certResponse;

	/**
	 * Package-private, like requestCode, so OfflineCertErrorListener can read it. onPostExecute
	 * casts it to Activity, so it must be one.
	 */
	Context context;

	private ProgressDialog progressDialog;

	/**
	 * Holds the failure text from whichever step returned false; onPostExecute shows it in the
	 * alert.
	 */
	private String errMsg;

	private String pin;

	private String msspId;

	private String signDataJobId;

	int requestCode;

	/**
	 * Blocks building a task without the user, PIN and job values that requestOfflineCert needs.
	 */
	@SuppressWarnings("unused")
	private OfflineCertTask () {

	}

	public OfflineCertTask(Context context, String pin, String msspId,
			String signDataJobId, int requestCode) {

		this.context = context;
		this.pin = pin;
		this.msspId = msspId;
		this.signDataJobId = signDataJobId;
		this.requestCode = requestCode;

	}

	/**
	 * Returns true when the certificates were stored and every offline-signature file was
	 * uploaded, or when there were none. Any failure sets errMsg and returns false at once, so
	 * later steps never run.
	 */
	private Boolean requestOfflineCert() {

		certRequest = new ReqOffliceCertRequest();

		// The access token is stored per user, under KEY_ACCESS_TOKEN followed by msspId.
		String accessToken = SignetPrefs.getString(context, "KEY_ACCESS_TOKEN"
				+ msspId);

		certRequest.setAccessToken(accessToken);

		certRequest.setSignDataJobID(signDataJobId);

		String appPolicyStr = SignetPrefs.getString(context, "APP_POLICY");

		AppPolicy appPolicy = JsonUtils.fromJson(appPolicyStr,
				AppPolicy.class);

		// Certificate requests are built only for SOFT_CERT policies; other policy types add
		// nothing to p10Map.
		List<CertPolicy> list = appPolicy.getCertPolicys();

		Map<String, String> p10Map = new HashMap<String, String>();

		for (CertPolicy certPolicy : list) {

			// On every pass the user's current RSA signing certificate is read again, and its C,
			// CN and UID fields form the subject, for example C=x;CN=y;UID=z. A missing field
			// appears as the text null.
			SignetSDKInstance sdkInstance = SignetSDKInstance.getInstance(SignetPrefs.getString(
					context, "APP_ID"));

			Map<CertType, String> cert = sdkInstance.getUserCert(context,
					msspId, CertType.RSA_SIGN_CERT);

			Map<String, String> certInfo = sdkInstance.analyzeCert(cert
					.get(CertType.RSA_SIGN_CERT));

			String subject = "C=" + certInfo.get("C") + ";CN="
					+ certInfo.get("CN") + ";UID=" + certInfo.get("UID");

			// The key alias depends on two fields. An algorithm of RSA picks the RSA alias and any
			// other value picks SM2. A sign type of AUTH picks LOGIN and anything else picks SIGN.
			// For example, RSA with AUTH uses KEY_OFFLINE_LOGIN_RSA plus msspId.
			if (certPolicy.getCertGenType().equalsIgnoreCase("SOFT_CERT")) {
				String p10 = null;
				try {
					if (certPolicy.getAlgoPolicy().equalsIgnoreCase("RSA")) {
						if (certPolicy.getSignType().equalsIgnoreCase("AUTH")) {
							p10 = CertKeyUtils.genRsaP10(context,
									subject, certPolicy.getKeyLength(),
									"KEY_OFFLINE_LOGIN_RSA" + msspId, pin);

							p10Map.put(certPolicy.getId(), p10);
						} else {
							p10 = CertKeyUtils.genRsaP10(context,
									subject, certPolicy.getKeyLength(),
									"KEY_OFFLINE_SIGN_RSA" + msspId, pin);

							p10Map.put(certPolicy.getId(), p10);
						}
					} else {
						if (certPolicy.getSignType().equalsIgnoreCase("AUTH")) {
							p10 = CertKeyUtils.genSm2P10(context,
									subject, certPolicy.getKeyLength(),
									"KEY_OFFLINE_LOGIN_SM2" + msspId, pin);

							p10Map.put(certPolicy.getId(), p10);
						} else {
							p10 = CertKeyUtils.genSm2P10(context,
									subject, certPolicy.getKeyLength(),
									"KEY_OFFLINE_SIGN_SM2" + msspId, pin);

							p10Map.put(certPolicy.getId(), p10);
						}
					}
				} catch (Exception e) {
					errMsg = e.getMessage();
					e.printStackTrace();
					return false;
				}
			}

		}

		certRequest.setP10Map(p10Map);

		try {
			// A single request carries the P10 data for all policies, keyed by policy id.
			certResponse = HttpUtils.sendRequest("m2/reqlocalcert",
					JsonUtils.toJson(certRequest), ReqOfflineCertResponse.class);

		} catch (Exception e) {
			e.printStackTrace();
			errMsg = e.getMessage();
			return false;
		}

		// The server reports success with errCode 0, compared ignoring case. Any other code makes
		// the server's errMsg the failure text.
		if (!certResponse.getErrCode().equalsIgnoreCase("0")) {
			errMsg = certResponse.getErrMsg();
			return false;
		}

		// Each returned certificate is looked up by policy id and stored under a CERT_OFFLINE key
		// built the same way as the key alias above. For example, SM2 with SIGN goes to
		// CERT_OFFLINE_SIGN_SM2 plus msspId. Only SOFT_CERT policies are stored.
		for (CertPolicy certPolicy : list) {
			if (certPolicy.getCertGenType().equalsIgnoreCase("COORDINATION")) {
				continue;
			} else {
				if (certPolicy.getCertGenType().equalsIgnoreCase("SOFT_CERT")) {
					if (certPolicy.getAlgoPolicy().equalsIgnoreCase("RSA")) {
						if (certPolicy.getSignType().equalsIgnoreCase("AUTH")) {
							SignetPrefs.putString(
									context,
									"CERT_OFFLINE_LOGIN_RSA"
											+ msspId, certResponse.getCerts()
											.get(certPolicy.getId()));
						} else {
							SignetPrefs.putString(
									context,
									"CERT_OFFLINE_SIGN_RSA"
											+ msspId, certResponse.getCerts()
											.get(certPolicy.getId()));

						}
					} else {
						if (certPolicy.getSignType().equalsIgnoreCase("AUTH")) {
							SignetPrefs.putString(
									context,
									"CERT_OFFLINE_LOGIN_SM2"
											+ msspId, certResponse.getCerts()
											.get(certPolicy.getId()));
						} else {
							SignetPrefs.putString(
									context,
									"CERT_OFFLINE_SIGN_SM2"
											+ msspId, certResponse.getCerts()
											.get(certPolicy.getId()));

						}
					}
				}
			}
		}

		String appID = SignetPrefs.getString(context, "KEY_APP_ID");

		// Offline signatures are read from a per-user folder: the external storage root, then
		// PathConfig.rootDir, then the KEY_APP_ID value, then the first 9 characters of msspId.
		// msspId must therefore be at least 9 characters long, or substring throws.
		String dirPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ PathConfig.rootDir
				+ "/"
				+ appID
				+ "/"
				+ msspId.substring(0, 9);

		File file = new File(dirPath);

		// Creating the folder when it is absent means the listing below finds an empty folder. A
		// null result from listFiles is also treated as nothing to upload.
		if (!file.exists()) {
			file.mkdirs();
		}

		File[] files = file.listFiles();

		if (files == null || files.length == 0) {
			return true;
		} else {
			// One upload bean serves all files and its signDataInfos list is cleared for each file.
			// So each request carries only the entries from the file being sent.
			OfflineSignUploadBean offlineUploadRequestBean = new OfflineSignUploadBean();
			offlineUploadRequestBean.setMsspId(msspId);
			try {
				// upload each stored offline signature and delete its file once recorded
				for (File signFile : files) {
					FileInputStream is = new FileInputStream(signFile);
					try {
					byte[] buffer = new byte[is.available()];
					is.read(buffer);
					String offlineSignStoreStr = new String(buffer, "utf-8");
					OfflineSignStoreBean offlineSignStoreBean = JsonUtils.fromJson(
							offlineSignStoreStr, OfflineSignStoreBean.class);
					// The signing certificate and access token are taken only from the first file
					// read.
					if (StringUtils.isEmpty(offlineUploadRequestBean
							.getSignCert())) {
						offlineUploadRequestBean.setSignCert(offlineSignStoreBean.getSignCert());
						offlineUploadRequestBean.setAccessToken(SignetPrefs.getString(context, "KEY_ACCESS_TOKEN"+msspId));;
					}
					OfflineSignDataInfos signDataInfos = new OfflineSignDataInfos();
					signDataInfos.setHash(offlineSignStoreBean.getHash());
					// The algorithm name joins the hash and key algorithms; for example, SHA256
					// and RSA give SHA256withRSA.
					signDataInfos.setAlgoPolicy(offlineSignStoreBean.getHashPolicy()+"with"+offlineSignStoreBean.getAlgoPolicy());
					signDataInfos.setSignature(offlineSignStoreBean.getSignatrue());
					signDataInfos.setSignDate(offlineSignStoreBean.getSignDate());
					offlineUploadRequestBean.getSignDataInfos().clear();
					offlineUploadRequestBean.getSignDataInfos().add(signDataInfos);
					} finally {
						is.close();
					}
					msspResponse = HttpUtils.sendRequest("m2/recordlocalsigndata", JsonUtils.toJson(offlineUploadRequestBean), MSSPResponseBase.class);
					// A file is deleted only after the server accepts it. On a rejection the loop
					// stops: files already accepted stay deleted and the rest remain for a later
					// run.
					if (!msspResponse.getErrCode().equalsIgnoreCase("0")) {
						errMsg = msspResponse.getErrMsg();
						return false;
					} else {
						signFile.delete();
					}
				}
			} catch (FileNotFoundException e) {
				errMsg = e.getMessage();
				e.printStackTrace();
				return false;
			} catch (IOException e) {
				errMsg = e.getMessage();
				e.printStackTrace();
				return false;
			} catch (Exception e) {
				errMsg = e.getMessage();
				e.printStackTrace();
				return false;
			}

		}

		return true;
	}

	/**
	 * Runs off the UI thread. The Boolean result is boxed as Object and cast back in
	 * onPostExecute.
	 */
	@Override
	protected final Object doInBackground(Object... params) {

		return requestOfflineCert();

	}

	@Override
	protected final void onPreExecute() {

		super.onPreExecute();

		// Shown on the UI thread before the background work starts, and dismissed first thing in
		// onPostExecute.
		progressDialog = DialogUtils.showProgress(context, "请稍候...");

	}

	@Override
	protected final void onPostExecute(Object result) {

		DialogUtils.dismissProgress(progressDialog);

		// On success the calling Activity gets result code 1050 with resultCode 0000, SUCCESS and
		// the msspID, and then closes.
		if ((Boolean) result) {
			Intent intent = new Intent();
			intent.putExtra("requestCode", 1050);
			intent.putExtra("resultCode", "0000");
			intent.putExtra("resultMsg", "SUCCESS");
			intent.putExtra("msspID", msspId);
			((Activity) context).setResult(1050, intent);
			((Activity) context).finish();
		} else {
			// On failure the Activity stays open. The alert's button reports error E0012 through
			// OfflineCertErrorListener.
			View.OnClickListener errListener = new OfflineCertErrorListener(this);
			DialogUtils.showAlert((Activity) context, "提示", errMsg, "确定", errListener);
		}

		super.onPostExecute(result);

	}

}
