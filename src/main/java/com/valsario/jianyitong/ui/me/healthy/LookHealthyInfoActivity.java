/*
 * Shows one of two fragments in a single container, chosen by the signed-in user's certification
 * status. onCreate inflates the layout, binds the container through ButterKnife, creates both
 * fragments once and then calls updateFragment. updateFragment reads the status and remark from
 * ShareData and hands the chosen fragment to switchFragment. The no-authentication fragment gets
 * the status and remark before it is shown, while the list fragment is shown as it is. Each method
 * first asks PatchProxy whether a replacement is registered, and if so forwards the call and skips
 * its own body.
 */
package com.valsario.jianyitong.ui.me.healthy;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.ShareData;

public class LookHealthyInfoActivity extends BaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;   //补丁
    @BindView(R.id.mFrameLayout)
    FrameLayout              mFrameLayout;
    /**
     * Both fragments are created in onCreate before updateFragment runs, so updateFragment must
     * not be reached earlier or these fields are still null.
     */
    private HealthyNoAuthenticationFragment noAuthenticationFragment;
    private HealthyListFragment healthyListFragment;
    
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState){
        if(PatchProxy.isSupport(new Object[]{savedInstanceState},this,changeQuickRedirect,false,16156,new Class[] { Bundle.class },Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState},this,changeQuickRedirect,false,16156,new Class[] { Bundle.class },Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_healthy_info);
        ButterKnife.bind(this);

        noAuthenticationFragment = new HealthyNoAuthenticationFragment();
        healthyListFragment = new HealthyListFragment();

        updateFragment();

    }


    /*按认证状态显示对应的Fragment*/
    private void updateFragment(){
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,16157,null,Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,16157,null,Void.TYPE);
            return;
        }
        // The user is fetched from ShareData twice, once per value. For example, status 5 leads to
        // the list fragment, while status 1 leads to the no-authentication fragment with its
        // remark passed in.
        int status = ShareData.getUser().getCertificationStatus();
        String reason = ShareData.getUser().getCertificationRemark();
        //状态 2、5、3 显示健康信息列表，其余显示认证提示
        if(status != 2 && status != 5 && status != 3){
            noAuthenticationFragment.setAuthStatus(status);
            noAuthenticationFragment.setFailReasonText(reason);
            switchFragment(noAuthenticationFragment);
        } else {
            switchFragment(healthyListFragment);
        }
    }

    /*切换Fragment*/
    private void switchFragment(Fragment fragment){
        if(PatchProxy.isSupport(new Object[]{fragment},this,changeQuickRedirect,false,16158,new Class[] { Fragment.class },Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{fragment},this,changeQuickRedirect,false,16158,new Class[] { Fragment.class },Void.TYPE);
            return;
        }
        // replace drops whatever fragment the container holds, so after repeated calls only the
        // last fragment passed in is shown. commit schedules the change rather than running it at
        // once.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.mFrameLayout,fragment);
        transaction.commit();
    }


}
