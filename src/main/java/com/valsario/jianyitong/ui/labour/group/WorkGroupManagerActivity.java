/*
 * Shows the group management menu and, for the row tapped, opens GroupPersonActivity,
 * AttendanceRecordActivity or GroupRecordWorkProjectActivity. The rows reach onViewClicked through
 * WorkGroupManagerActivity_ViewBinding, while title-view clicks arrive through onClick. Each
 * screen is started with a plain Intent, so no extras are passed on from here.
 */
package com.valsario.jianyitong.ui.labour.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.labour.group.person.GroupPersonActivity;
import com.valsario.jianyitong.view.TitleView;

public class WorkGroupManagerActivity extends FragmentActivity implements View.OnClickListener {
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_group_manager);
        ButterKnife.bind(this);
        // Passes this activity as the title's listener, which is why the class implements
        // View.OnClickListener.
        mTitleView.setTitleWithLeftIcon("班组管理", R.drawable.ic_back_blank,this);
    }

    @OnClick({R.id.rlyGroupPerson, R.id.rlyAttendanceRecord, R.id.rlyRecordWorkStatistics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyGroupPerson:
                Intent groupIntent = new Intent(this, GroupPersonActivity.class);
                startActivity(groupIntent);
                break;
            case R.id.rlyAttendanceRecord:
                startActivity(new Intent(this, AttendanceRecordActivity.class));
                break;
            case R.id.rlyRecordWorkStatistics:
                startActivity(new Intent(this, GroupRecordWorkProjectActivity.class));
                break;
            // None of the bound rows carries this id, so only clicks passed in through onClick can
            // reach this case.
            case R.id.left_view:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        onViewClicked(v);
    }
}
