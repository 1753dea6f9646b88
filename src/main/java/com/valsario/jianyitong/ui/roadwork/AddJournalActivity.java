/*
 * Screen for writing a construction diary entry or, when the isCollectPersonLog extra is true, a
 * merged construction log built from several people's diaries, for one project and date.
 * initJournalData picks the starting content: a server draft fetched by id, the locally cached form for
 * the same project, or an empty form. onDestroy always writes the current form back to that local
 * cache. Saving runs as a strict callback chain: validateAndSubmit, collectPicsForUpload,
 * compressPics, uploadPicFiles, uploadVideoFiles, removeDeletedPics, removeDeletedVideos and
 * finally submitLog, and each step starts the next only after all of its own requests have
 * returned. The four detail sections each keep a list of CommonalityBean items, shared between the
 * form, their adapters and the editor screens opened for result.
 */
package com.valsario.jianyitong.ui.roadwork;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.CollectJournalPersonAdapter;
import com.valsario.jianyitong.adapter.NewAddJournalAdapter;
import com.valsario.jianyitong.adapter.WeatherPopAdapter;
import com.valsario.jianyitong.adapter.log.SelectLookGridVideoAdapter;
import com.valsario.jianyitong.adapter.click.OnItemChildClickListener;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.dialog.standard.CustomA2Dialog;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_1;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.ConUploadImgMode;
import com.valsario.jianyitong.model.NewConstructionLogBean;
import com.valsario.jianyitong.model.NewLogBean;
import com.valsario.jianyitong.model.VideoModel;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.model.log.AddConstructionLogModel;
import com.valsario.jianyitong.model.log.LogUpdateCountModel;
import com.valsario.jianyitong.model.log.cons.InquiryConsLogPerson;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.ui.camera.CameraPhotoActivity;
import com.valsario.jianyitong.ui.common.BaseSignetActivity;
import com.valsario.jianyitong.ui.roadwork.fragment.AddStoppageFramgnet;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.LogUpdateCountRepository;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.ValueCallback;
import com.valsario.jianyitong.view.SelectImgGridView;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements NewAddJournalAdapter.ItemClickListener so that all four section adapters report taps
 * here, and onItemClick maps the adapter type 0-3 to the matching section list. The work-stoppage
 * form lives in a separate fragment inside flayoutWorkstoppage. Whenever that container is
 * visible, activity results and the rewrite action go to the fragment instead of this form.
 */
public class AddJournalActivity extends BaseSignetActivity implements View.OnClickListener, NewAddJournalAdapter.ItemClickListener {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.projectName)
    TextView projectName;
    @BindView(R.id.txtDateKey)
    TextView txtDateKey;
    @BindView(R.id.rlayout_normal)
    RelativeLayout rlayoutNormal;
    /**
     * Holds the stoppage fragment. Its visibility follows the work-stoppage radio button, and
     * onActivityResult and the rewrite dialog test it to decide whether they act on the fragment
     * or on this form.
     */
    @BindView(R.id.flayout_workstoppage)
    FrameLayout flayoutWorkstoppage;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.registrar)
    TextView registrar;
    @BindView(R.id.supervisorTxt)
    TextView supervisorTxt;
    @BindView(R.id.txt_temperature)
    EditText txtTemperature;
    @BindView(R.id.forenoonTxt)
    TextView forenoonTxt;
    @BindView(R.id.afternoonTxt)
    TextView afternoonTxt;
    @BindView(R.id.txt_part)
    EditText txtPart;
    @BindView(R.id.txt_numberPeople)
    EditText txtNumberPeople;
    @BindView(R.id.txt_principal)
    EditText txtPrincipal;
    @BindView(R.id.layout_select_type)
    LinearLayout layoutSelectType;
    @BindView(R.id.forenoonLayout)
    LinearLayout forenoonLayout;
    @BindView(R.id.afternoonLayout)
    LinearLayout afternoonLayout;
    @BindView(R.id.constructionContent)
    RecyclerView constructionContent;
    @BindView(R.id.addConstructionContent)
    LinearLayout addConstructionContent;
    @BindView(R.id.examineContent)
    RecyclerView examineContent;
    @BindView(R.id.addExamineContent)
    LinearLayout addExamineContent;
    @BindView(R.id.checkoutContent)
    RecyclerView checkoutContent;
    @BindView(R.id.addCheckoutContent)
    LinearLayout addCheckoutContent;
    @BindView(R.id.restContent)
    RecyclerView restContent;
    @BindView(R.id.addRestContent)
    LinearLayout addRestContent;
    @BindView(R.id.bottomBtnLayout)
    LinearLayout bottomBtnLayout;
    @BindView(R.id.phont_layout)
    LinearLayout phontLayout;
    @BindView(R.id.text_layout)
    LinearLayout textLayout;
    /**
     * Picture grid. getSelectPics returns server URLs and local paths mixed together, and
     * collectPicsForUpload and submitLog separate them by the http prefix.
     */
    @BindView(R.id.selectImgGridView)
    SelectImgGridView selectImgGridView;
    @BindView(R.id.showimage_time)
    ImageView showimageTime;
    @BindView(R.id.repairImage)
    ImageView repairImage;
    @BindView(R.id.addImgHint)
    TextView addImgHint;
    @BindView(R.id.tvVideoHint)
    TextView tvVideoHint;
    /**
     * Its adapter is replaced by every setupVideoGrid call, so other methods read the videoAdapter
     * field rather than keeping an older reference.
     */
    @BindView(R.id.video_list)
    RecyclerView videoList;
    @BindView(R.id.signatureLly)
    LinearLayout signatureLly;
    @BindView(R.id.deleat_tv_rewriting)
    TextView deleatTvRewriting;
    @BindView(R.id.txt_rewriting)
    TextView txtRewriting;
    @BindView(R.id.title_view)
    RelativeLayout titleView;
    @BindView(R.id.txt_save)
    TextView txtSave;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rbtn_normal)
    RadioButton rbtnNormal;
    @BindView(R.id.rbtn_workstoppage)
    RadioButton rbtnWorkstoppage;
    /**
     * Used only for merged logs: it lists the people whose diaries were merged, and tapping a row
     * or the surrounding layout reopens the person selector.
     */
    @BindView(R.id.collectPersonRecyclerView)
    RecyclerView collectPersonRecyclerView;
    @BindView(R.id.collectPersonLogLly)
    LinearLayout collectPersonLogLly;

    /**
     * Draft id from the constructionLogId extra, or -1 when the extra is absent. A value above
     * zero means a server draft: it selects the load endpoint, is sent back as the log or diary
     * id, and turns the rewrite action into draft deletion.
     */
    private int logId;
    private int projectId;
    private String projectTitle;
    /**
     * Date string read from a "logDate" extra and later replaced by whatever date getWeekdayOf
     * last parsed without error. Requests send it with '-' replaced by '/', and the locally cached
     * person list is keyed by it.
     */
    private String logDate;
    /**
     * 日志日记共用bean
     */
    private NewConstructionLogBean logBean = new NewConstructionLogBean();
    /**
     * Section lists shown by the four adapters. onActivityResult may swap in a new list object
     * from an editor, so each adapter is given the list again with setItems after the reference
     * changes. validateAndSubmit reads index 0 of constructionItems, so every path that rebuilds
     * it adds the first construction bean.
     */
    private List<NewConstructionLogBean.CommonalityBean> constructionItems = new ArrayList<>();
    private List<NewConstructionLogBean.CommonalityBean> examineItems = new ArrayList<>();
    private List<NewConstructionLogBean.CommonalityBean> checkoutItems = new ArrayList<>();
    private List<NewConstructionLogBean.CommonalityBean> restItems = new ArrayList<>();
    /**
     * Each adapter is built in initJournalData with its section type, which comes back through
     * onItemClick.
     */
    private NewAddJournalAdapter constructionAdapter;
    private NewAddJournalAdapter examineAdapter;
    private NewAddJournalAdapter checkoutAdapter;
    private NewAddJournalAdapter restAdapter;
    private CustomA2Dialog deleteDialog;
    /**
     * Created on first use by the matching show method and reused afterwards.
     */
    private PopupWindow forenoonWeatherPopup;
    private PopupWindow afternoonWeatherPopup;
    /**
     * Created anew by collectPicsForUpload and loadLogData. Every error callback in the load and
     * save chains dismisses it, so those callbacks assume one of these methods has already created
     * it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Replaced by each setupVideoGrid call. uploadVideoFiles and submitLog read the current
     * instance, and onDestroy recycles its bitmaps.
     */
    private SelectLookGridVideoAdapter videoAdapter;
    /**
     * Intent extra keys. initJournalData reads the date from a "logDate" extra, while DATA_PROECT_DATE
     * ("date") is only the key used when handing the date on to the person selector.
     */
    public static final String DATA_PITCH_LIST = "pitchList";
    public static final String DATA_LOG_ID = "constructionLogId";
    public static final String DATA_IS_COLLECT_PERSON_LOG = "isCollectPersonLog";
    public static final String DATA_IS_RESUME_WORK = "IsResumeWork";
    public static final String DATA_PROJECT_ID = "projectId";
    public static final String DATA_PROECT_NAME = "projectName";
    public static final String DATA_PROECT_DATE = "date";

    /**
     * Request codes for startActivityForResult. LOCAL_CACHE is not a request code: it is the value
     * passed to loadLogData to load the locally cached form instead of a server draft. It equals
     * the -1 default of logId, but initJournalData passes it only explicitly.
     */
    public static final int ACTIVITY_COMPILE_LOG = 0;
    public static final int ACTIVITY_ADD_CONTENT = 1;
    public static final int ACTIVITY_ADD_PERSON = 2;
    public static final int LOCAL_CACHE = -1;

    /**
     * Section types. They are sent as the "type" extra to the editor screens, come back in their
     * results, and equal the type each NewAddJournalAdapter is built with, which onItemClick
     * relies on.
     */
    public static final int CONSTRUCTION_CONTENT = 0;
    public static final int EXAMINE_CONTENT = 1;
    public static final int CHECKOUT_CONTENT = 2;
    public static final int REST_CONTENT = 3;

    /**
     * Upload bookkeeping filled from asynchronous callbacks: picFiles holds compressed files, and
     * the two id lists collect the ids the server returns. Each chain step compares a count with a
     * size to know when all of its requests are done, so collectPicsForUpload clears these lists
     * before every save.
     */
    private List<File> picFiles = new Vector<>();
    private List<Integer> uploadedPicIds = new Vector<>();
    private List<Integer> uploadedVideoIds = new Vector<>();
    /**
     * Set only by the server-draft load. At save time, any entry no longer shown in the grids is
     * queued in removedPicIds or removedVideoIds.
     */
    private List<NewLogBean.PicsDataBean> remotePics; // 服务器端现存图片数据
    private List<NewLogBean.VideoListBean> remoteVideos; // 服务器端现存视频数据
    /**
     * Switches nearly every endpoint, label, validation rule and status code between the merged
     * log (true) and the personal diary (false).
     */
    public boolean isCollectPersonLog;
    private ArrayList<InquiryConsLogPerson.UserListBean> collectPersons = new ArrayList<>();
    /**
     * Set to true after the local cache is loaded. It is passed to the person selector on its next
     * opening and then cleared, so only the first selection after loading sees it.
     */
    private boolean isLocalCachePerson;
    /**
     * Set by applySelectedPersons and cleared by no method here. While true, every picture or
     * video of the loaded server draft is queued for deletion on save, because the grids were
     * rebuilt from the newly selected people's media.
     */
    private boolean isPersonsRebuilt;
    private boolean isVideosRebuilt;
    private CollectJournalPersonAdapter collectPersonAdapter;
    /**
     * Server ids to delete before saving. They are rebuilt on each save by comparing remotePics
     * and remoteVideos with what the grids still show.
     */
    private ArrayList<Integer> removedPicIds = new ArrayList<>();
    private ArrayList<Integer> removedVideoIds = new ArrayList<>();
    /**
     * Media of the currently selected people, gathered by applySelectedPersons. submitLog uses
     * them to map grid URLs back to server ids, and countSelectedPics and countSelectedVideos use
     * them for the adaptive limits.
     */
    private List<NewLogBean.PicsDataBean> picDataList = new ArrayList<>();
    private List<NewLogBean.VideoListBean> videoDataList = new ArrayList<>();
    /**
     * 图片最小数量
     */
    private int picMinCount = 6;
    /**
     * 图片最大数量
     */
    private int picMaxCount;
    /**
     * 视频最大数量
     */
    private int videoMaxCount;
    /**
     * Set when the signature image is ready during the auth flow. While it is null,
     * validateAndSubmit refuses to save a merged log and restarts that flow.
     */
    public String signaturePath;
    /**
     * 签章角色, -1 为未选择
     */
    private int signatureRoleType = -1;
    /**
     * Read from the IsResumeWork extra. It hides the normal/stoppage type switch, makes
     * buildLogBean send a null log id, and sends submitLog to the restore endpoint with extra
     * date, type and id parameters.
     */
    private boolean isResumeWork;
    private AddStoppageFramgnet stoppageFragment;

    /**
     * Passes the current person list with its selection flags, plus the project, date and name, to
     * SelectJournalPersonActivity. The result returns under ACTIVITY_ADD_PERSON and goes to
     * applySelectedPersons. isLocalCachePerson is cleared after launching, so only the first
     * opening after a cache load carries true.
     */
    private void openSelectJournalPerson() {
        // 进入添加选择人员
        Intent intent = new Intent(this, SelectJournalPersonActivity.class);
        intent.putExtra(DATA_PROJECT_ID, projectId);
        intent.putParcelableArrayListExtra("parcelable_data", collectPersons);
        intent.putExtra(DATA_PROECT_DATE, logDate);
        intent.putExtra(DATA_PROECT_NAME, projectTitle);
        intent.putExtra("isLocalCachePerson", isLocalCachePerson);
        startActivityForResult(intent, ACTIVITY_ADD_PERSON);
        isLocalCachePerson = false;
    }

    /**
     * Uploads each compressed picture in its own request, to the log or diary upload URL.
     * Responses may arrive in any order; each one adds its id, and the response that brings
     * uploadedPicIds up to picFiles.size() moves on to uploadVideoFiles. With three files, the
     * third success starts the next step, whichever request it belongs to. A failed upload shows a
     * message and dismisses the dialog, the count never matches, and the chain stops there.
     */
    private void uploadPicFiles(int submitStatus) {
        // With no new pictures, go straight to the video step so the rest of the chain still runs.
        if (picFiles.isEmpty()) {
            uploadVideoFiles(submitStatus);
            return;
        }

        for (File file : picFiles) {
            List<File> files = new ArrayList<>();
            files.add(file);
            PostRequest request = (PostRequest) OkGo.post(isCollectPersonLog ? ApiUrls.logUploadImageUrl : ApiUrls.diaryUploadImageUrl).addFileParams("image", files);
            request.execute(new CustomJsonCallBack<ConUploadImgMode>(this, false) {

                @Override
                public void showError(String msg, String code) {
                    showPromptToast(msg);
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onDataReceived(ConUploadImgMode data) {
                    handleResult(data);
                }

                public void handleResult(ConUploadImgMode result) {
                    uploadedPicIds.add(result.getPicId());
                    if (uploadedPicIds.size() == picFiles.size()) {
                        uploadVideoFiles(submitStatus);
                    }
                }
            });
        }
    }

    /**
     * Third step. It splits the video grid into entries already on the server (path starts with
     * http) and local files, queues removed server videos, and then uploads the local files one
     * request each.
     */
    private void uploadVideoFiles(int submitStatus) {
        // 保存视频到服务器
        List<GmSelectImgBean> datas = videoAdapter.getData();
        List<File> files = new Vector<>();
        List<String> serverVideos = new Vector<>(); // 现存的视频
        for (GmSelectImgBean bean : datas) {
            // Only type 2 entries are videos. setupVideoGrid adds a type 1 entry as the add
            // button, and that entry must not be uploaded.
            if (bean.getItemType() != 2) {
                continue;
            }
            String videoPath = bean.getVideopath();
            if (videoPath.startsWith("http")) {
                serverVideos.add(videoPath);
            } else {
                files.add(new File(videoPath));
            }
        }

        // A server video is queued for deletion when its URL is gone from the grid, or in every
        // case once the person selection has rebuilt the grid.
        if (remoteVideos != null) {
            for (NewLogBean.VideoListBean video : remoteVideos) {
                if (isVideosRebuilt) {
                    removedVideoIds.add(video.getVideoId());
                    continue;
                }
                if (!serverVideos.contains(video.getVideoUrl())) {
                    removedVideoIds.add(video.getVideoId());
                }
            }
        }

        // Same completion rule as uploadPicFiles: the upload that brings uploadedVideoIds up to
        // files.size() continues to removeDeletedPics. With no local files, that step runs at
        // once.
        if (files.isEmpty()) {
            removeDeletedPics(submitStatus);
        } else {
            for (File file : files) {
                HttpParams params = new HttpParams();
                params.put("video", file);
                // The videoType value depends only on whether this is a merged log.
                params.put("videoType", isCollectPersonLog ? 84 : 96);
                ((PostRequest) OkGo.post(ApiUrls.videoSaveUrl).tag(this)
                        .params(params)).execute(new CustomJsonCallBack<VideoModel>(this, false) {

                    @Override
                    public void showError(String msg, String code) {
                        showPromptToast(msg);
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDataReceived(VideoModel data) {
                        handleResult(data);
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        Log.e("videoUploadProgress", progress + " ");
                    }

                    public void handleResult(VideoModel result) {
                        uploadedVideoIds.add(result.getVideoId());
                        if (files.size() == uploadedVideoIds.size()) {
                            removeDeletedPics(submitStatus);
                        }
                    }
                });

            }
        }

    }

    /**
     * Builds a new bean from the current widgets and section lists rather than reusing the logBean
     * field, so it holds exactly what is on screen. submitLog uses it, and so does the local cache
     * written after a save and in onDestroy.
     */
    private NewConstructionLogBean buildLogBean() {
        NewConstructionLogBean logBean = new NewConstructionLogBean();
        logBean.setProjectId(projectId);
        // A missing date is stored as 0 and not parsed.
        logBean.setLogDate(logDate == null ? 0 : CommonUtils.parseDateMillis(logDate));
        // An empty numeric field leaves its bean value unset; a non-empty one is parsed as an
        // integer.
        if (!CommonUtils.isEmpty(txtTemperature.getText().toString())) {
            logBean.setAverageTemperature(Integer.parseInt(txtTemperature.getText().toString()));
        }
        logBean.setAmWeather(forenoonTxt.getText().toString());
        logBean.setPmWeather(afternoonTxt.getText().toString());
        logBean.setConstructionSite(txtPart.getText().toString());
        if (!CommonUtils.isEmpty(txtNumberPeople.getText().toString())) {
            logBean.setAttendanceNumber(Integer.parseInt(txtNumberPeople.getText().toString()));
        }
        logBean.setOperatorName(txtPrincipal.getText().toString());
        logBean.setCreateUserId(ShareData.getUser().getUserId());

        // Each item's tag names the bean field its text goes to. Items with tags not listed here
        // are ignored, and when two items share a tag, the later one wins.
        for (NewConstructionLogBean.CommonalityBean bean : constructionItems) {
            switch (bean.getTag()) {
                case TAG01:
                    logBean.setDayConstructionContent(bean.getContent());
                    break;
                case TAG02:
                    logBean.setMeetingContent(bean.getContent());
                    break;
                case TAG03:
                    logBean.setCheckAdvice(bean.getContent());
                    break;
                case TAG04:
                    logBean.setImplementation(bean.getContent());
                    break;
            }
        }

        for (NewConstructionLogBean.CommonalityBean bean : examineItems) {
            switch (bean.getTag()) {
                case TAG11:
                    logBean.setQualityCheck(bean.getContent());
                    break;
                case TAG12:
                    logBean.setSecurityCheck(bean.getContent());
                    break;
                case TAG13:
                    logBean.setOtherCheck(bean.getContent());
                    break;
            }
        }

        for (NewConstructionLogBean.CommonalityBean bean : checkoutItems) {
            switch (bean.getTag()) {
                case TAG21:
                    logBean.setAcceptanceCheck(bean.getContent());
                    break;
                case TAG22:
                    logBean.setBlockProduction(bean.getContent());
                    break;
                case TAG23:
                    logBean.setMaterialApproach(bean.getContent());
                    break;
            }
        }

        for (NewConstructionLogBean.CommonalityBean bean : restItems) {
            switch (bean.getTag()) {
                case TAG31:
                    logBean.setDesignChange(bean.getContent());
                    break;
                case TAG32:
                    logBean.setTaskClarificaiton(bean.getContent());
                    break;
                case TAG33:
                    logBean.setShutdownSituation(bean.getContent());
                    break;
                case TAG34:
                    logBean.setEquipmentFailure(bean.getContent());
                    break;
                case TAG35:
                    logBean.setRainMeasures(bean.getContent());
                    break;
                case TAG36:
                    logBean.setNewTechnology(bean.getContent());
                    break;
            }
        }

        // Normal editing sends the draft id under the log or diary key only when one exists (logId
        // > 0); a new entry sends neither. Resumed work always sends a null log id, and submitLog
        // sends the id as a separate request parameter instead.
        if (!isResumeWork) {
            if (logId > 0 && isCollectPersonLog) {
                logBean.setConstructionLogId(logId);
            } else if (logId > 0) {
                logBean.setConstructionDiaryId(logId);
            }
        } else {
            logBean.setConstructionLogId(null);
        }

        return logBean;
    }

    /**
     * Copies the logBean field into the widgets and rebuilds the four section lists from its
     * non-empty items. It appends to those lists without clearing them, so it expects them to be
     * empty. Both of its callers run from initJournalData before any items were added.
     */
    private void fillForm(List<String> imgList, int logType) {
        // 显示图片和视频数据
        setupPicGrid(imgList);
        setupVideoGrid(remoteVideos);

        // Only logType 3 shows repairImage. The cache path passes -1, which hides it.
        repairImage.setVisibility(logType == 3 ? View.VISIBLE : View.GONE);

        // 主数据
        if (logBean.getAverageTemperature() != null) {
            txtTemperature.setText(String.valueOf(logBean.getAverageTemperature()));
        }
        forenoonTxt.setText(logBean.getAmWeather());
        afternoonTxt.setText(logBean.getPmWeather());
        txtPart.setText(logBean.getConstructionSite());
        if (logBean.getAttendanceNumber() != null) {
            txtNumberPeople.setText(String.valueOf(logBean.getAttendanceNumber()));
        }
        txtPrincipal.setText(logBean.getOperatorName());
        // The role icons are restored only for merged logs; a diary keeps the stored role value
        // without showing it. 1 marks the supervisor choice and 2 the registrar, matching onClick.
        if (logBean.getSignatureRoleType() != null) {
            signatureRoleType = logBean.getSignatureRoleType();
            if (isCollectPersonLog && signatureRoleType == 1) {
                supervisorTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_been_checked), null);
                registrar.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_this_option), null);
            } else if (isCollectPersonLog && signatureRoleType == 2) {
                supervisorTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_this_option), null);
                registrar.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_been_checked), null);
            }
        }

        // 明细数据
        boolean hasConstructTag = false;
        for (NewConstructionLogBean.CommonalityBean bean : logBean.getConstructionContentBean()) {
            if (!TextUtils.isEmpty(bean.getContent())) {
                constructionItems.add(bean);
                if (bean.getTag() == NewConstructionLogBean.CommonalityTag.TAG01) {
                    hasConstructTag = true;
                }
            }
        }
        if (!hasConstructTag) {
            constructionItems.add(0, logBean.getConstructionContentBean().get(0));
        }

        for (NewConstructionLogBean.CommonalityBean bean : logBean.getCheckContentBean()) {
            if (!TextUtils.isEmpty(bean.getContent())) {
                examineItems.add(bean);
            }
        }

        for (NewConstructionLogBean.CommonalityBean bean : logBean.getlnspectionContentBean()) {
            if (!TextUtils.isEmpty(bean.getContent())) {
                checkoutItems.add(bean);
            }
        }

        for (NewConstructionLogBean.CommonalityBean bean : logBean.getOtherContentBean()) {
            if (!TextUtils.isEmpty(bean.getContent())) {
                restItems.add(bean);
            }
        }
        constructionAdapter.setItems(constructionItems);
        examineAdapter.setItems(examineItems);
        checkoutAdapter.setItems(checkoutItems);
        restAdapter.setItems(restItems);
    }

    /**
     * First step after validation: shows the loading dialog, resets all upload bookkeeping and
     * sorts the selected pictures into server URLs and local paths. Server pictures that are no
     * longer selected, or all of them after a person reselection, go into removedPicIds. Only the
     * local paths go on to compression and upload.
     */
    private void collectPicsForUpload(int submitStatus) {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        picFiles.clear();
        uploadedPicIds.clear();
        uploadedVideoIds.clear();
        removedPicIds.clear();
        removedVideoIds.clear();
        List<String> selectedPics = selectImgGridView.getSelectPics();
        List<String> localPics = new Vector<>();
        List<String> serverPics = new Vector<>(); // 现存的图片
        for (String pic : selectedPics) {
            if (pic.startsWith("http")) {
                serverPics.add(pic);
            } else {
                localPics.add(pic);
            }
        }
        // remotePics 中已不在选择列表里的图片记为待删除
        if (remotePics != null) {
            for (NewLogBean.PicsDataBean picBean : remotePics) {
                if (isPersonsRebuilt) {
                    // 人员重选后, 原有图片全部删除
                    removedPicIds.add(picBean.getPicId());
                    continue;
                }
                if (!serverPics.contains(picBean.getPicUrl())) {
                    removedPicIds.add(picBean.getPicId());
                }
            }
        }

        compressPics(localPics, submitStatus);
    }

    /**
     * 根据URL计算已选择的图片数量
     */
    private int countSelectedPics(List<String> pics) {
        // Counts the picDataList entries whose URL appears in pics, using an observer that
        // increments a one-element array because the anonymous class cannot change a local int.
        // For example, if picDataList holds five pictures and three of their URLs are in pics, the
        // result is 3. A null pics gives 0.
        final int[] result = {0};
        Observable.fromIterable(picDataList).subscribe(new SimpleObserver<NewLogBean.PicsDataBean>() {
            @Override
            public void onNext(NewLogBean.PicsDataBean bean) {
                if (pics != null && pics.contains(bean.getPicUrl())) {
                    result[0]++;
                }
            }
        });
        return result[0];
    }

    private int countSelectedVideos(List<String> videoPaths) {
        // Same counting as countSelectedPics, over videoDataList and video URLs.
        final int[] result = {0};
        Observable.fromIterable(videoDataList).subscribe(new SimpleObserver<NewLogBean.VideoListBean>() {
            @Override
            public void onNext(NewLogBean.VideoListBean bean) {
                if (videoPaths != null && videoPaths.contains(bean.getVideoUrl())) {
                    result[0]++;
                }
            }
        });
        return result[0];
    }

    /**
     * Shows the stoppage container while the work-stoppage button is checked and hides it
     * otherwise. onActivityResult and the rewrite dialog both test that visibility.
     */
    private void bindWorkStoppageSwitch() {
        rbtnWorkstoppage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    flayoutWorkstoppage.setVisibility(View.VISIBLE);
                } else {
                    flayoutWorkstoppage.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reinitialises the picture grid with the given paths (null for none) and sets its limit. The
     * limit is picMaxCount when that is non-zero; otherwise it is the number of those paths that
     * belong to selected people's pictures, plus 8. For example, picMaxCount 0 with three matching
     * URLs gives a limit of 11. The listener recomputes the limit the same way from the current
     * selection on every change, so removing merged pictures lowers it again.
     */
    private void setupPicGrid(List<String> picPaths) {
        selectImgGridView.setupGridWithLayout(17, picPaths, R.layout.layout_general_add_img1);
        selectImgGridView.setSelectImgMaxCount(picMaxCount == 0 ? countSelectedPics(picPaths) + 8 : picMaxCount);

        selectImgGridView.setListener(new SelectImgGridView.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged(List<File> fileList) {
                selectImgGridView.setSelectImgMaxCount(picMaxCount != 0 ? picMaxCount : countSelectedPics(selectImgGridView.getSelectPics()) + 8);
                selectImgGridView.removeFullAddButton();
            }
        });
    }

    /**
     * Builds a new adapter from the given server videos, each as a type 2 entry with its cover,
     * URL and duration, followed by a type 1 add button. The limit is videoMaxCount when that is
     * non-zero; otherwise it is the number of matching selected people's videos plus 4, so two
     * matching videos give 6. The listener recomputes the limit from the adapter's paths after
     * every change.
     */
    private void setupVideoGrid(List<NewLogBean.VideoListBean> videos) {
        List<GmSelectImgBean> imgBeans = new ArrayList<>();
        List<String> videoPaths = new ArrayList<>();
        if (videos != null) {
            for (NewLogBean.VideoListBean model : videos) {
                GmSelectImgBean bean = new GmSelectImgBean(2, model.getCoverImgUrl(), false);
                bean.setVideopath(model.getVideoUrl());
                bean.setVoidetime(model.getVideoDurationMillisecond());
                imgBeans.add(bean);
                videoPaths.add(model.getVideoUrl());
            }
        }
        imgBeans.add(new GmSelectImgBean(1, R.drawable.icon_add));
        videoAdapter = new SelectLookGridVideoAdapter(imgBeans, 2);
        videoAdapter.setMaxCount(videoMaxCount == 0 ? countSelectedVideos(videoPaths) + 4 : videoMaxCount);
        videoList.setLayoutManager(new GridLayoutManager(this, 3));
        videoList.setAdapter(videoAdapter);
        videoAdapter.setListener(new SelectLookGridVideoAdapter.OnDataChangedListener() {
            @Override
            public void onDataChanged() {
                List<String> paths = new ArrayList<>();
                for (GmSelectImgBean bean : videoAdapter.getData()) {
                    paths.add(bean.getVideopath());
                }
                videoAdapter.setMaxCount(videoMaxCount != 0 ? videoMaxCount : countSelectedVideos(paths) + 4);
            }
        });
    }

    private void showCompressError() {
        showPromptToast("图片压缩出错");
    }

    // 压缩图片, 全部完成后上传
    private void compressPics(List<String> localPics, int submitStage) {
        // With nothing local to compress, go straight to uploading, which in turn skips to videos
        // because picFiles is then empty.
        if (localPics.isEmpty()) {
            uploadPicFiles(submitStage);
            return;
        }
        // Each file passed to onSuccess(File) is added to picFiles, and when their number equals
        // localPics.size() the upload step starts. onError shows a message and dismisses the
        // loading dialog, so a failed file keeps the count short and the upload never starts.
        Luban.with(this)
                .ignoreBy(100)
                .load(localPics)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        picFiles.add(file);
                        if (localPics.size() == picFiles.size()) {
                            uploadPicFiles(submitStage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showCompressError();
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onStart() {
                    }
                }).launch();
    }

    /**
     * For merged logs only, asks the server to drop its cache for this project and date, with '-'
     * in the date turned into '/'. The result is ignored. onDestroy calls this on every exit.
     */
    private void clearServerCache() {
        if (isCollectPersonLog) {
            ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.deleteCacheUrl)
                    .params("projectId", projectId))
                    .params("logDate", logDate.replace("-", "/")))
                    .execute(new CustomJsonCallBack<BaseResultModel>(this, false) {
                        @Override
                        public void showError(String msg, String code) {
                            showPromptToast(msg);
                        }

                        @Override
                        public void onDataReceived(BaseResultModel data) {
                            handleResult(data);
                        }

                        public void handleResult(BaseResultModel result) {
                        }
                    });
        }
    }

    /**
     * Loads everyone who has a diary for the project and date, then marks as selected the people
     * whose user id appears in consList, the users the loaded draft was merged from. It also
     * dismisses the loading dialog that loadLogData leaves open for merged logs.
     */
    private void requestCollectPersons(List<NewLogBean.ConstructionDiaryUserBean> consList) {
        ((GetRequest) ((GetRequest) OkGo.get(ApiUrls.syntheticLogPersonnelListUrl)
                .params("projectId", projectId))
                .params("logDate", logDate.replace("-", "/")))
                .execute(new CustomJsonCallBack<InquiryConsLogPerson>(this, false) {
                    @Override
                    public void showError(String msg, String code) {
                        showPromptToast(msg);
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDataReceived(InquiryConsLogPerson data) {
                        handleResult(data);
                    }

                    public void handleResult(InquiryConsLogPerson result) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (result.getUserList() != null) {
                            List<InquiryConsLogPerson.UserListBean> selectedPersons = new ArrayList<>();
                            // The full response list replaces collectPersons and keeps the
                            // unselected people, so the selector can still offer them; only the
                            // matched people are shown in the list.
                            collectPersons = (ArrayList<InquiryConsLogPerson.UserListBean>) result.getUserList();
                            for (NewLogBean.ConstructionDiaryUserBean cons : consList) {
                                for (InquiryConsLogPerson.UserListBean user : collectPersons) {
                                    // A user who matches more than one consList entry is added to
                                    // selectedPersons once per match.
                                    if (cons.getUserId() == user.getUserId()) {
                                        user.setSelect(true);
                                        selectedPersons.add(user);
                                    }
                                }
                            }
                            setupCollectPersonList(selectedPersons);
                        }
                    }
                });
    }

    /**
     * Resets the normal form for a rewrite. It empties the fields and sections, keeps the first
     * construction bean with blank text as the mandatory row, and clears the signature role, the
     * bean's option content, the media lists, both grids and the person list.
     */
    private void clearForm() {
        txtTemperature.setText("");
        txtPart.setText("");
        txtNumberPeople.setText("");
        txtPrincipal.setText("");
        forenoonTxt.setText("");
        afternoonTxt.setText("");
        constructionItems.clear();
        examineItems.clear();
        checkoutItems.clear();
        restItems.clear();
        NewConstructionLogBean.CommonalityBean consBean = logBean.getConstructionContentBean().get(0);
        consBean.setContent("");
        constructionItems.add(consBean);
        constructionAdapter.setItems(constructionItems);
        examineAdapter.setItems(examineItems);
        checkoutAdapter.setItems(checkoutItems);
        restAdapter.setItems(restItems);

        signatureRoleType = -1;
        supervisorTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_this_option), null);
        registrar.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_this_option), null);

        logBean.cleanOptionsContent();
        picDataList.clear();
        videoDataList.clear();
        setupPicGrid(null);
        setupVideoGrid(null);
        collectPersons.clear();
        // The person list is rebuilt only if it was set up before, so a diary screen never gets
        // one from here.
        if (collectPersonAdapter != null) {
            setupCollectPersonList(null);
        }
    }

    /**
     * Applies the selector's result to a merged log. The returned list replaces collectPersons,
     * and each selected person's diary is appended into the logBean field through its append
     * methods, most of which also take the user's name. The sections are then rebuilt from
     * non-empty items, and the grids from the selected people's media.
     */
    private void applySelectedPersons(Intent data) {
        // Marks the grids as rebuilt, so the next save queues all media of the loaded draft for
        // deletion. The merged media are then referenced through the merge id arrays in submitLog.
        isPersonsRebuilt = true;
        isVideosRebuilt = true;
        collectPersons = data.getParcelableArrayListExtra("parcelable_data");
        List<InquiryConsLogPerson.UserListBean> selectedPersons = new ArrayList<>();
        logBean.cleanOptionsContent();
        picDataList.clear();
        videoDataList.clear();

        // 重置最大图片/视频数量, 让数量自适应
        picMaxCount = 0;
        videoMaxCount = 0;

        // Unselected people contribute nothing. Attendance numbers are appended without a name,
        // and the text fields are appended with one.
        for (InquiryConsLogPerson.UserListBean user : collectPersons) {
            NewConstructionLogBean cons = user.getDiary();
            if (user.isSelect()) {
                selectedPersons.add(user);
                logBean.appendConstructionSite(cons.getConstructionSite(), user.getUserName());
                logBean.appendAttendanceNumber(cons.getAttendanceNumber());
                logBean.appendOperatorName(cons.getOperatorName(), user.getUserName());
                logBean.appendDayConstructionContent(cons.getDayConstructionContent(), user.getUserName());
                logBean.appendMeetingContent(cons.getMeetingContent(), user.getUserName());
                logBean.appendCheckAdvice(cons.getCheckAdvice(), user.getUserName());
                logBean.appendImplementation(cons.getImplementation(), user.getUserName());
                logBean.appendAcceptanceCheck(cons.getAcceptanceCheck(), user.getUserName());
                logBean.appendBlockProduction(cons.getBlockProduction(), user.getUserName());
                logBean.appendMaterialApproach(cons.getMaterialApproach(), user.getUserName());
                logBean.appendQualityCheck(cons.getQualityCheck(), user.getUserName());
                logBean.appendSecurityCheck(cons.getSecurityCheck(), user.getUserName());
                logBean.appendOtherCheck(cons.getOtherCheck(), user.getUserName());
                logBean.appendDesignChange(cons.getDesignChange(), user.getUserName());
                logBean.appendTaskClarificaiton(cons.getTaskClarificaiton(), user.getUserName());
                logBean.appendShutdownSituation(cons.getShutdownSituation(), user.getUserName());
                logBean.appendEquipmentFailure(cons.getEquipmentFailure(), user.getUserName());
                logBean.appendRainMeasures(cons.getRainMeasures(), user.getUserName());
                logBean.appendNewTechnology(cons.getNewTechnology(), user.getUserName());
                picDataList.addAll(user.getPics());
                videoDataList.addAll(user.getVideoList());
            }
        }

        // 合并后的主数据
        txtPart.setText(logBean.getConstructionSite());
        // The attendance number stays null when nothing was appended, which leaves the field
        // empty.
        txtNumberPeople.setText(logBean.getAttendanceNumber() != null ? String.valueOf(logBean.getAttendanceNumber()) : "");
        txtPrincipal.setText(logBean.getOperatorName());

        setupCollectPersonList(selectedPersons);

        // 明细
        constructionItems.clear();
        examineItems.clear();
        checkoutItems.clear();
        restItems.clear();

        // The first construction bean always goes first, even when empty, so the section keeps its
        // mandatory row and validateAndSubmit can read index 0. Other non-empty construction items
        // follow, and TAG01 is skipped so it is not added twice.
        constructionItems.add(logBean.getConstructionContentBean().get(0));// 施工内容
        for (NewConstructionLogBean.CommonalityBean bean : logBean.getConstructionContentBean()) {
            if (!TextUtils.isEmpty(bean.getContent()) && bean.getTag() != NewConstructionLogBean.CommonalityTag.TAG01) {
                constructionItems.add(bean);
            }
        }
        for (NewConstructionLogBean.CommonalityBean bean : logBean.getCheckContentBean()) {
            if (!TextUtils.isEmpty(bean.getContent())) {
                examineItems.add(bean);
            }
        }
        for (NewConstructionLogBean.CommonalityBean bean : logBean.getlnspectionContentBean()) {
            if (!TextUtils.isEmpty(bean.getContent())) {
                checkoutItems.add(bean);
            }
        }
        for (NewConstructionLogBean.CommonalityBean bean : logBean.getOtherContentBean()) {
            if (!TextUtils.isEmpty(bean.getContent())) {
                restItems.add(bean);
            }
        }

        constructionAdapter.setItems(constructionItems);
        examineAdapter.setItems(examineItems);
        checkoutAdapter.setItems(checkoutItems);
        restAdapter.setItems(restItems);

        // 图片, 视频
        List<String> imgUrlList = new ArrayList<>();
        for (NewLogBean.PicsDataBean bean : picDataList) {
            imgUrlList.add(bean.getPicUrl());
        }
        setupPicGrid(imgUrlList);
        setupVideoGrid(videoDataList);
    }

    /**
     * Creates a new adapter for the given people, and makes both a row's child click and the
     * section layout open the selector. submitLog reads the selection flags back through getUsers.
     */
    private void setupCollectPersonList(List<InquiryConsLogPerson.UserListBean> persons) {
        collectPersonAdapter = new CollectJournalPersonAdapter(this, persons);
        collectPersonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        collectPersonRecyclerView.setAdapter(collectPersonAdapter);

        collectPersonAdapter.setItemClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                openSelectJournalPerson();
            }
        });

        collectPersonLogLly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSelectJournalPerson();
            }
        });
    }

    /**
     * Puts a new stoppage fragment into its container, built from the same merged-log flag and
     * project id extras. Because this is a replace, the container holds only one such fragment.
     */
    private void addStoppageFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        stoppageFragment = new AddStoppageFramgnet(this, getIntent().getBooleanExtra(DATA_IS_COLLECT_PERSON_LOG, false), getIntent().getIntExtra(DATA_PROJECT_ID, -1));
        transaction.replace(R.id.flayout_workstoppage, stoppageFragment);
        transaction.commit();
    }

    /**
     * Offers dates from a fixed lower bound up to today and preselects today. A chosen date is
     * shown with its weekday and, through getWeekdayOf, becomes logDate; any day other than today
     * shows repairImage.
     */
    private void showDatePicker() {
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        final String today = date;
        DatePickerDialog2 picker = new DatePickerDialog2(this, new DatePickerDialog2.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                txtDate.setText(String.valueOf(date + "/" + getWeekdayOf(date)));
                if (date.equals(today)) {
                    repairImage.setVisibility(View.GONE);
                } else {
                    repairImage.setVisibility(View.VISIBLE);
                }
            }
        }, "1980-01-01", today);
        picker.setCancelable(false);
        picker.show(today);
    }

    /**
     * Last step of the chain. It serialises a new bean to JSON and posts it, with the id arrays
     * sent as repeated form parameters. For a merged log, status 1 becomes log status 1 and
     * anything else becomes 0; for a diary, 1 becomes 2 and anything else 0. For example, saving a
     * diary draft (0) sends 0, and submitting it (1) sends 2.
     */
    public void submitLog(int status) {
        NewConstructionLogBean logBean = buildLogBean();
        if (isCollectPersonLog) {
            // 合成日志
            logBean.setConstructionLogStatus(status == 1 ? 1 : 0);
            logBean.setSignatureRoleType(signatureRoleType);
        } else {
            // 日记
            logBean.setConstructionDairyStatus(status == 1 ? 2 : 0);
        }

        List<Integer> serverPics = new ArrayList<>(); // 现存的图片
        List<Integer> serverVideos = new ArrayList<>(); // 现存的视频
        // For merged logs, maps each selected grid URL and video path back to the server id of the
        // person media it came from. These ids go into the merge arrays, while files uploaded
        // during this save go into the plain image and video arrays.
        if (isCollectPersonLog) {
            List<String> selectedPics = selectImgGridView.getSelectPics();
            for (String pic : selectedPics) {
                for (NewLogBean.PicsDataBean bean : picDataList) {
                    if (pic.equals(bean.getPicUrl())) {
                        serverPics.add(bean.getPicId());
                    }
                }
            }

            List<GmSelectImgBean> selectedVideos = videoAdapter.getData();
            for (GmSelectImgBean bean : selectedVideos) {
                // Skip the add-button entry.
                if (bean.getItemType() == 1) {
                    continue;
                }
                for (NewLogBean.VideoListBean video : videoDataList) {
                    if (bean.getVideopath().equals(video.getVideoUrl())) {
                        serverVideos.add(video.getVideoId());
                    }
                }
            }
        }

        HttpParams httpParams = new HttpParams();
        // Each id is put under the same key without replacing earlier values, so the server
        // receives the array as repeated parameters.
        for (Integer id : uploadedPicIds) {
            httpParams.put("imageIdArray", id, false);
        }
        for (Integer id : uploadedVideoIds) {
            httpParams.put("videoIdArray", id, false);
        }

        if (isCollectPersonLog) {
            // Only people whose selection flag is set add their diary id to diaryIdArray.
            List<InquiryConsLogPerson.UserListBean> selectedPersons = collectPersonAdapter.getUsers();
            for (InquiryConsLogPerson.UserListBean bean : selectedPersons) {
                if (bean.isSelect()) {
                    httpParams.put("diaryIdArray", bean.getConstructionDiaryId(), false);
                }
            }
            for (Integer id : serverPics) {
                httpParams.put("mergeImageIdArray", id, false);
            }
            for (Integer id : serverVideos) {
                httpParams.put("mergeVideoIdArray", id, false);
            }
        }

        // LogTypeExclusionStrategy leaves logType out of the JSON.
        String jsonParams = new GsonBuilder()
                .setExclusionStrategies(new LogTypeExclusionStrategy())
                .create()
                .toJson(logBean);
        String url = isCollectPersonLog ? ApiUrls.constructionLogAddOrUpdateUrl : ApiUrls.constructionDiarySaveUrl;
        // Resumed work replaces the endpoint with the project's restore URL and adds the date, a
        // type of "1" for a merged log or "2" for a diary, and logId.
        if (isResumeWork) {
            // 恢复合成日志
            url = ApiUrls.getSubmitRestoreLogUrl(String.valueOf(projectId));
            httpParams.put("logDate", FormatUtils.reformatDate(logDate, "yyyy-mm-dd", "yyyy-mm-dd"));
            httpParams.put("logType", isCollectPersonLog ? "1" : "2");
            httpParams.put("constructionLogId", logId);
        }
        PostRequest request = (PostRequest) OkGo.post(url);
        request.params("json", jsonParams);
        request.params(httpParams);
        request.execute(new CustomJsonCallBack<AddConstructionLogModel>(this, false) {
            @Override
            public void showError(String msg, String code) {
                showShortToast(msg);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onDataReceived(AddConstructionLogModel data) {
                handleResult(data);
            }

            public void handleResult(AddConstructionLogModel result) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                // A submitted merged log must then be signed with the returned pdf id and the
                // chosen role. In that callback, onFailure caches the form, shows the submitted
                // message and finishes with RESULT_OK, while showMessage only shows text.
                if (isCollectPersonLog && status == 1) {
                    startSignRequest(result.getPdfId(), signatureRoleType, new SignStatusView() {
                        @Override
                        public void showMessage(String message) {
                            showPromptToast(message);
                        }

                        @Override
                        public void onFailure() {
                            Logger.e("缓存" + collectPersons.size() + "isCollectPersonLog:" + isCollectPersonLog + "mLogDate:" + logDate);
                            ShareData.saveConstructionLog(AddJournalActivity.this, buildLogBean(), collectPersons, isCollectPersonLog, "");
                            showInfoToast("日志提交成功");
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    });
                } else if (isCollectPersonLog && status == 0) {
                    showInfoToast("草稿保存成功");
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    Logger.e("缓存" + collectPersons.size() + "isCollectPersonLog:" + isCollectPersonLog + "mLogDate:" + logDate);
                    ShareData.saveConstructionLog(AddJournalActivity.this, buildLogBean(), collectPersons, isCollectPersonLog, "");
                    showInfoToast(status == 1 ? "日记提交成功" : "草稿保存成功");
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Deletes the server draft with id logId through the log or diary endpoint, then closes with
     * RESULT_OK. It is reached only from the delete dialog, which onClick opens when logId > 0.
     */
    public void clearDraft() {
        PostRequest request;
        if (isCollectPersonLog) {
            request = (PostRequest) OkGo.post(ApiUrls.deleteDraftLogUrl).params("draftLogId", logId);
        } else {
            request = (PostRequest) OkGo.post(ApiUrls.deleteDraftDiaryUrl).params("draftDiaryId", logId);
        }
        request.execute(new CustomJsonCallBack<BaseResultModel>(this) {
            @Override
            public void showError(String msg, String code) {
                showShortToast(msg);
            }

            @Override
            public void onDataReceived(BaseResultModel data) {
                handleResult(data);
            }

            public void handleResult(BaseResultModel result) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Fourth step. When pictures were queued, it deletes them in one GET with repeated picIds, the
     * loaded bean's date and project, and a type of 1 for logs or 2 for diaries, then moves on to
     * videos. With nothing queued it continues at once. A failure dismisses the dialog and stops
     * the chain.
     */
    public void removeDeletedPics(int submitStatus) {
        HttpParams httpParams = new HttpParams();
        if (removedPicIds.size() > 0) {
            for (int i = 0; i < removedPicIds.size(); i++) {
                httpParams.put("picIds", removedPicIds.get(i), false);
            }
            ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(ApiUrls.deleteConstructionLogPicUrl).params(httpParams))
                    .params("logDate", logBean.getLogDate()))
                    .params("projectId", logBean.getProjectId()))
                    .params("type", isCollectPersonLog ? 1 : 2))
                    .execute(new CustomJsonCallBack<BaseResultModel>(this, false) {
                        @Override
                        public void showError(String msg, String code) {
                            showPromptToast(msg);
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onDataReceived(BaseResultModel data) {
                            handleResult(data);
                        }

                        public void handleResult(BaseResultModel result) {
                            removeDeletedVideos(submitStatus);
                        }
                    });
        } else {
            removeDeletedVideos(submitStatus);
        }
    }

    /**
     * Deletes queued videos in one request with repeated videoIdArray values and then calls
     * submitLog; with nothing queued, submitLog runs at once. The same submitStatus passes
     * unchanged through every step.
     */
    public void removeDeletedVideos(int submitStatus) {
        if (removedVideoIds.size() > 0) {
            HttpParams httpParams = new HttpParams();
            for (Integer id : removedVideoIds) {
                httpParams.put("videoIdArray", id, false);
            }
            ((PostRequest) OkGo.post(ApiUrls.videoDeleteUrl).tag(this)
                    .params(httpParams)).execute(new CustomJsonCallBack<BaseResultModel>(this, false) {
                @Override
                public void showError(String msg, String code) {
                    showPromptToast(msg);
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onDataReceived(BaseResultModel data) {
                    handleResult(data);
                }

                public void handleResult(BaseResultModel result) {
                    submitLog(submitStatus);
                }
            });
        } else {
            submitLog(submitStatus);
        }
    }

    /**
     * Fills the form from the local cache when mLogId equals LOCAL_CACHE, with no request;
     * otherwise it loads the server draft. The server request is built from the logId field, not
     * from the argument.
     */
    public void loadLogData(int mLogId) {
        if (mLogId == LOCAL_CACHE) {
            // 加载本地缓存
            isLocalCachePerson = true;
            // Cache path: the cached bean replaces logBean and fillForm runs without pictures. For
            // merged logs, the cached people for this date are restored and the selected ones are
            // listed.
            logBean = ShareData.getConstructionLog(this, isCollectPersonLog, "");
            fillForm(null, -1);
            // 人员加载单独处理
            if (isCollectPersonLog) {
                collectPersons = ShareData.getCollectPersonList(this, logDate);
                List<InquiryConsLogPerson.UserListBean> selectedPersons = new ArrayList<>();
                for (InquiryConsLogPerson.UserListBean bean : collectPersons) {
                    if (bean.isSelect()) selectedPersons.add(bean);
                }
                setupCollectPersonList(selectedPersons);
            }
            return;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        PostRequest request;
        if (isCollectPersonLog) {
            request = (PostRequest) OkGo.post(ApiUrls.logByIdAltUrl).params("constructionLogId", logId);
        } else {
            request = (PostRequest) OkGo.post(ApiUrls.diaryByIdUrl).params("constructionDiaryId", logId);
        }
        request.execute(new CustomJsonCallBack<NewLogBean>(this, false) {

            @Override
            public void showError(String msg, String code) {
                showPromptToast(msg);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onDataReceived(NewLogBean data) {
                handleResult(data);
            }

            public void handleResult(NewLogBean result) {
                // For merged logs the loading dialog stays open until requestCollectPersons
                // answers; diaries dismiss it here.
                logBean = isCollectPersonLog ? result.getLog() : result.getDiary();
                remotePics = result.getPics();

                remoteVideos = result.getVideoList();
                if (isCollectPersonLog) {
                    requestCollectPersons(result.getConstructionDiaryUserList());
                    if (remoteVideos != null) {
                        // The limits scale with the number of draft videos: two videos give 24
                        // pictures and 12 videos. Without a video list both stay 0, and the
                        // adaptive +8 and +4 rule applies.
                        picMaxCount = (remoteVideos.size() + 1) * 8;
                        videoMaxCount = (remoteVideos.size() + 1) * 4;
                    }
                } else if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                // Only the URLs go to the grid; remotePics keeps the ids for the deletion
                // bookkeeping.
                List<String> pics = new ArrayList<>();
                if (result.getPics() != null && result.getPics().size() > 0) {
                    for (int i = 0; i < result.getPics().size(); i++) {
                        pics.add(result.getPics().get(i).getPicUrl());
                    }
                }
                fillForm(pics, result.getLogType());
            }
        });
    }

    /**
     * Returns the weekday text for a date string and, as a side effect, stores that string in
     * logDate. If parsing throws, the method returns null and logDate keeps its old value.
     */
    public String getWeekdayOf(String diaryDate) {
        String weekday = null;
        try {
            weekday = CommonUtils.getWeekOfDate(diaryDate);
            logDate = diaryDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return weekday;
    }

    /**
     * Reads the extras and wires the four section adapters, then picks the starting content in
     * priority order: a server draft when logId > 0, the local cache when its project id matches,
     * and otherwise an empty form with one blank construction row. The labels switch between log
     * and diary wording.
     */
    public void initJournalData() {
        logId = getIntent().getIntExtra(DATA_LOG_ID, -1);
        projectId = getIntent().getIntExtra(DATA_PROJECT_ID, -1);
        projectTitle = getIntent().getStringExtra(DATA_PROECT_NAME);
        logDate = getIntent().getStringExtra("logDate");
        isCollectPersonLog = getIntent().getBooleanExtra(DATA_IS_COLLECT_PERSON_LOG, false);

        projectName.setText(projectTitle);
        constructionContent.setLayoutManager(new LinearLayoutManager(this));
        examineContent.setLayoutManager(new LinearLayoutManager(this));
        checkoutContent.setLayoutManager(new LinearLayoutManager(this));
        restContent.setLayoutManager(new LinearLayoutManager(this));

        videoList.addItemDecoration(new MarginDecoration(this));
        constructionContent.setNestedScrollingEnabled(false);
        examineContent.setNestedScrollingEnabled(false);
        checkoutContent.setNestedScrollingEnabled(false);
        restContent.setNestedScrollingEnabled(false);
        videoList.setNestedScrollingEnabled(false);

        // The second argument is the section type that onItemClick receives back, so it must match
        // CONSTRUCTION_CONTENT through REST_CONTENT.
        constructionAdapter = new NewAddJournalAdapter(this, CONSTRUCTION_CONTENT);
        examineAdapter = new NewAddJournalAdapter(this, EXAMINE_CONTENT);
        checkoutAdapter = new NewAddJournalAdapter(this, CHECKOUT_CONTENT);
        restAdapter = new NewAddJournalAdapter(this, REST_CONTENT);
        constructionAdapter.setListener(this);
        examineAdapter.setListener(this);
        checkoutAdapter.setListener(this);
        restAdapter.setListener(this);
        constructionContent.setAdapter(constructionAdapter);
        examineContent.setAdapter(examineAdapter);
        checkoutContent.setAdapter(checkoutAdapter);
        restContent.setAdapter(restAdapter);

        signatureLly.setVisibility(isCollectPersonLog ? View.VISIBLE : View.GONE);
        collectPersonLogLly.setVisibility(isCollectPersonLog ? View.VISIBLE : View.GONE);

        title.setText(isCollectPersonLog ? "添加施工日志" : "添加施工日记");
        txtRewriting.setText(isCollectPersonLog ? "重写日志" : "重写日记");
        deleatTvRewriting.setText(isCollectPersonLog ? "删除日志" : "删除日记");
        txtDateKey.setText(isCollectPersonLog ? "日志时间" : "日记时间");
        btnSubmit.setText(isCollectPersonLog ? "提交日志" : "提交日记");

        String weekday = getWeekdayOf(logDate);
        String date = String.valueOf(logDate + "/" + weekday);
        txtDate.setText(date);

        // This runs after setClickListeners, whose setOnClickListener would otherwise leave the
        // date clickable, so the call order in onCreate matters.
        txtDate.setClickable(false);

        // Merged logs take the minimum picture count from the company setting and keep the default
        // 6 when the setting is missing; the hint changes only for a positive value. Diaries set
        // the minimum to 0.
        if (isCollectPersonLog) {
            LogUpdateCountRepository.fetchLogUpdateCount()
                    .compose(lifecycleProvider())
                    .subscribe(new BaseLoadingObserver<LogUpdateCountModel>(this, false, false) {
                        @Override
                        public void onNext(@NonNull LogUpdateCountModel result) {
                            if (result != null) {
                                if (result.getCompanySetting() != null) {
                                    picMinCount = result.getCompanySetting().getConstructionLogPicNum();
                                    if (picMinCount > 0) {
                                        addImgHint.setText("至少上传" + picMinCount + "张图片");
                                    }
                                }
                            }
                        }
                    });
        } else {
            picMinCount = 0;
            // 日记最多选择8张图片
            addImgHint.setText("最多上传8张图片");
        }

        // The cache is read once here only for the project comparison; loadLogData reads it again.
        NewConstructionLogBean cache = ShareData.getConstructionLog(this, isCollectPersonLog, "");
        if (logId > 0) {
            // 服务器草稿
            showimageTime.setVisibility(View.GONE);
            txtRewriting.setVisibility(View.INVISIBLE);
            deleatTvRewriting.setVisibility(View.VISIBLE);
            loadLogData(logId);
        } else if (cache != null && cache.getProjectId() == projectId) {
            // 是同一个项目的日志/日记
            Logger.e("缓存" + new Gson().toJson(cache));
            txtRewriting.setVisibility(View.VISIBLE);
            deleatTvRewriting.setVisibility(View.INVISIBLE);
            loadLogData(LOCAL_CACHE);
        } else {
            txtRewriting.setVisibility(View.VISIBLE);
            deleatTvRewriting.setVisibility(View.INVISIBLE);
            // Empty form: the first construction bean becomes the mandatory row, and both grids
            // start empty.
            constructionItems.add(logBean.getConstructionContentBean().get(0));
            constructionAdapter.setItems(constructionItems);
            setupPicGrid(null);
            setupVideoGrid(null);
        }
        // A new merged log with no cached people for this date still gets an empty person list, so
        // its layout can open the selector.
        if (isCollectPersonLog && logId <= 0 && ShareData.getCollectPersonList(this, logDate).size() == 0) {
            setupCollectPersonList(null);
        }
        // 照片
        if (CameraPhotoActivity.savedPicturePath != null) {
            List<String> imgList = new ArrayList<>();
            imgList.add(CameraPhotoActivity.savedPicturePath);
            setupPicGrid(imgList);
        }
    }

    public void setClickListeners() {
        btnBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        txtDate.setOnClickListener(this);
        addConstructionContent.setOnClickListener(this);
        addExamineContent.setOnClickListener(this);
        addCheckoutContent.setOnClickListener(this);
        addRestContent.setOnClickListener(this);
        supervisorTxt.setOnClickListener(this);
        registrar.setOnClickListener(this);
        txtRewriting.setOnClickListener(this);
        txtSave.setOnClickListener(this);
        forenoonLayout.setOnClickListener(this);
        afternoonLayout.setOnClickListener(this);
        deleatTvRewriting.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // btn_submit saves with status 1 and txt_save saves a draft with status 0. The role rows
        // store 2 for the registrar and 1 for the supervisor and swap the check icons to match.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit:
                validateAndSubmit(1);
                break;
            case R.id.registrar:
                signatureRoleType = 2;
                supervisorTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_this_option), null);
                registrar.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_been_checked), null);
                break;
            case R.id.supervisorTxt:
                signatureRoleType = 1;
                supervisorTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_been_checked), null);
                registrar.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_this_option), null);
                break;
            case R.id.txt_save:
                validateAndSubmit(0);
                break;
            // Both rewrite buttons share one action. With a server draft they offer deletion;
            // otherwise they ask for confirmation and clear either the stoppage fragment or this
            // form, whichever is showing.
            case R.id.txt_rewriting:
            case R.id.deleat_tv_rewriting:
                if (logId > 0) {
                    showDeleteDraftDialog();
                } else {
                    StandardDialog_A_1 rewriteDialog = new StandardDialog_A_1(this, isCollectPersonLog ? "是否重写施工日志？" : "是否重写施工日记？", new DialogActionListener() {
                        @Override
                        public void onDismiss() {
                        }

                        @Override
                        public void onSecondClick(View view) {
                        }

                        @Override
                        public void onMainClick(View view) {
                            if (flayoutWorkstoppage.getVisibility() == View.VISIBLE) {
                                stoppageFragment.clearContent();
                            } else {
                                clearForm();
                            }
                        }
                    });
                    rewriteDialog.setTitleText("提示");
                    rewriteDialog.show();
                }
                break;
            case R.id.forenoonLayout:
                showForenoonWeatherPop(forenoonTxt);
                break;
            case R.id.afternoonLayout:
                showAfternoonWeatherPop(afternoonTxt);
                break;
            case R.id.addConstructionContent:
                openContentEditor(CONSTRUCTION_CONTENT);
                break;
            case R.id.addExamineContent:
                openContentEditor(EXAMINE_CONTENT);
                break;
            case R.id.addCheckoutContent:
                openContentEditor(CHECKOUT_CONTENT);
                break;
            case R.id.addRestContent:
                openContentEditor(REST_CONTENT);
                break;
        }
    }

    /**
     * While the stoppage container is visible, every result goes only to the fragment. Otherwise
     * the picture grid and the call below see each result first; then editor results replace the
     * section list named by their type, and person results go to applySelectedPersons.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (flayoutWorkstoppage.getVisibility() == View.VISIBLE) {
            stoppageFragment.onActivityResult(requestCode, resultCode, data);
            return;
        }
        selectImgGridView.onActivityResult(requestCode, resultCode, data);
        com.hm.library.player.videopick.VideoPicker.getInstance().onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case ACTIVITY_COMPILE_LOG:
                case ACTIVITY_ADD_CONTENT:
                    // Both editor screens return the section type and the whole edited list. That
                    // list object replaces the field, so the adapter is given the new list; a
                    // missing type counts as the construction section.
                    int type = data.getIntExtra("type", 0);
                    switch (type) {
                        case CONSTRUCTION_CONTENT:
                            constructionItems = (List<NewConstructionLogBean.CommonalityBean>) data.getSerializableExtra("list");
                            constructionAdapter.setItems(constructionItems);
                            break;
                        case EXAMINE_CONTENT:
                            examineItems = (List<NewConstructionLogBean.CommonalityBean>) data.getSerializableExtra("list");
                            examineAdapter.setItems(examineItems);
                            break;
                        case CHECKOUT_CONTENT:
                            checkoutItems = (List<NewConstructionLogBean.CommonalityBean>) data.getSerializableExtra("list");
                            checkoutAdapter.setItems(checkoutItems);
                            break;
                        case REST_CONTENT:
                            restItems = (List<NewConstructionLogBean.CommonalityBean>) data.getSerializableExtra("list");
                            restAdapter.setItems(restItems);
                            break;
                    }
                    break;
                case ACTIVITY_ADD_PERSON:
                    applySelectedPersons(data);
                    break;
            }
        }
    }

    /**
     * Order matters: views are bound before anything uses them, and isResumeWork is read before
     * initJournalData and buildLogBean need it. The stoppage fragment exists before the switch can show
     * it, and setClickListeners runs before initJournalData so the date's clickable flag set there
     * wins. showExitConfirm starts the auth flow as soon as the screen opens.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_journal_activity);

        ButterKnife.bind(this);
        selectImgGridView.initPicker();

        // 初始化
        isResumeWork = getIntent().getBooleanExtra(DATA_IS_RESUME_WORK, false);
        if (isResumeWork) {
            // Resumed work cannot switch to the stoppage form.
            layoutSelectType.setVisibility(View.GONE);
        }
        addStoppageFragment();
        setClickListeners();
        initJournalData();
        showExitConfirm();
        bindWorkStoppageSwitch();
    }

    /**
     * On every close, the current form is cached locally through buildLogBean together with the
     * person list, even after a successful save. Merged logs then ask the server to drop its
     * cache.
     */
    @Override
    protected void onDestroy() {
        selectImgGridView.unregisterPhotoReceiver();
        if (videoAdapter != null) {
            videoAdapter.recycleBitmaps();
        }
        Logger.e("缓存" + collectPersons.size() + "isCollectPersonLog:" + isCollectPersonLog + "mLogDate:" + logDate);
        ShareData.saveConstructionLog(this, buildLogBean(), collectPersons, isCollectPersonLog, "");
        clearServerCache();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Confirm runs clearDraft, which closes the screen once the delete succeeds; cancel only
     * dismisses the dialog.
     */
    public void showDeleteDraftDialog() {
        deleteDialog = new CustomA2Dialog(this);
        deleteDialog.setTitleText("删除草稿");
        deleteDialog.setMessage("确定要删除这篇草稿吗?");
        deleteDialog.setListener(new CustomA2Dialog.ButtonClickListener() {
            @Override
            public void onCancelClick(View v) {
                deleteDialog.dismiss();
            }

            @Override
            public void onConfirmClick(View v) {
                clearDraft();
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * Builds the popup on first use and reuses it afterwards. The chosen value is written to the
     * TextView passed on that first call, because the listener keeps that reference; onClick
     * always passes forenoonTxt.
     */
    public void showForenoonWeatherPop(TextView textView) {
        if (null == forenoonWeatherPopup) {
            View inflate = getLayoutInflater().inflate(R.layout.weather_pop, null);
            RecyclerView pop_weather_rcleView = inflate.findViewById(R.id.recyclerView);
            pop_weather_rcleView.setLayoutManager(new LinearLayoutManager(this));
            WeatherPopAdapter weatherPopAdapter = new WeatherPopAdapter(this);
            pop_weather_rcleView.setAdapter(weatherPopAdapter);

            weatherPopAdapter.setListener(new ValueCallback() {
                @Override
                public void onValue(String value) {
                    textView.setText(value);
                    forenoonWeatherPopup.dismiss();
                }
            });
            forenoonWeatherPopup = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置背景颜色，变为全透明
            forenoonWeatherPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            // 设置焦点
            forenoonWeatherPopup.setFocusable(true);
            forenoonWeatherPopup.update();
        }
        forenoonWeatherPopup.showAsDropDown(textView, -130, 0);
    }

    /**
     * Same as the forenoon popup, with its own instance, for afternoonTxt.
     */
    public void showAfternoonWeatherPop(TextView textView) {
        if (null == afternoonWeatherPopup) {
            View inflate = getLayoutInflater().inflate(R.layout.weather_pop, null);
            RecyclerView pop_weather_rcleView = inflate.findViewById(R.id.recyclerView);
            pop_weather_rcleView.setLayoutManager(new LinearLayoutManager(this));
            WeatherPopAdapter weatherPopAdapter = new WeatherPopAdapter(this);
            pop_weather_rcleView.setAdapter(weatherPopAdapter);

            weatherPopAdapter.setListener(new ValueCallback() {
                @Override
                public void onValue(String value) {
                    textView.setText(value);
                    afternoonWeatherPopup.dismiss();
                }
            });
            afternoonWeatherPopup = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置背景颜色，变为全透明
            afternoonWeatherPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            // 设置焦点
            afternoonWeatherPopup.setFocusable(true);
            afternoonWeatherPopup.update();
        }
        afternoonWeatherPopup.showAsDropDown(textView, -130, 0);
    }

    /**
     * Opens the item editor for one row, with the whole section list and its type. The result
     * returns under ACTIVITY_COMPILE_LOG and is handled the same way as an add-content result.
     */
    public void openCompileJournal(int type, int position, List<NewConstructionLogBean.CommonalityBean> items) {
        Intent intent = new Intent(this, CompileJournalActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("list", (Serializable) items);
        intent.putExtra("type", type);
        startActivityForResult(intent, ACTIVITY_COMPILE_LOG);
    }

    /**
     * Opens the add-content screen with the section's current items under DATA_PITCH_LIST, and
     * onActivityResult replaces them with the returned list. A type outside the four sections
     * sends no list.
     */
    public void openContentEditor(int type) {
        Intent intent = new Intent(this, AddJournalContentActivity.class);
        intent.putExtra("type", type);
        switch (type) {
            case CONSTRUCTION_CONTENT:
                intent.putExtra(DATA_PITCH_LIST, (Serializable) constructionItems);
                break;
            case EXAMINE_CONTENT:
                intent.putExtra(DATA_PITCH_LIST, (Serializable) examineItems);
                break;
            case CHECKOUT_CONTENT:
                intent.putExtra(DATA_PITCH_LIST, (Serializable) checkoutItems);
                break;
            case REST_CONTENT:
                intent.putExtra(DATA_PITCH_LIST, (Serializable) restItems);
                break;
        }
        startActivityForResult(intent, ACTIVITY_ADD_CONTENT);
    }

    /**
     * Starts the BaseSignetActivity auth flow. The proceed, cancel and identity-done outcomes all
     * close the screen. Only when authorisation is required for a merged log does it register step
     * callbacks: cancelling a step closes the screen, and finishing registers the signature
     * callback that stores signaturePath.
     */
    public void showExitConfirm() {
        startAuthFlow(new BaseSignetActivity.AuthFlowCallback() {
            @Override
            public void onProceed() {
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onIdentityDone() {
                finish();
            }

            @Override
            public void onAuthRequired() {
                if (isCollectPersonLog) {
                    setOperationCallback(new BaseSignetActivity.SignOperationCallback() {
                        @Override
                        public void onResult(String type, String message) {
                            showPromptToast(message);
                        }

                        @Override
                        public void onStepCancelled(int step) {
                            finish();
                        }

                        @Override
                        public void onStepConfirmed(int step) {
                        }

                        @Override
                        public void onFinish() {
                            setSignatureViewCallback(new BaseSignetActivity.SignatureViewCallback() {
                                @Override
                                public void onImageReady(String imagePath, Bitmap bitmap) {
                                    signaturePath = imagePath;
                                }

                                @Override
                                public void onImageError(String message) {
                                    showSuccessToast(message);
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Gson exclusion used by submitLog: it drops any field named logType, in any class, from the
     * JSON, and skips no class.
     */
    private static class LogTypeExclusionStrategy implements ExclusionStrategy {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getName().equals("logType");
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }

    /**
     * itemType is the type the adapter was built with in initJournalData, so 0-3 map to the four
     * section lists; position is the tapped row passed on to the editor.
     */
    @Override
    public void onItemClick(int itemType, int position) {
        switch (itemType) {
            case CONSTRUCTION_CONTENT:
                openCompileJournal(CONSTRUCTION_CONTENT, position, constructionItems);
                break;
            case EXAMINE_CONTENT:
                openCompileJournal(EXAMINE_CONTENT, position, examineItems);
                break;
            case CHECKOUT_CONTENT:
                openCompileJournal(CHECKOUT_CONTENT, position, checkoutItems);
                break;
            case REST_CONTENT:
                openCompileJournal(REST_CONTENT, position, restItems);
                break;
        }
    }

    /**
     * Entry point for saving. It checks the fields in a fixed order and shows only the first
     * failure. A merged log without a signature image restarts the auth flow instead. The picture
     * count and the signature role are checked only for merged logs. For example, a temperature of
     * 100 passes the empty check and then fails with the over-99 message.
     */
    public void validateAndSubmit(int submitStatus) {
        if (isCollectPersonLog && signaturePath == null) {
            showExitConfirm();
            return;
        }
        if (TextUtils.isEmpty(txtDate.getText().toString())) {
            showShortToast(isCollectPersonLog ? "请选择日志时间" : "请选择日记时间");
        } else if (TextUtils.isEmpty(txtTemperature.getText().toString())) {
            showShortToast("请输入平均温度");
        } else if (Integer.parseInt(txtTemperature.getText().toString()) > 99) {
            showShortToast("平均温度不能大于99度");
        } else if (TextUtils.isEmpty(forenoonTxt.getText().toString())) {
            showShortToast("请选择上午天气");
        } else if (TextUtils.isEmpty(afternoonTxt.getText().toString())) {
            showShortToast("请选择下午天气");
        } else if (TextUtils.isEmpty(txtPart.getText().toString())) {
            showShortToast("请填写施工部位");
        } else if (TextUtils.isEmpty(txtNumberPeople.getText().toString())) {
            showShortToast("请填写出勤人数");
        } else if (TextUtils.isEmpty(txtPrincipal.getText().toString())) {
            showShortToast("请填写操作负责人");
        } else if (TextUtils.isEmpty(constructionItems.get(0).getContent())) {
            showShortToast("请填写施工内容");
        } else if (isCollectPersonLog && selectImgGridView.getSelectPics().size() < picMinCount) {
            showShortToast("至少上传" + picMinCount + "张图片");
        } else if (isCollectPersonLog && signatureRoleType == -1) {
            showShortToast("请选择签章方式");
        } else {
            collectPicsForUpload(submitStatus);
        }
    }

    private void placeholder() {
    }
}
