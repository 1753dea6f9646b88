/*
 * Builds a tabbed screen of contract lists for one project or company, with one tab per contract
 * stage the current user may see. onCreate binds the views, then initFromIntent reads the intent extras
 * and builds the stage list and fragments in initStages. It then calls initIndicator, which sets
 * up the pager through initViewPager and draws the tab strip over it. Both adapters read the
 * shared stages list, so it must be filled before either is attached. Each tab position maps to a
 * fragment through the stage's id, not through its index.
 */
package com.valsario.jianyitong.ui.contract;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.contract.ContractStage;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.PermissionManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ContractListActivity extends BaseFragmentActivity {
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Stages the user is allowed to see, in fixed order archive, presentation, change, claim,
     * settlement; its size is the tab and page count.
     */
    private List<ContractStage> stages;
    /**
     * All five fragments are built whether or not their stage is shown; getItem picks among them
     * by stage id.
     */
    private ContractListFragment archiveFragment;
    private ContractListFragment presentationFragment;
    private ContractListFragment changeFragment;
    private ContractListFragment claimFragment;
    private ContractListFragment settlementFragment;

    private int type = 0;   //1、2、3 决定按哪组权限显示合同阶段
    /**
     * Null when the intent has no "projectName" extra.
     */
    private String projectName;
    /**
     * 0 when the intent has no "projectId" extra.
     */
    private int projectId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before initFromIntent,
        // because initIndicator uses mViewPager and magicIndicator.
        setContentView(R.layout.activity_contract_list);
        ButterKnife.bind(this);
        initFromIntent();
    }

    private void initFromIntent() {
        // A missing "type" extra falls back to 3. A value other than 1, 2 or 3 matches no case in
        // initStages, so no stage is added and the screen shows no tabs.
        type = getIntent().getIntExtra("type",3);
        projectId = getIntent().getIntExtra("projectId",0);
        projectName = getIntent().getStringExtra("projectName");
        stages = new ArrayList<>();
        // Must run before initIndicator, since both adapters read stages.
        initStages();
        initIndicator(0);
    }

    private void initStages() {
        ContractStage stageArchive = new ContractStage(1,"合同档案");
        ContractStage stagePresentation = new ContractStage(2,"合同交底");
        ContractStage stageChange = new ContractStage(3,"合同变更");
        ContractStage stageClaim = new ContractStage(4,"合同索赔");
        ContractStage stageSettlement = new ContractStage(5,"合同结算");
        // Each case checks its own permission keys, and a stage is added only if its key passes.
        // Case 2 has no presentation check, so that tab never appears for type 2.
        switch (type){
            case 1:
                if (PermissionManager.checkPermission("project.contract")){
                    stages.add(stageArchive);
                }
                if (PermissionManager.checkPermission("project.contract.presentation")){
                    stages.add(stagePresentation);
                }
                if (PermissionManager.checkPermission("project.contract.change")){
                    stages.add(stageChange);
                }
                if (PermissionManager.checkPermission("project.contract.claim")){
                    stages.add(stageClaim);
                }
                if (PermissionManager.checkPermission("project.contract.settlement")){
                    stages.add(stageSettlement);
                }
                break;
            case 2:
                if (PermissionManager.checkPermission("company.contract")){
                    stages.add(stageArchive);
                }
                if (PermissionManager.checkPermission("company.contract.change")){
                    stages.add(stageChange);
                }
                if (PermissionManager.checkPermission("company.contract.claim")){
                    stages.add(stageClaim);
                }
                if (PermissionManager.checkPermission("company.contract.settlement")){
                    stages.add(stageSettlement);
                }
                break;
            case 3:
                if (PermissionManager.checkPermission("company.project.all.contract")){
                    stages.add(stageArchive);
                }
                if (PermissionManager.checkPermission("company.project.all.contract.presentation")){
                    stages.add(stagePresentation);
                }
                if (PermissionManager.checkPermission("company.project.all.contract.change")){
                    stages.add(stageChange);
                }
                if (PermissionManager.checkPermission("company.project.all.contract.claim")){
                    stages.add(stageClaim);
                }
                if (PermissionManager.checkPermission("company.project.all.contract.settlement")){
                    stages.add(stageSettlement);
                }
                break;
        }
        // Every fragment gets the same type, projectId and projectName, so it can load the list
        // for its stage in this scope.
        archiveFragment = new ContractListFragment(stageArchive,type,projectId,projectName);
        presentationFragment = new ContractListFragment(stagePresentation,type,projectId,projectName);
        changeFragment = new ContractListFragment(stageChange,type,projectId,projectName);
        claimFragment = new ContractListFragment(stageClaim,type,projectId,projectName);
        settlementFragment = new ContractListFragment(stageSettlement,type,projectId,projectName);
    }

    /**
     * 初始化tab导航
     */
    private void initIndicator(int index) {
        // The pager adapter is set before the navigator is bound to the pager and before
        // setCurrentItem runs.
        initViewPager();
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return stages.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // MODE_EXACTLY keeps the underline at a fixed 30dp width rather than the title's
                // width.
                indicator.setLineWidth(CommonUtils.dpToPx(context, 30.0F));
                indicator.setLineHeight(CommonUtils.dpToPx(context, 2.0F));
                indicator.setColors(ContextCompat.getColor(ContractListActivity.this, R.color.green_500));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setTextSize(14);
                titleView.setNormalColor(context.getResources().getColor(R.color.black_9));
                titleView.setSelectedColor(context.getResources().getColor(R.color.green_500));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(position);
                    }
                });
                titleView.setText(stages.get(position).getName());
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the tab strip's selection and scroll in step with page swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // Called with 0 from initFromIntent, so the first allowed stage opens first.
        mViewPager.setCurrentItem(index);
    }

    private void initViewPager() {
        // Keeps every page's fragment alive when switching tabs instead of letting the pager
        // destroy distant ones.
        mViewPager.setOffscreenPageLimit(stages.size());
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed;
        // the others stay in a lower lifecycle state.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The page is chosen by stage id because positions shift when stages are missing.
                // For example, type 2 with all permissions gives ids [1,3,4,5], so position 1 has
                // id 3 and returns changeFragment.
                int id = stages.get(position).getId();
                if (id == 1){
                    return archiveFragment;
                }else if (id == 2){
                    return presentationFragment;
                }else if (id == 3){
                    return changeFragment;
                }else if (id == 4){
                    return claimFragment;
                }else if (id == 5){
                    return settlementFragment;
                }else {
                    // This branch is not reached with the stages built in initStages, whose ids
                    // are always 1–5.
                    return new Fragment();
                }

            }

            @Override
            public int getCount() {
                return stages.size();
            }
        });

    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
