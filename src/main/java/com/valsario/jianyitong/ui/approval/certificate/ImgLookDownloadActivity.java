/*
 * Shows a list of image URLs from the starting intent as swipeable full-screen pages titled with
 * their position, and lets the user download the image on screen. onCreate reads the URLs and the
 * start index, hands the URLs to MyImgPagerAdapter and registers itself as the page listener. From
 * then on, onPageSelected keeps currentPosition, the title and the arrow visibility in step with
 * the pager, and the click handler uses currentPosition to move or to pick the URL to download.
 * The adapter creates one ImageView per page, loads its image asynchronously and pads it according
 * to how the picture fits the screen. Each method first defers to a PatchProxy replacement when
 * one is active.
 */
package com.valsario.jianyitong.ui.approval.certificate;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okserver.download.DownloadTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileDownloader;

import java.io.File;
import java.util.List;

public class ImgLookDownloadActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.lookLeftImg)
    ImageView lookLeftImg;
    @BindView(R.id.lookRightImg)
    ImageView lookRightImg;
    @BindView(R.id.mTitleView)
    TextView mTitleView;
    private MyImgPagerAdapter pagerAdapter;
    /**
     * Index of the page on screen: written in onCreate and onPageSelected, read by the click
     * handler.
     */
    private int currentPosition;
    /**
     * Paused in onDestroy when it is set.
     */
    private DownloadTask downloadTask;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3567, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3567, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_look_download);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The URL list is read under the key serializable_data and the start page under id, which
        // defaults to page 0.
        List<String> imageUrls = (List) intent.getSerializableExtra("serializable_data");
        this.currentPosition = intent.getIntExtra("id", 0);
        this.pagerAdapter = new MyImgPagerAdapter(this, imageUrls);
        this.mViewPager.setAdapter(this.pagerAdapter);
        this.mViewPager.addOnPageChangeListener(this);
        this.mViewPager.setCurrentItem(this.currentPosition);
        // The title and arrows for the starting page are set directly here rather than left to
        // onPageSelected.
        this.mTitleView.setText(this.pagerAdapter.getPageTitle(this.currentPosition));
        updateArrows(this.currentPosition, this.pagerAdapter.getCount());
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3570, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3570, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        DownloadTask downloadTask2 = this.downloadTask;
        if (downloadTask2 != null) {
            downloadTask2.pause();
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 3569, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 3569, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Stored first so the click handler and the arrows work from the newly selected page.
        this.currentPosition = position;
        this.mTitleView.setText(this.pagerAdapter.getPageTitle(position));
        updateArrows(this.currentPosition, this.pagerAdapter.getCount());
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }

    @OnClick({R.id.downloadView, R.id.lookLeftImg, R.id.lookRightImg, R.id.left_View})
    public void onViewClicked(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3568, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3568, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.downloadView:
                // Downloads the URL of the page on screen, taken from the same list the adapter
                // displays.
                FileDownloader.downloadFile(this, this.pagerAdapter.getImageUrls().get(this.currentPosition));
                return;
            case R.id.left_View:
                finish();
                return;
            case R.id.lookLeftImg:
                int i = this.currentPosition;
                // At the first page nothing moves. Otherwise setCurrentItem changes the page, and
                // onPageSelected then updates the title and arrows.
                if (i - 1 >= 0) {
                    this.mViewPager.setCurrentItem(i - 1);
                    return;
                }
                return;
            case R.id.lookRightImg:
                int i2 = this.currentPosition;
                if (i2 + 1 <= this.pagerAdapter.getCount()) {
                    // Moves one page forward; onPageSelected then refreshes the title and arrows.
                    this.mViewPager.setCurrentItem(i2 + 1);
                    return;
                }
                return;
            default:
                return;
        }
    }

    private void openFile(File saveFile) {
        if (PatchProxy.isSupport(new Object[]{saveFile}, this, changeQuickRedirect, false, 3572, new Class[]{File.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{saveFile}, this, changeQuickRedirect, false, 3572, new Class[]{File.class}, Void.TYPE);
            return;
        }
        // Asks for a content chooser opened on the folder that holds saveFile, not on the file
        // itself.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        File file = new File(saveFile.getParent());
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.valsario.jianyitong.fileprovider", file);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivity(intent);
    }

    private void updateArrows(int currentPosition2, int pageCount) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(currentPosition2), Integer.valueOf(pageCount)}, this, changeQuickRedirect, false, 3571, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(currentPosition2), Integer.valueOf(pageCount)}, this, changeQuickRedirect, false, 3571, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Arrows become INVISIBLE (4) rather than GONE, so they keep their layout space. Example:
        // with 3 images, position 0 hides the left arrow, position 2 hides the right one, and a
        // single image hides both.
        if (currentPosition2 == 0) {
            this.lookLeftImg.setVisibility(View.INVISIBLE);
        } else {
            this.lookLeftImg.setVisibility(View.VISIBLE);
        }
        if (currentPosition2 + 1 == pageCount) {
            this.lookRightImg.setVisibility(View.INVISIBLE);
        } else {
            this.lookRightImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pager adapter over the URL list. Each page is a bare ImageView, which is also used as the
     * page key.
     */
    class MyImgPagerAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        private List<String> imageUrls;

        MyImgPagerAdapter(Context context, List<String> imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;
        }

        public List<String> getImageUrls() {
            return this.imageUrls;
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3575, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3575, null, Integer.TYPE)).intValue();
            }
            // The page count is the size of the URL list from the intent; getPageTitle and
            // updateArrows use the same size.
            return this.imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page object, so the match is by
            // identity.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.isSupport(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, 3574, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, 3574, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
                return;
            }
            // The object is the ImageView added in instantiateItem, so removing it undoes that
            // add.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (PatchProxy.isSupport(new Object[]{container, Integer.valueOf(position)}, this, changeQuickRedirect, false, 3573, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{container, Integer.valueOf(position)}, this, changeQuickRedirect, false, 3573, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            }
            ImageView imageView = new ImageView(this.context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The view is added before its layout params are read. addView gives it the
            // container's default params, so getLayoutParams below is not null.
            container.addView(imageView);
            // 50 dp converted to pixels is passed on as the bottom padding that loadImage may
            // apply.
            loadImage(this.context, imageView, this.imageUrls.get(position), CommonUtils.dpToPx(this.context, 50.0f));
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Each page fills the pager.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            imageView.setLayoutParams(layoutParams);
            return imageView;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 3576, new Class[]{Integer.TYPE}, CharSequence.class)) {
                return (CharSequence) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 3576, new Class[]{Integer.TYPE}, CharSequence.class);
            }
            // Example: position 0 of 3 images gives the prefix followed by （1/3）, with full-width
            // brackets.
            return "证书查看" + "（" + (position + 1) + "/" + this.imageUrls.size() + "）";
        }

        private void loadImage(final Context context, final ImageView imageView, String url, final int bottomPadding) {
            if (PatchProxy.isSupport(new Object[]{context, imageView, url, Integer.valueOf(bottomPadding)}, this, changeQuickRedirect, false, 3577, new Class[]{Context.class, ImageView.class, String.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{context, imageView, url, Integer.valueOf(bottomPadding)}, this, changeQuickRedirect, false, 3577, new Class[]{Context.class, ImageView.class, String.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // The URL is passed through Glide.with(context).load(url).into with an anonymous handler. The
            // handler's onResourceReady method casts the delivered object to Drawable and passes it to
            // fitImageToView.
            Glide.with(context).load(url).into(new SimpleTarget() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    if (PatchProxy.isSupport(new Object[]{resource, transition}, this, changeQuickRedirect, false, 3579, new Class[]{Object.class, Transition.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{resource, transition}, this, changeQuickRedirect, false, 3579, new Class[]{Object.class, Transition.class}, Void.TYPE);
                    } else {
                        fitImageToView((Drawable) resource, transition);
                    }
                }

                public void fitImageToView(Drawable resource, Transition<? super Drawable> transition) {
                    if (PatchProxy.isSupport(new Object[]{resource, transition}, this, changeQuickRedirect, false, 3578, new Class[]{Drawable.class, Transition.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{resource, transition}, this, changeQuickRedirect, false, 3578, new Class[]{Drawable.class, Transition.class}, Void.TYPE);
                        return;
                    }
                    int imageWidth = resource.getIntrinsicWidth();
                    int imageHeight = resource.getIntrinsicHeight();
                    int screenHeight = CommonUtils.getScreenHeight(context);
                    int screenWidth = CommonUtils.getScreenWidth(context);
                    // Compares the scale that fits the width with the scale that fits the height;
                    // under FIT_CENTER the smaller scale is used. Example: a 1080×1920 screen and
                    // a 1000×500 image give 1.08 < 3.84, so the image is width-bound with space
                    // above and below, and the bottom padding shifts it up. A 500×2000 image gives
                    // 2.16 ≥ 0.96 and gets no padding. Division is done in double, so a zero size
                    // yields infinity instead of throwing.
                    if (((double) screenWidth) / ((double) imageWidth) < ((double) screenHeight) / ((double) imageHeight)) {
                        imageView.setPadding(0, 0, 0, bottomPadding);
                    } else {
                        imageView.setPadding(0, 0, 0, 0);
                    }
                    imageView.setImageDrawable(resource);
                }
            });
        }
    }
}
