/*
 * Pairs a group dialog view with its presenter. The view exposes left, right and bottom areas, a
 * group view, a search box, count and name texts and a marquee, and can refresh, hide, clear the
 * search and show the keyboard. The presenter opens the dialog and handles search, menu and clear
 * actions.
 */
package com.valsario.jianyitong.contract;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valsario.jianyitong.view.ClearEditText;
import com.valsario.jianyitong.view.MarqueeTextView;
import com.valsario.jianyitong.view.catalogue.group.CatalogueGroupView;

public interface CatalogueGroupContract {

    interface GroupView{
        View getLeftView();
        View getRightView();
        View getBottomView();

        void clearSearch();

        void hideGroup();
        CatalogueGroupView getGroupView();
        ClearEditText getSearchEdit();
        TextView getCountText();
        TextView getNameText();
        void refresh();
        MarqueeTextView getMarqueeView();
        boolean isChecked();
        void showKeyboard();
    }

    interface GroupPresenter{
        /**
         * Opens the dialog for a group given its int id and display name.
         */
        void showDialog(Context mContext, int id,String name);
        void onSearchCancel();
        void onHide();
        void onShowMenu();
        void onClear();
        /**
         * Rebuilds the rows by month instead of by day.
         */
        void showByMonth();
    }
}
