/*
 * Shows the material-issue approval list as three pages: a ViewPager holding three
 * IssueApproveFragment instances, three tab TextViews above it, and a MagicIndicator that only
 * draws the sliding underline. onCreate binds the views and builds the fragments. It then waits
 * for the first tab to be laid out before setting up the pager and indicator, and asks the server
 * for counts. The counts fill badge TextViews on the first and third tabs. While the activity
 * lives, a broadcast with the package-named action reloads the counts and calls refresh on all
 * three fragments.
 */
package com.valsario.jianyitong.ui.index.document.materials.issue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.materials.IssueApproveCount;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.document.materials.issue.fragment.IssueApproveFragment;
import com.valsario.jianyitong.view.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 发料审批列表
 */
public class IssueMaterialsListActivity extends BaseFragmentActivity {
	/**
	 * Each bound field is filled by ButterKnife.bind in onCreate and is null before that call.
	 */
	@BindView(R.id.mTitleView)
	TitleView mTitleView;
	@BindView(R.id.magic_indicator)
	MagicIndicator magicIndicator;
	@BindView(R.id.tab1)
	RelativeLayout tab1;
	@BindView(R.id.tabTitle1)
	TextView tabTitle1;
	@BindView(R.id.tabCount1)
	TextView tabCount1;
	@BindView(R.id.tab2)
	RelativeLayout tab2;
	@BindView(R.id.tabTitle2)
	TextView tabTitle2;
	@BindView(R.id.tabCount2)
	TextView tabCount2;
	@BindView(R.id.tab3)
	RelativeLayout tab3;
	@BindView(R.id.tabTitle3)
	TextView tabTitle3;
	@BindView(R.id.tabCount3)
	TextView tabCount3;
	@BindView(R.id.mViewPager)
	ViewPager mViewPager;

	/**
	 * Created once in createFragments; the pager adapter and the broadcast receiver both read
	 * these fields.
	 */
	private IssueApproveFragment pendingFragment;
	private IssueApproveFragment approvedFragment;
	private IssueApproveFragment rejectedFragment;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_issue_materials_list);

		// Must run before any helper below touches a bound view.
		ButterKnife.bind(this);

		initTitleBar();
		// Must come before the pager is built, because the adapter returns these fields rather
		// than creating new fragments.
		createFragments();
		setupMagicIndicator();
		loadApproveCounts();

		// Registered only after the fragments exist, since onReceive calls refresh on all three.
		registerReceiver(refreshReceiver, new IntentFilter("com.valsario.jianyitong.ui.index.document.materials.issue"));
	}

	@Override
	protected void onDestroy() {
		// Balances the registration in onCreate, so the receiver does not outlive the activity.
		unregisterReceiver(refreshReceiver);

		super.onDestroy();
	}

	/**
	 * Tapping a tab title only moves the pager; the page-change listener then recolours the
	 * titles.
	 */
	@OnClick({R.id.tabTitle1, R.id.tabTitle2, R.id.tabTitle3})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tabTitle1:
				mViewPager.setCurrentItem(0);
				break;
			case R.id.tabTitle2:
				mViewPager.setCurrentItem(1);
				break;
			case R.id.tabTitle3:
				mViewPager.setCurrentItem(2);
				break;
		}
	}

	private void initTitleBar() {
		mTitleView.setTitleWithLeftIcon("发料审批", R.drawable.ic_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void createFragments() {
		// Each fragment is built with its own int, in the same order as pager positions 0, 1 and
		// 2.
		pendingFragment = findOrCreateFragment(0, 17);
		approvedFragment = findOrCreateFragment(1, 34);
		rejectedFragment = findOrCreateFragment(2, 51);
	}

	private IssueApproveFragment findOrCreateFragment(int position, int type) {
		Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mViewPager + ":" + position);
		return restored instanceof IssueApproveFragment ? (IssueApproveFragment) restored : new IssueApproveFragment(type);
	}

	private void initViewPager() {
		// With three pages, a limit of 2 keeps the other two pages alive from any position once
		// they have been created.
		mViewPager.setOffscreenPageLimit(2);
		mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return 3;
			}

			@NonNull
			@Override
			public Fragment getItem(int i) {
				// getCount is 3, so only position 2 reaches the final branch.
				if (i == 0) {
					return pendingFragment;
				} else if (i == 1) {
					return approvedFragment;
				} else {
					return rejectedFragment;
				}
			}
		});

		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int i) {
				// The selected page's title turns black_9 and the other two turn gray_105; for
				// example, swiping to page 1 darkens tabTitle2 only.
				if (i == 0) {
					tabTitle1.setTextColor(getResources().getColor(R.color.black_9));
					tabTitle2.setTextColor(getResources().getColor(R.color.gray_105));
					tabTitle3.setTextColor(getResources().getColor(R.color.gray_105));
				} else if (i == 1) {
					tabTitle1.setTextColor(getResources().getColor(R.color.gray_105));
					tabTitle2.setTextColor(getResources().getColor(R.color.black_9));
					tabTitle3.setTextColor(getResources().getColor(R.color.gray_105));
				} else {
					tabTitle1.setTextColor(getResources().getColor(R.color.gray_105));
					tabTitle2.setTextColor(getResources().getColor(R.color.gray_105));
					tabTitle3.setTextColor(getResources().getColor(R.color.black_9));
				}
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
	}

	private void setupMagicIndicator() {
		// Posting defers this work until after layout, so tabTitle1.getWidth() is measured when
		// the indicator line width is set; the pager adapter is attached here as well.
		tabTitle1.post(new Runnable() {
			@Override
			public void run() {
				initViewPager();

				CommonNavigator commonNavigator = new CommonNavigator(IssueMaterialsListActivity.this);
				// Adjust mode splits the indicator width evenly, so each of the three slots takes
				// a third.
				commonNavigator.setAdjustMode(true);
				commonNavigator.setAdapter(new CommonNavigatorAdapter() {
					@Override
					public int getCount() {
						return 3;
					}

					@Override
					public IPagerIndicator getIndicator(Context context) {
						LinePagerIndicator indicator = new LinePagerIndicator(context);
						indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
						// The underline is as wide as the first tab title, and that width is used
						// for every page.
						indicator.setLineWidth(tabTitle1.getWidth());
						indicator.setColors(ContextCompat.getColor(IssueMaterialsListActivity.this, R.color.green_500));
						return indicator;
					}

					@Override
					public IPagerTitleView getTitleView(Context context, int index) {
						ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
						// The titles are blank because the visible labels and click handling
						// belong to the separate tab TextViews.
						titleView.setText("");

						return titleView;
					}
				});

				magicIndicator.setNavigator(commonNavigator);

				// Forwards the pager's scroll and selection to the indicator, so the underline
				// slides with swipes.
				ViewPagerHelper.bind(magicIndicator, mViewPager);
			}
		});
	}

	private void loadApproveCounts() {
		OkGo.<IssueApproveCount>post(ApiUrls.materialApprovalDataUrl)
				.tag(IssueMaterialsListActivity.this)
				.execute(new CustomJsonCallBack<IssueApproveCount>(IssueMaterialsListActivity.this, false) {

					@Override
					public void onDataReceived(IssueApproveCount data) {
						onApproveCountReceived(data);
					}

					@Override
					public void showError(String message, String code) {
						// On failure, only a toast is shown, and the badges keep whatever values
						// they already had.
						showPromptToast(message);
					}
				});
	}

	private void onApproveCountReceived(IssueApproveCount data) {
		IssueApproveCount.DataBean result = data.getData();

		// Only the pending and rejected counts are shown; tabCount2 is never written.
		setTabCount(tabCount1, result.getPending());
		setTabCount(tabCount3, result.getRejected());
	}

	private void setTabCount(TextView tabCount, int count) {
		tabCount.setText(String.valueOf(count));
		// A count of 5 shows "5", while 0 hides the badge entirely instead of showing "0".
		tabCount.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
	}

	private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Fetches the counts again and makes each page reload its own list.
			loadApproveCounts();

			pendingFragment.refresh();
			approvedFragment.refresh();
			rejectedFragment.refresh();
		}
	};
}
