/*
 * Holds one page of team-member results as a Serializable BaseResultModel: a BasePageBean for
 * paging plus a list of DataBean users. Each DataBean carries profile fields and an inTeam flag.
 * That flag is read and written through getIsselect and setIsselect, and a Robust patch can take
 * either call over. A nested PageBean type declares its own paging fields, but the page field here
 * is typed BasePageBean. The plain accessors store and return references as given, with no
 * copying.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class SelectTeamBean extends BaseResultModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Typed BasePageBean, not the nested PageBean below, so setPage accepts only BasePageBean
     * values.
     */
    private BasePageBean page;
    private List<DataBean> data;

    public BasePageBean getPage() {
        return page;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    /**
     * Returns the stored list itself. Edits made through it, such as calling setIsselect on an
     * entry, are visible to every holder of this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested paging record with index, size, totals and first/last flags. All values
     * default to 0 or false until set, and nothing here checks that they agree: pageIndex 5 with
     * pageTotal 3 is stored as given.
     */
    public static class PageBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int pageIndex;
        private int pageSize;
        private int pageTotal;
        private int recordTotal;
        private boolean ifFirstPage;
        private boolean ifLastPage;

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public int getRecordTotal() {
            return recordTotal;
        }

        public void setRecordTotal(int recordTotal) {
            this.recordTotal = recordTotal;
        }

        public boolean isIfFirstPage() {
            return ifFirstPage;
        }

        public void setIfFirstPage(boolean ifFirstPage) {
            this.ifFirstPage = ifFirstPage;
        }

        public boolean isIfLastPage() {
            return ifLastPage;
        }

        public void setIfLastPage(boolean ifLastPage) {
            this.ifLastPage = ifLastPage;
        }
    }

    /**
     * One user entry. Several fields are typed Object, so they hold whatever was assigned and must
     * be type-checked before use. The long time fields default to 0.
     */
    public static class DataBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String realName;
        private int userStatus;
        private int userId;
        private String userName;
        private String collectImg;
        private String mobile;
        private int sex;
        private int vipLevel;
        private Object ifLeader;
        private long enterTime;
        private long createTime;
        private Object email;
        private Object birthday;
        private Object nation;
        private Object vipExpireDate;
        private String workTypeName;
        private String url;
        private String password;
        /**
         * In-memory selection flag. It starts false, and in this class only setIsselect changes
         * it.
         */
        private boolean inTeam = false;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCollectImg() {
            return collectImg;
        }

        public void setCollectImg(String collectImg) {
            this.collectImg = collectImg;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public Object getIfLeader() {
            return ifLeader;
        }

        public void setIfLeader(Object ifLeader) {
            this.ifLeader = ifLeader;
        }

        public long getEnterTime() {
            return enterTime;
        }

        public void setEnterTime(long enterTime) {
            this.enterTime = enterTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public Object getEmail() {
            return email;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public Object getNation() {
            return nation;
        }

        public void setNation(Object nation) {
            this.nation = nation;
        }

        public Object getVipExpireDate() {
            return vipExpireDate;
        }

        public void setVipExpireDate(Object vipExpireDate) {
            this.vipExpireDate = vipExpireDate;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        /**
         * Returns the inTeam flag boxed as a Boolean. The accessor name differs from the field, so
         * code that maps by field name sees inTeam.
         */
        public Boolean getIsselect(){
            // When the Robust hook has a patch for this method, the patched result is returned
            // instead of the field.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2143, null, Boolean.class)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2143, null, Boolean.class);
            }
            return inTeam;
        }

        /**
         * Stores the flag into the primitive inTeam, so bool must not be null. Unboxing a null
         * Boolean throws NullPointerException.
         */
        public void setIsselect(Boolean bool){
            // A matching patch receives the argument, and the method then returns without touching
            // inTeam.
            if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, 2144, new Class[]{Boolean.class}, void.class)) {
                PatchProxy.accessDispatchVoid(new Object[]{bool}, this, changeQuickRedirect, false, 2144, new Class[]{Boolean.class}, void.class);
                return;
            }
            inTeam = bool;
        }
    }
}
