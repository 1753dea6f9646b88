/*
 * Shows a paged, filterable list of safety or quality check records for one project inside
 * NewSafeCheckActivity, and opens a detail screen when a row is selected. onAttach stores the host
 * activity. onCreateView reads the check type and project ID from it, wires the list, the refresh
 * layout and the filter radio group, and starts the first load. Every load goes through loadData,
 * which picks the safety or quality request by type and the page to fetch by load mode. The
 * response callbacks replace or extend the shared securityList or qualityList, hand it to the
 * adapter, and update page and pageInfo; the radio group sets resultType, which both requests read
 * as an optional filter.
 */
package com.valsario.jianyitong.ui.index.document.newSafeCheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.SafeCheckTab1FragmentAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.PageInfo;
import com.valsario.jianyitong.model.ProjectQualityBean;
import com.valsario.jianyitong.model.SaftyCheckSimple;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.XRadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshLoadMoreListener through onLoadMore and onRefresh, XRadioGroup.OnCheckedChangeListener through onCheckedChanged,
 * and SelectionCallback through onSelected; all three are registered in onCreateView.
 */
public class SafeCheckTab2Fragment extends BaseFragmentV4 implements OnRefreshLoadMoreListener,
        XRadioGroup.OnCheckedChangeListener, SelectionCallback {

    /**
     * Robust hot-patch hook: each method first asks PatchProxy whether a patch covers it and, if
     * so, runs the patched body and returns without executing the rest of the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private XRadioGroup radioGroup;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RadioButton allRadioButton;
    private RadioButton warningRadioButton;
    private RadioButton qualifiedRadioButton;
    private RadioButton abarbeitungRadioButton;

    private View emptyLayout;
    private View loadErrorView;
    private NewSafeCheckActivity activity;
    private SafeCheckTab1FragmentAdapter adapter;
    /**
     * Last page number successfully received. Only the data handlers set it, so a failed load-more
     * keeps the old value and the next attempt asks for the same page again.
     */
    private int page = 1;
    private int type;// type=0:安全，type=1：质量
    private long projectId;// 工程ID
    /**
     * Paging info from the latest response, used to choose between setEnableLoadMore(false) and setEnableLoadMore(true). It
     * stays null until the first successful response.
     */
    private PageInfo pageInfo;
    /**
     * Only one of these two lists is filled, chosen by type. onSelected indexes into the same list
     * that was handed to the adapter.
     */
    private List<SaftyCheckSimple.SecurityDetail> securityList = new ArrayList<>();
    private List<ProjectQualityBean.ProjectQualityListBean> qualityList = new ArrayList<>();
    /**
     * 0 means no filter. Values 1 to 3 are set in onCheckedChanged and sent as securityResultType
     * or qualityResultType.
     */
    private int resultType;// 检查结果筛选类型
    // Bumped on every filter change; load-more replies from an earlier filter are dropped.
    private int loadGeneration;

    @Override
    public void onAttach(Activity activity) {
            if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 11424, new Class[]{Activity.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 11424, new Class[]{Activity.class}, Void.TYPE);

                return;
            }
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        // onCreateView depends on this field, and it runs after onAttach.
        this.activity = (NewSafeCheckActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 11425, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 11425, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated with a null parent, so the root's layout params are not resolved against a
        // container before the view is returned.
        View view = inflater.inflate(R.layout.safecheck_tab2fragment, null);
        // type and projectId are copied once, when the view is created; later changes in the
        // activity are not seen until the view is recreated.
        type = activity.getCheckType();
        projectId = activity.getProjectId();
        loadErrorView = view.findViewById(R.id.loadErrorView);
        emptyLayout = view.findViewById(R.id.load_empty_layout);
        radioGroup = (XRadioGroup) view.findViewById(R.id.radioGroup);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.pullToRefresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        allRadioButton = (RadioButton) view.findViewById(R.id.all);
        warningRadioButton = (RadioButton) view.findViewById(R.id.warning);
        qualifiedRadioButton = (RadioButton) view.findViewById(R.id.qualified);
        abarbeitungRadioButton = (RadioButton) view.findViewById(R.id.abarbeitung);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SafeCheckTab1FragmentAdapter(getActivity(), type, true);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        // onSelected below is the SelectionCallback method handed to the adapter here.
        adapter.setOnItemSelectedListener(this);
        // Initial load in mode 0 requests page 1, and it is the only mode for which loadErrorView
        // is passed to the response callback.
        loadData(0);
        return view;
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 11426, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 11426, new Class[]{RefreshLayout.class}, Void.TYPE);

                return;
            }
        // Mode 2 requests the page after the current one and appends its rows.
        loadData(2);
    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 11427, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 11427, new Class[]{RefreshLayout.class}, Void.TYPE);

                return;
            }
        // Mode 1 re-requests page 1 and replaces the list, keeping the current resultType filter.
        loadData(1);
    }

    /**
     * 数据加载
     *
     * @param type 0:开始加载；1：刷新加载；2：加载更多
     */
    public void loadData(int type) {
            if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, 11428, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{type}, this, changeQuickRedirect, false, 11428, new Class[]{Integer.TYPE}, Void.TYPE);

                return;
            }
        // The parameter type is the load mode and shadows the field; this.type selects safety (0)
        // or quality (any other value). For example, with page = 3, mode 2 asks for page 4 and
        // page becomes 4 on success. Modes 0 and 1 always ask for page 1, which resets page to 1
        // on success.
        if (type == 2) {
            if (this.type == 0) {
                requestSecurityPage(type, this.page + 1);
            } else {
                requestQualityPage(type, this.page + 1);
            }
        } else {
            if (this.type == 0) {
                requestSecurityPage(type, 1);
            } else {
                requestQualityPage(type, 1);
            }
        }
    }

    /**
     * 安全分页加载
     *
     * @param loadType 加载方式
     * @param pageNum  页数
     */
    private void requestSecurityPage(int loadType, int pageNum) {
            if (PatchProxy.isSupport(new Object[]{loadType, pageNum}, this, changeQuickRedirect, false, 11429, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{loadType, pageNum}, this, changeQuickRedirect, false, 11429, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);

                return;
            }
        // The filter goes in a separate HttpParams so it can be left out entirely when resultType
        // is 0, meaning all results.
        final int requestGeneration = loadGeneration;
        HttpParams params = new HttpParams();// 安全结果类型
        if (resultType > 0) {
            params.put("securityResultType", resultType);
        }
        // Tagged with this fragment, so OkGo can cancel the request by that tag. pageIndex is the
        // page chosen in loadData, securityStatus is fixed at 2, and no pageSize is sent. The
        // callback gets loadErrorView only in mode 0 and false otherwise.
        OkGo.<SaftyCheckSimple>post(ApiUrls.getSecurityCheckListUrl(projectId))
                .tag(this)
                .params("pageIndex", pageNum)
                .params("securityStatus", 2)
                .params(params)
                .execute(new CustomJsonCallBack<SaftyCheckSimple>(getActivity(),
                        loadType == 0 ? loadErrorView : false) {
                    @Override
            public void showError(String msg, String errorCode) {
                    if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 11437, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 11437, new Class[]{String.class, String.class}, Void.TYPE);

                        return;
                    }
                            // Failures in every mode are shown as a short toast of the message.
                            // The list state is untouched, so the earlier rows stay.
                            SafeCheckTab2Fragment.this.showShortToast(msg);
                        }

                    @Override
                    public void onReloadClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11435, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{v},
                                        this, changeQuickRedirect, false, 11435, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                        super.onReloadClick(v);
                            // Retries with the same mode and page number captured by this
                            // callback; the quality request has no such override.
                            requestSecurityPage(loadType, pageNum);
                        }

                    @Override
                    public void onDataReceived(SaftyCheckSimple dataEntity) {
                            if (PatchProxy.isSupport(new Object[]{dataEntity}, this, changeQuickRedirect, false, 11439, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{dataEntity},
                                        this, changeQuickRedirect, false, 11439, new Class[]{Object.class}, Void.TYPE);
                                return;
                            }
                        handleSecurityData(dataEntity);
                        }

                        public void handleSecurityData(SaftyCheckSimple data) {
                                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 11436, new Class[]{SaftyCheckSimple.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 11436, new Class[]{SaftyCheckSimple.class}, Void.TYPE);

                                    return;
                                }
                            if (loadType == 2 && requestGeneration != loadGeneration) {
                                return;
                            }
                            // page moves only here, after data arrives, so it always matches the
                            // last page actually shown.
                            page = pageNum;
                            pageInfo = data.getPage();
                            // Load more appends to the existing rows. Modes 0 and 1 clear first,
                            // so a refresh or a filter change never mixes old and new results.
                            if (loadType == 2) {
                                securityList.addAll(data.getProjectSecurityList());
                            } else {
                                securityList.clear();
                                securityList.addAll(data.getProjectSecurityList());
                            }
                            // The empty view reflects the whole accumulated list, not just this
                            // page, so an empty later page leaves earlier rows visible.
                            if (securityList.size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                            }
                            adapter.setSecurityDetails(securityList);
                        }

                    @Override
                    public void onFinish() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11438, null, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11438, null, Void.TYPE);

                                return;
                            }
                            super.onFinish();
                            // The mode-specific calls sit in onFinish rather than in the data
                            // handler: finishLoadMore for mode 2, finishRefresh for mode 1, and neither for mode 0.
                            if (loadType == 2) {
                                refreshLayout.finishLoadMore();
                            } else if (loadType == 1) {
                                refreshLayout.finishRefresh();
                            }
                            // The null check covers a finish before any page info has arrived; in
                            // that case setEnableLoadMore gets true.
                            if (pageInfo != null && pageInfo.isIfLastPage()) {
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                            }
                        }
                });
    }

    /**
     * 质量分页加载
     *
     * @param loadType 加载方式
     * @param pageNum  页数
     */
    public void requestQualityPage(int loadType, int pageNum) {
            if (PatchProxy.isSupport(new Object[]{loadType, pageNum}, this, changeQuickRedirect, false, 11430, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{loadType, pageNum}, this, changeQuickRedirect, false, 11430, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);

                return;
            }
        final int requestGeneration = loadGeneration;
        HttpParams params = new HttpParams();// 质量结果类型
        if (resultType > 0) {
            params.put("qualityResultType", resultType);
        }
        // Same shape as the safety request, but it sends a fixed pageSize of 10 and qualityStatus
        // 2, and passes the filter as qualityResultType.
        OkGo.<ProjectQualityBean>post(ApiUrls.getProjectQualityListUrl(projectId))
                .tag(this)
                .params("pageIndex", pageNum)
                .params("pageSize", 10)
                .params("qualityStatus", 2)
                .params(params)
                .execute(new CustomJsonCallBack<ProjectQualityBean>(getActivity(),
                        loadType == 0 ? loadErrorView : false) {

                    @Override
                    public void showError(String msg, String errorCode) {
                            if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 11441, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 11441, new Class[]{String.class, String.class}, Void.TYPE);

                                return;
                            }
                        SafeCheckTab2Fragment.this.showShortToast(msg);
                        }

                    @Override
                    public void onDataReceived(ProjectQualityBean dataEntity) {
                            if (PatchProxy.isSupport(new Object[]{dataEntity}, this, changeQuickRedirect, false, 11442, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{dataEntity},
                                        this, changeQuickRedirect, false, 11442, new Class[]{Object.class}, Void.TYPE);
                                return;
                            }
                        handleQualityData(dataEntity);
                        }

                        public void handleQualityData(ProjectQualityBean bean) {
                                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 11440, new Class[]{ProjectQualityBean.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 11440, new Class[]{ProjectQualityBean.class}, Void.TYPE);

                                    return;
                                }
                            if (loadType == 2 && requestGeneration != loadGeneration) {
                                return;
                            }
                            // Same replace-or-append rule as the safety handler. Here finishLoadMore and finishRefresh are
                            // called from the data handler itself, and again from onFinish.
                            page = pageNum;
                            pageInfo = bean.getPage();
                            if (loadType == 2) {
                                qualityList.addAll(bean.getProjectQualityList());
                                refreshLayout.finishLoadMore();
                            } else {
                                qualityList.clear();
                                qualityList.addAll(bean.getProjectQualityList());
                                refreshLayout.finishRefresh();
                            }
                            if (qualityList.size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                            }
                            adapter.setQualityList(qualityList);
                            // setEnableLoadMore gets false when the server marks this page as the last one, and
                            // true otherwise.
                            if (pageInfo.isIfLastPage()) {
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                            }
                        }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        RefreshHelper.finishLoading(refreshLayout, loadType);
                    }
                });
    }

    /**
     * 设置RadioButton颜色
     *
     * @param color1
     * @param color2
     * @param color3
     * @param color4
     */
    public void setTabColors(int color1, int color2, int color3, int color4) {
            if (PatchProxy.isSupport(new Object[]{color1, color2, color3, color4}, this, changeQuickRedirect, false, 11432, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{color1, color2, color3, color4}, this, changeQuickRedirect, false, 11432, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);

                return;
            }
        // The arguments are color resource IDs in button order: all, warning, qualified,
        // abarbeitung. Each one is resolved through getResources().getColor.
        allRadioButton.setTextColor(getResources().getColor(color1));
        warningRadioButton.setTextColor(getResources().getColor(color2));
        qualifiedRadioButton.setTextColor(getResources().getColor(color3));
        abarbeitungRadioButton.setTextColor(getResources().getColor(color4));
    }

    /**
     * 检查结果类型状态监听
     *
     * @param xRadioGroup
     * @param i
     */
    @Override
    public void onCheckedChanged(XRadioGroup xRadioGroup, int i) {
            if (PatchProxy.isSupport(new Object[]{xRadioGroup, new Integer(i)}, this, changeQuickRedirect, false, 11431, new Class[]{XRadioGroup.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{xRadioGroup, new Integer(i)}, this, changeQuickRedirect, false, 11431, new Class[]{XRadioGroup.class, Integer.TYPE}, Void.TYPE);

                return;
            }
        // Maps the checked button to resultType (all 0, qualified 1, warning 2, abarbeitung 3) and
        // paints the checked button white and the rest gray_105. An unknown ID keeps the previous
        // resultType and colors.
        switch (i) {
            case R.id.abarbeitung:
                resultType = 3;
                setTabColors(R.color.gray_105, R.color.gray_105, R.color.gray_105, R.color.white);
                break;
            case R.id.all:
                resultType = 0;
                setTabColors(R.color.white, R.color.gray_105, R.color.gray_105, R.color.gray_105);
                break;
            case R.id.qualified:
                resultType = 1;
                setTabColors(R.color.gray_105, R.color.gray_105, R.color.white, R.color.gray_105);
                break;
            case R.id.warning:
                resultType = 2;
                setTabColors(R.color.gray_105, R.color.white, R.color.gray_105, R.color.gray_105);
                break;
            default:
                break;
        }
        // Every change reloads from page 1 in mode 1, including the default case, so the list is
        // always rebuilt under the current filter.
        loadGeneration++;
        loadData(1);
    }

    @Override
    public void onSelected(int postion) {
            if (PatchProxy.isSupport(new Object[]{postion}, this, changeQuickRedirect, false, 11433, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{postion}, this, changeQuickRedirect, false, 11433, new Class[]{Integer.TYPE}, Void.TYPE);

                return;
            }
        // The detail screen receives type, projectId and a record ID under the key securityId for
        // both kinds; for quality the value comes from getQualityId.
        Intent intent = new Intent(getActivity(), NewSafeCheckDetailsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("projectId", projectId);
        // The position is used as an index into the list that matches type.
        if (type == 0) {// 安全
            intent.putExtra("securityId", securityList.get(postion).getSecurityId());
        } else {// 质量
            intent.putExtra("securityId", qualityList.get(postion).getQualityId());
        }
        startActivity(intent);
    }

    /**
     * Left empty; loading starts from onCreateView instead.
     */
    @Override
    protected void lazyLoad() {

    }
}
