/*
 * Holds the error code string listeners receive on connection failures.
 */
package com.valsario.jianyitong.socket.error;

public class SocketErrorCodes {

    /**
     * 建立连接可能不成功
     */
    public static final String connectErrorCode = "-100";
}
