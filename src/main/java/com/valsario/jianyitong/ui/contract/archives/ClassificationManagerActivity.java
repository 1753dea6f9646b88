/*
 * Lists contract classifications and lets a user with edit permission add, edit or delete them.
 * onCreate reads projectId and page_type from the intent, checks permission, posts the list
 * request and then sets up the title bar and the recycler. pageType drives every branch: 1 and 3
 * use the contract-classification URLs and read getContractClassifies, while any other value uses
 * the company URLs and reads getData. Adding or editing opens EditContractClassificationActivity
 * for a result. An OK result or a finished delete broadcasts a type-change action and reloads the
 * list.
 */
package com.valsario.jianyitong.ui.contract.archives;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_1;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.contract.archives.ClassificationManagerModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class ClassificationManagerActivity extends BaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.add_classIfcation)
    CardView addClassIfcation;
    /**
     * Set once in onCreate by checkEditPermission, before any row is bound. It decides whether the
     * add card stays visible, whether rows open the editor and whether delete buttons show.
     */
    private boolean canEdit;
    private ArrayList<ClassificationManagerModel.ClassificationModel> classifications = new ArrayList<>();
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    /**
     * Read from the "page_type" extra and -1 when that extra is absent. A value of -1 takes every
     * else branch: the all-project permission key, the company list and delete URLs, and getData.
     */
    private int pageType;
    /**
     * Read from the "projectId" extra and -1 when that extra is absent. In this class it is only
     * forwarded to the editor screen and is never sent with the list or delete requests.
     */
    private int projectId;
    @BindView(R.id.rcv_class_ification_list)
    RecyclerView rcvClassIficationList;
    /**
     * The add flow and the edit flow both use 123, so onActivityResult treats a result from either
     * flow the same way and reloads.
     */
    private int requestCode = 123;

    class BackClickListener implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        BackClickListener() {
        }

        @Override
        public void onClick(View view) {
            // When PatchProxy.isSupport reports a redirect for index 5152, the call goes through
            // accessDispatchVoid and the body below is skipped. Every method in this class opens
            // with the same guard under its own index.
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5152, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 5152, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Finishes without setting a result.
            ClassificationManagerActivity.this.finish();
        }
    }

    class AddClassificationClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        AddClassificationClickListener() {
        }

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5153, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 5153, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The add launch sends only projectId and page_type. It leaves out the EDITEXT,
            // contractClassifyId and contractClassifyIdText extras that a row click sends.
            Intent intent = new Intent(ClassificationManagerActivity.this, EditContractClassificationActivity.class);
            intent.putExtra("projectId", ClassificationManagerActivity.this.projectId);
            intent.putExtra("page_type", ClassificationManagerActivity.this.pageType);
            // The outcome comes back through onActivityResult, which reloads only on an OK result
            // with this same request code.
            ClassificationManagerActivity.this.startActivityForResult(intent, ClassificationManagerActivity.this.requestCode);
        }
    }

    /**
     * Handles the response to loadClassifications. Each success installs a fresh adapter, and each
     * error leaves the current list as it is.
     */
    class ClassificationListCallback extends CustomJsonCallBack<ClassificationManagerModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        ClassificationListCallback(ClassificationManagerActivity mActivity) {
            super(mActivity);

        }

        @Override
        public void showError(String errorMsg, String errorCode) {
            if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 5155, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 5155, new Class[]{String.class, String.class}, Void.TYPE);
                return;
            }
            ClassificationManagerActivity.this.showShortToast(errorMsg);
        }

        @Override
        public void onDataReceived(ClassificationManagerModel data) {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5156, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5156, new Class[]{Object.class}, Void.TYPE);
                return;
            }
            handleClassifications(data);
        }

        public void handleClassifications(ClassificationManagerModel mData) {
            if (PatchProxy.isSupport(new Object[]{mData}, this, changeQuickRedirect, false, 5154, new Class[]{ClassificationManagerModel.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{mData}, this, changeQuickRedirect, false, 5154, new Class[]{ClassificationManagerModel.class}, Void.TYPE);
                return;
            }
            // Mirrors the URL choice in loadClassifications. For example, pageType 3 posts to
            // contractClassificationAltUrl and reads getContractClassifies, while pageType 2 posts
            // to queryCompanyContractClassifyAltUrl and reads getData.
            if (ClassificationManagerActivity.this.pageType == 1 || ClassificationManagerActivity.this.pageType == 3) {
                List<ClassificationManagerModel.ClassificationModel> contractClassifies = mData.getContractClassifies();
                // The old adapter is replaced on every load, not updated in place, so rows are
                // rebuilt from the new list each time.
                ClassificationManagerAdapter adapter = new ClassificationManagerAdapter(contractClassifies);
                ClassificationManagerActivity.this.rcvClassIficationList.setAdapter(adapter);
               return ;
            }
            List<ClassificationManagerModel.ClassificationModel> list = mData.getData();
            ClassificationManagerAdapter adapter = new ClassificationManagerAdapter(list);
            ClassificationManagerActivity.this.rcvClassIficationList.setAdapter(adapter);
        }
    }

    /**
     * Declared with the raw BaseQuickAdapter type, so convert receives an Object and casts it.
     * Each row inflates item_class_ification_manager.
     */
    class ClassificationManagerAdapter extends BaseQuickAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        public ClassificationManagerAdapter(@Nullable List<ClassificationManagerModel.ClassificationModel> data) {
            super(R.layout.item_class_ification_manager, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 5162, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 5162, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            // Every item must be a ClassificationModel, which the constructor's list type ensures.
            bindItem(helper, (ClassificationManagerModel.ClassificationModel) item);
        }

        /**
         * Shows a confirm/cancel dialog. Only onConfirm sends a delete request, while onCancel and
         * onExtra do nothing.
         */
        private void showDeleteDialog(final String classifyId) {
            if (PatchProxy.isSupport(new Object[]{classifyId}, this, changeQuickRedirect, false, 5161, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{classifyId}, this, changeQuickRedirect, false, 5161, new Class[]{String.class}, Void.TYPE);
                return;
            }
            StandardDialog_A_1 standardDialog_a_1 = new StandardDialog_A_1(mContext);
            standardDialog_a_1.setTitleText("删除");
            standardDialog_a_1.setMessageText("确定删除吗？");
            standardDialog_a_1.setMainText("确定");
            standardDialog_a_1.setSecondText("取消");
            standardDialog_a_1.setListener(new DialogActionListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onMainClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5166, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 5166, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Routes through the static deleteClassificationFor, which calls the
                    // activity's private deleteClassification with the captured id.
                    ClassificationManagerActivity.deleteClassificationFor(ClassificationManagerActivity.this, classifyId);
                }

                @Override
                public void onDismiss() {
                }

                @Override
                public void onSecondClick(View view) {
                }
            });
            standardDialog_a_1.show();
        }

        /**
         * Rows are recycled, so every property set here must be set in both branches. Otherwise a
         * reused row would keep the visibility or enabled state of the item it showed before.
         */
        protected void bindItem(BaseViewHolder helper, ClassificationManagerModel.ClassificationModel item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 5160, new Class[]{BaseViewHolder.class, ClassificationManagerModel.ClassificationModel.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 5160, new Class[]{BaseViewHolder.class, ClassificationManagerModel.ClassificationModel.class}, Void.TYPE);
                return;
            }
            helper.setText(R.id.class_ification_name, item.getContractClassifyName());
            // The delete listener is attached on every bind, including rows where the button ends
            // up hidden below.
            helper.getView(R.id.msgDelete).setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5164, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5164, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // String.valueOf turns the id into the string that deleteClassification posts
                    // as contractClassifyId.
                    showDeleteDialog(String.valueOf(item.getContractClassifyId()));
                }
            });
            // Default classifications can be neither deleted nor opened for editing
            if (item.isIfDefault()) {
                // View.INVISIBLE keeps the button's space in the row. The row container is
                // disabled for default items, so the editor listener below does not fire for them.
                helper.getView(R.id.msgDelete).setVisibility(View.INVISIBLE);
                helper.getView(R.id.rel_layout_view).setEnabled(false);
            } else {
                helper.getView(R.id.msgDelete).setVisibility(View.VISIBLE);
                helper.getView(R.id.rel_layout_view).setEnabled(true);
            }
            // canEdit is fixed for the life of the activity, so every row follows the same branch.
            // That is why the branch without a listener never has to remove one left on a recycled
            // view.
            if (ClassificationManagerActivity.this.canEdit) {
                helper.getView(R.id.rel_layout_view).setOnClickListener(new View.OnClickListener() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5165, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5165, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        Intent intent = new Intent(ClassificationManagerAdapter.this.mContext, EditContractClassificationActivity.class);
                        // EDITEXT true plus the id and name is what makes this launch differ from
                        // the add launch, which sends none of these.
                        intent.putExtra("EDITEXT", true);
                        intent.putExtra("projectId", ClassificationManagerActivity.this.projectId);
                        intent.putExtra("contractClassifyId", item.getContractClassifyId());
                        intent.putExtra("contractClassifyIdText", item.getContractClassifyName());
                        intent.putExtra("page_type", ClassificationManagerActivity.this.pageType);
                        ClassificationManagerActivity.this.startActivityForResult(intent, ClassificationManagerActivity.this.requestCode);
                    }
                });
            } else {
                // This overrides the visibility set above, so without edit
                // permission the delete button is hidden on every row, default or not.
                helper.getView(R.id.msgDelete).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Created by deleteClassification with handleError set to true. An error only shows a toast
     * and does not reload the list.
     */
    class DeleteClassificationCallback extends CustomJsonCallBack<BaseResultModel> {

        public static ChangeQuickRedirect changeQuickRedirect;

        DeleteClassificationCallback(ClassificationManagerActivity mActivity, Boolean handleError) {
            super(mActivity, handleError);

        }

        @Override
        public void showError(String errorMsg, String errorCode) {
            if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 5158, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 5158, new Class[]{String.class, String.class}, Void.TYPE);
                return;
            }
            ClassificationManagerActivity.this.showShortToast(errorMsg);
        }

        @Override
        public void onDataReceived(BaseResultModel data) {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5159, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5159, new Class[]{Object.class}, Void.TYPE);
                return;
            }
            handleDeleteResult(data);
        }

        public void handleDeleteResult(BaseResultModel mData) {
            if (PatchProxy.isSupport(new Object[]{mData}, this, changeQuickRedirect, false, 5157, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{mData}, this, changeQuickRedirect, false, 5157, new Class[]{BaseResultModel.class}, Void.TYPE);
                return;
            }
            // Uses the same action string as onActivityResult, so a delete and a finished add or
            // edit send the same notice before the list reloads.
            ClassificationManagerActivity.this.sendBroadcast(new Intent("com.valsario.jianyitong.ui.contract.ContractListActivity.type.change"));
            ClassificationManagerActivity.refreshClassifications(ClassificationManagerActivity.this);
        }
    }

    /**
     * Maps pageType to a permission key: 1 gives the project key, 2 gives the company key, and
     * anything else, including -1, gives the all-project key. Without that permission the add card
     * is set to 8, View.GONE.
     */
    private void checkEditPermission() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5149, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5149, null, Void.TYPE);
            return;
        }
        String permission;
        if (this.pageType == 1) {
            permission = "project.contract.classify.edit";
        } else if (this.pageType == 2) {
            permission = "company.contract.classify.edit";
        } else {
            permission = "company.project.all.contract.classify.edit";
        }
        this.canEdit = PermissionManager.checkPermission(permission);
        if (!this.canEdit) {
            this.addClassIfcation.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 5146, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 5146, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add or edit, or a result from another request
        // code, neither broadcasts nor reloads.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            sendBroadcast(new Intent("com.valsario.jianyitong.ui.contract.ContractListActivity.type.change"));
            loadClassifications();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5144, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5144, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_ification_manager_activity);
        // Binding has to come before checkEditPermission and initViews, because both use the bound
        // views.
        ButterKnife.bind(this);
        this.projectId = getIntent().getIntExtra("projectId", -1);
        this.pageType = getIntent().getIntExtra("page_type", -1);
        // Runs before loadClassifications so canEdit is already set when the first rows bind.
        checkEditPermission();
        // OkGo's execute is asynchronous, so initViews still sets the layout manager before the
        // response installs an adapter.
        loadClassifications();
        initViews();
    }

    private void loadClassifications() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5147, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5147, null, Void.TYPE);
            return;
        }
        String url;
        // pageType 1 and 3 share the contract-classification list URL, and every other value uses
        // the company list URL, matching the reader branch in ClassificationListCallback.
        if (this.pageType == 1 || this.pageType == 3) {
            url = ApiUrls.contractClassificationAltUrl;
        } else {
            url = ApiUrls.queryCompanyContractClassifyAltUrl;
        }
        // The request is tagged with the activity so it can be matched or cancelled by that tag.
        PostRequest<ClassificationManagerModel> request = OkGo.<ClassificationManagerModel>post(url).tag(this);
        request.execute(new ClassificationListCallback(this));
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5145, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5145, null, Void.TYPE);
            return;
        }
        this.mTitleView.setTitleWithLeftIcon("分类管理", R.drawable.ic_back, new BackClickListener());
        this.addClassIfcation.setOnClickListener(new AddClassificationClickListener());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.rcvClassIficationList.setLayoutManager(layoutManager);
    }

    private void deleteClassification(String id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, 5148, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{id}, this, changeQuickRedirect, false, 5148, new Class[]{String.class}, Void.TYPE);
            return;
        }
        String url;
        // Uses the same pageType split as the list request, so a classification is deleted through
        // the endpoint family it was listed from.
        if (this.pageType == 1 || this.pageType == 3) {
            url = ApiUrls.deleteContractClassificationUrl;
        } else {
            url = ApiUrls.companyDeleteContractClassificationUrl;
        }
        PostRequest<BaseResultModel> request = OkGo.<BaseResultModel>post(url).tag(this);
        // The id goes as the contractClassifyId form parameter, and the empty boolean array passes
        // no replace flag to params.
        request.params("contractClassifyId", id);
        request.execute(new DeleteClassificationCallback(this, Boolean.valueOf(true)));
    }

    /**
     * These static accessors return the current field values, so projectId and pageType read -1
     * when the launching intent lacked those extras.
     */
    public static int getProjectId(ClassificationManagerActivity activity) {
        return activity.projectId;
    }

    public static int getPageType(ClassificationManagerActivity activity) {
        return activity.pageType;
    }

    public static int getRequestCode(ClassificationManagerActivity activity) {
        return activity.requestCode;
    }

    public static boolean canEdit(ClassificationManagerActivity activity) {
        return activity.canEdit;
    }

    /**
     * Static entry point used by the delete dialog's confirm handler. Its guard passes null as the
     * instance and true as the static flag.
     */
    public static void deleteClassificationFor(ClassificationManagerActivity activity, String classifyId) {
        if (PatchProxy.isSupport(new Object[]{activity, classifyId}, null, changeQuickRedirect, true, 5150, new Class[]{ClassificationManagerActivity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, classifyId}, null, changeQuickRedirect, true, 5150, new Class[]{ClassificationManagerActivity.class, String.class}, Void.TYPE);
            return;
        }
        activity.deleteClassification(classifyId);
    }

    /**
     * Called by DeleteClassificationCallback after the broadcast so the list reflects the
     * deletion, and it reuses the same pageType-based URL choice as the first load.
     */
    public static void refreshClassifications(ClassificationManagerActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 5151, new Class[]{ClassificationManagerActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 5151, new Class[]{ClassificationManagerActivity.class}, Void.TYPE);
            return;
        }
        activity.loadClassifications();
    }
}
