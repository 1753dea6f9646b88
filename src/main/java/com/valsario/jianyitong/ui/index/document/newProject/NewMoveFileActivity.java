/*
 * Lets the user pick a destination folder inside a project and moves the files handed in by the
 * caller into it. The selected files and project id arrive as intent extras, and the folder
 * listing is fetched from the server one page at a time. Each response may carry parallel lists of
 * folder ids and names that rebuild the breadcrumb bar and set the current folder. Tapping a
 * folder row or a breadcrumb changes parentFileId and reloads page 1. That same parentFileId is
 * where new folders are created and where the move request sends the files. After a successful
 * move the screen returns RESULT_OK with the destination id and closes.
 */
package com.valsario.jianyitong.ui.index.document.newProject;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.NewAllFileAdapter;
import com.valsario.jianyitong.adapter.NewFileFlagItemAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.CustomC2Dialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.NewProjectFileBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class NewMoveFileActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * 文件头部路径
     */
    private RecyclerView recyclerView;

    /**
     * 刷新控件
     */
    private SmartRefreshLayout refreshLayout;

    /**
     * 文件列表
     */
    private ListView listView;

    /**
     * 刷新失败显示的
     */
    private View errorView;

    /**
     * 空的提示图
     */
    private View emptyLayout;

    /**
     * 标题栏
     */
    private TitleView titleView;

    /**
     * 头部路径的适配器
     */
    private NewFileFlagItemAdapter flagAdapter;

    /**
     * 头部路径的数据
     */
    private List<String> folderNames = new ArrayList<>();

    private boolean isLoading = false;

    /**
     * 是否是最后一页
     */
    private boolean isLastPage = false;

    /**
     * 当前页数
     */
    private int currentPage = 1;

    /**
     * 文件夹id，只针对文件
     */
    private int parentFileId = 0;

    /**
     * 当前列表显示的文件夹id
     */
    private int shownFileId = 0;

    /**
     * 文件列表的适配器
     */
    private NewAllFileAdapter fileAdapter;

    /**
     * 文件列表的数据
     */
    private List<NewProjectFileBean.FileApproveStatusBean> fileList = new ArrayList<>();

    /**
     * 选中的文件
     */
    private List<NewProjectFileBean.FileApproveStatusBean> selectedFiles = new ArrayList<>();

    /**
     * 文件路径
     */
    private String filePath;

    /**
     * 项目id
     */
    private int projectId = -1;

    /**
     * 搜索关键字
     */
    private String searchKeyword = "";

    /**
     * 底部的样式最外层
     */
    private LinearLayout fileLayout;

    /**
     * 点击创建文件夹
     */
    private TextView createFolderText;

    /**
     * 搜索框的控件
     */
    private EditText searchInput;

    /**
     * 搜索点击按钮
     */
    private ImageView searchView;

    /**
     * 搜索的布局
     */
    private LinearLayout searchLayout;

    /**
     * 当前选中的路径下标
     */
    private int position;

    /**
     * 路径名称
     */
    private List<String> pathNames = new ArrayList<>();

    /**
     * 路径ID
     */
    private List<Integer> pathIds = new ArrayList<>();

    /**
     * 创建文件夹
     */
    private ImageButton addFolderButton;

    /**
     * 上传文件
     */
    private ImageButton uploadButton;

    /**
     * 搜索文件夹
     */
    private ImageButton searchButton;

    /**
     * 底部取消
     */
    private TextView cancelButton;

    /**
     * 底部移动到指定文件夹
     */
    private TextView moveButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_allfile_fragment);
        // Order matters: views must be bound before listeners are attached to them, and both must
        // exist before initData starts a request whose callback writes into the adapters and the
        // refresh layout.
        initViews();
        initListeners();
        initData();
    }

    private void initViews() {
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleWithLeftIcon("文件移动到", R.drawable.ic_back, this);
        //创建文件夹
        createFolderText = (TextView) findViewById(R.id.tv_create_folder);
        createFolderText.setVisibility(View.VISIBLE);
        createFolderText.setOnClickListener(this);
        emptyLayout = findViewById(R.id.load_empty_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        recyclerView.setVisibility(View.VISIBLE);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshView);
        listView = (ListView) findViewById(R.id.listView);
        addFolderButton = (ImageButton) findViewById(R.id.btnAddFolder);
        uploadButton = (ImageButton) findViewById(R.id.btnUpload);
        searchButton = (ImageButton) findViewById(R.id.btnSearch);
        cancelButton = (TextView) findViewById(R.id.cancel_File);
        moveButton = (TextView) findViewById(R.id.move_File);
        searchInput = (EditText) findViewById(R.id.newFile_search);
        searchView = (ImageView) findViewById(R.id.newFile_searchView);
        errorView = findViewById(R.id.loadErrorView);
        fileLayout = (LinearLayout) findViewById(R.id.file_liner3);
        searchLayout = (LinearLayout) findViewById(R.id.newFile_searchLinear);
        fileLayout.setVisibility(View.VISIBLE);
        flagAdapter = new NewFileFlagItemAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(flagAdapter);
        flagAdapter.setFlags(folderNames);
        // At this point pathIds is still empty, so refreshPathView takes its root branch: position
        // 0, parentFileId 0, filePath "" and the search bar visible. A folder created before the
        // first response therefore lands at the project root.
        refreshPathView();
        fileAdapter = new NewAllFileAdapter(this);
        listView.setAdapter(fileAdapter);
    }

    private void initListeners() {
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        addFolderButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        moveButton.setOnClickListener(this);
        searchView.setOnClickListener(this);
        // Breadcrumb taps pass the tapped index to selectPath, which maps it back onto pathIds and
        // pathNames.
        flagAdapter.setListener(new NewFileFlagItemAdapter.FlagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectPath(position);
            }
        });
    }

    private void initData() {
        // This replaces the empty list from the field initializer with the list passed under
        // "data"; moveSelectedFiles later submits the ids of exactly these entries.
        selectedFiles = (List<NewProjectFileBean.FileApproveStatusBean>) getIntent().getSerializableExtra("data");
        // projectId falls back to -1 when the extra is missing, and that value is then built into
        // every request URL.
        projectId = getIntent().getIntExtra("projectId", -1);
        // The first load is type 0 (replace), page 1, with the still-empty keyword; errorView is
        // handed to the callback as its tag object.
        loadFileList(0, 1, searchKeyword, errorView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.newFile_searchView:
                // The keyword is kept in searchKeyword so that later paging and reloads through onLoadMore
                // and onRefresh keep filtering by it.
                searchKeyword = searchInput.getText().toString();
                loadFileList(0, 1, searchKeyword, true);
                break;
            case R.id.tv_create_folder:
                showCreateFolderDialog();
                break;
            // Cancel and the title bar's back action both close the screen without setting a
            // result.
            case R.id.cancel_File:
                finish();
                break;
            case R.id.move_File:
                moveSelectedFiles();
                break;
        }
    }

    private void showCreateFolderDialog() {
        CustomC2Dialog dialog = new CustomC2Dialog(this);
        dialog.setTitleText("请填写新建文件夹名称");
        dialog.setHint("文件夹名");
        dialog.setCancelText("取消");
        dialog.setConfirmText("确认新建");
        dialog.setListener(new CustomC2Dialog.InputConfirmListener() {
            @Override
            public void onConfirm(View view, String content) {
                // 创建文件夹
                createFolder(content);
            }

            @Override
            public void onCancelClick(View v) {

            }
        });
        dialog.show();
    }

    private void createFolder(String folderName) {
        // The folder is created under the folder being browsed, identified by parentFileId plus
        // filePath, which refreshPathView or selectPath last set.
        OkGo.<String>post(ApiUrls.getProjectAddFolderUrl(projectId, parentFileId))
                .tag(this)
                .params("projectId", projectId)
                .params("fileId", parentFileId)
                .params("folderName", folderName)
                .params("filePath", filePath)
                .execute(new CustomStringCallBack<String>(this, true) {
                    @Override
                    public void onDataReceived(String data) {
                        hideSoftInput();
                        showCenterToast("创建成功");
                        // 刷新列表
                        loadFileList(1, 1, searchKeyword, true);
                    }

                    @Override
                    public void showError(String errorInfo, String status) {
                        showCenterToast(errorInfo);
                    }
                });
    }

    /**
     * Rebuilds the breadcrumb labels from pathNames, skipping its first entry and putting the
     * fixed root label in its place, so label index i lines up with pathIds[i] and pathNames[i].
     * Example: pathNames [root, A, B] and pathIds [0, 5, 9] give labels [项目文件, A, B], position 2,
     * parentFileId 9 and filePath "B". With one path entry or none, it resets to the root and
     * shows search, which is hidden inside subfolders.
     */
    public void refreshPathView() {
        folderNames.clear();
        if (pathIds.size() <= 1) {
            position = 0;
            parentFileId = 0;
            filePath = "";
            searchLayout.setVisibility(View.VISIBLE);
        } else {
            folderNames.add("项目文件");
            int count = 0;
            for (String name : pathNames) {
                if (count == 0){
                    count += 1;
                    continue;
                }
                folderNames.add(name);
            }
            position = folderNames.size() - 1;
            parentFileId = pathIds.get(position);
            filePath = pathNames.get(position);
            searchLayout.setVisibility(View.GONE);
        }
        flagAdapter.setFlags(folderNames);
        flagAdapter.notifyDataSetChanged();
        // Scrolling is skipped when the bar has no labels, so an empty adapter is never scrolled
        // to index 0.
        if (flagAdapter.getItemCount() > 0)
            recyclerView.scrollToPosition(position);
    }

    /**
     * Index 0 is the root label and resets everything to root. Any other index reads the id and
     * name at the same index, which relies on the alignment kept by refreshPathView. The reload
     * then returns a fresh path list for the breadcrumbs.
     */
    public void selectPath(int position) {
        if (position > 0) {
            this.position = position;
            parentFileId = pathIds.get(this.position);
            filePath = pathNames.get(this.position);
        } else {
            this.position = 0;
            parentFileId = 0;
            filePath = "";
        }
        loadFileList(0, 1, "", true);
    }

    /**
     * A type of 2 appends the page to the current list; any other type clears the list and
     * replaces it. fileId is sent only when parentFileId is positive, so 0 asks for the project
     * root. fileName is sent only when non-empty, and index carries the page number.
     */
    public void loadFileList(int type, int pageIndex, String fileName, Object tag) {
        HttpParams params = new HttpParams();
        if (parentFileId > 0) {
            params.put("fileId", parentFileId);
        }
        if (!TextUtils.isEmpty(fileName)) {
            params.put("fileName", fileName);
        }
        OkGo.<NewProjectFileBean>post(ApiUrls.getFindFileByProjectIdUrl(projectId))
                .tag(this)
                .params(params)
                .params("index", pageIndex)
                .execute(new CustomJsonCallBack<NewProjectFileBean>(this, tag) {
                    @Override
                    public void onDataReceived(NewProjectFileBean data) {
                        onFileListReceived(data);
                    }

                    @Override
                    public void showError(String errorInfo, String status) {
                        parentFileId = shownFileId;
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        showCenterToast(errorInfo);
                    }

                    public void onFileListReceived(NewProjectFileBean result) {
                        // The path lists are replaced only when both are non-empty. A response
                        // without them leaves the breadcrumbs and parentFileId as they were.
                        if (result.getTitleList() != null && result.getTitleList().size() > 0
                                && result.getFilePathList() != null && result.getFilePathList().size() > 0) {
                            pathIds = result.getTitleList();
                            pathNames = result.getFilePathList();
                            refreshPathView();
                        }
                        shownFileId = parentFileId;
                        isLastPage = result.getPage().isIfLastPage();
                        // currentPage moves only when a response succeeds, so a failed next-page
                        // request asks for the same page again next time. For example, after page
                        // 3 fails, b requests page 3 rather than 4.
                        currentPage = pageIndex;
                        if (type == 2) {
                            fileList.addAll(result.getFileApproveStatus());
                            fileAdapter.addFiles(result.getFileApproveStatus());
                        } else {
                            fileList.clear();
                            fileList.addAll(result.getFileApproveStatus());
                            // fileList keeps the same order as the adapter's items, which
                            // onItemClick depends on when it maps a tapped row to an entry.
                            fileAdapter.setFiles(fileList);
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // The empty hint depends on the adapter's count after this response, so an
                        // appended empty page does not hide rows that are already loaded.
                        emptyLayout.setVisibility(fileAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
                    }
                });
    }

    /**
     * When the last page flag is set, no request is sent: the user sees a toast and the layout's finishLoadMore
     * is called directly. Otherwise the next page is fetched with type 2, so it is appended and
     * keeps the current keyword.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (isLastPage) {
            showCenterToast("没有更多数据了");
            this.refreshLayout.finishLoadMore();
        } else {
            loadFileList(2, currentPage + 1, searchKeyword, false);
        }
    }

    /**
     * Reloads from page 1 with type 1, so the list is replaced, using the stored search keyword.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadFileList(1, 1, searchKeyword, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only entries whose file type is 1 can be opened; tapping any other row does nothing. The
        // row position indexes fileList directly because the adapter holds the same entries in the
        // same order.
        if (fileList.get(position).getFileType() == 1) {
            parentFileId = fileList.get(position).getFileId();
            // Opening a folder clears the keyword so that paging inside the folder is not
            // filtered. The breadcrumbs update from the path lists in the response, not here.
            searchKeyword = "";
            loadFileList(0, 1, "", true);
        }
    }

    /**
     * The destination is the folder currently browsed, sent as parentFileId, which is 0 at the
     * project root. Every selected file's id is sent under the same repeated fileId key, so one
     * request moves them all.
     */
    public void moveSelectedFiles() {
        HttpParams params = new HttpParams();
        for (int i = 0; i < selectedFiles.size(); i++) {
            // 不覆盖已有的值，每个选中文件都作为一个fileId提交
            params.put("fileId", selectedFiles.get(i).getFileId(), false);
        }
        OkGo.<BaseResultModel>post(ApiUrls.getMoveProjectFileUrl(String.valueOf(projectId)))
                .tag(this)
                .params("projectId", projectId)
                .params("parentFileId", parentFileId)
                .params(params)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        onMoveSuccess(data);
                    }

                    @Override
                    public void showError(String errorInfo, String status) {
                        showCenterToast(errorInfo);
                    }

                    // The caller receives the destination folder id under "parentId" along with
                    // RESULT_OK; a failed move only shows a toast and the screen stays open.
                    public void onMoveSuccess(BaseResultModel result) {
                        Intent intent = new Intent();
                        intent.putExtra("parentId", parentFileId);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }
}
