/*
 * Binds the activity's three annotated view fields by looking up each one by id under a root view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that root, so it must run after setContentView has inflated the layout.
 */
package com.valsario.jianyitong.ui.index.create.info.construction;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class ConstructionUnitInfoActivity_ViewBinding implements Unbinder
{
    public static ChangeQuickRedirect changeQuickRedirect;
    private ConstructionUnitInfoActivity activity;

    @UiThread
    public ConstructionUnitInfoActivity_ViewBinding( ConstructionUnitInfoActivity activity ) {
        this( activity ,activity.getWindow().getDecorView() );
    }

    @Override
    @CallSuper
    public void unbind() {
        ConstructionUnitInfoActivity activity = this.activity;
        // A second unbind finds activity already null and throws, so each binding can be cleared
        // only once.
        if( activity == null ) {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        else {
            this.activity = null;
            activity.titleView = null;
            activity.loadErrorView = null;
            activity.foldRecyclerView = null;
            return;
        }
    }

    @UiThread
    public ConstructionUnitInfoActivity_ViewBinding( ConstructionUnitInfoActivity activity ,View view ) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name goes into that error message.
        activity.titleView = Utils.findRequiredViewAsType( view ,R.id.titleView ,"field 'titleView'" ,TitleView.class );
        activity.loadErrorView = Utils.findRequiredViewAsType( view ,R.id.loadErrorView ,"field 'loadErrorView'" ,
                FrameLayout.class );
        activity.foldRecyclerView = Utils.findRequiredViewAsType( view ,R.id.foldRecyclerView ,
                "field 'foldRecyclerView'" ,RecyclerView.class );
    }
}
