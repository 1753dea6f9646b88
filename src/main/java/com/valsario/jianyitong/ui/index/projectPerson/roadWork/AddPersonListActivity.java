/*
 * Shows a project company's members in a letter-grouped list, lets the user tick people and then
 * hands the ticked set to a confirm page or an organization page. onCreate finds the views, wires
 * the listeners, then reads the intent extras and loads every member of the company from the
 * server. A search box swaps the adapter over to server-side search results until the box is
 * cleared. The lists persons, searchResults and selectedPersons are shared by every listener:
 * clicks toggle membership in selectedPersons, and the two refresh methods copy that membership
 * onto the checked flags of whichever list is showing. Results from the two child pages decide
 * whether to reload, replace the selection, or report RESULT_OK to the caller.
 */
package com.valsario.jianyitong.ui.index.projectPerson.roadWork;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.AddPersonBean;
import com.valsario.jianyitong.model.AddPersonBean.Person;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.PermissionUtil;
import com.valsario.jianyitong.view.SideBar;
import com.valsario.jianyitong.view.TitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加人员界面
 **/
public class AddPersonListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Redirect handle that every method here passes to PatchProxy.isSupport; each anonymous
     * listener declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Adapter for the single RecyclerView, which shows either persons or searchResults, never
     * both.
     */
    private AddPersonListAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Row that opens OrganizationActivity; readIntentExtras hides it for some unit types or when
     * the permission is missing.
     */
    private LinearLayout organizationLayout;
    private EditText searchEditText;
    /**
     * Letter index; touching a letter scrolls the list to that letter's header, and indicatorText
     * shows the letter being touched.
     */
    private SideBar sideBar;
    private TextView indicatorText;

    //全部成员列表
    private List<Person> persons = new ArrayList<>();

    //选中的人员列表
    private List<Person> selectedPersons = new ArrayList<>();
    private TitleView titleView;
    /**
     * Error view handed to the full-list request's callback, whose reload click calls loadPersons
     * again.
     */
    private View loadErrorView;

    //查询结果列表
    private List<Person> searchResults = new ArrayList<>();
    /**
     * Read from the intent with a default of -1, used in both request URLs, and passed on to the
     * child pages.
     */
    private long projectId;
    /**
     * Sent as the companyId parameter of both requests and forwarded to the child pages.
     */
    private int companyId;
    private int projectDepartmentId;
    private String projectDepartmentName;
    //单位类型
    private int unitType;
    //当前person列表是否发生改变
    private boolean hasChanged;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Each method first asks PatchProxy whether a replacement is registered for it; if so, the
        // call is forwarded there and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12185, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12185, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The order of the next steps matters: initViews creates the adapter that bindListeners
        // attaches a click listener to, and readIntentExtras uses organizationLayout and starts
        // the first load.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_person_activity);
        initViews();
        bindListeners();
        readIntentExtras();
    }

    /**
     * Reads the ids that both requests and the child pages need, then starts the first load, which
     * must come after projectId and companyId are set.
     */
    private void readIntentExtras() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12190, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12190, null, Void.TYPE);
            return;
        }
        // A missing extra leaves -1 in place of the id, and that value is then used in the request
        // URL.
        projectId = getIntent().getLongExtra("projectId", -1);
        companyId = getIntent().getIntExtra("companyId", -1);
        projectDepartmentId = getIntent().getIntExtra("projectDepartmentId", -1);
        unitType = getIntent().getIntExtra("unitType", -1);
        projectDepartmentName = getIntent().getStringExtra("projectDepartmentName");
        //单位类型为9或没有project.user.department权限时隐藏部门选择
        if (unitType == 9 || !PermissionUtil.hasPermission("project.user.department")) {
            organizationLayout.setVisibility(View.GONE);
        }
        loadPersons();
    }

    private void bindListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12187, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12187, null, Void.TYPE);
            return;
        }
        organizationLayout.setOnClickListener(this);

        // The search key on the soft keyboard runs a server search; the list does not filter as
        // the user types.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (PatchProxy.isSupport(new Object[]{textView, new Integer(actionId), event}, this, changeQuickRedirect, false, 12204, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{textView, new Integer(actionId), event}, this, changeQuickRedirect, false, 12204, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                }
                // Only the search action is consumed; any other action returns false and falls
                // through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Emptiness is judged on the trimmed text, but the untrimmed text is what gets
                    // sent to the server.
                    if (!TextUtils.isEmpty(getSearchEditText(AddPersonListActivity.this).getText().toString().trim())) {
                        hideSoftInput();
                        searchPersons(AddPersonListActivity.this, getSearchEditText(AddPersonListActivity.this).getText().toString());
                    } else {
                        showToast("请输入查找内容");
                    }
                    // Returns true even when the box is blank, so the toast is the only response
                    // to an empty search.
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Reacts only after an edit. Clearing the box leaves search mode, because the click
        // handler and onActivityResult treat an empty searchResults list as "showing persons".
        searchEditText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 12205, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 12205, new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // Acts only when the box becomes empty; other edits change nothing until a search
                // is submitted.
                if (TextUtils.isEmpty(s.toString())) {
                    getSearchResults(AddPersonListActivity.this).clear();
                    // Recomputes ticks on the full list, so people picked while searching show as
                    // ticked once the full list is back.
                    refreshPersonsChecked();
                    // refreshPersonsChecked already sets the data when persons is non-empty; this
                    // call also covers an empty persons list.
                    getAdapter(AddPersonListActivity.this).setItems(getPersons(AddPersonListActivity.this));
                }
            }
        });

        // Toggles the tapped person in or out of selectedPersons. Membership is decided by userId,
        // so the same user picked from search results counts as selected in the full list too.
        adapter.setListener(new ItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(int position, Object data) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), data}, this, changeQuickRedirect, false, 12206, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(position), data}, this, changeQuickRedirect, false, 12206, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
                    return;
                }
                // A non-empty searchResults list means the adapter is showing search results, so
                // the position indexes into that list and not into persons.
                if (getSearchResults(AddPersonListActivity.this).size() > 0) {
                    // The position counts header rows as well, because both lists hold the header
                    // items that buildSectionList inserts.
                    if (isSelected((Person) getSearchResults(AddPersonListActivity.this).get(position))) {
                        removeSelectedPerson((Person) getSearchResults(AddPersonListActivity.this).get(position));
                    } else {
                        getSelectedPersons(AddPersonListActivity.this).add((Person) getSearchResults(AddPersonListActivity.this).get(position));
                    }
                    // Only the tapped row is redrawn. Its checked flag is not set here, so the
                    // adapter has to use the activity's selection state when it binds the row.
                    getAdapter(AddPersonListActivity.this).notifyItemChanged(position);
                } else {
                    if (isSelected((Person) getPersons(AddPersonListActivity.this).get(position))) {
                        removeSelectedPerson((Person) getPersons(AddPersonListActivity.this).get(position));
                    } else {
                        getSelectedPersons(AddPersonListActivity.this).add((Person) getPersons(AddPersonListActivity.this).get(position));
                    }
                    getAdapter(AddPersonListActivity.this).notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * 按人名查找部分或全部成员，并添加到查询列表中
     *
     * @param search search text
     */
    private void searchPersonRemote(String search) {
        if (PatchProxy.isSupport(new Object[]{search}, this, changeQuickRedirect, false, 12196, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{search}, this, changeQuickRedirect, false, 12196, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Server search by name within the company. The request is tagged with this activity, and
        // the parameter key is "str".
        OkGo.<AddPersonBean>post(ApiUrls.getSelectUserByLikeUrl(projectId)).tag(this)
                .params("str", search)
                .params("companyId", companyId)
                .execute(new CustomJsonCallBack<AddPersonBean>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataReceived(AddPersonBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 12212, new Class[]{AddPersonBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 12212, new Class[]{AddPersonBean.class}, Void.TYPE);
                            return;
                        }
                        // A non-empty response replaces searchResults with the grouped result and
                        // shows it with ticks for people already selected.
                        if (data.getPersons() != null && data.getPersons().size() > 0) {
                            fillPersonList(AddPersonListActivity.this, getSearchResults(AddPersonListActivity.this), data.getPersons());
                            // refreshSearchResultsChecked also calls
                            // adapter.setItems(searchResults), so no separate setItems call is
                            // needed on this path.
                            refreshSearchResultsChecked();
                        } else {
                            // No match leaves searchResults as it stands; the adapter is pointed
                            // at it and a "person not found" toast follows.
                            getAdapter(AddPersonListActivity.this).setItems(getSearchResults(AddPersonListActivity.this));
                            showInfoToast("没有找到该人员");
                        }
                    }

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 12213, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 12213, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showErrorToast(msg);
                    }
                });
    }

    /**
     * 重新加载数据
     */
    private void loadPersons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12194, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12194, null, Void.TYPE);
            return;
        }
        // Fetches every member of the company. The callback gets loadErrorView, which ties the
        // error view to this request.
        OkGo.<AddPersonBean>post(ApiUrls.getSelectCompanyAllUrl(projectId)).tag(this)
                .params("companyId", companyId)
                .execute(new CustomJsonCallBack<AddPersonBean>(this, loadErrorView) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataReceived(AddPersonBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 12208, new Class[]{AddPersonBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 12208, new Class[]{AddPersonBean.class}, Void.TYPE);
                            return;
                        }
                        // A null person list leaves persons untouched; the shown list is still
                        // refreshed below.
                        if (data.getPersons() != null) {
                            fillPersonList(AddPersonListActivity.this, getPersons(AddPersonListActivity.this), data.getPersons());//所有的成员列表
                        }
                        // Tick states are recomputed on whichever list is showing, judged by
                        // whether searchResults is non-empty.
                        if (getSearchResults(AddPersonListActivity.this).size() > 0) {
                            refreshSearchResultsChecked();
                        } else {
                            refreshPersonsChecked();
                            getAdapter(AddPersonListActivity.this).setItems(getPersons(AddPersonListActivity.this));
                        }
                    }

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 12209, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 12209, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showErrorToast(msg);
                    }

                    @Override
                    public void onReloadClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12210, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12210, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Runs the base reload handling first, then repeats the same request
                        // through the static helper.
                        super.onReloadClick(v);
                        reloadPersons(AddPersonListActivity.this);
                    }
                });
    }

    /**
     * 将所有的成员列表中，选中的成员，都变为已选中的状态
     */
    public void refreshPersonsChecked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12197, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12197, null, Void.TYPE);
            return;
        }
        // For each real entry, sets checked to whether some selected person has the same userId.
        // Example: selected ids 5 and 7, entry id 7: j=0 sets false, j=1 matches, sets true and
        // breaks, so the final value is true.
        if (persons.size() > 0) {
            for (int i = 0; i < persons.size(); i++) {
                // Entries with an empty user name are skipped, which includes the header items
                // buildSectionList creates without a user name.
                if (TextUtils.isEmpty(persons.get(i).getUserName())) {
                    continue;
                }
                if (selectedPersons.size() > 0) {
                    // The inner loop writes false on every miss, so only a later match can leave
                    // the flag true; with no selection at all the else branch clears it.
                    for (int j = 0; j < selectedPersons.size(); j++) {
                        if (persons.get(i).getUserId() == selectedPersons.get(j).getUserId()) {
                            persons.get(i).setChecked(true);
                            break;
                        } else {
                            persons.get(i).setChecked(false);
                        }
                    }
                } else {
                    persons.get(i).setChecked(false);
                }
            }
            // Also makes persons the shown list. With an empty persons list nothing happens, not
            // even a setData call.
            adapter.setItems(persons);
        }

    }

    /**
     * 将查询结果列表中，选中的成员，都变为已选中的状态
     */
    public void refreshSearchResultsChecked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12198, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12198, null, Void.TYPE);
            return;
        }
        // Same matching as refreshPersonsChecked, applied to the search results, which it then
        // shows.
        if (searchResults.size() > 0) {
            for (int i = 0; i < searchResults.size(); i++) {
                if (TextUtils.isEmpty(searchResults.get(i).getUserName())) {
                    continue;
                }
                if (selectedPersons.size() > 0) {
                    for (int j = 0; j < selectedPersons.size(); j++) {
                        if (selectedPersons.get(j).getUserId() == searchResults.get(i).getUserId()) {
                            searchResults.get(i).setChecked(true);
                            break;
                        } else {
                            searchResults.get(i).setChecked(false);
                        }
                    }
                } else {
                    searchResults.get(i).setChecked(false);
                }
            }
            // Switches the adapter to searchResults only when there is at least one entry.
            adapter.setItems(searchResults);
        }

    }

    /**
     * 清空目标列表后按首字母填入数据，首字母变化处插入一个分组标题项
     *
     * @param selectedPersons 目标列表
     * @param data            传递的数据
     */

    private void buildSectionList(List<Person> selectedPersons, List<Person> data) {
        if (PatchProxy.isSupport(new Object[]{selectedPersons, data}, this, changeQuickRedirect, false, 12195, new Class[]{List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{selectedPersons, data}, this, changeQuickRedirect, false, 12195, new Class[]{List.class, List.class}, Void.TYPE);
            return;
        }

        // The first argument is the target list, and it is cleared before refilling. Callers pass
        // persons or searchResults; the selectedPersons field is shadowed here and left untouched.
        selectedPersons.clear();
        String lastHeadLetter = "";
        for (Person person : data) {
            // A header of type 1 is inserted wherever the letter differs from the previous
            // person's letter. Input A,A,B gives [A-header, a1, a2, B-header, b1]; unsorted input
            // A,B,A gives three headers. Each person needs a non-null head letter.
            if (!person.getHeadLetter().equals(lastHeadLetter)) {
                Person sectionPerson = new Person();
                sectionPerson.setHeadLetter(person.getHeadLetter());
                sectionPerson.setType(1);
                selectedPersons.add(sectionPerson);
            }
            // Updated after each person, so it always holds the letter of the last item added.
            lastHeadLetter = person.getHeadLetter();
            selectedPersons.add(person);
        }
    }

    /**
     * Links the side bar to the indicator text and scrolls the list to the header of the letter
     * being touched.
     */
    private void initSideBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12191, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12191, null, Void.TYPE);
            return;
        }
        sideBar.setTextView(indicatorText);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLetterChanged(String s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 12207, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 12207, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // The letter is upper-cased and only its first character is used to look up the
                // section position in the adapter.
                int position = getAdapter(AddPersonListActivity.this).getPositionForLetter(s.toUpperCase().charAt(0));
                // -1 means no section for that letter exists in the shown list, so the list does
                // not scroll.
                if (position != -1) {
                    getRecyclerView(AddPersonListActivity.this).scrollToPosition(position);
                }
            }
        });
    }

    /**
     * Finds every view and builds the adapter. It must run before bindListeners and
     * readIntentExtras, which use these fields.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12186, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12186, null, Void.TYPE);
            return;
        }
        titleView = findViewById(R.id.titleView);
        // The title's left icon and right "next" text both click through to this activity's
        // onClick, as left_view and right_view.
        titleView.setTitleWithLeftIconAndRightText("添加人员", R.drawable.ic_back, "下一步", this, this);

        organizationLayout = findViewById(R.id.organizationLayout);
        searchEditText = findViewById(R.id.searchText);
        sideBar = findViewById(R.id.siderBar);
        indicatorText = findViewById(R.id.txtIndecator);
        loadErrorView = findViewById(R.id.loadErrorView);
        recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddPersonListAdapter(this);
        recyclerView.setAdapter(adapter);
        // Runs last, because the side bar listener reads the adapter and recyclerView that are set
        // above.
        initSideBar();
    }
    /**
     * 判断当前的成员是否已经被选中
     *
     * @param person 需要判断的人员
     * @return 结果
     */
    public boolean isSelected(Person person) {
        if (PatchProxy.isSupport(new Object[]{person}, this, changeQuickRedirect, false, 12188, new Class[]{Person.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{person}, this, changeQuickRedirect, false, 12188, new Class[]{Person.class}, Boolean.TYPE);
        }
        // Linear scan by userId with no early exit; the result is true if any selected entry has
        // the same id.
        boolean isSelected = false;
        for (int i = 0; i < selectedPersons.size(); i++) {
            if (selectedPersons.get(i).getUserId() == person.getUserId()) {
                isSelected = true;
            }
        }
        return isSelected;
    }

    /**
     * 将点击删除的单个人员 从已选中的列表中删除
     *
     * @param person 需要删除的人员
     */
    public void removeSelectedPerson(Person person) {
        if (PatchProxy.isSupport(new Object[]{person}, this, changeQuickRedirect, false, 12189, new Class[]{Person.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{person}, this, changeQuickRedirect, false, 12189, new Class[]{Person.class}, Void.TYPE);
            return;
        }
        // Removes every selected entry that has the given person's userId.
        for (int i = 0; i < selectedPersons.size(); i++) {
            if (selectedPersons.get(i).getUserId() == person.getUserId()) {
                selectedPersons.remove(i);
            }
        }
    }


    /**
     * Opens a child page and passes it the current selection plus the project ids. requestCode 0
     * is the confirm page and 1 is the organization page, as chosen in onClick.
     */
    public void startPageForResult(int requestCode, Class pageClass) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), pageClass}, this, changeQuickRedirect, false, 12193, new Class[]{Integer.TYPE, Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(requestCode), pageClass}, this, changeQuickRedirect, false, 12193, new Class[]{Integer.TYPE, Class.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, pageClass);
        // The cast needs the current selectedPersons object to be Serializable. It starts as an
        // ArrayList, and after an organization result it is the list returned in that result.
        intent.putExtra("person", (Serializable) selectedPersons);
        intent.putExtra("companyId", companyId);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectDepartmentId", projectDepartmentId);
        intent.putExtra("projectDepartmentName", projectDepartmentName);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Handles only RESULT_OK; a cancelled child page leaves every list and the selection as they
     * were.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 12199, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 12199, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The confirm page finished, so the full list is reloaded, the selection is cleared,
            // and hasChanged makes the back action report RESULT_OK.
            if (requestCode == 0) {
                loadPersons();
                selectedPersons.clear();
                hasChanged = true;
            } else if (requestCode == 1) {
                // The organization page returned a selection, which replaces the current one;
                // without the flag, the list is reloaded instead.
                if (data.getBooleanExtra("isSelected", false)) {
                    selectedPersons.clear();
                    // The field now points to a new list object. The listeners still see it
                    // because the static accessors read the field on every call.
                    selectedPersons = (List<Person>) data.getSerializableExtra("selectedPerson");

                    // Ticks are refreshed on whichever list is currently showing, judged by
                    // whether searchResults is non-empty.
                    if (searchResults.size() > 0) {
                        refreshSearchResultsChecked();
                    } else {
                        refreshPersonsChecked();
                    }
                } else {
                    // A reload without a returned selection keeps selectedPersons as it was, and
                    // still marks the result as changed.
                    loadPersons();
                    hasChanged = true;
                }
            }
        }
    }

    /**
     * Dispatches title-bar and organization-row clicks by view id.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12192, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12192, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            // Title back button: reports RESULT_OK only if a child page changed the data, then
            // closes.
            case R.id.left_view:
                if (hasChanged) {
                    setResult(Activity.RESULT_OK);
                }
                finish();
                break;
            case R.id.organizationLayout:
                startPageForResult(1, OrganizationActivity.class);
                break;
            // The "next" action needs at least one selected person before it opens the confirm
            // page with request code 0.
            case R.id.right_view:
                if (selectedPersons.size() == 0) {
                    showToast("请选择人员");
                    return;
                }
                startPageForResult(0, AddPersonAffirmListActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The hardware back key gets the same result handling as the title back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(keyCode), event}, this, changeQuickRedirect, false, 12200, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(keyCode), event}, this, changeQuickRedirect, false, 12200, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasChanged) {
                setResult(Activity.RESULT_OK);
            }
            finish();
            // Returns false after finish, so the key is not reported as consumed; the activity is
            // already finishing.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static entry point that lets the editor listener run the private remote search on a given
     * activity.
     */
    public static void searchPersons(AddPersonListActivity addPersonListActivity, String string) {
        if (PatchProxy.isSupport(new Object[]{addPersonListActivity, string}, null, changeQuickRedirect, true, 12201, new Class[]{AddPersonListActivity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{addPersonListActivity, string}, null, changeQuickRedirect, true, 12201, new Class[]{AddPersonListActivity.class, String.class}, Void.TYPE);
            return;
        }
        addPersonListActivity.searchPersonRemote(string);
    }



    /**
     * The static getters below give the anonymous listeners access to private fields. They return
     * raw Lists, so callers cast elements to Person.
     */
    public static EditText getSearchEditText(AddPersonListActivity addPersonListActivity) {
        return addPersonListActivity.searchEditText;
    }

    public static List getSearchResults(AddPersonListActivity addPersonListActivity) {
        return addPersonListActivity.searchResults;
    }

    public static List getPersons(AddPersonListActivity addPersonListActivity) {
        return addPersonListActivity.persons;
    }

    public static AddPersonListAdapter getAdapter(AddPersonListActivity addPersonListActivity) {
        return addPersonListActivity.adapter;
    }

    public static List getSelectedPersons(AddPersonListActivity addPersonListActivity) {
        return addPersonListActivity.selectedPersons;
    }

    public static RecyclerView getRecyclerView(AddPersonListActivity addPersonListActivity) {
        return addPersonListActivity.recyclerView;
    }

    /**
     * Static wrapper around buildSectionList. The second argument is the target list that gets
     * cleared and refilled, and the third is the source data.
     */
    public static void fillPersonList(AddPersonListActivity addPersonListActivity, List selectedPersons, List data) {
        if (PatchProxy.isSupport(new Object[]{addPersonListActivity, selectedPersons, data}, null, changeQuickRedirect, true, 12202, new Class[]{AddPersonListActivity.class, List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{addPersonListActivity, selectedPersons, data}, null, changeQuickRedirect, true, 12202, new Class[]{AddPersonListActivity.class, List.class, List.class}, Void.TYPE);
            return;
        }
        addPersonListActivity.buildSectionList(selectedPersons, data);
    }

    /**
     * Static wrapper used by the error view's reload click to rerun loadPersons.
     */
    public static void reloadPersons(AddPersonListActivity addPersonListActivity) {
        if (PatchProxy.isSupport(new Object[]{addPersonListActivity}, null, changeQuickRedirect, true, 12203, new Class[]{AddPersonListActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{addPersonListActivity}, null, changeQuickRedirect, true, 12203, new Class[]{AddPersonListActivity.class}, Void.TYPE);
            return;
        }
        addPersonListActivity.loadPersons();
    }
}
