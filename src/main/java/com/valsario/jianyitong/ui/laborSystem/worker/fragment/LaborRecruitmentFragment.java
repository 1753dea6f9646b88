/*
 * Shows a paged list of labor recruitment postings and lets the user narrow it by employment form,
 * work types, region and sort order. Each filter popup writes one field (employmentType,
 * workTypeIds, projectLocation, sortType), and every change goes through reloadList, which resets
 * pageIndex to 1 and calls loadRecruitList; that method reads all those fields when it builds the
 * request. Responses reach updateList, which either rebuilds the adapter or appends a page.
 * Pull-to-refresh, load-more, the error view's reload button and a local broadcast all feed the
 * same path. onCreateView must bind the views before onActivityCreated runs initData.
 */
package com.valsario.jianyitong.ui.laborSystem.worker.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ContractorApi;
import com.valsario.jianyitong.model.laborSystem.RecruitingMode;
import com.valsario.jianyitong.model.laborSystem.RegionTreeModel;
import com.valsario.jianyitong.model.laborSystem.WorkTypeModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.laborSystem.LaborRequests;
import com.valsario.jianyitong.ui.laborSystem.teamLeader.QuoteDetailsActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.ReceiverUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Hosts the list, the three filter popups and three inner adapters; recruitType picks both the
 * server list type and how each row looks and opens.
 */
public class LaborRecruitmentFragment extends BaseFragmentV4 {


    /**
     * ListAdapter compares recruitType with the literals 1, 2 and 3, which match these constants.
     */
    public final static int TYPE_RECRUIT = 1;
    public final static int TYPE_QUOTED = 2;
    public final static int TYPE_NEGOTIATED = 3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_sort_icon)
    ImageView tv_sort_icon;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_typeOf)
    TextView tvTypeOf;
    @BindView(R.id.tv_typeOfWork)
    TextView tvTypeOfWork;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.btnReload)
    Button btnReload;
    @BindView(R.id.load_empty_text)
    TextView loadEmptyText;
    @BindView(R.id.imgErrorImg)
    ImageView imgErrorImg;
    @BindView(R.id.show_message)
    TextView showMessage;
    /**
     * The confirm text in the work-type popup; it stays null until showWorkTypePopup first builds
     * that popup, and its text is "" when nothing is ticked and "确定" otherwise.
     */
    TextView confirmButton;
    /**
     * Each popup is built lazily on its first show and then kept, so its adapter state and
     * selections survive later openings.
     */
    PopupWindow typeOfPopup;
    PopupWindow workTypePopup;
    PopupWindow areaPopup;
    @BindView(R.id.spaceLine)
    View spaceLine;
    @BindView(R.id.tvErrorHint)
    TextView tvErrorHint;
    @BindView(R.id.reloadLayout)
    FrameLayout reloadLayout;
    /**
     * Single-choice adapter for the employment-form popup; assigned when that popup is first
     * built.
     */
    PopWinTypeOfAdapter typeOfAdapter;
    /**
     * Multi-choice adapter for the work-type popup; getSelectedWorkTypes and
     * clearWorkTypeSelection read its data, so they need the popup to have been built.
     */
    PopWinTypeOfWorkAdapter workTypeAdapter;
    Unbinder unbinder;
    @BindView(R.id.layout_Area)
    LinearLayout layoutArea;
    @BindView(R.id.layout_TypesOf)
    LinearLayout layoutTypesOf;
    @BindView(R.id.layout_TypeOfWork)
    LinearLayout layoutTypeOfWork;
    @BindView(R.id.layout_Sort)
    LinearLayout layoutSort;
    /**
     * 刷新列表的广播Action
     */
    public static final String ACTION_REFRESH = "com.valsario.jianyitong.ui.laborSystem.worker.fragment.LaborRecruitmentFragment";
    /**
     * Registered in initData for ACTION_REFRESH and unregistered in onDestroyView, so the two
     * calls pair up once per view lifetime.
     */
    private BroadcastReceiver networkReceiver;
    private ListAdapter listAdapter;
    /**
     * These area-popup views are all looked up in showAreaPopup and stay null until that popup is
     * first shown.
     */
    private TextView provinceTab, cityTab;
    private View provinceIndicator, cityIndicator;
    private RecyclerView provinceRecycler, cityRecycler;
    private RelativeLayout provinceLayout, cityLayout;
    /**
     * provinceAdapter is created with level 0 and cityAdapter with level 1; each reports its level
     * back as regionType on click.
     */
    private LocationPopupAdapter provinceAdapter, cityAdapter;
    /**
     * Set only through newInstance; sent as the "type" request parameter and used by ListAdapter
     * to choose visible badges and the detail screen.
     */
    private int recruitType;
    /**
     * Sent as a parameter when work types are fetched.
     */
    private int userRoleType = 0;
    //当前用工形式 0:全部 1:散工 2:班组
    private int employmentType = 0;
    /**
     * Comma-joined work type ids, built with a trailing comma, e.g. ids 3 and 7 give "3,7,";
     * loadRecruitList trims it to "3,7" before sending. Empty means no work-type filter.
     */
    private String workTypeIds = "";
    /**
     * Empty until the sort header is first tapped; then it alternates between "desc" and "asc".
     * Empty sends no sortType parameter.
     */
    private String sortType = "";
    /**
     * Empty means no location filter; otherwise the decimal text of a region id chosen in the city
     * list.
     */
    private String projectLocation = "";
    /**
     * One-based page number; reset to 1 for any reload or pull-down and increased by one for each
     * load-more.
     */
    private int pageIndex = 1;
    /**
     * Filled once by loadWorkTypes; the work-type adapter is built on this list's reference at the
     * moment the popup is first created.
     */
    private List<WorkTypeModel.WorkTypesBean> workTypes = new ArrayList<>();
    private View contentView;
    /**
     * Decides where loadRegions puts its result: 0 fills the province list, any other value fills
     * the city list. It becomes 1 after a province pick and 2 after a city pick.
     */
    private int areaLevel = 0;
    /**
     * Province entries with a synthetic nationwide entry at index 0, added in loadRegions.
     */
    private List<RegionTreeModel.RegionDataList> provinces = new ArrayList<>();
    /**
     * City entries for the chosen province, with a synthetic "whole province" entry at index 0.
     */
    private List<RegionTreeModel.RegionDataList> cities = new ArrayList<>();

    /**
     * Hot-patch hook for this class; each method first asks PatchProxy whether a patch replaces it
     * and returns early when one does, so the body below only runs unpatched.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stores the list type and user role directly in fields of the new instance; pass one of the
     * TYPE_ constants as type.
     */
    public static LaborRecruitmentFragment newInstance(int type, int userRoleType) {
       LaborRecruitmentFragment fragment = new  LaborRecruitmentFragment();
        fragment.recruitType = type;
        fragment.userRoleType = userRoleType;
        return fragment;
    }

    /**
     * 选择用工形式
     */
    private void selectEmploymentType(String typeName) {
        if (PatchProxy.proxy(new Object[]{typeName}, this, changeQuickRedirect, false, 13495, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Maps the label picked in the employment-form popup to the code sent to the server: "散工"
        // gives 1, "班组" gives 2, and "全部" or any other text gives 0, which sends no employmentType
        // parameter.
        if (typeName.equals("散工")) {
            employmentType = 1;
        } else if (typeName.equals("班组")) {
            employmentType = 2;
        } else {
            employmentType = 0;
        }
        // Any change of form restarts the list at page 1.
        reloadList();
    }

    /**
     * 加载工种下拉列表
     */
    private void loadWorkTypes() {
        // Returns without a request once workTypes holds entries, so the list is fetched at most
        // until a non-empty result arrives.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13489, null, Void.TYPE).isSupported || workTypes.size() != 0) {
            return;
        }
        PostRequest request = OkGo.post(ContractorApi.laborPersonnelWorkTypeUrl).tag(this);
        // The work type list depends on the caller's role.
        request.params("userRoleType", userRoleType);
        request.execute(new CustomJsonCallBack<WorkTypeModel>(getContext(), false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(WorkTypeModel data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 13518, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                onWorkTypesLoaded(data);
            }


            public void onWorkTypesLoaded(WorkTypeModel data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 13516, new Class[]{WorkTypeModel.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Empties the old list before swapping the reference, so an adapter still holding
                // the old list sees it empty rather than stale.
                if (workTypes != null) {
                    workTypes.clear();
                }

                // Replaces the reference instead of copying into it; an adapter built earlier is
                // handed the new list.
                workTypes = data.getWorkTypes();
                if (workTypeAdapter != null) {
                    workTypeAdapter.setNewData(workTypes);
                }


            }
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.proxy(new Object[]{msg, code}, this, changeQuickRedirect, false, 13517, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Failure is reported with the msg string as a centered toast; workTypes stays as
                // it was, so the next call tries again.
                showToastCenter(msg);
            }
        });
    }

    /**
     * 加载招工列表
     *
     * @param refreshType 0 初始化/刷新，1 下拉刷新，2 上拉加载更多
     * @param tag         传给回调的加载状态参数
     */
    private void loadRecruitList(int refreshType, Object tag) {
        // refreshType travels unchanged to RefreshHelper and updateList, so 0 and 1 rebuild the
        // list while 2 appends a page.
        if (PatchProxy.proxy(new Object[]{new Integer(refreshType), tag}, this, changeQuickRedirect, false, 13485, new Class[]{Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        PostRequest request = OkGo.post(ContractorApi.laborPersonnelRecruitingUrl).tag(this);
        // The work-type filter is sent only when some types are chosen.
        if (!TextUtils.isEmpty(workTypeIds)) {
            // Drops the trailing comma left by confirmWorkTypeSelection, e.g. "3,7," becomes
            // "3,7"; the trimmed text is stored back, so a second call finds nothing to trim.
            if (workTypeIds.endsWith(",")) {
                workTypeIds = workTypeIds.substring(0, workTypeIds.length() - 1);
            }
            request.params("workTypeList", workTypeIds);
        }
        // The list type is always sent; the other filters below are added only when set, so 0 or
        // empty means "no filter".
        request.params("type", recruitType);
        if (employmentType != 0) {
            request.params("employmentType", employmentType);
        }
        if (!TextUtils.isEmpty(projectLocation)) {
            request.params("projectLocation", projectLocation);
        }
        if (!TextUtils.isEmpty(sortType)) {
            request.params("sortType", sortType);
        }
        // Pages hold 20 rows; pageIndex picks which page.
        request.params("pageSize", 20);
        request.params("pageIndex", pageIndex);
        // The tag given here is loadErrorView on the first load and false on every other call,
        // passed straight into the callback.
        request.execute(new CustomJsonCallBack<RecruitingMode>(getContext(), tag) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.proxy(new Object[]{msg, code}, this, changeQuickRedirect, false, 13513, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                showToastCenter(msg);
                if (refreshType == 2) {
                    pageIndex--;
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13514, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // After the callback's own reload handling, the whole list is requested again from
                // page 1.
                super.onReloadClick(view);
                reloadList();
            }

            @Override
            public void onDataReceived(RecruitingMode data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 13515, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Casts the parsed response to the recruit list model before handling it.
                onRecruitListLoaded(data);
            }

            public void onRecruitListLoaded(RecruitingMode data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 13512, new Class[]{RecruitingMode.class}, Void.TYPE).isSupported) {
                    return;
                }
                // recyclerView is null once the view has been unbound in onDestroyView, so a
                // response arriving after that is dropped instead of touching dead views.
                if (recyclerView != null) {
                    // Ends the refresh or load-more animation using the server's page info and the
                    // same refreshType that started the request.
                    RefreshHelper.finishLoadingByPage(smartRefreshLayout, data.getPage(), refreshType);
                    updateList(refreshType, data.getLaborRecruitListVOList());
                }
            }
        });
    }

    /**
     * 更新列表
     *
     * @param refreshType    0、1 重建列表，其他追加数据
     * @param recruitingMode 招工数据
     */
    private void updateList(int refreshType, List<RecruitingMode.LaborRecruitListVOListBean> recruitingMode) {
        if (PatchProxy.proxy(new Object[]{refreshType, recruitingMode}, this, changeQuickRedirect, false, 13486, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Types 0 and 1 replace the adapter with one holding only this page; anything else appends
        // to the current adapter.
        if (refreshType == 1 || refreshType == 0) {
           LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

           recyclerView.setLayoutManager(layoutManager);
            listAdapter =  new ListAdapter(recruitingMode);
            recyclerView.setAdapter(listAdapter);
            // Nested scrolling is turned off on each rebuild so the list scrolls as a single body
            // within its refresh container.
            recyclerView.setNestedScrollingEnabled(false);
        } else {
            // Append needs an adapter from an earlier type 0 or 1 load, which initData always
            // starts first.
            listAdapter.addData(recruitingMode);
        }
        // Shows the empty layout only when the adapter, after rebuild or append, has no rows.
        loadEmptyLayout.setVisibility(listAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 绑定刷新事件
     */
    private void bindRefreshListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13483, null, Void.TYPE).isSupported) {
            return;
        }
        // The two lambdas route the refresh layout's callbacks to onRefresh and onLoadMore below.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    /**
     * 收到刷新广播时重新加载列表
     */
    private void onBroadcastReceived(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 13507, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any ACTION_REFRESH broadcast restarts the list at page 1 with the current filters.
        reloadList();
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13506, new Class[]{RefreshLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // A pull-down restarts at page 1 and uses refreshType 1, which rebuilds the adapter.
        pageIndex = 1;
        loadRecruitList(1, false);
    }

    /**
     * 上拉加载更多
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13505, new Class[]{RefreshLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // The page is advanced before the request, e.g. after pages 1 and 2 have loaded the next
        // call asks for page 3 and appends it.
        pageIndex++;
        loadRecruitList(2, false);
    }


    /**
     * 省级Tab
     */
    private void onProvinceTabClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13497, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Returning to the province tab resets the city label, shows the province list and fetches
        // the top-level regions again.
        cityTab.setText("请选择");
        switchTab(true);
        loadRegions(0, 0);
    }

    /**
     * 市级Tab
     */
    private void onCityTabClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13496, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only switches the visible list; the city entries already loaded are kept.
        switchTab(false);
    }

    /**
     * 省级Item选中
     */
    private void onProvinceSelected(int regionType, long regionId, String regionName, int position) {
        if (PatchProxy.proxy(new Object[]{regionType, regionId, regionName, position}, this, changeQuickRedirect, false, 13500, new Class[]{Integer.TYPE, Long.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Clears any city highlight because the city list is about to change.
        provinceTab.setText(regionName);
        areaLevel = 1;
        cityAdapter.setSelectedPosition(-1);
        // Position 0 is the synthetic nationwide entry, so picking it removes the location filter
        // and closes the popup without a city step.
        if (position == 0) {
            tvArea.setText(regionName);
            areaPopup.dismiss();
            projectLocation = "";
            reloadList();
        } else {
            // Any real province opens the city tab and loads that province's children; position
            // lets loadRegions copy the province id into the "whole province" entry.
            switchTab(false);
            loadRegions(regionId, position);
        }
    }

    /**
     * 市级Item选中
     */
    private void onCitySelected(int regionType, long regionId, String regionName, int position) {
        if (PatchProxy.proxy(new Object[]{regionType, regionId, regionName, position}, this, changeQuickRedirect, false, 13499, new Class[]{Integer.TYPE, Long.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Picking a city sets the label, closes the popup and filters by that region id, e.g.
        // regionId 42 becomes projectLocation "42".
        cityTab.setText(regionName);
        areaLevel = 2;
        tvArea.setText(regionName);
        areaPopup.dismiss();
        // The "whole province" entry carries the province's own id, so picking it filters by the
        // whole province.
        projectLocation = "" + regionId;
        reloadList();
    }

    /**
     * 加载区域列表
     */
    private void loadRegions(long pid, int position) {
        if (PatchProxy.proxy(new Object[]{new Long(pid), new Integer(position)}, this, changeQuickRedirect, false, 13494, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        PostRequest request = OkGo.post(ContractorApi.nextRegionDataUrl).tag(this);
        // A pid of 0 sends no regionId, which asks for the top level; any other pid asks for that
        // region's children.
        if (pid != 0) {
            request.params("regionId", pid);
        }

        request.execute(new CustomJsonCallBack<RegionTreeModel>(getActivity(), false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(RegionTreeModel data) {

                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 13521, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                onRegionsLoaded(data);
            }

            public void onRegionsLoaded(RegionTreeModel data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 13519, new Class[]{RegionTreeModel.class}, Void.TYPE).isSupported) {
                    return;
                }

                // areaLevel, not pid, decides the target list, so it must already be 1 or 2 when a
                // province's cities arrive; onProvinceSelected sets it before calling here.
                if (areaLevel == 0) {
                    provinces.clear();
                    // Index 0 of the province list is always this nationwide entry with id 0,
                    // which onProvinceSelected treats as "no filter".
                    RegionTreeModel.RegionDataList province = new RegionTreeModel().new RegionDataList();
                    province.setRegionId(0);
                    province.setRegionName("全国");
                    provinces.add(province);
                    provinces.addAll(data.getRegionDataList());
                    provinceAdapter.setRegions(provinces);
                } else {
                    cities.clear();
                    RegionTreeModel.RegionDataList city = new RegionTreeModel().new RegionDataList();
                    // position indexes the province list, so the "whole province" entry reuses the
                    // chosen province's id.
                    city.setRegionId(provinces.get(position).getRegionId());
                    city.setRegionName("全部区域");
                    cities.add(city);
                    cities.addAll(data.getRegionDataList());
                    cityAdapter.setRegions(cities);
                }
            }

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.proxy(new Object[]{msg, code}, this, changeQuickRedirect, false, 13520, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Region failures show the msg as a short toast and leave both lists unchanged.
                showShortToast(msg);


            }
        });
    }

    /**
     * 显示指定Tab
     *
     * @param isProvinceTab 是否省级Tab
     */
    private void switchTab(boolean isProvinceTab) {
        if (PatchProxy.proxy(new Object[]{new Boolean(isProvinceTab)}, this, changeQuickRedirect, false, 13493, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The province header row stays visible in both states; only the lists, the city header,
        // the tab colors and the indicators swap.
        provinceLayout.setVisibility(View.VISIBLE);
        if (isProvinceTab) {
            provinceRecycler.setVisibility(View.VISIBLE);
            cityRecycler.setVisibility(View.GONE);
            cityLayout.setVisibility(View.GONE);
            provinceTab.setTextColor(getContext().getResources().getColor(R.color.green_202));
            provinceIndicator.setVisibility(View.VISIBLE);
            cityTab.setTextColor(getContext().getResources().getColor(R.color.black_9));
            cityIndicator.setVisibility(View.GONE);
        } else {
            provinceRecycler.setVisibility(View.GONE);
            cityRecycler.setVisibility(View.VISIBLE);
            cityLayout.setVisibility(View.VISIBLE);
            provinceTab.setTextColor(getContext().getResources().getColor(R.color.black_9));
            provinceIndicator.setVisibility(View.GONE);
            cityTab.setTextColor(getContext().getResources().getColor(R.color.green_202));
            cityIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择地区
     */
    public void showAreaPopup(TextView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13492, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Views, adapters and listeners are wired only on the first call; later calls just show
        // the popup again.
        if (areaPopup == null) {
            // 加载popupWindow的布局文件
            final View contentView = getLayoutInflater()
                    .inflate(R.layout.labor_recruitment_area_pop, null);
            provinceRecycler = contentView.findViewById(R.id.provinceRecycler);
            cityRecycler = contentView.findViewById(R.id.cityRecycler);
            View dimmedArea = contentView.findViewById(R.id.bgView2);

            provinceTab = contentView.findViewById(R.id.tv_provincial);
            cityTab = contentView.findViewById(R.id.tv_Citylevel);
            provinceIndicator = contentView.findViewById(R.id.view_provincial_item);
            cityIndicator = contentView.findViewById(R.id.view_city_item);
            provinceLayout = contentView.findViewById(R.id.layout_provincial);
            cityLayout = contentView.findViewById(R.id.layout_City);

            // Each level has its own list and adapter so the province list keeps its highlight
            // while cities are shown.
            provinceRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            cityRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

            provinceAdapter = new LocationPopupAdapter(getActivity(), 0);
            cityAdapter = new LocationPopupAdapter(getActivity(), 1);


            provinceRecycler.setAdapter(provinceAdapter);
            cityRecycler.setAdapter(cityAdapter);

            // Both adapters report (level, id, name, position); each level forwards to its own
            // handler.
            provinceAdapter.setOnItemClickListener((regionType, regionId, regionName, position) -> {
                onProvinceSelected(regionType, regionId, regionName, position);
            });
            cityAdapter.setOnItemClickListener((regionType, regionId, regionName, position) -> {
                onCitySelected(regionType, regionId, regionName, position);
            });

            // Tapping the dimmed area below the lists closes the popup without changing the
            // filter.
            dimmedArea.setOnClickListener(v -> {
                dismissAreaPopup(v);
            });

            provinceTab.setOnClickListener(v -> {
                onProvinceTabClick(v);
            });

            cityTab.setOnClickListener(v -> {
                onCityTabClick(v);
            });

            //创建PopupWindow对象，指定宽度和高度
            areaPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置背景颜色
            areaPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            //设置可以获取焦点
            areaPopup.setFocusable(true);
            //更新popupwindow的状态
            areaPopup.update();
            // The province list is fetched once, when the popup is first built.
            loadRegions(0, 0);
        }
        // Drops the popup below the tapped header, 35 pixels lower.
        areaPopup.showAsDropDown(view, 0, 35);
    }

    private void dismissAreaPopup(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13498, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Guarded because the popup may not have been built yet.
        if (areaPopup != null) {
            areaPopup.dismiss();
        }
    }

    /**
     * 显示用工形式窗口
     */

    public void showTypeOfPopup(TextView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13488, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (typeOfPopup == null) {
            // 加载popupWindow的布局文件
            final View contentView = getLayoutInflater()
                    .inflate(R.layout.labor_recruitment_type_pop, null);
            //设置是否为多选的布局：true可以选中(多选)
            contentView.findViewById(R.id.tv_duoxuan).setVisibility(View.GONE);
            RecyclerView srListView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
            srListView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Order matters: index 0 is "全部", which matches the adapter's initial selectedPosition
            // of 0 and maps to employment type 0.
            List<String> data = new ArrayList<>();
            data.add("全部");
            data.add("散工");
            data.add("班组");
            // 加载recyclerView的适配器
            typeOfAdapter = new PopWinTypeOfAdapter(data);
            // 设置适配器
            srListView.setAdapter(typeOfAdapter);
            // A tap outside the list closes the popup and keeps the current choice.
            contentView.findViewById(R.id.bgView).setOnClickListener(v -> {
                dismissTypeOfPopup(v);
            });
            //创建PopupWindow对象，指定宽度和高度
            typeOfPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置背景颜色
            typeOfPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            //设置可以获取焦点
            typeOfPopup.setFocusable(true);
            //更新popupwindow的状态
            typeOfPopup.update();
        }
        // Shown under the employment-form header with the same 35 pixel offset as the other
        // popups.
        typeOfPopup.showAsDropDown(view, 0, 35);
    }


    /**
     * 隐藏用工形式窗口
     */
    private void dismissTypeOfPopup(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13504, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Guarded in case the popup was never built.
        if (typeOfPopup != null) {
            //关闭弹窗
            typeOfPopup.dismiss();
        }
    }

    /**
     * 显示工种窗口
     */
    public void showWorkTypePopup(TextView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13490, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (workTypePopup == null) {
            // 加载popupWindow的布局文件
            final View contentView = getLayoutInflater()
                    .inflate(R.layout.labor_recruitment_type_pop, null);
            //设置是否为多选的布局：true可以选中(多选)
            contentView.findViewById(R.id.tv_duoxuan).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.tv_qingkong).setVisibility(View.VISIBLE);
            // Kept in a field so toggleSelection and clearWorkTypeSelection can change its text.
            confirmButton = (TextView) contentView.findViewById(R.id.tv_duoxuan);

            RecyclerView srListView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
            srListView.setLayoutManager(new LinearLayoutManager(getContext()));
            // 加载recyclerView的适配器
            workTypeAdapter = new PopWinTypeOfWorkAdapter(workTypes);
            // 设置适配器
            srListView.setAdapter(workTypeAdapter);

            //创建PopupWindow对象，指定宽度和高度
            workTypePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置背景颜色
            workTypePopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            //设置可以获取焦点
            workTypePopup.setFocusable(true);
            //更新popupwindow的状态
            workTypePopup.update();

            //清空工种
            contentView.findViewById(R.id.tv_qingkong).setOnClickListener(v -> {
                // Clearing untick everything and reloads at once, without needing confirm.
                clearWorkTypeSelection(v);
            });

            contentView.findViewById(R.id.bgView).setOnClickListener(v -> {
                dismissWorkTypePopup(v);
            });


            //确定
            contentView.findViewById(R.id.tv_duoxuan).setOnClickListener(v -> {
                // Confirm builds the id filter from the ticked rows and reloads.
                confirmWorkTypeSelection(v);
            });
        }

        loadWorkTypes();
        // Reopening shows the same adapter, so ticks made earlier are still shown.
        workTypePopup.showAsDropDown(view, 0, 35);
    }

    /**
     * 确认工种选择
     */
    private void confirmWorkTypeSelection(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13501, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Any earlier id string is discarded before the check, so with nothing ticked workTypeIds
        // ends up empty and the user gets a prompt but no reload.
        if (!TextUtils.isEmpty(workTypeIds)) {
            workTypeIds = "";
        }
        ArrayList<WorkTypeModel.WorkTypesBean> mWorkTypeList = getSelectedWorkTypes();
        if (mWorkTypeList.size() == 0) {
            showToastCenter("请选择工种");
            return;
        }
        for (int i = 0; i < mWorkTypeList.size(); i++) {
            // Builds the id filter with a trailing comma after each id, e.g. ids 3 and 7 give
            // "3,7,".
            workTypeIds = workTypeIds + mWorkTypeList.get(i).getWorkTypeId() + ",";
        }
        String workTypeName = "";
        for (int i = 0; i < mWorkTypeList.size(); i++) {
            // Names are joined the same way and then trimmed, e.g. two names give "A,B" in the
            // header.
            workTypeName = workTypeName + mWorkTypeList.get(i).getWorkTypeName() + ",";
        }
        if (workTypeName.endsWith(",")) {
            workTypeName = workTypeName.substring(0, workTypeName.length() - 1);
        }
        tvTypeOfWork.setText(workTypeName);
        // The reload reads the new workTypeIds, and loadRecruitList trims its trailing comma
        // before sending.
        reloadList();
        workTypePopup.dismiss();
    }


    /**
     * 取消全部选的工种
     */


    private void clearWorkTypeSelection(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13503, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Ticks live on the shared beans, so clearing them here also clears what
        // getSelectedWorkTypes will report.
        for (WorkTypeModel.WorkTypesBean worktypes : workTypeAdapter.getData()) {
            worktypes.setSelected(false);
            workTypeAdapter.notifyDataSetChanged();
        }
        workTypeIds = "";
        reloadList();
        // Nothing is ticked at this point, so the confirm text becomes empty.
        confirmButton.setText(getSelectedWorkTypes().size() == 0 ? "" : "确定");
        // Restores the header's default label.
        tvTypeOfWork.setText("工种");
        workTypePopup.dismiss();
    }


    /**
     * 隐藏工种窗口
     */
    private void dismissWorkTypePopup(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13502, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (workTypePopup != null) {
            //关闭弹窗
            workTypePopup.dismiss();
        }
    }

    /**
     * 获取选中工种集合
     */
    private ArrayList<WorkTypeModel.WorkTypesBean> getSelectedWorkTypes() {
        // Patched versions return their own list through accessDispatch instead of running the
        // loop.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13491, null, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13491, null, ArrayList.class);
        }
        ArrayList<WorkTypeModel.WorkTypesBean> mWorkTypeList = new ArrayList<>();
        mWorkTypeList.clear();
        // Walks the adapter data in order and keeps beans whose selected flag is set, so the
        // result follows list order, not tap order; an empty adapter gives an empty list.
        for (int i = 0; i < workTypeAdapter.getData().size(); i++) {
            if (workTypeAdapter.getData().get(i).isSelected()) {
                mWorkTypeList.add(workTypeAdapter.getData().get(i));
            }
        }
        return mWorkTypeList;
    }

    /**
     * 刷新列表
     */
    private void reloadList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13484, null, Void.TYPE).isSupported) {
            return;
        }
        // Every filter change goes through here: back to page 1 and refreshType 0, which rebuilds
        // the adapter.
        pageIndex = 1;
        loadRecruitList(0, false);

    }

    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13482, null, Void.TYPE).isSupported) {
            return;
        }
        // Work types are fetched up front so the work-type popup has data when first opened.
        loadWorkTypes();
        // Listeners must be bound before the first load completes, since that load's response ends
        // the refresh state.
        bindRefreshListeners();

        // The first load passes loadErrorView as the callback tag; later loads pass false.
        loadRecruitList(0, loadErrorView);

        // The receiver is tied to the activity and calls onBroadcastReceived, which reloads page
        // 1.
        networkReceiver = ReceiverUtil.registerReceiver(ACTION_REFRESH, getActivity(),
                (context, intent) -> LaborRecruitmentFragment.this.onBroadcastReceived(context, intent));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13481, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, which initData and its callbacks rely on.
        initData();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13479, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13479, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated without a parent; the returned view is attached by the fragment system.
        contentView = inflater.inflate(R.layout.fragment_labor_resruitment, null);
        // Binding fills every @BindView field; unbinder releases them in onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13480, null, Void.TYPE).isSupported) {
            return;
        }
        // Unregisters the receiver registered in initData.
        getActivity().unregisterReceiver(networkReceiver);
        // After this the bound view fields are null, which the recyclerView check in the list
        // callback relies on.
        unbinder.unbind();
        super.onDestroyView();
        // Detaches the content view from its parent once the view is torn down.
        if (contentView != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
    }

    /**
     * Left empty; loading starts from onActivityCreated instead.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * One handler serves the four filter headers; each id opens its popup or flips the sort.
     */
    @OnClick({R.id.layout_TypesOf, R.id.layout_TypeOfWork, R.id.layout_Sort, R.id.layout_Area})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13487, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        switch (view.getId()) {
            case R.id.layout_TypesOf: //用工形式
                showTypeOfPopup(tvTypeOf);
                break;
            case R.id.layout_TypeOfWork: //工种
                showWorkTypePopup(tvTypeOfWork);
                break;
            case R.id.layout_Sort: //排序
                // The sort icon's tag holds the state as "0" or "1": "0" flips to "1" with
                // sortType "desc", and "1" flips back to "0" with "asc"; either change reloads
                // page 1.
                if (tv_sort_icon.getTag().equals("0")) {
                    tv_sort_icon.setImageResource(R.drawable.icon_sort_order);
                    tv_sort_icon.setTag("1");
                    sortType = "desc";
                } else {
                    tv_sort_icon.setImageResource(R.drawable.icon_sort_reverse);
                    tv_sort_icon.setTag("0");
                    sortType = "asc";
                }
                reloadList();
                break;
            case R.id.layout_Area: //地区
                showAreaPopup(tvArea);
                break;
        }
    }


    /**
     * 招工列表适配器
     */
    class ListAdapter extends BaseQuickAdapter<RecruitingMode.LaborRecruitListVOListBean, BaseViewHolder> {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The given list becomes the adapter's data; later pages are added with addData.
         */
        public ListAdapter(List<RecruitingMode.LaborRecruitListVOListBean> data) {
            super(R.layout.fragment_labor_resruitment_listitem, data);
        }

        /**
         * Fills one row; the library's convert below calls it for each item.
         */
        protected void bindItem(BaseViewHolder helper, RecruitingMode.LaborRecruitListVOListBean item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 13522, new Class[]{BaseViewHolder.class, RecruitingMode.LaborRecruitListVOListBean.class}, Void.TYPE).isSupported) {
                return;
            }
            // setGone's flag means "visible": type 1 hides both the offer row and the negotiation
            // badge, type 2 shows only the offer row, and any other type shows only the badge.
            if (recruitType == 1) {
                helper.setGone(R.id.layout_Offer, false);
                helper.setGone(R.id.iv_SucNegotiation, false);
            } else if (recruitType == 2) {
                helper.setGone(R.id.layout_Offer, true);
                helper.setGone(R.id.iv_SucNegotiation, false);
            } else {
                helper.setGone(R.id.layout_Offer, false);
                helper.setGone(R.id.iv_SucNegotiation, true);
            }

            TextView titleView = helper.getView(R.id.tv_labortitle);
            // Four trailing spaces are appended so the image span can replace the last one, e.g.
            // name "AB" gives "AB    " and the icon covers index 5 to 6.
            String project = item.getProjectName() + "    ";
            SpannableStringBuilder spannable = new SpannableStringBuilder(project);
            // Rows whose own recruitType is 1 get one icon and all others get the second icon.
            ImageSpan imageSpan = new ImageSpan(mContext, item.getRecruitType() == 1 ? R.drawable.sangong_icon : R.drawable.banzu_icon);
            spannable.setSpan(imageSpan, project.length() - 1, project.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(spannable);

            helper.setText(R.id.tv_workTypeName, item.getWorkTypeName())//工种
                    .setText(R.id.tv_teamName, item.getTeamName())//班组
                    .setText(R.id.tv_priceType, item.getPriceType() == 1 ? "点工" : "包工")//点工/包工
                    .setText(R.id.tv_unitPrice, CommonUtils.formatTwoDecimals(item.getUnitPrice()) + "元/" + (item.getPriceType() == 1 ? "天" : item.getUnitName()))//单价
                    .setText(R.id.tv_regionName, item.getRegionName())//项目地址
                    .setText(R.id.tv_estimatedWorkload, "工程量" + item.getEstimatedWorkload() + item.getUnitName())//工程量
                    .setText(R.id.tv_Offer, TextUtils.isEmpty(item.getOffer()) ? "0" : CommonUtils.formatTwoDecimals(item.getOffer()) + "元/" + (item.getPriceType() == 1 ? "天" : item.getUnitName()));//报价
            // Missing dates leave their side blank, so only a begin date gives "begin-" and
            // neither gives "-".
            helper.setText(R.id.tv_start_end_time, (!TextUtils.isEmpty(item.getEstimateBeginDate()) ? item.getEstimateBeginDate() : "") + "-" + (!TextUtils.isEmpty(item.getEstimateEndDate()) ? item.getEstimateEndDate() : ""));

            // Workload text is shown only when the item has one.
            helper.setGone(R.id.tv_estimatedWorkload, !TextUtils.isEmpty(item.getEstimatedWorkload()));//工程量
            helper.setGone(R.id.tv_peopleNum, item.getRecruitNumber() == 0 && item.getAbsentNumber() == 0 ? false : true);

            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            Date curDate = new Date(System.currentTimeMillis());

            // This later call decides the people count's visibility: shown only for rows whose
            // recruitType is 1, replacing the choice made just above.
            helper.setGone(R.id.tv_peopleNum, item.getRecruitType() == 1 ? true : false);//人数带班组不显示

            // With no last report time, a zero shortage shows "报名截止"; otherwise "N人/缺M人", e.g. 10
            // recruited and 3 short gives "10人/缺3人".
            if (TextUtils.isEmpty(item.getLastReportTime())) {
                if (item.getAbsentNumber() == 0) {
                    helper.setText(R.id.tv_peopleNum, "报名截止");
                } else {
                    helper.setText(R.id.tv_peopleNum, item.getRecruitNumber() + "人/缺" + item.getAbsentNumber() + "人");
                }
            } else {
                // The text is compared with today's date in yyyy.MM.dd form, so a match needs the
                // server to use exactly that form.
                if (item.getLastReportTime().equals(format.format(curDate))) {
                    helper.setText(R.id.tv_peopleNum, "报名截止");
                } else {
                    helper.setText(R.id.tv_peopleNum, item.getRecruitNumber() + "人/缺" + item.getAbsentNumber() + "人");
                }
            }
            // The stop-recruiting badge is shown when nothing is short.
            helper.setGone(R.id.iv_stop_recruiting, item.getAbsentNumber() != 0 ? false : true);
            // The listener is set on every bind so a recycled row opens its current item.
            helper.itemView.setOnClickListener(v -> {
                onItemClick(item, v);
            });
        }

        private void onItemClick(RecruitingMode.LaborRecruitListVOListBean item, View v) {
            if (PatchProxy.proxy(new Object[]{item, v}, this, changeQuickRedirect, false, 13524, new Class[]{RecruitingMode.LaborRecruitListVOListBean.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // List type 1 opens the recruit detail through LaborRequests; types 2 and 3 open the
            // quote details screen with request code 1 and pass the type on; other values do
            // nothing.
            switch (recruitType) {
                case 1:
                    LaborRequests.create().fetchRecruitment(getActivity(), true, item.getRecruitId(), "1", null);
                    break;
                case 2:
                case 3:
                    startActivityForResult(new Intent(getContext(), QuoteDetailsActivity.class)
                            .putExtra("recruitId", item.getRecruitId())
                            .putExtra("type", recruitType)
                            .putExtra("projectId", item.getProjectId()), 1);
                    break;
            }
        }

        /**
         * The library calls convert for each visible item; it only forwards to bindItem.
         */
        protected void convert(BaseViewHolder helper, RecruitingMode.LaborRecruitListVOListBean item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 13523, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            bindItem(helper, item);
        }
    }

    /**
     * Single-choice adapter for the employment-form list; only the row at selectedPosition is
     * checked.
     */
    class PopWinTypeOfAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        // 选中的位置
        int selectedPosition = 0;

        /**
         * Starts with position 0 checked, which is "全部" in the list built by showTypeOfPopup.
         */
        public PopWinTypeOfAdapter(List<String> data) {
            super(R.layout.labor_recruitment_listitem, data);
        }

        protected void bindItem(BaseViewHolder helper, String item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 13533, new Class[]{BaseViewHolder.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            helper.setText(R.id.tv_type_name, item);
            CheckBox checkBox = helper.getView(R.id.cb_isclick);
            // The checkbox is set on each bind, so a recycled view never keeps an old tick.
            if (selectedPosition == helper.getAdapterPosition()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            helper.itemView.setOnClickListener(v -> {
                selectItem(helper, item, v);
            });
        }


        private void selectItem(BaseViewHolder helper, String item, View v) {
            if (PatchProxy.proxy(new Object[]{helper, item, v}, this, changeQuickRedirect, false, 13535, new Class[]{BaseViewHolder.class, String.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Moves the tick first, then updates the header: "全部" shows the default label "用工形式",
            // any other item shows its own name.
            typeOfAdapter.setSelectedPosition(helper.getAdapterPosition());
            tvTypeOf.setText(item.equals("全部") ? "用工形式" : item);
            // Applying the choice reloads the list before the popup closes.
            selectEmploymentType(item);
            typeOfPopup.dismiss();
        }

        protected void convert(BaseViewHolder helper, String item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 13534, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            bindItem(helper, item);
        }

        /**
         * 设置选中项
         */
        public void setSelectedPosition(int selectedPosition) {
            if (PatchProxy.proxy(new Object[]{selectedPosition}, this, changeQuickRedirect, false, 13532, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Stores the new position and redraws every row so the old tick is cleared.
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }

    /**
     * Multi-choice adapter whose ticks are the selected flags stored on the work type beans
     * themselves.
     */
    class PopWinTypeOfWorkAdapter extends BaseQuickAdapter<WorkTypeModel.WorkTypesBean, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PopWinTypeOfWorkAdapter(List<WorkTypeModel.WorkTypesBean> data) {
            super(R.layout.labor_recruitment_listitem, data);
        }

        protected void bindItem(BaseViewHolder helper, WorkTypeModel.WorkTypesBean item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 13536, new Class[]{BaseViewHolder.class, WorkTypeModel.WorkTypesBean.class}, Void.TYPE).isSupported) {
                return;
            }
            helper.setText(R.id.tv_type_name, item.getWorkTypeName());
            CheckBox checkBox = helper.getView(R.id.cb_isclick);
            // The tick mirrors the bean's flag, so ticks survive recycling and reopening the
            // popup.
            checkBox.setChecked(item.isSelected());
            helper.itemView.setOnClickListener(v -> {
                toggleSelection(item, v);
            });
        }

        private void toggleSelection(WorkTypeModel.WorkTypesBean item, View v) {
            if (PatchProxy.proxy(new Object[]{item, v}, this, changeQuickRedirect, false, 13538, new Class[]{WorkTypeModel.WorkTypesBean.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Flips the flag on the bean itself; nothing is applied until confirm.
            if (item.isSelected()) {
                item.setSelected(false);
            } else {
                item.setSelected(true);
            }
            // The confirm text is empty while nothing is ticked and "确定" once something is.
            confirmButton.setText(getSelectedWorkTypes().size() == 0 ? "" : "确定");
            // Redraws all rows so the checkboxes follow the flags.
            notifyDataSetChanged();
        }

        protected void convert(BaseViewHolder helper, WorkTypeModel.WorkTypesBean item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 13537, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            bindItem(helper, item);
        }
    }

    /**
     * Plain RecyclerView adapter for one region level; level 0 or 1 is passed back as regionType
     * on every click, and one row may be highlighted.
     */
    static class LocationPopupAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        private Context context;
        /**
         * setRegions copies entries into this list, so later changes to the caller's list do not
         * reach it.
         */
        public List<RegionTreeModel.RegionDataList> regions = new ArrayList<>();
        private com.valsario.jianyitong.adapter.LocationPopupAdapter.RegionSelectListener itemClickListener = null;
        /**
         * -1 means no row is highlighted.
         */
        private int selectedPosition = -1;
        private int level;

        public LocationPopupAdapter(Context context, int level) {
            this.context = context;
            this.level = level;
        }

        public void clearRegions() {

            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13527, null, Void.TYPE).isSupported) {
                return;
            }

            // Empties the list and redraws, leaving an empty level.
            regions.clear();
            notifyDataSetChanged();
        }


        public void setRegions(List<RegionTreeModel.RegionDataList> regions) {

            if (PatchProxy.proxy(new Object[]{regions}, this, changeQuickRedirect, false, 13526, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }

            // Clears then copies, so the adapter shows exactly the given entries in the given
            // order.
            this.regions.clear();
            this.regions.addAll(regions);
            notifyDataSetChanged();
        }

        public void setOnItemClickListener(com.valsario.jianyitong.adapter.LocationPopupAdapter.RegionSelectListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * 设置选中项
         */
        public void setSelectedPosition(int selectedPosition) {

            if (PatchProxy.proxy(new Object[]{selectedPosition}, this, changeQuickRedirect, false, 13525, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            // Any index outside the list, such as -1, leaves every row unhighlighted.
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {

            if (PatchProxy.isSupport(new Object[]{parent, new Integer(position)}, this, changeQuickRedirect, false, 13528, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(position)}, this, changeQuickRedirect, false, 13528, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            }

            // Reuses the filter row layout; ViewHolder hides its checkbox because regions show
            // selection by text color.
            View v = LayoutInflater.from(context).inflate(R.layout.labor_recruitment_listitem, parent, false);
            return new LocationPopupAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

            if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, 13529, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }


            LocationPopupAdapter.ViewHolder holder = (LocationPopupAdapter.ViewHolder) viewHolder;
            holder.nameView.setText(regions.get(i).getRegionName());
            // The selected row's name is drawn green and all others gray.
            if (selectedPosition == i) {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.green_500));
            } else {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.gray_114));
            }
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13530, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13530, null, Integer.TYPE)).intValue();
            }
            // Patched versions may report their own count; otherwise the size of regions.
            return regions.size();
        }

        /**
         * Describes a callback with the same four values the click passes on.
         */
        public interface OnItemSelectedListener {
            void onItemSelected(int regionType, long regionId, String regionName, int position);
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * The region name view, found once when the holder is created.
             */
            TextView nameView;

            public ViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.tv_type_name);
                View checkBox = itemView.findViewById(R.id.cb_isclick);
                // Hides the checkbox because a region is picked by tapping the row.
                checkBox.setVisibility(View.GONE);
                // The holder handles its own row clicks and reads the current position at click
                // time.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13531, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Notifies the listener first, with this adapter's level and the clicked region's
                // id, name and position; the fragment's handlers may close the popup or load the
                // next level here.
                itemClickListener.onRegionSelected(level, regions.get(getAdapterPosition()).getRegionId(), regions.get(getAdapterPosition()).getRegionName(), getAdapterPosition());
                // Then highlights the clicked row in this adapter.
                LocationPopupAdapter.this.setSelectedPosition(getAdapterPosition());
            }
        }
    }
}
