/*
 * Abstract callback base that a WebSocket client calls into. Subclasses must handle failures and
 * typed messages, while the open, binary and connectivity callbacks default to doing nothing. It
 * holds a Context that callers read through getContext and release with detach.
 */
package com.valsario.jianyitong.net.webSocket.listener;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

import java.nio.ByteBuffer;

/**
 * Websocket回调接口
 */
public abstract class SocketListener<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    public SocketListener(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * 当Socket连接成功时的回调函数
     */
    public void onOpen() {
    }

    /**
     * 当Socket连接产生错误时的回调函数
     */
    public abstract void onFailure(String status, String msg, Exception e);

    /**
     * 当Socket连接接收到消息时的回调函数
     */
    public abstract void onMessage(String type, T data);

    /**
     * 当Socket连接接收到二进制消息时的回调函数
     */
    public void onBinaryMessage(ByteBuffer messages) {
    }

    /**
     * 当Socket网络连接改变
     */
    public void onConnectionChanged(boolean isConnected) {
    }

    /**
     * 释放对Context的引用
     */
    public void detach() {
        // After detach, getContext returns null, so any callback that runs later must check for
        // null before using it.
        this.context = null;
    }
}
