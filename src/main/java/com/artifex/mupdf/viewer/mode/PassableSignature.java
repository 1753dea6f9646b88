/*
 * Serializable description of a placed signature that refers to its image only by file path,
 * together with a 1-based page, a start position and a scale. Bitmaps are decoded from the path on
 * demand. createSignature turns it into a URL-type Signature, and
 * Signature.createPassableSignature turns that back into this form.
 */
package com.artifex.mupdf.viewer.mode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

public class PassableSignature implements Serializable{

    /**
     * Defaults to 1, so the four-argument constructor gives unscaled sizes.
     */
    private float bmScale = 1;
    private String  url;
    private int page;
    private int startX;
    private int startY;

    public PassableSignature(int page, String url, int startX, int startY) {
        this.url = url;
        this.page = page;
        this.startX = startX;
        this.startY = startY;
    }

    public PassableSignature(int page, String url, float scale, int startX, int startY) {
        this.url = url;
        this.page = page;
        this.bmScale = scale;
        this.startX = startX;
        this.startY = startY;
    }

    /**
     * The page is shifted to the 0-based form that Signature holds: page 3 here becomes 2 there,
     * and Signature adds the 1 back.
     */
    public Signature createSignature(){

        return new Signature(Signature.TYPE_URL, page - 1, url, null, bmScale, startX, startY);
    }


    /**
     * Decodes the file again on every call with no caching, so each size getter below reads the
     * file anew. A null url yields null.
     */
    public Bitmap getBitmap(){
        if (url != null) {
            return BitmapFactory.decodeFile(url);
        }
        return null;
    }

    public String getBitmapToBase64(){
        Bitmap bitmap = getBitmap();
        ByteArrayOutputStream baos = null;
        try {
            // The byte count only sizes the initial buffer. The PNG bytes are Base64-encoded with
            // the DEFAULT flag, which inserts line breaks in the output.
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

    /**
     * Truncates after scaling: a 201-pixel-high image at scale 0.5 gives 100.
     */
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

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
