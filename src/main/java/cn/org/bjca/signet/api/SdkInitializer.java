/*
 * Sends sign-job requests to the signing server and signs the job data on the device. Each call
 * posts through call(), which turns a transport error, a null reply or any errCode other than "0"
 * into a SignetException. Most calls read the user's access token from SignetPrefs under
 * KEY_ACCESS_TOKEN plus msspId; signWithToken is given its token instead. Local signing uses
 * CardHelper on the saved context, so initialize must run first. The sign methods sign on the
 * device first and then post the signatures to m2/usersigndata, so nothing is returned unless the
 * server accepts them.
 */
package cn.org.bjca.signet.api;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.org.bjca.signet.SignetException;
import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.bean.SignDataInfos;
import cn.org.bjca.signet.helper.protocol.AddSignDataJobResponse;
import cn.org.bjca.signet.helper.protocol.GetKeyStateRequest;
import cn.org.bjca.signet.helper.protocol.GetKeyStateResponse;
import cn.org.bjca.signet.helper.protocol.MSSPResponseBase;
import cn.org.bjca.signet.helper.protocol.UserGetSignDataResponse;
import cn.org.bjca.signet.helper.protocol.UserSignInitResponse;
import cn.org.bjca.signet.helper.utils.HttpUtils;
import cn.org.bjca.signet.helper.utils.StringUtils;

/**
 * The signing core: asks the signing server for a user's key state and sign jobs, signs the job's
 * data with the user's key in CardHelper (unlocked by the PIN, or by the stored random PIN of a
 * key that needs none) and sends the signatures back. initialize binds it to the app.
 */
public final class SdkInitializer {

    private static Context context;

    private SdkInitializer() {
    }

    public static void initialize(Context appContext) {
        // Uses the application context when there is one, so the static field keeps no Activity;
        // otherwise it keeps the given context.
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    private static String accessToken(String msspId) {
        // Tokens are stored per user; an unknown msspId yields "", which is sent as it is.
        return SignetPrefs.getString(context, "KEY_ACCESS_TOKEN" + msspId);
    }

    /**
     * Any exception from HttpUtils is rethrown as a SignetException carrying its message, so
     * callers handle a single exception type.
     */
    private static <T extends MSSPResponseBase> T call(String path, Object request, Class<T> responseType)
            throws SignetException {
        T response;
        try {
            response = HttpUtils.sendRequest(path, request, responseType);
        } catch (Exception e) {
            throw new SignetException(e.getMessage());
        }
        // Success is errCode "0" in any letter case. A null reply gets a fixed message; any other
        // failure passes on the server's errMsg.
        if (response == null || !"0".equalsIgnoreCase(response.getErrCode())) {
            throw new SignetException(response == null ? "网络不可用" : response.getErrMsg());
        }
        return response;
    }

    /**
     * The key name of msspId's signing key for algoPolicy (RSA or SM2).
     */
    private static String signKey(String msspId, String algoPolicy) {
        // Only "SM2", in any case, picks the SM2 key; any other policy, null included, picks RSA.
        // Example: msspId "42" with "sm2" gives KEY_SIGN_SM242.
        return "KEY_SIGN_" + ("SM2".equalsIgnoreCase(algoPolicy) ? "SM2" : "RSA") + msspId;
    }

    private static String signWithKey(String msspId, String algoPolicy, String pin, String data) throws SignetException {
        CardHelper cardHelper = new CardHelper(context);
        // An empty PIN unlocks the key with the random PIN stored under KEY_LOGIN_RANDOM plus
        // msspId.
        String unlock = StringUtils.isEmpty(pin) ? cardHelper.get("KEY_LOGIN_RANDOM" + msspId) : pin;
        try {
            // algoPolicy also chooses CardHelper's algorithm: "sm2" gives SM3withSM2, a value
            // containing "256" gives SHA256withRSA, and anything else gives SHA1withRSA.
            return cardHelper.sign(signKey(msspId, algoPolicy), unlock, algoPolicy, data);
        } catch (Exception e) {
            // Every failure, whether a wrong PIN failing the GCM check, a missing stored key or
            // bad data, becomes this one message.
            throw new SignetException("口令错误");
        }
    }

    public static GetKeyStateResponse getKeyState(String msspId) throws SignetException {
        GetKeyStateRequest request = new GetKeyStateRequest();
        request.setAccessToken(accessToken(msspId));
        return call("m2/getuserkeystate", request, GetKeyStateResponse.class);
    }

    public static AddSignDataJobResponse addSignDataJob(String appId, String certId, String signAlgo, String signData,
                                                        List<SignDataInfos> signDataInfos, String msspId)
            throws SignetException {
        Map<String, Object> request = new HashMap<>();
        request.put("accessToken", accessToken(msspId));
        request.put("appId", appId);
        request.put("certId", certId);
        request.put("signAlgo", signAlgo);
        request.put("signData", signData);
        request.put("signDataInfos", signDataInfos);
        return call("m2/addsigndatajob", request, AddSignDataJobResponse.class);
    }

    public static UserGetSignDataResponse getSignData(String msspId, String signDataJobId) throws SignetException {
        Map<String, Object> request = new HashMap<>();
        request.put("accessToken", accessToken(msspId));
        request.put("signDataJobID", signDataJobId);
        return call("m2/usergetsigndata", request, UserGetSignDataResponse.class);
    }

    public static UserSignInitResponse signInit(String msspId, String signDataGroupId) throws SignetException {
        Map<String, Object> request = new HashMap<>();
        request.put("accessToken", accessToken(msspId));
        request.put("signDataGroupId", signDataGroupId);
        return call("m2/usersigninit", request, UserSignInitResponse.class);
    }

    /**
     * Signs every piece of data of the job and sends the signatures; returns the signed pieces.
     */
    public static List<SignDataInfos> sign(List<SignDataInfos> signDataInfos, String msspId, String dataType,
                                           String algoPolicy, String signType, String pin, String signDataJobId,
                                           String certId) throws SignetException {
        // Signs in list order and writes into the caller's own objects. If one item fails, the
        // earlier items keep their signatures and nothing is sent.
        for (SignDataInfos signDataInfo : signDataInfos) {
            signDataInfo.setSignature(signWithKey(msspId, algoPolicy, pin, signDataInfo.getData()));
        }
        Map<String, Object> request = new HashMap<>();
        request.put("accessToken", accessToken(msspId));
        request.put("signDataJobID", signDataJobId);
        request.put("signType", signType);
        request.put("signDataInfos", signDataInfos);
        // Only errCode is checked; the list is returned after the server accepts it.
        call("m2/usersigndata", request, MSSPResponseBase.class);
        return signDataInfos;
    }

    /**
     * Signs the job's data and sends the signature; returns it.
     */
    public static String signData(String msspId, String certId, String algoPolicy, String signDataJobId, String data,
                                  String pin, String dataType, String signType) throws SignetException {
        // Signs before any request, so a wrong PIN fails without contacting the server.
        String signature = signWithKey(msspId, algoPolicy, pin, data);
        Map<String, Object> request = new HashMap<>();
        request.put("accessToken", accessToken(msspId));
        request.put("signDataJobID", signDataJobId);
        request.put("signType", signType);
        request.put("signature", signature);
        call("m2/usersigndata", request, MSSPResponseBase.class);
        return signature;
    }

    /**
     * Signs a document's sign job (a seal on a document) with the user's PIN under the given
     * access token; returns the signature the server made.
     */
    public static String signWithToken(String msspId, String signDataJobId, String pin, String accessToken,
                                       String signType) throws SignetException {
        UserGetSignDataResponse job;
        Map<String, Object> request = new HashMap<>();
        request.put("accessToken", accessToken);
        request.put("signDataJobID", signDataJobId);
        // Fetches the job with the given token, not the stored one. The job's own algoPolicy then
        // picks the key and the algorithm.
        job = call("m2/usergetsigndata", request, UserGetSignDataResponse.class);
        String signature = signWithKey(msspId, job.getAlgoPolicy(), pin, job.getData());
        // The same map is reused, so the submit repeats the token and job id and adds the job's
        // signType as the server gave it.
        request.put("signType", job.getSignType());
        request.put("signature", signature);
        call("m2/usersigndata", request, MSSPResponseBase.class);
        // The returned value is the signature made on the device by signWithKey.
        return signature;
    }
}
