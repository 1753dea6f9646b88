/*
 * Shows a project's files as a paged list under a breadcrumb bar and lets the user browse folders,
 * open, upload, create, rename, delete, send and route files to approval. Breadcrumb names are
 * kept locally, while folder ids and server paths are replaced by every list response. All three
 * lists are indexed by currentLevel, and folderId and filePath mirror that level for each request.
 * loadFileList is the one loader: requestCode 2 appends a page and any other code replaces the
 * list. Long press starts select mode, and action-dialog callbacks act on the first selected file.
 * Images to upload collect in pendingFiles from an album broadcast or the camera.
 */
package com.valsario.jianyitong.ui.index.document.newProject;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.NewAllFileAdapter;
import com.valsario.jianyitong.adapter.NewFileFlagItemAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.DeleteReasonDialog;
import com.valsario.jianyitong.dialog.FileSendDialog;
import com.valsario.jianyitong.dialog.OpenFileDialog;
import com.valsario.jianyitong.dialog.PickFileDialog;
import com.valsario.jianyitong.dialog.RenameDialog;
import com.valsario.jianyitong.dialog.SelectPhotoDialog;
import com.valsario.jianyitong.dialog.standard.CustomA2Dialog;
import com.valsario.jianyitong.dialog.standard.CustomC2Dialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CheckFileTypeBean;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.GetAttachmentBean;
import com.valsario.jianyitong.model.NewProjectFileBean;
import com.valsario.jianyitong.model.ProjectFileDownloadBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.approval.newFileApproval.ApproveInitiateActivity;
import com.valsario.jianyitong.ui.approval.newFileApproval.FileParticularsExamineActivity;
import com.valsario.jianyitong.ui.approval.newFileApproval.LookAttachmentActivity;
import com.valsario.jianyitong.ui.approval.newFileApproval.StayFileApprovalActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.common.ablum.PhotoAblumActivity;
import com.valsario.jianyitong.ui.index.document.TemplateActivity;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.util.ValueCallback;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.zibin.luban.OnCompressListener;

/**
 * Must be hosted by a NewProjectFileActivity, because onAttach casts the context to it and the
 * requests read the project id and type from it. It is also its own file-action listener, item
 * listener and selection callback for the dialogs it opens.
 */
public class NewAllFileFragment extends BaseFragmentV4 implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, SelectionCallback, OpenFileDialog.FileActionListener {
    /**
     * Read by the guard at the top of every method: when PatchProxy.isSupport returns true, the
     * call is handed to accessDispatch or accessDispatchVoid, and its result is returned without
     * running the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String KEY_SELECTED_PERSON = "key_choosed_person";
    public static final String KEY_FILE_ID = "key_filed_id";
    public static final String KEY_USER_NAME = "key_user_name";
    /**
     * Tag sent with the album request and compared with the returning broadcast's request_tag, so
     * album results carrying another tag are ignored. It is the current time in milliseconds
     * narrowed to int, which keeps only the low 32 bits and may be negative; only equality
     * matters. The parameters named requestCode in loadFileList and onActivityResult shadow it.
     */
    private static final int requestCode = (int) System.currentTimeMillis();
    /**
     * Breadcrumb labels from the root down. Entry i is the folder at depth i and the last entry is
     * the folder on screen; the root label is added once in onCreateView.
     */
    private List<String> pathNames = new ArrayList<>();
    /**
     * Folder id for each breadcrumb level, replaced by getTitleList on every successful list load.
     * goBackPath, reloadCurrentPath and the upload step read it at currentLevel, so the last
     * response must reach that index.
     */
    private List<Integer> pathIds = new ArrayList<>();
    /**
     * Server path for each breadcrumb level, replaced by getFilePathList on every successful load
     * and read at currentLevel in the same way as pathIds.
     */
    private List<String> pathFilePaths = new ArrayList<>();
    /**
     * Rows shown in the ListView, in adapter order. Clicks and the row approval button index it by
     * list position, so it is always changed in step with the adapter in handleFileList.
     */
    private List<NewProjectFileBean.FileApproveStatusBean> fileList = new ArrayList<>();
    /**
     * True once a folder has been entered. onBackPressed at level 0 uses it to reload the root one
     * time instead of closing the screen, and it is cleared whenever the root is reached.
     */
    private boolean hasPathChanged = false;
    /**
     * Copied from the last response's page info; when true, the paging callback onLoadMore shows a toast
     * instead of asking for another page.
     */
    private boolean noMoreData = false;
    /**
     * Page number of the last successful load; the next page requested is pageIndex + 1, and a
     * replace load sets it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Index of the shown folder in the path lists; after every path change it is set to
     * pathNames.size() - 1.
     */
    private int currentLevel;
    /**
     * Id of the folder on screen, sent with list, upload and new-folder requests. A value of 0 or
     * less leaves fileId out of the list request.
     */
    private int folderId = 0;
    /**
     * Server path of the folder on screen, sent by createFolder; set on folder click and from
     * pathFilePaths when moving up.
     */
    private String filePath;
    private SmartRefreshLayout refreshLayout;
    private ListView listView;
    private ImageButton addFolderButton;
    private ImageButton uploadButton;
    private ImageButton searchButton;
    private NewProjectFileActivity projectActivity;
    private View loadErrorView;
    private View emptyView;

    private FrameLayout frameLayout;
    private RecyclerView pathRecycler;
    private NewFileFlagItemAdapter pathAdapter;
    private NewAllFileAdapter fileAdapter;
    /**
     * Replaced wholesale by the adapter's selection listener. The action callbacks read index 0
     * without checking the size, so they need at least one selected row.
     */
    private List<NewProjectFileBean.FileApproveStatusBean> selectedFiles = new ArrayList<>();
    private Dialog uploadDialog;
    private EditText nameEdit;
    /**
     * Images waiting for the next upload. Album results and camera captures append to it; the
     * cancel button and both upload outcomes clear it, and openPhotoSource refuses more picks once
     * it holds 9.
     */
    private List<File> pendingFiles = new ArrayList<>();
    private ViewGroup uploadLayout;
    private SelectPhotoDialog photoPickDialog;
    /**
     * Target of the current camera capture, set just before the camera intent starts;
     * addCapturedPhoto turns it back into a file path.
     */
    private Uri photoUri;
    private FileSendDialog sendDialog;
    /**
     * Text typed into the send dialog, kept so the dialog can be rebuilt with it after the person
     * picker returns. A successful send sets it to null and a cancel sets it to an empty string.
     */
    private String shareTarget;
    /**
     * People chosen for the send dialog. It is replaced by the picker result, passed back to the
     * picker so earlier choices stay checked, and cleared on cancel or after a successful send.
     */
    private List<CustomSeclectPersonBean.Person> selectedPersons = new ArrayList<>();
    private NewProjectFileBean.FileApproveStatusBean approveStatus;
    private boolean checkInApprove;
    private PickFileDialog fileActionDialog;
    private DeleteReasonDialog reasonDialog;
    private RenameDialog renameDialog;
    private CustomC2Dialog newFolderDialog;
    private CustomA2Dialog largeFileDialog;
    /**
     * True while rows are being checked instead of opened. Back, a breadcrumb tap and every
     * completed write action turn it off and tell the adapter.
     */
    private boolean selectMode;
    private com.valsario.jianyitong.ui.main.FileDownloader fileDownloader;
    /**
     * Set after a successful rename; the next download that gets a URL removes the downloader's
     * task for that URL before starting, then clears the flag.
     */
    private boolean pendingRename;
    /**
     * Registered in onCreateView and unregistered in onDestroy. It handles album results and list
     * refresh requests.
     */
    private BroadcastReceiver photoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 10919, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 10919, new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            // An album result counts only when its request_tag equals this fragment's tag; an
            // intent without the extra reads as 0. getAction() is dereferenced directly, so the
            // receiver expects every delivered intent to carry an action.
            if (intent.getAction().equals("com.zjyt.jyt.ACTION_PHOTO_DATA_RESULT") && intent.getIntExtra("request_tag", 0) == requestCode) {
                List<String> list = (List<String>) intent.getSerializableExtra("KEY_PHOTO_DATA");
                // Every returned path is appended after the files already queued, so picks from
                // several album visits add up. The cap of 9 is enforced only by the max size sent
                // to the album.
                for (String path : list) {
                    File f = new File(path);
                    pendingFiles.add(f);
                }
                // Rebuilds all thumbnails from the whole queue rather than adding only the new
                // ones.
                refreshPhotoGrid();
            } else if (intent.getAction().equals("com.zjyt.jyt.refresh_file_list")) {
                // Reloads page 1 in replace mode with Boolean.FALSE as the loading argument; the
                // breadcrumbs do not change because appendPath is false.
                loadFileList(1, 1, false, null, Boolean.FALSE);
            }
        }
    };
    private String attachmentId;
    private String attachmentType = "";
    private OpenFileDialog openFileDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10846, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10846, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated with a null parent, so the root view does not take layout params from
        // container.
        View view = inflater.inflate(R.layout.new_allfile_fragment, null);
        pathRecycler = (RecyclerView) view.findViewById(R.id.recycleView);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshView);
        listView = (ListView) view.findViewById(R.id.listView);
        addFolderButton = view.findViewById(R.id.btnAddFolder);
        uploadButton = view.findViewById(R.id.btnUpload);
        searchButton = view.findViewById(R.id.btnSearch);
        frameLayout = view.findViewById(R.id.frameLayout);
        loadErrorView = view.findViewById(R.id.loadErrorView);
        emptyView = view.findViewById(R.id.load_empty_layout);
        // With the root label as the only entry, currentLevel becomes 0.
        pathNames.add("项目文件");
        currentLevel = pathNames.size() - 1;
        pathAdapter = new NewFileFlagItemAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pathRecycler.setLayoutManager(manager);
        pathRecycler.setAdapter(pathAdapter);
        pathAdapter.setFlags(pathNames);

        fileAdapter = new NewAllFileAdapter(getActivity());
        // projectActivity is already set here, because onAttach runs before onCreateView.
        fileAdapter.setDisplayMode(projectActivity.getProjectId());
        listView.setAdapter(fileAdapter);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zjyt.jyt.refresh_File_Move");
        filter.addAction("com.zjyt.jyt.ACTION_PHOTO_DATA_RESULT");
        filter.addAction("com.zjyt.jyt.refresh_file_list");
        // RECEIVER_NOT_EXPORTED restricts delivery to broadcasts sent from this app. The receiver
        // is registered on the activity, which is why onDestroy unregisters it from the activity
        // too.
        ContextCompat.registerReceiver(getActivity(), photoReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // First load of the root. appendPath is true but pathName is null, so addPathItem returns
        // at its empty check and the root label is not added twice. The error view is passed as
        // the loading argument here, while later loads pass Boolean values.
        loadFileList(0, 1, true, null, loadErrorView);

        fileDownloader = new com.valsario.jianyitong.ui.main.FileDownloader();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10847, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10847, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        addFolderButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        // Tapping a breadcrumb jumps back to that level; the host activity is told because the
        // list changes.
        pathAdapter.setListener(new NewFileFlagItemAdapter.FlagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 10943, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 10943, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Sets the level to keep before goBackPath trims. For example, tapping position 1
                // of [root, A, B] keeps [root, A], shows folder A, and currentLevel ends at 1.
                currentLevel = position;
                goBackPath();
                if (getActivity() instanceof FileListListener) {
                    ((FileListListener) getActivity()).onFileListChanged();
                }
            }
        });
        fileAdapter.setSelectionListener(new NewAllFileAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged(List<NewProjectFileBean.FileApproveStatusBean> selectionList) {
                if (PatchProxy.isSupport(new Object[]{selectionList}, this, changeQuickRedirect, false, 10953, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{selectionList}, this, changeQuickRedirect, false, 10953, new Class[]{List.class}, Void.TYPE);
                    return;
                }
                // Keeps the adapter's list itself as the selection, so action methods see its
                // latest contents.
                selectedFiles = selectionList;
            }
        });

        fileAdapter.setFileActionListener(new SelectionCallback() {
            @Override
            public void onSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10954, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10954, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent();
                // fileApprove 0 starts a new approval, but only for users with the
                // project.file.approve permission; without it the tap does nothing. Any other
                // value opens the existing approval by approveId.
                if ((fileList.get(position)).getFileApprove() == 0) {
                    if (PermissionManager.checkPermission("project.file.approve")) {
                        intent.setClass(getActivity(), ApproveInitiateActivity.class);
                        intent.putExtra("fileId", fileList.get(position).getFileId());
                        intent.putExtra("fileName", fileList.get(position).getFileName());
                        intent.putExtra("filePath", fileList.get(position).getFilePath());
                        intent.putExtra("url", fileList.get(position).getDisplayUrl());
                        intent.putExtra("projectId", projectActivity.getProjectId());
                        intent.putExtra("projectName", fileList.get(position).getProjectName());
                        intent.putExtra("isCreateThan30m", fileList.get(position).isIfGreaterThan30MB());
                        intent.putExtra("approveId", fileList.get(position).getApproveId());
                        // Request code 3 makes onActivityResult leave select mode, notify the host
                        // and reload page 1 when the approval screen returns.
                        startActivityForResult(intent, 3);
                    }

                } else {
                    intent.setClass(getActivity(), StayFileApprovalActivity.class);
                    intent.putExtra("approveId", fileList.get(position).getApproveId());
                    startActivityForResult(intent, 3);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 10845, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 10845, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
        // Throws ClassCastException if the host is any other activity type.
        projectActivity = (NewProjectFileActivity) context;
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Moves the breadcrumbs back to currentLevel, which the caller sets first, and loads that
     * folder.
     */
    public void goBackPath() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10882, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10882, null, Void.TYPE);
            return;
        }
        // In select mode the first tap only leaves select mode; the path and list stay as they
        // are.
        if (selectMode) {
            selectMode = false;
            fileAdapter.setSelectable(false);
            currentLevel = pathNames.size() - 1;
            return;
        }
        // Keeps labels 0 through currentLevel. For a level past the end, every label is kept.
        List<String> pathList = new ArrayList<>();
        for (int i = 0; i < pathNames.size(); i++) {
            if (i <= currentLevel) {
                pathList.add(pathNames.get(i));
            }
        }
        // At the root the upload button is hidden and the entered-folder flag is cleared. Deeper
        // levels show upload only with the project.file.add permission.
        if (currentLevel == 0) {
            hasPathChanged = false;
            uploadButton.setVisibility(View.GONE);
        } else {
            if (PermissionManager.checkPermission("project.file.add")) {
                uploadButton.setVisibility(View.VISIBLE);
            } else {
                uploadButton.setVisibility(View.GONE);

            }
        }
        pathNames.clear();
        pathNames.addAll(pathList);
        pathAdapter.setFlags(pathNames);
        currentLevel = pathNames.size() - 1;
        pathRecycler.scrollToPosition(currentLevel);
        // Both values come from lists of the last response, so those lists must have an entry at
        // currentLevel, or get throws IndexOutOfBoundsException.
        folderId = pathIds.get(currentLevel);
        filePath = pathFilePaths.get(currentLevel);
        // appendPath is true with a null name, so addPathItem does nothing and the trimmed
        // breadcrumbs stay as set above.
        loadFileList(0, 1, true, null, Boolean.TRUE);
    }

    /**
     * Adds one breadcrumb after a folder's listing has loaded, marks the path as changed, and
     * updates the upload button for a non-root level.
     */
    public void addPathItem(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 10881, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{name}, this, changeQuickRedirect, false, 10881, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Null or empty names leave the path unchanged; loads that stay in the same folder pass
        // null and rely on this.
        if (TextUtils.isEmpty(name) || name == null) {
            return;
        }
        hasPathChanged = true;
        pathNames.add(name);
        pathAdapter.setFlags(pathNames);
        if (PermissionManager.checkPermission("project.file.add")) {
            uploadButton.setVisibility(View.VISIBLE);
        } else {
            uploadButton.setVisibility(View.GONE);

        }
        // The new label is the last one, so the level moves to the deepest index and the bar
        // scrolls to it.
        currentLevel = pathNames.size() - 1;
        pathRecycler.scrollToPosition(currentLevel);
    }

    /**
     * Back handling for the host: leaves select mode, moves up one folder, or closes the host
     * activity at the root.
     */
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10883, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10883, null, Void.TYPE);
            return;
        }
        if (selectMode) {
            selectMode = false;
            fileAdapter.setSelectable(false);
            return;
        }
        // Lowered before the checks. For example, with [root, A, B] at level 2 it becomes 1, and
        // reloadCurrentPath drops B and shows A.
        --currentLevel;
        if (currentLevel > 0) {
            if (PermissionManager.checkPermission("project.file.add")) {
                uploadButton.setVisibility(View.VISIBLE);
            } else {
                uploadButton.setVisibility(View.GONE);

            }
            reloadCurrentPath();
        } else if (currentLevel == 0 && hasPathChanged) {
            hasPathChanged = false;
            uploadButton.setVisibility(View.GONE);
            reloadCurrentPath();
        } else {
            // Reached at the root when no folder was entered, including after the reload above has
            // cleared hasPathChanged.
            Activity activity = projectActivity;
            if (activity != null) {
                activity.finish();
            }
        }
    }


    /**
     * Asks the server about a file before showing the action dialog; the dialog is created only
     * after a successful answer.
     */
    private void checkFileTypeAndOpen(int fileId, OpenFileDialog.FileActionListener listener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fileId), listener}, this, changeQuickRedirect, false, 10865, new Class[]{Integer.TYPE, OpenFileDialog.FileActionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(fileId), listener}, this, changeQuickRedirect, false, 10865, new Class[]{Integer.TYPE, OpenFileDialog.FileActionListener.class}, Void.TYPE);
            return;
        }
        OkGo.<CheckFileTypeBean>get(ApiUrls.checkFileTypeUrl)
                .tag(this)
                .params("fileId", fileId)
                .execute(new CustomJsonCallBack<CheckFileTypeBean>(getContext(), Boolean.TRUE) {
                    @Override
                    public void showError(String error, String errNum) {
                        if (PatchProxy.isSupport(new Object[]{error, errNum}, this, changeQuickRedirect, false, 10956, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{error, errNum}, this, changeQuickRedirect, false, 10956, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        CommonUtils.showErrorToast(NewAllFileFragment.this.getContext(), error);
                    }

                    @Override
                    public void onDataReceived(CheckFileTypeBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10957, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10957, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleCheckFileType(data);
                    }

                    public void handleCheckFileType(CheckFileTypeBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10955, new Class[]{CheckFileTypeBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10955, new Class[]{CheckFileTypeBean.class}, Void.TYPE);
                            return;
                        }
                        // Stored for onAttachment, which opens the attachments only after this
                        // response has set them.
                        attachmentId = data.getId();
                        attachmentType = data.getFileType();
                        // The third argument is true only when the server returned a non-empty
                        // file type; attachmentType starts as an empty string before any check.
                        openFileDialog = new OpenFileDialog(getActivity(), listener, !TextUtils.isEmpty(attachmentType), NewAllFileFragment.this.selectedFiles);
                        openFileDialog.show();
                    }
                });
    }

    /**
     * Removes the last breadcrumb and loads the folder at currentLevel. Callers lower currentLevel
     * first, so after the removal the last label sits at that index.
     */
    public void reloadCurrentPath() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10884, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10884, null, Void.TYPE);
            return;
        }
        // An empty pathNames would make this remove(-1) and throw; onBackPressed only calls it at
        // level 0 or above.
        pathNames.remove(pathNames.size() - 1);
        pathAdapter.setFlags(pathNames);
        pathRecycler.scrollToPosition(currentLevel);
        // Guards against a null list from the last response; a list too short for currentLevel
        // still throws.
        if (pathIds != null) {
            folderId = pathIds.get(currentLevel);
        }
        if (pathFilePaths != null) {
            filePath = pathFilePaths.get(currentLevel);
        }
        loadFileList(0, 1, true, null, Boolean.TRUE);
    }

    /**
     * Fetches the pictures and videos attached to a file and opens the viewer, or shows a toast
     * when there are none.
     */
    private void loadAttachments(String id, String type) {
        if (PatchProxy.isSupport(new Object[]{id, type}, this, changeQuickRedirect, false, 10866, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{id, type}, this, changeQuickRedirect, false, 10866, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        OkGo.<GetAttachmentBean>get(ApiUrls.attachmentUrl)
                .tag(this)
                .params("id", id)
                .params("type", type)
                .execute(new CustomJsonCallBack<GetAttachmentBean>(getContext(), Boolean.TRUE) {
                    @Override
                    public void showError(String error, String errNum) {
                        if (PatchProxy.isSupport(new Object[]{error, errNum}, this, changeQuickRedirect, false, 10959, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{error, errNum}, this, changeQuickRedirect, false, 10959, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        CommonUtils.showErrorToast(NewAllFileFragment.this.getContext(), error);
                    }

                    @Override
                    public void onDataReceived(GetAttachmentBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10960, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10960, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleAttachment(data);
                    }

                    public void handleAttachment(GetAttachmentBean bean) {
                        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 10958, new Class[]{GetAttachmentBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 10958, new Class[]{GetAttachmentBean.class}, Void.TYPE);
                            return;
                        }
                        // A null list and an empty list both count as no attachments.
                        boolean hasPic = bean.getPicList() != null && bean.getPicList().size() > 0;
                        boolean hasVideo = bean.getVideoList() != null && bean.getVideoList().size() > 0;
                        if (!hasPic && !hasVideo) {
                            showToastTop("暂无附件信息！");
                        } else {
                            startActivity(new Intent(getActivity(), LookAttachmentActivity.class).putExtra("getPicList", (Serializable) bean.getPicList()).
                                    putExtra("getVideoList", (Serializable) bean.getVideoList()));
                        }
                    }
                });
    }

    /**
     * Single loader for the folder on screen. requestCode picks append (2) or replace (anything
     * else); page is the page number; appendPath with a non-null pathName adds a breadcrumb after
     * success; loadingView goes to the callback unchanged.
     */
    public void loadFileList(int requestCode, int page, boolean appendPath, String pathName, Object loadingView) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(page), new Boolean(appendPath), pathName, loadingView}, this, changeQuickRedirect, false, 10885, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(page), new Boolean(appendPath), pathName, loadingView}, this, changeQuickRedirect, false, 10885, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, String.class, Object.class}, Void.TYPE);
            return;
        }

        HttpParams param = new HttpParams();
        // The root request sends no fileId; any positive folderId names the folder to list.
        if (folderId > 0) {
            param.put("fileId", folderId);
        }
        OkGo.<NewProjectFileBean>post(ApiUrls.getFindFileByProjectIdUrl(projectActivity.getProjectId())).tag(this).params(param)
                .params("index", page)
                .execute(new CustomJsonCallBack<NewProjectFileBean>(getActivity(), loadingView) {
                    @Override
                    public void showError(String error, String errNum) {
                        if (PatchProxy.isSupport(new Object[]{error, errNum}, this, changeQuickRedirect, false, 10924, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{error, errNum}, this, changeQuickRedirect, false, 10924, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showShortToast(error);
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onDataReceived(NewProjectFileBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10925, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10925, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleFileList(data);
                    }

                    public void handleFileList(NewProjectFileBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10922, new Class[]{NewProjectFileBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10922, new Class[]{NewProjectFileBean.class}, Void.TYPE);
                            return;
                        }
                        // The breadcrumb is added only after a successful response, so a failed
                        // folder load leaves the bar as it was.
                        if (appendPath) {
                            addPathItem(pathName);
                        }

                        // Paging state is taken from every response, replace loads included, so a
                        // refresh resets paging to page 1.
                        noMoreData = data.getPage().isIfLastPage();//true已经是最后一页
                        pageIndex = page;
                        // The path lists are replaced by whatever the server returns for this
                        // folder, overwriting the levels set by earlier loads.
                        pathFilePaths = data.getFilePathList();
                        pathIds = data.getTitleList();
                        // 2: append the next page; otherwise replace the whole list
                        if (requestCode == 2) {
                            // Append mode gives the same page to the list and the adapter so row
                            // positions stay aligned. For example, pages of 20 rows put row 25 at
                            // index 24 in both.
                            fileList.addAll(data.getFileApproveStatus());
                            fileAdapter.addFiles((data.getFileApproveStatus()));
                        } else {
                            // Replace mode clears the rows first, so no rows from an earlier
                            // folder or page remain.
                            fileList.clear();
                            fileList.addAll(data.getFileApproveStatus());
                            fileAdapter.setFiles(fileList);
                        }
                        // The empty view depends on the adapter count after the update, not on the
                        // size of this page alone.
                        emptyView.setVisibility(fileAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onReloadClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10923, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10923, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Retries with the same arguments, so a retried folder load still adds its
                        // breadcrumb on success.
                        super.onReloadClick(view);
                        loadFileList(requestCode, page, appendPath, pathName, loadingView);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10853, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10853, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Routes the three toolbar buttons; other views registered with this listener fall through
        // and do nothing.
        switch (v.getId()) {
            case R.id.btnAddFolder:
                showNewFolderDialog();
                break;
            case R.id.btnUpload:
                showUploadOptions();
                break;
            case R.id.btnSearch:
                openSearch();
                break;
        }
    }

    /**
     * Offers upload of pictures or creation from a template in the current folder.
     */
    public void showUploadOptions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10868, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10868, null, Void.TYPE);
            return;
        }
        fileActionDialog = new PickFileDialog(getActivity(), new SelectionCallback() {
            @Override
            public void onSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10963, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10963, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Position 0 opens the picture upload dialog; any other position opens the
                // template picker with the project id, current folderId and project type.
                if (position == 0) {
                    openUploadDialog();
                } else {
                    Intent intent = new Intent(getActivity(), SelectCategoriesTemplateActivity.class);
                    intent.putExtra("projectId", projectActivity.getProjectId());
                    intent.putExtra("folderId", folderId);
                    intent.putExtra("projectType", projectActivity.getProjectType());
                    startActivity(intent);
                }
            }
        });
        fileActionDialog.show();
    }

    /**
     * Uses the id and type stored by the last checkFileTypeAndOpen response.
     */
    @Override
    public void onAttachment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10862, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10862, null, Void.TYPE);
            return;
        }
        loadAttachments(attachmentId, attachmentType);
    }

    /**
     * Downloads the first selected file with onlyOpen false.
     */
    @Override
    public void onDownload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10861, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10861, null, Void.TYPE);
            return;
        }
        // Needs at least one selected file; an empty selection throws IndexOutOfBoundsException.
        downloadFile(selectedFiles.get(0).getFileId(), selectedFiles.get(0).getFileName(), false);
    }

    @Override
    public void onInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10858, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10858, null, Void.TYPE);
            return;
        }
        // Like the other dialog callbacks, this works on the first selected file only.
        openFileDetails();
    }

    @Override
    public void onMessage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10859, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10859, null, Void.TYPE);
            return;
        }
        showSendDialog();
    }

    @Override
    public void onDelete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10855, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10855, null, Void.TYPE);
            return;
        }
        // Confirming a reason in this dialog runs moveFiles.
        showReasonDialog();
    }

    @Override
    public void onRename() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10857, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10857, null, Void.TYPE);
            return;
        }
        // Confirming a name in this dialog runs renameFile on the first selected file.
        showRenameDialog();
    }

    @Override
    public void onMove() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10856, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10856, null, Void.TYPE);
            return;
        }
        // The move screen returns with request code 3, which reloads the list.
        openMoveFile();
    }

    @Override
    public void onEdit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10854, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10854, null, Void.TYPE);
            return;
        }
        openTemplate();
    }

    @Override
    public void onMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10860, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10860, null, Void.TYPE);
            return;
        }
        // Same download as onDownload, but with onlyOpen set to true.
        downloadFile(selectedFiles.get(0).getFileId(), selectedFiles.get(0).getFileName(), true);
    }

    /**
     * Opens the detail screen of the first selected file, passing ids widened to long and an
     * editable flag.
     */
    private void openFileDetails() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10894, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10894, null, Void.TYPE);
            return;
        }
        int fileId = selectedFiles.get(0).getFileId();
        int approveId = selectedFiles.get(0).getApproveId();
        Intent intent = new Intent(getActivity(), FileParticularsExamineActivity.class);
        NewProjectFileActivity activity = (NewProjectFileActivity) getActivity();
        intent.putExtra("FILEID", (long) fileId);
        intent.putExtra("PROJECTID", (long) activity.getProjectId());
        // Editable only when the approval state is 0 or 3.
        intent.putExtra("EDITABLE", selectedFiles.get(0).getFileApprove() == 0 || selectedFiles.get(0).getFileApprove() == 3);
        intent.putExtra("approveId", approveId);
        startActivity(intent);
    }

    /**
     * Sends every selected file id with the given reason to the project's delete-folder endpoint.
     * On success it reloads page 1, leaves select mode and notifies the host.
     */
    public void moveFiles(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 10888, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 10888, new Class[]{String.class}, Void.TYPE);
            return;
        }
        HttpParams params = new HttpParams();
        for (int i = 0; i < selectedFiles.size(); i++) {
            // OkGo's put with false keeps earlier values under the same key, so each selected id
            // is sent as its own fileId entry instead of replacing the last one.
            params.put("fileId", selectedFiles.get(i).getFileId(), false);
        }
        OkGo.<BaseResultModel>post(ApiUrls.getProjectDeleteFolderUrl(String.valueOf(projectActivity.getProjectId())))
                .tag(this)
                .params("projectId", projectActivity.getProjectId())
                .params("reason", text)
                .params(params)
                .execute(new CustomJsonCallBack<BaseResultModel>(getActivity()) {
                    @Override
                    public void showError(String error, String errNum) {
                        if (PatchProxy.isSupport(new Object[]{error, errNum}, this, changeQuickRedirect, false, 10931, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{error, errNum}, this, changeQuickRedirect, false, 10931, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showShortToast(error);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10932, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10932, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleMove(data);
                    }

                    public void handleMove(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10930, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10930, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        // Page 1 is reloaded in replace mode, so the removed rows vanish and
                        // paging starts again.
                        NewAllFileFragment.this.hideKeyboard();
                        loadFileList(1, 1, false, null, Boolean.TRUE);
                        selectMode = false;
                        fileAdapter.setSelectable(false);
                        if (getActivity() instanceof FileListListener) {
                            ((FileListListener) getActivity()).onFileListChanged();
                        }
                    }
                });
    }

    /**
     * Renames the first selected file to the given text and, on success, reloads and leaves select
     * mode like moveFiles.
     */
    public void renameFile(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 10889, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 10889, new Class[]{String.class}, Void.TYPE);
            return;
        }
        OkGo.<BaseResultModel>post(ApiUrls.getProjectRenameUrl(projectActivity.getProjectId()))
                .tag(this)
                .params("renameFileId", selectedFiles.get(0).getFileId())
                .params("newName", text)
                .execute(new CustomJsonCallBack<BaseResultModel>(getActivity()) {
                    @Override
                    public void showError(String error, String errNum) {
                        if (PatchProxy.isSupport(new Object[]{error, errNum}, this, changeQuickRedirect, false, 10934, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{error, errNum}, this, changeQuickRedirect, false, 10934, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showShortToast(error);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10935, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10935, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleRename(data);
                    }

                    public void handleRename(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10933, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10933, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        // Set before the reload so the next download with a URL drops the old
                        // download task for that URL.
                        pendingRename = true;
                        loadFileList(1, 1, false, null, Boolean.TRUE);
                        selectMode = false;
                        fileAdapter.setSelectable(false);
                        if (getActivity() instanceof FileListListener) {
                            ((FileListListener) getActivity()).onFileListChanged();
                        }
                    }
                });
    }

    /**
     * Sends a message about the first selected file to every chosen person, then clears the
     * recipients and the saved text.
     */
    public void sendMessage(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 10890, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 10890, new Class[]{String.class}, Void.TYPE);
            return;
        }
        HttpParams params = new HttpParams();
        for (int i = 0; i < selectedPersons.size(); i++) {
            // As in moveFiles, false appends, so one userIdList entry is sent per chosen person.
            params.put("userIdList", selectedPersons.get(i).getUserId(), false);
        }
        OkGo.<BaseResultModel>post(ApiUrls.userMessageSendUrl)
                .tag(this)
                .params(params)
                .params("fileId", selectedFiles.get(0).getFileId())
                .params("content", text)
                .execute(new CustomJsonCallBack<BaseResultModel>(getActivity()) {
                    @Override
                    public void showError(String error, String errNum) {
                        if (PatchProxy.isSupport(new Object[]{error, errNum}, this, changeQuickRedirect, false, 10937, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{error, errNum}, this, changeQuickRedirect, false, 10937, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showShortToast(error);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10938, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10938, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleSendMessage(data);
                    }

                    public void handleSendMessage(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10936, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10936, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        // Recipients and text are dropped only on success; on error they stay for
                        // another try.
                        showShortToast("发送成功");
                        shareTarget = null;
                        selectedPersons.clear();
                        NewAllFileFragment.this.hideKeyboard();
                    }
                });
    }

    /**
     * Shows the picture upload dialog. It is built on first use and reused afterwards, so nameEdit
     * and uploadLayout always refer to this one dialog.
     */
    private void openUploadDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10893, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10893, null, Void.TYPE);
            return;
        }
        // Listeners are attached only when the dialog is first built, so they outlive later shows.
        if (uploadDialog == null) {
            uploadDialog = new Dialog(getActivity(), R.style.custom_dialog);
            View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_upload_file_dialog, null);
            uploadDialog.setContentView(v);
            nameEdit = v.findViewById(R.id.editName);
            uploadLayout = v.findViewById(R.id.uploadLayout);
            View addButton = v.findViewById(R.id.addView);
            Button uploadButton = v.findViewById(R.id.btnUpload);
            Button cancelButton = v.findViewById(R.id.btnCancel);
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10944, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10944, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    openPhotoSource();
                }
            });
            uploadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10945, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10945, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The name is trimmed, so a name of only spaces counts as empty; the upload
                    // also needs at least one queued image.
                    String name = nameEdit.getText().toString().trim();
                    if (name.length() < 1) {
                        showShortToast("请输入文件名称");
                    } else if (pendingFiles.size() == 0) {
                        showShortToast("请选择图片");
                    } else {
                        // Collects the files that the Luban builder hands back, one call of onSuccess(File)
                        // per input path.
                        List<File> compressed = new ArrayList<>();
                        // The chain gets the absolute paths of the queued images and the number
                        // 500, and reports through the OnCompressListener callback; launch() is the last call.
                        top.zibin.luban.Luban.with(getActivity())
                                .load(toPathList(pendingFiles))
                                .ignoreBy(500)
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, 10946, new Class[]{File.class}, Void.TYPE)) {
                                            PatchProxy.accessDispatchVoid(new Object[]{file}, this, changeQuickRedirect, false, 10946, new Class[]{File.class}, Void.TYPE);
                                            return;
                                        }
                                        // Uploads once, when the last result arrives. For example,
                                        // with 3 queued images the request goes out on the third
                                        // call and uses the name captured at click time.
                                        compressed.add(file);
                                        if (compressed.size() == pendingFiles.size()) {
                                            // Without path lists from a successful load, nothing
                                            // is uploaded and the results are dropped. The upload
                                            // uses the path at currentLevel and the current
                                            // folderId.
                                            if (pathFilePaths != null && pathFilePaths.size() > 0) {
                                                uploadFilesTo(folderId, pathFilePaths.get(currentLevel), name, compressed);
                                            } else {
                                                pendingFiles.clear();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 10947, new Class[]{Throwable.class}, Void.TYPE)) {
                                            PatchProxy.accessDispatchVoid(new Object[]{e}, this, changeQuickRedirect, false, 10947, new Class[]{Throwable.class}, Void.TYPE);
                                            return;
                                        }
                                        pendingFiles.clear();
                                        showShortToast(e.getMessage());
                                    }
                                }).launch();
                        // Removes every child but the last; all adds and removals in uploadLayout
                        // keep that last child in place. The queue itself is cleared later by the
                        // upload's outcome.
                        uploadLayout.removeViews(0, uploadLayout.getChildCount() - 1);
                        uploadDialog.dismiss();
                    }
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10948, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10948, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Cancel throws away the queue, the typed name and the thumbnails before
                    // hiding the dialog.
                    pendingFiles.clear();
                    nameEdit.setText("");
                    uploadLayout.removeViews(0, uploadLayout.getChildCount() - 1);
                    uploadDialog.dismiss();
                }
            });
        }
        uploadDialog.show();
    }

    /**
     * Posts the name, target folder and path with the images as multipart files, then reloads page
     * 1 on success.
     */
    private void uploadFilesTo(int folderId, String uploadPath, String name, List<File> files) {
        if (PatchProxy.isSupport(new Object[]{new Integer(folderId), uploadPath, name, files}, this, changeQuickRedirect, false, 10887, new Class[]{Integer.TYPE, String.class, String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(folderId), uploadPath, name, files}, this, changeQuickRedirect, false, 10887, new Class[]{Integer.TYPE, String.class, String.class, List.class}, Void.TYPE);
            return;
        }
        OkGo.<String>post(ApiUrls.getProjectAddFileUrl(projectActivity.getProjectId(), folderId))
                .tag(this)
                .params("projectId", projectActivity.getProjectId())
                .params("fileId", folderId)
                .params("filePath", uploadPath)
                .params("fileName", name)
                .addFileParams("files", files)
                .execute(new CustomStringCallBack<String>(getActivity()) {
                    @Override
                    public void showError(String error, String errNum) {
                        if (PatchProxy.isSupport(new Object[]{error, errNum}, this, changeQuickRedirect, false, 10929, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{error, errNum}, this, changeQuickRedirect, false, 10929, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // A failed upload also empties the queue and name, so the user must pick
                        // the images again.
                        pendingFiles.clear();
                        nameEdit.setText("");
                        showShortToast(error);
                    }

                    @Override
                    public void onDataReceived(String data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10928, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10928, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        showShortToast("添加成功!");
                        pendingFiles.clear();
                        nameEdit.setText("");
                        // Replace-mode reload of page 1 so the new file shows up in the current
                        // folder.
                        loadFileList(1, 1, false, null, Boolean.TRUE);
                    }
                });
    }

    /**
     * Absolute path of each file, in the same order.
     */
    private List<String> toPathList(List<File> files) {
        if (PatchProxy.isSupport(new Object[]{files}, this, changeQuickRedirect, false, 10895, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{files}, this, changeQuickRedirect, false, 10895, new Class[]{List.class}, List.class);
        }
        List<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /**
     * Asks whether to pick from the album or the camera, as long as fewer than 9 images are
     * queued.
     */
    private void openPhotoSource() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10896, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10896, null, Void.TYPE);
            return;
        }
        if (photoPickDialog == null) {
            photoPickDialog = new SelectPhotoDialog(getActivity(), new SelectionCallback() {
                @Override
                public void onSelected(int position) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10949, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10949, new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // The check runs on each choice, so the picker dialog opens even when the
                    // queue is full, but no source starts.
                    if (pendingFiles != null && pendingFiles.size() >= 9) {
                        showToastTop("最多一次性上传9张图片");
                        return;
                    }

                    if (position == 0) {
                        Intent intent = new Intent(getActivity(), PhotoAblumActivity.class);
                        intent.putExtra("request_tag", requestCode);
                        // Asks the album for the remaining slots. For example, with 4 queued
                        // images the max size is 9 - 4 = 5.
                        intent.putExtra("mMaxSize", pendingFiles != null ? 9 - pendingFiles.size() : 9);
                        startActivity(intent);
                    } else {
                        startCamera();
                    }
                }
            });
            photoPickDialog.setCanceledOnTouchOutside(true);
        }
        photoPickDialog.show();
    }

    /**
     * Starts the camera with an output URI in the public pictures directory, or asks for
     * permissions with code 12346 first.
     */
    private void startCamera() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10901, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10901, null, Void.TYPE);
            return;
        }
        // Both camera and storage read permission must already be granted; if either is missing,
        // both are requested together.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (!FileUtil.isExternalStorageMounted(getActivity())) {
                Toast.makeText(getActivity(), "存储空间不可用", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Before Android N a plain file URI is given to the camera; from N on a file URI
                // in an intent throws FileUriExposedException, so a FileProvider URI is used.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    photoUri = createPhotoUriLegacy(12346);
                } else {
                    photoUri = createPhotoUri(12346);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // The result comes back to onActivityResult with code 12346, which adds the
                // captured image to the queue.
                startActivityForResult(intent, 12346);
            }
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 12346);
        }
    }

    private void openLocalFile(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, 10898, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{path}, this, changeQuickRedirect, false, 10898, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 11111);
        } else {
            startActivity(FileUtil.getOpenFileIntent(getActivity(), path));
        }
    }

    /**
     * Builds a FileProvider content URI for a new image file in the public pictures directory. It
     * returns null when the directory cannot be created or reqCode is not 12346.
     */
    public Uri createPhotoUri(int reqCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(reqCode)}, this, changeQuickRedirect, false, 10904, new Class[]{Integer.TYPE}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{new Integer(reqCode)}, this, changeQuickRedirect, false, 10904, new Class[]{Integer.TYPE}, Uri.class);
        }
        File mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                // A null URI here is placed into the camera intent as is.
                return null;
            }
        }
        // The name is IMG_ followed by a yyyyMMdd_HHmmss stamp, so two captures within one second
        // get the same file name.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        if (reqCode == 12346) {
            File destFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timestamp + ".jpg");
            // The authority is the package name plus .fileprovider, which must match the provider
            // declared for this app.
            return FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", destFile);
        }
        return null;
    }

    /**
     * Same file name and conditions as createPhotoUri, but returns a plain file URI, used below
     * Android N.
     */
    public Uri createPhotoUriLegacy(int reqCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(reqCode)}, this, changeQuickRedirect, false, 10903, new Class[]{Integer.TYPE}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{new Integer(reqCode)}, this, changeQuickRedirect, false, 10903, new Class[]{Integer.TYPE}, Uri.class);
        }
        File mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        if (reqCode == 12346) {
            File destFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timestamp + ".jpg");
            return Uri.fromFile(destFile);
        }
        return null;
    }

    /**
     * Handles the camera result (12346), the person picker (1) and screens that change files (3).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 10900, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 10900, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture adds the image; a cancelled capture leaves the queue
        // unchanged.
        if (requestCode == 12346 && resultCode == Activity.RESULT_OK) {
            addCapturedPhoto();
        } else if (requestCode == 1) {
            if (data == null) {
                return;
            }
            // The picker's list replaces the old recipients; the names below fill the send dialog.
            selectedPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
            List<String> userList = new ArrayList<>();
            for (int i = 0; i < selectedPersons.size(); i++) {
                userList.add(selectedPersons.get(i).getUserName());
            }
            // Second stage of sending: the dialog is rebuilt with the chosen names and the saved
            // text.
            sendDialog = new FileSendDialog(getActivity(), userList, shareTarget, new FileSendDialog.OnSendListener() {
                @Override
                public void onResult(int method, String text) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(method), text}, this, changeQuickRedirect, false, 10952, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{new Integer(method), text}, this, changeQuickRedirect, false, 10952, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                        return;
                    }
                    shareTarget = text;
                    // Method 1 sends, -1 clears the recipients, and any other value reopens the
                    // picker with the current choices, whose result comes back here again.
                    if (method == 1) {
                        sendMessage(text);
                    } else if (method == -1) {
                        selectedPersons.clear();
                    } else {

                        Intent intent = new Intent(getActivity(), CustomSeclectPersonActivity.class);
                        intent.putExtra("titleName", "发送人员选择");
                        intent.putExtra("projectId", Long.valueOf(projectActivity.getProjectId()));
                        intent.putExtra("type", 2);
                        intent.putExtra("selectedPerson", (Serializable) selectedPersons);
                        startActivityForResult(intent, 1);
                    }
                }
            });
            // Lets the dialog report a removed person to onSelected, which drops that index from
            // selectedPersons.
            sendDialog.setCallback(this);
            sendDialog.show();
        } else if (requestCode == 3) {
            selectMode = false;
            fileAdapter.setSelectable(false);
            if (getActivity() instanceof FileListListener) {
                ((FileListListener) getActivity()).onFileListChanged();
            }
            loadFileList(1, 1, false, null, Boolean.TRUE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 10899, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 10899, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request code 12346 is acted on; both permissions (storage only below API 33) must be granted.
        if (requestCode == 12346) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                if (!FileUtil.isExternalStorageMounted(getActivity())) {
                    Toast.makeText(getActivity(), "存储空间不可用", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    photoUri = createPhotoUriLegacy(12346);
                } else {
                    photoUri = createPhotoUri(12346);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 12346);
            } else {
                showShortToast("权限被禁用，请修改权限设置");
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10905, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10905, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        // Undoes the registration from onCreateView on the same activity.
        getActivity().unregisterReceiver(photoReceiver);
    }

    /**
     * Adds the image just taken to the queue and redraws the thumbnails.
     */
    public void addCapturedPhoto() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10902, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10902, null, Void.TYPE);
            return;
        }
        // From Android N the URI is a content URI, so its path is rebuilt from the pictures
        // directory and the URI's last segment; the camera wrote to a file of that name there.
        // Older URIs are file URIs whose path is the file path.
        String path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + photoUri.getLastPathSegment() : photoUri.getPath();
        pendingFiles.add(new File(path));
        refreshPhotoGrid();
    }

    /**
     * Redraws the thumbnail row from pendingFiles, keeping the last child of uploadLayout.
     */
    private void refreshPhotoGrid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10897, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10897, null, Void.TYPE);
            return;
        }
        // With an empty queue, any thumbnails are removed and nothing is added.
        if (pendingFiles == null || pendingFiles.size() <= 0) {
            if (uploadLayout.getChildCount() > 1) {
                uploadLayout.removeViews(0, uploadLayout.getChildCount() - 1);
            }
            return;
        }
        // Removes every old thumbnail before adding one per queued file, so nothing is shown
        // twice.
        uploadLayout.removeViews(0, uploadLayout.getChildCount() - 1);
        for (final File f : pendingFiles) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.upload_pic_drawable_layout, null);
            ImageView imageImageView = v.findViewById(R.id.img);
            ImageView deleteImageView = v.findViewById(R.id.imgDelete);
            // The delete button carries its File, which its click handler removes from the queue.
            deleteImageView.setTag(f);
            Glide.with(this).load(f).into(imageImageView);
            // Each thumbnail goes just before the last child, keeping queue order on screen.
            uploadLayout.addView(v, uploadLayout.getChildCount() - 1);
            imageImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10950, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10950, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The thumbnail's index in the row is the index into the path list, since
                    // thumbnails are added in queue order from index 0.
                    View view = (View) v.getParent();
                    int viewIndex = uploadLayout.indexOfChild(view);
                    ArrayList<String> list = new ArrayList<>();
                    for (File pic : pendingFiles) {
                        list.add(pic.getAbsolutePath());
                    }
                    Intent intent = new Intent(getActivity(), PhotoActivity.class);
                    intent.putExtra("list", list);
                    intent.putExtra("ID", viewIndex);
                    startActivity(intent);
                }
            });
            deleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10951, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10951, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Removes both the queued file and its thumbnail, so queue and row stay the
                    // same length.
                    pendingFiles.remove(v.getTag());
                    uploadLayout.removeView((View) v.getParent());
                }
            });
        }
    }

    /**
     * Opens the template screen in operation type 2 for the first selected file.
     */
    public void openTemplate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10870, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10870, null, Void.TYPE);
            return;
        }
        Intent intent = new Intent(getActivity(), TemplateActivity.class);
        intent.putExtra("fileId", selectedFiles.get(0).getFileId());
        intent.putExtra("operationType", 2);
        intent.putExtra("titleName", selectedFiles.get(0).getFileName());
        intent.putExtra("fileName", selectedFiles.get(0).getFileName());
        // isExplain is true only when the file has a non-null, non-empty introduction.
        if (selectedFiles.get(0).getIntroduction() != null && selectedFiles.get(0).getIntroduction().length() > 0) {
            intent.putExtra("isExplain", true);
        } else {
            intent.putExtra("isExplain", false);
        }
        startActivity(intent);
    }

    /**
     * First stage of sending: shows the send dialog with no names, and any confirm leads to the
     * person picker.
     */
    public void showSendDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10873, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10873, null, Void.TYPE);
            return;
        }
        // An earlier dialog is closed before a new one replaces it.
        if (sendDialog != null) {
            sendDialog.dismiss();
        }
        sendDialog = new FileSendDialog(getActivity(), null, shareTarget, new FileSendDialog.OnSendListener() {
            @Override
            public void onResult(int method, String text) {
                if (PatchProxy.isSupport(new Object[]{new Integer(method), text}, this, changeQuickRedirect, false, 10920, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(method), text}, this, changeQuickRedirect, false, 10920, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                    return;
                }
                // Any method other than -1 saves the text and opens the picker with request code
                // 1; its result rebuilds the dialog in onActivityResult.
                if (method != -1) {
                    shareTarget = text;
                    NewAllFileFragment.this.hideKeyboard();
                    Intent intent = new Intent(getActivity(), CustomSeclectPersonActivity.class);
                    intent.putExtra("titleName", "发送人员选择");
                    intent.putExtra("projectId", Long.valueOf(projectActivity.getProjectId()));
                    intent.putExtra("type", 2);
                    intent.putExtra("selectedPerson", (Serializable) selectedPersons);
                    startActivityForResult(intent, 1);
                } else {
                    // Cancel clears the saved text and recipients.
                    shareTarget = "";
                    selectedPersons.clear();
                    sendDialog.dismiss();
                }
            }
        });
        sendDialog.setCallback(this);
        sendDialog.show();
    }

    public void openMoveFile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10872, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10872, null, Void.TYPE);
            return;
        }
        // The selected rows are passed as one serializable list; the move screen returns with
        // request code 3.
        Intent intent = new Intent(getActivity(), NewMoveFileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) selectedFiles);
        intent.putExtras(bundle);
        intent.putExtra("projectId", projectActivity.getProjectId());
        startActivityForResult(intent, 3);
    }

    public void openSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10869, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10869, null, Void.TYPE);
            return;
        }
        Intent intent = new Intent(getActivity(), NewFileSearchActivity.class);
        intent.putExtra("projectId", projectActivity.getProjectId());
        startActivity(intent);
    }

    /**
     * Asks the server for the file's URL and hands it to the downloader with the given name and
     * onlyOpen flag. An empty URL does nothing.
     */
    public void downloadFile(int fileId, String fileName, boolean onlyOpen) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fileId), fileName, new Boolean(onlyOpen)}, this, changeQuickRedirect, false, 10891, new Class[]{Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(fileId), fileName, new Boolean(onlyOpen)}, this, changeQuickRedirect, false, 10891, new Class[]{Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        OkGo.<ProjectFileDownloadBean>post(ApiUrls.getFileUrlAndSuffixUrl(projectActivity.getProjectId())).params("fileId", fileId)
                .execute(new CustomJsonCallBack<ProjectFileDownloadBean>(getActivity()) {
                    @Override
                    public void showError(String error, String errNum) {
                        if (PatchProxy.isSupport(new Object[]{error, errNum}, this, changeQuickRedirect, false, 10940, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{error, errNum}, this, changeQuickRedirect, false, 10940, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showShortToast(error);
                    }

                    @Override
                    public void onDataReceived(ProjectFileDownloadBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10941, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10941, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleDownload(data);
                    }

                    public void handleDownload(ProjectFileDownloadBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10939, new Class[]{ProjectFileDownloadBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10939, new Class[]{ProjectFileDownloadBean.class}, Void.TYPE);
                            return;
                        }
                        if (!TextUtils.isEmpty(data.getFileUrl())) {
                            // after a rename the cached download for this url is stale
                            if (pendingRename) {
                                // The flag is cleared by the first download that returns a URL,
                                // whichever file it belongs to.
                                pendingRename = false;
                                fileDownloader.removeTask(data.getFileUrl());
                            }
                            fileDownloader.startDownloadWithName(getActivity(), data.getFileUrl(), fileName, onlyOpen);
                        }
                    }
                });
    }

    /**
     * Asks for a reason and passes the entered text to moveFiles.
     */
    public void showReasonDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10871, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10871, null, Void.TYPE);
            return;
        }
        reasonDialog = new DeleteReasonDialog(getActivity(), new ValueCallback() {
            @Override
            public void onValue(String value) {
                if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 10964, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 10964, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                moveFiles(value);
            }
        });
        reasonDialog.show();
    }

    public void showRenameDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10874, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10874, null, Void.TYPE);
            return;
        }
        // A rename dialog still on screen is closed before a new one is built.
        if (renameDialog != null) {
            renameDialog.dismiss();
        }
        // Opens with the first selected file's name and suffix; the confirmed text goes to
        // renameFile.
        renameDialog = new RenameDialog(getActivity(), selectedFiles.get(0).getFileName(), selectedFiles.get(0).getMySuffix(), new ValueCallback() {
            @Override
            public void onValue(String value) {
                if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 10921, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 10921, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                NewAllFileFragment.this.hideKeyboard();
                renameFile(value);
            }
        });
        renameDialog.show();
    }

    /**
     * Asks for a folder name; confirming calls createFolder and cancelling does nothing.
     */
    private void showNewFolderDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10892, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10892, null, Void.TYPE);
            return;
        }
        newFolderDialog = new CustomC2Dialog(getActivity());
        newFolderDialog.setTitleText("请填写新建文件夹名称");
        newFolderDialog.setHint("文件夹名");
        newFolderDialog.setCancelText("取消");
        newFolderDialog.setConfirmText("确认新建");
        newFolderDialog.setListener(new CustomC2Dialog.InputConfirmListener() {
            @Override
            public void onConfirm(View v, String input) {
                if (PatchProxy.isSupport(new Object[]{v, input}, this, changeQuickRedirect, false, 10942, new Class[]{View.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v, input}, this, changeQuickRedirect, false, 10942, new Class[]{View.class, String.class}, Void.TYPE);
                    return;
                }
                createFolder(input);
            }

            @Override
            public void onCancelClick(View v) {

            }
        });
        newFolderDialog.show();
    }

    /**
     * Warns that the file is too large to view online; confirming starts a normal download of it.
     */
    public void showLargeFileDialog(final int fileId, final String fileName) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fileId), fileName}, this, changeQuickRedirect, false, 10867, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(fileId), fileName}, this, changeQuickRedirect, false, 10867, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        largeFileDialog = new CustomA2Dialog(getActivity());
        largeFileDialog.setTitleText("提示");
        largeFileDialog.setAllTexts("该文件超过30M，暂不支持在线查看，请下载后查看", "取消", "立即下载");
        largeFileDialog.setListener(new CustomA2Dialog.ButtonClickListener() {
            @Override
            public void onCancelClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10961, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10961, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                largeFileDialog.dismiss();
            }

            @Override
            public void onConfirmClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10962, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10962, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                downloadFile(fileId, fileName, false);
            }
        });
        largeFileDialog.show();
    }

    /**
     * Creates a folder inside the current folder using folderId and filePath, then reloads, leaves
     * select mode and notifies the host.
     */
    private void createFolder(String newFolderName) {
        if (PatchProxy.isSupport(new Object[]{newFolderName}, this, changeQuickRedirect, false, 10886, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{newFolderName}, this, changeQuickRedirect, false, 10886, new Class[]{String.class}, Void.TYPE);
            return;
        }
        OkGo.<String>post(ApiUrls.getProjectAddFolderUrl(projectActivity.getProjectId(), folderId))
                .tag(this)
                .params("projectId", projectActivity.getProjectId())
                .params("fileId", folderId)
                .params("folderName", newFolderName)
                .params("filePath", filePath)
                .execute(new CustomStringCallBack<String>(getActivity()) {
                    @Override
                    public void showError(String error, String errNum) {
                        if (PatchProxy.isSupport(new Object[]{error, errNum}, this, changeQuickRedirect, false, 10927, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{error, errNum}, this, changeQuickRedirect, false, 10927, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showShortToast(error);
                    }

                    @Override
                    public void onDataReceived(String data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10926, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10926, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        NewAllFileFragment.this.hideKeyboard();
                        showShortToast("创建成功");
                        loadFileList(1, 1, false, null, Boolean.TRUE);
                        selectMode = false;
                        fileAdapter.setSelectable(selectMode);
                        if (getActivity() instanceof FileListListener) {
                            ((FileListListener) getActivity()).onFileListChanged();
                        }
                    }
                });
    }

    /**
     * Called with the refresh layout; requests the next page in append mode unless the last page
     * has been reached.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10877, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10877, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // After the last page no request is sent; only finishLoadMore() is called on the layout.
        if (noMoreData) {
            showShortToast("没有更多数据了");
            this.refreshLayout.finishLoadMore();
            return;
        }
        // For example, with pageIndex 3 this asks for page 4 and pageIndex becomes 4 after
        // success.
        loadFileList(2, pageIndex + 1, false, null, Boolean.FALSE);
    }

    /**
     * Called with the refresh layout; reloads page 1 in replace mode.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10878, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 10878, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        loadFileList(1, 1, false, null, Boolean.FALSE);
    }

    /**
     * Opens the tapped row according to its type, or toggles it while select mode is on.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 10875, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 10875, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        if (!selectMode) {
            // fileType 1 marks a folder: the target is set before the request, and the breadcrumb
            // is added when the listing arrives.
            if (fileList.get(position).getFileType() == 1) {//目录
                folderId = fileList.get(position).getFileId();
                filePath = fileList.get(position).getFilePath();
                loadFileList(0, 1, true, fileList.get(position).getFileName(), Boolean.TRUE);
            } else {
                String url = fileList.get(position).getFileUrl();
                String sourceUrl = fileList.get(position).getDisplayUrl();
                // Suffixes are compared in lower case and without a dot, so a.JPEG matches jpeg.
                // Images are judged by fileUrl and documents by displayUrl.
                String lowerUrl = url.toLowerCase();
                String sourceLowerUrl = sourceUrl.toLowerCase();
                if (lowerUrl.endsWith("jpg") || lowerUrl.endsWith("png") || lowerUrl.endsWith("jpeg") || lowerUrl.endsWith("bmp") || lowerUrl.endsWith("gif")) {
                    // Images with approval state 2 or above 3 open in the signing screen, or in
                    // the large-file warning when over 30 MB; other images open in the photo
                    // viewer.
                    if (fileList.get(position).getFileApprove() == 2 || fileList.get(position).getFileApprove() > 3) {
                        if (fileList.get(position).isIfGreaterThan30MB()) {
                            showLargeFileDialog(fileList.get(position).getFileId(), fileList.get(position).getFileName());
                        } else {
                            Intent intent = new Intent(getActivity(), PdfSigntureActivity.class);
                            intent.putExtra("file_path", fileList.get(position).getDisplayUrl());
                            intent.putExtra("title", fileList.get(position).getFileName());
                            intent.putExtra("showBottomOperateBtn", true);
                            intent.putExtra("onlyShowMoreAppOpen", false);
                            intent.putExtra("projectId", projectActivity.getProjectId());
                            intent.putExtra("picApproveBean", fileList.get(position));
                            startActivity(intent);

                        }
                    } else {
                        Intent intent = new Intent(getActivity(), PhotoActivity.class);
                        // The start index is the first matching URL in the picture list, so two
                        // rows with the same URL both open at the first one.
                        intent.putExtra("ID", getPicPathList().indexOf(fileList.get(position).getFileUrl()));
                        intent.putExtra("list", (Serializable) getPicPathList());
                        intent.putExtra("showBottomOperateBtn", true);
                        intent.putExtra("onlyShowMoreAppOpen", false);
                        intent.putExtra("projectId", projectActivity.getProjectId());
                        // Built with the same suffix test as the URL list, so entry i here matches
                        // URL i there.
                        intent.putExtra("picApproveList", (Serializable) getApprovePicList());
                        startActivity(intent);
                    }

                } else {
                    // These document types open in the signing screen unless they exceed 30 MB.
                    if (sourceLowerUrl.endsWith("pdf") || sourceLowerUrl.endsWith("doc") || sourceLowerUrl.endsWith("docx") || sourceLowerUrl.endsWith("xls") || sourceLowerUrl.endsWith("xlsx")) {
                        if (fileList.get(position).isIfGreaterThan30MB()) {
                            showLargeFileDialog(fileList.get(position).getFileId(), fileList.get(position).getFileName());
                        } else {
                            Intent intent = new Intent(getActivity(), PdfSigntureActivity.class);
                            intent.putExtra("file_path", fileList.get(position).getDisplayUrl());
                            intent.putExtra("title", fileList.get(position).getFileName());
                            intent.putExtra("showBottomOperateBtn", true);
                            intent.putExtra("onlyShowMoreAppOpen", false);
                            intent.putExtra("projectId", projectActivity.getProjectId());
                            intent.putExtra("picApproveBean", fileList.get(position));
                            startActivity(intent);

                        }
                    } else {
                        // Any other type is downloaded with onlyOpen false.
                        downloadFile(fileList.get(position).getFileId(), fileList.get(position).getFileName(), false);
                    }
                }
            }
        } else {
            // In select mode a tap only changes the selection, which the adapter reports back to
            // selectedFiles.
            fileAdapter.toggleSelection(position);
        }
    }

    /**
     * Called by the send dialogs with a person's index; removes that person when the list is not
     * empty.
     */
    @Override
    public void onSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10906, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10906, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (selectedPersons.size() > 0) {
            selectedPersons.remove(position);
        }
    }

    /**
     * URLs of all image rows in fileList order, using the same suffix test as onItemClick.
     */
    private List<String> getPicPathList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10879, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10879, null, List.class);
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {
            String url = fileList.get(i).getFileUrl();
            String lowerUrl = url.toLowerCase();
            if (lowerUrl.endsWith("jpg") || lowerUrl.endsWith("png") || lowerUrl.endsWith("jpeg") || lowerUrl.endsWith("bmp") || lowerUrl.endsWith("gif")) {
                int approve = fileList.get(i).getFileApprove();
                list.add(url);
            }
        }
        return list;
    }

    /**
     * The image rows themselves, in the same order as getPicPathList.
     */
    private List<NewProjectFileBean.FileApproveStatusBean> getApprovePicList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10880, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10880, null, List.class);
        }
        List<NewProjectFileBean.FileApproveStatusBean> list = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {
            String lowerUrl = fileList.get(i).getFileUrl().toLowerCase();
            if (lowerUrl.endsWith("jpg") || lowerUrl.endsWith("png") || lowerUrl.endsWith("jpeg") || lowerUrl.endsWith("bmp") || lowerUrl.endsWith("gif")) {
                int approve = fileList.get(i).getFileApprove();
                list.add(fileList.get(i));
            }
        }
        return list;
    }

    /**
     * Turns on select mode and tells the host; returning false leaves the long press unconsumed.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 10876, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 10876, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE);
        }
        selectMode = true;
        fileAdapter.setSelectable(true);
        if (getActivity() instanceof FileListListener) {
            ((FileListListener) getActivity()).onSelectModeEntered();
        }
        return false;
    }

    /**
     * Scans in order. The first folder ends the scan with false, and the first default file before
     * any folder gives true.
     */
    private boolean hasDefaultItem(List<NewProjectFileBean.FileApproveStatusBean> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 10851, new Class[]{List.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, 10851, new Class[]{List.class}, Boolean.TYPE);
        }
        for (NewProjectFileBean.FileApproveStatusBean item : items) {
            if (item.getFileType() == 1) {
                return false;
            }
            if (item.isIfDefault()) {
                return true;
            }
        }
        return false;
    }

    private boolean containsFolder(List<NewProjectFileBean.FileApproveStatusBean> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 10852, new Class[]{List.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, 10852, new Class[]{List.class}, Boolean.TYPE);
        }
        for (NewProjectFileBean.FileApproveStatusBean item : items) {
            if (item.getFileType() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any selected item is a default folder.
     */
    private boolean containsPresetFolder(List<NewProjectFileBean.FileApproveStatusBean> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 10850, new Class[]{List.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, 10850, new Class[]{List.class}, Boolean.TYPE);
        }
        for (NewProjectFileBean.FileApproveStatusBean item : items) {
            if (item.isIfDefault() && item.getFileType() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any selected file has approval state 1, 2, 4, 5, 6 or 7; states 0 and 3 give
     * false.
     */
    public boolean hasApproveStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10848, null, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10848, null, Boolean.TYPE);
        }
        for (int i = 0; i < selectedFiles.size(); i++) {
            if (selectedFiles.get(i).getFileApprove() == 1 ||
                    selectedFiles.get(i).getFileApprove() == 2 ||
                    selectedFiles.get(i).getFileApprove() == 4 ||
                    selectedFiles.get(i).getFileApprove() == 5 ||
                    selectedFiles.get(i).getFileApprove() == 6 ||
                    selectedFiles.get(i).getFileApprove() == 7) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when a selected item has fileType at least 1 and approval state 1 or 2.
     */
    public boolean hasInApprovalFile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10849, null, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10849, null, Boolean.TYPE);
        }
        for (int i = 0; i < selectedFiles.size(); i++) {
            if (selectedFiles.get(i).getFileType() >= 1 && selectedFiles.get(i).getFileApprove() > 0 && selectedFiles.get(i).getFileApprove() < 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the action flow for the first selected file; an empty selection does nothing.
     */
    public void showFileApproval() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10863, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10863, null, Void.TYPE);
            return;
        }
        if (selectedFiles.size() == 0) {
            return;
        }
        openFileOperation(selectedFiles.get(0).getFileId());
    }

    /**
     * Runs three checks in order, each ending with an error toast, before asking the server and
     * opening the action dialog.
     */
    private void openFileOperation(int fileId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fileId)}, this, changeQuickRedirect, false, 10864, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(fileId)}, this, changeQuickRedirect, false, 10864, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Default items may only be acted on alone.
        if (hasDefaultItem(selectedFiles) && selectedFiles.size() > 1) {
            CommonUtils.showErrorToast(getContext(), "此文件只能选择一个操作！");
            return;
        }
        if (containsPresetFolder(selectedFiles)) {
            CommonUtils.showErrorToast(getContext(), "预置文件夹无法操作！");
            return;
        }
        // Files with approval state 1 or 2 block multi-selection, but a single one may pass.
        if (hasInApprovalFile() && selectedFiles.size() > 1) {
            CommonUtils.showErrorToast(getContext(), "审批中的文件无法操作！");
            return;
        }
        // The fragment is the listener, so the dialog's choices come back to onDownload, onRename
        // and the other callbacks.
        checkFileTypeAndOpen(fileId, this);
    }

    /**
     * Optional interface for the host activity; every call is guarded by an instanceof check, so
     * hosts may skip it.
     */
    public interface FileListListener {
        void onFileListChanged();

        void onSelectModeEntered();
    }
}
