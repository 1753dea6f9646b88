/*
 * Shows a list of strings in tower_detials_item rows; binding does nothing except hide the dashed
 * divider on the row at the last position of the data list.
 */
package com.valsario.jianyitong.adapter.wisdom;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;

import java.util.List;

public class TowerCraneDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TowerCraneDetailsAdapter(@Nullable List<String> data) {
        super(R.layout.tower_detials_item,data);
    }

    protected void hideLastDivider(BaseViewHolder helper,String item){
        // A null or empty data list skips the check. Otherwise the last index is size minus one,
        // so with five items only the holder at position 4 has its divider hidden.
        if(getData()!=null&&getData().size()>0){
            int position = getData().size()-1;
            if(position==helper.getPosition()){
            	//隐藏底部虚线
                helper.setVisible(R.id.lineview_v,false);
            }else{
                helper.setVisible(R.id.lineview_v,true);
            }
        }

    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
    	//隐藏底部虚线
       hideLastDivider(helper,item);
    }
}
