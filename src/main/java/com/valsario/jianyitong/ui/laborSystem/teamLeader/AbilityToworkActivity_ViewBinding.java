/*
 * Connects an AbilityToworkActivity's view fields to its layout and later releases them, following
 * Butter Knife's Unbinder contract. The two-argument constructor fills every field from a root
 * view by resource id. unbind reverses this by nulling the same fields and the target. The calls
 * must therefore come in that order, and unbind may run only once.
 */
package com.valsario.jianyitong.ui.laborSystem.teamLeader;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.SelectImgGridView;

public class AbilityToworkActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields are filled. After unbind it is null, which is how a repeated unbind is
     * detected.
     */
    private AbilityToworkActivity target;

    @UiThread
    public AbilityToworkActivity_ViewBinding(AbilityToworkActivity abilityToworkActivity) {
        // The decor view is the root of the window's whole view tree, so every id in the content
        // layout is reachable from it. This form is only useful once the activity has set its
        // layout.
        this(abilityToworkActivity, abilityToworkActivity.getWindow().getDecorView());
    }

    @UiThread
    public AbilityToworkActivity_ViewBinding(AbilityToworkActivity abilityToworkActivity, View view) {
        this.target = abilityToworkActivity;
        // Each call receives the root, the layout id, a label naming the field and the field's
        // declared class. The ids and classes here must stay in step with the activity's fields
        // and its layout.
        abilityToworkActivity.bgImg = Utils.findRequiredViewAsType(view, R.id.bgImg, "field 'bgImg'", ImageView.class);
        abilityToworkActivity.tvUser = Utils.findRequiredViewAsType(view, R.id.tvUser, "field 'tvUser'", ImageView.class);
        abilityToworkActivity.close = Utils.findRequiredViewAsType(view, R.id.close, "field 'close'", ImageView.class);
        abilityToworkActivity.titleLayout = Utils.findRequiredViewAsType(view, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        abilityToworkActivity.leftTv = Utils.findRequiredViewAsType(view, R.id.left_tv, "field 'leftTv'", TextView.class);
        abilityToworkActivity.abilityList = Utils.findRequiredViewAsType(view, R.id.ability_list, "field 'abilityList'", RecyclerView.class);
        abilityToworkActivity.uploadIamgeList = Utils.findRequiredViewAsType(view, R.id.upload_iamge_list, "field 'uploadIamgeList'", SelectImgGridView.class);
        abilityToworkActivity.uploadList = Utils.findRequiredViewAsType(view, R.id.upload_list, "field 'uploadList'", SelectImgGridView.class);
        abilityToworkActivity.scrollviewLayout = Utils.findRequiredViewAsType(view, R.id.scrollview_layout, "field 'scrollviewLayout'", NestedScrollView.class);
        abilityToworkActivity.titleLayoutRe = Utils.findRequiredViewAsType(view, R.id.title_layout_re, "field 'titleLayoutRe'", RelativeLayout.class);
        // heardLayout is looked up with findRequiredView and no class, so it stays a plain View.
        // Butter Knife throws if the id is absent from the tree.
        abilityToworkActivity.heardLayout = Utils.findRequiredView(view, R.id.heard_layout, "field 'heardLayout'");
        abilityToworkActivity.titleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'titleTv'", TextView.class);
        abilityToworkActivity.submitTv = Utils.findRequiredViewAsType(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
        abilityToworkActivity.workTypeIdTv = Utils.findRequiredViewAsType(view, R.id.workTypeId_tv, "field 'workTypeIdTv'", TextView.class);
        abilityToworkActivity.userEducation = Utils.findRequiredViewAsType(view, R.id.userEducation, "field 'userEducation'", TextView.class);
        abilityToworkActivity.yearEditext = Utils.findRequiredViewAsType(view, R.id.year_editext, "field 'yearEditext'", EditText.class);
        abilityToworkActivity.userWeightTv = Utils.findRequiredViewAsType(view, R.id.userWeight_tv, "field 'userWeightTv'", EditText.class);
        abilityToworkActivity.userHeightTv = Utils.findRequiredViewAsType(view, R.id.userHeight_tv, "field 'userHeightTv'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Holding the target in a local lets the fields still be cleared after this.target has
        // been set to null.
        AbilityToworkActivity abilityToworkActivity = this.target;
        if (abilityToworkActivity != null) {
            // Clearing target first means any later call sees null and reaches the exception
            // below.
            this.target = null;
            // Nulling each field stops the activity from keeping the view tree reachable after
            // unbinding. Any later use of these fields in the activity meets null.
            abilityToworkActivity.bgImg = null;
            abilityToworkActivity.tvUser = null;
            abilityToworkActivity.close = null;
            abilityToworkActivity.titleLayout = null;
            abilityToworkActivity.leftTv = null;
            abilityToworkActivity.abilityList = null;
            abilityToworkActivity.uploadIamgeList = null;
            abilityToworkActivity.uploadList = null;
            abilityToworkActivity.scrollviewLayout = null;
            abilityToworkActivity.titleLayoutRe = null;
            abilityToworkActivity.heardLayout = null;
            abilityToworkActivity.titleTv = null;
            abilityToworkActivity.submitTv = null;
            abilityToworkActivity.workTypeIdTv = null;
            abilityToworkActivity.userEducation = null;
            abilityToworkActivity.yearEditext = null;
            abilityToworkActivity.userWeightTv = null;
            abilityToworkActivity.userHeightTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
