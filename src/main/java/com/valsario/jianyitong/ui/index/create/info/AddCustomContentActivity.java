/*
 * Lets the user enter or edit a titled custom content entry and hands it back to the launching
 * screen as an activity result. onCreate binds the views, attaches observers that show each clear
 * icon only while its field has text, then fills the fields from the launching intent. That same
 * intent is kept in a field and reused as the result: confirming adds content_title and
 * content_value, deleting adds is_delete, and both paths set RESULT_OK and finish.
 */
package com.valsario.jianyitong.ui.index.create.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.org.bjca.mssp.clientalg.util.StringUtil;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

import com.jakewharton.rxbinding4.widget.RxTextView;

/**
 * 文件名称: AddCustomContentActivity
 * 功能描述: 添加自定义内容页
 */
public class AddCustomContentActivity extends BaseFragmentActivity implements View.OnClickListener {
    @BindView(R.id.titleView)
    TitleView titleView;
    
    @BindView(R.id.inputTitle)
    ContainsEmojiEditText inputTitle;
    
    @BindView(R.id.inputTitleClean)
    ImageView inputTitleClean;
    
    @BindView(R.id.inputContent)
    ContainsEmojiEditText inputContent;
    
    @BindView(R.id.inputContentClean)
    ImageView inputContentClean;
    
    @BindView(R.id.btnDelete)
    Button btnDelete;
    
    private Intent intent;
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_custom_content);
        // Views must be bound before bindInputWatchers and initViews touch them; until then every
        // view field is null.
        ButterKnife.bind(this);
        
        bindInputWatchers();
        initViews();
    
        // The activity handles clicks from these three views itself, and initViews also passes it
        // to the TitleView for left_view and right_view.
        bindClickListeners(this, btnDelete, inputTitleClean, inputContentClean);
    }
    
    /**
     * Bind watchers to activate input clean view
     */
    private void bindInputWatchers() {
        // Each emission is the field's current text: empty text hides the clear icon with GONE,
        // and any other text shows it. For example, typing "a" shows inputTitleClean, and deleting
        // it hides the icon again.
        RxTextView.textChanges(inputTitle).subscribe(new SimpleObserver() {
            @Override
            public void onNext(Object o) {
                updateCleanVisibility((CharSequence) o);
            }
            
            public void updateCleanVisibility(CharSequence charSequence) {
                inputTitleClean.setVisibility(StringUtil.isEmpty(charSequence.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        
        RxTextView.textChanges(inputContent).subscribe(new SimpleObserver() {
            @Override
            public void onNext(Object o) {
                updateCleanVisibility((CharSequence) o);
            }
            
            public void updateCleanVisibility(CharSequence charSequence) {
                inputContentClean.setVisibility(StringUtil.isEmpty(charSequence.toString()) ? View.GONE : View.VISIBLE);
            }
        });
    }
    
    /**
     * Returns the launching intent captured in initViews, which is null until onCreate has called
     * initViews.
     */
    public static Intent intentOf(AddCustomContentActivity activity) {
        return activity.intent;
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnDelete : {
                CustomA3Dialog a3Dialog = new CustomA3Dialog(this);
                // Deletion happens only on the dialog's confirm button; cancel does nothing and
                // leaves the page open.
                a3Dialog.setContent("是否删除该条信息及其内容？", new CustomA3Dialog.ButtonClickListener() {
                    @Override
                    public void onCancelClick(View v) {
                    
                    }
                    
                    @Override
                    public void onConfirmClick(View v) {
                        // The delete result reuses the launching intent, so it still carries the
                        // incoming title and content extras, plus is_delete=true.
                        intentOf(AddCustomContentActivity.this).putExtra("is_delete", true);
                        setResult(Activity.RESULT_OK, intentOf(AddCustomContentActivity.this));
                        finish();
                    }
                });
                a3Dialog.show();
                break;
            }
            
            case R.id.inputTitleClean : {
                inputTitle.setText("");
                break;
            }
            
            case R.id.inputContentClean : {
                inputContent.setText("");
                break;
            }
            
            case R.id.left_view : {
                finish();
                break;
            }
            
            case R.id.right_view : {
                // A blank title blocks confirmation: a toast is shown and the page stays open.
                // Content may be empty and is then returned as an empty string.
                if (StringUtil.isEmpty(inputTitle.getText().toString())) {
                    showSuccessToast("请填写标题");
                    return;
                }
                // The result is the launching intent, with content_title and content_value
                // overwritten by the current field text and all other incoming extras kept.
                intent.putExtra("content_title", inputTitle.getText().toString());
                intent.putExtra("content_value", inputContent.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            }
            
            default :
                break;
        }
    }
    
    /**
     * Init views params here
     */
    private void initViews() {
        // Keeps the launching intent so that onClick can return it as the result.
        intent = getIntent();
        String title = intent.getStringExtra("title");
        String inputTitle = intent.getStringExtra("content_title");
        String inputContent = intent.getStringExtra("content_value");
        titleView.setTitleWithLeftIconAndRightText(title, R.drawable.ic_back_blank, "确认", this, this);
        this.inputTitle.setText(inputTitle);
        this.inputContent.setText(inputContent);
        // The delete button is offered only when a non-empty content_title was passed in; a null
        // or empty title hides it.
        if (StringUtil.isEmpty(inputTitle)) {
            btnDelete.setVisibility(View.GONE);
        } else {
            btnDelete.setVisibility(View.VISIBLE);
        }
    }
}
