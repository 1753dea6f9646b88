/*
 * Shows one project's paged list of either safety inspections (type 0) or quality inspections (any
 * other type), chosen by the "type" extra. onCreate reads the extras, wires the views and asks for
 * the first page. requestPage picks the page number and the endpoint from a mode: 0 first load, 1
 * reload, 2 next page. The response callbacks store the page index and PageInfo, replace or append
 * to the matching list, and notify the adapter, which reads the same type field to choose its
 * list. Item clicks and the add dialog open other screens with request code 1, and a RESULT_OK
 * return reloads page 1.
 */
package com.valsario.jianyitong.ui.index.document;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.ChoiceDialog;
import com.valsario.jianyitong.model.PageInfo;
import com.valsario.jianyitong.model.ProjectQualityBean;
import com.valsario.jianyitong.model.SaftyCheckSimple;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is handed to refreshLayout in onCreate, and its onLoadMore and onRefresh overrides feed requestPage
 * with modes 2 and 1.
 */
public class SafeCheckListActivity extends BaseActivity implements AdapterView.OnItemClickListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, OnRefreshListener, View.OnClickListener {

    /**
     * Read from the "project_id" extra but passed on to other screens under the key "projectId";
     * stays 0 when the extra is absent.
     */
    private     long projectId = 0;
    private     TitleView titleView;
    private     View loadErrorView;
    private RefreshLayout refreshLayout;
    private ListView listView;
    private    ImageView  addQualityButton;

    /**
     * Index of the last page that loaded successfully; only the success callbacks change it. So
     * after page 3 loads, a failed request for page 4 leaves it at 3, and the next load-more asks
     * for 4 again.
     */
    private  int page = 1;
    /**
     * Null until the first successful response; each success replaces it with that response's page
     * info.
     */
    private PageInfo pageInfo;
    /**
     * Only the list matching type is ever filled; the adapter and item clicks index into the same
     * one.
     */
    private  List<SaftyCheckSimple.SecurityDetail > securityList = new ArrayList<>();
    private    List<ProjectQualityBean.ProjectQualityListBean >qualityList = new ArrayList<>();
    private     SafeCheckAdapter adapter;
    /**
     * 0 selects safety inspections; every other value, including a missing extra, selects quality.
     */
    private    int type;
    private    String title;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doc_safe_check_activity);
        titleView = findViewById(R.id.titleView);
        loadErrorView = findViewById(R.id.loadErrorView);
        refreshLayout = findViewById(R.id.pullToRefresh);
        listView = findViewById(R.id.listView);
        addQualityButton = findViewById(R.id.addQuality);
        // Must be read before the title, adapter and requests below, because all of them branch on
        // it.
        type = getIntent().getIntExtra("type",0);
            if(type == 0){
                title = "安全检查";
            }else{
                title = "质量检查";
            }
            titleView.setTitleWithIcons(title, R.drawable.ic_back, R.drawable.ic_safety, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SafeCheckListActivity.this.finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // projectId is read when the icon is tapped, so the value loaded later in
                    // onCreate is the one sent.
                    Intent intent = new Intent(SafeCheckListActivity.this, SafetyStatisticsActivity.class);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            });

        projectId = getIntent().getLongExtra("project_id", 0);

        // Runs once here, so a permission change while the screen is open is not reflected until
        // it is recreated.
        updateOperationVisibility();
        adapter = new SafeCheckAdapter();
        listView.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        addQualityButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        // Mode 0 is the only mode that hands loadErrorView to the callback.
        requestPage(0);
    }

    public void updateOperationVisibility() {
        // Either permission shows the button, whichever list type is on screen.
        if (PermissionManager.checkPermission("project.security.operation") || PermissionManager.checkPermission("project.quality.operation")) {
            addQualityButton.setVisibility(View.VISIBLE);
        } else {
            addQualityButton.setVisibility(View.GONE);
        }
    }

    // mode: 0 first load, 1 refresh, 2 load more
    private void requestPage(int mode) {
        // Load-more asks for the page after the last one loaded (page 2 → request 3); first load
        // and reload always ask for page 1.
        if (mode == 2) {
            if (type == 0) {
                requestSafetyList(mode, page + 1);
            } else {
                requestQualityList(mode, page + 1);
            }
        } else {
            if (type == 0) {
                requestSafetyList(mode, 1);
            } else {
                requestQualityList(mode, 1);
            }
        }
    }

    /**
     * Sends only pageIndex, with no pageSize, unlike the quality request.
     */
    private void requestSafetyList(int mode, int pageIndex) {
        //安全列表
        CustomJsonCallBack callback;
        OkGo.<SaftyCheckSimple>post(ApiUrls.getSecurityCheckListUrl(projectId))
                .tag(this)
                .params("pageIndex", pageIndex)
                .execute(callback = new CustomJsonCallBack<SaftyCheckSimple>(this, mode == 0 ? loadErrorView : false) {

                    @Override
                    public void onReloadClick(View v) {
                        super.onReloadClick(v);
                        SafeCheckListActivity.this.requestSafetyList(mode, pageIndex);
                    }

                    @Override
                    public void onDataReceived(SaftyCheckSimple obj) {
                        onSafetyLoaded(obj);
                    }

                    public void onSafetyLoaded(SaftyCheckSimple obj) {
                        {
                            // Page and pageInfo advance only here, on success.
                            page = pageIndex;
                            pageInfo = obj.getPage();
                            // Load-more appends; modes 0 and 1 clear first, so a reload drops
                            // every previously appended page and shows page 1 alone.
                            if (mode == 2) {
                                securityList.addAll(obj.getProjectSecurityList());
                            } else {
                                securityList.clear();
                                securityList.addAll(obj.getProjectSecurityList());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void showError(String msg, String errorCode) {
                        showCenterToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        {
                            // Placed in onFinish rather than the success path, so the refresh
                            // layout calls happen whether or not the request succeeded, as OkGo
                            // invokes onFinish after both outcomes.
                            super.onFinish();
                            // Mode 0 calls neither finishLoadMore nor finishRefresh; only the setEnableLoadMore call below runs for it.
                            if (mode == 2) {
                                refreshLayout.finishLoadMore();
                            } else if (mode == 1) {
                                refreshLayout.finishRefresh();
                            }
                            // While pageInfo is still null (no success yet), setEnableLoadMore receives true.
                            if (pageInfo != null && pageInfo.isIfLastPage()) {
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                            }
                        }
                    }
                });

    }

    /**
     * Unlike the safety request, this one also fixes pageSize at 10.
     */
    public void requestQualityList(int mode, int pageIndex) {
        //质量列表
        CustomJsonCallBack callback;
        OkGo.<ProjectQualityBean>post(ApiUrls.getProjectQualityListUrl(projectId))
                .tag(this)
                .params("pageIndex", pageIndex)
                .params("pageSize", 10)
                .execute(callback = new CustomJsonCallBack<ProjectQualityBean>(this, mode == 0 ? loadErrorView : false) {

                    @Override
                    public void onDataReceived(ProjectQualityBean obj) {
                        onQualityLoaded(obj);
                    }

                    // Here the setEnableLoadMore calls sit in the success path, so on a failed request setEnableLoadMore is not
                    // called; onFinish below still calls finishLoadMore or finishRefresh.
                    public void onQualityLoaded(ProjectQualityBean obj) {
                        {
                            page = pageIndex;
                            pageInfo = obj.getPage();
                            if (mode == 2) {
                                qualityList.addAll(obj.getProjectQualityList());
                                // Load-more appends and calls finishLoadMore; modes 0 and 1 replace the list
                                // and call finishRefresh.
                                refreshLayout.finishLoadMore();
                            } else {
                                qualityList.clear();
                                qualityList.addAll(obj.getProjectQualityList());
                                refreshLayout.finishRefresh();
                            }
                            adapter.notifyDataSetChanged();
                            // setEnableLoadMore gets false once the server marks this as the last page, true
                            // otherwise.
                            if (pageInfo.isIfLastPage()) {
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                            }
                        }
                    }

                    @Override
                    public void showError(String msg, String errorCode) {
                        showCenterToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (mode == 2) {
                            refreshLayout.finishLoadMore();
                        } else if (mode == 1) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every screen started from this activity uses request code 1, so any of them returning
        // RESULT_OK reloads page 1 in mode 1.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                requestPage(1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.addQuality) {
            // The dialog title follows type; both choices pass projectId and type and use request
            // code 1 so a RESULT_OK result refreshes the list.
            final ChoiceDialog d = new ChoiceDialog(this, type == 0 ?"发起安全检查":"发起质量检查", new ChoiceDialog.ChoiceListener() {
                @Override
                public void onCreateInspection() {
                    Intent intent = new Intent(SafeCheckListActivity.this, AddSafeCheckActivity.class);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("type", type);
                    startActivityForResult(intent, 1);
                }

                @Override
                public void onLaunchInspection() {
                    Intent intent = new Intent(SafeCheckListActivity.this, SponsorSafeCheckActivity.class);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("type", type);
                    startActivityForResult(intent, 1);
                }
            });
            d.show();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Mode 2 requests page + 1 and appends the result.
        requestPage(2);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Mode 1 requests page 1 and replaces the list.
        requestPage(1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              {
            // The target class is set by the branch below; the denied branches return before
            // anything starts.
            Intent in = new Intent();
            if (type == 0) {
                // Status 1 is the pending state (the adapter labels it 待检查); every other status
                // opens the detail screen without a permission check.
                if (securityList.get(position).getSecurityStatus() != 1) {
                    //已检查
                    in.setClass(this, SafeCheckDetailActivity.class);
                    in.putExtra("securityId", securityList.get(position).getSecurityId());
                    in.putExtra("ProjectId", securityList.get(position).getProjectId());
                } else {
                    //是否检查
                    if (PermissionManager.checkPermission("project.security.operation")) {
                        //未检查 是否有检察权限
                        in.setClass(this, SubmitExamineResultActivity.class);
                        in.putExtra("securityId", securityList.get(position).getSecurityId());
                        in.putExtra("ProjectId", securityList.get(position).getProjectId());
                        // The submit screen gets both the item's own project id under "ProjectId"
                        // and this screen's projectId under "projectId".
                        in.putExtra("projectId", projectId);
                    } else {
                        //没有发起检察权限
                        showErrorToast("您当前无权限查看该板块内容,请联系管理员开通");
                        return;
                    }
                }
            } else {
                if (qualityList.get(position).getQualityStatus() != 1) {
                    //已检查
                    in.setClass(this, SafeCheckDetailActivity.class);
                    // The quality id goes under the key "securityId", so the shared detail and
                    // submit screens read a single key for both types.
                    in.putExtra("securityId", qualityList.get(position).getQualityId());
                    in.putExtra("ProjectId", qualityList.get(position).getProjectId());
                } else {
                    //是否检查
                    if (PermissionManager.checkPermission("project.quality.operation")) {
                        //未检查 是否有检察权限
                        in.setClass(this, SubmitExamineResultActivity.class);
                        in.putExtra("securityId", qualityList.get(position).getQualityId());
                        in.putExtra("ProjectId", qualityList.get(position).getProjectId());
                        in.putExtra("projectId", projectId);
                    } else {
                        //没有发起检察权限
                        showErrorToast("您当前无权限查看该板块内容,请联系管理员开通");
                        return;
                    }
                }
            }
            // Added last because every branch that reaches here needs it; the denied branches have
            // already returned.
            in.putExtra("type", type);
            startActivityForResult(in, 1);
        }
    }

    /**
     * Reads the outer type field on every call, so the count, items and row layout always follow
     * whichever list type is active.
     */
    private class SafeCheckAdapter extends BaseAdapter {

        private SafeCheckAdapter() {
        }

        @Override
        public int getCount() {
            if (type == 0) {
                return securityList.size();
            } else {
                return qualityList.size();
            }
        }

        @Override
        public Object getItem(int position) {
            if (type == 0) {
                return securityList.get(position);
            } else {
                return qualityList.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            if (type == 0) {
                // Returns the inspection's own id rather than the row position.
                return securityList.get(position).getSecurityId();
            } else {
                return qualityList.get(position).getQualityId();
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Rows are recycled: the child views are looked up once at inflation and kept in a
            // ViewHolder stored as the view's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.doc_safe_check_list_item_layout, null);
                holder.contentText = convertView.findViewById(R.id.txtContent);
                holder.responsibleText = convertView.findViewById(R.id.txtResponsible);
                holder.timeText = convertView.findViewById(R.id.txtTime);
                holder.resultText = convertView.findViewById(R.id.txtResponsibleResult);
                holder.stateImage = convertView.findViewById(R.id.examineState);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (type == 0) {
                //安全检查
                SaftyCheckSimple.SecurityDetail detail = securityList.get(position);
                // Same status rule as onItemClick: anything but 1 renders as checked, 1 as
                // pending.
                if (securityList.get(position).getSecurityStatus() != 1) {
                    //已检查
                    holder.stateImage.setImageResource(R.drawable.ic_yijiancha);
                    // This local shadows the activity's type field and holds the result type only
                    // within this branch.
                    int type = detail.getSecurityResultType();
                    holder.contentText.setText("检查内容: " + detail.getSecurityTypeName() + "\t" + (detail).getSecurityContent());
                    holder.responsibleText.setText("检查人: " + detail.getSecurityUserName());
                    // Result type 1 gives 合格通过, 2 gives 口头警告, and any other value, such as 3 or 0,
                    // falls through to 书面整改.
                    String result = (type == 1 ? "合格通过" : (type == 2 ? "口头警告" : "书面整改"));
                    holder.resultText.setText("检查结果: " + result);

                    // Each branch sets all three text icons and the state image, because a
                    // recycled row may still carry the other state's icons.
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_jianchaneirong_iao);
                    holder.contentText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    drawable = getResources().getDrawable(R.drawable.ic_jiacharen_xiao);
                    holder.responsibleText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    drawable = getResources().getDrawable(R.drawable.ic_jiachajieguo);
                    holder.resultText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    //未检查
                    holder.stateImage.setImageResource(R.drawable.ic_daijiancha);
                    // Pending rows show the organizer instead of the inspector and a fixed 待检查
                    // status instead of a result.
                    holder.contentText.setText("发起内容: " + detail.getSecurityTypeName() + "\t" + detail.getSecurityContent());

                    Drawable drawable = getResources().getDrawable(R.drawable.ic_faqineirong_lv);
                    holder.contentText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    holder.responsibleText.setText("发起人: " + detail.getOrganizeUserName());
                    drawable = getResources().getDrawable(R.drawable.ic_faqiren_lan);
                    holder.responsibleText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    holder.resultText.setText("检查状态: " + "待检查");
                    drawable = getResources().getDrawable(R.drawable.ic_jianhcazhuangtai);
                    holder.resultText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }

                // The date line is set after the branch, since both states show it the same way.
                holder.timeText.setText("检查日期: " + FormatUtils.formatMillisAsDate(detail.getSecurityDate()));
            } else {
                //质量检查
                if (qualityList.get(position).getQualityStatus() != 1) {
                    //已检查
                    holder.stateImage.setImageResource(R.drawable.ic_yijiancha);
                    // Shadows the type field just as in the safety branch; mapped to text by the
                    // same three-way rule below.
                    int type = qualityList.get(position).getQualityResultType();
                    holder.contentText.setText("检查内容: " + qualityList.get(position).getQualityTypeName() + "\t" + (qualityList.get(position)).getQualityContent());
                    holder.responsibleText.setText("检查人: " + qualityList.get(position).getQualityUserName());
                    String result = (type == 1 ? "合格通过" : (type == 2 ? "口头警告" : "书面整改"));
                    holder.resultText.setText("检查结果: " + result);

                    Drawable drawable = getResources().getDrawable(R.drawable.ic_jianchaneirong_iao);
                    holder.contentText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    drawable = getResources().getDrawable(R.drawable.ic_jiacharen_xiao);
                    holder.responsibleText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    drawable = getResources().getDrawable(R.drawable.ic_jiachajieguo);
                    holder.resultText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    //未检查
                    holder.stateImage.setImageResource(R.drawable.ic_daijiancha);
                    holder.contentText.setText("发起内容: " + qualityList.get(position).getQualityTypeName() + "\t" + qualityList.get(position).getQualityContent());

                    Drawable drawable = getResources().getDrawable(R.drawable.ic_faqineirong_lv);
                    holder.contentText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    holder.responsibleText.setText("发起人: " + qualityList.get(position).getOrganizeUserName());
                    drawable = getResources().getDrawable(R.drawable.ic_faqiren_lan);
                    holder.responsibleText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    holder.resultText.setText("检查状态: " + "待检查");
                    drawable = getResources().getDrawable(R.drawable.ic_jianhcazhuangtai);
                    holder.resultText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }

                // Set after the branch so checked and pending quality rows both show the date.
                holder.timeText.setText("检查日期: " + FormatUtils.formatMillisAsDate(qualityList.get(position).getQualityDate()));

            }

            return convertView;
        }

        /**
         * Created once per inflated row and reused through the view tag; its fields are filled in
         * getView.
         */
        class ViewHolder {
            //内容
            TextView contentText;
            //检查人或发起人
            TextView responsibleText;
            //检查结果
            TextView resultText;
            //时间
            TextView timeText;
            //图片
            ImageView stateImage;
        }
    }


}
