/*
 * Holds one image waiting to be committed, with the PDF page and x/y position it belongs at, on
 * top of the file fields inherited from WaiteSignFile. The img string feeds
 * createPassableSignature, which hands it to FileUtils.saveBitmap and wraps the returned path with
 * the page and position. trans2Bitmap is a separate helper that decodes any Base64 string it is
 * given into a Bitmap. Because the parent implements Serializable, these fields are serialized
 * with the object.
 */
package com.valsario.jianyitong.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.artifex.mupdf.viewer.FileUtils;
import com.artifex.mupdf.viewer.mode.PassableSignature;
import com.meituan.robust.ChangeQuickRedirect;

public class WaiteCommiteFile extends WaiteSignFile {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String img;
    private long id;
    private int pageNum;//图片所在pdf页数
    private int xPoint;//图片位置x轴
    private int yPoint;
    /**
     * The stamp size is kept as doubles while the position is int, and neither size is passed on
     * by createPassableSignature.
     */
    private double stampWidth;
    private double stampHeight;
    private long userId;
    private long projectId;
    private String ruleNum;
    private int type;

    public String getImg() {
        return img;
    }

    public double getStampHeight() {
        return stampHeight;
    }

    public double getStampWidth() {
        return stampWidth;
    }

    public void setStampHeight(double stampHeight) {
        this.stampHeight = stampHeight;
    }

    public void setStampWidth(double stampWidth) {
        this.stampWidth = stampWidth;
    }

    public long getId() {
        return id;
    }

    public int getPageNum() {
        return pageNum;
    }

    public long getProjectId() {
        return projectId;
    }

    public String getRuleNum() {
        return ruleNum;
    }

    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public int getXPoint() {
        return xPoint;
    }

    public int getYPoint() {
        return yPoint;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public void setRuleNum(String ruleNum) {
        this.ruleNum = ruleNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setXPoint(int xPoint) {
        this.xPoint = xPoint;
    }

    public void setYPoint(int yPoint) {
        this.yPoint = yPoint;
    }

    /**
     * Set img, pageNum, xPoint and yPoint first. Only the page, the saved path and the position
     * reach the PassableSignature; the stamp size, ids, ruleNum and type are left out. The Context
     * is used only for the save call and is not kept.
     */
    public PassableSignature createPassableSignature(Context context){
        String filePath = FileUtils.saveBitmap(context, img);
        return new PassableSignature(pageNum,filePath,xPoint,yPoint);
    }

    /**
     * Works on the argument, not on the img field. It returns null for null or empty input and
     * when BitmapFactory cannot decode the bytes. Malformed Base64 makes Base64.decode throw
     * IllegalArgumentException instead of returning null.
     */
    public Bitmap trans2Bitmap(String base64String){
        if(base64String == null || base64String.length() == 0){
            return null;
        }
        byte[] bytesImg = Base64.decode(base64String,Base64.DEFAULT);
        Bitmap imgBitmap = BitmapFactory.decodeByteArray(bytesImg,0,bytesImg.length);
        if(imgBitmap != null){
            return imgBitmap;
        }
        return null;
    }
}
