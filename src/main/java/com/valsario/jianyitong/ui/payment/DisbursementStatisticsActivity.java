/*
 * Shows either disbursement statistics or approved-fund statistics for one project, chosen by a
 * boolean intent extra read once in onCreate. onCreate inflates the layout, binds the views, sets
 * the title and hands the activity to the matching presenter. The presenter can then reach the
 * views through the ChartContract getters. Those getters only return bound view fields or the
 * project id extra, so they are meaningful only after ButterKnife.bind has run.
 */
package com.valsario.jianyitong.ui.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.contract.ChartContract;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.MyLinChart;
import com.valsario.jianyitong.view.SmartMultiplePartPieChart;
import com.valsario.jianyitong.view.TitleView;

// 拨付统计 / 审批资金统计页面
public class DisbursementStatisticsActivity extends BaseFragmentActivity implements ChartContract.ChartView {
  /**
   * Robust patch slot. Each hooked method below checks it before running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @BindView(R.id.mTitleView) TitleView mTitleView;
  @BindView(R.id.project_name) TextView projectName;
  @BindView(R.id.totalAmount) TextView totalAmount;
  @BindView(R.id.multi_chart) SmartMultiplePartPieChart multiChart; // 饼图
  @BindView(R.id.lineChart) MyLinChart lineChart; // 折线图
  @BindView(R.id.no_Data_bar_graph) TextView noDataBarGraph;
  @BindView(R.id.bar_graph) RecyclerView barGraph;
  @BindView(R.id.chart_empty) TextView chartEmpty;
  @BindView(R.id.selectYear1) TextView selectYear1;
  @BindView(R.id.selectYear2) TextView selectYear2;

  private boolean isFundsApprove; // true 审批资金统计, false 拨付统计
  private ChartContract.ChartPresenter presenter;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16552
        , new Class[]{Bundle.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16552
          , new Class[]{Bundle.class}, Void.TYPE);
      return;
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_disbursement_statististics);
    // Must come before initTitleView and presenter creation, because both use the bound view
    // fields.
    ButterKnife.bind(this);

    // A missing extra reads as false, so a caller that omits it gets the disbursement screen.
    isFundsApprove = getIntent().getBooleanExtra("isFundsApproveData", false);
    initTitleView();
    // The flag picks only the presenter. The layout and the bindings are the same in both modes.
    if(!isFundsApprove){
     presenter = new FundingStatisticsPresenter(this,this);
    }else {
      presenter = new FundsStatisticsPresenter(this,this);
    }
    // Called last, once the views and the title are ready.
    presenter.start();
  }

  /**
   * 标题栏设置
   */
  private void initTitleView() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16554
        , null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16554
          , null, Void.TYPE);
      return;
    }
    // The title follows the same flag. For example, true gives 审批资金统计 and false gives 拨付统计.
    String title = isFundsApprove ? "审批资金统计" : "拨付统计";
    mTitleView.setTitleWithLeftIcon(title, R.drawable.ic_back, new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 16555
            , new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 16555
              , new Class[]{View.class}, Void.TYPE);
          return;
        }
        // The back button closes the screen.
        finish();
      }
    });
  }

  @Override public TextView getTitleText() {
    return projectName;
  }

  @Override public TextView getAmountText() {
    return totalAmount;
  }

  @Override public SmartMultiplePartPieChart getPieChart() {
    return multiChart;
  }

  @Override public LineChart getChart() {
    return lineChart;
  }

  /**
   * The getters map by position rather than by name. getNameText returns the no-data bar graph
   * label, getCountText returns the chart-empty label, and getTimeText and getRateText return the
   * two year selectors.
   */
  @Override public TextView getNameText() {
    return noDataBarGraph;
  }

  @Override public RecyclerView getList() {
    return barGraph;
  }

  @Override public TextView getCountText() {
    return chartEmpty;
  }

  @Override public TextView getTimeText() {
    return selectYear1;
  }

  @Override public TextView getRateText() {
    return selectYear2;
  }

  /**
   *  请求接口项目id
   */
  @Override public String getDateRange() {
    // Patch hook. A patch here returns its own string in place of the extra.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16553
        , null, String.class)) {
      return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16553
          , null, String.class);
    }

    // Despite the method name, this returns the projectId extra, or null if the intent lacks it.
    return getIntent().getStringExtra("projectId");
  }

}
