/*
 * Screen with two tabs, build and history. Each tab is a ProjectProgressFragment created with
 * index 0 or 1, and both are kept alive by showing and hiding them rather than replacing them.
 * onCreate binds the views, builds both fragments and shows tab 0. Radio-group changes call
 * showTab and swap the radio text colors. The search title button opens
 * ProjectProgressSearchActivity, and a new intent refreshes whichever fragments have already been
 * added.
 */
package com.valsario.jianyitong.ui.Projectprogress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleViewFormSearch;
import com.valsario.jianyitong.view.XRadioGroup;

public class ProjectProgressActivity extends BaseFragmentActivity implements TitleViewFormSearch.TitleClickListener, XRadioGroup.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.mTitleView)
    TitleViewFormSearch mTitleView;
    @BindView(R.id.build)
    RadioButton build;
    @BindView(R.id.history)
    RadioButton history;
    @BindView(R.id.radioGroup)
    XRadioGroup radioGroup;

    private ProjectProgressFragment buildFragment;
    private ProjectProgressFragment historyFragment;
    /**
     * The tab fragment shown most recently. showTab hides it when switching and then reassigns it,
     * so only one tab fragment stays visible.
     */
    private ProjectProgressFragment currentFragment;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2856, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2856, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_progress);
        ButterKnife.bind(this);
        // Both fragments are created or restored before any tab is shown, so showTab always has a
        // non-null fragment to work with. The history fragment is added to the container only when
        // its tab is first shown.
        buildFragment = (ProjectProgressFragment) getSupportFragmentManager().findFragmentByTag("build");
        if (buildFragment == null) {
            buildFragment = ProjectProgressFragment.newInstance(0);
        }
        historyFragment = (ProjectProgressFragment) getSupportFragmentManager().findFragmentByTag("history");
        if (historyFragment == null) {
            historyFragment = ProjectProgressFragment.newInstance(1);
        }
        // A restored fragment comes back with the default type 0, not the one newInstance set.
        historyFragment.type = 1;
        if (historyFragment.isAdded()) {
            currentFragment = historyFragment;
        }
        mTitleView.setTitleWithRight2(R.drawable.ic_back_blank, R.drawable.msg_search, "项目进度", "搜索", this);
        radioGroup.setOnCheckedChangeListener(this);
        // Calls showTab directly instead of going through onCheckedChanged, so this call does not
        // set the radio text colors.
        showTab(0);
    }


    @Override
    public void clickRight1(View view) {
    }

    @Override
    public void clickLeft(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2858, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 2858, new Class[]{View.class}, Void.TYPE);
        } else {
            finish();
        }
    }

    @Override
    public void clickRight2(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2859, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 2859, new Class[]{View.class}, Void.TYPE);
        } else {
            startActivity(new Intent(ProjectProgressActivity.this, ProjectProgressSearchActivity.class));
        }
    }

    @Override
    public void onCheckedChanged(XRadioGroup group, int checkedId) {
        if (PatchProxy.isSupport(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 2860, new Class[]{XRadioGroup.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 2860, new Class[]{XRadioGroup.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Ids other than build and history are ignored, leaving the current tab and the colors
        // unchanged.
        switch (checkedId) {
            case R.id.build:
                showTab(0);
                // The selected button gets white text and the other button gets gray_105.
                build.setTextColor(getResources().getColor(R.color.white));
                history.setTextColor(getResources().getColor(R.color.gray_105));
                break;
            case R.id.history:
                showTab(1);
                build.setTextColor(getResources().getColor(R.color.gray_105));
                history.setTextColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 2857, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{intent}, this, changeQuickRedirect, false, 2857, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // Only fragments that are already added get refreshed. A history tab that has never been
        // opened is skipped.
        if (buildFragment != null && buildFragment.isAdded()) {
            buildFragment.refresh();
        }
        if (historyFragment != null && historyFragment.isAdded()) {
            historyFragment.refresh();
        }
    }

    public void showTab(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 2861, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 2861, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Index 0 selects build and any other value selects history. For example, showTab(2) shows
        // history.
        ProjectProgressFragment caughtReportFragment = (index == 0) ? buildFragment : historyFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A fragment is added to R.id.container the first time it is shown and only shown after
        // that, so it keeps its state while hidden.
        if (caughtReportFragment.isAdded()) {
            transaction.show(caughtReportFragment);
        } else {
            transaction.add(R.id.container, caughtReportFragment, (index == 0) ? "build" : "history");
        }
        // Hiding is skipped when the same tab is chosen again, so re-selecting the current tab
        // keeps it visible.
        if (currentFragment != null && currentFragment != caughtReportFragment) {
            transaction.hide(currentFragment);
        }
        currentFragment = caughtReportFragment;
        // commitAllowingStateLoss lets the switch run even after state has been saved. The cost is
        // that this change may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();

    }
}
