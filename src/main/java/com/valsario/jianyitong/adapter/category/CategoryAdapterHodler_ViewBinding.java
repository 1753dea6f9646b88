/*
 * Connects CategoryAdapterHodler to its views and disconnects it again. The constructor keeps the
 * target holder and sets its name and image fields from the source view by id. unbind nulls those
 * fields and drops the holder, so it may be called only once per binding.
 */
package com.valsario.jianyitong.adapter.category;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class CategoryAdapterHodler_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until the first unbind; this is what lets unbind tell a second
     * call apart.
     */
    private CategoryAdapterHodler holder;

    @UiThread
    public CategoryAdapterHodler_ViewBinding(CategoryAdapterHodler target, View source) {
        this.holder = target;
        target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", AppCompatTextView.class);
        target.topImg = Utils.findRequiredViewAsType(source, R.id.topImg, "field 'topImg'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CategoryAdapterHodler target = this.holder;
        if (target != null) {
            // Cleared before the fields so that any later unbind finds null and throws
            // IllegalStateException.
            this.holder = null;
            target.tvCategoryName = null;
            target.topImg = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
