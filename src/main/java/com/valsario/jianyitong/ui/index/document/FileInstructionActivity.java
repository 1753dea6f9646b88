/*
 * Shows one project file's description screen. It loads the author, creation time, introduction
 * text and attachment list from the server, then lets the user switch into edit mode to change the
 * text and add or remove attachments. The activity and the grid adapter share one attachment list.
 * New entries arrive either through a broadcast from the album picker, matched by requestTag, or
 * from a camera capture whose output Uri is held in photoUri until onActivityResult. Removed
 * server attachments are recorded in deletedIds so the save path can send their ids. Every method
 * first asks PatchProxy whether a replacement is installed for its index; if so, it delegates and
 * skips its own body.
 */
package com.valsario.jianyitong.ui.index.document;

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
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.SelectPhotoDialog;
import com.valsario.jianyitong.model.FileInstructionResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.common.ablum.PhotoAblumActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.DensityUtils2;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.NoScrollGridView;
import com.valsario.jianyitong.view.TitleView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 文件描述
 */
public class FileInstructionActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Hook that every PatchProxy.isSupport check in this class reads. When it supplies a
     * replacement for a method's index, that method returns without running its normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read with a default of 0 in onCreate, so a caller that omits this extra requests file id 0.
     */
    public static final String EXTRA_FILE_ID = "file_id";
    public static final String EXTRA_PROJECT_ID = "project_id";

    /**
     * Per-instance tag that is sent to the album picker and compared with the tag in the returned
     * broadcast, so results meant for another screen listening for the same action are ignored.
     * The int cast keeps only the low 32 bits of the millisecond clock, so the value may be
     * negative; it is only ever compared for equality.
     */
    private final int requestTag = (int) System.currentTimeMillis();

    private TextView nameText;
    private TextView timeText;
    private EditText instructionEdit;
    private NoScrollGridView gridView;
    private TitleView titleView;
    private View loadErrorView;
    // 数据
    private AttachmentAdapter2 adapter;
    /**
     * Read directly by AttachmentAdapter2. Server entries hold http URLs, while entries added from
     * the album or camera hold local file paths in displayUrl; later code tells them apart with
     * startsWith("http"). bindResult replaces this reference with the response's list.
     */
    private List<FileInstructionResult.Attachment> attachments = new ArrayList<>();
    /**
     * Holds the last successful response; set only in bindResult.
     */
    private FileInstructionResult instructionResult;
    /**
     * Ids of removed attachments whose displayUrl starts with "http". Removed local entries are
     * not recorded here.
     */
    private List<Long> deletedIds = new ArrayList<>();
    /**
     * fileId builds both the detail request URL and its fileId parameter.
     */
    private long fileId, projectId;
    // 当前拍照的图片的uri
    private Uri photoUri;
    /**
     * Created on first use and then reused, so its callback always reads the current attachments
     * size.
     */
    private SelectPhotoDialog photoSourceDialog;
    /**
     * When true, updateRightAction never installs the edit icon, so edit mode cannot be entered
     * from the title bar.
     */
    private boolean approveMode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // If a replacement handles onCreate, none of the setup below runs, including the receiver
        // registration that onDestroy later undoes.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8506, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8506, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_instruction_layout);
        // Views must be bound before the adapter and listeners are attached, because these steps
        // use gridView.
        bindViews();
        initTitleBar();
        adapter = new AttachmentAdapter2();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        // 注册广播用于接收从相册选择返回的图片
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zjyt.jyt.ACTION_PHOTO_DATA_RESULT");
        // Paired with unregisterReceiver in onDestroy. Android throws IllegalArgumentException
        // when unregistering a receiver that was never registered, so the two calls must stay
        // matched. Registering here, before any picker can be opened, ensures no album result is
        // missed.
        registerReceiver(photoReceiver, filter);
        fileId = getIntent().getLongExtra(EXTRA_FILE_ID, 0);
        projectId = getIntent().getLongExtra(EXTRA_PROJECT_ID, 0);
        // Extras are read before requestDetail because the request URL and parameter come from
        // fileId.
        approveMode = getIntent().getBooleanExtra("isBooApprove", false);
        requestDetail();
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8507, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8507, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        // Undoes the registration made in onCreate.
        unregisterReceiver(photoReceiver);
    }

    private void bindViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8508, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8508, null, Void.TYPE);
            return;
        }
        nameText = findViewById(R.id.txtName);
        timeText = findViewById(R.id.txtTime);
        instructionEdit = findViewById(R.id.editInstruction);
        gridView = findViewById(R.id.gridView);
        titleView = findViewById(R.id.titleView);
        loadErrorView = findViewById(R.id.loadErrorView);
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8509, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8509, null, Void.TYPE);
            return;
        }
        // At first the title has only a back action. The edit icon appears only once
        // updateRightAction runs from bindResult, so editing cannot start before the detail has
        // loaded.
        titleView.setTitleWithLeftIcon("文件说明", R.drawable.ic_back, this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8510, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8510, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The TitleView receives this activity as its listener, so both of its actions arrive here
        // and are told apart by view id.
        int id = v.getId();
        if (id == R.id.left_view) {
            onLeftClick(v);
        } else if (id == R.id.right_view) {
            onRightClick(v);
        }
    }

    private void onLeftClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8513, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8513, new Class[]{View.class}, Void.TYPE);
            return;
        }
        finish();
    }

    /**
     * Acts as a toggle: the first tap turns on edit mode, which adds the trailing add cell, shows
     * delete buttons and enables the text field; a tap while editing submits. updateRightAction
     * then redraws the title for whichever mode the adapter is in.
     */
    private void onRightClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8514, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8514, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (adapter.isEditMode()) {
            // 编辑模式下点击保存
            submitInstruction();
        } else {
            // 点击编辑
            adapter.setEditMode(true);
            instructionEdit.setEnabled(true);
        }
        updateRightAction();
    }

    /**
     * In edit mode the right action is the "保存" text. Otherwise it is the edit icon, unless
     * approveMode is set, in which case the title is left as it was.
     */
    private void updateRightAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8515, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8515, null, Void.TYPE);
            return;
        }
        if (adapter.isEditMode()) {
            titleView.setTitleWithLeftIconAndRightText("文件描述", R.drawable.ic_back, "保存", this, this);
        } else {
            if (!approveMode) titleView.setTitleWithIcons("文件描述", R.drawable.ic_back, R.drawable.ic_instruction_edit, this, this);
        }

    }

    private void submitInstruction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8516, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8516, null, Void.TYPE);
            return;
        }
        // The text is trimmed, so leading and trailing whitespace is never passed on.
        uploadPhotosAndSubmit(instructionEdit.getText().toString().trim());
    }

    /**
     * Builds the request parameters from deletedIds, then sends each local attachment through the
     * Luban chain and collects the files its callback returns.
     */
    private void uploadPhotosAndSubmit(final String instruction) {
        if (PatchProxy.isSupport(new Object[]{instruction}, this, changeQuickRedirect, false, 8526, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{instruction}, this, changeQuickRedirect, false, 8526, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // A synchronized list, because additions come from the asynchronous callbacks below rather
        // than from this loop.
        final List<File> compressedFiles = new Vector<>();
        final HttpParams params = new HttpParams();
        // Each id of a removed server attachment is put into params under the key "picIds".
        for (Long deletedId : deletedIds) {
            // 已删除的图片id
            params.put("picIds", deletedId, true);
        }
        int localCount = 0;
        for (FileInstructionResult.Attachment attachment : attachments) {
            if (!attachment.getDisplayUrl().startsWith("http")) localCount++;
        }
        final int localTotal = localCount;
        if (localTotal == 0) {
            uploadAttachments(instruction, compressedFiles, params);
            return;
        }
        // Only entries whose displayUrl does not start with "http", meaning local paths from the
        // album or camera, enter the chain; server URLs are skipped.
        for (FileInstructionResult.Attachment attachment : attachments) {
            if (!attachment.getDisplayUrl().startsWith("http")) {
                Luban.with(this).load(attachment.getDisplayUrl())
                        .ignoreBy(50)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onSuccess(File compressedFile) {
                                if (PatchProxy.isSupport(new Object[]{compressedFile}, this, changeQuickRedirect, false, 8537, new Class[]{File.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{compressedFile}, this, changeQuickRedirect, false, 8537, new Class[]{File.class}, Void.TYPE);
                                    return;
                                }
                                // Each returned file is appended. When the list's size equals the
                                // number of local attachments, uploadAttachments runs. For
                                // example, with three local paths, the third callback makes both
                                // counts 3 and starts the upload.
                                compressedFiles.add(compressedFile);
                                if (localTotal == compressedFiles.size()) {
                                    uploadAttachments(instruction, compressedFiles, params);
                                }
                            }

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 8538, new Class[]{Throwable.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{e}, this, changeQuickRedirect, false, 8538, new Class[]{Throwable.class}, Void.TYPE);
                                    return;
                                }
                                // The failed file is never added, so compressedFiles cannot reach
                                // the local attachment count for this batch and uploadAttachments
                                // is not called from it.
                                showCenterToast(e.getMessage());
                            }
                        }).launch();
            }
        }
    }

    /**
     * Called from the callback above with the trimmed text, the collected files and the picIds
     * parameters.
     */
    private void uploadAttachments(final String instruction, List<File> compressedFiles, HttpParams params) {
        if (PatchProxy.isSupport(new Object[]{instruction, compressedFiles, params}, this, changeQuickRedirect, false, 8530, new Class[]{String.class, List.class, HttpParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{instruction, compressedFiles, params}, this, changeQuickRedirect, false, 8530, new Class[]{String.class, List.class, HttpParams.class}, Void.TYPE);
            return;
        }
    }

    private void showPhotoSourceDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8517, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8517, null, Void.TYPE);
            return;
        }
        // The dialog is built once. Its callback computes limits from attachments at selection
        // time, not at creation time.
        if (photoSourceDialog == null) {
            photoSourceDialog = new SelectPhotoDialog(this, new SelectionCallback() {
                @Override
                public void onSelected(int index) {
                    if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, 8532, new Class[]{int.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{index}, this, changeQuickRedirect, false, 8532, new Class[]{int.class}, Void.TYPE);
                        return;
                    }
                    // Index 0 opens the album. Any other index opens the camera, but only while
                    // fewer than 20 attachments exist.
                    if (index == 0) {
                        Intent intent = new Intent(FileInstructionActivity.this, PhotoAblumActivity.class);
                        // The album may return at most the remaining room under the cap of 20. For
                        // example, with 17 attachments it allows 3.
                        intent.putExtra("mMaxSize", 20 - attachments.size());
                        // The album is started without a result code; its choices come back
                        // through photoReceiver, which checks this tag.
                        intent.putExtra("request_tag", requestTag);
                        startActivity(intent);
                    } else {
                        if (attachments.size() < 20) {
                            openCamera();
                        }
                    }
                }
            });
            photoSourceDialog.setCanceledOnTouchOutside(true);
        }
        photoSourceDialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 8511, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 8511, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // In edit mode the grid has one extra trailing cell, and a position past the last
        // attachment index means that add cell. For example, with 4 attachments, tapping position
        // 4 gives 3 < 4, which opens the add flow. The 20-item cap is checked before the dialog
        // appears.
        if (adapter.isEditMode() && attachments.size() - 1 < position) {
            if (attachments.size() >= 20) {
                showCenterToast("最多上传20张图片");
                return;
            }
            // 点击添加按钮
            showPhotoSourceDialog();
        } else {
            // 点击条目
            String url = attachments.get(position).getDisplayUrl();
            // Extension matching is case-sensitive, so a name ending in ".JPG" falls through to
            // the error toast.
            if (url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".jpeg") || url.endsWith(".gif") || url.endsWith(".bmp")) {
                openPhotoPreview(position);
            } else if (url.endsWith(".pdf")) {
                // A PDF opens in PdfSigntureActivity with its attachment name as the title and the
                // URL or local path as file_path.
                Intent intent = new Intent(FileInstructionActivity.this, PdfSigntureActivity.class);
                intent.putExtra("title", attachments.get(position).getAttachmentName());
                intent.putExtra("file_path", url);
                intent.putExtra("scan_type", 0);
                startActivity(intent);
            } else {
                showErrorToast("文件类型，暂无法查看！");
            }
        }
    }

    /**
     * Builds a list of only the image URLs, so the preview index can differ from the grid
     * position.
     */
    private void openPhotoPreview(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8512, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8512, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        ArrayList<String> images = new ArrayList<>();
        for (FileInstructionResult.Attachment attachment : attachments) {
            String displayUrl = attachment.getDisplayUrl();
            if (displayUrl.endsWith(".png") || displayUrl.endsWith(".jpg") || displayUrl.endsWith(".jpeg") || displayUrl.endsWith(".gif") || displayUrl.endsWith(".bmp")) {
                images.add(attachment.getDisplayUrl());
            }
        }
        Intent show = new Intent(this, PhotoActivity.class);
        show.putExtra("list", images);
        // The start index is found with indexOf in the filtered list. For example, with [a.pdf,
        // b.jpg, c.png], tapping position 2 gives images [b.jpg, c.png] and ID 1. When the same
        // URL appears twice, indexOf returns its first occurrence.
        show.putExtra("ID", images.indexOf(attachments.get(position).getDisplayUrl()));
        startActivity(show);
    }

    private BroadcastReceiver photoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 8531, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 8531, new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }

            // Both the action and the per-instance tag must match; anything else is ignored
            // without changes.
            if (!intent.getAction().equals("com.zjyt.jyt.ACTION_PHOTO_DATA_RESULT"))
                return;
            int tag = intent.getIntExtra("request_tag", 0);
            if (tag != requestTag) return;
            // Unchecked cast, so the sender must put a Serializable List of String under
            // KEY_PHOTO_DATA.
            List<String> filePaths = (List<String>) intent.getSerializableExtra("KEY_PHOTO_DATA");
            for (String filePath : filePaths) {
                FileInstructionResult.Attachment attachment = new FileInstructionResult.Attachment();
                attachment.setDisplayUrl(filePath);
                // Inserting at index size() appends, so picked files keep their order and land
                // after existing entries, just before the add cell.
                attachments.add(attachments.size(), attachment);
            }
            adapter.notifyDataSetChanged();
        }
    };

    // 拍照
    private void openCamera() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8527, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8527, null, Void.TYPE);
            return;
        }
        startCameraCapture();
    }

    private void startCameraCapture() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8518, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8518, null, Void.TYPE);
            return;
        }
        // The camera starts only when CAMERA is granted, and READ_EXTERNAL_STORAGE too below API
        // 33 (from 33 on it is never granted). Otherwise both are requested together under code
        // 12346, and onRequestPermissionsResult routes back here, which checks again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager
                .PERMISSION_GRANTED && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED)) {
            //调用系统相机and拍摄照片的临时路径
            if (!FileUtil.isExternalStorageMounted(this)) {
                Toast.makeText(this, "存储空间不可用", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                photoUri = createFilePhotoUri(12346);
            } else {
                photoUri = createProviderPhotoUri(12346);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // The same code 12346 is used for the permission request and the URI builders, and
            // onActivityResult matches on it.
            this.startActivityForResult(intent, 12346);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 12346);
        }
    }

    //7.0以上使用此方法创建路径,否则以前一样
    public Uri createProviderPhotoUri(int requestCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 8521, new Class[]{Integer.TYPE}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 8521, new Class[]{Integer.TYPE}, Uri.class);
        }
        File file_dir = Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_PICTURES);
        if (!file_dir.exists()) {
            if (!file_dir.mkdirs()) {
                return null;
            }
        }
        SimpleDateFormat time_stamp = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String date = time_stamp.format(new Date());
        if (requestCode == 12346) {
            File file = new File(file_dir.getPath() + File.separator + "IMG_"
                    + date + ".jpg");
            // The authority is the package name plus ".fileprovider"; getUriForFile throws
            // IllegalArgumentException unless a provider with this authority is declared and its
            // paths cover the file.
            String fileProviderString = getPackageName() + ".fileprovider";
            return FileProvider.getUriForFile(this, fileProviderString, file);
        }
        return null;
    }

    //7.0以下使用此方法创建路径,否则以前一样
    public Uri createFilePhotoUri(int requestCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 8520, new Class[]{Integer.TYPE}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 8520, new Class[]{Integer.TYPE}, Uri.class);
        }
        File file_dir = Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_PICTURES);
        if (!file_dir.exists()) {
            if (!file_dir.mkdirs()) {
                return null;
            }
        }
        SimpleDateFormat time_stamp = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String date = time_stamp.format(new Date());
        if (requestCode == 12346) {
            File file = new File(file_dir.getPath() + File.separator + "IMG_"
                    + date + ".jpg");
            return Uri.fromFile(file);
        }
        return null;
    }

    /**
     * Turns photoUri back into a file path and appends it as a local attachment.
     */
    public void addCapturedPhoto() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8522, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8522, null, Void.TYPE);
            return;
        }
        String photoPath = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            File file_dir = Environment.getExternalStoragePublicDirectory
                    (Environment.DIRECTORY_PICTURES);
            // On N and above, the content Uri cannot be read as a path, so the file name is taken
            // from its last segment and joined back onto the Pictures directory. This relies on
            // that segment being the IMG_ file name built in createProviderPhotoUri.
            photoPath = file_dir.getPath() + "/" + photoUri.getLastPathSegment();
        } else {
            // Below N, photoUri is a file Uri, so getPath already gives the absolute path.
            photoPath = photoUri.getPath();
        }

        FileInstructionResult.Attachment attachment = new FileInstructionResult.Attachment();
        attachment.setDisplayUrl(photoPath);
        attachments.add(attachments.size(), attachment);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[]
            permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 8519, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 8519, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        // Only code 12346 is handled; other codes go only to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 12346:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    startCameraCapture();
                } else {
                    showCenterToast("相机权限被禁用");
                }
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8523, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8523, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 12346:
                // A cancelled capture adds nothing; photoUri keeps its value until the next
                // launch.
                if (resultCode == RESULT_OK) {
                    addCapturedPhoto();
                }
                break;
        }
    }

    private List<String> toFilePaths(List<File> compressFiles) {
        if (PatchProxy.isSupport(new Object[]{compressFiles}, this, changeQuickRedirect, false, 8525, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{compressFiles}, this, changeQuickRedirect, false, 8525, new Class[]{List.class}, List.class);
        }
        List<String> filePaths = new ArrayList<>();
        for (File file : compressFiles) {
            filePaths.add(file.getAbsolutePath());
        }
        return filePaths;
    }

    // 加载说明详情
    private void requestDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8524, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8524, null, Void.TYPE);
            return;
        }
        // Posts to the URL built from fileId and also sends fileId as a parameter. The request is
        // tagged with this activity, so OkGo can cancel it by that tag.
        PostRequest<FileInstructionResult> request = OkGo.<FileInstructionResult>post(ApiUrls.getProjectFileSelectUrl(fileId)).tag(this);
        request.params("fileId", fileId);

        // loadErrorView is passed to the callback base class, and onReloadClick below is the way
        // to try again after a failure.
        request.execute(new CustomJsonCallBack<FileInstructionResult>(this, loadErrorView) {

            @Override
            public void showError(String detailMsg, String errMsg) {
                if (PatchProxy.isSupport(new Object[]{detailMsg, errMsg}, this, changeQuickRedirect, false, 8535, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{detailMsg, errMsg}, this, changeQuickRedirect, false, 8535, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                FileInstructionActivity.this.showCenterToast(detailMsg);
            }

            @Override
            public void onReloadClick(View reloadView) {
                if (PatchProxy.isSupport(new Object[]{reloadView}, this, changeQuickRedirect, false, 8533, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{reloadView}, this, changeQuickRedirect, false, 8533, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The superclass step runs first, then a new request is sent. Each reload tap
                // therefore issues one fresh request.
                super.onReloadClick(reloadView);
                requestDetail();
            }

            @Override
            public void onDataReceived(FileInstructionResult data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8536, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8536, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // 加载成功
                bindResult(data);
            }

            public void bindResult(FileInstructionResult data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8534, new Class[]{FileInstructionResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8534, new Class[]{FileInstructionResult.class}, Void.TYPE);
                    return;
                }
                instructionResult = data;
                // Replaces the shared list reference. Because the adapter reads the attachments
                // field on every call, notifyDataSetChanged shows the new list, and any local
                // entries added before the load finished are dropped.
                attachments = instructionResult.getPicUrls();
                // This is where the edit icon first appears in view mode.
                updateRightAction();
                nameText.setText(data.getUserName());
                timeText.setText(FormatUtils.formatMillisAsDate(data.getCreateTime()));
                instructionEdit.setText(data.getIntroduction());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Grid adapter over the outer attachments list. In edit mode it appends one add cell and shows
     * a delete button on every attachment cell.
     */
    private class AttachmentAdapter2 extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        private boolean editMode;

        public boolean isEditMode() {
            return editMode;
        }

        /**
         * Notifying makes the grid add or drop the trailing add cell and show or hide the delete
         * buttons right away.
         */
        public void setEditMode(boolean editMode) {
            if (PatchProxy.isSupport(new Object[]{new Boolean(editMode)}, this, changeQuickRedirect, false, 8539, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{new Boolean(editMode)}, this, changeQuickRedirect, false, 8539, new Class[]{Boolean.TYPE}, Void.TYPE);
                return;
            }
            this.editMode = editMode;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8540, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8540, null, Integer.TYPE)).intValue();
            }
            // For example, 5 attachments give 6 cells in edit mode and 5 otherwise.
            if (editMode) {
                return attachments.size() + 1;
            } else {
                return attachments.size();
            }
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8541, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8541, new Class[]{Integer.TYPE}, Object.class);
            }
            // Returns the boxed position, not the attachment; click handling reads attachments
            // directly by position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 8542, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 8542, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // Every call inflates a new view and ignores convertView, so the holder lives only
            // within this call and is never stored as a tag.
            ViewHolder holder = null;
            // Uses the same test as onItemClick, so the cell drawn as the add button is also the
            // one that opens the photo dialog.
            if (editMode && attachments.size() - 1 < position) {
                // 添加图片按钮
                convertView = createAddButtonView();
                applyItemSize(convertView);
            } else {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate
                        (R.layout.document_instruction_grid_item, null);
                holder.thumbView = (ImageView) convertView.findViewById(R.id.imageView);
                holder.deleteView = (ImageButton) convertView.findViewById(R.id.imageDel);
                applyItemSize(convertView);

                final FileInstructionResult.Attachment attachment = attachments.get(position);

                String displayUrl = attachment.getDisplayUrl();
                // Image types are loaded through GlideImageLoader for both http URLs and local
                // paths, with the generic image icon as placeholder and error drawable. PDFs and
                // other types show fixed icons.
                if (displayUrl.endsWith(".png") || displayUrl.endsWith(".jpg") || displayUrl.endsWith(".jpeg") || displayUrl.endsWith(".gif") || displayUrl.endsWith(".bmp")) {
                    // 图片类型文件
                    GlideImageLoader.loadWithPlaceholderAndError(FileInstructionActivity.this, holder.thumbView, attachment.getDisplayUrl(), R.drawable.ic_file_type_image, R.drawable.ic_file_type_image);
                } else if (displayUrl.endsWith(".pdf")) {
                    holder.thumbView.setImageResource(R.drawable.ic_file_type_pdf);
                } else {
                    holder.thumbView.setImageResource(R.drawable.ic_file_type_others);
                }
                if (editMode) {
                    holder.deleteView.setVisibility(View.VISIBLE);
                } else {
                    holder.deleteView.setVisibility(View.GONE);
                }
                // The listener captures the attachment object, not the position, so it removes the
                // right entry even after earlier deletions shift positions. The contains check
                // makes a repeated tap do nothing.
                holder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8545, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8545, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        if (attachments.contains(attachment)) {
                            attachments.remove(attachment);
                            // Only server entries are recorded for deletion, by their attachment
                            // id.
                            if (attachment.getDisplayUrl().startsWith("http")) {
                                // 删除网络图片，添加到已删除列表
                                deletedIds.add(attachment.getAttachmentId());
                            }
                            // 更新显示
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
            return convertView;
        }

        private View createAddButtonView() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8543, null, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8543, null, View.class);
            }
            // Inflated fresh each time; it gets no click listener of its own, since taps reach
            // onItemClick through the grid.
            return getLayoutInflater().inflate(R.layout.add_upload_pic_drawable_layout3, null);
        }

        private void applyItemSize(View convertView) {
            if (PatchProxy.isSupport(new Object[]{convertView}, this, changeQuickRedirect, false, 8544, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{convertView}, this, changeQuickRedirect, false, 8544, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Splits the measured grid width into four square cells, after subtracting four 5dp
            // gaps. For example, a 1000px grid at 3x density, where 5dp is 15px, gives (1000 - 60)
            // / 4 = 235px per side.
            int width = (gridView.getMeasuredWidth() - DensityUtils2.dpToPx(FileInstructionActivity.this, 5.0F) * 4) / 4;
            convertView.setLayoutParams(new AbsListView.LayoutParams(width, width));
        }

        /**
         * Holds the thumbnail and delete button for one cell during a single getView call.
         */
        private class ViewHolder {
            ImageView thumbView;
            ImageButton deleteView;
        }
    }
}
