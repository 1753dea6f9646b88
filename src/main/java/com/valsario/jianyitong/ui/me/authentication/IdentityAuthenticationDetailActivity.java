/*
 * Shows the details of an identity card for real-name authentication and sends them to the server,
 * either as a new record or as an update. onCreate binds the views, then initFromIntent reads the
 * intent extras: type 3 fetches an OCR result, turns it into an IcdInfo, shows it and hides the
 * submit button, while other types show the IcdInfo passed in. On submit, validateInput checks
 * every field and the request goes to the new or the update endpoint. Dates are held as yyyyMMdd
 * strings or the long-term text and become yyyy-MM-dd only when posted. A successful submit
 * broadcasts a result action and opens MainActivity.
 */
package com.valsario.jianyitong.ui.me.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.org.bjca.mssp.clientalg.util.StringUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.IcdInfo;
import com.valsario.jianyitong.model.UserOcrBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.main.MainActivity;
import com.valsario.jianyitong.view.TitleView;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Implements View.OnClickListener so the title bar's left icon, which is given this in initFromIntent,
 * reaches onViewClicked through onClick.
 */
public class IdentityAuthenticationDetailActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Single record that is shown, validated and posted; in type 3 it is replaced by the one built
     * from the OCR response.
     */
    private IcdInfo identityInfo;

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvNational)
    TextView tvNational;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvIdNumber)
    TextView tvIdNumber;
    @BindView(R.id.tvLicenseIssuingAgencies)
    TextView tvLicenseIssuingAgencies;
    @BindView(R.id.tvValidTerm)
    TextView tvValidTerm;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.btnSubmitAudit)
    Button btnSubmitAudit;

    /**
     * 1 posts a new record, 3 is view-only OCR, and any other value, including a missing default
     * of 1 never reaching here, submits an update.
     */
    private int type;
    /**
     * Sent as "id" only by submitAuditUpdate; stays 0 when the intent has no identityId extra.
     */
    private int identityId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_authentication_detail);
        // Binding must come before initFromIntent, which uses mTitleView and btnSubmitAudit.
        ButterKnife.bind(this);
        initFromIntent();
    }

    /**
     * The annotation binds only the submit button; the left_view case is reached through onClick
     * from the title bar.
     */
    @OnClick(R.id.btnSubmitAudit)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.btnSubmitAudit:
                // Any type other than 1 goes to the update request.
                if (validateInput()) {
                    if (type == 1) {
                        submitNewAudit();
                    } else {
                        submitAuditUpdate();
                    }
                }
                break;
        }
    }

    /**
     * 校验输入信息是否完整
     */
    private boolean validateInput() {

        // Checks run in a fixed order and stop at the first empty field, so only one toast is
        // shown per attempt; the literal text "null" passes here even though showIdentityInfo
        // hides it.
        if (StringUtil.isEmpty(identityInfo.getName())) {
            showSuccessToast("姓名不能为空");
            return false;
        }
        if (StringUtil.isEmpty(identityInfo.getBirthday())) {
            showSuccessToast("生日不能为空");
            return false;
        }
        if (StringUtil.isEmpty(identityInfo.getGender())) {
            showSuccessToast("性别不能为空");
            return false;
        }
        if (StringUtil.isEmpty(identityInfo.getEthnic())) {
            showSuccessToast("名族不能为空");
            return false;
        }
        if (StringUtil.isEmpty(identityInfo.getAddress())) {
            showSuccessToast("住址不能为空");
            return false;
        }
        if (StringUtil.isEmpty(identityInfo.getIdNumber())) {
            showSuccessToast("身份证号不能为空");
            return false;
        }
        if (StringUtil.isEmpty(identityInfo.getIssueAuthority())) {
            showSuccessToast("发证机关不能为空");
            return false;
        }
        // The long-term text for the expiry date counts as non-empty and passes.
        if (StringUtil.isEmpty(identityInfo.getSignDate())) {
            showSuccessToast("有效期限的开始时间不能为空");
            return false;
        }
        if (StringUtil.isEmpty(identityInfo.getExpiryDate())) {
            showSuccessToast("有效期限的结束时间不能为空");
            return false;
        }

        return true;
    }

    private void initFromIntent() {
        mTitleView.setTitleWithLeftIcon("实名认证详情", R.drawable.ic_back_blank, this);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);
        // Passing the field as its own default keeps 0 when the extra is absent.
        identityId = intent.getIntExtra("identityId", identityId);
        identityInfo = (IcdInfo) intent.getSerializableExtra("icdInfo");
        // In type 3 any icdInfo extra is overwritten once the OCR response arrives.
        if (type == 3) {
            loadOcrResult();
            btnSubmitAudit.setVisibility(View.GONE);
        } else {
            if (identityInfo != null) {
                showIdentityInfo();
            }
        }
    }

    /**
     * 加载ocr识别结果
     */
    private void loadOcrResult() {
        // The request carries no parameters; tag(this) labels it with this activity so OkGo can
        // cancel it by tag.
        OkGo.<UserOcrBean>post(ApiUrls.queryOcrPersonCardUrl)
                .tag(this)
                .execute(new CustomJsonCallBack<UserOcrBean>(this, true) {
                    @Override
                    public void onDataReceived(UserOcrBean data) {
                        handleOcrResult(data);
                    }

                    @Override
                    public void showError(String message, String code) {
                        showPromptToast(message);
                    }
                });
    }

    /**
     * 处理ocr识别结果
     *
     * @param data 数据
     */
    private void handleOcrResult(UserOcrBean data) {
        UserOcrBean.DataBean dataBean = data.getData();
        // A fresh IcdInfo, so the image files used by a later submit come from the OCR response.
        identityInfo = new IcdInfo();
        identityInfo.setFrontImgFile(dataBean.getFrontIdentityCardImg());
        identityInfo.setBackImgFile(dataBean.getBackIdentityCardImg());
        identityInfo.setPersonImgFile(dataBean.getHandIdentityCardImg());
        identityInfo.setName(dataBean.getIdentityName());
        identityInfo.setIdNumber(dataBean.getIdentityCard());
        identityInfo.setAddress(dataBean.getIdentityAddress());
        identityInfo.setIssueAuthority(dataBean.getLicenceIssuingAuthority());
        // The millisecond timestamp is rendered as yyyyMMdd in the device time zone, for example 0
        // in UTC+8 gives "19700101".
        String signDate = formatMillisAsDate(dataBean.getStartValidDate());
        identityInfo.setSignDate(signDate);
        String expiryDate = formatMillisAsDate(dataBean.getEndValidDate());
        // formatMillisAsDate yields yyyyMMdd, so the long-term marker date appears as 99990101
        if (expiryDate.equals("99990101")) {
            expiryDate = "长期";
            identityInfo.setExpiryDate(expiryDate);
        } else {
            identityInfo.setExpiryDate(expiryDate);
        }
        identityInfo.setBirthday(formatMillisAsDate(dataBean.getBirthday()));
        identityInfo.setEthnic(dataBean.getNation());
        // Sex codes other than 1 or 2 give an empty string, which validateInput would reject.
        identityInfo.setGender(genderToText(dataBean.getSex()));
        showIdentityInfo();
    }

    /**
     * 填充用户信息
     */
    private void showIdentityInfo() {
        setTextIfValid(tvAddress, identityInfo.getAddress());
        setTextIfValid(tvIdNumber, identityInfo.getIdNumber());
        setTextIfValid(tvBirthday, identityInfo.getBirthday());
        setTextIfValid(tvName, identityInfo.getName());
        setTextIfValid(tvGender, identityInfo.getGender());
        setTextIfValid(tvNational, identityInfo.getEthnic());
        setTextIfValid(tvLicenseIssuingAgencies, identityInfo.getIssueAuthority());
        String signDate = identityInfo.getSignDate();
        String expiryDate = identityInfo.getExpiryDate();
        // The valid term is shown only when both ends are usable, for example "20200101" and "长期"
        // give "20200101-长期"; otherwise the view keeps its layout text.
        if (StringUtil.isEmpty(signDate) || signDate.equals("null") || StringUtil.isEmpty(expiryDate) || expiryDate.equals("null")) {
            return;
        }
        tvValidTerm.setText(MessageFormat.format("{0}-{1}", signDate, expiryDate));
    }

    /**
     * Skips empty values and the literal "null", leaving the view's existing text.
     */
    private void setTextIfValid(TextView view, String value) {
        if (!StringUtil.isEmpty(value) && !value.equals("null")) {
            view.setText(value);
        }
    }

    /**
     * 新增
     * 输入信息完整后提交认证
     */
    private void submitNewAudit() {
        // Each image part is posted under its file's own name, so all three files must be set on
        // identityInfo.
        PostRequest<BaseResultModel> request = OkGo.<BaseResultModel>post(ApiUrls.ocrDateUrl)
                .tag(this)
                .params("identityName", identityInfo.getName())
                .params("identityCard", identityInfo.getIdNumber())
                .params("identityAddress", identityInfo.getAddress())
                .params("licenceIssuingAuthority", identityInfo.getIssueAuthority())
                .params("startValidDate", convertDateFormat(identityInfo.getSignDate()))
                .params("endValidDate", convertDateFormat(identityInfo.getExpiryDate()))
                .params("birthday", convertDateFormat(identityInfo.getBirthday()))
                .params("nation", identityInfo.getEthnic())
                .params("sex", genderToCode(identityInfo.getGender()))
                .params("frontIdentityCardImg", identityInfo.getFrontImgFile(), identityInfo.getFrontImgFile().getName())
                .params("backIdentityCardImg", identityInfo.getBackImgFile(), identityInfo.getBackImgFile().getName())
                .params("handIdentityCardImg", identityInfo.getPersonImgFile(), identityInfo.getPersonImgFile().getName());
        // Both new and update requests share handleSubmitResult and showPromptToast, so success
        // and failure look the same to the user.
        request.execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
            @Override
            public void onDataReceived(BaseResultModel data) {
                handleSubmitResult(data);
            }

            @Override
            public void showError(String message, String code) {
                showPromptToast(message);
            }
        });
    }

    /**
     * Reverses the long-term mapping of handleOcrResult and reformats dates, for example
     * "20200315" becomes "2020-03-15" and "长期" becomes "9999-01-01"; text that fails to parse
     * gives an empty string.
     */
    private String convertDateFormat(String date) {
        if (date.equals("长期")) {
            return "9999-01-01";
        }
        SimpleDateFormat desFormatter = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        SimpleDateFormat destFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            return destFormatter.format(desFormatter.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Uses the device's default time zone, so the same millis can give a different day on devices
     * set to other zones.
     */
    private String formatMillisAsDate(long millis) {
        DateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        return df.format(new Date(millis));
    }

    /**
     * Inverse of genderToText: "男" gives 1, "女" gives 2, and any other text gives 3.
     */
    private int genderToCode(String gender) {
        if (gender.equals("男")) {
            return 1;
        } else if (gender.equals("女")) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Maps 1 to "男" and 2 to "女"; every other code maps to an empty string.
     */
    private String genderToText(int gender) {
        if (gender == 1) {
            return "男";
        } else if (gender == 2) {
            return "女";
        } else {
            return "";
        }
    }

    /**
     * The response body is not inspected; reaching here means the callback reported success, so it
     * broadcasts the result action, shows a toast and opens the main screen.
     */
    private void handleSubmitResult(BaseResultModel data) {

        Intent intent = new Intent();
        // 设置intent的action
        intent.setAction("com.zjyt.jyt.main_result");
        // 发送该广播
        sendBroadcast(intent);
        showInfoToast("上传成功");
        navigateToMain();
    }

    /**
     * Starts MainActivity with a plain intent and no flags; the result action is sent by
     * handleSubmitResult.
     */
    private void navigateToMain() {
        Intent intent = new Intent(IdentityAuthenticationDetailActivity.this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * 修改
     * 更新保存认证信息
     */
    private void submitAuditUpdate() {
        // Unlike submitNewAudit, sends the record id and leaves out birthday, nation and sex.
        PostRequest<BaseResultModel> request = OkGo.<BaseResultModel>post(ApiUrls.updateOcrDateUrl)
                .tag(this)
                .params("id", identityId)
                .params("identityName", identityInfo.getName())
                .params("identityCard", identityInfo.getIdNumber())
                .params("identityAddress", identityInfo.getAddress())
                .params("licenceIssuingAuthority", identityInfo.getIssueAuthority())
                .params("startValidDate", convertDateFormat(identityInfo.getSignDate()))
                .params("endValidDate", convertDateFormat(identityInfo.getExpiryDate()))
                .params("frontIdentityCardImg", identityInfo.getFrontImgFile(), identityInfo.getFrontImgFile().getName())
                .params("backIdentityCardImg", identityInfo.getBackImgFile(), identityInfo.getBackImgFile().getName())
                .params("handIdentityCardImg", identityInfo.getPersonImgFile(), identityInfo.getPersonImgFile().getName());
        request.execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
            @Override
            public void onDataReceived(BaseResultModel data) {
                handleSubmitResult(data);
            }

            @Override
            public void showError(String message, String code) {
                showPromptToast(message);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Forwards clicks from the title bar's left icon, registered with this listener, to
        // onViewClicked.
        this.onViewClicked(view);
    }
}
