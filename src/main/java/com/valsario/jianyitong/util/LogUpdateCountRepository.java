/*
 * Builds the request for LogUpdateCountModel. fetchLogUpdateCount hands RequestWrapper an
 * anonymous ResponseSupplier whose onCreate posts to ApiUrls.companySettingUrl. It then passes the
 * result to compose with a ModelResponseTransformer for LogUpdateCountModel. The method itself sends
 * nothing; the POST only runs when onCreate is invoked.
 */
package com.valsario.jianyitong.util;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.network.ModelResponseTransformer;
import com.valsario.jianyitong.network.RequestWrapper;
import com.valsario.jianyitong.network.ResponseSupplier;
import com.valsario.jianyitong.model.log.LogUpdateCountModel;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.Response;

public class LogUpdateCountRepository {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static Observable<LogUpdateCountModel> fetchLogUpdateCount() {
        // Being static, this check passes null as the target and true as the flag, unlike the
        // instance checks, which pass this and false.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 19442, null, Observable.class)) {
            return (Observable<LogUpdateCountModel>) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 19442, null, Observable.class);
        }

        return RequestWrapper.<LogUpdateCountModel>wrap(new ResponseSupplier() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Response onCreate() throws Exception {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19443, null, Response.class)) {
                    return (Response) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19443, null, Response.class);
                }

                // execute() blocks until the POST returns; the POST is sent without parameters.
                // Failures surface as the exception onCreate declares.
                return OkGo.<String>post(ApiUrls.companySettingUrl).execute();
            }
        }).compose(new ModelResponseTransformer<>(LogUpdateCountModel.class));
    }

}
