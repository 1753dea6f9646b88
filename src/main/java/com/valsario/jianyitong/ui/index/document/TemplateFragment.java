/*
 * Shows a project's template files in a paged, pull-to-refresh list, where each row can be
 * previewed as a PDF or opened for editing. The host activity supplies the project id and the
 * search toggle. loadTemplates posts the current page index, and handleTemplateList appends each
 * page to one shared list that the adapter also reads. Refresh resets to page 1 and load-more
 * advances the page. Previewing first asks the server for a file location, then opens
 * PdfSigntureActivity with it.
 */
package com.valsario.jianyitong.ui.index.document;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.FileUrlBean;
import com.valsario.jianyitong.model.ProjectTempleteFileBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目模板
 */
public class TemplateFragment extends BaseFragmentV4 implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    private ListView listView;
    private TextView tipView;
    private View searchView;
    private SmartRefreshLayout refreshLayout;
    private View errorView;
    /**
     * Accumulates every page loaded so far; the adapter holds this same list object after
     * setTemplates, so clearing it here also empties the adapter's rows.
     */
    private List<ProjectTempleteFileBean.ProjectTempleteFilesBean> templates = new ArrayList<>();
    private TemplateAdapter adapter;
    /**
     * Set in onAttach; the host must be a ProjectFileActivity or the cast there throws
     * ClassCastException.
     */
    private ProjectFileActivity activity;
    /**
     * One-based page requested next; for example, a refresh sets it to 1 and two load-mores then
     * request pages 2 and 3.
     */
    private int pageIndex=1;
    private int pageTotal;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (ProjectFileActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_doc_template_fragments, null);
        listView = view.findViewById(R.id.template_listView);
        tipView = view.findViewById(R.id.template_isFile);
        searchView = view.findViewById(R.id.searchLayout);
        refreshLayout = view.findViewById(R.id.pullToRefresh);
        errorView = view.findViewById(R.id.loadErrorView);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener routes type 1 to a server preview request and any other type to
        // TemplateActivity in edit mode.
        adapter = new TemplateAdapter(getActivity(), new TemplateAdapter.OnTemplateActionListener() {
            @Override
            public void onTemplateAction(int fileId, int type, String titleName,String explain) {
                if (type == 1) {
                    openPreview(fileId, titleName);
                } else {
                    Intent intent=new Intent(getActivity(),TemplateActivity.class);
                    intent.putExtra("fileId",fileId);
                    intent.putExtra("operationType",1);
                    intent.putExtra("titleName",titleName);
                    // isExplain is true only when the row's introduction text is non-empty.
                    if (explain.length()>0){
                        intent.putExtra("isExplain",true);
                    }else{
                        intent.putExtra("isExplain",false);
                    }
                    startActivity(intent);
                }
            }
        });
        listView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        searchView.setOnClickListener(this);
        // Type 0 marks the initial load, the only case that hands errorView to the callback.
        loadTemplates(0);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.searchLayout) {
            // Delegates search to the host activity instead of handling it in this fragment.
            activity.toggleSearch(true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page index is reset and the list cleared before the request, so the first page's
        // results are not appended after stale rows.
        pageIndex=1;
        templates.clear();
        adapter.notifyDataSetChanged();
        loadTemplates(1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The index is incremented before the request, so the callback appends the next page to
        // the existing rows.
        pageIndex++;
        loadTemplates(2);
    }

    public void loadTemplates(int type) {

        // The URL is built from the host's project id, and the page index is sent as the "index"
        // form parameter; tagging with this groups the request under the fragment.
        PostRequest<ProjectTempleteFileBean> request = OkGo.<ProjectTempleteFileBean>post(ApiUrls.projectBaseUrl + activity.getProjectId() + "/projectFile/projectTempleteFile")
                .tag(this)
                .params("index", pageIndex);
        // The first load passes errorView to the callback, while refresh and load-more pass
        // Boolean.FALSE instead.
        request.execute(new CustomJsonCallBack<ProjectTempleteFileBean>(activity, (type == 0 ? errorView : Boolean.FALSE)) {
            @Override
            public void showError(String errorMessage, String errorCode) {
                if (type == 2 && pageIndex > 1) {
                    pageIndex--;
                }
                showShortToast(errorMessage);
            }

            @Override
            public void onReloadClick(View v) {
                super.onReloadClick(v);
                // A reload from the error state uses type 1, so it behaves like a refresh in
                // onFinish.
                loadTemplates(1);
            }

            @Override
            public void onDataReceived(ProjectTempleteFileBean model) {
                handleTemplateList(model);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The type passed to loadTemplates decides which refresh-layout method runs when
                // the request ends.
                if (type==2){
                    refreshLayout.finishLoadMore();
                }else if(type==1){
                    refreshLayout.finishRefresh();
                }
                // The layout gets false once the last page has been loaded, for example pageTotal
                // 3 with pageIndex 3, and true on any earlier page.
                if (pageTotal==pageIndex){
                    refreshLayout.setEnableLoadMore(false);
                }else{
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        });
    }

    public void handleTemplateList(ProjectTempleteFileBean model) {
        // pageTotal is stored before the emptiness check, so onFinish compares against the latest
        // server total.
        pageTotal=model.getPage().getPageTotal();
        if (model != null && model.getProjectTempleteFiles().size() > 0) {
            tipView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            // New rows are appended rather than replacing the list, and the adapter is re-pointed
            // at the same list to trigger notifyDataSetChanged.
            templates.addAll(model.getProjectTempleteFiles());
            adapter.setTemplates(templates);
        } else {
            tipView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    public void openPreview(int fileId, String titleName) {
        // The file id is part of the path; the response's data is treated as the file location to
        // open.
        PostRequest<FileUrlBean> request = OkGo.<FileUrlBean>post(ApiUrls.tableTwoUrl + fileId + "/preview")
                .tag(this);
        request.execute(new CustomJsonCallBack<FileUrlBean>(getActivity()) {
            @Override
            public void showError(String errorMessage, String errorCode) {
                showShortToast(errorMessage);
            }

            @Override
            public void onDataReceived(FileUrlBean model) {
                openFile(model, titleName);
            }
        });
    }

    public void openFile(FileUrlBean model, String titleName) {
        Intent intent = new Intent(getActivity(), PdfSigntureActivity.class);
        // toString is applied to getData(), which passes the value as the path string.
        intent.putExtra("file_path", model.getData().toString());
        intent.putExtra("title", titleName);
        startActivity(intent);
    }

    public static class TemplateAdapter extends BaseAdapter {
        private Context context;
        /**
         * Replaced by reference in setTemplates rather than copied.
         */
        private List<ProjectTempleteFileBean.ProjectTempleteFilesBean> templates = new ArrayList<>();
        private OnTemplateActionListener listener;

        public TemplateAdapter(Context context, OnTemplateActionListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public void setTemplates(List<ProjectTempleteFileBean.ProjectTempleteFilesBean> templates) {
            // The fragment passes its own list here, so any later change to that list is seen by
            // this adapter too.
            this.templates = templates;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null or empty list both report zero rows.
            return templates != null && templates.size() > 0 ? templates.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return templates != null && templates.size() > 0 ? templates.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.template_fragment_item, null);
                holder.titleView = convertView.findViewById(R.id.template_item_title);
                holder.previewView = convertView.findViewById(R.id.template_item_preview);
                holder.compileView = convertView.findViewById(R.id.template_item_compile);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.titleView.setText(templates.get(position).getFileName());
            // Click listeners are reattached on every bind because recycled row views would
            // otherwise keep the listener for a previous position.
            holder.previewView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTemplateAction(templates.get(position).getFileId(), 1, templates.get(position).getFileName(),null);
                }
            });
            holder.compileView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTemplateAction(templates.get(position).getFileId(), 2, templates.get(position).getFileName(),templates.get(position).getIntroduction());
                }
            });
            return convertView;
        }

        /**
         * Type 1 means preview and type 2 means edit; explain is null for previews and the row's
         * introduction for edits.
         */
        public interface OnTemplateActionListener {
            /**
             * @param type   1-预览  2-编辑
             */
            void onTemplateAction(int fileId, int type, String titleName,String explain);
        }

        /**
         * Cached on the row view through setTag, so findViewById runs only when a row is first
         * inflated.
         */
        class ViewHolder {
            TextView titleView;
            LinearLayout previewView, compileView;
        }
    }
}
