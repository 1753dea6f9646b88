/*
 * Runs a full-screen, four-page ViewPager guide whose page images fade with the swipe offset, and
 * shows a start button only while the pager rests on the last page. Scroll-state callbacks hide
 * the button when dragging starts and fade it in when the pager stops on index 3. The back key is
 * swallowed, so the guide can be left only through onStartClick. That method opens login, the main
 * screen or the admin main screen, then clears the first-boot flag and finishes. Every method
 * first asks PatchProxy whether a replacement body exists and, if so, runs that and returns.
 */
package com.valsario.jianyitong.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.NavPagerAdapter;
import com.valsario.jianyitong.administration.AdminMainActivity;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.login.NewLoginActivity;

public class NavigationActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ViewPager viewPager;
    private NavPagerAdapter pagerAdapter;
    private View firstImage;
    private View secondImage;
    private View thirdImage;
    private View fourthImage;
    private Button startButton;

    private void hideStartButton() {
        // If PatchProxy reports a patched body for this method, that body runs instead of the code
        // below.
        if (PatchProxy.isSupport(new Object[0]
                , this, changeQuickRedirect, false, 14973, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0]
                    , this, changeQuickRedirect, false, 14973, null, void.class);
            return;
        }
        // Returns early so an already hidden button does not replay the fade-out.
        if (startButton.getVisibility()==View.GONE) return;
        AlphaAnimation anim = new  AlphaAnimation( 1 ,  0 );
        anim.setDuration( 100 );
        startButton.startAnimation(anim);
        startButton.setVisibility(View.GONE);
    }

    private void showStartButton() {
        if (PatchProxy.isSupport(new Object[0]
                , this, changeQuickRedirect, false, 14972, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0]
                    , this, changeQuickRedirect, false, 14972, null, void.class);
            return;
        }
        // The fade-in takes 500 ms, against 100 ms for the fade-out, so the button disappears
        // quickly once a drag starts.
        AlphaAnimation anim = new  AlphaAnimation(0,  1 );
        anim.setDuration( 500 );
        startButton.startAnimation(anim);
        startButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}
                , this, changeQuickRedirect, false, 14968, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}
                    , this, changeQuickRedirect, false, 14968, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.nav_layout_activity);
        viewPager = (ViewPager) findViewById(R.id.vierPager);
        firstImage = findViewById(R.id.img1);
        secondImage = findViewById(R.id.img2);
        thirdImage = findViewById(R.id.img3);
        fourthImage=findViewById(R.id.img4);
        startButton=(Button)findViewById(R.id.btnStart);
        pagerAdapter = new NavPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{keyCode, event}
                , this, changeQuickRedirect, false, 14974, new Class[]{int.class, KeyEvent.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{keyCode, event}
                    , this, changeQuickRedirect, false, 14974, new Class[]{int.class, KeyEvent.class}, boolean.class);
        }
        // Returning true consumes Back, so this screen cannot be closed with the back key.
        if (keyCode==KeyEvent.KEYCODE_BACK) return true;
        return  super.onKeyDown(keyCode,event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (PatchProxy.isSupport(new Object[]{position, positionOffset, positionOffsetPixels}
                , this, changeQuickRedirect, false, 14969, new Class[]{int.class, float.class, int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{position, positionOffset, positionOffsetPixels}
                    , this, changeQuickRedirect, false, 14969, new Class[]{int.class, float.class, int.class}, void.class);
            return;
        }
        // positionOffset runs from 0 to 1 as the next page slides in. In case 0 with an offset of
        // 0.5, the first image goes to 1 - 0.2 = 0.8 and the second to 0.6 + 0.2 = 0.8. Case 1
        // dims the second image by 0.4, so it drops to 0.6 at the end while the third reaches 1.
        switch (position){
            case 0:
                firstImage.setAlpha(1 - positionOffset * 0.4f);
                secondImage.setAlpha(0.6f + positionOffset * 0.4f);
                break;
            case 1:
                secondImage.setAlpha(1 - positionOffset * 0.4f);
                thirdImage.setAlpha(0.6f + positionOffset * 0.4f);
                break;
            case 2:
                thirdImage.setAlpha(1 - positionOffset * 0.4f);
                fourthImage.setAlpha(0.6f + positionOffset * 0.4f);
                break;
            // Reverses the last pair: the third image brightens and the fourth dims as the offset
            // grows.
            case 3:
                thirdImage.setAlpha(0.6f + positionOffset * 0.4f);
                fourthImage.setAlpha(1 - positionOffset * 0.4f);
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (PatchProxy.isSupport(new Object[]{state}
                , this, changeQuickRedirect, false, 14970, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{state}
                    , this, changeQuickRedirect, false, 14970, new Class[]{int.class}, void.class);
            return;
        }
        // Per ViewPager's constants, 1 is dragging and 0 is idle. Index 3 is the fourth and last
        // page.
        if (state==1){
            hideStartButton();
        }else if (state==0 && viewPager.getCurrentItem()==3){
            showStartButton();
        }
    }

    public void onStartClick(View view){
        if (PatchProxy.isSupport(new Object[]{view}
                , this, changeQuickRedirect, false, 14971, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}
                    , this, changeQuickRedirect, false, 14971, new Class[]{View.class}, void.class);
            return;
        }
        // A missing user info object is treated as not logged in, so login is opened; otherwise
        // the admin flag picks the home screen.
        if (getLoginInfo().getmUserInfo() == null){
            startActivity(new Intent(this, NewLoginActivity.class));
        }else{
            if (!getLoginInfo().isAdmin()){
                startActivity(new Intent(this, MainActivity.class));
            }else {
                startActivity(new Intent(this, AdminMainActivity.class));
            }
        }
        // Saved before finish(), so the guide is marked as seen whichever screen it leads to.
        getLoginInfo().setFirstBoot(false);
        getLoginInfo().save();
        finish();
    }
}
