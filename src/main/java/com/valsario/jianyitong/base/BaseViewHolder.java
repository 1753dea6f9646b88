/*
 * Base RecyclerView holder that inflates its row layout into the parent without attaching it. It
 * binds annotated fields with ButterKnife and then calls initViews and initListeners from the
 * constructor. bindData stores the current row's item for subclasses to read.
 */
package com.valsario.jianyitong.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseViewHolder<D> extends RecyclerView.ViewHolder  {

    public static ChangeQuickRedirect changeQuickRedirect;

    protected Context context;

    protected D item;

    protected AdapterView.OnItemClickListener itemClickListener;

    private Unbinder unbinder;

    public BaseViewHolder(ViewGroup viewGroup, @LayoutRes int layoutId) {
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        this(LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false));
    }

    private BaseViewHolder(View itemView) {
        super(itemView);
        // Binding happens before initViews and initListeners, so bound views are ready inside
        // those hooks.
        this.unbinder = ButterKnife.bind(this, itemView);
        this.context = itemView.getContext();

        // These hooks run during the base constructor, before any subclass field initializers or
        // constructor body, so subclass fields are not yet set when they run.
        initViews();

        initListeners();
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }

    public void bindData(D data) {
        // Subclasses that override this should keep the assignment, since item is how they read
        // the current row's data.
        this.item = data;
    }

    protected void showToast(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 1332, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 1332, new Class[]{String.class}, Void.TYPE);
        } else {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

}
