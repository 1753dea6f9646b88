/*
 * Shows the users already attached to an attendance rule, each with a checkbox that starts
 * checked, and on confirm posts the IDs of the users left unchecked. onCreate reads the project
 * and rule IDs from the intent, sets up the title bar and calls loadAttendanceRuleUsers. On
 * success, handleSuccess stores the returned beans, marks every one checked and builds the adapter
 * over that same list. Tapping a row's checkbox flips its bean's click flag. The confirm button
 * collects unchecked IDs into userIds, and submitUsers posts them, closing the screen when the
 * request succeeds.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.attendance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.AddAttendanceRuleuserModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class AddedAttendancePeopleActivity extends BaseFragmentActivity {

    @BindView(R.id.view_title)
    TitleView viewTitle;
    @BindView(R.id.rv_added_personnel_list)
    RecyclerView rvAddedPersonnelList;

    private int projectId;
    private int attendanceRuleId;
    /**
     * Refilled on every confirm tap from the beans whose click flag is false.
     */
    private List<Integer> unselectedUserIds = new ArrayList<>();
    /**
     * Emptied on every confirm tap, then built by appendUserId, which always appends; unchecked IDs
     * 7 and 9 give "7,9,".
     */
    private String userIds = "";
    /**
     * The adapter is built over this list, so each bean's click flag is the checked state its row
     * shows.
     */
    private List<AddAttendanceRuleuserModel.AttendanceRuleUserVOSBean> attendanceRuleUsers = new ArrayList<>();
    private NotAlldayAttendancePeopleAdapter notAlldayAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_added_attendance_people);
        ButterKnife.bind(this);

        // Both extras fall back to 0 when absent and are sent unchanged as request parameters when
        // the list is loaded.
        projectId = getIntent().getIntExtra("projectId", 0);
        attendanceRuleId = getIntent().getIntExtra("AttendanceRuleId", 0);

        viewTitle.setTitleRightColor(getResources().getColor(R.color.purple_8868FF));//修改确认颜色
        viewTitle.setTitleWithLeftIconAndRightText("已添加考勤人员", R.drawable.ic_back, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the list first means it holds only the rows unchecked at this tap, not
                // those from an earlier tap.
                if (unselectedUserIds.size() != 0) {
                    unselectedUserIds.clear();
                }

                //将未选择的人员添加到集合
                for (AddAttendanceRuleuserModel.AttendanceRuleUserVOSBean attendanceRuleUser : attendanceRuleUsers) {
                    if (!attendanceRuleUser.isClick()) {
                        unselectedUserIds.add(attendanceRuleUser.getUserId());
                    }
                }

                //拼接userID字符串
                userIds = "";
                for (Integer unselectedUserId : unselectedUserIds) {
                    // Each ID is followed by a comma, so a non-empty userIds always ends with one.
                    appendUserId(unselectedUserId + ",");
                }

                submitSelectedUsers();
            }
        });
        // Runs after the title bar is set up, so the screen is usable while the request is
        // pending.
        loadAttendanceRuleUsers();
    }

    private void loadAttendanceRuleUsers() {

        // Tagging with the activity lets OkGo look the request up by that tag.
        PostRequest<AddAttendanceRuleuserModel> request = OkGo.<AddAttendanceRuleuserModel>post(ApiEndpoints.addAttendanceRuleUserUrl)
                .tag(this);

        request.params("projectId", projectId);
        request.params("attendanceRuleId", attendanceRuleId);

        request.execute(new CustomJsonCallBack<AddAttendanceRuleuserModel>(this, true) {
            @Override
            public void onDataReceived(AddAttendanceRuleuserModel model) {
                handleSuccess(model);
            }

            @Override
            public void showError(String msg, String code) {
                // A failed load only shows the message; the list stays empty and nothing is
                // retried.
                showPromptToast(msg);
            }
        });
    }

    private void handleSuccess(AddAttendanceRuleuserModel model) {
        if (attendanceRuleUsers.size() != 0) {
            attendanceRuleUsers.clear();
        }
        //将获取的考勤人员添加到集合
        attendanceRuleUsers = model.getAttendanceRuleUserVOS();

        // Every user starts checked, so confirming without any taps leaves userIds empty.
        for (AddAttendanceRuleuserModel.AttendanceRuleUserVOSBean attendanceRuleUser : attendanceRuleUsers) {
            attendanceRuleUser.setClick(true);
        }

        notAlldayAdapter = new NotAlldayAttendancePeopleAdapter();

        rvAddedPersonnelList.setAdapter(notAlldayAdapter);

        // The RecyclerView lays out rows only once both the adapter and the layout manager are
        // present.
        rvAddedPersonnelList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

    }

    private void submitUsers() {

        PostRequest<AddAttendanceRuleuserModel> request = OkGo.<AddAttendanceRuleuserModel>post(ApiEndpoints.updateUserAttendanceRuleUrl)
                .tag(this);

        // When every row is still checked, userIds is empty and the parameter is left out of the
        // request.
        if (!TextUtils.isEmpty(userIds)) {
            request.params("userIds", userIds);
        }

        request.params("attendanceRuleId", 0);

        request.execute(new CustomJsonCallBack<AddAttendanceRuleuserModel>(this, true) {
            @Override
            public void onDataReceived(AddAttendanceRuleuserModel model) {
                handleSubmitSuccess(model);
            }

            @Override
            public void showError(String msg, String code) {
                showPromptToast(msg);
            }
        });
    }

    /**
     * The response body is not read; any success simply closes the screen.
     */
    private void handleSubmitSuccess(AddAttendanceRuleuserModel model) {
        finish();
    }

    //拼接userids
    private String appendUserId(Object ids) {
        // The compound assignment stores the new string in the field and also returns it.
        return this.userIds += ids;
    }

    /**
     * Each row shows one bean, and its checkbox both displays and toggles that bean's click flag.
     */
    class NotAlldayAttendancePeopleAdapter extends BaseQuickAdapter<AddAttendanceRuleuserModel.AttendanceRuleUserVOSBean, BaseViewHolder> {

        public NotAlldayAttendancePeopleAdapter() {
            super(R.layout.item_allday_attendance_people_list, attendanceRuleUsers);
        }

        @Override
        protected void convert(BaseViewHolder holder, AddAttendanceRuleuserModel.AttendanceRuleUserVOSBean attendanceUser) {
            bindItem(holder, attendanceUser);
        }

        protected void bindItem(BaseViewHolder helper, AddAttendanceRuleuserModel.AttendanceRuleUserVOSBean attendanceUser) {

            helper.setGone(R.id.cb_customize, true);

            // The user's collected image goes into the round head view, with the default personnel
            // icon used as both placeholder and error image.
            GlideImageLoader.loadCenteredWithPlaceholder(AddedAttendancePeopleActivity.this, (ImageView) helper.getView(R.id.circleimageview_heard),
                    attendanceUser.getCollectImg(),
                    R.drawable.icon_default_personnel,
                    R.drawable.icon_default_personnel);

            helper.setText(R.id.tv_attendance_name, attendanceUser.getUserName())
                    .setText(R.id.tv_company, attendanceUser.getProjectDepartmentName())
                    .setText(R.id.tv_team, attendanceUser.getTeam());

            // 设置状态
            helper.setChecked(R.id.cb_customize, attendanceUser.isClick());

            // 添加点击事件
            helper.setOnClickListener(R.id.cb_customize, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is looked up again by the holder's current adapter position, and
                    // notifyDataSetChanged rebinds every row so the checkbox matches the new flag.
                    if (attendanceUser.isClick()) {
                        attendanceRuleUsers.get(helper.getAdapterPosition()).setClick(false);
                    } else {
                        attendanceRuleUsers.get(helper.getAdapterPosition()).setClick(true);
                    }

                    notifyDataSetChanged();
                }
            });
        }

    }

    //确定提交人员
    private void submitSelectedUsers() {
        // Called only from the confirm button, after userIds has been built.
        submitUsers();
    }

}
