/*
 * Shows business-trip statistics per user: three summary totals over a paged list that can be
 * sorted and filtered by chosen users. Sort clicks, pull-to-refresh, load-more and a returned user
 * selection all change the shared state (pageIndex, the two sort rules, selectedPersons) and then
 * call loadList with a mode code. loadList posts that state, and its callback writes the totals,
 * clears or appends the list rows, toggles the empty view and ends the refresh state for that
 * mode. Rows open the per-user record screen.
 */
package com.valsario.jianyitong.ui.businessTravel.other;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.businessTripStatisticsModel;
import com.valsario.jianyitong.model.wisdomsite.PageBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusinessTravelStatisticsActivity extends BaseFragmentActivity implements View.OnClickListener {

  @BindView(R.id.titleView)
  TitleViewFormSearch titleView;
  @BindView(R.id.smartRefresh_layout_view)
  SmartRefreshLayout smartRefreshLayoutView;
  @BindView(R.id.business_number_layout)
  LinearLayout  businessNumberLayout;
  @BindView(R.id.cost_estimate_layout)
  LinearLayout  costEstimateLayout;
  @BindView(R.id.business_number_tv)
  TextView      businessNumberTv;
  @BindView(R.id.cost_estimate_tv)
  TextView      costEstimateTv;
  @BindView(R.id.businessTripCount_tv)
  TextView      businessTripCountTv;
  @BindView(R.id.businessTripFundSum_tv)
  TextView      businessTripFundSumTv;
  @BindView(R.id.businessTripUserCount_tv)
  TextView      businessTripUserCountTv;
  @BindView(R.id.cost_estimate_list)
  RecyclerView  cost_estimate_list;
  @BindView(R.id.load_empty_text)
  TextView      loadEmptyText;
  @BindView(R.id.load_empty_layout)
  FrameLayout   loadEmptyLayout;
  @BindView(R.id.loadErrorView)
  FrameLayout   loadErrorView;
  @BindView(R.id.reloadLayout)
  FrameLayout   reloadLayout;
  @BindView(R.id.imgErrorImg)
  ImageView     imgErrorImg;
  @BindView(R.id.tvErrorHint)
  TextView      tvErrorHint;
  @BindView(R.id.btnReload)
  Button        btnReload;

  /**
   * Created once in initViews with an empty list; showStatistics mutates its data list directly
   * and then notifies it.
   */
  private BusinessAdapter adapter;

  /**
   * 1-based page sent to the server; it starts at 1 for the first load, since nothing sets it
   * before initViews calls loadList(0).
   */
  private int pageIndex = 1;
  private int pageSize  = 15;

  /**
   * Sort parameters sent with every request; null until a sort header is clicked, and "" when a
   * column is unsorted, and onClick keeps at most one of the two non-empty.
   */
  private String tripCountSortRule;
  private String fundSumSortRule;

  @BindView(R.id.show_message)
  TextView           showMessage;
  /**
   * Users chosen in the picker; null until a selection comes back, in which case no userIds are
   * sent.
   */
  private List<CustomSeclectPersonBean.Person> selectedPersons;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bt_statistics);
    ButterKnife.bind(this);
    initTitle();
    initViews();
  }

  /**
   * The label text doubles as the sort state that onClick reads back, so the strings compared here
   * must match those passed from onClick exactly; any other text gets the neutral icon.
   */
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  private void setSortText(TextView view, String s, int color) {
    view.setText(s);
    view.setTextColor(color);
    if (s.equals("费用预估升序") || s.equals("出差次数最多")) {
      setDrawableRight(view, R.drawable.down_icon_image);
    } else if (s.equals("费用预估降序") || s.equals("出差次数最少")) {
      setDrawableRight(view, R.drawable.up_icon_image);
    } else {
      setDrawableRight(view, R.drawable.icon_hui_down);
    }
  }


  @Override
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public void onClick(View v) {
    // Each header cycles through three labels, and clicking one first resets the other to its
    // neutral label and "" rule. Cost cycles neutral → rule "0" → rule "1" → neutral; trip count
    // cycles neutral → "1" → "0" → neutral. Every click restarts from page 1 in mode 1, so the
    // list is replaced rather than appended.
    switch (v.getId()) {
      case R.id.cost_estimate_layout:
        setSortText(businessNumberTv, "出差次数排序", Color.parseColor("#919191"));
        tripCountSortRule = "";
        if (costEstimateTv.getText().toString().equals("费用预估排序")) {
          setSortText(costEstimateTv, "费用预估升序", Color.parseColor("#00AF66"));
          fundSumSortRule = "0";
        } else if (costEstimateTv.getText().toString().equals("费用预估升序")) {
          setSortText(costEstimateTv, "费用预估降序", Color.parseColor("#00AF66"));
          fundSumSortRule = "1";
        } else {
          setSortText(costEstimateTv, "费用预估排序", Color.parseColor("#919191"));
          fundSumSortRule = "";
        }
        pageIndex = 1;
        loadList(1);

        break;
      case R.id.business_number_layout:
        setSortText(costEstimateTv, "费用预估排序", Color.parseColor("#919191"));
        fundSumSortRule = "";
        if (businessNumberTv.getText().toString().equals("出差次数排序")) {
          setSortText(businessNumberTv, "出差次数最多", Color.parseColor("#00AF66"));
          tripCountSortRule = "1";
        } else if (businessNumberTv.getText().toString().equals("出差次数最多")) {
          setSortText(businessNumberTv, "出差次数最少", Color.parseColor("#00AF66"));
          tripCountSortRule = "0";
        } else {
          setSortText(businessNumberTv, "出差次数排序", Color.parseColor("#919191"));
          tripCountSortRule = "";
        }
        pageIndex = 1;
        loadList(1);

        break;
    }
  }

  private void initTitle() {
    // Only the second right-hand button and the left button act; clickRight1 is left empty.
    titleView.setTitleWithRight2(R.drawable.ic_back_blank, R.drawable.msg_search, "出差统计", "搜索",
        new TitleViewFormSearch.TitleClickListener() {
          @Override
          public void clickRight2(View view) {
            Intent intent = new Intent(BusinessTravelStatisticsActivity.this, CustomSeclectPersonActivity.class);
            intent.putExtra("titleName", "选择用户");
            intent.putExtra("type", 1);
            intent.putExtra("isMultiple", true);
            intent.putExtra("isMe", false);
            // Passing the current selection lets the picker open with it; the cast needs the list
            // to be serializable and sends null before any selection.
            intent.putExtra("selectedPerson", (Serializable) selectedPersons);
            intent.putExtra("canNoSelect", true);
            // onActivityResult does not check this request code, so any OK result carrying data is
            // treated as a picker result.
            startActivityForResult(intent, 34);

          }

          @Override
          public void clickRight1(View view) {
          }

          @Override
          public void clickLeft(View view) {
            finish();
          }
        });
  }
  private void initViews() {
    costEstimateLayout.setOnClickListener(this);
    businessNumberLayout.setOnClickListener(this);
    smartRefreshLayoutView.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Refresh restarts at page 1 in mode 1, which clears the rows before the new page is
        // added.
        pageIndex = 1;
        loadList(1);
      }
    });
    smartRefreshLayoutView.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The index is advanced before the request, and mode 2 makes the callback append the rows.
        pageIndex++;
        loadList(2);

      }
    });
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    adapter = new BusinessAdapter(new ArrayList<businessTripStatisticsModel.BusinessTripStatisticsUserVOListBean>());
    cost_estimate_list.setLayoutManager(linearLayoutManager);
    cost_estimate_list.setAdapter(adapter);
    // Mode 0 is the first load; it is the only mode whose failure uses the full-screen error view.
    loadList(0);

  }

  /**
   * clickLoadCount is 0 for the first load, 1 for anything that restarts from page 1, and 2 for
   * load-more; it picks the error display, whether rows are cleared, and how the refresh layout is
   * finished.
   */
  private void loadList(int clickLoadCount) {
    PostRequest<businessTripStatisticsModel> request = OkGo.<businessTripStatisticsModel>post(ApiUrls.businessTripUserStatisticsUrl);


    request.params("businessTripCountSortRule", tripCountSortRule);
    request.params("businessTripFundSumSortRule", fundSumSortRule);
    request.params("pageSize", pageSize);
    request.params("pageIndex", pageIndex);

    if (selectedPersons != null) {
      for (int i = 0; i < selectedPersons.size(); i++) {
        // The false flag keeps earlier values under the same key, so each selected id is added as
        // another userIds value instead of replacing the last one.
        request.params("userIds", selectedPersons.get(i).getUserId(), false);
      }
    }

    request.execute(new CustomJsonCallBack<businessTripStatisticsModel>(this,
        clickLoadCount == 0 ? loadErrorView : Boolean.FALSE) {
      @Override
      public void showError(String message, String code) {
        showSuccessToast(message);
        if (clickLoadCount == 1) {
          smartRefreshLayoutView.finishRefresh(false);
        } else if (clickLoadCount == 2) {
          pageIndex--;
          smartRefreshLayoutView.finishLoadMore(false);
        }
      }

      @Override
      public void onReloadClick(View view) {
        super.onReloadClick(view);
        // Retries with the same mode, so a failed first load is retried as a first load.
        loadList(clickLoadCount);
      }

      @Override
      public void onDataReceived(businessTripStatisticsModel response) {
        showStatistics(response);
      }

      public void showStatistics(businessTripStatisticsModel data) {


        // Only the trailing unit character is set to 15sp; for a count of 12 the text "12人" has
        // length 3, so the span covers [2, 3).
        SpannableStringBuilder spannableStringBuilder  = new SpannableStringBuilder(String.format("%s人", data.getBusinessTripStatisticsUserVOListStatistics().getBusinessTripUserCount()));
        AbsoluteSizeSpan       absoluteSizeSpannedHint = new AbsoluteSizeSpan(CommonUtils.spToPx(BusinessTravelStatisticsActivity.this, 15.0F));
        spannableStringBuilder.setSpan(absoluteSizeSpannedHint, spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        businessTripUserCountTv.setText(spannableStringBuilder);


        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(String.format("%s次", data.getBusinessTripStatisticsUserVOListStatistics().getBusinessTripCount()));
        AbsoluteSizeSpan       absoluteSizeSpannedHint1 = new AbsoluteSizeSpan(CommonUtils.spToPx(BusinessTravelStatisticsActivity.this, 15.0F));
        spannableStringBuilder1.setSpan(absoluteSizeSpannedHint1, spannableStringBuilder1.length() - 1, spannableStringBuilder1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        businessTripCountTv.setText(spannableStringBuilder1);

        // This is a string comparison, so only the exact text "0" takes this branch; "0.00" from
        // the server goes to the parse-and-format branch.
        if (data.getBusinessTripStatisticsUserVOListStatistics().getBusinessTripFundSum().equals("0")) {
          SpannableStringBuilder spannableStringBuilder11 = new SpannableStringBuilder("0.00元");
          AbsoluteSizeSpan       absoluteSizeSpannedHint11 = new AbsoluteSizeSpan(CommonUtils.spToPx(BusinessTravelStatisticsActivity.this, 15.0F));
          spannableStringBuilder11.setSpan(absoluteSizeSpannedHint11, spannableStringBuilder11.length() - 1, spannableStringBuilder11.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
          businessTripFundSumTv.setText(spannableStringBuilder11);
        } else {

          String stringPrice = CommonUtils.formatAmountWithUnit(Double.parseDouble(data.getBusinessTripStatisticsUserVOListStatistics().getBusinessTripFundSum()));
          SpannableStringBuilder spannableStringBuilder12 = new SpannableStringBuilder(stringPrice);
          int  spanStart = 0;
          // The span must cover the whole unit suffix: two characters when the formatted text
          // contains "万元", otherwise one. For a 7-character result ending in "万元" the span starts
          // at 5; for one ending in a single unit character it covers just that last character.
          if (stringPrice.contains("万元")) {
            spanStart = spannableStringBuilder12.length() - 2;
          } else {
            spanStart = spannableStringBuilder12.length() - 1;
          }

          AbsoluteSizeSpan absoluteSizeSpannedHint12 = new AbsoluteSizeSpan(CommonUtils.spToPx(BusinessTravelStatisticsActivity.this, 15.0F));
          spannableStringBuilder12.setSpan(absoluteSizeSpannedHint12, spanStart, spannableStringBuilder12.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
          businessTripFundSumTv.setText(spannableStringBuilder12);
        }

        // Mode 1 replaces the rows; modes 0 and 2 append, which for mode 0 means adding to the
        // empty list created in initViews.
        if (1 == clickLoadCount) {
          adapter.getData().clear();
        }
        adapter.getData().addAll(data.getBusinessTripStatisticsUserVOList());

        adapter.notifyDataSetChanged();
        updateEmptyLayout();
        finishRefresh(clickLoadCount, data.getPage());
      }
    });

  }

  /**
   * Mode 1 and mode 2 each get their own finishing call, with mode 2 choosing by whether the
   * server marks the page as the last; mode 0 gets none of these.
   */
  private void finishRefresh(int clickLoadCount, PageBean page) {

    if (clickLoadCount == 1) {
      smartRefreshLayoutView.finishRefresh();
    } else {
      if (clickLoadCount == 2 && page.isIfLastPage()) {
        smartRefreshLayoutView.finishLoadMoreWithNoMoreData();
      } else {
        if (clickLoadCount == 2) {
          smartRefreshLayoutView.finishLoadMore();
        }
      }
    }
    // Runs for every mode except a load-more that reached the last page; the argument is true only
    // when the server reports at most one page in total.
    if (!(clickLoadCount == 2 && page.isIfLastPage())) {
      smartRefreshLayoutView.setNoMoreData(page.getPageTotal() > 1 ? false : true);
    }
  }

  /**
   * getDrawable(int) on Context needs API 21, which is why this method and its callers carry the
   * annotation.
   */
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  private void setDrawableRight(TextView view, int id) {
    //调用资源文件
    Drawable drawable = getDrawable(id);
    //第一0是距左边距离
    //第二0是距上边距离
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    //只放右边
    view.setCompoundDrawables(null, null, drawable, null);
    //设置图片和文字之间的间距
    view.setCompoundDrawablePadding(20);
  }

  private void updateEmptyLayout() {
    // Checked after every successful load, so a filter or sort that returns no rows shows the
    // empty view even when earlier pages had rows.
    if (adapter == null || adapter.getItemCount() == 0) {
      loadEmptyLayout.setVisibility(View.VISIBLE);
    } else {
      loadEmptyLayout.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK && data != null) {

      // Replaces the whole selection (an empty list is possible) and reloads from page 1 in mode
      // 1, so rows from the previous filter are cleared.
      selectedPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
      pageIndex = 1;
      loadList(1);

    }
  }

  /**
   * Binds one user row per item; the click listener is set again on every bind, so a recycled row
   * always opens the record screen for the item it currently shows.
   */
  private class BusinessAdapter extends BaseQuickAdapter<businessTripStatisticsModel.BusinessTripStatisticsUserVOListBean, BaseViewHolder> {


    public BusinessAdapter(@Nullable List<businessTripStatisticsModel.BusinessTripStatisticsUserVOListBean> data) {
      super(R.layout.business_travel_statistics_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, businessTripStatisticsModel.BusinessTripStatisticsUserVOListBean item) {
      helper.setText(R.id.userName_textview_view, item.getUserName());
      helper.setText(R.id.companyDepartmentFullName, item.getCompanyJobName());
      helper.setText(R.id.companyDepartmentName_tv, item.getCompanyDepartmentName());
      helper.setText(R.id.businesstripcount_tv, item.getBusinessTripCount() + "次");
      // The fund sum arrives as text and is parsed to a double before formatting with its unit.
      helper.setText(R.id.businesstripfundsum_tv, CommonUtils.formatAmountWithUnit(Double.parseDouble(item.getBusinessTripFundSum())));
      ImageView imageView = helper.getView(R.id.user_heard_icon);
      GlideImageLoader.loadWithPlaceholderAndError(mContext, imageView, item.getAvatarImgUrl(),
          R.drawable.ic_labour_default_person, R.drawable.ic_labour_default_person);

      helper.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Passes the user id and a title made from the user's name to
          // BusinessTravelRecordActivity, which shows that user's records.
          Intent intent = new Intent(BusinessTravelStatisticsActivity.this, BusinessTravelRecordActivity.class);
          intent.putExtra("title", item.getUserName() + "的出差记录");
          intent.putExtra("userId", item.getUserId());
          startActivity(intent);
        }
      });
    }
  }
}
