/*
 * Shows one project folder's files as a list and runs the file operations on it: opening
 * subfolders, previewing images and documents, uploading photos, creating folders, deleting,
 * renaming, downloading, messaging colleagues about a file, and moving files. onCreate reads the
 * project, folder id and path from the intent, fetches the list over HTTP, and registers a
 * receiver so other screens can ask for a refresh or hand back album photos. A long press puts the
 * adapter into selection mode, and the adapter reports the checked rows back so the bottom buttons
 * can be enabled by count and file type. Launched with type 1, the screen instead picks a move
 * destination: long press is off, only folders open, and confirming posts the move, broadcasts a
 * refresh and finishes.
 */
package com.valsario.jianyitong.ui.index.document;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.FileDeleteDialog;
import com.valsario.jianyitong.dialog.RenameDialog;
import com.valsario.jianyitong.dialog.SelectPhotoDialog;
import com.valsario.jianyitong.dialog.SendMessageDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.ProjectFileBean;
import com.valsario.jianyitong.model.UserResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.approval.newFileApproval.FileParticularsExamineActivity;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.common.ablum.PhotoAblumActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.DensityUtils2;
import com.valsario.jianyitong.util.FileDownloader;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.ValueCallback;
import com.valsario.jianyitong.view.TitleView;
import com.valsario.jianyitong.view.XRadioGroup;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 项目文件夹详情
 */
public class FilesDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Hot-patch hook shared by every method below: each one first asks PatchProxy whether a
     * replacement is registered here and, if so, runs that replacement and returns without
     * executing its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Intent extra keys read in onCreate. A caller that omits them gets project and folder id 0, a
     * null name (shown as the default title) and a visible add-folder button.
     */
    public static final String KEY_PROJECT_ID = "key_project_id";
    public static final String KEY_FILE_ID = "key_file_id";
    public static final String KEY_FILE_PATH = "key_file_path";

    public static final String KEY_FOLDER_NAME = "key_folder_name";
    public static final String KEY_IS_SHOW_FOLDER_CREATE = "key_is_show_folder_create";

    /**
     * Keys shared with the person picker: KEY_CHOOSED_PERSON is read from its result in
     * onActivityResult, while KEY_FILED_ID and KEY_USER_NAME carry the selected file's id and the
     * current user's name to it.
     */
    public static final String KEY_CHOOSED_PERSON = "key_choosed_person";
    public static final String KEY_FILED_ID = "key_filed_id";
    public static final String KEY_USER_NAME = "key_user_name";


    private TitleView titleView;
    private ListView listView;
    private ImageButton addFolderButton;
    private ImageButton addTemplateButton;
    private ImageButton uploadButton;
    /**
     * Handed to the list request's callback in fetchFiles so a failed fetch can show it; its
     * reload action re-runs the same fetch.
     */
    private View loadErrorView;

    private FileListAdapter adapter;

    /**
     * Project the folder belongs to; placed in the URL or form of every list, upload, folder,
     * delete and move request.
     */
    private int projectId;

    // 标题名称
    private String folderName;

    /**
     * Id of the folder the screen was opened on. With filePath it marks the top of navigation and
     * is restored when backing out of a subfolder.
     */
    private int fileId;

    /**
     * Path from the intent with every slash removed in onCreate, so "/a/b" becomes "ab". It is
     * sent as filePath for uploads and new folders whatever folder is being viewed.
     */
    private String filePath;

    /**
     * From KEY_IS_SHOW_FOLDER_CREATE, default true; fetchFiles shows the add-folder button only
     * when this is true and the top level is displayed.
     */
    private boolean showFolderCreate;

    //选择状态
    private boolean selectionMode;

    /**
     * Tag sent to the album screen and compared in fileReceiver. The millisecond clock is cast to
     * int, keeping only its low 32 bits, so the value may be negative; being static it is fixed
     * once per process and shared by all instances.
     */
    private static final int requestTag = (int) System.currentTimeMillis();
    /*
     * 项目文件列表
     * */
    private List<ProjectFileBean> fileList = new ArrayList<>();

    /**
     * Top-level list, stored when a fetch runs with subLevel so that backing out of a subfolder
     * can redisplay it without another request.
     */
    private List<ProjectFileBean> rootFiles = new ArrayList<>();

    /**
     * List of the folder opened by tapping, stored when a fetch runs with rootLevel; every new
     * subfolder fetch replaces it.
     */
    private List<ProjectFileBean> backupFiles = new ArrayList<>();


    /**
     * Folder whose contents are shown. It is set only after a fetch succeeds, so a failed request
     * leaves the previous id. Uploads, template creation, the move target and the refresh calls
     * use it.
     */
    private int currentFolderId;

    /**
     * Path matching currentFolderId, set with it after a successful fetch and reset to filePath
     * when going back to the top list.
     */
    private String currentPath;

    /**
     * In move mode, the folder the moving files came from (the curFileId extra); moveFiles refuses
     * while the viewed folder is still this one.
     */
    private int targetFolderId;

    /**
     * Level markers passed to fetchFiles: subLevel (1) fills rootFiles with the top list,
     * rootLevel (-1) fills backupFiles with an opened folder. Only these two are tracked, so back
     * from any depth returns straight to the top list.
     */
    private final int subLevel = 1;

    private final int rootLevel = -1;

    /**
     * Level of the list on screen, copied from the level of the last successful fetch; the back
     * handling compares it with rootLevel.
     */
    private int navigationLevel;


    /**
     * Output Uri given to the camera. refreshPhotosAfterCapture reads it again to find the saved
     * picture, so it must still be set when the camera result arrives.
     */
    private Uri cameraImageUri;


    /**
     * Type of the last row tapped outside selection mode; 1 means a folder and opens it instead of
     * a preview.
     */
    private int currentFileType;

    /**
     * Exposes requestTag to the anonymous receiver so album broadcasts can be matched to this
     * screen.
     */
    public static int getRequestTag() {
        return requestTag;
    }

    //选择的图片列表
    private List<File> photoFiles = new ArrayList<>();

    /**
     * Static accessor used by listeners and the receiver. It returns the live photoFiles, so
     * adding to or clearing it through this call changes what the upload dialog sends.
     */
    public static List getPhotoFiles(FilesDetailActivity filesDetailActivity) {
        return filesDetailActivity.photoFiles;
    }

    /**
     * Copies the given list into fileList instead of keeping the reference, so rootFiles and
     * backupFiles stay intact as caches while the adapter, which always reads fileList, redraws.
     * Passing fileList itself would clear it before the copy and leave it empty.
     */
    private void updateFileList(List<ProjectFileBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 8572, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{list}, this, changeQuickRedirect, false, 8572, new Class[]{List.class}, Void.TYPE);
            return;
        }
        fileList.clear();
        fileList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /*
     * 选择的文件列表
     * */
    private List<ProjectFileBean> selectedFiles = new ArrayList<>();
    /**
     * Files being moved, taken from the moveDatas extra in applyMode when type is 1; moveFiles
     * posts their ids, and a folder among them stops any folder from being opened.
     */
    private List<ProjectFileBean> movingFiles = new ArrayList<>();

    /**
     * Stores the adapter's own list object, so later changes the adapter makes to its selection
     * are visible here without another call.
     */
    public static List setSelectedFiles(FilesDetailActivity filesDetailActivity, List list) {
        filesDetailActivity.selectedFiles = list;


        return list;
    }

    public static List getSelectedFiles(FilesDetailActivity filesDetailActivity) {
        return filesDetailActivity.selectedFiles;
    }

    /**
     * Bottom bars: listLayout is shown while browsing, selectionLayout while rows can be checked,
     * and moveLayout only in move mode; the code keeps exactly one of the first two visible
     * outside move mode.
     */
    private LinearLayout listLayout;
    private LinearLayout selectionLayout;
    private LinearLayout moveLayout;
    //选中文件后显示的按钮
    private TextView updateButton;
    /**
     * Buttons of the selection bar. Delete and move get listeners in onCreate; update, download
     * and more get theirs only from the update methods, so they do nothing until a single
     * selection enables them.
     */
    private TextView deleteButton;

    private TextView moveButton;
    //加载/下载
    private TextView loadButton;
    //更多
    private TextView moreButton;

    /**
     * Move-mode buttons: cancel just finishes, move runs moveFiles.
     */
    private TextView cancelButton;
    private TextView moveFileButton;

    /**
     * deleteDialog is rebuilt on each showDeleteDialog call, while sheetDialog is built once and
     * reused by showOptionsSheet.
     */
    private Dialog deleteDialog;
    private Dialog sheetDialog;

    /**
     * Lets the delete dialog's listener dismiss the dialog it belongs to.
     */
    public static Dialog getDeleteDialog(FilesDetailActivity filesDetailActivity) {
        return filesDetailActivity.deleteDialog;
    }

    /**
     * Gives listeners the file last tapped or chosen for download, which deletion and preview act
     * on.
     */
    public static ProjectFileBean getCurrentFile(FilesDetailActivity filesDetailActivity) {
        return filesDetailActivity.currentFile;
    }

    /**
     * Mode from the "type" extra: 1 is the move-destination picker, any other value normal
     * browsing.
     */
    private int type;
    //更新按钮容器
    private LinearLayout updateLayout;

    /**
     * Handles the three app broadcasts registered in onCreate. It runs on the main thread, so it
     * updates views and lists directly.
     */
    private BroadcastReceiver fileReceiver = new BroadcastReceiver() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 8593, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 8593, new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            // Album results are accepted only when request_tag equals this class's requestTag.
            // Each path becomes a File appended to photoFiles before the thumbnails are rebuilt,
            // so photos picked on earlier album visits stay.
            if (intent.getAction().equals("com.zjyt.jyt.ACTION_PHOTO_DATA_RESULT") && intent.getIntExtra("request_tag", 0) == FilesDetailActivity.getRequestTag()) {
                List<String> photoList = (List<String>) (intent.getSerializableExtra("KEY_PHOTO_DATA"));
                for (String s : photoList) {
                    File file = new File(s);
                    FilesDetailActivity.getPhotoFiles(FilesDetailActivity.this).add(file);
                }
                refreshPhotos(FilesDetailActivity.this);

            } else if (intent.getAction().equals("com.zjyt.jyt.refresh_file_list")) {
                // A plain refresh re-fetches with the current level, id and path, so the user
                // stays in the folder being viewed.
                reloadFiles(FilesDetailActivity.this, FilesDetailActivity.getNavigationLevel(FilesDetailActivity.this), FilesDetailActivity.getCurrentFolderId(FilesDetailActivity.this), FilesDetailActivity.getCurrentPath(FilesDetailActivity.this));

            } else if (intent.getAction().equals("com.zjyt.jyt.refresh_File_Move") && FilesDetailActivity.getType(FilesDetailActivity.this) != 1) {
                // The move screen broadcasts this after a successful move. A screen in move mode
                // ignores it; a browsing screen reloads and leaves selection mode, so no check
                // marks remain on rows that moved.
                reloadFiles(FilesDetailActivity.this, FilesDetailActivity.getNavigationLevel(FilesDetailActivity.this), FilesDetailActivity.getCurrentFolderId(FilesDetailActivity.this), FilesDetailActivity.getCurrentPath(FilesDetailActivity.this));
                FilesDetailActivity.getListLayout(FilesDetailActivity.this).setVisibility(View.VISIBLE);
                FilesDetailActivity.getSelectionLayout(FilesDetailActivity.this).setVisibility(View.GONE);
                FilesDetailActivity.setSelectionMode(FilesDetailActivity.this, false);
                FilesDetailActivity.getAdapter(FilesDetailActivity.this).setSelectable(false);

            }
        }
    };

    /**
     * Used by listeners to reset the adapter's selection state after an operation finishes.
     */
    public static FileListAdapter getAdapter(FilesDetailActivity filesDetailActivity) {
        return filesDetailActivity.adapter;
    }

    /**
     * Only sets the flag; callers also reset the adapter and the bars so the three stay in step.
     */
    public static boolean setSelectionMode(FilesDetailActivity filesDetailActivity, boolean selectionMode) {
        filesDetailActivity.selectionMode = selectionMode;
        return selectionMode;
    }

    public static LinearLayout getSelectionLayout(FilesDetailActivity filesDetailActivity) {
        return filesDetailActivity.selectionLayout;
    }

    public static LinearLayout getListLayout(FilesDetailActivity filesDetailActivity) {
        return filesDetailActivity.listLayout;
    }

    public static int getType(FilesDetailActivity filesDetailActivity) {
        return filesDetailActivity.type;
    }

    /**
     * Collects the URLs of the rows whose file type is 2, in list order, for the gallery. With
     * rows [folder, image A, document, image B], tapping image B gives [A, B] and start index 1. A
     * URL listed twice maps to its first position.
     */
    private List<String> getImageUrls() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8562, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8562, null, List.class);
        }
        List<String> imageUrls = new ArrayList<>();
        if (fileList != null) {
            for (ProjectFileBean ProjectFileBean : fileList) {
                if (ProjectFileBean.getFileType() == 2) {
                    imageUrls.add(ProjectFileBean.getFileUrl());
                }
            }
        }
        return imageUrls;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8546, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8546, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Views must be bound before addFooterSpace and the adapter are created, and before
        // applyMode, which toggles moveLayout and listLayout.
        setContentView(R.layout.index_doc_files_detail_activity_layout);
        titleView = findViewById(R.id.titleView);
        listView = findViewById(R.id.listView);
        loadErrorView = findViewById(R.id.loadErrorView);
        addFolderButton = findViewById(R.id.btnAddFolder);
        addTemplateButton = findViewById(R.id.btnAddTemplate);
        uploadButton = findViewById(R.id.btnUpload);
        //小列表
        listLayout = findViewById(R.id.file_liner1);
        //文件夹界面列表
        selectionLayout = findViewById(R.id.file_liner2);
        //移入页面列表
        moveLayout = findViewById(R.id.file_liner3);
        updateButton = findViewById(R.id.file_update);
        deleteButton = findViewById(R.id.file_del);
        moveButton = findViewById(R.id.file_move);
        loadButton = findViewById(R.id.file_load);
        moreButton = findViewById(R.id.file_more);
        cancelButton = findViewById(R.id.cancel_File);
        moveFileButton = findViewById(R.id.move_File);

        // Has to run before setAdapter below; older platform versions reject footers added after
        // an adapter is set.
        addFooterSpace();
        // Called after every toggle with the adapter's selection. With none, only the modify
        // button is disabled; with several, modify, download and more are disabled; with exactly
        // one, buttons follow that file's type.
        adapter = new FileListAdapter(new OnSelectionChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelectionChanged(List<ProjectFileBean> selectedFiles) {
                if (PatchProxy.isSupport(new Object[]{selectedFiles}, this, changeQuickRedirect, false, 8610, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{selectedFiles}, this, changeQuickRedirect, false, 8610, new Class[]{List.class}, Void.TYPE);
                    return;
                }
                setSelectedFiles(FilesDetailActivity.this, selectedFiles);
                if (getSelectedFiles(FilesDetailActivity.this) == null || getSelectedFiles(FilesDetailActivity.this).size() == 0) {
                    updateModifyButton(0);

                } else if (getSelectedFiles(FilesDetailActivity.this).size() > 1) {
                    updateSelectionUi(false, 0);


                } else {
                    updateSelectionUi(true, ((ProjectFileBean) getSelectedFiles(FilesDetailActivity.this).get(0)).getFileType());


                }
            }
        });
        listView.setAdapter(adapter);

        // Selection-bar update, download and more buttons are not wired here; see the update
        // methods further down.
        addFolderButton.setOnClickListener(this);
        addTemplateButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        moveButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        moveFileButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);

        // Extras are read after the adapter exists because applyMode and the first fetch depend on
        // them.
        projectId = getIntent().getIntExtra(KEY_PROJECT_ID, 0);
        folderName = getIntent().getStringExtra(KEY_FOLDER_NAME);
        fileId = getIntent().getIntExtra(KEY_FILE_ID, 0);
        filePath = getIntent().getStringExtra(KEY_FILE_PATH);
        type = getIntent().getIntExtra("type", 0);
        showFolderCreate = getIntent().getBooleanExtra(KEY_IS_SHOW_FOLDER_CREATE, true);
        // 更改界面样式
        applyMode(type);

        // Applied after applyMode; fetchFiles sets the add button's visibility again from
        // showFolderCreate and the level once the list arrives.
        if (!showFolderCreate) {
            addFolderButton.setVisibility(View.GONE);
        }

        // Slashes are stripped before currentPath copies the value, so the path sent with uploads
        // and new folders never contains '/'.
        if (filePath != null) {
            filePath = filePath.replace("/", "");
        }
        currentPath = filePath;
        // The first fetch uses subLevel, so its result fills rootFiles; currentFolderId and
        // navigationLevel are only set once it succeeds.
        fetchFiles(1, fileId, currentPath);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zjyt.jyt.refresh_File_Move");
        filter.addAction("com.zjyt.jyt.ACTION_PHOTO_DATA_RESULT");
        filter.addAction("com.zjyt.jyt.refresh_file_list");
        // The receiver is not exported, so broadcasts from other apps are not delivered to it;
        // onDestroy removes it.
        ContextCompat.registerReceiver(this, fileReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // The title falls back to the default text when no folder name was passed; opening a
        // subfolder later replaces it with that folder's name.
        titleView.setTitleWithLeftIcon(TextUtils.isEmpty(folderName) ? "项目文件" : folderName, R.drawable.ic_back, this);

    }

    public void applyMode(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, 8547, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{type}, this, changeQuickRedirect, false, 8547, new Class[]{int.class}, Void.TYPE);
            return;
        }
        // Move mode shows only the move bar and reads the files to move and the folder they came
        // from; browsing mode shows the list bar and enables long press.
        if (type == 1) {
            moveLayout.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.GONE);
            // moveDatas must be present as a serialized list of ProjectFileBean, since onItemClick
            // and moveFiles read movingFiles without a null check.
            movingFiles = (List<ProjectFileBean>) getIntent().getSerializableExtra("moveDatas");
            targetFolderId = getIntent().getIntExtra("curFileId", 0);
        } else {
            moveLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);
            // Long press, and so selection mode, is wired only outside move mode.
            listView.setOnItemLongClickListener(this);
        }
    }

    /*
     * 为ListView 添加一个占位布局，确保显示区域不被遮挡
     * */
    private void addFooterSpace() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8548, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8548, null, Void.TYPE);
            return;
        }
        // A 70dp blank, disabled footer added as not selectable, so taps on it never reach
        // onItemClick and list positions map one-to-one onto fileList.
        View footerView = new View(this);
        footerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils2.dpToPx(this, 70.0F)));
        footerView.setEnabled(false);
        listView.addFooterView(footerView, null, false);
    }


    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8583, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8583, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        // Pairs with the registration in onCreate.
        if (fileReceiver != null) {
            unregisterReceiver(fileReceiver);
        }
    }

    //选择状态下点击切换选中
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 8563, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 8563, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // Outside selection mode a tap opens the row: folders are fetched at rootLevel and become
        // the displayed list, files are previewed by local type. In selection mode the same tap
        // toggles the row's check.
        if (!selectionMode) {
            currentFileType = fileList.get(position).getFileType();
            int clickedFileId = fileList.get(position).getFileId();

            if (currentFileType == 1) {
                // In move mode a folder can be opened only when none of the moving items is a
                // folder (type 1); otherwise a toast is shown and nothing else happens.
                if (type == 1) {
                    for (int i = 0; i < movingFiles.size(); i++) {
                        if (movingFiles.get(i).getFileType() == 1) {
                            showCenterToast("文件夹不能移动!");

                            return;
                        }
                    }
                }
                // The fetch uses the tapped folder's own id and path; the title below changes at
                // once, while currentFolderId and currentPath follow only when the fetch succeeds.
                fetchFiles(rootLevel, clickedFileId, fileList.get(position).getFilePath());

                titleView.setTitleWithLeftIcon(TextUtils.isEmpty(fileList.get(position).getFileName()) ? "项目文件" : fileList.get(position).getFileName(), R.drawable.ic_back, this);
            } else {
                // Files do nothing in move mode, since only a destination folder can be picked
                // there.
                if (type == 1) {
                    return;
                }
                // Remembered so that download, preview and the delete dialog act on this row
                // later.
                currentFile = fileList.get(position);
                // Local type 2 opens the gallery, 3 to 5 open the document viewer with the display
                // URL, 6 shows an unknown-type toast; any other value does nothing.
                switch (currentFile.getLocalFileType()) {
                    case 2:
                        // The gallery gets every image URL in the folder plus the index of this
                        // one, so the user can swipe through the folder's images.
                        Intent intent = new Intent(FilesDetailActivity.this, PhotoActivity.class);
                        intent.putExtra("ID", getImageUrls().indexOf(currentFile.getFileUrl()));
                        intent.putExtra("list", (Serializable) getImageUrls());
                        startActivity(intent);
                        break;
                    case 3:
                    case 4:
                    case 5:
                        Intent pdfIntent = new Intent(FilesDetailActivity.this, PdfSigntureActivity.class);
                        pdfIntent.putExtra("file_path", currentFile.getDisplayUrl());
                        pdfIntent.putExtra("title", currentFile.getFileName());
                        startActivity(pdfIntent);
                        break;
                    case 6:
                        showCenterToast("未知文件类型");
                        break;
                }
            }
        } else {
            // The adapter flips the flag, rebuilds its selected list and reports it through the
            // listener set in onCreate.
            adapter.toggleItemSelected(position);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 8573, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 8573, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE);
        }
        // Entering selection mode resets every check to false through setSelectable, so the
        // pressed row is not pre-selected; returning false leaves the event unconsumed.
        selectionMode = true;
        adapter.setSelectable(true);
        //隐藏list页面，显示文件页面按钮
        listLayout.setVisibility(View.GONE);
        selectionLayout.setVisibility(View.VISIBLE);

        return false;

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 8582, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 8582, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        }
        // While selecting, the back key leaves selection mode and is consumed before the
        // back-navigation check runs.
        if (selectionMode && keyCode == KeyEvent.KEYCODE_BACK) {
            listLayout.setVisibility(View.VISIBLE);
            selectionLayout.setVisibility(View.GONE);

            selectionMode = false;
            adapter.setSelectable(false);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back from an opened subfolder redisplays the cached rootFiles and restores the
            // starting id and path without a request. At the top level, or with an empty cache,
            // default handling finishes the screen.
            if (navigationLevel == rootLevel && rootFiles.size() > 0) {
                titleView.setTitleWithLeftIcon(TextUtils.isEmpty(folderName) ? "项目文件" : folderName, R.drawable.ic_back, this);
                updateFileList(rootFiles);
                navigationLevel = subLevel;
                addFolderButton.setVisibility(showFolderCreate ? View.VISIBLE : View.GONE);
                currentPath = filePath;
                currentFolderId = fileId;
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 8565, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 8565, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 11111 comes from downloadFile: once storage access is granted the download of
        // currentFile is retried.
        if (requestCode == 11111 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            FileDownloader.downloadFile(this, currentFile.getFileUrl());
        // 12346 comes from openCamera and needs CAMERA, and storage below API 33, granted; the camera is
        // then started exactly as openCamera does when access was already held.
        } else if (requestCode == 12346 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
            if (!FileUtil.isExternalStorageMounted(this)) {
                Toast.makeText(this, "存储空间不可用", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Below API 24 a plain file Uri goes to the camera; from 24 on a FileProvider content
            // Uri is used, because handing file Uris to other apps raises FileUriExposedException
            // there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                cameraImageUri = createImageFileUri(12346);
            } else {
                cameraImageUri = createImageUri(12346);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            startActivityForResult(intent, 12346);
        } else {
            showCenterToast("权限被禁用，请修改权限设置");
        }
    }

    private void deleteFile(ProjectFileBean fileBean, String reason) {
        if (PatchProxy.isSupport(new Object[]{fileBean, reason}, this, changeQuickRedirect, false, 8581, new Class[]{ProjectFileBean.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fileBean, reason}, this, changeQuickRedirect, false, 8581, new Class[]{ProjectFileBean.class, String.class}, Void.TYPE);
            return;
        }
        // The URL is built from the screen's projectId, while the form carries the bean's own
        // project, id, path, URL and name plus the reason. On success the visible folder is
        // re-fetched at the current level so the row disappears.
        OkGo.<String>post(ApiUrls.getProjectFileDeleteUrl(projectId, fileBean.getFileId()))
                .tag(this)
                .params("projectId", fileBean.getProjectId())
                .params("fileId", fileBean.getFileId())
                .params("reason", reason)
                .params("filePath", fileBean.getFilePath())
                .params("fileUrl", fileBean.getFileUrl())
                .params("fileName", fileBean.getFileName())
                .execute(new CustomStringCallBack<String>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String message, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 8622, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 8622, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showCenterToast(message);
                    }


                    @Override
                    public void onDataReceived(String data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8621, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8621, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        reloadFiles(FilesDetailActivity.this, FilesDetailActivity.getNavigationLevel(FilesDetailActivity.this), FilesDetailActivity.getCurrentFolderId(FilesDetailActivity.this), FilesDetailActivity.getCurrentPath(FilesDetailActivity.this));
                        showCenterToast("删除成功");
                    }
                });
    }

    /**
     * Static bridge called by the delete dialog's listener with currentFile and the chosen reason.
     */
    public static void deleteFileWithReason(FilesDetailActivity filesDetailActivity, ProjectFileBean fileBean, String reason) {
        if (PatchProxy.isSupport(new Object[]{filesDetailActivity, fileBean, reason}, null, changeQuickRedirect, true, 8586, new Class[]{FilesDetailActivity.class, ProjectFileBean.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{filesDetailActivity, fileBean, reason}, null, changeQuickRedirect, true, 8586, new Class[]{FilesDetailActivity.class, ProjectFileBean.class, String.class}, Void.TYPE);
            return;
        }
        filesDetailActivity.deleteFile(fileBean, reason);
    }

    private void showAddFolderDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8551, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8551, null, Void.TYPE);
            return;
        }
        // A new dialog is built on every call. The name is trimmed, and an empty result keeps the
        // dialog open with a toast.
        final Dialog dialog = new Dialog(this, R.style.custom_dialog);
        final View layout = getLayoutInflater().inflate(R.layout.dialog_add_folder, null);

        final EditText editText = layout.findViewById(R.id.editName);
        Button okButton = layout.findViewById(R.id.btnOk);
        Button cancelButton = layout.findViewById(R.id.btnCancel);

        dialog.setContentView(layout);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8625, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8625, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                dialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8626, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8626, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                String input = editText.getText().toString().trim();
                if (input.length() < 1) {
                    showCenterToast("请输入文件夹名称");
                    return;
                }

                // The request is asynchronous, so the dialog closes at once; the list refreshes
                // only after the server answers.
                createFolder(FilesDetailActivity.this, input);
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Static bridge from the add-folder dialog's OK listener.
     */
    public static void createFolder(FilesDetailActivity filesDetailActivity, String name) {
        if (PatchProxy.isSupport(new Object[]{filesDetailActivity, name}, null, changeQuickRedirect, true, 8587, new Class[]{FilesDetailActivity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{filesDetailActivity, name}, null, changeQuickRedirect, true, 8587, new Class[]{FilesDetailActivity.class, String.class}, Void.TYPE);
            return;
        }
        filesDetailActivity.requestCreateFolder(name);
    }

    private void requestCreateFolder(String folderName) {
        if (PatchProxy.isSupport(new Object[]{folderName}, this, changeQuickRedirect, false, 8579, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{folderName}, this, changeQuickRedirect, false, 8579, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Always creates the folder under the folder the screen opened on (fileId and filePath),
        // not under currentFolderId. On success the list is re-fetched at subLevel for that
        // folder, so the user lands back on the top list that now contains the new folder.
        OkGo.<String>post(ApiUrls.getProjectAddFolderUrl(projectId, fileId))
                .tag(this)
                .params("projectId", projectId)
                .params("fileId", fileId)
                .params("folderName", folderName)
                .params("filePath", filePath)
                .execute(new CustomStringCallBack<String>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String message, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 8618, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 8618, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showCenterToast(message);

                    }


                    @Override
                    public void onDataReceived(String data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8617, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8617, new Class[]{String.class}, Void.TYPE);
                            return;
                        }

                        setSoftInputAlwaysHidden();
                        reloadFiles(FilesDetailActivity.this, 1, FilesDetailActivity.getFileId(FilesDetailActivity.this), FilesDetailActivity.getCurrentPath(FilesDetailActivity.this));
                    }
                });
    }

    private void showDeleteDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8550, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8550, null, Void.TYPE);
            return;
        }
        // Rebuilt on every call and stored in deleteDialog so the listeners below can dismiss it.
        deleteDialog = new Dialog(this, R.style.custom_dialog);
        final View rootView = getLayoutInflater().inflate(R.layout.dialog_doc_files_detail_delete_layout, null);
        deleteDialog.setContentView(rootView);
        deleteDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        final XRadioGroup radioGroup = rootView.findViewById(R.id.radioGroup);
        final EditText reasonEdit = rootView.findViewById(R.id.editReson);
        Button delButton = rootView.findViewById(R.id.btnDel);
        Button cancelButton = rootView.findViewById(R.id.btnCancel);


        cancelButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8623, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8623, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                deleteDialog.dismiss();
            }
        });

        delButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                String reason;
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8624, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8624, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                int selectedId = radioGroup.getCheckedRadioButtonId();
                // -1 is treated as nothing checked, which keeps the dialog open with a toast.
                if (selectedId == -1) {
                    showCenterToast("请选择删除原因");
                    return;
                }
                // radio4 takes the typed text as the reason; any other option sends its own label
                // text.
                if (selectedId == R.id.radio4) {
                    reason = reasonEdit.getText().toString().trim();
                } else {
                    RadioButton selectedButton = rootView.findViewById(selectedId);
                    reason = selectedButton.getText().toString();
                }
                // An empty typed reason, for example only spaces, is rejected after trimming and
                // the dialog stays open.
                if (reason.length() < 1) {
                    showCenterToast("请输入理由");
                    return;
                }
                // Acts on currentFile, so a row tap or the download action must have set it before
                // this dialog appears.
                deleteFileWithReason(FilesDetailActivity.this, FilesDetailActivity.getCurrentFile(FilesDetailActivity.this), reason);
                FilesDetailActivity.getDeleteDialog(FilesDetailActivity.this).dismiss();
            }
        });
        deleteDialog.show();
    }


    private void showOptionsSheet(int... opers) {
        if (PatchProxy.isSupport(new Object[]{opers}, this, changeQuickRedirect, false, 8549, new Class[]{int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{opers}, this, changeQuickRedirect, false, 8549, new Class[]{int[].class}, Void.TYPE);
            return;
        }
        // The sheet is built once; its rows route their clicks to this activity's onClick, which
        // handles the txtScan, txtDel, txtSave and txtUpdate ids.
        if (sheetDialog == null) {
            sheetDialog = new Dialog(this, R.style.sheet_dialog);
            View ui = getLayoutInflater().inflate(R.layout.dialog_doc_options_layout, null);
            updateLayout = ui.findViewById(R.id.update_layout);
            View scanView = ui.findViewById(R.id.txtScan);
            View delView = ui.findViewById(R.id.txtDel);
            View msgView = ui.findViewById(R.id.txtMsg);
            View saveView = ui.findViewById(R.id.txtSave);
            View updateView = ui.findViewById(R.id.txtUpdate);
            sheetDialog.setContentView(ui);

            scanView.setOnClickListener(this);
            delView.setOnClickListener(this);
            msgView.setOnClickListener(this);
            saveView.setOnClickListener(this);
            updateView.setOnClickListener(this);
        }
        // The update row is shown only when the first argument is 12, the same type that enables
        // modify in updateSelectionUi; with no arguments it is hidden.
        if (opers.length > 0 && opers[0] == 12) {
            updateLayout.setVisibility(View.VISIBLE);
        } else {
            updateLayout.setVisibility(View.GONE);
        }
        sheetDialog.show();
    }

    /**
     * 上传文件
     */
    private void postUploadFiles(int fileId, String filePath, String nameInput, List<File> fileList) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fileId), filePath, nameInput, fileList}, this, changeQuickRedirect, false, 8580, new Class[]{Integer.TYPE, String.class, String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(fileId), filePath, nameInput, fileList}, this, changeQuickRedirect, false, 8580, new Class[]{Integer.TYPE, String.class, String.class, List.class}, Void.TYPE);
            return;
        }
        // Posts the name and the files as a multipart list under the key "files" for the given
        // folder id and path. Both callbacks clear photoFiles and the name box, so after a failure
        // the photos must be picked again.
        OkGo.<String>post(ApiUrls.getProjectAddFileUrl(projectId, fileId))
                .tag(this)
                .params("projectId", projectId)
                .params("fileId", fileId)
                .params("filePath", filePath)
                .params("fileName", nameInput)
                .addFileParams("files", fileList)
                .execute(new CustomStringCallBack<String>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String message, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 8620, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 8620, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        FilesDetailActivity.getPhotoFiles(FilesDetailActivity.this).clear();
                        FilesDetailActivity.getUploadNameInput(FilesDetailActivity.this).setText("");

                        showCenterToast(message);
                    }


                    @Override
                    public void onDataReceived(String data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8619, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8619, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        // photoFiles is cleared only here and in showError, after the Luban
                        // callbacks have finished counting against its size.
                        showCenterToast("添加成功!");
                        FilesDetailActivity.getPhotoFiles(FilesDetailActivity.this).clear();
                        FilesDetailActivity.getUploadNameInput(FilesDetailActivity.this).setText("");

                        // 刷新
                        reloadFiles(FilesDetailActivity.this, FilesDetailActivity.getNavigationLevel(FilesDetailActivity.this), FilesDetailActivity.getCurrentFolderId(FilesDetailActivity.this), FilesDetailActivity.getCurrentPath(FilesDetailActivity.this));
                    }
                });

    }

    /**
     * 更新文件列表
     */
    private void fetchFiles(final int level, final int fileId, final String path) {
        if (PatchProxy.isSupport(new Object[]{new Integer(level), new Integer(fileId), path}, this, changeQuickRedirect, false, 8578, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(level), new Integer(fileId), path}, this, changeQuickRedirect, false, 8578, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Only projectId and the folder id are sent; level and path stay on the client and are
        // stored into screen state when the response arrives.
        OkGo.<String>post(ApiUrls.getProjectFileUrl(projectId, fileId))
                .tag(this)
                .params("projectId", projectId)
                .params("fileId", fileId)
                .execute(new CustomStringCallBack<String>(FilesDetailActivity.this, loadErrorView) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String message, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 8616, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 8616, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showCenterToast(message);
                    }


                    @Override
                    public void onReloadClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8614, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8614, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Retry reuses the level, id and path this request was made with, so a
                        // failed subfolder fetch retries the same subfolder.
                        super.onReloadClick(v);
                        reloadFiles(FilesDetailActivity.this, level, fileId, path);
                    }

                    @Override
                    public void onDataReceived(String data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8615, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8615, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        setSoftInputAlwaysHidden();

                        // Reads the projectFiles array from the response object and converts it to
                        // ProjectFileBean objects via its JSON text.
                        JSONArray files = JSON.parseObject(data).getJSONArray("projectFiles");
                        // The level decides which cache is replaced; any level other than 1 or -1
                        // changes neither the cache nor the displayed list.
                        if (level == subLevel) {
                            rootFiles = JSON.parseArray(files.toString(), ProjectFileBean.class);
                            refreshFileList(FilesDetailActivity.this, rootFiles);
                        } else if (level == rootLevel) {
                            backupFiles = JSON.parseArray(files.toString(), ProjectFileBean.class);
                            refreshFileList(FilesDetailActivity.this, backupFiles);
                        }
                        // State is committed only after success and before the add-folder check,
                        // which reads the new level.
                        setCurrentPath(FilesDetailActivity.this, path);
                        setCurrentFolderId(FilesDetailActivity.this, fileId);
                        setNavigationLevel(FilesDetailActivity.this, level);
                        // The add-folder button shows only on the top list and only when the
                        // intent allowed folder creation.
                        if (getNavigationLevel(FilesDetailActivity.this) != rootLevel && isShowFolderCreate(FilesDetailActivity.this)) {
                            getAddFolderButton(FilesDetailActivity.this).setVisibility(View.VISIBLE);
                        } else {
                            getAddFolderButton(FilesDetailActivity.this).setVisibility(View.GONE);
                        }

                    }
                });
    }

    /**
     * Static entry used by listeners and the receiver; a level of 1 makes the result replace
     * rootFiles, -1 replaces backupFiles.
     */
    public static void reloadFiles(FilesDetailActivity filesDetailActivity, int level, int fileId, String path) {
        if (PatchProxy.isSupport(new Object[]{filesDetailActivity, new Integer(level), new Integer(fileId), path}, null, changeQuickRedirect, true, 8585, new Class[]{FilesDetailActivity.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{filesDetailActivity, new Integer(level), new Integer(fileId), path}, null, changeQuickRedirect, true, 8585, new Class[]{FilesDetailActivity.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        filesDetailActivity.fetchFiles(level, fileId, path);
    }

    public static int getNavigationLevel(FilesDetailActivity filesDetailActivity) {
        return filesDetailActivity.navigationLevel;
    }

    /**
     * Static bridge to updateFileList for the fetch callback.
     */
    public static void refreshFileList(FilesDetailActivity filesDetailActivity, List list) {
        if (PatchProxy.isSupport(new Object[]{filesDetailActivity, list}, null, changeQuickRedirect, true, 8592, new Class[]{FilesDetailActivity.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{filesDetailActivity, list}, null, changeQuickRedirect, true, 8592, new Class[]{FilesDetailActivity.class, List.class}, Void.TYPE);
            return;
        }
        filesDetailActivity.updateFileList(list);
    }

    public static List setRootFiles(FilesDetailActivity filesDetailActivity, List list) {
        filesDetailActivity.rootFiles = list;
        return list;
    }

    public static List getRootFiles(FilesDetailActivity filesDetailActivity) {
        return filesDetailActivity.rootFiles;
    }

    public static List getFileList(FilesDetailActivity filesDetailActivity) {
        return filesDetailActivity.fileList;
    }

    /**
     * Returns null until showFilePopup has built the popup once; renameFile's success path
     * dismisses it through this call.
     */
    public static PopupWindow getFilePopup(FilesDetailActivity filesDetailActivity) {
        return filesDetailActivity.filePopup;
    }

    /**
     * Keeps the message text across the send dialog and the person picker; a successful send
     * resets it to null.
     */
    public static String setSelectedPersonNames(FilesDetailActivity filesDetailActivity, String selectedPersonNames) {
        filesDetailActivity.selectedPersonNames = selectedPersonNames;


        return selectedPersonNames;
    }

    public static String getCurrentPath(FilesDetailActivity filesDetailActivity) {
        return filesDetailActivity.currentPath;
    }

    public static int setCurrentFolderId(FilesDetailActivity filesDetailActivity, int currentFolderId) {
        filesDetailActivity.currentFolderId = currentFolderId;
        return currentFolderId;
    }

    public static String setCurrentPath(FilesDetailActivity filesDetailActivity, String currentPath) {
        filesDetailActivity.currentPath = currentPath;
        return currentPath;
    }

    public static int getCurrentFolderId(FilesDetailActivity filesDetailActivity) {
        return filesDetailActivity.currentFolderId;
    }

    /**
     * Returns the folder id the screen opened on, not the one being viewed.
     */
    public static int getFileId(FilesDetailActivity filesDetailActivity) {
        return filesDetailActivity.fileId;
    }

    public static ViewGroup getUploadLayout(FilesDetailActivity filesDetailActivity) {
        return filesDetailActivity.uploadLayout;
    }

    /**
     * 上传对话框
     */
    private Dialog uploadDialog;

    /**
     * Lets the upload dialog's own buttons dismiss it.
     */
    public static Dialog getUploadDialog(FilesDetailActivity filesDetailActivity) {
        return filesDetailActivity.uploadDialog;
    }

    private EditText uploadNameInput;

    /**
     * The name box of the upload dialog, bound when the dialog is first built; the upload
     * callbacks clear it.
     */
    public static EditText getUploadNameInput(FilesDetailActivity filesDetailActivity) {
        return filesDetailActivity.uploadNameInput;
    }

    /**
     * Thumbnail row of the upload dialog. Its last child is always the add button, and thumbnails
     * are inserted before it.
     */
    private ViewGroup uploadLayout;

    /**
     * Built once on first use and shown again on later picks.
     */
    private SelectPhotoDialog imageChooserDialog;

    public static List setBackupFiles(FilesDetailActivity filesDetailActivity, List list) {
        filesDetailActivity.backupFiles = list;
        return list;
    }

    public static List getBackupFiles(FilesDetailActivity filesDetailActivity) {
        return filesDetailActivity.backupFiles;
    }

    /**
     * Static bridge so the receiver can rebuild thumbnails after album photos arrive.
     */
    public static void refreshPhotos(FilesDetailActivity filesDetailActivity) {
        if (PatchProxy.isSupport(new Object[]{filesDetailActivity}, null, changeQuickRedirect, true, 8584, new Class[]{FilesDetailActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{filesDetailActivity}, null, changeQuickRedirect, true, 8584, new Class[]{FilesDetailActivity.class}, Void.TYPE);
            return;
        }
        filesDetailActivity.refreshPhotoViews();
    }

    private void refreshPhotoViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8555, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8555, null, Void.TYPE);
            return;
        }
        // Removes every child but the last (the add button) and inflates one thumbnail per photo.
        // With two old thumbnails plus the add button, three children become one, then each new
        // view goes in at childCount - 1, just before the add button.
        if (photoFiles != null && photoFiles.size() > 0) {
            uploadLayout.removeViews(0, uploadLayout.getChildCount() - 1);
            for (File file : photoFiles) {
                final View itemView = getLayoutInflater().inflate(R.layout.upload_pic_drawable_layout, null);
                ImageView img = itemView.findViewById(R.id.img);
                ImageView imgDelete = itemView.findViewById(R.id.imgDelete);
                imgDelete.setTag(file);
                Glide.with(this).load(file).into(img);
                uploadLayout.addView(itemView, uploadLayout.getChildCount() - 1);
                img.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8595, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8595, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // The thumbnail's parent sits at the same index in uploadLayout as its
                        // File in photoFiles, so that index is the gallery's start position.
                        View parentView = (View) v.getParent();
                        int pos = getUploadLayout(FilesDetailActivity.this).indexOfChild(parentView);
                        ArrayList<String> pics = new ArrayList<>();
                        for (File file : (List<File>) getPhotoFiles(FilesDetailActivity.this)) {
                            pics.add(file.getAbsolutePath());
                        }
                        Intent intent = new Intent(FilesDetailActivity.this, PhotoActivity.class);
                        intent.putExtra("list", pics);
                        intent.putExtra("ID", pos);
                        startActivity(intent);
                    }
                });
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8596, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8596, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // The File set as the tag is removed from photoFiles and its row from the
                        // layout, keeping list and views in the same order.
                        FilesDetailActivity.getPhotoFiles(FilesDetailActivity.this).remove(v.getTag());
                        FilesDetailActivity.getUploadLayout(FilesDetailActivity.this).removeView((View) v.getParent());

                    }
                });
            }
        } else if (uploadLayout.getChildCount() > 1) {
            // No photos left: clear the thumbnails but keep the add button.
            uploadLayout.removeViews(0, uploadLayout.getChildCount() - 1);
        }
    }

    /**
     * Converts Files to absolute path strings in the same order, for the Luban chain.
     */
    private List<String> toFilePathList(List<File> photoFiles) {
        if (PatchProxy.isSupport(new Object[]{photoFiles}, this, changeQuickRedirect, false, 8553, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{photoFiles}, this, changeQuickRedirect, false, 8553, new Class[]{List.class}, List.class);
        }
        List<String> result = new ArrayList<>();
        for (File file : photoFiles) {
            result.add(file.getAbsolutePath());
        }
        return result;
    }

    /**
     * Static bridge used by the OnCompressListener callback once all files are collected.
     */
    public static void uploadSelectedFiles(FilesDetailActivity filesDetailActivity, int fileId, String filePath, String nameInput, List<File> fileList) {
        if (PatchProxy.isSupport(new Object[]{filesDetailActivity, new Integer(fileId), filePath, nameInput, fileList}, null, changeQuickRedirect, true, 8589, new Class[]{FilesDetailActivity.class, Integer.TYPE, String.class, String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{filesDetailActivity, new Integer(fileId), filePath, nameInput, fileList}, null, changeQuickRedirect, true, 8589, new Class[]{FilesDetailActivity.class, Integer.TYPE, String.class, String.class, List.class}, Void.TYPE);
            return;
        }
        filesDetailActivity.postUploadFiles(fileId, filePath, nameInput, fileList);
    }

    /**
     * Returns the starting path; uploads send it even when a subfolder is open.
     */
    public static String getFilePath(FilesDetailActivity filesDetailActivity) {
        return filesDetailActivity.filePath;
    }


    private void showUploadDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8552, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8552, null, Void.TYPE);
            return;
        }
        // The dialog and its listeners are built once; later calls only show it again with
        // whatever photos and name remain.
        if (uploadDialog == null) {

            uploadDialog = new Dialog(this, R.style.custom_dialog);
            View uiView = getLayoutInflater().inflate(R.layout.dialog_upload_file_dialog, null);
            uploadDialog.setContentView(uiView);
            uploadNameInput = uiView.findViewById(R.id.editName);
            uploadLayout = uiView.findViewById(R.id.uploadLayout);
            View addButton = uiView.findViewById(R.id.addView);
            Button okButton = uiView.findViewById(R.id.btnUpload);
            Button cancelButton = uiView.findViewById(R.id.btnCancel);

            addButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8627, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8627, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Opens the chooser; album picks come back through fileReceiver, camera shots
                    // through onActivityResult.
                    openImageChooser(FilesDetailActivity.this);
                }
            });

            okButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                /*
                 * 开始上传
                 */
                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8628, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8628, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The name is trimmed, and the upload needs both a name and at least one
                    // photo.
                    final String nameInput = uploadNameInput.getText().toString().trim();
                    if (nameInput.length() < 1) {
                        showCenterToast("请输入文件名称");
                        return;
                    }
                    if (getPhotoFiles(FilesDetailActivity.this).size() == 0) {
                        showCenterToast("请选择图片");
                        return;
                    }

                    final List<File> files = new ArrayList<>();
                    // The paths of photoFiles go through the Luban chain ending in launch(). The
                    // anonymous OnCompressListener collects each File delivered to onSuccess(), and the upload is sent
                    // once as many have arrived as photos were picked; three photos give one
                    // request after the third call.
                    Luban.with(FilesDetailActivity.this).load(toFilePaths(FilesDetailActivity.this, getPhotoFiles(FilesDetailActivity.this))).ignoreBy(500).setCompressListener(new OnCompressListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, 8629, new Class[]{File.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{file}, this, changeQuickRedirect, false, 8629, new Class[]{File.class}, Void.TYPE);
                                return;
                            }
                            files.add(file);
                            if (files.size() == getPhotoFiles(FilesDetailActivity.this).size()) {
                                // Targets the folder being viewed but sends the starting filePath.
                                uploadSelectedFiles(FilesDetailActivity.this, getCurrentFolderId(FilesDetailActivity.this), getFilePath(FilesDetailActivity.this), nameInput, files);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 8630, new Class[]{Throwable.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{e}, this, changeQuickRedirect, false, 8630, new Class[]{Throwable.class}, Void.TYPE);
                                return;
                            }
                            // A failure only shows its message; files collected so far are not
                            // uploaded.
                            showCenterToast(e.getMessage());
                        }
                    }).launch();
                    // The dialog is cleared and dismissed at once, without waiting for the
                    // callbacks or the upload. photoFiles stays intact, since onSuccess() compares against
                    // its size.
                    getUploadLayout(FilesDetailActivity.this).removeViews(0, getUploadLayout(FilesDetailActivity.this).getChildCount() - 1);
                    getUploadDialog(FilesDetailActivity.this).dismiss();


                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                /*
                 * 取消上传
                 */
                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8631, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8631, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Cancel discards every picked photo and the typed name so the next opening
                    // starts empty.
                    getPhotoFiles(FilesDetailActivity.this).clear();
                    getUploadNameInput(FilesDetailActivity.this).setText("");
                    getUploadLayout(FilesDetailActivity.this).removeViews(0, getUploadLayout(FilesDetailActivity.this).getChildCount() - 1);
                    getUploadDialog(FilesDetailActivity.this).dismiss();


                }
            });


        }
        uploadDialog.show();
    }

    /**
     * 打开图片选择器
     */
    public static void openImageChooser(FilesDetailActivity filesDetailActivity) {
        if (PatchProxy.isSupport(new Object[]{filesDetailActivity}, null, changeQuickRedirect, true, 8588, new Class[]{FilesDetailActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{filesDetailActivity}, null, changeQuickRedirect, true, 8588, new Class[]{FilesDetailActivity.class}, Void.TYPE);
            return;
        }
        filesDetailActivity.showImageChooserDialog();

    }

    private void showImageChooserDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8554, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8554, null, Void.TYPE);
            return;
        }
        // Built once; tapping outside it closes it.
        if (imageChooserDialog == null) {
            imageChooserDialog = new SelectPhotoDialog(FilesDetailActivity.this, new SelectionCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSelected(int which) {
                    if (PatchProxy.isSupport(new Object[]{which}, this, changeQuickRedirect, false, 8594, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{which}, this, changeQuickRedirect, false, 8594, new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Choice 0 opens the album with this screen's requestTag, which fileReceiver
                    // checks on the way back; any other choice starts the camera.
                    if (which == 0) {
                        Intent intent = new Intent(FilesDetailActivity.this, PhotoAblumActivity.class);
                        intent.putExtra("request_tag", requestTag);
                        startActivity(intent);
                    } else {
                        startCamera(FilesDetailActivity.this);

                    }

                }
            });
            imageChooserDialog.setCanceledOnTouchOutside(true);
        }
        imageChooserDialog.show();

    }

    //打开照相机
    public static void startCamera(FilesDetailActivity filesDetailActivity) {
        // Static bridge from the chooser callback to openCamera.
        if (PatchProxy.isSupport(new Object[]{filesDetailActivity}, null, changeQuickRedirect, true, 8591, new Class[]{FilesDetailActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{filesDetailActivity}, null, changeQuickRedirect, true, 8591, new Class[]{FilesDetailActivity.class}, Void.TYPE);
            return;
        }
        filesDetailActivity.openCamera();
    }

    /**
     * Static bridge to toFilePathList for the upload button's listener.
     */
    public static List toFilePaths(FilesDetailActivity filesDetailActivity, List photoFiles) {
        if (PatchProxy.isSupport(new Object[]{filesDetailActivity, photoFiles}, null, changeQuickRedirect, true, 8590, new Class[]{FilesDetailActivity.class, List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{filesDetailActivity, photoFiles}, null, changeQuickRedirect, true, 8590, new Class[]{FilesDetailActivity.class, List.class}, List.class);
        }
        return filesDetailActivity.toFilePathList(photoFiles);
    }

    /**
     * Lets the fetch callback show or hide the add-folder button.
     */
    public static ImageButton getAddFolderButton(FilesDetailActivity filesDetailActivity) {
        return filesDetailActivity.addFolderButton;
    }

    private PopupWindow filePopup;

    public static boolean isShowFolderCreate(FilesDetailActivity filesDetailActivity) {
        return filesDetailActivity.showFolderCreate;
    }

    public static int setNavigationLevel(FilesDetailActivity filesDetailActivity, int navigationLevel) {
        filesDetailActivity.navigationLevel = navigationLevel;
        return navigationLevel;
    }

    /**
     * 文件详情
     */
    private ProjectFileBean currentFile;

    /**
     * Rebuilt each time a message flow starts, either from the popup or after the person picker
     * returns.
     */
    private SendMessageDialog personPickerDialog;

    /*
     * 接收人名单
     * */
    private List<UserResult.Person> selectedPersons = new ArrayList<>();
    /*
     * 发送文件消息内容记录
     * */
    private String selectedPersonNames;
    /**
     * Both are rebuilt on every click and keep no state between uses.
     */
    private RenameDialog renameDialog;
    private FileDeleteDialog deleteConfirmDialog;

    private void showFilePopup(View anchorView) {
        if (PatchProxy.isSupport(new Object[]{anchorView}, this, changeQuickRedirect, false, 8561, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{anchorView}, this, changeQuickRedirect, false, 8561, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Built once; its three rows send clicks to this activity's onClick. Focusable, so outside
        // taps and back close it.
        if (filePopup == null) {
            View layout = getLayoutInflater().inflate(R.layout.file_pop_view, null);
            TextView messageText = layout.findViewById(R.id.file_message);
            TextView renameText = layout.findViewById(R.id.file_change_name);
            TextView instructionText = layout.findViewById(R.id.file_instruction);

            messageText.setOnClickListener(this);
            renameText.setOnClickListener(this);
            instructionText.setOnClickListener(this);

            filePopup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            filePopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black_2)));
            filePopup.setFocusable(true);
            filePopup.update();
        }
        View contentView = filePopup.getContentView();
        // Measured with zero specs, meaning unspecified, to get the content's natural size before
        // the popup is first shown.
        contentView.measure(0, 0);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // Centres the popup above the anchor. Anchor at screen x 600, y 1700, width 120, popup 200
        // by 150: x = 600 + 60 - 100 = 560 and y = 1700 - 150 = 1550, so the popup's bottom edge
        // meets the anchor's top.
        filePopup.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] + anchorView.getWidth() / 2 - width / 2, location[1] - height);

    }

    private void downloadFile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8564, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8564, null, Void.TYPE);
            return;
        }
        // Below Android 13, without storage read access the download waits for
        // onRequestPermissionsResult with code 11111, which downloads currentFile once granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 11111);
        } else {
            FileDownloader.downloadFile(this, currentFile.getFileUrl());
        }
    }

    private void openFileApproval() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8557, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8557, null, Void.TYPE);
            return;
        }
        // Uses the first selected file: its id and project go as long extras, its fileApprove
        // value as the int "approveId".
        long selectedFileId = selectedFiles.get(0).getFileId();
        int fileApprove = selectedFiles.get(0).getFileApprove();
        long selectedProjectId = selectedFiles.get(0).getProjectId();
        Intent intent = new Intent(this, FileParticularsExamineActivity.class);
        intent.putExtra("FILEID", selectedFileId);
        intent.putExtra("PROJECTID", selectedProjectId);
        intent.putExtra("approveId", fileApprove);
        startActivity(intent);
    }

    private void openCamera() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8568, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8568, null, Void.TYPE);
            return;
        }
        // The camera starts only with both CAMERA and storage read access held; otherwise both are
        // requested under 12346 and onRequestPermissionsResult continues.
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (cameraPermission == PackageManager.PERMISSION_GRANTED && storagePermission == PackageManager.PERMISSION_GRANTED) {
            // With external storage unmounted no output file could be created, so the flow stops
            // with a toast.
            if (!FileUtil.isExternalStorageMounted(this)) {
                Toast.makeText(this, "存储空间不可用", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                cameraImageUri = createImageFileUri(12346);
            } else {
                cameraImageUri = createImageUri(12346);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            startActivityForResult(intent, 12346);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                    12346);
        }
    }


    public Uri createImageUri(int requestCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 8571, new Class[]{Integer.TYPE}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 8571, new Class[]{Integer.TYPE}, Uri.class);
        }
        // The public Pictures folder is created if needed; if that fails the method returns null.
        File mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // File name is IMG_ plus the current time as yyyyMMdd_HHmmss plus .jpg, so two captures in
        // the same second get the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        // Only 12346 yields a Uri; any other request code returns null.
        if (requestCode == 12346) {
            File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            // The authority is the package name plus ".fileprovider"; the camera app receives a
            // content Uri instead of a raw path.
            return FileProvider.getUriForFile(FilesDetailActivity.this, getPackageName() + ".fileprovider", mediaFile);
        }

        return null;
    }

    public Uri createImageFileUri(int requestCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 8570, new Class[]{Integer.TYPE}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 8570, new Class[]{Integer.TYPE}, Uri.class);
        }
        // Same folder and naming as createImageUri, but returns a file Uri for platforms below API
        // 24.
        File mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        if (requestCode == 12346) {
            File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            return Uri.fromFile(mediaFile);
        }

        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8566, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8566, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        // A successful capture adds the photo at cameraImageUri to photoFiles and rebuilds the
        // thumbnails.
        if (requestCode == 12346 && resultCode == RESULT_OK) {

            refreshPhotosAfterCapture();


        } else if (requestCode == 1) {
            //加载联系人界面

            if (data == null) {
                return;
            }
            // Code 1 is the person picker. Its result replaces selectedPersons, and the send
            // dialog reopens with their names and the text kept in selectedPersonNames.
            selectedPersons = (List<UserResult.Person>) data.getSerializableExtra(KEY_CHOOSED_PERSON);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < selectedPersons.size(); i++) {
                sb.append(selectedPersons.get(i).getUserName() + ",");
            }
            // The trailing comma is cut off: persons A and B give "A,B," and then "A,B".
            String showNames = sb.toString().substring(0, sb.length() - 1);
            personPickerDialog = new SendMessageDialog(this, showNames, selectedPersonNames, new SendMessageDialog.OnSendListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSend(int type, String msg) {
                    if (PatchProxy.isSupport(new Object[]{type, msg}, this, changeQuickRedirect, false, 8609, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), msg}, this, changeQuickRedirect, false, 8609, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                        return;
                    }
                    setSelectedPersonNames(FilesDetailActivity.this, msg);
                    // onSend type 1 sends the message; any other type saves the text and reopens
                    // the person picker, whose result comes back here again.
                    if (type == 1) {
                        sendMessageToPersons(msg);
                    } else {
                        Intent pickPersonIntent = new Intent(FilesDetailActivity.this, PersonsActivity.class);
                        pickPersonIntent.putExtra(KEY_FILED_ID, ((ProjectFileBean) getSelectedFiles(FilesDetailActivity.this).get(0)).getFileId());
                        pickPersonIntent.putExtra(KEY_USER_NAME, ShareData.getUser().getUserName());
                        startActivityForResult(pickPersonIntent, 1);
                    }

                }
            });
            personPickerDialog.show();
        }

    }


    public void sendMessageToPersons(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 8567, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 8567, new Class[]{String.class}, Void.TYPE);
            return;
        }
        HttpParams params = new HttpParams();
        for (int i = 0; i < selectedPersons.size(); i++) {
            // Each recipient's id is appended under the same key instead of replacing it, so three
            // persons post three userIdList values.
            params.put("userIdList", selectedPersons.get(i).getUserId(), new boolean[]{false});
        }
        OkGo.<BaseResultModel>post(ApiUrls.userMessageSendUrl)
                .tag(this)
                .params(params)
                .params("fileId", selectedFiles.get(0).getFileId())
                .params("content", msg)
                .execute(new CustomJsonCallBack<BaseResultModel>(FilesDetailActivity.this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String message, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 8612, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 8612, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showCenterToast(message);

                    }


                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8613, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8613, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        onResult(data);
                    }

                    //具体响应处理
                    public void onResult(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8611, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8611, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        // A successful send clears the remembered message so the next send dialog
                        // starts empty.
                        showCenterToast("发送成功");
                        setSelectedPersonNames(FilesDetailActivity.this, null);
                        setSoftInputAlwaysHidden();
                    }
                });
    }

    public void refreshPhotosAfterCapture() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8569, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8569, null, Void.TYPE);
            return;
        }
        String path;
        // From API 24 the Uri is a content Uri, so the path is rebuilt as the Pictures folder plus
        // the Uri's last segment, the file name; below 24 the file Uri's own path is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            path = mediaStorageDir.getPath() + "/" + cameraImageUri.getLastPathSegment();
        } else {
            path = cameraImageUri.getPath();
        }
        photoFiles.add(new File(path));
        refreshPhotoViews();
    }

    public void moveFiles() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8560, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8560, null, Void.TYPE);
            return;
        }
        // Moving into the folder the files came from is refused. Opened from folder 10: still at
        // 10 gives a toast, after entering folder 12 the move posts parentFileId 12.
        if (targetFolderId == currentFolderId) {
            showCenterToast("文件已在文件夹中!");
            return;
        }
        HttpParams params = new HttpParams();
        for (int i = 0; i < movingFiles.size(); i++) {
            // Every moving file's id is appended under the repeated key "fileId".
            params.put("fileId", movingFiles.get(i).getFileId(), new boolean[]{false});
        }
        OkGo.<BaseResultModel>post(ApiUrls.getMoveProjectFileUrl(String.valueOf(projectId)))
                .tag(this)
                .params("projectId", projectId)
                .params("parentFileId", currentFolderId)
                .params(params)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String message, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 8607, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 8607, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        Toast.makeText(FilesDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                    }


                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8608, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8608, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        onResult(data);
                    }

                    //具体响应处理
                    public void onResult(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8606, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8606, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        // The broadcast makes browsing screens reload and leave selection mode;
                        // this picker screen then closes.
                        Intent intent = new Intent("com.zjyt.jyt.refresh_File_Move");
                        sendBroadcast(intent);
                        finish();

                    }
                });
    }

    public void renameFile(String baseName) {
        if (PatchProxy.isSupport(new Object[]{baseName}, this, changeQuickRedirect, false, 8559, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{baseName}, this, changeQuickRedirect, false, 8559, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The stored suffix is added back, so "report" with suffix "pdf" is sent as "report.pdf";
        // with no suffix the name is sent unchanged.
        if (!TextUtils.isEmpty(selectedFiles.get(0).getFileSuffix())) {
            baseName += ("." + selectedFiles.get(0).getFileSuffix());
        }
        OkGo.<BaseResultModel>post(ApiUrls.projectRenameUrl)
                .tag(this)
                .params("renameFileId", selectedFiles.get(0).getFileId())
                .params("newName", baseName)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String message, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 8604, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 8604, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showCenterToast(message);

                    }


                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8605, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8605, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        onResult(data);
                    }

                    //具体响应处理
                    public void onResult(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8603, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8603, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        // After a rename the popup closes, the list re-fetches at the current level
                        // for the current folder, and selection mode ends.
                        getFilePopup(FilesDetailActivity.this).dismiss();
                        reloadFiles(FilesDetailActivity.this, FilesDetailActivity.getNavigationLevel(FilesDetailActivity.this), FilesDetailActivity.getCurrentFolderId(FilesDetailActivity.this), FilesDetailActivity.getCurrentPath(FilesDetailActivity.this));
                        //消除选中状态
                        FilesDetailActivity.getListLayout(FilesDetailActivity.this).setVisibility(View.VISIBLE);
                        FilesDetailActivity.getSelectionLayout(FilesDetailActivity.this).setVisibility(View.GONE);
                        FilesDetailActivity.setSelectionMode(FilesDetailActivity.this, false);
                        FilesDetailActivity.getAdapter(FilesDetailActivity.this).setSelectable(false);

                    }
                });
    }


    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8556, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8556, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Dispatches clicks from the toolbar, the selection bar, the move bar, the title's left
        // icon, the file popup and the options sheet, all of which register this activity as their
        // listener.
        switch (v.getId()) {
            case R.id.btnAddFolder:
                showAddFolderDialog();
                break;
            // A template is created inside the folder being viewed.
            case R.id.btnAddTemplate:
                Intent addTemplatePage = new Intent(this, TemplateListActivity.class);
                addTemplatePage.putExtra("fileId", currentFolderId);
                startActivity(addTemplatePage);
                break;
            case R.id.btnUpload:
                showUploadDialog();
                break;
            // Opens the approval screen for the first selected file; with nothing selected the tap
            // does nothing.
            case R.id.file_instruction:

                //填报说明点击
                if (selectedFiles != null && selectedFiles.size() != 0) {
                    openFileApproval();
                }

                break;
            // The send dialog starts with no recipients; its onSend stores the text and opens the
            // person picker, and onActivityResult code 1 continues the flow.
            case R.id.file_message:
                if (selectedFiles == null || selectedFiles.size() == 0) {
                    showCenterToast("请选择!");
                    return;
                }
                filePopup.dismiss();
                personPickerDialog = new SendMessageDialog(this, "", selectedPersonNames, new SendMessageDialog.OnSendListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSend(int type, String msg) {
                        if (PatchProxy.isSupport(new Object[]{type, msg}, this, changeQuickRedirect, false, 8598, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), msg}, this, changeQuickRedirect, false, 8598, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                            return;
                        }
                        setSelectedPersonNames(FilesDetailActivity.this, msg);
                        setSoftInputAlwaysHidden();
                        Intent pickPersonIntent = new Intent(FilesDetailActivity.this, PersonsActivity.class);
                        pickPersonIntent.putExtra(KEY_FILED_ID, ((ProjectFileBean) getSelectedFiles(FilesDetailActivity.this).get(0)).getFileId());
                        pickPersonIntent.putExtra(KEY_USER_NAME, ShareData.getUser().getUserName());
                        startActivityForResult(pickPersonIntent, 1);

                    }
                });
                personPickerDialog.show();
                break;

            // Opens TemplateActivity for the first selected file with operationType 2; isExplain
            // is true only when the file has a non-empty introduction.
            case R.id.file_update:
                //更新
                if (selectedFiles != null && selectedFiles.size() != 0) {
                    Intent intent = new Intent(this, TemplateActivity.class);
                    intent.putExtra("fileId", selectedFiles.get(0).getFileId());
                    intent.putExtra("operationType", 2);
                    intent.putExtra("titleName", selectedFiles.get(0).getFileName());
                    intent.putExtra("fileName", selectedFiles.get(0).getFileName());
                    String introduction = selectedFiles.get(0).getIntroduction();
                    if (introduction != null && introduction.length() > 0) {
                        intent.putExtra("isExplain", true);
                    } else {
                        intent.putExtra("isExplain", false);
                    }

                    startActivity(intent);
                } else {
                    showCenterToast("请选择!");
                }

                break;

            // Deletes every selected file with the reason returned by FileDeleteDialog, through
            // deleteSelectedFiles.
            case R.id.file_del:
                //删除
                if (selectedFiles == null || selectedFiles.size() == 0) {
                    showCenterToast("请选择!");
                    return;
                }
                deleteConfirmDialog = new FileDeleteDialog(FilesDetailActivity.this, new ValueCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onValue(String value) {
                        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 8597, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 8597, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        deleteSelectedFiles(value);
                    }
                });
                deleteConfirmDialog.show();

                break;
            // Copies the first selected file into currentFile so downloadFile and the permission
            // callback know what to fetch.
            case R.id.file_load:
                //下载
                if (selectedFiles != null && selectedFiles.size() != 0) {
                    currentFile = selectedFiles.get(0);
                    showCenterToast("开始下载...请在通知栏查看详情");
                    downloadFile();
                } else {
                    showCenterToast("请选择!");
                }

                break;
            // The popup is anchored above the more button.
            case R.id.file_more:
                if (selectedFiles != null && selectedFiles.size() != 0) {
                    showFilePopup(moreButton);
                } else {
                    showCenterToast("请选择!");
                }

                break;

            // The dialog gets the first selected file's name and suffix; its value goes to
            // renameFile, which adds the suffix back.
            case R.id.file_change_name:

                //重命名

                renameDialog = new RenameDialog(FilesDetailActivity.this, selectedFiles.get(0).getFileName(), selectedFiles.get(0).getFileSuffix(), new ValueCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onValue(String value) {
                        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 8599, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 8599, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        setSoftInputAlwaysHidden();
                        renameFile(value);
                    }
                });
                renameDialog.show();

                break;
            // Starts ProjectFileActivity with type 1, the selected files under "data" and the
            // current folder as curFileId.
            case R.id.file_move:
                //移动
                if (selectedFiles != null && selectedFiles.size() != 0) {
                    Intent proIntent = new Intent(FilesDetailActivity.this, ProjectFileActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", (Serializable) selectedFiles);
                    proIntent.putExtra("type", 1);
                    proIntent.putExtras(bundle);
                    proIntent.putExtra("curFileId", currentFolderId);
                    startActivity(proIntent);
                } else {
                    showCenterToast("请选择!");
                }

                break;
            case R.id.cancel_File:
                finish();
                break;
            case R.id.move_File:
                moveFiles();

                break;
            // Same logic as onKeyDown: leave selection mode first, then return to the top list
            // from a subfolder, and otherwise close the screen.
            case R.id.left_view:
                if (selectionMode) {
                    listLayout.setVisibility(View.VISIBLE);
                    selectionLayout.setVisibility(View.GONE);

                    selectionMode = false;
                    adapter.setSelectable(false);
                    return;
                }
                //文件界面返回
                if (navigationLevel == rootLevel && rootFiles.size() > 0) {
                    titleView.setTitleWithLeftIcon(TextUtils.isEmpty(folderName) ? "项目文件" : folderName, R.drawable.ic_back, FilesDetailActivity.this);

                    updateFileList(rootFiles);
                    navigationLevel = subLevel;
                    addFolderButton.setVisibility(showFolderCreate ? View.VISIBLE : View.GONE);
                    currentPath = filePath;
                    currentFolderId = fileId;
                } else {
                    finish();
                }
                break;


            //列表界面删除
            case R.id.txtDel:
                // The reason dialog appears before the sheet closes; its delete button acts on
                // currentFile.
                showDeleteDialog();
                sheetDialog.dismiss();
                break;

            case R.id.txtScan:
                // Same preview rules as a list tap, applied to currentFile.
                switch (currentFile.getLocalFileType()) {
                    case 2:
                        Intent intent = new Intent(FilesDetailActivity.this, PhotoActivity.class);
                        intent.putExtra("ID", getImageUrls().indexOf(currentFile.getFileUrl()));
                        intent.putExtra("list", (Serializable) getImageUrls());
                        startActivity(intent);
                        break;
                    case 3:
                    case 4:
                    case 5:
                        Intent pdfIntent = new Intent(FilesDetailActivity.this, PdfSigntureActivity.class);
                        pdfIntent.putExtra("file_path", currentFile.getDisplayUrl());
                        pdfIntent.putExtra("title", currentFile.getFileName());
                        startActivity(pdfIntent);
                        break;
                    case 6:
                        showCenterToast("未知文件类型");
                        break;
                }
                sheetDialog.dismiss();

                break;
            case R.id.txtUpdate: {


                // Same as the selection-bar update but for currentFile, and without the titleName
                // extra.
                Intent intent = new Intent(this, TemplateActivity.class);
                intent.putExtra("fileId", currentFile.getFileId());
                intent.putExtra("operationType", 2);
                intent.putExtra("fileName", currentFile.getFileName());
                String introduction = currentFile.getIntroduction();
                if (introduction != null && introduction.length() > 0) {
                    intent.putExtra("isExplain", true);
                } else {
                    intent.putExtra("isExplain", false);
                }

                startActivity(intent);
            }

            //更新
            sheetDialog.dismiss();
            break;
            case R.id.txtSave:
                // Downloads currentFile; the toast appears before any permission prompt.
                showCenterToast("开始下载...请在通知栏查看详情");
                //直接下载
                downloadFile();
                sheetDialog.dismiss();
                break;
            default:
                break;
        }
    }


    public void deleteSelectedFiles(String reason) {
        if (PatchProxy.isSupport(new Object[]{reason}, this, changeQuickRedirect, false, 8558, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{reason}, this, changeQuickRedirect, false, 8558, new Class[]{String.class}, Void.TYPE);
            return;
        }

        // Each selected id is appended under the repeated key "fileId", so one request deletes
        // them all with the same reason.
        HttpParams params = new HttpParams();
        for (int i = 0; i < selectedFiles.size(); i++) {
            params.put("fileId", selectedFiles.get(i).getFileId(), new boolean[]{false});
        }
        OkGo.<BaseResultModel>post(ApiUrls.getProjectDeleteFolderUrl(String.valueOf(projectId)))
                .tag(this)
                .params("projectId", projectId)
                .params("reason", reason)
                .params(params)
                .execute(new CustomJsonCallBack<BaseResultModel>(FilesDetailActivity.this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String message, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 8601, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 8601, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showCenterToast(message);

                    }


                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8602, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8602, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        onResult(data);
                    }

                    //具体响应处理
                    public void onResult(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8600, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8600, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        // On success the current folder re-fetches at the current level and selection
                        // mode ends, so the deleted rows are not left checked.
                        setSoftInputAlwaysHidden();
                        reloadFiles(FilesDetailActivity.this, FilesDetailActivity.getNavigationLevel(FilesDetailActivity.this), FilesDetailActivity.getCurrentFolderId(FilesDetailActivity.this), FilesDetailActivity.getCurrentPath(FilesDetailActivity.this));
                        //消除选中状态
                        FilesDetailActivity.getListLayout(FilesDetailActivity.this).setVisibility(View.VISIBLE);
                        FilesDetailActivity.getSelectionLayout(FilesDetailActivity.this).setVisibility(View.GONE);
                        FilesDetailActivity.setSelectionMode(FilesDetailActivity.this, false);
                        FilesDetailActivity.getAdapter(FilesDetailActivity.this).setSelectable(false);

                    }
                });
    }

    /**
     * 0 greys the download button and removes its listener; any other value restores the white
     * icon and routes clicks to onClick.
     */
    public void updateScanButton(int isEnable) {
        if (PatchProxy.isSupport(new Object[]{isEnable}, this, changeQuickRedirect, false, 8576, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{isEnable}, this, changeQuickRedirect, false, 8576, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (isEnable == 0) {
            loadButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_file_load2), null, null);
            loadButton.setTextColor(getResources().getColor(R.color.gray_23));
            loadButton.setOnClickListener(null);
        } else {
            loadButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_file_load), null, null);
            loadButton.setTextColor(getResources().getColor(R.color.white));
            loadButton.setOnClickListener(this);
        }
    }

    /**
     * Same switch for the more button: 0 disables it, anything else enables it.
     */
    public void updateMoreButton(int isEnable) {
        if (PatchProxy.isSupport(new Object[]{isEnable}, this, changeQuickRedirect, false, 8577, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{isEnable}, this, changeQuickRedirect, false, 8577, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (isEnable == 0) {
            moreButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_file_more2), null, null);
            moreButton.setTextColor(getResources().getColor(R.color.gray_23));
            moreButton.setOnClickListener(null);
        } else {
            moreButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_file_more), null, null);
            moreButton.setTextColor(getResources().getColor(R.color.white));
            moreButton.setOnClickListener(this);
        }
    }

    /**
     * Same switch for the update button.
     */
    public void updateModifyButton(int isEnable) {
        if (PatchProxy.isSupport(new Object[]{isEnable}, this, changeQuickRedirect, false, 8575, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{isEnable}, this, changeQuickRedirect, false, 8575, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (isEnable == 0) {
            updateButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_file_modify2), null, null);
            updateButton.setTextColor(getResources().getColor(R.color.gray_23));
            updateButton.setOnClickListener(null);
        } else {
            updateButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_file_modify), null, null);
            updateButton.setTextColor(getResources().getColor(R.color.white));
            updateButton.setOnClickListener(this);
        }
    }

    /**
     * Several selected disables modify, download and more. One selected enables more; download is
     * off for folders (type 1) and on otherwise; modify is on only for type 12. A single document
     * of type 3 thus gets more and download but not modify.
     */
    public void updateSelectionUi(boolean singleSelected, int fileType) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(singleSelected), new Integer(fileType)}, this, changeQuickRedirect, false, 8574, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(singleSelected), new Integer(fileType)}, this, changeQuickRedirect, false, 8574, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (!singleSelected) {
            updateModifyButton(0);

            updateScanButton(0);
            updateMoreButton(0);
        } else {
            updateMoreButton(1);

            if (fileType == 1) {
                updateScanButton(0);


            } else {
                updateScanButton(1);

            }

            if (fileType == 12) {
                updateModifyButton(1);

            } else {
                updateModifyButton(0);

            }
        }
    }

    /**
     * Adapter over the activity's fileList. It keeps one Boolean per row for selection and, on
     * each toggle, rebuilds the selected list and passes it to the listener.
     */
    private class FileListAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * When true, rows show a check icon in place of the date.
         */
        private boolean selectable = false;
        //记录文件夹选中
        private Vector<Boolean> selectedFlags = new Vector<>();
        //存储选中的文件列表
        private List<ProjectFileBean> selectedFileList = new ArrayList<>();
        /**
         * Receives the selected list after each toggle; the activity keeps the same list object as
         * selectedFiles.
         */
        private OnSelectionChangedListener listener;

        public FileListAdapter(OnSelectionChangedListener listener) {
            this.listener = listener;
        }

        /**
         * Flips one flag and rebuilds the selection from scratch. Flags [false, true, false] with
         * position 0 tapped become [true, true, false], so rows 0 and 1 are reported. Flags must
         * already match fileList's size, as setSelectable makes them.
         */
        public void toggleItemSelected(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8636, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8636, new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            selectedFlags.setElementAt(!selectedFlags.elementAt(position), position);
            selectedFileList.clear();
            for (int i = 0; i < selectedFlags.size(); i++) {
                if (selectedFlags.elementAt(i)) {
                    selectedFileList.add((ProjectFileBean) getFileList(FilesDetailActivity.this).get(i));
                }
            }
            listener.onSelectionChanged(selectedFileList);
            notifyDataSetChanged();
        }

        /**
         * Resets the flags to one false per row of fileList whether switching on or off, and empties
         * the selected list, so every entry into selection mode starts with nothing checked.
         */
        public void setSelectable(boolean selectable) {
            if (PatchProxy.isSupport(new Object[]{new Boolean(selectable)}, this, changeQuickRedirect, false, 8632, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{new Boolean(selectable)}, this, changeQuickRedirect, false, 8632, new Class[]{Boolean.TYPE}, Void.TYPE);
                return;
            }
            this.selectable = selectable;
            selectedFlags.clear();
            selectedFileList.clear();
            for (int i = 0; i < getFileList(FilesDetailActivity.this).size(); i++) {
                selectedFlags.add(false);
            }
            notifyDataSetChanged();
        }

        /**
         * The row count always follows fileList, which updateFileList refills before notifying.
         */
        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8633, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8633, null, Integer.TYPE)).intValue();
            }
            return getFileList(FilesDetailActivity.this).size();
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8634, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8634, new Class[]{Integer.TYPE}, Object.class);
            }
            return getFileList(FilesDetailActivity.this).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycles rows through a ViewHolder stored as the view's tag, then fills name, date, type
         * icon and, in selection mode, the check state.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 8635, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 8635, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }

            // A new row is inflated only when no recycled view is offered; otherwise its holder is
            // reused.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.index_doc_files_detail_list_item_layout, null);
                holder.dateView = convertView.findViewById(R.id.txtDate);

                holder.nameView = convertView.findViewById(R.id.txtName);
                holder.iconView = convertView.findViewById(R.id.img);
                holder.checkView = convertView.findViewById(R.id.checkbox_selected);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ProjectFileBean fileBean = (ProjectFileBean) getFileList(FilesDetailActivity.this).get(position);
            holder.nameView.setText(fileBean.getFileName());
            // createTime is formatted with FormatUtils.formatMillisAsDate before display.
            holder.dateView.setText(FormatUtils.formatMillisAsDate(fileBean.getCreateTime()));
            // Local types 1 to 6 map to the folder, image, doc, pdf, spreadsheet and other icons.
            switch (fileBean.getLocalFileType()) {
                case 1:
                    holder.iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_type_folder));
                    break;
                case 3:
                    holder.iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_type_doc));
                    break;
                case 4:
                    holder.iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_type_pdf));
                    break;
                case 2:
                    holder.iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_type_image));
                    break;
                case 5:

                    holder.iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_type_elsx));
                    break;
                case 6:
                    holder.iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_type_others));
                    break;
                default:
                    break;
            }
            // Check icon and date share the space: one is shown and the other hidden.
            if (selectable) {
                holder.checkView.setImageResource(getCheckIcon(selectedFlags.elementAt(position)));
                holder.checkView.setVisibility(View.VISIBLE);
                holder.dateView.setVisibility(View.GONE);
            } else {
                holder.checkView.setVisibility(View.GONE);
                holder.dateView.setVisibility(View.VISIBLE);
            }
            return convertView;

        }

        /**
         * A checked row gets ic_chose_file, an unchecked one ic_chosen_file.
         */
        private int getCheckIcon(boolean selected) {
            return selected ? R.drawable.ic_chose_file : R.drawable.ic_chosen_file;
        }

        /**
         * Holds a row's child views so getView avoids repeated lookups.
         */
        class ViewHolder {
            TextView nameView;
            TextView dateView;
            ImageView iconView;
            ImageView checkView;
        }
    }

    /**
     * Callback the adapter uses to hand its current selection back to the activity.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(List<ProjectFileBean> selectedFiles);
    }

}
