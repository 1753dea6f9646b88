/*
 * Shows a paged, searchable and filterable list of people for one project, fetched with OkGo and
 * drawn through ServiceAutonymAdapter. setArgs must run first, because it creates the CommListBean
 * that holds projectId, pageIndex, pageSize and the dept and job filters that every load path
 * reads. The first load, pull-to-refresh, load-more, search text, the filter dialog and a
 * broadcast each adjust that state and then call loadList. loadList's callback feeds updateList,
 * updateEmptyState and updatePageInfo in that order. Every method first asks Robust's PatchProxy
 * whether a replacement is registered through changeQuickRedirect, and if so dispatches to it
 * instead of running its own body.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.wisdomsite.CommListBean;
import com.valsario.jianyitong.model.wisdomsite.IdentitiesDataList;
import com.valsario.jianyitong.model.wisdomsite.PageBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.wisdomsite.management.adapter.ServiceAutonymAdapter;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen.ScreenServiceDialog;
import com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.authentication.AuthenticationWorkInfoActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.ReceiverUtil;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ServiceFragment extends BaseFragmentV4 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BaseFragmentActivity activity;
    private ServiceAutonymAdapter adapter;
    @BindView(R.id.add_salary)
    TextView addSalary;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.btnReload)
    Button btnReload;
    @BindView(R.id.clearSearchText)
    ImageView clearSearchText;
    /**
     * Paging and filter state shared by all load paths; it exists only after setArgs, so loadList,
     * the receiver and the refresh handlers all depend on setArgs having run.
     */
    private CommListBean commListBean;
    @BindView(R.id.imgErrorImg)
    ImageView imgErrorImg;
    @BindView(R.id.layout_features)
    LinearLayout layoutFeatures;
    @BindView(R.id.layout_ishide)
    LinearLayout layoutIshide;
    @BindView(R.id.layout_ishide_1)
    LinearLayout layoutIshide1;
    @BindView(R.id.list_size)
    TextView listSize;
    @BindView(R.id.list_title)
    TextView listTitle;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.load_empty_text)
    TextView loadEmptyText;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_state)
    TextView tvTitleState;
    @BindView(R.id.tvErrorHint)
    TextView tvErrorHint;
    @BindView(R.id.tv_export_attendance)
    TextView tvExportAttendance;
    @BindView(R.id.tv_add_person_info)
    TextView tvAddPersonInfo;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.tv_management)
    TextView tvManagement;
    @BindView(R.id.recycelView)
    RecyclerView recycelView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.show_message)
    TextView showMessage;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created on the first tap of tv_screen and reused after that.
     */
    private ScreenServiceDialog screenDialog;
    @BindView(R.id.searchEditText)
    ContainsEmojiEditText searchEditText;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    /**
     * Kept so onDestroyView can unregister the same receiver that onActivityCreated registered.
     */
    private BroadcastReceiver receiver;
    private Disposable searchDisposable;
    private String projectName;
    /**
     * Inflated once and reused across view recreations; onDestroyView detaches it from its parent
     * so it can be returned again.
     */
    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.reloadLayout)
    FrameLayout reloadLayout;

    /**
     * These static helpers let the anonymous callbacks below reach private state and methods; each
     * call* helper goes through PatchProxy the same way as the method it wraps.
     */
    public static CommListBean getCommListBean(ServiceFragment fragment) {
        return fragment.commListBean;
    }

    public static void callLoadList(ServiceFragment fragment, int loadType, Object extras) {
        if (!PatchProxy.isSupport(new Object[]{fragment, new Integer(loadType), extras}, null, changeQuickRedirect, true, 18679, new Class[]{ServiceFragment.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            fragment.loadList(loadType, extras);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{fragment, new Integer(loadType), extras}, null, changeQuickRedirect, true, 18679, new Class[]{ServiceFragment.class, Integer.TYPE, Object.class}, Void.TYPE);
        }
    }

    public static String getProjectName(ServiceFragment fragment) {
        return fragment.projectName;
    }

    public static void callUpdateList(ServiceFragment fragment, int loadType, List list) {
        if (!PatchProxy.isSupport(new Object[]{fragment, new Integer(loadType), list}, null, changeQuickRedirect, true, 18680, new Class[]{ServiceFragment.class, Integer.TYPE, List.class}, Void.TYPE)) {
            fragment.updateList(loadType, list);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{fragment, new Integer(loadType), list}, null, changeQuickRedirect, true, 18680, new Class[]{ServiceFragment.class, Integer.TYPE, List.class}, Void.TYPE);
        }
    }

    public static void callUpdateEmptyState(ServiceFragment fragment) {
        if (!PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, 18681, new Class[]{ServiceFragment.class}, Void.TYPE)) {
            fragment.updateEmptyState();
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{fragment}, null, changeQuickRedirect, true, 18681, new Class[]{ServiceFragment.class}, Void.TYPE);
        }
    }

    public static void callUpdatePageInfo(ServiceFragment fragment, int loadType, PageBean page) {
        if (!PatchProxy.isSupport(new Object[]{fragment, new Integer(loadType), page}, null, changeQuickRedirect, true, 18682, new Class[]{ServiceFragment.class, Integer.TYPE, PageBean.class}, Void.TYPE)) {
            fragment.updatePageInfo(loadType, page);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{fragment, new Integer(loadType), page}, null, changeQuickRedirect, true, 18682, new Class[]{ServiceFragment.class, Integer.TYPE, PageBean.class}, Void.TYPE);
        }
    }

    /**
     * The stored activity is handed to ServiceAutonymAdapter whenever updateList builds a new
     * adapter, so set it before the first load completes.
     */
    public void setActivity(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Replaces any earlier CommListBean, so filters and pageIndex go back to the bean's own
     * defaults, with only projectId set.
     */
    public void setArgs(int projectId, String projectName) {
        this.commListBean = new CommListBean();
        this.commListBean.projectId = projectId;
        this.projectName = projectName;
    }

    // loadType: 0 = first load, 1 = refresh, 2 = load more
    private void loadList(int loadType, Object extras) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(loadType), extras}, this, changeQuickRedirect, false, 18672, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            // The URL is built from projectId, and the request is tagged with this fragment;
            // paging and filter values are added as query params below.
            Request request = (GetRequest) OkGo.get(ApiEndpoints.buildProjectIdentitiesUrl(this.commListBean.projectId)).tag(this);
            request.params("pageIndex", this.commListBean.pageIndex);
            request.params("pageSize", this.commListBean.pageSize);
            request.params("projectId", this.commListBean.projectId);
            // jobId is always sent, as an empty value by default, and is overwritten only when the
            // stored id is non-empty and not "0". For example, null and "0" both send "", and "12"
            // sends "12".
            request.params("jobId", "");
            if (!TextUtils.isEmpty(this.commListBean.jobId)) {
                if (!this.commListBean.jobId.equals("0")) {
                    request.params("jobId", this.commListBean.jobId);
                }
            }
            // deptId follows the same rule as jobId: it is empty unless the stored value is
            // non-empty and not "0".
            request.params("deptId", "");
            if (!TextUtils.isEmpty(this.commListBean.deptId)) {
                if (!this.commListBean.deptId.equals("0")) {
                    request.params("deptId", this.commListBean.deptId);
                }
            }
            // The keyword is read from the edit text at request time, not from the search stream,
            // and is left out entirely when CommonUtils treats it as empty.
            if (!CommonUtils.isEmptyString(this.searchEditText.getText().toString())) {
                request.params("keyWord", this.searchEditText.getText().toString());
            }
            // extras is passed to CustomJsonCallBack unchanged; callers pass loadErrorView on the
            // first load from initViews and a Boolean everywhere else.
            request.execute(new CustomJsonCallBack<IdentitiesDataList>(getActivity(), extras) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showError(String errmsg, String code) {
                    if (!PatchProxy.isSupport(new Object[]{errmsg, code}, this, changeQuickRedirect, false, 18688, new Class[]{String.class, String.class}, Void.TYPE)) {
                        // Shows the message centred, then calls finishRefresh on the refresh
                        // layout, the same call updatePageInfo makes after a successful refresh.
                        ServiceFragment.this.showToastCenter(errmsg);
                        ServiceFragment.this.smartRefreshLayout.finishRefresh();
                        if (loadType == 2) {
                            ServiceFragment.getCommListBean(ServiceFragment.this).pageIndex--;
                            ServiceFragment.this.smartRefreshLayout.finishLoadMore(false);
                        }
                    } else {
                        PatchProxy.accessDispatchVoid(new Object[]{errmsg, code}, this, changeQuickRedirect, false, 18688, new Class[]{String.class, String.class}, Void.TYPE);
                    }
                }

                @Override
                public void onReloadClick(View v) {
                    if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18689, new Class[]{View.class}, Void.TYPE)) {
                        // Retries as a first load with Boolean.TRUE, and keeps whatever pageIndex
                        // is currently stored.
                        ServiceFragment.callLoadList(ServiceFragment.this, 0, Boolean.TRUE);
                    } else {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18689, new Class[]{View.class}, Void.TYPE);
                    }
                }

                @Override
                public void onDataReceived(IdentitiesDataList data) {
                    if (!PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18690, new Class[]{Object.class}, Void.TYPE)) {
                        updateIdentities(data);
                    } else {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18690, new Class[]{Object.class}, Void.TYPE);
                    }
                }

                // The list is updated first so that updateEmptyState counts the new adapter's
                // items, and page info is applied last; loadType is the value captured from the
                // enclosing loadList call.
                public void updateIdentities(IdentitiesDataList data) {
                    if (!PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18687, new Class[]{IdentitiesDataList.class}, Void.TYPE)) {
                        ServiceFragment.callUpdateList(ServiceFragment.this, loadType, data.getData().getIdentities());
                        ServiceFragment.callUpdateEmptyState(ServiceFragment.this);
                        ServiceFragment.callUpdatePageInfo(ServiceFragment.this, loadType, data.getPage());
                        return;
                    }
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18687, new Class[]{IdentitiesDataList.class}, Void.TYPE);
                }
            });
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(loadType), extras}, this, changeQuickRedirect, false, 18672, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (!PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18667, new Class[]{Bundle.class}, Void.TYPE)) {
            super.onActivityCreated(savedInstanceState);
            // Any broadcast on this action resets to page 1 and reloads as a first load, so the
            // list rebuilds from scratch.
            this.receiver = ReceiverUtil.registerReceiver("com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.person", getActivity(), new ReceiverUtil.ReceiverCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onReceive(Context context, Intent intent) {
                    if (!PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 18683, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                        ServiceFragment.getCommListBean(ServiceFragment.this).pageIndex = 1;
                        ServiceFragment.callLoadList(ServiceFragment.this, 0, Boolean.FALSE);
                        return;
                    }
                    PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 18683, new Class[]{Context.class, Intent.class}, Void.TYPE);
                }
            });
            // Refresh listeners are attached before initViews starts the first request.
            initRefreshLayout();
            initViews();
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18667, new Class[]{Bundle.class}, Void.TYPE);
    }

    private void initViews() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18668, null, Void.TYPE)) {
            // Hides the layoutIshide block, tvManagement and addSalary, and shows the search bar.
            this.layoutIshide.setVisibility(View.GONE);
            this.searchLayout.setVisibility(View.VISIBLE);
            this.tvManagement.setVisibility(View.GONE);
            this.searchEditText.setHint("搜索姓名或者身份证号");
            this.addSalary.setVisibility(View.GONE);
            setToolbarHeight(5);
            // The first request passes loadErrorView as the callback argument, unlike the later
            // loads, which pass a Boolean.
            loadList(0, this.loadErrorView);
            // The add-person entry is shown only when PermissionManager grants this permission
            // string; without it the view is hidden and no click listener is set.
            if (PermissionManager.checkPermission("project.wisodmSite.user.labor.manage")) {
                this.tvAddPersonInfo.setVisibility(View.VISIBLE);
                this.tvAddPersonInfo.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View view) {
                        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18684, new Class[]{View.class}, Void.TYPE)) {
                            // The target screen gets the same projectId and projectName that were
                            // given to setArgs.
                            Intent intent = new Intent(ServiceFragment.this.getContext(), AuthenticationWorkInfoActivity.class);
                            intent.putExtra("projectId", ServiceFragment.getCommListBean(ServiceFragment.this).projectId);
                            intent.putExtra("projectName", ServiceFragment.getProjectName(ServiceFragment.this));
                            ServiceFragment.this.startActivity(intent);
                            return;
                        }
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18684, new Class[]{View.class}, Void.TYPE);
                    }
                });
            } else {
                this.tvAddPersonInfo.setVisibility(View.GONE);
            }
            // Text changes from searchEditText go through this chain, which includes the 600 ms
            // value, before reaching the observer. Each value that arrives resets to page 1 and
            // reloads as a first load; the emitted text itself is unused, because loadList reads
            // the edit text directly.
            RxTextView.textChanges(this.searchEditText).skipInitialValue().debounce(600L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(d -> this.searchDisposable = d).subscribe(new SimpleObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onNext(@io.reactivex.rxjava3.annotations.NonNull Object value) {
                    if (!PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 18686, new Class[]{Object.class}, Void.TYPE)) {
                        onTextChanged((CharSequence) value);
                    } else {
                        PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 18686, new Class[]{Object.class}, Void.TYPE);
                    }
                }

                public void onTextChanged(@io.reactivex.rxjava3.annotations.NonNull CharSequence charSequence) {
                    if (!PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, 18685, new Class[]{CharSequence.class}, Void.TYPE)) {
                        ServiceFragment.getCommListBean(ServiceFragment.this).pageIndex = 1;
                        ServiceFragment.callLoadList(ServiceFragment.this, 0, Boolean.FALSE);
                    } else {
                        PatchProxy.accessDispatchVoid(new Object[]{charSequence}, this, changeQuickRedirect, false, 18685, new Class[]{CharSequence.class}, Void.TYPE);
                    }
                }
            });
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18668, null, Void.TYPE);
    }

    private void updateList(int loadType, List<IdentitiesDataList.Data.IdentitiesData> list) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(loadType), list}, this, changeQuickRedirect, false, 18673, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            // Types 0 and 1 rebuild the layout manager and a fresh adapter, so earlier rows are
            // dropped. Type 2 appends only when both list and adapter are non-null, so a load-more
            // result that arrives before any first load is ignored.
            if (loadType == 0 || loadType == 1) {
                this.recycelView.setLayoutManager(new LinearLayoutManager(getActivity()));
                this.recycelView.setNestedScrollingEnabled(false);
                this.adapter = new ServiceAutonymAdapter(this.activity, list, this.commListBean.projectId, this.projectName);
                this.recycelView.setAdapter(this.adapter);
            } else if (list != null && this.adapter != null) {
                this.adapter.addData((List) list);
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(loadType), list}, this, changeQuickRedirect, false, 18673, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
        }
    }

    private void initRefreshLayout() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18671, null, Void.TYPE)) {
            this.smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefreshAction(refreshLayout));
            this.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMoreAction(refreshLayout));
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18671, null, Void.TYPE);
    }

    private void onRefreshAction(RefreshLayout refreshLayout) {
        if (!PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 18677, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            // A refresh always restarts from page 1 and loads as type 1, which replaces the
            // adapter.
            this.commListBean.pageIndex = 1;
            loadList(1, Boolean.FALSE);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 18677, new Class[]{RefreshLayout.class}, Void.TYPE);
    }

    private void onLoadMoreAction(RefreshLayout refreshLayout) {
        if (!PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 18676, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            // The page number is incremented before the request, so a stored pageIndex of 2 asks
            // the server for page 3.
            this.commListBean.pageIndex++;
            loadList(2, Boolean.FALSE);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 18676, new Class[]{RefreshLayout.class}, Void.TYPE);
    }

    /**
     * Left empty: loading starts from initViews inside onActivityCreated instead.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 18665, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            // Inflates only on the first call; later calls return the same view and only rebind
            // ButterKnife to it.
            if (this.rootView == null) {
                this.rootView = inflater.inflate(R.layout.fragment_people_child, null);
            }
            this.unbinder = ButterKnife.bind(this, this.rootView);
            return this.rootView;
        }
        return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 18665, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
    }

    /**
     * Four view ids are bound here, but only tv_screen does anything; clicks on the other views
     * return without effect.
     */
    @OnClick({R.id.add_salary, R.id.tv_screen, R.id.tv_export_attendance, R.id.tv_management})
    public void onViewClicked(View view) {
        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18670, new Class[]{View.class}, Void.TYPE)) {
            if (view.getId() == R.id.tv_screen) {
                if (this.screenDialog == null) {
                    // The dialog's confirm callback hands the chosen dept and job ids to
                    // onScreenConfirmed.
                    this.screenDialog = new ScreenServiceDialog(getActivity(), this.commListBean.projectId, (deptId, jobId) -> onScreenConfirmed(deptId, jobId));
                }
                this.screenDialog.show();
            }
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18670, new Class[]{View.class}, Void.TYPE);
    }

    private void onScreenConfirmed(String idDepartment, String idPost) {
        if (!PatchProxy.isSupport(new Object[]{idDepartment, idPost}, this, changeQuickRedirect, false, 18678, new Class[]{String.class, String.class}, Void.TYPE)) {
            // Stores the filters and resets to page 1, then loads as type 1. updateList therefore
            // replaces the adapter, and updatePageInfo takes the refresh branch.
            this.commListBean.deptId = idDepartment;
            this.commListBean.jobId = idPost;
            this.commListBean.pageIndex = 1;
            loadList(1, Boolean.TRUE);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{idDepartment, idPost}, this, changeQuickRedirect, false, 18678, new Class[]{String.class, String.class}, Void.TYPE);
    }

    private void setToolbarHeight(int h) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(h)}, this, changeQuickRedirect, false, 18669, new Class[]{Integer.TYPE}, Void.TYPE)) {
            android.widget.LinearLayout.LayoutParams lp = (android.widget.LinearLayout.LayoutParams) this.toolbar.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // h is in dp and converted to pixels; initViews passes 5.
            lp.height = CommonUtils.dpToPx(getActivity(), h);
            this.toolbar.setLayoutParams(lp);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{new Integer(h)}, this, changeQuickRedirect, false, 18669, new Class[]{Integer.TYPE}, Void.TYPE);
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18666, null, Void.TYPE)) {
            // The receiver is unregistered and the views unbound before super runs. The kept
            // rootView is then removed from its parent, so onCreateView can attach it to a new
            // container.
            getActivity().unregisterReceiver(this.receiver);
            if (this.searchDisposable != null) {
                this.searchDisposable.dispose();
            }
            this.unbinder.unbind();
            super.onDestroyView();
            if (this.rootView != null) {
                ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
                return;
            }
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18666, null, Void.TYPE);
    }

    private void updatePageInfo(int loadType, PageBean page) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(loadType), page}, this, changeQuickRedirect, false, 18675, new Class[]{Integer.TYPE, PageBean.class}, Void.TYPE)) {
            // Type 1 calls finishRefresh. Type 2 calls finishLoadMoreWithNoMoreData when the page
            // reports it is the last one, and finishLoadMore otherwise. Type 0 calls neither.
            if (loadType == 1) {
                this.smartRefreshLayout.finishRefresh();
            } else if (loadType != 2) {
            } else {
                if (page.isIfLastPage()) {
                    this.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    this.smartRefreshLayout.finishLoadMore();
                }
            }
            // Derived only from pageTotal, not from pageIndex: a pageTotal of 1 gives true and 4
            // gives false. The result is then passed to the refresh layout's a call.
            boolean isLastPage = page.getPageTotal() <= 1;
            // Shows the server's total record count; for example, a recordTotal of 42 displays
            // 共计（42）条.
            this.listSize.setText("共计（" + page.getRecordTotal() + "）条");
            this.smartRefreshLayout.setNoMoreData(isLastPage);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{new Integer(loadType), page}, this, changeQuickRedirect, false, 18675, new Class[]{Integer.TYPE, PageBean.class}, Void.TYPE);
    }

    private void updateEmptyState() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18674, null, Void.TYPE)) {
            // After a successful response the error view is always hidden. The empty layout shows
            // when there is no adapter or it holds zero items, such as a search with no matches.
            this.loadErrorView.setVisibility(View.GONE);
            if (this.adapter != null && this.adapter.getItemCount() != 0) {
                this.loadEmptyLayout.setVisibility(View.GONE);
            } else {
                this.loadEmptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18674, null, Void.TYPE);
        }
    }
}
