/*
 * Lets the user record one income or expense ledger entry for a project: an amount, a date, an
 * optional remark and photo attachments, with fundType (0 for income, anything else for expense)
 * choosing the labels and the amount's sign. Photos arrive either as a broadcast from the picker
 * started by CameraImageHelper or through onActivityResult after a camera capture, and both paths
 * end in addPhotos, which appends them to the adapter. On confirm, the inputs are validated and
 * submitForm collects every local image path after the add button. It compresses them
 * asynchronously, and once every file has come back, submitRecord posts a multipart request and
 * closes the screen on success. Each input change recolours the confirm text through
 * updateConfirmColor.
 */
package com.valsario.jianyitong.ui.index.document.newCapital;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.log.SelectImgAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.guarantee.GmFileSizeBean;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CameraImageHelper;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class NewAddExpenditureActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_leftTile)
    TextView tvLeftTile;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_rightTile)
    TextView tvRightTile;
    @BindView(R.id.inventoryImproving)
    EditText inventoryImproving;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.moneyForDetails)
    ContainsEmojiEditText moneyForDetails;
    @BindView(R.id.addPhoto)
    TextView addPhoto;
    @BindView(R.id.moneydate)
    TextView moneydate;//收入或者支出的时间
    @BindView(R.id.moneyType)
    TextView moneyType;
    @BindView(R.id.tvSelectDate)
    TextView selectDate;
    private DatePickerDialog2 datePicker;
    // 上传附件基础 -------------------------------------------------------
    private List<File> compressedFiles = new Vector<File>();
    private boolean compressing;
    /**
     * Server ids of removed images; local images carry id 0 and are not recorded.
     */
    private ArrayList<Integer> deletedIds = new ArrayList<>();
    private BroadcastReceiver photoReceiver;
    private SelectImgAdapter imgAdapter;
    /**
     * Cached before compression starts so the asynchronous callback in compressPhotos can pass
     * them to submitRecord.
     */
    private double amount;
    private String remark;
    private int fundType;
    private long projectId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_expenditure_dialog);
        // Views must be bound before the init steps below touch them; initPhotoGrid creates
        // imgAdapter, which the watcher and receiver later read.
        ButterKnife.bind(this);

        readExtras();
        setupAmountWatcher();
        initPhotoGrid();
        registerPhotoReceiver();
    }

    /**
     * Reads launch extras: a missing projectId becomes -1 and a missing type becomes 0, so the
     * screen then behaves as an income entry. The confirm text starts grey because nothing is
     * filled in yet.
     */
    public void readExtras() {
        projectId = getIntent().getLongExtra("projectId", -1);
        fundType = getIntent().getIntExtra("type", 0);
        tvTitleName.setText(fundType == 0 ? "新增收入台账" : "新增支出台账");
        moneyType.setText(fundType == 0 ? "收入金额" : "支出金额");
        moneydate.setText(fundType == 0 ? "收入时间" : "支出时间");
        tvRightTile.setTextColor(getResources().getColor(R.color.black_trans_43));
    }

    private void setupAmountWatcher() {
        inventoryImproving.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Subtracts one because the adapter's first item is always the add button, not a
                // photo.
                updateConfirmColor(NewAddExpenditureActivity.this, s.toString(), imgAdapter.getData().size() - 1);
            }
        });
    }

    private void initPhotoGrid() {
        List<GmSelectImgBean> imgList = new ArrayList<>();
        // This placeholder is always item 0; submitForm skips index 0 and the photo counts
        // subtract one because of it.
        GmSelectImgBean addButton = new GmSelectImgBean(1, R.drawable.icon_add);
        imgList.add(addButton);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imgAdapter = new SelectImgAdapter(imgList);
        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click is treated as a delete request for that image.
                if (adapter instanceof SelectImgAdapter) {
                    List<GmSelectImgBean> imgList = imgAdapter.getData();
                    // Only images that already have a server id, i.e. nonzero, are tracked for
                    // deletion.
                    if (imgList.get(position).getId() != 0) {
                        deletedIds.add(imgList.get(position).getId());
                    }
                    imgAdapter.remove(position);
                    // Recounts after removal so the confirm colour turns grey again when the last
                    // photo is gone.
                    updateConfirmColor(NewAddExpenditureActivity.this, inventoryImproving.getText().toString().trim(), imgAdapter.getData().size() - 1);
                }
            }
        });
        recyclerView.setAdapter(imgAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }


    @OnClick({R.id.tv_leftTile, R.id.tv_rightTile, R.id.tvSelectDate, R.id.moneyForDetails, R.id.addPhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_leftTile:
                finish();
                break;
            // Checks run in order and stop at the first failure: empty amount, an amount that does
            // not parse to a nonzero number, then an empty date. The button colour does not gate
            // this branch; the click is handled
            // whatever colour it shows.
            case R.id.tv_rightTile:
                if (TextUtils.isEmpty(inventoryImproving.getText().toString().trim())) {
                    showShortToast(fundType == 0 ? "请输入收入金额" : "请输入支出金额");
                    return;
                }
                if (parseAmount(inventoryImproving.getText().toString().trim()) == 0) {
                    showShortToast(fundType == 0 ? "请正确输入收入金额" : "请正确输入支出金额");
                    return;
                }
                if (TextUtils.isEmpty(selectDate.getText().toString().trim())) {
                    showShortToast(fundType == 0 ? "请输入收入时间" : "请输入支出时间");
                    return;
                }
                // Parses the untrimmed text, while the checks above used the trimmed value.
                amount = Double.valueOf(inventoryImproving.getText().toString());
                remark = moneyForDetails.getText().toString();
                submitForm();
                break;
            case R.id.tvSelectDate:
                showDatePicker();
                break;
            case R.id.addPhoto:
                // The action string passed here must match the IntentFilter in
                // registerPhotoReceiver, or the chosen photos never reach addPhotos. The camera
                // uri is kept on the adapter so onActivityResult can rebuild the file path.
                CameraImageHelper.showImagePickerDialog(this, 8, "com.valsario.jianyitong.StayFileApprovalActivity", new CameraImageHelper.ImageUriCallback() {
                    @Override
                    public void onUriReady(Uri uri) {
                        imgAdapter.setImageUri(uri);
                    }
                });
                break;
        }
    }

    private void showDatePicker() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String nowDate = simpleDateFormat.format(new Date());

        // Created once and reused; the upper bound is today's date as of the first opening, not of
        // later openings.
        if (datePicker == null) {
            datePicker = new DatePickerDialog2(this, new DatePickerDialog2.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String dateDesc) {
                    selectDate.setText(dateDesc);
                    updateConfirmColor(NewAddExpenditureActivity.this, inventoryImproving.getText().toString().trim(), imgAdapter.getData().size() - 1);
                }
            }, "1980-01-01", nowDate);
            datePicker.setCyclic(false);
        }
        // Opens on the date already chosen, or on today if none has been picked yet.
        datePicker.show(!CommonUtils.isEmptyString(selectDate.getText().toString()) ? selectDate.getText().toString() : nowDate);
    }

    private void submitForm() {
        if (compressing) {
            return;
        }
        compressedFiles = new Vector<File>();

        List<File> compressedPhotos = new Vector<>();
        List<String> selectedPhotosPath = new Vector<>();
        List<GmSelectImgBean> imgDatas = imgAdapter.getData();
        // Index 0 is the add button; paths starting with "http" are treated as already uploaded
        // and are not compressed.
        for (int i = 0; i < imgDatas.size(); i++) {
            //除去+号
            if (i != 0) {
                if (!imgDatas.get(i).getImgPath().startsWith("http")) {
                    //压缩新上传的图片
                    selectedPhotosPath.add(imgDatas.get(i).getImgPath());
                }
            }
        }
        // With no new local photos, an empty list goes straight to submitRecord, which rejects it
        // with the attachment prompt, so a submit needs at least one newly chosen photo.
        if (selectedPhotosPath.size() > 0) {
            // compressPhotos returns outFiles itself, so compressedPhotos ends up referring to the
            // same files that the callback fills.
            compressing = true;
            compressedPhotos.addAll(compressPhotos(selectedPhotosPath, compressedFiles));
        } else {
            submitRecord(amount, remark, new ArrayList<>());
        }
    }


    /**
     * 选择的照片 全部压缩完毕之后， 再上传
     */
    private List<File> compressPhotos(List<String> selectedPhotos, List<File> outFiles) {

        // Submission happens inside the per-file callback rather than after this chain, so the
        // method returns before the upload is sent.
        Luban.with(NewAddExpenditureActivity.this)
                .ignoreBy(100)
                .load(selectedPhotos) // 加载要压缩的图片
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        outFiles.add(file);
                        // Fires submitRecord only when the number of compressed files equals the
                        // number of requested paths; e.g. with 3 paths, the third callback
                        // triggers the upload. If any file reports an error, the counts never
                        // match and nothing is submitted.
                        if (selectedPhotos.size() == outFiles.size()) {
                            compressing = false;
                            submitRecord(amount, remark, outFiles);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        compressing = false;
                        showPromptToast("图片压缩出错");
                    }
                }).launch();
        return outFiles;
    }

    private void registerPhotoReceiver() {
        photoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Expects a serializable list of path strings; each becomes a bean with the size
                // flag set to false.
                List<String> selectedPhotos = (List<String>) intent.getSerializableExtra("KEY_PHOTO_DATA");
                List<GmFileSizeBean> fileSizeBeans = new ArrayList<>();
                for (String path : selectedPhotos) {
                    GmFileSizeBean bean = new GmFileSizeBean(path, false);
                    fileSizeBeans.add(bean);
                }
                addPhotos(fileSizeBeans);
            }
        };

        IntentFilter intentFilter = new IntentFilter("com.valsario.jianyitong.StayFileApprovalActivity");
        // From API 33 a receiver registered at runtime must declare whether it is exported; here
        // only broadcasts from inside the app are accepted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(photoReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(photoReceiver, intentFilter);
        }
    }

    private void addPhotos(List<GmFileSizeBean> fileSizeBeans) {
        List<GmSelectImgBean> newSelectedPhotos = new ArrayList<>();
        int photoPickerMaxNum = 8;

        // The picker cap is 8 photos and the adapter also holds the add button, so e.g. with 3
        // photos present (4 items) room is left for 5 more.
        int remainingSize = photoPickerMaxNum + 1 - imgAdapter.getItemCount();
        Observable<GmFileSizeBean> observable = Observable.fromIterable(fileSizeBeans)
                .take(remainingSize);
        observable.subscribe(new SimpleObserver<GmFileSizeBean>() {
            @Override
            public void onNext(GmFileSizeBean gmFileSizeBean) {
                // Type 2 marks a photo entry, compared with type 1 for the add button created in
                // initPhotoGrid.
                GmSelectImgBean addButton = new GmSelectImgBean(2,
                        gmFileSizeBean.getPath(), gmFileSizeBean.isIfGreaterThan30MB());
                addButton.setId(gmFileSizeBean.getPicId());
                newSelectedPhotos.add(addButton);

                if (newSelectedPhotos.size() != 0) {
                    addPhoto.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // Unlike the other callers this passes the full data size without subtracting the
                // add button.
                updateConfirmColor(NewAddExpenditureActivity.this, inventoryImproving.getText().toString().trim(), imgAdapter.getData().size());

            }
        });
        imgAdapter.addData(newSelectedPhotos);
    }

    /**
     * 提交表单
     */
    private void submitRecord(double amount, String remark, List<File> files) {
        // An empty list ends the submit here with a prompt, so the null check below is only
        // reached with files present.
        if (files.size() == 0) {
            showShortToast("请上传附件");
            return;
        }
        HttpParams params = new HttpParams();
        //压缩后的file
        if (files != null && files.size() > 0) {
            params.putFileParams("relativePicFiles", files);
        }
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        // Expenses are sent as a negative fundAmount; e.g. an entry of 50 with fundType 1 is
        // posted as -50.
        if (fundType == 0) {
            params.put("fundAmount", amount);
        } else {
            params.put("fundAmount", -amount);
        }
        // Sends the date text exactly as the picker produced it.
        params.put("occurDate", selectDate.getText().toString());

        // projectId goes both into the URL and as a form field. Tagging with this activity lets
        // OkGo requests be matched to it by tag.
        OkGo.<BaseResultModel>post(ApiUrls.getProjectFundAddUrl(projectId))
                .tag(this)
                .params("projectId", projectId)
                .params(params)
                .execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
                    @Override
                    public void showError(String message, String stage) {
                        showShortToast(message);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseResultModel result) {
                        showShortToast("添加成功!");
                        // RESULT_OK tells the launching screen an entry was added.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String photosPath = null;
        List<GmFileSizeBean> fileSizeBeans = new ArrayList<>();
        // Only a successful camera capture is handled; other request codes and cancelled results
        // are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 12346:
                    // From API 24 the path is rebuilt from the public Pictures directory plus the
                    // uri's last segment instead of reading the path from the uri directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        photosPath = file.getPath() + "/" + imgAdapter.getImageUri().getLastPathSegment();
                    } else {
                        photosPath = imgAdapter.getImageUri().getPath();
                    }
                    GmFileSizeBean bean = new GmFileSizeBean(photosPath, false);
                    fileSizeBeans.add(bean);
                    addPhotos(fileSizeBeans);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerPhotoReceiver in onCreate; the receiver must be unregistered exactly
        // once, here.
        unregisterReceiver(photoReceiver);
    }

    /**
     * Turns blue only when the amount and the date are both non-empty and picCount is nonzero;
     * otherwise grey. It changes only the colour and does not block clicks.
     */
    private void setConfirmButtonColor(String money, int picCount) {

        if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(selectDate.getText().toString().trim()) && picCount != 0) {
            tvRightTile.setTextColor(getResources().getColor(R.color.blue_500));//蓝色
        } else {
            tvRightTile.setTextColor(getResources().getColor(R.color.black_trans_43));//灰色
        }
    }

    /**
     * Static helper that takes the activity explicitly so anonymous listeners can call it through
     * NewAddExpenditureActivity.this.
     */
    private static void updateConfirmColor(NewAddExpenditureActivity activity, String inventoryNum, int picCount) {
        activity.setConfirmButtonColor(inventoryNum, picCount);
    }

    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
