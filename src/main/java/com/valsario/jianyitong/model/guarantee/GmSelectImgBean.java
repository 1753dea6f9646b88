/*
 * Represents one cell in a multi-type image and video picker list. getItemType returns ADD_IMG or
 * SHOW_IMG, so a multi-item adapter from com.chad.library can choose the layout, and the bean
 * carries the cover image, file name, attachment URL, size flag and heardimage marker for that
 * cell. It is also Parcelable: only itemType, coverImgUrl, id, the size flag, heardimage, fileName
 * and attachmentUrl cross the parcel, so bitmap, videopath and videoDuration come back as null and
 * 0 after unparcelling.
 */
package com.valsario.jianyitong.model.guarantee;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GmSelectImgBean implements MultiItemEntity, Parcelable {
    /**
     * These are the two item types used for cells; any other itemType given to a constructor
     * reaches the adapter unchanged.
     */
    public static final int ADD_IMG = 1;
    public static final int SHOW_IMG = 2;
    private String coverImgUrl;//显示的图片
    private String videopath;
    private Bitmap bitmap;
    private String attachmentUrl;
    private String fileName;
    private int heardimage; //0为非头像，1为头像
    public int getHeardimage() {
        return heardimage;
    }
    public void setHeardimage(int heardimage) {
        this.heardimage = heardimage;
    }
    private long videoDuration;
    /**
     * Starts at 0, and only the int-id constructor or setId changes it.
     */
    private int id = 0;
    private int itemType;
    private boolean ifGreaterThan30MB;

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Each constructor sets itemType plus a different subset of fields; everything not passed
     * keeps Java's default of null, 0 or false.
     */
    public GmSelectImgBean(int itemType, String coverImgUrl, String fileName) {
        this.itemType = itemType;
        this.coverImgUrl = coverImgUrl;
        this.fileName = fileName;
    }

    public GmSelectImgBean(int itemType, String coverImgUrl, int id) {
        this.itemType = itemType;
        this.coverImgUrl = coverImgUrl;
        this.id = id;
    }

    public boolean isIfGreaterThan30MB() {
        return ifGreaterThan30MB;
    }

    public void setIfGreaterThan30MB(boolean ifGreaterThan30MB) {
        this.ifGreaterThan30MB = ifGreaterThan30MB;
    }

    public GmSelectImgBean(int itemType, String coverImgUrl) {
        this.itemType = itemType;
        this.coverImgUrl = coverImgUrl;
    }

    public GmSelectImgBean(int itemType, String coverImgUrl, String fileName, boolean ifGreaterThan30MB) {
        this.itemType = itemType;
        this.coverImgUrl = coverImgUrl;
        this.fileName = fileName;
        this.ifGreaterThan30MB = ifGreaterThan30MB;
    }

    public GmSelectImgBean(int itemType, String coverImgUrl, boolean ifGreaterThan30MB) {
        this.itemType = itemType;
        this.coverImgUrl = coverImgUrl;
        this.ifGreaterThan30MB = ifGreaterThan30MB;
    }
    /**
     * Sets no coverImgUrl, so getImgPath returns null for a cell built this way.
     */
    public GmSelectImgBean(int itemType, int heardimage) {
        this.itemType = itemType;
        this.heardimage = heardimage;
    }

    /**
     * Reads and writes videoDuration, despite the method names.
     */
    public long getVoidetime() {
        return videoDuration;
    }

    public void setVoidetime(long voidetime) {
        this.videoDuration = voidetime;
    }

    public String getVideopath() {
        return videopath;
    }

    public void setVideopath(String videopath) {
        this.videopath = videopath;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
    public String getFileName() {
        return fileName;
    }
    /**
     * Returns coverImgUrl, the image value given to the constructors.
     */
    public String getImgPath() {
        return coverImgUrl;
    }
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side without
     * the other shifts every later value into the wrong field.
     */
    protected GmSelectImgBean(Parcel in) {
        itemType = in.readInt();
        coverImgUrl = in.readString();
        id = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        ifGreaterThan30MB = in.readByte() != 0;
        heardimage = in.readInt();
        fileName = in.readString();
        attachmentUrl = in.readString();
    }
    public static final Creator<GmSelectImgBean> CREATOR = new Creator<GmSelectImgBean>() {
        @Override
        public GmSelectImgBean createFromParcel(Parcel in) {
            return new GmSelectImgBean(in);
        }

        @Override
        public GmSelectImgBean[] newArray(int size) {
            return new GmSelectImgBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeString(coverImgUrl);
        dest.writeInt(id);
        dest.writeByte((byte) (ifGreaterThan30MB ? 1 : 0));
        dest.writeInt(heardimage);
        dest.writeString(fileName);
        dest.writeString(attachmentUrl);
    }
}
