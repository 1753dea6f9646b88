/*
 * Hosts three ProjectLogListFragment tabs, created with indices 0, 1 and 2, in one container and
 * switches between them from a radio group. onCreate builds all three fragments up front, wires
 * the title bar and radio group to this activity, then shows index 0. showFragment adds a fragment
 * the first time it is shown and afterwards only shows or hides it, so each tab keeps its view;
 * currentFragment tracks the visible one. A tab change or a new intent delivered to this activity
 * refreshes fragments that are already attached, and the right-hand search button opens
 * ConstructionLogSearchActivity.
 */
package com.valsario.jianyitong.ui.log.construction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleViewFormSearch;
import com.valsario.jianyitong.view.XRadioGroup;

public class ConstructionLogProjectListActivity extends BaseFragmentActivity implements TitleViewFormSearch.TitleClickListener, XRadioGroup.OnCheckedChangeListener {
    @BindView(R.id.mTitleView)
    TitleViewFormSearch mTitleView;
    @BindView(R.id.build)
    RadioButton build;
    @BindView(R.id.history)
    RadioButton history;
    @BindView(R.id.radioGroup)
    XRadioGroup radioGroup;
    @BindView(R.id.favorites_rad_btn)
    RadioButton favoritesRadBtn;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Created in onCreate, or taken back from the fragment manager when it restored them, and
     * reused for the activity's lifetime; a new one stays unattached until its tab is first shown.
     */
    private ProjectLogListFragment buildFragment;
    private ProjectLogListFragment historyFragment;
    private ProjectLogListFragment favoritesFragment;
    /**
     * The fragment last passed to showFragment, hidden when another tab is shown; null until the
     * first call.
     */
    private ProjectLogListFragment currentFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_project_list);
        // Must run before any use of the annotated view fields, which stay null until then.
        ButterKnife.bind(this);

        buildFragment = findOrCreateFragment(0);
        historyFragment = findOrCreateFragment(1);
        favoritesFragment = findOrCreateFragment(2);


        mTitleView.setTitleWithRight2(R.drawable.ic_back_blank, R.drawable.msg_search, "施工日志", "搜索", this);
        radioGroup.setOnCheckedChangeListener(this);
        // Calls showFragment directly rather than going through onCheckedChanged, so the button
        // text colours stay as the layout defines them until the user picks a tab.
        showFragment(0);
    }

    private static String fragmentTag(int index) {
        return "ProjectLogListFragment_" + index;
    }

    private ProjectLogListFragment findOrCreateFragment(int index) {
        ProjectLogListFragment fragment = (ProjectLogListFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag(index));
        return fragment != null ? fragment : ProjectLogListFragment.newInstance(index);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshFragments();
    }

    /**
     * Skips fragments whose tab has never been shown, because isAdded stays false until
     * showFragment's add transaction has executed.
     */
    private void refreshFragments() {
        if (buildFragment != null && buildFragment.isAdded()) {
            buildFragment.refresh();
        }
        if (historyFragment != null && historyFragment.isAdded()) {
            historyFragment.refresh();
        }
        if (favoritesFragment != null && favoritesFragment.isAdded()) {
            favoritesFragment.refresh();
        }
    }


    // 0 = build, 1 = history, anything else = favorites
    public void showFragment(int position) {
        ProjectLogListFragment listFragment = null;
        if (position == 0) {
            listFragment = buildFragment;
        } else if (position == 1) {
            listFragment = historyFragment;
        } else {
            listFragment = favoritesFragment;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On first display the fragment is added to R.id.container; later displays only show it,
        // so its view and list state survive tab switches.
        if (listFragment.isAdded()) {
            transaction.show(listFragment);
        } else {
            transaction.add(R.id.container, listFragment, fragmentTag(listFragment == buildFragment ? 0 : listFragment == historyFragment ? 1 : 2));
        }
        // The identity check stops a repeated selection of the same tab from hiding the fragment
        // that this transaction has just shown.
        if (currentFragment != null && currentFragment != listFragment) {
            transaction.hide(currentFragment);
        }
        currentFragment = listFragment;
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, but then the change is not kept if the activity is restored.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void clickLeft(View v) {
        finish();
    }

    /**
     * Intentionally does nothing; only the second right button has an action.
     */
    @Override
    public void clickRight1(View v) {

    }

    @Override
    public void clickRight2(View v) {
        Intent intent = new Intent(this, ConstructionLogSearchActivity.class);
        startActivity(intent);
    }


    @Override
    public void onCheckedChanged(XRadioGroup group, int checkedId) {
        // Each branch shows its tab, colours its own button white and the other two gray_105, then
        // refreshes that fragment. The commit is asynchronous, so on a tab's first display isAdded
        // can still be false and the refresh is skipped. Ids matching no case are ignored.
        switch (checkedId) {
            case R.id.build:
                showFragment(0);
                build.setTextColor(getResources().getColor(R.color.white));
                history.setTextColor(getResources().getColor(R.color.gray_105));
                favoritesRadBtn.setTextColor(getResources().getColor(R.color.gray_105));
                if (buildFragment != null && buildFragment.isAdded()) {
                    buildFragment.refresh();
                }
                break;
            case R.id.favorites_rad_btn:
                showFragment(2);
                build.setTextColor(getResources().getColor(R.color.gray_105));
                history.setTextColor(getResources().getColor(R.color.gray_105));
                favoritesRadBtn.setTextColor(getResources().getColor(R.color.white));
                if (favoritesFragment != null && favoritesFragment.isAdded()) {
                    favoritesFragment.refresh();
                }
                break;
            case R.id.history:
                showFragment(1);
                build.setTextColor(getResources().getColor(R.color.gray_105));
                history.setTextColor(getResources().getColor(R.color.white));
                favoritesRadBtn.setTextColor(getResources().getColor(R.color.gray_105));
                if (historyFragment != null && historyFragment.isAdded()) {
                    historyFragment.refresh();
                }
                break;
        }
    }
}
