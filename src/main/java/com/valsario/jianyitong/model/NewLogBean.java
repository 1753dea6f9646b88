/*
 * Holds one log record: two NewConstructionLogBean slots (log and diary), attached photos and
 * videos, the creator's name, a type and status code, a SupervisionLogBean.SuperStopDetialModel
 * payload and a list of diary users. The photo and video entries are Parcelable, so each can be
 * put in a Parcel on its own. Each writes its fields in a fixed order that its Parcel constructor
 * reads back in the same order, and its CREATOR reaches that constructor through an Inner method.
 * Every Parcel-related method first asks PatchProxy whether a redirect is installed through the
 * class's static changeQuickRedirect. If one is, the method returns that result instead of running
 * its own body.
 */
package com.valsario.jianyitong.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class NewLogBean extends BaseResultModel {
    /**
     * Static hook for PatchProxy checks, but no method of the outer class consults it, since all
     * of them are plain accessors.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts at 0 until setLogStatus is called; nothing else here reads or changes it.
     */
    private int logStatus = 0;

    /**
     * Public and also reachable through getLog/setLog, so direct assignment and the setter have
     * the same effect; diary below follows the same pattern with the same type.
     */
    public NewConstructionLogBean log;

    public NewConstructionLogBean diary;
    /**
     * pics and videoList are returned and stored by reference in their accessors, so a caller that
     * edits the returned list changes this bean's contents; both stay null until set.
     */
    private List<PicsDataBean> pics;
    private List<VideoListBean> videoList;

    private String createUserName;
    private int logType;
    /**
     * Holds the nested SupervisionLogBean model next to the construction log fields; it is null
     * until setData is called.
     */
    private SupervisionLogBean.SuperStopDetialModel data;
    private List<ConstructionDiaryUserBean> constructionDiaryUserList;

    public List<ConstructionDiaryUserBean> getConstructionDiaryUserList() {
        return constructionDiaryUserList;
    }

    public void setConstructionDiaryUserList(List<ConstructionDiaryUserBean> constructionDiaryUserList) {
        this.constructionDiaryUserList = constructionDiaryUserList;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public int getLogType() {
        return logType;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public SupervisionLogBean.SuperStopDetialModel getData() {
        return data;
    }

    public void setData(SupervisionLogBean.SuperStopDetialModel data) {
        this.data = data;
    }

    public int getLogStatus() {
        return logStatus;
    }

    public void setLogStatus(int logStatus) {
        this.logStatus = logStatus;
    }

    public NewConstructionLogBean getLog() {
        return log;
    }

    public void setLog(NewConstructionLogBean log) {
        this.log = log;
    }

    public NewConstructionLogBean getDiary() {
        return diary;
    }

    public void setDiary(NewConstructionLogBean diary) {
        this.diary = diary;
    }

    /**
     * Photo attachment that can travel in a Parcel; the six fields go in the order picId, refType,
     * refId, createTime, picName, picUrl, and a new field has to be added at the same position in
     * both writeToParcel and the Parcel constructor.
     */
    public static class PicsDataBean implements Parcelable {
        /**
         * Separate from the outer class's hook: the PatchProxy calls in writeToParcel pass this
         * one, so only it decides whether this nested class's write is redirected.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        private int picId;
        private int refType;
        private int refId;
        private long createTime;
        private String picName;
        private String picUrl;


        public int getPicId() {
            return picId;
        }

        public void setPicId(int picId) {
            this.picId = picId;
        }

        public int getRefType() {
            return refType;
        }

        public void setRefType(int refType) {
            this.refType = refType;
        }

        public int getRefId() {
            return refId;
        }

        public void setRefId(int refId) {
            this.refId = refId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getPicName() {
            return picName;
        }

        public void setPicName(String picName) {
            this.picName = picName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }


        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor, so the Parcel carries no special
            // objects for this bean.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // When PatchProxy.isSupport reports a redirect for these arguments, the redirected
            // method does the write and the return skips the field writes below, so nothing is
            // written twice.
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 2062, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 2062, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // This order is the Parcel layout: the constructor reads values back by position, so
            // swapping two lines on one side shifts the values, for example reading refType into
            // picId.
            dest.writeInt(this.picId);
            dest.writeInt(this.refType);
            dest.writeInt(this.refId);
            dest.writeLong(this.createTime);
            dest.writeString(this.picName);
            dest.writeString(this.picUrl);
        }

        /**
         * No-arg constructor for building an instance in code; ints and createTime start at 0 and
         * both strings at null.
         */
        public PicsDataBean() {
        }

        /**
         * Mirror of writeToParcel, reading the same six values in the same order; being protected,
         * it is normally reached through CREATOR.
         */
        protected PicsDataBean(Parcel in) {
            this.picId = in.readInt();
            this.refType = in.readInt();
            this.refId = in.readInt();
            this.createTime = in.readLong();
            this.picName = in.readString();
            this.picUrl = in.readString();
        }

        /**
         * Required by the Parcelable contract: Android reads this static field to rebuild
         * instances and arrays from a Parcel.
         */
        public static final Creator<PicsDataBean> CREATOR = new Creator<PicsDataBean>() {
            // The anonymous Creator carries its own hook, checked by createFromParcel, newArray
            // and newArrayInner.
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public PicsDataBean createFromParcel(Parcel in) {
                // Either the redirected result is cast and returned, or createFromParcelInner
                // builds the bean from the Parcel's current read position.
                if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, 2065, new Class[]{Parcel.class}, Object.class)) {
                    return (PicsDataBean) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, 2065, new Class[]{Parcel.class}, Object.class);
                } else {
                    return this.createFromParcelInner(in);
                }
            }

            @Override
            public PicsDataBean[] newArray(int size) {
                if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, 2064, new Class[]{Integer.TYPE}, Object[].class)) {
                    return (PicsDataBean[]) PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, 2064, new Class[]{Integer.TYPE}, Object[].class);
                } else {
                    return this.newArrayInner(size);
                }
            }

            public PicsDataBean createFromParcelInner(Parcel in) {
                return new NewLogBean.PicsDataBean(in);
            }

            public PicsDataBean[] newArrayInner(int size) {
                // Checked again even after newArray already asked PatchProxy, so newArrayInner can
                // be redirected on its own; otherwise it allocates an array of size null slots for
                // the caller to fill.
                if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, 2063, new Class[]{Integer.TYPE}, PicsDataBean[].class)) {
                    return (PicsDataBean[]) PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, 2063, new Class[]{Integer.TYPE}, PicsDataBean[].class);
                }
                return new NewLogBean.PicsDataBean[size];
            }
        };

    }

    /**
     * Video attachment whose Parcel order differs from its field declaration order: videoId,
     * videoName, videoUrl, coverImgUrl, videoDuration, fileSize, fileSuffix, refType, refId,
     * createTime.
     */
    public static class VideoListBean implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private long createTime;
        private int refId;
        private int refType;
        private long videoDuration;
        private int videoId;
        private String videoName;
        private String videoUrl;

        private long fileSize;
        private String fileSuffix;
        private String coverImgUrl;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getRefId() {
            return refId;
        }

        public void setRefId(int refId) {
            this.refId = refId;
        }

        public int getRefType() {
            return refType;
        }

        public void setRefType(int refType) {
            this.refType = refType;
        }

        public long getVideoDuration() {
            return videoDuration;
        }

        public long getVideoDurationMillisecond() {
            // Multiplies the stored duration by 1000 on each call without changing the field, e.g.
            // a videoDuration of 90 gives 90000; setVideoDuration therefore takes the unscaled
            // value.
            return videoDuration * 1000;
        }

        public void setVideoDuration(long videoDuration) {
            this.videoDuration = videoDuration;
        }

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public long getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public String getFileSuffix() {
            return fileSuffix;
        }

        public void setFileSuffix(String fileSuffix) {
            this.fileSuffix = fileSuffix;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 2066, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 2066, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Ten values in a fixed sequence that the Parcel constructor reads back by position; a
            // mismatch between the two lists shifts every later value.
            dest.writeInt(this.videoId);
            dest.writeString(this.videoName);
            dest.writeString(this.videoUrl);
            dest.writeString(this.coverImgUrl);
            dest.writeLong(this.videoDuration);
            dest.writeLong(this.fileSize);
            dest.writeString(this.fileSuffix);
            dest.writeInt(this.refType);
            dest.writeInt(this.refId);
            dest.writeLong(this.createTime);
        }

        public VideoListBean() {
        }

        /**
         * Reads in exactly the order writeToParcel used; the no-arg constructor above leaves all
         * these fields at their defaults instead.
         */
        protected VideoListBean(Parcel in) {
            this.videoId = in.readInt();
            this.videoName = in.readString();
            this.videoUrl = in.readString();
            this.coverImgUrl = in.readString();
            this.videoDuration = in.readLong();
            this.fileSize = in.readLong();
            this.fileSuffix = in.readString();
            this.refType = in.readInt();
            this.refId = in.readInt();
            this.createTime = in.readLong();
        }

        /**
         * Same structure as PicsDataBean.CREATOR: createFromParcel and newArray consult
         * PatchProxy, then fall through to the Inner methods, which call the protected constructor
         * or allocate an empty array.
         */
        public static final Creator<VideoListBean> CREATOR = new Creator<VideoListBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public VideoListBean createFromParcel(Parcel in) {
                if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, 2069, new Class[]{Parcel.class}, Object.class)) {
                    return (VideoListBean) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, 2069, new Class[]{Parcel.class}, Object.class);
                } else {
                    return this.createFromParcelInner(in);
                }
            }

            @Override
            public VideoListBean[] newArray(int size) {
                if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, 2068, new Class[]{Integer.TYPE}, Object[].class)) {
                    return (VideoListBean[]) PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, 2068, new Class[]{Integer.TYPE}, Object[].class);
                } else {
                    return this.newArrayInner(size);
                }
            }

            public VideoListBean createFromParcelInner(Parcel in) {
                return new NewLogBean.VideoListBean(in);
            }

            public VideoListBean[] newArrayInner(int size) {
                if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, 2067, new Class[]{Integer.TYPE}, VideoListBean[].class)) {
                    return (VideoListBean[]) PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, 2067, new Class[]{Integer.TYPE}, VideoListBean[].class);
                }
                return new NewLogBean.VideoListBean[size];
            }
        };
    }

    public List<PicsDataBean> getPics() {
        return pics;
    }

    public void setPics(List<PicsDataBean> pics) {
        this.pics = pics;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    /**
     * Participant entry for a construction diary; unlike the photo and video entries it implements
     * neither Parcelable nor Serializable, so it cannot be written to a Parcel on its own.
     */
    public static class ConstructionDiaryUserBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String avatarUrl;
        private String userName;
        private int userId;
        private long logDate;
        private int constructionDiaryId;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public long getLogDate() {
            return logDate;
        }

        public void setLogDate(long logDate) {
            this.logDate = logDate;
        }

        public int getConstructionDiaryId() {
            return constructionDiaryId;
        }

        public void setConstructionDiaryId(int constructionDiaryId) {
            this.constructionDiaryId = constructionDiaryId;
        }
    }
}
