/*
 * Lets the user build one personnel-qualification filter in three steps on a single ListView: pick
 * a certificate, then one of its levels, then a minimum count, and returns the chosen level to the
 * calling screen as the activity result. The certificate list is fetched once with OkGo, flattened
 * by groupByLetter into letter header rows followed by certificates, and held in aptitudes. The
 * stage field decides what the shared PersonAptitudeAdapter shows, so every stage change sets
 * stage first and then calls notifyDataSetChanged. The back key and the title's left icon step
 * stage down again. The SideBar and the floating letter label only act at the certificate stage.
 */
package com.valsario.jianyitong.ui.index.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.PersonAptitude;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.SideBar;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PersonAptitudeListActivity extends BaseActivity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, SideBar.OnLetterChangedListener, TextWatcher, View.OnClickListener {
    /**
     * Robust hotfix hook: when a patch is loaded, each method below hands its call to PatchProxy
     * and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Intent extra key under which the chosen CertificateLevelList is returned together with
     * RESULT_OK.
     */
    public static final String EXTRA_RESULT_DATA = "result_data";
    /**
     * Certificate tapped at the first stage; its name becomes the title at later stages and its
     * level list fills certificateLevels.
     */
    private PersonAptitude aptitude;
    private PersonAptitudeAdapter adapter;
    private TitleView titleView;
    private ListView listView;
    private View loadErrorView;
    private TextView letterName;
    private SideBar sideBar;
    private TextView indicatorText;
    /**
     * 1, 证书
     * 2, 证书级别
     * 3, 证书数量
     */
    private int stage = 1;
    /**
     * Stage values; stage only moves by one between them, forward in onItemClick and back in
     * onClick and onKeyDown.
     */
    private final int certificateStage = 1;
    private final int levelStage = 2;
    private final int gradeStage = 3;

    /**
     * Flattened rows from groupByLetter, with header rows (type 1, letter set) mixed among
     * certificate rows. It starts empty so the adapter shows nothing until the load finishes.
     */
    private List<PersonAptitude> aptitudes = new ArrayList<>();
    /**
     * Levels of the selected certificate; stays null until a certificate with a level list is
     * tapped, and getCount reads it only at the level stage.
     */
    private List<PersonAptitude.CertificateLevelList> certificateLevels;
    /**
     * Count choices for the last stage. A row's index equals the minimum count it stands for, so
     * "3个及以上" at index 3 means at least 3, and index 0 ("不限") becomes >= 0, which matches any
     * count.
     */
    private final List<String> options = Arrays.asList("不限", "1个及以上", "2个及以上", "3个及以上", "4个及以上", "5个及以上", "6个及以上", "7个及以上", "8个及以上");
    /**
     * Level chosen at the second stage; the last stage writes the count and operator into it
     * before it is returned.
     */
    private PersonAptitude.CertificateLevelList selectedLevel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11995, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11995, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.enterprise_person_aptitude_list_activity);
        this.titleView = (TitleView) this.findViewById(R.id.titleView);
        this.listView = (ListView) this.findViewById(R.id.listView);
        this.loadErrorView = this.findViewById(R.id.loadErrorView);
        this.letterName = (TextView) findViewById(R.id.letterName);
        this.sideBar = (SideBar) findViewById(R.id.siderBar);
        this.indicatorText = (TextView) findViewById(R.id.txtIndecator);
        // Clicks on the left icon come back to onClick, which either steps back a stage or closes
        // the screen.
        this.titleView.setTitleWithLeftIcon("人员资质", R.drawable.ic_back, this);

        // The adapter reads stage and the lists of this activity directly, so it shows nothing
        // until aptitudes is filled.
        adapter = new PersonAptitudeAdapter();
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(this);
        this.listView.setOnScrollListener(this);

        // The side bar shows the touched letter in indicatorText and reports it to
        // onLetterChanged for scrolling.
        this.sideBar.setTextView(indicatorText);
        this.sideBar.setOnTouchingLetterChangedListener(this);

        // The load starts only after all views and listeners are wired, so the callback can
        // refresh the adapter as soon as data arrives.
        loadAptitudes();
    }

    private void loadAptitudes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12000, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12000, null, Void.TYPE);
            return;
        }
        // Posts to the certificate endpoint; tagging the request with this activity lets OkGo
        // cancel it by that tag.
        OkGo.<String>post(ApiUrls.certificateDownloadUrl)
                .tag(this)
                .execute(new CustomStringCallBack<String>(this, loadErrorView) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataReceived(String data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 12006, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 12006, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        // Only the certificateDetails object is used; it maps letters to arrays of
                        // certificates.
                        JSONObject response = JSON.parseObject(data);
                        JSONObject certificateDetails = response.getJSONObject("certificateDetails");
                        // The list is replaced rather than appended to, so a reload after an error
                        // shows no duplicate rows.
                        PersonAptitudeListActivity.this.aptitudes = PersonAptitudeListActivity.this.groupByLetter(certificateDetails);
                        PersonAptitudeListActivity.this.adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onReloadClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12005, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12005, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // After the parent's reload handling, the same request is issued again.
                        super.onReloadClick(v);
                        PersonAptitudeListActivity.this.loadAptitudes();
                    }

                    @Override
                    public void showError(String msg, String status) {
                        if (PatchProxy.isSupport(new Object[]{msg, status}, this, changeQuickRedirect, false, 12007, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, status}, this, changeQuickRedirect, false, 12007, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // Failures are only shown as a toast; aptitudes keeps whatever rows it had
                        // before.
                        PersonAptitudeListActivity.this.showCenterToast(msg);
                    }
                });
    }

    /**
     * Walks the letters A to Z in order and, for each letter with a non-empty array, adds a header
     * row followed by that letter's certificates. For input {"A":[x,y],"C":[z]} the result is
     * [header A, x, y, header C, z]. Keys outside A to Z are never read, and letters with no array
     * or an empty one add nothing.
     */
    private List<PersonAptitude> groupByLetter(JSONObject certification) {
        if (PatchProxy.isSupport(new Object[]{certification}, this, changeQuickRedirect, false, 12001, new Class[]{JSONObject.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{certification}, this, changeQuickRedirect, false, 12001, new Class[]{JSONObject.class}, List.class);
        }
        List<PersonAptitude> list = new ArrayList<>();
        for (char i = 'A'; i <= 'Z'; i++) {
            JSONArray array = certification.getJSONArray(String.valueOf(i));
            if (array != null && array.size() > 0) {
                List<PersonAptitude> persons = JSON.parseArray(array.toString(), PersonAptitude.class);
                // A synthetic header row: type 1 marks it for the adapter and for isEnabled, and
                // its letter is what onScroll and scrollToLetter match.
                PersonAptitude type = new PersonAptitude();
                type.setType(1);
                type.setLetter(String.valueOf(i));
                // Inserted at index 0 so the header comes before its certificates in the flattened
                // list.
                persons.add(0, type);
                list.addAll(persons);
            }
        }
        return list;
    }

    /**
     * Handles the title's left icon. At the level stage it returns to the certificate list,
     * restoring the root title, the side bar and the letter label. At the certificate and count
     * stages it closes the screen without setting a result.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11996, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11996, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (v.getId() == R.id.left_view) {
            if (stage == levelStage) {
                this.stage -= 1;
                adapter.notifyDataSetChanged();
                if (stage != certificateStage) {
                    titleView.setTitleWithLeftIcon(aptitude.getCertificateName(), R.drawable.ic_back, this);
                } else {
                    titleView.setTitleWithLeftIcon("人员资质", R.drawable.ic_back, this);
                    sideBar.setVisibility(View.VISIBLE);
                    letterName.setVisibility(View.VISIBLE);
                }
            } else {
                this.finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 12002, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 12002, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Back at the level or count stage steps down one stage and consumes the key; only at the
        // certificate stage does the default back handling run. Going from count to level, the
        // title shows the certificate name again. Going from level to certificate, the root title,
        // side bar and letter label return.
        if (keyCode == KeyEvent.KEYCODE_BACK && stage != certificateStage) {
            this.stage -= 1;
            adapter.notifyDataSetChanged();
            if (stage != certificateStage) {
                titleView.setTitleWithLeftIcon(aptitude.getCertificateName(), R.drawable.ic_back, this);
            } else {
                titleView.setTitleWithLeftIcon("人员资质", R.drawable.ic_back, this);
                sideBar.setVisibility(View.VISIBLE);
                letterName.setVisibility(View.VISIBLE);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    //============================ListView==============================================

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Keeps the floating letter label in step with the list: whenever a header row is the first
     * visible row at the certificate stage, the label shows its letter.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, 11998, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, 11998, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // With no rows, get(firstVisibleItem) would fail, so the label is hidden and the method
        // stops.
        if (aptitudes.size() == 0) {
            letterName.setVisibility(View.GONE);
            return;
        }
        if (stage == certificateStage && aptitudes.get(firstVisibleItem).getType() == 1) {
            letterName.setText(aptitudes.get(firstVisibleItem).getLetter());
            letterName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Advances the stage. A certificate tap moves to its levels, a level tap moves to the count
     * options, and a count tap finishes the screen with the result.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 11999, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 11999, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        if (stage == certificateStage) {
            letterName.setVisibility(View.GONE);
            // Header rows are disabled by isEnabled, so position here is always a certificate row.
            aptitude = aptitudes.get(position);
            certificateLevels = aptitude.getCertificateLevelList();
            // A certificate without a level list leaves the screen at the certificate stage,
            // though the letter label has already been hidden.
            if (certificateLevels != null) {
                this.stage = levelStage;
                adapter.notifyDataSetChanged();
                titleView.setTitleWithLeftIcon(aptitude.getCertificateName(), R.drawable.ic_back, this);
            }
        } else if (stage == levelStage) {
            // At the level stage positions index certificateLevels, the same list that getCount
            // uses.
            selectedLevel = certificateLevels.get(position);
            this.stage = gradeStage;
            adapter.notifyDataSetChanged();
        } else {
            // Position is the index into options, stored with ">=" so the caller receives "at
            // least position" certificates; position 2 becomes number 2 with ">=".
            selectedLevel.setNumber(position);
            selectedLevel.setOperation(">=");
            Intent intent = new Intent();
            intent.putExtra(EXTRA_RESULT_DATA, selectedLevel);
            this.setResult(RESULT_OK, intent);
            this.finish();
        }
    }

    /**
     * Serves all three stages from one ListView by switching on stage in every method, so each
     * stage change must be followed by notifyDataSetChanged.
     */
    class PersonAptitudeAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getViewTypeCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12011, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12011, null, Integer.TYPE)).intValue();
            }
            // Two row types exist only at the certificate stage: 0 for certificates and 1 for
            // letter headers.
            return stage == certificateStage ? 2 : 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12010, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12010, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
            }
            if (stage == certificateStage) {
                // The row type is the type field of the flattened row, which is 1 for the headers
                // built in groupByLetter.
                return aptitudes.get(position).getType();
            }
            return 0;
        }

        @Override
        public boolean isEnabled(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12012, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12012, new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
            }
            // Letter headers are not clickable at the certificate stage; every row of the other
            // stages is.
            return !(stage == certificateStage && getItemViewType(position) == 1);
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12008, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12008, null, Integer.TYPE)).intValue();
            }
            // The count follows whichever list the current stage shows: aptitudes,
            // certificateLevels or options.
            if (stage == certificateStage) {
                return aptitudes.size();
            } else if (stage == levelStage) {
                return certificateLevels.size();
            }
            return options.size();
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12009, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12009, new Class[]{Integer.TYPE}, Object.class);
            }
            if (stage == certificateStage) {
                return aptitudes.get(position);
            } else if (stage == levelStage) {
                return certificateLevels.get(position);
            }
            return options.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 12014, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 12014, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // Picks the layout by row type. Header rows inflate the indicator item and show the
            // letter; other rows inflate the list item and show the certificate name, level name
            // or count option, depending on stage. Each layout keeps its own ViewHolder in the
            // view tag, so recycled views skip findViewById.
            ViewHolder holder = null;
            PersonAptitude item = stage == certificateStage ? aptitudes.get(position) : null;
            if (getItemViewType(position) != 0 && stage == certificateStage) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.enterprise_indicator_item, null);
                    holder = new ViewHolder();
                    holder.textView = (TextView) convertView.findViewById(R.id.letterName);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.textView.setText(item.getLetter());
            } else {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.enterprise_person_aptitude_list_item, null);
                    holder = new ViewHolder();
                    holder.textView = (TextView) convertView.findViewById(R.id.txtName);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                if (stage == certificateStage) {
                    holder.textView.setText(item.getCertificateName());
                } else if (stage == levelStage) {
                    holder.textView.setText(certificateLevels.get(position).getLevelName());
                } else {
                    holder.textView.setText(options.get(position));
                }
            }
            return convertView;
        }

        /**
         * Caches the single TextView of either row layout.
         */
        class ViewHolder {
            TextView textView;
        }

        /**
         * Compares each row's letter with the touched letter and selects the matching row, so the
         * list jumps to the header that groupByLetter built for that letter.
         */
        public void scrollToLetter(String letter) {
            if (PatchProxy.isSupport(new Object[]{letter}, this, changeQuickRedirect, false, 12013, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{letter}, this, changeQuickRedirect, false, 12013, new Class[]{String.class}, Void.TYPE);
                return;
            }
            for (int i = 0; i < aptitudes.size(); i++) {
                PersonAptitude project = aptitudes.get(i);
                if (project.getLetter().equals(letter)) {
                    listView.setSelection(i);
                }
            }
        }
    }

    /**
     * Side bar touches are forwarded to the adapter, which moves the list to that letter.
     */
    @Override
    public void onLetterChanged(String letter) {
        if (PatchProxy.isSupport(new Object[]{letter}, this, changeQuickRedirect, false, 11997, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{letter}, this, changeQuickRedirect, false, 11997, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (stage == certificateStage) {
            adapter.scrollToLetter(letter);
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
    }
}
