/*
 * Shows a searchable list of people for a project and lets the user pick from it, in two modes
 * chosen by the "title" extra. When the title ends with 编辑班组人员, the list comes page by page from
 * teamProjectMemberUrl and supports pull-to-refresh and load-more. When the title is exactly
 * 编辑班组人员, submit posts every selected user id to teamMemberAddUrl. Otherwise the list comes
 * unpaged from laborCompanyUsersUrl, filtered by the search text, and submit returns one selected
 * name and id to the caller. Every response fills the shared dataList, and its isselect flags
 * decide what submit sends.
 */
package com.valsario.jianyitong.ui.labour.labcompany;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.labour.SelectTeam_Adapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.SelectTeamBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;

public class SelectTeam_Activity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Read by every PatchProxy.isSupport check in this class; when one reports support, the method
     * hands its arguments to PatchProxy and skips its own body. Each anonymous listener below
     * declares its own copy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.controlbu_titleView)
    TitleView controlbu_titleView;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    @BindView(R.id.select_team_list)
    RecyclerView select_team_list;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    private SelectTeam_Adapter adapter;

    @BindView(R.id.searchEditText)
    ContainsEmojiEditText searchEditText;

    @BindView(R.id.searchClean)
    ImageView searchClean;

    /**
     * Never reassigned, only cleared and appended, so the reference given to the adapter and
     * returned by getTeamList always reflects the latest load.
     */
    private ArrayList<SelectTeamBean.DataBean> dataList = new ArrayList<>();//班组列表

    private String title;
    /**
     * Set to -1 when the intent has no "projectid" extra.
     */
    private int projectId;//项目id
    /**
     * Set to -1 when the intent has no "teamId" extra.
     */
    private int teamId;//班组id

    /**
     * One-based page number sent as "Index"; it is reset to 1 on refresh and on every search, and
     * raised by one before each load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    /**
     * The load code passes the literals 1 and 2 instead of these fields, but the values match.
     */
    public final int refreshMode = 1;//刷新模式
    public final int loadMoreMode = 2;//加载更多模式

    /**
     * Joins the userId of every selected row with commas, in list order. Example: rows with ids 5,
     * 7 and 9 where 5 and 9 are selected give "5,9,", which is then trimmed to "5,9"; with no
     * selection the result is "".
     */
    private String getSelectedUserIds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13952, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13952, null, String.class);
        }
        String id = "";
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getIsselect()) {
                id += dataList.get(i).getUserId() + ",";
            }
        }
        // The loop leaves a comma after every id, so the last one is cut off here.
        if (id.endsWith(",")) {
            int index = id.length() - 1;
            id = id.substring(0, index);
        }
        return id;
    }

    /**
     * Walks the whole list and keeps overwriting the name, so with several selected rows the last
     * one in list order wins. With none selected it returns "".
     */
    private String getSelectedUserName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13954, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13954, null, String.class);
        }
        String name = "";
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getIsselect()) {
                name = dataList.get(i).getUserName();
            }
        }
        return name;
    }

    /**
     * Same last-match rule as getSelectedUserName; returns -1 when no row is selected, so the
     * caller can tell that apart from a real id.
     */
    private int getSelectedUserId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13953, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13953, null, Integer.TYPE)).intValue();
        }
        int id = -1;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getIsselect()) {
                id = dataList.get(i).getUserId();
            }
        }
        return id;
    }

    /**
     * ButterKnife.bind must run before initFromIntent because that method uses the title view.
     * initFromIntent must run before initRecyclerView because the adapter and the mode check both need
     * title.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13947, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13947, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_team_);
        ButterKnife.bind(this);
        initFromIntent();
        initRecyclerView();
        setListeners();
    }

    private void initFromIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13948, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13948, null, Void.TYPE);
            return;
        }
        // Both initRecyclerView and the text watcher call title.endsWith, so the starting intent
        // must carry a "title" extra.
        title = getIntent().getStringExtra("title");
        projectId = getIntent().getIntExtra("projectid", -1);
        teamId = getIntent().getIntExtra("teamId", -1);
        controlbu_titleView.setTitleWithLeftIcon(title, R.drawable.ic_back, this);
    }

    private void setListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13950, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13950, null, Void.TYPE);
            return;
        }
        btn_submit.setOnClickListener(this);
        // This callback restarts paging at page 1 with 20 rows and reloads with load type 1, so
        // the response replaces the list instead of adding to it.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13964, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13964, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                SelectTeam_Activity.this.pageIndex = 1;
                SelectTeam_Activity.this.pageSize = 20;
                SelectTeam_Activity.this.loadTeams(1);
            }
        });
        // pageIndex is raised before the request so that loadTeamList sends the next page number;
        // load type 2 makes applyTeamResult append.
        smartrefreshlayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13965, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13965, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                SelectTeam_Activity.this.pageIndex++;
                SelectTeam_Activity.this.loadTeams(2);
            }
        });
        // Fires on every character change and reloads from page 1 with the current text as the
        // filter.
        searchEditText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 13966, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 13966, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                SelectTeam_Activity.this.pageIndex = 1;
                SelectTeam_Activity.this.pageSize = 20;
                // Uses the same endsWith test as initRecyclerView, so search follows the same
                // endpoint as the first load: the paged team list in edit mode, otherwise the
                // unpaged member search.
                if (SelectTeam_Activity.this.title.endsWith("编辑班组人员")) {
                    SelectTeam_Activity.this.loadTeamList(1, s.toString());
                } else {
                    SelectTeam_Activity.this.searchMembers(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Chooses the mode: in edit mode it loads the first team page; otherwise it runs an empty
     * search to list everyone, and the two calls with false run only in that mode.
     */
    private void initRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13949, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13949, null, Void.TYPE);
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        select_team_list.setLayoutManager(linearLayoutManager);
        adapter = new SelectTeam_Adapter(dataList, this, this.title);
        select_team_list.setAdapter(adapter);
        if (this.title.endsWith("编辑班组人员")) {
            loadTeams(1);
        } else {
            searchMembers("");
            smartrefreshlayout.setEnableLoadMore(false);
            smartrefreshlayout.setEnableRefresh(false);
        }
    }

    /**
     * Loads the paged team list with the current search text as the key; used for the first load,
     * refresh and load-more.
     */
    private void loadTeams(int loadType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(loadType)}, this, changeQuickRedirect, false, 13955, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(loadType)}, this, changeQuickRedirect, false, 13955, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            loadTeamList(loadType, searchEditText.getText().toString());
        }
    }

    /**
     * Posts projectId, pageIndex, pageSize, teamId and key, tagged with this activity. loadType is
     * final so the callback can pass it on to updatePageState along with the response's page info.
     */
    private void loadTeamList(final int loadType, String key) {
        if (PatchProxy.isSupport(new Object[]{new Integer(loadType), key}, this, changeQuickRedirect, false, 13956, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(loadType), key}, this, changeQuickRedirect, false, 13956, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        } else {
            ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.teamProjectMemberUrl).tag(this)).params("projectId", projectId)).params("Index", pageIndex)).params("size", pageSize)).params("teamId", teamId)).params("key", key)).execute(new CustomJsonCallBack<SelectTeamBean>(this) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13968, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13968, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // A failed request shows the server message and settles the spinner; the
                        // list stays as it was and a raised pageIndex is put back.
                        SelectTeam_Activity.this.showShortToast(msg);
                        RefreshHelper.finishFailed(SelectTeam_Activity.this.smartrefreshlayout, loadType);
                        if (loadType == 2) {
                            SelectTeam_Activity.this.pageIndex--;
                        }
                    }
                }

                @Override
                public void onDataReceived(SelectTeamBean dataObject) {
                    if (PatchProxy.isSupport(new Object[]{dataObject}, this, changeQuickRedirect, false, 13969, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{dataObject}, this, changeQuickRedirect, false, 13969, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        applyTeamResult(dataObject);
                    }
                }

                public void applyTeamResult(SelectTeamBean result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 13967, new Class[]{SelectTeamBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 13967, new Class[]{SelectTeamBean.class}, Void.TYPE);
                        return;
                    }
                    // Only the first page clears the list. Example: page 1 with 20 rows replaces
                    // the list, then load-more on page 2 with 20 rows brings it to 40.
                    if (SelectTeam_Activity.this.pageIndex == 1) {
                        SelectTeam_Activity.this.dataList.clear();
                    }
                    SelectTeam_Activity.this.dataList.addAll(result.getData());
                    // The list is changed in place, so the adapter has to be told to redraw.
                    SelectTeam_Activity.this.adapter.notifyDataSetChanged();
                    SelectTeam_Activity.this.updatePageState(result.getPage(), loadType);
                }
            });
        }
    }

    /**
     * Sends only projectId and the search text as "content", with no page or size, so each
     * response holds the full match set.
     */
    private void searchMembers(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 13957, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{key}, this, changeQuickRedirect, false, 13957, new Class[]{String.class}, Void.TYPE);
        } else {
            ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.laborCompanyUsersUrl).tag(this)).params("projectId", projectId)).params("content", key)).execute(new CustomJsonCallBack<SelectTeamBean>(this) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13971, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13971, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        SelectTeam_Activity.this.showShortToast(msg);
                    }
                }

                @Override
                public void onDataReceived(SelectTeamBean dataObject) {
                    if (PatchProxy.isSupport(new Object[]{dataObject}, this, changeQuickRedirect, false, 13972, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{dataObject}, this, changeQuickRedirect, false, 13972, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        applyMemberResult(dataObject);
                    }
                }

                public void applyMemberResult(SelectTeamBean result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 13970, new Class[]{SelectTeamBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 13970, new Class[]{SelectTeamBean.class}, Void.TYPE);
                        return;
                    }
                    // The text watcher sets pageIndex to 1 before every search, so a search
                    // normally replaces the list.
                    if (SelectTeam_Activity.this.pageIndex == 1) {
                        SelectTeam_Activity.this.dataList.clear();
                    }
                    SelectTeam_Activity.this.dataList.addAll(result.getData());
                    SelectTeam_Activity.this.adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made through it, such as isselect
     * flags, are what the getSelected methods read.
     */
    public ArrayList<SelectTeamBean.DataBean> getTeamList() {
        return this.dataList;
    }

    /**
     * Handles the submit button and the title's left icon; the activity was passed as the listener
     * to setTitleWithLeftIcon in initFromIntent.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13951, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13951, new Class[]{View.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_submit:
                // Needs the exact title here, while loading only checks endsWith; a title that
                // merely ends with the phrase loads the team list but returns a single pick on
                // submit.
                if (this.title.equals("编辑班组人员")) {
                    saveTeamMembers();
                    return;
                }
                // The extra keys "leaderNaem" and "userid" are what the caller has to read; with
                // no selection they carry "" and -1.
                intent.putExtra("leaderNaem", getSelectedUserName());
                intent.putExtra("userid", getSelectedUserId());
                // Result code 200 is set before finish so that the caller receives it.
                setResult(200, intent);
                finish();
                return;
            case R.id.left_view:
                finish();
                return;
            default:
                return;
        }
    }

    /**
     * Settles the refresh layout after a team-list load: load type 1 calls finishRefresh, load type 2 calls finishLoadMoreWithNoMoreData
     * on the last page and finishLoadMore otherwise. It then passes true to setNoMoreData when pageTotal is 1 or less, for
     * example true for 1 and false for 3.
     */
    private void updatePageState(BasePageBean page, int loadType) {
        if (PatchProxy.isSupport(new Object[]{page, new Integer(loadType)}, this, changeQuickRedirect, false, 13958, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{page, new Integer(loadType)}, this, changeQuickRedirect, false, 13958, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (loadType == 1) {
            smartrefreshlayout.finishRefresh();
        } else if (loadType == 2 && page.isIfLastPage()) {
            smartrefreshlayout.finishLoadMoreWithNoMoreData();
        } else if (loadType == 2) {
            smartrefreshlayout.finishLoadMore();
        }
        // Runs for every load type, so a refresh that leaves only one page also gets true.
        smartrefreshlayout.setNoMoreData(page.getPageTotal() <= 1);
    }

    /**
     * Posts teamId and the selected ids as one comma-separated "usersId" string, such as "5,9";
     * with nothing selected it sends "".
     */
    private void saveTeamMembers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13959, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13959, null, Void.TYPE);
        } else {
            ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.teamMemberAddUrl).tag(this)).params("teamId", teamId)).params("usersId", getSelectedUserIds())).execute(new CustomJsonCallBack<SelectTeamBean>(this) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13974, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13974, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        SelectTeam_Activity.this.showShortToast(msg);
                    }
                }

                @Override
                public void onDataReceived(SelectTeamBean dataObject) {
                    if (PatchProxy.isSupport(new Object[]{dataObject}, this, changeQuickRedirect, false, 13975, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{dataObject}, this, changeQuickRedirect, false, 13975, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        applySaveResult(dataObject);
                    }
                }

                public void applySaveResult(SelectTeamBean result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 13973, new Class[]{SelectTeamBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 13973, new Class[]{SelectTeamBean.class}, Void.TYPE);
                        return;
                    }
                    // On success it shows 操作成功 and closes without setting a result, so the caller
                    // gets no extras back from this path.
                    SelectTeam_Activity.this.showShortToast("操作成功");
                    SelectTeam_Activity.this.finish();
                }
            });
        }
    }
}
