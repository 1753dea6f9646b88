/*
 * Wraps an OkGo request whose server answers with a JSON envelope. convertResponse accepts only
 * envelopes with code 1 and passes their JSON text on as T; anything else becomes an ApiException.
 * The optional LoadingDialog is shown in onStart and dismissed in onSuccess or onError. The
 * optional error view hides its reload part while loading and shows it on failure. Failures go to
 * the private handleError, which shows session or account dialogs for known codes, or else to the
 * subclass's showError; successes reach onDataReceived. mContext is shared by all of these and
 * also serves as the cancel tag.
 */
package com.valsario.jianyitong.net.okgo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * T is expected to be String, because convertResponse casts the JSON text to T and onSuccess
 * passes response.body().toString() on.
 */
public abstract class CustomStringCallBack<T> extends AbsCallback<T> implements DialogInterface.OnCancelListener {
    /**
     * Used to build dialogs, to check the network, as the OkGo cancel tag, and to pick which base
     * activity shows the session dialogs.
     */
    private Context mContext;
    /**
     * Stays null when the Object constructor gets false, a View or any other value, so every use
     * checks for null first.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Set only by the Object constructor when it is given a View. That view must contain
     * btnReload, reloadLayout, imgErrorImg and tvErrorHint, because the findViewById results are
     * used without null checks.
     */
    private View mNetErrorView;

    /**
     * 错误处理，需具体实现
     */
    public abstract void showError(String detail, String errorCode);

    /**
     * Always creates a cancelable dialog; cancelling it by back press calls onCancel, which
     * cancels the tagged requests.
     */
    public CustomStringCallBack(Context context) {
        mContext = context;
        mLoadingDialog = new LoadingDialog(mContext);
        mLoadingDialog.setOnCancelListener(this);
        mLoadingDialog.setCancelable(true);
    }

    /**
     * The last flag goes to setCancelable, so false stops the user from dismissing the dialog and
     * onCancel then never fires.
     */
    public CustomStringCallBack(Context context, boolean isShowDlg, boolean isCancelOnTouchOutside) {
        mContext = context;
        if (isShowDlg) {
            mLoadingDialog = new LoadingDialog(mContext);
            mLoadingDialog.setOnCancelListener(this);
            mLoadingDialog.setCancelable(isCancelOnTouchOutside);
        }
    }

    /**
     * o selects the UI. Boolean true gives a loading dialog with default cancelability. A View
     * becomes the error view with its reload button wired. Any other value, including false or
     * null, gives neither.
     */
    public CustomStringCallBack(Context context, Object o) {
        mContext = context;
        if (o instanceof Boolean) {
            boolean isShowDlg = (Boolean) o;
            if (isShowDlg) {
                mLoadingDialog = new LoadingDialog(mContext);
                mLoadingDialog.setOnCancelListener(this);
            }
        } else if (o instanceof View){
            mNetErrorView = (View)o;
            Button btnReload = (Button)mNetErrorView.findViewById(R.id.btnReload);
            btnReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards to onReloadClick, which does nothing unless a subclass overrides
                    // it.
                    onReloadClick(v);
                }
            });
        }
    }

    public void onReloadClick(View v) {

    }
    /**
     * UI显示需要子类实现
     */
    public abstract void onDataReceived(String data);

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // The dialog is shown only when mContext is a non-finishing Activity; with any other
        // context it is never shown.
        if (mLoadingDialog != null) {
            if (mContext instanceof Activity) {
                if (!((Activity) mContext).isFinishing()) {
                    mLoadingDialog.show();
                }
            }
        }
        // While loading, the error view stays visible but its reload part is hidden.
        if (mNetErrorView != null) {
            View reloadLayout = mNetErrorView.findViewById(R.id.reloadLayout);
            reloadLayout.setVisibility(View.GONE);
            mNetErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        T t = null;
        int code = -1;
        String errorCode = "";
        ResponseBody body = response.body();
        if (body == null) {
            throw new ApiException("系统错误");
        }
        JSONObject jsonObject = null;
        // body.string() consumes the body. Any read or parse failure becomes the generic
        // ApiException, whose errorCode is null.
        try {
            jsonObject = new JSONObject(body.string());
        } catch (Exception e) {
            throw new ApiException("系统错误");
        }
        // A missing code counts as -1 and so as an error. getString, unlike optString, throws
        // JSONException when errorCode is absent, and that exception reaches onError as a
        // non-ApiException.
        code = jsonObject.optInt("code", -1);
        errorCode = jsonObject.getString("errorCode");
        //code=1正常返回，否则按业务错误抛出
        if (code != 1) {
            // Example: {"code":0,"errorCode":"X","errorMessage":"m"} throws ApiException("X","m").
            // A JSON null errorCode reads as the string "null", which ApiException stores as null.
            String errorMsg = jsonObject.optString("errorMessage", "");
            throw new ApiException(errorCode,errorMsg);
        } else {
            //noinspection unchecked
            t = (T) jsonObject.toString();
        }
        return t;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancels every OkGo request tagged with mContext, not only this one; requests without
        // that tag go on.
        OkGo.getInstance().cancelTag(mContext);
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        // Read once, before the UI updates, so the error view and the dispatch below use the same
        // answer.
        boolean netAvailable = CommonUtils.isNetworkAvailable(mContext);
        if (mLoadingDialog != null) {
            if (mContext instanceof Activity) {
                if (!((Activity) mContext).isFinishing()) {
                    mLoadingDialog.dismiss();
                }
            }
        }
        //有网络错误提示视图时显示错误状态
        if (mNetErrorView != null) {
            mNetErrorView.setVisibility(View.VISIBLE);
            View reloadLayout = mNetErrorView.findViewById(R.id.reloadLayout);
            reloadLayout.setVisibility(View.VISIBLE);
            ImageView imgErrorImg = (ImageView) mNetErrorView.findViewById(R.id.imgErrorImg);
            TextView tvErrorHint = (TextView) mNetErrorView.findViewById(R.id.tvErrorHint);
            if (netAvailable) {
                //服务器异常
                imgErrorImg.setImageResource(R.drawable.ic_request_error);
                tvErrorHint.setText("加载出错，请点击尝试重新加载");
            } else {
                //网络未连接
                imgErrorImg.setImageResource(R.drawable.ic_no_network);
                tvErrorHint.setText("请检查网络连接");
            }
        }
        // Dispatch order: first a server-side ApiException, then no network, then any other
        // failure (for example a JSONException from convertResponse), which gets a null error
        // code.
        if (response.getException() instanceof ApiException) {
            ApiException apiException=(ApiException)response.getException();
            handleError(apiException);
        } else if (!netAvailable) {
            showError("网络连接失败", NetErrorCodes.NET_ERROR_CODE);
        } else {
            showError("连接服务失败", null);
        }
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        if (mLoadingDialog != null) {
            if (mContext instanceof Activity) {
                if (!((Activity) mContext).isFinishing()) {
                    mLoadingDialog.dismiss();
                }
            }
        }

        if (mNetErrorView != null) {
            View reloadLayout = mNetErrorView.findViewById(R.id.reloadLayout);
            reloadLayout.setVisibility(View.GONE);
            mNetErrorView.setVisibility(View.GONE);
        }
        // When the Activity is finishing, the data is dropped; contexts that are not Activities
        // always receive it.
        if (mContext != null && mContext instanceof Activity) {
            if (!((Activity) mContext).isFinishing()) {
                onDataReceived(response.body().toString());
            }
        } else {
            onDataReceived(response.body().toString());
        }

    }

    /**
     * 统一异常处理
     */
   private void handleError(ApiException apiException) {
       String errorCode=apiException.getErrorCode();
       String detail=apiException.getDetail();
       //部分错误码不展示错误描述
        if (NetErrorCodes.IGNORED_ERROR_CODES.contains(errorCode)) {
            detail = null;
        }
       // A null errorCode goes straight to the subclass handler with detail. A non-null code that
       // matches no case below also goes to the subclass handler with detail.
       if (errorCode != null) {
           switch (errorCode){
               // Each case tries BaseActivity, BaseFragmentActivity, JYTBaseActivity and then
               // BaseMvpActivity, the last through the static LoginDialogs helpers. Any other
               // context falls back to the subclass showError with getMessage(), which is the
               // detail message given to the constructor.
               case NetErrorCodes.TOKEN_EXPIRED_CODE:
               case NetErrorCodes.TOKEN_EMPTY_CODE:
                   if(mContext instanceof BaseActivity){
                       ((BaseActivity) mContext).showLoginExpiredDialog();
                   }else if(mContext instanceof BaseFragmentActivity){
                       ((BaseFragmentActivity) mContext).showLoginAnotherDeviceDialog();
                   }else if(mContext instanceof JYTBaseActivity){
                       ((JYTBaseActivity) mContext).showKickedOutDialog();
                   }else if(mContext instanceof BaseMvpActivity){
                       LoginDialogs.showLoginExpiredDialog((Activity) mContext);
                   }else{
                       showError(apiException.getMessage(),apiException.getErrorCode());
                   }
                   break;
               case NetErrorCodes.PERMISSION_DENIED_CODE:
                   if(mContext instanceof BaseActivity){
                       ((BaseActivity) mContext).showPermissionChangedDialog();
                   }else if(mContext instanceof BaseFragmentActivity){
                       ((BaseFragmentActivity) mContext).showPermissionChangedDialog();
                   } else if(mContext instanceof JYTBaseActivity){
                       ((JYTBaseActivity) mContext).showPermissionChangedDialog();
                   }else if(mContext instanceof BaseMvpActivity){
                       LoginDialogs.showPermissionChangedDialog((Activity) mContext);
                   }else{
                       showError(apiException.getMessage(),apiException.getErrorCode());
                   }
                   break;
               case NetErrorCodes.ACCOUNT_BLOCKED_CODE:
               case NetErrorCodes.ACCOUNT_LOCKED_CODE:
                   if(mContext instanceof BaseActivity){
                       ((BaseActivity) mContext).showAccountRemovedDialog();
                   }else if(mContext instanceof BaseFragmentActivity){
                       ((BaseFragmentActivity) mContext).showRemovedFromCompanyDialog();
                   }else if(mContext instanceof JYTBaseActivity){
                       ((JYTBaseActivity) mContext).showRemovedFromCompanyDialog();
                   }else if(mContext instanceof BaseMvpActivity){
                       LoginDialogs.showRemovedFromCompanyDialog((Activity) mContext);
                   }else{
                       showError(apiException.getMessage(),apiException.getErrorCode());
                   }
                   break;
               case NetErrorCodes.TOKEN_INVALID_CODE:
                   if(mContext instanceof BaseActivity){
                       ((BaseActivity) mContext).showOtherDeviceLoginDialog();
                   }else if(mContext instanceof BaseFragmentActivity){
                       ((BaseFragmentActivity) mContext).showOtherDeviceLoginDialog();
                   }else if(mContext instanceof JYTBaseActivity){
                       ((JYTBaseActivity) mContext).showOfflineDialog();
                   }else if(mContext instanceof BaseMvpActivity){
                       LoginDialogs.showLoggedInElsewhereDialog((Activity) mContext);
                   }else{
                       showError(apiException.getMessage(),apiException.getErrorCode());
                   }
                   break;
               case NetErrorCodes.RELOGIN_CODE:
                   // Unlike the other cases, there is no context type check here; LoginDialogs
                   // receives mContext as it is.
                   LoginDialogs.showCompanySwitchedDialog(mContext);
                   break;
               default:
                   showError(detail, errorCode);
                   break;
           }
       } else {
           showError(detail, errorCode);
       }
   }
}
