/*
 * Shows the companies the current user belongs to and lets them switch the active one, or go on to
 * add a company. onCreate binds the views, builds the adapter, wires item clicks and requests the
 * company list. Tapping an item posts that entry's id. On success the same company fields are
 * written to both the login info and the ShareData user, permissions are cleared and reloaded, a
 * switch broadcast is sent and the list is fetched again. A loading dialog shown at the start of a
 * switch closes either on error or after that final list refresh.
 */
package com.valsario.jianyitong.ui.index.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.CompanySwitchoverAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.AddCompanyDialog;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.model.CheckUserPrivilegesBean;
import com.valsario.jianyitong.model.ChooseCurrentCompany;
import com.valsario.jianyitong.model.CompanySwitchoverBean;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.PrivilegeLoader;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own title-bar listener: the left icon closes the screen, the second right icon
 * opens AddCompanyDialog, and the first right icon does nothing.
 */
public class CompanySwitchoverActivity extends BaseActivity implements TitleViewFormSearch.TitleClickListener  {
    @BindView(R.id.titleView)
    TitleViewFormSearch titleView;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.add_company)
    LinearLayout add_company;

    /**
     * Replaced wholesale by each successful list fetch; item clicks index into it by adapter
     * position, so it must stay the same list last handed to the adapter.
     */
    private List<CompanySwitchoverBean.DataBean> dataList = new ArrayList<>();
    private CompanySwitchoverAdapter adapter;//适配器
    /**
     * Null until the first switch, then created anew for each switch and dismissed by whichever
     * callback ends that switch.
     */
    private LoadingDialog loadingDialog;


    private void initViews() {
        titleView.setTitleWithRight2(R.drawable.ic_back,R.drawable.iv_add_company,"企业切换", "创建", this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        adapter = new CompanySwitchoverAdapter(this);
        recycleView.setAdapter(adapter);


    }

    @OnClick({R.id.add_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_company:

                // Opens AddCompanyActivity, whereas the title's second right icon shows
                // AddCompanyDialog instead.
                startActivity(new Intent(CompanySwitchoverActivity.this,AddCompanyActivity.class));
                break;


        }
    }

    @Override
    public void clickLeft(View view) {
        finish();
    }

    @Override
    public void clickRight1(View view) {

    }

    @Override
    public void clickRight2(View view) {
        new AddCompanyDialog(this).show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.companyswitchover_activity);
        ButterKnife.bind(this);
        initViews();

        // Must follow initViews, because adapter is created there and would still be null here
        // otherwise.
        setAdapterListener();
        loadData();

    }
    private void loadData(){
        //加载数据
        fetchCompanyList(false);
    }

    private void setAdapterListener() {
        adapter.setListener(new CompanySwitchoverAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int postion) {
                // Sends the row's record id as the request id; companyId and companyName are only
                // held so the stored user can be updated once the server accepts.
                switchCompany(dataList.get(postion).getId(),dataList.get(postion).getCompanyId(),dataList.get(postion).getCompanyName());


            }
        });
    }

    public void switchCompany(int id, final int companyId, final String companyName){
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        OkGo.<ChooseCurrentCompany>post(ApiUrls.chooseCurrentCompanyUrl)
                .tag(this)
                .params("id", id)
                .params("clientType", "2")
                .execute(new CustomJsonCallBack<ChooseCurrentCompany>(this,false) {


                    @Override
                    public void showError(String info, String code) {
                        showCenterToast(info);
                        // Only the error path dismisses here; on success the dialog stays up until
                        // fetchCompanyList finishes.
                        if(loadingDialog.isShowing()){
                            loadingDialog.dismiss();
                        }


                    }

                    @Override
                    public void onDataReceived(ChooseCurrentCompany chooseCompanyInfo) {

                        //更新用户信息
                        getLoginInfo().getmUserInfo().setCompanyId(companyId);
                        getLoginInfo().getmUserInfo().setCompanyName(companyName);
                        // The department id arrives as a number and is stored as a string, the
                        // same way in both user copies.
                        getLoginInfo().getmUserInfo().setDepartmentId(String.valueOf(chooseCompanyInfo.getCompanyDepartmentId()));
                        getLoginInfo().getmUserInfo().setCompanyType(chooseCompanyInfo.getCompanyType());
                        getLoginInfo().getmUserInfo().setIfLeader(chooseCompanyInfo.getIfLeader());
                        getLoginInfo().save();

                        //更新用户信息
                        UserInfoResult.User user = ShareData.getUser();
                        user.setCompanyId(companyId);
                        user.setCompanyName(companyName);
                        user.setDepartmentId(String.valueOf(chooseCompanyInfo.getCompanyDepartmentId()));
                        user.setCompanyType(chooseCompanyInfo.getCompanyType());
                        user.setIfLeader(chooseCompanyInfo.getIfLeader());
                        ShareData.saveUser(CompanySwitchoverActivity.this,user);

                        //清空权限
                        PermissionManager.setCompanyPermissions(null);
                        // 切换成功后重新获取当前企业的权限
                        PrivilegeLoader.fetchPrivileges(CompanySwitchoverActivity.this,false,new PrivilegeLoader.PrivilegeCallback(){
                            @Override
                            public void onPrivilegesLoaded(CheckUserPrivilegesBean checkBean) {
                                // Toast, broadcast and refresh run only once PrivilegeLoader
                                // reports the privileges loaded.
                                showCenterToast("切换成功");
                                // 发送企业切换广播
                                Intent intent = new Intent("com.zjyt.jyt.CompanySwitchover");
                                sendBroadcast(intent);
                                //重新刷新列表
                                fetchCompanyList(false);
                            }
                        });
                    }
                });

    }

    /**
     * silent true skips dismissing the loading dialog; every call shown passes false.
     */
    public void fetchCompanyList(final boolean silent){
        OkGo.<CompanySwitchoverBean>post(ApiUrls.queryUserCompaniesUrl)
                .tag(this)
                .execute(new CustomJsonCallBack<CompanySwitchoverBean>(this,false) {


                    @Override
                    public void showError(String info, String code) {
                        showCenterToast(info);
                        if((!silent) && loadingDialog!=null && loadingDialog.isShowing()){
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDataReceived(CompanySwitchoverBean companySwitchoverBean) {

                        // The response list is assigned directly and that same reference is given
                        // to the adapter, keeping click positions in line with the shown rows.
                        dataList = companySwitchoverBean.getData();
                        //设置适配器数据
                        adapter.setData(dataList);
                        // loadingDialog is still null on the first load from onCreate, hence the
                        // null check; after a switch, this is where its dialog closes.
                        if((!silent) && loadingDialog!=null && loadingDialog.isShowing()){
                            loadingDialog.dismiss();
                        }
                    }
                });
    }






}
