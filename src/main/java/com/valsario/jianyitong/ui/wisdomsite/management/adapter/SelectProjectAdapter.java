/*
 * Fills each project row with a picture, the project name, tower-crane and elevator counts,
 * vehicle entry and exit counts, and the day's summed attendance and absence. Tapping a row asks
 * PrivilegeLoader for the user's privileges on that project. Only when that callback reports the
 * privileges as loaded does it open WisdomSiteMainActivity, passing the project id and name as
 * extras.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CheckUserPrivilegesBean;
import com.valsario.jianyitong.model.wisdomsite.SelectProjectList;
import com.valsario.jianyitong.ui.wisdomsite.WisdomSiteMainActivity;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.PrivilegeLoader;

import java.util.List;

public class SelectProjectAdapter extends BaseQuickAdapter<SelectProjectList.SelectProjectListChild, BaseViewHolder> {

    public SelectProjectAdapter(Context context, List<SelectProjectList.SelectProjectListChild> data) {
        super(R.layout.activity_select_project_listitem, data);
        this.mContext = context;
    }
    /**
     * Adds up actual attendance over every turnout entry, so two entries of 12 and 8 give 20. An
     * empty list gives 0; a null list would throw.
     */
    private int sumActualAttendance(List<SelectProjectList.SelectProjectListChild.TodayPersonTurnOutInfoBean> list) {
        if (list.size() == 0) {
            return 0;
        }
        int sum = 0;
        for (int i = 0; i < list.size(); i++) {
            sum += list.get(i).getActualAttendanceNum();
        }
        return sum;
    }
    /**
     * Same summing as sumActualAttendance, but over absentee counts.
     */
    private int sumAbsenteeism(List<SelectProjectList.SelectProjectListChild.TodayPersonTurnOutInfoBean> list) {
        if (list.size() == 0) {
            return 0;
        }
        int sum = 0;
        for (int i = 0; i < list.size(); i++) {
            sum += list.get(i).getAbsenteeismNum();
        }
        return sum;
    }

    private void jumpToProject(int projectId,String projectName) {
        // The activity is started only from onPrivilegesLoaded, so if that callback never fires,
        // tapping the row opens nothing.
        PrivilegeLoader.fetchPrivilegesById(mContext, projectId, false,new PrivilegeLoader.PrivilegeCallback() {
            @Override
            public void onPrivilegesLoaded(CheckUserPrivilegesBean checkUserPrivilegesBean) {
                mContext.startActivity(
                        new Intent(mContext, WisdomSiteMainActivity.class).
                                putExtra("projectId", projectId).
                                putExtra("projectName", projectName));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectProjectList.SelectProjectListChild item) {
        bindProjectItem(helper, item);
    }
    protected void bindProjectItem(BaseViewHolder helper, final SelectProjectList.SelectProjectListChild item){
        // The picture is loaded only when the project has at least one image, and only the first
        // image is used.
        if(item.getProjectPic().size() != 0){
            ImageView iv = (ImageView) helper.getView(R.id.ivPicture);
            GlideImageLoader.loadWithError(mContext, iv,item.getProjectPic().get(0).getPicUrl(), R.drawable.icon_default_square);
        }

        helper.setText(R.id.tvProjectName, item.getProjectName());
        if(item.getTodayTowerCraneInfo().size() != 0){
            // Reads the entry at index 2, so any non-empty tower-crane list must hold at least
            // three entries, or this throws IndexOutOfBoundsException.
            helper.setText(R.id.tvQTZNum,item.getTodayTowerCraneInfo().get(2).getNum()+"次");
        }
        if(item.getTodayElevatorInfo().size() != 0){
            // Same index-2 rule as the tower-crane count.
            helper.setText(R.id.tvLifterNum,item.getTodayElevatorInfo().get(2).getNum()+"次");
        }
        // The vehicle recognition object is read without a null check, so every item must carry
        // one.
        helper.setText(R.id.tvCourseNum,item.getTodayVehicleRecognitionInfo().getEnter()+"次");
        helper.setText(R.id.tvAppearNum,item.getTodayVehicleRecognitionInfo().getGoOut()+"次");
        helper.setText(R.id.tvParticipationNum, sumActualAttendance(item.getTodayPersonTurnOutInfo()) + "人");
        helper.setText(R.id.tvAbsenteeismNum, sumAbsenteeism(item.getTodayPersonTurnOutInfo()) + "人");
        // The listener is set again on every bind, so a recycled row always opens the project it
        // currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectProjectAdapter.this.jumpToProject(item.getProjectId(),item.getProjectName());
            }
        });
    }
}
