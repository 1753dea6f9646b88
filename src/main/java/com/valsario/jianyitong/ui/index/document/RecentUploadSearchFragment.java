/*
 * Implements a search page hosted by RecentUploadActivity: each change to the search box resets
 * paging and sends a name query for project files, and the results fill a ListView one page at a
 * time. Tapping a folder opens its detail screen. Tapping any other file stores it in selectedFile
 * and opens a reusable options sheet, whose handlers can view, delete with a reason, send a
 * message to chosen people, or save that file. Paging state (searchText, pageIndex, pageInfo) is
 * shared between fetchFiles and the refresh callbacks. The message draft and chosen people
 * (sendMessage, selectedPersons) persist across round trips between FileSendDialog and the person
 * picker. Every method starts with a PatchProxy guard: when PatchProxy.isSupport returns true, the
 * body is skipped and PatchProxy.accessDispatch supplies the result.
 */
package com.valsario.jianyitong.ui.index.document;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.FileSendDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.FileUrlBean;
import com.valsario.jianyitong.model.PageInfo;
import com.valsario.jianyitong.model.ProjectFileBean;
import com.valsario.jianyitong.model.ProjectFileDownloadBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.common.RxBaseFragment;
import com.valsario.jianyitong.ui.index.document.newProject.RecentUploadActivity;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.FileDownloader;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.XRadioGroup;

import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for list taps, clicks inside the options sheet, permission results, the
 * two refresh-layout callbacks onLoadMore and onRefresh, and FileSendDialog's SelectionCallback, so most user
 * actions come back into this one class.
 */
public class RecentUploadSearchFragment extends RxBaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, OnRefreshListener, SelectionCallback {

    public static final String KEY_CHOOSED_PERSON = "key_choosed_person";
    public static final String KEY_FILED_ID = "key_filed_id";
    public static final String KEY_USER_NAME = "key_user_name";
    /**
     * Static field that every method passes to PatchProxy.isSupport together with its own numeric
     * id; anonymous inner classes pass their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 展示搜索结果的列表
     */
    private ListView searchList;
    /**
     * 搜索输入框
     */
    private EditText searchEdit;
    /**
     * 取消搜索按钮
     */
    private TextView searchButton;

    /**
     * The adapter reads this list directly. It is only changed in place (clear/addAll) and never
     * reassigned, so the adapter's view of it stays current.
     */
    private List<ProjectFileBean> fileList = new ArrayList<>();
    private FileListAdapter fileAdapter;

    /**
     * Sent to the server as the query "type" and as a URL argument. Value 3 disables item taps,
     * and only value 2 makes getView build rows, so setListType must be called before the first
     * query and render.
     */
    private int listType = 0;
    private RefreshLayout refreshLayout;
    /**
     * The last "page" block parsed from a search response. onFinish reads it to decide the
     * argument it passes to refreshLayout.setEnableLoadMore.
     */
    private PageInfo pageInfo;
    /**
     * Holds the number of the last page that loaded successfully. It only advances inside
     * onDataReceived, so a failed load-more request leaves it unchanged and the next attempt asks
     * for the same page again.
     */
    private int pageIndex = 1;  //默认pageIndex为1
    /**
     * The keyword from the latest applySearchText call. Refresh, load-more and the reload after a
     * delete all reuse it instead of reading the EditText.
     */
    private String searchText;  //全局搜索字符串

    /**
     * Supplies the project id, toggleSearch and the download helper. It is set by a cast in
     * onAttach, so hosting this fragment in any other activity throws ClassCastException there.
     */
    private RecentUploadActivity parentActivity;
    /**
     * Built lazily on first use in showOptionsDialog and then reused for every file. Its rows must
     * have their visibility reset on each show.
     */
    private Dialog optionsDialog;

    /**
     * Set in onItemClick just before the options sheet opens. The view, delete, send, save and
     * permission-result paths all read this field instead of taking a parameter.
     */
    private ProjectFileBean selectedFile; //当前点击的文件
    /**
     * The URL that downloadFile was asked to save while write permission was still missing.
     */
    private String pendingDownloadUrl;
    /**
     * These three views live inside optionsDialog and are hidden or shown per file in
     * showOptionsDialog.
     */
    private View deleteLayout;
    private View msgView, msgDivider;

    private FileSendDialog sendDialog;
    /**
     * Carries the draft text from one FileSendDialog to the next across the person-picker round
     * trip. It is reset to null only after a successful send.
     */
    private String sendMessage;  //发送消息时的输入内容
    /**
     * Replaced by the picker result in onActivityResult and passed back to the picker as its
     * preselection. Its user ids go into the send request. It is cleared on cancel, on a
     * successful send, or one entry at a time through onSelected.
     */
    private List<CustomSeclectPersonBean.Person> selectedPersons = new ArrayList<>();
    private ImageView clearImage;

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 8900, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 8900, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        // Keeps the host activity for later use by onClick, fetchFiles, deleteFile, saveFile and
        // downloadAndOpen.
        parentActivity = parentActivity = (RecentUploadActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8901, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8901, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Only looks up the views here. Adapter, listeners and observers are attached later in
        // onActivityCreated, once these references exist.
        View root = inflater.inflate(R.layout.recentupload_fragment, null);
        searchList = root.findViewById(R.id.searchList);
        searchEdit = root.findViewById(R.id.editSearch);
        searchButton = root.findViewById(R.id.btnSearch);
        // Cast to RefreshLayout because the refresh calls made on this field use that type's methods.
        refreshLayout = (RefreshLayout) root.findViewById(R.id.refreshView);
        clearImage = root.findViewById(R.id.cleanPasswordImg);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8902, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8902, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // The adapter is created after onCreateView, so searchList is already set when it is
        // attached.
        fileAdapter = new FileListAdapter();
        searchList.setAdapter(fileAdapter);

        searchList.setOnItemClickListener(this);
        searchButton.setOnClickListener(this);
        // Hands this fragment to refreshLayout twice, through setOnLoadMoreListener and setOnRefreshListener. The fragment implements
        // both onLoadMore and onRefresh, which route to loadFilesPage(2) and loadFilesPage(1) respectively.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        //弹出键盘
        showSearchKeyboard();

        // Each value emitted here rereads the EditText instead of using the emitted content, then
        // starts a fresh page-1 search through applySearchText.
        RxTextView.textChanges(searchEdit)
                .subscribe(new SimpleObserver<CharSequence>() {
                    @Override
                    public void onNext(CharSequence content) {
                        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, 8933, new Class[]{CharSequence.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{content}, this, changeQuickRedirect, false, 8933, new Class[]{CharSequence.class}, Void.TYPE);
                            return;
                        }
                        String keyword = searchEdit.getText().toString();
                        applySearchText(keyword);
                    }
                });

        //有输入内容且获得焦点时显示清除按钮
        Observable
                .combineLatest(RxTextView.textChanges(searchEdit), com.jakewharton.rxbinding4.view.RxView.focusChanges(searchEdit), new BiFunction<CharSequence, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence charSequence, Boolean aBoolean) {
                        if (PatchProxy.isSupport(new Object[]{charSequence, aBoolean}, this, changeQuickRedirect, false, 8948, new Class[]{CharSequence.class, Boolean.class}, Boolean.class)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{charSequence, aBoolean}, this, changeQuickRedirect, false, 8948, new Class[]{CharSequence.class, Boolean.class}, Boolean.class);
                        }
                        // Worked example: text "abc" with true gives true, so the icon shows.
                        // Empty text gives false whatever the Boolean is, so the icon is hidden.
                        return !TextUtils.isEmpty(charSequence) && aBoolean;
                    }
                })
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (PatchProxy.isSupport(new Object[]{aBoolean}, this, changeQuickRedirect, false, 8946, new Class[]{Boolean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{aBoolean}, this, changeQuickRedirect, false, 8946, new Class[]{Boolean.class}, Void.TYPE);
                            return;
                        }
                        if (aBoolean) {
                            clearImage.setVisibility(View.VISIBLE);
                        } else {
                            clearImage.setVisibility(View.GONE);
                        }
                    }
                });

        clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8950, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8950, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Only empties the box. applySearchText with an empty string resets pageIndex but
                // sends no request, so the previous results stay in the list.
                searchEdit.setText("");
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8909, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8909, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The search button and the four rows of the options sheet all share this listener. The
        // row listeners are attached in showOptionsDialog.
        switch (view.getId()) {
            case R.id.btnSearch:
                // btnSearch asks the parent activity to leave search mode by calling
                // toggleSearch(false); it does not run a query.
                parentActivity.toggleSearch(false);
                break;
            case R.id.txtScan:  //点击直接查看
                //根据文件类型来调用 pdf/doc等查看器
                int fileType = this.selectedFile.getLocalFileType();
                switch (fileType) {
                    case 6:  //其他类型文件下载后查看
                        // Type 6 has no viewer, so the real URL is fetched first and then
                        // downloaded with open set to true.
                        downloadAndOpen(selectedFile.getFileId(), selectedFile.getFileName(), true);
                        break;
                    case 4:
                    case 5:
                    case 3:
                        // Doc, pdf and spreadsheet files are all passed to PdfSigntureActivity by
                        // their display URL, with the file name as the title.
                        Intent intent = new Intent(getActivity(), PdfSigntureActivity.class);
                        intent.putExtra("file_path", selectedFile.getDisplayUrl());
                        intent.putExtra("title", selectedFile.getFileName());
                        startActivity(intent);
                        break;
                    case 2:   //图片
                        // Approval states 0, 1 and 3 open the raw image in the gallery. Any other
                        // state except -1 opens the display URL in PdfSigntureActivity, the same
                        // way documents are opened.
                        if (this.selectedFile.getFileApprove() == 0 || this.selectedFile.getFileApprove() == 1 || this.selectedFile.getFileApprove() == 3) {
                            Intent photoIntent = new Intent(getActivity(), PhotoActivity.class);
                            // Worked example: if the image URLs are [a.jpg, b.png] and b.png was
                            // tapped, ID is 1. A URL not in the list gives -1.
                            int id = getImageUrls().indexOf(selectedFile.getFileUrl());
                            photoIntent.putExtra("ID", id);
                            photoIntent.putExtra("list", (Serializable) getImageUrls());
                            startActivity(photoIntent);
                        } else if (this.selectedFile.getFileApprove() == -1) {
                        } else {
                            Intent pdfIntent = new Intent(getActivity(), PdfSigntureActivity.class);
                            pdfIntent.putExtra("file_path", selectedFile.getDisplayUrl());
                            pdfIntent.putExtra("title", selectedFile.getFileName());
                            startActivity(pdfIntent);
                        }
                        break;
                }
                // Dismissed after every file type, including those for which nothing was opened.
                optionsDialog.dismiss();
                break;
            case R.id.txtDel:
                // The delete-reason dialog is opened first, then the options sheet is closed
                // behind it.
                showDeleteDialog();
                optionsDialog.dismiss();
                break;
            case R.id.txtMsg:  //发送消息
                optionsDialog.dismiss();

                // The first send dialog has no user names yet (null) but keeps any earlier draft.
                sendDialog = new FileSendDialog(getActivity(), null, sendMessage,
                        new FileSendDialog.OnSendListener() {
                            @Override
                            public void onResult(int resultCode, String msg) {
                                if (PatchProxy.isSupport(new Object[]{resultCode, msg}, this, changeQuickRedirect, false, 8951, new Class[]{int.class, String.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{resultCode, msg}, this, changeQuickRedirect, false, 8951, new Class[]{int.class, String.class}, Void.TYPE);
                                    return;
                                }
                                //选择人员 包装一个selectedpeson回dialog
                                sendMessage = msg;
                                Intent intent = new Intent(getActivity(), CustomSeclectPersonActivity.class);
                                intent.putExtra("titleName", "发送人员选择");
                                intent.putExtra("projectId", Long.valueOf(parentActivity.getProjectId()));
                                intent.putExtra("type", 2);
                                // The current selection goes to the picker so that previously
                                // chosen people start out preselected.
                                intent.putExtra("selectedPerson", (Serializable) selectedPersons);
                                startActivityForResult(intent, 1);
                            }
                        });
                // Registers the fragment as SelectionCallback, so removing a name in the dialog
                // reaches onSelected and shrinks selectedPersons.
                sendDialog.setCallback(RecentUploadSearchFragment.this);
                sendDialog.show();


                break;
            case R.id.txtSave:  //另存
                // saveFile looks up the server URL for selectedFile and hands it to downloadFile.
                saveFile();
                optionsDialog.dismiss();
                break;
        }
    }

    //获取列表中所有图片的URL
    private List<String> getImageUrls() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8914, null, List.class)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8914, null, List.class);
        }
        // Builds image URLs in fileList order, so the indexOf position computed in onClick lines
        // up with the gallery's page order.
        List<String> urls = new ArrayList<>();
        if (fileList != null) {
            for (ProjectFileBean fileBean : fileList) {
                String extension = getFileExtension(fileBean.getFileUrl());
                // The comparison ignores case: "photo.JPG" gives "JPG", which lowercases to "jpg"
                // and is kept. Only these five extensions count as images.
                if (extension.toLowerCase().equals("jpg")
                        || extension.toLowerCase().equals("jpeg")
                        || extension.toLowerCase().equals("png")
                        || extension.toLowerCase().equals("bmp")
                        || extension.toLowerCase().equals("gif")
                ) {
                    urls.add(fileBean.getFileUrl());
                }
            }
        }
        return urls;
    }

    private String getFileExtension(String fileUrl) {
        if (PatchProxy.isSupport(new Object[]{fileUrl}, this, changeQuickRedirect, false, 8905, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{fileUrl}, this, changeQuickRedirect, false, 8905, new Class[]{String.class}, String.class);
        }
        String extension = null;
        // Splits on a literal dot (the regex escape is needed because a bare dot matches any
        // character) and keeps the last piece. Example: "dir/report.v2.pdf" gives "pdf".
        String[] split = fileUrl.split("\\.");
        if (split.length > 1) {
            // Without any dot, split yields one element and the method returns null.
            extension = split[split.length - 1];
        }
        return extension;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 8904, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 8904, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // In list type 3, taps are ignored entirely.
        if (listType == 3) {
            return;
        }
        // Uses getFileType, not getLocalFileType. A value of 1 opens the folder detail screen with
        // the project id and the folder's id, path and name.
        if (fileList.get(position).getFileType() == 1) {
            Intent intent = new Intent(getActivity(), FilesDetailActivity.class);
            intent.putExtra("key_project_id", parentActivity.getProjectId());
            intent.putExtra("key_file_id", fileList.get(position).getFileId());
            intent.putExtra("key_file_path", fileList.get(position).getFilePath());
            intent.putExtra("key_folder_name", fileList.get(position).getFileName());
            startActivity(intent);
        } else {
            //显示底部弹窗选项
            selectedFile = fileList.get(position);
            showOptionsDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 8916, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 8916, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 11111 is the request code passed in downloadFile. On grant, the retried download takes
        // its URL from pendingDownloadUrl, saved in downloadFile.
        if (requestCode == 11111 && (grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            FileDownloader.enqueueSystemDownload(getActivity(), pendingDownloadUrl);
        } else {
            // Any other outcome, including a different request code or an empty result array,
            // produces the permission toast.
            showShortToast("权限被禁用，请修改权限设置");
        }
    }

    /**
     * 根据搜索内容请求接口，获取结果
     *
     * @param pageType
     * @param keyWord
     * @param index
     */
    private void fetchFiles(final int pageType, final String keyWord, final int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageType), keyWord, new Integer(index)}, this, changeQuickRedirect, false, 8923, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageType), keyWord, new Integer(index)}, this, changeQuickRedirect, false, 8923, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // pageType 0 is a typed search, 1 reloads page 1 (refresh or after a delete), 2 loads the
        // next page. The callback's second argument is true only for a typed search.
        CustomStringCallBack callBack = new CustomStringCallBack<String>(getActivity(), pageType == 0) {
            @Override
            public void onDataReceived(String data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8941, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8941, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                if (!TextUtils.equals(keyWord, searchText)) {
                    return;
                }
                try {
                    // The response body is expected to hold a "projectFile" array and a "page"
                    // object. The page object is serialized back to text and parsed into PageInfo.
                    JSONArray fileJson = JSON.parseObject(data).getJSONArray("projectFile");
                    pageInfo = JSON.parseObject(JSON.parseObject(data).getJSONObject("page").toString(), PageInfo.class);
                    // Types 0 and 1 replace the list and types 2 appends. In both branches
                    // pageIndex is set only after parsing succeeded.
                    if (pageType == 1 || pageType == 0) {
                        List<ProjectFileBean> files = JSON.parseArray(fileJson.toString(), ProjectFileBean.class);
                        replaceFiles(files);
                        pageIndex = index;
                    } else {
                        List<ProjectFileBean> files = JSON.parseArray(fileJson.toString(), ProjectFileBean.class);
                        appendFiles(files);
                        pageIndex = index;
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onReloadClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8940, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8940, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                super.onReloadClick(v);
                // Reload repeats the exact same query, with the same page type, keyword and page
                // number.
                fetchFiles(pageType, keyWord, index);
            }

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 8943, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 8943, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // The toast shows msg as its text; code is not displayed.
                showShortToast(msg);
            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8942, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8942, null, Void.TYPE);
                    return;
                }
                super.onFinish();
                // Calls refreshLayout.finishLoadMore() for a load-more and refreshLayout.finishRefresh() for a refresh. A
                // typed search (type 0) calls neither.
                if (pageType == 2) {
                    refreshLayout.finishLoadMore();
                } else if (pageType == 1) {
                    refreshLayout.finishRefresh();
                }

                //最后一页则不显示加载更多
                if (pageInfo != null && pageInfo.isIfLastPage()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        };
        // The project id and listType go both into the URL and into the form fields. tag(this)
        // groups the request under this fragment in OkGo.
        PostRequest postRequest = OkGo.<String>post(ApiUrls.getProjectFileFuzzyQueryUrl(String.valueOf(parentActivity.getProjectId()), listType)).tag(this);
        postRequest.params("projectId", parentActivity.getProjectId());
        postRequest.params("fileName", keyWord);
        postRequest.params("type", listType);
        // index is the page number, starting at 1 for a new search or refresh.
        postRequest.params("index", index)
                .execute(callBack);
    }

    private void downloadFile(String fileUrl) {
        if (PatchProxy.isSupport(new Object[]{fileUrl}, this, changeQuickRedirect, false, 8915, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fileUrl}, this, changeQuickRedirect, false, 8915, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // When write permission is missing, the download does not start here. The request result
        // arrives in onRequestPermissionsResult, which downloads the fileUrl saved here.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            pendingDownloadUrl = fileUrl;
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    11111);  //请求读写权限
        } else {
            FileDownloader.enqueueSystemDownload(getActivity(), fileUrl);
        }
    }

    /**
     * 追加查询列表
     *
     * @param addList
     */
    private void appendFiles(List<ProjectFileBean> addList) {
        if (PatchProxy.isSupport(new Object[]{addList}, this, changeQuickRedirect, false, 8919, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{addList}, this, changeQuickRedirect, false, 8919, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Appends to the current list, so a load-more keeps earlier pages on screen.
        fileList.addAll(addList);
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * 替换查询列表
     */
    private void replaceFiles(List<ProjectFileBean> filesList) {
        if (PatchProxy.isSupport(new Object[]{filesList}, this, changeQuickRedirect, false, 8918, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{filesList}, this, changeQuickRedirect, false, 8918, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Clears first, so a new keyword or refresh never mixes old results with new ones.
        fileList.clear();
        fileList.addAll(filesList);
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * 显示删除理由dialog
     */
    private void showDeleteDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8921, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8921, null, Void.TYPE);
            return;
        }
        final Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        View dialogView = getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_doc_files_detail_delete_layout, null);
        dialog.setContentView(dialogView);
        // Keeps the keyboard down when the dialog opens, even though the dialog contains a text
        // field.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        final XRadioGroup group = dialogView.findViewById(R.id.radioGroup);
        final EditText reasonText = dialogView.findViewById(R.id.editReson);
        Button btnDelete = dialogView.findViewById(R.id.btnDel);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8935, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8935, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                dialog.dismiss();
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8936, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8936, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                String reson;
                // -1 means no radio button is checked, so deletion is refused until the user picks
                // a reason.
                int checkedId = group.getCheckedRadioButtonId();
                if (checkedId == -1) {
                    showShortToast("请选择删除原因");
                    return;
                } else if (checkedId == R.id.radio4) {   //输入原因
                    reson = reasonText.getText().toString().trim();
                } else {
                    // For preset choices, the label of the checked button is sent as the reason.
                    RadioButton button = dialogView.findViewById(checkedId);
                    reson = button.getText().toString();
                }
                if (reson.length() < 1) {
                    showShortToast("请输入理由");
                    return;
                }
                // Deletes the file held in selectedFile. The dialog stays open on any validation
                // failure and closes only here.
                deleteFile(selectedFile, reson);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 显示文件选项dialog
     */
    private void showOptionsDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8920, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8920, null, Void.TYPE);
            return;
        }
        // The sheet and its row listeners are created once and then reused for later taps.
        if (optionsDialog == null) {
            optionsDialog = new Dialog(getActivity(), R.style.sheet_dialog);
            View view = getActivity().getLayoutInflater()
                    .inflate(R.layout.dialog_doc_options_layout, null);
            View scanView = view.findViewById(R.id.txtScan);
            View delView = view.findViewById(R.id.txtDel);
            deleteLayout = view.findViewById(R.id.delLinearLayout);
            msgView = view.findViewById(R.id.txtMsg);
            msgDivider = view.findViewById(R.id.txtMsgBomLine);
            View trnsView = view.findViewById(R.id.txtSave);
            optionsDialog.setContentView(view);
            scanView.setOnClickListener(this);
            delView.setOnClickListener(this);
            msgView.setOnClickListener(this);
            trnsView.setOnClickListener(this);
        }
        /*根据是否默认文档来确认选项*/
        if (selectedFile.isIfDefault()) {   //默认文档
            deleteLayout.setVisibility(View.GONE);
            msgView.setVisibility(View.GONE);
            msgDivider.setVisibility(View.GONE);
        } else {
            deleteLayout.setVisibility(View.VISIBLE);
            msgView.setVisibility(View.VISIBLE);
            msgDivider.setVisibility(View.VISIBLE);
        }
        optionsDialog.show();
    }

    /**
     * 弹出键盘
     */
    public void showSearchKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8903, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8903, null, Void.TYPE);
            return;
        }
        // Focus must be on the EditText before the keyboard is requested, so typed input lands in
        // the search box.
        searchEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard, so calling this while the keyboard is already shown
        // hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 获取文件预览地址并打开预览
     *
     * @param previewFileId 预览文件id
     */
    public void previewFile(int previewFileId, final String name) {
        if (PatchProxy.isSupport(new Object[]{new Integer(previewFileId), name}, this, changeQuickRedirect, false, 8922, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(previewFileId), name}, this, changeQuickRedirect, false, 8922, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        } else {
            // Example: previewFileId 42 produces ApiUrls.tableTwoUrl followed by "42/preview".
            String url = ApiUrls.tableTwoUrl + previewFileId + "/preview";
            OkGo.<FileUrlBean>post(url)
                    .tag(this)
                    .execute(new CustomJsonCallBack<FileUrlBean>(getActivity()) {
                        @Override
                        public void onDataReceived(FileUrlBean data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8939, new Class[]{FileUrlBean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8939, new Class[]{FileUrlBean.class}, Void.TYPE);
                                return;
                            }
                            openPreview(data);
                        }

                        void openPreview(FileUrlBean data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8937, new Class[]{FileUrlBean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8937, new Class[]{FileUrlBean.class}, Void.TYPE);
                                return;
                            }
                            Intent previewIntent = new Intent(getActivity(), PdfSigntureActivity.class);
                            // The preview address is the string form of the response's data field.
                            // name comes from the outer method's parameter, which is why it must
                            // be final.
                            previewIntent.putExtra("file_path", data.getData().toString());
                            previewIntent.putExtra("title", name);
                            startActivity(previewIntent);
                        }

                        @Override
                        public void showError(String msg, String code) {
                            if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 8938, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 8938, new Class[]{String.class, String.class}, Void.TYPE);
                            } else {
                                showShortToast(msg);
                            }
                        }
                    });

        }
    }

    private void applySearchText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 8917, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 8917, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The text is stored and the page reset to 1 even when the box is empty, so refresh and
        // load-more afterwards use the new value.
        searchText = text;
        pageIndex = 1;
        // An empty string sends no request. The list keeps showing the previous results.
        if (!TextUtils.isEmpty(searchText)) {
            fetchFiles(0, searchText, pageIndex);
        }
    }

    private void deleteFile(final ProjectFileBean fileBean, String reason) {
        if (PatchProxy.isSupport(new Object[]{fileBean, reason}, this, changeQuickRedirect, false, 8924, new Class[]{ProjectFileBean.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fileBean, reason}, this, changeQuickRedirect, false, 8924, new Class[]{ProjectFileBean.class, String.class}, Void.TYPE);
            return;
        }
        // The URL uses the parent activity's project id, while the projectId form field uses the
        // id stored on the file bean.
        OkGo.<String>post(ApiUrls.getProjectFileDeleteUrl(parentActivity.getProjectId(), fileBean.getFileId()))
                .tag(this)
                .params("projectId", fileBean.getProjectId())
                .params("fileId", fileBean.getFileId())
                .params("reason", reason)
                .params("filePath", fileBean.getFilePath())
                .params("fileUrl", fileBean.getFileUrl())
                .params("fileName", fileBean.getFileName())
                .execute(new CustomStringCallBack<String>(getActivity()) {
                    @Override
                    public void onDataReceived(String data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8944, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8944, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        // After a delete, page 1 of the same search is reloaded with type 1, so
                        // the list is replaced and paging starts over.
                        fetchFiles(1, searchText, 1);
                        showShortToast("删除成功");
                    }

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 8945, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 8945, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showShortToast(msg);
                    }
                });
    }

    /**
     * 保存
     */
    public void saveFile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8911, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8911, null, Void.TYPE);
            return;
        }
        // Only the file id is sent. The server's answer supplies the download URL.
        PostRequest postRequest = OkGo.<ProjectFileDownloadBean>post(ApiUrls.getFileUrlAndSuffixUrl(parentActivity.getProjectId())).params("fileId", selectedFile.getFileId());
        postRequest.execute(new CustomJsonCallBack<ProjectFileDownloadBean>(getActivity()) {

            @Override
            public void onDataReceived(ProjectFileDownloadBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8957, new Class[]{ProjectFileDownloadBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8957, new Class[]{ProjectFileDownloadBean.class}, Void.TYPE);
                    return;
                }
                handleDownload(data);
            }

            void handleDownload(ProjectFileDownloadBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8955, new Class[]{ProjectFileDownloadBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8955, new Class[]{ProjectFileDownloadBean.class}, Void.TYPE);
                    return;
                }
                showShortToast("开始下载...请在通知栏查看详情");
                // Routes through downloadFile, so the storage permission check applies to saving.
                downloadFile(data.getFileUrl());
            }

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 8956, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 8956, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showShortToast(msg);
            }

        });
    }

    /**
     * 获取文件地址后下载并查看
     */
    public void downloadAndOpen(int fileId, final String fileName, final boolean open) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fileId), fileName, new Boolean(open)}, this, changeQuickRedirect, false, 8910, new Class[]{Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(fileId), fileName, new Boolean(open)}, this, changeQuickRedirect, false, 8910, new Class[]{Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The same lookup as saveFile, but for an explicit file id. The result goes to the parent
        // activity's download helper instead of downloadFile.
        PostRequest postRequest = OkGo.<ProjectFileDownloadBean>post(ApiUrls.getFileUrlAndSuffixUrl(parentActivity.getProjectId())).params("fileId", fileId);
        postRequest.execute(new CustomJsonCallBack<ProjectFileDownloadBean>(getActivity()) {

            @Override
            public void onDataReceived(ProjectFileDownloadBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8954, new Class[]{ProjectFileDownloadBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8954, new Class[]{ProjectFileDownloadBean.class}, Void.TYPE);
                    return;
                }
                openDownloaded(data);
            }

            void openDownloaded(ProjectFileDownloadBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8952, new Class[]{ProjectFileDownloadBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8952, new Class[]{ProjectFileDownloadBean.class}, Void.TYPE);
                    return;
                }
                showShortToast("开始下载...请在通知栏查看详情");
                // The open flag is passed through unchanged. onClick passes true for type-6 files
                // so the file is opened after downloading.
                parentActivity.getFileDownloader().startDownloadWithName(getActivity(), data.getFileUrl(), fileName, open);
            }

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 8953, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 8953, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showShortToast(msg);
            }

        });
    }

    public void setListType(int type) {
        // Read by fetchFiles, onItemClick and getView. A change only affects requests and rows
        // made after this call.
        listType = type;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8912, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8912, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent, for example when the picker was left without choosing, leaves the
        // selection and draft untouched.
        if (data == null) {
            return;
        }
        if (requestCode == 1) {  //选择人员
            // The picker's list replaces the current selection rather than merging with it.
            selectedPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");

            // Only user names are shown in the dialog. The full Person objects stay in
            // selectedPersons for the send request.
            List<String> userNames = new ArrayList<>();
            for (int i = 0; i < selectedPersons.size(); i++) {
                userNames.add(selectedPersons.get(i).getUserName());
            }
            // A new dialog replaces the earlier one, now showing the chosen names and the saved
            // draft.
            sendDialog = new FileSendDialog(getActivity(), userNames, sendMessage,
                    new FileSendDialog.OnSendListener() {

                        @Override
                        public void onResult(int resultCode, String msg) {
                            if (PatchProxy.isSupport(new Object[]{resultCode, msg}, this, changeQuickRedirect, false, 8958, new Class[]{int.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{resultCode, msg}, this, changeQuickRedirect, false, 8958, new Class[]{int.class, String.class}, Void.TYPE);
                                return;
                            }
                            sendMessage = msg;
                            // resultCode 1 sends and -1 cancels by clearing the chosen people. Any
                            // other code reopens the picker, whose result comes back here again.
                            if (resultCode == 1) {
                                sendFileMessage(msg);
                            } else if (resultCode == -1) {  //取消
                                selectedPersons.clear();
                                return;
                            } else { //重新选择人员
                                Intent intent = new Intent(getActivity(), CustomSeclectPersonActivity.class);
                                intent.putExtra("titleName", "发送人员选择");
                                intent.putExtra("projectId", Long.valueOf(parentActivity.getProjectId()));
                                intent.putExtra("type", 2);
                                intent.putExtra("selectedPerson", (Serializable) selectedPersons);
                                startActivityForResult(intent, 1);
                            }
                        }
                    });
            // Needed again because this is a new dialog instance; without it, removing a name
            // would not update selectedPersons.
            sendDialog.setCallback(RecentUploadSearchFragment.this);
            sendDialog.show();
        }
    }

    /**
     * 文档发送消息接口
     *
     * @param msg
     */
    public void sendFileMessage(final String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 8913, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 8913, new Class[]{String.class}, Void.TYPE);
            return;
        }
        HttpParams params = new HttpParams();
        for (int i = 0; i < selectedPersons.size(); i++) {
            // The false flag appends instead of replacing, so each person adds another userIdList
            // value. Example: ids 7 and 9 are sent as userIdList=7 and userIdList=9.
            params.put("userIdList", selectedPersons.get(i).getUserId(), false);
        }
        PostRequest request = OkGo.<BaseResultModel>post(ApiUrls.userMessageSendUrl)
                .tag(this)
                .params(params)
                .params("fileId", selectedFile.getFileId())
                .params("content", msg);
        request.execute(new CustomJsonCallBack<BaseResultModel>(getActivity()) {

            @Override
            public void onDataReceived(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8961, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8961, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                handleSendSuccess(data);
            }

            void handleSendSuccess(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8959, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8959, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                showShortToast("发送成功");
                // After success the draft and selection are reset, so the next send starts empty.
                refreshAfterSend();
                selectedPersons.clear();  //清空已选人员
                sendMessage = null;
            }

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 8960, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 8960, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showShortToast(msg);
            }

        });
    }

    private void refreshAfterSend() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8928, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8928, null, Void.TYPE);
            return;
        }
        // Only hides the keyboard; the result list is not reloaded.
        hideKeyboard();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, 8906, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{layout}, this, changeQuickRedirect, false, 8906, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // loadFilesPage(2) requests the page after pageIndex and appends it.
        loadFilesPage(2);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, 8907, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{layout}, this, changeQuickRedirect, false, 8907, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // loadFilesPage(1) reloads page 1 of the current keyword and replaces the list.
        loadFilesPage(1);
    }

    private void loadFilesPage(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 8908, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 8908, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Example: with pageIndex 3, type 2 asks for page 4, and pageIndex becomes 4 only once
        // that page parses. Types other than 1 and 2 do nothing.
        if (type == 1) {
            fetchFiles(1, searchText, 1);
        } else if (2 == type) {
            fetchFiles(2, searchText, pageIndex + 1);
        }
    }

    /**
     * Inner class, so it reads fileList and listType from the fragment directly.
     */
    class FileListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8962, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8962, null, Integer.TYPE)).intValue();
            }
            return fileList.size();
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8963, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8963, new Class[]{Integer.TYPE}, Object.class);
            }
            return fileList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable when the list is replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 8964, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 8964, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            ProjectFileBean fileBean = fileList.get(position);
            // Rows are built only for list type 2, reusing convertView through the ItemViewHolder
            // stored in its tag.
            if (listType == 2) {
                ItemViewHolder holderView;
                if (convertView == null) {
                    holderView = new ItemViewHolder();
                    convertView = getActivity().getLayoutInflater()
                            .inflate(R.layout.recentlist_item_layout, null);
                    holderView.imageView = convertView.findViewById(R.id.imgType);
                    holderView.nameText = convertView.findViewById(R.id.txtName);
                    holderView.dateText = convertView.findViewById(R.id.txtDate);
                    convertView.setTag(holderView);
                } else {
                    holderView = (ItemViewHolder) convertView.getTag();
                }
                //文件显示
                switch (fileBean.getLocalFileType()) {
                    case 1:
                        holderView.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_type_folder));
                        break;
                    case 2: {
                        com.bumptech.glide.Glide.with(getActivity()).load(fileBean.getFileUrl()).into(holderView.imageView);
                    }
                    break;
                    case 3:
                        holderView.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_type_doc));
                        break;
                    case 4:
                        holderView.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_type_pdf));
                        break;
                    case 5:
                        holderView.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_type_elsx));
                        break;
                    case 6:
                        holderView.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_type_others));
                        break;
                }
                holderView.nameText.setText(fileBean.getFileName());
                // createTime is passed to FormatUtils.formatMillisAsDate, so it is treated as a
                // millisecond timestamp.
                holderView.dateText.setText(FormatUtils.formatMillisAsDate(fileBean.getCreateTime()));
            }
            return convertView;
        }

        /**
         * Caches the three child views of a row so recycled rows skip findViewById.
         */
        class ItemViewHolder {
            public ImageView imageView;
            public TextView nameText;
            public TextView dateText;
        }

        class ItemLayoutHolder {
            LinearLayout leftLayout;
            LinearLayout rightLayout;
            TextView label;
        }
    }

    @Override
    public void onSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8925, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8925, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Called through the callback set on FileSendDialog. It removes the person at that index,
        // and only when the list is not empty; position must be a valid index into the same order
        // as the names shown.
        if (selectedPersons.size() > 0) {
            selectedPersons.remove(position);
        }
    }
}
