/*
 * Edits a project's environment, canteen and dormitory photos. onCreate reads projectId and
 * requests the current photos. When they arrive, the three attachment lists are replaced, their
 * URLs are copied into path lists, and only then are the grids set up and the submit bar shown. On
 * submit, each grid's selection is compared with its attachment list to find removed server
 * photos. Their ids and any local files go out in one multipart POST, and the screen closes on
 * success. Every method first offers its call to Robust's PatchProxy and runs its own body only
 * when no patch takes it.
 */
package com.valsario.jianyitong.ui.laborSystem.teamLeader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ContractorApi;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.laborSystem.AddProjectImageModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.laborSystem.MainLauncher;
import com.valsario.jianyitong.view.SelectImgGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddProjectImageActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Robust hook consulted by every PatchProxy.isSupport call in this class. When it supplies a
     * patch for a method, that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.bgImg)
    ImageView bgImg;
    @BindView(R.id.canteen_photos_list)
    SelectImgGridView canteenPhotosList;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.dormitory_photos)
    SelectImgGridView dormitoryPhotos;
    /**
     * Read from the launching intent's projectId extra in onCreate and sent with both requests.
     * getStringExtra yields null when the extra is absent.
     */
    private String projectId;
    @BindView(R.id.project_environment_photos)
    SelectImgGridView projectEnvironmentPhotos;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.submit_layout)
    CardView submit_layout;
    @BindView(R.id.tv_back_clos)
    ImageView tvBackClos;
    /**
     * Request codes handed one per grid in initImageGrids. They are kept distinct because every
     * activity result is forwarded to all three grids.
     */
    private int environmentRequestCode = 123;
    private int canteenRequestCode = 321;
    private int dormitoryRequestCode = 322;
    /**
     * URLs of the photos already on the server, filled by the load callback and passed to each
     * grid in initImageGrids.
     */
    private List<String> environmentPaths = new ArrayList();
    private List<String> canteenPaths = new ArrayList();
    private List<String> dormitoryPaths = new ArrayList();
    /**
     * Server attachment records for each section. The load callback replaces them wholesale, and
     * collectDeletedAttachmentIds works on copies of them during submit.
     */
    private List<AddProjectImageModel.ImageItemListModel> projectEnvironmentList = new ArrayList();
    private List<AddProjectImageModel.ImageItemListModel> canteenList = new ArrayList();
    private List<AddProjectImageModel.ImageItemListModel> dormitoryList = new ArrayList();


    private void submitImages() {
        String dormitoryKey = "delDormitoryList";
        String canteenKey = "delCanteenList";
        // When a Robust patch covers this method, it runs instead and no request is built.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13186, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13186, null, Void.TYPE);
            return;
        }
        // The request is tagged with this activity, so it can be matched by tag through OkGo.
        Request request = (PostRequest) OkGo.post(ContractorApi.saveOrUpdateProjectDetailsUrl).tag(this);
        HttpParams httpParams = new HttpParams();
        // projectId is put with an empty flag array, unlike the delete ids below, which pass false
        // so that repeated keys accumulate.
        httpParams.put("projectId", this.projectId);
        // Ids are appended, not replaced, so every deleted attachment is sent
        for (String attachmentId : collectDeletedAttachmentIds(this.projectEnvironmentPhotos.getSelectFilePath(), this.projectEnvironmentList)) {
            httpParams.put("delProjectEnvironmentList", attachmentId, new boolean[]{false});
        }
        for (String attachmentId : collectDeletedAttachmentIds(this.canteenPhotosList.getSelectFilePath(), this.canteenList)) {
            httpParams.put(canteenKey, attachmentId, new boolean[]{false});
        }
        for (String attachmentId : collectDeletedAttachmentIds(this.dormitoryPhotos.getSelectFilePath(), this.dormitoryList)) {
            httpParams.put(dormitoryKey, attachmentId, new boolean[]{false});
        }
        // Only selected paths not starting with http become file parts. Server photos that remain
        // selected are therefore neither uploaded again nor listed for deletion.
        httpParams.putFileParams("projectEnvironmentList", toLocalFiles(this.projectEnvironmentPhotos.getSelectFilePath()));
        httpParams.putFileParams("canteenList", toLocalFiles(this.canteenPhotosList.getSelectFilePath()));
        httpParams.putFileParams("dormitoryList", toLocalFiles(this.dormitoryPhotos.getSelectFilePath()));
        request.params(httpParams);
        // On success the screen finishes. On failure the
        // server's message is shown in a toast and the screen stays open.
        request.execute(new CustomJsonCallBack<BaseResultModel>(this, Boolean.valueOf(true)) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(BaseResultModel result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 13200, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 13200, new Class[]{Object.class}, Void.TYPE);
                } else {
                    finishAfterSubmit(result);
                }
            }

            public void finishAfterSubmit(BaseResultModel baseResultModel) {
                if (PatchProxy.isSupport(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 13198, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 13198, new Class[]{BaseResultModel.class}, Void.TYPE);
                } else {
                    AddProjectImageActivity.this.finish();
                }
            }

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 13199, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 13199, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                AddProjectImageActivity.this.showPromptToast(message);
            }
        });
    }


    // Drops the attachments that are still selected and returns the ids of the rest
    private List<String> collectDeletedAttachmentIds(List<String> selectedPaths, List<AddProjectImageModel.ImageItemListModel> attachments) {
        if (PatchProxy.isSupport(new Object[]{selectedPaths, attachments}, this, changeQuickRedirect, false, 13188, new Class[]{List.class, List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{selectedPaths, attachments}, this, changeQuickRedirect, false, 13188, new Class[]{List.class, List.class}, List.class);
        }
        ArrayList deletedIds = new ArrayList();
        attachments = new ArrayList(attachments);
        int i = 0;
        // First pass removes, in place, every attachment whose URL equals some selected path.
        // Because this is a copy, the activity's own list is untouched, and afterwards the copy
        // holds only the attachments the user dropped.
        while (i < attachments.size()) {
            int j = 0;
            while (j < selectedPaths.size()) {
                if (selectedPaths.get(j).equals(attachments.get(i).attachmentUrl)) {
                    attachments.remove(i);
                    // Stepping back after remove(i) makes the following i++ land on the element
                    // that shifted into slot i. Example: URLs [a, b, c] with selection [b,
                    // /local/x.jpg]. At i=1, b matches and is removed; i goes 1 to 0 and back to
                    // 1, so c is checked next. The ids of a and c are returned.
                    i--;
                    break;
                }
                j++;
            }
            i++;
        }
        i = 0;
        while (i < attachments.size()) {
            // Ids are turned into strings with String.valueOf. If nothing was dropped, the list is
            // empty and no delete params are added.
            deletedIds.add(String.valueOf(attachments.get(i).attachmentId));
            i++;
        }
        return deletedIds;
    }

    private List<File> toLocalFiles(List<String> paths) {
        if (PatchProxy.isSupport(new Object[]{paths}, this, changeQuickRedirect, false, 13187, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{paths}, this, changeQuickRedirect, false, 13187, new Class[]{List.class}, List.class);
        }
        ArrayList files = new ArrayList();
        for (String path : paths) {
            // Entries starting with http are treated as server photos and skipped, and this prefix
            // also matches https. Every other entry is treated as a device path. Example: one http
            // URL plus one device path yields a single File.
            if (!path.startsWith("http")) {
                files.add(new File(path));
            }
        }
        return files;
    }


    private void loadImageList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13185, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13185, null, Void.TYPE);
            return;
        }
        Request request = (PostRequest) OkGo.post(ContractorApi.projectDetailsUrl).tag(this);
        // The project id is the only parameter; the response arrives as an AddProjectImageModel in
        // onDataReceived.
        request.params("projectId", this.projectId);
        request.execute(new CustomJsonCallBack<AddProjectImageModel>(this, Boolean.valueOf(true)) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 13196, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 13196, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                AddProjectImageActivity.this.showPromptToast(message);
            }

            @Override
            public void onDataReceived(AddProjectImageModel result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 13197, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 13197, new Class[]{Object.class}, Void.TYPE);
                } else {
                    fillImageLists(result);
                }
            }

            public void fillImageLists(AddProjectImageModel addProjectImageModel) {
                if (PatchProxy.isSupport(new Object[]{addProjectImageModel}, this, changeQuickRedirect, false, 13195, new Class[]{AddProjectImageModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{addProjectImageModel}, this, changeQuickRedirect, false, 13195, new Class[]{AddProjectImageModel.class}, Void.TYPE);
                    return;
                }
                // The setters replace the activity's lists with those in the response, so later
                // deletions are computed against this data.
                AddProjectImageActivity.setProjectEnvironmentList(AddProjectImageActivity.this, addProjectImageModel.projectEnvironmentList);
                AddProjectImageActivity.setCanteenList(AddProjectImageActivity.this, addProjectImageModel.canteenList);
                AddProjectImageActivity.setDormitoryList(AddProjectImageActivity.this, addProjectImageModel.dormitoryList);
                // Each attachment's URL is appended to the matching path list in server order.
                for (AddProjectImageModel.ImageItemListModel imageItemListModel : (List<AddProjectImageModel.ImageItemListModel>) AddProjectImageActivity.getProjectEnvironmentList(AddProjectImageActivity.this)) {
                    AddProjectImageActivity.getEnvironmentPaths(AddProjectImageActivity.this).add(imageItemListModel.attachmentUrl);
                }
                for (AddProjectImageModel.ImageItemListModel imageItemListModel2 : (List<AddProjectImageModel.ImageItemListModel>) AddProjectImageActivity.getCanteenList(AddProjectImageActivity.this)) {
                    AddProjectImageActivity.getCanteenPaths(AddProjectImageActivity.this).add(imageItemListModel2.attachmentUrl);
                }
                for (AddProjectImageModel.ImageItemListModel imageItemListModel3 : (List<AddProjectImageModel.ImageItemListModel>) AddProjectImageActivity.getDormitoryList(AddProjectImageActivity.this)) {
                    AddProjectImageActivity.getDormitoryPaths(AddProjectImageActivity.this).add(imageItemListModel3.attachmentUrl);
                }
                // Grids are set up only once the path lists hold the server's URLs, so they start
                // from the stored photos.
                AddProjectImageActivity.initImageGridsFor(AddProjectImageActivity.this);
            }
        });
    }

    private void initImageGrids() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13189, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13189, null, Void.TYPE);
            return;
        }
        // The submit bar is made visible only here, so it appears after a successful load.
        this.submit_layout.setVisibility(View.VISIBLE);
        // Each grid receives 17 and its path list through setupGrid, 3 through
        // setSelectImgMaxCount and its own request code. The path lists passed are the activity's
        // own list objects.
        this.projectEnvironmentPhotos.setupGrid(17, this.environmentPaths);
        this.projectEnvironmentPhotos.setSelectImgMaxCount(3);
        this.projectEnvironmentPhotos.setPickerMode(this.environmentRequestCode);
        this.canteenPhotosList.setupGrid(17, this.canteenPaths);
        this.canteenPhotosList.setSelectImgMaxCount(3);
        this.canteenPhotosList.setPickerMode(this.canteenRequestCode);
        this.dormitoryPhotos.setupGrid(17, this.dormitoryPaths);
        this.dormitoryPhotos.setSelectImgMaxCount(3);
        this.dormitoryPhotos.setPickerMode(this.dormitoryRequestCode);
    }

    private void bindClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13190, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13190, null, Void.TYPE);
            return;
        }
        // All three clickable views share onClick, which tells them apart by view id.
        this.close.setOnClickListener(this);
        this.tvBackClos.setOnClickListener(this);
        this.submitTv.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}, this, changeQuickRedirect, false, 13192, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}, this, changeQuickRedirect, false, 13192, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // Every result goes to all three grids along with its request code. The distinct codes set
        // in initImageGrids are what separate them.
        super.onActivityResult(requestCode, resultCode, intent);
        this.projectEnvironmentPhotos.onActivityResult(requestCode, resultCode, intent);
        this.canteenPhotosList.onActivityResult(requestCode, resultCode, intent);
        this.dormitoryPhotos.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13191, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13191, new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = view.getId();
        if (id != R.id.close) {
            if (id != R.id.submit_tv) {
                if (id == R.id.tv_back_clos) {
                    finish();
                }
            } else {
                if (this.projectEnvironmentPhotos.getSelectFilePath().size() == 0 && this.canteenPhotosList.getSelectFilePath().size() == 0) {
                    this.dormitoryPhotos.getSelectFilePath().size();
                }
                submitImages();
            }
        } else {
            // close opens the main screen through MainLauncher before finishing, while
            // tv_back_clos only finishes.
            MainLauncher.startMainActivity(AddProjectImageActivity.this);
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 13184, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, changeQuickRedirect, false, 13184, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Translucent status is requested before setContentView.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.add_project_image_activity);
        // Binding must follow setContentView and precede bindClickListeners, because the @BindView
        // fields are null until then.
        ButterKnife.bind(this);
        // projectId has to be read before loadImageList, which sends it.
        this.projectId = getIntent().getStringExtra("projectId");
        loadImageList();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13193, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13193, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        this.projectEnvironmentPhotos.unregisterPhotoReceiver();
        this.canteenPhotosList.unregisterPhotoReceiver();
        this.dormitoryPhotos.unregisterPhotoReceiver();
    }

    /**
     * The load callback reads and replaces the private lists through these static accessors. Each
     * setter returns the list it just stored.
     */
    public static List getProjectEnvironmentList(AddProjectImageActivity addProjectImageActivity) {
       return  addProjectImageActivity.projectEnvironmentList;
    }

    public static List setProjectEnvironmentList(AddProjectImageActivity addProjectImageActivity,List list){
       return  addProjectImageActivity.projectEnvironmentList = list;
    }
    public static List getCanteenList(AddProjectImageActivity addProjectImageActivity){
        return addProjectImageActivity.canteenList;
    }

    public static List setCanteenList(AddProjectImageActivity addProjectImageActivity,List list){
        return addProjectImageActivity.canteenList = list;
    }

    public static List getDormitoryList(AddProjectImageActivity addProjectImageActivity){
        return addProjectImageActivity.dormitoryList;
    }

    public static List setDormitoryList(AddProjectImageActivity addProjectImageActivity,List list){
        return addProjectImageActivity.dormitoryList = list;
    }

    public static List getEnvironmentPaths(AddProjectImageActivity addProjectImageActivity) {
        return addProjectImageActivity.environmentPaths;
    }

    public static List getCanteenPaths(AddProjectImageActivity addProjectImageActivity) {
        return addProjectImageActivity.canteenPaths;
    }

    public static List getDormitoryPaths(AddProjectImageActivity addProjectImageActivity) {
        return addProjectImageActivity.dormitoryPaths;
    }
    /**
     * Static entry the load callback uses to reach initImageGrids. Its patch check passes null as
     * the instance and true for the static flag.
     */
    public static void initImageGridsFor(AddProjectImageActivity addProjectImageActivity){
        if (PatchProxy.isSupport(new Object[]{addProjectImageActivity}, null, changeQuickRedirect, true, 13194, new Class[]{AddProjectImageActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{addProjectImageActivity}, null, changeQuickRedirect, true, 13194, new Class[]{AddProjectImageActivity.class}, Void.TYPE);
            return;
        }
         addProjectImageActivity.initImageGrids();
    }
}
