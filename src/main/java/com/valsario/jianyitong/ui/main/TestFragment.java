/*
 * Third page of MainActivity's tabs (radioTest). MainActivity only creates it and puts it in the
 * pager; it shows an empty page.
 */
package com.valsario.jianyitong.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.valsario.jianyitong.ui.common.BaseFragmentV4;

public class TestFragment extends BaseFragmentV4 {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    protected void lazyLoad() {
    }
}
