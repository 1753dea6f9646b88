/*
 * Shows a paged list of projects with today's environmental readings (noise, PM2.5, PM10) and
 * alarm counts, fetched with OkGo from companyEnvironmentalMonitoringUrl. onCreate binds the
 * views, wires pull-to-refresh and load-more, and requests the first page. loadData builds the
 * query from pageIndex, orderBy and projectIds, and passes the parsed EnvironmentCompany to
 * showList, which rebuilds, or on load-more extends, the adapter. The three sort tabs change
 * orderBy and the search screen returns project ids; both then reload. Inside the adapter,
 * selectedIndexes records which device each row shows, and a ScreenListDialog updates it.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.EnvironmentCompany;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.environmental.EnvironmentalActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen.ScreenListDialog;
import com.valsario.jianyitong.ui.wisdomsitePlatform.alertmanage.SearchAlertActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.StatusBarUtil;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EnvironmentPlatformActivity extends BaseFragmentActivity {

    /**
     * Passed to every PatchProxy.isSupport guard in this class, together with that method's
     * argument array and types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.back_wis_home)
    TextView backWisHome;
    @BindView(R.id.icon_search)
    ImageView iconSearch;
    @BindView(R.id.icon_close)
    ImageView iconClose;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_pm25)
    TextView tvPm25;
    @BindView(R.id.tv_pm10)
    TextView tvPm10;
    @BindView(R.id.tv_noise)
    TextView tvNoise;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private EnvironmentAdapter adapter;
    /**
     * Page number sent as pageIndex. It starts at 1, pull-to-refresh sets it back to 1, and each
     * load-more adds one before its request, so the second load-more asks for page 3.
     */
    private int pageIndex = 1;
    /**
     * Sort key sent as orderBy. onViewClicked sets 3 for the PM2.5 tab (also the default), 2 for
     * PM10 and 1 for noise.
     */
    private int orderBy = 3;
    /**
     * Project filter returned by the search screen. While it is empty, no projectIdArray parameter
     * is sent. onActivityResult replaces the whole list.
     */
    private ArrayList<String> projectIds = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy.isSupport reports true, the call goes through PatchProxy and the rest of
        // the body is skipped. The same guard opens every method below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19117, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19117, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_environment_platform);
        StatusBarUtil.setStatusBarColor(this, this.getResources().getColor(R.color.wisdom_site_back));
        // Binding has to come before initRefresh and loadData, because both use the @BindView
        // fields.
        ButterKnife.bind(this);
        initRefresh();
        // Index 0 marks a first or reset load, 1 is pull-to-refresh and 2 is load-more.
        // showLoading is passed on to CustomJsonCallBack: it is true here and for tab or search
        // reloads, and false for the two gestures.
        loadData(0, true);
    }

    private void initRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19122, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19122, null, Void.TYPE);
            return;
        }
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 19127, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 19127, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // Going back to page 1 before the request means a refresh after several load-mores
                // starts over from the top.
                pageIndex = 1;
                loadData(1, false);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 19128, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 19128, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // Incremented before the call, so loadData reads the new page number when it
                // builds the params.
                pageIndex++;
                loadData(2, false);
            }
        });
    }

    /**
     * Requests one page of 20 projects for the current pageIndex, orderBy and projectIds. index is
     * not sent; it is only carried through to the result handling so the three kinds of caller can
     * be told apart.
     */
    private void loadData(int index, boolean showLoading) {
        if (PatchProxy.isSupport(new Object[]{index, showLoading}, this, changeQuickRedirect, false, 19123, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{index, showLoading}, this, changeQuickRedirect, false, 19123, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        HttpParams params = new HttpParams();
        Iterator<String> iterator = projectIds.iterator();
        while (iterator.hasNext()) {
            String id = iterator.next();
            // Blank ids are skipped. Each remaining id is parsed with Integer.valueOf, so a
            // non-numeric id throws NumberFormatException. isReplace is false, so the values
            // accumulate under one key: ids ["5", "", "9"] send projectIdArray=5 and
            // projectIdArray=9.
            if (!CommonUtils.isEmptyString(id)) {
                params.put("projectIdArray", Integer.valueOf(id).intValue(), false);
            }
        }
        // pageSize is fixed at 20, and the projectIdArray HttpParams are merged after the
        // single-valued params.
        OkGo.<EnvironmentCompany>get(ApiEndpoints.companyEnvironmentalMonitoringUrl)
                .tag(this)
                .params("pageIndex", pageIndex)
                .params("pageSize", 20)
                .params("orderBy", orderBy)
                .params(params)
                .execute(new CustomJsonCallBack<EnvironmentCompany>(this, showLoading) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 19130, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 19130, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        EnvironmentPlatformActivity.this.showPromptToast(msg);
                    }

                    @Override
                    public void onDataReceived(EnvironmentCompany data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 19131, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 19131, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleData(data);
                    }

                    public void handleData(EnvironmentCompany data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 19129, new Class[]{EnvironmentCompany.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 19129, new Class[]{EnvironmentCompany.class}, Void.TYPE);
                            return;
                        }
                        // The response's page info and the request index go to
                        // RefreshHelper.finishLoadingByPage before the list is shown, so that
                        // helper knows which gesture this page answers.
                        RefreshHelper.finishLoadingByPage(mSmartRefreshLayout, data.getPage(), index);
                        showList(index, data.getEnvironmentalMonitoringMessage().getAllProjectTodayEnvironmentalMonitoringDate());
                    }
                });
    }

    /**
     * The empty view appears only when a request other than load-more returns a null or empty
     * list. A load-more page is appended to the existing adapter. Every other case replaces the
     * adapter with one built from this response's list alone, which also discards the old
     * adapter's selectedIndexes. For example, index 2 with an empty page leaves the list as it is.
     */
    private void showList(int index, List<EnvironmentCompany.EnvironmentalMonitoringMessageBean.AllProjectTodayEnvironmentalMonitoringDateBean> data) {
        if (PatchProxy.isSupport(new Object[]{index, data}, this, changeQuickRedirect, false, 19121, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{index, data}, this, changeQuickRedirect, false, 19121, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        if ((index != 2) && (data == null || data.size() == 0)) {
            mRecyclerView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        } else if (index == 2 && adapter != null) {
            if (data != null) {
                adapter.addData(data);
                // Only the last row shows the spacer, so the previous last row (this adapter has
                // no header or footer) is bound again to hide it.
                adapter.notifyItemChanged(adapter.getItemCount() - data.size() - 1);
            }
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            adapter = new EnvironmentAdapter(data);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setAdapter(adapter);
            // Tapping a row opens EnvironmentalActivity for that row's project, passing
            // getProjectId under the key projectId.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 19126, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 19126, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // The raw adapter's getItem returns Object, hence the cast to the row bean.
                    EnvironmentCompany.EnvironmentalMonitoringMessageBean.AllProjectTodayEnvironmentalMonitoringDateBean bean
                            = (EnvironmentCompany.EnvironmentalMonitoringMessageBean.AllProjectTodayEnvironmentalMonitoringDateBean) adapter.getItem(position);
                    Intent intent = new Intent(EnvironmentPlatformActivity.this, EnvironmentalActivity.class);
                    intent.putExtra("projectId", bean.getProjectId());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Binds one project per row: the readings of the selected device, today's alarm counts, and a
     * switch button when the project has two or more non-null devices.
     */
    class EnvironmentAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        EnvironmentAdapter(@Nullable List<EnvironmentCompany.EnvironmentalMonitoringMessageBean.AllProjectTodayEnvironmentalMonitoringDateBean> data) {
            super(R.layout.item_environment_platform, data);
        }

        /**
         * Maps an adapter position to the index of the device shown in that row. The device dialog
         * writes it and convertItem reads it. It lives only as long as this adapter, which
         * showList recreates on every load other than load-more.
         */
        private Map<Integer, Integer> selectedIndexes = new Hashtable<>();

        /**
         * 计算有效记录数量
         */
        private int countValidItems(List<EnvironmentCompany.EnvironmentalMonitoringMessageBean.AllProjectTodayEnvironmentalMonitoringDateBean.AllEnvironmentalMonitoringDateBean> data) {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 19134, new Class[]{List.class}, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 19134, new Class[]{List.class}, Integer.TYPE);
            }
            // Only non-null entries are counted, so [a, null, b] gives 2 and the switch button
            // shows, while [a, null] gives 1 and it is hidden.
            int result = 0;
            for (EnvironmentCompany.EnvironmentalMonitoringMessageBean.AllProjectTodayEnvironmentalMonitoringDateBean.AllEnvironmentalMonitoringDateBean item : data) {
                if (item != null) {
                    result++;
                }
            }
            return result;
        }

        /**
         * 构建含磅值带单位的显示文字
         */
        private SpannableString buildSpannedValue(String value, String unit) {
            if (PatchProxy.isSupport(new Object[]{value, unit}, this, changeQuickRedirect, false, 19135, new Class[]{String.class, String.class}, SpannableString.class)) {
                return (SpannableString) PatchProxy.accessDispatch(new Object[]{value, unit}, this, changeQuickRedirect, false, 19135, new Class[]{String.class, String.class}, SpannableString.class);
            }
            // Joins value and unit and shrinks only the unit to 12sp. For "35" and "μg/m³" the
            // text is "35μg/m³", length 7, and the span runs from 7 - 5 = 2 to 7, covering exactly
            // the unit.
            SpannableString valueText = new SpannableString(value + unit);
            valueText.setSpan(new AbsoluteSizeSpan(CommonUtils.spToPx(mContext, 12.0F)), valueText.length() - unit.length(), valueText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return valueText;
        }

        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 19136, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 19136, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            // BaseQuickAdapter is used raw, so items arrive as Object and are cast here to the row
            // bean type.
            convertItem(holder, (EnvironmentCompany.EnvironmentalMonitoringMessageBean.AllProjectTodayEnvironmentalMonitoringDateBean) item);
        }

        protected void convertItem(BaseViewHolder baseViewHolder, EnvironmentCompany.EnvironmentalMonitoringMessageBean.AllProjectTodayEnvironmentalMonitoringDateBean item) {
            if (PatchProxy.isSupport(new Object[]{baseViewHolder, item}, this, changeQuickRedirect, false, 19132, new Class[]{BaseViewHolder.class, EnvironmentCompany.EnvironmentalMonitoringMessageBean.AllProjectTodayEnvironmentalMonitoringDateBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder, item}, this, changeQuickRedirect, false, 19132, new Class[]{BaseViewHolder.class, EnvironmentCompany.EnvironmentalMonitoringMessageBean.AllProjectTodayEnvironmentalMonitoringDateBean.class}, Void.TYPE);
                return;
            }
            // In this adapter library the second setGone argument is the visibility, so the empty
            // view shows only under the last row and is gone in all others.
            if (baseViewHolder.getAdapterPosition() == getItemCount() - 1) {
                baseViewHolder.setGone(R.id.empty, true);
            } else {
                baseViewHolder.setGone(R.id.empty, false);
            }
            final List<EnvironmentCompany.EnvironmentalMonitoringMessageBean.AllProjectTodayEnvironmentalMonitoringDateBean.AllEnvironmentalMonitoringDateBean> data = item.getAllEnvironmentalMonitoringDate();
            baseViewHolder.setText(R.id.tv_project_name, item.getProjectName());
            // A project with no device list sets its name and alarm counts, clears the device name
            // and readings, and hides the switch button.
            if (data != null && data.size() > 0) {
                // A missing or out-of-range stored index falls back to device 0. For example, a
                // stored 3 for a row whose list now has 2 devices shows the first device.
                Object selectedIndex = selectedIndexes.get(baseViewHolder.getAdapterPosition());
                if (selectedIndex == null || ((int) selectedIndex) >= data.size()) {
                    selectedIndex = 0;
                }
                EnvironmentCompany.EnvironmentalMonitoringMessageBean.AllProjectTodayEnvironmentalMonitoringDateBean.AllEnvironmentalMonitoringDateBean selectedBean = data.get((int) selectedIndex);
                String deviceName = null;
                // A null device entry leaves the reading views unchanged and deviceName null, and
                // null is then what the dialog gets as its initial value.
                if (selectedBean != null) {
                    deviceName = selectedBean.getEnvironmentMonitoringName();
                    baseViewHolder.setText(R.id.tv_device_name, deviceName);
                    baseViewHolder.setText(R.id.tv_noise, buildSpannedValue("" + selectedBean.getNoise(), "db"));
                    baseViewHolder.setText(R.id.tv_pm25, buildSpannedValue("" + selectedBean.getPm25(), "μg/m³"));
                    baseViewHolder.setText(R.id.tv_pm10, buildSpannedValue("" + selectedBean.getPm10(), "μg/m³"));
                }
                // 如果有效记录小于等于一则不显示切换按钮
                if (countValidItems(data) < 2) {
                    baseViewHolder.setGone(R.id.switch_device, false);
                } else {
                    baseViewHolder.setGone(R.id.switch_device, true);
                }
                // Copied into a final local so the click listener can capture it; data is final
                // for the same reason.
                final String finalDeviceName = deviceName;
                baseViewHolder.getView(R.id.switch_device).setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19138, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19138, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Reads the holder's position when the click happens, not the position it
                        // had at bind time.
                        showDeviceDialog(finalDeviceName, baseViewHolder.getAdapterPosition(), data);
                    }
                });
            } else {
                baseViewHolder.setText(R.id.tv_device_name, "");
                baseViewHolder.setText(R.id.tv_noise, "");
                baseViewHolder.setText(R.id.tv_pm25, "");
                baseViewHolder.setText(R.id.tv_pm10, "");
                baseViewHolder.setGone(R.id.switch_device, false);
            }

            // Alarm counts are set for every row, including rows with no device list, and each is
            // suffixed with 次.
            EnvironmentCompany.EnvironmentalMonitoringMessageBean.AllProjectTodayEnvironmentalMonitoringDateBean.TodayEquipmentAlarmCountBean alarmCount = item.getTodayEquipmentAlarmCount();
            baseViewHolder.setText(R.id.tv_noise_yj, alarmCount.getNoiseCount() + "次");
            baseViewHolder.setText(R.id.tv_pm25_yj, alarmCount.getPm25Count() + "次");
            baseViewHolder.setText(R.id.tv_pm10_yj, alarmCount.getPm10Count() + "次");
        }

        /**
         * 显示测点选择列表
         *
         * @param selectedDeviceName 当前选中的测点名称
         * @param adapterPosition    列表项位置
         * @param data               测点数据
         */
        private void showDeviceDialog(String selectedDeviceName, int adapterPosition, List<EnvironmentCompany.EnvironmentalMonitoringMessageBean.AllProjectTodayEnvironmentalMonitoringDateBean.AllEnvironmentalMonitoringDateBean> data) {
            if (PatchProxy.isSupport(new Object[]{selectedDeviceName, adapterPosition, data}, this, changeQuickRedirect, false, 19133, new Class[]{String.class, Integer.TYPE, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{selectedDeviceName, adapterPosition, data}, this, changeQuickRedirect, false, 19133, new Class[]{String.class, Integer.TYPE, List.class}, Void.TYPE);
                return;
            }

            // Holds the device names offered by the dialog. The observer's onNext fills it, with
            // each call going through collectName.
            final ArrayList<String> items = new ArrayList<>();
            Observable.range(0, data.size()).subscribe(new SimpleObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void collectName(EnvironmentCompany.EnvironmentalMonitoringMessageBean.AllProjectTodayEnvironmentalMonitoringDateBean.AllEnvironmentalMonitoringDateBean bean) {
                    if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 19139, new Class[]{EnvironmentCompany.EnvironmentalMonitoringMessageBean.AllProjectTodayEnvironmentalMonitoringDateBean.AllEnvironmentalMonitoringDateBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 19139, new Class[]{EnvironmentCompany.EnvironmentalMonitoringMessageBean.AllProjectTodayEnvironmentalMonitoringDateBean.AllEnvironmentalMonitoringDateBean.class}, Void.TYPE);
                        return;
                    }
                    items.add(bean == null ? "" : bean.getEnvironmentMonitoringName());
                }

                @Override
                public void onNext(Object itemSource) {
                    if (PatchProxy.isSupport(new Object[]{itemSource}, this, changeQuickRedirect, false, 19140, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{itemSource}, this, changeQuickRedirect, false, 19140, new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    collectName(data.get((Integer) itemSource));
                }
            });
            // The index picked in the dialog is stored against the row position captured when the
            // dialog opened. notifyItemChanged then rebinds that row, so convertItem reads the new
            // index.
            ScreenListDialog dialog = new ScreenListDialog(EnvironmentPlatformActivity.this, items, new ScreenListDialog.ItemSelectListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemSelected(String s, int index) {
                    if (PatchProxy.isSupport(new Object[]{s, index}, this, changeQuickRedirect, false, 19141, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{s, index}, this, changeQuickRedirect, false, 19141, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    selectedIndexes.put(adapterPosition, index);
                    notifyItemChanged(adapterPosition);
                }
            });
            // The name currently shown in the row becomes the dialog's initial value.
            dialog.setInitialValue(selectedDeviceName);
            dialog.show();
        }
    }

    /**
     * Back and close both finish the activity. The search icon opens SearchAlertActivity with
     * request code 2000, which onActivityResult matches. Each tab sets orderBy, highlights itself
     * and reloads from page 1 with index 0 and loading shown.
     */
    @OnClick({R.id.back_wis_home, R.id.icon_search, R.id.tv_pm25, R.id.tv_pm10, R.id.tv_noise, R.id.icon_close})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19118, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 19118, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.back_wis_home:
                finish();
                break;
            case R.id.icon_search:
                Intent intent = new Intent(this, SearchAlertActivity.class);
                startActivityForResult(intent, 2000);
                break;
            case R.id.icon_close:
                finish();
                break;
            case R.id.tv_pm25:
                orderBy = 3;
                selectTab(tvPm25, tvPm10, tvNoise);
                pageIndex = 1;
                loadData(0, true);
                break;
            case R.id.tv_pm10:
                orderBy = 2;
                selectTab(tvPm10, tvNoise, tvPm25);
                pageIndex = 1;
                loadData(0, true);
                break;
            case R.id.tv_noise:
                orderBy = 1;
                selectTab(tvNoise, tvPm25, tvPm10);
                pageIndex = 1;
                loadData(0, true);
                break;
        }
    }


    /**
     * Gives the first view white text and the rounded gradient drawable. The other two get the
     * white_trans_60 colour on a transparent background, since ColorDrawable(0) has alpha 0.
     * Callers pass the tapped tab first.
     */
    private void selectTab(TextView selectTab, TextView unselectTab1, TextView unselectTab2) {
        if (PatchProxy.isSupport(new Object[]{selectTab, unselectTab1, unselectTab2}, this, changeQuickRedirect, false, 19120, new Class[]{TextView.class, TextView.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{selectTab, unselectTab1, unselectTab2}, this, changeQuickRedirect, false, 19120, new Class[]{TextView.class, TextView.class, TextView.class}, Void.TYPE);
            return;
        }
        selectTab.setTextColor(this.getResources().getColor(R.color.white));
        unselectTab1.setTextColor(this.getResources().getColor(R.color.white_trans_60));
        unselectTab2.setTextColor(this.getResources().getColor(R.color.white_trans_60));
        unselectTab1.setBackground(new ColorDrawable(0));
        unselectTab2.setBackground(new ColorDrawable(0));
        selectTab.setBackgroundResource(R.drawable.gradual_change_white_shape_radius16);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 19119, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 19119, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 2000 with SearchAlertActivity.resultCode and a non-null intent. A
        // null id list keeps the current filter. Any other returned list replaces projectIds and
        // reloads; an empty one removes the filter.
        if (requestCode == 2000 && resultCode == SearchAlertActivity.resultCode && data != null) {
            ArrayList<String> ids = data.getStringArrayListExtra(SearchAlertActivity.resultDataKey);
            if (ids != null) {
                projectIds = ids;
                pageIndex = 1;
                loadData(0, true);
            }
        }
    }
}
