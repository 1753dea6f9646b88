/*
 * Shows and edits the people assigned to a project, grouped by job, inside a PersonelActivity
 * host. setProjectId stores the id and fetches the project's users for the logged-in user's
 * company. The response rebuilds the group and person rows under rootView and hides the
 * organization button that matches the returned role type. Adding goes through startPersonSearch,
 * whose result brings the chosen persons and the group's job id back into onActivityResult and
 * addPersons. Deleting goes through a confirm dialog into deletePerson, and every successful add
 * or delete calls loadPersons again instead of editing rows in place.
 */
package com.valsario.jianyitong.ui.index.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.CustomDialog;
import com.valsario.jianyitong.model.ProjectPersons;
import com.valsario.jianyitong.model.UserResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.document.PersonelActivity;
import com.valsario.jianyitong.util.ShareData;

import java.util.List;

public class ProjectPersonnelFragment extends BaseFragmentV4 implements View.OnClickListener{
    /**
     * Set in onAttach and used as the Context for intents, network callbacks and the layout
     * inflater.
     */
    private PersonelActivity activity;
    private View loadErrorView;
    private LinearLayout rootView;
    private TextView personTypeText;
    /**
     * Marks results of the person search started by startPersonSearch; onActivityResult compares
     * against this field because its own parameter shadows the name.
     */
    private final int requestCode = 123;

    private Button btnConstruction;
    private Button btnDesign;
    private Button btnSupervisor;
    private Button btnWork;
    private Button btnAdmin;

    /**
     * Stays 0 until setProjectId runs; every request URL and the organization-list intent are
     * built from it.
     */
    int projectId;

    /**
     * Fetches at once, so it should be called after onCreateView has set loadErrorView and
     * rootView, which loadPersons hands to its callback and renders into.
     */
    public void setProjectId(int projectId) {
        this.projectId = projectId;
        loadPersons();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The five organization buttons share onClick, which tells them apart by view id.
        btnConstruction.setOnClickListener(this);
        btnDesign.setOnClickListener(this);
        btnSupervisor.setOnClickListener(this);
        btnWork.setOnClickListener(this);
        btnAdmin.setOnClickListener(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the person search are handled; a result with no data intent is
        // ignored.
        if (data != null && requestCode == this.requestCode) {
            // Unchecked cast of a serializable list; the tag is the job id that startPersonSearch
            // put into its intent and expects back, and -1 means it is missing.
            List<UserResult.Person> persons = (List<UserResult.Person>) data.getSerializableExtra("key_choosed_person");
            long tag = data.getLongExtra("key_request_tag", -1);
            // Nothing is posted unless at least one person was chosen and a job id came back.
            if (persons != null && persons.size() > 0 && tag != -1)
                addPersons(tag, persons);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a PersonelActivity, or this cast throws ClassCastException when the
        // fragment attaches.
        this.activity = (PersonelActivity) context;
    }

    @Override
    public void onClick(View view) {
        // Started without a request code, so nothing from the organization list comes back to
        // onActivityResult.
        Intent intent = new Intent(activity, OrganizPersonListActivity.class);
        intent.putExtra("project_id", (long) projectId);
        // These role codes match the ones renderPersonGroups switches on: btnWork carries 2 and
        // btnSupervisor 3, the same pairing used when hiding buttons.
        switch (view.getId()) {
            case R.id.btnConstruction:
                intent.putExtra("key_role_type", 0);
                break;
            case R.id.btnDesign:
                intent.putExtra("key_role_type", 1);
                break;
            case R.id.btnWork:
                intent.putExtra("key_role_type", 2);
                break;
            case R.id.btnSupervisor:
                intent.putExtra("key_role_type", 3);
                break;
            case R.id.btnAdmin:
                intent.putExtra("key_role_type", 9);
                break;
        }
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_proinfo_personel_fragment, null);
        // Views are kept in fields because onViewCreated and the network callbacks use them later.
        loadErrorView = view.findViewById(R.id.loadErrorView);
        rootView = view.findViewById(R.id.rootView);
        btnConstruction = view.findViewById(R.id.btnConstruction);
        btnDesign = view.findViewById(R.id.btnDesign);
        btnSupervisor = view.findViewById(R.id.btnSupervisor);
        btnWork = view.findViewById(R.id.btnWork);
        btnAdmin = view.findViewById(R.id.btnAdmin);
        personTypeText = view.findViewById(R.id.txtCurPersonType);
        return view;
    }

    @Override
    public void onDiscardChanges() {
        // Reloads from the server so the saved list replaces any local state, then hides this
        // fragment.
        super.onDiscardChanges();
        loadPersons();
        setFragmentVisible(false);
    }

    private void addPersons(long tag, List<UserResult.Person> persons) {
        // jobId goes in as a single parameter while userIds gets one entry per chosen person; for
        // example, two people give two userIds values and one jobId.
        HttpParams params = new HttpParams();
        for (UserResult.Person p : persons) {
            // 追加而不是覆盖，以提交所有选中的人员
            params.put("userIds", p.getUserId(), false);
        }
        OkGo.<String>post(ApiUrls.getProjectUserExInsertUrl(projectId))
                .tag(this)
                .params("jobId", tag)
                .params(params)
                .execute(new CustomStringCallBack<String>(activity) {
                    @Override
                    public void showError(String errorMsg, String resultCode) {
                        showShortToast(errorMsg);
                    }

                    @Override
                    public void onDataReceived(String result) {
                        showShortToast("添加成功");
                        // Success fetches the whole list again, so the new rows come from the
                        // server.
                        loadPersons();
                    }
                });
    }

    /**
     * roleType comes from the loaded list, and jobId and userId come from the row whose delete
     * button was pressed; the current user's company id is sent with them.
     */
    private void deletePerson(int roleType, long tag, long userId) {
        OkGo.<String>post(ApiUrls.getProjectDeleteUserUrl(projectId))
                .tag(this)
                .params("jobId", tag)
                .params("deleteUserId", userId)
                .params("companyRoleType", roleType)
                .params("companyId", ShareData.getUser().getCompanyId())
                .execute(new CustomStringCallBack<String>(activity) {
                    @Override
                    public void showError(String errorMsg, String resultCode) {
                        showShortToast(errorMsg);
                    }

                    @Override
                    public void onDataReceived(String result) {
                        showShortToast("删除成功");
                        loadPersons();
                    }
                });
    }

    private void loadPersons() {
        // Requests the project's users for the logged-in user's company; ShareData.getUser() must
        // return a user here and in deletePerson.
        OkGo.<ProjectPersons>post(ApiUrls.getProjectUsersUrl(projectId))
                .tag(this)
                .params("companyId", ShareData.getUser().getCompanyId())
                .execute(new CustomJsonCallBack<ProjectPersons>(activity, loadErrorView) {
                    @Override
                    public void showError(String errorMsg, String resultCode) {
                        showShortToast(errorMsg);
                    }

                    @Override
                    public void onReloadClick(View view) {
                        loadPersons();
                    }

                    @Override
                    public void onDataReceived(ProjectPersons persons) {
                        renderPersons(persons);
                    }

                    // Everything after the first six children was appended by the previous render;
                    // for example, with 9 children removeViews(6, 3) drops three old group
                    // layouts, so a reload does not stack duplicates.
                    public void renderPersons(ProjectPersons projectPersons) {
                        //首先移除上次绘制的所有view
                        rootView.removeViews(6, rootView.getChildCount() - 6);
                        renderPersonGroups(projectPersons.getCompanyRoleType(), projectPersons.getUsersGroup());
                    }
                });
    }

    private void showDeleteConfirmDialog(int roleType, long jobId, long userId) {
        final CustomDialog dialog = new CustomDialog(getActivity());
        // Confirming passes the captured role type, job id and user id straight to deletePerson.
        dialog.showMessage("确认要删除该人员？", new CustomDialog.ConfirmCancelListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick(View v) {
                deletePerson(roleType, jobId, userId);
            }
        });
        dialog.show();
    }

    /**
     * Holders used for one render pass only; they are not stored on the views and are dropped
     * after the listeners are wired.
     */
    private class GroupHolder {
        TextView typeView;
        LinearLayout managerLayout;
        View addButton;
    }

    private class PersonHolder {
        TextView nameView;
        TextView phoneView;
        ImageButton deleteButton;
    }

    /**
     * The job id travels in the intent and is read back as key_request_tag in onActivityResult, so
     * the chosen people are added under the group whose add button was pressed.
     */
    private void startPersonSearch(long tag) {
        Intent intent = new Intent(activity, PersonSearchListActivity.class);
        intent.putExtra("key_choose_type", 1);
        intent.putExtra("key_request_tag", tag);
        startActivityForResult(intent, requestCode);
    }

    private void renderPersonGroups(int roleType, List<ProjectPersons.PersonGroup> groups) {
        //隐藏当前单位类型的按钮并显示其标题
        switch (roleType) {
            // A role type other than 0, 1, 2, 3 or 9 matches no case, so every button stays
            // visible and the title is not set.
            case 0:
                btnConstruction.setVisibility(View.GONE);
                personTypeText.setText("建设单位人员");
                break;
            case 1:
                btnDesign.setVisibility(View.GONE);
                personTypeText.setText("设计单位人员");
                break;
            case 2:
                btnWork.setVisibility(View.GONE);
                personTypeText.setText("施工单位人员");
                break;
            case 3:
                btnSupervisor.setVisibility(View.GONE);
                personTypeText.setText("监理单位人员");
                break;
            case 9:
                btnAdmin.setVisibility(View.GONE);
                personTypeText.setText("行政单位人员");
                break;
        }
        for (ProjectPersons.PersonGroup group : groups) {
            GroupHolder groupHolder = new GroupHolder();
            // Each group inflates a fresh layout and is appended at the end of rootView, after the
            // six children that renderPersons keeps.
            LinearLayout groupLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.index_pro_person_manager_item2, null);
            groupHolder.typeView = groupLayout.findViewById(R.id.personType);
            groupHolder.managerLayout = groupLayout.findViewById(R.id.managerLayout);
            groupHolder.addButton = groupLayout.findViewById(R.id.addManager);
            // An empty job name hides the group title, while the group's people and add button
            // still render.
            if (group.getJobName().equals("")) {
                groupHolder.typeView.setVisibility(View.GONE);
            }
            rootView.addView(groupLayout, rootView.getChildCount());
            groupHolder.typeView.setText(group.getJobName());
            // The add button searches for people to add under this group's job id.
            groupHolder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startPersonSearch(group.getJobId());
                }
            });
            for (UserResult.Person p : group.getUsers()) {
                PersonHolder personHolder = new PersonHolder();
                LinearLayout personLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.index_pro_person_manager_item1, null);
                personHolder.nameView = personLayout.findViewById(R.id.txtName);
                personHolder.phoneView = personLayout.findViewById(R.id.txtPhone);
                personHolder.deleteButton = personLayout.findViewById(R.id.btnDelete);
                // Each person goes in before managerLayout's current last child, so that child
                // stays at the end and persons keep list order; with one existing child, the first
                // person lands at index 0 and the second at index 1.
                groupHolder.managerLayout.addView(personLayout, groupHolder.managerLayout.getChildCount() - 1);
                personHolder.nameView.setText(p.getUserName());
                personHolder.phoneView.setText(p.getMobile());
                personHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // roleType is the value from this render's response, captured when the
                        // listener is created.
                        showDeleteConfirmDialog(roleType, group.getJobId(), p.getUserId());
                    }
                });
            }
        }
    }
}
