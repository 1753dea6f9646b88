/*
 * Maps each OkHttp Response to its body text: upstream passes through q4 with g.b.e1.n.b.e(), p2
 * turns every Response into an i0 built from that text, and a final q4 with g.b.e1.a.e.b.d()
 * follows. A body that can't be read ends as an ApiException, not a raw exception.
 */
package com.valsario.jianyitong.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.net.okgo.ApiException;

import g.b.e1.c.i0;
import g.b.e1.c.n0;
import g.b.e1.c.o0;
import g.b.e1.g.o;

import okhttp3.Response;

/**
 * StringResponse转换器
 *
 */
public class StringResponseTransformer implements o0<Response, String> {

    public static ChangeQuickRedirect changeQuickRedirect;

    //将响应转换为字符串事件流
    @Override
    public n0<String> d(i0<Response> upstream) {
        if (PatchProxy.isSupport(new Object[]{upstream}, this, changeQuickRedirect, false, 2809, new Class[]{i0.class}, n0.class)) {
            return (n0) PatchProxy.accessDispatch(new Object[]{upstream}, this, changeQuickRedirect, false, 2809, new Class[]{i0.class}, n0.class);
        }
        //切换解析响应的线程
        return upstream.q4(g.b.e1.n.b.e())
                .p2(new o() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // string() reads the whole body at once. Any exception during that read is
                    // caught and turned into i0.i2 with an ApiException, so BaseLoadingObserver
                    // sends it to ErrorHandler.
                    public n0<String> parseResponse(Response response) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 2810, new Class[]{Response.class}, n0.class)) {
                            return (n0) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 2810, new Class[]{Response.class}, n0.class);
                        }
                        try {
                            String result = response.body().string();
                            return i0.y3(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return i0.i2(new ApiException("解析数据失败"));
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
                .q4(g.b.e1.a.e.b.d());
    }
}
