/*
 * Lets the user edit a project's bid and contract details for company role type 3. On creation it
 * posts a query for the project, fills the form from the returned ProjectInfoBid, and hands the
 * custom key/value entries to a ProjectInfoEditor that owns the custom-field list. The two option
 * fields hold Chinese labels whose 1-based position in a fixed list is the numeric code exchanged
 * with the server. The date fields hold formatted text that is parsed back to milliseconds on
 * save. Saving checks two date orderings, builds one JSON body from the form plus the editor's
 * entries, posts it, and on result code 1 broadcasts a refresh, shows a toast and closes.
 */
package com.valsario.jianyitong.ui.index.create.info.supervisor;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.info.CustomProjectInfo;
import com.valsario.jianyitong.model.info.ProjectInfoBid;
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
 * Serves as both the title bar's click listener (back and save, through onClick) and the
 * ButterKnife target for the chooser views (through onViewClicked). Every method starts with the
 * same PatchProxy guard.
 */
public class SupervisorUnitInfoEditActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Redirect hook checked by every PatchProxy.isSupport call in this class. When it routes a
     * method elsewhere, that method returns right after accessDispatch and none of its own body
     * runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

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
    /**
     * Money input for the bid amount. Save reads it through getMoneyText rather than the raw text
     * before converting it to a Double.
     */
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
    @BindView(R.id.bargainMoney)
    MoneyEditTextUnit bargainMoney;
    @BindView(R.id.bargainMoneyImg)
    ImageView bargainMoneyImg;
    @BindView(R.id.bargainDate)
    TextView bargainDate;
    @BindView(R.id.bargainDateImg)
    ImageView bargainDateImg;
    /**
     * Contract effective date. It is filled with the server string as received, but parsed with
     * CommonUtils.parseDateMillis on save.
     */
    @BindView(R.id.EffectivenessOfContract)
    TextView EffectivenessOfContract;
    @BindView(R.id.Effectiveness_end)
    TextView Effectiveness_end;
    @BindView(R.id.othersCustomLly)
    LinearLayout othersCustomLly;
    /**
     * Given to the load callback so a failed query can show an error state there, with a reload
     * action that leads back to onReloadClick.
     */
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    /**
     * Passed together with othersCustomLly to ProjectInfoEditor.create, which takes over
     * displaying the custom entries.
     */
    @BindView(R.id.customContentRecyclerView)
    RecyclerView customContentRecyclerView;

    /**
     * Stays null until fillBidInfo runs after a successful load. onActivityResult and
     * submitBidInfo both dereference it.
     */
    private ProjectInfoEditor customInfoHelper;
    /**
     * Read from the launching intent and used in both the query URL and the update URL. It stays 0
     * when the extra is absent.
     */
    private int projectId;
    /**
     * Taken from the loaded information. While it is 0, submitBidInfo omits projectBidId from the
     * request.
     */
    private int projectBidId; // 招标信息ID
    /**
     * The order is the contract with the server: a label's index plus 1 is its bidForm code. For
     * example, code 3 maps to "比选", and saving "比选" sends 3. Reordering this list changes what
     * existing codes mean.
     */
    private final List<String> bidFormOptions = Arrays.asList("公开招标", "邀请招标", "比选", "竞争性谈判", "其他");
    /**
     * Same 1-based mapping for bidMode: 1 is "自行招标" and 2 is "委托招标".
     */
    private final List<String> bidModeOptions = Arrays.asList("自行招标", "委托招标");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // If PatchProxy reports this call as redirected, the redirected version runs and the local
        // body is skipped. The same guard opens every method below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8255, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8255, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Views are bound before anything touches them, and projectId is read before
        // loadProjectInfo builds its URL from it. Changing this order would use unbound views or
        // the default id 0.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supervisor_unit_info_edit);
        ButterKnife.bind(this);
        // The current field value, 0, is the fallback, so a missing extra queries project 0.
        projectId = getIntent().getIntExtra("projectId", projectId);
        initTitleBar();
        loadProjectInfo();
        // The clear icons are wired after the load request is only started, not finished. Because
        // of that, their visibility comes from the observer as the text changes, not from the
        // loaded values directly.
        setupMoneyClearButtons();
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8257, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8257, null, Void.TYPE);
            return;
        }
        // The activity is passed twice, as the listener for both sides of the title. onClick tells
        // them apart by left_view and right_view.
        titleView.setTitleWithLeftIconAndRightText("编辑监理单位信息", R.drawable.ic_back_blank, "保存", this, this);
    }

    private void setupMoneyClearButtons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8262, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8262, null, Void.TYPE);
            return;
        }
        // Pairs each input with the icon that clears it. Each pair is wired on its own, so the key
        // iteration order of the Hashtable makes no difference.
        Map<EditText, ImageView> map = new Hashtable<>();
        map.put(tenderOkMoney, tenderOkMoneyImg);
        // The manager field is plain text, not money, but gets the same show-when-non-empty clear
        // icon.
        map.put(projectManagerPeople, projectManagerPeopleImg);
        map.put(bargainMoney, bargainMoneyImg);

        for (EditText editText : map.keySet()) {
            // Captured by both anonymous listeners below, so each icon stays tied to its own
            // input.
            ImageView clearView = map.get(editText);
            // The observer treats every value it receives as the input's current text and
            // recomputes the icon's visibility from it.
            RxTextView.textChanges(editText).subscribe(new SimpleObserver() {
                // Each anonymous class carries its own redirect field, so its methods are guarded
                // independently of the activity's.
                public static ChangeQuickRedirect changeQuickRedirect;

                public void updateClearButton(CharSequence s) {
                    if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 8275, new Class[]{CharSequence.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 8275, new Class[]{CharSequence.class}, Void.TYPE);
                    } else {
                        // An empty or null sequence hides the icon with GONE, so it also takes no
                        // space in the layout. Any text shows it.
                        clearView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                    }
                }

                @Override
                public void onNext(Object o) {
                    if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 8276, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 8276, new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    // The value is cast to CharSequence, so a value of any other type would throw
                    // ClassCastException here.
                    updateClearButton((CharSequence) o);
                }
            });
            // Tapping the icon empties its input. Money inputs are cleared through
            // MoneyEditTextUnit's own setText and other inputs through the EditText one.
            clearView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8277, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8277, new Class[]{View.class}, Void.TYPE);
                    } else if (editText instanceof MoneyEditTextUnit) {
                        ((MoneyEditTextUnit) editText).setText("");
                    } else {
                        editText.setText("");
                    }
                }
            });
        }
    }

    /**
     * 校验日期顺序：合同签订日期不能小于中标日期
     *
     * @return 校验是否通过
     */
    private boolean checkTenderDateOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8267, null, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8267, null, Boolean.TYPE);
        }
        // Both dates are compared as milliseconds parsed from the displayed text, not from the
        // server values.
        String tenderDateText = tenderOkDate.getText().toString();
        String contractDateText = bargainDate.getText().toString();
        // An empty field becomes 0. Because the condition below needs both values above 0, the
        // ordering is only enforced when both dates are filled in.
        long tenderMillis = StringUtil.isEmpty(tenderDateText) ? 0L : CommonUtils.parseDateMillis(tenderDateText);
        long contractMillis = StringUtil.isEmpty(contractDateText) ? 0L : CommonUtils.parseDateMillis(contractDateText);
        // Only a strictly earlier contract date fails. For example, a tender time of 2000 and a
        // contract time of 1000 returns false and shows the message, while equal times pass.
        if (tenderMillis > 0 && contractMillis > 0 && contractMillis < tenderMillis) {
            showPromptToast("合同签订日期不能小于中标日期");
            return false;
        }
        return true;
    }

    /**
     * Runs after checkTenderDateOrder in submitBidInfo and applies the same rule to the effective
     * and closing dates. It is skipped when either date is empty, and equal dates pass.
     */
    private boolean checkContractDateOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8268, null, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8268, null, Boolean.TYPE);
        }
        String contractEffectiveDate = EffectivenessOfContract.getText().toString();
        String contractClosingDate = Effectiveness_end.getText().toString();
        long effectiveMillis = StringUtil.isEmpty(contractEffectiveDate) ? 0L : CommonUtils.parseDateMillis(contractEffectiveDate);
        long closingMillis = StringUtil.isEmpty(contractClosingDate) ? 0L : CommonUtils.parseDateMillis(contractClosingDate);
        // The closing date fails only when it is strictly before the effective date. For example,
        // an effective time of 5000 and a closing time of 4000 returns false.
        if (effectiveMillis > 0 && closingMillis > 0 && closingMillis < effectiveMillis) {
            showSuccessToast("合同生效日期必须小于合同截止日期");
            return false;
        }
        return true;
    }

    /**
     * Queries the project with role type 3. The callback forwards the parsed ProjectInfoBid to
     * fillBidInfo on this activity.
     */
    private void loadProjectInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8263, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8263, null, Void.TYPE);
            return;
        }
        OkGo.<ProjectInfoBid>post(ApiUrls.getQueryProjectUrl(projectId)).params("projectId", projectId).params("projectCompanyRoleType", 3).execute(new CustomJsonCallBack<ProjectInfoBid>(this, loadErrorView) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 8280, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 8280, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    // Load errors appear only as a prompt toast with the message. The form keeps
                    // whatever it had.
                    SupervisorUnitInfoEditActivity.this.showPromptToast(msg);
                }
            }

            @Override
            public void onReloadClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8278, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8278, new Class[]{View.class}, Void.TYPE);
                } else {
                    // After the base reload handling, the whole query is issued again through
                    // loadProjectInfo. This can rebuild customInfoHelper a second time.
                    super.onReloadClick(v);
                    SupervisorUnitInfoEditActivity.this.loadProjectInfo();
                }
            }

            @Override
            public void onDataReceived(ProjectInfoBid data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8281, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8281, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleLoadResult(data);
                }
            }

            public void handleLoadResult(ProjectInfoBid bid) {
                if (PatchProxy.isSupport(new Object[]{bid}, this, changeQuickRedirect, false, 8279, new Class[]{ProjectInfoBid.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bid}, this, changeQuickRedirect, false, 8279, new Class[]{ProjectInfoBid.class}, Void.TYPE);
                } else {
                    SupervisorUnitInfoEditActivity.this.fillBidInfo(bid);
                }
            }
        });
    }

    /**
     * Copies the loaded data into the form and builds the custom-field editor. It expects
     * bid.getData() and its custom list to be non-null, because both are dereferenced without
     * checks.
     */
    private void fillBidInfo(ProjectInfoBid bid) {
        if (PatchProxy.isSupport(new Object[]{bid}, this, changeQuickRedirect, false, 8264, new Class[]{ProjectInfoBid.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bid}, this, changeQuickRedirect, false, 8264, new Class[]{ProjectInfoBid.class}, Void.TYPE);
            return;
        }
        ProjectInfoBid.DataBean.Bid information = bid.getData().getInformation();
        // The company name is set even when no bid information exists yet.
        tenderOkUnit.setText(bid.getData().getCompanyName());
        if (information != null) {
            // Kept so that a later save updates the same bid record instead of omitting the id.
            projectBidId = information.getProjectBidId();
            // Only codes from 1 to the list size are shown. For example, bidForm 3 shows
            // options.get(2), "比选". A code of 0 or 6 leaves the field's text unchanged, and save
            // then omits bidForm because that text is not a listed label.
            if (information.getBidForm() > 0 && information.getBidForm() <= bidFormOptions.size()) {
                tenderWay.setText(bidFormOptions.get(information.getBidForm() - 1));
            }
            if (information.getBidMode() > 0 && information.getBidMode() <= bidModeOptions.size()) {
                tenderFrom.setText(bidModeOptions.get(information.getBidMode() - 1));
            }
            // A fund of 0 leaves the input empty, so a later save sends no bidFund for it.
            if (information.getBidFund() != 0) {
                tenderOkMoney.setText(CommonUtils.formatPlainDouble(information.getBidFund()));
            }
            if (!TextUtils.isEmpty(information.getBidDate())) {
                // The bid date arrives as a string of milliseconds. Long.valueOf throws
                // NumberFormatException if it is not numeric, and the value is then shown in
                // Chinese day format.
                tenderOkDate.setText(CommonUtils.formatDateChineseDay(Long.valueOf(information.getBidDate())));
            }
            // Set even when null or empty, so the manager field always reflects the server value.
            projectManagerPeople.setText(information.getOfficial());
            if (information.getContractFund() != 0) {
                bargainMoney.setText(CommonUtils.formatPlainDouble(information.getContractFund()));
            }
            if (!TextUtils.isEmpty(information.getContractDate())) {
                bargainDate.setText(CommonUtils.formatDateChineseDay(Long.valueOf(information.getContractDate())));
            }
            if (!TextUtils.isEmpty(information.getContractEffectiveDate())) {
                // Unlike the bid and contract dates, the effective and closing dates are shown
                // exactly as the server sends them, with no Long conversion or formatting.
                EffectivenessOfContract.setText(information.getContractEffectiveDate());
            }
            if (!TextUtils.isEmpty(information.getContractClosingDate())) {
                Effectiveness_end.setText(information.getContractClosingDate());
            }
        }
        // Each custom entry becomes a CustomProjectInfo that keeps its key, value and id. A null
        // list would make this loop throw NullPointerException.
        List<ProjectInfoBid.DataBean.ProjectCustom> projectCustoms = bid.getData().getProjectCustom();
        List<CustomProjectInfo> customInfos = new ArrayList<>();
        for (ProjectInfoBid.DataBean.ProjectCustom custom : projectCustoms) {
            customInfos.add(new CustomProjectInfo(custom.getProjectCustomKey(), custom.getProjectCustomValue(), custom.getProjectCustomId()));
        }
        // Replaces any previous helper, so after a reload only the newest editor receives activity
        // results and supplies the JSON.
        customInfoHelper = ProjectInfoEditor.create(this, customContentRecyclerView, othersCustomLly, customInfos);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8265, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8265, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the custom-field editor once fillBidInfo has created it.
        if (customInfoHelper != null) {
            customInfoHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reverse of the lookup in fillBidInfo: turns a displayed label back into its 1-based code.
     * For example, "委托招标" in bidModeOptions returns 2. Empty text, a null value or an unlisted
     * label returns -1, because equals is called on the list item.
     */
    private int findOptionIndex(List<String> options, String value) {
        if (PatchProxy.isSupport(new Object[]{options, value}, this, changeQuickRedirect, false, 8266, new Class[]{List.class, String.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{options, value}, this, changeQuickRedirect, false, 8266, new Class[]{List.class, String.class}, Integer.TYPE);
        }
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).equals(value)) {
                return i + 1; // 从1开始计数（与列表项位置对应）
            }
        }
        return -1; // 未找到
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8256, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8256, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // left_view closes without saving. right_view, the "保存" text, starts the save.
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.right_view:
                submitBidInfo();
                break;
        }
    }

    /**
     * Builds and posts the update request. Nothing is sent if either date check fails.
     */
    public void submitBidInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8269, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8269, null, Void.TYPE);
            return;
        }
        // 前置校验：日期顺序
        if (!checkTenderDateOrder() || !checkContractDateOrder()) return;
        if (customInfoHelper == null) {
            showPromptToast("项目信息未加载");
            return;
        }

        // 构建请求JSON
        JSONObject jsonRequest = new JSONObject();
        try {
            JSONObject jsonTender = new JSONObject();
            // A projectBidId of 0 is left out entirely rather than sent as 0.
            if (projectBidId != 0) jsonTender.put("projectBidId", projectBidId);
            // Only labels found in the list are sent, as their 1-based code. A field still showing
            // unlisted text omits bidForm, and the same holds for bidMode below.
            if (findOptionIndex(bidFormOptions, tenderWay.getText().toString()) != -1)
                jsonTender.put("bidForm", findOptionIndex(bidFormOptions, tenderWay.getText().toString()));
            if (findOptionIndex(bidModeOptions, tenderFrom.getText().toString()) != -1)
                jsonTender.put("bidMode", findOptionIndex(bidModeOptions, tenderFrom.getText().toString()));
            // Emptiness is judged on the visible text, but the value sent comes from getMoneyText.
            // If that text cannot be parsed, Double.valueOf throws NumberFormatException.
            if (!TextUtils.isEmpty(tenderOkMoney.getText().toString()))
                jsonTender.put("bidFund", Double.valueOf(tenderOkMoney.getMoneyText()));
            // The displayed date is parsed back to milliseconds, the same form in which the server
            // sent it.
            if (!TextUtils.isEmpty(tenderOkDate.getText().toString()))
                jsonTender.put("bidDate", CommonUtils.parseDateMillis(tenderOkDate.getText().toString()));
            // Always sent, as an empty string when the field is blank, so the server value can be
            // cleared.
            jsonTender.put("official", projectManagerPeople.getText().toString());
            if (!TextUtils.isEmpty(bargainMoney.getText().toString()))
                jsonTender.put("contractFund", Double.valueOf(bargainMoney.getMoneyText()));
            if (!TextUtils.isEmpty(bargainDate.getText().toString()))
                jsonTender.put("contractDate", CommonUtils.parseDateMillis(bargainDate.getText().toString()));
            if (!TextUtils.isEmpty(EffectivenessOfContract.getText().toString()))
                jsonTender.put("contractEffectiveDate", CommonUtils.parseDateMillis(EffectivenessOfContract.getText().toString()));
            if (!TextUtils.isEmpty(Effectiveness_end.getText().toString()))
                jsonTender.put("contractClosingDate", CommonUtils.parseDateMillis(Effectiveness_end.getText().toString()));
            // The bid fields go under "projectBid" and the editor's entries under "projectCustom".
            // The whole object is then sent as the single jsonStr parameter.
            jsonRequest.put("projectBid", jsonTender);
            jsonRequest.put("projectCustom", customInfoHelper.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 发起网络请求
        OkGo.<BaseResultModel>post(ApiUrls.getBaseInfoUpdateUrl(projectId))
                .params("projectCompanyRoleType", 3).params("jsonStr", jsonRequest.toString()).execute(new CustomJsonCallBack<BaseResultModel>(this, Boolean.TRUE) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 8283, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 8283, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Save errors appear as a prompt toast and leave the screen open for another
                // attempt.
                SupervisorUnitInfoEditActivity.this.showPromptToast(msg);
            }

            @Override
            public void onDataReceived(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8284, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8284, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // The response is handled on the basis of its code.
                handleResult(data);
            }

            public void handleResult(BaseResultModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 8282, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 8282, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                // Only code 1 counts as success. Other codes do nothing in this method, so the
                // screen stays open.
                if (model.code == 1) {
                    // Broadcasts the refresh action before closing, so any receiver registered for
                    // it can reload its data.
                    SupervisorUnitInfoEditActivity.this.sendBroadcast(new Intent("com.zjyt.jyt.NewProjectDetailsActivity.Refresh"));
                    SupervisorUnitInfoEditActivity.this.showInfoToast("保存成功");
                    SupervisorUnitInfoEditActivity.this.finish();
                }
            }
        });
    }

    /**
     * Opens a bottom chooser with the field's current text as the preselected value.
     */
    private void showOptionDialog(TextView targetView, String title, List<String> options) {
        if (PatchProxy.isSupport(new Object[]{targetView, title, options}, this, changeQuickRedirect, false, 8259, new Class[]{TextView.class, String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{targetView, title, options}, this, changeQuickRedirect, false, 8259, new Class[]{TextView.class, String.class, List.class}, Void.TYPE);
            return;
        }
        String selectedValue = targetView.getText().toString();
        StandardBottomDialog2 optionDialog = new StandardBottomDialog2(this, title, options, selectedValue,
                new StandardBottomDialog2.OnBottomButtonListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(boolean isCancel, boolean isSave, String result) {
                        if (PatchProxy.isSupport(new Object[]{new Boolean(isCancel), new Boolean(isSave), result}, this, changeQuickRedirect, false, 8272, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isCancel), new Boolean(isSave), result}, this, changeQuickRedirect, false, 8272, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE);
                            return;
                        }
                        // Only a save writes the choice back. Cancelling leaves the field
                        // unchanged.
                        if (isSave) {
                            targetView.setText(result);
                        }
                    }
                });
        optionDialog.show();
    }

    /**
     * 显示日期选择器，选中后回填日期文本
     *
     * @param title      日期选择标题
     * @param targetView 接收日期文本的TextView
     */
    private void showDatePicker(String title, TextView targetView) {
        // Opens the picker through showDatePicker with the field's current text. Only the contract
        // closing date uses this variant.
        if (PatchProxy.isSupport(new Object[]{title, targetView}, this, changeQuickRedirect, false, 8261, new Class[]{String.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, targetView}, this, changeQuickRedirect, false, 8261, new Class[]{String.class, TextView.class}, Void.TYPE);
        } else {
            DatePickerUtil.showDatePicker(this, title, targetView.getText().toString(), new DatePickerUtil.DateSelectCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDateSelected(String formattedDate, Long timestamp) {
                    if (PatchProxy.isSupport(new Object[]{formattedDate, timestamp}, this, changeQuickRedirect, false, 8274, new Class[]{String.class, Long.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{formattedDate, timestamp}, this, changeQuickRedirect, false, 8274, new Class[]{String.class, Long.class}, Void.TYPE);
                    } else {
                        // Writes the formatted text back. The timestamp is not used, because
                        // millisecond values are recomputed from the text on save.
                        targetView.setText(formattedDate);
                    }
                }
            });
        }
    }

    /**
     * 显示日期选择器（标志位传false），选中后回填日期文本
     *
     * @param title      日期选择标题
     * @param targetView 接收日期文本的TextView
     */
    private void showDatePickerWithFlag(String title, TextView targetView) {
        // Opens the picker through showDatePickerWithRange with the field's current text and false as its flag.
        // It serves the tender, contract signing and effective dates.
        if (PatchProxy.isSupport(new Object[]{title, targetView}, this, changeQuickRedirect, false, 8260, new Class[]{String.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, targetView}, this, changeQuickRedirect, false, 8260, new Class[]{String.class, TextView.class}, Void.TYPE);
        } else {
            DatePickerUtil.showDatePickerWithRange(this, title, targetView.getText().toString(), false, new DatePickerUtil.DateSelectCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDateSelected(String formattedDate, Long timestamp) {
                    if (PatchProxy.isSupport(new Object[]{formattedDate, timestamp}, this, changeQuickRedirect, false, 8273, new Class[]{String.class, Long.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{formattedDate, timestamp}, this, changeQuickRedirect, false, 8273, new Class[]{String.class, Long.class}, Void.TYPE);
                    } else {
                        targetView.setText(formattedDate);
                    }
                }
            });
        }
    }

    /**
     * Label and icon ids open the same chooser, so tapping either works. The two contract validity
     * dates have no icon id and respond only to their text views.
     */
    @OnClick({R.id.tenderWay, R.id.tenderWayImg, R.id.tenderFrom, R.id.tenderFromImg,
            R.id.tenderOkDate, R.id.tenderOkDateImg, R.id.bargainDate,
            R.id.bargainDateImg, R.id.Effectiveness_end, R.id.EffectivenessOfContract})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8258, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8258, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Routes each tap to a chooser that writes its result into the matching field. The fields
        // are validated only later, in submitBidInfo.
        switch (view.getId()) {
            case R.id.tenderWay:
            case R.id.tenderWayImg:
                showOptionDialog(tenderWay, "招标方式", bidFormOptions);
                break;
            case R.id.tenderFrom:
            case R.id.tenderFromImg:
                showOptionDialog(tenderFrom, "招标形式", bidModeOptions);
                break;
            case R.id.tenderOkDate:
            case R.id.tenderOkDateImg:
                // The tender date and contract signing date picked here are the two values
                // compared by checkTenderDateOrder.
                showDatePickerWithFlag("中标日期", tenderOkDate);
                break;
            case R.id.bargainDate:
            case R.id.bargainDateImg:
                showDatePickerWithFlag("合同签订日期", bargainDate);
                break;
            case R.id.Effectiveness_end:
                // The closing date is the only field opened with showDatePicker. It is compared
                // with the effective date in checkContractDateOrder.
                showDatePicker("合同截止日期", Effectiveness_end);
                break;
            case R.id.EffectivenessOfContract:
                showDatePickerWithFlag("合同生效日期", EffectivenessOfContract);
                break;
        }
    }
}
