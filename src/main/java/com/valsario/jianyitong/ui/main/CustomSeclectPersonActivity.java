/*
 * Shows a picker for choosing people from a project or company, grouped by category tabs, with a
 * debounced search box and an A–Z side bar. onCreate wires the views and reads the launch extras,
 * and initTitles then builds the tabs from the mode and permission checks. The first tab's type
 * drives loadPersonsByTitle. Every network reply ends in showPersons, which rebuilds personList or
 * searchPersonList and re-marks the checked rows against selectedPersons. Taps go through
 * onSelect into togglePerson. Save returns selectedPersons to the caller as a Serializable
 * extra.
 */
package com.valsario.jianyitong.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.CustomSeclectPersonAdapter;
import com.valsario.jianyitong.adapter.CustomSeclectTitleAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.CustomSeclectPersonBean.Person;
import com.valsario.jianyitong.model.CustomSeclectPersonBean.UsersSort;
import com.valsario.jianyitong.model.CustomSeclectTitleBean;
import com.valsario.jianyitong.model.RecentPerson;
import com.valsario.jianyitong.model.SelectRecentPersonBean1;
import com.valsario.jianyitong.model.SelectRecentPersonBean2;
import com.valsario.jianyitong.model.UserRoleBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.SideBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, tab listener and row listener, so one instance handles every
 * user action on the screen.
 */
public class CustomSeclectPersonActivity extends BaseActivity implements View.OnClickListener,
        CustomSeclectTitleAdapter.OnTitleSelectListener,
        CustomSeclectPersonAdapter.OnPersonSelectListener {

    private ImageView leftView;
    private TextView titleView;
    private TextView saveView;
    private RecyclerView categoryRecyclerView;
    private RecyclerView personRecyclerView;
    private RecyclerView searchRecyclerView;
    private TextView noDataView;

    private TextView cancelView;
    private CustomSeclectTitleAdapter titleAdapter;
    private CustomSeclectPersonAdapter personAdapter;
    private CustomSeclectPersonAdapter searchPersonAdapter;
    /**
     * Running selection returned on save; seeded from the "selectedPerson" extra, and it is the
     * list every checked flag is compared against by user id.
     */
    private List<Person> selectedPersons = new ArrayList<>();
    /**
     * Rows behind personAdapter, including the letter header rows that fillPersonList inserts.
     */
    private List<Person> personList = new ArrayList<>();
    /**
     * Rows behind searchPersonAdapter; onSelect treats it being non-empty as meaning a
     * search result list is showing.
     */
    private List<Person> searchPersonList = new ArrayList<>();

    private LinearLayout defaultLayout;

    private ContainsEmojiEditText searchEditText;
    private ImageView clearSearchView;
    private List<CustomSeclectTitleBean> titleList = new ArrayList<>();
    private View bottomLineView;
    private String titleName;
    /**
     * Passed to both adapters unchanged; this class never reads it itself.
     */
    private int noSelectedId;

    private TextView indicatorView;

    private SideBar sideBar;

    /**
     * 0, 1 or 2 from the "type" extra; it picks which tabs are built and which endpoints are
     * queried.
     */
    private int mode;
    private long projectId;
    private boolean isMultiple;
    private boolean isMe;
    private boolean canNoSelect;

    private boolean isSponsor;
    /**
     * -3 means no tab has been chosen yet; loadPersonsByTitle ignores this value, so nothing loads
     * until a real tab type is set.
     */
    private int currentTitleType = -3;

    /**
     * Cap on selectedPersons in multiple mode; defaults to 100000 when the extra is absent.
     */
    private int maximum;

    /**
     * Non-null is required before the "常用" tab is added, and that tab's request sends
     * approveType.getCode().
     */
    private ApproveType approveType;

    private int userRole;

    /**
     * Created in initSearchRunnable and shared with the text watcher to debounce searches.
     */
    private Handler handler;

    private Runnable searchRunnable;

    /**
     * Ids passed to both adapters; stays an empty list when the extra is missing.
     */
    private List<Long> noSelectedIds = new ArrayList<>();
    /**
     * Binds the views and creates both person adapters; it must run before setListeners and
     * initIntentData, which use these adapters.
     */
    private void initViews() {
        leftView = findViewById(R.id.left_view);
        titleView = findViewById(R.id.titleName);
        saveView = findViewById(R.id.save);
        categoryRecyclerView = findViewById(R.id.recycleView);
        personRecyclerView = findViewById(R.id.personRecycleView);
        searchRecyclerView = findViewById(R.id.searchRecycleView);
        searchEditText = findViewById(R.id.searchText);
        sideBar = findViewById(R.id.siderBar);
        indicatorView = findViewById(R.id.txtIndecator);
        noDataView = findViewById(R.id.noData);
        cancelView = findViewById(R.id.cancelText);
        defaultLayout = findViewById(R.id.default_LinearLayout);
        clearSearchView = findViewById(R.id.clearSearchText);
        bottomLineView = findViewById(R.id.tabBottomLine);

        // Category tabs scroll horizontally, while both person lists below scroll vertically.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryRecyclerView.setLayoutManager(llm);

        LinearLayoutManager personLlm = new LinearLayoutManager(this);
        personLlm.setOrientation(LinearLayoutManager.VERTICAL);
        personRecyclerView.setLayoutManager(personLlm);
        personAdapter = new CustomSeclectPersonAdapter(this);

        LinearLayoutManager searchLlm = new LinearLayoutManager(this);
        searchLlm.setOrientation(LinearLayoutManager.VERTICAL);
        searchRecyclerView.setLayoutManager(searchLlm);
        searchPersonAdapter = new CustomSeclectPersonAdapter(this);

        // Focus switches between the default layout and the search results.
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                if (hasFocus) {
                    defaultLayout.setVisibility(View.GONE);
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    cancelView.setVisibility(View.VISIBLE);
                } else {
                    cancelView.setVisibility(View.GONE);
                    searchRecyclerView.setVisibility(View.GONE);
                    defaultLayout.setVisibility(View.VISIBLE);
                    searchEditText.setText("");
                    refreshDefaultList();
                }
            }

        });
    }

    /**
     * The save button is not wired here; updateSelectedCount attaches or removes its listener
     * depending on the selection state.
     */
    private void setListeners() {
        leftView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        searchEditText.setOnClickListener(this);
        personAdapter.setOnPersonSelectListener(this);
        searchPersonAdapter.setOnPersonSelectListener(this);
        clearSearchView.setOnClickListener(this);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int counts) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int counts, int after) {

            }

            // Each edit removes any pending search and reposts it, so a request goes out only
            // after 600 ms without typing; typing "abc" quickly sends one search, not three.
            @Override
            public void afterTextChanged(Editable s) {
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, 600);

            }
        });

    }

    /**
     * The side bar writes the touched letter into indicatorView and scrolls the default list to
     * that letter's first row.
     */
    private void initSideBar() {
        sideBar.setTextView(indicatorView);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {

            @Override
            public void onLetterChanged(String s) {
                //该字母首次出现的位置
                int position = personAdapter.getPositionForSection(s.toUpperCase().charAt(0));
                // -1 means no row for that letter, and the list is left where it is.
                if (position != -1) {
                    personRecyclerView.scrollToPosition(position);
                }

            }
        });
    }


    /**
     * Reads the launch extras with their defaults, gives both adapters the same configuration,
     * then builds the tabs; initTitles is last because it starts the first load.
     */
    private void initIntentData() {
        titleName = getIntent().getStringExtra("titleName");
        mode = getIntent().getIntExtra("type", 0);
        projectId = getIntent().getLongExtra("projectId", -1);
        isMultiple = getIntent().getBooleanExtra("isMultiple", true);
        isMe = getIntent().getBooleanExtra("isMe", false);
        noSelectedId = getIntent().getIntExtra("noSelectedId", -1);
        canNoSelect = getIntent().getBooleanExtra("canNoSelect", false);
        isSponsor = getIntent().getBooleanExtra("isSponsor", false);
        maximum = getIntent().getIntExtra("maximum", 100000);
        approveType = (ApproveType) getIntent().getSerializableExtra("selectPersonAction");
        titleView.setText(titleName);
        // A supplied selection replaces the empty default list, so rows with these user ids start
        // checked.
        if (getIntent().getSerializableExtra("selectedPerson") != null) {
            selectedPersons = (List<Person>) getIntent().getSerializableExtra("selectedPerson");
        }
        if ((List<Long>) getIntent().getSerializableExtra("noSelectedIds") != null) {
            noSelectedIds = (List<Long>) getIntent().getSerializableExtra("noSelectedIds");
        }
        // Sets the title text and save-button state for the initial selection, e.g. two preset
        // people show "已选择 2 人" with save enabled.
        if (selectedPersons.size() > 0) {
            updateSelectedCount(true);
        } else {
            updateSelectedCount(false);
        }

        personAdapter.setIsMe(isMe);
        personAdapter.setMultiple(isMultiple);
        personAdapter.setNoSelectedId(noSelectedId);

        personAdapter.setMaximum(maximum);
        personAdapter.setNoSelectedIds(noSelectedIds);
        personRecyclerView.setAdapter(personAdapter);

        titleAdapter = new CustomSeclectTitleAdapter(this);
        titleAdapter.setOnTitleSelectListener(this);
        categoryRecyclerView.setAdapter(titleAdapter);


        searchPersonAdapter.setIsMe(isMe);
        searchPersonAdapter.setMultiple(isMultiple);
        searchPersonAdapter.setNoSelectedId(noSelectedId);
        searchPersonAdapter.setNoSelectedIds(noSelectedIds);
        searchPersonAdapter.setMaximum(maximum);
        searchRecyclerView.setAdapter(searchPersonAdapter);

        initTitles();

    }

    @Override
    public void onClick(View v) {
        // The save case is reached only while updateSelectedCount has this activity set as the
        // save button's listener.
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            // Closing the search puts back the same state as losing focus: the default layout is
            // shown, the text is cleared and checked flags are recomputed.
            case R.id.cancelText: {
                cancelView.setVisibility(View.GONE);
                searchRecyclerView.setVisibility(View.GONE);
                defaultLayout.setVisibility(View.VISIBLE);
                searchEditText.setText("");
                refreshDefaultList();
            }
            break;
            // Hands the current selection back to the caller under "selectedPerson" with
            // RESULT_OK.
            case R.id.save:
                Intent intent = new Intent();
                intent.putExtra("selectedPerson", (Serializable) selectedPersons);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            // Clears both the text and the result rows; the text change also schedules the
            // debounced runnable, which finds empty text and hides the clear icon.
            case R.id.clearSearchText:
                searchEditText.setText("");
                searchPersonList.clear();
                searchPersonAdapter.setData(searchPersonList);
                break;
            case R.id.searchText:
                defaultLayout.setVisibility(View.GONE);
                searchRecyclerView.setVisibility(View.VISIBLE);
                cancelView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Order matters: views and adapters first, then side bar and listeners, then extras and tabs,
     * and the search runnable last.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_seclect_person_activity);
        initViews();
        initSideBar();
        setListeners();
        initIntentData();
        initSearchRunnable();

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(searchRunnable);
        super.onDestroy();
    }

    /**
     * Builds the tab list; type -1 is "全部", -2 is "企业", 0/1/2/3/9 are role tabs, and 1234 is "常用".
     * The first tab decides the initial load.
     */
    public void initTitles() {
        titleList.add(new CustomSeclectTitleBean("全部", true, -1));
        // Mode 0 keeps "全部" and may add "企业" plus the role tabs.
        if (mode == 0) {
            if (PermissionManager.checkPermission("company.user.department.all")
                    || PermissionManager.checkPermission("company.user.department")) {
                titleList.add(new CustomSeclectTitleBean("企业", true, -2));
            }
            addTitlesForType();
        } else if (mode == 1) {
            // Mode 1 drops "全部", so it shows only "企业" (and "常用") when the company permission is
            // held, and otherwise no tabs at all.
            titleList.clear();


            if (PermissionManager.checkPermission("company.user.department.all")
                    || PermissionManager.checkPermission("company.user.department")) {

                titleList.add(new CustomSeclectTitleBean("企业", true, -2));
                addCommonTitle();
                titleAdapter.setData(titleList);

            }
        } else if (mode == 2) {
            addTitlesForType();
        }

        // With "常用" present it sits at index 0, so the first load is the frequent-users request
        // for type 1234; an empty list loads nothing.
        loadFirstTitle();
    }

    private void loadFirstTitle() {
        if (titleList.size() > 0) {

            currentTitleType = titleList.get(0).getType();
            personAdapter.setTitleType(currentTitleType);
            searchPersonAdapter.setTitleType(currentTitleType);

            loadPersonsByTitle("", currentTitleType);
        }
    }

    /**
     * With either project-wide permission it adds every role tab; sponsors see only "施工". Without
     * it, mode 2 replaces the list with the caller's own role tab, fetched asynchronously.
     */
    public void addTitlesForType() {
        if (PermissionManager.checkPermission("project.user.all")
                || PermissionManager.checkPermission("project.user.myCompanyAll")) {


            if (!isSponsor) {
                titleList.add(new CustomSeclectTitleBean("建设", true, 0));
                titleList.add(new CustomSeclectTitleBean("设计", true, 1));
            }

            titleList.add(new CustomSeclectTitleBean("施工", true, 2));
            if (!isSponsor) {
                titleList.add(new CustomSeclectTitleBean("监理", true, 3));
                titleList.add(new CustomSeclectTitleBean("行政", true, 9));
            }


            addCommonTitle();
            titleAdapter.setData(titleList);
        } else {
            // After the clear, titleList is empty when this method returns, so initTitles skips
            // the initial load; loadUserRole adds the role tab and "常用" when its reply arrives.
            if (mode == 2) {
                titleList.clear();

                loadUserRole();
            }
            addCommonTitle();
            titleAdapter.setData(titleList);

        }
    }

    //"常用"标题固定在第一位，类型为 1234
    private void addCommonTitle() {
        // Without an approval type there is nothing to query frequent users by, so no "常用" tab is
        // added.
        if (approveType == null) return;

        // Removes any existing "常用" before inserting one at index 0, so repeat calls keep a single
        // copy; e.g. [全部, 企业] becomes [常用, 全部, 企业]. An empty list stays empty.
        if (this.titleList.size() > 0) {
            // Walks backwards so removals do not shift the indexes still to be checked.
            for (int i = this.titleList.size() - 1; i >= 0; i--) {
                CustomSeclectTitleBean titleBean = this.titleList.get(i);
                if (titleBean.getTitleName().equals("常用")) {
                    this.titleList.remove(titleBean);
                }
            }
            this.titleList.add(0, new CustomSeclectTitleBean("常用", true, 1234));
        }
    }

    /**
     * Builds the debounced search task; it must run before any text change reaches the watcher,
     * since that uses handler and searchRunnable.
     */
    public void initSearchRunnable() {
        handler = new Handler();
        searchRunnable = new Runnable() {
            @Override
            public void run() {
                // Non-empty trimmed text searches with isSearch true, which fills searchPersonList
                // and never adds letter headers.
                if (!TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                    CustomSeclectTitleBean categoryBean = null;
                    // The endpoint follows the first real tab, skipping "常用": e.g. [常用, 企业, …]
                    // searches company users, and [全部, …] in mode 0 searches project persons.
                    if (titleList.size() > 0) {
                        if (titleList.get(0).getType() == 1234) {
                            if (titleList.size() > 0)
                                categoryBean = titleList.get(1);
                        } else {
                            categoryBean = titleList.get(0);
                        }
                        if (categoryBean.getType() == -1) {
                            if (mode == 0) {
                                searchProjectPersons(searchEditText.getText().toString().trim(), true);
                            } else {
                                searchProjectUsers(searchEditText.getText().toString().trim(), true);
                            }
                        } else if (categoryBean.getType() == -2) {
                            searchCompanyUsers(searchEditText.getText().toString().trim(), true);
                        } else {
                            searchProjectUsers(searchEditText.getText().toString().trim(), true);
                        }
                    }

                    clearSearchView.setVisibility(View.VISIBLE);
                } else {
                    clearSearchView.setVisibility(View.GONE);
                    searchPersonList.clear();
                    searchPersonAdapter.setData(searchPersonList);
                }
            }
        };
    }

    /**
     * Maps a tab type to its request: -1 to project persons (mode 0) or project users, -2 to
     * company users, 1234 to the frequent-users request, and any other type except -3 to project
     * users filtered by role.
     */
    public void loadPersonsByTitle(String key, int type) {
        if (type == -1) {
            if (mode == 0) {
                searchProjectPersons(key, false);
            } else {
                searchProjectUsers(key, false);
            }
        } else if (type == -2) {
            searchCompanyUsers(key, false);
        } else if (type == 1234) {
            loadPersonsByType();
        } else if (type != -3) {
            searchProjectUsers(key, false);
        }
    }

    @Override
    public void onTitleSelected(CustomSeclectTitleBean item, int position) {
        currentTitleType = item.getType();
        personAdapter.setTitleType(currentTitleType);
        loadPersonsByTitle("", currentTitleType);

        // Frequent-user lists are built without letter headers, so the A–Z side bar is hidden for
        // that tab.
        if (currentTitleType == 1234) {
            sideBar.setVisibility(View.GONE);
        } else {
            sideBar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reached only through the "常用" tab, which exists only when approveType is non-null, so
     * getCode() has a value here.
     */
    private void loadPersonsByType() {
        // Mode 1 queries company frequent users by approval type only; mode 2 puts projectId in
        // both the URL and the params.
        if (mode == 1) {
            PostRequest mPostRequest = OkGo.post(ApiUrls.companyFrequentlyApproveUserUrl)
                    .tag(CustomSeclectPersonActivity.this);
            mPostRequest.params("type", approveType.getCode());

            mPostRequest.execute(new CustomJsonCallBack<SelectRecentPersonBean2>(CustomSeclectPersonActivity.this) {

                @Override
                public void onDataReceived(SelectRecentPersonBean2 bean) {
                    handleResponse(bean);
                }

                @Override
                public void showError(String msg, String errorCode) {
                    showWarningToast(msg);
                }

                public void handleResponse(SelectRecentPersonBean2 selectRecentPersonBean) {
                    handleRecentPersons(selectRecentPersonBean.getData());
                }
            });

        } else if (mode == 2) {
            PostRequest mPostRequest = OkGo.<SelectRecentPersonBean2>post(ApiUrls.buildProjectUrl(ApiUrls.projectFrequentlyApproveUserUrl, String.valueOf(projectId)))
                    .tag(CustomSeclectPersonActivity.this);
            mPostRequest.params("projectId", projectId);
            mPostRequest.params("type", approveType.getCode());
            mPostRequest.execute(new CustomJsonCallBack<SelectRecentPersonBean2>(CustomSeclectPersonActivity.this) {

                @Override
                public void onDataReceived(SelectRecentPersonBean2 selectRecentPersonBean) {
                    handleResponse(selectRecentPersonBean);
                }

                @Override
                public void showError(String msg, String errorCode) {
                    showWarningToast(msg);
                }

                public void handleResponse(SelectRecentPersonBean2 selectRecentPersonBean) {
                    handleRecentPersons(selectRecentPersonBean.getData());
                }
            });
        } else {

            PostRequest mPostRequest = OkGo.<SelectRecentPersonBean1>post(ApiUrls.buildProjectUrl(ApiUrls.PROJECT_FREQUENT_SELECTION_USERS, String.valueOf(projectId)))
                    .tag(CustomSeclectPersonActivity.this);
            mPostRequest.params("projectId", projectId);
            mPostRequest.params("type", approveType.getCode());
            mPostRequest.execute(new CustomJsonCallBack<SelectRecentPersonBean1>(CustomSeclectPersonActivity.this) {

                @Override
                public void onDataReceived(SelectRecentPersonBean1 selectRecentPersonBean) {
                    handleResponse(selectRecentPersonBean);
                }

                @Override
                public void showError(String msg, String errorCode) {
                    showWarningToast(msg);
                }

                public void handleResponse(SelectRecentPersonBean1 selectRecentPersonBean1) {

                    handleRecentPersons(selectRecentPersonBean1.getFrequencySelectionUser());
                }
            });


        }


    }

    /**
     * 转换接口协议了列表
     */
    private void handleRecentPersons(List<RecentPerson> persons) {

        CustomSeclectPersonBean bean = new CustomSeclectPersonBean();
        UsersSort mUserSort = new UsersSort();
        List<Person> list = new ArrayList<>();
        // The list must be non-null; an empty one ends with no-data shown.
        for (RecentPerson rPerson : persons) {
            Person person = new Person();
            person.setUserId(rPerson.getUserId());
            person.setUserName(rPerson.getUserName());
            person.setMobile(rPerson.getMobile());
            person.setProjectDepartmentId(rPerson.getProjectDepartmentId());
            person.setProjectDepartmentName(rPerson.getProjectDepartmentName());
            person.setCompanyDepartmentName(rPerson.getCompanyDepartmentName());
            person.setCompanyDepartmentId(rPerson.getCompanyDepartmentId());
            person.setCompanyRoleType(rPerson.getCompanyRoleType());
            list.add(person);
        }

        mUserSort.setA(list);
        bean.setData(mUserSort);

        showPersons(bean, false, false);
    }

    /**
     * The key is sent as fuzzySearch only when non-empty, so loading a tab with "" fetches
     * everyone.
     */
    public void searchProjectPersons(String key, final boolean isSearch) {
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(key)) {
            params.put("fuzzySearch", key);
        }
        String url = ApiUrls.projectPersonsUrl(projectId);
        PostRequest mPostRequest = OkGo.post(url).params(params);

        mPostRequest.execute(new CustomJsonCallBack<CustomSeclectPersonBean>(CustomSeclectPersonActivity.this) {
            @Override
            public void onDataReceived(CustomSeclectPersonBean bean) {
                handleResponse(bean);
            }

            @Override
            public void showError(String msg, String errorCode) {
                showWarningToast(msg);
            }

            public void handleResponse(CustomSeclectPersonBean personBean) {
                showPersons(personBean, isSearch, true);
            }
        });

    }

    /**
     * The role filter is added only for tab loads with a role type, e.g. "施工" (type 2) sends
     * projectCompanyRoleType=2, while -1 and -2 send none.
     */
    public void searchProjectUsers(String key, final boolean isSearch) {
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(key)) {
            params.put("fuzzySearch", key);
        }
        if (!isSearch) {
            if (currentTitleType > -1) {
                params.put("projectCompanyRoleType", currentTitleType);
            }
        }

        String url = ApiUrls.getProjectUsersUrl(projectId);
        PostRequest mPostRequest = OkGo.post(url).params(params);

        mPostRequest.execute(new CustomJsonCallBack<CustomSeclectPersonBean>(CustomSeclectPersonActivity.this) {
            @Override
            public void onDataReceived(CustomSeclectPersonBean bean) {
                handleResponse(bean);
            }

            @Override
            public void showError(String msg, String errorCode) {
                showWarningToast(msg);
            }

            public void handleResponse(CustomSeclectPersonBean personBean) {
                showPersons(personBean, isSearch, true);
            }
        });

    }

    /**
     * Queries the company-wide user list; unlike the project queries it takes no projectId.
     */
    public void searchCompanyUsers(String key, final boolean isSearch) {

        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(key)) {
            params.put("fuzzySearch", key);
        }

        PostRequest mPostRequest = OkGo.post(ApiUrls.COMPANY_USERS).params(params);

        mPostRequest.execute(new CustomJsonCallBack<CustomSeclectPersonBean>(CustomSeclectPersonActivity.this) {
            @Override
            public void onDataReceived(CustomSeclectPersonBean bean) {
                handleResponse(bean);
            }

            @Override
            public void showError(String msg, String errorCode) {
                showWarningToast(msg);
            }

            public void handleResponse(CustomSeclectPersonBean personBean) {
                showPersons(personBean, isSearch, true);
            }
        });

    }

    /**
     * Errors are ignored, so in mode 2 without permission a failed lookup leaves no tabs.
     */
    public void loadUserRole() {

        PostRequest mPostRequest = OkGo.post(ApiUrls.PROJECT_USER_ROLE)
                .params("projectId", projectId);
        mPostRequest.execute(new CustomJsonCallBack<UserRoleBean>(CustomSeclectPersonActivity.this) {
            @Override
            public void onDataReceived(UserRoleBean bean) {
                handleResponse(bean);
            }

            @Override
            public void showError(String msg, String errorCode) {
            }

            // Adds only the tab for the caller's role code, e.g. 3 adds "监理"; any other code adds
            // nothing, and "常用" is then the only tab if approveType is set.
            public void handleResponse(UserRoleBean data) {
                userRole = data.getUserRole();
                switch (userRole) {
                    case 0:
                        titleList.add(new CustomSeclectTitleBean("建设", true, 0));
                        break;
                    case 1:
                        titleList.add(new CustomSeclectTitleBean("设计", true, 1));
                        break;
                    case 2:
                        titleList.add(new CustomSeclectTitleBean("施工", true, 2));
                        break;
                    case 3:
                        titleList.add(new CustomSeclectTitleBean("监理", true, 3));
                        break;
                    case 9:
                        titleList.add(new CustomSeclectTitleBean("行政", true, 9));
                        break;
                    default:
                        break;
                }
                addCommonTitle();
                titleAdapter.setData(titleList);
                loadFirstTitle();
            }
        });

    }

    /**
     * Multiple mode toggles and silently ignores additions beyond maximum, e.g. with maximum 3 and
     * three selected a fourth tap does nothing; single mode replaces the selection, and tapping
     * the chosen person again clears it.
     */
    public void togglePerson(Person person) {
        if (isMultiple) {
            if (isPersonSelected(person)) {
                removeSelectedPerson(person);
            } else {
                if (selectedPersons.size() < maximum) selectedPersons.add(person);
            }
        } else {
            if (isPersonSelected(person)) {
                removeSelectedPerson(person);
            } else {
                selectedPersons.clear();
                selectedPersons.add(person);
            }
        }
    }

    /**
     * Membership is by user id, not object identity, because rows from different requests are
     * separate Person objects.
     */
    public boolean isPersonSelected(Person person) {
        boolean isSelected = false;
        for (int i = 0; i < selectedPersons.size(); i++) {
            if (selectedPersons.get(i).getUserId() == person.getUserId()) {
                isSelected = true;
            }
        }
        return isSelected;
    }

    public void removeSelectedPerson(Person person) {
        for (int i = 0; i < selectedPersons.size(); i++) {
            if (selectedPersons.get(i).getUserId() == person.getUserId()) {
                selectedPersons.remove(i);
            }
        }
    }

    /**
     * A tab load rebuilds personList and shows no-data when the reply is empty; a search rebuilds
     * searchPersonList. Both re-mark checked rows against selectedPersons before the adapter gets
     * the list.
     */
    public void showPersons(CustomSeclectPersonBean bean, boolean isSearch, boolean showHeader) {
        // personList is cleared before the emptiness check, so an empty reply also removes the
        // previous tab's rows.
        if (!isSearch) {
            personList.clear();
            if (bean.getPersons() != null && bean.getPersons().size() > 0) {
                fillPersonList(personList, bean.getPersons(), isSearch, showHeader);
                refreshDefaultList();
            } else {
                noDataView.setVisibility(View.VISIBLE);
            }

            personAdapter.setData(personList);

        } else {
            searchPersonList.clear();
            if (bean.getPersons() != null && bean.getPersons().size() > 0) {
                fillPersonList(searchPersonList, bean.getPersons(), isSearch, showHeader);
                refreshSearchList();
            }
            searchPersonAdapter.setData(searchPersonList);
        }

    }

    /**
     * Save stays usable with nothing selected only when canNoSelect is set; otherwise its listener
     * is removed and it is shown in gray. The title shows the count while anything is selected.
     */
    public void updateSelectedCount(boolean hasData) {
        if (hasData) {
            saveView.setOnClickListener(this);
            saveView.setTextColor(getResources().getColor(R.color.black_9));
            titleView.setText("已选择 " + selectedPersons.size() + " 人");
        } else {
            if (canNoSelect) {
                saveView.setOnClickListener(this);
                saveView.setTextColor(getResources().getColor(R.color.black_9));
                titleView.setText(titleName);
            } else {
                saveView.setOnClickListener(null);
                saveView.setTextColor(getResources().getColor(R.color.gray_004));
                titleView.setText(titleName);
            }
        }
    }

    /**
     * Sets each row's checked flag to whether its user id is in selectedPersons; rows with an
     * empty name (the letter headers) are left alone.
     */
    public void refreshDefaultList() {
        if (personList.size() > 0) {
            noDataView.setVisibility(View.GONE);
            for (int i = 0; i < personList.size(); i++) {
                if (!TextUtils.isEmpty(personList.get(i).getUserName())) {
                    if (selectedPersons.size() > 0) {
                        // Breaks on the first match so a later mismatch cannot reset it; e.g. with
                        // selections {5, 9}, row 9 is set false at j=0 and then true at j=1.
                        for (int j = 0; j < selectedPersons.size(); j++) {
                            if (personList.get(i).getUserId() == selectedPersons.get(j).getUserId()) {
                                personList.get(i).setChecked(true);
                                break;
                            } else {
                                personList.get(i).setChecked(false);
                            }
                        }
                    } else {
                        personList.get(i).setChecked(false);
                    }
                }
            }
        } else {
            noDataView.setVisibility(View.VISIBLE);
        }


        personAdapter.setData(personList);
    }

    /**
     * Applies the same checked-flag rule as refreshDefaultList to the search results.
     */
    public void refreshSearchList() {
        if (searchPersonList.size() > 0) {
            for (int i = 0; i < searchPersonList.size(); i++) {
                if (!TextUtils.isEmpty(searchPersonList.get(i).getUserName())) {
                    if (selectedPersons.size() > 0) {
                        for (int j = 0; j < selectedPersons.size(); j++) {
                            if (selectedPersons.get(j).getUserId() == searchPersonList.get(i).getUserId()) {
                                searchPersonList.get(i).setChecked(true);
                                break;
                            } else {
                                searchPersonList.get(i).setChecked(false);
                            }
                        }
                    } else {
                        searchPersonList.get(i).setChecked(false);
                    }

                }
            }

            searchPersonAdapter.setData(searchPersonList);
        }

    }

    @Override
    public void onPersonSelected(int position, Object data) {
        if (searchPersonList.size() > 0) {

            togglePerson(searchPersonList.get(position));
            searchPersonAdapter.updateSelected(position, selectedPersons);
        } else {
            togglePerson(personList.get(position));
            personAdapter.updateSelected(position, selectedPersons);
        }
        // After each toggle the title and save button are refreshed for the new selection size.
        if (selectedPersons.size() > 0) {
            updateSelectedCount(true);
        } else {
            updateSelectedCount(false);
        }


    }

    /**
     * Copies source into target and, only for tab loads with showHeader, inserts a type-1 header
     * row whenever the head letter changes; e.g. A, A, B gives [A header, A, A, B header, B]. It
     * assumes source is grouped by letter.
     */
    private void fillPersonList(List<Person> target, List<Person> source, boolean isSearch, boolean showHeader) {
        target.clear();
        String lastHeadLetter = "";
        for (Person person : source) {
            if (!isSearch && showHeader && !person.getHeadLetter().equals(lastHeadLetter)) {
                //字母分组标题
                Person temp = new Person();
                temp.setHeadLetter(person.getHeadLetter());
                temp.setType(1);
                target.add(temp);
            }
            // The letter is tracked even when no headers are added, so turning headers on needs no
            // other change.
            lastHeadLetter = person.getHeadLetter();
            target.add(person);
        }
    }

}
