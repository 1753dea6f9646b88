/*
 * Maps each OkHttp Response to its body text: upstream passes through observeOn with Schedulers.io(), flatMap
 * turns every Response into an Observable built from that text, and a final observeOn with AndroidSchedulers.mainThread()
 * follows. A body that can't be read ends as an ApiException, not a raw exception.
 */
package com.valsario.jianyitong.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.net.okgo.ApiException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.Function;

import okhttp3.Response;

/**
 * StringResponse转换器
 *
 */
public class StringResponseTransformer implements ObservableTransformer<Response, String> {

    public static ChangeQuickRedirect changeQuickRedirect;

    //将响应转换为字符串事件流
    @Override
    public ObservableSource<String> apply(Observable<Response> upstream) {
        if (PatchProxy.isSupport(new Object[]{upstream}, this, changeQuickRedirect, false, 2809, new Class[]{Observable.class}, ObservableSource.class)) {
            return (ObservableSource) PatchProxy.accessDispatch(new Object[]{upstream}, this, changeQuickRedirect, false, 2809, new Class[]{Observable.class}, ObservableSource.class);
        }
        //切换解析响应的线程
        return upstream.observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(new Function() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // string() reads the whole body at once. Any exception during that read is
                    // caught and turned into Observable.error with an ApiException, so BaseLoadingObserver
                    // sends it to ErrorHandler.
                    public ObservableSource<String> parseResponse(Response response) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 2810, new Class[]{Response.class}, ObservableSource.class)) {
                            return (ObservableSource) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 2810, new Class[]{Response.class}, ObservableSource.class);
                        }
                        try {
                            String result = response.body().string();
                            return Observable.just(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return Observable.error(new ApiException("解析数据失败"));
                        }
                    }

                    @Override
                    public Object apply(Object obj) throws Throwable {
                        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 2811, new Class[]{Object.class}, Object.class)) {
                            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, 2811, new Class[]{Object.class}, Object.class);
                        }
                        return parseResponse((Response) obj);
                    }
                })
                //接收事件的线程
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }
}
