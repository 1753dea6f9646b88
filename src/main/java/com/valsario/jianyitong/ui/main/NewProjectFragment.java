/*
 * Shows a paged project list filtered by status tab, region and project type, each chosen from a
 * drop-down popup, and reloads it from the server whenever a filter changes. Every load goes
 * through loadProjects, which picks the endpoint from statusTab and the user's permissions, sends
 * the current projectType and regionId filters, and either replaces or appends to the shared
 * projects list depending on the load mode. The region popup drills down from province to city to
 * county: each pick either commits the filter or fetches the next level through loadRegions, whose
 * response is routed by locationLevel. Creating a project or receiving the refresh broadcast only
 * sets needRefresh, and the list is reloaded on the next onResume.
 */
package com.valsario.jianyitong.ui.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.LocationPopupAdapter;
import com.valsario.jianyitong.adapter.NewProjectFragmentAdapter;
import com.valsario.jianyitong.adapter.NewTypePopAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.PageInfo;
import com.valsario.jianyitong.model.Project;
import com.valsario.jianyitong.model.ProjectDistribute;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.create.CreateProjectActivity;
import com.valsario.jianyitong.ui.index.document.NewProjectDetailsActivity;
import com.valsario.jianyitong.ui.index.document.SearchNewProjectActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.ShareData;

import java.util.ArrayList;
import java.util.List;

/**
 * One onClick handles both the fragment's own views and the rows and backgrounds of all three
 * popups, because every popup registers this fragment as its click listener; onRegionSelected
 * receives picks from all three location adapters.
 */
public class NewProjectFragment extends BaseFragmentV4 implements View.OnClickListener, OnRefreshLoadMoreListener, LocationPopupAdapter.RegionSelectListener {
    private TextView searchText;
    private TextView addNewText;
    private TextView historyOrNewText;
    private TextView locationText;
    private TextView typeText;
    private TextView totalText;

    private LinearLayout historyOrNewLayout;
    private LinearLayout locationLayout;
    private LinearLayout typeLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private PopupWindow historyOrNewPopup;
    private PopupWindow locationPopup;
    private PopupWindow typePopup;

    private TextView underConstructionText;
    private TextView historyText;
    private TextView collectText;
    private TextView earlyStageText;


    private LocationPopupAdapter provinceAdapter;
    private LocationPopupAdapter cityAdapter;
    private LocationPopupAdapter countyAdapter;
    private NewTypePopAdapter typeAdapter;
    private int statusTab = 0;//0为在建,1为历史,2为收藏,3为前期立项
    private int locationLevel = 0;//0为省,1为市,2为县
    /**
     * Holds the server type code after the remapping in showTypePopup, not the row index; 0 means
     * all types and adds no request parameter.
     */
    private int projectType;
    private long regionId;//默认全国=0,或者根据选择的region填写

    private NewProjectFragmentAdapter projectAdapter;
    private List<Project> projects = new ArrayList<>();
    /**
     * Last page index that loaded successfully; the next append load asks for this plus one.
     */
    private int pageIndex = 1;
    /**
     * Null until the first successful list load; b checks it before asking for another page.
     */
    private PageInfo pageInfo;
    /**
     * Must be set through setActivity before a project row is tapped, since row clicks start the
     * details screen through this field.
     */
    Activity activity;
    /**
     * Set by the create button and by the refresh broadcast; onResume reloads page 1 and clears
     * it, so at most one reload happens per return to the screen.
     */
    private boolean needRefresh;

    /**
     * Back the three location columns; index 0 of each is a synthetic whole-area entry added in
     * handleDistribute, so adapter positions line up with these indexes.
     */
    private List<ProjectDistribute.ProjectAmount.ProjectCounts> provinceCounts = new ArrayList<>();
    private List<ProjectDistribute.ProjectAmount.ProjectCounts> cityCounts = new ArrayList<>();
    private List<ProjectDistribute.ProjectAmount.ProjectCounts> countyCounts = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_project_fragment, null);
        searchText = (TextView) view.findViewById(R.id.search);
        addNewText = view.findViewById(R.id.addNew);
        historyOrNewText = view.findViewById(R.id.TextHistoryOrNew);
        locationText = view.findViewById(R.id.TextLocation);
        typeText = view.findViewById(R.id.TextType);
        totalText = view.findViewById(R.id.altogether);

        historyOrNewLayout = view.findViewById(R.id.LinearLayoutHistoryOrNew);
        locationLayout = view.findViewById(R.id.LinearLayoutLocation);
        typeLayout = view.findViewById(R.id.LinearLayoutType);
        refreshLayout = view.findViewById(R.id.pullToRefresh);
        recyclerView = view.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each tapped row is turned into an intent for the details screen carrying the project's
        // id, name, type, creator, collect id and the current user's company id.
        projectAdapter = new NewProjectFragmentAdapter(getActivity(), new NewProjectFragmentAdapter.OnProjectClickListener() {
            @Override
            public void onProjectClick(Project project) {
                int projectId = project.getProjectId();
                boolean isShowPersonPage = false;
                if (project.getProjectStatus() != 70) {
                    isShowPersonPage = true;
                }
                String title = project.getProjectName();
                int projectType = project.getProjectType();
                Intent intent = new Intent(getContext(), NewProjectDetailsActivity.class);
                // The int id is widened to a long extra, so the receiving screen has to read it as
                // a long.
                intent.putExtra("projectId", Long.parseLong(String.valueOf(projectId)));
                intent.putExtra("isShowPersonPage", isShowPersonPage);
                intent.putExtra("title", title);
                intent.putExtra("projectType", projectType);
                intent.putExtra("createCompanyId",ShareData.getUser().getCompanyId());
                intent.putExtra("createUserId", project.getCreateUserId());
                intent.putExtra("collectId", project.getCollectId());

                activity.startActivity(intent);
            }
        });


        recyclerView.setAdapter(projectAdapter);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchText.setOnClickListener(this);
        addNewText.setOnClickListener(this);
        historyOrNewLayout.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        //显示在建的项目列表(页面初次打开默认显示在建项目列表)
        refreshProjects(0);

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with unregisterReceiver in onDestroyView; the receiver only sets needRefresh, so
        // a broadcast received while another screen is open triggers a reload on return.
        getActivity().registerReceiver(refreshReceiver, new IntentFilter("com.zjyt.jyt.NewProjectDetailsActivity.Refresh"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search://搜索
                startActivity(new Intent(getActivity(),SearchNewProjectActivity.class));
                break;
            case R.id.addNew://新增项目
                //去创建项目
                needRefresh = true;
                Intent intent = new Intent(getActivity(), CreateProjectActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.underConstruction://在建
                filterByStatus(0, "在建");
                break;
            case R.id.history://历史
                filterByStatus(1, "历史");
                break;
            case R.id.collect://收藏
                filterByStatus(2, "收藏");
                break;
            case R.id.LinearLayoutHistoryOrNew://显示在建，历史，收藏，前期立项popup
                showHistoryOrNewPopup(historyOrNewLayout);
                break;
            case R.id.LinearLayoutLocation://选择区域筛选
                showLocationPopup(locationLayout);
                break;

            case R.id.LinearLayoutType://选择类型筛选
                showTypePopup(typeLayout);
                break;
            // Each popup layout has a background view; tapping it closes only its own popup.
            case R.id.bgView:
                if (historyOrNewPopup != null) {
                    historyOrNewPopup.dismiss();
                }
                break;
            case R.id.bgView2:
                if (locationPopup != null) {
                    locationPopup.dismiss();
                }
                break;
            case R.id.bgView3:
                if (typePopup != null) {
                    typePopup.dismiss();
                }
                break;
            case R.id.tv_early_stage_project://前期立项
                filterByStatus(3, "前期立项");
                break;
            default:
                break;
        }
    }

    /**
     * Switching tab also resets the type and region filters and their labels, then reloads page 1
     * replacing the list. It dismisses historyOrNewPopup without a null check, which holds here
     * because it is only reached from that popup's rows.
     */
    public void filterByStatus(int status, String text) {
        statusTab = status;
        historyOrNewPopup.dismiss();
        historyOrNewText.setText(text);
        projectType = 0;
        typeText.setText("全部类型");
        regionId = 0L;
        locationText.setText("区域");
        loadProjects(1, 1, false);//1刷新：为下拉刷新 2加载更多：为上拉加载更多 0首次创建：项目重新加载列表展示全部类别在建项目
    }

    public void showHistoryOrNewPopup(View v) {
        // Each popup is built once on first use and kept; later calls only refresh highlighting
        // and show it again.
        if (historyOrNewPopup == null) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.historyornew_pop, null);
            underConstructionText = view.findViewById(R.id.underConstruction);
            historyText = view.findViewById(R.id.history);
            collectText = view.findViewById(R.id.collect);
            earlyStageText = view.findViewById(R.id.tv_early_stage_project);
            earlyStageText.setVisibility(View.VISIBLE);//前期立项
            View bgView = view.findViewById(R.id.bgView);
            underConstructionText.setOnClickListener(this);
            historyText.setOnClickListener(this);
            collectText.setOnClickListener(this);
            earlyStageText.setOnClickListener(this);
            bgView.setOnClickListener(this);

            historyOrNewPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            historyOrNewPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            // A background drawable plus focus lets the window close on touches outside it and on
            // the back key.
            historyOrNewPopup.setFocusable(true);
            historyOrNewPopup.update();
        }
        // Highlights the row of the current tab in green and the others in gray; any value above 2
        // highlights the early-stage row.
        switch (statusTab) {
            case 0:
                underConstructionText.setTextColor(getResources().getColor(R.color.green_500));
                historyText.setTextColor(getResources().getColor(R.color.gray_114));
                collectText.setTextColor(getResources().getColor(R.color.gray_114));
                earlyStageText.setTextColor(getResources().getColor(R.color.gray_114));
                break;
            case 1:
                underConstructionText.setTextColor(getResources().getColor(R.color.gray_114));
                historyText.setTextColor(getResources().getColor(R.color.green_500));
                collectText.setTextColor(getResources().getColor(R.color.gray_114));
                earlyStageText.setTextColor(getResources().getColor(R.color.gray_114));
                break;
            case 2:
                underConstructionText.setTextColor(getResources().getColor(R.color.gray_114));
                historyText.setTextColor(getResources().getColor(R.color.gray_114));
                collectText.setTextColor(getResources().getColor(R.color.green_500));
                earlyStageText.setTextColor(getResources().getColor(R.color.gray_114));
                break;
            default:
                underConstructionText.setTextColor(getResources().getColor(R.color.gray_114));
                historyText.setTextColor(getResources().getColor(R.color.gray_114));
                collectText.setTextColor(getResources().getColor(R.color.gray_114));
                earlyStageText.setTextColor(getResources().getColor(R.color.green_500));
                break;
        }
        historyOrNewPopup.showAsDropDown(v);
    }

    public void showTypePopup(View v) {
        if (typePopup == null) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.new_type_pop, null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            View bgView = view.findViewById(R.id.bgView3);
            bgView.setOnClickListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            typeAdapter = new NewTypePopAdapter(getActivity());
            recyclerView.setAdapter(typeAdapter);
            typeAdapter.setTypeSelectedListener(new NewTypePopAdapter.OnTypeSelectedListener() {
                @Override
                public void onTypeSelected(int type, String typeName) {
                    // The row index is mapped to the server's type code, for example row 1 sends
                    // type 4 and row 3 sends type 1; rows 0 and 5 keep their index, and an index
                    // outside 0 to 5 is used as is.
                    projectType = type;
                    switch (type) {
                        case 0:
                            projectType = 0;
                            break;
                        case 1:
                            projectType = 4;
                            break;
                        case 2:
                            projectType = 2;
                            break;
                        case 3:
                            projectType = 1;
                            break;
                        case 4:
                            projectType = 3;
                            break;
                        case 5:
                            projectType = 5;
                            break;
                        default:
                            break;
                    }
                    typeText.setText(typeName);
                    // The adapter is given the raw row index, not the mapped code, so the
                    // highlighted row matches what was tapped.
                    typeAdapter.setSelectedPosition(type);
                    typePopup.dismiss();
                    loadProjects(1, 1, false);
                }
            });

            typePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            typePopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            typePopup.setFocusable(true);
            typePopup.update();
        }
        typePopup.showAsDropDown(v);
    }

    public void showLocationPopup(View v) {
        if (locationPopup == null) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.locationpopup_view, null);
            RecyclerView provinceRecycler = (RecyclerView) view.findViewById(R.id.provinceRecycler);
            RecyclerView cityRecycler = (RecyclerView) view.findViewById(R.id.cityRecycler);
            RecyclerView countyRecycler = (RecyclerView) view.findViewById(R.id.countyRecycler);
            View bgView = view.findViewById(R.id.bgView2);

            provinceRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            cityRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            countyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The int passed to each adapter is the level later reported back to onRegionSelected:
            // 0 province, 1 city, 2 county.
            provinceAdapter = new LocationPopupAdapter(getActivity(), 0);
            cityAdapter = new LocationPopupAdapter(getActivity(), 1);
            countyAdapter = new LocationPopupAdapter(getActivity(), 2);

            provinceRecycler.setAdapter(provinceAdapter);
            cityRecycler.setAdapter(cityAdapter);
            countyRecycler.setAdapter(countyAdapter);

            provinceAdapter.setListener(this);
            cityAdapter.setListener(this);
            countyAdapter.setListener(this);


            bgView.setOnClickListener(this);

            locationPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            locationPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            locationPopup.setFocusable(true);
            locationPopup.update();

            // Provinces are fetched only once, when the popup is first built; locationLevel is
            // still 0 then, so the response fills the province column.
            loadRegions(0, 0, 0);
        }
        locationPopup.showAsDropDown(v);
    }

    @Override
    public void onDestroyView() {
        // Unregisters the receiver registered in onActivityCreated before the view is torn down.
        getActivity().unregisterReceiver(refreshReceiver);
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            refreshProjects(1);
            needRefresh = false;
        }
    }

    /**
     * Fetches the child regions of regionId. position is the index of the tapped parent in
     * provinceCounts or cityCounts, used to copy the parent's id into the synthetic first row.
     */
    private void loadRegions(long regionId, int level, final int position) {
        PostRequest postRequest = OkGo.<ProjectDistribute>post(ApiUrls.buildSelectCountsUrl).tag(this);
        postRequest.params("regionId", regionId);
        postRequest.params("level", level);
        postRequest.execute(new CustomJsonCallBack<ProjectDistribute>(getActivity(), false) {
            @Override
            public void showError(String msg, String code) {
                showShortToast(msg);
            }

            @Override
            public void onDataReceived(ProjectDistribute projectDistribute) {
                handleDistribute(projectDistribute);
            }

            // Routes by locationLevel as it stands when the response arrives, not by the level
            // argument; onRegionSelected sets locationLevel before calling loadRegions so the
            // children land in the next column.
            public void handleDistribute(ProjectDistribute projectDistribute) {
                if (locationLevel == 0) {
                    provinceCounts.clear();
                    //添加一个全国
                    ProjectDistribute.ProjectAmount.ProjectCounts country = new ProjectDistribute.ProjectAmount.ProjectCounts();
                    // Region id 0 stands for nationwide, which loadProjects treats as no region
                    // filter.
                    country.setRegionId(0L);
                    country.setRegionName("全国");
                    provinceCounts.add(country);
                    provinceCounts.addAll(projectDistribute.getProjectAmount().getProjectCounts());
                    provinceAdapter.setItems(provinceCounts);
                } else if (locationLevel == 1) {
                    cityCounts.clear();
                    ProjectDistribute.ProjectAmount.ProjectCounts allProvince = new ProjectDistribute.ProjectAmount.ProjectCounts();
                    // The "全省" row reuses the tapped province's id, so picking city row 0 filters
                    // by the whole province.
                    allProvince.setRegionId(provinceCounts.get(position).getRegionId());
                    allProvince.setRegionName("全省");
                    cityCounts.add(allProvince);
                    cityCounts.addAll(projectDistribute.getProjectAmount().getProjectCounts());
                    cityAdapter.setItems(cityCounts);
                    // A new province invalidates any county list shown for the previous city.
                    countyAdapter.clearItems();
                } else {
                    countyCounts.clear();
                    ProjectDistribute.ProjectAmount.ProjectCounts allCity = new ProjectDistribute.ProjectAmount.ProjectCounts();
                    allCity.setRegionId(cityCounts.get(position).getRegionId());
                    allCity.setRegionName("全市");
                    countyCounts.add(allCity);
                    countyCounts.addAll(projectDistribute.getProjectAmount().getProjectCounts());
                    countyAdapter.setItems(countyCounts);
                }
            }
        });

    }

    /**
     * pageIndex is the page to request; loadMode decides whether the result replaces or extends
     * the list; showProgress is handed to the callback unchanged.
     */
    private void loadProjects(int pageIndex, int loadMode, Object showProgress) {
        HttpParams httpParams = new HttpParams();
        boolean projectRecordReport = PermissionManager.checkPermission("company.project.building");
        boolean projectHistory = PermissionManager.checkPermission("company.project.history");//查看历史项目
        // Zero means no filter for both fields, so the nationwide pick and "all types" send no
        // parameter.
        if (projectType != 0) {
            httpParams.put("projectType", projectType);
        }
        if (regionId != 0) {
            httpParams.put("regionId", regionId);
        }
        String uri;
        if (statusTab == 0) {
            // Without the needed permission the tab shows an empty list and a total of 0 and no
            // request is sent. In-progress needs the building permission, history needs the
            // history permission, and favorites and early-stage need either of the two.
            if (!projectRecordReport){
                projects.clear();
                projectAdapter.setProjects(projects);
                totalText.setText("0");
                return;
            }else{
                uri = ApiUrls.projectSourcesBuildUrl;
            }
        } else if (statusTab == 1) {
            if (!projectHistory) {
                projects.clear();
                projectAdapter.setProjects(projects);
                totalText.setText("0");
                return;
            } else {
                uri = ApiUrls.projectSourcesHistoryUrl;
            }
        }else if (statusTab == 2) { //查看收藏
            if (!projectHistory && !projectRecordReport) {
                projects.clear();
                projectAdapter.setProjects(projects);
                totalText.setText("0");
                return;
            }else{
                uri = ApiUrls.projectSourcesFavoriteListUrl;
            }
        } else {
            if (!projectHistory&&!projectRecordReport){
                projects.clear();
                projectAdapter.setProjects(projects);
                totalText.setText("0");
                return;
            }else{
                uri = ApiUrls.projectSourcesEarlyStageUrl;
            }
        }
        // Tagging the request with this fragment groups it with the other requests made here.
        PostRequest postRequest = OkGo.<String>post(uri).tag(this);
        final int requestTab = statusTab;
        postRequest.params("userId", ShareData.getUser().getUserId());
        postRequest.params("index", pageIndex);
        postRequest.params(httpParams);
        postRequest.params("pageSize", 15);
        // Only the favorites list is scoped by the user's company id.
        if (statusTab == 2){//查看收藏，需要传企业标识
            postRequest.params("currentCompanyId",ShareData.getUser().getCompanyId());
        }
        postRequest.execute(new CustomStringCallBack<String>(getActivity(), showProgress) {
            @Override
            public void onReloadClick(View view) {
                super.onReloadClick(view);
            }

            @Override
            public void onDataReceived(String resultResult) {
                // The tab is the one captured when the request was sent, and a response for a tab
                // no longer shown is dropped: the favorites list sits under projectCustomList,
                // every other tab under projects, and all share the page object parsed into
                // pageInfo.
                if (requestTab != statusTab) {
                    return;
                }
                List<Project> tempProjects = JSON.parseArray(JSON.parseObject(resultResult).getJSONArray(requestTab==2?"projectCustomList":"projects").toString(), Project.class);
                pageInfo = JSON.parseObject(JSON.parseObject(resultResult).getJSONObject("page").toString(), PageInfo.class);
                // The parameter shadows the field, hence the qualified name. The field only
                // advances on success, so a failed request for page 4 leaves it at 3 and the next
                // append asks for 4 again.
                NewProjectFragment.this.pageIndex = pageIndex;
                // Modes 0, 1 and 3 replace the list with this page; mode 2 appends, so after pages
                // 1 and 2 the list holds up to 30 items. Any other mode still updates pageInfo and
                // the total but leaves the list alone.
                if (loadMode == 1 || loadMode == 0 || loadMode == 3) {
                    projects.clear();
                    projects.addAll(tempProjects);
                    projectAdapter.setProjects(projects);
                } else if (loadMode == 2) {
                    projects.addAll(tempProjects);
                    projectAdapter.setProjects(projects);
                }

                // The total label shows the server's record count, not the number of items loaded
                // so far.
                totalText.setText(pageInfo.getRecordTotal() + "");
            }

            @Override
            public void showError(String msg, String code) {
                showShortToast(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        if (pageInfo == null) {
            refreshLayout.finishLoadMore();
        } else {
            if (pageInfo.isIfLastPage()) {
                showShortToast("没有更多了");
                refreshLayout.finishLoadMore();
            } else {
                refreshProjects(2);//加载更多
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        refreshProjects(1);//下拉刷新
    }

    @Override
    public void onRegionSelected(int level, long regionId, String regionName, int position) {
        if (level == 0) {
            // Set before the request so handleDistribute puts the reply in the city column;
            // clearing the selections drops highlights left from a previous drill-down.
            locationLevel = 1;
            cityAdapter.setSelectedPosition(-1);
            countyAdapter.setSelectedPosition(-1);
            //如果选择的是 全国 直接刷新软列表
            if (position == 0) {
                locationText.setText(regionName);
                locationPopup.dismiss();
                this.regionId = regionId;
                loadProjects(1, 1, false);
            } else {
                //获取这个省的信息填充右侧列表
                loadRegions(regionId, 2, position);
            }
        } else if (level == 1) {
            locationLevel = 2;
            countyAdapter.setSelectedPosition(-1);
            if (position == 0) {
                locationText.setText(regionName);
                locationPopup.dismiss();
                this.regionId = regionId;
                loadProjects(1, 1, false);
            } else {
                //获取这个市的信息填充右侧列表
                loadRegions(regionId, 3, position);
            }
        } else {
            // Committing a county applies its id as the region filter and reloads page 1 in
            // replace mode.
            locationText.setText(regionName);
            locationPopup.dismiss();
            this.regionId = regionId;
            loadProjects(1, 1, false);
        }
    }

    /**
     * Maps a load mode to a request: 1 reloads page 1 quietly, 2 fetches pageIndex + 1 and
     * appends, 0 and 3 reload page 1 with progress shown. Any other value does nothing.
     */
    public void refreshProjects(int loadMode) {
        if (loadMode == 1) {
            loadProjects(1, loadMode, false);
        } else if (loadMode == 2) {
            // For example, with pageIndex at 2 this asks for page 3, and pageIndex becomes 3 only
            // if that request succeeds.
            loadProjects(pageIndex + 1, loadMode, false);
        } else if (loadMode == 0) {
            loadProjects(1, loadMode, true);
        } else if (loadMode == 3) {
            loadProjects(1, loadMode, true);
        }
    }


    /**
     * Only raises the flag; the reload itself waits for onResume so it does not run while the
     * fragment is hidden.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            needRefresh = true;
        }
    };
}
