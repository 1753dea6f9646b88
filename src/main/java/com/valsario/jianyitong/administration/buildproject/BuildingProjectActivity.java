/*
 * Screen for in-progress projects, whose title bar closes the screen from its left icon and opens
 * ProjectDataActivity from its right icon. The base class takes the layout from getLayoutId and
 * drives initViews, where the title bar is set up; onCreate binds the title field through
 * ButterKnife after super.onCreate. initViews reads the title field, so that field must already be
 * bound when initViews runs.
 */
package com.valsario.jianyitong.administration.buildproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.administration.projectdata.ProjectDataActivity;
import com.valsario.jianyitong.base.JYTBaseActivity;
import com.valsario.jianyitong.ui.index.document.BuildProjectFragment;
import com.valsario.jianyitong.view.TitleView;

public class BuildingProjectActivity extends JYTBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.title)
    TitleView title;
    BuildProjectFragment buildProjectFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_building_project;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // If PatchProxy reports a replacement for this method through changeQuickRedirect, that
        // runs and the body below is skipped; the listeners and onCreate use the same check.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1243, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1243, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.initViews(savedInstanceState);
        hideTopLayout();
        // Sets the heading text "在建项目" and the icons R.drawable.ic_back and
        // R.drawable.shujutubiao; the first listener finishes the activity and the second starts
        // ProjectDataActivity.
        title.setTitleWithIcons("在建项目", R.drawable.ic_back, R.drawable.shujutubiao, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1245, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1245, new Class[]{View.class}, Void.TYPE);
                } else {
                    // Finishing removes this screen from the back stack, returning to whichever
                    // screen started it.
                    BuildingProjectActivity.this.finish();
                }
            }
        }, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1246, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1246, new Class[]{View.class}, Void.TYPE);
                } else {
                    // Starts ProjectDataActivity with no extras on top of this screen, which stays
                    // on the back stack for the back key.
                    BuildingProjectActivity.this.startActivity(new Intent(BuildingProjectActivity.this, ProjectDataActivity.class));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1244, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1244, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Binding looks R.id.title up in the window's decor view, so the layout must already be in
        // the window at this point, which is why it comes after super.onCreate.
        ButterKnife.bind(this);
    }
}
