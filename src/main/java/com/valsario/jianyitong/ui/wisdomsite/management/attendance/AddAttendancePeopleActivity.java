/*
 * Lets the user pick workers to add to an attendance rule and submits the picks. The project and
 * rule ids come from the launching Intent. Every onResume fetches the users not yet in the rule.
 * Once that list arrives, it fetches the users already in the rule and shows up to five of their
 * avatars. The labor-unit/team filter and the search text are kept in fields, and both requests
 * send them. Checked rows are tracked in two places: the isClick flag on each bean and the
 * selectedUserIds list. The adapter, the select-all box and the submit button all read and rewrite
 * these.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.wisdomsite.AddAttendanceRuleuserModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen.ScreenServiceDialog;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Description : 添加考勤人员界面
 */
public class AddAttendancePeopleActivity extends BaseFragmentActivity {
    @BindView(R.id.view_title)
    TitleView viewTitle;
    @BindView(R.id.layout_Avatar)
    LinearLayout layoutAvatar;
    @BindView(R.id.layout_added_list)
    LinearLayout layoutAddedList;
    @BindView(R.id.tv_added_num)
    TextView tvAddedNum;
    @BindView(R.id.rv_add_personnel_list)
    RecyclerView rvAddPersonnelList;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.clearSearchText)
    ImageView clearSearchText;
    @BindView(R.id.searchEditText)
    ContainsEmojiEditText searchEditText;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    @BindView(R.id.btn_submit_add)
    Button btnSubmitAdd;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_selected_quantity)
    TextView tvSelectedQuantity;
    /**
     * Read from the "projectId" extra. It defaults to 0 when absent, and it is sent with both list
     * requests.
     */
    private int projectId;
    private int pageType;
    /**
     * User ids of the checked rows. selectAll and each row click clear and rebuild this list from
     * scratch, so it should never hold duplicates.
     */
    private List<Integer> selectedUserIds = new ArrayList<>();
    /**
     * Replaced by each not-added response. The same list object is handed to the adapter, so the
     * adapter's users and this field refer to one list.
     */
    private List<AddAttendanceRuleuserModel.AttendanceRuleUserVOSBean> notAddedUsers = new ArrayList<>();
    private AlldayAttendancePeopleAdapter adapter;
    /**
     * Read from the "AttendanceRuleId" extra. It is the key for every request here and is
     * forwarded when opening the added-people screen.
     */
    private int attendanceRuleId;
    private ScreenServiceDialog screenDialog;
    /**
     * Comma-joined ids built on submit. It is sent as the userIds parameter only when not empty.
     */
    private String userIds = "";
    /**
     * Null until the filter dialog reports a choice. It is then sent on every list request
     * together with teamId.
     */
    private String laborUnitId;
    private String teamId;
    /**
     * Set from the search box text and combined with the filter fields on each reload.
     */
    private String searchValue;
    /**
     * Users already in the rule, replaced by each added-users response. Only its size and the
     * first five avatars are shown.
     */
    List<AddAttendanceRuleuserModel.AttendanceRuleUserVOSBean> addedUsers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_attendance_people);
        ButterKnife.bind(this);
        // Missing extras fall back to 0 for all three ids.
        projectId = getIntent().getIntExtra("projectId", 0);
        attendanceRuleId = getIntent().getIntExtra("AttendanceRuleId", 0);
        pageType = getIntent().getIntExtra("page_type", 0);
        initTitle();
        initSearch();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unchecks the select-all box before reloading, because a fresh list starts with nothing
        // counted as selected.
        cbSelectAll.setChecked(false);
        cbSelectAll.setTag("1");
        // Runs on every return to this screen, for example after visiting the added-people screen.
        // The list therefore reflects changes made elsewhere.
        loadNotAddedUsers();


    }

    @OnClick({R.id.clearSearchText, R.id.tv_screen, R.id.btn_submit_add, R.id.layout_added_list, R.id.cb_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clearSearchText:
                searchEditText.setText("");
                break;
            case R.id.tv_screen:
                // The dialog is built once and reused. Its callback stores the picked unit and
                // team and reloads the list.
                if (screenDialog == null) {
                    screenDialog = new ScreenServiceDialog(this, projectId, (laborUnitId, teamId) -> {
                        onLaborUnitSelected(laborUnitId, teamId);
                    });
                }
                screenDialog.show();
                break;
            case R.id.btn_submit_add:
                // Appends each id with a trailing comma. For example, selected ids [12, 7]
                // give "12,7,"; none gives "".
                userIds = "";
                for (Integer selectedUserId : selectedUserIds) {
                    userIds += selectedUserId + ",";
                }
                updateAttendanceRuleUsers();
                break;
            case R.id.layout_added_list:
                startActivity(new Intent(AddAttendancePeopleActivity.this, AddedAttendancePeopleActivity.class).putExtra("projectId", projectId).putExtra("AttendanceRuleId", attendanceRuleId));
                break;
            case R.id.cb_select_all:
                // The tag records the select-all state. With "1", a tap checks every row and
                // stores "0". With "0", a tap unchecks every row and stores "1". Row clicks keep
                // the same tag convention.
                if (cbSelectAll.getTag().equals("1")) {
                    cbSelectAll.setChecked(true);
                    cbSelectAll.setTag("0");
                    selectAll(true);
                } else {
                    cbSelectAll.setChecked(false);
                    cbSelectAll.setTag("1");
                    selectAll(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 加载不是子考勤规则成员
     */
    private void loadNotAddedUsers() {
        // The request is tagged with this activity. Its parameters carry the current filter and
        // search, so one method serves the first load, filter changes and search changes.
        PostRequest<AddAttendanceRuleuserModel> request = OkGo.<AddAttendanceRuleuserModel>post(ApiEndpoints.notAddAttendanceRuleUserUrl).tag(this);
        request.params("projectId", projectId);
        request.params("laborUnitId", laborUnitId);
        request.params("teamId", teamId);
        request.params("attendanceRuleId", attendanceRuleId);
        request.params("searchValue", searchValue);
        request.execute(new CustomJsonCallBack<AddAttendanceRuleuserModel>(this, true) {

            @Override
            public void showError(String errorMessage, String errorCode) {
                showPromptToast(errorMessage);
            }

            @Override
            public void onDataReceived(AddAttendanceRuleuserModel data) {
                handleNotAddedUsers(data);
            }

            private void handleNotAddedUsers(AddAttendanceRuleuserModel data) {
                // The added-users request starts only after this response arrives. Both lists are
                // therefore built from the same filter and search values.
                loadAddedUsers();
                if (notAddedUsers.size() != 0) {
                    // Clears the old list, which the current adapter also holds, before the field
                    // points at the new response list.
                    notAddedUsers.clear();
                }
                notAddedUsers = data.getAttendanceRuleUserVOS();
                selectedUserIds.clear();
                // The counter restarts at 0 because a new list has no checked rows tracked here.
                // For example, a response of 10 users shows "0/10".
                tvSelectedQuantity.setText(0 + "/" + notAddedUsers.size());
                // A new adapter is created on every response rather than updating the old one.
                adapter = new AlldayAttendancePeopleAdapter(notAddedUsers);
                rvAddPersonnelList.setAdapter(adapter);
                rvAddPersonnelList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

            }
        });
    }

    /**
     * 筛选数据回调
     */
    private void onLaborUnitSelected(String laborUnitId, String teamId) {
        // Stores both values and reloads. The search value in effect stays applied together with
        // the new filter.
        this.laborUnitId = laborUnitId;
        this.teamId = teamId;
        loadNotAddedUsers();
    }

    /**
     * 全选或取消全选
     *
     * @param isCheck 是否全选
     */
    private void selectAll(boolean isCheck) {
        // On an empty list nothing changes, including the counter and selectedUserIds.
        if (notAddedUsers.size() == 0) {
            return;
        }

        if (selectedUserIds.size() != 0) {
            selectedUserIds.clear();
        }
        // Sets every row's flag to the same state. Ids are collected only when checking, so
        // unchecking leaves selectedUserIds empty.
        for (AddAttendanceRuleuserModel.AttendanceRuleUserVOSBean notAddedUser : notAddedUsers) {
            notAddedUser.setClick(isCheck);
            adapter.notifyDataSetChanged();
            if (isCheck) {
                selectedUserIds.add(notAddedUser.getUserId());
            }
        }
        // For example, checking all of 7 rows shows "7/7", and unchecking shows "0/7".
        tvSelectedQuantity.setText(selectedUserIds.size() + "/" + notAddedUsers.size());
    }

    /**
     * 已添加人员简要信息
     */
    private void loadAddedUsers() {
        // Sends the same parameters as the not-added request but to the added-users endpoint. The
        // count shown here therefore follows the filter and search.
        PostRequest<AddAttendanceRuleuserModel> request = OkGo.<AddAttendanceRuleuserModel>post(ApiEndpoints.addAttendanceRuleUserUrl).tag(this);
        request.params("projectId", projectId);
        request.params("laborUnitId", laborUnitId);
        request.params("teamId", teamId);
        request.params("attendanceRuleId", attendanceRuleId);
        request.params("searchValue", searchValue);
        request.execute(new CustomJsonCallBack<AddAttendanceRuleuserModel>(this, true) {

            @Override
            public void showError(String errorMessage, String errorCode) {
                showPromptToast(errorMessage);
            }

            @Override
            public void onDataReceived(AddAttendanceRuleuserModel data) {
                handleAddedUsers(data);
            }

            private void handleAddedUsers(AddAttendanceRuleuserModel data) {
                if (addedUsers.size() != 0) {
                    addedUsers.clear();
                }
                addedUsers = data.getAttendanceRuleUserVOS();
                tvAddedNum.setText("已添加考勤人员（" + addedUsers.size() + "）");
                // Clears old avatars first, because each reload rebuilds the row from scratch.
                layoutAvatar.removeAllViews();
                layoutAvatar.setOrientation(LinearLayout.HORIZONTAL);
                // At most five avatars are drawn. For example, with 8 added users the label reads
                // 8 but only entries 0 to 4 get avatars.
                if (addedUsers.size() <= 5) {
                    for (AddAttendanceRuleuserModel.AttendanceRuleUserVOSBean addedUser : addedUsers) {
                        // A missing or failed image falls back to the default personnel drawable.
                        View avatar = LayoutInflater.from(AddAttendancePeopleActivity.this).inflate(R.layout.item_not_allday_attendance_avater, null);
                        CircleImageView imageView = avatar.findViewById(R.id.circleimageview_heard);
                        GlideImageLoader.loadCenteredWithPlaceholder(AddAttendancePeopleActivity.this, imageView, addedUser.getCollectImg(),
                                R.drawable.icon_default_personnel, R.drawable.icon_default_personnel);
                        layoutAvatar.addView(avatar);
                    }
                } else {
                    for (int i = 0; i < 5; i++) {
                        View avatar = LayoutInflater.from(AddAttendancePeopleActivity.this).inflate(R.layout.item_not_allday_attendance_avater, null);
                        CircleImageView imageView = avatar.findViewById(R.id.circleimageview_heard);
                        GlideImageLoader.loadCenteredWithPlaceholder(AddAttendancePeopleActivity.this, imageView, addedUsers.get(i).getCollectImg(),
                                R.drawable.icon_default_personnel, R.drawable.icon_default_personnel);
                        layoutAvatar.addView(avatar);
                    }
                }
            }
        });
    }

    /**
     * 添加考勤人员
     */
    private void updateAttendanceRuleUsers() {
        PostRequest<AddAttendanceRuleuserModel> request = OkGo.<AddAttendanceRuleuserModel>post(ApiEndpoints.updateUserAttendanceRuleUrl).tag(this);
        // With no selection, the userIds parameter is omitted and only the rule id is posted.
        if (!TextUtils.isEmpty(userIds)) {
            request.params("userIds", userIds);
        }
        request.params("attendanceRuleId", attendanceRuleId);
        request.execute(new CustomJsonCallBack<AddAttendanceRuleuserModel>(this, true) {

            @Override
            public void showError(String errorMessage, String errorCode) {
                showPromptToast(errorMessage);
            }

            @Override
            public void onDataReceived(AddAttendanceRuleuserModel data) {
                handleUpdateResult(data);
            }

            // On success the screen closes without reading the response body.
            private void handleUpdateResult(AddAttendanceRuleuserModel data) {
                finish();
            }
        });
    }

    /**
     * 初始化搜索框
     */
    private void initSearch() {
        // 有文字且获得焦点时显示清除按钮
        Observable.combineLatest(RxTextView.textChanges(searchEditText), RxView.focusChanges(searchEditText),
                new BiFunction<CharSequence, Boolean, Boolean>() {

                    @Override
                    public Boolean apply(CharSequence text, Boolean isFocus) throws Throwable {
                        // The combined value is true only when the box has text and has focus at
                        // the same moment.
                        return !TextUtils.isEmpty(text) && isFocus;
                    }
                }).subscribe(new SimpleObserver<Boolean>() {
                          @Override
                          public void onNext(Boolean active) {
                              // The clear button is shown or hidden by the combined value computed
                              // above.
                              updateClearButton(active);

                          }

                          private void updateClearButton(Boolean active) {
                              clearSearchText.setVisibility(active ? View.VISIBLE : View.GONE);

                          }
                      }
        );

        // 输入停止 600 毫秒后按关键字重新加载
        RxTextView.textChanges(searchEditText)
                .skipInitialValue()
                .debounce(600, TimeUnit.MILLISECONDS)
                .compose(this.bindToLifecycle())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CharSequence>() {
                    @Override
                    public void onNext(CharSequence text) {
                        onSearchTextChanged(text);
                    }

                    public void onSearchTextChanged(CharSequence text) {
                        // Each emitted text replaces searchValue. The reload then sends it with
                        // the current labor unit and team.
                        searchValue = text.toString();
                        loadNotAddedUsers();
                    }
                });
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        // The back icon closes the screen without submitting anything.
        viewTitle.setTitleWithLeftIcon("添加考勤人员", R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 添加考勤人员
     */
    class AlldayAttendancePeopleAdapter extends BaseQuickAdapter<AddAttendanceRuleuserModel.AttendanceRuleUserVOSBean, BaseViewHolder> {
        /**
         * The same list object as notAddedUsers. Row clicks flip flags on it and then rescan it to
         * rebuild the selection.
         */
        private List<AddAttendanceRuleuserModel.AttendanceRuleUserVOSBean> users;

        public AlldayAttendancePeopleAdapter(List<AddAttendanceRuleuserModel.AttendanceRuleUserVOSBean> users) {
            super(R.layout.item_allday_attendance_people_list, users);
            this.users = users;

        }

        @Override
        protected void convert(BaseViewHolder helper, AddAttendanceRuleuserModel.AttendanceRuleUserVOSBean item) {
            bindUser(helper, item);
        }

        protected void bindUser(BaseViewHolder holder, AddAttendanceRuleuserModel.AttendanceRuleUserVOSBean item) {
            // The checkbox is configured on every bind because rows are recycled. Its checked
            // state comes from the bean's isClick flag.
            holder.setGone(R.id.cb_customize, true);
            ImageView view = holder.getView(R.id.circleimageview_heard);
            GlideImageLoader.loadCenteredWithPlaceholder(AddAttendancePeopleActivity.this, view, item.getCollectImg(),
                    R.drawable.icon_default_personnel, R.drawable.icon_default_personnel);
            holder.setText(R.id.tv_attendance_name, item.getUserName())
                    .setText(R.id.tv_company, item.getProjectDepartmentName())
                    .setText(R.id.tv_team, item.getTeam());
            holder.setChecked(R.id.cb_customize, item.isClick());
            holder.setOnClickListener(R.id.cb_customize, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empties the selection so it can be rebuilt from all flags after this row is
                    // toggled.
                    if (selectedUserIds.size() != 0) {
                        selectedUserIds.clear();
                    }
                    if (item.isClick()) {
                        // Toggles the bean at the holder's current adapter position. That bean is
                        // the one bound to this row.
                        users.get(holder.getAdapterPosition()).setClick(false);
                    } else {
                        users.get(holder.getAdapterPosition()).setClick(true);
                    }

                    // Rescans every row, so the selection matches the flags regardless of click
                    // order.
                    for (AddAttendanceRuleuserModel.AttendanceRuleUserVOSBean user : users) {
                        if (user.isClick()) {
                            selectedUserIds.add(user.getUserId());
                        }
                    }
                    // The select-all box mirrors whether every row is checked. For example, 4 of 4
                    // checked sets it checked with tag "0", and 2 of 4 unchecks it with tag "1".
                    if (users.size() == selectedUserIds.size()) {
                        cbSelectAll.setChecked(true);
                        cbSelectAll.setTag("0");
                    } else {
                        cbSelectAll.setChecked(false);
                        cbSelectAll.setTag("1");
                    }
                    // For example, 2 checked of 4 shows "2/4". The full refresh then redraws every
                    // row's checkbox from its flag.
                    tvSelectedQuantity.setText(selectedUserIds.size() + "/" + users.size());
                    notifyDataSetChanged();
                }
            });
        }

    }
}
