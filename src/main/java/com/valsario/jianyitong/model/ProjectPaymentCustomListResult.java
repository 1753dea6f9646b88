/*
 * Carries one page of per-person funding rows: a BasePageBean plus a list of
 * FundingApplicationPersonListBean entries, each holding a person's identity, avatar and money
 * figures. Unlike the other result types in this package, it does not extend BaseResultModel. No
 * method derives, validates or copies anything; the getters return the stored references, and the
 * list and page read null until set.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ProjectPaymentCustomListResult {
  public static ChangeQuickRedirect changeQuickRedirect;
  private List<FundingApplicationPersonListBean> fundingApplicationPersonList;
  private BasePageBean                           page;

  public List<FundingApplicationPersonListBean> getFundingApplicationPersonList() {
    return fundingApplicationPersonList;
  }

  public BasePageBean getPage() {
    return page;
  }

  public void setFundingApplicationPersonList(
      List<FundingApplicationPersonListBean> fundingApplicationPersonList
  ) {
    this.fundingApplicationPersonList = fundingApplicationPersonList;
  }

  public void setPage(
      BasePageBean page
  ) {
    this.page = page;
  }

  /**
   * Per-person row in which three fields are typed Object, so their getters return whatever value
   * was stored and callers must check the runtime type before casting.
   */
  public static class FundingApplicationPersonListBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Object paymentStatus;
    /**
     * The amounts are doubles while allocatedSum and waitFundingSum are ints; nothing here links
     * allocated to allocatedSum or waitFunding to waitFundingSum.
     */
    private double allocated;
    private int    userId;
    private String userName;
    private double waitFunding;
    private int    allocatedSum;
    private int    waitFundingSum;
    private Object idCardImg;
    private String avatarUrl;
    /**
     * Object-typed like paymentStatus and idCardImg; null when unset.
     */
    private Object applyFundAmount;

    public double getAllocated() {
      return allocated;
    }

    public int getAllocatedSum() {
      return allocatedSum;
    }

    public Object getApplyFundAmount() {
      return applyFundAmount;
    }

    public String getAvatarUrl() {
      return avatarUrl;
    }

    public Object getIdCardImg() {
      return idCardImg;
    }

    public Object getPaymentStatus() {
      return paymentStatus;
    }

    public int getUserId() {
      return userId;
    }

    public String getUserName() {
      return userName;
    }

    public double getWaitFunding() {
      return waitFunding;
    }

    public int getWaitFundingSum() {
      return waitFundingSum;
    }

    public void setAllocated(
        double allocated
    ) {
      this.allocated = allocated;
    }

    public void setAllocatedSum(
        int allocatedSum
    ) {
      this.allocatedSum = allocatedSum;
    }

    public void setApplyFundAmount(
        Object applyFundAmount
    ) {
      this.applyFundAmount = applyFundAmount;
    }

    public void setAvatarUrl(
        String avatarUrl
    ) {
      this.avatarUrl = avatarUrl;
    }

    public void setIdCardImg(
        Object idCardImg
    ) {
      this.idCardImg = idCardImg;
    }

    public void setPaymentStatus(
        Object paymentStatus
    ) {
      this.paymentStatus = paymentStatus;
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

    public void setWaitFunding(
        double waitFunding
    ) {
      this.waitFunding = waitFunding;
    }

    public void setWaitFundingSum(
        int waitFundingSum
    ) {
      this.waitFundingSum = waitFundingSum;
    }
  }
}
