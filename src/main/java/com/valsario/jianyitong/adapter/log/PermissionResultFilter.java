/*
 * Tests each permission result from ImageClickListener's request by returning the granted flag
 * unchanged, so only true results pass the test.
 */
package com.valsario.jianyitong.adapter.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.rxjava3.functions.Predicate;

public class PermissionResultFilter implements Predicate {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from the tap that created this filter. test does not read it.
     */
    final ImageClickListener clickListener;

    PermissionResultFilter(ImageClickListener listener) {
        this.clickListener = listener;
    }

    public boolean passesFilter(Boolean value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 1033, new Class[]{Boolean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 1033, new Class[]{Boolean.class}, Boolean.TYPE)).booleanValue();
        }
        // A null value throws NullPointerException when it is unboxed.
        return value.booleanValue();
    }

    @Override
    public boolean test(Object bool) throws Throwable {
        if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, 1034, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, 1034, new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // Unchecked cast: the tested values must be Boolean, or this throws ClassCastException
        // before passesFilter runs.
        return passesFilter((Boolean) bool);
    }
}
