/*
 * Lets the user edit a nickname and send it to the server together with an avatar address.
 * onCreate binds a back button that finishes the activity and a submit view that trims the input,
 * rejects blank text and calls updateNickName. When a result is delivered, updateNickName hides
 * the keyboard, broadcasts the avatar address, hands the new name back to the caller as an
 * activity result and closes the screen. The name and avatar are final parameters so the anonymous
 * callback can still read them after the request completes.
 */
package com.valsario.jianyitong.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

public class ModificationNickNameActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView backButton;
    private ContainsEmojiEditText nickNameEdit;
    private TextView submitView;

    /**
     * The signed-in user's current avatar, so a nickname change keeps it. Read when submit is
     * tapped and sent as avatarImgUrl; the success broadcast carries the same value.
     */
    private String avatarUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports a replacement, it runs instead and no listeners are attached.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15567, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15567, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modification_nickname_activity);
        backButton = findViewById(R.id.btn_back);
        nickNameEdit = findViewById(R.id.searchText);
        submitView = findViewById(R.id.submit);
        avatarUrl = ShareData.getUser().getAvatarImgUrl();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15570, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15570, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }
        });

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15571, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15571, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Trimming before the check makes input of only spaces count as empty, so it is
                // rejected with a toast and not sent.
                if (TextUtils.isEmpty(nickNameEdit.getText().toString().trim())) {
                    Toast.makeText(ModificationNickNameActivity.this, "请输入昵称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The text is trimmed again for sending, so surrounding spaces never reach the
                // server: for example, "  Tom " is sent as "Tom".
                updateNickName(nickNameEdit.getText().toString().trim(), avatarUrl);
            }
        });
    }

    /**
     * 修改用户昵称
     * @param nickName
     */
    public void updateNickName(final String nickName, final String avatarImgUrl){
        if (PatchProxy.isSupport(new Object[]{nickName, avatarImgUrl}, this, changeQuickRedirect, false, 15568, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{nickName, avatarImgUrl}, this, changeQuickRedirect, false, 15568, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // The two values go as the form fields name and avatarImgUrl, and the request is tagged
        // with this activity.
        OkGo.<BaseResultModel>post(ApiUrls.userUpdateUrl).tag(this)
                .params("name", nickName)
                .params("avatarImgUrl", avatarImgUrl)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15573, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15573, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // Only msg is shown; the screen stays open, so the user can
                        // edit and submit again.
                        showCenterToast(msg);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel object) {
                        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 15574, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{object}, this, changeQuickRedirect, false, 15574, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleResult(object);
                    }

                    public void handleResult(BaseResultModel object) {
                        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 15572, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{object}, this, changeQuickRedirect, false, 15572, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        // The keyboard is hidden first, while this activity is still in front.
                        hideSoftInput();
                        Intent intent = new Intent();
                        // Receivers registered for this action get the avatar address under the
                        // icon extra.
                        intent.setAction("com.zjyt.jyt.main_result");
                        intent.putExtra("icon", avatarImgUrl);
                        sendBroadcast(intent);
                        Intent resultIntent = new Intent();
                        // The new name goes back to the starting screen under the name extra with
                        // RESULT_OK; setResult must come before finish() for the caller to receive
                        // it.
                        resultIntent.putExtra("name", nickName);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                        // A Toast does not need the activity to stay visible, so it still appears
                        // after finish() has been called.
                        Toast.makeText(ModificationNickNameActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
