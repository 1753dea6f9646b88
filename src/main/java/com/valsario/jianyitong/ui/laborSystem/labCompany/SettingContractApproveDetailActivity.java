/*
 * Lets a user edit the company's ordered chain of contract approvers, at most five rows, each
 * either blank or holding one chosen person. onCreate reads the current user's company, builds the
 * RecyclerView, then loadApproveList fills approveList from the server; because that same list
 * instance backs Adapter, every change is followed by notifyDataSetChanged. Tapping a row records
 * currentPosition and the row's current person in selectedPersons, then opens
 * CustomSeclectPersonActivity; onActivityResult passes the pick to handleSelectedPerson, which
 * writes it into that row. Confirm turns the filled rows into numbered JSON through
 * buildApproveListJson and posts it.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ContractorApi;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.model.laborSystem.CompanyContractApproval;
import com.valsario.jianyitong.model.laborSystem.SettingContractApprove;
import com.valsario.jianyitong.model.laborSystem.UpdateContractApprovalSetting;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.laborSystem.MainLauncher;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.util.HorizontalColorDecoration;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.TitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener only so the title bar's back icon can call onClick, which just
 * finishes; the close button is routed separately through onViewClicked.
 */
public class SettingContractApproveDetailActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Read by every PatchProxy.isSupport guard in this class; each guarded method runs its own
     * body only when that check returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.addApprovePeople)
    TextView addApprovePeople;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.confirm)
    TextView confirm;
    /**
     * Set once in onCreate from the stored user; companyId is the only key sent with both the load
     * and the submit request.
     */
    private int companyId;
    private int userId;
    /**
     * Created in initRecyclerView and handed to Adapter as its data, so adding or removing here
     * changes what the adapter shows. A row whose userId is 0 is a blank slot that still needs an
     * approver.
     */
    private List<SettingContractApprove> approveList;
    private Adapter adapter;
    /**
     * Holds at most one person: the approver already in the row being edited. It is cleared before
     * each picker launch, sent as the preselection, and keeps that person out of the excluded id
     * list.
     */
    private List<CustomSeclectPersonBean.Person> selectedPersons = new ArrayList<>();

    /**
     * Read back by handleSelectedPerson once the picker returns, so it must point at the row that
     * opened the picker.
     */
    private int currentPosition;//记录当前点击的item position

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy.isSupport returns true the call is handed to
        // PatchProxy.accessDispatchVoid with the same arguments and the rest of the method is
        // skipped; the same guard opens every method below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13062, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13062, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_contract_approve_detail);
        ButterKnife.bind(this);
        UserInfoResult.User user = ShareData.getUser();
        userId=user.getUserId();//当前用户id
        companyId=user.getCompanyId();//当前公司id
        // initRecyclerView must run before loadApproveList: the load callback appends to
        // approveList and notifies adapter, both of which are created there and would still be
        // null otherwise.
        initTitleView();
        initRecyclerView();
        //加载所有合同审批
        loadApproveList();
    }

    /**
     * Close goes back to the main screen through MainLauncher before finishing, unlike the title
     * bar's back icon, which only finishes.
     */
    @OnClick({R.id.close, R.id.addApprovePeople, R.id.confirm})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13063, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13063, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.close:
                MainLauncher.startMainActivity(this);
                finish();
                break;
            case R.id.addApprovePeople:
                // A new blank row is appended only when the list is empty or the last row already
                // has a person, and never past five rows. Example: rows [A, blank] give itemCount
                // 2 and lastPos 1 with userId 0, so the toast asks for approver two first and
                // nothing is added. Since itemCount is below 5 here, lastPos is at most 3, so the
                // four checks cover every blank last row.
                int itemCount = adapter.getItemCount();
                if (itemCount == 0) {
                    approveList.add(new SettingContractApprove());
                    adapter.notifyDataSetChanged();
                } else if (itemCount < 5) {
                    int lastPos = adapter.getData().size() - 1;
                    SettingContractApprove lastData = adapter.getItem(lastPos);
                    if (lastData.getUserId() == 0 && lastPos == 0) {
                        showSuccessToast("请先选择审批人一");
                    } else if (lastData.getUserId() == 0 && lastPos == 1) {
                        showSuccessToast("请先选择审批人二");
                    } else if (lastData.getUserId() == 0 && lastPos == 2) {
                        showSuccessToast("请先选择审批人三");
                    } else if (lastData.getUserId() == 0 && lastPos == 3) {
                        showSuccessToast("请先选择审批人四");
                    } else {
                        approveList.add(new SettingContractApprove());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showSuccessToast("最多添加5个审批人！");
                }
                break;
            case R.id.confirm:
                //提交审批设置
                submitApproveSetting();
                break;
        }
    }


    /**
     * Passes this as the icon's listener, so a tap on the back icon reaches onClick.
     */
    private void initTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13064, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13064, null, Void.TYPE);
        } else {
            mTitleView.setTitleWithLeftIcon("合同审批设置", R.drawable.ic_back_blank, this);
        }
    }

    private void initRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13067, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13067, null, Void.TYPE);
            return;
        }
        approveList = new ArrayList<>();
        adapter = new Adapter(approveList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HorizontalColorDecoration(this, 10, ContextCompat.getColor(this, R.color.gray_200)));
        mRecyclerView.setAdapter(adapter);
        // Receives taps on the delete and leftContent views that bindItem registers with
        // addOnClickListener on every row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 13075, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 13075, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                switch (view.getId()) {
                    case R.id.delete:
                        // Later rows shift up one place. notifyDataSetChanged rebinds every row,
                        // so the labels, which bindItem takes from the adapter position, are
                        // renumbered too: the old third approver is now labelled as the second.
                        approveList.remove(position);
                        SettingContractApproveDetailActivity.this.adapter.notifyDataSetChanged();
                        break;
                    case R.id.leftContent:
                        //审批人选择
                        currentPosition = position;
                        //清除之前添加的
                        selectedPersons.clear();
                        // A blank row (userId 0) leaves selectedPersons empty, so the picker gets
                        // no preselection; a filled row is passed as an already checked person.
                        SettingContractApprove currentApprove = SettingContractApproveDetailActivity.this.adapter.getItem(position);
                        if (currentApprove.getUserId() != 0) {
                            CustomSeclectPersonBean.Person person = new CustomSeclectPersonBean.Person();
                            person.setUserId(currentApprove.getUserId());
                            person.setUserName(currentApprove.getUserName());
                            person.setChecked(true);
                            selectedPersons.add(person);
                        }
                        // Goes through the static startSelectPersonFor rather than calling the
                        // private method directly.
                        startSelectPersonFor(SettingContractApproveDetailActivity.this);
                        break;
                }
            }
        });
    }

    /**
     * 加载该公司所有的合同审批列表
     */
    private void loadApproveList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13071, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13071, null, Void.TYPE);
            return;
        }
        // Tagged with this activity so OkGo can cancel the request by tag; the server's approvers
        // are appended to whatever approveList already holds.
        OkGo.<CompanyContractApproval>post(ContractorApi.checkCompanyContractApprovalSettingsUrl)
                .tag(this)
                .params("companyId", companyId)
                .execute(new CustomJsonCallBack<CompanyContractApproval>(this, true) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13077, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13077, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            showPromptToast(msg);
                        }
                    }

                    @Override
                    public void onDataReceived(CompanyContractApproval data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13078, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13078, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            handleApproval(data);
                        }
                    }

                    // Copies only userId and userName from each server entry, keeping the server's
                    // order, which becomes the row order and so the approver labels. It appends
                    // rather than replaces, so it relies on the list being empty, as it is when
                    // onCreate triggers the single load.
                    public void handleApproval(CompanyContractApproval data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13076, new Class[]{CompanyContractApproval.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13076, new Class[]{CompanyContractApproval.class}, Void.TYPE);
                            return;
                        }
                        List<CompanyContractApproval.LaborApproveListBean> tempList = data.getLaborApproveList();
                        for (CompanyContractApproval.LaborApproveListBean li : tempList) {
                            SettingContractApprove sca = new SettingContractApprove();
                            sca.setUserId(li.getUserId());
                            sca.setUserName(li.getUserName());
                            approveList.add(sca);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void submitApproveSetting() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13072, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13072, null, Void.TYPE);
            return;
        }
        // Sends companyId with the JSON string built from the current rows. On success only a
        // toast is shown, so the screen stays open for further edits.
        OkGo.<BaseResultModel>post(ContractorApi.companyContractApprovalSettingsUrl)
                .params("companyId", companyId)
                .params("laborApproveList", buildApproveListJson())
                .execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13080, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13080, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            showPromptToast(msg);
                        }
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13081, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13081, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            handleSubmitResult(data);
                        }
                    }

                    public void handleSubmitResult(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13079, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13079, new Class[]{BaseResultModel.class}, Void.TYPE);
                        } else {
                            showInfoToast("设置成功");
                        }
                    }
                });
    }

    /**
     * Walks the rows in display order, skips blank ones and numbers the rest from 1 with no gaps.
     * Example: rows [A(7), blank, B(9)] give (7, 1) and (9, 2); with no filled rows Gson writes an
     * empty JSON array.
     */
    private String buildApproveListJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13073, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13073, null, String.class);
        }
        List<UpdateContractApprovalSetting> dataList = new ArrayList<>();
        int i = 1;
        if (adapter != null) {
            for (SettingContractApprove approve : adapter.getData()) {
                if (approve.getUserId() > 0) {
                    dataList.add(new UpdateContractApprovalSetting(approve.getUserId(), i));
                    i++;
                }
            }
        }
        Gson gson = new Gson();
        return gson.toJson(dataList);
    }


    /**
     * Static nested class, so it holds no reference to the activity; all click handling stays in
     * the activity's listener.
     */
    private static class Adapter extends BaseQuickAdapter<SettingContractApprove, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Adapter(@Nullable List<SettingContractApprove> data) {
            super(R.layout.item_labor_setting_contract_approve_people, data);
        }

        protected void bindItem(BaseViewHolder helper, SettingContractApprove item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 13082, new Class[]{BaseViewHolder.class, SettingContractApprove.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 13082, new Class[]{BaseViewHolder.class, SettingContractApprove.class}, Void.TYPE);
                return;
            }
            // Without these registrations onItemChildClick would never see taps on a row's delete
            // or leftContent views.
            helper.addOnClickListener(R.id.delete)
                    .addOnClickListener(R.id.leftContent);
            // The label is worked out from the row's position each time it is bound, not stored in
            // the item, so it follows deletions. A position of 5 or more leaves the label empty.
            int itemPos = helper.getAdapterPosition();
            String keyStr = "";
            switch (itemPos) {
                case 0:
                    keyStr = "审批人一";
                    break;
                case 1:
                    keyStr = "审批人二";
                    break;
                case 2:
                    keyStr = "审批人三";
                    break;
                case 3:
                    keyStr = "审批人四";
                    break;
                case 4:
                    keyStr = "审批人五";
                    break;
            }
            helper.setText(R.id.userKey, keyStr);
            TextView tvUserName = helper.getView(R.id.userName);
            // userId 0 is the blank-slot marker used throughout this class, so the hint is shown
            // instead of a name.
            if (item.getUserId() == 0) {
                tvUserName.setText("");//取消之前的name，避免recyclerview复用时数据传递导致错乱
                tvUserName.setHint("请选择");
            } else {
                tvUserName.setText(item.getUserName());
            }
        }

        /**
         * BaseQuickAdapter calls this for each row it binds; all the work is in bindItem.
         */
        @Override
        protected void convert(BaseViewHolder helper, SettingContractApprove item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 13083, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 13083, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            bindItem(helper, item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 13066, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 13066, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the approver request is handled; a cancelled picker leaves the row
        // as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_APPROVER:
                    handleSelectedPerson(data);
                    break;
            }
        }
    }

    //标题栏返回按钮点击
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13065, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13065, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Leaves without starting the main screen, unlike the close button.
        finish();
    }

    private void handleSelectedPerson(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13070, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13070, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        // Reads the same "selectedPerson" key used to send the preselection. The picker was opened
        // single-select, so only the first entry is used.
        List<CustomSeclectPersonBean.Person> selectedPersonlist = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
        // The picker may return an empty list, which canNoSelect allows; the row then keeps its
        // old approver.
        if (selectedPersonlist.size() > 0) {
            CustomSeclectPersonBean.Person selectedPerson = selectedPersonlist.get(0);
            String userName = selectedPerson.getUserName();
            int userId = selectedPerson.getUserId();
            // Writes into the row that opened the picker, found through currentPosition.
            SettingContractApprove currentApprove = adapter.getItem(currentPosition);
            currentApprove.setUserId(userId);
            currentApprove.setUserName(userName);
            adapter.notifyDataSetChanged();
        }
    }

    // 开启选人
    private void startSelectPersonActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13068, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13068, null, Void.TYPE);
            return;
        }
        // The extras are read by CustomSeclectPersonActivity: single-select, and "selectedPerson"
        // is added only when this row already has an approver.
        Intent intent = new Intent(this, CustomSeclectPersonActivity.class);
        intent.putExtra("titleName", "选择审批人");
        intent.putExtra("type", 1);
        intent.putExtra("isMultiple", false);
        intent.putExtra("isMe", false);//选择自己是否选中
        // Ids used in other rows, so one person cannot fill two approver slots; the current row's
        // own approver is left out so it can stay selected.
        intent.putExtra("noSelectedIds", (Serializable) getExcludedUserIds());
        intent.putExtra("canNoSelect", true);//是否可以全部不选
        if (selectedPersons.size() > 0) {
            intent.putExtra("selectedPerson", (Serializable) selectedPersons);
        }
        // The result comes back through onActivityResult, matched by REQUEST_CODE_SELECT_APPROVER.
        startActivityForResult(intent, REQUEST_CODE_SELECT_APPROVER);
    }

    /**
     * Gathers the non-blank user ids of all rows except the one held in selectedPersons, with each
     * id listed once. Example: rows [A(7), B(9), blank] while row 0 is being edited give [9]. The
     * id is widened to long and boxed as Long, so contains compares Long with Long and duplicates
     * are really found.
     */
    public List<Long> getExcludedUserIds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13069, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13069, null, List.class);
        }
        List<Long> ids = new ArrayList<>();
        for (SettingContractApprove approve : adapter.getData()) {
            long id = approve.getUserId();
            if ((id > 0) && !ids.contains(id) &&  (!(selectedPersons.size()>0 && selectedPersons.get(0).getUserId()==id)) ) {
                ids.add(Long.valueOf(approve.getUserId()));
            }
        }
        return ids;
    }

    /**
     * Ties startActivityForResult in startSelectPersonActivity to the branch in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT_APPROVER = 0x11;

    /**
     * Returns the live list the adapter shows, not a copy, so changes made through it are shown
     * once the adapter is notified.
     */
    public static List getApproveList(SettingContractApproveDetailActivity settingContractApproveDetailActivity) {
        return settingContractApproveDetailActivity.approveList;
    }

    public static Adapter getAdapter(SettingContractApproveDetailActivity settingContractApproveDetailActivity) {
        return settingContractApproveDetailActivity.adapter;
    }

    /**
     * Stores the position and returns the value just stored.
     */
    public static int setCurrentPosition(SettingContractApproveDetailActivity settingContractApproveDetailActivity, int i) {
        settingContractApproveDetailActivity.currentPosition = i;
        return settingContractApproveDetailActivity.currentPosition;
    }

    public static List getSelectedPersons(SettingContractApproveDetailActivity settingContractApproveDetailActivity) {
        return settingContractApproveDetailActivity.selectedPersons;
    }

    /**
     * Static entry that the anonymous item listener uses to open the picker. Its PatchProxy guard
     * passes a null target and the static flag because there is no instance to dispatch on.
     */
    public static void startSelectPersonFor(SettingContractApproveDetailActivity settingContractApproveDetailActivity) {
        if (PatchProxy.isSupport(new Object[]{settingContractApproveDetailActivity}, null, changeQuickRedirect, true, 13074, new Class[]{SettingContractApproveDetailActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{settingContractApproveDetailActivity}, null, changeQuickRedirect, true, 13074, new Class[]{SettingContractApproveDetailActivity.class}, Void.TYPE);
        } else {
            settingContractApproveDetailActivity.startSelectPersonActivity();
        }
    }
}
