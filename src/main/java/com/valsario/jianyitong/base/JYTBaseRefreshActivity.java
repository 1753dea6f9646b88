/*
 * Base screen for list pages. onCreate sets the layout and binds views, then asks subclasses for
 * the refresh layout, recycler view and adapter. It then wires refresh and load-more callbacks to
 * the overridable onRefresh and onLoadMore hooks. Loaders call setNoMoreData to push end-of-list
 * state back into both the refresh layout and the adapter.
 */
package com.valsario.jianyitong.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class JYTBaseRefreshActivity extends BasesActivity implements NoMoreDataListener {

   private BaseRecyclerAdapter adapter;
   private SmartRefreshLayout refreshLayout;
   private RecyclerView recyclerView;
   private Unbinder unbinder;

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(getLayoutResId());
      // Binding runs before initViews, so bound fields are already set when the subclass create
      // methods run.
      unbinder = ButterKnife.bind(this);
      initViews(savedInstanceState);
      initAdapter(savedInstanceState);
      // Must run last: initListeners skips all wiring while refreshLayout is still null.
      initListeners();
   }

   protected void initViews(Bundle savedInstanceState) {
      refreshLayout = createRefreshLayout();
      recyclerView = createRecyclerView();
   }

   protected void initAdapter(Bundle savedInstanceState) {
      adapter = createAdapter();
   }

   protected void initListeners() {
      if (refreshLayout != null) {
         refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
               // Calls setEnableLoadMore with false on every refresh before handing off; setNoMoreData later
               // passes the opposite of its flag to the same method.
               getRefreshLayout(JYTBaseRefreshActivity.this).setEnableLoadMore(false);
               JYTBaseRefreshActivity.this.onRefresh(refreshlayout);
            }
         });
         refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
               JYTBaseRefreshActivity.this.onLoadMore(refreshLayout);
            }
         });
      }
   }

   /**
    * Static accessor the anonymous refresh listener uses to reach the private field.
    */
   public static SmartRefreshLayout getRefreshLayout(JYTBaseRefreshActivity jytBaseRefreshActivity) {
      return jytBaseRefreshActivity.refreshLayout;
   }

   protected void onRefresh(RefreshLayout refreshlayout) {
   }

   public void onLoadMore(RefreshLayout refreshLayout) {
   }

   @Override
   public void setNoMoreData(boolean noMoreData) {
      if (refreshLayout != null) {
         refreshLayout.finishRefresh();
         refreshLayout.finishLoadMore();
         refreshLayout.setEnableLoadMore(!noMoreData);
      }
      if (adapter != null) {
         // Maps the flag to a code: true sends 1, false sends 2.
         adapter.setFooterState(noMoreData ? 1 : 2);
      }
   }

   protected abstract SmartRefreshLayout createRefreshLayout();

   protected abstract RecyclerView createRecyclerView();

   protected abstract BaseRecyclerAdapter createAdapter();

   @LayoutRes
   public abstract int getLayoutResId();
}
