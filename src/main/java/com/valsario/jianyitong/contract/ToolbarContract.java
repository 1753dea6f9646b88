/*
 * Lets a toolbar presenter reach the title view, its left, center, right and bottom layouts and
 * texts, plus an item id and type name. The presenter starts and handles activity results.
 */
package com.valsario.jianyitong.contract;

import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valsario.jianyitong.view.TitleView;

public interface ToolbarContract {

    interface ToolbarView{
        TitleView getTitleView();
        RelativeLayout getLeftLayout();
        RelativeLayout getCenterLayout();
        RelativeLayout getRightLayout();
        TextView getTitleLeft();
        TextView getTitleCenter();
        TextView getTitleRight();
        TextView getBottomText();
        RelativeLayout getBottomLayout();
        TextView getSecondText();
        /**
         * The item id is a long here, unlike the int ids in the other contracts.
         */
        long getItemId();
        String getTypeName();
    }

    interface ToolbarPresenter{
        void start();
        /**
         * The result Intent is marked Nullable, so implementations must handle a missing data
         * intent.
         */
        void onActivityResult(int requestCode, int resultCode,@Nullable Intent data);
    }
}
