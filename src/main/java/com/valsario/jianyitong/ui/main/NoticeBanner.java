/*
 * Fetches notices from the server and shows them as a vertically scrolling, one-line-at-a-time
 * strip, hiding the whole container when there are none. loadNotices posts the request, and its
 * callback hands the parsed PushNotice to the static updateNotice, which calls applyNotice on the
 * same banner. applyNotice sets the flipper's animations once, then creates or refreshes the
 * adapter, starts flipping only when there are at least two entries, and toggles the container's
 * visibility. Each row opens the notice's detail page in WebViewActivity when tapped.
 */
package com.valsario.jianyitong.ui.main;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.company.PushNotice;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.info.WebViewActivity;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeBanner {

    /**
     * Robust patch hook: while it is null, every PatchProxy guard below is skipped and the method
     * runs its own body; when a patch is set, the call goes to the patch and returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ViewGroup container;
    private AdapterViewFlipper flipper;
    /**
     * Created lazily on the first applyNotice and reused afterwards, so it stays null until the
     * first response arrives.
     */
    private NoticeAdapter adapter;

    public NoticeBanner(ViewGroup container, AdapterViewFlipper flipper) {
        this.container = container;
        this.flipper = flipper;
    }

    /**
     * Static entry point used by the request callback; it only forwards to applyNotice, so banner
     * must be non-null.
     */
    public static void updateNotice(NoticeBanner banner, Context context, PushNotice notice) {
        if (PatchProxy.isSupport(new Object[]{banner, context, notice}, null, changeQuickRedirect, true, 14660, new Class[]{NoticeBanner.class, Context.class, PushNotice.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{banner, context, notice}, null, changeQuickRedirect, true, 14660, new Class[]{NoticeBanner.class, Context.class, PushNotice.class}, Void.TYPE);
            return;
        }
        banner.applyNotice(context, notice);
    }

    /**
     * Called only after the adapter exists, because it reads the adapter's current list.
     */
    private boolean isNoticeListChanged(List<PushNotice.NoticeListBean> newNotices) {
        if (PatchProxy.isSupport(new Object[]{newNotices}, this, changeQuickRedirect, false, 14659, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{newNotices}, this, changeQuickRedirect, false, 14659, new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        }
        List<PushNotice.NoticeListBean> oldNotices = adapter.getNotices();
        // Compares the string forms of the two lists, so element order matters: the same two
        // notices in swapped order count as a change and trigger a refresh.
        if (oldNotices.toString().equals(newNotices.toString())) {
            return false;
        } else {
            return true;
        }
    }

    private void applyNotice(Context context, PushNotice notice) {
        if (PatchProxy.isSupport(new Object[]{context, notice}, this, changeQuickRedirect, false, 14657, new Class[]{Context.class, PushNotice.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, notice}, this, changeQuickRedirect, false, 14657, new Class[]{Context.class, PushNotice.class}, Void.TYPE);
            return;
        }
        // The flip interval doubles as a marker for "animations already set": any value other than
        // 5000 ms means this is the first call, so the animators are built only once per flipper.
        if (flipper.getFlipInterval() != 5000) {
            // Slide distance for both animators, for example 50 dp at density 2.0 gives 100 px:
            // the incoming view moves from 100 to 0 and the outgoing one from 0 to -100, each over
            // 1000 ms, so the text scrolls upward.
            int offset = CommonUtils.dpToPx(context, 50.0f);
            ObjectAnimator animatorIn = ObjectAnimator.ofFloat(flipper, "translationY", new float[]{(float) offset, 0.0f});
            animatorIn.setDuration(1000);
            ObjectAnimator animatorOut = ObjectAnimator.ofFloat(flipper, "translationY", new float[]{0.0f, (float) (-offset)});
            animatorOut.setDuration(1000);
            flipper.setFlipInterval(5000);
            flipper.setInAnimation(animatorIn);
            flipper.setOutAnimation(animatorOut);
        }
        // The first response builds the adapter from a copy of the list; later responses replace
        // its contents only when the text differs, so repeated identical results do not notify the
        // flipper.
        if (adapter == null) {
            // notice.getNoticeList() must not be null here or in isNoticeListChanged;
            // ArrayList.addAll and toString on null throw NullPointerException.
            adapter = new NoticeAdapter(context, notice.getNoticeList());
            flipper.setAdapter(adapter);
        } else if (isNoticeListChanged(notice.getNoticeList())) {
            adapter.setNotices(notice.getNoticeList());
            adapter.notifyDataSetChanged();
        }
        // With one notice there is nothing to cycle, so flipping is stopped and the single entry
        // stays in place.
        if (adapter.getCount() > 1) {
            flipper.startFlipping();
        } else {
            flipper.stopFlipping();
        }
        // An empty list hides the container with GONE, so it takes no layout space; any non-empty
        // result shows it again.
        if (adapter.getCount() == 0) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts with noticeType 1; nothing is returned, and the banner is updated only when the
     * callback delivers data.
     */
    public void loadNotices(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 14658, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 14658, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        OkGo.<PushNotice>post(ApiUrls.pushNoticeUrl)
                .params("noticeType", 1)
                .execute(new CustomJsonCallBack<PushNotice>(context, false) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 14662, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 14662, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // Shows msg, not code, through the toast helper; the banner
                        // itself is left unchanged on error.
                        CommonUtils.showErrorToast(context, msg);
                    }

                    @Override
                    public void onDataReceived(PushNotice notice) {
                        if (PatchProxy.isSupport(new Object[]{notice}, this, changeQuickRedirect, false, 14663, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{notice}, this, changeQuickRedirect, false, 14663, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        // Assumes the callback parses the body into a PushNotice; any other type
                        // throws ClassCastException here.
                        onNoticeReceived(notice);
                    }

                    public void onNoticeReceived(PushNotice notice) {
                        if (PatchProxy.isSupport(new Object[]{notice}, this, changeQuickRedirect, false, 14661, new Class[]{PushNotice.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{notice}, this, changeQuickRedirect, false, 14661, new Class[]{PushNotice.class}, Void.TYPE);
                            return;
                        }
                        // NoticeBanner.this is the banner that issued the request, and context is
                        // the one captured from loadNotices.
                        NoticeBanner.updateNotice(NoticeBanner.this, context, notice);
                    }
                });
    }

    /**
     * Keeps its own list, so later changes to a caller's list do not reach the adapter; setNotices
     * refills that list in place, so the adapter set on the flipper is never replaced.
     */
    private static class NoticeAdapter extends BaseAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        private Context context;
        private List<PushNotice.NoticeListBean> notices = new ArrayList<>();

        public NoticeAdapter(Context context, List<PushNotice.NoticeListBean> notices) {
            this.context = context;
            this.notices.addAll(notices);
        }

        /**
         * Returns the live internal list, not a copy; isNoticeListChanged only reads it.
         */
        public List<PushNotice.NoticeListBean> getNotices() {
            return notices;
        }

        public void setNotices(List<PushNotice.NoticeListBean> notices) {
            if (PatchProxy.isSupport(new Object[]{notices}, this, changeQuickRedirect, false, 14664, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{notices}, this, changeQuickRedirect, false, 14664, new Class[]{List.class}, Void.TYPE);
                return;
            }
            // Clear then addAll keeps the same list object, which getNotices and the click
            // listeners read.
            this.notices.clear();
            this.notices.addAll(notices);
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14665, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14665, null, Integer.TYPE)).intValue();
            }
            return notices.size();
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14666, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14666, new Class[]{Integer.TYPE}, Object.class);
            }
            return notices.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they are not stable across list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 14667, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 14667, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            ViewHolder viewHolder;
            View view;
            // Holder pattern: a new row is inflated once and its TextView cached in the tag;
            // recycled rows read it back from the tag, so every row must come from this method.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(context, R.layout.adapter_push_notice, null);
                viewHolder.titleView = view.findViewById(R.id.tv_notice);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Fixed prefix followed by the notice title.
            viewHolder.titleView.setText("\u4f01\u4e1a\u516c\u544a\uff1a" + notices.get(position).getTitle());
            // A new listener is attached on each bind; it looks up the notice at click time from
            // the adapter's current list using the bound position.
            viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14668, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14668, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    PushNotice.NoticeListBean notice = notices.get(position);
                    Intent it = new Intent(context, WebViewActivity.class);
                    // The detail URL is built from the login token plus the notice's id and type.
                    it.putExtra("WEB_URL", ApiUrls.getNoticeDetailsUrl(MainApplication.getInstance().getLoginInfo().getToken(), notice.getNoticeId(), notice.getNoticeType()));
                    it.putExtra("title_name", "\u516c\u544a\u8be6\u60c5");
                    context.startActivity(it);
                }
            });
            return view;
        }

        /**
         * Caches the row's title TextView so getView avoids repeated findViewById on recycled
         * rows.
         */
        static class ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            TextView titleView;

            ViewHolder() {
            }
        }
    }
}
