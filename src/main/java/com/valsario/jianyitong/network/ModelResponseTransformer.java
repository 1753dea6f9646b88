/*
 * Parses each OkHttp Response body into modelClass with Gson. It passes the model on through Observable.just
 * when getCode() is 1, and otherwise builds Observable.error with an ApiException that carries the code and
 * error message. Unless skipThreadSwitch is set, the result also goes through observeOn with
 * AndroidSchedulers.mainThread(). All parse failures end as ApiException, which BaseLoadingObserver hands to
 * ErrorHandler.
 */
package com.valsario.jianyitong.network;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.net.okgo.ApiException;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.Function;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * ClassResponse转换器
 *
 * @param <T> 继承自ResultModel的模型类
 */
public class ModelResponseTransformer<T extends BaseResultModel> implements ObservableTransformer<Response, T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The class Gson fills; its BaseResultModel base supplies getCode and getErrorMessage.
     */
    private Class<T> modelClass;
    private boolean skipThreadSwitch; //是否跳过线程切换

    /**
     * skipThreadSwitch stays false, so the final observeOn call is always applied.
     */
    public ModelResponseTransformer(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    public ModelResponseTransformer(Class<T> modelClass, boolean skipThreadSwitch) {
        this.modelClass = modelClass;
        this.skipThreadSwitch = skipThreadSwitch;
    }

    //将响应解析为模型事件流，code为1时视为成功
    @Override
    public ObservableSource<T> apply(Observable<Response> upstream) {
        if (PatchProxy.isSupport(new Object[]{upstream}, this, changeQuickRedirect, false, 2812, new Class[]{Observable.class}, ObservableSource.class)) {
            return (ObservableSource) PatchProxy.accessDispatch(new Object[]{upstream}, this, changeQuickRedirect, false, 2812, new Class[]{Observable.class}, ObservableSource.class);
        }
        //转换事件流
        Observable observable = upstream.flatMap(new Function() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public ObservableSource<T> parseResponse(Response response) throws Exception {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 2813, new Class[]{Response.class}, ObservableSource.class)) {
                    return (ObservableSource) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 2813, new Class[]{Response.class}, ObservableSource.class);
                }
                try {
                    // The body is read once into json and then reused by both the JSONObject parse
                    // and Gson.
                    String json = response.body().string();
                    // new JSONObject throws on text that is not a JSON object, such as an array or
                    // plain text, so that input goes to the parse-failure branch before Gson ever
                    // runs.
                    Logger.json(new JSONObject(json).toString());
                    T baseResult = new Gson().fromJson(json, modelClass);
                    // For example, {"code":1,...} passes the model on, while
                    // {"code":0,"errorMessage":"x"} yields ApiException("0", "x").
                    if (baseResult.getCode() == 1) {
                        return Observable.just(baseResult);
                    } else {
                        return Observable.error(new ApiException(String.valueOf(baseResult.getCode()), baseResult.getErrorMessage()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Errors from reading, JSON, Gson or getCode all collapse into this one
                    // generic message, and the original cause is only printed.
                    return Observable.error(new ApiException("解析数据失败"));
                }
            }

            @Override
            public Object apply(Object obj) throws Throwable {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 2814, new Class[]{Object.class}, Object.class)) {
                    return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, 2814, new Class[]{Object.class}, Object.class);
                }
                return parseResponse((Response) obj);
            }
        });
        // Returned without the final observeOn call, so results come out wherever upstream produced them.
        if (skipThreadSwitch) {
            return observable;
        }
        return observable
                //接收事件的线程
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }
}
