/*
 * Shows the detail of one bid item: the title and a numeric id come from the launching Intent, the
 * id is posted to the bid-by-id endpoint, and the returned bid fills a ListView. The list gets a
 * header view (title, source, time), a footer link that opens the source page in WebViewActivity,
 * and one row per paragraph from BidParagraphAdapter. A failed request is shown as a toast, and
 * the shared loadErrorView's reload action sends the same request again.
 */
package com.valsario.jianyitong.ui.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BussinessNewsResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class BussinessDetailActivity extends BaseActivity {
    private TitleView titleView;
    private ListView listView;
    private View loadErrorView;

    private String title;
    /**
     * Set from the Intent extras and defaults to 0 when the extra is absent; the same value goes
     * into the request URL and the bidId POST parameter.
     */
    private long bidId;

    private BidParagraphAdapter adapter;

    /**
     * Launchers must put the title and bid id extras under these two keys.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_BID_ID = "key_bid_id";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bussiness_detail_activity);
        bindViews();
        // This must run after bindViews, because it starts the request and the callback uses
        // loadErrorView and listView.
        readIntentExtras();
        initTitleBar();
    }

    private void initTitleBar() {
        titleView.setTitleWithLeftIcon(title, R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void bindViews() {
        titleView = (TitleView) findViewById(R.id.titleView);
        listView = (ListView) findViewById(R.id.listView);
        loadErrorView = findViewById(R.id.loadErrorView);
    }

    private void readIntentExtras() {
        title = getIntent().getStringExtra(KEY_TITLE);
        bidId = getIntent().getIntExtra(KEY_BID_ID, 0);

        requestBidDetail();
    }

    private void requestBidDetail() {
        PostRequest request = OkGo.post(ApiUrls.getBidSearchByIdUrl(bidId));
        request.params("bidId", bidId);
        // The callback is handed loadErrorView, so the base callback can use that view for load
        // errors and call onReloadClick when the user asks to retry.
        request.execute(new CustomJsonCallBack<BussinessNewsResult>(this, loadErrorView) {

            @Override
            public void showError(String msg, String code) {
                showCenterToast(msg);
            }

            @Override
            public void onReloadClick(View v) {
                super.onReloadClick(v);
                // Sends the same request again after the base reload handling, with the same
                // bidId.
                requestBidDetail();
            }

            @Override
            public void onDataReceived(BussinessNewsResult result) {
                handleResult(result);
            }

            public void handleResult(BussinessNewsResult result) {
                showDetail(result.getBid());
            }
        });
    }

    private void addHeader(BussinessNewsResult.BidBean bidBean) {
        View view = getLayoutInflater().inflate(R.layout.bussiness_detail_header_layout, null);
        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        TextView txtSource = (TextView) view.findViewById(R.id.txtSource);
        TextView txtTime = (TextView) view.findViewById(R.id.txtTime);

        txtTitle.setText(bidBean.getBidTitle());
        txtSource.setText("来源： " + bidBean.getSourceName());
        // Each label prefix is joined with the bean value; the creation time goes through
        // CommonUtils.formatDateSlash before it is shown.
        txtTime.setText("时间： " + CommonUtils.formatDateSlash(bidBean.getCreateTime()));

        listView.addHeaderView(view);
    }

    private void addSourceFooter(final BussinessNewsResult.BidBean bidBean) {
        View view = getLayoutInflater().inflate(R.layout.bussiness_detail_footer_layout, null);
        TextView txtLink = (TextView) view.findViewById(R.id.txtLink);
        txtLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click does nothing when the source URL is null or empty; otherwise
                // WebViewActivity gets the URL under WEB_URL and the bid title under title_name.
                if (!TextUtils.isEmpty(bidBean.getSourceUrl())) {
                    Intent intent = new Intent(BussinessDetailActivity.this, WebViewActivity.class);
                    intent.putExtra("WEB_URL", bidBean.getSourceUrl());
                    intent.putExtra("title_name", bidBean.getBidTitle());
                    startActivity(intent);
                }
            }
        });

        listView.addFooterView(view);
    }

    private void showDetail(BussinessNewsResult.BidBean bidBean) {
        // The header and footer are added before showParagraphs calls setAdapter; older ListView
        // versions reject addHeaderView once an adapter is set.
        addHeader(bidBean);
        addSourceFooter(bidBean);
        showParagraphs(bidBean);
    }

    private void showParagraphs(BussinessNewsResult.BidBean bidBean) {
        adapter = new BidParagraphAdapter();
        listView.setAdapter(adapter);
        adapter.setParagraphs(bidBean.getBidParagraphList());
    }

    private class BidParagraphAdapter extends BaseAdapter {
        private List<BussinessNewsResult.BidBean.BidParagraphListBean> paragraphs
                = new ArrayList<BussinessNewsResult.BidBean.BidParagraphListBean>();

        public void setParagraphs(List<BussinessNewsResult.BidBean.BidParagraphListBean> paragraphs) {
            // The old rows are cleared first, so a null list leaves the adapter empty, and the
            // elements are copied into this adapter's own list.
            this.paragraphs.clear();
            if (paragraphs != null) {
                this.paragraphs.addAll(paragraphs);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return paragraphs.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row and fills it from the paragraph at this position.
            View view = getLayoutInflater().inflate(R.layout.bussiness_detail_item, null);
            TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            TextView txtContent = (TextView) view.findViewById(R.id.txtContent);

            BussinessNewsResult.BidBean.BidParagraphListBean paragraph = paragraphs.get(position);
            txtTitle.setText(paragraph.getParagraphTitle());
            // The paragraph content is rendered as HTML through Html.fromHtml, while the title is
            // set as plain text.
            txtContent.setText(Html.fromHtml(paragraph.getParagraphContent()));

            return view;
        }
    }
}
