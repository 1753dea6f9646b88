/*
 * Fetches the image of every seal in a given list using an existing access token. Each image
 * becomes a named PNG data URI, and all of them are returned with the company name in an
 * EnterpriseResultInfo. onPreExecute initializes config and SDK, and doInBackground checks
 * reachability and then fetches the images in list order. onPostExecute delivers the result to the
 * Context as a SignetCallBack or shows a toast. No progress dialog is shown; resultInfo and images
 * are filled on the worker thread and read afterwards on the UI thread.
 */
package cn.org.bjca.signet.task;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.org.bjca.signet.SignetConfig;
import cn.org.bjca.signet.api.EnterpriseImageFetcher;
import cn.org.bjca.signet.api.SdkInitializer;
import cn.org.bjca.signet.helper.bean.EnterPriseImage;
import cn.org.bjca.signet.helper.bean.EnterpriseResultInfo;
import cn.org.bjca.signet.helper.bean.EnterpriseSeal;
import cn.org.bjca.signet.helper.utils.HttpUtils;
import cn.org.bjca.signet.sdk.ResultEntity;
import cn.org.bjca.signet.sdk.SignetCallBack;

import java.util.ArrayList;
import java.util.List;

public final class EnterpriseImageLoadTask extends AsyncTask {
    /**
     * Never reassigned in this class, so a failure here always shows the network-unavailable
     * message.
     */
    private String tag = "";

    private Context context;

    private String accessToken;

    private List<EnterpriseSeal> seals;

    private String companyName;

    private EnterpriseResultInfo resultInfo;

    private List<EnterPriseImage> images;

    /**
     * seals is kept by reference and read on the worker thread. It must be non-null, because its
     * size is read with no check.
     */
    public EnterpriseImageLoadTask(Context context, String accessToken, List<EnterpriseSeal> seals, String companyName) {
        this.context = context;
        this.accessToken = accessToken;
        this.seals = seals;
        this.companyName = companyName;
        this.resultInfo = new EnterpriseResultInfo();
        // images starts empty and is appended to once per seal. AsyncTask allows one execution per
        // instance, so it holds a single batch.
        this.images = new ArrayList<>();
    }

    /**
     * 获取企业章图片
     */
    private Boolean loadSealImages() {
        if (!HttpUtils.isServerReachable(SignetConfig.getSignetConfigInfo("SERVICE_URL").replace("/MSSPServer/m/",""))) {
            return Boolean.valueOf(false);
        }

        this.resultInfo.setGongsiname(this.companyName);
        new EnterpriseImageFetcher();
        for (int i = 0; i < seals.size(); i++) {
            String imageBase64 = EnterpriseImageFetcher.fetchImage(this.accessToken, this.seals.get(i).getImageID());
            EnterPriseImage image = new EnterPriseImage();

            image.setName(this.seals.get(i).getName());
            image.setImgurl("data:image/png;base64,"+imageBase64);
            this.images.add(image);
        }

        this.resultInfo.setValue(this.images);
        return Boolean.valueOf(true);
    }

    /**
     * 显示企业章图片
     */
    private void showSealImagesResult(Boolean imagesResult) {
        if (imagesResult.booleanValue()) {
            ResultEntity imagesEntity = new ResultEntity();

            imagesEntity.setEnterPriseResultInfo(this.resultInfo);
            imagesEntity.setMsg("SUCCESS");
            imagesEntity.setRequestCode(1038);
            imagesEntity.setStatus("0000");

            ((SignetCallBack) this.context).enterPriseSealCallBack(imagesEntity);
        } else {
            Context context = this.context;
            String message;
            if ("".equals(this.tag)) {
                message = "当前网络不可用，请检查网络连接";
            } else {
                message = this.tag;
            }
            Toast.makeText(context,  message, Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(imagesResult);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Probes SERVICE_URL with "/MSSPServer/m/" removed; returning false here leaves resultInfo
        // without a name or images.
        if (!HttpUtils.isServerReachable(SignetConfig.getSignetConfigInfo("SERVICE_URL").replace("/MSSPServer/m/",""))) {
            return Boolean.valueOf(false);
        }

        resultInfo.setGongsiname(companyName);
        new EnterpriseImageFetcher();
        // One fetch per seal, in list order, so images[i] belongs to seals[i]. For seals named A
        // and B, the result holds two entries, A and B, each with a data URI. An empty list still
        // returns true with no images.
        for (int i = 0; i < seals.size(); i++) {
            String imageBase64 = EnterpriseImageFetcher.fetchImage(this.accessToken, this.seals.get(i).getImageID());
            EnterPriseImage image = new EnterPriseImage();
            image.setName(this.seals.get(i).getName());
            image.setImgurl("data:image/png;base64,"+imageBase64);
            images.add(image);
        }

        resultInfo.setValue(this.images);
        return Boolean.valueOf(true);
    }

    @Override
    protected final void onPostExecute(Object imagesResult2) {
        // Runs on the UI thread. On success it hands requestCode 1038 and the filled resultInfo to
        // the Context, which must implement SignetCallBack.
        Boolean imagesResult = (Boolean) imagesResult2;
        if (imagesResult.booleanValue()) {
            ResultEntity imagesEntity = new ResultEntity();
            imagesEntity.setEnterPriseResultInfo(this.resultInfo);
            imagesEntity.setMsg("SUCCESS");
            imagesEntity.setRequestCode(1038);
            imagesEntity.setStatus("0000");

            ((SignetCallBack) this.context).enterPriseSealCallBack(imagesEntity);
        } else {
            Context context2 = this.context;
            String message;
            if ("".equals(this.tag)) {
                message = "当前网络不可用，请检查网络连接";
            } else {
                message = this.tag;
            }
            Toast.makeText(context2, message, Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(imagesResult);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Initialization runs on the UI thread before doInBackground reads SERVICE_URL.
        SignetConfig.init(this.context);
        SdkInitializer.initialize(this.context);
    }
}
