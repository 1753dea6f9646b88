/*
 * Shows one company payment request loaded by id, and lets the user enter the actual amount and a
 * comment, attach voucher photos from the album or the camera, and submit everything in one
 * multipart request. onCreate runs initViews, bindListeners and initData in that order, and
 * initData ends by calling loadPaymentDetail. Its response is stored in paymentBean and drives
 * showPaymentStatus, showApplyInfo and showPaymentInfo. Photos reach picturePaths from three
 * places: a saved camera path at start, the album broadcast, and the camera result;
 * buildPictureViews redraws the thumbnails from that list. Submit checks the amount, compresses
 * every path into pictureFiles, and posts once all files are ready.
 */
package com.valsario.jianyitong.ui.index.company;

import android.Manifest;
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
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.AttachmentDialog;
import com.valsario.jianyitong.dialog.SelectPhotoDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.ProjectpaymentlistBean;
import com.valsario.jianyitong.model.QueryPaymentByPaymentBean2;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.camera.CameraPhotoActivity;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.common.ablum.PhotoAblumActivity;
import com.valsario.jianyitong.ui.index.document.newCapital.CaseOutMaterialActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.MoneyEditText;
import com.valsario.jianyitong.view.NoScrollListView;
import com.valsario.jianyitong.view.TitleView;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;

/**
 * Implements OnClickListener so that one onClick switch serves every view bound in bindListeners.
 * The activity is also passed to titleView as the listener for its left icon in initData.
 */
public class CompanyForMoneyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read by every PatchProxy.isSupport call in this class. A method's own body runs only when
     * that check returns false; otherwise the dispatched call replaces it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;

    private View loadErrorView;
    private TextView examineTimeText;
    private TextView personText;
    private TextView stateText;
    private CircleImageView personImage;
    private TextView applyMoneyText;
    private ImageView applyMoneyStateImage;
    private NoScrollListView listView;
    private LinearLayout applyMoneyLayout;
    private LinearLayout accessoryLayout;
    private TextView accessoryText;
    private LinearLayout practicalSumLayout;
    private MoneyEditText practicalSumEdit;
    private LinearLayout appropriationLayout;
    private LinearLayout appropriationLayout1;
    private ImageView appropriationImage;
    private LinearLayout appropriationLayout2;
    private EditText payCommentEdit;
    private TextView fdVouchText;
    private LinearLayout fdVouchLayout;
    private LinearLayout pictureContainer;
    private View addProjectView;
    private LinearLayout practicalSumInfoLayout;
    private Button submitButton;
    private TextView payFundAmountText;
    private TextView payFundTimeText;
    private TextView payUserNameText;
    private CircleImageView payUserImage;

    /**
     * Assigned only in onPaymentLoaded, so it is null until the detail request succeeds.
     * showApplyInfo and the fd_vouch click both read payment data from it.
     */
    private QueryPaymentByPaymentBean2 paymentBean;
    private PaymentCostAdapter costAdapter;
    private ProjectpaymentlistBean.DataBean.CompanyPaymentListBean companyPaymentBean;
    /**
     * Taken from the "paymentId" intent extra, or -1 when the extra is absent. The same id goes
     * into the detail URL, the attachment screen extras and the submit parameters.
     */
    private int paymentId;
    private int paymentStatus;

    // 申请金额与拨款说明的展开状态
    private boolean applyMoneyExpanded;
    /**
     * Tracks whether the appropriation detail section (appropriationLayout2) is open; onClick
     * flips it together with the arrow rotation.
     */
    private boolean appropriationExpanded;
    private AttachmentDialog attachmentDialog;
    /**
     * URI handed to the camera in openCamera and read back in onPhotoCaptured, so it must survive
     * between the two calls.
     */
    private Uri photoUri;
    /**
     * Local paths of the chosen voucher images, kept in the order their thumbnails are shown.
     * Deleting a thumbnail removes its path here as well.
     */
    private List<String> picturePaths;
    /**
     * Compressed copies of picturePaths, filled by the compressor callbacks in the order they
     * arrive; this is what submitPayment uploads.
     */
    private List<File> pictureFiles;
    private SelectPhotoDialog photoChooseDialog;

    /**
     * Registered in initData through registerPhotoReceiver and unregistered in onDestroy.
     */
    private BroadcastReceiver photoReceiver;
    private String title;

    /**
     * One code shared by the camera intent, the permission request and the URI builders. The URI
     * builders return a URI only when they receive this code, and onActivityResult and
     * onRequestPermissionsResult react only to it.
     */
    private final int photoRequestCode = 12345;

    /**
     * The lists are created here, before onCreate, because initViews may already add a saved
     * camera path to picturePaths.
     */
    public CompanyForMoneyActivity() {
        pictureFiles = new ArrayList<>();
        picturePaths = new ArrayList<>();
    }

    /**
     * Stays 0.00 until showApplyInfo copies the applied total into it. It is the upper bound the
     * submit click checks against.
     */
    private double applyFundAmount = 0.00;

    /**
     * Called only from the submit click, after the amount check has passed. An empty picture list
     * shows a toast and sends nothing. Otherwise every path is compressed, and the final callback
     * triggers submitPayment.
     */
    private void uploadPictures() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6246, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6246, null, Void.TYPE);
            return;
        }
        if (picturePaths.size() == 0) {
            showCenterToast("请上传资金凭证");
            return;
        }
        if (picturePaths != null && picturePaths.size() > 0) {
            // Cleared so that a second submit attempt does not keep files from the first one; the
            // size comparison in onSuccess depends on this.
            submitButton.setEnabled(false);
            pictureFiles.clear();
            Luban.with(this).load(picturePaths).ignoreBy(500)
                    .setCompressListener(new OnCompressListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(final File file) {
                            if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, 6267, new Class[]{File.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{file}, this, changeQuickRedirect, false, 6267, new Class[]{File.class}, Void.TYPE);
                                return;
                            }
                            pictureFiles.add(file);
                            // Posts only when every path has produced a file. For example, with
                            // three paths the first two onSuccess calls just collect files, and
                            // the third one calls submitPayment.
                            if (picturePaths.size() == pictureFiles.size()) {
                                submitButton.setEnabled(true);
                                submitPayment();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            submitButton.setEnabled(true);
                            showCenterToast("图片压缩失败");
                        }

                        @Override
                        public void onStart() {

                        }
                    }).launch();
        }

    }

    /**
     * Needs titleView, so it must run after initViews. The receiver is registered before any album
     * screen can be opened, and the detail request is started last.
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6238, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6238, null, Void.TYPE);
            return;
        }
        registerPhotoReceiver();
        paymentId = getIntent().getIntExtra("paymentId", -1);
        title = getIntent().getStringExtra("title");
        // Passes this activity as the click listener for the left icon, which onClick handles
        // under R.id.left_view.
        titleView.setTitleWithLeftIcon(title, R.drawable.ic_back, this);
        loadPaymentDetail();
    }

    /**
     * Must run after initViews, because every field used here is assigned there.
     */
    private void bindListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6237, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6237, null, Void.TYPE);
            return;
        }
        applyMoneyLayout.setOnClickListener(this);
        accessoryText.setOnClickListener(this);
        appropriationLayout1.setOnClickListener(this);
        addProjectView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        fdVouchText.setOnClickListener(this);
    }

    /**
     * Listens for the album result action, which carries a list of paths under KEY_PHOTO_DATA.
     * With RECEIVER_NOT_EXPORTED, only broadcasts sent from inside this app are delivered.
     */
    private void registerPhotoReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6255, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6255, null, Void.TYPE);
            return;
        }
        photoReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 6268, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 6268, new Class[]{Context.class, Intent.class}, Void.TYPE);
                    return;
                }
                // The new paths are appended, not substituted, so album picks add to photos
                // already chosen. The full thumbnail row is then rebuilt from the combined list.
                picturePaths.addAll((List<String>) intent.getSerializableExtra("KEY_PHOTO_DATA"));
                buildPictureViews();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zjyt.jyt.ACTION_PHOTO_DATA_RESULT");
        ContextCompat.registerReceiver(this, photoReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Looks up every view and installs the cost adapter before any data exists; bindListeners and
     * initData rely on these fields being set.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6236, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6236, null, Void.TYPE);
            return;
        }
        titleView = (TitleView) findViewById(R.id.titleView);
        loadErrorView = findViewById(R.id.loadErrorView);
        examineTimeText = (TextView) findViewById(R.id.examineTime);
        personText = (TextView) findViewById(R.id.person);
        stateText = (TextView) findViewById(R.id.state);
        personImage = (CircleImageView) findViewById(R.id.personImage);
        applyMoneyText = (TextView) findViewById(R.id.applyMoney);
        applyMoneyStateImage = (ImageView) findViewById(R.id.applyMoney_state);
        listView = (NoScrollListView) findViewById(R.id.listView);
        applyMoneyLayout = (LinearLayout) findViewById(R.id.applyMoneyLinear);
        accessoryText = (TextView) findViewById(R.id.accessory);
        practicalSumLayout = (LinearLayout) findViewById(R.id.practicalSumLinearLayout);
        practicalSumEdit = (MoneyEditText) findViewById(R.id.practicalSumEdit);
        appropriationLayout = (LinearLayout) findViewById(R.id.appropriationLinearLayout);
        appropriationLayout1 = (LinearLayout) findViewById(R.id.appropriationLinear1);
        appropriationImage = (ImageView) findViewById(R.id.appropriationImage);
        appropriationLayout2 = (LinearLayout) findViewById(R.id.appropriationLinear2);
        payCommentEdit = (EditText) findViewById(R.id.appropriationText);
        fdVouchText = (TextView) findViewById(R.id.fd_vouch);
        fdVouchLayout = (LinearLayout) findViewById(R.id.fd_vouchLinearLayout);
        pictureContainer = (LinearLayout) findViewById(R.id.fd_vouch_up);
        addProjectView = findViewById(R.id.addView_project);
        practicalSumInfoLayout = (LinearLayout) findViewById(R.id.practicalSumInfo);
        submitButton = (Button) findViewById(R.id.submit);
        accessoryLayout = (LinearLayout) findViewById(R.id.accessoryLinear);
        payFundAmountText = (TextView) findViewById(R.id.payFundAmount);
        payFundTimeText = (TextView) findViewById(R.id.payFundTime);
        payUserNameText = (TextView) findViewById(R.id.payUserName);
        payUserImage = (CircleImageView) findViewById(R.id.payUserImgUrl);

        // The adapter is installed empty. Its rows show only the cost names until showApplyInfo
        // calls setCosts.
        costAdapter = new PaymentCostAdapter(this);
        listView.setAdapter(costAdapter);

        // A photo path left in a static field of CameraPhotoActivity is adopted as the first
        // voucher when this screen opens.
        String savedPath = CameraPhotoActivity.savedPicturePath;
        if (savedPath != null) {
            picturePaths.add(savedPath);
            buildPictureViews();
        }
    }

    /**
     * Redraws every thumbnail from picturePaths. Nothing changes when the list is empty, because
     * the guard skips the removal too.
     */
    private void buildPictureViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6256, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6256, null, Void.TYPE);
            return;
        }
        if (picturePaths != null && picturePaths.size() > 0) {
            // Removes every child except the last one. Each thumbnail is then inserted before that
            // child, so it always stays at the end. Example: [last] with paths A and B becomes [A,
            // last] and then [A, B, last]; a rebuild first trims it back to [last].
            pictureContainer.removeViews(0, pictureContainer.getChildCount() - 1);
            for (final String path : picturePaths) {
                View picView = getLayoutInflater().inflate(R.layout.upload_pic_drawable_layout, null);
                ImageView choosePicView = (ImageView) picView.findViewById(R.id.img);
                ImageView deletePhoto = (ImageView) picView.findViewById(R.id.imgDelete);
                // The path is kept on the delete icon so its click handler knows which list entry
                // to remove.
                deletePhoto.setTag(path);
                GlideImageLoader.loadImage(this, choosePicView, path,
                        R.drawable.ic_upload_pic_default, R.drawable.ic_upload_pic_default);
                pictureContainer.addView(picView, pictureContainer.getChildCount() - 1);
                choosePicView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6269, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6269, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // The thumbnail's index in the container matches its position in
                        // picturePaths, because thumbnails are inserted in list order ahead of the
                        // trailing child. PhotoActivity receives the whole list plus that index as
                        // "ID".
                        final View picView = (View) view.getParent();
                        int index = pictureContainer.indexOfChild(picView);
                        Intent intent = new Intent(CompanyForMoneyActivity.this, PhotoActivity.class);
                        intent.putExtra("list", (Serializable) picturePaths);
                        intent.putExtra("ID", index);
                        startActivity(intent);
                    }
                });
                deletePhoto.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(final View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6270, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6270, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Removes the first path equal to the tag and detaches only this
                        // thumbnail, without a full rebuild.
                        if (picturePaths.contains(view.getTag())) {
                            picturePaths.remove(view.getTag());
                        }
                        pictureContainer.removeView((View) view.getParent());
                    }
                });
            }
        }

    }

    private void openCamera() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6251, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6251, null, Void.TYPE);
            return;
        }
        if (!FileUtil.isExternalStorageMounted(this)) {
            Toast.makeText(this, "存储空间不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            photoUri = createImageFileUri(photoRequestCode);
        } else {
            photoUri = createImageContentUri(photoRequestCode);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, photoRequestCode);
    }

    /**
     * Builds an "IMG_" plus yyyyMMdd_HHmmss plus ".jpg" name in the public Pictures directory and
     * wraps it with the authority made of the package name and ".fileprovider". No file is written
     * here. It returns null when the directory cannot be created or the request code is not
     * photoRequestCode.
     */
    public Uri createImageContentUri(int requestCode) {
        Object[] objArr = {new Integer(requestCode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[1];
        Class cls = Integer.TYPE;
        clsArr[0] = cls;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, 6254, clsArr, Uri.class)) {
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            return (Uri) PatchProxy.accessDispatch(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect3, false, 6254, new Class[]{cls}, Uri.class);
        } else {
            File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!picDir.exists() && !picDir.mkdirs()) {
                return null;
            }
            String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            if (requestCode == photoRequestCode) {
                File imageFile = new File(picDir.getPath() + File.separator +
                        "IMG_" + timestamp + ".jpg");

                return FileProvider.getUriForFile(this,
                        getPackageName() + ".fileprovider",
                        imageFile);
            } else {
                return null;
            }
        }
    }

    /**
     * Same naming and directory rules as createImageContentUri, but returns a plain file URI;
     * openCamera uses it below Android N.
     */
    public Uri createImageFileUri(int requestCode) {
        Object[] objArr = {new Integer(requestCode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[1];
        Class cls = Integer.TYPE;
        clsArr[0] = cls;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, 6253, clsArr, Uri.class)) {
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            return (Uri) PatchProxy.accessDispatch(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect3, false, 6253, new Class[]{cls}, Uri.class);
        }
        File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (picDir.exists() || picDir.mkdirs()) {
            String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            if (requestCode == photoRequestCode) {
                return Uri.fromFile(new File(picDir.getPath() + File.separator +
                        "IMG_" + timestamp + ".jpg"));
            }
            return null;
        }
        return null;
    }

    /**
     * The single point that decides between opening the camera and showing the permission-denied
     * toast. It is reached from requestCameraPermission when access is already granted, and from
     * onRequestPermissionsResult.
     */
    public void handleCameraPermission(boolean hasPermission) {
        Object[] objArr = {new Boolean(hasPermission)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[1];
        Class cls = Boolean.TYPE;
        clsArr[0] = cls;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, 6250, clsArr, Void.TYPE)) {
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(hasPermission)}, this, changeQuickRedirect3, false, 6250, new Class[]{cls}, Void.TYPE);
            return;
        } else if (hasPermission) {
            openCamera();
        } else {
            showCenterToast("权限被禁用");
        }
    }

    /**
     * Turns photoUri back into a file path for picturePaths. Below N the file URI's path is
     * already that path. From N on, the content URI's last segment is joined to the Pictures
     * directory, which assumes that segment is the file name chosen in createImageContentUri.
     */
    public void onPhotoCaptured() {
        String picPath;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6252, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6252, null, Void.TYPE);
            return;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            picPath = photoUri.getPath();
        } else {
            File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            picPath = picDir.getPath() + "/" + photoUri.getLastPathSegment();
        }
        picturePaths.add(picPath);
        buildPictureViews();
    }

    /**
     * Runs only once pictureFiles holds one compressed file per picture. It posts paymentId, the
     * amount text, the comment, the current user id and the files under "pics". On success it
     * sends a com.zjyt.jyt.ProjectAppropriation broadcast, shows a toast and closes the screen.
     */
    public void submitPayment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6242, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6242, null, Void.TYPE);
            return;
        }
        OkGo.<BaseResultModel>post(ApiUrls.operatePaymentUrl).tag(this)
                .params("paymentId", paymentId)
                .params("payFundAmount", practicalSumEdit.getMoneyText().trim())
                .params("payComment", payCommentEdit.getText().toString())
                .params("payUserId", ShareData.getUser().getUserId())
                .addFileParams("pics", pictureFiles)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String message, String originData) {
                        if (PatchProxy.isSupport(new Object[]{message, originData}, this, changeQuickRedirect, false, 6260, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, originData}, this, changeQuickRedirect, false, 6260, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            showCenterToast(message);
                        }
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6261, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6261, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            onSubmitSuccess(data);
                        }
                    }

                    public void onSubmitSuccess(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6259, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6259, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        Intent intent = new Intent("com.zjyt.jyt.ProjectAppropriation");
                        sendBroadcast(intent);
                        showCenterToast("提交成功");
                        finish();
                    }
                });
    }

    /**
     * Requests both CAMERA and READ_EXTERNAL_STORAGE when either one is missing; the answer comes
     * back through onRequestPermissionsResult with photoRequestCode. When both are already granted
     * it goes straight to handleCameraPermission(true).
     */
    public void requestCameraPermission() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6247, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6247, null, Void.TYPE);
            return;
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                    photoRequestCode);
        } else {
            handleCameraPermission(true);
        }
    }

    /**
     * 询单个详情
     */

    public void loadPaymentDetail() {
        // Fetches the payment by paymentId. The callback is given loadErrorView, and onReloadClick
        // calls this method again, so a retry repeats the same request.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6243, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6243, null, Void.TYPE);
            return;
        }
        OkGo.<QueryPaymentByPaymentBean2>post(ApiUrls.getCompanyPaymentByIdUrl(paymentId)).tag(this)
                .execute(new CustomJsonCallBack<QueryPaymentByPaymentBean2>(this, loadErrorView) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String message, String originData) {
                        if (PatchProxy.isSupport(new Object[]{message, originData}, this, changeQuickRedirect, false, 6264, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, originData}, this, changeQuickRedirect, false, 6264, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            showCenterToast(message);
                        }
                    }

                    @Override
                    public void onReloadClick(View reloadButton) {
                        if (PatchProxy.isSupport(new Object[]{reloadButton}, this, changeQuickRedirect, false, 6263, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{reloadButton}, this, changeQuickRedirect, false, 6263, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        super.onReloadClick(reloadButton);
                        loadPaymentDetail();
                    }

                    @Override
                    public void onDataReceived(QueryPaymentByPaymentBean2 data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6265, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6265, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            onPaymentLoaded(data);
                        }
                    }

                    // The order matters: the status decides which sections are visible,
                    // showApplyInfo fills the applied totals and applyFundAmount, and
                    // showPaymentInfo then fills the payout fields.
                    public void onPaymentLoaded(QueryPaymentByPaymentBean2 data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6262, new Class[]{QueryPaymentByPaymentBean2.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6262, new Class[]{QueryPaymentByPaymentBean2.class}, Void.TYPE);
                            return;
                        }
                        paymentBean = data;
                        showPaymentStatus(paymentBean.getData().getPayment().getPaymentStatus());
                        showApplyInfo();
                        showPaymentInfo(data);
                    }
                });
    }

    /**
     *  审批信息
     */

    public void showPaymentInfo(QueryPaymentByPaymentBean2 data) {
        // Shows the paid amount, time, payer details and avatar from the loaded payment. The
        // amount goes straight into grouped formatting. The payer line joins job name, name and mobile with single spaces.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6244, new Class[]{QueryPaymentByPaymentBean2.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6244, new Class[]{QueryPaymentByPaymentBean2.class}, Void.TYPE);
            return;
        }
        payFundAmountText.setText(FormatUtils.formatGroupedDecimal(data.getData().getPayment().getPayFundAmount()));

        payFundTimeText.setText(CommonUtils.formatDateIso(data.getData().getPayment().getPayTime()));
        payUserNameText.setText(data.getData().getPayment().getPayUserJobName() + " "
                + data.getData().getPayment().getPayUserName() + " " + data.getData().getPayment().getPayUserMobile());
        ImageLoader.getInstance().displayImage(data.getData().getPayment().getPayUserAvatarImgUrl(), payUserImage);

        //实际拨款说明
        if (!TextUtils.isEmpty(data.getData().getPayment().getPayComment())) {
            payCommentEdit.setText(data.getData().getPayment().getPayComment());
        } else {
            //没有说明且状态为1时显示"无"
            if (paymentStatus == 1) {
                payCommentEdit.setText("无");
            }
        }
    }


    /**
     * 显示申请信息
     */

    public void showApplyInfo() {
        // Reads paymentBean, so it must only run after onPaymentLoaded has stored it. It fills the
        // creation time, organiser, batch label and the four cost values. The actual amount field
        // is pre-filled with the applied total.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6240, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6240, null, Void.TYPE);
            return;
        }
        examineTimeText.setText(CommonUtils.formatDateIso(paymentBean.getData().getPayment().getCreateTime()));
        personText.setText(paymentBean.getData().getPayment().getOrganizeUserName() + " "
                + paymentBean.getData().getPayment().getOrganizeUserMobile());
        stateText.setText("第" + paymentBean.getData().getPayment().getBatch() + "批");

        // The four values are added in the same order as the adapter's cost names (labour,
        // material, machinery, other), because rows are matched to values by position.
        List<String> list = new ArrayList<>();
        // Appending "" turns the formatted value into the String the adapter expects.
        list.add(FormatUtils.formatPlain(paymentBean.getData().getPayment().getApplyFundPeople()) + "");
        list.add(FormatUtils.formatPlain(paymentBean.getData().getPayment().getApplyFundMaterial()) + "");
        list.add(FormatUtils.formatPlain(paymentBean.getData().getPayment().getApplyFundMachine()) + "");
        list.add(FormatUtils.formatPlain(paymentBean.getData().getPayment().getApplyFundOther()) + "");

        costAdapter.setCosts(list);

        applyMoneyText.setText("申请总金额 "
                + FormatUtils.formatGroupedDecimal(paymentBean.getData().getPayment().getApplyFundAmount()) + "(元)");
        practicalSumEdit.setText(FormatUtils.formatGroupedDecimal(paymentBean.getData().getPayment().getApplyFundAmount()));

        //将申请金额赋值为全局变量,在点击实际拨款金额时校验两金额
        applyFundAmount = paymentBean.getData().getPayment().getApplyFundAmount();
    }

    /**
     * 显示审批状态
     */

    public void showPaymentStatus(int type) {
        // Status 2 shows the editable actual-amount, voucher and payout-info sections and hides
        // loadErrorView. Any other status makes the comment field read-only and shows the
        // attachment row and the voucher link.
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 6241, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 6241, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        paymentStatus = type;
        if (type == 2) {
            practicalSumLayout.setVisibility(View.VISIBLE);
            fdVouchLayout.setVisibility(View.VISIBLE);
            practicalSumInfoLayout.setVisibility(View.VISIBLE);
            loadErrorView.setVisibility(View.GONE);
        } else {
            payCommentEdit.setClickable(false);
            payCommentEdit.setFocusable(false);
            accessoryLayout.setVisibility(View.VISIBLE);
            fdVouchText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        Class cls = Integer.TYPE;
        clsArr[0] = cls;
        clsArr[1] = cls;
        clsArr[2] = Intent.class;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, 6248, clsArr, Void.TYPE)) {
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect3, false, 6248, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // Only a successful camera result adds a photo; a cancelled capture leaves picturePaths
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == photoRequestCode && resultCode == RESULT_OK) {
            onPhotoCaptured();
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6239, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6239, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.applyMoneyLinear:
                // The same toggle pattern is used for both sections: the flag flips, the content
                // is shown or hidden, and the arrow turns 180 degrees while open.
                if (!applyMoneyExpanded) {
                    applyMoneyExpanded = true;
                    listView.setVisibility(View.VISIBLE);
                    applyMoneyStateImage.setRotation(180);
                } else {
                    applyMoneyExpanded = false;
                    listView.setVisibility(View.GONE);
                    applyMoneyStateImage.setRotation(0);
                }
                break;
            case R.id.accessory:
                //查看附件
                Intent intent = new Intent(CompanyForMoneyActivity.this, CaseOutMaterialActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("paymentId", paymentId);
                startActivity(intent);
                break;
            case R.id.appropriationLinear1:
                if (!appropriationExpanded) {
                    appropriationExpanded = true;
                    appropriationLayout2.setVisibility(View.VISIBLE);
                    appropriationImage.setRotation(180);
                } else {
                    appropriationExpanded = false;
                    appropriationLayout2.setVisibility(View.GONE);
                    appropriationImage.setRotation(0);
                }
                break;
            case R.id.addView_project:
                //添加资金凭证
                showAttachmentChooser();
                break;
            case R.id.fd_vouch:
                // Builds a new dialog on every click from the loaded payment's attachments.
                attachmentDialog = new AttachmentDialog(CompanyForMoneyActivity.this,
                        paymentBean.getData().getPayment().getAttachments());
                attachmentDialog.show();
                break;
            case R.id.submit:
                // Equality is allowed. With an applied total of 5000, entering 5000 proceeds to
                // upload, while 5000.01 shows the error toast instead.
                if (Double.parseDouble(practicalSumEdit.getMoneyText().trim()) <= this.applyFundAmount) {
                    uploadPictures();
                } else {
                    showErrorToast("实际拨款金额不能大于申请金额");
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6235, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6235, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The layout must be set before initViews looks up views, and the views must exist before
        // bindListeners and initData use them.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        setContentView(R.layout.company_formoney_activity);
        initViews();
        bindListeners();
        initData();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6257, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6257, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        // Pairs with the registration in initData, which every onCreate performs.
        unregisterReceiver(photoReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Object[] objArr = {new Integer(requestCode), permissions, grantResults};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        Class cls = Integer.TYPE;
        clsArr[0] = cls;
        clsArr[1] = String[].class;
        clsArr[2] = int[].class;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, 6249, clsArr, Void.TYPE)) {
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect3, false, 6249, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores results for any other request code.
        if (requestCode != photoRequestCode) {
            return;
        }
        // Only grantResults[0] decides the outcome, and it is the CAMERA entry because CAMERA is
        // listed first in the request.
        if (grantResults.length > 0 && grantResults[0]
                == PackageManager.PERMISSION_GRANTED) {
            handleCameraPermission(true);
        } else {
            handleCameraPermission(false);
        }
    }

    public void showAttachmentChooser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6245, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6245, null, Void.TYPE);
            return;
        }
        // Position 0 opens the album with a limit of 9; since it is started without a result
        // request, its picks come back through photoReceiver. Position 1 starts the camera
        // permission flow. Any other position does nothing.
        photoChooseDialog = new SelectPhotoDialog(this, new SelectionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6266, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6266, new Class[]{Integer.TYPE}, Void.TYPE);
                } else if (position == 0) {
                    Intent intent = new Intent(CompanyForMoneyActivity.this, PhotoAblumActivity.class);
                    intent.putExtra("mMaxSize", 9);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else if (position == 1) {
                    requestCameraPermission();
                }
            }
        });
        photoChooseDialog.show();
    }

    /**
     * Always shows four rows, one per fixed cost name. The row values come from costValues by
     * position.
     */
    class PaymentCostAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<String> costNames;
        private List<String> costValues = new ArrayList<>();
        private Context context;

        public PaymentCostAdapter(Context context) {
            this.costNames = new ArrayList<>();
            this.context = context;

            costNames.add("人工费用");
            costNames.add("材料费用");
            costNames.add("机械费用");
            costNames.add("其他费用");
        }

        /**
         * Replaces all previous values and refreshes the list.
         */
        public void setCosts(List<String> costString) {
            if (PatchProxy.isSupport(new Object[]{costString}, this, changeQuickRedirect, false, 6271, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{costString}, this, changeQuickRedirect, false, 6271, new Class[]{List.class}, Void.TYPE);
                return;
            }
            costValues.clear();
            costValues.addAll(costString);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6272, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6272, null, Integer.TYPE)).intValue();
            }
            // The count comes from the four names, not from the values, so setCosts must supply at
            // least four entries to cover every row.
            return costNames.size();
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6273, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6273, new Class[]{Integer.TYPE}, Object.class);
            }
            // Returns the cost name for the row, not its value.
            return costNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 6274, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 6274, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.sponsorcashout_item, null);
                viewHolder = new ViewHolder();
                viewHolder.costStateText = (TextView) convertView.findViewById(R.id.costState);
                viewHolder.moneyEdit = (EditText) convertView.findViewById(R.id.money);
                viewHolder.emptyText = (TextView) convertView.findViewById(R.id.empty);
                viewHolder.succeedImage = (ImageView) convertView.findViewById(R.id.succeed);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Makes the amount read-only, since the rows only display applied values.
            viewHolder.moneyEdit.setFocusable(false);
            viewHolder.moneyEdit.setClickable(false);

            // Until setCosts has run, no value is written into the row's amount field.
            if (costValues.size() > 0) {
                viewHolder.moneyEdit.setText(costValues.get(position));
            }
            viewHolder.costStateText.setText(costNames.get(position));

            return convertView;
        }

        /**
         * Caches the row's view lookups so that recycled rows skip findViewById.
         */
        class ViewHolder {
            TextView costStateText;
            ImageView succeedImage;
            EditText moneyEdit;
            TextView emptyText;

            ViewHolder() {
            }
        }
    }
}
