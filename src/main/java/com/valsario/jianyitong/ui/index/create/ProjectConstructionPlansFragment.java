/*
 * Edits a project's construction-plan code and plan date, loading them from the server and posting
 * them back. loadPlanInfo fills both fields and only then attaches this fragment as their
 * TextWatcher, so any later user edit sets the shared modified flag
 * (setFragmentVisible/isFragmentVisible). onSaveChanges uploads the trimmed field text only while
 * that flag is set, and a successful upload clears it. onDiscardChanges reloads server values and
 * clears the flag. The host activity supplies the project id and must be a ProjectInfoActivity.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.NoClickLinearLayout;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Acts as the watcher for both input fields; only afterTextChanged does anything, marking the page
 * as modified.
 */
public class ProjectConstructionPlansFragment extends BaseFragmentV4 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProjectInfoActivity projectInfoActivity;
    private View loadErrorView;
    private EditText codeEditText;
    private TextView checkedDateView;
    private NoClickLinearLayout defaultLinearLayout;

    private DatePickerDialog2 datePicker;

    private String planviewCode;
    private String planviewDate;

    @Override
    public void initView(View view) {
        super.initView(view);
        savePlan();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit, including a date picked from the dialog, sets the flag that savePlan checks
        // before uploading.
        setFragmentVisible(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadPlanInfo();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ProjectInfoActivity, or this cast throws; later requests read the
        // project id from it.
        this.projectInfoActivity = ((ProjectInfoActivity) context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.index_proinfo_construction_fragment, null);

        loadErrorView = v.findViewById(R.id.loadErrorView);
        codeEditText = (EditText) v.findViewById(R.id.code);
        checkedDateView = (TextView) v.findViewById(R.id.txtCheckedDate);
        defaultLinearLayout = (NoClickLinearLayout) v.findViewById(R.id.default_LinearLayout);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkedDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog();
            }
        });
        //没有操作权限
        if (!PermissionManager.checkPermission("project.base.operation")) {
            defaultLinearLayout.setNoCanClick(true);
        }
    }

    @Override
    public void onDiscardChanges() {
        // Reloading overwrites the fields; the earlier watchers fire during that and set the flag,
        // but onDataReceived clears it again at its end.
        super.onDiscardChanges();
        //重新加载
        loadPlanInfo();
        projectInfoActivity.scrollPageByDirection();
        //标记为无修改状态
        setFragmentVisible(false);
    }

    @Override
    public void onSaveChanges() {
        super.onSaveChanges();
        //数据提交
        savePlan();
    }

    //数据提交
    private void savePlan() {
        // With nothing modified, a toast is shown and no request is sent.
        if (!isFragmentVisible()) {
            showShortToast("\u65e0\u4fe1\u606f\u4fee\u6539\uff01");
            return;
        }
        // Both values are taken as the user sees them; the date goes up in the picker's text form,
        // not as milliseconds.
        planviewCode = codeEditText.getText().toString().trim();
        planviewDate = checkedDateView.getText().toString().trim();
        uploadPlan();
    }

    //提交数据
    private void uploadPlan() {
        OkGo.<BaseResultModel>post(ApiUrls.getProjectProductionDrawingUpdateUrl(projectInfoActivity.getProjectId() + ""))
                .tag(this)
                .params("projectId", projectInfoActivity.getProjectId())
                .params("planviewCode", planviewCode)
                .params("planviewDate", planviewDate)
                .execute(new CustomJsonCallBack<BaseResultModel>(getActivity()) {
                    @Override
                    public void showError(String msg, String errCode) {
                        showShortToast(msg);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel result) {
                        //提交成功，标记为无修改状态
                        showShortToast("\u4fdd\u5b58\u6210\u529f\uff01");
                        // The flag is cleared only on success, so after an error the page stays
                        // modified and can be saved again.
                        setFragmentVisible(false);
                    }
                });
    }

    //加载数据
    private void loadPlanInfo() {
        OkGo.<String>post(ApiUrls.getProjectProductionDrawingUrl(projectInfoActivity.getProjectId() + ""))
                .tag(this)
                .params("projectId", projectInfoActivity.getProjectId())
                .execute(new CustomStringCallBack<String>(getActivity(), loadErrorView) {
                    @Override
                    public void showError(String msg, String errCode) {
                        showShortToast(msg);
                    }

                    @Override
                    public void onReloadClick(View view) {
                        super.onReloadClick(view);
                        //重新加载数据
                        loadPlanInfo();
                    }

                    @Override
                    public void onDataReceived(String json) {
                        try {
                            // A response without a data object throws here and falls into the
                            // catch, which leaves both fields empty.
                            JSONObject planObj = JSON.parseObject(json).getJSONObject("data");
                            planviewCode = planObj.getString("planviewCode") == null ? "" : planObj.getString("planviewCode");
                            // A missing date and a stored 0 both become an empty field; for
                            // example planviewDate null gives 0, then "".
                            long expectedDate = planObj.getLong("planviewDate") == null ? 0 : planObj.getLong("planviewDate");
                            planviewDate = expectedDate == 0 ? "" : FormatUtils.formatMillisAsDate(expectedDate);
                            codeEditText.setText(planviewCode);
                            checkedDateView.setText(planviewDate);
                        } catch (Exception e) {
                            codeEditText.setText("");
                            checkedDateView.setText("");
                        }
                        // Watchers are attached after the setText calls above so the first load
                        // does not mark the page modified. Each reload first removes the earlier
                        // copy, so a field holds one.
                        codeEditText.removeTextChangedListener(ProjectConstructionPlansFragment.this);
                        checkedDateView.removeTextChangedListener(ProjectConstructionPlansFragment.this);
                        codeEditText.addTextChangedListener(ProjectConstructionPlansFragment.this);
                        checkedDateView.addTextChangedListener(ProjectConstructionPlansFragment.this);

                        //标记为无修改状态
                        setFragmentVisible(false);
                    }
                });
    }

    //弹出日期选择控件
    private void showDatePickerDialog() {
        // Only the date part is shown, because showSpecificTime(false) turns off the time fields, but
        // the picker's bounds and initial value use this full pattern.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String currentDateStr = sdf2.format(new Date());

        // The dialog is built once, so its latest allowed date stays at the time of the first
        // opening for as long as the fragment lives.
        if (datePicker == null) {
            datePicker = new DatePickerDialog2(getActivity(), new DatePickerDialog2.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String dateString) {
                    checkedDateView.setText(dateString);
                }
            }, "1980-01-01 00:00", currentDateStr);
            datePicker.showSpecificTime(false);
        }
        // Opens at the date already in the field, or at the current time when the field is empty.
        datePicker.show(checkedDateView.getText().length() != 0 ? checkedDateView.getText().toString() : currentDateStr);
    }
}
