/*
 * Demo screen built on the MVP base. onCreate inflates the layout and binds the title bar, scroll
 * view and subtitle, and createPresenter supplies a DemoPresenter tied to this view. When a result
 * is shown, the title bar gets a back button that closes the screen and a scroll-driven fade
 * linked to the subtitle and scroll view. The presenter is then asked to confirm. hideResult only
 * shows a toast.
 */
package com.valsario.jianyitong.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.contract.SimpleContract;
import com.valsario.jianyitong.mvp.base.BaseMvpActivity;
import com.valsario.jianyitong.mvp.base.BasePresenter;
import com.valsario.jianyitong.mvp.presenter.DemoPresenter;
import com.valsario.jianyitong.view.TitleViewForAlpha;

public class DemoActivity extends BaseMvpActivity implements SimpleContract.SimpleView {
    @BindView(R.id.mTitleView)
    TitleViewForAlpha mTitleView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.subTitle)
    TextView subTitle;

    protected DemoPresenter createDemoPresenter() {
        return new DemoPresenter(this);
    }

    @Override
    public void showResult(Object bean) {
        mTitleView.setTitleWithLeftImageButton("subTitle", R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fade reads subTitle and scrollView, so showResult needs the views that onCreate
        // binds and works only after that binding has run.
        mTitleView.setupScrollAlpha(subTitle, scrollView);

        ((DemoPresenter) presenter).onClickConfirm();
    }

    @Override
    public void hideResult() {
        showToast("demoActivity");
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mvp_demo);
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return createDemoPresenter();
    }
}
