/*
 * Connects the activity's annotated view fields to views in its layout, and later clears them. The
 * constructor looks up the title bar, the image grid and the button by id and fails if one is
 * missing or has another type, naming the quoted field in the message. unbind then nulls those
 * fields and may be called only once.
 */
package com.valsario.jianyitong.ui.index.company.guarantee.operation;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.SelectImgGridView;
import com.valsario.jianyitong.view.TitleView;

public class GuaranteeMoneySetCanBackActivity_ViewBinding implements Unbinder {

    // Meituan Robust hot-fix redirect; set when a patch is loaded.
    public static ChangeQuickRedirect changeQuickRedirect;

    private GuaranteeMoneySetCanBackActivity target;



    @UiThread
    public GuaranteeMoneySetCanBackActivity_ViewBinding(GuaranteeMoneySetCanBackActivity target, View view) {

        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(view, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.mSelectImgGridView = Utils.findRequiredViewAsType(view, R.id.mSelectImgGridView, "field 'mSelectImgGridView'", SelectImgGridView.class);
        target.mBtn = Utils.findRequiredViewAsType(view, R.id.mBtn, "field 'mBtn'", Button.class);

    }

    @UiThread
    public GuaranteeMoneySetCanBackActivity_ViewBinding(GuaranteeMoneySetCanBackActivity target) {

        // Uses the window's decor view as the root, so the lookups search all the content the
        // activity set.
        this(target, target.getWindow().getDecorView());

    }

    @Override
    @CallSuper
    public void unbind() {

        GuaranteeMoneySetCanBackActivity target = this.target;
        // Clearing target before the fields makes a second unbind fail with this exception instead
        // of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mSelectImgGridView = null;
        target.mBtn = null;

    }
}
