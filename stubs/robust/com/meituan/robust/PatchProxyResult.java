// Stand-in for Robust's hot-fix runtime: what PatchProxy.proxy answers.
package com.meituan.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
