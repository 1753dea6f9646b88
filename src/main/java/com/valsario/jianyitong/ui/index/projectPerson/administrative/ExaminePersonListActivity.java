/*
 * Shows the government staff list for one company inside a project and lets the user open one
 * person's details. onCreate builds the views and adapter first, then attaches the row-click
 * handler to that adapter, then reads the project and company ids from the Intent and starts a
 * POST request. A successful response fills the shared bean and projectDepartmentId fields and
 * hands the user list to the adapter. A row tap reads the same bean by position and starts
 * AdmPersonParticularsActivity with request code 1. When that screen returns RESULT_OK, loadData
 * runs again and the list is refilled.
 */
package com.valsario.jianyitong.ui.index.projectPerson.administrative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.SelectGovernmentUsersByCompanyBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 行政人员列表Activity
 */

public class ExaminePersonListActivity extends BaseActivity {
    /**
     * Robust patch hook shared by every instance. Each guarded method below first asks
     * PatchProxy.isSupport whether a patch handles it; if so, the call is forwarded through
     * accessDispatch or accessDispatchVoid and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;
    private RecyclerView recyclerView;

    private MyAdapter adapter;
    /**
     * Latest response that had a non-null government part. It stays null until the first such
     * response arrives. The click handler indexes its user list, so its order must match the rows
     * the adapter shows.
     */
    private SelectGovernmentUsersByCompanyBean bean;                 //政府成员列表实体类
    private String titleName;
    /**
     * Read from the Intent with a default of -1. It is used both in the request URL and as an
     * extra for the detail screen.
     */
    private long projectId;
    private int companyId;
    /**
     * Filled only from a response, so it stays 0 until the first successful load. A row tapped
     * earlier cannot exist anyway, because the list starts empty.
     */
    private int projectDepartmentId;

    /**
     * Defaults to -1 when the extra is absent. Only the value 1 makes rows load avatars.
     */
    private int companyStatus;                              //公司的状态，判断是不是被停用

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12150, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12150, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.examine_personlist_activity);

        // The order matters. initViews creates the adapter that initItemClickListener
        // dereferences, and readIntentExtras must set the ids before loadData builds the request
        // from them.
        initViews();
        initItemClickListener();
        readIntentExtras();
    }

    /*初始化视图*/
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12151, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12151, null, Void.TYPE);
            return;
        }

        titleView = (TitleView) findViewById(R.id.titleView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // May be null when the caller sent no title. It is passed straight to the title view.
        titleName = getIntent().getStringExtra("titleName");
        titleView.setTitleWithLeftIcon(titleName, R.drawable.ic_back, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12156, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12156, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }
        });

        // 创建适配对象
        adapter = new MyAdapter(this);
        // Rows are stacked vertically. The adapter is attached once here, and later loads only
        // change its data.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /*读取上一页面传递的数据*/
    private void readIntentExtras() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12153, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12153, null, Void.TYPE);
            return;
        }

        // Missing extras are not rejected. A -1 id goes into the request as is.
        projectId = getIntent().getLongExtra("projectId", -1);
        companyId = getIntent().getIntExtra("companyId", -1);
        companyStatus = getIntent().getIntExtra("companyStatus", -1);

        loadData();
    }

    /**
     * Public, and called again after the detail screen reports success. Each call sends a fresh
     * POST, and a good response replaces the whole list instead of appending to it.
     */
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12154, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12154, null, Void.TYPE);
            return;
        }

        //网络请求
        OkGo.<SelectGovernmentUsersByCompanyBean>post(ApiUrls.getSelectGovernmentUsersUrl(projectId))
                .params("companyId", companyId)
                .execute(new CustomJsonCallBack<SelectGovernmentUsersByCompanyBean>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataReceived(SelectGovernmentUsersByCompanyBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 12160, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 12160, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleBean(data);
                    }

                    @Override
                    public void showError(String msg, String detailMsg) {
                        if (PatchProxy.isSupport(new Object[]{msg, detailMsg}, this, changeQuickRedirect, false, 12159, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, detailMsg}, this, changeQuickRedirect, false, 12159, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // On failure only a toast is shown. The adapter and the bean keep their
                        // previous contents.
                        ExaminePersonListActivity.this.showWarningToast(msg);
                    }

                    public void handleBean(SelectGovernmentUsersByCompanyBean bean) {
                        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 12158, new Class[]{SelectGovernmentUsersByCompanyBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 12158, new Class[]{SelectGovernmentUsersByCompanyBean.class}, Void.TYPE);
                            return;
                        }
                        // A response without a government part changes nothing, so the screen
                        // keeps whatever was loaded before.
                        if (bean.getGovernment() != null) {
                            // The activity's field is set alongside the adapter, so click
                            // positions can be resolved against the same list that updateUsers
                            // copied.
                            ExaminePersonListActivity.this.bean = bean;
                            projectDepartmentId = bean.getGovernment().getDepartment().getProjectDepartmentId();
                            adapter.updateUsers(bean.getGovernment().getUsers());
                        }
                    }

                });
    }

    /*初始化选择回调*/
    private void initItemClickListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12152, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12152, null, Void.TYPE);
            return;
        }

        adapter.setOnItemClickListener(new SelectionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelected(int pos) {
                if (PatchProxy.isSupport(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 12157, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 12157, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // pos comes from the tapped row's layout position. For example, tapping the third
                // row gives pos 2, so name, mobile and user id all come from users.get(2) of the
                // stored bean.
                Intent intent = new Intent(ExaminePersonListActivity.this, AdmPersonParticularsActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("companyId", companyId);
                intent.putExtra("projectDepartmentId", projectDepartmentId);
                intent.putExtra("userName", bean.getGovernment().getUsers().get(pos).getUserName());
                intent.putExtra("userMobile", bean.getGovernment().getUsers().get(pos).getMobile());
                intent.putExtra("userId", bean.getGovernment().getUsers().get(pos).getUserId());
                //添加管理人员状态
                intent.putExtra("type", 1);
                // Request code 1 is the only code onActivityResult acts on.
                ExaminePersonListActivity.this.startActivityForResult(intent,1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 12155, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 12155, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of the detail screen, leaves the
        // list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    //选择人员确定
                    loadData();
                    break;
            }
        }
    }

    /**
     * Declared as an inner class so that binding can read the activity's companyStatus.
     */
    class MyAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;


        private Context context;
        /**
         * The adapter owns this list and fills it by copying. It never holds the response's list
         * object itself.
         */
        private List<SelectGovernmentUsersByCompanyBean.GovernmentBean.UsersBean> users = new ArrayList<>();

        private SelectionCallback onItemClickListener;

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void setOnItemClickListener(SelectionCallback listener) {
            onItemClickListener = listener;
        }

        /**
         * Clears the list and then copies all entries, so an empty list empties the screen.
         * notifyDataSetChanged then rebinds every visible row.
         */
        public void updateUsers(List<SelectGovernmentUsersByCompanyBean.GovernmentBean.UsersBean> us) {
            if (PatchProxy.isSupport(new Object[]{us}, this, changeQuickRedirect, false, 12161, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{us}, this, changeQuickRedirect, false, 12161, new Class[]{List.class}, Void.TYPE);
                return;
            }
            users.clear();
            users.addAll(us);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing false for attachToRoot lets the RecyclerView attach the row itself while
            // still using the parent's layout params.
            return (RecyclerView.ViewHolder) (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 12162, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class) ? PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 12162, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class) : new ViewHolder(LayoutInflater.from(context).inflate(R.layout.station_activity_item3, parent,
                    false)));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 12163, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 12163, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            ViewHolder vh = (ViewHolder) holder;

            // Avatars are fetched only for companyStatus 1. For any other status the icon is not
            // touched by this method.
            if(companyStatus == 1){
                ImageLoader.getInstance().displayImage(users.get(position).getAvatarImgUrl(), vh.personIcon);
            }
            vh.personName.setText(users.get(position).getUserName());
            vh.personPhoto.setText(users.get(position).getMobile());
        }

        @Override
        public int getItemCount() {

            // The item count follows the copied list, so it is 0 until updateUsers runs.
            return (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12164, null, Integer.TYPE)) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12164, null, Integer.TYPE)).intValue() : this.users.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public static ChangeQuickRedirect changeQuickRedirect;
            private ImageView personIcon;
            private TextView personName;
            private TextView personPhoto;
            private TextView personJob;


            public ViewHolder(View itemView) {
                super(itemView);
                // The whole row is the click target. The holder itself serves as the listener.
                itemView.setOnClickListener(this);
                personIcon = (ImageView) itemView.findViewById(R.id.personIcon);
                personName = (TextView) itemView.findViewById(R.id.personName);
                personPhoto = (TextView) itemView.findViewById(R.id.personPhoto);
                personJob = (TextView) itemView.findViewById(R.id.personJob);
            }

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12165, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12165, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Relies on onItemClickListener having been set in onCreate. Otherwise this call
                // would throw on the first tap.
                onItemClickListener.onSelected(this.getLayoutPosition());
            }
        }
    }

}
