/*
 * Download callback. FileConvert writes the response body to destFileName inside destFileDir, and
 * the resulting File is the callback's result. A cancelable LoadingDialog is shown from onStart
 * until onError or onFinish. Cancelling the dialog cancels all OkGo requests tagged with the
 * context.
 */
package com.valsario.jianyitong.net.okgo;

import android.content.Context;
import android.content.DialogInterface;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.FileConvert;
import com.lzy.okgo.request.base.Request;
import com.valsario.jianyitong.dialog.LoadingDialog;

import java.io.File;

import okhttp3.Response;

public abstract class FileCallBack extends AbsCallback<File> implements DialogInterface.OnCancelListener {
    private FileConvert fileConvert;
    private Context context;
    private LoadingDialog loadingDialog;
    public FileCallBack(Context context, String destFileDir, String destFileName) {
        fileConvert = new FileConvert(destFileDir, destFileName);
        // Lets FileConvert report download progress through this callback.
        fileConvert.setCallback(this);
        this.context=context;
        loadingDialog = new LoadingDialog(this.context);
        loadingDialog.setOnCancelListener(this);
        loadingDialog.setCancelable(true);
    }

    @Override
    public void onStart(Request<File, ? extends Request> request) {
        super.onStart(request);
        if(loadingDialog!=null){
            // Unlike CustomStringCallBack, it makes no Activity or isFinishing check before
            // showing the dialog.
            loadingDialog.show();
        }
    }

    public File convertResponseToFile(Response response) throws Throwable{
        File file = fileConvert.convertResponse(response);
        // Runs only after a successful conversion; if convertResponse throws, the response is not
        // closed here.
        response.close();
        return file;
    }

    @Override
    public File convertResponse(Response response) throws Throwable {
        return convertResponseToFile(response);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        OkGo.getInstance().cancelTag(context);
    }


    @Override
    public void onError(com.lzy.okgo.model.Response<File> response) {
        super.onError(response);
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onFinish() {
        // onFinish also dismisses the dialog, so on failure it is dismissed both here and in
        // onError.
        super.onFinish();
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }
}
