/*
 * Shows a company's card, fetched by the id passed in the launching Intent, and lets the user add
 * the company to favorites or remove it. onCreate calls initViews, initListeners and initData in
 * that order: the views must be bound before listeners attach and before initData reads the id and
 * starts the POST. The response is kept in companyCard and drawn by showCompanyCard, which also
 * seeds collected and favoriteNum. The collect and cancel requests then flip those two fields and
 * adjust the counter locally on success, without reloading the card. Tapping a picture in the
 * horizontal strip opens PhotoActivity with the full URL list and the tapped index.
 */
package com.valsario.jianyitong.ui.index.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.finalteam.galleryfinal.widget.HorizontalListView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.QueryCompanyCardBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.TitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 企业名片
 */

public class EnterpriseCardActivity extends BaseActivity implements View.OnClickListener {
    private TitleView titleView;
    private CircleImageView iconView;//企业头像
    private TextView nameView;
    private TextView collectView;
    private TextView synopsisView;
    private TextView scopeView;
    private TextView siteView;
    private TextView phoneView;
    private TextView mailboxView;//邮箱
    private HorizontalListView picListView;
    /**
     * Starts as an empty list. showCompanyCard replaces it with the server's list, and that same
     * reference is handed to the adapter and to the photo Intent.
     */
    private List<String> picUrls = new ArrayList<>();
    private QueryCompanyCardBean companyCard;
    /**
     * -1 means no id arrived in the Intent. initData then skips loading, and collectCompany
     * returns at once.
     */
    private int companyId = -1;//企业ID
    /**
     * Stays false until a card loads, so a tap on the counter before that sends a favorite
     * request.
     */
    private boolean collected;//是否已收藏
    /**
     * Tracked locally after load so the counter can move by one on each successful request.
     */
    private int favoriteNum;//收藏数量

    /**
     * 初始化控件
     */
    public void initViews() {
        titleView = (TitleView) findViewById(R.id.enterpriseCard_title);
        iconView = (CircleImageView) findViewById(R.id.enterpriseCard_icon);
        nameView = (TextView) findViewById(R.id.enterpriseCard_name);
        collectView = (TextView) findViewById(R.id.enterpriseCard_collect);
        synopsisView = (TextView) findViewById(R.id.enterpriseCard_synopsis);
        scopeView = (TextView) findViewById(R.id.enterpriseCard_scope);
        siteView = (TextView) findViewById(R.id.enterpriseCard_site);
        phoneView = (TextView) findViewById(R.id.enterpriseCard_phone);
        mailboxView = (TextView) findViewById(R.id.enterpriseCard_mailbox);
        picListView = (HorizontalListView) findViewById(R.id.enterpriseCard_HorizontalListView);

    }

    public void initListeners() {
        collectView.setOnClickListener(this);
        picListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(EnterpriseCardActivity.this, PhotoActivity.class);
				// The cast relies on the list held in picUrls being Serializable, as the initial
				// ArrayList is, so it can travel as an Intent extra.
				intent.putExtra("list", (Serializable) picUrls);
				// The tapped position goes alongside the list under the key ID.
				intent.putExtra("ID", position);
				startActivity(intent);

            }
        });

    }

    public void initData() {
        // Passing this as the listener routes the back icon's click to onClick, where the
        // left_view case finishes the activity.
        titleView.setTitleWithLeftIcon("企业名片", R.drawable.ic_back, this);
        companyId = getIntent().getIntExtra("companyId", -1);
        if (companyId != -1) {
            loadCompanyCard(companyId);
        }

    }

    /**
     * 控件点击事件
     */
    @Override
    public void onClick(View v) {
        // One listener serves both the counter and the title's back icon, so the view id selects
        // the action.
        switch (v.getId()) {
            case R.id.enterpriseCard_collect://收藏
                // collected picks the request: false sends a favorite, true a removal. The flag
                // only changes in the success callbacks, so a failed request leaves it as it was.
                if (!collected) {
                    collectCompany(companyId);
                } else {
                    cancelCollect(companyId);
                }

                break;
            case R.id.left_view:
                finish();
                break;
        }

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_enterprise_card_activity);
        initViews();
        initListeners();
        initData();


    }

    /**
     * 加载企业名片
     */
    public void loadCompanyCard(int companyId) {
        // The id is sent as a POST form parameter, unlike the favorite calls, which append it to
        // the URL.
        OkGo.<QueryCompanyCardBean>post(ApiUrls.queryCompanyCardUrl)
                .params("companyId", companyId)
                .execute(new CustomJsonCallBack<QueryCompanyCardBean>(this) {
                    @Override
                    public void onDataReceived(QueryCompanyCardBean queryCompanyCardBean) {
                        // The bean is stored before it is shown because showCompanyCard reads the
                        // field, not a parameter.
                        companyCard = queryCompanyCardBean;
                        showCompanyCard();
                    }

                    @Override
                    public void showError(String message, String msgCode) {
                        showCenterToast(message);
                    }
                });

    }


    public void showCompanyCard() {
        // On a missing bean or card, the views keep their layout defaults and collected stays
        // false.
        if (companyCard == null) return;
        if (companyCard.getCompanyCard() == null) return;
        collected = companyCard.getCompanyCard().isIfCollect();
        favoriteNum = companyCard.getCompanyCard().getFavoriteNum();
        nameView.setText(companyCard.getCompanyCard().getCompanyName());
        // Concatenating with "" makes a String. Passing the int straight to setText would make
        // TextView treat it as a resource id.
        collectView.setText("" + companyCard.getCompanyCard().getFavoriteNum());
        synopsisView.setText(companyCard.getCompanyCard().getCompanyDescription());
        scopeView.setText(companyCard.getCompanyCard().getOperationScope());
        siteView.setText("企业地址: " + companyCard.getCompanyCard().getAddress());
        phoneView.setText("联系方式: " + companyCard.getCompanyCard().getContactMobile());
        mailboxView.setText("邮        箱: " + companyCard.getCompanyCard().getContactEmail());
        // The adapter built below and the click listener both see this list.
        picUrls = companyCard.getCompanyCard().getCompanyPicUrlList();
        if (collected) {
            // The left compound drawable marks the state: the collect icon when favorited,
            // ic_collect_n otherwise. The success callbacks swap it the same way.
            collectView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_mybusiness_card_collect), null, null, null);
        } else {
            collectView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_collect_n), null, null, null);
        }
        picListView.setAdapter(new PicAdapter(picUrls));
        // The logo is requested only for a non-null URL, and the default company drawable serves
        // as both placeholder and error image.
        if (companyCard.getCompanyCard().getLogoUrl() != null) {
            GlideImageLoader.loadWithPlaceholderAndError(this, iconView, companyCard.getCompanyCard().getLogoUrl(), R.drawable.ic_company_default, R.drawable.ic_company_default);
        }

    }

    /**
     * 收藏企业
     */
    public void collectCompany(int companyId) {
        if (companyId == -1) return;
        // The id is appended straight to the URL. tag(this) groups the request under this activity
        // so OkGo can cancel it by tag.
        OkGo.<BaseResultModel>get(ApiUrls.addFavoriteCompanyUrl + companyId)
                .tag(this)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void onDataReceived(BaseResultModel baseResultModel) {
                        showCenterToast("收藏成功");
                        collected = true;
                        collectView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_mybusiness_card_collect), null, null, null);
                        // The count is updated locally, for example 5 becomes 6, instead of being
                        // fetched again.
                        favoriteNum++;
                        collectView.setText("" + favoriteNum);
                    }

                    @Override
                    public void showError(String message, String msgCode) {
                        showCenterToast(message);
                    }
                });

    }

    /**
     * 取消收藏
     */
    public void cancelCollect(int companyId) {
        // Mirrors collectCompany. On success the count drops by one, for example 6 to 5, and the
        // icon returns to ic_collect_n.
        OkGo.<BaseResultModel>get(ApiUrls.deleteFavoriteCompanyUrl + companyId)
                .tag(this)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void onDataReceived(BaseResultModel baseResultModel) {
                        showCenterToast("取消收藏");
                        collected = false;
                        collectView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_collect_n), null, null, null);
                        favoriteNum--;
                        collectView.setText("" + favoriteNum);
                    }

                    @Override
                    public void showError(String message, String msgCode) {
                        showCenterToast(message);
                    }
                });

    }



    /**
     * 适配器
     */
    public class PicAdapter extends BaseAdapter {
        /**
         * Shadows the activity's field. The constructor replaces it with the given reference, so
         * the adapter reads the same list the activity holds.
         */
        private List<String> picUrls = new ArrayList<>();

        public PicAdapter(List<String> picUrls) {
            this.picUrls = picUrls;
        }

        @Override
        public int getCount() {
            return picUrls.size();
        }

        @Override
        public Object getItem(int position) {
            return picUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A fresh row is inflated only when there is no recycled view. Its ViewHolder is
            // stored in the tag so later binds skip findViewById.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(EnterpriseCardActivity.this).inflate(R.layout.upload_pic_drawable_layout, null);
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.img);
                viewHolder.deleteView = (ImageView) convertView.findViewById(R.id.imgDelete);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The shared row layout includes a delete icon. It is hidden on every bind, recycled
            // rows included, since nothing here handles deletion.
            viewHolder.deleteView.setVisibility(View.GONE);
            // Glide bound to the activity ties each image load to the activity's lifecycle.
            Glide.with(EnterpriseCardActivity.this).
                    load(picUrls.get(position))
                    .into(viewHolder.imageView);
            return convertView;
        }

        class ViewHolder {
            ImageView imageView;
            ImageView deleteView;
        }
    }
}
