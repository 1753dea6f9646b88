/*
 * Shows a sheet dialog for one camera in one of two modes: a control pad whose six buttons send
 * numeric commands through PtzController, or a three-column grid of local screenshot files that
 * can be deleted, cleared or uploaded. The caller builds it with a camera id and orientation,
 * chains setScreenshotListener, setEquipmentAndProject and addScreenshot, then shows it. onCreate
 * binds the views, picks the visible panel and creates the ScreenshotAdapter over screenshotPaths.
 * The screenshot button, the delete icon, clear and save all work on that adapter's data. The
 * dialog deletes each file as it is removed from the grid, and deletes every remaining file when
 * it is dismissed, including after a successful upload.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.VideoHomeListModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.PtzController;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for every button; onClick dispatches on the view id.
 */
public class VideoContorDialog extends Dialog implements View.OnClickListener {
    /**
     * Every PatchProxy.isSupport guard in this class reads this; when a guard reports support, the
     * call is routed through PatchProxy and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ButterKnife.bind in onCreate fills these view fields, so they are null before onCreate runs
     * and must not be touched from the constructors or the chained setters.
     */
    @BindView(R.id.tv_exit)
    TextView tvExit;

    /**
     * Clear-all button for the screenshot grid; only screenshot mode makes it visible, otherwise
     * it keeps its layout state.
     */
    @BindView(R.id.tv_cancle_view)
    TextView tv_cancle_view;

    /**
     * Hidden in screenshot mode.
     */
    @BindView(R.id.tips_title)
    TextView tips_title;

    /**
     * The six control-pad buttons all reach the same onClick branch, which turns each into a
     * direction code.
     */
    @BindView(R.id.up_btn)
    Button upBtn;
    @BindView(R.id.left_btn)
    Button leftBtn;
    @BindView(R.id.down_btn)
    Button downBtn;
    @BindView(R.id.right_btn)
    Button rightBtn;
    @BindView(R.id.dec_btn)
    Button decBtn;
    @BindView(R.id.inc_btn)
    Button incBtn;
    /**
     * Exactly one of this and listScreenshotLayout is made visible in onCreate, chosen by
     * screenshotMode.
     */
    @BindView(R.id.control_layout_view)
    LinearLayout controlLayout;
    @BindView(R.id.screenshot_list)
    RecyclerView screenshotList;
    @BindView(R.id.list_screenshot_layout)
    RelativeLayout listScreenshotLayout;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_screenshot)
    TextView tvScreenshot;
    /**
     * Handed to the adapter in setupScreenshotList; addScreenshot appends here, so paths added
     * before onCreate are already in the list when the grid is built.
     */
    private ArrayList<String> screenshotPaths = new ArrayList<>();
    /**
     * Null until onCreate. The save and screenshot branches of onClick read it without a null
     * check.
     */
    private ScreenshotAdapter adapter;
    private BaseFragmentActivity activity;
    /**
     * Passed unchanged to PtzController.control.
     */
    private String cameraId;
    /**
     * Selects both the layout variant and the window gravity.
     */
    private boolean isHorizontal;
    private Vibrator vibrator;
    /**
     * May be null; the screenshot button then does nothing once past the size check.
     */
    private OnScreenshotListener listener;
    /**
     * equipmentName and projectId must both be non-empty for an upload and are set only through
     * setEquipmentAndProject.
     */
    private String equipmentName;
    private String projectId;
    /**
     * Left false by the three-argument constructor, which gives the control pad.
     */
    private boolean screenshotMode;

    /**
     * Control-pad constructor; no views exist until onCreate.
     */
    public VideoContorDialog(@NonNull BaseFragmentActivity context, String cameraId, boolean isHorizontal) {
        super(context, R.style.sheet_dialog);
        this.activity = context;
        this.cameraId = cameraId;
        this.isHorizontal = isHorizontal;
    }

    /**
     * Same as the constructor above, but screenshotMode true shows the screenshot grid instead of
     * the pad.
     */
    public VideoContorDialog(@NonNull BaseFragmentActivity context, String cameraId, boolean isHorizontal, boolean screenshotMode) {
        super(context, R.style.sheet_dialog);
        this.activity = context;
        this.cameraId = cameraId;
        this.isHorizontal = isHorizontal;
        this.screenshotMode = screenshotMode;
    }

    /**
     * Used by the dismiss listener to reach the grid's data; returns null before
     * setupScreenshotList has run.
     */
    public static ScreenshotAdapter getScreenshotAdapter(VideoContorDialog dialog) {
        return dialog.adapter;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports a redirect for this method, the call goes there and the rest of
        // the body is skipped; the same guard opens the methods below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18325, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18325, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        // Runs before setContentView and touches only the window and its decor view, not the bound
        // fields.
        setupFullscreen();

        // ButterKnife requires every bound id, so both layouts must contain all fourteen views.
        setContentView(isHorizontal ? R.layout.video_contor_dialog_horizontalscreen : R.layout.video_contor_dialog);
        // Must come before any use of the view fields below.
        ButterKnife.bind(this);
        // Screenshot mode hides the pad and title and shows the grid and clear button; the else
        // branch leaves the title and clear button as the layout defines them.
        if(screenshotMode){
            controlLayout.setVisibility(View.GONE);
            listScreenshotLayout.setVisibility(View.VISIBLE);
            tips_title.setVisibility(View.GONE);
            tv_cancle_view.setVisibility(View.VISIBLE);
        }else {
            controlLayout.setVisibility(View.VISIBLE);
            listScreenshotLayout.setVisibility(View.GONE);
        }

        Window window = getWindow();
        // Docks to the right edge in landscape and the bottom otherwise, full width and content
        // height; dimAmount 0 keeps whatever is behind the dialog undimmed.
        window.setGravity(isHorizontal ? Gravity.RIGHT : Gravity.BOTTOM);
        WindowManager.LayoutParams p = window.getAttributes();
        p.dimAmount = 0;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);

        // Used only for the 10 ms feedback on control-pad presses.
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Deletes every file still in the grid, whatever closed the dialog: the exit button, a
        // system dismiss or a successful upload. Files removed earlier by the delete icon or clear
        // are no longer in the list.
        this.setOnDismissListener(new OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, 18332, new Class[]{DialogInterface.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{dialog}, this, changeQuickRedirect, false, 18332, new Class[]{DialogInterface.class}, Void.TYPE);
                    return;
                }
                for (String screenshotPath : (List<String>) getScreenshotAdapter(VideoContorDialog.this).getData()) {
                    File file = new File(screenshotPath);
                    if(file.exists()){
                        file.delete();
                    }
                }
            }
        });
        // Both need the bound views, so they run after ButterKnife.bind; the adapter the dismiss
        // listener reads is created here.
        setupClickListeners();
        setupScreenshotList();
    }

    private void setupFullscreen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18324, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18324, null, Void.TYPE);
            return;
        }
        // 隐藏系统导航栏
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Hides the status and navigation bars. IMMERSIVE keeps them hidden until the user swipes
        // from an edge, and the LAYOUT_ flags lay the decor out as if the bars were absent.
        getWindow().getDecorView().setSystemUiVisibility(flags);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // 使 Window 的 DecorView 延伸到系统窗口装饰区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Consuming the system window insets stops the decor view from padding itself for the
            // bars, so the sheet sits against the screen edge.
            ViewCompat.setOnApplyWindowInsetsListener(window.getDecorView(), new OnApplyWindowInsetsListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    if (PatchProxy.isSupport(new Object[]{v, insets}, this, changeQuickRedirect, false, 18331, new Class[]{View.class, WindowInsetsCompat.class}, WindowInsetsCompat.class)) {
                        return (WindowInsetsCompat) PatchProxy.accessDispatch(new Object[]{v, insets}, this, changeQuickRedirect, false, 18331, new Class[]{View.class, WindowInsetsCompat.class}, WindowInsetsCompat.class);
                    }
                    return insets.consumeSystemWindowInsets();
                }
            });
        }
    }

    private void setupScreenshotList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18326, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18326, null, Void.TYPE);
            return;
        }
        // Three thumbnails per row.
        screenshotList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new ScreenshotAdapter(screenshotPaths);
        // bindScreenshot registers only imgDelete as a child-click view, so every child click here
        // is a delete request.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.isSupport(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 18333, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 18333, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // The listener's adapter parameter shadows the field. The path is read before
                // remove because positions shift afterwards. For example, with [a, b, c], tapping
                // delete at position 1 deletes b's file and leaves [a, c].
                if (adapter instanceof VideoContorDialog.ScreenshotAdapter) {
                    String filePath = (String) adapter.getData().get(position);
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }

                    adapter.remove(position);
                }
            }
        });
        screenshotList.setAdapter(adapter);
    }


    private void setupClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18328, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18328, null, Void.TYPE);
            return;
        }
        // Every button shares this dialog's onClick.
        tvExit.setOnClickListener(this);

        upBtn.setOnClickListener(this);
        downBtn.setOnClickListener(this);
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        decBtn.setOnClickListener(this);
        incBtn.setOnClickListener(this);
        tvScreenshot.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tv_cancle_view.setOnClickListener(this);
    }

    private void uploadScreenshots() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18330, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18330, null, Void.TYPE);
            return;
        }
        // An empty grid stops here with a toast and sends no request.
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            CommonUtils.showToast(getContext(), "没有截图不能保存", 0);
            return;
        }

        // TextUtils.isEmpty is also true for null, so a dialog never given setEquipmentAndProject
        // stops here.
        if (TextUtils.isEmpty(equipmentName) || TextUtils.isEmpty(projectId)) {
            CommonUtils.showToast(getContext(), "参数有误不能保存", 0);
            return;
        }

        // 创建POST请求
        PostRequest postRequest = OkGo.post(ApiEndpoints.saveVideoScreenshotUrl)
                .tag(this);

        // 添加必要参数
        postRequest.params("equipmentName", equipmentName);
        // The request is tagged with this dialog, and both values go as form fields next to the
        // files.
        postRequest.params("projectId", projectId);

        // 添加截图文件
        for (String screenshotPath : (List<String>) adapter.getData()) {
            // Each file goes under the same multipartFiles key, so three screenshots add three
            // parts with one name.
            postRequest.params("multipartFiles", new File(screenshotPath));
        }

        // 发送请求
        postRequest.execute(new CustomJsonCallBack<VideoHomeListModel>(activity) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Shows a success toast and dismisses. The dismiss listener then deletes the uploaded
            // files from local storage.
            public void onUploadSuccess(VideoHomeListModel videoDeviceList) {
                if (PatchProxy.isSupport(new Object[]{videoDeviceList}, this, changeQuickRedirect, false, 18334, new Class[]{VideoHomeListModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{videoDeviceList}, this, changeQuickRedirect, false, 18334, new Class[]{VideoHomeListModel.class}, Void.TYPE);
                    return;
                }
                CommonUtils.showToast(VideoContorDialog.this.getContext(), "上传成功", 0);
                VideoContorDialog.this.dismiss();
            }

            @Override
            public void onDataReceived(VideoHomeListModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18336, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18336, new Class[]{Object.class}, Void.TYPE);
                } else {
                    onUploadSuccess(data);
                }
            }

            // Shows only the message text; the dialog stays open and the files are kept, so the
            // user can save again.
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 18335, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 18335, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    CommonUtils.showToast(VideoContorDialog.this.getContext(), msg, 0);
                }
            }
        });
    }

    /**
     * Appends the path and redraws the grid only if it already exists. This method does not
     * enforce the nine-item limit; only the screenshot button does. A duplicate path shows twice,
     * and deleting either entry deletes the one shared file.
     */
    public VideoContorDialog addScreenshot(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, 18327, new Class[]{String.class}, VideoContorDialog.class)) {
            return (VideoContorDialog) PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, 18327, new Class[]{String.class}, VideoContorDialog.class);
        }
        screenshotPaths.add(path);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return this;
    }

    /**
     * Returns this for chaining; no views are touched.
     */
    public VideoContorDialog setScreenshotListener(OnScreenshotListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Returns this for chaining; the values are checked only when the user taps save.
     */
    public VideoContorDialog setEquipmentAndProject(String equipmentName, String projectId) {
        this.equipmentName = equipmentName;
        this.projectId = projectId;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18329, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18329, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            // Dismissing fires the dismiss listener, which deletes all pending screenshot files.
            case R.id.tv_exit:
                dismiss();
                return;

            case R.id.tv_save:
                // Blocks uploads of more than nine. The screenshot button stops the grid at nine,
                // so only addScreenshot can exceed it.
                if (adapter.getData().size()>9) {
                    Toast.makeText(activity, "最多保存9张截图", Toast.LENGTH_SHORT).show();
                    return;
                }
                uploadScreenshots();
                return;
            case R.id.tv_screenshot:
                // size > 8 means nine are already shown. With 8 the request goes through and can
                // bring the grid to 9; with 9 the toast appears.
                if (adapter.getData().size()>8) {
                    Toast.makeText(activity, "最多保存9张截图", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog captures nothing itself; it hands itself to the listener, which may
                // call addScreenshot with the new file's path.
                if (listener != null) {
                    listener.onScreenshotRequested(this);
                }

                return;
            case R.id.tv_cancle_view:
                // Deletes each file, then empties the list in place and redraws, so a later
                // dismiss finds nothing to delete.
                if (adapter != null) {
                    for (String path : (List<String>) adapter.getData()) {
                        File file =new File(path);
                        if(file.exists()){
                            file.delete();
                        }
                    }
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                return;

            case R.id.up_btn:
            case R.id.left_btn:
            case R.id.down_btn:
            case R.id.right_btn:
            case R.id.dec_btn:
            case R.id.inc_btn:
                vibrator.vibrate(10);
                int direction;

                // Codes passed on: up 0, down 1, left 2, right 3, dec_btn 9, inc_btn 8. The final
                // else cannot be reached, because only these six ids enter this case.
                if (v.getId() == R.id.up_btn) {
                    direction = 0;
                } else if (v.getId() == R.id.down_btn) {
                    direction = 1;
                } else if (v.getId() == R.id.left_btn) {
                    direction = 2;
                } else if (v.getId() == R.id.right_btn) {
                    direction = 3;
                } else if (v.getId() == R.id.dec_btn) {
                    direction = 9;
                } else if (v.getId() == R.id.inc_btn) {
                    direction = 8;
                } else {
                    direction = 0;
                }

                // Sends the code for this camera; this method handles no result.
                PtzController.control(activity, cameraId, direction);
                return;
        }
    }

    /**
     * Called when the user asks for a screenshot while the grid holds fewer than nine.
     */
    public interface OnScreenshotListener {
        void onScreenshotRequested(VideoContorDialog dialog);
    }

    /**
     * Not static, so each adapter belongs to one dialog. It extends the raw BaseQuickAdapter, so
     * items arrive as Object and are cast to String in convert.
     */
    public class ScreenshotAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ScreenshotAdapter(@Nullable List<String> data) {
            super(R.layout.screenshot_img_item, data);
        }

        /**
         * Registering imgDelete routes its taps to the child-click listener set in
         * setupScreenshotList. The image is loaded from the file path with a corner radius of 4.
         */
        protected void bindScreenshot(BaseViewHolder helper, String screenshotPath) {
            if (PatchProxy.isSupport(new Object[]{helper, screenshotPath}, this, changeQuickRedirect, false, 18337, new Class[]{BaseViewHolder.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, screenshotPath}, this, changeQuickRedirect, false, 18337, new Class[]{BaseViewHolder.class, String.class}, Void.TYPE);
                return;
            }
            helper.addOnClickListener(R.id.imgDelete);
            ImageView imageView = helper.getView(R.id.img);
            GlideImageLoader.loadRoundedWithRadius(this.mContext, imageView, screenshotPath, 4);
        }

        /**
         * Every item must be a String path; anything else throws at the cast.
         */
        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 18338, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 18338, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            } else {
                this.bindScreenshot(helper, (String) item);
            }
        }
    }
}
