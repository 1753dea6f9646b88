/*
 * Shows and edits one project's contract details inside ProjectInfoActivity, which supplies the
 * project id and page scrolling. Details are fetched on activity creation, written into the views,
 * and then every field is watched so that any edit raises the base class's visible flag, which
 * here acts as an "edited since load" marker. Saving reads that flag, copies the trimmed view
 * texts into the String fields and posts them along with the numeric contract type. Discarding
 * re-fetches from the server and clears the flag again.
 */
package com.valsario.jianyitong.ui.index.create;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.ContractInfo;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.MoneyEditText;
import com.valsario.jianyitong.view.NoClickLinearLayout;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Description: 项目信息 -> 合同信息
 */
public class ProjectContractInfoFragment extends BaseFragmentV4 implements AdapterView.OnItemClickListener, View.OnClickListener, TextWatcher {

    private View loadErrorView;
    private NoClickLinearLayout noClickLayout;
    private TextView contractTypeView;
    private TextView signDateView;
    private EditText contractCodeEdit;
    private MoneyEditText contractFundEdit;
    private EditText issueCompanyEdit;
    private EditText issueOperatorEdit;
    private EditText contractCompanyEdit;
    private EditText contractOperatorEdit;
    /**
     * Display names for contract types. The list index plus one is the numeric code that is sent
     * and stored, and 0 means no type chosen.
     */
    private List<String> contractTypes = Arrays.asList("施工总承包", "专业总承包", "劳务分包");

    private ProjectInfoActivity projectInfoActivity;
    private ContractInfo contractInfo;
    private PopupWindow popupWindow;
    private DatePickerDialog2 datePicker;
    /**
     * Numeric type code (1..3) that is posted on save. It is set only by fillViews and
     * onItemClick, never read back from contractTypeView, so the label and the code must be
     * changed together.
     */
    private int contractType;
    /**
     * Snapshot of the form taken by collectAndSave and read by saveContractInfo; these fields hold
     * stale values until the next collect.
     */
    private String contractDate;
    private String contractCode;
    private String contractFund;
    private String issueCompanyName;
    private String issueOperator;
    private String contractCompanyName;
    private String contractOperator;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's own root layout params are not applied.
        View view = inflater.inflate(R.layout.index_proinfo_contract_fragment, null);
        loadErrorView = view.findViewById(R.id.loadErrorView);

        contractTypeView = (TextView) view.findViewById(R.id.txtContractType);
        signDateView = (TextView) view.findViewById(R.id.txtSignDate);
        contractCodeEdit = (EditText) view.findViewById(R.id.contractCode);
        contractFundEdit = (MoneyEditText) view.findViewById(R.id.contractFund);
        issueCompanyEdit = (EditText) view.findViewById(R.id.issueCompany);
        issueOperatorEdit = (EditText) view.findViewById(R.id.issueOperator);
        contractCompanyEdit = (EditText) view.findViewById(R.id.contractCompany);
        contractOperatorEdit = (EditText) view.findViewById(R.id.contractOperator);

        noClickLayout = (NoClickLinearLayout) view.findViewById(R.id.default_LinearLayout);

        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is hosted by any other activity. Every request
        // later relies on this reference for the project id.
        projectInfoActivity = (ProjectInfoActivity) context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String contractType = contractTypes.get(position);
        contractTypeView.setText(contractType);
        // Converts the zero-based row to the stored one-based code, so picking "劳务分包" at position
        // 2 stores 3.
        this.contractType = position + 1;
        popupWindow.dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this permission the whole form is made unclickable but still shows the loaded
        // data.
        if (!PermissionManager.checkPermission("project.base.operation")) {
            noClickLayout.setNoCanClick(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        contractTypeView.setOnClickListener(this);
        signDateView.setOnClickListener(this);
        // Listeners are set before the first fetch. The fetch needs projectInfoActivity, which
        // onAttach has already set.
        loadContractInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtContractType:
                showContractTypePopup(view);
                break;
            case R.id.txtSignDate:
                showSignDatePicker();
                break;
        }
    }

    @Override
    public void onDiscardChanges() {
        super.onDiscardChanges();
        // Overwrites the user's edits with the server copy. The request is asynchronous, so the
        // flag cleared below is cleared again when the reload finishes.
        loadContractInfo();
        projectInfoActivity.scrollPageByDirection();
        setFragmentVisible(false);
    }

    @Override
    public void onSaveChanges() {
        collectAndSave();
    }

    private void loadContractInfo() {
        // The project id goes both into the URL and as a form parameter. tag(this) groups the
        // request under this fragment for OkGo's tag-based cancelling.
        OkGo.<String>post(ApiUrls.getProjectContractUrl(String.valueOf(projectInfoActivity.getProjectId())))
                .tag(this)
                .params("projectId", projectInfoActivity.getProjectId())
                .execute(new CustomStringCallBack<String>(getActivity(), loadErrorView) {
                    @Override
                    public void showError(String errMsg, String errCode) {
                        showShortToast(errMsg);
                    }

                    @Override
                    public void onReloadClick(View view) {
                        super.onReloadClick(view);
                        loadContractInfo();
                    }

                    @Override
                    public void onDataReceived(String response) {
                        try {
                            // If the response has no "data" object, getJSONObject returns null and
                            // toString throws, which sends control to the catch block as an empty
                            // contract.
                            JSON jsonObj = (JSON) JSON.parseObject(response).getJSONObject("data");
                            contractInfo = JSON.parseObject(jsonObj.toString(), ContractInfo.class);
                            fillViews();
                        } catch (Exception e) {
                            // No contract yet: start from an empty one bound to this project
                            contractInfo = new ContractInfo();
                            // A fresh ContractInfo carries only the project id, so its contract id
                            // is whatever the model defaults to when it is later posted.
                            // contractType is not reset here and keeps any earlier value.
                            contractInfo.setProjectId(projectInfoActivity.getProjectId());
                            contractTypeView.setText("");
                            signDateView.setText("");
                            contractCodeEdit.setText("");
                            contractFundEdit.setText("");
                            issueCompanyEdit.setText("");
                            issueOperatorEdit.setText("");
                            contractCompanyEdit.setText("");
                            contractOperatorEdit.setText("");
                        }
                        // Watchers are attached only after the views are filled, so the initial
                        // fill does not mark the form as edited. On a reload the earlier set is
                        // removed first, so each field holds one.
                        contractTypeView.removeTextChangedListener(ProjectContractInfoFragment.this);
                        signDateView.removeTextChangedListener(ProjectContractInfoFragment.this);
                        contractCodeEdit.removeTextChangedListener(ProjectContractInfoFragment.this);
                        contractFundEdit.removeTextChangedListener(ProjectContractInfoFragment.this);
                        issueCompanyEdit.removeTextChangedListener(ProjectContractInfoFragment.this);
                        issueOperatorEdit.removeTextChangedListener(ProjectContractInfoFragment.this);
                        contractCompanyEdit.removeTextChangedListener(ProjectContractInfoFragment.this);
                        contractOperatorEdit.removeTextChangedListener(ProjectContractInfoFragment.this);
                        contractTypeView.addTextChangedListener(ProjectContractInfoFragment.this);
                        signDateView.addTextChangedListener(ProjectContractInfoFragment.this);
                        contractCodeEdit.addTextChangedListener(ProjectContractInfoFragment.this);
                        contractFundEdit.addTextChangedListener(ProjectContractInfoFragment.this);
                        issueCompanyEdit.addTextChangedListener(ProjectContractInfoFragment.this);
                        issueOperatorEdit.addTextChangedListener(ProjectContractInfoFragment.this);
                        contractCompanyEdit.addTextChangedListener(ProjectContractInfoFragment.this);
                        contractOperatorEdit.addTextChangedListener(ProjectContractInfoFragment.this);
                        // Must run last. Any setText above may already have raised the flag
                        // through existing watchers, and this resets it so the freshly loaded
                        // state counts as unchanged.
                        setFragmentVisible(false);
                    }
                });
    }

    private void collectAndSave() {
        // A false flag means nothing was typed or picked since the last load or save, so no
        // request is sent.
        if (!isFragmentVisible()) {
            showShortToast("无信息修改！");
            return;
        }

        contractDate = signDateView.getText().toString().trim();
        contractCode = contractCodeEdit.getText().toString().trim();
        contractFund = contractFundEdit.getMoneyText().toString().trim();
        issueCompanyName = issueCompanyEdit.getText().toString().trim();
        issueOperator = issueOperatorEdit.getText().toString().trim();
        contractCompanyName = contractCompanyEdit.getText().toString().trim();
        contractOperator = contractOperatorEdit.getText().toString().trim();

        // contractInfo is null only before the first load has finished. In that case the snapshot
        // is taken but nothing is posted.
        if (contractInfo != null) {
            saveContractInfo();
        }
    }

    private void saveContractInfo() {
        OkGo.<BaseResultModel>post(ApiUrls.getProjectContractUpdateUrl(projectInfoActivity.getProjectId() + ""))
                .tag(this)
                .params("projectId", projectInfoActivity.getProjectId())
                .params("contractId", contractInfo.getContractId())
                .params("contractType", contractType)
                .params("contractCode", contractCode)
                .params("contractFund", contractFund)
                .params("contractDate", contractDate)
                .params("issueCompanyName", issueCompanyName)
                .params("issueOperator", issueOperator)
                .params("contractCompanyName", contractCompanyName)
                .params("contractOperator", contractOperator)
                .execute(new CustomJsonCallBack<BaseResultModel>(getActivity()) {
                    @Override
                    public void showError(String errMsg, String errCode) {
                        showShortToast(errMsg);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel response) {
                        onSaveSuccess(response);
                    }

                    public void onSaveSuccess(BaseResultModel response) {
                        showShortToast("保存成功!");
                        // Clearing the flag makes an immediate second save report that nothing
                        // changed.
                        setFragmentVisible(false);
                    }
                });
    }

    private void fillViews() {
        // A stored code of 0 shows as blank, and any other code n is shown as contractTypes[n -
        // 1]. For example, 2 is shown as "专业总承包".
        contractTypeView.setText(contractInfo.getContractType() == 0 ? "" : contractTypes.get(contractInfo.getContractType() - 1));
        // A date of 0 milliseconds is treated as not set and shown as blank, and any other value
        // is formatted by FormatUtils.
        signDateView.setText(contractInfo.getContractDate() == 0L ? "" : FormatUtils.formatMillisAsDate(contractInfo.getContractDate()));
        contractCodeEdit.setText(contractInfo.getContractCode());
        // A zero fund is shown as blank, so a real zero amount cannot be told apart from a missing
        // one.
        contractFundEdit.setText(contractInfo.getContractFund() == 0 ? "" : FormatUtils.formatGroupedDecimal(contractInfo.getContractFund()));
        issueCompanyEdit.setText(contractInfo.getIssueCompanyName());
        issueOperatorEdit.setText(contractInfo.getIssueOperator());
        contractCompanyEdit.setText(contractInfo.getContractCompanyName());
        contractOperatorEdit.setText(contractInfo.getContractOperator());
        // Keeps the code in step with the label just shown, so that saving without touching the
        // type posts the loaded code.
        contractType = contractInfo.getContractType();
    }

    private void showContractTypePopup(View source) {
        View listViewLayout = getActivity().getLayoutInflater().inflate(R.layout.popup_listview_layout, null);
        ListView listView = listViewLayout.findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.popup_listview_item_layout, contractTypes));
        listView.setOnItemClickListener(this);
        // A new popup is built on every tap, matching the width of the tapped view. onItemClick
        // dismisses whichever popup was built last.
        popupWindow = new PopupWindow(listViewLayout, source.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.gray_4)));
        // Focusable together with outside-touchable lets a tap outside, or the back key, close the
        // list without choosing.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // The vertical offset of -1 pulls the list up by one pixel so that it overlaps the bottom
        // edge of the field.
        popupWindow.showAsDropDown(source, 0, -1);
    }

    private void showSignDatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = sdf.format(new Date());
        // The dialog is created once and reused. Its range runs from 1980-01-01 to the time of the
        // first opening, and that upper bound is not refreshed on later opens.
        if (datePicker == null) {
            datePicker = new DatePickerDialog2(getActivity(), new DatePickerDialog2.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String selected) {
                    signDateView.setText(selected);
                }
            }, "1980-01-01 00:00", date);
            // Only the date part is offered, even though the bound strings carry hours and
            // minutes.
            datePicker.showSpecificTime(false);
        }
        // An empty field opens the picker at the current time. Otherwise the field's existing text
        // is passed back as the start value, so it must be in a form the picker accepts.
        String curDate = signDateView.getText().length() == 0 ? date : signDateView.getText().toString();
        datePicker.show(curDate);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Runs the same edited-flag check and save as onSaveChanges whenever the base class calls
        // initView.
        collectAndSave();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires for any of the watched views, including when a date is picked and when text is set
        // programmatically after the watchers are attached.
        setFragmentVisible(true);
    }

}
