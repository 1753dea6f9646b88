/*
 * Shows and edits a project's completion details (actual cost, area and scale, plus the record
 * number, record authority and record date) inside ProjectInfoActivity. Once the host activity
 * exists, fetchCompletionInfo posts the project id, copies the JSON "data" object into the
 * business fields and the input views, and only then attaches this fragment as a TextWatcher, so
 * that later user edits call setFragmentVisible(true). submitForm refuses to run while
 * isFragmentVisible() is false, validates and copies the inputs back into the fields, and
 * saveCompletionInfo posts them. Saving, discarding and every completed load reset the flag with
 * setFragmentVisible(false).
 */
package com.valsario.jianyitong.ui.index.create;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.document.HistoryProjectFragment;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.MoneyEditText;
import com.valsario.jianyitong.view.NoClickLinearLayout;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *<p>项目信息——项目竣工信息</p>
 */
public class ProjectCompletionFragment extends BaseFragmentV4 implements TextWatcher {
    /**
     * Read by every PatchProxy.isSupport check in this class, including those in the anonymous
     * callbacks; when a patch is installed here, the call is routed through PatchProxy and the
     * method body that follows is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Host activity, set in onAttach; it supplies the project id for both requests and the page
     * scrolling used on discard.
     */
    private ProjectInfoActivity activity;

    /**
     * Load-error view handed to the fetch callback so a failed load can be shown and retried
     * through onReloadClick.
     */
    private View errorView;

    /**
     * Wrapper around the form; setNoCanClick(true) is applied to it when the user lacks the
     * "project.base.operation" permission.
     */
    private NoClickLinearLayout defaultLayout;

    /**
     * Read through getMoneyText() rather than getText() when the form is validated.
     */
    private MoneyEditText fundEdit;//实际造价
    private EditText areaEdit;//实际面积
    private EditText scaleEdit;//实际规模
    private EditText codeEdit;//备案号
    private EditText organizationEdit;//备案备案机关
    private TextView registDateView;//备案日期
    /**
     * Built on first use and then reused, so its selectable range stays the one computed on that
     * first opening.
     */
    private DatePickerDialog2 datePicker;//时间选择器

    //==============================================
    // 业务字段
    //==============================================
    private double realFund;//实际造价
    /**
     * Zero stands for both "no value from the server" and "user left the field empty"; the field
     * is shown blank in either case.
     */
    private double realArea;//实际面积
    private String realScale;//实际规模
    private String recordCode;//备案号
    private String recordOrganization;//备案备案机关
    /**
     * Holds the formatted date text, not the millisecond value received from the server, and is
     * sent back to the server in that text form.
     */
    private String recordDate;//备案日期
    /**
     * True only after the last load filled the form from a usable "data" object.
     */
    private boolean completionLoaded;

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 7770, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 7770, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any activity other than
        // ProjectInfoActivity.
        activity = (ProjectInfoActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7771, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7771, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // Inflated without a parent, so the root element's layout parameters from the XML are
            // not applied.
            View view = inflater.inflate(R.layout.index_proinfo_completion_fragment, null);
            errorView = view.findViewById(R.id.loadErrorView);

            fundEdit = view.findViewById(R.id.realFund);
            areaEdit = view.findViewById(R.id.realArea);
            scaleEdit = view.findViewById(R.id.realScale);
            codeEdit = view.findViewById(R.id.recordCode);
            organizationEdit = view.findViewById(R.id.recordOrganization);
            registDateView = view.findViewById(R.id.txtRegistDate);

            // All view references are cached here; fetchCompletionInfo and submitForm must run
            // only after onCreateView.
            defaultLayout = view.findViewById(R.id.default_LinearLayout);

            return view;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 7772, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 7772, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        registDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7784, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7784, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Goes through the static showDatePicker helper, which forwards to
                // showDatePickerDialog on this fragment.
                showDatePicker(ProjectCompletionFragment.this);
            }
        });

        // Without the edit permission, the fields still show the loaded values but the wrapper
        // layout is made non-clickable.
        if (!PermissionManager.checkPermission("project.base.operation")) {
            defaultLayout.setNoCanClick(true);
        }//没有编辑权限，设置为不允许编辑即可
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7773, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7773, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);

        // Loading starts here, after onAttach has set activity and onCreateView has found the
        // views; both are needed by fetchCompletionInfo.
        fetchCompletionInfo();
    }

    @Override
    public void initView(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, 7778, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{rootView}, this, changeQuickRedirect, false, 7778, new Class[]{View.class}, Void.TYPE);
            return;
        }
        super.initView(rootView);
        // Calls submitForm, which shows a "no changes" toast and returns when isFragmentVisible()
        // is false.
        submitForm();
    }

    /**
     * Left empty; loading is started from onActivityCreated instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDiscardChanges() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7775, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7775, null, Void.TYPE);
            return;
        }
        super.onDiscardChanges();
        // Discarding reloads the server values into the views rather than restoring a local copy;
        // the flag cleared below is cleared again when that reload completes.
        fetchCompletionInfo();
        // Asks the host activity to move the page; the scroll direction is decided there.
        activity.scrollPageByDirection();
        setFragmentVisible(false);
    }

    @Override
    public void onSaveChanges() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7777, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7777, null, Void.TYPE);
            return;
        }
        super.onSaveChanges();
        // Saving goes through the same validation as any other submit, so the request is sent only
        // after submitForm passes its checks.
        submitForm();
    }


    /**
     * Only afterTextChanged does work; these two methods are required by TextWatcher and left
     * empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 7774, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 7774, new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        // Any change to any watched field, including a date chosen in the picker, marks the form
        // as edited, which is what later lets submitForm proceed.
        setFragmentVisible(true);
    }

    // 方法********************************************************************************************

    //==============================================
    // API 相关方法
    //==============================================

    /**
     * 拉取项目竣工信息接口
     */
    private void fetchCompletionInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7780, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7780, null, Void.TYPE);
            return;
        }
        // The project id is passed both in the URL and as a form parameter; the tag groups the
        // request under this fragment so it can be cancelled by tag.
        OkGo.<String>post(ApiUrls.getProjectCompletionAcceptanceUrl(activity.getProjectId() + ""))
                .tag(ProjectCompletionFragment.this)
                .params("projectId", activity.getProjectId())
                .execute(new CustomStringCallBack<String>(getActivity(), errorView) {
                    @Override
                    public void onDataReceived(String response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 7786, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 7786, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        try {
                            // Any failure here (unparsable text, a missing "data" object, an
                            // unconvertible value) jumps to the catch block, which blanks every
                            // field.
                            JSONObject completionJson = JSON.parseObject(response).getJSONObject("data");

                            // Missing numbers become 0, for example a null realFund gives 0, and 0
                            // is then shown as an empty field.
                            realFund = completionJson.getDouble("realFund") == null ? 0 : completionJson.getDouble("realFund");
                            realArea = completionJson.getDouble("realArea") == null ? 0 : completionJson.getDouble("realArea");
                            realScale = completionJson.getString("realScale") == null ? "" : completionJson.getString("realScale");
                            recordCode = completionJson.getString("recordCode") == null ? "" : completionJson.getString("recordCode");
                            recordOrganization = completionJson.getString("recordOrganization") == null ? "" : completionJson.getString("recordOrganization");
                            // A null or 0 millisecond value gives an empty date string, so no date
                            // is shown for it.
                            long recordDateMillis = completionJson.getLong("recordDate") == null ? 0 : completionJson.getLong("recordDate");
                            recordDate = recordDateMillis == 0 ? "" : FormatUtils.formatMillisAsDate(recordDateMillis);

                            // Nonzero values are formatted by FormatUtils.formatOptionalDecimal;
                            // zero leaves the input empty so the hint remains visible.
                            fundEdit.setText(realFund == 0 ? "" : FormatUtils.formatOptionalDecimal(realFund));
                            areaEdit.setText(realArea == 0 ? "" : FormatUtils.formatOptionalDecimal(realArea));
                            scaleEdit.setText(realScale);
                            codeEdit.setText(recordCode);
                            organizationEdit.setText(recordOrganization);
                            registDateView.setText(recordDate);
                            completionLoaded = true;

                        } catch (Exception e) {
                            completionLoaded = false;
                            showShortToast("竣工信息加载失败，请重试");
                            // On a parse failure the views are cleared, but the business fields
                            // keep whatever values they already held.
                            fundEdit.setText("");
                            areaEdit.setText("");
                            scaleEdit.setText("");
                            codeEdit.setText("");
                            organizationEdit.setText("");
                            registDateView.setText("");
                        }
                        // Watchers are attached only after the text is filled in, so filling the
                        // form on the first load does not count as a user edit.
                        fundEdit.removeTextChangedListener(ProjectCompletionFragment.this);
                        areaEdit.removeTextChangedListener(ProjectCompletionFragment.this);
                        scaleEdit.removeTextChangedListener(ProjectCompletionFragment.this);
                        codeEdit.removeTextChangedListener(ProjectCompletionFragment.this);
                        organizationEdit.removeTextChangedListener(ProjectCompletionFragment.this);
                        registDateView.removeTextChangedListener(ProjectCompletionFragment.this);
                        fundEdit.addTextChangedListener(ProjectCompletionFragment.this);
                        areaEdit.addTextChangedListener(ProjectCompletionFragment.this);
                        scaleEdit.addTextChangedListener(ProjectCompletionFragment.this);
                        codeEdit.addTextChangedListener(ProjectCompletionFragment.this);
                        organizationEdit.addTextChangedListener(ProjectCompletionFragment.this);
                        registDateView.addTextChangedListener(ProjectCompletionFragment.this);

                        // Clears the edited flag last; on a reload the watchers are already
                        // attached, so the setText calls above have just set it.
                        setFragmentVisible(false);
                    }

                    @Override
                    public void showError(String detail, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 7787, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 7787, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // The error toast shows detail; errorCode is not displayed.
                        showShortToast(detail);
                    }

                    @Override
                    public void onReloadClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7788, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 7788, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        super.onReloadClick(view);
                        // Retrying from the error view runs the same fetch through the static
                        // refreshCompletionInfo helper.
                        refreshCompletionInfo(ProjectCompletionFragment.this);
                    }
                });
    }

    /**
     * 编辑保存项目竣工信息接口
     */
    private void saveCompletionInfo() {
        // Sends the business fields as they currently are, so it must run only after submitForm
        // has refreshed them from the views.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7781, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7781, null, Void.TYPE);
            return;
        }
        // Each field is posted as its own form parameter; realFund and realArea are sent as 0 when
        // their inputs were left empty.
        OkGo.<BaseResultModel>post(ApiUrls.getProjectCompletionAcceptanceUpdateUrl(activity.getProjectId() + ""))
                .tag(ProjectCompletionFragment.this)
                .params("projectId", activity.getProjectId())
                .params("realFund", realFund)
                .params("realArea", realArea)
                .params("realScale", realScale)
                .params("recordCode", recordCode)
                .params("recordOrganization", recordOrganization)
                .params("recordDate", recordDate)
                .execute(new CustomJsonCallBack<BaseResultModel>(getActivity()) {
                    @Override
                    public void onDataReceived(BaseResultModel result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 7791, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 7791, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleSaveSuccess(result);
                    }

                    public void handleSaveSuccess(BaseResultModel result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 7789, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 7789, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        // Raises a static flag on HistoryProjectFragment so that screen can reload
                        // the changed project when it resumes.
                        HistoryProjectFragment.shouldReloadOnResume = true;
                        showShortToast("保存成功！");
                        // Clearing the flag after a successful save means an immediate second
                        // submit only shows the "no changes" toast.
                        setFragmentVisible(false);
                    }

                    // On failure the edited flag stays set, so the user can submit again without
                    // retyping.
                    @Override
                    public void showError(String detail, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 7790, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 7790, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showShortToast(detail);
                    }
                });
    }

    //==============================================
    // 业务相关方法
    //==============================================

    /**
     * 保存校验，提交修改
     */
    private void submitForm() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7779, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7779, null, Void.TYPE);
            return;
        }
        if (!completionLoaded) {
            showShortToast("竣工信息加载失败，请重试");
            return;
        }
        //校验内容是否发生变化
        if (!isFragmentVisible()) {
            showShortToast("无信息修改！");
            return;
        }
        //校验实际造价
        if (fundEdit.getMoneyText().length() > 0) {
            try {
                // Parsing failures and negative values both end in the same toast. For example,
                // "-3" parses to -3.0, which is rejected, "abc" throws NumberFormatException, and
                // "12.5" is accepted as 12.5.
                realFund = Double.parseDouble(fundEdit.getMoneyText().toString().trim());
                // Zero is accepted, and saving it has the same effect as leaving the field empty.
                if (realFund < 0) throw new Exception();
            } catch (Exception e) {
                showShortToast("请输入正确的实际造价");
                return;
            }
        } else realFund = 0;
        //校验实际面积
        if (areaEdit.getText().length() > 0) {
            // Same rule as the cost field, but the area text comes from getText(), with no money
            // formatting stripped.
            try {
                // A failed check returns before the text fields below are read, so the request is
                // not sent and the fields still hold their earlier values.
                realArea = Double.parseDouble(areaEdit.getText().toString().trim());
                if (realArea < 0) throw new Exception();
            } catch (Exception e) {
                showShortToast("请输入正确的实际面积");
                return;
            }
        } else realArea = 0;
        //取得剩余的信息
        realScale = scaleEdit.getText().toString().trim();
        // Text fields are only trimmed; empty strings are accepted and sent as they are.
        recordCode = codeEdit.getText().toString().trim();
        recordOrganization = organizationEdit.getText().toString().trim();
        // Takes the date as shown on screen, either the text from the last load or the string
        // returned by the picker.
        recordDate = registDateView.getText().toString().trim();
        //提交内容
        saveCompletionInfo();
    }

    /**
     * 重新拉取竣工信息
     */
    private static void refreshCompletionInfo(ProjectCompletionFragment completionFragment) {
        if (PatchProxy.isSupport(new Object[]{completionFragment}, null, changeQuickRedirect, true, 7783, new Class[]{ProjectCompletionFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{completionFragment}, null, changeQuickRedirect, true, 7783, new Class[]{ProjectCompletionFragment.class}, Void.TYPE);
            return;
        }
        // Forwards to the instance method; the static form lets the error callback trigger a
        // reload with only a fragment reference.
        completionFragment.fetchCompletionInfo();
    }

    //=================================================
    //时间处理相关方法
    //=================================================

    /**
     * 日期选择框
     */
    private void showDatePickerDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7776, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7776, null, Void.TYPE);
            return;
        }
        //自定义时间选择器
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The time is formatted as "yyyy-MM-dd HH:mm", matching the lower bound passed below, and
        // serves as both the default selection and the upper bound.
        String currentTime = formatter.format(new Date());

        // The dialog is created on the first call only; later calls reuse it and keep the upper
        // bound computed at that first call.
        if (datePicker == null) {
            datePicker = new DatePickerDialog2(getActivity(), new DatePickerDialog2.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String date) {
                    if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, 7785, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{date}, this, changeQuickRedirect, false, 7785, new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    // Setting the chosen text triggers afterTextChanged once the watchers are
                    // attached, which marks the form as edited.
                    registDateView.setText(date);
                }
            }, "1980-01-01 00:00", currentTime);
            datePicker.showSpecificTime(false);
        }
        // Opens on the current date and time when no date is shown yet, otherwise on the text
        // already in the view.
        datePicker.show(registDateView.length() == 0 ? currentTime : registDateView.getText().toString());
    }

    private static void showDatePicker(ProjectCompletionFragment completionFragment) {
        if (PatchProxy.isSupport(new Object[]{completionFragment}, null, changeQuickRedirect, true, 7782, new Class[]{ProjectCompletionFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{completionFragment}, null, changeQuickRedirect, true, 7782, new Class[]{ProjectCompletionFragment.class}, Void.TYPE);
            return;
        }
        // Forwards to the instance method so the click listener needs only a fragment reference.
        completionFragment.showDatePickerDialog();
    }
}
