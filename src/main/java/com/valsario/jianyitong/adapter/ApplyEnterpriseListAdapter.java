/*
 * Binds each request to join an enterprise into item_enterprise_apply through BaseQuickAdapter,
 * whose convert hands every item to bindItem. The approval status decides whether the agree/reject
 * buttons or a status label show. A gray separator marks where handled entries begin, found by
 * comparing each item with the one before it in getData(). Agree and reject taps are registered as
 * child clicks, so they reach the adapter's item-child click listener.
 */
package com.valsario.jianyitong.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.ApplyJoinEnterpriseList;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;

import java.util.List;

public class ApplyEnterpriseListAdapter extends BaseQuickAdapter<ApplyJoinEnterpriseList.DataBean, BaseViewHolder> {
    /**
     * When false, pending entries show neither the buttons nor a label, which gives a read-only
     * list.
     */
    private boolean showApproveActions;

    public ApplyEnterpriseListAdapter(@Nullable List<ApplyJoinEnterpriseList.DataBean> data, boolean showApproveActions) {
        super(R.layout.item_enterprise_apply, data);
        this.showApproveActions = showApproveActions;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyJoinEnterpriseList.DataBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ApplyJoinEnterpriseList.DataBean item) {
        // Status 2 shows the label "已通过" (passed) in place of the buttons.
        if (item.getApproveStatus() == 2) {
            helper.setVisible(R.id.agree_or_reject, false)
                    .setVisible(R.id.alreadyPass, true)
                    .setText(R.id.alreadyPass, "已通过");
        } else if (item.getApproveStatus() == 3) {
            // Status 3 shows the label "已驳回" (rejected).
            helper.setVisible(R.id.agree_or_reject, false)
                    .setVisible(R.id.alreadyPass, true)
                    .setText(R.id.alreadyPass, "已驳回");
        } else {
            // Any other status counts as pending.
            helper.setVisible(R.id.agree_or_reject, showApproveActions)
                    .setVisible(R.id.alreadyPass, false);
        }
        boolean alreadyPassGrayLineisShown = item.getApproveStatus() == 2 || item.getApproveStatus() == 3;


        // the gray line is shown only on the first handled entry that follows an unhandled one
        if (alreadyPassGrayLineisShown) {
            // For example, statuses [1, 1, 2, 3] put the line at position 2 but not at 3, because
            // 3 follows another handled entry; position 0 never gets it.
            if (helper.getAdapterPosition() > 0) {
                ApplyJoinEnterpriseList.DataBean lastBean = getData().get(helper.getAdapterPosition() - 1);
                alreadyPassGrayLineisShown = lastBean.getApproveStatus() != 2 && lastBean.getApproveStatus() != 3;
            } else {
                alreadyPassGrayLineisShown = false;
            }
        }

        // setGone takes the flag as visibility, so true shows the line; a null remark is shown as
        // empty text.
        helper.setText(R.id.apply_name, item.getUserName())
                .setText(R.id.apply_post, item.getMobile())
                .setText(R.id.remark, CommonUtils.nullToEmpty(item.getRemark()))
                .setGone(R.id.alreadyPassGrayLine, alreadyPassGrayLineisShown)
                .addOnClickListener(R.id.apply_reject)
                .addOnClickListener(R.id.apply_agree);
        // Loads the applicant's avatar, passing the sptx drawable for both of the loader's default
        // images.
        GlideImageLoader.loadCenteredWithPlaceholder(mContext,
                helper.getView(R.id.apply_icon),
                item.getAvatarImgUrl(),
                R.drawable.sptx,
                R.drawable.sptx);

    }
}
