/*
 * Screen that shows the index_save_record_activity layout under a title bar whose left back icon
 * closes the activity.
 */
package com.valsario.jianyitong.ui.index.save;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

/**
 * @Title: RecordActivity
 * @Description: 存档备案的页面
 */
public class RecordActivity extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView image;
    private TitleView titleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, 12469, new Class[] { Bundle.class }, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, 12469, new Class[] { Bundle.class }, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, otherwise both lookups return null.
        setContentView(R.layout.index_save_record_activity);
        titleBar=findViewById(R.id.titleView);
        image = findViewById(R.id.img);
         // Sets the bar's literal title and the ic_back icon; the anonymous listener carries its
         // own patch hook, so the back action can be patched separately from onCreate.
         titleBar.setTitleWithLeftIcon("存档备案", R.drawable.ic_back, new View.OnClickListener() {
             public static ChangeQuickRedirect changeQuickRedirect;

             @Override
             public void onClick(View view) {
                 if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 12470, new Class[] { View.class }, Void.TYPE)) {
                     PatchProxy.accessDispatchVoid(new Object[] { view }, this, changeQuickRedirect, false, 12470, new Class[] { View.class }, Void.TYPE);
                     return;
                 }
                 // Ends this activity, returning to the screen beneath it in the back stack.
                 finish();
             }
         });

    }
}
