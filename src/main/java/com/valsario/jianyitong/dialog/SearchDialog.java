/*
 * Shows a list of SearchViolationModel items in a RecyclerView inside a dialog with a cancel icon
 * and a confirm button, and reports either click to an OnSearchActionListener. The constructor
 * inflates the layout, wires the click handlers and attaches a SearchDialogAdapter over
 * violationList, in that order, because the handlers and the adapter need the views that initViews
 * looks up. onCreate later installs the same inflated root as the dialog content. setViolations
 * swaps what the adapter shows. The listener is read at click time, so it can be set at any point
 * before a click.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.SearchDialogAdapter;
import com.valsario.jianyitong.model.SearchViolationModel;

import java.util.ArrayList;

public class SearchDialog extends Dialog {
    /**
     * Each method below first asks PatchProxy whether this redirect replaces it; if so, the call
     * is forwarded and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView cancelView;
    private TextView confirmView;
    private RecyclerView contentList;

    /**
     * The adapter is built over this list once, in initRecyclerView; new data reaches the screen
     * through setViolations, which goes to the adapter.
     */
    private ArrayList<SearchViolationModel> violationList = new ArrayList<>();
    private OnSearchActionListener listener;
    private SearchDialogAdapter adapter;
    private View rootView;

    public interface OnSearchActionListener {
        void onCancelClick(View view);

        void onConfirmClick(View view, ArrayList<SearchViolationModel> selectedViolations);
    }

    /**
     * The three setup steps run in this order because initListeners and initRecyclerView use
     * cancelView, confirmView and contentList, which stay null until initViews has run.
     */
    public SearchDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        initViews();    //初始化视图
        initListeners();    //初始化监听器
        initRecyclerView();
    }

    private void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1747, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1747, null, void.class);
            return;
        }
        cancelView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1752, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1752, new Class[]{View.class}, void.class);
                    return;
                }
                // The listener is looked up on every click, so one set after construction is still
                // used; with none set, the click does nothing.
                if (SearchDialog.this.getListener() != null) {
                    SearchDialog.this.getListener().onCancelClick(view);
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1753, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1753, new Class[]{View.class}, void.class);
                    return;
                }
                if (SearchDialog.this.getListener() != null) {
                    // Passes the adapter's whole current data list as selectedViolations, exactly
                    // as getData returns it, with no filtering here.
                    SearchDialog.this.getListener().onConfirmClick(view, (ArrayList<SearchViolationModel>) SearchDialog.this.adapter.getData());
                }
            }
        });
    }

    private void initRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1746, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1746, null, void.class);
            return;
        }
        // LinearLayoutManager with only a context lays items out vertically.
        contentList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter wraps the violationList field as it stands now, which is the empty list
        // created at field initialization.
        adapter = new SearchDialogAdapter(violationList);
        contentList.setAdapter(adapter);
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1749, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1749, null, void.class);
            return;
        }
        // Inflated with a null parent, so the view tree stays detached in rootView until onCreate
        // passes it to setContentView; the lookups below work on that detached tree.
        rootView = getLayoutInflater().inflate(R.layout.dialog_search_view, null);
        cancelView = (ImageView) rootView.findViewById(R.id.tv_cancle);
        confirmView = (TextView) rootView.findViewById(R.id.tv_select_confim);
        contentList = (RecyclerView) rootView.findViewById(R.id.content_list_view);
    }

    public ArrayList<SearchViolationModel> getViolationList() {
        return violationList;
    }

    public OnSearchActionListener getListener() {
        return listener;
    }

    /**
     * Applies the title through Dialog.setTitle; click events reach a listener only through
     * setListener.
     */
    public void setupDialog(String title, String searchContent, OnSearchActionListener listener) {
        if (PatchProxy.isSupport(new Object[]{title, searchContent, listener}, this, changeQuickRedirect, false, 1750, new Class[]{String.class, String.class, OnSearchActionListener.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, searchContent, listener}, this, changeQuickRedirect, false, 1750, new Class[]{String.class, String.class, OnSearchActionListener.class}, void.class);
            return;
        }
        this.setTitle(title);
    }

    public void setViolations(ArrayList<SearchViolationModel> violationList) {
        if (PatchProxy.isSupport(new Object[]{violationList}, this, changeQuickRedirect, false, 1751, new Class[]{ArrayList.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{violationList}, this, changeQuickRedirect, false, 1751, new Class[]{ArrayList.class}, void.class);
        } else {
            // Hands the new list to the adapter that contentList displays; the adapter always
            // exists here because the constructor creates it.
            adapter.setNewData(violationList);
        }
    }

    public void setViolationList(ArrayList<SearchViolationModel> violationList) {
        this.violationList = violationList;
    }

    public void setListener(OnSearchActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1748, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1748, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        // Uses the rootView inflated in the constructor, so the views that already carry the click
        // listeners become the content.
        setContentView(rootView);
        WindowManager.LayoutParams attributes =
                this.getWindow().getAttributes();
        // 让window的高度为屏幕高度的百分之多少
        //设置dialog小的高度
        double height = getContext().getResources().getDisplayMetrics().heightPixels * 0.8;
        // Example: a screen 2000 pixels tall gives 2000 * 0.8 = 1600.0, which is cast to 1600 and
        // stored as the height in the window's attributes.
        attributes.height = (int) height;
    }
}
