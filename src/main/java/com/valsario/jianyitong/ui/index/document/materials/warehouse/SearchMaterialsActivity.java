/*
 * Searches a project's warehouse inventory by material name and shows the results a page at a
 * time, with tappable tags for past keywords. onCreate reads the project, edit flag and warehouse
 * from the intent, sets up listeners, loads the stored keywords and runs a first query with no
 * filter. Every new search, pull-down refresh and load-more goes through queryMaterials, and its
 * success callback updates the count title, the keyword history and the list through
 * updateMaterialList. pageIndex, historyKeywords and the adapter are shared by these paths.
 * Keywords are kept in memory and written back only in onDestroy, and a material-change broadcast
 * causes a refresh on the next onRestart.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.materials.MaterialWarehouseInventory;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.ArrayList;
import java.util.List;

public class SearchMaterialsActivity extends BaseFragmentActivity {

	/**
	 * Robust patch hook: each method below first asks PatchProxy.isSupport whether a patch covers
	 * it. If one does, the call is dispatched to the patch and the method returns without running
	 * its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;


	@BindView(R.id.cancel)
	TextView cancel;
	@BindView(R.id.searchEditText)
	ContainsEmojiEditText searchEditText;
	@BindView(R.id.flexboxLayout)
	FlexboxLayout flexboxLayout;
	@BindView(R.id.cleanHistoryList)
	TextView cleanHistoryList;
	@BindView(R.id.searchHistoryLayout)
	LinearLayout searchHistoryLayout;
	@BindView(R.id.mRecyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.load_empty_layout)
	FrameLayout loadEmptyLayout;
	@BindView(R.id.mSmartRefreshLayout)
	SmartRefreshLayout mSmartRefreshLayout;
	@BindView(R.id.tvMaterialsCount)
	TextView tvMaterialsCount;
	@BindView(R.id.searchResultLayout)
	LinearLayout searchResultLayout;
	/**
	 * Null until loadSearchHistory runs, so that call must come before any success callback, the
	 * clear button or onDestroy touches it. New keywords are appended only if they are not already
	 * present.
	 */
	private List<String> historyKeywords;
	private long projectId;
	private boolean canEdit;
	/**
	 * A 1-based page number sent with every query. The refresh paths and mode-0 searches set it
	 * to 1, and load-more increments it before querying.
	 */
	private int pageIndex = 1;
	/**
	 * Created by the first successful query and null before then, which is why the history-tag
	 * click checks it.
	 */
	private SearchAdapter adapter;
	private String warehouseId;

	// 刷新标志, 收到材料变更广播后, 重新回到页面时刷新列表
	private boolean needRefresh;
	/**
	 * Only raises needRefresh; the reload itself waits for onRestart, so no query runs while
	 * another screen is in front.
	 */
	private BroadcastReceiver materialChangeReceiver = new BroadcastReceiver() {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public void onReceive(Context context, Intent intent) {
			if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 10367, new Class[]{Context.class, Intent.class}, void.class)) {
				PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 10367, new Class[]{Context.class, Intent.class}, void.class);
				return;
			}

			needRefresh = true;
		}
	};

	/**
	 * Binds each row of item_simple_text by setting tvName to the material name. Items are raw
	 * Objects that convert casts, so the list must hold only MaterialVOList entries.
	 */
	static class SearchAdapter extends BaseQuickAdapter {

		public static ChangeQuickRedirect changeQuickRedirect;

		public SearchAdapter(@Nullable List data) {
			super(R.layout.item_simple_text, data);
		}

		protected void convertMaterial(BaseViewHolder helper, MaterialWarehouseInventory.MaterialVOList item) {
			if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 10378, new Class[]{BaseViewHolder.class, MaterialWarehouseInventory.MaterialVOList.class}, void.class)) {
				PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 10378, new Class[]{BaseViewHolder.class, MaterialWarehouseInventory.MaterialVOList.class}, void.class);
				return;
			}

			helper.setText(R.id.tvName, item.getMaterialName());
		}

		@Override
		protected void convert(BaseViewHolder helper, Object item) {
			if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 10379, new Class[]{BaseViewHolder.class, Object.class}, void.class)) {
				PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 10379, new Class[]{BaseViewHolder.class, Object.class}, void.class);
				return;
			}

			convertMaterial(helper, (MaterialWarehouseInventory.MaterialVOList) item);
		}
	}

	/**
	 * Builds a fresh list so historyKeywords is never null, even when ShareData returns null, then
	 * renders it. With no stored keywords the history panel is hidden and the results panel is
	 * shown.
	 */
	private void loadSearchHistory() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10358, null, void.class)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10358, null, void.class);
			return;
		}

		historyKeywords = new ArrayList<>();
		List<String> strings = ShareData.getMaterialsSearchHistory();
		if (strings != null) {
			historyKeywords.addAll(strings);
		}
		showHistoryTags(historyKeywords);
	}

	/**
	 * On the first call the adapter is created with details whatever the mode, and the click
	 * listener is attached only then. Later calls append for mode 2 and replace for modes 0 and 1.
	 */
	private void updateMaterialList(int mode, List<MaterialWarehouseInventory.MaterialVOList> details) {
		if (PatchProxy.isSupport(new Object[]{new Integer(mode), details}, this, changeQuickRedirect, false, 10362, new Class[]{Integer.TYPE, List.class}, void.class)) {
			PatchProxy.accessDispatchVoid(new Object[]{new Integer(mode), details}, this, changeQuickRedirect, false, 10362, new Class[]{Integer.TYPE, List.class}, void.class);
			return;
		}

		if (adapter == null) {
			mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
			adapter = new SearchAdapter(details);
			mRecyclerView.setAdapter(adapter);
			// Opens MaterialsDetailsActivity for the tapped material, passing the same warehouse,
			// edit flag and project this page was opened with.
			adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 10376, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, void.class)) {
						PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 10376, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, void.class);
						return;
					}

					MaterialWarehouseInventory.MaterialVOList item = (MaterialWarehouseInventory.MaterialVOList) SearchMaterialsActivity.this.adapter.getItem(position);
					Intent intent = new Intent(SearchMaterialsActivity.this, MaterialsDetailsActivity.class);
					intent.putExtra("warehouse_id", SearchMaterialsActivity.this.warehouseId);
					// putExtra takes the item object itself, so MaterialVOList has to be
					// Serializable or Parcelable for this to compile.
					intent.putExtra("serializable_data", item);
					intent.putExtra("can_edit", SearchMaterialsActivity.this.canEdit);
					intent.putExtra("projectId", SearchMaterialsActivity.this.projectId);
					SearchMaterialsActivity.this.startActivity(intent);
				}
			});

		} else {
			if (mode == 2) {
				adapter.addData(details);
			} else {
				adapter.setNewData(details);
			}
		}

		// Checked after every update in every mode, so a first page with 0 records, or a replace
		// with an empty list, shows the empty placeholder.
		loadEmptyLayout.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
	}

	// mode: 0 新搜索, 1 下拉刷新, 2 加载更多
	private void queryMaterials(final int mode, Object showLoading, final String keyword) {
		if (PatchProxy.isSupport(new Object[]{new Integer(mode), showLoading, keyword}, this, changeQuickRedirect, false, 10361, new Class[]{Integer.TYPE, Object.class, String.class}, void.class)) {
			PatchProxy.accessDispatchVoid(new Object[]{new Integer(mode), showLoading, keyword}, this, changeQuickRedirect, false, 10361, new Class[]{Integer.TYPE, Object.class, String.class}, void.class);
			return;
		}

		if (mode == 0) {
			pageIndex = 1;
		}

		// POSTs for one page of 20 items for projectId, with IfAlarm fixed at 0. showLoading is
		// passed straight to CustomJsonCallBack: true for new searches and false for refresh and
		// load-more. tag(this) marks the request with this activity for OkGo.
		PostRequest post = OkGo.post(MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.getMaterialWarehouseInventoryUrl, String.valueOf(projectId)))
				.tag(this)
				.params("projectId", projectId)
				.params("IfAlarm", 0)
				.params("pageSize", 20)
				.params("pageIndex", pageIndex);

		// materialName is added only for a non-empty keyword, so an empty search box lists all
		// materials.
		if (!CommonUtils.isEmptyString(keyword)) {
			post.params("materialName", keyword);
		}

		post.execute(new CustomJsonCallBack<MaterialWarehouseInventory>(this, showLoading) {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void showError(String msg, String code) {
				if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 10374, new Class[]{String.class, String.class}, void.class)) {
					PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 10374, new Class[]{String.class, String.class}, void.class);
					return;
				}

				// A failure shows a toast and ends the refresh or load-more indicator; a failed
				// load-more steps pageIndex back, and the list and the title are left as they are.
				if (mode == 1) {
					mSmartRefreshLayout.finishRefresh(false);
				} else if (mode == 2) {
					pageIndex--;
					mSmartRefreshLayout.finishLoadMore(false);
				}
				SearchMaterialsActivity.this.showPromptToast(msg);
			}

			@Override
			public void onDataReceived(MaterialWarehouseInventory data) {
				if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10375, new Class[]{Object.class}, void.class)) {
					PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10375, new Class[]{Object.class}, void.class);
					return;
				}

				handleInventory(data);
			}

			public void handleInventory(MaterialWarehouseInventory inventory) {
				if (PatchProxy.isSupport(new Object[]{inventory}, this, changeQuickRedirect, false, 10373, new Class[]{MaterialWarehouseInventory.class}, void.class)) {
					PatchProxy.accessDispatchVoid(new Object[]{inventory}, this, changeQuickRedirect, false, 10373, new Class[]{MaterialWarehouseInventory.class}, void.class);
					return;
				}

				// The page bean supplies recordTotal for the title and is handed, together with
				// mode, to RefreshHelper before the list is updated.
				BasePageBean page = inventory.getPage();
				// 根据搜索条件添加历史记录
				final String title;
				// A keyword is recorded only after a successful response, and only once. The tag
				// row is not redrawn here, so new keywords show up after the next
				// loadSearchHistory. Example: 12 records for keyword 钢管 give 查询到12种钢管信息, and an
				// empty keyword gives 查询到12种材料信息.
				if (!CommonUtils.isEmptyString(keyword)) {
					if (!historyKeywords.contains(keyword)) {
						historyKeywords.add(keyword);
					}
					title = "查询到" + page.getRecordTotal() + "种" + keyword + "信息";
				} else {
					title = "查询到" + page.getRecordTotal() + "种材料信息";
				}
				tvMaterialsCount.setText(title);

				// 刷新列表
				RefreshHelper.finishLoadingByPage(mSmartRefreshLayout, page, mode);
				updateMaterialList(mode, inventory.getMaterialVOList());
			}
		});
	}

	/**
	 * Rebuilds the tag row from scratch on each call. A non-empty list switches to the history
	 * panel and an empty one switches to the results panel.
	 */
	private void showHistoryTags(List<String> tags) {
		if (PatchProxy.isSupport(new Object[]{tags}, this, changeQuickRedirect, false, 10363, new Class[]{List.class}, void.class)) {
			PatchProxy.accessDispatchVoid(new Object[]{tags}, this, changeQuickRedirect, false, 10363, new Class[]{List.class}, void.class);
			return;
		}

		flexboxLayout.removeAllViews();
		if (tags.size() > 0) {
			applyHistoryMode(true);

			for (final String tag : tags) {
				View view = View.inflate(this, R.layout.item_simple_flexbox, null);
				TextView name = view.findViewById(R.id.name);
				name.setText(tag);
				// Tapping a tag runs a fresh mode-0 search for it. The results panel is shown with
				// a 查询中... title and the old rows are cleared while the request is pending.
				view.setOnClickListener(new View.OnClickListener() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public void onClick(View v) {
						if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10377, new Class[]{View.class}, void.class)) {
							PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10377, new Class[]{View.class}, void.class);
							return;
						}

						applyHistoryMode(false);
						tvMaterialsCount.setText("查询中...");
						if (adapter != null) {
							adapter.setNewData(new ArrayList<MaterialWarehouseInventory.MaterialVOList>());
						}
						// The query reads the text back from the box, so it searches for the tag
						// text, and later refresh or load-more calls keep using that text.
						searchEditText.setText(tag);
						queryMaterials(0, true, searchEditText.getText().toString());
					}
				});
				flexboxLayout.addView(view);
			}
		} else {
			applyHistoryMode(false);
		}
	}

	/**
	 * Keeps the two panels mutually exclusive, so exactly one of history or results is visible.
	 */
	private void applyHistoryMode(boolean isHistory) {
		if (PatchProxy.isSupport(new Object[]{new Boolean(isHistory)}, this, changeQuickRedirect, false, 10359, new Class[]{Boolean.TYPE}, void.class)) {
			PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isHistory)}, this, changeQuickRedirect, false, 10359, new Class[]{Boolean.TYPE}, void.class);
			return;
		}

		searchHistoryLayout.setVisibility(isHistory ? View.VISIBLE : View.GONE);
		searchResultLayout.setVisibility(isHistory ? View.GONE : View.VISIBLE);
	}

	private void setupListeners() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10360, null, void.class)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10360, null, void.class);
			return;
		}

		// 监控搜索框焦点权转移
		RxView.focusChanges(searchEditText)
				.compose(bindToLifecycle())
				.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new SimpleObserver() {
					public static ChangeQuickRedirect changeQuickRedirect;

					// Called from onNext with each emitted value cast to Boolean. Gaining focus
					// hides the history panel if it is showing, and losing focus changes nothing.
					public void onFocusChanged(Boolean hasFocus) {
						if (PatchProxy.isSupport(new Object[]{hasFocus}, this, changeQuickRedirect, false, 10368, new Class[]{Boolean.class}, void.class)) {
							PatchProxy.accessDispatchVoid(new Object[]{hasFocus}, this, changeQuickRedirect, false, 10368, new Class[]{Boolean.class}, void.class);
							return;
						}

						// 获得焦点后隐藏搜索历史
						if (hasFocus) {
							if (searchHistoryLayout.getVisibility() != View.GONE) {
								applyHistoryMode(false);
							}
						}
					}

					@Override
					public void onNext(Object value) {
						if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 10369, new Class[]{Object.class}, void.class)) {
							PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 10369, new Class[]{Object.class}, void.class);
							return;
						}

						onFocusChanged((Boolean) value);
					}
				});

		// 搜索确定按钮
		searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (PatchProxy.isSupport(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 10370, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
					return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 10370, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
				}

				// Only the search action starts a query, a mode-0 query with the loading flag.
				// Returning false leaves the event unconsumed, so the editor's default handling
				// still runs.
				if (EditorInfo.IME_ACTION_SEARCH == actionId) {
					queryMaterials(0, true, searchEditText.getText().toString());
				}
				return false;
			}
		});

		// Listener passed to setOnRefreshListener: resets pageIndex to 1 and reloads in mode 1 with the box's
		// current text, without the loading flag.
		mSmartRefreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
				if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10371, new Class[]{com.scwang.smart.refresh.layout.api.RefreshLayout.class}, void.class)) {
					PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10371, new Class[]{com.scwang.smart.refresh.layout.api.RefreshLayout.class}, void.class);
					return;
				}

				pageIndex = 1;
				queryMaterials(1, false, searchEditText.getText().toString());
			}
		});

		// Listener passed to setOnLoadMoreListener: advances pageIndex before querying in mode 2 so the next page is
		// appended, e.g. pages 1 and 2 together fill 40 rows.
		mSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
				if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10372, new Class[]{com.scwang.smart.refresh.layout.api.RefreshLayout.class}, void.class)) {
					PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10372, new Class[]{com.scwang.smart.refresh.layout.api.RefreshLayout.class}, void.class);
					return;
				}

				pageIndex++;
				queryMaterials(2, false, searchEditText.getText().toString());
			}
		});
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10354, new Class[]{Bundle.class}, void.class)) {
			PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10354, new Class[]{Bundle.class}, void.class);
			return;
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_materials);
		// Must run after setContentView and before anything touches the bound views.
		ButterKnife.bind(this);

		// Missing extras fall back to projectId 0 and canEdit false. warehouseId may be null and
		// is only forwarded to the details page.
		projectId = getIntent().getLongExtra("projectId", 0);
		canEdit = getIntent().getBooleanExtra("can_edit", false);
		warehouseId = getIntent().getStringExtra("warehouse_id");

		// Registered here and unregistered in onDestroy, so the flag can be raised for the whole
		// life of the activity, including while another screen is on top.
		registerReceiver(materialChangeReceiver, new IntentFilter("materials.warehouse.change"));

		setupListeners();
		// Must come before the first query so that historyKeywords exists when callbacks arrive.
		// The query uses an empty keyword, so the first results list every material.
		loadSearchHistory();
		queryMaterials(0, true, "");
	}

	@Override
	protected void onDestroy() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10357, null, void.class)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10357, null, void.class);
			return;
		}

		// The only place keywords are persisted; whatever the list holds, including a cleared
		// list, is saved.
		ShareData.saveMaterialsSearchHistory(this, historyKeywords);
		unregisterReceiver(materialChangeReceiver);
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10355, null, void.class)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10355, null, void.class);
			return;
		}

		// The flag is cleared first so that one broadcast causes one reload. pageIndex goes back
		// to 1 and the current search text is run again as a refresh.
		if (needRefresh) {
			needRefresh = false;
			pageIndex = 1;
			queryMaterials(1, false, searchEditText.getText().toString());
		}
		super.onRestart();
	}

	@OnClick({R.id.cancel, R.id.cleanHistoryList})
	public void onViewClicked(View view) {
		if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10356, new Class[]{View.class}, void.class)) {
			PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10356, new Class[]{View.class}, void.class);
			return;
		}

		switch (view.getId()) {
			// Only closes the page; history is still saved in onDestroy.
			case R.id.cancel:
				finish();
				break;
			// Empties the list in memory and redraws it, which hides the history panel; the empty
			// list is what onDestroy saves.
			case R.id.cleanHistoryList:
				historyKeywords.clear();
				showHistoryTags(historyKeywords);
				break;
		}
	}
}
