/*
 * Runs when deletion is confirmed. It marks the delete as confirmed, closes the keyboard popup and
 * the confirm dialog, and then hands the actual deletion to DeleteCertRunnable on the UI thread.
 */
package cn.org.bjca.signet.keyboard;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import cn.org.bjca.signet.helper.utils.DialogUtils;

final class DeleteCertConfirmListener implements View.OnClickListener {

	private final PopupWindow popupWindow;
	private final Activity activity;
	private final String certId;
	private final View view;
	private DeleteCertClickListener deleteCertListener;

	DeleteCertConfirmListener(DeleteCertClickListener deleteCertListener,
			PopupWindow popupWindow, Activity activity, String certId,
			View view) {
		this.popupWindow = popupWindow;
		this.activity = activity;
		this.certId = certId;
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// Set before popupWindow.dismiss(), so any code that reads certDeleteConfirmed while the
		// popup is being dismissed already sees true.
		KeyBoardUtils.certDeleteConfirmed = true;
		popupWindow.dismiss();
		DialogUtils.dismissAlert();
		// Posted through runOnUiThread, so DeleteCertRunnable runs on the UI thread after the
		// popup and dialog have been told to close.
		activity.runOnUiThread(new DeleteCertRunnable(this, activity, certId,
				view));
	}
}
