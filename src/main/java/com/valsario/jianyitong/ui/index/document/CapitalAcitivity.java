/*
 * Shows a project's fund records as a paged list grouped by date, with three summary bars for
 * contract amount, income and payments, and lets the user add, edit or delete a record. onCreate
 * reads the project id and calls loadData, which fans out to loadFundSummary for the bars and
 * loadCapitalList for the rows. List responses fill capitalList, which FundListAdapter renders
 * with one nested FundItemAdapter per date. Tapping an entry records its id and opens
 * showItemMenu: edit sets editMode and opens AddCapitalDailog, while delete goes through
 * DeleteClickListener and DeleteConfirmCallback to deleteFund. saveFund picks updateFund or
 * submitNewFund by editMode, and every successful change sets ProjectBaseInfoFragment.needRefresh
 * and reloads the list.
 */
package com.valsario.jianyitong.ui.index.document;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.AddCapitalDailog;
import com.valsario.jianyitong.dialog.DeleteConfirmDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CapitalInfo;
import com.valsario.jianyitong.model.PageInfo;
import com.valsario.jianyitong.model.ProjectFundsInfo;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.create.ProjectBaseInfoFragment;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.DensityUtils2;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.view.TitleView;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.OnCompressListener;

/**
 * 项目资金变更记录界面
 */
public class CapitalAcitivity extends BaseFragmentActivity implements View.OnClickListener, OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    /**
     * Robust patch hook. While it is null, every PatchProxy.isSupport guard in this class returns
     * false and the method body runs. When an installed patch covers a method, the guard
     * dispatches to the patch and returns its result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by the camera/storage permission request and onActivityResult, so a result carrying
     * this code is either a permission answer or a finished capture.
     */
    private final int requestCode = 12345;

    private static final String TAG = "CapitalAcitivity";
    private TitleView titleView;

    private RefreshLayout refreshLayout;

    private ProgressBar contractProgressBar;
    private ProgressBar receiveProgressBar;
    private ProgressBar expandProgressBar;

    private TextView contractAmountText;
    private TextView receiveAmountText;
    private TextView expandAmountText;

    private ListView listView;

    private ImageButton addCapitalButton;

    /**
     * Held add/edit dialog. Permission and capture results are forwarded to it, so they reach
     * whichever dialog was stored here last.
     */
    private AddCapitalDailog addCapitalDialog;

    /**
     * Last confirm dialog built by DeleteClickListener; it is written and read through the static
     * accessors below.
     */
    private DeleteConfirmDialog deleteDialog;

    private View loadErrorView;

    private View emptyView;

    /**
     * Rows shown by FundListAdapter, one CapitalInfo per date. The adapter reads this list
     * directly, so every change is followed by notifyDataSetChanged. A first-page load replaces
     * its content and a next-page load appends to it.
     */
    private List<CapitalInfo> capitalList = new ArrayList<>();

    /**
     * 当前页
     */
    private int pageIndex = 1;

    /**
     * Paging state from the last parsed list response. Until the first response arrives it is
     * null: loadData(2) then asks for page 1, and the last-page check in onFinish treats more
     * pages as available.
     */
    private PageInfo pageInfo;

    /**
     * Rows requested per page; every list request sends this value.
     */
    private int pageSize = 15;

    private FundListAdapter adapter;

    /**
     * Chooses the save path in saveFund. It becomes true after 修改 in showItemMenu and false after
     * the add button, so whichever of those taps came last decides between updateFund and
     * submitNewFund.
     */
    private boolean editMode;

    /**
     * Fund id of the entry last tapped in the list. updateFund sends it as projectFundId, so an
     * edit targets the most recently tapped entry; deletion uses the bean's own id instead.
     */
    private int currentFundId;

    public static final String EXTRA_PROJECT_ID = "PROJECT_ID";

    /**
     * Read once in onCreate, and 0 when the extra is missing. Every request URL and parameter set
     * uses it.
     */
    private long projectId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Robust guard: when a patch supports this method it runs instead and the body is skipped.
        // The same pattern opens every method below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8429, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8429, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.document_capital_activity);

        titleView = findViewById(R.id.titleView);
        refreshLayout = findViewById(R.id.refreshView);
        contractProgressBar = findViewById(R.id.progress_contract_amount);
        receiveProgressBar = findViewById(R.id.progress_receive_amount);
        expandProgressBar = findViewById(R.id.progress_expand_amount);
        contractAmountText = findViewById(R.id.txt_contract_amount);
        receiveAmountText = findViewById(R.id.txt_receive_amount);
        expandAmountText = findViewById(R.id.txt_expand_amount);
        emptyView = findViewById(R.id.emptyData);
        listView = findViewById(R.id.listView);
        loadErrorView = findViewById(R.id.loadErrorView);

        addCapitalButton = findViewById(R.id.btnAddCapital);
        addCapitalButton.setOnClickListener(this);

        // The activity implements OnRefreshListener and com.scwang.smart.refresh.layout.listener.OnLoadMoreListener and is handed to the
        // layout through setOnRefreshListener and setOnLoadMoreListener. Its onLoadMore and onRefresh methods below start list loads.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        adapter = new FundListAdapter(this);

        // The footer is added before setAdapter, since older platform versions reject
        // addFooterView once an adapter is set.
        addFooter(listView);

        listView.setAdapter(adapter);

        titleView.setTitleWithLeftIcon("项目资金", R.drawable.ic_back, this);

        // Must be read before loadData(0), because both requests built there use projectId for
        // their URL and parameters.
        projectId = getIntent().getLongExtra(EXTRA_PROJECT_ID, 0);

        // Mode 0 is the first load: it fetches the summary plus page 1 and hands loadErrorView to
        // the list callback.
        loadData(0);
    }

    /**
     * Static accessors let DeleteClickListener, a separate class, read and replace the private
     * deleteDialog field.
     */
    public static DeleteConfirmDialog getDeleteDialog(CapitalAcitivity activity) {
        return activity.deleteDialog;
    }

    /**
     * Stores dialog as the activity's delete dialog and returns the same instance.
     */
    public static DeleteConfirmDialog setDeleteDialog(CapitalAcitivity activity, DeleteConfirmDialog dialog) {
        activity.deleteDialog = dialog;
        return dialog;
    }

    private void addFooter(ListView view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8430, new Class[]{ListView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8430, new Class[]{ListView.class}, Void.TYPE);
            return;
        }
        // Appends a blank view 75dp tall after the last row, leaving empty space below the final
        // record. DensityUtils2 converts the dp value to pixels for this screen.
        View footerView = new View(this);
        footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtils2.dpToPx(this, 75.0F)));

        view.addFooterView(footerView);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 8431, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 8431, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Requests the page after the last one received, or page 1 if none has arrived. It does
        // not reload the summary and does not clear capitalList, so the new rows are appended.
        loadData(2);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 8432, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 8432, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // capitalList is emptied right away, and the list is told so before any layout reads it.
        // The mode 1 callback clears it again when the response arrives and then refills it, and
        // loadData(1) also refreshes the summary bars.
        capitalList.clear();
        adapter.notifyDataSetChanged();
        loadData(1);
    }

    /**
     * Computes the progress value for a share a of a total b, with a floor of 10 for small nonzero
     * shares.
     */
    private int calcPercent(double a, double b) {
        if (PatchProxy.isSupport(new Object[]{new Double(a), new Double(b)}, this, changeQuickRedirect, false, 8447, new Class[]{Double.TYPE, Double.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Double(a), new Double(b)}, this, changeQuickRedirect, false, 8447, new Class[]{Double.TYPE, Double.TYPE}, Integer.TYPE)).intValue();
        }
        BigDecimal aD = new BigDecimal(a);
        BigDecimal bD = new BigDecimal(b);
        // ROUND_UP rounds away from zero at two decimals, so any nonzero quotient is at least 0.01
        // in size. For example, 1 over 300 is 0.0033 and becomes 0.01, while 50 over 200 stays
        // 0.25. The division throws ArithmeticException when b is zero, which is why
        // onSummaryLoaded calls this only when the contract fund is nonzero.
        double result = aD.divide(bD, 2, BigDecimal.ROUND_UP).doubleValue();
        int percent = (int) (100 * result);

        // Only a zero a gives 0. Results of 11 and up pass through unchanged: 25 stays 25, and
        // values over 100 are not capped here. Everything else, including negative results,
        // becomes 10, so 1 over 300 ends as 10.
        if (percent == 0) {
            return 0;
        } else if (percent > 10) {
            return percent;
        } else {
            return 10;
        }
    }

    /**
     * Outer adapter with one row per CapitalInfo in capitalList; each row shows the date and a
     * nested list of that date's fund entries.
     */
    class FundListAdapter extends BaseAdapter {

        private Context context;

        public FundListAdapter(Context context) {

            this.context = context;
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8476, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8476, null, Integer.TYPE)).intValue();
            }
            return capitalList.size();
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8477, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8477, new Class[]{Integer.TYPE}, Object.class);
            }
            return capitalList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 8478, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 8478, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }

            ItemHolder holder;

            // A fresh row is inflated and its views are looked up once into an ItemHolder;
            // recycled rows take their holder from the tag.
            if (convertView == null) {

                holder = new ItemHolder();

                // Inflated with a null parent, so layout parameters declared on the item's root
                // are not applied.
                convertView = LayoutInflater.from(context).inflate(R.layout.index_proinfo_capital_list_item, null);

                holder.listView = convertView.findViewById(R.id.noScroListView);

                holder.dateText = convertView.findViewById(R.id.date);

                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }

            CapitalInfo item = capitalList.get(position);

            holder.listView = convertView.findViewById(R.id.noScroListView);

            // A new FundItemAdapter is built on every bind. The nested list therefore shows the
            // entries of the CapitalInfo at this position even when the row view is recycled.
            holder.listView.setAdapter(new FundItemAdapter(item.getProjectFunds()));

            // The date comes from item.getDate() formatted by FormatUtils.formatMillisAsDate,
            // prefixed with 日期.
            holder.dateText.setText("日期: " + FormatUtils.formatMillisAsDate(item.getDate()));

            return convertView;
        }

        /**
         * Caches a row's nested list and date text on the row view's tag.
         */
        private class ItemHolder {
            public ListView listView;

            public TextView dateText;
        }

        /**
         * Inner adapter over one date's fund entries. It inflates a new view on every call instead
         * of reusing convertView, and wires the voucher and menu taps for each entry.
         */
        private class FundItemAdapter extends BaseAdapter {

            /**
             * Stored as passed, not copied. getCount sizes it directly, so it must not be null.
             */
            List<CapitalInfo.ProjectFundsBean> fundList;

            public FundItemAdapter(List<CapitalInfo.ProjectFundsBean> fundList) {

                this.fundList = fundList;
            }

            @Override
            public int getCount() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8479, null, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8479, null, Integer.TYPE)).intValue();
                }
                return fundList.size();
            }

            @Override
            public Object getItem(int position) {

                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8480, new Class[]{Integer.TYPE}, Object.class)) {
                    return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8480, new Class[]{Integer.TYPE}, Object.class);
                }

                return fundList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 8481, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                    return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 8481, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
                }

                convertView = LayoutInflater.from(context).inflate(R.layout.index_proinfo_capital_sec_list_item, null);

                // final so the click listeners below keep the entry at this position.
                final CapitalInfo.ProjectFundsBean bean = fundList.get(position);

                TextView amountText = convertView.findViewById(R.id.txtAmount);

                TextView descText = convertView.findViewById(R.id.txtDesc);

                TextView scanText = convertView.findViewById(R.id.txtScan);

                LinearLayout fundLayout = convertView.findViewById(R.id.secondList_Linear);

                // Negative amounts use green_7 for all three texts; zero and positive amounts use
                // red_5.
                if (bean.getFundAmount() < 0) {
                    amountText.setTextColor(getResources().getColor(R.color.green_7));
                    descText.setTextColor(getResources().getColor(R.color.green_7));
                    scanText.setTextColor(getResources().getColor(R.color.green_7));
                } else {
                    amountText.setTextColor(getResources().getColor(R.color.red_5));
                    descText.setTextColor(getResources().getColor(R.color.red_5));
                    scanText.setTextColor(getResources().getColor(R.color.red_5));
                }
                // Only non-negative amounts get a plus sign prepended, so 0 displays with a plus.
                // Negative amounts appear exactly as FormatUtils.formatGroupedDecimal returns
                // them.
                if (bean.getFundAmount() < 0) {
                    amountText.setText(FormatUtils.formatGroupedDecimal(bean.getFundAmount()));
                } else {
                    amountText.setText("+" + FormatUtils.formatGroupedDecimal(bean.getFundAmount()));
                }
                descText.setText(bean.getRemark());

                scanText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8482, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8482, new Class[]{View.class}, Void.TYPE);
                            return;
                        }

                        // Opens PhotoActivity only when the entry has at least one picture,
                        // passing the list under "list" (cast to Serializable) and 0 under "ID". A
                        // null or empty picture list shows a toast instead.
                        if (bean.getPics() != null && bean.getPics().size() > 0) {

                            Intent intent = new Intent(CapitalAcitivity.this, PhotoActivity.class);
                            intent.putExtra("list", (Serializable) bean.getPics());
                            intent.putExtra("ID", 0);
                            startActivity(intent);
                        } else {
                            showShortToast("没有凭证图片");
                        }
                    }
                });

                fundLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8483, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8483, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // The tapped entry's id is recorded before the menu opens, because an edit
                        // started from that menu sends currentFundId rather than the bean's id.
                        currentFundId = bean.getFundId();
                        showItemMenu(bean);
                    }
                });
                return convertView;
            }
        }
    }


    /**
     * Builds a bottom sheet from a two-option layout and overwrites its txtInfo and txtFile labels
     * with 修改 and 删除.
     */
    private void showItemMenu(final CapitalInfo.ProjectFundsBean fundBean) {
        if (PatchProxy.isSupport(new Object[]{fundBean}, this, changeQuickRedirect, false, 8443, new Class[]{CapitalInfo.ProjectFundsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fundBean}, this, changeQuickRedirect, false, 8443, new Class[]{CapitalInfo.ProjectFundsBean.class}, Void.TYPE);
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.sheet_dialog);

        View view = getLayoutInflater().inflate(R.layout.index_pro_doc_choose_dialog_layout, null);

        TextView editText = (TextView) view.findViewById(R.id.txtInfo);
        editText.setText("修改");
        TextView deleteText = (TextView) view.findViewById(R.id.txtFile);
        deleteText.setText("删除");
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8463, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8463, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // editMode is set so a later saveFund call routes to updateFund. A new
                // AddCapitalDailog built with fundBean replaces any dialog held in
                // addCapitalDialog, and the menu is dismissed after it opens.
                editMode = true;
                addCapitalDialog = new AddCapitalDailog(CapitalAcitivity.this, CapitalAcitivity.this, "修改", fundBean);
                addCapitalDialog.show();
                dialog.dismiss();
            }
        });
        // Delete goes through DeleteClickListener, which shows the confirm dialog and dismisses
        // this menu.
        deleteText.setOnClickListener(new DeleteClickListener(CapitalAcitivity.this, fundBean, dialog));
        // 定义Dialog布局和参数
        Window window = dialog.getWindow();// 得到Dialog的Window对象
        window.setContentView(view);// 显示视图
        window.setGravity(Gravity.BOTTOM);// 显示位置
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度铺满整个屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度自适应
        window.setAttributes(lp);// 设置参数
        // 显示自定义Dialog
        dialog.show();
    }

    /**
     * Handles the add button and left_view; clicks with any other id are ignored.
     */
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8434, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8434, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (v.getId() == R.id.btnAddCapital) {

            // editMode is cleared so a later saveFund call creates a new record. A dialog is
            // created only when none is held; otherwise the held instance is reused after its
            // upload text is reset to 添加.
            editMode = false;
            if (addCapitalDialog == null) {
                addCapitalDialog = new AddCapitalDailog(this, this);
            }
            addCapitalDialog.setUploadText("添加");
            addCapitalDialog.show();
        } else if (v.getId() == R.id.left_view) {
            finish();
        }
    }

    /**
     * Dispatches by mode. Mode 0 is the first load and mode 1 a reload; both fetch the summary and
     * page 1. Mode 2 fetches only the next list page, and any other value does nothing.
     */
    private void loadData(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 8433, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 8433, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        if (type == 0) {

            loadFundSummary();

            loadCapitalList(0, 1, pageSize);

        } else if (type == 1) {

            loadFundSummary();

            loadCapitalList(1, 1, pageSize);

        } else if (type == 2) {
            // The next page is one past the page number in the last response: with pageInfo at
            // page 3 this asks for page 4. Before any response it asks for page 1.
            if (pageInfo == null) {
                loadCapitalList(2, 1, pageSize);
            } else
                loadCapitalList(2, pageInfo.getPageIndex() + 1, pageSize);
        }
    }

    /**
     * Posts one list request for pageIndex. loadingMode is captured by the callback, where it
     * decides between replacing and appending rows and which layout calls run in onFinish.
     */
    private void loadCapitalList(final int loadingMode, final int pageIndex, int pageSize) {

        if (PatchProxy.isSupport(new Object[]{new Integer(loadingMode), new Integer(pageIndex), new Integer(pageSize)}, this, changeQuickRedirect, false, 8441, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(loadingMode), new Integer(pageIndex), new Integer(pageSize)}, this, changeQuickRedirect, false, 8441, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }

        // Only mode 0 passes loadErrorView to CustomStringCallBack; reloads and next-page loads
        // pass false.
        OkGo.<String>post(ApiUrls.getFundListUrl(String.valueOf(projectId)))
                .tag(this)
                .params("projectId", projectId)
                .params("pageIndex", pageIndex)
                .params("pageSize", pageSize)
                .execute(new CustomStringCallBack<String>(this, loadingMode == 0 ? loadErrorView : false) {
                    @Override
                    public void showError(String errorMsg, String hintMsg) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, hintMsg}, this, changeQuickRedirect, false, 8457, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, hintMsg}, this, changeQuickRedirect, false, 8457, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showShortToast(errorMsg);
                    }

                    @Override
                    public void onDataReceived(String jsonString) {
                        if (PatchProxy.isSupport(new Object[]{jsonString}, this, changeQuickRedirect, false, 8456, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{jsonString}, this, changeQuickRedirect, false, 8456, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        // An exception thrown anywhere in the try, for example when the page or
                        // data key is missing, is caught and ignored. Rows are added only after
                        // parsing succeeds, so capitalList then keeps what it held before this
                        // response.
                        try {
                            // The activity's pageIndex is set before parsing, so it records the
                            // requested page even if parsing then fails.
                            CapitalAcitivity.this.pageIndex = pageIndex;
                            JSONObject jsonObject = JSON.parseObject(jsonString);

                            JSONObject object = jsonObject.getJSONObject("page");

                            // pageInfo is replaced before the rows are added, so the last-page
                            // check in onFinish and the next loadData(2) both use this response's
                            // paging.
                            pageInfo = JSON.parseObject(object.toString(), PageInfo.class);

                            JSONArray array = jsonObject.getJSONArray("data");

                            List<CapitalInfo> capitalInfoList = JSON.parseArray(array.toString(), CapitalInfo.class);

                            // Modes 0 and 1 replace the list and show emptyView when the response
                            // has no rows. Mode 2 appends, and hides emptyView only if it is
                            // activated.
                            if (loadingMode == 1 || loadingMode == 0) {
                                capitalList.clear();
                                if (array == null || array.size() == 0) {
                                    emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    emptyView.setVisibility(View.GONE);
                                }
                            } else {
                                if (emptyView.isActivated()) {
                                    emptyView.setVisibility(View.GONE);
                                }
                            }

                            capitalList.addAll(capitalInfoList);
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onReloadClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8459, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8459, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        super.onReloadClick(view);
                        // A retry reruns the whole load for the same mode. Mode 0 refetches the
                        // summary too, and mode 2 asks for the page after the last one parsed.
                        loadData(loadingMode);
                    }

                    @Override
                    public void onFinish() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8458, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8458, null, Void.TYPE);
                            return;
                        }
                        super.onFinish();
                        // Mode 2 finishes with finishLoadMore and mode 1 with finishRefresh on refreshLayout; mode 0 calls
                        // neither.
                        if (loadingMode == 2) {
                            refreshLayout.finishLoadMore();
                        } else if (loadingMode == 1) {
                            refreshLayout.finishRefresh();
                        }

                        // setEnableLoadMore gets false once the server reports the last page, and true otherwise,
                        // including when no paging info has been parsed yet.
                        if (pageInfo != null && pageInfo.isIfLastPage()) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                    }
                });

    }

    /**
     * Fetches the totals for the three summary bars. The callback casts the response to
     * ProjectFundsInfo and passes it to onSummaryLoaded.
     */
    private void loadFundSummary() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8446, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8446, null, Void.TYPE);
            return;
        }
        OkGo.<ProjectFundsInfo>post(ApiUrls.getFundInformationUrl(projectId))
                .tag(this)
                .params("projectId", projectId)
                .execute(new CustomJsonCallBack<ProjectFundsInfo>(this, false) {
                    @Override
                    public void showError(String errorMsg, String hintMsg) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, hintMsg}, this, changeQuickRedirect, false, 8473, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, hintMsg}, this, changeQuickRedirect, false, 8473, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showShortToast(errorMsg);
                    }

                    @Override
                    public void onDataReceived(ProjectFundsInfo object) {
                        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 8475, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{object}, this, changeQuickRedirect, false, 8475, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        ProjectFundsInfo fundsInfo = object;
                        onSummaryLoaded(fundsInfo);
                    }

                    public void onSummaryLoaded(ProjectFundsInfo fundsInfo) {
                        if (PatchProxy.isSupport(new Object[]{fundsInfo}, this, changeQuickRedirect, false, 8472, new Class[]{ProjectFundsInfo.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{fundsInfo}, this, changeQuickRedirect, false, 8472, new Class[]{ProjectFundsInfo.class}, Void.TYPE);
                            return;
                        }
                        // A zero contract fund shows 未填写 and empties all three bars, while still
                        // listing the income and payment totals in 万元. This branch also keeps
                        // calcPercent from dividing by zero.
                        if (fundsInfo.getData().getContractFund() == 0) {
                            contractProgressBar.setProgress(0);
                            contractAmountText.setText("未填写");

                            receiveProgressBar.setProgress(0);
                            expandProgressBar.setProgress(0);
                            receiveAmountText.setText(FormatUtils.formatTenThousand(fundsInfo.getData().getIncomeTotal()) + "万元");
                            expandAmountText.setText(FormatUtils.formatTenThousand(fundsInfo.getData().getAbsPayTotal()) + "万元");
                        } else {
                            // Otherwise the contract bar is full and the other two show their
                            // share of the contract. For example, a contract of 1000000 with
                            // income 250000 gives 0.25, so progress 25.
                            contractProgressBar.setProgress(100);
                            contractAmountText.setText(FormatUtils.formatTenThousand(fundsInfo.getData().getContractFund()) + "万元");
                            receiveProgressBar.setProgress(calcProgressOf(CapitalAcitivity.this, fundsInfo.getData().getIncomeTotal(), fundsInfo.getData().getContractFund()));
                            receiveAmountText.setText(FormatUtils.formatTenThousand(fundsInfo.getData().getIncomeTotal()) + "万元");
                            expandProgressBar.setProgress(calcProgressOf(CapitalAcitivity.this, fundsInfo.getData().getAbsPayTotal(), fundsInfo.getData().getContractFund()));
                            expandAmountText.setText(FormatUtils.formatTenThousand(fundsInfo.getData().getAbsPayTotal()) + "万元");
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8474, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8474, null, Void.TYPE);
                            return;
                        }
                        super.onFinish();

                    }
                });
    }

    /**
     * Saves the form. With no pictures it sends at once; otherwise it waits until one File per
     * picture has come back from top.zibin.luban.Luban. In both cases editMode picks updateFund or
     * submitNewFund, and deleteIds is passed only to updateFund.
     */
    public void saveFund(View v, final double fundAmount, final String remark, List<String> pictures, final List<Integer> deleteIds) {
        if (PatchProxy.isSupport(new Object[]{v, new Double(fundAmount), remark, pictures, deleteIds}, this, changeQuickRedirect, false, 8439, new Class[]{View.class, Double.TYPE, String.class, List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v, new Double(fundAmount), remark, pictures, deleteIds}, this, changeQuickRedirect, false, 8439, new Class[]{View.class, Double.TYPE, String.class, List.class, List.class}, Void.TYPE);
            return;
        }
        final List<File> files = new ArrayList<>();

        // total fixes how many File callbacks must arrive before sending. With 3 pictures, the
        // third call to onSuccess sends the request.
        final int total = pictures.size();

        if (pictures.size() == 0) {
            // 没有照片地址
            if(editMode){
                updateFund(fundAmount,remark,files,deleteIds);
            }else{
                submitNewFund(fundAmount,remark,files);
            }
            return;
        }

        // The pictures go to top.zibin.luban.Luban with an OnCompressListener. onStart hides the keyboard, and onSuccess
        // collects each File it receives.
        top.zibin.luban.Luban.with(this).load(pictures).setCompressListener(new OnCompressListener() {

            @Override
            public void onStart() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8454, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8454, null, Void.TYPE);
                    return;
                }
                hideSoftInput();
            }

            @Override
            public void onSuccess(File file) {
                if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, 8455, new Class[]{File.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{file}, this, changeQuickRedirect, false, 8455, new Class[]{File.class}, Void.TYPE);
                    return;
                }
                // files is shared across the callbacks, and the request is sent only on the call
                // that makes its size equal total.
                files.add(file);
                if(editMode){
                    if(files.size()==total){
                        // 全部压缩完成
                        updateFund(fundAmount, remark, files, deleteIds);
                    }
                }else {
                    if (files.size() == total) {
                        // 全部压缩完成
                        submitNewFund(fundAmount, remark, files);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                showShortToast("图片压缩失败");
            }
        }).launch();

    }

    /**
     * Posts a new fund record. No relativePicFiles part is added when files is null or empty.
     */
    private void submitNewFund(double fundAmount, String remark, List<File> files) {
        if (PatchProxy.isSupport(new Object[]{new Double(fundAmount), remark, files}, this, changeQuickRedirect, false, 8442, new Class[]{Double.TYPE, String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Double(fundAmount), remark, files}, this, changeQuickRedirect, false, 8442, new Class[]{Double.TYPE, String.class, List.class}, Void.TYPE);
            return;
        }
        HttpParams httpParams = new HttpParams();

        if (files != null && files.size() > 0) {

            httpParams.putFileParams("relativePicFiles", files);
        }

        OkGo.<BaseResultModel>post(ApiUrls.getProjectFundAddUrl(projectId))
                .tag(CapitalAcitivity.this)
                .params("projectId", projectId)
                .params("fundAmount", fundAmount)
                .params("remark", remark)
                .params(httpParams)
                .execute(new CustomJsonCallBack<BaseResultModel>(CapitalAcitivity.this) {
                    @Override
                    public void showError(String errorMsg, String hintMsg) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, hintMsg}, this, changeQuickRedirect, false, 8461, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, hintMsg}, this, changeQuickRedirect, false, 8461, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showShortToast(errorMsg);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel object) {
                        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 8462, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{object}, this, changeQuickRedirect, false, 8462, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        onAddSuccess(object);
                    }

                    public void onAddSuccess(BaseResultModel resultModel) {
                        if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 8460, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 8460, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        // needRefresh is raised for ProjectBaseInfoFragment, then loadData(1)
                        // refreshes both the summary bars and page 1 of the list.
                        ProjectBaseInfoFragment.needRefresh = true;

                        showShortToast("添加成功!");

                        loadData(1);
                    }
                });
    }

    /**
     * Static bridge so the summary callback can reach the private calcPercent through an activity
     * instance. It returns exactly what calcPercent returns.
     */
    public static int calcProgressOf(CapitalAcitivity activity, double value1, double value2) {

        if (PatchProxy.isSupport(new Object[]{activity, new Double(value1), new Double(value2)}, null, changeQuickRedirect, true, 8452, new Class[]{CapitalAcitivity.class, Double.TYPE, Double.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{activity, new Double(value1), new Double(value2)}, null, changeQuickRedirect, true, 8452, new Class[]{CapitalAcitivity.class, Double.TYPE, Double.TYPE}, Integer.TYPE)).intValue();
        }
        return activity.calcPercent(value1, value2);
    }


    /**
     * Requests CAMERA and READ_EXTERNAL_STORAGE together when either one is missing. When both are
     * already held it goes straight to onCameraPermissionGranted, so the dialog receives true
     * either way.
     */
    public void requestCameraPermission() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8435, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8435, null, Void.TYPE);
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {


            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);

        } else {
            onCameraPermissionGranted();
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8440, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8440, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with this activity's requestCode counts as a capture. Other
        // codes and cancelled results go only to the base class.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            onPhotoCaptured();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 8436, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 8436, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.requestCode) {
            // Only the first result decides, which is CAMERA given the request order. An empty
            // result array counts as denied and reports false to the held dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onCameraPermissionGranted();
            } else {
                // call onPermissionResult with false if necessary
                if (addCapitalDialog != null) {
                    addCapitalDialog.onPermissionResult(false);
                }
            }
        }
    }

    private void onCameraPermissionGranted() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8437, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8437, null, Void.TYPE);
            return;
        }
        // Does nothing when no dialog is held yet.
        if (addCapitalDialog != null) {
            addCapitalDialog.onPermissionResult(true);
        }
    }

    private void onPhotoCaptured() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8438, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8438, null, Void.TYPE);
            return;
        }
        // Forwards the capture to the held dialog; nothing happens if none exists.
        if (addCapitalDialog != null) {
            addCapitalDialog.onPhotoCaptured();
        }
    }

    /**
     * Posts the edited record for currentFundId rather than an id passed in, so it relies on a row
     * having been tapped first. deleteIds must not be null, because its size is read
     * unconditionally.
     */
    public void updateFund(final double fundAmount, final String remark, List<File> files, final List<Integer> deleteIds) {
        if (PatchProxy.isSupport(new Object[]{new Double(fundAmount), remark, files, deleteIds}, this, changeQuickRedirect, false, 8445, new Class[]{Double.TYPE, String.class, List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Double(fundAmount), remark, files, deleteIds}, this, changeQuickRedirect, false, 8445, new Class[]{Double.TYPE, String.class, List.class, List.class}, Void.TYPE);
            return;
        }
        HttpParams params = new HttpParams();

        if (deleteIds.size() > 0) {
            for (int i = 0; i < deleteIds.size(); i++) {
                // The false flag adds each id as another value under deletePicIds instead of
                // replacing the previous one, so ids 4 and 9 are both sent.
                params.put("deletePicIds", deleteIds.get(i).intValue(), false);
            }
        }
        if (files != null && files.size() > 0) {
            params.putFileParams("relativePicFiles", files);
        }

        OkGo.<BaseResultModel>post(ApiUrls.getProjectFundUpdateUrl(projectId))
                .tag(this)
                .params(params)
                .params("fundAmount", fundAmount)
                .params("remark", remark)
                .params("projectFundId", currentFundId)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void showError(String errorMsg, String hintMsg) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, hintMsg}, this, changeQuickRedirect, false, 8470, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, hintMsg}, this, changeQuickRedirect, false, 8470, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showShortToast(errorMsg);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel object) {
                        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 8471, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{object}, this, changeQuickRedirect, false, 8471, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        BaseResultModel resultModel = object;
                        onUpdateSuccess(resultModel);
                    }

                    public void onUpdateSuccess(BaseResultModel resultModel) {
                        if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 8469, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 8469, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        // Unlike an add, no toast is shown. needRefresh is set and loadData(1)
                        // reloads both the summary and the first page.
                        ProjectBaseInfoFragment.needRefresh = true;

                        loadData(1);
                    }
                });
    }

    /**
     * Deletes by the id passed in, which DeleteConfirmCallback takes from the tapped bean; it does
     * not read currentFundId.
     */
    public void deleteFund(final int projectFundId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(projectFundId)}, this, changeQuickRedirect, false, 8444, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(projectFundId)}, this, changeQuickRedirect, false, 8444, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        OkGo.<BaseResultModel>get(ApiUrls.getProjectFundDeleteUrl(projectId))
                .tag(this)
                .params("projectFundId", projectFundId)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void showError(String errorMsg, String hintMsg) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, hintMsg}, this, changeQuickRedirect, false, 8467, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, hintMsg}, this, changeQuickRedirect, false, 8467, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showShortToast(errorMsg);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel object) {
                        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 8468, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{object}, this, changeQuickRedirect, false, 8468, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        BaseResultModel resultModel = object;
                        onDeleteSuccess(resultModel);
                    }

                    public void onDeleteSuccess(BaseResultModel resultModel) {
                        if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 8466, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 8466, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        ProjectBaseInfoFragment.needRefresh = true;
                        // Only the list is reloaded (mode 1, page 1), so the summary bars keep
                        // their earlier totals until the next summary load.
                        loadCapitalList(1, 1, pageSize);
                    }
                });
    }

}
