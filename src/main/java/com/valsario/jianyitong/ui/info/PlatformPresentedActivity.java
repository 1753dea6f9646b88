/*
 * Screen with a back-enabled title bar and three entry points, each opening a different
 * recommendation screen. onCreate sets the layout, looks up the title view and then configures it.
 */
package com.valsario.jianyitong.ui.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

/**
 * 平台推荐
 */
public class PlatformPresentedActivity extends BaseActivity {

    private TitleView titleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.platformpresented_activity_layout);
        // Must run before initTitleBar, because titleView stays null until it is looked up here.
        bindViews();
        initData();
        initTitleBar();
    }

    private void initData() {
    }

    private void initTitleBar() {
        titleView.setTitleWithLeftIcon("平台推荐", R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void bindViews() {
        titleView = (TitleView) findViewById(R.id.platformpresented_titleView);
    }


    /**
     * Public, void and taking a View: the form Android requires for a click handler named in a
     * layout's onClick attribute. Each handler starts its screen with no extras.
     */
    public void onHeroClick(View view) {
        startActivity(new Intent(this, ColumnActivity.class));
    }

    public void onProjectClick(View view) {
        startActivity(new Intent(this, ProjectRecActivity.class));
    }

    public void onEnterPriseClick(View view) {
        startActivity(new Intent(this, ExcellentActivity.class));
    }
}
