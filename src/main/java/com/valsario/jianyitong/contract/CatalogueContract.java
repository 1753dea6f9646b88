/*
 * Pairs a catalogue view, which exposes status, title and subtitle texts, a list and a progress
 * view, with a presenter that shows a CatalogueBean and reacts to selection changes.
 */
package com.valsario.jianyitong.contract;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.model.CatalogueBean;
import com.valsario.jianyitong.view.catalogue.bottom.ProgressParsingView;

public interface CatalogueContract {

    interface CatalogueView2{
        TextView getStatusText();
        RecyclerView getRecyclerView();
        TextView getTitleText();
        TextView getSubtitleText();
        ProgressParsingView getProgressView();
        void showProgress();
        void hideProgress();
        boolean isParsing();
    }

    interface CataloguePresenter{
        void showCatalogue(Context mContext, CatalogueBean catalogueBean,String value,int id);
        /**
         * The presenter's setParsing and the view's isParsing both carry a parsing flag. This
         * contract does not say which side holds it.
         */
        void setParsing(boolean parsing);
        void onSelectionChanged();
    }
}
