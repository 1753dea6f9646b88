/*
 * Signs a text, or a given hash, with a locally stored offline key and checks the signature
 * against the matching stored certificate. It then writes a JSON record of the signature to
 * external storage and returns the outcome to the calling activity. doInBackground runs
 * signAndSave, which fills the signature, hash, certificate and error fields. onPostExecute packs
 * those fields into an Intent, sets result 1051 and finishes the activity, so the context must be
 * an Activity. encodeDigestInfo and padPkcs1Type1 rebuild the expected RSA block used in the
 * check.
 */
package cn.org.bjca.signet.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;

import cn.org.bjca.mssp.clientalg.util.ByteArrayUtil;
import cn.org.bjca.mssp.clientalg.util.CipherUtil;
import cn.org.bjca.mssp.clientalg.util.EncodeUtil;
import cn.org.bjca.mssp.clientalg.util.SEMSM2Util;
import cn.org.bjca.mssp.msspjce.jcajce.provider.asymmetric.util.SM2Util;
import cn.org.bjca.signet.PathConfig;
import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.bean.OfflineSignStoreBean;
import cn.org.bjca.signet.helper.utils.CertKeyUtils;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.JsonUtils;
import cn.org.bjca.signet.helper.utils.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPublicKey;
import java.util.Date;

public final class OfflineSignTask extends AsyncTask {
    private ProgressDialog progressDialog;
    private Context context;
    private String algoPolicy;
    private String authType;
    private String dataType;
    private String text;
    private String hashPolicy;
    private String signUserId;
    private String signExtra;

    /**
     * Output fields written by signAndSave on the worker thread and read by onPostExecute on the
     * UI thread.
     */
    private String signature;
    private String signKey;
    private String hashData;
    private String signCert;
    private String errorMsg;

    @SuppressWarnings("unused")
    private OfflineSignTask() {
    }

    public OfflineSignTask(Context context,
                           String signUserId,
                           String algoPolicy,
                           String hashPolicy,
                           String authType,
                           String dataType,
                           String text,
                           String signExtra) {
        this.context = context;
        this.signUserId = signUserId;
        this.algoPolicy = algoPolicy;
        this.authType = authType;
        this.dataType = dataType;
        this.text = text;
        this.hashPolicy = hashPolicy;
        this.signExtra = signExtra;
    }

    /**
     * Returns true only after the key is chosen, the certificate parsed, the hash derived, the
     * signature made and checked, and the record written. Any failing step returns false, in most
     * cases with errorMsg set.
     */
    private Boolean signAndSave() {
        Boolean signState = false;
        StringBuilder stringBuilder;
        // The key name combines purpose, algorithm and user: algoPolicy "RSA", authType "SIGN" and
        // user "u1" give "KEY_OFFLINE_SIGN_RSAu1". Any algorithm other than RSA selects the SM2
        // names, and only authType "AUTH" selects LOGIN.
        if (this.algoPolicy.equalsIgnoreCase("RSA")) {
            if (this.authType.equalsIgnoreCase("AUTH")) {
                stringBuilder = new StringBuilder("KEY_OFFLINE_LOGIN_RSA");

            } else {
                stringBuilder = new StringBuilder("KEY_OFFLINE_SIGN_RSA");
            }
        } else {
            if (this.authType.equalsIgnoreCase("AUTH")) {
                stringBuilder = new StringBuilder("KEY_OFFLINE_LOGIN_SM2");

            } else {
                stringBuilder = new StringBuilder("KEY_OFFLINE_SIGN_SM2");
            }
        }
        this.signKey = stringBuilder.append(this.signUserId).toString();

        // The certificate is stored as base64 text under the key name with KEY_OFFLINE replaced by
        // CERT_OFFLINE, for example "CERT_OFFLINE_SIGN_RSAu1".
        this.signCert = (SignetPrefs.getString(this.context, this.signKey.replace("KEY_OFFLINE", "CERT_OFFLINE")));

        Certificate certificate;

        try {
            // Parsed with the MSSP provider. A missing provider or bad certificate data ends the
            // task with that exception's message.
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X509", "MSSP");
            certificate = certificateFactory.generateCertificate(new ByteArrayInputStream(StringUtils.base64Decode(this.signCert)));

        } catch (CertificateException certificateException) {
            certificateException.printStackTrace();
            this.errorMsg = certificateException.getMessage();
            return signState;

        } catch (NoSuchProviderException noSuchProviderException) {
            noSuchProviderException.printStackTrace();
            this.errorMsg = noSuchProviderException.getMessage();
            return signState;
        }

        // With dataType HASH, the text is taken as an already computed base64 hash, because it is
        // base64-decoded in the check below. Otherwise the UTF-8 bytes of the text are hashed here
        // and base64-encoded.
        if (this.dataType.equalsIgnoreCase("HASH")) {
            this.hashData = this.text;
        } else {
            try {
                // SM3 hashing also takes the certificate's public key point as input, while the
                // other policies hash the text alone through CipherUtil.
                if (this.hashPolicy.equalsIgnoreCase("SM3")) {
                    PublicKey publicKey = certificate.getPublicKey();
                    this.hashData = StringUtils.base64Encode(SM2Util.SM3ForSignature(this.text.getBytes("utf-8"), SEMSM2Util.getPoint(publicKey)));

                } else {
                    this.hashData = StringUtils.base64Encode(CipherUtil.hash(this.hashPolicy, this.text.getBytes("utf-8")));
                }
            } catch (Exception exception) {
                exception.printStackTrace();

                this.errorMsg = exception.getMessage();

                return signState;
            }
        }

        try {
            // The signature is made from the original text, not from hashData, by CertKeyUtils
            // with the stored key named signKey. hashData serves only the check that follows.
            this.signature = CertKeyUtils.sign(
                    this.context,
                    this.text,
                    this.algoPolicy,
                    this.hashPolicy,
                    this.signExtra,
                    this.signKey);
            // The check branch is picked from the key name, which carries SM2 or RSA from the
            // selection above.
            if (this.signKey.contains("SM2")) {
                if (!SEMSM2Util.verify(
                        certificate.getPublicKey(),
                        StringUtils.base64Decode(this.signature),
                        StringUtils.base64Decode(this.hashData))) {

                    return signState;
                }
            } else {
                if (this.signKey.contains("RSA")) {

                    // The certificate key is cast to RSAPublicKey. A key of another type throws
                    // ClassCastException, which the catch below handles.
                    RSAPublicKey publicKey = (RSAPublicKey) certificate.getPublicKey();
                    BigInteger big = publicKey.getModulus();

                    BigInteger btsigbig = EncodeUtil.byteArray2BigInteger(StringUtils.base64Decode((this.signature)));
                    // The raw RSA public operation: the signature, taken as a number, is raised to
                    // 65537 modulo the certificate's modulus. The result is written out at the
                    // modulus byte length, for example 256 bytes for a 2048-bit key.
                    BigInteger btres = btsigbig.modPow(new BigInteger((BigInteger.valueOf(65537)).toByteArray()), big);
                    byte[] btresbyte = EncodeUtil.bigInteger2ByteArray(btres, (big.bitLength() + 7) / 8);
                    // The expected value is the hash wrapped in its DigestInfo and padded as a
                    // PKCS #1 type 1 block. A hash policy other than sha1 or sha256 throws here
                    // and ends in the catch below.
                    byte[] digestInfo = encodeDigestInfo(this.hashPolicy, StringUtils.base64Decode((this.hashData)));
                    if (!ByteArrayUtil.equalValue(btresbyte,
                            EncodeUtil.bigInteger2ByteArray(new BigInteger(1, padPkcs1Type1(digestInfo, big.bitLength())), (big.bitLength() + 7) / 8))
                            ) {

                        this.errorMsg = "verify error";

                        return false;
                    }
                }
            }

        } catch (Exception err) {
            // Any exception clears the signature, so no signature survives it.
            this.signature = "";

            err.printStackTrace();

            this.errorMsg = err.getMessage();

            return signState;
        }

        OfflineSignStoreBean offlineSignStoreBean = new OfflineSignStoreBean();
        offlineSignStoreBean.setAlgoPolicy(this.algoPolicy);
        offlineSignStoreBean.setHash(this.hashData);
        offlineSignStoreBean.setHashPolicy(this.hashPolicy);
        offlineSignStoreBean.setSignatrue(this.signature);
        offlineSignStoreBean.setSignCert(this.signCert);
        // Sign time in epoch milliseconds; it also names the record file.
        offlineSignStoreBean.setSignDate((new Date()).getTime());

        String appId = SignetPrefs.getString(this.context, "KEY_APP_ID");

        String signJson = JsonUtils.toJson(offlineSignStoreBean);

        // The record path is built from the external storage root, PathConfig.basePath, the app
        // id, the first 9 characters of signUserId and the sign time with ".txt". signUserId must
        // have at least 9 characters, or substring throws.
        String v = new StringBuilder(String.valueOf(Environment
                .getExternalStorageDirectory().getAbsolutePath()))
                .append(PathConfig.basePath)
                .append("/")
                .append(appId)
                .append("/")
                .append(this.signUserId.substring(0, 9))
                .append("/")
                .append(offlineSignStoreBean.getSignDate())
                .append(".txt").toString();

        File signFile = new File(v);

        try {
            // createNewFile does not create parent directories, so the folders must already exist;
            // otherwise an IOException ends the task.
            signFile.createNewFile();

            FileOutputStream fileOutputStream = new FileOutputStream(signFile);

            try {
                fileOutputStream.write(signJson.getBytes("utf-8"));
            } finally {
                fileOutputStream.close();
            }

        } catch (IOException ioException) {
            ioException.printStackTrace();

            this.errorMsg = ioException.getMessage();

            return signState;
        }

        signState = true;

        return signState;
    }

    private void showResult(Boolean success) {
        DialogUtils.dismissProgress(this.progressDialog);

        String resultCode;
        String errorMsg;
        Intent intent;

        if (success) {
            resultCode = "0000";
            intent = new Intent();
            intent.putExtra("OFFLINE_USER_CERT", this.signCert);
            intent.putExtra("OFFLINE_HASH_POLICY", this.hashPolicy);
            intent.putExtra("OFFLINE_HASH_DATA", this.hashData);
            intent.putExtra("OFFLINE_SIGNATURE", this.signature);
            intent.putExtra("OFFLINE_TEXT", this.text);
            intent.putExtra("resultCode", resultCode);
            errorMsg = "操作成功";
        } else {
            resultCode = "E0001";
            intent = new Intent();
            intent.putExtra("resultCode", resultCode);
            errorMsg = this.errorMsg;
        }
        intent.putExtra("errMsg", errorMsg);
        intent.putExtra("requestCode", 1051);
        ((Activity) this.context).setResult(1051, intent);
        ((Activity) this.context).finish();
        super.onPostExecute(success);
    }

    /**
     * Wraps a raw hash in its DigestInfo by prepending the fixed prefix for its algorithm. A
     * 20-byte sha1 hash gets 15 bytes and becomes 35; a 32-byte sha256 hash gets 19 and becomes
     * 51. Input that is already 35 or 51 bytes is taken as wrapped and returned unchanged, and any
     * other length or algorithm throws.
     */
    private static byte[] encodeDigestInfo(String hashPolicy, byte[] hash) {
        byte[] digestInfo;
        byte[] prefix;
        if (hashPolicy.equalsIgnoreCase("sha1")) {
            if (hash.length == 20) {
                prefix = EncodeUtil.bigInteger2ByteArray(new BigInteger("3021300906052b0e03021a05000414", 16));
                digestInfo = new byte[15 + 20];
                System.arraycopy(prefix, 0, digestInfo, 0, 15);
                System.arraycopy(hash, 0, digestInfo, 15, 20);
                return digestInfo;
            }
            if (hash.length == 35) {
                return hash;
            }
            throw new RuntimeException("hash length error,length=" + hash.length);
        } else if (hashPolicy.equalsIgnoreCase("sha256")) {
            if (hash.length == 32) {
                prefix = EncodeUtil.bigInteger2ByteArray(new BigInteger("3031300d060960864801650304020105000420", 16));
                digestInfo = new byte[19 + 32];
                System.arraycopy(prefix, 0, digestInfo, 0, 19);
                System.arraycopy(hash, 0, digestInfo, 19, 32);
                return digestInfo;
            }
            if (hash.length == 51) {
                return hash;
            }
            throw new RuntimeException("hash length error,length=" + hash.length);
        } else {
            throw new RuntimeException("hash alg not support");
        }
    }

    /**
     * Builds a PKCS #1 type 1 block one byte shorter than the modulus, without the leading zero
     * byte: 0x01, a run of 0xff, one 0x00, then the data. For a 2048-bit key, paddedSize is (2048
     * + 7) / 8 - 1 = 255. A 51-byte sha256 DigestInfo then gives 0xff at indices 1..202, 0x00 at
     * 203 and the data at 204..254.
     */
    private static byte[] padPkcs1Type1(byte[] data, int keySize) {
        int dataLength = data.length;

        int paddedSize = (keySize + 7) / 8 - 1;

        // The data must be shorter than the block, so that at least the 0x01 and 0x00 bytes fit.
        if (dataLength >= paddedSize) {
            throw new RuntimeException("input data to padding too long,keysize=" + paddedSize + " , datalen=" + dataLength);
        }
        byte[] padded = new byte[paddedSize];
        padded[0] = 0x01;
        for (int i = 1; i != paddedSize - dataLength - 1; i++) {
            padded[i] = (byte) 0xff;
        }
        padded[paddedSize - dataLength - 1] = 0x0;
        System.arraycopy(data, 0, padded, paddedSize - dataLength, dataLength);
        return padded;
    }

    @Override
    protected final Object doInBackground(Object... arg0) {
        return this.signAndSave();
    }

    @Override
    protected final void onPostExecute(Object result) {
        Boolean state = (Boolean) result;

        String resultCode;
        String errorMsg;
        Intent intent;

        DialogUtils.dismissProgress(this.progressDialog);

        // Success returns the certificate, hash policy, hash, signature and text as extras with
        // resultCode "0000". Failure returns only resultCode "E0001" and the error text.
        if (state) {
            resultCode = "0000";
            intent = new Intent();
            intent.putExtra("OFFLINE_USER_CERT", this.signCert);
            intent.putExtra("OFFLINE_HASH_POLICY", this.hashPolicy);
            intent.putExtra("OFFLINE_HASH_DATA", this.hashData);
            intent.putExtra("OFFLINE_SIGNATURE", this.signature);
            intent.putExtra("OFFLINE_TEXT", this.text);
            intent.putExtra("resultCode", resultCode);
            errorMsg = "操作成功";
        } else {
            resultCode = "E0001";
            intent = new Intent();
            intent.putExtra("resultCode", resultCode);
            errorMsg = this.errorMsg;
        }
        intent.putExtra("errMsg", errorMsg);
        // Code 1051 is both an extra and the activity result code passed to setResult before the
        // activity finishes.
        intent.putExtra("requestCode", 1051);

        ((Activity) this.context).setResult(1051, intent);
        ((Activity) this.context).finish();

        super.onPostExecute(result);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        // Shown on the UI thread before signing starts and dismissed first thing in onPostExecute.
        this.progressDialog = DialogUtils.showProgress(this.context, "请稍候...");
    }
}
