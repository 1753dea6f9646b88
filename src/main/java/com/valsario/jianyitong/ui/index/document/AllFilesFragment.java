/*
 * Shows a project's file tree as a two-level expandable list, with folders as groups and the files
 * inside each folder as children, fetched from the server once the host activity is created.
 * onAttach captures the host ProjectFileActivity. onCreateView finds the list, error and search
 * views. onActivityCreated then wires the adapter and listeners before calling loadFileTree, so
 * the views and adapter exist before any response arrives. The request callback replaces the
 * shared projectFileTrees list and tells FileTreeAdapter to redraw, and the adapter reads that
 * same list on every call. Tapping a child opens FilesDetailActivity with that file's ids and the
 * host's move data, while tapping the search bar asks the host to show search.
 */
package com.valsario.jianyitong.ui.index.document;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.ProjectFileTree;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllFilesFragment extends BaseFragmentV4 implements ExpandableListView.OnChildClickListener, View.OnClickListener{
    /**
     * Hot-patch hook read by every PatchProxy.isSupport check in this class; while no patch is
     * registered for a method, that method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onAttach only when the host is a ProjectFileActivity; loadFileTree, onChildClick and
     * onClick all read the project id, type, move data and search toggle from it.
     */
    private ProjectFileActivity projectActivity;
    /**
     * Top-level folders from the server, each holding its own child list. It starts empty, so the
     * adapter reports zero groups until the first response, and it is replaced as a whole rather
     * than edited in place.
     */
    private List<ProjectFileTree> projectFileTrees = new ArrayList<>();

    private FileTreeAdapter adapter;
    private ExpandableListView fileListView;
    /**
     * Handed to the request callback together with the activity; the callback's reload click leads
     * back to loadFileTree.
     */
    private View loadErrorView;
    private boolean loaded;
    private View searchLayout;

    private void loadFileTree() {
        // When a patch is registered for this method, the dispatch runs it in place of the body
        // below and returns; every guarded method in this class follows the same pattern.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8365, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8365, null, Void.TYPE);
            return;
        }
        // Posts to the file-tree URL built from the host's project id and sends the same id again
        // as the projectId form field; tag(this) files the request in OkGo under this fragment.
        OkGo.<String>post(ApiUrls.getProjectFileTreeUrl("" + projectActivity.getProjectId())).tag(this)
                .params("projectId", projectActivity.getProjectId())
                .execute(new CustomStringCallBack<String>(getActivity(), loadErrorView) {
                    // Separate patch hook for the anonymous callback's own guarded methods,
                    // independent of the fragment's field.
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 8369, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 8369, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // Only the message is shown as a short toast; the code argument is not
                        // displayed.
                        AllFilesFragment.this.showShortToast(msg);
                    }

                    @Override
                    public void onReloadClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8367, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8367, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Runs the base reload handling first, then repeats the whole request
                        // through the static helper, which posts a new request with a new callback
                        // each time.
                        super.onReloadClick(view);
                        AllFilesFragment.reloadFileTree(AllFilesFragment.this);
                    }

                    @Override
                    public void onDataReceived(String data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8368, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8368, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        // Expects a body shaped like {"fileTree":{"projectFileTree":[...]}}. The
                        // array is turned back into text and parsed again so that fastjson binds
                        // each element into a ProjectFileTree.
                        com.alibaba.fastjson.JSONArray projectFileTreeJson = JSON.parseObject(data).getJSONObject("fileTree").getJSONArray("projectFileTree");
                        // The new list is swapped in before the notify call, because the adapter
                        // keeps no copy and reads projectFileTrees directly on every call.
                        AllFilesFragment.setProjectFileTrees(AllFilesFragment.this, JSON.parseArray(projectFileTreeJson.toString(), ProjectFileTree.class));
                        AllFilesFragment.getAdapter(AllFilesFragment.this).notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8362, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8362, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Created here, after onCreateView has set fileListView and searchLayout, and before
        // loadFileTree, because the response callback calls notifyDataSetChanged on this adapter.
        this.adapter = new FileTreeAdapter();
        this.fileListView.setAdapter(this.adapter);
        this.fileListView.setOnChildClickListener(this);
        this.searchLayout.setOnClickListener(this);
        // The tree is requested once per activity creation; besides this call, only the reload
        // click starts another request.
        loadFileTree();
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 8360, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 8360, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        // The host activity supplies the project id, type and move targets
        if (activity instanceof ProjectFileActivity) {
            this.projectActivity = (ProjectFileActivity) activity;
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Positions are boxed so they can travel in the patch argument array.
        Integer valueOf = Integer.valueOf(groupPosition);
        Integer valueOf2 = Integer.valueOf(childPosition);
        if (PatchProxy.isSupport(new Object[]{parent, v, valueOf, valueOf2, new Long(id)}, this, changeQuickRedirect, false, 8364, new Class[]{ExpandableListView.class, View.class, Integer.TYPE, Integer.TYPE, Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{parent, v, valueOf, valueOf2, new Long(id)}, this, changeQuickRedirect, false, 8364, new Class[]{ExpandableListView.class, View.class, Integer.TYPE, Integer.TYPE, Long.TYPE}, Boolean.TYPE)).booleanValue();
        }
        Intent intent = new Intent(getActivity(), FilesDetailActivity.class);
        // All four file extras come from the same entry. The group position picks the folder in
        // projectFileTrees and the child position picks the entry in that folder's list; for
        // example, group 1 and child 0 give the first file of the second folder.
        intent.putExtra("key_project_id", this.projectFileTrees.get(groupPosition).getProjectFileTree().get(childPosition).getProjectFile().getProjectId());
        intent.putExtra("key_file_id", this.projectFileTrees.get(groupPosition).getProjectFileTree().get(childPosition).getProjectFile().getFileId());
        intent.putExtra("key_file_path", this.projectFileTrees.get(groupPosition).getProjectFileTree().get(childPosition).getProjectFile().getFilePath());
        intent.putExtra("key_folder_name", this.projectFileTrees.get(groupPosition).getProjectFileTree().get(childPosition).getProjectFile().getFileName());
        // Unlike the extras above, type and curFileId are copied from the host activity, not from
        // the tapped file.
        intent.putExtra("type", projectActivity.getType());
        intent.putExtra("curFileId", projectActivity.getCurFileId());

        Bundle bundle = new Bundle();
        // The host's file list is cast to Serializable to fit in the bundle, so the cast holds
        // only if getFiles returns a serializable list.
        bundle.putSerializable("moveDatas", (Serializable) projectActivity.getFiles());
        intent.putExtras(bundle);

        startActivity(intent);
        // Returning true marks the click as handled by this listener.
        return true;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8363, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8363, new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == R.id.searchLayout) {
            this.projectActivity.toggleSearch(true);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8361, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8361, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated with no parent, so no container is used for the root's layout params; the three
        // views are cached in fields for onActivityCreated to wire up.
        View contentView = inflater.inflate(R.layout.index_doc_all_files_fragment, null);
        this.fileListView = (ExpandableListView) contentView.findViewById(R.id.expandListView);
        this.loadErrorView = contentView.findViewById(R.id.loadErrorView);
        this.searchLayout = contentView.findViewById(R.id.searchLayout);
        return contentView;
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Reads projectFileTrees from the enclosing fragment on every call, so its counts always match
     * the list most recently set by the callback. Groups are folders, and the children of a group
     * are the entries of that folder's projectFileTree list.
     */
    private class FileTreeAdapter extends BaseExpandableListAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        private FileTreeAdapter() {
        }

        @Override
        public int getGroupCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8370, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8370, null, Integer.TYPE)).intValue();
            }
            return AllFilesFragment.this.projectFileTrees.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            if (PatchProxy.isSupport(new Object[]{new Integer(groupPosition)}, this, changeQuickRedirect, false, 8373, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(groupPosition)}, this, changeQuickRedirect, false, 8373, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
            }
            // A group's child count is the size of its nested list, so a folder with an empty list
            // shows no children.
            return AllFilesFragment.this.projectFileTrees.get(groupPosition).getProjectFileTree().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            if (PatchProxy.isSupport(new Object[]{new Integer(groupPosition)}, this, changeQuickRedirect, false, 8371, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(groupPosition)}, this, changeQuickRedirect, false, 8371, new Class[]{Integer.TYPE}, Object.class);
            }
            return AllFilesFragment.this.projectFileTrees.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            Integer valueOf = Integer.valueOf(groupPosition);
            Integer valueOf2 = Integer.valueOf(childPosition);
            if (PatchProxy.isSupport(new Object[]{valueOf, valueOf2}, this, changeQuickRedirect, false, 8374, new Class[]{Integer.TYPE, Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{valueOf, valueOf2}, this, changeQuickRedirect, false, 8374, new Class[]{Integer.TYPE, Integer.TYPE}, Object.class);
            }
            return AllFilesFragment.this.projectFileTrees.get(groupPosition).getProjectFileTree().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are just positions; because hasStableIds returns false, the list does not rely
            // on them across data changes.
            return (long) groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return (long) childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            Integer valueOf = Integer.valueOf(groupPosition);
            Boolean valueOf2 = Boolean.valueOf(isExpanded);
            if (PatchProxy.isSupport(new Object[]{valueOf, valueOf2, convertView, parent}, this, changeQuickRedirect, false, 8372, new Class[]{Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{valueOf, valueOf2, convertView, parent}, this, changeQuickRedirect, false, 8372, new Class[]{Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // A fresh row is inflated on every call rather than reusing convertView.
            View contentView = AllFilesFragment.this.getActivity().getLayoutInflater().inflate(R.layout.index_doc_all_files_list_group_item_layout, null);
            TextView fileName = (TextView) contentView.findViewById(R.id.txtGroup);
            View arrowImg = contentView.findViewById(R.id.imgArrow);
            fileName.setText(AllFilesFragment.this.projectFileTrees.get(groupPosition).getProjectFile().getFileName());
            // The arrow is turned 90 degrees while the group is open and back to 0 when it is
            // closed, so it follows the state on each redraw.
            if (isExpanded) {
                arrowImg.setRotation(90.0f);
            } else {
                arrowImg.setRotation(0.0f);
            }
            return contentView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            Integer valueOf = Integer.valueOf(groupPosition);
            Integer valueOf2 = Integer.valueOf(childPosition);
            Boolean valueOf3 = Boolean.valueOf(isLastChild);
            if (PatchProxy.isSupport(new Object[]{valueOf, valueOf2, valueOf3, convertView, parent}, this, changeQuickRedirect, false, 8375, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{valueOf, valueOf2, valueOf3, convertView, parent}, this, changeQuickRedirect, false, 8375, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // Child rows show only the file name of the nested entry's project file.
            View contentView = AllFilesFragment.this.getActivity().getLayoutInflater().inflate(R.layout.index_doc_all_files_list_child_item_layout, null);
            ((TextView) contentView.findViewById(R.id.txtChild)).setText(AllFilesFragment.this.projectFileTrees.get(groupPosition).getProjectFileTree().get(childPosition).getProjectFile().getFileName());
            return contentView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Returning true here is what lets taps on children reach onChildClick.
            return true;
        }

        /**
         * Expand and collapse need no extra work here, since getGroupView reads isExpanded
         * whenever a row is redrawn.
         */
        @Override
        public void onGroupExpanded(int groupPosition) {
        }

        @Override
        public void onGroupCollapsed(int groupPosition) {
        }
    }

    /**
     * These static accessors let the anonymous request callback reach the fragment's private
     * adapter, list and loadFileTree through an explicit instance.
     */
    public static FileTreeAdapter getAdapter(AllFilesFragment allFilesFragment) {
        return allFilesFragment.adapter;
    }

    public static void reloadFileTree(AllFilesFragment allFilesFragment) {
        // The static form is guarded with the static flag set to true and no instance; it then
        // forwards to loadFileTree on the given fragment, which runs its own guard.
        if (PatchProxy.isSupport(new Object[]{allFilesFragment}, null, changeQuickRedirect, true, 8366, new Class[]{AllFilesFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{allFilesFragment}, null, changeQuickRedirect, true, 8366, new Class[]{AllFilesFragment.class}, Void.TYPE);
        } else {
            allFilesFragment.loadFileTree();
        }
    }

    public static List getProjectFileTrees(AllFilesFragment allFilesFragment) {
        return allFilesFragment.projectFileTrees;
    }

    /**
     * Only replaces the list reference and returns it; the caller must still call
     * notifyDataSetChanged on the adapter, as onDataReceived does.
     */
    public static List setProjectFileTrees(AllFilesFragment allFilesFragment, List list) {
        allFilesFragment.projectFileTrees = list;
        return list;
    }
}
