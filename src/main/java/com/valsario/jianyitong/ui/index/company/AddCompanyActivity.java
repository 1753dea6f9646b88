/*
 * Shows a searchable, pageable list of companies and lets the user apply to join one. Typing in
 * the search box restarts a 600 ms timer, and when it fires loadCompanies posts the trimmed
 * keyword with a page number. The reply either replaces the shared companies list or is appended
 * to it, and CompanyAdapter renders that same list. Pull-to-refresh reloads page 1, and load-more
 * asks for pageIndex + 1. Tapping a row's apply button opens JoinCompanyInfoDialog, whose confirm
 * callback builds a remark and posts the join request, then greys out that row's button.
 */
package com.valsario.jianyitong.ui.index.company;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.JoinCompanyInfoDialog;
import com.valsario.jianyitong.model.Company;
import com.valsario.jianyitong.model.CompanySearchResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.ListUtils;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AddCompanyActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.clearSearchText)
    ImageView clearSearchText;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.pullToRefresh)
    RefreshLayout pullToRefresh;

    /**
     * Last page info from the server, or null before any reply; onFinish reads it to pick the
     * argument passed to setEnableLoadMore.
     */
    CompanySearchResult.PageBean pageBean;
    /**
     * Page of the list now shown. It changes only when a request succeeds, so a failed load-more
     * leaves it as it was.
     */
    private int pageIndex = 1;
    private CompanyAdapter adapter;
    /**
     * Backing list shared by loadCompanies, the clear button and CompanyAdapter; it is never null.
     */
    private List<Company> companies = new ArrayList<>();
    /**
     * Ids of companies applied to during this screen, so their rows stay grey when rebound.
     */
    private final Set<Long> appliedCompanyIds = new HashSet<>();
    /**
     * Null until the search timer first fires, so the first load and any refresh before typing
     * send a null name.
     */
    private String searchKeyword;
    private Handler searchHandler;
    private Runnable searchRunnable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_company_activity);
        ButterKnife.bind(this);
        initTitleBar();
        initListeners();
        initAdapter();
        initSearchRunnable();
    }

    @Override
    protected void onDestroy() {
        searchHandler.removeCallbacks(searchRunnable);
        super.onDestroy();
    }

    /**
     * Must run before any text change, because afterTextChanged uses searchHandler and
     * searchRunnable without null checks. onCreate calls it after initAdapter, which does not
     * touch them.
     */
    public void initSearchRunnable() {
        searchHandler = new Handler();
        searchRunnable = new Runnable() {
            @Override
            public void run() {
                searchKeyword = editSearch.getText().toString().trim();
                // The clear icon follows the trimmed text, so a box holding only spaces hides it
                // and searches with an empty keyword.
                if (!TextUtils.isEmpty(searchKeyword)) {
                    clearSearchText.setVisibility(View.VISIBLE);
                } else {
                    clearSearchText.setVisibility(View.GONE);
                }
                // A new search always starts over at page 1 with flag 0, so the reply replaces the
                // list.
                loadCompanies(searchKeyword, 0, 1);
            }
        };
    }

    private void initTitleBar() {
        titleView.setTitleWithLeftIcon("加入公司", R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initListeners() {
        pullToRefresh.setOnRefreshLoadMoreListener(this);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the pending run before posting it again means only the last edit inside
                // a 600 ms window triggers a search. Typing "abc" quickly sends one request, not
                // three.
                searchHandler.removeCallbacks(searchRunnable);
                searchHandler.postDelayed(searchRunnable, 600);
            }
        });
    }

    private void initAdapter() {
        adapter = new CompanyAdapter();
        listView.setAdapter(adapter);
        // The first load happens here, before initSearchRunnable, with searchKeyword still null.
        loadCompanies(searchKeyword, 0, 1);
    }

    /**
     * flag 0 replaces the list and any other value appends to it; index is the page number sent to
     * the server and stored in pageIndex on success.
     */
    private void loadCompanies(String name, final int flag, final int index) {
        PostRequest request = OkGo.<String>post(ApiUrls.queryCompanyConditionUrl).tag(this);
        request.params("companyName", name)
                .params("pageIndex", index)
                .execute(new CustomJsonCallBack<CompanySearchResult>(this) {
                    @Override
                    public void onDataReceived(CompanySearchResult result) {
                        pageBean = result.getPage();
                        // Stored only once the reply arrives, so onLoadMore keeps counting from
                        // the last page that actually loaded.
                        pageIndex = index;
                        if (flag == 0) {
                            companies.clear();
                            companies.addAll(result.getCompanyList());
                        } else {
                            companies.addAll(result.getCompanyList());
                        }
                        // The toast shows whenever the list is empty after this reply. With flag
                        // 0, an empty reply leaves the list empty.
                        if (companies != null && companies.size() > 0) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyDataSetChanged();
                            showCenterToast("未查找到相应公司");
                        }
                    }

                    @Override
                    public void showError(String error, String errCode) {
                        showCenterToast(error);
                    }

                    // onFinish runs on success and on error, so the refresh layout calls below
                    // always run.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        pullToRefresh.finishLoadMore().finishRefresh();
                        // A missing pageBean counts the same as the last page, so setEnableLoadMore gets false
                        // after a first request that fails.
                        if (pageBean == null || pageBean.isIfLastPage()) {
                            pullToRefresh.setEnableLoadMore(false);
                        } else {
                            pullToRefresh.setEnableLoadMore(true);
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadCompanies(searchKeyword, 1, pageIndex + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadCompanies(searchKeyword, 0, 1);
    }

    @OnClick({R.id.clearSearchText})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.clearSearchText) {
            // Clearing the text also fires afterTextChanged, so the list emptied here is reloaded
            // with an empty keyword 600 ms later.
            editSearch.setText("");
            clearSearchText.setVisibility(View.GONE);
            if (!ListUtils.isEmpty(companies)) {
                companies.clear();
            }
            adapter.notifyDataSetChanged();
        }
    }

    private class CompanyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return companies.size();
        }

        @Override
        public Object getItem(int position) {
            return companies.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are company ids.
            return companies.get(position).getCompanyId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new view gets a ViewHolder stored in its tag, and a reused view
            // gets it back from that tag.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.add_company_activity_item, null);
                viewHolder.nameText = convertView.findViewById(R.id.txtName);
                viewHolder.applyText = convertView.findViewById(R.id.txtApply);
                viewHolder.locationText = convertView.findViewById(R.id.txtLocation);
                viewHolder.logoView = convertView.findViewById(R.id.companyIcon);
                viewHolder.typeText = convertView.findViewById(R.id.tv_companytype);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final Company company = companies.get(position);
            //加载图片
            GlideImageLoader.loadWithError(AddCompanyActivity.this, viewHolder.logoView, company.getCompanyLogo(), R.drawable.ic_company_swtchover_default);
            viewHolder.nameText.setText(company.getCompanyName());
            viewHolder.locationText.setText(TextUtils.isEmpty(company.getRegionFullName()) ? "-" : company.getRegionFullName());
            // Types up to 5 get the first label, exactly 82 gets the second, and every other value
            // gets the third.
            if (company.getCompanyType() <= 5) {
                viewHolder.typeText.setText("普通企业");
            } else if (company.getCompanyType() == 82) {
                viewHolder.typeText.setText("劳务单位");
            } else {
                viewHolder.typeText.setText("行政主管部门");
            }

            // applied picks both the background and the text colour, so a row that has already
            // applied looks grey and one that has not looks green.
            final boolean applied = company.isFlag() || appliedCompanyIds.contains((long) company.getCompanyId());
            viewHolder.applyText.setBackgroundResource(applied ? R.drawable.shape_gray_two_rounded : R.drawable.solid_white_stroke_green202_corners2);
            viewHolder.applyText.setTextColor(applied ? getApplicationContext().getResources().getColor(R.color.gray_105) :
                    getApplicationContext().getResources().getColor(R.color.green_202));

            // A final copy so the listener can reach the button. The listener is replaced on every
            // bind, so a recycled row never acts on an earlier company.
            final ViewHolder clickHolder = viewHolder;
            viewHolder.applyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Already-applied rows ignore taps; isFlag is read at tap time from the bound
                    // Company.
                    if (company.isFlag() || appliedCompanyIds.contains((long) company.getCompanyId())) {//公司已经申请过
                        return;
                    }
                    //申请加入公司
                    showJoinDialog(clickHolder.applyText, company.getCompanyName(), company.getCompanyId());
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView nameText;
            TextView applyText;
            TextView locationText;
            TextView typeText;
            ImageView logoView;
        }
    }

    private void showJoinDialog(final TextView applyText, String companyName, final long companyId) {
        final JoinCompanyInfoDialog dialog = new JoinCompanyInfoDialog(this);
        dialog.showJoinHint(companyName);
        dialog.setJoinListener(new JoinCompanyInfoDialog.OnJoinListener() {
            @Override
            public void onConfirm(View cancel, String info, String userName) {
                // The user's name and the typed info are wrapped in fixed Chinese text, for
                // example name "A" and info "B" give "我是A。B。请通过。".
                String remark = "我是" + userName + "。" + info + "。请通过。";
                sendJoinRequest(applyText, companyId, remark);
            }

            @Override
            public void onCancelClick(View view) {

            }
        });
        dialog.show();
    }

    /**
     * applyText is the row view captured when the dialog was opened; on success the company id is
     * recorded and the list is rebound instead.
     */
    private void sendJoinRequest(final TextView applyText, final long companyId, String remark) {
        PostRequest request = OkGo.<String>post(ApiUrls.companyJoinUrl).tag(this);
        request.params("companyId", companyId)
                .params("remark", remark)
                .execute(new CustomStringCallBack<String>(this) {
                    @Override
                    public void onDataReceived(String data) {
                        showCenterToast("申请成功");
                        // getView greys out recorded companies, so the row looks applied without
                        // reloading the list.
                        appliedCompanyIds.add(companyId);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void showError(String error, String errCode) {
                        showCenterToast(error);
                    }
                });
    }
}
