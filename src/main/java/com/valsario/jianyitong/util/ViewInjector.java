/*
 * Fills an object's View-typed fields from a parent view by matching each field's name to an id
 * resource of the same name. injectViews gets the object's declared fields, already made
 * accessible by getAccessibleFields, and skips any field whose type is not a View. It then assigns
 * the result of parent.findViewById for every name that resolves to an id.
 */
package com.valsario.jianyitong.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;

public class ViewInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only fields declared on the runtime class itself are returned, not those of superclasses;
     * each one is made accessible so that private fields can be set.
     */
    private Field[] getAccessibleFields(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 20250, new Class[]{Object.class}, Field[].class)) {
            return (Field[]) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, 20250, new Class[]{Object.class}, Field[].class);
        }

        // 获取所有属性包括私有的
        Field[] fields = o.getClass().getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
        }
        return fields;
    }

    /**
     * 设置控件topMargin
     */
    private static void setLayoutMargins(View v, int topMargin) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(topMargin)}, null, changeQuickRedirect, true, 20251, new Class[]{View.class, int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{v, new Integer(topMargin)}, null, changeQuickRedirect, true, 20251, new Class[]{View.class, int.class}, void.class);
            return;
        }

        // Copies the view's current params, adds 350 to the left margin and replaces the top
        // margin, then sets them back as RelativeLayout params; the view must already have layout
        // params.
        ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(v.getLayoutParams());
        mlp.setMargins(mlp.leftMargin + 350, topMargin, mlp.rightMargin, mlp.bottomMargin);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mlp);
        v.setLayoutParams(layoutParams);
    }

    public void injectViews(Object target, View parent) {
        if (PatchProxy.isSupport(new Object[]{target, parent}, this, changeQuickRedirect, false, 20249, new Class[]{Object.class, View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{target, parent}, this, changeQuickRedirect, false, 20249, new Class[]{Object.class, View.class}, void.class);
            return;
        }

        // A null target is a no-op, but parent is not checked and must be non-null.
        if (target == null) {
            return;
        }
        Field[] fields = getAccessibleFields(target);
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            if (View.class.isAssignableFrom(field.getType()) == false) {
                continue;
            }
            int id = parent.getResources().getIdentifier(field.getName(),
                    "id", parent.getContext().getPackageName());
            // getIdentifier returns 0 when no id resource has the field's name, so such fields are
            // left untouched; a name that resolves but is absent from the parent's hierarchy sets
            // the field to null.
            if (id > 0) {
                try {
                    field.set(target, parent.findViewById(id));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
