/*
 * Shows a screen with a title bar and a list view. onCreate loads the layout, looks up the views,
 * runs the data step, and then sets a back-icon title whose clicks come back to this activity's
 * onClick, which closes the screen.
 */
package com.valsario.jianyitong.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.PayHistoryAdapter;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

public class PayHistoryActivity extends BaseActivity implements View.OnClickListener{

    private TitleView titleView;
    private ListView listView;
    private PayHistoryAdapter adapter;

    private void initViews(){
        titleView = (TitleView)findViewById(R.id.payhistory_titleView);
        listView = (ListView)findViewById(R.id.payhistory_listView);
    }

    private void initData(){

    }

    /**
     * Must run after initViews, because titleView is only assigned there. Passing this as the
     * listener routes taps on the left icon to onClick.
     */
    private void initTitleBar(){
        titleView.setTitleWithLeftIcon("缴费历史", R.drawable.ic_back, this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payhistory_activity_layout);
        initViews();
        initData();
        initTitleBar();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.left_view) {
            finish();
        }
    }
}
