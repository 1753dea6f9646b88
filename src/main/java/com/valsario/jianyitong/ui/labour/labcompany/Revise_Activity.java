/*
 * Edits a text passed in as "content" and hands the edited text back to the caller. The back icon
 * closes with no result. The right-hand text button returns the field's current text under
 * "content" with result code 200, then closes.
 */
package com.valsario.jianyitong.ui.labour.labcompany;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleView;

//修改名称
public class Revise_Activity extends BaseFragmentActivity implements View.OnClickListener {
    @BindView(R.id.controlbu_titleView)
    TitleView controlbu_titleView;
    @BindView(R.id.content_editext)
    EditText content_editext;
    private String content;

    private void initView(){
        controlbu_titleView.setTitleWithLeftIconAndRightText("修改班组名称",R.drawable.ic_back,"完成",this,this);
        // A null or empty incoming value leaves the field as the layout defines it.
        if(!TextUtils.isEmpty(content)){
            content_editext.setText(content);
        }
    }

    private void submitResult(){
        Intent intent = new Intent();
        // The text is returned exactly as typed, even when empty, with no check.
        intent.putExtra("content",content_editext.getText().toString());
        // Result code 200 is used rather than RESULT_OK, so a caller must test for 200 to read the
        // value.
        setResult(200,intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_view:
                finish();
                break;
            case R.id.right_view:
                submitResult();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revise_);
        ButterKnife.bind(this);
        content = getIntent().getStringExtra("content");
        initView();
    }
}
