/*
 * Sends the labor-system POST requests through OkGo and turns each reply into either a caller
 * callback or a screen change. Each method builds a request for one ContractorApi url and attaches
 * an anonymous CustomJsonCallBack. That callback casts the untyped reply to the expected model and
 * shows failures as an error toast. fetchContractDetail is the exception: it passes the caller's
 * own callback straight through. Fetching the role and choosing a role both write the role into
 * ShareData before notifying the caller, so code run from the callback already sees the stored
 * value.
 */
package com.valsario.jianyitong.ui.laborSystem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.api.ContractorApi;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.laborSystem.LaborContractDetail;
import com.valsario.jianyitong.model.laborSystem.LaborRole;
import com.valsario.jianyitong.model.laborSystem.RecruitmentModel;
import com.valsario.jianyitong.model.laborSystem.UserLaborRole;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.laborSystem.teamLeader.QuotedPriceListActivity;
import com.valsario.jianyitong.ui.laborSystem.teamLeader.RecruitmentDetailsActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.ShareData;

/**
 * 劳务系统的一些网络请求
 */
public class LaborRequests {

    /**
     * Receives the role exactly as the server returned it, whether or not its type value matched a
     * known LaborRole.
     */
    public interface UserRoleCallback {
        void onUserRoleLoaded(UserLaborRole role);
    }

    public interface RecruitmentCallback {
        void onRecruitmentLoaded(RecruitmentModel recruitment);
    }

    public interface RoleSelectedCallback {
        void onComplete();
    }

    /**
     * 创建方法
     */
    public static LaborRequests create() {
        // Every call yields a fresh instance, and most requests are tagged with that instance, so
        // requests group by instance rather than by screen.
        return new LaborRequests();
    }

    /**
     * 获取用户角色
     *
     * @param context    上下文
     * @param isShowDialog 是否显示加载弹框
     * @param callback   回调消息
     */
    public void fetchUserRole(Context context, boolean isShowDialog, UserRoleCallback callback) {
        String url = ContractorApi.checkUserRoleTypeUrl;
        OkGo.<UserLaborRole>post(url).tag(this)
                .execute(new CustomJsonCallBack<UserLaborRole>(context, isShowDialog) {
                    @Override
                    public void onDataReceived(UserLaborRole data) {
                        handleUserRole(data);
                    }

                    @Override
                    public void showError(String msg, String code) {
                        CommonUtils.showErrorToast(context, code);
                    }

                    /**
                     * 具体的处理
                     *
                     * @param userRole 用户角色信息
                     */
                    public void handleUserRole(UserLaborRole userRole) {
                        // Maps the numeric type onto a LaborRole by comparing it with each
                        // constant's value; for example, a value equal to TEAM_LEADER.getValue()
                        // selects TEAM_LEADER, while an unmatched value leaves role null.
                        int roleValue = userRole.getUserRoleType();
                        LaborRole role = null;
                        if (roleValue == LaborRole.WORKER.getValue()) {
                            role = LaborRole.WORKER;
                        } else if (roleValue == LaborRole.TEAM_LEADER.getValue()) {
                            role = LaborRole.TEAM_LEADER;
                        } else if (roleValue == LaborRole.LABOR_COMPANY.getValue()) {
                            role = LaborRole.LABOR_COMPANY;
                        } else if (roleValue == LaborRole.BUILDING_COMPANY.getValue()) {
                            role = LaborRole.BUILDING_COMPANY;
                        }
                        // An unrecognised type saves nothing, so any previously stored role stays
                        // in place, yet the caller is still notified below.
                        if (role != null) {
                            ShareData.saveLaborRole(context, role);
                        }

                        // The callback is not null-checked, so callers of fetchUserRole must
                        // always supply one.
                        callback.onUserRoleLoaded(userRole);
                    }
                });
    }

    /**
     * 获取用户角色，不保存到本地
     *
     * @param context    上下文
     * @param isShowDialog 是否显示加载弹框
     * @param callback   回调消息
     */
    public void fetchUserRoleOnly(Context context, boolean isShowDialog, UserRoleCallback callback) {
        // Uses a different endpoint from fetchUserRole and never touches ShareData, so the locally
        // stored role stays as it was.
        String url = ContractorApi.hasUserLaborCompetenceUrl;
        OkGo.<UserLaborRole>post(url).tag(this)
                .execute(new CustomJsonCallBack<UserLaborRole>(context, isShowDialog) {
                    @Override
                    public void onDataReceived(UserLaborRole data) {
                        handleUserRole(data);
                    }

                    @Override
                    public void showError(String msg, String code) {
                        CommonUtils.showErrorToast(context, code);
                    }

                    /**
                     * 具体的处理
                     *
                     * @param userRole 用户角色信息
                     */
                    public void handleUserRole(UserLaborRole userRole) {
                        callback.onUserRoleLoaded(userRole);
                    }
                });
    }

    /**
     * 获取劳务合同详情
     *
     * @param context    上下文
     * @param contractId 劳务合同编号
     * @param callback   回调消息
     */
    public void fetchContractDetail(Context context, int contractId, CustomJsonCallBack<LaborContractDetail> callback) {
        String url = ContractorApi.contractDetailUrl;
        // Tagged with the context instead of this instance; parsing, dialogs and error display are
        // all left to the callback the caller provides.
        OkGo.<LaborContractDetail>post(url).tag(context)
                .params("contractId", contractId)
                .execute(callback);
    }

    /**
     * 获取招工信息
     *
     * @param activity    当前页面
     * @param isShowDialog 是否显示加载弹框
     * @param recruitment 招工编号
     * @param isRecruitmentHall 招工来源标识，可为空
     * @param callback   回调消息，为空时直接跳转页面
     */
    public void fetchRecruitment(Activity activity, boolean isShowDialog, int recruitment, String isRecruitmentHall, RecruitmentCallback callback) {
        String url = ContractorApi.quotationUrl;
        PostRequest request = OkGo.<Object>post(url).tag(this);
        // The recruitment number is always sent, while the source flag is added only when it is
        // non-empty, so null or "" leaves that parameter out entirely.
        request.params("recruitId", recruitment);
        if (!TextUtils.isEmpty(isRecruitmentHall)) {
            request.params("isRecruitmentHall", isRecruitmentHall);
        }
        request.execute(new CustomJsonCallBack<RecruitmentModel>(activity, isShowDialog) {

            @Override
            public void onDataReceived(RecruitmentModel data) {
                handleRecruitment(data);
            }

            public void handleRecruitment(RecruitmentModel model) {
                // With a callback present, the model is simply handed over and no navigation
                // happens.
                if (callback != null) {
                    callback.onRecruitmentLoaded(model);
                } else {
                    // 已有报价则进入报价列表，否则进入招工详情
                    Intent intent = new Intent();
                    // A null or empty quotation list leads to the details screen; a list holding
                    // even one quotation opens the quoted price list instead.
                    if (model.getQuotationUserVOList() != null && model.getQuotationUserVOList().size() > 0) {
                        intent.setClass(activity, QuotedPriceListActivity.class);
                    } else {

                        intent.setClass(activity, RecruitmentDetailsActivity.class);
                    }
                    // The source flag is forwarded as given, even when it is null, together with
                    // the loaded model and the recruitment number.
                    intent.putExtra("isRecruitmentHall", isRecruitmentHall);
                    intent.putExtra("RecruitmentModel", model);
                    intent.putExtra("recruitId", recruitment);
                    // Started for a result with request code 1, so the target's result comes back
                    // to this activity's onActivityResult.
                    activity.startActivityForResult(intent, 1);
                    // For source flag "3" the current screen closes itself after launching the
                    // next one; the cast requires that the activity passed in is a
                    // RecruitmentDetailsActivity in that case.
                    if ("3".equals(isRecruitmentHall)) {
                        ((RecruitmentDetailsActivity) activity).finish();
                    }
                 }
            }

            @Override
            public void showError(String msg, String code) {
                CommonUtils.showErrorToast(activity, code);
            }
        });
    }

    /**
     * 选择用户的角色
     *
     * @param context      上下文
     * @param isShowDialog 是否显示加载弹框
     * @param role         用户角色
     * @param callback     回调
     */
    public void chooseRole(Context context, boolean isShowDialog, LaborRole role, RoleSelectedCallback callback) {
        String url = ContractorApi.saveOrUpdateUserRoleTypeUrl;
        // role is dereferenced here for its numeric value, so it must not be null.
        OkGo.<BaseResultModel>post(url).tag(this)
                .params("userRoleType", role.getValue())
                .execute(new CustomJsonCallBack<BaseResultModel>(context, isShowDialog) {
                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        handleResult(data);
                    }

                    @Override
                    public void showError(String msg, String code) {
                        CommonUtils.showErrorToast(context, code);
                    }

                    public void handleResult(BaseResultModel result) {
                        // The role is stored locally only after the server reports success; the
                        // contents of the reply are not inspected before saving.
                        ShareData.saveLaborRole(context, role);
                        callback.onComplete();
                    }
                });
    }
}
