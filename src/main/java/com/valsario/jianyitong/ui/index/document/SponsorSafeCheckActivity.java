/*
 * Lets a user start a safety check or a quality check for one project, chosen by the "type" extra,
 * and send it to the server. The screen loads the project's check labels into a grid, lets the
 * user pick, add or long-press delete a label, enter content of up to 1000 characters, pick a date
 * and pick people to notify through a person-selection screen. Add and delete requests each end by
 * reloading the label list, and every label index is read from the last loaded list. Sending
 * checks that a label and a date were chosen, posts the form, then returns RESULT_OK to the caller
 * and closes. Every method first offers its call to PatchProxy and skips its own body when a patch
 * handles it.
 */
package com.valsario.jianyitong.ui.index.document;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.ProjectTypeAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.CustomWithTitleDialog;
import com.valsario.jianyitong.dialog.InputDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.ProjectQualityTypeListBean;
import com.valsario.jianyitong.model.ProjectSecurityType;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.ValueCallback;
import com.valsario.jianyitong.view.NoScrollGridView;
import com.valsario.jianyitong.view.TitleView;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as its own listener for grid clicks and long clicks, content edits and view clicks, so all
 * UI events come back to the methods below.
 */
public class SponsorSafeCheckActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, TextWatcher, View.OnClickListener {
    /**
     * Static redirect that every PatchProxy guard in this class reads; when a patch that supports
     * the method is set here, the guarded method hands its arguments to it and returns without
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 0 selects the safety-check flow, and any other value selects the quality-check flow; every
     * branch below tests only for 0.
     */
    private int checkType;
    /**
     * Project whose labels are loaded and to which checks are sent; it is 0 when the starting
     * intent has no "projectId" extra.
     */
    private long projectId;
    /**
     * -1 means no label has been picked yet; both submit methods refuse to send while it stays -1.
     */
    private int selectedTypeId = -1;
    /**
     * Filled only in the quality flow, because only submitQualityCheck sends the label name along
     * with its id.
     */
    private String selectedTypeName;
    private String pageTitle;

    private TitleView titleView;
    private View loadErrorView;
    private NoScrollGridView labelGridView;
    private EditText contentEdit;
    private TextView inputLimitView;

    /**
     * The text of this view is the picked date, and it is also the only record of it: the submit
     * methods read it, and the date picker reopens on it.
     */
    private TextView checkedDateView;

    private TextView checkPersonView;
    private TextView notifyPersonView;
    private TextView recordTimeView;
    private TextView addLabelView;

    private ProjectTypeAdapter labelAdapter;

    /**
     * Last safety-label response; onItemClick and onItemLongClick index into its list by grid
     * position, so it must match what the adapter shows. It stays null until the first load
     * succeeds.
     */
    private ProjectSecurityType selectedSecurityType;
    /**
     * Last quality-label response, used the same way as selectedSecurityType in the quality flow.
     */
    private ProjectQualityTypeListBean selectedQualityType;

    /**
     * Built on first use and reused afterwards, so its listener and settings are set only once.
     */
    private DatePickerDialog2 datePicker;
    /**
     * Replaced on every long press, so its confirm listener always holds the position that was
     * pressed.
     */
    private CustomWithTitleDialog deleteDialog;

    /**
     * Null until the selection screen returns; the current list is sent back to that screen so it
     * can show who is already chosen.
     */
    private List<CustomSeclectPersonBean.Person> notifyPersons;
    /**
     * Set from the checker selection result; only its first entry is shown on screen.
     */
    private List<CustomSeclectPersonBean.Person> checkPersons;

    private LinearLayout checkDateLayout;
    private LinearLayout notifyPersonLayout;
    private LinearLayout checkPersonLayout;
    private InputDialog addLabelDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // If a patch supports onCreate, it runs instead of everything below, including the super
        // call.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9058, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9058, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        // The layout must be set before initViews looks up views, the views must exist before
        // bindListeners attaches to them, and initData needs the grid and title bar in place, so
        // these steps must stay in this order.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sponsorcafecheck_activity);

        initViews();
        bindListeners();
        initData();
    }

    /**
     * 初始化UI控件
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9059, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9059, null, Void.TYPE);
            return;
        }

        titleView = (TitleView) findViewById(R.id.titleView);
        loadErrorView = findViewById(R.id.loadErrorView);
        labelGridView = (NoScrollGridView) findViewById(R.id.label_gridView);
        contentEdit = (EditText) findViewById(R.id.editCheckContent);
        inputLimitView = (TextView) findViewById(R.id.txtInputLimit);
        checkedDateView = (TextView) findViewById(R.id.txtCheckedDate);
        checkPersonView = (TextView) findViewById(R.id.txtCheckPerson);
        notifyPersonView = (TextView) findViewById(R.id.txtNotifyPerson);
        recordTimeView = (TextView) findViewById(R.id.txtRecordTime);
        addLabelView = (TextView) findViewById(R.id.addLabel);
        checkDateLayout = (LinearLayout) findViewById(R.id.checkDate);
        notifyPersonLayout = (LinearLayout) findViewById(R.id.notifyPerson);
        checkPersonLayout = (LinearLayout) findViewById(R.id.checkPerson);
    }

    /**
     * 给UI控件绑定事件监听
     */
    private void bindListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9060, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9060, null, Void.TYPE);
            return;
        }

        labelGridView.setOnItemClickListener(this);
        labelGridView.setOnItemLongClickListener(this);
        contentEdit.addTextChangedListener(this);
        checkDateLayout.setOnClickListener(this);
        notifyPersonLayout.setOnClickListener(this);
        addLabelView.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9061, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9061, null, Void.TYPE);
            return;
        }

        // Both extras default to 0 when missing, so an intent without "type" opens the
        // safety-check flow.
        checkType = getIntent().getIntExtra("type", 0);
        projectId = getIntent().getLongExtra("projectId", 0);

        if (checkType == 0) {
            pageTitle = "发起安全检查";
        } else {
            pageTitle = "发起质量检查";
        }
        // The back icon and the "发送" text both use this activity as their click listener; onClick
        // tells them apart by the ids left_view and right_view.
        titleView.setTitleWithLeftIconAndRightText(pageTitle, R.drawable.ic_back, "发送", this, this);
        this.recordTimeView.setText(CommonUtils.getCurrentDateSlash());

        // The adapter is given the check type, and it is filled later by setSecurityTypes or
        // setQualityTypes once the labels arrive.
        labelAdapter = new ProjectTypeAdapter(this, checkType);
        labelGridView.setAdapter(labelAdapter);

        // Shows the logged-in user as the checker by default; on send, organizeUserId is also
        // taken from the logged-in user.
        checkPersonView.setText(ShareData.getUser().getUserName());

        // Argument 0 marks the first load, the only call that hands loadErrorView to the callback;
        // reloads after an add or delete pass 1.
        if (checkType == 0)
            loadSecurityTypes(0);
        else
            loadQualityTypes(0);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9062, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9062, new Class[]{View.class}, Void.TYPE);
            return;
        }

        // Handles the title bar buttons, the notify-person row, the date row and the add-label
        // button, each wired in bindListeners or initData.
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            // Send runs the submit method that matches the check type; each submit method checks
            // the form itself before posting.
            case R.id.right_view:
                if (checkType == 0)
                    submitSecurityCheck();
                else
                    submitQualityCheck();
                break;
            // Opens multi-select person picking for people to notify; the result comes back in
            // onActivityResult under request code 2.
            case R.id.notifyPerson: {
                Intent intent = new Intent(SponsorSafeCheckActivity.this, CustomSeclectPersonActivity.class);
                intent.putExtra("titleName", "选择通知人");
                intent.putExtra("projectId", projectId);
                // The cast makes the list go into the intent as a Serializable extra; on the first
                // open the list is still null.
                intent.putExtra("selectedPerson", (Serializable) notifyPersons);
                intent.putExtra("isMultiple", true);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 2);
            }
            break;
            case R.id.checkPerson: {
                Intent intent = new Intent(SponsorSafeCheckActivity.this, CustomSeclectPersonActivity.class);
                intent.putExtra("titleName", "选择检查人");
                intent.putExtra("projectId", projectId);
                intent.putExtra("selectedPerson", (Serializable) checkPersons);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 1);
            }
            break;
            case R.id.checkDate:
                showDatePicker();
                break;
            // Opens a dialog to name a new label; the value it returns becomes a new label of the
            // current check type.
            case R.id.addLabel:
                addLabelDialog = new InputDialog(SponsorSafeCheckActivity.this, "输入标签名称", "取消",
                        "添加", "我添加的", new ValueCallback() {
                    @Override
                    public void onValue(String value) {
                        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 9076, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 9076, new Class[]{String.class}, Void.TYPE);
                            return;
                        }

                        // Hides the soft keyboard before the add request is sent, so it does not
                        // stay open after the dialog closes.
                        setSoftInputAlwaysHidden();

                        if (checkType == 0) {
                            addSecurityType(value);
                        } else {
                            addQualityType(value);
                        }
                    }
                });
                addLabelDialog.show();

                break;
            default:
                break;
        }
    }

    /**
     * 显示日期选择器
     */
    private void showDatePicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9066, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9066, null, Void.TYPE);
            return;
        }

        // Today's date as yyyy-MM-dd, for example 2024-03-05; this is the same form the picker's
        // listener writes into checkedDateView.
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        // The picker is built with today's date and the fixed string "2050-12-31". Its listener
        // writes the picked string straight into checkedDateView.
        if (datePicker == null) {
            datePicker = new DatePickerDialog2(SponsorSafeCheckActivity.this, new DatePickerDialog2.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String selectedDate) {
                    if (PatchProxy.isSupport(new Object[]{selectedDate}, this, changeQuickRedirect, false, 9085, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{selectedDate}, this, changeQuickRedirect, false, 9085, new Class[]{String.class}, Void.TYPE);
                        return;
                    }

                    checkedDateView.setText(selectedDate);
                }

            }, currentDate, "2050-12-31");

            // The picker cannot be closed by tapping outside or pressing back; it closes only
            // through its own controls.
            datePicker.setCancelable(false);
        }
        // Opens on the date picked earlier, or on today when none has been picked. For example,
        // after "2024-03-10" was picked it reopens on that date, not on today.
        String selectedDate = currentDate;

        if (checkedDateView.getText().length() != 0)
            selectedDate = checkedDateView.getText().toString();

        datePicker.show(selectedDate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 9067, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 9067, new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 is the notify-person picker and 1 is the checker picker; results other
        // than RESULT_OK, such as a cancel, leave the earlier choice as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            // The returned list replaces the earlier one, so removing people in the picker also
            // removes them here.
            notifyPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
            StringBuilder notifyPersonBuilder = new StringBuilder();

            // Joins the names with commas and no trailing comma; for example, users A, B and C are
            // shown as "A,B,C".
            for (int i = 0; i < notifyPersons.size(); i++) {
                notifyPersonBuilder.append(notifyPersons.get(i).getUserName());
                if (i < notifyPersons.size() - 1)
                    notifyPersonBuilder.append(",");
            }
            notifyPersonView.setText(notifyPersonBuilder.toString());
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // The checker result is read under a different extra key from the notify result,
            // "key_choosed_person".
            checkPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("key_choosed_person");

            // Shows only the first checker, with the department in parentheses when it is not
            // empty; for example, user A in department B is shown as "A(B)".
            StringBuilder checkPersonBuilder = new StringBuilder(checkPersons.get(0).getUserName());
            if (!TextUtils.isEmpty(checkPersons.get(0).getProjectDepartmentName()))
                checkPersonBuilder.append("(" + checkPersons.get(0).getProjectDepartmentName() + ")");
            checkPersonView.setText(checkPersonBuilder);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, position, id}, this, changeQuickRedirect, false, 9063, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, position, id}, this, changeQuickRedirect, false, 9063, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE);
            return;
        }

        // The grid position indexes the same list that was last handed to the adapter; the safety
        // flow stores only the id, while the quality flow also keeps the name for sending.
        if (checkType == 0) {
            selectedTypeId = selectedSecurityType.getProjectSecurityType().get(position).getSecurityTypeId();
        } else {
            selectedTypeId = selectedQualityType.getProjectQualityTypeList().get(position).getQualityTypeId();
            selectedTypeName = selectedQualityType.getProjectQualityTypeList().get(position).getQualityTypeName();
        }

        // Tells the adapter which cell to mark as selected.
        labelAdapter.setSelectedPosition(position);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, position, id}, this, changeQuickRedirect, false, 9064, new Class[]{AdapterView.class, View.class, int.class, long.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{parent, view, position, id}, this, changeQuickRedirect, false, 9064, new Class[]{AdapterView.class, View.class, int.class, long.class}, Boolean.TYPE);
        }

        // Long press asks for confirmation before deleting, and the dialog shows the name of the
        // pressed label.
        deleteDialog = new CustomWithTitleDialog(SponsorSafeCheckActivity.this);
        deleteDialog.setTitleText("确定要删除吗");
        deleteDialog.setIconResource(R.drawable.ic_shuruzhenshixingming);
        if (checkType == 0) {
            deleteDialog.setContentText(selectedSecurityType.getProjectSecurityType().get(position).getSecurityTypeName());
        } else {
            deleteDialog.setContentText(selectedQualityType.getProjectQualityTypeList().get(position).getQualityTypeName());
        }

        // Cancel only closes the dialog; confirm sends a delete request for labels the user added
        // and shows a toast for built-in ones.
        deleteDialog.setListener(new CustomWithTitleDialog.ConfirmCancelListener() {
            @Override
            public void onCancelClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9083, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9083, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                deleteDialog.dismiss();
            }

            @Override
            public void onConfirmClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9084, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9084, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                deleteDialog.dismiss();

                if (checkType == 0) {
                    ProjectSecurityType.ProjectSecurityTypeBean selectedTypeBean = selectedSecurityType.getProjectSecurityType().get(position);

                    // A projectIdLimit of -1 marks a system label; the toast text says such labels
                    // cannot be deleted, so no request is sent for them.
                    if (selectedTypeBean.getProjectIdLimit() != -1) {
                        deleteSecurityType(selectedTypeBean.getSecurityTypeId());
                    } else {
                        showCenterToast("系统标签无法删除!");
                    }
                } else {
                    ProjectQualityTypeListBean.ProjectQualityTypeBean selectedTypeBean = selectedQualityType.getProjectQualityTypeList().get(position);

                    if (selectedTypeBean.getProjectIdLimit() != -1) {
                        deleteQualityType(selectedTypeBean.getQualityTypeId());
                    } else {
                        showCenterToast("系统标签无法删除!");
                    }
                }
            }
        });

        deleteDialog.show();

        // Returning true consumes the long press, so the same touch does not also count as a click
        // that selects the label.
        return true;
    }

    /**
     * TextWatcher requires this method and onTextChanged; only afterTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 9065, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 9065, new Class[]{Editable.class}, Void.TYPE);
            return;
        }

        // The length is counted after trimming, so spaces at the start and end do not count; for
        // example, " ab " shows 2/1000.
        String content = contentEdit.getText().toString().trim();
        if (content.length() > 1000) {
            // The listener is removed while the text is replaced; otherwise setText would call
            // afterTextChanged again from inside itself.
            contentEdit.removeTextChangedListener(this);
            // Pasting 1005 characters keeps the first 1000, puts the cursor at the end, and the
            // counter shows 1000/1000.
            content = content.substring(0, 1000);
            contentEdit.setText(content);
            contentEdit.setSelection(1000);
            contentEdit.addTextChangedListener(this);
        }

        inputLimitView.setText(content.length() + "/1000");
    }

    /**
     * 添加检查内容标签
     */
    public void addSecurityType(String typeName) {
        if (PatchProxy.isSupport(new Object[]{typeName}, this, changeQuickRedirect, false, 9069, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{typeName}, this, changeQuickRedirect, false, 9069, new Class[]{String.class}, Void.TYPE);
            return;
        }

        // Sends the new safety label name for this project; the request is tagged with the
        // activity, like every request here, so all of them can be cancelled together by that tag.
        String url = ApiUrls.getAddProjectSecurityTypeUrl(projectId);

        OkGo.<BaseResultModel>post(url).tag(this)
                .params("securityTypeName", typeName)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void showError(String errorMsg, String code) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 9090, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 9090, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }

                        showCenterToast(errorMsg);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel obj) {
                        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 9091, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{obj}, this, changeQuickRedirect, false, 9091, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }

                        BaseResultModel resultModel = obj;

                        handleAddSecuritySuccess(resultModel);
                    }

                    public void handleAddSecuritySuccess(BaseResultModel resultModel) {
                        if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 9089, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 9089, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }

                        // Reloads with argument 1, so the refresh does not hand loadErrorView to
                        // its callback, then confirms the add.
                        loadSecurityTypes(1);
                        showCenterToast("添加成功!");
                    }
                });
    }

    /**
     * 删除某个检查类型
     */
    public void deleteSecurityType(int typeId) {
        if (PatchProxy.isSupport(new Object[]{typeId}, this, changeQuickRedirect, false, 9070, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{typeId}, this, changeQuickRedirect, false, 9070, new Class[]{int.class}, Void.TYPE);
            return;
        }

        // Deletes by label id; on success the list is reloaded so grid positions match the server
        // list again.
        String url = ApiUrls.getDeleteProjectSecurityTypeUrl(projectId);

        OkGo.<BaseResultModel>post(url).tag(this)
                .params("securityTypeId", typeId)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void showError(String errorMsg, String code) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 9093, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 9093, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }

                        showCenterToast(errorMsg);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel obj) {
                        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 9094, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{obj}, this, changeQuickRedirect, false, 9094, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }

                        BaseResultModel resultModel = obj;
                        handleDeleteSecuritySuccess(resultModel);
                    }

                    public void handleDeleteSecuritySuccess(BaseResultModel resultModel) {
                        if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 9092, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 9092, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }

                        loadSecurityTypes(1);
                        showCenterToast("删除成功");
                    }
                });
    }

    /**
     * 加载安全检查类型
     */
    public void loadSecurityTypes(final int parameter) {
        if (PatchProxy.isSupport(new Object[]{parameter}, this, changeQuickRedirect, false, 9068, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{parameter}, this, changeQuickRedirect, false, 9068, new Class[]{int.class}, Void.TYPE);
            return;
        }

        // Fetches the safety labels for the project; the callback gets loadErrorView only when
        // parameter is 0 and false otherwise.
        String url = ApiUrls.getSelectSecurityTypeUrl(projectId);

        OkGo.<ProjectSecurityType>post(url).tag(this)
                .execute(new CustomJsonCallBack<ProjectSecurityType>(this, (parameter == 0) ? loadErrorView : false) {
                    @Override
                    public void showError(String errorMsg, String code) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 9087, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 9087, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }

                        showCenterToast(errorMsg);
                    }

                    @Override
                    public void onDataReceived(ProjectSecurityType obj) {
                        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 9088, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{obj}, this, changeQuickRedirect, false, 9088, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }

                        ProjectSecurityType projectSecurityType = obj;
                        handleSecurityTypesLoaded(projectSecurityType);
                    }

                    public void handleSecurityTypesLoaded(ProjectSecurityType projectSecurityType) {
                        if (PatchProxy.isSupport(new Object[]{projectSecurityType}, this, changeQuickRedirect, false, 9086, new Class[]{ProjectSecurityType.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{projectSecurityType}, this, changeQuickRedirect, false, 9086, new Class[]{ProjectSecurityType.class}, Void.TYPE);
                            return;
                        }

                        // Stores the response before filling the adapter, so later clicks read the
                        // same list that the grid shows.
                        selectedSecurityType = projectSecurityType;
                        labelAdapter.setSecurityTypes(selectedSecurityType.getProjectSecurityType());
                        if (selectedTypeId != -1) {
                            int newPosition = -1;
                            for (int i = 0; i < selectedSecurityType.getProjectSecurityType().size(); i++) {
                                if (selectedSecurityType.getProjectSecurityType().get(i).getSecurityTypeId() == selectedTypeId)
                                    newPosition = i;
                            }
                            if (newPosition == -1)
                                selectedTypeId = -1;
                            labelAdapter.setSelectedPosition(newPosition);
                        }
                    }
                });
    }

    /**
     * 添加检查内容标签
     */
    public void addQualityType(String qualityTypeName) {
        if (PatchProxy.isSupport(new Object[]{qualityTypeName}, this, changeQuickRedirect, false, 9072, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{qualityTypeName}, this, changeQuickRedirect, false, 9072, new Class[]{String.class}, Void.TYPE);
            return;
        }

        // Quality version of addSecurityType; it sends the name as "qualityTypeName" and reloads
        // through loadQualityTypes(1) on success.
        String url = ApiUrls.getAddProjectQualityTypeUrl(projectId);

        OkGo.<BaseResultModel>post(url).tag(this)
                .params("qualityTypeName", qualityTypeName)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void showError(String errorMsg, String code) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 9099, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 9099, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }

                        showCenterToast(errorMsg);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel obj) {
                        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 9100, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{obj}, this, changeQuickRedirect, false, 9100, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }

                        BaseResultModel resultModel = obj;

                        handleAddQualitySuccess(resultModel);
                    }

                    public void handleAddQualitySuccess(BaseResultModel resultModel) {
                        if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 9098, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 9098, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }

                        loadQualityTypes(1);
                        showCenterToast("添加成功!");
                    }
                });
    }

    /**
     * 删除某个检查类型
     */
    public void deleteQualityType(int typeId) {
        if (PatchProxy.isSupport(new Object[]{typeId}, this, changeQuickRedirect, false, 9073, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{typeId}, this, changeQuickRedirect, false, 9073, new Class[]{int.class}, Void.TYPE);
            return;
        }

        // Quality version of deleteSecurityType, keyed by "qualityTypeId".
        String url = ApiUrls.getDeleteProjectQualityTypeUrl(projectId);

        OkGo.<BaseResultModel>post(url).tag(this)
                .params("qualityTypeId", typeId)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void showError(String errorMsg, String code) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 9102, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 9102, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }

                        showCenterToast(errorMsg);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel obj) {
                        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 9103, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{obj}, this, changeQuickRedirect, false, 9103, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }

                        BaseResultModel resultModel = obj;
                        handleDeleteQualitySuccess(resultModel);
                    }

                    public void handleDeleteQualitySuccess(BaseResultModel resultModel) {
                        if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 9101, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 9101, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }

                        loadQualityTypes(1);
                        showCenterToast("删除成功!");
                    }
                });
    }

    /**
     * 加载质量检查类型
     */
    public void loadQualityTypes(final int parameter) {
        if (PatchProxy.isSupport(new Object[]{parameter}, this, changeQuickRedirect, false, 9071, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{parameter}, this, changeQuickRedirect, false, 9071, new Class[]{int.class}, Void.TYPE);
            return;
        }

        // Fetches the quality labels; the error-view choice follows parameter exactly as in
        // loadSecurityTypes.
        String url = ApiUrls.getProjectQualityTypeUrl(projectId);

        OkGo.<ProjectQualityTypeListBean>post(url).tag(this)
                .execute(new CustomJsonCallBack<ProjectQualityTypeListBean>(this, (parameter == 0) ? loadErrorView : false) {
                    @Override
                    public void showError(String errorMsg, String code) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 9096, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 9096, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }

                        showCenterToast(errorMsg);
                    }

                    @Override
                    public void onDataReceived(ProjectQualityTypeListBean obj) {
                        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 9097, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{obj}, this, changeQuickRedirect, false, 9097, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }

                        ProjectQualityTypeListBean projectQualityTypeListBean = obj;

                        handleQualityTypesLoaded(projectQualityTypeListBean);
                    }

                    public void handleQualityTypesLoaded(ProjectQualityTypeListBean projectQualityTypeListBean) {
                        if (PatchProxy.isSupport(new Object[]{projectQualityTypeListBean}, this, changeQuickRedirect, false, 9095, new Class[]{ProjectQualityTypeListBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{projectQualityTypeListBean}, this, changeQuickRedirect, false, 9095, new Class[]{ProjectQualityTypeListBean.class}, Void.TYPE);
                            return;
                        }

                        // Replaces the stored quality list that onItemClick and onItemLongClick
                        // index into.
                        selectedQualityType = projectQualityTypeListBean;
                        labelAdapter.setQualityTypes(selectedQualityType.getProjectQualityTypeList());
                        if (selectedTypeId != -1) {
                            int newPosition = -1;
                            for (int i = 0; i < selectedQualityType.getProjectQualityTypeList().size(); i++) {
                                if (selectedQualityType.getProjectQualityTypeList().get(i).getQualityTypeId() == selectedTypeId)
                                    newPosition = i;
                            }
                            if (newPosition == -1) {
                                selectedTypeId = -1;
                                selectedTypeName = null;
                            }
                            labelAdapter.setSelectedPosition(newPosition);
                        }
                    }
                });
    }

    /**
     * 发起安全检查
     */
    public void submitSecurityCheck() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9074, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9074, null, Void.TYPE);
            return;
        }

        // A label is checked first, then the date; the content text may be empty and is sent as
        // typed, without trimming.
        if (selectedTypeId == -1) {
            showCenterToast("请选择检查内容");
            return;
        } else if (TextUtils.isEmpty(checkedDateView.getText().toString())) {
            showCenterToast("请选择检查日期");
            return;
        }

        // The project id goes into the URL and is also sent again as the "projectId" parameter.
        String specificUrl = ApiUrls.getProjectSecurityToCheckUrl(String.valueOf(projectId));
        HttpParams httpParams = new HttpParams();

        // With no notify people chosen, or with the list still null, no notify parameter is added
        // at all.
        if (notifyPersons != null && notifyPersons.size() > 0) {
            CustomSeclectPersonBean.Person person;
            for (Iterator<CustomSeclectPersonBean.Person> iterator = notifyPersons.iterator(); iterator.hasNext(); ) {
                person = iterator.next();
                // 不替换同名参数，每个通知人都要传上去
                httpParams.put("sendMsgByUserId", person.getUserId(), false);
            }
        }

        // Every notify person goes under the same key "sendMsgByUserId"; for example, three people
        // give three such entries, merged in through params(httpParams).
        OkGo.<BaseResultModel>post(specificUrl).tag(this)
                .params("securityTypeId", selectedTypeId)
                .params(httpParams)
                .params("projectId", projectId)
                .params("securityContent", contentEdit.getText().toString())
                .params("securityDate", checkedDateView.getText().toString())
                .params("organizeUserId", ShareData.getUser().getUserId())
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void showError(String errorMsg, String code) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 9078, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 9078, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }

                        showCenterToast(errorMsg);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel obj) {
                        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 9079, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{obj}, this, changeQuickRedirect, false, 9079, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }

                        BaseResultModel resultModel = obj;
                        handleSubmitSecuritySuccess(resultModel);
                    }

                    //发起安全检查成功
                    public void handleSubmitSecuritySuccess(BaseResultModel resultModel) {
                        if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 9077, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 9077, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }

                        // RESULT_OK tells the opening screen that a check was created, and then
                        // this screen closes.
                        setResult(RESULT_OK);
                        finish();
                    }

                });
    }

    /**
     * 发起质量检查
     */
    public void submitQualityCheck() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9075, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9075, null, Void.TYPE);
            return;
        }

        // Uses the same checks as the safety flow, in the same order: label first, then date.
        if (this.selectedTypeId == -1) {
            showCenterToast("请选择检查内容");
            return;
        } else if (TextUtils.isEmpty(checkedDateView.getText().toString())) {
            showCenterToast("请选择检查日期");
            return;
        }

        String specificUrl = ApiUrls.getLaunchQualityCheckUrl(String.valueOf(projectId));
        HttpParams httpParams = new HttpParams();

        // The quality endpoint takes notify people under "sendMsgUserId", not the safety key, so
        // keep each key with its own endpoint.
        if (notifyPersons != null && notifyPersons.size() > 0) {
            CustomSeclectPersonBean.Person person;
            for (Iterator<CustomSeclectPersonBean.Person> iterator = notifyPersons.iterator(); iterator.hasNext(); ) {
                person = iterator.next();
                // 不替换同名参数，每个通知人都要传上去
                httpParams.put("sendMsgUserId", person.getUserId(), false);
            }
        }

        // Unlike the safety request, this one also sends the label name picked in onItemClick.
        OkGo.<BaseResultModel>post(specificUrl).tag(this)
                .params("qualityTypeId", selectedTypeId)
                .params(httpParams)
                .params("projectId", projectId)
                .params("qualityContent", contentEdit.getText().toString())
                .params("qualityDate", checkedDateView.getText().toString())
                .params("organizeUserId", ShareData.getUser().getUserId())
                .params("qualityTypeName", selectedTypeName)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void showError(String errorMsg, String code) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 9081, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 9081, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }

                        showCenterToast(errorMsg);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel obj) {
                        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 9082, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{obj}, this, changeQuickRedirect, false, 9082, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }

                        BaseResultModel resultModel = obj;
                        handleSubmitQualitySuccess(resultModel);
                    }

                    //发起质量检查成功
                    public void handleSubmitQualitySuccess(BaseResultModel resultModel) {
                        if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 9080, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 9080, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }

                        // As in the safety flow, the caller gets RESULT_OK only after the server
                        // accepts the check.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
