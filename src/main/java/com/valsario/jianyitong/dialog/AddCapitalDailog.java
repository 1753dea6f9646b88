/*
 * Collects one fund entry (an amount marked as incoming or outgoing, a remark and up to several
 * photos) and hands it to the owning CapitalAcitivity through saveFund. Photos arrive by two
 * routes: album picks come back as a broadcast tagged with requestCode, and camera shots are
 * written to photoUri and reported through onPhotoCaptured. When built with an existing
 * ProjectFundsBean the dialog works in edit mode: it pre-fills the fields and tracks only added
 * local photos (newPhotos) and removed server photos (photoIds). The photo receiver is registered
 * in onStart and unregistered in dismiss, so each show must be paired with a dismiss.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CapitalInfo;
import com.valsario.jianyitong.ui.common.ablum.PhotoAblumActivity;
import com.valsario.jianyitong.ui.index.document.CapitalAcitivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.MoneyEditText;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddCapitalDailog extends Dialog implements View.OnClickListener, SelectionCallback, RadioGroup.OnCheckedChangeListener {
    private View addButton;
    private RadioGroup sourceGroup;
    private MoneyEditText amountInput;
    private EditText descInput;
    private Button cancelButton,uploadButton;
    private TextView noteText;
    private CapitalAcitivity activity;
    private Uri photoUri;
    private String title;
    private LinearLayout uploadLayout;
    private boolean isOutgoing;
    private SelectPhotoDialog photoSourceDialog;
    private List<String> photoList = new ArrayList<>();
    /**
     * Truncated to int once per process; it is sent to the album screen as request_tag and
     * compared against the request_tag of incoming broadcasts, so only results carrying this value
     * are accepted.
     */
    private static final int requestCode = (int)System.currentTimeMillis();
    private BroadcastReceiver photoReceiver;
    private CapitalInfo.ProjectFundsBean fundsBean;
    private List<String> newPhotos = new ArrayList<>();
    private List<Integer> photoIds = new ArrayList<>();

    public AddCapitalDailog(@NonNull Context context, CapitalAcitivity activity) {
        this(context, R.style.custom_dialog);
        this.activity = activity;
    }

    public AddCapitalDailog(@NonNull Context context, CapitalAcitivity activity, String title, CapitalInfo.ProjectFundsBean bean) {
        this(context, R.style.custom_dialog);
        this.activity = activity;
        this.title = title;
        this.fundsBean = bean;
    }

    public AddCapitalDailog(@NonNull Context context) {
        this(context, R.style.custom_dialog);
    }

    /**
     * Every other constructor chains here, so the context must be a CapitalAcitivity or this cast
     * throws; themeResId is ignored and custom_dialog is always used.
     */
    public AddCapitalDailog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.custom_dialog);
        this.activity = (CapitalAcitivity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_capital_layout);
        addButton = findViewById(R.id.addView);
        uploadLayout = findViewById(R.id.uploadLayout);
        sourceGroup = findViewById(R.id.radioGroup);
        amountInput = findViewById(R.id.editAmount);
        descInput = findViewById(R.id.editDesc);
        cancelButton = findViewById(R.id.btnCancel);
        uploadButton = findViewById(R.id.btnUpload);
        noteText = findViewById(R.id.txtNote);

        setCanceledOnTouchOutside(false);

        if(!TextUtils.isEmpty(title)){
            uploadButton.setText(title);
        }

        // The listener is attached before the first radio is checked, so that check fires
        // onCheckedChanged and sets isOutgoing to false.
        sourceGroup.setOnCheckedChangeListener(this);
        addButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        ((RadioButton)sourceGroup.getChildAt(0)).setChecked(true);

        // Edit mode: a positive amount checks the incoming radio, anything else checks outgoing
        // and shows the magnitude, e.g. -250.5 becomes "-250.5", then "250.5".
        if(fundsBean != null) {
            if(fundsBean.getFundAmount() > 0.0d) {
                ((RadioButton)sourceGroup.getChildAt(0)).setChecked(true);
                amountInput.setText(FormatUtils.formatPlain(fundsBean.getFundAmount()));
            } else {
                ((RadioButton)sourceGroup.getChildAt(1)).setChecked(true);

                // drop the leading minus sign
                String s = fundsBean.getFundAmount() + "";
                // Removes the first character of the number's string form, so 0.0 also lands here
                // and becomes ".0", which parses back to 0.
                s = s.substring(1, s.length());
                amountInput.setText(FormatUtils.formatPlain(Double.parseDouble(s)));
            }

            descInput.setText(fundsBean.getRemark());
            // Existing server URLs go only into photoList, not newPhotos, so in edit mode they are
            // displayed but never resubmitted.
            photoList.addAll(fundsBean.getPics());
            refreshPhotoViews();

        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        registerPhotoReceiver();
        // Also rebuilds thumbnails after the dialog is shown again, since onCreate runs only once
        // per dialog instance.
        refreshPhotoViews();
    }

    public void onPhotoCaptured(){
        String path;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On N and later photoUri is a FileProvider content URI, so the path is rebuilt from
            // the same public Pictures directory that createImageUri writes to plus the URI's last
            // segment; before N the file URI's path is the file path itself.
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()+"/"+photoUri.getLastPathSegment();
        } else {
            path = photoUri.getPath();
        }

        photoList.add(path);
        addNewPhoto(path);
        refreshPhotoViews();
    }

    private void addNewPhoto(String photoPath) {
        newPhotos.add(photoPath);
    }

    /**
     * URLs starting with "http" are server photos: the matching picture id is queued in photoIds
     * for deletion. Any other path is a local addition and is simply dropped from newPhotos. Each
     * loop returns right after its match, so newPhotos is never iterated again after being
     * changed.
     */
    private void removePhotoPath(String photoPath) {
        if(photoPath == null) {
            return;
        }

        if(photoPath.startsWith("http")) {
            for (CapitalInfo.FundPic pic : fundsBean.getRelativePics()) {
                if (pic.getPicUrl().equals(photoPath)) {
                    photoIds.add(pic.getPicId());
                    return;
                }
            }
        } else {
            for (String s : newPhotos) {
                if(s.equals(photoPath)){
                    newPhotos.remove(photoPath);
                    return;
                }
            }
        }
    }

    private void appendNewPhotos(List<String> photos) {
        newPhotos.addAll(photos);
    }

    private void registerPhotoReceiver() {
        photoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The same serialized list is read twice, once for display and once as new photos
                // to upload.
                if(intent.getIntExtra("request_tag", 0) == requestCode){
                    photoList.addAll((List<String>)intent.getSerializableExtra("KEY_PHOTO_DATA"));
                    appendNewPhotos((List<String>)intent.getSerializableExtra("KEY_PHOTO_DATA"));
                    refreshPhotoViews();
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zjyt.jyt.ACTION_PHOTO_DATA_RESULT");
        // Registered on the activity with RECEIVER_NOT_EXPORTED, so only broadcasts from this app
        // reach it.
        ContextCompat.registerReceiver(activity, photoReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The last child of uploadLayout is kept and every thumbnail is inserted before it, so
     * thumbnail i sits at child index i and matches photoList index i. A full rebuild first
     * removes all children except that last one.
     */
    private void refreshPhotoViews() {
        if(photoList != null && photoList.size() > 0){
            uploadLayout.removeViews(0, uploadLayout.getChildCount() - 1);
            for (String path : photoList){
                View root = activity.getLayoutInflater().inflate(R.layout.upload_pic_drawable_layout, null);
                ImageView uploadImg = root.findViewById(R.id.img);
                ImageView imgDelete = root.findViewById(R.id.imgDelete);
                imgDelete.setTag(path);

                Glide.with(activity).load(path).into(uploadImg);

                uploadLayout.addView(root, uploadLayout.getChildCount() - 1);
                uploadImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        View realParent = (View) v.getParent();
                       // Child index equals the position in photoList because thumbnails are added
                       // in list order; PhotoActivity receives the whole list and opens at that
                       // index.
                       int id =  uploadLayout.indexOfChild(realParent);
                       String url = photoList.get(id);
                       Intent intent = new Intent(getContext(), PhotoActivity.class);
                       intent.putExtra("list", (Serializable)photoList);
                       intent.putExtra("ID", id);
                       getContext().startActivity(intent);

                    }
                });

                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion updates the lists and removes just this thumbnail instead of
                        // rebuilding; the tag holds the path set when the view was created.
                        photoList.remove(v.getTag());
                        removePhotoPath(v.getTag().toString());
                        uploadLayout.removeView((View) v.getParent());
                    }
                });
            }
        } else {
            if(uploadLayout.getChildCount() > 1) {
                uploadLayout.removeViews(0, uploadLayout.getChildCount() - 1);
            }
        }
    }

    private void openCamera() {
        if (!FileUtil.isExternalStorageMounted(getContext())) {
            Toast.makeText(getContext(), "存储空间不可用", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // 12345 is both the activity request code and the value the URI factories accept; any
            // other value makes them return null.
            photoUri = createLegacyImageUri(12345);
        } else {
            photoUri = createImageUri(12345);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The result goes to the activity, which is expected to call onPhotoCaptured once the shot
        // has been saved to photoUri.
        activity.startActivityForResult(intent, 12345);
    }

    @Override
    public void onSelected(int position) {
        // Position 0 opens the album with a limit of 6 picks; position 1 asks the activity for
        // camera permission, and onPermissionResult then opens the camera when given true.
        if(position == 0) {
            Intent intent = new Intent(getContext(), PhotoAblumActivity.class);
            intent.putExtra("mMaxSize", 6);
            intent.putExtra("request_tag", requestCode);
            activity.startActivity(intent);
        } else if(position == 1) {
            activity.requestCameraPermission();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Balances the registration made in onStart; the input fields and photo lists are cleared so
        // that the next show starts empty. newPhotos and photoIds are replaced, not cleared, since
        // saveFund still reads the submitted ones once their photos are compressed.
        activity.unregisterReceiver(photoReceiver);
        amountInput.setText("");
        descInput.setText("");
        photoList.clear();
        newPhotos = new ArrayList<>();
        photoIds = new ArrayList<>();
    }

    protected void hideKeyboard() {
        // peekDecorView returns null before the window has been built, in which case there is
        // nothing to hide.
        View v = getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager)getContext().getSystemService( Context.INPUT_METHOD_SERVICE);
            if(imm.isActive()){
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }

        }
    }

    /**
     * Returns null when the Pictures directory cannot be created or the request code is not 12345.
     * Names use second-resolution timestamps, e.g. IMG_20240101_093015.jpg, shared through the
     * "<package>.fileprovider" authority.
     */
    public Uri createImageUri(int requestCode) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            boolean b = dir.mkdirs();
            if(!b) return null;
        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        if (requestCode == 12345) {
            File file = new File(dir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            return FileProvider.getUriForFile(getContext(), activity.getPackageName() + ".fileprovider", file);
        }

        return null;
    }

    /**
     * Same file naming as createImageUri, but returns a plain file URI for releases before N.
     */
    public Uri createLegacyImageUri(int requestCode) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            boolean b = dir.mkdirs();
            if(!b) return null;
        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        if (requestCode == 12345) {
            return Uri.fromFile(new File(dir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg"));
        }

        return null;
    }

    public void onPermissionResult(boolean pass) {
        if(pass) {
            openCamera();
        } else {
            Toast.makeText(getContext(), "权限被禁用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.radioIn:
                isOutgoing = false;
                break;

            case R.id.radioOut:
                isOutgoing = true;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addView:
                if(photoSourceDialog == null){
                    photoSourceDialog = new SelectPhotoDialog(getContext(), this);
                    photoSourceDialog.setCanceledOnTouchOutside(true);
                }

                photoSourceDialog.show();

                break;
            case R.id.btnCancel:
                hideKeyboard();
                this.dismiss();
                break;
            case R.id.btnUpload:

                double amount;
                try{
                    // Negative or unparsable input shows a toast and returns, leaving the dialog
                    // open; the sign comes only from the radio choice.
                    amount = Double.parseDouble(amountInput.getMoneyText().toString().trim());
                    if(amount < 0) {
                        throw new Exception();
                    }
                } catch (Exception e){
                    Toast.makeText(getContext(),"请输入正确的金额",Toast.LENGTH_SHORT).show();
                    return;
                }

                String desc = descInput.getText().toString().trim();

                double amountFinall = amount;
                if(isOutgoing) {
                    // Outgoing entries are sent negated, e.g. 100 becomes -100, which is also how
                    // onCreate recognises them when editing.
                    amountFinall = -amount;
                }

                // Edit mode submits only newly added local photos plus the ids of removed server
                // photos; create mode submits every selected path.
                if(fundsBean != null) {
                    activity.saveFund(v, amountFinall, desc, newPhotos, photoIds);
                } else {
                    activity.saveFund(v, amountFinall, desc, photoList, photoIds);
                }

                hideKeyboard();
                this.dismiss();

                break;
        }
    }

    /**
     * Stores the text so that onCreate applies it if the views do not exist yet; otherwise the
     * button is updated immediately.
     */
    public void setUploadText(final String text){
        title = text;

        if(uploadButton != null){
            uploadButton.setText(text);
        }
    }
}
