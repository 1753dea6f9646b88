/*
 * Shows a single-choice list of attendance rules for one project and returns the chosen rule to
 * the caller. onCreate binds views, reads projectId and any preselected rule from the intent, then
 * posts a request. The response flows through updateRules into showRules, which prepends two fixed
 * options and marks the selection. Tapping a row moves the single selection in Adapter and records
 * it in selectedRule. The add button opens AddAttendanceTimeActivity, and a successful return
 * triggers a reload that keeps that choice. finish always sets RESULT_OK, with the adapter's
 * selected rule under serializable_data when there is one.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.SelectAttendanceRuleModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.attendance.AddAttendanceTimeActivity;
import com.valsario.jianyitong.view.TitleView;

import java.util.List;
import java.util.Objects;

public class SelectAttendanceRuleActivity extends BaseFragmentActivity {
  /**
   * Robust hot-patch hook: when a patch is loaded for a method, PatchProxy.isSupport returns true
   * and the patched code replaces the body that follows.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @BindView(R.id.mTitleView)
  TitleView mTitleView;
  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.loadErrorView)
  FrameLayout loadErrorView;

  /**
   * Read from the intent with a default of 0. It is sent with both the rule query and the add-rule
   * screen.
   */
  private int projectId;
  /**
   * Created on the first successful load only and null until then, which is why finish checks it.
   */
  private Adapter adapter;
  /**
   * Rule to highlight whenever the list is built. It starts as the caller's serializable_data
   * extra and is replaced on each row tap, so a reload re-selects the user's last pick by id.
   */
  private SelectAttendanceRuleModel.AttendanceRulesBean selectedRule;

  /**
   * These static bridges let the anonymous callback and click listener reach private members.
   * updateRules forwards the server list to showRules.
   */
  public static void updateRules(SelectAttendanceRuleActivity selectAttendanceRuleActivity, List list) {
    if (PatchProxy.isSupport(new Object[]{selectAttendanceRuleActivity, list}, null, changeQuickRedirect, true, 18653, new Class[]{SelectAttendanceRuleActivity.class, List.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{selectAttendanceRuleActivity, list}, null, changeQuickRedirect, true, 18653, new Class[]{SelectAttendanceRuleActivity.class, List.class}, Void.TYPE);
    } else {
      selectAttendanceRuleActivity.showRules(list);
    }
  }


  public static Adapter getAdapter(SelectAttendanceRuleActivity selectAttendanceRuleActivity) {
    return selectAttendanceRuleActivity.adapter;
  }

  /**
   * Stores the bean and returns it, as an assignment expression.
   */
  public static SelectAttendanceRuleModel.AttendanceRulesBean setSelectedRule(SelectAttendanceRuleActivity selectAttendanceRuleActivity, SelectAttendanceRuleModel.AttendanceRulesBean attendanceRulesBean) {
    return selectAttendanceRuleActivity.selectedRule = attendanceRulesBean;
  }

  /**
   * rules must be non-null and mutable, because the two fixed options are inserted into it in
   * place.
   */
  private void showRules(List<SelectAttendanceRuleModel.AttendanceRulesBean> rules) {
    if (PatchProxy.isSupport(new Object[]{rules}, this, changeQuickRedirect, false, 18650, new Class[]{List.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{rules}, this, changeQuickRedirect, false, 18650, new Class[]{List.class}, Void.TYPE);
      return;
    }
    // 添加无需考勤选项
    SelectAttendanceRuleModel.AttendanceRulesBean noneAttendanceRule = new SelectAttendanceRuleModel.AttendanceRulesBean();
    noneAttendanceRule.setAttendanceRuleId(0);
    noneAttendanceRule.setAttendanceRuleName("无需考勤");
    // 添加全天考勤选项
    SelectAttendanceRuleModel.AttendanceRulesBean allDayAttendanceRule = new SelectAttendanceRuleModel.AttendanceRulesBean();
    allDayAttendanceRule.setAttendanceRuleId(-1);
    allDayAttendanceRule.setAttendanceRuleName("全天考勤");
    // Inserting all-day first and then none, both at index 0, yields [none (id 0), all-day (id
    // -1), server rules...]. For example, three server rules become a five-item list.
    rules.add(0, allDayAttendanceRule);
    rules.add(0, noneAttendanceRule);

    // With no preset rule, index 1 is selected by default, which is the all-day option.
    if (selectedRule == null) {
      rules.get(1).setSelect(true);
    } else {
      // Otherwise every row carrying the preset id is selected. A preset id of 0 selects the none
      // row. An id the server no longer returns selects nothing, so finish then returns no rule.
      for (SelectAttendanceRuleModel.AttendanceRulesBean rule : rules) {
        if (selectedRule.getAttendanceRuleId() == rule.getAttendanceRuleId()) {
          rule.setSelect(true);
        }
      }
    }
    // The click listener is attached only once. Later loads only swap the data, and the listener
    // reads from whatever list the adapter holds at click time.
    if (adapter == null) {
      adapter = new Adapter(rules);
      mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
      mRecyclerView.setAdapter(adapter);
      adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 18658, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 18658, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
          }
          SelectAttendanceRuleModel.AttendanceRulesBean attendanceRulesBean = getAdapter(SelectAttendanceRuleActivity.this).getItem(position);
          // Throws NullPointerException if the adapter has no item at this position.
          Objects.requireNonNull(attendanceRulesBean).getAttendanceRuleId();
          // Keeps a single selection by clearing every other row, redraws all rows, and then
          // remembers the item so a later reload keeps it selected.
          getAdapter(SelectAttendanceRuleActivity.this).selectPosition(position);
          getAdapter(SelectAttendanceRuleActivity.this).notifyDataSetChanged();
          setSelectedRule(SelectAttendanceRuleActivity.this, getAdapter(SelectAttendanceRuleActivity.this).getItem(position));
        }
      });
    } else {
      adapter.setNewData(rules);
    }
  }

  private void loadRules(Object tag) {
    if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, 18649, new Class[]{Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{tag}, this, changeQuickRedirect, false, 18649, new Class[]{Object.class}, Void.TYPE);
      return;
    }
    // Requests only page 1, with up to 200 rules, for this project. The tag parameter is handed on
    // to CustomJsonCallBack, which decides how it is used.
    OkGo.<SelectAttendanceRuleModel>post(ApiEndpoints.allAttendanceRuleUrl)
      .params("projectId", projectId)
      .params("pageIndex", 1)
      .params("pageSize", 200)
      .execute(new CustomJsonCallBack<SelectAttendanceRuleModel>(this, tag) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void showError(String message, String code) {
          if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 18656, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 18656, new Class[]{String.class, String.class}, Void.TYPE);
            return;
          }
          // The server's message is shown as a toast, and the current list is left as it is.
          SelectAttendanceRuleActivity.this.showSuccessToast(message);
        }

        @Override
        public void onDataReceived(SelectAttendanceRuleModel data) {
          if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18657, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18657, new Class[]{Object.class}, Void.TYPE);
            return;
          }
          onRulesLoaded(data);
        }

        public void onRulesLoaded(SelectAttendanceRuleModel data) {
          if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18655, new Class[]{SelectAttendanceRuleModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18655, new Class[]{SelectAttendanceRuleModel.class}, Void.TYPE);
            return;
          }
          // Passes the server's rule list on, and showRules then inserts the fixed options into
          // it.
          updateRules(SelectAttendanceRuleActivity.this, data.getAttendanceRules());
        }
      });
  }

  private void initPageData() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18647, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18647, null, Void.TYPE);
      return;
    }
    // Falls back to 0 when the caller passed no projectId.
    projectId = getIntent().getIntExtra("projectId", 0);
    // May be null; a null value leads showRules to default to the all-day option.
    selectedRule = (SelectAttendanceRuleModel.AttendanceRulesBean) getIntent().getSerializableExtra("serializable_data");
    mTitleView.setTitleWithLeftIcon("选择考勤规则", R.drawable.ic_back, new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18654, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18654, new Class[]{View.class}, Void.TYPE);
          return;
        }
        // The back icon goes through the overridden finish, so the result is still set.
        finish();
      }
    });
  }

  @Override
  public void finish() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18648, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18648, null, Void.TYPE);
      return;
    }
    // The extra is omitted when nothing has loaded yet or no row is selected. The caller still
    // gets RESULT_OK either way.
    Intent intent = new Intent();
    if (adapter != null && adapter.getSelectedRule() != null) {
      intent.putExtra("serializable_data", adapter.getSelectedRule());
    }
    setResult(RESULT_OK, intent);
    super.finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 18652, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 18652, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
      return;
    }
    super.onActivityResult(requestCode, resultCode, data);
    // 22 is the add-rule request started in onViewClicked, and 33 is also accepted here. The list
    // reloads only when the child screen reports RESULT_OK, and that reload passes true as the tag
    // instead of loadErrorView.
    if (requestCode == 22 || requestCode == 33) {
      if (resultCode == RESULT_OK) {
        loadRules(true);
      }
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18646, new Class[]{Bundle.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18646, new Class[]{Bundle.class}, Void.TYPE);
      return;
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_attendance_role);
    // Binding must come before initPageData, because that method uses mTitleView. initPageData
    // must come before loadRules, because the request needs projectId.
    ButterKnife.bind(this);
    initPageData();
    loadRules(loadErrorView);
  }

  @OnClick(R.id.tvAdd)
  public void onViewClicked() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18651, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18651, null, Void.TYPE);
      return;
    }
    // 直接跳转创建考勤规则
    Intent intent = new Intent(this, AddAttendanceTimeActivity.class);
    intent.putExtra("projectId", projectId);
    startActivityForResult(intent, 22);
  }

  /**
   * Row adapter that keeps the selection in each bean's select flag rather than in a separate
   * index.
   */
  private static class Adapter extends BaseQuickAdapter<SelectAttendanceRuleModel.AttendanceRulesBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Adapter(@Nullable List<SelectAttendanceRuleModel.AttendanceRulesBean> data) {
      super(R.layout.adapter_select_attendance_rule, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectAttendanceRuleModel.AttendanceRulesBean item) {
      if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 18662, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 18662, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        return;
      }
      // Forwards to bindItem with the typed bean so that the row logic sits in one method.
      bindItem(holder, item);
    }
    protected void bindItem(BaseViewHolder holder, SelectAttendanceRuleModel.AttendanceRulesBean item) {
      if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 18659, new Class[]{BaseViewHolder.class, SelectAttendanceRuleModel.AttendanceRulesBean.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 18659, new Class[]{BaseViewHolder.class, SelectAttendanceRuleModel.AttendanceRulesBean.class}, Void.TYPE);
        return;
      }
      String attendanceRuleName;
      String attendanceDescription;

      // Ids 0 and -1 are the fixed options added by showRules. They get fixed labels regardless of
      // any stored name: no attendance needed, and all-day attendance described as recording each
      // day's earliest entry and latest exit.
      if (item.getAttendanceRuleId() == 0) {
        attendanceRuleName = "无需考勤";
        attendanceDescription = "";
      } else if (item.getAttendanceRuleId() == -1) {
        attendanceRuleName = "全天考勤";
        attendanceDescription = "记录每天最早进场时间，最晚出场时间";
      } else {
        attendanceRuleName = item.getAttendanceRuleName();
        attendanceDescription = item.getAppendStr();
      }
      holder
        .setText(R.id.tv_role_name, attendanceRuleName)
        .setText(R.id.tv_role_content, attendanceDescription);
      View selectImg = holder.getView(R.id.img_select);
      // The image's selected state mirrors the bean flag, so rows redraw correctly only after the
      // flags change and the adapter is notified.
      selectImg.setSelected(item.isSelect());
    }
    /**
     * Sets the flag on exactly one row, and a position outside the list clears every row. Callers
     * must refresh the view themselves.
     */
    public void selectPosition(int position) {
      if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 18660, new Class[]{Integer.TYPE}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 18660, new Class[]{Integer.TYPE}, Void.TYPE);
        return;
      }
      List<SelectAttendanceRuleModel.AttendanceRulesBean> datas = getData();
      for (int index = 0; index < datas.size(); index++) {
        SelectAttendanceRuleModel.AttendanceRulesBean data = datas.get(index);
        if (index == position) {
          data.setSelect(true);
        } else {
          data.setSelect(false);
        }
      }
    }

    /**
     * Returns the first flagged row, or null when no row is flagged.
     */
    public SelectAttendanceRuleModel.AttendanceRulesBean getSelectedRule() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18661, null, SelectAttendanceRuleModel.AttendanceRulesBean.class)) {
        return (SelectAttendanceRuleModel.AttendanceRulesBean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 18661, null, SelectAttendanceRuleModel.AttendanceRulesBean.class);
      }
      for (SelectAttendanceRuleModel.AttendanceRulesBean rule : getData()) {
        if (rule.isSelect()) {
          return rule;
        }
      }
      return null;
    }
  }
}
