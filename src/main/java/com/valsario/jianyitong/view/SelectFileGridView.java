/*
 * Shows a grid or horizontal strip of selectable files and keeps it in step with a file/image
 * picker, a preview screen and change callbacks. A caller builds a SelectFileConfig, passes it to
 * setConfig (which creates FileListManager and, for a non-zero mode, the adapter), then calls one
 * of the createPicker methods, which read the config. Picker results arrive through onFileSelected
 * and onImagesSelected and go to FileListManager.appendFiles. Taps on tiles go to the picker or to
 * openFileAt, and delete taps go to removeItemAt. All of these read and change the adapter's data
 * list, which is the one list of selections.
 */
package com.valsario.jianyitong.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.general.SelectFileGridAdapter;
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
import java.util.List;

/**
 * 文件选择列表组件，支持添加按钮、删除和预览功能。
 */
public class SelectFileGridView extends LinearLayout implements ImagePickerHelper.FileSelectListener, ImagePickerHelper.ImageSelectListener {

    /**
     * Hook read by PatchProxy: when it reports a redirect for a method, that method's body is
     * skipped and the call is dispatched through PatchProxy instead. The same guard opens most
     * methods below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setConfig; createPicker, createPickerWithSize and createPickerWithOptions
     * dereference it, so setConfig must run before any of them.
     */
    private SelectFileConfig config;
    /**
     * Stays null until a createPicker method runs; the activity-result and unregisterPhotoReceiver methods do
     * nothing while it is null.
     */
    private ImagePickerHelper picker;
    /**
     * Rebuilt on every setupAdapter call; its data list holds the file tiles and, in add mode, a
     * trailing TYPE_ADD tile.
     */
    private SelectFileGridAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Also serves as a "layout already set up" flag, so the layout manager and spacing are applied
     * to the RecyclerView only once.
     */
    private MarginDecoration marginDecoration;
    /**
     * Kept from the constructor and cast to Activity when the add tile is tapped, so the view must
     * be inflated in an Activity.
     */
    private Context context;

    /** 文件列表管理委托 */
    private FileListManager fileManager;

    // ========== 配置类 ==========

    /**
     * 控件配置，链式构建
     */
    public static class SelectFileConfig {
        /**
         * Setters return this, so a config can be built in one chained expression and then passed
         * to setConfig.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Item types of the adapter rows; TYPE_ADD is also the mode value that turns on the
         * trailing add tile.
         */
        public static final int TYPE_ADD = 17;
        public static final int TYPE_FILE = 18;

        /**
         * Item layout handed to SelectFileGridAdapter when it is built.
         */
        @LayoutRes
        private int layoutRes;
        private SelectFileListener listener;
        private List<FileBean> files;

        private boolean multiSelect;
        private boolean signable;

        /**
         * Upper bound on file tiles. With the default Integer.MAX_VALUE the remaining-count sum in
         * the click handler still fits: MAX_VALUE - 1 + 1 for a grid holding only the add tile.
         */
        private int maxCount = Integer.MAX_VALUE;
        /**
         * 0 means unset: setConfig builds no adapter then, and the public getters return empty
         * lists.
         */
        private int mode;
        private int maxSize;
        /**
         * Columns of the GridLayoutManager; ignored when horizontal is true.
         */
        private int spanCount = 3;
        private boolean horizontal;
        /**
         * Passed to the adapter; true by default.
         */
        private boolean deletable = true;

        /**
         * Static accessor used by the anonymous click listener in setupAdapter.
         */
        public static int getMaxCountOf(SelectFileConfig config) {
            return config.maxCount;
        }

        public int getLayoutRes() {
            return layoutRes;
        }

        public SelectFileListener getListener() {
            return listener;
        }

        public List<FileBean> getFiles() {
            return files;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public int getMode() {
            return mode;
        }

        public int getMaxSize() {
            return maxSize;
        }

        public int getSpanCount() {
            return spanCount;
        }

        public boolean getDeletable() {
            return deletable;
        }

        public boolean isSignable() {
            return signable;
        }

        public boolean isHorizontal() {
            return horizontal;
        }

        public boolean isMultiSelect() {
            return multiSelect;
        }

        /**
         * Only true when mode equals TYPE_ADD; other non-zero modes get an adapter but no add
         * tile.
         */
        public boolean isAddMode() {
            return mode == TYPE_ADD;
        }

        public SelectFileConfig setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public SelectFileConfig setDeletable(boolean deletable) {
            this.deletable = deletable;
            return this;
        }

        public SelectFileConfig setListener(SelectFileListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The list is read when setupAdapter builds the adapter, so changes after that do not
         * reach the grid unless setConfig runs again.
         */
        public SelectFileConfig setFiles(List<FileBean> files) {
            this.files = files;
            return this;
        }

        public SelectFileConfig setSignable(boolean signable) {
            this.signable = signable;
            return this;
        }

        public SelectFileConfig setHorizontal(boolean horizontal) {
            this.horizontal = horizontal;
            return this;
        }

        public SelectFileConfig setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public SelectFileConfig setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public SelectFileConfig setMultiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public SelectFileConfig setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public SelectFileConfig setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }
    }

    /** 文件列表变化监听 */
    public interface SelectFileListener {
        /**
         * Receives only the beans just added, and is called before onListChanged.
         */
        void onFilesAdded(List<SelectFileGridBean> addedFiles);

        void onFileRemoved(SelectFileGridBean removedFile);

        /**
         * Receives every TYPE_FILE bean currently in the adapter, never the add tile.
         */
        void onListChanged(List<SelectFileGridBean> allFiles);
    }

    /**
     * 文件列表管理委托
     */
    public class FileListManager {
        /**
         * Inner (non-static) class: it reads the outer view's adapter, config, context and
         * recyclerView directly, so it must not be used before setConfig has made them available.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        // 根据配置构建初始列表
        public static List getFileBeans(FileListManager self) {
            // Each static wrapper below gives the patch hook its own entry point and then forwards
            // to the matching private method of the given manager.
            if (PatchProxy.isSupport(new Object[]{self}, null, FileListManager.changeQuickRedirect, true, 20943, new Class[]{FileListManager.class}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{self}, null, FileListManager.changeQuickRedirect, true, 20943, new Class[]{FileListManager.class}, List.class);
            }
            return self.buildFileBeans();
        }

        // 获取所有非网络文件
        public static List getLocalFiles(FileListManager self) {
            if (PatchProxy.isSupport(new Object[]{self}, null, FileListManager.changeQuickRedirect, true, 20947, new Class[]{FileListManager.class}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{self}, null, FileListManager.changeQuickRedirect, true, 20947, new Class[]{FileListManager.class}, List.class);
            }
            return self.collectLocalFiles();
        }

        // 获取所有文件路径
        public static List getAllPaths(FileListManager self) {
            if (PatchProxy.isSupport(new Object[]{self}, null, FileListManager.changeQuickRedirect, true, 20948, new Class[]{FileListManager.class}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{self}, null, FileListManager.changeQuickRedirect, true, 20948, new Class[]{FileListManager.class}, List.class);
            }
            return self.collectAllPaths();
        }

        // 仅获取本地选择的非图片文件
        public static List getLocalOnlyFiles(FileListManager self) {
            if (PatchProxy.isSupport(new Object[]{self}, null, FileListManager.changeQuickRedirect, true, 20949, new Class[]{FileListManager.class}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{self}, null, FileListManager.changeQuickRedirect, true, 20949, new Class[]{FileListManager.class}, List.class);
            }
            return self.collectLocalOnlyFiles();
        }

        // 获取所有图片路径
        public static List getImagePaths(FileListManager self) {
            if (PatchProxy.isSupport(new Object[]{self}, null, FileListManager.changeQuickRedirect, true, 20950, new Class[]{FileListManager.class}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{self}, null, FileListManager.changeQuickRedirect, true, 20950, new Class[]{FileListManager.class}, List.class);
            }
            return self.collectImagePaths();
        }

        // addFiles: 添加文件到列表
        public static void addFiles(FileListManager self, List list) {
            if (PatchProxy.isSupport(new Object[]{self, list}, null, FileListManager.changeQuickRedirect, true, 20951, new Class[]{FileListManager.class, List.class}, void.class)) {
                PatchProxy.accessDispatchVoid(new Object[]{self, list}, null, FileListManager.changeQuickRedirect, true, 20951, new Class[]{FileListManager.class, List.class}, void.class);
                return;
            }
            self.appendFiles(list);
        }

        // openItem: 打开指定位置的文件
        public static void openItem(FileListManager self, int position) {
            if (PatchProxy.isSupport(new Object[]{self, new Integer(position)}, null, FileListManager.changeQuickRedirect, true, 20944, new Class[]{FileListManager.class, Integer.TYPE}, void.class)) {
                PatchProxy.accessDispatchVoid(new Object[]{self, new Integer(position)}, null, FileListManager.changeQuickRedirect, true, 20944, new Class[]{FileListManager.class, Integer.TYPE}, void.class);
                return;
            }
            self.openFileAt(position);
        }

        // removeItem: 删除指定位置的文件
        public static void removeItem(FileListManager self, int position) {
            if (PatchProxy.isSupport(new Object[]{self, new Integer(position)}, null, FileListManager.changeQuickRedirect, true, 20945, new Class[]{FileListManager.class, Integer.TYPE}, void.class)) {
                PatchProxy.accessDispatchVoid(new Object[]{self, new Integer(position)}, null, FileListManager.changeQuickRedirect, true, 20945, new Class[]{FileListManager.class, Integer.TYPE}, void.class);
                return;
            }
            self.removeItemAt(position);
        }

        // 获取所有文件 bean（用于回调）
        public static List getFileItems(FileListManager self) {
            if (PatchProxy.isSupport(new Object[]{self}, null, FileListManager.changeQuickRedirect, true, 20946, new Class[]{FileListManager.class}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{self}, null, FileListManager.changeQuickRedirect, true, 20946, new Class[]{FileListManager.class}, List.class);
            }
            return self.collectFileItems();
        }

        /**
         * Builds the initial rows from config.getFiles(). Files past maxCount are skipped; e.g.
         * maxCount 2 with three files gives two TYPE_FILE rows and, because the grid is full, no
         * add tile.
         */
        private List<SelectFileGridBean> buildFileBeans() {
            if (PatchProxy.isSupport(new Object[0], this, FileListManager.changeQuickRedirect, false, 20932, null, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, FileListManager.changeQuickRedirect, false, 20932, null, List.class);
            }
            List<SelectFileGridBean> fileBeans = new ArrayList<>();

            // index counts every configured file, including skipped ones, so once it reaches
            // maxCount no later file is taken.
            int index = 0;
            if (config.getFiles() != null) {
                for (FileBean fileBean : config.getFiles()) {
                    if (index < config.getMaxCount()) {
                        fileBeans.add(new SelectFileGridBean(SelectFileConfig.TYPE_FILE, fileBean.getId(), fileBean.getFileName(), fileBean.getFilePath(), false));
                    }
                    index++;
                }
            }
            // A null file list still yields just the add tile in add mode.
            if (config.isAddMode() && config.getMaxCount() > fileBeans.size()) {
                fileBeans.add(new SelectFileGridBean(SelectFileConfig.TYPE_ADD, "", "", false));
            }
            return fileBeans;
        }

        /**
         * Scans the adapter data for a TYPE_ADD row; false when there is no adapter yet.
         */
        private boolean hasAddItem() {
            if (PatchProxy.isSupport(new Object[0], this, FileListManager.changeQuickRedirect, false, 20931, null, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, FileListManager.changeQuickRedirect, false, 20931, null, Boolean.TYPE)).booleanValue();
            }
            if (adapter != null) {
                for (SelectFileGridBean bean : adapter.getData()) {
                    if (bean.getItemType() == SelectFileConfig.TYPE_ADD) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Chooses how to open the tapped tile by checking, in order: image, remote path, signable
         * PDF, anything else. The order matters, since a remote image still goes to the image
         * preview.
         */
        private void openFileAt(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, FileListManager.changeQuickRedirect, false, 20935, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, FileListManager.changeQuickRedirect, false, 20935, new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            // Position comes from the adapter's click callback, so it indexes adapter.getData()
            // directly.
            SelectFileGridBean bean = adapter.getData().get(position);
            // Previews all image tiles in PhotoActivity, starting at the tapped one.
            if (bean.isImg()) {
                Intent intent = new Intent(context, PhotoActivity.class);
                ArrayList<String> paths = collectImagePathsForPreview();
                intent.putExtra("list", paths);
                // Start index in the preview list; e.g. tiles [doc, imgA, imgB] give paths [imgA,
                // imgB], and tapping imgB passes 1.
                intent.putExtra("ID", indexOfPath(paths, bean.getPath()));
                context.startActivity(intent);

            } else if (bean.getPath().startsWith("http")) {
                FileDownloader fileDownloader = new FileDownloader();
                // The signable flag goes to the downloader so it can route a downloaded PDF to
                // signing.
                fileDownloader.setPdfSignature(config.isSignable());
                fileDownloader.startDownloadWithName(context, bean.getPath(), bean.getFileName(), false);

            } else if (config.isSignable() && bean.isPdfFile()) {
                Intent intent = new Intent(context, PdfSigntureActivity.class);
                intent.putExtra("scan_type", 0);
                intent.putExtra("title", bean.getFileName());
                intent.putExtra("file_path", bean.getPath());
                context.startActivity(intent);

            } else {
                // Fallback for all other local files, using an open-file intent built by FileUtil.
                Intent openIntent = FileUtil.createOpenFileIntent(context, bean.getPath());
                context.startActivity(openIntent);
            }
        }

        /**
         * Deletes one tile, restores the add tile if needed, then notifies the listener.
         */
        private void removeItemAt(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, FileListManager.changeQuickRedirect, false, 20933, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, FileListManager.changeQuickRedirect, false, 20933, new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            // The removed bean is captured before removal so it can be reported to onFileRemoved.
            SelectFileGridBean removed = adapter.getItem(position);
            adapter.remove(position);
            // appendFiles drops the add tile when the grid is full, so a deletion must bring it
            // back; e.g. maxCount 3 with [A, B, C] becomes [A, C, +] after deleting B.
            if (config.isAddMode() && !hasAddItem()) {
                adapter.addData(new SelectFileGridBean(SelectFileConfig.TYPE_ADD, "", "", false));
            }
            // onFileRemoved fires before onListChanged, and the list passed to onListChanged
            // already lacks the removed bean.
            SelectFileListener listener = config.getListener();
            if (listener != null) {
                listener.onFileRemoved(removed);
                listener.onListChanged(collectFileItems());
            }
        }

        /**
         * Local files are TYPE_FILE rows whose beans are not net files, images included; each path
         * is wrapped in a new File object.
         */
        private List<File> collectLocalFiles() {
            if (PatchProxy.isSupport(new Object[0], this, FileListManager.changeQuickRedirect, false, 20939, null, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, FileListManager.changeQuickRedirect, false, 20939, null, List.class);
            }
            List<File> result = new ArrayList<>();
            for (SelectFileGridBean bean : adapter.getData()) {
                // The type test keeps the add tile, whose path is empty, out of the result.
                if (bean.getItemType() == SelectFileConfig.TYPE_FILE && !bean.isNetFile()) {
                    result.add(new File(bean.getPath()));
                }
            }
            return result;
        }

        /**
         * Paths of every file tile, remote and local, in grid order.
         */
        private List<String> collectAllPaths() {
            if (PatchProxy.isSupport(new Object[0], this, FileListManager.changeQuickRedirect, false, 20940, null, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, FileListManager.changeQuickRedirect, false, 20940, null, List.class);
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
         * Like collectLocalFiles but also drops images, leaving local non-image files only.
         */
        private List<File> collectLocalOnlyFiles() {
            if (PatchProxy.isSupport(new Object[0], this, FileListManager.changeQuickRedirect, false, 20941, null, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, FileListManager.changeQuickRedirect, false, 20941, null, List.class);
            }
            List<File> result = new ArrayList<>();
            for (SelectFileGridBean bean : adapter.getData()) {
                if (bean.getItemType() == SelectFileConfig.TYPE_FILE && !bean.isImg() && !bean.isNetFile()) {
                    result.add(new File(bean.getPath()));
                }
            }
            return result;
        }

        /**
         * Image paths in grid order, remote and local alike.
         */
        private List<String> collectImagePaths() {
            if (PatchProxy.isSupport(new Object[0], this, FileListManager.changeQuickRedirect, false, 20942, null, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, FileListManager.changeQuickRedirect, false, 20942, null, List.class);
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
         * Fresh list on each call, so callers can hold or change it without touching the adapter's
         * data.
         */
        private List<SelectFileGridBean> collectFileItems() {
            if (PatchProxy.isSupport(new Object[0], this, FileListManager.changeQuickRedirect, false, 20938, null, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, FileListManager.changeQuickRedirect, false, 20938, null, List.class);
            }
            List<SelectFileGridBean> all = new ArrayList<>();
            for (SelectFileGridBean bean : adapter.getData()) {
                if (bean.getItemType() == SelectFileConfig.TYPE_FILE) {
                    all.add(bean);
                }
            }
            return all;
        }

        /**
         * Inserts new beans before the last row so the add tile stays at the end; e.g. [A, +] plus
         * [B, C] becomes [A, B, +] and then [A, B, C, +].
         */
        private void appendFiles(List<SelectFileGridBean> beans) {
            if (PatchProxy.isSupport(new Object[]{beans}, this, FileListManager.changeQuickRedirect, false, 20934, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{beans}, this, FileListManager.changeQuickRedirect, false, 20934, new Class[]{List.class}, Void.TYPE);
                return;
            }
            List<SelectFileGridBean> list = adapter.getData();
            for (SelectFileGridBean bean : beans) {
                // Recomputed on each pass because the list grows by one per insert.
                int pos = list.size() - 1;
                list.add(pos, bean);
            }
            // Once file tiles reach maxCount the last row (the add tile) is removed; with maxCount
            // 3, [A, B, C, +] has size 4 and 4 - 1 >= 3, giving [A, B, C]. Only one row is
            // removed.
            if (list.size() - 1 >= config.getMaxCount()) {
                int removePos = list.size() - 1;
                list.remove(removePos);
            }
            // The data list was changed in place, bypassing the adapter's own add calls, so a full
            // refresh is needed to redraw.
            adapter.notifyDataSetChanged();
            // Scrolls to the end so the newly added tiles, or the add tile, are visible in
            // horizontal mode.
            recyclerView.scrollToPosition(list.size() - 1);
            // onFilesAdded gets the same beans that were inserted, then onListChanged gets every
            // file tile.
            SelectFileListener listener = config.getListener();
            if (listener != null) {
                listener.onFilesAdded(beans);
                listener.onListChanged(collectFileItems());
            }
        }

        /**
         * Same filter as collectImagePaths but typed as ArrayList, which Intent.putExtra takes as
         * a Serializable extra for the preview screen.
         */
        private ArrayList<String> collectImagePathsForPreview() {
            if (PatchProxy.isSupport(new Object[0], this, FileListManager.changeQuickRedirect, false, 20936, null, ArrayList.class)) {
                return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, FileListManager.changeQuickRedirect, false, 20936, null, ArrayList.class);
            }
            ArrayList<String> result = new ArrayList<>();
            for (SelectFileGridBean bean : adapter.getData()) {
                if (bean.getItemType() == SelectFileConfig.TYPE_FILE && bean.isImg()) {
                    result.add(bean.getPath());
                }
            }
            return result;
        }

        /**
         * Linear search by equals; target must not matter for null since paths come from the same
         * beans.
         */
        private int indexOfPath(List<String> paths, String target) {
            if (PatchProxy.isSupport(new Object[]{paths, target}, this, FileListManager.changeQuickRedirect, false, 20937, new Class[]{List.class, String.class}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{paths, target}, this, FileListManager.changeQuickRedirect, false, 20937, new Class[]{List.class, String.class}, Integer.TYPE)).intValue();
            }
            for (int i = 0; i < paths.size(); i++) {
                if (paths.get(i).equals(target)) {
                    return i;
                }
            }
            // An unmatched path falls back to the first image instead of an invalid index.
            return 0;
        }
    }

    /** 等间距装饰 */
    private static class MarginDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int spacing;

        /**
         * 5dp is converted to pixels once, at construction.
         */
        public MarginDecoration(Context context) {
            this.spacing = CommonUtils.dpToPx(context, 5.0F);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 20952, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 20952, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
                return;
            }
            // Every side gets the same inset, so adjacent items sit 10dp apart while outer edges
            // get 5dp.
            outRect.set(spacing, spacing, spacing, spacing);
        }
    }

    // ========== 初始化 ==========

    public SelectFileGridView(Context context) {
        this(context, null);
    }

    public SelectFileGridView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so inflation happens whether the view is made in code or from
     * XML.
     */
    public SelectFileGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Static accessors used by the anonymous listeners in setupAdapter to reach this view's
     * fields.
     */
    public static SelectFileGridAdapter getAdapter(SelectFileGridView view) {
        return view.adapter;
    }

    public static RecyclerView getRecyclerView(SelectFileGridView view) {
        return view.recyclerView;
    }

    public static Context getHostContext(SelectFileGridView view) {
        return view.context;
    }

    public static SelectFileConfig getConfig(SelectFileGridView view) {
        return view.config;
    }

    public static ImagePickerHelper getPicker(SelectFileGridView view) {
        return view.picker;
    }

    public static FileListManager getFileManager(SelectFileGridView view) {
        return view.fileManager;
    }

    /**
     * Inflates the layout and adds it to this LinearLayout. Runs from the constructor, before any
     * config exists.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20913, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20913, null, Void.TYPE);
            return;
        }
        // Inflated without a parent and then added with addView, so the child uses default layout
        // params.
        View view = View.inflate(context, R.layout.layout_view_select_file_grid, null);
        recyclerView = view.findViewById(R.id.mFileGridRecyclerView);
        // Nested scrolling is off so the list does not take scroll gestures from a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);

        addView(view);

        // 配置可能在真正渲染前已经设置完毕
        if (config != null && config.getMode() != 0) {
            setupAdapter();
        }
    }

    /**
     * Builds the adapter from the current config and wires tile and delete clicks. Called again on
     * each setConfig, which discards the current tiles and rebuilds them from config.getFiles().
     */
    private void setupAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20914, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20914, null, Void.TYPE);
            return;
        }
        // Layout manager and spacing are set only on the first call, so a later config with a
        // different horizontal or spanCount value does not change the layout, and decorations
        // never stack.
        if (marginDecoration == null) {
            marginDecoration = new MarginDecoration(context);
            recyclerView.setLayoutManager(config.isHorizontal()
                    ? new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    : new GridLayoutManager(context, config.getSpanCount()));
            recyclerView.addItemDecoration(marginDecoration);
        }
        // Initial rows come through FileListManager, so maxCount and the add tile are applied from
        // the start.
        adapter = new SelectFileGridAdapter(
                config.getLayoutRes(),
                FileListManager.getFileBeans(fileManager),
                config.isAddMode(),
                config.isHorizontal(),
                config.getDeletable()
        );
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 20929, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 20929, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Both tile taps and delete taps act on the outer view's adapter, not on the
                // adapter parameter.
                SelectFileGridBean selected = SelectFileGridView.getAdapter(SelectFileGridView.this).getItem(position);
                // The add tile opens the picker's choose dialog; every other tile is opened by
                // openItem.
                if (selected.getItemType() == SelectFileConfig.TYPE_ADD) {
                    // Slots still free, counting the add tile out; e.g. maxCount 9 with four files
                    // plus the add tile gives 9 - 5 + 1 = 5.
                    int remaining = SelectFileConfig.getMaxCountOf(SelectFileGridView.getConfig(SelectFileGridView.this)) - SelectFileGridView.getAdapter(SelectFileGridView.this).getData().size() + 1;
                    // Requires a prior createPicker call, since picker is otherwise null here.
                    SelectFileGridView.getPicker(SelectFileGridView.this).showChooseDialog((Activity) SelectFileGridView.getHostContext(SelectFileGridView.this), remaining);
                } else {
                    FileListManager.openItem(SelectFileGridView.getFileManager(SelectFileGridView.this), position);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 20930, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 20930, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Only the delete icon acts; taps on other child views are ignored.
                if (view.getId() == R.id.imgDelete) {
                    FileListManager.removeItem(SelectFileGridView.getFileManager(SelectFileGridView.this), position);
                }
            }
        });
    }

    /**
     * 选择文件回调（ImagePickerHelper.FileSelectListener 接口实现）
     *
     * @param path     文件路径
     * @param fileName 文件名
     * @param isTooBig 文件是否超大
     */
    @Override
    public void onFileSelected(String path, String fileName, boolean isTooBig) {
        if (PatchProxy.isSupport(new Object[]{path, fileName, new Boolean(isTooBig)}, this, changeQuickRedirect, false, 20928, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{path, fileName, new Boolean(isTooBig)}, this, changeQuickRedirect, false, 20928, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The file type is checked first, so an unsupported file is rejected even when it is also
        // too big.
        SelectFileGridBean.SelectFileType fileType = new SelectFileGridBean.SelectFileType(path);
        if (!fileType.isCanUploadFileType()) {
            CommonUtils.showWarningToast(context, "不支持该文件格式上传！");
            return;
        }
        // A supported file that fits is wrapped in a one-element list so it takes the same path as
        // image batches.
        if (!isTooBig) {
            List<SelectFileGridBean> files = new ArrayList<>();
            files.add(new SelectFileGridBean(SelectFileConfig.TYPE_FILE, fileName, path, true));
            // The name comes from the picker callback, unlike images, whose names are derived from
            // their paths.
            FileListManager.addFiles(fileManager, files);
        } else {
            CommonUtils.showWarningToast(context, "文件最大不能超过100M！");
        }
    }

    /** 获取仅本地选择的非图片文件列表 */
    public List<File> getOnlySelectLocalFile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20922, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20922, null, List.class);
        }
        // Before setConfig with a non-zero mode there is no adapter, so each getter returns a new
        // empty list instead of failing.
        if (adapter != null && fileManager != null) {
            return FileListManager.getLocalOnlyFiles(fileManager);
        }
        return new ArrayList<>();
    }

    /**
     * 获取所有图片路径列表
     */
    public List<String> getOnlySelectPicPath() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20923, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20923, null, List.class);
        }
        if (adapter != null && fileManager != null) {
            return FileListManager.getImagePaths(fileManager);
        }
        return new ArrayList<>();
    }

    /**
     * 取所有文件 bean
     */
    public List<SelectFileGridBean> getSelectAllFileBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20919, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20919, null, List.class);
        }
        // Returns a fresh list of the file beans; the add tile is never included.
        if (adapter != null && fileManager != null) {
            return FileListManager.getFileItems(fileManager);
        }
        return new ArrayList<>();
    }

    /**
     * 取所有选中文件的路径
     */
    public List<String> getSelectAllFilePath() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20921, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20921, null, List.class);
        }
        if (adapter != null && fileManager != null) {
            return FileListManager.getAllPaths(fileManager);
        }
        return new ArrayList<>();
    }

    /**
     * 取所有本地文件（File 对象）
     */
    public List<File> getSelectAllLocalFile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20920, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20920, null, List.class);
        }
        if (adapter != null && fileManager != null) {
            return FileListManager.getLocalFiles(fileManager);
        }
        return new ArrayList<>();
    }

    /**
     * 透传 Activity 结果（基本模式）
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 20924, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 20924, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // Forwards the result to the picker; results arriving before a picker exists are dropped.
        if (picker != null) {
            picker.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 透传 Activity 结果（带上传回调）
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, int uploadSizeThreshold, ImagePickerHelper.UploadCallback uploadCallback) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data, new Integer(uploadSizeThreshold), uploadCallback}, this, changeQuickRedirect, false, 20925, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class, Integer.TYPE, ImagePickerHelper.UploadCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data, new Integer(uploadSizeThreshold), uploadCallback}, this, changeQuickRedirect, false, 20925, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class, Integer.TYPE, ImagePickerHelper.UploadCallback.class}, Void.TYPE);
            return;
        }
        // This variant also passes the size threshold, the view's context and the upload callback
        // to the picker.
        if (picker != null) {
            picker.handleActivityResultWithUpload(requestCode, resultCode, data, uploadSizeThreshold, context, uploadCallback);
        }
    }

    // ========== 接收器管理 ==========

    /** 创建图片选择器（基本模式） */
    public void createPicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20916, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20916, null, Void.TYPE);
            return;
        }
        // The key joins the class name with this view's toString(), which includes its identity
        // hash, so each grid instance gets its own picker key.
        picker = ImagePickerHelper.newInstance("com.valsario.jianyitong.view.SelectFileGridView" + toString(), this);
        // Passes the negated multiSelect flag and this view as file listener; config must already
        // be set.
        picker.setFileOptions(!config.isMultiSelect(), this);
        picker.registerPhotoReceiver(context);
    }

    /**
     * 创建图片选择器（指定请求码），cameraRequestCode 为 0 时退回基本模式
     */
    public void createPickerWithSize(int cameraRequestCode, int fileRequestCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(cameraRequestCode), new Integer(fileRequestCode)}, this, changeQuickRedirect, false, 20917, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(cameraRequestCode), new Integer(fileRequestCode)}, this, changeQuickRedirect, false, 20917, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A zero camera request code falls back to createPicker, ignoring fileRequestCode.
        if (cameraRequestCode == 0) {
            createPicker();
            return;
        }
        picker = ImagePickerHelper.newInstanceWithCodes("com.valsario.jianyitong.view.SelectFileGridView" + toString(), this, cameraRequestCode, fileRequestCode);
        picker.setFileOptions(!config.isMultiSelect(), this);
        picker.registerPhotoReceiver(context);
    }

    /**
     * 创建图片选择器（指定请求码 + 上传回调），cameraRequestCode 为 0 时退回基本模式
     */
    public void createPickerWithOptions(int cameraRequestCode, int fileRequestCode,
                                        int uploadSizeThreshold, ImagePickerHelper.UploadCallback uploadCallback) {
        if (PatchProxy.isSupport(new Object[]{new Integer(cameraRequestCode), new Integer(fileRequestCode), new Integer(uploadSizeThreshold), uploadCallback}, this, changeQuickRedirect, false, 20918, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, ImagePickerHelper.UploadCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(cameraRequestCode), new Integer(fileRequestCode), new Integer(uploadSizeThreshold), uploadCallback}, this, changeQuickRedirect, false, 20918, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, ImagePickerHelper.UploadCallback.class}, Void.TYPE);
            return;
        }
        if (cameraRequestCode == 0) {
            createPicker();
            return;
        }
        picker = ImagePickerHelper.newInstanceWithSize("com.valsario.jianyitong.view.SelectFileGridView" + toString(), this, cameraRequestCode, fileRequestCode, uploadSizeThreshold);
        picker.setFileOptions(!config.isMultiSelect(), this);
        // Unlike the other two factories, this one registers the upload receiver with the
        // threshold and callback instead of the photo receiver.
        picker.registerUploadReceiver(context, uploadSizeThreshold, uploadCallback);
    }

    /** 注销图片选择器的接收器 */
    public void unregisterPhotoReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20926, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20926, null, Void.TYPE);
            return;
        }
        // Does nothing when no picker exists.
        if (picker != null) {
            picker.unregisterPhotoReceiver(context);
        }
    }

    // ========== 配置 & 监听 ==========

    public void setConfig(SelectFileConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, 20915, new Class[]{SelectFileConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{config}, this, changeQuickRedirect, false, 20915, new Class[]{SelectFileConfig.class}, Void.TYPE);
            return;
        }
        // Each call replaces the FileListManager as well as the config.
        this.config = config;
        this.fileManager = new FileListManager();
        // With mode 0 no adapter is built, so the grid stays empty and the getters return empty
        // lists.
        if (recyclerView != null && this.config.getMode() != 0) {
            setupAdapter();
        }
    }

    /** 选择图片回调（ImagePickerHelper.ImageSelectListener 接口实现） */
    @Override
    public void onImagesSelected(List<String> imagePaths, boolean isTooBig) {
        if (PatchProxy.isSupport(new Object[]{imagePaths, new Boolean(isTooBig)}, this, changeQuickRedirect, false, 20927, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{imagePaths, new Boolean(isTooBig)}, this, changeQuickRedirect, false, 20927, new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Each path becomes a TYPE_FILE bean named by FileUtil.getFileName, keeping the picker's
        // order.
        List<SelectFileGridBean> beans = new ArrayList<>();
        for (String path : imagePaths) {
            SelectFileGridBean bean = new SelectFileGridBean(SelectFileConfig.TYPE_FILE, FileUtil.getFileName(path), path, true);
            beans.add(bean);
        }
        // The whole batch is added in one call, so the listener sees a single onFilesAdded for it.
        FileListManager.addFiles(fileManager, beans);
    }
}
