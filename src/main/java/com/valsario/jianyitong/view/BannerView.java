/*
 * FrameLayout that inflates the banner_view layout into itself and keeps its ViewPager and
 * ImageView children in fields. It implements ViewPager.OnPageChangeListener with all three
 * callbacks left empty.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class BannerView extends FrameLayout implements ViewPager.OnPageChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewPager viewPager;
    private ImageView imageView;

    /**
     * Every constructor calls initView, so the layout is inflated and viewPager and imageView
     * are set on all paths.
     */
    public BannerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 20380, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 20380, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // With attachToRoot true the inflated views become children of this layout and inflate
        // returns this layout, so the lookups search those new children.
        View view = LayoutInflater.from(context).inflate(R.layout.banner_view, this, true);
        viewPager = view.findViewById(R.id.viewPager);
        imageView = view.findViewById(R.id.imageView);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
