/*
 * Shows one project's fund activity for a single date: a header with the project name, date, and
 * income and expense totals taken from a summary bean passed in the intent, above a list of fund
 * entries fetched from the server. onCreate must call initViews before setupAdapterCallback and
 * setupHeader, because both use the views and adapter it creates. setupHeader reads the intent
 * extras into projectId and fundBean and then calls loadFundList, which posts the project id and
 * the formatted date and hands the returned entries to FundItemAdapter. Tapping a row's examine
 * view reports that row's fund id, and loadCredentials fetches that entry's credentials and shows
 * them in a PicPreviewDialog.
 */
package com.valsario.jianyitong.ui.index.document.newCapital;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.PicPreviewDialog;
import com.valsario.jianyitong.model.CredentialsdetailBean;
import com.valsario.jianyitong.model.ParameterBean;
import com.valsario.jianyitong.model.ParameterStatisticalBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class CapitalDetailsActivity extends BaseActivity {

    private TitleView titleView;
    private FundItemAdapter adapter;
    private ListView listView;
    private TextView projectNameText;
    private TextView projectTimeText;
    private TextView incomeText;
    private TextView expendText;
    private TextView incomeLabel;
    private TextView expendLabel;

    /**
     * Replaced by every successful credentials load, so only the most recent dialog is referenced.
     */
    private PicPreviewDialog dialog;

    /**
     * Defaults to 0 when the intent has no "projectId"; it is used to build both request URLs.
     */
    private long projectId;
    private String projectName;
    /**
     * Summary row supplied by the caller under "dataBean"; setupHeader and loadFundList
     * dereference it without a null check, so the intent must carry it.
     */
    private ParameterStatisticalBean.DataBean.ProjectFundListBean fundBean;

    /**
     * 初始化 View
     */
    private void initViews() {
        titleView = findViewById(R.id.titleView);
        projectNameText = findViewById(R.id.project_name);
        projectTimeText = findViewById(R.id.project_time);
        incomeText = findViewById(R.id.gathering);
        expendText = findViewById(R.id.expend);
        incomeLabel = findViewById(R.id.gatheringText);
        expendLabel = findViewById(R.id.expendText);
        listView = findViewById(R.id.listView);
        // The adapter gets the activity as its context, which it uses to inflate rows and resolve
        // colours.
        adapter = new FundItemAdapter(this);
        listView.setAdapter(adapter);
    }

    /**
     * Must run after initViews, which creates the adapter; the examine listener in getView calls
     * this callback without a null check, so it has to be set before any row can be tapped.
     */
    private void setupAdapterCallback() {
        adapter.setCallback(new SelectionCallback() {
            @Override
            public void onSelected(int data) {
                loadCredentials(data);
            }
        });
    }

    private void setupHeader() {
        // The title text is empty and the back icon simply closes the screen.
        titleView.setTitleWithLeftIcon("", R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**
         * 项目 id 与 项目名称
         */
        projectId = getIntent().getLongExtra("projectId", 0);
        projectName = getIntent().getStringExtra("projectName");
        fundBean = (ParameterStatisticalBean.DataBean.ProjectFundListBean) getIntent().getSerializableExtra("dataBean");
        projectNameText.setText(projectName);

        projectTimeText.setText(CommonUtils.formatDateIso(fundBean.getDate()));

        /**
         * 如果收款大于 1W 则显示 万元，小于则显示 元
         */
        if (fundBean.getIncomeFund() < 10000) {
            // The test is strict, so an income of exactly 10000 takes the 万元 branch; for example,
            // 9500 is shown in yuan and 25000 in ten-thousands.
            incomeText.setText(FormatUtils.formatGroupedDecimal(fundBean.getIncomeFund()));
            incomeLabel.setText("收款(元)");
        } else {
            incomeText.setText(FormatUtils.formatTenThousandPrecise(fundBean.getIncomeFund()));
            incomeLabel.setText("收款(万元)");
        }

        /**
         * 如果支出大于 1W 则显示 万元，小于则显示 元
         */
        String s = String.valueOf(fundBean.getPayFund()).replace("-", "");
        // Expenses are stored as negative numbers. s removes the minus sign from the value's
        // string form, so both branches format a positive magnitude. The threshold mirrors the
        // income rule: -8000 is shown as 8000 yuan, while -10000 and below switch to the 万元 label.
        if (fundBean.getPayFund() > -10000) {
            expendText.setText(FormatUtils.formatGroupedDecimal(Double.parseDouble(s)));
            expendLabel.setText("支出(元)");
        } else {
            expendText.setText(FormatUtils.formatTenThousandPrecise(Double.parseDouble(s)));
            expendLabel.setText("支出(万元)");
        }

        // Called last because the request needs projectId and fundBean, which are assigned above.
        loadFundList();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capital_details_activity);

        initViews();
        setupAdapterCallback();
        setupHeader();
    }

    /**
     * data is the fund id reported by the adapter; it is posted as "fundId" to a URL built from
     * projectId. The request is tagged with this activity so OkGo can cancel it by that tag.
     */
    public void loadCredentials(int data) {
        PostRequest<CredentialsdetailBean> postRequest = OkGo.<CredentialsdetailBean>post(ApiUrls.getCredentialsDetailUrl(projectId)).tag(this)
                .params("fundId", data);
        postRequest.execute(new CustomJsonCallBack<CredentialsdetailBean>(this) {
            @Override
            public void onDataReceived(CredentialsdetailBean bean) {
                // Each success builds a new dialog from the returned credentials list and shows it
                // at once.
                CapitalDetailsActivity.this.dialog = new PicPreviewDialog(CapitalDetailsActivity.this, bean.getData().getCredentials());
                CapitalDetailsActivity.this.dialog.show();
            }

            @Override
            public void showError(String msg, String errorCode) {
                // On failure only a toast is shown and no dialog opens.
                showCenterToast(msg);
            }
        });
    }

    /**
     * projectId goes into both the URL and the parameters. The date is sent under the key "data",
     * formatted the same way as the header date.
     */
    public void loadFundList() {
        PostRequest<ParameterBean> postRequest = OkGo.<ParameterBean>post(ApiUrls.getFundParameterUrl(projectId)).tag(this)
                .params("projectId", projectId)
                .params("data", CommonUtils.formatDateIso(fundBean.getDate()));
        postRequest.execute(new CustomJsonCallBack<ParameterBean>(this) {
            @Override
            public void onDataReceived(ParameterBean bean) {
                // The whole adapter list is replaced by the server's entries on every success.
                adapter.setFundList(bean.getData().getProjectFunds());
            }

            @Override
            public void showError(String msg, String errorCode) {
                showCenterToast(msg);
            }
        });
    }

    /**
     * Backs the ListView with its own copy of the fund entries and reuses row views through
     * ItemHolder tags.
     */
    class FundItemAdapter extends BaseAdapter {
        private SelectionCallback callback;
        /**
         * Starts empty, so getCount is 0 and the list shows nothing until the first response
         * arrives.
         */
        private List<ParameterBean.DataBean.ProjectFundsBean> fundList = new ArrayList<>();
        private Context context;

        public FundItemAdapter(Context context) {
            this.context = context;
        }

        public void setCallback(SelectionCallback callback) {
            this.callback = callback;
        }

        /**
         * Clearing and refilling keeps the adapter's own list instance rather than adopting the
         * caller's; a null argument would throw at addAll.
         */
        public void setFundList(List<ParameterBean.DataBean.ProjectFundsBean> list) {
            fundList.clear();
            fundList.addAll(list);

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return fundList.size();
        }

        @Override
        public Object getItem(int position) {
            return fundList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id; entries have no separate stable id here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ItemHolder holder;
            if (convertView == null) {
                // A fresh row is inflated without a parent, and its child views are cached in a
                // holder.
                view = LayoutInflater.from(context).inflate(R.layout.capital_details_activity_item, null);
                holder = new ItemHolder();

                holder.icon = view.findViewById(R.id.icon);
                holder.nameText = view.findViewById(R.id.name);
                holder.moneyText = view.findViewById(R.id.money);
                holder.infoText = view.findViewById(R.id.info);
                holder.timeText = view.findViewById(R.id.time);
                holder.examineText = view.findViewById(R.id.examine);

                // Storing the holder as the tag lets recycled rows skip the findViewById lookups.
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ItemHolder) view.getTag();
            }

            // Positive amounts get a "+" prefix and green_16. Zero and negative amounts use
            // black_11 and whatever sign the formatter produces, so 500 shows as "+" plus the
            // formatted 500 and -500 shows as the formatted -500.
            if (fundList.get(position).getFundAmount() > 0) {
                holder.moneyText.setText("+" + FormatUtils.formatGroupedDecimal(fundList.get(position).getFundAmount()));
                holder.moneyText.setTextColor(context.getResources().getColor(R.color.green_16));
            } else {
                holder.moneyText.setText(FormatUtils.formatGroupedDecimal(fundList.get(position).getFundAmount()));
                holder.moneyText.setTextColor(context.getResources().getColor(R.color.black_11));
            }

            // Both branches set visibility because rows are recycled; otherwise a row without a
            // remark could keep the previous entry's visible remark.
            if (!TextUtils.isEmpty(fundList.get(position).getRemark())) {
                holder.infoText.setText(fundList.get(position).getRemark());
                holder.infoText.setVisibility(View.VISIBLE);
            } else {
                holder.infoText.setVisibility(View.GONE);
            }

            ImageLoader.getInstance().displayImage(fundList.get(position).getUserAvatarImgUrl(), holder.icon);

            // When a job name is present the label reads job name, hyphen, user name; otherwise it
            // is just the user name.
            if (!TextUtils.isEmpty(fundList.get(position).getUserJobName())) {
                holder.nameText.setText(fundList.get(position).getUserJobName() + "-" + fundList.get(position).getUserName());
            } else {
                holder.nameText.setText(fundList.get(position).getUserName());
            }

            // A new listener is attached on every bind, so a recycled row reports the fund id at
            // its current position.
            holder.examineText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onSelected(fundList.get(position).getFundId());
                }
            });

            return view;
        }

        /**
         * Holds a row's child views so they are looked up only once, when the row is first
         * inflated.
         */
        class ItemHolder {
            ImageView icon;

            TextView nameText;
            TextView moneyText;
            TextView infoText;

            TextView timeText;
            TextView examineText;
        }
    }

}
