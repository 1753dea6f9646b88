/*
 * Records the result of a safety check (type 0) or a quality check on one project item. onCreate
 * binds views, attaches listeners, then loads the item's detail over HTTP using the project and
 * item ids from the launching Intent, and fills in the type name, content, organizer and date. The
 * user picks a result, remark and images, check person, notify persons and a date; the choices
 * from child screens come back through onActivityResult. On submit, validateAndSubmit checks the
 * inputs, compressAndSubmit prepares any images, and the type-specific submit method posts a
 * multipart request, broadcasts an action string and finishes.
 */
package com.valsario.jianyitong.ui.index.document.newSafeCheck;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.SeclectNotionAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.QualityInfoBean;
import com.valsario.jianyitong.model.SaftyCheckDetail;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.main.ApproveType;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SubmitSafeCheckResultActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private ImageView backButton;
    private TextView titleOne;
    private TextView titleTwo;
    private AppBarLayout appBarLayout;
    private View divider;
    private View viewLine;
    private TextView labelView;
    private TextView labelContentView;
    private TextView examineView;
    private RadioGroup radioGroup;
    private LinearLayout remarkAndFileLayout;
    private LinearLayout checkPersonLayout;
    private LinearLayout selectDateLayout;
    private LinearLayout addPersonLayout;
    private TextView checkPersonText;
    private TextView dateText;
    private TextView sponsorPerson;
    private TextView sponsorTime;
    private TextView recordPerson;
    private TextView initiateView;
    private RecyclerView recyclerView;
    private SeclectNotionAdapter notionAdapter;
    private LinearLayout listLayout;
    /**
     * Filled from the multi-select person screen (request code 1). It stays null until that screen
     * returns, and each person's user id is sent as a repeated parameter on submit.
     */
    private List<CustomSeclectPersonBean.Person> notifyPersons;
    /**
     * Filled from the single-select person screen (request code 2). Only element 0 is ever read,
     * for the check-person name and the submitted user id.
     */
    private List<CustomSeclectPersonBean.Person> checkPersons;

    /**
     * True while the content view allows 100 lines. The examine toggle flips it and switches back
     * to 5 lines.
     */
    private boolean expanded = false;
    /**
     * 0 means no result chosen yet; the radio buttons set 1, 2 or 3, and 3 additionally requires
     * at least one attachment.
     */
    private int resultType;
    /**
     * Remark returned by AddRemarkAndFileActivity. It is null until that screen has returned and
     * is sent as the result content.
     */
    private String remarkText;
    /**
     * Image paths; replaced wholesale by the list returned for request code 0, which may make it
     * null.
     */
    private List<String> imageList = new ArrayList<>();
    private DatePickerDialog2 datePicker;
    /**
     * From the "type" extra (default 0). Loading and submitting test for 0 (safety, else quality),
     * while titles and picker actions test for 1 (quality, else safety).
     */
    private int type;
    private long projectId;
    /**
     * Read from the "securityId" extra, but used as both securityId and qualityId depending on
     * type; -1 when absent.
     */
    private long detailId;

    /**
     * Set only by the safety detail load; submitSafeCheckResult reads the type id and content from
     * it, so that load must have completed first.
     */
    private SaftyCheckDetail saftyCheckDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initViews must run before initEvents, which attaches listeners to the fields it assigns,
        // and initData runs last because its load callbacks write into those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submit_safecheck_result_activity);
        initViews();
        initEvents();
        initData();
    }

    private void initEvents() {
        backButton.setOnClickListener(this);
        examineView.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        remarkAndFileLayout.setOnClickListener(this);
        checkPersonLayout.setOnClickListener(this);
        selectDateLayout.setOnClickListener(this);
        addPersonLayout.setOnClickListener(this);
        initiateView.setOnClickListener(this);
        // When the adapter reports a removal, the person at that position is dropped from
        // notifyPersons and the divider is hidden once the list is empty.
        notionAdapter.setListener(new SelectionCallback() {
            @Override
            public void onSelected(int position) {
                notifyPersons.remove(position);
                if (notifyPersons.size() != 0){
                    viewLine.setVisibility(View.VISIBLE);
                }else {
                    viewLine.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initViews() {
        backButton = findViewById(R.id.btn_back);
        titleOne = findViewById(R.id.title1);
        titleTwo = findViewById(R.id.title2);
        appBarLayout = findViewById(R.id.center_appbar_layout);
        divider = findViewById(R.id.line);
        labelView = findViewById(R.id.label);
        labelContentView = findViewById(R.id.labelContent);
        examineView = findViewById(R.id.examine);
        radioGroup = findViewById(R.id.radioGroup);
        remarkAndFileLayout = findViewById(R.id.remarkAndFile);
        checkPersonLayout = findViewById(R.id.checkPerson);
        selectDateLayout = findViewById(R.id.selectDate);
        addPersonLayout = findViewById(R.id.addPerson);
        checkPersonText = findViewById(R.id.checkPersonText);
        dateText = findViewById(R.id.dateText);
        sponsorPerson = findViewById(R.id.sponsorPerson);
        sponsorTime = findViewById(R.id.sponsorTime);
        recordPerson = findViewById(R.id.recordPerson);
        initiateView = findViewById(R.id.initiate);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        notionAdapter = new SeclectNotionAdapter(this);
        recyclerView.setAdapter(notionAdapter);
        listLayout = findViewById(R.id.listLayout);
        viewLine = findViewById(R.id.viewLine);

        // Crossfades the two title bars as the app bar scrolls. With totalScrollRange 200 (half
        // 100), offset -50 shows titleTwo at alpha 50/100*255 = 127, and offset -150 shows
        // titleOne at alpha (200-150)/100*255 = 127. Full expansion and full collapse both give
        // alpha 0. With range 0, 0/0 is NaN in float, and the int cast yields 0.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int color = getResources().getColor(R.color.white);
                int verticalOffsetAbs = Math.abs(verticalOffset);
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                int halfTotalScrollRange = totalScrollRange / 2;
                if (verticalOffsetAbs <= halfTotalScrollRange) {
                    titleTwo.setVisibility(View.VISIBLE);
                    titleOne.setVisibility(View.GONE);

                    titleTwo.setBackgroundColor(color);
                    titleTwo.getBackground().setAlpha((int) (((float) verticalOffsetAbs / (float) halfTotalScrollRange) * 255f));
                    divider.setVisibility(View.GONE);
                } else {
                    titleOne.setVisibility(View.VISIBLE);
                    titleTwo.setVisibility(View.GONE);

                    titleOne.setBackgroundColor(color);
                    titleOne.getBackground().setAlpha((int) (((float) (totalScrollRange - verticalOffsetAbs) / (float) halfTotalScrollRange) * 255f));
                    divider.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void initData() {

        // Missing extras fall back to type 0 (safety) and ids of -1.
        type = getIntent().getIntExtra("type", 0);
        projectId = getIntent().getLongExtra("projectId", -1);
        detailId = getIntent().getLongExtra("securityId", -1);
        if (type == 1) {
            titleOne.setText("提交质量检查");
            titleTwo.setText("提交质量检查");
        } else {
            titleOne.setText("提交安全检查");
            titleTwo.setText("提交安全检查");
        }

        // Only type 0 loads the safety detail; every other value loads the quality detail.
        if (type == 0) {
            loadSafeCheckDetail();
        } else {
            loadQualityCheckDetail();
        }
    }

/**
 * s is the remark and trim is the chosen date. With images, a Luban chain is built over imageList
 * with a callback, and every File passed to onSuccess(...) is collected; without images, the type-specific
 * submit runs at once with null files.
 */
private void compressAndSubmit(String s, String trim) {
    if (imageList != null && imageList.size() > 0) {
        // Shared with the callback; its size is compared against imageList to detect the final
        // file.
        List<File> files = new ArrayList<>();
        Luban.with(this).ignoreBy(500).load(imageList).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                files.add(file);
                // submit once every image has been compressed
                if (files.size() == imageList.size()) {
                    // Same type split as initData: 0 posts to the safety endpoint, anything else
                    // to the quality endpoint.
                    if (type == 0) {
                        submitSafeCheckResult(s, trim, files);
                    } else {
                        submitQualityCheckResult(s, trim, files);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                showCenterToast("图片压缩失败");
            }
        }).launch();
    } else {
        if (type == 0) {
            submitSafeCheckResult(s, trim, null);
        } else {
            submitQualityCheckResult(s, trim, null);
        }
    }
}

    /**
     * Posts qualityId to the project's quality-detail URL. CustomJsonCallBack hands the parsed
     * object to onDataReceived, which casts it to QualityInfoBean, and error results are shown as
     * a toast.
     */
    public void loadQualityCheckDetail() {
        OkGo.<QualityInfoBean>post(ApiUrls.getProjectQualityInfoUrl(String.valueOf(projectId)))
                .tag(this)
                .params("qualityId", detailId)
                .execute(new CustomJsonCallBack<QualityInfoBean>(this) {

                    @Override
                    public void showError(String msg, String code) {
                        showCenterToast(msg);
                    }

                    @Override
                    public void onDataReceived(QualityInfoBean data) {
                        bindQualityInfo(data);
                    }

                    public void bindQualityInfo(QualityInfoBean qualityInfoBean) {
                        if (TextUtils.isEmpty(qualityInfoBean.getManagerQualityVo().getProjectQuality().getQualityTypeName())) {
                            examineView.setVisibility(View.GONE);
                        }
                        labelView.setText(qualityInfoBean.getManagerQualityVo().getProjectQuality().getQualityTypeName());
                        labelContentView.setText(qualityInfoBean.getManagerQualityVo().getProjectQuality().getQualityContent());
                        sponsorPerson.setText(qualityInfoBean.getManagerQualityVo().getOrganizeUserName());
                        sponsorTime.setText(CommonUtils.formatDateIso(qualityInfoBean.getManagerQualityVo().getProjectQuality().getOrganizeDate()));
                        // The recorder shown is the logged-in user from ShareData, not a field of
                        // the loaded detail.
                        recordPerson.setText(ShareData.getUser().getUserName());

                        //计算TextView的行数
                        if (labelContentView.getLineCount() > 4) {
                            // More than 4 lines reveals the expand toggle, which onClick switches
                            // between 5 and 100 max lines.
                            examineView.setVisibility(View.VISIBLE);
                        } else {
                            examineView.setVisibility(View.GONE);
                        }
                    }
                });

    }

    /**
     * Builds the quality submit. Each notify person adds one "sendMsgUserId" value because put is
     * called with replace false, so three persons give three values under that key. checkPersons
     * must be non-empty, which validateAndSubmit guarantees, and files is null when there are no
     * images.
     */
    public void submitQualityCheckResult(String statusNote, String qualityDate, List<File> files) {
        HttpParams params = new HttpParams();
        if (notifyPersons != null && notifyPersons.size() > 0) {
            for (CustomSeclectPersonBean.Person person : notifyPersons) {
                params.put("sendMsgUserId", person.getUserId(), false);
            }
        }
        OkGo.<String>post(ApiUrls.getUpdateQualityCheckUrl(String.valueOf(projectId)))
                .tag(this)
                .params(params)
                .params("projectId", projectId)
                .params("qualityResultType", resultType)
                .params("qualityResultContent", statusNote)
                .params("qualityUserId", checkPersons.get(0).getUserId())
                .params("qualityDate", qualityDate)
                .params("qualityId", detailId)
                .addFileParams("multipartFiles", files)
                .execute(new CustomStringCallBack<String>(this, true) {
                    @Override
                    public void onDataReceived(String data) {
                        showCenterToast("提交成功");
                        // On success, broadcasts this action string before closing the screen.
                        sendBroadcast(new Intent("com.zjyt.jyt.NewSafeCheckTab1"));
                        finish();
                    }

                    @Override
                    public void showError(String msg, String code) {
                        showCenterToast(msg);
                    }
                });
    }

    /**
     * Posts securityId to the project's safety-detail URL. The reload override re-issues the same
     * request when the callback's reload view is clicked.
     */
    private void loadSafeCheckDetail() {
        OkGo.<SaftyCheckDetail>post(ApiUrls.getSelectSecurityCheckUrl(String.valueOf(projectId)))
                .tag(this)
                .params("securityId", detailId)
                .execute(new CustomJsonCallBack<SaftyCheckDetail>(this) {

                    @Override
                    public void showError(String msg, String code) {
                        showCenterToast(msg);
                    }

                    @Override
                    public void onReloadClick(View v) {
                        super.onReloadClick(v);
                        loadSafeCheckDetail();
                    }

                    @Override
                    public void onDataReceived(SaftyCheckDetail data) {
                        bindDetail(data);
                    }

                    public void bindDetail(SaftyCheckDetail safeDetail) {
                        // Kept for submitSafeCheckResult, which resends the type id and content
                        // taken from it.
                        saftyCheckDetail = safeDetail;
                        if (TextUtils.isEmpty(safeDetail.getSecurity().getSecurityTypeName())) {
                            examineView.setVisibility(View.GONE);
                        }
                        labelView.setText(safeDetail.getSecurity().getSecurityTypeName());
                        labelContentView.setText(safeDetail.getSecurity().getSecurityContent());
                        sponsorPerson.setText(safeDetail.getSecurity().getOrganizeUserName());
                        sponsorTime.setText(CommonUtils.formatDateIso(safeDetail.getSecurity().getOrganizeDate()));
                        recordPerson.setText(ShareData.getUser().getUserName());

                        //计算TextView的行数
                        if (labelContentView.getLineCount() > 4) {
                            examineView.setVisibility(View.VISIBLE);
                        } else {
                            examineView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * The safety submit uses "sendMsgByUserId" for notify persons, unlike the quality key, and
     * always sends securityStatus 1. Its qualityDate parameter carries the chosen date into
     * "securityDate".
     */
    private void submitSafeCheckResult(String statusNote, String qualityDate, List<File> files) {
        if (saftyCheckDetail == null) {
            showCenterToast("检查详情未加载，请稍后重试");
            return;
        }
        HttpParams params = new HttpParams();
        if (notifyPersons != null && notifyPersons.size() > 0) {
            for (CustomSeclectPersonBean.Person person : notifyPersons) {
                params.put("sendMsgByUserId", person.getUserId(), false);
            }
        }
        OkGo.<String>post(ApiUrls.getSaveSecurityCheckUrl(String.valueOf(projectId)))
                .tag(this)
                .params(params)
                .params("projectId", projectId)
                .params("securityStatus", 1)
                .params("securityId", detailId)
                .params("securityTypeId", saftyCheckDetail.getSecurity().getSecurityTypeId())
                .params("securityContent", saftyCheckDetail.getSecurity().getSecurityContent())
                .params("securityResultType", resultType)
                .params("securityResultContent", statusNote)
                .params("securityUserId", checkPersons.get(0).getUserId())
                .params("securityDate", qualityDate)
                .addFileParams("relativePicFiles", files)
                .execute(new CustomStringCallBack<String>(this, true) {
                    @Override
                    public void onDataReceived(String data) {
                        showCenterToast("提交成功");
                        sendBroadcast(new Intent("com.zjyt.jyt.NewSafeCheckTab1"));
                        finish();
                    }

                    @Override
                    public void showError(String msg, String code) {
                        showCenterToast(msg);
                    }
                });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the three radio buttons to result codes 1 to 3; any other id leaves resultType
        // unchanged.
        switch (checkedId) {
            case R.id.radioButton1:
                resultType = 1;
                break;
            case R.id.radioButton2:
                resultType = 2;
                break;
            case R.id.radioButton3:
                resultType = 3;
                break;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.examine:
                // Collapsing uses 5 lines, one more than the 4-line threshold that decides whether
                // the toggle is shown at all.
                if (!expanded){
                    labelContentView.setMaxLines(100);
                    expanded = true;
                    examineView.setText("收起");
                }else{
                    labelContentView.setMaxLines(5);
                    expanded = false;
                    examineView.setText("查看全部");
                }
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.remarkAndFile:
                // Passes the current images and remark so the child screen can edit them; the
                // result returns under request code 0.
                Intent intent = new Intent(this, AddRemarkAndFileActivity.class);
                intent.putExtra("imageList", (Serializable) imageList);
                intent.putExtra("text", remarkText);
                startActivityForResult(intent, 0);
                break;
            case R.id.checkPerson:
                intent = new Intent(this, CustomSeclectPersonActivity.class);
                intent.putExtra("titleName", "选择检查人");
                intent.putExtra("projectId", projectId);
                // Passes the current check person, which may be null, for single selection. The
                // result returns under request code 2, and the picker action follows type 1 versus
                // other.
                intent.putExtra("selectedPerson", (Serializable) checkPersons);
                intent.putExtra("isMultiple", false);
                intent.putExtra("type", 2);
                if (type == 1) {
                    intent.putExtra("selectPersonAction", ApproveType.Quality_Check);
                } else {
                    intent.putExtra("selectPersonAction", ApproveType.Safety_Check);
                }
                startActivityForResult(intent, 2);
                break;
            case R.id.selectDate:
                showDatePicker();
                break;
            case R.id.addPerson:
                // Same picker in multi-select mode for notify persons; the result returns under
                // request code 1.
                intent = new Intent(this, CustomSeclectPersonActivity.class);
                intent.putExtra("titleName", "选择通知人");
                intent.putExtra("projectId", projectId);
                intent.putExtra("selectedPerson", (Serializable) notifyPersons);
                intent.putExtra("isMultiple", true);
                intent.putExtra("type", 2);
                if (type == 1) {
                    intent.putExtra("selectPersonAction", ApproveType.Quality_Check);
                } else {
                    intent.putExtra("selectPersonAction", ApproveType.Safety_Check);
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.initiate:
                validateAndSubmit();
                break;
        }
    }

    private void validateAndSubmit() {
        // Checks run in this order and stop at the first failure: result chosen, attachment when
        // the result is 3, a check person, then a date. Choosing result 3 with no images stops at
        // the attachment toast even if no person is picked.
        if (resultType == 0) {
            showCenterToast("请选择检查结果");
            return;
        }
        if (resultType == 3) {
            if (imageList == null || imageList.size() == 0) {
                showCenterToast("请上传结果附件");
                return;
            }
        }
        if (checkPersons == null || checkPersons.size() == 0) {
            showCenterToast("请选择检查人");
            return;
        }
        // Compares against the prompt text; any other text in dateText counts as a chosen date.
        if (dateText.getText().toString().equals("请选择")) {
            showCenterToast("请选择检查日期");
            return;
        }

        // remarkText may be null if the remark screen was never used.
        compressAndSubmit(remarkText, dateText.getText().toString().trim());
    }

    private void showDatePicker() {
        String format = formatDate(new Date());
        // The dialog is created once, with its range running from "1980-01-01" to today's date at
        // creation; later calls reuse it and show it at the current date.
        if (datePicker == null) {
            datePicker = new DatePickerDialog2(this, new DatePickerDialog2.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String date) {
                    dateText.setText(date);
                }
            }, "1980-01-01", format);
            datePicker.showSpecificTime(false);

        }
        datePicker.show(format);
    }

    private String formatDate(Date date) {
        // Uses the same yyyy-MM-dd pattern as the picker's lower bound.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens change nothing; on RESULT_OK the returned Intent is read without
        // a null check.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // Replaces the selection with the returned list and rebuilds the adapter's name
                // list from it.
                notifyPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
                List<String> texts = new ArrayList<>();
                for (int i = 0; i < notifyPersons.size(); i++) {
                    texts.add(notifyPersons.get(i).getUserName());
                }
                // More than 3 names fixes the list container at 250 pixels. Nothing here resets
                // the height when the list later shrinks.
                if (texts.size() > 3) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listLayout.getLayoutParams();
                    params.height = 250;
                    listLayout.setLayoutParams(params);
                }
                if (texts.size() != 0){
                    viewLine.setVisibility(View.VISIBLE);
                }else {
                    viewLine.setVisibility(View.GONE);
                }
                // The adapter receives only names, while notifyPersons keeps the full person
                // objects used on submit.
                notionAdapter.replaceItems(texts);
            } else if (requestCode == 0) {
                remarkText = data.getStringExtra("text");
                // The returned list replaces imageList, and validateAndSubmit treats null and
                // empty the same.
                imageList = (List<String>) data.getSerializableExtra("imageList");
            } else if (requestCode == 2) {
                checkPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
                // Single selection, so only the first returned person's name is shown.
                checkPersonText.setText(checkPersons.get(0).getUserName());
            }
        }
    }
}
