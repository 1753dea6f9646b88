/*
 * Search screen that lets the user find labour projects or, when launched with a type_name extra,
 * companies, and hands the chosen one back to the caller as an activity result. onCreate reads the
 * launch extras in initFromIntent, which also wires the edit text's keyboard, focus, text and
 * editor-action listeners; bindRefreshListeners then attaches refresh, load-more and click
 * handling and fires the first search. Project searches run through resetAndSearch or loadNextPage
 * into requestProjects, which share pageIndex and pass each page to showProjectPage and
 * applyPagingState. Company searches run through searchByContent into showFirstPage, and a
 * recent-browse list fills a second list only in project mode when IsshowHistory equals
 * showHistory.
 */
package com.valsario.jianyitong.ui.labour.constcompany;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.valsario.jianyitong.adapter.labour.Search_Adapter;
import com.valsario.jianyitong.adapter.labour.Search_History_Adapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.SurverBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.KeyboardHeightObserver;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

import com.jakewharton.rxbinding4.widget.RxTextView;

import java.util.List;

/**
 * Implements OnClickListener so that a single onClick can serve both the clear icon and the cancel
 * text, which bindRefreshListeners registers with this activity itself.
 */
public class Search_Activity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Every method below first asks PatchProxy whether this redirect supplies a replacement for
     * it; if so, the call is dispatched there and the body after the check never runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int CODE_ONE = 17;
    public static final int CODE_TWO = 34;
    public static final int CODE_THREE = 51;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.topView)
    LinearLayout topView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Null until the first result page arrives; showProjectPage and showFirstPage replace it with
     * a new adapter for each fresh result set, and later project pages append to it.
     */
    private Search_Adapter searchAdapter;
    @BindView(R.id.text_image)
    ImageView textImage;
    /**
     * Page number sent with the next project request; resetAndSearch puts it back to 1 and
     * loadNextPage increments it before sending, so the first load-more asks for page 2.
     */
    private int pageIndex = 1;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private KeyboardHeightObserver keyboardUtil;
    private int selectedIndex;
    //只显示历史纪录
    private String showHistoryFlag;
    //浏览列表
    private Search_History_Adapter historyAdapter;
    @BindView(R.id.recyclerView_fanwen)
    RecyclerView recyclerView_fanwen;
    //浏览标题栏
    @BindView(R.id.Visit_layout)
    LinearLayout Visit_layout;
    @BindView(R.id.searchClean)
    ImageView searchClean;
    @BindView(R.id.searchEditText)
    ContainsEmojiEditText searchEditText;
    /**
     * When the type_name extra is non-empty the screen searches companies by content instead of
     * projects, shows this text as the hint, and never loads the recent-browse list.
     */
    private String typeName;
    /**
     * regionId, type and status come from intent extras with -1 as the default, and
     * requestProjects leaves out of the request any of them that is still -1.
     */
    private long regionId;
    private int type;
    private int status;
    //单页数量
    private int pageSize = 20;

    /**
     * Posts to the recent-browse endpoint with no parameters, tagged with this activity; a
     * successful reply replaces the history list, while an error only shows a toast.
     */
    private void loadSurverList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13590, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13590, null, Void.TYPE);
            return;
        }
        ((PostRequest) OkGo.post(ApiUrls.laborRecentBrowseUrl).tag(this)).execute(new CustomJsonCallBack<SurverBean>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 13620, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 13620, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    Search_Activity.this.showShortToast(message);
                }
            }

            @Override
            public void onDataReceived(SurverBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13621, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13621, new Class[]{Object.class}, Void.TYPE);
                } else {
                    // The payload is cast to SurverBean, the only body type this callback handles,
                    // and its data list goes straight to showHistoryAdapter.
                    bindSurver(data);
                }
            }

            public void bindSurver(SurverBean surverBean) {
                if (PatchProxy.isSupport(new Object[]{surverBean}, this, changeQuickRedirect, false, 13619, new Class[]{SurverBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{surverBean}, this, changeQuickRedirect, false, 13619, new Class[]{SurverBean.class}, Void.TYPE);
                } else {
                    Search_Activity.this.showHistoryAdapter(surverBean.getData());
                }
            }
        });
    }

    /**
     * Company search: sends the raw, untrimmed edit-text text as the content parameter with no
     * page fields, so each reply is shown as one complete, fresh list.
     */
    private void searchByContent(int mode) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(mode)}, this, changeQuickRedirect, false, 13589, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(mode)}, this, changeQuickRedirect, false, 13589, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        String content = searchEditText.getText().toString();
        ((PostRequest) OkGo.post(ApiUrls.laborSelectCompaniesUrl).tag(this)).params("content", content).execute(new CustomJsonCallBack<SurverBean>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 13617, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 13617, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // On failure the old results are cleared as well, so the list from an earlier
                // query does not stay on screen under the query that failed.
                Search_Activity.this.showShortToast(message);
                Search_Activity.this.clearAdapterData();
            }

            @Override
            public void onDataReceived(SurverBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13618, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13618, new Class[]{Object.class}, Void.TYPE);
                } else {
                    bindSurver(data);
                }
            }

            public void bindSurver(SurverBean surverBean) {
                if (PatchProxy.isSupport(new Object[]{surverBean}, this, changeQuickRedirect, false, 13616, new Class[]{SurverBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{surverBean}, this, changeQuickRedirect, false, 13616, new Class[]{SurverBean.class}, Void.TYPE);
                    return;
                }
                // The results layout is made visible (0 is View.VISIBLE) before the new adapter is
                // built, because the text watcher and focus listener may have hidden it earlier.
                Search_Activity.this.smartRefreshLayout.setVisibility(View.VISIBLE);
                Search_Activity.this.showFirstPage(surverBean.getData());
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 13582, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, changeQuickRedirect, false, 13582, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Order matters here: ButterKnife must bind the views before initFromIntent and
        // bindRefreshListeners touch them, and the first search is only fired at the end of
        // bindRefreshListeners, once every listener is in place.
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initFromIntent();
        bindRefreshListeners();
    }

    private void bindSearchInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13584, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13584, null, Void.TYPE);
            return;
        }
        // The observer's onNext casts each value it receives to CharSequence and routes it to
        // onTextChanged, which picks the search path by whether typeName is set.
        RxTextView.textChanges(searchEditText).subscribe(new SimpleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onTextChanged(CharSequence charSequence) {
                if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, 13610, new Class[]{CharSequence.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{charSequence}, this, changeQuickRedirect, false, 13610, new Class[]{CharSequence.class}, Void.TYPE);
                    return;
                }
                // Empty text: the clear icon turns INVISIBLE (4), which keeps its space, the
                // current results are wiped, and in project mode the whole results layout goes
                // GONE (8); in company mode that layout stays visible with an empty list.
                if (charSequence.toString().isEmpty()) {
                    searchClean.setVisibility(View.INVISIBLE);
                    Search_Activity.this.clearAdapterData();
                    if (TextUtils.isEmpty(Search_Activity.this.typeName)) {
                        Search_Activity.this.smartRefreshLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Each non-empty value starts a new search at once, page 1 of projects in
                    // project mode, so there is one request per value the observer receives.
                    searchClean.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(Search_Activity.this.typeName)) {
                        Search_Activity.this.resetAndSearch(0);
                    } else {
                        Search_Activity.this.searchByContent(0);
                    }
                }
            }

            @Override
            public void onNext(Object value) {
                if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 13611, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 13611, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                onTextChanged((CharSequence) value);
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                Object[] args = {textView, new Integer(actionId), keyEvent};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                Class returnType = Boolean.TYPE;
                Class[] paramTypes = {TextView.class, Integer.TYPE, KeyEvent.class};
                if (PatchProxy.isSupport(args, this, redirect, false, 13612, paramTypes, returnType)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{textView, new Integer(actionId), keyEvent}, this, changeQuickRedirect, false, 13612, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Unlike the text watcher, this path trims first, so a query of only spaces is
                    // searched as it is typed but ignored when the search key is pressed.
                    if (!Search_Activity.this.searchEditText.getText().toString().trim().isEmpty()) {
                        if (TextUtils.isEmpty(Search_Activity.this.typeName)) {
                            Search_Activity.this.resetAndSearch(0);
                        } else {
                            Search_Activity.this.searchByContent(0);
                        }
                    }
                }
                // Returning false leaves the action unhandled, so the platform's default handling
                // of that key still runs after the search starts.
                return false;
            }
        });
    }

    /**
     * Empties the search adapter's own list in place and notifies it; before any results exist
     * searchAdapter is still null and the call does nothing.
     */
    private void clearAdapterData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13596, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13596, null, Void.TYPE);
            return;
        }
        Search_Adapter adapter = this.searchAdapter;
        if (adapter != null && adapter.getData() != null) {
            this.searchAdapter.getData().clear();
            this.searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the launch extras and chooses the mode; it must run after ButterKnife.bind because it
     * uses bound views, and it ends by wiring the text listeners.
     */
    private void initFromIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13583, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13583, null, Void.TYPE);
            return;
        }
        this.typeName = getIntent().getStringExtra("type_name");
        this.showHistoryFlag = getIntent().getStringExtra("IsshowHistory");
        // The int extra is widened to long; a missing extra yields -1, the value requestProjects
        // treats as no region filter.
        this.regionId = getIntent().getIntExtra("regionId", -1);
        this.type = getIntent().getIntExtra("type", -1);
        this.status = getIntent().getIntExtra("status", -1);
        // Company mode: the hint shows typeName and the results layout is visible from the start
        // instead of waiting for a first result.
        if (!TextUtils.isEmpty(this.typeName)) {
            searchEditText.setHint(this.typeName);
            smartRefreshLayout.setEnableRefresh(false);
            smartRefreshLayout.setEnableLoadMore(false);
            smartRefreshLayout.setVisibility(View.VISIBLE);
        } else if (this.showHistoryFlag.equals("showHistory")) {
            loadSurverList();
        }
        // This check runs in both modes, so the IsshowHistory extra has to be present whatever
        // typeName is; HindHistory hides textImage (8 is View.GONE).
        if (this.showHistoryFlag.equals("HindHistory")) {
            textImage.setVisibility(View.GONE);
        }
        this.keyboardUtil = new KeyboardHeightObserver(this);
        KeyboardHeightObserver.observe(this, new KeyboardHeightObserver.KeyboardListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onKeyboardShown(int height) {
            }

            @Override
            public void onKeyboardHidden(int height) {
                if (PatchProxy.isSupport(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, 13607, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, 13607, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // When the keyboard closes, the edit text is made non-focusable to drop focus; 500
                // ms later it requests focus and becomes focusable again. Dropping focus fires the
                // focus listener below, which may re-run the search if the text is empty.
                Search_Activity.this.searchEditText.setFocusable(false);
                Search_Activity.this.searchEditText.setFocusableInTouchMode(false);
                new Handler().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13608, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13608, null, Void.TYPE);
                            return;
                        }
                        Search_Activity.this.searchEditText.requestFocus();
                        Search_Activity.this.searchEditText.setFocusable(true);
                        Search_Activity.this.searchEditText.setFocusableInTouchMode(true);
                    }
                }, 500L);
            }
        });
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{view, new Boolean(hasFocus)}, this, changeQuickRedirect, false, 13609, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, new Boolean(hasFocus)}, this, changeQuickRedirect, false, 13609, new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // Gaining focus with empty text hides the results and, in history mode, shows the
                // recent-browse header in their place.
                if (hasFocus) {
                    if (TextUtils.isEmpty(Search_Activity.this.searchEditText.getText().toString())) {
                        Search_Activity.this.smartRefreshLayout.setVisibility(View.GONE);
                        if (Search_Activity.this.showHistoryFlag.equals("showHistory")) {
                            Search_Activity.this.Visit_layout.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (TextUtils.isEmpty(Search_Activity.this.searchEditText.getText().toString())) {
                    if (TextUtils.isEmpty(Search_Activity.this.typeName)) {
                        Search_Activity.this.resetAndSearch(0);
                    } else {
                        Search_Activity.this.searchByContent(0);
                    }
                }
            }
        });
        // Text and editor-action listeners are attached last, after typeName and showHistoryFlag
        // are set, because their callbacks read both.
        bindSearchInput();
    }

    private void bindRefreshListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13598, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13598, null, Void.TYPE);
            return;
        }
        // Pull-to-refresh restarts at page 1 with mode 1, and load-more asks for the next page
        // with mode 2; both reuse the current edit-text text as the project name.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13622, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13622, new Class[]{RefreshLayout.class}, Void.TYPE);
                } else {
                    Search_Activity.this.resetAndSearch(1);
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13623, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13623, new Class[]{RefreshLayout.class}, Void.TYPE);
                } else {
                    Search_Activity.this.loadNextPage();
                }
            }
        });
        // Clicks on the clear icon and the cancel text both come back to this activity's onClick.
        this.searchClean.setOnClickListener(this);
        this.cancel.setOnClickListener(this);
        // Initial search, fired once all listeners are set: a company content search when typeName
        // is set, otherwise page 1 of projects for whatever the edit text holds.
        if (!TextUtils.isEmpty(this.typeName)){
            searchByContent(0);
        }else {
            resetAndSearch(0);
        }
    }

    private void loadNextPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13586, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13586, null, Void.TYPE);
            return;
        }
        // Incrementing before the request means pageIndex already names the page being loaded when
        // its reply arrives; for example after one load-more it is 2.
        this.pageIndex++;
        requestProjects(2, this.searchEditText.getText().toString());
    }

    private void resetAndSearch(int mode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 13585, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 13585, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Starts a fresh project search at page 1, so the reply makes showProjectPage build a new
        // adapter; mode only steers applyPagingState afterwards.
        this.pageIndex = 1;
        requestProjects(mode, this.searchEditText.getText().toString());
    }

    // mode: 0 = plain search, 1 = pull to refresh, 2 = load more
    private void requestProjects(final int mode, String projectName) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode), projectName}, this, changeQuickRedirect, false, 13588, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(mode), projectName}, this, changeQuickRedirect, false, 13588, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Builds one POST tagged with this activity; each optional filter is added only when it is
        // not -1, so an unset extra sends no field at all rather than -1.
        PostRequest post = (PostRequest) OkGo.post(ApiUrls.laborProjectsUrl).tag(this);
        long regionId = this.regionId;
        if (regionId != -1) {
            post.params("regionId", regionId);
        }
        int type = this.type;
        if (type != -1) {
            post.params("type", type);
        }
        int status = this.status;
        if (status != -1) {
            post.params("status", status);
        }
        // projectName, pageIndex and pageSize are always sent, and pageIndex is read here at send
        // time, after resetAndSearch or loadNextPage has updated it.
        post.params("projectName", projectName);
        post.params("pageIndex", this.pageIndex);
        post.params("pageSize", this.pageSize);
        // mode is final so this callback can hand it on to applyPagingState once the page arrives.
        post.execute(new CustomJsonCallBack<SurverBean>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 13614, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 13614, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                Search_Activity.this.showShortToast(message);
                // A failed request clears the current results as well as showing the message.
                Search_Activity.this.clearAdapterData();
                if (mode == 1) {
                    Search_Activity.this.smartRefreshLayout.finishRefresh(false);
                } else if (mode == 2) {
                    Search_Activity.this.pageIndex--;
                    Search_Activity.this.smartRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onDataReceived(SurverBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13615, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13615, new Class[]{Object.class}, Void.TYPE);
                } else {
                    bindSurver(data);
                }
            }

            public void bindSurver(SurverBean surverBean) {
                if (PatchProxy.isSupport(new Object[]{surverBean}, this, changeQuickRedirect, false, 13613, new Class[]{SurverBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{surverBean}, this, changeQuickRedirect, false, 13613, new Class[]{SurverBean.class}, Void.TYPE);
                    return;
                }
                Search_Activity.this.smartRefreshLayout.setVisibility(View.VISIBLE);
                // A project result hides the recent-browse header and shows the results layout,
                // undoing what the focus listener set up for an empty query.
                Search_Activity.this.Visit_layout.setVisibility(View.GONE);
                // The page bean from the reply, not the local pageIndex, decides whether
                // showProjectPage replaces the list or appends to it.
                Search_Activity.this.showProjectPage(surverBean.getData(), surverBean.getPageBean());
                Search_Activity.this.applyPagingState(surverBean.getPageBean(), mode);
            }
        });
    }

    /**
     * Which refresh-layout call runs depends on mode: 1 calls finishRefresh, 2 on the last page calls finishLoadMoreWithNoMoreData, 2 on
     * any other page calls finishLoadMore, and 0 calls none of these.
     */
    private void applyPagingState(BasePageBean basePageBean, int mode) {
        if (PatchProxy.isSupport(new Object[]{basePageBean, new Integer(mode)}, this, changeQuickRedirect, false, 13597, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{basePageBean, new Integer(mode)}, this, changeQuickRedirect, false, 13597, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (mode == 1) {
            this.smartRefreshLayout.finishRefresh();
        } else if (mode == 2 && basePageBean.isIfLastPage()) {
            this.smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else if (mode == 2) {
            this.smartRefreshLayout.finishLoadMore();
        }
        // Always runs, passing true when the server reports at most one page: pageTotal 0 or 1
        // gives setNoMoreData(true), pageTotal 3 gives setNoMoreData(false).
        this.smartRefreshLayout.setNoMoreData(basePageBean.getPageTotal() <= 1);
    }

    private void showHistoryAdapter(List<SurverBean.SurverRootBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 13592, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{list}, this, changeQuickRedirect, false, 13592, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Builds a new layout manager and history adapter on each call, so every load replaces the
        // previous history list rather than adding to it.
        recyclerView_fanwen.setLayoutManager(new LinearLayoutManager(this));
        Search_History_Adapter adapter = new Search_History_Adapter(this, this.typeName, this);
        this.historyAdapter = adapter;
        recyclerView_fanwen.setAdapter(adapter);
        this.historyAdapter.setItems(list);
    }

    private void showProjectPage(List<SurverBean.SurverRootBean> list, BasePageBean basePageBean) {
        if (PatchProxy.isSupport(new Object[]{list, basePageBean}, this, changeQuickRedirect, false, 13591, new Class[]{List.class, BasePageBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{list, basePageBean}, this, changeQuickRedirect, false, 13591, new Class[]{List.class, BasePageBean.class}, Void.TYPE);
        } else if (basePageBean.getPageIndex() < 2) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            Search_Adapter adapter = new Search_Adapter(this, this.typeName, this.showHistoryFlag, this);
            this.searchAdapter = adapter;
            recyclerView.setAdapter(adapter);
            this.searchAdapter.appendItems(list);
        } else {
            this.searchAdapter.appendItems(list);
        }
    }

    private void showFirstPage(List<SurverBean.SurverRootBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 13593, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{list}, this, changeQuickRedirect, false, 13593, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Company results are never paged, so every reply gets a new adapter holding just that
        // list and any previous rows are dropped.
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        this.searchAdapter = new Search_Adapter(this, this.typeName, this.showHistoryFlag, this);
        recyclerView.setAdapter(this.searchAdapter);
        this.searchAdapter.appendItems(list);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13587, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13587, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Cancel closes the screen without setting a result; the clear icon empties the text and
        // then reloads a default list, page 1 of projects in history mode, otherwise a company
        // search with empty content.
        int id = view.getId();
        if (id != R.id.cancel) {
            if (id == R.id.searchClean) {
                searchEditText.setText("");
                if (showHistoryFlag.equals("showHistory")) {
                    resetAndSearch(0);
                }else {
                    searchByContent(0);
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Public so that code holding this activity can report a chosen company; the caller receives
     * result code 200 with the companyname and companyid extras, and the screen closes.
     */
    public void returnCompany(String companyName, int companyId) {
        if (PatchProxy.isSupport(new Object[]{companyName, new Integer(companyId)}, this, changeQuickRedirect, false, 13594, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{companyName, new Integer(companyId)}, this, changeQuickRedirect, false, 13594, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("companyname", companyName);
        intent.putExtra("companyid", companyId);
        setResult(200, intent);
        finish();
    }

    /**
     * Same hand-back for a chosen project: the id, the name under the projecnname key and both
     * coordinates as double extras, with result code 200, after which the screen closes.
     */
    public void returnProject(int projectId, String projectName, double longitude, double latitude) {
        if (PatchProxy.isSupport(new Object[]{new Integer(projectId), projectName, new Double(longitude), new Double(latitude)}, this, changeQuickRedirect, false, 13595, new Class[]{Integer.TYPE, String.class, Double.TYPE, Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(projectId), projectName, new Double(longitude), new Double(latitude)}, this, changeQuickRedirect, false, 13595, new Class[]{Integer.TYPE, String.class, Double.TYPE, Double.TYPE}, Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("projectid", projectId);
        intent.putExtra("projecnname", projectName);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        setResult(200, intent);
        finish();
    }
}
