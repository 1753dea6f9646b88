/*
 * Runs a message search screen. Typing in the search box, or pressing the keyboard's search key,
 * sends a first-page POST for the selected message category, and the response either replaces the
 * list with a new MessageListAdapter or is appended to it. The category comes from the "type"
 * intent extra or from the popup under selectMsgType, and each category has its own endpoint and
 * parameter names. search resets paging, the load-more handler advances pageIndex, and
 * finishLoading drives the refresh layout for each kind of load. Tapping delete on an unread row
 * posts a mark-read request, updates that row in place and broadcasts refresh actions.
 */
package com.valsario.jianyitong.ui.message;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.click.OnItemChildLongClickListener;
import com.valsario.jianyitong.adapter.message.MessageListAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.message.MessageBean;
import com.valsario.jianyitong.model.message.MessageLists;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

import com.jakewharton.rxbinding4.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for clicks on its own views and the popup entries, and is also the adapter's item
 * listener, so row taps arrive through onItemChildLongClick.
 */
public class NewMsgSearchActivity extends BaseFragmentActivity implements View.OnClickListener, OnItemChildLongClickListener {

    @BindView(R.id.topView)
    LinearLayout topView;
    @BindView(R.id.selectMsgType)
    TextView selectMsgType;
    @BindView(R.id.searchEditText)
    ContainsEmojiEditText searchEditText;
    @BindView(R.id.searchClean)
    ImageView searchClean;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * These are the three msgType values; the intent and the popup use 0, 1 and 2 instead, and
     * changeMsgType maps those codes onto these constants.
     */
    public static final int TYPE_NOTIFICATION = 17;
    public static final int TYPE_LETTER = 34;
    public static final int TYPE_STAR = 51;
    private int msgType;
    /**
     * pageIndex is 1-based; search sets it back to 1 and only the load-more handler increments it,
     * so it tracks the last page requested.
     */
    private int pageIndex = 1;
    /**
     * Starts at 20 and only onRestart changes it, always raising it and never lowering it back.
     */
    private int pageSize = 20;
    private MessageListAdapter adapter;
    /**
     * Holds the most recently shown type popup so the entry clicks can dismiss it; each
     * showTypePopup call builds a new one.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_message_search);
        // Binding must come after setContentView and before anything reads the bound views.
        ButterKnife.bind(this);
        initViews();
        initRefreshLayout();
        // Runs last because changeMsgType starts a search that reads searchEditText and needs the
        // refresh callbacks in place; the box is still empty here, so bindMessages drops that
        // response.
        readTypeFromIntent();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // adapter stays null until a response with non-empty search text has been bound, so
        // nothing reloads before that.
        if (adapter != null) {
            // reload everything that was already shown in a single page
            if (adapter.getItemCount() > 20) {
                // Example: with 45 rows on screen pageSize becomes 45, and search(0) resets
                // pageIndex to 1, so one request brings back all 45 rows; with 20 or fewer rows
                // pageSize keeps its current value.
                pageSize = adapter.getItemCount();
            }
            search(0);
        }
    }

    private void readTypeFromIntent() {
        Intent intent = getIntent();
        // A missing extra yields 0, which is the notification category.
        int type = intent.getIntExtra("type", 0);
        changeMsgType(type);
    }

    private void initViews() {
        initSearchListeners();
        setRightDrawable(R.drawable.ic_triangle_down, selectMsgType);
        bindClickListeners(this,
                selectMsgType,
                searchClean,
                cancel);
    }

    private void initSearchListeners() {
        // The observer casts each emitted value to CharSequence; empty text hides the clear icon
        // and empties the list, and any other text, even spaces only, starts a fresh search.
        RxTextView.textChanges(searchEditText).subscribe(new SimpleObserver() {
            public void onSearchTextChanged(CharSequence s) {
                if (s.toString().isEmpty()) {
                    searchClean.setVisibility(View.INVISIBLE);
                    resetList();
                } else {
                    searchClean.setVisibility(View.VISIBLE);
                    search(0);
                }
            }

            @Override
            public void onNext(Object o) {
                onSearchTextChanged((CharSequence) o);
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Unlike the text observer, the keyboard search key ignores text that is blank
                // after trimming. Returning false leaves the event unconsumed, so default editor
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = searchEditText.getText().toString().trim();
                    if (!content.isEmpty()) {
                        search(0);
                    }
                }
                return false;
            }
        });
    }

    private void initRefreshLayout() {
        // Pull-to-refresh reloads page 1 through search(1).
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                search(1);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before the request and calls the request methods directly,
                // because search would reset pageIndex to 1; load type 2 tells finishLoading this
                // was a load-more.
                pageIndex++;
                String condition = searchEditText.getText().toString();
                if (msgType == TYPE_STAR) {
                    requestStarMessages(condition, 2);
                } else {
                    String url = msgType == TYPE_NOTIFICATION ? ApiUrls.messageAdviceUrl : ApiUrls.messagePersonalLetterUrl;
                    requestMessages(url, 2, condition);
                }
            }
        });
    }

    private void changeMsgType(int type) {
        // Only 0, 1 and 2 change the category; any other value leaves msgType and the label as
        // they were, and a search still runs. Example: at start msgType is 0, which matches no
        // TYPE_ constant, so that search goes to the private letter URL.
        switch (type) {
            case 0:
                msgType = TYPE_NOTIFICATION;
                selectMsgType.setText("通知");
                break;
            case 1:
                msgType = TYPE_LETTER;
                selectMsgType.setText("私信");
                break;
            case 2:
                msgType = TYPE_STAR;
                selectMsgType.setText("星标");
                break;
        }
        search(0);
    }

    private void showTypePopup(int type) {
        View contentView = View.inflate(this, R.layout.pop_select_msg_type, null);
        TextView notificationTv = contentView.findViewById(R.id.notificationTv);
        TextView letterTv = contentView.findViewById(R.id.letterTv);
        TextView starTv = contentView.findViewById(R.id.starTv);
        setRightDrawable(R.drawable.ic_triangle_top, notificationTv, letterTv, starTv);
        bindClickListeners(this, notificationTv, letterTv, starTv);
        // The popup is a fixed 70dp wide and its height wraps the three entries; making it
        // focusable lets it take touch and back input while it is shown.
        popupWindow = new PopupWindow(contentView, CommonUtils.dpToPx(this, 70.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // Marks the entry for the current category as selected; an msgType that matches no
        // constant selects none.
        switch (type) {
            case TYPE_LETTER:
                letterTv.setSelected(true);
                break;
            case TYPE_NOTIFICATION:
                notificationTv.setSelected(true);
                break;
            case TYPE_STAR:
                starTv.setSelected(true);
                break;
        }
        // The negative y offset, equal to the anchor's height, lifts the popup so its top lines up
        // with the top of selectMsgType and covers it instead of dropping below it.
        popupWindow.showAsDropDown(selectMsgType, 0, -1 * selectMsgType.getHeight());
    }

    private void resetList() {
        // Clears the adapter's own list in place; before the first bind there is no adapter, so
        // nothing happens.
        if (adapter != null && adapter.getData() != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    // loadType: 0 = new search, 1 = pull to refresh, 2 = load more
    private void search(int loadType) {
        // Every call restarts at page 1, including pull-to-refresh.
        pageIndex = 1;
        String condition = searchEditText.getText().toString();
        if (msgType == TYPE_STAR) {
            requestStarMessages(condition, loadType);
        }else {
            // Any msgType other than TYPE_STAR and TYPE_NOTIFICATION, including the initial 0,
            // falls through to the private letter endpoint.
            String url = msgType == TYPE_NOTIFICATION ? ApiUrls.messageAdviceUrl : ApiUrls.messagePersonalLetterUrl;
            requestMessages(url, loadType, condition);
        }
    }

    private void requestMessages(String apiUrl, final int loadType, String condition) {
        OkGo.<MessageLists>post(apiUrl)
                .params("condition", condition)
                .params("pageIndex", pageIndex)
                .params("pageSize", pageSize)
                .execute(new CustomJsonCallBack<MessageLists>(this, false) {
                    @Override
                    public void showError(String message, String code) {
                        // Any failure, including one on load-more, empties the whole list after
                        // the toast.
                        NewMsgSearchActivity.this.showPromptToast(message);
                        resetList();
                        stopLoadingOnError(loadType);
                    }

                    @Override
                    public void onDataReceived(MessageLists data) {
                        onMessagesLoaded(data);
                    }

                    public void onMessagesLoaded(MessageLists data) {
                        // loadType is captured as final so the callback reports the kind of load
                        // that started this request.
                        bindMessages(data.getData(), data.getPage());
                        finishLoading(data.getPage(), loadType);
                    }
                });
    }

    private void requestStarMessages(String condition, final int loadType) {
        // The star endpoint takes "str", "index" and "size" instead of condition, pageIndex and
        // pageSize, and its rows come from getStarMessages instead of getData.
        OkGo.<MessageLists>post(ApiUrls.starMessageListUrl)
                .params("str", condition)
                .params("index", pageIndex)
                .params("size", pageSize)
                .execute(new CustomJsonCallBack<MessageLists>(this, false) {
                    @Override
                    public void showError(String message, String code) {
                        NewMsgSearchActivity.this.showPromptToast(message);
                        resetList();
                        stopLoadingOnError(loadType);
                    }

                    @Override
                    public void onDataReceived(MessageLists data) {
                        onStarMessagesLoaded(data);
                    }

                    public void onStarMessagesLoaded(MessageLists data) {
                        bindMessages(data.getStarMessages(), data.getPage());
                        finishLoading(data.getPage(), loadType);
                    }
                });
    }

    private void stopLoadingOnError(int loadType) {
        RefreshHelper.finishFailed(smartRefreshLayout, loadType);
        if (loadType == 2) {
            pageIndex--;
        }
    }

    private void finishLoading(BasePageBean page, int loadType) {
        // Load type 0 (a new search) takes none of these branches; only the final call runs for
        // it.
        if (loadType == 1) {
            smartRefreshLayout.finishRefresh();
        }else if (loadType == 2 && page.isIfLastPage()) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }else if (loadType == 2) {
            smartRefreshLayout.finishLoadMore();
        }
        // Always runs, passing true exactly when the server reports at most one page; for example,
        // pageTotal 1 passes true and 3 passes false.
        smartRefreshLayout.setNoMoreData(page.getPageTotal() <= 1);
    }

    private void bindMessages(List<MessageBean> dataList, BasePageBean page) {
        String searchText = searchEditText.getText().toString();
        // Responses that arrive after the box was cleared are discarded, so a late reply cannot
        // refill a list that resetList just emptied; finishLoading still runs for them.
        if (searchText.isEmpty()) {
            return;
        }
        assignItemTypes(dataList);
        // A page index below 2 means a first page: the list is rebuilt with a new layout manager
        // and adapter, replacing any earlier rows, with this activity as both item and delete
        // listener. Later pages append to the existing adapter.
        if (page.getPageIndex() < 2) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new MessageListAdapter(this, dataList);
            adapter.setSelectMode(false);
            adapter.setItemClickListener(this);
            adapter.setDeleteClickListener(this);
            recyclerView.setAdapter(adapter);
        }else {
            adapter.appendData(dataList);
        }
    }

    private void assignItemTypes(List<MessageBean> messages) {
        // The checks run in order, so messageType 1 yields item type 3 even when projectId is set;
        // otherwise a non-zero projectId yields 2, and everything else yields 0.
        for (MessageBean message : messages) {
            if (message.getMessageType() == 1) {
                message.setItemType(3);
            }else if (message.getProjectId() != 0) {
                message.setItemType(2);
            }else {
                message.setItemType(0);
            }
        }
    }

    private void setRightDrawable(int id, TextView... textView) {
        for (TextView tv : textView) {
            // Each view gets a fresh drawable, since each one gets its own bounds.
            Drawable drawable = getResources().getDrawable(id);
            int dw = drawable.getMinimumWidth();
            // Centres a dw-wide box on the middle of the text view: width 100 and dw 20 give left
            // (80/2 - 10) = 30 and right (40 + 10) = 50. It uses getWidth(), which is the laid-out
            // width at the time of the call.
            drawable.setBounds((tv.getWidth() - dw) / 2 - dw / 2, 0,
                    (tv.getWidth() - dw) / 2 + dw / 2, drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void openMessageDetail(MessageBean messageBean, int position) {
        Intent intent = new Intent(this, NewMsgDetailActivity.class);
        // Passes the message id as the "id" extra and its read flag as the "if_read" extra.
        intent.putExtra("id", messageBean.getMessageId());
        intent.putExtra("if_read", messageBean.isIfRead());
        startActivity(intent);
    }

    public void handleItemChildClick(View view, MessageBean itemData, int position) {
        switch (view.getId()) {
            case R.id.msgDelete:
                // Requires the delete view to sit two levels below the row's SwipeMenuLayout; quickClose()
                // is called on it before the read check, so read rows reach it too.
                SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) view.getParent().getParent();
                swipeMenuLayout.quickClose();
                // Read messages stop here with no request; only unread ones are sent, as a
                // one-element id list.
                if (itemData.isIfRead()) {
                    return;
                }
                List<Integer> ids = new ArrayList<>();
                ids.add(itemData.getMessageId());
                deleteMessages(ids);
                break;
            case R.id.leftLayout:
                openMessageDetail(itemData, position);
                break;
        }
    }

    public void deleteMessages(final List<Integer> ids) {
        HttpParams params = new HttpParams();
        for (Integer id: ids) {
            // With replace off, each id is added under the same "messageIds" key instead of
            // overwriting the previous one, so the request carries every id.
            params.put("messageIds", id, false);
        }
        // Posts to the mark-read endpoint; on success the rows are flagged read locally rather
        // than removed, and then the broadcasts go out.
        OkGo.<BaseResultModel>post(ApiUrls.messageMarkReadUrl)
                .params(params)
                .execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
                    @Override
                    public void showError(String message, String code) {
                        NewMsgSearchActivity.this.showPromptToast(message);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        onDeleteSuccess(data);
                    }

                    public void onDeleteSuccess(BaseResultModel data) {
                        markAsRead(ids);
                        sendRefreshBroadcasts();
                    }
                });
    }

    private void markAsRead(List<Integer> ids) {
        // For each id, the search stops at the first row with that message id; ids not in the
        // current list change nothing. The adapter is notified once, after all updates.
        List<MessageBean> data = adapter.getData();
        for (Integer id: ids) {
            for (MessageBean bean: data) {
                if (bean.getMessageId() == id) {
                    bean.setIfRead(true);
                    bean.setSelect(false);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void sendRefreshBroadcasts() {
        // Sends three plain broadcasts with these action strings so receivers registered for them
        // can reload; every delete sends all three, whatever the current category.
        sendBroadcast(new Intent("jyt.message.msg.fragment.refresh.notification"));
        sendBroadcast(new Intent("jyt.message.msg.fragment.refresh.letter"));
        sendBroadcast(new Intent("jyt.message.msg.fragment.refresh.star"));
    }

    @Override
    public void onItemChildLongClick(View view, Object itemData, int position) {
        // Routes adapter row events into handleItemChildClick, casting the item to MessageBean.
        handleItemChildClick(view, (MessageBean) itemData, position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectMsgType:
                showTypePopup(msgType);
                break;
            case R.id.searchClean:
                // Once the box is empty, bindMessages discards any search response that is still
                // in flight.
                searchEditText.setText("");
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.notificationTv:
                changeMsgType(0);
                // Each popup entry passes its 0, 1 or 2 code, which searches immediately, and then
                // closes the popup held in popupWindow.
                popupWindow.dismiss();
                break;
            case R.id.letterTv:
                changeMsgType(1);
                popupWindow.dismiss();
                break;
            case R.id.starTv:
                changeMsgType(2);
                popupWindow.dismiss();
                break;
        }
    }
}
