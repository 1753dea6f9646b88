/*
 * Screen for picking a document template by searching: each edit of the search box posts the query
 * with the project type, and the returned table list fills a single-selection RecyclerView.
 * Picking a row stores its tableId and tableName and enables the preview and editor buttons; those
 * buttons read the stored pair to either fetch a preview file URL and open it in
 * PdfSigntureActivity, or open TemplateActivity with the folderId from the launching intent. Any
 * new search or deselection disables both buttons again, so the stored pair is only usable while a
 * row is selected.
 */
package com.valsario.jianyitong.ui.index.document.newProject;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.categoriesTemplate.SelectResultAdapter;
import com.valsario.jianyitong.adapter.click.OnItemChildClickListener;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.FileUrlBean;
import com.valsario.jianyitong.model.TemplateCategory;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.document.TemplateActivity;
import com.valsario.jianyitong.view.TitleView;

public class SearchTemplateActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.search_template_recyclerView)
    RecyclerView searchTemplateRecyclerView;
    @BindView(R.id.review_editor_bottom)
    LinearLayout reviewEditorBottom;
    @BindView(R.id.editor_search)
    EditText editorSearch;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    /**
     * Read from the launching intent, -1 when absent; projectType goes with every search and
     * folderId is passed on to the editor screen.
     */
    private int projectType;
    private int folderId;

    /**
     * Last selected row's id and name; deselecting keeps the old values, but the buttons that read
     * them are disabled then.
     */
    private int tableId;
    private String tableName;

    private SelectResultAdapter resultAdapter;

    /** Incremented per search; only the response for the latest search is applied. */
    private int searchSeq;

    @BindView(R.id.template_preview)
    TextView templatePreview;
    @BindView(R.id.template_editor)
    TextView templateEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//清除透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//添加 Flag 把状态栏设为可绘制模式
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.green_16));
        }
        setContentView(R.layout.activity_search_template);
        ButterKnife.bind(this);
        mTitleView.setTitleWithLeftIcon("选择模板", R.drawable.ic_back, this);
        // Buttons start disabled because nothing is selected yet.
        setButtonsEnabled(false);
        projectType = getIntent().getIntExtra("projectType", -1);
        folderId = getIntent().getIntExtra("folderId", -1);

        initTemplateList();
        initSearchInput();
        // The bottom button bar stays hidden until a search returns at least one row; no search
        // runs until the user edits the text.
        reviewEditorBottom.setVisibility(View.GONE);
    }

    private void initTemplateList() {
        resultAdapter = new SelectResultAdapter(this);
        searchTemplateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchTemplateRecyclerView.setAdapter(resultAdapter);
        resultAdapter.setListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                TemplateCategory.TableListBean tableListBean = resultAdapter.getItem(position);
                // Tapping the selected row again toggles it off; tapping another row clears every
                // selection first, keeping at most one row selected.
                if (tableListBean.isSelect()) {
                    resultAdapter.clearSelection();
                    setButtonsEnabled(false);
                } else {
                    resultAdapter.clearSelection();
                    tableListBean.setSelect(true);
                    setButtonsEnabled(true);
                    tableId = resultAdapter.getItem(position).getTableId();
                    tableName = resultAdapter.getItem(position).getTableName();
                }
                // Redraws the whole list because clearSelection may have changed rows other than
                // the tapped one.
                resultAdapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick({R.id.clean_search, R.id.template_editor, R.id.template_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clean_search:
                // Clearing the text fires the watcher, which sends a blank search; the hidden bar
                // can reappear if that response has rows.
                editorSearch.setText("");
                reviewEditorBottom.setVisibility(View.GONE);
                break;
            case R.id.template_editor:
                // The explain argument is always null here, so the editor is started with
                // isExplain false.
                openTemplateEditor(tableId, tableName, null);
                break;
            case R.id.template_preview:
                previewTemplate(tableId, tableName);
                break;
        }
    }


    private void openTemplateEditor(int fileId, String titleName, String explain) {
        Intent intent = new Intent(this, TemplateActivity.class);
        intent.putExtra("fileId", fileId);
        // Editor is always opened with operationType 1.
        intent.putExtra("operationType", 1);
        intent.putExtra("titleName", titleName);
        intent.putExtra("folderId", folderId);
        // Only a non-empty explain string sets isExplain to true; both null and "" give false.
        if (explain != null && explain.length() > 0) {
            intent.putExtra("isExplain", true);
        } else {
            intent.putExtra("isExplain", false);
        }
        startActivity(intent);
    }

    private void setButtonsEnabled(boolean isEnable) {
        templatePreview.setEnabled(isEnable);
        templateEditor.setEnabled(isEnable);
    }

    private void initSearchInput() {
        // Add TextChangedListener
        editorSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The list is about to be replaced, so any selection is lost and the buttons must
                // not act on it.
                setButtonsEnabled(false);
                // Empty or whitespace-only input is sent as a single space; other input is sent
                // untrimmed, e.g. " wall " stays " wall ".
                if (editorSearch.getText().toString().trim().isEmpty())
                    searchTemplates(" ");
                else
                    searchTemplates(editorSearch.getText().toString());
            }
        });
    }


    /**
     * One request runs per text change, and only the response to the most recent request replaces
     * the list.
     */
    private void searchTemplates(String text) {
        final int seq = ++searchSeq;
        PostRequest request = OkGo.<TemplateCategory>post(ApiUrls.tableSearchUrl)
                .tag(this)
                .params("tableName", text)
                .params("projectType", projectType);
        request.execute(new CustomJsonCallBack<TemplateCategory>(this, true) {
            @Override
            public void onDataReceived(TemplateCategory data) {
                if (seq != searchSeq) {
                    return;
                }
                onCategoryLoaded(data);
            }

            @Override
            public void showError(String msg, String code) {
                // On failure the current list is left unchanged and only a toast is shown.
                showCenterToast(msg);
            }

        });
    }

    /**
     * The adapter is cleared before the new rows are added, so the list never mixes results from
     * two searches.
     */
    private void onCategoryLoaded(TemplateCategory data) {
        resultAdapter.clear();
        resultAdapter.addItems(data.getTableList());
        resultAdapter.notifyDataSetChanged();
        // An empty or null result leaves the bar's visibility as it was; this method only ever
        // shows it.
        if (data.getTableList() != null && data.getTableList().size() > 0) {
            reviewEditorBottom.setVisibility(View.VISIBLE);
        }
    }


    public void previewTemplate(int templateId, String titleName) {
        // The id goes both into the path and as a form param; for id 42 the URL is tableTwoUrl
        // followed by "42/preview".
        PostRequest request = OkGo.<FileUrlBean>post(ApiUrls.tableTwoUrl + templateId + "/preview")
                .tag(this)
                .params("tableId", templateId);
        request.execute(new CustomJsonCallBack<FileUrlBean>(this) {
            @Override
            public void onDataReceived(FileUrlBean data) {
                openPreview(data, titleName);
            }

            @Override
            public void showError(String msg, String code) {
                showCenterToast(msg);
            }
        });
    }

    private void openPreview(FileUrlBean data, String titleName) {
        Intent intent = new Intent(SearchTemplateActivity.this, PdfSigntureActivity.class);
        // The response's data string is handed to the viewer as the file path.
        intent.putExtra("file_path", data.getData());
        intent.putExtra("title", titleName);
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Left icon of the title bar, registered with this listener in onCreate, closes the
            // screen.
            case R.id.left_view:
                finish();
                break;
        }
    }
}
