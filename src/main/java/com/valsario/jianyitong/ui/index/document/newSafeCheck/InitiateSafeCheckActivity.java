/*
 * Screen that starts either a safety check or a quality check for one project, chosen by the
 * integer "type" intent extra. onCreate inflates the layout, finds views, wires listeners, and
 * then initData reads type and projectId, sets the titles and requests the matching list of
 * check-type labels for the grid. The user picks a label, a date, optional people to notify and an
 * optional description; the people and description come back from other screens through
 * onActivityResult. Adding or deleting a label posts to the server and then reloads the whole
 * list. Submitting checks the label and date, posts everything, and closes with RESULT_OK on
 * success; type, selectedTypeId, selectedPersons and description hold the state that ties these
 * steps together.
 */
package com.valsario.jianyitong.ui.index.document.newSafeCheck;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.valsario.jianyitong.model.ProjectQualityTypeListBean;
import com.valsario.jianyitong.model.ProjectSecurityType;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.main.ApproveType;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.util.CommonUtils2;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.ValueCallback;
import com.valsario.jianyitong.view.NoScrollGridView;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 发起安全/质量检查
 */
public class InitiateSafeCheckActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * Read by the PatchProxy.isSupport guard at the top of every method here; when the guard
     * reports support, the call goes to PatchProxy dispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout addLabelLayout, selectDateLayout, listLayout, addPersonLayout, describeLayout;
    private AppBarLayout appBarLayout;
    private TextView titleView, subtitleView, timeText, dateText, initiatorText, initiateButton, describeText;
    private View viewLine, lineView;
    /**
     * Only initData, the person picker and the long-press confirm read this field. initData and
     * the picker test type == 1 for quality, while label taps, adding, deleting and submitting
     * test type == 0 for safety, so a value other than 0 or 1 gets safety titles but follows the
     * quality branch in those four.
     */
    private int type;//0为安全检查，1为质量检查


    /**
     * Set only in the quality branch of onItemClick and sent only by submitQualityCheck; safety
     * checks never fill it.
     */
    private String selectedTypeName;
    private ImageView backButton;
    /**
     * People to notify; stays null until the picker first returns RESULT_OK, is then replaced as a
     * whole by the picker's list, and is passed back to the picker as its current choice.
     */
    private List<CustomSeclectPersonBean.Person> selectedPersons;
    /**
     * Text returned by CorrelationDescribeActivity under request code 5; stays null until that
     * screen returns, and both submit methods send it whatever its value.
     */
    private String description;
    /**
     * Read from the intent with -1 as the default, then used in every request URL, as a form
     * field, and as an extra for the person picker.
     */
    private long projectId;
    private InputDialog labelDialog;
    private CustomWithTitleDialog confirmDialog;
    private DatePickerDialog2 datePicker;
    /**
     * Last safety label list from the server; onItemClick and onItemLongClick index into it by
     * grid position, so it must be loaded before the grid is tapped in safety mode.
     */
    private ProjectSecurityType securityTypeData;
    /**
     * Quality counterpart of securityTypeData, filled by loadQualityTypes and indexed by grid
     * position in the same way.
     */
    private ProjectQualityTypeListBean qualityTypeData;
    private SeclectNotionAdapter noticeAdapter;
    private ProjectTypeAdapter projectTypeAdapter;
    /**
     * Id of the tapped label, with -1 meaning none chosen; both submit methods stop with a toast
     * while it is still -1.
     */
    private int selectedTypeId = -1;
    private NoScrollGridView labelGridView;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports support for this call, the dispatched version runs and the
        // lifecycle body below is skipped; every method in this class opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11273, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11273, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViews looks up views, and initViews must run
        // before setListeners and initData, because both use the views and the noticeAdapter it
        // creates.
        setContentView(R.layout.initiate_safe_check_activity);
        initViews();
        setListeners();
        initData();
    }

    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11274, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11274, null, Void.TYPE);
            return;
        }
        backButton = findViewById(R.id.btn_back);
        titleView = findViewById(R.id.title1);
        subtitleView = findViewById(R.id.title2);
        timeText = findViewById(R.id.title_time);
        dateText = findViewById(R.id.dateText);
        initiatorText = findViewById(R.id.initiatePerson);
        initiateButton = findViewById(R.id.initiate);
        appBarLayout = findViewById(R.id.center_appbar_layout);
        describeLayout = findViewById(R.id.describeLinearLayout);
        labelGridView = findViewById(R.id.label_gridView);
        recyclerView = findViewById(R.id.recyclerView);
        // The notify-person list gets a vertical layout and a SeclectNotionAdapter; its
        // row-removal callback is attached later in setListeners.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noticeAdapter = new SeclectNotionAdapter(this);
        recyclerView.setAdapter(noticeAdapter);
        addLabelLayout = findViewById(R.id.addLabel);
        describeText = findViewById(R.id.describe);
        selectDateLayout = findViewById(R.id.selectDate);
        addPersonLayout = findViewById(R.id.addPerson);
        listLayout = findViewById(R.id.listLayout);
        viewLine = findViewById(R.id.viewLine);
        lineView = findViewById(R.id.line);
        // While the app bar collapses, the listener switches between the large and small titles
        // and changes the alpha of a white background behind whichever title is shown.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                                                    @Override
                                                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                                        if (PatchProxy.isSupport(new Object[]{appBarLayout, new Integer(verticalOffset)}, this, changeQuickRedirect, false, 11293, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE)) {
                                                            PatchProxy.accessDispatchVoid(new Object[]{appBarLayout, new Integer(verticalOffset)}, this, changeQuickRedirect, false, 11293, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE);
                                                            return;
                                                        }
                                                        int r = getResources().getColor(R.color.white);
                                                        // verticalOffset is zero or negative as the bar
                                                        // collapses, so its absolute value measures scroll
                                                        // distance, from 0 up to getTotalScrollRange.
                                                        int offset = Math.abs(verticalOffset);
                                                        final int maxOffset = appBarLayout.getTotalScrollRange();
                                                        // With a scroll range of 200, middleOffset is 100:
                                                        // at offset 50 subtitleView shows with alpha
                                                        // 255*50/100 = 127, and at offset 150 titleView
                                                        // shows with alpha 255*(200-150)/100 = 127, so both
                                                        // backgrounds are near full opacity around the
                                                        // midpoint.
                                                        final int middleOffset = maxOffset / 2;
                                                        // Switch between the two titles and fade their backgrounds as the bar scrolls
                                                        if (offset <= middleOffset) {
                                                            subtitleView.setVisibility(View.VISIBLE);
                                                            titleView.setVisibility(View.GONE);
                                                            subtitleView.setBackgroundColor(r);
                                                            // With a scroll range below 2, middleOffset is 0 and
                                                            // offset is 0 here; 0f/0 is NaN, which the int cast
                                                            // turns into 0, so no exception is thrown.
                                                            subtitleView.getBackground().setAlpha((int) (255f * ((float) offset / middleOffset)));
                                                            lineView.setVisibility(View.GONE);
                                                        } else {
                                                            // In the collapsed half, titleView replaces
                                                            // subtitleView and the divider line becomes visible.
                                                            titleView.setVisibility(View.VISIBLE);
                                                            subtitleView.setVisibility(View.GONE);
                                                            titleView.setBackgroundColor(r);
                                                            titleView.getBackground().setAlpha((int) (255f * ((float) (maxOffset - offset) / middleOffset)));
                                                            lineView.setVisibility(View.VISIBLE);
                                                        }
                                                    }
                                                }
        );
    }

    public void setListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11275, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11275, null, Void.TYPE);
        } else {
            // All clickable rows and the two buttons go through onClick, which branches on the
            // view id.
            backButton.setOnClickListener(this);
            addLabelLayout.setOnClickListener(this);
            selectDateLayout.setOnClickListener(this);
            addPersonLayout.setOnClickListener(this);
            initiateButton.setOnClickListener(this);
            describeLayout.setOnClickListener(this);
            noticeAdapter.setListener(new SelectionCallback() {
                @Override
                public void onSelected(int position) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11305, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11305, new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Removes the entry at the tapped row position, which relies on the adapter
                    // rows being in the same order as selectedPersons; onActivityResult keeps that
                    // order by building the row names from this list index by index.
                    selectedPersons.remove(position);
                    // viewLine stays visible only while at least one person remains selected.
                    if (selectedPersons.size() != 0) {
                        viewLine.setVisibility(View.VISIBLE);
                    } else {
                        viewLine.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    public void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11276, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11276, null, Void.TYPE);
            return;
        }
        // Without the extras, type falls back to 0 (safety) and projectId to -1, and the -1 then
        // goes into every request URL.
        type = getIntent().getIntExtra("type", 0);
        projectId = getIntent().getLongExtra("projectId", -1);

        // The adapter receives type when it is built; the labels reach it only later through
        // setQualityTypes or setSecurityTypes, once the request started below returns.
        projectTypeAdapter = new ProjectTypeAdapter(this, type);
        labelGridView.setAdapter(projectTypeAdapter);
        labelGridView.setOnItemClickListener(this);
        labelGridView.setOnItemLongClickListener(this);

        // Only type 1 selects the quality titles and label request; any other value gets the
        // safety ones.
        if (type == 1) {
            titleView.setText("发起质量检查");
            subtitleView.setText("发起质量检查");
            loadQualityTypes();
        } else {
            titleView.setText("发起安全检查");
            subtitleView.setText("发起安全检查");
            loadSecurityTypes();
        }
        // Both of these only fill display text; neither value is read back when the check is
        // submitted.
        showStartTime();
        showInitiatorName();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11277, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11277, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.addLabel:
                // A new InputDialog is built on every tap; its callback picks the add request by
                // type == 0 and passes the entered text to the server unchanged, with no empty or
                // duplicate check here.
                labelDialog = new InputDialog(this, "输入标签名称", "取消", "添加",
                        "我添加的", new ValueCallback() {
                    @Override
                    public void onValue(String text) {
                        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 11306, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 11306, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        setSoftInputAlwaysHidden();

                        if (type == 0)
                            addSecurityType(text);
                        else
                            addQualityType(text);
                    }
                });
                labelDialog.show();
                break;
            case R.id.selectDate:
                showDatePicker();
                break;
            case R.id.addPerson:
                // Request code 2 sends the picker's answer to the person branch of
                // onActivityResult; the current selectedPersons, which may still be null, goes
                // along under "selectedPerson" with multi-select enabled.
                Intent intent = new Intent(this, CustomSeclectPersonActivity.class);
                intent.putExtra("titleName", "选择通知人");
                intent.putExtra("projectId", projectId);
                intent.putExtra("selectedPerson", (Serializable) selectedPersons);
                intent.putExtra("isMultiple", true);
                intent.putExtra("type", 2);
                // Uses the same type test as initData: 1 asks for quality-check people, any other
                // value for safety-check people.
                if (type == 1) {
                    intent.putExtra("selectPersonAction", ApproveType.Quality_Check);
                } else {
                    intent.putExtra("selectPersonAction", ApproveType.Safety_Check);
                }
                startActivityForResult(intent, 2);
                break;
            case R.id.describeLinearLayout:
                // The current description, possibly null, goes to the description screen; its
                // reply comes back under the same key with request code 5.
                Intent describeIntent = new Intent(this, CorrelationDescribeActivity.class);
                describeIntent.putExtra("description", description);
                startActivityForResult(describeIntent, 5);
                break;
            case R.id.initiate:
                // A tap that CommonUtils2.isFastDoubleClick reports as a quick repeat is ignored;
                // otherwise type == 0 picks the safety submission and any other value the quality
                // one.
                if (!CommonUtils2.isFastDoubleClick()) {

                    if (type == 0)
                        submitSafetyCheck();
                    else
                        submitQualityCheck();
                }

                break;
            default:
                break;
        }
    }


    private void showInitiatorName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11280, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11280, null, Void.TYPE);
            return;
        }
        // The name comes from the user stored in ShareData and is joined to the label text inside
        // one string.
        String userName = ShareData.getUser().getUserName();
        initiatorText.setText("发起人     " + userName);
    }

    private void showDatePicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11278, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11278, null, Void.TYPE);
            return;
        }
        // The picker range starts at today and ends at January 1 of the year a hundred years
        // ahead; if the current year is Y, maxDate is the string (Y+100)-01-01.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int year = calendar.get(Calendar.YEAR);
        int maxYear = year + 100;
        String maxDate = maxYear + "-01-01";

        // Today's date uses the same yyyy-MM-dd form as maxDate, so both bounds reach the picker
        // in one format.
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The dialog is built only once; its range is fixed at that first build, so later calls
        // only reset the shown date to today through setDate.
        if (datePicker == null) {
            datePicker = new DatePickerDialog2(this, new DatePickerDialog2.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String date) {
                    if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, 11307, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{date}, this, changeQuickRedirect, false, 11307, new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    // The chosen date string goes straight into dateText, and the submit methods
                    // read it back from there and send it.
                    dateText.setText(date);
                }
            }, currentDate, maxDate);
            datePicker.setCancelable(false);
        }
        datePicker.show(currentDate);
    }

    /**
     * Uses the same yyyy-MM-dd pattern as showStartTime and showDatePicker.
     */
    private String formatDate(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, 11281, new Class[]{Date.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, 11281, new Class[]{Date.class}, String.class);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public void showStartTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11279, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11279, null, Void.TYPE);
            return;
        }
        // The start time is today's date only, with no clock time, in yyyy-MM-dd form.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String nowTime = sdf.format(c.getTime()).toString();
        timeText.setText("发起时间   " + nowTime);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 11290, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 11290, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // The grid position is used as an index into the loaded model list, so the grid must
        // mirror that list's order, and the data field for the current type must already be
        // loaded.
        if (type == 0) {
            selectedTypeId = securityTypeData.getProjectSecurityType().get(position).getSecurityTypeId();
        } else {
            selectedTypeId = qualityTypeData.getProjectQualityTypeList().get(position).getQualityTypeId();
            // Quality submissions also send the label name, so the name is stored alongside the
            // id.
            selectedTypeName = qualityTypeData.getProjectQualityTypeList().get(position).getQualityTypeName();
        }
        // The adapter only marks the row. After an add or delete reloads the list, rows may shift
        // while selectedTypeId keeps the id that was tapped.
        projectTypeAdapter.setSelectedPosition(position);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 11291, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 11291, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE);
        }
        // A long press asks for confirmation and shows the name of the label at that position,
        // taken from the loaded list for the current type.
        confirmDialog = new CustomWithTitleDialog(this);
        confirmDialog.setTitleText("确定要删除吗");
        confirmDialog.setIconResource(R.drawable.ic_shuruzhenshixingming);
        if (type == 0) {
            confirmDialog.setContentText(securityTypeData.getProjectSecurityType().get(position).getSecurityTypeName());
        } else {
            confirmDialog.setContentText(qualityTypeData.getProjectQualityTypeList().get(position).getQualityTypeName());
        }
        confirmDialog.setListener(new CustomWithTitleDialog.ConfirmCancelListener() {
            @Override
            public void onCancelClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 11303, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 11303, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                confirmDialog.dismiss();
            }

            @Override
            public void onConfirmClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 11304, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 11304, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // A projectIdLimit of -1 marks a built-in label; deleting it is refused with a
                // toast, and any other value sends the delete request by label id.
                if (type == 0) {
                    ProjectSecurityType.ProjectSecurityTypeBean projectSecurityTypeBean = securityTypeData.getProjectSecurityType().get(position);
                    if (projectSecurityTypeBean.getProjectIdLimit() != -1) {
                        deleteSecurityType(projectSecurityTypeBean.getSecurityTypeId());
                    } else {
                        showCenterToast("系统标签无法删除!");
                    }
                } else {
                    ProjectQualityTypeListBean.ProjectQualityTypeBean projectQualityTypeBean = qualityTypeData.getProjectQualityTypeList().get(position);
                    if (projectQualityTypeBean.getProjectIdLimit() != -1) {
                        deleteQualityType(projectQualityTypeBean.getQualityTypeId());
                    } else {
                        showCenterToast("系统标签无法删除!");
                    }
                }
            }
        });
        confirmDialog.show();
        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }

    public void submitSafetyCheck() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11288, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11288, null, Void.TYPE);
            return;
        }
        // Validation runs label first, then date; each failure shows a toast and returns before
        // any request is built.
        if (selectedTypeId == -1) {
            showCenterToast("请选择检查内容");
            return;
        }

        // An unset date is detected by comparing dateText with the literal 请选择, so the field must
        // start out with exactly that text for the check to catch it.
        if (dateText.getText().toString().equals("请选择")) {
            showCenterToast("请选择检查日期");
            return;
        }

        // Each person adds one sendMsgByUserId value; OkGo's put with false appends instead of
        // replacing, so three people give three values under one key, and a null or empty list
        // sends no such key.
        HttpParams noticePersonParam = new HttpParams();
        if (selectedPersons != null && selectedPersons.size() > 0) {
            for (CustomSeclectPersonBean.Person p : selectedPersons) {
                noticePersonParam.put("sendMsgByUserId", p.getUserId(), false);
            }
        }

        // The URL is built from projectId, which is also sent as a field; tag(this) ties the
        // request to this activity so it can be cancelled by that tag.
        PostRequest<BaseResultModel> request = OkGo.<BaseResultModel>post(ApiUrls.getProjectSecurityToCheckUrl(String.valueOf(projectId))).tag(this)
                .params("securityTypeId", selectedTypeId)
                .params(noticePersonParam)
                .params("projectId", projectId)
                .params("securityContent", description)
                .params("securityDate", dateText.getText().toString())
                .params("organizeUserId", ShareData.getUser().getUserId());

        request.execute(new CustomJsonCallBack<BaseResultModel>(InitiateSafeCheckActivity.this) {
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 11298, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 11298, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    // On failure the server message is shown and the screen stays open with its
                    // inputs as they were.
                    showCenterToast(msg);
                    initiateButton.setEnabled(true);
                }
            }

            @Override
            public void onDataReceived(BaseResultModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 11297, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 11297, new Class[]{BaseResultModel.class}, Void.TYPE);
                } else {
                    // RESULT_OK tells the caller that a check was created, before this screen
                    // closes.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    public void submitQualityCheck() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11289, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11289, null, Void.TYPE);
            return;
        }
        // Same validation order as submitSafetyCheck: label first, then date.
        if (selectedTypeId == -1) {
            showCenterToast("请选择检查内容");
            return;
        }

        if (dateText.getText().toString().equals("请选择")) {
            showCenterToast("请选择检查日期");
            return;
        }

        // Unlike the safety submission, each notify person goes under the key sendMsgUserId.
        HttpParams noticePersonParam = new HttpParams();
        if (selectedPersons != null && selectedPersons.size() > 0) {
            for (CustomSeclectPersonBean.Person p : selectedPersons) {
                noticePersonParam.put("sendMsgUserId", p.getUserId(), false);
            }
        }

        // Besides the quality field names, this request also sends qualityTypeName, which comes
        // from the quality branch of onItemClick.
        PostRequest<BaseResultModel> request = OkGo.<BaseResultModel>post(ApiUrls.getLaunchQualityCheckUrl(String.valueOf(projectId))).tag(this)
                .params("qualityTypeId", selectedTypeId)
                .params(noticePersonParam)
                .params("projectId", projectId)
                .params("qualityContent", description)
                .params("qualityDate", dateText.getText().toString())
                .params("organizeUserId", ShareData.getUser().getUserId())
                .params("qualityTypeName", selectedTypeName);

        request.execute(new CustomJsonCallBack<BaseResultModel>(InitiateSafeCheckActivity.this) {
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 11301, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 11301, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    // Same failure handling as the safety submission: show the message and keep
                    // the screen open.
                    showCenterToast(msg);
                    initiateButton.setEnabled(true);
                }
            }

            @Override
            public void onDataReceived(BaseResultModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 11300, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 11300, new Class[]{BaseResultModel.class}, Void.TYPE);
                } else {
                    // As with safety checks, success returns RESULT_OK to the caller and closes
                    // the screen.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 11292, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 11292, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as leaving the picker with back, keeps the current people
        // and description unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // The picker's list replaces selectedPersons outright; the loop below needs
                    // the extra to be present.
                    selectedPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
                    List<String> userNames = new ArrayList<>();
                    for (int i = 0; i < selectedPersons.size(); i++) {
                        userNames.add(selectedPersons.get(i).getUserName());
                    }
                    // More than three names fix listLayout at 250 pixels tall; nothing in this
                    // class sets the height back when a later result has three or fewer names.
                    if (userNames.size() > 3) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listLayout.getLayoutParams();
                        params.height = 250;
                        listLayout.setLayoutParams(params);
                    }

                    if (userNames.size() != 0) {
                        viewLine.setVisibility(View.VISIBLE);
                    } else {
                        viewLine.setVisibility(View.GONE);
                    }
                    // Names are added in selectedPersons order, which the row-removal callback in
                    // setListeners depends on.
                    noticeAdapter.replaceItems(userNames);
                    break;
                case 5:
                    description = data.getStringExtra("description");
                    // An empty returned description still replaces the field, but the text already
                    // on screen is left in place.
                    if (!TextUtils.isEmpty(description)) {
                        describeText.setText(description);
                    }
                    break;
            }
        }
    }

    public void loadQualityTypes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11285, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11285, null, Void.TYPE);
            return;
        }
        // Requests the quality labels for projectId; this runs from initData and again after every
        // quality add or delete.
        PostRequest<ProjectQualityTypeListBean> request = OkGo.<ProjectQualityTypeListBean>post(ApiUrls.getProjectQualityTypeUrl(projectId)).tag(this);

        request.execute(new CustomJsonCallBack<ProjectQualityTypeListBean>(this) {
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 11318, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 11318, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    showCenterToast(msg);
                }
            }

            @Override
            public void onDataReceived(ProjectQualityTypeListBean model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 11317, new Class[]{ProjectQualityTypeListBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 11317, new Class[]{ProjectQualityTypeListBean.class}, Void.TYPE);
                    return;
                }
                // The model and the adapter are updated together, because the click handlers read
                // positions from the model while the grid draws from the adapter.
                qualityTypeData = model;
                projectTypeAdapter.setQualityTypes(qualityTypeData.getProjectQualityTypeList());
            }
        });

    }

    public void loadSecurityTypes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11282, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11282, null, Void.TYPE);
            return;
        }
        // Requests the safety labels for projectId; this runs from initData and again after every
        // safety add or delete.
        PostRequest<ProjectSecurityType> request = OkGo.<ProjectSecurityType>post(ApiUrls.getSelectSecurityTypeUrl(projectId)).tag(this);

        request.execute(new CustomJsonCallBack<ProjectSecurityType>(this) {
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 11309, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 11309, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    showCenterToast(msg);
                }
            }

            @Override
            public void onDataReceived(ProjectSecurityType model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 11308, new Class[]{ProjectSecurityType.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 11308, new Class[]{ProjectSecurityType.class}, Void.TYPE);
                    return;
                }
                // Same pairing as the quality load: the stored model serves the index lookups and
                // its list fills the grid.
                securityTypeData = model;
                projectTypeAdapter.setSecurityTypes(securityTypeData.getProjectSecurityType());
            }
        });
    }

    public void deleteSecurityType(final int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 11284, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 11284, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Deletes a safety label by its id; the URL carries projectId and the body carries the
        // label id.
        PostRequest<BaseResultModel> request = OkGo.<BaseResultModel>post(ApiUrls.getDeleteProjectSecurityTypeUrl(projectId)).tag(this);
        request.params("securityTypeId", id);

        request.execute(new CustomJsonCallBack<BaseResultModel>(this) {
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 11315, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 11315, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    showCenterToast(msg);
                }
            }

            @Override
            public void onDataReceived(BaseResultModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 11314, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 11314, new Class[]{BaseResultModel.class}, Void.TYPE);
                } else {
                    // On success the whole list is fetched again instead of removing the row
                    // locally; the toast appears before that reload returns.
                    loadSecurityTypes();
                    showCenterToast("删除成功");
                }
            }
        });
    }

    public void deleteQualityType(final int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 11287, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 11287, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Quality counterpart of deleteSecurityType: the label id goes as qualityTypeId to the
        // quality delete URL.
        PostRequest<BaseResultModel> request = OkGo.<BaseResultModel>post(ApiUrls.getDeleteProjectQualityTypeUrl(projectId)).tag(this);
        request.params("qualityTypeId", id);


        request.execute(new CustomJsonCallBack<BaseResultModel>(this) {
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 11295, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 11295, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    showCenterToast(msg);
                }
            }

            @Override
            public void onDataReceived(BaseResultModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 11294, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 11294, new Class[]{BaseResultModel.class}, Void.TYPE);
                } else {
                    // Reloads the quality list after a delete, in the same way as the safety
                    // version.
                    loadQualityTypes();
                    showCenterToast("删除成功!");
                }
            }
        });
    }

    public void addQualityType(final String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 11286, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{name}, this, changeQuickRedirect, false, 11286, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Sends only the name; the new label appears in the grid only after the reload in
        // onDataReceived returns.
        PostRequest<BaseResultModel> request = OkGo.<BaseResultModel>post(ApiUrls.getAddProjectQualityTypeUrl(projectId)).tag(this);
        request.params("qualityTypeName", name);


        request.execute(new CustomJsonCallBack<BaseResultModel>(this) {
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 11321, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 11321, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    showCenterToast(msg);
                }
            }

            @Override
            public void onDataReceived(BaseResultModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 11320, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 11320, new Class[]{BaseResultModel.class}, Void.TYPE);
                } else {
                    // A failed add only shows the server message, and the list is reloaded only on
                    // success.
                    loadQualityTypes();
                    showCenterToast("添加成功!");
                }
            }
        });

    }

    public void addSecurityType(final String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 11283, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{name}, this, changeQuickRedirect, false, 11283, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Safety counterpart of addQualityType, sending the name as securityTypeName.
        PostRequest<BaseResultModel> request = OkGo.<BaseResultModel>post(ApiUrls.getAddProjectSecurityTypeUrl(projectId)).tag(this);
        request.params("securityTypeName", name);


        request.execute(new CustomJsonCallBack<BaseResultModel>(this) {
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 11312, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 11312, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    showCenterToast(msg);
                }
            }

            @Override
            public void onDataReceived(BaseResultModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 11311, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 11311, new Class[]{BaseResultModel.class}, Void.TYPE);
                } else {
                    // As with quality labels, success triggers a full reload of the safety list so
                    // the grid and securityTypeData stay aligned.
                    loadSecurityTypes();
                    showCenterToast("添加成功!");
                }
            }
        });

    }
}
