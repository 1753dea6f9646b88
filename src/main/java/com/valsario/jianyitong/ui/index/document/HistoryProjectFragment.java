/*
 * Shows a paged, searchable list of project records from the history endpoint, with a popup filter
 * for project type and for a region hierarchy up to three levels deep. Every list load goes
 * through loadByMode, which picks a page index and calls loadProjects; the response callback
 * replaces or extends the shared projects list and then notifies ProjectAdapter. The filter popup
 * keeps two copies of its state. The working fields (filterLevel, selectedPosition, regionId,
 * districtId, selectedRegionId, pendingProjectType) change with clicks and with region-count
 * responses, while the confirmed fields are copied from them only when the finish button is
 * pressed. Each time the popup opens, the working fields are restored from the confirmed ones and
 * region counts are requested, and RegionFilterAdapter draws those counts.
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

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.PageInfo;
import com.valsario.jianyitong.model.Project;
import com.valsario.jianyitong.model.ProjectDistribute;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.create.CreateProjectActivity;
import com.valsario.jianyitong.ui.index.create.info.base.NewProjectInfoActivity;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.ShareData;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own listener for button and item clicks, search text changes, type checkbox
 * changes and the onLoadMore and onRefresh callbacks of the refresh layout, so every handler reads and writes the
 * same paging and filter fields below.
 */
public class HistoryProjectFragment extends BaseFragmentV4 implements View.OnClickListener,
        AdapterView.OnItemClickListener, TextWatcher, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, OnRefreshListener,
        CompoundButton.OnCheckedChangeListener {

    //View相关
    private ListView listView;
    private ProjectAdapter projectAdapter;
    private EditText searchEditText;
    private ImageButton searchButton;
    /**
     * Page metadata from the most recent successful list response. It stays null until a response
     * arrives, and until then onFinish treats the list as not being on its last page.
     */
    private PageInfo pageInfo;
    private PopupWindow filterPopup;
    private RefreshLayout refreshLayout;
    private ImageButton optionButton;
    private View optionLayout;
    /**
     * Shown in requestDistributionData's onStart and hidden in its onFinish. It is assigned only
     * when the popup is built, so region-count requests are made only after showFilterPopup has
     * run.
     */
    private View filterLoadView;
    /**
     * Created together with the popup, and it lives as long as the popup does.
     */
    private RegionFilterAdapter regionAdapter;
    private CheckBox houseCheckBox;
    private CheckBox municipalCheckBox;
    private CheckBox waterCheckBox;
    private CheckBox highwayCheckBox;
    private CheckBox othersCheckBox;
    private View loadErrorView;

    /**
     * Set just before the region-count request made when the popup opens, and cleared in that
     * request's onFinish. While it is set, applyDistribution keeps the restored selectedPosition
     * instead of moving the selection.
     */
    private boolean filterShowing;
    private GridView filterGridView;
    /**
     * Working region id that loadProjects sends as regionId unless it is -1. Grid clicks set it to
     * a region, a district, a sub-district or 0.
     */
    private long selectedRegionId;
    private ImageView addButton;
    /**
     * Mode codes shared by loadByMode and loadProjects; search uses the literal 3, which has no
     * named constant.
     */
    private final int modeInit = 0;//初始化模式
    private final int modeRefresh = 1;//刷新模式
    private final int modeLoadMore = 2;//加载更多模式
    //搜索的项目类型
    private int projectType = 0;
    /**
     * Backing list for ProjectAdapter. Init, refresh and search responses replace its contents,
     * and load-more responses append to it.
     */
    private List<Project> projects = new ArrayList<>();
    /**
     * Page number of the last successful response. Load-more asks for pageIndex + 1, and the value
     * advances only when that response arrives.
     */
    private int pageIndex = 1;
    /**
     * Latest region-count response; RegionFilterAdapter reports zero rows while it is null.
     */
    private ProjectDistribute projectDistribute;
    /**
     * The confirmed fields are a snapshot taken on btnFinish and copied back into the working
     * fields each time the popup opens, so clicks that were not confirmed are not carried into the
     * next opening.
     */
    private int confirmedFilterLevel = 0;//确认的筛选等级
    private int confirmedSelectedPosition = 0;//确认的选中位置
    private long confirmedRegionId;//确认的地区
    private long confirmedDistrictId;//确认的区域
    /**
     * Type chosen in the popup but not yet applied. btnFinish copies it into projectType, and
     * reset or dismiss sets it back from projectType.
     */
    private int pendingProjectType;
    private long lastRequestTime;
    private int currentMode;
    private int lastMode;
    /**
     * Working depth of the region grid: 0 lists top regions, 1 lists the children of regionId and
     * 2 lists the children of districtId. It is set from the confirmed level when the popup opens
     * and otherwise only when a count response arrives. While a request is pending, the grid and
     * its click handling therefore stay on the old level.
     */
    private int filterLevel;//筛选的级别
    /**
     * Grid row drawn as checked. What it points at depends on filterLevel, because at levels 1 and
     * 2 rows 0 and 1 are fixed entries.
     */
    private int selectedPosition;//筛选列表中选中的位置
    /**
     * Region picked at level 0. At level 1 the '全部' row selects it, and at level 2 the back row
     * returns to its children.
     */
    private long regionId;
    /**
     * District picked at level 1. At level 2 the '全部' row selects it, and when the popup reopens
     * at level 2 it is the parent whose children are requested.
     */
    private long districtId;
    /**
     * Static, so every instance shares it. It is set before the create screen is launched, and
     * onResume consumes it to reload page 1 once.
     */
    public static boolean shouldReloadOnResume;
    /**
     * Confirmed counterpart of selectedRegionId, restored into it each time the popup opens.
     */
    private long confirmedSelectedRegion;

    /**
     * 根据搜索关键字以及页码加载项目信息
     * @param index   页码
     * @param key   搜索关键字
     * @param mode  加载模式（0 初始化，1 刷新，2 加载更多，3 搜索）
     */
    private void loadProjects(final int index, String key, final int mode) {
        // Optional filters are collected here and merged into the request below; with projectType
        // 0 the type is left out entirely.
        HttpParams params = new HttpParams();
        if(projectType!=0){
            params.put("projectType",projectType);
        }
        // selectedRegionId starts at 0 and is never set to -1 in this class, so regionId is sent
        // on every request. It is 0 until a region is picked, and again after the level-0 '全部' row
        // is picked.
        if(selectedRegionId!=-1){
            params.put("regionId",selectedRegionId);
        }
        // Without the history-list permission the method returns before anything is sent; a
        // running refresh or load-more indicator is finished, and the list and pageIndex keep
        // their current state.
        if (!PermissionManager.checkPermission("company.project.history")) {//判断用户是否有权限(历史业绩列表)
            if (mode == modeLoadMore) {
                refreshLayout.finishLoadMore();
            } else if (mode == modeRefresh) {
                refreshLayout.finishRefresh();
            }
            return;
        }
        CustomStringCallBack callback;
        // Every request is tagged with the fragment and asks for 15 items per page, and key is the
        // trimmed search text, which may be empty. The callback's second constructor argument is
        // true for search (mode 3), loadErrorView for init (mode 0) and false for refresh and
        // load-more.
        OkGo.<String>post(ApiUrls.projectSourcesHistoryUrl)
                .tag(this)
                .params("userId", ShareData.getUser().getUserId())
                .params("projectNameOrCode", key)
                .params("index", index)
                .params(params)
                .params("pageSize",15)
                .execute(callback = new CustomStringCallBack<String>(getActivity(), mode == 3 ? true : mode == 0 ? loadErrorView
                        : false) {
                    @Override
                    public void showError(String msg, String error) {
                        HistoryProjectFragment.this.showShortToast(msg);
                    }

                    @Override
                    public void onReloadClick(View view) {
                        super.onReloadClick(view);
                        // Retrying from the callback's error view always restarts with an init
                        // load of page 1.
                        HistoryProjectFragment.this.loadByMode(0);
                    }

                    @Override
                    public void onDataReceived(String data) {
                        // The payload is a JSON object: its projects array becomes Project items
                        // and its page object becomes pageInfo.
                        List projectsDate = JSON.parseArray(JSON.parseObject(data).getJSONArray("projects").toString(),
                                Project.class);
                        pageInfo = JSON.parseObject(JSON.parseObject(data).getJSONObject("page")
                                .toString(), PageInfo.class);
                        // pageIndex moves only here, on success. With pageIndex 2 a load-more asks
                        // for page 3; if that fails, pageIndex stays 2 and the next pull asks for
                        // page 3 again.
                        pageIndex = index;
                        // Init, refresh and search replace the list because they always request
                        // page 1, while load-more appends; a first page of 15 followed by a second
                        // page of 15 gives 30 rows.
                        if (mode == 1 || mode == 0 || mode == 3) {//刷新、初始化、搜索
                            projects.clear();
                            projects.addAll(projectsDate);
                            projectAdapter.notifyDataSetChanged();
                        } else if (modeLoadMore == mode) {//加载更多
                            projects.addAll(projectsDate);
                            projectAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // In load-more mode this calls finishLoadMore() on refreshLayout and in refresh mode it
                        // calls finishRefresh(); init and search call neither.
                        if (mode == modeLoadMore) {
                            refreshLayout.finishLoadMore();
                        } else if (mode == modeRefresh) {
                            refreshLayout.finishRefresh();
                        }
                        //根据是否最后一页切换加载更多
                        if (pageInfo != null && pageInfo.isIfLastPage()) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                    }
                });
    }


    @Override
    protected void lazyLoad() {

    }

    /**
     * Forwards to requestDistributionData. level is the server's level parameter and filterLevel
     * is the grid level applied once the response arrives: a top-level pick sends (regionId, 2, 1)
     * and a district pick sends (districtId, 3, 2).
     */
    private void loadDistribution(long regionId, int level, int filterLevel) {
        requestDistributionData(regionId, level, filterLevel);
    }

    /**
     * Shows the add button only when the history-add permission is present. It is called only from
     * onCreateView, so the button reflects the permission as it was when the view was built.
     */
    private void refreshAddButton() {
        if (PermissionManager.checkPermission("company.project.history.add")){
            addButton.setVisibility(View.VISIBLE);
        }else {
            addButton.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the shared projects list directly, so every change to that list must be followed by
     * notifyDataSetChanged, as loadProjects does after each response.
     */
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
            ProjectViewHolder viewHolder;
            // Rows are recycled. A row is inflated and its views cached in a ProjectViewHolder tag
            // only when convertView is null, and every field is then written again because a
            // recycled row still shows the previous project.
            if (convertView == null) {
                viewHolder = new ProjectViewHolder();
                convertView = getActivity().getLayoutInflater().inflate(R.layout.index_pro_doc_list_item, null);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.txtName);
                viewHolder.addressView = (TextView) convertView.findViewById(R.id.txtAddr);
                viewHolder.dateView = (TextView) convertView.findViewById(R.id.txtDate);
                viewHolder.fundView = (TextView) convertView.findViewById(R.id.txtFund);
                viewHolder.stateView = (TextView) convertView.findViewById(R.id.txtState);
                viewHolder.processView = (TextView) convertView.findViewById(R.id.txtPro);
                viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.capitalProgress);
                viewHolder.typeImage = (ImageView) convertView.findViewById(R.id.imgType);
                viewHolder.progressLayout = convertView.findViewById(R.id.progressLayout);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ProjectViewHolder) convertView.getTag();
            }
            Project project = projects.get(position);
            viewHolder.nameView.setText(project.getProjectName());
            viewHolder.addressView.setText("项目地点：" + project.getRegionFullName());
            viewHolder.stateView.setText("项目状态：" + getStatusText(project.getProjectStatus()));
            viewHolder.processView.setText(project.getProjectProcess() + "%");
            // Rows with status 30 show the bid date and bid amount; every other status shows the
            // completion date and actual cost.
            if (project.getProjectStatus() == 30) {//中标式样
                viewHolder.dateView.setText("中标日期：" + FormatUtils.formatMillisAsDate(project.getBidDate()));
                // The amount goes through formatTenThousandPrecise; when the formatted value is
                // exactly "0" only the label is shown, and otherwise the unit is appended.
                viewHolder.fundView.setText("中标金额：" + (FormatUtils.formatTenThousandPrecise(project.getBidFund()).equals("0") ? "" : FormatUtils.formatTenThousandPrecise(project.getBidFund()) + " 万元"));
            } else {//历史业绩式样
                viewHolder.dateView.setText("竣工日期：" + FormatUtils.formatMillisAsDate(project.getEndDate()));
                viewHolder.fundView.setText("实际造价：" + (FormatUtils.formatTenThousandPrecise(project.getRealFund()).equals("0") ? ""
                        : FormatUtils.formatTenThousandPrecise(project.getRealFund()) + "万元"));
            }
            viewHolder.progressBar.setProgress(project.getProjectProcess());
            // The progress row is visible only for status 30, although the bar value is set on
            // every row.
            if (project.getProjectStatus() != 30) {
                viewHolder.progressLayout.setVisibility(View.GONE);
            } else {
                viewHolder.progressLayout.setVisibility(View.VISIBLE);
            }
            // Types 1 to 5 choose the matching checked icon; any other value sets no drawable and
            // leaves the image the row already had.
            switch (project.getProjectType()) {
                case 1:
                    viewHolder.typeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_house_build_checked));
                    break;
                case 2:
                    viewHolder.typeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_municipal_checked));
                    break;
                case 3:
                    viewHolder.typeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_highway_checked));
                    break;
                case 4:
                    viewHolder.typeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_water_checked));
                    break;
                case 5:
                    viewHolder.typeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_others_checked));
                    break;
            }
            return convertView;
        }


        class ProjectViewHolder {
            TextView nameView;
            TextView addressView;
            TextView dateView;
            TextView fundView;
            TextView stateView;
            TextView processView;
            ProgressBar progressBar;
            ImageView typeImage;
            View progressLayout;
        }

        /**
         * Only status 30 gets its own label; every other value, including unknown ones, gets the
         * history label.
         */
        private String getStatusText(int status) {
            String statusText = "";
            switch (status) {
                case 30:
                    statusText = "正在施工";
                    break;
                default:
                    statusText = "历史业绩";
                    break;
            }
            return statusText;
        }
    }


    /**
     * Draws projectDistribute as a grid whose leading rows depend on filterLevel. At level 0 one
     * '全部' row comes before the region counts; at levels 1 and 2 a back row and a '全部' row come
     * before them.
     */
    private class RegionFilterAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (projectDistribute == null) {
                return 0;
            }
            // With 5 counts, level 0 gives 6 rows and level 1 or 2 gives 7.
            if (filterLevel == 0) {//第一级列表
                return projectDistribute.getProjectAmount().getProjectCounts().size() + 1;
            } else {
                return projectDistribute.getProjectAmount().getProjectCounts().size() + 2;
            }
        }

        @Override
        public Object getItem(int position) {
            return projectDistribute.getProjectAmount().getProjectCounts().get(position);
        }

        @Override
        public long getItemId(int position) {
            // Maps a row back to a region id by removing the leading rows: at level 1, position 3
            // gives the id of count 1. Fixed rows and any other level give 0.
            if (filterLevel == 0) {//第一级列表
                if (position == 0) {
                    return 0;
                } else {
                    return projectDistribute.getProjectAmount().getProjectCounts().get(position - 1).getRegionId();
                }
            } else if (filterLevel == 1 || filterLevel == 2) {

                if (position == 0 || position == 1) {
                    return 0;
                } else {
                    return projectDistribute.getProjectAmount().getProjectCounts().get(position - 2).getRegionId();
                }
            } else {
                return 0;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RegionViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new RegionViewHolder();
                convertView = getActivity().getLayoutInflater().inflate(R.layout.project_screen_grid_item2, null);
                viewHolder.labelView = (TextView) convertView.findViewById(R.id.txtProvice);
                viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (RegionViewHolder) convertView.getTag();
            }

            // Labels are built as HTML so the count can be coloured; at levels 1 and 2, row 0 is
            // the back entry and carries no count.
            if (filterLevel == 0) {
                if (position == 0) {
                    viewHolder.labelView.setText("全部");
                    viewHolder.labelView.setText(Html.fromHtml(buildCountLabel("全部", projectDistribute.getProjectAmount()
                            .getAmount(), true)));
                } else {
                    ProjectDistribute.ProjectAmount.ProjectCounts projectCounts = projectDistribute.getProjectAmount()
                            .getProjectCounts().get(position - 1);
                    viewHolder.labelView.setText(Html.fromHtml(buildCountLabel(projectCounts.getRegionName(),
                            projectCounts.getCounts(), true)));
                }
            } else {
                if (position == 0) {
                    viewHolder.labelView.setText("返回上一级");
                } else if (position == 1) {
                    viewHolder.labelView.setText(Html.fromHtml(buildCountLabel("全部", projectDistribute.getProjectAmount()
                            .getAmount(), true)));
                } else {
                    ProjectDistribute.ProjectAmount.ProjectCounts projectCounts = projectDistribute.getProjectAmount()
                            .getProjectCounts().get(position - 2);
                    viewHolder.labelView.setText(Html.fromHtml(buildCountLabel(projectCounts.getRegionName(),
                            projectCounts.getCounts(), true)));
                }
            }
            // Only the row at selectedPosition is checked, and the state is written both ways
            // because rows are recycled.
            if (selectedPosition == position) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }
            return convertView;
        }

        /**
         * 过虑器条目计数显示
         */
        private String buildCountLabel(String region, int count, boolean isAddSize) {

            // With region "A", count 12 and isAddSize true, the result is A (<font
            // color='#f2685b'>12</font>)个, which Html.fromHtml turns into coloured text; with
            // isAddSize false only the region name is returned.
            StringBuffer buffer = new StringBuffer();
            buffer.append(region);
            if (isAddSize) {
                buffer.append(" (");
                buffer.append("<font color='#f2685b'>" + String.valueOf(count) + "</font>");
                buffer.append(")个");
            }
            return buffer.toString();
        }

        private class RegionViewHolder {
            TextView labelView;
            CheckBox checkBox;
        }
    }

    /**
     * 搜索框内容监听
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Any edit that leaves the box empty reloads page 1 without a keyword in refresh mode.
        // Typing text alone sends nothing, because searching waits for the search button.
        if (s.length() == 0) {
            loadByMode(modeRefresh);
            hideKeyboard();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    //上拉加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Asks for the page after pageIndex with the current search text.
        loadByMode(modeLoadMore);
    }

    //下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Reloads page 1 with the current search text.
        loadByMode(modeRefresh);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only one type box may be checked at a time. The listeners are detached while the other
        // boxes are unchecked, because each setChecked(false) would otherwise re-enter this method
        // through the else branch and reset pendingProjectType to 0.
        if (isChecked) {
            houseCheckBox.setOnCheckedChangeListener(null);
            municipalCheckBox.setOnCheckedChangeListener(null);
            waterCheckBox.setOnCheckedChangeListener(null);
            highwayCheckBox.setOnCheckedChangeListener(null);
            othersCheckBox.setOnCheckedChangeListener(null);
            switch (buttonView.getId()) {
                case R.id.checkHouse:
                    // These codes match those ProjectAdapter uses for icons: house 1, municipal 2,
                    // highway 3, water 4, others 5.
                    pendingProjectType = 1;
                    municipalCheckBox.setChecked(false);
                    waterCheckBox.setChecked(false);
                    highwayCheckBox.setChecked(false);
                    othersCheckBox.setChecked(false);
                    break;
                case R.id.checkMulicipal:
                    pendingProjectType = 2;
                    houseCheckBox.setChecked(false);
                    waterCheckBox.setChecked(false);
                    highwayCheckBox.setChecked(false);
                    othersCheckBox.setChecked(false);
                    break;
                case R.id.checkWater:
                    pendingProjectType = 4;
                    houseCheckBox.setChecked(false);
                    municipalCheckBox.setChecked(false);
                    highwayCheckBox.setChecked(false);
                    othersCheckBox.setChecked(false);
                    break;
                case R.id.checkHighway:
                    pendingProjectType = 3;
                    houseCheckBox.setChecked(false);
                    municipalCheckBox.setChecked(false);
                    waterCheckBox.setChecked(false);
                    othersCheckBox.setChecked(false);
                    break;
                case R.id.checkOthers:
                    pendingProjectType = 5;
                    houseCheckBox.setChecked(false);
                    municipalCheckBox.setChecked(false);
                    waterCheckBox.setChecked(false);
                    highwayCheckBox.setChecked(false);
                    break;

            }
            houseCheckBox.setOnCheckedChangeListener(this);
            municipalCheckBox.setOnCheckedChangeListener(this);
            waterCheckBox.setOnCheckedChangeListener(this);
            highwayCheckBox.setOnCheckedChangeListener(this);
            othersCheckBox.setOnCheckedChangeListener(this);
        } else {
            // Unchecking the only checked box by hand clears the pending type, so confirming
            // afterwards loads projects of every type.
            pendingProjectType = 0;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSearch:

                hideKeyboard();
                // Blank or whitespace-only text does nothing; otherwise a search loads page 1 with
                // the trimmed text.
                if (searchEditText.getText().toString().trim().length() > 0) {
                    loadByMode(3);
                }
                break;
            case R.id.addQuality:
                // Set before leaving so that onResume reloads the list when this screen comes
                // back. The create screen is started with type 2 and request code 2.
                shouldReloadOnResume = true;
                Intent intent = new Intent(getActivity(), CreateProjectActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent,2);
                break;
            case R.id.btnOption:
                showFilterPopup(v);
                break;
            case R.id.btnFinish:
                // Commits the working filter. The region state and pending type become the
                // confirmed state, page 1 is reloaded with them, and the dismiss listener then
                // finds projectType already equal to the pending type.
                confirmedFilterLevel = filterLevel;
                confirmedSelectedPosition = selectedPosition;
                confirmedRegionId = regionId;
                confirmedDistrictId = districtId;
                confirmedSelectedRegion = selectedRegionId;
                projectType = pendingProjectType;
                loadByMode(modeInit);
                filterPopup.dismiss();
                break;
            case R.id.btnReset:
                // Reverts the type boxes to the confirmed projectType. Checking one box goes
                // through onCheckedChanged, which unchecks the rest. Working region state is not
                // reverted here, but it is restored from the confirmed values the next time the
                // popup opens.
                pendingProjectType = projectType;
                regionAdapter.notifyDataSetChanged();
                switch (projectType) {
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
                    default:
                        break;
                }
                filterPopup.dismiss();
                break;
        }
    }

    /**
     * 筛选过滤菜单
     *
     * @param anchorView
     */
    private void showFilterPopup(View anchorView) {
        // The popup, its views and its listeners are built once and then reused; the state restore
        // and count request below run on every opening.
        if (filterPopup == null) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.popule_project_screen_layout, null);
            filterGridView = (GridView) view.findViewById(R.id.gridView);
            Button resetButton = (Button) view.findViewById(R.id.btnReset);
            Button finishButton = (Button) view.findViewById(R.id.btnFinish);
            filterLoadView = view.findViewById(R.id.area__load_view);
            houseCheckBox = (CheckBox) view.findViewById(R.id.checkHouse);
            municipalCheckBox = (CheckBox) view.findViewById(R.id.checkMulicipal);
            waterCheckBox = (CheckBox) view.findViewById(R.id.checkWater);
            highwayCheckBox = (CheckBox) view.findViewById(R.id.checkHighway);
            othersCheckBox = (CheckBox) view.findViewById(R.id.checkOthers);
            houseCheckBox.setOnCheckedChangeListener(this);
            municipalCheckBox.setOnCheckedChangeListener(this);
            waterCheckBox.setOnCheckedChangeListener(this);
            highwayCheckBox.setOnCheckedChangeListener(this);
            othersCheckBox.setOnCheckedChangeListener(this);
            regionAdapter = new RegionFilterAdapter();
            filterGridView.setAdapter(regionAdapter);
            //点击事件处理
            filterGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A click acts on the level currently shown. At level 0, row 0 selects all (id
                    // 0) at once, while a region row requests that region's children and the grid
                    // moves to level 1 only when they arrive.
                    if (filterLevel == 0) {//第一级列表
                        if (position == 0) {
                            selectedRegionId = 0;
                            selectedPosition = 0;
                        } else {
                            ProjectDistribute.ProjectAmount
                                    .ProjectCounts projectCounts = projectDistribute.getProjectAmount().getProjectCounts().get
                                    (position
                                            - 1);
                            regionId = projectCounts.getRegionId();
                            selectedRegionId = regionId;
                            loadDistribution(selectedRegionId, 2, 1);
                        }
                    } else if (filterLevel == 1) {

                        // At level 1, row 0 goes back to the top list, row 1 selects the whole
                        // region in regionId, and a child row is stored in districtId and its own
                        // children are requested for level 2.
                        if (position == 0) {
                            selectedRegionId = 0;
                            loadDistribution(0, 0, 0);
                        } else if (position == 1) {
                            selectedPosition = 1;
                            selectedRegionId = regionId;
                            regionAdapter.notifyDataSetChanged();
                        } else {
                            ProjectDistribute.ProjectAmount
                                    .ProjectCounts projectCounts = projectDistribute.getProjectAmount().getProjectCounts().get
                                    (position
                                            - 2);
                            districtId = projectCounts.getRegionId();
                            selectedRegionId = districtId;
                            loadDistribution(selectedRegionId, 3, 2);
                        }
                    } else if (filterLevel == 2) {

                        // At level 2, row 0 goes back to the children of regionId, row 1 selects
                        // the whole district, and any other row is selected directly with no
                        // request.
                        if (position == 0) {
                            selectedRegionId = regionId;
                            loadDistribution(selectedRegionId, 2, 1);
                        } else if (position == 1) {
                            selectedPosition = 1;
                            selectedRegionId = districtId;
                            regionAdapter.notifyDataSetChanged();
                        } else {
                            ProjectDistribute.ProjectAmount
                                    .ProjectCounts projectCounts = projectDistribute.getProjectAmount().getProjectCounts().get
                                    (position
                                            - 2);
                            selectedPosition = position;
                            selectedRegionId = projectCounts.getRegionId();
                            regionAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            finishButton.setOnClickListener(this);
            resetButton.setOnClickListener(this);
            // The popup is full width, as tall as its content, and focusable so it takes input
            // focus while shown.
            filterPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Every close path ends here, including the one after btnFinish. Any type
                    // chosen but not confirmed is discarded, and the boxes are redrawn from
                    // projectType.
                    pendingProjectType = projectType;
                    regionAdapter.notifyDataSetChanged();
                    if (projectType == 0) {
                        houseCheckBox.setChecked(false);
                        municipalCheckBox.setChecked(false);
                        waterCheckBox.setChecked(false);
                        highwayCheckBox.setChecked(false);
                        othersCheckBox.setChecked(false);
                    } else {
                        switch (projectType) {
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
                    }
                    filterPopup.dismiss();
                }
            });
            filterPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.gray_4)));
            filterPopup.setFocusable(true);
            filterPopup.update();
        }
        // Restores the working state from the last confirmed filter, then requests counts for that
        // level so the grid reopens where it was confirmed. Level 2, for example, requests the
        // children of districtId with server level 3.
        filterShowing = true;
        selectedRegionId = confirmedSelectedRegion;
        regionId = confirmedRegionId;
        districtId = confirmedDistrictId;
        filterLevel = confirmedFilterLevel;
        selectedPosition = confirmedSelectedPosition;
        projectDistribute = null;
        regionAdapter.notifyDataSetChanged();
        if (filterLevel == 0) {
            loadDistribution(0, 0, filterLevel);
        } else if (filterLevel == 1) {
            loadDistribution(regionId, 2, filterLevel);
        } else if (filterLevel == 2) {
            loadDistribution(districtId, 3, filterLevel);
        }


        filterPopup.showAsDropDown(anchorView);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the views, registers this fragment as the listener for clicks, text changes and
        // refreshLayout (through setOnLoadMoreListener and setOnRefreshListener), and starts an init load so the list begins filling as
        // soon as the view exists.
        View view = inflater.inflate(R.layout.index_pro_doc_activity, null);
        listView = (ListView) view.findViewById(R.id.listView);
        loadErrorView = view.findViewById(R.id.loadErrorView);
        searchButton = (ImageButton) view.findViewById(R.id.btnSearch);
        searchEditText = (EditText) view.findViewById(R.id.editSearch);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshView);
        optionButton = (ImageButton) view.findViewById(R.id.btnOption);
        optionLayout =  view.findViewById(R.id.optionLayout);
        addButton = (ImageView) view.findViewById(R.id.addQuality);
        projectAdapter = new ProjectAdapter();
        listView.setAdapter(projectAdapter);
        listView.setOnItemClickListener(this);
        optionButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        searchEditText.addTextChangedListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshAddButton();
        addButton.setOnClickListener(this);
        loadByMode(0);
        return view;
    }


    /**
     * 项目列表项点击处理
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the catalogue screen for the tapped project. isShowPersonPage is true only for
        // status 30, and the int project id is passed as a long extra.
        int projectId = projects.get(position).getProjectId();
        boolean ifshowPersonInfo = false;
        if (projects.get(position).getProjectStatus() == 30) {
            ifshowPersonInfo = true;
        }
        String title = projects.get(position).getProjectName();
        int type = projects.get(position).getProjectType();
        Intent intent = new Intent(getActivity(), CatalogueActivity.class);
        intent.putExtra("projectId", Long.parseLong(String.valueOf(projectId)));
        intent.putExtra("isShowPersonPage", ifshowPersonInfo);
        intent.putExtra("title", title);
        intent.putExtra("projectType", type);
        intent.putExtra("createCompanyId", projects.get(position).getCreateCompanyId());
        intent.putExtra("createUserId", projects.get(position).getCreateUserId());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 once after returning from the create screen; the flag is then cleared so
        // later resumes do not reload.
        if (shouldReloadOnResume) {
            loadByMode(1);
            shouldReloadOnResume = false;
        }
    }

    private void showProjectMenu(final int projectId, boolean showPersonDetail) {
        // Shows a full-width dialog anchored at the bottom with five actions. Each action starts a
        // screen for projectId and closes the dialog, and the screens read the id under their own
        // extra keys and types. The safety and quality entries open the same list screen, with
        // type 0 and type 1.
        final Dialog chooseDialog = new Dialog(getActivity(), R.style.sheet_dialog);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.index_pro_doc_choose_dialog_layout2, null);
        TextView infoTxt = (TextView) dialogView.findViewById(R.id.txtInfo);
        TextView fileTxt = (TextView) dialogView.findViewById(R.id.txtFile);
        TextView safeCheckTxt = (TextView) dialogView.findViewById(R.id.txtSafeCheck);
        TextView qualityCheckTxt = (TextView) dialogView.findViewById(R.id.txtQuality);
        TextView capitalDetail = (TextView) dialogView.findViewById(R.id.txtCapital);

        infoTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewProjectInfoActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                chooseDialog.dismiss();
            }
        });
        capitalDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CapitalAcitivity.class);
                intent.putExtra("PROJECT_ID", (long) projectId);
                startActivity(intent);
                chooseDialog.dismiss();
            }
        });
        fileTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProjectFileActivity.class);
                intent.putExtra("project_id", projectId);
                startActivity(intent);
                chooseDialog.dismiss();
            }
        });
        safeCheckTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SafeCheckListActivity.class);
                intent.putExtra("project_id", Long.parseLong("" + projectId));
                intent.putExtra("type", 0);
                startActivity(intent);
                chooseDialog.dismiss();
            }
        });
        qualityCheckTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SafeCheckListActivity.class);
                intent.putExtra("project_id", Long.parseLong("" + projectId));
                intent.putExtra("type", 1);
                startActivity(intent);
                chooseDialog.dismiss();
            }
        });
        Window window = chooseDialog.getWindow();
        window.setContentView(dialogView);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        chooseDialog.show();
    }

    private void loadByMode(int mode) {
        // Turns a mode into a page number: every mode except load-more asks for page 1, load-more
        // asks for pageIndex + 1, and all of them pass the trimmed search text. Any other mode
        // sends nothing.
        if (mode == modeRefresh) {//刷新
            loadProjects(1, searchEditText.getText().toString().trim(), mode);
        } else if (mode == modeLoadMore) {//加载更多
            loadProjects(pageIndex + 1, searchEditText.getText().toString().trim(), mode);
        } else if (mode == modeInit) {//初始化
            loadProjects(1, searchEditText.getText().toString().trim(), mode);
        } else if (mode == 3) {//搜索
            loadProjects(1, searchEditText.getText().toString().trim(), mode);
        }

    }

    /**
     * 请求地区项目分布数据
     *
     * @param newFilterLevel 数据返回后生效的筛选级别
     */
    private void requestDistributionData(final long parentRegionId, int level, final int newFilterLevel) {
        // Asks for the counts under parentRegionId at the given server level; the grid does not
        // change until a successful response is applied.
        OkGo.<ProjectDistribute>post(ApiUrls.historySelectCountsUrl)
                .tag(this)
                .params("regionId", parentRegionId)
                .params("level", level)
                .execute(new CustomJsonCallBack<ProjectDistribute>(getActivity(), false) {
                    @Override
                    public void showError(String msg, String error) {
                        HistoryProjectFragment.this.showShortToast(msg);
                    }

                    @Override
                    public void onReloadClick(View view) {
                        super.onReloadClick(view);
                        // A retry here reloads the project list, not the region counts.
                        HistoryProjectFragment.this.loadByMode(0);
                    }

                    @Override
                    public void onDataReceived(ProjectDistribute data) {
                        applyDistribution(data);
                    }

                    // Swaps in the new counts and the new level together, so the adapter never
                    // combines one level's rows with another level's offsets. While filterShowing
                    // is set, the restored selectedPosition stays. Otherwise the selection moves
                    // to the '全部' row: position 1 at levels 1 and 2, or position 0 at level 0.
                    public void applyDistribution(ProjectDistribute data) {
                        projectDistribute = data;
                        filterLevel = newFilterLevel;
                        if (!filterShowing) {
                            if (filterLevel == 1 || filterLevel == 2) {
                                selectedPosition = 1;
                            } else {
                                selectedPosition = 0;
                            }

                        }
                        regionAdapter.notifyDataSetChanged();
                    }


                    @Override
                    public void onStart(Request request) {
                        super.onStart(request);
                        // The popup's loading view is shown for every count request and hidden
                        // again in onFinish.
                        filterLoadView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        filterLoadView.setVisibility(View.GONE);
                        // Once this flag is cleared, later drill-down responses move the selection
                        // to the '全部' row in applyDistribution instead of keeping the restored
                        // one.
                        if (filterShowing) {
                            filterShowing = false;
                        }
                    }
                });
    }

}
