/*
 * Edits the description text and the picture and file attachments of one file, then saves them
 * with a single multipart POST. Intent extras seed the state: the FileInstructionResult supplies
 * the starting attachments and text, while projectId, fileId and approveId address the request.
 * New pictures arrive through a broadcast from the image picker or through the camera result. They
 * are appended to the shared attachments list, which the adapter renders and which refreshViews
 * uses to choose between the list and the standalone add button. Saving first hands every local
 * (non-http) attachment to the Luban chain, collects the Files it delivers, and submits once all
 * have arrived, with removed server attachments sent as picIds.
 */
package com.valsario.jianyitong.ui.approval.newFileApproval;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.AddRemarkAndFileAdapter2;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.FileInstructionResult;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.CameraImageHelper;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 文件说明编辑页
 */
public class FileParticularsCompileActivity extends BaseActivity implements View.OnClickListener, AddRemarkAndFileAdapter2.AttachmentClickListener {

    /**
     * Action string passed both to the image picker call and to the receiver's filter, so the
     * picker's broadcast with this action is matched by the receiver below.
     */
    private final static String ACTION_PHOTO_SELECTED = "com.zjy.jy.FileParticularsCompileActivity";
    /**
     * Patch hook checked at the top of each method. When PatchProxy.isSupport reports a redirect
     * for that method, the call is dispatched through PatchProxy and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;
    private RecyclerView recyclerView;
    private AddRemarkAndFileAdapter2 adapter;
    /**
     * Shared attachment list. Entries whose display URL starts with "http" are treated as already
     * on the server; all others are local file paths waiting to be sent. Adapter position n maps
     * to index n - 1 here, because position 0 opens the picker.
     */
    private List<FileInstructionResult.Attachment> attachments = new ArrayList<>();
    /**
     * Uri reported by the camera helper. onActivityResult reads it to locate the captured photo,
     * so it must be set before the camera result comes back.
     */
    private Uri photoUri;
    private ContainsEmojiEditText editText;
    private ImageView addPhotoView;
    private BroadcastReceiver photoReceiver;
    /**
     * projectId goes into the request URL and fileId into a form field; both default to 0 when the
     * extras are missing.
     */
    private long projectId, fileId;
    /**
     * Ids of removed attachments, sent with the save request as repeated picIds fields.
     */
    private List<Long> pidIds = new ArrayList<>();
    private FileInstructionResult fileInstruction;
    /**
     * Sent with the save only when greater than 0, so a missing extra (default 0) leaves it out.
     */
    private int approveId;
    private final int maxAttachments = 20; // 一共最多能上传20张
    /**
     * Recomputed on every pick from how many slots remain overall and how many remain in the
     * per-pick batch.
     */
    private int pickLimit = 0; // 每次能添加的图片上限
    private final int maxPicsPerPick = 9; // 一次添加的图片上限为9
    /**
     * Files delivered by the callback during a save. submitInstruction uploads this list as
     * "pictures", and the callback sets it once the Files collected for the current save match
     * the number of local attachments.
     */
    List<File> files = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3895, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3895, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_particulars_compile_activity);
        // Order matters here. initViews must run first because loadIntentData writes to the
        // adapter and edit text it creates. The receiver must also be registered before the picker
        // can broadcast.
        initViews();
        initTitleView();
        loadIntentData();
        registerPhotoReceiver();
        refreshViews();

    }
    private void loadIntentData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3898, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3898, null, Void.TYPE);
            return;
        }
        projectId = getIntent().getLongExtra("projectId", 0);
        fileId = getIntent().getLongExtra("fileId", 0);
        // fileInstruction is dereferenced right below, so callers must always supply this extra.
        fileInstruction = (FileInstructionResult) getIntent().getSerializableExtra("fileInstruction");
        approveId = getIntent().getIntExtra("approveId", 0);
        // When the server sent no picture list, the empty list already held in attachments is
        // kept, so the field never becomes null here.
        List<FileInstructionResult.Attachment> picUrls = fileInstruction.getPicUrls() == null ? attachments : fileInstruction.getPicUrls();
        attachments = picUrls;
        adapter.setAttachments(attachments);
        refreshViews();
        editText.setText(fileInstruction.getIntroduction());
    }
    private void initTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3897, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3897, null, Void.TYPE);
        } else {
            // Passes this as both click listeners, so the title bar's taps reach onClick, which
            // treats left_view as back and right_view as save.
            titleView.setTitleWithLeftIconAndRightText("编辑文件描述", R.drawable.ic_back_blank, "保存", this, this);
        }
    }
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3896, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3896, null, Void.TYPE);
            return;
        }
        titleView = findViewById(R.id.titleView);
        recyclerView = findViewById(R.id.recyclerView);
        editText = findViewById(R.id.mEditText);
        addPhotoView = findViewById(R.id.addPhoto);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new AddRemarkAndFileAdapter2(this, true);
        recyclerView.setAdapter(adapter);
        // Registers this activity for the adapter's callbacks, which arrive in onImageClick and
        // onImageDelete with adapter positions.
        adapter.setListener(this);
        addPhotoView.setOnClickListener(this);
    }

    /**
     * Maps each File to its absolute path, keeping the order; an empty input yields an empty list.
     */
    private List<String> toFilePaths(List<File> galleryFiles) {
        if (PatchProxy.isSupport(new Object[]{galleryFiles}, this, changeQuickRedirect, false, 3910, new Class[]{List.class}, List.class)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[]{galleryFiles}, this, changeQuickRedirect, false, 3910, new Class[]{List.class}, List.class);
        }
        List<String> filePaths = new ArrayList<>();
        for (File file : galleryFiles) {
            filePaths.add(file.getAbsolutePath());
        }

        return filePaths;
    }
    private void submitInstruction() {//提交数据
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3911, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3911, null, Void.TYPE);
            return;
        }
        // Removed ids and the optional approveId are gathered in a separate HttpParams, then
        // merged into the request after the fixed fields.
        HttpParams httpParams = new HttpParams();
        for (Long picId : pidIds) {
            // 不覆盖，逐个追加
            httpParams.put("picIds", picId.longValue(), false);
        }
        if (approveId > 0) {
            httpParams.put("approveId", approveId);
        }
        // POST to the file-instruction URL for this project. It carries fileId, the current editor
        // text, the collected files as multipart "pictures" and the extra params, and is tagged
        // with this activity.
        OkGo.<String>post(ApiUrls.getFileInstructionUrl(String.valueOf(projectId)))
                .tag(this)
                .params("fileId", fileId)
                .params("introduction", editText.getText().toString())
                .addFileParams("pictures", files)
                .params(httpParams)
                .execute(new CustomStringCallBack<String>(this, true) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String errorMessage, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMessage, errorCode}, this, changeQuickRedirect, false, 3919, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMessage, errorCode}, this, changeQuickRedirect, false, 3919, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            // On failure the message is toasted and the screen stays open, so
                            // saving can be attempted again.
                            FileParticularsCompileActivity.this.showCenterToast(errorMessage);
                        }
                    }

                    @Override
                    public void onDataReceived(String s) {
                        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 3918, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 3918, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        // On success the caller receives RESULT_OK and the screen closes.
                        FileParticularsCompileActivity.this.showCenterToast("保存成功!");
                        FileParticularsCompileActivity.this.setResult(RESULT_OK);
                        FileParticularsCompileActivity.this.finish();
                    }
                });
    }
    private void registerPhotoReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3908, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3908, null, Void.TYPE);
            return;
        }
        // Handles the picker's broadcast. The "KEY_PHOTO_DATA" extra holds a list of local paths;
        // each is wrapped as an Attachment with only its display URL set and appended to the
        // shared list.
        photoReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 3915, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 3915, new Class[]{Context.class, Intent.class}, Void.TYPE);
                    return;
                }
                List<String> paths;
                paths = (List<String>) intent.getSerializableExtra("KEY_PHOTO_DATA");
                for (String path : paths) {
                    FileInstructionResult.Attachment attachment = new FileInstructionResult.Attachment();
                    attachment.setDisplayUrl(path);
                    // Reaches the outer instance's private fields through the static accessors.
                    getAttachments(FileParticularsCompileActivity.this).add(attachment);
                }
                // Re-sets the list on the adapter and refreshes visibility, so the add button
                // gives way to the list once it has entries.
                getAdapter(FileParticularsCompileActivity.this).setAttachments(getAttachments(FileParticularsCompileActivity.this));
                refreshViewsStatic(FileParticularsCompileActivity.this);

            }
        };
        IntentFilter photoFilter = new IntentFilter(ACTION_PHOTO_SELECTED);
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so only broadcasts
        // from this app reach it; older versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(photoReceiver, photoFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(photoReceiver, photoFilter);
        }
    }

    private void pickPhoto() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3900, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3900, null, Void.TYPE);
            return;
        }
        // Two caps apply: at most 20 attachments in total, and at most 9 local ones. For example,
        // 15 attachments with 3 of them local gives pickLimit = min(20 - 15, 9 - 3) = 5.
        int attachmentSize = attachments.size();

        if (attachmentSize >= maxAttachments) { // 不能超过规定最大
            showErrorToast("最多只能上传" + maxAttachments + "张");
            return;
        }

        int localAttachmentSize = countLocalAttachments();
        // Blocks the picker when exactly maxPicsPerPick local pictures are already waiting to be
        // sent.
        if (localAttachmentSize == maxPicsPerPick) {
            showErrorToast("一次最多添加" + maxPicsPerPick + "张图片");
            return;
        }

        pickLimit = Math.min(maxAttachments - attachmentSize, maxPicsPerPick - localAttachmentSize);

        // The helper receives the limit and the same action the receiver listens for. The callback
        // only stores the Uri it reports, which onActivityResult later reads for a camera capture.
        CameraImageHelper.showImagePickerDialog(this, pickLimit, ACTION_PHOTO_SELECTED, new CameraImageHelper.ImageUriCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onUriReady(Uri imageUri) {
                if (PatchProxy.isSupport(new Object[]{imageUri}, this, changeQuickRedirect, false, 3914, new Class[]{Uri.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{imageUri}, this, changeQuickRedirect, false, 3914, new Class[]{Uri.class}, Void.TYPE);
                } else {
                    photoUri = imageUri;
                }
            }
        });
    }

    private int countLocalAttachments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3901, null, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3901, null, Integer.TYPE);
        } else {
            // 统计尚未上传的本地附件
            List<FileInstructionResult.Attachment> localAttachments = new ArrayList<>();
            // An attachment counts as local when its display URL does not start with "http";
            // uploadLocalFilesAndSubmit uses the same test to choose which files to send.
            for (int i = 0; i < attachments.size(); i++) {
                if (!attachments.get(i).getDisplayUrl().startsWith("http")) {
                    //本地图片
                    localAttachments.add(attachments.get(i));
                }
            }
            return localAttachments.size();
        }
    }

    private void refreshViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3905, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3905, null, Void.TYPE);
            return;
        }
        // With at least one attachment the horizontal list is shown and the standalone add button
        // is hidden; an empty or null list shows only the button.
        if (attachments != null && attachments.size() > 0) {
            addPhotoView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            addPhotoView.setVisibility(View.VISIBLE);
        }
    }

    private void openPhotoPreview(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3902, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3902, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The preview list holds only image attachments, chosen by extension, so the start index
        // must be looked up in that filtered list. For example, with attachments [a.pdf, b.jpg,
        // c.png] and position 3, the tapped entry is c.png, data is [b.jpg, c.png] and ID is 1.
        ArrayList<String> data = new ArrayList<>();
        for (FileInstructionResult.Attachment attachment : attachments) {
            if (attachment.getDisplayUrl().endsWith(".png") ||
                    attachment.getDisplayUrl().endsWith(".jpg") ||
                    attachment.getDisplayUrl().endsWith(".jpeg") ||
                    attachment.getDisplayUrl().endsWith(".gif") ||
                    attachment.getDisplayUrl().endsWith(".bmp"))
                data.add(attachment.getDisplayUrl());
        }
        Intent intent = new Intent(this, PhotoActivity.class);
        intent.putExtra("list", data);
        // position is an adapter position, so the tapped attachment sits at position - 1.
        intent.putExtra("ID", data.indexOf(attachments.get(position - 1).getDisplayUrl()));
        startActivity(intent);
    }

    public void uploadLocalFilesAndSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3909, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3909, null, Void.TYPE);
            return;
        }
        // Only local attachments are sent as files; attachments with an http URL are not re-sent.
        final List<File> localFiles = new ArrayList<>();
        for (FileInstructionResult.Attachment attachment : attachments) {
            if (!attachment.getDisplayUrl().startsWith("http")) {
                //本地图片
                localFiles.add(new File(attachment.getDisplayUrl()));
            }
        }
        final List<File> compressedFiles = new ArrayList<>();
        // With nothing local, the request goes out immediately without the Luban chain.
        if (localFiles.size() == 0) {
            files = compressedFiles;
            submitInstruction();
        } else {
            // The local paths go to the Luban chain, and the callback below collects each File it
            // delivers.
            Luban.with(this)
                    .load(toFilePaths(localFiles))
                    .ignoreBy(50)
                    .setCompressListener(new OnCompressListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, 3916, new Class[]{File.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{file}, this, changeQuickRedirect, false, 3916, new Class[]{File.class}, Void.TYPE);
                                return;
                            }
                            // Submission waits until the collected Files match the number of local
                            // attachments. With 3 local pictures, the third delivered File
                            // triggers submitInstruction.
                            compressedFiles.add(file);
                            if (localFiles.size() == compressedFiles.size()) {
                                files = compressedFiles;
                                submitInstructionStatic(FileParticularsCompileActivity.this);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 3917, new Class[]{Throwable.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{e}, this, changeQuickRedirect, false, 3917, new Class[]{Throwable.class}, Void.TYPE);
                            } else {
                                // An error only shows its message and nothing is submitted.
                                FileParticularsCompileActivity.this.showCenterToast(e.getMessage());
                            }
                        }
                    }).launch();
        }
    }

    @Override
    public void onImageClick(View view, int pos, long id) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(pos), new Long(id)}, this, changeQuickRedirect, false, 3899, new Class[]{View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(pos), new Long(id)}, this, changeQuickRedirect, false, 3899, new Class[]{View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // Position 0 opens the picker; any other position n refers to attachments[n - 1].
        if (pos == 0) {
            pickPhoto();
        } else {//弹出放大图或者直接调起pdf
            String pth = attachments.get(pos - 1).getDisplayUrl();
            // Image extensions open the gallery preview, and ".pdf" opens the PDF screen with the
            // attachment name and path. Other file types do nothing on tap.
            if (pth.endsWith(".png") ||
                    pth.endsWith(".jpg") ||
                    pth.endsWith(".jpeg") ||
                    pth.endsWith(".gif") ||
                    pth.endsWith(".bmp")) {
                openPhotoPreview(pos);
            } else if (pth.endsWith(".pdf")) {
                Intent intent = new Intent(this, PdfSigntureActivity.class);
                intent.putExtra("title", attachments.get(pos - 1).getAttachmentName());
                intent.putExtra("file_path", pth);
                intent.putExtra("scan_type", 0);
                startActivity(intent);
            }

        }
    }

    @Override
    public void onImageDelete(View view, int pos, long id) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(pos), new Long(id)}, this, changeQuickRedirect, false, 3903, new Class[]{View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(pos), new Long(id)}, this, changeQuickRedirect, false, 3903, new Class[]{View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // Only nonzero ids are queued in pidIds for the next save. The entry at pos - 1 is removed
        // from the list either way, and nothing is sent until the user saves.
        if (id != 0) {
            pidIds.add(id);
        }
        attachments.remove(pos - 1);
        adapter.setAttachments(attachments);
        refreshViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3907, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3907, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照返回
        if (requestCode == 12346 && resultCode == RESULT_OK) {
            // Camera result: the photo is located through photoUri, set earlier by onUriReady. On
            // N and later the path is rebuilt from the public Pictures directory plus the Uri's
            // last segment, which assumes the photo was written there under that name; earlier
            // versions use the Uri's own path.
            String filePath;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + photoUri.getLastPathSegment();
            } else {
                filePath = photoUri.getPath();
            }

            // The photo is appended as a local attachment, so the next save sends it as a file.
            FileInstructionResult.Attachment attachment = new FileInstructionResult.Attachment();
            attachment.setDisplayUrl(filePath);
            attachments.add(attachment);
            adapter.setAttachments(attachments);
            refreshViews();
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3904, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3904, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Back leaves without saving, save sends local pictures and then submits, and the
        // standalone add button opens the picker.
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;

            case R.id.right_view: {
                uploadLocalFilesAndSubmit();
            }
            break;
            case R.id.addPhoto: {
                pickPhoto();
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3906, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3906, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        // Unregisters the receiver that registerPhotoReceiver set up in onCreate, so it does not
        // outlive the activity.
        unregisterReceiver(photoReceiver);
    }

    /**
     * Static accessors take the activity explicitly; the anonymous callbacks use them to read and
     * update the outer instance's private state. This one assigns the Uri and returns it.
     */
    public static Uri setPhotoUri(FileParticularsCompileActivity target, Uri photoUri) {
        target.photoUri = photoUri;
        return photoUri;
    }

    /**
     * Returns the live list, not a copy, so additions by callers change what the adapter shows
     * after setAttachments.
     */
    public static List getAttachments(FileParticularsCompileActivity target) {
        return target.attachments;
    }

    public static AddRemarkAndFileAdapter2 getAdapter(FileParticularsCompileActivity target) {
        return target.adapter;
    }

    /**
     * Static forwarder to refreshViews, routed through the same patch check with a null receiver.
     */
    public static void refreshViewsStatic(FileParticularsCompileActivity target) {
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, 3912, new Class[]{FileParticularsCompileActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{target}, null, changeQuickRedirect, true, 3912, new Class[]{FileParticularsCompileActivity.class}, Void.TYPE);
        } else {
            target.refreshViews();
        }
    }

    /**
     * Static forwarder to submitInstruction, called from the file callback once all local files
     * are collected.
     */
    public static void submitInstructionStatic(FileParticularsCompileActivity target) {
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, 3913, new Class[]{FileParticularsCompileActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{target}, null, changeQuickRedirect, true, 3913, new Class[]{FileParticularsCompileActivity.class}, Void.TYPE);
        } else {
            target.submitInstruction();
        }
    }
}
