/*
 * Lets a company user apply to open an enterprise signing seal. On creation the screen fills in
 * the company name and mobile number from the stored user and gets the signing SDK instance. It
 * then asks the server whether an organization code is already registered, and if one is, fills it
 * in and locks it. The right title action checks the organization code, ID number and name, posts
 * them, and passes the returned data string to the SDK's register flow. Activity results are
 * handed back to the SDK, which then calls registerCallBack; that method stores the returned MSSP
 * ID and closes the screen.
 */
package com.valsario.jianyitong.ui.index.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.TitleView;

import org.json.JSONObject;

/**
 * Implements SignetCallBack so the SDK reports results straight to this activity. Of those
 * callbacks, only registerCallBack does any work.
 */
public class CompanySigntureRegistActivity extends BaseActivity implements View.OnClickListener, SignetCallBack {
    /**
     * Static slot that every PatchProxy guard checks. While it holds no patch, each method runs
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TitleView titleView;
    private TextView companyNameText;
    private EditText orgCodeEdit;
    private EditText nameEdit;
    private EditText mobileEdit;
    private EditText idNumEdit;
    private View loadErrorView;

    /**
     * Set once in initView, before any request goes out, so it exists when postRegister's response
     * calls register on it.
     */
    private SignetSDKInstance signetInstance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Each method starts with this guard: when a patch is installed for it, the patch runs
        // instead and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6305, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6305, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView, because initView looks up every view by id
        // from it.
        setContentView(R.layout.company_signture_apply_activity);
        initView();
    }

    private void initView() {
        titleView = findViewById(R.id.titleView);
        companyNameText = findViewById(R.id.txtCompanyName);
        orgCodeEdit = findViewById(R.id.edtOrgCode);
        nameEdit = findViewById(R.id.edtName);
        mobileEdit = findViewById(R.id.edtMobile);
        idNumEdit = findViewById(R.id.edtIdNum);
        loadErrorView = findViewById(R.id.loadErrorView);

        // This activity is passed as the listener for both title actions, so onClick tells the
        // back icon and the right text apart by view id.
        titleView.setTitleWithLeftIconAndRightText("用章申请", R.drawable.ic_back, "开通", this, this);
        companyNameText.setText(ShareData.getUser().getCompanyName());
        mobileEdit.setText(ShareData.getUser().getMobile());

        // Fetched before loadOrgCode starts, so the SDK handle is ready before any registration
        // response can arrive.
        signetInstance = getSignetSdk();

        // Starts the status request at once. The organization code field may be filled in and
        // disabled later, when the response arrives.
        loadOrgCode();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6307, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6307, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Views with any other id are ignored.
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.right_view:
                submit();
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6308, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6308, null, Void.TYPE);
            return;
        }
        // 校验数据
        String orgCode = orgCodeEdit.getText().toString().trim();
        String idCard = idNumEdit.getText().toString().trim();
        String name = nameEdit.getText().toString().trim();

        if (!validateInput(orgCode, idCard, name)) {
            return;
        }

        postRegister(orgCode, idCard, name);
    }

    /**
     * 校验输入数据
     */
    private boolean validateInput(String orgCode, String idCard, String name) {
        if (PatchProxy.isSupport(new Object[]{orgCode, idCard, name}, this, changeQuickRedirect, false, 6309, new Class[]{String.class, String.class, String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{orgCode, idCard, name}, this, changeQuickRedirect, false, 6309, new Class[]{String.class, String.class, String.class}, Boolean.TYPE);
        }
        // Checks run in order and only the first failure is shown. For example, orgCode "A1" with
        // idCard "1234" shows the ID message. Any ID of 18 or more characters passes, whatever its
        // content.
        if (orgCode.length() == 0) {
            showCenterToast("请输入正确的组织机构代码");
            return false;
        } else if (idCard.length() < 18) {
            showCenterToast("请输入正确的身份证号码");
            return false;
        } else if (name.length() < 1) {
            showCenterToast("请输入正确的姓名");
            return false;
        }
        return true;
    }

    /**
     * 开通签章
     */
    private void postRegister(String orgCode, String idCard, String name) {
        if (PatchProxy.isSupport(new Object[]{orgCode, idCard, name}, this, changeQuickRedirect, false, 6310, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{orgCode, idCard, name}, this, changeQuickRedirect, false, 6310, new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }

        // The organization code is sent under the key "enterId". The request is tagged with this
        // activity.
        PostRequest postRequest = OkGo.<String>post(ApiUrls.signEnterRegisterUrl)
                .tag(this)
                .params("enterId", orgCode)
                .params("idCard", idCard)
                .params("name", name);
        postRequest.execute(new CustomStringCallBack<String>(this, true) {
            @Override
            public void onDataReceived(String response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 6314, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 6314, new Class[]{String.class}, Void.TYPE);
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // If "data" is missing, an empty string is still passed to register.
                    String data = jsonObject.optString("data", "");
                    // The registration result does not come back here; the SDK reports it later
                    // through registerCallBack.
                    getSignetInstance().register(CompanySigntureRegistActivity.this, data);
                } catch (Exception e) {
                    showCenterToast("解析数据失败");
                }
            }

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 6315, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 6315, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // The server message is shown as it is, and the code is ignored.
                showCenterToast(message);
            }
        });
    }


    /**
     * 加载是否已注册的组织信息
     */
    private void loadOrgCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6311, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6311, null, Void.TYPE);
            return;
        }
        PostRequest postRequest = OkGo.<String>post(ApiUrls.signCompanyStatusUrl)
                .tag(this);
        // Unlike postRegister, this callback is given loadErrorView, and its reload tap is handled
        // in onReloadClick below.
        postRequest.execute(new CustomStringCallBack<String>(this, loadErrorView) {

            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6316, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6316, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                super.onReloadClick(view);
                // Runs the same status request again after the base reload handling.
                retryLoadOrgCode(CompanySigntureRegistActivity.this);
            }

            @Override
            public void onDataReceived(String response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 6317, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 6317, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getJSONObject throws when "data" is missing or is not an object, which leads
                    // to the toast below. The fields inside it fall back to defaults instead.
                    JSONObject data = jsonObject.getJSONObject("data");
                    int status = data.optInt("status", 0);
                    String orgCode = data.optString("organizationCode", "");
                    // For example, status 1 with an empty organizationCode leaves the field
                    // editable. Status 1 with "X123" fills the field and locks it, so that code is
                    // the one sent as enterId.
                    if (status == 0 || TextUtils.isEmpty(orgCode)) {
                        return;
                    }
                    orgCodeEdit.setText(orgCode);
                    orgCodeEdit.setEnabled(false);
                } catch (Exception e) {
                    showCenterToast("解析数据出错");
                }
            }

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 6318, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 6318, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showCenterToast(message);
            }
        });
    }

    /**
     * Static entry used by the anonymous callback's reload handler to start loadOrgCode on the
     * given activity again.
     */
    public static void retryLoadOrgCode(CompanySigntureRegistActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 6313, new Class[]{CompanySigntureRegistActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 6313, new Class[]{CompanySigntureRegistActivity.class}, Void.TYPE);
            return;
        }
        activity.loadOrgCode();
    }

    private SignetSDKInstance getSignetInstance() {
        return signetInstance;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 6306, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 6306, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The result intent is forwarded only once the SDK instance exists; MessageControler
        // handles it so the SDK can deliver its callback.
        if (signetInstance != null) {
            MessageControler.messageHandle(this, data);
        }
    }

    /**
     * This and the other empty SignetCallBack methods do nothing, so those SDK results are dropped
     * without any effect.
     */
    @Override
    public void qrSignDataCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void qrLoginCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void qrRegisterCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void setHandWritingCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void setFingerCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void enterPriseSealCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void selfRegisterCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void selfRegInfoCallBack(UserEntity userEntity) {

    }

    @Override
    public void enterPriseSealSingleCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void signDocuCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void getDocuInfoCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void registerCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 6312, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 6312, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        // Saves the MSSP ID the SDK returned through SigntureInfo's shared instance, then confirms
        // success and closes the screen. Without a "0000" status and an ID the screen stays open.
        String msspId = resultEntity.getMsspID();
        if (TextUtils.isEmpty(msspId) || !"0000".equals(resultEntity.getStatus())) {
            showCenterToast("申请失败");
            return;
        }
        SigntureInfo.getInstance().saveEnterpriseMsspId(msspId);
        showCenterToast("申请成功");
        finish();

    }

    @Override
    public void loginCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void signDataCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void reqOfflineCertCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void findBackUserCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void enterPriseSealImageSingleCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void offlineSignCallBack(OfflineSignResultEntity offlineSignResultEntity) {

    }

    @Override
    public void selfRegGetOcrCallBack(OCRInfoBean ocrInfoBean) {

    }
}
