/*
 * Paged list of payment application rows: a BasePageBean with a list of DataBean entries, built on
 * BaseResultModel. Fields are only stored and returned; the amount and the date arrive as Strings
 * and are not parsed, so any numeric or date handling falls to the caller.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ProjectPaymentDetail extends BaseResultModel {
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
   * One application row; paymentId and processingStatus are the only numeric fields and read 0
   * when absent, while the String fields read null.
   */
  public static class DataBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept as text, so sorting or summing needs conversion; for example, "10.5" and "10.50" are
     * unequal as Strings.
     */
    private String applicationAmount;
    private String batch;
    private String dateOfApplication;
    private int    paymentId;
    private String picUrl;
    private int    processingStatus;
    private String projectName;
    private String userName;

    public String getApplicationAmount() {
      return applicationAmount;
    }

    public String getBatch() {
      return batch;
    }

    public String getDateOfApplication() {
      return dateOfApplication;
    }

    public int getPaymentId() {
      return paymentId;
    }

    public String getPicUrl() {
      return picUrl;
    }

    public int getProcessingStatus() {
      return processingStatus;
    }

    public String getProjectName() {
      return projectName;
    }

    public String getUserName() {
      return userName;
    }

    public void setApplicationAmount(
        String applicationAmount
    ) {
      this.applicationAmount = applicationAmount;
    }

    public void setBatch(
        String batch
    ) {
      this.batch = batch;
    }

    public void setDateOfApplication(
        String dateOfApplication
    ) {
      this.dateOfApplication = dateOfApplication;
    }

    public void setPaymentId(
        int paymentId
    ) {
      this.paymentId = paymentId;
    }

    public void setPicUrl(
        String picUrl
    ) {
      this.picUrl = picUrl;
    }

    public void setProcessingStatus(
        int processingStatus
    ) {
      this.processingStatus = processingStatus;
    }

    public void setProjectName(
        String projectName
    ) {
      this.projectName = projectName;
    }

    public void setUserName(
        String userName
    ) {
      this.userName = userName;
    }
  }
}
