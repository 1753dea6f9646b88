/*
 * Shows a paged history table for one monitored device, whose kind (tower crane, elevator, rain or
 * water level) comes from the "model" intent extra and whose id comes from the "id" extra. Each of
 * the four loaders posts the device id, a page size of 20, the current pageIndex and an optional
 * time range, then hands the parsed response to HistoryTableHelper to fill the SmartTable. The
 * loaders share pageIndex, startTime/endTime and historyAdapter. A type 0 load must come first: it
 * builds the table and stores historyAdapter, which later type 2 (load more) calls append to.
 * Changing the filter resets paging and runs a type 0 load again.
 */
package com.valsario.jianyitong.ui.wisdomsite.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bin.david.form.core.SmartTable;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.TableInfo;
import com.valsario.jianyitong.model.wisdomsite.ElevatorHistoryMode;
import com.valsario.jianyitong.model.wisdomsite.RainHistoryMode;
import com.valsario.jianyitong.model.wisdomsite.TowerCraneHistoryMode;
import com.valsario.jianyitong.model.wisdomsite.WaterLevelHistoryMode;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.approvalfile.OptionDialog;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.StatusBarUtil;
import com.valsario.jianyitong.view.TitleView;

/**
 * 加载历史记录列表
 */
public class LoadHistoryActivity extends BaseFragmentActivity implements View.OnClickListener, OptionDialog.ConfirmListener {

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mSmartTableView)
    SmartTable<TableInfo> table;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.deviceNme)
    TextView deviceNme;

    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;

    /**
     * Created lazily on the first filter click and then reused, so the dialog keeps its state
     * between openings; this activity is its ConfirmListener, and onConfirm receives its
     * result.
     */
    private OptionDialog optionDialog;

    /**
     * Time range sent to the server; it stays null until the filter dialog sets it and is set back
     * to null when the filter is cleared.
     */
    private String startTime;

    private String endTime;

    /**
     * Possible values of the "model" extra; onCreate, the load-more listener and onConfirm
     * compare modelType against these to pick which loader and endpoint to use.
     */
    public final static int TOWER_CRANE_MODEL = 17;
    public final static int ELEVATOR_MODEL = 34;
    public final static int RAIN_MODEL = 51;
    public final static int WATER_LEVEL_MODEL = 68;
    
    /**
     * Set by each type 0 load from the HistoryTableHelper setup call and passed back to the fill
     * call on type 2 loads, so appended pages reuse the table built by the first load.
     */
    private SequenceTextFormat historyAdapter;
    private String deviceId;
    private int modelType;
    /**
     * One-based page sent as "pageIndex": it starts at 1, a load-more request asks for the next
     * page and raises it once that page arrives, and onConfirm sets it back to 1. For example, the first load asks for
     * page 1, two load-mores ask for pages 2 and 3, and a filter change asks for page 1 again.
     */
    private int pageIndex = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_history);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.wisdom_site_back));
        mTitleView.setTitleWithLeftIcon("历史数据" , R.drawable.white_page_return , this);
        Intent intent = getIntent();
        // A missing "model" extra falls back to TOWER_CRANE_MODEL; a value matching none of the
        // four constants leaves the screen without any request.
        modelType = intent.getIntExtra("model" , TOWER_CRANE_MODEL);
        deviceId = intent.getStringExtra("id");
        // The refresh layout is set up before the first request, so its load-more listener is in
        // place when the first page arrives.
        initRefreshLayout();
        if(modelType == TOWER_CRANE_MODEL){
            // The first load uses type 0, so the table is built and historyAdapter is set;
            // loadErrorView is passed as the tag that CustomJsonCallBack receives.
            loadTowerCraneHistory(0 , loadErrorView);
        }else if (modelType == ELEVATOR_MODEL){
            loadElevatorHistory(0 , loadErrorView);
        }else if(modelType == RAIN_MODEL){
            loadRainHistory(0 , loadErrorView);
        }else if(modelType == WATER_LEVEL_MODEL){
            loadWaterLevelHistory(0 , loadErrorView);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps from the title bar's left icon, registered with this listener in onCreate, are
        // routed through the same switch as the annotated click handler.
        onViewClicked(v);
    }

    @OnClick(R.id.tv_screen)
    public void onViewClicked(View view) {
        // Only the back view and the filter view are handled; clicks on any other view are
        // ignored.
        switch (view.getId()) {
            case R.id.left_view: // 顶部返回
                finish();
                break;
            case R.id.tv_screen: // 筛选
                if (optionDialog == null) {
                    optionDialog = new OptionDialog(this, this);
                }
                optionDialog.show();
                break;
        }
    }

    /**
     * The listener's onLoadMore callback drives paging: each call asks the loader for the current model
     * with type 2, which requests the page after pageIndex, so the new rows are appended instead of rebuilding the
     * table.
     */
    private void initRefreshLayout(){
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex is raised only when the requested page arrives, so a page that fails
                // is asked for again on the next load-more.
                if(modelType == TOWER_CRANE_MODEL){
                    loadTowerCraneHistory(2 , false);
                }else if (modelType == ELEVATOR_MODEL){
                    loadElevatorHistory(2 , false);
                }else if(modelType == RAIN_MODEL){
                    loadRainHistory(2 , false);
                }else if(modelType == WATER_LEVEL_MODEL){
                    loadWaterLevelHistory(2 , false);
                }
            }
        });
    }


    /**
     *
     * @param type  0 请求 刷新
     *              2 请求 加载更多
     */
    private void loadElevatorHistory(int type, Object tag){
        // Extra parameters, added to the request only when both ends of the range are non-empty;
        // if only startTime is set, neither value is sent and the server gets an unfiltered page.
        HttpParams params = new HttpParams();
        if(!CommonUtils.isEmptyString(startTime) && !CommonUtils.isEmptyString(endTime)){
            params.put("startTime" , startTime);
            params.put("endTime" , endTime);
        }
        // The request is tagged with this activity. The type and tag arguments are captured by the
        // callback, so a reload repeats exactly the same kind of load.
        OkGo.<ElevatorHistoryMode>post(ApiEndpoints.elevatorHistoryDataUrl)
                .tag(this)
                .params("elevatorId", deviceId)
                .params("pageSize", 20)
                .params("pageIndex", type == 2 ? pageIndex + 1 : pageIndex)
                .params(params)
                .execute(new CustomJsonCallBack<ElevatorHistoryMode>(this , tag) {
                    @Override
                    public void onDataReceived(ElevatorHistoryMode data) {
                        showElevatorHistory(data);
                    }

                    @Override
                    public void onReloadClick(View v) {
                        super.onReloadClick(v);
                        // The retry repeats the call with the same type and tag but reads
                        // pageIndex and the time range again when it rebuilds the request, so any
                        // changes made in the meantime are used.
                        loadElevatorHistory(type , tag);
                    }

                    @Override
                    public void showError(String msg, String code) {
                        // The prompt toast shows the message passed in, not the error code.
                        LoadHistoryActivity.this.showPromptToast(msg);
                        RefreshHelper.finishFailed(mSmartRefreshLayout , type);
                    }

                    // The device name in the response is always shown. Paging state is passed to
                    // RefreshHelper together with type, and type then decides whether the table is
                    // rebuilt (0) or appended to (2).
                    public void showElevatorHistory(ElevatorHistoryMode mode){
                        deviceNme.setText(mode.getElevatorName());
                        RefreshHelper.finishLoadingByPage(mSmartRefreshLayout , mode.getPage() , type);
                        switch (type){
                            case 0:
                                // The empty view is updated only on a type 0 load, so an empty
                                // later page does not hide rows that are already shown.
                                updateEmptyState(mode.getElevatorHistoryDataList().size());
                                historyAdapter = HistoryTableHelper.setupElevatorTable(LoadHistoryActivity.this , table , mode.getElevatorHistoryDataList());
                                break;
                            case 2:
                                pageIndex++;
                                HistoryTableHelper.fillElevatorTableData(table , historyAdapter , mode.getElevatorHistoryDataList());
                                break;

                        }
                    }
                });

    }

    /**
     * Same flow as the elevator loader, but it sends the device id as "rainId", parses a
     * RainHistoryMode and builds the table with the rain helpers of HistoryTableHelper.
     */
    private void loadRainHistory(int type, Object tag){
        HttpParams params = new HttpParams();
        if(!CommonUtils.isEmptyString(startTime) && !CommonUtils.isEmptyString(endTime)){
            params.put("startTime" , startTime);
            params.put("endTime" , endTime);
        }
        OkGo.<RainHistoryMode>post(ApiEndpoints.rainHistoryDataUrl)
                .tag(this)
                .params("rainId", deviceId)
                .params("pageSize", 20)
                .params("pageIndex", type == 2 ? pageIndex + 1 : pageIndex)
                .params(params)
                .execute(new CustomJsonCallBack<RainHistoryMode>(this , tag) {
                    @Override
                    public void onDataReceived(RainHistoryMode data) {
                        showRainHistory(data);
                    }

                    @Override
                    public void onReloadClick(View v) {
                        super.onReloadClick(v);
                        loadRainHistory(type , tag);
                    }

                    @Override
                    public void showError(String msg, String code) {
                        LoadHistoryActivity.this.showPromptToast(msg);
                        RefreshHelper.finishFailed(mSmartRefreshLayout , type);
                    }

                    public void showRainHistory(RainHistoryMode mode){
                        deviceNme.setText(mode.getRainName());
                        RefreshHelper.finishLoadingByPage(mSmartRefreshLayout , mode.getPage() , type);
                        switch (type){
                            case 0:
                                updateEmptyState(mode.getRainHistoryDataList().size());
                                // Replacing historyAdapter here means that later load-more pages
                                // append to this new table and not to the one built before a
                                // filter change.
                                historyAdapter = HistoryTableHelper.setupRainTable(LoadHistoryActivity.this , table , mode.getRainHistoryDataList());
                                break;
                            case 2:
                                pageIndex++;
                                HistoryTableHelper.fillRainTableData(table , historyAdapter , mode.getRainHistoryDataList());
                                break;

                        }
                    }
                });

    }

    /**
     * Same flow as the elevator loader, but it sends "towerCraneId", parses a
     * TowerCraneHistoryMode and uses the tower crane setup and fill helpers.
     */
    private void loadTowerCraneHistory(int type, Object tag){
        HttpParams params = new HttpParams();
        if(!CommonUtils.isEmptyString(startTime) && !CommonUtils.isEmptyString(endTime)){
            params.put("startTime" , startTime);
            params.put("endTime" , endTime);
        }
        OkGo.<TowerCraneHistoryMode>post(ApiEndpoints.towerCraneHistoryDataUrl)
                .tag(this)
                .params("towerCraneId", deviceId)
                .params("pageSize", 20)
                .params("pageIndex", type == 2 ? pageIndex + 1 : pageIndex)
                .params(params)
                .execute(new CustomJsonCallBack<TowerCraneHistoryMode>(this , tag) {
                    @Override
                    public void onDataReceived(TowerCraneHistoryMode data) {
                        showTowerCraneHistory(data);
                    }

                    @Override
                    public void onReloadClick(View v) {
                        super.onReloadClick(v);
                        loadTowerCraneHistory(type , tag);
                    }

                    @Override
                    public void showError(String msg, String code) {
                        LoadHistoryActivity.this.showPromptToast(msg);
                        RefreshHelper.finishFailed(mSmartRefreshLayout , type);
                    }

                    public void showTowerCraneHistory(TowerCraneHistoryMode mode){
                        deviceNme.setText(mode.getTowerCraneName());
                        RefreshHelper.finishLoadingByPage(mSmartRefreshLayout , mode.getPage() , type);
                        switch (type){
                            case 0:
                                updateEmptyState(mode.getTowerCraneHistoryDataList().size());
                                historyAdapter = HistoryTableHelper.setupTowerCraneTable(LoadHistoryActivity.this , table , mode.getTowerCraneHistoryDataList());
                                break;
                            case 2:
                                pageIndex++;
                                HistoryTableHelper.fillTowerCraneTableData(table , historyAdapter , mode.getTowerCraneHistoryDataList());
                                break;

                        }
                    }
                });
    }

    /**
     * Same flow as the elevator loader, but it sends "waterLevelId", parses a
     * WaterLevelHistoryMode and uses the water level setup and fill helpers.
     */
    private void loadWaterLevelHistory(int type, Object tag){
        HttpParams params = new HttpParams();
        if(!CommonUtils.isEmptyString(startTime) && !CommonUtils.isEmptyString(endTime)){
            params.put("startTime" , startTime);
            params.put("endTime" , endTime);
        }
        OkGo.<WaterLevelHistoryMode>post(ApiEndpoints.waterLevelHistoryDataUrl)
                .tag(this)
                .params("waterLevelId", deviceId)
                .params("pageSize", 20)
                .params("pageIndex", type == 2 ? pageIndex + 1 : pageIndex)
                .params(params)
                .execute(new CustomJsonCallBack<WaterLevelHistoryMode>(this , tag) {
                    @Override
                    public void onDataReceived(WaterLevelHistoryMode data) {
                        showWaterLevelHistory(data);
                    }

                    @Override
                    public void onReloadClick(View v) {
                        super.onReloadClick(v);
                        loadWaterLevelHistory(type , tag);
                    }

                    @Override
                    public void showError(String msg, String code) {
                        LoadHistoryActivity.this.showPromptToast(msg);
                        RefreshHelper.finishFailed(mSmartRefreshLayout , type);
                    }

                    public void showWaterLevelHistory(WaterLevelHistoryMode mode){
                        deviceNme.setText(mode.getWaterLevelName());
                        RefreshHelper.finishLoadingByPage(mSmartRefreshLayout , mode.getPage() , type);
                        switch (type){
                            case 0:
                                updateEmptyState(mode.getWaterLevelHistoryDataList().size());
                                historyAdapter = HistoryTableHelper.setupWaterLevelTable(LoadHistoryActivity.this , table , mode.getWaterLevelHistoryDataList());
                                break;
                            case 2:
                                pageIndex++;
                                HistoryTableHelper.fillWaterLevelTableData(table , historyAdapter , mode.getWaterLevelHistoryDataList());
                                break;

                        }
                    }
                });

    }

    /**
     * A count of 0 shows the empty layout, and any positive count, for example 5, hides it.
     */
    private void updateEmptyState(int count){
        loadEmptyLayout.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Called from OptionDialog when the user confirms or clears the filter. The stored range is
     * replaced before the reload, because the loaders read startTime and endTime when they build
     * the request.
     */
    @Override
    public void onConfirm(boolean clear, String startTime, String endTime) {
        // Paging restarts at page 1, so the type 0 reload asks for the first page of the new range
        // and not the page reached before.
        pageIndex = 1;
        if(clear){
            // Clearing sets both ends to null, so the next request leaves out startTime and
            // endTime altogether.
            this.startTime = null;
            this.endTime = null;
        }else{
            this.startTime = startTime;
            this.endTime = endTime;
        }

        // Each filter change triggers a type 0 load, which rebuilds the table, replaces
        // historyAdapter and updates the empty view; true is passed as the tag.
        if(modelType == TOWER_CRANE_MODEL){
            loadTowerCraneHistory(0 , true);
        }else if (modelType == ELEVATOR_MODEL){
            loadElevatorHistory(0 , true);
        }else if(modelType == RAIN_MODEL){
            loadRainHistory(0 , true);
        }else if(modelType == WATER_LEVEL_MODEL){
            loadWaterLevelHistory(0 , true);
        }
    }
}
