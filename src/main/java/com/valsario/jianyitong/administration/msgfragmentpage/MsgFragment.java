/*
 * Shows a paged list of messages with pull-to-refresh, load-more and an error/reload view.
 * initView attaches a MessageAdapter and loads page 1. loadPage turns a mode (initMode,
 * refreshMode, loadMoreMode) into a page number, and fetchMessages sends a GET to
 * ApiUrls.messageListUrl with pageIndex and pageSize. The response callback records totalPage and
 * pageIndex, then appends to or replaces the adapter's messages. onFinish compares those two
 * fields to choose the argument it passes to the refresh layout's setEnableLoadMore. Tapping a message opens
 * MessageDetailActivity for a result, and returning from it reloads page 1.
 */
package com.valsario.jianyitong.administration.msgfragmentpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.MessageAdapter;
import com.valsario.jianyitong.administration.mybase.AdminBaseFragment;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.MessageListResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.message.MessageDetailActivity;
import com.valsario.jianyitong.view.TitleView;

/**
 * 消息中心
 */
public class MsgFragment extends AdminBaseFragment implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, OnRefreshListener, AdapterView.OnItemClickListener {

    /**
     * Patch slot consulted by every PatchProxy guard in this class. When isSupport reports a
     * replacement, accessDispatchVoid runs it and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.message_titleView)
    TitleView messageTitleView;
    @BindView(R.id.message_listView)
    ListView messageListView;
    @BindView(R.id.refreshView)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.message_no)
    TextView messageNo;
    @BindView(R.id.btnReload)
    Button btnReload;
    Unbinder unbinder3;
    @BindView(R.id.reloadLayout)
    FrameLayout reloadLayout;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;

    /**
     * Page count reported by the last successful response; 0 until one arrives.
     */
    private int totalPage;
    /**
     * Last page successfully loaded, counted from 1. Only handleResult changes it, so a failed
     * request leaves it as it was.
     */
    private int pageIndex = 1;
    /**
     * Sent as pageSize on every request, including the page-1 requests made by init and refresh.
     */
    private int pageSize = 15;
    private MessageAdapter adapter;

    /**
     * These static accessors let the anonymous callback in fetchMessages read and write the
     * private fields. Each setter returns the value it was given.
     */
    public static int getTotalPage(MsgFragment msgFragment) {
        return msgFragment.totalPage;
    }

    public static int setTotalPage(MsgFragment msgFragment, int totalPage) {
        msgFragment.totalPage = totalPage;
        return totalPage;
    }

    public static int getPageIndex(MsgFragment msgFragment) {
        return msgFragment.pageIndex;
    }

    public static int setPageIndex(MsgFragment msgFragment, int pageIndex) {
        msgFragment.pageIndex = pageIndex;
        return pageIndex;
    }

    public static MessageAdapter getMessageAdapter(MsgFragment msgFragment) {
        return msgFragment.adapter;
    }

    /**
     * Mode codes passed through loadPage and fetchMessages and compared with ==. The mode decides
     * the page number, whether results are appended, and which finish call the refresh layout
     * gets.
     */
    public final int refreshMode = 1;
    public final int loadMoreMode = 2;
    public final int initMode = 0;

    /**
     * Maps a mode to a page. initMode and refreshMode always start from page 1; any other value
     * asks for the page after pageIndex.
     */
    private void loadPage(int loadMode) {
        if (PatchProxy.isSupport(new Object[]{loadMode}, this, changeQuickRedirect, false, 1274, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{loadMode}, this, changeQuickRedirect, false, 1274, new Class[]{int.class}, void.class);
            return;
        }
        if ((loadMode == initMode) || (loadMode == refreshMode)) {
            fetchMessages(1, loadMode);
        } else {
            // Example: after pages 1 and 2 have loaded, pageIndex is 2, so this requests page 3.
            // If that request fails, pageIndex stays 2 and the next load-more asks for page 3
            // again.
            int pageIdx = pageIndex + 1;
            fetchMessages(pageIdx, loadMode);
        }
    }

    /**
     * Static entry used by the reload button's listener. It has its own patch guard and then runs
     * loadPage.
     */
    public static void loadPageOf(MsgFragment msgFragment, int loadMode) {
        if (PatchProxy.isSupport(new Object[]{msgFragment, new Integer(loadMode)}, null, changeQuickRedirect, true, 1280, new Class[]{MsgFragment.class, int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{msgFragment, new Integer(loadMode)}, null, changeQuickRedirect, true, 1280, new Class[]{MsgFragment.class, int.class}, void.class);
            return;
        }
        msgFragment.loadPage(loadMode);
    }

    /**
     * Starts an asynchronous request and returns nothing; all state changes happen later in the
     * callback. The request is tagged with this fragment, so OkGo can cancel it by that tag.
     */
    public void fetchMessages(int pageIdx, int loadMode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageIdx), new Integer(loadMode)}, this, changeQuickRedirect, false, 1275, new Class[]{int.class, int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageIdx), new Integer(loadMode)}, this, changeQuickRedirect, false, 1275, new Class[]{int.class, int.class}, void.class);
            return;
        }
        OkGo.<MessageListResult>get(ApiUrls.messageListUrl).tag(this).params("pageIndex", pageIdx).params("pageSize", pageSize)
                .execute(new CustomJsonCallBack<MessageListResult>(getActivity(),
                        loadMode == initMode ? loadErrorView : false
                ) {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void showError(String message, String code) {
                        if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 1283, new Class[]{String.class, String.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 1283, new Class[]{String.class, String.class}, void.class);
                            return;
                        }
                        // Runs in every mode: it shows the empty-state text, hides the list and
                        // shows the given message as a long toast.
                        messageNo.setVisibility(View.VISIBLE);
                        messageListView.setVisibility(View.GONE);
                        showLongToast(message);
                    }

                    @Override
                    public void onDataReceived(MessageListResult result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 1285, new Class[]{Object.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 1285, new Class[]{Object.class}, void.class);
                            return;
                        }
                        // Assumes the callback delivers a MessageListResult; any other type would
                        // throw ClassCastException here.
                        MessageListResult listResult = result;
                        handleResult(listResult);
                    }

                    public void handleResult(MessageListResult result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 1282, new Class[]{MessageListResult.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 1282, new Class[]{MessageListResult.class}, void.class);
                            return;
                        }
                        // pageIdx and loadMode are the values this request was made with. So a
                        // refresh resets pageIndex to 1, and a load-more moves it up by one.
                        // result.getPage() must be non-null or this line throws.
                        setTotalPage(MsgFragment.this, result.getPage().getPageTotal());
                        setPageIndex(MsgFragment.this, pageIdx);
                        messageNo.setVisibility(View.GONE);
                        messageListView.setVisibility(View.VISIBLE);
                        // Load-more appends the new page's messages; init and refresh replace the
                        // whole list.
                        if (loadMode == loadMoreMode) {
                            getMessageAdapter(MsgFragment.this).appendMessages(result.getMessageMapList());
                        } else {
                            getMessageAdapter(MsgFragment.this).setMessages(result.getMessageMapList());
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1284, null, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1284, null, void.class);
                            return;
                        }
                        // super.onFinish runs first. Then load-more calls finishLoadMore and refresh calls finishRefresh on
                        // the refresh layout, while initMode calls neither.
                        super.onFinish();
                        if (loadMode == loadMoreMode) {
                            MsgFragment.this.mRefreshView.finishLoadMore();
                        } else if (loadMode == refreshMode) {
                            MsgFragment.this.mRefreshView.finishRefresh();
                        }
                        // Runs after success or failure. setEnableLoadMore gets false only when the last loaded
                        // page equals the page total. Example: with totalPage 3, it gets true
                        // after page 2 and false after page 3.
                        if (getTotalPage(MsgFragment.this) == getPageIndex(MsgFragment.this)) {
                            MsgFragment.this.mRefreshView.setEnableLoadMore(false);
                        } else {
                            MsgFragment.this.mRefreshView.setEnableLoadMore(true);
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 1279, new Class[]{int.class, int.class, Intent.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 1279, new Class[]{int.class, int.class, Intent.class}, void.class);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code used when a message is opened. resultCode is not checked, so any
        // return from the detail screen reloads page 1 in refreshMode.
        if (requestCode == 111) {
            // 刷新当前列表消息
            int loadMode = refreshMode;
            fetchMessages(1, loadMode);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 1276, new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 1276, new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class);
            return;
        }
        // The adapter's item at the tapped position must be a MessageListResult.Message. Its
        // messageId is the only value passed to the detail screen.
        MessageListResult.Message message = (MessageListResult.Message) parent.getAdapter().getItem(position);
        Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
        intent.putExtra("messageId", message.getMessageId());
        startActivityForResult(intent, 111);
    }

    /**
     * Asks for the next page through loadMoreMode.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, 1277, new Class[]{RefreshLayout.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{layout}, this, changeQuickRedirect, false, 1277, new Class[]{RefreshLayout.class}, void.class);
            return;
        }
        int loadMode = loadMoreMode;
        loadPage(loadMode);
    }

    /**
     * Reloads from page 1 through refreshMode.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, 1278, new Class[]{RefreshLayout.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{layout}, this, changeQuickRedirect, false, 1278, new Class[]{RefreshLayout.class}, void.class);
            return;
        }
        int loadMode = refreshMode;
        loadPage(loadMode);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1273, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1273, new Class[]{Bundle.class}, void.class);
            return;
        }
        // The adapter is created and attached before the first load because handleResult writes
        // into it through getMessageAdapter. If loading came first, the response would find a null
        // adapter.
        super.initView(savedInstanceState);
        adapter = new MessageAdapter(getActivity());
        messageListView.setAdapter(adapter);
        loadPage(initMode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_activity;
    }

    /**
     * Registers this fragment as the list's item click listener and passes it to the refresh
     * layout's setOnLoadMoreListener and setOnRefreshListener. The reload button repeats the first load with initMode.
     */
    @Override
    protected void initListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1272, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1272, null, void.class);
            return;
        }
        super.initListener();
        messageListView.setOnItemClickListener(this);
        mRefreshView.setOnLoadMoreListener(this);
        mRefreshView.setOnRefreshListener(this);
        btnReload.setOnClickListener(new android.view.View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1281, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1281, new Class[]{View.class}, void.class);
                    return;
                }
                int loadMode = initMode;
                loadPageOf(MsgFragment.this, loadMode);
            }
        });
    }

    /**
     * Only sets the title text; loading starts in initView.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1271, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1271, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.initData(savedInstanceState);
        messageTitleView.setTitle("消息中心");
    }
}
