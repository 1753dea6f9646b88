/*
 * Shows the device's images in a four-column grid with a checkbox on each cell and lets the user
 * pick up to a limit, then reports the picked paths by broadcast and closes. onCreate reads the
 * limit and routing extras from the intent, then loads photos either at once or after the storage
 * permission is granted. requestPhotos fills allPhotos through PhotoScanner and only then installs
 * PhotoGridAdapter, which reads allPhotos for its cells. The adapter's checkbox listeners write to
 * selectedPhotos, and the "完成" button hands that same list to sendResultBroadcast. Every method
 * first asks PatchProxy whether a redirect is installed, and if so returns its result instead of
 * running the body.
 */
package com.valsario.jianyitong.ui.common.ablum;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.DensityUtils2;
import com.valsario.jianyitong.view.TitleView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PhotoAblumActivity extends BaseActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Value of the "type" extra that routes the result to ACTION_ICON, but only when no request
     * tag was given.
     */
    public static final int TYPE_ICON = 1;
    /**
     * Selection limit used until onCreate reads EXTRA_MAX_SIZE, and the fallback when that extra
     * is missing.
     */
    public static final int DEFAULT_MAX_SIZE = 6;
    public static ChangeQuickRedirect changeQuickRedirect;

    public PhotoAblumActivity() {
        // The permission request uses this code, and onRequestPermissionsResult matches it with
        // the literal case 123, so the two must change together.
        this.requestCode = 123;
        this.selectedPhotos = new ArrayList<String>();
        this.maxSize = DEFAULT_MAX_SIZE;
    }

    /**
     * Action of the result broadcast when a request tag is present or when type is not TYPE_ICON.
     */
    public static final String ACTION_RESULT = "com.zjyt.jyt.ACTION_PHOTO_DATA_RESULT";

    public static final String ACTION_ICON = "com.zjyt.jyt.ACTION_PHOTO_DATA_ICON";

    /**
     * Intent extra naming an optional extra action; when present, one more broadcast is sent on
     * top of the usual one.
     */
    public static final String KEY_BROADCAST_ACTION = "Broadcast_action";

    /**
     * Key under which every result broadcast carries selectedPhotos as a Serializable list of path
     * strings.
     */
    public static final String EXTRA_PHOTO_DATA = "KEY_PHOTO_DATA";

    public static final String EXTRA_MAX_SIZE = "mMaxSize";
    /**
     * Read from the intent with 0 meaning none; a non-zero tag is copied into the ACTION_RESULT
     * broadcast.
     */
    public static final String KEY_REQUEST_TAG = "request_tag";
    private PhotoGridAdapter adapter;
    private TitleView titleView;
    private GridView gridView;
    private ProgressBar progressBar;
    private final int requestCode;
    /**
     * Null until loadAllPhotos runs, so nothing may read it before the adapter is created.
     */
    private List<String> allPhotos;

    /**
     * Picked paths in the order they were checked, shared by every cell's listener and by the
     * result broadcast; the checkbox path keeps its size at or below maxSize.
     */
    private List<String> selectedPhotos;

    private int type;

    private int maxSize;

    private int requestTag;

    private String broadcastAction;

    /**
     * One cell per entry of allPhotos; each cell's checkbox mirrors whether its path is in
     * selectedPhotos and edits that list when toggled.
     */
    private class PhotoGridAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getCount() {
            // When a redirect is installed for this method, its value replaces the list size.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4900, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4900, null, Integer.TYPE)).intValue();
            }
            return allPhotos.size();
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4901, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4901, new Class[]{Integer.TYPE}, Object.class);
            }
            return allPhotos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as id, since the list never changes after the adapter is built.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4902, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4902, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }

            ViewHolder holder;
            // Recycled views reuse the ViewHolder kept in their tag, which saves the findViewById
            // lookups on each scroll.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.photo_list_item, null);
                // Cells are square, with both sides taken from getThumbnailSize.
                convertView.setLayoutParams(new AbsListView.LayoutParams(getThumbnailSize(), getThumbnailSize()));
                holder = new ViewHolder();
                holder.checkBox = convertView.findViewById( R.id.checkBox);
                holder.imageView = convertView.findViewById(R.id.img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The old listener must be removed before setChecked, or restoring the checked state
            // of a recycled view would fire the listener of the path it last showed and add or
            // remove the wrong path.
            holder.checkBox.setOnCheckedChangeListener(null);
            // A linear search, but over a list no longer than maxSize.
            if (selectedPhotos.contains(allPhotos.get(position))) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            // Captured as final so both listeners act on this cell's path even after the view is
            // recycled for another position.
            final String path = allPhotos.get(position);
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (PatchProxy.isSupport(new Object[]{compoundButton, new Boolean(b)}, this, changeQuickRedirect, false, 4904, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{compoundButton, new Boolean(b)}, this, changeQuickRedirect, false, 4904, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                        return;
                    }
                    if (b) {
                        // Example: with maxSize 6 and six already picked, checking a seventh gives
                        // 7 > 6, so the box is unchecked again and a toast shown; that
                        // setChecked(false) re-enters this listener with b false, and the remove
                        // that follows finds nothing, because the path was never added.
                        if (selectedPhotos.size() + 1 > maxSize) {
                            compoundButton.setChecked(false);
                            PhotoAblumActivity.this.showCenterToast("最多选择 " + maxSize + "个文件");
                        } else {
                            selectedPhotos.add(path);
                        }
                    } else {
                        // Removes the first matching path string, which is the only one, because
                        // the limit check and listener reset keep each path in the list at most
                        // once.
                        selectedPhotos.remove(path);
                    }
                }
            });
            // Tapping the picture itself does not toggle selection; it opens PhotoActivity with a
            // one-element list under "list" to preview that one image.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4905, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4905, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    Intent intent = new Intent(PhotoAblumActivity.this, PhotoActivity.class);
                    intent.putExtra("list", (Serializable) Arrays.asList(path));
                    startActivity(intent);
                }
            });
            // Each bind issues a new Glide load into the view, so a recycled cell ends up showing
            // this position's image.
            Glide.with(PhotoAblumActivity.this).load(allPhotos.get(position)).into(holder.imageView);
            return convertView;
        }

        private int getThumbnailSize() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4903, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4903, null, Integer.TYPE)).intValue();
            }
            // Screen width less 6 dp, split over four columns with integer division; e.g. on a
            // 1080 px screen where dpToPx returns 18, (1080 - 18) / 4 = 265 px.
            return (getResources().getDisplayMetrics().widthPixels - DensityUtils2.dpToPx(PhotoAblumActivity.this, 6.0F)) / 4;
        }

        class ViewHolder {

            public CheckBox checkBox;

            public ImageView imageView;
        }
    }

    private void loadAllPhotos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4892, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4892, null, Void.TYPE);
            return;
        }
        // The query passes no sort order, so the list comes in the provider's order, and the
        // reverse flips it; images whose file is gone or that decode as webp are already left out.
        allPhotos = PhotoScanner.getImagePathsExcludingWebp(this);
        Collections.reverse( allPhotos);
    }

    private void sendResultBroadcast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4894, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4894, null, Void.TYPE);
            return;
        }
        // Sent first and in addition to the broadcast below, so a caller that sets this extra gets
        // two broadcasts carrying the same list.
        if (broadcastAction != null) {
            Intent intent = new Intent(broadcastAction);
            intent.putExtra(EXTRA_PHOTO_DATA, (Serializable) selectedPhotos);
            sendBroadcast(intent);
        }
        // A non-zero request tag wins over type, so TYPE_ICON has no effect once a tag is given.
        if (requestTag != 0) {
            Intent intent = new Intent(ACTION_RESULT);
            intent.putExtra(EXTRA_PHOTO_DATA, (Serializable) selectedPhotos);
            intent.putExtra(KEY_REQUEST_TAG, requestTag);
            sendBroadcast(intent);
        } else {
            if (type == TYPE_ICON) {
                //头像的广播
                Intent intent = new Intent(ACTION_ICON);
                intent.putExtra(EXTRA_PHOTO_DATA, (Serializable) selectedPhotos);
                sendBroadcast(intent);
            } else {
                //多图的广播
                Intent intent = new Intent(ACTION_RESULT);
                intent.putExtra(EXTRA_PHOTO_DATA, (Serializable) selectedPhotos);
                sendBroadcast(intent);
            }
        }
    }

    private void requestPhotos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4891, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4891, null, Void.TYPE);
            return;
        }
        // The Consumer runs loadAllPhotos on the single empty-string item before the observer's
        // onNext builds the adapter, which is the order needed for getCount to find allPhotos
        // filled.
        Observable.just("").subscribeOn(Schedulers.io()).doOnNext(new Consumer<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(String s) throws Throwable {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 4898, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 4898, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                loadAllPhotos();
            }
        }).compose(bindUntilDestroy()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onPhotosLoaded(String s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 4896, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 4896, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // A new adapter is made here rather than in onCreate, because it reads allPhotos
                // as soon as the grid asks for its count; the progress bar stays visible until
                // this point.
                adapter = new PhotoGridAdapter();
                gridView.setAdapter(adapter);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onNext(String s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 4897, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 4897, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                onPhotosLoaded(s);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4893, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4893, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            // Back closes without a broadcast, so callers get nothing when the user cancels.
            case R.id.left_view:
                finish();
                break;
            case R.id.right_view:
                // An empty selection keeps the screen open, so a result broadcast never carries an
                // empty list.
                if (selectedPhotos.size() == 0) {
                    showCenterToast("请选择图片");
                    return;
                }
                sendResultBroadcast();
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4889, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4889, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ablum_activity_layout);
        titleView = findViewById(R.id.titleView);
        gridView = findViewById(R.id.gridView);
        progressBar = findViewById(R.id.mProgressBar);
        titleView.setTitleWithLeftIconAndRightText("选择图片", R.drawable.ic_back, "完成", this, this);
        // Limit and routing extras are read before any photos load, since the listeners and
        // sendResultBroadcast use them later.
        maxSize = getIntent().getIntExtra(EXTRA_MAX_SIZE, DEFAULT_MAX_SIZE);
        type = getIntent().getIntExtra("type", 0);
        requestTag = getIntent().getIntExtra(KEY_REQUEST_TAG, 0);
        broadcastAction = getIntent().getStringExtra(KEY_BROADCAST_ACTION);
        // When the permission is missing, loading waits for onRequestPermissionsResult and the
        // progress bar stays up until then.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
        } else {
            requestPhotos();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 4890, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 4890, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123:
                // An empty grantResults array, as when the request is cancelled, counts as a
                // denial and closes the screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestPhotos();
                } else {
                    showCenterToast("存储权限被禁用");
                    finish();
                }
                break;
        }
    }
}
