// Stand-in for Robust's hot-fix runtime (not served by any registry): the redirect that a loaded patch
// would set on a class's changeQuickRedirect field. No patch is ever loaded here, so the fields stay null.
package com.meituan.robust;

public interface ChangeQuickRedirect {
    boolean isSupport(String methodSignature, Object[] args);

    Object accessDispatch(String methodSignature, Object[] args);
}
