/*
 * Lets the user view or edit a short profile description, with the launching intent's "type" extra
 * choosing the mode. Type 0 edits the passed description, type 1 shows the stored user's
 * description read-only, and any other value shows the passed description read-only. Saving posts
 * the user's name and the text to the user-update endpoint. On success it broadcasts a refresh
 * action, returns the new text with result -1, and closes. A text watcher keeps a
 * remaining-character counter in step with the field.
 */
package com.valsario.jianyitong.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.ShareData;

public class PersonageSynopsisActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Base for the remaining-count display: with 40 characters typed, the counter reads 215.
     */
    private int maxLength = 255;
    private ImageView backButton;
    private TextView saveButton;
    private EditText editText;
    private TextView residueText;
    private UserInfoResult.User user;
    private int type;
    private String description;

    /**
     * initListeners must follow initViews because it attaches to the looked-up views. initData
     * runs last, so the setText in mode 0 already fires the watcher and fills the counter.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personagesynopsis_activity_layout);
        initViews();
        initListeners();
        initData();
    }

    private void initViews(){
        backButton = (ImageView)findViewById(R.id.btn_back);
        saveButton = (TextView)findViewById(R.id.personagersy_save);
        editText = (EditText)findViewById(R.id.personagersy_editSuggest);
        residueText = (TextView)findViewById(R.id.personagersy_residue);
    }

    private void initListeners(){
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Subtracts the current length from maxLength on every edit, e.g. 255 - 40 = 215.
                residueText.setText(""+(maxLength-s.length()));
            }
        });

    }

    public void initData(){

        // Defaults to 0, the editable mode, when the caller sets no type.
        type = getIntent().getIntExtra("type", 0);
        description = getIntent().getStringExtra("description");

        if (type == 0) {
            editText.setEnabled(true);
            saveButton.setVisibility(View.VISIBLE);
            editText.setText(description);
            residueText.setVisibility(View.VISIBLE);
        }else if (type == 1){
            editText.setEnabled(false);
            saveButton.setVisibility(View.GONE);
            residueText.setVisibility(View.GONE);
            // In read-only type 1, the text comes from the cached user rather than the intent, and
            // stays empty when no user is stored.
            if (ShareData.getUser()!=null){
                editText.setText(ShareData.getUser().getDescription());
            }
        }else {
            editText.setEnabled(false);
            saveButton.setVisibility(View.GONE);
            editText.setText(description);
        }

    }


    /**
     * Does nothing without a stored user that has a user name, since that name is sent to say
     * whose description is updated. An empty field only shows a prompt toast.
     */
    public void submitDescription(){

        user = ShareData.getUser();
        if (user!=null && !TextUtils.isEmpty(user.getUserName())){

            if (editText.getText().toString().isEmpty()) {
                showCenterToast("请输入");
                return;
            }

            // Tagged with this activity, so the request can be found or cancelled by that tag.
            PostRequest postRequest = OkGo.<BaseResultModel>post(ApiUrls.userUpdateUrl).tag(this)
                    .params("name", user.getUserName())
                    .params("description", editText.getText().toString());

            postRequest.execute(new CustomJsonCallBack<BaseResultModel>(PersonageSynopsisActivity.this) {
                @Override
                public void onDataReceived(BaseResultModel baseResult) {
                    hideSoftInput();
                    Intent intent = new Intent();
                    intent.setAction("com.zjyt.jyt.main_result");
                    PersonageSynopsisActivity.this.sendBroadcast(intent);
                    Toast.makeText(PersonageSynopsisActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                    Intent i = new Intent();
                    i.putExtra("description", editText.getText().toString());
                    PersonageSynopsisActivity.this.setResult(RESULT_OK,i);
                    PersonageSynopsisActivity.this.finish();
                }

                @Override
                public void showError(String msg, String code) {
                    PersonageSynopsisActivity.this.showCenterToast(msg);
                }
            });

        }
    }


    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btn_back) {
            finish();
        }else if (vId == R.id.personagersy_save){
            submitDescription();
        }
    }


}
