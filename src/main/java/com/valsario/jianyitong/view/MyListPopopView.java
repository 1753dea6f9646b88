/*
 * A focusable drop-down list popup that shows filter choices, marks the chosen one and reports it
 * through OnItemSelectListener. The constructor inflates the content, can fix the list width,
 * fills a default three-entry list and binds it through MyPopopWindowAdapter; setItems swaps in
 * another list and rebuilds the adapter. Each show override dims the host Activity window before
 * showing, and dismiss puts its alpha back, so dimming and visibility stay paired. A row click
 * moves the selected flag to that row in the shared items list, refreshes the rows, tells the
 * listener, then closes the popup.
 */
package com.valsario.jianyitong.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The popup registers itself as the adapter's click listener, so row taps come back to onItemClick
 * here.
 */
public class MyListPopopView extends PopupWindow implements BaseQuickAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * onItemClick reads and flags these PopupItem objects by index, so their order must match the
     * adapter's rows.
     */
    private List<PopupItem> items;
    private RecyclerView recyclerView;
    private OnItemSelectListener listener;

    /**
     * Set only in dimBackground; while it is still null, dismiss has no alpha to put back.
     */
    private Window window;
    private Context context;

    public MyListPopopView(Context context, int width, OnItemSelectListener listener) {
        this.listener = listener;
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_my_list_pop, null);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        // A width of 0 or less keeps the width from the layout file; the cast expects the
        // RecyclerView's parent in layout_my_list_pop to be a LinearLayout.
        if (width > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.width = width;
            recyclerView.setLayoutParams(layoutParams);
        }

        // initData can run before setContentView because it only needs recyclerView, which has
        // already been found above.
        initData();

        setContentView(contentView);
        // The popup wraps its content, so any RecyclerView width set above also sets the popup's
        // width.
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        ColorDrawable colorDrawable = new ColorDrawable(this.context.getResources().getColor(R.color.transparent));
        setBackgroundDrawable(colorDrawable);
        // A focusable popup takes key input, so Back closes it through the dismiss override, which
        // undoes the dimming.
        setFocusable(true);
        update();
    }

    private void initData() {
        // As in the other guarded methods, a set patch object takes over this call through
        // PatchProxy and the body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20716, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20716, null, Void.TYPE);
            return;
        }

        items = new ArrayList<>();
        // The first entry starts selected, so the list shows one chosen row before any click.
        items.add(new PopupItem("全部", true));
        items.add(new PopupItem("在场", false));
        items.add(new PopupItem("退场", false));
        setupRecyclerView();
    }

    /**
     * 设置透明背景，遮罩
     */
    private void dimBackground() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20723, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20723, null, Void.TYPE);
            return;
        }

        // The context given to the constructor is used as an Activity here; the dimming is applied
        // to that Activity's window, not to the popup.
        Activity activity = (Activity) context;

        if (activity != null) {
            window = activity.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Alpha 0.7 makes the whole host window 70% opaque, and FLAG_DIM_BEHIND is added next;
            // dismiss later sets alpha back to 1.0.
            layoutParams.alpha = 0.7f;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(layoutParams);
        }
    }

    /**
     * 设置适配器
     */
    private void setupRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20718, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20718, null, Void.TYPE);
            return;
        }

        // Each call builds a new adapter and layout manager, so setItems swaps the whole display
        // instead of updating rows in place.
        MyPopopWindowAdapter adapter = new MyPopopWindowAdapter(items);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    public void setItems(List<PopupItem> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 20717, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{items}, this, changeQuickRedirect, false, 20717, new Class[]{List.class}, Void.TYPE);
            return;
        }

        // Selected flags are shown as given; nothing here keeps the new list to a single selected
        // entry until a row is clicked.
        this.items = items;
        setupRecyclerView();
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20724, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20724, null, Void.TYPE);
            return;
        }

        // window is only non-null after a show call has dimmed the host; alpha goes back to 1.0
        // before the popup itself closes.
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.alpha = 1.0f;
            window.setAttributes(layoutParams);
        }
        super.dismiss();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 20725, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 20725, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE);
            return;
        }

        // Afterwards exactly the clicked index is selected; clicking 2 in the default list clears
        // entry 0 and sets entry 2.
        for (int i = 0; i < items.size(); i++) {
            PopupItem item = items.get(i);
            if (position == i) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
        // A full refresh is used because two rows change, the one that was selected and the one
        // clicked.
        adapter.notifyDataSetChanged();
        if (listener != null) {
            // The listener is called while the popup is still showing, since dismiss only runs
            // after the callback returns.
            listener.onItemSelected(position, items.get(position).getText());
        }
        // This goes through the override, so the host window's alpha is put back on every
        // selection.
        dismiss();
    }

    //-----------所有showAsDropDown和showAtLocation调用都要增加 dimBackground 效果----------------//
    @Override
    public void showAsDropDown(View anchor) {
        if (PatchProxy.isSupport(new Object[]{anchor}, this, changeQuickRedirect, false, 20719, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{anchor}, this, changeQuickRedirect, false, 20719, new Class[]{View.class}, Void.TYPE);
            return;
        }

        // Dimming comes before showing in each show variant, so every way of opening the popup has
        // a matching restore in dismiss.
        dimBackground();
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (PatchProxy.isSupport(new Object[]{anchor, new Integer(xoff), new Integer(yoff)}, this, changeQuickRedirect, false, 20720, new Class[]{View.class, int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{anchor, new Integer(xoff), new Integer(yoff)}, this, changeQuickRedirect, false, 20720, new Class[]{View.class, int.class, int.class}, Void.TYPE);
            return;
        }

        // Same order as the one-argument variant: dim first, then show with the offsets.
        dimBackground();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (PatchProxy.isSupport(new Object[]{anchor, new Integer(xoff), new Integer(yoff), new Integer(gravity)}, this, changeQuickRedirect, false, 20722, new Class[]{View.class, int.class, int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{anchor, new Integer(xoff), new Integer(yoff), new Integer(gravity)}, this, changeQuickRedirect, false, 20722, new Class[]{View.class, int.class, int.class, int.class}, Void.TYPE);
            return;
        }

        // Same order: dim first, then show with the offsets and gravity.
        dimBackground();
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(gravity), new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, 20721, new Class[]{View.class, int.class, int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, new Integer(gravity), new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, 20721, new Class[]{View.class, int.class, int.class, int.class}, Void.TYPE);
            return;
        }

        // Same order for showAtLocation, so a popup shown at a location is also undimmed on
        // dismiss.
        dimBackground();
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * 选择回调
     */
    public interface OnItemSelectListener {
        /**
         * 回调选中
         *
         * @param position 选中位置
         * @param itemName 选中项名称
         */
        void onItemSelected(int position, String itemName);
    }

    /**
     * model item
     */
    class PopupItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * This text is both the row label and the itemName value passed to onItemSelected.
         */
        private String text;
        /**
         * bindItem copies this flag onto the itemName view's selected state; onItemClick is the
         * only shown code that changes it after construction.
         */
        private boolean selected;

        public PopupItem(String text, boolean selected) {
            this.text = text;
            this.selected = selected;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * list adapter
     */
    class MyPopopWindowAdapter extends BaseQuickAdapter<PopupItem, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MyPopopWindowAdapter(@Nullable List<PopupItem> data) {
            // Rows are inflated from item_my_list_pop.
            super(R.layout.item_my_list_pop, data);
        }

        protected void bindItem(BaseViewHolder helper, PopupItem item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 20726, new Class[]{BaseViewHolder.class, PopupItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 20726, new Class[]{BaseViewHolder.class, PopupItem.class}, Void.TYPE);
                return;
            }
            // Sets the label, then mirrors the model's selected flag onto the same view so the row
            // shows its selected state.
            helper.setText(R.id.itemName, item.getText());
            helper.getView(R.id.itemName).setSelected(item.isSelected());
        }

        @Override
        protected void convert(BaseViewHolder helper, PopupItem o) {
            if (PatchProxy.isSupport(new Object[]{helper, o}, this, changeQuickRedirect, false, 20727, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, o}, this, changeQuickRedirect, false, 20727, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            // The cast relies on every data entry being a PopupItem, which initData and setItems'
            // List<PopupItem> type both provide.
            bindItem(helper, o);
        }
    }
}
