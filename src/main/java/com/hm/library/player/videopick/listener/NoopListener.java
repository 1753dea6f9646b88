/*
 * Subclasses ExecuteBinaryResponseHandler with empty onSuccess and onFailure overrides, so both
 * message calls do nothing.
 */
package com.hm.library.player.videopick.listener;

import com.meituan.robust.ChangeQuickRedirect;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;

public class NoopListener extends ExecuteBinaryResponseHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onSuccess(String message) { }

    @Override
    public void onFailure(String message) { }
}
