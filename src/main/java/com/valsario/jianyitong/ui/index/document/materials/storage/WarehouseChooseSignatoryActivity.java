/*
 * Screen for showing and choosing the signers of a material document. initParams reads projectId,
 * pageType and materialBatchId from the intent and uses pageType to choose one of four
 * ToolbarPresenter implementations, relabeling or hiding signer rows first for the two
 * issue-material variants. The chosen presenter then works on the rows through the ToolbarView
 * getters, which hand out the bound TextViews and RelativeLayouts under generic role names. It
 * also receives every onActivityResult, so results from screens it opens come back to it.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.contract.ToolbarContract;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.document.materials.storage.presenter.WarehouseChooseSignatoryPresenter3;
import com.valsario.jianyitong.ui.index.document.materials.storage.presenter.InWarehousePresenter;
import com.valsario.jianyitong.ui.index.document.materials.storage.presenter.WarehouseChooseSignatoryPresenter2;
import com.valsario.jianyitong.ui.index.document.materials.storage.presenter.WarehouseChooseSignatoryPresenter;
import com.valsario.jianyitong.view.TitleView;

public class WarehouseChooseSignatoryActivity extends BaseFragmentActivity implements ToolbarContract.ToolbarView {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.supervisorTxt)
    TextView supervisorTxt;

    @BindView(R.id.Materialman_layout)
    RelativeLayout MaterialmanLayout;

    @BindView(R.id.Storekeeper_layout)
    RelativeLayout StorekeeperLayout;

    @BindView(R.id.Quality_inspector_layout)
    RelativeLayout QualityInspectorLayout;

    @BindView(R.id.technical_director_layout)
    RelativeLayout technicalDirectorLayout;


    @BindView(R.id.materialman_tv_name)
    TextView materialmanTvName;
    @BindView(R.id.storekeeper_name_tv)
    TextView storekeeperNameTv;

    @BindView(R.id.Quality_inspector_name)
    TextView QualityInspectorName;
    @BindView(R.id.technical_director_name)
    TextView technicalDirectorName;

    @BindView(R.id.left_materialman_tv_name)
    TextView leftMaterialmanTvName;
    @BindView(R.id.left_storekeeper_name_tv)
    TextView leftStorekeeperNameTv;

    @BindView(R.id.left_Quality_inspector_name)
    TextView leftQualityInspectorName;
    @BindView(R.id.left_technical_director_name)
    TextView leftTechnicalDirectorName;


    public static final String EXTRA_MATERIAL_KEY = "AddWarehouseRecordActivity_KEY_MATERIAL";
    public static final String EXTRA_IMAGE_KEY = "AddWarehouseRecordActivity_KEY_IMAGE";

    private ToolbarContract.ToolbarPresenter presenter;
    private String pageType;
    /**
     * The starting value is replaced in initParams before the presenter is created; getLongExtra
     * returns -1 when the extra is absent.
     */
    private long projectId = 1321;
    private String materialBatchId;

    /**
     * Approver layout: only the first row stays visible, relabeled 审批人, and the storekeeper,
     * quality inspector and technical director rows are removed with GONE.
     */
    private void setUpApproverView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9904, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9904, null, Void.TYPE);
            return;
        }
        leftMaterialmanTvName.setText("审批人");
        StorekeeperLayout.setVisibility(View.GONE);
        QualityInspectorLayout.setVisibility(View.GONE);
        technicalDirectorLayout.setVisibility(View.GONE);
    }

    /**
     * Reviewer layout: the first two rows are relabeled 复核人 and 领料人, and the quality inspector and
     * technical director rows are removed with GONE.
     */
    private void setUpReviewerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9905, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9905, null, Void.TYPE);
            return;
        }
        leftMaterialmanTvName.setText("复核人");
        leftStorekeeperNameTv.setText("领料人");
        QualityInspectorLayout.setVisibility(View.GONE);
        technicalDirectorLayout.setVisibility(View.GONE);
    }

    /**
     * 初始化参数
     */
    private void initParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9903, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9903, null, Void.TYPE);
            return;
        }
        // All three values are read before any presenter exists; each presenter also gets the
        // intent and can read the extras itself.
        projectId = getIntent().getLongExtra("projectId", -1);
        pageType = getIntent().getStringExtra("pageType");
        materialBatchId = getIntent().getStringExtra("materialBatchId");
        // "InWarehouseActivity" keeps all four rows; "IssueMaterialsActivity" and
        // "IssueMaterialsActivity_one" reshape the rows before their presenters are built; any
        // other value falls through to WarehouseChooseSignatoryPresenter3.
        if (pageType.equals("InWarehouseActivity")) {
            presenter = new InWarehousePresenter(this, this, getIntent());
        } else if (pageType.equals("IssueMaterialsActivity")) {
            setUpApproverView();
            presenter = new WarehouseChooseSignatoryPresenter(this, this, getIntent());
        } else if (pageType.equals("IssueMaterialsActivity_one")) {
            setUpReviewerView();
            presenter = new WarehouseChooseSignatoryPresenter2(this, this, getIntent());
        } else {
            presenter = new WarehouseChooseSignatoryPresenter3(this, this, getIntent());
        }
        // Runs once for whichever presenter was chosen, after any rows have been hidden or
        // relabeled.
        presenter.start();
    }


    /**
     * The getters map generic roles onto this layout: left title gives supervisorTxt, center gives
     * technicalDirectorName, right gives materialmanTvName, bottom text gives QualityInspectorName
     * and second text gives storekeeperNameTv. For layouts, left gives technicalDirectorLayout,
     * right gives MaterialmanLayout, center gives QualityInspectorLayout and bottom gives
     * StorekeeperLayout.
     */
    @Override
    public TextView getTitleLeft() {
        return supervisorTxt;
    }

    @Override
    public TextView getTitleCenter() {
        return technicalDirectorName;
    }

    @Override
    public TextView getTitleRight() {
        return materialmanTvName;
    }

    @Override
    public RelativeLayout getLeftLayout() {
        return technicalDirectorLayout;
    }

    /**
     * The presenter reads the project id through this getter; it is -1 when the intent had no
     * "projectId".
     */
    @Override
    public long getItemId() {
        return projectId;
    }

    @Override
    public TextView getBottomText() {
        return QualityInspectorName;
    }

    /**
     * The presenter reads the material batch id through this getter; it is null when the extra was
     * missing.
     */
    @Override
    public String getTypeName() {
        return materialBatchId;
    }

    @Override
    public RelativeLayout getRightLayout() {
        return MaterialmanLayout;
    }

    @Override
    public TextView getSecondText() {
        return storekeeperNameTv;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 9906, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 9906, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9902, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9902, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warehouse_choose_signatory);
        ButterKnife.bind(this);
        initParams();
    }

    @Override
    public TitleView getTitleView() {
        return mTitleView;
    }

    @Override
    public RelativeLayout getCenterLayout() {
        return QualityInspectorLayout;
    }

    @Override
    public RelativeLayout getBottomLayout() {
        return StorekeeperLayout;
    }
}
