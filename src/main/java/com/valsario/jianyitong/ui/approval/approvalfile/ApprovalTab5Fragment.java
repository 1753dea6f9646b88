/*
 * Shows three deposit-approval totals (passed, received and returned funds, each with an amount
 * and a count) fetched from the statistics endpoint for the current type and an optional date
 * range. The type ("approved" or "started") and the start and end times are fields shared by the
 * request builder, the two filter dialogs and the detail launcher. Changing either filter updates
 * those fields and then fetches again. Each total row opens BondDetailsAtivity with the same
 * filter plus a status for that row. The first fetch starts while the view is being created, and
 * click listeners are attached later in onActivityCreated.
 */
package com.valsario.jianyitong.ui.approval.approvalfile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.SelectPhotoDialog;
import com.valsario.jianyitong.model.StatisticsModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.util.CommonUtils;

public class ApprovalTab5Fragment extends BaseFragmentV4 implements View.OnClickListener {

    @BindView(R.id.checked)
    Button checked;
    @BindView(R.id.btnOption)
    ImageButton btnOption;
    @BindView(R.id.money_one)
    TextView moneyOne;
    @BindView(R.id.count_one)
    TextView countOne;
    @BindView(R.id.money_two)
    TextView moneyTwo;
    @BindView(R.id.count_two)
    TextView countTwo;
    @BindView(R.id.adopt_layout)
    LinearLayout adoptLayout;
    @BindView(R.id.appropriation_layout)
    LinearLayout appropriationLayout;
    @BindView(R.id.money_three)
    TextView moneyThree;
    @BindView(R.id.count_three)
    TextView countThree;
    @BindView(R.id.preson_appropriation_layout)
    LinearLayout presonAppropriationLayout;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;

    Unbinder unbinder;

    private SelectPhotoDialog typeDialog;
    /**
     * Query type sent to the server and passed on to the detail screen; it starts as "approved" to
     * match choice 0 of the type dialog.
     */
    private String type = "approved";
    /**
     * Created on the first filter click and reused afterwards, so its single listener writes into
     * this fragment's startTime and endTime.
     */
    private OptionDialog optionDialog;
    /**
     * Optional date bounds; when null or empty the matching parameter is left out of the request.
     */
    private String startTime;
    private String endTime;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding happens before the first fetch, so the widget fields are already set when the
        // callback writes into them; the binder is released in onDestroyView.
        View root = inflater.inflate(R.layout.approval_five_fragment, null);
        unbinder = ButterKnife.bind(this, root);
        loadStatistics(0);
        return root;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindClickListeners();
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Runs from onActivityCreated, after binding in onCreateView, so every widget field is set
     * here; this fragment handles all five clicks in onClick.
     */
    private void bindClickListeners() {
        btnOption.setOnClickListener(this);
        checked.setOnClickListener(this);
        adoptLayout.setOnClickListener(this);
        appropriationLayout.setOnClickListener(this);
        presonAppropriationLayout.setOnClickListener(this);
    }



    /**
     * Builds a POST that always carries type and carries each date only when it is non-empty; for
     * example, type=started with only startTime set sends two parameters.
     */
    private void loadStatistics(final int what) {
        OkGo.getInstance().cancelTag(this);
        PostRequest<StatisticsModel> request = OkGo.post(ApiUrls.depositApproveStatisticsUrl);
        request.params("type", type);
        if (!TextUtils.isEmpty(startTime)) {
            request.params("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            request.params("endTime", endTime);
        }
        // The request is tagged with this fragment, and on success the callback fills in the three
        // rows.
        request.tag(this).execute(new CustomJsonCallBack<StatisticsModel>(getActivity(), false) {

            @Override
            public void onDataReceived(StatisticsModel data) {
                showStatistics(data);
            }

            public void showStatistics(StatisticsModel data) {
                // The empty placeholder is shown and the three rows are disabled only when all
                // three funds parse to zero; for example, passed 0, received 0 and returned 12.5
                // hides the placeholder and keeps the rows clickable.
                if (Double.parseDouble(CommonUtils.toNumberText(data.getPassedFund())) == 0 && Double.parseDouble(CommonUtils.toNumberText(data.getReceivedFund())) == 0
                        && Double.parseDouble(CommonUtils.toNumberText(data.getReturnedFund())) == 0) {
                    loadEmptyLayout.setVisibility(View.VISIBLE);
                    adoptLayout.setEnabled(false);
                    appropriationLayout.setEnabled(false);
                    presonAppropriationLayout.setEnabled(false);
                } else {
                    loadEmptyLayout.setVisibility(View.GONE);
                    adoptLayout.setEnabled(true);
                    appropriationLayout.setEnabled(true);
                    presonAppropriationLayout.setEnabled(true);
                }
                // Each amount is parsed again here instead of reusing the value from the check
                // above, going through the same toNumberText then formatMoney path.
                moneyOne.setText(CommonUtils.formatMoney(Double.parseDouble(CommonUtils.toNumberText(data.getPassedFund()))));
                moneyTwo.setText(CommonUtils.formatMoney(Double.parseDouble(CommonUtils.toNumberText(data.getReceivedFund()))));
                moneyThree.setText(CommonUtils.formatMoney(Double.parseDouble(CommonUtils.toNumberText(data.getReturnedFund()))));
                // Counts show the model's raw size value inside fixed text, with no number
                // formatting.
                countOne.setText("共计" + data.getPassedSize() + "笔金额");
                countTwo.setText("共计" + data.getReceivedSize() + "笔金额");
                countThree.setText("共计" + data.getReturnedSize() + "笔金额");

            }

            @Override
            public void showError(String message, String code) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        // The intent is built with the current filter before the switch, but only the three row
        // cases add a status and start it; the dialog cases never use it.
        Intent intent = new Intent(getActivity(), BondDetailsAtivity.class);
        intent.putExtra("endTime", endTime);
        intent.putExtra("startTime", startTime);
        intent.putExtra("typestarted", type);
        switch (v.getId()) {
            case R.id.btnOption:
                if (optionDialog == null) {
                    optionDialog = new OptionDialog(getActivity(), new OptionDialog.ConfirmListener() {
                        @Override
                        public void onConfirm(boolean isdesignClick, String startTime, String endTime) {
                            // A true flag clears both dates so the next request has no date
                            // bounds; otherwise the dialog's values replace them, and in both
                            // cases the statistics are fetched again.
                            if (isdesignClick) {
                                ApprovalTab5Fragment.this.startTime = null;
                                ApprovalTab5Fragment.this.endTime = null;
                            } else {
                                ApprovalTab5Fragment.this.startTime = startTime;
                                ApprovalTab5Fragment.this.endTime = endTime;
                            }
                            loadStatistics(0);
                        }
                    });
                }
                optionDialog.show();
                break;
            case R.id.checked:
                if (typeDialog == null) {
                    typeDialog = new SelectPhotoDialog(getActivity(), new SelectionCallback() {

                        @Override
                        public void onSelected(int choiceIndex) {
                            // Choice 0 maps to "approved" and choice 1 to "started", and the
                            // button label is updated to match; any other index leaves type
                            // unchanged but still fetches again.
                            if (choiceIndex == 0) {
                                checked.setText("我审批的");
                                type = "approved";

                            } else if (choiceIndex == 1) {
                                checked.setText("我发起的");
                                type = "started";
                            }
                           loadStatistics(0);
                        }

                    });
                    // The captions are set once, when the dialog is created, and match the labels
                    // the callback writes onto the checked button.
                    typeDialog.getAlbumButton().setText("我审批的");
                    typeDialog.getPhotographButton().setText("我发起的");
                    typeDialog.setCanceledOnTouchOutside(true);
                }
                typeDialog.show();
                break;
            case R.id.adopt_layout:
                // The rows differ only in the status extra (passed, received or returned), which
                // matches the fund shown in each row.
                intent.putExtra("status", "passed");
                startActivity(intent);
                break;
            case R.id.appropriation_layout:
                intent.putExtra("status", "received");
                startActivity(intent);
                break;
            case R.id.preson_appropriation_layout:
                intent.putExtra("status", "returned");
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound widget fields; the unbinder throws if it is called a second time.
        unbinder.unbind();
    }

}
