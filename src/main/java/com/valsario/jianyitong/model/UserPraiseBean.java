/*
 * Carries a praise count on top of BaseResultModel and prints it through a toString that a Robust
 * patch can replace.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UserPraiseBean extends BaseResultModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * praiseCount : 0
     */
    private int praiseCount;

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    @Override
    public String toString() {
        // If a loaded patch supports this method, its result is returned; otherwise a count of 3
        // prints as UserPraiseBean{praiseCount=3}.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2167, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2167, null, String.class);
        } else {
            return "UserPraiseBean{praiseCount=" + praiseCount + '}';
        }
    }
}
