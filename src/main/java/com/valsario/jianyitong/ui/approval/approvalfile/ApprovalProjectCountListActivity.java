/*
 * Shows the companies and counts returned for one company id taken from the launching Intent, and
 * opens ApprovalFilesListActivity for a tapped row. onCreate reads the extras, wires the views and
 * runs loadData(0); a pull-to-refresh runs loadData(1). Either way the request callback replaces
 * the shared companies list and calls notifyDataSetChanged on the inner adapter, which reads that
 * list through the outer instance on every call. Items whose isTitle is true are drawn as header
 * rows and disabled, so only company rows reach onItemClick, which forwards companyId, the row's
 * id, its name and type.
 */
package com.valsario.jianyitong.ui.approval.approvalfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.ApprovalCompanyResultModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ApprovalProjectCountListActivity extends BaseActivity implements AdapterView.OnItemClickListener, OnRefreshListener, View.OnClickListener {
    /**
     * Redirect hook checked by PatchProxy.isSupport at the top of every method here; when it
     * reports a redirect, the arguments go to PatchProxy.accessDispatch and that method's own body
     * is skipped, so changes to a body have no effect while a redirect for it is active.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView searchButton;
    private ImageButton backButton;
    private TextView titleView;

    /**
     * Taken from the "title" extra; a missing extra is shown as an empty title rather than passing
     * null to setText.
     */
    private String title;
    private ListView listView;

    /**
     * From the "type" extra, default 0; loadData posts to paymentHistoryApproveUrl only when it is
     * 1 and to approveHistoryUrl for any other value, and onItemClick passes it on unchanged.
     */
    private int type;
    /**
     * From the "id" extra, default 0L; sent as the "companyId" request parameter and forwarded
     * under the same key to the next screen.
     */
    private long companyId;

    /**
     * Holds no list of its own: every method indexes the outer companies field, so a list swapped
     * in by updateList is picked up without creating a new adapter.
     */
    class ApprovalCountAdapter extends BaseAdapter{
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getCount() {
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3228, (Class[])null, Integer.TYPE)) {
                return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3228, (Class[])null, Integer.TYPE)).intValue();
            } else {
                // Returns 0 until the first response arrives, because companies starts as an empty
                // list.
                return ApprovalProjectCountListActivity.this.companies.size();
            }
        }

        @Override
        public Object getItem(int position) {
            if(PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 3229, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 3229, new Class[]{Integer.TYPE}, Object.class);
            } else {
                return ApprovalProjectCountListActivity.this.companies.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            if(PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 3230, new Class[]{Integer.TYPE}, Long.TYPE)) {
                return ((Long)PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 3230, new Class[]{Integer.TYPE}, Long.TYPE)).longValue();
            } else {
                // ListView hands this value to onItemClick as its id argument, which is how the
                // company's id reaches the next screen as "id".
                return ApprovalProjectCountListActivity.this.companies.get(position).getId();
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(PatchProxy.isSupport(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, 3232, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View)PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, 3232, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            } else {
                ApprovalProjectCountListActivity.ApprovalCountAdapter.ItemHolder holder;
                // Holder pattern: a new row is inflated once and its child views looked up once,
                // then the holder rides along as the view's tag so recycled rows skip
                // findViewById.
                if(convertView == null) {
                    holder = new ApprovalProjectCountListActivity.ApprovalCountAdapter.ItemHolder();
                    convertView = ApprovalProjectCountListActivity.this.getLayoutInflater().inflate(R.layout.approval_project_count_item, null);
                    holder.titleLayout = convertView.findViewById(R.id.titleLayout);
                    holder.contentLayout = convertView.findViewById(R.id.contentLayout);
                    holder.titleText = (TextView)convertView.findViewById(R.id.txtTitle);
                    holder.companyNameText = (TextView)convertView.findViewById(R.id.txtCompanyName);
                    holder.reqCountText = (TextView)convertView.findViewById(R.id.txtReqCount);
                    holder.approvalCountText = (TextView)convertView.findViewById(R.id.txtApprovalCount);
                    convertView.setTag(holder);
                } else {
                    holder = (ApprovalProjectCountListActivity.ApprovalCountAdapter.ItemHolder)convertView.getTag();
                }

                // Both branches set the visibility of both layouts, because a recycled view may
                // last have shown the other kind of row.
                ApprovalCompanyResultModel.ApprovalCompany c = ApprovalProjectCountListActivity.this.companies.get(position);
                if(c.isTitle()) {
                    holder.titleText.setText(c.getName());
                    holder.titleLayout.setVisibility(View.VISIBLE);
                    holder.contentLayout.setVisibility(View.GONE);
                } else {
                    holder.titleLayout.setVisibility(View.GONE);
                    holder.contentLayout.setVisibility(View.VISIBLE);
                    holder.companyNameText.setText(c.getName());
                    // Concatenating with an empty string hands setText text whatever numeric type
                    // the count has, so a count of 3 is shown as "3".
                    holder.approvalCountText.setText("" + c.getApproveCounts());
                    holder.reqCountText.setText("" + c.getInitiateCounts());
                }

                return convertView;
            }
        }

        @Override
        public boolean isEnabled(int position) {
            if(PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 3231, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
                return ((Boolean)PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 3231, new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
            } else {
                ApprovalCompanyResultModel.ApprovalCompany c = ApprovalProjectCountListActivity.this.companies.get(position);
                // Header rows report disabled, so ListView neither highlights nor delivers clicks
                // for them; company rows defer to BaseAdapter.
                return c.isTitle()?false:super.isEnabled(position);
            }
        }

        /**
         * Child views of one row, cached once per inflated row and stored as its tag.
         */
        class ItemHolder {
            View titleLayout;
            View contentLayout;
            TextView titleText;
            TextView companyNameText;
            TextView approvalCountText;
            TextView reqCountText;
        }
    }

    private ApprovalProjectCountListActivity.ApprovalCountAdapter adapter;
    private RefreshLayout refreshLayout;
    private View loadErrorView;
    private View emptyLayout;
    /**
     * Replaced as a whole by updateList rather than refilled, so code holding the old reference
     * will not see new data; the adapter avoids this by reading the field each time.
     */
    private List<ApprovalCompanyResultModel.ApprovalCompany> companies = new ArrayList();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if(!PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3212, new Class[]{Bundle.class}, Void.TYPE)) {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.approval_project_count_list_activity);
            this.backButton = (ImageButton)this.findViewById(R.id.btn_back);
            this.searchButton = (TextView)this.findViewById(R.id.btn_search);
            this.titleView = (TextView)this.findViewById(R.id.txt_title);
            this.refreshLayout = (RefreshLayout)this.findViewById(R.id.refreshLayout);
            this.loadErrorView = this.findViewById(R.id.loadErrorView);
            this.emptyLayout = this.findViewById(R.id.load_empty_layout);
            this.listView = (ListView)this.findViewById(R.id.listView);
            this.refreshLayout.setEnableLoadMore(false);
            this.refreshLayout.setOnRefreshListener(this);
            this.listView.setOnItemClickListener(this);
            this.backButton.setOnClickListener(this);
            this.searchButton.setOnClickListener(this);
            this.type = this.getIntent().getIntExtra("type", 0);
            this.adapter = new ApprovalProjectCountListActivity.ApprovalCountAdapter();
            this.listView.setAdapter(this.adapter);
            this.title = this.getIntent().getStringExtra("title");
            this.titleView.setText(this.title == null?"":this.title);
            // type and companyId must be set before loadData runs on the next line, since it reads
            // both to pick the endpoint and build the request.
            this.companyId = this.getIntent().getLongExtra("id", 0L);
            // Flag 0 marks the first load: the callback gets the error view, and onFinish leaves
            // refreshLayout alone.
            this.loadData(0);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3212, new Class[]{Bundle.class}, Void.TYPE);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        if(PatchProxy.isSupport(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 3213, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 3213, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else {
            // Flag 1 marks a pull refresh, which does not hand the error view to the callback and
            // makes onFinish call refreshLayout.finishRefresh().
            this.loadData(1);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(PatchProxy.isSupport(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, 3214, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, 3214, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
        } else {
            Intent intent = new Intent(this, ApprovalFilesListActivity.class);
            intent.putExtra("companyId", this.companyId);
            intent.putExtra("id", id);
            // position indexes companies directly, which matches the adapter only while the
            // ListView has no header views.
            intent.putExtra("title", this.companies.get(position).getName());
            intent.putExtra("type", this.type);
            this.startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3215, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3215, new Class[]{View.class}, Void.TYPE);
        } else {
            switch(v.getId()) {
            // Back just closes this screen; the previous one is left as it was.
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.btn_search:
            default:
                return;
            }

        }
    }

    /**
     * Posts companyId to one of two endpoints chosen by type; refreshFlag is 0 for the first load
     * and 1 for a pull refresh, and each callback keeps it so a reload repeats the same kind of
     * request.
     */
    private void loadData(final int refreshFlag) {
        if(!PatchProxy.isSupport(new Object[]{Integer.valueOf(refreshFlag)}, this, changeQuickRedirect, false, 3216, new Class[]{Integer.TYPE}, Void.TYPE)) {
            // Any type other than 1, including the default 0, takes this approve-history branch.
            if(this.type != 1) {
                ((PostRequest)OkGo.<ApprovalCompanyResultModel>post(ApiUrls.approveHistoryUrl).params("companyId", this.companyId)).execute(new CustomJsonCallBack<ApprovalCompanyResultModel>(this, refreshFlag == 0?this.loadErrorView:false) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String errMsg, String errCode) {
                        if(PatchProxy.isSupport(new Object[]{errMsg, errCode}, this, changeQuickRedirect, false, 3220, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errMsg, errCode}, this, changeQuickRedirect, false, 3220, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            ApprovalProjectCountListActivity.this.showErrorToast(errMsg);
                        }
                    }

                    @Override
                    public void onReloadClick(View view) {
                        if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3218, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 3218, new Class[]{View.class}, Void.TYPE);
                        } else {
                            super.onReloadClick(view);
                            // A retry from the error view reruns the whole request with the same
                            // flag, so it again picks the endpoint from the current type.
                            ApprovalProjectCountListActivity.this.loadData(refreshFlag);
                        }

                    }

                    @Override
                    public void onDataReceived(ApprovalCompanyResultModel result) {
                        if(PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 3222, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 3222, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            this.updateList(result);
                        }

                    }

                    public void updateList(ApprovalCompanyResultModel result) {
                        if(PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 3219, new Class[]{ApprovalCompanyResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 3219, new Class[]{ApprovalCompanyResultModel.class}, Void.TYPE);
                        } else {
                            // The old list is emptied and then dropped in favour of the list built
                            // by parseData; notifyDataSetChanged makes the ListView ask the
                            // adapter again, and the adapter now reads the new list.
                            ApprovalProjectCountListActivity.this.companies.clear();
                            ApprovalProjectCountListActivity.this.companies = result.parseData();
                            ApprovalProjectCountListActivity.this.adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onFinish() {
                        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3221, (Class[])null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3221, (Class[])null, Void.TYPE);
                        } else {
                            super.onFinish();
                            // Only a pull refresh (flag 1) calls refreshLayout.finishRefresh(); the first load
                            // skips it.
                            if(refreshFlag == 1) {
                                ApprovalProjectCountListActivity.this.refreshLayout.finishRefresh();
                            }
                        }

                    }
                });
            } else {
                ((PostRequest)OkGo.<ApprovalCompanyResultModel>post(ApiUrls.paymentHistoryApproveUrl).params("companyId", this.companyId)).execute(new CustomJsonCallBack<ApprovalCompanyResultModel>(this, refreshFlag == 0?this.loadErrorView:false) {
                    // Same callback as the branch above but for type 1, after posting to
                    // paymentHistoryApproveUrl; a change to one callback has to be copied to the
                    // other to keep both endpoints behaving alike.
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String errMsg, String errCode) {
                        if(PatchProxy.isSupport(new Object[]{errMsg, errCode}, this, changeQuickRedirect, false, 3225, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errMsg, errCode}, this, changeQuickRedirect, false, 3225, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            ApprovalProjectCountListActivity.this.showErrorToast(errMsg);
                        }
                    }

                    @Override
                    public void onReloadClick(View view) {
                        if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3223, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 3223, new Class[]{View.class}, Void.TYPE);
                        } else {
                            super.onReloadClick(view);
                            // As in the other branch, the retry keeps the original refreshFlag.
                            ApprovalProjectCountListActivity.this.loadData(refreshFlag);
                        }

                    }

                    @Override
                    public void onDataReceived(ApprovalCompanyResultModel result) {
                        if(PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 3227, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 3227, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            this.updateList(result);
                        }

                    }

                    public void updateList(ApprovalCompanyResultModel result) {
                        if(PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 3224, new Class[]{ApprovalCompanyResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 3224, new Class[]{ApprovalCompanyResultModel.class}, Void.TYPE);
                        } else {
                            // Swaps in parseData's list, then notifyDataSetChanged redraws the
                            // rows from it.
                            ApprovalProjectCountListActivity.this.companies.clear();
                            ApprovalProjectCountListActivity.this.companies = result.parseData();
                            ApprovalProjectCountListActivity.this.adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onFinish() {
                        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3226, (Class[])null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3226, (Class[])null, Void.TYPE);
                        } else {
                            super.onFinish();
                            // Same rule as the other branch: finishRefresh() runs only after a pull
                            // refresh.
                            if(refreshFlag == 1) {
                                ApprovalProjectCountListActivity.this.refreshLayout.finishRefresh();
                            }
                        }

                    }
                });
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(refreshFlag)}, this, changeQuickRedirect, false, 3216, new Class[]{Integer.TYPE}, Void.TYPE);
        }

    }

}
