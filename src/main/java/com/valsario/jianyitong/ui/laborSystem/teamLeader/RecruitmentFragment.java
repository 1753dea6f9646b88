/*
 * Shows one list of recruitment entries inside a refresh layout with empty and error panels, and
 * hands loading and paging to a RecruitmentPresenter. The caller picks a status through
 * newInstance, and the presenter reads it back through getRecruitStatus. onCreateView inflates the
 * layout and binds the fields. onActivityCreated then wires the refresh callbacks, creates the
 * presenter and starts it, so the views exist before the presenter uses them. Refresh, load-more
 * and reloadData all pass control to the presenter.
 */
package com.valsario.jianyitong.ui.laborSystem.teamLeader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.laborSystem.teamLeader.contract.RecruitmentContract;
import com.valsario.jianyitong.ui.laborSystem.teamLeader.presenter.RecruitmentPresenter;

public class RecruitmentFragment extends BaseFragmentV4 implements RecruitmentContract.RecruitmentView {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final int MODE_SECOND = 2;
  public static final int MODE_THIRD = 3;

  /**
   * These fields are filled by ButterKnife.bind in onCreateView and are null before that call.
   */
  @BindView(R.id.listView) RecyclerView listView;
  @BindView(R.id.load_empty_text) TextView loadEmptyText;
  @BindView(R.id.load_empty_layout) FrameLayout loadEmptyLayout;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
  @BindView(R.id.show_message) TextView showMessage;
  @BindView(R.id.imgErrorImg) ImageView imgErrorImg;
  @BindView(R.id.tvErrorHint) TextView tvErrorHint;
  @BindView(R.id.btnReload) Button btnReload;
  @BindView(R.id.reloadLayout) FrameLayout reloadLayout;
  @BindView(R.id.loadErrorView) FrameLayout loadErrorView;
  /**
   * Handle returned by bind; calling its unbind nulls the fields above.
   */
  Unbinder unbinder;
  /**
   * Set only by newInstance and read by getRecruitStatus; it stays 0 if the fragment was created
   * another way.
   */
  private int mode;
  /**
   * Created in onActivityCreated; reloadData and both refresh callbacks dereference it, so they
   * rely on it already being set.
   */
  private RecruitmentContract.Presenter presenter;

  private void bindRefreshListeners() {
    if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 13304, null, Void.TYPE)) {
     PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 13304, null, Void.TYPE);
     return;
   }
    // Registers an anonymous OnLoadMoreListener; its onLoadMore callback passes the layout that
    // fired straight to presenter.onLoadMore.
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13305, new Class[]{RefreshLayout.class}, Void.TYPE)) {
     PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13305, new Class[]{RefreshLayout.class}, Void.TYPE);
     return;
   }
        presenter.onLoadMore(refreshLayout);
      }
    });

    // Likewise, an anonymous OnRefreshListener forwards its onRefresh callback to
    // presenter.onRefresh.
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13306, new Class[]{RefreshLayout.class}, Void.TYPE)) {
     PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13306, new Class[]{RefreshLayout.class}, Void.TYPE);
     return;
   }
        presenter.onRefresh(refreshLayout);
      }
    });
  }

  @Override protected void lazyLoad() {

  }

  /**
   * The mode stored here is what getRecruitStatus reports; for example, newInstance(MODE_SECOND)
   * makes the presenter see 2.
   */
  public static RecruitmentFragment newInstance(int mode) {
    RecruitmentFragment fragment = new RecruitmentFragment();
    fragment.mode = mode;
    Bundle args = new Bundle();
    args.putInt("mode", mode);
    fragment.setArguments(args);
    return fragment;
  }

  public void reloadData() {
    if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 13303, null, Void.TYPE)) {
     PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 13303, null, Void.TYPE);
     return;
   }
    // Calling this before onActivityCreated would reach a null presenter.
    presenter.reload();
  }

  @Override public RecyclerView getRecyclerView() {
    return listView;
  }

  @Override public FrameLayout getEmptyView() {
    return loadEmptyLayout;
  }

  @Override public int getRecruitStatus() {
    Bundle args = getArguments();
    return args != null ? args.getInt("mode", mode) : mode;
  }

  /**
   * Gives the presenter loadErrorView as its loading layout.
   */
  @Override public FrameLayout getLoadingLayout() {
    return loadErrorView;
  }

  @Override public SmartRefreshLayout getRefreshLayout() {
    return refreshLayout;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13302, new Class[]{Bundle.class}, Void.TYPE)) {
     PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13302, new Class[]{Bundle.class}, Void.TYPE);
     return;
   }
    super.onActivityCreated(savedInstanceState);
    // The listeners are attached before the presenter exists, but they only read presenter when
    // fired, and by then the next line has set it.
    bindRefreshListeners();
    this.presenter = new RecruitmentPresenter(getActivity(), this);
    // start runs after construction, so the view getters above already return bound views.
    presenter.start();
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13301, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
     return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13301, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
    }
    View v = inflater.inflate(R.layout.recruitment_fragment, null);
    // bind fills the @BindView fields from v and returns the handle kept in unbinder.
    unbinder = ButterKnife.bind(this, v);
    return v;
  }
}
