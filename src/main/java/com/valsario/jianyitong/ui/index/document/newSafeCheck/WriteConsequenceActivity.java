/*
 * Builds the form for recording a safety or quality check on a project and sends it to the server.
 * The intent's "type" extra sets the mode for every branch: which label list is loaded, which
 * endpoints are called and which parameter names are sent. Choices made in child screens come back
 * through onActivityResult and are kept in fields (examiner, sponsor, notify list, result text and
 * images, description). The label choice comes from the grid and the result type from the radio
 * group. Pressing the initiate button runs checkAndSubmit, which checks those fields in a fixed
 * order, then uploadFilesAndSubmit turns any image paths into files before one of the two submit
 * methods sends a multipart POST. Label add and delete requests reload the whole label list from
 * the server on success instead of editing it locally.
 */
package com.valsario.jianyitong.ui.index.document.newSafeCheck;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.ProjectTypeAdapter;
import com.valsario.jianyitong.adapter.SeclectNotionAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.CustomWithTitleDialog;
import com.valsario.jianyitong.dialog.InputDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.CustomSeclectPersonBean.Person;
import com.valsario.jianyitong.model.ProjectQualityTypeListBean;
import com.valsario.jianyitong.model.ProjectSecurityType;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.main.ApproveType;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.util.CommonUtils2;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.ValueCallback;
import com.valsario.jianyitong.view.NoScrollGridView;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The activity is its own click, grid item click, long click and radio-change listener, so
 * onClick, onItemClick, onItemLongClick and onCheckedChanged each decide what to do from the event
 * source.
 */
public class WriteConsequenceActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Checked at the top of nearly every method. When PatchProxy.isSupport reports a redirect for
     * that method, the call goes to PatchProxy with the same arguments and the method body is
     * skipped. Each anonymous class below declares its own copy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 标题栏
    private ImageView backButton;
    private TextView title1Text;
    private TextView title2Text;
    private AppBarLayout centerAppBarLayout;
    // 顶部的线,界面移动顶部标题逐渐渐变显示
    private View lineView;
    // 通知人列表的分隔线
    private View viewLine;
    // 记录人
    private TextView recordPersonText;

    // 标签
    private NoScrollGridView labelGridView;
    // 添加标签
    private LinearLayout addLabelLayout;

    // 选择日期
    private LinearLayout selectDateLayout;

    // 日期文本
    private TextView dateText;

    // 查看人
    private LinearLayout examinePersonLayout;
    // 查看人文本
    private TextView examinePersonText;

    // 发起人
    private LinearLayout sponsorPersonLayout;
    // 发起人文本
    private TextView sponsorPersonText;

    // 添加要通知的人
    private LinearLayout addPersonLayout;

    // 添加人通知
    private RecyclerView recyclerView;
    // 放置添加人通知填充数据的布局
    private LinearLayout listLayout;

    // 单选按钮布局
    private RadioGroup radioGroup;

    // 添加 备注和附件
    private LinearLayout remarkAndFileLayout;

    // 状环节描述布局
    private LinearLayout describeLayout;

    // 状环节描述文本
    private TextView describeText;
    // 发起检查按钮
    private TextView initiateButton;

    // 通知人适配器
    private SeclectNotionAdapter notionAdapter;
    // 标签适配器
    private ProjectTypeAdapter labelAdapter;
    // 判断是打开安全检查还是质量检查
    private int type;
    /**
     * Read from the "projectId" extra, with -1 when the extra is absent. It is built into every
     * endpoint URL, sent as a form field on submit and passed on to the person picker.
     */
    private long projectId;

    // 查看人列表
    private List<CustomSeclectPersonBean.Person> examinePersons;

    // 发起人列表
    private List<CustomSeclectPersonBean.Person> sponsorPersons;

    // 通知人列表
    private List<CustomSeclectPersonBean.Person> notifyPersons;
    // 结果类型
    private int resultType;
    // 选择的标签类型 如果为 -1 表示没选择
    private int selectedTypeId = -1;
    /**
     * Set only in quality mode, from the tapped label; a tap in security mode leaves it unchanged.
     */
    private String selectedTypeName;

    // 删除的标签对话框
    private CustomWithTitleDialog deleteDialog;

    // 添加标签输入对话框
    private InputDialog addLabelDialog;

    // 结果文本
    private String resultText;
    // 图片路径列表
    private List<String> resultImages = new ArrayList<String>();
    // 描述
    private String description;

    /**
     * Last security label list returned by the server. onItemClick and onItemLongClick index into
     * it by grid position, so it must match what labelAdapter is showing.
     */
    private ProjectSecurityType securityType;

    /**
     * Quality counterpart of securityType, replaced as a whole each time loadQualityTypes
     * succeeds.
     */
    private ProjectQualityTypeListBean qualityType;

    // 时间选择器
    private DatePickerDialog2 datePicker;

    /**
     * Creates the picker on first use and reuses it afterwards; every call resets the selection to
     * today. A chosen date is written into dateText, which checkAndSubmit later reads back as the
     * check date.
     */
    private void showDatePicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11504, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11504, null, Void.TYPE);
            return;
        }
        // Today in the same yyyy-MM-dd form as the fixed lower bound passed to the picker below.
        String now = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The upper bound given to the constructor is fixed when the picker is first built. Later
        // calls only move the selection, not the range.
        if (datePicker == null) {
            datePicker = new DatePickerDialog2(WriteConsequenceActivity.this, new DatePickerDialog2.OnDateSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDateSelected(String dateStr) {
                    if (PatchProxy.isSupport(new Object[]{dateStr}, this, changeQuickRedirect, false, 11539, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{dateStr}, this, changeQuickRedirect, false, 11539, new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    // The string is shown as it is. Once set, dateText no longer holds the "请选择"
                    // placeholder that checkAndSubmit rejects.
                    dateText.setText(dateStr);
                }
            }, "1980-01-01", now);
            datePicker.setCyclic(false);
        }
        datePicker.show(now);
    }

    /**
     * Static accessors like this one let the anonymous listeners and callbacks reach private
     * fields through a plain static call. They add no logic of their own.
     */
    public static TextView getTitle2Text(WriteConsequenceActivity activity) {
        return activity.title2Text;
    }

    public static TextView getTitle1Text(WriteConsequenceActivity activity) {
        return activity.title1Text;
    }

    public static List getResultImages(WriteConsequenceActivity activity) {
        return activity.resultImages;
    }

    // 经由补丁分发后提交安全检查
    public static void accessSubmitSecurityCheck(WriteConsequenceActivity activity, String description, String text, String time, List imageFileList) {
        // Unlike the plain getters, the two static submit entry points run their own redirect
        // check before forwarding to the private instance method. The image callback in
        // uploadFilesAndSubmit calls these instead of the private methods.
        if (PatchProxy.isSupport(new Object[]{activity, description, text, time, imageFileList}, null, changeQuickRedirect, true, 11519, new Class[]{WriteConsequenceActivity.class, String.class, String.class, String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, description, text, time, imageFileList}, null, changeQuickRedirect, true, 11519, new Class[]{WriteConsequenceActivity.class, String.class, String.class, String.class, List.class}, Void.TYPE);
        } else {
            activity.submitSecurityCheck(description, text, time, imageFileList);
        }
    }

    // 经由补丁分发后提交质量检查
    public static void accessSubmitQualityCheck(WriteConsequenceActivity activity, String description, String text, String time, List imageFileList) {
        if (PatchProxy.isSupport(new Object[]{activity, description, text, time, imageFileList}, null, changeQuickRedirect, true, 11520, new Class[]{WriteConsequenceActivity.class, String.class, String.class, String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, description, text, time, imageFileList}, null, changeQuickRedirect, true, 11520, new Class[]{WriteConsequenceActivity.class, String.class, String.class, String.class, List.class}, Void.TYPE);
        } else {
            activity.submitQualityCheck(description, text, time, imageFileList);
        }
    }

    public static TextView getInitiateButton(WriteConsequenceActivity activity) {
        return activity.initiateButton;
    }

    public static ProjectTypeAdapter getLabelAdapter(WriteConsequenceActivity activity) {
        return activity.labelAdapter;
    }


    public static View getLineView(WriteConsequenceActivity activity) {
        return activity.lineView;
    }

    /**
     * Returns the field's current list reference, not a snapshot, so it reflects later replacement
     * only if called again.
     */
    public static List getNotifyPersons(WriteConsequenceActivity activity) {
        return activity.notifyPersons;
    }

    public static View getViewLine(WriteConsequenceActivity activity) {
        return activity.viewLine;
    }

    public static int getCheckType(WriteConsequenceActivity activity) {
        return activity.type;
    }

    public static TextView getDateText(WriteConsequenceActivity activity) {
        return activity.dateText;
    }

    public static CustomWithTitleDialog getDeleteDialog(WriteConsequenceActivity activity) {
        return activity.deleteDialog;
    }

    public static ProjectSecurityType getSecurityType(WriteConsequenceActivity activity) {
        return activity.securityType;
    }

    /**
     * Setters return the value they store, so a caller can assign and use it in one expression.
     */
    public static ProjectSecurityType setSecurityType(WriteConsequenceActivity activity, ProjectSecurityType securityType) {
        activity.securityType = securityType;
        return securityType;
    }

    public static ProjectQualityTypeListBean getQualityType(WriteConsequenceActivity activity) {
        return activity.qualityType;
    }

    public static ProjectQualityTypeListBean setQualityType(WriteConsequenceActivity activity, ProjectQualityTypeListBean qualityType) {
        activity.qualityType = qualityType;
        return qualityType;
    }


    /**
     * Takes one of two paths. With no image paths it submits at once with a null file list.
     * Otherwise it hands resultImages to Luban and waits for one File per path before submitting. On
     * both paths the type field chooses security (0) or quality (any other value).
     */
    private void uploadFilesAndSubmit(final String description, final String text, final String time) {
        if (PatchProxy.isSupport(new Object[]{description, text, time}, this, changeQuickRedirect, false, 11509, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{description, text, time}, this, changeQuickRedirect, false, 11509, new Class[]{String.class, String.class, String.class}, Void.TYPE);

        } else if (resultImages == null || resultImages.size() <= 0) {
            // Security mode returns here; otherwise control falls through to the quality submit.
            if (this.type == 0) {
                submitSecurityCheck(description, text, time, null);
                return;
            }
            submitQualityCheck(description, text, time, null);
        } else {
            // 如果有图片先压缩再提交
            final List<File> imageFileList = new ArrayList<>();
            // The list below is captured by the callback and grows as each File arrives. With
            // three paths in resultImages, the third call to onSuccess() is the one that starts the
            // submission.
            Luban.with(this).ignoreBy(500).load(this.resultImages).setCompressListener(new OnCompressListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(File file) {
                    if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, 11542, new Class[]{File.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{file}, this, changeQuickRedirect, false, 11542, new Class[]{File.class}, Void.TYPE);
                        return;
                    }
                    // Only the count of delivered files, not which file it is, decides when all of
                    // them are in.
                    imageFileList.add(file);
                    // Compared against the current size of resultImages, so that field must not
                    // change between starting the chain and the last callback. With two paths,
                    // submission happens on the second file.
                    if (imageFileList.size() == WriteConsequenceActivity.this.resultImages.size()) {
                        // Goes through the static access methods so that any redirect registered
                        // for the submit methods still applies.
                        if (WriteConsequenceActivity.this.type == 0) {
                            WriteConsequenceActivity.accessSubmitSecurityCheck(WriteConsequenceActivity.this, description, text, time, imageFileList);
                        } else {
                            WriteConsequenceActivity.accessSubmitQualityCheck(WriteConsequenceActivity.this, description, text, time, imageFileList);
                        }
                    }
                }

                // Nothing needs doing when the work begins; only delivered files matter.
                @Override
                public void onStart() {
                }

                @Override
                public void onError(Throwable e) {
                    showCenterToast("图片压缩失败");
                }
            }).launch();
        }
    }

    /**
     * Uses the same yyyy-MM-dd pattern as showDatePicker. Under a redirect, the string returned
     * comes from PatchProxy.accessDispatch instead.
     */
    private String formatDate(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, 11502, new Class[]{Date.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, 11502, new Class[]{Date.class}, String.class);
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * 初始数据
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11500, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11500, null, Void.TYPE);
            return;
        }
        // Any value other than 1 is treated as security here, and a missing extra defaults to 0,
        // which is security.
        this.type = getIntent().getIntExtra("type", 0);
        this.projectId = getIntent().getLongExtra("projectId", -1);
        // Both title views get the same text because the app bar listener switches which one is
        // visible.
        if (this.type == 1) {
            title1Text.setText("添加质量检查");
            title2Text.setText("添加质量检查");
            loadQualityTypes();
        } else {
            title1Text.setText("添加安全检查");
            title2Text.setText("添加安全检查");
            loadSecurityTypes();
        }
        // Reads the current user's name from ShareData, so a logged-in user must already be stored
        // there.
        showRecordPerson();
        // The adapter gets no label data here. It is filled when the load request started above
        // succeeds and calls setQualityTypes or setSecurityTypes.
        labelAdapter = new ProjectTypeAdapter(this, this.type);
        labelGridView.setAdapter(labelAdapter);

        // 添加 监听
        labelGridView.setOnItemClickListener(this);
        // A long press opens the delete confirmation; a short press selects the label.
        labelGridView.setOnItemLongClickListener(this);
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11499, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11499, null, Void.TYPE);
            return;
        }
        // Every layout below goes to the single onClick switch, keyed by view id.
        backButton.setOnClickListener(this);
        // 添加标签
        addLabelLayout.setOnClickListener(this);
        // 选择日期
        selectDateLayout.setOnClickListener(this);
        // 选择检查人
        examinePersonLayout.setOnClickListener(this);
        // 发起人
        sponsorPersonLayout.setOnClickListener(this);
        // 添加通知人
        addPersonLayout.setOnClickListener(this);
        // 选择结果
        radioGroup.setOnCheckedChangeListener(this);
        // 添加备注和附件
        remarkAndFileLayout.setOnClickListener(this);
        // 发起检查
        initiateButton.setOnClickListener(this);

        // Opens the description screen, whose result returns under request code 5.
        describeLayout.setOnClickListener(this);

        // 删除通知人
        notionAdapter.setListener(new SelectionCallback() {
            // The adapter reports the row position to drop. The notify list and the divider
            // visibility are kept in step with it here.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 11537, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 11537, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Removes by index from notifyPersons, so the adapter's rows must line up with
                // that list. They do after onActivityResult fills both from the same selection in
                // the same order.
                notifyPersons.remove(position);
                // The divider shows only while at least one person remains; removing the last one
                // hides it.
                if (notifyPersons.size() != 0) {
                    WriteConsequenceActivity.getViewLine(WriteConsequenceActivity.this).setVisibility(View.VISIBLE);
                } else {
                    WriteConsequenceActivity.getViewLine(WriteConsequenceActivity.this).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 显示记录人
     */
    private void showRecordPerson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11501, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11501, null, Void.TYPE);
            return;
        }
        String name = ShareData.getUser().getUserName();
        recordPersonText.setText("记录人     " + name);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11498, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11498, null, Void.TYPE);
            return;
        }
        // Every lookup depends on write_consequence_activity, which onCreate sets before calling
        // this method.
        this.backButton = (ImageView) findViewById(R.id.btn_back);
        this.title1Text = (TextView) findViewById(R.id.title1);
        this.title2Text = (TextView) findViewById(R.id.title2);
        this.recordPersonText = (TextView) findViewById(R.id.recordPerson);
        this.centerAppBarLayout = (AppBarLayout) findViewById(R.id.center_appbar_layout);

        this.labelGridView = (NoScrollGridView) findViewById(R.id.label_gridView);
        this.dateText = (TextView) findViewById(R.id.dateText);
        this.addLabelLayout = (LinearLayout) findViewById(R.id.addLabel);
        this.selectDateLayout = (LinearLayout) findViewById(R.id.selectDate);
        this.examinePersonLayout = (LinearLayout) findViewById(R.id.examinePersonLinearLayout);
        this.sponsorPersonLayout = (LinearLayout) findViewById(R.id.sponsorPersonLinearLayout);
        this.addPersonLayout = (LinearLayout) findViewById(R.id.addPerson);
        this.examinePersonText = (TextView) findViewById(R.id.examinePerson);
        this.sponsorPersonText = (TextView) findViewById(R.id.sponsorPerson);
        this.radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        this.remarkAndFileLayout = (LinearLayout) findViewById(R.id.remarkAndFile);
        this.initiateButton = (TextView) findViewById(R.id.initiate);

        this.describeLayout = (LinearLayout) findViewById(R.id.describeLinearLayout);
        this.describeText = (TextView) findViewById(R.id.describe);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 设置适配器
        notionAdapter = new SeclectNotionAdapter(this);
        // notionAdapter is created here, before initListeners attaches its removal callback, which
        // is one reason the call order in onCreate matters.
        recyclerView.setAdapter(notionAdapter);
        listLayout = (LinearLayout) findViewById(R.id.listLayout);
        viewLine = findViewById(R.id.viewLine);
        lineView = findViewById(R.id.line);

        // Cross-fades two title views as the app bar collapses. title2 fades in over the first
        // half of the scroll range, then title1 takes over and fades out over the second half.
        // lineView is shown only in the second half.
        centerAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (PatchProxy.isSupport(new Object[]{appBarLayout, Integer.valueOf(i)}, this, changeQuickRedirect, false, 11521, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{appBarLayout, Integer.valueOf(i)}, this, changeQuickRedirect, false, 11521, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                int color = WriteConsequenceActivity.this.getResources().getColor(R.color.white);
                // The offset is zero when the bar is fully expanded and negative as it collapses,
                // so the absolute value is the distance scrolled.
                int px = Math.abs(i);
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // For example, with a total range of 400, distances of up to 200 fall in this
                // branch.
                if (px <= totalScrollRange / 2) {
                    WriteConsequenceActivity.getTitle2Text(WriteConsequenceActivity.this).setVisibility(View.VISIBLE);
                    WriteConsequenceActivity.getTitle1Text(WriteConsequenceActivity.this).setVisibility(View.GONE);
                    WriteConsequenceActivity.getTitle2Text(WriteConsequenceActivity.this).setBackgroundColor(color);
                    // Alpha rises linearly. A distance of 100 in a range of 400 gives 100/200*255
                    // = 127, and 200 gives 255. When the range is below 2 the divisor is 0 and px
                    // is 0, so 0f/0f is NaN and the int cast gives 0.
                    WriteConsequenceActivity.getTitle2Text(WriteConsequenceActivity.this).getBackground().setAlpha((int) (((((float) px) / ((float) (totalScrollRange / 2))) * 255.0f)));
                    // 隐藏
                    WriteConsequenceActivity.getLineView(WriteConsequenceActivity.this).setVisibility(View.GONE);
                    return;
                }
                // Past the halfway point, for example a distance of 300 in a range of 400.
                WriteConsequenceActivity.getTitle1Text(WriteConsequenceActivity.this).setVisibility(View.VISIBLE);
                WriteConsequenceActivity.getTitle2Text(WriteConsequenceActivity.this).setVisibility(View.GONE);
                WriteConsequenceActivity.getTitle1Text(WriteConsequenceActivity.this).setBackgroundColor(color);
                // Alpha falls as the bar finishes collapsing. A distance of 300 in a range of 400
                // gives (400-300)/200*255 = 127, and 400 gives 0.
                WriteConsequenceActivity.getTitle1Text(WriteConsequenceActivity.this).getBackground().setAlpha((int) ((((float) (totalScrollRange - px)) / ((float) (totalScrollRange / 2))) * 255.0f));
                // 显示
                WriteConsequenceActivity.getLineView(WriteConsequenceActivity.this).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sends the security form as one multipart POST. On the path through checkAndSubmit,
     * examinePersons and sponsorPersons each hold at least one person, which the get(0) reads
     * below rely on. imageFileList is null when no images were attached.
     */
    private void submitSecurityCheck(String description, String text, String SecurityDate, List<File> imageFileList) {
        if (PatchProxy.isSupport(new Object[]{description, text, SecurityDate, imageFileList}, this, changeQuickRedirect, false, 11510, new Class[]{String.class, String.class, String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{description, text, SecurityDate, imageFileList}, this, changeQuickRedirect, false, 11510, new Class[]{String.class, String.class, String.class, List.class}, Void.TYPE);
            return;
        }
        // Notify persons and the optional label id go into a separate HttpParams, which is merged
        // into the request before the fixed fields. The fixed fields are: securityStatus always 2,
        // examiner and sponsor taken only from the first list entry, and images sent under
        // relativePicFiles.
        HttpParams httpParams = new HttpParams();
        // 通知人参数
        if (this.notifyPersons != null && this.notifyPersons.size() > 0) {
            Iterator it = this.notifyPersons.iterator();
            while (it.hasNext()) {
                // The false flag tells OkGo's put not to replace an existing entry, so each user
                // id is added under the same key. Three notify persons give three sendMsgByUserId
                // values.
                httpParams.put("sendMsgByUserId", ((Person) it.next()).getUserId(), new boolean[]{false});
            }
        }
        // 安全检查类型参数
        if (this.selectedTypeId != -1) {
            // On the path through checkAndSubmit the id has been chosen, so the field is sent
            // there; the guard only omits it when the value is still -1.
            httpParams.put("securityTypeId", this.selectedTypeId);
        }
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getSaveSecurityCheckUrl(String.valueOf(projectId))).tag(this)).params(httpParams)).params("projectId", this.projectId)).params("securityStatus", 2)).params("securityContent", description)).params("securityResultType", this.resultType)).params("securityResultContent", text)).params("securityUserId", this.examinePersons.get(0).getUserId())).params("securityDate", SecurityDate)).params("organizeUserId", this.sponsorPersons.get(0).getUserId())).addFileParams("relativePicFiles", imageFileList).execute(new CustomStringCallBack<String>(this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {

                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 11544, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 11544, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Shows the server's message and enables the initiate button again. The form keeps
                // its contents so the user can send again.
                WriteConsequenceActivity.this.showCenterToast(msg);
                WriteConsequenceActivity.getInitiateButton(WriteConsequenceActivity.this).setEnabled(true);
            }

            @Override
            public void onDataReceived(String result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 11543, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 11543, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // On success, a broadcast with action "com.zjyt.jyt.NewSafeCheckTab2" goes out
                // before finish, so any receiver registered for that action learns of the new
                // record.
                WriteConsequenceActivity.this.showCenterToast("添加成功");
                WriteConsequenceActivity.this.sendBroadcast(new Intent("com.zjyt.jyt.NewSafeCheckTab2"));
                WriteConsequenceActivity.this.finish();
            }
        });

    }

   /**
    * Mirrors submitSecurityCheck against the quality endpoint, with the same preconditions. The
    * differences are the parameter names (sendMsgUserId, qualityTypeId, the quality fields,
    * multipartFiles for images) and the absence of a status field.
    */
   private void submitQualityCheck(String description, String text, String qualityDate, List<File> imageFileList) {
        if (PatchProxy.isSupport(new Object[]{description, text, qualityDate, imageFileList}, this, changeQuickRedirect, false, 11511, new Class[]{String.class, String.class, String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{description, text, qualityDate, imageFileList}, this, changeQuickRedirect, false, 11511, new Class[]{String.class, String.class, String.class, List.class}, Void.TYPE);
            return;
        }
        HttpParams httpParams = new HttpParams();
        // 通知人参数
        if (this.notifyPersons != null && this.notifyPersons.size() > 0) {
            Iterator it = this.notifyPersons.iterator();
            while (it.hasNext()) {
                // Same append-not-replace behaviour as the security path, but under a differently
                // spelled key.
                httpParams.put("sendMsgUserId", ((Person) it.next()).getUserId(), new boolean[]{false});
            }
        }
        // 质量检查类型参数
        if (this.selectedTypeId != -1) {
            // Sent under qualityTypeId, the quality name for the same selectedTypeId field.
            httpParams.put("qualityTypeId", this.selectedTypeId);
        }
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getSaveProjectQualityUrl(String.valueOf(projectId))).tag(this)).params(httpParams)).params("projectId", this.projectId)).params("qualityContent", description)).params("qualityResultType", this.resultType)).params("qualityResultContent", text)).params("qualityUserId", this.examinePersons.get(0).getUserId())).params("qualityDate", qualityDate)).addFileParams("multipartFiles", imageFileList).params("organizeUserId", this.sponsorPersons.get(0).getUserId())).execute(new CustomStringCallBack<String>(this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 11546, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 11546, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                WriteConsequenceActivity.this.showCenterToast(msg);
                WriteConsequenceActivity.getInitiateButton(WriteConsequenceActivity.this).setEnabled(true);
            }

            @Override
            public void onDataReceived(String result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 11545, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 11545, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // Same success handling as the security submit, including the shared broadcast
                // action.
                WriteConsequenceActivity.this.showCenterToast("添加成功");
                WriteConsequenceActivity.this.sendBroadcast(new Intent("com.zjyt.jyt.NewSafeCheckTab2"));
                WriteConsequenceActivity.this.finish();
            }
        });
    }

    /**
     * Checks in a fixed order and shows only the first failing message, so a form missing both
     * label and date reports only the label. Only when every check passes does it hand off to
     * uploadFilesAndSubmit.
     */
    private void checkAndSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11508, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11508, null, Void.TYPE);
            return;
        }
        // description and resultText are still null if their screens were never opened with a
        // result; they are passed on unchanged.
        String description = this.description;
        String text = this.resultText;
        // dateText starts with the placeholder "请选择", so an untouched date field is caught below
        // by an exact string match.
        String time = dateText.getText().toString();
        // The same -1 sentinel is also what lets the submit methods include the label id.
        if (this.selectedTypeId == -1) {// 判断选择的标签id -1为没选择标签
            showCenterToast("请选择检查内容");
        } else if (this.resultType == 0) {
            showCenterToast("请选择检查结果");
        } else if (time.equals("请选择")) {
            showCenterToast("请选择检查日期");
        } else if (this.examinePersons == null || this.examinePersons.size() == 0) {
            showCenterToast("请选择检查人");
        } else if (this.sponsorPersons == null || this.sponsorPersons.size() == 0) {
            showCenterToast("请选择检查发起人");
        } else if (this.resultType != 3 || (this.resultImages != null && this.resultImages.size() != 0)) {
            uploadFilesAndSubmit(description, text, time);
        } else {
            showCenterToast("请上传结果附件");
        }
    }

    /**
     * Opens CustomSeclectPersonActivity for one of three person roles. The requestCode (0
     * examiner, 1 sponsor, 2 notify) is how onActivityResult later decides which field the
     * returned "selectedPerson" list fills.
     */
    public void selectPerson(String name, List<Person> selectedPersons, boolean isMultiple, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{name, selectedPersons, Boolean.valueOf(isMultiple), Integer.valueOf(requestCode)}, this, changeQuickRedirect, false, 11505, new Class[]{String.class, List.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{name, selectedPersons, Boolean.valueOf(isMultiple), Integer.valueOf(requestCode)}, this, changeQuickRedirect, false, 11505, new Class[]{String.class, List.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, CustomSeclectPersonActivity.class);
        intent.putExtra("titleName", name);
        intent.putExtra("projectId", this.projectId);
        // The current selection, which is null before the first pick, goes out under
        // selectedPerson, the same key under which the result comes back.
        intent.putExtra("selectedPerson", (Serializable) selectedPersons);
        intent.putExtra("isMultiple", isMultiple);
        intent.putExtra("type", 2);
        // The action follows the same type test as initData: 1 means quality, anything else
        // safety.
        if (this.type == 1) {
            intent.putExtra("selectPersonAction", ApproveType.Quality_Check);
        } else {
            intent.putExtra("selectPersonAction", ApproveType.Safety_Check);
        }
        // The result arrives in onActivityResult with this same requestCode.
        startActivityForResult(intent, requestCode);
    }

    /**
     * Posts a new quality label name. On success it fetches the whole list again with
     * loadQualityTypes so the grid shows the server's copy; nothing is added locally.
     */
    public void addQualityType(String qualityTypeName) {
        if (PatchProxy.isSupport(new Object[]{qualityTypeName}, this, changeQuickRedirect, false, 11516, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{qualityTypeName}, this, changeQuickRedirect, false, 11516, new Class[]{String.class}, Void.TYPE);
            return;
        }
        ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getAddProjectQualityTypeUrl(this.projectId)).tag(this)).params("qualityTypeName", qualityTypeName)).execute(new CustomJsonCallBack<BaseResultModel>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 11532, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 11532, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                WriteConsequenceActivity.this.showCenterToast(msg);
            }

            @Override
            public void onDataReceived(BaseResultModel result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 11533, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 11533, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleResult(result);
            }

            // The result content is not inspected; reaching onDataReceived counts as success.
            public void handleResult(BaseResultModel result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 11531, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 11531, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                WriteConsequenceActivity.this.loadQualityTypes();
                WriteConsequenceActivity.this.showCenterToast("添加成功!");
            }
        });
    }

    /**
     * Security counterpart of addQualityType: posts securityTypeName and reloads through
     * loadSecurityTypes on success.
     */
    public void addSecurityType(String securityName) {
        if (PatchProxy.isSupport(new Object[]{securityName}, this, changeQuickRedirect, false, 11513, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{securityName}, this, changeQuickRedirect, false, 11513, new Class[]{String.class}, Void.TYPE);
            return;
        }
        ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getAddProjectSecurityTypeUrl(this.projectId)).tag(this)).params("securityTypeName", securityName)).execute(new CustomJsonCallBack<BaseResultModel>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 11523, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 11523, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                WriteConsequenceActivity.this.showCenterToast(msg);
            }

            @Override
            public void onDataReceived(BaseResultModel result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 11524, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 11524, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleResult(result);
            }

            public void handleResult(BaseResultModel result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 11522, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 11522, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                // The reload replaces securityType and the grid contents, so positions used by
                // later taps refer to the new list.
                WriteConsequenceActivity.this.loadSecurityTypes();
                WriteConsequenceActivity.this.showCenterToast("添加成功!");
            }
        });
    }

    /**
     * Deletes a quality label by id and reloads the quality list on success. It is reached from
     * the long-press dialog only after that dialog's system-label check.
     */
    public void deleteQualityType(int qualityTypeId) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(qualityTypeId)}, this, changeQuickRedirect, false, 11517, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(qualityTypeId)}, this, changeQuickRedirect, false, 11517, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getDeleteProjectQualityTypeUrl(this.projectId)).tag(this)).params("qualityTypeId", qualityTypeId)).execute(new CustomJsonCallBack<BaseResultModel>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 11535, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 11535, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                WriteConsequenceActivity.this.showCenterToast(msg);
            }

            @Override
            public void onDataReceived(BaseResultModel result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 11536, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 11536, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleResult(result);
            }

            public void handleResult(BaseResultModel result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 11534, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 11534, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                if (WriteConsequenceActivity.this.selectedTypeId == qualityTypeId) {
                    WriteConsequenceActivity.this.selectedTypeId = -1;
                    WriteConsequenceActivity.this.labelAdapter.setSelectedPosition(-1);
                }
                WriteConsequenceActivity.this.loadQualityTypes();
                WriteConsequenceActivity.this.showCenterToast("删除成功!");
            }
        });
    }

    /**
     * Handles each child screen's result by request code and acts only on RESULT_OK.
     * Cancelled results leave every field untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 11518, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 11518, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 2 comes from the notify picker, which allows several people.
            if (requestCode == 2) {
                // Replaces the whole notify list. Names are copied in the same order, so adapter
                // positions match list indexes for the removal callback.
                this.notifyPersons = (List) data.getSerializableExtra("selectedPerson");
                List<String> notionName = new ArrayList<>();
                for (int i = 0; i < this.notifyPersons.size(); i++) {
                    notionName.add(this.notifyPersons.get(i).getUserName());
                }
                // With four or more names, the list area's height is set to a fixed 250 pixels
                // instead of growing with the rows.
                if (notionName.size() > 3) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listLayout.getLayoutParams();
                    params.height = 250;
                    listLayout.setLayoutParams(params);
                }
                // The divider follows the same rule as the removal callback: visible only when the
                // list is not empty.
                if (notionName.size() != 0) {
                    viewLine.setVisibility(View.VISIBLE);
                } else {
                    viewLine.setVisibility(View.GONE);
                }
                notionAdapter.replaceItems(notionName);
            } else if (requestCode == 1) {
                // These pickers were opened as single choice. Only the first returned person is
                // shown here and later sent, so the returned list must not be empty.
                this.sponsorPersons = (List) data.getSerializableExtra("selectedPerson");
                sponsorPersonText.setText(this.sponsorPersons.get(0).getUserName());
            } else if (requestCode == 0) {
                this.examinePersons = (List) data.getSerializableExtra("selectedPerson");
                examinePersonText.setText(this.examinePersons.get(0).getUserName());
            } else if (requestCode == 4) {
                // Request 4 returns the remark text and image paths together. A null or empty
                // image list means submission skips the file step in uploadFilesAndSubmit.
                this.resultText = data.getStringExtra("text");
                this.resultImages = (List) data.getSerializableExtra("imageList");
            } else if (requestCode == 5) {
                // The field is updated even when empty, but in that case the label keeps its
                // previous text.
                this.description = data.getStringExtra("description");
                if (!TextUtils.isEmpty(this.description)) {
                    describeText.setText(this.description);
                }
            }
        }
    }

    /**
     * Maps the three radio buttons to result types 1 to 3. The value 0 remains the "not chosen"
     * state that checkAndSubmit rejects, and any other id leaves resultType unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radioButton1:
                this.resultType = 1;
                return;
            case R.id.radioButton2:
                this.resultType = 2;
                return;
            case R.id.radioButton3:
                this.resultType = 3;
                return;
            default:
                return;
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11503, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11503, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.addLabel:
                // A new dialog is built on each tap. Its value callback hides the keyboard, then
                // posts the label to the endpoint for the current mode.
                addLabelDialog = new InputDialog(this, "输入标签名称", "取消", "添加", "我添加的", new ValueCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onValue(String value) {
                        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 11538, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 11538, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        WriteConsequenceActivity.this.setSoftInputAlwaysHidden();
                        if (WriteConsequenceActivity.this.type == 0) {
                            WriteConsequenceActivity.this.addSecurityType(value);
                        } else {
                            WriteConsequenceActivity.this.addQualityType(value);
                        }
                    }
                });
                addLabelDialog.show();
                return;
            case R.id.addPerson:
                // Only the notify list allows multiple choice; the examiner and sponsor pickers
                // below pass false.
                selectPerson("选择通知人", notifyPersons, true, 2);
                return;
            case R.id.btn_back:
                finish();
                return;
            case R.id.describeLinearLayout:
                // The current description is passed under the same key the result returns with,
                // request code 5.
                Intent intent = new Intent(this, CorrelationDescribeActivity.class);
                intent.putExtra("description", this.description);
                startActivityForResult(intent, 5);
                return;
            case R.id.examinePersonLinearLayout:
                selectPerson("选择检查人", examinePersons, false, 0);
                return;
            case R.id.initiate:
                // A tap that CommonUtils2.isFastDoubleClick flags as a rapid repeat is ignored, so
                // one press does not send the form twice.
                if (!CommonUtils2.isFastDoubleClick()) {
                    checkAndSubmit();
                    return;
                }
                return;
            case R.id.remarkAndFile:
                Intent remarkIntent = new Intent(this, AddRemarkAndFileActivity.class);
                // The current images and text are passed along. The edited pair comes back under
                // request code 4 and replaces both fields.
                remarkIntent.putExtra("imageList", (Serializable) this.resultImages);
                remarkIntent.putExtra("text", this.resultText);
                startActivityForResult(remarkIntent, 4);
                return;
            case R.id.selectDate:
                showDatePicker();
                return;
            case R.id.sponsorPersonLinearLayout:
                selectPerson("选择发起人", sponsorPersons, false, 1);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11497, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11497, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Order matters. initViews finds the views and creates notionAdapter, initListeners needs
        // both, and initData sets the titles, fills the label grid and starts the first label
        // load.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.write_consequence_activity);
        initViews();
        initListeners();
        initData();
    }

    /**
     * The position indexes directly into the loaded list for the current mode, so the list must
     * already have arrived. The id becomes selectedTypeId, clearing the -1 "nothing chosen" state
     * that checkAndSubmit tests.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, 11506, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapterView, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, 11506, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        if (this.type == 0) {
            this.selectedTypeId = this.securityType.getProjectSecurityType().get(position).getSecurityTypeId();
        } else {
            this.selectedTypeId = this.qualityType.getProjectQualityTypeList().get(position).getQualityTypeId();
            this.selectedTypeName = this.qualityType.getProjectQualityTypeList().get(position).getQualityTypeName();
        }
        // Tells the adapter which position to mark as selected.
        labelAdapter.setSelectedPosition(position);
    }

    /**
     * Builds a new confirmation dialog that shows the label's name; confirming deletes it unless
     * it is a system label. Returning true consumes the long press, so the item click does not
     * also fire.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, 11507, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{adapterView, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, 11507, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)).booleanValue();
        }
        deleteDialog = new CustomWithTitleDialog(this);
        deleteDialog.setTitleText("确定要删除吗");
        deleteDialog.setIconResource(R.drawable.ic_shuruzhenshixingming);
        if (this.type == 0) {
            deleteDialog.setContentText(this.securityType.getProjectSecurityType().get(position).getSecurityTypeName());
        } else {
            deleteDialog.setContentText(this.qualityType.getProjectQualityTypeList().get(position).getQualityTypeName());
        }
        // position is final so the listener can use it later. The list is read again at confirm
        // time through the accessors, so a reload in between would make position refer to the new
        // list.
        deleteDialog.setListener(new CustomWithTitleDialog.ConfirmCancelListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCancelClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11540, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11540, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Cancel only closes the dialog and sends nothing.
                WriteConsequenceActivity.getDeleteDialog(WriteConsequenceActivity.this).dismiss();
            }

            @Override
            public void onConfirmClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11541, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11541, new Class[]{View.class}, Void.TYPE);
                } else if (WriteConsequenceActivity.this.type == 0) {
                    ProjectSecurityType.ProjectSecurityTypeBean securityTypeBean = WriteConsequenceActivity.getSecurityType(WriteConsequenceActivity.this).getProjectSecurityType().get(position);
                    // A projectIdLimit of -1 marks a label that cannot be deleted; any other value
                    // sends the delete request.
                    if (securityTypeBean.getProjectIdLimit() != -1) {
                        WriteConsequenceActivity.this.deleteSecurityType(securityTypeBean.getSecurityTypeId());
                    } else {
                        WriteConsequenceActivity.this.showCenterToast("系统标签无法删除!");
                    }
                } else {
                    ProjectQualityTypeListBean.ProjectQualityTypeBean qualityTypeBean = WriteConsequenceActivity.getQualityType(WriteConsequenceActivity.this).getProjectQualityTypeList().get(position);
                    if (qualityTypeBean.getProjectIdLimit() != -1) {
                        WriteConsequenceActivity.this.deleteQualityType(qualityTypeBean.getQualityTypeId());
                    } else {
                        WriteConsequenceActivity.this.showCenterToast("系统标签无法删除!");
                    }
                }
            }
        });
        // The dialog is stored in deleteDialog before showing so the cancel handler can reach it
        // through getDeleteDialog.
        deleteDialog.show();
        return true;
    }

    /**
     * Deletes a security label by id and reloads the security list on success.
     */
    public void deleteSecurityType(int securityTypeId) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(securityTypeId)}, this, changeQuickRedirect, false, 11514, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(securityTypeId)}, this, changeQuickRedirect, false, 11514, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getDeleteProjectSecurityTypeUrl(this.projectId)).tag(this)).params("securityTypeId", securityTypeId)).execute(new CustomJsonCallBack<BaseResultModel>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 11526, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 11526, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                WriteConsequenceActivity.this.showCenterToast(msg);
            }

            @Override
            public void onDataReceived(BaseResultModel result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 11527, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 11527, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleResult(result);
            }

            public void handleResult(BaseResultModel result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 11525, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 11525, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                // A deleted label that was selected is no longer chosen.
                if (WriteConsequenceActivity.this.selectedTypeId == securityTypeId) {
                    WriteConsequenceActivity.this.selectedTypeId = -1;
                    WriteConsequenceActivity.this.labelAdapter.setSelectedPosition(-1);
                }
                WriteConsequenceActivity.this.loadSecurityTypes();
                WriteConsequenceActivity.this.showCenterToast("删除成功");
            }
        });
    }

    /**
     * Fetches the project's quality label list. On success it replaces qualityType and pushes its
     * list into labelAdapter; on failure only a toast appears and the previous list stays.
     */
    public void loadQualityTypes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11515, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11515, null, Void.TYPE);
            return;
        }
        ((PostRequest) OkGo.post(ApiUrls.getProjectQualityTypeUrl(this.projectId)).tag(this)).execute(new CustomJsonCallBack<ProjectQualityTypeListBean>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 11529, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 11529, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                WriteConsequenceActivity.this.showCenterToast(msg);
            }

            @Override
            public void onDataReceived(ProjectQualityTypeListBean result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 11530, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 11530, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleResult(result);
            }

            public void handleResult(ProjectQualityTypeListBean result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 11528, new Class[]{ProjectQualityTypeListBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 11528, new Class[]{ProjectQualityTypeListBean.class}, Void.TYPE);
                    return;
                }
                // Stored before the adapter update so onItemClick and onItemLongClick index the
                // same list the grid now shows.
                WriteConsequenceActivity.setQualityType(WriteConsequenceActivity.this, result);
                WriteConsequenceActivity.getLabelAdapter(WriteConsequenceActivity.this).setQualityTypes(WriteConsequenceActivity.getQualityType(WriteConsequenceActivity.this).getProjectQualityTypeList());
            }
        });
    }

    /**
     * Security counterpart of loadQualityTypes, using getSelectSecurityTypeUrl.
     */
    public void loadSecurityTypes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11512, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11512, null, Void.TYPE);
            return;
        }
        ((PostRequest) OkGo.post(ApiUrls.getSelectSecurityTypeUrl(this.projectId)).tag(this)).execute(new CustomJsonCallBack<ProjectSecurityType>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 11548, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 11548, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                WriteConsequenceActivity.this.showCenterToast(msg);
            }

            @Override
            public void onDataReceived(ProjectSecurityType result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 11549, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 11549, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleResult(result);
            }

            public void handleResult(ProjectSecurityType result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 11547, new Class[]{ProjectSecurityType.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 11547, new Class[]{ProjectSecurityType.class}, Void.TYPE);
                    return;
                }
                // Same store-then-update order as the quality load.
                WriteConsequenceActivity.setSecurityType(WriteConsequenceActivity.this, result);
                WriteConsequenceActivity.getLabelAdapter(WriteConsequenceActivity.this).setSecurityTypes(WriteConsequenceActivity.getSecurityType(WriteConsequenceActivity.this).getProjectSecurityType());
            }
        });
    }
}
