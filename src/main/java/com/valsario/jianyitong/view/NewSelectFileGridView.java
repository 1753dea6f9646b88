/*
 * Shows a grid or horizontal strip of selected files with an optional trailing add tile, lets the
 * user add files through an ImagePickerHelper, remove them or open them, and reports the selection
 * to callers. setConfig stores the SelectFileConfig and creates a FileListManager, then, if the
 * select type is non-zero, builds a NewSelectFileGridAdapter. Every FileListManager query and edit
 * reads and changes that adapter's data list, which is the only record of the selection. Picked
 * images and files arrive through the two picker listener callbacks and are inserted before the
 * add tile, while tap and delete events on tiles route through FileListManager. A picker must be
 * started with one of the startPicker methods after setConfig, fed activity results by the host,
 * and released with releasePicker.
 */
package com.valsario.jianyitong.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.general.NewSelectFileGridAdapter;
import com.valsario.jianyitong.model.general.FileBean;
import com.valsario.jianyitong.model.general.SelectFileGridBean;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.main.FileDownloader;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.util.ImagePickerHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements both picker listener interfaces so the ImagePickerHelper created in the startPicker
 * methods hands selected files and images straight back to this view.
 */
public class NewSelectFileGridView extends LinearLayout
        implements ImagePickerHelper.FileSelectListener,
                   ImagePickerHelper.ImageSelectListener {

    /**
     * Static hook consulted by PatchProxy at the top of each method: when PatchProxy.isSupport
     * reports a replacement for the method, the call is dispatched there and the body below is
     * skipped. The same pattern repeats in every method and nested type.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Taken from the inflated layout in initView, so it is non-null from construction on;
     * setConfig checks it before building the adapter.
     */
    private RecyclerView            recyclerView;
    /**
     * Context given to the constructor. The add-tile handler casts it to Activity when showing the
     * chooser, so the view must be created with an Activity context for the add tile to work.
     */
    private Context                 context;
    /**
     * Null until setConfig is called. initAdapter, the startPicker methods and FileListManager all
     * dereference it, so setConfig has to come first.
     */
    private SelectFileConfig        config;
    /**
     * Created only by the startPicker methods. onActivityResult, onActivityResultWithCallback,
     * onPickerProgress and releasePicker do nothing while it is null.
     */
    private ImagePickerHelper       picker;
    /**
     * Created afresh by every setConfig call. It keeps no list of its own and works on the
     * adapter's data.
     */
    private FileListManager         fileManager;
    /**
     * Rebuilt by each initAdapter call. Its data list is the live selection that FileListManager
     * reads and edits.
     */
    private NewSelectFileGridAdapter adapter;
    /**
     * Created once, on the first initAdapter call. Its non-null state also marks that the layout
     * manager is already installed.
     */
    private MarginDecoration        marginDecoration;
    /**
     * Set by startPickerWithCallback and startPickerWithLimit and called before a tile is removed.
     * The delete handler skips it while it is null and still removes the tile.
     */
    private OnFileDeleteListener    deleteListener;
    /**
     * maxSize from the last startPickerWithCallback or startPickerWithLimit call, passed back
     * unchanged to OnFileDeleteListener.onDelete. It is zero until one of them runs.
     */
    private int                     limit;

    public NewSelectFileGridView(Context context) {
        this(context, null);
    }

    public NewSelectFileGridView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout immediately. config is still null here because setConfig cannot run
     * before the constructor returns, so the adapter is built later by setConfig.
     */
    public NewSelectFileGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * The static accessors below give the anonymous listeners in initAdapter read access to this
     * view's fields; each returns that field of the given instance.
     */
    public static NewSelectFileGridAdapter getAdapter(NewSelectFileGridView view) {
        return view.adapter;
    }

    public static RecyclerView getRecyclerView(NewSelectFileGridView view) {
        return view.recyclerView;
    }

    /**
     * Returns the stored constructor context, unlike the inherited View.getContext() instance
     * method.
     */
    public static Context getContext(NewSelectFileGridView view) {
        return view.context;
    }

    public static SelectFileConfig getConfig(NewSelectFileGridView view) {
        return view.config;
    }

    public static ImagePickerHelper getPicker(NewSelectFileGridView view) {
        return view.picker;
    }

    public static FileListManager getFileManager(NewSelectFileGridView view) {
        return view.fileManager;
    }

    public static int getLimit(NewSelectFileGridView view) {
        return view.limit;
    }

    public static OnFileDeleteListener getDeleteListener(NewSelectFileGridView view) {
        return view.deleteListener;
    }

    /**
     * Builds the adapter from the current config and wires the tap and delete handlers, and needs
     * config, fileManager and recyclerView to be set. The layout manager and spacing decoration
     * are installed only on the first call, so later calls with a changed openInline or column
     * count keep the first layout. The adapter is replaced on every call and starts again from the
     * configured initial files, so tiles added since the previous call are dropped.
     */
    private void initAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20745, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20745, null, Void.TYPE);
            return;
        }
        // Guarding on the decoration keeps repeated calls from stacking decorations; each added
        // decoration would put another 5dp inset around every tile.
        if (marginDecoration == null) {
            marginDecoration = new MarginDecoration(context);
            // Inline mode lays the tiles out in one horizontally scrolling row; otherwise they
            // form a vertical grid with columnCount columns, which is 3 unless configured.
            RecyclerView.LayoutManager layout = config.isOpenInline()
                    ? new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    : new GridLayoutManager(context, config.getColumnCount());
            recyclerView.setLayoutManager(layout);
            recyclerView.addItemDecoration(marginDecoration);
        }
        // The initial data comes from buildDisplayItems, which reads only config and never the
        // adapter, so it can run before the adapter field is assigned.
        adapter = new NewSelectFileGridAdapter(
                config.getLayoutRes(),
                FileListManager.getDisplayItems(fileManager),
                config.hasAddType(),
                config.isOpenInline(),
                config.isAddButtonEnabled());
        recyclerView.setAdapter(adapter);

        // Tapping the add tile opens the picker's chooser; tapping any other tile opens that file
        // through FileListManager.openItem.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.isSupport(new Object[]{adapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 20763, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{adapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 20763, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                SelectFileGridBean bean = NewSelectFileGridView.getAdapter(NewSelectFileGridView.this).getItem(position);
                // Shows the chooser with the number of files that may still be added, and needs a
                // started picker. The data list includes the add tile, hence the plus one: with
                // maxCount 9 and three files plus the tile, 9 - 4 + 1 = 6. With the default
                // Integer.MAX_VALUE the result cannot overflow, because the list holds at least
                // the tapped tile.
                if (bean.getItemType() == SelectFileConfig.TYPE_ADD) {
                    NewSelectFileGridView.getPicker(NewSelectFileGridView.this).showChooseDialog(
                            (Activity) NewSelectFileGridView.getContext(NewSelectFileGridView.this),
                            SelectFileConfig.maxCountOf(NewSelectFileGridView.getConfig(NewSelectFileGridView.this))
                                    - NewSelectFileGridView.getAdapter(NewSelectFileGridView.this).getData().size() + 1);
                } else {
                    FileListManager.openFile(NewSelectFileGridView.getFileManager(NewSelectFileGridView.this), position);
                }
            }
        });

        // Only the child view with id imgDelete reacts; other child clicks inside a tile are
        // ignored.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.isSupport(new Object[]{adapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 20764, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{adapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 20764, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                if (view.getId() == R.id.imgDelete) {
                    SelectFileGridBean bean = NewSelectFileGridView.getAdapter(NewSelectFileGridView.this).getItem(position);
                    // The listener is told first, with the position as it was before removal, and
                    // the tile is removed afterwards. The bean at that position is therefore still
                    // in the adapter when onDelete runs.
                    if (NewSelectFileGridView.getDeleteListener(NewSelectFileGridView.this) != null) {
                        NewSelectFileGridView.getDeleteListener(NewSelectFileGridView.this).onDelete(
                                NewSelectFileGridView.getLimit(NewSelectFileGridView.this), position, bean.isAdd());
                    }
                    FileListManager.removeAt(NewSelectFileGridView.getFileManager(NewSelectFileGridView.this), position);
                }
            }
        });
    }

    /**
     * Inflates the grid layout, takes its RecyclerView and adds the inflated view as this layout's
     * only child.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20744, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20744, null, Void.TYPE);
            return;
        }
        View view = View.inflate(context, R.layout.layout_view_select_file_grid, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.mFileGridRecyclerView);
        // Nested scrolling is turned off so that, inside a scrolling parent, the list leaves the
        // scrolling to the parent.
        recyclerView.setNestedScrollingEnabled(false);
        addView(view);
        // Reached only from the constructor, where config is still null, so the adapter is not
        // built here; setConfig does that.
        if (config != null && config.getSelectType() != 0) {
            initAdapter();
        }
    }

    /**
     * Called by the picker for a single non-image file. SelectFileType classifies the path: an
     * unsupported type gets a format warning toast and a supported file over the size limit gets a
     * size warning. Anything else becomes one TYPE_FILE tile inserted through FileListManager.
     */
    @Override
    public void onFileSelected(String path, String fileName, boolean exceedLimit) {
        if (PatchProxy.isSupport(new Object[]{path, fileName, Boolean.valueOf(exceedLimit)}, this, changeQuickRedirect, false, 20761, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{path, fileName, Boolean.valueOf(exceedLimit)}, this, changeQuickRedirect, false, 20761, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        SelectFileGridBean.SelectFileType fileType = new SelectFileGridBean.SelectFileType(path);
        if (fileType.isCanUploadFileType()) {
            if (!exceedLimit) {
                List<SelectFileGridBean> newBeans = new ArrayList<>();
                // Picked files are built with true as the last constructor argument, while files
                // restored from config use false.
                newBeans.add(new SelectFileGridBean(SelectFileConfig.TYPE_FILE, fileName, path, true));
                FileListManager.addFiles(fileManager, newBeans);
            } else {
                CommonUtils.showWarningToast(context, "文件最大不能超过100M！");
            }
        } else {
            CommonUtils.showWarningToast(context, "不支持该文件格式上传！");
        }
    }

    /**
     * Returns the local, non-image file tiles as File objects. The result is a fresh empty list
     * until both setConfig and initAdapter have run; with a select type of 0 no adapter is ever
     * built, so it stays empty. The four getters below use the same guard.
     */
    public List<File> getOnlySelectLocalFile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20754, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20754, null, List.class);
        }
        if (adapter != null && fileManager != null) {
            return FileListManager.getNonImageLocalFiles(fileManager);
        }
        return new ArrayList<>();
    }

    /**
     * Paths of every image tile, local or remote, in display order.
     */
    public List<String> getOnlySelectPicPath() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20755, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20755, null, List.class);
        }
        if (adapter != null && fileManager != null) {
            return FileListManager.getSelectedPicPaths(fileManager);
        }
        return new ArrayList<>();
    }

    /**
     * Every TYPE_FILE bean in display order, without the add tile. These are the same bean objects
     * the adapter holds, not copies.
     */
    public List<SelectFileGridBean> getSelectAllFileBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20751, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20751, null, List.class);
        }
        if (adapter != null && fileManager != null) {
            return FileListManager.getSelectedBeans(fileManager);
        }
        return new ArrayList<>();
    }

    /**
     * Path of every file tile, remote ones included.
     */
    public List<String> getSelectAllFilePath() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20753, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20753, null, List.class);
        }
        if (adapter != null && fileManager != null) {
            return FileListManager.getSelectedPaths(fileManager);
        }
        return new ArrayList<>();
    }

    /**
     * File objects for every tile that is not a net file. Unlike getOnlySelectLocalFile, images
     * are included.
     */
    public List<File> getSelectAllLocalFile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20752, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20752, null, List.class);
        }
        if (adapter != null && fileManager != null) {
            return FileListManager.getSelectedLocalFiles(fileManager);
        }
        return new ArrayList<>();
    }

    /**
     * The host activity forwards its results here and they go to the picker. Nothing happens
     * before a startPicker method has created the picker.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 20756, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 20756, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        if (picker != null) {
            picker.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Variant that forwards the results together with the limit type, this view's context and an
     * upload callback. The log call fires on every invocation, even when no picker exists.
     */
    public void onActivityResultWithCallback(int requestCode, int resultCode, Intent data, int limitType,
                                             ImagePickerHelper.UploadCallback callback) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data, Integer.valueOf(limitType), callback}, this, changeQuickRedirect, false, 20757, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class, Integer.TYPE, ImagePickerHelper.UploadCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data, Integer.valueOf(limitType), callback}, this, changeQuickRedirect, false, 20757, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class, Integer.TYPE, ImagePickerHelper.UploadCallback.class}, Void.TYPE);
            return;
        }
        Log.e("onActivitySelectFile", "onActivitySelectFileResult");
        if (picker != null) {
            picker.handleActivityResultWithUpload(requestCode, resultCode, data, limitType, context, callback);
        }
    }

    /**
     * Creates a picker whose key is this class name plus this instance's toString(), turns file
     * selection on unless config is read-only, and registers the photo receiver on the stored
     * context. Requires setConfig first.
     */
    public void startPicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20747, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20747, null, Void.TYPE);
            return;
        }
        picker = ImagePickerHelper.newInstance("com.valsario.jianyitong.view.NewSelectFileGridView" + toString(), this);
        picker.setFileOptions(!config.isReadOnly(), this);
        picker.registerPhotoReceiver(context);
    }

    /**
     * Same as startPicker but with caller-supplied request codes. An imageCode of 0 falls back to
     * startPicker and its default codes, and fileCode is then ignored.
     */
    public void startPickerAt(int imageCode, int fileCode) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(imageCode), Integer.valueOf(fileCode)}, this, changeQuickRedirect, false, 20748, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(imageCode), Integer.valueOf(fileCode)}, this, changeQuickRedirect, false, 20748, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (imageCode != 0) {
            picker = ImagePickerHelper.newInstanceWithCodes("com.valsario.jianyitong.view.NewSelectFileGridView" + toString(), this, imageCode, fileCode);
            picker.setFileOptions(!config.isReadOnly(), this);
            picker.registerPhotoReceiver(context);
        } else {
            startPicker();
        }
    }

    /**
     * Stores the delete listener and maxSize, then creates a picker that also receives maxSize and
     * registers an upload receiver with the callback instead of the photo receiver. With imageCode
     * 0 it falls back to startPicker, so callback and maxSize never reach the picker, though the
     * delete listener and limit are still stored.
     */
    public void startPickerWithCallback(int imageCode, int fileCode, int maxSize,
                                        ImagePickerHelper.UploadCallback callback,
                                        OnFileDeleteListener deleteCallback) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(imageCode), Integer.valueOf(fileCode), Integer.valueOf(maxSize), callback, deleteCallback}, this, changeQuickRedirect, false, 20750, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, ImagePickerHelper.UploadCallback.class, OnFileDeleteListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(imageCode), Integer.valueOf(fileCode), Integer.valueOf(maxSize), callback, deleteCallback}, this, changeQuickRedirect, false, 20750, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, ImagePickerHelper.UploadCallback.class, OnFileDeleteListener.class}, Void.TYPE);
            return;
        }
        this.deleteListener = deleteCallback;
        this.limit = maxSize;
        if (imageCode != 0) {
            picker = ImagePickerHelper.newInstanceWithSize("com.valsario.jianyitong.view.NewSelectFileGridView" + toString(), this, imageCode, fileCode, maxSize);
            picker.setFileOptions(!config.isReadOnly(), this);
            picker.registerUploadReceiver(context, maxSize, callback);
        } else {
            startPicker();
        }
    }

    /**
     * Like startPickerWithCallback, it stores the delete listener and maxSize for onDelete. The
     * picker, however, gets only the request codes and the photo receiver, and maxSize is not
     * passed to it.
     */
    public void startPickerWithLimit(int imageCode, int fileCode, int maxSize, OnFileDeleteListener deleteCallback) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(imageCode), Integer.valueOf(fileCode), Integer.valueOf(maxSize), deleteCallback}, this, changeQuickRedirect, false, 20749, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, OnFileDeleteListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(imageCode), Integer.valueOf(fileCode), Integer.valueOf(maxSize), deleteCallback}, this, changeQuickRedirect, false, 20749, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, OnFileDeleteListener.class}, Void.TYPE);
            return;
        }
        this.deleteListener = deleteCallback;
        this.limit = maxSize;
        if (imageCode != 0) {
            picker = ImagePickerHelper.newInstanceWithCodes("com.valsario.jianyitong.view.NewSelectFileGridView" + toString(), this, imageCode, fileCode);
            picker.setFileOptions(!config.isReadOnly(), this);
            picker.registerPhotoReceiver(context);
        } else {
            startPicker();
        }
    }

    /**
     * Shows the message through CommonUtils.showToastWithIcon on the supplied context, not the
     * stored one.
     */
    public void showToast(Context context, String message) {
        if (PatchProxy.isSupport(new Object[]{context, message}, this, changeQuickRedirect, false, 20762, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, message}, this, changeQuickRedirect, false, 20762, new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        CommonUtils.showToastWithIcon(context, message, Toast.LENGTH_SHORT, 2);
    }

    /**
     * Replaces the config and the FileListManager. The adapter is rebuilt only when the select
     * type is non-zero; with 0, any earlier adapter stays in place while config and fileManager
     * are already new.
     */
    public void setConfig(SelectFileConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, 20746, new Class[]{SelectFileConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{config}, this, changeQuickRedirect, false, 20746, new Class[]{SelectFileConfig.class}, Void.TYPE);
            return;
        }
        this.config = config;
        this.fileManager = new FileListManager();
        if (recyclerView != null && this.config.getSelectType() != 0) {
            initAdapter();
        }
    }

    /**
     * Unregisters the photo receiver registered by the startPicker methods; call it once the host
     * no longer needs the picker. The picker object itself is kept.
     */
    public void releasePicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20758, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20758, null, Void.TYPE);
            return;
        }
        if (picker != null) {
            picker.unregisterPhotoReceiver(context);
        }
    }

    /**
     * Called by the picker with a batch of image paths. Each path becomes one TYPE_FILE tile named
     * by FileUtil.getFileName, and the whole batch is inserted in one call so listeners get a
     * single onFilesAdded.
     */
    @Override
    public void onImagesSelected(List<String> paths, boolean overLimit) {
        if (PatchProxy.isSupport(new Object[]{paths, Boolean.valueOf(overLimit)}, this, changeQuickRedirect, false, 20760, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{paths, Boolean.valueOf(overLimit)}, this, changeQuickRedirect, false, 20760, new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        List<SelectFileGridBean> newBeans = new ArrayList<>();
        Iterator<String> iterator = paths.iterator();
        while (iterator.hasNext()) {
            String path = iterator.next();
            newBeans.add(new SelectFileGridBean(SelectFileConfig.TYPE_FILE, FileUtil.getFileName(path), path, true));
        }
        FileListManager.addFiles(fileManager, newBeans);
    }

    /**
     * Opens the picker's selector for the given request code; does nothing without a picker.
     */
    public void onPickerProgress(int reqCode) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(reqCode)}, this, changeQuickRedirect, false, 20759, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(reqCode)}, this, changeQuickRedirect, false, 20759, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (picker != null) {
            picker.openSelector(context, reqCode);
        }
    }

    /**
     * Insets every tile by the same 5dp on all four sides, so neighbouring tiles sit 10dp apart
     * and outer tiles sit 5dp from the list's edge.
     */
    private static class MarginDecoration extends RecyclerView.ItemDecoration {

        public static ChangeQuickRedirect changeQuickRedirect;
        private int spacing;

        public MarginDecoration(Context context) {
            // Converted to pixels once, at construction, and reused for every tile.
            this.spacing = CommonUtils.dpToPx(context, 5.0f);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 20786, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 20786, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
            } else {
                outRect.set(spacing, spacing, spacing, spacing);
            }
        }
    }

    /**
     * Fluent settings holder read by initAdapter, the startPicker methods and FileListManager.
     * Each setter returns this, so calls can be chained before the config is passed to setConfig.
     */
    public static class SelectFileConfig {

        /**
         * Item types stored in SelectFileGridBean: TYPE_ADD marks the add tile and TYPE_FILE an
         * initial or picked file. selectType is also compared with TYPE_ADD, so setting it to
         * TYPE_ADD turns the add tile on.
         */
        public static final int TYPE_ADD = 17;
        public static final int TYPE_FILE = 18;
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Column count for the grid layout. It is ignored in inline mode, where tiles form a
         * single horizontal row.
         */
        private int columnCount = 3;
        private boolean addButtonEnabled = true;
        @LayoutRes
        private int layoutRes;
        private OnSelectionChangeListener selectListener;
        private List<FileBean> initialFiles;
        /**
         * Upper bound on file tiles. The default Integer.MAX_VALUE means the add tile is never
         * dropped for reaching the limit.
         */
        private int maxCount = Integer.MAX_VALUE;
        /**
         * Zero keeps setConfig from building the adapter at all. TYPE_ADD builds it with an add
         * tile, and any other non-zero value builds it without one.
         */
        private int selectType;
        /**
         * Passed to FileDownloader.setPdfSignature for remote files, and sends local PDFs to
         * PdfSigntureActivity instead of the generic open intent.
         */
        private boolean pdfSignMode;
        private boolean openInline;
        /**
         * When set, the picker's file option is turned off through setFileOptions.
         */
        private boolean readOnly;

        /**
         * Static accessor the tap handler uses to read maxCount; it returns the same value as
         * getMaxCount.
         */
        public static int maxCountOf(SelectFileConfig config) {
            return config.maxCount;
        }

        public SelectFileConfig setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public SelectFileConfig setAddButtonEnabled(boolean enabled) {
            this.addButtonEnabled = enabled;
            return this;
        }

        public SelectFileConfig setSelectListener(OnSelectionChangeListener listener) {
            this.selectListener = listener;
            return this;
        }

        public SelectFileConfig setInitialFiles(List<FileBean> files) {
            this.initialFiles = files;
            return this;
        }

        public SelectFileConfig setPdfSignMode(boolean pdfSignMode) {
            this.pdfSignMode = pdfSignMode;
            return this;
        }

        public SelectFileConfig setOpenInline(boolean openInline) {
            this.openInline = openInline;
            return this;
        }

        public SelectFileConfig setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public SelectFileConfig setSelectType(int selectType) {
            this.selectType = selectType;
            return this;
        }

        public SelectFileConfig setReadOnly(boolean readOnly) {
            this.readOnly = readOnly;
            return this;
        }

        public SelectFileConfig setColumnCount(int columnCount) {
            this.columnCount = columnCount;
            return this;
        }

        public int getLayoutRes() {
            return layoutRes;
        }

        public OnSelectionChangeListener getSelectListener() {
            return selectListener;
        }

        public List<FileBean> getInitialFiles() {
            return initialFiles;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public int getSelectType() {
            return selectType;
        }

        public int getColumnCount() {
            return columnCount;
        }

        public boolean isAddButtonEnabled() {
            return addButtonEnabled;
        }

        public boolean isPdfSignMode() {
            return pdfSignMode;
        }

        public boolean isOpenInline() {
            return openInline;
        }

        public boolean isReadOnly() {
            return readOnly;
        }

        /**
         * True only when selectType equals TYPE_ADD. It decides whether buildDisplayItems and
         * removeItem keep an add tile.
         */
        public boolean hasAddType() {
            return selectType == TYPE_ADD;
        }
    }

    /**
     * Receives selection changes. An addition fires onFilesAdded with just the new beans, then
     * onSelectionChanged with every file bean; a removal fires onFileRemoved, then
     * onSelectionChanged. The add tile is never included.
     */
    public interface OnSelectionChangeListener {

        void onSelectionChanged(List<SelectFileGridBean> beans);

        void onFilesAdded(List<SelectFileGridBean> beans);

        void onFileRemoved(SelectFileGridBean bean);
    }

    /**
     * Notified before a tile is removed, with the stored limit, the tile's position and the bean's
     * isAdd flag.
     */
    public interface OnFileDeleteListener {
        void onDelete(int limit, int position, boolean isAdd);
    }

    /**
     * Works on the adapter's data list through the outer view's adapter, config, context and
     * recyclerView, and keeps no state of its own. The static methods are thin entry points that
     * forward to the matching private instance method of the given manager.
     */
    public class FileListManager {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Uses the same filter as collectImagePaths: image file beans only.
         */
        public static List getSelectedPicPaths(FileListManager fileListManager) {
            if (PatchProxy.isSupport(new Object[]{fileListManager}, null, changeQuickRedirect, true, 20784, new Class[]{FileListManager.class}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{fileListManager}, null, changeQuickRedirect, true, 20784, new Class[]{FileListManager.class}, List.class);
            }
            return fileListManager.collectPicPaths();
        }

        public static List getNonImageLocalFiles(FileListManager fileListManager) {
            if (PatchProxy.isSupport(new Object[]{fileListManager}, null, changeQuickRedirect, true, 20783, new Class[]{FileListManager.class}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{fileListManager}, null, changeQuickRedirect, true, 20783, new Class[]{FileListManager.class}, List.class);
            }
            return fileListManager.collectNonImageLocalFiles();
        }

        /**
         * Removes the tile and restores the add tile when needed; see removeItem.
         */
        public static void removeAt(FileListManager fileListManager, int position) {
            if (PatchProxy.isSupport(new Object[]{fileListManager, Integer.valueOf(position)}, null, changeQuickRedirect, true, 20779, new Class[]{FileListManager.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{fileListManager, Integer.valueOf(position)}, null, changeQuickRedirect, true, 20779, new Class[]{FileListManager.class, Integer.TYPE}, Void.TYPE);
            } else {
                fileListManager.removeItem(position);
            }
        }

        /**
         * Builds the initial tiles from config without reading the adapter.
         */
        public static List getDisplayItems(FileListManager fileListManager) {
            if (PatchProxy.isSupport(new Object[]{fileListManager}, null, changeQuickRedirect, true, 20777, new Class[]{FileListManager.class}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{fileListManager}, null, changeQuickRedirect, true, 20777, new Class[]{FileListManager.class}, List.class);
            }
            return fileListManager.buildDisplayItems();
        }

        public static List getSelectedLocalFiles(FileListManager fileListManager) {
            if (PatchProxy.isSupport(new Object[]{fileListManager}, null, changeQuickRedirect, true, 20781, new Class[]{FileListManager.class}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{fileListManager}, null, changeQuickRedirect, true, 20781, new Class[]{FileListManager.class}, List.class);
            }
            return fileListManager.collectLocalFiles();
        }

        public static List getSelectedPaths(FileListManager fileListManager) {
            if (PatchProxy.isSupport(new Object[]{fileListManager}, null, changeQuickRedirect, true, 20782, new Class[]{FileListManager.class}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{fileListManager}, null, changeQuickRedirect, true, 20782, new Class[]{FileListManager.class}, List.class);
            }
            return fileListManager.collectPaths();
        }

        public static void addFiles(FileListManager fileListManager, List newBeans) {
            if (PatchProxy.isSupport(new Object[]{fileListManager, newBeans}, null, changeQuickRedirect, true, 20785, new Class[]{FileListManager.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{fileListManager, newBeans}, null, changeQuickRedirect, true, 20785, new Class[]{FileListManager.class, List.class}, Void.TYPE);
            } else {
                fileListManager.insertBeans(newBeans);
            }
        }

        public static List getSelectedBeans(FileListManager fileListManager) {
            if (PatchProxy.isSupport(new Object[]{fileListManager}, null, changeQuickRedirect, true, 20780, new Class[]{FileListManager.class}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{fileListManager}, null, changeQuickRedirect, true, 20780, new Class[]{FileListManager.class}, List.class);
            }
            return fileListManager.collectSelectedBeans();
        }

        /**
         * Opens the tile at position with a viewer chosen by file kind; see openItem.
         */
        public static void openFile(FileListManager fileListManager, int position) {
            if (PatchProxy.isSupport(new Object[]{fileListManager, Integer.valueOf(position)}, null, changeQuickRedirect, true, 20778, new Class[]{FileListManager.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{fileListManager, Integer.valueOf(position)}, null, changeQuickRedirect, true, 20778, new Class[]{FileListManager.class, Integer.TYPE}, Void.TYPE);
            } else {
                fileListManager.openItem(position);
            }
        }

        /**
         * Needs an existing adapter. When its last item is the add tile, every bean goes in at
         * index size - 1; otherwise beans are appended. Inserting each bean at the current last
         * index keeps the batch in order:
         * with [a, ADD] and beans x, y, the list becomes [a, x, ADD] and then [a, x, y, ADD].
         */
        private void insertBeans(List<SelectFileGridBean> newBeans) {
            List<SelectFileGridBean> items;
            if (PatchProxy.isSupport(new Object[]{newBeans}, this, changeQuickRedirect, false, 20768, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{newBeans}, this, changeQuickRedirect, false, 20768, new Class[]{List.class}, Void.TYPE);
                return;
            }
            items = adapter.getData();
            boolean hasAdd = hasAddItem();
            // new files go in front of the trailing add item, which is dropped once the limit is reached
            for (SelectFileGridBean bean : newBeans) {
                if (hasAdd) {
                    items.add(items.size() - 1, bean);
                } else {
                    items.add(bean);
                }
            }
            // Counts the items other than the last. With maxCount 3 and [a, b, ADD], adding c
            // gives four items, and 4 - 1 = 3 >= 3, so the add tile is removed. The check runs
            // once after the whole batch, so a batch larger than the remaining room is still
            // inserted in full.
            if (hasAdd && items.size() - 1 >= config.getMaxCount()) {
                items.remove(items.size() - 1);
            }
            // A full refresh covers both the inserts and the possible removal. Scrolling to the
            // last tile then brings the new files into view.
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(items.size() - 1);
            // onFilesAdded gets only this batch, and onSelectionChanged then gets the full list of
            // file beans.
            OnSelectionChangeListener listener = config.getSelectListener();
            if (listener != null) {
                listener.onFilesAdded(newBeans);
                listener.onSelectionChanged(fileManager.collectSelectedBeans());
            }
        }

        /**
         * Returns an ArrayList rather than a List because it is put into the Intent for
         * PhotoActivity as the list extra.
         */
        private ArrayList<String> collectImagePaths() {
            ArrayList<String> result;
            List<SelectFileGridBean> data;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20770, null, ArrayList.class)) {
                return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20770, null, ArrayList.class);
            }
            result = new ArrayList<>();
            data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                SelectFileGridBean bean = data.get(i);
                if (bean.getItemType() == SelectFileConfig.TYPE_FILE && bean.isImg()) {
                    result.add(bean.getPath());
                }
            }
            return result;
        }

        /**
         * Finds the position of path among the image paths using equals. It returns 0 when the
         * path is absent, so the viewer then starts at the first image.
         */
        private int indexOfPath(List<String> paths, String path) {
            if (PatchProxy.isSupport(new Object[]{paths, path}, this, changeQuickRedirect, false, 20771, new Class[]{List.class, String.class}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{paths, path}, this, changeQuickRedirect, false, 20771, new Class[]{List.class, String.class}, Integer.TYPE)).intValue();
            }
            for (int i = 0; i < paths.size(); i++) {
                if (paths.get(i).equals(path)) {
                    return i;
                }
            }
            return 0;
        }

        /**
         * File objects for file tiles that are neither images nor net files, in display order.
         */
        private List<File> collectNonImageLocalFiles() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20775, null, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20775, null, List.class);
            }
            List<File> files = new ArrayList<>();
            for (SelectFileGridBean bean : adapter.getData()) {
                if (bean.getItemType() != SelectFileConfig.TYPE_FILE
                        || bean.isImg()
                        || bean.isNetFile()) {
                    continue;
                }
                files.add(new File(bean.getPath()));
            }
            return files;
        }

        private List<String> collectPicPaths() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20776, null, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20776, null, List.class);
            }
            List<String> result = new ArrayList<>();
            for (SelectFileGridBean bean : adapter.getData()) {
                if (bean.getItemType() == SelectFileConfig.TYPE_FILE && bean.isImg()) {
                    result.add(bean.getPath());
                }
            }
            return result;
        }

        /**
         * TYPE_FILE beans without the add tile. Used by getSelectAllFileBean and by every
         * onSelectionChanged call.
         */
        private List<SelectFileGridBean> collectSelectedBeans() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20772, null, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20772, null, List.class);
            }
            List<SelectFileGridBean> result = new ArrayList<>();
            for (SelectFileGridBean bean : adapter.getData()) {
                if (bean.getItemType() == SelectFileConfig.TYPE_FILE) {
                    result.add(bean);
                }
            }
            return result;
        }

        /**
         * Path of every file tile, net files included.
         */
        private List<String> collectPaths() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20774, null, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20774, null, List.class);
            }
            List<String> result = new ArrayList<>();
            for (SelectFileGridBean bean : adapter.getData()) {
                if (bean.getItemType() == SelectFileConfig.TYPE_FILE) {
                    result.add(bean.getPath());
                }
            }
            return result;
        }

        /**
         * File for every file tile that is not a net file; images are included.
         */
        private List<File> collectLocalFiles() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20773, null, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20773, null, List.class);
            }
            List<File> files = new ArrayList<>();
            for (SelectFileGridBean bean : adapter.getData()) {
                if (bean.getItemType() != SelectFileConfig.TYPE_FILE || bean.isNetFile()) {
                    continue;
                }
                files.add(new File(bean.getPath()));
            }
            return files;
        }

        /**
         * Turns config's initial FileBean list into TYPE_FILE tiles with false as the last
         * argument, keeping at most maxCount of them. It then appends the add tile only when
         * hasAddType is true and room remains. With maxCount 2 and three initial files, two tiles
         * are kept and no add tile is added; with one initial file the result is [file, ADD].
         */
        private List<SelectFileGridBean> buildDisplayItems() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20766, null, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20766, null, List.class);
            }
            List<SelectFileGridBean> items = new ArrayList<>();
            if (config.getInitialFiles() != null) {
                int i = 0;
                for (FileBean f : config.getInitialFiles()) {
                    if (i < config.getMaxCount()) {
                        // The counter runs over every initial file, so entries past maxCount are
                        // skipped rather than ending the loop early.
                        items.add(new SelectFileGridBean(SelectFileConfig.TYPE_FILE, f.getId(), f.getFileName(), f.getFilePath(), false));
                    }
                    i++;
                }
            }
            if (config.hasAddType() && config.getMaxCount() > items.size()) {
                items.add(new SelectFileGridBean(SelectFileConfig.TYPE_ADD, "", "", false));
            }
            return items;
        }

        /**
         * Scans the adapter data for any TYPE_ADD item. It returns false when there is no adapter
         * or the list is empty.
         */
        private boolean hasAddItem() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20765, null, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20765, null, Boolean.TYPE)).booleanValue();
            }
            boolean hasAdd = false;
            if (adapter != null) {
                Iterator iterator = adapter.getData().iterator();
                SelectFileGridBean bean;
                do {
                    if (!iterator.hasNext()) {
                        return hasAdd;
                    }
                    bean = (SelectFileGridBean) iterator.next();
                } while (bean.getItemType() != SelectFileConfig.TYPE_ADD);
                hasAdd = true;
            }
            return hasAdd;
        }

        /**
         * Picks a viewer by checking, in this order: image tiles open PhotoActivity over all image
         * paths; paths starting with http are downloaded through FileDownloader; local PDFs open
         * PdfSigntureActivity when pdfSignMode is on. Everything else uses the intent from
         * FileUtil.createOpenFileIntent. A remote image therefore opens in PhotoActivity, not the
         * downloader.
         */
        private void openItem(int position) {
            SelectFileGridBean bean;
            Intent intent;
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 20769, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 20769, new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            bean = adapter.getData().get(position);
            if (bean.isImg()) {
                intent = new Intent(context, PhotoActivity.class);
                ArrayList<String> imagePaths = collectImagePaths();
                intent.putExtra("list", imagePaths);
                // The ID extra is the tapped image's index within the image-only list, not its
                // adapter position: in [doc, img1, img2, ADD], tapping img2 at position 2 passes
                // 1.
                intent.putExtra("ID", indexOfPath(imagePaths, bean.getPath()));
                context.startActivity(intent);
            } else if (bean.getPath().startsWith("http")) {
                FileDownloader downloader = new FileDownloader();
                downloader.setPdfSignature(config.isPdfSignMode());
                downloader.startDownloadWithName(context, bean.getPath(), bean.getFileName(), false);
            } else if (config.isPdfSignMode() && bean.isPdfFile()) {
                intent = new Intent(context, PdfSigntureActivity.class);
                intent.putExtra("scan_type", 0);
                intent.putExtra("title", bean.getFileName());
                intent.putExtra("file_path", bean.getPath());
                context.startActivity(intent);
            } else {
                intent = FileUtil.createOpenFileIntent(context, bean.getPath());
                context.startActivity(intent);
            }
        }

        /**
         * Reads the bean before removing it so the listener can be told which one went. If the add
         * tile was dropped at maxCount, it is appended again: with maxCount 3 and [a, b, c],
         * removing b gives [a, c, ADD].
         */
        private void removeItem(int position) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 20767, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 20767, new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            SelectFileGridBean removed = adapter.getItem(position);
            adapter.remove(position);
            if (config.hasAddType() && !hasAddItem()) {
                adapter.addData(new SelectFileGridBean(SelectFileConfig.TYPE_ADD, "", "", false));
            }
            OnSelectionChangeListener listener = config.getSelectListener();
            if (listener != null) {
                listener.onFileRemoved(removed);
                listener.onSelectionChanged(fileManager.collectSelectedBeans());
            }
        }
    }
}
