/*
 * Row holder for an approval item. Its views are bound by id through the annotations. bindData casts
 * the item to WaitMineApprovalData and passes it to bindApproval, which runs the base binding and
 * then sets the time text.
 */
package com.valsario.jianyitong.adapter.waitmineapproval;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.base.BaseViewHolder;
import com.valsario.jianyitong.model.WaitMineApprovalData;

public class WaitMineApprovalHodler extends BaseViewHolder {
    @BindView(R.id.tv_stutas)
    AppCompatTextView tvStutas;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.usernameTv)
    TextView usernameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.remarkTv)
    TextView remarkTv;

    public WaitMineApprovalHodler(ViewGroup parent) {
        super(parent, R.layout.alread_approval_layout);

    }

    @Override
    public void bindData(Object data) {
        // The cast throws ClassCastException if any other type is passed in.
        bindApproval((WaitMineApprovalData) data);
    }

    public void bindApproval(WaitMineApprovalData approvalData) {
        super.bindData(approvalData);
        // The base binding runs even for null data; only the time text needs a non-null item.
        if (approvalData == null) {
            return;
        }
        timeTv.setText(approvalData.getTime());
    }
}
