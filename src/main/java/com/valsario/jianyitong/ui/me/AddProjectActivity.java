/*
 * Shows a project form in one of three modes picked by the "type" intent extra: 1 adds a project,
 * 2 edits one and 3 only views it. onCreate binds the views and listeners, then initByPageType
 * fetches existing details for modes 2 and 3 through loadProjectDetails, which fills the form with
 * fillForm. It also registers a receiver for album results. New pictures arrive either from that
 * broadcast or from the camera through onActivityResult, and pickTarget (1 or 2) decides whether
 * they join the contract group or the second picture group. On save, uploadAndSubmit turns the
 * chosen path lists into File lists and, once both groups are complete, submitRequest posts a
 * multipart request through addProject or updateProject. The path lists, upload lists and
 * deletedPicIds are shared state changed by click handlers, the receiver and the network
 * callbacks.
 */
package com.valsario.jianyitong.ui.me;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.SelectPhotoDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CustomProjectBean;
import com.valsario.jianyitong.model.CustomProjectDetailsBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.common.ablum.PhotoAblumActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.TitleView;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Each picture strip is a LinearLayout whose last child is an add tile; thumbnails are always
 * inserted in front of that tile so child indexes match list positions.
 */
public class AddProjectActivity extends BaseActivity implements View.OnClickListener {
    private EditText projectNameEdit, managerNameEdit, phoneEdit, areaEdit;
    private TextView dateText, contractImageLabel, roadWorkImageLabel;
    private Button saveButton;
    private TitleView titleView;
    private LinearLayout projectUpLayout, roadUpLayout;
    private DatePickerDialog2 datePicker;
    /**
     * Every picture shown in the contract strip: server URLs added by fillForm plus local paths
     * the user picked. Its order defines thumbnail order and the index sent to PhotoActivity.
     */
    private List<String> contractPicPaths = new ArrayList();
    private List<String> constructPicPaths = new ArrayList();
    /**
     * 1 = add, 2 = edit, 3 = read-only view; read once in onCreate with 1 as the default.
     */
    private int pageType;
    /**
     * Filled by the uploadAndSubmit callbacks and cleared at the start of every save, then
     * attached as multipart file parameters by addProject and updateProject.
     */
    private List<File> contractFiles = new ArrayList<File>();
    private List<File> constructFiles = new ArrayList<File>();

    private final int albumRequestCode = 1000, cropRequestCode = 1001;
    private SelectPhotoDialog photoDialog;
    private View contractPicLayout, constructPicLayout;
    private View projectAddView, roadAddView;
    private View loadErrorView;
    /**
     * 1 targets the contract group and 2 the other group; it is set in onClick before the source
     * dialog opens. The receiver ignores other values, while handleCapturedPhoto treats anything
     * but 1 as the second group.
     */
    private int pickTarget;
    /**
     * Two-party completion flag: whichever picture group finishes first (or is empty) sets it, and
     * the group that finishes second sees it set and submits.
     */
    private boolean uploadReady;

    private CustomProjectBean.ProjectListBean projectListBean;
    private CustomProjectDetailsBean projectDetails;

    /**
     * Only pictures added in this session, never server URLs from fillForm, so an edit-mode save
     * does not send existing pictures again.
     */
    private List<String> contractUploadPaths = new ArrayList<String>();
    private List<String> constructUploadPaths = new ArrayList<String>();
    /**
     * Server picture ids removed from either strip; updateProject sends each one as a repeated
     * deletePicIds parameter.
     */
    private List<String> deletedPicIds = new ArrayList<String>();

    /**
     * Used as the permission request code, the camera activity request code and the key checked by
     * both capture-URI builders, so all three must agree.
     */
    private final int cameraRequestCode = 12345;

    /**
     * Registered in initByPageType and unregistered in onDestroy.
     */
    private BroadcastReceiver photoReceiver = null;



    /**
     * Rebuilds the contract strip from contractPicPaths. An empty list returns early without
     * clearing the strip, so removals rely on the delete handler removing its own view.
     */
    private void refreshContractPics() {
        if (contractPicPaths == null || contractPicPaths.size() <= 0)
            return;
        // Keeps only the trailing add tile. With just the tile present, count is 1 and
        // removeViews(0, 0) removes nothing; the first thumbnail then goes to index 0 and the
        // second to index 1, with the tile staying last.
        projectUpLayout.removeViews(0, projectUpLayout.getChildCount() - 1);

        for (String path : contractPicPaths) {
            View picShowView = getLayoutInflater().inflate(R.layout.upload_pic_drawable_layout, null);
            final ImageView showImageBtn = (ImageView) picShowView.findViewById(R.id.img);
            final ImageView delBtn = picShowView.findViewById(R.id.imgDelete);
            // In view mode thumbnails can be opened but not deleted.
            if (pageType == 3)
                delBtn.setVisibility(View.GONE);
            // The path stored as the tag is how the delete handler finds the entry to remove from
            // the lists.
            delBtn.setTag(path);
            GlideImageLoader.loadWithPlaceholderAndError(this,
                    showImageBtn, path, R.drawable.ic_upload_pic_default, R.drawable.ic_upload_pic_default);
            projectUpLayout.addView(picShowView, projectUpLayout.getChildCount() - 1);

            showImageBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image's parent is the inflated item, and its index in the strip equals
                    // its position in contractPicPaths because items are added in list order ahead
                    // of the tile.
                    View item = (View) v.getParent();
                    int pos = projectUpLayout.indexOfChild(item);
                    Intent it = new Intent(AddProjectActivity.this, PhotoActivity.class);
                    it.putExtra("list", (Serializable) contractPicPaths);
                    it.putExtra("ID", pos);
                    startActivity(it);
                }
            });
            delBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal is by value, and List.remove(Object) drops only the first match, so
                    // a path added twice leaves one copy behind.
                    if (contractPicPaths.contains(v.getTag()))
                        contractPicPaths.remove(v.getTag());
                    if (contractUploadPaths.contains(v.getTag()))
                        contractUploadPaths.remove(v.getTag());
                    // Server pictures are matched by URL to record their ids for deletion; locally
                    // added paths match none and are only dropped from the lists.
                    if (projectDetails != null) {
                        for (CustomProjectDetailsBean.UserCustomProjectBean.ContractPicsBean contractPicsBean : projectDetails.getUserCustomProject().getContractPics()) {
                            if (contractPicsBean.getPicUrl().equals(v.getTag()))
                                deletedPicIds.add(contractPicsBean.getPicId() + "");
                        }
                    }
                    // Only the tapped item is removed, so the remaining indexes still line up with
                    // the shortened list.
                    projectUpLayout.removeView((View) v.getParent());
                }
            });

        }
    }

    /**
     * Same rebuild as refreshContractPics, applied to the second strip and its lists.
     */
    private void refreshConstructPics() {
        if (constructPicPaths == null || constructPicPaths.size() <= 0)
            return;
        roadUpLayout.removeViews(0, roadUpLayout.getChildCount() - 1);

        for (String path : constructPicPaths) {
            View picShowView = getLayoutInflater().inflate(R.layout.upload_pic_drawable_layout, null);
            final ImageView showImageBtn = (ImageView) picShowView.findViewById(R.id.img);
            final ImageView delBtn = picShowView.findViewById(R.id.imgDelete);
            if (pageType == 3)
                delBtn.setVisibility(View.GONE);
            delBtn.setTag(path);

            GlideImageLoader.loadWithPlaceholderAndError(
                    this, showImageBtn, path, R.drawable.ic_upload_pic_default,
                    R.drawable.ic_upload_pic_default);
            roadUpLayout.addView(picShowView, roadUpLayout.getChildCount() - 1);
            showImageBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = roadUpLayout.indexOfChild((View) v.getParent());
                    Intent it = new Intent(AddProjectActivity.this, PhotoActivity.class);
                    it.putExtra("list", (Serializable) constructPicPaths);
                    it.putExtra("ID", pos);
                    String url = constructPicPaths.get(pos);
                    startActivity(it);
                }
            });

            delBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (constructPicPaths.contains(v.getTag()))
                        constructPicPaths.remove(v.getTag());
                    if (constructUploadPaths.contains(v.getTag()))
                        constructUploadPaths.remove(v.getTag());
                    if (projectDetails != null) {
                        for (CustomProjectDetailsBean.UserCustomProjectBean.ConstructPlacePicsBean
                                constructPicBean : projectDetails.getUserCustomProject().getConstructPlacePics()) {
                            if (constructPicBean.getPicUrl().equals(v.getTag()))
                                deletedPicIds.add(constructPicBean.getPicId() + "");
                        }
                    }
                    roadUpLayout.removeView((View) v.getParent());
                }
            });
        }
    }

    /**
     * 1 posts a new project and 2 updates the loaded one; any other value does nothing.
     */
    private void submitRequest(int requestType) {
        if (requestType == 1)
            addProject();
        else if (requestType == 2)
            updateProject();
    }

    /**
     * The picker is built once and reused, so its upper bound is the time of first opening. It
     * starts on the field's current text, or on now if the field is empty.
     */
    private void showDatePicker() {
        DateFormat timeString = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String currDate = timeString.format(new Date());
        if (datePicker == null) {
            datePicker = new DatePickerDialog2(this,
                    new DatePickerDialog2.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(String timestamp) {
                            dateText.setText(timestamp);
                        }
                    }, "1980-01-01 00:00", currDate);
            datePicker.setCyclic(false);
        }
        String currText = currDate;
        if (dateText.getText().length() != 0)
            currText = dateText.getText().toString();
        datePicker.show(currText);
    }

    // 打开相机拍照
    private void openCamera() {
        // Capture output goes to the public Pictures directory, so nothing is started when storage
        // is unavailable.
        if (!FileUtil.isExternalStorageMounted(this)) {
            Toast.makeText(this, "存储空间不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        // 创建一个拍照意图
        Intent takePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 相机拍照后临时存储的文件

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            photoUri = createFileCaptureUri(cameraRequestCode);
        } else {
            photoUri = createFileProviderCaptureUri(cameraRequestCode);
        }
        // The camera writes the image to photoUri; handleCapturedPhoto later rebuilds the file
        // path from this same field.
        takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(takePhoto, cameraRequestCode);
    }

    // 压缩两组图片，两组都完成后再提交
    private synchronized void uploadAndSubmit(final int requestType, final List<String> contractPics, final List<String> constructPics) {
        // Reset so a repeated save does not mix files from an earlier attempt into the request.
        uploadReady = false;
        contractFiles.clear();
        constructFiles.clear();
        // Each path in the group yields one File through onSuccess(File). Once the count of collected
        // files equals the number of input paths, that group is complete.
        if (contractPics != null && contractPics.size() > 0) {
            Luban.with(this)
                    .load(contractPics)
                    .ignoreBy(500)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            contractFiles.add(file);
                            // Example: 2 contract paths and 1 other path. The single other file
                            // makes its group complete first and sets uploadReady; the second
                            // contract file then finds the flag set and submits.
                            if (contractPics.size() == contractFiles.size()) {
                                if (uploadReady) {
                                    submitRequest(requestType);
                                } else {
                                    uploadReady = true;
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            showCenterToast("图片压缩失败");
                        }
                    }).launch();
        } else {
            // An empty group counts as already complete, so the other group submits as soon as it
            // finishes.
            uploadReady = true;
        }

        if (constructPics != null && constructPics.size() > 0) {
            Luban.with(this)
                    .load(constructPics)
                    .ignoreBy(500)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            constructFiles.add(file);
                            if (constructPics.size() == constructFiles.size()) {
                                if (uploadReady) {
                                    submitRequest(requestType);
                                } else {
                                    uploadReady = true;
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            showCenterToast("图片压缩失败");
                        }
                    }).launch();
        } else {
            uploadReady = true;
        }

        // With both groups empty no callback will ever fire, so the request is sent directly here.
        if ((contractPics == null || contractPics.size() == 0) && (constructPics == null ||
                constructPics.size() == 0)) {
            submitRequest(requestType);
        }
    }

    /**
     * Configures the title, labels and editability for the mode. Only modes 2 and 3 fetch details;
     * mode 3 skips the fetch when no ProjectListBean extra was passed.
     */
    private void initByPageType() {
        if (pageType == 3) {
            saveButton.setVisibility(View.GONE);
            titleView.setTitleWithLeftIcon("项目详情", R.drawable.ic_back, this);
            projectListBean = (CustomProjectBean.ProjectListBean) getIntent().getSerializableExtra("ProjectListBean");
            if (projectListBean != null)
                loadProjectDetails(projectListBean.getId());
            contractImageLabel.setText("项目合同图片");
            roadWorkImageLabel.setText("施工工地图片");
            // Hiding the add tiles and removing focusability makes the form read-only; onClick
            // also ignores the date field and picture pickers in this mode.
            projectAddView.setVisibility(View.GONE);
            roadAddView.setVisibility(View.GONE);
            projectNameEdit.setFocusable(false);
            managerNameEdit.setFocusable(false);
            phoneEdit.setFocusable(false);
            areaEdit.setFocusable(false);
        } else if (pageType == 2) {
            projectListBean = (CustomProjectBean.ProjectListBean) getIntent().getSerializableExtra("ProjectListBean");
            loadProjectDetails(projectListBean.getId());
            titleView.setTitleWithLeftIcon("修改项目", R.drawable.ic_back, this);
            contractImageLabel.setText("请上传项目合同图片");
            roadWorkImageLabel.setText("请上传施工工地图片");
        } else {
            // Nothing is loaded in add mode, so the load-error view is hidden up front.
            loadErrorView.setVisibility(View.GONE);
            titleView.setTitleWithLeftIcon("添加项目", R.drawable.ic_back, this);
            contractImageLabel.setText("请上传项目合同图片");
            roadWorkImageLabel.setText("请上传施工工地图片");
        }
        // Registered in every mode, which keeps the unconditional unregister in onDestroy
        // balanced.
        registerPhotoReceiver();
    }

    private void bindClickListeners() {
        saveButton.setOnClickListener(this);
        projectAddView.setOnClickListener(this);
        roadAddView.setOnClickListener(this);
        dateText.setOnClickListener(this);
    }

    //照片返回监听
    private void registerPhotoReceiver() {
        // Album results arrive as a broadcast carrying a path list under KEY_PHOTO_DATA rather
        // than through onActivityResult, because the album screen is started with startActivity.
        photoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (pickTarget == 1) {
                    // Outside add mode the new paths are also queued as uploads, since an edit
                    // save sends only the upload lists; add mode sends the full path lists
                    // instead.
                    if (pageType != 1) {
                        if (contractUploadPaths == null) {
                            contractUploadPaths = (List<String>)
                                    intent.getSerializableExtra("KEY_PHOTO_DATA");
                        } else {
                            contractUploadPaths.addAll((List<String>)
                                    intent.getSerializableExtra("KEY_PHOTO_DATA"));
                        }
                    }
                    if (contractPicPaths == null) {
                        contractPicPaths = (List<String>)
                                intent.getSerializableExtra("KEY_PHOTO_DATA");
                    } else {
                        contractPicPaths.addAll((List<String>)
                                intent.getSerializableExtra("KEY_PHOTO_DATA"));
                    }
                    refreshContractPics();
                } else {
                    if (pickTarget == 2) {
                        if (pageType != 1) {
                            if (constructUploadPaths == null) {
                                constructUploadPaths = (List<String>)
                                        intent.getSerializableExtra("KEY_PHOTO_DATA");
                            } else {
                                constructUploadPaths.addAll((List<String>)
                                        intent.getSerializableExtra("KEY_PHOTO_DATA"));
                            }
                        }
                        if (constructPicPaths == null) {
                            constructPicPaths = (List<String>)
                                    intent.getSerializableExtra("KEY_PHOTO_DATA");
                        } else {
                            constructPicPaths.addAll((List<String>)
                                    intent.getSerializableExtra("KEY_PHOTO_DATA"));
                        }
                        refreshConstructPics();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zjyt.jyt.ACTION_PHOTO_DATA_RESULT");
        // Not exported, so the receiver only gets this action from broadcasts sent inside the app.
        ContextCompat.registerReceiver(this, photoReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Must run after setContentView and before bindClickListeners and initByPageType, which use
     * these fields.
     */
    private void bindViews() {
        titleView = (TitleView) findViewById(R.id.project_titleView);
        projectNameEdit = (EditText) findViewById(R.id.project_name);
        dateText = (TextView) findViewById(R.id.project_data);
        managerNameEdit = (EditText) findViewById(R.id.project_manager);
        phoneEdit = (EditText) findViewById(R.id.project_phone);
        areaEdit = (EditText) findViewById(R.id.project_area);
        saveButton = (Button) findViewById(R.id.project_save);
        projectUpLayout = (LinearLayout) findViewById(R.id.addproject_project_up);
        roadUpLayout = (LinearLayout) findViewById(R.id.addproject_road_up);
        contractPicLayout = findViewById(R.id.contractPicLayout);
        constructPicLayout = findViewById(R.id.constructPicLayout);
        projectAddView = findViewById(R.id.addView_project);
        roadAddView = findViewById(R.id.addView_road);
        loadErrorView = findViewById(R.id.loadErrorView);

        contractImageLabel = (TextView) findViewById(R.id.contract_image);
        roadWorkImageLabel = (TextView) findViewById(R.id.road_work_image);
    }

    /**
     * 请求相机权限的回调方法
     * 回调方法中可以获得用户权限申请的结果，可以根据申请的结果，进行相应的逻辑处理
     *
     * @param granted true or false
     */
    public void onCameraPermissionResult(boolean granted) {
        // On grant the capture starts right away; this is reached both from an immediate check and
        // from the permission dialog result.
        if (granted) {
            openCamera();
        } else {
            showCenterToast("权限被禁用");
        }
    }

    private Uri photoUri;

    /**
     * 处理拍照返回的图片
     */
    public void handleCapturedPhoto() {
        String path = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A content URI path is not a file path, so the path is rebuilt from the Pictures
            // directory plus the last segment, which is the IMG_<timestamp>.jpg name given in
            // createFileProviderCaptureUri.
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()
                    + "/" + photoUri.getLastPathSegment();
        } else {
            // Before Android 7.0 photoUri is a file URI, so its path is already the absolute file
            // path.
            path = photoUri.getPath();
        }
        if (pickTarget == 1) {
            contractPicPaths.add(path);
            contractUploadPaths.add(path);
            refreshContractPics();
        } else {
            constructPicPaths.add(path);
            constructUploadPaths.add(path);
            refreshConstructPics();
        }
    }

    /**
     * 请求相机权限
     */
    public void requestCameraPermission() {
        // Both CAMERA and READ_EXTERNAL_STORAGE must already be granted to skip the dialog, but
        // onRequestPermissionsResult checks only the first result, which is CAMERA.
        int perCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int perStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (perCamera == PackageManager.PERMISSION_GRANTED && perStorage == PackageManager.PERMISSION_GRANTED) {
            onCameraPermissionResult(true);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, cameraRequestCode);
        }
    }



    /**
     * Copies loaded details into the form. Server picture URLs go only into the path lists, not
     * the upload lists. Any exception is swallowed, leaving the form as filled up to that point.
     */
    public void fillForm(CustomProjectDetailsBean v) {
        try {
            String currDate = null;
            projectNameEdit.setText(v.getUserCustomProject().getProjectName());
            // An end date of 0 is treated as unset and leaves the field empty.
            if (v.getUserCustomProject().getEndDate() != 0) {
                currDate = CommonUtils.formatDateIso(v.getUserCustomProject().getEndDate());
                dateText.setText(currDate);
            }
            managerNameEdit.setText(v.getUserCustomProject().getManagerName());
            phoneEdit.setText(v.getUserCustomProject().getManagerMobile());

            // The scale is shown in full without trailing zeros: 125.6 shows as "125.6" and
            // 126.0 as "126". A scale of 0 shows as an empty field.
            Double doubles = new Double(v.getUserCustomProject().getBuildScale());
            areaEdit.setText(doubles == 0 ? "" : BigDecimal.valueOf(doubles).stripTrailingZeros().toPlainString());
            if(v.getUserCustomProject().getContractPics().size()!=0)
            {
                for(int i=0;i<v.getUserCustomProject().getContractPics().size();i++)
                {
                    contractPicPaths.add(v.getUserCustomProject().getContractPics().get(i).getPicUrl().toString());
                }
                refreshContractPics();
            }else{
                // In view mode a group with no pictures hides its whole section, since it could
                // not be added to anyway.
                if(AddProjectActivity.this.pageType == 3){
                    contractPicLayout.setVisibility(View.GONE);
                }
            }

            if(v.getUserCustomProject().getConstructPlacePics().size()!=0)
            {
                for(int i=0;i<v.getUserCustomProject().getConstructPlacePics().size();i++)
                {
                    constructPicPaths.add(v.getUserCustomProject().getConstructPlacePics().get(i).getPicUrl());
                }
                refreshConstructPics();
            }else{
                if(AddProjectActivity.this.pageType == 3){
                    constructPicLayout.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {

        }

    }

    /**
     * Index 0 opens the album, allowing up to 9 pictures, and its results come back through
     * photoReceiver. Index 1 goes through the permission check to the camera.
     */
    public void showPhotoSourceDialog(){
        photoDialog = new SelectPhotoDialog(AddProjectActivity.this, new SelectionCallback() {
            @Override
            public void onSelected(int selectedIndex) {
                if (selectedIndex == 0) {
                    Intent intent = new Intent(AddProjectActivity.this, PhotoAblumActivity.class);
                    intent.putExtra("mMaxSize", 9);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else if (selectedIndex == 1) {
                    requestCameraPermission();
                }
            }
        });
        photoDialog.show();
    }

    public void updateProject(){
        // The phone number is optional; it is validated only when non-blank.
        if (!TextUtils.isEmpty(phoneEdit.getText().toString().trim()) &&
                !CommonUtils.isPhoneNumber(phoneEdit.getText().toString().trim())) {
            showCenterToast("请输入正确手机号码!");
            return;
        }
        HttpParams params = new HttpParams();
        if(deletedPicIds.size()>0)
        {
            for(int i=0;i<deletedPicIds.size();i++)
            {
                // Passing false appends each id under the same deletePicIds key instead of
                // replacing the previous one, so every removed picture id is sent.
                params.put("deletePicIds",deletedPicIds.get(i),false);
            }
        }
        // The update URL is the prefix plus the loaded project's id plus "/update", so
        // projectListBean must be set, which mode 2 requires. beginDate is always sent empty.
        OkGo.<BaseResultModel>post(ApiUrls.customProjectPrefixUrl + projectListBean.getId() + "/update")
                .tag(this)
                .params("projectName", projectNameEdit.getText().toString())
                .params("beginDate", "")
                .params("endDate", dateText.getText().toString())
                .params("managerName", managerNameEdit.getText().toString())
                .params("managerMobile", phoneEdit.getText().toString())
                .params("buildScale", areaEdit.getText().toString())
                .addFileParams("constructPlacePics", constructFiles)
                .addFileParams("contractPics", contractFiles)
                .params(params)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        // Result code 10 tells the caller a change was saved.
                        setResult(10);
                        finish();
                    }

                    @Override
                    public void showError(String msg, String code) {
                        AddProjectActivity.this.showCenterToast(msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera request is handled; a cancelled capture adds nothing.
        if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
            this.handleCapturedPhoto();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // left_view is the title's back icon, routed here because initByPageType passes this
            // activity as its listener.
            case R.id.left_view:
                finish();
                break;
            case R.id.project_data:
                if (pageType == 3)
                    break;
                showDatePicker();
                break;
            case R.id.addView_project:
                if (pageType == 3)
                    break;
                pickTarget = 1;
                showPhotoSourceDialog();
                break;
            case R.id.addView_road:
                if (pageType == 3)
                    break;
                pickTarget = 2;
                showPhotoSourceDialog();
                break;
            case R.id.project_save:
                // A blank project name stops the save and focuses the field; every other field is
                // optional here.
                if (projectNameEdit.getText().toString().trim().equals("")) {
                    showCenterToast("请输入项目名称");
                    projectNameEdit.requestFocus();
                    break;
                }
                // Add mode submits every picked path, while edit mode submits only newly added
                // ones. View mode never reaches this branch because its save button is hidden.
                if (pageType == 1) {
                    uploadAndSubmit(1, contractPicPaths, constructPicPaths);
                } else if (pageType == 2) {
                    uploadAndSubmit(2, contractUploadPaths, constructUploadPaths);
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addproject_activity_layout);
        // A missing extra means add mode.
        pageType = getIntent().getIntExtra("type", 1);
        bindViews();
        bindClickListeners();
        initByPageType();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration that initByPageType always makes during onCreate.
        unregisterReceiver(photoReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == cameraRequestCode) {
            // Only grantResults[0], the CAMERA result in request order, decides the outcome.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.onCameraPermissionResult(true);
            } else {
                this.onCameraPermissionResult(false);
            }
        }
    }

    /**
     * Posts a new project with the form fields and collected files. On success it broadcasts a
     * refresh action so project lists reload, sets result 10 and closes.
     */
    public void addProject() {
        if (!TextUtils.isEmpty(phoneEdit.getText().toString().trim()) &&
                !CommonUtils.isPhoneNumber(phoneEdit.getText().toString().trim())) {
            showCenterToast("请输入正确手机号码!");
            return;
        }
        PostRequest<BaseResultModel> request = OkGo.<BaseResultModel>post(ApiUrls.saveCustomProjectUrl)
                .tag(this)
                .params("projectName", projectNameEdit.getText().toString())
                .params("beginDate", "")
                .params("endDate", dateText.getText().toString())
                .params("managerName", managerNameEdit.getText().toString())
                .params("managerMobile", phoneEdit.getText().toString())
                .params("buildScale", areaEdit.getText().toString())
                .addFileParams("contractPics", contractFiles)
                .addFileParams("constructPlacePics", constructFiles);
        request
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        showCenterToast("添加成功!");
                        Intent intent = new Intent();
                        intent.setAction("com.zjyt.jyt.refresh_AddProject_list");
                        sendBroadcast(intent);
                        setResult(10);
                        finish();
                    }

                    @Override
                    public void showError(String msg, String code) {
                        AddProjectActivity.this.showCenterToast(msg);
                    }
                });
    }

    /**
     * Fetches details for id, with loadErrorView given to the callback; the reload action repeats
     * the same request. The stored projectDetails is what the delete handlers use to map URLs to
     * picture ids.
     */
    public void loadProjectDetails(final int id) {
        OkGo.<CustomProjectDetailsBean>get(ApiUrls.customProjectDetailsUrl + id)
                .tag(this)
                .execute(new CustomJsonCallBack<CustomProjectDetailsBean>(this, loadErrorView) {
                    @Override
                    public void onReloadClick(View view) {
                        super.onReloadClick(view);
                        loadProjectDetails(id);
                    }

                    @Override
                    public void onDataReceived(CustomProjectDetailsBean data) {
                        if (data != null) {
                            projectDetails = data;
                            fillForm(projectDetails);
                        }
                    }

                    @Override
                    public void showError(String msg, String code) {
                        AddProjectActivity.this.showCenterToast(msg);
                    }
                });
    }

    /**
     * 创建File URI，Android 7.0 以及以后版本使用此方法。
     */
    public Uri createFileProviderCaptureUri(int code) {
        File externalFilesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!externalFilesDir.exists() && !externalFilesDir.mkdirs()) {
            return null;
        }
        // Names have one-second precision, so two captures within the same second get the same
        // file name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = dateFormat.format(new Date());
        if (code == cameraRequestCode) {
            String fileName = "IMG_" + timeStamp + ".jpg";
            File path = new File(externalFilesDir.getPath() + File.separator + fileName);
            return FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", path);
        }
        return null;
    }

    /**
     * 创建File URI，Android 7.0 以前版本使用此方法。
     */
    public Uri createFileCaptureUri(int code) {
        File externalFilesDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        if (!externalFilesDir.exists() && !externalFilesDir.mkdirs()) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = dateFormat.format(new Date());
        if (code == cameraRequestCode) {
            String fileName = "IMG_" + timeStamp + ".jpg";
            return Uri.fromFile(new File(externalFilesDir.getPath() + File.separator + fileName));
        }
        return null;
    }
}
