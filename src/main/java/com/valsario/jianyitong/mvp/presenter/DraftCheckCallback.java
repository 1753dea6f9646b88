/*
 * Handles the reply to requestProjectData's existence check. A reply with no data means there is
 * nothing to overwrite, so it stores saveType in the presenter and goes straight to the activity's
 * uploadPhotosThenSubmit. Otherwise it stores saveType in the presenter and shows a confirm dialog
 * whose wording depends on ifOfficial, leaving the outcome to DraftOverwriteListener.
 */
package com.valsario.jianyitong.mvp.presenter;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.dialog.standard.CustomA2Dialog;
import com.valsario.jianyitong.model.CoverDraftBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;

public class DraftCheckCallback extends CustomJsonCallBack<CoverDraftBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Save mode from the original request. It is copied into the presenter whichever way the
     * reply goes.
     */
    final int saveType;
    final AddSupervisorPresenterImpl presenter;
    /**
     * 0 selects the draft wording of the prompt and any other value the log wording;
     * DraftOverwriteListener reads it too.
     */
    final int ifOfficial;

    DraftCheckCallback(AddSupervisorPresenterImpl presenter, Context context, int saveType, int ifOfficial) {
        super(context);
        this.presenter = presenter;
        this.saveType = saveType;
        this.ifOfficial = ifOfficial;
    }

    @Override
    public void showError(String errorMsg, String errorCode) {
        if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 2377, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 2377, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            AddSupervisorPresenterImpl.getActivity(this.presenter).showToastWarning(errorMsg);
        }
    }

    @Override
    public void onDataReceived(CoverDraftBean data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 2378, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 2378, new Class[]{Object.class}, Void.TYPE);
        } else {
            this.handleCoverDraft(data);
        }
    }

    public void handleCoverDraft(CoverDraftBean response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 2376, new Class[]{CoverDraftBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 2376, new Class[]{CoverDraftBean.class}, Void.TYPE);
        } else if (response.getData() == null) {
            AddSupervisorPresenterImpl.setSaveType(this.presenter, this.saveType);
            AddSupervisorPresenterImpl.getActivity(this.presenter).uploadPhotosThenSubmit();
        } else {
            // Stored now so that a confirmed overwrite later runs uploadCoverAndSave with this
            // mode.
            AddSupervisorPresenterImpl.setSaveType(this.presenter, this.saveType);
            // ifOfficial 0 asks whether to overwrite an existing draft; any other value asks about
            // an existing log.
            String message = this.ifOfficial == 0 ? "该草稿已存在，是否覆盖？" : "该日志已存在，是否覆盖？";
            CustomA2Dialog dialog = new CustomA2Dialog(AddSupervisorPresenterImpl.getActivity(this.presenter));
            dialog.setContentWithButtons("提示", message, "取消", "确定", new DraftOverwriteListener(this));
            dialog.show();
        }
    }
}
