/*
 * Maps each of the three identity-card photos (hand-held, front side, back side) to a fixed JPEG
 * name inside the app's private files directory, so the code that saves a photo and the code that
 * reads it back reach the same file for the same slot. Each getter first offers the call to the
 * Robust patch proxy, and runs its own body only when no patch handles it.
 */
package com.valsario.jianyitong.ui.me.authentication.idcardfiles;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class IdCardImageFiles {

    /**
     * Patch hook shared by the three static getters; unless a patch redirect has been installed
     * here, each getter runs its normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 存储拍的手持照图片文件
     */
    public static File getHandImageFile(Context context) {
        if(PatchProxy.isSupport(new Object[]{context}, (Object)null, changeQuickRedirect, true, 15954, new Class[]{Context.class}, File.class)) {
            return (File)PatchProxy.accessDispatch(new Object[]{context}, (Object)null, changeQuickRedirect, true, 15954, new Class[]{Context.class}, File.class);
        } else {
            // Only builds a path and touches nothing on disk, so repeated calls give equal paths
            // whether or not a photo exists yet.
            return new File(context.getFilesDir(), "icd_hand.jpg");
        }
    }

    /**
     * 存储拍的身份证正面照图片文件
     */
    public static File getFrontImageFile(Context context) {
        if(PatchProxy.isSupport(new Object[]{context}, (Object)null, changeQuickRedirect, true, 15955, new Class[]{Context.class}, File.class)) {
            return (File)PatchProxy.accessDispatch(new Object[]{context}, (Object)null, changeQuickRedirect, true, 15955, new Class[]{Context.class}, File.class);
        } else {
            return new File(context.getFilesDir(), "icd_front.jpg");
        }
    }

    /**
     * 存储拍的身份证背面照图片文件
     */
    public static File getBackImageFile(Context context) {
        if(PatchProxy.isSupport(new Object[]{context}, (Object)null, changeQuickRedirect, true, 15956, new Class[]{Context.class}, File.class)) {
            return (File)PatchProxy.accessDispatch(new Object[]{context}, (Object)null, changeQuickRedirect, true, 15956, new Class[]{Context.class}, File.class);
        } else {
            return new File(context.getFilesDir(), "icd_back.jpg");
        }
    }
}
