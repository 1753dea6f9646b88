/*
 * Receives the contracts response for the activity and shows any error as a toast. On success it
 * feeds the returned pictures into a chain that PicSubscriber and DeliverPicsRunnable join: the
 * subscriber appends each picture to picList, and the runnable hands picList to the activity. Both
 * helpers reach the activity and the list through this object's fields.
 */
package com.valsario.jianyitong.ui.me;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.model.MyBargainBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.CommonUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * 获取合同图片,收集完成后交给页面显示
 */
public class BargainPicsCallback extends CustomJsonCallBack<MyBargainBean>{

    public static ChangeQuickRedirect changeQuickRedirect;
    final MyBargainAgainUploadActivity activity;
    /**
     * Created empty by the activity's loadPics; this callback only keeps the reference, and
     * PicSubscriber appends to it.
     */
    final List picList;

    BargainPicsCallback(MyBargainAgainUploadActivity activity, Context mContext, Object cacheTag, List list) {
        super(mContext, cacheTag);
        this.activity = activity;
        this.picList = list;
    }

    @Override
    public void showError(String message, String code) {
        if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 15583, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 15583, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        activity.showPromptToast(message);
    }

    @Override
    public void onDataReceived(MyBargainBean data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 15584, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 15584, new Class[]{Object.class}, Void.TYPE);
            return;
        }
        onBargainLoaded(data);
    }

    public void onBargainLoaded(MyBargainBean data){
        if(PatchProxy.isSupport(new Object[]{data},this,changeQuickRedirect,false,15582,new Class[]{MyBargainBean.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{data},this,changeQuickRedirect,false,15582,new Class[]{MyBargainBean.class},Void.TYPE);
            return;
        }
        // When the picture list is null, no chain is built, setupPicList is never called, and the
        // RecyclerView stays without an adapter.
        if(CommonUtils.allNotNull(data,data.getPics())){
            Observable.fromIterable(data.getPics())
               .doOnComplete(new DeliverPicsRunnable(this))
                    .subscribe(new PicSubscriber(this));
        }

    }
}
