/*
 * Hosts two child list fragments, a RejectListFragment and an ApprovalingListFragment, in the
 * container2 area and switches between them with a two-button radio group. The option button opens
 * an OptionDialog that is given this fragment as its listener, and its confirm callback passes the
 * filter values to whichever list is on screen. showFragment keeps both children attached and only
 * shows or hides them, so each list keeps its state across switches. currentFragment records which
 * child is visible, which is how applyFilter picks its target.
 */
package com.valsario.jianyitong.ui.approval.approvalfile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.view.XRadioGroup;

public class ApprovalTab2Fragment extends BaseFragmentV4 implements XRadioGroup.OnCheckedChangeListener, View.OnClickListener,
        OptionDialog.ConfirmListener {
    /**
     * Read by the PatchProxy guard at the top of each method. When a guard reports support, the
     * dispatched call's result is used and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private XRadioGroup radioGroup;
    private RadioButton waitCheckButton;
    private RadioButton checkedButton;
    private ImageButton optionButton;
    private FragmentManager fragmentManager;
    /**
     * This is null until the first showFragment call and afterwards always holds the child last
     * shown.
     */
    private Fragment currentFragment;
    /**
     * Both children are created together with this fragment and reused for its whole life; they
     * are never replaced.
     */
    private RejectListFragment rejectListFragment = new RejectListFragment();
    private ApprovalingListFragment approvalingListFragment = new ApprovalingListFragment();
    /**
     * The dialog is created on the first tap and reused after that.
     */
    private OptionDialog optionDialog;


    @Override
    protected void lazyLoad() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3260, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3260, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The reject list is shown first below. The button text colours are set only in
        // onCheckedChanged, so the starting colours come from the layout.
        View view = inflater.inflate(R.layout.file_approval_publish_by_me_list_fragment, null);
        optionButton = view.findViewById(R.id.btnOption);
        radioGroup = view.findViewById(R.id.radioGroup);
        waitCheckButton = view.findViewById(R.id.waite_check);
        checkedButton = view.findViewById(R.id.checked);

        radioGroup.setOnCheckedChangeListener(this);
        optionButton.setOnClickListener(this);

        // This must be assigned before showFragment runs, because showFragment begins its
        // transaction on it.
        fragmentManager = getChildFragmentManager();
        showFragment(rejectListFragment);
        return view;
    }

    private void showFragment(Fragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, false, 3263, new Class[]{Fragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fragment}, this, changeQuickRedirect, false, 3263, new Class[]{Fragment.class}, Void.TYPE);
            return;
        }
        // A child is added on its first use and only shown after that, so it is never added twice.
        // For example, the reject list is added at start-up. Tapping "checked" adds the
        // approvaling list and hides the reject list. Tapping back shows the reject list and hides
        // the approvaling list.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.container2, fragment);
        }

        // When the same child is selected again, the hide step is skipped, so the fragment just
        // shown is not hidden.
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment);
        }
        currentFragment = fragment;
        // This commits even after the host's state has been saved, so the switch still happens in
        // that case instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCheckedChanged(XRadioGroup xRadioGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{xRadioGroup, new Integer(i)}, this, changeQuickRedirect, false, 3262, new Class[]{XRadioGroup.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{xRadioGroup, new Integer(i)}, this, changeQuickRedirect, false, 3262, new Class[]{XRadioGroup.class, int.class}, Void.TYPE);
            return;
        }
        // Any other id is ignored. Each case swaps the visible list and swaps the two button
        // colours between white and gray_105.
        switch (i) {
            case R.id.waite_check:
                showFragment(rejectListFragment);
                waitCheckButton.setTextColor(getResources().getColor(R.color.white));
                checkedButton.setTextColor(getResources().getColor(R.color.gray_105));
                break;
            case R.id.checked:
                showFragment(approvalingListFragment);
                waitCheckButton.setTextColor(getResources().getColor(R.color.gray_105));
                checkedButton.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    @Override
    public void onConfirm(boolean isSingle, String title, String companyName) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(isSingle), title, companyName}, this, changeQuickRedirect, false, 3264, new Class[]{boolean.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isSingle), title, companyName}, this, changeQuickRedirect, false, 3264, new Class[]{boolean.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Anything other than the reject list is treated as the approvaling list, because
        // currentFragment is only ever set by showFragment with one of the two children.
        if (currentFragment instanceof RejectListFragment) {
            RejectListFragment listFragment = (RejectListFragment) currentFragment;
            listFragment.applyFilter(isSingle, title, companyName);
        } else {
            ApprovalingListFragment listFragment = (ApprovalingListFragment) currentFragment;
            listFragment.applyFilter(isSingle, title, companyName);
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3261, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 3261, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.btnOption:
                // This fragment is passed to the dialog as the second constructor argument, so a
                // confirm in the dialog comes back to applyFilter.
                if (optionDialog == null) {
                    optionDialog = new OptionDialog(getActivity(), this);
                }
                optionDialog.show();
                break;
        }
    }
}
