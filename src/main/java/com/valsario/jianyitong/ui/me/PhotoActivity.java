/*
 * Full-screen image previewer: it reads a list of image paths and a start index from the launching
 * Intent, inflates one zoomable page per path and shows the pages in a ViewPager with an "n/total"
 * indicator. onCreate builds every page once through addPhotoView, then showPage installs a fresh
 * adapter, selects the page and refreshes the bottom file buttons; swiping drives the same updates
 * through pageChangeListener. With bottom operations on, a FileBtnHelp handles per-file actions,
 * and a delete or a move out of the folder drops the current item from four index-aligned lists
 * and rebuilds the pager. Almost every method first asks PatchProxy for a redirect and, if there
 * is one, hands the call over and skips its own body.
 */
package com.valsario.jianyitong.ui.me;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.NewProjectFileBean;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.FileBtnHelp;
import com.valsario.jianyitong.util.RotateTransformation;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.view.photoview.PhotoView;
import com.valsario.jianyitong.view.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 */
public class PhotoActivity extends BaseActivity {
    /**
     * Handed to every PatchProxy check in this class; PatchProxy decides from it whether a guarded
     * method runs its own body or is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Paths from the Intent's "list" extra; index i matches pageViews, photoViews and, when
     * present, approveStatusList at index i.
     */
    public List<String> imagePaths = new ArrayList<>();
    /**
     * Approval records for the same files in the same order, replaced from the Intent only when
     * bottom operations are on; the bottom buttons are used only while its size equals imagePaths.
     */
    public List<NewProjectFileBean.FileApproveStatusBean> approveStatusList = new ArrayList<>();
    private ViewPager viewPager;
    private TextView pageIndicator;
    private TextView orientationButton;
    private RecyclerView buttonRecyclerView;
    /**
     * Created on the first addPhotoView call; the adapter pages over this list, so each removal
     * must also touch the three parallel lists at the same index.
     */
    private ArrayList<View> pageViews;
    /**
     * Replaced by showPage on every rebuild rather than updated in place.
     */
    private MyPageAdapter adapter;

    private boolean showBottomOperate;
    private boolean onlyShowMoreApp;
    /**
     * Created only in onCreate when showBottomOperate is true, so any use has to sit behind that
     * flag.
     */
    private FileBtnHelp fileBtnHelper;
    private int projectId;
    private int currentPosition;
    /**
     * The PhotoView inside each page, kept so changeOrientation can reach the visible image by
     * pager index.
     */
    private List<PhotoView> photoViews = new ArrayList<>();

    /**
     * Static bridge so the FileBtnHelp listener can trigger removal of the current photo while
     * keeping the PatchProxy check.
     */
    public static void requestRemoveCurrent(PhotoActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 15819, new Class[]{PhotoActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 15819, new Class[]{PhotoActivity.class}, Void.TYPE);
        } else {
            activity.removeCurrentPhoto();
        }
    }

    public static ViewPager getViewPager(PhotoActivity activity) {
        return activity.viewPager;
    }

    /**
     * Records the selected page and returns the same index unchanged.
     */
    public static int setCurrentPosition(PhotoActivity activity, int position) {
        activity.currentPosition = position;
        return position;
    }

    public static void updateIndicatorOf(PhotoActivity activity, int position) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(position)}, null, changeQuickRedirect, true, 15820, new Class[]{PhotoActivity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Integer(position)}, null, changeQuickRedirect, true, 15820, new Class[]{PhotoActivity.class, Integer.TYPE}, Void.TYPE);
        } else {
            activity.updateIndicator(position);
        }
    }

    public static void updateBottomButtonsOf(PhotoActivity activity, int position) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(position)}, null, changeQuickRedirect, true, 15821, new Class[]{PhotoActivity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Integer(position)}, null, changeQuickRedirect, true, 15821, new Class[]{PhotoActivity.class, Integer.TYPE}, Void.TYPE);
        } else {
            activity.updateFileApproveStatus(position);
        }
    }

    /**
     * Keeps the stored position, the indicator and the bottom buttons in step with each page the
     * user lands on; scroll progress is ignored.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onPageSelected(int index) {
            if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, 15827, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{index}, this, changeQuickRedirect, false, 15827, new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            // The three updates all take the same index, so the indicator and the buttons never
            // describe different pages.
            setCurrentPosition(PhotoActivity.this, index);
            updateIndicatorOf(PhotoActivity.this, index);
            updateBottomButtonsOf(PhotoActivity.this, index);
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * 更新页面索引指示器
     */
    private void updateIndicator(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, 15815, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{index}, this, changeQuickRedirect, false, 15815, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Shows a one-based position, e.g. index 0 of 3 pages gives "1/3"; a single page or no
        // pages hides the indicator.
        if (pageViews != null && pageViews.size() > 0) {
            pageIndicator.setText((index + 1) + "/" + pageViews.size());
            if (pageViews.size() == 1) {
                pageIndicator.setVisibility(View.GONE);
            }
        } else {
            pageIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one page for a path, registers its PhotoView and appends the page, so calling it in
     * path order keeps all lists index-aligned.
     */
    private void addPhotoView(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, 15816, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{path}, this, changeQuickRedirect, false, 15816, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (pageViews == null) {
            pageViews = new ArrayList<>();
        }
        View view = getLayoutInflater().inflate(R.layout.photo_activity_item, null);
        PhotoView imageView = view
                .findViewById(R.id.photoView);
        ProgressBar progressBar = view
                .findViewById(R.id.progress);
        // Added before loading starts, so photoViews.get(i) always matches pageViews.get(i) even
        // if the image never arrives.
        photoViews.add(imageView);
        imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPhotoTap(View view, float x, float y) {

            }
        });
        // The progress bar stays visible until one of the two callbacks below hides it.
        GlideImageLoader.loadWithListener(this, imageView, path, new RequestListener<Drawable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (PatchProxy.isSupport(new Object[]{resource, model, target, dataSource, new Boolean(isFirstResource)}, this, changeQuickRedirect, false, 15825, new Class[]{Drawable.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{resource, model, target, dataSource, new Boolean(isFirstResource)}, this, changeQuickRedirect, false, 15825, new Class[]{Drawable.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE);
                }
                // Hides this page's spinner and returns false, leaving the drawable to the
                // request.
                progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                if (PatchProxy.isSupport(new Object[]{e, model, target, new Boolean(isFirstResource)}, this, changeQuickRedirect, false, 15824, new Class[]{GlideException.class, Object.class, Target.class, Boolean.TYPE}, Boolean.TYPE)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{e, model, target, new Boolean(isFirstResource)}, this, changeQuickRedirect, false, 15824, new Class[]{GlideException.class, Object.class, Target.class, Boolean.TYPE}, Boolean.TYPE);
                }
                // Hides the spinner, shows a centred failure toast and returns true; the page
                // stays with an empty PhotoView.
                progressBar.setVisibility(View.GONE);
                showCenterToast("图片加载失败...");
                return true;
            }
        });
        pageViews.add(view);
    }

    //删除文件就需要重新生成一遍了, 太坑了
    private void removeCurrentPhoto() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15809, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15809, null, Void.TYPE);
            return;
        }
        // adapter.getCount() is the page count captured when the adapter was built, which equals
        // pageViews.size() here because every removal is followed by a rebuild.
        if (adapter.getCount() == 1) {
            finish();
        } else {
            int index = viewPager.getCurrentItem();
            // The four removals must use the same index in the same call, otherwise later page,
            // path, status and view lookups point at different files.
            pageViews.remove(index);
            approveStatusList.remove(index);
            imagePaths.remove(index);
            photoViews.remove(index);
            if (index >= 1) {
                showPage(index - 1);
            } else {
                showPage(0);
            }
        }
    }

    /**
     * Builds a new adapter from the current pageViews and selects the given index; onCreate and
     * every removal call it, so a deletion never reuses the old adapter's page count.
     */
    private void showPage(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 15810, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 15810, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        adapter = new MyPageAdapter(pageViews);
        viewPager.setAdapter(adapter);
        // The indicator and buttons are set directly because setCurrentItem may not report a page
        // change, for example when the index is already current.
        updateIndicator(index);
        viewPager.setCurrentItem(index);
        updateFileApproveStatus(index);
    }

    private void updateFileApproveStatus(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, 15811, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{index}, this, changeQuickRedirect, false, 15811, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Does nothing unless bottom operations are on and there is one approval record per image,
        // so a shorter or missing list never causes a mismatched lookup.
        if (showBottomOperate && approveStatusList != null && approveStatusList.size() == imagePaths.size()) {
            fileBtnHelper.showFile(approveStatusList.get(index), projectId, onlyShowMoreApp);
        }
    }

    public void onFinishClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15812, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15812, new Class[]{View.class}, Void.TYPE);
        } else {
            finish();
        }
    }

    /**
     * Rotates only the page being shown: it takes that PhotoView's current drawable, runs it
     * through a Glide request with a RotateTransformation of 90 degrees and puts the result back
     * into the same PhotoView.
     */
    public void changeOrientation(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15813, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15813, new Class[]{View.class}, Void.TYPE);
            return;
        }
        int position = viewPager.getCurrentItem();
        PhotoView pv = photoViews.get(position);
        Glide.with(this).load(pv.getDrawable()).dontAnimate().transform(new RotateTransformation(this, 90.0F)).into(pv);

    }


    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 15818, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 15818, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // Results from screens opened by the file buttons go to FileBtnHelp, which handles its
            // own request codes.
            fileBtnHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.isSupport(new Object[]{newConfig}, this, changeQuickRedirect, false, 15814, new Class[]{Configuration.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{newConfig}, this, changeQuickRedirect, false, 15814, new Class[]{Configuration.class}, Void.TYPE);
        } else {
            super.onConfigurationChanged(newConfig);
        }
    }


    /**
     * Pages over a fixed list of prebuilt views; each view is its own page key, and count is
     * captured when the list is set.
     */
    class MyPageAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ArrayList<View> views;
        private int count;

        public MyPageAdapter(ArrayList<View> views) {
            this.views = views;
            // A null list gives zero pages; views added to the list later are not counted until
            // setViews or a new adapter.
            this.count = views == null ? 0 : views.size();
            Log.e("s1,", count + " ");
        }

        public void setViews(ArrayList<View> views) {
            if (PatchProxy.isSupport(new Object[]{views}, this, changeQuickRedirect, false, 15828, new Class[]{ArrayList.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{views}, this, changeQuickRedirect, false, 15828, new Class[]{ArrayList.class}, Void.TYPE);
                return;
            }
            this.views = views;
            this.count = views != null ? views.size() : 0;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the key, so identity is the match.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes the pager drop and re-add all pages whenever it
            // refreshes its items.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 15830, new Class[]{View.class, Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 15830, new Class[]{View.class, Integer.TYPE}, Object.class);
            }
            // Index 0 puts the page at the bottom of the container's children; position % count
            // equals position while position stays below count. Any exception from adding is
            // ignored and the view is still returned as the key.
            try {
                ((ViewPager) container).addView(views.get(position % count), 0);
            } catch (Exception e) {
            }
            return views.get(position % count);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 15829, new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 15829, new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE);
                return;
            }
            Log.e("s2,", count + " " + position);
            // Skips positions that are beyond the current list, which keeps lookups within range
            // when the pager destroys a page the list no longer has.
            if (position < views.size()) {
                ((ViewPager) container).removeView(views.get(position % count));
            }
        }

        @Override
        public void finishUpdate(View container) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: views and the page listener are bound first, then the approval list,
        // project id and FileBtnHelp are set up, and only then are pages built and showPage
        // called, because showPage already reads the approval list and the helper.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15808, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15808, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_photo);
        viewPager = this.findViewById(
                R.id.photo_viewpager);
        pageIndicator = this.findViewById(R.id.indicator);
        orientationButton = this.findViewById(R.id.tvChangeOrientation);
        buttonRecyclerView = findViewById(R.id.btnRecyclerView);
        viewPager.setOnPageChangeListener(pageChangeListener);
        Intent intent = getIntent();
        // Both flags default to false, which hides the bottom buttons; onlyShowMoreApp only
        // reaches FileBtnHelp.showFile.
        showBottomOperate = intent.getBooleanExtra("showBottomOperateBtn", false);
        onlyShowMoreApp = intent.getBooleanExtra("onlyShowMoreAppOpen", false);
        if (showBottomOperate) {
            approveStatusList = (List<NewProjectFileBean.FileApproveStatusBean>) intent.getSerializableExtra("picApproveList");
            // Defaults to 0 when the extra is absent; passed through to FileBtnHelp for each shown
            // file.
            projectId = intent.getIntExtra("projectId", 0);
            fileBtnHelper = new FileBtnHelp(this, this, buttonRecyclerView);
            fileBtnHelper.setListener(new FileBtnHelp.FileOperationListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRenamed(String name) {
                }

                @Override
                public void onDeleted() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15822, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15822, null, Void.TYPE);
                    } else {
                        // A deleted file can no longer be previewed, so its page is removed or the
                        // screen closes if it was the last one.
                        requestRemoveCurrent(PhotoActivity.this);
                    }
                }

                @Override
                public void onMoved(int newParentId) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(newParentId)}, this, changeQuickRedirect, false, 15823, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{new Integer(newParentId)}, this, changeQuickRedirect, false, 15823, new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Takes the index from the pager itself, so the check is made on the file that
                    // was just moved.
                    int position = getViewPager(PhotoActivity.this).getCurrentItem();
                    // The page is removed only when the new parent differs from the file's current
                    // parent, i.e. the file has left this folder; a move to the same parent keeps
                    // it.
                    if (approveStatusList.get(position).getParentFileId() != newParentId) {
                        requestRemoveCurrent(PhotoActivity.this);
                    }
                }
            });
        }

        List<String> paths = (List<String>) intent.getSerializableExtra("list");
        // The screen's own copy, which it shrinks and clears: callers hand fixed-size lists (Arrays.asList).
        imagePaths = new ArrayList<>(paths);
        // Start page index, 0 when absent; it goes straight to showPage without a range check.
        int id = intent.getIntExtra("ID", 0);
        // One page per path in list order, which sets up the index alignment used everywhere else.
        for (int i = 0; i < paths.size(); i++) {
            addPhotoView(paths.get(i));
        }
        showPage(id);

    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15817, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15817, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        // Empties the path list and the page views when the screen is torn down.
        if (imagePaths != null) {
            imagePaths.clear();
        }
        if (pageViews != null) {
            pageViews.clear();
        }
    }
}
