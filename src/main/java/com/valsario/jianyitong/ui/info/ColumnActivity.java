/*
 * Shows a filterable, paged list of recommended users, fetched from the server and narrowed by a
 * category radio group, a province, a city and a job. Every filter change resets the page and goes
 * through loadData into loadUsers, whose callback replaces or appends rows in userList and then
 * sets refreshLayout's state from currentPage and totalPages. The province, city and job tabs
 * share one popup list: popupMode, regionTree, jobNodes and provinceIndex are written before the
 * popup is shown and read by FilterOptionAdapter and onItemClick. Tapping a user row opens
 * MyBuCardActivity for that user.
 */
package com.valsario.jianyitong.ui.info;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.model.VersionJobBean;
import com.valsario.jianyitong.model.VersionRegionBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.me.MyBuCardActivity;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.DensityUtils2;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.TitleView;
import com.valsario.jianyitong.view.XRadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for the radio group and the popup list, and it takes the
 * onLoadMore and onRefresh callbacks from refreshLayout after onCreate registers it.
 */
public class ColumnActivity extends BaseActivity implements XRadioGroup.OnCheckedChangeListener,
        AdapterView.OnItemClickListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, OnRefreshListener {
    private XRadioGroup filterRadioGroup;
    private TextView txtProvince;
    private TextView txtCity;
    private TextView txtJob;
    private TextView selectedTextView;
    private View unlimitedView;
    private RefreshLayout refreshLayout;
    private ListView listView;
    private TitleView titleView;
    private View loadErrorView;
    private UserListAdapter userAdapter;

    /**
     * popupMode takes one of these three values, and the value decides what FilterOptionAdapter
     * lists and how onItemClick reads a tapped row.
     */
    private final int MODE_PROVINCE = 1;
    private final int MODE_CITY = 2;
    private final int MODE_JOB = 3;

    /**
     * jobCategory follows the checked radio button (radio1, radio2, radio3), and buildJobNodes
     * uses it to pick which branch of the job tree to list.
     */
    private final int CATEGORY_ALL = 1;
    private final int CATEGORY_SECOND = 2;
    private final int CATEGORY_THIRD = 3;

    /**
     * Status values for loadData and loadUsers; the first load passes 0, which is handled like
     * PAGE_REFRESH for the list but is kept apart for the error view and for onFinish.
     */
    private final int PAGE_REFRESH = 1;
    private final int PAGE_LOAD_MORE = 2;

    private int jobCategory = CATEGORY_ALL;

    /**
     * Index of the chosen province in regionTree.get(0).getNodes(), used for the city popup; it
     * becomes -1 when the "不限" header row is picked.
     */
    private int provinceIndex;
    /**
     * Zero means no province or city filter; loadUsers sends cityId as regionId when it is set,
     * otherwise provinceId.
     */
    private int provinceId;
    private int cityId;
    /**
     * Starts as "001" to match radio1, which onCreate checks by default.
     */
    private String jobCode="001";

    private ListView popupListView;
    private PopupWindow popupWindow;
    private VersionJobBean jobBean;

    private int popupMode = MODE_PROVINCE;
    private List<VersionRegionBean.RegionTreeBean> regionTree;
    private List<VersionJobBean.NodesBean> jobNodes;

    /**
     * Backs UserListAdapter; it is changed only in loadUsers' onDataReceived, so rows change only
     * when a request succeeds.
     */
    private List<UserInfoResult.User> userList = new ArrayList<>();

    /**
     * Changed to the requested page only after a successful response, so a failed load-more asks
     * for the same next page again; a refresh sets it back to 1 before sending.
     */
    private int currentPage = 1;
    private int totalPages;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.info_column_activity_layout);

        filterRadioGroup = findViewById(R.id.radioGroup);
        txtProvince = findViewById(R.id.txtProvice);
        txtCity = findViewById(R.id.txtCity);
        txtJob = findViewById(R.id.txtJob);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshView);
        titleView = findViewById(R.id.titleView);
        loadErrorView = findViewById(R.id.loadErrorView);

        titleView.setTitleWithLeftIcon("行业英雄汇", R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listView = findViewById(R.id.listView);
        userAdapter = new UserListAdapter();
        listView.setAdapter(userAdapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        // The first button is checked before the listener is attached, so this does not trigger
        // onCheckedChanged and a second request; loadData(0) below does the first load.
        RadioButton firstRb = (RadioButton) filterRadioGroup.getChildAt(0);
        firstRb.setChecked(true);
        filterRadioGroup.setOnCheckedChangeListener(this);

        loadData(0);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The user list has no header rows, so the tapped position indexes userList
                // directly.
                int userId = userList.get(position).getUserId();
                Intent intent = new Intent(ColumnActivity.this, MyBuCardActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("userId", userId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onCheckedChanged(XRadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.radio1:
                jobCode = "001";
                jobCategory = CATEGORY_ALL;
                break;
            case R.id.radio2:
                jobCode = "003";
                jobCategory = CATEGORY_SECOND;
                break;
            case R.id.radio3:
                jobCode = "002";
                jobCategory = CATEGORY_THIRD;
                break;
        }

        txtProvince.setText("省");
        txtCity.setText("市");
        txtJob.setText("职位");

        provinceId = 0;
        cityId = 0;

        loadData(PAGE_REFRESH);

        // Highlights the selected tab again so its colour and arrow match the newly checked radio
        // button.
        if (selectedTextView != null) {
            highlightTab(selectedTextView);
        }
    }

    // Load the next page
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData(PAGE_LOAD_MORE);
    }

    // Reload from the first page
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(PAGE_REFRESH);
    }

    /**
     * Status 0 and PAGE_REFRESH both request page 1; PAGE_LOAD_MORE requests currentPage + 1 and
     * leaves currentPage unchanged until the response arrives. Any other status does nothing.
     */
    private void loadData(int status) {
        switch (status) {
            case 0:
            case PAGE_REFRESH:
                currentPage = 1;
                loadUsers(1, status);
                break;
            case PAGE_LOAD_MORE:
                loadUsers(currentPage + 1, PAGE_LOAD_MORE);
                break;
        }
    }

    public void onCityClick(View view) {
        // The tab is highlighted before the region data is checked, so it stays highlighted even
        // when the toast is shown and no popup opens.
        highlightTab(txtCity);
        VersionRegionBean versionRegion = ShareData.getVersionRegion();
        if (versionRegion == null) {
            showCenterToast("区域信息获取失败！");
            return;
        }
        // Region data comes from ShareData and is read again on each tap rather than kept from an
        // earlier call.
        regionTree = versionRegion.getRegionTree();

        showPopup(view, MODE_CITY);
    }

    public void onProvinceClick(View view) {
        highlightTab(txtProvince);
        VersionRegionBean versionRegion = ShareData.getVersionRegion();
        if (versionRegion == null) {
            showCenterToast("区域信息获取失败！");
            return;
        }
        regionTree = versionRegion.getRegionTree();

        showPopup(view, MODE_PROVINCE);
    }

    public void onJobsClick(View view) {
        // The job tree is fetched from the server only while jobNodes is null; after that the list
        // is rebuilt from the cached jobBean, so it follows the current jobCategory.
        highlightTab(txtJob);
        if (jobNodes == null) {
            loadJobs(view);
        } else {
            jobNodes = buildJobNodes();
            showPopup(view, MODE_JOB);
        }
    }

    /**
     * All three tabs are set back to black, and the previously selected one gets the black arrow
     * back, before the new tab is coloured. No tab is reset on the first call, when nothing is
     * selected yet.
     */
    private void highlightTab(TextView textView) {
        if (selectedTextView != null) {
            txtProvince.setTextColor(getResources().getColor(R.color.black_2));
            txtCity.setTextColor(getResources().getColor(R.color.black_2));
            txtJob.setTextColor(getResources().getColor(R.color.black_2));

            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_black_down);
            // setCompoundDrawables draws with the drawable's own bounds, so each arrow is given
            // its intrinsic size first or it would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            selectedTextView.setCompoundDrawables(null, null, drawable, null);
        }

        // The highlight colour follows the checked radio button: red for radio1, blue for radio2,
        // yellow for radio3.
        switch (filterRadioGroup.getCheckedRadioButtonId()) {
            case R.id.radio1:
                textView.setTextColor(getResources().getColor(R.color.red_7));
                Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_red_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable, null);
                break;
            case R.id.radio2:
                textView.setTextColor(getResources().getColor(R.color.blue_5));
                Drawable drawable1 = getResources().getDrawable(R.drawable.ic_arrow_blue_down);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable1, null);
                break;
            case R.id.radio3:
                textView.setTextColor(getResources().getColor(R.color.yellow_1));
                Drawable drawable2 = getResources().getDrawable(R.drawable.ic_arrow_yellow_down);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable2, null);
                break;
        }

        selectedTextView = textView;
    }

    /**
     * Inflated once and cached, so every province or city popup shows the same "不限" view as its
     * first row.
     */
    private View getUnlimitedView() {
        if (unlimitedView == null) {
            unlimitedView = getLayoutInflater().inflate(R.layout.info_column_pop_item, null);
            TextView textView = unlimitedView.findViewById(R.id.txtName);
            textView.setText("不限");
        }
        return unlimitedView;
    }

    /**
     * A new popup and list are built on every call, so the header and adapter are attached to a
     * fresh list each time. popupMode has to be set before the adapter is created because the
     * adapter reads it for every count and row.
     */
    private void showPopup(View view, int mode) {
        popupMode = mode;

        View popupView = getLayoutInflater().inflate(R.layout.info_column_province_pop, null);
        popupListView = popupView.findViewById(R.id.listView);
        popupListView.setOnItemClickListener(this);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The popup is 40% of the screen's width and height; with a background, focusable and
        // outside-touchable, a tap outside it closes it.
        popupWindow = new PopupWindow(popupView,
                (int) (dm.widthPixels * 0.4), (int) (dm.heightPixels * 0.4));

        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.gray_4)));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        // Only region popups get the "不限" header, so their list positions are one higher than
        // adapter indexes; the job list carries its own "不限" entry at index 0 instead.
        if (popupMode == MODE_CITY || popupMode == MODE_PROVINCE) {
            popupListView.addHeaderView(getUnlimitedView());
        } else {
            popupListView.removeHeaderView(getUnlimitedView());
        }

        FilterOptionAdapter adapter = new FilterOptionAdapter();
        popupListView.setAdapter(adapter);

        // Shown under the tapped tab, moved 15dp to the left and 10 pixels down.
        popupWindow.showAsDropDown(view, -DensityUtils2.dpToPx(this, 15.0F), 10);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (popupMode) {
            case MODE_PROVINCE:
                // Picking any province, or "不限", clears the city, because a city belongs to the
                // province chosen before it.
                if (position == 0) {
                    txtProvince.setText("省");
                    provinceId = 0;
                    cityId = 0;
                } else {
                    // Position 1 is the first province, so position - 1 indexes the province list;
                    // for example tapping position 3 selects province index 2.
                    VersionRegionBean.RegionTreeBean.NodesBeanXX provinceBean = regionTree.get(0).getNodes().get(position - 1);
                    provinceId = provinceBean.getRegionId();
                    cityId = 0;
                    txtProvince.setText(provinceBean.getRegionName());
                }

                // Row 0 of the popup is the "不限" header, so provinces start at position 1
                provinceIndex = position - 1;

                loadData(PAGE_REFRESH);

                txtCity.setText("市");
                break;
            case MODE_CITY:
                // "不限" with no city chosen changes only the text, so no request is sent when
                // nothing changes.
                if (position == 0 && cityId == 0) {
                    txtCity.setText("市");
                    break;
                } else if (position == 0 && provinceId != 0) {
                    txtCity.setText("市");
                    cityId = 0;
                    loadData(PAGE_REFRESH);
                    break;
                } else {
                    // Cities are read from the province saved in provinceIndex, one below the
                    // tapped position because of the header.
                    VersionRegionBean.RegionTreeBean.NodesBeanXX.NodesBeanX cityBean = regionTree.get(0).getNodes()
                            .get(provinceIndex).getNodes().get(position - 1);
                    cityId = cityBean.getRegionId();
                    loadData(PAGE_REFRESH);
                    txtCity.setText(cityBean.getRegionName());
                    break;
                }
            case MODE_JOB:
                // Row 0 is the "不限" node added by buildJobNodes, which has no job code, so the
                // category's default code from the checked radio button is used instead.
                if (position == 0) {
                    switch (filterRadioGroup.getCheckedRadioButtonId()) {
                        case R.id.radio1:
                            jobCode = "001";
                            break;
                        case R.id.radio2:
                            jobCode = "003";
                            break;
                        case R.id.radio3:
                            jobCode = "002";
                            break;
                    }
                } else {
                    jobCode = jobNodes.get(position).getJobCode();
                }
                loadData(PAGE_REFRESH);
                // For row 0 this sets the tab text to "不限", the name of the added node.
                txtJob.setText(jobNodes.get(position).getJobName());
                break;
        }

        popupWindow.dismiss();
    }

    /**
     * Maps jobCategory to one top-level job id and collects the direct children of every root in
     * the job tree with that id. A "不限" node is put at index 0, so the popup's first row clears
     * the job filter. If no root matches, the list holds only "不限".
     */
    private List<VersionJobBean.NodesBean> buildJobNodes() {
        int jobId = 0;
        switch (jobCategory) {
            case CATEGORY_ALL:
                jobId = 1;
                break;
            case CATEGORY_SECOND:
                jobId = 38;
                break;
            case CATEGORY_THIRD:
                jobId = 14;
                break;
        }

        List<VersionJobBean.NodesBean> nodeList = new ArrayList<>();
        for (int i = 0; i < jobBean.getJobTree().size(); i++) {
            if (jobBean.getJobTree().get(i).getJobId() == jobId) {
                addChildNodes(jobBean.getJobTree().get(i), nodeList);
            }
        }

        VersionJobBean.NodesBean emptyNode = new VersionJobBean.NodesBean();
        emptyNode.setJobName("不限");
        nodeList.add(0, emptyNode);

        return nodeList;
    }

    private void addChildNodes(VersionJobBean.NodesBean bean, List<VersionJobBean.NodesBean> nodeList) {
        // A null node or one without children adds nothing; only one level is collected, not
        // grandchildren.
        if (bean == null || bean.getNodes() == null || bean.getNodes().size() <= 0) {
            return;
        }
        for (VersionJobBean.NodesBean childBean : bean.getNodes()) {
            nodeList.add(childBean);
        }
    }

    /**
     * Fetches the whole job tree and caches it in jobBean, then builds jobNodes and opens the
     * popup under the same tab view. On failure only the error code is shown and jobNodes stays
     * null, so the next tap tries again.
     */
    private void loadJobs(final View view) {
        OkGo.<VersionJobBean>post(ApiUrls.versionJobDownloadUrl).tag(this).execute(new CustomJsonCallBack<VersionJobBean>(this) {
            @Override
            public void showError(String detail, String errorCode) {
                showCenterToast(detail);
            }

            @Override
            public void onDataReceived(VersionJobBean response) {
                jobBean = response;
                jobNodes = buildJobNodes();
                showPopup(view, MODE_JOB);
            }
        });
    }

    /**
     * Sends pageIndex and a page size of 15 with the current region and job filters; a filter is
     * left out when its value is 0 or empty. The callback keeps page and status, so a reload from
     * the error view repeats the same request.
     */
    private void loadUsers(final int page, final int status) {
        HttpParams params = new HttpParams();
        HttpParams jobParams = new HttpParams();
        if (provinceId != 0) {
            if (cityId != 0) {
                params.put("regionId", cityId);
            } else {
                params.put("regionId", provinceId);
            }
        }

        if (!TextUtils.isEmpty(jobCode)) {
            jobParams.put("jobCode", jobCode);
        }

        CustomStringCallBack<String> stringCallBack = new CustomStringCallBack<String>(this,
                status == 0 ? loadErrorView : false) {
            @Override
            public void onDataReceived(String response) {
                // The response holds a "userList" object with a "userViewList" array of users and
                // a "pageTotal" count.
                JSONObject resultObj = JSON.parseObject(response).getJSONObject("userList");
                List<UserInfoResult.User> result = JSON.parseArray(resultObj.getJSONArray("userViewList").toString(),
                        UserInfoResult.User.class);
                totalPages = resultObj.getIntValue("pageTotal");

                currentPage = page;

                // A refresh or first load replaces the rows, and load-more appends the new page to
                // them.
                switch (status) {
                    case 0:
                    case PAGE_REFRESH:
                        userList.clear();
                        userList.addAll(result);
                        userAdapter.notifyDataSetChanged();
                        break;
                    case PAGE_LOAD_MORE:
                        userList.addAll(result);
                        userAdapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void showError(String detail, String errorCode) {
                showCenterToast(detail);
            }

            @Override
            public void onReloadClick(View view) {
                super.onReloadClick(view);
                loadUsers(page, status);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Only refresh and load-more pass results back to refreshLayout; the first load
                // (status 0) skips both calls.
                if (status == PAGE_LOAD_MORE) {
                    refreshLayout.finishLoadMore();
                } else if (status == PAGE_REFRESH) {
                    refreshLayout.finishRefresh();
                }

                // Once the loaded page reaches pageTotal, setEnableLoadMore gets false; for example with
                // pageTotal 3, after page 3 is loaded currentPage is 3 and false is passed. On a
                // failed request currentPage and totalPages keep their last values.
                if (totalPages <= currentPage) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        };

        OkGo.<String>post(ApiUrls.recommendUserListUrl)
                .tag(this)
                .params("pageIndex", page)
                .params("pageSize", 15)
                .params(params)
                .params(jobParams)
                .execute(stringCallBack);
    }

    /**
     * Lists the options for the current popupMode. Region rows come from the first root of
     * regionTree, and indexes here do not count the "不限" header the ListView adds.
     */
    class FilterOptionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            int count = 0;

            switch (popupMode) {
                case MODE_PROVINCE:
                    count = regionTree.get(0).getNodes().size();
                    break;
                case MODE_CITY:
                    // With no province chosen the city popup has zero rows, leaving only the "不限"
                    // header.
                    if (provinceId != 0) {
                        count = regionTree.get(0).getNodes().get(provinceIndex).getNodes().size();
                    }
                    break;
                case MODE_JOB:
                    count = jobNodes.size();
                    break;
            }

            return count;
        }

        @Override
        public Object getItem(int position) {
            Object result = null;

            switch (popupMode) {
                case MODE_PROVINCE:
                    result = regionTree.get(0).getNodes().size();
                    break;
                case MODE_CITY:
                    result = regionTree.get(0).getNodes().get(provinceIndex).getNodes().get(position);
                    break;
                case MODE_JOB:
                    result = jobNodes.get(position);
                    break;
            }

            return result;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = null;
            // Recycled rows keep their TextView in the tag, so findViewById runs only when a row
            // is first inflated.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.info_column_pop_item, null);
                textView = convertView.findViewById(R.id.txtName);
                convertView.setTag(textView);
            } else {
                textView = (TextView) convertView.getTag();
            }

            switch (popupMode) {
                case MODE_PROVINCE:
                    VersionRegionBean.RegionTreeBean.NodesBeanXX provinceBean = regionTree.get(0).getNodes().get(position);
                    textView.setText(provinceBean.getRegionName());
                    break;
                case MODE_CITY:
                    VersionRegionBean.RegionTreeBean.NodesBeanXX.NodesBeanX cityBean = regionTree.get(0).getNodes()
                            .get(provinceIndex).getNodes().get(position);
                    textView.setText(cityBean.getRegionName());
                    break;
                case MODE_JOB:
                    VersionJobBean.NodesBean jobBean = jobNodes.get(position);
                    textView.setText(jobBean.getJobName());
                    break;
            }

            return convertView;
        }
    }

    /**
     * Binds each user to a row showing the avatar and "name | job name"; it reads userList
     * directly, so it must be notified after each change to it.
     */
    class UserListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return userList.size();
        }

        @Override
        public Object getItem(int position) {
            return userList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // ViewHolder keeps the found views in the row's tag, so findViewById runs only when a
            // row is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = getLayoutInflater().inflate(R.layout.info_rec_person_list_item, null);
                holder.avatarView = convertView.findViewById(R.id.imgHead);
                holder.infoView = convertView.findViewById(R.id.txtInfo);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            UserInfoResult.User user = userList.get(position);
            // The default avatar is used both while the image loads and when loading fails.
            GlideImageLoader.loadWithPlaceholderAndError(ColumnActivity.this, holder.avatarView,
                    user.getAvatarImgUrlSmall(), R.drawable.ic_user_avatar_default,
                    R.drawable.ic_user_avatar_default);
            holder.infoView.setText(user.getUserName() + " | " + user.getJobName());

            return convertView;
        }

        class ViewHolder {
            CircleImageView avatarView;
            TextView infoView;
        }
    }
}
