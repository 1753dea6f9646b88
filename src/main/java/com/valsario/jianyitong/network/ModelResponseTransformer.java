/*
 * Parses each OkHttp Response body into modelClass with Gson. It passes the model on through i0.y3
 * when getCode() is 1, and otherwise builds i0.i2 with an ApiException that carries the code and
 * error message. Unless skipThreadSwitch is set, the result also goes through q4 with
 * g.b.e1.a.e.b.d(). All parse failures end as ApiException, which BaseLoadingObserver hands to
 * ErrorHandler.
 */
package com.valsario.jianyitong.network;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.net.okgo.ApiException;

import e.i.a.j_2;

import g.b.e1.c.i0;
import g.b.e1.c.n0;
import g.b.e1.c.o0;
import g.b.e1.g.o;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * ClassResponse转换器
 *
 * @param <T> 继承自ResultModel的模型类
 */
public class ModelResponseTransformer<T extends BaseResultModel> implements o0<Response, T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The class Gson fills; its BaseResultModel base supplies getCode and getErrorMessage.
     */
    private Class<T> modelClass;
    private boolean skipThreadSwitch; //是否跳过线程切换

    /**
     * skipThreadSwitch stays false, so the final q4 call is always applied.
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
    public n0<T> d(i0<Response> upstream) {
        if (PatchProxy.isSupport(new Object[]{upstream}, this, changeQuickRedirect, false, 2812, new Class[]{i0.class}, n0.class)) {
            return (n0) PatchProxy.accessDispatch(new Object[]{upstream}, this, changeQuickRedirect, false, 2812, new Class[]{i0.class}, n0.class);
        }
        //转换事件流
        i0 observable = upstream.p2(new o() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public n0<T> parseResponse(Response response) throws Exception {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 2813, new Class[]{Response.class}, n0.class)) {
                    return (n0) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 2813, new Class[]{Response.class}, n0.class);
                }
                try {
                    // The body is read once into json and then reused by both the JSONObject parse
                    // and Gson.
                    String json = response.body().string();
                    // new JSONObject throws on text that is not a JSON object, such as an array or
                    // plain text, so that input goes to the parse-failure branch before Gson ever
                    // runs.
                    j_2.h(new JSONObject(json).toString());
                    T baseResult = new Gson().fromJson(json, modelClass);
                    // For example, {"code":1,...} passes the model on, while
                    // {"code":0,"errorMessage":"x"} yields ApiException("0", "x").
                    if (baseResult.getCode() == 1) {
                        return i0.y3(baseResult);
                    } else {
                        return i0.i2(new ApiException(String.valueOf(baseResult.getCode()), baseResult.getErrorMessage()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Errors from reading, JSON, Gson or getCode all collapse into this one
                    // generic message, and the original cause is only printed.
                    return i0.i2(new ApiException("解析数据失败"));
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
        // Returned without the final q4 call, so results come out wherever upstream produced them.
        if (skipThreadSwitch) {
            return observable;
        }
        return observable
                //接收事件的线程
                .q4(g.b.e1.a.e.b.d());
    }
}
