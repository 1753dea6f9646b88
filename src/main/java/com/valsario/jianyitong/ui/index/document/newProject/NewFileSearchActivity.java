/*
 * Searches the files of one project by name and lets the user open them, browse into folders, and
 * act on a selection: rename, delete with a reason, move, send to people, download, open in
 * another app, view details and attachments. Every list load goes through loadFileList, which
 * either replaces or appends to allFiles and the adapter, so row positions in the ListView and
 * indexes into allFiles stay in step. Long-press turns on select mode, and the adapter reports the
 * current selection back into selectedFiles. That selection drives the bottom button states, the
 * "more" popup and the OpenFileDialog, whose actions call back into this activity. Every method
 * first asks PatchProxy whether a replacement is registered on changeQuickRedirect; if so, the
 * call is handed over and the method's own body is skipped.
 */
package com.valsario.jianyitong.ui.index.document.newProject;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.NewAllFileAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.DeleteReasonDialog;
import com.valsario.jianyitong.dialog.FileSendDialog;
import com.valsario.jianyitong.dialog.OpenFileDialog;
import com.valsario.jianyitong.dialog.RenameDialog;
import com.valsario.jianyitong.dialog.standard.CustomA2Dialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CheckFileTypeBean;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.GetAttachmentBean;
import com.valsario.jianyitong.model.NewProjectFileBean;
import com.valsario.jianyitong.model.ProjectFileDownloadBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.approval.commitapproval.CommitApprovalActivity;
import com.valsario.jianyitong.ui.approval.newFileApproval.FileParticularsExamineActivity;
import com.valsario.jianyitong.ui.approval.newFileApproval.LookAttachmentActivity;
import com.valsario.jianyitong.ui.approval.newFileApproval.StayFileApprovalActivity;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.document.TemplateActivity;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.FileDownloader;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.ValueCallback;
import com.valsario.jianyitong.view.TitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One object serves as refresh listener, click and item listener, the person-removal callback for
 * FileSendDialog, and the action listener for OpenFileDialog, so all of these share the fields
 * below.
 */
public class NewFileSearchActivity extends BaseActivity implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, OnRefreshListener,
        View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        SelectionCallback, OpenFileDialog.FileActionListener {

    public static final String KEY_CHOOSED_PERSON = "key_choosed_person";
    public static final String KEY_FILE_ID = "key_filed_id";
    public static final String KEY_USER_NAME = "key_user_name";
    /**
     * Consulted by every PatchProxy.isSupport check in this class; while it holds no redirect,
     * each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private NewProjectFileBean.FileApproveStatusBean currentFile;
    private SmartRefreshLayout refreshLayout;
    /**
     * Set from the last successful page response; onLoadMore() reads it to decide whether another page may
     * be requested.
     */
    private boolean lastPage;
    /**
     * Folder whose content is listed; 0 means none, and loadFileList sends it only when it is
     * greater than 0, so the search then covers the whole project.
     */
    private int folderId;
    /**
     * Page of the last successful load; starts at 1 and is overwritten only in the response
     * handler, so a failed load-more leaves it unchanged and the next attempt asks for the same
     * page again.
     */
    private int pageIndex = 1;
    private EditText searchEdit;
    private ImageView searchButton;
    private TitleView titleView;
    private int projectId;
    private ListView listView;
    private NewAllFileAdapter fileAdapter;
    /**
     * Mirrors the adapter's rows in the same order; onItemClick and the adapter's action callback
     * index it by list position, so it must be changed only together with the adapter.
     */
    private List<NewProjectFileBean.FileApproveStatusBean> allFiles = new ArrayList<>();
    /**
     * Replaced by the list the adapter passes to onSelectionChanged; most actions read only
     * element 0, and rejectApproval and onMove use every element.
     */
    private List<NewProjectFileBean.FileApproveStatusBean> selectedFiles = new ArrayList<>();
    private TextView updateButton;
    private TextView deleteButton;
    private TextView moveButton;
    private TextView loadButton;
    private TextView moreButton;
    /**
     * Keyword of the current search; set from the edit box on the search button or on leaving a
     * folder, cleared when a folder is entered, and reused by every reload.
     */
    private String searchKeyword;
    /**
     * True between a long-press and the moment the user backs out or an action finishes; while
     * true, item taps toggle selection instead of opening the file.
     */
    private boolean selectMode;
    private PopupWindow popupWindow;
    private TextView messageView;
    private TextView changeNameView;
    private TextView instructionView;
    private TextView otherAppView;
    /**
     * People chosen in CustomSeclectPersonActivity for sending; cleared after a successful send or
     * when the send dialog reports action -1.
     */
    private List<CustomSeclectPersonBean.Person> selectedPersons = new ArrayList<>();
    /**
     * Draft message text from the send dialog, kept across the trip to the person picker so the
     * reopened dialog shows it again; cleared only after a successful send.
     */
    private String sendContent;
    private FileSendDialog sendDialog;
    private DeleteReasonDialog rejectDialog;
    private RenameDialog renameDialog;
    /**
     * Set by a successful rename and cleared by the next downloadFile response, whichever file
     * that download is for.
     */
    private boolean renamed;
    private com.valsario.jianyitong.ui.main.FileDownloader downloader;
    private CustomA2Dialog sizeTipDialog;

    private View emptyLayout;
    /**
     * Result of hasPendingApproval, refreshed each time updateButtonsState runs; showMorePopup
     * uses it to hide the rename entry.
     */
    private boolean hasApproving;
    /**
     * checkId and fileType are filled by the checkFileTypeAndOpen response and later passed to
     * loadAttachments. Until the first check they stay null and "".
     */
    private String checkId;
    private String fileType = "";
    private OpenFileDialog openFileDialog;

    /**
     * Asks the server for the pictures and videos attached to id/type and opens
     * LookAttachmentActivity when at least one list is non-empty; otherwise it only shows a toast.
     */
    private void loadAttachments(String id, String type) {
        if (PatchProxy.isSupport(new Object[]{id, type}, this, changeQuickRedirect, false, 10998, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{id, type}, this, changeQuickRedirect, false, 10998, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(ApiUrls.attachmentUrl).tag(this))
                    .params("id", id))
                    .params("type", type))
                    .execute(new CustomJsonCallBack<GetAttachmentBean>(this, true) {

                        public ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showError(String error, String customCode) {
                            if (PatchProxy.isSupport(new Object[]{error, customCode}, this, changeQuickRedirect, false, 11068, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{error, customCode}, this, changeQuickRedirect, false, 11068, new Class[]{String.class, String.class}, Void.TYPE);
                            } else {
                                CommonUtils.showToast(NewFileSearchActivity.this, error);
                            }
                        }

                        @Override
                        public void onDataReceived(GetAttachmentBean data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 11069, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 11069, new Class[]{Object.class}, Void.TYPE);
                            } else {
                                handleResponse(data);
                            }
                        }

                        public void handleResponse(GetAttachmentBean response) {
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 11067, new Class[]{GetAttachmentBean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 11067, new Class[]{GetAttachmentBean.class}, Void.TYPE);
                            } else {
                                // A list counts only when it is non-null and non-empty; if
                                // pictures exist but videos is null, both are still passed on, so
                                // the viewer may receive a null list.
                                boolean hasPic = response.getPicList() != null && response.getPicList().size() > 0;
                                boolean hasVideo = response.getVideoList() != null && response.getVideoList().size() > 0;
                                if (!hasPic && !hasVideo) {
                                    showErrorToast("暂无附件信息！");
                                } else {
                                    // Both lists are sent as Serializable extras under the keys
                                    // the attachment viewer reads.
                                    startActivity(new Intent(NewFileSearchActivity.this, LookAttachmentActivity.class)
                                            .putExtra("getPicList", (Serializable) response.getPicList())
                                            .putExtra("getVideoList", (Serializable) response.getVideoList()));
                                }
                            }
                        }
                    });
        }

    }

    /**
     * Collects the URLs of image files in allFiles that may be shown in the photo viewer, in list
     * order; onItemClick uses the index of the tapped URL in this list as the viewer's starting
     * position.
     */
    private List<String> getImageUrls() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11015, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11015, null, List.class);
        }
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < allFiles.size(); i++) {
            // getFileUrl must not be null here, since it is lower-cased without a check.
            String url = allFiles.get(i).getFileUrl();
            // Match the extension case-insensitively so the list lines up with getPreviewPictures()
            String lowerUrl = url.toLowerCase();
            // Only the end of the URL is tested, so any URL ending in these letters counts, even
            // without a dot before them.
            if (lowerUrl.endsWith("jpg") || lowerUrl.endsWith("png") || lowerUrl.endsWith("jpeg") || lowerUrl.endsWith("bmp") || lowerUrl.endsWith("gif")) {
                int approveStatus = allFiles.get(i).getFileApprove();
                // Keeps every status up to 3 except 2, so 0, 1, 3 and negative values such as -1
                // pass, while 2 and anything above 3 are dropped. Example: statuses [0, 2, 3, 5]
                // keep the first and third entries.
                if (approveStatus != 2 && approveStatus <= 3) {
                    urls.add(url);
                }
            }
        }
        return urls;
    }

    /**
     * Fetches the type record for fileId, stores its id and type for a later attachment lookup,
     * and only then shows OpenFileDialog; if the request fails only a toast appears and no dialog
     * opens.
     */
    private void checkFileTypeAndOpen(int fileId, OpenFileDialog.FileActionListener listener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fileId), listener}, this, changeQuickRedirect, false, 10997, new Class[]{Integer.TYPE, OpenFileDialog.FileActionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(fileId), listener}, this, changeQuickRedirect, false, 10997, new Class[]{Integer.TYPE, OpenFileDialog.FileActionListener.class}, Void.TYPE);
        } else {
            ((GetRequest) ((GetRequest) OkGo.get(ApiUrls.checkFileTypeUrl).tag(this))
                    .params("fileId", fileId))
                    .execute(new CustomJsonCallBack<CheckFileTypeBean>(this, true) {

                        public ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showError(String error, String customCode) {
                            if (PatchProxy.isSupport(new Object[]{error, customCode}, this, changeQuickRedirect, false, 11065, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{error, customCode}, this, changeQuickRedirect, false, 11065, new Class[]{String.class, String.class}, Void.TYPE);
                            } else {
                                CommonUtils.showToast(NewFileSearchActivity.this, error);
                            }
                        }

                        @Override
                        public void onDataReceived(CheckFileTypeBean data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 11066, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 11066, new Class[]{Object.class}, Void.TYPE);
                            } else {
                                handleResponse(data);
                            }
                        }

                        public void handleResponse(CheckFileTypeBean response) {
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 11064, new Class[]{CheckFileTypeBean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 11064, new Class[]{CheckFileTypeBean.class}, Void.TYPE);
                            } else {
                                // Overwritten on every check, so onAttachment always uses the
                                // file that was checked most recently.
                                checkId = response.getId();
                                fileType = response.getFileType();

                                // The third argument is true when the server returned a non-empty
                                // fileType. The dialog receives the live selectedFiles list, and
                                // its actions come back through the listener, which is this
                                // activity.
                                openFileDialog = new OpenFileDialog(NewFileSearchActivity.this,
                                        listener,
                                        !TextUtils.isEmpty(fileType),
                                        selectedFiles);
                                openFileDialog.show();
                            }
                        }
                    });
        }

    }

    /**
     * Gatekeeper before the action dialog: it rejects selections the dialog must not act on, and
     * only then asks the server for the file type.
     */
    private void openSelectedFile(int fileId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fileId)}, this, changeQuickRedirect, false, 10995, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(fileId)}, this, changeQuickRedirect, false, 10995, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // A default file may be acted on only alone. Example: one default file plus one
            // ordinary file gives size 2 and is refused.
            if (containsDefaultFile(selectedFiles) && (selectedFiles.size() > 1)) {
                CommonUtils.showToast(this, "此文件只能选择一个操作！");
                return;
            }
            // Checked for any selection size, so even a single preset folder is refused.
            if (containsPresetFolder(selectedFiles)) {
                CommonUtils.showToast(this, "预置文件夹无法操作！");
                return;
            }
            // A file under approval is allowed only when it is the sole selection.
            if (hasFileInApproval() && selectedFiles.size() > 1) {
                CommonUtils.showToast(this, "审批中的文件无法操作！");
                return;
            }
            // Only fileId goes to the server; the dialog itself still works on the whole
            // selectedFiles list.
            checkFileTypeAndOpen(fileId, this);
        }

    }

    /**
     * Same filter and same order as getImageUrls, but it returns the file beans, so entry i here
     * belongs to URL i there; PhotoActivity receives both lists side by side.
     */
    private List<NewProjectFileBean.FileApproveStatusBean> getPreviewPictures() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11016, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11016, null, List.class);
        }
        List<NewProjectFileBean.FileApproveStatusBean> list = new ArrayList<>();
        for (int i = 0; i < allFiles.size(); i++) {
            String url = allFiles.get(i).getFileUrl().toLowerCase();
            if (url.endsWith("jpg") || url.endsWith("png") || url.endsWith("jpeg") || url.endsWith("bmp") || url.endsWith("gif")) {
                int approveStatus = allFiles.get(i).getFileApprove();
                if (approveStatus != 2 && approveStatus <= 3) {
                    list.add(allFiles.get(i));
                }
            }
        }
        return list;
    }

    /**
     * Sets the title with this activity as its click handler, and reads projectId from the
     * launching intent, falling back to -1 when it is missing.
     */
    private void initTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10987, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10987, null, Void.TYPE);
        } else {
            titleView.setTitleWithLeftIcon("搜索", R.drawable.ic_back, this);
            projectId = getIntent().getIntExtra("projectId", -1);
        }
    }

    /**
     * Wires the refresh layout, search button, list taps and bottom buttons to this activity and
     * creates the adapter. It relies on initViews having found the views first, otherwise each
     * call here would dereference null.
     */
    private void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10986, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10986, null, Void.TYPE);
        } else {
            // The refresh layout receives this activity through setOnLoadMoreListener and setOnRefreshListener; onLoadMore() and onRefresh() in this
            // class are the methods the layout then calls.
            refreshLayout.setOnLoadMoreListener(this);
            refreshLayout.setOnRefreshListener(this);
            searchButton.setOnClickListener(this);
            listView.setOnItemClickListener(this);
            listView.setOnItemLongClickListener(this);
            moveButton.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
            // The adapter is created here, so any code that touches fileAdapter before onCreate
            // reaches this point would fail.
            fileAdapter = new NewAllFileAdapter(this);
            fileAdapter.setDisplayMode(projectId);
            listView.setAdapter(fileAdapter);
            fileAdapter.setSelectionListener(new NewAllFileAdapter.SelectionListener() {

                public ChangeQuickRedirect changeQuickRedirect;

                // Called by the adapter whenever the selection changes; it stores the new
                // selection and sets the five bottom buttons from its content.
                @Override
                public void onSelectionChanged(List<NewProjectFileBean.FileApproveStatusBean> files) {
                    if (PatchProxy.isSupport(new Object[]{files}, this, changeQuickRedirect, false, 11040, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{files}, this, changeQuickRedirect, false, 11040, new Class[]{List.class}, Void.TYPE);
                    } else {
                        selectedFiles = files;
                        // A selection that includes a default file allows only "load" and "more",
                        // and only when it is the single selected item; larger selections disable
                        // all five buttons.
                        if (selectedFiles != null && containsDefaultFile(selectedFiles)) {
                            if (selectedFiles.size() == 1) {
                                setUpdateButtonState(0);
                                setLoadButtonState(1);
                                setMoreButtonState(1);
                                setDeleteButtonState(0);
                                setMoveButtonState(0);
                            } else {
                                setUpdateButtonState(0);
                                setLoadButtonState(0);
                                setMoreButtonState(0);
                                setDeleteButtonState(0);
                                setMoveButtonState(0);
                            }
                        } else if (selectedFiles == null || selectedFiles.size() == 0) {
                            setUpdateButtonState(0);
                            setLoadButtonState(0);
                            setMoreButtonState(0);
                            setDeleteButtonState(0);
                            setMoveButtonState(0);
                        } else {
                            // Several ordinary items go to updateButtonsState with hasItem false;
                            // one item passes its fileType so the per-type rules apply.
                            if (selectedFiles.size() > 1) {
                                updateButtonsState(false, 0);
                            } else {
                                updateButtonsState(true, selectedFiles.get(0).getFileType());
                            }
                        }
                    }
                }
            });
            fileAdapter.setFileActionListener(new SelectionCallback() {

                public ChangeQuickRedirect changeQuickRedirect;

                // Called by the adapter with a row position. For approval status 0 it opens the
                // submit screen, but only when the user holds "project.file.approve"; without it
                // the tap does nothing. Any other status opens the approval view for that file's
                // approveId.
                @Override
                public void onSelected(int position) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11060, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11060, new Class[]{Integer.TYPE}, Void.TYPE);
                    } else {
                        Intent intent = new Intent();
                        if (allFiles.get(position).getFileApprove() == 0) {
                            if (PermissionManager.checkPermission("project.file.approve")) {
                                intent.setClass(NewFileSearchActivity.this, CommitApprovalActivity.class);
                                intent.putExtra("fileId", allFiles.get(position).getFileId());
                                intent.putExtra("fileName", allFiles.get(position).getFileName());
                                intent.putExtra("filePath", allFiles.get(position).getFilePath());
                                intent.putExtra("url", allFiles.get(position).getDisplayUrl());
                                intent.putExtra("projectId", projectId);
                                // Passes the file's size flag so the submit screen knows whether
                                // the file is larger than 30 MB.
                                intent.putExtra("than30MB", allFiles.get(position).isIfGreaterThan30MB());
                                // Request code 3 is shared with the move and approval flows;
                                // onActivityResult reloads the list for it whatever the result
                                // code.
                                startActivityForResult(intent, 3);
                            }
                        } else {
                            intent.setClass(NewFileSearchActivity.this, StayFileApprovalActivity.class);
                            intent.putExtra("approveId", allFiles.get(position).getApproveId());
                            startActivityForResult(intent, 3);
                        }
                    }

                }
            });
        }
    }

    /**
     * Restores the plain title with a back action after select mode ends; unlike initTitle it uses
     * its own listener, which calls handleBack directly.
     */
    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10992, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10992, null, Void.TYPE);
        } else {
            titleView.setTitleWithLeftIcon("搜索", R.drawable.ic_back, new View.OnClickListener() {

                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11061, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11061, new Class[]{View.class}, Void.TYPE);
                    } else {
                        handleBack();
                    }
                }
            });
        }
    }

    /**
     * Looks up every view from the content layout; it must run after setContentView, since until
     * then findViewById returns null.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10985, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10985, null, Void.TYPE);
        } else {
            titleView = findViewById(R.id.titleView);
            searchEdit = findViewById(R.id.newFile_search);
            searchButton = findViewById(R.id.newFile_searchView);
            refreshLayout = findViewById(R.id.refreshView);
            listView = findViewById(R.id.listView);
            updateButton = findViewById(R.id.file_update);
            deleteButton = findViewById(R.id.file_del);
            moveButton = findViewById(R.id.file_move);
            loadButton = findViewById(R.id.file_load);
            moreButton = findViewById(R.id.file_more);
            emptyLayout = findViewById(R.id.load_empty_layout);
            // One download helper per activity; downloadFile uses it to start downloads and drop
            // earlier tasks after a rename.
            downloader = new com.valsario.jianyitong.ui.main.FileDownloader();
        }

    }

    /**
     * Walks the list in order and stops at the first folder (fileType 1) with false, or at the
     * first default item with true. Example: [ordinary, default] is true, while [folder, default]
     * is false because the folder comes first.
     */
    private boolean containsDefaultFile(List<NewProjectFileBean.FileApproveStatusBean> files) {
        if (PatchProxy.isSupport(new Object[]{files}, this, changeQuickRedirect, false, 10988, new Class[]{List.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{files}, this, changeQuickRedirect, false, 10988, new Class[]{List.class}, Boolean.TYPE);
        } else {
            for (NewProjectFileBean.FileApproveStatusBean file : files) {
                if (file.getFileType() == 1) {
                    return false;
                }
                if (file.isIfDefault()) {
                    return true;
                }
            }
            return false;
        }

    }

    /**
     * True as soon as any entry has fileType 1; an empty list gives false.
     */
    private boolean containsFolder(List<NewProjectFileBean.FileApproveStatusBean> files) {
        if (PatchProxy.isSupport(new Object[]{files}, this, changeQuickRedirect, false, 10989, new Class[]{List.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{files}, this, changeQuickRedirect, false, 10989, new Class[]{List.class}, Boolean.TYPE);
        } else {
            for (NewProjectFileBean.FileApproveStatusBean file : files) {
                if (file.getFileType() == 1) {
                    return true;
                }
            }
            return false;
        }

    }

    /**
     * Unlike containsDefaultFile, this checks every entry and needs both flags on the same item.
     */
    private boolean containsPresetFolder(List<NewProjectFileBean.FileApproveStatusBean> files) {
        if (PatchProxy.isSupport(new Object[]{files}, this, changeQuickRedirect, false, 11021, new Class[]{List.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{files}, this, changeQuickRedirect, false, 11021, new Class[]{List.class}, Boolean.TYPE);
        } else {
            for (NewProjectFileBean.FileApproveStatusBean file : files) {
                if (file.isIfDefault() && file.getFileType() == 1) {
                    return true;
                }
            }
            return false;
        }

    }

    /**
     * Starts a system download only when READ_EXTERNAL_STORAGE is already granted; otherwise it
     * asks for the permission and returns, and the download is not retried here once permission is
     * granted.
     */
    private void downloadWithPermission(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 11026, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{url}, this, changeQuickRedirect, false, 11026, new Class[]{String.class}, Void.TYPE);
        } else {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        11111);
            } else {
                FileDownloader.enqueueSystemDownload(this, url);
            }
        }

    }

    /**
     * Builds the "more" popup once and reuses it; each time it is shown, its entries are re-shown
     * or hidden for the current selection, and then it is placed above the anchor.
     */
    private void showMorePopup(View anchor) {
        if (PatchProxy.isSupport(new Object[]{anchor}, this, changeQuickRedirect, false, 11019, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{anchor}, this, changeQuickRedirect, false, 11019, new Class[]{View.class}, Void.TYPE);
        } else {
            // The four entries send their clicks to onClick on this activity.
            if (popupWindow == null) {
                View view = getLayoutInflater().inflate(R.layout.file_pop_view, null);
                messageView = view.findViewById(R.id.file_message);
                changeNameView = view.findViewById(R.id.file_change_name);
                instructionView = view.findViewById(R.id.file_instruction);
                otherAppView = view.findViewById(R.id.otherAppLook);
                messageView.setOnClickListener(this);
                changeNameView.setOnClickListener(this);
                instructionView.setOnClickListener(this);
                otherAppView.setOnClickListener(this);
                // -1 and -2 are the framework values for match_parent and wrap_content, so the
                // popup spans the full width and is as tall as its content.
                popupWindow = new PopupWindow(view, -1, -2);
                ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.black_2));
                popupWindow.setBackgroundDrawable(cd);
                // Focusable, so a touch outside or the back key closes the popup before it reaches
                // the activity.
                popupWindow.setFocusable(true);
                popupWindow.update();
            }

            // Rename is hidden while any selected file has a pending approval status.
            if (hasApproving) {
                changeNameView.setVisibility(View.GONE);
            } else {
                changeNameView.setVisibility(View.VISIBLE);
            }
            // Opening in another app is offered only when no folder is selected.
            boolean hidden = selectedFiles != null && containsFolder(selectedFiles);
            if (!hidden) {
                otherAppView.setVisibility(View.VISIBLE);
            } else {
                otherAppView.setVisibility(View.GONE);
            }

            // For a single default file, rename is hidden here even if the approval check above
            // showed it; in the other case the earlier setting of changeNameView stays as it was.
            hidden = selectedFiles != null && selectedFiles.size() == 1 && containsDefaultFile(selectedFiles);
            if (hidden) {
                messageView.setVisibility(View.GONE);
                instructionView.setVisibility(View.VISIBLE);
                changeNameView.setVisibility(View.GONE);
            } else {
                messageView.setVisibility(View.VISIBLE);
                instructionView.setVisibility(View.VISIBLE);
            }
            View contentView = popupWindow.getContentView();
            // Measuring with 0, 0 uses unspecified specs, so the popup's natural size is known
            // before it is shown. Example: anchor at x 300 and 120 wide, popup 400 wide, gives x =
            // 300 + 60 - 200 = 160.
            contentView.measure(0, 0);
            int width = contentView.getMeasuredWidth();
            int height = contentView.getMeasuredHeight();
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // Centered horizontally above the anchor
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                    location[0] + anchor.getWidth() / 2 - width / 2,
                    location[1] - height);

        }

    }

    /**
     * Opens the detail screen for the first selected item; the caller must make sure the selection
     * is not empty. projectId is widened to long to match the extra type the detail screen reads.
     */
    private void openFileDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11018, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11018, null, Void.TYPE);
        } else {
            long fileId = selectedFiles.get(0).getFileId();
            int approveId = selectedFiles.get(0).getApproveId();
            startActivity(new Intent(this, FileParticularsExamineActivity.class).putExtra("FILEID", fileId).putExtra("PROJECTID", (long) projectId).putExtra("approveId", approveId));
        }

    }

    /**
     * Swaps the title to select mode: the left button leaves select mode through handleBack, and
     * the right button goes to deleteSelected.
     */
    private void showSelectModeBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10993, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10993, null, Void.TYPE);
        } else {
            titleView.setTitleWithTexts("搜索", "取消", "选择", new View.OnClickListener() {

                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11062, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11062, new Class[]{View.class}, Void.TYPE);
                    } else {
                        handleBack();
                    }
                }
            }, new View.OnClickListener() {

                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11063, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11063, new Class[]{View.class}, Void.TYPE);
                    } else {
                        deleteSelected();
                    }
                }
            });
        }

    }

    /**
     * True when any selected file has approval status 1, 2, 4, 5, 6 or 7; statuses 0 and 3, and a
     * null selection, give false. Example: statuses [0, 3] give false, [0, 4] give true.
     */
    public boolean hasPendingApproval() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11020, null, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11020, null, Boolean.TYPE);
        } else {
            if (selectedFiles != null) {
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
            }
            return false;
        }

    }

    /**
     * Sends the delete request for every selected file together with the reason the user typed; on
     * success the list reloads from page 1 and select mode ends, while on failure only a toast
     * appears and select mode stays on.
     */
    public void rejectApproval(String reason) {
        if (PatchProxy.isSupport(new Object[]{reason}, this, changeQuickRedirect, false, 11023, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{reason}, this, changeQuickRedirect, false, 11023, new Class[]{String.class}, Void.TYPE);
        } else {
            HttpParams params = new HttpParams();
            // One "fileId" entry per selected file, appended rather than replaced
            for (int i = 0; i < selectedFiles.size(); i++) {
                // The false flag tells HttpParams to append rather than replace. Example: three
                // selected files produce three "fileId" values in one request.
                params.put("fileId", selectedFiles.get(i).getFileId(), new boolean[]{false});
            }
            ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getProjectDeleteFolderUrl(String.valueOf(projectId))).tag(this))
                    .params("projectId", projectId))
                    .params("reason", reason))
                    .params(params))
                    .execute(new CustomJsonCallBack<BaseResultModel>(this) {

                        public ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showError(String error, String customCode) {
                            if (PatchProxy.isSupport(new Object[]{error, customCode}, this, changeQuickRedirect, false, 11051, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{error, customCode}, this, changeQuickRedirect, false, 11051, new Class[]{String.class, String.class}, Void.TYPE);
                            } else {
                                showCenterToast(error);
                            }
                        }

                        @Override
                        public void onDataReceived(BaseResultModel data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 11052, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 11052, new Class[]{Object.class}, Void.TYPE);
                            } else {
                                handleResponse(data);
                            }
                        }

                        public void handleResponse(BaseResultModel response) {
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 11050, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 11050, new Class[]{BaseResultModel.class}, Void.TYPE);
                            } else {
                                // The keyboard opened for the reason input is closed before the
                                // list reloads.
                                hideSoftInput();
                                loadFileList(1, 1, searchKeyword);
                                selectMode = false;
                                fileAdapter.setSelectable(false);
                                initTitleBar();
                            }
                        }
                    });
        }

    }

    /**
     * Opens RenameDialog prefilled with the first selected file's name and its suffix; the new
     * name goes to renameFile only through the dialog's callback.
     */
    @Override
    public void onRename() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11002, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11002, null, Void.TYPE);
        } else {
            renameDialog = new RenameDialog(this, selectedFiles.get(0).getFileName(),
                    selectedFiles.get(0).getMySuffix(), new ValueCallback() {

                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onValue(String value) {
                    if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 11071, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 11071, new Class[]{String.class}, Void.TYPE);
                    } else {
                        hideSoftInput();
                        renameFile(value);
                    }
                }
            });
            renameDialog.show();
        }

    }

    /**
     * Called by the send dialog with the position of a person to drop from selectedPersons. The
     * size check skips the empty case, but a position past the end would still throw.
     */
    @Override
    public void onSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11033, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11033, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            if (selectedPersons.size() > 0) {
                selectedPersons.remove(position);
            }
        }

    }

    /**
     * True when a selected item has fileType of at least 1 and approval status 1 or 2. Status 3
     * and above, status 0 and negative values do not count.
     */
    public boolean hasFileInApproval() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10996, null, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10996, null, Boolean.TYPE);
        } else {
            for (int i = 0; i < selectedFiles.size(); i++) {
                if (selectedFiles.get(i).getFileType() >= 1 &&
                        selectedFiles.get(i).getFileApprove() > 0 &&
                        selectedFiles.get(i).getFileApprove() < 3) {
                    return true;
                }
            }
            return false;
        }

    }

    /**
     * Opens the detail screen only when something is selected; otherwise nothing happens.
     */
    @Override
    public void onInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11003, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11003, null, Void.TYPE);
        } else {
            if (selectedFiles != null && selectedFiles.size() != 0) {
                openFileDetail();
            }
        }

    }

    /**
     * Central loader: mode 2 appends the page to the current rows, any other mode replaces them.
     * The search keyword and folder filter are sent only when they are set, and the page number is
     * sent as "index".
     */
    public void loadFileList(final int mode, int page, String fileName) {

        if (PatchProxy.isSupport(new Object[]{new Integer(mode), new Integer(page), fileName}, this, changeQuickRedirect, false, 11011, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(mode), new Integer(page), fileName}, this, changeQuickRedirect, false, 11011, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        HttpParams params = new HttpParams();
        // An empty keyword leaves "fileName" out, so the server lists everything in the project or
        // in the folder.
        if (!TextUtils.isEmpty(fileName)) {
            params.put("fileName", fileName);
        }
        if (folderId > 0) {
            params.put("fileId", folderId);
        }
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getFindFileByProjectIdUrl(projectId)).tag(this))
                .params("index", page))
                .params(params))
                .execute(new CustomJsonCallBack<NewProjectFileBean>(this) {

                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String error, String customCode) {
                        if (PatchProxy.isSupport(new Object[]{error, customCode}, this, changeQuickRedirect, false, 11048, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{error, customCode}, this, changeQuickRedirect, false, 11048, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            // On failure pageIndex, lastPage and the rows keep their previous
                            // values; the refresh layout is still told to stop its spinners.
                            showCenterToast(error);
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onDataReceived(NewProjectFileBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 11049, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 11049, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            handleResponse(data);
                        }
                    }

                    public void handleResponse(NewProjectFileBean response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 11047, new Class[]{NewProjectFileBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 11047, new Class[]{NewProjectFileBean.class}, Void.TYPE);
                        } else {
                            lastPage = response.getPage().isIfLastPage();
                            // Recorded only here, so onLoadMore() asks for the page after the last one that
                            // actually arrived. Example: after page 3 arrives, the next load-more
                            // asks for page 4.
                            pageIndex = page;
                            // mode 2 appends the next page, any other mode replaces the list
                            if (mode == 2) {
                                // Both sides get the same page, so positions in allFiles still
                                // match the adapter's rows after appending.
                                allFiles.addAll(response.getFileApproveStatus());
                                fileAdapter.addFiles(response.getFileApproveStatus());
                            } else {
                                allFiles.clear();
                                allFiles.addAll(response.getFileApproveStatus());
                                // The adapter is handed allFiles itself on a full reload.
                                fileAdapter.setFiles(allFiles);
                            }
                            // The empty view follows the adapter's row count after every load, so
                            // a search with no hits shows it and the next non-empty load hides it.
                            emptyLayout.setVisibility(fileAdapter.getCount() > 0 ?
                                    View.GONE : View.VISIBLE);
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();

                        }

                    }
                });

    }

    /**
     * Renames the first selected file to the given name. On success it sets the rename flag for
     * the next download, closes the popup, reloads page 1 and leaves select mode; on failure only
     * a toast appears.
     */
    public void renameFile(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 11024, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{name}, this, changeQuickRedirect, false, 11024, new Class[]{String.class}, Void.TYPE);
        } else {
            ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getProjectRenameUrl(projectId)).tag(this))
                    .params("renameFileId", selectedFiles.get(0).getFileId()))
                    .params("newName", name))
                    .execute(new CustomJsonCallBack<BaseResultModel>(this) {

                        public ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showError(String error, String customCode) {
                            if (PatchProxy.isSupport(new Object[]{error, customCode}, this, changeQuickRedirect, false, 11054, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{error, customCode}, this, changeQuickRedirect, false, 11054, new Class[]{String.class, String.class}, Void.TYPE);
                            } else {
                                showCenterToast(error);
                            }
                        }

                        @Override
                        public void onDataReceived(BaseResultModel data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 11055, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 11055, new Class[]{Object.class}, Void.TYPE);
                            } else {
                                handleResponse(data);
                            }
                        }

                        public void handleResponse(BaseResultModel response) {
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 11053, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 11053, new Class[]{BaseResultModel.class}, Void.TYPE);
                            } else {
                                renamed = true;
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                loadFileList(1, 1, searchKeyword);
                                selectMode = false;
                                fileAdapter.setSelectable(false);
                                initTitleBar();
                            }
                        }
                    });
        }

    }

    /**
     * Deletes nothing by itself: it passes the first selected file's id to openSelectedFile, which
     * runs the selection checks and then opens the action dialog. With nothing selected it returns
     * at once.
     */
    public void deleteSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10994, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10994, null, Void.TYPE);
        } else {
            if (selectedFiles.size() == 0) {
                return;
            }
            openSelectedFile(selectedFiles.get(0).getFileId());
        }

    }

    /**
     * State 0 shows the grey icon and text and removes the click listener; any other value shows
     * the white variant and makes this activity the listener.
     */
    public void setDeleteButtonState(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 11030, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 11030, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            if (state == 0) {
                deleteButton.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.drawable.ic_file_delete2), null, null);
                deleteButton.setTextColor(getResources().getColor(R.color.gray_23));
                deleteButton.setOnClickListener(null);
            } else {
                deleteButton.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.drawable.ic_file_delete), null, null);
                deleteButton.setTextColor(getResources().getColor(R.color.white));
                deleteButton.setOnClickListener(this);
            }
        }

    }

    /**
     * State 0 greys the button and removes its listener; any other value shows the white variant
     * and makes this activity the listener.
     */
    public void setLoadButtonState(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 11028, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 11028, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            if (state == 0) {
                loadButton.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.drawable.ic_file_load2), null, null);
                loadButton.setTextColor(getResources().getColor(R.color.gray_23));
                loadButton.setOnClickListener(null);
            } else {
                loadButton.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.drawable.ic_file_load), null, null);
                loadButton.setTextColor(getResources().getColor(R.color.white));
                loadButton.setOnClickListener(this);
            }
        }

    }

    /**
     * Opens TemplateActivity in operation type 2 for the first selected file; "isExplain" is true
     * only when the file has a non-empty introduction.
     */
    @Override
    public void onEdit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10999, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10999, null, Void.TYPE);
        } else {
            if (selectedFiles == null || selectedFiles.size() == 0) {
                showCenterToast("请选择!");
                return;
            }
            Intent intent = new Intent(this, TemplateActivity.class);
            intent.putExtra("fileId", selectedFiles.get(0).getFileId());
            intent.putExtra("operationType", 2);
            intent.putExtra("titleName", selectedFiles.get(0).getFileName());
            intent.putExtra("fileName", selectedFiles.get(0).getFileName());
            if (selectedFiles.get(0).getIntroduction() != null && selectedFiles.get(0).getIntroduction().length() > 0) {
                intent.putExtra("isExplain", true);
            } else {
                intent.putExtra("isExplain", false);
            }
            startActivity(intent);
        }

    }

    /**
     * Same grey-and-detach or white-and-attach pattern as the other button setters, applied to the
     * more button.
     */
    public void setMoreButtonState(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 11029, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 11029, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            if (state == 0) {
                moreButton.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.drawable.ic_file_more2), null, null);
                moreButton.setTextColor(getResources().getColor(R.color.gray_23));
                moreButton.setOnClickListener(null);
            } else {
                moreButton.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.drawable.ic_file_more), null, null);
                moreButton.setTextColor(getResources().getColor(R.color.white));
                moreButton.setOnClickListener(this);
            }
        }

    }

    /**
     * Same grey-and-detach or white-and-attach pattern as the other button setters, applied to the
     * move button.
     */
    public void setMoveButtonState(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 11031, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 11031, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            if (state == 0) {
                moveButton.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.drawable.ic_file_move2), null, null);
                moveButton.setTextColor(getResources().getColor(R.color.gray_23));
                moveButton.setOnClickListener(null);
            } else {
                moveButton.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.drawable.ic_file_move), null, null);
                moveButton.setTextColor(getResources().getColor(R.color.white));
                moveButton.setOnClickListener(this);
            }
        }

    }

    /**
     * The update button is enabled only through this setter; updateButtonsState turns it on only
     * for a single item of fileType 12 with no pending approval.
     */
    public void setUpdateButtonState(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 11027, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 11027, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            if (state == 0) {
                updateButton.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.drawable.ic_file_modify2), null, null);
                updateButton.setTextColor(getResources().getColor(R.color.gray_23));
                updateButton.setOnClickListener(null);
            } else {
                updateButton.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.drawable.ic_file_modify), null, null);
                updateButton.setTextColor(getResources().getColor(R.color.white));
                updateButton.setOnClickListener(this);
            }
        }

    }

    /**
     * Sets the five buttons for a non-default selection and then applies the approval rule.
     * Example: one item of fileType 1 with status 0 gives more, delete and move on, load off,
     * update off; the same item with status 4 then also turns delete off.
     */
    public void updateButtonsState(boolean hasItem, int fileType1) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(hasItem), new Integer(fileType1)}, this, changeQuickRedirect, false, 11022, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(hasItem), new Integer(fileType1)}, this, changeQuickRedirect, false, 11022, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            if (hasItem) {
                setMoreButtonState(1);
                setDeleteButtonState(1);
                setMoveButtonState(1);
                if (fileType1 == 1) {
                    setLoadButtonState(0);
                } else {
                    setLoadButtonState(1);
                }
                if (fileType1 == 12) {
                    setUpdateButtonState(1);
                } else {
                    setUpdateButtonState(0);
                }
            } else {
                // Several items: only delete and move stay on, and the approval rule below may
                // still turn delete off.
                setUpdateButtonState(0);
                setLoadButtonState(0);
                setMoreButtonState(0);
                setDeleteButtonState(1);
                setMoveButtonState(1);
            }
            // Runs after the type rules so that a pending approval always overrides them for
            // delete and update.
            hasApproving = hasPendingApproval();
            if (hasApproving) {
                setDeleteButtonState(0);
                setUpdateButtonState(0);
            }
        }

    }

    /**
     * Warns that the file is over 30 MB and offers a download instead of the in-app viewer;
     * confirming calls downloadFile without opening the file afterwards.
     */
    public void showOverSizeDialog(final int fileId, final String fileName) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fileId), fileName}, this, changeQuickRedirect, false, 11009, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(fileId), fileName}, this, changeQuickRedirect, false, 11009, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        } else {
            sizeTipDialog = new CustomA2Dialog(this);
            sizeTipDialog.setTitleText("提示");
            sizeTipDialog.setAllTexts("该文件超过30M，暂不支持在线查看，请下载后查看", "取消", "立即下载");
            sizeTipDialog.setListener(new CustomA2Dialog.ButtonClickListener() {

                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCancelClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11042, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11042, new Class[]{View.class}, Void.TYPE);
                    } else {
                        sizeTipDialog.dismiss();
                    }
                }

                @Override
                public void onConfirmClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11043, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11043, new Class[]{View.class}, Void.TYPE);
                    } else {
                        downloadFile(fileId, fileName, false);
                    }
                }
            });
            sizeTipDialog.show();
        }

    }

    /**
     * Called by the refresh layout with layout RefreshLayout. When the last page has already arrived it
     * shows a toast and calls refreshLayout.finishLoadMore() with no request; otherwise it asks for the next
     * page in append mode.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, 10990, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{layout}, this, changeQuickRedirect, false, 10990, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else {
            if (lastPage) {
                showCenterToast("没有更多数据了");
                refreshLayout.finishLoadMore();
            } else {
                loadFileList(2, pageIndex + 1, searchKeyword);
            }
        }

    }

    /**
     * Sends the first selected file and the message to every chosen person in one request; on
     * success it clears the draft text and the recipients and closes the keyboard.
     */
    public void sendFiles(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 11025, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 11025, new Class[]{String.class}, Void.TYPE);
        } else {
            HttpParams params = new HttpParams();
            for (int i = 0; i < selectedPersons.size(); i++) {
                // Appended, not replaced, so two chosen people produce two "userIdList" values.
                params.put("userIdList", selectedPersons.get(i).getUserId(), new boolean[]{false});
            }
            ((PostRequest) ((PostRequest)
                    ((PostRequest)
                            ((PostRequest) OkGo.post(ApiUrls.userMessageSendUrl)
                                    .tag(this))
                            .params(params))
                            .params("fileId", selectedFiles.get(0).getFileId()))
                    .params("content", message))
                    .execute(new CustomJsonCallBack<BaseResultModel>(this) {

                        public ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showError(String error, String customCode) {
                            if (PatchProxy.isSupport(new Object[]{error, customCode}, this, changeQuickRedirect, false, 11057, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{error, customCode}, this, changeQuickRedirect, false, 11057, new Class[]{String.class, String.class}, Void.TYPE);
                            } else {
                                showCenterToast(error);
                            }
                        }

                        @Override
                        public void onDataReceived(BaseResultModel data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 11058, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 11058, new Class[]{Object.class}, Void.TYPE);
                            } else {
                                handleResponse(data);
                            }
                        }

                        public void handleResponse(BaseResultModel response) {
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 11056, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 11056, new Class[]{BaseResultModel.class}, Void.TYPE);
                            } else {
                                showCenterToast("发送成功");
                                sendContent = null;
                                selectedPersons.clear();
                                hideSoftInput();
                            }
                        }
                    });
        }

    }

    /**
     * Entry point of sending: it needs a selection, closes the popup, and opens a send dialog with
     * no recipients yet but with any earlier draft text.
     */
    @Override
    public void onMessage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11004, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11004, null, Void.TYPE);
        } else {
            if (selectedFiles == null || selectedFiles.size() == 0) {
                showCenterToast("请选择!");
                return;
            }
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            sendDialog = new FileSendDialog(this, null, sendContent, new FileSendDialog.OnSendListener() {

                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(int action, String text) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(action), text}, this, changeQuickRedirect, false, 11041, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{new Integer(action), text}, this, changeQuickRedirect, false, 11041, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                    } else {
                        // The draft is saved before acting, so text typed before cancelling or
                        // opening the picker is kept.
                        sendContent = text;
                        // Action -1 drops the chosen people and closes the dialog; any other
                        // action opens the person picker with the current choice, and its result
                        // arrives with request code 1.
                        if (action == -1) {
                            selectedPersons.clear();
                            sendDialog.dismiss();
                        } else {
                            hideSoftInput();
                            Intent intent = new Intent(NewFileSearchActivity.this, CustomSeclectPersonActivity.class);
                            intent.putExtra("titleName", "发送人员选择");
                            intent.putExtra("projectId", Long.valueOf(projectId));
                            intent.putExtra("type", 2);
                            intent.putExtra("selectedPerson", (Serializable) selectedPersons);
                            startActivityForResult(intent, 1);
                        }

                    }

                }
            });
            // Lets the dialog remove a person through onSelected(position) on this activity.
            sendDialog.setCallback(this);
            sendDialog.show();
        }

    }

    /**
     * Called by the refresh layout with layout RefreshLayout; it reloads page 1 of the current search and
     * keeps the current folder filter.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, 10991, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{layout}, this, changeQuickRedirect, false, 10991, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else {
            loadFileList(1, 1, searchKeyword);
        }

    }

    /**
     * Opens the move screen with the whole selection as a Serializable bundle extra; its result
     * with code 3 reloads the list.
     */
    @Override
    public void onMove() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11001, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11001, null, Void.TYPE);
        } else {
            if (selectedFiles == null || selectedFiles.size() == 0) {
                showCenterToast("请选择!");
                return;
            }
            Intent intent = new Intent(this, NewMoveFileActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) selectedFiles);
            intent.putExtras(bundle);
            intent.putExtra("projectId", projectId);
            startActivityForResult(intent, 3);
        }

    }

    /**
     * Opens DeleteReasonDialog; the typed reason goes to rejectApproval, which sends the delete
     * request for every selected file.
     */
    @Override
    public void onDelete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11000, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11000, null, Void.TYPE);
        } else {
            if (selectedFiles == null || selectedFiles.size() == 0) {
                showCenterToast("请选择!");
                return;
            }
            rejectDialog = new DeleteReasonDialog(this, new ValueCallback() {

                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onValue(String value) {
                    if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 11070, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 11070, new Class[]{String.class}, Void.TYPE);
                    } else {

                        rejectApproval(value);
                    }

                }
            });
            rejectDialog.show();
        }

    }

    /**
     * Downloads the first selected file without opening it afterwards.
     */
    @Override
    public void onDownload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11007, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11007, null, Void.TYPE);
        } else {
            if (selectedFiles == null || selectedFiles.size() == 0) {
                showCenterToast("请选择!");
                return;
            }
            downloadFile(selectedFiles.get(0).getFileId(), selectedFiles.get(0).getFileName(), false);
        }

    }

    /**
     * Request 1 returns from the person picker; request 3 returns from the submit, approval and
     * move screens. The result code is not checked for either one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 11032, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 11032, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 1) {
                // A picker closed without data leaves the previous recipients and shows no dialog.
                if (data == null) {
                    return;
                }
                // Replaces the recipient list with the picker's result, which must be present,
                // because its size is read right away.
                selectedPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
                List<String> list = new ArrayList<>();
                for (int i = 0; i < selectedPersons.size(); i++) {
                    list.add(selectedPersons.get(i).getUserName());
                }
                // A new send dialog now shows the names of the chosen people and the saved draft.
                sendDialog = new FileSendDialog(this, list, sendContent, new FileSendDialog.OnSendListener() {

                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(int action, String text) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(action), text}, this, changeQuickRedirect, false, 11059, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{new Integer(action), text}, this, changeQuickRedirect, false, 11059, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                        } else {
                            sendContent = text;
                            // In this dialog action 1 sends, -1 only clears the recipients, and
                            // any other value reopens the picker with the current choice.
                            if (action == 1) {
                                sendFiles(text);
                            } else if (action == -1) {
                                selectedPersons.clear();
                            } else {
                                Intent intent = new Intent(NewFileSearchActivity.this, CustomSeclectPersonActivity.class);
                                intent.putExtra("titleName", "发送人员选择");
                                intent.putExtra("projectId", projectId);
                                intent.putExtra("type", 2);
                                intent.putExtra("selectedPerson", (Serializable) selectedPersons);
                                startActivityForResult(intent, 1);
                            }

                        }

                    }
                });
                sendDialog.setCallback(this);
                sendDialog.show();
            } else if (requestCode == 3) {
                // After any screen that may have changed files, select mode is turned off and page
                // 1 reloads.
                selectMode = false;
                fileAdapter.setSelectable(false);
                loadFileList(1, 1, searchKeyword);
                initTitleBar();
            }
        }

    }

    /**
     * Handles the back arrow, the "more" button, the search button, the other bottom buttons and
     * the entries of the "more" popup.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11008, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11008, new Class[]{View.class}, Void.TYPE);
        } else {
            int id = v.getId();
            if (id == R.id.left_view) {
                handleBack();
            } else if (id == R.id.file_more) {
                // The popup is shown only for a non-empty selection, because its entries read
                // selectedFiles.
                if (selectedFiles == null || selectedFiles.size() == 0) {
                    showCenterToast("请选择!");
                    return;
                }
                showMorePopup(moreButton);
            } else if (id == R.id.newFile_searchView) {
                // The keyword is read from the edit box only here and in handleBack; folderId
                // stays as it is, so a search runs inside the folder currently open.
                searchKeyword = searchEdit.getText().toString();
                loadFileList(1, 1, searchKeyword);
            } else if (id == R.id.file_del) {
                onDelete();
            } else if (id == R.id.file_move) {
                onMove();
            } else if (id == R.id.file_update) {
                onEdit();
            } else if (id == R.id.file_load) {
                onDownload();
            } else if (id == R.id.file_message) {
                onMessage();
            } else if (id == R.id.file_change_name) {
                onRename();
            } else if (id == R.id.file_instruction) {
                onInfo();
            } else if (id == R.id.otherAppLook) {
                onMore();
            }
        }

    }

    /**
     * The order matters: the layout must be set before views are looked up, and the views before
     * listeners and the adapter are attached.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10984, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10984, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.new_file_search_activity);
            initViews();
            initListeners();
            initTitle();
        }

    }

    /**
     * In select mode a tap toggles the row. Otherwise a folder is opened in place, images open in
     * the viewer or go through the size, PDF and download path depending on approval status, and
     * PDF, Word and Excel files go through the same path. Other types do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(itemId)}, this, changeQuickRedirect, false, 11012, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(itemId)}, this, changeQuickRedirect, false, 11012, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
        } else {
            if (selectMode) {
                fileAdapter.toggleSelection(position);
            } else {
                if (allFiles.get(position).getFileType() == 1) {
                    // Folder: list its content
                    folderId = allFiles.get(position).getFileId();
                    // Entering a folder drops the keyword, so its whole content is listed; the
                    // edit box keeps its text.
                    searchKeyword = "";
                    loadFileList(1, 1, searchKeyword);
                } else {
                    // Both URLs are lower-cased for the extension test; the PDF check below uses
                    // getDisplayUrl again without lower-casing, so it needs a lower-case ".pdf".
                    String url = allFiles.get(position).getFileUrl().toLowerCase();
                    String displayUrl = allFiles.get(position).getDisplayUrl().toLowerCase();
                    if (url.endsWith("jpg") || url.endsWith("png") || url.endsWith("jpeg") || url.endsWith("bmp") || url.endsWith("gif")) {
                        // Images with status 0, 1 or 3 go to the photo viewer below. Status -1
                        // does nothing, and any other status goes to the size, local-PDF and
                        // download checks.
                        if (allFiles.get(position).getFileApprove() != 0 &&
                                allFiles.get(position).getFileApprove() != 1 &&
                                allFiles.get(position).getFileApprove() != 3) {
                            if (allFiles.get(position).getFileApprove() != -1) {
                                // Files over 30 MB never open in the app and only offer a
                                // download; smaller ones open in PdfSigntureActivity when a local
                                // file exists at the display path ending in ".pdf", and are
                                // downloaded otherwise.
                                if (allFiles.get(position).isIfGreaterThan30MB()) {
                                    showOverSizeDialog(allFiles.get(position).getFileId(), allFiles.get(position).getFileName());
                                } else if (CommonUtils.isFileExists(allFiles.get(position).getDisplayUrl()) && allFiles.get(position).getDisplayUrl().endsWith(".pdf")) {
                                    startActivity((new Intent(this, PdfSigntureActivity.class)).
                                            putExtra("file_path", allFiles.get(position).getDisplayUrl()).
                                            putExtra("title", allFiles.get(position).getFileName()).
                                            putExtra("showBottomOperateBtn", true).
                                            putExtra("onlyShowMoreAppOpen", false).
                                            putExtra("projectId", projectId).
                                            putExtra("picApproveBean", allFiles.get(position)));
                                } else {
                                    downloadFile(allFiles.get(position).getFileId(), allFiles.get(position).getFileName(), false);
                                }
                            }
                        } else {
                            Intent intent = new Intent(this, PhotoActivity.class);
                            // The start index is found by exact URL match in the filtered list; if
                            // the tapped URL is not in it, indexOf gives -1.
                            intent.putExtra("ID", getImageUrls().indexOf(allFiles.get(position).getFileUrl()));
                            intent.putExtra("list", (Serializable) getImageUrls());
                            intent.putExtra("showBottomOperateBtn", true);
                            intent.putExtra("onlyShowMoreAppOpen", false);
                            intent.putExtra("projectId", projectId);
                            intent.putExtra("picApproveList", (Serializable) getPreviewPictures());
                            startActivity(intent);
                        }
                    } else {
                        // Only these endings count; a tapped file with any other display URL
                        // ending gets no response.
                        if (displayUrl.endsWith("pdf") ||
                                displayUrl.endsWith("doc") ||
                                displayUrl.endsWith("docx") ||
                                displayUrl.endsWith("xls") ||
                                displayUrl.endsWith("xlsx")) {
                            if (allFiles.get(position).isIfGreaterThan30MB()) {
                                showOverSizeDialog(allFiles.get(position).getFileId(), allFiles.get(position).getFileName());
                            } else if (CommonUtils.isFileExists(allFiles.get(position).getDisplayUrl()) && allFiles.get(position).getDisplayUrl().endsWith(".pdf")) {
                                startActivity((new Intent(this, PdfSigntureActivity.class)).
                                        putExtra("file_path", allFiles.get(position).getDisplayUrl()).
                                        putExtra("title", allFiles.get(position).getFileName()).
                                        putExtra("showBottomOperateBtn", true).
                                        putExtra("onlyShowMoreAppOpen", false).
                                        putExtra("projectId", projectId).
                                        putExtra("picApproveBean", allFiles.get(position)));
                            } else {
                                downloadFile(allFiles.get(position).getFileId(), allFiles.get(position).getFileName(), false);
                            }
                        }

                    }
                }
            }
        }

    }

    /**
     * Turns on select mode at every long-press, whether or not it is already on, and returns
     * false.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long itemId) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(itemId)}, this, changeQuickRedirect, false, 11013, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(itemId)}, this, changeQuickRedirect, false, 11013, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE);
        } else {
            selectMode = true;
            fileAdapter.setSelectable(selectMode);
            showSelectModeBar();
            return false;
        }

    }

    /**
     * For the back key handleBack runs instead of the superclass handler, so select mode and
     * folder browsing are left before the screen closes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 11014, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 11014, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                handleBack();
                return false;
            }
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Same path as onDownload, but the helper is told to open the file once it has been
     * downloaded.
     */
    @Override
    public void onMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11006, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11006, null, Void.TYPE);
        } else {
            if (selectedFiles == null || selectedFiles.size() == 0) {
                showCenterToast("请选择!");
                return;
            }
            downloadFile(selectedFiles.get(0).getFileId(), selectedFiles.get(0).getFileName(), true);
        }

    }

    /**
     * Uses the id and type saved by the last checkFileTypeAndOpen response, which is the request
     * that opened the dialog offering this action.
     */
    @Override
    public void onAttachment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11005, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11005, null, Void.TYPE);
        } else {
            loadAttachments(checkId, fileType);
        }
    }

    /**
     * Asks the server for the real file URL and then starts the download under the name from the
     * list, not a name from the response; openImmediately is passed straight to the helper.
     */
    public void downloadFile(final int fileId, final String fileName, final boolean openImmediately) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fileId), fileName, new Boolean(openImmediately)}, this, changeQuickRedirect, false, 11010, new Class[]{Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(fileId), fileName, new Boolean(openImmediately)}, this, changeQuickRedirect, false, 11010, new Class[]{Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE);
        } else {
            ((PostRequest) OkGo.post(ApiUrls.getFileUrlAndSuffixUrl(projectId))
                    .params("fileId", fileId))
                    .execute(new CustomJsonCallBack<ProjectFileDownloadBean>(this) {

                        public ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showError(String error, String customCode) {
                            if (PatchProxy.isSupport(new Object[]{error, customCode}, this, changeQuickRedirect, false, 11045, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{error, customCode}, this, changeQuickRedirect, false, 11045, new Class[]{String.class, String.class}, Void.TYPE);
                            } else {
                                showCenterToast(error);
                            }
                        }

                        @Override
                        public void onDataReceived(ProjectFileDownloadBean data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 11046, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 11046, new Class[]{Object.class}, Void.TYPE);
                            } else {
                                handleResponse(data);
                            }
                        }

                        public void handleResponse(ProjectFileDownloadBean response) {
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 11044, new Class[]{ProjectFileDownloadBean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 11044, new Class[]{ProjectFileDownloadBean.class}, Void.TYPE);
                            } else {
                                showCenterToast("开始下载...请在通知栏查看详情");

                                // After a rename the earlier download task of this file is dropped
                                if (renamed) {
                                    renamed = false;
                                    downloader.removeTask(response.getFileUrl());
                                }
                                downloader.startDownloadWithName(NewFileSearchActivity.this, response.getFileUrl(), fileName, openImmediately);

                            }

                        }
                    });

        }

    }

    /**
     * Steps back one level: first out of select mode, then out of an opened folder, and only then
     * closes the activity.
     */
    public void handleBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11017, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11017, null, Void.TYPE);
        } else {
            if (selectMode) {
                selectMode = false;
                fileAdapter.setSelectable(selectMode);
                initTitleBar();
            } else {
                // Leaving a folder lists the project again using the text still in the edit box,
                // so a search typed before entering the folder applies again.
                if (folderId != 0) {
                    folderId = 0;
                    searchKeyword = searchEdit.getText().toString();
                    loadFileList(1, 1, searchKeyword);
                } else {
                    finish();
                }
            }
        }

    }
}
