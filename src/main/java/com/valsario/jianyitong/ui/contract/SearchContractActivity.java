/*
 * Hosts a contract or project search screen whose list, paging and result are driven by one of
 * several ImageListPresenter implementations, chosen by the launching intent's type extra.
 * onCreate binds the views with ButterKnife, wires the listeners and then builds the presenter,
 * which may start loading at once, so binding has to come first. Pull-to-refresh, load-more and
 * changes to the search text are all forwarded to the presenter. A second stream pairs the text
 * with the box's focus to show or hide the clear icon. In return, the activity acts as the
 * presenter's view by handing out its bound widgets.
 */
package com.valsario.jianyitong.ui.contract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.contract.ImageListContract;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.concurrent.TimeUnit;

public class SearchContractActivity extends BaseFragmentActivity implements ImageListContract.ImageListView {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.imgErrorImg)
    ImageView imgErrorImg;
    @BindView(R.id.tvErrorHint)
    TextView tvErrorHint;
    @BindView(R.id.btnReload)
    Button btnReload;
    @BindView(R.id.reloadLayout)
    FrameLayout reloadLayout;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.load_empty_text)
    TextView loadEmptyText;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.cet_searchEditText)
    ContainsEmojiEditText cetSearchEditText;
    @BindView(R.id.iv_searchClean)
    ImageView ivSearchClean;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.rv_search_contract)
    RecyclerView rvSearchContract;
    @BindView(R.id.srl_search_contract)
    SmartRefreshLayout srlSearchContract;
    @BindView(R.id.text_image)
    ImageView textImage;
    @BindView(R.id.show_message)
    TextView showMessage;
    /**
     * Set in initPresenter, and stays null when the type extra is missing or is not 1 to 4. The
     * listeners read it only when an event fires.
     */
    private ImageListContract.ImageListPresenter presenter;
    /**
     * initPresenter overwrites this with the type extra, so the starting value of 1 never outlives
     * onCreate.
     */
    private int requestType = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5046, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5046, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_search_contract);
            // Binding must come before initListeners and initPresenter, because both use the bound
            // fields and SearchCompanyContractPresenter's constructor reads the search box right
            // away.
            ButterKnife.bind(this);
            initListeners();
            initPresenter();
        }
    }


    private void initPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5047, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5047, null, Void.TYPE);
            return;
        }
        // The type extra defaults to 0, which matches no case and leaves presenter null. Type 2
        // passes projectId as a string ("0" when it is absent), and type 4 passes userId as an int
        // that defaults to 0. Each case also sets its own hint on the search box.
        switch (requestType = getIntent().getIntExtra("type", 0)) {
            case 1:
                presenter = new SearchCompanyContractPresenter(this, this);
                cetSearchEditText.setHint("搜索企业合同");
                break;
            case 2:
                presenter = new SearchProjectContractPresenter(this, this, String.valueOf(getIntent().getIntExtra("projectId", 0)));
                cetSearchEditText.setHint("搜索项目合同");
                break;
            case 3:
                presenter = new SearchProjectPresenter(this, this);
                cetSearchEditText.setHint("搜索项目");
                break;
            case 4:
                presenter = new SearchAllContractProjectPresenter(this, this, getIntent().getIntExtra("userId", 0));
                cetSearchEditText.setHint("搜索所有项目");
                break;
        }
    }

    private void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5048, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5048, null, Void.TYPE);
            return;
        }
        // Both paging listeners look up the presenter through getPresenter when the event fires
        // instead of capturing it, so it doesn't matter that presenter is assigned after they are
        // registered.
        srlSearchContract.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5050, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5050, new Class[]{RefreshLayout.class}, Void.TYPE);
                } else {
                    getPresenter(SearchContractActivity.this).onRefresh(refreshLayout);
                }

            }
        });
        srlSearchContract.setOnLoadMoreListener(new OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5051, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5051, new Class[]{RefreshLayout.class}, Void.TYPE);
                } else {
                    getPresenter(SearchContractActivity.this).onLoadMore(refreshLayout);
                }
            }
        });

        // 输入框状态  真、假
        Observable.combineLatest(RxTextView.textChanges(cetSearchEditText), RxView.focusChanges(cetSearchEditText),
                new BiFunction() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Object apply(Object text, Object hasFocus) throws Throwable {
                        if (PatchProxy.isSupport(new Object[]{text, hasFocus}, this, changeQuickRedirect, false, 5055, new Class[]{Object.class, Object.class}, Object.class)) {
                            return PatchProxy.accessDispatch(new Object[]{text, hasFocus}, this, changeQuickRedirect, false, 5055, new Class[]{Object.class, Object.class}, Object.class);
                        } else {
                            return shouldShowClear((CharSequence) text, (Boolean) hasFocus);
                        }
                    }

                    // Turns a text and focus pair into whether the clear icon should show. Only
                    // non-empty text together with focus gives true: for example, "abc" without
                    // focus gives false, and empty text with focus also gives false.
                    public Boolean shouldShowClear(CharSequence charSequence, Boolean hasFocus) {
                        if (PatchProxy.isSupport(new Object[]{charSequence, hasFocus}, this, changeQuickRedirect, false, 5054, new Class[]{CharSequence.class, Boolean.class}, Boolean.class)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{charSequence, hasFocus}, this, changeQuickRedirect, false, 5054, new Class[]{CharSequence.class, Boolean.class}, Boolean.class);
                        } else {
                            //    有焦点并且EditText有字  清空按钮可见
                            return !TextUtils.isEmpty(charSequence) && hasFocus;
                        }
                    }
                }).subscribe(new SimpleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNext(Object needVisible) {
                if (PatchProxy.isSupport(new Object[]{needVisible}, this, changeQuickRedirect, false, 5053, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{needVisible}, this, changeQuickRedirect, false, 5053, new Class[]{Object.class}, Void.TYPE);
                } else {
                    // The Boolean from shouldShowClear switches ivSearchClean between VISIBLE and
                    // GONE. With GONE the icon also gives up its layout space.
                    updateClearButton((Boolean) needVisible);
                }
            }

            public void updateClearButton(Boolean needVisible) {
                if (PatchProxy.isSupport(new Object[]{needVisible}, this, changeQuickRedirect, false, 5052, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{needVisible}, this, changeQuickRedirect, false, 5052, new Class[]{Boolean.class}, Void.TYPE);
                } else {
                    ivSearchClean.setVisibility(needVisible ? View.VISIBLE : View.GONE);
                }
            }
        });

        // 输入框信息变化逻辑
        RxTextView.textChanges(cetSearchEditText).skipInitialValue()
                .debounce(600, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNext(Object text) {
                        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 5057, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 5057, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            onSearchTextChanged((CharSequence) text);
                        }
                    }

                    public void onSearchTextChanged(CharSequence searchText) {
                        if (PatchProxy.isSupport(new Object[]{searchText}, this, changeQuickRedirect, false, 5056, new Class[]{CharSequence.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{searchText}, this, changeQuickRedirect, false, 5056, new Class[]{CharSequence.class}, Void.TYPE);
                        } else {
                            // Each text value that reaches this observer, after the skipInitialValue, debounce (600
                            // ms), compose and observeOn steps, becomes a call to the presenter's onSearch.
                            getPresenter(SearchContractActivity.this).onSearch(searchText.toString());
                        }
                    }
                });
    }


    @OnClick({R.id.iv_searchClean, R.id.tv_cancel_search})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5049, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 5049, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_searchClean:
                // Clearing empties the box and starts an empty-text search directly through the
                // presenter.
                cetSearchEditText.setText("");
                presenter.onSearch("");
                break;
            case R.id.tv_cancel_search:
                // The screen closes without a call to setResult, so the caller gets
                // RESULT_CANCELED and no contract extras.
                this.finish();
                break;

        }
    }

    @Override
    public ImageView getImageView() {
        // This hands back the clear icon, not imgErrorImg.
        return ivSearchClean;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return rvSearchContract;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return srlSearchContract;
    }

    @Override
    public View getEmptyView() {
        // The presenter toggles this frame between GONE and VISIBLE depending on whether the list
        // has items.
        return loadEmptyLayout;
    }

    @Override
    public ContainsEmojiEditText getInputEdit() {
        // SearchCompanyContractPresenter reads its query text from this box on every load.
        return cetSearchEditText;
    }

    @Override
    public View getErrorView() {
        return loadErrorView;
    }

    /**
     * Static accessor that the anonymous listeners use to read the current presenter field at the
     * moment an event fires.
     */
    public static ImageListContract.ImageListPresenter getPresenter(SearchContractActivity searchCompanyContractActivity) {
        return searchCompanyContractActivity.presenter;
    }
}
