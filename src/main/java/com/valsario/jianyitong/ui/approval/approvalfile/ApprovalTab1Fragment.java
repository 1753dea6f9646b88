/*
 * Hosts a WaiteForDealListFragment and a DealtListFragment in one container and switches between
 * them with a radio group, sending the time range picked in an OptionDialog to whichever one is
 * showing. onCreateView wires the views and shows the WaiteForDealListFragment first;
 * onCheckedChanged calls showFragment, which adds a child on first use and afterwards only shows
 * or hides it, so each child keeps its state across switches. currentFragment is the shared state:
 * showFragment sets it and onOptionDialogResult reads it to pick the filter method.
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

public class ApprovalTab1Fragment extends BaseFragmentV4 implements XRadioGroup.OnCheckedChangeListener, View.OnClickListener, OptionDialog.ConfirmListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private XRadioGroup radioGroup;
    private RadioButton waiteCheck;
    private RadioButton dealtCheck;
    /**
     * The fragment last passed to showFragment; it is non-null from onCreateView on, which is
     * before the option button can be tapped.
     */
    private Fragment currentFragment;
    /**
     * Both children are created once with this fragment and reused on every switch.
     */
    private WaiteForDealListFragment waiteForDealFragment = new WaiteForDealListFragment();
    private DealtListFragment dealtFragment = new DealtListFragment();
    private View container;
    private ImageButton optionButton;

    private FragmentManager fragmentManager;
    /**
     * Created on the first option click and reused afterwards.
     */
    private OptionDialog optionDialog;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3255, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3255, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            View root = inflater.inflate(R.layout.file_pading_approval_list_fragment, null);
            this.radioGroup = (XRadioGroup)root.findViewById(R.id.radioGroup);
            this.waiteCheck = (RadioButton)root.findViewById(R.id.waite_check);
            this.dealtCheck = (RadioButton)root.findViewById(R.id.checked);
            this.container = root.findViewById(R.id.container);
            this.optionButton = (ImageButton)root.findViewById(R.id.btnOption);
            this.radioGroup.setOnCheckedChangeListener(this);
            this.optionButton.setOnClickListener(this);
            // Must be set before showFragment runs on the next line, since showFragment opens its
            // transaction on this manager.
            this.fragmentManager = this.getChildFragmentManager();
            this.showFragment(this.waiteForDealFragment);
            return root;
        }
    }

    @Override
    public void onCheckedChanged(XRadioGroup group, int checkedId) {
        if(PatchProxy.isSupport(new Object[]{group, Integer.valueOf(checkedId)}, this, changeQuickRedirect, false, 3257, new Class[]{XRadioGroup.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{group, Integer.valueOf(checkedId)}, this, changeQuickRedirect, false, 3257, new Class[]{XRadioGroup.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Besides switching fragments, each case swaps the text colours so the checked button
            // is white and the other gray_105.
            switch(checkedId) {
            case R.id.waite_check:
                this.showFragment(this.waiteForDealFragment);
                this.waiteCheck.setTextColor(this.getResources().getColor(R.color.white));
                this.dealtCheck.setTextColor(this.getResources().getColor(R.color.gray_105));
                break;
            case R.id.checked:
                this.showFragment(this.dealtFragment);
                this.waiteCheck.setTextColor(this.getResources().getColor(R.color.gray_105));
                this.dealtCheck.setTextColor(this.getResources().getColor(R.color.white));
                break;
            }

        }
    }

    private void showFragment(Fragment fragment) {
        if(PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, false, 3259, new Class[]{Fragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fragment}, this, changeQuickRedirect, false, 3259, new Class[]{Fragment.class}, Void.TYPE);
        } else {
            FragmentTransaction trx = this.fragmentManager.beginTransaction();
            // A child is added to R.id.container only the first time it is shown; later calls just
            // make it visible again.
            if(fragment.isAdded()) {
                trx.show(fragment);
            } else {
                trx.add(R.id.container, fragment);
            }

            // The previous fragment is hidden unless it is the same one, so selecting the current
            // tab again leaves it visible.
            if(this.currentFragment != null && this.currentFragment != fragment) {
                trx.hide(this.currentFragment);
            }

            this.currentFragment = fragment;
            // Allowing state loss lets the switch go through even after the host's state has been
            // saved, with the risk that it is not restored later.
            trx.commitAllowingStateLoss();
        }

    }

    @Override
    public void onConfirm(boolean hasSearch, String startTime, String endTime) {
        if(PatchProxy.isSupport(new Object[]{Boolean.valueOf(hasSearch), startTime, endTime}, this, changeQuickRedirect, false, 3258, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Boolean.valueOf(hasSearch), startTime, endTime}, this, changeQuickRedirect, false, 3258, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE);
        } else {
            // Any current fragment that is not a WaiteForDealListFragment is cast to
            // DealtListFragment, so only these two may ever be passed to showFragment.
            if(this.currentFragment instanceof WaiteForDealListFragment) {
                ((WaiteForDealListFragment)this.currentFragment).applyFilter(hasSearch, startTime, endTime);
            } else {
                DealtListFragment fragment = (DealtListFragment)this.currentFragment;
                fragment.filterByTime(hasSearch, startTime, endTime);
            }

        }
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onClick(View v) {
        if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3256, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3256, new Class[]{View.class}, Void.TYPE);
        } else if(v.getId() == R.id.btnOption) {
            if(this.optionDialog == null) {
                // This fragment is passed as the ConfirmListener, so the dialog's result comes
                // back through onOptionDialogResult.
                this.optionDialog = new OptionDialog(this.getActivity(), this);
            }

            this.optionDialog.show();
        }

    }
}
