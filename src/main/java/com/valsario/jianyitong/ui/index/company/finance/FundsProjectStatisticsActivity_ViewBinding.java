/*
 * Connects FundsProjectStatisticsActivity to its layout. The constructor finds each view by id,
 * stores it in the matching activity field, and gives the two tab views debounced click listeners
 * that forward to the activity's onViewClicked. unbind undoes this by clearing every field and
 * detaching both listeners, and may run only once. doClick and unbind first ask PatchProxy whether
 * to dispatch the call elsewhere, and run their own body only when it does not.
 */
package com.valsario.jianyitong.ui.index.company.finance;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ClearEditText;
import com.valsario.jianyitong.view.FilterTimeView;
import com.valsario.jianyitong.view.SmartMultiplePartPieChart;
import com.valsario.jianyitong.view.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * FileName: FundsProjectStatisticsActivity_ViewBinding
 * description : 资金项目统计列表页 viewBinding
 */
public class FundsProjectStatisticsActivity_ViewBinding implements Unbinder {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Non-null from construction until unbind, which sets it to null so that a repeated unbind can
	 * be detected.
	 */
	private FundsProjectStatisticsActivity activity;
	/**
	 * Kept only so unbind can remove this view's click listener; tabPersonView serves the same
	 * purpose for the other tab.
	 */
	private View tabDetailView;
	private View tabPersonView;

	/**
	 * Searches the window's decor view, so every id is resolved across the whole window, and the
	 * content view must already be set.
	 */
	@UiThread
	public FundsProjectStatisticsActivity_ViewBinding(FundsProjectStatisticsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * The activity parameter is final because both anonymous listeners capture it directly,
	 * independent of the activity field that unbind clears.
	 */
	@UiThread
	public FundsProjectStatisticsActivity_ViewBinding(final FundsProjectStatisticsActivity activity, View source) {
		this.activity = activity;
		this.activity.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
		this.activity.mMultiplePartPieChart = Utils.findRequiredViewAsType(source, R.id.mMultiplePartPieChart, "field 'mMultiplePartPieChart'", SmartMultiplePartPieChart.class);
		// Taken as a plain View because the same object is both stored in tabDetail and given the
		// listener, and the message names both uses for the lookup error.
		View tabDetail = Utils.findRequiredView(source, R.id.tabDetail, "field 'tabDetail' and method 'onViewClicked'");
		this.activity.tabDetail = Utils.castView(tabDetail, R.id.tabDetail, "field 'tabDetail'", TextView.class);
		this.tabDetailView = tabDetail;
		// The debouncing listener drops clicks that arrive too soon after an accepted one, so a
		// quick double tap reaches onViewClicked once; both tabs share that method, which tells
		// them apart by the view passed in.
		tabDetail.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void doClick(View view) {
				// When PatchProxy supports this method it handles the click and onViewClicked is
				// skipped; the tabPerson listener follows the same pattern with its own number.
				if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect,
						false, 6720, new Class[]{View.class}, Void.TYPE)) {
					PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect,
							false, 6720, new Class[]{View.class}, Void.TYPE);
				} else {
					activity.onViewClicked(view);
				}
			}
		});
		View tabPerson = Utils.findRequiredView(source, R.id.tabPerson, "field 'tabPerson' and method 'onViewClicked'");
		this.activity.tabPerson = Utils.castView(tabPerson, R.id.tabPerson, "field 'tabPerson'", TextView.class);
		this.tabPersonView = tabPerson;
		tabPerson.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void doClick(View view) {
				if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect,
						false, 6721, new Class[]{View.class}, Void.TYPE)) {
					PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect,
							false, 6721, new Class[]{View.class}, Void.TYPE);
				} else {
					activity.onViewClicked(view);
				}
			}
		});
		this.activity.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
		this.activity.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
		this.activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
		this.activity.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", FilterTimeView.class);
		this.activity.clearEditText = Utils.findRequiredViewAsType(source, R.id.clearEditText, "field 'clearEditText'", ClearEditText.class);
		this.activity.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
		this.activity.lly = Utils.findRequiredViewAsType(source, R.id.lly, "field 'lly'", LinearLayout.class);
		this.activity.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
		this.activity.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
		this.activity.hsvTitle = Utils.findRequiredViewAsType(source, R.id.hsv_title, "field 'hsvTitle'", HorizontalScrollView.class);
		this.activity.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalAmount, "field 'tvTotalAmount'", TextView.class);
		this.activity.addQuality = Utils.findRequiredViewAsType(source, R.id.addQuality, "field 'addQuality'", ImageView.class);
		this.activity.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
		this.activity.topStatisticsLayout = Utils.findRequiredViewAsType(source, R.id.top_statistics_layout, "field 'topStatisticsLayout'", RelativeLayout.class);
	}

	/**
	 * A subclass overriding unbind must call this one, or the fields stay set and the listeners
	 * stay attached.
	 */
	@CallSuper
	@Override
	public void unbind() {
		// When patched, the early return skips the whole body and the bindings stay in place.
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6719, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6719, null, Void.TYPE);
			return;
		}
		FundsProjectStatisticsActivity target = this.activity;
		if (target == null) {
			// The first unbind already cleared activity, so a second call fails here.
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.activity = null;
			target.mTitleView = null;
			target.mMultiplePartPieChart = null;
			target.tabDetail = null;
			target.tabPerson = null;
			target.magicIndicator = null;
			target.smartRefreshLayout = null;
			target.mViewPager = null;
			target.filterLayout = null;
			target.clearEditText = null;
			target.searchLayout = null;
			target.lly = null;
			target.appbar = null;
			target.projectName = null;
			target.hsvTitle = null;
			target.tvTotalAmount = null;
			target.addQuality = null;
			target.imgArrow = null;
			target.topStatisticsLayout = null;
			// Removing the listeners drops their captured reference to the activity before the
			// view fields are cleared.
			this.tabDetailView.setOnClickListener(null);
			this.tabDetailView = null;
			this.tabPersonView.setOnClickListener(null);
			this.tabPersonView = null;
		}
	}
}
