/*
 * Shows the company's users as a list grouped by head letter, lets the user pick one or several of
 * them, and hands the picks back to the caller. onCreate reads the Intent extras, wires up the
 * list, the search box and the side bar, then posts to queryCompanyUserUrl. Each response is
 * rebuilt by fillGroupedList into allPersons or searchResults, and setVisiblePersons points the
 * adapter's visiblePersons at one of those lists. Tapping search swaps in searchResults, and
 * clearing the box swaps allPersons back. Item clicks update selectedPersons, which persists
 * across those swaps, and the confirm icon returns the selection with the caller's request tag.
 */
package com.valsario.jianyitong.ui.index.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.UserResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.SideBar;
import com.valsario.jianyitong.view.TitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The title icons route to onClick, row taps route to onItemClick, and the TextWatcher only
 * restores the full list when the search box is cleared.
 */
public class PersonSearchListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, TextWatcher {

    /**
     * Only CHOOSE_TYPE_SINGLE is tested in onItemClick, so any other value passed in
     * KEY_CHOOSE_TYPE behaves as multi choice.
     */
    public static final int CHOOSE_TYPE_SINGLE = 0;
    public static final int CHOOSE_TYPE_MULTI = 1;

    /**
     * The value read under KEY_REQUEST_TAG is a long, defaulting to -1, and it is copied back
     * unchanged into the result Intent.
     */
    public static final String KEY_REQUEST_TAG = "key_request_tag";
    public static final String KEY_CHOOSE_TYPE = "key_choose_type";
    /**
     * On confirm, the result Intent carries the selected people under this key as a Serializable
     * list.
     */
    public static final String KEY_CHOOSED_PERSON = "key_choosed_person";

    /**
     * A missing title falls back to the default Chinese title in onCreate.
     */
    public static final String KEY_TITLE = "key_title";

    /**
     * Robust patch hook: while this stays null, every PatchProxy.isSupport guard below falls
     * through to the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TitleView titleView;
    private SideBar sideBar;
    private TextView indicatorView;
    private EditText searchEdit;
    private View loadErrorView;
    private ListView listView;
    private PersonAdapter adapter;

    /**
     * Read from the "mOrganizeUserId" extra with a default of -1, and only consulted by
     * fillGroupedList when isSponsor is true.
     */
    private int organizeUserId;
    private boolean isSponsor;

    /**
     * allPersons and searchResults are filled in place and never reassigned, and visiblePersons
     * only ever aliases one of them after onCreate.
     */
    private List<UserResult.Person> allPersons = new ArrayList<>();
    private List<UserResult.Person> searchResults = new ArrayList<>();
    private List<UserResult.Person> selectedPersons = new ArrayList<>();
    private List<UserResult.Person> visiblePersons = new ArrayList<>();

    /**
     * Holds the caller's KEY_REQUEST_TAG value until it is echoed back in onClick.
     */
    private long requestTag;
    private int chooseType = CHOOSE_TYPE_SINGLE;

    /**
     * The row view that was tapped last, kept so that single choice can uncheck it when a
     * different row is picked.
     */
    private View previousView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When a loaded patch covers this method, isSupport returns true and the patched body runs
        // instead of the code below; the same guard opens every method in this class.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7668, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7668, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_create_project_personel_list_activity);

        titleView = (TitleView) findViewById(R.id.titleView);
        sideBar = (SideBar) findViewById(R.id.siderBar);
        indicatorView = (TextView) findViewById(R.id.txtIndecator);
        searchEdit = (EditText) findViewById(R.id.editSearch);
        loadErrorView = findViewById(R.id.loadErrorView);
        listView = (ListView) findViewById(R.id.listView);

        // The adapter is created before initSideBar and the load, because both of them reach it
        // through this field.
        adapter = new PersonAdapter();

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        searchEdit.addTextChangedListener(this);

        initSideBar();

        // Every extra has a default, so the screen still opens with none of them set: single
        // choice, not sponsor, and a request tag of -1.
        requestTag = getIntent().getLongExtra(KEY_REQUEST_TAG, -1);
        chooseType = getIntent().getIntExtra(KEY_CHOOSE_TYPE, CHOOSE_TYPE_SINGLE);
        isSponsor = getIntent().getBooleanExtra("isSponsor", false);
        organizeUserId = getIntent().getIntExtra("mOrganizeUserId", -1);

        String title = getIntent().getStringExtra(KEY_TITLE);
        // Both icons use this activity as their listener, and onClick tells them apart by the
        // left_view and right_view ids.
        titleView.setTitleWithIcons(title == null ? "增加项目人员" : title, R.drawable.ic_back, R.drawable.ic_comfirm, this, this);
        // Aliases allPersons before the request is sent, so the list starts empty and parseResult
        // can refill that same list in place.
        setVisiblePersons(allPersons);
        loadAllPersons();
    }

    /**
     * Attaches the letter indicator to the side bar and scrolls the list when a letter is touched.
     */
    private void initSideBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7671, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7671, null, Void.TYPE);
            return;
        }
        sideBar.setTextView(indicatorView);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLetterChanged(String s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 7681, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 7681, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // The fallback is the current first visible position, so touching a letter that
                // has no group leaves the list where it is.
                int position = adapter.getPositionForLetter(listView.getFirstVisiblePosition(), s);
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });
    }

    /**
     * The keyword is trimmed first, so an input such as "  " sends no request, but the soft
     * keyboard is hidden in either case.
     */
    public void onSearchClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7670, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 7670, new Class[]{View.class}, Void.TYPE);
            return;
        }
        String keyWord = searchEdit.getText().toString().trim();
        if (keyWord.length() > 0) {
            searchPersons(keyWord);
        }
        hideSoftInput();
    }

    /**
     * Posts with no parameters to fetch every user, and passes loadErrorView to the callback so
     * that a failure can offer a reload.
     */
    private void loadAllPersons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7675, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7675, null, Void.TYPE);
            return;
        }
        // The request is tagged with this activity, and the anonymous callback writes into the
        // outer allPersons field.
        OkGo.<UserResult>post(ApiUrls.queryCompanyUserUrl).tag(this).execute(new CustomJsonCallBack<UserResult>(this, loadErrorView) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String errorMessage, String exceptionMessage) {
                if (PatchProxy.isSupport(new Object[]{errorMessage, exceptionMessage}, this, changeQuickRedirect, false, 7683, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMessage, exceptionMessage}, this, changeQuickRedirect, false, 7683, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                PersonSearchListActivity.this.showCenterToast(errorMessage);
            }

            // A reload runs the superclass handling first and then calls loadAllPersons again,
            // which sends a fresh request with a new callback.
            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7684, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 7684, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                super.onReloadClick(view);
                loadAllPersons();
            }

            @Override
            public void onDataReceived(UserResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 7685, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 7685, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                parseResult(result);
            }

            public void parseResult(UserResult userResult) {
                if (PatchProxy.isSupport(new Object[]{userResult}, this, changeQuickRedirect, false, 7682, new Class[]{UserResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{userResult}, this, changeQuickRedirect, false, 7682, new Class[]{UserResult.class}, Void.TYPE);
                    return;
                }
                // A null person list leaves allPersons as it was, yet the adapter is still
                // refreshed below.
                if (userResult.getPersons() != null) {
                    fillGroupedList(PersonSearchListActivity.this.allPersons, userResult.getPersons());
                }
                setVisiblePersons(allPersons);
            }
        });
    }


    /**
     * Uses the same URL as loadAllPersons but adds the keyword as a "content" parameter, and puts
     * the matches into searchResults.
     */
    private void searchPersons(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, 7677, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{content}, this, changeQuickRedirect, false, 7677, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // No error view is passed to this callback, so a failed search only shows a toast and
        // cannot be reloaded.
        OkGo.<UserResult>post(ApiUrls.queryCompanyUserUrl).tag(this).params("content", content).execute(new CustomJsonCallBack<UserResult>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String errorMessage, String exceptionMessage) {
                if (PatchProxy.isSupport(new Object[]{errorMessage, exceptionMessage}, this, changeQuickRedirect, false, 7687, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMessage, exceptionMessage}, this, changeQuickRedirect, false, 7687, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                PersonSearchListActivity.this.showCenterToast(errorMessage);
            }

            @Override
            public void onDataReceived(UserResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 7688, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 7688, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                parseResult(result);
            }

            public void parseResult(UserResult userResult) {
                if (PatchProxy.isSupport(new Object[]{userResult}, this, changeQuickRedirect, false, 7686, new Class[]{UserResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{userResult}, this, changeQuickRedirect, false, 7686, new Class[]{UserResult.class}, Void.TYPE);
                    return;
                }
                if (userResult.getPersons() != null) {
                    fillGroupedList(searchResults, userResult.getPersons());
                }
                if (searchEdit.getText().toString().trim().length() > 0) {
                    setVisiblePersons(searchResults);
                }
            }
        });
    }

    /**
     * Clears the target list and rebuilds it in place, adding a header row (type 1) wherever the
     * head letter differs from that of the previous person. Grouping depends on source already
     * being ordered by head letter: letters A, A, B give [hdr A, A1, A2, hdr B, B1], while A, B, A
     * would give two A headers.
     */
    private void fillGroupedList(List<UserResult.Person> fillList, List<UserResult.Person> source) {
        if (PatchProxy.isSupport(new Object[]{fillList, source}, this, changeQuickRedirect, false, 7676, new Class[]{List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fillList, source}, this, changeQuickRedirect, false, 7676, new Class[]{List.class, List.class}, Void.TYPE);
            return;
        }
        fillList.clear();

        // The flag marks only the person being looked at, because it is reset as soon as it has
        // been read.
        boolean flag = false;
        String letter = "";
        for (UserResult.Person person : source) {
            //首字母变化时插入一个分组头（type == 1）
            if (!person.getHeadLetter().equals(letter)) {
                // A header is a new Person that carries only the head letter and type 1, which the
                // adapter renders with the header layout and treats as not clickable.
                UserResult.Person headPerson = new UserResult.Person();
                headPerson.setHeadLetter(person.getHeadLetter());
                headPerson.setType(1);
                fillList.add(headPerson);
            }
            letter = person.getHeadLetter();
            //isSponsor 为 true 时剔除当前用户和组织者本人
            if (isSponsor) {
                // Leaves out both the logged-in user from ShareData and the organizer id passed in
                // by the caller.
                if (person.getUserId() == ShareData.getUser().getUserId() || person.getUserId() == organizeUserId) {
                    flag = true;
                }
                if (flag) {
                    flag = false;
                } else {
                    fillList.add(person);
                }
            } else {
                fillList.add(person);
            }
        }
    }

    /**
     * Stores the reference without copying it, so later in-place fills of that list appear on the
     * next notifyDataSetChanged.
     */
    private void setVisiblePersons(List<UserResult.Person> persons) {
        if (PatchProxy.isSupport(new Object[]{persons}, this, changeQuickRedirect, false, 7674, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{persons}, this, changeQuickRedirect, false, 7674, new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.visiblePersons = persons;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7669, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7669, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The back icon finishes without calling setResult, so the caller receives Android's
        // default RESULT_CANCELED.
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.right_view:
                // Confirming with an empty selection shows a toast and keeps the screen open.
                if (selectedPersons.size() == 0) {
                    showCenterToast("请选择您需要的人员");
                    break;
                }
                Intent result = new Intent();
                // selectedPersons is an ArrayList, which is Serializable, but its elements must
                // also serialize for the extra to be written.
                result.putExtra(KEY_CHOOSED_PERSON, (Serializable) selectedPersons);
                result.putExtra(KEY_REQUEST_TAG, requestTag);
                setResult(RESULT_OK, result);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 7672, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 7672, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // Position indexes visiblePersons directly, and header rows never arrive here because the
        // adapter's isEnabled returns false for them.
        UserResult.Person person = visiblePersons.get(position);
        //单选
        if (chooseType == CHOOSE_TYPE_SINGLE && selectedPersons.size() > 0) {
            if (previousView != null) {
                CheckBox preCheckBox = (CheckBox) previousView.findViewById(R.id.checkBox);
                preCheckBox.setChecked(false);
            }
            selectedPersons.clear();
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            checkBox.setChecked(true);
            selectedPersons.add(person);
            adapter.notifyDataSetChanged();
        } else {
            // Membership uses List.contains, which compares with Person.equals, not by name as
            // getView does.
            if (selectedPersons.contains(person)) {
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                checkBox.setChecked(false);
                if (selectedPersons != null && selectedPersons.size() > 0) {
                    selectedPersons.remove(person);
                }
            } else {
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                checkBox.setChecked(true);
                selectedPersons.add(person);
            }
        }
        // Recorded in every mode, although only the single-choice branch reads it.
        previousView = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Typing alone never searches; only a box that is empty after trimming restores the full list
     * and hides the keyboard.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 7673, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 7673, new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        if (s.toString().trim().length() <= 0) {
            hideSoftInput();
            setVisiblePersons(allPersons);
        }
    }

    /**
     * Reads the outer visiblePersons on every call, so swapping the list and calling
     * notifyDataSetChanged is enough to change what is shown.
     */
    private class PersonAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7689, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7689, null, Integer.TYPE)).intValue();
            }
            return visiblePersons.size();
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7690, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7690, new Class[]{Integer.TYPE}, Object.class);
            }
            return visiblePersons.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, so ids are not stable across list swaps.
            return position;
        }


        @Override
        public int getViewTypeCount() {
            // Two view types, which means Person.getType must return only 0 (person) or 1 (header)
            // for recycling to work.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7691, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7691, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
            }
            return visiblePersons.get(position).getType();
        }

        @Override
        public boolean isEnabled(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7692, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7692, new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
            }
            // Only person rows (type 0) can be clicked, and header rows are rendered but ignore
            // taps.
            return visiblePersons.get(position).getType() == 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 7693, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 7693, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            UserResult.Person person = visiblePersons.get(position);
            // The ListView recycles views per type, so convertView here always comes from the
            // person layout and carries a ViewHolder tag.
            if (getItemViewType(position) == 0) {
                ViewHolder holder;
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = getLayoutInflater().inflate(R.layout.index_create_project_personel_list_item_layout, null);
                    holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
                    holder.nameView = (TextView) convertView.findViewById(R.id.txtName);
                    holder.jobView = (TextView) convertView.findViewById(R.id.txtJob);
                    holder.telView = (TextView) convertView.findViewById(R.id.txtTel);
                    holder.splitView = convertView.findViewById(R.id.spliteView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // The check state is rebuilt from selectedPersons by comparing userName strings,
                // and the loop stops at the first match. Example: if the selection is [Li, Wang],
                // a row named Wang is first unchecked against Li and then checked.
                for (UserResult.Person ps : selectedPersons) {
                    if (ps.getUserName().equals(visiblePersons.get(position).getUserName())) {
                        holder.checkBox.setChecked(true);
                        break;
                    } else {
                        holder.checkBox.setChecked(false);
                    }
                }
                holder.nameView.setText(visiblePersons.get(position).getUserName());
                holder.jobView.setText(visiblePersons.get(position).getJobName());
                holder.telView.setText("电话号码：" + visiblePersons.get(position).getMobile());
                //不是head并且不是最后一个
                if (position < visiblePersons.size() - 1) {
                    if (visiblePersons.get(position + 1).getType() == 1) {
                        holder.splitView.setVisibility(View.GONE);
                    } else {
                        holder.splitView.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.splitView.setVisibility(View.GONE);
                }
            } else {
                TextView textView;
                if (convertView == null) {
                    // For header rows, the letter TextView itself is stored as the tag so that
                    // recycled views skip the lookup.
                    convertView = getLayoutInflater().inflate(R.layout.enterprise_indicator_item, null);
                    textView = (TextView) convertView.findViewById(R.id.letterName);
                    convertView.setTag(textView);
                } else {
                    textView = (TextView) convertView.getTag();
                }
                textView.setText(person.getHeadLetter());
            }

            return convertView;
        }

        /**
         * Scans visiblePersons from the top and returns the first index whose head letter matches.
         * Because fillGroupedList puts a header before the group's members, that index is the
         * header row: in [hdr A, a1, hdr B, b1], "B" gives 2. If no row matches, the given start
         * position is returned.
         */
        public int getPositionForLetter(int startPositon, String letter) {
            if (PatchProxy.isSupport(new Object[]{new Integer(startPositon), letter}, this, changeQuickRedirect, false, 7694, new Class[]{Integer.TYPE, String.class}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(startPositon), letter}, this, changeQuickRedirect, false, 7694, new Class[]{Integer.TYPE, String.class}, Integer.TYPE)).intValue();
            }
            int position = 0;
            for (UserResult.Person person : visiblePersons) {
                if (person.getHeadLetter().equals(letter)) {
                    return position;
                }
                position++;
            }
            return startPositon;
        }

        /**
         * Caches a person row's child views so that getView does not look them up again on every
         * rebind.
         */
        class ViewHolder {
            public TextView telView;
            public TextView jobView;
            public TextView nameView;
            public View splitView;
            public CheckBox checkBox;
        }
    }
}
