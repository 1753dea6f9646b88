/*
 * Second home grid page; it behaves the same as the first. It holds a list of grid items, shows
 * them through a HomeGridAdapter in a NoScrollGridView, and passes taps to the parent fragment. A
 * list set before the view exists is applied in onCreateView. A list set afterwards rebuilds the
 * grid at once, unless the fragment is being removed.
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

public class HomeViewPage2Fragment extends BaseFragmentV4 {
    private List<HomePageGridBean> gridBeans;
    private NoScrollGridView gridView;
    private HomeGridAdapter adapter;

    public void setGridBeans(List<HomePageGridBean> gridBeans) {
        this.gridBeans = gridBeans;
        // If the view has not been created yet, gridView is null, so only the stored list changes
        // and onCreateView applies it later.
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
        // Every rebuild replaces the adapter instead of updating the old one, so the grid always
        // reflects only the latest list.
        adapter = new HomeGridAdapter(getActivity(), homePageGridBeans);
        gridView.setAdapter(adapter);
        //设置适配器

        adapter.setListener(new SelectionCallback() {
            // Module types are handed to openModule on the parent, which the cast requires to be a
            // HomePageFragment.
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
