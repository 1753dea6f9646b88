/*
 * Shows one contract stage's records as a refreshable, searchable list and hands the real work to
 * a presenter chosen from the stage id and scope. The lifecycle order matters: onCreateView binds
 * the views, onActivityCreated builds the presenter and wires the listeners, and the first
 * onResume starts loading exactly once. Pull-to-refresh, load-more, debounced search text, two
 * activity broadcasts and three clickable labels all forward to that one presenter. The presenter
 * reaches the list, refresh, empty and error views through the RefreshView getters and pushes text
 * back through setTitle and showStatus. The receivers registered while wiring listeners are
 * unregistered in onDestroyView.
 */
package com.valsario.jianyitong.ui.contract;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.contract.RefreshContract;
import com.valsario.jianyitong.model.contract.ContractStage;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.contract.presenter.all.ArchivesListAllPresenter;
import com.valsario.jianyitong.ui.contract.presenter.all.ChangeListAllPresenter;
import com.valsario.jianyitong.ui.contract.presenter.all.ClaimantListAllPresenter;
import com.valsario.jianyitong.ui.contract.presenter.all.CloseAccountsListAllPresenter;
import com.valsario.jianyitong.ui.contract.presenter.all.HandoverListAllPresenter;
import com.valsario.jianyitong.ui.contract.presenter.company.ArchivesListCompanyPresenter;
import com.valsario.jianyitong.ui.contract.presenter.company.ChangeListCompanyPresenter;
import com.valsario.jianyitong.ui.contract.presenter.company.ClaimantListCompanyPresenter;
import com.valsario.jianyitong.ui.contract.presenter.company.CloseAccountsListCompanyPresenter;
import com.valsario.jianyitong.ui.contract.presenter.singleProject.ArchivesListProjectPresenter;
import com.valsario.jianyitong.ui.contract.presenter.singleProject.ChangeListProjectPresenter;
import com.valsario.jianyitong.ui.contract.presenter.singleProject.ClaimantListProjectPresenter;
import com.valsario.jianyitong.ui.contract.presenter.singleProject.CloseAccountsListProjectPresenter;
import com.valsario.jianyitong.ui.contract.presenter.singleProject.HandoverListProjectPresenter;
import com.valsario.jianyitong.util.ReceiverUtil;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

import com.jakewharton.rxbinding4.widget.RxTextView;

import java.util.concurrent.TimeUnit;

public class ContractListFragment extends BaseFragmentV4 implements RefreshContract.RefreshView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action1)
    TextView tvAction1;
    @BindView(R.id.tv_action2)
    TextView tvAction2;
    @BindView(R.id.edit_search)
    ContainsEmojiEditText editSearch;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Held from onCreateView until onDestroyView; unbind nulls every bound field, so no bound view
     * may be touched after that.
     */
    private Unbinder unbinder;

    /**
     * Assigned only in createPresenter, and every listener, broadcast and click below dereferences
     * it, so callers must pass a stage id and scope pair that one of its branches handles.
     */
    private RefreshContract.RefreshPresenter presenter;
    private ContractStage contractStage;
    /**
     * Picks the presenter variant: 3 gives the All presenter, 1 the Project presenter, 2 the
     * Company presenter.
     */
    private int scope;
    /**
     * Read only by the Project presenters; the All and Company presenters never receive it.
     */
    private int projectId;
    private String filterValue;
    /**
     * Set true on the first onResume so onCreate runs once per view however often the
     * fragment resumes; both broadcast callbacks are ignored until then.
     */
    private boolean loaded;
    /**
     * Kept so onDestroyView can unregister the same receiver objects that were registered.
     */
    private BroadcastReceiver listChangeReceiver;
    private BroadcastReceiver typeChangeReceiver;

    /**
     * Used by the fragment manager when it recreates the fragment; the values then come back from
     * the arguments.
     */
    public ContractListFragment() {
    }

    /**
     * Only stores the values that createPresenter reads later, in the arguments so they outlive a
     * recreation; no view or presenter exists yet.
     */
    public ContractListFragment(ContractStage contractStage, int scope, int projectId, String filterValue) {
        Bundle args = new Bundle();
        args.putInt("stageId", contractStage.getId());
        args.putString("stageName", contractStage.getName());
        args.putInt("scope", scope);
        args.putInt("projectId", projectId);
        args.putString("filterValue", filterValue);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_contract_list, container, false);
        // Fills the @BindView fields, which onActivityCreated and setupListeners rely on being
        // non-null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The error view is shown before the presenter even exists, so it stays visible until
        // something later hides it.
        loadErrorView.setVisibility(View.VISIBLE);
        // The presenter must exist before setupListeners, because any refresh, search or broadcast
        // can reach it as soon as the listeners are attached.
        createPresenter();
        setupListeners();
    }

    private void createPresenter() {
        Bundle args = getArguments();
        contractStage = new ContractStage(args.getInt("stageId"), args.getString("stageName"));
        scope = args.getInt("scope");
        projectId = args.getInt("projectId");
        filterValue = args.getString("filterValue");
        // Stage id picks the record kind (1 Archives, 2 Handover, 3 Change, 4 Claimant, 5
        // CloseAccounts) and scope picks the variant; for example id 3 with scope 2 yields
        // ChangeListCompanyPresenter.
        switch (contractStage.getId()) {
            case 1:
                if (scope == 3) {
                    presenter = new ArchivesListAllPresenter(this, getContext(), contractStage);
                } else if (scope == 1) {
                    // The only presenter that also receives filterValue.
                    presenter = new ArchivesListProjectPresenter(this, getContext(), contractStage, projectId, filterValue);
                } else if (scope == 2) {
                    presenter = new ArchivesListCompanyPresenter(this, getContext(), contractStage);
                }
                break;
            // Stage 2 has no scope 2 branch.
            case 2:
                if (scope == 3) {
                    presenter = new HandoverListAllPresenter(this, getContext(), contractStage);
                } else if (scope == 1) {
                    presenter = new HandoverListProjectPresenter(this, getContext(), contractStage, projectId);
                }
                break;
            case 3:
                if (scope == 3) {
                    presenter = new ChangeListAllPresenter(this, getContext(), contractStage);
                } else if (scope == 1) {
                    presenter = new ChangeListProjectPresenter(this, getContext(), contractStage, projectId);
                } else if (scope == 2) {
                    presenter = new ChangeListCompanyPresenter(this, getContext(), contractStage);
                }
                break;
            case 4:
                if (scope == 3) {
                    presenter = new ClaimantListAllPresenter(this, getContext(), contractStage);
                } else if (scope == 1) {
                    presenter = new ClaimantListProjectPresenter(this, getContext(), contractStage, projectId);
                } else if (scope == 2) {
                    presenter = new ClaimantListCompanyPresenter(this, getContext(), contractStage);
                }
                break;
            case 5:
                if (scope == 3) {
                    presenter = new CloseAccountsListAllPresenter(this, getContext(), contractStage);
                } else if (scope == 1) {
                    presenter = new CloseAccountsListProjectPresenter(this, getContext(), contractStage, projectId);
                } else if (scope == 2) {
                    presenter = new CloseAccountsListCompanyPresenter(this, getContext(), contractStage);
                }
                break;
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume calls presenter.onCreate; returning to the fragment later does not
        // trigger it again.
        if (!loaded) {
            loaded = true;
            presenter.onCreate();
        }
    }

    @Override
    public void onDestroyView() {
        // getActivity can be null once detached; in that case the receivers are not unregistered
        // here.
        Activity activity = getActivity();
        if (activity != null) {
            activity.unregisterReceiver(listChangeReceiver);
            activity.unregisterReceiver(typeChangeReceiver);
        }
        loaded = false;
        // Bindings are released before super, and the view fields are null afterwards.
        unbinder.unbind();
        super.onDestroyView();
    }

    private void setupListeners() {
        // The refresh listener passes its callback straight to presenter.onRefresh along with
        // the refresh layout.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.onRefresh(refreshLayout);
            }
        });

        // The load-more listener passes its callback to presenter.onLoadMore.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.onLoadMore(refreshLayout);
            }
        });

        // Search after the input has been idle for 800 ms
        RxTextView.textChanges(editSearch)
                .skipInitialValue()
                .debounce(800L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver() {
                    // Converts the emitted text to a String before handing it to the presenter.
                    public void search(CharSequence val) {
                        presenter.search(val.toString());
                    }

                    @Override
                    public void onNext(Object value) {
                        // Emitted items are treated as CharSequence text, so each value that gets
                        // past the delay reaches presenter.search.
                        search((CharSequence) value);
                    }
                });

        // Receivers are registered only while attached to an activity; otherwise both receiver
        // fields stay null.
        FragmentActivity fragmentActivity = getActivity();
        if (null != fragmentActivity) {
            // The list.change broadcast calls presenter.onPause, but only after the first load has
            // started.
            listChangeReceiver = ReceiverUtil.registerReceiver("com.valsario.jianyitong.ui.contract.ContractListActivity.list.change", fragmentActivity, new ReceiverUtil.ReceiverCallback() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (loaded) {
                        presenter.onPause();
                    }
                }
            });
            // The type.change broadcast calls presenter.onResume, under the same loaded guard.
            typeChangeReceiver = ReceiverUtil.registerReceiver("com.valsario.jianyitong.ui.contract.ContractListActivity.type.change", fragmentActivity, new ReceiverUtil.ReceiverCallback() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (loaded) {
                        presenter.onResume();
                    }
                }
            });
        }
    }

    /**
     * The four getters return bound views for the presenter; they are null after onDestroyView.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    public View getEmptyView() {
        return loadEmptyLayout;
    }

    @Override
    public View getErrorView() {
        return loadErrorView;
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Each label gets its text and is either shown or set to GONE, so it takes no space; for
     * example showStatus("A", true, "", false) leaves only tvAction1 visible.
     */
    @Override
    public void showStatus(String status1, boolean showStatus1, String status2, boolean showStatus2) {
        tvAction1.setText(status1);
        tvAction1.setVisibility(showStatus1 ? View.VISIBLE : View.GONE);
        tvAction2.setText(status2);
        tvAction2.setVisibility(showStatus2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Routes by view id: tv_action1 calls presenter.onDestroy, tv_action2 calls loadData and
     * tv_filter calls initData.
     */
    @OnClick({R.id.tv_action1, R.id.tv_action2, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_action1:
                presenter.onDestroy();
                break;
            case R.id.tv_action2:
                presenter.loadData();
                break;
            case R.id.tv_filter:
                presenter.initData();
                break;
        }
    }
}
