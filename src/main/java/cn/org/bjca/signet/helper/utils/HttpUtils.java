package cn.org.bjca.signet.helper.utils;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import cn.org.bjca.signet.SignetConfig;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts the SDK's JSON requests to the signing server (SignetConfig's SERVICE_URL) and reads the
 * JSON replies.
 */
public final class HttpUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private HttpUtils() {
    }

    /**
     * Posts body (a JSON string, or an object written as JSON) to path under the service address
     * and reads the reply as responseType.
     */
    public static <T> T sendRequest(String path, Object body, Class<T> responseType) throws Exception {
        String json = body instanceof String ? (String) body : JsonUtils.toJson(body);
        HttpUrl url = HttpUrl.get(SignetConfig.getSignetConfigInfo("SERVICE_URL")).resolve(path);
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new Exception("服务器错误:" + response.code());
            }
            return JsonUtils.fromJson(response.body().string(), responseType);
        }
    }

    /**
     * Uploads the picture fileName from the app's files folder to the server's upload address and
     * returns the reply's JSON text.
     */
    public static String uploadFile(Context context, String fileName) throws Exception {
        File file = new File(context.getFilesDir(), fileName);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        HttpUrl url = HttpUrl.get(SignetConfig.getSignetConfigInfo("SERVICE_URL")).resolve("m2/uploadfile");
        try (Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return response.body().string();
        }
    }

    /**
     * Whether the server at url answers at all.
     */
    public static boolean isServerReachable(String url) {
        try (Response response = client.newCall(new Request.Builder().url(url).head().build()).execute()) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
