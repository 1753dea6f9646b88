/*
 * Shows a project's rain-gauge data in a RecyclerView, filled from a POST request. onCreateView
 * inflates and binds the view, then immediately requests today's data for the projectId set by the
 * host activity. requestRainData posts projectId, timeType and timeValue, plus rainId when
 * non-empty. It passes the parsed RainDataListBean, with its rv code and numeric type, to
 * dispatchRainData. An rv of 0 or 1 builds a new adapter from today's list; any other rv merges
 * the list chosen by type into the adapter's existing rows, matched by rainId.
 */
package com.valsario.jianyitong.ui.wisdomsite.floodseason;

import android.os.Bundle;
import android.text.TextUtils;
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.RainfallAdapter;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.RainDataListBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 雨量检测
 */
public class RainfallFragment extends BaseFragmentV4 {

    @BindView(R.id.recycelView)
    RecyclerView recycelView;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    /**
     * Created only by the rv 0/1 branch; the merge branch reads adapter.getData(), so it relies on
     * an earlier initial load.
     */
    private RainfallAdapter adapter;
    private View rootView;
    Unbinder unbinder;
    private int projectId;
    /**
     * 默认实时 类型1, 当月 2, 当年 3
     */
    private String timeType = "1";
    /**
     * 查询的时间 默认当前时间
     */
    private String currentDate = "";

    /**
     * Left empty, so no rainId filter is sent with the initial request.
     */
    private String rainId = "";


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached on the instance, so a later onCreateView reuses it and only
        // rebinds.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_rainfall, null);
        }
        unbinder = ButterKnife.bind(this, rootView);

        //数据初始化
        loadInitialData();
        return rootView;
    }

    @Override
    protected void lazyLoad() {

    }

    private void loadInitialData() {
        // Formats the device's current date as yyyy-MM-dd and requests type-1 data for all gauges
        // with rv 0 and show false.
        currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        requestRainData(0, false, rainId, currentDate, timeType);
    }


    public void requestRainData(final int rv, boolean show, String rainId, String timeValue, final String type) {
        // tag(this) marks the request with this fragment as its OkGo tag.
        PostRequest<RainDataListBean> params = OkGo.<RainDataListBean>post(ApiEndpoints.rainDataListUrl).tag(this)
                .params("projectId", projectId)
                .params("timeType", type)
                .params("timeValue", timeValue);
        if (!TextUtils.isEmpty(rainId)) {
            params.params("rainId", rainId);
        }
        params.execute(new CustomJsonCallBack<RainDataListBean>(getContext(), show) {
            @Override
            public void onDataReceived(RainDataListBean result) {
                handleRainData(result);
            }

            public void handleRainData(RainDataListBean result) {
                // type is parsed back to an int here, so it must be a numeric string such as "1",
                // "2" or "3"; anything else throws NumberFormatException inside this callback.
                RainfallFragment.this.dispatchRainData(rv, result,  Integer.parseInt(type));
            }

            @Override
            public void showError(String message, String url) {
                CommonUtils.showErrorToast(RainfallFragment.this.getContext(), message);
            }
        });
    }

    private void dispatchRainData(int rv, RainDataListBean data, int type) {
        // rv 0 and 1 replace the list outright; any other value updates rows already shown.
        if (rv == 0 || rv == 1) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            recycelView.setLayoutManager(linearLayoutManager);
            adapter = new RainfallAdapter(this, data.getTodayRainDataList());
            SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
            String format = dfs.format(new Date());
            // Before the adapter is attached, each row is stamped with today's date, an index of
            // -1 and the requested type.
            for (int i = 0; i < data.getTodayRainDataList().size(); i++) {
                data.getTodayRainDataList().get(i).setTimer(format);
                data.getTodayRainDataList().get(i).setIndexShowLinchart(-1);
                data.getTodayRainDataList().get(i).setTimetype(type);
            }

            recycelView.setAdapter(adapter);
            recycelView.setNestedScrollingEnabled(false);
        } else {
            List<RainDataListBean.RainDataList> rData;
            // Type 1 takes today's per-gauge data, 2 the monthly averages, and any other value the
            // yearly averages.
            if (type == 1) {
                rData = data.getTodayRainDataList();
            } else if (type == 2) {
                rData = data.getCurrentMonthRainAvgDataList();
            } else {
                rData = data.getCurrentYearRainAvgDataList();
            }
            List<RainDataListBean.RainDataList> waterData = adapter.getData();
            // Rows are matched by rainId. For example, a shown row with rainId "7" takes the data
            // of the response entry whose rainId is "7" and gets index 7. Rows with no match keep
            // their old data.
            for (int i = 0; i < waterData.size(); i++) {
                for (RainDataListBean.RainDataList bean : rData) {
                    if (waterData.get(i).getRainId().equals(bean.getRainId())) {
                        waterData.get(i).setIndexShowLinchart(Integer.parseInt(bean.getRainId()));
                        waterData.get(i).setTimetype(type);
                        // Type-1 rows take getRainDataVOList and averaged rows take
                        // getRainDataAvgVOList, both stored through the same setter.
                        if (type == 1) {
                            waterData.get(i).setRainDataVOList(bean.getRainDataVOList());
                        } else {
                            waterData.get(i).setRainDataVOList(bean.getRainDataAvgVOList());
                        }
                    }
                }


            }
            adapter.notifyDataSetChanged();
        }

        // Reads adapter, so one of the branches above must have set it; an empty list shows the
        // no-data text.
        tvNodata.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Unbinds first, then detaches the cached rootView from its parent so the next
        // onCreateView can return it for a new container.
        unbinder.unbind();
        super.onDestroyView();
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * Must be called before the fragment's view is created, since onCreateView sends the request
     * immediately with this value.
     */
    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}
