/*
 * Bottom-anchored dialog that shows one labor salary payment record: fund arrival date, pay
 * period, amount, unit name and attached pictures. The constructor only stores the activity, the
 * list-row bean and the unit name. onCreate inflates the layout, binds the views, sizes the window
 * and starts a GET request keyed by the row's salaryRecordId. The response callback fills the text
 * views, keeps the full detail model in salaryDetail and collects picture URLs for the image grid.
 * Tapping the staff row opens a StaffListDialog built from that stored detail, and the exit icon
 * dismisses the dialog.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.wisdomsite.QueryLaborDepSalaryModel;
import com.valsario.jianyitong.model.wisdomsite.QueryLaborSalaryDetailModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.SelectImgGridView;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class PayrollDetailsDialog extends Dialog implements View.OnClickListener {
  /**
   * Robust hot-patch hook. When a patch is loaded here, each method's PatchProxy check hands the
   * call to the patch and returns before the original body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @BindView(R.id.tv_exit)
  ImageView tvExit;
  @BindView(R.id.layout_title)
  RelativeLayout layoutTitle;
  @BindView(R.id.layout_staff)
  RelativeLayout layoutStaff;
  @BindView(R.id.scrollView)
  ScrollView scrollView;
  @BindView(R.id.mSelectImgGridView)
  SelectImgGridView mSelectImgGridView;
  private Activity activity;
  /**
   * Row from the department salary list. Only its salaryRecordId is read, so it must be non-null
   * by the time onCreate runs.
   */
  private QueryLaborDepSalaryModel.DataBean salaryBean;
  private StaffListDialog staffListDialog;
  private String unitName;
  /**
   * Null until the detail request succeeds. It is shared between the response callback, which
   * writes it, and onClick, which reads it.
   */
  private QueryLaborSalaryDetailModel salaryDetail;
  @BindView(R.id.tvPayDate)
  TextView tvPayDate;
  @BindView(R.id.tvDateRange)
  TextView tvDateRange;
  @BindView(R.id.tvMoney)
  TextView tvMoney;
  @BindView(R.id.tvUnitName)
  TextView tvUnitName;

  public PayrollDetailsDialog(@NonNull Activity context, QueryLaborDepSalaryModel.DataBean salaryBean, String unitName) {
    // The theme comes from the sheet_dialog style; placement and size are adjusted in onCreate.
    super(context, R.style.sheet_dialog);
    this.activity = context;
    this.salaryBean = salaryBean;
    this.unitName = unitName;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18300, new Class[]{Bundle.class}, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18300, new Class[]{Bundle.class}, void.class);
      return;
    }

    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_service_details);
    // Must follow setContentView: binding searches the window's decor view, and before the layout
    // is set the required-view lookups would throw.
    ButterKnife.bind(this);
    Window window = getWindow();
    // Anchors the dialog to the bottom, spanning the full width while staying only as tall as its
    // content.
    window.setGravity(Gravity.BOTTOM);
    WindowManager.LayoutParams params = window.getAttributes();
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(params);
    tvUnitName.setText(unitName);
    tvExit.setOnClickListener(this);
    layoutStaff.setOnClickListener(this);
    // Runs last, after the views are bound and the listeners are set, because the response writes
    // into the bound text views and grid.
    loadSalaryDetail();
  }

  private void loadSalaryDetail() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18302, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18302, null, void.class);
      return;
    }

    // The request is tagged with the dialog's context so it can be cancelled by that tag.
    // salaryBean must be non-null here, or reading its id throws NullPointerException.
    OkGo.<QueryLaborSalaryDetailModel>get(ApiEndpoints.salaryRecordDetailUrl)
            .tag(getContext())
            .params("salaryRecordId", salaryBean.getSalaryRecordId())
            .execute(new CustomJsonCallBack<QueryLaborSalaryDetailModel>(getContext(), true) {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 18304, new Class[]{String.class, String.class}, void.class)) {
                  PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 18304, new Class[]{String.class, String.class}, void.class);
                  return;
                }

                // On failure the dialog only shows a toast; the text views keep their layout
                // defaults and salaryDetail stays null.
                CommonUtils.showErrorToast(PayrollDetailsDialog.this.getContext(), msg);
              }

              @Override
              public void onDataReceived(QueryLaborSalaryDetailModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18305, new Class[]{Object.class}, void.class)) {
                  PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18305, new Class[]{Object.class}, void.class);
                  return;
                }

                bindSalaryDetail(data);
              }

              public void bindSalaryDetail(QueryLaborSalaryDetailModel bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 18303, new Class[]{QueryLaborSalaryDetailModel.class}, void.class)) {
                  PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 18303, new Class[]{QueryLaborSalaryDetailModel.class}, void.class);
                  return;
                }

                // Stored before any view is filled, so the staff list can still use the detail
                // even if a later line in this method throws.
                salaryDetail = bean;

                QueryLaborSalaryDetailModel.DataBean.SalaryRecordBean salaryRecord = bean.getData().getSalaryRecord();

                tvPayDate.setText(CommonUtils.extractDateFromDateTime(salaryRecord.getFundArrivalDate()));

                // Joins the start and end texts with the separator 至; for example, start text A
                // and end text B give "A至B".
                String dateRange = CommonUtils.extractDateFromDateTime(salaryRecord.getSalaryBeginDate()) + "至" +
                        CommonUtils.extractDateFromDateTime(salaryRecord.getSalaryEndDate());

                tvDateRange.setText(dateRange);

                // Appends the 元 unit after CommonUtils.format2Decimals; for example, a formatted
                // value X is shown as "X元".
                String amount = CommonUtils.format2Decimals(salaryRecord.getFundAmount()) + "元";
                tvMoney.setText(amount);

                //绑定图片
                final List<String> picUrls = new ArrayList<>();

                // Each picture object reaching onNext is cast to PicsBean, and its URL is appended
                // to picUrls in arrival order.
                Observable.
                        fromIterable(bean.getData().getPics())
                        .subscribe(new SimpleObserver() {
                          public static ChangeQuickRedirect changeQuickRedirect;

                          public void collectPic(QueryLaborSalaryDetailModel.DataBean.PicsBean pic) {
                            if (PatchProxy.isSupport(new Object[]{pic}, this, changeQuickRedirect, false, 18306, new Class[]{QueryLaborSalaryDetailModel.DataBean.PicsBean.class}, void.class)) {
                              PatchProxy.accessDispatchVoid(new Object[]{pic}, this, changeQuickRedirect, false, 18306, new Class[]{QueryLaborSalaryDetailModel.DataBean.PicsBean.class}, void.class);
                              return;
                            }

                            picUrls.add(pic.getPicUrl());
                          }

                          @Override
                          public void onNext(Object item) {
                            if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 18307, new Class[]{Object.class}, void.class)) {
                              PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 18307, new Class[]{Object.class}, void.class);
                              return;
                            }

                            collectPic((QueryLaborSalaryDetailModel.DataBean.PicsBean) item);
                          }
                        });

                mSelectImgGridView.setupGrid(18, picUrls);
              }
            });
  }

  @Override
  public void onClick(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18301, new Class[]{View.class}, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18301, new Class[]{View.class}, void.class);
      return;
    }

    // Only the two views registered in onCreate use this listener; any other id falls through
    // without action.
    switch (view.getId()) {
      case R.id.tv_exit:
        dismiss();
        break;
      case R.id.layout_staff:
        // Created on the first tap after the detail has loaded and then reused; taps before the
        // detail is available do nothing.
        if (salaryDetail == null) {
          break;
        }
        if (staffListDialog == null) {
          //初始化staffListDialog时把model和单位名称都传过去
          staffListDialog = new StaffListDialog(activity, salaryDetail, unitName);
        }

        staffListDialog.show();
        break;
    }
  }
}
