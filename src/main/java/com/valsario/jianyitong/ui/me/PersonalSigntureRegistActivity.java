/*
 * Collects a name and ID number to register the user for a personal signature with the signet SDK.
 * The phone field is prefilled from the stored user, and the title bar's right text submits the
 * form. Submission posts the name and ID to the sign-register endpoint, and the JSON "data" string
 * from the reply is passed to the SDK's register call. The SDK's reply comes back through
 * onActivityResult, where MessageControler dispatches it to the SignetCallBack methods. Only
 * registerCallBack acts: it stores the returned msspId and closes the screen.
 */
package com.valsario.jianyitong.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.common.SigntureInfo;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.TitleView;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalSigntureRegistActivity extends BaseActivity implements View.OnClickListener, SignetCallBack {

    private TitleView titleView;
    private EditText phoneEdit;
    private EditText idNumberEdit;
    private EditText nameEdit;
    /**
     * Obtained from BaseActivity's getSignetSdk in onCreate. onActivityResult forwards SDK results
     * only once this is non-null.
     */
    private SignetSDKInstance signetSDK;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_signture_regist_layout);
        titleView = (TitleView) findViewById(R.id.titleView);
        phoneEdit = (EditText) findViewById(R.id.phoneNumber);
        idNumberEdit = (EditText) findViewById(R.id.idNumber);
        nameEdit = (EditText) findViewById(R.id.name);
        phoneEdit.setText(ShareData.getUser().getMobile());
        // The back icon and the submit text both report to onClick, which tells them apart by the
        // left_view and right_view ids.
        titleView.setTitleWithLeftIconAndRightText("申请用章", R.drawable.ic_back, "提交", this, this);
        signetSDK = getSignetSdk();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.left_view) {
            finish();
        } else if (vId == R.id.right_view) {
            String name = nameEdit.getText().toString().trim();
            String idNumber = idNumberEdit.getText().toString().trim();
            // Checks are by length only: names under 2 characters and ID numbers under 18 are
            // refused with a toast, so a 15-digit ID stops here. Values that pass are sent as
            // typed, after trimming.
            if (name.length() < 2) {
                showCenterToast("请输入正确的名字");
                return;
            }
            if (idNumber.length() < 18) {
                showCenterToast("请输入正确的身份证号码");
                return;
            }
            submitRegister(name, idNumber);
        }
    }


    /**
     * A reply without a "data" key throws JSONException, which is printed and shown as a toast. In that case the
     * SDK step is skipped and the screen stays open.
     */
    private void submitRegister(String name, String idCard){
        PostRequest request = (PostRequest) ((PostRequest) OkGo.post(ApiUrls.signRegisterUrl)
                .tag(this))
                .params("name", name)
                .params("idCard", idCard);
        request.execute(new CustomStringCallBack<String>(PersonalSigntureRegistActivity.this) {
            @Override
            public void onDataReceived(String realData) {
                try {
                    JSONObject obj = new JSONObject(realData);
                    String message = obj.getString("data");
                    if (message != null) {
                        signetSDK.register(PersonalSigntureRegistActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    PersonalSigntureRegistActivity.this.showCenterToast("提交失败，请重试");
                }

            }

            @Override
            public void showError(String msg, String code) {
                // The toast shows msg, not the code.
                PersonalSigntureRegistActivity.this.showCenterToast(msg);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data is ignored. Otherwise MessageControler reads it and calls back into this
        // activity's SignetCallBack methods, such as registerCallBack.
        if (signetSDK != null && data != null) {
            MessageControler.messageHandle(this, data);
        }
    }

    @Override
    public void registerCallBack(ResultEntity resultEntity) {
        String msspId = resultEntity.getMsspID();
        if (msspId != null && msspId.length() > 0 && resultEntity.getStatus().equals("0000")) {
            SigntureInfo.getInstance().savePersonalMsspId(msspId);
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * The remaining SignetCallBack methods are required by the interface and take no action on
     * this screen, which only starts a registration.
     */
    @Override
    public void reqOfflineCertCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void findBackUserCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void loginCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void setFingerCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void setHandWritingCallBack(ResultEntity resultEntity) {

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
    public void qrSignDataCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void offlineSignCallBack(OfflineSignResultEntity offlineSignResultEntity) {

    }

    @Override
    public void enterPriseSealCallBack(ResultEntity enterPriseSealResultEntity) {

    }

    @Override
    public void enterPriseSealSingleCallBack(ResultEntity enterPriseSealResultEntity) {

    }

    @Override
    public void enterPriseSealImageSingleCallBack(ResultEntity enterPriseSealResultEntity) {

    }

    @Override
    public void selfRegisterCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void selfRegGetOcrCallBack(OCRInfoBean ocrInfoBean) {

    }

    @Override
    public void selfRegInfoCallBack(UserEntity userEntity) {

    }

    @Override
    public void qrLoginCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void qrRegisterCallBack(ResultEntity resultEntity) {

    }
}
