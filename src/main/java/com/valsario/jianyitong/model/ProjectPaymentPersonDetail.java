/*
 * Paged list of per-person allocation rows: a BasePageBean with a list of DataBean entries, built
 * on BaseResultModel. Every amount is kept as a String, and no method relates the allocated,
 * to-be-allocated and waiting figures to one another or checks that they add up.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ProjectPaymentPersonDetail extends BaseResultModel {
  public static ChangeQuickRedirect changeQuickRedirect;
  private List<DataBean> data;
  private BasePageBean   page;

  public List<DataBean> getData() {
    return data;
  }

  public BasePageBean getPage() {
    return page;
  }

  public void setData(
      List<DataBean> data
  ) {
    this.data = data;
  }

  public void setPage(
      BasePageBean page
  ) {
    this.page = page;
  }

  /**
   * One person's row; userId is the only numeric field and reads 0 when unset, while all the
   * String fields read null.
   */
  public static class DataBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each amount field here, amountAllocatedNum included, is a String that is returned
     * unconverted, so comparisons or totals need parsing first.
     */
    private String amountAllocated;
    private String amountAllocatedNum;
    private String amountToBeAllocated;
    private String picUrl;
    private int    userId;
    private String userName;
    private String waitPayment;

    public String getAmountAllocated() {
      return amountAllocated;
    }

    public String getAmountAllocatedNum() {
      return amountAllocatedNum;
    }

    public String getAmountToBeAllocated() {
      return amountToBeAllocated;
    }

    public String getPicUrl() {
      return picUrl;
    }

    public int getUserId() {
      return userId;
    }

    public String getUserName() {
      return userName;
    }

    public String getWaitPayment() {
      return waitPayment;
    }

    public void setAmountAllocated(
        String amountAllocated
    ) {
      this.amountAllocated = amountAllocated;
    }

    public void setAmountAllocatedNum(
        String amountAllocatedNum
    ) {
      this.amountAllocatedNum = amountAllocatedNum;
    }

    public void setAmountToBeAllocated(
        String amountToBeAllocated
    ) {
      this.amountToBeAllocated = amountToBeAllocated;
    }

    public void setPicUrl(
        String picUrl
    ) {
      this.picUrl = picUrl;
    }

    public void setUserId(
        int userId
    ) {
      this.userId = userId;
    }

    public void setUserName(
        String userName
    ) {
      this.userName = userName;
    }

    public void setWaitPayment(
        String waitPayment
    ) {
      this.waitPayment = waitPayment;
    }
  }
}
