/*
 * Lets the user attach up to three images and submit them, with a deposit id, to change a
 * guarantee deposit's status. onCreate binds the layout views through ButterKnife, then initViews
 * reads the deposit id and wires the title bar, the submit button and the image grid. The grid
 * reports selection changes back here and receives picker results forwarded from onActivityResult.
 * Tapping the button posts the images in one request; on success the activity broadcasts a refresh
 * and returns to the finance management tab screen. Every method first asks PatchProxy whether a
 * Robust patch replaces it, and if so dispatches to the patch and skips its own body.
 */
package com.valsario.jianyitong.ui.index.company.guarantee.operation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.company.finance.FinanceManagementTabActivity;
import com.valsario.jianyitong.view.SelectImgGridView;
import com.valsario.jianyitong.view.TitleView;

import java.io.File;
import java.util.List;

public class GuaranteeMoneySetCanBackActivity extends BaseFragmentActivity implements View.OnClickListener,
        SelectImgGridView.OnSelectionChangedListener {

    // Meituan Robust hot-fix redirect; set when a patch is loaded.
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mSelectImgGridView)
    SelectImgGridView mSelectImgGridView;
    @BindView(R.id.mBtn)
    Button mBtn;

    /**
     * Deposit whose status is changed; read once from the launching intent in initViews and sent
     * as the depositId form field on submit.
     */
    private int depositId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // When a patch is active for this method, the whole body, including super.onCreate, is
        // handled by the patch and skipped here.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7393,
                new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7393,
                    new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gm_set_can_back);
        // Binding must follow setContentView so the annotated fields exist before initViews uses
        // them.
        ButterKnife.bind(this);

        initViews();

    }

    private void initViews() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7394, (Class<?>[]) null,
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7394, (Class<?>[]) null,
                    Void.TYPE);
            return;
        }

        // Falls back to 0 when the launcher supplied no depositId extra, and that 0 is then posted
        // unchanged.
        depositId = getIntent().getIntExtra("depositId", 0);

        // This activity is the click listener, so taps on the left icon arrive in onClick under
        // R.id.left_view.
        mTitleView.setTitleWithLeftIcon("状态变更", R.drawable.ic_close_blank, this);

        mBtn.setOnClickListener(this);

        mSelectImgGridView.setupGrid(17, null);
        // Caps the selection at three images; the listener set below keeps the button state in
        // step with the selection.
        mSelectImgGridView.setSelectImgMaxCount(3);
        mSelectImgGridView.initPicker();
        mSelectImgGridView.setListener(this);
    }

    @Override
    public void onSelectionChanged(List<File> files) {
        if (PatchProxy.isSupport(new Object[]{files}, this, changeQuickRedirect, false, 7399,
                new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{files}, this, changeQuickRedirect, false, 7399,
                    new Class[]{List.class}, Void.TYPE);
            return;
        }

        // The selected state only changes the button's look; onClick checks the selection again,
        // so an empty list never reaches the request.
        mBtn.setSelected(files.size() > 0);
    }

    @Override
    protected void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7395, (Class<?>[]) null,
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7395, (Class<?>[]) null,
                    Void.TYPE);
            return;
        }
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 7397,
                new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect,
                    false, 7397, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The grid starts the picker itself, so its results must be forwarded here or the chosen
        // images would never reach the selection.
        mSelectImgGridView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7398, (Class<?>[]) null,
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7398, (Class<?>[]) null,
                    Void.TYPE);
            return;
        }
        mSelectImgGridView.unregisterPhotoReceiver();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7396, new Class[]{View.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7396,
                    new Class[]{View.class}, Void.TYPE);
            return;
        }

        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.mBtn:
                // With no images, a toast asks the user to add one and nothing is sent.
                if (mSelectImgGridView.getSelectFile().size() > 0) {
                    submitSetCanBackRequest();
                } else {
                    showPromptToast("请添加图片");
                }
                break;
        }

    }

    /**
     * 上传所选图片，提交状态变更请求
     */
    private void submitSetCanBackRequest() {

        // Posts to the deposit credentials URL, sending depositId and every selected file under
        // the single field name files; the callback is built with true as its second argument.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7400, (Class<?>[]) null,
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7400, (Class<?>[]) null,
                    Void.TYPE);
            return;
        }

        OkGo.post(ApiUrls.depositFinanceCredentialsUrl)
                .params("depositId", depositId).addFileParams("files", mSelectImgGridView.getSelectFile())
                .execute(new CustomJsonCallBack<Object>(this, true) {

                    @Override
                    public void showError(String detail, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 7402,
                                new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{detail, errorCode}, this, changeQuickRedirect, false,
                                    7402, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        GuaranteeMoneySetCanBackActivity.this.showPromptToast(detail);
                    }

                    @Override
                    public void onDataReceived(Object data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7401,
                                new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 7401,
                                    new Class[]{Object.class}, Void.TYPE);
                            return;
                        }

                        // On success the order is toast, then a broadcast of the refresh action to
                        // any registered receiver, then navigation.
                        GuaranteeMoneySetCanBackActivity.this.showInfoToast("请求成功");
                        GuaranteeMoneySetCanBackActivity.this.sendBroadcast(
                                new Intent("com.valsario.jianyitong.GuaranteeMoneyFragment.refresh"));

                        Intent intent = new Intent(GuaranteeMoneySetCanBackActivity.this, FinanceManagementTabActivity.class);
                        intent.putExtra("is_finance", true);
                        // With CLEAR_TOP and SINGLE_TOP, an existing FinanceManagementTabActivity
                        // in the task has everything above it finished, this activity included,
                        // and receives the intent through onNewIntent. Otherwise a new instance
                        // starts with is_finance set to true.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        GuaranteeMoneySetCanBackActivity.this.startActivity(intent);
                    }
                });
    }
}
