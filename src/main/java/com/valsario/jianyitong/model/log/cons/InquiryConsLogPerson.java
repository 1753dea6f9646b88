/*
 * Models a server reply that lists people tied to construction log entries. It holds the inherited
 * result code plus a list of UserListBean records, each giving who wrote an entry, its date, the
 * linked diary, attached pictures and videos, and a selection flag. Records can be handed between
 * Android components through a Parcel. Writing and reading a record must walk the fields in
 * exactly the same order, because a Parcel stores values by position, not by name.
 */
package com.valsario.jianyitong.model.log.cons;

import android.os.Parcel;
import android.os.Parcelable;

import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.NewConstructionLogBean;
import com.valsario.jianyitong.model.NewLogBean;

import java.util.ArrayList;
import java.util.List;

public class InquiryConsLogPerson extends BaseResultModel {
    private List<UserListBean> userList;

    public List<UserListBean> getUserList() {
        return userList;
    }

    /**
     * Reads and writes the code field inherited from BaseResultModel directly, so this pair works
     * the same as a plain accessor pair.
     */
    @Override
    public int getCode() {
        return code;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    public static class UserListBean implements Parcelable{

        private int userId;
        private String avatarUrl;
        private String userName;
        private long logDate;
        private int constructionDiaryId;
        private NewConstructionLogBean diary;
        private List<NewLogBean.PicsDataBean> pics;
        private List<NewLogBean.VideoListBean> videoList;
        /**
         * isSelect is carried through the Parcel along with the data fields, so a selection set
         * before the record is parcelled is still set after it is rebuilt.
         */
        private boolean isSelect;

        /**
         * The public no-argument constructor lets callers build an empty record and fill it
         * through the setters; the Parcel constructor below is the only other way to create one.
         */
        public UserListBean() {
        }

        public int getUserId() {
            return userId;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getUserName() {
            return userName;
        }

        public long getLogDate() {
            return logDate;
        }

        public int getConstructionDiaryId() {
            return constructionDiaryId;
        }

        public NewConstructionLogBean getDiary() {
            return diary;
        }

        public List<NewLogBean.PicsDataBean> getPics() {
            return pics;
        }

        public List<NewLogBean.VideoListBean> getVideoList() {
            return videoList;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setLogDate(long logDate) {
            this.logDate = logDate;
        }

        public void setConstructionDiaryId(int constructionDiaryId) {
            this.constructionDiaryId = constructionDiaryId;
        }

        public void setDiary(NewConstructionLogBean diary) {
            this.diary = diary;
        }

        public void setPics(List<NewLogBean.PicsDataBean> pics) {
            this.pics = pics;
        }

        public void setVideoList(List<NewLogBean.VideoListBean> videoList) {
            this.videoList = videoList;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is userId, avatarUrl, userName, logDate, constructionDiaryId,
            // isSelect, diary, pics, videoList; the Parcel constructor reads in the same order, so
            // adding or moving a field means changing both places together.
            dest.writeInt(userId);
            dest.writeString(avatarUrl);
            dest.writeString(userName);
            dest.writeLong(logDate);
            dest.writeInt(constructionDiaryId);
            // The flag goes out as a single byte, 1 for true and 0 for false.
            dest.writeByte(isSelect ? (byte) 1 : 0);
            // diary goes through Java serialization, which requires NewConstructionLogBean to be
            // Serializable; the pics and videoList elements must likewise be types a Parcel can
            // write.
            dest.writeSerializable(diary);
            dest.writeList(pics);
            dest.writeList(videoList);
        }

        public static final Creator<UserListBean> CREATOR = new Creator<UserListBean>() {
            @Override
            public UserListBean createFromParcel(Parcel in) {
                return new UserListBean(in);
            }

            @Override
            public UserListBean[] newArray(int size) {
                return new UserListBean[size];
            }
        };

        protected UserListBean(Parcel in) {
            userId = in.readInt();
            avatarUrl = in.readString();
            userName = in.readString();
            logDate = in.readLong();
            constructionDiaryId = in.readInt();
            // Any nonzero byte reads back as true, which matches the 1/0 written in writeToParcel.
            isSelect = in.readByte() != 0;
            diary = (NewConstructionLogBean) in.readSerializable();
            // The lists are allocated before readList fills them, so after a round trip pics and
            // videoList are never null; the element class loaders let the Parcel rebuild
            // NewLogBean.PicsDataBean and NewLogBean.VideoListBean items.
            pics = new ArrayList<>();
            in.readList(pics, NewLogBean.PicsDataBean.class.getClassLoader());
            videoList = new ArrayList<>();
            in.readList(videoList, NewLogBean.VideoListBean.class.getClassLoader());
        }
    }
}
