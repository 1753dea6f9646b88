/*
 * Holds a signature image to stamp on a 0-based page at a start position, stored either as an
 * in-memory Bitmap or as a file path, with type telling the two apart. getBitmap resolves the
 * image for either type, and the size and Base64 helpers build on it. createPassableSignature
 * turns it into a path-only PassableSignature, first saving the Bitmap to the cache when no path
 * is set.
 */
package com.artifex.mupdf.viewer.mode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.artifex.mupdf.viewer.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

public class Signature implements Serializable {

    /**
     * This constructor leaves bmScale at 0, so getScaleHeight and getScaleWidth return 0 until
     * setBmScale is called.
     */
    public Signature(int type, int page, String url, Bitmap pic, int startX, int startY) {
        this.type = type;
        this.url = url;
        this.pic = pic;
        this.page = page;
        this.startX = startX;
        this.startY = startY;
    }

    /**
     * These are type tags only; getBitmap compares type against them and returns null for any
     * other value.
     */
    public static final int TYPE_BITMAP = 0x222;
    public static final int TYPE_URL = 0x111;

    private int type;
    private String  url;
    private Bitmap pic;
    private int page;
    private float bmScale;
    private int startX;
    private int startY;

    public Signature(int type, int page, String url, Bitmap pic, float scale, int startX, int startY) {

        this.type = type;
        this.url = url;
        this.pic = pic;
        this.page = page;
        this.bmScale = scale;
        this.startX = startX;
        this.startY = startY;
    }

    /**
     * For TYPE_URL the file is decoded once and cached in pic, and later calls reuse it. Calling
     * setPic(null) makes the next call decode from url again.
     */
    public Bitmap getBitmap(){
        if (type == TYPE_BITMAP){
            return pic;
        }
        if (type == TYPE_URL){
            if (url == null){
                return null;
            }
            if (pic == null){
                pic = BitmapFactory.decodeFile(url);
                return pic;
            }else {
                return pic;
            }
        }
        return null;
    }

    public String getBitmapToBase64(){
        Bitmap bitmap = getBitmap();
        ByteArrayOutputStream baos = null;
        try {
            // Needs getBitmap to return a non-null bitmap; the buffer capacity is only a size
            // hint.
            baos = new ByteArrayOutputStream(bitmap.getByteCount());
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bytes = baos.toByteArray();
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        } finally {
            try {
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setBmScale(float bmScale) {
        this.bmScale = bmScale;
    }

    public float getBmScale() {
        return bmScale;
    }

    public int getHeight() {
        return getBitmap().getHeight();
    }

    public int getWidth() {
        return getBitmap().getWidth();
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public void setPic(Bitmap pic) {
        this.pic = pic;
    }

    public Bitmap getPic() {
        return pic;
    }

    public int getScaleHeight(){
        return (int) (getBitmap().getHeight() * bmScale);
    }

    public int getScaleWidth(){
        return (int) (getBitmap().getWidth() * bmScale);
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }

    public int getStartX() {
        return startX;
    }

    public void setStartY(int startY) {
        this.startY = startY;
    }

    public int getStartY() {
        return startY;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * With a url the path is reused. Otherwise the bitmap is written to a new timestamped cache
     * file, and the path is null if that save fails. The page goes back to 1-based, so 2 becomes
     * 3.
     */
    public PassableSignature createPassableSignature(Context context){

        if (url != null){
            return new PassableSignature(page + 1, url, bmScale, startX, startY);
        }
        String url = FileUtils.saveBitmap(context, getBitmap());
        return new PassableSignature(page + 1, url, bmScale, startX, startY);
    }
}
