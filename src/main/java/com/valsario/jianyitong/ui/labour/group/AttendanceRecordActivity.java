/*
 * Shows attendance statistics as a list of team projects, filtered by a project type and a date
 * range, and opens a per-team statistics screen when a row is tapped. onCreate binds the views,
 * wires the listeners and loads once. After that, a confirmed type in the bottom dialog or a new
 * range from the date view updates the type, startTime or endTime field and calls fetchRecords
 * again. fetchRecords posts only the filters that are non-zero, and its callback passes the
 * returned list to updateAdapter, which builds the list on the first reply and refills it on later
 * ones. Every method first asks PatchProxy whether a replacement is registered, and if so
 * dispatches to it instead of running its own body.
 */
package com.valsario.jianyitong.ui.labour.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.group.AttendanceRecordAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.model.group.AttendanceRecordProjectListBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.MyDateSelectView;
import com.valsario.jianyitong.view.TitleView;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;

public class AttendanceRecordActivity extends BaseFragmentActivity implements MyDateSelectView.DateChangeListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Passed to every PatchProxy check in this class; each method runs its own body only when
     * PatchProxy.isSupport returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mMyDateSelectView)
    MyDateSelectView mMyDateSelectView;
    @BindView(R.id.tvProjectNum)
    TextView tvProjectNum;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Order matters: showTypeDialog maps the first option to type 0, the second to 30 and anything
     * else to 50, so reordering or adding options changes which type is sent.
     */
    private List<String> statusOptions = Arrays.asList("全部", "在建", "竣工");

    /**
     * Both range bounds are stored as received from onDateRangeChanged; 0 means no bound was
     * chosen, and fetchRecords then leaves that parameter out.
     */
    private long startTime;
    private long endTime;
    //项目类型
    private int type;
    // Incremented on each fetchRecords call so only the newest reply updates the list.
    private int fetchSeq;
    /**
     * Null until the first reply reaches updateAdapter, which creates it once and reuses it after
     * that.
     */
    private AttendanceRecordAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before initViews because the view fields are null until bound;
        // type is still 0 here, so this first load sends no type parameter.
        if (!PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13740, new Class[]{Bundle.class}, Void.TYPE)) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_attendance_record);
            ButterKnife.bind(this);
            initViews();
            fetchRecords();
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13740, new Class[]{Bundle.class}, Void.TYPE);
        }
    }

    /**
     * Reached from the tvSelect binding and also from onClick, which receives the title view's
     * clicks; left_view closes the screen, tvSelect opens the type picker preset to the current
     * label, and any other id does nothing.
     */
    @OnClick(R.id.tvSelect)
    public void onViewClicked(View view) {
        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13741, new Class[]{View.class}, Void.TYPE)) {
            switch (view.getId()) {
                case R.id.left_view:
                    finish();
                    break;
                case R.id.tvSelect:
                    showTypeDialog(tvSelect.getText().toString());
                    break;
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13741, new Class[]{View.class}, Void.TYPE);
        }
    }

    /**
     * Opens a bottom picker over statusOptions with content as the current selection; the label,
     * the type and the list change only when the user confirms.
     */
    private void showTypeDialog(String content) {
        if (!PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, 13742, new Class[]{String.class}, Void.TYPE)) {
            new StandardBottomDialog2(this, "项目类型", statusOptions, content, new StandardBottomDialog2.OnBottomButtonListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(boolean manually, boolean confirmed, String content) {
                    if (!PatchProxy.isSupport(new Object[]{new Boolean(manually), new Boolean(confirmed), content}, this, changeQuickRedirect, false, 13751, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE)) {
                        // Worked example: confirming the second option sets the label and type 30
                        // and refetches with type=30; confirming the first sets type 0, so the
                        // next request omits type.
                        if (confirmed) {
                            tvSelect.setText(content);
                            if (statusOptions.get(0).equals(content)) {
                                type = 0;
                            } else if (statusOptions.get(1).equals(content)) {
                                type = 30;
                            } else {
                                // Any text that matches neither of the first two options falls
                                // through to 50.
                                type = 50;
                            }
                            fetchRecords();
                        }
                    } else {
                        PatchProxy.accessDispatchVoid(new Object[]{new Boolean(manually), new Boolean(confirmed), content}, this, changeQuickRedirect, false, 13751, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE);
                    }
                }
            }).show();
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{content}, this, changeQuickRedirect, false, 13742, new Class[]{String.class}, Void.TYPE);
        }
    }

    /**
     * Passes this activity as the title view's click listener, so those clicks go through onClick
     * into onViewClicked.
     */
    private void initViews() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13743, null, Void.TYPE)) {
            mTitleView.setTitleWithLeftIcon("考勤记录", R.drawable.ic_back_blank, this);
            mMyDateSelectView.setDateChangeListener(this);
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13743, null, Void.TYPE);
        }
    }

    /**
     * Stores the new bounds and refetches; the formatted date strings are not used here.
     */
    @Override
    public void onDateRangeChanged(long newStartTime, String startTimeStr, long newEndTime, String endTimeStr) {
        if (!PatchProxy.isSupport(new Object[]{new Long(newStartTime), startTimeStr, new Long(newEndTime), endTimeStr}, this, changeQuickRedirect, false, 13744, new Class[]{Long.TYPE, String.class, Long.TYPE, String.class}, Void.TYPE)) {
            this.startTime = newStartTime;
            this.endTime = newEndTime;
            fetchRecords();
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Long(newStartTime), startTimeStr, new Long(newEndTime), endTimeStr}, this, changeQuickRedirect, false, 13744, new Class[]{Long.TYPE, String.class, Long.TYPE, String.class}, Void.TYPE);
        }
    }

    /**
     * Forwards to onViewClicked so one switch handles the clicks from both the title view and
     * tvSelect.
     */
    @Override
    public void onClick(View view) {
        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13745, new Class[]{View.class}, Void.TYPE)) {
            onViewClicked(view);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13745, new Class[]{View.class}, Void.TYPE);
        }
    }

    //刷新数据
    private void updateAdapter(List<AttendanceRecordProjectListBean.DataBean> data) {
        if (!PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13746, new Class[]{List.class}, Void.TYPE)) {
            // First reply: creates the adapter, registers the row listener, turns off nested
            // scrolling, attaches the list and adds the footer, which happens only once.
            if (adapter == null) {
                adapter = new AttendanceRecordAdapter(data);
                adapter.setOnItemClickListener(this);
                mRecyclerView.setNestedScrollingEnabled(false);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mRecyclerView.setAdapter(adapter);
                View footView = LayoutInflater.from(this).inflate(R.layout.layout_foot_view, null);
                adapter.addFooterView(footView);
            } else {
                // Later replies refill the adapter's own list in place instead of building a new
                // adapter, so the footer and row listener stay attached.
                adapter.getData().clear();
                adapter.getData().addAll(data);
                adapter.notifyDataSetChanged();
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13746, new Class[]{List.class}, Void.TYPE);
        }
    }

    //获取考勤记录
    private void fetchRecords() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13747, null, Void.TYPE)) {
            // Tagged with this activity so OkGo can tell this screen's requests apart by tag.
            final int seq = ++fetchSeq;
            PostRequest request = OkGo.post(ApiUrls.attendanceTeamsStatisticsUrl).tag(this);

            // Zero means "not set" for all three filters, so each is added only when non-zero; for
            // example, type 50 with no dates posts only type=50.
            if (type != 0) {
                request.params("type", type);
            }
            if (startTime != 0) {
                request.params("startTime", startTime);
            }
            if (endTime != 0) {
                request.params("endTime", endTime);
            }
            request.execute(new CustomJsonCallBack<AttendanceRecordProjectListBean>(this, true) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13753, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13753, new Class[]{String.class, String.class}, Void.TYPE);
                        return;
                    }
                    // Errors are shown as a toast, and the list and count keep their previous
                    // contents.
                    AttendanceRecordActivity.this.showPromptToast(msg);
                }

                @Override
                public void onDataReceived(AttendanceRecordProjectListBean data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13754, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13754, new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    if (seq != AttendanceRecordActivity.this.fetchSeq) {
                        return;
                    }
                    // The cast relies on the callback delivering an
                    // AttendanceRecordProjectListBean.
                    showProjects(data);
                }

                public void showProjects(AttendanceRecordProjectListBean bean) {
                    if (!PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 13752, new Class[]{AttendanceRecordProjectListBean.class}, Void.TYPE)) {
                        // The count label shows the size of the returned list; for example, three
                        // rows give 3 inside the parentheses.
                        updateAdapter(bean.getData());
                        tvProjectNum.setText(MessageFormat.format("项目（{0}）", bean.getData().size()));
                    } else {
                        PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 13752, new Class[]{AttendanceRecordProjectListBean.class}, Void.TYPE);
                    }
                }
            });
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13747, null, Void.TYPE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 13748, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            // Reads the row from the adapter field rather than the parameter; both are the adapter
            // this listener was set on in updateAdapter. The row's teamId goes to the statistics
            // screen as the "teamId" extra.
            int teamId = this.adapter.getItem(position).getTeamId();
            Intent intent = new Intent(AttendanceRecordActivity.this, AttendanceRecordStatisticsActivity.class);
            intent.putExtra("teamId", teamId);
            startActivity(intent);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 13748, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
        }
    }
}
