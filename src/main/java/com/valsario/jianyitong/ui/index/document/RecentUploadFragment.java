/*
 * Lists a project's recently uploaded files page by page, optionally filtered by a chosen date,
 * and offers per-file actions through a bottom options dialog. loadPage posts the project id, date
 * filter and page index, then fills fileList, which FileListAdapter renders; the pageInfo from the
 * same response gives the index of the next page to request. Tapping a row stores selectedFile,
 * and every later action (view, send, save, delete, update) reads it, so the options dialog only
 * works after onItemClick has run. Sending is a loop: FileSendDialog opens the person picker
 * (request code 1), onActivityResult reopens the dialog with the chosen names, and sendFile posts
 * the message. The host activity must be a NewProjectFileActivity, because onAttach casts it.
 */
package com.valsario.jianyitong.ui.index.document;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.FileSendDialog;
import com.valsario.jianyitong.dialog.standard.CustomA2Dialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.PageInfo;
import com.valsario.jianyitong.model.ProjectFileBean;
import com.valsario.jianyitong.model.ProjectFileDownloadBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.document.newProject.NewProjectFileActivity;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.FileDownloader;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.XRadioGroup;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 文档——最近
 */
public class RecentUploadFragment extends BaseFragmentV4 implements View.OnClickListener,
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, OnRefreshListener, AdapterView.OnItemClickListener, SelectionCallback {

    public static final String KEY_CHOOSED_PERSON = "key_choosed_person";
    public static final String KEY_FILED_ID = "key_filed_id";
    public static final String KEY_USER_NAME = "key_user_name";
    private ListView listView;
    private FileListAdapter adapter;
    /**
     * Backing list shared with FileListAdapter; refresh and first load replace its contents,
     * load-more appends to it.
     */
    private List<ProjectFileBean> fileList = new ArrayList<>();
    /**
     * Set in onItemClick and read by every options-dialog action, the delete dialog, sendFile and
     * the permission result.
     */
    private ProjectFileBean selectedFile;
    /**
     * Page metadata from the latest successful response; its page index plus one is the page that
     * load-more asks for.
     */
    private PageInfo pageInfo;
    private RefreshLayout refreshLayout;
    private TextView filterText;

    private View searchLayout;

    private DatePickerDialog2 datePicker;

    private FileSendDialog sendDialog;
    /**
     * Chosen message recipients; onActivityResult replaces the whole list, and it is cleared after
     * a successful send or a cancelled send dialog.
     */
    private List<CustomSeclectPersonBean.Person> selectedPersons = new ArrayList<>();
    private com.valsario.jianyitong.ui.main.FileDownloader downloader;

    private LinearLayout delLayout;
    private LinearLayout updateLayout;
    private View msgLine;
    private View msgView;

    private Dialog optionsDialog;
    private Dialog deleteDialog;

    /**
     * Date filter sent as "choiceDate"; null means no filter, and the clear button resets it to
     * null.
     */
    private String choiceDate;

    private NewProjectFileActivity projectFileActivity;
    /**
     * Cached in onAttach because loadPage and the delete URL both need it.
     */
    private int projectId;

    private ImageButton deleteButton;
    /**
     * Draft message text handed back by each FileSendDialog, so reopening the dialog after picking
     * people keeps what was typed.
     */
    private String sendContent;

    private CustomA2Dialog confirmDialog;

    private View loadErrorView;

    /**
     * 大于30M的文件提示
     *
     * @param fileId
     */
    public void showLargeFileDialog(final int fileId) {
        // A new dialog is built on every call; confirm starts downloadFile for the same id, cancel
        // only dismisses.
        confirmDialog = new CustomA2Dialog(getActivity());
        confirmDialog.setTitleText("提示");
        confirmDialog.setAllTexts("该文件超过30M，暂不支持在线查看，请下载后查看", "取消", "立即下载");
        confirmDialog.setListener(new CustomA2Dialog.ButtonClickListener() {
            @Override
            public void onConfirmClick(View view) {
                downloadFile(fileId);
            }

            @Override
            public void onCancelClick(View view) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    public void sendFile(String content) {
        HttpParams params = new HttpParams();
        // Each recipient id is put under the same "userIdList" key; passing false to OkGo's put
        // keeps earlier values, so the key repeats once per person instead of keeping only the
        // last.
        for (int i = 0; i < selectedPersons.size(); ++i) {
            params.put("userIdList", selectedPersons.get(i).getUserId(), false);
        }
        // Sends the ids, the id of the file chosen in the options dialog, and the text; success
        // goes to handleSendResult.
        OkGo.<BaseResultModel>post(ApiUrls.userMessageSendUrl)
                .tag(this)
                .params(params)
                .params("fileId", selectedFile.getFileId())
                .params("content", content)
                .execute(new CustomJsonCallBack<BaseResultModel>(getActivity()) {
                    @Override
                    public void onDataReceived(BaseResultModel o) {
                        handleSendResult(o);
                    }

                    @Override
                    public void showError(String errorCodeDesc, String errorCode) {
                        showShortToast(errorCodeDesc);
                    }
                });
    }

    /**
     * Resets send state so the next send starts with no recipients and an empty draft.
     */
    private void handleSendResult(BaseResultModel resultModel) {
        showShortToast("发送成功");
        hideKeyboard();
        selectedPersons.clear();
        sendContent = null;
    }

    public void downloadFile(final int fileId) {
        // The URL is built from the host activity's project id; the server replies with a download
        // bean whose fileUrl is passed to handleDownloadBean.
        OkGo.<ProjectFileDownloadBean>post(ApiUrls.getFileUrlAndSuffixUrl(projectFileActivity.getProjectId()))
                .params("fileId", fileId)
                .execute(new CustomJsonCallBack<ProjectFileDownloadBean>(getActivity()) {
                    @Override
                    public void onDataReceived(ProjectFileDownloadBean o) {
                        handleDownloadBean(o);
                    }

                    @Override
                    public void showError(String errorCodeDesc, String errorCode) {
                        showShortToast(errorCodeDesc);
                    }
                });

    }

    private void handleDownloadBean(ProjectFileDownloadBean bean) {
        showShortToast("开始下载...请在通知栏查看详情");
        // The downloader is created in onActivityCreated, so this relies on that having run.
        downloader.startDownload(getActivity(), bean.getFileUrl());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        loadPage(2, pageInfo == null ? 1 : pageInfo.getPageIndex() + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        loadPage(1, 1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    protected void lazyLoad() {


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Only looks up views here; listeners, the adapter and the first load are set up in
        // onActivityCreated.
        View root = inflater.inflate(R.layout.index_doc_recent_upload_fragment, null);
        refreshLayout = (RefreshLayout) root.findViewById(R.id.refreshView);
        deleteButton = (ImageButton) root.findViewById(R.id.btnDel);
        listView = (ListView) root.findViewById(R.id.listView);
        filterText = (TextView) root.findViewById(R.id.txtFilter);
        searchLayout = root.findViewById(R.id.searchLayout);
        loadErrorView = root.findViewById(R.id.loadErrorView);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Wires click, item and refresh listeners to this fragment, creates the adapter and
        // downloader, then starts the first load in mode 0.
        super.onActivityCreated(savedInstanceState);
        filterText.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        adapter = new FileListAdapter();
        listView.setAdapter(adapter);
        downloader = new com.valsario.jianyitong.ui.main.FileDownloader();
        loadPage(0, 1);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is any other activity; projectId is cached now so
        // later requests can use it without the activity.
        projectFileActivity = (NewProjectFileActivity) activity;
        projectId = projectFileActivity.getProjectId();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * mode：0 首次加载，1 刷新，2 加载更多
     */
    private void loadPage(final int mode, int pageIndex) {
        // Only the first load (mode 0) hands loadErrorView to the callback; refresh and load-more
        // pass false instead.
        CustomStringCallBack callback = new CustomStringCallBack<String>(getActivity(), mode == 0 ? loadErrorView : false) {
            @Override
            public void onDataReceived(String o) {
                // The response string is parsed once per key: the file array is read from
                // "uploadProjectFiles" and the paging data from "page".
                JSON array = JSON.parseObject(o).getJSONArray("uploadProjectFiles");
                JSON page = JSON.parseObject(o).getJSONObject("page");
                List<ProjectFileBean> newFiles = JSON.parseArray(array.toString(),
                        ProjectFileBean.class);
                // Overwritten on every success, refresh included, so load-more after a refresh
                // continues from page 1.
                pageInfo = JSON.parseObject(page.toString(), PageInfo.class);
                // Mode 2 appends the new page; modes 0 and 1 clear first so the list shows only
                // page 1.
                if (mode == 2) {
                    fileList.addAll(newFiles);
                    adapter.notifyDataSetChanged();
                } else {
                    fileList.clear();
                    fileList.addAll(newFiles);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Mode 0 makes neither call, since neither onLoadMore nor onRefresh started it.
                if (mode == 2) {
                    refreshLayout.finishLoadMore();
                } else if (mode == 1) {
                    refreshLayout.finishRefresh();
                }
                // setEnableLoadMore gets false only when pageInfo reports the last page; it gets true in every
                // other case, including a still-null pageInfo after a failed first load.
                if (pageInfo != null && pageInfo.isIfLastPage()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onReloadClick(View v) {
                super.onReloadClick(v);
                // Retries with the same mode and page index that failed.
                loadPage(mode, pageIndex);
            }

            @Override
            public void showError(String errorCodeDesc, String errorCode) {
                showShortToast(errorCodeDesc);
            }
        };
        // projectId goes both into the URL and into the form; choiceDate is null when no date
        // filter is set.
        OkGo.<String>post(ApiUrls.getRecentUploadFileUrl("" + projectId))
                .tag(this)
                .params("projectId", projectId)
                .params("choiceDate", choiceDate)
                .params("index", pageIndex)
                .execute(callback);
    }

    /**
     * Collects the fileUrl of each row that has a display URL and whose fileUrl ends, in any
     * letter case, with .jpg, .jpeg, .png, .gif or .bmp, keeping fileList order. For [a.pdf,
     * b.JPG, c.png] the result is [b.JPG, c.png], and selecting c gives index 1.
     */
    private List<String> getImageUrls() {
        List<String> urls = new ArrayList<>();
        if (fileList != null) {
            for (ProjectFileBean bean: fileList) {
                if (bean.getDisplayUrl() != null && (bean.getFileUrl().toLowerCase().endsWith(".jpg")
                        || bean.getFileUrl().toLowerCase().endsWith(".jpeg")
                        || bean.getFileUrl().toLowerCase().endsWith(".png")
                        || bean.getFileUrl().toLowerCase().endsWith(".gif")
                        || bean.getFileUrl().toLowerCase().endsWith(".bmp")
                )) {
                    urls.add(bean.getFileUrl());
                }
            }
        }
        return urls;
    }

    @Override
    public void onClick(View v) {
        // One handler serves both the fragment's own views and the options dialog buttons; the
        // dialog cases all act on selectedFile.
        switch (v.getId()) {
            case R.id.searchLayout:
                projectFileActivity.showSearch(true);
                break;
            case R.id.txtFilter:
                showDatePicker();
                break;
            case R.id.btnDel:
                // Clears the date filter, hides this clear button and refreshes from page 1.
                deleteButton.setVisibility(View.GONE);
                choiceDate = null;
                filterText.setText("");
                loadPage(1, 1);
                break;
            case R.id.txtScan:
                // Local type codes match the icons in FileListAdapter: 1 does nothing, 2 is image,
                // 3 to 5 are documents shown in PdfSigntureActivity, 6 only shows a toast.
                switch (selectedFile.getLocalFileType()) {
                    case 1:
                        break;
                    case 2:
                        // Images with fileApprove of 0, 1 or 3 open in PhotoActivity; 2 or
                        // anything above 3 takes the same path as documents, with the size check.
                        if (selectedFile.getFileApprove() <= 3 && selectedFile.getFileApprove() != 2) {
                            Intent realIntent = new Intent(getActivity(), PhotoActivity.class);

                            // "ID" is the position of this file's URL inside the list passed as
                            // "list", so PhotoActivity can open at that image.
                            realIntent.putExtra("ID", getImageUrls().indexOf(selectedFile.getFileUrl()));
                            realIntent.putExtra("list", (Serializable) getImageUrls());
                            startActivity(realIntent);
                        } else {
                            // Files the server marks as over 30 MB are offered for download
                            // instead of being opened.
                            if (selectedFile.isIfGreaterThan30MB()) {
                                showLargeFileDialog(selectedFile.getFileId());
                            } else {
                                Intent realIntent;
                                realIntent = new Intent(getActivity(),
                                        PdfSigntureActivity.class);
                                realIntent.putExtra("file_path", selectedFile.getDisplayUrl());
                                realIntent.putExtra("title", selectedFile.getFileName());
                                startActivity(realIntent);
                            }

                        }
                        break;
                    case 3:
                    case 4:
                    case 5:
                        if (selectedFile.isIfGreaterThan30MB()) {
                            showLargeFileDialog(selectedFile.getFileId());
                        } else {
                            Intent realIntent;
                            realIntent = new Intent(getActivity(),
                                    PdfSigntureActivity.class);
                            realIntent.putExtra("file_path", selectedFile.getDisplayUrl());
                            realIntent.putExtra("title", selectedFile.getFileName());
                            startActivity(realIntent);
                        }
                        break;
                    case 6:
                        showShortToast("未知文件类型");
                        break;

                }
                // Dismissed for every type, including the no-op type 1.
                optionsDialog.dismiss();
                break;
            case R.id.txtMsg:
                optionsDialog.dismiss();
                // The first send dialog has no names (null). Result -1 cancels and clears
                // recipients; any other result opens the person picker with the current selection
                // under request code 1, which is answered in onActivityResult.
                sendDialog = new FileSendDialog(getActivity(), null,
                        sendContent, new FileSendDialog.OnSendListener() {
                    @Override
                    public void onResult(int result, String remember) {
                        sendContent = remember;
                        if (result == -1) {
                            selectedPersons.clear();
                            sendDialog.dismiss();
                        } else {
                            Intent intent = new Intent(getActivity(),
                                    CustomSeclectPersonActivity.class);
                            intent.putExtra("titleName", "发送人员选择");
                            intent.putExtra("projectId",
                                    Long.valueOf(projectFileActivity.getProjectId()));
                            intent.putExtra("type", 2);
                            intent.putExtra("selectedPerson", (Serializable) selectedPersons);
                            startActivityForResult(intent, 1);
                        }
                    }
                });
                // Registers this fragment so the dialog's onSelected calls can remove recipients.
                sendDialog.setCallback(this);
                sendDialog.show();
                break;
            case R.id.txtSave:
                downloadFile(selectedFile.getFileId());
                optionsDialog.dismiss();
                break;
            case R.id.txtDel:
                showDeleteDialog();
                optionsDialog.dismiss();
                break;
            case R.id.txtUpdate:
                // Opens TemplateActivity for the selected file with operationType 2, passing its
                // name both as the file name and as the title.
                Intent intent = new Intent(getActivity(), TemplateActivity.class);
                intent.putExtra("fileId", selectedFile.getFileId());
                intent.putExtra("operationType", 2);
                intent.putExtra("fileName", selectedFile.getFileName());
                intent.putExtra("titleName", selectedFile.getFileName());
                startActivity(intent);
                optionsDialog.dismiss();
                break;
        }
    }

    private void showDatePicker() {
        // Current time in the picker's "yyyy-MM-dd HH:mm" form; it is the upper bound when the
        // picker is created and the preselected value on every call.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        // The picker is built once and reused, so its upper bound stays the time of the first
        // call.
        if (datePicker == null) {
            datePicker = new DatePickerDialog2(getActivity(), new DatePickerDialog2.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String date) {
                    // A chosen date becomes the filter, is shown in the filter text, reveals the
                    // clear button and refreshes from page 1.
                    choiceDate = date;
                    filterText.setText(choiceDate);
                    deleteButton.setVisibility(View.VISIBLE);
                    loadPage(1, 1);
                }
            }, "1980-01-01 00:00", now);
            datePicker.setCancelable(false);
        }
        datePicker.show(now);
    }

    /**
     * 显示文件操作选项
     */
    private void showOptionsDialog() {
        // The dialog and its views are inflated once and cached in fields; only row visibility is
        // recomputed on each call, because selectedFile changes.
        if (optionsDialog == null) {
            optionsDialog = new Dialog(getActivity(), R.style.sheet_dialog);
            View root = getActivity().getLayoutInflater().inflate(
                    R.layout.dialog_doc_options_layout, null);
            View btnScan = root.findViewById(R.id.txtScan);
            View btnDel = root.findViewById(R.id.txtDel);
            msgView = root.findViewById(R.id.txtMsg);
            msgLine = root.findViewById(R.id.txtMsgBomLine);
            View btnSave = root.findViewById(R.id.txtSave);
            updateLayout = (LinearLayout) root
                    .findViewById(R.id.update_layout);
            delLayout = (LinearLayout) root
                    .findViewById(R.id.delLinearLayout);

            View btnUpdate = root.findViewById(R.id.txtUpdate);
            optionsDialog.setContentView(root);
            btnScan.setOnClickListener(this);
            btnDel.setOnClickListener(this);
            msgView.setOnClickListener(this);
            btnSave.setOnClickListener(this);
            btnUpdate.setOnClickListener(this);
        }
        // Default files hide the delete and message rows whatever the permissions.
        if (selectedFile.isIfDefault()) {
            delLayout.setVisibility(View.GONE);
            updateLayout.setVisibility(View.GONE);
            msgView.setVisibility(View.GONE);
            msgLine.setVisibility(View.GONE);
        } else {
            msgView.setVisibility(View.VISIBLE);
            msgLine.setVisibility(View.VISIBLE);
            // The update row appears only for fileType 12 when the user has "project.file.edit".
            if (selectedFile.getFileType() == 12 && PermissionManager.checkPermission("project.file.edit")) {
                updateLayout.setVisibility(View.VISIBLE);
            } else {
                updateLayout.setVisibility(View.GONE);
            }
            // The delete row depends only on the "project.file.delete" permission.
            if (PermissionManager.checkPermission("project.file.delete")) {
                delLayout.setVisibility(View.VISIBLE);
            } else {
                delLayout.setVisibility(View.GONE);
            }

        }
        optionsDialog.show();
    }

    private void showDeleteDialog() {
        // A new delete dialog is built on every call, so no earlier choice or typed reason carries
        // over.
        deleteDialog = new Dialog(getActivity(), R.style.custom_dialog);
        View root = getActivity().getLayoutInflater().inflate(
                R.layout.dialog_doc_files_detail_delete_layout, null);
        deleteDialog.setContentView(root);
        deleteDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        final XRadioGroup radioGroup = (XRadioGroup) root
                .findViewById(R.id.radioGroup);
        final EditText reson = (EditText) root.findViewById(R.id.editReson);
        Button btnDel = (Button) root.findViewById(R.id.btnDel);
        Button btnCancel = (Button) root.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means no radio button is checked.
                int id = radioGroup.getCheckedRadioButtonId();
                if (id == -1) {
                    showShortToast("请选择删除原因");
                    return;
                }
                String reason = "";
                // Preset choices send the radio button's label; radio4 sends the typed reason
                // instead.
                if (id != R.id.radio4) {
                    RadioButton radioButton = (RadioButton) root
                            .findViewById(id);
                    reason = radioButton.getText().toString();
                } else {
                    reason = reson.getText().toString().trim();
                }
                // Blocks empty reasons, such as radio4 with only spaces, which trim to length 0.
                if (reason.length() < 1) {
                    showShortToast("请输入理由");
                    return;
                }
                // Deletes whatever selectedFile is at click time, which is the file the options
                // dialog was opened for.
                postDeleteRequest(selectedFile, reason);
                deleteDialog.dismiss();
                hideKeyboard();
            }
        });
        deleteDialog.show();
    }

    private void postDeleteRequest(final ProjectFileBean selectedFile, String reason) {
        // The URL uses the fragment's projectId while the form sends the file's own project id,
        // plus the file's path, URL, name and the reason.
        OkGo.<String>post(ApiUrls.getProjectFileDeleteUrl(projectId, selectedFile.getFileId()))
                .tag(this)
                .params("projectId", selectedFile.getProjectId())
                .params("fileId", selectedFile.getFileId())
                .params("reason", reason)
                .params("filePath", selectedFile.getFilePath())
                .params("fileUrl", selectedFile.getFileUrl())
                .params("fileName", selectedFile.getFileName())
                .execute(new CustomStringCallBack<String>(getActivity()) {
                    @Override
                    public void onDataReceived(String o) {
                        // Reloads page 1 in mode 1 so the deleted file leaves the list.
                        loadPage(1, 1);
                        showShortToast("删除成功");
                    }

                    @Override
                    public void showError(String errorCodeDesc, String errorCode) {
                        showShortToast(errorCodeDesc);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position indexes fileList directly, so the adapter and fileList must stay in step.
        selectedFile = fileList.get(position);
        // Type 6 files get a toast and never open the options dialog.
        if (selectedFile.getLocalFileType() == 6) {
            showShortToast("未知文件类型");
            return;
        }
        showOptionsDialog();
    }

    @Override
    public void onSelected(int position) {
        // Removes the recipient at the index reported by FileSendDialog; the only check is that
        // the list is not empty.
        if (selectedPersons.size() > 0) {
            selectedPersons.remove(position);
        }
    }

    /**
     * Reads fileList directly, so every change to that list has to be followed by
     * notifyDataSetChanged.
     */
    private class FileListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return fileList.size();
        }

        @Override
        public Object getItem(int position) {
            return fileList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View root;
            // New rows are inflated and tagged with a ViewHolder; recycled rows reuse the tagged
            // holder instead of repeating findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                root = getActivity().getLayoutInflater().inflate(
                        R.layout.index_doc_recent_list_item_layout, null);
                holder.icon = (ImageView) root.findViewById(R.id.imgType);
                holder.dateText = (TextView) root.findViewById(R.id.txtDate);
                holder.nameText = (TextView) root.findViewById(R.id.txtName);
                root.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                root = convertView;
            }

            ProjectFileBean file = fileList.get(position);
            holder.nameText.setText(file.getFileName());
            // createTime is formatted by FormatUtils.formatMillisAsDate for the date label.
            holder.dateText.setText(FormatUtils.formatMillisAsDate(file.getCreateTime()));
            // Icon per local type: 1 folder, 2 image, 3 doc, 4 pdf, 5 spreadsheet, 6 others.
            switch (file.getLocalFileType()) {
                case 1:
                    holder.icon.setImageDrawable(getResources().getDrawable(
                            R.drawable.ic_file_type_folder));
                    break;
                case 4:
                    holder.icon.setImageDrawable(getResources().getDrawable(
                            R.drawable.ic_file_type_pdf));
                    break;
                case 3:
                    holder.icon.setImageDrawable(getResources().getDrawable(
                            R.drawable.ic_file_type_doc));
                    break;
                case 5:
                    holder.icon.setImageDrawable(getResources().getDrawable(
                            R.drawable.ic_file_type_elsx));
                    break;
                case 6:
                    holder.icon.setImageDrawable(getResources().getDrawable(
                            R.drawable.ic_file_type_others));
                    break;
                case 2:
                    holder.icon.setImageDrawable(getResources().getDrawable(
                            R.drawable.ic_file_type_image));
                    break;
            }
            return root;
        }

        class ViewHolder {
            ImageView icon;
            TextView nameText;
            TextView dateText;
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 22222 matches the request made in openFileWithPermission; when it is granted, the
        // download uses selectedFile's URL, not the URL passed to that method. Any other request
        // code, or a denial, shows the toast.
        if (requestCode == 22222
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            FileDownloader.enqueueSystemDownload(getActivity(), selectedFile.getFileUrl());
        } else {
            showShortToast("权限被禁用，请修改权限设置");
        }
    }

    private void openFileWithPermission(String fileUrl) {
        // If read access is already granted, the system download is queued at once with the given
        // URL; otherwise it waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    22222);
        } else {
            FileDownloader.enqueueSystemDownload(getActivity(), fileUrl);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the person picker started from either send dialog.
        if (requestCode == 1) {
            // No data (for example, leaving the picker without confirming) keeps the previous
            // recipients and opens no dialog.
            if (data == null) {
                return;
            }
            // Replaces the recipient list with the picker's selection, and the names built from it
            // are shown in the rebuilt dialog.
            selectedPersons = (List<CustomSeclectPersonBean.Person>) data
                    .getSerializableExtra("selectedPerson");
            List<String> persons = new ArrayList<>();
            for (int i = 0; i < selectedPersons.size(); ++i) {
                persons.add(selectedPersons.get(i).getUserName());
            }
            // The rebuilt dialog keeps the saved draft. Result 1 sends, -1 clears recipients, and
            // any other result reopens the picker with the current selection, which brings control
            // back here.
            sendDialog = new FileSendDialog(getActivity(), persons, sendContent, new FileSendDialog.OnSendListener() {
                @Override
                public void onResult(int result, String remember) {
                    sendContent = remember;
                    if (result == 1) {
                        sendFile(remember);
                    } else if (result == -1) {
                        selectedPersons.clear();
                    } else {
                        // 重新选人
                        Intent intent = new Intent(getActivity(),
                                CustomSeclectPersonActivity.class);
                        intent.putExtra("titleName", "发送人员选择");
                        intent.putExtra("projectId",
                                Long.valueOf(projectFileActivity.getProjectId()));
                        intent.putExtra("type", 2);
                        intent.putExtra("selectedPerson", (Serializable) selectedPersons);
                        startActivityForResult(intent, 1);
                    }
                }
            });
            sendDialog.setCallback(this);
            sendDialog.show();

        }
    }
}
