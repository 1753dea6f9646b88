/*
 * Lets the user create or update a progress report for one project stage: start and end dates, an
 * in-progress or completed status, a progress note, a description and up to nine attached files.
 * Intent extras pick the mode. In update mode the stage detail is fetched to fill the form, and a
 * completed report is locked read-only. Clicks route through onViewClicked to the status dialog,
 * the two date pickers or submission, and startTime, endTime and processStatus are the shared
 * state those handlers check. On submit, collectFiles must run first to sort the grid's entries
 * into image paths, other new files and removed server file ids, which the upload chain and
 * buildParams then read; success broadcasts an update action and closes the screen.
 */
package com.valsario.jianyitong.ui.index.stage;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.StringListDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.QueryProjectStageDetail;
import com.valsario.jianyitong.model.general.FileBean;
import com.valsario.jianyitong.model.general.SelectFileGridBean;
import com.valsario.jianyitong.net.okgo.ApiException;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.network.ModelResponseTransformer;
import com.valsario.jianyitong.ui.camera.CameraPhotoActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.SelectFileGridView;
import com.valsario.jianyitong.view.TitleView;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import top.zibin.luban.Luban;

import okhttp3.Response;

/**
 * Implements View.OnClickListener because the title bar's back icon gets this as its listener, and
 * onClick forwards that click into onViewClicked.
 */
public class ProjectStageEditActivity extends BaseFragmentActivity implements View.OnClickListener {
    @BindView(R.id.tv_symbol)
    TextView tvSymbol;
    @BindView(R.id.tv_process_status)
    TextView tvProcessStatus;
    @BindView(R.id.rlt_process_status)
    RelativeLayout rltProcessStatus;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.rlt_start_time)
    RelativeLayout rltStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rlt_end_time)
    RelativeLayout rltEndTime;
    @BindView(R.id.edit_process)
    ContainsEmojiEditText editProcess;
    @BindView(R.id.rlt_process)
    RelativeLayout rltProcess;
    @BindView(R.id.edit_description)
    ContainsEmojiEditText editDescription;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_stage_name)
    TextView tvStageName;
    @BindView(R.id.mSelectFileGridView)
    SelectFileGridView mSelectFileGridView;
    @BindView(R.id.tv_titleView)
    TitleView tvTitleView;

    /**
     * Stage id from the "id" extra, 0 if absent; sent as projectStageId both when loading the
     * detail and when submitting.
     */
    private int stageId;

    private String stageName;

    /**
     * True when opened with the "update" extra; it selects the detail load and the update title,
     * otherwise a fresh report that starts as in progress.
     */
    private boolean isUpdate;

    /**
     * Milliseconds parsed from the picked date strings; 0 means no date chosen yet, which the
     * end-time click check and the start picker's reset both rely on.
     */
    private long startTime;
    private long endTime;

    /**
     * Only ever 2 (in progress) or 3 (completed), because setProcessStatus is its only writer; it
     * decides which fields are validated and sent.
     */
    private int processStatus;

    private int projectId;

    /**
     * Rebuilt on every submit by collectFiles: local image paths here, other local files in
     * newFiles, and server ids removed from the grid in deletedFileIds.
     */
    private List<String> imagePaths;
    private List<File> newFiles;
    private List<Integer> deletedFileIds;
    /**
     * Server attachments from the detail load; stays null in create mode, so collectFiles then
     * reports no deletions.
     */
    private List<QueryProjectStageDetail.AnnexBean> existingAnnexes;

    /**
     * Each picker is created on first use and reused, so it keeps the listener and date range from
     * its first showing.
     */
    private DatePickerDialog2 startPicker;
    private DatePickerDialog2 endPicker;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_stage_edit);
        // Binding must happen before initViews, which writes to the bound views.
        ButterKnife.bind(this);
        initIntentData();
        initViews();

    }

    /**
     * Extras missing from the intent fall back to 0 for both ids and false for update.
     */
    private void initIntentData() {
        Intent intent = getIntent();
        projectId = intent.getIntExtra("projectId", 0);
        stageId = intent.getIntExtra("id", 0);
        stageName = intent.getStringExtra("stageName");
        isUpdate = intent.getBooleanExtra("update", false);
    }

    private void initViews() {
        tvStageName.setText(stageName);
        if (isUpdate) {
            tvTitleView.setTitleWithLeftIcon("更新信息", R.drawable.ic_back, this);
            tvCommit.setText("更新信息");
            loadStageDetail();
        } else {
            tvTitleView.setTitleWithLeftIcon("上报信息", R.drawable.ic_back, this);
            tvCommit.setText("上报信息");
            // In create mode, a picture path left in CameraPhotoActivity's static field is
            // prefilled as the first attachment with an empty id string; both branches start the
            // status at 2.
            if(CameraPhotoActivity.savedPicturePath != null) {
                List<FileBean> fileBeans = new ArrayList<>();
                fileBeans.add(new FileBean("", CameraPhotoActivity.savedPicturePath));
                setFileList(fileBeans, true);
                setProcessStatus(2);
            } else {
                setFileList(null, true);
                setProcessStatus(2);
            }

        }


    }

    private void setFileList(List<FileBean> list, boolean status) {
        // The flag is true for new reports and for loaded reports still in progress, which picks
        // mode 17, otherwise 18; the grid holds at most nine files.
        mSelectFileGridView.setConfig(new SelectFileGridView.SelectFileConfig()
                .setMode(status ? 17 : 18)
                .setSignable(true)
                .setLayoutRes(R.layout.layout_general_add_img2)
                .setFiles(list)
                .setMaxCount(9));
        mSelectFileGridView.createPicker();
    }

    private void loadStageDetail() {
        // Posts projectId and projectStageId to the detail URL; a failure only shows a toast and
        // leaves the form unfilled.
        OkGo.<QueryProjectStageDetail>post(ApiUrls.buildProjectUrl(ApiUrls.queryStageDetailsUrl, String.valueOf(projectId)))
                .tag(this).params("projectId", projectId)
                .params("projectStageId", stageId)
                .execute(new CustomJsonCallBack<QueryProjectStageDetail>(this, true) {
                    @Override
                    public void showError(String message, String code) {
                        showPromptToast(message);
                    }

                    @Override
                    public void onDataReceived(QueryProjectStageDetail jsonObject) {
                        fillDetail(jsonObject);
                    }

                    private void fillDetail(QueryProjectStageDetail detail) {
                        QueryProjectStageDetail.DataBean data = detail.getData();
                        // Each date is kept both as millis for the picker checks and as label
                        // text, because validateInput and buildParams read the text.
                        startTime = CommonUtils.parseDateToMillis(data.getProjectStageDataBeginDate());
                        tvStartTime.setText(data.getProjectStageDataBeginDate());

                        endTime = CommonUtils.parseDateToMillis(data.getProjectStageDataEndDate());
                        tvEndTime.setText(data.getProjectStageDataEndDate());

                        editProcess.setText(data.getProjectStageDataSchedule());
                        editDescription.setText(data.getProjectStageDataInformation());
                        setProcessStatus(data.getProjectStageDataStatus());
                        existingAnnexes = detail.getFile();
                        List<FileBean> fileBeans = new ArrayList<>();
                        for (QueryProjectStageDetail.AnnexBean bean : existingAnnexes) {
                            String path = bean.getDisplayUrl();
                            // Files that isImageFile accepts, or entries with no display URL, are
                            // shown by their file URL; everything else uses its display URL.
                            if (FileUtil.isImageFile(bean.getFileUrl()) || CommonUtils.isEmptyString(bean.getDisplayUrl())) {
                                path = bean.getFileUrl();
                            }
                            // Keeping the server file id lets collectFiles match surviving entries
                            // and work out which were removed.
                            fileBeans.add(new FileBean(bean.getFileId(), bean.getFileName(), path));
                        }

                        setFileList(fileBeans, data.getProjectStageDataStatus() == 2);
                        // A completed report is locked: the date and status rows are disabled,
                        // text input is turned off and the commit button is hidden, so submit
                        // cannot be reached.
                        if (data.getProjectStageDataStatus() == 3) {
                            rltStartTime.setEnabled(false);
                            rltEndTime.setEnabled(false);
                            rltProcessStatus.setEnabled(false);
                            editProcess.setInputType(InputType.TYPE_NULL);
                            editDescription.setInputType(InputType.TYPE_NULL);

                            tvCommit.setVisibility(View.GONE);
                        }


                    }
                });
    }

    /**
     * Any status other than 2 maps to completed, e.g. a loaded status of 1 shows 已完成 and stores 3;
     * the progress row is visible only while in progress.
     */
    private void setProcessStatus(int status) {
        if (status == 2) {
            rltProcess.setVisibility(View.VISIBLE);
            tvProcessStatus.setText("进行中");
            processStatus = 2;
        } else {
            rltProcess.setVisibility(View.GONE);
            tvProcessStatus.setText("已完成");
            processStatus = 3;
        }
    }


    @OnClick({R.id.rlt_process_status, R.id.rlt_start_time, R.id.rlt_end_time, R.id.tv_commit})
    public void onViewClicked(View view) {
        // left_view is not in the @OnClick list; it arrives here through onClick from the title
        // bar.
        switch (view.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.rlt_process_status:
                showStatusDialog();
                break;
            case R.id.rlt_start_time:
                showStartTimePicker();
                break;
            case R.id.rlt_end_time:
                // startTime stays 0 until a start date is picked or loaded, so the end picker
                // cannot open before that and its lower-bound check always compares against a real
                // start.
                if (startTime == 0) {
                    showSuccessToast("请先选择开始处理时间!");
                    return;
                }
                showEndTimePicker();
                break;
            case R.id.tv_commit:
                if (validateInput()) {
                    submit();
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: start date always, end date
     * only when completed, progress only when in progress, description always.
     */
    private boolean validateInput() {
        if (CommonUtils.isEmptyString(tvStartTime.getText().toString())) {
            showSuccessToast("请提交开始处理日期");
            return false;
        }
        if (processStatus == 3 && CommonUtils.isEmptyString(tvEndTime.getText().toString())) {
            showSuccessToast("请提交截止处理日期");
            return false;
        }
        if (processStatus == 2 && CommonUtils.isEmptyString(editProcess.getText().toString())) {
            showSuccessToast("请输入处理进度");
            return false;
        }
        if (CommonUtils.isEmptyString(editDescription.getText().toString())) {
            showSuccessToast("请输入上报信息说明");
            return false;
        }

        return true;
    }

    /**
     * 选择状态
     */
    private void showStatusDialog() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("进行中");
        arrayList.add("已完成");
        StringListDialog statusDialog = new StringListDialog(this, arrayList, tvProcessStatus.getText().toString(), new StringListDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String item, int position) {
                // Positions follow the order items were added: position 0 is in progress, any
                // other position is completed.
                if (position == 0) {
                    setProcessStatus(2);
                } else {
                    setProcessStatus(3);
                }
            }
        });
        statusDialog.show();
    }

    /**
     * 选择开始时间
     */
    private void showStartTimePicker() {
        // Formatted the same way as the picker strings so it can serve as the default selection.
        String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The additions run left to right before any string is involved, so the year is raised by
        // 100 numerically and only then joined with "-01-01 00:00".
        String maxDate = calendar.get(Calendar.YEAR) + 100 + "-01-01 00:00";
        if (startPicker == null) {
            startPicker = new DatePickerDialog2(this, new DatePickerDialog2.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String dateString) {
                    startTime = CommonUtils.parseDateToMillis(dateString);
                    tvStartTime.setText(dateString);
                    // An end time earlier than the new start is cleared. With no end chosen
                    // endTime is 0, so any picked start also triggers this, which just leaves the
                    // already empty field empty.
                    if (startTime > endTime) {
                        endTime = 0;
                        tvEndTime.setText("");
                    }
                }
            }, "1980-01-01 00:00", maxDate);

            startPicker.setCancelable(false);
        }

        // 传入已选日期，未选时传入当前日期
        startPicker.show(tvStartTime.getText().length() == 0 ? currentTime : tvStartTime.getText().toString());

    }

    /**
     * 选择结束时间
     */
    private void showEndTimePicker() {
        String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        String maxDate = (calendar.get(Calendar.YEAR) + 100) + "-01-01 00:00";
        if (endPicker == null) {
            endPicker = new DatePickerDialog2(this, new DatePickerDialog2.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String dateString) {
                    // Equal times pass, so a stage may start and end at the same minute; an
                    // earlier pick is rejected with a toast and the previous end is kept.
                    if (CommonUtils.parseDateToMillis(dateString) >= startTime) {
                        endTime = CommonUtils.parseDateToMillis(dateString);
                        tvEndTime.setText(dateString);
                    } else {
                        showSuccessToast("截止日期必须等于或晚于开始日期!");
                    }

                }
            }, "1980-01-01 00:00", maxDate);

            endPicker.setCancelable(false);
        }

        // 传入已选日期，未选时传入当前日期
        endPicker.show(tvEndTime.getText().length() == 0 ? currentTime : tvEndTime.getText().toString());

    }

    @Override
    public void onClick(View v) {
        onViewClicked(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so results of activities started from the grid view reach it.
        mSelectFileGridView.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        mSelectFileGridView.unregisterPhotoReceiver();
        super.onDestroy();
    }

    private void submit() {

        // Must run first: the stream below and buildParams read the imagePaths, newFiles and
        // deletedFileIds it rebuilds.
        collectFiles();
        // 压缩图片后与其他新文件一起上传
        Observable.just(imagePaths).observeOn(Schedulers.io()).flatMap(new Function<List<String>, ObservableSource<List<File>>>() {
            @Override
            public ObservableSource<List<File>> apply(List<String> strings) throws Exception {
                try {
                    // An IOException from the d_2 chain over the image paths becomes an error
                    // carrying an ApiException message instead of escaping the operator.
                    return Observable.just(Luban.with(ProjectStageEditActivity.this).load(strings).ignoreBy(100).get());
                } catch (IOException e) {
                    return Observable.error(new ApiException("图片出错！"));
                }
            }
        }).compose(lifecycleProvider()).doOnNext(new Consumer<List<File>>() {
            @Override
            public void accept(List<File> files) throws Throwable {
                // Appends the other local files to the list built from the image paths, so a
                // single files list is uploaded.
                files.addAll(newFiles);
            }
        }).map(new Function<List<File>, Response>() {
            @Override
            public Response apply(List<File> files) throws Exception {
                // A blocking OkGo execute() posts the form fields plus every file under the
                // "files" key; the raw Response then goes to ModelResponseTransformer to be parsed
                // into BaseResultModel.
                return OkGo.<String>post(ApiUrls.buildProjectUrl(ApiUrls.addReportInformationUrl, String.valueOf(projectId)))
                        .params(buildParams())
                        .addFileParams("files", files).execute();
            }
        }).compose(new ModelResponseTransformer<BaseResultModel>(BaseResultModel.class)).subscribe(new BaseLoadingObserver<BaseResultModel>(this, true) {
            @Override
            public void onNext(BaseResultModel result) {
                showInfoToast("上报成功!");
                // Broadcasts this action so screens listening for it can refresh, then closes this
                // screen.
                sendBroadcast(new Intent("com.valsario.jianyitong.ui.index.stage.info.update"));
                finish();
            }
        });

    }

    private HttpParams buildParams() {
        HttpParams params = new HttpParams();
        params.put("projectId", projectId);
        params.put("projectStageId", stageId);
        params.put("projectStageDataBeginDate", tvStartTime.getText().toString());
        // The end date is sent even when empty, as it is for an in-progress report.
        params.put("projectStageDataEndDate", tvEndTime.getText().toString());
        params.put("projectStageDataStatus", processStatus);
        params.put("projectStageDataInformation", editDescription.getText().toString());
        if (processStatus == 2) {
            params.put("projectStageDataSchedule", editProcess.getText().toString());
        }

        // 不替换，逐个追加要删除的文件id
        for (int id : deletedFileIds) {
            // Each removed server file id becomes another delFilesId value, e.g. ids 7 and 9 give
            // two delFilesId entries.
            params.put("delFilesId", id, false);
        }

        return params;
    }

    private void collectFiles() {
        imagePaths = new ArrayList<>();
        newFiles = new ArrayList<>();
        deletedFileIds = new ArrayList<>();
        List<SelectFileGridBean> fileGridBeans = mSelectFileGridView.getSelectAllFileBean();
        for (SelectFileGridBean bean : fileGridBeans) {
            // Server files are skipped because they already exist remotely; local non-images go
            // straight to newFiles and local images to imagePaths.
            if (bean.isNetFile() || !bean.isImg()) {
                if (!bean.isNetFile()) {
                    newFiles.add(new File(bean.getPath()));
                }
            } else {
                imagePaths.add(bean.getPath());
            }
        }

        // An existing attachment counts as deleted when no grid entry with a non-zero id matches
        // its file id. E.g. annexes 5 and 7 with grid entries of id 5 and a new local file of id 0
        // give deletedFileIds [7].
        if (existingAnnexes != null) {
            for (QueryProjectStageDetail.AnnexBean bean : existingAnnexes) {
                boolean exist = false;
                for (SelectFileGridBean selectFileGridBean : fileGridBeans) {
                    if (selectFileGridBean.getId() != 0) {
                        if (selectFileGridBean.getId() == bean.getFileId()) {
                            exist = true;
                            break;
                        }
                    }
                }
                if (!exist) {
                    deletedFileIds.add(bean.getFileId());
                }
            }
        }


    }
}
