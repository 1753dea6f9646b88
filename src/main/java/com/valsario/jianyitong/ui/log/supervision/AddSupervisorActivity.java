/*
 * Drives the screen for creating, editing and submitting a supervision log for one of three
 * project layouts: types 1, 2 and 5 share one layout, type 4 has its own, and type 3 has its own.
 * Fields are filled from cached drafts, from a loaded SupervisionLogBean through fillLogData, from
 * editor activities returning text, and from pickers handled by the presenter. Save and submit
 * clicks pass through the debounced saveLog into the presenter. uploadPhotosThenSubmit then
 * compresses local photos and hands the files to submitLog, which validates the active layout and
 * sends the matching build*Params result through requestPage. State shared across these steps
 * includes logType, submitFlag, deleteIds and the image adapter. The image adapter's first item is
 * always the add tile.
 */
package com.valsario.jianyitong.ui.log.supervision;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.org.bjca.signet.sdk.SignetSDKInstance;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hm.library.player.videopick.VideoPicker;
import com.lzy.okgo.model.HttpParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.log.SelectImgAdapter;
import com.valsario.jianyitong.adapter.log.SelectVideoAdapter;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.contract.ParamsContract;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_1;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_3;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.model.GongluModel;
import com.valsario.jianyitong.model.ShiZhengModel;
import com.valsario.jianyitong.model.SuiliModel;
import com.valsario.jianyitong.model.SupervisionLogBean;
import com.valsario.jianyitong.model.guarantee.GmFileSizeBean;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.model.log.LogUpdateCountModel;
import com.valsario.jianyitong.mvp.base.BaseMvpSignetActivity;
import com.valsario.jianyitong.mvp.base.BasePresenter;
import com.valsario.jianyitong.mvp.presenter.AddSupervisorPresenterImpl;
import com.valsario.jianyitong.ui.camera.CameraPhotoActivity;
import com.valsario.jianyitong.ui.log.supervision.fragment.StopWorkFragment;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.LogUpdateCountRepository;
import com.valsario.jianyitong.util.ShareData;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the single click listener for every bound view; onClick routes each one by view id.
 */
public class AddSupervisorActivity extends BaseMvpSignetActivity implements ParamsContract.ParamsModel, View.OnClickListener {
    /**
     * Robust hook field, one per class and per anonymous listener. When PatchProxy.isSupport
     * matches a method id, the call is forwarded through accessDispatch and the method's own body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 市政天气与日志内容
     */
    @BindView(R.id.morning_tv)
    TextView morningTv;
    @BindView(R.id.Afternoon_tv_)
    TextView AfternoonTv_;
    @BindView(R.id.amWeather)
    EditText amWeather;
    @BindView(R.id.pmWeather)
    EditText pmWeather;
    @BindView(R.id.log_content_tv)
    TextView logContentTv;
    /**
     * 公路部分
     */
    @BindView(R.id.txt_numberPeople)
    TextView txtNumberPeople;
    @BindView(R.id.txt_part)
    TextView txtPart;
    @BindView(R.id.txt_principal)
    TextView txtPrincipal;
    @BindView(R.id.water_tv)
    TextView waterTv;
    @BindView(R.id.txt_temperature)
    EditText txtTemperature;
    @BindView(R.id.institution_edt)
    EditText institution_edt;
    /**
     * 市政项目
     */
    @BindView(R.id.morning_layout)
    LinearLayout morningLayout;
    @BindView(R.id.Afternoonlayout)
    LinearLayout AfternoonLayout;
    @BindView(R.id.log_content_layout)
    LinearLayout logContentLayout;
    /**
     * 项目水利部分
     */
    @BindView(R.id.forenoonTxt_tv)
    TextView forenoonTxtTv;
    @BindView(R.id.afternoonTxt_tv)
    TextView afternoonTxtTv;

    @BindView(R.id.resu_alll_tv)
    TextView resuAlllTv;
    @BindView(R.id.security_tv)
    TextView securityTv;
    @BindView(R.id.problem_tv)
    TextView problemTv;
    @BindView(R.id.Opinion_tv)
    TextView Opinion_tv;
    @BindView(R.id.problem_tview)
    TextView problem_tview;
    @BindView(R.id.other_tv)
    TextView other_tv;

    @BindView(R.id.resu_alllayout)
    LinearLayout resuAlllayout;
    @BindView(R.id.security_layout)
    LinearLayout securityLayout;
    @BindView(R.id.problem_layout)
    LinearLayout problemLayout;
    @BindView(R.id.shigong_layout)
    LinearLayout shigong_layout;
    @BindView(R.id.jinali_layout)
    LinearLayout jinali_layout;
    @BindView(R.id.other_layout)
    LinearLayout other_layout;
    @BindView(R.id.timer_layout)
    LinearLayout timerLayout;
    @BindView(R.id.gongli_layout)
    LinearLayout gongliLayout;
    @BindView(R.id.forenoon_Layout)
    LinearLayout forenoonLayout;
    @BindView(R.id.afternoon_Layout)
    LinearLayout afternoonLayout;

    /**
     * 日志日期
     */
    @BindView(R.id.timer_tv)
    TextView timerTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.txt_date)
    TextView txtDate;

    @BindView(R.id.add_shizheng_layout)
    LinearLayout addShizhengLayout;
    @BindView(R.id.add_shuili_layout)
    LinearLayout addShuiliLayout;
    @BindView(R.id.addgonglulayout)
    LinearLayout addgonglulayout;
    @BindView(R.id.add_water_layout)
    LinearLayout addWaterLayout;//天气
    /*图片*/
    @BindView(R.id.iphone_grlod)
    RecyclerView iphoneGrlod;
    @BindView(R.id.main_work)
    LinearLayout mainWork;
    @BindView(R.id.mainconstruction)
    LinearLayout mainconstruction;
    @BindView(R.id.problem_handle)
    LinearLayout problemHandle;
    /**
     * Copied from projectType in onCreate and again in fillLogData. Only the values 1, 2, 5, 4 and
     * 3 have cases in submitLog, saveLog and saveDraft; any other value makes those methods do
     * nothing.
     */
    private int logType = -1;
    /**
     * Passed unchanged to both requestProjectData and requestPage. onClick sets it to 1 for either
     * submit button and to 0 for the save button before calling saveLog.
     */
    private int submitFlag = 0;// 0 保存，1 提交

    /**
     * Index 0 always holds the add tile, type 1. Photo counts are therefore size() - 1, and loops
     * that collect photos start at index 1.
     */
    private SelectImgAdapter imgAdapter;
    public SelectVideoAdapter videoAdapter;
    @BindView(R.id.Video_grlod)
    RecyclerView VideoGrlod;

    private String projectName;
    public String logDate;
    private StandardDialog_A_3 confirmDialog;
    private int projectId = -1;
    /**
     * A value of -1 means a brand-new log. Any other value makes the build*Params methods send the
     * real deleteIds and supervisionLogId instead of -1.
     */
    public int supervisionLogId = -1;
    public SupervisionLogBean supervisionLog;
    public int approveId;
    private int projectType = -1;
    /**
     * Cleared at the start of every uploadPhotosThenSubmit and then filled by the compression
     * callback. It is a Vector because files are appended from that callback.
     */
    private List<File> pickedFiles = new Vector<>();
    private SignetSDKInstance signetSdk;
    /**
     * Collects ids of existing photos removed from the grid. Each build*Params method sends them
     * as one comma-separated string when supervisionLogId is set.
     */
    private ArrayList<Integer> deleteIds = new ArrayList<>();
    private StopWorkFragment stopWorkFragment;

    @BindView(R.id.imgHint)
    TextView imgHint;

    /**
     * Comes from the "logdetial" extra. When it is empty, the screen is titled as a draft and
     * every build*Params call adds logStatus 0.
     */
    public String logDetail;
    /**
     * Static, so the last value set by onClick (0 for save, 1 for btn_submit, 2 for submit_tv) is
     * shared by all instances. It is read by saveLog.
     */
    public static int submitType;
    // 市政项目标题
    @BindView(R.id.projectname_tv_)
    TextView projectnameTv;
    @BindView(R.id.projectName_add)
    TextView projectName_add;
    @BindView(R.id.project_name_tv_shuili)
    TextView projectNameTvShuili;
    @BindView(R.id.txt_save)
    TextView txtSave;
    @BindView(R.id.deleat_tv)
    TextView deleatTv;
    @BindView(R.id.txt_rewriting)
    TextView txtRewriting;
    /**
     * Overwritten in onCreate each time the screen is created, so it always refers to the newest
     * instance.
     */
    public static AddSupervisorActivity currentInstance;
    @BindView(R.id.all_right_layout)
    RelativeLayout allRightLayout;
    /**
     * These three models are each rebuilt by their build*Params method and later written by
     * saveDraft. They stay null until that builder has run at least once.
     */
    private ShiZhengModel shiZhengModel;
    private GongluModel gongLuModel;
    private SuiliModel suiLiModel;
    Gson gson = new Gson();

    @BindView(R.id.stop_fragment)
    FrameLayout stop_fragment;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_view)
    RelativeLayout titleView;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.layout_select_type_add)
    LinearLayout layout_select_type_add;
    @BindView(R.id.lable_tv10)
    TextView lable_tv10;
    @BindView(R.id.lable_tv9)
    TextView lable_tv9;
    @BindView(R.id.lable_tv8)
    TextView lable_tv8;
    @BindView(R.id.lable_tv7)
    TextView lableTv7;
    @BindView(R.id.lable_tv6)
    TextView lableTv6;
    @BindView(R.id.lable_tv5)
    TextView lableTv5;
    @BindView(R.id.lable_tv4)
    TextView lableTv4;
    @BindView(R.id.lable_tv3)
    TextView lableTv3;
    @BindView(R.id.lable_tv2)
    TextView lableTv2;
    @BindView(R.id.lable_tv1)
    TextView lableTv1;
    @BindView(R.id.save_submit_layout)
    LinearLayout saveSubmitLayout;
    @BindView(R.id.rbtn_normal_rabtn)
    RadioButton rbtnNormal;
    @BindView(R.id.rbtn_workstoppage_ra)
    RadioButton rbtnWorkstoppage;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    /**
     * Defaults to true when the extra is absent, which shows the normal/work-stoppage selector.
     */
    private Boolean shutdownDisplay;
    public Boolean resumeWork;
    private StandardDialog_A_1 rewriteDialog;
    /**
     * Starts at 6 and is replaced by the company setting once the log-update-count request
     * returns. It is compared against photo count (adapter size minus the add tile) in submitLog.
     */
    private int minImgCount = 6;
    public Boolean isStop = false;
    @BindView(R.id.gonglu_repairImage)
    ImageView gongluRepairImage;
    @BindView(R.id.shizheng_repair_image)
    ImageView shizhengRepairImage;
    @BindView(R.id.shuili_repair)
    ImageView shuiliRepair;
    /**
     * Rebuilt from the server pictures on every fillLogData call, after being cleared first.
     */
    private List<GmFileSizeBean> picList = new ArrayList<>();
    private BroadcastReceiver photoReceiver;
    /**
     * Prevents videos from being added twice when fillLogData runs again, for example after the
     * reload posted in onActivityResult.
     */
    private boolean videosLoaded;
    /**
     * Holds the time of the last accepted saveLog call; 0 means the first call always passes.
     */
    private long lastSubmitTime = 0;
    /**
     * In milliseconds. A second tap 1500 ms after the first is ignored, while one after 2001 ms is
     * accepted.
     */
    private static final int MIN_SUBMIT_INTERVAL = 2000; // 防抖间隔2秒


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Robust guard: when a replacement is registered for this method id, it runs instead and
        // the rest of onCreate is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14221, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14221, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_supervisor);
        ButterKnife.bind(this);
        // Published before any other setup, so code holding the static reference sees this
        // instance even while it is still being built.
        currentInstance = this;
        signetSdk = getSignetSdk();
        projectId = getIntent().getIntExtra("projectId", -1);
        supervisionLogId = getIntent().getIntExtra("supervisionLogId", -1);
        projectType = getIntent().getIntExtra("projectType", -1);
        projectName = getIntent().getStringExtra("projectName");
        logDetail = getIntent().getStringExtra("logdetial");
        // The extra's default is true. A caller that omits it therefore gets the selector layout
        // shown.
        shutdownDisplay = getIntent().getBooleanExtra("IsShutdownDisplaye", true);
        resumeWork = getIntent().getBooleanExtra("IsResumeWork", false);
        isStop = getIntent().getBooleanExtra("isStop", false);
        Logger.e("projectname:" + projectName);
        logDate = getIntent().getStringExtra("date");
        // Type chosen by the caller. fillLogData may later replace it with the type stored on the
        // loaded log.
        logType = projectType;
        if (shutdownDisplay == true) {
            layout_select_type_add.setVisibility(View.VISIBLE);
        } else {
            layout_select_type_add.setVisibility(View.GONE);
        }
        // Disabling these views does not stop click delivery on its own. They still receive the
        // listeners attached in bindListeners.
        timerLayout.setEnabled(false);//不可编辑模式
        gongliLayout.setEnabled(false);//不可编辑模式
        txtDate.setEnabled(false);//不可编辑模式

        // An existing log with no detail text is treated as a draft and can be deleted. With
        // detail text, only the single submit button remains.
        if (supervisionLogId != -1) {
            if (TextUtils.isEmpty(logDetail)) {
                title.setText("监理日志草稿");
                deleatTv.setVisibility(View.VISIBLE);

            } else {
                title.setText("编辑监理日志");
                submitTv.setVisibility(View.VISIBLE);
                saveSubmitLayout.setVisibility(View.GONE);
                submitTv.getVisibility();
            }
            // In resume-work mode the server copy is not loaded, so the form starts from the
            // cached draft and intent extras only.
            if (!getIntent().getBooleanExtra("IsResumeWork", false)) {
                loadLogDetail();
            }
        } else {
            txtRewriting.setVisibility(View.VISIBLE);
        }
        projectnameTv.setText("");

        // Restores the locally cached draft for the layout. Gson returns null for a missing JSON
        // string, so an absent cache leaves the fields empty.
        switch (logType) {
            case 1:
            case 2:
            case 5:
                addShizhengLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(projectName)) {
                    projectnameTv.setText(projectName);
                }
                if (!TextUtils.isEmpty(logDate)) {
                    timeTv.setText(logDate + "/" + CommonUtils.getWeekdayName(logDate));
                }
                String shizhengjson = ShareData.getString(this, "SHIZHENDATA");
                ShiZhengModel shiZhengModel = gson.fromJson(shizhengjson, ShiZhengModel.class);
                if (shiZhengModel != null) {
                    AfternoonTv_.setText(shiZhengModel.getAfternoon_tv_());
                    // Normalises any text that parses to zero. For example, a cached "00" or "-0"
                    // is shown as "0"; other values are shown exactly as cached.
                    if (Integer.parseInt(shiZhengModel.getAmWeather()) == 0) {
                        amWeather.setText(String.valueOf(0));
                    } else {
                        amWeather.setText(shiZhengModel.getAmWeather());
                    }
                    if (Integer.parseInt(shiZhengModel.getPmWeather()) == 0) {
                        pmWeather.setText(String.valueOf(0));
                    } else {
                        pmWeather.setText(shiZhengModel.getPmWeather());
                    }

                    logContentTv.setText(shiZhengModel.getLog_content_tv());
                    morningTv.setText(shiZhengModel.getMorning_tv());
                }
                break;
            case 4:
                addShuiliLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(projectName)) {
                    projectNameTvShuili.setText(projectName);
                }
                if (!TextUtils.isEmpty(logDate)) {
                    timerTv.setText(logDate + "/" + CommonUtils.getWeekdayName(logDate));
                }
                String shuilijson = ShareData.getString(this, "SHUILIDATA");
                SuiliModel suiliModel = gson.fromJson(shuilijson, SuiliModel.class);
                if (suiliModel != null) {
                    afternoonTxtTv.setText(suiliModel.getAfternoonTxt_tv());
                    forenoonTxtTv.setText(suiliModel.getForenoonTxt_tv());
                    Opinion_tv.setText(suiliModel.getOpinion_tv());
                    other_tv.setText(suiliModel.getOther_tv());
                    problemTv.setText(suiliModel.getProblem_tv());
                    problem_tview.setText(suiliModel.getProblem_tview());
                    resuAlllTv.setText(suiliModel.getResu_alll_tv());
                    securityTv.setText(suiliModel.getSecurity_tv());
                }
                break;
            case 3:
                addgonglulayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(projectName)) {
                    projectName_add.setText(projectName);
                }
                if (!TextUtils.isEmpty(logDate)) {
                    txtDate.setText(logDate + "/" + CommonUtils.getWeekdayName(logDate));
                }
                String gonglujson = ShareData.getString(this, "GONGLDATA");
                GongluModel gongluModel = gson.fromJson(gonglujson, GongluModel.class);
                if (gongluModel != null) {
                    institution_edt.setText(gongluModel.getInstitution_edt());
                    txtNumberPeople.setText(gongluModel.getTxt_numberPeople());
                    txtPart.setText(gongluModel.getTxt_part());
                    txtPrincipal.setText(gongluModel.getTxt_principal());
                    txtTemperature.setText(gongluModel.getTxt_temperature());
                    waterTv.setText(gongluModel.getWater_tv());
                }
                break;
            default:

                break;
        }
        // Order matters here. bindListeners must attach the stop-work radio listener before the
        // isStop branch below calls performClick. initImageList must create imgAdapter before any
        // pictures or broadcasts arrive.
        showStopWorkFragment();
        bindListeners();
        initImageList();//添加图片
        initVideoList();
        registerPhotoReceiver();
        // 查询日志更新接口，获取配置的图片数量
        LogUpdateCountRepository.fetchLogUpdateCount()
                .compose(bindToLifecycle())
                .subscribe(new BaseLoadingObserver(this, false, false) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Reads the company's minimum photo count. The count is updated only when both
                    // the response and its company setting are present; otherwise the default of 6
                    // stays.
                    public void onLogUpdateCount(@io.reactivex.rxjava3.annotations.NonNull LogUpdateCountModel response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 14252, new Class[]{LogUpdateCountModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 14252, new Class[]{LogUpdateCountModel.class}, Void.TYPE);
                            return;
                        }
                        if (response != null && response.getCompanySetting() != null) {
                            minImgCount = response.getCompanySetting().getSupervisionLogPicNum();
                            // A minimum of 0 or less switches the hint to the fixed maximum. This
                            // matches the 9-item limit in addPickedImages: 9 slots minus the add
                            // tile leaves 8 photos.
                            if (minImgCount > 0) {
                                String imgHints = "至少上传" + minImgCount + "张图片";
                                imgHint.setText(imgHints);
                            } else {
                                imgHint.setText("最多上传8张图片");
                            }
                        }
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull Object result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 14253, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 14253, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        // Items of any type reach onNext and are cast to LogUpdateCountModel
                        // before being handled.
                        onLogUpdateCount((LogUpdateCountModel) result);
                    }
                });
        // performClick checks the stop radio, which fires the listener from bindListeners and
        // shows the stop-work fragment. The selector is then hidden so the choice cannot be
        // changed.
        if (isStop) {
            rbtnWorkstoppage.performClick();
            layout_select_type_add.setVisibility(View.GONE);
        }
    }

    private void initVideoList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14228, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14228, null, Void.TYPE);
        } else {
            // Seeds the grid with only the add tile. Server videos are added later by addVideo and
            // captured ones by addCapturedVideo, both of type 2.
            List<GmSelectImgBean> list = new ArrayList<>();
            //原始数据
            list.add(new GmSelectImgBean(1, R.drawable.icon_add));// 增加添加按钮
            // Three columns, with nested scrolling off, so the grid expands inside the outer
            // scroll view instead of scrolling on its own.
            VideoGrlod.setLayoutManager(new GridLayoutManager(this, 3));
            videoAdapter = new SelectVideoAdapter(list, this);
            VideoGrlod.setAdapter(videoAdapter);
            VideoGrlod.setNestedScrollingEnabled(false);//不滑动

        }
    }

    private void initImageList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14227, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14227, null, Void.TYPE);
        } else {
            List<GmSelectImgBean> list = new ArrayList<>();
            //原始数据
            list.add(new GmSelectImgBean(1, R.drawable.icon_add));// 增加添加图片
            // A path left by CameraPhotoActivity becomes the first photo after the add tile.
            // Because the field is static, whatever path was last stored there is reused.
            if (CameraPhotoActivity.savedPicturePath != null) {
                list.add(new GmSelectImgBean(2, CameraPhotoActivity.savedPicturePath));// 增加首张回显图片
            }
            iphoneGrlod.setLayoutManager(new GridLayoutManager(this, 3));
            imgAdapter = new SelectImgAdapter(list);
            imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    if (PatchProxy.isSupport(new Object[]{baseQuickAdapter, view, new Integer(i)}, this, changeQuickRedirect, false, 14257, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{baseQuickAdapter, view, new Integer(i)}, this, changeQuickRedirect, false, 14257, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                    } else if (baseQuickAdapter instanceof SelectImgAdapter) {
                        // Only existing server pictures carry a nonzero id. Their ids are kept so
                        // the next save can report them in deleteIds, while tiles with id 0 are
                        // just dropped from the list.
                        List<GmSelectImgBean> data = imgAdapter.getData();
                        if (data.get(i).getId() != 0)
                            deleteIds.add(data.get(i).getId());
                        imgAdapter.remove(i);
                    }
                }
            });
            iphoneGrlod.setAdapter(imgAdapter);
            iphoneGrlod.setNestedScrollingEnabled(false);//不滑动

        }
    }

    /**
     * 绑定点击事件
     */
    private void bindListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14225, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14225, null, Void.TYPE);
            return;
        }
        btnBack.setOnClickListener(this);//返回
        txtDate.setOnClickListener(this);
        addWaterLayout.setOnClickListener(this);//天气
        mainconstruction.setOnClickListener(this);//施工部位
        mainWork.setOnClickListener(this);//施工作业（人员，特种设备）
        problemHandle.setOnClickListener(this);//问题处置
        jinali_layout.setOnClickListener(this);//监理意见
        other_layout.setOnClickListener(this);//其他
        btnSubmit.setOnClickListener(this);
        timerLayout.setOnClickListener(this);
        forenoonLayout.setOnClickListener(this);
        afternoonLayout.setOnClickListener(this);
        //水利部分
        resuAlllayout.setOnClickListener(this);
        securityLayout.setOnClickListener(this);
        problemLayout.setOnClickListener(this);
        shigong_layout.setOnClickListener(this);
        gongliLayout.setOnClickListener(this);
        morningLayout.setOnClickListener(this);
        AfternoonLayout.setOnClickListener(this);
        logContentLayout.setOnClickListener(this);
        txtSave.setOnClickListener(this);
        txtRewriting.setOnClickListener(this);
        deleatTv.setOnClickListener(this);//删除草稿
        // 设置监听器
        submitTv.setOnClickListener(this);//提交日志

        // Keeps the stop-work fragment container in step with the work-stoppage radio. It is shown
        // only while the radio is checked and hidden in every other case.
        rbtnWorkstoppage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (PatchProxy.isSupport(new Object[]{compoundButton, new Boolean(isChecked)}, this, changeQuickRedirect, false, 14256, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{compoundButton, new Boolean(isChecked)}, this, changeQuickRedirect, false, 14256, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                if (isChecked) {
                    stop_fragment.setVisibility(View.VISIBLE);
                } else {
                    stop_fragment.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 压缩图片，全部压缩完成后提交日志
     */
    private List<File> compressImages(List<String> outListPath, List<File> outListFile, int type) {
        if (PatchProxy.isSupport(new Object[]{outListPath, outListFile, new Integer(type)}, this, changeQuickRedirect, false, 14245, new Class[]{List.class, List.class, Integer.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{outListPath, outListFile, new Integer(type)}, this, changeQuickRedirect, false, 14245, new Class[]{List.class, List.class, Integer.TYPE}, List.class);
        }
        // Configured with the quality value 100, the list of source paths and the callback below,
        // then started. Results arrive one File at a time through onSuccess(File).
        Luban.with(this).ignoreBy(100)
                .load(outListPath)
                .setCompressListener(new OnCompressListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, 14254, new Class[]{File.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{file}, this, changeQuickRedirect, false, 14254, new Class[]{File.class}, Void.TYPE);
                            return;
                        }
                        // The order of appended files follows arrival, not the order of the paths.
                        // Once the counts match, for example 3 paths and 3 files, submitLog runs
                        // exactly once with the whole list.
                        outListFile.add(file);
                        if (outListPath.size() == outListFile.size()) {
                            submitLog(outListFile);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 14255, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{e}, this, changeQuickRedirect, false, 14255, new Class[]{Throwable.class}, Void.TYPE);
                        } else {
                            // On a compression error only a warning is shown. The counts never
                            // match after that, so submitLog is not reached for this attempt.
                            showToastWarning("图片压缩出错");
                        }
                    }
                }).launch();
        // Returns the same list that onSuccess(File) appends to. A caller reading it right away may see it
        // still being filled.
        return outListFile;
    }

    private void registerPhotoReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14236, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14236, null, Void.TYPE);
        } else {
            this.photoReceiver = new BroadcastReceiver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onReceive(Context context, Intent intent) {
                    if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 14264, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 14264, new Class[]{Context.class, Intent.class}, Void.TYPE);
                        return;
                    }
                    // Expects a serializable list of path strings under KEY_PHOTO_DATA. Each path
                    // is wrapped with the over-size flag false before being added to the grid.
                    List list = (List) intent.getSerializableExtra("KEY_PHOTO_DATA");
                    List arrayList = new ArrayList();
                    for (String path : (List<String>) list) {
                        arrayList.add(new GmFileSizeBean(path, false));
                    }
                    addPickedImages(arrayList);
                }
            };
            // Listens for photo broadcasts with this action, sent while the screen is open. It is
            // unregistered in onDestroy.
            IntentFilter photoFilter = new IntentFilter("com.valsario.jianyitong.StayFileApprovalActivity");
            // From Android 13 (TIRAMISU) the register call takes an export flag.
            // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts from reaching this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(this.photoReceiver, photoFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(this.photoReceiver, photoFilter);
            }
        }
    }

    private void showStopWorkFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14226, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14226, null, Void.TYPE);
            return;
        }
        // Runs after the title branch in onCreate, so submitTv is hidden here unless that branch
        // opened an existing log with detail text.
        if (supervisionLogId == -1 || TextUtils.isEmpty(logDetail)) {
            submitTv.setVisibility(View.GONE);//隐藏提交按钮
        }
        FragmentTransaction fragmentBean = getSupportFragmentManager().beginTransaction();
        // Replaces whatever is in the container with a new fragment for the current project id,
        // type and date. The reference is kept so rewrite and camera results can be forwarded to
        // it.
        fragmentBean.replace(R.id.stop_fragment, stopWorkFragment = new StopWorkFragment(projectId, projectType, logDate));
        fragmentBean.commit();//提交
    }

    private void submitLog(List<File> files) {
        if (PatchProxy.isSupport(new Object[]{files}, this, changeQuickRedirect, false, 14237, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{files}, this, changeQuickRedirect, false, 14237, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Validation stops at the first missing field with a toast. Empty optional text fields are
        // then filled with "无" before parameters are built, so the server never receives empty
        // content.
        switch (logType) {
            case 1:
            case 2:
            case 5:
                //市政项目
                if (TextUtils.isEmpty(timeTv.getText().toString())) {
                    showToast("请填写日志时间");
                    return;
                }
                if (TextUtils.isEmpty(morningTv.getText().toString())) {
                    showToast("请填上午天气");
                    return;
                }
                if (TextUtils.isEmpty(AfternoonTv_.getText().toString())) {
                    showToast("请填下午天气");
                    return;
                }
                if (TextUtils.isEmpty(amWeather.getText().toString())) {
                    showToast("请填写最高气温");
                    return;
                }
                if (TextUtils.isEmpty(pmWeather.getText().toString())) {
                    showToast("请填写最低气温");
                    return;
                }
                try {
                    // Compares high against low temperature as integers; for example, high 20 and
                    // low 25 is rejected. A non-numeric value such as "abc" throws
                    // NumberFormatException and shows the format warning instead.
                    if (Integer.parseInt(amWeather.getText().toString()) < Integer.parseInt(pmWeather.getText().toString())) {
                        showToast("最高气温不能低于最低气温");
                        return;
                    }
                } catch (Exception e) {
                    showToastWarning("请输入正确的温度格式");
                    e.printStackTrace();
                    return;
                }
                // 使用从接口获取的最小图片数量
                if (imgAdapter.getData().size() - 1 < minImgCount) {
                    showToastWarning("至少上传" + minImgCount + "张图片");
                    return;
                }
                // Filled with "无" before buildShiZhengParams reads it, so both the request and the
                // cached draft model carry that value.
                if (TextUtils.isEmpty(logContentTv.getText().toString())) {
                    logContentTv.setText("无");
                }
                HttpParams shiZhengParams = buildShiZhengParams(files);
                ((AddSupervisorPresenterImpl) presenter).requestPage(shiZhengParams, submitFlag);
                break;
            case 4:
                //水利项目
                if (TextUtils.isEmpty(forenoonTxtTv.getText().toString())) {
                    showToastWarning("请输入上午天气情况");
                    return;
                }
                if (TextUtils.isEmpty(afternoonTxtTv.getText().toString())) {
                    showToastWarning("请输入下午天气情况");
                    return;
                }
                // 使用从接口获取的最小图片数量
                if (imgAdapter.getData().size() - 1 < minImgCount) {
                    showToastWarning("至少上传" + minImgCount + "张图片");
                    return;
                }
                // Every empty type-4 detail field becomes "无" before buildSuiLiParams, so all six
                // detail entries are always sent with non-empty content.
                if (TextUtils.isEmpty(resuAlllTv.getText().toString())) {
                    resuAlllTv.setText("无");
                }
                if (TextUtils.isEmpty(securityTv.getText().toString())) {
                    securityTv.setText("无");
                }
                if (TextUtils.isEmpty(problemTv.getText().toString())) {
                    problemTv.setText("无");
                }
                if (TextUtils.isEmpty(problem_tview.getText().toString())) {
                    problem_tview.setText("无");
                }
                if (TextUtils.isEmpty(Opinion_tv.getText().toString())) {
                    Opinion_tv.setText("无");
                }
                if (TextUtils.isEmpty(other_tv.getText().toString())) {
                    other_tv.setText("无");
                }
                //请求参数
                HttpParams suiliParams = buildSuiLiParams(files);
                ((AddSupervisorPresenterImpl) presenter).requestPage(suiliParams, submitFlag);
                break;
            case 3:
                //公路项目
                if (TextUtils.isEmpty(txtDate.getText().toString())) {
                    showToast("请填写日志时间");
                    return;
                }
                // This field is sent as logNumber by buildGongLuParams, which is why its
                // empty-field message asks for a number.
                if (TextUtils.isEmpty(txtTemperature.getText().toString())) {
                    showToast("编号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(institution_edt.getText().toString())) {
                    showToast("监理机构不能为空");
                    return;
                }
                if (TextUtils.isEmpty(waterTv.getText().toString())) {
                    showToast("天气不能为空");
                    return;
                }
                // 使用从接口获取的最小图片数量
                if (imgAdapter.getData().size() - 1 < minImgCount) {
                    showToastWarning("至少上传" + minImgCount + "张图片");
                    return;
                }
                // The three detail fields of type 3 get "无" only after all required checks and the
                // photo count have passed.
                if (TextUtils.isEmpty(txtPart.getText().toString())) {
                    txtPart.setText("无");
                }
                if (TextUtils.isEmpty(txtNumberPeople.getText().toString())) {
                    txtNumberPeople.setText("无");
                }
                if (TextUtils.isEmpty(txtPrincipal.getText().toString())) {
                    txtPrincipal.setText("无");
                }
                HttpParams gongLuParams = buildGongLuParams(files);
                ((AddSupervisorPresenterImpl) presenter).requestPage(gongLuParams, submitFlag);
                break;
        }
    }

    private void loadLogDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14222, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14222, null, Void.TYPE);
            return;
        }
        // Requests the stored log by id only. The form is filled later, when fillLogData receives
        // the data.
        HttpParams httpParams = new HttpParams();
        httpParams.put("supervisionLogId", supervisionLogId);
        ((AddSupervisorPresenterImpl) presenter).requestSummary(httpParams);
    }

    private void addPickedImages(List<GmFileSizeBean> imagePaths) {
        if (PatchProxy.isSupport(new Object[]{imagePaths}, this, changeQuickRedirect, false, 14233, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{imagePaths}, this, changeQuickRedirect, false, 14233, new Class[]{List.class}, Void.TYPE);
            return;
        }
        List<GmSelectImgBean> photoUrls = new ArrayList<>();
        // Nine is the grid's total capacity, including the add tile. For example, 4 items already
        // shown gives leftSize 5, and that value is passed to the stream.
        int leftSize = 9 - imgAdapter.getItemCount();
        Observable.fromIterable(imagePaths).take(leftSize).subscribe(new SimpleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void addBean(GmFileSizeBean fileBean) {
                if (PatchProxy.isSupport(new Object[]{fileBean}, this, changeQuickRedirect, false, 14261, new Class[]{GmFileSizeBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{fileBean}, this, changeQuickRedirect, false, 14261, new Class[]{GmFileSizeBean.class}, Void.TYPE);
                    return;
                }
                // New tiles are type 2 and carry the server picture id, so deleting an existing
                // server photo can later be reported through deleteIds.
                GmSelectImgBean gmSelectImgBean = new GmSelectImgBean(2, fileBean.getPath(), fileBean.isIfGreaterThan30MB());
                gmSelectImgBean.setId(fileBean.getPicId());
                photoUrls.add(gmSelectImgBean);
            }

            @Override
            public void onNext(Object fileBean) {
                if (PatchProxy.isSupport(new Object[]{fileBean}, this, changeQuickRedirect, false, 14262, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{fileBean}, this, changeQuickRedirect, false, 14262, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                addBean((GmFileSizeBean) fileBean);
            }
        });
        // Appends whatever addBean has collected into photoUrls by the time the subscription call
        // returns.
        imgAdapter.addData(photoUrls);
    }

    private void clearFields() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14231, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14231, null, Void.TYPE);
            return;
        }
        morningTv.setText("");
        AfternoonTv_.setText("");
        amWeather.setText("");
        pmWeather.setText("");
        logContentTv.setText("");
        txtTemperature.setText("");
        institution_edt.setText("");
        txtPart.setText("");
        txtNumberPeople.setText("");
        txtPrincipal.setText("");
        forenoonTxtTv.setText("");
        afternoonTxtTv.setText("");
        waterTv.setText("");
        resuAlllTv.setText("");
        securityTv.setText("");
        problemTv.setText("");
        problem_tview.setText("");
        Opinion_tv.setText("");
        other_tv.setText("");

        // Also drops every photo tile except the add tile. Ids of removed photos are not added to
        // deleteIds here.
        removeExtraPhotos();
    }

    private ArrayList<File> collectVideoFiles() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14243, null, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14243, null, ArrayList.class);
        }
        ArrayList arrayList = new ArrayList();
        int i = 0;
        // Starts skipping at index 0 because that is the add tile. With 3 items, files are built
        // from the video paths at indexes 1 and 2.
        while (i < videoAdapter.getData().size()) {
            if (i != 0) {
                arrayList.add(new File(videoAdapter.getData().get(i).getVideopath()));
            }
            i++;
        }
        return arrayList;
    }

    private void saveLog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14242, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14242, null, Void.TYPE);
            return;
        }
        long currentTime = System.currentTimeMillis();
        // 防抖：如果距离上次提交时间小于设定值，则忽略这次操作
        if (currentTime - lastSubmitTime > MIN_SUBMIT_INTERVAL) {
            // Each layout's date view holds the date, then "/", then the weekday name. Taking the
            // text before the first "/" recovers the date part. Text without "/" is passed as it
            // is.
            switch (logType) {
                case 1:
                case 2:
                case 5:
                    // 市政日志
                    ((AddSupervisorPresenterImpl) presenter).requestProjectData(projectType, submitFlag, projectId, datePart(timeTv), submitType);
                    break;
                case 4:
                    // 水利
                    ((AddSupervisorPresenterImpl) presenter).requestProjectData(projectType, submitFlag, projectId, datePart(timerTv), submitType);
                    break;
                case 3:
                    // 公路
                    ((AddSupervisorPresenterImpl) presenter).requestProjectData(projectType, submitFlag, projectId, datePart(txtDate), submitType);
                    break;
            }
            // 更新上次的提交时间
            lastSubmitTime = currentTime;
        }
    }

    private String datePart(TextView view) {
        String text = view.getText().toString();
        int slash = text.indexOf("/");
        return slash < 0 ? text : text.substring(0, slash);
    }

    private HttpParams buildShiZhengParams(List<File> files) {
        if (PatchProxy.isSupport(new Object[]{files}, this, changeQuickRedirect, false, 14238, new Class[]{List.class}, HttpParams.class)) {
            return (HttpParams) PatchProxy.accessDispatch(new Object[]{files}, this, changeQuickRedirect, false, 14238, new Class[]{List.class}, HttpParams.class);
        }
        List<Map<String, Object>> shiZhengParams = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = new HashMap<>();
        // Maps the shared layout's single detail entry to a title id by project type: 10 for type
        // 1, 11 for type 2 and 12 for type 5. fillLogData reads these same ids back.
        if (projectType == 1) {
            map.put("supervisionTitleId", 10);
        } else if (projectType == 2) {
            map.put("supervisionTitleId", 11);
        } else if (projectType == 5) {
            map.put("supervisionTitleId", 12);
        }
        map.put("supervisionContent", logContentTv.getText().toString());
        shiZhengParams.add(map);
        // The detail entries are sent as one JSON array string under supervisionLogDetails, not as
        // separate form fields.
        String json = new Gson().toJson(shiZhengParams);
        HttpParams httpParams = new HttpParams();
        httpParams.put("projectType", projectType);
        httpParams.put("projectId", projectId);
        httpParams.put("amWeather", morningTv.getText().toString());//天气
        httpParams.put("pmWeather", AfternoonTv_.getText().toString());//天气
        // The high and low temperature inputs are sent as highTemperature and lowTemperature. Text
        // that parses to zero, such as "00", is normalised to "0", as it is when restored in
        // onCreate.
        if (Integer.parseInt(amWeather.getText().toString()) == 0) {
            httpParams.put("highTemperature", "0");//气温
        } else {
            httpParams.put("highTemperature", amWeather.getText().toString());//气温
        }
        if (Integer.parseInt(pmWeather.getText().toString()) == 0) {
            httpParams.put("lowTemperature", "0");//气温
        } else {
            httpParams.put("lowTemperature", pmWeather.getText().toString());//气温
        }

        httpParams.put("logDate", timeTv.getText().toString().substring(0, timeTv.getText().toString().indexOf("/")));
        httpParams.put("supervisionLogDetails", json);
        // For an existing log, deleteIds is sent as the list text without brackets. For example,
        // [3, 7] becomes "3, 7", and an empty list becomes "". A new log always sends -1.
        if (supervisionLogId != -1) {
            httpParams.put("deleteIds", deleteIds.toString().replace("[", "").replace("]", ""));
        } else {
            httpParams.put("deleteIds", -1);
        }
        // logStatus 0 is added only on the draft path. When logDetail is set, the field is left
        // out entirely.
        if (TextUtils.isEmpty(logDetail)) {
            httpParams.put("logStatus", 0);//草稿
        }
        if (supervisionLogId != -1) {
            httpParams.put("supervisionLogId", supervisionLogId);
        }
        // Always sent as -1 from this screen.
        httpParams.put("signImg", -1);
        httpParams.putFileParams("files", files);//APP上传图片

        // Snapshot of the form, written to the cache only if saveDraft is called later.
        shiZhengModel = new ShiZhengModel();
        shiZhengModel.setAfternoon_tv_(AfternoonTv_.getText().toString());
        shiZhengModel.setAmWeather(amWeather.getText().toString());
        shiZhengModel.setPmWeather(pmWeather.getText().toString());
        shiZhengModel.setLog_content_tv(logContentTv.getText().toString());
        shiZhengModel.setMorning_tv(morningTv.getText().toString());
        return httpParams;
    }

    private HttpParams buildGongLuParams(List<File> files) {
        if (PatchProxy.isSupport(new Object[]{files}, this, changeQuickRedirect, false, 14239, new Class[]{List.class}, HttpParams.class)) {
            return (HttpParams) PatchProxy.accessDispatch(new Object[]{files}, this, changeQuickRedirect, false, 14239, new Class[]{List.class}, HttpParams.class);
        }
        List<Map<String, Object>> gongLuParams = new ArrayList<Map<String, Object>>();
        Map<String, Object> map1 = new HashMap<>();
        // Title ids 1, 2 and 3 are fixed to the three type-3 fields. fillLogData uses the same ids
        // to put content back into the same views.
        map1.put("supervisionTitleId", 1);//施工部位
        map1.put("supervisionContent", txtPart.getText().toString());
        Map<String, Object> map2 = new HashMap<>();
        map2.put("supervisionTitleId", 2);//施工作业（人员、特种设备）
        map2.put("supervisionContent", txtNumberPeople.getText().toString());
        Map<String, Object> map3 = new HashMap<>();
        map3.put("supervisionTitleId", 3);//问题处置
        map3.put("supervisionContent", txtPrincipal.getText().toString());
        gongLuParams.add(map1);
        gongLuParams.add(map2);
        gongLuParams.add(map3);
        String json = new Gson().toJson(gongLuParams);
        HttpParams httpParams = new HttpParams();
        httpParams.put("projectType", projectType);
        httpParams.put("projectId", projectId);
        httpParams.put("weather", waterTv.getText().toString());//天气
        // The field named txtTemperature holds the log number, which is why it is sent under
        // logNumber.
        httpParams.put("logNumber", txtTemperature.getText().toString());
        httpParams.put("supervisionOrganization", institution_edt.getText().toString());
        httpParams.put("logDate", txtDate.getText().toString().substring(0, txtDate.getText().toString().indexOf("/")));
        httpParams.put("supervisionLogDetails", json);
        if (supervisionLogId != -1) {
            httpParams.put("deleteIds", deleteIds.toString().replace("[", "").replace("]", ""));
        } else {
            httpParams.put("deleteIds", -1);
        }
        httpParams.put("signImg", -1);
        httpParams.putFileParams("files", files);//APP上传图片
        if (TextUtils.isEmpty(logDetail)) {
            httpParams.put("logStatus", 0);//草稿
        }
        if (supervisionLogId != -1) {
            httpParams.put("supervisionLogId", supervisionLogId);
        }

        gongLuModel = new GongluModel();
        gongLuModel.setInstitution_edt(institution_edt.getText().toString());
        gongLuModel.setTxt_numberPeople(txtNumberPeople.getText().toString());
        gongLuModel.setTxt_part(txtPart.getText().toString());
        gongLuModel.setTxt_principal(txtPrincipal.getText().toString());
        gongLuModel.setWater_tv(waterTv.getText().toString());
        gongLuModel.setTxt_temperature(txtTemperature.getText().toString());
        return httpParams;
    }

    private HttpParams buildSuiLiParams(List<File> files) {
        if (PatchProxy.isSupport(new Object[]{files}, this, changeQuickRedirect, false, 14240, new Class[]{List.class}, HttpParams.class)) {
            return (HttpParams) PatchProxy.accessDispatch(new Object[]{files}, this, changeQuickRedirect, false, 14240, new Class[]{List.class}, HttpParams.class);
        }
        List<Map<String, Object>> suiLiParams = new ArrayList<Map<String, Object>>();
        Map<String, Object> map1 = new HashMap<>();
        // Type 4 uses title ids 4 through 9 in this fixed order. The same ids drive the mapping
        // back to views in fillLogData.
        map1.put("supervisionTitleId", 4);
        map1.put("supervisionContent", resuAlllTv.getText().toString());
        Map<String, Object> map2 = new HashMap<>();
        map2.put("supervisionTitleId", 5);
        map2.put("supervisionContent", securityTv.getText().toString());
        Map<String, Object> map3 = new HashMap<>();
        map3.put("supervisionTitleId", 6);
        map3.put("supervisionContent", problemTv.getText().toString());
        Map<String, Object> map4 = new HashMap<>();
        map4.put("supervisionTitleId", 7);
        map4.put("supervisionContent", problem_tview.getText().toString());
        Map<String, Object> map5 = new HashMap<>();
        map5.put("supervisionTitleId", 8);
        map5.put("supervisionContent", Opinion_tv.getText().toString());
        Map<String, Object> map6 = new HashMap<>();
        map6.put("supervisionTitleId", 9);
        map6.put("supervisionContent", other_tv.getText().toString());

        suiLiParams.add(map1);
        suiLiParams.add(map2);
        suiLiParams.add(map3);
        suiLiParams.add(map4);
        suiLiParams.add(map5);
        suiLiParams.add(map6);

        String json = new Gson().toJson(suiLiParams);
        HttpParams httpParams = new HttpParams();
        httpParams.put("projectType", projectType);
        httpParams.put("projectId", projectId);
        httpParams.put("amWeather", forenoonTxtTv.getText().toString());//天气
        httpParams.put("pmWeather", afternoonTxtTv.getText().toString());//天气
        httpParams.put("logDate", timerTv.getText().toString().substring(0, timerTv.getText().toString().indexOf("/")));

        httpParams.put("supervisionLogDetails", json);
        if (supervisionLogId != -1) {
            httpParams.put("deleteIds", deleteIds.toString().replace("[", "").replace("]", ""));
        } else {
            httpParams.put("deleteIds", -1);
        }
        httpParams.put("signImg", -1);
        httpParams.putFileParams("files", files);//APP上传图片
        if (TextUtils.isEmpty(logDetail)) {
            httpParams.put("logStatus", 0);//草稿
        }
        if (supervisionLogId != -1) {
            httpParams.put("supervisionLogId", supervisionLogId);
        }
        suiLiModel = new SuiliModel();
        suiLiModel.setAfternoonTxt_tv(afternoonTxtTv.getText().toString());
        suiLiModel.setForenoonTxt_tv(forenoonTxtTv.getText().toString());
        suiLiModel.setOpinion_tv(Opinion_tv.getText().toString());
        suiLiModel.setResu_alll_tv(resuAlllTv.getText().toString());
        suiLiModel.setProblem_tv(problemTv.getText().toString());
        suiLiModel.setOther_tv(other_tv.getText().toString());
        suiLiModel.setProblem_tview(problem_tview.getText().toString());
        suiLiModel.setSecurity_tv(securityTv.getText().toString());
        return httpParams;
    }

    public void saveDraft() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14246, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14246, null, Void.TYPE);
            return;
        }
        // Caches the snapshot made by the last build*Params call under the key that onCreate reads
        // for this layout. If no snapshot exists yet, nothing is written.
        switch (logType) {
            case 1:
            case 2:
            case 5:
                if (shiZhengModel != null) {
                    ShareData.putString(this, "SHIZHENDATA", gson.toJson(shiZhengModel));
                }
                break;
            case 4:
                if (suiLiModel != null) {
                    ShareData.putString(this, "SHUILIDATA", gson.toJson(suiLiModel));
                }
                break;
            case 3:
                if (gongLuModel != null) {
                    ShareData.putString(this, "GONGLDATA", gson.toJson(gongLuModel));
                }
                break;

        }
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void fillLogData(SupervisionLogBean data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14223, new Class[]{SupervisionLogBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 14223, new Class[]{SupervisionLogBean.class}, Void.TYPE);
            return;
        }

        // picList is cleared first so a repeat call does not re-add earlier pictures. Pictures
        // already in the adapter stay, however.
        picList.clear();
        supervisionLog = data;
        // The loaded log's project type and id replace the intent values. From here on, logType
        // and all parameter builders follow the server record.
        projectType = supervisionLog.getSupervision().getProjectType();
        projectId = supervisionLog.getSupervision().getProjectId();
        // approveId is updated only when the log has approval data; otherwise the previous value
        // stays.
        if (data.getApprove() != null) {
            approveId = supervisionLog.getApprove().getApproveId();
        }
        logType = projectType;

        projectName = supervisionLog.getSupervision().getProjectName();
        switch (supervisionLog.getSupervision().getProjectType()) {
            case 1:
            case 2:
            case 5:
                // 市政
                addShizhengLayout.setVisibility(View.VISIBLE);
                morningTv.setText(supervisionLog.getSupervision().getAmWeather());
                AfternoonTv_.setText(supervisionLog.getSupervision().getPmWeather());
                amWeather.setText(supervisionLog.getSupervision().getHighTemperature());
                pmWeather.setText(supervisionLog.getSupervision().getLowTemperature());
                projectnameTv.setText(projectName);
                timeTv.setText(CommonUtils.formatDateIso(supervisionLog.getSupervision().getLogDate()) + "/" + CommonUtils.getWeekdayName(CommonUtils.formatDateIso(supervisionLog.getSupervision().getLogDate())));
                // Scans every detail entry and keeps content only where the title id matches the
                // project type, for example 11 for type 2. If several entries match, the last one
                // wins.
                for (int i = 0; i < supervisionLog.getSupervision().getSupervisionLogDetails().size(); i++) {
                    final SupervisionLogBean.SupervisionBean.SupervisionLogDetailsBean logDetailsBean = supervisionLog.getSupervision().getSupervisionLogDetails().get(i);
                    if (supervisionLog.getSupervision().getProjectType() == 1 && logDetailsBean.getSupervisionTitleId() == 10) {
                        logContentTv.setText(logDetailsBean.getSupervisionContent());
                    } else if (supervisionLog.getSupervision().getProjectType() == 2 && logDetailsBean.getSupervisionTitleId() == 11) {
                        logContentTv.setText(logDetailsBean.getSupervisionContent());
                    } else if (supervisionLog.getSupervision().getProjectType() == 5 && logDetailsBean.getSupervisionTitleId() == 12) {
                        logContentTv.setText(logDetailsBean.getSupervisionContent());
                    }
                }
                // Both dates pass through parseDateMillis, which expects yyyy/MM/dd. A value that
                // fails to parse becomes 0, so an unparseable log date counts as earlier than any
                // parsed creation date.
                String logDate = CommonUtils.formatDateSlash(supervisionLog.getSupervision().getLogDate());
                String createTime = CommonUtils.formatDateSlash(supervisionLog.getSupervision().getCreateTime());
                long workLog = parseDateMillis(logDate);//转为毫秒数
                long createTimes = parseDateMillis(createTime);//转为毫秒数
                // Shows the repair marker only when the log's date falls on a day before the day
                // it was created. Two values on the same day compare equal, so no marker appears
                // for them.
                if (workLog < createTimes) {//日志日期早于创建日期时显示补写标记
                    shizhengRepairImage.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                //公路
                addgonglulayout.setVisibility(View.VISIBLE);

                projectName_add.setText(projectName);
                txtDate.setText(CommonUtils.formatDateIso(supervisionLog.getSupervision().getLogDate()) + "/" + CommonUtils.getWeekdayName(CommonUtils.formatDateIso(supervisionLog.getSupervision().getLogDate())));
                txtTemperature.setText(supervisionLog.getSupervision().getLogNumber());
                waterTv.setText(supervisionLog.getSupervision().getWeather());
                institution_edt.setText(supervisionLog.getSupervision().getSupervisionOrganization());
                for (int i = 0; i < supervisionLog.getSupervision().getSupervisionLogDetails().size(); i++) {
                    final SupervisionLogBean.SupervisionBean.SupervisionLogDetailsBean logDetailsBean = supervisionLog.getSupervision().getSupervisionLogDetails().get(i);
                    if (supervisionLog.getSupervision().getProjectType() == 3 && logDetailsBean.getSupervisionTitleId() == 1) {
                        txtPart.setText(logDetailsBean.getSupervisionContent());
                    } else if (supervisionLog.getSupervision().getProjectType() == 3 && logDetailsBean.getSupervisionTitleId() == 2) {
                        txtNumberPeople.setText(logDetailsBean.getSupervisionContent());

                    } else if (supervisionLog.getSupervision().getProjectType() == 3 && logDetailsBean.getSupervisionTitleId() == 3) {
                        txtPrincipal.setText(logDetailsBean.getSupervisionContent());

                    }
                }
                String logDate3 = CommonUtils.formatDateSlash(supervisionLog.getSupervision().getLogDate());
                String createTime3 = CommonUtils.formatDateSlash(supervisionLog.getSupervision().getCreateTime());
                long workLog1 = parseDateMillis(logDate3);//转为毫秒数
                long createTimes3 = parseDateMillis(createTime3);//转为毫秒数
                if (workLog1 < createTimes3) {//日志日期早于创建日期时显示补写标记
                    gongluRepairImage.setVisibility(View.VISIBLE);
                }

                break;
            case 4:
                //水利
                addShuiliLayout.setVisibility(View.VISIBLE);
                projectNameTvShuili.setText(projectName);
                timerTv.setText(CommonUtils.formatDateIso(supervisionLog.getSupervision().getLogDate()) + "/" + CommonUtils.getWeekdayName(CommonUtils.formatDateIso(supervisionLog.getSupervision().getLogDate())));
                forenoonTxtTv.setText(supervisionLog.getSupervision().getAmWeather());
                afternoonTxtTv.setText(supervisionLog.getSupervision().getPmWeather());
                waterTv.setText(supervisionLog.getSupervision().getWeather());
                for (int i = 0; i < supervisionLog.getSupervision().getSupervisionLogDetails().size(); i++) {
                    final SupervisionLogBean.SupervisionBean.SupervisionLogDetailsBean logDetailsBean = supervisionLog.getSupervision().getSupervisionLogDetails().get(i);
                    if (supervisionLog.getSupervision().getProjectType() == 4 && logDetailsBean.getSupervisionTitleId() == 4) {
                        resuAlllTv.setText(logDetailsBean.getSupervisionContent());
                    } else if (supervisionLog.getSupervision().getProjectType() == 4 && logDetailsBean.getSupervisionTitleId() == 5) {
                        securityTv.setText(logDetailsBean.getSupervisionContent());
                    } else if (supervisionLog.getSupervision().getProjectType() == 4 && logDetailsBean.getSupervisionTitleId() == 6) {
                        problemTv.setText(logDetailsBean.getSupervisionContent());
                    } else if (supervisionLog.getSupervision().getProjectType() == 4 && logDetailsBean.getSupervisionTitleId() == 7) {
                        problem_tview.setText(logDetailsBean.getSupervisionContent());
                    } else if (supervisionLog.getSupervision().getProjectType() == 4 && logDetailsBean.getSupervisionTitleId() == 8) {
                        Opinion_tv.setText(logDetailsBean.getSupervisionContent());
                    } else if (supervisionLog.getSupervision().getProjectType() == 4 && logDetailsBean.getSupervisionTitleId() == 9) {
                        other_tv.setText(logDetailsBean.getSupervisionContent());
                    }
                }
                String suiLogData = CommonUtils.formatDateSlash(supervisionLog.getSupervision().getLogDate());
                String suiCreateTime = CommonUtils.formatDateSlash(supervisionLog.getSupervision().getCreateTime());
                long workLog2 = parseDateMillis(suiLogData);//转为毫秒数
                long createTimes2 = parseDateMillis(suiCreateTime);//转为毫秒数
                if (workLog2 < createTimes2) {//日志日期早于创建日期时显示补写标记
                    shuiliRepair.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Server pictures go through the same path as picked ones, so they count toward the 9-item
        // limit. Their picId is kept on each tile for deleteIds.
        if (supervisionLog.getPics() != null && supervisionLog.getPics().size() > 0) {
            for (int i = 0; i < supervisionLog.getPics().size(); i++) {
                final SupervisionLogBean.PicsDate picsDate = supervisionLog.getPics().get(i);
                GmFileSizeBean gmFileSizeBean = new GmFileSizeBean(picsDate.getPicUrl(), false);
                gmFileSizeBean.setPicId(picsDate.getPicId());
                picList.add(gmFileSizeBean);
            }
            addPickedImages(picList);
        }
        // Videos are added only on the first fill. A later reload refreshes text and photos but
        // does not duplicate video tiles.
        if (!videosLoaded) {//判断是否加载过视频，未加载
            if (supervisionLog.getVideoList() != null && supervisionLog.getVideoList().size() > 0) {
                for (int i = 0; i < supervisionLog.getVideoList().size(); i++) {
                    // Server video times are passed as given. addCapturedVideo, by contrast,
                    // divides its time by 1000 before storing it.
                    addVideo(supervisionLog.getVideoList().get(i).getId(), supervisionLog.getVideoList().get(i).getVideoUrl(), supervisionLog.getVideoList().get(i).getImageUrl(), supervisionLog.getVideoList().get(i).getVideoTime());
                }
            }
            videosLoaded = true;
        }
    }

    public void addVideo(int id, String videoUrl, String imageUrl, long videoTime) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(id), videoUrl, imageUrl, Long.valueOf(videoTime)}, this, changeQuickRedirect, false, 14235, new Class[]{Integer.TYPE, String.class, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(id), videoUrl, imageUrl, Long.valueOf(videoTime)}, this, changeQuickRedirect, false, 14235, new Class[]{Integer.TYPE, String.class, String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        ArrayList arrayList = new ArrayList<>();
        // Type 2 tile whose image is the cover URL. The bitmap is left null so the cover comes
        // from the URL, while the video URL and duration are stored alongside.
        GmSelectImgBean gmSelectImgBean = new GmSelectImgBean(2, imageUrl, false);//类型 2，图片为封面地址
        gmSelectImgBean.setId(id);
        gmSelectImgBean.setBitmap((Bitmap) null);
        gmSelectImgBean.setVideopath(videoUrl);
        gmSelectImgBean.setVoidetime(videoTime);
        arrayList.add(gmSelectImgBean);
        videoAdapter.addData(arrayList);
    }

    public void uploadPhotosThenSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14244, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14244, null, Void.TYPE);
            return;
        }
        pickedFiles.clear();
        List<File> outListFile = new Vector<>();
        List<String> listPath = new Vector<>();
        List<GmSelectImgBean> data = imgAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // Skips the add tile and any path starting with "http", so only local photos are
            // compressed and uploaded. Server photos are already stored and stay untouched.
            if (i != 0 && !data.get(i).getImgPath().startsWith("http")) {
                listPath.add(data.get(i).getImgPath());
            }
        }
        // 有本地图片时先压缩，压缩完成后提交
        if (listPath.size() > 0) {
            // submitLog is called from the compression callback once every local photo is
            // compressed, not from here.
            List<File> outListFile1 = compressImages(listPath, pickedFiles, logType);
            outListFile.addAll(outListFile1);
        } else {
            // With no local photos, submission runs immediately with a null file list.
            submitLog(null);
        }
    }

    public void addCapturedVideo(String outPath, Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{outPath, bitmap}, this, changeQuickRedirect, false, 14234, new Class[]{String.class, Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{outPath, bitmap}, this, changeQuickRedirect, false, 14234, new Class[]{String.class, Bitmap.class}, Void.TYPE);
            return;
        }
        // The video is uploaded first. Only a successful callback adds its tile, so the grid never
        // shows a video the server lacks.
        List<File> videos = new ArrayList<>();
        videos.add(new File(outPath));
        ((AddSupervisorPresenterImpl) presenter).uploadVideos(videos, new AddSupervisorPresenterImpl.VideoUploadCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onUploaded(String itemId, long videoTime) {
                if (PatchProxy.isSupport(new Object[]{itemId, new Long(videoTime)}, this, changeQuickRedirect, false, 14263, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{itemId, new Long(videoTime)}, this, changeQuickRedirect, false, 14263, new Class[]{String.class, Long.TYPE}, Void.TYPE);
                    return;
                }
                List arrayList = new ArrayList();
                GmSelectImgBean gmSelectImgBean = new GmSelectImgBean(2, "", false);
                // The id returned by the upload must be numeric, since it is parsed as an int for
                // the tile.
                gmSelectImgBean.setId(Integer.parseInt(itemId));
                gmSelectImgBean.setBitmap(bitmap);
                gmSelectImgBean.setVideopath(outPath);
                // Divides by 1000; for example, 15000 is stored as 15. Server videos added through
                // addVideo keep their time unchanged.
                gmSelectImgBean.setVoidetime(videoTime / 1000);
                arrayList.add(gmSelectImgBean);
                videoAdapter.addData(arrayList);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 14232, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 14232, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // Camera results with code 12346 go to the stop-work fragment while it is visible, and the
        // method ends there. Every other result is first given to VideoPicker and then handled by
        // request code below.
        super.onActivityResult(requestCode, resultCode, data);

        // 检查是否有 Fragment 需要处理此结果
        if (stop_fragment.getVisibility() == View.VISIBLE && resultCode == RESULT_OK && requestCode == 12346) {
            stopWorkFragment.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // 交给视频选择器处理
        VideoPicker.getInstance().onActivityResult(requestCode, resultCode, data);
        // A successful result for 222 continues into the debounced save. Any other result for 222
        // closes the screen.
        if (requestCode == 222 && resultCode == RESULT_OK) {

            saveLog();
        } else if (requestCode == 222) {
            finish();
        }
        // A success for 2000 or 2233 notifies the log list by broadcast, reports result -1
        // (RESULT_OK) and closes the screen. A success for 12346 here means the fragment was
        // hidden, so the photo goes to this screen's grid.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2000 || requestCode == 2233) {
                sendBroadcast(new Intent("com.valsario.jianyitong.ui.log.supervisorlog.listitem"));
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == 12346) {
                //拍照返回，添加图片
                String imagePath;
                // From Android N onward, the photo path is rebuilt from the public Pictures
                // directory plus the last segment of the adapter's image URI. Older versions use
                // the URI path directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + imgAdapter.getImageUri().getLastPathSegment();
                } else {
                    imagePath = imgAdapter.getImageUri().getPath();
                }
                List<GmFileSizeBean> photoUrls = new ArrayList<GmFileSizeBean>();
                photoUrls.add(new GmFileSizeBean(imagePath, false));
                addPickedImages(photoUrls);

            }
        } else if (resultCode == 200 && data != null) {
            // Result 200 carries edited text under "context". The request code chosen in onClick
            // decides the target view: for example, 10 refreshes the people field and 15 the log
            // content.
            if (requestCode == 0) {
                txtPart.setText(data.getStringExtra("context"));
            } else if (requestCode == 10) {
                txtNumberPeople.setText(data.getStringExtra("context"));
            } else if (requestCode == 11) {
                txtPrincipal.setText(data.getStringExtra("context"));
            } else if (requestCode == 12) {
                resuAlllTv.setText(data.getStringExtra("context"));
            } else if (requestCode == 13) {
                securityTv.setText(data.getStringExtra("context"));
            } else if (requestCode == 14) {
                problemTv.setText(data.getStringExtra("context"));
            } else if (requestCode == 15) {
                logContentTv.setText(data.getStringExtra("context"));
            } else if (requestCode == 16) {
                problem_tview.setText(data.getStringExtra("context"));
            } else if (requestCode == 17) {
                Opinion_tv.setText(data.getStringExtra("context"));
            } else if (requestCode == 18) {
                other_tv.setText(data.getStringExtra("context"));
            }
        } else if (resultCode == 1313 && (requestCode == 2233 || requestCode == 2000)) {
            // Result 1313 for an existing log clears the form and reloads it from the server after
            // 500 ms. Because videosLoaded stays true, video tiles are not added again.
            if (supervisionLogId != -1) {
                clearFields();
                new Handler().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14260, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14260, null, Void.TYPE);
                        } else {
                            loadLogDetail();
                        }
                    }
                }, 500);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14229, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14229, new Class[]{View.class}, Void.TYPE);
            return;
        }

        // Created for every click but only used by the branches that open the text editor. Each
        // branch fills in title and context and picks a request code that onActivityResult maps
        // back.
        Intent intent = new Intent(this, EdiateDetilsActivity.class);
        switch (view.getId()) {
            // Both submit buttons set submitFlag 1 and differ only in submitType: 1 here, 2 for
            // submit_tv. Saving uses 0 for both.
            case R.id.btn_submit:// 提交
                submitFlag = 1;
                submitType = 1;
                saveLog();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.submit_tv:
                submitFlag = 1;
                submitType = 2;
                saveLog();
                break;
            case R.id.txt_rewriting:
                // Confirming a rewrite resets only the visible part. The stop-work fragment resets
                // its own form when shown; otherwise the log fields and extra photos are cleared.
                rewriteDialog = new StandardDialog_A_1(this, "是否重写当前日志？", new DialogActionListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onSecondClick(View view) {
                    }

                    @Override
                    public void onMainClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14259, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14259, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        if (stop_fragment.getVisibility() == View.VISIBLE) {
                            stopWorkFragment.ClearContent();
                        } else {
                            clearFields();
                        }
                    }
                });
                rewriteDialog.setTitleText("提示");
                rewriteDialog.show();
                break;
            case R.id.deleat_tv:
                CustomA3Dialog dialog_3 = new CustomA3Dialog(this);
                dialog_3.setAllTexts("是否删除当前监理日志草稿？", "否", "是");
                dialog_3.setListener(new CustomA3Dialog.ButtonClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onConfirmClick(View view) {
                        // 处理确认按钮点击事件
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14258, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14258, new Class[]{View.class}, Void.TYPE);
                        } else {
                            ((AddSupervisorPresenterImpl) presenter).deleteSupervisionLog(supervisionLogId);
                        }
                    }

                    @Override
                    public void onCancelClick(View view) {
                    }
                });
                dialog_3.show();

                break;

            // Saving uses submitFlag 0 and submitType 0 and then goes through the same debounced
            // saveLog as submitting.
            case R.id.txt_save:
                //保存
                submitFlag = 0;
                submitType = 0;
                saveLog();
                break;
            case R.id.txt_date:
                ((AddSupervisorPresenterImpl) presenter).bindStatus(txtDate);
                break;
            case R.id.add_water_layout://天气
                ((AddSupervisorPresenterImpl) presenter).bindStartDate(waterTv);
                break;
            // Editor request codes pair with onActivityResult: 0 part, 10 people, 11 principal, 12
            // to 14 and 16 to 18 the type-4 fields, 15 log content.
            case R.id.main_work://施工作业
                intent.putExtra("title", lableTv2.getText().toString());
                intent.putExtra("context", txtNumberPeople.getText().toString());
                startActivityForResult(intent, 10);//作业
                break;
            case R.id.mainconstruction:
                //编辑施工部位
                intent.putExtra("title", lableTv1.getText().toString());
                intent.putExtra("context", txtPart.getText().toString());
                startActivityForResult(intent, 0); //部位
                break;
            case R.id.problem_handle:
                //编辑问题处置
                intent.putExtra("title", lableTv3.getText().toString());
                intent.putExtra("context", txtPrincipal.getText().toString());
                startActivityForResult(intent, 11);//问题
                break;
            case R.id.jinali_layout:
                //编辑监理意见
                intent.putExtra("title", lable_tv9.getText().toString());
                intent.putExtra("context", Opinion_tv.getText().toString());
                startActivityForResult(intent, 17);//监理意见
                break;
            case R.id.timer_layout:
                ((AddSupervisorPresenterImpl) presenter).bindStatus(timerTv);
                break;
            case R.id.gongli_layout:
                ((AddSupervisorPresenterImpl) presenter).bindStatus(timeTv);
                break;
            case R.id.forenoon_Layout:
                ((AddSupervisorPresenterImpl) presenter).bindStartDate(forenoonTxtTv);//上午
                break;
            case R.id.afternoon_Layout:
                ((AddSupervisorPresenterImpl) presenter).bindEndDate(afternoonTxtTv);//下午
                break;
            //市政
            case R.id.morning_layout:
                ((AddSupervisorPresenterImpl) presenter).bindStartDate(morningTv);//上午
                break;
            case R.id.Afternoonlayout:
                ((AddSupervisorPresenterImpl) presenter).bindEndDate(AfternoonTv_);//下午
                break;
            case R.id.log_content_layout:
                //编辑日志内容
                intent.putExtra("title", lable_tv8.getText().toString());
                intent.putExtra("context", logContentTv.getText().toString());
                startActivityForResult(intent, 15);//日志内容
                break;
            case R.id.resu_alllayout:
                intent.putExtra("title", lableTv4.getText().toString());
                intent.putExtra("context", resuAlllTv.getText().toString());
                startActivityForResult(intent, 12);
                break;
            case R.id.security_layout:
                intent.putExtra("title", lableTv5.getText().toString());
                intent.putExtra("context", securityTv.getText().toString());
                startActivityForResult(intent, 13);
                break;
            case R.id.problem_layout:
                intent.putExtra("title", lableTv6.getText().toString());
                intent.putExtra("context", problemTv.getText().toString());
                startActivityForResult(intent, 14);
                break;
            case R.id.shigong_layout:
                intent.putExtra("title", lableTv7.getText().toString());
                intent.putExtra("context", problem_tview.getText().toString());
                startActivityForResult(intent, 16);
                break;
            case R.id.other_layout:
                //其他
                intent.putExtra("title", lable_tv10.getText().toString());
                intent.putExtra("context", other_tv.getText().toString());
                startActivityForResult(intent, 18);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14241, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14241, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        // Pairs with the registration in registerPhotoReceiver, called from onCreate.
        unregisterReceiver(this.photoReceiver);
    }

    public void removeExtraPhotos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14230, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14230, null, Void.TYPE);
            return;
        }
        // Always removes index 1 until only the add tile remains. For a size of 4, the loop runs
        // with len 4, 3 and 2, removing three photos.
        for (int len = imgAdapter.getData().size(); 1 < len; len--) {
            Logger.e("len=" + len + ";i=1;删除元素：" + String.valueOf(imgAdapter.getData().get(1)));
            imgAdapter.getData().remove(1);
        }
        imgAdapter.notifyDataSetChanged();
    }

    public long parseDateMillis(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, 14224, new Class[]{String.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, 14224, new Class[]{String.class}, Long.TYPE)).longValue();
        }
        try {
            // Uses the default locale and time zone. DateFormat.parse reads from the start and
            // ignores trailing text, so a value with a time after the date yields midnight of that
            // day.
            return new SimpleDateFormat("yyyy/MM/dd").parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * The presenter type that every cast in this class depends on.
     */
    protected AddSupervisorPresenterImpl newPresenter() {
        return new AddSupervisorPresenterImpl(this);
    }

    public String getProjectName() {
        return this.projectName;
    }

    public SignetSDKInstance getSignetSdk() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14220, null, SignetSDKInstance.class)) {
            return (SignetSDKInstance) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14220, null, SignetSDKInstance.class);
        }
        // Returns the instance held by MainApplication, so every screen shares that one instance.
        return ((MainApplication) getApplication()).getSignetSdkInstance();
    }

    @Override
    protected BasePresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14247, null, BasePresenter.class)) {
            return (BasePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14247, null, BasePresenter.class);
        }
        // Delegates to newPresenter, so the presenter is always an AddSupervisorPresenterImpl
        // unless a Robust replacement is active.
        return newPresenter();
    }
}
