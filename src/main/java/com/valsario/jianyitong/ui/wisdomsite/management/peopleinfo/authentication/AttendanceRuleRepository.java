/*
 * Finds one attendance rule of a project, chosen by its id. The static method gives
 * RequestWrapper.wrap a ResponseSupplier that builds and runs a POST for the project's rules only
 * when its onCreate is called. The raw response is passed to p0 with a ModelResponseTransformer
 * for SelectAttendanceRuleModel. The function given to O3 then scans the parsed list for the
 * requested rule id. Because only the first page of 200 rules is ever requested, a rule outside
 * that page is reported the same way as a missing one.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.authentication;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.network.ModelResponseTransformer;
import com.valsario.jianyitong.network.RequestWrapper;
import com.valsario.jianyitong.network.ResponseSupplier;
import com.valsario.jianyitong.model.wisdomsite.SelectAttendanceRuleModel;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import okhttp3.Response;

public class AttendanceRuleRepository {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the rule whose getAttendanceRuleId equals selectedRuleId, or completes without an
     * item when no such rule is found.
     */
    public static Observable<SelectAttendanceRuleModel.AttendanceRulesBean> loadAttendanceRule(int projectId, int selectedRuleId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(projectId), new Integer(selectedRuleId)}, null, changeQuickRedirect, true, 18828, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{new Integer(projectId), new Integer(selectedRuleId)}, null, changeQuickRedirect, true, 18828, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
        } else {
            return RequestWrapper.wrap(new ResponseSupplier() {
                                           public static ChangeQuickRedirect changeQuickRedirect;

                                           @Override
                                           public Response onCreate() throws Exception {
                                               if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18831, null, Response.class)) {
                                                   return (Response) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 18831, null, Response.class);
                                               } else {
                                                   // Uses a fixed page 1 with size 200, so a project
                                                   // with 250 rules has only its first 200 searched.
                                                   return OkGo.<String>post(ApiEndpoints.allAttendanceRuleUrl)
                                                           .params("projectId", projectId)
                                                           .params("pageIndex", 1)
                                                           .params("pageSize", 200)
                                                           .execute();
                                               }

                                           }
                                       }).compose(new ModelResponseTransformer<SelectAttendanceRuleModel>(SelectAttendanceRuleModel.class))
                    .flatMapMaybe(model -> Maybe.fromSupplier(() -> new Function<SelectAttendanceRuleModel, SelectAttendanceRuleModel.AttendanceRulesBean>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public SelectAttendanceRuleModel.AttendanceRulesBean apply(SelectAttendanceRuleModel selectAttendanceRuleModel) throws Throwable {
                            if (PatchProxy.isSupport(new Object[]{selectAttendanceRuleModel}, this, changeQuickRedirect, false, 18829, new Class[]{SelectAttendanceRuleModel.class}, SelectAttendanceRuleModel.AttendanceRulesBean.class)) {
                                return (SelectAttendanceRuleModel.AttendanceRulesBean) PatchProxy.accessDispatch(new Object[]{selectAttendanceRuleModel}, this, changeQuickRedirect, false, 18829, new Class[]{SelectAttendanceRuleModel.class}, SelectAttendanceRuleModel.AttendanceRulesBean.class);
                            } else {
                                // A missing rule list is treated like an empty one and falls
                                // through to the null result.
                                if (selectAttendanceRuleModel.getAttendanceRules() != null) {
                                    for (SelectAttendanceRuleModel.AttendanceRulesBean rule : selectAttendanceRuleModel.getAttendanceRules()) {
                                        // The ids are compared as ints; if two rules share the id,
                                        // the first one in the list is returned.
                                        if (rule.getAttendanceRuleId() == selectedRuleId) {
                                            return rule;
                                        }
                                    }
                                }
                                // Reached when the list is null, empty, or holds no rule with
                                // selectedRuleId.
                                return null;
                            }
                        }
                    }.apply(model)));
        }
    }
}
