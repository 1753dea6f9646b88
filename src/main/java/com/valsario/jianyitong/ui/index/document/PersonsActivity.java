/*
 * Lets the user pick people from a server-provided list and returns the chosen ones to the calling
 * activity. onCreate builds the list and side bar, reads the file id from the intent, and posts it
 * to ApiUrls.userMessageUserUrl. The response replaces the persons list, which PersonsAdapter
 * renders. Tapping rows toggles entries in selectedPersons, and the confirm icon returns that list
 * under KEY_CHOOSED_PERSON. Every method first asks PatchProxy whether to route the call through
 * PatchProxy instead; when it does, the local body is skipped.
 */
package com.valsario.jianyitong.ui.index.document;

import android.content.Intent;
import android.os.Bundle;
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
import com.valsario.jianyitong.model.UserResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.SideBar;
import com.valsario.jianyitong.view.TitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the title-bar click handler (back and confirm icons) and the row click handler of
 * the list.
 */
public class PersonsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Consulted by every PatchProxy.isSupport guard in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;
    private SideBar sideBar;
    private View loadErrorView;
    private TextView indicatorView;
    private ListView listView;
    private PersonsAdapter adapter;
    /**
     * Backing list read by PersonsAdapter on every call; showPersons replaces it as a whole rather
     * than editing it in place.
     */
    private List<UserResult.Person> persons = new ArrayList<>();
    /**
     * Only onItemClick adds to or removes from this list, and getView reads it to decide check
     * marks. The same ArrayList instance is the one sent back as the result.
     */
    private List<UserResult.Person> selectedPersons = new ArrayList<>();
    /**
     * Defaults to 0 when the caller put no KEY_FILED_ID extra, and is sent unchanged on every load
     * and reload.
     */
    private int fileId;
    private String userName;
    public static final String KEY_USER_NAME="key_user_name";
    public static final String KEY_FILED_ID = "key_filed_id";
    /**
     * The selected list goes into the result intent under this key as a Serializable.
     */
    public static final String KEY_CHOOSED_PERSON="key_choosed_person";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports support for this method, the call is handed to
        // PatchProxy.accessDispatchVoid and the rest of the body does not run.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8791, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8791, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_project_file_personel_list_activity);
        titleView = findViewById(R.id.titleView);
        sideBar = findViewById(R.id.siderBar);
        loadErrorView = findViewById(R.id.loadErrorView);
        indicatorView= findViewById(R.id.txtIndecator);
        listView = findViewById(R.id.listView);
        // The adapter must exist before initSideBar and showPersons run, because both reach it.
        adapter=new PersonsAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        initSideBar();
        titleView.setTitleWithIcons("发送人员选择",R.drawable.ic_back,R.drawable.ic_comfirm,this,this);
        // Renders the still-empty list so the screen shows no rows until the server answers.
        showPersons(persons);
        // Must be read before loadPersons, which sends this value as the fileId parameter.
        fileId=getIntent().getIntExtra(KEY_FILED_ID, 0);
        loadPersons();
    }

    private void initSideBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8793, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8793, null, Void.TYPE);
            return;
        }
        sideBar.setTextView(indicatorView);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLetterChanged(String letter) {
                if (PatchProxy.isSupport(new Object[]{letter}, this, changeQuickRedirect, false, 8799, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{letter}, this, changeQuickRedirect, false, 8799, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // The first visible position is passed as the fallback. If no person has the
                // touched head letter, the list is re-selected at the row it already shows.
                int position = adapter.getPositionForLetter(listView.getFirstVisiblePosition(), letter);
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });
    }

    private void loadPersons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8796, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8796, null, Void.TYPE);
            return;
        }
        // The request is tagged with this activity, so OkGo can address it by that tag. The
        // loadErrorView handed to the callback is the view that offers a reload.
        OkGo.<UserResult>post(ApiUrls.userMessageUserUrl)
                .tag(this)
                .params("fileId",fileId)
                .execute(new CustomJsonCallBack<UserResult>(this, loadErrorView) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String url) {
                        if (PatchProxy.isSupport(new Object[]{msg, url}, this, changeQuickRedirect, false, 8801, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, url}, this, changeQuickRedirect, false, 8801, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            // Failures are only shown as a centred toast; persons keeps whatever
                            // it held before.
                            showCenterToast(msg);
                        }
                    }

                    @Override
                    public void onReloadClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8802, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8802, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        super.onReloadClick(v);
                        // Re-runs the same request with the same fileId after the base class
                        // handles the click.
                        loadPersons();
                    }

                    @Override
                    public void onDataReceived(UserResult data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8803, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8803, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        onPersonsLoaded(data);
                    }

                    public void onPersonsLoaded(UserResult data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8800, new Class[]{UserResult.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8800, new Class[]{UserResult.class}, Void.TYPE);
                            return;
                        }
                    // A null list in the response keeps the current persons, so the screen is
                    // redrawn with the old rows rather than cleared.
                    if (data.getPersons()!=null) {
                        persons = data.getPersons();
                    }
                    showPersons(persons);
                }
        });
    }

    private void showPersons(List<UserResult.Person>persons) {
        if (PatchProxy.isSupport(new Object[]{persons}, this, changeQuickRedirect, false, 8795, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{persons}, this, changeQuickRedirect, false, 8795, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Swaps the adapter's data source, then notifyDataSetChanged makes the ListView re-query
        // getCount and getView.
        this.persons=persons;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8792, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8792, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.right_view:
                // Confirming with nothing selected shows a toast and keeps the screen open.
                if (selectedPersons.size()==0) {
                    showCenterToast("请选择您需要的人员");
                    return;
                }
                Intent intent=new Intent();
                intent.putExtra(KEY_CHOOSED_PERSON,(Serializable) selectedPersons);
            // Returns result code 1 to the caller, with the selected persons in the intent.
            setResult(1,intent);
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 8794, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 8794, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // Toggles membership. contains and remove rely on Person equality, while getView matches
        // by user name.
        UserResult.Person person = persons.get(position);
        if (selectedPersons.contains(person)) {
            ((CheckBox) view.findViewById(R.id.checkBox)).setChecked(false);
            selectedPersons.remove(person);
        } else {
            ((CheckBox) view.findViewById(R.id.checkBox)).setChecked(true);
            selectedPersons.add(person);
        }
    }

    private class PersonsAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PersonsAdapter() {
        }

        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8804, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8804, null, Integer.TYPE)).intValue();
            }
            // Reads the field at call time, so a list swapped in by showPersons takes effect on
            // the next notify.
            return persons.size();
        }

        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8805, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8805, new Class[]{Integer.TYPE}, Object.class);
            }
            return persons.get(position);
        }

        public long getItemId(int position) {
            // Row ids are just positions, so they change whenever the list is replaced.
            return (long) position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 8806, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 8806, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            ViewHolder holder;

            // A fresh row is inflated only when the ListView has none to recycle. Otherwise the
            // ViewHolder stored in the tag saves repeated findViewById calls.
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = PersonsActivity.this.getLayoutInflater().inflate(R.layout.index_create_project_personel_list_item_layout, null);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
                holder.nameView = (TextView) convertView.findViewById(R.id.txtName);
                holder.jobView = (TextView) convertView.findViewById(R.id.txtJob);
                holder.telView = (TextView) convertView.findViewById(R.id.txtTel);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String name;
            // checked only if any selected person matches this row
            holder.checkBox.setChecked(false);
            for (UserResult.Person person:selectedPersons) {
                name=person.getUserName();
                if (name.equals(persons.get(position).getUserName())) {
                    holder.checkBox.setChecked(true);
                    break;
                }
            }
             holder.nameView.setText(persons.get(position).getUserName());
             holder.jobView.setText(persons.get(position).getJobName());
            // The phone number is shown after a fixed label prefix, and a null mobile would appear
            // as the text "null".
            holder.telView.setText("电话号码：" + persons.get(position).getMobile());
            return convertView;

        }

        class ViewHolder {
            public CheckBox checkBox;
            public TextView nameView;
            public TextView jobView;
            public TextView telView;

            ViewHolder() {
            }
        }

        /**
         * Scans persons in order and returns the index of the first one whose head letter equals
         * letter, otherwise defvalue. With head letters [A, A, B, C], "B" gives 2, and "Z" gives
         * defvalue.
         */
        public int getPositionForLetter(int defvalue, String letter) {
            if (PatchProxy.isSupport(new Object[]{new Integer(defvalue), letter}, this, changeQuickRedirect, false, 8807, new Class[]{Integer.TYPE, String.class}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(defvalue), letter}, this, changeQuickRedirect, false, 8807, new Class[]{Integer.TYPE, String.class}, Integer.TYPE)).intValue();
            }
            int index = 0;
            for (UserResult.Person person : persons) {
                if (person.getHeadLetter().equals(letter)) {
                    return index;
                }
                index++;
            }
            return defvalue;
        }
    }
}
