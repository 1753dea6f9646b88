/*
 * Entry screen for adding change information. It reads an optional project id and page type from
 * the launching intent, then wires the title's back button and three clickable areas. Choosing a
 * contract opens SearchContractActivity with type 1 when there is no project, or with type 2 plus
 * the project id when there is one. The next card opens AddChangeDetialActivity with no extras.
 * The project row is shown only for page type 3 and opens the search with type 3.
 */
package com.valsario.jianyitong.ui.contract.change;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.contract.SearchContractActivity;
import com.valsario.jianyitong.view.TitleView;

public class AddChangeActivity extends BaseFragmentActivity {

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.class_ification_name)
    TextView classIficationName;
    @BindView(R.id.rll_onclick_view)
    RelativeLayout rllOnclickView;
    @BindView(R.id.cdv_next_view)
    CardView cdv_next_view;
    @BindView(R.id.rel_select_project)
    RelativeLayout relSelectProject;
    private int projectId;
    private int pageType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_change_activity);
        // Binding has to come before setupListeners, which uses the bound views.
        ButterKnife.bind(this);
        // -1 marks a missing extra, and the contract picker branches on that value.
        projectId = getIntent().getIntExtra("projectId", -1);
        pageType = getIntent().getIntExtra("page_type", -1);
        setupListeners();
    }

    private void setupListeners() {
        mTitleView.setTitleWithLeftIcon("添加变更信息", R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rllOnclickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddChangeActivity.this, SearchContractActivity.class);
                // For example, launching with projectId 12 sends projectId 12 with type 2, while
                // launching with no extra sends only type 1.
                if (projectId==-1){
                    intent.putExtra("type",1);
                }else {
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("type",2);
                }
                startActivity(intent);
            }
        });
        cdv_next_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddChangeActivity.this, AddChangeDetialActivity.class);
                startActivity(intent);
            }
        });

        relSelectProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddChangeActivity.this, SearchContractActivity.class);
                intent.putExtra("type",3);
                startActivity(intent);
            }
        });
        // Visibility is only ever switched on here; for other page types the row keeps the
        // visibility set in the layout.
        if (pageType==3){
            relSelectProject.setVisibility(View.VISIBLE);
        }
    }
}
