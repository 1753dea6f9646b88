package cn.org.bjca.signet.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;

import cn.org.bjca.signet.CertType;
import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.api.CardHelper;
import cn.org.bjca.signet.helper.params.ParamUserRef;
import cn.org.bjca.signet.helper.utils.JsonUtils;
import cn.org.bjca.signet.helper.utils.StringUtils;
import cn.org.bjca.signet.main.MSSPMainActivity;

/**
 * The app's entry to the signing SDK. Each request opens MSSPMainActivity for a result with its
 * request code; the host hands the result Intent to MessageControler in onActivityResult. The
 * certificates and the list of users on this device are read from the SDK's own store.
 */
public final class SignetSDKInstance {

    private static SignetSDKInstance instance;

    private String appId;

    private SignetSDKInstance(String appId) {
        this.appId = appId;
    }

    public static synchronized SignetSDKInstance getInstance(String appId) {
        if (instance == null || !String.valueOf(appId).equals(instance.appId)) {
            instance = new SignetSDKInstance(appId);
        }
        return instance;
    }

    private void start(Activity activity, int requestCode, String msspId, String value) {
        SignetPrefs.putString(activity, "KEY_APP_ID", appId);
        Intent intent = new Intent(activity, MSSPMainActivity.class);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("KEY_MSSP_ID", msspId);
        intent.putExtra("KEY_VALUE", value);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Registers this device's user with the activation code the server issued (1005).
     */
    public void register(Activity activity, String activeCode) {
        start(activity, 1005, "", activeCode);
    }

    /**
     * Signs the server's sign job signId with the key of msspId (1001).
     */
    public void signData(Activity activity, String msspId, String signId) {
        start(activity, 1001, msspId, signId);
    }

    /**
     * Signs the job of a scanned QR code with the key of msspId (1008).
     */
    public void qrSignData(Activity activity, String msspId) {
        start(activity, 1008, msspId, "");
    }

    /**
     * Finds back a personal user's certificate on a new device (1007).
     */
    public void findbackUserBySignet(Activity activity) {
        start(activity, 1007, "", "");
    }

    /**
     * Finds back an enterprise's certificate on a new device (1011).
     */
    public void findbackEnterpriseBySignet(Activity activity) {
        start(activity, 1011, "", "");
    }

    /**
     * The users registered on this device: msspId to name, or null when there are none.
     */
    public Map<String, String> getUserList(Context context) {
        String userList = new CardHelper(context).get("KEY_USER_LIST");
        if (StringUtils.isEmpty(userList)) {
            return null;
        }
        Map<String, String> users = new LinkedHashMap<>();
        for (String entry : userList.split("&&")) {
            if (!StringUtils.isEmpty(entry)) {
                ParamUserRef userRef = JsonUtils.fromJson(entry, ParamUserRef.class);
                users.put(userRef.getMsspID(), userRef.getName());
            }
        }
        return users.isEmpty() ? null : users;
    }

    /**
     * The certificate of the given type that msspId holds on this device.
     */
    public Map<CertType, String> getUserCert(Context context, String msspId, CertType certType) {
        Map<CertType, String> certs = new HashMap<>();
        certs.put(certType, new CardHelper(context).get(certType.name() + msspId));
        return certs;
    }

    /**
     * The subject fields (CN, O, C …) of a Base64 certificate.
     */
    public Map<String, String> analyzeCert(String cert) {
        Map<String, String> fields = new HashMap<>();
        try {
            X509Certificate x509 = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(StringUtils.base64Decode(cert)));
            for (RDN rdn : X500Name.getInstance(x509.getSubjectX500Principal().getEncoded()).getRDNs()) {
                for (AttributeTypeAndValue field : rdn.getTypesAndValues()) {
                    fields.put(BCStyle.INSTANCE.oidToDisplayName(field.getType()), field.getValue().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fields;
    }

    /**
     * Removes msspId's keys and certificates from this device and from its user list.
     */
    public void clearCert(Context context, String msspId) {
        CardHelper certStore = new CardHelper(context);
        for (CertType certType : CertType.values()) {
            certStore.put(certType.name() + msspId, "");
        }
        for (String key : new String[]{"KEY_LOGIN_RANDOM", "KEY_SIGN_RSA", "KEY_SIGN_SM2", "KEY_LOGIN_RSA", "KEY_LOGIN_SM2"}) {
            certStore.put(key + msspId, "");
        }
        String userList = certStore.get("KEY_USER_LIST");
        if (!StringUtils.isEmpty(userList)) {
            StringBuilder rest = new StringBuilder();
            for (String entry : userList.split("&&")) {
                if (!StringUtils.isEmpty(entry) && !msspId.equals(JsonUtils.fromJson(entry, ParamUserRef.class).getMsspID())) {
                    rest.append("&&").append(entry);
                }
            }
            certStore.put("KEY_USER_LIST", rest.toString());
        }
    }
}
