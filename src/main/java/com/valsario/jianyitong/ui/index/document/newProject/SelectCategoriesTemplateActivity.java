/*
 * Drives a two-pane template browser: a horizontal breadcrumb list of directories and a vertical
 * list of the current level's tables, both kept in step with the shared tableId and projectType
 * fields. Every navigation step (breadcrumb tap, folder tap, back key, choosing a project type in
 * the popup) first edits the breadcrumb trail, then disables the preview and edit buttons, then
 * updates tableId and reloads the level from the server. Selecting a non-folder table adds a
 * breadcrumb marked as docx and enables the buttons. Preview posts for a file URL and opens it in
 * the PDF screen; edit opens the template screen directly.
 */
package com.valsario.jianyitong.ui.index.document.newProject;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.valsario.jianyitong.adapter.categoriesTemplate.SelectDirectoryAdapter;
import com.valsario.jianyitong.adapter.categoriesTemplate.SelectResultAdapter;
import com.valsario.jianyitong.adapter.click.OnItemChildClickListener;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.Directory;
import com.valsario.jianyitong.model.FileUrlBean;
import com.valsario.jianyitong.model.TemplateCategory;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.document.TemplateActivity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SelectCategoriesTemplateActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.show_categories_icon)
    ImageView showCategoriesIcon;
    @BindView(R.id.select_directory_recyclerView)
    RecyclerView selectDirectoryRecyclerView;
    @BindView(R.id.select_result_recyclerView)
    RecyclerView selectResultRecyclerView;
    @BindView(R.id.template_editor)
    TextView templateEditor;
    @BindView(R.id.bottom_template_look_editor)
    LinearLayout llyBottomBtn;
    @BindView(R.id.template_preview)
    TextView templatePreview;
    @BindView(R.id.layout_top_bar)
    LinearLayout layoutTopBar;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.top_title_categories)
    TextView tvTopTitle;

    private SelectDirectoryAdapter directoryAdapter;
    private SelectResultAdapter resultAdapter;
    private PopupWindow popupWindow;
    /**
     * Indicator marks in the popup, indexed house build, municipal, water resources, highway,
     * others; filled only when the popup is first built, so updateIndicator needs the popup to
     * exist first.
     */
    private View[] indicatorViews = new View[5];

    private int projectId;
    private int folderId;
    private int projectType;
    /**
     * Table whose children are listed; -1 asks for the top level of the current projectType, and
     * it also holds the selected file's id for preview and edit.
     */
    private int tableId = -1;
    /**
     * Name of the last selected non-folder table, passed as the title to preview and edit.
     */
    private String selectedName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Status bar colouring needs API 21 (Lollipop); older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.green_16));
        }

        setContentView(R.layout.activity_selecte_categories_template);
        // Binding must follow setContentView and come before initViews, which uses the bound
        // views.
        ButterKnife.bind(this);
        initViews();
    }

    //点击返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            // Two breadcrumbs means only the root and the category remain, so back leaves the
            // screen instead of going up a level.
            if (directoryAdapter.getItemCount() == 2) {
                finish();
            } else {

                // Passing count minus two as the cut point drops the last breadcrumb, which is the
                // level (or selected file) being shown.
                updateDirectoryList(directoryAdapter.getItemCount() - 2, null);

                // The new last breadcrumb gives the table to reload; for the category crumb this
                // is -1, the top level.
                tableId = directoryAdapter.getData().get(directoryAdapter.getItemCount() - 1).getTableId();

                setPreviewButtonsEnabled(false);

                loadTemplateCategories();
            }
            // The key is consumed here, so the default back handling never runs for KEYCODE_BACK.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.right_Btn, R.id.select_categories, R.id.template_preview, R.id.iv_top_close, R.id.template_editor})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.right_Btn:
                // Search is scoped by the current projectType and the folderId received from the
                // caller.
                Intent intent = new Intent(this, SearchTemplateActivity.class);
                intent.putExtra("projectType", projectType);
                intent.putExtra("folderId", folderId);
                startActivity(intent);

                break;

            case R.id.select_categories:
                openCategoryPopup();
                break;

            //预览
            case R.id.template_preview:
                // Uses the current tableId and name; the buttons are only enabled after a
                // non-folder table is selected.
                previewTemplate(tableId, selectedName);
                break;
            case R.id.iv_top_close:
                finish();
                break;

            //编辑
            case R.id.template_editor:

                // A null isExplain makes openTemplateEditor send isExplain false.
                openTemplateEditor(tableId, selectedName, null);
                break;
            default:
                break;
        }
    }

    private void openCategoryPopup() {

        showCategoriesIcon.setSelected(true);

        showCategoryPopup();

    }

    /**
     * Receives taps from the category popup, not from the bound views; each case sets the title,
     * refreshes the marks and picks projectType.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.house_build:
                tvTopTitle.setText(getText(R.string.house_build));
                updateIndicator();
                // Codes are 1 house build, 2 municipal, 3 highway, 4 water resources, 5 others,
                // the same numbers setTopTitle reads, except that it shows others for any unknown
                // value.
                projectType = 1;
                break;

            case R.id.municipal:
                tvTopTitle.setText(getText(R.string.municipal));
                updateIndicator();
                projectType = 2;
                break;

            case R.id.water_resources:
                tvTopTitle.setText(getText(R.string.water_resources));
                updateIndicator();
                projectType = 4;

                break;

            case R.id.highway:
                tvTopTitle.setText(getText(R.string.highway));
                updateIndicator();
                projectType = 3;

                break;

            case R.id.others:
                tvTopTitle.setText(getText(R.string.others));
                updateIndicator();
                projectType = 5;

                break;

            default:
                break;
        }

        // The popup is closed only after a 100 ms timer, so the new mark shows briefly; this runs
        // for every tap, even one that matched no case.
        Disposable disposable = Observable.timer(100L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long along) {
                        //关闭弹出选择
                        popupWindow.dismiss();

                        // Cutting after index 0 keeps only the root crumb, then the new category
                        // becomes the second crumb, giving the two-crumb state the back key
                        // checks.
                        updateDirectoryList(0, new Directory(tvTopTitle.getText().toString(), -1));

                        setPreviewButtonsEnabled(false);

                        // Resets to the top level of the new project type before reloading.
                        tableId = -1;

                        //加载模板目录
                        loadTemplateCategories();

                    }
                });

        // Registering the timer in compositeDisposable ties it to the activity's disposables.
        compositeDisposable.add(disposable);

    }

    private void showCategoryPopup() {
        // The popup and its views are built once and reused, so listeners and indicatorViews are
        // set only on the first call.
        if (popupWindow == null) {

            View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_select_c_t, null);

            contentView.findViewById(R.id.house_build).setOnClickListener(this);
            contentView.findViewById(R.id.water_resources).setOnClickListener(this);
            contentView.findViewById(R.id.municipal).setOnClickListener(this);
            contentView.findViewById(R.id.highway).setOnClickListener(this);
            contentView.findViewById(R.id.others).setOnClickListener(this);

            indicatorViews[0] = contentView.findViewById(R.id.img_select_house_build);
            indicatorViews[1] = contentView.findViewById(R.id.img_select_municipal);
            indicatorViews[2] = contentView.findViewById(R.id.img_select_water_resources);
            indicatorViews[3] = contentView.findViewById(R.id.img_select_highway);
            indicatorViews[4] = contentView.findViewById(R.id.img_select_others);

            // The final true makes the popup focusable, so it takes key and touch input while
            // shown.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A background drawable is set with outside touch enabled so a tap outside dismisses
            // the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.update();

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Every close path, including outside taps and the timer in onClick, clears
                    // the arrow state set by openCategoryPopup.
                    showCategoriesIcon.setSelected(false);
                }
            });
        }

        // Marks are refreshed on each show because the title may have changed since the popup was
        // last open.
        updateIndicator();

        popupWindow.showAsDropDown(layoutTopBar);
    }

    private void initViews() {
        // This literal is replaced by setTopTitle once projectType is read.
        tvTopTitle.setText("房建");

        //项目ID
        projectId = getIntent().getIntExtra("projectId", -1);

        //目录ID
        folderId = getIntent().getIntExtra("folderId", -1);

        //项目类型
        projectType = getIntent().getIntExtra("projectType", -1);

        setPreviewButtonsEnabled(false);

        // Must come before initDirectoryList, whose second breadcrumb copies the title text.
        setTopTitle();
        initDirectoryList();
        initResultList();
        // First load runs with tableId -1, the top level of the received projectType.
        loadTemplateCategories();

        // The bottom buttons stay hidden until handleCategories decides from the loaded list.
        llyBottomBtn.setVisibility(View.GONE);

    }

    private void initDirectoryList() {
        directoryAdapter = new SelectDirectoryAdapter(this);
        // Both starting crumbs carry tableId -1; the root at index 0 is never tappable.
        directoryAdapter.addDirectory(new Directory("模板", -1));
        directoryAdapter.addDirectory(new Directory(tvTopTitle.getText().toString(), -1));
        //选中该目录显示的列表
        directoryAdapter.setOnItemClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {

                // Taps on the root crumb or on a docx crumb (a selected file) are ignored; only
                // directory crumbs navigate.
                if (position > 0 && !directoryAdapter.getData().get(position).isDocx()) {

                    // Cutting after the tapped position makes it the last crumb before its table
                    // is reloaded.
                    updateDirectoryList(position, null);

                    setPreviewButtonsEnabled(false);

                    //设置需要加载的表ID
                    tableId = directoryAdapter.getTableId(position);

                    loadTemplateCategories();

                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); //设置为水平显示
        selectDirectoryRecyclerView.setLayoutManager(linearLayoutManager);
        selectDirectoryRecyclerView.setAdapter(directoryAdapter);
    }

    private void initResultList() {
        resultAdapter = new SelectResultAdapter(this);

        resultAdapter.setListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {

                TemplateCategory.TableListBean tableListBean = resultAdapter.getItem(position);

                // Folders go one level deeper; non-folders toggle selection without a reload.
                if (tableListBean.isIfFolder()) {

                    tableId = tableListBean.getTableId();

                    // A selected file's crumb is cut first; the folder is then appended as a new crumb.
                    updateDirectoryList(lastCrumbIsDocx() ? directoryAdapter.getItemCount() - 2 : -1, new Directory(tableListBean.getTableName(), tableId));

                    setPreviewButtonsEnabled(false);

                    loadTemplateCategories(true);


                } else {

                    tableId = tableListBean.getTableId();

                    // Tapping the selected file again deselects it and removes its docx crumb, the
                    // last one.
                    if (tableListBean.isSelect()) {

                        resultAdapter.clearSelection();

                        updateDirectoryList(directoryAdapter.getItemCount() - 2, null);

                        setPreviewButtonsEnabled(false);

                    } else {

                        // Any earlier selection in the list is cleared before marking this one, so
                        // at most one row is selected.
                        resultAdapter.clearSelection();

                        tableListBean.setSelect(true);

                        Directory directory = new Directory(tableListBean.getTableName(), tableId);

                        // The docx flag keeps the breadcrumb tap handler from treating this crumb
                        // as a folder.
                        directory.setDocx(true);

                        updateDirectoryList(lastCrumbIsDocx() ? directoryAdapter.getItemCount() - 2 : -1, directory);

                        setPreviewButtonsEnabled(true);

                        selectedName = tableListBean.getTableName();
                    }

                    // Selection flags changed in place, so the whole list is redrawn.
                    resultAdapter.notifyDataSetChanged();
                }

            }
        });

        selectResultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        selectResultRecyclerView.setAdapter(resultAdapter);
    }

    private void setTopTitle() {
        // Maps the incoming projectType to the title; 5, -1 and any other value all show others.
        switch (projectType) {
            case 1:
                tvTopTitle.setText(getText(R.string.house_build));
                break;

            case 2:
                tvTopTitle.setText(getText(R.string.municipal));
                break;

            case 3:
                tvTopTitle.setText(getText(R.string.highway));
                break;

            case 4:
                tvTopTitle.setText(getText(R.string.water_resources));
                break;

            default:
                tvTopTitle.setText(getText(R.string.others));
                break;

        }

    }

    /**
     * fileId is the selected tableId; operationType is always 1 from this screen.
     */
    private void openTemplateEditor(int fileId, String titleName, String isExplain) {
        Intent intent = new Intent(this, TemplateActivity.class);
        intent.putExtra("fileId", fileId);
        intent.putExtra("operationType", 1);
        intent.putExtra("titleName", titleName);
        intent.putExtra("folderId", folderId);
        // Only a non-empty string counts as explain; null or "" sends false.
        if (isExplain != null && isExplain.length() > 0) {
            intent.putExtra("isExplain", true);
        } else {
            intent.putExtra("isExplain", false);
        }
        startActivity(intent);
    }

    /**
     * removeAfter -1 skips the cut and a null pushTo skips the append, so callers can cut, append,
     * or both.
     */
    private void updateDirectoryList(int removeAfter, Directory pushTo) {

        if (removeAfter != -1) {
            directoryAdapter.removeDirectoriesAfter(removeAfter);
        }

        if (pushTo != null) {
            directoryAdapter.addDirectory(pushTo);
        }

        directoryAdapter.notifyDataSetChanged();

        // Scrolls to the newest crumb only when there are at least two, keeping the end of a long
        // trail in view.
        if (directoryAdapter.getItemCount() - 1 > 0) {
            selectDirectoryRecyclerView.smoothScrollToPosition(directoryAdapter.getItemCount() - 1);
        }
    }

    private boolean lastCrumbIsDocx() {
        return directoryAdapter.getData().get(directoryAdapter.getItemCount() - 1).isDocx();
    }

    private void loadTemplateCategories() {
        loadTemplateCategories(false);
    }

    /**
     * dropCrumbOnError is true when the load was started by a folder tap that appended its crumb.
     */
    private void loadTemplateCategories(final boolean dropCrumbOnError) {
        // The level is chosen by both tableId and projectType, so both must be set before calling.
        PostRequest request = OkGo.<TemplateCategory>post(ApiUrls.tableListUrl)
                .tag(this)
                .params("tableId", tableId)
                .params("projectType", projectType);

        request.execute(new CustomJsonCallBack<TemplateCategory>(this, true) {
            @Override
            public void showError(String details, String errorCode) {

                showCenterToast(details);

                // A failed load started by a folder tap removes the last crumb, the one that led
                // here, but never goes below the root and category crumbs; tableId is left as it was.
                if (dropCrumbOnError && directoryAdapter != null && directoryAdapter.getItemCount() > 2) {

                    updateDirectoryList(directoryAdapter.getItemCount() - 2, null);
                }
            }

            @Override
            public void onDataReceived(TemplateCategory data) {
                handleCategories(data);
            }

            public void handleCategories(TemplateCategory templateCategory) {

                // The list is replaced, not merged, with the loaded level.
                resultAdapter.clear();

                resultAdapter.addItems(templateCategory.getTableList());

                resultAdapter.notifyDataSetChanged();

                // The bottom buttons are shown whenever hasFolder reports true for the new items
                // and hidden otherwise.
                if (resultAdapter.hasFolder()) {
                    llyBottomBtn.setVisibility(View.VISIBLE);
                } else {
                    llyBottomBtn.setVisibility(View.GONE);
                }
                // An empty table list shows the empty placeholder instead of the list.
                if (templateCategory.getTableList().size() == 0) {
                    loadEmptyLayout.setVisibility(View.VISIBLE);
                } else {
                    loadEmptyLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void updateIndicator() {
        hideAllIndicators();

        String title = tvTopTitle.getText().toString();

        // Matches the title text against fixed literals, so a mark shows only when the string
        // resources hold exactly these texts; otherwise all marks stay hidden.
        switch (title) {
            case "房建":
                indicatorViews[0].setVisibility(View.VISIBLE);
                break;

            case "市政":
                // Index 1 is the municipal mark, following the fill order in showCategoryPopup.
                indicatorViews[1].setVisibility(View.VISIBLE);
                break;

            case "水利":
                indicatorViews[2].setVisibility(View.VISIBLE);
                break;

            case "公路":
                indicatorViews[3].setVisibility(View.VISIBLE);
                break;

            case "其他":
                indicatorViews[4].setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    private void hideAllIndicators() {
        // Requires the popup to have been built, since indicatorViews is empty until then.
        indicatorViews[0].setVisibility(View.GONE);
        indicatorViews[1].setVisibility(View.GONE);
        indicatorViews[2].setVisibility(View.GONE);
        indicatorViews[3].setVisibility(View.GONE);
        indicatorViews[4].setVisibility(View.GONE);
    }

    /**
     * Preview and edit are always enabled or disabled together.
     */
    private void setPreviewButtonsEnabled(boolean enabled) {
        templatePreview.setEnabled(enabled);
        templateEditor.setEnabled(enabled);
    }

    public void previewTemplate(int tableId, final String title) {

        // The id is both in the path and as a parameter; for tableId 42 the path is tableTwoUrl
        // followed by 42/preview.
        PostRequest request = OkGo.<FileUrlBean>post(ApiUrls.tableTwoUrl + tableId + "/preview")
                .tag(this)
                .params("tableId", tableId);

        request.execute(new CustomJsonCallBack<FileUrlBean>(this) {
            @Override
            public void showError(String details, String errorCode) {
                showCenterToast(details);
            }

            @Override
            public void onDataReceived(FileUrlBean data) {
                openPdfPreview(data);
            }

            public void openPdfPreview(FileUrlBean fileUrlBean) {
                Intent intent = new Intent(SelectCategoriesTemplateActivity.this, PdfSigntureActivity.class);
                // The response's data field is passed as the file path for the PDF screen, with
                // the selected name as its title.
                intent.putExtra("file_path", fileUrlBean.getData());
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
    }

}
