/*
 * Runs an on-site entry check for a contract. The user marks whether there is a contract, whether
 * the ID card is consistent and whether the certificate is true, false or uncertain, attaches up
 * to nine images, and submits. onCreate must run in this order: bind the views, read contractId
 * and sign_contract from the Intent, set the initial checks from those values, then set up the
 * image grid. On confirm, any negative answer first opens a confirmation dialog, and only then
 * does submitContract post the form and files. A successful reply shows a message and closes the
 * screen.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ContractorApi;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.laborSystem.CommitConstractCheckResult;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.network.ModelResponseTransformer;
import com.valsario.jianyitong.network.RequestWrapper;
import com.valsario.jianyitong.network.ResponseSupplier;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.laborSystem.MainLauncher;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.SelectImgGridView;
import com.valsario.jianyitong.view.TitleView;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import top.zibin.luban.Luban;

import okhttp3.Response;

/**
 * 进场核验
 */
public class InConstructionSiteCheckActivity extends BaseFragmentActivity implements View.OnClickListener {
  /**
   * Every method begins with a PatchProxy check. When a patch is installed for that method,
   * PatchProxy runs the patch and returns, and the body below is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Defaults to 0 when the Intent carries no contractId extra, and that 0 is then sent as-is in
   * the request.
   */
  private int contractId;
    /**
     * Decides only which of contractYes or contractNo starts checked; it is not sent with the
     * request.
     */
    private boolean signContract;

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.contractYes)
    CheckedTextView contractYes;
    @BindView(R.id.contractNo)
    CheckedTextView contractNo;
    @BindView(R.id.peopleCardYes)
    CheckedTextView peopleCardYes;
    @BindView(R.id.peopleCardNo)
    CheckedTextView peopleCardNo;
    @BindView(R.id.certificateTrue)
    CheckedTextView certificateTrue;
    @BindView(R.id.certificateFalse)
    CheckedTextView certificateFalse;
    @BindView(R.id.certificateUncertain)
    CheckedTextView certificateUncertain;

    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.mSelectImgGridView)
    SelectImgGridView mSelectImgGridView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
      if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12945, new Class[]{Bundle.class}, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12945, new Class[]{Bundle.class}, void.class);
              return;
      }
      super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_construction_site_check);
        // Binding must come before initView, which dereferences the bound fields; otherwise they
        // are still null there.
        ButterKnife.bind(this);
        // Must run before initView, because initView reads signContract to set the contract check
        // boxes.
        readIntentExtras();
        initView();
        initImagePicker();
    }

    @Override
    protected void onDestroy() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12953, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12953, null, void.class);
            return;
    }
        mSelectImgGridView.unregisterPhotoReceiver();
        super.onDestroy();
    }

    private void initImagePicker() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12950, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12950, null, void.class);
            return;
      }
      mSelectImgGridView.setupGrid(17, null);
        // Limits the image selection to nine files. These are the paths later read by the confirm
        // check and by submitContract.
        mSelectImgGridView.setSelectImgMaxCount(9);
        mSelectImgGridView.initPicker();
    }

    private void readIntentExtras() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12948, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12948, null, void.class);
            return;
    }
        Intent extras = getIntent();
        contractId = extras.getIntExtra("contractId", 0);
        // Defaults to false, so a missing extra leaves contractNo checked. That in turn triggers
        // the void-contract dialog on confirm.
        signContract = extras.getBooleanExtra("sign_contract", false);
    }

    private void initView() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12949, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12949, null, void.class);
            return;
    }
        // Passing the activity as the listener sends title-bar icon clicks to onClick below.
        mTitleView.setTitleWithLeftIcon("进场核验", R.drawable.ic_back_blank, this);
        contractYes.setChecked(signContract);
        // The two boxes are always set as opposites here. Clicking either of them later checks it
        // and unchecks the other in onViewClicked.
        contractNo.setChecked(!signContract);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 12952, new Class[]{int.class, int.class, Intent.class}, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 12952, new Class[]{int.class, int.class, Intent.class}, void.class);
              return;
      }
      super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that images the grid launched a picker for get back to it once the picker
        // returns.
        mSelectImgGridView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
      if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12947, new Class[]{View.class}, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12947, new Class[]{View.class}, void.class);
              return;
      }
      // Closes only this screen, unlike the close button, which first starts the main activity.
      finish();
    }

    @OnClick({R.id.close, R.id.contractYes, R.id.contractNo, R.id.peopleCardYes, R.id.peopleCardNo, R.id.certificateTrue, R.id.certificateFalse,
      R.id.certificateUncertain, R.id.confirm})
    public void onViewClicked(View view) {
      if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12946, new Class[]{View.class}, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12946, new Class[]{View.class}, void.class);
              return;
      }
      // Each group of check boxes acts like a radio group. A click checks the chosen box and
      // unchecks its siblings, so at most one per group is checked.
      switch (view.getId()) {
            case R.id.certificateFalse:
                certificateTrue.setChecked(false);
                certificateFalse.setChecked(true);
                certificateUncertain.setChecked(false);
                break;
            case R.id.certificateTrue:
                certificateTrue.setChecked(true);
                certificateFalse.setChecked(false);
                certificateUncertain.setChecked(false);
                break;
            case R.id.certificateUncertain:
                certificateTrue.setChecked(false);
                certificateFalse.setChecked(false);
                certificateUncertain.setChecked(true);
                break;
            case R.id.confirm:
                // Submission is blocked until at least one image is selected. Without an image,
                // neither the dialog nor the request happens.
                if (mSelectImgGridView.getSelectFilePath().size() == 0) {
                    showSuccessToast("请添加资格证图片！");
                    return;
                }

                // Any negative check voids the contract, so ask for confirmation first
                if (contractNo.isChecked() || peopleCardNo.isChecked() || certificateFalse.isChecked()) {
                    CustomA3Dialog customA3Dialog = new CustomA3Dialog(this);
                    // Cancelling does nothing, so the user stays on the screen with the current
                    // choices kept. Only confirming goes on to submitContract.
                    customA3Dialog.setContentWithButtons("当前操作将使合同作废，是否继续？", "取消", "确定", new CustomA3Dialog.ButtonClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onConfirmClick(View view) {
                      if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12955, new Class[]{View.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12955, new Class[]{View.class}, void.class);
                            return;
                    }
                            submitContract();
                        }

                        @Override
                  public void onCancelClick(View view) {
                        }
                    });
                    customA3Dialog.show();
                } else {
                    submitContract();
                }
                break;
            case R.id.close:
                // Opens the main activity before finishing, so closing leads back to it rather
                // than to whatever screen came before.
                MainLauncher.startMainActivity(this);
                finish();
                break;
            case R.id.contractNo:
                contractYes.setChecked(false);
                contractNo.setChecked(true);
                break;
            case R.id.contractYes:
                contractYes.setChecked(true);
                contractNo.setChecked(false);
                break;
            case R.id.peopleCardNo:
                peopleCardYes.setChecked(false);
                peopleCardNo.setChecked(true);
                break;
            case R.id.peopleCardYes:
                peopleCardYes.setChecked(true);
                peopleCardNo.setChecked(false);
                break;
            default:
                break;
        }
    }

    private void submitContract() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12951, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12951, null, void.class);
            return;
    }
        // The supplier builds and runs the blocking POST only when the wrapped chain is subscribed
        // to by the observer at the end. The reply then passes through ModelResponseTransformer,
        // which turns it into a CommitConstractCheckResult.
        RequestWrapper.wrap(new ResponseSupplier() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
          public Response onCreate() throws Exception {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12959, null, Response.class)) {
                      return (Response) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12959, null, Response.class);
              }
              // The file list for the multipart upload is produced by the Luban chain from the
              // selected image paths, not from the raw paths themselves.
              List files = Luban.with(InConstructionSiteCheckActivity.this)
                        .load(mSelectImgGridView.getSelectFilePath())
                        .get();
                // 1: certificate true, 0: certificate false, 2: uncertain
                int trueOrFalse;
                if (certificateTrue.isChecked()) {
                    trueOrFalse = 1;
                } else if (certificateFalse.isChecked()) {
                    trueOrFalse = 0;
                } else if (certificateUncertain.isChecked()) {
                    trueOrFalse = 2;
                } else {
                    // With no certificate box checked, 2 is sent, the same as uncertain. For
                    // example, a user who only clicked certificateFalse sends trueOrFalse=0.
                    trueOrFalse = 2;
                }
                // isItConsistent is 1 only when peopleCardYes is checked. If neither ID-card box
                // was clicked, 0 is sent, the same as peopleCardNo.
                return OkGo.<String>post(ContractorApi.submitVerificationInformationUrl)
                        .params("isItConsistent", peopleCardYes.isChecked() ? 1 : 0)
                        .params("trueOrFalse", trueOrFalse)
                        .params("contractId", contractId)
                        .addFileParams("multipartFileList", files)
                        .execute();
            }
        }).compose(lifecycleProvider()).subscribeOn(Schedulers.io()).compose(new ModelResponseTransformer<CommitConstractCheckResult>(CommitConstractCheckResult.class) {}).subscribe(new BaseLoadingObserver<CommitConstractCheckResult>(this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
          protected void onReload() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12957, null, void.class)) {
                      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12957, null, void.class);
                      return;
              }
              super.onReload();
            }

            @Override
          public void onNext(CommitConstractCheckResult result) {
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 12956, new Class[]{CommitConstractCheckResult.class}, void.class)) {
                      PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 12956, new Class[]{CommitConstractCheckResult.class}, void.class);
                      return;
              }
              // An empty result text falls back to a fixed success message; otherwise the server's
              // text is shown. The screen finishes in both cases.
              if (CommonUtils.isEmpty(result.getResult())) {
                    showInfoToast("提交成功！");
                } else {
                    showInfoToast(result.getResult());
                }
                finish();
            }
        });
    }
}
