/*
 * Shows one task's progress records as a list. showEmpty reads the project name, project id and
 * task id from the launching intent, sets up the title bar, and hands the ids to
 * ParentProgressAnalyticalPresenter, which loads the data and fills the RecyclerView. The
 * presenter gets the list back through getRecyclerView, picks its row layout through hasMore, and
 * calls hideEmpty to reveal the empty-state layout when nothing comes back. Both sides of the
 * title bar close the screen.
 */
package com.valsario.jianyitong.ui.index.document.progress;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.contract.ListContract;
import com.valsario.jianyitong.mvp.base.BaseMvpNewActivity;
import com.valsario.jianyitong.mvp.base.BasePresenter;
import com.valsario.jianyitong.view.TitleView;

public class ParentProgressAnalyticalActivity extends BaseMvpNewActivity<ListContract.ListView2, ParentProgressAnalyticalPresenter> implements ListContract.ListView2, View.OnClickListener {

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;

    /**
     * Called by createPresenter; because it is protected, a subclass can override it to supply a
     * different presenter.
     */
    protected ParentProgressAnalyticalPresenter newPresenter() {
        return new ParentProgressAnalyticalPresenter();
    }

    @Override
    protected ParentProgressAnalyticalPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // -1 表示不指定屏幕方向
        this.setPreferredOrientation(-1);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parent_progress_analytical;
    }

    @Override
    public void showEmpty() {
        // Missing int extras default to 0 and a missing projectName is null; all are passed to the
        // presenter as they are.
        Intent intent = getIntent();
        String projectName = intent.getStringExtra("projectName");
        int projectId = intent.getIntExtra("projectId", 0);
        int id = intent.getIntExtra("id", 0);
        mTitleView.setAutoScroll(true);
        mTitleView.setTitleWithLeftIconAndRightText(projectName, R.drawable.ic_back_blank, "任务详情", this, this);
        // Starts the network load, with this activity serving as the presenter's context.
        presenter.openPage(this, projectName, projectId, id);
    }


    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * True only in landscape; the presenter then uses the landscape row layout instead of the
     * portrait one.
     */
    @Override
    public boolean hasMore() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void hideEmpty() {
        // Makes the empty-state layout visible; the presenter calls this when the loaded list is
        // null or empty.
        loadEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Both title-bar ids close the activity, so either side acts as back.
        switch (view.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.right_view:
                finish();
                break;
        }
    }
}
