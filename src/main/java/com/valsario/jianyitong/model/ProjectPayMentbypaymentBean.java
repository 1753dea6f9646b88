/*
 * Describes one paged result that lists inventory rows with their attachments: the top object,
 * built on BaseResultModel, holds a PageBean of paging figures and a list of DataBean rows. Each
 * row holds a PaymentDataBean, which splits its ProjectPaymentData items into file and image
 * lists. Getters and setters only store and return references, so a list set here is the same list
 * the caller passed in. Every level overrides toString with one pattern: ask PatchProxy whether a
 * patch is registered for that method and return its result if so, otherwise build the string from
 * the fields. The nested classes are static, so each can be created on its own.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ProjectPayMentbypaymentBean extends BaseResultModel {
  /**
   * Static Robust redirect slot read by toString; while no patch for that method is registered
   * here, the local string-building branch runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private List<DataBean> data;
  private PageBean          page;

  public List<DataBean> getData() {
    return data;
  }

  public PageBean getPage() {
    return page;
  }

  public void setData(
      List<DataBean> data
  ) {
    this.data = data;
  }

  public void setPage(
      PageBean page
  ) {
    this.page = page;
  }

  @Override
  public String toString() {
    // isSupport and accessDispatch receive identical arguments (an empty argument array, this
    // object, the redirect slot, false, the id 2098 and String.class), so a change to one call
    // should be mirrored in the other.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2098, null,
                             String.class
    )) {
      return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                                2098, null, String.class
      );
    } else {
      // Fallback output: a null page or data prints as "null", and the list prints through its own
      // toString, which calls DataBean.toString for each row.
      return "ProjectPayMentbypaymentBean{" + "page=" + page + ", data=" + data + '}';
    }
  }

  /**
   * Paging figures are returned exactly as stored; none is derived from another.
   */
  public static class PageBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int     pageIndex;
    private int     pageSize;
    private int     recordTotal;
    private int     pageTotal;
    /**
     * The first and last flags are not computed from pageIndex and pageTotal: with pageIndex 3 and
     * pageTotal 3, isIfLastPage() still returns false until setIfLastPage(true) is called.
     */
    private boolean ifFirstPage;
    private boolean ifLastPage;

    public int getPageIndex() {
      return pageIndex;
    }

    public int getPageSize() {
      return pageSize;
    }

    public int getPageTotal() {
      return pageTotal;
    }

    public int getRecordTotal() {
      return recordTotal;
    }

    public boolean isIfFirstPage() {
      return ifFirstPage;
    }

    public boolean isIfLastPage() {
      return ifLastPage;
    }

    public void setIfFirstPage(
        boolean ifFirstPage
    ) {
      this.ifFirstPage = ifFirstPage;
    }

    public void setIfLastPage(
        boolean ifLastPage
    ) {
      this.ifLastPage = ifLastPage;
    }

    public void setPageIndex(
        int pageIndex
    ) {
      this.pageIndex = pageIndex;
    }

    public void setPageSize(
        int pageSize
    ) {
      this.pageSize = pageSize;
    }

    public void setPageTotal(
        int pageTotal
    ) {
      this.pageTotal = pageTotal;
    }

    public void setRecordTotal(
        int recordTotal
    ) {
      this.recordTotal = recordTotal;
    }

    @Override
    public String toString() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2102, null,
                               String.class
      )) {
        return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                                  2102, null, String.class
        );
      } else {
        // For index 1, size 10, 25 records and 3 pages this yields "PageBean{pageIndex=1,
        // pageSize=10, recordTotal=25, pageTotal=3, ifFirstPage=true, ifLastPage=false}".
        return "PageBean{" +
               "pageIndex=" + pageIndex +
               ", pageSize=" + pageSize +
               ", recordTotal=" + recordTotal +
               ", pageTotal=" + pageTotal +
               ", ifFirstPage=" + ifFirstPage +
               ", ifLastPage=" + ifLastPage +
               '}';
      }
    }
  }

  /**
   * One listed row: identity and ordering numbers, a name, a status code and the attachments
   * grouped in paymentData; the ints read 0 when never set.
   */
  public static class DataBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int              companyId;
    private int              sortIndex;
    private String           inventoryName;
    private int              inventoryStatus;
    private int              inventoryId;
    /**
     * Null when the row has no attachment block, in which case toString prints paymentData=null.
     */
    private PaymentDataBean  paymentData;

    public int getCompanyId() {
      return companyId;
    }

    public int getInventoryId() {
      return inventoryId;
    }

    public String getInventoryName() {
      return inventoryName;
    }

    public int getInventoryStatus() {
      return inventoryStatus;
    }

    public PaymentDataBean getPaymentData() {
      return paymentData;
    }

    public int getSortIndex() {
      return sortIndex;
    }

    public void setCompanyId(
        int companyId
    ) {
      this.companyId = companyId;
    }

    public void setInventoryId(
        int inventoryId
    ) {
      this.inventoryId = inventoryId;
    }

    public void setInventoryName(
        String inventoryName
    ) {
      this.inventoryName = inventoryName;
    }

    public void setInventoryStatus(
        int inventoryStatus
    ) {
      this.inventoryStatus = inventoryStatus;
    }

    public void setPaymentData(
        PaymentDataBean paymentData
    ) {
      this.paymentData = paymentData;
    }

    public void setSortIndex(
        int sortIndex
    ) {
      this.sortIndex = sortIndex;
    }

    @Override
    public String toString() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2099, null,
                               String.class
      )) {
        return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                                  2099, null, String.class
        );
      } else {
        // The name is wrapped in single quotes, so inventoryName "A" appears as inventoryName='A'
        // and a null name as inventoryName='null'.
        return "SimpleFileApproval{" +
               "companyId=" + companyId +
               ", sortIndex=" + sortIndex +
               ", inventoryName='" + inventoryName + '\'' +

               ", inventoryStatus=" + inventoryStatus +

               ", inventoryId=" + inventoryId +
               ", paymentData=" + paymentData +
               '}';
      }
    }

    /**
     * Attachments for one row, kept as two separate lists with no merging or de-duplication
     * between them.
     */
    public static class PaymentDataBean {
      public static ChangeQuickRedirect changeQuickRedirect;
      private List<ProjectPaymentData> fileData;
      private List<ProjectPaymentData> imgData;

      public List<ProjectPaymentData> getFileData() {
        return fileData;
      }

      public List<ProjectPaymentData> getImgData() {
        return imgData;
      }

      public void setFileData(
          List<ProjectPaymentData> fileData
      ) {
        this.fileData = fileData;
      }

      public void setImgData(
          List<ProjectPaymentData> imgData
      ) {
        this.imgData = imgData;
      }

      @Override
      public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2100,
                                 null, String.class
        )) {
          return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                                                    false, 2100, null, String.class
          );
        } else {
          // imgData is printed before fileData, the reverse of the field order, and a null list
          // prints as "null".
          return "PaymentDataBean{" +
                 "imgData=" + imgData +
                 ", fileData=" + fileData +
                 '}';
        }
      }

      /**
       * One attachment record; its inventoryId and paymentId are stored independently of the
       * enclosing DataBean's values and are never checked against them.
       */
      public static class ProjectPaymentData {
        public static ChangeQuickRedirect changeQuickRedirect;
        private long    createTime;
        /**
         * The flag is stored as given; no size is measured here.
         */
        private boolean ifGreaterThan30MB;
        /**
         * The getter is isDel() and the setter setDel(boolean), so JavaBeans-style introspection
         * sees a property named del rather than isDel.
         */
        private boolean isDel;
        private String  attachmentName;
        private int     inventoryId;
        private int     dataId;
        private String  displayUrl;
        private int     paymentId;
        private String  attachmentUrl;

        public String getAttachmentName() {
          return attachmentName;
        }

        public String getAttachmentUrl() {
          return attachmentUrl;
        }

        public long getCreateTime() {
          return createTime;
        }

        public int getDataId() {
          return dataId;
        }

        public String getDisplayUrl() {
          return displayUrl;
        }

        public int getInventoryId() {
          return inventoryId;
        }

        public int getPaymentId() {
          return paymentId;
        }

        public boolean isDel() {
          return isDel;
        }

        public boolean isIfGreaterThan30MB() {
          return ifGreaterThan30MB;
        }

        public void setAttachmentName(
            String attachmentName
        ) {
          this.attachmentName = attachmentName;
        }

        public void setAttachmentUrl(
            String attachmentUrl
        ) {
          this.attachmentUrl = attachmentUrl;
        }

        public void setCreateTime(
            long createTime
        ) {
          this.createTime = createTime;
        }

        public void setDataId(
            int dataId
        ) {
          this.dataId = dataId;
        }

        public void setDel(
            boolean del
        ) {
          isDel = del;
        }

        public void setDisplayUrl(
            String displayUrl
        ) {
          this.displayUrl = displayUrl;
        }

        public void setIfGreaterThan30MB(
            boolean ifGreaterThan30MB
        ) {
          this.ifGreaterThan30MB = ifGreaterThan30MB;
        }

        public void setInventoryId(
            int inventoryId
        ) {
          this.inventoryId = inventoryId;
        }

        public void setPaymentId(
            int paymentId
        ) {
          this.paymentId = paymentId;
        }

        @Override
        public String toString() {
          if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2101,
                                   null, String.class
          )) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                                                      false, 2101, null, String.class
            );
          } else {
            // Text fields are single-quoted and createTime prints as the raw long, for example
            // createTime=0 when it was never set.
            return "ProjectPaymentData{" +
                   "dataId=" + dataId +
                   ", paymentId=" + paymentId +
                   ", inventoryId=" + inventoryId +
                   ", attachmentName='" + attachmentName + '\'' +
                   ", attachmentUrl='" + attachmentUrl + '\'' +
                   ", displayUrl='" + displayUrl + '\'' +
                   ", createTime=" + createTime +
                   ", isDel=" + isDel +
                   ", ifGreaterThan30MB=" + ifGreaterThan30MB +
                   '}';
          }
        }
      }
    }
  }
}
