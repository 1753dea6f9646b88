/*
 * Binds a project and team row showing the project, team and company names plus the current
 * operator. Tapping a row opens the member management screen for that team. convert casts each
 * item to GroupPersonRootBean before binding.
 */
package com.valsario.jianyitong.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.GroupPersonBean;
import com.valsario.jianyitong.ui.labour.group.person.GroupPersonManageActivity;

import java.util.List;

public class GroupPerson_Adapter extends BaseQuickAdapter<GroupPersonBean.GroupPersonRootBean, BaseViewHolder> {
    public GroupPerson_Adapter(@Nullable List data) {
        super(R.layout.group_person_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupPersonBean.GroupPersonRootBean item) {
        bindItemView(helper, item);
    }

    /**
     * The operator field is read from the logged-in user held by MainApplication, not from the
     * item, so it shows the same name on every row.
     */
    protected void bindItemView(BaseViewHolder helper, final GroupPersonBean.GroupPersonRootBean item) {
        //项目名称
        helper.setText(R.id.name_group, item.getProjectName());
        //班组
        helper.setText(R.id.laod_type, item.getTeamName());
        //公司
        helper.setText(R.id.compan_name, item.getCompanyName());
        //操作人
        helper.setText(R.id.user_name, MainApplication.getInstance().getLoginInfo().getmUserInfo().getUserName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,GroupPersonManageActivity.class);
                // putExtra compiles only for a Serializable or Parcelable bean, so the whole row
                // object travels to the next screen under the key "itemdata".
                intent.putExtra("itemdata",item);
                mContext.startActivity(intent);
            }
        });
    }
}
