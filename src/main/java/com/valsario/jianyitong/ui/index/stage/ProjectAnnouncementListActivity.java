/*
 * Shows a paged list of announcements for the logged-in user's company, optionally narrowed to one
 * project, and opens each one in a web page. onCreate binds the views, reads the intent extras,
 * hooks pull-to-refresh and load-more to the refresh layout, then fires the first request. Every
 * request goes through requestNotices with a loadType: 0 for the first load, 1 for a refresh or
 * retry, 2 for the next page. The response flows through the anonymous callback into showNotices,
 * which either rebuilds the adapter or appends to it. pageIndex, adapter and the id fields are
 * shared state read by each request.
 */
package com.valsario.jianyitong.ui.index.stage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.index.AnnouncementListModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.info.WebViewActivity;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.view.TitleView;

import java.util.List;

/**
 * @Description: 项目公告列表
 */
public class ProjectAnnouncementListActivity extends BaseFragmentActivity {

    /**
     * Consulted at the top of nearly every method: when PatchProxy.isSupport reports a redirect
     * for the call, the arguments go to PatchProxy.accessDispatchVoid and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.view_title)
    TitleView mViewTitle;                           // 视图标题

    @BindView(R.id.rv_announcement_list)
    RecyclerView mRvAnnouncementList;               // 公告列表

    @BindView(R.id.sfl_announcement_list)
    SmartRefreshLayout mSflAnnouncementList;        // 可拉动刷新公告列表视图

    @BindView(R.id.load_empty_text)
    TextView mLoadEmptyText;                        // 页面空加载文呈

    @BindView(R.id.load_empty_layout)
    FrameLayout mLoadEmptyLayout;                   // 页面空加载分层

    @BindView(R.id.show_message)
    TextView mShowMessage;                          // 页面空加载消息

    @BindView(R.id.imgErrorImg)
    ImageView mImgErrorImg;                         // 加载失败提示图片

    @BindView(R.id.tvErrorHint)
    TextView mTvErrorHint;                          // 加载失败提示文呈

    @BindView(R.id.btnReload)
    Button mBtnReload;                              // 加载失败重试按钮

    @BindView(R.id.reloadLayout)
    FrameLayout mReloadLayout;                      // 加载失败重试分层

    @BindView(R.id.loadErrorView)
    FrameLayout mLoadErrorView;                     // 加载失败分层

    /**
     * Page number sent with each request, starting at 1; refresh resets it and load-more bumps it
     * before asking.
     */
    private int pageIndex =1;
    private ProjectAnnouncementListAdapter adapter;
    private int projectId;                          // 项目ID
    private int companyId;                          // 企业id
    /**
     * Read from the "type" extra, which defaults to 0, so a caller that omits it gets the project
     * title.
     */
    private int noticeType;                         // 公告类型，1为企业公告，其他为项目公告
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Same redirect guard as in every method below; the real body only runs when no redirect
        // is installed.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12471, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12471, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_announcement_list);
        // Must come before initTitleAndArgs, which uses mViewTitle, and before the listeners,
        // which use the refresh layout.
        ButterKnife.bind(this);
        initTitleAndArgs();
        setRefreshListeners();
        // loadType 0 marks the initial load, and only it hands the error view to the callback;
        // refresh and load-more pass false instead.
        requestNotices(0,mLoadErrorView);
    }
    private void initTitleAndArgs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12472, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12472, null, Void.TYPE);
        } else {
            noticeType = getIntent().getIntExtra("type", 0);
            // Both the title text and the logo visibility in the list rows follow noticeType.
            mViewTitle.setTitleWithLeftIcon(noticeType == 1 ? "企业公告" : "项目公告", R.drawable.ic_back_blank, view -> onBackClick(view));
            projectId = getIntent().getIntExtra("projectId", 0);
            // companyId comes from the stored login info rather than the intent, so the list is
            // always scoped to the logged-in user's company.
            companyId = getLoginInfo().getmUserInfo().getCompanyId();
        }
    }
    private void setRefreshListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12473, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12473, null, Void.TYPE);
            return;
        }

        // The two lambdas route the refresh layout's callbacks to onRefresh and onLoadMore, which
        // share the requestNotices path.
        mSflAnnouncementList.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mSflAnnouncementList.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }
    // 点击页面返回按钮
    private void onBackClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12479, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12479, new Class[]{View.class}, Void.TYPE);
            return;
        }

        finish();
    }

    // 刷新时重新加载第一页
    private void onRefresh(RefreshLayout refreshLayout){
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 12478, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 12478, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }

        loadFirstPage();

    }

    // 加载更多
    private void onLoadMore(RefreshLayout refreshLayout){
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 12477, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 12477, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }

        // Incremented before the request, so after the first page (1) the next request carries
        // pageIndex=2 with pageSize=20.
        pageIndex++;
        requestNotices(2,false);
    }

    // 加载第一页
    private void loadFirstPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12474, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12474, null, Void.TYPE);
            return;
        }

        // Going back to page 1 together with loadType 1 makes showNotices drop the old rows
        // instead of appending.
        pageIndex = 1;
        requestNotices(1,false);
    }
    // 加载网络数据
    private void requestNotices(int loadType,Object extraData) {
        if (PatchProxy.isSupport(new Object[]{ new Integer(loadType), extraData}, this, changeQuickRedirect, false, 12475, new Class[]{int.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{ new Integer(loadType), extraData}, this, changeQuickRedirect, false, 12475, new Class[]{int.class, Object.class}, Void.TYPE);
            return;
        }

        // Tagged with the activity so requests can be grouped under this screen.
        PostRequest<AnnouncementListModel> postRequest = OkGo.<AnnouncementListModel>post(ApiUrls.noticeListUrl)
                .tag(this);
        postRequest.params("pageSize", 20);
        postRequest.params("pageIndex", pageIndex);
        postRequest.params("companyId", companyId);
        // projectId 0, the default when the extra is missing, means no project filter, so the
        // parameter is left out entirely.
        if (projectId != 0) {
            postRequest.params("projectId", projectId);
        }
        postRequest.params("noticeType", noticeType);
        // The callback captures loadType, so each response knows whether it should replace the
        // list or append to it.
        postRequest.execute(new CustomJsonCallBack<AnnouncementListModel>(this,extraData) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String message, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 12483, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 12483, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }

                // Errors show a toast and leave the list as it was; a failed load-more steps
                // pageIndex back so the same page is requested again.
                if (loadType == 2) {
                    pageIndex--;
                }
                ProjectAnnouncementListActivity.this.showPromptToast(message);
            }

            @Override
            public void onReloadClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12484, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12484, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                super.onReloadClick(v);
                // Runs the base reload handling first, then starts over from page 1 as a refresh
                // (loadType 1).
                retryFirstPage(ProjectAnnouncementListActivity.this);
            }


            @Override
            public void onDataReceived(AnnouncementListModel response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 12485, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 12485, new Class[]{Object.class}, Void.TYPE);
                    return;
                }

                handleResponse(response);
            }

            public void handleResponse(AnnouncementListModel response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 12482, new Class[]{AnnouncementListModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 12482, new Class[]{AnnouncementListModel.class}, Void.TYPE);
                    return;
                }

                // Returns early if the bound views have already been set to null (unbind in the
                // binding class clears them), so a late response never touches them.
                if (mRvAnnouncementList == null) {
                    return;
                }
                // Passes the page info and loadType so the helper can end whichever refresh or
                // load-more animation this request started.
                RefreshHelper.finishLoadingByPage(mSflAnnouncementList, response.getPage(), loadType);
                applyNotices(ProjectAnnouncementListActivity.this, loadType, response.getNoticeList());
            }
        });
    }

    /**
     * Static forwarder that lets the anonymous callback reach the private showNotices.
     */
    public static void applyNotices(ProjectAnnouncementListActivity activity, int loadType, List noticeList){
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(loadType), noticeList}, null, changeQuickRedirect, true, 12480, new Class[]{ProjectAnnouncementListActivity.class, int.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Integer(loadType), noticeList}, null, changeQuickRedirect, true, 12480, new Class[]{ProjectAnnouncementListActivity.class, int.class, List.class}, Void.TYPE);
            return;
        }

        activity.showNotices(loadType, noticeList);
    }



    /**
     * Static forwarder used by the reload handler to restart from the first page.
     */
    public static void retryFirstPage(ProjectAnnouncementListActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 12481, new Class[]{ProjectAnnouncementListActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 12481, new Class[]{ProjectAnnouncementListActivity.class}, Void.TYPE);
            return;
        }

        activity.loadFirstPage();

    }


    // 展示公告
    private void showNotices(int loadType,List<AnnouncementListModel.NoticeListBean> noticeList) {
        if (PatchProxy.isSupport(new Object[]{new Integer(loadType), noticeList}, this, changeQuickRedirect, false, 12476, new Class[]{int.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(loadType), noticeList}, this, changeQuickRedirect, false, 12476, new Class[]{int.class, List.class}, Void.TYPE);
            return;
        }

        // Loads 0 and 1 build a fresh adapter, which replaces any rows already shown. For example,
        // a refresh after three pages shows only the new page 1.
        if (loadType == 0 || loadType == 1) {
            // 设置列表显示效果
            LinearLayoutManager manager = new LinearLayoutManager(this);
            mRvAnnouncementList.setLayoutManager(manager);
            adapter = new ProjectAnnouncementListAdapter(noticeList);
            mRvAnnouncementList.setAdapter(adapter);
            // 禁用RecyclerView嵌套滚动
            mRvAnnouncementList.setNestedScrollingEnabled(false);
        } else {
            // Load-more (2) relies on an adapter built by an earlier 0 or 1 load; it appends the
            // new page's items to the existing rows.
            adapter.addData(noticeList);
        }
        // The empty layout depends on the adapter's total row count, not on this page alone, so an
        // empty later page keeps earlier rows visible.
        mLoadEmptyLayout.setVisibility(adapter.getItemCount()>0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Static accessor used by the row binder to read noticeType.
     */
    public static int getNoticeType(ProjectAnnouncementListActivity activity) {
        return activity.noticeType;
    }


    /**
     * 项目公告列表适配器
     */
    class ProjectAnnouncementListAdapter extends BaseQuickAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Every row uses the same item layout; the list given here becomes the adapter's data, and
         * addData later grows it.
         */
        public ProjectAnnouncementListAdapter(@Nullable List<AnnouncementListModel.NoticeListBean> data){
            super(R.layout.activity_project_announcement_list_item,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 12487, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 12487, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }

            // Rows are always NoticeListBean, because showNotices only ever passes lists of that
            // type.
            bindItem(helper,(AnnouncementListModel.NoticeListBean) item);
        }

        protected void bindItem(BaseViewHolder viewHolder, AnnouncementListModel.NoticeListBean announcementBean) {
            if (PatchProxy.isSupport(new Object[]{viewHolder, announcementBean}, this, changeQuickRedirect, false, 12486, new Class[]{BaseViewHolder.class, AnnouncementListModel.NoticeListBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{viewHolder, announcementBean}, this, changeQuickRedirect, false, 12486, new Class[]{BaseViewHolder.class, AnnouncementListModel.NoticeListBean.class}, Void.TYPE);
                return;
            }

            // 绑定数据到控件
            viewHolder.setText(R.id.tv_announcement_title,announcementBean.getTitle())
                      .setText(R.id.tv_announcement_release_time,"发布时间："+ CommonUtils.formatDateChineseDay(announcementBean.getCreateTime()))
                      .setText(R.id.tv_announcement_content,announcementBean.getDescription());
            // The logo view is hidden for company announcements (noticeType 1) and shown for
            // project announcements.
            viewHolder.setGone(R.id.civ_enterprise_logo,ProjectAnnouncementListActivity.getNoticeType(ProjectAnnouncementListActivity.this)==1);
            // The logo is still loaded even when its view is hidden, falling back to the default
            // enterprise avatar.
            GlideImageLoader.loadWithError(mContext, viewHolder.getView(R.id.civ_enterprise_logo), announcementBean.getLogoUrl(), R.drawable.img_enterprise_default_avatar);
            // 设置条目点击事件
            viewHolder.itemView.setOnClickListener(v -> openNoticeDetail(announcementBean, v));
        }

        // 打开公告详情
        private void openNoticeDetail(AnnouncementListModel.NoticeListBean bean, View v) {
            if (PatchProxy.isSupport(new Object[]{bean, v}, this, changeQuickRedirect, false, 12488, new Class[]{AnnouncementListModel.NoticeListBean.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{bean, v}, this, changeQuickRedirect, false, 12488, new Class[]{AnnouncementListModel.NoticeListBean.class, View.class}, Void.TYPE);
                return;
            }

            // Builds the detail URL from the current login token plus this item's own noticeId and
            // noticeType, then opens it in WebViewActivity under a fixed title.
            ProjectAnnouncementListActivity.this.startActivity(new Intent(ProjectAnnouncementListActivity.this, WebViewActivity.class)
                    .putExtra("WEB_URL", ApiUrls.getNoticeDetailsUrl(getLoginInfo().getToken(),bean.getNoticeId(),bean.getNoticeType()))
                    .putExtra("title_name", "公告详情"));
        }

    }

}
