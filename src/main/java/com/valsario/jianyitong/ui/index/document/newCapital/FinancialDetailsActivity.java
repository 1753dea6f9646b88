/*
 * Shows one user's fund record, passed in the intent extra "FundsManagementBean": avatar, name,
 * signed amount, remark, date and voucher images. onCreate binds the views with ButterKnife before
 * initTitle and bindData, because both write to the bound fields. bindData closes the screen when
 * no record was supplied. When vouchers exist it fills the image grid with their picture URLs;
 * otherwise it shows a placeholder text.
 */
package com.valsario.jianyitong.ui.index.document.newCapital;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.FundsManagementBean;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.ListUtils;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.SelectImgGridView;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class FinancialDetailsActivity extends BaseActivity {

    @BindView(R.id.civ_head_photo)
    CircleImageView civHeadPhoto;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    @BindView(R.id.tv_datetime)
    TextView tvDatetime;

    @BindView(R.id.tv_explain)
    TextView tvExplain;

    @BindView(R.id.selectImgGridView)
    SelectImgGridView selectImgGridView;

    @BindView(R.id.mTitle)
    TitleView mTitle;

    @BindView(R.id.tv_isShow)
    TextView tvIsShow;

    @BindView(R.id.tv_nullImg)
    TextView tvNullImg;
    /**
     * Read from the intent in bindData; a null record ends the activity before any field is used.
     */
    private FundsManagementBean.ProjectFundUserVos fundUser;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_details);
        // Must come before initTitle and bindData; until this call every @BindView field is null.
        ButterKnife.bind(this);
        initTitle();
        bindData();
    }

    private void initTitle() {
        mTitle.setTitleWithLeftIcon("资金明细", R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void bindData() {

        // If the extra is absent or not present, the cast yields null, and the screen finishes and
        // returns at once.
        fundUser = (FundsManagementBean.ProjectFundUserVos) getIntent().getExtras().getSerializable("FundsManagementBean");

        if (fundUser == null) {
            finish();
            return;
        }

        // The default avatar is used both as the placeholder while loading and as the fallback on
        // error.
        GlideImageLoader.loadImage(this, civHeadPhoto, fundUser.getAvatarUrl(), R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);
        tvName.setText(fundUser.getUserName());

        // 金额为正时加 + 号
        tvTotalMoney.setText(fundUser.getMoney() > 0 ? "+" + CommonUtils.formatMoneyAmount(CommonUtils.format2Decimals(fundUser.getMoney())) : CommonUtils.formatMoneyAmount(CommonUtils.format2Decimals(fundUser.getMoney())));
        // Positive amounts are coloured black_trans_82; zero and negative amounts use orange_600,
        // matching the sign rule above.
        tvTotalMoney.setTextColor(getResources().getColor(fundUser.getMoney() > 0 ? R.color.black_trans_82 : R.color.orange_600));
        //备注
        tvExplain.setText(fundUser.getRemark());
        // An occurDate of 0 is treated as unset and shown as "-".
        tvDatetime.setText(fundUser.getOccurDate() == 0 ? "-" : CommonUtils.formatRelativeDateShort(fundUser.getOccurDate()));

        // The loop adds nothing when getVoucherUrl() is null; the emptiness test below only decides
        // which view is shown.
        List<String> list = new ArrayList<>();
        for (int i = 0; fundUser.getVoucherUrl() != null && i < fundUser.getVoucherUrl().size(); i++) {
            list.add(fundUser.getVoucherUrl().get(i).getPicUrl());
        }
        // With no vouchers, the placeholder text replaces the grid and the grid is never given a
        // list.
        if (ListUtils.isEmpty(fundUser.getVoucherUrl())) {
            tvNullImg.setVisibility(View.VISIBLE);
            selectImgGridView.setVisibility(View.GONE);
        } else {
            tvNullImg.setVisibility(View.GONE);
            selectImgGridView.setVisibility(View.VISIBLE);
            selectImgGridView.setupGrid(18, list);
            selectImgGridView.setSelectImgMaxCount(9);
            selectImgGridView.initPicker();
        }
    }
}
