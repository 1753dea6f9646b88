/*
 * Shows recommended companies as a swipeable card pager paired with a scrolling strip of logos,
 * and keeps the two in step. onCreate binds the views, sets up the title bar and the logo-click
 * listener, then starts a single network load. A successful response replaces the companies field,
 * feeds the logos to the strip, and only then builds the pager. Tapping a logo moves the pager to
 * that company's page, and selecting a page marks the matching logo; both use the company id as
 * the key. The inner adapter reads the shared companies field directly, so the pages always show
 * the list stored by the last load.
 */
package com.valsario.jianyitong.ui.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.Company;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.enterprise.EnterpriseCardActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.ZoomOutPageTransformer;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.MyAutoScrollerIconView;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class NewExcellentActivity extends BaseFragmentActivity implements MyAutoScrollerIconView.ClickChildListener {
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.customView)
    MyAutoScrollerIconView customView;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;

    /**
     * Each successful load replaces this list rather than appending to it. It starts empty, so the
     * adapter and the id lookup see zero items until data arrives.
     */
    private List<Company> companies;//数据源
    /**
     * Reused buffer that is cleared and rebuilt from the company list on every logo refresh.
     */
    private List<MyAutoScrollerIconView.LogoInfo> iconItems; // logo的list

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_excellent);
        ButterKnife.bind(this);
        // Both lists start empty rather than null, so indexOfCompany and updateIconView work
        // safely before the first response.
        companies = new ArrayList<>();
        iconItems = new ArrayList<>();
        mTitleView.setTitleWithLeftIcon("优秀企业", R.drawable.ic_back,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        customView.setClickChildListener(this);
        loadCompanies();
    }

    @Override
    public void onChildClick(MyAutoScrollerIconView.LogoItem logoItem) {
        // An id that matches no company falls back to page 0 through indexOfCompany.
        mViewPager.setCurrentItem(indexOfCompany(logoItem.getId()), true); // 跳到对应的页面
    }

    /**
     * Linear search that compares the int id, widened to long, with each company's id. It returns
     * 0 (the first page) when nothing matches, for example with an empty list, so the pager is
     * never given -1.
     */
    private int indexOfCompany(int id) {
        for (int i = 0; i < companies.size(); i++) {
            if (id == companies.get(i).getCompanyId()) {
                return i;
            }
        }
        return 0;
    }

    // 更新logos
    private void updateIconView(List<Company> companies) {
        iconItems.clear();
        for (Company company : companies) {
            // Company ids are narrowed to int for the strip. The same narrowing in onPageSelected
            // keeps the ids in the strip and in page selection equal.
            iconItems.add(new MyAutoScrollerIconView.LogoInfo(company.getCompanyId(), company.getLogoUrl()));
        }
        customView.setLogos(iconItems);
    }

    private void initViewPager() {
        ExcellentPagerAdapter excellentPagerAdapter = new ExcellentPagerAdapter(this);
        // 添加pager间距
        mViewPager.setPageMargin(20);
        // Keeps two pages on each side of the current one alive, so nearby cards are not
        // re-inflated while swiping.
        mViewPager.setOffscreenPageLimit(2);
        // true draws pages in reverse order while the transformer scales the pages next to the
        // current one.
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        mViewPager.setAdapter(excellentPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 要在这里获取当前子页面的企业id，滚动同步
                long companyId = companies.get(position).getCompanyId();
                // Narrowed to int the same way as in updateIconView, so the strip finds the logo
                // it stored.
                customView.setSelectedItem((int) companyId);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Asks for page 1 with a page size of 100, so at most 100 companies are shown and nothing
     * loads beyond that. The request is tagged with this activity.
     */
    private void loadCompanies() {
        OkGo.<String>post(ApiUrls.recommendCompanyListUrl)
                .tag(this)
                .params("pageIndex", 1)
                .params("pageSize", 100)
                .execute(new CustomStringCallBack<String>(this, loadErrorView) {

                    @Override
                    public void showError(String errorMessage, String errorCode) {
                        NewExcellentActivity.this.showPromptToast(errorMessage);
                    }

                    @Override
                    public void onReloadClick(View v) {
                        super.onReloadClick(v);
                        // The reload button on the error view runs the same request again, after
                        // the base callback has done its own handling.
                        retryLoad(NewExcellentActivity.this);
                    }

                    @Override
                    public void onDataReceived(String json) {
                        JSONObject jsonObject = JSON.parseObject(json);
                        // Expects the shape companys.companyList. If either key is missing,
                        // fastjson returns null and the following call throws.
                        JSONObject companys = jsonObject.getJSONObject("companys");
                        JSONArray companyList = companys.getJSONArray("companyList");
                        // Reassigns the shared field that the adapter and the id lookups read.
                        companies = JSON.parseArray(companyList.toString(), Company.class);
                        // On an empty result only the empty layout is shown; the strip and the
                        // pager are not set up.
                        if (companies == null || companies.size() == 0) {
                            loadEmptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            // Logos are filled before the pager exists, so the first
                            // onPageSelected sync has logos to mark.
                            refreshIcons(NewExcellentActivity.this, companies);
                            setupViewPager(NewExcellentActivity.this);
                        }
                    }
                });
    }

    /**
     * Static wrappers that forward to private instance members. The response callback uses
     * retryLoad, refreshIcons and setupViewPager.
     */
    public static void retryLoad(NewExcellentActivity activity) {
        activity.loadCompanies();
    }

    public static List getCompanies(NewExcellentActivity activity) {
        return activity.companies;
    }

    public static List setCompanies(NewExcellentActivity activity, List companies) {
        return activity.companies = companies;
    }

    public static void refreshIcons(NewExcellentActivity activity, List list) {
        activity.updateIconView(list);
    }

    public static void setupViewPager(NewExcellentActivity activity) {
        activity.initViewPager();
    }

    /**
     * A non-static inner class, so every call reads the activity's current companies field rather
     * than a copy.
     */
    class ExcellentPagerAdapter extends PagerAdapter {
        private Context context;

        public ExcellentPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Reports zero pages while the list is null, so the pager shows nothing instead of
            // throwing.
            return companies != null ? companies.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Identity check is enough because instantiateItem returns the inflated view itself as
            // the page key.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(context, R.layout.view_excellent_pager, null);
            TextView companyName = view.findViewById(R.id.companyName);
            CircleImageView icon = view.findViewById(R.id.companyLogo);
            TextView lookDetail = view.findViewById(R.id.lookDetail);

            // 屏幕高度小于1920时，logo固定为120dp
            if (CommonUtils.getScreenHeight(NewExcellentActivity.this) < 1920) {
                ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
                layoutParams.width = CommonUtils.dpToPx(NewExcellentActivity.this, 120.0F);
                layoutParams.height = CommonUtils.dpToPx(NewExcellentActivity.this, 120.0F);
                icon.setLayoutParams(layoutParams);
            }

            Company company = companies.get(position);
            companyName.setText(company.getCompanyName());
            GlideImageLoader.loadWithPlaceholderAndError(context, icon, company.getLogoUrl(),
                    R.drawable.ic_company_default, R.drawable.ic_company_default);
            lookDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looks up the id at click time using the captured position, so the list must
                    // still hold that index.
                    int companyId = companies.get(position).getCompanyId();
                    Intent intent = new Intent(NewExcellentActivity.this, EnterpriseCardActivity.class);
                    intent.putExtra("companyId", companyId);
                    startActivity(intent);
                }
            });
            // The page must be added to the container before it is returned, as ViewPager expects.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view that instantiateItem returned for this page.
            container.removeView((View) object);
        }
    }
}
