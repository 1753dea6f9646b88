/*
 * Binds one row of the approval summary list. The row's adapter position picks the icon pair and
 * the title, and the count comes from the PackMineApprovalData passed in. bindData routes through
 * bindApprovalData. Before its own body runs, each method asks PatchProxy whether a Robust patch
 * registered for its method id should run instead. The view fields are filled by the generated
 * ViewBinding for the mine_approval_layout inflated in the constructor.
 */
package com.valsario.jianyitong.adapter.mineApprovalAdapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.base.BaseViewHolder;
import com.valsario.jianyitong.model.PackMineApprovalData;

public class MineAdapterHodler extends BaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.nummber)
    TextView nummber;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    public MineAdapterHodler(ViewGroup parent) {
        super(parent, R.layout.mine_approval_layout);
    }

    @Override
    public void bindData(Object data) {
        // Method id 1133 identifies this method to PatchProxy. When changeQuickRedirect supports
        // it, the patched body runs and the cast below is skipped.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 1133, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 1133, new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast throws ClassCastException for anything other than PackMineApprovalData. A
            // null passes through and is handled in bindApprovalData.
            bindApprovalData((PackMineApprovalData) data);
        }
    }

    public void bindApprovalData(PackMineApprovalData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 1132, new Class[]{PackMineApprovalData.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 1132, new Class[]{PackMineApprovalData.class}, Void.TYPE);
        } else {
            // The base bindData runs before the null check, so it also receives a null data value.
            super.bindData(data);
            if(data!=null){
                if(getAdapterPosition()==0){
                    img.setImageResource(R.drawable.ddwdsp);
                    rightImg.setImageResource(R.drawable.notes);
                    title.setText("等待我的审批");
                }else if(getAdapterPosition()==1){
                    img.setImageResource(R.drawable.wfqdsp);
                    rightImg.setImageResource(R.drawable.organizer);
                    title.setText("我发起的审批");
                }else  if(getAdapterPosition()==2){
                    img.setImageResource(R.drawable.wysp);
                    rightImg.setImageResource(R.drawable.drinking);
                    title.setText("我已审批");
                }
                // Concatenating with an empty string turns the number into text, so a count of 5
                // shows as "5".
                nummber.setText(""+data.getNummber());
            }
        }
    }
}
