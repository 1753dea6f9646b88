/*
 * Loads contract data with OkGo POST requests. loadBasicInfo picks an endpoint from the type and
 * forwards the caller's callback unchanged. loadClassification fetches constants, keeps the result
 * in the static contractClassification and then notifies a ContractLoadListener. getInstance
 * builds a new loader on each call, so that static field is the only state shared between callers,
 * and code reading it should wait for onSuccess. Each method first lets PatchProxy dispatch to a
 * registered replacement and returns if one ran.
 */
package com.valsario.jianyitong.ui.contract;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.contract.ContractBasicInfoModel;
import com.valsario.jianyitong.model.contract.archives.ContractClassificationModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;

public class ContractInfoLoader {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until loadClassification first succeeds; a later failure leaves the last stored value
     * in place, and every caller sees the same value.
     */
    public static ContractClassificationModel contractClassification;

    public static ContractInfoLoader getInstance() {
        // No caching: each call returns a fresh object, and the class holds no instance state.
        return new ContractInfoLoader();
    }

    // Types 1 and 3 query by company id, other types use the company contract query.
    public void loadBasicInfo(Context context, int type, int companyId, int contractId, CustomJsonCallBack<ContractBasicInfoModel> callBack) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(type), new Integer(companyId), new Integer(contractId), callBack}, this, changeQuickRedirect, false, 4924, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, CustomJsonCallBack.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, new Integer(type), new Integer(companyId), new Integer(contractId), callBack}, this, changeQuickRedirect, false, 4924, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, CustomJsonCallBack.class}, Void.TYPE);
            return;
        }
        String url = ApiUrls.queryCompanyContractUrl;
        if (type == ContractConstants.TYPE_FIRST || type == ContractConstants.TYPE_THIRD) {
            // For example, type 3 with companyId 42 builds the URL from "42", while type 2 keeps
            // the company contract URL and ignores companyId.
            url = ApiUrls.getProjectContractByIdUrl(String.valueOf(companyId));
        }
        // Tagged with the passed context; the caller's callBack receives errors and data directly
        // from OkGo.
        PostRequest request = (PostRequest) OkGo.<ContractBasicInfoModel>post(url).tag(context);
        // contractId is the only form parameter for either endpoint.
        request.params("contractId", contractId);
        request.execute(callBack);
    }


    public void loadClassification(Context context, ContractLoadListener listener) {
        if (PatchProxy.isSupport(new Object[]{context, listener}, this, changeQuickRedirect, false, 4925, new Class[]{Context.class, ContractLoadListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, listener}, this, changeQuickRedirect, false, 4925, new Class[]{Context.class, ContractLoadListener.class}, Void.TYPE);
            return;
        }
        PostRequest request = (PostRequest) OkGo.<ContractClassificationModel>post(ApiUrls.allConstantUrl).tag(context);
        request.execute(new CustomJsonCallBack<ContractClassificationModel>(context, Boolean.TRUE) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 4927, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 4927, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    // A failure only calls onError and leaves contractClassification untouched.
                    listener.onError();
                }
            }

            @Override
            public void onDataReceived(ContractClassificationModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 4928, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 4928, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleClassification(data);
                }
            }

            public void handleClassification(ContractClassificationModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 4926, new Class[]{ContractClassificationModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 4926, new Class[]{ContractClassificationModel.class}, Void.TYPE);
                    return;
                }
                // Stored before onSuccess so the listener can read contractClassification straight
                // away.
                contractClassification = model;
                listener.onSuccess();
            }
        });
    }

    /**
     * onSuccess follows a stored model, and onError follows a failed request.
     */
    public interface ContractLoadListener {
        void onSuccess();

        void onError();
    }
}
