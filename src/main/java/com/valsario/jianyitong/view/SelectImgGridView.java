/*
 * Shows a three-column grid of image paths with an optional trailing add cell, lets the user add
 * images through an image picker, delete them or open them full screen, and reports the current
 * files to a listener. A caller first picks a mode and paths through one of the setup methods;
 * each stores them and calls refreshGrid, which builds the bean list and a fresh adapter through
 * rebuildGrid. The picker must also be created, with initPicker or setPickerMode, before cells are
 * tapped or activity results arrive. The adapter's data list is the shared state: picker results
 * and delete clicks edit it in place, and the getters read the image entries back out of it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.general.SelectImgGridAdapter;
import com.valsario.jianyitong.model.general.SelectImgGridBean;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.ImagePickerHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectImgGridView extends LinearLayout implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, ImagePickerHelper.ImageSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Serves both as the item type of the add cell and as the selectMode value that turns that
     * cell on; any other nonzero mode shows images only.
     */
    public static final int TYPE_ADD = 0x11;
    /**
     * Item type of image cells; every getter keeps only items of this type, so the add cell never
     * reaches callers.
     */
    public static final int TYPE_IMAGE = 0x12;
    private RecyclerView recyclerView;
    private SelectImgGridAdapter adapter;
    /**
     * Rebuilt from paths on each rebuildGrid and handed to a new adapter; later edits go through
     * adapter.getData().
     */
    private List<SelectImgGridBean> beans;
    private Context context;
    private ImagePickerHelper picker;
    private OnSelectionChangedListener listener;
    /**
     * Stays 0 until a setup method runs, and refreshGrid builds nothing while it is 0.
     */
    private int selectMode;
    /**
     * Kept as the caller passed it and read again on every rebuild.
     */
    private List<String> paths;
    /**
     * Created once so that repeated rebuilds do not stack another set of margins on the
     * RecyclerView.
     */
    private MarginDecoration decoration;
    /**
     * Image limit, compared against the data size minus one for the add cell; changing it takes
     * effect on the next selection or rebuild.
     */
    private int maxCount = 3;

    /**
     * When true, rebuildGrid leaves out the add cell once the given paths already reach maxCount.
     */
    private boolean limitAddButton;

    // Returns the index of the path, or 0 when it is not in the list.
    private int indexOfPath(List<String> paths, String path) {
        // When a Robust patch is registered for this method, isSupport returns true and the call
        // goes to the patch instead of the body; every method here starts with the same guard,
        // each with its own id.
        if (PatchProxy.isSupport(new Object[]{paths, path}, this, changeQuickRedirect, false, 20975, new Class[]{List.class, String.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{paths, path}, this, changeQuickRedirect, false, 20975, new Class[]{List.class, String.class}, Integer.TYPE);
        }
        // Linear scan with equals, so when a path appears twice the first copy's index is
        // returned.
        for (int i = 0; i < paths.size(); i++) {
            if (paths.get(i).equals(path)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 0 selects the default picker from initPicker; any other value is handed to the picker as its
     * request code.
     */
    private int pickerMode;
    /**
     * Item layout passed to every new adapter; the setup variants that take a layout replace it,
     * and it stays for later rebuilds.
     */
    @LayoutRes
    private int itemLayoutRes = R.layout.item_grid_add_img;

    public SelectImgGridView(Context context) {
        this(context, null);
    }

    public SelectImgGridView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectImgGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initView runs while selectMode is still 0, so only the empty RecyclerView is attached
        // here; cells appear on the first setup call.
        initView();
    }

    /**
     * Builds one image cell per path, then the add cell when in add mode. Example: maxCount 3, two
     * paths, limit on gives image, image, add; three paths with limit on gives three images and no
     * add cell; with limit off the add cell is always appended.
     */
    private void rebuildGrid(List<String> paths) {
        if (PatchProxy.isSupport(new Object[]{paths}, this, changeQuickRedirect, false, 20968, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{paths}, this, changeQuickRedirect, false, 20968, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A new list each time, so images added or removed since the last rebuild are dropped and
        // the grid starts again from paths.
        beans = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                beans.add(new SelectImgGridBean(TYPE_IMAGE, 0, path));
            }
        }
        if (selectMode == TYPE_ADD) {
            if (limitAddButton) {
                if (beans.size() < maxCount) {
                    beans.add(new SelectImgGridBean(TYPE_ADD, 0, null));
                }
            } else {
                beans.add(new SelectImgGridBean(TYPE_ADD, 0, null));
            }
        }
        // A new three-column layout manager is set on every rebuild.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        if (decoration == null) {
            decoration = new MarginDecoration(context);
            recyclerView.addItemDecoration(decoration);
        }
        // The third argument tells the adapter whether the grid is in add mode; listeners are
        // attached again because the adapter object is new.
        adapter = new SelectImgGridAdapter(itemLayoutRes, beans, selectMode == TYPE_ADD);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20953, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20953, null, Void.TYPE);
            return;
        }
        // Inflated without a parent and attached through addView below; nested scrolling is turned
        // off so the grid does not take part in a scrolling parent's nested scroll.
        View view = View.inflate(context, R.layout.layout_view_select_img_grid, null);
        recyclerView = view.findViewById(R.id.mImgGridRecyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        // No-op at construction because selectMode is still 0.
        refreshGrid();
        addView(view);
    }


    /**
     * Builds a File for each image cell in grid order; it reads the adapter, so it needs a prior
     * setup call.
     */
    private ArrayList<File> getFileList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20974, null, ArrayList.class)) {
            return (ArrayList<File>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20974, null, ArrayList.class);
        }
        ArrayList<File> pictures = new ArrayList<>();
        List<SelectImgGridBean> datas = adapter.getData();
        for (SelectImgGridBean bean : datas) {
            if (bean.getItemType() == TYPE_IMAGE) {
                pictures.add(new File(bean.getPath()));
            }
        }
        return pictures;
    }

    /**
     * Returns an ArrayList so it can be placed as an extra in the intent for PhotoActivity.
     */
    private ArrayList<String> getImageList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20973, null, ArrayList.class)) {
            return (ArrayList<String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20973, null, ArrayList.class);
        }
        ArrayList<String> pictures = new ArrayList<>();
        List<SelectImgGridBean> datas = adapter.getData();
        for (SelectImgGridBean bean : datas) {
            if (bean.getItemType() == TYPE_IMAGE) {
                pictures.add(bean.getPath());
            }
        }
        return pictures;
    }

    private void refreshGrid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20958, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20958, null, Void.TYPE);
            return;
        }
        // Guards against building before the RecyclerView exists or before a mode has been chosen.
        if (recyclerView != null && selectMode != 0) {
            rebuildGrid(paths);
        }
    }

    public void setListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Data size counts the add cell, so with maxCount 3 a grid of three images plus add has size
     * 4, and 4 - 1 >= 3 triggers removal of the add cell.
     */
    public void removeFullAddButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20960, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20960, null, Void.TYPE);
            return;
        }
        List<SelectImgGridBean> datas = adapter.getData();
        if (datas.size() - 1 >= maxCount) {
            for (int i = datas.size() - 1; i >= 0; i--) {
                if (datas.get(i).getItemType() == TYPE_ADD) {
                    adapter.remove(i);
                }
            }
        }
    }

    /**
     * Forwards to the picker, which must have been created by initPicker or setPickerMode.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 20963, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 20963, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        picker.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * The tag joins the class name with this view's toString, which differs between instances, so
     * each grid gets its own picker; the picker calls back into onImagesSelected.
     */
    public void initPicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20961, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20961, null, Void.TYPE);
            return;
        }
        picker = ImagePickerHelper.newInstance(SelectImgGridView.class.getName() + this.toString(),
                SelectImgGridView.this);
        picker.registerPhotoReceiver(context);
    }


    /**
     * Each call returns a new list, so changing it leaves the grid untouched; like the other
     * getters it needs a prior setup call.
     */
    public List<File> getSelectFile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20965, null, List.class)) {
            return (List<File>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20965, null, List.class);
        }
        List<File> pictures = new ArrayList<>();
        List<SelectImgGridBean> datas = adapter.getData();
        for (SelectImgGridBean bean : datas) {
            if (bean.getItemType() == TYPE_IMAGE) {
                pictures.add(new File(bean.getPath()));
            }
        }
        return pictures;
    }

    /**
     * Same content as getSelectPics: image paths in grid order.
     */
    public List<String> getSelectFilePath() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20966, null, List.class)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20966, null, List.class);
        }
        List<String> pictures = new ArrayList<>();
        List<SelectImgGridBean> datas = adapter.getData();
        for (SelectImgGridBean bean : datas) {
            if (bean.getItemType() == TYPE_IMAGE) {
                pictures.add(bean.getPath());
            }
        }
        return pictures;
    }

    public List<String> getSelectPics() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20967, null, List.class)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20967, null, List.class);
        }
        List<String> pictures = new ArrayList<>();
        List<SelectImgGridBean> datas = adapter.getData();
        for (SelectImgGridBean bean : datas) {
            if (bean.getItemType() == TYPE_IMAGE) {
                pictures.add(bean.getPath());
            }
        }
        return pictures;
    }

    /**
     * A nonzero mode builds a picker that reports with that request code; 0 falls back to
     * initPicker. Either way the new picker registers its photo receiver on the context.
     */
    public void setPickerMode(int pickerMode) {
        if (PatchProxy.isSupport(new Object[]{pickerMode}, this, changeQuickRedirect, false, 20962, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{pickerMode}, this, changeQuickRedirect, false, 20962, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.pickerMode = pickerMode;
        if (pickerMode != 0) {
            picker = ImagePickerHelper.newInstanceWithRequestCode(SelectImgGridView.class.getName() + this.toString(),
                    SelectImgGridView.this, this.pickerMode);
            picker.registerPhotoReceiver(context);
        } else {
            initPicker();
        }
    }

    /**
     * Keeps the item layout and limit flag set by earlier calls; only mode and paths change before
     * the rebuild.
     */
    public void setupGrid(int mode, List<String> paths) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode), paths}, this, changeQuickRedirect, false, 20954, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(mode), paths}, this, changeQuickRedirect, false, 20954, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        selectMode = mode;
        this.paths = paths;
        refreshGrid();
    }


    /**
     * Like setupGrid, but also replaces the item layout used by this and later rebuilds.
     */
    public void setupGridWithLayout(int mode, List<String> paths, @LayoutRes int itemLayoutRes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode), paths, new Integer(itemLayoutRes)}, this, changeQuickRedirect, false, 20956, new Class[]{Integer.TYPE, List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(mode), paths, new Integer(itemLayoutRes)}, this, changeQuickRedirect, false, 20956, new Class[]{Integer.TYPE, List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        selectMode = mode;
        this.paths = paths;
        this.itemLayoutRes = itemLayoutRes;
        refreshGrid();

    }

    /**
     * Sets mode, paths, item layout and limit flag together, then rebuilds once.
     */
    public void setupGridWithLayoutLimit(int mode, List<String> paths, @LayoutRes int itemLayoutRes
            , boolean limitAddButton) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode), paths, new Integer(itemLayoutRes), new Boolean(limitAddButton)}, this, changeQuickRedirect, false, 20957, new Class[]{Integer.TYPE, List.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(mode), paths, new Integer(itemLayoutRes), new Boolean(limitAddButton)}, this, changeQuickRedirect, false, 20957, new Class[]{Integer.TYPE, List.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        selectMode = mode;
        this.paths = paths;
        this.itemLayoutRes = itemLayoutRes;
        this.limitAddButton = limitAddButton;
        refreshGrid();
    }

    /**
     * Like setupGrid, but also sets whether the add cell is dropped when the paths already fill
     * maxCount.
     */
    public void setupGridLimit(int mode, List<String> paths, boolean limitAddButton) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode), paths, new Boolean(limitAddButton)}, this, changeQuickRedirect, false, 20955, new Class[]{Integer.TYPE, List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(mode), paths, new Boolean(limitAddButton)}, this, changeQuickRedirect, false, 20955, new Class[]{Integer.TYPE, List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        selectMode = mode;
        this.paths = paths;
        this.limitAddButton = limitAddButton;
        refreshGrid();
    }

    /**
     * Does nothing before a setup call. Example: maxCount 3 with one image plus the add cell gives
     * size 2, so up to 3 - 2 + 1 = 2 more images may be chosen.
     */
    public void openGallery() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20969, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20969, null, Void.TYPE);
            return;
        }
        if (adapter != null) {
            // The add button is counted in the data, hence the + 1.
            picker.showChooseDialog((Activity) context, maxCount - adapter.getData().size() + 1);
        }
    }

    /**
     * Only unregisters the picker's photo receiver from the context it was registered on.
     */
    public void unregisterPhotoReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20964, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20964, null, Void.TYPE);
            return;
        }
        picker.unregisterPhotoReceiver(context);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 20971, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 20971, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only the delete button is handled; other child views are ignored.
        if (view.getId() == R.id.imgDelete) {
            this.adapter.remove(position);
            // After deleting the last remaining image, the grid would be empty, so an add cell is
            // put back.
            if (this.adapter.getData().size() == 0) {
                this.adapter.addData(new SelectImgGridBean(TYPE_ADD, 0, ""));
            } else if (this.adapter.getItem(this.adapter.getData().size() - 1).getItemType() != TYPE_ADD) {
                this.adapter.addData(new SelectImgGridBean(TYPE_ADD, 0, ""));
            }
            if (listener != null) {
                // The listener receives the image files left after the deletion.
                listener.onSelectionChanged(getFileList());
            }
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 20970, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 20970, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The add cell opens the picker; an image cell opens PhotoActivity on the full image list.
        SelectImgGridBean item = this.adapter.getItem(position);
        if (item.getItemType() == TYPE_ADD) {
            // Same count as openGallery, e.g. maxCount 3 with two images plus add gives size 3 and
            // 3 - 3 + 1 = 1 more image.
            picker.showChooseDialog((Activity) context, maxCount - adapter.getData().size() + 1);
        } else {
            Intent intent = new Intent(context, PhotoActivity.class);
            ArrayList<String> imgList = getImageList();
            intent.putExtra("list", imgList);
            // The start index is the tapped path's position among image cells only, since the add
            // cell is not in imgList.
            intent.putExtra("ID", indexOfPath(imgList, item.getPath()));
            context.startActivity(intent);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20959, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20959, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Measurement is left entirely to LinearLayout unless a patch takes over.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Does not rebuild; the new limit applies to the next pick, removal check or rebuild.
     */
    public void setSelectImgMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public void onImagesSelected(List<String> imgList, boolean isTakePhoto) {
        if (PatchProxy.isSupport(new Object[]{imgList, new Boolean(isTakePhoto)}, this, changeQuickRedirect, false, 20972, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{imgList, new Boolean(isTakePhoto)}, this, changeQuickRedirect, false, 20972, new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Relies on the last cell being the add cell, as it is in add mode, so each path is
        // inserted just before it and picks keep their order.
        List<SelectImgGridBean> datas = adapter.getData();
        // New images go before the add button at the end.
        for (String path : imgList) {
            datas.add(datas.size() - 1, new SelectImgGridBean(TYPE_IMAGE, 0, path));
        }
        // Example: maxCount 3 and one image plus add, picking two gives image, a, b, add; size 4 -
        // 1 >= 3, so the trailing add cell is removed.
        if (datas.size() - 1 >= maxCount) {
            datas.remove(datas.size() - 1);
        }
        adapter.notifyDataSetChanged();
        // Scrolls so the newest cell is visible after the whole list is redrawn.
        recyclerView.scrollToPosition(datas.size() - 1);
        if (listener != null) {
            listener.onSelectionChanged(getFileList());
        }
    }

    class MarginDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int margin;

        /**
         * Fixed 5 dp margin, converted to pixels once for this context.
         */
        public MarginDecoration(Context context) {
            margin = CommonUtils.dpToPx(context, 5.0F);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 20976, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 20976, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
            } else {
                // Every side gets the margin, so neighbouring cells are 10 dp apart and cells at
                // the edge sit 5 dp in.
                outRect.set(margin, margin, margin, margin);
            }
        }
    }

    /**
     * Called with the image files in grid order after each pick or deletion.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(List<File> selection);
    }
}
