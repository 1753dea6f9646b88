/*
 * Shows one person's details in a full-width dialog anchored to the bottom of the screen. The
 * constructor only stores the UserInfoVOModel. onCreate inflates dialog_perator, binds the
 * annotated view fields, sizes the window, wires the close icon and then calls bindUserInfo, which
 * fills the views or shows the no-data layout. Each method first asks PatchProxy whether a
 * redirect handles it and, if one does, runs that instead of its own body.
 */
package com.valsario.jianyitong.ui.wisdomsite.monitoring.elevator;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.CamerabasicDataModel;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.CircleImageView;

/** 
 * 人员信息弹框
 */
public class PeratorDialog extends Dialog implements View.OnClickListener {
    /**
     * This static redirect is consulted by every PatchProxy check below; while PatchProxy reports
     * no support for a method, that method's own code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //关闭
    @BindView(R.id.tv_exit)
    ImageView tvExit;
    //人员信息
    private CamerabasicDataModel.UserInfoVOModel userInfo;

    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.circleimageview_heard)
    CircleImageView circleimageviewHeard;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.layout_icon)
    LinearLayout layoutIcon;
    @BindView(R.id.identityCard)
    TextView identityCard;
    @BindView(R.id.sextv)
    TextView sextv;
    @BindView(R.id.argstv)
    TextView argstv;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    /**
     * bindUserInfo shows this layout when userInfo is not null and layoutNodata otherwise; neither
     * is ever hidden here.
     */
    @BindView(R.id.layout_personInfo)
    RelativeLayout layoutPersonInfo;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;
    @BindView(R.id.phone_number)
    TextView phoneNumber;

    public PeratorDialog(@NonNull Activity context, CamerabasicDataModel.UserInfoVOModel userInfo) {
        super(context, R.style.sheet_dialog);
        this.userInfo = userInfo;
    }

    /** 
     * 绑定数据
     */
    private void bindUserInfo() {
        // When PatchProxy reports support for this method's number, the call is dispatched through
        // changeQuickRedirect and the body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18987, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18987, null, Void.TYPE);
            return;
        }

        if (userInfo != null) {
            tvName.setText(userInfo.getIdentityName());
            // The identity card number goes through CommonUtils.maskString before display, so this
            // method never puts the raw value into the view.
            identityCard.setText(CommonUtils.maskString(userInfo.getIdentityCard()));
            // Sex codes map as "1" to 男, "2" to 女 and "3" to 保密; any other value leaves sextv with
            // the text it already had.
            if (userInfo.getSex().equals("1")) {
                sextv.setText("男");
            } else if (userInfo.getSex().equals("2")) {
                sextv.setText("女");
            } else if (userInfo.getSex().equals("3")) {
                sextv.setText("保密");
            }

            argstv.setText(userInfo.getAge());


            //电话号码
            phoneNumber.setText(userInfo.getMobile());

            //显示头像
            GlideImageLoader.loadCenteredWithPlaceholder(getContext(), circleimageviewHeard, userInfo.getImg()
            ,R.drawable.icon_default_personnel,R.drawable.icon_default_personnel);

            //显示人员信息
            layoutPersonInfo.setVisibility(View.VISIBLE);
        } else {
            //显示无数据
            layoutNodata.setVisibility(View.VISIBLE);
        }

    }

    /** 
     * 关闭弹框
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18988, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18988, new Class[]{View.class}, Void.TYPE);
            return;
        }

        // Only the close icon is registered with this listener, in onCreate, so any other view
        // passed in does nothing.
        if (view.getId() == R.id.tv_exit) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18986, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18986, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_perator);
        // bind must follow setContentView, because its lookups search the dialog window's decor
        // view, which only holds these views once the layout is inflated.
        ButterKnife.bind(this);
        // Setting the width to the screen's pixel width and the gravity to BOTTOM makes the dialog
        // span the display and sit at its lower edge.
        getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        //关闭弹出框
        tvExit.setOnClickListener(this);

        //绑定数据
        bindUserInfo();


    }
}
