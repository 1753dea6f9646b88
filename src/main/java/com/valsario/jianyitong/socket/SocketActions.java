/*
 * Names the broadcast action sent when a socket connection closes.
 */
package com.valsario.jianyitong.socket;

public class SocketActions {

    /**
     * 关闭连接的广播事件
     */
    public static final String closeAction = "jyt_web_socket_close";
}
