/*
 * Runs the enterprise electronic-seal screen. On every resume it posts to the signing status
 * endpoint, and the status in the returned CertRegistInfo picks a dialog. That dialog leads to
 * registration, resumes an interrupted activation, offers certificate recovery, or names the
 * person who already holds the seal. The SignetSDKInstance taken in onCreate is shared by all of
 * these paths, and only registerCallBack among the SDK callbacks acts, saving the enterprise MSSP
 * ID in SigntureInfo. The title's right button needs that saved ID before it starts recovery.
 * Every method first asks PatchProxy whether a redirect is registered, and if so it forwards the
 * call and skips its own body.
 */
package com.valsario.jianyitong.ui.index.company;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import cn.org.bjca.signet.helper.bean.OCRInfoBean;
import cn.org.bjca.signet.sdk.MessageControler;
import cn.org.bjca.signet.sdk.OfflineSignResultEntity;
import cn.org.bjca.signet.sdk.ResultEntity;
import cn.org.bjca.signet.sdk.SignetCallBack;
import cn.org.bjca.signet.sdk.SignetSDKInstance;
import cn.org.bjca.signet.sdk.UserEntity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.common.SigntureInfo;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_3;
import com.valsario.jianyitong.dialog.standard.StandardDialog_B_3;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.dialog.standard.callback.DialogClickListener;
import com.valsario.jianyitong.model.CertRegistInfo;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

/**
 * The activity is its own SignetCallBack and click listener, so both the SDK calls that receive
 * this and the title buttons report back to this instance.
 */
public class CompanySigntureActivity extends BaseActivity implements SignetCallBack, View.OnClickListener {
  /**
   * Read by every PatchProxy check in this class, including the checks inside the anonymous
   * listeners, which reach it as the outer class's static field.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private TitleView mTitleView;
  /**
   * Assigned once in onCreate and then used for registration, the local user lookup and
   * certificate recovery; onActivityResult checks it for null before handing data to the SDK.
   */
  private SignetSDKInstance signetSdk;
  /**
   * Holds the most recent status dialog. Each fetch result that opens a dialog replaces it, and
   * onPause dismisses whatever is still showing.
   */
  private Dialog mDialog;
  /**
   * Passed to CustomJsonCallBack so the request callback can use this view for load errors; its
   * reload action ends in retryFetchCertInfo.
   */
  private View mLoadErrorView;

  /**
   * Static accessor that lets the dialog listeners reach the field through the outer activity. It
   * returns the stored field, not the result of the inherited no-argument getSignetSdk used in
   * onCreate.
   */
  public static SignetSDKInstance getSignetSdk(CompanySigntureActivity actvity) {
    return actvity.signetSdk;
  }

  /**
   * Static bridge used by the request callback's reload handler to send the status request again
   * from inside the anonymous class.
   */
  public static void retryFetchCertInfo(final CompanySigntureActivity activity) {
    if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 6285, new Class[]{CompanySigntureActivity.class}, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 6285, new Class[]{CompanySigntureActivity.class}, void.class);
    } else {
      activity.fetchCertInfo();
    }
  }

  /**
   * Static bridge used by the request callback once a CertRegistInfo has arrived; it passes the
   * info on to the private showCertStatusDialog.
   */
  public static void handleCertInfo(final CompanySigntureActivity activity, CertRegistInfo info) {
    if (PatchProxy.isSupport(new Object[]{activity, info}, null, changeQuickRedirect, true, 6286, new Class[]{CompanySigntureActivity.class, CertRegistInfo.class}, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[]{activity, info}, null, changeQuickRedirect, true, 6286, new Class[]{CompanySigntureActivity.class, CertRegistInfo.class}, void.class);
    } else {
      activity.showCertStatusDialog(info);
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6275, new Class[]{Bundle.class}, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6275, new Class[]{Bundle.class}, void.class);
      return;
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.company_signture_layout);
    mTitleView = findViewById(R.id.titleView);
    mLoadErrorView = findViewById(R.id.loadErrorView);
    mTitleView.setRightButtonWidth(80);
    // Passes the activity as the listener for both title buttons; onClick tells them apart by the
    // ids left_view and right_view.
    mTitleView.setTitleWithLeftIconAndRightText("电子签章", R.drawable.ic_back, "修改密码", this, this);
    // Only the SDK instance is set up here; the status request waits for onResume, so it also runs
    // on the first start.
    signetSdk = getSignetSdk();
  }

  @Override
  protected void onResume() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6276, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6276, null, void.class);
      return;
    }
    super.onResume();
    // Refetched on every resume, so coming back from the registration, list or recovery screens
    // reads the status again and may open a new dialog.
    fetchCertInfo();
  }

  /**
   * This and the other empty SignetCallBack methods ignore their results; only registerCallBack
   * acts on one.
   */
  @Override
  public void loginCallBack(ResultEntity resultEntity) {
  }

  @Override
  public void selfRegInfoCallBack(UserEntity userEntity) {
  }

  @Override
  public void selfRegGetOcrCallBack(OCRInfoBean ocrInfoBean) {
  }

  @Override
  public void selfRegisterCallBack(ResultEntity resultEntity) {
  }

  /**
   * Left empty, so the outcome of findbackEnterpriseBySignet is not handled here. In this class
   * the status is only refreshed by the fetch that onResume makes.
   */
  @Override
  public void findBackUserCallBack(ResultEntity resultEntity) {

  }

  /**
   * Receives the result of the register call made from the interrupted-activation dialog.
   */
  @Override
  public void registerCallBack(ResultEntity resultEntity) {
    if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 6284, new Class[]{ResultEntity.class}, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 6284, new Class[]{ResultEntity.class}, void.class);
    } else if (resultEntity.getStatus().equals("0000")) {
      // Reached only when the status equals the literal checked above; any other status shows
      // nothing and saves nothing. The MSSP ID stored here is what the title's right button checks
      // before it allows recovery.
      String msspID = resultEntity.getMsspID();
      SigntureInfo.getInstance().saveEnterpriseMsspId(msspID);
      showCenterToast("激活成功");
    }
  }

  @Override
  public void getDocuInfoCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void signDocuCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void signDataCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void enterPriseSealCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void enterPriseSealImageSingleCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void enterPriseSealSingleCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void setFingerCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void setHandWritingCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void qrRegisterCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void qrLoginCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void qrSignDataCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void reqOfflineCertCallBack(ResultEntity resultEntity) {

  }

  @Override
  public void offlineSignCallBack(OfflineSignResultEntity offlineSignResultEntity) {

  }

  @Override
  public void onClick(View v) {
    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6278, new Class[]{View.class}, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6278, new Class[]{View.class}, void.class);
      return;
    }
    switch (v.getId()) {
      case R.id.left_view:
        finish();
        break;
      case R.id.right_view:
        // Recovery runs only after an enterprise MSSP ID has been saved, either by
        // registerCallBack or by status 2 with a matching local user. An empty or null ID shows a
        // toast asking the user to finish the seal application first.
        if (!TextUtils.isEmpty(SigntureInfo.getInstance().getEnterpriseMsspId())) {
          signetSdk.findbackEnterpriseBySignet(this);
        } else {
          showCenterToast("请先完成用章申请");
        }
        break;
    }
  }

  /**
   * Not referenced in this class. Its public View-parameter signature fits a click handler named
   * in a layout, and it opens EnterpriseSignProjectListActivity.
   */
  public void onManageClick(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6281, new Class[]{View.class}, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6281, new Class[]{View.class}, void.class);
      return;
    }
    startActivity(new Intent(CompanySigntureActivity.this, EnterpriseSignProjectListActivity.class));
  }

  /**
   * Like onManageClick, it is not referenced in this class; it opens
   * EnterPriseSignatureListActivity.
   */
  public void onApplyClick(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6280, new Class[]{View.class}, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6280, new Class[]{View.class}, void.class);
      return;
    }
    startActivity(new Intent(CompanySigntureActivity.this, EnterPriseSignatureListActivity.class));
  }

  /**
   * Maps status to action. 0 offers to open the feature in CompanySigntureRegistActivity, 1 offers
   * to resume an interrupted activation with the server's active code, 2 saves the MSSP ID when
   * the SDK holds a matching local user and otherwise offers recovery, 3 offers recovery of an
   * invalid certificate, and 4 names the manager holding the seal. Any other value opens no dialog
   * and leaves mDialog unchanged.
   */
  private void showCertStatusDialog(CertRegistInfo info) {
    if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 6282, new Class[]{CertRegistInfo.class}, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[]{info}, this, changeQuickRedirect, false, 6282, new Class[]{CertRegistInfo.class}, void.class);
      return;
    }
    // Registration status of the enterprise certificate decides which dialog is shown
    int status = info.getStatus();
    switch (status) {
      case 0:
        // Closing or cancelling any of these dialogs finishes the activity, so only confirming
        // keeps the user on this flow.
        mDialog = new StandardDialog_A_3(this, "您尚未开通该功能，是否前往开通？", new DialogActionListener() {
          @Override
          public void onDismiss() {
            // Here this is the anonymous listener, so the redirect check is made against the
            // listener instance while changeQuickRedirect is still the activity's static field.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6289, null, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6289, null, void.class);
              return;
            }
            finish();
          }

          @Override
          public void onSecondClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6287, new Class[]{View.class}, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6287, new Class[]{View.class}, void.class);
              return;
            }
            finish();
          }

          @Override
          public void onMainClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6288, new Class[]{View.class}, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6288, new Class[]{View.class}, void.class);
              return;
            }
            // The registration screen opens on top of this one. onPause dismisses this dialog, and
            // onResume fetches the status again when the user comes back.
            startActivity(new Intent(CompanySigntureActivity.this, CompanySigntureRegistActivity.class));
          }
        });
        mDialog.show();
        break;
      case 1:
        mDialog = new StandardDialog_A_3(this, "由于上一次操作意外中断，未能设置完成，是否继续操作？", new DialogActionListener() {
          @Override
          public void onDismiss() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6292, null, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6292, null, void.class);
              return;
            }
            finish();
          }

          @Override
          public void onSecondClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6290, new Class[]{View.class}, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6290, new Class[]{View.class}, void.class);
              return;
            }
            finish();
          }

          @Override
          public void onMainClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6291, new Class[]{View.class}, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6291, new Class[]{View.class}, void.class);
              return;
            }
            // Uses the activation code from the same CertRegistInfo the dialog was built for,
            // which the listener captures as info.
            signetSdk.register(CompanySigntureActivity.this, info.getActiveCode());
          }
        });
        mDialog.show();
        break;
      case 2:
        // A null user map goes straight to the recovery dialog. For example, if the map's keys
        // include the MSSP ID sent by the server, the ID is saved and no dialog opens. getUserList
        // is called twice on this path.
        if (signetSdk.getUserList(this) != null && signetSdk.getUserList(this).keySet().contains(info.getMsspId())) {
          SigntureInfo.getInstance().saveEnterpriseMsspId(info.getMsspId());
        } else {
          mDialog = new StandardDialog_A_3(this, "未检测到本地证书，是否找回证书？", new DialogActionListener() {
            @Override
            public void onDismiss() {
              if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6295, null, void.class)) {
                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6295, null, void.class);
                return;
              }
              finish();
            }

            @Override
            public void onSecondClick(View view) {
              if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6293, new Class[]{View.class}, void.class)) {
                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6293, new Class[]{View.class}, void.class);
                return;
              }
              finish();
            }

            @Override
            public void onMainClick(View view) {
              if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6294, new Class[]{View.class}, void.class)) {
                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6294, new Class[]{View.class}, void.class);
                return;
              }
              // Inside the listener it has to reach the outer activity's SDK field, so it goes
              // through the static accessor and passes the activity as the context and callback.
              getSignetSdk(CompanySigntureActivity.this).findbackEnterpriseBySignet(CompanySigntureActivity.this);
            }
          });
          mDialog.show();
        }
        break;
      case 3:
        mDialog = new StandardDialog_A_3(this, "证书已失效，是否找回证书？", new DialogActionListener() {
          @Override
          public void onDismiss() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6298, null, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6298, null, void.class);
              return;
            }
            finish();
          }

          @Override
          public void onSecondClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6296, new Class[]{View.class}, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6296, new Class[]{View.class}, void.class);
              return;
            }
            finish();
          }

          @Override
          public void onMainClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6297, new Class[]{View.class}, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6297, new Class[]{View.class}, void.class);
              return;
            }
            getSignetSdk(CompanySigntureActivity.this).findbackEnterpriseBySignet(CompanySigntureActivity.this);
          }
        });
        mDialog.show();
        break;
      case 4:
        // The message joins the manager's user name and mobile number from info. This dialog type
        // has a single button, and both that button and closing the dialog finish the activity.
        mDialog = new StandardDialog_B_3(this, "该企业的印章已被申请开通，印章使用人 " + info.getManager().getUserName() + " + " + info.getManager().getMobile() + " ，如有疑问请联系该人员", new DialogClickListener() {
          @Override
          public void onDismiss() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6300, null, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6300, null, void.class);
              return;
            }
            finish();
          }

          @Override
          public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6299, new Class[]{View.class}, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6299, new Class[]{View.class}, void.class);
              return;
            }
            finish();
          }
        });
        mDialog.show();
        break;
    }
  }

  /**
   * Sends a POST with no parameters and tags it with this activity so OkGo can cancel it by tag.
   * Building the callback with mLoadErrorView ties failures to this screen's error view.
   */
  private void fetchCertInfo() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6283, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6283, null, void.class);
      return;
    }
    ((PostRequest) OkGo.post(ApiUrls.signMsspIdEnterUrl)
        .tag(this))
        .execute(new CustomJsonCallBack<CertRegistInfo>(this, mLoadErrorView) {
          @Override
          public void showError(String detail, String errorCode) {
            if (PatchProxy.isSupport(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 6303, new Class[]{String.class, String.class}, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 6303, new Class[]{String.class, String.class}, void.class);
              return;
            }
            // Only the detail is shown in the toast; the errorCode argument is dropped.
            showCenterToast(detail);
          }

          @Override
          public void onReloadClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6301, new Class[]{View.class}, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6301, new Class[]{View.class}, void.class);
              return;
            }
            // The base reload handler runs before the request is sent again through the static
            // bridge.
            super.onReloadClick(view);
            retryFetchCertInfo(CompanySigntureActivity.this);
          }

          @Override
          public void onDataReceived(CertRegistInfo data) {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6304, new Class[]{Object.class}, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6304, new Class[]{Object.class}, void.class);
              return;
            }
            handleInfo(data);
          }

          public void handleInfo(CertRegistInfo info) {
            if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 6302, new Class[]{CertRegistInfo.class}, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[]{info}, this, changeQuickRedirect, false, 6302, new Class[]{CertRegistInfo.class}, void.class);
              return;
            }
            handleCertInfo(CompanySigntureActivity.this, info);
          }
        });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 6279, new Class[]{int.class, int.class, Intent.class}, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 6279, new Class[]{int.class, int.class, Intent.class}, void.class);
      return;
    }
    super.onActivityResult(requestCode, resultCode, data);
    // Hands the result to MessageControler only when the SDK was set up and an Intent came back; a
    // result with no data is ignored.
    if (signetSdk != null && data != null) {
      MessageControler.messageHandle(CompanySigntureActivity.this, data);
    }
  }

  @Override
  protected void onPause() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6277, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6277, null, void.class);
      return;
    }
    super.onPause();
    // Dismisses any dialog still on screen when another screen covers this one. Because onResume
    // always refetches, a fresh dialog is built afterwards instead of this one being reused.
    if (mDialog != null && mDialog.isShowing()) {
      mDialog.dismiss();
    }
  }
}
