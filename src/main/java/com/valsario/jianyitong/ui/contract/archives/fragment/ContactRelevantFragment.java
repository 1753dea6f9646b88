/*
 * Shows a contract's related records as swipeable tabs. onCreateView binds the views and requests
 * the contract detail. Only when that detail arrives does initNavigator fill the tab titles,
 * attach the ViewPager adapter and wire the MagicIndicator tab strip to the pager. The fetched
 * model, projectId and stage are passed to every tab page, and stage decides both which endpoint
 * is queried and whether a "交底" tab is added in front. The titles list is the single source for
 * page count, page choice and tab labels, which keeps the pager and the tab strip in step.
 */
package com.valsario.jianyitong.ui.contract.archives.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.contract.archives.ContractClassificationDetialModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.CommonUtils;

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

/**
 * @Description 合同关联
 */
public class ContactRelevantFragment extends BaseFragmentV4 {
    @BindView(R.id.mic_indicator)
    MagicIndicator micIndicator;
    @BindView(R.id.contact_relevant_viewpage)
    ViewPager contactRelevantViewpage;

    /**
     * Filled only in initNavigator. Both adapters read their count and labels from it, so it must
     * be filled before initViewPager runs.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Sent as the only request parameter, contractId, when the detail is loaded.
     */
    private int contractId;

    private int projectId;
    //项目阶段
    private int stage;
    /**
     * Stays null until the request succeeds, and every tab page is given this same instance.
     */
    private ContractClassificationDetialModel model;

    /**
     * The values are assigned to the fields and kept in the arguments, from which onCreateView
     * restores them after the system recreates the fragment. Stage later picks both the endpoint and
     * whether the extra tab appears.
     */
    public static ContactRelevantFragment newInstance(int projectId,int contractId,int stage) {
        ContactRelevantFragment contractFragment = new ContactRelevantFragment();
        contractFragment.projectId=projectId;
        contractFragment.contractId=contractId;
        contractFragment.stage=stage;
        Bundle args = new Bundle();
        args.putInt("projectId", projectId);
        args.putInt("contractId", contractId);
        args.putInt("stage", stage);
        contractFragment.setArguments(args);
        return contractFragment;
    }

    /**
     * Left empty; loading starts from onCreateView.
     */
    @Override
    protected void lazyLoad() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_relevant_fragment, null);
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if (args != null) {
            projectId = args.getInt("projectId", projectId);
            contractId = args.getInt("contractId", contractId);
            stage = args.getInt("stage", stage);
        }
        // The request starts right after binding because its callback uses micIndicator and
        // contactRelevantViewpage.
        loadDetail(contractId);
        return view;
    }
    /**
     * Stage 2 posts to queryCompanyContractUrl, and any other stage posts to the project contract
     * URL built from projectId. Either way the request is tagged with this fragment and carries
     * contractId.
     */
    private void loadDetail(int contractId) {
        PostRequest postRequest;
        if(stage==2){
            postRequest= OkGo.post(ApiUrls.queryCompanyContractUrl);
        }else {
            postRequest= OkGo.post(ApiUrls.getProjectContractDetailUrl(String.valueOf(projectId)));
        }
        postRequest.tag(this)
                .params("contractId", contractId)
                .execute(new CustomJsonCallBack<ContractClassificationDetialModel>(getActivity(), true) {

                    @Override
                    public void onDataReceived(ContractClassificationDetialModel data) {
                        model=data;
                        // Tabs are built only once the model exists, because every page factory
                        // passes model on. Position 0 opens the first tab.
                        initNavigator(0);

                    }

                    @Override
                    public void showError(String msg, String errorCode) {
                        // On failure no tabs or pages are created; only the message is shown.
                        showShortToast(msg);
                    }
                });
    }

    private void initViewPager(){
        // Keeps every page alive. With 4 titles, up to 4 offscreen pages are retained, so
        // switching tabs does not recreate them.
        contactRelevantViewpage.setOffscreenPageLimit(titles.size());
        contactRelevantViewpage.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Picks the page by its title text, not by its index. "变更" gives
                // ClaimOrChangeFragment type 2, "索赔" gives type 1 and "交底" gives type 3. Any other
                // title, here "结算", gives SettlementFragment.
                String s = titles.get(position);
                if(s.equals("变更")||s.equals("索赔")){
                    return ClaimOrChangeFragment.newInstance(s.equals("变更")?2:1,model,projectId,stage);
                }else if(s.equals("交底")){
                    return ClaimOrChangeFragment.newInstance(3,model,projectId,stage);
                }else {
                    return SettlementFragment.newInstance(model,projectId,stage);
                }
            }

            @Override
            public int getCount() {
                return titles.size();
            }
        });

    }

    private void initNavigator(int position) {
        // For stage 1 or 3 the list becomes "交底", "变更", "索赔", "结算" (4 tabs). Any other stage gets
        // the last three only.
        titles.clear();
        if(stage==3||stage==1){
            titles.add("交底");
        }
        titles.add("变更");
        titles.add("索赔");
        titles.add("结算");
        // Called only after titles is filled, since the adapter's getCount reads its size.
        initViewPager();
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Line width and height are converted from dp to pixels for the current screen
                // density.
                indicator.setLineWidth(CommonUtils.dp2px(context, 30.0F));
                indicator.setLineHeight(CommonUtils.dp2px(context, 2.0F));
                indicator.setColors(ContextCompat.getColor(getActivity(),R.color.green_500));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setNormalColor(context.getResources().getColor(R.color.black_9));
                colorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.green_500));
                // Tapping a title moves the pager to the same index, so titles order must match
                // the page order.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactRelevantViewpage.setCurrentItem(index);
                    }
                });
                colorTransitionPagerTitleView.setText(titles.get(index));
                return colorTransitionPagerTitleView;
            }
        });
        micIndicator.setNavigator(commonNavigator);
        // Forwards pager scrolling and selection to the indicator, so swiping also moves the
        // underline and shifts the title colours.
        ViewPagerHelper.bind(micIndicator, contactRelevantViewpage);
        contactRelevantViewpage.setCurrentItem(position);
    }
}
