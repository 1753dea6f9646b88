/*
 * Callback that delivers a single string value to its listener.
 */
package com.valsario.jianyitong.util;

public interface ValueCallback {
    void onValue(String value);
}
