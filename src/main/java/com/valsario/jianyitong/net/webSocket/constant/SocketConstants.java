/*
 * Holds two int constants, 0x11 and 0x22, for any code that references this interface.
 */
package com.valsario.jianyitong.net.webSocket.constant;

public interface SocketConstants {
    int FIRST_CODE = 0x11;
    int SECOND_CODE = 0x22;
}
