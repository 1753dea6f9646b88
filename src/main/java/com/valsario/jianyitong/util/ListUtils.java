/*
 * Null-tolerant list checks: a null list counts as size zero and as empty. Each method first lets
 * a Robust patch claiming its id supply the result through PatchProxy. The class holds only static
 * methods and cannot be instantiated.
 */
package com.valsario.jianyitong.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ListUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Throws even when reached by reflection, so no instance can ever exist.
     */
    private ListUtils() {
        throw new AssertionError();
    }

    public static <V> int sizeOf(List<V> data) {
        return PatchProxy.isSupport(new Object[]{data}, (Object)null, changeQuickRedirect, true, 19999, new Class[]{List.class}, Integer.TYPE) ? (Integer)PatchProxy.accessDispatch(new Object[]{data}, (Object)null, changeQuickRedirect, true, 19999, new Class[]{List.class}, Integer.TYPE) : (data != null ? data.size() : 0);
    }

    public static <V> boolean isEmpty(List<V> data) {
        return PatchProxy.isSupport(new Object[]{data}, (Object)null, changeQuickRedirect, true, 20000, new Class[]{List.class}, Boolean.TYPE) ? (Boolean)PatchProxy.accessDispatch(new Object[]{data}, (Object)null, changeQuickRedirect, true, 20000, new Class[]{List.class}, Boolean.TYPE) : data == null || data.size() == 0;
    }
}
