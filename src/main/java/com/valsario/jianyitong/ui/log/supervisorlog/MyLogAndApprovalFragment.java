/*
 * Hosts three lists of the same type in one frame and swaps child fragments as the radio group
 * changes. newInstance stores the type, onCreateView binds the views, and onActivityCreated builds
 * the three children and shows the first, so the children and the group listener exist only after
 * that step. Each tab change shows its child, reloads it and recolors the tab labels. The option
 * button opens a dialog whose choice filters every child already added, and the chosen text is
 * kept for the next time the dialog opens. Every method first asks PatchProxy whether a patch is
 * present for it; if so, the patch runs instead and the method returns.
 */
package com.valsario.jianyitong.ui.log.supervisorlog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.standard.StandardCenterDialog;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.create.info.InfoDictionaries;
import com.valsario.jianyitong.view.XRadioGroup;

import java.util.List;

public class MyLogAndApprovalFragment extends BaseFragmentV4 implements XRadioGroup.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int REQUEST_LOG_DETAIL = 19;
    public static final int REQUEST_APPROVAL_DETAIL = 20;
    Unbinder unbinder;
    @BindView(R.id.waite_check)
    RadioButton mRadioWaiteCheck;
    @BindView(R.id.checked)
    RadioButton mRadioChecked;
    @BindView(R.id.radioGroup)
    XRadioGroup mRadioGroup;
    @BindView(R.id.btnOption)
    ImageButton btnOption;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.favorites_button)
    RadioButton favoritesButton;
    private MyLogAndApprovalChildFragment waitCheckFragment;
    private MyLogAndApprovalChildFragment checkedFragment;
    private MyLogAndApprovalChildFragment favoritesFragment;
    /**
     * The child most recently passed to showChildFragment; it is null until the first call and is
     * used to hide that child when another one is shown.
     */
    private MyLogAndApprovalChildFragment currentFragment;
    //当前选中的选项
    private String optionText = "";
    //列表类型，传给子Fragment
    private int type;

    //创建实例
    public static MyLogAndApprovalFragment newInstance(int type) {
        // The type is written to the field and kept in the arguments, so it is still known when
        // the fragment is recreated; onActivityCreated passes it to all three children.
        MyLogAndApprovalFragment myLogAndApprovalFragment = new MyLogAndApprovalFragment();
        myLogAndApprovalFragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        myLogAndApprovalFragment.setArguments(args);
        return myLogAndApprovalFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14492,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect,
                    false, 14492, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated without a parent, so the fragment manager attaches the returned view itself;
        // ButterKnife then fills the @BindView fields, and the Unbinder is kept for onDestroyView.
        View view = inflater.inflate(R.layout.myselflog_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14493,
                new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14493,
                    new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so mRadioGroup is already bound when initChildFragments
        // sets the listener on it.
        initChildFragments();
    }

    /**
     * 初始化子Fragment
     */
    private void initChildFragments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14495, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14495, null, Void.TYPE);
            return;
        }
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        // All three children get the same list type and differ only in the second argument, one
        // value per tab.
        waitCheckFragment = findOrCreateChild(17);
        checkedFragment = findOrCreateChild(34);
        favoritesFragment = findOrCreateChild(35);
        // The listener is registered before the first child is shown, and the default tab is shown
        // directly without the loadInitialData call that a tab switch makes.
        mRadioGroup.setOnCheckedChangeListener(this);
        // 显示等待审批的Fragment
        showChildFragment(waitCheckFragment);
    }

    private MyLogAndApprovalChildFragment findOrCreateChild(int condition) {
        MyLogAndApprovalChildFragment child = (MyLogAndApprovalChildFragment) getChildFragmentManager()
                .findFragmentByTag(String.valueOf(condition));
        if (child == null) {
            return MyLogAndApprovalChildFragment.newInstance(type, condition);
        }
        if (!child.isHidden()) {
            currentFragment = child;
        }
        return child;
    }

    /**
     * 展示子Fragment
     */
    private void showChildFragment(MyLogAndApprovalChildFragment newFragment) {
        if (PatchProxy.isSupport(new Object[]{newFragment}, this, changeQuickRedirect, false, 14498,
                new Class[]{MyLogAndApprovalChildFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{newFragment}, this, changeQuickRedirect, false, 14498,
                    new Class[]{MyLogAndApprovalChildFragment.class}, Void.TYPE);
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // A child is added to the frame the first time it is shown; later it is only made visible
        // again, so its state is kept between tab switches.
        if (!newFragment.isAdded()) {
            String tag = newFragment == waitCheckFragment ? "17" : newFragment == checkedFragment ? "34" : "35";
            transaction.add(R.id.frameLayout, newFragment, tag);
        } else {
            transaction.show(newFragment);
        }
        // 隐藏上次显示的Fragment
        if (currentFragment != null && currentFragment.isAdded() && currentFragment != newFragment) {
            transaction.hide(currentFragment);
        }
        // The field changes at once, while commit only schedules the transaction to run later on
        // the main thread.
        currentFragment = newFragment;
        transaction.commit();
    }

    /**
     * 设置选中的TabButton文字颜色和未选中的TabButton文字颜色
     *
     * @param checkedButton   选中的TabButton
     * @param unCheckeButtons 未选中的TabButton
     */
    private void setTabTextColors(RadioButton checkedButton, RadioButton... unCheckeButtons) {
        if (PatchProxy.isSupport(new Object[]{checkedButton, unCheckeButtons}, this, changeQuickRedirect, false, 14496,
                new Class[]{RadioButton.class, RadioButton[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{checkedButton, unCheckeButtons}, this, changeQuickRedirect, false, 14496,
                    new Class[]{RadioButton.class, RadioButton[].class}, Void.TYPE);
            return;
        }
        // The checked label turns white and every other label passed turns gray_105; if no
        // unchecked buttons are passed, only the checked one changes.
        checkedButton.setTextColor(getResources().getColor(R.color.white));
        for (RadioButton radioButton : unCheckeButtons) {
            radioButton.setTextColor(getResources().getColor(R.color.gray_105));
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onCheckedChanged(XRadioGroup group, int checkedId) {
        if (PatchProxy.isSupport(new Object[]{group, checkedId}, this, changeQuickRedirect, false, 14497,
                new Class[]{XRadioGroup.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{group, checkedId}, this, changeQuickRedirect, false, 14497,
                    new Class[]{XRadioGroup.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Each tab shows its child, reloads it and recolors the labels; e.g. choosing checked
        // shows checkedFragment, reloads it, turns mRadioChecked white and the other two gray. Any
        // other id does nothing.
        switch (checkedId) {
            case R.id.waite_check:  //待审批
                showChildFragment(waitCheckFragment);
                waitCheckFragment.loadInitialData();
                setTabTextColors(mRadioWaiteCheck, mRadioChecked, favoritesButton);
                break;
            case R.id.checked:  //被审批
                showChildFragment(checkedFragment);
                checkedFragment.loadInitialData();
                setTabTextColors(mRadioChecked, mRadioWaiteCheck, favoritesButton);
                break;
            case R.id.favorites_button:  //我的收藏
                showChildFragment(favoritesFragment);
                favoritesFragment.loadInitialData();
                setTabTextColors(favoritesButton, mRadioWaiteCheck, mRadioChecked);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14494, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14494, null, Void.TYPE);
            return;
        }
        super.onDestroyView();
        // Clears every bound view field and removes the option button's click listener; a second
        // call would throw, because the binding clears its target on the first call.
        unbinder.unbind();
    }

    @OnClick(R.id.btnOption)
    public void onViewClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14499, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14499, null, Void.TYPE);
            return;
        }
        // The button itself is passed so the selection handler can check which button opened the
        // dialog.
        showOptionDialog(btnOption, InfoDictionaries.getValues(InfoDictionaries.DIARY_STATUSES));
    }

    /**
     * 显示选中选项弹出框
     *
     * @param optionImageButton 触发弹出框的按钮
     * @param values            可选的选项
     */
    private void showOptionDialog(ImageButton optionImageButton, List<String> values) {
        if (PatchProxy.isSupport(new Object[]{optionImageButton, values}, this, changeQuickRedirect, false, 14500,
                new Class[]{ImageButton.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{optionImageButton, values}, this, changeQuickRedirect, false, 14500,
                    new Class[]{ImageButton.class, List.class}, Void.TYPE);
            return;
        }
        // The last chosen text, empty before any choice, is passed along with the values.
        StandardCenterDialog standardCenterDialog = new StandardCenterDialog(getActivity(), values, optionText, new StandardCenterDialog.OnCenterItemSelectedListener() {
            @Override
            public void onSelected(String s, int position) {
                if (PatchProxy.isSupport(new Object[]{s, position}, this, changeQuickRedirect, false, 14501,
                        new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s, position}, this, changeQuickRedirect, false, 14501,
                            new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Only the position is sent to the children, while the text is kept for the next
                // dialog. A child that has never been shown is not added yet, so it is skipped.
                if (optionImageButton == btnOption) {
                    optionText = s;
                    if (waitCheckFragment.isAdded()) {
                        waitCheckFragment.searchByCondition(position);
                    }
                    if (checkedFragment.isAdded()) {
                        checkedFragment.searchByCondition(position);
                    }
                    if (favoritesFragment.isAdded()) {
                        favoritesFragment.searchByCondition(position);
                    }
                }

            }
        });
        standardCenterDialog.show();
    }

}
