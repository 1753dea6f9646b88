/*
 * Shows a project's attendance rules in a paged list and lets the user add, open or delete them.
 * onCreate reads projectId, wires the views and loads page 1. loadAttendanceRules posts pageIndex,
 * pageSize and projectId, and its callback fills the adapter before updateRefreshState and
 * updateEmptyLayout adjust the refresh layout and the empty view. A long press on a row enters a
 * selection mode whose state lives in the views themselves: the delete bar becomes visible, the
 * to_project_wis text switches, and each rule bean carries its own select flag. Confirming the
 * delete dialog posts the selected rule id and, on success, leaves selection mode and reloads page
 * 1.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.attendance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_1;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.wisdomsite.AttendanceConfigureModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every method here, and in the inner listener, callback and adapter classes, first calls
 * PatchProxy.isSupport with its own constant. When that returns true, it hands its arguments to
 * PatchProxy.accessDispatch or accessDispatchVoid instead of running its own body, so a body below
 * only runs when isSupport returns false.
 */
public class AttendanceConfigureActivity extends BaseFragmentActivity {
    /**
     * Passed to every PatchProxy call in this class; the inner classes declare their own field of
     * the same name, which shadows this one inside them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read once from the launching Intent in onCreate, with 0 when the extra is absent. It is sent
     * with every list and delete request and forwarded to each activity started from here.
     */
    private int projectId;
    /**
     * Created in initRecyclerView, which onCreate calls before the first load, so the network
     * callbacks that read it through adapterOf can assume it is set.
     */
    private AttendanceConfigureAdapter adapter;
    /**
     * Built lazily on the first delete request and reused afterwards, so its listener is attached
     * only once.
     */
    private StandardDialog_A_1 deleteDialog;
    /**
     * Handed to the adapter constructor and never touched again by the activity; all later reads
     * and writes of rule data go through adapter.getData().
     */
    private ArrayList<AttendanceConfigureModel.AttendanceRulesBean> attendanceRules = new ArrayList<>();
    /**
     * Its visibility doubles as the selection-mode flag: it is VISIBLE while rows can be selected
     * and GONE otherwise. Click handlers test getVisibility() == View.GONE to tell
     * the two modes apart.
     */
    @BindView(R.id.rly_delete_tl)
    RelativeLayout rly_delete;
    /**
     * Its text is the other half of the mode state. The reset paths write one literal and a long
     * press writes another, and onViewClicked compares the text against the reset literal to
     * choose between opening the add screen and leaving selection mode.
     */
    @BindView(R.id.to_project_wis)
    TextView to_project_wis;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.addattendan_list)
    RecyclerView addattendan_list;
    /**
     * Shown by updateEmptyLayout only when the adapter has no items.
     */
    @BindView(R.id.load_empty_layout)
    FrameLayout load_empty_layout;
    @BindView(R.id.ll_Allday)
    LinearLayout ll_Allday;
    /**
     * The 1-based page requested next. onRefresh, onActivityResult and a successful delete reset
     * it to 1 before loading, and onLoadMore increments it before loading, so it always names the
     * page currently being fetched.
     */
    private int pageIndex = 1;

    /**
     * The static ...Of helpers below let the anonymous listener and callback classes reach this
     * activity's private members through a plain static call.
     */
    public static void showDeleteDialogOf(AttendanceConfigureActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 18162, new Class[]{AttendanceConfigureActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 18162, new Class[]{AttendanceConfigureActivity.class}, Void.TYPE);
        } else {
            activity.showDeleteDialog();
        }
    }

    public static AttendanceConfigureAdapter adapterOf(AttendanceConfigureActivity activity) {
        return activity.adapter;
    }

    public static void deleteRuleOf(AttendanceConfigureActivity activity, int attendanceRuleId) {
        if (PatchProxy.isSupport(new Object[]{activity, attendanceRuleId}, null, changeQuickRedirect, true, 18163, new Class[]{AttendanceConfigureActivity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, attendanceRuleId}, null, changeQuickRedirect, true, 18163, new Class[]{AttendanceConfigureActivity.class, Integer.TYPE}, Void.TYPE);
        } else {
            activity.deleteRule(attendanceRuleId);
        }
    }

    public static int projectIdOf(AttendanceConfigureActivity activity) {
        return activity.projectId;
    }

    /**
     * Stores the value and returns it unchanged, so a caller can use the assignment as an
     * expression.
     */
    public static int setPageIndexOf(AttendanceConfigureActivity activity, int pageIndex) {
        activity.pageIndex = pageIndex;
        return pageIndex;
    }

    /**
     * Forwards to loadAttendanceRules with the same loadType codes: 0 first load, 1 refresh, 2
     * load more.
     */
    public static void loadAttendanceRulesOf(AttendanceConfigureActivity activity, int loadType, Object showLoading) {
        if (PatchProxy.isSupport(new Object[]{activity, loadType, showLoading}, null, changeQuickRedirect, true, 18164, new Class[]{AttendanceConfigureActivity.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, loadType, showLoading}, null, changeQuickRedirect, true, 18164, new Class[]{AttendanceConfigureActivity.class, Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            activity.loadAttendanceRules(loadType, showLoading);
        }
    }

    public static void updateRefreshStateOf(AttendanceConfigureActivity activity, BasePageBean page, int loadType) {
        if (PatchProxy.isSupport(new Object[]{activity, page, loadType}, null, changeQuickRedirect, true, 18165, new Class[]{AttendanceConfigureActivity.class, BasePageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, page, loadType}, null, changeQuickRedirect, true, 18165, new Class[]{AttendanceConfigureActivity.class, BasePageBean.class, Integer.TYPE}, Void.TYPE);
        } else {
            activity.updateRefreshState(page, loadType);
        }
    }

    public static void updateEmptyLayoutOf(AttendanceConfigureActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 18166, new Class[]{AttendanceConfigureActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 18166, new Class[]{AttendanceConfigureActivity.class}, Void.TYPE);
        } else {
            activity.updateEmptyLayout();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters. The views must be inflated and bound before initViews and
        // initRecyclerView dereference the @BindView fields, and projectId must be read before
        // loadFirstPage sends it.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18148, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18148, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            StatusBarUtil.setColor(this, this.getResources().getColor(R.color.wisdom_site_back));
            this.setContentView(R.layout.activity_attendance_configure);
            projectId = getIntent().getIntExtra("projectId", 0);
            ButterKnife.bind(this);
            initViews();
            initRecyclerView();
            // The first request uses loadType 0, which clears the list and then adds page 1
            // (pageIndex starts at 1).
            loadFirstPage();
        }
    }


    private void showDeleteDialog() {
        // Opens the confirmation dialog for deleting the selected rule. The rule is picked when
        // the main button is pressed, not when the dialog opens, so it reflects the selection at
        // that moment.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18151, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18151, null, Void.TYPE);
        } else {
            if (deleteDialog == null) {
                deleteDialog = new StandardDialog_A_1(this);
                deleteDialog.setTitleText("\u8b66\u544a");
                deleteDialog.setMessageText("\u5220\u9664\u540e\uff0c\u8be5\u8003\u52e4\u89c4\u5219\u7684\u5458\u5de5\u9700\u8981\u91cd\u65b0\u8bbe\u7f6e\u8003\u52e4\uff0c\u8bf7\u8c28\u614e\u5904\u7406\uff01");
                deleteDialog.setMainText("\u786e\u5b9a");
                deleteDialog.setSecondText("\u53d6\u6d88");
                // Only the main button does anything. onClose and onSecondClick are empty, so
                // closing or pressing the second button sends no request and leaves selection mode
                // as it was.
                deleteDialog.setListener(new DialogActionListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onSecondClick(View view) {
                    }

                    @Override
                    public void onMainClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18168, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18168, new Class[]{View.class}, Void.TYPE);
                        } else {
                            // Deletes the rule that is currently selected (0 if none)
                            int selectedRuleId = 0;
                            List rules = AttendanceConfigureActivity.adapterOf(AttendanceConfigureActivity.this).getData();
                            Iterator iterator = rules.iterator();

                            // The loop does not stop at the first match, so if several beans are
                            // marked selected, the last one in list order supplies the id.
                            while (iterator.hasNext()) {
                                AttendanceConfigureModel.AttendanceRulesBean rule = (AttendanceConfigureModel.AttendanceRulesBean) iterator.next();
                                if (rule.isSelect()) {
                                    selectedRuleId = rule.getAttendanceRuleId();
                                }
                            }

                            // Goes through the static helper because deleteRule is a private
                            // method of the outer class.
                            AttendanceConfigureActivity.deleteRuleOf(AttendanceConfigureActivity.this, selectedRuleId);
                        }
                    }
                });
            }

            deleteDialog.show();
        }
    }


    private void deleteRule(int attendanceRuleId) {
        // Posts one delete request carrying the rule id and projectId. The request is tagged with
        // this activity, and the callback is built with Boolean true for its second constructor
        // argument, the same value a first load passes.
        if (PatchProxy.isSupport(new Object[]{attendanceRuleId}, this, changeQuickRedirect, false, 18155, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{attendanceRuleId}, this, changeQuickRedirect, false, 18155, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            Request request = ((PostRequest) OkGo.post(ApiEndpoints.deleteAttendanceRulesUrl).tag(this)).params("attendanceRuleId", attendanceRuleId);
            request.params("projectId", projectId);
            request.execute(new CustomJsonCallBack<AttendanceConfigureModel>(this, Boolean.valueOf(true)) {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void handleResult(AttendanceConfigureModel model) {
                    if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 18170, new Class[]{AttendanceConfigureModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 18170, new Class[]{AttendanceConfigureModel.class}, Void.TYPE);
                    } else {
                        // On success, leaves selection mode the same way the other reset paths do:
                        // restores the button text, hides the delete bar, and reloads page 1 as a
                        // refresh (loadType 1) so the deleted rule disappears from the list.
                        to_project_wis.setText("\u6dfb\u52a0");
                        rly_delete.setVisibility(View.GONE);
                        AttendanceConfigureActivity.setPageIndexOf(AttendanceConfigureActivity.this, 1);
                        AttendanceConfigureActivity.loadAttendanceRulesOf(AttendanceConfigureActivity.this, 1, Boolean.valueOf(true));
                    }
                }

                @Override
                public void onDataReceived(AttendanceConfigureModel data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18172, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18172, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.handleResult(data);
                    }

                }

                @Override
                public void showError(String message, String code) {
                    if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 18171, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 18171, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // On failure, only a toast is shown; the selection mode, the selected
                        // beans and pageIndex stay unchanged.
                        AttendanceConfigureActivity.this.showPromptToast(message);
                    }

                }
            });
        }
    }

    /**
     * loadType: 0 = first load, 1 = refresh, 2 = load more.
     */
    private void loadAttendanceRules(final int loadType, Object showLoading) {
        // Fetches the page named by pageIndex and merges it into the adapter according to
        // loadType. pageIndex must already be set by the caller: onRefresh and the delete path set
        // it to 1, and onLoadMore increments it first.
        if (PatchProxy.isSupport(new Object[]{loadType, showLoading}, this, changeQuickRedirect, false, 18157, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{loadType, showLoading}, this, changeQuickRedirect, false, 18157, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            Request request = ((PostRequest) OkGo.post(ApiEndpoints.allAttendanceRuleUrl).tag(this)).params("pageIndex", pageIndex);
            // The page size is fixed at 20. For example, a load more after page 1 sends pageIndex
            // 2 with pageSize 20.
            request.params("pageSize", 20);
            request.params("projectId", projectId);
            // showLoading is passed straight to the callback constructor. The first load and the
            // reload button pass true, while pull-to-refresh, load-more and the post-result reload
            // pass false.
            request.execute(new CustomJsonCallBack<AttendanceConfigureModel>(this, showLoading) {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void handleResult(AttendanceConfigureModel model) {
                    if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 18173, new Class[]{AttendanceConfigureModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 18173, new Class[]{AttendanceConfigureModel.class}, Void.TYPE);
                    } else {
                        // Every successful load also leaves selection mode. Rows are replaced or
                        // appended, so any prior selection no longer matches the display.
                        to_project_wis.setText("\u6dfb\u52a0");
                        rly_delete.setVisibility(View.GONE);
                        // Types 0 and 1 replace the list and type 2 appends to it. For example,
                        // refreshing with 25 rules shown and a 20-rule page leaves 20 rows, while
                        // loading more would leave 45.
                        if (loadType == 0 || 1 == loadType) {
                            AttendanceConfigureActivity.adapterOf(AttendanceConfigureActivity.this).getData().clear();
                        }

                        // model.getAttendanceRules() is added as returned, so an empty page just
                        // adds nothing and then shows the empty view if the list is still empty.
                        AttendanceConfigureActivity.adapterOf(AttendanceConfigureActivity.this).getData().addAll(model.getAttendanceRules());
                        AttendanceConfigureActivity.adapterOf(AttendanceConfigureActivity.this).notifyDataSetChanged();
                        // Runs after the data change so the refresh-layout state reflects the page
                        // just added; updateEmptyLayout runs last because it reads the new item
                        // count.
                        AttendanceConfigureActivity.updateRefreshStateOf(AttendanceConfigureActivity.this, model.getPage(), loadType);
                        AttendanceConfigureActivity.updateEmptyLayoutOf(AttendanceConfigureActivity.this);
                    }
                }

                @Override
                public void onDataReceived(AttendanceConfigureModel data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18176, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18176, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.handleResult(data);
                    }

                }

                @Override
                public void onReloadClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18175, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18175, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Retries as a first load (type 0), which clears the list, but it does not
                        // reset pageIndex, so it requests whatever page was last asked for.
                        AttendanceConfigureActivity.loadAttendanceRulesOf(AttendanceConfigureActivity.this, 0, Boolean.valueOf(true));
                    }

                }

                @Override
                public void showError(String message, String code) {
                    if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 18174, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 18174, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        AttendanceConfigureActivity.this.showPromptToast(message);
                        // On error the toast is shown and finishRefresh is called on the refresh
                        // layout, the same call updateRefreshState makes after a successful
                        // refresh.
                        smartRefreshLayout.finishRefresh();
                        if (loadType == 2) {
                            AttendanceConfigureActivity.setPageIndexOf(AttendanceConfigureActivity.this, AttendanceConfigureActivity.this.pageIndex - 1);
                            smartRefreshLayout.finishLoadMore(false);
                        }
                    }

                }
            });
        }
    }

    private void loadFirstPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18149, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18149, null, Void.TYPE);
        } else {
            // The first load shows a loading indicator (true) and uses loadType 0, so any existing
            // rows are cleared.
            loadAttendanceRules(0, true);
        }
    }

    private void initRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18150, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18150, null, Void.TYPE);
        } else {
            // The list gets a vertical LinearLayoutManager, and nested scrolling is turned off so
            // the RecyclerView does not run its own nested scroll handling inside the page.
            this.addattendan_list.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is constructed here, so adapterOf returns null before this method runs;
            // onCreate calls it before loadFirstPage for that reason.
            this.adapter = new AttendanceConfigureAdapter(this.attendanceRules);
            this.addattendan_list.setNestedScrollingEnabled(false);
            this.addattendan_list.setAdapter(this.adapter);
            // Tapping the delete bar, which is visible only in selection mode, opens the
            // confirmation dialog.
            rly_delete.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18167, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18167, new Class[]{View.class}, Void.TYPE);
                    } else {
                        AttendanceConfigureActivity.showDeleteDialogOf(AttendanceConfigureActivity.this);
                    }

                }
            });
        }
    }

    private void initRefreshListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18156, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18156, null, Void.TYPE);
        } else {
            // Pull-to-refresh is routed to onRefresh and load-more to onLoadMore through the
            // layout's setOnRefreshListener and setOnLoadMoreListener registration calls.
            this.smartRefreshLayout.setOnRefreshListener(refreshlayout -> onRefresh(refreshlayout));
            this.smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> onLoadMore(refreshlayout));
        }
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18152, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18152, null, Void.TYPE);
        } else {
            this.initRefreshListeners();
            // The all-day row only navigates when not in selection mode. It passes -1 under the
            // key AttendanceRuleId and starts the activity without a request code, so returning
            // from it never triggers onActivityResult's reload.
            ll_Allday.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18169, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18169, new Class[]{View.class}, Void.TYPE);
                    } else if (rly_delete.getVisibility() == View.GONE) {
                        Intent intent = new Intent(AttendanceConfigureActivity.this, AlldayAttendancePeopleActivity.class);
                        intent.putExtra("projectId", AttendanceConfigureActivity.projectIdOf(AttendanceConfigureActivity.this));
                        intent.putExtra("AttendanceRuleId", -1);
                        AttendanceConfigureActivity.this.startActivity(intent);
                    }

                }
            });
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh: reset to the first page and reload as type 1, which replaces the rows
        // and calls finishRefresh when done.
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 18161, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 18161, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else {
            pageIndex = 1;
            loadAttendanceRules(1, false);
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more: advance to the next page before requesting it. For example, pageIndex 3
        // becomes 4 and the response is appended as type 2.
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 18160, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 18160, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else {
            ++pageIndex;
            loadAttendanceRules(2, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 18154, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 18154, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK && requestCode == 123) {
                pageIndex = 1;
                loadAttendanceRules(1, false);
            }
        }
    }

    private void updateRefreshState(BasePageBean page, int loadType) {
        // Finishes the refresh layout's pending action for the load type just completed. Type 1
        // calls finishRefresh; type 2 calls finishLoadMoreWithNoMoreData when the page reports it
        // is the last one and finishLoadMore otherwise; type 0 calls neither.
        if (PatchProxy.isSupport(new Object[]{page, loadType}, this, changeQuickRedirect, false, 18158, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{page, loadType}, this, changeQuickRedirect, false, 18158, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE);
        } else {
            if (loadType == 1) {
                this.smartRefreshLayout.finishRefresh();
            } else if (loadType == 2 && page.isIfLastPage()) {
                this.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else if (loadType == 2) {
                this.smartRefreshLayout.finishLoadMore();
            }

            SmartRefreshLayout refreshLayout = this.smartRefreshLayout;
            boolean singlePage = false;
            // The flag passed to setNoMoreData is true when the server reports at most one page.
            // For example, a pageTotal of 1 or 0 passes true and a pageTotal of 3 passes false,
            // and this runs for every load type.
            if (page.getPageTotal() <= 1) {
                singlePage = true;
            }

            refreshLayout.setNoMoreData(singlePage);
        }
    }

    private void updateEmptyLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18159, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18159, null, Void.TYPE);
        } else {
            RecyclerView.Adapter listAdapter = this.adapter;
            // A null adapter counts as empty, so the empty view also shows if this runs before
            // initRecyclerView.
            if (listAdapter != null && listAdapter.getItemCount() != 0) {
                load_empty_layout.setVisibility(View.GONE);
            } else {
                load_empty_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.icon_close, R.id.to_project_wis})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18153, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18153, new Class[]{View.class}, Void.TYPE);
        } else {
            switch (view.getId()) {
                case R.id.icon_close:
                    this.finish();
                    break;
                case R.id.to_project_wis:
                    // The text equals the reset literal only outside selection mode. In that case
                    // it opens the add screen with request code 123, so a RESULT_OK return reloads
                    // the list.
                    if (this.to_project_wis.getText().toString().equals("\u6dfb\u52a0")) {
                        Intent intent = new Intent(this, AddAttendanceTimeActivity.class);
                        intent.putExtra("projectId", projectId);
                        this.startActivityForResult(intent, 123);
                    } else {
                        // In selection mode this button cancels: it restores the reset text, hides
                        // the delete bar, clears every bean's select flag and redraws all rows so
                        // the checkboxes disappear.
                        this.to_project_wis.setText("\u6dfb\u52a0");
                        rly_delete.setVisibility(View.GONE);
                        Iterator iterator = this.adapter.getData().iterator();

                        while (iterator.hasNext()) {
                            AttendanceConfigureModel.AttendanceRulesBean rule = (AttendanceConfigureModel.AttendanceRulesBean) iterator.next();
                            rule.setSelect(false);
                        }

                        this.adapter.notifyDataSetChanged();
                    }
            }

        }
    }

    /**
     * An inner, non-static class, so the row listeners can reach the activity's views and fields
     * directly. It expects every data item to be an AttendanceConfigureModel.AttendanceRulesBean,
     * because convert casts each one unchecked.
     */
    class AttendanceConfigureAdapter extends BaseQuickAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        public AttendanceConfigureAdapter(@Nullable List<AttendanceConfigureModel.AttendanceRulesBean> list) {
            // Every row inflates item_attendanceconfigure. The list given here becomes the
            // adapter's data source, read back later through getData().
            super(R.layout.item_attendanceconfigure, list);
        }


        @SuppressLint("ResourceAsColor")
        protected void bindRuleItem(BaseViewHolder holder, AttendanceConfigureModel.AttendanceRulesBean bean) {
            if (PatchProxy.isSupport(new Object[]{holder, bean}, this, changeQuickRedirect, false, 18177, new Class[]{BaseViewHolder.class, AttendanceConfigureModel.AttendanceRulesBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, bean}, this, changeQuickRedirect, false, 18177, new Class[]{BaseViewHolder.class, AttendanceConfigureModel.AttendanceRulesBean.class}, Void.TYPE);
            } else {
                holder.setText(R.id.tv_attendanceRuleName, bean.getAttendanceRuleName());
                String normalTime = "";
                String overtime = "";
                String lateRange = "";
                int absentMinutes = 0;
                int elasticTime = 0;
                int attendanceType = 0;

                // getUserAttendancePeriodList() is read on every pass and must not be null. An
                // empty list leaves all strings empty and all numbers 0, which hides every detail
                // row and shows the non-13 range text.
                for (int index = 0; index < bean.getUserAttendancePeriodList().size(); ++index) {
                    AttendanceConfigureModel.UserAttendancePeriodListBean period = bean.getUserAttendancePeriodList().get(index);
                    // Rule-wide settings are taken from the first period
                    if (index == 0) {
                        // The late range joins two interval values with a dash. For example, a
                        // leave-early interval of 5 and an arrive-neglect interval of 30 give
                        // "5-30", and the second value is also reused as the absent threshold.
                        lateRange = period.getLeaveEarlyInterval() + "-" + period.getArriveNeglectInterval();
                        absentMinutes = period.getArriveNeglectInterval();
                        elasticTime = period.getElasticTime();
                        attendanceType = period.getAttendanceType();
                    }

                    // Times come in the "yyyy-MM-dd HH:mm:ss" form and are reduced to "HH:mm" by
                    // CommonUtils.formatDateString.
                    String arriveTime = CommonUtils.formatDateString(period.getArriveTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                    String leaveTime = CommonUtils.formatDateString(period.getLeaveTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                    // Each matching period adds "arrive -leave " with a trailing space. For
                    // example, two matching periods that format to 08:00–12:00 and 13:00–17:00
                    // build "08:00 -12:00 13:00 -17:00 ". Names are trimmed before comparison, and
                    // a period matching none of the four literals adds nothing.
                    if (period.getAttendanceRuleTimeName().trim().equals("\u4e0a\u5348")) {
                        normalTime = normalTime + arriveTime + " -" + leaveTime + " ";
                    }

                    if (period.getAttendanceRuleTimeName().trim().equals("\u4e0b\u5348")) {
                        normalTime = normalTime + arriveTime + " -" + leaveTime + " ";
                    }

                    if (period.getAttendanceRuleTimeName().trim().equals("\u591c\u95f4")) {
                        normalTime = normalTime + arriveTime + " -" + leaveTime + " ";
                    }

                    // Overtime entries are concatenated with no separator or trailing space,
                    // unlike the regular-time entries.
                    if (period.getAttendanceRuleTimeName().trim().equals("\u52a0\u73ed")) {
                        overtime = overtime + arriveTime + " -" + leaveTime;
                    }
                }

                TextView normalTimeView = (TextView) holder.getView(R.id.tv_normaltime);
                LinearLayout normalTimeLayout = (LinearLayout) holder.getView(R.id.tv_normaltime_layout);
                // When there is no regular time, both the label layout and the text view are
                // hidden. The non-empty branch shows both and sets the text.
                if (!TextUtils.isEmpty(normalTime)) {
                    normalTimeLayout.setVisibility(View.VISIBLE);
                    normalTimeView.setVisibility(View.VISIBLE);
                    normalTimeView.setText(normalTime);
                } else {
                    normalTimeLayout.setVisibility(View.GONE);
                    normalTimeView.setVisibility(View.GONE);
                }

                TextView overtimeView = (TextView) holder.getView(R.id.tv_jia_time);
                LinearLayout overtimeLayout = (LinearLayout) holder.getView(R.id.tv_jia_time_layout);
                if (!TextUtils.isEmpty(overtime)) {
                    overtimeLayout.setVisibility(View.VISIBLE);
                    overtimeView.setText(overtime);
                } else {
                    overtimeLayout.setVisibility(View.GONE);
                }

                TextView lateView = (TextView) holder.getView(R.id.late_tv);
                LinearLayout lateLayout = (LinearLayout) holder.getView(R.id.late_tv_layout);
                if (!TextUtils.isEmpty(lateRange)) {
                    // "0-0" means both intervals were 0, so the late row is hidden just as it is
                    // for an empty string.
                    if (!lateRange.equals("0-0")) {
                        lateLayout.setVisibility(View.VISIBLE);
                        lateView.setText(lateRange + "\u5206\u949f");
                    } else {
                        lateLayout.setVisibility(View.GONE);
                    }
                } else {
                    lateLayout.setVisibility(View.GONE);
                }

                TextView absentView = (TextView) holder.getView(R.id.tv_absent_from_work);
                LinearLayout absentLayout = (LinearLayout) holder.getView(R.id.tv_absent_from_work_layout);
                // With absentMinutes 30, the text is built as the prefix literal + "30" + the
                // suffix literal; with 0 the row is hidden.
                if (absentMinutes != 0) {
                    absentLayout.setVisibility(View.VISIBLE);
                    absentView.setText("\u5927\u4e8e" + absentMinutes + "\u5206\u949f\u7b97\u7f3a\u52e4");
                } else {
                    absentLayout.setVisibility(View.GONE);
                }

                TextView elasticityView = (TextView) holder.getView(R.id.tv_elasticity);
                LinearLayout elasticityLayout = (LinearLayout) holder.getView(R.id.tv_elasticity_layout);
                if (elasticTime != 0) {
                    elasticityLayout.setVisibility(View.VISIBLE);
                    elasticityView.setText(elasticTime + "\u5206\u949f");
                } else {
                    elasticityLayout.setVisibility(View.GONE);
                }

                TextView rangeView = (TextView) holder.getView(R.id.tv_range);
                // Only attendanceType 13 selects the first literal. Every other value, including
                // the default 0 for a rule with no periods, selects the second.
                if (attendanceType == 13) {
                    rangeView.setText("\u81ea\u5b9a\u4e49");
                } else {
                    rangeView.setText("\u6bcf\u5929\u751f\u6548");
                }

                CheckBox checkBox = (CheckBox) holder.getView(R.id.CheckBox_boxview);
                // The checkbox mirrors the bean's select flag and is shown only for selected rows,
                // so unselected rows have no visible box even while in selection mode.
                checkBox.setChecked(bean.isSelect());
                if (bean.isSelect()) {
                    checkBox.setVisibility(View.VISIBLE);
                } else {
                    checkBox.setVisibility(View.GONE);
                }

                // Long press enters selection mode with this item selected
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean onLongClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18179, new Class[]{View.class}, Boolean.TYPE)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 18179, new Class[]{View.class}, Boolean.TYPE);
                        }

                        // A long press enters selection mode from either mode. It marks the
                        // pressed row selected without clearing the others, so a long press on a
                        // second row leaves two rows selected.
                        AttendanceConfigureActivity.this.to_project_wis.setText("\u53d6\u6d88");
                        AttendanceConfigureActivity.this.rly_delete.setVisibility(View.VISIBLE);
                        ((AttendanceConfigureModel.AttendanceRulesBean) AttendanceConfigureAdapter.this.getData().get(holder.getAdapterPosition())).setSelect(true);
                        AttendanceConfigureAdapter.this.notifyDataSetChanged();
                        return true;
                    }
                });
                // A tap's behaviour depends on the mode. Outside selection mode it opens the
                // rule's detail screen with request code 123; inside it, it changes the selection.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18180, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18180, new Class[]{View.class}, Void.TYPE);
                            return;
                        }

                        // The detail screen gets the bean captured when this row was bound. A
                        // RESULT_OK return reloads page 1 through onActivityResult.
                        if (AttendanceConfigureActivity.this.rly_delete.getVisibility() == View.GONE) {
                            Intent intent = new Intent(AttendanceConfigureActivity.this, AttendanceTimeDetialActivity.class);
                            intent.putExtra("projectId", AttendanceConfigureActivity.projectIdOf(AttendanceConfigureActivity.this));
                            intent.putExtra("attendanceRuleId", bean.getAttendanceRuleId());
                            AttendanceConfigureActivity.this.startActivityForResult(intent, 123);
                        } else {
                            // In selection mode: toggle this item, deselect all others
                            for (int position = 0; position < AttendanceConfigureAdapter.this.getData().size(); ++position) {
                                // For example, with row A selected and row B tapped, A is cleared
                                // and B becomes selected. Tapping B again clears every row and
                                // leaves selection mode, so at most one row stays selected after a
                                // tap.
                                AttendanceConfigureModel.AttendanceRulesBean rule = (AttendanceConfigureModel.AttendanceRulesBean) AttendanceConfigureAdapter.this.getData().get(position);
                                // The position is read from the holder at tap time rather than
                                // captured at bind time, so it follows the row's current place in
                                // the list.
                                if (position == holder.getAdapterPosition()) {
                                    if (rule.isSelect()) {
                                        // Tapping the only selected row exits selection mode: the
                                        // text is reset, the bar is hidden and every flag is
                                        // cleared. Later rows in this loop are then cleared again
                                        // by the else branch, which changes nothing.
                                        AttendanceConfigureActivity.this.to_project_wis.setText("\u6dfb\u52a0");
                                        AttendanceConfigureActivity.this.rly_delete.setVisibility(View.GONE);
                                        Iterator iterator = AttendanceConfigureActivity.adapterOf(AttendanceConfigureActivity.this).getData().iterator();

                                        while (iterator.hasNext()) {
                                            AttendanceConfigureModel.AttendanceRulesBean otherRule = (AttendanceConfigureModel.AttendanceRulesBean) iterator.next();
                                            otherRule.setSelect(false);
                                        }
                                    } else {
                                        rule.setSelect(true);
                                    }
                                } else {
                                    // Every row other than the tapped one is cleared, whatever its
                                    // previous state.
                                    rule.setSelect(false);
                                }
                            }

                            // Rebinds all rows so every checkbox matches the updated flags.
                            AttendanceConfigureAdapter.this.notifyDataSetChanged();
                        }
                    }
                });
            }
        }

        @Override
        @SuppressLint("ResourceAsColor")
        protected void convert(BaseViewHolder holder, Object item) {
            // Casts the raw item to AttendanceRulesBean and delegates to bindRuleItem, so a data
            // item of any other type fails here with ClassCastException.
            if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 18178, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 18178, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            } else {
                this.bindRuleItem(holder, (AttendanceConfigureModel.AttendanceRulesBean) item);
            }

        }

    }
}
