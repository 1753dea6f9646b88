/*
 * Hosts three GmApproveChildFragment pages in frameLayout, switches between them from a radio
 * group, and sends the range picked in a date filter dialog to every page already added.
 * onCreateView inflates the layout and binds the views. onActivityCreated then builds the pages
 * and shows the first one, and onDestroyView unbinds. showChildFragment keeps currentFragment as
 * the one visible page: it adds a page on first use and hides the page shown before it. The mode
 * passed to newInstance is shared by all pages, and for the two read-only modes it also hides the
 * filter button.
 */
package com.valsario.jianyitong.ui.index.company.guarantee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.approval.approvalfile.OptionDialog;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.view.XRadioGroup;

/**
 * 担保公司审批管理
 */
public class GmApproveFragment extends BaseFragmentV4 implements XRadioGroup.OnCheckedChangeListener, OptionDialog.ConfirmListener {


    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.waite_check)
    RadioButton waiteCheck;
    @BindView(R.id.later_process)
    RadioButton laterProcess;
    @BindView(R.id.complete)
    RadioButton complete;
    @BindView(R.id.radioGroup)
    XRadioGroup radioGroup;
    @BindView(R.id.btnOption)
    ImageButton btnOption;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    Unbinder unbinder;
    private GmApproveChildFragment waiteCheckFragment;//待审批页面
    private GmApproveChildFragment laterProcessFragment; //待处理页面
    private GmApproveChildFragment completeFragment; //已完成页面
    private GmApproveChildFragment currentFragment;
    private OptionDialog optionDialog;
    /**
     * Set by newInstance and read back from the arguments in onActivityCreated; compared against
     * MODE_READ_ONLY and MODE_HISTORY and passed on to
     * each page.
     */
    private int mode;

    public static final int MODE_READ_ONLY = 19;
    public static final int MODE_HISTORY = 20;
    /**
     * Sets mode on the new fragment's field and in its arguments, so it survives recreation.
     */
    public static GmApproveFragment newInstance(int mode) {
        GmApproveFragment fragment = new GmApproveFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        fragment.setArguments(args);
        fragment.mode = mode;
        return fragment;
    }


    private void showChildFragment(GmApproveChildFragment childFragment) {

        // When PatchProxy.isSupport finds a redirect for this call through changeQuickRedirect,
        // the call is forwarded by accessDispatchVoid and the body below is skipped; most methods
        // in this class open with the same guard.
        if (PatchProxy.isSupport(new Object[]{childFragment}, this, changeQuickRedirect, false, 6939, new Class[]{GmApproveChildFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{childFragment}, this, changeQuickRedirect, false, 6939, new Class[]{GmApproveChildFragment.class}, Void.TYPE);
            return;
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // A page that is already added is only shown again, so its views and list state are kept;
        // a new page is added into frameLayout just once.
        if (childFragment.isAdded()) {
            transaction.show(childFragment);
        } else {
            transaction.add(R.id.frameLayout, childFragment, String.valueOf(childFragment == waiteCheckFragment ? 17 : childFragment == laterProcessFragment ? 34 : 51));
        }

        // Hiding only a different, added previous page keeps the page just shown visible, for
        // example when the same page is chosen twice, and it skips the first call, when
        // currentFragment is null.
        if (currentFragment != null && currentFragment.isAdded() && currentFragment != childFragment) {
            transaction.hide(currentFragment);
        }

        currentFragment = childFragment;
        // The show or add and the hide are committed together in one transaction.
        transaction.commit();
    }

    /**
     * 高亮按钮
     */
    private void highlightButton(RadioButton button, RadioButton... others) {

        if (PatchProxy.isSupport(new Object[]{button, others}, this, changeQuickRedirect, false, 6937, new Class[]{RadioButton.class, RadioButton[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{button, others}, this, changeQuickRedirect, false, 6937, new Class[]{RadioButton.class, RadioButton[].class}, Void.TYPE);
            return;
        }

        // The chosen button turns white and every button passed in others turns gray_105. The
        // varargs let the caller list the remaining buttons in any order.
        button.setTextColor(getResources().getColor(R.color.white));
        for (RadioButton other : others) {
            other.setTextColor(getResources().getColor(R.color.gray_105));
        }
    }

    /**
     * Left empty: the pages are built in onActivityCreated instead.
     */
    @Override
    protected void lazyLoad() {

    }

    private void initChildFragments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6936, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6936, null, Void.TYPE);
            return;
        }

        // All three pages get the same mode and the same read-only flag; only the second argument
        // differs. Example: mode 19 or 20 gives true, and any other mode gives false.
        waiteCheckFragment = findOrCreateChild(17);
        laterProcessFragment = findOrCreateChild(34);
        completeFragment = findOrCreateChild(51);
        // The listener is set only after the pages exist, because onCheckedChanged passes these
        // fields to showChildFragment.
        radioGroup.setOnCheckedChangeListener(this);
        // In both read-only modes the filter button is removed, so the dialog that calls
        // onConfirm cannot be opened from here.
        if (mode == MODE_READ_ONLY || mode == MODE_HISTORY) {
            btnOption.setVisibility(View.GONE);
        }
        // The first page is shown without a radio change, so highlightButton does not run here and
        // the button colours stay as the layout sets them.
        showChildFragment(waiteCheckFragment);
    }

    private GmApproveChildFragment findOrCreateChild(int type) {
        Fragment existing = getChildFragmentManager().findFragmentByTag(String.valueOf(type));
        if (existing instanceof GmApproveChildFragment) {
            if (!existing.isHidden()) {
                currentFragment = (GmApproveChildFragment) existing;
            }
            return (GmApproveChildFragment) existing;
        }
        return GmApproveChildFragment.newInstance(mode, type, mode == MODE_READ_ONLY || mode == MODE_HISTORY);
    }

    @Override
    public void onCheckedChanged(XRadioGroup xRadioGroup, int i) {

        if (PatchProxy.isSupport(new Object[]{xRadioGroup, new Integer(i)}, this, changeQuickRedirect, false, 6938, new Class[]{XRadioGroup.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{xRadioGroup, new Integer(i)}, this, changeQuickRedirect, false, 6938, new Class[]{XRadioGroup.class, int.class}, Void.TYPE);
            return;
        }

        // The id of the checked button picks both the page and the highlight; any other id leaves
        // both unchanged.
        switch (i) {
            case R.id.waite_check:
                showChildFragment(waiteCheckFragment);
                highlightButton(waiteCheck, laterProcess, complete);
                break;
            case R.id.later_process:
                showChildFragment(laterProcessFragment);
                highlightButton(laterProcess, waiteCheck, complete);
                break;
            case R.id.complete:
                showChildFragment(completeFragment);
                highlightButton(complete, laterProcess, waiteCheck);
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfirm(boolean isBetween, String startTime, String endTime) {

        if (PatchProxy.isSupport(new Object[]{new Boolean(isBetween), startTime, endTime}, this, changeQuickRedirect, false, 6941, new Class[]{boolean.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isBetween), startTime, endTime}, this, changeQuickRedirect, false, 6941, new Class[]{boolean.class, String.class, String.class}, Void.TYPE);
            return;
        }

        // Each page is checked on its own, so every page already added gets the same range and
        // pages not yet added are skipped.
        if (waiteCheckFragment.isAdded()) {
            waiteCheckFragment.setDateRange(isBetween, startTime, endTime);
        }

        if (laterProcessFragment.isAdded()) {
            laterProcessFragment.setDateRange(isBetween, startTime, endTime);
        }

        if (completeFragment.isAdded()) {
            completeFragment.setDateRange(isBetween, startTime, endTime);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6934, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6934, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        // super runs first. initChildFragments needs the views bound in onCreateView, because it
        // uses radioGroup and btnOption.
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            mode = getArguments().getInt("mode", mode);
        }
        initChildFragments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6933, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6933, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }

        // ButterKnife.bind fills the @BindView fields and wires the btnOption click; the returned
        // Unbinder is kept for onDestroyView.
        View view = inflater.inflate(R.layout.fragment_gm_approval, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6935, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6935, null, Void.TYPE);
            return;
        }

        super.onDestroyView();
        // unbind clears the bound view fields, and a second call would throw, so it pairs with
        // exactly one onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.btnOption)
    public void onViewClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6940, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6940, null, Void.TYPE);
            return;
        }

        // The dialog is created on the first click and reused after that, with this fragment as
        // its listener for onConfirm.
        if (optionDialog == null) {
            optionDialog = new OptionDialog(getContext(), this);
        }
        optionDialog.show();
    }



}
