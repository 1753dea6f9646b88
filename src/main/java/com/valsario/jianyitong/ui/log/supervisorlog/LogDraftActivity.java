/*
 * Runs a list screen for one project: it builds the layout, binds three views, and on every
 * restart or refresh passes the empty-state container, title bar and list to the presenter with
 * the "projectId" extra. The base activity gets its presenter from initPresenter, and
 * onRefreshList casts it back to LogDraftPresenter. Each guarded method first asks PatchProxy
 * whether the static changeQuickRedirect hook handles that call. If it does, the call is
 * dispatched there and the method returns without running its own body.
 */
package com.valsario.jianyitong.ui.log.supervisorlog;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.contract.TitleContract;
import com.valsario.jianyitong.mvp.base.BaseMvpActivity;
import com.valsario.jianyitong.mvp.base.BasePresenter;
import com.valsario.jianyitong.mvp.presenter.LogDraftPresenter;
import com.valsario.jianyitong.view.TitleView;

public class LogDraftActivity extends BaseMvpActivity
        implements TitleContract.TitleListView {

	/**
	 * Static hook shared by all instances and passed to every PatchProxy check below; no code
	 * shown here assigns it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	@BindView(R.id.mTitle)
	TitleView      mTitle;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.load_empty_layout)
	FrameLayout  load_empty_layout;

	@Override
	protected void onCreate( @Nullable Bundle savedInstanceState ) {
		if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14465,
				new Class[]{Bundle.class}, void.class)) {
			PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14465,
					new Class[]{Bundle.class}, void.class);
			return;
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logdraft_list);

		// Must follow setContentView: binding looks the ids up in the inflated layout, and a
		// required view that is absent makes the bind throw.
		ButterKnife.bind(this);
	}

	@Override
	protected void onRestart() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14466, null, void.class)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14466, null, void.class);
			return;
		}

		super.onRestart();
		// Reloads the list each time the activity comes back to the foreground, so changes made on
		// another screen show up.
		onRefreshList();
	}

	@Override
	public void onRefreshList() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14467, null, void.class)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14467, null, void.class);
			return;
		}

		((LogDraftPresenter) presenter).bindItem(load_empty_layout, mTitle, recyclerView, getIntent().getIntExtra("projectId", 0));
		((LogDraftPresenter) presenter).onTitleClick();
	}


	@Override
	public void onLoadMoreList() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14468, null, void.class)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14468, null, void.class);
			return;
		}

		finish();
	}


	/**
	 * The cast in onRefreshList holds because initPresenter returns this LogDraftPresenter. This
	 * method itself has no redirect guard.
	 */
	protected LogDraftPresenter createPresenter() {
		return new LogDraftPresenter(this);
	}

	protected BasePresenter initPresenter() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14469, null, BasePresenter.class)) {
			return (BasePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14469, null, BasePresenter.class);
		}

		return createPresenter();
	}
}
