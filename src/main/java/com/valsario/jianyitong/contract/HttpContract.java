/*
 * A presenter that sends requests built from okgo HttpParams. The view interface declares no
 * members.
 */
package com.valsario.jianyitong.contract;

import com.lzy.okgo.model.HttpParams;

public interface HttpContract {

    interface HttpPresenter{
        void requestLogDetail(HttpParams httpParams);
    }

    interface HttpView{

    }
}
