/*
 * Shows one project's stage schedule as a selectable list (psProjectscedlueList) kept in step with
 * a ViewPager that holds one fragment per stage. onCreate reads the project id and starting page
 * from the Intent, registers an update broadcast receiver, wires the views, then posts the
 * schedule query. The first response builds the pager. Later responses, which come from the
 * broadcast, push new stage lists into the fragments that already exist. List clicks and page
 * swipes both write selectedIndex, and the content container becomes visible only after the
 * delayed jump to the starting page.
 */
package com.valsario.jianyitong.ui.index.stage.projectSchedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.model.stage.ProjectScheduleModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.stage.projectSchedule.fragment.ProjectStageConstructionFragment;
import com.valsario.jianyitong.ui.index.stage.projectSchedule.fragment.ProjectStageProposalFragment;
import com.valsario.jianyitong.util.ReceiverUtil;
import com.valsario.jianyitong.view.ProjectScheduleView;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;

public class ProjectStageScheduleActivity extends BaseFragmentActivity {
    private FragmentPagerAdapter pagerAdapter;
    @BindView(R.id.ll_layout_all_l)
    LinearLayout ll_layout_all_l;

    @BindView(R.id.vp_projectScgedule_page)
    ViewPager vpMoudleProjectScgedule;
    @BindView(R.id.ps_projectscedlue_list)
    ProjectScheduleView psProjectscedlueList;
    @BindView(R.id.titleView)
    TitleView titleView;
    private BroadcastReceiver receiver;

    /**
     * This starting value is always replaced in onCreate, and it becomes -1 when the Intent has no
     * "projectId" extra.
     */
    private int projectId = 16151;
    /**
     * Replaced wholesale by each response, so position i here is both list row i and pager page i.
     */
    private ArrayList<ProjectScheduleModel.ProjectScheduleDataModel> scheduleItems = new ArrayList<>();
    private int selectedIndex = 0;
    private LoadingDialog loadingDialog;
    private ProjectStageConstructionFragment constructionFragment;
    /**
     * One slot per created pager page, holding null where the page is the construction fragment,
     * so slot i lines up with scheduleItems index i for refreshes.
     */
    private ArrayList<ProjectStageProposalFragment> proposalFragments = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_scgedule);
        ButterKnife.bind(this);
        projectId = getIntent().getIntExtra("projectId", -1);
        // Starting page index, read under the extra key "fragmetnpag" exactly as spelled.
        selectedIndex = getIntent().getIntExtra("fragmetnpag", 0);
        loadingDialog = new LoadingDialog(this);
        // A broadcast only triggers a refresh (false), so the pager and its fragments are reused
        // rather than rebuilt; onDestroy unregisters this receiver.
        receiver = ReceiverUtil.registerReceiver("com.valsario.jianyitong.ui.index.stage.info.update", this, new ReceiverUtil.ReceiverCallback() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("com.valsario.jianyitong.ui.index.stage.info.update")) {
                    loadSchedule(false);
                }
            }
        });
        // Listeners are attached before the first request so they are in place when the data
        // arrives.
        initViews();
        loadSchedule(true);
    }

    private void loadSchedule(final boolean isInitialLoad) {
        // The dialog is dismissed in showError or in handleSchedule, either directly or after the
        // delayed reveal in setupViewPager.
        loadingDialog.show();
        OkGo.<ProjectScheduleModel>post(ApiUrls.getProjectStageQueryUrl(String.valueOf(projectId))).tag(this).params("projectId", projectId).execute(new CustomJsonCallBack<ProjectScheduleModel>(this, false) {
            @Override
            public void showError(String detail, String errorCode) {
                loadingDialog.dismiss();
                ll_layout_all_l.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDataReceived(ProjectScheduleModel projectScheduleModel) {
                handleSchedule(projectScheduleModel, isInitialLoad);

            }
        });

    }

    private void handleSchedule(ProjectScheduleModel projectScheduleModel, boolean isInitialLoad) {
        ArrayList<ProjectScheduleModel.ProjectScheduleDataModel> data = projectScheduleModel.getData();
        // A null or empty data list, or a refresh whose stage count differs from the pager's,
        // leaves every view and fragment as it was.
        if (data != null && data.size() > 0 && (isInitialLoad || data.size() == scheduleItems.size())) {
            this.scheduleItems = data;
            // The list is redrawn on every load, highlighting the current selectedIndex.
            this.psProjectscedlueList.setDataList(this.scheduleItems, selectedIndex);
            if (isInitialLoad) {
                setupViewPager();
            } else {
                //update
                if (scheduleItems.get(selectedIndex).getParentProjectStageId() == 5) {
                    //施工阶段
                    if (this.constructionFragment != null) {
                        // Only the construction fragment is refreshed here, using the stage list
                        // of the selected item, whose parent stage id is 5.
                        this.constructionFragment.updateData(scheduleItems.get(selectedIndex).getProjectStageList());
                    }
                } else {
                    // Every proposal fragment is refreshed by slot index, so each gets the stage
                    // list at the same index; for items [proposal, construction] the slots are
                    // [fragment, null], and only index 0 is updated.
                    if (proposalFragments != null && proposalFragments.size() > 0) {
                        for (int i = 0; i < proposalFragments.size(); i++) {
                            if (proposalFragments.get(i) != null) {
                                proposalFragments.get(i).updateData(this.scheduleItems.get(i).getProjectStageList());
                            }
                        }
                    }
                }
                loadingDialog.dismiss();
            }
        } else {
            loadingDialog.dismiss();
            ll_layout_all_l.setVisibility(View.VISIBLE);
        }
    }

    private void setupViewPager() {
        // getItem runs once per page when that page's fragment is first created, and
        // instantiateItem records each page's fragment, created or restored, in its position's slot.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return scheduleItems.size();
            }

            @Override
            public Fragment getItem(int i) {
                if (scheduleItems.get(i).getParentProjectStageId() == 5) {
                    //施工阶段
                    return ProjectStageConstructionFragment.newInstance(scheduleItems.get(i).getProjectStageList(), String.valueOf(projectId));
                } else {
                    return ProjectStageProposalFragment.newInstance(scheduleItems.get(i).getProjectStageList(), String.valueOf(projectId));
                }


            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                while (proposalFragments.size() <= position) {
                    proposalFragments.add(null);
                }
                if (item instanceof ProjectStageConstructionFragment) {
                    constructionFragment = (ProjectStageConstructionFragment) item;
                } else if (item instanceof ProjectStageProposalFragment) {
                    proposalFragments.set(position, (ProjectStageProposalFragment) item);
                }
                return item;
            }
        };
        // Setting the offscreen limit to the item count keeps every page's fragment alive, so the
        // references stored in instantiateItem stay usable for later refreshes.
        vpMoudleProjectScgedule.setOffscreenPageLimit(scheduleItems.size());
        vpMoudleProjectScgedule.setAdapter(pagerAdapter);
        vpMoudleProjectScgedule.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe drives the list: it records the page and moves the highlight and scroll
                // position to match.
                selectedIndex = position;
                psProjectscedlueList.updateSelection(selectedIndex);
                psProjectscedlueList.setScrollToPosition(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Waits 500 ms before jumping to the starting page, then 300 ms more before closing the
        // dialog and showing the container, so the content appears about 800 ms after the pager is
        // set up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                vpMoudleProjectScgedule.setCurrentItem(selectedIndex);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        ll_layout_all_l.setVisibility(View.VISIBLE);
                    }
                }, 300);

            }
        }, 500);

    }

    private void initViews() {
        titleView.setTitleWithLeftIcon("项目进度详情", R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectStageScheduleActivity.this.finish();
            }
        });

        // A row click drives the pager; when the page actually changes, setCurrentItem fires
        // onPageSelected, which repeats the list update with the same index.
        psProjectscedlueList.setOnListItemClickListener(new ProjectScheduleView.OnListItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ProjectScheduleView.ProjectScheduleAdapter adapter) {
                selectedIndex = position;
                psProjectscedlueList.updateSelection(selectedIndex);
                psProjectscedlueList.setScrollToPosition(position);
                vpMoudleProjectScgedule.setCurrentItem(selectedIndex);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(receiver);
    }
}
