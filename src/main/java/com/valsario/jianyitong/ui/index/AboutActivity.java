/*
 * Shows the about screen. onCreate inflates the layout and wires the title bar's back icon to
 * close the activity. onCallClick opens the phone dialer with a fixed number and onEmailClick
 * opens the feedback screen. Every method, including the anonymous listener, first offers its call
 * to PatchProxy and skips its own body when a replacement handles it.
 */
package com.valsario.jianyitong.ui.index;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.me.OpinionFeedbackActivity;
import com.valsario.jianyitong.view.TitleView;

/**
 * 关于我们
 */

public class AboutActivity extends BaseActivity {
    /**
     * Patch hook that every method of this class passes to PatchProxy before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports a replacement for this call, the replacement runs with the same
        // argument and returns early, so neither super.onCreate nor setContentView runs here.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6132, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6132, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_about_activity);
        // Works only after setContentView above; before that findViewById returns null and the
        // next line would throw.
        titleView = findViewById(R.id.titleView);
        titleView.setTitleWithLeftIcon("关于我们",R.drawable.ic_back, new View.OnClickListener() {
            // The anonymous listener has its own hook field, separate from the activity's, so it
            // is patched on its own.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6135, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6135, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Closing the activity returns to whichever screen started it.
                finish();
            }
        });
    }



    public void onCallClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6133, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6133, new Class[]{View.class}, Void.TYPE);
            return;
        }
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills in the dialer and waits for the user to press call, so no call
        // permission is needed.
        Uri data = Uri.parse("tel:4000000000");
        intent.setData(data);
        startActivity(intent);
    }

    public void onEmailClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6134, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6134, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Explicit intent with no extras, so the feedback screen starts with default state.
        startActivity(new Intent(this, OpinionFeedbackActivity.class));
    }
}
