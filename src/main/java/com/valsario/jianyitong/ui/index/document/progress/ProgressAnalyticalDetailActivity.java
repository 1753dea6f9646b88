/*
 * Shows the progress-analysis detail for one catalogue entry and leaves the filling of its views
 * to a presenter. When the base class calls showProgress, the activity reads the entry, project
 * name and project id from the launching Intent. It then sets up the title bar and the task-number
 * row, and passes everything to the presenter. The presenter reaches the views through the getter
 * methods. Title-bar clicks either close the screen or forward to the presenter, and isParsing
 * reports whether the device is currently in landscape.
 */
package com.valsario.jianyitong.ui.index.document.progress;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.contract.CatalogueContract;
import com.valsario.jianyitong.model.CatalogueBean;
import com.valsario.jianyitong.mvp.base.BaseMvpNewActivity;
import com.valsario.jianyitong.mvp.base.BasePresenter;
import com.valsario.jianyitong.view.TitleView;
import com.valsario.jianyitong.view.catalogue.bottom.ProgressParsingView;

/**
 * 进度解析详情
 */
public class ProgressAnalyticalDetailActivity extends BaseMvpNewActivity implements CatalogueContract.CatalogueView2, View.OnClickListener {

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.tvTaskNumber)
    TextView tvTaskNumber;
    @BindView(R.id.tvPlanDate)
    TextView tvPlanDate;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.progressParsingView)
    ProgressParsingView progressParsingView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.llyTaskNumber)
    LinearLayout llyTaskNumber;
    /**
     * Filled from the Intent in showProgress and shown as the title-bar text.
     */
    private String projectName;

    protected ProgressAnalyticalDetailPresenter createPresenter() {
        return new ProgressAnalyticalDetailPresenter();
    }

    protected BasePresenter newPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_progress_analytical_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate with no fixed orientation, so the screen can turn to
        // landscape, which isParsing checks.
        setPreferredOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showProgress() {
        Intent intent = getIntent();
        // The extra and its progress bean must be non-null, because the questId checks below
        // dereference them with no null test.
        CatalogueBean catalogueBean = (CatalogueBean) intent.getSerializableExtra("serializable_data");
        projectName = intent.getStringExtra("projectName");
        // Defaults to 0 when the launching Intent carries no projectId.
        int projectId = intent.getIntExtra("projectId", 0);

        this.mTitleView.setAutoScroll(true);

        // A questId of -1 means the entry has no task, so the "任务进度" right-side text button is
        // added only for entries that have one, with its width set to 90.
        if (catalogueBean.getProgressBean().getQuestId() != -1) {
            mTitleView.setRightButtonWidth(90);
            this.mTitleView.setTitleWithLeftIconAndRightText(projectName, R.drawable.ic_back_blank, "任务进度", this, this);
        } else {
            this.mTitleView.setTitleWithLeftIcon(projectName, R.drawable.ic_back_blank, this);
        }

        // The task-number row appears only for a leaf entry that has a task; a parent entry, or
        // any entry with questId -1, hides it entirely.
        if (!catalogueBean.isParent() && catalogueBean.getProgressBean().getQuestId() != -1) {
            llyTaskNumber.setVisibility(View.VISIBLE);
        } else {
            llyTaskNumber.setVisibility(View.GONE);
        }
        ((ProgressAnalyticalDetailPresenter) presenter).showCatalogue(this, catalogueBean, projectName, projectId);
    }

    /**
     * Shows the empty-state layout; nothing here hides it again.
     */
    @Override
    public void hideProgress() {
        loadEmptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The presenter can use this to choose its layout: true only while the current configuration
     * is landscape.
     */
    @Override
    public boolean isParsing() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * These getters hand the bound views to the presenter, which writes the task number, plan date
     * and progress into them.
     */
    @Override
    public TextView getTitleText() {
        return tvTaskNumber;
    }

    @Override
    public TextView getSubtitleText() {
        return tvPlanDate;
    }

    @Override
    public TextView getStatusText() {
        return tvProgress;
    }

    @Override
    public ProgressParsingView getProgressView() {
        return progressParsingView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onClick(View v) {
        // right_view can only be clicked when questId is not -1, because otherwise the title bar
        // is built with just a left icon.
        switch (v.getId()) {
            case R.id.left_view:
                this.finish();
                break;
            case R.id.right_view:
                ((ProgressAnalyticalDetailPresenter) presenter).onSelectionChanged();
                break;
        }
    }
}
