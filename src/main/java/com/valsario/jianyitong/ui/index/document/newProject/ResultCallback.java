/*
 * Callback that receives either a typed response or an error message.
 */
package com.valsario.jianyitong.ui.index.document.newProject;

public interface ResultCallback<T> {

    public void onSuccess(T response);

    public void onError(String errorMsg);
}
