/*
 * Hosts a pager screen whose content fragment is picked from the launching intent's "type" extra,
 * and exposes the intent's project id and name through getters. onCreate runs initViews, which
 * also fills the fragment list, then bindListeners, then initPager. initPager builds the pager
 * adapter over that shared list and registers a broadcast receiver that onDestroy unregisters.
 * Pictures come from an album screen, tagged with a per-process request tag, or from the camera.
 * For the camera, a target URI is made before capture, kept in photoUri, and turned back into a
 * file path in addCapturedImage once a successful result arrives.
 */
package com.valsario.jianyitong.ui.index.document.newCapital;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.common.ablum.PhotoAblumActivity;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.view.ForbidSlideViewpager;
import com.valsario.jianyitong.view.TitleView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewCapitalActivity extends BaseFragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Every method below first offers its call to PatchProxy with this field and a numeric
     * identifier, and returns at once when PatchProxy reports the call as handled.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Taken once per process from the clock, truncated to int, so every instance of this activity
     * shares the same tag.
     */
    private static final int requestTag = (int) System.currentTimeMillis();

    /**
     * Lets the anonymous receiver compare an incoming tag without holding the activity instance.
     */
    public static int getRequestTag() {
        return requestTag;
    }

    private TitleView titleView;
    private TextView capitalCheckTab;
    private TextView projectFundsTab;
    private View indicator1, indicator2;
    private MyFragmentPagerAdapter pagerAdapter;
    private ForbidSlideViewpager viewPager;
    /**
     * Filled only by initFragments and read by the adapter by reference, so it must hold its pages
     * before setAdapter runs.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private CapitalCheckFragment capitalCheckFragment = new CapitalCheckFragment();
    private ProjectFundsFragment projectFundsFragment = new ProjectFundsFragment();
    /**
     * Both are read in initFragments: roleType defaults to -1, and pageType 0 means the
     * capital-check page while any other value means the project-funds page.
     */
    private int roleType;
    private int pageType;
    private boolean flag;

    private long projectId;             //projectId
    private String projectName;

    /**
     * Set just before the camera is launched and read back in addCapturedImage, so the capture
     * target is still known when the result returns.
     */
    private Uri photoUri;

    private LinearLayout titleLinearLayout;

    /**
     * Runs after initViews because it uses titleView and viewPager and wraps the already-filled
     * fragments list.
     */
    private void initPager() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 10756, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 10756, null, void.class);
            return;
        }
        // Passing this activity as the listener is how the back icon reaches onClick's left_view
        // case.
        titleView.setTitleWithLeftIcon(getIntent().getStringExtra("title"), R.drawable.ic_back, this);
        // A missing extra gives a projectId of 0 and a null projectName.
        projectId = getIntent().getLongExtra("PROJECT_ID", 0);
        projectName = getIntent().getStringExtra("projectName");
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setScanScroll(false);
        // The three actions share one receiver, and onDestroy unregisters it, so register and
        // unregister stay paired for each created instance.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zjyt.jyt.refresh_File_Move");
        filter.addAction("com.zjyt.jyt.ACTION_PHOTO_DATA_RESULT");
        filter.addAction("com.zjyt.jyt.refresh_file_list");
        registerReceiver(photoReceiver, filter);
    }

    /**
     * Only the album result action is filtered: a result whose request_tag differs from this
     * class's tag returns early, and a missing tag reads as 0.
     */
    private BroadcastReceiver photoReceiver = new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 10768, new Class[]{Context.class, Intent.class}, void.class)) {
                PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 10768, new Class[]{Context.class, Intent.class}, void.class);
                return;
            }
            // Other registered actions fall past the check without any work in this method.
            String action = intent.getAction();
            if (action.equals("com.zjyt.jyt.ACTION_PHOTO_DATA_RESULT")) {
                int _requestTag = intent.getIntExtra("request_tag", 0);
                if (_requestTag != NewCapitalActivity.getRequestTag()) {
                    return;
                }
            }
        }
    };

    /**
     * Binds the views first, then calls initFragments, which needs indicator1 and
     * titleLinearLayout already bound.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 10754, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 10754, null, void.class);
            return;
        }
        titleView = findViewById(R.id.titleView);
        capitalCheckTab = findViewById(R.id.capitalCheck);
        projectFundsTab = findViewById(R.id.projectFunds);
        viewPager = findViewById(R.id.viewPager);
        indicator1 = findViewById(R.id.indicator1);
        indicator2 = findViewById(R.id.indicator2);
        titleLinearLayout = findViewById(R.id.titleLinearLayout);
        initFragments();
    }

    /**
     * Tab clicks move the pager, and page changes come back through onPageSelected to restyle the
     * tabs.
     */
    private void bindListeners() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 10755, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 10755, null, void.class);
            return;
        }
        viewPager.addOnPageChangeListener(this);
        capitalCheckTab.setOnClickListener(this);
        projectFundsTab.setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Restyles the two tabs only when both pages are in the list: the selected tab turns green and
     * shows its indicator, while the other returns to the normal text color and hides its
     * indicator.
     */
    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 10758, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{position}, this, changeQuickRedirect, false, 10758, new Class[]{int.class}, void.class);
            return;
        }
        // Since initFragments adds exactly one fragment, this branch runs only if the list ever
        // holds two pages.
        if (fragments.size() == 2) {
            if (position == 0) {
                capitalCheckTab.setTextColor(getResources().getColor(R.color.green_16));
                projectFundsTab.setTextColor(getResources().getColor(R.color.mybucard_textColor));
                indicator1.setVisibility(View.VISIBLE);
                indicator2.setVisibility(View.INVISIBLE);
            } else {
                capitalCheckTab.setTextColor(getResources().getColor(R.color.mybucard_textColor));
                projectFundsTab.setTextColor(getResources().getColor(R.color.green_16));
                indicator1.setVisibility(View.INVISIBLE);
                indicator2.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * The tab ids map to pager positions 0 and 1, and the back id closes the activity.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10759, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10759, new Class[]{View.class}, void.class);
            return;
        }
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.capitalCheck:
                viewPager.setCurrentItem(0);
                break;
            case R.id.projectFunds:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Serves the activity's fragment list as pager pages, so page count and order follow that
     * list.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Holds the same list object the activity owns, not a copy, so later additions change
         * getCount.
         */
        private List<Fragment> fragmentList;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        /**
         * Returns the stored fragment at that position, so positions past the list size throw.
         */
        @Override
        public Fragment getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 10769, new Class[]{int.class}, Fragment.class)) {
                return (Fragment) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 10769, new Class[]{int.class}, Fragment.class);
            }
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 10770, null, int.class)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 10770, null, int.class);
            }
            return fragmentList.size();
        }
    }

    /**
     * The order matters: views are bound before listeners are attached, and both happen before
     * initPager sets the adapter and registers the receiver.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10753, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10753, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        setContentView(R.layout.new_capital_activity);
        initViews();
        bindListeners();
        initPager();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    /**
     * Undoes the registration made in initPager.
     */
    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 10767, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 10767, null, void.class);
            return;
        }
        super.onDestroy();
        unregisterReceiver(photoReceiver);
    }

    /**
     * Adds exactly one page, chosen by pageType: 0 gives the capital-check fragment, and any other
     * value gives the project-funds fragment.
     */
    public void initFragments() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 10757, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 10757, null, void.class);
            return;
        }
        roleType = getIntent().getIntExtra("roleType", -1);
        pageType = getIntent().getIntExtra("type", 0);
        if (pageType == 0) {
            fragments.add(capitalCheckFragment);
        } else {
            fragments.add(projectFundsFragment);
        }
        // With a single page the size is 1, so the tab row is hidden and no tab switching is
        // offered.
        if (fragments.size() == 2) {
            indicator1.setVisibility(View.VISIBLE);
        } else {
            titleLinearLayout.setVisibility(View.GONE);     //隐藏
        }
    }


    /**
     * Used from N upward, where the camera gets a content URI under the package's ".fileprovider"
     * authority instead of a raw file path.
     */
    public Uri createFileProviderUri(int requestCode) {
        if (PatchProxy.isSupport(new Object[]{requestCode}, this, changeQuickRedirect, false, 10766, new Class[]{int.class}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{requestCode}, this, changeQuickRedirect, false, 10766, new Class[]{int.class}, Uri.class);
        }
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Returns null when the public Pictures directory neither exists nor can be created.
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            return null;
        }
        // The name is IMG_ followed by the date-time in yyyyMMdd_HHmmss form and then .jpg. Two
        // captures in the same second therefore get the same file name.
        String date = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Only request code 12346 produces a URI; any other code returns null.
        if (requestCode == 12346) {
            String imageName = "IMG_" + date + ".jpg";
            File fileDir = new File(storageDir.getPath() + File.separator + imageName);
            return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", fileDir);
        }
        return null;
    }

    /**
     * Same naming and directory rules as createFileProviderUri, but it returns a file scheme URI,
     * which openCamera uses only below N.
     */
    public Uri createImageFileUri(int requestCode) {
        if (PatchProxy.isSupport(new Object[]{requestCode}, this, changeQuickRedirect, false, 10765, new Class[]{int.class}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{requestCode}, this, changeQuickRedirect, false, 10765, new Class[]{int.class}, Uri.class);
        }
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            return null;
        }
        String date = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        if (requestCode == 12346) {
            String imageName = "IMG_" + date + ".jpg";
            File fileDir = new File(storageDir.getPath() + File.separator + imageName);
            return Uri.fromFile(fileDir);
        }
        return null;
    }


    /**
     * Rebuilds the captured image's path from photoUri, which must still hold the URI made for the
     * capture.
     */
    public void addCapturedImage() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 10764, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 10764, null, void.class);
            return;
        }
        String path;
        // A FileProvider URI carries no real file path, so the path is rebuilt from the Pictures
        // directory plus the URI's last segment, which is the image file name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            path = storageDir.getPath() + "/" + photoUri.getLastPathSegment();
        } else {
            // Below N, photoUri is a file scheme URI, so its path is the absolute file path.
            path = photoUri.getPath();
        }
        ArrayList<String> pathList = new ArrayList<>();
        pathList.add(path);
    }

    /**
     * Source 0 opens the album screen, and any other value goes to the camera.
     */
    public void chooseImageSource(int sourceType) {
        if (PatchProxy.isSupport(new Object[]{sourceType}, this, changeQuickRedirect, false, 10760, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{sourceType}, this, changeQuickRedirect, false, 10760, new Class[]{int.class}, void.class);
            return;
        }
        if (sourceType == 0) {
            Intent intent = new Intent(this, PhotoAblumActivity.class);
            // The tag travels with the album request so the receiver can drop results meant for
            // other screens.
            intent.putExtra("request_tag", requestTag);
            startActivity(intent);
        } else {
            openCamera();
        }
    }

    public String getProjectName(){
        return projectName;
    }


    /**
     * Launches the camera only when both camera and storage-read permissions are held. Otherwise
     * it requests both under code 12346 and lets onRequestPermissionsResult repeat the launch.
     */
    private void openCamera() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 10763, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 10763, null, void.class);
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Stops with a short toast when external storage is not mounted, before any file URI
            // is made.
            if (!FileUtil.isExternalStorageMounted(this)) {
                Toast.makeText(this, "存储空间不可用", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Below N a file URI is passed directly; from N upward a FileProvider URI is used,
            // because passing file URIs to other apps is rejected there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                photoUri = createImageFileUri(12346);
            } else {
                photoUri = createFileProviderUri(12346);
            }
            // With EXTRA_OUTPUT set, the camera writes the photo to photoUri, and onActivityResult
            // relies on that location.
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(captureIntent, 12346);
        } else {
            ActivityCompat.requestPermissions(this, new
                            String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                    12346);
        }
    }

    /**
     * Repeats openCamera's mount check and capture steps once the user has answered the permission
     * request made there.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, 10761, new Class[]{int.class, String[].class, int[].class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, 10761, new Class[]{int.class, String[].class, int[].class}, void.class);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Indexes 0 and 1 follow the order of the request: camera first, then storage read.
        if (requestCode == 12346 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
            if (!FileUtil.isExternalStorageMounted(this)) {
                Toast.makeText(this, "存储空间不可用", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                photoUri = createImageFileUri(12346);
            } else {
                photoUri = createFileProviderUri(12346);
            }
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(captureIntent, 12346);
        } else {
            showShortToast("权限被禁用，请修改权限设置");
        }
    }


    public long getProjectId() {
        return projectId;
    }

    /**
     * Only a successful result for request code 12346 leads to addCapturedImage; cancelled or
     * other results are passed to the superclass only.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 10762, new Class[]{int.class, int.class, Intent.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 10762, new Class[]{int.class, int.class, Intent.class}, void.class);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 12346) {
            addCapturedImage();
        }
    }

}
