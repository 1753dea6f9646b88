// Stand-in for OkGo 3.x (not served by any registry): a POST whose parameters go out as form fields, or
// as multipart parts with the files (when there are files, or isMultipart(true)), or whose body is the
// JSON given to upJson. The upload progress reaches the callback on the main thread.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Sends only a JSON, form or multipart body. OkGo's own PostRequest can also send a string, bytes
 * or a file as the whole body, through upString, upBytes and upFile.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private boolean isMultipart;
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return this;
    }

    public PostRequest<T> upJson(JSONObject jsonObject) {
        this.json = jsonObject.toString();
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        params.put(key, file);
        return this;
    }

    public PostRequest<T> params(String key, File file, String fileName) {
        params.put(key, file, fileName);
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> files) {
        params.putFileParams(key, files);
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest(AbsCallback<T> callback) {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        } else if (isMultipart || !params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) multipart.addFormDataPart(entry.getKey(), value);
            }
            for (Map.Entry<String, List<HttpParams.FileWrapper>> entry : params.fileParamsMap.entrySet()) {
                for (HttpParams.FileWrapper wrapper : entry.getValue()) {
                    String contentType = URLConnection.getFileNameMap().getContentTypeFor(wrapper.fileName);
                    MediaType mediaType = MediaType.parse(contentType == null ? "application/octet-stream" : contentType);
                    multipart.addFormDataPart(entry.getKey(), wrapper.fileName, RequestBody.create(mediaType, wrapper.file));
                }
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) form.add(entry.getKey(), value);
            }
            body = form.build();
        }
        if (callback != null) body = new CountingBody(body, callback);
        return requestBuilder(url).post(body).build();
    }

    /** Passes the body through, telling the callback how much of it has been written. */
    private static final class CountingBody extends RequestBody {
        private final RequestBody body;
        private final AbsCallback<?> callback;

        CountingBody(RequestBody body, AbsCallback<?> callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final Progress progress = new Progress();
            progress.totalSize = contentLength();
            progress.status = Progress.LOADING;
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    if (progress.addSize(byteCount)) {
                        OkGo.getInstance().getDelivery().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.uploadProgress(progress);
                            }
                        });
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
