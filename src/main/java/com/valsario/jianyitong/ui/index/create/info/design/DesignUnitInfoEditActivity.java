/*
 * Lets the user edit one project's bid details. It posts a query for the project with role type 1
 * and fills the text views and money inputs from the reply. The bid method and bid form are chosen
 * in a bottom dialog, and the two dates come from a date picker. Saving checks that the contract
 * date is not before the bid date, then turns the views back into JSON and posts it. projectId,
 * projectBidId and customManager are set during loading and read again when saving, so the load
 * has to succeed before a save or an activity result can be handled.
 */
package com.valsario.jianyitong.ui.index.create.info.design;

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
import com.lzy.okgo.request.PostRequest;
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
 * Also serves as the click listener for the title bar, since initTitleBar passes this for both the
 * left and right actions; the field clicks are routed separately through onViewClicked.
 */
public class DesignUnitInfoEditActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Read by every PatchProxy.isSupport guard in this class and its anonymous callbacks; when a
     * guard reports support, the call is dispatched through PatchProxy and the method's own body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read from the launching intent in onCreate, with 0 when the extra is absent; it goes into
     * both the query and the update URL builders and is also sent as a request parameter when
     * loading.
     */
    private int projectId;

    //招标信息标识符
    private int projectBidId;

    //招标方式的数据，用于选择器的显示
    private  final List<String> tenderWayOptions = Arrays.asList("公开招标", "邀请招标", "比选", "竞争性谈判", "其他");
    //招标形式的数据，用于选择器的显示
    private  final List<String> tenderFromOptions = Arrays.asList("自行招标", "委托招标");
    //标题
    @BindView(R.id.titleView)
    TitleView titleView;
    //中标单位
    @BindView(R.id.tenderOkUnit)
    TextView tenderOkUnit;
    //招标方式
    @BindView(R.id.tenderWay)
    TextView tenderWay;
    //招标方式箭头
    @BindView(R.id.tenderWayImg)
    ImageView tenderWayImg;
    //招标形式
    @BindView(R.id.tenderFrom)
    TextView tenderFrom;
    //招标形式箭头
    @BindView(R.id.tenderFromImg)
    ImageView tenderFromImg;
    //中标金额
    @BindView(R.id.tenderOkMoney)
    MoneyEditTextUnit tenderOkMoney;
    //中标金额清除按钮
    @BindView(R.id.tenderOkMoneyImg)
    ImageView tenderOkMoneyImg;

    //中标日期
    @BindView(R.id.tenderOkDate)
    TextView tenderOkDate;
    //中标日期箭头
    @BindView(R.id.tenderOkDateImg)
    ImageView tenderOkDateImg;
    //项目负责人
    @BindView(R.id.projectManagerPeople)
    ContainsEmojiEditText projectManagerPeople;
    //项目负责人清除按钮
    @BindView(R.id.projectManagerPeopleImg)
    ImageView projectManagerPeopleImg;

    //合同金额
    @BindView(R.id.bargainMoney)
    MoneyEditTextUnit bargainMoney;
    //合同金额清除按钮
    @BindView(R.id.bargainMoneyImg)
    ImageView bargainMoneyImg;
    //合同签订日期箭头
    @BindView(R.id.bargainDateImg)
    ImageView bargainDateImg;
    //合同签订日期
    @BindView(R.id.bargainDate)
    TextView bargainDate;
    //错误页面容器
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    /**
     * Handed to ProjectInfoEditor.create together with othersCustomLly once the bid data arrives,
     * so it shows nothing of its own before that.
     */
    @BindView(R.id.customContentRecyclerView)
    RecyclerView customContentRecyclerView;
    /**
     * Second container given to ProjectInfoEditor.create; this activity never touches it directly.
     */
    @BindView(R.id.othersCustomLly)
    LinearLayout othersCustomLly;

    /**
     * Assigned only in fillBidInfo, so it stays null until the first successful load; saveBid
     * and onActivityResult skip it while it is null, and a reload
     * replaces it with a new editor built from the fresh custom list.
     */
    private ProjectInfoEditor customManager;

    //处理点击相应
    @OnClick({R.id.tenderOkDate, R.id.tenderOkDateImg, R.id.tenderWay, R.id.tenderWayImg, R.id.tenderFrom, R.id.tenderFromImg, R.id.bargainDate, R.id.bargainDateImg})
    public void onViewClicked(View view) {
        // Patch guard: if a patch claims this method, the call is handed to PatchProxy and the
        // switch below never runs.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8154, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8154, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Each field and its arrow icon share a case, so tapping either one opens the same picker
        // for that field.
        switch (view.getId()) {
            case R.id.tenderOkDate:
            case R.id.tenderOkDateImg:
                pickDate("中标日期", tenderOkDate);
                break;

            case R.id.tenderWay:
            case R.id.tenderWayImg:
                // The picked text is written straight into the view; saveBid later turns that text
                // back into a position with indexOfOption, so the shown label is the only copy of
                // the choice.
                pickOption(tenderWay, "招标方式", tenderWayOptions);
                break;

            case R.id.tenderFrom:
            case R.id.tenderFromImg:
                pickOption(tenderFrom, "招标形式", tenderFromOptions);
                break;

            case R.id.bargainDate:
            case R.id.bargainDateImg:
                pickDate("合同签订日期", bargainDate);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8151, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8151, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The setup order matters: views must be bound before the title bar and inputs are set up,
        // and projectId must be read before loadProjectBid builds its request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_unit_info_edit);
        // Binds every @BindView field and @OnClick method; all later steps dereference these
        // fields.
        ButterKnife.bind(this);
        projectId = getIntent().getIntExtra("projectId", 0);
        initTitleBar();
        initClearableInputs();
        // Starts the asynchronous load; the form stays empty and customManager stays null until
        // the reply reaches fillBidInfo.
        loadProjectBid();
    }

    //初始化头部信息
    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8153, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8153, null, Void.TYPE);
            return;
        }
        // Passing this for both listener arguments sends the back icon and the save text to
        // onClick, which tells them apart by view id.
        titleView.setTitleWithLeftIconAndRightText("编辑设计单位信息", R.drawable.ic_back_blank, "保存", this, this);
    }


    //输入信息处理逻辑
    private void initClearableInputs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8158, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8158, null, Void.TYPE);
            return;
        }
        // Pairs each clearable input with its clear icon. The iteration order of the Hashtable is
        // unspecified, which is harmless because every pair is wired on its own.
        Map<EditText, ImageView> map = new Hashtable<EditText, ImageView>();
        map.put(tenderOkMoney, tenderOkMoneyImg);
        map.put(projectManagerPeople, projectManagerPeopleImg);
        map.put(bargainMoney, bargainMoneyImg);
        for(final EditText input : map.keySet())
        {

            // Kept in a final local so that the observer and the click listener created below both
            // refer to this input's own icon.
            final ImageView clearImage = map.get(input);

            // Subscribes an observer for this input; every value delivered to onNext is cast to
            // CharSequence and used to show or hide the matching clear icon.
            RxTextView.textChanges(input).subscribe(new SimpleObserver()
            {
                public void updateClearVisibility(CharSequence s)
                {
                    if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 8168, new Class[]{CharSequence.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 8168, new Class[]{CharSequence.class}, Void.TYPE);
                    } else {
                        // GONE rather than INVISIBLE, so the hidden icon also gives up its layout
                        // space; any non-empty text, even a single space, makes it visible.
                        clearImage.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                    }
                }

                @Override
                public void onNext(Object value) {
                    if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 8169, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 8169, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        updateClearVisibility((CharSequence) value);
                    }
                }
            });

            clearImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8170, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8170, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Clearing writes an empty string; a MoneyEditTextUnit is cast first so
                        // the call goes through that type.
                        if (input instanceof MoneyEditTextUnit) {
                            ((MoneyEditTextUnit)input).setText("");
                        } else {
                            input.setText("");
                        }

                    }
                }
            });
        }
    }

    //数据校验
    private boolean validateDates() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8162, null, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8162, null, Boolean.TYPE);
        }
        // An empty date view is turned into 0, and a 0 on either side turns the order check below
        // off, so leaving one date blank always passes.
        long tenderOkDatestamp;
        // 中标日期
        if (StringUtil.isEmpty((tenderOkDate.getText().toString()))) {
            tenderOkDatestamp = 0;
        } else {
            tenderOkDatestamp = CommonUtils.parseCnDateToMillis(tenderOkDate.getText().toString());
        }
        long bargainDatestamp;
        //合同签订日期
        if (StringUtil.isEmpty(bargainDate.getText().toString())) {
            bargainDatestamp = 0;
        } else {
            bargainDatestamp = CommonUtils.parseCnDateToMillis(bargainDate.getText().toString());
        }
        //验证合同签订日期是否比中标日期要小
        if (tenderOkDatestamp > 0 && bargainDatestamp > 0 && bargainDatestamp < tenderOkDatestamp) {
            showPromptToast("合同签订日期不能小于中标日期");
            return false;
        } else {
            return true;
        }
    }

    //返回选项的位置
    private int indexOfOption(List<String> options, String option) {
        if (PatchProxy.isSupport(new Object[]{options, option}, this, changeQuickRedirect, false, 8161, new Class[]{List.class, String.class}, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{options, option}, this, changeQuickRedirect, false, 8161, new Class[]{List.class, String.class}, Integer.TYPE);
        }
        // Compares with exact string equality and returns a 1-based position. In tenderWayOptions,
        // the third entry at index 2 returns 3. Empty or unknown text returns -1.
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).equals(option)) {
                return i + 1;
            }
        }
        return -1;
    }

    // 加载招标信息
    private void loadProjectBid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8159, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8159, null, Void.TYPE);
            return;
        }
        // Posts with projectId both in the URL builder and as a parameter, plus
        // projectCompanyRoleType 1, which the update request in saveBid also sends.
        PostRequest postRequest = OkGo.post(ApiUrls.getQueryProjectUrl(projectId)).params("projectId", projectId).params("projectCompanyRoleType", 1);
        //加载信息
        postRequest.execute(new CustomJsonCallBack<ProjectInfoBid>(DesignUnitInfoEditActivity.this, loadErrorView) {
            @Override
            public void showError(String errorMsg, String code) {
                if (PatchProxy.isSupport(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 8173, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 8173, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    DesignUnitInfoEditActivity.this.showPromptToast(errorMsg);
                }
            }

            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8171, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8171, new Class[]{View.class}, Void.TYPE);
                } else {
                    // The base handling runs first, and then the whole query is issued again
                    // through reloadBid.
                    super.onReloadClick(view);
                    reloadBid(DesignUnitInfoEditActivity.this);
                }
            }

            @Override
            public void onDataReceived(ProjectInfoBid data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8174, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8174, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleBid(data);
                }
            }

            public void handleBid(ProjectInfoBid projectInfo) {
                if (PatchProxy.isSupport(new Object[]{projectInfo}, this, changeQuickRedirect, false, 8172, new Class[]{ProjectInfoBid.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{projectInfo}, this, changeQuickRedirect, false, 8172, new Class[]{ProjectInfoBid.class}, Void.TYPE);
                } else {
                    // Goes through the static applyBid, which only forwards to fillBidInfo on the
                    // activity.
                    applyBid(DesignUnitInfoEditActivity.this, projectInfo);
                }
            }
        });
    }

    //重新加载招标信息
    public static void reloadBid(DesignUnitInfoEditActivity activity) {
        // Static wrapper that does nothing beyond calling loadProjectBid on the given activity.
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 8164, new Class[]{DesignUnitInfoEditActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 8164, new Class[]{DesignUnitInfoEditActivity.class}, Void.TYPE);
        } else {
            activity.loadProjectBid();
        }
    }

    //填充项目招标信息
    public static void applyBid(DesignUnitInfoEditActivity activity, ProjectInfoBid projectInfo) {
        // Static wrapper that does nothing beyond calling fillBidInfo on the given activity.
        if (PatchProxy.isSupport(new Object[]{activity, projectInfo}, null, changeQuickRedirect, true, 8165, new Class[]{DesignUnitInfoEditActivity.class, ProjectInfoBid.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, projectInfo}, null, changeQuickRedirect, true, 8165, new Class[]{DesignUnitInfoEditActivity.class, ProjectInfoBid.class}, Void.TYPE);
        } else {
            activity.fillBidInfo(projectInfo);
        }
    }

    private void fillBidInfo(ProjectInfoBid projectInfo) {
        if (PatchProxy.isSupport(new Object[]{projectInfo}, this, changeQuickRedirect, false, 8160, new Class[]{ProjectInfoBid.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{projectInfo}, this, changeQuickRedirect, false, 8160, new Class[]{ProjectInfoBid.class}, Void.TYPE);
            return;
        }
        // The company name is filled in even when no bid information exists; only the fields
        // inside the null check depend on data.
        ProjectInfoBid.DataBean.Bid data = projectInfo.getData().getInformation();
        tenderOkUnit.setText(projectInfo.getData().getCompanyName());

        if (data != null) {
            // Kept so that saveBid can send it back; if no bid information arrives it stays 0, and
            // saveBid then leaves the key out.
            projectBidId = data.getProjectBidId();
            // 招标方式
            if (data.getBidForm() > 0 && data.getBidForm() <= tenderWayOptions.size()) {
                tenderWay.setText(tenderWayOptions.get(data.getBidForm() - 1));
            }

            // 招标形式
            if (data.getBidMode() > 0 && data.getBidMode() <= tenderFromOptions.size()) {
                tenderFrom.setText(tenderFromOptions.get(data.getBidMode() - 1));
            }
            // 中标金额
            if (data.getBidFund() != 0) {
                tenderOkMoney.setText(CommonUtils.formatPlainDouble(data.getBidFund()));
            }

            // 中标日期
            if (!TextUtils.isEmpty(data.getBidDate())) {
                // bidDate arrives as a string of epoch milliseconds and is parsed with
                // Long.valueOf; a non-numeric string throws NumberFormatException here.
                tenderOkDate.setText(CommonUtils.formatDateChineseDay(Long.valueOf(data.getBidDate())));
            }
            // 项目负责人
            projectManagerPeople.setText(data.getOfficial());

            // 合同金额
            if (data.getContractFund() != 0) {
                // Same rule as the bid amount: a contract fund of 0 leaves the field blank.
                bargainMoney.setText(CommonUtils.formatPlainDouble(data.getContractFund()));
            }
            //合同签订日期
            if (!TextUtils.isEmpty(data.getContractDate())) {
                // contractDate is parsed the same way as bidDate, and saveBid turns the shown text
                // back into milliseconds.
                bargainDate.setText(CommonUtils.formatDateChineseDay(Long.valueOf(data.getContractDate())));
            }
        }

        //自定义内容处理
        List<ProjectInfoBid.DataBean.ProjectCustom> customList = projectInfo.getData().getProjectCustom();
        List<CustomProjectInfo> customData = new ArrayList<>();
        // Requires getProjectCustom to return a list; each entry is copied into a
        // CustomProjectInfo of key, value and id for the editor.
        for (ProjectInfoBid.DataBean.ProjectCustom custom : customList) {
            customData.add(new CustomProjectInfo(custom.getProjectCustomKey(), custom.getProjectCustomValue(), custom.getProjectCustomId()));
        }

        // Built last, after the fixed fields are filled; a later reload replaces it with a new
        // editor.
        customManager = ProjectInfoEditor.create(this, customContentRecyclerView, othersCustomLly, customData);
    }

    //打开日历组件进行选择
    private void pickDate(String title, TextView target) {
        if (PatchProxy.isSupport(new Object[]{title, target}, this, changeQuickRedirect, false, 8157, new Class[]{String.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, target}, this, changeQuickRedirect, false, 8157, new Class[]{String.class, TextView.class}, Void.TYPE);
            return;
        }
        // The current text of the target is passed in so the picker can start from the date
        // already chosen.
        DatePickerUtil.showDatePickerWithRange(this, title, target.getText().toString(), false, new DatePickerUtil.DateSelectCallback() {
            @Override
            public void onDateSelected(String dateSelected, Long dateSelectedTimestamp) {
                if (PatchProxy.isSupport(new Object[]{dateSelected, dateSelectedTimestamp}, this, changeQuickRedirect, false, 8167, new Class[]{String.class, Long.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{dateSelected, dateSelectedTimestamp}, this, changeQuickRedirect, false, 8167, new Class[]{String.class, Long.class}, Void.TYPE);
                } else {
                    // Only the formatted string is kept and the timestamp is dropped;
                    // validateDates and saveBid both parse the text again with
                    // parseCnDateToMillis.
                    target.setText(dateSelected);
                }
            }
        });
    }

    // 加载标签，打开底部对话框选择
    private void pickOption(final TextView target, String title, List<String> options) {
        if (PatchProxy.isSupport(new Object[]{target, title, options}, this, changeQuickRedirect, false, 8156, new Class[]{TextView.class, String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{target, title, options}, this, changeQuickRedirect, false, 8156, new Class[]{TextView.class, String.class, List.class}, Void.TYPE);
            return;
        }
        // Passed to the dialog along with the options as the currently chosen text.
        String current = target.getText().toString();
        StandardBottomDialog2 dialog = new StandardBottomDialog2(DesignUnitInfoEditActivity.this, title, options, current, new StandardBottomDialog2.OnBottomButtonListener() {
            @Override
            public void onResult(boolean saveDraft, boolean complete, String result) {
                if (PatchProxy.isSupport(new Object[]{new Boolean(saveDraft), new Boolean(complete), result}, this, changeQuickRedirect, false, 8166, new Class[]{boolean.class, boolean.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Boolean(saveDraft), new Boolean(complete), result}, this, changeQuickRedirect, false, 8166, new Class[]{boolean.class, boolean.class, String.class}, Void.TYPE);
                } else {
                    // Only a result flagged complete updates the view; saveDraft is not read, and
                    // any other outcome leaves the previous choice in place.
                    if (complete) {
                        target.setText(result);
                    }
                }
            }
        });

        dialog.show();
    }

    // 保存招标信息
    public void saveBid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8163, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8163, null, Void.TYPE);
            return;
        }
        // A failed date check stops the save before any JSON is built or any request is sent.
        if (!validateDates()) return;
        if (customManager == null) return;
        //获取存入的字段
        JSONObject refactorObj = new JSONObject();
        try{
            JSONObject refactor = new JSONObject();
            // Without a loaded id the key is left out rather than sent as 0.
            if (projectBidId != 0) {
                refactor.put("projectBidId", projectBidId);
            }
            // 招标方式
            if (indexOfOption(tenderWayOptions, tenderWay.getText().toString()) != -1) {
                //招标方式的下标
                refactor.put("bidForm", indexOfOption(tenderWayOptions, tenderWay.getText().toString()));
            }
            // 招标形式
            if (indexOfOption(tenderFromOptions, tenderFrom.getText().toString()) != -1) {
                //招标形式的下标
                refactor.put("bidMode", indexOfOption(tenderFromOptions, tenderFrom.getText().toString()));
            }
            // 中标金额
            if (!TextUtils.isEmpty(tenderOkMoney.getText().toString())) {
                // Tested on the raw text but parsed from getMoneyText. Double.valueOf throws
                // NumberFormatException on text it cannot parse, and the JSONException catch below
                // does not catch that.
                Double tenderOkMoneynum = Double.valueOf(tenderOkMoney.getMoneyText());
                refactor.put("bidFund", tenderOkMoneynum);
            }

            // 中标时间
            if (!TextUtils.isEmpty(tenderOkDate.getText().toString())) {
                // Dates go out as epoch milliseconds, the same form in which bidDate and
                // contractDate are parsed when loading.
                long tenderOkDateString = CommonUtils.parseCnDateToMillis(tenderOkDate.getText().toString());
                refactor.put("bidDate", tenderOkDateString);
            }
            // 项目负责人
            refactor.put("official", projectManagerPeople.getText().toString());

            //合同金额
            if (!TextUtils.isEmpty(bargainMoney.getText().toString())) {
                Double bargainMoneynum = Double.valueOf(bargainMoney.getMoneyText());
                refactor.put("contractFund", bargainMoneynum);
            }

            // 合同签订日期
            if (!TextUtils.isEmpty(bargainDate.getText().toString())) {
                long bargainDateString = CommonUtils.parseCnDateToMillis(bargainDate.getText().toString());
                refactor.put("contractDate", bargainDateString);
            }
            refactorObj.put("projectBid", refactor);
            // The custom entries come from customManager, so this line needs a load to have
            // succeeded first.
            refactorObj.put("projectCustom", customManager.toJson());
        }catch (JSONException e)
        {
            // A JSONException is only printed; the request below still goes out with whatever keys
            // were added before the failure.
            e.printStackTrace();
        }
        //提交数据
        OkGo.<BaseResultModel>post(ApiUrls.getBaseInfoUpdateUrl(projectId)).params("projectCompanyRoleType", 1).params("jsonStr", refactorObj.toString()).execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
            public void handleResult(BaseResultModel result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 8175, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 8175, new Class[]{BaseResultModel.class}, Void.TYPE);
                } else {
                    // Only code 1 counts as success here; any other code leaves the screen open
                    // with no message from this method.
                    if (result.code == 1) {
                        // The refresh broadcast is sent before the toast and before finishing, so
                        // any receiver registered for that action can reload its data.
                        DesignUnitInfoEditActivity.this.sendBroadcast(new Intent("com.zjyt.jyt.NewProjectDetailsActivity.Refresh"));
                        DesignUnitInfoEditActivity.this.showInfoToast("保存成功");
                        DesignUnitInfoEditActivity.this.finish();
                    }
                }

            }

            @Override
            public void showError(String errorMsg, String code) {
                if (PatchProxy.isSupport(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 8176, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 8176, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    DesignUnitInfoEditActivity.this.showPromptToast(errorMsg);
                }

            }

            @Override
            public void onDataReceived(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8177, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8177, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleResult(data);
                }
            }
        });

    }

    //结果处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8155, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8155, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // After the base class handles the result, it is passed on to the custom editor, once it
        // exists, without a request-code check, so every result reaches customManager.
        if (customManager != null) {
            customManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    //标题栏左右按钮的点击事件
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8152, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8152, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // left_view closes the screen without saving, and right_view runs saveBid, which may stop
        // at validation and keep the screen open.
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.right_view:
                saveBid();
                break;
            default:
                break;
        }
    }
}
