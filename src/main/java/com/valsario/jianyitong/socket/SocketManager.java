/*
 * Keeps WebSocket connections per URL together with the listeners that want their events. forType
 * maps a type code to a configured URL and returns a cached manager shared by all callers, while
 * forKey returns a new uncached one. connect registers a listener and either reuses an open
 * SocketClient or builds one that shares the listener list, recording the caller as owner;
 * disconnect drops a listener and closes the connection only for that owner. send, sendBytes and
 * close act on the client that connect created.
 */
package com.valsario.jianyitong.socket;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.api.config.AppConfig;
import com.valsario.jianyitong.socket.client.SocketClient;
import com.valsario.jianyitong.socket.error.SocketErrorCodes;
import com.valsario.jianyitong.net.webSocket.listener.SocketListener;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * socket 连接管理类
 */
public class SocketManager {


    /**
     * Passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 管理容器
    private static Map<String, SocketManager> instances = new HashMap<>();

    // 维护一个 socket
    private SocketClient connection;

    // 监听对象集合
    private List<SocketListener> listeners;

    // 标识当前连接拥有者
    private Object owner;

    private String url;

    /**
     * Private, so managers come only from obtain, which sets listeners and url.
     */
    private SocketManager(){

    };

    // 通过 URL 获取一个 socket 管理实例
    private static synchronized SocketManager obtain(String url, boolean register) {

        synchronized (SocketManager.class) {

            // If a hot patch is registered for this method id, PatchProxy runs it and its result
            // replaces the body below; every method here opens with this same check.
            if (PatchProxy.isSupport(new Object[]{url, new Boolean(register)}, null, changeQuickRedirect, true, 2699, new Class[]{String.class, Boolean.TYPE}, SocketManager.class)) {
                return (SocketManager) PatchProxy.accessDispatch(new Object[]{url, new Boolean(register)}, null, changeQuickRedirect, true, 2699, new Class[]{String.class, Boolean.TYPE}, SocketManager.class);
            }

            SocketManager instance;

            // Cached path: the first call for a URL creates and stores a manager, and later calls
            // return that one, so calling forType(34) twice yields the same object.
            if (register) {
                if (!instances.containsKey(url)) {
                    instance = new SocketManager();
                    instance.listeners = new ArrayList<SocketListener>();
                    instance.url = url;
                    instances.put(url, instance);
                }
                instance = instances.get(url);
            } else {
                // Uncached path: every call builds a new manager that is never stored, so two
                // calls with one URL give two separate managers with separate listener lists.
                instance = new SocketManager();
                instance.listeners = new ArrayList<SocketListener>();
                instance.url = url;
            }

            return instance;

        }

    }

    // 通过类型获取一个 socket 管理实例
    public static synchronized SocketManager forType(int type) {

        if (PatchProxy.isSupport(new Object[]{type}, null, changeQuickRedirect, true, 2702, new Class[]{Integer.TYPE}, SocketManager.class)) {
            return (SocketManager) PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, true, 2702, new Class[]{Integer.TYPE}, SocketManager.class);
        }
        // 根据类型获取对应的连接地址
        String url = "";
        // Only types 17 and 34 set a URL; the result goes through the cached path of obtain, so
        // all callers of one type share one manager.
        switch (type) {
            case 17:
                url = AppConfig.webSocketWisdomUrl;
                break;
            case 34:
                url = AppConfig.webSocketJytUrl;
                break;
        }
        return obtain(url, true);
    }

    // 通过 url 获取 SocketManager 实例
    public static synchronized SocketManager forKey(String url) {

        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, 2703, new Class[]{String.class}, SocketManager.class)) {
            return (SocketManager) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, 2703, new Class[]{String.class}, SocketManager.class);
        }
        // Returns a new manager on each call, which later forType or forKey calls will not see.
        return obtain(url, false);

    }

    // 添加一个监听回调
    private void addListener(SocketListener socketListener) {

        if (PatchProxy.isSupport(new Object[]{socketListener}, this, changeQuickRedirect, false, 2700, new Class[]{SocketListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{socketListener}, this, changeQuickRedirect, false, 2700, new Class[]{SocketListener.class}, Void.TYPE);
            return;
        }
        // 添加监听对象
        if (!listeners.contains(socketListener)) {
            // The contains check keeps a repeated connect from adding the same listener twice, so
            // it receives each event only once.
            listeners.add(socketListener);
        }

    }

    // 移除一个监听回调
    private void removeListener(SocketListener socketListener) {

        if (PatchProxy.isSupport(new Object[]{socketListener}, this, changeQuickRedirect, false, 2701, new Class[]{SocketListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{socketListener}, this, changeQuickRedirect, false, 2701, new Class[]{SocketListener.class}, Void.TYPE);
            return;
        }
        // 移除监听对象
        listeners.remove(socketListener);

    }

    // 断开连接
    public void disconnect(Object owner, SocketListener socketListener) {

        if (PatchProxy.isSupport(new Object[]{owner, socketListener}, this, changeQuickRedirect, false, 2705, new Class[]{Object.class, SocketListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{owner, socketListener}, this, changeQuickRedirect, false, 2705, new Class[]{Object.class, SocketListener.class}, Void.TYPE);
            return;
        }
        // 解绑并移除监听对象
        socketListener.detach();
        // Once the listener is removed from the shared list, the SocketClient no longer dispatches
        // later events to it.
        removeListener(socketListener);

        // 如果为拥有者也同样断开连接
        if (this.owner == owner) {
            // Owner is compared by reference, so only the object given to the connect that built
            // the connection closes it; other callers just stop listening.
            connection.close();
        }

    }

    // 连接
    public void connect(Object owner, SocketListener socketListener) {

        if (PatchProxy.isSupport(new Object[]{owner, socketListener}, this, changeQuickRedirect, false, 2704, new Class[]{Object.class, SocketListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{owner, socketListener}, this, changeQuickRedirect, false, 2704, new Class[]{Object.class, SocketListener.class}, Void.TYPE);
            return;
        }
        // 添加监听对象
        addListener(socketListener);

        // An open connection is reused: the listener is already in the shared list and gets only
        // onConnectionChanged(false) here, not onOpen.
        if (connection != null && connection.isOpen()) {
            // 当前连接处于开启状态，那么就无需创建连接，直接回调更新 UI 即可
            socketListener.onConnectionChanged(false);
        } else {
            try {
                // The client receives this listeners list itself, not a copy, so later additions
                // and removals reach it; any earlier client object is closed and replaced.
                SocketClient client = new SocketClient(new URI(url), url, listeners);
                if (connection != null) {
                    connection.close();
                }
                connection = client;
                connection.connect(); // 开启连接
                // owner changes only when construction succeeded; on a URISyntaxException the
                // previous owner stays.
                this.owner = owner; // 标识拥有者
            } catch (URISyntaxException e) {
                String msg = "连接出错！";
                // 添加远程连接发生异常消息通知
                for (SocketListener listener : listeners) {
                    // A malformed URL is reported to every registered listener with
                    // connectErrorCode, synchronously on this thread rather than through the
                    // client's Handler.
                    listener.onFailure(msg, SocketErrorCodes.connectErrorCode, e);
                }
                e.printStackTrace();
            }
        }

    }

    // 发送消息
    public void send(String message) {

        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 2706, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 2706, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // connection is assigned only in connect, so send, sendBytes and close need a prior
        // connect.
        connection.send(message); // 发送普通消息

    }

    // 发送二进制消息
    public void sendBytes(byte[] binary) {

        if (PatchProxy.isSupport(new Object[]{binary}, this, changeQuickRedirect, false, 2707, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{binary}, this, changeQuickRedirect, false, 2707, new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        connection.send(binary); // 发送二进制消息

    }

    // 关闭连接
    public void close() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2708, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2708, null, Void.TYPE);
            return;
        }
        connection.close();

    }

}
