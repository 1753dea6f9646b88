/*
 * Loads the current user's teams from the team endpoint and lists them with a project count above
 * the list. A tap on the type label opens a bottom dialog. The chosen label sets statusFilter and
 * runs loadGroupPersons again, so the list is re-requested with or without a "type" parameter.
 * Every successful response replaces the contents of groupPersons and builds a new adapter over
 * it. onClick handles both the title bar's back icon and the type label.
 */
package com.valsario.jianyitong.ui.labour.group.person;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.GroupPerson_Adapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.model.GroupPersonBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupPersonActivity extends BaseFragmentActivity implements View.OnClickListener {
    @BindView(R.id.tvSelect_overview)
    TextView tvSelectOverview;
    @BindView(R.id.group_list_person)
    RecyclerView group_list_person;
    @BindView(R.id.controlbu_titleView)
    TitleView controlbu_titleView;
    @BindView(R.id.project_count)
    TextView project_count;
    /**
     * These labels must match, character for character, the strings that showTypeDialog compares
     * against; a label with no matching branch leaves statusFilter unchanged.
     */
    private List<String> typeOptions = Arrays.asList("全部", "在建", "历史");
    private int statusFilter = 0;  // 0=全部, 30=在建, 70=历史
    /**
     * One list object is shared across reloads and handed to each new adapter, so the list is
     * cleared and refilled rather than replaced.
     */
    private ArrayList<GroupPersonBean.GroupPersonRootBean> groupPersons = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_person);
        ButterKnife.bind(this);
        loadGroupPersons();
    }

    /**
     * 加载班组-人员列表
     */
    private void loadGroupPersons() {
        // The title and listener setup sit here rather than in onCreate, so every reload after a
        // filter change repeats them; each call replaces the previous listener.
        tvSelectOverview.setOnClickListener(this);
        controlbu_titleView.setTitleWithLeftIcon("班组人员", R.drawable.ic_back, this);

        // The request is tagged with this activity, so OkGo can cancel it by that tag.
        PostRequest request = (PostRequest) OkGo.post(ApiUrls.teamMyUrl).tag(this);
        // A filter of 0 sends no "type" parameter at all, so the server returns the unfiltered
        // list.
        if (statusFilter != 0) {
            request.params("type", statusFilter);
        }
        request.execute(new CustomJsonCallBack<GroupPersonBean>(this) {
            @Override
            public void onDataReceived(GroupPersonBean data) {
                GroupPersonBean groupPersonBean = data;
                // Clearing first makes a reload replace the old entries instead of appending to
                // them; with 3 entries the label reads "项目（3）".
                groupPersons.clear();
                groupPersons.addAll(groupPersonBean.getData());
                GroupPersonActivity.this.project_count.setText("项目（" + groupPersonBean.getData().size() + "）");
                setupRecyclerView();
            }

            @Override
            public void showError(String msg, String errorCode) {
                groupPersons.clear();
                GroupPersonActivity.this.project_count.setText("项目（0）");
                setupRecyclerView();
                showShortToast(msg);
            }
        });

    }
    private void setupRecyclerView() {
        // Each successful load builds a new layout manager and adapter rather than notifying an
        // existing adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        group_list_person.setLayoutManager(layoutManager);
        GroupPerson_Adapter adapter = new GroupPerson_Adapter(groupPersons);
        group_list_person.setAdapter(adapter);
    }

    private void showTypeDialog(String current) {
        new StandardBottomDialog2(this, "项目类型", typeOptions, current,
                (confirmed, selectionMade, selectedValue) -> {
                    // Dismissing the dialog without a choice leaves the label, the filter and the
                    // list untouched.
                    if (!selectionMade) return;
                    tvSelectOverview.setText(selectedValue);
                    // For example, choosing "在建" sets the filter to 30, and the reload then posts
                    // type=30.
                    if (selectedValue.equals("全部")) statusFilter = 0;
                    else if (selectedValue.equals("在建")) statusFilter = 30;
                    else if (selectedValue.equals("历史")) statusFilter = 70;
                    loadGroupPersons();
                }).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.tvSelect_overview:
                // The current label text is passed so the dialog can preselect the active option.
                showTypeDialog(tvSelectOverview.getText().toString());
                break;
            default:
                break;
        }
    }
}
