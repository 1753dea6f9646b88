/*
 * Searches one project's files by name and lets the user open, download, send or delete a result.
 * A search posts the keyword, project id, mode and page number to the file-search endpoint. The
 * JSON reply fills fileList, which FileAdapter draws, and pull-to-refresh and load-more repeat
 * that request with the stored keyword. Tapping a non-folder row stores it in selectedFile and
 * opens an options sheet, and every sheet action reads selectedFile, so a row must be tapped
 * before those handlers run. Each method first asks PatchProxy whether changeQuickRedirect takes
 * the call; when it does, the call is handed over and the body is skipped.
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
import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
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
import com.valsario.jianyitong.ui.index.document.newProject.NewProjectFileActivity;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.FileDownloader;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.XRadioGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click, item-click, refresh, load-more and recipient-removal listener for its
 * own views and dialogs, so one instance owns the whole screen's state.
 */
public class FilesSearchFragment extends RxBaseFragment
        implements AdapterView.OnItemClickListener, View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, OnLoadMoreListener, OnRefreshListener, SelectionCallback {

    public static final String KEY_FILE_ID = "key_filed_id";
    public static final String KEY_USER_NAME = "key_user_name";
    public static final String KEY_CHOOSED_PERSON = "key_choosed_person";
    /**
     * Static redirect passed to every PatchProxy.isSupport check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ListView searchList;
    private EditText searchEdit;
    private ImageButton searchButton;
    private RefreshLayout refreshLayout;
    /**
     * Host activity, set by a cast in onAttach; every request takes the project id from it, so the
     * fragment works only inside NewProjectFileActivity.
     */
    private NewProjectFileActivity activity;
    /**
     * The one list the adapter reads; it is cleared and refilled in place, never reassigned, so
     * the adapter keeps seeing the same object.
     */
    private List<ProjectFileBean> fileList = new ArrayList<>();
    private FileAdapter adapter;
    /**
     * Built lazily on the first showOptionsSheet call and then reused for every later selection.
     */
    private Dialog sheetDialog;
    /**
     * These three views belong to the options sheet and are shown or hidden for each file.
     */
    private View delLayout;
    private View msgView;
    private View msgLine;
    /**
     * Last term passed to search; refresh, load-more and the reload after a delete all reuse it.
     */
    private String keyword;
    /**
     * Message text kept between send dialogs, so reopening the dialog after picking recipients
     * shows what was typed; cleared after a successful send.
     */
    private String sendSuggestion;
    /**
     * Sent both in the search URL and as the "type" parameter, and also chooses the row layout and
     * whether row taps do anything.
     */
    private int mode = 0;// 3: template list
    /**
     * Page of the last successful load; it changes only after a response is parsed, so a failed
     * load-more retries the same next page.
     */
    private int pageNum = 1;//最新加载，当前页数
    /**
     * Paging info from the newest parsed response; null until the first success.
     */
    private PageInfo pageInfo;
    /**
     * Recipients for sending selectedFile; replaced by the person picker's result, trimmed by
     * onItemSelected, cleared on cancel or after a successful send.
     */
    private List<CustomSeclectPersonBean.Person> selectedPersons = new ArrayList<>();
    private FileSendDialog sendDialog;

    /**
     * File the options sheet acts on; preview, download, send, delete and the permission result
     * all read it.
     */
    private ProjectFileBean selectedFile;

    /**
     * Stores the keyword and resets pageNum to 1 even for an empty keyword, but sends a request
     * only when the keyword is non-empty. Type 0 marks this first search, and the callback gets
     * true as its second argument only for that type.
     */
    private void search(String keyword) {
        if (PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect, false, 8653, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{keyword}, this, changeQuickRedirect, false, 8653, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.keyword = keyword;
        pageNum = 1;
        if (!TextUtils.isEmpty(keyword)) {
            loadFiles(0, keyword, pageNum);
        }
    }

    /**
     * Collects the URLs of image files in list order so the gallery can page through every image
     * in the results. Example: files a.png, b.pdf, c.JPG give [a.png, c.JPG]; the extension is
     * lower-cased before comparing, so JPG matches.
     */
    private List<String> getImageFileUrls() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8650, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8650, null, List.class);
        }
        List<String> list = new ArrayList<>();
        if (fileList != null) {
            for (ProjectFileBean fileBean : fileList) {
                String ex = getFileExtension(fileBean.getFileUrl());
                if (ex != null && (
                        ex.toLowerCase().equals("jpg") ||
                                ex.toLowerCase().equals("jpeg") ||
                                ex.toLowerCase().equals("png") ||
                                ex.toLowerCase().equals("bmp") ||
                                ex.toLowerCase().equals("gif")
                        )) {
                    list.add(fileBean.getFileUrl());
                }
            }
        }
        return list;
    }

    /**
     * Splits on literal dots and returns the last piece, or null when there is no dot. Example:
     * "report.final.PDF" splits into three pieces and yields "PDF"; "readme" yields one piece and
     * null; "a." yields null because split drops trailing empty strings.
     */
    private String getFileExtension(String filename) {
        if (PatchProxy.isSupport(new Object[]{filename}, this, changeQuickRedirect, false, 8642, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{filename}, this, changeQuickRedirect, false, 8642, new Class[]{String.class}, String.class);
        }
        String[] fileSplit = filename.split("\\.");
        if (fileSplit.length > 1) {
            return fileSplit[fileSplit.length - 1];
        } else {
            return null;
        }
    }

    /**
     * Runs from onActivityCreated so the search box is ready for typing as soon as the screen
     * opens.
     */
    public void focusSearchInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8640, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8640, null, Void.TYPE);
            return;
        }
        searchEdit.requestFocus();
        InputMethodManager imm = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        // toggleSoftInput flips the keyboard's current state instead of forcing it open, so it
        // shows the keyboard only when it was hidden.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // 1: refresh from the first page, 2: load the next page
    private void refreshOrLoadMore(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 8645, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 8645, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // A refresh always asks for page 1, while load-more asks for pageNum + 1; e.g. after pages
        // 1 and 2 have loaded it requests page 3. Any other type sends nothing.
        if (type == 1) {
            loadFiles(type, keyword, 1);
        } else if (2 == type) {
            loadFiles(type, keyword, pageNum + 1);
        }
    }

    /**
     * Called by refreshLayout, which gets this fragment as its listener in onActivityCreated.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, 8643, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{layout}, this, changeQuickRedirect, false, 8643, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        refreshOrLoadMore(2);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, 8644, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{layout}, this, changeQuickRedirect, false, 8644, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        refreshOrLoadMore(1);
    }

    /**
     * Adds a further page to the end of the current results and redraws the list.
     */
    private void appendFiles(List<ProjectFileBean> files) {
        if (PatchProxy.isSupport(new Object[]{files}, this, changeQuickRedirect, false, 8655, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{files}, this, changeQuickRedirect, false, 8655, new Class[]{List.class}, Void.TYPE);
            return;
        }
        fileList.addAll(files);
        adapter.notifyDataSetChanged();
    }

    /**
     * Swaps the whole result set in place so the adapter's reference stays valid.
     */
    private void replaceFiles(List<ProjectFileBean> files) {
        if (PatchProxy.isSupport(new Object[]{files}, this, changeQuickRedirect, false, 8654, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{files}, this, changeQuickRedirect, false, 8654, new Class[]{List.class}, Void.TYPE);
            return;
        }
        fileList.clear();
        fileList.addAll(files);
        adapter.notifyDataSetChanged();
    }

    /**
     * Type 0 is a new search, 1 a refresh and 2 a load-more; the type decides whether the reply
     * replaces or extends fileList and what onFinish does. The request is tagged with this
     * fragment and sends projectId, fileName, type (the mode) and index (the page).
     */
    private void loadFiles(final int type, final String keyword, final int page) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), keyword, new Integer(page)}, this, changeQuickRedirect, false, 8659, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), keyword, new Integer(page)}, this, changeQuickRedirect, false, 8659, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getProjectFileFuzzyQueryUrl(String.valueOf(activity.getProjectId()), mode)).tag(this)).params("projectId", activity.getProjectId())).params("fileName", keyword)).params("type", mode)).params("index", page)).execute(new CustomStringCallBack<String>(getActivity(),
                type == 0) {


            // Shows the message in the toast.
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 8684, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 8684, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showShortToast(msg);
            }

            // Retries with exactly the same type, keyword and page as the failed request.
            @Override
            public void onReloadClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8681, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8681, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                super.onReloadClick(v);
                loadFiles(type, keyword, page);
            }

            @Override
            public void onDataReceived(String s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 8682, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 8682, new Class[]{String.class}, Void.TYPE);
                    return;
                }

                // The body must hold a "projectFile" array and a "page" object. Any exception is
                // caught and ignored, so after a bad body fileList and pageNum keep their old
                // values.
                try {
                    JSONArray array = JSON.parseObject(s).getJSONArray("projectFile");
                    // pageInfo is updated before the list is parsed, so it can change even when
                    // parsing the list then fails.
                    pageInfo = JSON.parseObject(JSON.parseObject(s).getJSONObject("page").toString(), PageInfo.class);
                    // Search and refresh replace the list, load-more appends to it, and pageNum
                    // becomes the requested page only on these paths. Example: with pageNum 2 a
                    // load-more asks for page 3, appends its rows and sets pageNum to 3.
                    if (type == 1 || type == 0) {
                        List<ProjectFileBean> list = JSON.parseArray(array.toString(), ProjectFileBean.class);
                        replaceFiles(list);
                        pageNum = page;
                    } else {
                        List<ProjectFileBean> list = JSON.parseArray(array.toString(), ProjectFileBean.class);
                        appendFiles(list);
                        pageNum = page;
                    }
                } catch (Exception e) {

                }

            }

            // Runs after the request ends, whether or not data arrived, so the refresh widget is
            // updated even after errors.
            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8683, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8683, null, Void.TYPE);
                    return;
                }
                super.onFinish();

                // A new search (type 0) calls neither method, since the refresh widget did not
                // start it.
                if (type == 2) {
                    refreshLayout.finishLoadMore();
                } else if (type == 1) {
                    refreshLayout.finishRefresh();
                }

                // setEnableLoadMore gets false once the server marks the last page, and true otherwise, including
                // while pageInfo is still null.
                if (pageInfo != null && pageInfo.isIfLastPage()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        });
    }

    /**
     * Posts to TEMPLATE_FILE_URL followed by the id and "/preview", e.g. id 42 gives
     * ".../42/preview", and opens the reply in PdfSigntureActivity under the given title. Used by
     * the preview button of template rows.
     */
    public void previewFile(final int fileId, final String title) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fileId), title}, this, changeQuickRedirect, false, 8658, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(fileId), title}, this, changeQuickRedirect, false, 8658, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        ((PostRequest) OkGo.post(ApiUrls.projectFileBaseUrl + fileId + "/preview").tag(this)).execute(new CustomJsonCallBack<FileUrlBean>(getActivity()) {


            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 8679, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 8679, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showShortToast(msg);
            }

            @Override
            public void onDataReceived(FileUrlBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8680, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8680, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleResult(data);
            }

            // Passes the string form of the reply's data object to the viewer as its file path.
            public void handleResult(final FileUrlBean fileUrlBean) {
                if (PatchProxy.isSupport(new Object[]{fileUrlBean}, this, changeQuickRedirect, false, 8678, new Class[]{FileUrlBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{fileUrlBean}, this, changeQuickRedirect, false, 8678, new Class[]{FileUrlBean.class}, Void.TYPE);
                    return;
                }
                Intent intentPre = new Intent(getActivity(), PdfSigntureActivity.class);
                intentPre.putExtra("file_path", fileUrlBean.getData().toString());
                intentPre.putExtra("title", title);
                startActivity(intentPre);
            }
        });
    }

    /**
     * Must be set before the first search, because the request URL, the type parameter and the row
     * layout all read it; FileAdapter reads it again on every getView.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The views cached in onCreateView exist by now; the adapter is created here, so replaceFiles
     * and appendFiles rely on this having run before any reply arrives.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8639, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8639, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        adapter = new FileAdapter();
        searchList.setAdapter(adapter);
        searchList.setOnItemClickListener(this);
        searchButton.setOnClickListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        focusSearchInput();
    }

    /**
     * Handles the person picker, started with request code 1 from both send dialogs; a null data
     * Intent, e.g. when the picker returns without a result, changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8648, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8648, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 1) {
            // Replaces the recipient list with the picker's result, whose extra must be a
            // serialized list of Person.
            selectedPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
            List<String> personNames = new ArrayList<>();
            for (int i = 0; i < selectedPersons.size(); i++) {
                personNames.add(selectedPersons.get(i).getUserName());
            }
            // Opens a new send dialog listing the chosen names and the earlier message text. On
            // result, type 1 sends, type -1 clears the recipients, and any other type reopens the
            // picker with the current choice; msg is kept in all three cases.
            sendDialog = new FileSendDialog(getActivity(), personNames, sendSuggestion, new FileSendDialog.OnSendListener() {


                @Override
                public void onResult(int type, String msg) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(type), msg}, this, changeQuickRedirect, false, 8672, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), msg}, this, changeQuickRedirect, false, 8672, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                        return;
                    }
                    sendSuggestion = msg;
                    if (type == 1) {
                        sendFileMessage(msg);
                    } else if (type == -1) {
                        selectedPersons.clear();
                    } else {
                        Intent intent = new Intent(getActivity(), CustomSeclectPersonActivity.class);
                        intent.putExtra("titleName", "发送人员选择");
                        intent.putExtra("projectId", Long.valueOf(activity.getProjectId()));
                        intent.putExtra("type", 2);
                        intent.putExtra("selectedPerson", (Serializable) selectedPersons);
                        startActivityForResult(intent, 1);
                    }
                }
            });
            // Lets the dialog report removed names through onItemSelected, which keeps
            // selectedPersons in step with the list shown.
            sendDialog.setCallback(this);
            sendDialog.show();
        }
    }

    /**
     * Uses the Activity overload of onAttach and casts the host; a host of any other class throws
     * ClassCastException here.
     */
    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 8637, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 8637, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        this.activity = (NewProjectFileActivity) activity;
    }

    /**
     * One handler for the search button and the four options-sheet entries; the sheet entries act
     * on selectedFile.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8646, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8646, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.btnSearch:
                // The text is trimmed first, so a search of only spaces becomes empty and sends
                // nothing.
                search(searchEdit.getText().toString().trim());
                hideKeyboard();
                break;
            // Download starts before the sheet closes; its result arrives later through the
            // callback.
            case R.id.txtSave:
                downloadSelectedFile();
                sheetDialog.dismiss();
                break;
            case R.id.txtMsg:
                sheetDialog.dismiss();
                // This first dialog has no names, and whatever type it reports, it only saves the
                // text and opens the picker; the picker's result then reaches onActivityResult,
                // which opens the second dialog that can actually send.
                sendDialog = new FileSendDialog(getActivity(), null, sendSuggestion, new FileSendDialog.OnSendListener() {


                    @Override
                    public void onResult(int type, String msg) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(type), msg}, this, changeQuickRedirect, false, 8668, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), msg}, this, changeQuickRedirect, false, 8668, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                            return;
                        }
                        sendSuggestion = msg;
                        Intent intent = new Intent(getActivity(), CustomSeclectPersonActivity.class);
                        intent.putExtra("titleName", "发送人员选择");
                        intent.putExtra("projectId", Long.valueOf(activity.getProjectId()));
                        intent.putExtra("type", 2);
                        intent.putExtra("selectedPerson", (Serializable) selectedPersons);
                        startActivityForResult(intent, 1);
                    }
                });
                sendDialog.setCallback(this);
                sendDialog.show();
                break;
            // The delete-reason dialog is a separate Dialog, so dismissing the sheet right after
            // does not close it.
            case R.id.txtDel:
                showDeleteDialog();
                sheetDialog.dismiss();
                break;
            case R.id.txtScan:
                // Chooses a viewer by the file's local type; the sheet is dismissed afterwards in
                // every case.
                switch (selectedFile.getLocalFileType()) {
                    case 2:
                        // Images with approval 0, 1 or 3 open in the gallery; other values except
                        // -1 open in PdfSigntureActivity with the display URL; -1 opens nothing.
                        if (selectedFile.getFileApprove() == 0 ||
                                selectedFile.getFileApprove() == 1 ||
                                selectedFile.getFileApprove() == 3) {
                            Intent intent = new Intent(getActivity(), PhotoActivity.class);
                            // The start index is the file's position among image URLs only, e.g. 1
                            // for c.JPG in [a.png, c.JPG]; indexOf gives -1 when the URL is
                            // absent.
                            intent.putExtra("ID", getImageFileUrls().indexOf(selectedFile.getFileUrl()));
                            intent.putExtra("list", (Serializable) getImageFileUrls());
                            startActivity(intent);
                        } else if (selectedFile.getFileApprove() != -1) {
                            Intent intent = new Intent(getActivity(), PdfSigntureActivity.class);
                            intent.putExtra("file_path", selectedFile.getDisplayUrl());
                            intent.putExtra("title", selectedFile.getFileName());
                            startActivity(intent);
                        }
                        break;
                    // Types 3, 4 and 5 all open the display URL in PdfSigntureActivity; type 6
                    // only shows a toast, and other values open nothing.
                    case 3:
                    case 4:
                    case 5:
                        Intent pdfIntent = new Intent(getActivity(), PdfSigntureActivity.class);
                        pdfIntent.putExtra("file_path", selectedFile.getDisplayUrl());
                        pdfIntent.putExtra("title", selectedFile.getFileName());
                        startActivity(pdfIntent);
                        break;
                    case 6:
                        showShortToast("未知文件类型");
                        break;
                    default:
                        break;
                }
                sheetDialog.dismiss();
                break;

        }
    }

    /**
     * Inflates without a parent and caches the four views the rest of the class uses.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8638, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8638, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = inflater.inflate(R.layout.index_doc_file_search_fragment, null);
        searchList = (ListView) view.findViewById(R.id.searchList);
        searchEdit = (EditText) view.findViewById(R.id.editSearch);
        searchButton = (ImageButton) view.findViewById(R.id.btnSearch);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshView);
        return view;
    }

    /**
     * Template mode ignores row taps because template rows carry their own preview and edit
     * buttons.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 8641, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 8641, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        if (mode == 3) {
            return;
        }
        // getFileType of 1 opens the entry in FilesDetailActivity with its project id, file id,
        // path and name; any other value selects the file for the options sheet. This reads
        // getFileType, not the getLocalFileType used for icons and viewers.
        if (fileList.get(position).getFileType() == 1) {
            Intent intent = new Intent(getActivity(), FilesDetailActivity.class);
            intent.putExtra("key_project_id", activity.getProjectId());
            intent.putExtra("key_file_id", fileList.get(position).getFileId());
            intent.putExtra("key_file_path", fileList.get(position).getFilePath());
            intent.putExtra("key_folder_name", fileList.get(position).getFileName());
            startActivity(intent);
        } else {
            selectedFile = fileList.get(position);
            showOptionsSheet();
        }
    }

    /**
     * 11111 matches the request code used by downloadFile. Any other code, an empty result or a
     * denial shows the permission message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 8652, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 8652, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 11111 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Downloads selectedFile's own URL, because the URL that downloadFile received is not
            // stored anywhere.
            FileDownloader.enqueueSystemDownload(getActivity(), selectedFile.getFileUrl());
        } else {
            showShortToast("权限被禁用，请修改权限设置");
        }
    }

    /**
     * Downloads straight away when WRITE_EXTERNAL_STORAGE is granted; otherwise it only asks for
     * the permission with code 11111 and leaves the download to onRequestPermissionsResult.
     */
    private void downloadFile(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 8651, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{url}, this, changeQuickRedirect, false, 8651, new Class[]{String.class}, Void.TYPE);
        } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11111);
        } else {
            FileDownloader.enqueueSystemDownload(getActivity(), url);
        }
    }

    /**
     * Reads fileList and mode from the fragment directly, so it needs no data of its own;
     * getItemId just returns the position.
     */
    class FileAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8687, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8687, null, Integer.TYPE)).intValue();
            }
            return fileList.size();
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8688, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8688, new Class[]{Integer.TYPE}, Object.class);
            }
            return fileList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 8689, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 8689, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // Row layout depends on mode. A recycled convertView is assumed to come from the same
            // mode, because its tag is cast to that mode's holder type.
            final ProjectFileBean fileBean = fileList.get(position);
            View view;
            if (mode != 3) {
                FileViewHolder holder;
                if (convertView == null) {
                    holder = new FileViewHolder();
                    view = getActivity().getLayoutInflater().inflate(R.layout.index_doc_search_file_list_item, null);
                    holder.iconView = (ImageView) view.findViewById(R.id.imgIcon);
                    holder.nameView = (TextView) view.findViewById(R.id.txtName);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (FileViewHolder) view.getTag();
                }
                // Icon follows the local type 1 to 6; any other value leaves whatever icon the
                // recycled row already had.
                switch (fileBean.getLocalFileType()) {
                    case 1:
                        holder.iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_type_folder));
                        break;
                    case 2:
                        holder.iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_type_image));
                        break;
                    case 3:

                        holder.iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_type_doc));
                        break;
                    case 4:

                        holder.iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_type_pdf));
                        break;
                    case 5:
                        holder.iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_type_elsx));
                        break;
                    case 6:
                        holder.iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_type_others));
                        break;
                }
                holder.nameView.setText(fileBean.getFileName());
            } else {
                TemplateViewHolder templateHolder;
                if (convertView == null) {
                    templateHolder = new TemplateViewHolder();
                    view = LayoutInflater.from(getActivity()).inflate(R.layout.template_fragment_item, null);
                    templateHolder.titleView = (TextView) view.findViewById(R.id.template_item_title);
                    templateHolder.previewLayout = (LinearLayout) view.findViewById(R.id.template_item_preview);
                    templateHolder.compileLayout = (LinearLayout) view.findViewById(R.id.template_item_compile);
                    view.setTag(templateHolder);
                } else {
                    templateHolder = (TemplateViewHolder) convertView.getTag();
                    view = convertView;
                }

                templateHolder.titleView.setText(fileBean.getFileName());
                // Listeners are set again on every bind, so a recycled row always acts on the file
                // it now shows.
                templateHolder.previewLayout.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8690, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8690, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        previewFile(fileBean.getFileId(), fileBean.getFileName());
                    }
                });
                templateHolder.compileLayout.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8691, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8691, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Edit opens TemplateActivity for this file with operationType 1 and the
                        // file name as title.
                        Intent intent = new Intent(getActivity(), TemplateActivity.class);
                        intent.putExtra("fileId", fileBean.getFileId());
                        intent.putExtra("operationType", 1);
                        intent.putExtra("titleName", fileBean.getFileName());
                        startActivity(intent);
                    }
                });
            }
            return view;
        }

        /**
         * Holds the icon and name views of a normal row so rebinding skips findViewById.
         */
        class FileViewHolder {
            public ImageView iconView;
            public TextView nameView;
        }

        /**
         * Holds the title and the two button areas of a template row.
         */
        class TemplateViewHolder {
            TextView titleView;
            LinearLayout previewLayout;
            LinearLayout compileLayout;
        }
    }

    /**
     * Checks the delete dialog's input and then deletes selectedFile. The dialog, its view, the
     * radio group and the text box are captured when the listener is built.
     */
    class DeleteClickListener implements View.OnClickListener {
        final View contentView;
        final XRadioGroup group;
        final EditText reasonEdit;
        final Dialog dialog;

        DeleteClickListener(Dialog dialog, View contentView, XRadioGroup group, EditText reasonEdit) {
            this.dialog = dialog;
            this.contentView = contentView;
            this.group = group;
            this.reasonEdit = reasonEdit;
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8677, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8677, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // No checked radio button (-1) stops with a prompt to pick a reason.
            int id = this.group.getCheckedRadioButtonId();
            if (id == -1) {
                showShortToast("请选择删除原因");
                return;
            }
            String content;
            // radio4 means the reason comes from the text box; any other choice uses that button's
            // label, e.g. picking a preset reason sends its text.
            if (id != R.id.radio4) {
                RadioButton radioButton = this.contentView.findViewById(id);
                content = radioButton.getText().toString();
            } else {
                content = this.reasonEdit.getText().toString().trim();
            }
            // Stops when the chosen reason is empty, which can only happen through the trimmed
            // text box.
            if (content.length() < 1) {
                showShortToast("请输入理由");
                return;
            }
            deleteFile(selectedFile, content);
            this.dialog.dismiss();
        }
    }


    /**
     * Called by FileSendDialog when a name is removed. The guard checks only that the list is
     * non-empty, so selectedIndex must be within range.
     */
    @Override
    public void onSelected(int selectedIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(selectedIndex)}, this, changeQuickRedirect, false, 8661, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(selectedIndex)}, this, changeQuickRedirect, false, 8661, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (selectedPersons.size() > 0) {
            selectedPersons.remove(selectedIndex);
        }
    }

    /**
     * Builds the delete URL from the host's project id and sends the file's project id, id, path,
     * URL, name and the reason as parameters.
     */
    private void deleteFile(final ProjectFileBean fileBean, final String reason) {
        if (PatchProxy.isSupport(new Object[]{fileBean, reason}, this, changeQuickRedirect, false, 8660, new Class[]{ProjectFileBean.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fileBean, reason}, this, changeQuickRedirect, false, 8660, new Class[]{ProjectFileBean.class, String.class}, Void.TYPE);
            return;
        }
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getProjectFileDeleteUrl(activity.getProjectId(), fileBean.getFileId())).tag(this)).params("projectId", fileBean.getProjectId())).params("fileId", fileBean.getFileId())).params("reason", reason)).params("filePath", fileBean.getFilePath())).params("fileUrl", fileBean.getFileUrl())).params("fileName", fileBean.getFileName())).execute(new CustomStringCallBack<String>(getActivity()) {
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 8686, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 8686, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showShortToast(msg);
            }

            @Override
            public void onDataReceived(String s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 8685, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 8685, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // Reloads page 1 as a refresh with the stored keyword, so the deleted file
                // disappears and paging starts again from the first page.
                loadFiles(1, keyword, 1);
                showShortToast("删除成功");
            }
        });
    }

    /**
     * Builds a fresh reason dialog on each call and keeps the keyboard hidden when it opens, until
     * the text box is tapped.
     */
    private void showDeleteDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8657, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8657, null, Void.TYPE);
            return;
        }
        final Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_doc_files_detail_delete_layout, null);
        dialog.setContentView(contentView);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        XRadioGroup group = (XRadioGroup) contentView.findViewById(R.id.radioGroup);
        EditText reasonEdit = (EditText) contentView.findViewById(R.id.editReson);
        Button delButton = (Button) contentView.findViewById(R.id.btnDel);
        Button cancleBtn = (Button) contentView.findViewById(R.id.btnCancel);
        cancleBtn.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8676, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8676, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                dialog.dismiss();
            }
        });
        delButton.setOnClickListener(new DeleteClickListener(dialog, contentView, group, reasonEdit));
        dialog.show();
    }

    /**
     * Needs selectedFile to be set. The sheet is built once; later calls only change which entries
     * are visible and show it again.
     */
    private void showOptionsSheet() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8656, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8656, null, Void.TYPE);
            return;
        }
        if (sheetDialog == null) {
            sheetDialog = new Dialog(getActivity(), R.style.sheet_dialog);
            View optionLayout = getActivity().getLayoutInflater().inflate(R.layout.dialog_doc_options_layout, null);
            View scanButton = optionLayout.findViewById(R.id.txtScan);
            View delButton = optionLayout.findViewById(R.id.txtDel);
            delLayout = optionLayout.findViewById(R.id.delLinearLayout);
            msgView = optionLayout.findViewById(R.id.txtMsg);
            msgLine = optionLayout.findViewById(R.id.txtMsgBomLine);
            View saveButton = optionLayout.findViewById(R.id.txtSave);
            sheetDialog.setContentView(optionLayout);
            scanButton.setOnClickListener(this);
            delButton.setOnClickListener(this);
            msgView.setOnClickListener(this);
            saveButton.setOnClickListener(this);
        }
        // Default files hide the delete and send entries and the line under send; others show all
        // three, undoing an earlier hide on the reused sheet.
        if (selectedFile.isIfDefault()) {
            delLayout.setVisibility(View.GONE);
            msgView.setVisibility(View.GONE);
            msgLine.setVisibility(View.GONE);
        } else {
            delLayout.setVisibility(View.VISIBLE);
            msgView.setVisibility(View.VISIBLE);
            msgLine.setVisibility(View.VISIBLE);
        }
        sheetDialog.show();
    }

    /**
     * Sends selectedFile with msg to every selected person. Passing false as the replace flag adds
     * one userIdList value per person instead of overwriting; e.g. three people give three
     * userIdList values.
     */
    public void sendFileMessage(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 8649, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 8649, new Class[]{String.class}, Void.TYPE);
            return;
        }
        HttpParams params = new HttpParams();
        for (int i = 0; i < selectedPersons.size(); i++) {
            params.put("userIdList", selectedPersons.get(i).getUserId(), new boolean[]{false});
        }
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.userMessageSendUrl).tag(this)).params(params)).params("fileId", selectedFile.getFileId())).params("content", msg)).execute(new CustomJsonCallBack<BaseResultModel>(getActivity()) {
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 8674, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 8674, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showShortToast(msg);
            }

            @Override
            public void onDataReceived(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8675, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8675, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleResult(data);
            }

            // On success the recipients and saved text are cleared, so the next send starts empty.
            public void handleResult(BaseResultModel result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 8673, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 8673, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                showShortToast("发送成功");
                hideKeyboard();
                selectedPersons.clear();
                sendSuggestion = null;
            }
        });
    }

    /**
     * Asks the server for the file's download URL and passes it to downloadFile; unlike the other
     * requests, this one is not tagged with the fragment.
     */
    public void downloadSelectedFile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8647, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8647, null, Void.TYPE);
            return;
        }
        ((PostRequest) OkGo.post(ApiUrls.fileDownloadUrl(activity.getProjectId())).params("fileId", selectedFile.getFileId())).execute(new CustomJsonCallBack<ProjectFileDownloadBean>(getActivity()) {
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 8670, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 8670, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showShortToast(msg);
            }

            @Override
            public void onDataReceived(ProjectFileDownloadBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8671, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8671, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleResult(data);
            }

            public void handleResult(ProjectFileDownloadBean downloadBean) {
                if (PatchProxy.isSupport(new Object[]{downloadBean}, this, changeQuickRedirect, false, 8669, new Class[]{ProjectFileDownloadBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{downloadBean}, this, changeQuickRedirect, false, 8669, new Class[]{ProjectFileDownloadBean.class}, Void.TYPE);
                    return;
                }
                // The toast appears before the permission check, so it is shown even when
                // downloadFile only asks for permission.
                showShortToast("开始下载...请在通知栏查看详情");
                downloadFile(downloadBean.getFileUrl());
            }
        });
    }

}
