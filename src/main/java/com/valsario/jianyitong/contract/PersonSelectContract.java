/*
 * Declares two view contracts. The first covers picking people from a list shown in a popup:
 * loading, refreshing, filtering by a string, counting, clearing and submitting the selection. The
 * second shows a certificate's detail and images, with a loading indicator, and takes three list
 * adapters. Nothing here fixes the order of calls.
 */
package com.valsario.jianyitong.contract;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsario.jianyitong.model.CertificateDetailBean;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;

import java.util.List;

/**
 * @ClassName PersonSelectContract
 */

public interface PersonSelectContract {

    interface PersonSelectView
    {
        //更新数据
        void refreshPersons();

        void loadPersons();

        /**
         * Takes the list to display plus a String value passed along with it.
         */
        void showPersons(List<CustomSeclectPersonBean.Person> list, String value);

        //重置数据
        void resetSelection();

        void dismissDialog();

        int getSelectedCount();

        boolean hasSelection();

        void clearSelection();

        void showPopup(Context context, View view, View popupView, int width, int height);

        void filterPersons(String value);

        boolean isLoading();

        boolean isExpanded();

        /**
         * The expanded state comes in as an argument instead of from isExpanded(), so the caller
         * chooses which state is drawn into the given text, dropdown and scroll views.
         */
        void updateHeader(boolean isExpanded, TextView content, LinearLayout dropDown, NestedScrollView nestedScroll);

        void submitSelection();

    }


    interface CertificateView {
        void showCertificate(CertificateDetailBean.DataBean dataBean);
        void showDetail(String id, String method, int position, int spanCount);

        void showImages(List<String> files,int position);

        /**
         * The adapters are raw BaseQuickAdapter types, so their item types are not checked here.
         * Only the parameter order tells the three adapters apart.
         */
        void bindAdapters(BaseQuickAdapter extBeanBaseQuickAdapter,
                          BaseQuickAdapter materialsViewsBeanBaseQuickAdapter,
                          BaseQuickAdapter testItemsBeanBaseQuickAdapter);
        void showLoading();
        void hideLoading();

    }
}
