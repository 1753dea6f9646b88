/*
 * Lets the user edit their own card: name, introduction, job label and avatar, with a horizontal,
 * page-by-page list of the users who viewed it. onCreate builds the views, registers a broadcast
 * receiver and wires the listeners, then reads the starting values from the launching Intent and
 * sends GET requests for the viewer list and the region list. Pressing submit chains two POSTs to
 * the user-update URL: first the name with an empty avatar URL, then the name with the
 * introduction; only the second success closes the screen. A new avatar comes from an album
 * broadcast or a camera capture, goes through the crop screen and the Luban chain, is uploaded, and
 * its returned URL is saved by saveProfile. The callbacks share pageIndex, pageTotal, job and
 * cameraImageUri, so the order in which they run matters.
 */
package com.valsario.jianyitong.ui.me;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.MyBuCardAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.InputDialog;
import com.valsario.jianyitong.dialog.SelectPhotoDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CustomRegionBean;
import com.valsario.jianyitong.model.UploadAvatarImgFileBean;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.model.WhoSawHimBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.common.CropImageActivity;
import com.valsario.jianyitong.ui.common.ablum.PhotoAblumActivity;
import com.valsario.jianyitong.ui.me.positionselect.PositionSelectActivity;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.MoneyEditTextUnit;

import com.jakewharton.rxbinding4.widget.RxTextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The activity is itself the click listener for every tappable layout, the target of
 * runtime-permission results and the item-click listener of MyBuCardAdapter, so the three entry
 * points are onClick, onRequestPermissionsResult and onUserClick.
 */
public class CompileMyBuCardActivity extends BaseActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, MyBuCardAdapter.OnUserClickListener {

    /**
     * Every method below first calls PatchProxy.isSupport with this field. When that returns true,
     * the call goes to PatchProxy.accessDispatch or accessDispatchVoid and the method's own body
     * is skipped; otherwise the body runs as written. Each anonymous class declares its own field
     * of the same name for the same check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Request code for CropImageActivity. onActivityResult matches it to read the path of the
     * cropped image from the result's data Uri.
     */
    private static final int REQUEST_CROP = 1234;

    private Button submitButton;
    private CircleImageView headImage;
    /**
     * These layouts only serve as click targets; onClick tells them apart by view id.
     */
    private LinearLayout jobLayout, experienceLayout, areaLayout, nameLayout, headLayout;

    private RecyclerView recyclerView;

    /**
     * Adapter for the viewer list. Its footer visibility is the flag that decides whether
     * scrolling to the end requests another page.
     */
    private MyBuCardAdapter adapter;
    private InputDialog loadingDialog;
    private ContainsEmojiEditText nameEdit;

    private RelativeLayout synopsisLayout;
    private TextView areaText;
    private ImageView backButton;


    private ContainsEmojiEditText synopsisEdit;
    /**
     * Avatar URL, display name and user id come from the launching Intent in initData. userId
     * falls back to -1 when absent, and loadViewers then sends no request.
     */
    private String avatarUrl;
    private String userName;
    private int userId;
    private SelectPhotoDialog photoSelectDialog;
    private ImageView clearNameIcon;
    /**
     * Next viewer page number to request. It starts at 1 for the first load, is set to 2 after a
     * replacing load and is incremented after each appended page.
     */
    private int pageIndex = 1;
    /**
     * Page count reported by the latest viewer response. onViewersLoaded compares it with
     * pageIndex to decide whether the load-more footer stays visible.
     */
    private int pageTotal;
    /**
     * The same code serves for the runtime-permission request and the camera capture.
     * createCameraUri and createCameraUriFromProvider only build a file path when given this
     * value.
     */
    private final int cameraRequestCode = 12345;
    private TextView jobNameText;
    /**
     * Output location handed to the camera app. onActivityResult does not read the capture
     * result's Intent for the image; it passes this stored Uri to the crop screen, so it must be
     * set before the capture starts.
     */
    private Uri cameraImageUri;
    /**
     * Registered in onCreate and unregistered in onDestroy. It carries picked photo paths and
     * job-label updates into this screen.
     */
    private BroadcastReceiver updateReceiver;
    /**
     * Job label text. It is set from the Intent, and the receiver overwrites it with the "job"
     * extra of every broadcast it gets, including null when that extra is missing.
     */
    private String job;
    /**
     * User object from the "mUser" extra. initData reads its description directly to fill the
     * introduction box.
     */
    private UserInfoResult.User user;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15488, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15488, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compilemybucard_activity_layout);
        // initViews must run first. bindListeners attaches to the layouts and adapter it creates,
        // and the setText calls in initData fire the TextWatchers it installs. Those watchers set
        // the submit button's state from the starting name and introduction.
        initViews();
        registerUpdateReceiver();
        bindListeners();
        initData();

    }

    /**
     * Looks up all views and puts the viewer list in a horizontal LinearLayoutManager with a new
     * adapter. It then links the name box to its clear icon and adds one watcher each to the name
     * and introduction boxes.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15489, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15489, null, Void.TYPE);
            return;
        }
        headImage = findViewById(R.id.compilenybucard_head);
        nameEdit = findViewById(R.id.compilenybucard_name);
        jobLayout = findViewById(R.id.compilenybucard_job);
        synopsisLayout = findViewById(R.id.compilenybucard_synopsi);
        experienceLayout = findViewById(R.id.compilenybucard_experience);
        areaLayout = findViewById(R.id.compilenybucard_area);
        nameLayout = findViewById(R.id.compilenybucard_name_linear);
        headLayout = findViewById(R.id.headLinearLayout);
        jobNameText = findViewById(R.id.compilenybucard_job_name);
        synopsisEdit = findViewById(R.id.synopsis);
        areaText = findViewById(R.id.isArea);
        backButton = findViewById(R.id.btn_back);
        recyclerView = findViewById(R.id.recycleView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal orientation means onScrolled reports movement in dx, which is why the scroll
        // listener in bindListeners tests dx rather than dy.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyBuCardAdapter(this);
        recyclerView.setAdapter(adapter);
        submitButton = findViewById(R.id.submit);
        clearNameIcon = findViewById(R.id.compilenybucard_img);
        // This has to follow the findViewById for clearNameIcon, because bindClearButtons pairs
        // nameEdit with that field and uses it immediately.
        bindClearButtons();
        nameEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (PatchProxy.isSupport(new Object[]{charSequence, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 15516, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{charSequence, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 15516, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Submit is enabled only when both the trimmed name and the trimmed introduction
                // are non-empty. For example, a name of two spaces trims to "" and disables the
                // button, which then gets the exitlogin_cancel2 background and black_1 text.
                // Otherwise it gets the exitlogin_cancel background and white text.
                if (getNameEdit(CompileMyBuCardActivity.this).getText().toString().trim().equals("") || getSynopsisEdit(CompileMyBuCardActivity.this).getText().toString().trim().equals("")) {
                    getSubmitButton(CompileMyBuCardActivity.this).setBackgroundResource(R.drawable.exitlogin_cancel2);
                    getSubmitButton(CompileMyBuCardActivity.this).setTextColor(ContextCompat.getColor(CompileMyBuCardActivity.this, R.color.black_1));
                    getSubmitButton(CompileMyBuCardActivity.this).setEnabled(false);
                } else {
                    getSubmitButton(CompileMyBuCardActivity.this).setBackgroundResource(R.drawable.exitlogin_cancel);
                    getSubmitButton(CompileMyBuCardActivity.this).setTextColor(ContextCompat.getColor(CompileMyBuCardActivity.this, R.color.white));
                    getSubmitButton(CompileMyBuCardActivity.this).setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Applies the same two-field rule as the name watcher, so an edit in either box re-checks
        // both. A watcher on only one box would leave the button state stale after the other box
        // changed.
        synopsisEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 15527, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 15527, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                if (getNameEdit(CompileMyBuCardActivity.this).getText().toString().trim().equals("") || getSynopsisEdit(CompileMyBuCardActivity.this).getText().toString().trim().equals("")) {
                    getSubmitButton(CompileMyBuCardActivity.this).setBackgroundResource(R.drawable.exitlogin_cancel2);
                    getSubmitButton(CompileMyBuCardActivity.this).setTextColor(ContextCompat.getColor(CompileMyBuCardActivity.this, R.color.black_1));
                    getSubmitButton(CompileMyBuCardActivity.this).setEnabled(false);
                } else {
                    getSubmitButton(CompileMyBuCardActivity.this).setBackgroundResource(R.drawable.exitlogin_cancel);
                    getSubmitButton(CompileMyBuCardActivity.this).setTextColor(ContextCompat.getColor(CompileMyBuCardActivity.this, R.color.white));
                    getSubmitButton(CompileMyBuCardActivity.this).setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Creates the receiver that handles two app-internal actions and registers it for just those
     * actions.
     */
    private void registerUpdateReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15496, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15496, null, Void.TYPE);
            return;
        }
        updateReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 15540, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 15540, new Class[]{Context.class, Intent.class}, Void.TYPE);
                    return;
                }
                String action = intent.getAction();
                // The job extra is read before the action is tested, so even a photo broadcast
                // replaces the job field, with null when the extra is missing.
                job = intent.getStringExtra("job");
                // A photo broadcast carries a serialized list of file paths under KEY_PHOTO_DATA.
                // Only the first path is used; it is turned into a file Uri and sent to the crop
                // screen.
                if (action.equals("com.zjyt.jyt.ACTION_PHOTO_DATA_ICON")) {
                    List<String> data = (List<String>) intent.getSerializableExtra("KEY_PHOTO_DATA");
                    startCropFromActivity(CompileMyBuCardActivity.this, Uri.fromFile(new File(data.get(0))));
                } else if (action.equals("com.zjyt.jyt.main_result")) {
                    // For main_result, the label changes only when the job text is non-empty. A
                    // broadcast without a job extra clears the field but leaves the shown label as
                    // it was.
                    if (!TextUtils.isEmpty(job)) {
                        jobNameText.setText(job);
                    }
                }

            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zjyt.jyt.ACTION_PHOTO_DATA_ICON");
        intentFilter.addAction("com.zjyt.jyt.main_result");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from this receiver. The two
        // actions above are the only ones it receives.
        ContextCompat.registerReceiver(this, updateReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Makes this activity the click handler for the layouts, back and submit buttons, and the
     * adapter's item clicks. It also adds the scroll listener that pages in more viewers.
     */
    private void bindListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15491, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15491, null, Void.TYPE);
            return;
        }
        jobLayout.setOnClickListener(this);
        synopsisLayout.setOnClickListener(this);
        experienceLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        headLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // With this set, taps on a viewer row reach onUserClick.
        adapter.setListener(this);
        submitButton.setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 15531, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 15531, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Uses the last completely visible position, so a row cut off at the edge does not
                // count as reaching the end.
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                // A page is requested only when all of these hold: scrolling has stopped, the last
                // item is fully visible, the latest movement was toward the end (dx > 0), and the
                // adapter's footer is showing. onViewersLoaded hides the footer once pageIndex
                // passes pageTotal, and that stops further requests.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastVisibleItem == totalItemCount - 1 && isScrolledDown) {
                        if (getAdapter(CompileMyBuCardActivity.this).isFooterVisible()) {
                            // Mode 1 appends the next page and advances pageIndex by one.
                            loadViewers(1);
                        }
                    }
                }
            }

            // True when the latest onScrolled delta was positive, which in this horizontal list
            // means a move toward the end. A dx of 0 or less clears it, so a scroll back toward
            // the start never triggers a load.
            private boolean isScrolledDown = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 15532, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 15532, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                if (dx > 0) {
                    isScrolledDown = true;
                } else {
                    isScrolledDown = false;
                }
            }
        });
    }

    /**
     * Fills the views from the launching Intent, then starts the first viewer request and the
     * region request.
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15492, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15492, null, Void.TYPE);
            return;
        }
        avatarUrl = getIntent().getStringExtra("avatar");
        userName = getIntent().getStringExtra("name");
        userId = getIntent().getIntExtra("userId", -1);
        job = getIntent().getStringExtra("job");
        user = (UserInfoResult.User) getIntent().getSerializableExtra("mUser");
        // The avatar is loaded only for a non-empty URL; otherwise headImage keeps whatever image
        // the layout gives it.
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageLoader.getInstance().displayImage(avatarUrl, headImage);
        }
        // Setting the name and job here fires the name watcher, so the submit button's initial
        // state follows these values.
        nameEdit.setText(userName);
        jobNameText.setText(job);
        // An empty or missing description is replaced by a placeholder string. That placeholder
        // counts as non-empty for the submit rule, and saveDescription sends it as the description
        // if the user leaves it unchanged.
        if (!TextUtils.isEmpty(user.getDescription())) {
            synopsisEdit.setText(user.getDescription());
        } else {
            synopsisEdit.setText("暂无简介");
        }
        // Mode 0 replaces the adapter's data. On this first call pageIndex is still 1, so the
        // first page is requested.
        loadViewers(0);
        loadRegion();
    }

    /**
     * Routes clicks by view id. Clicks on the introduction and name layouts reach this method but
     * match no case, so they do nothing here.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15493, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15493, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.headLinearLayout:
                // Opens the album/camera chooser; the avatar pipeline continues from its callback.
                showAvatarPicker();
                break;
            case R.id.compilenybucard_job:
                // PositionSelectActivity is started without a request code, so nothing comes back
                // through onActivityResult. The job label changes only through the receiver's
                // main_result branch.
                Intent positionIntent = new Intent(CompileMyBuCardActivity.this, PositionSelectActivity.class);
                startActivity(positionIntent);

                break;
            case R.id.compilenybucard_experience:
                Intent experienceIntent = new Intent(CompileMyBuCardActivity.this, ProjectExperienceActivity.class);
                // The experience screen gets this user's id and a flags value of 1.
                experienceIntent.putExtra("userId", userId);
                experienceIntent.putExtra("flags", 1);
                startActivity(experienceIntent);

                break;
            case R.id.compilenybucard_area:
                Intent areaIntent = new Intent(CompileMyBuCardActivity.this, WorkAreaActivity.class);
                startActivity(areaIntent);
                break;
            case R.id.submit:
                // Starts the save chain with the current name and an empty avatar URL.
                // saveDescription runs only if this request succeeds, and the screen closes only
                // after that one succeeds too.
                saveNameAndAvatar(nameEdit.getText().toString(), "");
                break;

            case R.id.btn_back:
                // Closes without saving; any pending edits are dropped.
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * This and the other static accessors let the anonymous classes in this file reach private
     * fields through an explicit activity argument.
     */
    public static ContainsEmojiEditText getNameEdit(CompileMyBuCardActivity compileMyBuCardActivity) {
        return compileMyBuCardActivity.nameEdit;
    }

    public static ContainsEmojiEditText getSynopsisEdit(CompileMyBuCardActivity compileMyBuCardActivity) {
        return compileMyBuCardActivity.synopsisEdit;
    }

    /**
     * Static, so its PatchProxy check passes null as the target and true for the static flag. Its
     * only effect is to hide the soft keyboard through BaseActivity's hideSoftInput once a name
     * save succeeds.
     */
    public static void refreshNameSaved(CompileMyBuCardActivity compileMyBuCardActivity) {
        if (PatchProxy.isSupport(new Object[]{compileMyBuCardActivity}, null, changeQuickRedirect, true, 15514, new Class[]{CompileMyBuCardActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{compileMyBuCardActivity}, null, changeQuickRedirect, true, 15514, new Class[]{CompileMyBuCardActivity.class}, Void.TYPE);
        } else {
            compileMyBuCardActivity.hideSoftInput();
        }
    }

    public static CircleImageView getHeadImage(CompileMyBuCardActivity compileMyBuCardActivity) {
        return compileMyBuCardActivity.headImage;
    }

    /**
     * Same as refreshNameSaved but called after the description save succeeds; it also only hides
     * the soft keyboard.
     */
    public static void refreshDescriptionSaved(CompileMyBuCardActivity compileMyBuCardActivity) {
        if (PatchProxy.isSupport(new Object[]{compileMyBuCardActivity}, null, changeQuickRedirect, true, 15515, new Class[]{CompileMyBuCardActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{compileMyBuCardActivity}, null, changeQuickRedirect, true, 15515, new Class[]{CompileMyBuCardActivity.class}, Void.TYPE);
        } else {
            compileMyBuCardActivity.hideSoftInput();
        }
    }

    public static Button getSubmitButton(CompileMyBuCardActivity compileMyBuCardActivity) {
        return compileMyBuCardActivity.submitButton;
    }

    /**
     * POSTs the name and the given avatar URL to the user-update URL, tagged with this activity.
     * On success it goes on to saveDescription with the same name. On failure it shows the server
     * message in a centered toast, and the description is not sent.
     */
    public void saveNameAndAvatar(final String name, String icon) {
        if (PatchProxy.isSupport(new Object[]{name, icon}, this, changeQuickRedirect, false, 15511, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{name, icon}, this, changeQuickRedirect, false, 15511, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            ((PostRequest) ((PostRequest) ((PostRequest) OkGo.<BaseResultModel>post(ApiUrls.userUpdateUrl).tag(this)).params("name", name)).params(
                    "avatarImgUrl", icon)).execute(new CustomJsonCallBack<BaseResultModel>(this) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(BaseResultModel data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 15524, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 15524, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        onSaveNameAvatarSuccess(data);
                    }
                }

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15523, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15523, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        showCenterToast(msg);
                    }
                }

                public void onSaveNameAvatarSuccess(BaseResultModel resultModel) {
                    if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 15522, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 15522, new Class[]{BaseResultModel.class}, Void.TYPE);
                        return;
                    }
                    // The introduction is read when the first request succeeds, not when submit
                    // was pressed, so edits made while the request was in flight are included.
                    saveDescription(name, synopsisEdit.getText().toString());
                }
            });
        }
    }

    /**
     * Fetches one page of viewers, ten per page, using pageIndex for the page number. It does
     * nothing when userId is -1. loadMode 0 replaces the list and loadMode 1 appends to it.
     */
    public void loadViewers(final int loadMode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(loadMode)}, this, changeQuickRedirect, false, 15494, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(loadMode)}, this, changeQuickRedirect, false, 15494, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.userId != -1) {
            ((GetRequest) ((GetRequest) ((GetRequest) OkGo.<WhoSawHimBean>get(ApiUrls.userViewUrl + userId).tag(this)).params("pageIndex", this.pageIndex)).params("pageSize", 10)).execute(new CustomJsonCallBack<WhoSawHimBean>(this, false) {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onViewersLoaded(WhoSawHimBean model) {
                    if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 15533, new Class[]{WhoSawHimBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 15533, new Class[]{WhoSawHimBean.class}, Void.TYPE);
                        return;
                    }
                    // pageTotal is stored before the paging decision below, so the footer check
                    // always uses the latest count from the server.
                    pageTotal = model.getUserList().getPageTotal();
                    model.getUserList().getUserViewList().size();
                    // A replacing load always leaves pageIndex at 2 because it is assumed to have
                    // loaded page 1. An appending load moves pageIndex one past the page just
                    // requested.
                    if (loadMode == 0) {
                        getAdapter(CompileMyBuCardActivity.this).setData(model.getUserList().getUserViewList());
                        pageIndex = 2;
                    } else {
                        getAdapter(CompileMyBuCardActivity.this).addData(model.getUserList().getUserViewList());
                        pageIndex++;
                    }
                    // Trace with pageTotal 3: the first load leaves pageIndex 2 and the footer
                    // shown. The next load requests 2 and leaves 3, still shown because 3 < 3 is
                    // false. Requesting 3 leaves 4, and since 3 < 4 the footer hides. With
                    // pageTotal 0 or 1, the first load already hides it.
                    if (pageTotal < pageIndex) {
                        getAdapter(CompileMyBuCardActivity.this).setFooterVisible(false);
                    } else {
                        getAdapter(CompileMyBuCardActivity.this).setFooterVisible(true);
                    }
                }

                @Override
                public void onDataReceived(WhoSawHimBean data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 15535, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 15535, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        onViewersLoaded(data);
                    }
                }

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15534, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15534, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // Viewer load errors show the server message in a centered toast; the
                        // adapter and paging fields stay as they were.
                        showCenterToast(msg);
                    }
                }
            });
        }
    }

    /**
     * Shows a chooser dialog. Position 0 opens the album limited to one picture, and position 1
     * starts the camera permission check; any other position does nothing.
     */
    public void showAvatarPicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15499, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15499, null, Void.TYPE);
            return;
        }
        photoSelectDialog = new SelectPhotoDialog(this, new SelectionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 15517, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 15517, new Class[]{Integer.TYPE}, Void.TYPE);
                } else if (position == 0) {
                    // The album is started without a request code. In this file, a chosen photo
                    // reaches the crop screen only through the receiver's ACTION_PHOTO_DATA_ICON
                    // branch.
                    Intent intent = new Intent(CompileMyBuCardActivity.this, PhotoAblumActivity.class);
                    intent.putExtra("mMaxSize", 1);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else if (position == 1) {
                    requestCameraPermissions();
                }
            }
        });
        photoSelectDialog.show();
    }

    /**
     * If both CAMERA and READ_EXTERNAL_STORAGE are already granted, the camera opens at once.
     * Otherwise both are requested together under cameraRequestCode, and the answer arrives in
     * onRequestPermissionsResult.
     */
    public void requestCameraPermissions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15500, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15500, null, Void.TYPE);
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            handleCameraPermission(true);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, cameraRequestCode);
        }
    }

    public Uri createCameraUri(int requestCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 15505, new Class[]{Integer.TYPE}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 15505, new Class[]{Integer.TYPE}, Uri.class);
        }
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null;
            }
        }
        // The name uses a timestamp with one-second resolution, so two captures in the same second
        // get the same file path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        if (requestCode == cameraRequestCode) {
            file = new File(file.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            return Uri.fromFile(file);
        }
        return null;
    }

    /**
     * Builds the same kind of path as createCameraUri but returns a content Uri from FileProvider,
     * using the authority package name plus ".fileprovider". getUriForFile only succeeds when a
     * provider with that authority declares a path covering the Pictures directory.
     */
    public Uri createCameraUriFromProvider(int requestCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 15506, new Class[]{Integer.TYPE}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 15506, new Class[]{Integer.TYPE}, Uri.class);
        }
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        if (requestCode == cameraRequestCode) {
            file = new File(file.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        }
        return null;
    }

    /**
     * A grant opens the camera; a refusal shows a centered toast and nothing else happens.
     */
    public void handleCameraPermission(boolean isGranted) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(isGranted)}, this, changeQuickRedirect, false, 15503, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isGranted)}, this, changeQuickRedirect, false, 15503, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (isGranted) {
            openCamera();
        } else {
            showCenterToast("权限被禁用");
        }
    }

    /**
     * Handles three kinds of result: a finished capture goes to cropping, a finished crop goes to
     * compression and upload, and codes 0 and 1 fill the introduction or name box from the
     * returned extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 15501, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 15501, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The image is read from cameraImageUri, set in openCamera, rather than from the returned
        // Intent. A cancelled capture has a result code other than RESULT_OK and is ignored.
        if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
            startCrop(cameraImageUri);
        }
        // The cropped image's location arrives as the result's data Uri. Its path string goes
        // straight into the compression chain.
        if (requestCode == REQUEST_CROP && resultCode == RESULT_OK) {
            String path = data.getData().getPath();
            compressAndUploadAvatar(path);
        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            synopsisEdit.setText(data.getStringExtra("description"));
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            userName = data.getStringExtra("name");
            nameEdit.setText(userName);
        }
    }

    /**
     * Opens CropImageActivity on the given Uri; the result comes back to onActivityResult under
     * REQUEST_CROP.
     */
    private void startCrop(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, 15497, new Class[]{Uri.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{uri}, this, changeQuickRedirect, false, 15497, new Class[]{Uri.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, CropImageActivity.class);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Passes the cropped file's path to the Luban builder chain along with the value 50, and the OnCompressListener
     * callback gets its outcome. Only a File delivered to onSuccess moves on to uploadAvatar; onError
     * shows a toast and onStart has an empty body.
     */
    public void compressAndUploadAvatar(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, 15509, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{path}, this, changeQuickRedirect, false, 15509, new Class[]{String.class}, Void.TYPE);
            return;
        }
        Luban.with(this)
                .load(path)
                .ignoreBy(50)
                .setCompressListener(new OnCompressListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showCenterToast("头像处理失败");
                    }

                    @Override
                    public void onSuccess(File compressed) {
                        if (PatchProxy.isSupport(new Object[]{compressed}, this, changeQuickRedirect, false, 15521, new Class[]{File.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{compressed}, this, changeQuickRedirect, false, 15521, new Class[]{File.class}, Void.TYPE);
                        } else {
                            // Hands the File received by onSuccess() to the avatar upload, which is the
                            // next step toward saveProfile.
                            uploadAvatar(compressed);
                        }
                    }
                })
                .launch();
    }

    /**
     * POSTs the file under the "avatarImg" parameter to the avatar upload URL. On success it saves
     * the returned URL with the current name and shows the new image. On failure it shows the
     * server message in a centered toast.
     */
    public void uploadAvatar(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, 15508, new Class[]{File.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{file}, this, changeQuickRedirect, false, 15508, new Class[]{File.class}, Void.TYPE);
        } else {
            ((PostRequest) OkGo.<UploadAvatarImgFileBean>post(ApiUrls.avatarUploadUrl).params("avatarImg", file)).execute(new CustomJsonCallBack<UploadAvatarImgFileBean>(this) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(UploadAvatarImgFileBean data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 15520, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 15520, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        onUploadSuccess(data);
                    }
                }

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15519, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15519, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        showCenterToast(msg);
                    }
                }

                public void onUploadSuccess(UploadAvatarImgFileBean returnmodel) {
                    if (PatchProxy.isSupport(new Object[]{returnmodel}, this, changeQuickRedirect, false, 15518, new Class[]{UploadAvatarImgFileBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{returnmodel}, this, changeQuickRedirect, false, 15518, new Class[]{UploadAvatarImgFileBean.class}, Void.TYPE);
                        return;
                    }
                    // The uploaded image's URL is taken from the response's avatar URL map and
                    // goes into saveProfile together with whatever is in the name box at this
                    // moment.
                    String p = returnmodel.getReturnAvatarImgUrlMap().getAvatarImgUrl();
                    saveProfile(nameEdit.getText().toString(), p);
                    // The new image is shown at once, before saveProfile's request has finished,
                    // so the picture on screen does not depend on that save succeeding.
                    ImageLoader.getInstance().displayImage(p, headImage);
                }
            });
        }
    }

    /**
     * GETs the region list and updates the area label. If the callback's reload view is tapped, it
     * calls itself again to retry.
     */
    public void loadRegion() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15495, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15495, null, Void.TYPE);
        } else {
            ((GetRequest) OkGo.<CustomRegionBean>get(ApiUrls.customRegionListUrl).tag(this)).execute(new CustomJsonCallBack<CustomRegionBean>(this) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(CustomRegionBean data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 15539, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 15539, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        onRegionLoaded(data);
                    }
                }

                @Override
                public void onReloadClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15536, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15536, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    super.onReloadClick(view);
                    // The retry is a new request with a new callback, so repeated failures can be
                    // retried any number of times.
                    loadRegion();
                }

                public void onRegionLoaded(CustomRegionBean model) {
                    if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 15537, new Class[]{CustomRegionBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 15537, new Class[]{CustomRegionBean.class}, Void.TYPE);
                    } else if (model == null || model.getRegionList().size() == 0) {
                        getAreaText(CompileMyBuCardActivity.this).setText("未填写");
                    } else {
                        getAreaText(CompileMyBuCardActivity.this).setText("");
                    }
                }

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15538, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15538, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        showCenterToast(msg);
                    }
                }
            });
        }
    }

    /**
     * POSTs the name and the new avatar URL to the user-update URL. On success it writes the name
     * back into the box, hides the keyboard, broadcasts main_result with the avatar URL under
     * "icon" and shows a short toast. Unlike saveDescription, it leaves the screen open.
     */
    public void saveProfile(final String name, final String icon) {
        if (PatchProxy.isSupport(new Object[]{name, icon}, this, changeQuickRedirect, false, 15498, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{name, icon}, this, changeQuickRedirect, false, 15498, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            ((PostRequest) ((PostRequest) ((PostRequest) OkGo.<BaseResultModel>post(ApiUrls.userUpdateUrl).tag(this)).params("name", name)).params("avatarImgUrl", icon)).execute(new CustomJsonCallBack<BaseResultModel>(this) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(BaseResultModel data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 15543, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 15543, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        onSaveProfileSuccess(data);
                    }
                }

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15542, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15542, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        showCenterToast(msg);
                    }
                }

                public void onSaveProfileSuccess(BaseResultModel resultModel) {
                    if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 15541, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 15541, new Class[]{BaseResultModel.class}, Void.TYPE);
                        return;
                    }
                    // Writing the name back fires the name watcher, so the submit button state is
                    // recalculated from the saved name.
                    getNameEdit(CompileMyBuCardActivity.this).setText(name);
                    refreshNameSaved(CompileMyBuCardActivity.this);
                    Intent intent = new Intent();
                    // The broadcast has an icon extra but no job extra. When this activity's
                    // receiver gets it, the job field becomes null and the job label is left
                    // unchanged.
                    intent.setAction("com.zjyt.jyt.main_result");
                    intent.putExtra("icon", icon);
                    CompileMyBuCardActivity.this.sendBroadcast(intent);
                    Toast.makeText(CompileMyBuCardActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Unregisters the receiver registered in onCreate so it does not outlive the activity; the two
     * calls must stay paired.
     */
    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15507, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15507, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        unregisterReceiver(updateReceiver);
    }

    /**
     * POSTs the name and the introduction to the user-update URL. On success it hides the
     * keyboard, shows a short toast and closes the screen, which ends the submit chain begun by
     * saveNameAndAvatar.
     */
    public void saveDescription(final String name, final String description) {
        if (PatchProxy.isSupport(new Object[]{name, description}, this, changeQuickRedirect, false, 15512, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{name, description}, this, changeQuickRedirect, false, 15512, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            ((PostRequest) ((PostRequest) ((PostRequest) OkGo.<BaseResultModel>post(ApiUrls.userUpdateUrl).tag(this)).params("name", name)).params("description", description)).execute(new CustomJsonCallBack<BaseResultModel>(this) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(BaseResultModel data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 15526, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 15526, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        onSaveDescriptionSuccess(data);
                    }
                }

                @Override
                public void showError(String msg, String code) {
                    showCenterToast(msg);
                }

                public void onSaveDescriptionSuccess(BaseResultModel resultModel) {
                    if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 15525, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 15525, new Class[]{BaseResultModel.class}, Void.TYPE);
                        return;
                    }
                    refreshDescriptionSaved(CompileMyBuCardActivity.this);
                    Toast.makeText(CompileMyBuCardActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    // The screen closes only here, so it stays open whenever either save in the
                    // chain does not succeed.
                    finish();
                }
            });
        }
    }

    /**
     * Pairs each input with its clear icon. The icon's visibility follows the input's emptiness,
     * and tapping the icon empties the input. The map holds only the name box and its icon.
     */
    private void bindClearButtons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15490, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15490, null, Void.TYPE);
            return;
        }
        Map<EditText, ImageView> bindings = new Hashtable<>();
        bindings.put(nameEdit, clearNameIcon);

        // For each pair, it subscribes an observer to RxTextView.textChanges(input) and sets a click listener on the
        // icon. Both capture the loop variables as finals.
        for (final EditText input : bindings.keySet()) {
            final ImageView clearIcon = bindings.get(input);
            RxTextView.textChanges(input).subscribe(new SimpleObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void setClearVisibility(CharSequence s) {
                    // visibility starts at View.VISIBLE and becomes View.GONE for null or empty
                    // text. So the icon shows whenever there is at least one character, even if
                    // that character is a space.
                    int visibility = View.VISIBLE;
                    if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 15528, new Class[]{CharSequence.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 15528, new Class[]{CharSequence.class}, Void.TYPE);
                        return;
                    }
                    if (TextUtils.isEmpty(s)) {
                        visibility = View.GONE;
                    }
                    clearIcon.setVisibility(visibility);
                }

                @Override
                public void onNext(Object value) {
                    if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 15529, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 15529, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        // Each value passed to onNext is cast to CharSequence and treated as the
                        // input's current text.
                        setClearVisibility((CharSequence) value);
                    }
                }
            });
            // Tapping the icon sets the input's text to "", using the MoneyEditTextUnit type when
            // the input is one. The cleared name then fires the name watcher and disables submit.
            clearIcon.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15530, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15530, new Class[]{View.class}, Void.TYPE);
                    } else if (input instanceof MoneyEditTextUnit) {
                        ((MoneyEditTextUnit) input).setText("");
                    } else {
                        input.setText("");
                    }
                }
            });
        }
    }

    /**
     * Gives the anonymous callbacks access to the adapter, for setting data, appending data and
     * toggling the footer.
     */
    public static MyBuCardAdapter getAdapter(CompileMyBuCardActivity compileMyBuCardActivity) {
        return compileMyBuCardActivity.adapter;
    }

    /**
     * Opens the tapped viewer's card in MyBuCardActivity, passing type 0, the viewer's user id and
     * the whole row bean.
     */
    @Override
    public void onUserClick(View view, WhoSawHimBean.UserListBean.UserViewListBean bean, int position) {
        if (PatchProxy.isSupport(new Object[]{view, bean, new Integer(position)}, this, changeQuickRedirect, false, 15510, new Class[]{View.class, WhoSawHimBean.UserListBean.UserViewListBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, bean, new Integer(position)}, this, changeQuickRedirect, false, 15510, new Class[]{View.class, WhoSawHimBean.UserListBean.UserViewListBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, MyBuCardActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("userId", bean.getUserId());
        intent.putExtra("userViewListBean", bean);
        startActivity(intent);
    }

    /**
     * Reads pageTotal for a given activity; it is the value last stored from a viewer response.
     */
    public static int getPageTotal(CompileMyBuCardActivity compileMyBuCardActivity) {
        return compileMyBuCardActivity.pageTotal;
    }

    /**
     * Assigns pageTotal and returns the value just assigned, so it can be used inside an
     * expression.
     */
    public static int setPageTotal(CompileMyBuCardActivity compileMyBuCardActivity, int pageTotal2) {
        compileMyBuCardActivity.pageTotal = pageTotal2;
        return pageTotal2;
    }

    /**
     * Reads the next page number that loadViewers will request.
     */
    public static int getPageIndex(CompileMyBuCardActivity compileMyBuCardActivity) {
        return compileMyBuCardActivity.pageIndex;
    }

    /**
     * Assigns pageIndex and returns the assigned value, the same way setPageTotal does.
     */
    public static int setPageIndex(CompileMyBuCardActivity compileMyBuCardActivity, int pageIndex2) {
        compileMyBuCardActivity.pageIndex = pageIndex2;
        return pageIndex2;
    }

    /**
     * Pre-increments pageIndex and returns the new value; for example, 2 becomes 3 and 3 is
     * returned.
     */
    public static int incrementPageIndex(CompileMyBuCardActivity compileMyBuCardActivity) {
        return ++compileMyBuCardActivity.pageIndex;
    }

    /**
     * Gives the region callback access to the area label.
     */
    public static TextView getAreaText(CompileMyBuCardActivity compileMyBuCardActivity) {
        return compileMyBuCardActivity.areaText;
    }

    public static String getJob(CompileMyBuCardActivity compileMyBuCardActivity) {
        return compileMyBuCardActivity.job;
    }

    /**
     * Assigns job and returns it; the label is not updated here.
     */
    public static String setJob(CompileMyBuCardActivity compileMyBuCardActivity, String job2) {
        compileMyBuCardActivity.job = job2;
        return job2;
    }

    /**
     * Returns the job label view; changing its text does not change the job field.
     */
    public static TextView getJobNameText(CompileMyBuCardActivity compileMyBuCardActivity) {
        return compileMyBuCardActivity.jobNameText;
    }

    /**
     * Starts the camera only when FileUtil reports external storage as mounted; otherwise it shows
     * a short toast. The output Uri is stored in cameraImageUri before the capture starts, because
     * onActivityResult reads it later.
     */
    private void openCamera() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15504, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15504, null, Void.TYPE);
        } else if (!FileUtil.isExternalStorageMounted(this)) {
            Toast.makeText(this, "存储空间不可用", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                cameraImageUri = createCameraUri(cameraRequestCode);
            } else {
                cameraImageUri = createCameraUriFromProvider(cameraRequestCode);
            }
            // EXTRA_OUTPUT tells the camera app to write the full image to this location instead
            // of returning a thumbnail in the result Intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            startActivityForResult(intent, cameraRequestCode);
        }
    }

    /**
     * Static entry point the receiver uses to reach the private startCrop, which opens the crop
     * screen under REQUEST_CROP.
     */
    public static void startCropFromActivity(CompileMyBuCardActivity compileMyBuCardActivity, Uri uri) {
        if (PatchProxy.isSupport(new Object[]{compileMyBuCardActivity, uri}, null, changeQuickRedirect, true, 15513, new Class[]{CompileMyBuCardActivity.class, Uri.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{compileMyBuCardActivity, uri}, null, changeQuickRedirect, true, 15513, new Class[]{CompileMyBuCardActivity.class, Uri.class}, Void.TYPE);
        } else {
            compileMyBuCardActivity.startCrop(uri);
        }
    }

    /**
     * Handles only cameraRequestCode. grantResults follows the order of the requested array, so
     * index 0 is the CAMERA result. An empty array, which can happen when the request is
     * interrupted, is treated as a refusal.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 15502, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 15502, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == cameraRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                handleCameraPermission(true);
            } else {
                handleCameraPermission(false);
            }
        }
    }
}
