/*
 * Shows one tab of the message screen as a paged, pull-to-refresh list, and the tab type given to
 * newInstance picks the endpoint it reads from. onActivityCreated reads that type, wires the
 * refresh and load-more gestures, registers a broadcast receiver for the tab's own refresh action
 * and starts the first load. Every load goes through loadByType, which picks the star request or
 * the regular request. Each response then flows through applyPageData into showMessages and
 * through applyPageState into updateRefreshState. The page and pageSize fields are shared by all
 * load paths and are read when a request is built. The bulk actions post the selected ids to an
 * endpoint and, on success, broadcast all three refresh actions, so every registered tab reloads
 * from page 1 and restores its scroll position.
 */
package com.valsario.jianyitong.ui.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.click.OnItemChildLongClickListener;
import com.valsario.jianyitong.adapter.message.MessageListAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.message.MessageBean;
import com.valsario.jianyitong.model.message.MessageLists;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance exists per tab type, and the host activity must be a NewMessageActivity, because
 * the fragment casts getActivity() to it. The fragment registers itself on its adapter as both the
 * item click and the delete click listener. It reports selection counts to the activity and
 * reads isOperationVisible() from it.
 */
public class NewMsgFragment extends BaseFragmentV4 implements OnItemChildLongClickListener {

    /**
     * Consulted by every PatchProxy.isSupport guard in this class. When a guard reports support,
     * the method's own body is skipped and the call goes through PatchProxy's dispatch methods
     * instead, with the same arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Load types passed through loadByType into the response callbacks. TYPE_NO_LOAD is used for
     * the first load and error-view reloads, TYPE_REFRESH for pull-to-refresh and TYPE_LOAD_MORE
     * for paging. They only steer updateRefreshState and the scroll restore in showMessages; they
     * do not change the request itself.
     */
    private final int TYPE_NO_LOAD = 0;
    private final int TYPE_REFRESH = 1;
    private final int TYPE_LOAD_MORE = 2;

    // load type used when reloading after a refresh broadcast, restores the scroll position
    private final int RESTORE_POSITION = 4;

    /**
     * Tab types accepted by newInstance. initLoad and registerRefreshReceiver match on these
     * values, and any other value leaves the fragment with no request URL, no first load and no
     * registered receiver.
     */
    public final static int TYPE_NOTIFICATION = 17;  // 0x11
    public final static int TYPE_LETTER = 34; // 0x22
    public final static int TYPE_STAR = 51; // 0x33

    /**
     * Broadcast actions, one per tab. Each fragment registers only for the action matching its own
     * type, while sendRefreshBroadcasts always sends all three.
     */
    public static final String ACTION_REFRESH_NOTIFICATION = "jyt.message.msg.fragment.refresh.notification";
    public static final String ACTION_REFRESH_LETTER = "jyt.message.msg.fragment.refresh.letter";
    public static final String ACTION_REFRESH_STAR = "jyt.message.msg.fragment.refresh.star";

    /**
     * Views bound by ButterKnife in onCreateView and released in onDestroyView. They are null
     * before binding and after unbinding, which is why RefreshReceiver checks recyclerView before
     * using it.
     */
    @BindView(R.id.emptyView)
    ViewStub emptyView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Returned by ButterKnife.bind in onCreateView and kept until onDestroyView releases the
     * bindings through it.
     */
    Unbinder unbinder;

    /**
     * Page index sent with each list request, starting at 1. onRefresh and RefreshReceiver reset
     * it to 1, and onLoadMore advances it before the request is built.
     */
    private int page = 1;
    /**
     * Items requested per page, starting at 20. onRefresh puts it back to 20, and RefreshReceiver
     * raises it to the current item count so that one request covers every row already on screen.
     */
    private int pageSize = 20;
    /**
     * Tab type read from the arguments in onActivityCreated. Several methods take a load-type
     * parameter with the same name; inside them, this.type is the tab and the plain name is the
     * load type.
     */
    private int type;
    /**
     * Null until the first page arrives. It is rebuilt on every response whose page index is below
     * 2 and appended to on later pages.
     */
    private MessageListAdapter adapter;
    /**
     * Set by initLoad from the tab type and reused by every later load. It stays null for an
     * unknown type.
     */
    private String requestUrl;

    /**
     * Scroll state captured by RefreshReceiver just before a restore reload. showMessages
     * reapplies it when that reload returns with RESTORE_POSITION.
     */
    private int firstVisiblePosition;
    private int firstVisibleOffset;

    /**
     * Mirrors the last value passed to setUserVisibleHint. Error toasts from the callbacks are
     * shown only while it is true, so tabs the user cannot see stay silent.
     */
    private boolean userVisible;

    /**
     * Created and registered in onActivityCreated, and unregistered from the activity in
     * onDestroyView.
     */
    private RefreshReceiver refreshReceiver;

    /**
     * Stores the tab type in the arguments bundle under the key "type" for onActivityCreated to
     * read back. A fragment created any other way has null arguments, and that read then throws.
     */
    public static NewMsgFragment newInstance(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, null, changeQuickRedirect, true, 16338, new Class[]{Integer.TYPE}, NewMsgFragment.class)) {
            return (NewMsgFragment) PatchProxy.accessDispatch(new Object[]{new Integer(type)}, null, changeQuickRedirect, true, 16338, new Class[]{Integer.TYPE}, NewMsgFragment.class);
        }
        NewMsgFragment fragment = new NewMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Keeps the base class behaviour and also records the flag that isUserVisible returns to the
     * anonymous callbacks.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(isVisibleToUser)}, this, changeQuickRedirect, false, 16362, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isVisibleToUser)}, this, changeQuickRedirect, false, 16362, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Maps the tab type to its list endpoint and starts the first load with TYPE_NO_LOAD, passing
     * loadErrorView to the callback. An unrecognised type sets nothing and makes no request.
     */
    private void initLoad(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, 16342, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{type}, this, changeQuickRedirect, false, 16342, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (type) {
            case TYPE_NOTIFICATION:
                requestUrl = ApiUrls.messageAdviceUrl;
                loadByType(TYPE_NO_LOAD, loadErrorView);
                break;
            case TYPE_LETTER:
                requestUrl = ApiUrls.messagePersonalLetterUrl;
                loadByType(TYPE_NO_LOAD, loadErrorView);
                break;
            case TYPE_STAR:
                requestUrl = ApiUrls.starMessageListUrl;
                loadByType(TYPE_NO_LOAD, loadErrorView);
                break;
            default:
                break;
        }
    }

    /**
     * Sends one request for the current page and pageSize. The choice between the star request and
     * the regular request uses the field this.type, the tab, while the type parameter is the load
     * type forwarded to the callback. The object argument reaches CustomJsonCallBack unchanged:
     * loadErrorView for first loads and error-view reloads, Boolean.FALSE for gesture and restore
     * loads.
     */
    private void loadByType(int type, Object object) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), object}, this, changeQuickRedirect, false, 16343, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), object}, this, changeQuickRedirect, false, 16343, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
        } else if (this.type == TYPE_STAR) {
            loadStarPage(type, object);
        } else {
            loadMessagePage(type, object);
        }
    }

    /**
     * Posts pageIndex and pageSize to requestUrl and tags the request with this fragment, the tag
     * OkGo uses to group requests for cancellation. The anonymous callback captures the final load
     * type, so the response is handled with the same type that started the request.
     */
    private void loadMessagePage(final int type, Object object) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), object}, this, changeQuickRedirect, false, 16344, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), object}, this, changeQuickRedirect, false, 16344, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            ((PostRequest) ((PostRequest) ((PostRequest) OkGo.<MessageLists>post(requestUrl)
                    .params("pageIndex", page)).params("pageSize", pageSize))
                    .tag(this))
                    .execute(new CustomJsonCallBack<MessageLists>(this.getContext(), object) {
                        // Hands the list to the adapter first and updates the refresh layout
                        // second. Both calls use the captured load type and the page bean returned
                        // with this response.
                        public void handleMessageLists(MessageLists messageLists) {
                            if (PatchProxy.isSupport(new Object[]{messageLists}, this, changeQuickRedirect, false, 16371, new Class[]{MessageLists.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{messageLists}, this, changeQuickRedirect, false, 16371, new Class[]{MessageLists.class}, Void.TYPE);
                                return;
                            }
                            if (recyclerView == null) return;
                            NewMsgFragment.applyPageData(NewMsgFragment.this, messageLists.getData(), messageLists.getPage(), type);
                            NewMsgFragment.applyPageState(NewMsgFragment.this, messageLists.getPage(), type);
                        }

                        /** 接收到消息列表页数据 */
                        @Override
                        public void onDataReceived(MessageLists data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16373, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16373, new Class[]{Object.class}, Void.TYPE);
                            } else {
                                // The parsed body is cast to MessageLists, so this endpoint's
                                // callback has to deliver that type; anything else throws a
                                // ClassCastException here.
                                handleMessageLists(data);
                            }
                        }

                        @Override
                        public void showError(String tip, String error) {
                            if (PatchProxy.isSupport(new Object[]{tip, error}, this, changeQuickRedirect, false, 16372, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{tip, error}, this, changeQuickRedirect, false, 16372, new Class[]{String.class, String.class}, Void.TYPE);
                            } else if (NewMsgFragment.isUserVisible(NewMsgFragment.this)) {
                                // Only the tip text is shown; the error detail is not used.
                                // Nothing is toasted while the tab is not visible to the user.
                                NewMsgFragment.this.showToastCenter(tip);
                            }
                        }

                        @Override
                        public void onReloadClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 16370, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 16370, new Class[]{View.class}, Void.TYPE);
                            } else {
                                // Retries from the error view as a first load. The current page
                                // value is reused, not reset to 1.
                                NewMsgFragment.loadByType(NewMsgFragment.this, TYPE_NO_LOAD, NewMsgFragment.this.loadErrorView);
                            }
                        }
                    });
        }
    }

    /**
     * Same flow as loadMessagePage, with two differences: the star endpoint takes its paging as
     * index and size, and the rows come from getStarMessages instead of getData.
     */
    private void loadStarPage(final int type, Object object) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), object}, this, changeQuickRedirect, false, 16345, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), object}, this, changeQuickRedirect, false, 16345, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            ((PostRequest) ((PostRequest) ((PostRequest) OkGo.<MessageLists>post(requestUrl)
                    .params("index", page)).params("size", pageSize))
                    .tag(this))
                    .execute(new CustomJsonCallBack<MessageLists>(this.getContext(), object) {
                        public void handleMessageLists(MessageLists messageLists) {
                            if (PatchProxy.isSupport(new Object[]{messageLists}, this, changeQuickRedirect, false, 16375, new Class[]{MessageLists.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{messageLists}, this, changeQuickRedirect, false, 16375, new Class[]{MessageLists.class}, Void.TYPE);
                                return;
                            }
                            if (recyclerView == null) return;
                            // Star rows go through the same showMessages path, so they also
                            // receive item types and selection handling.
                            NewMsgFragment.applyPageData(NewMsgFragment.this, messageLists.getStarMessages(), messageLists.getPage(), type);
                            NewMsgFragment.applyPageState(NewMsgFragment.this, messageLists.getPage(), type);
                        }

                        /** 接收到消息列表页数据 */
                        @Override
                        public void onDataReceived(MessageLists data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16377, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16377, new Class[]{Object.class}, Void.TYPE);
                            } else {
                                // Same cast as the regular request; the star endpoint's body must
                                // also parse as MessageLists.
                                handleMessageLists(data);
                            }
                        }

                        @Override
                        public void showError(String tip, String error) {
                            if (PatchProxy.isSupport(new Object[]{tip, error}, this, changeQuickRedirect, false, 16376, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{tip, error}, this, changeQuickRedirect, false, 16376, new Class[]{String.class, String.class}, Void.TYPE);
                            } else if (NewMsgFragment.isUserVisible(NewMsgFragment.this)) {
                                // Same visibility gate as the regular list: a hidden tab shows no
                                // toast.
                                NewMsgFragment.this.showToastCenter(tip);
                            }
                        }

                        @Override
                        public void onReloadClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 16374, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 16374, new Class[]{View.class}, Void.TYPE);
                            } else {
                                // Retries as a first load through the static forwarder, which
                                // again chooses the star request because this.type is still
                                // TYPE_STAR.
                                NewMsgFragment.loadByType(NewMsgFragment.this, TYPE_NO_LOAD, NewMsgFragment.this.loadErrorView);
                            }
                        }
                    });
        }
    }

    /**
     * The refresh-layout call made depends only on the load type and the page bean. TYPE_REFRESH
     * calls finishRefresh(). TYPE_LOAD_MORE calls finishLoadMoreWithNoMoreData() when the bean reports the last page and finishLoadMore() otherwise.
     * TYPE_NO_LOAD and RESTORE_POSITION call none of the three.
     */
    private void updateRefreshState(BasePageBean pageBean, int loadType) {
        if (PatchProxy.isSupport(new Object[]{pageBean, new Integer(loadType)}, this, changeQuickRedirect, false, 16346, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{pageBean, new Integer(loadType)}, this, changeQuickRedirect, false, 16346, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (loadType == TYPE_REFRESH) {
            this.smartRefreshLayout.finishRefresh();
        } else if (loadType == TYPE_LOAD_MORE && pageBean.isIfLastPage()) {
            this.smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else if (loadType == TYPE_LOAD_MORE) {
            this.smartRefreshLayout.finishLoadMore();
        }
        // Runs for every load type. setNoMoreData receives true when the server reports at most one page in
        // total: pageTotal 1 gives true, pageTotal 3 gives false.
        this.smartRefreshLayout.setNoMoreData(pageBean.getPageTotal() <= 1);
    }

    /**
     * Whether the list is replaced or extended depends on the page index in the response, not on
     * the load type. pageIndex 0 or 1 rebuilds the adapter and layout manager; any higher index
     * appends to the existing adapter.
     */
    private void showMessages(List<MessageBean> messages, BasePageBean pageBean, int loadType) {
        if (PatchProxy.isSupport(new Object[]{messages, pageBean, new Integer(loadType)}, this, changeQuickRedirect, false, 16347, new Class[]{List.class, BasePageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{messages, pageBean, new Integer(loadType)}, this, changeQuickRedirect, false, 16347, new Class[]{List.class, BasePageBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Item types are set on the beans before either branch hands them to the adapter, so new
        // and appended rows both carry a type.
        assignItemTypes(messages);
        if (pageBean.getPageIndex() < 2) {
            // Select mode is read from the outgoing adapter, so a reload in the middle of a
            // selection keeps select mode on. With no previous adapter it starts off.
            boolean keepSelectMode = this.adapter != null && this.adapter.isSelectMode();
            // A fresh layout manager is installed with each rebuilt list, and the scroll restore
            // below positions this new instance.
            LinearLayoutManager layoutManager = new LinearLayoutManager(NewMsgFragment.this.getContext());
            recyclerView.setLayoutManager(layoutManager);
            this.adapter = new MessageListAdapter(this.getContext(), messages);
            this.adapter.setSelectMode(keepSelectMode);
            // This fragment becomes both the item click and the delete click listener of every
            // new adapter.
            this.adapter.setItemClickListener(this);
            this.adapter.setDeleteClickListener(this);
            recyclerView.setAdapter(this.adapter);
            // The empty view is toggled only when the list is rebuilt; appended pages never change
            // it.
            this.emptyView.setVisibility(messages.size() == 0 ? View.VISIBLE : View.GONE);
            NewMessageActivity activity = ((NewMessageActivity) NewMsgFragment.this.getActivity());
            // Resets the activity's select-all label to its initial text whenever the list is
            // rebuilt.
            activity.getSelectAllView().setText("全选");

            // The saved position is used only for restore reloads; a pull-to-refresh or first load
            // starts at the top.
            if (loadType == RESTORE_POSITION) {
                int itemCnt = this.adapter.getItemCount();
                if (itemCnt > 0) {
                    int firstVisiblePosition2 = this.firstVisiblePosition;
                    // A saved position beyond the new item count is moved to the last item: with
                    // 45 saved and 30 items loaded, the list scrolls to 29. The saved pixel offset
                    // is applied unchanged.
                    if (itemCnt <= firstVisiblePosition2) {
                        firstVisiblePosition2 = itemCnt - 1;
                    }
                    layoutManager.scrollToPositionWithOffset(firstVisiblePosition2, this.firstVisibleOffset);
                }
            }
            // When a restore reload comes back empty, the activity is told to cancel its pending
            // operation for this tab's type.
            if (this.adapter.getItemCount() == 0 && loadType == RESTORE_POSITION) {
                ((NewMessageActivity) NewMsgFragment.this.getActivity()).cancelOperationForType(this.type);
            }
        } else {
            // Later pages are appended to the adapter built by the first page, which therefore has
            // to exist by then.
            this.adapter.appendData(messages);
        }
        // Selection is recounted after every response, so the activity's count matches the rows
        // now held by the adapter.
        updateSelectedCount();
    }

    /**
     * Gives each bean its row item type, with messageType checked first. messageType 1 gives 3
     * whatever the project, otherwise a non-zero projectId gives 2, and everything else gives 0.
     * For example, messageType 2 with projectId 7 becomes 2, and messageType 1 with projectId 7
     * becomes 3.
     */
    private void assignItemTypes(List<MessageBean> messages) {
        if (PatchProxy.isSupport(new Object[]{messages}, this, changeQuickRedirect, false, 16348, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{messages}, this, changeQuickRedirect, false, 16348, new Class[]{List.class}, Void.TYPE);
            return;
        }
        for (MessageBean bean : messages) {
            if (bean.getMessageType() == 1) {
                bean.setItemType(3);
            } else if (bean.getProjectId() != 0) {
                bean.setItemType(2);
            } else {
                bean.setItemType(0);
            }
        }
    }

    /**
     * Before the first page arrives there is no adapter and the call does nothing. The first
     * showMessages then starts with select mode off.
     */
    public void setAdapterEditMode(boolean selectMode) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(selectMode)}, this, changeQuickRedirect, false, 16349, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(selectMode)}, this, changeQuickRedirect, false, 16349, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.adapter != null) {
            this.adapter.setSelectMode(selectMode);
        }
    }

    /**
     * Marks every loaded bean, including rows not on screen. It then rebinds the whole adapter
     * range and pushes the new count to the activity.
     */
    public void selectAll(boolean selected) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(selected)}, this, changeQuickRedirect, false, 16350, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(selected)}, this, changeQuickRedirect, false, 16350, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (this.adapter != null) {
            for (MessageBean bean : this.adapter.getData()) {
                bean.setSelect(selected);
            }
            this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount());
            updateSelectedCount();
        }
    }

    /**
     * Counts selected beans across all loaded pages and sends the total to the host activity. It
     * reads this.adapter and the activity directly, without null checks.
     */
    private void updateSelectedCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16354, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16354, null, Void.TYPE);
            return;
        }
        NewMessageActivity activity = (NewMessageActivity) NewMsgFragment.this.getActivity();
        int selectedCount = 0;
        for (MessageBean bean : this.adapter.getData()) {
            if (bean.isSelect()) {
                selectedCount++;
            }
        }
        activity.updateSelectedCount(selectedCount);
    }

    /**
     * Lets the activity tell whether this tab's list came from the star request.
     */
    public boolean isStarType() {
        return this.type == TYPE_STAR;
    }

    /**
     * Returns a new list of the selected beans' message ids in list order. The list is empty when
     * nothing is selected.
     */
    public List<Integer> getSelectedIds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16355, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16355, null, List.class);
        }
        List<Integer> msgIds = new ArrayList<>();
        for (MessageBean bean : this.adapter.getData()) {
            if (bean.isSelect()) {
                msgIds.add(bean.getMessageId());
            }
        }
        return msgIds;
    }

    /**
     * While the activity's isOperationVisible() is true, a tap toggles the row's selection.
     * Otherwise the tap opens NewMsgDetailActivity for that message.
     */
    private void handleItemClick(MessageBean bean, int position) {
        if (PatchProxy.isSupport(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 16352, new Class[]{MessageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 16352, new Class[]{MessageBean.class, Integer.TYPE}, Void.TYPE);
        } else if (((NewMessageActivity) getActivity()).isOperationVisible()) {
            bean.setSelect(!bean.isSelect());
            // The payload 1 lets RecyclerView deliver a partial rebind for this row instead of a
            // full one, and the count is pushed right after.
            this.adapter.notifyItemChanged(position, 1);
            updateSelectedCount();
        } else {
            Intent msgDetailIntent = new Intent(NewMsgFragment.this.getActivity(), NewMsgDetailActivity.class);
            // The detail screen receives the message id under "id" and the read flag under
            // "if_read".
            msgDetailIntent.putExtra("id", bean.getMessageId());
            msgDetailIntent.putExtra("if_read", bean.isIfRead());
            startActivity(msgDetailIntent);
        }
    }

    /**
     * The adapter's data object is cast to MessageBean, so the adapter must pass beans here.
     */
    @Override
    public void onItemChildLongClick(View view, Object data, int position) {
        if (PatchProxy.isSupport(new Object[]{view, data, new Integer(position)}, this, changeQuickRedirect, false, 16363, new Class[]{View.class, Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, data, new Integer(position)}, this, changeQuickRedirect, false, 16363, new Class[]{View.class, Object.class, Integer.TYPE}, Void.TYPE);
        } else {
            handleChildClick(view, (MessageBean) data, position);
        }
    }

    /**
     * Dispatches on the id of the clicked child view. leftLayout acts as a row tap, msgDelete is
     * the swipe-menu button, and any other id is ignored.
     */
    public void handleChildClick(View view, MessageBean bean, int position) {
        if (PatchProxy.isSupport(new Object[]{view, bean, new Integer(position)}, this, changeQuickRedirect, false, 16353, new Class[]{View.class, MessageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, bean, new Integer(position)}, this, changeQuickRedirect, false, 16353, new Class[]{View.class, MessageBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.leftLayout:
                handleItemClick(bean, position);
                break;
            // Calls quickClose() on the SwipeMenuLayout two parents above the button. It then sends the
            // single id through deleteMessages only when the bean is not yet read; a read bean
            // sends no request.
            case R.id.msgDelete:
                ((SwipeMenuLayout) view.getParent().getParent()).quickClose();
                if (!bean.isIfRead()) {
                    List<Integer> messageIds = new ArrayList<>();
                    messageIds.add(bean.getMessageId());
                    deleteMessages(messageIds);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Posts the ids to ApiUrls.messageMarkReadUrl without a request tag. Once a response is
     * delivered, it broadcasts the refresh actions for all three tabs.
     */
    public void deleteMessages(List<Integer> messageIds) {
        if (PatchProxy.isSupport(new Object[]{messageIds}, this, changeQuickRedirect, false, 16356, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{messageIds}, this, changeQuickRedirect, false, 16356, new Class[]{List.class}, Void.TYPE);
            return;
        }
        HttpParams params = new HttpParams();
        for (Integer messageId : messageIds) {
            // Every id goes under the same key with the replace flag false, so OkGo keeps each
            // value. Ids [5, 9] are sent as messageIds=5 and messageIds=9.
            params.put("messageIds", messageId.intValue(), new boolean[]{false});
        }
        ((PostRequest) OkGo.<BaseResultModel>post(ApiUrls.messageMarkReadUrl)
                .params(params))
                .execute(new CustomJsonCallBack<BaseResultModel>(NewMsgFragment.this.getContext(), Boolean.TRUE) {
                    public void handleResult(BaseResultModel resultModel) {
                        if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 16378, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 16378, new Class[]{BaseResultModel.class}, Void.TYPE);
                        } else {
                            // A delivered response triggers sendRefreshBroadcasts, so every
                            // registered tab, this one included, reloads through its
                            // RefreshReceiver.
                            NewMsgFragment.refreshAllTypes(NewMsgFragment.this);
                        }
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16380, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16380, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            // The body is cast to BaseResultModel, but handleResult ignores its
                            // contents and only triggers the refresh.
                            handleResult(data);
                        }
                    }

                    @Override
                    public void showError(String tip, String error) {
                        if (PatchProxy.isSupport(new Object[]{tip, error}, this, changeQuickRedirect, false, 16379, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{tip, error}, this, changeQuickRedirect, false, 16379, new Class[]{String.class, String.class}, Void.TYPE);
                        } else if (NewMsgFragment.isUserVisible(NewMsgFragment.this)) {
                            // A failure leaves every list as it is and only shows a toast while
                            // this tab is visible.
                            NewMsgFragment.this.showToastCenter(tip);
                        }
                    }
                });
    }

    /**
     * Same request shape as deleteMessages, posted to ApiUrls.addStarMessageUrl, with the same
     * refresh of all tabs when a response is delivered.
     */
    public void markMessagesRead(List<Integer> messageIds) {
        if (PatchProxy.isSupport(new Object[]{messageIds}, this, changeQuickRedirect, false, 16358, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{messageIds}, this, changeQuickRedirect, false, 16358, new Class[]{List.class}, Void.TYPE);
            return;
        }
        HttpParams params = new HttpParams();
        for (Integer messageId : messageIds) {
            // Repeated messageIds values, built the same way as in deleteMessages.
            params.put("messageIds", messageId.intValue(), new boolean[]{false});
        }
        ((PostRequest) OkGo.<BaseResultModel>post(ApiUrls.addStarMessageUrl)
                .params(params))
                .execute(new CustomJsonCallBack<BaseResultModel>(NewMsgFragment.this.getContext(), Boolean.TRUE) {
                    public void handleResult(BaseResultModel resultModel) {
                        if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 16384, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 16384, new Class[]{BaseResultModel.class}, Void.TYPE);
                        } else {
                            NewMsgFragment.refreshAllTypes(NewMsgFragment.this);
                        }
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16386, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16386, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            handleResult(data);
                        }
                    }

                    @Override
                    public void showError(String tip, String error) {
                        if (PatchProxy.isSupport(new Object[]{tip, error}, this, changeQuickRedirect, false, 16385, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{tip, error}, this, changeQuickRedirect, false, 16385, new Class[]{String.class, String.class}, Void.TYPE);
                        } else if (NewMsgFragment.isUserVisible(NewMsgFragment.this)) {
                            NewMsgFragment.this.showToastCenter(tip);
                        }
                    }
                });
    }

    /**
     * Same request shape again, posted to ApiUrls.messageDeleteUrl.
     */
    public void setMessagesStarred(List<Integer> messageIds) {
        if (PatchProxy.isSupport(new Object[]{messageIds}, this, changeQuickRedirect, false, 16357, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{messageIds}, this, changeQuickRedirect, false, 16357, new Class[]{List.class}, Void.TYPE);
            return;
        }
        HttpParams params = new HttpParams();
        for (Integer messageId : messageIds) {
            params.put("messageIds", messageId.intValue(), new boolean[]{false});
        }
        ((PostRequest) OkGo.<BaseResultModel>post(ApiUrls.messageDeleteUrl)
                .params(params))
                .execute(new CustomJsonCallBack<BaseResultModel>(NewMsgFragment.this.getContext(), Boolean.TRUE) {
                    public void handleResult(BaseResultModel resultModel) {
                        if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 16381, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 16381, new Class[]{BaseResultModel.class}, Void.TYPE);
                        } else {
                            NewMsgFragment.refreshAllTypes(NewMsgFragment.this);
                        }
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16383, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16383, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            handleResult(data);
                        }
                    }

                    @Override
                    public void showError(String tip, String error) {
                        if (PatchProxy.isSupport(new Object[]{tip, error}, this, changeQuickRedirect, false, 16382, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{tip, error}, this, changeQuickRedirect, false, 16382, new Class[]{String.class, String.class}, Void.TYPE);
                        } else if (NewMsgFragment.isUserVisible(NewMsgFragment.this)) {
                            NewMsgFragment.this.showToastCenter(tip);
                        }
                    }
                });
    }

    /**
     * Same request shape again, posted to ApiUrls.cancelStarMessageUrl.
     */
    public void markMessagesDone(List<Integer> messageIds) {
        if (PatchProxy.isSupport(new Object[]{messageIds}, this, changeQuickRedirect, false, 16359, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{messageIds}, this, changeQuickRedirect, false, 16359, new Class[]{List.class}, Void.TYPE);
            return;
        }
        HttpParams params = new HttpParams();
        for (Integer messageId : messageIds) {
            params.put("messageIds", messageId.intValue(), new boolean[]{false});
        }
        ((PostRequest) OkGo.<BaseResultModel>post(ApiUrls.cancelStarMessageUrl)
                .params(params))
                .execute(new CustomJsonCallBack<BaseResultModel>(NewMsgFragment.this.getContext(), Boolean.TRUE) {
                    public void handleResult(BaseResultModel resultModel) {
                        if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 16387, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 16387, new Class[]{BaseResultModel.class}, Void.TYPE);
                        } else {
                            NewMsgFragment.refreshAllTypes(NewMsgFragment.this);
                        }
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16389, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16389, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            handleResult(data);
                        }
                    }

                    @Override
                    public void showError(String tip, String error) {
                        if (PatchProxy.isSupport(new Object[]{tip, error}, this, changeQuickRedirect, false, 16388, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{tip, error}, this, changeQuickRedirect, false, 16388, new Class[]{String.class, String.class}, Void.TYPE);
                        } else if (NewMsgFragment.isUserVisible(NewMsgFragment.this)) {
                            NewMsgFragment.this.showToastCenter(tip);
                        }
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 16339, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 16339, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The layout is inflated with a null parent, so its root's layout params are not resolved
        // against the container. The unbinder is stored for onDestroyView.
        View view = inflater.inflate(R.layout.fragment_new_msg, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16340, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16340, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The base class runs first, then listeners, type, receiver and first load, in that order.
        super.onActivityCreated(savedInstanceState);
        bindRefreshListeners();
        // The type field has to be set before initLoad, because loadByType reads this.type to
        // choose between the star and regular requests.
        int type = getArguments().getInt("type");
        this.type = type;
        registerRefreshReceiver(type);
        initLoad(this.type);
    }

    /**
     * Both gestures share page and pageSize with the other load paths and pass Boolean.FALSE to
     * the callback.
     */
    private void bindRefreshListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16341, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16341, null, Void.TYPE);
            return;
        }
        this.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 16368, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 16368, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // A pull restarts at page 1 with the default size 20, undoing any larger pageSize
                // left behind by a restore reload.
                NewMsgFragment.setPage(NewMsgFragment.this, 1);
                NewMsgFragment.setPageSize(NewMsgFragment.this, 20);
                NewMsgFragment.loadByType(NewMsgFragment.this, TYPE_REFRESH, Boolean.FALSE);
            }
        });
        this.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 16369, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 16369, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // The shared page is advanced before the request is built: after page 1 is shown,
                // this requests page 2.
                NewMsgFragment.incrementPage(NewMsgFragment.this);
                NewMsgFragment.loadByType(NewMsgFragment.this, TYPE_LOAD_MORE, Boolean.FALSE);
            }
        });
    }

    /** 注册刷新广播接收器 */
    private void registerRefreshReceiver(int type2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type2)}, this, changeQuickRedirect, false, 16360, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type2)}, this, changeQuickRedirect, false, 16360, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // A receiver object is created for every type but registered only for the three known
        // types, each on its own action. It is registered on the activity and stays registered
        // until onDestroyView.
        this.refreshReceiver = new RefreshReceiver();
        switch (type2) {
            case TYPE_NOTIFICATION:
                NewMsgFragment.this.getActivity().registerReceiver(this.refreshReceiver, new IntentFilter(ACTION_REFRESH_NOTIFICATION));
                return;
            case TYPE_LETTER:
                NewMsgFragment.this.getActivity().registerReceiver(this.refreshReceiver, new IntentFilter(ACTION_REFRESH_LETTER));
                return;
            case TYPE_STAR:
                NewMsgFragment.this.getActivity().registerReceiver(this.refreshReceiver, new IntentFilter(ACTION_REFRESH_STAR));
                return;
            default:
                return;
        }
    }

    /** 发送刷新广播 */
    private void sendRefreshBroadcasts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16361, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16361, null, Void.TYPE);
            return;
        }
        // Sends all three actions through the activity. Since each fragment listens only to its
        // own action, one call reloads every tab that is currently registered.
        NewMsgFragment.this.getActivity().sendBroadcast(new Intent(ACTION_REFRESH_NOTIFICATION));
        NewMsgFragment.this.getActivity().sendBroadcast(new Intent(ACTION_REFRESH_LETTER));
        NewMsgFragment.this.getActivity().sendBroadcast(new Intent(ACTION_REFRESH_STAR));
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16351, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16351, null, Void.TYPE);
            return;
        }
        super.onDestroyView();
        // Unregisters the receiver registered in onActivityCreated before the views are unbound,
        // so the two stay paired over the view's lifetime.
        NewMsgFragment.this.getActivity().unregisterReceiver(refreshReceiver);
        unbinder.unbind();
    }

    /**
     * On its tab's refresh action, reloads from page 1 with a page size that covers what is
     * already loaded. It saves the scroll state first, so showMessages can restore it.
     */
    class RefreshReceiver extends BroadcastReceiver {

        RefreshReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 16390, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 16390, new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            // Skips the broadcast when no page has been shown yet or when the views are unbound.
            if (NewMsgFragment.getAdapter(NewMsgFragment.this) != null && NewMsgFragment.this.recyclerView != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) NewMsgFragment.this.recyclerView.getLayoutManager();
                // The position saved here is the one showMessages later clamps and scrolls back
                // to.
                NewMsgFragment.this.firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                if (NewMsgFragment.getAdapter(NewMsgFragment.this).getItemCount() <= 0 || NewMsgFragment.this.recyclerView.getChildAt(0) == null) {
                    NewMsgFragment.this.firstVisibleOffset = 0;
                } else {
                    // The top of the first attached child is the pixel offset of the first visible
                    // row, and it is negative when that row is partly scrolled off. A row cut by
                    // 40 px gives -40, which scrollToPositionWithOffset reapplies.
                    NewMsgFragment.this.firstVisibleOffset = NewMsgFragment.this.recyclerView.getChildAt(0).getTop();
                }
                int curPageSize = NewMsgFragment.getAdapter(NewMsgFragment.this).getItemCount();
                // Widens pageSize so one request covers everything shown: with three pages of 20
                // loaded, itemCount 60 makes the reload ask for page 1 with size 60. With 20 or
                // fewer rows, the size stays as it was.
                if (curPageSize > 20) {
                    NewMsgFragment.this.pageSize = curPageSize;
                }
                NewMsgFragment.this.page = 1;
                NewMsgFragment newMsgFragment = NewMsgFragment.this;
                // RESTORE_POSITION makes showMessages reapply the saved scroll state, and
                // Boolean.FALSE is passed to the callback as for the gesture loads.
                NewMsgFragment.loadByType(newMsgFragment, newMsgFragment.RESTORE_POSITION, Boolean.FALSE);
            }
        }
    }

    /**
     * True once a first page has been shown, since the adapter is only built by showMessages.
     */
    public boolean hasAdapter() {
        return this.adapter != null;
    }

    /**
     * Returns the tab type read from the arguments, which stays 0 until onActivityCreated has run.
     */
    public int getType() {
        return this.type;
    }

    /**
     * Static accessors used by the anonymous callbacks and the receiver. Each setter returns the
     * value it stored.
     */
    public static int setPage(NewMsgFragment newMsgFragment, int page) {
        newMsgFragment.page = page;
        return page;
    }

    /**
     * Post-increment: returns the old page and stores one more. With page 2, it returns 2 and
     * leaves 3.
     */
    public static int incrementPage(NewMsgFragment newMsgFragment) {
        int page = newMsgFragment.page;
        newMsgFragment.page = page + 1;
        return page;
    }

    /**
     * Returns RESTORE_POSITION, the load type RefreshReceiver uses for its reloads.
     */
    public static int getScrollRestoreType(NewMsgFragment newMsgFragment) {
        return newMsgFragment.RESTORE_POSITION;
    }

    public static int setPageSize(NewMsgFragment newMsgFragment, int pageSize) {
        newMsgFragment.pageSize = pageSize;
        return pageSize;
    }

    /**
     * Forwards to the instance loadByType, so the same star or regular choice, based on this.type,
     * applies.
     */
    public static void loadByType(NewMsgFragment newMsgFragment, int loadType, Object object) {
        if (PatchProxy.isSupport(new Object[]{newMsgFragment, new Integer(loadType), object}, null, changeQuickRedirect, true, 16364, new Class[]{NewMsgFragment.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{newMsgFragment, new Integer(loadType), object}, null, changeQuickRedirect, true, 16364, new Class[]{NewMsgFragment.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        newMsgFragment.loadByType(loadType, object);
    }

    /**
     * The response callbacks call this before applyPageState, with the response's list, its page
     * bean and the captured load type.
     */
    public static void applyPageData(NewMsgFragment newMsgFragment, List list, BasePageBean basePageBean, int loadType) {
        if (PatchProxy.isSupport(new Object[]{newMsgFragment, list, basePageBean, new Integer(loadType)}, null, changeQuickRedirect, true, 16365, new Class[]{NewMsgFragment.class, List.class, BasePageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{newMsgFragment, list, basePageBean, new Integer(loadType)}, null, changeQuickRedirect, true, 16365, new Class[]{NewMsgFragment.class, List.class, BasePageBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        newMsgFragment.showMessages(list, basePageBean, loadType);
    }

    /**
     * Passes the page bean and the load type on to updateRefreshState.
     */
    public static void applyPageState(NewMsgFragment newMsgFragment, BasePageBean basePageBean, int loadType) {
        if (PatchProxy.isSupport(new Object[]{newMsgFragment, basePageBean, new Integer(loadType)}, null, changeQuickRedirect, true, 16366, new Class[]{NewMsgFragment.class, BasePageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{newMsgFragment, basePageBean, new Integer(loadType)}, null, changeQuickRedirect, true, 16366, new Class[]{NewMsgFragment.class, BasePageBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        newMsgFragment.updateRefreshState(basePageBean, loadType);
    }

    /**
     * Read by the callbacks' showError to decide whether to show a toast.
     */
    public static boolean isUserVisible(NewMsgFragment newMsgFragment) {
        return newMsgFragment.userVisible;
    }

    /**
     * Called by the bulk-action callbacks after a response is delivered; it reloads every
     * registered tab.
     */
    public static void refreshAllTypes(NewMsgFragment newMsgFragment) {
        if (PatchProxy.isSupport(new Object[]{newMsgFragment}, null, changeQuickRedirect, true, 16367, new Class[]{NewMsgFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{newMsgFragment}, null, changeQuickRedirect, true, 16367, new Class[]{NewMsgFragment.class}, Void.TYPE);
            return;
        }
        newMsgFragment.sendRefreshBroadcasts();
    }

    /**
     * Returns null before the first page arrives; RefreshReceiver checks for that before using it.
     */
    public static MessageListAdapter getAdapter(NewMsgFragment newMsgFragment) {
        return newMsgFragment.adapter;
    }

    /**
     * Stores a scroll position for the restore reload, as RefreshReceiver does.
     */
    public static int setFirstVisiblePosition(NewMsgFragment newMsgFragment, int position) {
        newMsgFragment.firstVisiblePosition = position;
        return position;
    }

    /**
     * Stores a pixel offset for the restore reload, as RefreshReceiver does.
     */
    public static int setFirstVisibleOffset(NewMsgFragment newMsgFragment, int offset) {
        newMsgFragment.firstVisibleOffset = offset;
        return offset;
    }

}
