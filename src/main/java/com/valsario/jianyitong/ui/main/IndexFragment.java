/*
 * Runs the home tab: an endlessly swipeable, auto-advancing carousel of three banner images with
 * radio-button page indicators, plus five shortcut buttons that open other screens. Auto-scroll is
 * driven by a Handler that this fragment also serves as the callback for: message 1 advances the
 * pager by one page and re-arms itself through scheduleAutoScroll, which uses lastPageTime to
 * avoid double-posting. onResume, setUserVisibleHint, onPause and the pager's drag states start or
 * cancel that message. The document, company and archive buttons first pass local permission
 * checks and then a server company-status request in verifyAndOpen before any activity is started.
 */
package com.valsario.jianyitong.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.CustomWithTitleDialog;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.AboutActivity;
import com.valsario.jianyitong.ui.index.company.CompanySwitchoverActivity;
import com.valsario.jianyitong.ui.index.company.MyCompanyActivity;
import com.valsario.jianyitong.ui.index.document.ProjectDocumentActivity2;
import com.valsario.jianyitong.ui.index.save.FilePutOnRecordsActivity;
import com.valsario.jianyitong.ui.myapproval.MyApprovalActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.DensityUtils2;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.XRadioGroup;

/**
 * Serves as click listener for the shortcut buttons, Handler callback for the auto-scroll message
 * and page-change listener for the banner pager.
 */
public class IndexFragment extends BaseFragmentV4 implements View.OnClickListener, Handler.Callback, ViewPager.OnPageChangeListener {
    /**
     * Every method first asks PatchProxy whether this redirect handles it; when it does, the call
     * is dispatched there and the body that follows is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static accessor so the anonymous callbacks in verifyAndOpen can read the private
     * noCompanyDialog field.
     */
    public static CustomWithTitleDialog getDialog(IndexFragment indexFragment) {
        return indexFragment.noCompanyDialog;
    }

    /**
     * Static setter used from the anonymous response callback; it returns the stored dialog so the
     * call can be chained.
     */
    public static CustomWithTitleDialog setDialog(IndexFragment indexFragment, CustomWithTitleDialog customWithTitleDialog) {
        indexFragment.noCompanyDialog = customWithTitleDialog;
        return customWithTitleDialog;
    }
    /**
     * Holds the most recent "not in a company" dialog; it is replaced on every status-3 response,
     * so only the latest one can be dismissed through onCancelClick.
     */
    private CustomWithTitleDialog noCompanyDialog;
    /**
     * False until the first onResume finishes; later resumes use it to clear lastPageTime so
     * auto-scroll is always re-armed after a pause.
     */
    private boolean resumed;
    private Handler handler;
    /**
     * Number of distinct banner pages; it must agree with the three drawables chosen in
     * instantiateItem and with the indicator count built in resetPagePosition.
     */
    int pageCount = 3;
    /**
     * Set when the user starts dragging the pager, so the next idle state knows to restart
     * auto-scroll, which was cancelled at the start of the drag.
     */
    boolean dragging = false;

    private BannarAdapter adapter;
    private XRadioGroup indicatorGroup;
    private View docButton;
    private View companyButton;
    private View saveButton;
    private View approveButton;
    private View aboutButton;
    private ViewPager viewPager;

    /**
     * Rebuilds the indicator row with count buttons and checks the one at checkedIndex, or none if
     * it is out of range. For example, (3, 0) yields three dots with the first checked.
     */
    private void updateIndicators(int count, int checkedIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count), new Integer(checkedIndex)}, this, changeQuickRedirect, false, 14818, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(count), new Integer(checkedIndex)}, this, changeQuickRedirect, false, 14818, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Clearing first keeps repeated calls from stacking extra dots.
        this.indicatorGroup.removeAllViews();
        for (int i = 0; i < count; i++) {
            RadioButton button = createIndicatorButton();
            button.setClickable(false);
            this.indicatorGroup.addView(button);
        }
        // The range check prevents a null child cast when checkedIndex is negative or not less
        // than the count.
        if (checkedIndex >= 0 && checkedIndex < count) {
            ((RadioButton) this.indicatorGroup.getChildAt(checkedIndex)).setChecked(true);
        }
    }

    private void resetPagePosition() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14816, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14816, null, Void.TYPE);
            return;
        }
        // With pageCount 3, the start item is 3 - (10000 % 3) + 10000 = 3 - 1 + 10000 = 10002.
        // Because 10002 % 3 is 0, the pager opens on the first banner with ten thousand pages of
        // room on either side.
        int count = this.pageCount;
        // Start far into the endless pager so it can be swiped both ways
        int startItem = count - 10000 % count + 10000;
        // Indicators must exist before setCurrentItem, because that call can fire onPageSelected,
        // which reads indicatorGroup.getChildAt(position % pageCount).
        updateIndicators(count, 0);
        this.viewPager.setCurrentItem(startItem);
    }

    /**
     * Grants access to project documents when the user holds either of the two project
     * permissions. When neither is held, it shows the no-privilege toast and returns false, so
     * onClick goes no further.
     */
    private boolean checkDocPrivilege() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14824, null, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14824, null, Boolean.TYPE)).booleanValue();
        }
        boolean hasBuildingPermission = PermissionManager.checkPermission("company.project.building");
        boolean hasHistoryPermission = PermissionManager.checkPermission("company.project.history");
        boolean hasPrivilege = hasBuildingPermission || hasHistoryPermission;
        if (!hasPrivilege) {
            CommonUtils.showToastWithIcon(getContext(), getString(R.string.no_privilege_hint), 0, 1);
        }
        return hasPrivilege;
    }

    /**
     * Grants access to archive filing only with the single archive permission; otherwise it shows
     * the same no-privilege toast and returns false.
     */
    private boolean checkSavePrivilege() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14825, null, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14825, null, Boolean.TYPE)).booleanValue();
        }
        boolean hasArchivePermission = PermissionManager.checkPermission("company.archive");
        if (!hasArchivePermission) {
            CommonUtils.showToastWithIcon(getContext(), getString(R.string.no_privilege_hint), 0, 1);
        }
        return hasArchivePermission;
    }

    /**
     * Asks the server for the user's company application status and opens cls only when the
     * response's verifyStatus is 2. A status of 1 shows a "review in progress" toast, and 3 shows
     * a dialog that leads to CompanySwitchoverActivity. Any other value does nothing. The request
     * carries tag 2 so that onCancel can abort it.
     */
    private void verifyAndOpen(final Class cls) {
        if (PatchProxy.isSupport(new Object[]{cls}, this, changeQuickRedirect, false, 14823, new Class[]{Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{cls}, this, changeQuickRedirect, false, 14823, new Class[]{Class.class}, Void.TYPE);
        } else {
            ((PostRequest) OkGo.post(ApiUrls.companyApplyStatusUrl).tag(2)).execute(new CustomStringCallBack<String>(getActivity()) {
                // Patch redirect for this anonymous callback, consulted the same way as the
                // fragment's own.
                public static ChangeQuickRedirect changeQuickRedirect;
                // Once true, any late response is ignored, so a cancelled request can never open a
                // screen or dialog.
                boolean cancelled;

                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 14828, new Class[]{DialogInterface.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 14828, new Class[]{DialogInterface.class}, Void.TYPE);
                        return;
                    }
                    // Besides marking the callback cancelled, this cancels every OkGo request
                    // tagged 2, which covers status requests started by other button presses too.
                    super.onCancel(dialogInterface);
                    this.cancelled = true;
                    OkGo.getInstance().cancelTag(2);
                }

                @Override
                public void onDataReceived(String data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14826, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 14826, new Class[]{String.class}, Void.TYPE);
                    } else if (!this.cancelled) {
                        // Parses the body as a JSON object; getIntValue yields 0 when verifyStatus
                        // is absent, and 0 matches no branch, so nothing happens.
                        int verifyStatus = JSON.parseObject(data).getIntValue("verifyStatus");
                        if (verifyStatus == 1) {
                            IndexFragment.this.showToastBottom("正在审核中,请稍后...");
                        } else if (verifyStatus == 2) {
                            // Only status 2 opens the requested target activity, so every gated
                            // button depends on this value.
                            IndexFragment.this.startActivity(new Intent(IndexFragment.this.getActivity(), cls));
                        } else if (verifyStatus == 3) {
                            // A new dialog is built and stored on each status-3 response so that
                            // the nested listener can reach it through getDialog.
                            IndexFragment.setDialog(IndexFragment.this, new CustomWithTitleDialog(IndexFragment.this.getActivity()));
                            IndexFragment.getDialog(IndexFragment.this).setTitleText("您暂未加入企业");
                            IndexFragment.getDialog(IndexFragment.this).setIconResource(R.drawable.ic_shuruzhenshixingming);
                            IndexFragment.getDialog(IndexFragment.this).setContentText("可以前往“我的企业”中申请加入企业");
                            // Cancel dismisses the dialog. Confirm starts
                            // CompanySwitchoverActivity, where the user can join a company.
                            IndexFragment.getDialog(IndexFragment.this).setListener(new CustomWithTitleDialog.ConfirmCancelListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onCancelClick(View view) {
                                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14829, new Class[]{View.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14829, new Class[]{View.class}, Void.TYPE);
                                    } else {
                                        IndexFragment.getDialog(IndexFragment.this).dismiss();
                                    }
                                }

                                @Override
                                public void onConfirmClick(View view) {
                                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14830, new Class[]{View.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14830, new Class[]{View.class}, Void.TYPE);
                                    } else {
                                        IndexFragment.this.startActivity(new Intent(IndexFragment.this.getActivity(), CompanySwitchoverActivity.class));
                                    }
                                }
                            });
                            IndexFragment.getDialog(IndexFragment.this).show();
                        }
                    }
                }

                // Shows the first string argument as a short toast; no status
                // handling happens in this path.
                @Override
                public void showError(String msg, String errorCode) {
                    if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 14827, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 14827, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        IndexFragment.this.showShortToast(msg);
                    }
                }
            });
        }
    }


    /**
     * Builds one unclickable-by-caller indicator dot: a 10 dp square using the selector drawable,
     * with 10 dp margins on all sides, so dots sit 20 dp apart.
     */
    private RadioButton createIndicatorButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14819, null, RadioButton.class)) {
            return (RadioButton) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14819, null, RadioButton.class);
        }
        RadioButton radioButton = new RadioButton(getActivity());
        radioButton.setButtonDrawable(R.drawable.view_pager_indicator_selector);
        // The size is converted from dp to pixels, so the dots keep the same physical size across
        // screen densities.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(DensityUtils2.dpToPx(getActivity(), 10.0f), DensityUtils2.dpToPx(getActivity(), 10.0f));
        int dpToPx = DensityUtils2.dpToPx(getActivity(), 10.0f);
        marginLayoutParams.setMargins(dpToPx, dpToPx, dpToPx, dpToPx);
        radioButton.setLayoutParams(marginLayoutParams);
        return radioButton;
    }

    /**
     * Supplies banner pages for the pager. Each position maps onto one of pageCount images, and
     * each page is a fresh ImageView that is removed again in destroyItem.
     */
    private class BannarAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        private BannarAdapter() {
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object object) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(position), object}, this, changeQuickRedirect, false, 14832, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{viewGroup, new Integer(position), object}, this, changeQuickRedirect, false, 14832, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
                return;
            }
            // The page object is the ImageView itself, so removing it from the container is all
            // the cleanup needed.
            viewGroup.removeView((View) object);
        }

        // Practically endless pager; pages repeat every pageCount items
        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        /**
         * Builds the page for position i from i modulo pageCount. For example, position 10004
         * gives 10004 % 3 = 2, which selects the third banner.
         */
        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(position)}, this, changeQuickRedirect, false, 14831, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(position)}, this, changeQuickRedirect, false, 14831, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            }
            int bannerIndex = position % IndexFragment.this.pageCount;
            ImageView imageView = new ImageView(IndexFragment.this.getActivity());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The first banner is the default, so remainder 0 and any unexpected remainder both
            // show it.
            int drawResId = R.drawable.ic_index_bannar1;
            if (bannerIndex != 0) {
                if (bannerIndex == 1) {
                    drawResId = R.drawable.ic_index_bannar2;
                } else if (bannerIndex == 2) {
                    drawResId = R.drawable.ic_index_bannar3;
                }
            }
            // Glide loads the drawable into the new view asynchronously, tied to the hosting
            // activity.
            Glide.with(IndexFragment.this.getActivity()).load(drawResId).into(imageView);
            viewGroup.addView(imageView);
            return imageView;
        }

        /**
         * Identity comparison works because instantiateItem returns the very view it adds.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Wires up the pager once the views from onCreateView exist. The adapter must be set before
     * resetPagePosition, because setCurrentItem needs an adapter with a count.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 14815, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, changeQuickRedirect, false, 14815, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        this.adapter = new BannarAdapter();
        // Passing true asks the pager to draw pages in reverse order, as depth-style transforms
        // expect.
        this.viewPager.setPageTransformer(true, new DepthPageTransformer());
        this.viewPager.setAdapter(this.adapter);
        this.viewPager.addOnPageChangeListener(this);
        resetPagePosition();
    }

    /**
     * About and Approve open their screens directly. Company goes only through the server status
     * check. Doc and Save must first pass their local permission check, and only then run that
     * status check.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14822, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14822, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.btnAbout:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                return;
            case R.id.btnApprove:
                startActivity(new Intent(getActivity(), MyApprovalActivity.class));
                return;
            case R.id.btnCompany:
                verifyAndOpen(MyCompanyActivity.class);
                return;
            case R.id.btnDoc:
                if (checkDocPrivilege()) {
                    verifyAndOpen(ProjectDocumentActivity2.class);
                    return;
                }
                return;
            case R.id.btnSave:
                if (checkSavePrivilege()) {
                    verifyAndOpen(FilePutOnRecordsActivity.class);
                }
                return;
            default:
                return;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 14809, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 14809, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated without a parent, so the layout's root parameters are not applied from a
        // container. The button and pager references captured here are used later by onViewCreated
        // and onActivityCreated.
        View rootView = layoutInflater.inflate(R.layout.index_fragment_layout, null);
        this.docButton = rootView.findViewById(R.id.btnDoc);
        this.companyButton = rootView.findViewById(R.id.btnCompany);
        this.saveButton = rootView.findViewById(R.id.btnSave);
        this.approveButton = rootView.findViewById(R.id.btnApprove);
        this.aboutButton = rootView.findViewById(R.id.btnAbout);
        this.viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        this.indicatorGroup = (XRadioGroup) rootView.findViewById(R.id.indicator_group);
        return rootView;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Pauses auto-scroll while the user drags and resumes it once the pager settles. In ViewPager,
     * state 1 is dragging and state 0 is idle.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 14821, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 14821, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            // Drops any pending advance so the pager does not jump while the user is dragging it.
            this.handler.removeMessages(1);
            this.dragging = true;
        } else if (state == ViewPager.SCROLL_STATE_IDLE && this.dragging) {
            // Zeroing lastPageTime makes scheduleAutoScroll's three-second check pass, so the next
            // advance is posted three seconds after the drag ends. Idle states that do not follow
            // a drag leave the timer alone.
            this.lastPageTime = 0L;
            scheduleAutoScroll();
            this.dragging = false;
        }
    }

    /**
     * Checks the indicator for the real banner index. For example, item 10003 selects indicator
     * 10003 % 3 = 0.
     */
    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14820, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14820, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            ((RadioButton) this.indicatorGroup.getChildAt(position % this.pageCount)).setChecked(true);
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14814, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14814, null, Void.TYPE);
            return;
        }
        super.onPause();
        // Stops auto-scroll while the fragment is paused. lastPageTime is left as is, and onResume
        // clears it on the next resume.
        this.handler.removeMessages(1);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14811, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14811, null, Void.TYPE);
            return;
        }
        super.onResume();
        // The handler is created lazily here and in setUserVisibleHint, because either callback
        // may run first.
        if (this.handler == null) {
            this.handler = new Handler(this);
        }
        // On a later resume, clearing lastPageTime forces a new post even if the last one was
        // under three seconds ago. On the first resume, lastPageTime is still 0, so the check
        // passes anyway.
        if (this.resumed) {
            this.lastPageTime = 0L;
        }
        scheduleAutoScroll();
        this.resumed = true;
    }

    /**
     * Attaches this fragment as click listener to the five buttons found in onCreateView, which
     * must already have run.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, 14810, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, bundle}, this, changeQuickRedirect, false, 14810, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        this.docButton.setOnClickListener(this);
        this.companyButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        this.approveButton.setOnClickListener(this);
        this.aboutButton.setOnClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(isVisibleToUser)}, this, changeQuickRedirect, false, 14812, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isVisibleToUser)}, this, changeQuickRedirect, false, 14812, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes can arrive before onResume, so the handler may not exist yet.
        if (this.handler == null) {
            this.handler = new Handler(this);
        }
        this.visibleToUser = isVisibleToUser;
        // Hiding the tab cancels the pending advance and clears lastPageTime, so showing it again
        // schedules a new one. Otherwise showing it is subject to the three-second check.
        if (!isVisibleToUser) {
            this.handler.removeMessages(1);
            this.lastPageTime = 0L;
        } else {
            scheduleAutoScroll();
        }
    }

    // Posts the next auto-scroll step unless one was posted within the last 3 seconds
    private void scheduleAutoScroll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14813, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14813, null, Void.TYPE);
            return;
        }
        // lastPageTime records when the last advance was posted. Any caller that must bypass the
        // check sets it to 0 first.
        long currentTimeMillis = System.currentTimeMillis();
        // For example, if a message was posted at t=1000 and a call arrives at t=2500, then 1500
        // is not above 3000 and no duplicate is queued. At t=4500 the difference is 3500, so a new
        // message is posted.
        if (currentTimeMillis - this.lastPageTime > 3000) {
            this.handler.sendEmptyMessageDelayed(1, 3000L);
            this.lastPageTime = currentTimeMillis;
        }
    }

    /**
     * Handles the auto-scroll message: it moves the pager one item forward, animated, and queues
     * the next step. Other message codes are ignored but still reported as handled.
     */
    @Override
    public boolean handleMessage(Message message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 14817, new Class[]{Message.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 14817, new Class[]{Message.class}, Boolean.TYPE)).booleanValue();
        }
        if (message.what == 1) {
            // Moving forward from a start near 10002 through an Integer.MAX_VALUE count means the
            // pager practically never reaches its end.
            this.viewPager.setCurrentItem(this.viewPager.getCurrentItem() + 1);
            this.lastPageTime = 0L;
            scheduleAutoScroll();
        }
        return true;
    }

    private boolean visibleToUser = false;
    private final int switchDelay = 3000;
    /**
     * Milliseconds timestamp of the last posted advance, where 0 means "none" and always allows
     * scheduling.
     */
    private long lastPageTime;

    /**
     * Gives pages a depth effect as they move. Pages near the centre shrink to at most 85% and
     * fade to 50% opacity, and pages at position -1 or beyond and at 1 or beyond are made fully
     * transparent.
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final float MIN_ALPHA = 0.5f;
        private static final float MIN_SCALE = 0.85f;

        @Override
        public void transformPage(View view, float f) {
            if (PatchProxy.isSupport(new Object[]{view, new Float(f)}, this, changeQuickRedirect, false, 14833, new Class[]{View.class, Float.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{view, new Float(f)}, this, changeQuickRedirect, false, 14833, new Class[]{View.class, Float.TYPE}, Void.TYPE);
                return;
            }
            // f is the page's position relative to the current page: 0 is centred, and -1 or 1 is
            // one full page to the side.
            int width = view.getWidth();
            int height = view.getHeight();
            if (f < -1.0f) {
                view.setAlpha(0.0f);
            } else if (f < 1.0f) {
                // The scale is 1 - |f| clamped at 0.85. For example, f = 0.1 gives 0.9, while f =
                // 0.5 gives 0.85.
                float max = Math.max(MIN_SCALE, 1.0f - Math.abs(f));
                // f2 is the shrink fraction. The offsets below are half the width and height lost
                // to that shrink. At f = 0.1, f4 = 0.05 × width and f3 = 0.05 × height.
                float f2 = 1.0f - max;
                float f3 = (height * f2) / 2.0f;
                float f4 = (width * f2) / 2.0f;
                // The horizontal shift has a sign opposite to the page's side, pulling each
                // shrinking page toward the centre. At f = 0.1, the shift is -0.05 × width + 0.025
                // × height.
                if (f < 0.0f) {
                    view.setTranslationX(f4 - f3 / 2.0f);
                } else {
                    view.setTranslationX(-f4 + f3 / 2.0f);
                }
                view.setScaleX(max);
                view.setScaleY(max);
                // This maps scale 0.85 to 1 linearly onto alpha 0.5 to 1, using 0.14999998 as the
                // span of the scale range. For example, scale 0.9 gives about 0.667, and scale 1
                // at f = 0 gives 1.
                view.setAlpha(((max - MIN_SCALE) / 0.14999998f * MIN_ALPHA) + MIN_ALPHA);
            } else {
                // Pages at position 1 or beyond are fully off-screen to the right and are hidden,
                // just like those below -1.
                view.setAlpha(0.0f);
            }
        }
    }
}
