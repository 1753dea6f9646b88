/*
 * A presenter that handles a confirm click, and a view that shows or hides an untyped result.
 */
package com.valsario.jianyitong.contract;

public interface SimpleContract {

    interface SimpleView{
        void showResult(Object bean);
        void hideResult();
    }

    interface SimplePresenter{
        void onClickConfirm();
    }
}
