/*
 * Shows an alphabetically grouped list of enterprise qualifications loaded from the server, and
 * lets the user pick one level of one qualification to return to the caller as the activity
 * result. loadAptitudes posts the request. groupByLetter flattens the response into one list in
 * which a type-1 header row comes before each letter's entries, and the inner adapter renders that
 * list. The shared mode field switches the single ListView between the qualification list and the
 * levels of the selected qualification, and every adapter method, click handler and back handler
 * branches on it. The side bar and the floating letter label only serve list mode, so they are
 * hidden while levels are shown.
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
import com.valsario.jianyitong.model.CompanyAptitude;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.SideBar;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity registers itself as the list, scroll and side-bar listener, and passes itself as
 * the title's left-icon listener; the TextWatcher callbacks are empty.
 */
public class CompanyAptitudeListActivity extends BaseActivity implements
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
        SideBar.OnLetterChangedListener, TextWatcher, View.OnClickListener {
    /**
     * Each method first asks PatchProxy.isSupport; when it returns true, the call goes through
     * PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 企业资质_声明返回数据标签
     */
    public static final String EXTRA_RESULT_DATA = "result_data";
    /**
     * Mode values stored in mode; they decide what the adapter serves and what a click or back
     * press does.
     */
    private final int MODE_LIST = 1;
    private final int MODE_DETAIL = 2;
    private TitleView titleView;
    private ListView listView;
    /**
     * Flat display list of letter header rows (type 1, letter set) and qualification rows. It
     * starts empty and each successful load replaces it whole.
     */
    private List<CompanyAptitude> aptitudes = new ArrayList<>();
    /**
     * Both are set by a click in list mode; levels is what getCount, getItem and getView read in
     * detail mode.
     */
    private CompanyAptitude selectedAptitude;
    private List<CompanyAptitude.QualificationLevelListBean> levels;
    private View loadErrorView;
    private AptitudeAdapter adapter;
    /**
     * Starts in list mode; only onItemClick moves to detail, and only onClick or onKeyDown move
     * back.
     */
    private int mode = MODE_LIST;
    private TextView letterNameView;//列表当前开始的字母
    private SideBar sideBar;
    /**
     * Handed to the side bar in onCreate.
     */
    private TextView indicatorView;

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11898, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11898, new Class[]{View.class}, Void.TYPE);
        } else {
            // Only the title's left icon is handled here.
            if (v.getId() == R.id.left_view) {
                // In detail mode the back icon returns to the qualification list instead of
                // closing. It restores the side bar, letter label and title that onItemClick
                // changed, and notifyDataSetChanged makes the adapter re-read count and view types
                // for list mode.
                if (mode == MODE_DETAIL) {
                    sideBar.setVisibility(View.VISIBLE);
                    letterNameView.setVisibility(View.VISIBLE);
                    titleView.setTitleWithLeftIcon("企业资质", R.drawable.ic_back, this);
                    mode = MODE_LIST;
                    adapter.notifyDataSetChanged();
                } else {
                    // Finishing without setResult leaves the caller with RESULT_CANCELED and no
                    // data.
                    finish();
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11897, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11897, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.enterprise_person_aptitude_list_activity);
            titleView = findViewById(R.id.titleView);
            listView = findViewById(R.id.listView);
            loadErrorView = findViewById(R.id.loadErrorView);
            letterNameView = (TextView) findViewById(R.id.letterName);
            sideBar = (SideBar) findViewById(R.id.siderBar);
            indicatorView = (TextView) findViewById(R.id.txtIndecator);
            titleView.setTitleWithLeftIcon("企业资质", R.drawable.ic_back, this);
            adapter = new AptitudeAdapter();
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
            listView.setOnScrollListener(this);
            // Letter changes from the side bar come back to onLetterChanged.
            sideBar.setTextView(indicatorView);
            sideBar.setOnTouchingLetterChangedListener(this);

            // The request is asynchronous, so the list stays empty until onDataReceived replaces
            // aptitudes.
            loadAptitudes();//加载数据
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 11901, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 11901, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE);
        } else {
            // Header rows are disabled by isEnabled in list mode, so this branch only sees
            // qualification rows. A null level list keeps list mode. An empty but non-null list
            // still switches to detail mode and shows zero rows.
            if (mode == MODE_LIST) {
                letterNameView.setVisibility(View.GONE);
                sideBar.setVisibility(View.GONE);
                selectedAptitude = aptitudes.get(position);
                levels = selectedAptitude.getQualificationLevelList();
                if (levels != null) {//有等级
                    mode = MODE_DETAIL;
                    adapter.notifyDataSetChanged();
                    titleView.setTitleWithLeftIcon(selectedAptitude.getQualificationName(), R.drawable.ic_back, this);
                }
            } else {//二级选择
                // The chosen level is marked with the operation "<=" before it is put into the
                // intent, so the caller receives it with that operator set; RESULT_OK plus finish
                // hands it back immediately.
                levels.get(position).setOperation("<=");
                Intent data = new Intent();
                data.putExtra(EXTRA_RESULT_DATA, levels.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 11904, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 11904, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        } else {
            // Mirrors the left-icon branch of onClick. Returning true consumes the back key so the
            // activity is not finished; in list mode the default handling closes it.
            if (keyCode == KeyEvent.KEYCODE_BACK && mode == MODE_DETAIL) {
                mode = MODE_LIST;
                adapter.notifyDataSetChanged();
                titleView.setTitleWithLeftIcon("企业资质", R.drawable.ic_back, this);
                sideBar.setVisibility(View.VISIBLE);
                letterNameView.setVisibility(View.VISIBLE);
                return true;
            }

            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, 11900, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, 11900, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Guards the get calls below while nothing has loaded yet, and keeps the floating
            // label hidden.
            if (aptitudes.size() == 0) {
                letterNameView.setVisibility(View.GONE);
                return;
            }
            // Only a header row at the top updates the label, so while qualification rows scroll
            // past it keeps the last header's letter. For example, with header B at index 5
            // reaching the top, the label reads B and keeps reading B for rows 6 onward. Label
            // text is never changed while in detail mode.
            if (aptitudes.get(firstVisibleItem).getType() == 1) {
                if (mode == MODE_LIST) {//一级
                    letterNameView.setText(aptitudes.get(firstVisibleItem).getLetter());
                    letterNameView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onLetterChanged(String letter) {
        if (PatchProxy.isSupport(new Object[]{letter}, this, changeQuickRedirect, false, 11899, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{letter}, this, changeQuickRedirect, false, 11899, new Class[]{String.class}, Void.TYPE);
        } else {
            // The adapter owns the search over aptitudes and moves the shared listView.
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

    /*字母分组，按照字母排序*/
    private List<CompanyAptitude> groupByLetter(JSONObject response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 11903, new Class[]{JSONObject.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 11903, new Class[]{JSONObject.class}, List.class);
        } else {
            // Walks the keys A to Z in order, so the output is alphabetical whatever the JSON key
            // order is. Letters that are absent or map to an empty array add nothing, and keys
            // outside A to Z are ignored. For example, {"B":[x,y],"A":[z]} yields [header A, z,
            // header B, x, y].
            List<CompanyAptitude> aptitudes = new ArrayList<>();
            for (char i = 'A'; i <= 'Z'; i++) {
                JSONArray array = response.getJSONArray(String.valueOf(i));
                if (array != null && array.size() > 0) {
                    List<CompanyAptitude> letterAptitudes = JSON.parseArray(array.toString(), CompanyAptitude.class);
                    // A new CompanyAptitude with type 1 and only the letter set is inserted at
                    // index 0 of that letter's parsed list. It becomes the header row that the
                    // adapter draws with the indicator layout and disables.
                    CompanyAptitude letter = new CompanyAptitude();
                    letter.setType(1);
                    letter.setLetter(String.valueOf(i));
                    letterAptitudes.add(0, letter);
                    aptitudes.addAll(letterAptitudes);
                }
            }

            return aptitudes;
        }
    }

    /**
     * 下载资质
     */
    private void loadAptitudes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11902, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11902, null, Void.TYPE);
        } else {
            // tag(this) ties the request to this activity. The callback is given loadErrorView,
            // which its reload hook passes back below.
            OkGo.<String>post(ApiUrls.qualificationDownloadUrl)
                    .tag(this)
                    .execute(new CustomStringCallBack<String>(this, loadErrorView) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onDataReceived(String data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 11908, new Class[]{String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 11908, new Class[]{String.class}, Void.TYPE);
                            } else {
                                // The payload must be a JSON object whose qualificationDetailList
                                // member is itself an object keyed by capital letters. The whole
                                // list is replaced and the adapter refreshed.
                                JSONObject response = JSON.parseObject(data).getJSONObject("qualificationDetailList");
                                aptitudes = groupByLetter(response);
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onReloadClick(View loadErrorView) {
                            if (PatchProxy.isSupport(new Object[]{loadErrorView}, this, changeQuickRedirect, false, 11907, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{loadErrorView}, this, changeQuickRedirect, false, 11907, new Class[]{View.class}, Void.TYPE);
                            } else {
                                // After the base handling, the same request is sent again with a
                                // fresh callback.
                                super.onReloadClick(loadErrorView);
                                loadAptitudes();
                            }
                        }

                        @Override
                        public void showError(String message, String status) {
                            if (PatchProxy.isSupport(new Object[]{message, status}, this, changeQuickRedirect, false, 11909, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{message, status}, this, changeQuickRedirect, false, 11909, new Class[]{String.class, String.class}, Void.TYPE);
                            } else {
                                // Only the message is shown; status is not used.
                                showCenterToast(message);
                            }
                        }
                    });
        }
    }

    /**
     * Serves both modes from the activity's fields. List mode has two view types (0 for
     * qualification rows, 1 for letter headers) over aptitudes; detail mode has one type over
     * levels. Whoever changes mode must call notifyDataSetChanged so the ListView re-reads count
     * and types.
     */
    class AptitudeAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getItemViewType(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11912, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11912, new Class[]{Integer.TYPE}, Integer.TYPE);
            } else {
                if (mode == MODE_LIST) {
                    // The type is taken straight from the item, so it must be 0 or 1 to stay
                    // within the two types reported by getViewTypeCount.
                    return aptitudes.get(position).getType();
                }
                return 0;
            }
        }

        @Override
        public int getViewTypeCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11913, null, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11913, null, Integer.TYPE);
            } else {
                // Must agree with getItemViewType: two types in list mode, and a single type 0 in
                // detail mode.
                if (mode == MODE_LIST) {
                    return 2;
                }

                return 1;
            }
        }

        @Override
        public boolean isEnabled(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11914, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11914, new Class[]{Integer.TYPE}, Boolean.TYPE);
            } else {
                // Headers are not clickable in list mode, and every level row is clickable in
                // detail mode.
                return !(mode == MODE_LIST && getItemViewType(position) == 1);
            }
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11910, null, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11910, null, Integer.TYPE);
            } else {
                if (mode == MODE_LIST) {
                    return aptitudes.size();
                }
                // levels is non-null here because onItemClick only enters detail mode after
                // checking it.
                return levels.size();
            }
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11911, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11911, new Class[]{Integer.TYPE}, Object.class);
            } else {
                if (mode == MODE_LIST) {
                    return aptitudes.get(position);
                }

                return levels.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void scrollToLetter(String letter) {
            if (PatchProxy.isSupport(new Object[]{letter}, this, changeQuickRedirect, false, 11915, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{letter}, this, changeQuickRedirect, false, 11915, new Class[]{String.class}, Void.TYPE);
            } else {
                // Every matching row triggers setSelection, so the last match is the final
                // position. A letter with no rows leaves the list where it was.
                for (int i = 0; i < aptitudes.size(); i++) {
                    if (aptitudes.get(i).getLetter().equals(letter)) {
                        listView.setSelection(i);
                    }
                }
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 11916, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 11916, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            } else {
                View view;
                ViewHolder viewHolder;
                CompanyAptitude aptitude = aptitudes.get(position);
                // Detail mode always uses the plain item layout, since only one type is reported
                // there. Recycled convertViews come from the same view type, so the holder tag
                // matches the layout.
                if (getItemViewType(position) == 0 || mode == MODE_DETAIL) {
                    if (convertView == null) {
                        view = getLayoutInflater().inflate(R.layout.enterprise_person_aptitude_list_item, null);
                        viewHolder = new ViewHolder();
                        viewHolder.label = (TextView) view.findViewById(R.id.txtName);
                        view.setTag(viewHolder);
                    } else {
                        view = convertView;
                        viewHolder = (ViewHolder) view.getTag();
                    }
                    // The label comes from aptitudes in list mode and from the level's name in
                    // detail mode.
                    if (mode != MODE_DETAIL) {
                        viewHolder.label.setText(aptitude.getQualificationName());
                    } else {
                        viewHolder.label.setText(levels.get(position).getLevelName());
                    }
                } else {
                    // Header rows use the indicator layout and show only their letter.
                    if (convertView == null) {
                        view = getLayoutInflater().inflate(R.layout.enterprise_indicator_item, null);
                        viewHolder = new ViewHolder();
                        viewHolder.label = (TextView) view.findViewById(R.id.letterName);
                        view.setTag(viewHolder);
                    } else {
                        view = convertView;
                        viewHolder = (ViewHolder) view.getTag();
                    }
                    viewHolder.label.setText(aptitudes.get(position).getLetter());
                }
                return view;
            }
        }

        /**
         * Caches the single label so recycled rows skip findViewById.
         */
        class ViewHolder {
            TextView label;
        }

    }
}
