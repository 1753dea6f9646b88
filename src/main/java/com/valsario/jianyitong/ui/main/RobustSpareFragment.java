/*
 * Shows a screen that is only a title bar whose back control finishes the host activity.
 * onCreateView inflates the layout and binds the two annotated views through ButterKnife, keeping
 * the Unbinder. onActivityCreated runs later and configures the title, so it relies on mTitleView
 * already being bound. onDestroyView releases the bindings. Every method defers to a Robust patch
 * when one is loaded.
 */
package com.valsario.jianyitong.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.view.TitleView;

public class RobustSpareFragment extends BaseFragmentV4 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView.
     * These views can only be used between those two calls.
     */
    @BindView(R.id.llyRootView)
    LinearLayout llyRootView;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    /**
     * Returned by ButterKnife.bind. Calling unbind a second time throws IllegalStateException in
     * the binding class.
     */
    Unbinder unbinder;

    /**
     * Empty, so this screen loads nothing lazily.
     */
    @Override
    protected void lazyLoad() {
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 15061, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 15061, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated with a null parent, so layout params on the layout's root element are not
        // resolved against a container. The fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_robust_spare, null);
        this.unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15062, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15062, null, Void.TYPE);
            return;
        }
        // Clears the bound view fields before the base class tears down the view.
        this.unbinder.unbind();
        super.onDestroyView();
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15063, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15063, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already run by now, so mTitleView is bound.
        initTitleView();
    }

    private void initTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15064, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15064, null, Void.TYPE);
        } else {
            this.mTitleView.setTitleWithLeftIcon("robust热修复", R.drawable.ic_back, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15065, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15065, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // The click can only happen while the fragment's view is shown, which is
                        // when getActivity() returns the host.
                        RobustSpareFragment.this.getActivity().finish();
                    }
                }
            });
        }
    }
}
