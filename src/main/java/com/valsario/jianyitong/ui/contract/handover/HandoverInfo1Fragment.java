/*
 * Shows a read-only summary of one contract: once the hosting activity is created, it starts three
 * requests together (two filter lists and the contract record) and waits for all of them. The
 * filter lists are kept in fields so that the contract's numeric payment method and status can be
 * shown as names. The contract record then fills the text views, a list of warning rules and a
 * grid of attached files. Views are bound in onCreateView and released in onDestroyView, and
 * loading starts only after binding, because the results are written into those views.
 */
package com.valsario.jianyitong.ui.contract.handover;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.network.RequestWrapper;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.network.ModelResponseTransformer;
import com.valsario.jianyitong.network.ResponseSupplier;
import com.valsario.jianyitong.model.FilterStatusBean;
import com.valsario.jianyitong.model.contract.handover.ContractHandoverBaseInfo;
import com.valsario.jianyitong.model.general.FileBean;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.contract.filter.ContractFilterProvider;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.SelectFileGridView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class HandoverInfo1Fragment extends BaseFragmentV4 {

  @BindView(R.id.tv_contract_number)
  TextView tvContractNumber;
  @BindView(R.id.tv_project_name)
  TextView tvProjectName;
  @BindView(R.id.tv_contract_name)
  TextView tvContractName;
  @BindView(R.id.tv_contract_type)
  TextView tvContractType;
  @BindView(R.id.tv_party_A)
  TextView tvPartyA;
  @BindView(R.id.tv_party_B)
  TextView tvPartyB;
  @BindView(R.id.tv_contract_date)
  TextView tvContractDate;
  @BindView(R.id.tv_close_accounts_style)
  TextView tvCloseAccountsStyle;
  @BindView(R.id.tv_start_date)
  TextView tvStartDate;
  @BindView(R.id.tv_end_date)
  TextView tvEndDate;
  @BindView(R.id.tv_contract_funds)
  TextView tvContractFunds;
  @BindView(R.id.tv_contract_status)
  TextView tvContractStatus;
  @BindView(R.id.mWarningRecyclerView)
  RecyclerView mWarningRecyclerView;
  @BindView(R.id.mContractAnnexGridView)
  SelectFileGridView mContractAnnexGridView;

  /**
   * Passed to ApiUrls.getProjectContractUrl to choose the request URL, while contractId is sent as
   * the request parameter.
   */
  private int typeId;
  private int contractId;
  /**
   * Both filters stay null until the zipped load emits, and until then the name lookups fall back
   * to an empty string.
   */
  private FilterStatusBean paymentFilter;
  private FilterStatusBean statusFilter;
  private Unbinder unbinder;
  private Context context;
  /**
   * The zipped load, disposed in onDestroyView so its result never reaches unbound views.
   */
  private Disposable loadDisposable;

  /**
   * Used by the fragment manager when it recreates the fragment; the ids then come back from the
   * arguments.
   */
  public HandoverInfo1Fragment() {
  }

  /**
   * The ids go into the arguments so they outlive a recreation; the context is taken from the
   * host activity once the fragment is attached.
   */
  public HandoverInfo1Fragment(int typeId, int contractId){
    Bundle args = new Bundle();
    args.putInt("typeId", typeId);
    args.putInt("contractId", contractId);
    setArguments(args);
  }




  /**
   * Searches the payment filter's children in order for a matching id and returns the first
   * match's name. It returns "" when the filter is not loaded or no child matches, so the view
   * shows blank rather than a raw number. For example, with children {1,"A"} and {2,"B"}, id 2
   * gives "B" and id 5 gives "".
   */
  private String getPaymentMethodName(int id) {
    if (paymentFilter != null) {
      for (FilterStatusBean.FilterChild child : paymentFilter.getChildList()) {
        if (child.getId() == id) {
          return child.getName();
        }
      }
    }
    return "";
  }

  /**
   * Same lookup as getPaymentMethodName, but against the contract status filter, and the first
   * matching child wins when ids repeat.
   */
  private String getContractStatusName(int id) {
    if (statusFilter != null) {
      for (FilterStatusBean.FilterChild child : statusFilter.getChildList()) {
        if (child.getId() == id) {
          return child.getName();
        }
      }
    }
    return "";
  }

  /**
   * Renders each warning rule as a key/value row in adapter_contract_warning_text, with the label
   * text and any suffix chosen by the warning type id.
   */
  private static class Adapter extends BaseQuickAdapter<ContractHandoverBaseInfo.ContractInfoBean.ContractWarningDataListBean, BaseViewHolder> {

    public Adapter(@Nullable List<ContractHandoverBaseInfo.ContractInfoBean.ContractWarningDataListBean> data) {
      super(R.layout.adapter_contract_warning_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractHandoverBaseInfo.ContractInfoBean.ContractWarningDataListBean item) {
      String name, value;
      // Type 1 appends a day unit, so a value of "30" shows as "30天". Type 3 appends a percent
      // sign, type 2 shows the value unchanged, and any other id gets a dash label.
      if (item.getContractWarningTypeId() == 1) {
        value = item.getContractWarningValue() + "天";
        name = "合同到期前";
      } else if (item.getContractWarningTypeId() == 2) {
        value = item.getContractWarningValue();
        name = "待收支款到期提醒";
      } else if (item.getContractWarningTypeId() == 3) {
        value = item.getContractWarningValue() + "%";
        name = "支付比例提醒";
      } else {
        value = item.getContractWarningValue() + "-";
        name = "-";
      }
      helper.setText(R.id.tv_key, name).setText(R.id.tv_value, value);
    }
  }

    /**
     * Nested scrolling is turned off so this list does not handle scroll gestures on its own
     * inside the page. Each load installs a new adapter, which replaces any earlier one.
     */
    private void setWarningList(final List<ContractHandoverBaseInfo.ContractInfoBean.ContractWarningDataListBean> data) {
    mWarningRecyclerView.setNestedScrollingEnabled(false);
    mWarningRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    Adapter adapter = new Adapter(data);
    mWarningRecyclerView.setAdapter(adapter);
  }

    /**
     * Converts each server file entry to a FileBean of name and URL, keeping the order, and hands
     * the list to the grid as a two-column configuration.
     */
    private void setAnnexFiles(List<ContractHandoverBaseInfo.ContractInfoBean.FileListBean> fileList) {
    List<FileBean> fileBeanList = new ArrayList<>();
    for (ContractHandoverBaseInfo.ContractInfoBean.FileListBean file : fileList) {
      fileBeanList.add(new FileBean(file.getFileName(), file.getFileUrl()));
    }
    mContractAnnexGridView.setConfig(new SelectFileGridView.SelectFileConfig()
        .setMode(SelectFileGridView.SelectFileConfig.TYPE_FILE)
        .setSignable(true)
        .setSpanCount(2)
        .setFiles(fileBeanList));
  }

    /**
     * Combines the three sources with zip, which emits only after each source has emitted. As a
     * result, the contract is never shown before both filter lists are stored.
     */
    private void loadContractInfo() {
    Observable<FilterStatusBean> paymentObservable = ContractFilterProvider.create().getSettlementMethodFilter(context, -1, "结算方式", 0);
        Observable<FilterStatusBean> statusObservable = ContractFilterProvider.create().getContractStatusFilter(context, -2, "合同状态", 0);
    // The blocking OkGo execute call runs inside the supplier, which is why the chain is
    // subscribed on the io scheduler. The response is then mapped to ContractHandoverBaseInfo.
    Observable<ContractHandoverBaseInfo> contractObservable = RequestWrapper.wrap(new ResponseSupplier() {
      @Override
      public Response onCreate() throws Exception {
        return OkGo.<ContractHandoverBaseInfo>post(ApiUrls.getProjectContractUrl(String.valueOf(typeId)))
            .tag(this)
            .params("contractId", contractId)
            .execute();
      }
    }).compose(new ModelResponseTransformer<>(ContractHandoverBaseInfo.class));
    // Keep both filter lists so the ids in the contract can be shown as names
    Observable.zip(paymentObservable, statusObservable, contractObservable, new Function3<FilterStatusBean, FilterStatusBean, ContractHandoverBaseInfo, ContractHandoverBaseInfo>() {
      @Override
      public ContractHandoverBaseInfo apply(FilterStatusBean payment, FilterStatusBean status, ContractHandoverBaseInfo contractInfo) throws Exception {
        // These writes happen before the result is returned, so they are in place by the time
        // showContractInfo reads them on the main thread.
        paymentFilter = payment;
        statusFilter = status;
        return contractInfo;
      }
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    .subscribe(new BaseLoadingObserver<ContractHandoverBaseInfo>(context, true) {
      @Override
      public void onSubscribe(Disposable d) {
        loadDisposable = d;
        super.onSubscribe(d);
      }

      @Override
      public void onNext(ContractHandoverBaseInfo info) {
        showContractInfo(info.getContractInfo().getContract());
        setWarningList(info.getContractInfo().getContractWarningDataList());
        setAnnexFiles(info.getContractInfo().getFileList());
      }
    });


  }

  /**
   * Copies contract fields into the bound text views. The date and amount go through CommonUtils
   * formatters, and the payment method and status ids are turned into names through the stored
   * filters.
   */
  private void showContractInfo(ContractHandoverBaseInfo.ContractInfoBean.ContractBean contract) {
    tvContractNumber.setText(contract.getContractCode());
    tvProjectName.setText(contract.getProjectName());
    tvContractName.setText(contract.getContractName());
    tvContractType.setText(contract.getContractClassifyName());
    tvPartyA.setText(contract.getFirstParty());
    tvPartyB.setText(contract.getSecondParty());
    tvContractDate.setText(CommonUtils.formatDate(contract.getSignDate()));
    tvCloseAccountsStyle.setText(getPaymentMethodName(contract.getPaymentMethod()));
    tvStartDate.setText(contract.getBeginDateStr());
    tvEndDate.setText(contract.getEndDateStr());
    tvContractFunds.setText(CommonUtils.formatAmount(contract.getContractAmount()));
    tvContractStatus.setText(getContractStatusName(contract.getContractStatus()));
  }

  /**
   * Loading starts here, after onCreateView has bound the views that the result handler writes
   * into.
   */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    context = getActivity();
    typeId = getArguments().getInt("typeId");
    contractId = getArguments().getInt("contractId");
    loadContractInfo();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_handover_info1, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    // Unbinding sets every bound view field to null, so this must come after any use of those
    // views and runs before the superclass tears down the view. The load is disposed first, so
    // a result still on its way is dropped instead of written into the nulled fields.
    loadDisposable.dispose();
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override
  protected void lazyLoad() {

  }
}
