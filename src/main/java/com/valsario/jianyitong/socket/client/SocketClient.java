/*
 * Adapts WebSocketClient callbacks to the app's SocketListener list, moving each event onto the
 * thread whose Looper backs the Handler made at construction. The listener list is the one
 * SocketManager owns, so its contents when an event arrives decide who is notified. Open, text,
 * binary and error events post one Runnable per listener. Close instead drops every pending post
 * and broadcasts SocketActions.closeAction with the URL, so listeners learn of a close only
 * through that broadcast.
 */
package com.valsario.jianyitong.socket.client;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.socket.SocketActions;
import com.valsario.jianyitong.socket.error.SocketErrorCodes;
import com.valsario.jianyitong.net.webSocket.response.SocketResponseHandler;
import com.valsario.jianyitong.net.webSocket.listener.SocketListener;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.List;

public class SocketClient extends WebSocketClient {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same list object SocketManager holds and edits; it is read, not copied, at every event.
     */
    private List<SocketListener> listeners;
    /**
     * Raw URL string, used only as the "url" extra of the close broadcast so receivers can tell
     * which connection closed.
     */
    private String url;
    private Handler handler;

    public SocketClient(URI serverUri, String url, List<SocketListener> listeners) {
        super(serverUri);
        this.url = url;
        this.listeners = listeners;
        // new Handler() binds to the constructing thread's Looper, so the client must be created
        // on a thread that has one, and every posted listener callback runs there.
        this.handler = new Handler();
    }

    @Override
    public void onOpen(ServerHandshake handShakeData) {

        // As in SocketManager, a registered hot patch replaces the body here and in each Runnable
        // below.
        if (PatchProxy.isSupport(new Object[]{handShakeData}, this, changeQuickRedirect, false, 2709, new Class[]{ServerHandshake.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{handShakeData}, this, changeQuickRedirect, false, 2709, new Class[]{ServerHandshake.class}, Void.TYPE);
            return;
        }
        // 回调所有监听器
        for (final SocketListener listener : listeners) {
            // Each Runnable captures its own listener, so a listener removed after this loop still
            // receives the callback already posted for it.
            handler.post(new Runnable() {
                @Override
                public void run() {

                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2714, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2714, null, Void.TYPE);
                        return;
                    }
                    // 回调监听器
                    listener.onOpen();
                    // Listeners get onOpen and then onConnectionChanged(true);
                    // SocketManager.connect instead sends false to a listener joining an already
                    // open connection.
                    listener.onConnectionChanged(true);

                }
            });
        }

    }

    @Override
    public void onMessage(final String message) {

        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 2710, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 2710, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // 回调所有监听器
        for (final SocketListener listener : listeners) {
            handler.post(new Runnable() {
                @Override
                public void run() {

                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2715, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2715, null, Void.TYPE);
                        return;
                    }
                    // Parsing and routing of the text is left to SocketResponseHandler, called
                    // once per listener with the same message.
                    SocketResponseHandler.dispatchMessage(listener, message);

                }
            });
        }

    }

    @Override
    public void onMessage(final ByteBuffer bytes) {

        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, 2711, new Class[]{ByteBuffer.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bytes}, this, changeQuickRedirect, false, 2711, new Class[]{ByteBuffer.class}, Void.TYPE);
            return;
        }
        // The base class handler runs first, then every listener receives the same ByteBuffer
        // instance.
        super.onMessage(bytes);

        // 回调所有监听器
        for (final SocketListener listener : listeners) {
            handler.post(new Runnable() {
                @Override
                public void run() {

                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2716, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2716, null, Void.TYPE);
                        return;
                    }
                    listener.onBinaryMessage(bytes);

                }
            });
        }

    }

    @Override
    public void onClose(int code, String reason, boolean remote) {

        if (PatchProxy.isSupport(new Object[]{new Integer(code), reason, new Boolean(remote)}, this, changeQuickRedirect, false, 2712, new Class[]{Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(code), reason, new Boolean(remote)}, this, changeQuickRedirect, false, 2712, new Class[]{Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Passing null removes every pending Runnable on this Handler, so open, message or error
        // callbacks not yet run are dropped once the socket closes.
        handler.removeCallbacksAndMessages(null);
        // 发送一个关闭连接广播
        Context context = MainApplication.getInstance().getApplicationContext();
        // The broadcast goes out through the application context from this callback's thread,
        // independent of any listener.
        Intent intent = new Intent(SocketActions.closeAction);
        intent.putExtra("url", url);
        context.sendBroadcast(intent);

    }

    @Override
    public void onError(final Exception ex) {

        if (PatchProxy.isSupport(new Object[]{ex}, this, changeQuickRedirect, false, 2713, new Class[]{Exception.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{ex}, this, changeQuickRedirect, false, 2713, new Class[]{Exception.class}, Void.TYPE);
            return;
        }
        // 回调所有监听器
        for (final SocketListener listener : listeners) {
            handler.post(new Runnable() {
                @Override
                public void run() {

                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2717, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2717, null, Void.TYPE);
                        return;
                    }
                    String msg = "连接出错！";
                    // Every listener gets the same fixed message and connectErrorCode whatever the
                    // exception type; the exception itself is passed along.
                    listener.onFailure(msg, SocketErrorCodes.connectErrorCode, ex);

                }
            });
        }

    }

}
