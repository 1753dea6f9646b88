/*
 * Shows one supervision log. onCreate reads the log id and tab extras and asks the presenter for
 * the log detail. renderLog and bindLogData are the two public entry points that fill the screen:
 * renderLog handles a full log with weather, body text, approval trail, photos and videos, and
 * bindLogData handles the stopped-work view hosted in a LookStopSupervisorFramgnet. Both store
 * logBean, projectId, projectType, supervisionLogId and logDate. The click handlers read those
 * fields to open the edit, pass, reject, resume-work and sign screens, or to load the previous or
 * next day through presenter.loadDayLogs. Screens started for a result close this one with
 * RESULT_OK on success, and signing runs through the SignCallback chain.
 */
package com.valsario.jianyitong.ui.log.supervision;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.CommonApprovalProcessAdapter;
import com.valsario.jianyitong.adapter.LookVideoAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.contract.HttpContract;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_1;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.model.CommonApprovalProcess;
import com.valsario.jianyitong.model.SupervisionLogBean;
import com.valsario.jianyitong.model.WaitApprovalDetail;
import com.valsario.jianyitong.model.log.SupervisionLogDateModel;
import com.valsario.jianyitong.mvp.base.BaseMvpSignetActivity;
import com.valsario.jianyitong.mvp.base.BasePresenter;
import com.valsario.jianyitong.mvp.presenter.SupervisionLogPresenter;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.newFileApproval.ApprovePassActivity;
import com.valsario.jianyitong.ui.approval.newFileApproval.ApproveRejectActivity;
import com.valsario.jianyitong.ui.log.AddLogSelectTimeActivity;
import com.valsario.jianyitong.ui.log.supervision.fragment.LookStopSupervisorFramgnet;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;

import io.reactivex.rxjava3.core.Observable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Supervision log detail view.
 * Displays supervision log content, approval progress, and optional signing.
 *
 * 显示监理日志详情
 */
public class LookSupervisorActivity extends BaseMvpSignetActivity<HttpContract.HttpView, SupervisionLogPresenter> implements HttpContract.HttpView, View.OnClickListener {

    /**
     * Tab keys compared with the detail_or_toexamine extra in updateActionButtons. EXAMINE_TAB can
     * reveal the examine bar and SIGN_TAB the sign bar, each only together with a matching
     * approval status.
     */
    public static final String SIGN_TAB = "Tosign";
    public static final String EXAMINE_TAB = "Toexamine";
    public static final String DETAILS_TAB = "details";
    /**
     * Robust patch slot. Each method first asks PatchProxy.isSupport; when a patch covers the
     * method, the call is handed to PatchProxy and the method returns without running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so the one-second double-tap window is shared by every instance of this screen. It
     * starts at 0, so the first tap is accepted once uptime exceeds 1000 ms.
     */
    private static long lastClickTime;
    /**
     * Latest bean given to renderLog or bindLogData. The pass, reject and sign handlers read its
     * approve block, so they assume one of those two methods has already run.
     */
    private SupervisionLogBean logBean;

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_save)
    TextView txtSave;
    @BindView(R.id.txt_rewriting)
    TextView txtRewriting;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_view)
    RelativeLayout titleView;
    @BindView(R.id.down_tv)
    TextView downTv;
    @BindView(R.id.lowTemperature_tv)
    TextView lowTemperatureTv;
    @BindView(R.id.lable_tv6)
    TextView lableTv6;
    @BindView(R.id.lable_tv7)
    TextView lableTv7;
    @BindView(R.id.other_layout)
    LinearLayout otherLayout;
    @BindView(R.id.amWeather)
    TextView amWeather;
    @BindView(R.id.pmWeather)
    TextView pmWeather;
    @BindView(R.id.projectname)
    TextView projectname;
    @BindView(R.id.logdata_tv)
    TextView logdataTv;
    @BindView(R.id.log_content_edt)
    TextView logContentEdt;
    @BindView(R.id.shigong_layout)
    LinearLayout shigongLayout;
    @BindView(R.id.logusertname_tv)
    TextView logusertnameTv;
    @BindView(R.id.Approval_tv)
    TextView ApprovalTv;
    @BindView(R.id.iphone_grlod)
    RecyclerView iphoneGrlod;
    @BindView(R.id.phone_layout)
    LinearLayout phoneLayout;
    @BindView(R.id.jinali_layout)
    LinearLayout jinaliLayout;
    @BindView(R.id.all_shizhen_fangjian_other)
    LinearLayout allShizhenFangjianOther;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_part)
    TextView txtPart;
    @BindView(R.id.txt_numberPeople)
    TextView txtNumberPeople;
    @BindView(R.id.txt_principal)
    TextView txtPrincipal;
    @BindView(R.id.add_gonglu_layout)
    LinearLayout addGongluLayout;
    @BindView(R.id.txt_temperature)
    EditText txtTemperature;
    @BindView(R.id.updata_tv)
    TextView updataTv;
    @BindView(R.id.wather_tv_gongli)
    TextView watherTvGongli;
    @BindView(R.id.institution_edt)
    TextView institution_edt;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.shizheng_repair_img)
    ImageView shizhengRepairImg;
    @BindView(R.id.repairImage)
    ImageView repairImage;
    @BindView(R.id.forenoonLayout)
    LinearLayout forenoonLayout;
    @BindView(R.id.afternoonLayout)
    LinearLayout afternoonLayout;
    @BindView(R.id.forenoonTxt)
    TextView forenoonTxt;
    @BindView(R.id.afternoonTxt)
    TextView afternoonTxt;
    @BindView(R.id.projectName)
    TextView projectName;
    @BindView(R.id.shuili_projectname)
    TextView shuili_projectname;
    @BindView(R.id.shuili_timer)
    TextView shuili_timer;
    @BindView(R.id.add_shuili_layout)
    LinearLayout addShuiliLayout;
    @BindView(R.id.highTemperature_tv)
    TextView highTemperatureTv;
    @BindView(R.id.shuili_repair_image)
    ImageView shuiliRepairImage;
    @BindView(R.id.go_sign)
    TextView go_sign;
    @BindView(R.id.nestedscrollView)
    NestedScrollView nestedscrollView;
    @BindView(R.id.problem_tv)
    TextView problemTv;
    @BindView(R.id.problem_tview)
    TextView problem_tview;
    @BindView(R.id.problem_layout)
    LinearLayout problemLayout;

    @BindView(R.id.resu_alll_tv_look)
    TextView resu_alll_tv_look;
    @BindView(R.id.securityTv_look)
    TextView securityTv_look;
    @BindView(R.id.Opinion_tv)
    TextView Opinion_tv;
    @BindView(R.id.other_tv)
    TextView other_tv;

    @BindView(R.id.go_sign_layout)
    LinearLayout go_sign_layout;
    @BindView(R.id.Toexamine_layout)
    LinearLayout ToexamineLayout;
    @BindView(R.id.detail_layout)
    LinearLayout detailLayout;
    @BindView(R.id.lable_tv10)
    TextView lableTv10;
    @BindView(R.id.lable_tv9)
    TextView lableTv9;
    @BindView(R.id.video_layout)
    LinearLayout video_layout;
    @BindView(R.id.video_grlod)
    RecyclerView videoGrlod;
    @BindView(R.id.test_showlayout)
    LinearLayout testShowlayout;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.normal_fragment)
    FrameLayout normal_fragment;
    @BindView(R.id.stop_layout_fragment)
    FrameLayout stop_layout_fragment;


    /**
     * Day currently shown, as text. The next and previous buttons shift it one day before asking
     * the presenter for that day, and the resume-work dialog falls back to it when the date extra
     * is empty.
     */
    private String logDate;
    /**
     * Set only by bindLogData and passed on to the add-log screen as projectName.
     */
    private String currentProjectName;
    /**
     * Starts from the supervision_id extra, or -1 when that extra is absent, and is replaced by
     * the id of every bean rendered or bound.
     */
    private int supervisionLogId;
    /**
     * Set to 1 in renderLog when the current user is the log's check user and the is_Approve extra
     * was true, otherwise -1. It is passed to every loadDayLogs call.
     */
    private int checkState;
    private int projectId;
    private int projectType;
    /**
     * Recreated on each bindLogData call. While presenter.logType is 2, the next and previous
     * buttons take their dates from it instead of from logDate.
     */
    private LookStopSupervisorFramgnet stopFragment;
    private String detailOrToexamine;
    /**
     * Comes from the is_Approve extra (default false); checkState can only become 1 when this is
     * true.
     */
    private boolean fromApprove;
    private MyBaseQuckAdapter picAdapter;
    private LookVideoAdapter videoAdapter;

    // ===========================================================================================
    // Lifecycle
    // ===========================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14318, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14318, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        // Must be read before loadSupervisionLog sends it; a missing extra sends -1.
        supervisionLogId = getIntent().getIntExtra("supervision_id", -1);
        setContentView(R.layout.activity_look_supervisor);
        // Must follow setContentView, because the @BindView fields are resolved from the inflated
        // layout and every view used later relies on them.
        ButterKnife.bind(this);

        // Read before any rendering, since updateActionButtons calls equals on it whenever the
        // first approval branch does not match.
        detailOrToexamine = getIntent().getStringExtra("detail_or_toexamine");
        fromApprove = getIntent().getBooleanExtra("is_Approve", false);

        // Only sends the detail request. The views themselves are filled by renderLog or
        // bindLogData, not here.
        loadSupervisionLog();
        bindClickListeners();
    }

    @Override
    protected SupervisionLogPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14333, null, BasePresenter.class)) {
            return (SupervisionLogPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14333, null, BasePresenter.class);
        }
        // Delegates to newPresenter; overriding that protected method changes the presenter this
        // screen uses.
        return newPresenter();
    }

    protected SupervisionLogPresenter newPresenter() {
        return new SupervisionLogPresenter(this);
    }

    /**
     * These three containers are swapped by the day navigation. onClick hides the stop and normal
     * containers through these getters before each move, and shows the empty container when no day
     * can be loaded.
     */
    public FrameLayout getStopLayout() {
        return stop_layout_fragment;
    }

    public FrameLayout getNormalLayout() {
        return normal_fragment;
    }

    public FrameLayout getLoadEmptyLayout() {
        return loadEmptyLayout;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14326, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14326, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Every view wired in bindClickListeners lands here. Only the two day buttons are
        // debounced with isDoubleClick.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit:
                // The label decides the action: 修改 opens the editor with request 3000, and any
                // other label opens the resume-work dialog. bindLogData writes 修改 only for the
                // creator at approval status 3 while presenter.logType is 2, and writes 复工 in
                // every other case.
                if (btnSubmit.getText().toString().equals("修改")) {
                    // Both branches send the same extras to AddSupervisorActivity; the
                    // stopped-work case (logType 2) also adds isStop=true.
                    if (presenter.logType == 2) {
                        Intent intent = new Intent(this, AddSupervisorActivity.class);
                        intent.putExtra("logdetial", "logdetial");
                        intent.putExtra("supervisionLogId", supervisionLogId);
                        intent.putExtra("projectId", projectId);
                        intent.putExtra("projectType", projectType);
                        intent.putExtra("date", logDate);
                        intent.putExtra("isStop",true);
                        startActivityForResult(intent, 3000);
                    } else {
                        Intent intent = new Intent(this, AddSupervisorActivity.class);
                        intent.putExtra("logdetial", "logdetial");
                        intent.putExtra("supervisionLogId", supervisionLogId);
                        intent.putExtra("projectId", projectId);
                        intent.putExtra("projectType", projectType);
                        intent.putExtra("date", logDate);
                        startActivityForResult(intent, 3000);
                    }
                } else {
                    // Confirming the dialog starts the resume-work path. Cancel and dismiss do
                    // nothing, so the log stays on screen.
                    final StandardDialog_A_1 standardDialog_a_1 = new StandardDialog_A_1(this);
                    standardDialog_a_1.setTitleText("提示");
                    standardDialog_a_1.setMessageText("当前已停工，是否更改为复工状态？");
                    standardDialog_a_1.setMainText("确定");
                    standardDialog_a_1.setSecondText("取消");
                    standardDialog_a_1.setListener(new DialogActionListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onMainClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14339, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14339, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // Prefers the date extra this screen was opened with and falls back to
                            // the shown day when that extra is empty. The chosen date reaches
                            // openAddLog through dispatchOpenAddLog.
                            String todays = getIntent().getStringExtra("date");
                            if (todays.isEmpty()) {
                                todays = logDate;
                            }
                            dispatchOpenAddLog(supervisionLogId, todays);
                        }

                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onSecondClick(View view) {

                        }
                    });
                    standardDialog_a_1.show();
                }
                break;
            case R.id.go_sign:
                // Starts the signing chain with the current bean; SignCallback takes it from
                // there.
                signLog(logBean);
                break;
            case R.id.txt_rewriting:
                // Opens the reject screen with the approval id, last update time, ref id and ref
                // type. A RESULT_OK for request 123 closes this screen.
                Intent rejectIntent = new Intent(this, ApproveRejectActivity.class);
                SupervisionLogBean.ApproveBean approve3 = logBean.getApprove();
                rejectIntent.putExtra("APPROVA_ID", approve3.getApproveId());
                rejectIntent.putExtra("UPDATE_TIME", approve3.getLastUpdateTime());
                rejectIntent.putExtra("FILE_ID", approve3.getRefId());
                rejectIntent.putExtra("REF_TYPE", approve3.getRefType());
                startActivityForResult(rejectIntent, 123);
                break;
            case R.id.txt_save:
                // Copies the same approval fields into a WaitApprovalDetail.Approve, adding
                // projectId, the project type as text and a fixed display name. It then opens the
                // pass screen without the user view; a RESULT_OK for request 124 closes this
                // screen.
                SupervisionLogBean.ApproveBean approve2 = logBean.getApprove();
                WaitApprovalDetail.Approve approvals = new WaitApprovalDetail.Approve();
                approvals.setApproveId(approve2.getApproveId());
                approvals.setRefType(approve2.getRefType());
                approvals.setLastUpdateTime(approve2.getLastUpdateTime());
                approvals.setRefId(approve2.getRefId());
                approvals.setProjectId(projectId);
                approvals.setIfGreaterThan30MB(false);
                approvals.setProjectType(String.valueOf(logBean.getSupervision().getProjectType()));
                approvals.setDisplayUrl("监理日志.pdf");
                Intent passIntent = new Intent(this, ApprovePassActivity.class);
                passIntent.putExtra("APPROVAL", approvals);
                passIntent.putExtra("IS_SHOW_USER_VIEW", false);
                startActivityForResult(passIntent, 124);
                break;

            case R.id.down_tv: {
                // Next day. The stop and normal containers are hidden first, so a refused move
                // leaves only the empty layout. In stop mode (logType 2) the starting date comes
                // from the fragment, when one exists.
                if (isDoubleClick()) return;
                getStopLayout().setVisibility(View.GONE);
                getNormalLayout().setVisibility(View.GONE);
                if (presenter.logType == 2) {
                    if (stopFragment != null) logDate = stopFragment.getDateForNext();
                }
                // With no date to move from, the empty layout is shown and presenter.logType is
                // reset to 0, so later taps use logDate instead of the fragment.
                if (TextUtils.isEmpty(logDate)) {
                    loadEmptyLayout.setVisibility(View.VISIBLE);
                    presenter.logType = 0;
                    return;
                }
                // tomorrow is the day after today and nextShownDay is the day after the shown one. If nextShownDay's midnight
                // lies after the current moment, the next day has not begun and no request is
                // sent. Example, assuming both strings match yyyy/MM/dd: showing yesterday, nextShownDay is
                // today's midnight, which is earlier than now, so logDate advances and loadDayLogs
                // runs; showing today, nextShownDay is tomorrow's midnight, later than now, so the empty
                // layout appears. A string that fails to parse counts as 0 and never lies in the
                // future.
                String tomorrow = CommonUtils.formatDateIso((new Date()).getTime());
                tomorrow = CommonUtils.getNextDate(tomorrow);
                String nextShownDay = logDate;
                nextShownDay = CommonUtils.getNextDate(nextShownDay);

                long nextShownMillis = parseDateMillis(nextShownDay);
                long nowMillis = (new Date()).getTime();
                if (nextShownMillis > nowMillis) {
                    if (parseDateMillis(tomorrow)==parseDateMillis(nextShownDay)){
                        logDate = tomorrow;
                    }
                    loadEmptyLayout.setVisibility(View.VISIBLE);
                    presenter.logType = 0;
                } else {
                    logDate = CommonUtils.getNextDate(logDate);

                    // The same projectId, projectType and checkState go with each day request, so
                    // a move keeps the project and approval context of the first load.
                    presenter.loadDayLogs(logDate, projectId, 1,projectType,checkState);
                }
                break;
            }
            case R.id.updata_tv:
                // Previous day. Unlike the next button there is no lower bound: any non-empty date
                // is moved back one day and requested.
                if (isDoubleClick()) return;
                getStopLayout().setVisibility(View.GONE);
                getNormalLayout().setVisibility(View.GONE);
                if (presenter.logType == 2) {
                    if (stopFragment != null) logDate = stopFragment.getDateForPrevious();
                }
                if (TextUtils.isEmpty(logDate)) {
                    loadEmptyLayout.setVisibility(View.VISIBLE);
                    presenter.logType = 0;
                    return;
                }
                com.orhanobut.logger.Logger.e(logDate);
                logDate = CommonUtils.getPreviousDate(logDate);
                presenter.loadDayLogs(logDate, projectId,1,projectType,checkState);
                break;
        }


    }

    /**
     * Debounces the day buttons. A tap within 1000 ms of the last accepted tap returns true and is
     * not recorded. Example: last accepted at 5000, a tap at 5800 gives 5000 >= 4800, so it is
     * ignored; a tap at 6100 gives 5000 >= 5100, which is false, so it is accepted and 6100 is
     * stored.
     */
    public static boolean isDoubleClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 14327, null, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 14327, null, Boolean.TYPE)).booleanValue();
        }
        long currentTime = SystemClock.uptimeMillis();
        if (lastClickTime >= currentTime - 1000) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * Sits between the dialog's confirm handler and openAddLog; it adds nothing beyond its own
     * patch check.
     */
    private void dispatchOpenAddLog(int supervisionLogId, String date) {
        if (PatchProxy.isSupport(new Object[]{new Integer(supervisionLogId), date}, this, changeQuickRedirect, false, 14328, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(supervisionLogId), date}, this, changeQuickRedirect, false, 14328, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        openAddLog(supervisionLogId, date);
    }

    /**
     * Parses a yyyy/MM/dd string to epoch millis at local midnight. A string that cannot be parsed
     * is logged and gives 0, so in the comparisons that use this method an unparsable date sorts
     * before every date after 1970.
     */
    public long parseDateMillis(String dateStr) {
        if (PatchProxy.isSupport(new Object[]{dateStr}, this, changeQuickRedirect, false, 14332, new Class[]{String.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{dateStr}, this, changeQuickRedirect, false, 14332, new Class[]{String.class}, Long.TYPE)).longValue();
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            Date date = sdf.parse(dateStr);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 14331, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 14331, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the reject (123), pass (124) or edit (3000) screens closes this one,
        // passing RESULT_OK up to the screen that opened it. Any other result leaves the log on
        // screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == 123 || requestCode == 124 ||  requestCode == 3000) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    // ===========================================================================================
    // Log data rendering
    // ===========================================================================================

    public void renderLog(SupervisionLogBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 14321, new Class[]{SupervisionLogBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 14321, new Class[]{SupervisionLogBean.class}, Void.TYPE);
            return;
        }
        // The bean is stored first, so the click handlers see it even when the empty state is
        // shown below. A log without a supervision block hides the content, shows the empty layout
        // and makes the submit button invisible.
        logBean = bean;
        if (bean.getSupervision() == null) {
            testShowlayout.setVisibility(View.GONE);
            loadEmptyLayout.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.INVISIBLE);
            return;
        }
        testShowlayout.setVisibility(View.VISIBLE);
        loadEmptyLayout.setVisibility(View.GONE);
        // From here down to logDate, the values set are read back by the click handlers and the
        // day navigation, so the log rendered here becomes the base for the next and previous
        // moves.
        if (bean.getSupervision().getCheckUserId() == getLoginInfo().getmUserInfo().getUserId() && fromApprove) {
            checkState = 1;
        } else {
            checkState = -1;
        }
        projectId = bean.getSupervision().getProjectId();
        projectType = bean.getSupervision().getProjectType();
        supervisionLogId = bean.getSupervision().getSupervisionLogId();
        // Kept in formatDateIso form. The local logDate variables in the branches below are
        // separate formatDateSlash strings and do not change this field.
        logDate = CommonUtils.formatDateIso(bean.getSupervision().getLogDate());

        // Types 1, 2 and 5 share one layout; 3 (highway) and 4 (water conservancy) each have their
        // own. Any other type makes none of the three visible, but the approval trail and media
        // are still rendered.
        if (bean.getSupervision().getProjectType() == 1 || bean.getSupervision().getProjectType() == 2 || bean.getSupervision().getProjectType() == 5) {
            allShizhenFangjianOther.setVisibility(View.VISIBLE);
            highTemperatureTv.setText(bean.getSupervision().getHighTemperature());
            lowTemperatureTv.setText(bean.getSupervision().getLowTemperature());
            amWeather.setText(bean.getSupervision().getAmWeather());
            pmWeather.setText(bean.getSupervision().getPmWeather());
            projectname.setText(bean.getSupervision().getProjectName());
            logdataTv.setText(CommonUtils.formatDateIso(bean.getSupervision().getLogDate()) + "/"
                    + CommonUtils.getWeekdayName(CommonUtils.formatDateIso(bean.getSupervision().getLogDate())));

            // The body text comes from the detail whose title id matches the project type. If
            // several match, the last one wins; if none match, the view keeps its previous text.
            for (int i = 0; i < bean.getSupervision().getSupervisionLogDetails().size(); i++) {
                SupervisionLogBean.SupervisionBean.SupervisionLogDetailsBean SupervisionLogDetails = bean.getSupervision().getSupervisionLogDetails().get(i);
                if (bean.getSupervision().getProjectType() == 1 && SupervisionLogDetails.getSupervisionTitleId() == 10) {
                    logContentEdt.setText(SupervisionLogDetails.getSupervisionContent());
                } else if (bean.getSupervision().getProjectType() == 2 && SupervisionLogDetails.getSupervisionTitleId() == 11) {
                    logContentEdt.setText(SupervisionLogDetails.getSupervisionContent());
                } else if (bean.getSupervision().getProjectType() == 5 && SupervisionLogDetails.getSupervisionTitleId() == 12) {
                    logContentEdt.setText(SupervisionLogDetails.getSupervisionContent());
                }
            }

            // Both dates are formatted with formatDateSlash before parsing. A parse failure counts
            // as 0, so an unparsable log date with a valid creation date shows the mark, and the
            // reverse case never does.
            String logDate = CommonUtils.formatDateSlash(bean.getSupervision().getLogDate());
            String creatTime = CommonUtils.formatDateSlash(bean.getSupervision().getCreateTime());
            // 补录日志：日志日期早于创建日期时显示补录标记
            if (parseDateMillis(logDate) < parseDateMillis(creatTime)) {
                shizhengRepairImg.setVisibility(View.VISIBLE);
            }
        } else if (bean.getSupervision().getProjectType() == 3) {//公路
            addGongluLayout.setVisibility(View.VISIBLE);
            projectName.setText(bean.getSupervision().getProjectName());
            txtDate.setText(CommonUtils.formatDateIso(bean.getSupervision().getLogDate()) + "/"
                    + CommonUtils.getWeekdayName(CommonUtils.formatDateIso(bean.getSupervision().getLogDate())));
            // txtTemperature shows the log number here, not a temperature.
            txtTemperature.setText(bean.getSupervision().getLogNumber());
            watherTvGongli.setText(bean.getSupervision().getWeather());
            institution_edt.setText(bean.getSupervision().getSupervisionOrganization());
            // Title ids 1, 2 and 3 fill part, number of people and principal. The projectType test
            // repeats the branch condition, so in practice each detail is matched by title id
            // alone.
            for (int i = 0; i < bean.getSupervision().getSupervisionLogDetails().size(); i++) {
                SupervisionLogBean.SupervisionBean.SupervisionLogDetailsBean SupervisionLogDetails = bean.getSupervision().getSupervisionLogDetails().get(i);
                if (bean.getSupervision().getProjectType() == 3 && SupervisionLogDetails.getSupervisionTitleId() == 1) {
                    txtPart.setText(SupervisionLogDetails.getSupervisionContent());
                } else if (bean.getSupervision().getProjectType() == 3 && SupervisionLogDetails.getSupervisionTitleId() == 2) {
                    txtNumberPeople.setText(SupervisionLogDetails.getSupervisionContent());
                } else if (bean.getSupervision().getProjectType() == 3 && SupervisionLogDetails.getSupervisionTitleId() == 3) {
                    txtPrincipal.setText(SupervisionLogDetails.getSupervisionContent());
                }
            }

            String logDate = CommonUtils.formatDateSlash(bean.getSupervision().getLogDate());
            String creatTime = CommonUtils.formatDateSlash(bean.getSupervision().getCreateTime());
            if (parseDateMillis(logDate) < parseDateMillis(creatTime)) {
                repairImage.setVisibility(View.VISIBLE);
            }
        } else if (bean.getSupervision().getProjectType() == 4) {//水利
            // Water conservancy uses forenoon and afternoon weather instead of temperatures.
            addShuiliLayout.setVisibility(View.VISIBLE);
            shuili_projectname.setText(bean.getSupervision().getProjectName());
            shuili_timer.setText(CommonUtils.formatDateIso(bean.getSupervision().getLogDate()) + "/"
                    + CommonUtils.getWeekdayName(CommonUtils.formatDateIso(bean.getSupervision().getLogDate())));
            forenoonTxt.setText(bean.getSupervision().getAmWeather());
            afternoonTxt.setText(bean.getSupervision().getPmWeather());
            // Title ids 4 to 9 each fill one text view; any other id is ignored, and a repeated id
            // overwrites the earlier text.
            for (int i = 0; i < bean.getSupervision().getSupervisionLogDetails().size(); i++) {
                SupervisionLogBean.SupervisionBean.SupervisionLogDetailsBean SupervisionLogDetails = bean.getSupervision().getSupervisionLogDetails().get(i);
                if (bean.getSupervision().getProjectType() == 4 && SupervisionLogDetails.getSupervisionTitleId() == 4) {
                    resu_alll_tv_look.setText(SupervisionLogDetails.getSupervisionContent());
                } else if (bean.getSupervision().getProjectType() == 4 && SupervisionLogDetails.getSupervisionTitleId() == 5) {
                    securityTv_look.setText(SupervisionLogDetails.getSupervisionContent());
                } else if (bean.getSupervision().getProjectType() == 4 && SupervisionLogDetails.getSupervisionTitleId() == 6) {
                    problemTv.setText(SupervisionLogDetails.getSupervisionContent());
                } else if (bean.getSupervision().getProjectType() == 4 && SupervisionLogDetails.getSupervisionTitleId() == 7) {
                    problem_tview.setText(SupervisionLogDetails.getSupervisionContent());
                } else if (bean.getSupervision().getProjectType() == 4 && SupervisionLogDetails.getSupervisionTitleId() == 8) {
                    Opinion_tv.setText(SupervisionLogDetails.getSupervisionContent());
                } else if (bean.getSupervision().getProjectType() == 4 && SupervisionLogDetails.getSupervisionTitleId() == 9) {
                    other_tv.setText(SupervisionLogDetails.getSupervisionContent());
                }
            }

            String logDate = CommonUtils.formatDateSlash(bean.getSupervision().getLogDate());
            String creatTime = CommonUtils.formatDateSlash(bean.getSupervision().getCreateTime());
            if (parseDateMillis(logDate) < parseDateMillis(creatTime)) {
                shuiliRepairImage.setVisibility(View.VISIBLE);
            }
        }


        //渲染审批节点
        if (bean.getApproveNode() != null) {
            // Built only when the bean has approval nodes; without them the list keeps whatever
            // adapter it had. Nested scrolling is off, so the list scrolls together with the outer
            // NestedScrollView.
            CommonApprovalProcessAdapter approvalProcessAdapter = buildApprovalAdapter(bean);
            LinearLayoutManager layoutManager = new LinearLayoutManager(LookSupervisorActivity.this);
            listView.setLayoutManager(layoutManager);
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            listView.setHasFixedSize(true);
            listView.setNestedScrollingEnabled(false);
            listView.setAdapter(approvalProcessAdapter);
        }

        updateActionButtons(bean);

        //渲染底部用户，和批准人，图片
        logusertnameTv.setText(bean.getLogUser());
        // The approver line prefers getCheckUser and falls back to getCheckUserName when it is
        // null or empty.
        if (!TextUtils.isEmpty(bean.getCheckUser())) {
            ApprovalTv.setText(bean.getCheckUser());
        } else {
            ApprovalTv.setText(bean.getCheckUserName());
        }

        // 渲染图片
        if (bean.getPics().size() > 0) {
            phoneLayout.setVisibility(View.VISIBLE);
            picAdapter = new MyBaseQuckAdapter(bean.getPics());
            GridLayoutManager layoutManager = new GridLayoutManager(LookSupervisorActivity.this, 3);
            iphoneGrlod.setLayoutManager(layoutManager);
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            iphoneGrlod.setHasFixedSize(true);
            iphoneGrlod.setNestedScrollingEnabled(false);
            iphoneGrlod.setAdapter(picAdapter);
        } else {
            phoneLayout.setVisibility(View.GONE);
        }

        // Videos are shown only when the list is non-null and non-empty, in the same three-column
        // setup as the photos.
        if (bean.getVideoList() != null && bean.getVideoList().size() > 0) {
            video_layout.setVisibility(View.VISIBLE);
            videoAdapter = new LookVideoAdapter(bean.getVideoList());
            GridLayoutManager layoutManager = new GridLayoutManager(LookSupervisorActivity.this, 3);
            videoGrlod.setLayoutManager(layoutManager);
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            videoGrlod.setHasFixedSize(true);
            videoGrlod.setNestedScrollingEnabled(false);
            videoGrlod.setAdapter(videoAdapter);
        } else {
            video_layout.setVisibility(View.GONE);
        }
    }

    public void bindLogData(SupervisionLogBean bean, boolean sameDay) {
        if (PatchProxy.isSupport(new Object[]{bean, new Boolean(sameDay)}, this, changeQuickRedirect, false, 14317, new Class[]{SupervisionLogBean.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bean, new Boolean(sameDay)}, this, changeQuickRedirect, false, 14317, new Class[]{SupervisionLogBean.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // A null bean only shows the empty layout and leaves every field as it was.
        if (bean == null) {
            loadEmptyLayout.setVisibility(View.VISIBLE);
            return;
        } else {
            loadEmptyLayout.setVisibility(View.GONE);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // When sameDay is true, the day the user navigated to is kept; otherwise the day is taken
        // from the bean.
        if (!sameDay) {
            logDate = CommonUtils.formatDateIso(bean.getSupervision().getLogDate());
        }
        currentProjectName = bean.getSupervision().getProjectName();
        projectType = bean.getSupervision().getProjectType();
        supervisionLogId = bean.getSupervision().getSupervisionLogId();
        // A new stop fragment replaces the one in stop_layout_fragment on every call. It is built
        // from the current id and day, which is why those fields are set first.
        stopFragment = new LookStopSupervisorFramgnet(supervisionLogId, logDate);
        transaction.replace(R.id.stop_layout_fragment, stopFragment);
        transaction.commit();
        // logBean is set before updateActionButtons, which reads the bean's approval and creator
        // data.
        logBean = bean;
        projectId = bean.getSupervision().getProjectId();
        updateActionButtons(bean);
        // For the creator at status 3, 修改 is written only in stop mode (logType 2); outside stop
        // mode the label is left as it was. Everyone else gets a visible 复工 button, overriding the
        // submit visibility that updateActionButtons just set.
        if (bean.getApprove().getApproveStatus() == 3 && bean.getSupervision().getCreateUserId() == getLoginInfo().getmUserInfo().getUserId()) {
            if (presenter.logType == 2) {
                btnSubmit.setText("修改");
            }
        } else {
            btnSubmit.setText("复工");
            btnSubmit.setVisibility(View.VISIBLE);
        }
    }

    public void openAddLog(int supervisionLogId, String date) {
        if (PatchProxy.isSupport(new Object[]{new Integer(supervisionLogId), date}, this, changeQuickRedirect, false, 14329, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(supervisionLogId), date}, this, changeQuickRedirect, false, 14329, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // The project's contract dates are fetched first; the response decides which add-log
        // screen opens.
        OkGo.<SupervisionLogDateModel>post(ApiUrls.contractDateUrl)
                .tag(this)
                .params("projectId", projectId)
                .execute(new CustomJsonCallBack<SupervisionLogDateModel>(this, Boolean.FALSE) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataReceived(SupervisionLogDateModel result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 14342, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 14342, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        navigateToAddLog(result);
                    }

                    public void navigateToAddLog(SupervisionLogDateModel model) {
                        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 14340, new Class[]{SupervisionLogDateModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 14340, new Class[]{SupervisionLogDateModel.class}, Void.TYPE);
                            return;
                        }
                        Intent intent;
                        // With both contract dates present, the log editor opens directly. If
                        // either date is missing, the time-selection screen opens instead, with
                        // activity_type_key 0.
                        if (!TextUtils.isEmpty(model.getProjectBid().getContractClosingDate()) &&
                                !TextUtils.isEmpty(model.getProjectBid().getContractEffectiveDate())) {
                            intent = new Intent(LookSupervisorActivity.this, AddSupervisorActivity.class);
                        } else {
                            intent = new Intent(LookSupervisorActivity.this, AddLogSelectTimeActivity.class);
                            intent.putExtra("activity_type_key", 0);
                        }
                        // The log id is sent under both supervision_id and supervisionLogId. The
                        // date is the one chosen in onConfirmClick, with IsResumeWork true and
                        // IsShutdownDisplaye false.
                        intent.putExtra("projectId", projectId);
                        intent.putExtra("projectType", projectType);
                        intent.putExtra("supervision_id", supervisionLogId);
                        intent.putExtra("projectName", currentProjectName);
                        intent.putExtra("date", date);
                        intent.putExtra("IsShutdownDisplaye", false);
                        intent.putExtra("IsResumeWork", true);
                        intent.putExtra("supervisionLogId", supervisionLogId);
                        // This screen finishes right after starting the next one, so no result
                        // comes back here.
                        LookSupervisorActivity.this.startActivity(intent);
                        LookSupervisorActivity.this.finish();
                    }

                    @Override
                    public void showError(String msg, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 14341, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 14341, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // A failed request only shows a toast; this screen stays open.
                        CommonUtils.showErrorToast(LookSupervisorActivity.this, msg);
                    }
                });
    }

    // ===========================================================================================
    // Inner: Photo Grid Adapter
    // ===========================================================================================

    private class MyBaseQuckAdapter extends BaseQuickAdapter<SupervisionLogBean.PicsDate, BaseViewHolder> {
        /**
         * URL list built once in the constructor, in data order. PhotoActivity receives this list,
         * so later changes to the adapter's data are not reflected in it.
         */
        private ArrayList<String> picUrls = new ArrayList<>();
        public static ChangeQuickRedirect changeQuickRedirect;

        public MyBaseQuckAdapter(@Nullable List<SupervisionLogBean.PicsDate> data) {
            super(R.layout.looksupervisor_item, data);
            // Precondition: data must not be null, because its size() is read directly.
            for (int i = 0; i < data.size(); i++) {
                picUrls.add(data.get(i).getPicUrl());
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, SupervisionLogBean.PicsDate item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 14353, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 14353, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            // Forwards to bindPicItem, which has its own patch check.
            bindPicItem(helper, item);
        }

        protected void bindPicItem(BaseViewHolder helper, SupervisionLogBean.PicsDate item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 14352, new Class[]{BaseViewHolder.class, SupervisionLogBean.PicsDate.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 14352, new Class[]{BaseViewHolder.class, SupervisionLogBean.PicsDate.class}, Void.TYPE);
                return;
            }
            ImageView imageview = helper.getView(R.id.img_supervisor);
            // Each cell loads its image through GlideImageLoader and opens the full-screen viewer
            // when tapped.
            GlideImageLoader.loadSizedCentered(mContext, imageview, item.getPicUrl());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14354, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14354, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    Intent mIntent = new Intent(mContext, PhotoActivity.class);
                    ArrayList<String> pic_url_list = picUrls;
                    mIntent.putExtra("list", pic_url_list);
                    // The viewer starts at the first URL equal to this item's URL, so with
                    // duplicate URLs it opens at the first copy.
                    mIntent.putExtra("ID", indexOfString(pic_url_list, item.getPicUrl()));
                    mContext.startActivity(mIntent);
                }
            });
        }
    }

    // ===========================================================================================
    // Sign helpers
    // ===========================================================================================

    private void signLog(SupervisionLogBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 14330, new Class[]{SupervisionLogBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 14330, new Class[]{SupervisionLogBean.class}, Void.TYPE);
            return;
        }
        // Hands a SignCallback to the base activity's setCheckListener. The rest of the flow runs
        // through SignCallback, SignDialogCallback and SignSubmitCallback, in that order.
        setCheckListener(new SignCallback(this, bean));
    }

    // ===========================================================================================
    // Approval adapter builder
    // ===========================================================================================

    private CommonApprovalProcessAdapter buildApprovalAdapter(SupervisionLogBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 14324, new Class[]{SupervisionLogBean.class}, CommonApprovalProcessAdapter.class)) {
            return (CommonApprovalProcessAdapter) PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, 14324, new Class[]{SupervisionLogBean.class}, CommonApprovalProcessAdapter.class);
        }
        // The first row is always the initiator: the log's author at the approval creation time,
        // with status 0 and the text 发起审批, ahead of every node row.
        List<CommonApprovalProcess> approvalList = new ArrayList<>();
        CommonApprovalProcess process = new CommonApprovalProcess.Build()
                .setApproveUserName(bean.getLogUser())
                .setApproveTime(bean.getApprove().getCreateTime())
                .setCompanyDepartmentName("")
                .setApprovalStatus(0)
                .setApprovalStatusText("发起审批")
                .build();
        approvalList.add(process);
        // Each item the observer receives in onNext is cast to ApproveNodeBean and appended to
        // approvalList in arrival order.
        Observable.fromIterable(bean.getApproveNode()).subscribe(new SimpleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onApproveNode(SupervisionLogBean.ApproveNodeBean node) {
                if (PatchProxy.isSupport(new Object[]{node}, this, changeQuickRedirect, false, 14337, new Class[]{SupervisionLogBean.ApproveNodeBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{node}, this, changeQuickRedirect, false, 14337, new Class[]{SupervisionLogBean.ApproveNodeBean.class}, Void.TYPE);
                    return;
                }
                // Node rows carry the approver id, name, reason and time; the label comes from
                // getApproveStatusText, so an unknown status shows empty text.
                CommonApprovalProcess node1 = new CommonApprovalProcess.Build()
                        .setApproveUserId(node.getApproveUserId())
                        .setApproveUserName(node.getApproveUserName())
                        .setApproveReason(node.getApproveReason())
                        .setApproveTime(node.getApproveTime())
                        .setCompanyDepartmentName("")
                        .setApprovalStatus(node.getApproveStatus())
                        .setApprovalStatusText(getApproveStatusText(node.getApproveStatus()))
                        .build();
                approvalList.add(node1);
            }

            @Override
            public void onNext(Object item) {
                if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 14338, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 14338, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                onApproveNode((SupervisionLogBean.ApproveNodeBean) item);
            }
        });
        return new CommonApprovalProcessAdapter(approvalList);
    }

    private String getApproveStatusText(int status) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 14325, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 14325, new Class[]{Integer.TYPE}, String.class);
        }
        // Maps a status to its label in CommonApprovalProcess.statusTextLists; anything out of
        // range gives an empty string. Example: with a three-entry list, 2 gives the third label,
        // while 3 or -1 give an empty string.
        return status < 0 || status >= CommonApprovalProcess.statusTextLists.size() ? "" : CommonApprovalProcess.statusTextLists.get(status);
    }

    // ===========================================================================================
    // Core update: Update action buttons
    // ===========================================================================================

    private void updateActionButtons(SupervisionLogBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 14322, new Class[]{SupervisionLogBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 14322, new Class[]{SupervisionLogBean.class}, Void.TYPE);
            return;
        }
        // Branches are checked in order and the first match wins. Status 3 for the creator shows
        // the submit button and the detail bar. Status 1 for the check user on the examine tab
        // shows the examine bar. Status 4 on the sign tab shows the sign bar. Anything else shows
        // only the detail bar. Example: the check user opening a status 1 log from the sign tab
        // falls through to the last case.
        if (bean.getApprove().getApproveStatus() == 3 && bean.getSupervision().getCreateUserId() == getLoginInfo().getmUserInfo().getUserId()) {
            btnSubmit.setVisibility(View.VISIBLE);
            ToexamineLayout.setVisibility(View.GONE);
            detailLayout.setVisibility(View.VISIBLE);
            go_sign_layout.setVisibility(View.GONE);
        } else if (bean.getApprove().getApproveStatus() == 1 && bean.getSupervision().getCheckUserId() == getLoginInfo().getmUserInfo().getUserId() && detailOrToexamine.equals(EXAMINE_TAB)) {
            btnSubmit.setVisibility(View.INVISIBLE);
            ToexamineLayout.setVisibility(View.VISIBLE);
            detailLayout.setVisibility(View.GONE);
            go_sign_layout.setVisibility(View.GONE);
        } else if (bean.getApprove().getApproveStatus() == 4 && detailOrToexamine.equals(SIGN_TAB)) {
            ToexamineLayout.setVisibility(View.GONE);
            detailLayout.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.INVISIBLE);
            go_sign_layout.setVisibility(View.VISIBLE);
        } else {
            btnSubmit.setVisibility(View.INVISIBLE);
            detailLayout.setVisibility(View.VISIBLE);
            ToexamineLayout.setVisibility(View.GONE);
            go_sign_layout.setVisibility(View.GONE);
        }

    }

    private void loadSupervisionLog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14320, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14320, null, Void.TYPE);
            return;
        }
        HttpParams params = new HttpParams();
        // Sends only supervisionLogId; when the intent extra was missing, that id is -1.
        params.put("supervisionLogId", supervisionLogId);
        presenter.requestLogDetail(params);
    }

    private void bindClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14319, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14319, null, Void.TYPE);
            return;
        }
        // Every listed view routes to onClick; no other view gets click handling in this screen.
        updataTv.setOnClickListener(this);
        downTv.setOnClickListener(this);
        txtRewriting.setOnClickListener(this);
        txtSave.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        go_sign.setOnClickListener(this);
    }

    private int indexOfString(List<String> list, String value) {
        if (PatchProxy.isSupport(new Object[]{list, value}, this, changeQuickRedirect, false, 14323, new Class[]{List.class, String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{list, value}, this, changeQuickRedirect, false, 14323, new Class[]{List.class, String.class}, Integer.TYPE)).intValue();
        }
        // Linear search for the first equal string, returning 0 when none matches. Example: in [a,
        // b, a], b gives 1, a gives 0, and c also gives 0, so the viewer opens at the first photo.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(value)) return i;
        }
        return 0;
    }
}
