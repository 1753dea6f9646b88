/*
 * Hosts three pages (pending, completed and statistics) in one container frame and routes the
 * shared top controls to whichever page is showing. The radio group drives switchFragment, which
 * adds a page the first time, afterwards only shows or hides it, and records it in
 * currentFragment. The keyword/amount filter dialog and the time-range dialog both read
 * currentFragment when confirmed. Their results go to the pending page if it is current, otherwise
 * to the completed page. The filter dialog is dropped on every switch and rebuilt for the page in
 * view, while the time dialog is built once and reused.
 */
package com.valsario.jianyitong.ui.approval.apprivalfunds;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.FilterDialog;
import com.valsario.jianyitong.dialog.SelectPhotoDialog;
import com.valsario.jianyitong.ui.approval.approvalfile.OptionDialog;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.XRadioGroup;

import java.util.Arrays;

public class ApprovalFundsActivity extends BaseFragmentActivity implements View.OnClickListener, XRadioGroup.OnCheckedChangeListener {
    /**
     * When PatchProxy.isSupport reports a redirect for a method through this field, that method
     * runs the call through accessDispatchVoid and returns at once, so none of the body below it
     * executes.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These views are filled by ButterKnife.bind in onCreate and stay null before that, so no
     * method may touch them earlier.
     */
    @BindView(R.id.img_btn_back)
    ImageButton imgBtnBack;
    @BindView(R.id.btn_send_icon)
    TextView btnSendIcon;
    @BindView(R.id.xradio_group)
    XRadioGroup xradioGroup;
    @BindView(R.id.container_frame)
    FrameLayout containerFrame;
    @BindView(R.id.waite_approval)
    RadioButton waiteApproval;
    @BindView(R.id.comnply_approval)
    RadioButton comnplyApproval;
    @BindView(R.id.status_radbtn)
    RadioButton statusRadbtn;
    @BindView(R.id.checked_btn)
    Button checkedBtn;
    @BindView(R.id.btnOption_tv)
    TextView btnOptionTv;
    @BindView(R.id.filter_layout)
    RelativeLayout filterLayout;

    /**
     * Built lazily by showFilterDialog with the options of the page in view and reset to null by
     * switchFragment, so a dialog never outlives the page it was made for.
     */
    private FilterDialog searchFilterDialog;
    /**
     * The three pages are created with the activity and kept for its lifetime; the dialog
     * callbacks tell the pending page apart purely by reference equality with this instance.
     */
    private WaitApprovaFundsFragment waitApprovalFragment = new WaitApprovaFundsFragment();
    private ApprovalCompleteFragment completeFragment = new ApprovalCompleteFragment();
    private ApprovalStatisticsFragment statisticsFragment = new ApprovalStatisticsFragment();
    /**
     * Assigned in onCreate before the first switchFragment call, which dereferences it.
     */
    private FragmentManager fragmentManager;
    private SelectPhotoDialog timeRangeDialog;
    /**
     * Null until the first switch, then the page last passed to switchFragment; both dialog
     * callbacks use it to choose where their results go.
     */
    private Fragment currentFragment;
    private OptionDialog optionDialog;
    /**
     * The last range confirmed in the time dialog; both become null after an "any time" choice.
     */
    private String startTime, endTime;
    /**
     * Adds the target to container_frame only on first use and merely shows it afterwards, so each
     * page keeps its views and state across tab changes; the old page is hidden, not removed.
     * Hiding is skipped when the target is already current, so reselecting a tab leaves it
     * visible. Example: pending to completed adds completed and hides pending; going back then
     * shows pending and hides completed.
     */
    private void switchFragment(Fragment targetFragment) {
        if (PatchProxy.isSupport(new Object[]{targetFragment}, this, changeQuickRedirect, false, 3089, new Class[]{Fragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{targetFragment}, this, changeQuickRedirect, false, 3089, new Class[]{Fragment.class}, Void.TYPE);
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (targetFragment.isAdded()) {
            transaction.show(targetFragment);
        } else {
            transaction.add(R.id.container_frame, targetFragment);
        }
        if (currentFragment != null && currentFragment != targetFragment) {
            transaction.hide(currentFragment);
        }
        // 丢弃筛选对话框，下次按当前页面重新创建
        if (searchFilterDialog != null) {
            searchFilterDialog = null;
        }
        // Set before the commit runs, so a dialog opened right after a switch already sees the new
        // page.
        currentFragment = targetFragment;
        // Unlike commit(), this does not throw when the activity state was already saved, but such
        // a switch may then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3084, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3084, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set first because ButterKnife.bind looks the views up in it.
        setContentView(R.layout.approval_funds_activity);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // 移除系统恢复的旧页面，避免与新页面重叠
            FragmentTransaction restoredTransaction = fragmentManager.beginTransaction();
            for (Fragment restored : fragmentManager.getFragments()) {
                if (restored.getId() == R.id.container_frame) {
                    restoredTransaction.remove(restored);
                }
            }
            restoredTransaction.commit();
        }

        // Needs the bound views, so it must follow ButterKnife.bind.
        initListeners();

        // Starts on the pending page; this also sets currentFragment, which both dialogs depend
        // on.
        switchFragment(waitApprovalFragment);

    }

    /**
     * Sends the back, send, time and filter buttons to onClick and tab changes to
     * onCheckedChanged.
     */
    private void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3085, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3085, null, Void.TYPE);
            return;
        }
        imgBtnBack.setOnClickListener(this);
        btnSendIcon.setOnClickListener(this);
        checkedBtn.setOnClickListener(this);
        xradioGroup.setOnCheckedChangeListener(this);
        btnOptionTv.setOnClickListener(this);
    }

    /**
     * Reuses the dialog built for the current page or builds one; any page other than pending gets
     * the status dropdown with three labels. The hint and confirm listener are set again on every
     * call, replacing the earlier listener.
     */
    private void showFilterDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3086, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3086, null, Void.TYPE);
            return;
        }
        if (currentFragment == waitApprovalFragment) {
            // 待审批页面：隐藏审批进度选项
            if (searchFilterDialog == null) {
                searchFilterDialog = new FilterDialog(this, false, true, true, null);
            }
        } else {
            // 已审批页面：显示审批进度选项
            if (searchFilterDialog == null) {
                searchFilterDialog = new FilterDialog(this, true, true, true,
                        Arrays.asList("全部", "已通过", "已驳回"));
            }
        }
        searchFilterDialog.setHint("搜索申请人姓名或项目名关键字");
        searchFilterDialog.setOnConfirmListener(new FilterDialog.FilterConfirmListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onConfirm(int selectedDropdownIndex, String status, String keyword, String minAmount, String maxAmount) {
                if (PatchProxy.isSupport(new Object[]{selectedDropdownIndex, status, keyword, minAmount, maxAmount}, this, changeQuickRedirect, false, 3090, new Class[]{int.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{selectedDropdownIndex, status, keyword, minAmount, maxAmount}, this, changeQuickRedirect, false, 3090, new Class[]{int.class, String.class, String.class, String.class, String.class}, Void.TYPE);
                    return;
                }
                // The page is checked at confirm time rather than build time; since switchFragment
                // drops the dialog on each switch, the page matches the options the dialog was
                // built with.
                if (currentFragment == waitApprovalFragment) {
                    // Note the argument order: maximum amount before minimum.
                    waitApprovalFragment.applyKeywordAndAmountFilter(keyword, maxAmount, minAmount);
                } else {
                    // Maps the dropdown label to a status code: "已通过" gives "2", "已驳回" gives "3",
                    // and "全部" or any other label leaves the empty string. For example, choosing
                    // "已驳回" calls setFilter("3", keyword, maxAmount, minAmount).
                    String approveStatus = "";
                    if (status.equals("已通过"))
                        approveStatus = "2";
                    else if (status.equals("已驳回"))
                        approveStatus = "3";
                    completeFragment.setFilter(approveStatus, keyword, maxAmount, minAmount);
                }
            }
        });
        searchFilterDialog.show();
    }

    /**
     * Each tab switches page, then colours its own label and greys the other two. The statistics
     * tab uses green and hides filterLayout, which the other two tabs show again; unknown ids are
     * ignored.
     */
    @Override
    public void onCheckedChanged(XRadioGroup group, int checkedId) {
        if (PatchProxy.isSupport(new Object[]{group, checkedId}, this, changeQuickRedirect, false, 3088, new Class[]{XRadioGroup.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{group, checkedId}, this, changeQuickRedirect, false, 3088, new Class[]{XRadioGroup.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (checkedId) {
            case R.id.waite_approval:
                switchFragment(waitApprovalFragment);
                filterLayout.setVisibility(View.VISIBLE);
                waiteApproval.setTextColor(getResources().getColor(R.color.white));
                comnplyApproval.setTextColor(getResources().getColor(R.color.gray_105));
                statusRadbtn.setTextColor(getResources().getColor(R.color.gray_105));

                break;
            case R.id.comnply_approval:
                switchFragment(completeFragment);
                filterLayout.setVisibility(View.VISIBLE);
                waiteApproval.setTextColor(getResources().getColor(R.color.gray_105));
                statusRadbtn.setTextColor(getResources().getColor(R.color.gray_105));
                comnplyApproval.setTextColor(getResources().getColor(R.color.white));

                break;
            case R.id.status_radbtn:
                filterLayout.setVisibility(View.GONE);
                switchFragment(statisticsFragment);
                waiteApproval.setTextColor(getResources().getColor(R.color.gray_105));
                comnplyApproval.setTextColor(getResources().getColor(R.color.gray_105));
                statusRadbtn.setTextColor(getResources().getColor(R.color.green_500));
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3087, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 3087, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.img_btn_back:
                finish();
                break;
            case R.id.btn_send_icon:
                // Opens ImSubmitActivity with no extras.
                startActivity(new Intent(this, ImSubmitActivity.class));
                break;
            case R.id.checked_btn:
                // Created once and kept, so the chosen range survives between openings; its
                // listener reads currentFragment at confirm time, so one dialog serves whichever
                // page is showing.
                if (optionDialog == null) {
                    optionDialog = new OptionDialog(this, new OptionDialog.ConfirmListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onConfirm(boolean isAnyTime, String start, String end) {
                            if (PatchProxy.isSupport(new Object[]{isAnyTime, start, end}, this, changeQuickRedirect, false, 3091, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{isAnyTime, start, end}, this, changeQuickRedirect, false, 3091, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE);
                                return;
                            }
                            // "Any time" clears the stored range and relabels the button;
                            // otherwise the button shows the start, then "至", then the end,
                            // exactly as the dialog returned them.
                            if (isAnyTime) {
                                startTime = null;
                                endTime = null;
                                checkedBtn.setText("所有时间");
                            } else {
                                startTime = start;
                                endTime = end;
                                checkedBtn.setText(start + "至" + end);
                            }
                            // The pending page gets applyTimeFilter; on any other page the range
                            // goes to the completed page's setTimeRange.
                            if (currentFragment == waitApprovalFragment) {
                                waitApprovalFragment.applyTimeFilter(isAnyTime, startTime, endTime);
                            } else {
                                completeFragment.setTimeRange(isAnyTime, startTime, endTime);
                            }
                        }
                    });
                }
                optionDialog.show();
                break;
            case R.id.btnOption_tv:
                showFilterDialog();
                break;
            default:
                break;

        }
    }
}
