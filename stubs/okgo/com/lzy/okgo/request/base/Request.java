// Stand-in for OkGo 3.x (not served by any registry): the request builder shared by GET and POST. It
// starts with the common parameters of OkGo, builds an OkHttp 3 request and runs it: execute(callback)
// asynchronously as OkGo does (onStart on the main thread, convertResponse on the worker thread, then
// onSuccess or onError and onFinish on the main thread; a cancelled call gets nothing more), execute()
// synchronously.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {
    protected String url;
    protected Object tag;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();

    public Request(String url) {
        this.url = url;
        // OkGo's constructor also adds its common headers and default Accept-Language and
        // User-Agent headers; this stub copies only the common parameters.
        params.put(OkGo.getInstance().getCommonParams());
    }

    /** The OkHttp request; a callback, when given, hears of the upload progress. */
    protected abstract okhttp3.Request generateRequest(AbsCallback<T> callback);

    protected okhttp3.Request.Builder requestBuilder(String url) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }


    @SuppressWarnings("unchecked")
    public R params(String key, double value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, boolean value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R addUrlParams(String key, List<String> values) {
        params.putUrlParams(key, values);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public HttpParams getParams() {
        return params;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    public okhttp3.Response execute() throws IOException {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest(null)).execute();
    }

    public void execute(final AbsCallback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                Call call;
                try {
                    call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest(callback));
                } catch (Throwable e) {
                    deliverError(delivery, callback, e);
                    return;
                }
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // This stub never retries; OkGo re-enqueues a call that failed with a
                        // SocketTimeoutException, up to its retry count, before calling onError.
                        if (!call.isCanceled()) deliverError(delivery, callback, e);
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response rawResponse) {
                        try {
                            int code = rawResponse.code();
                            if (code == 404 || code >= 500) {
                                // OkGo reports this case with its own HttpException; this stub
                                // throws an IOException with the same message.
                                throw new IOException("network error! http response code is 404 or 5xx!");
                            }
                            final T body = callback.convertResponse(rawResponse);
                            delivery.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(Response.success(body));
                                    callback.onFinish();
                                }
                            });
                        } catch (Throwable e) {
                            if (!call.isCanceled()) deliverError(delivery, callback, e);
                        } finally {
                            rawResponse.close();
                        }
                    }
                });
            }
        });
    }

    private void deliverError(Handler delivery, final AbsCallback<T> callback, final Throwable e) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(Response.<T>error(e));
                callback.onFinish();
            }
        });
    }
}
