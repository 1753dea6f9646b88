/*
 * Shows a project's files for signing as a paged list fetched by POST, with pull-to-refresh,
 * load-more and tapping a file to open it in PdfSigntureActivity. onCreate reads the project id
 * and scan type from the intent, then initViews wires the views and runs the first load. Every
 * load goes through loadSignFiles, whose callback updates the adapter, pageIndex, isLastPage and
 * the commit button. A RESULT_OK from either child screen reloads page 1.
 */
package com.valsario.jianyitong.ui.index.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.base.BaseRecyclerAdapter;
import com.valsario.jianyitong.model.WaiteSignFile;
import com.valsario.jianyitong.model.WaiteSignFiles;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

public class EnterpriseWaiteSignFileListActivity extends BaseActivity implements OnRefreshLoadMoreListener, BaseRecyclerAdapter.ItemClickListener {

    /**
     * Intent key read in onCreate, and also used to pass scan type 3 to the PDF screen.
     */
    public static final String SCAN_TYPE_KEY = "scan_type";

    /**
     * Only STATUS_SIGNED is compared against scanType, in the title choice and in
     * openPdfSignature.
     */
    public static final int STATUS_SIGNED = 17;
    public static final int STATUS_OTHER = 18;

    private TitleView titleView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private View loadErrorView;
    private Button commitButton;

    private EnterpriseSignFilesAdapter adapter;
    /**
     * Page number of the last successful load. A first load or refresh sets it to the page it
     * loaded, and onLoadMore asks for pageIndex + 1.
     */
    private int pageIndex;
    /**
     * Set from each successful response's page info. A null response or null file list leaves the
     * old value in place.
     */
    private boolean isLastPage;

    private int scanType;
    private long projectId;

    // action: 0 = first load, 1 = pull to refresh, 2 = load more
    private void loadSignFiles(int action, int pageNo) {
        // scanType 0 sends status 6 and any other value sends 7. Each request asks for 15 files,
        // and tagging with this activity groups the requests under it.
        PostRequest postRequest = OkGo.<WaiteSignFiles>post(ApiUrls.getSignProjectFilesUrl(projectId))
                .tag(this)
                .params("status", scanType == 0 ? 6 : 7)
                .params("index", pageNo)
                .params("pageSize", 15)
                ;
        // Only the first load (action 0) passes loadErrorView to the callback. Refresh and
        // load-more pass false.
        postRequest.execute(new CustomJsonCallBack<WaiteSignFiles>(this, action == 0 ? loadErrorView : false) {
            @Override
            public void onReloadClick(View view) {
                super.onReloadClick(view);
                // Retries with the same action and page number.
                loadSignFiles(action, pageNo);
            }

            @Override
            public void showError(String msg, String code) {
                showCenterToast(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Action 2 calls finishLoadMore and action 1 calls finishRefresh on the refresh layout. The first load
                // calls neither.
                if(action == 2) {
                    refreshLayout.finishLoadMore();
                } else if(action == 1) {
                    refreshLayout.finishRefresh();
                }
                // Runs after the response is handled, so it uses the isLastPage value handleFiles
                // just set: false once the last page is reached, true otherwise.
                if(isLastPage) {
                    refreshLayout.setEnableLoadMore(false);
                }
                else
                {
                    refreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onDataReceived(WaiteSignFiles result) {
                handleFiles(result);
            }

            public void handleFiles(WaiteSignFiles files) {
                if(files == null || files.getProjectSignFiles() == null) {
                    return;
                }
                isLastPage = files.getPageInfo().isIfLastPage();
                // Load-more appends and records its page number. A first load or refresh replaces
                // the whole list.
                if(action == 2) {
                    adapter.appendItems(files.getProjectSignFiles());
                    pageIndex = pageNo;
                } else {
                    adapter.replaceItems(files.getProjectSignFiles());
                    pageIndex = pageNo;
                }
                // For example, a count of 3 shows the button reading "3份文件等待提交". A count of 0 or
                // less hides it.
                if(files.getWaitCommitFileCount() > 0) {
                    commitButton.setVisibility(View.VISIBLE);
                    commitButton.setText(files.getWaitCommitFileCount() + "份文件等待提交");
                } else {
                    commitButton.setVisibility(View.GONE);
                }
            }
        });
    }

    private void openPdfSignature(WaiteSignFile file) {
        Intent intent = new Intent(this, PdfSigntureActivity.class);
        intent.putExtra("title", file.getFileName());
        intent.putExtra("file_path", file.getDisplayUrl());
        // Any scanType other than 17 also sends scan type 3 and the file id, so the PDF screen
        // gets the file it should act on.
        if(scanType != STATUS_SIGNED) {
            intent.putExtra(SCAN_TYPE_KEY, 3);
            intent.putExtra("file_id", file.getFileId());
        }
        // Request code 1234 is matched in onActivityResult to reload after the PDF screen returns
        // OK.
        startActivityForResult(intent, 1234);
    }

    private void initViews() {
        // The back icon only finishes this activity.
        titleView.setTitleWithLeftIcon(scanType != STATUS_SIGNED ? "等待盖章" : "已盖章", R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(EnterpriseWaiteSignFileListActivity.this, EnterpriseChooseToSignFilesListActivity.class);
                i.putExtra("project_id", projectId);
                // Request code 1256 is matched in onActivityResult.
                startActivityForResult(i, 1256);
            }
        });

        // The adapter must exist before loadSignFiles, because the response handler writes into
        // it.
        adapter = new EnterpriseSignFilesAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setItemClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        loadSignFiles(0, 1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_waite_sign_file_list_activity);
        titleView = findViewById(R.id.titleView);
        recyclerView = findViewById(R.id.recycleView);
        refreshLayout = findViewById(R.id.refreshView);
        loadErrorView = findViewById(R.id.loadErrorView);
        commitButton = findViewById(R.id.btnWaiteCommit);
        // A missing projectId extra gives 0, and a missing scan type gives 0, which selects status
        // 6.
        projectId = getIntent().getLongExtra("projectId", 0L);
        scanType = getIntent().getIntExtra(SCAN_TYPE_KEY, 0);
        initViews();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            // A refresh always reloads page 1 and replaces the list.
            loadSignFiles(1, 1);
    }

    @Override
    public void onItemClick(Object item, int index) {
            onFileClick((WaiteSignFile) item, index);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            loadSignFiles(2, pageIndex + 1);
    }

    public void onFileClick(WaiteSignFile file, int pos) {
        openPdfSignature(file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK from a child screen leaves the list
        // unchanged.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            loadSignFiles(1, 1);
        } else if(requestCode == 1256 && resultCode == RESULT_OK) {
            // After files are committed, this activity also reports RESULT_OK to its own caller
            // before reloading.
            setResult(RESULT_OK);
            loadSignFiles(1, 1);
        }

    }
}
