/*
 * Applies for certificates as an AsyncTask in two server round trips. In the background,
 * requestCert reads the certificate policies from the app policy stored in prefs. For each
 * COORDINATION policy it creates a temporary key in CardHelper under a TEMP_KEY_* name, protected
 * by the user PIN or a random PIN, and sends the resulting parameters to m2/useractive. It then
 * uses the per-policy data that comes back to sign and build P10 requests, which go to m2/reqcert.
 * On the UI thread, onPostExecute stores the returned certificates, promotes the TEMP_ keys to
 * permanent names, records the user and starts AutoLoginTask; on failure it shows errMsg in an
 * alert. The fields set in the background (certStore, certPolicies, certResponse, errMsg, pinOne,
 * msspId) are read in onPostExecute, which AsyncTask always runs after doInBackground.
 */
package cn.org.bjca.signet.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import cn.org.bjca.mssp.clientalg.util.SymKeyUtil;
import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.api.CardHelper;
import cn.org.bjca.signet.helper.bean.AppPolicy;
import cn.org.bjca.signet.helper.bean.CertPolicy;
import cn.org.bjca.signet.helper.params.CertParamRSA;
import cn.org.bjca.signet.helper.params.CertParamSM2;
import cn.org.bjca.signet.helper.params.ParamActiveUser;
import cn.org.bjca.signet.helper.params.ParamUserRef;
import cn.org.bjca.signet.helper.params.RSAP10ParamBean;
import cn.org.bjca.signet.helper.params.SM2P10ParamBean;
import cn.org.bjca.signet.helper.protocol.ActiveUserRequest;
import cn.org.bjca.signet.helper.protocol.ActiveUserResponse;
import cn.org.bjca.signet.helper.protocol.UserReqCertRequest2;
import cn.org.bjca.signet.helper.protocol.UserReqCertResponse2;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.HttpUtils;
import cn.org.bjca.signet.helper.utils.JsonUtils;
import cn.org.bjca.signet.helper.utils.StringUtils;
import cn.org.bjca.signet.sdk.SignetSDKInstance;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CertApplyTask extends AsyncTask {

    /**
     * Leaves every field null; only the public constructor supplies the context and the user
     * parameters.
     */
    private CertApplyTask() {
    }

    /**
     * The context must be an Activity, because the failure path casts it to one to show the alert.
     * loginMode is only passed on to AutoLoginTask.
     */
    public CertApplyTask(Context context, ParamActiveUser userParam, int loginMode) {

        this.context = context;
        this.userParam = userParam;
        this.loginMode = loginMode;
    }

    @Override
    protected final void onPreExecute() {

        super.onPreExecute();
        // Shown on the UI thread before doInBackground starts; onPostExecute dismisses it in both
        // the success and the failure branch.
        this.progressDialog = DialogUtils.showProgress(this.context, "证书申请中,请稍候...");
    }

    /**
     * 耗时操作
     */
    @Override
    protected final Object doInBackground(final Object... params) {

        return this.requestCert();
    }

    /**
     * 任务执行结束
     */
    @Override
    protected final void onPostExecute(final Object result) {

        // requestCert only ever returns Boolean.TRUE or Boolean.FALSE, so the cast and the
        // unboxing below never see null.
        Boolean boolResult = (Boolean) result;
        DialogUtils.dismissProgress(this.progressDialog);

        if (boolResult) {
            // certMap is keyed by policy id. Each algorithm and sign-type pair maps to one fixed
            // store key, for example RSA + AUTH goes to "RSA_LOGIN_CERT" + msspID. If two policies
            // share a pair, the later one in the list overwrites the earlier.
            Map certMap = this.certResponse.getCerts();
            // This id comes from certStore, while this.msspId came from SignetPrefs. The TEMP_
            // keys promoted below were written under this.msspId, so both values must match for
            // the promotion to find them.
            String msspID = this.certStore.get("KEY_MSSP_ID");
            for (CertPolicy certPolicy : this.certPolicies) {
                if (certPolicy.getCertGenType().equalsIgnoreCase("COORDINATION")) {
                    if (certPolicy.getAlgoPolicy().equalsIgnoreCase("RSA")) {
                        if (certPolicy.getSignType().equalsIgnoreCase("SIGN")) {
                            this.certStore.put("RSA_SIGN_CERT" + msspID, (String) certMap.get(certPolicy.getId()));
                        } else if (certPolicy.getSignType().equalsIgnoreCase("AUTH")) {
                            this.certStore.put("RSA_LOGIN_CERT" + msspID, (String) certMap.get(certPolicy.getId()));
                        }
                    } else if (certPolicy.getAlgoPolicy().equalsIgnoreCase("SM2")) {
                        if (certPolicy.getSignType().equalsIgnoreCase("SIGN")) {
                            this.certStore.put("SM2_SIGN_CERT" + msspID, (String) certMap.get(certPolicy.getId()));
                        } else if (certPolicy.getSignType().equalsIgnoreCase("AUTH")) {
                            this.certStore.put("SM2_LOGIN_CERT" + msspID, (String) certMap.get(certPolicy.getId()));
                        }
                    }
                }
            }

            String userName;
            // For ids starting with "ENA_", the user name is the CN field parsed from the stored
            // RSA sign certificate. This needs an RSA SIGN COORDINATION policy to have filled that
            // key. Other ids use the name already stored under KEY_USER_NAME.
            if (msspID.startsWith("ENA_")) {
                SignetSDKInstance signet = SignetSDKInstance.getInstance(SignetPrefs.getString(this.context, "KEY_APP_ID"));
                userName = signet.analyzeCert(this.certStore.get("RSA_SIGN_CERT" + msspID)).get("CN");
            } else {
                userName = this.certStore.get("KEY_USER_NAME" + msspID);
            }

            ParamUserRef userRef = new ParamUserRef();
            userRef.setMsspID(msspID);
            userRef.setName(userName);
            // KEY_USER_LIST is one string of JSON ParamUserRef entries, each prefixed by "&&". For
            // example, appending to an empty list gives "&&{json}". An entry is appended only when
            // the id is not already in the string.
            String userList = this.certStore.get("KEY_USER_LIST");
            if (!userList.contains("\"" + msspID + "\"")) {
                this.certStore.put("KEY_USER_LIST", userList + "&&" + JsonUtils.toJson(userRef));
            }

            // Promotes each temporary value to its permanent key, then blanks the temporary ones.
            // The copies must come first, because they read the TEMP_ keys that are cleared
            // afterwards. A key type with no matching policy just copies whatever its TEMP_ entry
            // held.
            this.certStore.put("KEY_LOGIN_RANDOM" + msspID, this.certStore.get("TEMP_KEY_LOGIN_RANDOM" + msspID));
            this.certStore.put("KEY_SIGN_RSA" + msspID, this.certStore.get("TEMP_KEY_SIGN_RSA" + msspID));
            this.certStore.put("KEY_SIGN_SM2" + msspID, this.certStore.get("TEMP_KEY_SIGN_SM2" + msspID));
            this.certStore.put("KEY_LOGIN_RSA" + msspID, this.certStore.get("TEMP_KEY_LOGIN_RSA" + msspID));
            this.certStore.put("KEY_LOGIN_SM2" + msspID, this.certStore.get("TEMP_KEY_LOGIN_SM2" + msspID));
            this.certStore.put("TEMP_KEY_LOGIN_RANDOM" + msspID, "");
            this.certStore.put("TEMP_KEY_LOGIN_RSA" + msspID, "");
            this.certStore.put("TEMP_KEY_LOGIN_SM2" + msspID, "");
            this.certStore.put("TEMP_KEY_SIGN_RSA" + msspID, "");
            this.certStore.put("TEMP_KEY_SIGN_SM2" + msspID, "");
            // The new keys reset the per-id fingerprint flag to "0" and clear the stored
            // fingerprint result.
            SignetPrefs.putString(this.context, "bcheck_finger" + msspID, "0");
            SignetPrefs.putString(this.context, "KEY_FINGER_ENC_RESULT" + msspID, "");
            // Only when the NO_CERT flag is set is the PIN kept under KEY_TMP_PIN.
            String noCert = SignetPrefs.getString(this.context, "KEY_NO_CERT_FLAG");
            if (noCert.equalsIgnoreCase("NO_CERT")) {
                this.certStore.put("KEY_TMP_PIN", this.pinOne);
            }

            // Started only after all store writes above are done. It gets this.msspId from prefs
            // rather than the msspID read from certStore.
            new AutoLoginTask(this.context, this.msspId, this.loginMode).execute(new Void[]{null});
        } else {
            // errMsg holds either the server's message or an exception message. The listener only
            // closes the alert.
            DismissClickListener dismissClickListener = new DismissClickListener(this);
            DialogUtils.showAlert((Activity) this.context, "提示", this.errMsg, "关闭", dismissClickListener);
        }

        super.onPostExecute(result);
    }

    /**
     * Runs on the background thread. Returns TRUE only when both useractive and reqcert answer
     * with errCode "0". A non-zero code or an exception stores errMsg and returns FALSE, and the
     * TEMP_ keys written so far stay in the store.
     */
    private Boolean requestCert() {

        Boolean bResult = Boolean.FALSE;
        // certStore is created here, so onPostExecute relies on this method having run first.
        this.certStore = new CardHelper(this.context);
        this.pinOne = this.userParam.getPinOne();
        this.otp = this.userParam.getOtp();
        this.msspId = SignetPrefs.getString(this.context, "KEY_MSSP_ID");
        this.accessToken = SignetPrefs.getString(this.context, "KEY_ACCESS_TOKEN" + this.msspId);
        String pinEnc = "";
        // An empty PIN, or a failure inside encPin, leaves pinEnc as "", and the request is still
        // sent with it.
        if (!StringUtils.isEmpty(this.pinOne)) {
            try {
                pinEnc = SymKeyUtil.encPin(this.pinOne);
            } catch (Exception e) {
                pinEnc = "";
            }
        }

        this.activeUserRequest = new ActiveUserRequest();
        this.activeUserRequest.setAccessToken(this.accessToken);
        this.activeUserRequest.setEncPin4Back(pinEnc);
        Map<String, String> certParamsMap = new HashMap<String, String>();
        // certPolicies is kept in a field because the second loop here and onPostExecute walk the
        // same list in the same order.
        AppPolicy appPolicy = JsonUtils.fromJson(SignetPrefs.getString(this.context, "APP_POLICY"), AppPolicy.class);
        this.certPolicies = appPolicy.getCertPolicys();

        // Builds certParamsMap, mapping policy id to the base64 of a JSON parameter object. Only
        // COORDINATION policies count. An unknown algorithm or sign type hits continue, so no
        // entry is added for it.
        for (CertPolicy certPolicy : certPolicies) {

            if (certPolicy.getCertGenType().equalsIgnoreCase("COORDINATION")) {
                CardHelper keyStore = new CardHelper(this.context);
                // random PIN used for keys whose policy requires no user PIN
                String randomPin = keyStore.get("TEMP_KEY_LOGIN_RANDOM" + this.msspId);
                // An existing random PIN is reused, so every NO_PIN key in this run, and in a
                // retried run, shares one value. Otherwise GenRandomKey(16) is base64-encoded and
                // stored once under TEMP_KEY_LOGIN_RANDOM.
                if (StringUtils.isEmpty(randomPin)) {
                    randomPin = StringUtils.base64Encode(SymKeyUtil.GenRandomKey(Integer.parseInt("16")));
                    keyStore.put("TEMP_KEY_LOGIN_RANDOM" + this.msspId, randomPin);
                }
                String certParamKey = "";
                String certParamValue = "";
                // USE_PIN selects the user's pinOne and NO_PIN selects randomPin. Any other policy
                // value leaves authPin as "".
                String authPin = "";
                if (certPolicy.getAlgoPolicy().equalsIgnoreCase("RSA")) {
                    if (certPolicy.getSignType().equalsIgnoreCase("AUTH")) {
                        if (certPolicy.getUsePINPolicy().equalsIgnoreCase("USE_PIN")) {
                            authPin = this.pinOne;
                        } else if (certPolicy.getUsePINPolicy().equalsIgnoreCase("NO_PIN")) {
                            authPin = randomPin;
                        }

                        // Each algorithm and sign-type pair owns one temporary key name:
                        // TEMP_KEY_LOGIN_RSA, TEMP_KEY_SIGN_RSA, TEMP_KEY_LOGIN_SM2 or
                        // TEMP_KEY_SIGN_SM2. The string returned by generateKey is what the server
                        // receives for this policy.
                        String encPinRsaLogin = keyStore.generateKey("TEMP_KEY_LOGIN_RSA" + this.msspId, this.otp, authPin);
                        CertParamRSA certParamRSA = new CertParamRSA();
                        certParamRSA.setEncPin(encPinRsaLogin);
                        certParamKey = certPolicy.getId();
                        certParamValue = JsonUtils.toJson(certParamRSA);
                        // The value is encoded twice: first as JSON, then the JSON bytes in the
                        // platform default charset are base64-encoded.
                        certParamValue = StringUtils.base64Encode(certParamValue.getBytes());
                    } else if (certPolicy.getSignType().equalsIgnoreCase("SIGN")) {
                        if (certPolicy.getUsePINPolicy().equalsIgnoreCase("USE_PIN")) {
                            authPin = this.pinOne;
                        } else if (certPolicy.getUsePINPolicy().equalsIgnoreCase("NO_PIN")) {
                            authPin = randomPin;
                        }

                        String encPinRsaSign = keyStore.generateKey("TEMP_KEY_SIGN_RSA" + this.msspId, this.otp, authPin);
                        CertParamRSA certParamRSA = new CertParamRSA();
                        certParamRSA.setEncPin(encPinRsaSign);
                        certParamKey = certPolicy.getId();
                        certParamValue = JsonUtils.toJson(certParamRSA);
                        certParamValue = StringUtils.base64Encode(certParamValue.getBytes());
                    } else {
                        continue;
                    }
                } else if (certPolicy.getAlgoPolicy().equalsIgnoreCase("SM2")) {
                    if (certPolicy.getSignType().equalsIgnoreCase("AUTH")) {
                        CertParamSM2 certParamSM2 = new CertParamSM2();
                        StringUtils.base64Encode(SymKeyUtil.GenRandomKey(32));
                        // Unlike RSA, the SM2 parameters carry two values: getSm2Param goes into
                        // sm2Parame, and the generateKey result goes into sm2PubKey rather than
                        // into an encPin field.
                        String sm2ParamLogin = keyStore.getSm2Param();
                        certParamSM2.setSm2Parame(sm2ParamLogin);
                        if (certPolicy.getUsePINPolicy().equalsIgnoreCase("USE_PIN")) {
                            authPin = this.pinOne;
                        } else if (certPolicy.getUsePINPolicy().equalsIgnoreCase("NO_PIN")) {
                            authPin = randomPin;
                        }

                        String encPinSm2Login = keyStore.generateKey("TEMP_KEY_LOGIN_SM2" + this.msspId, this.otp, authPin);
                        certParamSM2.setSm2PubKey(encPinSm2Login);
                        certParamKey = certPolicy.getId();
                        certParamValue = JsonUtils.toJson(certParamSM2);
                        certParamValue = StringUtils.base64Encode(certParamValue.getBytes());
                    } else if (certPolicy.getSignType().equalsIgnoreCase("SIGN")) {
                        CertParamSM2 certParamSM2 = new CertParamSM2();
                        StringUtils.base64Encode(SymKeyUtil.GenRandomKey(32));
                        String sm2ParamSign = keyStore.getSm2Param();
                        certParamSM2.setSm2Parame(sm2ParamSign);
                        if (certPolicy.getUsePINPolicy().equalsIgnoreCase("USE_PIN")) {
                            authPin = this.pinOne;
                        } else if (certPolicy.getUsePINPolicy().equalsIgnoreCase("NO_PIN")) {
                            authPin = randomPin;
                        }

                        String encPinSm2Sign = keyStore.generateKey("TEMP_KEY_SIGN_SM2" + this.msspId, this.otp, authPin);
                        certParamSM2.setSm2PubKey(encPinSm2Sign);
                        certParamKey = certPolicy.getId();
                        certParamValue = JsonUtils.toJson(certParamSM2);
                        certParamValue = StringUtils.base64Encode(certParamValue.getBytes());
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }

                // Keyed by policy id, so a duplicate id keeps only the last value.
                certParamsMap.put(certParamKey, certParamValue);
            }
        }

        this.activeUserRequest.setCertParams(certParamsMap);

        try {
            String activeUrl = "m2/useractive";
            // The relative path is resolved by HttpUtils. The error code is compared to "0"
            // without regard to case.
            this.activeUserResponse = HttpUtils.sendRequest(activeUrl, JsonUtils.toJson(this.activeUserRequest), ActiveUserResponse.class);
            if (!this.activeUserResponse.getErrCode().equalsIgnoreCase("0")) {
                this.errMsg = this.activeUserResponse.getErrMsg();
                return bResult;
            }
        } catch (Exception e) {
            this.errMsg = e.getMessage();
            return bResult;
        }

        // Re-read from the store, so it is the same random PIN the first loop used for NO_PIN
        // keys.
        String loginRandom = this.certStore.get("TEMP_KEY_LOGIN_RANDOM" + this.msspId);
        // Maps policy id to a JSON string, which is parsed below into RSAP10ParamBean or
        // SM2P10ParamBean depending on the policy algorithm.
        Map<String, String> userActiveRlt = this.activeUserResponse.getUserActiveResult();
        Map p10Map = new HashMap();
        String p10Result = "";

        // Uses the same filter as the first loop, so each key generated there gets one P10. Sign
        // types other than SIGN and AUTH add nothing here.
        for (CertPolicy certPolicy : this.certPolicies) {
            if (!certPolicy.getCertGenType().equalsIgnoreCase("COORDINATION")) {
                continue;
            }

            if (certPolicy.getAlgoPolicy().equalsIgnoreCase("RSA")) {
                if (certPolicy.getSignType().equalsIgnoreCase("SIGN")) {
                    // Picks the PIN by the same USE_PIN/NO_PIN rule the first loop used when
                    // generating this policy's key.
                    if (certPolicy.getUsePINPolicy().equalsIgnoreCase("USE_PIN")) {
                        p10Result = this.pinOne;
                    } else if (certPolicy.getUsePINPolicy().equalsIgnoreCase("NO_PIN")) {
                        p10Result = loginRandom;
                    } else {
                        p10Result = "";
                    }

                    RSAP10ParamBean certParamBean = JsonUtils.fromJson(userActiveRlt.get(certPolicy.getId()), RSAP10ParamBean.class);
                    // signCertReq signs the server's TBS request with the temporary key, using the
                    // chosen PIN, the server signature and the server public key. buildP10 then
                    // wraps the algorithm, the TBS data and the signature into the P10 stored
                    // under the policy id.
                    p10Result = this.certStore.signCertReq("TEMP_KEY_SIGN_RSA" + this.msspId, p10Result, certParamBean.getRsaSignAlg(), "TEXT", certParamBean.getRsaTBSCertReq(), certParamBean.getRsaServerSign(), certParamBean.getRsaPubKey());
                    p10Result = this.certStore.buildP10(certParamBean.getRsaSignAlg(), certParamBean.getRsaTBSCertReq(), p10Result);
                    p10Map.put(certPolicy.getId(), p10Result);
                } else if (certPolicy.getSignType().equalsIgnoreCase("AUTH")) {
                    if (certPolicy.getUsePINPolicy().equalsIgnoreCase("USE_PIN")) {
                        p10Result = this.pinOne;
                    } else if (certPolicy.getUsePINPolicy().equalsIgnoreCase("NO_PIN")) {
                        p10Result = loginRandom;
                    } else {
                        p10Result = "";
                    }

                    RSAP10ParamBean certParamBean = JsonUtils.fromJson(userActiveRlt.get(certPolicy.getId()), RSAP10ParamBean.class);
                    p10Result = this.certStore.signCertReq("TEMP_KEY_LOGIN_RSA" + this.msspId, p10Result, certParamBean.getRsaSignAlg(), "TEXT", certParamBean.getRsaTBSCertReq(), certParamBean.getRsaServerSign(), certParamBean.getRsaPubKey());
                    p10Result = this.certStore.buildP10(certParamBean.getRsaSignAlg(), certParamBean.getRsaTBSCertReq(), p10Result);
                    p10Map.put(certPolicy.getId(), p10Result);
                }
            } else if (certPolicy.getAlgoPolicy().equalsIgnoreCase("SM2")) {
                if (certPolicy.getSignType().equalsIgnoreCase("SIGN")) {
                    if (certPolicy.getUsePINPolicy().equalsIgnoreCase("USE_PIN")) {
                        p10Result = this.pinOne;
                    } else if (certPolicy.getUsePINPolicy().equalsIgnoreCase("NO_PIN")) {
                        p10Result = loginRandom;
                    } else {
                        p10Result = "";
                    }

                    SM2P10ParamBean certParamBean2 = JsonUtils.fromJson(userActiveRlt.get(certPolicy.getId()), SM2P10ParamBean.class);
                    // SM2 always passes the fixed algorithm "sm2", while RSA uses the signing
                    // algorithm the server supplied.
                    p10Result = this.certStore.signCertReq("TEMP_KEY_SIGN_SM2" + this.msspId, p10Result, "sm2", "TEXT", certParamBean2.getSm2TBSCertReq(), certParamBean2.getSm2ServerSign(), certParamBean2.getSm2ServerPubKey());
                    p10Result = this.certStore.buildP10("sm2", certParamBean2.getSm2TBSCertReq(), p10Result);
                    p10Map.put(certPolicy.getId(), p10Result);
                } else if (certPolicy.getSignType().equalsIgnoreCase("AUTH")) {
                    if (certPolicy.getUsePINPolicy().equalsIgnoreCase("USE_PIN")) {
                        p10Result = this.pinOne;
                    } else if (certPolicy.getUsePINPolicy().equalsIgnoreCase("NO_PIN")) {
                        p10Result = loginRandom;
                    } else {
                        p10Result = "";
                    }

                    SM2P10ParamBean certParamBean2 = JsonUtils.fromJson(userActiveRlt.get(certPolicy.getId()), SM2P10ParamBean.class);
                    p10Result = this.certStore.signCertReq("TEMP_KEY_LOGIN_SM2" + this.msspId, p10Result, "sm2", "TEXT", certParamBean2.getSm2TBSCertReq(), certParamBean2.getSm2ServerSign(), certParamBean2.getSm2ServerPubKey());
                    p10Result = this.certStore.buildP10("sm2", certParamBean2.getSm2TBSCertReq(), p10Result);
                    p10Map.put(certPolicy.getId(), p10Result);
                }
            }
        }

        this.certRequest = new UserReqCertRequest2();
        this.certRequest.setVersion("2.0");
        // This token is read from certStore, while the useractive request used the one from
        // SignetPrefs.
        this.certRequest.setAccessToken(this.certStore.get("KEY_ACCESS_TOKEN" + this.msspId));
        this.certRequest.setP10Map(p10Map);

        try {
            String certUrl = "m2/reqcert";
            // This is the only path that returns TRUE. certResponse is kept for onPostExecute to
            // read the issued certificates.
            this.certResponse = HttpUtils.sendRequest(certUrl, JsonUtils.toJson(this.certRequest), UserReqCertResponse2.class);
            if (this.certResponse.getErrCode().equalsIgnoreCase("0")) {
                bResult = Boolean.TRUE;
                return bResult;
            } else {
                this.errMsg = this.certResponse.getErrMsg();
                return bResult;
            }
        } catch (Exception e) {
            this.errMsg = e.getMessage();
            return bResult;
        }
    }

    /**
     * Does the same success and failure handling as onPostExecute, but takes an already-cast
     * Boolean, and ends with the same super.onPostExecute call.
     */
    private void handleResult(Boolean boolResult) {

        DialogUtils.dismissProgress(this.progressDialog);

        if (boolResult) {
            Map certMap = this.certResponse.getCerts();
            String msspID = this.certStore.get("KEY_MSSP_ID");
            for (CertPolicy certPolicy : this.certPolicies) {
                if (certPolicy.getCertGenType().equalsIgnoreCase("COORDINATION")) {
                    if (certPolicy.getAlgoPolicy().equalsIgnoreCase("RSA")) {
                        if (certPolicy.getSignType().equalsIgnoreCase("SIGN")) {
                            this.certStore.put("RSA_SIGN_CERT" + msspID, (String) certMap.get(certPolicy.getId()));
                        } else if (certPolicy.getSignType().equalsIgnoreCase("AUTH")) {
                            this.certStore.put("RSA_LOGIN_CERT" + msspID, (String) certMap.get(certPolicy.getId()));
                        }
                    } else if (certPolicy.getAlgoPolicy().equalsIgnoreCase("SM2")) {
                        if (certPolicy.getSignType().equalsIgnoreCase("SIGN")) {
                            this.certStore.put("SM2_SIGN_CERT" + msspID, (String) certMap.get(certPolicy.getId()));
                        } else if (certPolicy.getSignType().equalsIgnoreCase("AUTH")) {
                            this.certStore.put("SM2_LOGIN_CERT" + msspID, (String) certMap.get(certPolicy.getId()));
                        }
                    }
                }
            }

            String userName;
            if (msspID.startsWith("ENA_")) {
                SignetSDKInstance signet = SignetSDKInstance.getInstance(SignetPrefs.getString(this.context, "KEY_APP_ID"));
                userName = signet.analyzeCert(this.certStore.get("RSA_SIGN_CERT" + msspID)).get("CN");
            } else {
                userName = this.certStore.get("KEY_USER_NAME" + msspID);
            }

            ParamUserRef userRef = new ParamUserRef();
            userRef.setMsspID(msspID);
            userRef.setName(userName);
            String userList = this.certStore.get("KEY_USER_LIST");
            if (!userList.contains("\"" + msspID + "\"")) {
                this.certStore.put("KEY_USER_LIST", userList + "&&" + JsonUtils.toJson(userRef));
            }

            this.certStore.put("KEY_LOGIN_RANDOM" + msspID, this.certStore.get("TEMP_KEY_LOGIN_RANDOM" + msspID));
            this.certStore.put("KEY_SIGN_RSA" + msspID, this.certStore.get("TEMP_KEY_SIGN_RSA" + msspID));
            this.certStore.put("KEY_SIGN_SM2" + msspID, this.certStore.get("TEMP_KEY_SIGN_SM2" + msspID));
            this.certStore.put("KEY_LOGIN_RSA" + msspID, this.certStore.get("TEMP_KEY_LOGIN_RSA" + msspID));
            this.certStore.put("KEY_LOGIN_SM2" + msspID, this.certStore.get("TEMP_KEY_LOGIN_SM2" + msspID));
            this.certStore.put("TEMP_KEY_LOGIN_RANDOM" + msspID, "");
            this.certStore.put("TEMP_KEY_LOGIN_RSA" + msspID, "");
            this.certStore.put("TEMP_KEY_LOGIN_SM2" + msspID, "");
            this.certStore.put("TEMP_KEY_SIGN_RSA" + msspID, "");
            this.certStore.put("TEMP_KEY_SIGN_SM2" + msspID, "");
            SignetPrefs.putString(this.context, "bcheck_finger" + msspID, "0");
            SignetPrefs.putString(this.context, "KEY_FINGER_ENC_RESULT" + msspID, "");
            String noCert = SignetPrefs.getString(this.context, "KEY_NO_CERT_FLAG");
            if (noCert.equalsIgnoreCase("NO_CERT")) {
                this.certStore.put("KEY_TMP_PIN", this.pinOne);
            }

            new AutoLoginTask(this.context, this.msspId, this.loginMode).execute(new Void[]{null});
        } else {
            DismissClickListener dismissClickListener = new DismissClickListener(this);
            DialogUtils.showAlert((Activity) this.context, "提示", this.errMsg, "关闭", dismissClickListener);
        }

        super.onPostExecute(boolResult);
    }

    private ProgressDialog progressDialog;
    private String accessToken;
    private List<CertPolicy> certPolicies;
    private Context context;
    private ParamActiveUser userParam;
    private String pinOne;
    private String otp;
    private int loginMode;
    /**
     * Created in requestCert on the background thread and used afterwards on the UI thread.
     */
    private CardHelper certStore;
    private ActiveUserRequest activeUserRequest;
    private ActiveUserResponse activeUserResponse;
    private UserReqCertRequest2 certRequest;
    private UserReqCertResponse2 certResponse;
    /**
     * Set only on a failure path of requestCert.
     */
    private String errMsg;
    private String msspId;
}
