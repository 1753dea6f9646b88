/*
 * Shows a project's push notices in a vertically sliding flipper and opens a notice's detail page
 * when tapped. loadNotices posts the project id with notice type 2. On success it hands the parsed
 * PushNotice to refreshNotices, which builds or refreshes the private adapter, starts flipping
 * only when there are two or more notices, and switches between the notice text and the empty
 * text. Both the animation listener and the click handler read the adapter's list at the flipper's
 * displayed index. openNoticeDetail relies on the adapter, which exists only after a first
 * successful load.
 */
package com.valsario.jianyitong.ui.main;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.company.PushNotice;
import com.valsario.jianyitong.model.company.PushNotice.NoticeListBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.info.WebViewActivity;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PushNoticeBanner implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Made visible on every successful load, whether or not any notices came back.
     */
    private ViewGroup container;
    private AdapterViewFlipper flipper;
    /**
     * Shows the current notice's description and is the click target wired in the constructor;
     * each refresh sets it from the displayed notice and each in-animation end updates it.
     */
    private TextView noticeText;
    /**
     * Shown only when the loaded list is empty.
     */
    private TextView emptyText;
    private int projectId;
    /**
     * Null until the first successful load; later loads reuse it and only swap its contents.
     */
    private NoticeAdapter adapter;

    public PushNoticeBanner(ViewGroup container, AdapterViewFlipper flipper, TextView noticeText, TextView emptyText, int projectId) {
        this.container = container;
        this.flipper = flipper;
        this.noticeText = noticeText;
        this.emptyText = emptyText;
        this.projectId = projectId;
        // Only the description line is made clickable here; titles inside the flipper get their
        // own listeners from the adapter.
        noticeText.setOnClickListener(this);
    }

    public void loadNotices(Context context) {
        // When PatchProxy reports a redirect for this method, the call is dispatched through it
        // and the body below is skipped; every method here follows the same pattern.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 15015, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 15015, new Class[]{Context.class}, Void.TYPE);
        } else {
            ((PostRequest) ((PostRequest) OkGo.<PushNotice>post(ApiUrls.projectPushNoticeUrl).params("projectId", this.projectId)).params("noticeType", 2)).execute(new CustomJsonCallBack<PushNotice>(context, Boolean.FALSE) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(PushNotice data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 15023, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 15023, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        // The callback delivers an untyped object, so it is cast to PushNotice
                        // before the refresh; any other type would throw ClassCastException.
                        handleLoadedNotice(data);
                    }
                }

                @Override
                public void showError(String message, String code) {
                    if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 15022, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 15022, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // Only the message argument reaches the toast; the code is not used, and
                        // the banner keeps whatever it showed before.
                        CommonUtils.showErrorToast(context, message);
                    }
                }

                public void handleLoadedNotice(PushNotice notice) {
                    if (PatchProxy.isSupport(new Object[]{notice}, this, changeQuickRedirect, false, 15021, new Class[]{PushNotice.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{notice}, this, changeQuickRedirect, false, 15021, new Class[]{PushNotice.class}, Void.TYPE);
                    } else {
                        // context is the one passed to loadNotices, captured by this anonymous
                        // callback.
                        refreshNotices(context, notice);
                    }
                }
            });
        }
    }

    private void refreshNotices(Context context, PushNotice notice) {
        if (PatchProxy.isSupport(new Object[]{context, notice}, this, changeQuickRedirect, false, 15014, new Class[]{Context.class, PushNotice.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, notice}, this, changeQuickRedirect, false, 15014, new Class[]{Context.class, PushNotice.class}, Void.TYPE);
            return;
        }
        // The slide animations are set up only once, marked by the flip interval
        if (this.flipper.getFlipInterval() != 5000) {
            // The slide distance is the pixel value for 50 dp on this device.
            int offset = CommonUtils.dpToPx(context, 50.0f);
            // The incoming item slides up from offset pixels below into its resting place.
            ObjectAnimator inAnim = ObjectAnimator.ofFloat(this.flipper, "translationY", new float[]{(float) offset, 0.0f});
            inAnim.setDuration(1000);
            // The outgoing item slides from rest to offset pixels above, so items move upward;
            // each slide takes 1000 ms of the 5000 ms interval.
            ObjectAnimator outAnim = ObjectAnimator.ofFloat(this.flipper, "translationY", new float[]{0.0f, (float) (-offset)});
            outAnim.setDuration(1000);
            // Setting the interval here is what keeps later calls from re-entering this block and
            // adding another listener.
            this.flipper.setFlipInterval(5000);
            this.flipper.setInAnimation(inAnim);
            this.flipper.setOutAnimation(outAnim);
            inAnim.addListener(new Animator.AnimatorListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onAnimationStart(Animator animation) {
                }

                public void onAnimationEnd(Animator animation) {
                    if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 15020, new Class[]{Animator.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{animation}, this, changeQuickRedirect, false, 15020, new Class[]{Animator.class}, Void.TYPE);
                        return;
                    }
                    // After an item has slid in, the description of the notice at the displayed
                    // index is copied into noticeText; for example, after flipping to child 2 the
                    // third notice's description shows.
                    NoticeListBean notice = PushNoticeBanner.this.adapter.getNoticeList().get(PushNoticeBanner.this.flipper.getDisplayedChild());
                    PushNoticeBanner.this.noticeText.setText(notice.getDescription());
                }

                public void onAnimationCancel(Animator animation) {
                }

                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        // The first load creates the adapter from the server list; later loads keep it and replace
        // its contents only when the list differs, which avoids a needless redraw.
        if (this.adapter == null) {
            this.adapter = new NoticeAdapter(context, notice.getNoticeList());
            this.flipper.setAdapter(this.adapter);
        } else if (isNoticeListChanged(notice.getNoticeList())) {
            this.adapter.replaceNotices(notice.getNoticeList());
            this.adapter.notifyDataSetChanged();
        }
        // Flipping a single item would only re-animate the same notice, so flipping starts only
        // with two or more; with 0 or 1 it is stopped.
        if (this.adapter.getCount() > 1) {
            this.flipper.startFlipping();
        } else {
            this.flipper.stopFlipping();
        }
        // 0 is View.VISIBLE and 8 is View.GONE.
        this.container.setVisibility(View.VISIBLE);
        if (this.adapter.getCount() == 0) {
            // Empty case: clear the text, show the empty placeholder in its place, and return
            // early.
            this.noticeText.setText("");
            this.emptyText.setVisibility(View.VISIBLE);
            this.noticeText.setVisibility(View.GONE);
            return;
        }
        // The text is filled here from the displayed notice and refreshed by the in-animation
        // listener once each later slide completes.
        int shown = Math.min(this.flipper.getDisplayedChild(), this.adapter.getCount() - 1);
        this.noticeText.setText(this.adapter.getNoticeList().get(shown).getDescription());
        this.emptyText.setVisibility(View.GONE);
        this.noticeText.setVisibility(View.VISIBLE);
    }

    private boolean isNoticeListChanged(List<NoticeListBean> noticeList) {
        boolean changed = false;
        if (PatchProxy.isSupport(new Object[]{noticeList}, this, changeQuickRedirect, false, 15016, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{noticeList}, this, changeQuickRedirect, false, 15016, new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        }
        // Compares the two lists by their string forms, so the result depends on
        // NoticeListBean.toString, and a change of order alone counts as a change.
        if (!this.adapter.getNoticeList().toString().equals(noticeList.toString())) {
            changed = true;
        }
        return changed;
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15018, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15018, new Class[]{View.class}, Void.TYPE);
        } else {
            // Uses the tapped view's context to start the detail screen.
            openNoticeDetail(v.getContext());
        }
    }

    private void openNoticeDetail(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 15017, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 15017, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Picks the notice at the flipper's displayed index, the same one whose description the
        // animation listener put into noticeText.
        NoticeListBean notice = this.adapter.getNoticeList().get(this.flipper.getDisplayedChild());
        Intent notDetailWeb = new Intent(context, WebViewActivity.class);
        // The detail URL is built from the current login token plus the notice id and type, so a
        // login info object must be present.
        notDetailWeb.putExtra("WEB_URL", ApiUrls.getNoticeDetailsUrl(MainApplication.getInstance().getLoginInfo().getToken(), notice.getNoticeId(), notice.getNoticeType()));
        notDetailWeb.putExtra("title_name", "公告详情");
        context.startActivity(notDetailWeb);
    }

    /**
     * Backs the flipper with its own list of notices and renders each one as a prefixed title that
     * opens the same detail page when tapped.
     */
    private static class NoticeAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        /**
         * Owned by the adapter; callers' lists are copied in with addAll and never stored
         * directly.
         */
        private List<NoticeListBean> notices = new ArrayList();

        static class ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            private TextView titleView;

            ViewHolder() {
            }
        }

        public NoticeAdapter(Context context, List<NoticeListBean> notices) {
            this.context = context;
            this.notices.addAll(notices);
        }

        public List<NoticeListBean> getNoticeList() {
            return this.notices;
        }

        /**
         * Clears and then refills in place, so the list returned by getNoticeList keeps its
         * identity; the caller must call notifyDataSetChanged afterwards.
         */
        public void replaceNotices(List<NoticeListBean> noticesNew) {
            if (PatchProxy.isSupport(new Object[]{noticesNew}, this, changeQuickRedirect, false, 15024, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{noticesNew}, this, changeQuickRedirect, false, 15024, new Class[]{List.class}, Void.TYPE);
                return;
            }
            this.notices.clear();
            this.notices.addAll(noticesNew);
        }

        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15025, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15025, null, Integer.TYPE)).intValue();
            }
            return this.notices.size();
        }

        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 15026, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 15026, new Class[]{Integer.TYPE}, Object.class);
            }
            return this.notices.get(position);
        }

        /**
         * Ids are just positions, so they shift when the list is replaced.
         */
        public long getItemId(int position) {
            return (long) position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 15027, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 15027, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            } else if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(this.context, R.layout.adapter_push_notice, null);
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_notice);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The title is shown after a fixed label prefix.
            String notice = "公告：" + this.notices.get(position).getTitle();
            viewHolder.titleView.setText(notice);
            // A fresh listener is set on every bind, so a recycled row opens the notice for its
            // current position, not the one it was first built for.
            viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15028, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15028, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // position is captured at bind time and indexes whatever the list holds when
                    // the tap happens.
                    NoticeListBean notice = NoticeAdapter.this.notices.get(position);
                    Intent notDetailWeb = new Intent(NoticeAdapter.this.context, WebViewActivity.class);
                    notDetailWeb.putExtra("WEB_URL", ApiUrls.getNoticeDetailsUrl(MainApplication.getInstance().getLoginInfo().getToken(), notice.getNoticeId(), notice.getNoticeType()));
                    notDetailWeb.putExtra("title_name", "公告详情");
                    NoticeAdapter.this.context.startActivity(notDetailWeb);
                }
            });
            return convertView;
        }
    }
}
