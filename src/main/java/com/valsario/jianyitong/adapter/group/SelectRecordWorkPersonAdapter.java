/*
 * Shows selectable group members in the item_select_record_work_person layout. Each row has a
 * name, an avatar, and a corner badge that reflects the member's salary-template and selection
 * state. convert casts each item to a GroupUserInfoBean.DataBean and calls bindPerson, which also
 * hides the divider on the last row by comparing the holder's position with the data size. Both
 * methods first let a PatchProxy redirect on the static changeQuickRedirect replace their body.
 */
package com.valsario.jianyitong.adapter.group;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.group.GroupUserInfoBean;
import com.valsario.jianyitong.util.GlideImageLoader;

import java.util.List;

public class SelectRecordWorkPersonAdapter extends BaseQuickAdapter<GroupUserInfoBean.DataBean, BaseViewHolder> {
    public SelectRecordWorkPersonAdapter(@Nullable List data) {
        super(R.layout.item_select_record_work_person, data);
    }

    public static ChangeQuickRedirect changeQuickRedirect;


    protected void bindPerson(BaseViewHolder helper, GroupUserInfoBean.DataBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 925,
                new Class[]{BaseViewHolder.class, GroupUserInfoBean.DataBean.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 925,
                    new Class[]{BaseViewHolder.class, GroupUserInfoBean.DataBean.class}, void.class);
            return;
        }
        helper.setText(R.id.userName, item.getUserName());
        ImageView imgPhoto = (ImageView) helper.getView(R.id.imgPhoto);
        ImageView imgTopBackground = (ImageView) helper.getView(R.id.imgTopBackground);
        // The same default round drawable is passed for both image-resource arguments, so the
        // avatar falls back to one image.
        GlideImageLoader.loadCenteredWithPlaceholder(
                mContext,
                imgPhoto,
                item.getCollectImg(),
                R.drawable.icon_default_round,
                R.drawable.icon_default_round);
        // 角标：已有工资模板且选中为绿色，仅有模板为透明，无模板为橙色
        if ( item.isHaveSalaryTemplate()&& item.isSelect()){
            imgTopBackground.setImageResource(R.drawable.ic_triangle_green);
        } else if ( item.isHaveSalaryTemplate()){
            // Each branch sets the image, including this transparent one, so a recycled row that
            // last showed a triangle does not keep it.
            imgTopBackground.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            imgTopBackground.setImageResource(R.drawable.ic_triangle_orange);
        }
        // With 5 items, the row at adapter position 4 gives 5 == 4 + 1 and its divider is hidden,
        // while every other row makes it visible again, as holders are recycled. Adapter positions
        // count any header views but getData does not, so this matches the last item only when no
        // header is added.
        if (getData().size() == helper.getAdapterPosition() + 1) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }
    }

        @Override
        protected void convert(BaseViewHolder helper, GroupUserInfoBean.DataBean item){
              if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 926,
                      new Class[]{BaseViewHolder.class, Object.class}, void.class)) {
                  PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 926,
                          new Class[]{BaseViewHolder.class, Object.class}, void.class);
                  return;
              }
              bindPerson(helper, item);
          }
}
