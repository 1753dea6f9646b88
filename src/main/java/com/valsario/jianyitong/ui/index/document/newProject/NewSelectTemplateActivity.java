/*
 * Shows a paged list of a project's template files and can switch to a paged search of that
 * project's files by name. onCreate binds the views, then initData reads projectId and folderId
 * from the launching intent, wires up the adapter, the refresh layout and a broadcast receiver,
 * and requests page 1. The two refresh callbacks check isSearching to choose the template request
 * or the search request: loadType 1 reloads page 1 and loadType 2 appends page currentIndex + 1.
 * Tapping a row either fetches a preview URL and opens PdfSigntureActivity, or starts
 * TemplateActivity for that file. Receiving the refresh broadcast closes the screen.
 */
package com.valsario.jianyitong.ui.index.document.newProject;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.FileListAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.FileUrlBean;
import com.valsario.jianyitong.model.PageInfo;
import com.valsario.jianyitong.model.ProjectFileBean;
import com.valsario.jianyitong.model.ProjectTempleteFileBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.document.TemplateActivity;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板选择：分页加载项目模板列表，支持按文件名搜索
 */
public class NewSelectTemplateActivity extends BaseActivity implements View.OnClickListener,
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, OnRefreshListener {

    /**
     * Every method here checks this through PatchProxy.isSupport first; when that returns true,
     * accessDispatchVoid runs and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TitleView titleView;
    private ListView listView;
    private FileListAdapter adapter;
    private TextView templateIsFile;
    /**
     * Read from the intent (default 0) and passed on to TemplateActivity.
     */
    private int folderId;
    /**
     * Rows of the template list; replaced on a reload and extended on an append, then handed to
     * the adapter in mode 0.
     */
    private List<ProjectTempleteFileBean.ProjectTempleteFilesBean> templateFiles = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private View loadErrorView;
    /**
     * Read from the intent with a default of -1; that value still goes into both request URLs if
     * the extra is missing.
     */
    private int projectId;
    private EditText searchEditText;
    /**
     * Page count from the last successful template response; onFinish compares it with the
     * requested index.
     */
    private int totalPages;
    /**
     * The last page that loaded successfully, shared by template mode and search mode; the append
     * callback asks for currentIndex + 1.
     */
    private int currentIndex = 1;
    private View searchLayout;
    /**
     * Set to true only in onClick; nothing shown sets it back, so after one search every refresh
     * runs the search request.
     */
    private boolean isSearching;
    /**
     * Paging info from the last parsed search response; it stays null until a search succeeds.
     */
    private PageInfo pageInfo;
    /**
     * Search results; replaced on loadType 1 and extended otherwise, then handed to the adapter in
     * mode 1.
     */
    private List<ProjectFileBean> projectFiles = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11115, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11115, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_doc_template_fragments);
        // Views must be bound before initData runs, because initData uses titleView, listView,
        // refreshLayout and searchLayout right away.
        initViews();
        initListeners();
        initData();
    }

    private void initListeners() {

    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11117, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11117, null, Void.TYPE);
            return;
        }
        // Passing this as the listener sends the back icon's clicks to onClick.
        titleView.setTitleWithLeftIcon("模板选择", R.drawable.ic_back, this);
        titleView.setVisibility(View.VISIBLE);
        projectId = getIntent().getIntExtra("projectId", -1);
        folderId = getIntent().getIntExtra("folderId", 0);
        // actionType 1 starts a preview fetch. Any other value opens TemplateActivity with
        // operationType fixed at 1.
        adapter = new FileListAdapter(this, new FileListAdapter.OnFileActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFileAction(int fileId, int actionType, String title, String explain) {
                if (PatchProxy.isSupport(new Object[]{new Integer(fileId), new Integer(actionType), title, explain}, this, changeQuickRedirect, false, 11127, new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(fileId), new Integer(actionType), title, explain}, this, changeQuickRedirect, false, 11127, new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class}, Void.TYPE);
                } else if (actionType == 1) {
                    openPreview(fileId, title);
                } else {
                    Intent intent = new Intent(NewSelectTemplateActivity.this, TemplateActivity.class);
                    intent.putExtra("fileId", fileId);
                    intent.putExtra("operationType", 1);
                    intent.putExtra("titleName", title);
                    intent.putExtra("folderId", folderId);
                    // isExplain is true only for a non-empty explain text: null or "" gives false,
                    // and "a" gives true.
                    if (explain == null || explain.length() <= 0) {
                        intent.putExtra("isExplain", false);
                    } else {
                        intent.putExtra("isExplain", true);
                    }
                    startActivity(intent);
                }
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zjyt.jyt.refresh_file_list");
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(refreshReceiver, filter);
        listView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        searchLayout.setOnClickListener(this);
        // loadType 0 marks the first load. It is the only case where loadErrorView goes to the
        // callback, and onFinish calls neither refresh-completion method for it.
        loadTemplates(0, 1);
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11116, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11116, null, Void.TYPE);
            return;
        }
        titleView = findViewById(R.id.titleView);
        listView = findViewById(R.id.template_listView);
        templateIsFile = findViewById(R.id.template_isFile);
        searchEditText = findViewById(R.id.editSearch);
        searchLayout = findViewById(R.id.searchLayout);
        refreshLayout = findViewById(R.id.pullToRefresh);
        loadErrorView = findViewById(R.id.loadErrorView);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 11119, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 11119, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else if (!isSearching) {
            loadTemplates(2, currentIndex + 1);
        } else {
            loadFiles(2, searchEditText.getText().toString(), currentIndex + 1);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 11120, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 11120, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else if (!isSearching) {
            loadTemplates(1, 1);
        } else {
            loadFiles(1, searchEditText.getText().toString(), 1);
        }
    }


    /**
     * Posts index to the project's template endpoint. loadType 0 is the first load, 1 replaces the
     * list and 2 appends to it, and the callback captures both arguments for its retry and
     * completion logic.
     */
    public void loadTemplates(final int loadType, final int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(loadType), new Integer(index)}, this, changeQuickRedirect, false, 11122, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(loadType), new Integer(index)}, this, changeQuickRedirect, false, 11122, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        OkGo.<ProjectTempleteFileBean>post(ApiUrls.projectBaseUrl + projectId + "/projectFile/projectTempleteFile").tag(this)
                .params("index", index).execute(new CustomJsonCallBack<ProjectTempleteFileBean>(this, loadType == 0 ? loadErrorView : false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 11133, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 11133, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    showCenterToast(msg);
                }
            }

            @Override
            public void onReloadClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11131, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11131, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                super.onReloadClick(v);
                // Retries with the same loadType and index, so a failed append still appends when
                // it succeeds.
                loadTemplates(loadType, index);
            }

            @Override
            public void onDataReceived(ProjectTempleteFileBean projectTemplateFileBean) {
                if (PatchProxy.isSupport(new Object[]{projectTemplateFileBean}, this, changeQuickRedirect, false, 11135, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{projectTemplateFileBean}, this, changeQuickRedirect, false, 11135, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleTemplateBean(projectTemplateFileBean);
                }
            }

            public void handleTemplateBean(ProjectTempleteFileBean projectTemplateFileBean) {
                if (PatchProxy.isSupport(new Object[]{projectTemplateFileBean}, this, changeQuickRedirect, false, 11132, new Class[]{ProjectTempleteFileBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{projectTemplateFileBean}, this, changeQuickRedirect, false, 11132, new Class[]{ProjectTempleteFileBean.class}, Void.TYPE);
                    return;
                }
                // totalPages and currentIndex change only on success: if page 4 fails,
                // currentIndex stays 3 and the next append asks for page 4 again.
                totalPages = (projectTemplateFileBean.getPage().getPageTotal());
                currentIndex = index;
                // Only an append keeps the existing rows; loadType 0 and 1 both clear the list
                // first.
                if (loadType == 2) {
                    templateFiles.addAll(projectTemplateFileBean.getProjectTempleteFiles());
                } else {
                    templateFiles.clear();
                    templateFiles.addAll(projectTemplateFileBean.getProjectTempleteFiles());
                }
                adapter.setTemplateFiles(0, templateFiles);
            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11134, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11134, null, Void.TYPE);
                    return;
                }
                super.onFinish();
                // Which completion method runs depends on how the load began; the first load
                // (loadType 0) runs neither.
                if (loadType == 2) {
                    refreshLayout.finishLoadMore();
                } else if (loadType == 1) {
                    refreshLayout.finishRefresh();
                }
                // Passes false when the requested page is at or past the page total. With 4 pages,
                // index 4 gives false and index 3 gives true. If no response arrived, totalPages
                // keeps its old value for this check.
                if (totalPages <= index) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        });
    }

    /**
     * Posts to the file's preview endpoint. On success it opens PdfSigntureActivity, passing the
     * returned data as file_path along with the row's title.
     */
    public void openPreview(final int fileId, final String title) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fileId), title}, this, changeQuickRedirect, false, 11121, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(fileId), title}, this, changeQuickRedirect, false, 11121, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        OkGo.<FileUrlBean>post(ApiUrls.projectFileBaseUrl + fileId + "/preview").tag(this).execute(new CustomJsonCallBack<FileUrlBean>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 11129, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 11129, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    showCenterToast(msg);
                }
            }

            @Override
            public void onDataReceived(FileUrlBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 11130, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 11130, new Class[]{Object.class}, Void.TYPE);
                } else {
                    showPreview(data);
                }
            }

            public void showPreview(FileUrlBean fileUrlBean) {
                if (PatchProxy.isSupport(new Object[]{fileUrlBean}, this, changeQuickRedirect, false, 11128, new Class[]{FileUrlBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{fileUrlBean}, this, changeQuickRedirect, false, 11128, new Class[]{FileUrlBean.class}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent(NewSelectTemplateActivity.this, PdfSigntureActivity.class);
                // The response's data object is turned into a string with toString and used as the
                // path of the file to show.
                intent.putExtra("file_path", fileUrlBean.getData().toString());
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11118, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11118, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // R.id.left_view closes the screen. The search layout starts a fresh search from page 1
        // with whatever text is in the field, including empty text.
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.searchLayout:
                isSearching = true;
                loadFiles(1, searchEditText.getText().toString(), 1);
                break;
            default:
                break;
        }
    }


    /**
     * Posts a name search with type 3 and pageIndex. The body is a JSON string holding a
     * projectFile array and a page object. loadType has the same meaning as in loadTemplates.
     */
    private void loadFiles(int loadType, String file, int pageIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(loadType), file, new Integer(pageIndex)}, this, changeQuickRedirect, false, 11123, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(loadType), file, new Integer(pageIndex)}, this, changeQuickRedirect, false, 11123, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The type value 3 goes both into the URL helper and into the form parameters, along with
        // projectId.
        OkGo.<String>post(ApiUrls.getProjectFileFuzzyQueryUrl(String.valueOf(projectId), 3)).tag(this).
                params("projectId", projectId).params("fileName", file).
                params("type", 3).params("index", pageIndex).execute(new CustomStringCallBack<String>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.valsario.jianyitong.net.okgo.CustomStringCallBack
            public void onDataReceived(String s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 11137, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 11137, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                try {
                    // Reads the projectFile array and the page object from the same response text;
                    // pageInfo is replaced before either list branch runs.
                    JSONArray jsonArray = JSON.parseObject(s).getJSONArray("projectFile");
                    pageInfo = JSON.parseObject(JSON.parseObject(s).getJSONObject("page").toString(), PageInfo.class);
                    // Both branches push the list to the adapter in mode 1 and record pageIndex as
                    // the current page; they differ only in whether the old results are cleared
                    // first.
                    if (loadType == 1) {
                        projectFiles.clear();
                        projectFiles.addAll(JSON.parseArray(jsonArray.toString(), ProjectFileBean.class));
                        adapter.setProjectFiles(1, projectFiles);
                        currentIndex = pageIndex;
                    } else {
                        projectFiles.addAll(JSON.parseArray(jsonArray.toString(), ProjectFileBean.class));
                        adapter.setProjectFiles(1, projectFiles);
                        currentIndex = pageIndex;
                    }
                } catch (Exception e) {
                    showCenterToast("数据解析失败");
                }
            }

            @Override 
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 11139, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 11139, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showCenterToast(msg);
            }

            @Override 
            public void onReloadClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11136, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11136, new Class[]{View.class}, Void.TYPE);
                } else {
                    super.onReloadClick(v);
                    // Retries with the same type, search text and page.
                    loadFiles(loadType, file, pageIndex);
                }
            }

            @Override 
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11138, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11138, null, Void.TYPE);
                    return;
                }
                super.onFinish();
                if (loadType == 2) {
                    refreshLayout.finishLoadMore();
                } else if (loadType == 1) {
                    refreshLayout.finishRefresh();
                }
                // A missing pageInfo counts as "not the last page", so true is passed until a
                // parsed page reports its last page; only that case passes false.
                if (pageInfo == null || !pageInfo.isIfLastPage()) {
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        });
    }

    
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11124, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11124, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        // Matches the registerReceiver call in initData.
        unregisterReceiver(refreshReceiver);
    }

    /**
     * Closes this screen when the refresh broadcast arrives. Its filter has only that one action,
     * so the equals check always matches for broadcasts delivered here.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override 
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 11126, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 11126, new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            String action = intent.getAction();
            if (action.equals("com.zjyt.jyt.refresh_file_list")) {
                finish();
            }
        }
    };
}
