/*
 * Shows a project's statistics screen. onCreate binds the views, reads the project id from the
 * intent, gives the curve fragment its labels, the id and the current year, then fires two POST
 * requests. The first request returns quality and security counts by result type; types 2 and 3
 * are stored in four fields and pushed to the bar fragment. The second returns file approval
 * totals, which fill three count labels, an update-time label and a two-part ring. Both callbacks
 * depend on the fragments and bound views that onCreate sets up before loadStatistics runs.
 */
package com.valsario.jianyitong.ui.chart;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.ProjectFileAmount;
import com.valsario.jianyitong.model.QualitySecurityCounts;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.PairedCircleProgressView;
import com.valsario.jianyitong.view.TitleView;

import java.util.Calendar;
import java.util.Iterator;

public class ChartDataActivity extends BaseFragmentActivity {
   public static ChangeQuickRedirect changeQuickRedirect;
   @BindView(R.id.pairedCircleProgressView)
   PairedCircleProgressView pairedCircleProgressView;
   @BindView(R.id.updateFileCount)
   TextView updateFileCount;
   @BindView(R.id.haveApprovalFileNum)
   TextView haveApprovalFileNum;
   @BindView(R.id.noApprovalFileNum)
   TextView noApprovalFileNum;
   @BindView(R.id.mTitleView)
   TitleView mTitleView;
   @BindView(R.id.loadErrorView)
   FrameLayout loadErrorView;
   @BindView(R.id.updateRefreshData)
   TextView updateRefreshData;
   /**
    * Looked up in the layout by id in onCreate, not created here, so it is null until then.
    */
   private ChartCurveLineFragment curveLineFragment;
   private ChartAnotherBarFragment anotherBarFragment;
   /**
    * Read from the intent extra "projectId", defaulting to 0 when absent; it is sent both in the
    * URL and as a form parameter.
    */
   private int projectId;
   /**
    * Count for quality result type 2; it stays 0 until a response carries that type and keeps its
    * last value across responses.
    */
   private int qualityType2Count;
   private int qualityType3Count;
   private int securityType2Count;
   private int securityType3Count;


   /**
    * These static accessors give the anonymous callbacks in loadStatistics access to the private
    * counters; each setter returns the value it stored.
    */
   public static int getQualityType2Count(ChartDataActivity activity) {
      return activity.qualityType2Count;
   }

   public static int setQualityType2Count(ChartDataActivity activity, int qualityType2Count) {
      activity.qualityType2Count = qualityType2Count;
      return qualityType2Count;
   }

   public static int getQualityType3Count(ChartDataActivity activity) {
      return activity.qualityType3Count;
   }

   public static int setQualityType3Count(ChartDataActivity activity, int qualityType3Count) {
      activity.qualityType3Count = qualityType3Count;
      return qualityType3Count;
   }

   public static int getSecurityType2Count(ChartDataActivity activity) {
      return activity.securityType2Count;
   }

   public static int setSecurityType2Count(ChartDataActivity activity, int securityType2Count) {
      activity.securityType2Count = securityType2Count;
      return securityType2Count;
   }

   public static int getSecurityType3Count(ChartDataActivity activity) {
      return activity.securityType3Count;
   }

   public static int setSecurityType3Count(ChartDataActivity activity, int securityType3Count) {
      activity.securityType3Count = securityType3Count;
      return securityType3Count;
   }

   /**
    * Returns the fragment found in onCreate, or null before that.
    */
   public static ChartAnotherBarFragment getAnotherBarFragment(ChartDataActivity activity) {
      return activity.anotherBarFragment;
   }

   /**
    * Starts two independent requests whose callbacks may finish in either order. Neither reads the
    * other's results, so the order does not matter.
    */
   private void loadStatistics() {
      // As elsewhere, a registered Robust patch takes over the call and the body below is skipped.
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4495, (Class[])null, Void.TYPE)) {
         PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4495, (Class[])null, Void.TYPE);
      } else {
         ((PostRequest)OkGo.<QualitySecurityCounts>post(ApiUrls.getQualityAndSecurityAmountUrl(this.projectId)).params("projectId", this.projectId)).execute(new CustomJsonCallBack<QualitySecurityCounts>(this, this.loadErrorView) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(QualitySecurityCounts countsData) {
               if (PatchProxy.isSupport(new Object[]{countsData}, this, changeQuickRedirect, false, 4498, new Class[]{Object.class}, Void.TYPE)) {
                  PatchProxy.accessDispatchVoid(new Object[]{countsData}, this, changeQuickRedirect, false, 4498, new Class[]{Object.class}, Void.TYPE);
               } else {
                  this.applyQualitySecurityCounts(countsData);
               }

            }

            // Entries with result types other than 2 or 3 are ignored. If a type appears twice,
            // the later entry's count wins, and a missing type leaves the earlier value in place.
            public void applyQualitySecurityCounts(QualitySecurityCounts countsData) {
               if (PatchProxy.isSupport(new Object[]{countsData}, this, changeQuickRedirect, false, 4497, new Class[]{QualitySecurityCounts.class}, Void.TYPE)) {
                  PatchProxy.accessDispatchVoid(new Object[]{countsData}, this, changeQuickRedirect, false, 4497, new Class[]{QualitySecurityCounts.class}, Void.TYPE);
               } else {
                  // Result type 2 and 3 counts feed the bar chart
                  Iterator iterator = countsData.getQualityCounts().iterator();

                  while(iterator.hasNext()) {
                     QualitySecurityCounts.QualityCountsBean countsBean = (QualitySecurityCounts.QualityCountsBean)iterator.next();
                     if(countsBean.getQualityResultType() == 2) {
                        ChartDataActivity.setQualityType2Count(ChartDataActivity.this, countsBean.getQualityResultTypeCount());
                     } else if(countsBean.getQualityResultType() == 3) {
                        ChartDataActivity.setQualityType3Count(ChartDataActivity.this, countsBean.getQualityResultTypeCount());
                     }
                  }

                  iterator = countsData.getSecurityCounts().iterator();

                  while(iterator.hasNext()) {
                     QualitySecurityCounts.SecurityCountsBean bean = (QualitySecurityCounts.SecurityCountsBean)iterator.next();
                     if(bean.getSecurityResultType() == 2) {
                        ChartDataActivity.setSecurityType2Count(ChartDataActivity.this, bean.getSecurityResultTypeCount());
                     } else if(bean.getSecurityResultType() == 3) {
                        ChartDataActivity.setSecurityType3Count(ChartDataActivity.this, bean.getSecurityResultTypeCount());
                     }
                  }

                  // Argument order is type 3 before type 2, quality before security: on a first
                  // load with quality {2:4, 3:1} and security {3:6}, the fragment gets (1, 4, 6,
                  // 0).
                  ChartDataActivity.getAnotherBarFragment(ChartDataActivity.this).setBarValues(ChartDataActivity.getQualityType3Count(ChartDataActivity.this), ChartDataActivity.getQualityType2Count(ChartDataActivity.this), ChartDataActivity.getSecurityType3Count(ChartDataActivity.this), ChartDataActivity.getSecurityType2Count(ChartDataActivity.this));
               }

            }

            // Left empty, so a failed counts request leaves the bar chart as it was.
            @Override
            public void showError(String detail, String errorCode) {
            }
         });
         ((PostRequest)OkGo.<ProjectFileAmount>post(ApiUrls.getProjectFileAmountUrl(this.projectId)).params("projectId", this.projectId)).execute(new CustomJsonCallBack<ProjectFileAmount>(this, Boolean.valueOf(false)) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void applyProjectFileAmount(ProjectFileAmount projectFileAmount) {
               if (PatchProxy.isSupport(new Object[]{projectFileAmount}, this, changeQuickRedirect, false, 4499, new Class[]{ProjectFileAmount.class}, Void.TYPE)) {
                  PatchProxy.accessDispatchVoid(new Object[]{projectFileAmount}, this, changeQuickRedirect, false, 4499, new Class[]{ProjectFileAmount.class}, Void.TYPE);
               } else {
                  int notApproveAmount = projectFileAmount.getData().getNotApproveAmount();
                  int approveAmount = projectFileAmount.getData().getApproveAmount();
                  int totalAmount = projectFileAmount.getData().getTotalAmount();
                  // Each count is shown with the "个" counting suffix, so 12 becomes "12个".
                  ChartDataActivity.this.noApprovalFileNum.setText(String.valueOf(notApproveAmount + "个"));
                  ChartDataActivity.this.haveApprovalFileNum.setText(String.valueOf(approveAmount + "个"));
                  ChartDataActivity.this.updateFileCount.setText(String.valueOf(totalAmount + "个"));
                  // Prefixes a fixed label to the server's last update time, as formatted by
                  // CommonUtils.formatDateIso.
                  String date = "最新更新时间 " + CommonUtils.formatDateIso(projectFileAmount.getData().getLastUpdateTime());
                  ChartDataActivity.this.updateRefreshData.setText(date);
                  // A zero total skips the division; float 0/0 would give NaN rather than throw.
                  if(totalAmount != 0) {
                     // Split the 360-degree ring between approved and remaining files
                     int approveAmountDegree = (int)((float)approveAmount / (float)totalAmount * 360.0F);
                     // The approved share is scaled to degrees and truncated: 5 approved of 8
                     // gives 0.625 × 360 = 225, so the ring gets 225 and 135, and the two parts
                     // always add to 360.
                     ChartDataActivity.this.pairedCircleProgressView.setProgress(approveAmountDegree, 360 - approveAmountDegree, true);
                  } else {
                     // With no files, both arcs are 0.
                     ChartDataActivity.this.pairedCircleProgressView.setProgress(0, 0, true);
                  }
               }

            }

            @Override
            public void onDataReceived(ProjectFileAmount data) {
               if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 4501, new Class[]{Object.class}, Void.TYPE)) {
                  PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 4501, new Class[]{Object.class}, Void.TYPE);
               } else {
                  this.applyProjectFileAmount(data);
               }

            }

            // On failure the message (passed first, as code) goes to showSuccessToast, and both arcs
            // of the ring are 0.
            @Override
            public void showError(String detail, String errorCode) {
               if (PatchProxy.isSupport(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 4500, new Class[]{String.class, String.class}, Void.TYPE)) {
                  PatchProxy.accessDispatchVoid(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 4500, new Class[]{String.class, String.class}, Void.TYPE);
               } else {
                  ChartDataActivity.this.showSuccessToast(detail);
                  ChartDataActivity.this.pairedCircleProgressView.setProgress(0, 0, true);
               }

            }
         });
      }
   }

   private void initTitleView() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4494, (Class[])null, Void.TYPE)) {
         PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4494, (Class[])null, Void.TYPE);
      } else {
         // The back icon closes this activity.
         this.mTitleView.setTitleWithLeftIcon("数据报表", R.drawable.ic_back, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
               if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4496, new Class[]{View.class}, Void.TYPE)) {
                  PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4496, new Class[]{View.class}, Void.TYPE);
               } else {
                  ChartDataActivity.this.finish();
               }

            }
         });
      }
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4493, new Class[]{Bundle.class}, Void.TYPE)) {
         PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4493, new Class[]{Bundle.class}, Void.TYPE);
      } else {
         super.onCreate(savedInstanceState);
         // The content must be set before ButterKnife.bind, which looks up every @BindView id
         // inside it.
         this.setContentView(R.layout.activity_data_chart);
         ButterKnife.bind(this);
         this.projectId = this.getIntent().getIntExtra("projectId", 0);
         // Both fragments are declared in the layout, so they exist after setContentView and can
         // be fetched by id here.
         this.anotherBarFragment = (ChartAnotherBarFragment)this.getSupportFragmentManager().findFragmentById(R.id.anotherBarFragment);
         this.curveLineFragment = (ChartCurveLineFragment)this.getSupportFragmentManager().findFragmentById(R.id.curveFragment);
         // Calendar field 1 is YEAR, so the curve fragment starts on the current calendar year.
         int year = Calendar.getInstance().get(1);
         // Passes the two series labels, the project id and that year to the curve fragment.
         this.curveLineFragment.setParams("收款", "支出", this.projectId, year);
         this.initTitleView();
         // Runs last, so the bar fragment and the views its callbacks use are already in place.
         this.loadStatistics();
      }
   }
}
