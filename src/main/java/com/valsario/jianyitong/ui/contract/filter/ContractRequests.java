/*
 * Builds reactive chains that post a single id to the delete URLs for contracts, changes, claims
 * and handover records, each typed to BaseResultModel. Every method has the same shape: a
 * ResponseSupplier issues a synchronous OkGo POST, RequestWrapper.wrap wraps it, and the result is
 * passed to compose with a ModelResponseTransformer for BaseResultModel and then through subscribeOn and observeOn.
 * Company-level calls post to fixed URLs, while project-level calls first put projectId into the
 * URL with ApiUrls.buildProjectUrl. No state is held, so one instance can serve any number of
 * calls.
 */
package com.valsario.jianyitong.ui.contract.filter;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.network.ModelResponseTransformer;
import com.valsario.jianyitong.network.RequestWrapper;
import com.valsario.jianyitong.network.ResponseSupplier;
import com.valsario.jianyitong.model.BaseResultModel;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.Response;

public class ContractRequests {

    /**
     * Returns a fresh instance on every call and caches nothing.
     */
    public static ContractRequests newInstance() {
        return new ContractRequests();
    }

    //删除公司合同
    public Observable<BaseResultModel> deleteContract(final int contractId){
        // Creating the supplier sends nothing. The POST runs only when onCreate is invoked, and
        // any exception from execute leaves through its throws clause.
        return RequestWrapper.wrap(new ResponseSupplier() {
            @Override
            public Response onCreate() throws Exception {
                // The method posts contractId to companyDeleteContractUrl.
                return OkGo.<String>post(ApiUrls.companyDeleteContractUrl)
                        .params("contractId",contractId)
                        .execute();
            }
        }).compose(new ModelResponseTransformer<>(BaseResultModel.class))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    //删除公司合同变更
    public Observable<BaseResultModel> deleteChange( final int changeId) {
        return RequestWrapper.wrap(new ResponseSupplier() {
            @Override
            public Response onCreate() throws Exception {
                // Company-level change endpoint: no projectId is involved, only the changeId form
                // parameter.
                return OkGo.<String>post(ApiUrls.deleteCompanyContractChangeUrl)
                        .params("changeId",changeId)
                        .execute();
            }
        }).compose(new ModelResponseTransformer<>(BaseResultModel.class))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    //删除公司合同索赔
    public Observable<BaseResultModel> deleteClaim(final int claimId) {
        return RequestWrapper.wrap(new ResponseSupplier() {
            @Override
            public Response onCreate() throws Exception {
                // The parameter key here is claimId, unlike the project-level claim call below.
                return OkGo.<String>post(ApiUrls.deleteCompanyContractClaimUrl)
                        .params("claimId",claimId)
                        .execute();
            }
        }).compose(new ModelResponseTransformer<>(BaseResultModel.class))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    //删除项目合同
    public Observable<BaseResultModel>deleteContractRecord(final int contractId, final int projectId) {
        return RequestWrapper.wrap(new ResponseSupplier() {
            @Override
            public Response onCreate() throws Exception {
                // projectId goes into the URL and contractId into the form body. For example,
                // projectId 12 and contractId 5 build the project URL with "12" and send
                // contractId=5.
                return OkGo.<String>post(ApiUrls.buildProjectUrl(ApiUrls.deleteContractUrl,String.valueOf(projectId)))
                        .params("contractId",contractId)
                        .execute();
            }
        }).compose(new ModelResponseTransformer<>(BaseResultModel.class))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    //删除项目合同变更
    public Observable<BaseResultModel>  deleteChangeRecord(final int changeId, final  int projectId){
        return RequestWrapper.wrap(new ResponseSupplier() {
            @Override
            public Response onCreate() throws Exception {
                // Same URL pattern as the project contract call, with changeId as the only form
                // parameter.
                return OkGo.<String>post(ApiUrls.buildProjectUrl(ApiUrls.deleteContractChangeUrl,String.valueOf(projectId)))
                        .params("changeId",changeId)
                        .execute();
            }
        }).compose(new ModelResponseTransformer<>(BaseResultModel.class))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    //删除项目合同索赔
    public Observable<BaseResultModel> deleteClaimRecord(final int contractClaimId, final  int projectId){
        return RequestWrapper.wrap(new ResponseSupplier() {
            @Override
            public Response onCreate() throws Exception {
                // The project-level claim uses the key contractClaimId, so the key differs from
                // deleteClaim's claimId even though both carry a claim id.
                return OkGo.<String>post(ApiUrls.buildProjectUrl(ApiUrls.deleteContractClaimUrl, String.valueOf(projectId)))
                        .params("contractClaimId", contractClaimId)
                        .execute();
            }
        }).compose(new ModelResponseTransformer<>(BaseResultModel.class))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }



    //删除某次交底记录
    public Observable<BaseResultModel> deletePresentationRecord(final int presentationId,final int projectId){
        return RequestWrapper.wrap(new ResponseSupplier() {
            @Override
            public Response onCreate() throws Exception {
                // Posts presentationId to the project's presentation delete URL, built with
                // projectId as a string.
                return OkGo.<String>post(ApiUrls.buildProjectUrl(ApiUrls.deleteContractPresentationUrl, String.valueOf(projectId)))
                        .params("presentationId", presentationId)
                        .execute();
            }
        }).compose(new ModelResponseTransformer<>(BaseResultModel.class))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }
}
