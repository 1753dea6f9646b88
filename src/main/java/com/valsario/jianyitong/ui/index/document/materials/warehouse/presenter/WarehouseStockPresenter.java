/*
 * Shows a project's warehouse inventory as a paged list and keeps it in step with the warehouse
 * and material-type filters the view picks. Start, refresh, load-more and filter changes all end
 * in loadInventory, which posts the current page number and any filters. Its callback ends loading
 * on the refresh layout, fills or extends the list through updateInventoryList, and picks the
 * empty state. The refresh type chosen by each entry point (0 first or filtered load, 1 refresh, 2
 * load more) decides whether rows replace or extend the list. The selected warehouse and the page
 * counter are shared state: they are read again when a response arrives and when a row is tapped.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.adapter.materials.WarehouseAdapter;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.contract.WarehouseContract;
import com.valsario.jianyitong.model.materials.AllWareHouseBean;
import com.valsario.jianyitong.model.materials.MaterialWarehouseInventory;
import com.valsario.jianyitong.model.materials.sort.MaterialsSortBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.index.document.materials.warehouse.MaterialsDetailsActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.ShareData;

import java.util.List;

/**
 * 仓库存货模块表示器
 */
public class WarehouseStockPresenter implements WarehouseContract.WarehousePresenter {
	/**
	 * Patch hook: when a patch is installed for a method, the PatchProxy check at that method's
	 * top forwards the call to it and skips the body below.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	private WarehouseContract.WarehouseView view;
	private Context context;

	private WarehouseAdapter adapter;
	private long projectId;
	/**
	 * One-based page number; it is read from the field when each request is built and again when
	 * its response arrives, not taken from the call.
	 */
	private int pageIndex = 1; // 当前所在页码
	// Number of the latest request sent; responses from older requests are ignored.
	private int requestSerial;
	/**
	 * Null means no warehouse filter: no warehouseId is sent, and tapped rows open with a null
	 * warehouse id.
	 */
	private AllWareHouseBean.WarehouseListBean selectedWarehouse;
	/**
	 * Null means no material-type filter; getSelectedMaterialTypeId then gives 0, which
	 * loadInventory leaves out of the request.
	 */
	private MaterialsSortBean.materialTypeTreeBean selectedMaterialType;

	public WarehouseStockPresenter(WarehouseContract.WarehouseView view, Context context, Intent intent) {
		this.view = view;
		this.context = context;

		// If the intent has no projectId extra, 0 is used and is still sent in both the URL and
		// the body.
		projectId = intent.getLongExtra("projectId", 0L);
	}

	@Override
	public void onNewIntent(Intent intent) {

	}

	@Override
	public void onReload() {
	}

	@Override
	public void onRefreshStart(SmartRefreshLayout refreshLayout) {
		if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10546, new Class[]{SmartRefreshLayout.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10546, new Class[]{SmartRefreshLayout.class}, Void.TYPE);
			return;
		}
		// Moves to the next page before requesting it, so a first load-more after page 1 asks for
		// page 2, and its rows are appended.
		pageIndex++;
		// 2: load more
		loadInventory(2, false, getSelectedWarehouseId(), getSelectedMaterialTypeId());
	}

	@Override
	public void onLoadFinish(SmartRefreshLayout refreshLayout) {
		if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10545, new Class[]{SmartRefreshLayout.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10545, new Class[]{SmartRefreshLayout.class}, Void.TYPE);
			return;
		}
		// Goes back to page 1; with type 1 the response replaces the adapter's rows rather than
		// adding to them.
		pageIndex = 1;
		// 1: refresh
		loadInventory(1, false, getSelectedWarehouseId(), getSelectedMaterialTypeId());
	}

	@Override
	public void onResult(Intent data, int requestCode, int resultCode) {

	}

	@Override
	public void onSearch(String filter) {

	}

	@Override
	public void start() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10543, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10543, null, Void.TYPE);
			return;
		}
		// The first load sends no filters and passes the header view as the callback's dialog tag.
		view.setRefreshEnabled(true);
		// 0: initial load
		loadInventory(0, view.getHeaderView(), null, 0);

		// Only on the very first open is the flag stored as false and the view put into its
		// loading state, and that happens after the request has already been sent.
		if (ShareData.getBoolean(context, "is_first_open_warehouse", true)) {
			ShareData.putBoolean(context, "is_first_open_warehouse", false);
			view.setLoading(true);
		}
	}

	private int getSelectedMaterialTypeId() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10549, null, Integer.TYPE)) {
			return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10549, null, Integer.TYPE);
		}
		// 0 stands for no type, because loadInventory only adds materialTypeId when the value is
		// nonzero.
		return selectedMaterialType != null ? selectedMaterialType.getMaterialTypeId() : 0;
	}

	@Override
	public AllWareHouseBean.WarehouseListBean getSelectedWarehouse() {
		return selectedWarehouse;
	}

	private String getSelectedWarehouseId() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10548, null, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10548, null, String.class);
		}
		// Null, not an empty string, when nothing is selected; the empty-list check in the
		// callback compares warehouseId with null.
		return selectedWarehouse == null ? null : selectedWarehouse.getWarehouseId();
	}

	@Override
	public void applyFilter(boolean clearWarehouseAndType, boolean loadDataIfEmpty, AllWareHouseBean.WarehouseListBean warehouse, boolean changeWarehouse, MaterialsSortBean.materialTypeTreeBean materialType) {
		if (PatchProxy.isSupport(new Object[]{clearWarehouseAndType, loadDataIfEmpty, warehouse, changeWarehouse, materialType}, this, changeQuickRedirect, false, 10544, new Class[]{Boolean.TYPE, Boolean.TYPE, AllWareHouseBean.WarehouseListBean.class, Boolean.TYPE, MaterialsSortBean.materialTypeTreeBean.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{clearWarehouseAndType, loadDataIfEmpty, warehouse, changeWarehouse, materialType}, this, changeQuickRedirect, false, 10544, new Class[]{Boolean.TYPE, Boolean.TYPE, AllWareHouseBean.WarehouseListBean.class, Boolean.TYPE, MaterialsSortBean.materialTypeTreeBean.class}, Void.TYPE);
			return;
		}
		// Both selections are replaced outright, so passing null for either one clears that
		// filter.
		selectedWarehouse = warehouse;
		selectedMaterialType = materialType;
		// A filter change always starts again at page 1 with type 0, so the new result replaces
		// the old list instead of being added to it.
		this.pageIndex = 1;
		// The boolean is boxed and passed as the callback's dialog tag: true when the warehouse
		// and type are kept, false when they are cleared.
		loadInventory(0, !clearWarehouseAndType, getSelectedWarehouseId(), getSelectedMaterialTypeId());
	}

	private void loadInventory(final int refreshType, final Object dialogTag, final String warehouseId, final int materialId) {
		if (PatchProxy.isSupport(new Object[]{refreshType, dialogTag, warehouseId, materialId}, this, changeQuickRedirect, false, 10550, new Class[]{Integer.TYPE, Object.class, String.class, Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{refreshType, dialogTag, warehouseId, materialId}, this, changeQuickRedirect, false, 10550, new Class[]{Integer.TYPE, Object.class, String.class, Integer.TYPE}, Void.TYPE);
			return;
		}
		final int serial = ++requestSerial;
		// The project id goes both into the URL and into the body; IfAlarm is always 0 and pages
		// hold 20 rows, so page 3 asks for rows 41 to 60.
		PostRequest postRequest = OkGo.post(MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.getMaterialWarehouseInventoryUrl, String.valueOf(projectId)))
				.tag(context)
				.params("projectId", projectId)
				.params("IfAlarm", 0)
				.params("pageSize", 20)
				.params("pageIndex", pageIndex);

		// An empty or null id adds no warehouseId parameter, so the server gets no warehouse
		// filter.
		if (!CommonUtils.isEmptyString(warehouseId)) {
			postRequest.params("warehouseId", warehouseId);
		}
		if (materialId != 0) {
			postRequest.params("materialTypeId", materialId);
		}

		postRequest.execute(new CustomJsonCallBack<MaterialWarehouseInventory>(context, dialogTag) {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void showError(String msg, String code) {
				if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 10556, new Class[]{String.class, String.class}, Void.TYPE)) {
					PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 10556, new Class[]{String.class, String.class}, Void.TYPE);
					return;
				}
				CommonUtils.showErrorToast(WarehouseStockPresenter.this.context, msg);
				RefreshHelper.finishLoading(WarehouseStockPresenter.this.view.getRefreshLayout(), refreshType);
				if (serial == requestSerial && refreshType == 2) {
					pageIndex--;
				}
			}

			@Override
			public void onReloadClick(View v) {
				if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10554, new Class[]{View.class}, Void.TYPE)) {
					PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10554, new Class[]{View.class}, Void.TYPE);
					return;
				}
				// Retry runs the same refresh type, tag and filters; a load-more retry moves on
				// again to the page that failed.
				super.onReloadClick(v);
				if (refreshType == 2) {
					pageIndex++;
				}
				loadInventory(refreshType, dialogTag, warehouseId, materialId);
			}

			@Override
			public void onDataReceived(MaterialWarehouseInventory data) {
				if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10557, new Class[]{Object.class}, Void.TYPE)) {
					PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10557, new Class[]{Object.class}, Void.TYPE);
					return;
				}
				handleInventory(data);
			}

			public void handleInventory(MaterialWarehouseInventory data) {
				if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10555, new Class[]{MaterialWarehouseInventory.class}, Void.TYPE)) {
					PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10555, new Class[]{MaterialWarehouseInventory.class}, Void.TYPE);
					return;
				}
				if (serial != requestSerial) {
					// A newer request owns the list; only this request's indicator is ended.
					RefreshHelper.finishLoading(WarehouseStockPresenter.this.view.getRefreshLayout(), refreshType);
					return;
				}
				// The page info returned with the data and the refresh type tell the helper how to
				// close the refresh or load-more state.
				RefreshHelper.finishLoadingByPage(WarehouseStockPresenter.this.view.getRefreshLayout(), data.getPage(), refreshType);
				updateInventoryList(refreshType, data.getMaterialVOList());

				// The empty state shows only for an unfiltered first page with no rows; for
				// example, a warehouse filter that finds nothing shows showEmptyState(false), and
				// the footer is left to signal the empty list.
				if (warehouseId == null && materialId == 0 && pageIndex == 1 && data.getMaterialVOList().size() == 0) {
					WarehouseStockPresenter.this.view.showEmptyState(true);
				} else {
					WarehouseStockPresenter.this.view.showEmptyState(false);
				}
			}
		});
	}

	private void updateInventoryList(int refreshType, List<MaterialWarehouseInventory.MaterialVOList> inventories) {
		if (PatchProxy.isSupport(new Object[]{refreshType, inventories}, this, changeQuickRedirect, false, 10547, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{refreshType, inventories}, this, changeQuickRedirect, false, 10547, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
			return;
		}
		// The first response builds the adapter from its rows whatever its refresh type, and wires
		// the list and row clicks just once.
		if (adapter == null) {
			adapter = new WarehouseAdapter(inventories, true);
			view.getRecyclerView().setLayoutManager(new LinearLayoutManager(context));
			view.getRecyclerView().setAdapter(adapter);
			adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 10553, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
						PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 10553, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
						return;
					}
					// Each tap reads the selected warehouse again, so a filter changed after the
					// list was built is what goes to the detail screen.
					MaterialWarehouseInventory.MaterialVOList item = WarehouseStockPresenter.this.adapter.getItem(position);
					Intent intent = new Intent(context, MaterialsDetailsActivity.class);
					intent.putExtra("warehouse_id", getSelectedWarehouse() == null ? null : getSelectedWarehouse().getWarehouseId());
					intent.putExtra("serializable_data", item);
					// The detail screen is always opened read-only from this list.
					intent.putExtra("can_edit", false);
					intent.putExtra("projectId", WarehouseStockPresenter.this.projectId);
					context.startActivity(intent);
				}
			});
		} else if (refreshType == 2) {
			// Only type 2 (load more) appends; types 0 and 1 replace all rows with the new page.
			adapter.addData(inventories);
		} else {
			adapter.setNewData(inventories);
		}

		// The footer shows exactly when the adapter holds no rows, after a filtered query as well
		// as an unfiltered one.
		view.getFooterView().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
	}




}
