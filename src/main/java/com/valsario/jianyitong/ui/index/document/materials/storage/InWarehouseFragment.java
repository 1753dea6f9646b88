/*
 * Shows one project's material warehouse entries as a paged list with pull to refresh. Mode 1
 * lists entries waiting to enter the warehouse; any other mode lists entries already in it. The
 * filter fields (status, name, date range, related-to-me flag) and pageIndex are all sent with
 * every POST from requestData. Its loadType (0 initial or filter load, 1 refresh, 2 load more)
 * decides whether loadList replaces or appends the rows and which calls finishLoad makes on the
 * refresh layout. The dialogs, the checkbox and a broadcast feed new filter values back into
 * requestData. The receiver registered in onActivityCreated is unregistered in onDestroy.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.dialog.FilterDialog;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.WarehouseDataBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.approvalfile.OptionDialog;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.document.materials.warehouse.WarehouseActivity;
import com.valsario.jianyitong.util.PermissionManager;

import java.util.Arrays;
import java.util.List;

public class InWarehouseFragment extends BaseFragmentV4 implements View.OnClickListener {

	/**
	 * A value of 1 selects the waiting list: the waiting URL, the status filter and add button,
	 * and result-based signature icons. Any other value selects the in-warehouse list.
	 */
	public int mode;
	/**
	 * Sent both in the list URL and as a request parameter, and passed on to the detail screens.
	 */
	public int projectId;

	@BindView(R.id.btnReload)
	Button btnReload;
	@BindView(R.id.imgErrorImg)
	ImageView imgErrorImg;
	@BindView(R.id.tvErrorHint)
	TextView tvErrorHint;
	@BindView(R.id.loadErrorView)
	FrameLayout loadErrorView;
	@BindView(R.id.load_empty_text)
	TextView loadEmptyText;
	@BindView(R.id.load_empty_layout)
	FrameLayout loadEmptyLayout;
	@BindView(R.id.reloadLayout)
	FrameLayout reloadLayout;
	@BindView(R.id.filter_layout)
	RelativeLayout filterLayout;
	@BindView(R.id.show_message)
	TextView showMessage;
	@BindView(R.id.add_imagebtn)
	ImageButton addImagebtn;
	@BindView(R.id.warehouse_recyclerView)
	RecyclerView warehouseRecyclerView;
	@BindView(R.id.mater_btnOption_tv)
	TextView btnOptionTv;
	@BindView(R.id.related_to_me)
	CheckBox relatedToMe;
	@BindView(R.id.mater_checked_btn)
	Button checkedBtn;
	@BindView(R.id.warehouse_pullToRefresh)
	SmartRefreshLayout warehousePullToRefresh;

	private WarehouseAdapter warehouseAdapter;
	private Unbinder unbinder;
	/**
	 * Pages start at 1. Refreshes reset this to 1, and load-more raises it by one before its
	 * request.
	 */
	private int pageIndex = 1;//默认页面
	private int pageSize = 15;
	private FilterDialog searchDialog;
	/**
	 * Each mode has its own dialog, made on first use and then reused, so a dialog keeps its state
	 * between openings.
	 */
	private FilterDialog searchDialogAlt;
	private OptionDialog dateDialog;
	private OptionDialog dateDialogAlt;
	/**
	 * Only the waiting-list choices "待签字" and "待入库" add a status parameter. This default adds
	 * none.
	 */
	private String statusFilter = "全部";
	/**
	 * Both stay null when the user picks all time.
	 */
	private String startDate, endDate;
	private String searchName;

	/**
	 * Another screen can broadcast this action to reload the list from page 1 as a refresh.
	 */
	private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.valsario.jianyitong.ui.index.document.materials.InWarehouseFragment")) { //刷新列表
				pageIndex = 1;
				requestData(1, false);
			}
		}
	};

	private void registerRefreshReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.valsario.jianyitong.ui.index.document.materials.InWarehouseFragment");
		getActivity().registerReceiver(refreshReceiver, intentFilter);
	}

	/**
	 * Returns a new fragment holding the given mode and project. The instance this is called on is
	 * left unchanged.
	 */
	public InWarehouseFragment newInstance(int mode, int projectId) {
		InWarehouseFragment f = new InWarehouseFragment();
		f.mode = mode;
		f.projectId = projectId;
		return f;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.in_warehouse_two_fragment, null);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are bound in onCreateView, so they exist by now. The first load uses loadType 0
		// with a progress indicator, before the refresh listeners are set.
		registerRefreshReceiver();
		initViews();
		bindClickListeners();
		requestData(0, true);
		initRefresh();
	}

	private void initRefresh() {
		// Pull-down handler: restarts at page 1 with loadType 1 and no progress indicator.
		warehousePullToRefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				pageIndex = 1;
				requestData(1, false);
			}
		});
		warehousePullToRefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// Load-more handler: asks for the next page with loadType 2, so the results are
				// appended.
				pageIndex = pageIndex + 1;
				requestData(2, false);
			}
		});
	}

	private void bindClickListeners() {
		checkedBtn.setOnClickListener(this);
		btnOptionTv.setOnClickListener(this);
	}

	private void initViews() {
		// The add button exists only for the waiting list. It is shown only with the entry edit
		// permission, though its click listener is always attached.
		if (mode == 1) {
			if (PermissionManager.checkPermission("project.material.warehouse.entry.edit")) {
				addImagebtn.setVisibility(View.VISIBLE);
			} else addImagebtn.setVisibility(View.GONE);
			addImagebtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(getActivity(),
							WarehouseActivity.class);
					intent.putExtra("type", 51);
					intent.putExtra("projectId",
							Long.parseLong(String.valueOf(projectId)));
					startActivity(intent);
				}
			});
		}
		// Checking the box sends 1 and unchecking it sends 0. Either way the list reloads from
		// page 1.
		relatedToMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					relatedFlag = 1;
				} else {
					relatedFlag = 0;
				}
				pageIndex = 1;
				requestData(1, false);
			}
		});
	}

	/**
	 * loadType 0 and 1 build a fresh adapter that holds only this page. loadType 2 appends to the
	 * existing adapter, or builds one when no earlier load has made it.
	 */
	private void loadList(int loadType, List<WarehouseDataBean.waitingEnterWarehouseVOListData> data) {
		if (loadType == 0 || loadType == 1 || warehouseAdapter == null) {
			warehouseRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
			warehouseAdapter = new WarehouseAdapter(data);
			warehouseRecyclerView.setAdapter(warehouseAdapter);
		} else {
			warehouseAdapter.addData(data);
		}
	}

	/**
	 * loadType 0 makes none of the three finishing calls. For load-more, the last-page flag picks
	 * between finishLoadMoreWithNoMoreData() and finishLoadMore().
	 */
	private void finishLoad(BasePageBean pageBean, int loadType) {
		// 刷新加载更多
		if (loadType == 1) {
			warehousePullToRefresh.finishRefresh();
		} else if (loadType == 2 && pageBean.isIfLastPage()) {
			warehousePullToRefresh.finishLoadMoreWithNoMoreData();
		} else if (loadType == 2) {
			warehousePullToRefresh.finishLoadMore();
		}
		// pageTotal 0 or 1 passes true; for example, pageTotal 3 passes false.
		if (pageBean.getPageTotal() <= 1) {
			warehousePullToRefresh.setNoMoreData(true);
		} else {
			warehousePullToRefresh.setNoMoreData(false);
		}
	}

	/**
	 * Runs only after a successful response, so the error view is always hidden. The empty layout
	 * shows when there is no adapter or it has no rows.
	 */
	private void updateEmptyView() {
		// 更新EmptyView状态
		loadErrorView.setVisibility(View.GONE);
		if (warehouseAdapter != null && warehouseAdapter.getItemCount() != 0) {
			loadEmptyLayout.setVisibility(View.GONE);
		} else {
			loadEmptyLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The waiting-list dialog offers the status choices "全部", "待入库" and "待签字". The other dialog
	 * has no choices and hides its tips.
	 */
	private void showSearchDialog() {
		if (mode == 1) {
			if (searchDialogAlt == null) {
				searchDialogAlt = new FilterDialog(getActivity(), true, true, false,
						Arrays.asList("全部", "待入库", "待签字"));
			}
			searchDialogAlt.setHint("输入姓名搜索");
			searchDialogAlt.setOnConfirmListener(searchListener);
			searchDialogAlt.show();
		} else {
			if (searchDialog == null) {
				searchDialog = new FilterDialog(getActivity(), false, true, false, null);
			}
			searchDialog.setTipsVisibility(View.GONE);
			searchDialog.setHint("输入姓名搜索");
			searchDialog.setOnConfirmListener(searchListener);
			searchDialog.show();
		}
	}

	/**
	 * Of the dialog's values, only item and originalItem are used, as the status filter and the
	 * search name.
	 */
	private FilterDialog.FilterConfirmListener searchListener = new FilterDialog.FilterConfirmListener() {
		@Override
		public void onConfirm(int flag, String item, String originalItem, String process, String originalProcess) {
			setNameFilter(item, originalItem);
		}
	};

	private OptionDialog.ConfirmListener dateListener = new OptionDialog.ConfirmListener() {
		@Override
		public void onConfirm(boolean isChecked, String starDate, String stopDate) {
			// A checked box means all time: the dates are cleared and the button shows "所有时间".
			// Otherwise the button shows the chosen range.
			if (isChecked) {
				startDate = null;
				endDate = null;
				checkedBtn.setText("所有时间");
			} else {
				startDate = starDate;
				endDate = stopDate;
				checkedBtn.setText(starDate + "至" + stopDate);
			}
			// Stores the dates again and reloads the list with loadType 0.
			setDateRange(isChecked, startDate, endDate);
		}
	};


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.mater_btnOption_tv:
				showSearchDialog();
				break;
			case R.id.mater_checked_btn:
				// Each mode opens its own date dialog, and both report to dateListener.
				if (mode == 1) {
					if (dateDialog == null) {
						dateDialog = new OptionDialog(getActivity(), dateListener);
					}
					dateDialog.show();
				} else {
					if (dateDialogAlt == null) {
						dateDialogAlt = new OptionDialog(getActivity(), dateListener);
					}
					dateDialogAlt.show();
				}
				break;
		}
	}

	/**
	 * 设置时间范围
	 */
	public void setDateRange(boolean isCheAll, String startDate, String endDate) {
		// When isCheAll is true, any dates passed in are ignored and the range is cleared.
		if (isCheAll) {
			this.startDate = null;
			this.endDate = null;
		} else {
			this.startDate = startDate;
			this.endDate = endDate;
		}
		pageIndex = 1;
		requestData(0, true);
	}

	/**
	 * 设置姓名和进度筛选
	 */
	public void setNameFilter(String status, String name) {
		// Stores both values and reloads with loadType 0 and a progress indicator, so the list is
		// rebuilt rather than appended.
		statusFilter = status;
		searchName = name;
		pageIndex = 1;
		requestData(0, true);
	}

	/**
	 * Sent as isRelatedToMe. It starts at 1, so the first request asks for related entries only.
	 */
	private int relatedFlag = 1; //是否相关 1相关，0不相关

	/**
	 * showProgress goes straight to CustomJsonCallBack; callers pass true for initial and filter
	 * loads and false for pull gestures.
	 */
	public void requestData(final int loadType, Object showProgress) {
		String warehouseListUrl = MaterialWarehouseApi.warehouseListUrl(String.valueOf(projectId));
		if (mode == 1) {
			warehouseListUrl = MaterialWarehouseApi.waitingEnterWarehouseUrl(String.valueOf(projectId));
		}
		// The request is tagged with this fragment, so OkGo can cancel its requests by that tag.
		PostRequest postRequest = OkGo.post(warehouseListUrl).tag(this);
		postRequest.params("pageIndex", pageIndex);
		postRequest.params("pageSize", pageSize);
		postRequest.params("startDate", startDate);
		postRequest.params("endDate", endDate);
		postRequest.params("projectId", projectId);
		postRequest.params("name", searchName);
		postRequest.params("isRelatedToMe", relatedFlag);
		if (mode == 1) {
			// Example: "待签字" sends status 1, "待入库" sends 0, and "全部" sends no status at all.
			if (statusFilter.equals("待签字")) {
				postRequest.params("status", 1);
			} else if (statusFilter.equals("待入库")) {
				postRequest.params("status", 0);
			}
		}
		postRequest.execute(new CustomJsonCallBack<WarehouseDataBean>(getContext(), showProgress) {
			@Override
			public void onDataReceived(WarehouseDataBean bean) {
				// The list is loaded first, so updateEmptyView counts the new rows before
				// finishLoad reads the page info.
				loadList(loadType, bean.getData());
				updateEmptyView();
				finishLoad(bean.getPage(), loadType);
			}

			@Override
			public void showError(String message, String code) {
				showToastCenter(message);
				// Every failed request makes this call; a failed load-more also finishes the
				// footer and steps back to the previous page.
				warehousePullToRefresh.finishRefresh();
				if (loadType == 2) {
					pageIndex = pageIndex - 1;
					warehousePullToRefresh.finishLoadMore(false);
				}
			}

			@Override
			public void onReloadClick(View view) {
				// Retries as a fresh initial load with the current filters.
				requestData(0, true);
			}

		});
	}

	class WarehouseAdapter extends BaseQuickAdapter<WarehouseDataBean.waitingEnterWarehouseVOListData, BaseViewHolder> {

		public WarehouseAdapter(@Nullable List<WarehouseDataBean.waitingEnterWarehouseVOListData> data) {
			super(R.layout.in_warehouse_item, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, WarehouseDataBean.waitingEnterWarehouseVOListData item) {
			bindItem(helper, item);
		}

		protected void bindItem(BaseViewHolder helper, final WarehouseDataBean.waitingEnterWarehouseVOListData item) {
			// Both modes show the same createTime; only the label differs.
			if (mode == 1) {
				helper.setText(R.id.create_time, "创建日期   " + item.getCreateTime());
			} else {
				helper.setText(R.id.create_time, "入库日期   " + item.getCreateTime());
			}
			TextView status = (TextView) helper.getView(R.id.type_btn);
			// An empty status hides the badge. Otherwise the status is parsed as an int, so it
			// must be numeric: 1 shows "待签字", 0 shows "待入库", and any other number shows empty
			// text.
			if (TextUtils.isEmpty(item.getStatus())) {
				status.setVisibility(View.GONE);
			} else {
				status.setVisibility(View.VISIBLE);
				status.setText(statusText(Integer.parseInt(item.getStatus())));
				status.setBackgroundResource(R.drawable.stroke_red);
			}
			// Each signing person fills the role slot given by their positionType.
			if (item.getSigningPersonVOList() != null && item.getSigningPersonVOList().size() > 0) {
				for (int i = 0; i < item.getSigningPersonVOList().size(); i++) {
					bindSignatory(item.getSigningPersonVOList().get(i).getPositionType(), helper, item.getSigningPersonVOList().get(i).getSignatoryUserName(), item.getSigningPersonVOList().get(i).getResultStatus());
				}
			}
			// For status "0", the creator goes in slot 1 with result 2, so the complete icon shows
			// in mode 1. For status "1", materialPosition is bound after the list, so it
			// overwrites its slot.
			if ("0".equals(item.getStatus())) {
				if (!TextUtils.isEmpty(item.getCreateUserName())) {
					bindSignatory(1, helper, item.getCreateUserName(), 2);
				}
			} else if ("1".equals(item.getStatus())) {
				if (item.getMaterialPosition() != null)
					bindSignatory(item.getMaterialPosition().getPositionType(), helper, item.getMaterialPosition().getSignatoryUserName(), item.getMaterialPosition().getResultStatus());
			}

			helper.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Routing: no status opens the detail screen, "0" opens the waiting screen,
					// and "1" opens the detail screen with IsSignature set to true.
					if (TextUtils.isEmpty(item.getStatus())) {
						Intent intent = new Intent(mContext, WarehouseDetialActivity.class);
						intent.putExtra("materialBatchId", item.getMaterialBatchId());
						intent.putExtra("projectId", projectId);
						startActivity(intent);
					} else if (item.getStatus().equals("0")) {
						Intent intent = new Intent(getActivity(), WarehouseWaitActivity.class);
						intent.putExtra("materialBatchId", item.getMaterialBatchId());
						intent.putExtra("projectId", projectId);
						startActivity(intent);
					} else if (item.getStatus().equals("1")) {
						Intent intent = new Intent(mContext, WarehouseDetialActivity.class);
						intent.putExtra("materialBatchId", item.getMaterialBatchId());
						intent.putExtra("projectId", projectId);
						intent.putExtra("IsSignature", true);
						startActivity(intent);
					}
				}
			});
		}

		/**
		 * Roles 1 to 4 each own a name view and an icon view; any other jobTitle changes nothing
		 * and returns an empty title. In mode 1 the complete icon depends on resultStatus being 2.
		 * In other modes it depends only on the name being non-empty.
		 */
		private String bindSignatory(int jobTitle, BaseViewHolder helper, String signatoryUserName, int resultStatus) {
			String titleName = "";
			switch (jobTitle) {
				case 1:
					// Only role 1 skips setting an empty name, so that slot keeps its previous
					// text.
					if (!TextUtils.isEmpty(signatoryUserName)) {
						helper.setText(R.id.materialman_tv, signatoryUserName);
					}
					ImageView icon1 = (ImageView) helper.getView(R.id.Material_Clerk_icon);
					if (mode == 1) {
						if (resultStatus == 2) {
							icon1.setBackgroundResource(R.drawable.complete_icon);
						}
					} else {
						if (!TextUtils.isEmpty(signatoryUserName))
							icon1.setBackgroundResource(R.drawable.complete_icon);
					}
					titleName = "材料员";
					break;
				case 2:
					ImageView icon2 = (ImageView) helper.getView(R.id.Treasuryicon);
					helper.setText(R.id.Storekeeper_tv, signatoryUserName);
					if (mode == 1) {
						if (resultStatus == 2) {
							icon2.setBackgroundResource(R.drawable.complete_icon);
						}
					} else {
						if (!TextUtils.isEmpty(signatoryUserName))
							icon2.setBackgroundResource(R.drawable.complete_icon);
					}
					titleName = "库管人员";
					break;
				case 3:
					ImageView icon3 = (ImageView) helper.getView(R.id.quality_control);
					helper.setText(R.id.Qualityinspector_tv, signatoryUserName);
					if (mode == 1) {
						if (resultStatus == 2) {
							icon3.setBackgroundResource(R.drawable.complete_icon);
						}
					} else {
						if (!TextUtils.isEmpty(signatoryUserName))
							icon3.setBackgroundResource(R.drawable.complete_icon);
					}
					titleName = "质检人员";
					break;
				case 4:
					ImageView icon4 = (ImageView) helper.getView(R.id.technology);
					helper.setText(R.id.personInCharge_tv, signatoryUserName);
					if (mode == 1) {
						if (resultStatus == 2) {
							icon4.setBackgroundResource(R.drawable.complete_icon);
						}
					} else {
						if (!TextUtils.isEmpty(signatoryUserName))
							icon4.setBackgroundResource(R.drawable.complete_icon);
					}
					titleName = "技术负责人";
					break;

			}
			return titleName;
		}

		/**
		 * Maps the numeric status to the badge text; any other value gives an empty string.
		 */
		private String statusText(int status) {
			switch (status) {
				case 1:
					return "待签字";
				case 0:
					return "待入库";
			}
			return "";
		}
	}

	@Override
	protected void lazyLoad() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the registration made in onActivityCreated, on the same activity.
		getActivity().unregisterReceiver(refreshReceiver);
	}
}
