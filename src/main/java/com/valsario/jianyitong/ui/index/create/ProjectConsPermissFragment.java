/*
 * Loads a project's construction-licence record (issuing department, code and award date) from the
 * server, shows it in three input fields, and posts the edited values back. The host activity
 * supplies the project id and drives saving and discarding through onSaveChanges and
 * onDiscardChanges. The fragment's visible flag acts as an unsaved-changes marker: text edits set
 * it, while a completed load, a successful save or a discard clear it. submitLicence only sends a
 * request while that flag is set.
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
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.NoClickLinearLayout;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Registers itself as the TextWatcher on all three fields, so any edit marks the page as changed.
 */
public class ProjectConsPermissFragment extends BaseFragmentV4 implements TextWatcher {

    /**
     * Assigned in onAttach, so loading and saving only work once the fragment is attached to a
     * ProjectInfoActivity.
     */
    private ProjectInfoActivity projectActivity;

    /**
     * These four fields hold the last loaded or submitted values, and saveLicence sends them
     * exactly as stored.
     */
    private int licenceId;
    private String licenceCode;
    private String licenceOrganization;
    private String licenceDate;

    private EditText departmentEdit, codeEdit;
    private TextView awardDateView;

    /**
     * Created on first use and then reused, so its date range is fixed when the picker first
     * opens.
     */
    private DatePickerDialog2 datePicker;

    private View loadErrorView;
    private NoClickLinearLayout defaultLinearLayout;

    @Override
    protected void lazyLoad() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.index_proinfo_conspermiss_fragment, null);

        loadErrorView = contentView.findViewById(R.id.loadErrorView);
        departmentEdit = contentView.findViewById(R.id.department);
        codeEdit = contentView.findViewById(R.id.code);
        awardDateView = contentView.findViewById(R.id.txtAwardDate);
        defaultLinearLayout = contentView.findViewById(R.id.default_LinearLayout);
        return contentView;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        awardDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog();
            }
        });
        // 设置不能编辑
        if(!PermissionManager.checkPermission("project.base.operation")) {
            defaultLinearLayout.setNoCanClick(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here, after onCreateView has bound the views that the response callback
        // writes into.
        loadLicence();
    }

    private void loadLicence() {

        PostRequest request = OkGo.post(ApiUrls.getProjectLicenceUrl(projectActivity.getProjectId() + ""))
                .tag(this)
                .params("projectId", projectActivity.getProjectId());

        // loadErrorView lets the callback show a retry view, and onReloadClick repeats the whole
        // request.
        request.execute(new CustomStringCallBack<String>(getActivity(), loadErrorView) {

            @Override
            public void showError(String message, String status) {
                showShortToast(message);
            }

            @Override
            public void onReloadClick(View view) {
                super.onReloadClick(view);
                loadLicence();
            }

            @Override
            public void onDataReceived(String response) {
                try {
                    JSONObject object = JSON.parseObject(response).getJSONObject("data");

                    // Missing keys fall back to 0 or an empty string, so the fields never receive
                    // null.
                    licenceId = object.getInteger("licenceId") == null ? 0 : object.getInteger("licenceId");
                    licenceCode = object.getString("licenceCode") == null ? "" : object.getString("licenceCode");
                    licenceOrganization = object.getString("licenceOrganization") == null ? "" : object.getString("licenceOrganization");

                    // A missing or zero timestamp gives an empty date; any other millisecond value
                    // is formatted as a date string by FormatUtils.
                    Long dateTimeLong = object.getLong("licenceDate") == null ? 0 : object.getLong("licenceDate");
                    licenceDate = dateTimeLong == 0 ? "" : FormatUtils.formatMillisAsDate(dateTimeLong);

                    codeEdit.setText(licenceCode);
                    departmentEdit.setText(licenceOrganization);
                    awardDateView.setText(licenceDate);
                } catch (Exception e) {
                    // If the response has no data object or cannot be parsed, the fields are
                    // blanked instead of keeping stale text.
                    codeEdit.setText("");
                    departmentEdit.setText("");
                    awardDateView.setText("");
                }

                // Listeners are attached only after the fields are filled, so the loaded values
                // are not counted as user edits.
                codeEdit.removeTextChangedListener(ProjectConsPermissFragment.this);
                departmentEdit.removeTextChangedListener(ProjectConsPermissFragment.this);
                awardDateView.removeTextChangedListener(ProjectConsPermissFragment.this);
                codeEdit.addTextChangedListener(ProjectConsPermissFragment.this);
                departmentEdit.addTextChangedListener(ProjectConsPermissFragment.this);
                awardDateView.addTextChangedListener(ProjectConsPermissFragment.this);

                // Clears the change flag, including any flag set by setText calls on listeners
                // already attached by an earlier load.
                setFragmentVisible(false);
            }

        });

    }

    private void saveLicence() {

        PostRequest request = OkGo.post(ApiUrls.getProjectLicenceUpdateUrl(projectActivity.getProjectId() + ""))
                .tag(this)
                .params("projectId", projectActivity.getProjectId())
                .params("licenceId", licenceId)
                .params("licenceCode", licenceCode)
                .params("licenceOrganization", licenceOrganization)
                .params("licenceDate", licenceDate);

        request.execute(new CustomStringCallBack<BaseResultModel>(getActivity()) {

            @Override
            public void onDataReceived(String response) {
                showShortToast("保存成功！");
                // A successful save clears the change flag, so a repeated save reports that
                // nothing has changed.
                setFragmentVisible(false);
            }

            @Override
            public void showError(String message, String status) {
                showShortToast(message);
            }

        });

    }

    private void submitLicence() {

        // Without an edit since the last load or save, no request is sent.
        if (!isFragmentVisible()) {
            showShortToast("无信息修改！");
            return;
        }

        // The trimmed texts of the views replace the stored values, so saveLicence posts what is
        // currently shown.
        licenceDate = awardDateView.getText().toString().trim();
        licenceOrganization = departmentEdit.getText().toString().trim();
        licenceCode = codeEdit.getText().toString().trim();

        saveLicence();

    }

    private void showDatePickerDialog() {

        // The current time becomes the picker's upper bound, so dates later than now cannot be
        // chosen.
        String nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());

        if (datePicker == null) {
            datePicker = new DatePickerDialog2(getActivity(), new DatePickerDialog2.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String dateTime) {
                    // Setting the text fires the TextWatcher, which marks the page as changed.
                    awardDateView.setText(dateTime);
                }
            },
                    "1980-01-01 00:00",
                    nowTime);
            datePicker.setCancelable(false);
        }

        // The picker opens on the date already shown, or on the current time when the field is
        // empty.
        datePicker.show(awardDateView.getText().length()==0 ? nowTime : awardDateView.getText().toString());

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails for any host that is not a ProjectInfoActivity.
        projectActivity = (ProjectInfoActivity) context;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Runs the same guarded submit path as onSaveChanges.
        submitLicence();
    }

    @Override
    public void onSaveChanges() {
        super.onSaveChanges();
        submitLicence();
    }

    @Override
    public void onDiscardChanges() {
        super.onDiscardChanges();
        // Reloads the server values over the edits, then clears the change flag.
        loadLicence();
        projectActivity.scrollPageByDirection();
        setFragmentVisible(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every keystroke sets the flag twice, here and in afterTextChanged, and setting it again
        // has no further effect.
        setFragmentVisible(true);
    }

    @Override
    public void afterTextChanged(Editable s) {
        setFragmentVisible(true);
    }

}
