/*
 * Shows a caller-supplied label above an editable text and returns the edited text as an activity
 * result. onCreate binds the views, reads the "title" and "context" extras, and fills the views.
 * The right title action sends the text back, and the left action only closes the screen.
 */
package com.valsario.jianyitong.ui.log.supervision;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleView;

public class EdiateDetilsActivity extends BaseFragmentActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.title_view)
    TitleView titleView;

    @BindView(R.id.contentText)
    TextView contentText;
    @BindView(R.id.edit)
    EditText edit;

    String title;
    String content;

    private void initViews() {
        // When PatchProxy reports a replacement registered through changeQuickRedirect, the call
        // is forwarded to it and the body is skipped; onClick and onCreate carry the same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14266, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14266, null, void.class);
            return;
        }
        titleView.setTitleWithLeftIconAndRightText("输入日志内容", R.drawable.ic_back_blank, "确认", this, this);
        // getStringExtra gives null when the caller supplied no "title" or "context" extra.
        contentText.setText(title);
        edit.setText(content);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14267, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14267, new Class[]{View.class}, void.class);
            return;
        }

        switch (v.getId()) {
            case R.id.left_view:
                // Finishes without calling setResult, so the caller gets the default canceled
                // result and no text.
                finish();
                break;

            case R.id.right_view:
                Intent intent = new Intent();
                intent.putExtra("context", edit.getText().toString());
                // The result code is 200 rather than RESULT_OK, so the caller has to test for 200
                // to read the "context" extra.
                setResult(200, intent);
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14265, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14265, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ediate_detils);
        // Binding has to come after setContentView so the views exist, and before initViews, which
        // uses them.
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("context");
        initViews();
    }
}
