/*
 * Implements the signing contract by forwarding every call unchanged to one EnterpriseSealHelper
 * that each instance creates for itself. Parameters handed over by prepareSign and submitSign
 * therefore reach the same helper that later checks registration and signs.
 */
package com.valsario.jianyitong.util.auth;

import android.app.Activity;

import cn.org.bjca.signet.sdk.SignetSDKInstance;

import com.valsario.jianyitong.model.BaseResultModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class SignetApiImpl implements SignetApi {

    private EnterpriseSealHelper helper = new EnterpriseSealHelper();

    /**
     * The constructor is private, so instances come only from newInstance, and each one gets a
     * fresh helper.
     */
    private SignetApiImpl() {

    }

    public static SignetApiImpl newInstance() {
        return new SignetApiImpl();
    }

    @Override
    public Observable<Boolean> checkAuthorized() {
        return helper.checkOrgRegistration();
    }

    @Override
    public Observable<Boolean> startSign(Activity act, SignetSDKInstance instance) {
        return helper.checkRegistration(act, instance);
    }

    @Override
    public Observable<String> fetchCode(int type, int verifyType, int x, int y) {
        // fetchCode is backed by signAndStamp, and its four ints are passed through in the same
        // order.
        return helper.signAndStamp(type, verifyType, x, y);
    }

    @Override
    public Observable<BaseResultModel> fetchRecord(int type, String email) {
        return helper.fetchBaseResult(type, email);
    }

    @Override
    public void prepareSign(Map<String, Object> params) {
        // prepareSign stores the map as form parameters, while submitSign below stores it as extra
        // parameters; neither starts signing itself.
        helper.setFormParams(params);
    }

    @Override
    public void submitSign(Map<String, Object> params) {
        helper.setExtraParams(params);
    }
}
