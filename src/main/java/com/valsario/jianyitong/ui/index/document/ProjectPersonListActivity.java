/*
 * Shows the members of one project as a letter-grouped, selectable list and hands the chosen
 * people back to the caller. onCreate reads the setup extras, binds the adapter and starts
 * loadPersons. The network callback marks people who were already chosen, rebuilds allPersons with
 * letter header rows through fillGroupedPersons, removes excluded users and then refreshes the
 * adapter. Row taps update chosenPersons and each person's checked flag, and the confirm icon
 * returns chosenPersons with RESULT_OK. displayPersons and allPersons refer to one list after
 * onCreate, so the adapter, the side bar jump and the callback all read rows that are changed in
 * place.
 */
package com.valsario.jianyitong.ui.index.document;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.ProjectPersonResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.SideBar;
import com.valsario.jianyitong.view.TitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProjectPersonListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, TextWatcher {
    /**
     * Each method first asks PatchProxy whether a patch is registered in this field for it; if so
     * the patched body runs and the method returns early, otherwise the code below it runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;
    private SideBar sideBar;
    private TextView indicatorText;
    private View loadErrorView;
    private ListView listView;
    private PersonAdapter adapter;

    private String title;
    private long projectId;//根据项目id提取项目成员

    /**
     * Holds header rows (type 1) mixed with person rows (type 0); fillGroupedPersons clears and
     * refills this same list object, so anything holding a reference to it sees the new rows.
     */
    private List<ProjectPersonResult.Person> allPersons = new ArrayList<ProjectPersonResult.Person>();
    /**
     * Starts as its own empty list but is pointed at allPersons in onCreate and again after
     * loading, so in the shown flow both names refer to one list.
     */
    private List<ProjectPersonResult.Person> displayPersons = new ArrayList<ProjectPersonResult.Person>();

    /**
     * Current selection; it is replaced by the list passed under keyChoosedPerson when that extra
     * is present, and it is returned under the same key on confirm.
     */
    private List<ProjectPersonResult.Person> chosenPersons = new ArrayList<ProjectPersonResult.Person>();
    private View itemView;

    public static final String titleKey = "title";//初始化
    public static final String projectIdKey = "project_id";//初始化
    public static final String multipleChooseKey = "multiple_choose";//多选标志
    public static final String keyChoosedPerson = "key_choosed_person";//返回给调用
    /**
     * 是否需要过滤自己
     */
    private boolean isScreenSelf;
    /**
     * Intent key for isScreenSelf; when it is true the logged-in user from ShareData is removed
     * from the loaded list, and multi-choice is capped at four people.
     */
    public static final String isScreenSelfKey = "is_screen_self";

    /**
     * 过滤人集合（单个人）初始化
     */
    private List<Long> screenPersons = new ArrayList<Long>();
    /**
     * Intent key for a List<Long> of user ids whose rows are removed after loading.
     */
    public static final String screenPersonsKey = "screen_persons";

    private boolean multipleChoose;//是否支持多选

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8830, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8830, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_personl_list_activity);
        titleView = (TitleView) findViewById(R.id.titleView);
        sideBar = (SideBar) findViewById(R.id.siderBar);
        indicatorText = (TextView) findViewById(R.id.txtIndecator);
        loadErrorView = findViewById(R.id.loadErrorView);
        listView = (ListView) findViewById(R.id.listView);
        adapter = new PersonAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        initSideBar();

        // Extras are read after the views exist; a missing project id becomes 0, and missing lists
        // keep the empty defaults declared above.
        title = getIntent().getStringExtra(titleKey);
        projectId = getIntent().getLongExtra(projectIdKey, 0);
        chosenPersons = getIntent().getSerializableExtra(keyChoosedPerson) == null ? chosenPersons : (List<ProjectPersonResult.Person>) getIntent().getSerializableExtra(keyChoosedPerson);
        multipleChoose = getIntent().getBooleanExtra(multipleChooseKey, false);
        isScreenSelf = getIntent().getBooleanExtra(isScreenSelfKey, false);
        screenPersons = getIntent().getSerializableExtra(screenPersonsKey) == null ? screenPersons : (List<Long>) getIntent().getSerializableExtra(screenPersonsKey);
        // Both icons report to onClick, which tells them apart by the left_view and right_view
        // ids.
        titleView.setTitleWithIcons(title, R.drawable.ic_back, R.drawable.ic_comfirm, this, this);
        // Points displayPersons at allPersons before any data arrives, so the adapter starts with
        // an empty list, and later in-place changes to allPersons show up after
        // notifyDataSetChanged.
        setDisplayPersons(allPersons);

        loadPersons();

    }

    private void initSideBar() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 8832, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 8832, null, Void.TYPE);
            return;
        }
        // Hands indicatorText to the side bar, so the side bar can show the letter being touched.
        sideBar.setTextView(indicatorText);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onLetterChanged(String s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 8841, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 8841, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // Finds the first row in displayPersons with the touched head letter; if no row
                // matches, the current first visible position comes back, so the list does not
                // jump.
                int position = adapter.findPositionByLetter(listView.getFirstVisiblePosition(), s);
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });
    }

    private void loadPersons() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 8836, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 8836, null, Void.TYPE);
            return;
        }
        // Posts to the project-user endpoint for projectId and tags the request with this
        // activity, which lets OkGo cancel it by tag; the callback gets loadErrorView for its
        // error display.
        OkGo.<ProjectPersonResult>post(ApiUrls.getSecurityCheckProjectUserUrl(projectId)).tag(this)
                .execute(new CustomJsonCallBack<ProjectPersonResult>(ProjectPersonListActivity.this, loadErrorView) {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 8843, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 8843, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // Only the first message string is shown, as a centered toast.
                        ProjectPersonListActivity.this.showCenterToast(msg);
                    }

                    @Override
                    public void onReloadClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8844, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8844, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Runs the base reload handling first, then sends the same request again
                        // through the static retryLoad helper.
                        super.onReloadClick(v);
                        retryLoad(ProjectPersonListActivity.this);
                    }

                    @Override
                    public void onDataReceived(ProjectPersonResult o) {
                        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 8845, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 8845, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleResult(o);
                    }

                    // Order matters here: checked flags are set on the fresh Person objects before
                    // grouping, grouping rebuilds allPersons, the exclusions then remove rows from
                    // that rebuilt list, and only then is the adapter refreshed. When getPersons()
                    // is null, grouping is skipped and the filters run on whatever allPersons
                    // already holds.
                    public void handleResult(ProjectPersonResult projectPersonResult) {
                        if (PatchProxy.isSupport(new Object[]{projectPersonResult}, this, changeQuickRedirect, false, 8842, new Class[]{ProjectPersonResult.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{projectPersonResult}, this, changeQuickRedirect, false, 8842, new Class[]{ProjectPersonResult.class}, Void.TYPE);
                            return;
                        }
                        if (projectPersonResult.getPersons() != null) {//选中已经选择的人
                            // A loaded person counts as already chosen only when both user id and
                            // job id match. For example, a chosen entry with user 7 and job 2
                            // checks the loaded row with user 7 and job 2, but not user 7 with job
                            // 3. The inner break stops at the first match for each chosen person.
                            for (ProjectPersonResult.Person p1 : chosenPersons) {
                                for (ProjectPersonResult.Person p2 : projectPersonResult.getPersons()) {
                                    if (p1.getUserId() == p2.getUserId() && p1.getJobId() == p2.getJobId()) {
                                        p2.setChecked(true);
                                        break;
                                    }
                                }
                            }
                            // No sorting happens here, so header rows come out once per run of
                            // equal head letters, in the order the server sent them.
                            groupPersons(ProjectPersonListActivity.this, projectPersonResult.getPersons());
                        }
                        /**
                         * 过滤自己
                         */
                        if (isScreenSelf) {
                            // Removes every row whose user id equals the logged-in user's id from
                            // ShareData; an iterator is used because rows are removed during the
                            // scan.
                            Iterator it = allPersons.iterator();
                            while (it.hasNext()) {
                                if (((ProjectPersonResult.Person) it.next()).getUserId() == ShareData.getUser().getUserId()) {
                                    it.remove();
                                }
                            }
                            for (int i = 0; i < allPersons.size(); i++) {
                                for (int j = i + 1; j < allPersons.size(); j++) {
                                    if (allPersons.get(i).getType() == 0 && allPersons.get(j).getType() == 0
                                            && allPersons.get(i).getUserId() == allPersons.get(j).getUserId()
                                            && allPersons.get(i).getJobId() == allPersons.get(j).getJobId()) {
                                        allPersons.remove(j);
                                        j--;
                                    }
                                }

                            }
                        }
                        /**
                         * 过滤某个人
                         */
                        if (screenPersons != null && screenPersons.size() > 0) {
                            // Each listed id removes all matching rows from the rebuilt
                            // allPersons.
                            for (Long userId : screenPersons) {
                                Iterator it = allPersons.iterator();
                                while (it.hasNext()) {
                                    if (((ProjectPersonResult.Person) it.next()).getUserId() == userId) {
                                        it.remove();
                                    }
                                }
                            }
                        }
                        // Points displayPersons at allPersons again and notifies the adapter,
                        // which makes the filtered rows visible.
                        updateDisplayPersons(ProjectPersonListActivity.this, allPersons);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8831, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8831, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // left_view closes without setting a result. right_view returns the selection, but it will
        // not finish while nothing is chosen.
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.right_view:
                if (chosenPersons.size() == 0) {
                    showCenterToast("请选择您需要的人员");
                    return;
                }
                Intent intent = new Intent();
                // The whole list goes out as one Serializable extra under keyChoosedPerson, the
                // same key a caller uses to pass an existing selection in.
                intent.putExtra(keyChoosedPerson, (Serializable) chosenPersons);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Stores the reference it is given, not a copy, then redraws the list.
     */
    private void setDisplayPersons(List<ProjectPersonResult.Person> persons) {
        if (PatchProxy.isSupport(new Object[]{persons}, this, changeQuickRedirect, false, 8835, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{persons}, this, changeQuickRedirect, false, 8835, new Class[]{List.class}, Void.TYPE);
            return;
        }
        displayPersons = persons;
        adapter.notifyDataSetChanged();
    }


    /**
     * Rebuilds allPersons from the server list. A header row (type 1, carrying only the head
     * letter) is inserted whenever a person's head letter differs from the previous person's. For
     * example, letters A, A, B give header A, person, person, header B, person. A person with a
     * null head letter throws NullPointerException at the equals call.
     */
    private void fillGroupedPersons(List<ProjectPersonResult.Person> persons) {
        if (PatchProxy.isSupport(new Object[]{persons}, this, changeQuickRedirect, false, 8837, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{persons}, this, changeQuickRedirect, false, 8837, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Clearing first stops a reload from adding a second copy of the rows.
        allPersons.clear();
        String cacheLetter = "";
        for (ProjectPersonResult.Person person : persons) {
            if (!person.getHeadLetter().equals(cacheLetter)) {
                ProjectPersonResult.Person indicatorPerson = new ProjectPersonResult.Person();
                indicatorPerson.setHeadLetter(person.getHeadLetter());
                indicatorPerson.setType(1);
                allPersons.add(indicatorPerson);
            }
            cacheLetter = person.getHeadLetter();
            allPersons.add(person);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 8834, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 8834, new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        // Only empty or whitespace-only text does anything: it hides the keyboard and shows
        // allPersons again. Non-empty text leaves the list as it is.
        if (s.toString().trim().length() <= 0) {
            hideSoftInput();
            setDisplayPersons(allPersons);
        }

    }

    /**
     * Draws the rows in two kinds: type 0 person rows with a checkbox, name, job and phone, and
     * type 1 letter header rows.
     */
    private class PersonAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 8846, null, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 8846, null, Integer.TYPE);
            }
            return displayPersons.size();
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 8847, new Class[]{int.class}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 8847, new Class[]{int.class}, Object.class);
            }
            return displayPersons.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so an id does not follow a person across reloads.
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two recycled layouts match the types 0 and 1 set on rows; ListView needs
            // getItemViewType to stay within 0 to 1.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 8848, new Class[]{int.class}, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 8848, new Class[]{int.class}, Integer.TYPE);
            }
            return allPersons.get(position).getType();
        }

        @Override
        public boolean isEnabled(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 8849, new Class[]{int.class}, Boolean.TYPE)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 8849, new Class[]{int.class}, Boolean.TYPE);
            }
            // Header rows (type 1) are disabled so they cannot be clicked, which means only person
            // rows reach onItemClick.
            return allPersons.get(position).getType() == 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 8850, new Class[]{int.class, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 8850, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
            }
            ProjectPersonResult.Person person = allPersons.get(position);
            // Each type inflates its own layout and keeps its view lookup in the view tag.
            // ListView only hands back a convertView of the same type, so the tag cast matches the
            // layout.
            if (getItemViewType(position) == 0) {
                ViewHolder holder;
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = getLayoutInflater().inflate(R.layout.index_create_project_personel_list_item_layout, null);
                    holder.checkBox = convertView.findViewById(R.id.checkBox);
                    holder.nameText = convertView.findViewById(R.id.txtName);
                    holder.jobText = convertView.findViewById(R.id.txtJob);
                    holder.telText = convertView.findViewById(R.id.txtTel);
                    holder.divider = convertView.findViewById(R.id.spliteView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // The checkbox is reset on every bind from the person's checked flag, because a
                // recycled row may still show another person's state.
                if (person.isChecked()) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
                holder.nameText.setText(person.getUserName());
                holder.jobText.setText(person.getJobName());
                holder.telText.setText("电话号码：" + person.getMobile());
                // Hides the divider when the next row is a header, so a letter group ends without
                // a line; the bounds check avoids reading past the last row.
                if (position < allPersons.size() - 1) {
                    if (allPersons.get(position + 1).getType() == 1) {
                        holder.divider.setVisibility(View.GONE);
                    } else {
                        holder.divider.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.divider.setVisibility(View.GONE);
                }
                return convertView;
            } else {
                TextView indicatorText;
                if (convertView == null) {
                    // For header rows the tag holds the TextView itself rather than a holder
                    // object.
                    convertView = getLayoutInflater().inflate(R.layout.enterprise_indicator_item, null);
                    indicatorText = convertView.findViewById(R.id.letterName);
                    convertView.setTag(indicatorText);
                } else {
                    indicatorText = (TextView) convertView.getTag();
                }
                indicatorText.setText(person.getHeadLetter());

            }
            return convertView;
        }

        /**
         * Caches a person row's child views so that rebinding a recycled row skips findViewById.
         */
        class ViewHolder {
            public CheckBox checkBox;
            public TextView nameText;
            public TextView jobText;
            public TextView telText;
            public View divider;

        }

        /**
         * Scans displayPersons in order for the first row, header or person, whose head letter
         * equals s. Header rows come first in each group, so a match normally lands on the header.
         * When nothing matches it returns firstVisiblePosition. A null head letter throws
         * NullPointerException.
         */
        public int findPositionByLetter(int firstVisiblePosition, String s) {
            if (PatchProxy.isSupport(new Object[]{firstVisiblePosition, s}, this, changeQuickRedirect, false, 8851, new Class[]{int.class, String.class}, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{firstVisiblePosition, s}, this, changeQuickRedirect, false, 8851, new Class[]{int.class, String.class}, Integer.TYPE);
            }
            int index = 0;
            for (ProjectPersonResult.Person person : displayPersons) {
                if (person.getHeadLetter().equals(s)) {
                    return index;
                }
                index++;
            }
            return firstVisiblePosition;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, position, id}, this, changeQuickRedirect, false, 8833, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, position, id}, this, changeQuickRedirect, false, 8833, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE);
            return;
        }
        // Adapter rows are indexed by the same positions, so position maps straight to a Person;
        // header rows never arrive because isEnabled rejects them.
        ProjectPersonResult.Person person = displayPersons.get(position);
        if (!isScreenSelf) {
            // In single-choice mode, tapping the chosen person unselects it. Tapping anyone else
            // clears every displayed checked flag and empties chosenPersons before selecting the
            // new person, so at most one person stays chosen.
            if (!multipleChoose) {//单选
                if (chosenPersons.contains(person)) {
                    person.setChecked(!person.isChecked());
                    chosenPersons.remove(person);
                } else {
                    chosenPersons.clear();
                    for (ProjectPersonResult.Person p : displayPersons) {
                        p.setChecked(false);
                    }
                    person.setChecked(true);
                    chosenPersons.add(person);
                }
            } else {//多选
                // Multi-choice toggles the tapped person in and out of chosenPersons with no limit
                // in this branch.
                if (chosenPersons.contains(person)) {
                    chosenPersons.remove(person);
                    person.setChecked(false);
                } else {
                    person.setChecked(true);
                    chosenPersons.add(person);
                }
            }
            // Redraws every row so that the checkboxes follow the changed flags.
            adapter.notifyDataSetChanged();
            itemView = view;
        } else {
            if (!multipleChoose) {//单选
                if (chosenPersons.contains(person)) {
                    person.setChecked(!person.isChecked());
                    chosenPersons.remove(person);
                } else {
                    chosenPersons.clear();
                    for (ProjectPersonResult.Person p : displayPersons) {
                        p.setChecked(false);
                    }
                    person.setChecked(true);
                    chosenPersons.add(person);
                }
            } else {//多选
                if (chosenPersons.contains(person)) {
                    chosenPersons.remove(person);
                    person.setChecked(false);
                } else {
                    // The size is checked before adding, so sizes 0 to 3 still accept a person.
                    // With three chosen, a fourth is added; a fifth tap only shows the toast,
                    // which caps the selection at four.
                    if (chosenPersons.size() <= 3) {
                        person.setChecked(true);
                        chosenPersons.add(person);
                    } else {
                        showCenterToast("最多只能添加四个审批人");
                    }
                }
            }
            adapter.notifyDataSetChanged();
            itemView = view;
        }
    }

    /**
     * Static accessors like this one let the nested and anonymous classes reach private fields
     * through an activity instance.
     */
    public static ListView getListView(ProjectPersonListActivity activity) {
        return activity.listView;
    }

    /**
     * Sends the person request again and is used by the callback's reload action; being static, it
     * passes null as the target when it checks PatchProxy.
     */
    public static void retryLoad(ProjectPersonListActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, (Object) null, changeQuickRedirect, true, 8840, new Class[]{ProjectPersonListActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, (Object) null, changeQuickRedirect, true, 8840, new Class[]{ProjectPersonListActivity.class}, Void.TYPE);
        } else {
            activity.loadPersons();
        }
    }

    public static PersonAdapter getAdapter(ProjectPersonListActivity activity) {
        return activity.adapter;
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect what the adapter shows.
     */
    public static List getDisplayPersons(ProjectPersonListActivity activity) {
        return activity.displayPersons;
    }

    public static List getAllPersons(ProjectPersonListActivity activity) {
        return activity.allPersons;
    }

    public static List getChosenPersons(ProjectPersonListActivity activity) {
        return activity.chosenPersons;
    }

    /**
     * Called from handleResult to run fillGroupedPersons on the server list; the raw List is
     * passed through without any check on its elements.
     */
    public static void groupPersons(ProjectPersonListActivity activity, List persons) {
        if (PatchProxy.isSupport(new Object[]{activity, persons}, (Object) null, changeQuickRedirect, true, 8838, new Class[]{ProjectPersonListActivity.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, persons}, (Object) null, changeQuickRedirect, true, 8838, new Class[]{ProjectPersonListActivity.class, List.class}, Void.TYPE);
        } else {
            activity.fillGroupedPersons(persons);
        }
    }

    public static boolean isScreenSelf(ProjectPersonListActivity activity) {
        return activity.isScreenSelf;
    }

    public static List getScreenPersons(ProjectPersonListActivity activity) {
        return activity.screenPersons;
    }

    /**
     * Called last in handleResult with allPersons; it points displayPersons at that list and
     * notifies the adapter.
     */
    public static void updateDisplayPersons(ProjectPersonListActivity activity, List persons) {
        if (PatchProxy.isSupport(new Object[]{activity, persons}, (Object) null, changeQuickRedirect, true, 8839, new Class[]{ProjectPersonListActivity.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, persons}, (Object) null, changeQuickRedirect, true, 8839, new Class[]{ProjectPersonListActivity.class, List.class}, Void.TYPE);
        } else {
            activity.setDisplayPersons(persons);
        }
    }
}
