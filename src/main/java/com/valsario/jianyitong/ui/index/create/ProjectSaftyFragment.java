/*
 * Loads a project's safety-supervision record (code, organization and date) from the server into
 * two edit fields and a date label, and posts edited values back. The base class's
 * fragment-visible flag works as an unsaved-edits marker: the TextWatcher callbacks raise it on
 * any edit, and a successful load, a successful save or a discard lowers it. The save paths
 * (onSaveChanges and initView) post only while the flag is raised, after copying trimmed field
 * text into the three security fields. The host must be a ProjectInfoActivity, which supplies the
 * project id and page scrolling.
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
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.NoClickLinearLayout;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ProjectSaftyFragment extends BaseFragmentV4 implements TextWatcher {
    private DatePickerDialog2 datePicker;
    private ProjectInfoActivity projectActivity;
    private EditText codeView, organizationView;
    private TextView registDateView;
    /**
     * Shared between load and save: filled from the response on load, and from trimmed view text
     * just before a save.
     */
    private String securityCode, securityOrganization, securityDate;
    private View loadErrorView;
    private NoClickLinearLayout defaultLayout;

    /**
     * Posts the three security fields with the project id, tagged with this fragment; success
     * lowers the edit flag, so a repeated save shows the no-changes toast instead of posting
     * again, while failure only shows the message and leaves the flag raised.
     */
    private void saveSafetyInfo() {
        OkGo.<String>post(ApiUrls.getProjectSafetySupervisionUpdateUrl(projectActivity.getProjectId() + ""))
                .tag(this)
                .params("projectId", projectActivity.getProjectId())
                .params("securityCode", securityCode)
                .params("securityOrganization", securityOrganization)
                .params("securityDate", securityDate)
                .execute(new CustomStringCallBack<String>(getActivity()) {
                    @Override
                    public void onDataReceived(String jsonData) {
                        showShortToast("保存成功！");
                        setFragmentVisible(false);
                    }

                    @Override
                    public void showError(String msg, String error) {
                        showShortToast(msg);
                    }
                });
    }

    private void loadSafetyInfo() {
        // Passing loadErrorView to the callback lets a failed load offer a reload, which is routed
        // back into this method through onReloadClick.
        OkGo.<String>post(ApiUrls.getProjectSafetySupervisionUrl(projectActivity.getProjectId() + ""))
                .tag(this)
                .params("projectId", projectActivity.getProjectId())
                .execute(new CustomStringCallBack<String>(getActivity(), loadErrorView) {
                    @Override
                    public void onDataReceived(String jsonData) {
                        try {
                            // A response without a "data" object throws here, landing in the catch
                            // that blanks all three views.
                            JSONObject jsonObject = JSON.parseObject(jsonData).getJSONObject("data");
                            securityCode = null == jsonObject.getString("securityCode") ? "" : jsonObject.getString("securityCode");
                            securityOrganization = null == jsonObject.getString("securityOrganization") ? "" : jsonObject.getString("securityOrganization");
                            // A missing or zero securityDate becomes an empty label rather than a
                            // formatted epoch date, e.g. null gives 0 and then "".
                            long olddate = null == jsonObject.getLong("securityDate") ? 0 : jsonObject.getLong("securityDate");
                            securityDate = olddate == 0 ? "" : FormatUtils.formatMillisAsDate(olddate);
                            codeView.setText(securityCode);
                            organizationView.setText(securityOrganization);
                            registDateView.setText(securityDate);
                        } catch (Exception e) {
                            codeView.setText("");
                            organizationView.setText("");
                            registDateView.setText("");
                        }
                        // Listen for edits only after the loaded values are in place
                        codeView.removeTextChangedListener(ProjectSaftyFragment.this);
                        organizationView.removeTextChangedListener(ProjectSaftyFragment.this);
                        registDateView.removeTextChangedListener(ProjectSaftyFragment.this);
                        codeView.addTextChangedListener(ProjectSaftyFragment.this);
                        organizationView.addTextChangedListener(ProjectSaftyFragment.this);
                        registDateView.addTextChangedListener(ProjectSaftyFragment.this);
                        // On later loads the listeners are already attached, so the setText calls
                        // above raise the flag; resetting it here keeps freshly loaded values from
                        // counting as edits.
                        setFragmentVisible(false);
                    }

                    @Override
                    public void onReloadClick(View v) {
                        super.onReloadClick(v);
                        loadSafetyInfo();
                    }

                    @Override
                    public void showError(String msg, String error) {
                        showShortToast(msg);
                    }
                });
    }

    /**
     * The dialog is built once and reused, so its range runs from 1980-01-01 00:00 to the time of
     * that first call. A chosen date is written to the label, and the watcher then raises the edit
     * flag.
     */
    private void showDatePicker() {
        String defaultDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        if (null == datePicker) {
            datePicker = new DatePickerDialog2(getActivity(), new DatePickerDialog2.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String date) {
                    registDateView.setText(date);
                }
            }, "1980-01-01 00:00", defaultDate);
            datePicker.setCancelable(false);
        }
        // The dialog starts at the label's text, or at the current time formatted "yyyy-MM-dd
        // HH:mm" when the label is empty.
        datePicker.show(registDateView.getText().length() == 0 ? defaultDate : registDateView.getText().toString());
    }

    /**
     * Data is loaded from onActivityCreated instead, so nothing is deferred to this hook.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already bound the views that the load callback writes to.
        loadSafetyInfo();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Same guarded save as onSaveChanges: without a raised flag it shows a no-changes toast
        // and sends nothing.
        if (!isFragmentVisible()) {
            showShortToast("无信息修改！");
            return;
        }
        securityCode = codeView.getText().toString().trim();
        securityOrganization = organizationView.getText().toString().trim();
        securityDate = registDateView.getText().toString().trim();
        saveSafetyInfo();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host activity makes this cast throw ClassCastException.
        this.projectActivity = (ProjectInfoActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_proinfo_safty_fragment, null);
        loadErrorView = view.findViewById(R.id.loadErrorView);
        registDateView = (TextView) view.findViewById(R.id.txtRegistDate);
        organizationView = (EditText) view.findViewById(R.id.editOrganization);
        codeView = (EditText) view.findViewById(R.id.editCode);
        defaultLayout = (NoClickLinearLayout) view.findViewById(R.id.default_LinearLayout);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        // Without this permission the layout is switched with setNoCanClick(true).
        if (!PermissionManager.checkPermission("project.base.operation"))
            defaultLayout.setNoCanClick(true);
    }

    @Override
    public void onDiscardChanges() {
        // The reload replaces any edits with server values; the flag is lowered here at once and
        // again when the reload succeeds.
        super.onDiscardChanges();
        loadSafetyInfo();
        projectActivity.scrollPageByDirection();
        setFragmentVisible(false);
    }

    @Override
    public void onSaveChanges() {
        super.onSaveChanges();
        if (!isFragmentVisible()) {
            showShortToast("无信息修改！");
            return;
        }
        securityCode = codeView.getText().toString().trim();
        securityOrganization = organizationView.getText().toString().trim();
        securityDate = registDateView.getText().toString().trim();
        saveSafetyInfo();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A change to any of the three views, including one made by the date picker, marks the
        // fragment as having unsaved edits.
        setFragmentVisible(true);
    }
}
