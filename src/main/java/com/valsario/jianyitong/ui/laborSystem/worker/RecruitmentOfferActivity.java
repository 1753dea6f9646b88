/*
 * Lets a worker submit a price quotation for a recruitment passed in the launching intent as a
 * serialized RecruitmentModel. onCreate binds the views, then bindRecruitmentData reads that
 * model, starts the form watcher that matches its price type and fills the read-only labels. The
 * submit click copies the trimmed inputs into fields, checks them and calls submitOffer, which
 * posts those same fields; on success it sends a broadcast whose action names
 * LaborRecruitmentFragment, returns RESULT_OK and closes. Price type 1 adds a night-price field
 * that is shown, required and sent only in that case, while type 2 shows the engineering amount
 * instead.
 */
package com.valsario.jianyitong.ui.laborSystem.worker;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.valsario.jianyitong.api.ContractorApi;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.laborSystem.RecruitmentModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.laborSystem.MainLauncher;
import com.valsario.jianyitong.view.EditTextDecimalAddUnit;
import com.valsario.jianyitong.view.TitleView;

import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;

public class RecruitmentOfferActivity extends BaseFragmentActivity {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recruitTypeTv)
    TextView recruitTypeTv;
    @BindView(R.id.priceTypeTv)
    TextView priceTypeTv;
    @BindView(R.id.workTypeName)
    TextView workTypeName;
    @BindView(R.id.et_unit_price)
    EditTextDecimalAddUnit etUnitPrice;
    @BindView(R.id.et_price_unit)
    TextView etPriceUnit;
    @BindView(R.id.et_nightPriceAmplification)
    EditText etNightPriceAmplification;
    @BindView(R.id.et_add_unit)
    TextView etAddUnit;
    @BindView(R.id.layout_nightPriceAmplification)
    LinearLayout layoutNightPriceAmplification;
    @BindView(R.id.layout_ArrivalTime)
    RelativeLayout layoutArrivalTime;
    @BindView(R.id.tv_integrativeCompetence)
    TextView tvIntegrativeCompetence;
    @BindView(R.id.tv_EngineeringAmount)
    TextView tvEngineeringAmount;
    @BindView(R.id.layout_EngineeringAmount)
    LinearLayout layoutEngineeringAmount;
    @BindView(R.id.tv_arrival_time)
    TextView tvArrivalTime;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    /**
     * Copied from the quotation VO in bindRecruitmentData and sent as the recruitId parameter.
     */
    private int recruitId;
    /**
     * This and the next three fields are written only by the submit click just before submitOffer
     * reads them, so they always hold the values of the latest submit attempt.
     */
    private String unitPriceInput;
    private String nightPriceInput;
    private String lastReportTime;
    private String quotationComment;
    /**
     * Created on the first tap of the arrival-time row and reused, so later taps show the same
     * dialog instance.
     */
    private SelectArrivalTimeDialog arrivalTimeDialog;
    /**
     * Set in bindRecruitmentData during onCreate; every later price-type check reads it, so the
     * click handlers depend on it having been loaded first.
     */
    private RecruitmentModel recruitment;

    // Maps the competence level (0..4) to its display label.
    private String competenceLevelName(int competenceLevel) {
        // The level must be 0 to 4, since List.get throws IndexOutOfBoundsException otherwise; for
        // example level 2 yields the middle of the five labels.
        return Arrays.asList("很弱", "较弱", "普通", "较强", "很强").get(competenceLevel);
    }

    private void submitOffer() {
        PostRequest<BaseResultModel> request = OkGo.<BaseResultModel>post(ContractorApi.recruitmentQuotationUrl).tag(this);

        request.params("recruitId", recruitId);
        request.params("unitPrice", unitPriceInput);
        // For other price types the night field is hidden and whatever text it holds is not sent.
        if (recruitment.getQuotationVO().getPriceType() == 1) {
            request.params("nightPriceAmplification", nightPriceInput);
        }
        request.params("lastReportTime", lastReportTime);
        request.params("quotationComment", quotationComment);
        request.execute(new CustomJsonCallBack<BaseResultModel>(this, true) {

            @Override
            public void onDataReceived(BaseResultModel value) {
                showInfoToast("报价完成！");
                sendBroadcast(new Intent("com.valsario.jianyitong.ui" +
                        ".laborSystem.worker.fragment.LaborRecruitmentFragment"));
                // Lets a caller that started this screen for a result know that a quotation was
                // made.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void showError(String msg, String code) {
                showPromptToast(msg);
            }
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitment_offer_edit);
        // Binding has to come before initTitleBar and bindRecruitmentData, because both use the
        // annotated view fields.
        ButterKnife.bind(this);
        initTitleBar();
        bindRecruitmentData();
    }

    private void bindRecruitmentData() {
        recruitment = (RecruitmentModel) getIntent().getSerializableExtra("RecruitmentModel");
        // Only price type 1 includes the night-price field in the watched set, matching the submit
        // check and the request parameters.
        if (recruitment.getQuotationVO().getPriceType() == 1) {
            watchFormForNightPrice();
        } else {
            watchFormForDayPrice();
        }

        layoutNightPriceAmplification.setVisibility(recruitment.getQuotationVO().getPriceType() == 1 ? View.VISIBLE :
                View.GONE);
        layoutEngineeringAmount.setVisibility(recruitment.getQuotationVO().getPriceType() == 2 ? View.VISIBLE :
                View.GONE);

        recruitId = recruitment.getQuotationVO().getRecruitId();
        recruitTypeTv.setText(recruitment.getRecruitmentDetails().getRecruitType() == 1 ? "散工" : "班组");
        priceTypeTv.setText(recruitment.getQuotationVO().getPriceType() == 1 ? "点工" : "包工");
        // Type 1 always shows a per-day unit; any other type appends the quotation's unitName, so
        // a unitName of "m" gives "元/m".
        etPriceUnit.setText("元/" + (recruitment.getQuotationVO().getPriceType() == 1
                ? "天"
                : recruitment.getQuotationVO().getUnitName()));
        workTypeName.setText(recruitment.getQuotationVO().getWorkTypeName());
        tvIntegrativeCompetence.setText(competenceLevelName(recruitment.getRecruitmentDetails()
                .getWorkCompetence()));
        // Workload and unit name are joined with no separator, so 100 and "m" show as "100m"; the
        // row is visible only for price type 2.
        tvEngineeringAmount.setText(recruitment.getQuotationVO().getEstimatedWorkload() + recruitment.getQuotationVO()
                .getUnitName());
    }

    private void initTitleBar() {
        etUnitPrice.setDigitsAndUnit(11, 2, "");
        titleView.setTitleWithIcons("招募报价", R.drawable.ic_back_blank, R.drawable.titile_navbar_close,
                this::onBackClick, this::onCloseClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCloseClick(View view) {
        // Unlike the back icon, which only finishes, the close icon first starts the main screen
        // and then finishes this one.
        MainLauncher.startMainActivity(this);
        finish();
    }

    @OnClick({R.id.layout_ArrivalTime, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Trimming makes whitespace-only input count as empty in the checks below.
                unitPriceInput = etUnitPrice.getText().toString().trim();
                nightPriceInput = etNightPriceAmplification.getText().toString().trim();
                lastReportTime = tvArrivalTime.getText().toString().trim();
                quotationComment = etComment.getText().toString().trim();

                if (TextUtils.isEmpty(unitPriceInput)) {
                    showPromptToast("请输入单价！");
                    return;
                }
                // These checks repeat the conditions the watchers use, so a submit still stops
                // with a prompt if a required value is missing.
                if (recruitment.getQuotationVO().getPriceType() == 1 && TextUtils.isEmpty(nightPriceInput)) {
                    showPromptToast("请输入夜班增加！");
                    return;
                }
                if (TextUtils.isEmpty(lastReportTime)) {
                    showPromptToast("请输入最晚到场时间！");
                    return;
                }
                submitOffer();
                break;

            case R.id.layout_ArrivalTime:
                if (arrivalTimeDialog == null) {
                    // The callback writes the chosen time into tvArrivalTime, which is where the
                    // submit click later reads lastReportTime from.
                    arrivalTimeDialog = new SelectArrivalTimeDialog(this, this::setArrivalTimeText);
                }
                arrivalTimeDialog.show();
                break;
            default:
                break;
        }
    }

    private void setArrivalTimeText(String time) {
        tvArrivalTime.setText(time);
    }


    // Enables the submit button only while unit price, night price and arrival time are all filled in.
    private void watchFormForNightPrice() {
        Observable
                .combineLatest(RxTextView.textChanges(etUnitPrice), RxTextView.textChanges(etNightPriceAmplification),
                        RxTextView.textChanges(tvArrivalTime),
                        this::allFieldsFilled)
                .subscribe(new SimpleObserver<Boolean>() {

                    @Override
                    public void onNext(Boolean value) {
                        // A true value turns the button green and enables it; false turns it gray
                        // and disables it, so clicks are ignored until the form is complete.
                        if (value) {
                            btnSubmit.setBackgroundResource(R.color.green_202);
                            btnSubmit.setEnabled(true);
                        } else {
                            btnSubmit.setBackgroundResource(R.color.gray_235);
                            btnSubmit.setEnabled(false);
                        }
                    }
                });
    }

    // Enables the submit button only while unit price and arrival time are both filled in.
    private void watchFormForDayPrice() {
        // Used for every price type other than 1, so only the unit price and the arrival time are
        // watched.
        Observable
                .combineLatest(RxTextView.textChanges(etUnitPrice), RxTextView.textChanges(tvArrivalTime), this::allFieldsFilled)
                .subscribe(new SimpleObserver<Boolean>() {

                    @Override
                    public void onNext(Boolean value) {
                        if (value) {
                            btnSubmit.setBackgroundResource(R.color.green_202);
                            btnSubmit.setEnabled(true);
                        } else {
                            btnSubmit.setBackgroundResource(R.color.gray_235);
                            btnSubmit.setEnabled(false);
                        }
                    }
                });
    }


    /**
     * Returns false at the first empty sequence and true otherwise, including when no arguments
     * are given; text is not trimmed here, so " " counts as filled and enables the button, yet the
     * trimmed submit check still rejects it.
     */
    public boolean allFieldsFilled(CharSequence... input) {
        for (CharSequence charSequence : input) {
            if (charSequence.toString().isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
