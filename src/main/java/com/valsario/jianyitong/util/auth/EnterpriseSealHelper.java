/*
 * Drives an enterprise seal signing flow made of HTTP POST requests sent through OkGo and wrapped
 * by RequestWrapper. checkOrgRegistration and checkRegistration report whether signing may go
 * ahead. checkRegistration returns false, after showing a dialog, for every certificate state
 * except a bound certificate held on the device or an unrecognised status. signAndStamp chains
 * three requests: it fetches the company stamp image, submits it with the position and file, then
 * asks for a docId. fetchBaseResult then posts that fileId and docId for the final result. The
 * maps given to setFormParams and setExtraParams are shared state, read only when those last two
 * requests are built.
 */
package com.valsario.jianyitong.util.auth;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.org.bjca.signet.sdk.SignetSDKInstance;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.common.SigntureInfo;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_3;
import com.valsario.jianyitong.dialog.standard.StandardDialog_B_3;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.dialog.standard.callback.DialogClickListener;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CertRegistInfo;
import com.valsario.jianyitong.model.EnterPriseSigntureInfo;
import com.valsario.jianyitong.model.SimpleDataModel;
import com.valsario.jianyitong.network.ModelResponseTransformer;
import com.valsario.jianyitong.network.RequestWrapper;
import com.valsario.jianyitong.network.ResponseSupplier;
import com.valsario.jianyitong.network.StringResponseTransformer;
import com.valsario.jianyitong.net.okgo.ApiException;
import com.valsario.jianyitong.ui.index.company.CompanySigntureRegistActivity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * 企业印章帮助类
 */
public class EnterpriseSealHelper {

    /**
     * Extra form fields added to the docId request; null means none. Only Integer and String
     * values are sent and any other value is skipped.
     */
    private Map<String, Object> formParams;
    /**
     * Extra form fields for the result request in requestBaseResult, filtered by the same Integer
     * or String rule as formParams.
     */
    private Map<String, Object> extraParams;

    /**
     * 检测印章是否开通
     */
    public Observable<Boolean> checkOrgRegistration() {
        // Resolves to true only when the server reports a nonzero status together with a non-empty
        // organizationCode, as decided in queryOrgRegistered.
        return queryOrgRegistered().subscribeOn(Schedulers.io());
    }

    private Observable<Boolean> queryOrgRegistered() {
        return RequestWrapper.wrap(new ResponseSupplier() {
            @Override
            public Response onCreate() throws Exception {
                return OkGo.<String>post(ApiUrls.signCompanyStatusUrl)
                        .tag(this).execute()
                        ;
            }
        })
        .compose(new StringResponseTransformer())
        .flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String s) throws Exception {
                try {
                    // A body without a "data" object throws here, so it ends in the ApiException
                    // below rather than in false.
                    JSONObject data = new JSONObject(s).getJSONObject("data");
                    int status = data.optInt("status", 0);
                    String organizationCode = data.optString("organizationCode", "");
                    // Both fields must be set. Status 1 with an empty organizationCode gives
                    // false, and so does status 0 with any code. A missing status counts as 0.
                    if (status == 0 || TextUtils.isEmpty(organizationCode)) {
                        return Observable.just(false);
                    }
                    return Observable.just(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached only when parsing threw, because every successful parse returns above.
                return Observable.error(new ApiException("解析数据出错"));
            }
        });
    }
    /**
     *
     * @param xPoint
     *            盖章位置x坐标
     * @param yPoint
     *            盖章位置y坐标
     * @param type
     *            请求中的 type 参数
     * @param fileId
     *            文件ID，用于签署印章
     * @return docId
     */
    public Observable<String> signAndStamp(final int xPoint, final int yPoint, final int type, final int fileId) {
        // The steps are ordered because each needs the previous one: the stamp image string feeds
        // the upload, and the docId is requested for the same fileId only after the upload step
        // yields its Boolean.
        return fetchCompanyStampImage().subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(String s) throws Exception {
                        return uploadStampImage(xPoint, yPoint, type, fileId, s);
                    }
                }).flatMap(new Function<Boolean, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Boolean aBoolean) throws Exception {
                        // The upload's Boolean is not used; the docId request depends only on
                        // fileId and formParams.
                        return requestDocId(fileId);
                    }
                });
    }

    private Observable<String> fetchCompanyStampImage() {
        return RequestWrapper.wrap(new ResponseSupplier() {
            @Override
            public Response onCreate() throws Exception {
                return OkGo.<String>post(ApiUrls.signLibraryUrl)
                        .tag(this)
                        .execute();
            }
        })
                .subscribeOn(Schedulers.io())
                .compose(new ModelResponseTransformer<EnterPriseSigntureInfo>(EnterPriseSigntureInfo.class) {})
                .flatMap(new Function<EnterPriseSigntureInfo, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(EnterPriseSigntureInfo enterPriseSigntureInfo) throws Exception {
                        // Only the first signature's img is used. A null model or an empty list
                        // becomes an ApiException instead of an empty image string.
                        if (enterPriseSigntureInfo != null) {
                            List<EnterPriseSigntureInfo.CompanySignature> data = enterPriseSigntureInfo.getData();
                            if (data != null && data.size() > 0) {
                                return Observable.just(enterPriseSigntureInfo.getData().get(0).getImg());
                            }
                        }
                        return Observable.error(new ApiException(null, "获取公司章图片出错！"));
                    }
                });
    }

    public Observable<Boolean> checkRegistration(final Activity activity, final SignetSDKInstance instance) {
        return fetchCertRegistInfo()
                .subscribeOn(Schedulers.io())
                .map(new Function<CertRegistInfo, Boolean>() {
                    @Override
                    public Boolean apply(CertRegistInfo certRegistInfo) throws Exception {
                        // The Boolean comes from checkCert, which also shows a dialog for every
                        // false outcome.
                        return checkCert(activity, instance, certRegistInfo);
                    }
                });
    }

    /**
     * 0，尚未注册，1，已注册未绑定 2，已绑定，3已过期 4已被他人开通
     */
    private Observable<CertRegistInfo> fetchCertRegistInfo() {
        return RequestWrapper.wrap(new ResponseSupplier() {
            @Override
            public Response onCreate() throws Exception {
                // The status field of this response selects the branch taken in checkCert.
                return OkGo.<String>post(ApiUrls.signMsspIdEnterUrl).tag(this).execute();
            }
        })
                .compose(new ModelResponseTransformer<CertRegistInfo>(CertRegistInfo.class));
    }

    private boolean checkCert(Activity activity, SignetSDKInstance instance, CertRegistInfo certRegistInfo) {
        // Returns true only for status 2 with the certificate present locally, or for any status
        // outside 0 to 4. Every false case shows a dialog, and cancelling or dismissing it
        // finishes the activity.
        switch (certRegistInfo.getStatus()) {
            case 0:
                showNoBindDialog(activity, certRegistInfo);
                return false;
            case 1:
                showRegistDialog(activity, instance, certRegistInfo);
                return false;
            case 2:
                // 已绑定
                // 如果本地有对应证书
                if (instance.getUserList(activity) != null
                        && instance.getUserList(activity).keySet().contains(certRegistInfo.getMsspId())) {
                    // The msspId is stored only after the SDK's local user list is seen to contain
                    // it as a key. For example, msspId "x" with keys {"x"} saves "x" and returns
                    // true, while empty keys lead to the find-back dialog.
                    SigntureInfo.getInstance().saveEnterpriseMsspId(certRegistInfo.getMsspId());
                    return true;
                } else {
                    showFindBackDialog(activity, instance, certRegistInfo);
                    return false;
                }
            case 4:
                showStopUseDialog(activity, certRegistInfo);
                return false;
            case 3:
                showFindBackCertDialog(activity, instance);
                return false;
            default:
                // Statuses the switch does not name are let through as usable.
                return true;
        }
    }

    private void showFindBackCertDialog(final Activity activity, final SignetSDKInstance instance) {
        // Cancel and dismiss both finish the hosting activity; confirm hands the activity to the
        // SDK's enterprise find-back flow.
        new StandardDialog_A_3(activity, "证书已失效，是否找回证书？", new DialogActionListener() {
            @Override
            public void onDismiss() {
                activity.finish();
            }

            @Override
            public void onSecondClick(View v) {
                activity.finish();
            }

            @Override
            public void onMainClick(View v) {
                instance.findbackEnterpriseBySignet(activity);
            }
        }).show();
    }

    private void showStopUseDialog(final Activity activity, CertRegistInfo certRegistInfo) {
        // The message embeds the manager's user name and mobile number taken from the registration
        // response.
        new StandardDialog_B_3(activity, "该企业的印章已被申请开通，印章使用人 " +
                certRegistInfo.getManager().getUserName() + " + " +
                certRegistInfo.getManager().getMobile() + " ，如有疑问请联系该人员",
                new DialogClickListener() {
            @Override
            public void onDismiss() {
                activity.finish();
            }

            @Override
            public void onClick(View v) {
                // The single button finishes the activity, just as dismissing does.
                activity.finish();
            }
        }).show();
    }

    private void showFindBackDialog(final Activity activity, final SignetSDKInstance instance, CertRegistInfo certRegistInfo) {
        // The actions match showFindBackCertDialog; only the message differs, here for a bound
        // certificate that is not found on the device.
        new StandardDialog_A_3(activity, "未检测到本地证书，是否找回证书？", new DialogActionListener() {
            @Override
            public void onDismiss() {
                activity.finish();
            }

            @Override
            public void onSecondClick(View v) {
                activity.finish();
            }

            @Override
            public void onMainClick(View v) {
                instance.findbackEnterpriseBySignet(activity);
            }
        }).show();
    }

    private void showRegistDialog(final Activity activity, final SignetSDKInstance instance, CertRegistInfo certRegistInfo) {
        // Confirming resumes the interrupted setup by registering with the active code from the
        // server response.
        new StandardDialog_A_3(activity, "由于上一次操作意外中断，未能设置完成，是否继续操作？", new DialogActionListener() {
            @Override
            public void onDismiss() {
                activity.finish();
            }

            @Override
            public void onSecondClick(View v) {
                activity.finish();
            }

            @Override
            public void onMainClick(View v) {
                instance.register(activity, certRegistInfo.getActiveCode());
            }
        }).show();
    }

    private void showNoBindDialog(final Activity activity, CertRegistInfo certRegistInfo) {
        new StandardDialog_A_3(activity, "您尚未开通该功能，是否前往开通？", new DialogActionListener() {
            @Override
            public void onDismiss() {
                activity.finish();
            }

            @Override
            public void onSecondClick(View v) {
                activity.finish();
            }

            @Override
            public void onMainClick(View v) {
                // Confirming opens the registration screen without finishing the current activity,
                // unlike cancel and dismiss.
                activity.startActivity(new Intent(activity, CompanySigntureRegistActivity.class));
            }
        }).show();
    }

    private Observable<Boolean> uploadStampImage(int xPoint, int yPoint, int type, int fileId, String stampImage) throws Exception {
        return RequestWrapper.wrap(new ResponseSupplier() {
            @Override
            public Response onCreate() throws Exception {
                // The page number is fixed at 1 and the stamp size at 120 by 120, so only the
                // coordinates, type, file and image vary between calls.
                return OkGo.<String>post(ApiUrls.signTaskUrl)
                        .tag(this)
                        .params("fileId", fileId)
                        .params("xPoint", xPoint)
                        .params("yPoint", yPoint)
                        .params("pageNum", 1)
                        .params("type", type)
                        .params("ruleNum", "zjyt_official_seal")
                        .params("stampWidth", 120)
                        .params("stampHeight", 120)
                        .params("img", stampImage)
                        .execute();
            }
        }).subscribeOn(Schedulers.io())
                .compose(new StringResponseTransformer(){})
                .flatMap(new Function<String, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(String s) throws Exception {
                        // The response text is not examined; any string the transformer passes on
                        // becomes true.
                        return Observable.just(true);
                    }
                });
    }

    private Observable<String> requestDocId(int fileId) {
        return RequestWrapper.wrap(new ResponseSupplier() {
            @Override
            public Response onCreate() throws Exception {
                HttpParams params = new HttpParams();
                // fileIdList carries only the single fileId of this call.
                params.put("fileIdList", fileId, false);
                PostRequest<String> postRequest = OkGo.<String>post(ApiUrls.signEnterSealUrl)
                        .tag(this)
                        .params(params)
                        .params("ruleNum", "zjyt_official_seal");
                // formParams is read when the request is built, not when signAndStamp is called. A
                // value 5 is sent as an int and a value "a" as a string, while a Long or a null
                // value is dropped.
                if (formParams != null) {
                    for (String s : formParams.keySet()) {
                        if (formParams.get(s) instanceof Integer) {
                            postRequest.params(s, ((int) formParams.get(s)));
                            continue;
                        }
                        if (formParams.get(s) instanceof String) {
                            postRequest.params(s, ((String) formParams.get(s)));
                        }
                    }
                }
                return postRequest.execute();
            }
        }).subscribeOn(Schedulers.io())
                .compose(new ModelResponseTransformer<>(SimpleDataModel.class))
                .flatMap(new Function<SimpleDataModel, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(SimpleDataModel model) throws Exception {
                        String docId = model.getData();
                        // A null data field becomes an error, but an empty string still passes
                        // through as a docId.
                        if (docId == null) {
                            return Observable.error(new ApiException("获取docId错误！"));
                        }
                        return Observable.just(docId);
                    }
                });
    }

    public Observable<BaseResultModel> fetchBaseResult(final int fileId, final String docId) {
        // Expects the docId yielded by signAndStamp together with the same fileId that produced
        // it.
        return requestBaseResult(fileId, docId)
                .subscribeOn(Schedulers.io());
    }

    private Observable<BaseResultModel> requestBaseResult(final int fileId, final String docId) {
        return RequestWrapper.wrap(new ResponseSupplier() {
            @Override
            public Response onCreate() throws Exception {
                HttpParams params = new HttpParams();
                params.put("fileIdList", fileId, false);
                PostRequest<String> baseRequest = OkGo.<String>post(ApiUrls.signEnterResultUrl)
                        .tag(this)
                        .params(params)
                        .params("docId", docId);
                // extraParams is read when this request is built and filtered like formParams:
                // only Integer and String values are added.
                if (extraParams != null) {
                    for (String s : extraParams.keySet()) {
                        if (extraParams.get(s) instanceof Integer) {
                            baseRequest.params(s, ((int) extraParams.get(s)));
                            continue;
                        }
                        if (extraParams.get(s) instanceof String) {
                            baseRequest.params(s, ((String) extraParams.get(s)));
                        }
                    }
                }
                return baseRequest.execute();
            }
        }).compose(new ModelResponseTransformer<BaseResultModel>(BaseResultModel.class));
    }

    public void setFormParams(Map<String, Object> params) {
        // Keeps the caller's map itself, so entries changed before the docId request is built are
        // sent as well.
        this.formParams = params;
    }

    public void setExtraParams(Map<String, Object> extraParams) {
        // Keeps the caller's map itself; it is consulted only by requestBaseResult.
        this.extraParams = extraParams;
    }
}
