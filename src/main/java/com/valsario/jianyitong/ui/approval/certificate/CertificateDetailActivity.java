/*
 * Shows one certificate-borrowing record: a title and time, an enterprise and a personal
 * certificate list with expandable headers, an approver list, and a row of bottom buttons chosen
 * by the record's status. The activity is the view for CertificateDetailPresenter, and the
 * presenter drives it through the view callbacks. hideLoading reads the record id and user id,
 * inflates the three button layouts and asks the presenter to load. After that, showDetail,
 * bindAdapters and showCertificate fill the screen. Button clicks go back to the presenter or open
 * approval screens, whose results return through onActivityResult.
 */
package com.valsario.jianyitong.ui.approval.certificate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.CertificateDetailAdapter;
import com.valsario.jianyitong.contract.PersonSelectContract;
import com.valsario.jianyitong.model.CertificateDetailBean;
import com.valsario.jianyitong.mvp.base.BaseMvpActivity;
import com.valsario.jianyitong.mvp.presenter.CertificateDetailPresenter;
import com.valsario.jianyitong.ui.approval.newFileApproval.ApproveRejectActivity;
import com.valsario.jianyitong.ui.main.ApproveType;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.TitleViewForAlpha;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CertificateDetailActivity extends BaseMvpActivity implements PersonSelectContract.CertificateView, View.OnClickListener {
    @BindView(R.id.rYCeLookMore)
    TextView rYCeLookMore;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.qiYeCeDetail)
    TextView qiYeCeDetail;
    @BindView(R.id.qiYeCeLookMore)
    TextView qiYeCeLookMore;
    @BindView(R.id.qiYeCeRecyclerView)
    RecyclerView qiYeCeRecyclerView;
    @BindView(R.id.qiYeLly)
    LinearLayout qiYeLly;
    @BindView(R.id.ceDetailRootView)
    LinearLayout ceDetailRootView;
    @BindView(R.id.rYCeDetail)
    TextView rYCeDetail;
    @BindView(R.id.rYCeRecyclerView)
    RecyclerView rYCeRecyclerView;
    @BindView(R.id.rYLly)
    LinearLayout rYLly;
    @BindView(R.id.approveRecyclerView)
    RecyclerView approveRecyclerView;
    @BindView(R.id.tvSubTitleView)
    TextView tvSubTitleView;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.mTitleView)
    TitleViewForAlpha mTitleView;
    @BindView(R.id.subTitleViewParent)
    LinearLayout subTitleViewParent;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * The three button rows are inflated once in hideLoading and reused. Every button field below
     * is null until hideLoading has run, so showCertificate must not be called before it.
     */
    private View claimButtonsView;
    private Button giveUpButton;
    private Button claimButton;
    private View approveButtonsView;
    private Button rejectButton;
    private Button agreeButton;
    private View editButtonsView;
    private Button modifyButton;
    /**
     * Kept from showDetail only so the modify-approval intents can forward the counts and
     * subtitle.
     */
    private int enterpriseCertificateCount;
    private int personalCertificateCount;
    private String subTitle;
    /**
     * Read from the launching intent's "id" extra in hideLoading; it is 0 when the extra is
     * absent.
     */
    private int certificateId;

    /**
     * Distinct request codes let onActivityResult tell the reject screen's result from the agree
     * screen's.
     */
    public static final int REQUEST_REJECT = 17;
    public static final int REQUEST_AGREE = 34;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_detail);
        ButterKnife.bind(this);
        // The back icon gets this activity as its click listener, so its taps arrive through
        // onClick rather than through the ButterKnife bindings.
        mTitleView.setLeftImageButton(R.drawable.ic_back_blank, this);
    }

    @Override
    public void onClick(View v) {
        // Funnels listener clicks into the same switch the ButterKnife @OnClick handler uses.
        onViewClicked(v);
    }

    @OnClick({R.id.qiYeCeLookMore, R.id.rYCeLookMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only reachable through onClick, because @OnClick binds just the two look-more ids.
            case R.id.left_view:
                finish();
                break;
            case R.id.qiYeCeLookMore:
                ((CertificateDetailPresenter) presenter).updateHeader(true, qiYeCeLookMore, qiYeLly, scrollView);
                break;
            case R.id.rYCeLookMore:
                ((CertificateDetailPresenter) presenter).updateHeader(false, rYCeLookMore, rYLly, scrollView);
                break;
        }
    }

    @Override
    public void showDetail(String subTitle, String time, int entCertificateCount, int perCertificateCount) {
        enterpriseCertificateCount = entCertificateCount;
        personalCertificateCount = perCertificateCount;
        this.subTitle = subTitle;
        mTitleView.setTitleWithLeftImageButton(subTitle, R.drawable.ic_back_blank, this);
        tvSubTitleView.setText(subTitle);
        tvTime.setText(time);
        // Ties the title bar's alpha to scrolling past the subtitle block, so this must run after
        // the subtitle text is set.
        mTitleView.setupNestedScrollAlpha(subTitleViewParent, scrollView);
        // A section with no certificates is removed entirely. For example, entCertificateCount 0
        // hides the enterprise block, while 3 shows it with the header "企业证书借用明细 (3)".
        qiYeLly.setVisibility(entCertificateCount > 0 ? View.VISIBLE : View.GONE);
        rYLly.setVisibility(perCertificateCount > 0 ? View.VISIBLE : View.GONE);
        qiYeCeDetail.setText(MessageFormat.format("企业证书借用明细 ({0})", entCertificateCount));
        rYCeDetail.setText(MessageFormat.format("人员证书借用明细 ({0})", perCertificateCount));
    }

    @Override
    public void bindAdapters(BaseQuickAdapter entCertificateAdapter, BaseQuickAdapter perCertificateAdapter, BaseQuickAdapter approvePersonAdapter) {
        setupRecyclerView(qiYeCeRecyclerView, entCertificateAdapter);
        // The look-more link appears only when the adapter holds more than two items. With 3 items
        // the link shows and the list gets no bottom padding. With 2 or fewer, the link is hidden
        // and 8dp of bottom padding takes its place. Both casts assume the presenter passes
        // CertificateDetailAdapter instances.
        if (((CertificateDetailAdapter) entCertificateAdapter).getDataSize() > 2) {
            qiYeCeLookMore.setVisibility(View.VISIBLE);
            qiYeCeRecyclerView.setPadding(0, 0, 0, 0);
        } else {
            qiYeCeRecyclerView.setPadding(0, 0, 0, CommonUtils.dpToPx(this, 8.0F));
            qiYeCeLookMore.setVisibility(View.GONE);
        }

        setupRecyclerView(rYCeRecyclerView, perCertificateAdapter);
        if (((CertificateDetailAdapter) perCertificateAdapter).getDataSize() > 2) {
            rYCeLookMore.setVisibility(View.VISIBLE);
            rYCeRecyclerView.setPadding(0, 0, 0, 0);
        } else {
            rYCeLookMore.setVisibility(View.GONE);
            rYCeRecyclerView.setPadding(0, 0, 0, CommonUtils.dpToPx(this, 8.0F));
        }
        setupRecyclerView(approveRecyclerView, approvePersonAdapter);
    }

    @Override
    public void showCertificate(CertificateDetailBean.DataBean detailBean) {
        // Clears any button row added by an earlier call before adding a new one. A view that
        // already has a parent cannot be added again, and removing a view that is not a child does
        // nothing.
        ceDetailRootView.removeView(claimButtonsView);
        ceDetailRootView.removeView(approveButtonsView);
        ceDetailRootView.removeView(editButtonsView);
        int borrowStatus = detailBean.getBorrowRecord().getBorrowStatus();
        // The bottom buttons depend on whether the current user views the record as approver or as owner
        if (((CertificateDetailPresenter) presenter).isExpanded()) {
            addApproverButtons(borrowStatus);
        } else {
            addOwnerButtons(borrowStatus);
        }
    }

    @Override
    public void showImages(List<String> dataBeans, int position) {
        Intent intent = new Intent(this, ImgLookDownloadActivity.class);
        // A null or empty list shows an error toast instead of opening the viewer. Otherwise the
        // list goes as a serializable extra and position goes as the "id" extra.
        if (dataBeans != null && dataBeans.size() > 0) {
            intent.putExtra("serializable_data", (ArrayList) dataBeans);
            intent.putExtra("id", position);
            startActivity(intent);
        } else {
            showToastError("没有可查看的证书");
        }
    }

    @Override
    protected CertificateDetailPresenter createPresenter() {
        return new CertificateDetailPresenter();
    }

    @Override
    public void showLoading() {
        // The presenter's showLoading callback is used here to close the screen, not to show
        // progress.
        this.finish();
    }

    @Override
    public void hideLoading() {
        // Initialisation happens in this callback rather than in onCreate, so the button views
        // exist only after the presenter has called it.
        certificateId = getIntent().getIntExtra("id", 0);
        int userId = getLoginInfo().getmUserInfo().getUserId();
        claimButtonsView = View.inflate(this, R.layout.include_btn_gray_green, null);
        approveButtonsView = View.inflate(this, R.layout.include_btn_red_green, null);
        editButtonsView = View.inflate(this, R.layout.include_btn_green, null);
        giveUpButton = claimButtonsView.findViewById(R.id.m1BtnGray);
        claimButton = claimButtonsView.findViewById(R.id.m1BtnGreen);
        rejectButton = approveButtonsView.findViewById(R.id.m2BtnRed);
        agreeButton = approveButtonsView.findViewById(R.id.m2BtnGreen);
        modifyButton = editButtonsView.findViewById(R.id.m3BtnGreen);
        ((CertificateDetailPresenter) presenter).showPopup(this, loadErrorView, loadEmptyLayout, userId, certificateId);
        ((CertificateDetailPresenter) presenter).loadPersons();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns from either approval screen are
        // ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_AGREE:
                    // The agree screen returns its entered text and a serializable list, and both
                    // are handed to showPersons together.
                    String edContent = data.getStringExtra("text");
                    List stringList = (List) data.getSerializableExtra("serializable_data");
                    ((CertificateDetailPresenter) presenter).showPersons(stringList, edContent);
                    break;
                case REQUEST_REJECT:
                    // The reject screen returns only its text, which goes to filterPersons.
                    String text = data.getStringExtra("text");
                    ((CertificateDetailPresenter) presenter).filterPersons(text);
                    break;
            }
        }
    }

    /**
     * Picks the owner's buttons by borrow status. Status 1 gets the two-button gray/green row.
     * Statuses 2, 5, 6 and 7 get the single green button with a status-specific label and action.
     * Any other status adds no buttons.
     */
    private void addOwnerButtons(int borrowStatus) {
        switch (borrowStatus) {
            case 1:
                ceDetailRootView.addView(claimButtonsView);
                giveUpButton.setText("放弃领取");
                claimButton.setText("领取证书");
                // Both listeners are set again on every call. Because a button holds one listener,
                // a later status replaces the earlier action rather than stacking.
                giveUpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((CertificateDetailPresenter) presenter).dismissDialog();
                    }
                });
                claimButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((CertificateDetailPresenter) presenter).resetSelection();
                    }
                });
                break;
            case 2:
                ceDetailRootView.addView(editButtonsView);
                modifyButton.setText("下载全部证书");
                modifyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((CertificateDetailPresenter) presenter).clearSelection();
                    }
                });
                break;
            // Status 5 on the owner side reuses the single modify button, labelled "撤回", and wires
            // it to submitSelection.
            case 5:
                ceDetailRootView.addView(editButtonsView);
                modifyButton.setText("撤回");
                modifyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((CertificateDetailPresenter) presenter).submitSelection();
                    }
                });
                break;
            // Statuses 6 and 7 share the same delete button and action.
            case 6:
            case 7:
                ceDetailRootView.addView(editButtonsView);
                modifyButton.setText("删除");
                modifyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((CertificateDetailPresenter) presenter).clearSelection();
                    }
                });
                break;
        }
    }

    /**
     * Picks the approver's buttons by borrow status. Status 1 can only show the modify-approval
     * button, and only when isLoading is true. Status 5 shows the reject/agree pair when
     * hasSelection is true and otherwise falls back to the same modify rule. Any other status, or
     * a false check, leaves the bottom area empty.
     */
    private void addApproverButtons(int borrowStatus) {
        switch (borrowStatus) {
            case 1:
                if (((CertificateDetailPresenter) presenter).isLoading()) {
                    ceDetailRootView.addView(editButtonsView);
                    modifyButton.setText("修改审批");
                    modifyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The change screen needs the subtitle, record id, both certificate
                            // counts and the presenter's selected count. It is started without a
                            // result, so returning from it never reaches onActivityResult.
                            Intent intent = new Intent(CertificateDetailActivity.this, ApproveChangeActivity.class);
                            intent.putExtra("subTitleText", subTitle);
                            intent.putExtra("id", certificateId);
                            intent.putExtra("enterprise_certificate_count", enterpriseCertificateCount);
                            intent.putExtra("personal_certificate_count", personalCertificateCount);
                            intent.putExtra("noSelectedId", ((CertificateDetailPresenter) presenter).getSelectedCount());
                            startActivity(intent);
                        }
                    });
                }
                break;
            case 5:
                if (((CertificateDetailPresenter) presenter).hasSelection()) {
                    ceDetailRootView.addView(approveButtonsView);
                    rejectButton.setText("驳回");
                    agreeButton.setText("通过");
                    rejectButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CertificateDetailActivity.this, ApproveRejectActivity.class);
                            // The extra flag is passed so the reject screen hands its text back as
                            // a result. That result reaches onActivityResult under REQUEST_REJECT.
                            intent.putExtra("activity_Result", true);
                            startActivityForResult(intent, REQUEST_REJECT);
                        }
                    });
                    agreeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CertificateDetailActivity.this, ApproveAgreeActivity.class);
                            // The agree screen is told the selected count and the
                            // certificate-borrowing approve type. Its result comes back under
                            // REQUEST_AGREE.
                            intent.putExtra("noSelectedId", ((CertificateDetailPresenter) presenter).getSelectedCount());
                            intent.putExtra("selectPersonAction", ApproveType.CertificateBorrowing_Approve);
                            startActivityForResult(intent, REQUEST_AGREE);
                        }
                    });
                } else {
                    if (((CertificateDetailPresenter) presenter).isLoading()) {
                        ceDetailRootView.addView(editButtonsView);
                        modifyButton.setText("修改审批");
                        modifyButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(CertificateDetailActivity.this, ApproveChangeActivity.class);
                                intent.putExtra("subTitleText", subTitle);
                                intent.putExtra("id", certificateId);
                                intent.putExtra("enterprise_certificate_count", enterpriseCertificateCount);
                                intent.putExtra("personal_certificate_count", personalCertificateCount);
                                intent.putExtra("noSelectedId", ((CertificateDetailPresenter) presenter).getSelectedCount());
                                startActivity(intent);
                            }
                        });
                    }
                }
                break;
        }
    }

    private void setupRecyclerView(RecyclerView certificateRecyclerView, BaseQuickAdapter adapter) {
        // Nested scrolling is turned off so these lists scroll with the outer NestedScrollView
        // instead of on their own.
        certificateRecyclerView.setNestedScrollingEnabled(false);
        certificateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        certificateRecyclerView.setAdapter(adapter);
    }
}
