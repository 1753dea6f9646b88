/*
 * Subclasses d_2 with empty a and b overrides, so both message calls do nothing.
 */
package com.hm.library.player.videopick.listener;

import com.meituan.robust.ChangeQuickRedirect;

import j.a.a.d_2;

public class NoopListener extends d_2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void a(String message) { }

    @Override
    public void b(String message) { }
}
