/*
 * Shows a PDF with MuPDF and lets the user view it, write advice, place a personal signature, or
 * stamp an enterprise seal, depending on the scan type and signature mode passed in the launching
 * Intent. onCreate reads the extras, sets the buttons and title bar, then downloads or opens the
 * file; openPdfFile builds the ReaderView, and a layout listener puts any signatures passed in
 * onto the pages once the view has a size. The sign button moves through three states: fetch a
 * seal image, place it (inSealingMode), then resign (needResign). These states are shared through
 * fields with onRemoved and onSignResult. Saving either returns PassableSignature extras through
 * setResult or posts the seal to the server, then finishes.
 */
package com.valsario.jianyitong.ui.Signture;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdf.viewer.MuPDFCore;
import com.artifex.mupdf.viewer.PageAdapter;
import com.artifex.mupdf.viewer.PageView;
import com.artifex.mupdf.viewer.ReaderView;
import com.artifex.mupdf.viewer.mode.PassableSignature;
import com.artifex.mupdf.viewer.mode.Signature;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.common.SigntureInfo;
import com.valsario.jianyitong.dialog.DownloadDialog;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_1;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_3;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.model.EnterPriseSigntureInfo;
import com.valsario.jianyitong.model.NewProjectFileBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.net.okgo.FileCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.me.PersonalSigntureActivity;
import com.valsario.jianyitong.util.DensityUtils2;
import com.valsario.jianyitong.util.FileBtnHelp;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.view.TitleView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener for the title bar and the two bottom buttons,
 * ReaderView.StatusListener to get signature placement and removal events from the reader, and
 * View.OnLayoutChangeListener to learn when the reader first has a size. Every method starts with
 * the same PatchProxy guard: when PatchProxy.isSupport reports a redirect for that method id,
 * accessDispatch runs instead and the body is skipped.
 */
public class PdfSigntureActivity extends BaseActivity implements View.OnClickListener, ReaderView.StatusListener, View.OnLayoutChangeListener {

    /**
     * Values compared with signatureType. onSaveClick tests for MODE_PREVIEW, while
     * updateSignButtonText tests signatureType against 0, so a nonzero value reaches that method's
     * preview branches.
     */
    public static final int MODE_NEW = 0x65;
    public static final int MODE_PREVIEW = 0x66;

    /**
     * Values of scanType, read from EXTRA_SCAN_TYPE with TYPE_VIEW as the default. They pick the
     * title bar layout, the sign button text, what the sign button does and how saving returns its
     * result.
     */
    public static final int TYPE_VIEW = 0x0;
    public static final int TYPE_ADVICE = 0x1;
    public static final int TYPE_PERSONAL = 0x2;
    public static final int TYPE_ENTERPRISE_SEAL = 0x3;

    public static final String EXTRA_FILE_PATH = "file_path";//文件路径
    public static final String EXTRA_SIGNATURE = "signature";//个人签名 or 企业签章
    public static final String EXTRA_SUGGESTION_SIGNATURE = "suggestion_signature";//意见
    public static final String EXTRA_SCAN_TYPE = "scan_type";//0 查看，1：意见，2：个人签名，3：企业签章
    public static final String EXTRA_SIGNATURE_TYPE = "signature_type";//new 新建 preview 展示

    /**
     * fileId is sent with the new-seal upload, and taskId is sent as "id" when a previewed seal is
     * submitted; both default to 0 when the extra is absent.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_FILE_ID = "file_id";
    public static final String EXTRA_TASK_ID = "task_id";

    /**
     * Last path segment of the opened file, set by createMuPdfCore.
     */
    private String fileName;
    /**
     * Stays null until openPdfFile gets a core with at least one page. onDestroy releases it and
     * sets it back to null, and onMoveToChild checks for null before reading the page count.
     */
    private MuPDFCore muPdfCore;

    private ReaderView readerView;
    private TextView pageIndicator;
    private FrameLayout pageContainer;
    private Button signButton, revokeButton;

    /**
     * Read from EXTRA_SIGNATURE_TYPE with 0 as the default; see MODE_NEW and MODE_PREVIEW for how
     * it is compared.
     */
    private int signatureType;
    private int scanType;
    private long fileId;
    private long taskId;
    /**
     * True after a seal has been confirmed in place, or in preview mode from updateSignButtonText.
     * It makes the next sign button press remove the current seal and fetch a new image. onRemoved
     * and a resign press clear it.
     */
    private boolean needResign;
    /**
     * Mirrors whether the page indicator and sign button are shown. onTapMainDocArea flips it
     * through hideToolbar and showToolbar, and onRemoved forces it back to visible.
     */
    private boolean toolbarVisible = true;
    /**
     * True while a seal or advice is being dragged into place and not yet confirmed. While it is
     * set, document motion does not hide the toolbar, and back, exit and save read the live
     * signature from readerView rather than the cached currentSignature.
     */
    private boolean inSealingMode;
    /**
     * Signature or seal passed in by the caller; when present, onLayoutChange turns it into
     * currentSignature and draws it.
     */
    private PassableSignature passableSignature;
    private List<PassableSignature> suggestionSignatures;
    /**
     * Only created for TYPE_ADVICE, so in every other mode it stays null and each use checks for
     * that. It holds the advice entries in order; the last one is the one revoke removes, and 50
     * entries hide the sign button.
     */
    private List<Signature> signatures;
    private AlertDialog.Builder alertBuilder;
    /**
     * The single personal signature or seal being worked on. onSignResult and onLayoutChange set
     * it, onRemoved and a resign clear it, and the exit and save paths fill it from readerView
     * when it is null.
     */
    private Signature currentSignature;

    private String title;
    /**
     * Set when the caller passed any signature or advice; onBackPressed then asks before leaving
     * if the current signature has gone.
     */
    private boolean hasInitialSignature;
    private TitleView titleView;
    /**
     * Set by any edit (seal fetch, resign, revoke, advice result) and read by the back button and
     * the title-bar back icon to decide whether to show the exit warning.
     */
    private boolean hasUnsavedChanges;
    /**
     * When set, FileBtnHelp drives a bottom RecyclerView of file actions and also receives
     * onActivityResult; otherwise that list is hidden and fileBtnHelper stays null.
     */
    private boolean showBottomOperateBtn;
    private boolean onlyShowMoreAppOpen;
    private int projectId;
    private NewProjectFileBean.FileApproveStatusBean approveStatus;
    private FileBtnHelp fileBtnHelper;
    private RecyclerView bottomRecyclerView;

    /**
     * Static redirect slot read by every PatchProxy.isSupport call in this class; each anonymous
     * inner class declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2915, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2915, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdfsignture_float_layout);
        pageIndicator = findViewById(R.id.txtPageIndicator);
        pageContainer = findViewById(R.id.container);
        titleView = findViewById(R.id.titleView);
        signButton = findViewById(R.id.btn);
        revokeButton = findViewById(R.id.btnRevocation);
        bottomRecyclerView = findViewById(R.id.btnRecyclerView);

        // All launch options come from the Intent here, before any view is filled, because the
        // branches below and updateSignButtonText depend on scanType, signatureType and the
        // signatures passed in.
        String intentFilePath = getIntent().getStringExtra(EXTRA_FILE_PATH);
        scanType = getIntent().getIntExtra(EXTRA_SCAN_TYPE, TYPE_VIEW);
        passableSignature = (PassableSignature) getIntent().getSerializableExtra(EXTRA_SIGNATURE);//签字或签章
        suggestionSignatures = (List<PassableSignature>) getIntent().getSerializableExtra(EXTRA_SUGGESTION_SIGNATURE);//意见
        signatureType = getIntent().getIntExtra(EXTRA_SIGNATURE_TYPE, 0);//得到的类型
        title = getIntent().getStringExtra(EXTRA_TITLE);
        fileId = getIntent().getLongExtra(EXTRA_FILE_ID, 0);
        taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0);
        showBottomOperateBtn = getIntent().getBooleanExtra("showBottomOperateBtn", false);
        onlyShowMoreAppOpen = getIntent().getBooleanExtra("onlyShowMoreAppOpen", false);
        // The approval bean, project id and helper are only read when this flag is set, so later
        // code that touches fileBtnHelper checks the same flag first.
        if(showBottomOperateBtn){
            approveStatus = (NewProjectFileBean.FileApproveStatusBean) getIntent().getSerializableExtra("picApproveBean");
            projectId = getIntent().getIntExtra("projectId", 0);
            fileBtnHelper = new FileBtnHelp(this, this, bottomRecyclerView);
            fileBtnHelper.showFile(approveStatus, projectId,onlyShowMoreAppOpen);
            fileBtnHelper.setListener(new FileBtnHelp.FileOperationListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRenamed(String res) {
                    if (PatchProxy.isSupport(new Object[]{res}, this, changeQuickRedirect, false, 2960, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{res}, this, changeQuickRedirect, false, 2960, new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    // Keeps the old extension and swaps the base name: title "report.v2.pdf"
                    // renamed to "final" splits into three parts and becomes "final.pdf". A title
                    // without a dot gives one part and is left unchanged.
                    String[] titleSplit = title == null ? new String[0] : title.split("\\.");
                    if (titleSplit.length > 1) {
                        String suffix = titleSplit[titleSplit.length - 1];
                        title = res + "." + suffix;
                        titleView.setTitleWithLeftIcon(title, R.drawable.ic_back, PdfSigntureActivity.this);
                    }
                }

                @Override
                public void onDeleted() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2959, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2959, null, Void.TYPE);
                        return;
                    }
                    PdfSigntureActivity.this.finish();
                }

                @Override
                public void onMoved(int res) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(res)}, this, changeQuickRedirect, false, 2961, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{new Integer(res)}, this, changeQuickRedirect, false, 2961, new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Only the stored approval bean is updated with the new parent id; the shown
                    // title and file stay as they are.
                    approveStatus.setParentFileId(res);
                }
            });
        }else{
            bottomRecyclerView.setVisibility(View.GONE);
        }

        // Records whether any signature or advice came in, so onBackPressed can warn when the user
        // leaves after it was removed.
        if (passableSignature != null || suggestionSignatures != null) {//签字或签章 或者 意见
            hasInitialSignature = true;//有原始签字
        }

        // View mode gets only a back icon; every other mode also gets a save text button, whose
        // click reaches onClick as R.id.right_view.
        if (scanType == TYPE_VIEW) {//查看
            titleView.setTitleWithLeftIcon(title != null ? title : "", R.drawable.ic_back, this);
        } else {
            titleView.setTitleWithLeftIconAndRightText(title != null ? title : "", R.drawable.ic_back, "保存", this, this);
        }

        signButton.setOnClickListener(this);
        revokeButton.setOnClickListener(this);
        alertBuilder = new AlertDialog.Builder(this);


        // Advice mode copies any passed-in advice into signatures as Signature objects;
        // onLayoutChange later draws them once the reader is laid out.
        if (scanType == TYPE_ADVICE) {//意见
            signatures = new ArrayList<>();
            if (suggestionSignatures != null && suggestionSignatures.size() > 0) {//把启动这个activity的意见列表加载出来
                for (PassableSignature passableSignature : suggestionSignatures) {
                    signatures.add(passableSignature.createSignature());
                }
            }
        }

        // Runs after signatures is built so that, in advice preview, the revoke button can be
        // shown when there is earlier advice.
        updateSignButtonText();//设置按钮显示的文字

        //网络文件先下载到目标路径，再显示
        if (intentFilePath.startsWith("http")) {//加载文件
            // Paths starting with "http" are downloaded into the OkDownload folder first (or taken
            // from that cache), and the PDF opens in the download callback; any other path opens
            // at once.
            downloadAndOpen(intentFilePath);
        } else {
            openPdfFile(intentFilePath);
        }
    }

    /**
     * Asks before removing the last advice. On confirm it marks the content as changed, lets
     * readerView take the last entry off the list and the page, and hides the revoke button once
     * the list is empty.
     */
    private void confirmRevoke() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2925, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2925, null, Void.TYPE);
            return;
        }
        StandardDialog_A_3 dialog = new StandardDialog_A_3(this);
        dialog.setMessage("即将删除上一条签署的意见，删除后无法恢复！");
        dialog.setSecondText("取消");
        dialog.setMainText("确认删除");
        dialog.setCallback(new DialogActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss() {
            }

            @Override
            public void onSecondClick(View view) {
            }

            @Override
            public void onMainClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2993, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2993, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                hasUnsavedChanges = true;
                readerView.revocationLastSignature(signatures);
                // The visibility check stops the hide animation from running again on a button
                // that is already gone.
                if (revokeButton.getVisibility() == View.VISIBLE && (signatures == null || signatures.size() <= 0)) {
                    hideRevokeButton(PdfSigntureActivity.this);
                }
            }
        });
        dialog.show();
    }

    /**
     * 撤销最后一条意见
     */
    private void revokeLastSignature() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2924, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2924, null, Void.TYPE);
            return;
        }
        // Nothing happens with no advice. Otherwise the reader first jumps to the page of the
        // newest entry, whose getPage value is used directly as the view index, so the user sees
        // what will be removed before confirming.
        if (signatures != null && signatures.size() > 0) {
            int page = signatures.get(signatures.size() - 1).getPage();
            readerView.setDisplayedViewIndex(page);//跳到最后一条意见所在的页
            confirmRevoke();
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2923, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2923, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.left_view:
                // Refreshes currentSignature before the exit check: while placing, it always takes
                // the live one from readerView; otherwise it only fills a null value, so an
                // earlier confirmed signature is kept.
                if (inSealingMode) {
                    currentSignature = readerView.getCurSignture();
                } else {
                    if (currentSignature == null) {
                        currentSignature = readerView.getCurSignture();
                    }
                }
                // Unsaved edits open the exit warning instead of finishing; unlike onBackPressed,
                // a missing initial signature alone does not trigger it here.
                if (hasUnsavedChanges) {//有未保存内容，显示需不需要保存的提示
                    confirmExit("您签署的内容还未保存，退出会清除该内容");
                    return;
                }
                finish();
                break;
            case R.id.right_view:
                onSaveClick();//保存
                break;
            case R.id.btn:
                onSignClick(view);
                break;
            case R.id.btnRevocation:
                revokeLastSignature();//撤销
                break;
        }
    }

    /**
     * Save handler for the title bar. It first settles currentSignature, adding a signature that
     * is still being placed to the advice list, then branches on scanType: seals go to the server,
     * and personal signatures and advice go back to the caller through setResult. Preview mode for
     * personal signatures and advice does nothing.
     */
    private void onSaveClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2926, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2926, null, Void.TYPE);
            return;
        }

        // Saving while still in placement counts as confirming it, so the entry being dragged is
        // appended to signatures; in non-advice modes signatures is null and only currentSignature
        // is set.
        if (inSealingMode) {
            currentSignature = readerView.getCurSignture();
            if (signatures != null && !signatures.contains(currentSignature)) {
                signatures.add(currentSignature);//保存点确定之前签署的意见
            }
        } else {
            if (currentSignature == null) {
                currentSignature = readerView.getCurSignture();
            }
        }

        switch (scanType) {
            case TYPE_ENTERPRISE_SEAL://企业签章
                // A seal shown in preview mode goes through submitSignature, keyed by taskId; a
                // new seal is checked and posted by uploadSealImage, keyed by fileId.
                if (signatureType == MODE_PREVIEW) {//预览模式
                    submitSignature();//提交签章
                    break;
                } else {//新建
                    // A seal partly outside its page is refused with a toast. No seal at all
                    // offers to leave without saving, and a seal that fits is uploaded.
                    if (currentSignature != null && readerView.isDataOutOfPage(currentSignature)) {//判断印章是否在当前页面
                        showCenterToast("请将图片全部包含在页面内");
                    } else if (currentSignature == null) {
                        new StandardDialog_A_3(this, "您尚未进行签章操作，是否确认保存？", new DialogActionListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onDismiss() {
                            }

                            @Override
                            public void onSecondClick(View view) {
                            }

                            @Override
                            public void onMainClick(View view) {
                                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2963, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2963, new Class[]{View.class}, Void.TYPE);
                                    return;
                                }
                                PdfSigntureActivity.this.finish();
                            }
                        }).show();
                    } else {
                        uploadSealImage();//有签字调用这个函数，点了重签之后，也是调用这个函数
                    }
                    break;
                }
            case TYPE_PERSONAL://个人签名
                // Only new personal signatures return a result; with no signature the dialog
                // offers to save anyway and, if confirmed, returns RESULT_OK with a null
                // EXTRA_SIGNATURE.
                if (signatureType != MODE_PREVIEW) {
                    final Intent resultIntent = new Intent();
                    if (currentSignature == null) {
                        new StandardDialog_A_3(this, "您尚未进行个人签名操作，是否确认保存？", new DialogActionListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onDismiss() {
                            }

                            @Override
                            public void onSecondClick(View view) {
                            }

                            @Override
                            public void onMainClick(View view) {
                                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2962, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2962, new Class[]{View.class}, Void.TYPE);
                                    return;
                                }
                                // Reads currentSignature when the button is pressed, not when the
                                // dialog opened, and turns a non-null one into a PassableSignature
                                // for the Intent.
                                Signature signature = currentSignature == null ? null : currentSignature;
                                PassableSignature s = signature == null ? null : signature.createPassableSignature(PdfSigntureActivity.this);
                                resultIntent.putExtra(EXTRA_SIGNATURE, s);
                                setResult(RESULT_OK, resultIntent);
                                finish();
                            }
                        }).show();
                        return;
                    }

                    // Refuses to return a signature that sticks out of its page; the caller only
                    // ever gets signatures that readerView reports as inside the page.
                    if (currentSignature != null && readerView.isDataOutOfPage(currentSignature)) {
                        showCenterToast("请将图片全部包含在页面内");
                        return;
                    }

                    PassableSignature s = currentSignature == null ? null : currentSignature.createPassableSignature(this);
                    resultIntent.putExtra(EXTRA_SIGNATURE, s);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
                break;
            case TYPE_ADVICE://意见
                // Advice results go back under EXTRA_SUGGESTION_SIGNATURE as a list, except the
                // empty case, which the dialog returns under EXTRA_SIGNATURE.
                if (signatureType != MODE_PREVIEW) {//非预览模式
                    final Intent resultIntent = new Intent();
                    // Vector synchronizes each add, and the consumer below fills it from the
                    // scheduler handed to the chain while the observer reads its size.
                    final List<PassableSignature> suggestions = new Vector<PassableSignature>();

                    if (signatures.size() == 0) {
                        new StandardDialog_A_3(this, "您尚未进行填写意见操作，是否确认保存？", new DialogActionListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onDismiss() {
                            }

                            @Override
                            public void onSecondClick(View view) {
                            }

                            @Override
                            public void onMainClick(View view) {
                                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2994, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2994, new Class[]{View.class}, Void.TYPE);
                                    return;
                                }
                                resultIntent.putExtra(EXTRA_SIGNATURE, (Serializable) suggestions);
                                setResult(RESULT_OK, resultIntent);
                                finish();
                            }
                        }).show();
                        return;
                    }
                    // Checks only currentSignature, which in advice mode is whatever the exit and
                    // save paths last read from readerView.
                    if (currentSignature != null && readerView.isDataOutOfPage(currentSignature)) {
                        showCenterToast("请将图片全部包含在页面内");
                        return;
                    }
                    // Each Signature is converted in the consumer and collected into suggestions.
                    // The predicate and the observer pass only when suggestions is as long as
                    // signatures: with three entries the sizes reach 1, 2, 3, so only the third
                    // item sets the result and finishes.
                    Observable.fromIterable(signatures).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())//被观察者，需要遍历的列表
                            .doOnNext(new Consumer() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                // Converts one advice entry; createPassableSignature takes the
                                // activity as its context.
                                public void accept(Signature signature) throws Exception {
                                    if (PatchProxy.isSupport(new Object[]{signature}, this, changeQuickRedirect, false, 2999, new Class[]{Signature.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{signature}, this, changeQuickRedirect, false, 2999, new Class[]{Signature.class}, Void.TYPE);
                                        return;
                                    }
                                    PassableSignature s = signature.createPassableSignature(PdfSigntureActivity.this);
                                    suggestions.add(s);
                                }

                                @Override
                                public void accept(Object o) throws Throwable {
                                    if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 3000, new Class[]{Object.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 3000, new Class[]{Object.class}, Void.TYPE);
                                    } else {
                                        accept((Signature) o);
                                    }
                                }
                            }).filter(new Predicate() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // Lets an item through only once every signature has been converted, so
                        // the main-thread observer sees at most the final one.
                        public boolean test(Signature signature) throws Exception {
                            if (PatchProxy.isSupport(new Object[]{signature}, this, changeQuickRedirect, false, 2997, new Class[]{Signature.class}, Boolean.TYPE)) {
                                return ((Boolean) PatchProxy.accessDispatch(new Object[]{signature}, this, changeQuickRedirect, false, 2997, new Class[]{Signature.class}, Boolean.TYPE)).booleanValue();
                            } else if (signatures.size() == suggestions.size()) {
                                return true;
                            } else {
                                return false;
                            }
                        }

                        @Override
                        public boolean test(Object o) throws Throwable {
                            if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 2998, new Class[]{Object.class}, Boolean.TYPE)) {
                                return ((Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, 2998, new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
                            } else {
                                return test((Signature) o);
                            }
                        }
                    }).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new SimpleObserver() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onNext(Object o) {
                                    if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 2996, new Class[]{Object.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 2996, new Class[]{Object.class}, Void.TYPE);
                                    } else {
                                        a((Signature) o);
                                    }
                                }

                                public void a(Signature signature) {
                                    if (PatchProxy.isSupport(new Object[]{signature}, this, changeQuickRedirect, false, 2995, new Class[]{Signature.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{signature}, this, changeQuickRedirect, false, 2995, new Class[]{Signature.class}, Void.TYPE);
                                        return;
                                    }
                                    // The same size test stops the activity from finishing before
                                    // the whole list is in the Intent.
                                    if (signatures.size() == suggestions.size()) {
                                        resultIntent.putExtra(EXTRA_SUGGESTION_SIGNATURE, (Serializable) suggestions);
                                        setResult(RESULT_OK, resultIntent);
                                        finish();
                                    }
                                }
                            });
                }
                break;
        }
    }

    /**
     * 上传企业签章
     */
    private void uploadSealImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2946, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2946, null, Void.TYPE);
            return;
        }
        // Posts the new seal with its position, page, scaled size and Base64 image. pageNum adds
        // one to getPage, the same zero-based index revokeLastSignature passes to
        // setDisplayedViewIndex, so page index 0 is sent as 1. Success shows a toast, sets
        // RESULT_OK and finishes; an error only shows the message, so the user stays on the page.
        OkGo.<String>post(ApiUrls.uploadSealUrl)
                .tag(this)
                .params("fileId", fileId)
                .params("xPoint", currentSignature.getStartX())
                .params("yPoint", currentSignature.getStartY())
                .params("pageNum", currentSignature.getPage() + 1)
                .params("type", 2)
                .params("ruleNum", "zjyt_official_seal")
                .params("stampWidth", currentSignature.getScaleWidth())
                .params("stampHeight", currentSignature.getScaleHeight())
                .params("img", currentSignature.getBitmapToBase64())
                .execute(new CustomStringCallBack<String>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String errMsg, String errCode) {
                        if (PatchProxy.isSupport(new Object[]{errMsg, errCode}, this, changeQuickRedirect, false, 2984, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errMsg, errCode}, this, changeQuickRedirect, false, 2984, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        PdfSigntureActivity.this.showCenterToast(errMsg);
                    }

                    @Override
                    public void onDataReceived(String s) {
                        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 2983, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 2983, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        PdfSigntureActivity.this.showCenterToast("操作成功");
                        PdfSigntureActivity.this.setResult(RESULT_OK);
                        PdfSigntureActivity.this.finish();
                    }
                });
    }

    /**
     * 按任务提交签章
     */
    private void submitSignature() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2947, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2947, null, Void.TYPE);
            return;
        }
        // Falls back to the live signature in readerView when none is cached, and refuses a seal
        // outside its page before any request is built.
        Signature signature = currentSignature;
        if (signature == null) {
            signature = readerView.getCurSignture();
        }
        if (signature != null && readerView.isDataOutOfPage(signature)) {
            showCenterToast("请将图片全部包含在页面内");
            return;
        }
        // With no signature only the task id is sent; otherwise the same seal fields as
        // uploadSealImage are added, with the page again one-based.
        HttpParams params = new HttpParams();
        if (signature != null) {
            params.put("xPoint", signature.getStartX());
            params.put("yPoint", signature.getStartY());
            params.put("pageNum", signature.getPage() + 1);
            params.put("type", 2);
            params.put("ruleNum", "zjyt_official_seal");
            params.put("stampWidth", signature.getScaleWidth());
            params.put("stampHeight", signature.getScaleHeight());
            params.put("img", signature.getBitmapToBase64());
        }
        OkGo.<String>post(ApiUrls.submitSignatureUrl)
                .tag(this)
                .params("id", taskId)
                .params(params)
                .execute(new CustomStringCallBack<String>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String errMsg, String errCode) {
                        if (PatchProxy.isSupport(new Object[]{errMsg, errCode}, this, changeQuickRedirect, false, 2987, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errMsg, errCode}, this, changeQuickRedirect, false, 2987, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        PdfSigntureActivity.this.showCenterToast(errMsg);
                    }

                    @Override
                    public void onDataReceived(String s) {
                        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 2986, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 2986, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        PdfSigntureActivity.this.showCenterToast("操作成功");
                        PdfSigntureActivity.this.setResult(RESULT_OK);
                        PdfSigntureActivity.this.finish();
                    }
                });
    }

    /**
     * Called when the reader reports its signature removed: all sealing state is reset to idle,
     * the button text goes back to its mode default, and a hidden toolbar is shown so the sign
     * button can be reached again.
     */
    @Override
    public void onRemoved() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2932, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2932, null, Void.TYPE);
            return;
        }
        needResign = false;
        inSealingMode = false;
        currentSignature = null;
        updateSignButtonText();
        if (!toolbarVisible) {
            showToolbar();
        }
    }

    /**
     * In advice mode each finished signature is appended to the list that revoke and save use; in
     * the other modes it replaces currentSignature and is handed back to readerView to draw.
     */
    @Override
    public void onSignResult(Signature signature) {
        if (PatchProxy.isSupport(new Object[]{signature}, this, changeQuickRedirect, false, 2933, new Class[]{Signature.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{signature}, this, changeQuickRedirect, false, 2933, new Class[]{Signature.class}, Void.TYPE);
            return;
        }
        if (scanType == TYPE_ADVICE) {//意见
            signatures.add(signature);
        } else {
            this.currentSignature = signature;
            readerView.initSignature(signature);
        }
    }

    /**
     * The three request codes match what this class starts: 1111 from the handwriting board,
     * giving an image "url"; 2222 from new text advice; 3333 from editing advice that is already
     * on the page. Each marks the content as changed, and results other than RESULT_OK are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 2931, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 2931, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The file-actions helper only exists when the bottom bar is on, so its results are
        // forwarded only then.
        if(showBottomOperateBtn) {
            fileBtnHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            final String url = data.getStringExtra("url");
            showWriteAdvice(url);
            hasUnsavedChanges = true;
        } else if (requestCode == 2222 && resultCode == RESULT_OK) {
            final String advice = data.getStringExtra("advice");
            startInputAdvice(advice);
            hasUnsavedChanges = true;
        } else if (requestCode == 3333 && resultCode == RESULT_OK) {
            final String advice = data.getStringExtra("advice");
            readerView.updateAdviceStr(advice);
            hasUnsavedChanges = true;
        }
    }

    /**
     * Tapping advice already on the page reopens the text editor with its current text, under
     * request code 3333, so the result updates that advice in place.
     */
    @Override
    public void onFrameSingleTap(String adviceText) {
        if (PatchProxy.isSupport(new Object[]{adviceText}, this, changeQuickRedirect, false, 2934, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adviceText}, this, changeQuickRedirect, false, 2934, new Class[]{String.class}, Void.TYPE);
            return;
        }
        openInputAdvice(adviceText, true);
    }

    /**
     * Like the title-bar back icon, but it also guards against readerView being null, since it is
     * only created once the PDF has opened.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2949, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2949, null, Void.TYPE);
            return;
        }
        if (inSealingMode) {
            currentSignature = readerView.getCurSignture();
        } else {
            if (readerView != null) {
                if (currentSignature == null) {
                    currentSignature = readerView.getCurSignture();
                }
            }
        }
        // && binds tighter than ||, so the warning shows either when unsaved edits exist, or when
        // an initial signature was passed in and there is now no current signature.
        if (hasInitialSignature && currentSignature == null || hasUnsavedChanges) {//有签字或者有未保存内容，显示需不需要保存的提示
            confirmExit("您签署的内容还未保存，退出会清除该内容");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Frees each page's bitmaps before the MuPDF core is destroyed and set to null, so later page
     * callbacks see no core.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2950, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2950, null, Void.TYPE);
            return;
        }
        if (readerView != null) {
            readerView.applyToChildren(new ReaderView.ViewMapper() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void applyToView(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2988, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2988, new Class[]{View.class}, Void.TYPE);
                    } else {
                        ((PageView) view).releaseBitmaps();
                    }
                }
            });
        }
        if (muPdfCore != null) muPdfCore.onDestroy();
        muPdfCore = null;
        super.onDestroy();
    }

    /**
     * 布局完成后初始化已有的签字或意见
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, this, changeQuickRedirect, false, 2922, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, this, changeQuickRedirect, false, 2922, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Draws the passed-in signature or the earlier advice once the reader has a size, then
        // unregisters itself so the work runs only once. With neither present the listener stays
        // registered and runs again on each layout.
        if (passableSignature != null) {//预览模式签名或者签章
            currentSignature = passableSignature.createSignature();
            if (scanType == TYPE_ENTERPRISE_SEAL && signatureType == MODE_PREVIEW) {//企业签章预览模式
                if (currentSignature != null && currentSignature.getBitmap() != null) {
                    // Scales a previewed seal to a width of 120: a 240-pixel-wide bitmap gives
                    // bmScale 0.5, and a 60-pixel one gives 2.0. A missing bitmap shows an error
                    // and finishes instead.
                    float bmScale = 120f / currentSignature.getBitmap().getWidth();//拿到显示倍数
                    currentSignature.setBmScale(bmScale);
                } else {//出错就不显示章，退出到上一页
                    showErrorToast("加载图片失败");
                    finish();
                }
            }
            readerView.initSignature(currentSignature);
            readerView.removeOnLayoutChangeListener(this);
        } else if (signatures != null && signatures.size() > 0) {// 填写意见或者预览意见
            if (scanType == TYPE_ADVICE) {//填写意见
                readerView.initSignature(signatures);//显示之前的意见
            }
            readerView.removeOnLayoutChangeListener(this);
        }
    }


    /**
     * 个人签名或者签章 或者 填写意见
     */
    private void onSignClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2927, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2927, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // View mode does nothing. Advice toggles between opening the input popup and confirming
        // the advice being placed. Personal and enterprise seals first need a stored certificate
        // id, then run idle → fetch image → place → confirm → resign.
        switch (scanType) {
            case TYPE_VIEW://查看
                break;
            case TYPE_ADVICE://意见
                // The else-if repeats the opposite of the first test, so exactly one branch runs
                // per click.
                if (!inSealingMode) {//没有在章模式
                    //添加意见
                    showSignPopup(view);
                } else if (inSealingMode) {//章模式确认填写的内容
                    signWithAdvices();//意见确定按钮
                    // Checked after signWithAdvices, so anything it adds to signatures counts; at
                    // 50 entries the button is hidden, and showToolbar and hideToolbar keep it
                    // hidden.
                    if (signatures.size() >= 50) {//如果意见数达到50条，隐藏按钮
                        signButton.setVisibility(View.GONE);
                    }
                    // Brings the revoke button in after a confirmed advice when the sign button is
                    // still shown and revoke is not.
                    if (signButton.getVisibility() == View.VISIBLE && revokeButton.getVisibility() == View.GONE) {
                        updateRevokeButton();
                    }
                }
                break;
            case TYPE_PERSONAL://个人签字
                // An empty personal certificate id stops signing and offers a way to the settings
                // screen; enterprise seals check the enterprise id in the same way.
                if (TextUtils.isEmpty(SigntureInfo.getInstance().getPersonalMsspId())) {//无个人证书
                    showNoCertDialog("该设备暂无您的个人证书，是否前往设置？");
                    return;
                }
                // Fetching the image counts as a change straight away; the seal only appears once
                // the network callback calls startPersonalSeal, which sets inSealingMode.
                if (!inSealingMode && !needResign) {//没有在章模式或者没有选择重签，获取章图片
                    hasUnsavedChanges = true;//内容有修改
                    loadPersonalSeal();
                } else if (inSealingMode) {//章模式确定按钮
                    signSeal();
                } else if (needResign) {//重签选中时
                    // Resign removes the confirmed seal from the page, clears the cached signature
                    // and needResign, then fetches the image again, so the next press is back in
                    // placement.
                    readerView.removeSignture(currentSignature);//删除掉了之前的章
                    hasUnsavedChanges = true;
                    currentSignature = null;
                    needResign = false;//不需要重签了
                    loadPersonalSeal();//再去获取章图片
                }
                break;
            case TYPE_ENTERPRISE_SEAL://企业签章
                //判断是否绑定证书
                if (TextUtils.isEmpty(SigntureInfo.getInstance().getEnterpriseMsspId())) {//无企业证书
                    showNoCertDialog("该设备暂无您的企业证书，是否前往设置？");
                    return;
                }
                if (!inSealingMode && !needResign) {//没有在章模式或者没有选择重签，获取章图片
                    hasUnsavedChanges = true;//内容有修改
                    loadEnterpriseSeal();
                } else if (inSealingMode) {//章模式确定按钮
                    signSeal();//章模式的确定按钮
                } else if (needResign) {//重签选中时
                    readerView.removeSignture(currentSignature);
                    hasUnsavedChanges = true;//内容有修改
                    currentSignature = null;
                    needResign = false;//不需要重签了
                    loadEnterpriseSeal();//再去获取章图片
                }
                break;
        }
    }

    /**
     * 签名前加载个人签字图片
     */
    private void loadPersonalSeal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2943, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2943, null, Void.TYPE);
            return;
        }

        // Asks the server for the personal signature image; the JSON "data" field holds Base64,
        // which is decoded into a Bitmap and passed to startPersonalSeal.
        OkGo.<String>post(ApiUrls.signImageUrl)
                .tag(this)
                .execute(new CustomStringCallBack<String>(this) {
                             public static ChangeQuickRedirect changeQuickRedirect;

                             @Override
                             public void showError(String errMsg, String errCode) {
                                 if (PatchProxy.isSupport(new Object[]{errMsg, errCode}, this, changeQuickRedirect, false, 2978, new Class[]{String.class, String.class}, Void.TYPE)) {
                                     PatchProxy.accessDispatchVoid(new Object[]{errMsg, errCode}, this, changeQuickRedirect, false, 2978, new Class[]{String.class, String.class}, Void.TYPE);
                                     return;
                                 }
                                 PdfSigntureActivity.this.showCenterToast("获取图片失败：" + errMsg);
                             }

                             @Override
                             public void onDataReceived(String s) {
                                 if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 2977, new Class[]{String.class}, Void.TYPE)) {
                                     PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 2977, new Class[]{String.class}, Void.TYPE);
                                     return;
                                 }
                                 // A missing "data" field, bad Base64 or an unparsable body lands
                                 // in the catch and shows a parse-error toast.
                                 try {
                                     JSONObject jsonObject = new JSONObject(s);
                                     String imgStr = jsonObject.optString("data", null);
                                     byte[] bytes = Base64.decode(imgStr, Base64.DEFAULT);
                                     Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                     setPersonalSealBitmap(PdfSigntureActivity.this, bitmap);
                                 } catch (Exception e) {
                                     PdfSigntureActivity.this.showCenterToast("解析数据失败");
                                 }
                             }
                         }
                );
    }

    /**
     * Asks for the enterprise seal list and stamps with the first entry's image. The reload action
     * in the callback simply repeats this request.
     */
    private void loadEnterpriseSeal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2944, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2944, null, Void.TYPE);
            return;
        }
        OkGo.<EnterPriseSigntureInfo>post(ApiUrls.signSealUrl)
                .tag(this)
                .execute(new CustomJsonCallBack<EnterPriseSigntureInfo>(this) {
                             public static ChangeQuickRedirect changeQuickRedirect;

                             @Override
                             public void showError(String errMsg, String errCode) {
                                 if (PatchProxy.isSupport(new Object[]{errMsg, errCode}, this, changeQuickRedirect, false, 2981, new Class[]{String.class, String.class}, Void.TYPE)) {
                                     PatchProxy.accessDispatchVoid(new Object[]{errMsg, errCode}, this, changeQuickRedirect, false, 2981, new Class[]{String.class, String.class}, Void.TYPE);
                                     return;
                                 }
                                 PdfSigntureActivity.this.showCenterToast(errMsg);
                             }

                             @Override
                             public void onReloadClick(View view) {
                                 if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2979, new Class[]{View.class}, Void.TYPE)) {
                                     PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2979, new Class[]{View.class}, Void.TYPE);
                                     return;
                                 }
                                 super.onReloadClick(view);
                                 loadEnterpriseSealFor(PdfSigntureActivity.this);
                             }

                             @Override
                             public void onDataReceived(EnterPriseSigntureInfo searchResponseData) {
                                 if (PatchProxy.isSupport(new Object[]{searchResponseData}, this, changeQuickRedirect, false, 2982, new Class[]{Object.class}, Void.TYPE)) {
                                     PatchProxy.accessDispatchVoid(new Object[]{searchResponseData}, this, changeQuickRedirect, false, 2982, new Class[]{Object.class}, Void.TYPE);
                                     return;
                                 }
                                 handleEnterpriseSeal(searchResponseData);
                             }

                             public void handleEnterpriseSeal(EnterPriseSigntureInfo responseData) {
                                 if (PatchProxy.isSupport(new Object[]{responseData}, this, changeQuickRedirect, false, 2980, new Class[]{EnterPriseSigntureInfo.class}, Void.TYPE)) {
                                     PatchProxy.accessDispatchVoid(new Object[]{responseData}, this, changeQuickRedirect, false, 2980, new Class[]{EnterPriseSigntureInfo.class}, Void.TYPE);
                                     return;
                                 }
                                 // Empty or missing data leaves the UI unchanged; an image that
                                 // will not decode already shows its own toast in
                                 // decodeBase64Bitmap.
                                 if (responseData != null && responseData.getData() != null && responseData.getData() != null && responseData.getData().size() > 0) {
                                     //解码图片
                                     Bitmap b = decodeBase64Bitmap(responseData.getData().get(0).getImg());
                                     if (b != null) {
                                         setEnterpriseSealBitmap(PdfSigntureActivity.this, b);
                                     }
                                 }
                             }
                         }
                );
    }

    /**
     * Returns null and shows the same toast both for an empty string and for bytes BitmapFactory
     * cannot decode, so callers only need the null check.
     */
    public Bitmap decodeBase64Bitmap(String base64Str) {
        if (PatchProxy.isSupport(new Object[]{base64Str}, this, changeQuickRedirect, false, 2945, new Class[]{String.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{base64Str}, this, changeQuickRedirect, false, 2945, new Class[]{String.class}, Bitmap.class);
        } else if (base64Str == null || base64Str.length() == 0) {
            showCenterToast("获取企业章信息失败");
            return null;
        } else {
            byte[] bytes = Base64.decode(base64Str, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) {
                return bitmap;
            } else {
                showCenterToast("获取企业章信息失败");
                return null;
            }
        }
    }

    /**
     * 根据章的图片开始签章
     */
    private void startEnterpriseSeal(Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, 2935, new Class[]{Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bitmap}, this, changeQuickRedirect, false, 2935, new Class[]{Bitmap.class}, Void.TYPE);
            return;
        }
        // Enters placement and relabels the button "预览", so the next press confirms the position
        // through signSeal.
        inSealingMode = true;
        readerView.startSignEnterPriseSeal(bitmap, this);//状态变了
        signButton.setText("预览");
    }

    /**
     * 根据章的图片开始签字
     */
    private void startPersonalSeal(Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, 2936, new Class[]{Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bitmap}, this, changeQuickRedirect, false, 2936, new Class[]{Bitmap.class}, Void.TYPE);
            return;
        }
        // A null image stays in idle state. Any exception from the reader is swallowed after
        // inSealingMode is already set.
        if (bitmap == null) return;
        inSealingMode = true;
        try {
            readerView.startPersonalSeal(bitmap, this);
            signButton.setText("预览");
        } catch (Exception e) {
        }
    }

    /**
     * 开始填写意见
     */
    private void startInputAdvice(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 2937, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 2937, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Empty text from the editor does not enter placement; otherwise the text is placed and
        // the button becomes "确定".
        if (msg == null || msg.length() == 0) return;
        inSealingMode = true;
        readerView.startInputAdvice(msg, this);
        signButton.setText("确定");
    }

    /**
     * 显示意见图片
     */
    private void showWriteAdvice(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 2938, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{url}, this, changeQuickRedirect, false, 2938, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Handwritten advice from the board arrives as a url and is placed the same way as text
        // advice.
        inSealingMode = true;
        readerView.startWriteAdvice(url, this);
        signButton.setText("确定");
    }

    /**
     * 确认签字或签章的位置
     */
    private void signSeal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2939, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2939, null, Void.TYPE);
            return;
        }
        // Confirming is refused while any part of the placed image is off the page, leaving the
        // user in placement to move it.
        if (readerView.isDataOutOfPage()) {
            showCenterToast("请将图片全部包含在页面内");
            return;
        }
        // Fixes the seal and moves to the resign state; the button now reads "重签" and the next
        // press goes to the needResign branch.
        readerView.signSeal();
        signButton.setText("重签");//状态变了
        inSealingMode = false;
        needResign = true;//需要重签
    }

    /**
     * 给意见签字
     */
    private void signWithAdvices() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2940, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2940, null, Void.TYPE);
            return;
        }
        // Same page check as signSeal, then readerView fixes the advice against the list.
        // needResign is also set here.
        if (readerView.isDataOutOfPage()) {
            showCenterToast("请将图片全部包含在页面内");
            return;
        }
        readerView.signSeal(signatures);
        signButton.setText("意见");//状态变了
        inSealingMode = false;
        needResign = true;//需要重签
    }

    /**
     * isFromFullFrame picks request code 3333 (edit advice on the page, applied with
     * updateAdviceStr) or 2222 (new advice, placed with startInputAdvice).
     */
    private void openInputAdvice(String msg, boolean isFromFullFrame) {
        if (PatchProxy.isSupport(new Object[]{msg, new Boolean(isFromFullFrame)}, this, changeQuickRedirect, false, 2941, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg, new Boolean(isFromFullFrame)}, this, changeQuickRedirect, false, 2941, new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, InputAdviceActivity.class);
        intent.putExtra("advice", msg);
        if (!isFromFullFrame) {
            startActivityForResult(intent, 2222);
        } else {
            startActivityForResult(intent, 3333);
        }
        overridePendingTransition(R.anim.botton_in, 0);
    }

    private void downloadAndOpen(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 2942, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{url}, this, changeQuickRedirect, false, 2942, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The local cache path is the OkDownload folder joined with the file name taken from the
        // url, and FileCallBack writes to the same folder and name, so a finished download is
        // found by the exists() check on the next open.
        String folder = OkDownload.getInstance().getFolder();
        String fileName = FileUtil.getFileName(url);
        final String path = folder + fileName;
        File file = new File(path);
        if (file.exists()) {//有缓存直接打开
            openPdfFile(path);
        } else {
            OkGo.<File>get(url).tag(this).execute(new FileCallBack(this, folder, fileName) {
                public static ChangeQuickRedirect changeQuickRedirect;
                // Created in onStart and used by downloadProgress and the delayed cancel below, so
                // the progress callbacks expect onStart to have run first.
                DownloadDialog downloadDialog = null;

                @Override
                public void onStart(Request<File, ? extends Request> request) {
                    if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, 2968, new Class[]{Request.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{request}, this, changeQuickRedirect, false, 2968, new Class[]{Request.class}, Void.TYPE);
                        return;
                    }
                    super.onStart(request);
                    downloadDialog = new DownloadDialog(PdfSigntureActivity.this);
                    downloadDialog.show();
                }

                @Override
                public void onSuccess(Response<File> response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 2970, new Class[]{Response.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 2970, new Class[]{Response.class}, Void.TYPE);
                        return;
                    }
                    // Goes through the static helper to open the downloaded file from the
                    // callback.
                    openPdf(PdfSigntureActivity.this, response.body().getAbsolutePath());
                }

                @Override
                public void downloadProgress(Progress progress) {
                    if (PatchProxy.isSupport(new Object[]{progress}, this, changeQuickRedirect, false, 2969, new Class[]{Progress.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{progress}, this, changeQuickRedirect, false, 2969, new Class[]{Progress.class}, Void.TYPE);
                        return;
                    }
                    super.downloadProgress(progress);
                    // fraction 0.0–1.0 becomes a whole percent; 0.347 shows 34. At 100 the dialog
                    // closes one second later so the full bar is seen.
                    downloadDialog.setProgress((int) (progress.fraction * 100));
                    if ((int) (progress.fraction * 100) == 100) {
                        new Handler().postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2973, null, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2973, null, Void.TYPE);
                                } else {
                                    downloadDialog.cancel();
                                }
                            }
                        }, 1000);
                    }
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2972, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2972, null, Void.TYPE);
                        return;
                    }
                    super.onFinish();
                }

                @Override
                public void onError(Response<File> response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 2971, new Class[]{Response.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 2971, new Class[]{Response.class}, Void.TYPE);
                        return;
                    }
                    super.onError(response);
                    // On failure the user can only leave: the button and a cancel both finish the
                    // activity, and the partial file is deleted so a later open does not take it
                    // for a cached copy.
                    AlertDialog alertDialog = alertBuilder.create();
                    alertDialog.setTitle("获取文件失败！请稍后重试。");
                    alertDialog.setButton(DialogInterface.BUTTON1, "返回", new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 2974, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 2974, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            } else {
                                PdfSigntureActivity.this.finish();
                            }
                        }
                    });
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onCancel(DialogInterface dialog) {
                            if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, 2975, new Class[]{DialogInterface.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{dialog}, this, changeQuickRedirect, false, 2975, new Class[]{DialogInterface.class}, Void.TYPE);
                            } else {
                                PdfSigntureActivity.this.finish();
                            }
                        }
                    });
                    // Dialog keeps a single cancel listener, so this one takes the place of the
                    // one set just above; both finish the activity.
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onCancel(DialogInterface dialog) {
                            if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, 2976, new Class[]{DialogInterface.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{dialog}, this, changeQuickRedirect, false, 2976, new Class[]{DialogInterface.class}, Void.TYPE);
                            } else {
                                PdfSigntureActivity.this.finish();
                            }
                        }
                    });
                    alertDialog.show();
                    //删除下载失败的文件
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            });
        }
    }

    /**
     * 隐藏撤回功能，当撤回之后列表没有意见了的时候
     */
    private void hideRevokeButtonView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2920, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2920, null, Void.TYPE);
            return;
        }
        // Fades the revoke button out over 500 ms only when it is shown.
        if (revokeButton.getVisibility() == View.VISIBLE) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(500);
            alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            revokeButton.startAnimation(alphaAnimation);
            revokeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Disables the sign button before fading, so a tap during the animation does nothing. The
     * button is only hidden below 50 advice entries, since at 50 it is already gone.
     */
    private void hideToolbar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2919, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2919, null, Void.TYPE);
            return;
        }
        toolbarVisible = false;
        signButton.setClickable(false);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        pageIndicator.startAnimation(alphaAnimation);
        pageIndicator.setVisibility(View.GONE);

        if (scanType != TYPE_VIEW) {//非查看
            if (signatures == null || signatures.size() < 50) {
                signButton.setVisibility(View.GONE);
                AlphaAnimation buttonFadeOut = new AlphaAnimation(1.0f, 0.0f);
                buttonFadeOut.setDuration(500);
                buttonFadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
                signButton.startAnimation(buttonFadeOut);
            }
        }

        hideRevokeButtonView();
    }

    /**
     * Shows the toolbar again. The sign button is always hidden in view mode and once advice
     * reaches 50 entries; the revoke button is shown or hidden by updateRevokeButton.
     */
    private void showToolbar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2917, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2917, null, Void.TYPE);
            return;
        }
        toolbarVisible = true;
        signButton.setClickable(true);
        pageIndicator.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        pageIndicator.startAnimation(alphaAnimation);
        if (scanType != TYPE_VIEW) {//非查看
            if (signatures == null || signatures.size() < 50) {
                signButton.setVisibility(View.VISIBLE);
                AlphaAnimation buttonFadeIn = new AlphaAnimation(0.0f, 1.0f);
                buttonFadeIn.setDuration(500);
                buttonFadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
                signButton.startAnimation(buttonFadeIn);
            } else {
                signButton.setVisibility(View.GONE);
            }

        } else {//查看
            signButton.setVisibility(View.GONE);
        }
        updateRevokeButton();
    }

    /**
     * 展示意见的时候需要加载撤销按钮
     */
    private void updateRevokeButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2918, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2918, null, Void.TYPE);
            return;
        }
        // Revoke only appears in advice mode with at least one entry, and is hidden in every other
        // case.
        if (scanType == TYPE_ADVICE) {//意见模式
            if (signatures != null && signatures.size() > 0) {
                revokeButton.setVisibility(View.VISIBLE);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(500);
                alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                revokeButton.startAnimation(alphaAnimation);
                return;
            }
        }
        revokeButton.setVisibility(View.GONE);//如果不是意见模式或者意见列表大小小于等于0，隐藏撤回按钮
    }

    /**
     * 根据模式设置button文字
     */
    private void updateSignButtonText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2916, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2916, null, Void.TYPE);
            return;
        }
        // Sets the idle label per mode. Any nonzero signatureType sets needResign, so the first
        // press in preview removes the shown seal and fetches a new image.
        switch (scanType) {
            case TYPE_VIEW://查看
                signButton.setVisibility(View.GONE);
                break;
            case TYPE_ENTERPRISE_SEAL://企业签章
                if (signatureType == 0) {//新建
                    signButton.setText("签章");
                } else {//预览模式
                    needResign = true;
                    signButton.setText("重签");
                }
                break;
            case TYPE_PERSONAL://个人签字
                if (signatureType == 0) {//新建
                    signButton.setText("签字");
                } else {//预览模式
                    needResign = true;
                    signButton.setText("重签");
                }
                break;
            case TYPE_ADVICE://意见模式
                signButton.setText("意见");
                // In advice preview the revoke button appears without animation when advice was
                // passed in.
                if (signatureType != 0) {//预览模式
                    needResign = true;
                    if (signatures != null && signatures.size() > 0) {
                        revokeButton.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * Builds the core once, shows an error and deletes a downloaded file when it cannot be opened,
     * then makes the ReaderView whose layout callback draws any passed-in signatures.
     */
    private void openPdfFile(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, 2921, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{path}, this, changeQuickRedirect, false, 2921, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (muPdfCore == null) {
            muPdfCore = createMuPdfCore(path);
            // A file that opens with zero pages is treated like a failed open.
            if (muPdfCore != null && muPdfCore.countPages() == 0) {
                muPdfCore.onDestroy();
                muPdfCore = null;
            }
        }
        if (muPdfCore == null) {
            AlertDialog alertDialog = alertBuilder.create();
            alertDialog.setTitle("打开文件失败,请重试");
            alertDialog.setButton(DialogInterface.BUTTON1, getString(R.string.dismiss), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(DialogInterface dialog, int which) {
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 2985, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 2985, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        PdfSigntureActivity.this.finish();
                    }
                }
            });
            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onCancel(DialogInterface dialog) {
                    if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, 2989, new Class[]{DialogInterface.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{dialog}, this, changeQuickRedirect, false, 2989, new Class[]{DialogInterface.class}, Void.TYPE);
                    } else {
                        PdfSigntureActivity.this.finish();
                    }
                }
            });
            alertDialog.show();
            //删除无法打开的文件
            File file = new File(path);
            // Deleting the unreadable file means a cached download will not be reopened next time;
            // a local path outside the download folder is kept.
            if (file.exists() && path.startsWith(OkDownload.getInstance().getFolder())) {
                file.delete();
            }
            return;
        }

        // The indicator shows one-based pages: child index 2 of 10 reads "3 / 10". Document motion
        // hides the toolbar except while placing, and a tap toggles it.
        readerView = new ReaderView(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            protected void onMoveToChild(int index) {
                if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 2990, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 2990, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                if (muPdfCore == null) return;
                pageIndicator.setText(String.format(Locale.ROOT, "%d / %d", index + 1,
                        muPdfCore.countPages()));
                super.onMoveToChild(index);
            }

            @Override
            protected void onDocMotion() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2992, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2992, null, Void.TYPE);
                    return;
                }
                if (isToolbarVisible(PdfSigntureActivity.this) && !isInSealingMode(PdfSigntureActivity.this)) {
                    hideToolbarFor(PdfSigntureActivity.this);
                }
            }

            @Override
            protected void onTapMainDocArea() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2991, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2991, null, Void.TYPE);
                    return;
                }
                if (toolbarVisible) {
                    hideToolbar();
                } else {
                    showToolbar();
                }
            }
        };
        // The layout listener is added before the view joins the container, so its first layout
        // reaches onLayoutChange.
        readerView.setAdapter(new PageAdapter(this, muPdfCore));
        pageIndicator.setText(String.format(Locale.ROOT, "%d / %d", 1,
                muPdfCore.countPages()));
        readerView.addOnLayoutChangeListener(this);

        pageContainer.addView(readerView);
    }

    /**
     * Also records fileName and stores the core in the field itself. Exceptions and
     * OutOfMemoryError from opening both return null, which openPdfFile turns into the error
     * dialog.
     */
    private MuPDFCore createMuPdfCore(String filePath) {
        if (PatchProxy.isSupport(new Object[]{filePath}, this, changeQuickRedirect, false, 2948, new Class[]{String.class}, MuPDFCore.class)) {
            return (MuPDFCore) PatchProxy.accessDispatch(new Object[]{filePath}, this, changeQuickRedirect, false, 2948, new Class[]{String.class}, MuPDFCore.class);
        }
        final String path = filePath;
        // "/sdcard/a/b.pdf" gives "b.pdf"; a path with no slash is kept whole.
        int i = path.lastIndexOf('/');
        String fileName = new String(i == -1 ? path : path.substring(i + 1));
        this.fileName = fileName;
        System.out.println("Trying to open " + path);
        try {
            muPdfCore = new MuPDFCore(path);
        } catch (Exception e) {
            System.out.println(e);
            return null;
        } catch (OutOfMemoryError e) {
            System.out.println(e);
            return null;
        }
        return muPdfCore;
    }

    /**
     * 展示添加意见的popupView
     */
    private void showSignPopup(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2930, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2930, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The popup is as wide as the pressed button and 110 dp tall; focusable so a tap outside
        // closes it.
        final PopupWindow popupWindow = new PopupWindow(view, view.getWidth(), DensityUtils2.dpToPx(this, 110.0F));
        View layoutView = getLayoutInflater().inflate(R.layout.signture_popuple_window, null);
        Button btnWrite = layoutView.findViewById(R.id.btnWrite);
        Button btnInput = layoutView.findViewById(R.id.btnInput);
        popupWindow.setContentView(layoutView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupWindow.setFocusable(true);
        popupWindow.update();
        btnInput.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2966, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2966, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                popupWindow.dismiss();
                openInputAdvice(null, false);
            }
        });

        btnWrite.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2967, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2967, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                popupWindow.dismiss();
                Intent intent = new Intent(PdfSigntureActivity.this, SignBordActivity.class);
                startActivityForResult(intent, 1111);
            }
        });
        // Placed above the button with a 30-pixel gap: a button top at y=1800 and a 330-pixel
        // popup give y=1440, with the same left edge.
        int[] a = new int[2];
        view.getLocationOnScreen(a);
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, a[0], a[1] - popupWindow.getHeight() - 30);
    }

    /**
     * 用户无证书时弹窗
     */
    private void showNoCertDialog(String msg) {
        // The main button opens PersonalSigntureActivity so a certificate can be set; the sign
        // action is not retried afterwards.
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 2928, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 2928, new Class[]{String.class}, Void.TYPE);
            return;
        }
        StandardDialog_A_3 dialog = new StandardDialog_A_3(this, msg != null ? msg : "", new DialogActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss() {
            }

            @Override
            public void onSecondClick(View view) {
            }

            @Override
            public void onMainClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2964, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2964, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                startActivity(new Intent(PdfSigntureActivity.this, PersonalSigntureActivity.class));
            }
        });
        dialog.show();
    }

    /**
     * 确定退出，提示
     */
    private void confirmExit(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 2929, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 2929, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Only "继续退出" finishes, with no result set, so a caller waiting on a result gets whatever
        // default the platform gives for an activity that never set one.
        StandardDialog_A_1 dialog = new StandardDialog_A_1(this, message, new DialogActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss() {
            }

            @Override
            public void onSecondClick(View view) {
            }

            @Override
            public void onMainClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2965, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2965, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                PdfSigntureActivity.this.finish();
            }
        });
        dialog.setTitleText("提示");
        dialog.setSecondText("取消");
        dialog.setMainText("继续退出");
        dialog.show();
    }

    /**
     * Static helpers below read or set a private field of the given activity, or call one of its
     * private methods.
     */
    public static void openPdf(PdfSigntureActivity activity, String string) {
        if (PatchProxy.isSupport(new Object[]{activity, string}, null, changeQuickRedirect, true, 2955, new Class[]{PdfSigntureActivity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, string}, null, changeQuickRedirect, true, 2955, new Class[]{PdfSigntureActivity.class, String.class}, Void.TYPE);
        } else {
            activity.openPdfFile(string);
        }
    }

    public static void loadEnterpriseSealFor(PdfSigntureActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 2957, new Class[]{PdfSigntureActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 2957, new Class[]{PdfSigntureActivity.class}, Void.TYPE);
        } else {
            activity.loadEnterpriseSeal();
        }
    }

    public static void setPersonalSealBitmap(PdfSigntureActivity activity, Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{activity, bitmap}, null, changeQuickRedirect, true, 2956, new Class[]{PdfSigntureActivity.class, Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, bitmap}, null, changeQuickRedirect, true, 2956, new Class[]{PdfSigntureActivity.class, Bitmap.class}, Void.TYPE);
        } else {
            activity.startPersonalSeal(bitmap);
        }
    }

    public static void setEnterpriseSealBitmap(PdfSigntureActivity activity, Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{activity, bitmap}, null, changeQuickRedirect, true, 2958, new Class[]{PdfSigntureActivity.class, Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, bitmap}, null, changeQuickRedirect, true, 2958, new Class[]{PdfSigntureActivity.class, Bitmap.class}, Void.TYPE);
        } else {
            activity.startEnterpriseSeal(bitmap);
        }
    }

    /**
     * Static with two parameters, so it does not override Activity.setTitle; it only stores the
     * text without changing the title bar.
     */
    public static String setTitle(PdfSigntureActivity activity, String string) {
        activity.title = string;
        return string;
    }

    public static MuPDFCore getMuPdfCore(PdfSigntureActivity activity) {
        return activity.muPdfCore;
    }

    public static TextView getPageIndicator(PdfSigntureActivity activity) {
        return activity.pageIndicator;
    }

    public static boolean isToolbarVisible(PdfSigntureActivity activity) {
        return activity.toolbarVisible;
    }

    public static void hideToolbarFor(PdfSigntureActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 2951, new Class[]{PdfSigntureActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 2951, new Class[]{PdfSigntureActivity.class}, Void.TYPE);
        } else {
            activity.hideToolbar();
        }
    }

    public static boolean isInSealingMode(PdfSigntureActivity activity) {
        return activity.inSealingMode;
    }

    public static TitleView getTitleView(PdfSigntureActivity activity) {
        return activity.titleView;
    }

    public static AlertDialog.Builder getAlertBuilder(PdfSigntureActivity activity) {
        return activity.alertBuilder;
    }

    public static Signature getCurrentSignature(PdfSigntureActivity activity) {
        return activity.currentSignature;
    }

    public static Button getRevokeButton(PdfSigntureActivity activity) {
        return activity.revokeButton;
    }

    public static void hideRevokeButton(PdfSigntureActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 2953, new Class[]{PdfSigntureActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 2953, new Class[]{PdfSigntureActivity.class}, Void.TYPE);
        } else {
            activity.hideRevokeButtonView();
        }
    }

    public static NewProjectFileBean.FileApproveStatusBean getApproveStatus(PdfSigntureActivity activity) {
        return activity.approveStatus;
    }

    /**
     * Returns the live list, not a copy; changes made through it are seen by revoke, save and the
     * button updates.
     */
    public static List getSignatures(PdfSigntureActivity activity) {
        return activity.signatures;
    }

    /**
     * Writes the unsaved-changes flag that the back icon and back button check before leaving.
     */
    public static boolean setNeedSave(PdfSigntureActivity activity, boolean b) {
        activity.hasUnsavedChanges = b;
        return b;
    }

    public static ReaderView getReaderView(PdfSigntureActivity activity) {
        return activity.readerView;
    }

    public static void showToolbarFor(PdfSigntureActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 2952, new Class[]{PdfSigntureActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 2952, new Class[]{PdfSigntureActivity.class}, Void.TYPE);
        } else {
            activity.showToolbar();
        }
    }

    public static void openInputAdviceFor(PdfSigntureActivity activity, String string, boolean b) {
        if (PatchProxy.isSupport(new Object[]{activity, string, new Boolean(b)}, null, changeQuickRedirect, true, 2954, new Class[]{PdfSigntureActivity.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, string, new Boolean(b)}, null, changeQuickRedirect, true, 2954, new Class[]{PdfSigntureActivity.class, String.class, Boolean.TYPE}, Void.TYPE);
        } else {
            activity.openInputAdvice(string, b);
        }
    }

    /**
     * Static, so it is separate from Activity.getTitle and returns the stored title string, which
     * onRenamed may have replaced.
     */
    public static String getTitle(PdfSigntureActivity activity) {
        return activity.title;
    }

}
