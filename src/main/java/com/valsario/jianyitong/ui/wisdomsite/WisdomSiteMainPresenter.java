/*
 * Presenter for one project's smart-site dashboard, built on the view from ViewPagerContract.
 * openDetail must run first, because it stores the context, projectId, projectName and panelWidth
 * that every later request and layout step reads. loadData then resets the view, builds a
 * two-column grid of feature tabs filtered by permission, and sends POST requests for the project
 * text, the picture pager and the history alarm count. onAutoPlay starts a repeating poll of
 * today's alarms; each reply works out the unread count against the day and count saved in
 * ShareData, rebuilds the tab badges, updates the counters, and refills a ViewFlipper while
 * animating the width of an alarm panel. Clicking a tab starts the matching activity with the
 * projectId.
 */
package com.valsario.jianyitong.ui.wisdomsite;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.components.support.RxFragmentActivity;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.yunlan.WisdomMainTabAdapter;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.socket.SocketManager;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.contract.ViewPagerContract;
import com.valsario.jianyitong.model.yunlan.WisdomAlarmCountBean;
import com.valsario.jianyitong.model.yunlan.WisdomMainTabBean;
import com.valsario.jianyitong.model.yunlan.WisdomProjectInfo;
import com.valsario.jianyitong.model.yunlan.WisdomProjectPic;
import com.valsario.jianyitong.model.yunlan.WisdomTodayAlarmBean;
import com.valsario.jianyitong.mvp.base.BasePresenter;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.webSocket.listener.SocketListener;
import com.valsario.jianyitong.ui.wisdomsite.environmental.EnvironmentalActivity;
import com.valsario.jianyitong.ui.wisdomsite.floodseason.FloodSeasonMainActivity;
import com.valsario.jianyitong.ui.wisdomsite.helmet.HelmetPositioningActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.PeopleHomeActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.vehicle.CarHomeActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.warning.WarningHomeActivity;
import com.valsario.jianyitong.ui.wisdomsite.monitoring.elevator.ElevatorHomeActivity;
import com.valsario.jianyitong.ui.wisdomsite.monitoring.towercrane.TowerCraneHomeActivity;
import com.valsario.jianyitong.ui.wisdomsite.monitoring.video.VideoHomeActivity;
import com.valsario.jianyitong.ui.wisdomsite.violation.ViolationCaptureActivity;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.ZoomOutPageTransformer;
import com.valsario.jianyitong.view.MyLinearIndicatorView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.nio.ByteBuffer;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class WisdomSiteMainPresenter extends BasePresenter<ViewPagerContract.ViewPagerView> implements ViewPagerContract.ViewPagerPresenter, BaseQuickAdapter.OnItemClickListener {
    /**
     * 报警时间
     */
    private static final String ALARM_TIME_KEY = "KEY_YN_ALARM_TIME";
    /**
     * 报警总数
     */
    private static final String ALARM_COUNT_KEY = "KEY_YN_ALARM_COUNT";
    /**
     * Set by openDetail and cleared by releaseViews; it tags every request, starts every activity
     * and is cast to WisdomSiteMainActivity when polling begins.
     */
    private Context context;
    private WisdomMainTabAdapter tabAdapter;
    /**
     * True when the last reload of the flipper had at least one alarm; only then does
     * onIndicatorChanged resize the panel.
     */
    private boolean hasAlarms;
    /**
     * Alarm list from the previous poll reply, or null before the first reply; showAlarmFlipper
     * compares against it to skip needless rebuilds.
     */
    private List<WisdomTodayAlarmBean.AlarmInfoBean> alarmInfos;
    /**
     * Size of the latest today-alarm list, shown in the third text and saved by saveAlarmState as
     * the count already seen.
     */
    private int todayAlarmCount;
    /**
     * Filled by loadAlarmCount and shown on every poll; it stays 0 if that reply has not arrived
     * yet.
     */
    private int historyAlarmCount;
    private int projectId;
    /**
     * Two thirds of the screen width, for example 1080 px gives 720; it is the largest panel width
     * and also the animation length in milliseconds.
     */
    private int panelWidth;
    private String projectName;
    /**
     * Last value passed to setScrollRange, used as the offset in onIndicatorChanged.
     */
    private int scrollRange;
    /**
     * Both socket fields are set by connectSocket and nulled by releaseSocket, so releaseSocket
     * relies on connectSocket having run first.
     */
    private SocketManager socketManager;
    private SocketListener socketListener;
    /**
     * Backgrounds alternate by tab index: even tabs get the first drawable and odd tabs the
     * second.
     */
    private int[] tabBackgrounds = new int[]{
            R.drawable.gradient_yl_video, R.drawable.gradient_yl_manager
    };

    /**
     * Expects openDetail to have run. The grid is built before any request, so tabAdapter exists
     * by the time a poll reply calls refreshTabs.
     */
    @Override
    public void loadData() {
        view.hideEmpty();
        view.setCurrentItem(0);
        view.refresh();

        setAlarmSwitchState();
        initTabGrid();
        loadProjectInfo();
        loadProjectPics();
        loadAlarmCount();
    }

    /**
     * Polling starts here and not in loadData, so it runs only when the view calls this method.
     */
    @Override
    public void onAutoPlay() {
        startAlarmPolling();
    }

    @Override
    public void setScrollRange(int top) {
        scrollRange = top;
    }

    /**
     * Moves the panel width by the gap between the index and scrollRange. For example, panelWidth
     * 720, scrollRange 5 and index 2 give 717; setPanelWidth clamps the result to the range
     * 0..panelWidth.
     */
    @Override
    public void onIndicatorChanged(int index) {
        if (hasAlarms) {
            int currentWidth = panelWidth - (scrollRange - index);
            setPanelWidth(currentWidth);
        }
    }


    /**
     * Reached from onItemClick for the tab built under the system.alarm permission. It opens the
     * warning screen for this project, then saves today's date and count so the next
     * countUnreadAlarms treats those alarms as read.
     */
    @Override
    public void onStop() {
        Intent intent = new Intent(context, WarningHomeActivity.class);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
        saveAlarmState();
    }

    /**
     * Must be called before loadData. The panel width is fixed here from the screen width using
     * integer division, so 1081 px gives 720.
     */
    @Override
    public void openDetail(Context context, int projectId, String projectName) {
        panelWidth = CommonUtils.getScreenWidth(context) * 2 / 3;
        this.context = context;
        this.projectId = projectId;
        this.projectName = projectName;
    }

    /**
     * Drops the references kept by this presenter; methods that use context or tabAdapter must not
     * run afterwards.
     */
    public void releaseViews() {
        context = null;
        tabAdapter = null;
    }

    /**
     * Sets the second tab text from the reply. Tagging with context lets OkGo cancel every request
     * from this screen by that tag.
     */
    private void loadProjectInfo() {
        PostRequest<WisdomProjectInfo> request = OkGo.<WisdomProjectInfo>post(ApiEndpoints.projectInfoUrl).tag(context)
                .params("projectId", projectId);

        request.execute(new CustomJsonCallBack<WisdomProjectInfo>(context, true) {
            @Override
            public void showError(String msg, String status) {
                CommonUtils.showErrorToast(context, msg);
            }

            @Override
            public void onDataReceived(WisdomProjectInfo data) {
                handleProjectInfo(data);
            }

            void handleProjectInfo(WisdomProjectInfo data) {
                // The reply can arrive after the view has detached, so each handler returns early
                // rather than touch the view.
                if (!isViewAttached()) {
                    return;
                }
                WisdomProjectInfo.DataBean dataBean = data.getData();
                WisdomProjectInfo.DataBean.ProjectInfoBean projectInfoBean = dataBean.getProjectInfo();
                view.getSecondTabText().setText(projectInfoBean.getProjectDescription());
            }
        });
    }

    private void loadProjectPics() {
        PostRequest<WisdomProjectPic> request = OkGo.<WisdomProjectPic>post(ApiEndpoints.projectPicUrl).tag(context).params("projectId", projectId);
        request.execute(new CustomJsonCallBack<WisdomProjectPic>(context, false) {
            @Override
            public void showError(String msg, String status) {
                CommonUtils.showErrorToast(context, msg);
            }

            @Override
            public void onDataReceived(WisdomProjectPic data) {
                handleProjectPics(data);
            }

            // Passes the picture list to the pager; a null list yields zero pages through
            // ImgPagerAdapter.getCount.
            void handleProjectPics(WisdomProjectPic data) {
                if (!isViewAttached()) {
                    return;
                }
                WisdomProjectPic.DataBean dataBean = data.getData();
                List<WisdomProjectPic.DataBean.ProjectPicBean> projectPicBeans = dataBean.getProjectPic();
                showProjectPictures(projectPicBeans);
            }
        });
    }

    private void loadAlarmCount() {
        PostRequest<WisdomAlarmCountBean> request = OkGo.<WisdomAlarmCountBean>post(ApiEndpoints.alarmCountUrl).tag(context)
                .params("projectId", projectId);
        request.execute(new CustomJsonCallBack<WisdomAlarmCountBean>(context, false) {
            @Override
            public void showError(String msg, String status) {
                CommonUtils.showErrorToast(context, msg);
            }

            @Override
            public void onDataReceived(WisdomAlarmCountBean data) {
                handleAlarmCount(data);
            }

            // Only stores the history count; it is shown on the next poll through
            // updateAlarmTexts, not here.
            void handleAlarmCount(WisdomAlarmCountBean data) {
                if (!isViewAttached()) {
                    return;
                }
                WisdomAlarmCountBean.DataBean.AlarmCountBean alarmCountBean = data.getData().getAlarmCount();
                historyAlarmCount = alarmCountBean.getHistoryAlarmCount();
            }
        });
    }

    /**
     * The first tick comes after 500 ms and then one every 10 s, each calling loadTodayAlarms.
     * bindUntilEvent(STOP) ends the stream when the activity stops, so onAutoPlay has to be called
     * again to resume; the cast requires context to be a WisdomSiteMainActivity.
     */
    private void startAlarmPolling() {
        RxFragmentActivity activity = (WisdomSiteMainActivity) context;
        Observable.interval(500, 10 * 1000, TimeUnit.MILLISECONDS)
                .compose(activity.bindUntilEvent(ActivityEvent.STOP))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Long>() {
                    @Override
                    public void onNext(Long tick) {
                        loadTodayAlarms();
                    }
                });
    }

    /**
     * Opens a socket through SocketManager, passing this presenter with the listener. On open it
     * shows a toast and sends a fixed string; incoming text messages only show their event name,
     * and failures show the code.
     */
    public void connectSocket() {
        socketManager = SocketManager.forType(34);
        socketListener = new SocketListener<String>(context) {

            @Override
            public void onOpen() {
                super.onOpen();
                CommonUtils.showSuccessToast(context, "连接成功！");
                socketManager.send("demoUser");
            }

            @Override
            public void onMessage(String event, String message) {
                CommonUtils.showSuccessToast(context, "" + event);
            }

            @Override
            public void onFailure(String code, String error, Exception errorThrowable) {
                CommonUtils.showErrorToast(context, code);
            }

            @Override
            public void onBinaryMessage(ByteBuffer data) {
                super.onBinaryMessage(data);
            }

            @Override
            public void detach() {
                super.detach();
            }

            @Override
            public void onConnectionChanged(boolean active) {
                super.onConnectionChanged(active);
            }
        };
        // The same presenter and listener pair must be passed to disconnect in releaseSocket.
        socketManager.connect(this, socketListener);
    }

    public void releaseSocket() {
        socketManager.disconnect(this, socketListener);
        socketManager = null;
        socketListener = null;
    }

    /**
     * Each permission that passes adds one tab, so the order of these checks sets the grid order.
     * Only the tab under system.alarm carries alarmCount as its badge; every other tab gets 0.
     */
    private List<WisdomMainTabBean> buildTabs(int alarmCount) {
        List<WisdomMainTabBean> tabs = new ArrayList<>();
        if (PermissionManager.checkPermission("project.wisdomSite.camera")) {
            tabs.add(new WisdomMainTabBean("视频监控", R.drawable.ic_yl_tab_video, 0));
        }

        if (PermissionManager.checkPermission("project.wisdomSite.user")) {
            tabs.add(new WisdomMainTabBean("人员管理", R.drawable.ic_yl_tab_people, 0));
        }

        if (PermissionManager.checkPermission("project.wisdomSite.towerCrane")) {
            tabs.add(new WisdomMainTabBean("塔机监控", R.drawable.ic_yl_tab_crane, 0));
        }

        if (PermissionManager.checkPermission("project.wisdomSite.vehicle")) {
            tabs.add(new WisdomMainTabBean("车辆管理", R.drawable.ic_yl_tab_car, 0));
        }

        if (PermissionManager.checkPermission("project.wisdomSite.elevator")) {
            tabs.add(new WisdomMainTabBean("升降机监控", R.drawable.ic_yl_tab_elevator, 0));
        }

        if (PermissionManager.checkPermission("project.wisdomSite.system.alarm")) {
            tabs.add(new WisdomMainTabBean("预警管理", R.drawable.ic_yl_tab_alarm, alarmCount));
        }

        if (PermissionManager.checkPermission("project.wisdomSite.green")) {
            tabs.add(new WisdomMainTabBean("环境监控", R.drawable.ic_tab_zh_hj, 0));
        }

        if (PermissionManager.checkPermission("project.wisdomSite.floodSeason")) {
            tabs.add(new WisdomMainTabBean("汛期监测", R.drawable.ic_tab_zh_xq, 0));
        }

        if (PermissionManager.checkPermission("project.wisdomSite.helmet")) {
            tabs.add(new WisdomMainTabBean("安全帽定位", R.drawable.icon_helmpt, 0));
        }

        if (PermissionManager.checkPermission("project.wisdomSite.camera.recognition")) {
            tabs.add(new WisdomMainTabBean("违规抓拍", R.drawable.icon_monitor, 0));
        }

        // With five tabs, indexes 0, 2 and 4 get the first background and indexes 1 and 3 get the
        // second.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setBackgroundDrawable(tabBackgrounds[i % 2]);
        }

        return tabs;
    }

    /**
     * Two columns with 10 dp on each side of every item. The tabs start with a badge of 0 until
     * the first poll reply calls refreshTabs.
     */
    private void initTabGrid() {
        RecyclerView recyclerView = view.getRecyclerView();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setNestedScrollingEnabled(false);
        MyGridDecoration decoration = new MyGridDecoration(context);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(gridLayoutManager);
        List<WisdomMainTabBean> tabs = buildTabs(0);
        tabAdapter = new WisdomMainTabAdapter(tabs);
        tabAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(tabAdapter);
    }

    /**
     * Runs on each polling tick. The handler sets todayAlarmCount first, because updateAlarmTexts
     * shows it, then badges the tabs, updates the texts and refreshes the flipper.
     */
    private void loadTodayAlarms() {
        PostRequest<WisdomTodayAlarmBean> request = OkGo.<WisdomTodayAlarmBean>post(ApiEndpoints.todayAlarmInfoUrl).tag(context)
                .params("projectId", projectId);

        request.execute(new CustomJsonCallBack<WisdomTodayAlarmBean>(context, false) {
            @Override
            public void showError(String msg, String status) {
                CommonUtils.showErrorToast(context, msg);
            }

            @Override
            public void onDataReceived(WisdomTodayAlarmBean data) {
                handleTodayAlarms(data);
            }

            void handleTodayAlarms(WisdomTodayAlarmBean data) {
                if (!isViewAttached()) {
                    return;
                }
                WisdomTodayAlarmBean.DataBean dataBean = data.getData();
                todayAlarmCount = data.getData().getAlarmInfo().size();
                int alarmCount = countUnreadAlarms(dataBean);
                refreshTabs(alarmCount);
                updateAlarmTexts(alarmCount);
                showAlarmFlipper(dataBean.getAlarmInfo());
            }
        });
    }

    /**
     * 计算未读的报警条数
     */
    private int countUnreadAlarms(WisdomTodayAlarmBean.DataBean dataBean) {
        String currentTime = CommonUtils.formatDateChineseDay(new Date().getTime());
        int todayAlarmCount = dataBean.getAlarmInfo().size();
        String oldTime = ShareData.getString(context, ALARM_TIME_KEY);
        int oldAlarmCount = ShareData.getInt(context, ALARM_COUNT_KEY);
        if (oldTime != null && oldTime.equals(currentTime)) {
            // 时间相同，认为还是同一天的报警，该次报警是增量
            return todayAlarmCount - oldAlarmCount;
        }
        return todayAlarmCount;
    }

    /**
     * 存储新的报警状态
     */
    private void saveAlarmState() {
        String currentTime = CommonUtils.formatDateChineseDay(new Date().getTime());
        ShareData.putString(context, ALARM_TIME_KEY, currentTime);
        ShareData.putInt(context, ALARM_COUNT_KEY, todayAlarmCount);
    }

    /**
     * 展开或收缩预警信息面板
     */
    private void animatePanel(boolean expand) {
        ValueAnimator animator = new ValueAnimator();
        int from = view.getContentView().getWidth();
        if (expand) {
            animator.setIntValues(from, panelWidth);
            animator.setDuration(panelWidth);
        } else {
            animator.setIntValues(from, 0);
            animator.setDuration(panelWidth);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                setPanelWidth(value);
            }
        });
        animator.start();
    }

    /**
     * Clamps the width to 0..panelWidth before setting the alpha, so -5 becomes 0 and 800 becomes
     * 720; the alpha is always taken from the clamped width.
     */
    private void setPanelWidth(int value) {
        if (view != null) {
            View content = view.getContentView();
            ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
            layoutParams.width = value;
            if (value < 0) {
                layoutParams.width = 0;
            } else if (value > panelWidth) {
                layoutParams.width = panelWidth;
            }
            float alpha = computeAlpha(layoutParams.width);
            content.setAlpha(alpha);
            content.setLayoutParams(layoutParams);
        }
    }

    /**
     * The first text shows the unread count and the fourth the history count. The first is hidden
     * when the user lacks the alarm permission or the count is zero or less.
     */
    private void updateAlarmTexts(int alarmCount) {
        TextView textView1 = view.getFirstTabText();
        TextView textView2 = view.getFourthTabText();
        TextView textView3 = view.getThirdTabText();

        textView1.setText(MessageFormat.format("{0}", alarmCount));
        textView2.setText(MessageFormat.format("{0}", historyAlarmCount));
        textView3.setText(MessageFormat.format("{0}", todayAlarmCount));
        if (!PermissionManager.checkPermission("project.wisdomSite.system.alarm")) {
            textView1.setVisibility(View.GONE);
        } else if (alarmCount <= 0) {
            textView1.setVisibility(View.GONE);
        } else {
            textView1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the contents of the adapter's own list in place and then notifies it, so the
     * adapter keeps the same list object.
     */
    private void refreshTabs(int alarmCount) {
        List<WisdomMainTabBean> tabs = buildTabs(alarmCount);
        tabAdapter.getData().clear();
        tabAdapter.getData().addAll(tabs);
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * The panel fades in over the first half of its width. With panelWidth 720, a width of 180
     * gives 180 / 360 = 0.5, and anything above 360 gives 1.
     */
    private float computeAlpha(float value) {
        if (value * 2 > panelWidth) {
            return 1f;
        }
        float alpha;
        alpha = value / (panelWidth / 2.0F);
        return alpha;
    }

    /**
     * Passes true only when the user does not hold the alarm permission.
     */
    private void setAlarmSwitchState() {
        boolean show = !PermissionManager.checkPermission("project.wisdomSite.system.alarm");
        view.setInteractive(show);
    }

    /**
     * 格式化设备时间
     */
    private String formatDeviceTime(String time) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date;
        try {
            date = formatter.parse(time);
            return CommonUtils.formatRelativeDateTime(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Views are rebuilt only on the first reply or when alarmsChanged reports a change, so an
     * unchanged list keeps its flip position. Each alarm text is sized to panelWidth less 105 dp.
     * An empty list collapses the panel and stops flipping, and alarmInfos is updated in every
     * case.
     */
    private void showAlarmFlipper(List<WisdomTodayAlarmBean.AlarmInfoBean> data) {
        ViewFlipper flipper = view.getViewFlipper();
        // 当前的报警信息和上一条不一致，则重新加载数据并开启轮播
        if (alarmInfos == null || alarmsChanged(data)) {
            flipper.removeAllViews();
            for (WisdomTodayAlarmBean.AlarmInfoBean alarmInfoBean : data) {
                View inflate = View.inflate(context, R.layout.item_viewflipper, null);
                TextView alarmTime = inflate.findViewById(R.id.alarmTime);
                TextView alarmInfo = inflate.findViewById(R.id.alarmInfo);

                alarmTime.setText(formatDeviceTime(alarmInfoBean.getDeviceTime()));
                alarmInfo.setText(alarmInfoBean.getAlarmContent());
                flipper.addView(inflate);

                ViewGroup.LayoutParams layoutParams = alarmInfo.getLayoutParams();
                int width = panelWidth - CommonUtils.dpToPx(context, 105.0F);
                layoutParams.width = width;
                alarmInfo.setLayoutParams(layoutParams);
            }
            hasAlarms = data.size() > 0;
            animatePanel(hasAlarms);
            if (data.size() > 0) {
                flipper.setAutoStart(true);
                flipper.setFlipInterval(4000);
                flipper.startFlipping();
            } else {
                flipper.stopFlipping();
            }
        }
        alarmInfos = data;
    }

    /**
     * Lists of different sizes count as changed. Lists of the same size are compared item by item
     * through toString. A null list on either side counts as unchanged.
     */
    private boolean alarmsChanged(List<WisdomTodayAlarmBean.AlarmInfoBean> nextAlarmInfos) {
        if (alarmInfos != null && nextAlarmInfos != null &&
                alarmInfos.size() != nextAlarmInfos.size()) {
            return true;
        }
        if (alarmInfos != null && nextAlarmInfos != null) {
            for (int i = 0; i < nextAlarmInfos.size(); i++) {
                if (!alarmInfos.get(i).toString().equals(nextAlarmInfos.get(i).toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a new adapter on every call and keeps the indicator in step with the selected page;
     * the indicator count comes from the adapter, so a null list gives 0.
     */
    private void showProjectPictures(List<WisdomProjectPic.DataBean.ProjectPicBean> data) {
        MyLinearIndicatorView indicatorView = view.getIndicatorView();
        ImgPagerAdapter adapter = new ImgPagerAdapter(context, data);
        ViewPager viewPager = view.getViewPager();
        viewPager.setPageMargin(20);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                indicatorView.setSelectIndicatorPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        indicatorView.setIndicatorCount(adapter.getCount());
    }

    /**
     * Dispatches on the tab's label, which must match the labels used in buildTabs exactly; a
     * label with no case does nothing. Only the people tab also passes projectName, and the alarm
     * tab goes through onStop so that its read state is saved.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        String tabName = ((WisdomMainTabAdapter) adapter).getItem(position).getTabName();
        switch (tabName) {
            case "环境监控":
                Intent environmental = new Intent(context, EnvironmentalActivity.class);
                environmental.putExtra("projectId", projectId);
                context.startActivity(environmental);
                break;
            case "汛期监测":
                Intent floodseason = new Intent(context, FloodSeasonMainActivity.class);
                floodseason.putExtra("projectId", projectId);
                context.startActivity(floodseason);
                break;
            case "视频监控":
                Intent video = new Intent(context, VideoHomeActivity.class);
                video.putExtra("projectId", projectId);
                context.startActivity(video);
                break;
            case "人员管理":
                Intent people = new Intent(context, PeopleHomeActivity.class);
                people.putExtra("projectId", projectId);
                people.putExtra("projectName", projectName);
                context.startActivity(people);
                break;
            case "塔机监控":
                Intent towerCrane = new Intent(context, TowerCraneHomeActivity.class);
                towerCrane.putExtra("projectId", projectId);
                context.startActivity(towerCrane);
                break;
            case "升降机监控":
                Intent elevator = new Intent(context, ElevatorHomeActivity.class);
                elevator.putExtra("projectId", projectId);
                context.startActivity(elevator);
                break;
            case "车辆管理":
                Intent car = new Intent(context, CarHomeActivity.class);
                car.putExtra("projectId", projectId);
                context.startActivity(car);
                break;
            case "预警管理":
                onStop();
                break;
            case "安全帽定位":
                Intent intent = new Intent(this.context, HelmetPositioningActivity.class);
                intent.putExtra("projectId", projectId);
                this.context.startActivity(intent);
                break;
            case "违规抓拍":
                Intent violationCapture = new Intent(this.context, ViolationCaptureActivity.class);
                violationCapture.putExtra("projectId", projectId);
                this.context.startActivity(violationCapture);
                break;
        }


    }

    /**
     * Adds 10 dp on every side of each item, so neighbouring tabs end up 20 dp apart.
     */
    static class MyGridDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public MyGridDecoration(Context context) {
            super();
            spacing = CommonUtils.dpToPx(context, 10.0F);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(spacing, spacing, spacing, spacing);
        }
    }

    /**
     * Pages for the project pictures; a null list gives a count of 0.
     */
    static class ImgPagerAdapter extends PagerAdapter {
        private Context context;
        private List<WisdomProjectPic.DataBean.ProjectPicBean> pictures;

        public ImgPagerAdapter(Context context, List<WisdomProjectPic.DataBean.ProjectPicBean> pictures) {
            this.context = context;
            this.pictures = pictures;
        }

        @Override
        public int getCount() {
            return pictures != null ? pictures.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * Returns the inflated page itself as the key, which is why isViewFromObject can compare
         * by identity.
         */
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = View.inflate(context, R.layout.view_yl_project_img_pager, null);
            ImageView img = view.findViewById(R.id.img);
            GlideImageLoader.loadSizedCentered(context, img, pictures.get(position).getPicUrl());
            container.addView(view);
            return view;
        }

        /**
         * Removes the same view that instantiateItem added and returned as the key.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
