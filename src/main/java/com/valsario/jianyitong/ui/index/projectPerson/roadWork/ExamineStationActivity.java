/*
 * Shows a breadcrumb-style drill-down through stations. pathList holds the chain of names from the
 * root title to the current station, the horizontal TitleListAdapter draws it, and two
 * non-scrolling lists below hold station and person rows. Both list callbacks arrive through
 * onItemClick: type 0 carries a breadcrumb position to return to, and any other type carries a
 * station name to open. pushStation, popStation and popToPosition keep pathList, currentIndex and
 * the choice between the company header and the breadcrumb in step. The back key climbs one level
 * at a time through popStation.
 */
package com.valsario.jianyitong.ui.index.projectPerson.roadWork;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.FullyLinearLayoutManager;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class ExamineStationActivity extends BaseActivity implements View.OnClickListener, ItemClickListener {
    private EditText searchText;
    private LinearLayout addPersonLayout;
    private ImageView presentCompanyIcon;
    private TextView companyNameText;
    private LinearLayout presentCompanyLayout;
    private RecyclerView navRecycler;
    private RecyclerView stationList;
    private RecyclerView personList;
    private TitleView titleView;
    private String title;
    /**
     * Breadcrumb entries in order, root title first. It always keeps at least one entry, because
     * popStation finishes instead of removing the last one and popToPosition keeps index 0 for any
     * position of 0 or more.
     */
    private List<String> pathList = new ArrayList<>();
    private TitleListAdapter titleAdapter;
    private MyAdapter2 stationAdapter;
    private MyAdapter3 personAdapter;
    /**
     * Index of the last breadcrumb entry. The push and truncate paths reset it to pathList.size()
     * - 1, and popStation decrements it with each removal.
     */
    private int currentIndex = 1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.station_activity);
        // initViews must run first, because bindListeners and addTitlePath both use the adapters
        // it creates.
        initViews();
        bindListeners();
        addTitlePath();

    }

    private void addTitlePath() {
        pathList.add(title);
        titleAdapter.setItems(pathList);
    }

    private void bindListeners() {
        addPersonLayout.setOnClickListener(this);
        searchText.setOnClickListener(this);
        titleAdapter.setListener(this);
        stationAdapter.setListener(this);
    }

    private void initViews() {
        titleView = findViewById(R.id.titleView);
        title = getIntent().getStringExtra("title");
        titleView.setTitleWithLeftIcon(title,R.drawable.ic_back,this);
        searchText  =findViewById(R.id.searchText);
        addPersonLayout = (LinearLayout) findViewById(R.id.addPersonLayout);
        companyNameText = (TextView) findViewById(R.id.presentCompanyName);
        presentCompanyIcon = (ImageView)findViewById(R.id.presentCompanyIcon);
        presentCompanyLayout = (LinearLayout) findViewById(R.id.presentCompanyLinear);
        navRecycler = (RecyclerView) findViewById(R.id.recyclerView1);
        stationList = (RecyclerView) findViewById(R.id.recyclerView2);
        personList = (RecyclerView) findViewById(R.id.recyclerView3);
        titleAdapter = new TitleListAdapter(this);
        stationAdapter = new MyAdapter2(this);
        personAdapter = new MyAdapter3(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        navRecycler.setLayoutManager(layoutManager);
        navRecycler.setAdapter(titleAdapter);
        // Vertical scrolling is turned off inside the station list, so the list does not scroll on
        // its own.
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        stationList.setLayoutManager(fullyLinearLayoutManager);
        stationList.setAdapter(stationAdapter);

        FullyLinearLayoutManager personLayoutManager = new FullyLinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        personList.setLayoutManager(personLayoutManager);
        personList.setAdapter(personAdapter);
    }
    /**
     * Station rows. A tap reports type 1 to the listener, which onItemClick treats as a station
     * name to push.
     */
    class MyAdapter2 extends RecyclerView.Adapter{

        private Context context;
        private ItemClickListener listener;
        public MyAdapter2(Context context){
            this.context = context;
        }
        public void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.station_activity_item2,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return 0;
        }
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            private TextView stationNameView;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                stationNameView = (TextView)itemView.findViewById(R.id.stationName);
            }

            @Override
            public void onClick(View v) {
                listener.onItemClick(1,"");
            }
        }
    }
    /**
     * Person rows shown under the station list. Their images are loaded through the shared
     * ImageLoader instance.
     */
    class MyAdapter3 extends RecyclerView.Adapter{

        private Context context;
        public MyAdapter3(Context context){
            this.context = context;
        }
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.station_activity_item3,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder)holder;
            ImageLoader.getInstance().displayImage("",viewHolder.getIcon());
            viewHolder.getNameView().setText("'");
            viewHolder.getPhotoView().setText("'");
            viewHolder.getJobView().setText("'");
        }

        @Override
        public int getItemCount() {
            return 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            private TextView nameView;
            private TextView photoView;
            private ImageView icon;
            private TextView jobView;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                icon = (ImageView) itemView.findViewById(R.id.personIcon);
                nameView = (TextView) itemView.findViewById(R.id.personName);
                photoView = (TextView) itemView.findViewById(R.id.personPhoto);
                jobView = (TextView) itemView.findViewById(R.id.personJob);
            }

            public ImageView getIcon() {
                return icon;
            }

            public TextView getNameView() {
                return nameView;
            }

            public TextView getPhotoView() {
                return photoView;
            }

            public TextView getJobView() {
                return jobView;
            }

            @Override
            public void onClick(View v) {

            }
        }
    }

    /**
     * Appends a non-empty name and moves currentIndex to it. Once the path has two or more entries
     * it swaps the company header for the breadcrumb, then scrolls the breadcrumb so the new entry
     * is visible. Example: [root] plus "A" gives [root, A] and currentIndex 1.
     */
    public void pushStation(String stationName){
        if (!TextUtils.isEmpty(stationName) && stationName != null){
            pathList.add(stationName);
            titleAdapter.setItems(pathList);
            currentIndex = pathList.size() - 1;
            refreshPathVisibility();
            navRecycler.scrollToPosition(currentIndex);
        }
    }

    /**
     * Drops one level: [root, A] becomes [root], with currentIndex 0 and the company header shown
     * again. At the root there is nothing to drop, so the activity finishes.
     */
    public  void popStation(){
        if (pathList.size() > 1){
            currentIndex --;
            pathList.remove(pathList.size() - 1);
            titleAdapter.setItems(pathList);
            refreshPathVisibility();
        }else {
            finish();
        }
    }

    /**
     * Keeps entries 0 through position inclusive. Example: [root, A, B, C] with position 1 becomes
     * [root, A], currentIndex 1, and the breadcrumb stays shown. Position 0 returns to the root
     * and shows the company header, and a position past the end keeps the whole path.
     */
    public void popToPosition(int position) {
        // Built in a separate list so that pathList is not shrunk while its indices are still
        // being walked.
        List<String> newList = new ArrayList<>();
        for (int i = 0;i < pathList.size();i ++){
            if (i <= position){
                newList.add(pathList.get(i));
            }
        }
        pathList.clear();
        pathList.addAll(newList);
        titleAdapter.setItems(pathList);
        currentIndex = pathList.size() - 1;
        refreshPathVisibility();
        navRecycler.scrollToPosition(currentIndex);
    }
    /**
     * At the root only the company header shows; any deeper path swaps it for the breadcrumb.
     */
    public void refreshPathVisibility(){
        if (pathList.size() > 1){
            presentCompanyLayout.setVisibility(View.GONE);
            navRecycler.setVisibility(View.VISIBLE);
        }else {
            presentCompanyLayout.setVisibility(View.VISIBLE);
            navRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the title's left icon is handled here, and it closes the activity at once, whatever
        // the path depth.
        switch (view.getId())
        {
            case R.id.left_view:
                finish();
                break;
        }
    }

    /**
     * Shared entry point for both adapters. Type 0 comes from the breadcrumb with an Integer
     * position, and anything else comes from the station list with a String name; a payload of a
     * different class throws ClassCastException.
     */
    @Override
    public void onItemClick(int type, Object data) {
        if (type == 0){
            popToPosition((Integer) data);
        }else {
            pushStation((String)data);
        }
    }
    /**
     * The back key is not passed to super but goes through popStation, so each press climbs one
     * breadcrumb level and only finishes the activity from the root.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            popStation();
            return false;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
