/*
 * Collects the details needed to register a company on one form and posts them, with up to three
 * photos, to the server. The user picks each photo (business licence, mandate letter, transfer
 * receipt) from an album screen or the camera. The same request code identifies the photo slot
 * throughout: it rides the album intent as "request_tag" and comes back in a broadcast, or it
 * serves as the camera and permission request code and comes back through onActivityResult. Both
 * routes store a file path in the slot's field and show the image. On submit the fields are
 * checked in a fixed order, and the first failure shows a toast and stops.
 */
package com.valsario.jianyitong.ui.index.create;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.SelectPhotoDialog;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.common.ablum.PhotoAblumActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.TitleView;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CreateCompanyActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener {
    private TitleView titleView;
    private ImageView busiLicImage;
    private Button busiLicButton;
    private EditText companyNameEdit;
    private EditText legalNameEdit;
    private EditText legalIdEdit;
    private EditText busiLicNumEdit;
    private TextView companyTypeText;
    private RadioGroup mandateChoiceGroup;
    private EditText applicantNameEdit;
    private EditText applicantIdEdit;
    private ImageView mandateImage;
    private Button mandateButton;
    private Button submitButton;
    private View mandateLayout;
    private Button transferButton;
    private ImageView transferImage;

    /**
     * Rebuilt on every photo button tap, so it always carries a callback bound to the slot that
     * was tapped.
     */
    private SelectPhotoDialog photoChoiceDialog;
    /**
     * Fixed list of labels for the popup. Its positions map to the values sent as companyType.
     */
    private final List<String> companyTypes;
    /**
     * Output target of the current camera capture, shared between launchCamera or the permission
     * callback and handlePhotoResult. Only one capture can be pending at a time.
     */
    private Uri captureUri;
    private PopupWindow companyTypePopup;
    private BroadcastReceiver photoReceiver;

    /**
     * Holds 0 until a type is picked, and submit rejects 0. Otherwise it is the popup position
     * plus one, so the first label gives 1.
     */
    private int companyTypeIndex;
    /**
     * These three codes name the photo slots. Each one is passed unchanged through the album
     * intent, startActivityForResult and requestPermissions, so every result can be routed back to
     * its own slot.
     */
    private final int REQUEST_BUSI_LIC = 0x1234;
    private final int REQUEST_MANDATE = 0x1235;
    private final int REQUEST_TRANSFER = 0x1236;
    /**
     * Local file paths of the chosen photos. An empty or null value means that slot has no photo
     * yet.
     */
    private String busiLicPath;
    private String mandatePath;
    private String transferPath;

    public CreateCompanyActivity() {
        companyTypes = Arrays.asList("有限责任公司（自然人投资或控股）", "股份有限公司", "国有企业", "私有企业", "其他");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_create_company_activity);

        titleView = (TitleView) findViewById(R.id.titleView);
        busiLicImage = (ImageView) findViewById(R.id.imgBusiLic);
        busiLicButton = (Button) findViewById(R.id.btnBusiLic);
        companyNameEdit = (EditText) findViewById(R.id.editCompName);
        legalNameEdit = (EditText) findViewById(R.id.editLegalName);
        legalIdEdit = (EditText) findViewById(R.id.editLegalIdNum);
        busiLicNumEdit = (EditText) findViewById(R.id.editBusiLicNum);
        companyTypeText = (TextView) findViewById(R.id.txtCompType);
        mandateChoiceGroup = (RadioGroup) findViewById(R.id.radioGroup);
        applicantNameEdit = (EditText) findViewById(R.id.editApplicantName);
        applicantIdEdit = (EditText) findViewById(R.id.editApplicantNum);
        mandateImage = (ImageView) findViewById(R.id.imgMandate);
        mandateButton = (Button) findViewById(R.id.btnMandate);
        submitButton = (Button) findViewById(R.id.btnSubmit);
        mandateLayout = findViewById(R.id.mandateLayout);
        transferButton = (Button) findViewById(R.id.btnTransfer);
        transferImage = (ImageView) findViewById(R.id.transferAccounts);

        // The back icon reports its click to this activity, and the left_view case in onClick
        // finishes the activity.
        titleView.setTitleWithLeftIcon("我要创建企业", R.drawable.ic_back, this);
        busiLicButton.setOnClickListener(this);
        companyTypeText.setOnClickListener(this);
        mandateButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        transferImage.setOnClickListener(this);
        busiLicImage.setOnClickListener(this);
        mandateImage.setOnClickListener(this);
        transferButton.setOnClickListener(this);
        mandateChoiceGroup.setOnCheckedChangeListener(this);
        // Registered here and unregistered in onDestroy, so album results arrive only while the
        // activity exists.
        registerPhotoReceiver();
    }

    private void registerPhotoReceiver() {
        photoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // An intent without the tag yields 0, which matches no slot, so the result is
                // dropped.
                int which = intent.getIntExtra("request_tag", 0);
                List<String> photoData = (List<String>) intent.getSerializableExtra("KEY_PHOTO_DATA");
                // The album is opened with mMaxSize 1, so only the first path is used.
                String path = photoData.get(0);
                if (which == REQUEST_BUSI_LIC) {
                    busiLicPath = path;
                    Glide.with(CreateCompanyActivity.this).load(path).into(busiLicImage);
                } else if (which == REQUEST_MANDATE) {
                    mandatePath = path;
                    Glide.with(CreateCompanyActivity.this).load(path).into(mandateImage);
                } else if (which == REQUEST_TRANSFER) {
                    transferPath = path;
                    Glide.with(CreateCompanyActivity.this).load(path).into(transferImage);
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zjyt.jyt.ACTION_PHOTO_DATA_RESULT");
        // Not exported, so only broadcasts sent from inside this app reach the receiver.
        ContextCompat.registerReceiver(this, photoReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    //预览图片
    private void previewPhoto(String path) {
        // A slot that has no photo yet does nothing when its image is tapped.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Intent intent = new Intent(this, PhotoActivity.class);
        // The viewer takes a list of paths, so the single path is wrapped in a one-element list.
        intent.putExtra("list", (Serializable) Arrays.asList(path));
        startActivity(intent);
    }

    private void submitCompany(String name,
                               String legalName,
                               String legalId,
                               String busiLicNum,
                               String applicantName,
                               String applicantId,
                               List<File> busiLicImages,
                               List<File> mandateImages,
                               List<File> transferImages) {
        // Text fields go as form params and the images as multipart file lists. The request is
        // tagged with this activity.
        PostRequest<String> req = OkGo.<String>post(ApiUrls.companyCreateUrl)
                .tag(this)
                .params("companyName", name)
                .params("companyCode", busiLicNum)
                .params("companyType", companyTypeIndex)
                .params("legalRepresentative", legalName)
                .params("legalRepresentativeIdentificationCard", legalId)
                .params("creatorName", applicantName)
                .params("creatorIdentificationCard", applicantId)
                .addFileParams("companyCodeImg", busiLicImages)
                .addFileParams("authorizeImg", mandateImages)
                .addFileParams("transferImg", transferImages);

        req.execute(new CustomStringCallBack<String>(this) {
            @Override
            public void showError(String msg, String code) {
                showCenterToast(msg);
            }

            @Override
            public void onDataReceived(String s) {
                // A successful response closes the form. A failure keeps it open and shows the
                // server message.
                finish();
            }
        });
    }


    private void showCompanyTypePopup(View anchorView) {
        // The popup is built once on first use and reused after that, so its size stays fixed at
        // the anchor width measured on the first open.
        if (companyTypePopup == null) {
            View popupView = getLayoutInflater().inflate(R.layout.popup_listview_layout, null);
            ListView listView = (ListView) popupView.findViewById(R.id.listView);
            listView.setAdapter(new ArrayAdapter<String>(this, R.layout.popup_listview_item_layout, companyTypes));
            listView.setOnItemClickListener(this);

            // The height is one third of the screen. On a 1920-pixel-tall display that gives 640
            // pixels, and the list scrolls if it is longer.
            companyTypePopup = new PopupWindow(popupView, anchorView.getWidth(), getResources().getDisplayMetrics().heightPixels / 3);
            companyTypePopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.gray_4)));
            // Focusable and outside-touchable, with a background set, so a tap outside the popup
            // dismisses it.
            companyTypePopup.setFocusable(true);
            companyTypePopup.setOutsideTouchable(true);
            companyTypePopup.update();
        }

        // The y offset of -1 makes the popup overlap the anchor's bottom edge by one pixel.
        companyTypePopup.showAsDropDown(anchorView, 0, -1);
    }

    private void showPhotoChoiceDialog(final int requestCode) {
        photoChoiceDialog = new SelectPhotoDialog(this, new SelectionCallback() {
            @Override
            public void onSelected(int which) {
                // Choice 0 opens the album, and its result comes back through photoReceiver. Any
                // other choice uses the camera, and its result comes back through
                // onActivityResult.
                if (which == 0) {
                    Intent intent = new Intent(CreateCompanyActivity.this, PhotoAblumActivity.class);
                    intent.putExtra("mMaxSize", 1);
                    intent.putExtra("request_tag", requestCode);
                    startActivity(intent);
                } else {
                    launchCamera(requestCode);
                }
            }
        });
        photoChoiceDialog.setCanceledOnTouchOutside(true);
        photoChoiceDialog.show();
    }

    private void launchCamera(int which) {
        // Both camera and storage read permission must be granted. If either is missing, both are
        // requested, and onRequestPermissionsResult repeats this launch with the same code.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            if (!FileUtil.isExternalStorageMounted(this)) {
                Toast.makeText(this, "存储空间不可用", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Before API 24 a plain file URI is handed to the camera app. From API 24 on, a
            // FileProvider content URI is used instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                captureUri = createImageFileUri();
            } else {
                captureUri = createImageUri();
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);

            startActivityForResult(intent, which);

        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, which);
        }
    }

    /**
     * Builds a content URI for a new JPEG in the public Pictures folder. It returns null if the
     * folder cannot be created. The name has one-second resolution, for example
     * IMG_20240101_093000.jpg.
     */
    public Uri createImageUri() {
        File picDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!picDir.exists()) {
            if (!picDir.mkdirs()) {
                return null;
            }
        }
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File file = new File(picDir.getPath() + File.separator + "IMG_" + time + ".jpg");
        // The authority is the package name plus ".fileprovider" and must match the provider
        // declared by the app.
        return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
    }

    /**
     * Same file naming as createImageUri, but it returns a file URI for use before API 24.
     */
    public Uri createImageFileUri() {
        File picDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!picDir.exists()) {
            if (!picDir.mkdirs()) {
                return null;
            }
        }
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File file = new File(picDir.getPath() + File.separator + "IMG_" + time + ".jpg");
        return Uri.fromFile(file);
    }

    public void handlePhotoResult(int requestCode) {
        String path;
        // From API 24 on, captureUri is a content URI, so the path is rebuilt from the Pictures
        // folder plus the URI's last segment, which is the file name given in createImageUri.
        // Before API 24, the file URI's path is the file path itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .getPath() + "/" + captureUri.getLastPathSegment();
        } else {
            path = captureUri.getPath();
        }
        if (requestCode == REQUEST_BUSI_LIC) {
            busiLicPath = path;
            Glide.with(this).load(path).into(busiLicImage);
        } else if (requestCode == REQUEST_MANDATE) {
            mandatePath = path;
            Glide.with(this).load(path).into(mandateImage);
        } else if (requestCode == REQUEST_TRANSFER) {
            transferPath = path;
            Glide.with(this).load(path).into(transferImage);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the slot unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        // The camera was launched with the slot code as its request code, so requestCode here
        // selects the slot.
        handlePhotoResult(requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permissions were requested in the order CAMERA then READ_EXTERNAL_STORAGE, so index
        // 0 is camera and index 1 is storage.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {

            if (!FileUtil.isExternalStorageMounted(CreateCompanyActivity.this)) {
                Toast.makeText(CreateCompanyActivity.this, "存储空间不可用", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                captureUri = createImageFileUri();
            } else {
                captureUri = createImageUri();
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);

            // requestCode is the slot code passed to requestPermissions, so the photo still lands
            // in the slot that was tapped.
            startActivityForResult(intent, requestCode);
        } else {
            showCenterToast("权限被禁用，请修改权限设置");
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            // radio1 hides the applicant and mandate section, and radio2 shows it. Submit reads
            // the checked button again rather than this visibility.
            case R.id.radio1:
                mandateLayout.setVisibility(View.GONE);
                break;

            case R.id.radio2:
                mandateLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBusiLic:
                showPhotoChoiceDialog(REQUEST_BUSI_LIC);
                break;

            case R.id.btnMandate:
                showPhotoChoiceDialog(REQUEST_MANDATE);
                break;

            case R.id.btnTransfer:
                showPhotoChoiceDialog(REQUEST_TRANSFER);
                break;

            case R.id.imgBusiLic:
                previewPhoto(busiLicPath);
                break;

            case R.id.imgMandate:
                previewPhoto(mandatePath);
                break;

            case R.id.transferAccounts:
                previewPhoto(transferPath);
                break;

            case R.id.left_view:
                finish();
                break;

            case R.id.txtCompType:
                showCompanyTypePopup(v);
                break;

            case R.id.btnSubmit:
                // All text fields are trimmed first, so input made only of spaces counts as empty.
                String companyName = companyNameEdit.getText().toString().trim();
                String legalName = legalNameEdit.getText().toString().trim();
                String legalId = legalIdEdit.getText().toString().trim();
                String busiLicNum = busiLicNumEdit.getText().toString().trim();
                String applicantName = applicantNameEdit.getText().toString().trim();
                String applicantId = applicantIdEdit.getText().toString().trim();

                if (TextUtils.isEmpty(busiLicPath)) {
                    showCenterToast("请选择营业执照照片");
                    return;
                }

                if (TextUtils.isEmpty(companyName)) {
                    showCenterToast("请输入企业名称");
                    return;
                }

                if (TextUtils.isEmpty(legalName)) {
                    showCenterToast("请输入法人姓名");
                    return;
                }

                if (TextUtils.isEmpty(legalId)) {
                    showCenterToast("请输入法人身份证号");
                    return;
                }

                // The pattern needs a first digit from 1 to 9 and a final digit or x/X, with
                // 13 or 16 digits in between, 15 or 18 characters in all. For example, "12X", "1"
                // and "0123" fail.
                String regex18 = "^[1-9](\\d{13}|\\d{16})(\\d|[xX])$";
                if (!legalId.matches(regex18)) {
                    showCenterToast("请输入正确的法人身份证号");
                    return;
                }

                if (TextUtils.isEmpty(busiLicNum)) {
                    showCenterToast("请输入营业执照编号");
                    return;
                }

                if (companyTypeIndex == 0) {
                    showCenterToast("请选择公司类型");
                    return;
                }

                if (TextUtils.isEmpty(transferPath)) {
                    showCenterToast("请上传转账凭证");
                    return;
                }

                int checkedId = mandateChoiceGroup.getCheckedRadioButtonId();
                // Only radio2 requires the applicant fields and a mandate photo. In every other
                // case the legal representative is sent as the applicant.
                if (checkedId == R.id.radio2) {
                    if (TextUtils.isEmpty(applicantName)) {
                        showCenterToast("请输入申请人姓名");
                        return;
                    }

                    if (TextUtils.isEmpty(applicantId)) {
                        showCenterToast("请输入申请人身份证号");
                        return;
                    }

                    if (TextUtils.isEmpty(mandatePath)) {
                        showCenterToast("请选择委托书照片");
                        return;
                    }
                } else {
                    applicantName = legalName;
                    applicantId = legalId;
                    // This clears any mandate photo picked earlier, so no mandate file is sent
                    // unless radio2 is checked.
                    mandatePath = "";
                }

                List<File> busiLics = Arrays.asList(new File(busiLicPath));
                // With no mandate photo, null is passed instead of a file list.
                List<File> mandatePaths = TextUtils.isEmpty(mandatePath) ? null : Arrays.asList(new File(mandatePath));
                List<File> transferPaths = new ArrayList<>();
                transferPaths.add(new File(transferPath));

                submitCompany(companyName, legalName, legalId, busiLicNum, applicantName, applicantId, busiLics, mandatePaths, transferPaths);
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        companyTypeText.setText(companyTypes.get(position));
        // The value is shifted by one so that 0 can mean "not chosen". For example, position 2 is
        // stored as 3.
        companyTypeIndex = position + 1;
        companyTypePopup.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset keep the receiver from being unregistered twice.
        if (photoReceiver != null) {
            unregisterReceiver(photoReceiver);
            photoReceiver = null;
        }
    }
}
