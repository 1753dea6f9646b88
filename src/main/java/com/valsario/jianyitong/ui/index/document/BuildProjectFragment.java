/*
 * Shows a paged, searchable list of building projects fetched from the server, with filters for
 * project type and region. Every request goes through loadProjects, which combines the search
 * text, projectTypeFilter and regionId into one POST and then either replaces or appends to the
 * shared projects list that ProjectAdapter renders. reloadProjects picks the page and mode, and it
 * is called by the refresh layout's onLoadMore and onRefresh callbacks, the search box, the filter popups and
 * onResume. Two filter popups exist, chosen by the static useLiangshanzhouFilter: a flat region
 * grid fed by loadRegionCounts, or a three-level drill-down grid fed by postDistributionRequest.
 * In both, choices are held in pending fields while the popup is open and are copied into the live
 * filters only when the finish button is pressed.
 */
package com.valsario.jianyitong.ui.index.document;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.adress.AdressAdapter;
import com.valsario.jianyitong.base.BaseRecyclerAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.PageInfo;
import com.valsario.jianyitong.model.Project;
import com.valsario.jianyitong.model.ProjectDistribute;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.create.CreateProjectActivity;
import com.valsario.jianyitong.ui.index.create.info.base.NewProjectInfoActivity;
import com.valsario.jianyitong.ui.index.document.newProject.NewProjectFileActivity;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.ShareData;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own listener for button clicks, list item clicks, search text, the five type
 * checkboxes and the refresh layout's onLoadMore and onRefresh callbacks, so one instance receives all of these
 * events.
 */
public class BuildProjectFragment extends BaseFragmentV4 implements View.OnClickListener, AdapterView.OnItemClickListener, TextWatcher, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, OnRefreshListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Static, so it survives across fragment instances. It is set before launching
     * CreateProjectActivity and consumed once in onResume to reload page 1.
     */
    public static boolean needRefreshOnResume;
    /**
     * Static switch read in onCreateView and by the option button. When true, regionId starts at
     * 2702 and the option button opens showAddressPopup instead of showRegionPopup.
     */
    public static boolean useLiangshanzhouFilter;
    /**
     * Modes passed to loadProjects. Reset and refresh load page 1 and replace the list, while
     * load-more asks for pageIndex + 1 and appends. A fourth value, 3, is written as
     * MODE_LOAD_MORE + 1 or MODE_REFRESH + 2; search and the flat-region finish button use it, and
     * it also replaces the list.
     */
    private final int MODE_RESET = 0;
    private final int MODE_REFRESH = 1;
    private final int MODE_LOAD_MORE = 2;
    RegionAdapter regionAdapter;
    AdressAdapter addressAdapter;
    private ListView listView;
    private View loadErrorView;
    private ImageButton searchButton;
    private EditText searchEdit;
    private ProjectAdapter projectAdapter;
    /**
     * Shared by loadProjects and ProjectAdapter. It is only changed in onDataReceived, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<Project> projects = new ArrayList<>();
    private RefreshLayout refreshLayout;
    private PageInfo pageInfo;
    /**
     * Last page number that loaded successfully. Load-more requests pageIndex + 1, so a failed
     * request leaves this unchanged and the same page is asked for again next time.
     */
    private int pageIndex = 1;
    private ImageButton optionButton;
    private View optionLayout;
    // 项目类型
    private CheckBox houseCheckBox;
    private CheckBox municipalCheckBox;
    private CheckBox waterCheckBox;
    private CheckBox highwayCheckBox;
    private CheckBox othersCheckBox;
    private GridView regionGrid;
    private PopupWindow popupWindow;
    // 项目类型
    private int projectTypeFilter;
    // 临时保存项目类型
    private int pendingType;
    // 地域条件
    private long regionId;
    /**
     * Last response from postDistributionRequest. RegionAdapter reads it for every cell, and
     * getCount returns 0 while it is null.
     */
    private ProjectDistribute distribute;
    // 已确认的地域选中位置
    private int selectedRegionIndex = 0;
    // 保存上次筛选
    private int savedPosition;
    /**
     * Committed drill-down state. btnFinish copies the working fields into these, and
     * showRegionPopup copies them back, so reopening the popup shows the last confirmed level and
     * selection rather than wherever the user last browsed.
     */
    private long savedRegionId;
    private long savedCityRegionId;
    private long savedCountyRegionId;
    // 0:省，1:市级，2:县级
    private int level = 0;
    // 0:省，1:市级，2:县级
    private int currentLevel;
    /**
     * Grid position whose checkbox is ticked in RegionAdapter.getView. It indexes grid cells, not
     * the counts list, so at levels 1 and 2 position 1 is the "全部" cell.
     */
    private int currentCheckedPosition;
    private long cityRegionId;
    private long countyRegionId;
    /**
     * True only from the moment showRegionPopup starts a request until that request finishes.
     * While it is set, handleDistribution keeps the restored currentCheckedPosition instead of
     * resetting it.
     */
    private boolean loading;
    // 临时保存地域选中位置
    private int selectedRegionPosition;
    private View loadingView;
    /**
     * List shown by the flat-region popup. loadRegionCounts inserts a "全部" entry at index 0, so
     * indexes here match adapter positions.
     */
    List<ProjectDistribute.ProjectAmount.ProjectCounts>regionCounts;
    private ImageView addQualityButton;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the search box reloads page 1 with an empty name filter. Typing text does
        // nothing until the search button is pressed.
        if (s.length() == 0) {
            reloadProjects(MODE_REFRESH);
            hideKeyboard();
        }
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Builds and sends one page request. Type and region are optional params: projectType is
     * omitted when the filter is 0, and regionId is omitted only when it is -1, so a regionId of 0
     * is still sent. The object argument is handed straight to CustomStringCallBack; callers pass
     * false, true or loadErrorView depending on mode.
     */
    private void loadProjects(final int index, final String searchKey, final int mode, final Object object) {
        HttpParams httpParams = new HttpParams();
        if (projectTypeFilter != 0) {
            httpParams.put("projectType", projectTypeFilter);
        }
        if (regionId != -1) {
            httpParams.put("regionId", regionId);
        }

        // When the user lacks "company.project.building" the method returns here. No request is
        // sent and no callback runs, so the refresh layout is finished here instead.
        if (!PermissionManager.checkPermission("company.project.building")) {
            if (mode == MODE_LOAD_MORE) {
                refreshLayout.finishLoadMore();
            } else if (mode == MODE_REFRESH) {
                refreshLayout.finishRefresh();
            }
            return;
        }
        // The page size is fixed at 15, so index n covers items 15*(n-1)+1 to 15*n; for example,
        // index 3 covers items 31 to 45.
        PostRequest<String> request = (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo
                .<String>post(ApiUrls.projectSourcesBuildUrl)
                .tag(this))
                .params("userId", ShareData.getUser().getUserId()))
                .params("projectNameOrCode", searchKey))
                .params("index", index)).params(httpParams))
                .params("pageSize", 15);


        request.execute(new CustomStringCallBack<String>(getActivity(), object) {
            @Override
            public void showError(String errorMsg, String code) {
                showShortToast(errorMsg);
            }

            @Override
            public void onReloadClick(View v) {
                super.onReloadClick(v);
                reloadProjects(MODE_RESET);
            }

            @Override
            public void onDataReceived(String s) {
                // The response string is parsed twice. The "projects" array becomes this page of
                // Project items, and the "page" object becomes pageInfo, which onFinish reads to
                // choose the setEnableLoadMore argument.
                List<Project> data = JSON.parseArray(JSON.parseObject(s).getJSONArray("projects").toString(), Project.class);
                pageInfo = JSON.parseObject(JSON.parseObject(s).getJSONObject("page").toString(), PageInfo.class);
                // pageIndex only advances here, after a successful parse, so a failed load-more
                // requests the same page next time.
                pageIndex = index;
                // Mode 3 is treated like a refresh: the list is cleared and replaced by page 1.
                // For example, after paging to page 2 (30 rows), a search sends index 1 and leaves
                // 15 rows.
                if (mode == MODE_REFRESH || mode == MODE_RESET || mode == MODE_LOAD_MORE + 1) {
                    projects.clear();
                    projects.addAll(data);
                    projectAdapter.notifyDataSetChanged();
                } else if (mode == MODE_LOAD_MORE) {
                    projects.addAll(data);
                    projectAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Only the refresh and load-more modes call finishLoadMore and finishRefresh on the layout; reset and mode
                // 3 leave it alone.
                if (mode == MODE_LOAD_MORE) {
                    refreshLayout.finishLoadMore();
                } else if (mode == MODE_REFRESH) {
                    refreshLayout.finishRefresh();
                }
                // When no page has ever parsed, pageInfo is null and true is passed, the same as
                // when more pages remain.
                if (pageInfo != null && pageInfo.isIfLastPage()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        });
    }

    /**
     * Chooses the page number and the extra object for each mode; every mode uses the trimmed
     * search text. A mode not listed here sends nothing.
     */
    private void reloadProjects(final int mode) {
        if (mode == MODE_REFRESH) {
            loadProjects(1, searchEdit.getText().toString().trim(), mode, false);
        } else if (mode == MODE_LOAD_MORE) {
            loadProjects(pageIndex + 1, searchEdit.getText().toString().trim(), mode, false);
        } else if (mode == MODE_RESET) {
            loadProjects(1, searchEdit.getText().toString().trim(), mode, loadErrorView);
        } else if (mode == MODE_REFRESH + 2) {
            loadProjects(1, searchEdit.getText().toString().trim(), mode, true);
        }

    }

    /**
     * Fetches per-region counts for the flat popup, using the fixed parent region 2702 and level
     * 3. progressBar is the popup's spinner, shown from onStart until onFinish.
     */
    private void loadRegionCounts(final View progressBar) {
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.<ProjectDistribute>post(ApiUrls.buildSelectCountsUrl).tag(this))
                .params("regionId", 2702))
                .params("level", 3))
                .execute(new CustomJsonCallBack<ProjectDistribute>(getActivity(), false) {
                    @Override
                    public void showError(String errorMsg, String code) {
                        showShortToast(errorMsg);
                    }

                    @Override
                    public void onDataReceived(ProjectDistribute data) {
                        handleDistribution(data);
                    }

                    @Override
                    public void onStart(Request<ProjectDistribute, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.setVisibility(View.GONE);

                    }

                    public void handleDistribution(ProjectDistribute projectDistribute) {
                        // The list from the response is used directly and gets a synthetic "全部"
                        // entry at index 0, carrying region 2702 and the overall amount, so N
                        // regions give N + 1 cells. The previously confirmed selectedRegionIndex
                        // is then ticked, so it must be below N + 1.
                        if(projectDistribute!=null&&projectDistribute.getProjectAmount().getProjectCounts()!=null){
                            regionCounts = projectDistribute.getProjectAmount().getProjectCounts();

                            ProjectDistribute.ProjectAmount.ProjectCounts projectCounts=new ProjectDistribute.ProjectAmount.ProjectCounts();
                            projectCounts.setRegionName("全部");
                            projectCounts.setRegionId(2702L);
                            projectCounts.setCounts(projectDistribute.getProjectAmount().getAmount());
                            regionCounts.add(0,projectCounts);
                            regionCounts.get(selectedRegionIndex).setIscheak(true);
                            addressAdapter.replaceItems(regionCounts);
                        }
                    }
                });
    }

    /**
     * Loads region counts for the drill-down grid. parentId and level are sent to the server,
     * while mode is the grid level to display afterwards (0, 1 or 2). That is why callers pair
     * server level 2 with mode 1 and server level 3 with mode 2. The shared loadingView is visible
     * from onStart until onFinish.
     */
    private void postDistributionRequest(final long parentId, final int level, final int mode) {
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.<ProjectDistribute>post(ApiUrls.buildSelectCountsUrl).tag(this))
                .params("regionId", parentId))
                .params("level", level))
                .execute(new CustomJsonCallBack<ProjectDistribute>(getActivity(), false) {
                    @Override
                    public void showError(String errorMsg, String code) {
                        showShortToast(errorMsg);
                    }

                    @Override
                    public void onDataReceived(ProjectDistribute data) {
                        handleDistribution(data);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingView.setVisibility(View.GONE);
                        // Clearing loading after the first response means later drill-downs inside
                        // the same popup reset the tick to the "全部" cell.
                        if (loading) {
                            loading = false;
                        }
                    }

                    @Override
                    public void onStart(Request<ProjectDistribute, ? extends Request> request) {
                        super.onStart(request);
                        loadingView.setVisibility(View.VISIBLE);
                    }

                    public void handleDistribution(ProjectDistribute projectDistribute) {
                        distribute = projectDistribute;

                        // currentLevel changes only once the data arrives, so getCount and getView
                        // switch layout (one or two leading cells) together with the new
                        // distribute.
                        currentLevel = mode;
                        // During a reopen restore, the saved tick is kept. Otherwise levels 1 and
                        // 2 tick position 1 ("全部") and level 0 ticks position 0.
                        if (!loading) {
                            if (currentLevel == 1 || currentLevel == 2) {
                                currentCheckedPosition = 1;
                            } else {
                                currentCheckedPosition = 0;
                            }

                        }
                        regionAdapter.notifyDataSetChanged();
                    }

                });
    }

    /**
     * Pass-through used by the grid's click handler; the arguments go to postDistributionRequest
     * in the same order.
     */
    private void dispatchDistribution(long regionId, int level, int mode) {
        postDistributionRequest(regionId, level, mode);
    }

    /**
     * The add button is visible only with the "company.project.building.add" permission. This is
     * checked once, when the view is created.
     */
    private void updateAddButtonVisibility() {
        boolean show = PermissionManager.checkPermission("company.project.building.add");
        addQualityButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Bottom sheet listing actions for one project. Each tap starts the matching screen with the
     * project id and then dismisses the dialog, so at most one screen opens per sheet.
     */
    private void showProjectMenuDialog(final int projectId, boolean isShowPersonPage) {
        final Dialog dialog = new Dialog(getActivity(), R.style.sheet_dialog);
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.index_pro_doc_choose_dialog_layout2, null);
        TextView txtInfo = (TextView) contentView.findViewById(R.id.txtInfo);
        TextView txtFile = (TextView) contentView.findViewById(R.id.txtFile);
        TextView txtSafeCheck = (TextView) contentView.findViewById(R.id.txtSafeCheck);
        TextView txtQuality = (TextView) contentView.findViewById(R.id.txtQuality);
        TextView txtCapital = (TextView) contentView.findViewById(R.id.txtCapital);
        txtInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewProjectInfoActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        txtCapital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CapitalAcitivity.class);
                // Extra keys and types differ per screen. This one gets "PROJECT_ID" as a long,
                // the file screen gets "project_id" as an int, and both check lists get
                // "project_id" as a long.
                intent.putExtra("PROJECT_ID", (long) projectId);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        txtFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewProjectFileActivity.class);
                intent.putExtra("project_id", projectId);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        txtSafeCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SafeCheckListActivity.class);
                intent.putExtra("project_id", Long.parseLong("" + projectId));
                // SafeCheckListActivity serves both list entries: type 0 here and type 1 for the
                // quality entry tell them apart.
                intent.putExtra("type", 0);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        txtQuality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SafeCheckListActivity.class);
                intent.putExtra("project_id", Long.parseLong("" + projectId));
                intent.putExtra("type", 1);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        // The content is set first, then the window is anchored to the bottom with full width and
        // content height, and only then shown.
        Window window = dialog.getWindow();
        window.setContentView(contentView);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        dialog.show();
    }

    /**
     * Flat-region filter popup. It is rebuilt on every open, creating a fresh AdressAdapter and
     * requesting region counts again. It overwrites the shared popupWindow and checkbox fields.
     * Tapping a region changes regionId immediately, while the type choice stays in pendingType
     * until Finish.
     */
    private void showAddressPopup(View view) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.popule_project_screen_forliangshanzhou_layout, null);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView recyclerView = contentView.findViewById(R.id.recycleView);
        houseCheckBox = contentView.findViewById(R.id.checkHouse);
        municipalCheckBox = contentView.findViewById(R.id.checkMulicipal);
        waterCheckBox = contentView.findViewById(R.id.checkWater);
        highwayCheckBox = contentView.findViewById(R.id.checkHighway);
        othersCheckBox = contentView.findViewById(R.id.checkOthers);
        houseCheckBox.setOnCheckedChangeListener(this);
        municipalCheckBox.setOnCheckedChangeListener(this);
        waterCheckBox.setOnCheckedChangeListener(this);
        highwayCheckBox.setOnCheckedChangeListener(this);
        othersCheckBox.setOnCheckedChangeListener(this);
        ProgressBar progressBar = contentView.findViewById(R.id.progress);

        Button btnFinish = contentView.findViewById(R.id.btnFinish);
        Button btnReset = contentView.findViewById(R.id.btnReset);

        if (popupWindow != null) {
            addressAdapter = new AdressAdapter(getContext());
            recyclerView.setAdapter(addressAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

            loadRegionCounts(progressBar);
            addressAdapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    onCountsSelected((ProjectDistribute.ProjectAmount.ProjectCounts) o, position);

                }

                public void onCountsSelected(ProjectDistribute.ProjectAmount.ProjectCounts projectCounts, int position) {
                    // Only the position is held here. It becomes selectedRegionIndex on Finish, so
                    // the next open ticks the same cell.
                    selectedRegionPosition = position;
                    regionId = projectCounts.getRegionId();
                    // Ticks every entry whose region id equals the tapped one and unticks the
                    // rest, which makes the grid single-select.
                    for (int i = 0; i < regionCounts.size(); i++) {
                        if (projectCounts.getRegionId() == regionCounts.get(i).getRegionId()) {
                            regionCounts.get(i).setIscheak(true);
                        } else {
                            regionCounts.get(i).setIscheak(false);
                        }
                    }
                    addressAdapter.notifyDataSetChanged();
                }
            });

            // Restores the committed type. setChecked fires onCheckedChanged, which also sets
            // pendingType to match. A filter of 0 leaves all the freshly inflated boxes unchecked.
            switch (projectTypeFilter) {
                case 1:
                    houseCheckBox.setChecked(true);
                    break;
                case 2:
                    municipalCheckBox.setChecked(true);
                    break;
                case 3:
                    highwayCheckBox.setChecked(true);
                    break;
                case 4:
                    waterCheckBox.setChecked(true);
                    break;
                case 5:
                    othersCheckBox.setChecked(true);
                    break;
            }

            btnFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A regionId of 0 means nothing was picked, so the request falls back to 2702,
                    // the id given to the "全部" entry.
                    if (regionId == 0) {
                        regionId = 2702;
                    }

                    projectTypeFilter = pendingType;
                    selectedRegionIndex=selectedRegionPosition;
                    // Uses mode 3 with an empty search key, so the list is replaced by page 1 and
                    // the search box text is not sent with this request.
                    loadProjects(1, "", MODE_REFRESH + 2, true);

                    popupWindow.dismiss();
                }
            });
            btnReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset here only closes the popup; a region tapped earlier has already
                    // changed regionId.
                    popupWindow.dismiss();
                }
            });
            popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.gray_4)));
            popupWindow.setFocusable(true);
            popupWindow.update();
            popupWindow.showAsDropDown(view);
        }
    }

    /**
     * Drill-down region filter popup. Views, adapter and listeners are built only on the first
     * call, while popupWindow is null. Every open then restores the committed level and ids, sets
     * loading, and fetches counts for that level before showing.
     */
    private void showRegionPopup(View view) {
        if (popupWindow == null) {
            View contentView = getActivity().getLayoutInflater().inflate(R.layout.popule_project_screen_layout, null);

            regionGrid = (GridView) contentView.findViewById(R.id.gridView);
            Button btnReset = (Button) contentView.findViewById(R.id.btnReset);
            Button btnFinish = (Button) contentView.findViewById(R.id.btnFinish);
            loadingView = contentView.findViewById(R.id.area__load_view);

            houseCheckBox = contentView.findViewById(R.id.checkHouse);
            municipalCheckBox = contentView.findViewById(R.id.checkMulicipal);
            waterCheckBox = contentView.findViewById(R.id.checkWater);
            highwayCheckBox = contentView.findViewById(R.id.checkHighway);
            othersCheckBox = contentView.findViewById(R.id.checkOthers);
            houseCheckBox.setOnCheckedChangeListener(this);
            municipalCheckBox.setOnCheckedChangeListener(this);
            waterCheckBox.setOnCheckedChangeListener(this);
            highwayCheckBox.setOnCheckedChangeListener(this);
            othersCheckBox.setOnCheckedChangeListener(this);

            regionAdapter = new RegionAdapter();
            regionGrid.setAdapter(regionAdapter);
            regionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Cell positions depend on the level. At level 0, position 0 is "全部" and
                    // position p > 0 is counts[p-1]. At levels 1 and 2, position 0 goes back up, 1
                    // is "全部" for the current parent, and p > 1 is counts[p-2]. For example, at
                    // level 1 tapping position 4 picks counts[2] and loads its children.
                    if (currentLevel == 0) {
                        if (position == 0) {
                            // Choosing "全部" at the top level sets regionId to 0 and moves the
                            // tick, without any request.
                            regionId = 0;
                            currentCheckedPosition = 0;
                            regionAdapter.notifyDataSetChanged();
                        } else {
                            ProjectDistribute.ProjectAmount.ProjectCounts projectCounts = distribute.getProjectAmount().getProjectCounts().get(position - 1);
                            cityRegionId = projectCounts.getRegionId();
                            regionId = cityRegionId;
                            dispatchDistribution(regionId, 2, 1);
                        }
                    } else if (currentLevel == 1) {//县级项目分布
                        if (position == 0) {

                            regionId = 0;
                            // Going back from level 1 reloads the top level with parent 0.
                            dispatchDistribution(0, 0, 0);
                        } else if (position == 1) {
                            currentCheckedPosition = 1;
                            regionId = cityRegionId;
                            regionAdapter.notifyDataSetChanged();

                        } else {
                            ProjectDistribute.ProjectAmount.ProjectCounts countyCounts = distribute.getProjectAmount().getProjectCounts().get(position - 2);
                            countyRegionId = countyCounts.getRegionId();
                            regionId = countyRegionId;
                            dispatchDistribution(regionId, 3, 2);

                        }


                    } else if (currentLevel == 2) {
                        if (position == 0) {
                            regionId = cityRegionId;
                            // Going back from level 2 returns to level 1, using the cityRegionId
                            // stored when level 1 was entered.
                            dispatchDistribution(regionId, 2, 1);
                        } else if (position == 1) {
                            currentCheckedPosition = 1;
                            regionId = countyRegionId;
                            regionAdapter.notifyDataSetChanged();

                        } else {
                            ProjectDistribute.ProjectAmount.ProjectCounts projectCounts = distribute.getProjectAmount().getProjectCounts().get(position - 2);
                            // Level 2 is the deepest: choosing a cell only moves the tick and sets
                            // regionId, with no further request.
                            currentCheckedPosition = position;
                            regionId = projectCounts.getRegionId();
                            regionAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });

            // Finish and reset are handled by the fragment's onClick through their view ids.
            btnFinish.setOnClickListener(this);
            btnReset.setOnClickListener(this);

            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Any dismissal discards the unconfirmed type by resetting pendingType and the
            // checkboxes to projectTypeFilter. Region working fields are left as they are and are
            // restored from the saved fields on the next open.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    pendingType = projectTypeFilter;
                    regionAdapter.notifyDataSetChanged();

                    switch (projectTypeFilter) {
                        case 1:
                            houseCheckBox.setChecked(true);
                            break;
                        case 2:
                            municipalCheckBox.setChecked(true);
                            break;
                        case 3:
                            highwayCheckBox.setChecked(true);
                            break;
                        case 4:
                            waterCheckBox.setChecked(true);
                            break;
                        case 5:
                            othersCheckBox.setChecked(true);
                            break;
                        case 0:

                            houseCheckBox.setChecked(false);
                            municipalCheckBox.setChecked(false);
                            waterCheckBox.setChecked(false);
                            highwayCheckBox.setChecked(false);
                            othersCheckBox.setChecked(false);
                            break;
                    }
                    popupWindow.dismiss();

                }
            });
            popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.gray_4)));
            popupWindow.setFocusable(true);
            popupWindow.update();
        }

        // Must be set before the request so that handleDistribution keeps savedPosition as the
        // tick.
        loading = true;
        regionId = savedRegionId;
        cityRegionId = savedCityRegionId;
        countyRegionId = savedCountyRegionId;
        currentLevel = this.level;
        currentCheckedPosition = savedPosition;

        // Mirrors the drill-down calls: level 1 reloads the children of cityRegionId with server
        // level 2, and level 2 reloads those of countyRegionId with server level 3.
        if (currentLevel == 0) {
            postDistributionRequest(0, 0, currentLevel);
        } else if (currentLevel == 1) {
            postDistributionRequest(cityRegionId, 2, currentLevel);
        } else if (currentLevel == 2) {
            postDistributionRequest(countyRegionId, 3, currentLevel);
        }
        // The popup is shown right away, and the grid fills in when the response arrives.
        popupWindow.showAsDropDown(view);

    }

    /**
     * Refresh layout callback that loads the next page.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        reloadProjects(MODE_LOAD_MORE);
    }

    /**
     * Refresh layout callback that reloads page 1.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reloadProjects(MODE_REFRESH);
    }

    /**
     * Keeps the five type boxes single-select. Listeners are removed before unchecking the
     * siblings; otherwise each sibling uncheck would come back here with isChecked false and reset
     * pendingType to 0. For example, checking water sets pendingType to 4 and clears the other
     * four boxes, while unchecking water by hand sets it to 0.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            houseCheckBox.setOnCheckedChangeListener(null);
            municipalCheckBox.setOnCheckedChangeListener(null);
            waterCheckBox.setOnCheckedChangeListener(null);
            highwayCheckBox.setOnCheckedChangeListener(null);
            othersCheckBox.setOnCheckedChangeListener(null);
            switch (buttonView.getId()) {

                case R.id.checkHouse:
                    pendingType = 1;
                    municipalCheckBox.setChecked(false);
                    waterCheckBox.setChecked(false);
                    highwayCheckBox.setChecked(false);
                    othersCheckBox.setChecked(false);
                    break;
                case R.id.checkMulicipal:
                    pendingType = 2;
                    houseCheckBox.setChecked(false);
                    waterCheckBox.setChecked(false);
                    highwayCheckBox.setChecked(false);
                    othersCheckBox.setChecked(false);
                    break;
                case R.id.checkHighway:
                    pendingType = 3;
                    houseCheckBox.setChecked(false);
                    municipalCheckBox.setChecked(false);
                    waterCheckBox.setChecked(false);
                    othersCheckBox.setChecked(false);
                    break;
                case R.id.checkWater:
                    pendingType = 4;
                    houseCheckBox.setChecked(false);
                    municipalCheckBox.setChecked(false);
                    highwayCheckBox.setChecked(false);
                    othersCheckBox.setChecked(false);
                    break;
                case R.id.checkOthers:
                    pendingType = 5;
                    houseCheckBox.setChecked(false);
                    municipalCheckBox.setChecked(false);
                    waterCheckBox.setChecked(false);
                    highwayCheckBox.setChecked(false);
                    break;
                default:
                    break;
            }
            houseCheckBox.setOnCheckedChangeListener(this);
            municipalCheckBox.setOnCheckedChangeListener(this);
            waterCheckBox.setOnCheckedChangeListener(this);
            highwayCheckBox.setOnCheckedChangeListener(this);
            othersCheckBox.setOnCheckedChangeListener(this);
        } else {
            // Unchecking the only checked box means no type filter.
            pendingType = 0;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The static flag decides which popup this button opens.
            case R.id.btnOption:
                if (useLiangshanzhouFilter) {
                    showAddressPopup(v);
                } else {
                    showRegionPopup(v);
                }
                break;
            case R.id.btnReset:

                // Reset in the drill-down popup restores the committed type, and the checked box's
                // listener brings pendingType back in line. Type 0 unchecks all boxes.
                pendingType = projectTypeFilter;
                regionAdapter.notifyDataSetChanged();

                switch (projectTypeFilter) {
                    case 1:
                        houseCheckBox.setChecked(true);
                        break;
                    case 2:
                        municipalCheckBox.setChecked(true);
                        break;
                    case 3:
                        highwayCheckBox.setChecked(true);
                        break;
                    case 4:
                        waterCheckBox.setChecked(true);
                        break;
                    case 5:
                        othersCheckBox.setChecked(true);
                        break;
                    case 0:

                        houseCheckBox.setChecked(false);
                        municipalCheckBox.setChecked(false);
                        waterCheckBox.setChecked(false);
                        highwayCheckBox.setChecked(false);
                        othersCheckBox.setChecked(false);
                        break;
                }

                popupWindow.dismiss();
                break;
            case R.id.btnFinish:

                // Commits the popup's working state: level, tick and ids are saved so the next
                // open restores them, and the type filter takes the pending value. MODE_RESET then
                // loads page 1 with the new filters and the current search text.
                level = currentLevel;
                savedPosition = currentCheckedPosition;
                savedCityRegionId = cityRegionId;
                savedCountyRegionId = countyRegionId;
                savedRegionId = regionId;

                projectTypeFilter = pendingType;
                reloadProjects(MODE_RESET);
                popupWindow.dismiss();
                break;
            case R.id.btnSearch:
                hideKeyboard();
                // An empty search is ignored here; clearing the box is handled by afterTextChanged
                // instead.
                if (searchEdit.getText().toString().trim().length() > 0) {
                    reloadProjects(MODE_REFRESH + 2);
                }
                break;
            case R.id.addQuality:
                // The flag is set before leaving, so onResume reloads the list on return whether
                // or not a project was created.
                needRefreshOnResume = true;
                Intent ProIntent = new Intent(getActivity(), CreateProjectActivity.class);
                ProIntent.putExtra("type", 1);
                startActivityForResult(ProIntent, 1);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are wired first because the initial load at the end needs projectAdapter,
        // searchEdit and, for MODE_RESET, loadErrorView.
        View mView = inflater.inflate(R.layout.index_pro_doc_activity, null);
        listView = (ListView) mView.findViewById(R.id.listView);
        loadErrorView = mView.findViewById(R.id.loadErrorView);
        searchButton = (ImageButton) mView.findViewById(R.id.btnSearch);
        searchEdit = (EditText) mView.findViewById(R.id.editSearch);
        refreshLayout = (RefreshLayout) mView.findViewById(R.id.refreshView);
        optionButton = (ImageButton) mView.findViewById(R.id.btnOption);
        optionLayout = mView.findViewById(R.id.optionLayout);
        addQualityButton = mView.findViewById(R.id.addQuality);

        projectAdapter = new ProjectAdapter();
        listView.setAdapter(projectAdapter);
        listView.setOnItemClickListener(this);
        optionButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        searchEdit.addTextChangedListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        updateAddButtonVisibility();

        addQualityButton.setOnClickListener(this);
        // Must come before the first load so the initial request is already limited to region
        // 2702.
        if (useLiangshanzhouFilter) {
            regionId = 2702;
        }

        reloadProjects(MODE_RESET);
        return mView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes projects directly, matching getItemId, which returns the position.
        // Status 70 turns isShowPersonPage off, and the int id is sent as a long extra.
        int projectId = projects.get(position).getProjectId();
        boolean isShowPersonPage = projects.get(position).getProjectStatus() != 70;
        String projectName = projects.get(position).getProjectName();
        int projectType = projects.get(position).getProjectType();
        Intent projectOnClick = new Intent(getActivity(), CatalogueActivity.class);
        projectOnClick.putExtra("projectId", Long.parseLong(String.valueOf(projectId)));
        projectOnClick.putExtra("isShowPersonPage", isShowPersonPage);
        projectOnClick.putExtra("title", projectName);
        projectOnClick.putExtra("projectType", projectType);
        projectOnClick.putExtra("createCompanyId", ShareData.getUser().getCompanyId());
        projectOnClick.putExtra("createUserId", projects.get(position).getCreateUserId());
        startActivity(projectOnClick);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads at most once per time the flag is set; the flag is cleared right after the
        // request is issued.
        if (needRefreshOnResume) {
            reloadProjects(MODE_REFRESH);
            needRefreshOnResume = false;
        }
    }

    /**
     * Holds one row's child views, so getView looks them up only when a row is inflated, not on
     * every rebind.
     */
    class ProjectViewHolder {
        TextView nameText;
        TextView addressText;
        TextView dateText;
        TextView fundText;
        TextView stateText;
        TextView processText;
        ProgressBar progressBar;
        ImageView typeImage;
        View progressLayout;
    }

    class ProjectAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return projects.size();
        }

        @Override
        public Object getItem(int position) {
            return projects.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            ProjectViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ProjectViewHolder();
                view = getActivity().getLayoutInflater().inflate(R.layout.index_pro_doc_list_item, null);
                viewHolder.nameText = (TextView) view.findViewById(R.id.txtName);
                viewHolder.addressText = (TextView) view.findViewById(R.id.txtAddr);
                viewHolder.dateText = (TextView) view.findViewById(R.id.txtDate);
                viewHolder.fundText = (TextView) view.findViewById(R.id.txtFund);
                viewHolder.stateText = (TextView) view.findViewById(R.id.txtState);
                viewHolder.processText = (TextView) view.findViewById(R.id.txtPro);
                viewHolder.progressBar = (ProgressBar) view.findViewById(R.id.capitalProgress);
                viewHolder.typeImage = (ImageView) view.findViewById(R.id.imgType);
                viewHolder.progressLayout = view.findViewById(R.id.progressLayout);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ProjectViewHolder) convertView.getTag();
                view = convertView;
            }

            Project project = projects.get(position);
            viewHolder.nameText.setText(project.getProjectName());
            viewHolder.addressText.setText("项目地点：" + project.getRegionFullName());
            viewHolder.stateText.setText("项目状态：" + getStatusText(project.getProjectStatus()));
            viewHolder.processText.setText(project.getProjectProcess() + "%");
            // Status 30 shows the bid date and bid amount; every other status shows the completion
            // date and actual cost.
            if (project.getProjectStatus() == 30) {// 中标
                viewHolder.dateText.setText("中标日期：" + FormatUtils.formatMillisAsDate(project.getBidDate()));
                // When formatTenThousandPrecise yields "0", the amount is left blank rather than
                // showing 0 万元.
                viewHolder.fundText
                        .setText("中标金额：" + (FormatUtils.formatTenThousandPrecise(project.getBidFund()).equals("0") ? "" : FormatUtils.formatTenThousandPrecise(project.getBidFund()) + " 万元"));
            } else {// 竣工
                viewHolder.dateText.setText("竣工日期：" + FormatUtils.formatMillisAsDate(project.getEndDate()));
                viewHolder.fundText
                        .setText("实际造价：" + (FormatUtils.formatTenThousandPrecise(project.getRealFund()).equals("0") ? "" : FormatUtils.formatTenThousandPrecise(project.getRealFund()) + "万元"));
            }
            viewHolder.progressBar.setProgress(project.getProjectProcess());

            // Status 70 hides the progress row; all other statuses show it.
            if (project.getProjectStatus() == 70) {
                viewHolder.progressLayout.setVisibility(View.GONE);
            } else {
                viewHolder.progressLayout.setVisibility(View.VISIBLE);
            }
            // 设置项目类型
            switch (project.getProjectType()) {
                case 1:// 房建
                    viewHolder.typeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_house_build_checked));
                    break;
                case 2:// 市政
                    viewHolder.typeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_municipal_checked));
                    break;
                case 3:// 公路
                    viewHolder.typeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_highway_checked));
                    break;
                case 4:// 水利
                    viewHolder.typeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_water_checked));
                    break;
                case 5:// 其他
                    viewHolder.typeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_others_checked));
                    break;
            }

            return view;
        }

        /**
         * Only statuses 30 and 70 have labels; any other status shows nothing after the prefix.
         */
        private String getStatusText(int status) {
            if (status == 30) {
                return "正在施工";
            } else if (status == 70) {
                return "历史业绩";
            }
            return "";
        }
    }

    /**
     * Grid adapter for the drill-down popup, driven by distribute, currentLevel and
     * currentCheckedPosition. Positions are offset by one leading cell at level 0 and by two at
     * levels 1 and 2.
     */
    private class RegionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Nothing to show before the first response.
            if (distribute == null) {
                return 0;
            }
            // 省级时添加“全部”标签
            if (currentLevel == 0) {
                // Example: 5 regions give 6 cells at level 0 and 7 cells at levels 1 and 2.
                return distribute.getProjectAmount().getProjectCounts().size() + 1;
            } else {
                // 多加一项"返回上一级"标签
                return distribute.getProjectAmount().getProjectCounts().size() + 2;
            }
        }

        @Override
        public Object getItem(int position) {
            return distribute.getProjectAmount().getProjectCounts().get(position);
        }

        /**
         * The synthetic cells ("全部" and going back) report id 0; real cells report their region
         * id.
         */
        @Override
        public long getItemId(int position) {
            if (currentLevel == 0) {
                if (position == 0) {
                    return 0;
                }
                return distribute.getProjectAmount().getProjectCounts().get(position - 1).getRegionId();
            } else if (currentLevel == 1 || currentLevel == 2) {
                if (position == 0 || position == 1) {
                    return 0;
                }
                return distribute.getProjectAmount().getProjectCounts().get(position - 2).getRegionId();
            }
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            final RegionViewHolder viewHolder;
            if (convertView == null) {
                view = getActivity().getLayoutInflater().inflate(R.layout.project_screen_grid_item2, null);
                viewHolder = new RegionViewHolder();

                viewHolder.provinceText = (TextView) view.findViewById(R.id.txtProvice);
                viewHolder.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                view.setTag(viewHolder);
            } else {
                viewHolder = (RegionViewHolder) convertView.getTag();
                view = convertView;
            }

            if (currentLevel == 0) {
                if (position == 0) {
                    viewHolder.provinceText.setText("全部");
                    viewHolder.provinceText.setText(Html.fromHtml(buildCountLabel("全部", distribute.getProjectAmount().getAmount(), true)));
                } else {
                    ProjectDistribute.ProjectAmount.ProjectCounts counts = distribute.getProjectAmount().getProjectCounts().get(position - 1);
                    viewHolder.provinceText.setText(Html.fromHtml(buildCountLabel(counts.getRegionName(), counts.getCounts(), true)));
                }
            } else {
                if (position == 0) {
                    viewHolder.provinceText.setText("返回上一级");
                } else if (position == 1) {
                    viewHolder.provinceText.setText(Html.fromHtml(buildCountLabel("全部", distribute.getProjectAmount().getAmount(), true)));
                } else {
                    ProjectDistribute.ProjectAmount.ProjectCounts counts = distribute.getProjectAmount().getProjectCounts().get(position - 2);
                    viewHolder.provinceText.setText(Html.fromHtml(buildCountLabel(counts.getRegionName(), counts.getCounts(), true)));
                }
            }
            // Exactly one cell is ticked, the one at currentCheckedPosition, whether or not it has
            // been confirmed.
            if (currentCheckedPosition == position) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }

            return view;
        }

        /**
         * Builds HTML for Html.fromHtml. For example, ("全部", 12, true) gives "全部 (<font
         * color='#f2685b'>12</font>)个", with the count coloured. With needColor false, only the
         * name is returned.
         */
        private String buildCountLabel(String origin, int count, boolean needColor) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(origin);
            if (needColor) {
                stringBuffer.append(" (");
                stringBuffer.append("<font color='#f2685b'>" + String.valueOf(count) + "</font>");
                stringBuffer.append(")个");
            }
            return stringBuffer.toString();
        }

        private class RegionViewHolder {
            TextView provinceText;
            CheckBox checkBox;
        }
    }
}
