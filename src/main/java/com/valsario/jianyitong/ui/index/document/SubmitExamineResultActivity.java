/*
 * Lets a user record the outcome of a safety or a quality check. It loads the check's details,
 * collects a result choice, one checker, any number of people to notify, a date, free text and up
 * to eight photos, then posts all of it as one form. The intent's "type" extra picks the mode: it
 * chooses the detail request made on start, and the save URL and parameter names used on submit.
 * Photos reach the shared photoPaths list from a broadcast receiver or from the camera result. The
 * grid adapter draws that list, and the submit path reads it. Submission runs validation first,
 * then passes the photos through the Luban chain, and sends the form only after every photo has come
 * back as a File.
 */
package com.valsario.jianyitong.ui.index.document;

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
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.SelectPhotoDialog;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.QualityInfoBean;
import com.valsario.jianyitong.model.SaftyCheckDetail;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.common.ablum.PhotoAblumActivity;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.DensityUtils2;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.NoScrollGridView;
import com.valsario.jianyitong.view.TitleView;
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
 * Screen for entering a check result. It serves as its own click listener, as the
 * SelectionCallback for the photo-source dialog and as the checked-change listener for the three
 * result boxes. Every method first asks PatchProxy.isSupport whether a redirect is registered in
 * changeQuickRedirect. If one is, the call is handed to PatchProxy.accessDispatch or
 * accessDispatchVoid and the method's own body is skipped. The remaining comments describe that
 * body.
 */
public class SubmitExamineResultActivity extends BaseActivity implements View.OnClickListener, SelectionCallback, CompoundButton.OnCheckedChangeListener {
    /**
     * Used in two places: as the intent extra that carries the check id, and as the parameter name
     * in the safety detail request.
     */
    public static final String SECURITY_ID_KEY = "securityId";
    /**
     * Read by PatchProxy on every call. While it holds no redirect, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;
    private View loadErrorView;
    private TextView labelName;
    private TextView checkContentView;
    private TextView sponsorPersonView;
    private TextView checkPersonView;
    private TextView recordTimeView;
    private TextView notifyPersonView;
    private TextView recordPersonView;
    private TextView checkedDateView;

    private CheckBox firstResultBox;
    private CheckBox secondResultBox;
    private CheckBox thirdResultBox;

    private EditText checkResultEdit;

    private LinearLayout checkPersonLayout;
    private LinearLayout notifyPersonLayout;
    private LinearLayout checkDateLayout;

    private NoScrollGridView photoGridView;

    private PhotoGridAdapter photoAdapter;

    private final String TAG2 = "SubmitExamineResultActivity";
    /**
     * Single source of truth for the chosen photos. The broadcast receiver and onCameraResult add
     * to it, the delete button removes from it, the adapter reads it and submission reads it. The
     * grid shows an add tile only while it holds fewer than 8 entries.
     */
    private List<String> photoPaths = new ArrayList<>();

    /**
     * Created on the first tap of the add tile and reused for later taps, so the dialog keeps one
     * instance per screen.
     */
    private SelectPhotoDialog dialog;

    /**
     * Built lazily by showDatePicker on first use. Later openings reuse it and only change the
     * date shown.
     */
    private DatePickerDialog2 datePickerDialog;

    /**
     * Holds 0 when no box is ticked, otherwise 1, 2 or 3 for the first, second or third box.
     * onCheckedChanged keeps it in step with the boxes. The value is sent as the result type on
     * submit, and value 3 makes at least one photo mandatory.
     */
    private int checkResultType = 0; //检查结果

    /**
     * Read once from the "type" extra in initData. Anything other than 0 takes the quality branch
     * everywhere in this class.
     */
    private int checkType = 0;  //0安全检查  1质量检查

    /**
     * Filled from the person picker opened with request code 1 in single-select mode. Only element
     * 0 is ever read, both for display and for the user id sent on submit.
     */
    private List<CustomSeclectPersonBean.Person> checkPersons;
    /**
     * Filled from the multi-select picker opened with request code 2. It may stay null, and the
     * submit methods skip the notify parameters in that case.
     */
    private List<CustomSeclectPersonBean.Person> notifyPersons;

    private String titleText;

    /**
     * Also sent as the quality id in quality mode. The same intent extra identifies the record in
     * both modes.
     */
    private long securityId;
    private long projectId;

    /**
     * Set only when the safety detail request succeeds. submitSafetyCheck reads the type id and
     * content from it, so a safety submit depends on that load having finished.
     */
    private SaftyCheckDetail safetyDetail;

    /**
     * Written by launchCamera before the camera starts and read back by onCameraResult. The
     * returned intent is not consulted; this field alone tells the result handler where the photo
     * went.
     */
    private Uri cameraImageUri;

    /**
     * One code serves three purposes: the permission request, the camera activity result and the
     * branch test inside the two URI builders, which return null for any other code.
     */
    private final int CAMERA_REQUEST_CODE = 12345;

    /**
     * Looks up every view used later. It also registers photoReceiver, so the receiver is live
     * from creation until onDestroy unregisters it.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9105, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9105, null, Void.TYPE);
            return;
        }
        titleView = findViewById(R.id.titleView);
        loadErrorView = findViewById(R.id.loadErrorView);

        labelName = findViewById(R.id.label_name);
        checkContentView = findViewById(R.id.txtCheckContent);

        sponsorPersonView = findViewById(R.id.sponsorPerson);
        checkPersonView = findViewById(R.id.txtCheckPerson);
        recordTimeView = findViewById(R.id.txtRecordTime);
        notifyPersonView = findViewById(R.id.txtNotifyPerson);
        recordPersonView = findViewById(R.id.txtRecordPerson);
        checkedDateView = findViewById(R.id.txtCheckedDate);

        firstResultBox = findViewById(R.id.checkBox1);
        secondResultBox = findViewById(R.id.checkBox2);
        thirdResultBox = findViewById(R.id.checkBox3);

        checkResultEdit = findViewById(R.id.editCheckResult);

        checkPersonLayout = findViewById(R.id.checkPerson);
        notifyPersonLayout = findViewById(R.id.notifyPerson);
        checkDateLayout = findViewById(R.id.checkDate);

        photoGridView = findViewById(R.id.gridView);

        // Only broadcasts with this action reach photoReceiver. RECEIVER_NOT_EXPORTED means the
        // sender has to be inside this app.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zjyt.jyt.ACTION_PHOTO_DATA_RESULT");
        ContextCompat.registerReceiver(this, photoReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Reads the intent extras, sets the title and adapter, then starts one detail request. It must
     * run after initViews because it writes to titleView, photoGridView and recordPersonView.
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9107, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9107, null, Void.TYPE);
            return;
        }
        // Missing extras fall back to 0. A missing type therefore means safety mode, and missing
        // ids are sent as 0.
        checkType=getIntent().getIntExtra("type",0);
        securityId=getIntent().getLongExtra(SECURITY_ID_KEY,0);
        projectId=getIntent().getLongExtra("projectId",0);
        if(checkType==0){
            titleText="提交安全检查结果";
        }else{
            titleText="提交质量检查结果";
        }
        // This activity is passed as the click listener for both title ends. onClick tells them
        // apart by the ids left_view (close) and right_view (submit).
        titleView.setTitleWithLeftIconAndRightText(titleText, R.drawable.ic_back, "提交", this, this);
        photoAdapter = new PhotoGridAdapter();
        photoGridView.setAdapter(photoAdapter);
        // The recorder is always the signed-in user from ShareData. It is shown here but not sent
        // in either submit request.
        recordPersonView.setText(ShareData.getUser().getUserName());
        if(checkType==0){
            loadSafetyDetail();
        }else{
            loadQualityDetail();
        }
    }

    private void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9106, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9106, null, Void.TYPE);
            return;
        }
        checkPersonLayout.setOnClickListener(this);
        notifyPersonLayout.setOnClickListener(this);
        checkDateLayout.setOnClickListener(this);

        firstResultBox.setOnCheckedChangeListener(this);
        secondResultBox.setOnCheckedChangeListener(this);
        thirdResultBox.setOnCheckedChangeListener(this);
    }

    /**
     * Merges a list of paths from a broadcast into photoPaths, keeping order and skipping any path
     * already present. For example, holding [a, b] and receiving [b, c] leaves [a, b, c]. The grid
     * is then redrawn.
     */
    private BroadcastReceiver photoReceiver = new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 9130, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 9130, new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            // The extra must be a serializable List of String paths under "KEY_PHOTO_DATA". The
            // loop iterates it directly.
            List<String> pathData = (List<String>) intent.getSerializableExtra("KEY_PHOTO_DATA");
            for (String data : pathData) {
                if (!photoPaths.contains(data)) {
                    photoPaths.add(data);
                }
            }
            photoAdapter.notifyDataSetChanged();
        }
    };


    /**
     * Renders photoPaths as square tiles with up to eight photo tiles. While there is room it also
     * shows one trailing add tile. View type 0 is a photo tile, and view type 1 is the add tile.
     */
    private class PhotoGridAdapter extends BaseAdapter {
        public PhotoGridAdapter() {
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9144, null, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9144, null, Integer.TYPE);
            }
            // An add tile is appended while fewer than 8 photos exist. For example, 3 photos give
            // 4 cells and the last one is the add tile. 8 photos give exactly 8 cells and no add
            // tile.
            if (photoPaths.size() < 8) {
                return photoPaths.size() + 1;
            } else {
                return photoPaths.size();
            }
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 9145, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 9145, new Class[]{Integer.TYPE}, Object.class);
            }
            // Returns the position itself rather than a path. Callers that need the path index
            // photoPaths directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 9146, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 9146, new Class[]{Integer.TYPE}, Integer.TYPE);
            }
            // With no photos the only cell is the add tile. With 3 photos, positions 0 to 2 are
            // photos (type 0) and position 3 is the add tile (type 1). With exactly 8 photos every
            // cell is type 0.
            if (photoPaths.size() == 0) {
                return 1;
            }
            if (photoPaths.size() < 8) {    //当前状态，可以继续添加图片
                if (position < photoPaths.size()) {
                    return 0;
                } else {
                    return 1;
                }
            } else {      //当前状态，不可以继续添加图片了
                if (photoPaths.size() == 8) {
                    return 0;
                }
                return 1;
            }
        }

        @Override
        public int getViewTypeCount() {
            // Matches the two values getItemViewType can return, 0 and 1.
            return 2;
        }

        /**
         * 创建Item
         *
         * @position item位置
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 9147, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 9147, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // Four tiles per row. Each side is a quarter of the grid's measured width minus the
            // pixel value of 5dp from DensityUtils2. For example, a 1000 px grid with a 15 px
            // margin gives 235 px squares. The grid must already be measured for this to be
            // non-zero.
            int width = photoGridView.getMeasuredWidth() / 4 - DensityUtils2.dp2px(SubmitExamineResultActivity.this, 5f);
            final View itemView;
            if (getItemViewType(position) == 0) {
                itemView = getLayoutInflater().inflate(R.layout.safe_check_image_item, null);
                // The inflated view has no parent, so explicit AbsListView params are needed to
                // make the tile square inside the grid.
                itemView.setLayoutParams(new android.widget.AbsListView.LayoutParams(width, width));
                ImageView imageView = itemView.findViewById(R.id.imageView);
                View delete = itemView.findViewById(R.id.imageDelete);
                imageView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9148, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9148, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Hands the whole list and the tapped index to PhotoActivity, so the
                        // viewer opens on this photo and can page through the others.
                        Intent intent = new Intent(SubmitExamineResultActivity.this, PhotoActivity.class);
                        intent.putExtra("list", (Serializable) photoPaths);
                        intent.putExtra("id", position);
                        startActivity(intent);
                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9149, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9149, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Removes the path at this tile's position and redraws. Later photos shift
                        // down one place, and if the count drops below 8 the add tile comes back.
                        photoPaths.remove(position);
                        notifyDataSetChanged();
                    }
                });

                // Loads the stored path into the tile, with the same placeholder used while
                // loading and on error.
                GlideImageLoader.loadImage(SubmitExamineResultActivity.this, imageView, photoPaths.get(position), R.drawable.ic_upload_pic_default, R.drawable.ic_upload_pic_default);
            } else {
                itemView = getLayoutInflater().inflate(R.layout.add_upload_pic_drawable_layout2, null);
                itemView.setLayoutParams(new android.widget.AbsListView.LayoutParams(width, width));
                itemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9150, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9150, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // The activity is passed both as context and as the SelectionCallback, so
                        // the user's choice arrives in onSelected below.
                        if (dialog == null) {
                            dialog = new SelectPhotoDialog(SubmitExamineResultActivity.this, SubmitExamineResultActivity.this);
                            dialog.setCanceledOnTouchOutside(true);
                        }
                        dialog.show();
                    }
                });
            }
            return itemView;
        }
    }

    /**
     * Routes taps on the title bar ends and the three selector rows. Any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9108, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9108, new Class[]{View.class}, Void.TYPE);
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.right_view:
                validateAndSubmit();
                break;
            // Opens the person picker in single-select mode with the current choice preselected.
            // Its result comes back on request code 1 and is handled in onActivityResult.
            case R.id.checkPerson:
                intent = new Intent(SubmitExamineResultActivity.this, CustomSeclectPersonActivity.class);
                intent.putExtra("titleName", "选择检查人");
                intent.putExtra("projectId", projectId);
                intent.putExtra("selectedPerson", (Serializable) checkPersons);
                intent.putExtra("isMultiple", false);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 1);
                break;
            // Same picker in multi-select mode with the current notify list. Its result comes back
            // on request code 2.
            case R.id.notifyPerson:
                intent = new Intent(SubmitExamineResultActivity.this, CustomSeclectPersonActivity.class);
                intent.putExtra("titleName", "选择通知人");
                intent.putExtra("projectId", projectId);
                intent.putExtra("selectedPerson", (Serializable) notifyPersons);
                intent.putExtra("isMultiple", true);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 2);
                break;
            case R.id.checkDate:  //检查日期
                showDatePicker();
                break;
        }
    }

    /**
     * Checks the form in a fixed order: result chosen, checker chosen, date chosen, then photos
     * when result 3 is ticked. Only the first failing check shows its toast. Text is trimmed but
     * may be empty. Submission starts only when every check passes.
     */
    private void validateAndSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9119, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9119, null, Void.TYPE);
            return;
        }
        String resultContent = checkResultEdit.getText().toString().trim();
        String resultDate = checkedDateView.getText().toString();
        if (checkType == 0 && safetyDetail == null) {
            showCenterToast("检查详情未加载");
            return;
        }
        // 0 means no box is ticked, because onCheckedChanged resets the value to 0 when a box is
        // cleared.
        if (checkResultType == 0) {
            showCenterToast("请选择检查结果");
            return;
        }
        if (checkPersons == null || checkPersons.size() == 0) {
            showCenterToast("请选择检查人");
            return;
        }
        // The date view starts empty and is only filled by the date picker, so an empty text means
        // no date was picked.
        if(resultDate.equals("")){
            showCenterToast("请选择检查日期");
            return;
        }
        // Result 3 is the only case where photos are required. For results 1 and 2 an empty list
        // is accepted and sent with no files.
        if (checkResultType == 3 && (photoPaths == null || photoPaths.size() == 0)) {
            showCenterToast("请上传结果附件");
            return;
        }
        submitWithPhotoCompression(resultContent, resultDate);
    }

    /**
     * Shows the date picker, creating it on first use with today's date and a fixed end date as
     * its limits. It opens on the date already picked, or on today if none has been picked. The
     * chosen date is written into checkedDateView, which validation and submit then read.
     */
    private void showDatePicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9110, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9110, null, Void.TYPE);
            return;
        }
        // Uses the same yyyy-MM-dd pattern as the picker's other limit string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = sdf.format(new Date());
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog2(SubmitExamineResultActivity.this, new DatePickerDialog2.OnDateSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDateSelected(String date) {
                    if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, 9131, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{date}, this, changeQuickRedirect, false, 9131, new Class[]{String.class}, Void.TYPE);
                        return;
                    }

                    checkedDateView.setText(date);


                }
            }, dateStr, "2050-12-31");
            datePickerDialog.showSpecificTime(false);
        }
        // An empty text means nothing has been picked yet, so the picker opens on today. Otherwise
        // it reopens on the earlier choice.
        String dateto = checkedDateView.getText().length() == 0 ? dateStr : checkedDateView.getText().toString();

        datePickerDialog.show(dateto);
    }

    /**
     * Matches picker and camera results by request code. Cancelled results, meaning any resultCode
     * other than RESULT_OK, leave the current state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 9111, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 9111, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            // Replaces the whole checker list with the picker's result and shows the first name.
            // The picker is expected to return at least one person.
            checkPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
            checkPersonView.setText(checkPersons.get(0).getUserName());
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            notifyPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
            // Joins the names with commas and no trailing separator. For example, Ann and Bo
            // become "Ann,Bo", and a single name has no comma at all.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < notifyPersons.size(); i++) {
                sb.append(notifyPersons.get(i).getUserName());
                if (i < notifyPersons.size() - 1) {
                    sb.append(",");
                }
            }
            notifyPersonView.setText(sb.toString());
        } else if (resultCode == RESULT_OK && requestCode == CAMERA_REQUEST_CODE) {
            onCameraResult();
        }
    }

    /**
     * Makes the three boxes behave like a radio group that can also be left empty. Ticking one box
     * clears the other two, highlights it and sets checkResultType to 1, 2 or 3. Clearing a box by
     * tapping it resets all three colours and sets the type back to 0.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (PatchProxy.isSupport(new Object[]{compoundButton, new Boolean(isChecked)}, this, changeQuickRedirect, false, 9109, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{compoundButton, new Boolean(isChecked)}, this, changeQuickRedirect, false, 9109, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Listeners are removed first so that the setChecked(false) calls below do not re-enter
        // this method. Re-entry would take the unchecked branch and wipe the type that was just
        // set.
        firstResultBox.setOnCheckedChangeListener(null);
        secondResultBox.setOnCheckedChangeListener(null);
        thirdResultBox.setOnCheckedChangeListener(null);
        // Only a user tap can reach this branch, because the programmatic unchecks below run while
        // the listeners are detached.
        if (!isChecked) {
            firstResultBox.setTextColor(getResources().getColor(R.color.black_2));
            secondResultBox.setTextColor(getResources().getColor(R.color.black_2));
            thirdResultBox.setTextColor(getResources().getColor(R.color.black_2));
            checkResultType = 0;
        } else {
            switch (compoundButton.getId()) {
                case R.id.checkBox1:
                    firstResultBox.setTextColor(getResources().getColor(R.color.green_9));
                    secondResultBox.setTextColor(getResources().getColor(R.color.black_2));
                    thirdResultBox.setTextColor(getResources().getColor(R.color.black_2));
                    secondResultBox.setChecked(false);
                    thirdResultBox.setChecked(false);
                    checkResultType = 1;
                    break;
                case R.id.checkBox2:
                    firstResultBox.setTextColor(getResources().getColor(R.color.black_2));
                    secondResultBox.setTextColor(getResources().getColor(R.color.green_9));
                    thirdResultBox.setTextColor(getResources().getColor(R.color.black_2));
                    firstResultBox.setChecked(false);
                    thirdResultBox.setChecked(false);
                    checkResultType = 2;
                    break;
                case R.id.checkBox3:
                    firstResultBox.setTextColor(getResources().getColor(R.color.black_2));
                    secondResultBox.setTextColor(getResources().getColor(R.color.black_2));
                    thirdResultBox.setTextColor(getResources().getColor(R.color.green_9));
                    firstResultBox.setChecked(false);
                    secondResultBox.setChecked(false);
                    checkResultType = 3;
                    break;
            }
        }
        // Reattached in the same order for all three boxes, so later user taps are heard again.
        firstResultBox.setOnCheckedChangeListener(this);
        secondResultBox.setOnCheckedChangeListener(this);
        thirdResultBox.setOnCheckedChangeListener(this);

    }

    /**
     * Receives the choice from SelectPhotoDialog: 0 opens the album and 1 opens the camera. Other
     * values do nothing. Album picks do not come back through onActivityResult here.
     */
    @Override
    public void onSelected(final int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 9112, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 9112, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (i == 0) {
            Intent it = new Intent(SubmitExamineResultActivity.this, PhotoAblumActivity.class);
            // Limits the album to the space left. For example, 5 existing photos allow 3 more
            // picks.
            it.putExtra("mMaxSize", 8 - photoPaths.size());
            startActivity(it);
        } else if (i == 1) {
            checkCameraPermissionAndCapture();
        }
    }

    /**
     * Starts the camera only when both camera and external-storage read permission are granted.
     * Otherwise it asks for both, and onRequestPermissionsResult continues the flow under the same
     * request code.
     */
    public void checkCameraPermissionAndCapture() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9113, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9113, null, Void.TYPE);
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_REQUEST_CODE);
        } else {
            launchCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 9114, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 9114, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST_CODE) {
            // Only the first result is tested, which is CAMERA, the first entry of the requested
            // array. The camera launches even if the storage read permission was refused.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限被授予，执行需要权限的操作
                launchCamera();
            } else {
                // 权限被拒绝，显示提示信息
                showCenterToast("权限被禁用");
            }
        }
    }

    /**
     * Prepares a target file URI and asks a camera app to write the picture there. Devices below
     * API 24 get a plain file URI. Newer ones get a FileProvider content URI, because file URIs
     * passed to another app fail from API 24 on.
     */
    private void launchCamera() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9115, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9115, null, Void.TYPE);
            return;
        }
        // Stops early when FileUtil reports no usable storage, before any URI is built.
        if (!FileUtil.isStorageAvailable(this)) {
            showCenterToast("存储空间不可用");
            return;
        }
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            cameraImageUri = createFileUri(CAMERA_REQUEST_CODE);
        } else {
            cameraImageUri = createFileProviderUri(CAMERA_REQUEST_CODE);
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
    }

    /**
     * Turns the saved URI back into a file path and appends it to photoPaths. On API 24 and above
     * the content URI has no usable file path, so the path is rebuilt as the public Pictures
     * directory plus the URI's last segment. That relies on createFileProviderUri placing the file
     * name last.
     */
    public void onCameraResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9116, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9116, null, Void.TYPE);
            return;
        }
        String path;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            path = cameraImageUri.getPath();
        } else {
            File pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // For example, a file named IMG_<stamp>.jpg in Pictures resolves to "<Pictures
            // path>/IMG_<stamp>.jpg".
            path = pictureDir.getPath() + "/" + cameraImageUri.getLastPathSegment();
        }
        photoPaths.add(path);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a file URI for a new JPEG in the public Pictures directory and creates the directory
     * if needed. It returns null when the directory cannot be made, or when the request code is
     * not CAMERA_REQUEST_CODE.
     */
    public Uri createFileUri(int requestCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 9117, new Class[]{Integer.TYPE}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 9117, new Class[]{Integer.TYPE}, Uri.class);
        }
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!path.exists() && !path.mkdirs()) {
            return null;
        }
        // Names have one-second resolution, in the form IMG_yyyyMMdd_HHmmss.jpg.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        if (requestCode == CAMERA_REQUEST_CODE) {
            String pictureName = "IMG_" + timeStamp + ".jpg";
            File imageFile = new File(path.getPath() + File.separator + pictureName);
            return Uri.fromFile(imageFile);
        } else {
            return null;
        }
    }

    /**
     * Builds the same file name and location as createFileUri but wraps the file in a content URI.
     * The authority is the package name plus ".fileprovider". FileProvider.getUriForFile throws if
     * no provider declared with that authority covers the Pictures path.
     */
    public Uri createFileProviderUri(int requestCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 9118, new Class[]{Integer.TYPE}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 9118, new Class[]{Integer.TYPE}, Uri.class);
        }
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!path.exists() && !path.mkdirs()) {
            return null;
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        if (requestCode == CAMERA_REQUEST_CODE) {
            String pictureName = "IMG_" + timeStamp + ".jpg";
            File imageFile = new File(path.getPath() + File.separator + pictureName);
            return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);
        } else {
            return null;
        }
    }

    /**
     * Order matters here. initViews must find the views before initListeners attaches to them, and
     * initData writes to those views and starts the network load.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9104, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9104, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submitexamineresult_activity);
        initViews();
        initListeners();
        initData();
    }

    /**
     * Requests the safety check's details by project and check id and shows them. Requests are
     * tagged with this activity so OkGo can cancel them by tag. Errors show the server message as
     * a toast, and a reload tap on loadErrorView repeats the same request.
     */
    private void loadSafetyDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9123, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9123, null, Void.TYPE);
            return;
        }
        OkGo.<SaftyCheckDetail>post(ApiUrls.getSelectSecurityCheckUrl(String.valueOf(projectId)))
                .tag(this)
                .params(SECURITY_ID_KEY, securityId)
                .execute(new CustomJsonCallBack<SaftyCheckDetail>(SubmitExamineResultActivity.this, loadErrorView) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataReceived(SaftyCheckDetail data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 9140, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 9140, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        onSafetyDetailReceived(data);
                    }

                    @Override
                    public void showError(String message, String code) {
                        if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 9139, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 9139, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showCenterToast(message);
                    }

                    // Stores the detail before drawing it, because submitSafetyCheck later reads
                    // the type id and content from this object.
                    public void onSafetyDetailReceived(SaftyCheckDetail data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 9138, new Class[]{SaftyCheckDetail.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 9138, new Class[]{SaftyCheckDetail.class}, Void.TYPE);
                            return;
                        }
                        safetyDetail = data;
                        showSafetyDetail(data);
                    }

                    @Override
                    public void onReloadClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9137, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9137, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // The base behaviour runs first, then the request is sent again with the
                        // same project and check id.
                        super.onReloadClick(view);
                        loadSafetyDetail();
                    }
                });
    }

    /**
     * Sends the form with the photos converted by the Luban chain, or with no files when there are
     * no photos. Results arrive one File at a time through the OnCompressListener callback. The submit call for
     * the current mode runs once, when the collected count equals photoPaths.size().
     */
    private void submitWithPhotoCompression(String resultContent, String resultDate) {
        if (PatchProxy.isSupport(new Object[]{resultContent, resultDate}, this, changeQuickRedirect, false, 9120, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultContent, resultDate}, this, changeQuickRedirect, false, 9120, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        if(photoPaths!=null&&photoPaths.size()>0){
            final List<File> newFiles = new ArrayList<>();
            // The chain receives every path in photoPaths. Its callbacks decide when the submit
            // happens.
            Luban.with(SubmitExamineResultActivity.this)
                    .ignoreBy(500)
                    .load(photoPaths)
                    .setCompressListener(new OnCompressListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, 9132, new Class[]{File.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{file}, this, changeQuickRedirect, false, 9132, new Class[]{File.class}, Void.TYPE);
                                return;
                            }
                            // For example, with 3 photos the first two files are only collected,
                            // and the third triggers the submit with all three.
                            newFiles.add(file);
                            if (newFiles.size() == photoPaths.size()) {
                                if (checkType == 0) {
                                    submitSafetyCheck(resultContent, resultDate,newFiles);
                                } else {
                                    submitQualityCheck(resultContent, resultDate,newFiles);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            showCenterToast("图片压缩失败");
                        }
                    }).launch();
        }else{
            // With no photos, null is passed as the file list, and both submit methods hand it
            // straight to addFileParams.
            if (checkType == 0) {
                submitSafetyCheck(resultContent, resultDate,null);
            } else {
                submitQualityCheck(resultContent, resultDate,null);
            }
        }
    }

    /**
     * Quality-mode counterpart of loadSafetyDetail. It sends securityId under the name qualityId.
     * It does not keep the returned bean, because the quality submit needs nothing from it.
     */
    public void loadQualityDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9124, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9124, null, Void.TYPE);
            return;
        }
        OkGo.<QualityInfoBean>post(ApiUrls.getProjectQualityInfoUrl(String.valueOf(projectId)))
                .tag(SubmitExamineResultActivity.this)
                .params("qualityId", securityId)
                .execute(new CustomJsonCallBack<QualityInfoBean>(SubmitExamineResultActivity.this, loadErrorView) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataReceived(QualityInfoBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 9143, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 9143, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        onQualityInfoReceived(data);
                    }

                    @Override
                    public void showError(String message, String code) {
                        if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 9142, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 9142, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showCenterToast(message);
                    }

                    public void onQualityInfoReceived(QualityInfoBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 9141, new Class[]{QualityInfoBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 9141, new Class[]{QualityInfoBean.class}, Void.TYPE);
                            return;
                        }
                        showQualityDetail(data);
                    }
                });
    }

    /**
     * Fills the header from the quality detail. The type label is shown only when the type name is
     * non-empty and is hidden otherwise, so an empty label takes no space.
     */
    public void showQualityDetail(QualityInfoBean data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 9126, new Class[]{QualityInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 9126, new Class[]{QualityInfoBean.class}, Void.TYPE);
            return;
        }
        if (!TextUtils.isEmpty(data.getManagerQualityVo().getProjectQuality().getQualityTypeName())) {
            labelName.setText(data.getManagerQualityVo().getProjectQuality().getQualityTypeName());
            labelName.setVisibility(View.VISIBLE);
        } else {
            labelName.setVisibility(View.GONE);
        }
        checkContentView.setText(data.getManagerQualityVo().getProjectQuality().getQualityContent());
        sponsorPersonView.setText(data.getManagerQualityVo().getOrganizeUserName());
        // The organise date is passed through FormatUtils.formatMillisAsDate before display, which is the
        // same handling used in safety mode.
        recordTimeView.setText(FormatUtils.formatMillisAsDate(data.getManagerQualityVo().getProjectQuality().getOrganizeDate()));
    }

    /**
     * Safety-mode counterpart of showQualityDetail. It reads the same four fields from the
     * security record instead of the quality record.
     */
    public void showSafetyDetail(SaftyCheckDetail data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 9125, new Class[]{SaftyCheckDetail.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 9125, new Class[]{SaftyCheckDetail.class}, Void.TYPE);
            return;
        }
        if (!TextUtils.isEmpty(data.getSecurity().getSecurityTypeName())) {
            labelName.setText(data.getSecurity().getSecurityTypeName());
            labelName.setVisibility(View.VISIBLE);
        } else {
            labelName.setVisibility(View.GONE);
        }
        checkContentView.setText(data.getSecurity().getSecurityContent());
        sponsorPersonView.setText(data.getSecurity().getOrganizeUserName());
        recordTimeView.setText(FormatUtils.formatMillisAsDate(data.getSecurity().getOrganizeDate()));
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9127, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9127, null, Void.TYPE);
            return;
        }
        // Pairs with the registration in initViews. Without it the activity's receiver would stay
        // registered after the activity is destroyed.
        unregisterReceiver(photoReceiver);
        super.onDestroy();
    }

    /**
     * Posts the safety result as a multipart form. It sends every notify user id under one
     * repeated key, then the ids, the status, the type and content from safetyDetail, the result
     * type and text, the first checker, the date and the files. On success it returns RESULT_OK to
     * the caller and closes.
     */
    private void submitSafetyCheck(String resultContent, String resultDate,List<File> files) {
        if (PatchProxy.isSupport(new Object[]{resultContent, resultDate,files}, this, changeQuickRedirect, false, 9121, new Class[]{String.class, String.class,List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultContent, resultDate,files}, this, changeQuickRedirect, false, 9121, new Class[]{String.class, String.class,List.class}, Void.TYPE);
            return;
        }
        HttpParams params =new HttpParams();
        if (notifyPersons != null && notifyPersons.size() > 0) {
            for (CustomSeclectPersonBean.Person person:notifyPersons){
                // Passing false as OkGo's replace flag adds each id as another value under the
                // same key instead of overwriting it. For example, two notify people give two
                // sendMsgByUserId values.
                params.put("sendMsgByUserId",person.getUserId(),false);
            }
        }
        OkGo.<String>post(ApiUrls.getSaveSecurityCheckUrl(String.valueOf(projectId)))
                .tag(this)
                .params(params)
                .params("projectId",projectId)
                .params("securityStatus",1)
                .params("securityId",securityId)
                .params("securityTypeId",safetyDetail.getSecurity().getSecurityTypeId())
                .params("securityContent",safetyDetail.getSecurity().getSecurityContent())
                .params("securityResultType",checkResultType)
                .params("securityResultContent",resultContent)
                .params("securityUserId", checkPersons.get(0).getUserId())
                .params("securityDate",resultDate)
                .addFileParams("relativePicFiles",files)
                .execute(new CustomStringCallBack<String>(SubmitExamineResultActivity.this, Boolean.TRUE) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String message, String code) {
                        if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 9134, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 9134, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showCenterToast(message);
                    }

                    @Override
                    public void onDataReceived(String data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 9133, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 9133, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        // RESULT_OK lets the activity that opened this screen know a result was
                        // saved before this one finishes.
                        showCenterToast("添加成功");
                        setResult(RESULT_OK);
                        SubmitExamineResultActivity.this.finish();
                    }
                });
    }

    /**
     * Quality-mode counterpart of submitSafetyCheck. It posts to the quality update URL with
     * quality-prefixed names, uses the key sendMsgUserId for notify ids and multipartFiles for the
     * photos. It sends no status, type or content fields, and it reuses securityId as qualityId.
     */
    public void submitQualityCheck(String resultContent, String resultDate, List<File> files) {
        if (PatchProxy.isSupport(new Object[]{resultContent, resultDate, files}, this, changeQuickRedirect, false, 9122, new Class[]{String.class, String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultContent, resultDate, files}, this, changeQuickRedirect, false, 9122, new Class[]{String.class, String.class, List.class}, Void.TYPE);
            return;
        }

        HttpParams params =new HttpParams();
        if (notifyPersons != null && notifyPersons.size() > 0) {
            for (CustomSeclectPersonBean.Person person:notifyPersons){
                // Uses the same append-not-replace behaviour as the safety submit, but under a
                // different key.
                params.put("sendMsgUserId",person.getUserId(),false);
            }
        }
        OkGo.<String>post(ApiUrls.getUpdateQualityCheckUrl(String.valueOf(projectId)))
                .tag(SubmitExamineResultActivity.this)
                .params(params)
                .params("projectId",projectId)
                .params("qualityResultType",checkResultType)
                .params("qualityResultContent",resultContent)
                .params("qualityUserId",checkPersons.get(0).getUserId())
                .params("qualityDate",resultDate)
                .params("qualityId",securityId)
                .addFileParams("multipartFiles",files)
                .execute(new CustomStringCallBack<String>(SubmitExamineResultActivity.this, Boolean.TRUE) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String message, String code) {
                        if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 9136, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 9136, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showCenterToast(message);
                    }

                    @Override
                    public void onDataReceived(String data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 9135, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 9135, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        // On success it behaves the same as the safety submit: a toast, RESULT_OK
                        // to the caller, then close.
                        showCenterToast("添加成功");
                        setResult(RESULT_OK);
                        SubmitExamineResultActivity.this.finish();
                    }
                });
    }
}
