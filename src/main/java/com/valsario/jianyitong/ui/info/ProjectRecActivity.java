/*
 * Shows a paged list of recommended projects. onCreate wires the title, list, error view and
 * refreshView, then loadPage picks a page and load mode, requestProjects posts it with OkGo, and
 * its callback parses the JSON into the shared projects list that ProjectAdapter draws.
 * currentPage and pageTotal are shared between that callback and the handlers onRefresh and onLoadMore, which call
 * loadPage with modes 1 and 2. Every method first asks PatchProxy whether changeQuickRedirect
 * holds a redirect for it and, if so, hands the call there instead of running its own body.
 */
package com.valsario.jianyitong.ui.info;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.Project;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选项目
 */
public class ProjectRecActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener,AdapterView.OnItemClickListener {

    /**
     * Static redirect handle passed to every PatchProxy.isSupport check in this class; a method
     * runs its own body only when that check reports no support.
     */
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;
    private ListView listView;
    private View loadErrorView;
    private RefreshLayout refreshView;
    /**
     * Backing list for ProjectAdapter; it is changed only in onDataReceived, and each change is
     * followed by notifyDataSetChanged so the ListView never reads a new size without being told.
     */
    private List<Project> projects = new ArrayList<Project>();
    private ProjectAdapter adapter;
    /**
     * pageTotal comes from the last successful response; currentPage is the last page whose data
     * arrived, or 1 right after a reset, and load more always asks for currentPage + 1.
     */
    private int pageTotal, currentPage = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When a redirect is registered for this method, the whole call goes to PatchProxy and
        // none of the setup below runs.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12745, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12745, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.info_pro_rec_activity);
            titleView = (TitleView) findViewById(R.id.titleView);
            listView = (ListView) findViewById(R.id.listView);
            loadErrorView = findViewById(R.id.loadErrorView);
            refreshView = (RefreshLayout) findViewById(R.id.refreshView);
            titleView.setTitleWithLeftIcon("精选项目", R.drawable.ic_back, this);
            // The activity is passed to refreshView as both listeners; it implements OnLoadMoreListener and OnRefreshListener,
            // whose methods onRefresh and onLoadMore below start a reload from page 1 or a next-page load.
            refreshView.setOnLoadMoreListener(this);
            refreshView.setOnRefreshListener(this);
            listView.setOnItemClickListener(this);
            // The adapter must exist before any response arrives, since onDataReceived calls
            // notifyDataSetChanged on it.
            adapter = new ProjectAdapter();
            listView.setAdapter(adapter);
            // Mode 0 is the only mode whose callback receives loadErrorView; the refresh and
            // load-more modes pass false instead.
            loadPage(0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent,View view,int position,long id){
        if (PatchProxy.isSupport(new Object[]{parent,view,new Integer(position),id}, this, changeQuickRedirect, false, 12748, new Class[]{AdapterView.class,View.class,int.class,long.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent,view,new Integer(position),id}, this,
                    changeQuickRedirect, false, 12748, new Class[]{AdapterView.class,View.class,int.class,long.class}, Void.TYPE);
        } else {
            projects.get(position).getProjectId();
        }
    }

    // pageType: 0 = first load, 1 = pull to refresh, 2 = load more
    private void loadPage(int pageType){
        if (PatchProxy.isSupport(new Object[]{pageType}, this, changeQuickRedirect, false, 12746, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{pageType}, this, changeQuickRedirect, false, 12746, new Class[]{int.class}, Void.TYPE);
        } else if (pageType == 1){
            // currentPage is not reset here but only once data arrives, so after loading pages
            // 1 to 4, a refresh that fails leaves the next load more asking for page 5.
            requestProjects(1, 1);
        } else if (pageType == 2) {
            // currentPage is not advanced here but only once data arrives, so if page 3 fails
            // after page 2 loaded, the next load more asks for page 3 again.
            requestProjects(currentPage + 1, 2);
        } else if (pageType == 0) {
            currentPage = 1;
            requestProjects(1, 0);
        }
    }

    /**
     * pageIndex is the 1-based page sent to the server; loadType decides how the callback merges
     * rows and which refreshView calls onFinish makes.
     */
    private void requestProjects(int pageIndex,int loadType){
        if (PatchProxy.isSupport(new Object[]{pageIndex, loadType}, this, changeQuickRedirect, false, 12751, new Class[]{int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{pageIndex, loadType}, this, changeQuickRedirect, false, 12751, new Class[]{int.class, int.class}, Void.TYPE);
        } else {
            // Sends pageIndex with a fixed pageSize of 15; tag(this) ties the request to this
            // activity so OkGo can look it up or cancel it by that tag.
            OkGo.<String>post(ApiUrls.recommendProjectListUrl)
                    .tag(this)
                    .params("pageIndex", pageIndex)
                    .params("pageSize", 15)
                    .execute(new CustomStringCallBack<String>(this, loadType == 0 ? loadErrorView : false) {
                        @Override
                        public void onDataReceived(String data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 12754, new Class[]{String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 12754, new Class[]{String.class}, Void.TYPE);
                            } else {
                                // Expected shape: an object whose projects field holds pageTotal
                                // and a projectList array that fastjson maps onto Project.
                                JSONObject dataInfo = JSON.parseObject(data);
                                JSONObject jsonObject = dataInfo.getJSONObject("projects");
                                pageTotal = jsonObject.getIntValue("pageTotal");
                                // currentPage takes the requested index only here, after data
                                // arrived; pageIndex and loadType are the values captured from the
                                // enclosing requestProjects call.
                                currentPage = pageIndex;

                                List<Project> projectList = JSON.parseArray(jsonObject.getString("projectList"), Project.class);
                                // Modes 0 and 1 replace all rows with the new page; mode 2
                                // appends, so a first page of 15 plus a second of 15 gives 30
                                // rows.
                                if (loadType == 1 || loadType == 0) {
                                    projects.clear();
                                    projects.addAll(projectList);
                                    adapter.notifyDataSetChanged();
                                } else if (loadType == 2) {
                                    projects.addAll(projectList);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onFinish() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12756, null, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12756, null, Void.TYPE);
                            } else {
                                super.onFinish();
                                // Mode 2 calls finishLoadMore and mode 1 calls finishRefresh on refreshView; the first load
                                // in mode 0 calls neither.
                                if (loadType == 2) {
                                    refreshView.finishLoadMore();
                                } else if (loadType == 1) {
                                    refreshView.finishRefresh();
                                }
                                // With pageTotal 3, finishing page 3 passes false to setEnableLoadMore while
                                // pages 1 and 2 pass true; a response with pageTotal 0 passes
                                // false too. After a failure the comparison uses the values left
                                // from the last success or reset.
                                if (pageTotal <= currentPage) {
                                    refreshView.setEnableLoadMore(false);
                                } else {
                                    refreshView.setEnableLoadMore(true);
                                }
                            }
                        }

                        @Override
                        public void showError(String detail, String errorCode) {
                            if (PatchProxy.isSupport(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 12755, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 12755, new Class[]{String.class, String.class}, Void.TYPE);
                            } else {
                                showCenterToast(detail);
                            }
                        }

                        @Override
                        public void onReloadClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12753, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12753, new Class[]{View.class}, Void.TYPE);
                            } else {
                                // Retries with the same pageIndex and loadType the failed request
                                // used, so a failed first load retries page 1 in mode 0 with the
                                // error view again.
                                super.onReloadClick(view);
                                retryRequest(ProjectRecActivity.this, pageIndex, loadType);
                            }
                        }
                    });
        }
    }

    /**
     * Re-issues requestProjects on the given activity; the reload handler passes
     * ProjectRecActivity.this, the activity enclosing the anonymous callback.
     */
    public static void retryRequest(ProjectRecActivity activity,int pageIndex,int loadType) {
        if (PatchProxy.isSupport(new Object[]{activity, pageIndex, loadType}, null, changeQuickRedirect, true, 12752, new Class[]{ProjectRecActivity.class, int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, pageIndex, loadType}, null, changeQuickRedirect, true, 12752, new Class[]{ProjectRecActivity.class, int.class, int.class}, Void.TYPE);
        } else {
            activity.requestProjects(pageIndex, loadType);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 12750, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 12750, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else {
            loadPage(1);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 12749, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 12749, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else {
            loadPage(2);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12747, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12747, new Class[]{View.class}, Void.TYPE);
        } else if (v.getId() == R.id.left_view) {
            finish();
        }
    }

    /**
     * Reads the outer projects list directly, so its count and rows follow every clear and addAll;
     * item ids are simply positions.
     */
    class ProjectAdapter extends BaseAdapter{

        @Override
        public int getCount(){
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12757, null, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12757, null, Integer.TYPE);
            }
            return projects.size();
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 12758, new Class[]{int.class}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 12758, new Class[]{int.class}, Object.class);
            }
            return projects.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position,View convertView,ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 12759, new Class[]{int.class, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 12759, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
            }
            View view;
            ViewHolder holder;
            // Rows are recycled: a new row is inflated and its four TextViews cached in a
            // ViewHolder stored as the view tag, while a reused convertView gets its holder back
            // from that tag, so findViewById runs once per row view.
            if (convertView == null) {

                holder = new ViewHolder();

                view = getLayoutInflater().inflate(R.layout.info_pro_list_item, null);

                holder.nameText = (TextView) view.findViewById(R.id.txtName);
                holder.areaText = (TextView) view.findViewById(R.id.txtArea);
                holder.typeText = (TextView) view.findViewById(R.id.txtType);
                holder.statusText = (TextView) view.findViewById(R.id.status);

                view.setTag(holder);

            } else {

                view = convertView;

                holder = (ViewHolder) view.getTag();
            }
            Project project = projects.get(position);

            holder.nameText.setText(project.getProjectName());
            // The build area goes through FormatUtils.formatOptionalDecimal and gets the
            // square-metre sign appended.
            holder.areaText.setText("项目面积：" + FormatUtils.formatOptionalDecimal(project.getBuildArea()) + "㎡");
            holder.typeText.setText("招标对象（类别）：" + project.getProjectTypeString());
            holder.statusText.setText(project.getStatusStr());
            // Each known status code picks its own text color and a matching circle drawable
            // placed left of the status text; the codes handled are 0, 10 to 70 in steps of 10,
            // 11, 12 and 99.
            switch (project.getProjectStatus()) {
                case 0:
                    holder.statusText.setTextColor(getResources().getColor(R.color.red_7));

                    Drawable projectStatus01 = getResources().getDrawable(R.drawable.circle_status_0_shap);
                    // setCompoundDrawables draws with the drawable's current bounds, so they are
                    // set to its minimum size first; without this the icon would have zero size.
                    // Every case below repeats the same step.
                    projectStatus01.setBounds(0, 0, projectStatus01.getMinimumWidth(), projectStatus01.getMinimumHeight());
                    holder.statusText.setCompoundDrawables(projectStatus01, null, null, null);
                    break;
                case 10:
                    holder.statusText.setTextColor(getResources().getColor(R.color.green_11));
                    Drawable projectStatus1 = getResources().getDrawable(R.drawable.circle_status_10_shap);
                    projectStatus1.setBounds(0, 0, projectStatus1.getMinimumWidth(), projectStatus1.getMinimumHeight());
                    holder.statusText.setCompoundDrawables(projectStatus1, null, null, null);
                    break;
                case 20:
                    holder.statusText.setTextColor(getResources().getColor(R.color.red_8));
                    Drawable projectStatus2 = getResources().getDrawable(R.drawable.circle_status_20_shap);
                    projectStatus2.setBounds(0, 0, projectStatus2.getMinimumWidth(), projectStatus2.getMinimumHeight());
                    holder.statusText.setCompoundDrawables(projectStatus2, null, null, null);
                    break;
                case 30:
                    holder.statusText.setTextColor(getResources().getColor(R.color.green_9));
                    Drawable projectStatus3 = getResources().getDrawable(R.drawable.circle_status_30_shap);
                    projectStatus3.setBounds(0, 0, projectStatus3.getMinimumWidth(), projectStatus3.getMinimumHeight());
                    holder.statusText.setCompoundDrawables(projectStatus3, null, null, null);
                    break;
                case 40:
                    holder.statusText.setTextColor(getResources().getColor(R.color.blue_7));
                    Drawable projectStatus4 = getResources().getDrawable(R.drawable.circle_status_40_shap);
                    projectStatus4.setBounds(0, 0, projectStatus4.getMinimumWidth(), projectStatus4.getMinimumHeight());
                    holder.statusText.setCompoundDrawables(projectStatus4, null, null, null);
                    break;
                case 50:
                    holder.statusText.setTextColor(getResources().getColor(R.color.yellow_2));
                    Drawable projectStatus5 = getResources().getDrawable(R.drawable.circle_status_50_shap);
                    projectStatus5.setBounds(0, 0, projectStatus5.getMinimumWidth(), projectStatus5.getMinimumHeight());
                    holder.statusText.setCompoundDrawables(projectStatus5, null, null, null);
                    break;
                case 60:
                    holder.statusText.setTextColor(getResources().getColor(R.color.purple_2));
                    Drawable projectStatus6 = getResources().getDrawable(R.drawable.circle_status_60_shap);
                    projectStatus6.setBounds(0, 0, projectStatus6.getMinimumWidth(), projectStatus6.getMinimumHeight());
                    holder.statusText.setCompoundDrawables(projectStatus6, null, null, null);
                    break;
                case 70:
                    holder.statusText.setTextColor(getResources().getColor(R.color.red_9));
                    Drawable projectStatus7 = getResources().getDrawable(R.drawable.circle_status_70_shap);
                    projectStatus7.setBounds(0, 0, projectStatus7.getMinimumWidth(), projectStatus7.getMinimumHeight());
                    holder.statusText.setCompoundDrawables(projectStatus7, null, null, null);
                    break;
                case 99:
                    holder.statusText.setTextColor(getResources().getColor(R.color.yellow_3));
                    Drawable projectStatus9 = getResources().getDrawable(R.drawable.circle_status_99_shap);
                    projectStatus9.setBounds(0, 0, projectStatus9.getMinimumWidth(), projectStatus9.getMinimumHeight());
                    holder.statusText.setCompoundDrawables(projectStatus9, null, null, null);
                    break;
                case 11:
                    holder.statusText.setTextColor(getResources().getColor(R.color.purple_1));
                    Drawable projectStatus11 = getResources().getDrawable(R.drawable.circle_status_11_shap);
                    projectStatus11.setBounds(0, 0, projectStatus11.getMinimumWidth(), projectStatus11.getMinimumHeight());
                    holder.statusText.setCompoundDrawables(projectStatus11, null, null, null);
                    break;
                case 12:
                    holder.statusText.setTextColor(getResources().getColor(R.color.blue_6));
                    Drawable projectStatus12 = getResources().getDrawable(R.drawable.circle_status_12_shap);
                    projectStatus12.setBounds(0, 0, projectStatus12.getMinimumWidth(), projectStatus12.getMinimumHeight());
                    holder.statusText.setCompoundDrawables(projectStatus12, null, null, null);
                    break;
            }

            return view;
        }

        /**
         * Cached views of one row, created once per inflated view and fetched back through the
         * view tag.
         */
        class ViewHolder {
            TextView nameText, areaText, typeText, statusText;
        }
    }
}
