/*
 * Loads supervision logs for LookSupervisorActivity and switches its layout by log type.
 * loadDayLogs posts a project id and a day to the lock-log endpoint, while requestLogDetail posts
 * caller-built params to the detail endpoint and tags that request with this presenter. Both
 * callbacks store the returned logType in a public field. For type 2 they show the stop layout and
 * call bindLogData; otherwise they show the normal layout and call renderLog. Errors go to
 * showToastWarning. The presenter works through the activity passed to its constructor rather than
 * the attached view, and loadData does nothing.
 */
package com.valsario.jianyitong.mvp.presenter;

import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.contract.HttpContract;
import com.valsario.jianyitong.mvp.base.BasePresenter;
import com.valsario.jianyitong.model.SupervisionLogBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.log.supervision.LookSupervisorActivity;

public class SupervisionLogPresenter extends BasePresenter<HttpContract.HttpView> implements HttpContract.HttpPresenter {
    /**
     * All UI updates go through this reference, not through the view field inherited from
     * BasePresenter.
     */
    private LookSupervisorActivity activity;
    /**
     * Holds the logType of the last reply from either request; it stays 0 until a reply arrives.
     */
    public int logType;
    public static ChangeQuickRedirect changeQuickRedirect;
    public SupervisionLogPresenter(LookSupervisorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadData() {

    }

    public void loadDayLogs(String day, int projectId, int role, int userId, int companyId) {
        if (PatchProxy.isSupport(new Object[]{day, new Integer(projectId), new Integer(role), new Integer(userId), new Integer(companyId)}, this, changeQuickRedirect, false, 2476, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{day, new Integer(projectId), new Integer(role), new Integer(userId), new Integer(companyId)}, this, changeQuickRedirect, false, 2476, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Built as the base Request type so params can be added one call at a time. This request
        // gets no tag, so no tag-based cancel matches it.
        Request request = OkGo.<SupervisionLogBean>post(ApiUrls.projectLockLogUrl);
        request.params("projectId", projectId);
        // Every slash becomes a dash, so a day written as a/b/c is sent as a-b-c. A null day
        // throws NullPointerException before anything is sent.
        request.params("dayStr", day.replace("/", "-"));
        request.execute(new CustomJsonCallBack<SupervisionLogBean>(activity) {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onDataReceived(SupervisionLogBean result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 2482, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 2482, new Class[]{Object.class}, Void.TYPE);
                } else {
                    showLog(result);
                }
            }

            @Override
            public void showError(String msg, String status) {
                if (PatchProxy.isSupport(new Object[]{msg, status}, this, changeQuickRedirect, false, 2481, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, status}, this, changeQuickRedirect, false, 2481, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    activity.showToastWarning(msg);
                }
            }

            private void showLog(SupervisionLogBean body) {
                if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, 2480, new Class[]{SupervisionLogBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{body}, this, changeQuickRedirect, false, 2480, new Class[]{SupervisionLogBean.class}, Void.TYPE);
                    return;
                }
                // The field is written before the layout switch, so logType already matches the
                // log being displayed.
                logType = body.getLogType();
                // Type 2 gets the stop layout and bindLogData with true. Any other value,
                // including 0, gets the normal layout and renderLog.
                if (body.getLogType() == 2) {
                    activity.getStopLayout().setVisibility(View.VISIBLE);
                    activity.getNormalLayout().setVisibility(View.GONE);
                    activity.bindLogData(body, true);
                } else {
                    activity.getStopLayout().setVisibility(View.GONE);
                    activity.getNormalLayout().setVisibility(View.VISIBLE);
                    activity.renderLog(body);
                }
            }
        });
    }

    @Override
    public void requestLogDetail(HttpParams params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 2475, new Class[]{HttpParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params}, this, changeQuickRedirect, false, 2475, new Class[]{HttpParams.class}, Void.TYPE);
            return;
        }
        ((PostRequest) ((PostRequest) OkGo
                .<SupervisionLogBean>post(ApiUrls.supervisionDetailUrl)
                .tag(this)).params(params))
                .execute(new CustomJsonCallBack<SupervisionLogBean>(activity) {
                    // Same flow as loadDayLogs, but with caller-supplied params and a request
                    // tagged with this presenter.
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onDataReceived(SupervisionLogBean result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 2479, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 2479, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            showLog(result);
                        }
                    }

                    @Override
                    public void showError(String msg, String status) {
                        if (PatchProxy.isSupport(new Object[]{msg, status}, this, changeQuickRedirect, false, 2478, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, status}, this, changeQuickRedirect, false, 2478, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            activity.showToastWarning(msg);
                        }
                    }

                    private void showLog(SupervisionLogBean bean) {
                        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 2477, new Class[]{SupervisionLogBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 2477, new Class[]{SupervisionLogBean.class}, Void.TYPE);
                            return;
                        }
                        // Exceptions while switching layouts or binding are caught and printed. A
                        // bad reply can therefore leave logType updated and the layout partly
                        // switched without throwing out of the callback.
                        try {
                            logType = bean.getLogType();
                            if (bean.getLogType() == 2) {
                                activity.getStopLayout().setVisibility(View.VISIBLE);
                                activity.getNormalLayout().setVisibility(View.GONE);
                                // Unlike the day-log path, the detail path passes false to
                                // bindLogData.
                                activity.bindLogData(bean, false);
                            } else {
                                activity.getStopLayout().setVisibility(View.GONE);
                                activity.getNormalLayout().setVisibility(View.VISIBLE);
                                activity.renderLog(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
