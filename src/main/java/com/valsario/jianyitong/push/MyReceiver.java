/*
 * Handles broadcasts from the JPush SDK and turns an opened notification into navigation to the
 * matching screen. onReceive switches on the intent action: most actions are only logged, a
 * received notification triggers a badge-refresh broadcast, and an opened one goes to
 * handleNotificationOpened. That method reads the first value of the notification's extra JSON
 * into a PushDataBean and the current user's message id, then picks a target activity from the
 * message type. Every launch goes through startActivityWithMain so MainActivity sits beneath the
 * target. After the launch is chosen, the message is marked read on the server and an RxBus event
 * asks the main screen to refresh.
 */
package com.valsario.jianyitong.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.rxbus.RxBus;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.PushDataBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.certificate.CertificateDetailActivity;
import com.valsario.jianyitong.ui.approval.newFileApproval.StayFileApprovalActivity;
import com.valsario.jianyitong.ui.businessTravel.other.BusinessTravelDetailActivity;
import com.valsario.jianyitong.ui.index.company.CompanyForMoneyActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneyApplyDetailActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneyBackDetailActivity;
import com.valsario.jianyitong.ui.index.document.materials.inventory.InventoryMaterialsDetailsActivity;
import com.valsario.jianyitong.ui.index.document.materials.issue.IssueMaterialsDetialActivity;
import com.valsario.jianyitong.ui.index.document.materials.storage.WarehouseDetialActivity;
import com.valsario.jianyitong.ui.index.document.newCapital.SponsorCashOutActivity;
import com.valsario.jianyitong.ui.index.document.newSafeCheck.NewSafeCheckDetailsActivity;
import com.valsario.jianyitong.ui.index.document.newSafeCheck.SubmitSafeCheckResultActivity;
import com.valsario.jianyitong.ui.index.document.safetyinspection.InspectionResultsActivity;
import com.valsario.jianyitong.ui.index.document.safetyinspection.ReviewedActivity;
import com.valsario.jianyitong.ui.index.document.safetyinspection.model.RectificationDetailModel;
import com.valsario.jianyitong.ui.log.supervision.LookSupervisorActivity;
import com.valsario.jianyitong.ui.main.MainActivity;
import com.valsario.jianyitong.ui.management.ApprovalDetailsActivity;
import com.valsario.jianyitong.ui.message.NewMessageActivity;
import com.valsario.jianyitong.ui.message.NewMsgDetailActivity;
import com.valsario.jianyitong.ui.personalfile.DimissionApprovalActivity;
import com.valsario.jianyitong.ui.personalfile.EntryApprovalActivity;
import com.valsario.jianyitong.ui.personalfile.RegularizationApprovalActivity;
import com.valsario.jianyitong.util.LogUtil;

import com.valsario.jianyitong.util.LogUtil;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	/**
	 * Shared log tag for every log line this receiver writes, both in onReceive and in dumpExtras.
	 */
	private static final String LOG_TAG = "JgPush-Example";

	/**
	 * Any exception thrown while reading extras, parsing JSON or starting activities is caught and
	 * printed, so one malformed broadcast is dropped instead of crashing the receiver.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Bundle bundle = intent.getExtras();
			// The extras dump is built once for each of the two loggers; dumpExtras iterates the
			// bundle's keys, so it needs the bundle from getExtras to be present.
			LogUtil.debugTagged(LOG_TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + dumpExtras(bundle));
			LogUtil.errorTagged(LOG_TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + dumpExtras(bundle));
			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				LogUtil.debugTagged(LOG_TAG, "[MyReceiver] 接收Registration Id : " + regId);

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				LogUtil.debugTagged(LOG_TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
				String strMessage = bundle.getString("cn.jpush.android.MESSAGE");

			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				LogUtil.debugTagged(LOG_TAG, "[MyReceiver] 接收到推送下来的通知");
				int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
				LogUtil.debugTagged(LOG_TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
				LogUtil.errorTagged("推送刷新角标", "发送了");
				// Only the action string is set and no extras are added; any receiver registered
				// for this action gets the signal to refresh its badge counts.
				context.sendBroadcast(new Intent("com.valsario.jianyitong.ui.main.mainActivity"));
			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				LogUtil.debugTagged(LOG_TAG, "[MyReceiver] 用户点击打开了通知");
				handleNotificationOpened(context, bundle);
			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				LogUtil.debugTagged(LOG_TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

			} else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				// Falls back to false when the SDK omits the connection flag.
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				LogUtil.info(LOG_TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
			} else {
				LogUtil.debugTagged(LOG_TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	//获取消息id
	private int getMessageIdForUser(String json) {
		// The message JSON holds a "messageIds" object keyed by user id as a string. For example,
		// {"messageIds":{"42":7}} with logged-in user 42 returns 7. A missing object, missing key
		// or bad JSON throws JSONException, which leads to the 0 below. Callers treat 0 as "no
		// specific message".
		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONObject object = jsonObject.getJSONObject("messageIds");
			if (object != null) {
				int messageId = object.getInt(String.valueOf(MainApplication.getInstance().getLoginInfo().getmUserInfo().getUserId()));
				return messageId;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return 0;
	}

	// 打印所有的 intent extra 数据
	private static String dumpExtras(Bundle bundle) {
		// Builds one "\nkey:..., value:..." line per bundle entry for logging. The notification id
		// and connection flag are read with their typed getters. Every other key except EXTRA goes
		// through the generic bundle.get.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			switch (key) {
				case "cn.jpush.android.NOTIFICATION_ID":
					sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key));
					break;
				case "cn.jpush.android.CONNECTION_CHANGE":
					sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
					break;
				case "cn.jpush.android.EXTRA":
					// An empty or absent EXTRA string only logs a warning; continue moves on to
					// the next bundle key, so nothing is appended for it.
					if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
						LogUtil.warn(LOG_TAG, "This message has no Extra data");
						continue;
					}

					try {
						// EXTRA is a JSON object, and each top-level entry is appended as "[name -
						// value]" under the EXTRA key. Unparseable JSON logs an error and appends
						// nothing for EXTRA.
						JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
						Iterator<String> it = json.keys();

						while (it.hasNext()) {
							String myKey = it.next();
							sb.append("\nkey:").append(key).append(", value: [")
									.append(myKey).append(" - ").append(json.optString(myKey)).append("]");
						}
					} catch (JSONException e) {
						LogUtil.errorTagged(LOG_TAG, "Get message extra JSON error!");
					}

					break;
				default:
					sb.append("\nkey:").append(key).append(", value:").append(bundle.get(key));
					break;
			}
		}
		return sb.toString();
	}

	// 主界面已在运行时直接打开目标页面，否则先启动 MainActivity 再打开目标页面
	private void startActivityWithMain(Context context, Intent targetIntent) {
		// Relies on the static MainActivity.isForeground flag. A receiver's context is not an
		// Activity, so FLAG_ACTIVITY_NEW_TASK is required to start anything from here.
		if (MainActivity.isForeground) {
			targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(targetIntent);
		} else {
			// Starting MainActivity and the target together puts the target on top, so pressing
			// back lands on the main screen. CLEAR_TOP removes any activities stacked above an
			// existing MainActivity instance.
			Intent mainIntent = new Intent(context, MainActivity.class);
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivities(new Intent[]{mainIntent, targetIntent});
		}
	}

	// 打开自定义的Activity
	private void handleNotificationOpened(Context context, Bundle bundle) {
		// Only the first key of the extra object is read, and its value must itself be a JSON
		// string. For example, {"data":"{\"message_ref_type\":1,...}"} yields a PushDataBean from
		// the inner string, and the message id comes from the same inner string. If parsing fails,
		// pushDataBean stays null and messageId stays 0.
		String extraJson = bundle.getString("cn.jpush.android.EXTRA");
		int messageId = 0;
		PushDataBean pushDataBean = null;
		try {
			JSONObject jsonObject = new JSONObject(extraJson);
			Iterator<String> keys = jsonObject.keys();
			if (keys.hasNext()) {
				String json = jsonObject.optString(keys.next());
				pushDataBean = new Gson().fromJson(json, PushDataBean.class);
				messageId = getMessageIdForUser(json);
			}

		} catch (JSONException e) {
			LogUtil.errorTagged("push", "JSON error!");
		} catch (JsonParseException e) {
			LogUtil.errorTagged("push", "JSON error!");
		}
		Intent targetIntent = new Intent();
		// Without a parsed bean, or when message_ref_type is anything but 1, the generic message
		// screen opens. With messageId 0 that is the message list rather than a single message.
		if (pushDataBean == null || pushDataBean.getMessage_ref_type() != 1) {
			openMessageDetail(targetIntent, context, messageId);
		} else {
			PushDataBean.MessageBean message = pushDataBean.getMessage();
			long projectId = pushDataBean.getProjectId();
			String pName = pushDataBean.getProjectName();
			// Most targets below receive refId as (int), which keeps only the low 32 bits of the
			// long id.
			long refId = message.getId();//id
			int supervisionId = message.getSupervisionId();
			int message_type = message.getMessage_type();
			switch (message_type) {

				// Both material screens take materialBatchId and an int projectId. Type 98
				// additionally passes IsSignature=false.
				case 98:
					targetIntent.setClass(context, WarehouseDetialActivity.class);
					targetIntent.putExtra("materialBatchId", (int) refId);
					targetIntent.putExtra("IsSignature", false);
					targetIntent.putExtra("projectId", (int) projectId);
					startActivityWithMain(context, targetIntent);
					break;
				case 99:
					targetIntent.setClass(context, IssueMaterialsDetialActivity.class);
					targetIntent.putExtra("materialBatchId", (int) refId);
					targetIntent.putExtra("projectId", (int) projectId);
					startActivityWithMain(context, targetIntent);
					break;
				case 100:
					// This screen gets projectId as a String, unlike the int or long used
					// elsewhere. Extras must be read back with the matching getter, or the target
					// sees its default value.
					targetIntent.setClass(context, InventoryMaterialsDetailsActivity.class);
					targetIntent.putExtra("warehouseInventoryId", (int) refId);
					targetIntent.putExtra("projectId", String.valueOf(projectId));
					startActivityWithMain(context, targetIntent);
					break;
				case 70:
					targetIntent.setClass(context, CertificateDetailActivity.class);
					targetIntent.putExtra("id", (int) refId);
					startActivityWithMain(context, targetIntent);
					break;


				// Types 20 and 10 share SubmitSafeCheckResultActivity but differ in the "type"
				// extra (0 versus 1). Types 21/22/73 and 11/12/72 likewise share
				// NewSafeCheckDetailsActivity with type 0 and 1. These four branches pass
				// projectId and securityId as long, not int.
				case 20:
					targetIntent.setClass(context, SubmitSafeCheckResultActivity.class);
					targetIntent.putExtra("projectId", projectId);
					targetIntent.putExtra("securityId", refId);
					targetIntent.putExtra("type", 0);
					startActivityWithMain(context, targetIntent);
					break;

				case 21:
				case 22:
				case 73:
					targetIntent.setClass(context, NewSafeCheckDetailsActivity.class);
					targetIntent.putExtra("projectId", projectId);
					targetIntent.putExtra("securityId", refId);
					targetIntent.putExtra("type", 0);
					startActivityWithMain(context, targetIntent);
					break;
				case 10:
					targetIntent.setClass(context, SubmitSafeCheckResultActivity.class);
					targetIntent.putExtra("projectId", projectId);
					targetIntent.putExtra("securityId", refId);
					targetIntent.putExtra("type", 1);
					startActivityWithMain(context, targetIntent);
					break;
				case 11:
				case 12:
				case 72:
					targetIntent.setClass(context, NewSafeCheckDetailsActivity.class);
					targetIntent.putExtra("projectId", projectId);
					targetIntent.putExtra("securityId", refId);
					targetIntent.putExtra("type", 1);
					startActivityWithMain(context, targetIntent);
					break;
				case 40:
					targetIntent.setClass(context, CompanyForMoneyActivity.class);
					targetIntent.putExtra("paymentId", (int) refId);
					targetIntent.putExtra("title", pName);
					startActivityWithMain(context, targetIntent);
					break;

				// Opening is deferred to a network lookup: openSafetyCheckDetail starts the
				// activity only when the response arrives. This method continues straight on to
				// mark the message read.
				case 113:
					openSafetyCheckDetail((int) refId,context,targetIntent,projectId);
					break;

				case 51:
				case 52:
				case 53:
					targetIntent.setClass(context, StayFileApprovalActivity.class);
					targetIntent.putExtra("approveId", (int) refId);
					startActivityWithMain(context, targetIntent);
					break;
				case 54:
				case 55:
				case 56:
					targetIntent.setClass(context, SponsorCashOutActivity.class);
					targetIntent.putExtra("approveId", (int) refId);
					startActivityWithMain(context, targetIntent);
					break;
				case 57:
					// Type 57 passes supervisionId from the message rather than refId.
					targetIntent.setClass(context, LookSupervisorActivity.class);
					targetIntent.putExtra("detail_or_toexamine", "Toexamine");
					targetIntent.putExtra("supervision_id", supervisionId);
					startActivityWithMain(context, targetIntent);
					break;
				case 74:
					// Type 74 passes the reference id as a String under "businesstripid".
					targetIntent.setClass(context, BusinessTravelDetailActivity.class);
					targetIntent.putExtra("isShowBottom", true);
					targetIntent.putExtra("businesstripid", String.valueOf(refId));
					startActivityWithMain(context, targetIntent);
					break;
				case 86:
					// Types 86 to 89 open the same ApprovalDetailsActivity with state 4. They
					// differ only in the "titles" string passed for display.
					targetIntent.setClass(context, ApprovalDetailsActivity.class);
					targetIntent.putExtra("companyAttendanceId", (int) refId);
					targetIntent.putExtra("titles", "请假");
					targetIntent.putExtra("state", 4);
					startActivityWithMain(context, targetIntent);
					break;

				case 87:
					targetIntent.setClass(context, ApprovalDetailsActivity.class);
					targetIntent.putExtra("companyAttendanceId", (int) refId);
					targetIntent.putExtra("titles", "外勤");
					targetIntent.putExtra("state", 4);
					startActivityWithMain(context, targetIntent);
					break;

				case 88:
					targetIntent.setClass(context, ApprovalDetailsActivity.class);
					targetIntent.putExtra("companyAttendanceId", (int) refId);
					targetIntent.putExtra("titles", "加班");
					targetIntent.putExtra("state", 4);
					startActivityWithMain(context, targetIntent);
					break;

				case 89:
					targetIntent.setClass(context, ApprovalDetailsActivity.class);
					targetIntent.putExtra("companyAttendanceId", (int) refId);
					targetIntent.putExtra("titles", "补卡");
					targetIntent.putExtra("state", 4);
					startActivityWithMain(context, targetIntent);
					break;

				case 26:
					// Types 25, 26 and 27 pass the same extras (entryJobId, state 3, receive 1) to
					// three different approval screens.
					targetIntent.setClass(context, RegularizationApprovalActivity.class);
					targetIntent.putExtra("entryJobId", (int) refId);
					targetIntent.putExtra("state", 3);
					targetIntent.putExtra("receive", 1);
					Log.e("targetIntent1", "" + (int) refId);
					startActivityWithMain(context, targetIntent);
					break;

				case 25:
					targetIntent.setClass(context, EntryApprovalActivity.class);
					targetIntent.putExtra("entryJobId", (int) refId);
					targetIntent.putExtra("state", 3);
					targetIntent.putExtra("receive", 1);
					Log.e("targetIntent1", "" + (int) refId);
					startActivityWithMain(context, targetIntent);
					break;

				case 27:
					targetIntent.setClass(context, DimissionApprovalActivity.class);
					targetIntent.putExtra("entryJobId", (int) refId);
					targetIntent.putExtra("state", 3);
					targetIntent.putExtra("receive", 1);
					Log.e("targetIntent1", "" + (int) refId);
					startActivityWithMain(context, targetIntent);
					break;


				// Unknown message types fall back to the message detail, or to the list when
				// messageId is 0.
				default:
					openMessageDetail(targetIntent, context, messageId);
					break;
			}
		}
		//标记已读
		markMessagesRead(context, messageId);
		// Posted with tag-string routing, so only RxBus subscribers registered under this exact
		// tag receive the true value. It runs on every open, including the fallback branches and
		// before any deferred safety-check screen has appeared.
		RxBus.getDefault().post(true, "com.valsario.jianyitong.ui.main.MainActivity.refresh.msg");
	}

	/**
	 * 安全质量检查详情
	 */
	private void openSafetyCheckDetail(final int securityCheckId, final Context context, final Intent targetIntent, final long projectId) {
		// Parameters are final so the anonymous callback can capture them and build the intent
		// later. tag(this) groups the request under this receiver instance for OkGo's tag-based
		// cancellation.
		OkGo.<RectificationDetailModel>post(ApiUrls.recordDetailUrl)
				.tag(this)
				.params("securityCheckId", securityCheckId)
				.execute(new CustomJsonCallBack<RectificationDetailModel>(context) {
					@Override
					public void onDataReceived(RectificationDetailModel result) {
						// On success, the record status in the response decides the screen. On
						// error showError does nothing, so no screen opens for this notification.
						showSafetyCheckResult(result);
					}

					@Override
					public void showError(String msg, String code) {

					}

					public void showSafetyCheckResult(RectificationDetailModel rectificationDetailModel) {
						// Status 1 opens InspectionResultsActivity and any other status opens
						// ReviewedActivity. Both receive the same projectId (long) and
						// securityCheckId (int).
						if (rectificationDetailModel.getDetail().getRecord().getStatus() == 1) {
							Log.e("Receiver", securityCheckId + "");
							targetIntent.setClass(context, InspectionResultsActivity.class);
							targetIntent.putExtra("projectId", projectId);
							targetIntent.putExtra("securityCheckId", securityCheckId);
							startActivityWithMain(context, targetIntent);
						} else {
							Log.e("Receiver", securityCheckId + "");
							targetIntent.setClass(context, ReviewedActivity.class);
							targetIntent.putExtra("projectId", projectId);
							targetIntent.putExtra("securityCheckId", securityCheckId);
							startActivityWithMain(context, targetIntent);
						}
					}
				});
	}

	/**
	 * 保证金部分通知，打开详情
	 */
	private void openGuaranteeDetail(Context context, Intent targetIntent, int message_type, int depositId) {
		// Message types 5 through 9 open the deposit-return detail, and every other type opens the
		// deposit-apply detail. Both flag is_message_intent so the target can tell it was opened
		// from a notification.
		switch (message_type) {
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				targetIntent.setClass(context, GuaranteeMoneyBackDetailActivity.class);
				targetIntent.putExtra("depositId", depositId);
				targetIntent.putExtra("is_message_intent", true);
				startActivityWithMain(context, targetIntent);
				break;

			default:
				targetIntent.setClass(context, GuaranteeMoneyApplyDetailActivity.class);
				targetIntent.putExtra("depositId", depositId);
				targetIntent.putExtra("is_message_intent", true);
				startActivityWithMain(context, targetIntent);
				break;
		}
	}

	/**
	 * 显示消息详情
	 */
	private void openMessageDetail(Intent targetIntent, Context context, int messageId) {
		// A messageId of 0 means no per-user message was found, so the message list opens without
		// an id. Any other value opens that message's detail.
		if (messageId == 0) {
			targetIntent.setClass(context, NewMessageActivity.class);
			startActivityWithMain(context, targetIntent);
			return;
		}
		//打开消息详情
		targetIntent.setClass(context, NewMsgDetailActivity.class);
		targetIntent.putExtra("id", messageId);
		startActivityWithMain(context, targetIntent);
	}

	//标记消息为已读
	public void markMessagesRead(final Context context, int messageId) {
		// Skips the server call entirely for 0, so unparsed notifications never send a mark-read
		// request.
		if (messageId == 0) {
			return;
		}
		HttpParams params = new HttpParams();
		// The third argument false tells OkGo's HttpParams to append rather than replace an
		// existing value for the key.
		params.put("messageIds", messageId, false);
		OkGo.<BaseResultModel>post(ApiUrls.messageMarkReadUrl)
				.params(params)
				.execute(new CustomJsonCallBack<BaseResultModel>(context, false) {
					@Override
					public void onDataReceived(BaseResultModel result) {
						// The three refresh broadcasts are sent only after a successful response.
						// A failed request leaves the lists as they are, because showError is
						// empty.
						sendMessageRefreshBroadcasts(result);

					}

					public void sendMessageRefreshBroadcasts(BaseResultModel result) {
						context.sendBroadcast(new Intent("jyt.message.msg.fragment.refresh.notification"));
						context.sendBroadcast(new Intent("jyt.message.msg.fragment.refresh.letter"));
						context.sendBroadcast(new Intent("jyt.message.msg.fragment.refresh.star"));
					}

					@Override
					public void showError(String msg, String code) {

					}
				});
	}
}
