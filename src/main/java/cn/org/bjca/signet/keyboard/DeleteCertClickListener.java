/*
 * Asks the user to confirm before a local certificate is deleted. A click opens a yes/no dialog:
 * "yes" goes to DeleteCertConfirmListener, which gets the popup, activity, certificate id and
 * view, and "no" goes to CancelDeleteClickListener.
 */
package cn.org.bjca.signet.keyboard;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import cn.org.bjca.signet.helper.utils.DialogUtils;

final class DeleteCertClickListener implements View.OnClickListener{

	private final String certId;
	private final Activity activity;
	private final PopupWindow popupWindow;
	private final View view;

	DeleteCertClickListener(Activity activity, PopupWindow popupWindow,
			String certId, View view){
		this.activity = activity;
		this.popupWindow = popupWindow;
		this.certId = certId;
		this.view = view;
	}

	@Override
    public final void onClick(View v){
		DialogUtils.showChoiceDialog(activity,
				"提示",
				"本操作将删除本地证书\n\n确认继续?",
				"是",
				new DeleteCertConfirmListener(this,
						popupWindow,
						activity,
						certId,
						view),
				"否",
				new CancelDeleteClickListener(this));
    }
}
