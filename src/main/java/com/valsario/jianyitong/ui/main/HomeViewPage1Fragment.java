/*
 * One page of the home grid. It takes a list of grid items, shows them in a NoScrollGridView
 * through a HomeGridAdapter, and passes taps up to the parent fragment. The list may arrive before
 * or after the view exists. onCreateView builds the grid if the list is already stored, and
 * setGridBeans rebuilds it at once if the view exists and the fragment is not being removed.
 */
package com.valsario.jianyitong.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.HomeGridAdapter;
import com.valsario.jianyitong.model.HomePageGridBean;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.NoScrollGridView;

import java.util.List;

public class HomeViewPage1Fragment extends BaseFragmentV4 {
    private List<HomePageGridBean> gridBeans;
    private NoScrollGridView gridView;
    private HomeGridAdapter adapter;

    public void setGridBeans(List<HomePageGridBean> gridBeans) {
        this.gridBeans = gridBeans;
        // Before onCreateView, gridView is still null, so the list is only stored here and applied
        // when the view is created.
        if (isViewCreated && !this.isRemoving()) {
            initGridView(gridBeans);
        }
    }

    private boolean isViewCreated;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_item_page, null);
        gridView = (NoScrollGridView) view.findViewById(R.id.gridView);
        if (gridBeans != null)
            initGridView(gridBeans);
        isViewCreated = true;
        return view;
    }


    private void initGridView(List<HomePageGridBean> homePageGridBeans) {
        // Each call builds a fresh adapter, so a new list fully replaces the old one.
        adapter = new HomeGridAdapter(getActivity(), homePageGridBeans);
        gridView.setAdapter(adapter);
        //设置适配器

        adapter.setListener(new SelectionCallback() {
            // The tapped cell's module type is passed to the parent's openModule, so this page must be
            // nested inside a HomePageFragment or the cast fails.
            @Override
            public void onSelected(int position) {
                ((HomePageFragment) getParentFragment()).openModule(position);
            }
        });

    }

    @Override
    protected void lazyLoad() {

    }
}
