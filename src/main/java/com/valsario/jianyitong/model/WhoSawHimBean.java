/*
 * Holds a paged list of user entries (id, name, avatar URL, description, job name) nested under a
 * user-list object that also carries a page total. Every type is a plain getter/setter holder, and
 * all three implement Serializable so the whole tree can be serialized together. Each toString
 * first asks the Robust PatchProxy whether a patch is installed for it and, if so, returns the
 * patched result instead of the concatenated text.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class WhoSawHimBean extends BaseResultModel implements Serializable {

  /**
   * Static, so one redirect is shared by every instance of this class; each nested class below has
   * its own, and the toString checks consult only their own class's field.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

 private UserListBean userList;



 public UserListBean getUserList() {
  return userList;
 }

 public void setUserList(UserListBean userList) {
  this.userList = userList;
 }

 @Override
 public String toString() {

  // isSupport and accessDispatch take identical arguments; while a patch covers this method its
  // string replaces the concatenation below, so edits to the fallback text have no visible effect.
  if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2181, null, String.class)){
   return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2181, null, String.class);
  }


  // Concatenating userList calls UserListBean.toString, which in turn prints each list element, so
  // printing this bean renders the whole tree, with each level checking its own patch first.
  return "WhoSawHimBean{" +
          "userList=" + userList +
          '}';
 }

 /**
  * Serializing this object carries userViewList only if the concrete List assigned to it is itself
  * serializable.
  */
 public static class UserListBean  implements Serializable {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Left at 0 when never set, which cannot be told apart from a real total of zero.
   */
  private int pageTotal;
  private List<UserViewListBean> userViewList;

  public int getPageTotal() {
   return pageTotal;
  }

  public List<UserViewListBean> getUserViewList() {
   return userViewList;
  }

  public void setPageTotal(int pageTotal) {
   this.pageTotal = pageTotal;
  }

  public void setUserViewList(List<UserViewListBean> userViewList) {
   this.userViewList = userViewList;
  }

  @Override
  public String toString() {
   if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2182, null, String.class)){
    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2182, null, String.class);
   }
   return "UserListBean{" +
           "pageTotal=" + pageTotal +
           ", userViewList=" + userViewList +
           '}';
  }

  public static class UserViewListBean  implements Serializable {

   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Defaults to 0 when unset; the String fields default to null and print as "null" in toString.
    */
   private int userId;
   private String userName;
   private String avatarImgUrl;
   private String description;
   private String jobName;

   public String getAvatarImgUrl() {
    return avatarImgUrl;
   }

   public String getDescription() {
    return description;
   }

   public String getJobName() {
    return jobName;
   }

   public int getUserId() {
    return userId;
   }

   public String getUserName() {
    return userName;
   }

   public void setAvatarImgUrl(String avatarImgUrl) {
    this.avatarImgUrl = avatarImgUrl;
   }

   public void setDescription(String description) {
    this.description = description;
   }

   public void setJobName(String jobName) {
    this.jobName = jobName;
   }

   public void setUserId(int userId) {
    this.userId = userId;
   }

   public void setUserName(String userName) {
    this.userName = userName;
   }

   @Override
   public String toString() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2183, null, String.class)){
     return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2183, null, String.class);
    }
    return "UserViewListBean{" +
            "userId=" + userId +
            ", userName='" + userName + '\'' +
            ", avatarImgUrl='" + avatarImgUrl + '\'' +
            ", description=" + description +
            ", jobName='" + jobName + '\'' +
            '}';
   }
  }



 }
}
