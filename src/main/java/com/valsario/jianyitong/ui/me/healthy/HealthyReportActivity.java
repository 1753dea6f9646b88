/*
 * Shows the logged-in user's health report in one screen. On creation it binds the views, then
 * sets up a title bar that switches between a transparent style with white text and an opaque grey
 * style with dark text as the page scrolls. It then posts the user's id to the health-summary
 * endpoint. The reply arrives as a SummaryInformationBean, which picks either the detail sections
 * or a not-reported notice and fills the basic-info and summary fields. Each summary answer is
 * coloured by whether it matches its neutral value. The back icon closes the screen, and the first
 * basic-info block opens HealthyQRCodeActivity.
 */
package com.valsario.jianyitong.ui.me.healthy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.SummaryInformationBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.ObservableAlphaScrollView;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthyReportActivity extends BaseFragmentActivity {

    @BindView(R.id.userAvatars)
    CircleImageView userAvatars;//头像
    @BindView(R.id.userName)
    TextView userName;//姓名
    @BindView(R.id.sex)
    TextView sex;//性别
    @BindView(R.id.age)
    TextView age;//年龄
    @BindView(R.id.identityCard)
    TextView identityCard;//身份证号
    @BindView(R.id.mobile)
    TextView mobile;//手机号
    @BindView(R.id.nearestAddress)
    TextView nearestAddress;//常住地址

    @BindView(R.id.healthState)
    TextView healthState;//健康状态
    @BindView(R.id.healthScore)
    TextView healthScore;//健康码亮码占比
    @BindView(R.id.adverseSymptoms)
    TextView adverseSymptoms;//不良症状
    @BindView(R.id.isReturn)
    TextView isReturn;//是否有国外或国内高风险地区旅居史
    @BindView(R.id.isContact)
    TextView isContact;//是否与疑似确诊人员密切接触
    @BindView(R.id.isVisit)
    TextView isVisit;//是否前往人流密集公共场所
    @BindView(R.id.isContactHuBei)
    TextView isContactHuBei;//是否接触过湖北疑似确诊人员
    @BindView(R.id.layout_healthSummary)
    LinearLayout layoutHealthSummary;
    @BindView(R.id.ll_header_content)
    LinearLayout llHeaderContent;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.mObservableScrollView)
    ObservableAlphaScrollView mObservableScrollView;
    @BindView(R.id.mLlScHead)
    RelativeLayout mLlScHead;

    //标题
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.iv_header_img)
    ImageView ivHeaderImg;
    @BindView(R.id.tv_header_text)
    TextView tvHeaderText;
    @BindView(R.id.rlayout_title)
    RelativeLayout rlayoutTitle;
    @BindView(R.id.layout_basic1)
    LinearLayout layoutBasic1;
    @BindView(R.id.layout_basic2)
    LinearLayout layoutBasic2;
    @BindView(R.id.report_text)
    TextView reportText;
    @BindView(R.id.layout_not_report)
    LinearLayout layoutNotReport;
    @BindView(R.id.tv_start_end_time)
    TextView tvStartEndTime;
    @BindView(R.id.isHot)
    TextView isHot;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthy_report);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout, and both calls below read the bound fields, so they must come after binding.
        ButterKnife.bind(this);

        initHeader();
        loadHealthSummary();
    }


    private void initHeader() {
        tvHeaderTitle.setText("健康报告");
        layoutRight.setVisibility(View.GONE);

        // The cast assumes the title bar sits inside a LinearLayout; setting the params again is
        // what makes the zero top margin take effect in layout.
        LinearLayout.LayoutParams pa = (LinearLayout.LayoutParams) rlayoutTitle.getLayoutParams();
        pa.topMargin = 0;
        rlayoutTitle.setLayoutParams(pa);
        // Scroll reset and listener setup wait until the header has been laid out, so the scroll
        // view has real sizes to work with.
        mLlScHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A global layout callback fires on every layout pass, so it removes itself to run
                // this setup exactly once.
                mLlScHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Starting at the top means the first scroll callback, and the initial look, is
                // the transparent state.
                mObservableScrollView.scrollTo(0, 0);
                mObservableScrollView.setOnAlphaScrollChangeListener(new ObservableAlphaScrollView.OnScrollYChangeListener() {
                    @Override
                    public void onScrollYChanged(int scrollY) {
                        // There are only two states and no fade: scrollY 0 gives alpha 0 with
                        // white title, back arrow and icon, while scrollY 1 already gives the
                        // fully opaque 242 grey with dark text.
                        if (scrollY <= 0) {   //设置标题的背景颜色
                            llHeaderContent.setBackgroundColor(Color.argb(0, 242, 242, 242));
                            tvHeaderTitle.setTextColor(getResources().getColor(R.color.white));
                            ivHeaderLeft.setImageResource(R.drawable.ic_white_back);
                            //健康状态icon 原色 背景图
                            ivHeaderImg.setImageResource(R.drawable.healthy_reported_icon_white);
                            tvHeaderText.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            //灰色背景的色值R,G,B
                            llHeaderContent.setBackgroundColor(Color.argb(255, 242, 242, 242));
                            tvHeaderTitle.setTextColor(getResources().getColor(R.color.black_1));
                            ivHeaderLeft.setImageResource(R.drawable.ic_back);
                            //健康状态icon 灰色 背景图
                            ivHeaderImg.setImageResource(R.drawable.healthy_reported_icon_blank);
                            tvHeaderText.setTextColor(getResources().getColor(R.color.black_1));
                        }
                    }
                });

            }
        });
    }

    /**
     * Both ids are routed here by the click listeners set up when the views are bound.
     */
    @OnClick({R.id.iv_header_left, R.id.layout_basic1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_left:
                HealthyReportActivity.this.finish();
                break;
            case R.id.layout_basic1:
                startActivity(new Intent(HealthyReportActivity.this, HealthyQRCodeActivity.class));
                break;
        }
    }


    //健康报告界面
    private void loadHealthSummary() {

        // The request body is just the user id, e.g. {"userId": 42}, taken from the stored login
        // info.
        int userId = getLoginInfo().getmUserInfo().getUserId();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Tagging with the activity lets OkGo cancel requests by this tag.
        PostRequest post = OkGo.post(ApiUrls.healthSummaryUrl).tag(this);
        post.upJson(jsonObject);

        PostRequest request = (PostRequest) post.tag(this);
        request.execute(new CustomJsonCallBack<SummaryInformationBean>(this, true) {
            @Override
            public void showError(String msg, String code) {
                // The toast shows msg, not the code.
                showPromptToast(msg);
            }

            @Override
            public void onDataReceived(SummaryInformationBean dataBean) {
                // All view filling happens in the callback, after the response has been parsed
                // into the bean.
                showSummary(dataBean);
            }

            /**
             * 显示健康小结
             */
            public void showSummary(SummaryInformationBean summaryBean) {

                // An empty or null alertMessage means a report exists; any non-empty text is shown
                // instead of the detail sections.
                String alertMessage = summaryBean.getAlertMessage();
                if (TextUtils.isEmpty(alertMessage)) {
                    //有上报记录,显示详细信息
                    layoutBasic1.setVisibility(View.VISIBLE);
                    layoutBasic2.setVisibility(View.VISIBLE);
                    layoutHealthSummary.setVisibility(View.VISIBLE);
                    layoutNotReport.setVisibility(View.GONE);


                } else {
                    //尚未上报,则不显示详细信息
                    layoutBasic1.setVisibility(View.GONE);
                    layoutBasic2.setVisibility(View.GONE);
                    layoutHealthSummary.setVisibility(View.GONE);
                    layoutNotReport.setVisibility(View.VISIBLE);
                    reportText.setText(summaryBean.getAlertMessage());
                }


                //基础信息的显示
                SummaryInformationBean.BasicMessage basicMessage = summaryBean.getBasicMessage();

                GlideImageLoader.loadWithPlaceholderAndError(getApplicationContext(), userAvatars, basicMessage.getUserAvatars(), R.drawable.ic_user_avatar_default, R.drawable.ic_user_avatar_default);
                userName.setText(basicMessage.getUserName());
                sex.setText(basicMessage.getSex());
                // Appending "" forces the String overload of setText; passing an int would make
                // setText treat it as a resource id.
                age.setText(basicMessage.getAge() + "");
                identityCard.setText(basicMessage.getIdentityCard());
                mobile.setText(basicMessage.getMobile());
                nearestAddress.setText(basicMessage.getNearestAddress());

                SummaryInformationBean.HealthSummary healthSummary = summaryBean.getHealthSummary();

                // Joins the two times with the separator "至", e.g. start "A" and end "B" give
                // "A至B"; a null time prints as "null".
                tvStartEndTime.setText(healthSummary.getStartTime() + "至" + healthSummary.getEndTime() + "");
                isHot.setText(healthSummary.getIsHot());
                // The neutral colour is used only when the text is exactly "否"; any other value,
                // including an empty one, is shown in red.
                isHot.setTextColor(getResources().getColor(isHot.getText().equals("否") ? R.color.blank_trans_80 : R.color.red_16));
                healthState.setText(healthSummary.getHealthState());
                // Here the rule is reversed: red only for exactly "异常", neutral for everything
                // else.
                healthState.setTextColor(getResources().getColor(healthState.getText().equals("异常") ? R.color.red_16 : R.color.blank_trans_80));
                healthScore.setText(healthSummary.getHealthScore());
                // Red unless the text is exactly "0%", e.g. "5%" or "0.0%" turn red.
                healthScore.setTextColor(getResources().getColor(healthScore.getText().equals("0%") ? R.color.blank_trans_80 : R.color.red_16));

                // Missing symptoms are shown as "无" in the neutral colour, and any reported
                // symptom text is shown in red; both lines test the raw value, not the displayed
                // text.
                adverseSymptoms.setText(!TextUtils.isEmpty(healthSummary.getAdverseSymptoms()) ? healthSummary.getAdverseSymptoms() : "无");
                adverseSymptoms.setTextColor(getResources().getColor(TextUtils.isEmpty(healthSummary.getAdverseSymptoms()) ? R.color.blank_trans_80 : R.color.red_16));

                isReturn.setText(healthSummary.getIsReturn());
                isReturn.setTextColor(getResources().getColor(isReturn.getText().equals("否") ? R.color.blank_trans_80 : R.color.red_16));

                isContact.setText(healthSummary.getIsContact());
                isContact.setTextColor(getResources().getColor(isContact.getText().equals("否") ? R.color.blank_trans_80 : R.color.red_16));

                isVisit.setText(healthSummary.getIsVisit());
                isVisit.setTextColor(getResources().getColor(isVisit.getText().equals("否") ? R.color.blank_trans_80 : R.color.red_16));

                isContactHuBei.setText(healthSummary.getIsContactHuBei());
                isContactHuBei.setTextColor(getResources().getColor(isContactHuBei.getText().equals("否") ? R.color.blank_trans_80 : R.color.red_16));
            }
        });
    }

}
