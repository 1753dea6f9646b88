/*
 * Shows one journal entry from a list handed in by the caller, lets the user edit its text or
 * delete it, and returns the changed list. onCreate reads the entry index, category, edit mode and
 * list from the extras, then fills the header, label, hint and text from the entry at that index.
 * Confirm writes the edited text into that entry and delete removes it. Both go through
 * finishWithResult, which returns the whole list with the category, while back ends with no
 * result. In read-only mode the text cannot be changed and delete is hidden.
 */
package com.valsario.jianyitong.ui.roadwork;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.NewConstructionLogBean;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

import java.io.Serializable;
import java.util.List;

public class CompileJournalActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.contentText)
    TextView contentText;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.delText)
    TextView delText;

    //当前条目的位置
    private int position;
    //从上个界面传递过来的数据
    private int journalType;
    //是否可编辑
    private boolean compileMode;
    //当前管理的条目列表
    private List<NewConstructionLogBean.CommonalityBean> contentList;


    public String getTitleText() {
        // Builds the category word plus "内容", followed by the one-based entry number; for example,
        // type 1 at position 2 gives "检查内容3". Types outside 0 to 3 give null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17393, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17393, null, String.class);
        }
        String title = null, formatter = "%s内容";
        switch (journalType) {
            case 0:
                title = String.format(formatter, "施工");
                title += (position + 1);
                break;
            case 1:
                title = String.format(formatter, "检查");
                title += (position + 1);
                break;
            case 2:
                title = String.format(formatter, "检验");
                title += (position + 1);
                break;
            case 3:
                title = String.format(formatter, "其他");
                title += (position + 1);
                break;
        }
        return title;
    }

    public void finishWithResult(boolean isDel) {
        // Changes contentList in place before returning it, so the caller gets every entry and not
        // just the one edited here. Deleting shifts later entries down by one.
        if (PatchProxy.isSupport(new Object[]{Boolean.valueOf(isDel)}, this, changeQuickRedirect, false, 17392, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Boolean.valueOf(isDel)}, this, changeQuickRedirect, false, 17392, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        if (isDel) {
            contentList.remove(position);
        } else {
            contentList.get(position).setContent(edit.getText().toString());
        }
        intent.putExtra("list", (Serializable) contentList);
        intent.putExtra("type", journalType);
        CompileJournalActivity.this.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // left_view closes with no result, so any text typed so far is dropped.
        if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 17391, new Class[]{View.class}, Void.TYPE)) {
            switch (v.getId()) {
                case R.id.left_view:
                    finish();
                    break;
                case R.id.delText:
                    finishWithResult(true);
                    break;
                case R.id.right_view:
                    finishWithResult(false);
                    break;
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 17391, new Class[]{View.class}, Void.TYPE);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17390, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17390, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compile_journal_activity);
        ButterKnife.bind(this);
        // Position defaults to 0 and edit mode to true when their extras are absent. The "list"
        // extra must hold an entry at that position, since it is read right away below.
        position = getIntent().getIntExtra("position", 0);
        journalType = getIntent().getIntExtra("type", 0);
        compileMode = getIntent().getBooleanExtra("isCompile", true);
        contentList = (List<NewConstructionLogBean.CommonalityBean>) getIntent().getSerializableExtra("list");
        delText.setOnClickListener(this);
        contentText.setText(contentList.get(position).getTag().getTitle());
        // Keeps the layout's own hint when the tag's hint text is null or empty.
        if (!TextUtils.isEmpty(contentList.get(position).getTag().getHintText()))
            edit.setHint(contentList.get(position).getTag().getHintText());
        edit.setText(contentList.get(position).getContent());
        if (!compileMode) {
            // The read-only title bar carries only the back action, so confirm is never offered.
            titleView.setTitleWithLeftIcon(getTitleText(), R.drawable.ic_back_blank, this);
            // Not focusable or clickable, so the text can be read but not changed.
            edit.setFocusable(false);
            edit.setClickable(false);
            delText.setVisibility(View.GONE);
        } else {
            titleView.setTitleWithLeftIconAndRightText(getTitleText(), R.drawable.ic_back_blank, "确认", this, this);
            //如果是施工内容且在第一项
            if (journalType == 0 && position == 0) {
                delText.setVisibility(View.GONE);
            } else {
                delText.setVisibility(View.VISIBLE);
            }
        }
    }
}
