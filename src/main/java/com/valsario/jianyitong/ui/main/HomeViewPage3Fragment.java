/*
 * Third home grid page, with the same flow as the other two. Grid items are stored by setGridBeans
 * and shown through a HomeGridAdapter in a NoScrollGridView, and taps are passed to the parent
 * fragment. The grid is built in onCreateView when a list is already present. It is rebuilt on
 * each later setGridBeans while the view exists and the fragment is not being removed.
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

public class HomeViewPage3Fragment extends BaseFragmentV4 {
    private List<HomePageGridBean> gridBeans;
    private NoScrollGridView gridView;
    private HomeGridAdapter adapter;

    public void setGridBeans(List<HomePageGridBean> gridBeans) {
        this.gridBeans = gridBeans;
        // Without a created view, gridView is null; the list waits in gridBeans until onCreateView
        // builds the grid.
        if (isViewCreated && !this.isRemoving()) {
            initGridView(gridBeans);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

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
        // A new adapter is made on every call, so setting a list discards the previous adapter and
        // its listener.
        adapter = new HomeGridAdapter(getActivity(), homePageGridBeans);
        gridView.setAdapter(adapter);
        //设置适配器

        adapter.setListener(new SelectionCallback() {
            // Taps go to the parent's openModule by module type; hosting this page anywhere other
            // than inside a HomePageFragment makes the cast fail.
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
