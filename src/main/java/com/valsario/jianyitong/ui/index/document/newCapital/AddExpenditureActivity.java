/*
 * Adds one income or expenditure ledger entry to a project, taking an amount, remark, date and any
 * number of images. Images arrive in two ways: album picks come back as a broadcast carrying a
 * list of paths, and camera shots come back through onActivityResult. Both feed the shared
 * imagePaths list, which renderImages mirrors as thumbnails. On save, saveRecord passes the paths
 * through the Luban chain and waits until one File has come back per path. It then calls
 * uploadRecord, which posts a form with OkGo and closes the screen on success. onCreate runs
 * initViews, bindListeners and initData in that order, and the receiver registered in initData is
 * released in onDestroy.
 */
package com.valsario.jianyitong.ui.index.document.newCapital;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.dialog.SelectPhotoDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.common.ablum.PhotoAblumActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements OnClickListener so that a single onClick handles every button by switching on the
 * clicked view's id.
 */
public class AddExpenditureActivity extends BaseActivity implements View.OnClickListener {

    private TextView dateView;
    private TextView titleView;
    private View defaultImageView;
    private ImageView closeButton;
    private EditText amountEdit;
    private EditText remarkEdit;
    private LinearLayout imageContainer;
    private TextView moneyTypeView;
    private Button saveButton;


    /**
     * Read from the "projectId" extra, which gives -1 when the extra is absent. It is used both to
     * build the URL and as a request parameter.
     */
    private long projectId;

    /**
     * A value of 0 means income. Any other value means expenditure, which changes the title and
     * label and flips the sign of the amount that is sent.
     */
    private int fundType;

    /**
     * The file path of the camera target. handleCaptureResult reads it only below API 24.
     */
    private String imagePath;
    /**
     * The EXTRA_OUTPUT location given to the camera. From API 24 on, its last path segment is used
     * to rebuild the file path.
     */
    private Uri imageUri;
    private SelectPhotoDialog imageSourceDialog;
    /**
     * The chosen image paths, in order. Thumbnails in imageContainer are added in the same order,
     * so a child's index matches its list position.
     */
    private List<String> imagePaths = new ArrayList<>();

    /**
     * Set once when the class loads, so every instance shares it. The cast keeps only the low 32
     * bits of the millisecond clock. It is sent to the album screen and checked on the broadcast
     * that comes back.
     */
    private static final int requestTag = (int) System.currentTimeMillis();


    /**
     * Acts only on the album result action whose request_tag equals requestTag, so results aimed
     * at other screens are ignored.
     */
    private BroadcastReceiver photoDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.zjyt.jyt.ACTION_PHOTO_DATA_RESULT")) {
                int tag = intent.getIntExtra("request_tag", 0);
                if (tag == requestTag) {
                    List<String> list = (List<String>) intent.getSerializableExtra("KEY_PHOTO_DATA");
                    // The paths are appended rather than replacing the list, so images picked
                    // earlier stay selected.
                    imagePaths.addAll(list);
                    renderImages();
                }
            }
        }
    };

    /**
     * Must run first, because bindListeners and initData use the fields it assigns. The soft
     * keyboard is kept hidden when the screen opens.
     */
    private void initViews() {
        closeButton = findViewById(R.id.cancel);
        dateView = findViewById(R.id.tvSelectDate);
        defaultImageView = findViewById(R.id.defaultImage);
        amountEdit = findViewById(R.id.inventoryImproving);
        remarkEdit = findViewById(R.id.moneyForDetails);
        imageContainer = findViewById(R.id.addImage);
        saveButton = findViewById(R.id.save);
        titleView = findViewById(R.id.title);
        moneyTypeView = findViewById(R.id.moneyType);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Rebuilds every thumbnail from imagePaths. When the list is empty it returns and leaves the
     * container as it is.
     */
    private void renderImages() {
        if (imagePaths != null && imagePaths.size() > 0) {
            // the last child is the "add image" button and is kept
            imageContainer.removeViews(0, imageContainer.getChildCount() - 1);
            for (String path : imagePaths) {
                View view = LayoutInflater.from(this).inflate(R.layout.upload_pic_drawable_layout, null);
                final ImageView imageView = view.findViewById(R.id.img);
                final ImageView deleteView = view.findViewById(R.id.imgDelete);
                deleteView.setTag(path);

                GlideImageLoader.loadImage(this, imageView, path, R.drawable.ic_upload_pic_default, R.drawable.ic_upload_pic_default);
                // Inserting at childCount - 1 puts each thumbnail just before the add button,
                // keeping the list order.
                imageContainer.addView(view, imageContainer.getChildCount() - 1);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        View v = (View) view.getParent();
                        // The index of the thumbnail's parent row is its position in imagePaths,
                        // and it is passed to PhotoActivity as "ID" together with the whole list.
                        int index = imageContainer.indexOfChild(v);
                        Intent intent = new Intent(AddExpenditureActivity.this, PhotoActivity.class);
                        intent.putExtra("list", (Serializable) imagePaths);
                        intent.putExtra("ID", index);
                        startActivity(intent);
                    }
                });

                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        View v = (View) view.getParent();
                        int index = imageContainer.indexOfChild(v);
                        // The list entry is removed by the same child index before the view itself
                        // is removed, so the list and the views stay aligned.
                        imagePaths.remove(imageContainer.indexOfChild(v));
                        imageContainer.removeView((View) view.getParent());
                    }
                });
            }
        }
    }


    public void initData() {
        projectId = getIntent().getLongExtra("projectId", -1);

        fundType = getIntent().getIntExtra("type", 0);
        // Type 0 shows the income title and amount label. Every other type shows the expenditure
        // ones.
        if (fundType == 0) {
            titleView.setText("新增收入台账");
            moneyTypeView.setText("收入金额(元)");
        } else {
            titleView.setText("新增支出台账");
            moneyTypeView.setText("支出金额(元)");
        }


        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zjyt.jyt.ACTION_PHOTO_DATA_RESULT");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The matching
        // unregisterReceiver call is in onDestroy.
        ContextCompat.registerReceiver(this, photoDataReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void bindListeners() {
        closeButton.setOnClickListener(this);
        defaultImageView.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        dateView.setOnClickListener(this);
    }

    /**
     * Files are added only when the list is non-empty, and the remark only when it is non-blank.
     * The amount is always sent, with its sign taken from fundType.
     */
    private void uploadRecord(double amount, String remark, final List<File> files) {
        final HttpParams params = new HttpParams();
        if (files != null && files.size() > 0) {
            params.putFileParams("relativePicFiles", files);
        }
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        // expenditures are sent as negative amounts
        if (fundType == 0) {
            params.put("fundAmount", amount);
        } else {
            // For example, an entered 50 with fundType 1 is posted as -50.0.
            params.put("fundAmount", -amount);
        }

        // The date is sent as the text shown on screen, which the picker sets in yyyy-MM-dd form.
        params.put("occurDate", dateView.getText().toString());

        PostRequest request = OkGo.<BaseResultModel>post(ApiUrls.getProjectFundAddUrl(projectId)).tag(this)
                .params("projectId", projectId)
                .params(params);


        request.execute(new CustomJsonCallBack<BaseResultModel>(this) {
            @Override
            public void onDataReceived(BaseResultModel data) {
                handleSuccess(data);
            }

            // Shows a toast, reports RESULT_OK to the calling screen and closes this one.
            public void handleSuccess(BaseResultModel model) {
                showCenterToast("添加成功!");
                setResult(Activity.RESULT_OK);
                finish();
            }


            @Override
            public void showError(String msg, String code) {
                showCenterToast(msg);
            }

        });
    }


    /**
     * Allows dates from 1980-01-01 up to today, with time selection turned off. The picker opens
     * on the date already shown, or on today when the field is empty.
     */
    private void showDatePicker() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final String currentDate = dateFormat.format(new Date());
        DatePickerDialog2 picker = new DatePickerDialog2(this, new DatePickerDialog2.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String s) {
                dateView.setText(s);
            }
        }, "1980-01-01", currentDate);
        picker.showSpecificTime(false);
        picker.show(CommonUtils.isEmptyString(dateView.getText().toString()) ? currentDate : dateView.getText().toString());
    }

    /**
     * Needs both camera and storage-read permission. If either is missing, it asks for both with
     * code 12346, and onRequestPermissionsResult starts the capture once they are granted.
     */
    private void checkPermissionsAndCapture() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {

            if (!FileUtil.isExternalStorageMounted(this)) {
                Toast.makeText(this, "存储空间不可用", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // Below API 24 a plain file Uri is handed to the camera. From 24 on, file Uris
                // cannot be exposed to other apps, so a FileProvider content Uri is used instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    imageUri = createImageUriForFile(12346);
                    imagePath = imageUri != null ? imageUri.getPath() : null;
                } else {// 如果在Android7.0以上,使用FileProvider获取Uri

                    imageUri = createImageUriForProvider(12346);
                    imagePath = imageUri != null ? imageUri.getPath() : null;
                }
                if (imageUri == null) {
                    Toast.makeText(this, "存储空间不可用", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, 12346);
            }
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 12346);
        }
    }

    /**
     * Builds a path of the form IMG_<yyyyMMdd_HHmmss>.jpg in the public Pictures folder and wraps
     * it in a content Uri under the authority packageName + ".fileprovider". It returns null if
     * the folder cannot be created or the tag is not 12346.
     */
    public Uri createImageUriForProvider(int tag) {

        Uri fileUri = null;

        File mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        // mkdirs is tried only when the folder is missing, and a failure returns null.
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {

            return fileUri;

        }


        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")

                .format(new Date());

        if (tag == 12346) {

            File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");

            fileUri = FileProvider.getUriForFile(this, getPackageName()  + ".fileprovider", mediaFile);

        }


        return fileUri; //返回转换后的Uri

    }

    public Uri createImageUriForFile(int tag) {

        Uri fileUri = null;

        File mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {

            return fileUri;

        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")

                .format(new Date());

        if (tag == 12346) {

            File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");

            fileUri = Uri.fromFile(mediaFile);

        }

        return fileUri;

    }

    /**
     * The returned Intent is not read, because the camera wrote to the location chosen earlier.
     * From API 24 the content Uri's path is not a file path, so the path is rebuilt from the
     * Pictures folder and the file name.
     */
    public void handleCaptureResult(Intent data) {

        String path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + imageUri.getLastPathSegment();
        } else {
            path = imagePath;
        }

        imagePaths.add(path);
        renderImages();
    }


    /**
     * With no images, it uploads at once with an empty file list. Otherwise it hands the paths to
     * the Luban chain, and the callback uploads only after as many Files have arrived as there are
     * paths.
     */
    public void saveRecord(final double amount, final String remark) {
        final List<File> files = new ArrayList<>();
        if (imagePaths.size() == 0) {
            uploadRecord(amount, remark, files);
        } else {
            Luban.with(this)
                    .load(imagePaths)
                    .setCompressListener(new OnCompressListener() {
                        // Shown in onStart and dismissed either when the last file arrives or on
                        // error.
                        LoadingDialog loadingDialog = new LoadingDialog(AddExpenditureActivity.this);

                        @Override
                        public void onSuccess(File file) {
                            files.add(file);
                            // upload once every image has been compressed
                            if (files.size() == imagePaths.size()) {
                                // The dismiss is skipped while the activity is finishing, so the
                                // dialog is not touched after the activity has gone.
                                if (loadingDialog != null && !isFinishing()) {
                                    loadingDialog.dismiss();
                                }
                                uploadRecord(amount, remark, files);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error the dialog is dismissed and a message is shown. Nothing is
                            // uploaded and the activity stays open.
                            if (loadingDialog != null && !isFinishing()) {
                                loadingDialog.dismiss();
                            }
                            showCenterToast("图片处理失败");
                        }

                        @Override
                        public void onStart() {
                            hideSoftInput();
                            loadingDialog.show();
                        }
                    }).launch();
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_expenditure_dialog);

        initViews();
        bindListeners();
        initData();
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
            imagePath = savedInstanceState.getString("imagePath");
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
        outState.putString("imagePath", imagePath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the receiver does not outlive the activity.
        unregisterReceiver(photoDataReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this screen's request code counts, and the camera grant must be present, the
        // storage grant too below API 33 (from 33 on it is never granted).
        if (requestCode == 12346 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {

            if (!FileUtil.isExternalStorageMounted(this)) {
                Toast.makeText(this, "存储空间不可用", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) { //如果在Android7.0以下,使用原来的方法直接生成Uri
                    imageUri = createImageUriForFile(12346);
                    // The null check guards against createImageUriForFile returning null when the
                    // Pictures folder cannot be created.
                    imagePath = imageUri != null ? imageUri.getPath() : null;
                } else { // 如果在Android7.0以上,使用FileProvider获取Uri

                    imageUri = createImageUriForProvider(12346);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, 12346);
            }
        } else {

            showCenterToast("权限被禁用，请修改权限设置");

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed capture with this request code adds an image. A cancelled capture
        // leaves imagePaths unchanged.
        if (requestCode == 12346 && resultCode == RESULT_OK) {
            handleCaptureResult(data);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selectDate:
                showDatePicker();
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.defaultImage:
                // Position 0 opens the album with requestTag, and its result comes back through
                // photoDataReceiver rather than onActivityResult. Any other position starts the
                // camera path.
                imageSourceDialog = new SelectPhotoDialog(this, new SelectionCallback() {
                    @Override
                    public void onSelected(int position) {
                        if (position == 0) {
                            Intent intent = new Intent(AddExpenditureActivity.this, PhotoAblumActivity.class);
                            intent.putExtra("request_tag", requestTag);
                            startActivity(intent);
                        } else {
                            checkPermissionsAndCapture();
                        }
                    }
                });
                imageSourceDialog.show();
                break;
            case R.id.save:
                // Saving requires a non-blank amount and a non-blank date. The remark may be
                // empty.
                if (TextUtils.isEmpty(amountEdit.getText().toString().trim())) {
                    showCenterToast("请输入支出金额");
                    return;
                }
                if (TextUtils.isEmpty(dateView.getText().toString().trim())) {
                    showCenterToast("请输入时间");
                    return;
                }
                double amount;
                try {
                    amount = Double.valueOf(amountEdit.getText().toString());
                } catch (NumberFormatException e) {
                    showCenterToast("请输入正确的金额");
                    return;
                }
                saveRecord(amount, remarkEdit.getText().toString());
                break;
        }
    }
}
