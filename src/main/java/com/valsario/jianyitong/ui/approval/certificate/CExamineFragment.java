/*
 * Hosts two child list fragments in one container, waitFragment for tab 0 and alreadyFragment for
 * tab 1, and switches between them with a radio group. Switching hides and shows the children
 * instead of replacing them, so both stay alive. currentFragment records which child is visible.
 * The filter dialog's callback sends its time range to that visible child, and refreshTab reloads
 * page 1 of either one. onCreateView must run before showTab, onFilter or refreshTab, because it
 * obtains the fragment manager and shows the first tab.
 */
package com.valsario.jianyitong.ui.approval.certificate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.approval.approvalfile.OptionDialog;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.view.XRadioGroup;

/**
 * Acts as the listener for the radio group, the option dialog's confirm callback and the filter
 * button, so all three route back into this instance.
 */
public class CExamineFragment extends BaseFragmentV4 implements XRadioGroup.OnCheckedChangeListener, OptionDialog.ConfirmListener, View.OnClickListener {

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.waite_check)
    RadioButton mRadioWaiteCheck;
    @BindView(R.id.checked)
    RadioButton mRadioChecked;
    @BindView(R.id.radioGroup)
    XRadioGroup mRadioGroup;
    @BindView(R.id.btnOption)
    ImageButton btnOption;
    Unbinder unbinder;


    /**
     * Always the fragment last passed through showTab; it is null only until onCreateView makes
     * its showTab(0) call.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    /**
     * Both children are created once, together with this fragment, and reused for its whole
     * lifetime, so their loaded data survives tab switches.
     */
    private CwaitFragment waitFragment = new CwaitFragment();
    private CalreadyFragment alreadyFragment = new CalreadyFragment();
    /**
     * Created on the first filter-button click and reused for every later click.
     */
    private OptionDialog optionDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.c_examine_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // showTab uses this manager, so it must be set before the showTab(0) call below.
        fragmentManager = getChildFragmentManager();
        mRadioGroup.setOnCheckedChangeListener(this);
        btnOption.setOnClickListener(this);
        // Shows tab 0 directly, without changing the radio selection or the label colours.
        showTab(0);
        return view;
    }

    /**
     * Index 0 picks waitFragment and any other value picks alreadyFragment. In one transaction, a
     * child that is not yet attached is added to the container, an attached child is shown, and
     * the previous child is hidden. For example, the first switch from 0 to 1 adds alreadyFragment
     * and hides waitFragment; switching back only shows waitFragment and hides alreadyFragment.
     * Repeating the current index hides nothing.
     */
    public void showTab(int i) {
        Fragment fragment;
        if (i == 0) {
            fragment = waitFragment;
        } else {
            fragment = alreadyFragment;
        }
        FragmentTransaction localtransaction = fragmentManager
                .beginTransaction();
        if (fragment.isAdded()) {
            localtransaction.show(fragment);
        } else {
            localtransaction.add(R.id.container, fragment);
        }
        if (currentFragment != null && currentFragment != fragment) {
            localtransaction.hide(currentFragment);
        }
        currentFragment = fragment;
        // Lets the switch go through even after the activity's state has been saved, at the cost
        // that this change may not be restored.
        localtransaction.commitAllowingStateLoss();
    }

    @Override
    public void onCheckedChanged(XRadioGroup group, int checkedId) {
        // Besides switching tabs, the checked tab's label turns white and the other turns
        // gray_105; any other id is ignored.
        switch (checkedId) {
            case R.id.waite_check:
                showTab(0);
                mRadioWaiteCheck.setTextColor(getResources().getColor(R.color.white));
                mRadioChecked.setTextColor(getResources().getColor(R.color.gray_105));
                break;
            case R.id.checked:
                showTab(1);
                mRadioWaiteCheck.setTextColor(getResources().getColor(R.color.gray_105));
                mRadioChecked.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onConfirm(boolean onlyToday, String startTime, String endTime) {
        // Only the visible list is filtered; the hidden one keeps whatever time range it had
        // before.
        if (currentFragment instanceof CwaitFragment) {
            ((CwaitFragment) currentFragment).filterByTime(onlyToday, startTime, endTime);
        } else {
            ((CalreadyFragment) currentFragment).filter(onlyToday, startTime, endTime);
        }
    }

    /**
     * Uses action 1, the same path as pull-to-refresh, so page 1 replaces the list contents
     * instead of being appended.
     */
    public void refreshTab(int position) {
        if (position == 0) {
            if (waitFragment != null) {
                waitFragment.loadData(1, 1);
            }
        } else {
            if (alreadyFragment != null) {
                alreadyFragment.loadData(1, 1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOption://筛选
                if (optionDialog == null) {
                    optionDialog = new OptionDialog(getActivity(), this);
                }
                optionDialog.show();
                break;
        }
    }
}
