// Stand-in for OkGo 3.x (not served by any registry): an OkHttp 3 interceptor that logs each request and
// response through java.util.logging under the given tag: the lines (BASIC), the headers too (HEADERS),
// and the text bodies too (BODY).
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = printLevel;
        if (level == Level.NONE) return chain.proceed(request);
        boolean headers = level == Level.HEADERS || level == Level.BODY;
        StringBuilder log = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (headers) log.append('\n').append(request.headers());
        if (level == Level.BODY && request.body() != null && isText(request.body().contentType())) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            log.append('\n').append(buffer.readUtf8());
        }
        logger.log(colorLevel, log.toString());
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log(colorLevel, "<-- HTTP FAILED: " + e);
            throw e;
        }
        log = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message()).append(' ')
                .append(response.request().url()).append(" (")
                .append(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)).append("ms)");
        if (headers) log.append('\n').append(response.headers());
        if (level == Level.BODY && response.body() != null && isText(response.body().contentType())) {
            // This stub logs at most the first megabyte of the body; OkGo reads the whole body
            // into memory, logs it and returns a rebuilt response.
            log.append('\n').append(response.peekBody(1024 * 1024).string());
        }
        logger.log(colorLevel, log.toString());
        return response;
    }

    private static boolean isText(MediaType mediaType) {
        if (mediaType == null) return false;
        String subtype = mediaType.subtype().toLowerCase();
        return "text".equals(mediaType.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("x-www-form-urlencoded");
    }
}
