/*
 * Loads a project's bid record from the server into an editable form, tracks whether the user has
 * changed it, and posts the edited values back. The host ProjectInfoActivity supplies the project
 * id. onActivityCreated fetches the record, and handleBidInfoResult and fillForm put it into the
 * views. Text-watcher and popup events then mark the form as edited through
 * setFragmentVisible(true). The host's save hook runs validateAndSave, which submits only when
 * that mark is set; the discard hook re-fetches the record and clears the mark. A successful save
 * clears the mark and flags the project list for the current tab to reload on resume.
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

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.BidInfoResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.document.BuildProjectFragment;
import com.valsario.jianyitong.ui.index.document.HistoryProjectFragment;
import com.valsario.jianyitong.ui.index.document.ProjectDocumentActivity2;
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
 * The fragment serves as the item-click listener for the bid-type popup and as the one text
 * watcher shared by all five form views, so any edit ends up in afterTextChanged.
 */
public class ProjectBiddingInfoFragment extends BaseFragmentV4 implements AdapterView.OnItemClickListener, TextWatcher {
    private ProjectInfoActivity projectActivity;
    private TextView dateView;
    private EditText companyNameEdit;
    private EditText codeEdit;
    private MoneyEditText fundEdit;
    private DatePickerDialog2 datePicker;
    private PopupWindow bidTypePopup;
    /**
     * The position in this list plus one is the bidType code stored in bidInfo, and code 0 means
     * no type was chosen; for example, code 2 shows the second entry.
     */
    private List<String> bidTypes = Arrays.asList("自行招标", "委托招标");
    private TextView biddingWayView;
    /**
     * Null until the first response arrives; after that it holds the loaded values, and
     * validateAndSave writes the edits into it just before submitting.
     */
    private BidInfoResult.BidInfo bidInfo;
    private View loadErrorView;
    private NoClickLinearLayout defaultLinearLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Because of this cast the fragment can only be attached to a ProjectInfoActivity; any
        // other host throws ClassCastException here.
        projectActivity = (ProjectInfoActivity) context;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_proinfo_biddinginfo_fragment, null);
        loadErrorView = view.findViewById(R.id.loadErrorView);
        biddingWayView = view.findViewById(R.id.txtBiddingway);
        companyNameEdit = view.findViewById(R.id.editCompanyName);
        fundEdit = view.findViewById(R.id.editFund);
        codeEdit = view.findViewById(R.id.editCode);
        dateView = view.findViewById(R.id.txtDate);
        defaultLinearLayout = (NoClickLinearLayout)view.findViewById(R.id.default_LinearLayout);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        biddingWayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBidTypePopup(v);
            }
        });
        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        requestBidInfo();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without the project.base.operation permission the wrapper layout gets
        // setNoCanClick(true); with the permission it is left as inflated.
        if(!PermissionManager.checkPermission("project.base.operation")){
            defaultLinearLayout.setNoCanClick(true);
        }
    }


    @Override
    protected void lazyLoad() {

    }

    /**
     * Called on first load, on reload clicks and on discard. loadErrorView is handed to the
     * callback, whose reload click runs this same request again. The request is tagged with this
     * fragment.
     */
    private void requestBidInfo() {
        OkGo.<BidInfoResult>post(ApiUrls.getProjectBidUrl("" + projectActivity.getProjectId()))
                .tag(this)
                .params("projectId", projectActivity.getProjectId())
                .execute(new CustomJsonCallBack<BidInfoResult>(getActivity(), loadErrorView) {
                    @Override
                    public void showError(String message, String code) {
                        showShortToast(message);
                    }

                    @Override
                    public void onReloadClick(View v) {
                        super.onReloadClick(v);
                        requestBidInfo();
                    }

                    @Override
                    public void onDataReceived(BidInfoResult data) {
                        handleBidInfoResult(data);
                    }


                });
    }

    public void handleBidInfoResult(BidInfoResult result) {
        bidInfo = result.getData();
        // An empty response still gives a model bound to this project, so later edits and saves
        // have something to write into.
        if (bidInfo == null) {
            bidInfo = new BidInfoResult.BidInfo();
            bidInfo.setProjectId(projectActivity.getProjectId());
        }
        fillForm();
    }

    private void submitBidInfo() {
        // The date is sent as the text currently shown in dateView, not taken from bidInfo. The
        // other fields come from the model that validateAndSave has just updated.
        OkGo.<BaseResultModel>post(ApiUrls.getProjectBidUpdateUrl("" + projectActivity.getProjectId()))
                .tag(this)
                .params("projectId", projectActivity.getProjectId())
                .params("bidDate", dateView.getText().toString())
                .params("bidType", bidInfo.getBidType())
                .params("bidCode", bidInfo.getBidCode())
                .params("bidCompanyName", bidInfo.getBidCompanyName())
                .params("bidFund", bidInfo.getBidFund())
                .execute(new CustomJsonCallBack<BaseResultModel>(getActivity()) {
                    @Override
                    public void showError(String message, String code) {
                        showShortToast(message);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        handleSaveResult(data);
                    }


                });
    }

    public void handleSaveResult(BaseResultModel result) {
        showShortToast("保存成功");
        setFragmentVisible(false);
        // Tab 0 flags BuildProjectFragment and any other tab flags HistoryProjectFragment, so only
        // the list the user came from reloads.
        if (ProjectDocumentActivity2.selectedTab == 0) {
            BuildProjectFragment.needRefreshOnResume = true;
        } else {
            HistoryProjectFragment.shouldReloadOnResume = true;
        }

    }

    private void validateAndSave() {
        // The edited mark works as the dirty check: if nothing changed since the last load or
        // save, nothing is sent.
        if (!isFragmentVisible()) {
            showShortToast("无信息修改！");
            return;
        }

        String companyName = companyNameEdit.getText().toString().trim();
        // An empty amount is saved as 0, which fillForm later shows as an empty field again. Text
        // that fails to parse stops the whole save with a toast and leaves the model unchanged.
        double fund = 0;
        if (fundEdit.getMoneyText().length() > 0) {
            try {
                fund = Double.parseDouble(fundEdit.getMoneyText().toString().trim());
            } catch (Exception e) {
                showShortToast("请输入正确的中标金额");
                return;
            }
        }

        String code = codeEdit.getText().toString().trim();

        // Covers a save attempted before the first response has arrived.
        if (bidInfo == null) {
            bidInfo = new BidInfoResult.BidInfo();
            bidInfo.setProjectId(projectActivity.getProjectId());
        }
        bidInfo.setBidCompanyName(companyName);
        bidInfo.setBidFund(fund);
        bidInfo.setBidCode(code);

        submitBidInfo();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any change in a watched view marks the form as edited, including setText calls made in
        // code once the watchers are attached.
        setFragmentVisible(true);
    }

    private void fillForm() {
        // bidType 0 leaves the field empty; otherwise the text is the entry at bidType minus one,
        // so bidType 2 shows bidTypes.get(1).
        biddingWayView.setText(bidInfo.getBidType() == 0 ? "" : bidTypes.get(bidInfo.getBidType() - 1));
        companyNameEdit.setText(bidInfo.getBidCompanyName());
        fundEdit.setText(bidInfo.getBidFund() == 0 ? "" : FormatUtils.formatGroupedDecimal(bidInfo.getBidFund()));
        codeEdit.setText(bidInfo.getBidCode());
        dateView.setText(FormatUtils.formatMillisAsDate(bidInfo.getBidDate()));

        // Watchers are attached only after the initial values are written, so the first fill does
        // not mark the form as edited.
        companyNameEdit.removeTextChangedListener(this);
        fundEdit.removeTextChangedListener(this);
        codeEdit.removeTextChangedListener(this);
        dateView.removeTextChangedListener(this);
        biddingWayView.removeTextChangedListener(this);
        companyNameEdit.addTextChangedListener(this);
        fundEdit.addTextChangedListener(this);
        codeEdit.addTextChangedListener(this);
        dateView.addTextChangedListener(this);
        biddingWayView.addTextChangedListener(this);

        // On a reload the watchers from the earlier fill are already attached, so the setText
        // calls above set the edited mark. This reset is what leaves a freshly loaded form
        // unmarked.
        setFragmentVisible(false);
    }

    private void showDatePicker() {
        // This value is recomputed on every call, but the picker is built only once, so its
        // constructor keeps the time of the first opening. Later openings still start from the
        // current time when the field is empty.
        String defaultDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        if (datePicker == null) {
            datePicker = new DatePickerDialog2(getActivity(), new DatePickerDialog2.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String date) {
                    dateView.setText(date);
                }
            }, "1980-01-01 00:00", defaultDate);
            datePicker.setCancelable(false);
        }

        datePicker.show(dateView.getText().length() == 0 ? defaultDate : dateView.getText().toString());

    }

    private void showBidTypePopup(View anchorView) {
        View popupView = getActivity().getLayoutInflater().inflate(R.layout.popup_listview_layout, null);
        ListView listView = popupView.findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.popup_listview_item_layout, bidTypes));
        listView.setOnItemClickListener(this);

        // A new popup is built on every tap and kept in bidTypePopup so that onItemClick can
        // dismiss it; its width matches the tapped field.
        bidTypePopup = new PopupWindow(popupView, anchorView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Setting a background together with focusable and outside-touchable lets a tap outside
        // the popup or the back key dismiss it.
        bidTypePopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.gray_4)));
        bidTypePopup.setFocusable(true);
        bidTypePopup.setOutsideTouchable(true);
        bidTypePopup.update();

        // show the popup below the anchor view
        bidTypePopup.showAsDropDown(anchorView, 0, -1);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String value = bidTypes.get(position);
        biddingWayView.setText(value);
        bidTypePopup.dismiss();
        // If the record has not loaded yet, only the displayed text changes and the chosen code is
        // not kept.
        if(bidInfo != null){
            // Position 0 becomes code 1, which matches the lookup in fillForm.
            bidInfo.setBidType(position + 1);
        }
        setFragmentVisible(true);
    }

    @Override
    public void onSaveChanges() {
        validateAndSave();
    }

    @Override
    public void onDiscardChanges() {
        // Discarding re-fetches the server copy instead of restoring local values, then clears the
        // edited mark. When the fetched data arrives, fillForm clears the mark again.
        super.onDiscardChanges();
        requestBidInfo();
        projectActivity.scrollPageByDirection();
        setFragmentVisible(false);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Runs the same path as an explicit save, so it submits only when the form carries the
        // edited mark.
        validateAndSave();
    }
}
