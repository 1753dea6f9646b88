/*
 * Shows the templates available for the owner id passed in the "fileId" extra, fetched from the
 * server, and sends the user to a preview, an editor or a blank record page. onCreate finds the
 * views, wires the listeners and then calls initAdapter, which starts loadFileList. That request's
 * callback appends the results to the shared fileList and hands the list to the adapter. A row tap
 * looks up the same fileList by position: a blank template opens TemplateActivity directly, and
 * any other template shows PreviewCompileDialog to choose between a PDF preview and editing. An
 * edit that returns RESULT_OK for request 123 closes this screen.
 */
package com.valsario.jianyitong.ui.index.document;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.TemplateListAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.PreviewCompileDialog;
import com.valsario.jianyitong.model.FileUrlBean;
import com.valsario.jianyitong.model.TableFileList;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 可用模板Activity
 * @package name: com.valsario.jianyitong.ui.index.document
 */
public class TemplateListActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Every method below first asks PatchProxy.isSupport with this field; when that returns true,
     * the call is dispatched to the patched implementation and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;
    private ListView listView;
    private TextView fileHintView;
    private View loadErrorView;
    private LinearLayout searchLayout; // 搜索框
    private TemplateListAdapter adapter;
    private PreviewCompileDialog optionDialog;
    private LinearLayout blankLayout;
    private SmartRefreshLayout refreshLayout;
    /**
     * Holds the loaded templates. ListView positions index into it in onItemClick, so it must hold
     * the same items in the same order as the list handed to the adapter.
     */
    private List<TableFileList.FileListBean> fileList = new ArrayList<>(); // 文件列表

    /**
     * Read from the intent in initAdapter. When the extra is absent it is -1, and -1 is still used
     * as the owner id in the request URL.
     */
    private int fileId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9255, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9255, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // initViews must run before setListeners and initAdapter, because both use the views it
        // finds. initAdapter runs last because it starts the request whose callback touches
        // blankLayout, refreshLayout and adapter.
        setContentView(R.layout.index_doc_template_fragments);
        initViews();
        setListeners();
        initAdapter();
    }

    private void initAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9258, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9258, null, Void.TYPE);
            return;
        }
        adapter = new TemplateListAdapter(this);
        listView.setAdapter(adapter);
        // For example, with no "fileId" extra the request below goes to tableOneUrl + "-1/list".
        fileId = getIntent().getIntExtra("fileId",-1);
        loadFileList(fileId);
    }

    private void setListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9257, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9257, null, Void.TYPE);
            return;
        }
        listView.setOnItemClickListener(this);
        blankLayout.setOnClickListener(this);
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9256, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9256, null, Void.TYPE);
            return;
        }
        titleView=findViewById(R.id.titleView);
        titleView.setVisibility(View.VISIBLE);
        // Passing this activity as the listener routes the back icon's click to onClick, where it
        // arrives as left_view.
        titleView.setTitleWithLeftIcon("可用模板",R.drawable.ic_back,this);
        listView = findViewById(R.id.template_listView);
        fileHintView = findViewById(R.id.template_isFile);
        loadErrorView = findViewById(R.id.loadErrorView);
        searchLayout = findViewById(R.id.search_Layout);// 搜索模块
        blankLayout = findViewById(R.id.template_blank);
        refreshLayout = findViewById(R.id.pullToRefresh);

        // The search box is part of the shared layout but is never shown on this screen.
        searchLayout.setVisibility(View.GONE);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    public void loadFileList(int ownerId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(ownerId)}, this, changeQuickRedirect, false, 9259, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(ownerId)}, this, changeQuickRedirect, false, 9259, new Class[]{int.class}, Void.TYPE);
            return;
        }
        // The URL is built by string concatenation: ownerId 7 gives tableOneUrl + "7/list". The
        // request is tagged with this activity so OkGo can cancel it by that tag.
        PostRequest postRequest = OkGo.post(ApiUrls.tableOneUrl + ownerId + "/list")
                .tag(this);
        // loadErrorView is handed to the callback, and the onReloadClick override below repeats the same
        // request with the captured ownerId.
        postRequest.execute(new CustomJsonCallBack<TableFileList>(this, loadErrorView) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(TableFileList o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 9267, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 9267, new Class[]{Object.class}, Void.TYPE);
                } else {
                    // Relies on CustomJsonCallBack having parsed the body into a TableFileList.
                    handleFileList(o);
                }
            }

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 9266, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 9266, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    // The toast shows the message; code is not displayed.
                    TemplateListActivity.this.showCenterToast(msg);
                }
            }

            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9264, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9264, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                super.onReloadClick(view);
                // Runs the base retry handling first, then issues the request again with the same
                // ownerId.
                TemplateListActivity.this.loadFileList(ownerId);
            }

            public void handleFileList(TableFileList data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 9265, new Class[]{TableFileList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 9265, new Class[]{TableFileList.class}, Void.TYPE);
                    return;
                }
                // A null result leaves every view as it was.
                if (data != null) {
                    // A non-empty list shows the refresh layout and hides the blank page. An empty
                    // list does the reverse, so template_blank, which opens the temporary record
                    // screen, only appears when there are no templates.
                    if (data.getFileList().size() > 0) {
                        blankLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        // Items are appended and fileList is not cleared here, so each successful
                        // load adds to what it already holds.
                        fileList.addAll(data.getFileList());
                        adapter.setFiles(fileList);
                    } else {
                        blankLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }
                }
            }

        });
    }

    public void openPreview(int fileId, String fileTitle) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fileId), fileTitle}, this, changeQuickRedirect, false, 9260, new Class[]{int.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(fileId), fileTitle}, this, changeQuickRedirect, false, 9260, new Class[]{int.class, String.class}, Void.TYPE);
            return;
        }
        // Asks the server for a preview of this template at tableTwoUrl + fileId + "/preview".
        // fileTitle is captured and passed on to the PDF screen.
        PostRequest postRequest = OkGo.post(ApiUrls.tableTwoUrl + fileId + "/preview")
                .tag(this);
        postRequest.execute(new CustomJsonCallBack<FileUrlBean>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(FileUrlBean o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 9270, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 9270, new Class[]{Object.class}, Void.TYPE);
                } else {
                    openPdf(o);
                }
            }

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 9269, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 9269, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    TemplateListActivity.this.showCenterToast(msg);
                }
            }

            public void openPdf(FileUrlBean body) {
                if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, 9268, new Class[]{FileUrlBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{body}, this, changeQuickRedirect, false, 9268, new Class[]{FileUrlBean.class}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent(TemplateListActivity.this, PdfSigntureActivity.class);
                // The response data is sent as a string in the "file_path" extra, together with
                // the template title.
                intent.putExtra("file_path", body.getData().toString());
                intent.putExtra("title",fileTitle);
                TemplateListActivity.this.startActivity(intent);
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 9263, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 9263, new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code used for the edit branch in onItemClick. Only a RESULT_OK reply
        // closes this list; any other result leaves it open.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9261, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9261, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()){
            case R.id.left_view:
                finish();
                break;
            // Only reachable while blankLayout is visible, that is, after a load returned an empty
            // list.
            case R.id.template_blank:
                Intent intent = new Intent(this, TemporaryRecordChartActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 9262, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 9262, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE);
            return;
        }
        // 文件列表
        if (fileList.get(position).getFileName().contains("空白模板")){
            // Taken when the file name contains "空白模板". These templates skip the dialog and open
            // TemplateActivity with operationType 1, without asking for a result, so this list
            // stays open afterwards.
            Intent intent = new Intent(this, TemplateActivity.class);
            intent.putExtra("fileId",fileList.get(position).getFileId());
            intent.putExtra("titleName",fileList.get(position).getFileName());
            intent.putExtra("operationType",1);
            startActivity(intent);
        }else {
            // Any other template gets a dialog. The callback captures position and reads fileList
            // again when an option is chosen.
            optionDialog = new PreviewCompileDialog(this, new SelectionCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSelected(int option) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(option)}, this, changeQuickRedirect, false, 9271, new Class[]{int.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{new Integer(option)}, this, changeQuickRedirect, false, 9271, new Class[]{int.class}, Void.TYPE);
                        return;
                    }
                    // Option 1 previews the template as a PDF. Every other value opens the editor
                    // with operationType 1.
                    if (option == 1) {
                        openPreview(fileList.get(position).getFileId(),fileList.get(position).getFileName());
                    } else {
                        Intent intent = new Intent(TemplateListActivity.this, TemplateActivity.class);
                        intent.putExtra("fileId",fileList.get(position).getFileId());
                        intent.putExtra("titleName",fileList.get(position).getFileName());
                        intent.putExtra("operationType",1);
                        // Started for result so that onActivityResult can close this list when the
                        // edit finishes with RESULT_OK.
                        startActivityForResult(intent,123);
                    }
                }
            });
            optionDialog.show();
        }
    }
}
