/*
 * Shows a person's business card: name, avatar, description, like and favorite state, their
 * project list and a sideways, paged strip of people who viewed the card. onCreate binds views,
 * then listeners, registers a refresh receiver, and finally reads the "type" and "userId" extras,
 * which decide in loadData what to fetch. The network callbacks write results into shared fields
 * (user, project, praiseState, favoriteState, pageIndex) that the click handlers later read.
 * Tapping a viewer in the strip opens another instance of this activity, up to three levels deep.
 * Every method first offers its call to the hot-patch hook through changeQuickRedirect, and skips
 * its body when a patch handles it.
 */
package com.valsario.jianyitong.ui.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.MyBuCardAdapter;
import com.valsario.jianyitong.adapter.ProjectAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CustomProjectBean;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.model.UserPraiseBean;
import com.valsario.jianyitong.model.WhoSawHimBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.NoScrollListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyBuCardActivity extends BaseActivity implements View.OnClickListener,
        MyBuCardAdapter.OnUserClickListener {

    /**
     * Static hook for the hot-patch library; while it holds no patch, every PatchProxy.isSupport
     * check below is false and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Card owner's data, from the "mUser" extra (type 1), from loadUserInfo, or from
     * loadCurrentUser after a refresh broadcast; showUserInfo and the avatar click read it.
     */
    private UserInfoResult.User user;
    private CircleImageView avatarView;
    private TextView nameText;
    private LinearLayout praiseLayout, starLayout;
    private TextView synopsisText;
    private View errorView;
    private NoScrollListView projectListView;
    private ImageView praiseIcon, starIcon;
    private TextView praiseText, starText, titleText, subtitleText, infoText, countText;
    private ImageView backButton;
    private MyBuCardAdapter adapter;
    /**
     * Id of the card owner from the "userId" extra; -1 means none was given, and every network
     * method that reads this field returns early on it.
     */
    private int userId = -1;
    private Animation shakeAnimation;
    private Animation smallAnimation;
    private RecyclerView recyclerView;
    /**
     * Next page of viewers to request; loadWhoSawHim sets it to 2 after a first load and adds one
     * after each further load.
     */
    private int pageIndex = 1;
    /**
     * Page count reported by the last viewer response, compared with pageIndex to decide whether
     * more pages remain.
     */
    private int pageTotal;
    /**
     * True while a viewer page request is outstanding, so the strip does not request it again.
     */
    private boolean loadingMore;
    /**
     * Reused single-entry list handed to PhotoActivity; it is cleared before each use so it never
     * holds more than the current avatar.
     */
    private List<String> photoUrls = new ArrayList<>();
    /**
     * Launch mode from the "type" extra, default 1; loadData treats 3 as opened from another card,
     * 1 as opened with a ready user object, and anything else as lookup by userId only.
     */
    private int type;
    /**
     * How many cards deep this instance sits, read from the "myBuCard" extra in type 3;
     * onUserClick refuses to open a deeper card once it reaches 3.
     */
    private int viewDepth = 0;
    /**
     * Summary of the person tapped on the previous card, shown at once by showViewerInfo while the
     * full profile loads.
     */
    private WhoSawHimBean.UserListBean.UserViewListBean viewer;
    private ImageView headerImage;
    /**
     * Last project response; the project list's item click reads the tapped entry from it, so it
     * stays null until loadProjects succeeds.
     */
    private CustomProjectBean project;
    private ProjectAdapter projectAdapter;
    /**
     * Like state as a string, "0" for not liked and anything else for liked; onClick reads it to
     * choose between praise and cancelPraise.
     */
    private String praiseState = "0";
    /**
     * Favorite state, kept the same way as praiseState and read by onClick to choose between
     * favorite and cancelFavorite.
     */
    private String favoriteState = "0";
    /**
     * Counts copied from the user in showUserInfo; the favorite callbacks move favoriteNumber up
     * or down by one.
     */
    private int praiseNumber;
    private int favoriteNumber;
    /**
     * Kept in a field so onDestroy can unregister the same receiver that registerRefreshReceiver
     * registered.
     */
    private BroadcastReceiver refreshReceiver;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15624, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15624, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The views must be bound before listeners attach to them, and the receiver and adapter
        // must exist before readIntentExtras starts requests whose callbacks touch them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mybucard_activity_layout);
        initViews();

        bindListeners();
        registerRefreshReceiver();


        readIntentExtras();
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15643, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15643, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        // Unregisters the receiver registered in onCreate; the null check covers the case where
        // registration never ran.
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
        viewDepth--;
    }

    /**
     * Builds and registers a receiver for two broadcast actions, so changes made on other screens
     * are shown on this card while it is alive.
     */
    private void registerRefreshReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15635, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15635, null, Void.TYPE);
            return;
        }
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 15657, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 15657, new Class[]{Context.class, Intent.class}, Void.TYPE);
                    return;
                }
                // A main_result broadcast reloads the signed-in user's profile; a
                // refresh_AddProject_list broadcast reloads the projects of whoever is held in
                // user.
                String action = intent.getAction();
                if (action.equals("com.zjyt.jyt.main_result")) {
                    loadCurrentUser();
                } else if (action.equals("com.zjyt.jyt.refresh_AddProject_list")) {
                    if (user != null) {
                        loadProjects(user.getUserId());
                    }
                }
            }
        };

        IntentFilter refreshFilter = new IntentFilter();
        refreshFilter.addAction("com.zjyt.jyt.main_result");
        refreshFilter.addAction("com.zjyt.jyt.refresh_AddProject_list");
        registerReceiver(refreshReceiver, refreshFilter);
    }

    /**
     * Reads the launch mode and owner id, then starts loading; it runs last in onCreate because
     * loadData uses views and the adapter that are set up earlier.
     */
    private void readIntentExtras() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15627, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15627, null, Void.TYPE);
            return;
        }
        type = getIntent().getIntExtra("type", 1);
        userId = getIntent().getIntExtra("userId", -1);
        loadData();
    }

    /**
     * Attaches click handlers, the load-more scroll listener and the project click handler, and
     * loads the two icon animations that onClick plays.
     */
    private void bindListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15626, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15626, null, Void.TYPE);
            return;
        }
        // Only the avatar and back button are wired here; the like and favorite rows get their
        // listener in loadData, and only for launch modes other than 1.
        avatarView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        adapter.setListener(this);
        //底部加载更多的功能
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records whether the last scroll step moved the horizontal strip forward, so that an
            // idle state reached by scrolling back does not trigger a load.
            private boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 15644, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 15644, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads the next page only when scrolling has stopped, the last item is fully
                // visible, the last move was forward, no page request is pending and the adapter
                // still shows its footer; once loadWhoSawHim hides the footer, no more pages are
                // requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1
                        && scrolledDown && adapter.isFooterVisible() && !loadingMore) {
                    loadWhoSawHim(1);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 15645, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 15645, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // The strip uses a horizontal layout manager, so forward movement shows up in dx,
                // not dy.
                scrolledDown = dx > 0;
            }
        });
        //项目点击事件
        projectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 15653, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 15653, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                // Opens the project screen in mode 3; the tapped project is added only when a
                // project response exists, and position is used directly as an index into
                // getProjectList().
                Intent intent = new Intent(MyBuCardActivity.this, AddProjectActivity.class);
                intent.putExtra("type", 3);
                if (project != null) {
                    intent.putExtra("ProjectListBean", (Serializable) project.getProjectList().get(position));
                }
                startActivity(intent);
            }
        });

        // Loaded once and reused: smallAnimation plays when liking or favoriting, shakeAnimation
        // when undoing.
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        smallAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_small);
    }


    /**
     * Looks up the card's views and sets up the viewer strip as a horizontal list backed by
     * MyBuCardAdapter.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15625, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15625, null, Void.TYPE);
            return;
        }
        avatarView = findViewById(R.id.mybucard_Circle);
        nameText = findViewById(R.id.mybucard_name);
        praiseLayout = findViewById(R.id.mybucard_praise);
        starLayout = findViewById(R.id.mybucard_star);
        synopsisText = findViewById(R.id.mybucard_synopsis_text);
        errorView = findViewById(R.id.loadErrorView);
        projectListView = findViewById(R.id.mybucard_listView);
        praiseIcon = findViewById(R.id.praiseImage);
        starIcon = findViewById(R.id.starImage);
        praiseText = findViewById(R.id.praiseText);
        starText = findViewById(R.id.starText);
        backButton = findViewById(R.id.btn_back);

        //cycleView等item的初始化
        recyclerView = findViewById(R.id.recycleView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyBuCardAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fills the card from user, and returns without change when user or its user name is null.
     */
    public void showUserInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15634, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15634, null, Void.TYPE);
            return;
        }
        if (user == null || user.getUserName() == null) {
            return;
        }
        // Server values replace the "0" defaults only when they are non-empty, so a blank field
        // leaves the last known state in place.
        if (!TextUtils.isEmpty(user.getIsFavorite()) && user.getIsFavorite() != null) {
            favoriteState = user.getIsFavorite();
        }
        if (!TextUtils.isEmpty(user.getIsPraise()) && user.getIsPraise() != null) {
            praiseState = user.getIsPraise();
        }
        if (praiseState.equals("0")) {
            praiseText.setText("点赞");
        } else {
            praiseText.setText("已赞");
        }
        if (favoriteState.equals("0")) {
            starText.setText("收藏");
        } else {
            starText.setText("已收藏");
        }
        // An empty user name falls back to the mobile number.
        if (TextUtils.isEmpty(user.getUserName())) {
            nameText.setText(user.getMobile());
        } else {
            nameText.setText(user.getUserName());
        }
        // A missing or empty description shows a placeholder text, shown in gray.
        if (user.getDescription() != null && !TextUtils.isEmpty(user.getDescription())) {
            synopsisText.setText(user.getDescription());
        } else {
            synopsisText.setText("未填写");
            synopsisText.setTextColor(getResources().getColor(R.color.gray_115));
        }
        if (!TextUtils.isEmpty(user.getAvatarImgUrl())) {
            ImageLoader.getInstance().displayImage(user.getAvatarImgUrl(), avatarView);
        }
        // The counts are stored but not shown here; only the favorite callbacks change them later.
        praiseNumber = user.getPraiseNumber();
        favoriteNumber = user.getFavoriteNumber();
    }

    /**
     * Shows the summary passed in from the previous card, so name, description and avatar appear
     * before loadUserInfo returns; showUserInfo then replaces them with the full profile.
     */
    public void showViewerInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15633, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15633, null, Void.TYPE);
            return;
        }
        if (viewer == null) {
            return;
        }
        nameText.setText(viewer.getUserName());
        if (viewer.getDescription() != null && !TextUtils.isEmpty(viewer.getDescription())) {
            synopsisText.setText(viewer.getDescription());
        } else {
            synopsisText.setText("未填写");
            synopsisText.setTextColor(getResources().getColor(R.color.gray_115));
        }
        if (!TextUtils.isEmpty(viewer.getAvatarImgUrl())) {
            ImageLoader.getInstance().displayImage(viewer.getAvatarImgUrl(), avatarView);
        }
    }

    /**
     * 收藏
     */
    public void favorite(int userId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(userId)}, this, changeQuickRedirect, false, 15638, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(userId)}, this, changeQuickRedirect, false, 15638, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Skips the request when no owner id is known or when the owner is the signed-in user, so
        // nobody can favorite their own card.
        if (userId == -1) {
            return;
        }
        if (ShareData.getUser() != null && userId == ShareData.getUser().getUserId()) {
            return;
        }
        // The owner id is appended to the URL; the request is tagged with this activity so it can
        // be matched by tag.
        OkGo.<BaseResultModel>get(ApiUrls.addFavoriteUserUrl + userId)
                .tag(this)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 15664, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 15664, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        // Success sets the state to "1" so the next tap on the row runs
                        // cancelFavorite.
                        showCenterToast("收藏成功");
                        favoriteState = "1";
                        favoriteNumber++;
                        starText.setText("已收藏");
                    }

                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 15665, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 15665, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showCenterToast(errorMsg);
                    }
                });
    }

    /**
     * 点赞
     */
    public void praise(int userId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(userId)}, this, changeQuickRedirect, false, 15640, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(userId)}, this, changeQuickRedirect, false, 15640, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Uses the same guards as favorite: no request without an owner id or for one's own card.
        if (userId == -1) {
            return;
        }
        if (ShareData.getUser() != null && userId == ShareData.getUser().getUserId()) {
            return;
        }
        OkGo.<UserPraiseBean>get(ApiUrls.recommendUserPraiseUrl + userId)
                .tag(this)
                .execute(new CustomJsonCallBack<UserPraiseBean>(this) {
                    @Override
                    public void onDataReceived(UserPraiseBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 15670, new Class[]{UserPraiseBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 15670, new Class[]{UserPraiseBean.class}, Void.TYPE);
                            return;
                        }
                        // Only the label and state change; praiseNumber is not updated here.
                        praiseState = "1";
                        praiseText.setText("已赞");
                        showCenterToast("点赞成功");
                    }

                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 15671, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 15671, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showCenterToast(errorMsg);
                    }
                });
    }

    /**
     * RecyclerView联系人点击事件
     */
    @Override
    public void onUserClick(View view, WhoSawHimBean.UserListBean.UserViewListBean userViewListBean, int position) {
        if (PatchProxy.isSupport(new Object[]{view, userViewListBean, new Integer(position)}, this, changeQuickRedirect, false, 15629, new Class[]{View.class, WhoSawHimBean.UserListBean.UserViewListBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, userViewListBean, new Integer(position)}, this, changeQuickRedirect, false, 15629, new Class[]{View.class, WhoSawHimBean.UserListBean.UserViewListBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        //最多只能看3层卡片
        if (viewDepth == 3) {
            return;
        }
        Intent intent = new Intent(MyBuCardActivity.this, MyBuCardActivity.class);
        // The child opens in mode 3 with the tapped viewer's id, its summary for immediate
        // display, and a depth one higher than this card.
        intent.putExtra("type", 3);
        intent.putExtra("userId", userViewListBean.getUserId());
        intent.putExtra("userViewListBean", userViewListBean);
        intent.putExtra("myBuCard", viewDepth + 1);
        startActivity(intent);
    }

    /**
     * 取消收藏
     */
    public void cancelFavorite(int userId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(userId)}, this, changeQuickRedirect, false, 15639, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(userId)}, this, changeQuickRedirect, false, 15639, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Same guards as favorite; with them, a card without an owner id or showing one's own
        // profile never sends the request.
        if (userId == -1) {
            return;
        }
        if (ShareData.getUser() != null && userId == ShareData.getUser().getUserId()) {
            return;
        }
        OkGo.<BaseResultModel>get(ApiUrls.deleteFavoriteUserUrl + userId)
                .tag(this)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 15667, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 15667, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        showCenterToast("取消收藏");
                        // Resets the state to "0" so the next tap runs favorite again, and lowers
                        // the stored count by one.
                        favoriteState = "0";
                        favoriteNumber--;
                        starText.setText("收藏");
                    }

                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 15668, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 15668, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showCenterToast(errorMsg);
                    }
                });
    }

    /**
     * 取消点赞
     */
    public void cancelPraise(int userId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(userId)}, this, changeQuickRedirect, false, 15641, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(userId)}, this, changeQuickRedirect, false, 15641, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Same guards as praise before calling the cancel endpoint.
        if (userId == -1) {
            return;
        }
        if (ShareData.getUser() != null && userId == ShareData.getUser().getUserId()) {
            return;
        }
        OkGo.<UserPraiseBean>get(ApiUrls.recommendUserCancelPraiseUrl + userId)
                .tag(this)
                .execute(new CustomJsonCallBack<UserPraiseBean>(this) {
                    @Override
                    public void onDataReceived(UserPraiseBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 15646, new Class[]{UserPraiseBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 15646, new Class[]{UserPraiseBean.class}, Void.TYPE);
                            return;
                        }
                        // Returns the row to the not-liked label so onClick next calls praise.
                        praiseState = "0";
                        praiseText.setText("点赞");
                        showCenterToast("取消点赞");
                    }

                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 15647, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 15647, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showCenterToast(errorMsg);
                    }
                });
    }

    /**
     * 加载项目列表数据
     */
    public void loadProjects(int userId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(userId)}, this, changeQuickRedirect, false, 15642, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(userId)}, this, changeQuickRedirect, false, 15642, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Returns without a request when the id is -1.
        if (userId == -1) {
            return;
        }
        OkGo.<CustomProjectBean>get(ApiUrls.customProjectPrefixUrlC + userId)
                .tag(this)
                .execute(new CustomJsonCallBack<CustomProjectBean>(this, errorView) {
                    @Override
                    public void onDataReceived(CustomProjectBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 15650, new Class[]{CustomProjectBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 15650, new Class[]{CustomProjectBean.class}, Void.TYPE);
                            return;
                        }
                        // Stored so the project click handler can look up the tapped entry.
                        project = data;
                        projectAdapter = new ProjectAdapter(MyBuCardActivity.this, data);
                        projectListView.setAdapter(projectAdapter);
                    }

                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 15651, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 15651, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showCenterToast(errorMsg);
                    }

                    @Override
                    public void onReloadClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15649, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15649, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        super.onReloadClick(view);
                        loadProjects(userId);
                    }
                });
    }

    /**
     * Chooses what to load from type: mode 3 shows the passed summary and then fetches projects,
     * profile and viewers by id; mode 1 shows the passed user and fetches projects and viewers;
     * any other mode needs a userId and fetches all three.
     */
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15628, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15628, null, Void.TYPE);
            return;
        }
        if (type == 3) {
            viewer = (WhoSawHimBean.UserListBean.UserViewListBean) getIntent().getSerializableExtra("userViewListBean");
            // A mode 3 card opened without the depth extra counts as depth 1.
            viewDepth = getIntent().getIntExtra("myBuCard", 1);
            // The like and favorite rows only respond in modes 3 and other, never in mode 1.
            praiseLayout.setOnClickListener(this);
            starLayout.setOnClickListener(this);
            showViewerInfo();
            loadProjects(userId);
            loadUserInfo(userId);
            loadWhoSawHim(0);
        } else if (type == 1) {
            user = (UserInfoResult.User) getIntent().getSerializableExtra("mUser");
            showUserInfo();
            // Mode 1 fetches nothing without a user object; loadWhoSawHim reads the userId field,
            // not user, so it sends no request when that field is -1.
            if (user != null) {
                loadProjects(user.getUserId());
                loadWhoSawHim(0);
            }
        } else {
            // Without an id nothing can be fetched, so the card stays empty and the like and
            // favorite rows stay unwired.
            if (userId == -1) {
                return;
            }
            loadProjects(userId);
            loadUserInfo(userId);
            loadWhoSawHim(0);
            praiseLayout.setOnClickListener(this);
            starLayout.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15630, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15630, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            // Opens the avatar in PhotoActivity; nothing happens when no user is loaded or its
            // avatar URL is empty.
            case R.id.mybucard_Circle:
                if (user != null) {
                    // The list is filled before the empty check, so on an early return it holds
                    // that empty or null URL until the next tap clears it.
                    photoUrls.clear();
                    photoUrls.add(user.getAvatarImgUrl());
                    if (user.getAvatarImgUrl() == null || TextUtils.isEmpty(user.getAvatarImgUrl())) {
                        return;
                    }
                    Intent photoIntent = new Intent(this, PhotoActivity.class);
                    photoIntent.putExtra("list", (Serializable) photoUrls);
                    startActivity(photoIntent);
                }
                break;
            case R.id.mybucard_praise:
                // The current state chooses the action and animation: "0" plays the small
                // animation and likes, any other value shakes the icon and removes the like.
                if (praiseState.equals("0")) {
                    praiseIcon.startAnimation(smallAnimation);
                    praise(userId);
                } else {
                    praiseIcon.startAnimation(shakeAnimation);
                    cancelPraise(userId);
                }
                break;
            case R.id.mybucard_star:
                // Same pattern as the like row, using favoriteState.
                if (favoriteState.equals("0")) {
                    starIcon.startAnimation(smallAnimation);
                    favorite(userId);
                } else {
                    starIcon.startAnimation(shakeAnimation);
                    cancelFavorite(userId);
                }
                break;
            case R.id.btn_back:
                // Returns result code 1 to the caller before closing.
                setResult(1);
                finish();
                break;
            default:

                break;
        }
    }


    /**
     * 打开我的名片编辑页
     */
    public void openEditPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15631, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15631, null, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, CompileMyBuCardActivity.class);
        if (user != null) {
            intent.putExtra("avatar", user.getAvatarImgUrl());
            // The name extra uses the same mobile-number fallback as showUserInfo.
            if (TextUtils.isEmpty(user.getUserName())) {
                intent.putExtra("name", user.getMobile());
            } else {
                intent.putExtra("name", user.getUserName());
            }
            intent.putExtra("userId", user.getUserId());
            // The job extra is added only when present.
            if (user.getJobName() != null) {
                intent.putExtra("job", user.getJobName());
            }
        }
        startActivity(intent);
    }

    /**
     * 加载联系人信息
     *
     * @param userId 用户ID
     */
    public void loadUserInfo(int userId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(userId)}, this, changeQuickRedirect, false, 15632, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(userId)}, this, changeQuickRedirect, false, 15632, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The id passed in is used as given; unlike the other loaders this method has no -1 check.
        OkGo.<UserInfoResult>get(ApiUrls.recommendUserDetailUrl + userId)
                .tag(this)
                .execute(new CustomJsonCallBack<UserInfoResult>(this, false) {

                    @Override
                    public void onDataReceived(UserInfoResult data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 15654, new Class[]{UserInfoResult.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 15654, new Class[]{UserInfoResult.class}, Void.TYPE);
                            return;
                        }
                        user = data.getUserVo();
                        showUserInfo();
                    }

                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 15655, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 15655, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showCenterToast(errorMsg);
                    }
                });
    }

    /**
     * 加载看过该用户的人
     *
     * @param mode 0代表首次加载 1代表底部滑动加载
     */
    public void loadWhoSawHim(int mode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 15637, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 15637, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (userId == -1) {
            return;
        }
        loadingMore = true;
        // pageIndex is read when the request is built, so the page number is fixed before the
        // response moves it on.
        OkGo.<WhoSawHimBean>get(ApiUrls.userViewUrl + userId)
                .tag(this)
                .params("pageIndex", pageIndex)
                .params("pageSize", 10)
                .execute(new CustomJsonCallBack<WhoSawHimBean>(this, false) {

                    @Override
                    public void onDataReceived(WhoSawHimBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 15661, new Class[]{WhoSawHimBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 15661, new Class[]{WhoSawHimBean.class}, Void.TYPE);
                            return;
                        }
                        loadingMore = false;
                        // Paging trace with pageTotal 3: mode 0 sets pageIndex to 2 and 3 < 2 is
                        // false, so the footer shows; two more loads raise it to 3 and then 4, and
                        // 3 < 4 hides the footer, which stops further loads.
                        pageTotal = data.getUserList().getPageTotal();
                        data.getUserList().getUserViewList().size();
                        // A first load always resets pageIndex to 2, whatever it was before, so a
                        // fresh load starts paging from the second page.
                        if (mode == 0) {
                            adapter.setData(data.getUserList().getUserViewList());
                            pageIndex = 2;
                        } else {
                            adapter.addData(data.getUserList().getUserViewList());
                            pageIndex++;
                        }
                        if (pageTotal < pageIndex) {
                            adapter.setFooterVisible(false);
                        } else {
                            adapter.setFooterVisible(true);
                        }
                    }

                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 15662, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 15662, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        loadingMore = false;
                        showCenterToast(errorMsg);
                    }
                });
    }

    /**
     * Reloads the signed-in user's profile with a POST, stores it through ShareData.saveUser and
     * redraws the card; it is called when the main_result broadcast arrives.
     */
    public void loadCurrentUser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15636, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15636, null, Void.TYPE);
            return;
        }
        OkGo.<UserInfoResult>post(ApiUrls.userDetailUrl)
                .tag(this)
                .execute(new CustomJsonCallBack<UserInfoResult>(this) {

                    @Override
                    public void onDataReceived(UserInfoResult data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 15658, new Class[]{UserInfoResult.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 15658, new Class[]{UserInfoResult.class}, Void.TYPE);
                            return;
                        }
                        // A non-null response is saved; it replaces user and redraws the card
                        // only when the card shows the signed-in user or no one yet.
                        UserInfoResult.User current = data.getUserVo();
                        if (current == null) {
                            return;
                        }
                        ShareData.saveUser(MyBuCardActivity.this, current);
                        int shownId = user != null ? user.getUserId() : userId;
                        if (shownId == -1 || shownId == current.getUserId()) {
                            user = current;
                            showUserInfo();
                        }
                    }

                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 15659, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 15659, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showCenterToast(errorMsg);
                    }
                });
    }
}
