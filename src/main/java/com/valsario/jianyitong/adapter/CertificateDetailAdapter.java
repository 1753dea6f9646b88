/*
 * Binds certificate loan records into list rows showing the holder and certificate type,
 * electronic or paper form, the loan period, a purpose-and-remark text and, for paper
 * certificates, a return status. Constructor flags steer binding: showCertTypeOnly drops the user
 * name, enabled and listType color the form label, and listType 2 or 3 turns on the return block.
 * The expanded flag caps the rows at two until setExpanded(true) is called.
 */
package com.valsario.jianyitong.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CertificateDetailGlobal;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CertificateDetailAdapter extends BaseQuickAdapter<CertificateDetailGlobal, BaseViewHolder> {

    private boolean expanded;
    private boolean enabled;
    private boolean showCertTypeOnly;
    private int listType;

    public CertificateDetailAdapter(@Nullable List<CertificateDetailGlobal> data, boolean enabled, boolean showCertTypeOnly, int listType) {
        super(R.layout.item_certificate_detail, data);
        this.enabled = enabled;
        this.showCertTypeOnly = showCertTypeOnly;
        this.listType = listType;
    }

    /**
     * Returns midnight at the start of the day after the given epoch-millisecond time, in the
     * default time zone; bindItem counts anything up to that instant as on time. Only year, month
     * and day are read, so every time within one day gives the same cutoff.
     */
    private long getNextDayMillis(long time) {
        Calendar endTime = Calendar.getInstance();
        endTime.setTime(new Date(time));
        int year = endTime.get(Calendar.YEAR);
        int month = endTime.get(Calendar.MONTH);
        int day = endTime.get(Calendar.DAY_OF_MONTH);
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, 1);
        return calendar.getTime().getTime();
    }

    protected void bindItem(BaseViewHolder holder, CertificateDetailGlobal certificateDetailGlobal) {
        // @formatter:off
        String certName = showCertTypeOnly ? certificateDetailGlobal.getCridentialType() : certificateDetailGlobal.getUserName() + "·" + certificateDetailGlobal.getCridentialType();
        // The form label is clickable through the item-child click listener; form 1 reads as
        // electronic, anything else as paper.
        holder.setText(R.id.itemCeName, certName)
            .setText(R.id.itemCeType, certificateDetailGlobal.getCredentialForm() == 1 ? "电子证书" : "纸制证书")
            .setText(R.id.itemCeLendStarTime, CommonUtils.formatDateDotted(certificateDetailGlobal.getStartTime()))
            .setText(R.id.itemCeLendEndTime, CommonUtils.formatDateDotted(certificateDetailGlobal.getEndTime()))
            .addOnClickListener(R.id.itemCeType);
        if (enabled || listType == 2) {
            holder.setTextColor(R.id.itemCeType, ContextCompat.getColor(mContext, R.color.blue_301));
        } else {
            holder.setTextColor(R.id.itemCeType, ContextCompat.getColor(mContext, R.color.black_9));
        }
        // setGone shows the view when its flag is true, so the loan-period line and row appear
        // only for paper certificates.
        holder.setGone(R.id.itemCeLendTimeLine, certificateDetailGlobal.getCredentialForm() != 1)
            .setGone(R.id.itemCeLendTimeLly, certificateDetailGlobal.getCredentialForm() != 1);
        // 待归还等状态判断
        int ifReturn = certificateDetailGlobal.getIfReturn();
        // These defaults leave the return block hidden with empty texts when no branch below
        // matches, such as for electronic certificates.
        String giveBackTime = "", giveBackStatus = "";
        boolean giveBackStatusImgVisible = true, giveBackLyVisible = false;
        int giveBackStatusImg = R.drawable.ic_weihuan;
        // Unreturned paper loan in list type 2, measured against now. Example: the end time falls
        // on some day, so nextDayMillis is the following midnight; at 10:00 three days after the
        // end day the gap is 2 days 10 hours, integer division gives 2, plus 1 shows 逾期3天.
        if (listType == 2 && certificateDetailGlobal.getCredentialForm() != 1 && ifReturn == 0) {
            // 到期未归还
            long nextDayMillis = getNextDayMillis(certificateDetailGlobal.getEndTime());
            Date now = new Date();
            if (nextDayMillis >= now.getTime()) {
                giveBackStatus = "待归还";
                giveBackStatusImg = R.drawable.ic_weihuan;
            } else {
                long overdueTime = (now.getTime() - nextDayMillis) / (1000 * 60 * 60 * 24) + 1;
                giveBackStatus = "逾期" + overdueTime + "天";
                giveBackStatusImg = R.drawable.ic_yuqi;
            }
            giveBackLyVisible = true;
        } else if (listType == 2 && certificateDetailGlobal.getCredentialForm() != 1 && ifReturn == 1 ||
            listType == 3 && certificateDetailGlobal.getCredentialForm() != 1) {
            // Reached for returned paper loans in list type 2 and for every paper loan in list
            // type 3; the return time is compared with the same midnight cutoff, and an on-time
            // return hides the badge but keeps the block and its return date.
            giveBackLyVisible = true;
            giveBackTime = CommonUtils.formatDateDotted(certificateDetailGlobal.getReturnTime());
            // check 逾期
            long nextDayMillis = getNextDayMillis(certificateDetailGlobal.getEndTime());
            if (certificateDetailGlobal.getReturnTime() > nextDayMillis) {
                long overdueTime = (certificateDetailGlobal.getReturnTime() - nextDayMillis) / (1000 * 60 * 60 * 24) + 1;
                giveBackStatus = "逾期" + overdueTime + "天";
                giveBackStatusImg = R.drawable.ic_yuqi;
            } else {
                giveBackStatusImgVisible = false;
            }
        }
        // setVisible switches between visible and invisible, not gone, so a hidden status badge
        // still keeps its space.
        holder.setGone(R.id.itemCeGiveBackLly, giveBackLyVisible) // 逾期图标和文字
            .setText(R.id.itemCeGiveBackTime, giveBackTime)
            .setText(R.id.itemCeGiveBackStatus, giveBackStatus)
            .setBackgroundRes(R.id.itemCeGiveBackStatus, giveBackStatusImg)
            .setVisible(R.id.itemCeGiveBackStatus, giveBackStatusImgVisible);
        // @formatter:on
        ExpandableTextView expandableTextView = holder.getView(R.id.expandableTextView);
        expandableTextView.setText(certificateDetailGlobal.getPurposeAndRemark());
    }

    public int getDataSize() {
        return getData().size();
    }

    @Override
    protected void convert(BaseViewHolder holder, CertificateDetailGlobal certificateDetailGlobal) {
        bindItem(holder, certificateDetailGlobal);
    }

    /**
     * Rebinds the whole list because getItemCount depends on this flag.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // With five records and expanded false this reports 2; with two or fewer, or once
        // expanded, the base count is returned unchanged.
        if (itemCount > 2 && !expanded) {
            return 2;
        } else {
            return itemCount;
        }
    }
}
