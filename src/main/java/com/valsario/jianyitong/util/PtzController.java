/*
 * Sends a control command for a camera as a POST to ptzControlUrl, carrying the camera id and an
 * action word mapped from a numeric code. It shows a toast only when the server answers with code
 * 0.
 */
package com.valsario.jianyitong.util;

import android.content.Context;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;

public class PtzController {
   /**
    * Returns as soon as the request is queued, and the outcome arrives later in the callback; the
    * request is tagged with the given context.
    */
   public static void control(final Context context, String cameraId, int code) {
      PostRequest request = (PostRequest)OkGo.post(ApiEndpoints.ptzControlUrl);
      request.params("cameraId", cameraId);
      // Codes map as 0 up, 1 down, 2 left, 3 right and 9 small; any other code, such as 4 or -1,
      // sends big.
      request.params("action", code == 0 ? "up" : (code == 1 ? "down" : (code == 2 ? "left" : (code == 3 ? "right" : (code == 9 ? "small" : "big")))));
      ((PostRequest)request.tag(context)).execute(new CustomJsonCallBack<BaseResultModel>(context, Boolean.TRUE) {
         public void handleResult(BaseResultModel result) {
            if (result.getCode() == 0) {
               CommonUtils.showToast(context, "请耐心等待系统控制", Toast.LENGTH_SHORT);
            }

         }

         @Override
         public void showError(String errorMsg, String exception) {
         }

         @Override
         public void onDataReceived(BaseResultModel data) {
            // A non-zero result code also shows nothing.
            this.handleResult(data);
         }
      });
   }

   public static void sendCommand(Context context, String cameraId, int code) {
      control(context, cameraId, code);
   }
}
