/*
 * Shows the acceptance record of one material batch. onCreate reads the batch and project IDs from
 * the intent and starts loadAcceptanceDetails. That method posts the batch ID to the
 * project-specific URL, and its callback fills the count, date, user name, avatar and photo grid
 * through showDetails and showAttachmentList. Tapping the count row opens
 * WarehouseChecklistActivity with the same IDs and a fixed title.
 */
package com.valsario.jianyitong.ui.index.document.materials.examine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.model.index.AttachmentListDetails;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.document.materials.storage.WarehouseChecklistActivity;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.SelectImgGridView;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 验收详情
 */

public class AcceptanceDetailsActivity extends BaseFragmentActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tv_few)
    TextView tvFew;
    @BindView(R.id.few_click)
    RelativeLayout fewClick;
    @BindView(R.id.tv_inventory_time)
    TextView tvInventoryTime;
    @BindView(R.id.tv_acceptance_photo)
    CircleImageView tvAcceptancePhoto;
    @BindView(R.id.tv_inventory_money)
    TextView tvInventoryMoney;
    @BindView(R.id.selectImgGridView)
    SelectImgGridView selectImgGridView;
    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.layout_is_hint)
    LinearLayout layoutIsHint;
    /**
     * Both IDs come from the intent and are reused both for the request and for the checklist
     * screen.
     */
    private int materialBatchId;
    private String projectId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acceptance_details);
        ButterKnife.bind(this);
        titleView.setTitleWithLeftIcon("验收详情", R.drawable.ic_back, this::onBackClick);
        // A missing extra gives 0, which is still sent as batchId.
        materialBatchId = getIntent().getIntExtra("MaterialBatchId", 0);
        // projectId is read as a String here and is built into the request URL as given.
        projectId = getIntent().getStringExtra("projectId");
        loadAcceptanceDetails();
    }

    private void loadAcceptanceDetails() {
        PostRequest request = OkGo.<AttachmentListDetails>post(MaterialWarehouseApi.acceptanceDetailsUrl(projectId)).tag(this);
        request.params("batchId", materialBatchId);
        request.execute(new CustomJsonCallBack<AttachmentListDetails>(this, true) {
            @Override
            public void showError(String message, String code) {
                showPromptToast(message);
            }

            @Override
            public void onDataReceived(AttachmentListDetails data) {
                // Errors only show a toast, so the views keep their layout defaults when loading
                // fails.
                showDetails(data);
            }

            private void showDetails(AttachmentListDetails data) {
                // For example, a sum of 5 shows "共验收5项材料".
                tvFew.setText("共验收" + data.getData().getSum() + "项材料");
                // The hint row hides under the same empty-list condition that hides the photo
                // grid, so both appear or vanish together.
                layoutIsHint.setVisibility(data.getData().getAttachmentList().size() == 0 ? View.GONE : View.VISIBLE);
                showAttachmentList(data.getData().getAttachmentList());
                // A null or empty create time shows "-" instead of a blank after the label.
                tvInventoryTime.setText("验收日期：" + (TextUtils.isEmpty(data.getData().getCreateTime()) ? "-" : data.getData().getCreateTime()));
                tvInventoryMoney.setText(data.getData().getMaterialUser());
                // The placeholder and error images are the same drawable, so a loading avatar and
                // a failed one look alike.
                GlideImageLoader.loadWithPlaceholderAndError(getApplicationContext(),tvAcceptancePhoto,data.getData().getUserPicture(),R.drawable.ic_name_card_change_user_tile,R.drawable.ic_name_card_change_user_tile);
            }
        });

    }

    /**
     * Attachment URLs are collected in list order; an empty list hides the grid and skips its
     * setup.
     */
    private void showAttachmentList(List<AttachmentListDetails.Data.AttachmentListBean> attachmentList) {
        List<String> attachmentImgUrlList = new ArrayList<>();
        for (AttachmentListDetails.Data.AttachmentListBean baseAttachment : attachmentList) {
            attachmentImgUrlList.add(baseAttachment.getAttachmentUrl());
        }
        if (attachmentImgUrlList.size() == 0) {
            selectImgGridView.setVisibility(View.GONE);
        } else {
            // The grid is configured and its picker is set up only when there is at least one
            // image URL.
            selectImgGridView.setVisibility(View.VISIBLE);
            selectImgGridView.setupGrid(18, attachmentImgUrlList);
            selectImgGridView.setSelectImgMaxCount(9);
            selectImgGridView.initPicker();
        }
    }

    @OnClick(R.id.few_click)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.few_click:
                // Extras carry mode 2, this screen's batch and project IDs, and the title "验收材料清单"
                // to the checklist screen, which reads the batch ID as a String and the project ID
                // as an int.
                startActivity(new Intent(this, WarehouseChecklistActivity.class)
                        .putExtra("WAREHOUSE_CHECKLIST_OR_ACCEPTANCE_CHECKLIS_KeY", 2)
                        .putExtra("materialBatchId", String.valueOf(materialBatchId))
                        .putExtra("TITLE_NAME", "验收材料清单")
                        .putExtra("projectId", Integer.parseInt(projectId))
                );
                break;
        }
    }

    /**
     * The title bar's back icon only closes this screen.
     */
    private void onBackClick(View v) {
        finish();
    }


}
