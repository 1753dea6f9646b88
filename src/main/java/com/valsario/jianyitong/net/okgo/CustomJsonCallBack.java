/*
 * Wraps an OkGo request so that a JSON envelope is checked and parsed into the subclass's type
 * argument T, and errors are routed to the hosting screen. OkGo calls onStart first, then
 * convertResponse on the worker side, then onSuccess or onError. onStart shows the optional
 * loading dialog and the optional error view. convertResponse either returns a parsed T or throws
 * ApiException. onSuccess and onError hide that UI again, then hand data to onDataReceived or
 * route errors through handleApiError to activity hooks, LoginDialogs or showError.
 */
package com.valsario.jianyitong.net.okgo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.base.JYTBaseActivity;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.mvp.base.BaseMvpActivity;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.LoginDialogs;
import com.valsario.jianyitong.util.ShareData;

import com.valsario.jianyitong.util.LogUtil;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public abstract class CustomJsonCallBack<T> extends AbsCallback<T> implements DialogInterface.OnCancelListener {
    /**
     * Stays null when the Object constructor gets a View, a false Boolean or any other type, which
     * is why every use checks it for null.
     */
    private LoadingDialog loadingDialog;
    /**
     * The value the response's "code" field must equal for the body to count as success; anything
     * else, including a missing code read as -1, becomes an ApiException.
     */
    public int successCode = 1;
    // 为 true 时，以 code 数值作为错误码
    public boolean useNumericCode;
    /**
     * Passed to the dialog, used as the OkGo cancel tag and checked with instanceof to pick which
     * error hook to call.
     */
    private Context context;
    /**
     * Holds the btnReload, reloadLayout, imgErrorImg and tvErrorHint views that onStart, onSuccess
     * and onError show or hide.
     */
    private View errorView;

    public CustomJsonCallBack(Context context) {
        this.context = context;
        loadingDialog = new LoadingDialog(this.context);
        // Registering this class as the cancel listener makes dismissing the dialog by back press
        // reach onCancel and cancel the request.
        loadingDialog.setOnCancelListener(this);
        loadingDialog.setCancelable(true);
    }

    /**
     * Lets a caller choose another success code and report the numeric code, rather than the
     * "errorCode" string, as the error code of the ApiException.
     */
    public CustomJsonCallBack(Context context, int successCode, boolean useNumericCode) {
        this.context = context;
        this.successCode = successCode;
        this.useNumericCode = useNumericCode;
        loadingDialog = new LoadingDialog(this.context);
        loadingDialog.setOnCancelListener(this);
        loadingDialog.setCancelable(true);
    }

    /**
     * A Boolean true gives a loading dialog with no explicit cancelable setting. A View becomes
     * the error view, and its reload button is wired to onReloadClick.
     */
    public CustomJsonCallBack(Context context, Object extras) {
        this.context = context;
        if (extras instanceof Boolean) {
            if ((boolean) extras) {
                loadingDialog = new LoadingDialog(this.context);
                loadingDialog.setOnCancelListener(this);
            }
        } else if (extras instanceof View) {
            this.context = context;
            errorView = (View) extras;
            Button btnReload = errorView.findViewById(R.id.btnReload);
            if (btnReload != null) {
                btnReload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onReloadClick(view);
                    }
                });
            }
        }
    }

    /**
     * A dialog is created only when showLoading is true, and its cancelability is
     * configurable.
     */
    public CustomJsonCallBack(Context context, boolean showLoading, boolean cancelable) {
        this.context = context;
        if (showLoading) {
            loadingDialog = new LoadingDialog(this.context);
            loadingDialog.setOnCancelListener(this);
            loadingDialog.setCancelable(cancelable);
        }
    }

    /**
     * 点击重新加载按钮时回调，子类可重写
     */
    public void onReloadClick(View view) {
    }

    public abstract void onDataReceived(T data);

    public abstract void showError(String detail, String errorCode);

    /**
     * Called only from onError, with the exception that convertResponse threw.
     */
    private void handleApiError(ApiException ae) {
        String errorCode=ae.getErrorCode();
        String detail=ae.getDetail();
        // Codes in the ignore list lose their detail text before any branch runs.
        if (NetErrorCodes.IGNORED_ERROR_CODES.contains(errorCode)){
            detail=null;
        }
        // A missing "errorCode" reaches this point as "" rather than null, because optString
        // returns an empty string. It therefore goes through the switch and ends in default, where
        // it is reported through showError.
        if (errorCode != null) {
            switch (errorCode) {

                case "ABC001":
                case "ABC003":
                    // The three base activity types handle these codes through their own hook,
                    // BaseMvpActivity goes through a LoginDialogs helper, and any other context
                    // falls back to showError.
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showLoginExpiredDialog();
                    } else if (context instanceof BaseFragmentActivity) {
                        ((BaseFragmentActivity) context).showLoginAnotherDeviceDialog();
                    } else if (context instanceof JYTBaseActivity) {
                        ((JYTBaseActivity) context).showKickedOutDialog();
                    } else if (context instanceof BaseMvpActivity) {
                        LoginDialogs.showLoginExpiredDialog((Activity) context);
                    } else {
                        showError(ae.getMessage(), ae.getErrorCode());
                    }
                    break;

                case "COM001":
                case "COM002":
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showAccountRemovedDialog();
                    } else if (context instanceof BaseFragmentActivity) {
                        ((BaseFragmentActivity) context).showRemovedFromCompanyDialog();
                    } else if (context instanceof JYTBaseActivity) {
                        ((JYTBaseActivity) context).showRemovedFromCompanyDialog();
                    } else if (context instanceof BaseMvpActivity) {
                        LoginDialogs.showRemovedFromCompanyDialog((Activity) context);
                    } else {
                        showError(ae.getMessage(), ae.getErrorCode());
                    }
                    break;
                case "PRI001":
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showPermissionChangedDialog();
                    } else if (context instanceof BaseFragmentActivity) {
                        ((BaseFragmentActivity) context).showPermissionChangedDialog();
                    } else if (context instanceof JYTBaseActivity) {
                        ((JYTBaseActivity) context).showPermissionChangedDialog();
                    } else if (context instanceof BaseMvpActivity) {
                        LoginDialogs.showPermissionChangedDialog((Activity) context);
                    } else {
                        showError(ae.getMessage(), ae.getErrorCode());
                    }
                    break;
                case "ABC002":
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showOtherDeviceLoginDialog();
                    } else if (context instanceof BaseFragmentActivity) {
                        ((BaseFragmentActivity) context).showOtherDeviceLoginDialog();
                    } else if (context instanceof JYTBaseActivity) {
                        ((JYTBaseActivity) context).showOfflineDialog();
                    } else if (context instanceof BaseMvpActivity) {
                        LoginDialogs.showLoggedInElsewhereDialog((Activity)context);
                    } else {
                        showError(ae.getMessage(), ae.getErrorCode());
                    }
                    break;
                case "ABC004":
                    // This code is handled the same way for every context type, with no showError
                    // fallback.
                    LoginDialogs.showCompanySwitchedDialog(context);
                    break;
                case "10002":
                    // The stored "yun_video_token" is blanked before the fixed retry message is
                    // shown.
                    ShareData.putString(context, "yun_video_token","");
                    showError("token过期请重试", errorCode);
                    break;
                // Any non-null code not listed above is reported through showError.
                default:
                    showError(detail, errorCode);
                    break;
            }
        } else {
            showError(detail, errorCode);
        }
    }

    /**
     * 主要作用是解析网络返回的 response 对象,生产onSuccess回调中需要的数据对象
     */
    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        response.networkResponse().request();
        // Throwing here and below means OkGo delivers the failure to onError, which sees an
        // ApiException and routes it through handleApiError.
        if (body == null)
            throw new ApiException("系统错误");
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(body.string());
        } catch (Exception e) {
            e.printStackTrace();
            throw new ApiException("解析数据失败");
        }
        try {
            LogUtil.debug(jsonObject.toString());
        } catch (Exception e) {
        }
        // For example, a body {"code":0,"errorCode":"X","errorMessage":"m"} with successCode 1
        // throws ApiException("X","m"), or ApiException("0","m") when useNumericCode is true.
        int code = jsonObject.optInt("code", -1);
        String errorCode = jsonObject.optString("errorCode");
        if (code != successCode) {
            String msg = jsonObject.optString("errorMessage", "");
            //抛出自定义的Api异常，onError 中据此处理错误码
            throw new ApiException(useNumericCode ? String.valueOf(code) : errorCode, msg);
        } else {
            try {
                // The custom factory makes every String field that is JSON null become "" instead
                // of null.
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new StringTypeAdapterFactory()).create();
                // T is read from the generic superclass. The callback must therefore be created as
                // a subclass with a concrete argument, such as new
                // CustomJsonCallBack<Foo>(ctx){...}, or the cast or type lookup fails and lands in
                // the catch below.
                Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                // The whole envelope, including code and errorCode, is mapped onto T; a list type
                // (ArrayList<UpcomingTabModel>) is the envelope's "data" array.
                String json = jsonObject.toString();
                if (type instanceof ParameterizedType && Collection.class.isAssignableFrom((Class<?>) ((ParameterizedType) type).getRawType()))
                    json = String.valueOf(jsonObject.opt("data"));
                T t = gson.fromJson(json, type);
                if (t == null)
                    throw new Exception();
                else return t;
            } catch (Exception e) {
                e.printStackTrace();
                throw new ApiException("解析数据失败");
            }
        }
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancels every OkGo request tagged with this context, not only the one this callback
        // serves.
        OkGo.getInstance().cancelTag(context);
    }


    @Override
    public void onError(com.lzy.okgo.model.Response response) {
        super.onError(response);
        boolean isNetworkAvailable=CommonUtils.isNetworkAvailable(context);
        // A dialog is only touched while its activity is not finishing, since dismissing or
        // showing a window on a finishing activity can throw.
        if (loadingDialog != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog.dismiss();
        }
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
            errorView.findViewById(R.id.reloadLayout).setVisibility(View.VISIBLE);
            ImageView imgErrorHint = errorView.findViewById(R.id.imgErrorImg);
            TextView tvErrorHint = errorView.findViewById(R.id.tvErrorHint);
            // The hint depends on connectivity measured at error time, not on the kind of
            // exception.
            if (isNetworkAvailable) {
                imgErrorHint.setImageResource(R.drawable.ic_request_error);
                tvErrorHint.setText("加载出错，请点击尝试重新加载");
            } else {
                imgErrorHint.setImageResource(R.drawable.ic_no_network);
                tvErrorHint.setText("请检查网络连接");
            }
        }
        if (response.getException() instanceof ApiException) {
            handleApiError((ApiException) response.getException());
        } else if(!isNetworkAvailable){
            showError("网络连接失败", "NET000");
        }else{
            showError("连接服务失败",null);
        }

    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // The parameters' toString output has its square brackets stripped, so "[1]" is logged as
        // "1", before being appended to the URL for logging.
        String params = request.getParams().toString();
        String postParams = params.replace("[", "");
        LogUtil.debug("URL:" + request.getUrl() + "?" + postParams.replace("]", "") + "\n" + "Heard:" + request.getHeaders().toString());
        if (loadingDialog != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog.show();
        }
        // The error view stays visible while the request runs, with only its reload layout hidden.
        if (errorView!=null){
            errorView.findViewById(R.id.reloadLayout).setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        if (loadingDialog != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog.dismiss();
        }
        if (errorView != null) {
            errorView.findViewById(R.id.reloadLayout).setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
        }
        // Data is delivered unless the context is an activity that is finishing. Non-activity
        // contexts always receive it.
        if (context != null && context instanceof Activity) {
            if (!((Activity) context).isFinishing())
                onDataReceived(response.body());
        } else {
            onDataReceived(response.body());
        }
    }

    /**
     * Only String targets get the custom adapter. Returning null for other types lets Gson use its
     * default adapters.
     */
    public class StringTypeAdapterFactory<T> implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            if (typeToken.getRawType() == String.class) {
                return (TypeAdapter<T>) new StringTypeAdapter();
            }
            return null;
        }
    }

    public class StringTypeAdapter extends TypeAdapter<String> {

        @Override
        public void write(JsonWriter out, String value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        @Override
        public String read(JsonReader in) throws IOException {
            // JSON null is consumed and turned into "". Numbers come back as their text through
            // nextString and booleans through nextBoolean, while an object or array makes it throw,
            // which convertResponse turns into a parse-failure ApiException.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return "";
            }
            if (in.peek() == JsonToken.BOOLEAN) {
                return String.valueOf(in.nextBoolean());
            }
            return in.nextString();
        }
    }
}
