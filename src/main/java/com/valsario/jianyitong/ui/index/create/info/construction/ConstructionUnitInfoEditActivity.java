/*
 * Lets the user edit a project's construction-unit section. On create it reads projectId from the
 * intent and posts a query with role type 2. fillProjectInfo then spreads the three returned
 * sections (information1, the bid information2, the detail information3) and the custom key/value
 * rows into the form. Option fields are picked from bottom dialogs and date fields from pickers,
 * and six editable fields get a clear icon that shows only while they hold text. Saving runs
 * date-order checks, then submitProject rebuilds the same sections as JSON and posts them, and a
 * result code of 1 broadcasts a refresh action and closes the screen. The ProjectInfoEditor built
 * during loading holds the custom rows and must exist before saving or forwarding activity
 * results.
 */
package com.valsario.jianyitong.ui.index.create.info.construction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.org.bjca.mssp.clientalg.util.StringUtil;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.info.ConstructionProjectInfo;
import com.valsario.jianyitong.model.info.CustomProjectInfo;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.create.info.ProjectInfoEditor;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.DatePickerUtil;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.MoneyEditTextUnit;
import com.valsario.jianyitong.view.TitleView;

import com.jakewharton.rxbinding4.widget.RxTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the title bar's click listener, so both the left view and the right view
 * arrive in onClick.
 */
public class ConstructionUnitInfoEditActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Most form values pair with an ImageView. For editable fields it is a clear button (see
     * bindClearButtons), and for option and date fields it opens the same picker as tapping the
     * text (see onViewClicked).
     */
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tenderOkUnit)
    TextView tenderOkUnit;
    @BindView(R.id.tenderWay)
    TextView tenderWay;
    @BindView(R.id.tenderWayImg)
    ImageView tenderWayImg;
    @BindView(R.id.tenderFrom)
    TextView tenderFrom;
    @BindView(R.id.tenderFromImg)
    ImageView tenderFromImg;
    @BindView(R.id.tenderOkMoney)
    MoneyEditTextUnit tenderOkMoney;
    @BindView(R.id.tenderOkMoneyImg)
    ImageView tenderOkMoneyImg;
    @BindView(R.id.tenderOkDate)
    TextView tenderOkDate;
    @BindView(R.id.tenderOkDateImg)
    ImageView tenderOkDateImg;
    @BindView(R.id.projectManagerPeople)
    ContainsEmojiEditText projectManagerPeople;
    @BindView(R.id.projectManagerPeopleImg)
    ImageView projectManagerPeopleImg;
    @BindView(R.id.projectTechnologyPeople)
    ContainsEmojiEditText projectTechnologyPeople;
    @BindView(R.id.projectTechnologyPeopleImg)
    ImageView projectTechnologyPeopleImg;
    @BindView(R.id.bargainMoney)
    MoneyEditTextUnit bargainMoney;
    @BindView(R.id.bargainMoneyImg)
    ImageView bargainMoneyImg;
    @BindView(R.id.bargainDate)
    TextView bargainDate;
    @BindView(R.id.bargainDateImg)
    ImageView bargainDateImg;
    @BindView(R.id.workCardNumber)
    ContainsEmojiEditText workCardNumber;
    @BindView(R.id.workCardNumberImg)
    ImageView workCardNumberImg;
    @BindView(R.id.workCardGetTime)
    TextView workCardGetTime;
    @BindView(R.id.workCardGetTimeImg)
    ImageView workCardGetTimeImg;
    @BindView(R.id.realStartWorkDate)
    TextView realStartWorkDate;
    @BindView(R.id.realStartWorkDateImg)
    ImageView realStartWorkDateImg;
    @BindView(R.id.realEndWorkDate)
    TextView realEndWorkDate;
    @BindView(R.id.realEndWorkDateImg)
    ImageView realEndWorkDateImg;
    @BindView(R.id.examineDate)
    TextView examineDate;
    @BindView(R.id.examineDateImg)
    ImageView examineDateImg;
    @BindView(R.id.realCost)
    MoneyEditTextUnit realCost;
    @BindView(R.id.realCostImg)
    ImageView realCostImg;
    /**
     * This list and the layout below are handed to ProjectInfoEditor.create to render the custom
     * rows.
     */
    @BindView(R.id.customContentRecyclerView)
    RecyclerView customContentRecyclerView;
    @BindView(R.id.othersCustomLly)
    LinearLayout othersCustomLly;
    /**
     * Passed to the load callback so a failed query can show a reload view whose click re-runs
     * loadProjectInfo.
     */
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;

    /**
     * Position plus one is the numeric bidForm code exchanged with the server. For example, code 1
     * is index 0 and code 5 is the last entry.
     */
    private final List<String> bidFormOptions = Arrays.asList("公开招标", "邀请招标", "比选", "竞争性谈判", "其他");
    /**
     * Same position-plus-one mapping for bidMode, so the only valid codes are 1 and 2.
     */
    private final List<String> bidModeOptions = Arrays.asList("自行招标", "委托招标");
    /**
     * Comes from the "projectId" extra, with 0 if the extra is absent, and is used in both the
     * query URL and the save URL.
     */
    private int projectId;
    /**
     * Stays 0 until a loaded bid section supplies it, and is only written to the save JSON when
     * non-zero.
     */
    private int projectBidId;
    /**
     * Null until fillProjectInfo runs, but submitProject and onActivityResult both call into it.
     */
    private ProjectInfoEditor customFields;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;

            case R.id.right_view:
                // These checks run in a fixed order, and the first failure shows its toast and
                // stops the save. An empty date counts as 0 and skips its comparison, so only
                // pairs where both dates are filled can block saving.
                if (!validateWorkStartBeforeEnd()) {
                    return;
                }
                if (!validateWorkEndBeforeExamine()) {
                    return;
                }

                if (!validateWorkStartBeforeExamine()) {
                    return;
                }

                // submitProject runs validateAllDates again, which adds the
                // contract-date-versus-bid-date check.
                submitProject();
                break;

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_unit_info_edit);
        // Binding must happen first, because initTitleView, bindClearButtons and loadProjectInfo
        // all touch bound views.
        ButterKnife.bind(this);

        projectId = getIntent().getIntExtra("projectId", 0);
        initTitleView();
        bindClearButtons();
        loadProjectInfo();
    }

    /**
     * Gives each editable text or money field a clear icon that tracks whether the field has text
     * and empties the field when tapped.
     */
    private void bindClearButtons() {
        // Keys are the editable fields and values are their icons. Each pair is wired on its own,
        // so the Hashtable's iteration order does not matter.
        Map<EditText, ImageView> clearButtons = new Hashtable<>();

        clearButtons.put(tenderOkMoney, tenderOkMoneyImg);
        clearButtons.put(projectManagerPeople, projectManagerPeopleImg);
        clearButtons.put(projectTechnologyPeople, projectTechnologyPeopleImg);
        clearButtons.put(bargainMoney, bargainMoneyImg);
        clearButtons.put(workCardNumber, workCardNumberImg);
        clearButtons.put(realCost, realCostImg);


        for (final EditText text : clearButtons.keySet()) {
            final ImageView imageView = clearButtons.get(text);
            // The observer's onNext casts each value to CharSequence and hides the icon for empty
            // text, showing it otherwise.
            RxTextView.textChanges(text).subscribe(new SimpleObserver() {
                public void onTextChanged(CharSequence value) {
                    imageView.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onNext(Object value) {
                    onTextChanged((CharSequence) value);
                }
            });

            // The listener captures the field and icon of this iteration, so each icon clears only
            // its own field.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Money fields are cleared through the MoneyEditTextUnit reference, and all
                    // other fields through EditText.
                    if (text instanceof MoneyEditTextUnit) {
                        ((MoneyEditTextUnit) text).setText("");
                    } else {
                        text.setText("");
                    }
                }
            });
        }
    }

    @OnClick({R.id.tenderWay, R.id.tenderWayImg, R.id.tenderFrom, R.id.tenderFromImg,
            R.id.realStartWorkDate, R.id.realStartWorkDateImg, R.id.realEndWorkDate, R.id.realEndWorkDateImg,
            R.id.examineDate, R.id.examineDateImg, R.id.tenderOkDate, R.id.tenderOkDateImg,
            R.id.bargainDate, R.id.bargainDateImg, R.id.workCardGetTime, R.id.workCardGetTimeImg
    })
    public void onViewClicked(View view) {
        // The label and its arrow icon share a case, so tapping either opens the same dialog or
        // picker.
        switch (view.getId()) {
            case R.id.tenderWay:
            case R.id.tenderWayImg: {
                // The field's current text is passed as the dialog's preselected value.
                showOptionDialog(tenderWay, "招标方式", bidFormOptions);

            }
            break;
            case R.id.tenderFrom:
            case R.id.tenderFromImg: {
                showOptionDialog(tenderFrom, "招标形式", bidModeOptions);
            }
            break;

            case R.id.bargainDate:
            case R.id.bargainDateImg: {
                // Bid and contract dates use the range variant with false. Work card, start, end
                // and acceptance dates use showTimePicker.
                showDatePicker("合同签订日期", bargainDate);
            }
            break;

            case R.id.examineDate:
            case R.id.examineDateImg: {
                showTimePicker("竣工验收时期", examineDate);
            }
            break;


            case R.id.tenderOkDate:
            case R.id.tenderOkDateImg: {
                showDatePicker("中标日期", tenderOkDate);
            }
            break;

            case R.id.workCardGetTime:
            case R.id.workCardGetTimeImg: {
                showTimePicker("发证时间", workCardGetTime);
            }
            break;

            case R.id.realStartWorkDate:
            case R.id.realStartWorkDateImg: {
                showTimePicker("实际开工时间", realStartWorkDate);
            }
            break;

            case R.id.realEndWorkDate:
            case R.id.realEndWorkDateImg: {
                showTimePicker("实际竣工时间", realEndWorkDate);
            }
            break;
        }
    }

    /**
     * 标题栏
     */
    private void initTitleView() {
        // Left icon and right "save" text both report to this activity's onClick via left_view and
        // right_view.
        titleView.setTitleWithLeftIconAndRightText("编辑施工单位信息", R.drawable.ic_back_blank, "保存", this, this);
    }

    /**
     * Checks contract date against bid date, and end date against start date. For example, a
     * contract date one day before the bid date gives bargainDateLong < tenderDate, so it returns
     * false. If either field is empty its value is 0 and that check is skipped.
     */
    private boolean validateAllDates() {
        // An empty field maps to 0, which the comparisons below treat as "not set", so every
        // filled date must parse to a positive millisecond value.
        long tenderDate = StringUtil.isEmpty(tenderOkDate.getText().toString()) ? 0 : CommonUtils.dateToMillis(tenderOkDate.getText().toString());
        long bargainDateLong = StringUtil.isEmpty(bargainDate.getText().toString()) ? 0 : CommonUtils.dateToMillis(bargainDate.getText().toString());

        long workStart = StringUtil.isEmpty(realStartWorkDate.getText().toString()) ? 0 : CommonUtils.dateToMillis(realStartWorkDate.getText().toString());
        long workEnd = StringUtil.isEmpty(realEndWorkDate.getText().toString()) ? 0 : CommonUtils.dateToMillis(realEndWorkDate.getText().toString());

        if (tenderDate > 0 && bargainDateLong > 0 && bargainDateLong < tenderDate) {
            showPromptToast("合同签订日期不能小于中标日期");
            return false;
        }

        if (workStart > 0 && workEnd > 0 && workEnd < workStart) {
            showSuccessToast("竣工日期不能小于开工日期");
            return false;
        }

        return true;
    }

    /**
     * Blocks saving when both work dates are set and the end is earlier than the start.
     */
    private boolean validateWorkStartBeforeEnd() {
        long workStart = StringUtil.isEmpty(realStartWorkDate.getText().toString()) ? 0 : CommonUtils.dateToMillis(realStartWorkDate.getText().toString());
        long workEnd = StringUtil.isEmpty(realEndWorkDate.getText().toString()) ? 0 : CommonUtils.dateToMillis(realEndWorkDate.getText().toString());

        if (workStart > 0 && workEnd > 0 && workEnd < workStart) {
            showSuccessToast("开工日期必须小于竣工日期");
            return false;
        }

        return true;
    }

    /**
     * Blocks saving when both are set and the acceptance date is earlier than the work end date.
     */
    private boolean validateWorkEndBeforeExamine() {

        long workEnd = StringUtil.isEmpty(realEndWorkDate.getText().toString()) ? 0 : CommonUtils.dateToMillis(realEndWorkDate.getText().toString());
        long examine = StringUtil.isEmpty(examineDate.getText().toString()) ? 0 : CommonUtils.dateToMillis(examineDate.getText().toString());

        if (workEnd > 0 && examine > 0 && examine < workEnd) {
            showSuccessToast("开工日期必须小于竣工日期");
            return false;
        }

        return true;
    }


    /**
     * Blocks saving when both are set and the acceptance date is earlier than the work start date.
     */
    private boolean validateWorkStartBeforeExamine() {

        long workStart = StringUtil.isEmpty(realStartWorkDate.getText().toString()) ? 0 : CommonUtils.dateToMillis(realStartWorkDate.getText().toString());
        long examine = StringUtil.isEmpty(examineDate.getText().toString()) ? 0 : CommonUtils.dateToMillis(examineDate.getText().toString());

        if (workStart > 0 && examine > 0 && examine < workStart) {
            showSuccessToast("开工日期必须小于竣工验收日期");
            return false;
        }

        return true;
    }

    /**
     * Returns the 1-based position of value, matching the server codes. For example, the third
     * bidFormOptions text returns 3. Text that matches nothing, including an empty field, returns
     * -1.
     */
    private int indexOfOption(List<String> options, String value) {
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).equals(value)) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Posts the project query and, on success, routes the data through applyProjectInfo to
     * fillProjectInfo. Errors show a prompt toast.
     */
    private void loadProjectInfo() {
        CustomJsonCallBack<ConstructionProjectInfo> callBack = new CustomJsonCallBack<ConstructionProjectInfo>(this, loadErrorView) {
            @Override
            public void showError(String message, String code) {
                showPromptToast(message);
            }

            /**
             * 重新加载
             */
            @Override
            public void onReloadClick(View v) {
                super.onReloadClick(v);
                // After the base reload handling, re-posts the same query with the same projectId.
                retryLoadProjectInfo(ConstructionUnitInfoEditActivity.this);
            }

            @Override
            public void onDataReceived(ConstructionProjectInfo data) {
                onInfoLoaded(data);
            }

            public void onInfoLoaded(ConstructionProjectInfo data) {
                applyProjectInfo(ConstructionUnitInfoEditActivity.this, data);
            }
        };

        // projectId goes both into the URL and the body. Role type 2 is the same value the save
        // request sends.
        OkGo.<ConstructionProjectInfo>post(ApiUrls.getQueryProjectUrl(projectId))
                .params("projectId", projectId)
                .params("projectCompanyRoleType", 2)
                .execute(callBack);
    }

    /**
     * Static bridge that lets the anonymous callback re-run the private loader on the given
     * activity.
     */
    public static void retryLoadProjectInfo(ConstructionUnitInfoEditActivity activity) {
        activity.loadProjectInfo();
    }

    /**
     * Static bridge from the callback to the private fillProjectInfo.
     */
    public static void applyProjectInfo(ConstructionUnitInfoEditActivity activity, ConstructionProjectInfo data) {
        activity.fillProjectInfo(data);
    }


    /**
     * Opens the range-variant picker starting at the target's current text, and writes the chosen
     * formatted date back into the target.
     */
    private void showDatePicker(String title, final TextView target) {
        DatePickerUtil.showDatePickerWithRange(this, title, target.getText().toString(), false, new DatePickerUtil.DateSelectCallback() {
            @Override
            public void onDateSelected(String formattedDate, Long timestamp) {
                target.setText(formattedDate);
            }
        });
    }

    /**
     * Uses DatePickerUtil.showDatePicker without the range flag, and writes the formatted date
     * back into the target.
     */
    private void showTimePicker(String title, final TextView target) {
        DatePickerUtil.showDatePicker(this, title, target.getText().toString(), new DatePickerUtil.DateSelectCallback() {
            @Override
            public void onDateSelected(String formattedDate, Long timestamp) {
                target.setText(formattedDate);
            }
        });
    }

    private void fillProjectInfo(ConstructionProjectInfo data) {
        // Each section may be null and is then skipped on its own, leaving its fields untouched.
        // The response's getData() itself is not checked.
        ConstructionProjectInfo.DataBean.InformationBean information = data.getData().getInformation1();
        ConstructionProjectInfo.DataBean.ProjectBid bid = data.getData().getInformation2();
        ConstructionProjectInfo.DataBean.ProjectDetail detail = data.getData().getInformation3();


        // The company name is set unconditionally, before any section checks.
        tenderOkUnit.setText(data.getData().getCompanyName());

        if (bid != null) {
            projectBidId = bid.getProjectBidId();

            // Only codes 1..size are shown. A code of 0, or 6 for bidForm, leaves the field as it
            // was.
            if (bid.getBidForm() > 0 && bid.getBidForm() <= bidFormOptions.size()) {
                tenderWay.setText(bidFormOptions.get(bid.getBidForm() - 1));
            }

            if (bid.getBidMode() > 0 && bid.getBidMode() <= bidModeOptions.size()) {
                tenderFrom.setText(bidModeOptions.get(bid.getBidMode() - 1));
            }

            // A zero amount leaves the money field empty rather than showing a formatted zero.
            if (bid.getBidFund() != 0) {
                tenderOkMoney.setText(CommonUtils.formatMoney(bid.getBidFund()));
            }

            // Dates arrive as millisecond strings. Long.valueOf throws NumberFormatException for
            // non-numeric text, and only empty or null strings are skipped.
            if (!TextUtils.isEmpty(bid.getBidDate())) {
                tenderOkDate.setText(CommonUtils.millisToDate(Long.valueOf(bid.getBidDate())));
            }

            // Both names are set even when empty, matching the save side, which always sends them.
            projectManagerPeople.setText(bid.getOfficial());
            projectTechnologyPeople.setText(bid.getTechnicalOfficial());

            if (bid.getContractFund() != 0) {
                bargainMoney.setText(CommonUtils.formatMoney(bid.getContractFund()));
            }

            if (!TextUtils.isEmpty(bid.getContractDate())) {
                bargainDate.setText(CommonUtils.millisToDate(Long.valueOf(bid.getContractDate())));
            }
        }

        if (detail != null) {
            workCardNumber.setText(detail.getLicenceCode());
            if (!TextUtils.isEmpty(detail.getLicenceDate())) {
                workCardGetTime.setText(CommonUtils.millisToDate(Long.valueOf(detail.getLicenceDate())));
            }
        }

        if (information != null) {
            if (!TextUtils.isEmpty(information.getRealBeginDate())) {
                realStartWorkDate.setText(CommonUtils.millisToDate(Long.valueOf(information.getRealBeginDate())));
            }
            if (!TextUtils.isEmpty(information.getRealEndDate())) {
                realEndWorkDate.setText(CommonUtils.millisToDate(Long.valueOf(information.getRealEndDate())));
            }
            if (!TextUtils.isEmpty(information.getAcceptanceDate())) {
                examineDate.setText(CommonUtils.millisToDate(Long.valueOf(information.getAcceptanceDate())));
            }
            if (information.getRealBuildFund() != 0) {
                realCost.setText(CommonUtils.formatMoney(information.getRealBuildFund()));
            }
        }

        // Each custom row becomes a CustomProjectInfo of key, value and id. The list is iterated
        // directly, so a null list is not guarded.
        List<ConstructionProjectInfo.DataBean.ProjectCustom> customFields = data.getData().getProjectCustom();
        List<CustomProjectInfo> customs = new ArrayList<>();

        for (ConstructionProjectInfo.DataBean.ProjectCustom field : customFields) {
            CustomProjectInfo custom = new CustomProjectInfo(field.getProjectCustomKey(),
                    field.getProjectCustomValue(),
                    field.getProjectCustomId()
            );
            customs.add(custom);
        }

        // Stores the editor that submitProject serialises and onActivityResult feeds. A reload
        // replaces it with a new one.
        this.customFields = ProjectInfoEditor.create(this, customContentRecyclerView, othersCustomLly, customs);
    }

    /**
     * 显示选项对话框
     *
     * @param target  显示和接收选中结果的TextView
     * @param title   对话框标题
     * @param options 选项
     */
    private void showOptionDialog(final TextView target, String title, List<String> options) {
        // 取出当前显示内容
        String currentText = target.getText().toString();

        // Only a result with selected true writes the selection. Dismissing the dialog leaves the
        // current text unchanged.
        StandardBottomDialog2 dialog = new StandardBottomDialog2(this, title, options, currentText, new StandardBottomDialog2.OnBottomButtonListener() {
            @Override
            public void onResult(boolean dismissed, boolean selected, String selection) {
                if (selected) {
                    target.setText(selection);
                }
            }
        });

        dialog.show();
    }

    /**
     * Serialises the form into four JSON sections and posts them as jsonStr, the reverse of
     * fillProjectInfo.
     */
    public void submitProject() {
        if (customFields == null || !validateAllDates()) {
            return;
        }

        // Keys are added only for filled values, except official, technicalOfficial and
        // licenceCode, which are always present.
        JSONObject jsonRoot = new JSONObject();

        try {
            JSONObject jsonProjectBid = new JSONObject();
            if (projectBidId != 0) {
                jsonProjectBid.put("projectBidId", projectBidId);
            }
            // Maps the displayed option back to its 1-based code. Unmatched text leaves bidForm
            // out of the JSON.
            if (indexOfOption(bidFormOptions, tenderWay.getText().toString()) != -1) {
                jsonProjectBid.put("bidForm", indexOfOption(bidFormOptions, tenderWay.getText().toString()));
            }
            if (indexOfOption(bidModeOptions, tenderFrom.getText().toString()) != -1) {
                jsonProjectBid.put("bidMode", indexOfOption(bidModeOptions, tenderFrom.getText().toString()));
            }

            // Amounts come from getMoneyText and are parsed with Double.valueOf, the inverse of
            // the formatMoney shown when loading.
            if (!TextUtils.isEmpty(tenderOkMoney.getMoneyText())) {
                jsonProjectBid.put("bidFund", Double.valueOf(tenderOkMoney.getMoneyText()));
            }
            // 这几个特别处理，允许为 ""
            jsonProjectBid.put("official", projectManagerPeople.getText().toString());
            jsonProjectBid.put("technicalOfficial", projectTechnologyPeople.getText().toString());

            if (!TextUtils.isEmpty(bargainMoney.getMoneyText())) {
                jsonProjectBid.put("contractFund", Double.valueOf(bargainMoney.getMoneyText()));
            }
            // Dates go back to milliseconds with CommonUtils.dateToMillis, mirroring the
            // millisToDate conversion on load.
            if (!TextUtils.isEmpty(tenderOkDate.getText().toString())) {
                jsonProjectBid.put("bidDate", CommonUtils.dateToMillis(tenderOkDate.getText().toString()));

            }
            if (!TextUtils.isEmpty(bargainDate.getText().toString())) {
                jsonProjectBid.put("contractDate", CommonUtils.dateToMillis(bargainDate.getText().toString()));
            }

            JSONObject jsonDetail = new JSONObject();
            // Sent even when empty.
            jsonDetail.put("licenceCode", workCardNumber.getText().toString());
            if (!TextUtils.isEmpty(workCardGetTime.getText().toString())) {
                jsonDetail.put("licenceDate", CommonUtils.dateToMillis(workCardGetTime.getText().toString()));
            }

            JSONObject jsonInfo = new JSONObject();
            if (!TextUtils.isEmpty(realStartWorkDate.getText().toString())) {
                jsonInfo.put("realBeginDate", CommonUtils.dateToMillis(realStartWorkDate.getText().toString()));
            }
            if (!TextUtils.isEmpty(realEndWorkDate.getText().toString())) {
                jsonInfo.put("realEndDate", CommonUtils.dateToMillis(realEndWorkDate.getText().toString()));
            }
            if (!TextUtils.isEmpty(examineDate.getText().toString())) {
                jsonInfo.put("acceptanceDate", CommonUtils.dateToMillis(examineDate.getText().toString()));
            }
            if (!TextUtils.isEmpty(realCost.getText().toString())) {
                jsonInfo.put("realBuildFund", Double.valueOf(realCost.getMoneyText()));
            }

            // The root's keys are project, projectBid, projectDetail and projectCustom, with
            // projectCustom taken from the editor's toJson.
            jsonRoot.put("project", jsonInfo);
            jsonRoot.put("projectBid", jsonProjectBid);
            jsonRoot.put("projectDetail", jsonDetail);
            jsonRoot.put("projectCustom", customFields.toJson());


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same role type 2 as the query. The whole root object travels as one string parameter.
        OkGo.<BaseResultModel>post(ApiUrls.getBaseInfoUpdateUrl(projectId))
                .params("projectCompanyRoleType", 2)
                .params("jsonStr", jsonRoot.toString())
                .execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
                    @Override
                    public void showError(String message, String code) {
                        showPromptToast(message);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        onSaveResult(data);
                    }

                    // Any code other than 1 does nothing here, so the screen stays open with its
                    // edits.
                    public void onSaveResult(BaseResultModel data) {
                        if (data.code == 1) { // 返回 1 表示成功
                            // Broadcasts this action string before finishing so receivers
                            // registered for it can refresh.
                            sendBroadcast(new Intent("com.zjyt.jyt.NewProjectDetailsActivity.Refresh"));

                            showInfoToast("保存成功");
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the custom-field editor, once it exists, after the base handling.
        if (customFields != null) {
            customFields.onActivityResult(requestCode, resultCode, data);
        }
    }
}
