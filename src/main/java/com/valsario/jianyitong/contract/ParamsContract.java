/*
 * Declares the view callbacks for a screen that binds three TextViews and sends detail, summary
 * and page requests built from okgo HttpParams. The model interface declares no members.
 */
package com.valsario.jianyitong.contract;

import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;

/**
 * @ClassName ParamsContract
 * @Description 参数联系
 */

public interface ParamsContract {

    interface ParamsModel
    {


    }
    interface ParamsView
    {

        void bindEndDate(TextView textView);//绑定字影射集合
        void bindStatus(TextView textView);//绑定字影射集合
        void bindStartDate(TextView textView);//绑定时间
        /**
         * The id and type values are passed as separate arguments next to the HttpParams, so
         * callers supply both.
         */
        void requestDetail(HttpParams httpParams,int id );//请求详情
        void requestSummary(HttpParams httpParams);//请求数目
        void requestPage(HttpParams httpParams,int type);//请求列表
    }
}
