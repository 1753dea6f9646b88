/*
 * Shows one page of home menu items in a grid inside a parent HomePageFragment, and the items may
 * arrive before or after the view exists. setGridItems always stores the list, but binds it at
 * once only after onCreateView has run; otherwise onCreateView binds the stored list itself.
 * Tapping a grid item hands its module type to the parent's openModule.
 */
package com.valsario.jianyitong.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.HomeGridAdapter;
import com.valsario.jianyitong.model.HomePageGridBean;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.NoScrollGridView;

import java.util.List;

public class HomeViewPage4Fragment extends BaseFragmentV4 {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Set once the view has been created, so later item updates can bind directly.
    private boolean pageReady;
    private NoScrollGridView gridView;
    private HomeGridAdapter adapter;
    private List<HomePageGridBean> gridItems;

    private void setupGrid(List<HomePageGridBean> gridItems) {
        // When a Robust patch supplies this method, the call is handed to it and the body below is
        // skipped; the same guard opens every method in this class.
        if (PatchProxy.isSupport(new Object[]{gridItems}, this, changeQuickRedirect, false, 14807, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{gridItems}, this, changeQuickRedirect, false, 14807, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A new adapter and listener are built on each call, so a second call replaces the earlier
        // grid contents rather than adding to them.
        adapter = new HomeGridAdapter(getActivity(), gridItems);
        gridView.setAdapter(adapter);
        adapter.setListener(new SelectionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14808, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14808, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Assumes this fragment is nested in a HomePageFragment; the tapped cell's module
                // type (which the adapter reports) is passed to it unchanged.
                HomePageFragment fragment = (HomePageFragment) getParentFragment();
                fragment.openModule(position);
            }
        });

    }

    /**
     * Nothing is loaded here; the grid's contents come only from lists pushed through
     * setGridItems.
     */
    @Override
    protected void lazyLoad() {

    }

    public void setGridItems(List<HomePageGridBean> gridItems) {
        if (PatchProxy.isSupport(new Object[]{gridItems}, this, changeQuickRedirect, false, 14806, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{gridItems}, this, changeQuickRedirect, false, 14806, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Kept even when the view does not exist yet: if items arrive first, pageReady is still
        // false and binding waits for onCreateView.
        this.gridItems = gridItems;
        // A fragment that is being removed does not rebind its grid.
        if (pageReady && !isRemoving()) {
            setupGrid(gridItems);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14804, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14804, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.home_item_page, null);
        gridView = (NoScrollGridView) view.findViewById(R.id.gridView);
        if (gridItems != null) {
            setupGrid(gridItems);
        }
        // From here on, setGridItems binds new items directly.
        pageReady = true;
        return view;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14805, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14805, null, Void.TYPE);
            return;
        }
        // Only the base class behaviour runs here when no patch replaces it.
        super.onResume();
    }
}
