/*
 * Shows one banner page. Callers store an image URL or a background drawable id before the
 * fragment's view exists. Once the host activity is created, the fragment shows one of them in
 * defaultView and hides centerView. ButterKnife fills the view fields in onCreateView and clears
 * them in onDestroyView, so those fields are usable only between the two calls.
 */
package com.valsario.jianyitong.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;

public class BannerFragment extends BaseFragmentV4 {
    private String imageUrl;
    private String bannerTitle;
    /**
     * Zero means no drawable was given, which makes onActivityCreated load imageUrl instead.
     */
    private int backgroundResId;

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }


    @BindView(R.id.centerView)
    ImageView centerView;
    @BindView(R.id.defaultView)
    ImageView defaultView;
    @BindView(R.id.bg)
    RelativeLayout bg;
    Unbinder unbinder;


    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banner, null);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A non-zero id takes priority over the URL. For example, if both an id and a URL are set,
        // only the drawable is shown and Glide is never called.
        if (backgroundResId != 0) {
            defaultView.setBackground(this.getResources().getDrawable(backgroundResId));
        } else {
            // Glide is given the application's base context, so the load follows the application's
            // lifecycle rather than this fragment's.
            Glide.with(MainApplication.getInstance().getBaseContext()).load(imageUrl).into(defaultView);

        }
        centerView.setVisibility(View.GONE);

    }

    /**
     * @param offsetX 中心图的水平滚动偏移量
     */
    public void scrollCenterView(int offsetX) {
        // centerView is null before binding and after unbind, so scrolls that arrive outside the
        // view's lifetime are ignored instead of throwing.
        if (centerView != null) {
            centerView.scrollTo(offsetX, 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void lazyLoad() {

    }
}
