/*
 * Lists a project's water-level stations in a RecyclerView and refreshes their chart data from a
 * POST endpoint. onCreateView inflates the layout once, binds the views and asks for today's data
 * with type 0. The response callback goes through updateFragmentData into loadData. Types 0 and 1
 * build a new WaterLevelAdapter from today's list, while any other type copies a chosen time
 * range's series onto the rows already in the adapter, matched by waterLevelId. projectId must be
 * set before the view is created, and every method first lets PatchProxy run a replacement body
 * when one is registered.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.WaterLevelAdapter;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.WaterLevelBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WaterLevelFragment extends BaseFragmentV4 {
  public static ChangeQuickRedirect changeQuickRedirect;
  private int pageIndex = 1;
  /**
   * Sent as the projectId parameter on every request; stays 0 until setProjectId is called.
   */
  private int projectId;
  @BindView(R.id.recycelView)
  RecyclerView recycelView;
  @BindView(R.id.tv_nodata)
  TextView tvNodata;
  /**
   * Created only by the type 0 or 1 branch of loadData; the merge branch reads it, so an initial
   * load has to have completed first.
   */
  private WaterLevelAdapter adapter;
  Unbinder unbinder;
  private View rootView;

  private void loadData(int type, WaterLevelBean datas, int type1) {
    List<WaterLevelBean.TodayWaterLevelDataList> result;
    // When PatchProxy reports a replacement for this method, the call is dispatched to it and the
    // local body is skipped; the same guard opens every method below.
    if (PatchProxy
        .isSupport(new Object[]{Integer.valueOf(type), datas, Integer.valueOf(type1)}, this,
            changeQuickRedirect, false, 17828, new Class[]{int.class, WaterLevelBean.class,
                Integer.TYPE}, Void.TYPE)) {
      PatchProxy
          .accessDispatchVoid(new Object[]{Integer.valueOf(type), datas, Integer.valueOf(type1)},
              this, changeQuickRedirect, false, 17828, new Class[]{int.class, WaterLevelBean.class,
                  Integer.TYPE}, Void.TYPE);
      return;
    } else if (type == 0 || type == 1) {
      LinearLayoutManager ll = new LinearLayoutManager(getContext());
      recycelView.setLayoutManager(ll);
      // Every row gets today's date in year-month-day form from the device clock and zone, a chart
      // index of -1 so none starts with a selected series, and the time type that produced the
      // request.
      SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
      Date date = new Date();
      String todayTimer = formatter.format(date);
      for (int i = 0; i < datas.getTodayWaterLevelDataList().size(); i++) {
        datas.getTodayWaterLevelDataList().get(i).setTimer(todayTimer);
        datas.getTodayWaterLevelDataList().get(i).setIndexShowLinchart(-1);
        datas.getTodayWaterLevelDataList().get(i).setTimetype(type1);
      }
      // The adapter gets both today's per-station list and the real-time list; the rows are the
      // today list itself, so the values stamped above are what it shows.
      adapter = new WaterLevelAdapter(
          this,
          datas.getTodayWaterLevelDataList(),
          datas.getWaterLevelRealTimeDataList());
      recycelView.setAdapter(adapter);
      recycelView.setNestedScrollingEnabled(false);
    } else {
      result = new ArrayList<>();
      // The time type picks the source: 1 is today's data, 2 is the current month's averages, and
      // anything else is the current year's averages.
      if (type1 == 1) {
        result = datas.getTodayWaterLevelDataList();
      } else if (type1 == 2) {
        result = datas.getCurrentMonthWaterLevelAvgDataList();
      } else {
        result = datas.getCurrentYearWaterLevelAvgDataList();
      }
      List<WaterLevelBean.TodayWaterLevelDataList> list = adapter.getData();
      // Each existing row is compared with every result entry by waterLevelId; a match stores that
      // id as the row's chart index, together with the time type and the series.
      for (int i = 0; i < list.size(); i++) {
        for (int j = 0; j < result.size(); j++) {
          if (list.get(i).getWaterLevelId() == result.get(j).getWaterLevelId()) {
            list.get(i).setIndexShowLinchart(result.get(j).getWaterLevelId());
            list.get(i).setTimetype(type1);
            // Today's entries carry raw series in getWaterLevelDataVOList, while month and year
            // entries supply averaged series through getWaterLevelDataAvgVOList.
            if (type1 == 1) {
              list.get(i).setWaterLevelDataVOList(result.get(j).getWaterLevelDataVOList());
            } else {
              list.get(i).setWaterLevelDataVOList(result.get(j).getWaterLevelDataAvgVOList());
            }
            break;
          } else {
            list.get(i).setIndexShowLinchart(-1);
          }
        }
      }
      list = adapter.getData();
      // Rows were changed in place, so a full notifyDataSetChanged redraws them without creating a
      // new adapter.
      adapter.notifyDataSetChanged();
    }
    // After either branch, the no-data text is shown only when the adapter holds zero rows.
    tvNodata.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
  }


  /**
   * Static entry used by the request callback; it runs loadData on the given fragment with the
   * request's type and parsed time type.
   */
  public static void updateFragmentData(WaterLevelFragment fragment, int type, WaterLevelBean datas,
      int type1) {
    if (PatchProxy
        .isSupport(new Object[]{fragment, Integer.valueOf(type), datas, Integer.valueOf(type1)},
            null, changeQuickRedirect, true, 17829,
            new Class[]{WaterLevelFragment.class, Integer.TYPE, WaterLevelBean.class, Integer.TYPE},
            Void.TYPE)) {
      PatchProxy
          .accessDispatchVoid(
              new Object[]{fragment, Integer.valueOf(type), datas, Integer.valueOf(type1)}, null,
              changeQuickRedirect, true, 17829,
              new Class[]{WaterLevelFragment.class, Integer.TYPE, WaterLevelBean.class,
                  Integer.TYPE},
              Void.TYPE);
    } else {
      fragment.loadData(type, datas, type1);
    }
  }

  /**
   * Left empty; the first request is made from onCreateView instead.
   */
  @Override
  protected void lazyLoad() {

  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    if (PatchProxy.isSupport(
        new Object[]{inflater, container, savedInstanceState},
        this,
        changeQuickRedirect,
        false,
        17824,
        new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
        View.class)) {
      return (View) PatchProxy.accessDispatch(
          new Object[]{inflater, container, savedInstanceState},
          this,
          changeQuickRedirect,
          false,
          17824,
          new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
          View.class);
    }

    // The inflated view is kept across view destruction and reused, so the layout is inflated only
    // once per fragment instance.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_water_level, null);
    }
    // Binding runs on every onCreateView and gives a fresh Unbinder, which onDestroyView releases.
    unbinder = ButterKnife.bind(this, rootView);

    // 初始化数据
    loadInitialData();

    return rootView;
  }

  private void loadInitialData() {
    if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
        17826, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect,
          false, 17826, null, Void.TYPE);
      return;
    }

    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    Date date = new Date();
    String todayTimer = formatter.format(date);
    // Initial request: type 0 builds the adapter, the loading indicator is shown, the empty id
    // leaves out the station filter, and time type 1 is asked for on today's date.
    requestWaterLevelData(0, true, "", todayTimer, "1");
  }


  public void requestWaterLevelData(final int type, boolean isShowLoading,
      String waterLevelId, String timeValue, String timeType) {
    if (PatchProxy.isSupport(
        new Object[]{type, isShowLoading, waterLevelId, timeValue, timeType},
        this,
        changeQuickRedirect,
        false,
        17827,
        new Class[]{Integer.TYPE, Boolean.TYPE, String.class, String.class, String.class},
        Void.TYPE)) {
      PatchProxy.accessDispatchVoid(
          new Object[]{type, isShowLoading, waterLevelId, timeValue, timeType},
          this,
          changeQuickRedirect,
          false,
          17827,
          new Class[]{Integer.TYPE, Boolean.TYPE, String.class, String.class, String.class},
          Void.TYPE);
      return;
    }
    // The request is tagged with this fragment, so OkGo can find or cancel it by that tag.
    PostRequest r = OkGo.<WaterLevelBean>post(ApiEndpoints.waterLevelDataListUrl).tag(this);
    r.params("projectId", projectId);
    // An empty or null waterLevelId leaves the parameter out of the request entirely.
    if (!TextUtils.isEmpty(waterLevelId)) {
      r.params("waterLevelId", waterLevelId);
    }

    r.params("timeValue", timeValue);
    r.params("timeType", timeType);
    // isShowLoading is passed to CustomJsonCallBack; results come back through onDataReceived or
    // showError below.
    r.execute(new CustomJsonCallBack<WaterLevelBean>(getContext(), isShowLoading) {

      @Override
      public void showError(String message, String code) {
        if (PatchProxy
            .isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 17831,
                new Class[]{String.class, String.class}, Void.TYPE)) {
          PatchProxy
              .accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect,
                  false, 17831, new Class[]{String.class, String.class}, Void.TYPE);
          return;
        }
        // Only the message goes into the toast; the code argument is not shown.
        CommonUtils.showErrorToast(WaterLevelFragment.this.getContext(), message);
      }

      @Override
      public void onDataReceived(WaterLevelBean data) {
        if (PatchProxy
            .isSupport(new Object[]{data}, this, changeQuickRedirect, false, 17832,
                new Class[]{Object.class}, Void.TYPE)) {
          PatchProxy
              .accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 17832,
                  new Class[]{Object.class}, Void.TYPE);
        } else {
          handleWaterLevel(data);
        }

      }

      public void handleWaterLevel(WaterLevelBean result) {
        if (PatchProxy
            .isSupport(new Object[]{result}, this, changeQuickRedirect, false, 17830,
                new Class[]{WaterLevelBean.class}, Void.TYPE)) {
          PatchProxy
              .accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 17830,
                  new Class[]{WaterLevelBean.class}, Void.TYPE);
        } else {
          // type and timeType are captured from the enclosing call; timeType must be a decimal
          // integer string, because parseInt throws otherwise.
          updateFragmentData(WaterLevelFragment.this, type, result, Integer.parseInt(timeType));
        }

      }

    });
  }

  /**
   * Must be called before onCreateView, since the initial request reads projectId there.
   */
  public void setProjectId(int projectId) {
    this.projectId = projectId;
  }

  @Override
  public void onDestroyView() {
    if (PatchProxy
        .isSupport(new Object[]{}, this, changeQuickRedirect, false, 17825, null, Void.TYPE)) {
      PatchProxy
          .accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 17825, null,
              Void.TYPE);
    } else {
      // Unbinding nulls recycelView and tvNodata before the superclass tears down the view.
      unbinder.unbind();
      super.onDestroyView();
      if (rootView != null) {
        // The kept rootView is detached from its parent so the next onCreateView can attach it
        // again without it still having a parent.
        ViewGroup vg = (ViewGroup) rootView.getParent();
        vg.removeView(rootView);
      }
    }

  }
}
