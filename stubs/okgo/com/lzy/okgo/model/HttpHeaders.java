// Stand-in for OkGo 3.x (not served by any registry): the headers a request sends.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    @Override
    public String toString() {
        return headersMap.toString();
    }
}
