/*
 * Holds the string error codes that the JSON envelope can carry and that CustomStringCallBack
 * switches on. It adds NET_ERROR_CODE, which the client itself reports for connectivity failures,
 * a list of codes whose detail is cleared, and a lookup of Chinese messages.
 */
package com.valsario.jianyitong.net.okgo;

import java.util.Arrays;
import java.util.List;

public class NetErrorCodes {
    public static final String TOKEN_INVALID_CODE = "ABC002";
    public static final String TOKEN_EXPIRED_CODE = "ABC003";
    public static final String TOKEN_EMPTY_CODE = "ABC001";
    public static final String RELOGIN_CODE = "ABC004";
    public static final String ACCOUNT_LOCKED_CODE = "COM001";
    public static final String ACCOUNT_BLOCKED_CODE = "COM002";
    public static final String PERMISSION_DENIED_CODE = "PRI001";
    public static final String SERVER_BUSY_CODE = "10002";
    /**
     * 本地定义的网络连接错误码
     */
    public static final String NET_ERROR_CODE = "NET000";
    /**
     * Fixed-size list holding only TOKEN_EXPIRED_CODE; CustomStringCallBack sets detail to null
     * for the codes listed here.
     */
    public static final List<String> IGNORED_ERROR_CODES = Arrays.asList(NetErrorCodes.TOKEN_EXPIRED_CODE);

    /**
     * 返回指定错误码对应的中文提示信息
     */
    public static final String getMessageForCode(String errorCode) {
        String message;
        // Switching on a null String throws NullPointerException. Every code except the three
        // token codes, including the account and permission codes, gets the unknown-code text.
        switch (errorCode) {
            case NetErrorCodes.TOKEN_EMPTY_CODE:
                message = "用户令牌不能为空！";
                break;
            case NetErrorCodes.TOKEN_INVALID_CODE:
                message = "当前令牌错误";
                break;
            case NetErrorCodes.TOKEN_EXPIRED_CODE:
                message = "长时间未操作，令牌已过期";
                break;
            default:
                message = "未知错误码";
                break;
        }
        return message;
    }
}
