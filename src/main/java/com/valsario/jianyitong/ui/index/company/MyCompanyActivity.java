/*
 * Shows the current user's company card (logo, name, contact email and phone, and a horizontal
 * strip of company pictures) and routes taps to the company's sub-screens. On creation the views
 * are looked up, the menu rows are shown or hidden by permission, and a POST for the card of the
 * company id held in ShareData fills the views when the response arrives. The switch action in the
 * title bar sets needReload, so onResume fetches the card again on return. onResume also
 * recomputes the menu visibility on every call. Each method first offers its call to the hot-patch
 * proxy and skips its own body when a patch takes it.
 */
package com.valsario.jianyitong.ui.index.company;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.MyCompanyAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.QueryCompanyCardBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.GuaranteeMoneyApproveListActivity;
import com.valsario.jianyitong.util.AppManager;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.TitleView;

/**
 * Implements OnClickListener itself, so the four menu rows and both title bar actions share one
 * onClick switch keyed by view id.
 */
public class MyCompanyActivity extends BaseActivity implements View.OnClickListener {

    private TitleView titleView;
    private ImageView companyIconView;
    private TextView companyNameView;
    private TextView companyEmailView;
    private TextView companyPhoneView;
    private LinearLayout companyPersonView;
    private LinearLayout electronicSealView;
    private LinearLayout financialManagementView;
    private LinearLayout guaranteeMoneyView;
    /**
     * Holds the last card response; it is replaced on each successful load and read only inside
     * the response handler.
     */
    private QueryCompanyCardBean companyCardBean;
    private RecyclerView recycleView;
    /**
     * Created in initViews and given the picture URL list; it must exist before the first response
     * arrives.
     */
    private MyCompanyAdapter companyAdapter;
    // Set when the user opens the company switcher, so the card is reloaded on return
    private boolean needReload;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When a patch registered in changeQuickRedirect claims this method, the patched version
        // runs instead and this body returns early; the same guard opens every method below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6505, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6505, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_company_activity);
        AppManager.getInstance().addActivity(this);
        // Order matters: views must be looked up before listeners are attached to them and before
        // the request whose callback writes into them.
        initViews();
        bindClickListeners();
        loadCompanyCard();
    }

    private void loadCompanyCard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6509, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6509, null, Void.TYPE);
        } else {
            // Reads the logged-in user's company id from ShareData at the moment of the call, so a
            // reload after a switch picks up whatever id is current then.
            requestCompanyCard(ShareData.getUser().getCompanyId());
        }
    }

    private void bindClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6508, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6508, null, Void.TYPE);
            return;
        }
        // Only the four menu rows are bound here; the title bar actions were given this listener
        // in initViews.
        companyPersonView.setOnClickListener(this);
        electronicSealView.setOnClickListener(this);
        financialManagementView.setOnClickListener(this);
        guaranteeMoneyView.setOnClickListener(this);
    }

    private void initViews() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6506, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6506, null, Void.TYPE);
        } else {
            titleView = (TitleView) this.findViewById(R.id.titleView);
            // This activity is passed as both title bar listeners, so the back icon and the switch
            // text both arrive in onClick, where the left_view and right_view ids are handled.
            titleView.setTitleWithLeftIconAndRightText("我的企业", R.drawable.ic_back, "切换", this, this);
            companyIconView = this.findViewById(R.id.my_company_companyIcon);
            companyPersonView = this.findViewById(R.id.companyPerson);
            electronicSealView = this.findViewById(R.id.electronicSeal);
            financialManagementView = this.findViewById(R.id.financialManagement);
            guaranteeMoneyView = this.findViewById(R.id.guaranteeMoney);
            companyNameView = this.findViewById(R.id.my_company_companyName);
            companyEmailView = this.findViewById(R.id.my_company_companyEmail);
            companyPhoneView = this.findViewById(R.id.my_company_companyPhone);
            recycleView = this.findViewById(R.id.recycleView);
            // The horizontal orientation makes the company pictures scroll sideways in a single
            // row.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycleView.setLayoutManager(mLayoutManager);
            companyAdapter = new MyCompanyAdapter(this);
            recycleView.setAdapter(companyAdapter);
            // Runs last, after the row fields are assigned, because it sets their visibility.
            refreshMenuVisibility();
        }
    }

    private void refreshMenuVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6507, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6507, null, Void.TYPE);
        } else {
            // Each flag drives one row: the finance permission shows financial management, the
            // sign permission shows electronic seal, and a job id shows company personnel; the
            // guarantee row is never hidden here.
            boolean hasFinance = PermissionManager.checkPermission("company.finance");
            boolean hasSign = PermissionManager.checkPermission("company.sign");

            // The user counts as bound when the login info carries a job id; a null job id hides
            // the personnel row.
            boolean isBind = getLoginInfo().getmUserInfo().getJobId() != null;
            if (hasFinance) {
                financialManagementView.setVisibility(View.VISIBLE);
            } else {
                financialManagementView.setVisibility(View.GONE);
            }

            if (hasSign) {
                electronicSealView.setVisibility(View.VISIBLE);
            } else {
                electronicSealView.setVisibility(View.GONE);
            }

            if (isBind) {
                companyPersonView.setVisibility(View.VISIBLE);
            } else {
                companyPersonView.setVisibility(View.GONE);
            }
        }
    }

    public void requestCompanyCard(int companyId) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(companyId)}, this, changeQuickRedirect, false, 6513, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(companyId)}, this, changeQuickRedirect, false, 6513, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The POST returns at once; the views are filled only when the callback below fires.
        OkGo.<QueryCompanyCardBean>post(ApiUrls.queryCompanyCardUrl)
                .params("companyId", companyId)
                .execute(new CustomJsonCallBack<QueryCompanyCardBean>(this) {
                    // The callback has its own patch slot, separate from the activity's, so its
                    // methods are patched independently.
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String message, String code) {
                        if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 6515, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 6515, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // Errors surface only as a centered toast, and the views keep whatever
                        // they showed before.
                        MyCompanyActivity.this.showCenterToast(message);
                    }

                    @Override
                    public void onDataReceived(QueryCompanyCardBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6516, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6516, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        this.handleCompanyCard(data);
                    }

                    public void handleCompanyCard(QueryCompanyCardBean bean) {
                        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 6514, new Class[]{QueryCompanyCardBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 6514, new Class[]{QueryCompanyCardBean.class}, Void.TYPE);
                            return;
                        }
                        // The callback declares no field of this name, so the assignment updates
                        // the activity's field.
                        companyCardBean = bean;
                        // A response without a card changes nothing on screen, so the previously
                        // shown company's values stay in place.
                        if (companyCardBean.getCompanyCard() != null) {
                            // TextUtils.isEmpty treats both a null URL and an empty URL as
                            // missing, so either one leads to the bundled image.
                            if (!TextUtils.isEmpty(companyCardBean.getCompanyCard().getLogoUrl())) {
                                ImageLoader.getInstance().displayImage(companyCardBean.getCompanyCard().getLogoUrl(), companyIconView);
                            } else {
                                // Fall back to the bundled default logo
                                ImageLoader.getInstance().displayImage("drawable://2131231830", companyIconView);
                            }
                            companyNameView.setText(companyCardBean.getCompanyCard().getCompanyName());
                            companyEmailView.setText(companyCardBean.getCompanyCard().getContactEmail());
                            companyPhoneView.setText(companyCardBean.getCompanyCard().getContactMobile());
                            // Hands the picture URL list to the horizontal strip's adapter.
                            companyAdapter.setData(companyCardBean.getCompanyCard().getCompanyPicUrlList());
                        }
                    }
                });
    }

    @Override
    public void onClick(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6511, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6511, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.companyPerson:
                startActivity(new Intent(this, NewEnterprisePersonnelActivity.class));
                return;
            case R.id.electronicSeal:
                // The seal screen opens directly only when READ_PHONE_STATE is already granted;
                // otherwise the permission is requested with code 11111 and the screen is opened
                // from onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(MyCompanyActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(this, CompanySigntureActivity.class));
                } else {
                    ActivityCompat.requestPermissions(MyCompanyActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 11111);
                }
                return;
            case R.id.financialManagement:
                final Intent intent = new Intent(this, FinanceManagementActivity.class);
                // The finance screen receives the company id as an int extra named companyId, read
                // at tap time.
                intent.putExtra("companyId", ShareData.getUser().getCompanyId());
                startActivity(intent);
                return;
            case R.id.guaranteeMoney:
                startActivity(new Intent(this, GuaranteeMoneyApproveListActivity.class));
                return;
            case R.id.left_view:
                finish();
                return;
            case R.id.right_view:
                // The flag is set before leaving, so the onResume that runs on return from the
                // switcher reloads the card for whichever company is then current.
                needReload = true;
                startActivity(new Intent(this, CompanySwitchoverActivity.class));
                return;
            default:
                // Clicks from any other view id are ignored.
                return;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 6512, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 6512, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        // The base handling runs first, then the seal-specific check; only grantResults[0] is
        // examined because the request asked for a single permission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 11111 is the READ_PHONE_STATE request made for the electronic seal
        if (requestCode == 11111 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, CompanySigntureActivity.class));
        } else {
            // Reached for any request code other than 11111, as well as for a denial or an empty
            // result array.
            showCenterToast("权限被拒绝");
        }
    }

    @Override
    protected void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6510, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6510, null, Void.TYPE);
            return;
        }
        super.onResume();
        // For example, the user taps switch, picks another company and comes back. needReload is
        // true, it is cleared before the request so later resumes do not fetch again, and the card
        // is requested for the new id.
        if (needReload) {
            needReload = false;
            requestCompanyCard(ShareData.getUser().getCompanyId());
        }
        // Runs on every resume, including the first one after onCreate, so permission or job
        // changes made elsewhere show up when the user returns.
        refreshMenuVisibility();
    }


    /**
     * The class-wide patch slot checked by every guard in the activity's own methods; the guard
     * lets the method's own body run when no patch claims the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
