/*
 * Lets the user pick archive folders of one project and submit them so the server generates an
 * archive. onCreate builds the list and fetches the project's entries, and the result replaces
 * archiveFiles and posts message 1 to the handler, which preselects every folder entry and
 * redraws. A click on a folder stores it in selectedFile and posts message 2 or 3, so the handler
 * removes or adds its id in selectedIds; the adapter draws every checkbox from selectedIds. Saving
 * needs a non-empty selection, asks for confirmation, posts all ids, and a success dialog then
 * ends the screen with RESULT_OK.
 */
package com.valsario.jianyitong.ui.index.save;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.ArchiveFileResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.DensityUtils2;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存资料页面
 */

public class ArchiveFilesSelActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Intent key for the project id; the value is read with getIntExtra, so it must be put as an
     * int, and a missing value gives 0.
     */
    public static final String PROJECT_ID_EXTRA = "project_id";
    private TitleView titleView;
    private ListView listView;
    private View errorView;
    private ArchiveFileAdapter adapter;
    private long projectId;
    /**
     * Rows as returned by the server, in display order; item type 0 is the header, 1 a title and 2
     * a selectable folder.
     */
    private List<ArchiveFileResult.ArchiveFile> archiveFiles = new ArrayList<>();
    //存放文件夹的ids
    private List<Integer> selectedIds = new ArrayList<>();
    /**
     * Handler created in initHandler; every change of selectedIds made in this class runs inside
     * it.
     */
    private Handler handler;
    //当前选择到的项目
    private ArchiveFileResult.ArchiveFile selectedFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.archive_file_select_activity);
        titleView = (TitleView) findViewById(R.id.titleView);
        listView = (ListView) findViewById(R.id.listView);
        errorView = findViewById(R.id.loadErrorView);
        // The int extra widens into the long field.
        projectId = getIntent().getIntExtra(PROJECT_ID_EXTRA, 0);
        // The handler must exist before loadArchiveFiles, because the reply posts to it.
        initHandler();
        adapter = new ArchiveFileAdapter();
        // The footer is added before setAdapter, which older platform versions require for footer
        // views.
        addFooterPadding(listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        loadArchiveFiles();
        titleView.setTitleWithLeftIcon("存档目录", R.drawable.ic_back, this);
    }

    //给列表增加底部内边距，以使最后一个选项在列表滚动结束时能够显示
    private void addFooterPadding(ListView listView) {
        //增加一个footerView，不可点击
        View footerView = new View(this);
        // Blank 70 dp row, passed false for isSelectable so it never reaches onItemClick.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils2.dpToPx(this, 70.0F));
        footerView.setLayoutParams(layoutParams);
        listView.addFooterView(footerView, null, false);
    }

    //加载存档的文件列表
    private void loadArchiveFiles() {
        // The project id goes both into the URL builder and as the projectId form field.
        PostRequest<ArchiveFileResult> request = OkGo.<ArchiveFileResult>post(ApiUrls.getArchiveDataUrl(projectId)).params("projectId", projectId);
        request.execute(new CustomJsonCallBack<ArchiveFileResult>(this, errorView) {

            @Override
            public void showError(String detail, String errorCode) {
                // Shows the detail, not errorCode, as the toast text.
                showCenterToast(detail);
            }

            @Override
            public void onReloadClick(View view) {
                super.onReloadClick(view);
                // Retrying repeats the whole request, and a reply again runs handleResult.
                loadArchiveFiles();
            }

            @Override
            public void onDataReceived(ArchiveFileResult data) {
                handleResult(data);
            }

            public void handleResult(ArchiveFileResult result) {
                // The server list replaces the field wholesale; when it is null no message is
                // posted, so neither preselection nor redraw happens.
                archiveFiles = result.getSigleList();
                if (archiveFiles == null) {
                    return;
                }
                // Message 1 makes the handler collect the default selection and then refresh the
                // adapter.
                handler.sendEmptyMessage(1);
            }
        });
    }

    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1://收集好了存档资料之后
                        collectSelectedIds();
                        adapter.notifyDataSetChanged();
                        break;
                    case 2://存档资料取消选中之后
                        // The id's position is looked up first, so remove works on an index rather
                        // than on a value.
                        selectedIds.remove(selectedIds.indexOf(selectedFile.getArchiveFileId()));
                        adapter.notifyDataSetChanged();
                        break;
                    case 3://存档资料被选中之后
                        // Example: selectedIds [9], clicking folder id 7 gives [9, 7], and the
                        // redraw checks its box.
                        selectedIds.add(selectedFile.getArchiveFileId());
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        };
    }

    //默认选中所有文件夹目录
    private void collectSelectedIds() {
        // Appends to selectedIds without clearing it first. Example: rows of types 0, 1, 2 (id 7)
        // and 2 (id 9) give [7, 9].
        for (int i = 0; i < archiveFiles.size(); i++) {
            if (archiveFiles.get(i).getItemType() == 2) {
                selectedIds.add(archiveFiles.get(i).getArchiveFileId());
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is kept in a field because the handler reads it later, when the message is
        // handled.
        selectedFile = archiveFiles.get(position);
        // Header and title rows are already disabled through isEnabled; this check keeps any other
        // type from toggling.
        if (selectedFile.getItemType() != 2) {
            return;
        }
        // Already selected posts 2 (deselect), otherwise 3 (select); the checkbox follows once the
        // handler refreshes the adapter.
        if (selectedIds.contains(selectedFile.getArchiveFileId())) {
            handler.sendEmptyMessage(2);
        } else {
            handler.sendEmptyMessage(3);
        }
    }

    public void onSaveClick(View view) {
        // An empty selection stops here with a toast, so no request and no dialog.
        if (selectedIds.size() == 0) {
            showErrorToast("未选中任何文件");
            return;
        }
        showConfirmDialog();
    }

    class ArchiveFileAdapter extends BaseAdapter {

        @Override
        public int getViewTypeCount() {
            // Item types from getItemViewType must fall in 0 to 3 for the list's view recycling.
            return 4;
        }

        @Override
        public int getItemViewType(int position) {
            // The server item type is used directly as the view type, so recycled rows always come
            // from a row of the same type.
            return archiveFiles.get(position).getItemType();
        }

        @Override
        public boolean isEnabled(int position) {
            ArchiveFileResult.ArchiveFile archiveFile = archiveFiles.get(position);
            // Only rows that are neither header nor title take clicks.
            return archiveFile.getItemType() != 1 && archiveFile.getItemType() != 0;
        }

        @Override
        public int getCount() {
            return archiveFiles.size();
        }

        @Override
        public Object getItem(int position) {
            return archiveFiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions; getView and onItemClick never use them.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ArchiveFileResult.ArchiveFile archiveFile = archiveFiles.get(position);
            if (convertView == null) {
                if (getItemViewType(position) == 0) {
                    // The header layout is inflated without a holder.
                    convertView = getLayoutInflater().inflate(R.layout.save_archive_file_list_header, null);
                } else if (getItemViewType(position) == 1) {
                    convertView = getLayoutInflater().inflate(R.layout.save_archive_file_item_title, null);
                    TitleItemHolder holder = new TitleItemHolder();
                    holder.titleView = (TextView) convertView.findViewById(R.id.txtTitle);
                    bindTitleItem(archiveFile, holder);
                    convertView.setTag(holder);
                } else if (getItemViewType(position) == 2) {
                    convertView = getLayoutInflater().inflate(R.layout.save_archive_file_item_folder, null);
                    FolderItemHolder holder = new FolderItemHolder();
                    holder.nameView = (TextView) convertView.findViewById(R.id.txtName);
                    holder.countView = (TextView) convertView.findViewById(R.id.txtNum);
                    holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
                    bindFolderItem(archiveFile, holder);
                    convertView.setTag(holder);
                }
            } else {
                if (getItemViewType(position) == 0) {
                    // A header row is always inflated anew, even when a recycled view is offered.
                    convertView = getLayoutInflater().inflate(R.layout.save_archive_file_list_header, null);
                } else if (getItemViewType(position) == 1) {
                    TitleItemHolder holder = (TitleItemHolder) convertView.getTag();
                    bindTitleItem(archiveFile, holder);
                } else if (getItemViewType(position) == 2) {
                    // The tag set at creation is reused; only text and checkbox state change.
                    FolderItemHolder holder = (FolderItemHolder) convertView.getTag();
                    bindFolderItem(archiveFile, holder);
                }
            }
            return convertView;
        }

        private void bindTitleItem(ArchiveFileResult.ArchiveFile archiveFile, TitleItemHolder holder) {
            holder.titleView.setText(archiveFile.getArchiveFileName());
        }

        private void bindFolderItem(ArchiveFileResult.ArchiveFile archiveFile, FolderItemHolder holder) {
            holder.nameView.setText(archiveFile.getArchiveFileName());
            // Example: a count of 5 shows "(共 5个文件)".
            holder.countView.setText("(共 " + archiveFile.getProjectFileCount() + "个文件)");
            int id = archiveFile.getArchiveFileId();
            // Checkbox state comes only from selectedIds, so recycled rows always show the current
            // selection.
            if (selectedIds.contains(id)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        }


        class TitleItemHolder {
            TextView titleView;
        }

        class FolderItemHolder {
            TextView nameView;
            TextView countView;
            CheckBox checkBox;
        }

    }

    //提交选择的存档资料
    private void submitSelectedFiles() {
        HttpParams params = new HttpParams();
        for (int i = 0; i < selectedIds.size(); i++) {
            // Passing false tells HttpParams to append rather than replace, so each id goes as its
            // own archiveFileIds value; [7, 9] sends the key twice.
            params.put("archiveFileIds", selectedIds.get(i).intValue(), false);
        }
        // Sends only the selected ids; the project id is not added to this request.
        PostRequest<String> request = OkGo.<String>post(ApiUrls.archiveGenerateUrl).params(params);
        request.execute(new CustomStringCallBack<String>(this) {
            @Override
            public void showError(String detail, String errorCode) {
                showCenterToast(detail);
            }

            @Override
            public void onDataReceived(String data) {
                // The reply content is ignored; any success opens the final dialog.
                showSuccessDialog();
            }
        });
    }

    //显示最终确认对话框
    private void showConfirmDialog() {
        final Dialog dialog = new Dialog(this, R.style.custom_dialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_confirm_save_archive_file, null);
        Button button = (Button) view.findViewById(R.id.btnInputSign);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request runs asynchronously, so the dialog closes at once and the success
                // dialog appears later.
                submitSelectedFiles();
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    //提交成功之后的对话框
    private void showSuccessDialog() {
        // Same custom_dialog style as the confirmation dialog.
        final Dialog dialog = new Dialog(this, R.style.custom_dialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_save_archive_file_suc, null);
        Button mBack = (Button) view.findViewById(R.id.btnBack);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置Dialog的宽度
        wl.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //设置返回码
                setResult(RESULT_OK);
                // finish comes before dismiss, so the activity ends with RESULT_OK already set.
                finish();
                dialog.dismiss();
            }
        });
        // With back and outside touches both blocked, the Back button is the only way out, so the
        // caller always gets RESULT_OK.
        dialog.setCancelable(false); // 不可以用"返回键"取消
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // The title's left icon was given this activity as its listener; only its view id ends the
        // screen, and no result is set.
        if (v.getId() == R.id.left_view) {
            finish();
        }
    }
}
