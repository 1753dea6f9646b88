/*
 * Shows one company member's details: name, sex and up to two certificates, fetched by the userId
 * passed in the launching Intent. onCreate binds views, registers the click handler, then sets the
 * title and sends a POST request. The response callback stores the bean in userBean and calls
 * showPersonnelDetails to fill the text views. Clicks open MyBuCardActivity for the same userId or
 * close the screen. Every method first checks PatchProxy with its own id: when a redirect is
 * installed in changeQuickRedirect, that handler runs instead and the body is skipped.
 */
package com.valsario.jianyitong.ui.index.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.QueryCompanyUserFindBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.me.MyBuCardActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.TitleView;

/**
 * 描述    企业   人员   详情
 */
public class PersonnelDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared by all instances; while it is null, PatchProxy.isSupport finds nothing to redirect
     * and each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TitleView titleView;
    private TextView nameView;  //  姓名
    private TextView sexView;  // 性别
    private TextView technicalView;  //  相关技术
    private TextView type1View;  //  类型1
    private TextView specialty1View;  //  专业名称1
    private TextView job1View;  //  岗位名称1
    private TextView certificateNumber1View;  //  证书编号1
    private TextView validity1View;  //   有效期1
    private TextView type2View;  //  类型2
    private TextView specialty2View;  //  专业名称2
    private TextView job2View;  //  岗位名称2
    private TextView certificateNumber2View;  //证书编号2
    private TextView validity2View;  //  有效期2
    private LinearLayout businessView;  //  需要查看的证书
    /**
     * -1 means no id arrived in the Intent; initData then skips the request, so the screen stays
     * at its layout defaults.
     */
    private int userId = -1;  //  用户UserId
    /**
     * Null until the profile response arrives; showPersonnelDetails reads it and must only run
     * after that.
     */
    private QueryCompanyUserFindBean userBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // If a redirect handles id 12015, it receives the Bundle and the normal setup below never
        // runs.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12015, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12015, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The order matters: initListeners and initData use the views bound by initViews, so
        // calling them first would dereference null fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personneldetails_activity);
        initViews();
        initListeners();
        initData();
    }

    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12016, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12016, null, Void.TYPE);
            return;
        }
        titleView = findViewById(R.id.personnelDetails_titleView);
        nameView = findViewById(R.id.personnelDetails_name);
        sexView = findViewById(R.id.personnelDetails_sex);
        technicalView = findViewById(R.id.personnelDetails_technical);
        type1View = findViewById(R.id.personnelDetails_type1);
        specialty1View = findViewById(R.id.personnelDetails_specialty1);
        job1View = findViewById(R.id.personnelDetails_job1);
        certificateNumber1View = findViewById(R.id.personnelDetails_certificate_number1);
        validity1View = findViewById(R.id.personnelDetails_validity1);
        type2View = findViewById(R.id.personnelDetails_type2);
        specialty2View = findViewById(R.id.personnelDetails_specialty2);
        job2View = findViewById(R.id.personnelDetails_job2);
        certificateNumber2View = findViewById(R.id.personnelDetails_certificate_number2);
        validity2View = findViewById(R.id.personnelDetails_validity2);
        businessView = findViewById(R.id.personnelDetails_business);


    }

    public void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12017, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12017, null, Void.TYPE);
            return;
        }
        // Only the certificate row is registered here; the title's back button is given this
        // listener in initData.
        businessView.setOnClickListener(this);
    }

    public void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12018, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12018, null, Void.TYPE);
            return;
        }
        // Passing this makes the title view's left button report its clicks to onClick, where
        // R.id.left_view finishes the activity.
        titleView.setTitleWithLeftIcon("人员详情", R.drawable.ic_back, this);
        // The same -1 default is used when the extra is missing, so a missing id and an explicit
        // -1 both skip the request.
        userId = getIntent().getIntExtra("userId", -1);
        if (userId != -1) {
            requestPersonnelDetails(userId);
        }
    }


    //  个人信息
    public void requestPersonnelDetails(int userId) {
        if (PatchProxy.isSupport(new Object[]{userId}, this, changeQuickRedirect, false, 12020, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{userId}, this, changeQuickRedirect, false, 12020, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The request is tagged with this activity so it can be identified by the activity later;
        // userId travels as a form parameter.
        PostRequest<QueryCompanyUserFindBean> queryCompanyUserProfileRequest = OkGo.<QueryCompanyUserFindBean>post(ApiUrls.queryCompanyUserProfileUrl).tag(this);
        queryCompanyUserProfileRequest.params("userId", userId);
        queryCompanyUserProfileRequest.execute(new CustomJsonCallBack<QueryCompanyUserFindBean>(this) {
            // The anonymous callback keeps its own redirect field, separate from the activity's,
            // for its three methods.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 12023, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 12023, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Only the msg string is shown as a centered toast; code is not displayed.
                PersonnelDetailsActivity.this.showCenterToast(msg);
            }

            @Override
            public void onDataReceived(QueryCompanyUserFindBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 12024, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 12024, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // Relies on CustomJsonCallBack delivering a QueryCompanyUserFindBean; any other
                // type would throw ClassCastException here.
                handleUserBean(data);
            }

            public void handleUserBean(QueryCompanyUserFindBean queryCompanyUserFindBean) {
                if (PatchProxy.isSupport(new Object[]{queryCompanyUserFindBean}, this, changeQuickRedirect, false, 12022, new Class[]{QueryCompanyUserFindBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{queryCompanyUserFindBean}, this, changeQuickRedirect, false, 12022, new Class[]{QueryCompanyUserFindBean.class}, Void.TYPE);
                    return;
                }
                // Stores the bean on the outer activity before rendering, since
                // showPersonnelDetails reads the field rather than taking a parameter.
                userBean = queryCompanyUserFindBean;
                PersonnelDetailsActivity.this.showPersonnelDetails();
            }
        });
    }

    //  显示查询到的数据
    public void showPersonnelDetails() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12021, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12021, null, Void.TYPE);
            return;
        }
        nameView.setText(userBean.getUserCertificate().getUserName());   //    姓名
        // Maps the code to a label, e.g. 2 gives "女"; any value outside 1 to 3 clears the field to
        // an empty string.
        int sex = userBean.getUserCertificate().getSex();   //  性别 :1=男,2=女,3=保密
        if (sex == 1) {
            sexView.setText("男");
        } else if (sex == 2) {
            sexView.setText("女");
        } else if (sex == 3) {
            sexView.setText("保密");
        } else {
            sexView.setText("");
        }

        // A null or empty list leaves all ten certificate views at their layout defaults; only
        // entries 0 and 1 are ever shown, and further certificates are ignored.
        if (userBean.getUserCertificate().getCertificateList() != null && userBean.getUserCertificate().getCertificateList().size() > 0) {

            type1View.setText(userBean.getUserCertificate().getCertificateList().get(0).getCertificateType()); //  类型1
            specialty1View.setText(userBean.getUserCertificate().getCertificateList().get(0).getCertificateName());  //  专业名称1
            job1View.setText(userBean.getUserCertificate().getCertificateList().get(0).getJobName());  //  岗位名称1
            // Concatenating with "" turns the code into a String for setText whatever its declared
            // type.
            certificateNumber1View.setText(userBean.getUserCertificate().getCertificateList().get(0).getCertificateCode() + "");  //  证书编号1
            // The expiry date goes through CommonUtils.formatDateIso before display; the first
            // certificate always fills the "1" views.
            validity1View.setText(CommonUtils.formatDateIso(userBean.getUserCertificate().getCertificateList().get(0).getTermEndDate()));   //   有效期1

            // With exactly one certificate, the "2" views keep their layout defaults rather than
            // being cleared.
            if (userBean.getUserCertificate().getCertificateList().size() > 1) {

                type2View.setText(userBean.getUserCertificate().getCertificateList().get(1).getCertificateType()); //   类型2
                specialty2View.setText(userBean.getUserCertificate().getCertificateList().get(1).getCertificateName());  //  专业名称2
                job2View.setText(userBean.getUserCertificate().getCertificateList().get(1).getJobName());  //  岗位名称2
                certificateNumber2View.setText(userBean.getUserCertificate().getCertificateList().get(1).getCertificateCode() + "");  //  证书编号2
                validity2View.setText(CommonUtils.formatDateIso(userBean.getUserCertificate().getCertificateList().get(1).getTermEndDate())); //   有效期2

            }
        }


    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12019, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12019, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.personnelDetails_business:   //  查看业务证书
                Intent businessIntent = new Intent(PersonnelDetailsActivity.this, MyBuCardActivity.class);
                // Type 2 is the mode value this screen passes to MyBuCardActivity; the userId sent
                // is the one from the Intent, so it can be -1 if none was given.
                businessIntent.putExtra("type", 2);
                businessIntent.putExtra("userId", userId);   //  用户Id
                startActivity(businessIntent);
                break;
            // The title's back button is wired to this listener in initData, so its click arrives
            // here and closes the screen.
            case R.id.left_view:   //返回上一级
                finish();
                break;
            default:
                break;
        }
    }
}
