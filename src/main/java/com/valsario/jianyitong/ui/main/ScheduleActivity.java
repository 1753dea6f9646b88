/*
 * Shows the to-do screen: a title bar with a back action, a list of pending categories with their
 * numbers, and an indicator view. onCreate finds the views and builds the adapter, then requests
 * the to-do numbers. onResume requests them again without progress, so they refresh whenever the
 * screen returns. The adapter keeps only items whose getType() is positive and, on tap, opens a
 * target activity chosen by the item's exact title. The indicator is placed once, on the first
 * window focus, and its x position goes through saved state under one key.
 */
package com.valsario.jianyitong.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.ToDoListBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.apprivalfunds.ApprovalFundsActivity;
import com.valsario.jianyitong.ui.approval.approvalfile.ApprovalListActivity;
import com.valsario.jianyitong.ui.approval.certificate.CertificateActivity;
import com.valsario.jianyitong.ui.businessTravel.approval.BusinessTravelApprovalActivity;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.GuaranteeMoneyApproveListActivity;
import com.valsario.jianyitong.ui.index.document.materials.issue.IssueMaterialsListActivity;
import com.valsario.jianyitong.ui.index.document.safetyinspection.MyRectifyActivity;
import com.valsario.jianyitong.ui.log.supervisorlog.SupervisorLogActivity;
import com.valsario.jianyitong.ui.upcoming.model.UpcomingItem;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class ScheduleActivity extends BaseActivity {
    /**
     * Patch hook for this class's own methods. The nested adapter and each anonymous listener
     * carry their own hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in initViews; its rows change only through setItems.
     */
    private MyAdapter adapter;
    private View indicator;
    /**
     * Recomputed from scratch on every positionIndicator call.
     */
    private float indicatorOffset;
    /**
     * Starts false on each new instance and is set after the first positioning, so later focus
     * gains leave the indicator where it is.
     */
    private boolean indicatorPositioned;
    private RecyclerView recyclerView;
    /**
     * Display width in pixels, read in positionIndicator.
     */
    private float screenWidth;
    private TextView countText;
    private TitleView titleView;
    private float unusedOffset;

    protected void onCreate(@Nullable Bundle savedInstance) {
        if (PatchProxy.isSupport(new Object[]{savedInstance}, this, changeQuickRedirect, false, 15066, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstance}, this, changeQuickRedirect, false, 15066, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstance);
        // Must come before initViews, because findViewById only finds views once the layout is
        // set.
        setContentView(R.layout.schedule_activity);
        initViews();
        // initViews must run before anything that touches titleView, recyclerView, indicator or
        // adapter.
        setupListeners();
        requestInitialData();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15067, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15067, null, Void.TYPE);
            return;
        }
        this.titleView = (TitleView) findViewById(R.id.title_view);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.indicator = findViewById(R.id.indicator);
        this.countText = (TextView) findViewById(R.id.tvCount);
        // The listener passed here closes this activity.
        this.titleView.setTitleWithLeftIcon("待办事项", R.drawable.ic_back_blank, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15075, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15075, new Class[]{View.class}, Void.TYPE);
                } else {
                    ScheduleActivity.this.finish();
                }
            }
        });
        // The default LinearLayoutManager gives a vertical, single-column list.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows; rows appear only after setItems.
        this.adapter = new MyAdapter(this);
        this.recyclerView.setAdapter(this.adapter);
    }

    private void setupListeners() {
    }

    private void requestInitialData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15068, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15068, null, Void.TYPE);
        } else {
            loadToDoList(true);
        }
    }

    public void loadToDoList(boolean isShowProgress) {
        // The primitive argument is boxed into the Object array for the patch dispatcher, while
        // Boolean.TYPE describes the real parameter type.
        if (PatchProxy.isSupport(new Object[]{new Boolean(isShowProgress)}, this, changeQuickRedirect, false, 15070, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isShowProgress)}, this, changeQuickRedirect, false, 15070, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            OkGo.<ToDoListBean>post(ApiUrls.toDoListSeparateNumUrl).execute(new CustomJsonCallBack<ToDoListBean>(this, Boolean.valueOf(isShowProgress)) {
                public static ChangeQuickRedirect changeQuickRedirect;

                // On error, the message is shown as a warning toast and the code is ignored.
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15076, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15076, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        ScheduleActivity.this.showWarningToast(msg);
                    }
                }

                public void onDataReceived(ToDoListBean tzData) {
                    if (PatchProxy.isSupport(new Object[]{tzData}, this, changeQuickRedirect, false, 15077, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{tzData}, this, changeQuickRedirect, false, 15077, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        handleToDoList(tzData);
                    }
                }

                // The rows that the adapter opens, in the to-do tab's order; it drops those at 0.
                public void handleToDoList(ToDoListBean tzToDoListBean) {
                    List<UpcomingItem> items = new ArrayList<>();
                    items.add(new UpcomingItem("保证金审批", tzToDoListBean.getMarginApproveNum()));
                    items.add(new UpcomingItem("资金审批", tzToDoListBean.getMoneyApproveNum()));
                    items.add(new UpcomingItem("文件审批", tzToDoListBean.getFileApproveNum()));
                    items.add(new UpcomingItem("证书借用审批", tzToDoListBean.getCredentialApproveNum()));
                    items.add(new UpcomingItem("监理日志审批", tzToDoListBean.getSupervisionApproveNum()));
                    items.add(new UpcomingItem("出差审批", tzToDoListBean.getBusinessTripApproveNum()));
                    items.add(new UpcomingItem("发料审批", tzToDoListBean.getIssueApprovedDataSize()));
                    items.add(new UpcomingItem("安全检查：待我整改", tzToDoListBean.getCountRectify()));
                    items.add(new UpcomingItem("安全检查：待我复查", tzToDoListBean.getCountReCheck()));
                    ScheduleActivity.this.adapter.setItems(items);
                    ScheduleActivity.this.countText.setText(tzToDoListBean.getToDoNum() + "项待办等待处理");
                }
            });
        }
    }

    protected void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15069, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15069, null, Void.TYPE);
            return;
        }
        super.onResume();
        // Passes false to refresh quietly. On first launch this follows the request from
        // requestInitialData, so two requests are sent.
        loadToDoList(false);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(hasFocus)}, this, changeQuickRedirect, false, 15071, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(hasFocus)}, this, changeQuickRedirect, false, 15071, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        // The indicator's measured width is only known after layout, and first focus comes after
        // the first layout pass. That is why positioning happens here and not in onCreate.
        if (hasFocus && !this.indicatorPositioned) {
            positionIndicator();
            this.indicatorPositioned = true;
        }
    }

    // Centers the indicator within the first third of the screen width.
    private void positionIndicator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15072, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15072, null, Void.TYPE);
            return;
        }
        this.screenWidth = (float) getResources().getDisplayMetrics().widthPixels;
        // Example: with a width of 1080 px, 1080 / 3 = 360, then / 2 = 180, the centre of the
        // first third.
        this.indicatorOffset = (this.screenWidth / 3.0f) / 2.0f;
        // Integer division on the measured width: a 61 px indicator subtracts 30, giving 150 in
        // the example above.
        this.indicatorOffset -= (float) (this.indicator.getMeasuredWidth() / 2);
        // setX is relative to the parent view, so the offset matches the screen only if the parent
        // starts at the screen's left edge.
        this.indicator.setX(this.indicatorOffset);
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15074, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15074, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Reads the value written under "curPosition"; getFloat returns 0 if the key is
            // absent.
            this.indicator.setX(savedInstanceState.getFloat("curPosition"));
        }
    }

    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        if (PatchProxy.isSupport(new Object[]{outState, outPersistentState}, this, changeQuickRedirect, false, 15073, new Class[]{Bundle.class, PersistableBundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{outState, outPersistentState}, this, changeQuickRedirect, false, 15073, new Class[]{Bundle.class, PersistableBundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(outState, outPersistentState);
        // Stored under the same key that onRestoreInstanceState reads back.
        outState.putFloat("curPosition", this.indicator.getX());
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putFloat("curPosition", this.indicator.getX());
    }

    /**
     * Backs the list. setItems filters and stores rows; onBindViewHolder fills the texts and wires
     * each row to a target screen matched by title.
     */
    class MyAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Used only to get a LayoutInflater for the rows.
         */
        private Context context;
        /**
         * Never null: setItems clears and refills this same list instead of replacing it.
         */
        private List<UpcomingItem> items = new ArrayList<>();

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void setItems(List<UpcomingItem> newItems) {
            if (PatchProxy.isSupport(new Object[]{newItems}, this, changeQuickRedirect, false, 15078, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{newItems}, this, changeQuickRedirect, false, 15078, new Class[]{List.class}, Void.TYPE);
                return;
            }
            // Rows whose getType() is 0 or less are dropped. For example, values [3, 0, 1] leave
            // two rows. A null newItems throws NullPointerException at the loop.
            this.items.clear();
            for (UpcomingItem item : newItems) {
                if (item.getType() > 0) {
                    this.items.add(item);
                }
            }
            // A full refresh, since the whole contents may have changed.
            notifyDataSetChanged();
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 15079, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 15079, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            }
            // Passes the parent but not attaching it, so the row gets RecyclerView layout params
            // and RecyclerView attaches it later.
            return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.schedule_activity_item, parent, false));
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 15080, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 15080, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            ViewHolder h = (ViewHolder) holder;
            h.titleText.setText(this.items.get(position).getTitle());
            // Joining with "" turns the int into text. Passing the int directly to setText would
            // treat it as a string resource id.
            h.countText.setText("" + this.items.get(position).getType());
            h.titleText.setTextColor(ScheduleActivity.this.getResources().getColor(R.color.black_9));
            h.countText.setTextColor(ScheduleActivity.this.getResources().getColor(R.color.green_500));
            // The status label depends on an exact title match. The two safety-inspection titles
            // get their own labels; every other title gets the approval label.
            if (this.items.get(position).getTitle().equals("安全检查：待我整改")) {
                h.statusText.setText("剩余未整改");
            } else if (this.items.get(position).getTitle().equals("安全检查：待我复查")) {
                h.statusText.setText("剩余未复查");
            } else {
                h.statusText.setText("剩余审批");
            }
            // A fresh listener is set on every bind, so a reused row never keeps an old target.
            h.rootLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15082, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15082, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    Intent intent = new Intent();
                    // position is the value captured when this row was bound.
                    String title = MyAdapter.this.items.get(position).getTitle();
                    int c;
                    // Maps in two steps: title to index c, then c to a target class. Titles must
                    // match exactly, including the full-width colon in the two inspection titles.
                    switch (title) {
                        case "保证金审批":
                            c = 0;
                            break;
                        case "安全检查：待我复查":
                            c = 1;
                            break;
                        case "安全检查：待我整改":
                            c = 2;
                            break;
                        case "证书借用审批":
                            c = 3;
                            break;
                        case "出差审批":
                            c = 4;
                            break;
                        case "发料审批":
                            c = 5;
                            break;
                        case "文件审批":
                            c = 6;
                            break;
                        case "资金审批":
                            c = 7;
                            break;
                        case "监理日志审批":
                            c = 8;
                            break;
                        default:
                            // An unknown title leaves c at -1, which no case below handles, so the
                            // intent gets no target class.
                            c = -1;
                            break;
                    }
                    switch (c) {
                        case 0:
                            // Some targets receive an extra: is_finance=true here, Title for the
                            // inspection screen, type=1 for funds, and isApproval=1 for the
                            // supervisor log.
                            intent.setClass(ScheduleActivity.this, GuaranteeMoneyApproveListActivity.class);
                            intent.putExtra("is_finance", true);
                            break;
                        case 1:
                            // Both inspection titles open MyRectifyActivity; only the Title extra
                            // tells them apart.
                            intent.setClass(ScheduleActivity.this, MyRectifyActivity.class);
                            intent.putExtra("Title", "安全检查：待我复查");
                            break;
                        case 2:
                            intent.setClass(ScheduleActivity.this, MyRectifyActivity.class);
                            intent.putExtra("Title", "安全检查：待我整改");
                            break;
                        case 3:
                            intent.setClass(ScheduleActivity.this, CertificateActivity.class);
                            break;
                        case 4:
                            intent.setClass(ScheduleActivity.this, BusinessTravelApprovalActivity.class);
                            break;
                        case 5:
                            intent.setClass(ScheduleActivity.this, IssueMaterialsListActivity.class);
                            break;
                        case 6:
                            intent.setClass(ScheduleActivity.this, ApprovalListActivity.class);
                            break;
                        case 7:
                            intent.setClass(ScheduleActivity.this, ApprovalFundsActivity.class);
                            intent.putExtra("type", 1);
                            break;
                        case 8:
                            intent.setClass(ScheduleActivity.this, SupervisorLogActivity.class);
                            intent.putExtra("isApproval", 1);
                            break;
                    }
                    // Started from the activity context, so no new-task flag is needed.
                    ScheduleActivity.this.startActivity(intent);
                }
            });
        }

        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15081, null, Integer.TYPE)) {
                // The patch returns a boxed Integer, which is unboxed here.
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15081, null, Integer.TYPE)).intValue();
            }
            // Counts the filtered rows, not the list passed to setItems.
            return this.items.size();
        }

        /**
         * Looks up the row's subviews once at creation so that binding does not search the view
         * tree each time.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView countText;
            LinearLayout rootLayout;
            TextView statusText;
            TextView titleText;

            public ViewHolder(View itemView) {
                super(itemView);
                this.titleText = (TextView) itemView.findViewById(R.id.tvTitleName);
                this.countText = (TextView) itemView.findViewById(R.id.tvNumber);
                // These ids come from schedule_activity_item. rootLayout must really be a
                // LinearLayout or this cast throws.
                this.rootLayout = (LinearLayout) itemView.findViewById(R.id.rootLayout);
                this.statusText = (TextView) itemView.findViewById(R.id.schedule_activity_item_tv);
            }
        }
    }
}
