/*
 * Shows one company's profile. onCreate inflates the layout, looks up the views and makes this
 * activity the click listener for five summary rows. It then sets the title and, when the
 * launching intent carries a nonzero companyId, posts that id to the company profile endpoint. The
 * response is stored in companyInfo and copied into the text views by bindCompanyInfo. Each row
 * click opens another screen with the same companyId, and the title's back control finishes the
 * activity.
 */
package com.valsario.jianyitong.ui.index.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.QueryCompanyFindBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

public class EnterpriseDetailsActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Each method first asks PatchProxy whether a patch handles this call; if one does, the
     * patched code runs and the method returns early, skipping the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;
    private View loadErrorView;
    private TextView nameView, licenseView, regionView, typeView,
            aptitudeView, legalView, linkmanView, aptitudeClassView,
            performanceView, personnelView, recordView;
    private LinearLayout businessLayout, aptitudeClassLayout,
            performanceLayout, personnelLayout, recordLayout;
    /**
     * Stays 0 when the intent has no companyId extra; initTitle then sends no request, and row
     * clicks still forward 0 to the next screen.
     */
    private int companyId;
    /**
     * Null until the first successful profile response; handleCompany sets it just before calling
     * bindCompanyInfo, the only reader.
     */
    private QueryCompanyFindBean companyInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11956, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11956, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterprisedetails_activity);
        // Order matters: initViews assigns the view fields that bindClickListeners and initTitle
        // then dereference without null checks.
        initViews();
        bindClickListeners();
        initTitle();
    }

    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11957, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11957, null, Void.TYPE);
            return;
        }
        // Every id must exist in enterprisedetails_activity, since later methods use these fields
        // directly.
        titleView = findViewById(R.id.enterpriseDetails_titleView);
        loadErrorView = findViewById(R.id.loadErrorView);
        nameView = findViewById(R.id.enterpriseDetails_name);
        licenseView = findViewById(R.id.enterpriseDetails_license);
        aptitudeClassView = findViewById(R.id.enterpriseDetails_aptitude_class);
        regionView = findViewById(R.id.enterpriseDetails_region);
        typeView = findViewById(R.id.enterpriseDetails_type);
        aptitudeView = findViewById(R.id.enterpriseDetails_aptitude);
        legalView = findViewById(R.id.enterpriseDetails_legal);
        linkmanView = findViewById(R.id.enterpriseDetails_linkman);
        performanceView = findViewById(R.id.enterpriseDetails_performance);
        personnelView = findViewById(R.id.enterpriseDetails_personnel);
        recordView = findViewById(R.id.enterpriseDetails_record);
        businessLayout = findViewById(R.id.enterpriseDetails_business);
        aptitudeClassLayout = (LinearLayout) findViewById(R.id.aptitude_class_linear);
        performanceLayout = findViewById(R.id.performance_linear);
        personnelLayout = findViewById(R.id.personnel_linear);
        recordLayout = findViewById(R.id.record_linear);
    }

    /**
     * All five rows share this activity as listener; onClick tells them apart by view id.
     */
    public void bindClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11958, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11958, null, Void.TYPE);
        } else {
            businessLayout.setOnClickListener(this);
            aptitudeClassLayout.setOnClickListener(this);
            performanceLayout.setOnClickListener(this);
            personnelLayout.setOnClickListener(this);
            recordLayout.setOnClickListener(this);
        }
    }

    public void initTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11959, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11959, null, Void.TYPE);
            return;
        }
        // This activity is passed as the title's listener, so title clicks also reach onClick,
        // where a view with id left_view finishes the screen.
        titleView.setTitleWithLeftIcon("企业/人员信用查询", R.drawable.ic_back, this);
        // A missing extra yields 0, e.g. an intent without companyId leaves the layout's default
        // texts and sends no request.
        companyId = getIntent().getIntExtra("companyId", 0);
        if (companyId != 0) {
            loadCompany(companyId);
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 11960, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 11960, new Class[]{View.class}, Void.TYPE);
            return;
        }
        Intent intent;
        // Each row case puts the current companyId under the same "companyId" key this screen
        // read, so the opened screen receives the same company.
        switch (view.getId()) {
            case R.id.aptitude_class_linear:
                intent = new Intent(this, EnterpriseAptitudeActivity.class);
                intent.putExtra("companyId", companyId);
                startActivity(intent);
                break;
            case R.id.enterpriseDetails_business:
                intent = new Intent(this, EnterpriseCardActivity.class);
                intent.putExtra("companyId", companyId);
                startActivity(intent);
                break;
            case R.id.performance_linear:
                intent = new Intent(this, EnterprisePerformanceActivity.class);
                intent.putExtra("companyId", companyId);
                startActivity(intent);
                break;
            case R.id.personnel_linear:
                intent = new Intent(this, EnterprisePersonnelActivity.class);
                intent.putExtra("companyId", companyId);
                startActivity(intent);
                break;
            case R.id.record_linear:
                intent = new Intent(this, CreditRecordActivity.class);
                intent.putExtra("companyId", companyId);
                startActivity(intent);
                break;
            case R.id.left_view:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Posts companyId as a request parameter and expects a QueryCompanyFindBean. Success stores
     * and binds it; a failure shows the message as a centered toast; the reload control on
     * loadErrorView reissues the same request.
     */
    public void loadCompany(int companyId) {
        if (PatchProxy.isSupport(new Object[]{companyId}, this, changeQuickRedirect, false, 11961, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{companyId}, this, changeQuickRedirect, false, 11961, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            OkGo.<QueryCompanyFindBean>post(ApiUrls.queryCompanyProfileUrl)
                    .params("companyId", companyId)
                    .execute(new CustomJsonCallBack<QueryCompanyFindBean>(this, loadErrorView) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onDataReceived(QueryCompanyFindBean data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 11966, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 11966, new Class[]{Object.class}, Void.TYPE);
                            } else {
                                handleCompany(data);
                            }
                        }

                        @Override
                        public void showError(String detail, String errorCode) {
                            if (PatchProxy.isSupport(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 11965, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 11965, new Class[]{String.class, String.class}, Void.TYPE);
                            } else {
                                // Only the first message argument is shown; the second is not
                                // used.
                                showCenterToast(detail);
                            }
                        }

                        @Override
                        public void onReloadClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11963, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11963, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // The base handling runs first, then the request is repeated for the
                            // same id; each retry creates a fresh callback.
                            super.onReloadClick(v);
                            loadCompany(companyId);
                        }

                        public void handleCompany(QueryCompanyFindBean entity) {
                            if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 11964, new Class[]{QueryCompanyFindBean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{entity}, this, changeQuickRedirect, false, 11964, new Class[]{QueryCompanyFindBean.class}, Void.TYPE);
                                return;
                            }
                            // The field must be set before binding because bindCompanyInfo reads
                            // companyInfo, not this argument.
                            companyInfo = entity;
                            bindCompanyInfo();
                        }
                    });
        }
    }

    /**
     * Reads everything through companyInfo.getCompany(); calling this before a response has
     * arrived would dereference a null companyInfo.
     */
    public void bindCompanyInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11962, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11962, null, Void.TYPE);
            return;
        }
        nameView.setText(companyInfo.getCompany().getCompanyName());
        licenseView.setText(companyInfo.getCompany().getCompanyCode());
        regionView.setText(companyInfo.getCompany().getRegionFullName());
        int companyType = companyInfo.getCompany().getCompanyType();
        // Types 1 to 5 map to fixed labels; any other value, e.g. 0 or 6, leaves typeView with
        // whatever text it already had.
        if (companyType == 1)
            typeView.setText("有限责任公司(自然人投资或控股)");
        else if (companyType == 2)
            typeView.setText("股份有限公司");
        else if (companyType == 3)
            typeView.setText("国有企业");
        else if (companyType == 4)
            typeView.setText("私有企业");
        else if (companyType == 5)
            typeView.setText("其他");
        legalView.setText(companyInfo.getCompany().getLegalRepresentative());
        // A null or empty contact name becomes "", so the line then starts with the two tabs
        // followed by the mobile number.
        linkmanView.setText((TextUtils.isEmpty(companyInfo.getCompany().getContactUser()) ? "" : companyInfo.getCompany().getContactUser()) + "\t\t"
                + companyInfo.getCompany().getContactMobile());
        // Concatenating with "" turns the value into text, so setText receives a string rather
        // than an int, which TextView would treat as a string resource id.
        aptitudeClassView.setText("" + companyInfo.getCompany().getQualificationCount());
        performanceView.setText("" + companyInfo.getCompany().getAchievementProjectCount());
        personnelView.setText("" + companyInfo.getCompany().getUserCount());
        recordView.setText("" + companyInfo.getCompany().getCreditScore());
    }
}
