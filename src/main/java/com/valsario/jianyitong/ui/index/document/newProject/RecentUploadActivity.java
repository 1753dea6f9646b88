/*
 * Shows a project's recently uploaded files in a paged, pull-to-refresh list, and lets the user
 * filter by date and then preview, download, delete or send a tapped file to chosen people.
 * requestFileList is the single loader: the first load, refresh, date filter changes and
 * successful deletes all reload page 1, while loading more appends the next page. Tapping a row
 * stores it in selectedFile. Every option in the reused options sheet, the delete dialog, the
 * permission result and the send flow then act on that field, so a row tap must come first.
 * Sending runs from the send dialog to the person picker (request code 1), and onActivityResult
 * then reopens the dialog with the chosen names; the chosen people and typed text are kept in
 * fields between these steps.
 */
package com.valsario.jianyitong.ui.index.document.newProject;

import android.Manifest;
import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.document.RecentUploadSearchFragment;
import com.valsario.jianyitong.ui.index.document.TemplateActivity;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.ui.main.FileDownloader;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.TitleViewFormSearch;
import com.valsario.jianyitong.view.XRadioGroup;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the click, refresh callback (onLoadMore and onRefresh below), item click and SelectionCallback
 * interfaces itself, so views, the refresh layout and dialogs all report back to this one object.
 */
public class RecentUploadActivity extends BaseFragmentActivity implements View.OnClickListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, OnRefreshListener, AdapterView.OnItemClickListener, SelectionCallback {

    private TitleViewFormSearch titleView;
    /**
     * Refresh layout around the list; this activity passes itself to it and overrides onLoadMore for
     * loading more and onRefresh for refreshing.
     */
    private RefreshLayout refreshLayout;
    private ListView listView;
    private TextView filterText;
    /**
     * Clears the date filter: it is shown once a date is chosen and hidden again when tapped.
     */
    private TextView clearDateButton;
    private View loadErrorView;
    private View emptyView;

    /**
     * Backing list for the adapter. It is replaced on page 1 loads and appended to on load-more,
     * and it is always changed before notifyDataSetChanged is called.
     */
    private List<ProjectFileBean> fileList = new ArrayList<>();
    private RecentUploadAdapter adapter;
    /**
     * Paging state from the latest list response; b reads its page index to pick the next page, so
     * load-more relies on an earlier successful load.
     */
    private PageInfo pageInfo;
    private Dialog deleteDialog;
    private DatePickerDialog2 datePicker;
    /**
     * Date filter sent with each list request. Null means no filter; it is set from the date
     * picker and cleared by the filter clear button.
     */
    private String choiceDate;
    private FileDownloader fileDownloader;
    private RecentUploadSearchFragment searchFragment;

    private Dialog optionsDialog;
    /**
     * Read from the launching intent's project_id extra, 0 when absent, and used in every request
     * URL and in the person picker extras.
     */
    private int projectId;

    /**
     * Row last tapped in the list; the options, delete, send and permission paths all read it, so
     * they must only run after a row tap.
     */
    private ProjectFileBean selectedFile;

    public static final String FILE_ID_KEY = "key_filed_id";
    public static final String USER_NAME_KEY = "key_user_name";

    public static final String CHOOSED_PERSON_KEY = "key_choosed_person";
    private LinearLayout updateLayout;
    private LinearLayout deleteLayout;
    private View msgView;
    private View msgDivider;
    private RecentUploadActivity thisActivity;
    private CustomA2Dialog largeFileDialog;
    private FileSendDialog sendDialog;
    /**
     * Recipients for sending. Replaced by the picker's result list in onActivityResult, cleared on
     * cancel or after a successful send, and trimmed by onSelected.
     */
    private List<CustomSeclectPersonBean.Person> selectedPersons = new ArrayList<>();
    /**
     * Message text kept across the send dialog and picker round trips, so reopening the dialog
     * restores what was typed; reset to null after a successful send.
     */
    private String sendContent;

    /**
     * Builds the photo viewer's list from the loaded rows: file URLs ending in .jpg, .jpeg, .png,
     * .gif or .bmp in any case, from rows whose display URL is non-null, skipping approve values
     * of 2 or above 3. For rows a.jpg (approve 1), b.png (approve 2) and c.gif (approve 0) it
     * returns [a.jpg, c.gif].
     */
    private List<String> getImageUrls() {
        List<String> pictures = new ArrayList<>();
        if (fileList != null) {
            for (int i = 0; i < fileList.size(); i++) {
                ProjectFileBean model = fileList.get(i);
                if (model.getDisplayUrl() != null) {
                    if (model.getFileUrl().toLowerCase().endsWith(".jpg")
                            || model.getFileUrl().toLowerCase().endsWith(".jpeg")
                            || model.getFileUrl().toLowerCase().endsWith(".png")
                            || model.getFileUrl().toLowerCase().endsWith(".gif")
                            || model.getFileUrl().toLowerCase().endsWith(".bmp")) {
                        // Mirrors the txtScan image branch, where approve 2 or above 3 opens in
                        // the PDF viewer, so those rows stay out of the photo list and its indexes
                        // match what the viewer is given.
                        if (model.getFileApprove() > 3 || model.getFileApprove() == 2) {

                        } else {
                            pictures.add(model.getFileUrl());
                        }
                    }
                }
            }
        }
        return pictures;
    }

    /**
     * Wires the title bar, filter and clear buttons, list taps and refresh callbacks, creates the
     * adapter and downloader, then fires the first load; bindViews must have run and projectId
     * must be set first.
     */
    private void setupTitleAndListeners() {
        titleView.setTitleWithRight2(R.drawable.ic_back_blank, R.drawable.search_guarantee_money, "最近上传", "搜索", new TitleViewFormSearch.TitleClickListener() {
            @Override
            public void clickLeft(View v) {
                finish();
            }

            @Override
            public void clickRight1(View v) {

            }

            @Override
            public void clickRight2(View v) {
                // The right-hand search icon opens the search overlay; the first right button has
                // no action.
                toggleSearch(true);
            }
        });
        filterText.setOnClickListener(this);
        clearDateButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);

        // Hands this activity to the refresh layout; its onLoadMore and onRefresh overrides below drive load-more
        // and refresh.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        adapter = new RecentUploadAdapter();
        listView.setAdapter(adapter);
        fileDownloader = new FileDownloader();
        // Type 0 marks the first load, the only type that hands the load error view to the
        // callback.
        requestFileList(0, 1);
    }

    /**
     * Looks up views in activity_recent_upload; it must run after setContentView and before any
     * listener setup.
     */
    private void bindViews() {
        titleView = (TitleViewFormSearch) findViewById(R.id.mTitle);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshView);
        clearDateButton = (TextView) findViewById(R.id.btnDel);
        listView = (ListView) findViewById(R.id.listView);
        filterText = (TextView) findViewById(R.id.txtFilter);
        loadErrorView = findViewById(R.id.loadErrorView);
        emptyView = findViewById(R.id.load_empty_layout);
    }

    //删除请求
    private void postDeleteFile(ProjectFileBean model, String reason) {
        // Posts the delete with the activity's projectId in the URL and the row's own project id,
        // file id, path, URL and name as form params. On success it reloads page 1 as a refresh
        // instead of removing the row locally; on error the toast shows the message.
        OkGo.<String>post(ApiUrls.getProjectFileDeleteUrl(projectId, model.getFileId()))
                .tag(this)
                .params("projectId", model.getProjectId())
                .params("fileId", model.getFileId())
                .params("reason", reason)
                .params("filePath", model.getFilePath())
                .params("fileUrl", model.getFileUrl())
                .params("fileName", model.getFileName())
                .execute(new CustomStringCallBack<String>(this) {
                    @Override
                    public void onDataReceived(String t) {
                        requestFileList(1, 1);
                        showShortToast("删除成功");
                    }

                    @Override
                    public void showError(String message, String errorCode) {
                        showShortToast(message);
                    }
                });
    }

    /**
     * Loads one page of recent uploads for projectId and the current choiceDate. Type 0 is the
     * first load, 1 a refresh of page 1, and 2 a load-more that appends; pageIndex is the page to
     * fetch, starting at 1.
     */
    private void requestFileList(final int type, final int pageIndex) {
        CustomStringCallBack listener;
        OkGo.<String>post(ApiUrls.getRecentUploadFileUrl(projectId + ""))
                .tag(this)
                .params("projectId", projectId)
                .params("choiceDate", choiceDate)
                .params("index", pageIndex)
                .execute(listener = new CustomStringCallBack<String>(this, (type == 0 ? loadErrorView : false)) {
                    @Override
                    public void onDataReceived(String t) {
                        // The response must hold an uploadProjectFiles array and a page object.
                        // Each is serialized back to text and parsed into beans.
                        JSONArray uploadArray = JSON.parseObject(t).getJSONArray("uploadProjectFiles");
                        JSONObject pageObject = JSON.parseObject(t).getJSONObject("page");
                        List<ProjectFileBean> uploadFiles = JSON.parseArray(uploadArray.toString(), ProjectFileBean.class);
                        pageInfo = JSON.parseObject(pageObject.toString(), PageInfo.class);
                        // Load-more keeps the existing rows and appends. Any other type replaces
                        // the list, so a filter change or delete never mixes old rows with new
                        // ones.
                        if (type == 2) {
                            fileList.addAll(uploadFiles);
                            adapter.notifyDataSetChanged();
                        } else {
                            fileList.clear();
                            fileList.addAll(uploadFiles);
                            adapter.notifyDataSetChanged();
                        }
                        // The empty view follows the combined list, so it stays hidden while rows
                        // from any earlier page remain.
                        emptyView.setVisibility(fileList.size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Calls finishLoadMore after a load-more and finishRefresh after a refresh; type 0 calls neither.
                        if (type == 2) {
                            refreshLayout.finishLoadMore();
                        } else if (type == 1) {
                            refreshLayout.finishRefresh();
                        }
                        // setEnableLoadMore gets false once the page reports the last page, and true otherwise,
                        // including when no page has loaded yet.
                        if (pageInfo != null && pageInfo.isIfLastPage()) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                    }

                    @Override
                    public void onReloadClick(View v) {
                        super.onReloadClick(v);
                        // Retries with the same type and page, so a failed first load reloads page
                        // 1 as type 0 again.
                        requestFileList(type, pageIndex);
                    }

                    @Override
                    public void showError(String message, String errorCode) {
                        showShortToast(message);
                    }
                });
    }

    /**
     * Enqueues a system download of url when storage read permission is held. Otherwise it asks
     * for the permission with request code 22222, and the granted branch of
     * onRequestPermissionsResult then downloads the selected row's file URL.
     */
    private void openFileWithPermission(final String url) {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 22222);
        } else {
            com.valsario.jianyitong.util.FileDownloader.enqueueSystemDownload(this, url);
        }
    }

    /**
     * Builds a fresh delete reason dialog on each call. The reason is the checked radio's label,
     * or for radio4 the trimmed free text, and the deletion targets selectedFile.
     */
    private void showDeleteDialog() {
        deleteDialog = new Dialog(this, R.style.custom_dialog);
        final View layout = getLayoutInflater().inflate(R.layout.dialog_doc_files_detail_delete_layout, null);
        deleteDialog.setContentView(layout);
        deleteDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        final XRadioGroup radioGroup = (XRadioGroup) layout.findViewById(R.id.radioGroup);
        final EditText reasonEdit = (EditText) layout.findViewById(R.id.editReson);
        TextView delButton = (TextView) layout.findViewById(R.id.btnDel);
        Button cancelButton = (Button) layout.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        delButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedId = radioGroup.getCheckedRadioButtonId();
                // -1 means no radio in the group is checked.
                if (selectedId == -1) {
                    showShortToast("请选择删除原因");
                    return;
                }
                String reason;
                if (selectedId == R.id.radio4) {
                    reason = reasonEdit.getText().toString().trim();
                } else {
                    RadioButton button = (RadioButton) layout.findViewById(selectedId);
                    reason = button.getText().toString();
                }
                // Only radio4 can reach here with an empty reason, when the text box is blank or
                // holds only whitespace.
                if (reason.length() < 1) {
                    showShortToast("请输入理由");
                    return;
                }
                // The post is sent before the dialog closes; the list refresh happens later, in
                // the delete callback.
                postDeleteFile(selectedFile, reason);
                deleteDialog.dismiss();
                hideSoftInput();
            }
        });
        deleteDialog.show();
    }

    /**
     * Creates the picker once, bounded from 1980-01-01 00:00 to the time of that first call. Each
     * call then preselects the current filter date, or the current time when the label still reads
     * the 筛选 placeholder.
     */
    private void showDatePicker() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = dateFormat.format(new Date());
        if (datePicker == null) {
            datePicker = new DatePickerDialog2(this, new DatePickerDialog2.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String date) {
                    // A chosen date becomes the filter and the label text, shows the clear button,
                    // and reloads page 1.
                    choiceDate = date;
                    filterText.setText(choiceDate);
                    clearDateButton.setVisibility(View.VISIBLE);
                    requestFileList(1, 1);
                }
            }, "1980-01-01 00:00", date);
            datePicker.setCyclic(false);
        }
        // The label doubles as storage for the chosen date, so clearing the filter must reset it
        // to 筛选.
        String currentFiltDate = !filterText.getText().toString().equals("筛选") ? filterText.getText().toString() : date;
        datePicker.show(currentFiltDate);
    }

    /**
     * Inflates the options sheet once and reuses it, then sets visibility for selectedFile on each
     * call. Default files hide delete and send; other files show send and hide update and delete.
     * The sheet's buttons route to onClick.
     */
    private void showOptionsDialog() {
        if (optionsDialog == null) {
            optionsDialog = new Dialog(this, R.style.sheet_dialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_doc_options_layout, null);
            View scan = view.findViewById(R.id.txtScan);
            View delete = view.findViewById(R.id.txtDel);
            msgView = view.findViewById(R.id.txtMsg);
            msgDivider = view.findViewById(R.id.txtMsgBomLine);
            View save = view.findViewById(R.id.txtSave);
            updateLayout = (LinearLayout) view.findViewById(R.id.update_layout);
            deleteLayout = (LinearLayout) view.findViewById(R.id.delLinearLayout);
            View updateText = view.findViewById(R.id.txtUpdate);
            optionsDialog.setContentView(view);
            scan.setOnClickListener(this);
            delete.setOnClickListener(this);
            msgView.setOnClickListener(this);
            save.setOnClickListener(this);
            updateText.setOnClickListener(this);
        }

        if (selectedFile.isIfDefault()) {
            updateLayout.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.GONE);
            msgView.setVisibility(View.GONE);
            msgDivider.setVisibility(View.GONE);
        } else {
            msgView.setVisibility(View.VISIBLE);
            msgDivider.setVisibility(View.VISIBLE);
            updateLayout.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.GONE);
        }
        optionsDialog.show();
    }

    /**
     * true adds a new search fragment to container_framelayout with list type 2. false hides and
     * removes the last one added, so it needs an earlier true call. commitAllowingStateLoss lets
     * the change commit even after the activity's state is saved.
     */
    public void toggleSearch(boolean action) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (action) {
            searchFragment = new RecentUploadSearchFragment();
            transaction.add(R.id.container_framelayout, searchFragment);
            transaction.show(searchFragment);
            searchFragment.setListType(2);
        } else {
            transaction.hide(searchFragment);
            transaction.remove(searchFragment);
            hideSoftInput();
        }
        transaction.commitAllowingStateLoss();
    }

    //发送文件
    public void sendFileToPersons(String content) {
        // Sends the selected file and content to every chosen person. Each user id goes under the
        // repeated userIdList key, with false so the values add up instead of replacing one
        // another. On success, the recipients and stored text are cleared so the next send starts
        // empty.
        HttpParams params = new HttpParams();
        //添加数组参数
        for (int i = 0; i < selectedPersons.size(); i++) {
            params.put("userIdList", selectedPersons.get(i).getUserId(), false);
        }
        OkGo.<BaseResultModel>post(ApiUrls.userMessageSendUrl).tag(this)
                .params(params)
                .params("fileId", selectedFile.getFileId())
                .params("content", content)
                .execute(new CustomJsonCallBack<BaseResultModel>(thisActivity) {
                    @Override
                    public void onDataReceived(BaseResultModel module) {
                        handleResult(module);
                    }

                    @Override
                    public void showError(String message, String errorCode) {
                        showShortToast(message);
                    }

                    public void handleResult(BaseResultModel model) {
                        showShortToast("发送成功");
                        hideSoftInput();
                        selectedPersons.clear();
                        sendContent = null;
                    }
                });
    }

    /**
     * SelectionCallback hook that drops the recipient at index; an empty list is left unchanged,
     * and a non-empty list needs index within its bounds.
     */
    @Override
    public void onSelected(int index) {
        if (selectedPersons.size() > 0) {
            selectedPersons.remove(index);
        }
    }

    /**
     * Renders fileList rows with a ViewHolder kept in each row's tag, so recycled rows skip
     * repeated view lookups.
     */
    private class RecentUploadAdapter extends BaseAdapter {
        class ViewHolder {
            ImageView typeIcon;
            TextView dateText;
            TextView nameText;
        }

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
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.recentlist_item_layout, null);
                holder.typeIcon = (ImageView) convertView.findViewById(R.id.imgType);
                holder.dateText = (TextView) convertView.findViewById(R.id.txtDate);
                holder.nameText = (TextView) convertView.findViewById(R.id.txtName);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ProjectFileBean model = fileList.get(position);
            holder.nameText.setText(model.getFileName());
            // createTime holds milliseconds and is shown as a formatted date.
            holder.dateText.setText(FormatUtils.formatMillisAsDate(model.getCreateTime()));
            // localFileType picks the icon: 1 folder, 2 passes the file URL and icon view to the
            // Glide chain, 3 doc, 4 pdf, 5 spreadsheet, 6 other. Any other value leaves the icon a
            // recycled row showed last.
            switch (model.getLocalFileType()) {
                case 1:
                    holder.typeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_type_folder));
                    break;
                case 2:
                    com.bumptech.glide.Glide.with(RecentUploadActivity.this).load(model.getFileUrl()).into(holder.typeIcon);
                    break;
                case 3:
                    holder.typeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_type_doc));
                    break;
                case 4:
                    holder.typeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_type_pdf));
                    break;
                case 5:
                    holder.typeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_type_elsx));
                    break;
                case 6:
                    holder.typeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_type_others));
                    break;
            }
            return convertView;
        }
    }

    /**
     * Load-more callback: asks for the page after the last one received, so a page index of 3
     * fetches page 4 and appends it.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestFileList(2, pageInfo == null ? 1 : (pageInfo.getPageIndex() + 1));
    }

    /**
     * Pull-to-refresh callback: reloads page 1 with the current date filter and replaces the list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestFileList(1, 1);
    }

    /**
     * Looks up the file's download URL by id, then hands it to FileDownloader without a name; used
     * for the save option and for files too large to view online.
     */
    public void downloadFile(int fileId) {
        OkGo.<ProjectFileDownloadBean>post(ApiUrls.getFileUrlAndSuffixUrl(projectId))
                .params("fileId", fileId)
                .execute(new CustomJsonCallBack<ProjectFileDownloadBean>(this) {
                    @Override
                    public void onDataReceived(ProjectFileDownloadBean module) {
                        handleDownload(module);
                    }

                    @Override
                    public void showError(String message, String errorCode) {
                        showShortToast(message);
                    }

                    private void handleDownload(ProjectFileDownloadBean model) {
                        showShortToast("开始下载...请在通知栏查看详情");
                        fileDownloader.startDownload(thisActivity, model.getFileUrl());
                    }
                });
    }

    /**
     * Same URL lookup as downloadFile, but downloads under fileName; hasSuffix is passed through,
     * true only for type 6 files and false for documents.
     */
    public void downloadAndOpenFile(int fileId, final String fileName, final boolean hasSuffix) {
        OkGo.<ProjectFileDownloadBean>post(ApiUrls.getFileUrlAndSuffixUrl(projectId))
                .params("fileId", fileId)
                .execute(new CustomJsonCallBack<ProjectFileDownloadBean>(this) {
                    @Override
                    public void onDataReceived(ProjectFileDownloadBean module) {
                        handleDownload(module);
                    }

                    private void handleDownload(ProjectFileDownloadBean file) {
                        showShortToast("开始下载...请在通知栏查看详情");
                        fileDownloader.startDownloadWithName(thisActivity, file.getFileUrl(), fileName, hasSuffix);
                    }

                    @Override
                    public void showError(String message, String errorCode) {
                        showShortToast(message);
                    }
                });
    }

    /**
     * Request code 1 is the person picker; a null result intent returns early and leaves the
     * previous recipients unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data == null) {
                return;
            }

            // The picker's list replaces the recipients outright. The picker is always launched
            // with the current list, so its result can carry earlier picks along with new ones.
            selectedPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
            List<String> persons = new ArrayList<>();
            for (int i = 0; i < selectedPersons.size(); i++) {
                persons.add(selectedPersons.get(i).getUserName());
            }
            // Reopens the send dialog with the chosen names and the saved text. Type 1 sends, -1
            // clears the recipients, and any other value goes back to the picker with request code
            // 1, looping through here again.
            sendDialog = new FileSendDialog(this, persons, sendContent, new FileSendDialog.OnSendListener() {
                @Override
                public void onResult(int type, String content) {
                    sendContent = content;
                    //发送
                    if (type == 1) {
                        sendFileToPersons(content);
                    } else if (type == -1) {
                        selectedPersons.clear();
                    } else {
                        Intent intent = new Intent(thisActivity, CustomSeclectPersonActivity.class);
                        intent.putExtra("titleName", "发送人员选择");
                        intent.putExtra("projectId", Long.valueOf(projectId));
                        intent.putExtra("type", 2);
                        intent.putExtra("selectedPerson", (Serializable) selectedPersons);
                        startActivityForResult(intent, 1);
                    }
                }
            });
            sendDialog.setCallback(thisActivity);
            sendDialog.show();
        }
    }

    /**
     * Handles the title, filter, clear filter and options sheet buttons; the sheet's cases act on
     * selectedFile and close the sheet.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchLayout:
                toggleSearch(true);
                break;
            case R.id.txtFilter:
                showDatePicker();
                break;
            // Clears the date filter: hides the clear button, restores the placeholder label and
            // reloads page 1.
            case R.id.btnDel:
                clearDateButton.setVisibility(View.GONE);
                choiceDate = null;
                filterText.setText("筛选");
                requestFileList(1, 1);
                break;
            case R.id.txtScan:
                // Preview depends on localFileType; type 1 folders do nothing here except close
                // the sheet.
                switch (selectedFile.getLocalFileType()) {
                    case 3:
                    case 4:
                    case 5:
                        // Files over 30 MB are never opened online; the user is offered a download
                        // instead.
                        if (selectedFile.isIfGreaterThan30MB()) {
                            showLargeFileDialog(selectedFile.getFileId());
                        } else {
                            // Only a display URL ending in .pdf opens in the PDF viewer. A blank
                            // display URL, or any other one, falls back to downloading under the
                            // file name.
                            if (!CommonUtils.isNotBlank(selectedFile.getDisplayUrl())) {
                                downloadAndOpenFile(selectedFile.getFileId(), selectedFile.getFileName(), false);
                            } else if (selectedFile.getDisplayUrl().endsWith(".pdf")) {
                                Intent pdfIntent = new Intent(this, PdfSigntureActivity.class);
                                pdfIntent.putExtra("file_path", selectedFile.getDisplayUrl());
                                pdfIntent.putExtra("title", selectedFile.getFileName());
                                startActivity(pdfIntent);
                            } else {
                                downloadAndOpenFile(selectedFile.getFileId(), selectedFile.getFileName(), false);
                            }
                        }
                        break;
                    case 2:
                        // Images with approve 2 or above 3 open from their display URL in the PDF
                        // viewer, matching the rows getImageUrls skips.
                        if (selectedFile.getFileApprove() > 3 || selectedFile.getFileApprove() == 2) {
                            if (selectedFile.isIfGreaterThan30MB()) {
                                showLargeFileDialog(selectedFile.getFileId());
                            } else {
                                Intent pdfIntent = new Intent(this, PdfSigntureActivity.class);
                                pdfIntent.putExtra("file_path", selectedFile.getDisplayUrl());
                                pdfIntent.putExtra("title", selectedFile.getFileName());
                                startActivity(pdfIntent);
                            }
                        } else {
                            Intent intent = new Intent(this, PhotoActivity.class);
                            // The viewer gets the index of this file's URL in getImageUrls; a row
                            // with a null display URL is absent from that list, so indexOf gives
                            // -1.
                            int index = getImageUrls().indexOf(selectedFile.getFileUrl());
                            intent.putExtra("ID", index);
                            intent.putExtra("list", (Serializable) getImageUrls());
                            startActivity(intent);
                        }
                        break;
                    case 6:
                        downloadAndOpenFile(selectedFile.getFileId(), selectedFile.getFileName(), true);
                        break;
                }
                optionsDialog.dismiss();
                break;
            case R.id.txtDel:
                showDeleteDialog();
                optionsDialog.dismiss();
                break;
            case R.id.txtMsg:
                optionsDialog.dismiss();

                // Opens the send dialog with no names yet. -1 clears the recipients and closes it;
                // anything else launches the person picker for request code 1 with the current
                // recipients.
                sendDialog = new FileSendDialog(this, null, sendContent, new FileSendDialog.OnSendListener() {
                    @Override
                    public void onResult(int type, String content) {
                        sendContent = content;
                        if (type == -1) {
                            selectedPersons.clear();
                            sendDialog.dismiss();
                        } else {
                            Intent intent = new Intent(thisActivity, CustomSeclectPersonActivity.class);
                            intent.putExtra("titleName", "发送人员选择");
                            intent.putExtra("projectId", Long.valueOf(projectId));
                            intent.putExtra("type", 2);
                            intent.putExtra("selectedPerson", (Serializable) selectedPersons);
                            startActivityForResult(intent, 1);
                        }
                    }
                });
                sendDialog.setCallback(thisActivity);
                sendDialog.show();

                break;
            case R.id.txtSave:
                downloadFile(selectedFile.getFileId());
                optionsDialog.dismiss();
                break;
            case R.id.txtUpdate:
                // Opens TemplateActivity with operationType 2 for the selected file's id, using
                // its name both as file name and title.
                Intent intent = new Intent(this, TemplateActivity.class);
                intent.putExtra("fileId", selectedFile.getFileId());
                intent.putExtra("operationType", 2);
                intent.putExtra("fileName", selectedFile.getFileName());
                intent.putExtra("titleName", selectedFile.getFileName());
                startActivity(intent);
                optionsDialog.dismiss();
                break;
        }
    }

    /**
     * projectId must be read before setupTitleAndListeners, which fires the first request with it;
     * thisActivity lets the inner callbacks and dialogs refer to this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_upload);
        thisActivity = this;
        projectId = getIntent().getIntExtra("project_id", 0);
        bindViews();
        setupTitleAndListeners();
    }

    /**
     * Stores the tapped row for every later option handler, then opens the options sheet for any
     * file type.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedFile = fileList.get(position);
        if (selectedFile.getLocalFileType() == 6) {
            showOptionsDialog();
        } else {
            showOptionsDialog();
        }
    }

    /**
     * A grant for request 22222 downloads selectedFile's URL; any other outcome, including other
     * request codes, shows the permission-denied toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 22222 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            com.valsario.jianyitong.util.FileDownloader.enqueueSystemDownload(this, selectedFile.getFileUrl());
        } else {
            showShortToast("权限被禁用，请修改权限设置");
        }
    }

    public FileDownloader getFileDownloader() {
        return this.fileDownloader;
    }

    public int getProjectId() {
        return projectId;
    }

    /**
     * Builds a new prompt on each call saying the file is over 30 MB; confirm starts downloadFile
     * for fileId and cancel only dismisses.
     */
    public void showLargeFileDialog(final int fileId) {
        largeFileDialog = new CustomA2Dialog(this);
        largeFileDialog.setTitleText("提示");
        largeFileDialog.setAllTexts("该文件超过30M，暂不支持在线查看，请下载后查看", "取消", "立即下载");
        largeFileDialog.setListener(new CustomA2Dialog.ButtonClickListener() {
            @Override
            public void onCancelClick(View v) {
                largeFileDialog.dismiss();
            }

            @Override
            public void onConfirmClick(View v) {
                downloadFile(fileId);
            }
        });

        largeFileDialog.show();
    }
}
