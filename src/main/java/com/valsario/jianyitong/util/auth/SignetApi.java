/*
 * Declares the electronic-signature operations as one contract: four methods return Observable results for
 * checks, signing, codes and records, while two void methods hand parameter maps on before
 * signing.
 */
package com.valsario.jianyitong.util.auth;

import android.app.Activity;

import cn.org.bjca.signet.sdk.SignetSDKInstance;

import com.valsario.jianyitong.model.BaseResultModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * 电子签名统一入口，约束所有签名动作
 */
public interface SignetApi {
    Observable<Boolean> checkAuthorized();

    Observable<Boolean> startSign(Activity act, SignetSDKInstance instance);

    Observable<String> fetchCode(int type, int verifyType, int x, int y);

    Observable<BaseResultModel> fetchRecord(int type, String email);

    void prepareSign(Map<String, Object> params);

    void submitSign(Map<String, Object> params);

}
