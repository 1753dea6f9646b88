/*
 * Turns each picture item it receives into a GmShowImgBean and appends it to the list shared
 * through BargainPicsCallback. That is the same list object the activity later displays, so the
 * order of appends is the order of the pictures on the page.
 */
package com.valsario.jianyitong.ui.me;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.MyBargainBean;
import com.valsario.jianyitong.model.guarantee.GmShowImgBean;

/**
 * 把每张合同图片加入图片列表
 */
public class PicSubscriber extends SimpleObserver{
    public static ChangeQuickRedirect changeQuickRedirect;

    final BargainPicsCallback callback;

    PicSubscriber(BargainPicsCallback callback) {
        this.callback = callback;
    }

    public void addPic(MyBargainBean.PicsBean picsBean) {
        if (PatchProxy.isSupport(new Object[]{picsBean}, this, changeQuickRedirect, false, 15585, new Class[]{MyBargainBean.PicsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{picsBean}, this, changeQuickRedirect, false, 15585, new Class[]{MyBargainBean.PicsBean.class}, Void.TYPE);
            return;
        }
        // The picture URL fills both constructor arguments; items are appended in the order they
        // arrive, and duplicates are kept.
        callback.picList.add(new GmShowImgBean(picsBean.getPicUrl(), picsBean.getPicUrl()));
    }


    /**
     * 方法实现说明:接受事件
     */
    @Override
    public void onNext(Object pic) {
        if (PatchProxy.isSupport(new Object[]{pic}, this, changeQuickRedirect, false, 15586, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{pic}, this, changeQuickRedirect, false, 15586, new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Items are cast to MyBargainBean.PicsBean, so an item of any other type throws
        // ClassCastException.
        addPic((MyBargainBean.PicsBean) pic);
    }
}
