// Stand-in for Robust's hot-fix runtime (not served by any registry): dispatches a patched method through
// the class's redirect when one is set; with none set, every call runs the method's own body.
package com.meituan.robust;

public final class PatchProxy {
    private PatchProxy() {
    }

    /**
     * The key here is the class name, or "static", plus the method number. Robust's own key, taken
     * from the call stack, also names the method and whether it is static.
     */
    private static String signature(Object current, boolean isStatic, int methodNumber) {
        return (isStatic || current == null ? "static" : current.getClass().getName()) + ":" + methodNumber;
    }

    public static boolean isSupport(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                    int methodNumber, Class[] paramTypes, Class returnType) {
        return redirect != null && redirect.isSupport(signature(current, isStatic, methodNumber), args);
    }

    public static Object accessDispatch(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                        int methodNumber, Class[] paramTypes, Class returnType) {
        return redirect == null ? null : redirect.accessDispatch(signature(current, isStatic, methodNumber), args);
    }

    public static void accessDispatchVoid(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                          int methodNumber, Class[] paramTypes, Class returnType) {
        accessDispatch(args, current, redirect, isStatic, methodNumber, paramTypes, returnType);
    }

    public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                         int methodNumber, Class[] paramTypes, Class returnType) {
        PatchProxyResult result = new PatchProxyResult();
        if (isSupport(args, current, redirect, isStatic, methodNumber, paramTypes, returnType)) {
            result.isSupported = true;
            result.result = accessDispatch(args, current, redirect, isStatic, methodNumber, paramTypes, returnType);
        }
        return result;
    }
}
