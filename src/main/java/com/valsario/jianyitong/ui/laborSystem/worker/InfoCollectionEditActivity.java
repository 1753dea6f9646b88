/*
 * Edits a worker's information-collection record: bank card number, bank account details,
 * emergency contact and one portrait photo. The screen opens either empty or filled from a
 * serialized record in the intent, and the SelectPage extra decides whether submitting creates a
 * record or updates one. A camera screen captures the bank card, an OCR call fills the card number
 * and bank name, and the photo grid supplies the portrait file. The submit button is enabled only
 * while all seven text fields are non-empty; validateAndSubmit then trims, checks and posts the
 * values as a multipart request, and leaving with edits asks for confirmation.
 */
package com.valsario.jianyitong.ui.laborSystem.worker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ContractorApi;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_1;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.laborSystem.InformationAcquisition;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.create.info.InfoDictionaries;
import com.valsario.jianyitong.ui.laborSystem.MainLauncher;
import com.valsario.jianyitong.ui.me.authentication.idcardfiles.IdCardImageFiles;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.view.SelectImgGridView;
import com.valsario.jianyitong.view.TitleView;

import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function7;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Listens to the photo grid through onSelectionChanged, so each new portrait choice replaces
 * portraitFiles and portraitPaths.
 */
public class InfoCollectionEditActivity extends BaseFragmentActivity implements SelectImgGridView.OnSelectionChangedListener {
    /**
     * Each method below first asks PatchProxy whether a patch held through this field covers it;
     * if so the call is dispatched there and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 信息采集新建：发起信息采集
     */
    public static final int TYPE_FIRST = 1;
    /**
     * 信息采集修改：内容采集
     */
    public static final int TYPE_SECOND = 2;

    /**
     * Request code for the bank card camera; onActivityResult uses it to tell that result apart
     * from the results it forwards to the photo grid.
     */
    private static final int REQUEST_CODE_BANKCARD = 102;

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.btn_upload_bankcard)
    RelativeLayout btnUploadBankcard;

    @BindView(R.id.tv_no_photos)
    TextView tvNoPhotos;

    @BindView(R.id.iv_yes_photos)
    ImageView ivYesPhotos;

    @BindView(R.id.et_bankcardNum)
    EditText etBankcardNum;

    /**
     * Holds the value sent as bankAccountName and receives the OCR bank name; tvAccountName below
     * holds the value sent as bankName.
     */
    @BindView(R.id.tv_account_bank)
    TextView tvAccountBank;

    @BindView(R.id.tv_account_name)
    EditText tvAccountName;

    @BindView(R.id.tv_account_outlets)
    EditText tvAccountOutlets;

    @BindView(R.id.et_emergency_contact)
    EditText etEmergencyContact;

    @BindView(R.id.et_emergency_phone)
    EditText etEmergencyPhone;

    @BindView(R.id.tv_emergency_relationship)
    TextView tvEmergencyRelationship;

    @BindView(R.id.layout_relationship)
    RelativeLayout layoutRelationship;

    @BindView(R.id.sig_upload_photos)
    SelectImgGridView sigUploadPhotos;

    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    /**
     * Built once, on first use, by showExitConfirm and reused on later exits.
     */
    private StandardDialog_A_1 exitDialog;
    private StandardBottomDialog2 relationshipDialog;
    /**
     * Record from the intent, or null for a new collection; submitUpdate and the TYPE_SECOND
     * branch of checkUnsavedAndExit read it and expect it to be present.
     */
    private InformationAcquisition acquisition;
    /**
     * selectImgGridView data sources
     */
    private List<String> portraitPaths = new ArrayList<>();

    /**
     * Relationship code 1 to 5 from parseRelationship or the record; 0 means none chosen and
     * blocks submit.
     */
    private int emergencyRelationship = 0;
    /**
     * Label shown in the relationship view, passed to the dialog as its current choice.
     */
    private String emergencyRelationshipLabel;

    /**
     * Trimmed snapshots taken by validateAndSubmit just before posting; the submit methods read
     * these rather than the views.
     */
    private String bankCardNumber;
    private String bankAccountName;
    private String bankName;
    private String bankAddress;
    private String emergencyName;
    private String emergencyPhone;
    /**
     * Holds at most one file, the card photo from the last successful OCR; it stays empty when the
     * card picture was only loaded from the record.
     */
    private List<File> bankCardFiles =  new ArrayList<>();
    /**
     * Files from the grid's last selection, replaced as a whole in onSelectionChanged.
     */
    private List<File> portraitFiles = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13374, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13374, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_collection_edit);
        // Binding must come before the setup calls, which all touch the bound views.
        ButterKnife.bind(this);

        setupSubmitButtonState();
        setupTitleView();
        // Filling the form before setupPhotoGrid lets the grid start with the record's portrait
        // URL already in portraitPaths.
        fillFormFromIntent();
        setupPhotoGrid();
    }

    @OnClick({R.id.btn_submit, R.id.btn_upload_bankcard, R.id.layout_relationship})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13381, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13381, new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = view.getId();
        if (id == R.id.btn_submit) {//提交按钮
            validateAndSubmit();
        } else if (id == R.id.btn_upload_bankcard) {//银行卡拍照识别
            // The camera writes its photo to the front image file, and onActivityResult later
            // reads that same path, so both sides must use IdCardImageFiles.getFrontImageFile.
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("outputFilePath",
                    IdCardImageFiles.getFrontImageFile(this).getAbsolutePath());
            // contentType bankCard puts the OCR camera screen into its bank card mode.
            intent.putExtra("contentType", "bankCard");
            startActivityForResult(intent, REQUEST_CODE_BANKCARD);
        } else if (id == R.id.layout_relationship) {
            // A new dialog is built on each tap, listing the relationship values with the current
            // label as its selection.
            relationshipDialog = new StandardBottomDialog2(this, "紧急联系人关系",
                    InfoDictionaries.getValues(InfoDictionaries.RELATIONSHIPS),
                    emergencyRelationshipLabel, new StandardBottomDialog2.OnBottomButtonListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(boolean isConfirm, boolean isCancel, String itemLabel) {
                    if (PatchProxy.isSupport(new Object[]{isConfirm, isCancel, itemLabel}, this, changeQuickRedirect, false, 13399, new Class[]{boolean.class, boolean.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{isConfirm, isCancel, itemLabel}, this, changeQuickRedirect, false, 13399, new Class[]{boolean.class, boolean.class, String.class}, Void.TYPE);
                        return;
                    }
                    // Every result updates the stored label, the shown text and the numeric code;
                    // for example choosing 朋友 stores code 3, while a label parseRelationship does
                    // not know stores 0, which validateAndSubmit later rejects.
                    emergencyRelationshipLabel = itemLabel;
                    tvEmergencyRelationship.setText(emergencyRelationshipLabel);
                    emergencyRelationship = parseRelationship(itemLabel);
                }
            });
            relationshipDialog.show();
        }
    }


    /**
     * 全都不空，才可进行下一步
     *
     * @param inputs CharSequence
     * @return status
     */
    public boolean allNotEmpty(CharSequence... inputs) {
        if (PatchProxy.isSupport(new Object[]{inputs}, this, changeQuickRedirect, false, 13376, new Class[]{CharSequence[].class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{inputs}, this, changeQuickRedirect, false, 13376, new Class[]{CharSequence[].class}, Boolean.TYPE);
        }
        // Checks raw text without trimming, so a field holding only spaces counts as filled here
        // even though validateAndSubmit rejects it after trimming; with no arguments the loop
        // never runs and the result is true.
        for (CharSequence input : inputs) {
            if (input.toString().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 所有输入都不为空时才启用提交按钮
     */
    private void setupSubmitButtonState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13375, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13375, null, Void.TYPE);
            return;
        }
        // The seven views are the same ones validateAndSubmit reads, and the callback below is
        // given seven values, one named for each of them.
        Observable.combineLatest(
                RxTextView.textChanges(etBankcardNum),
                RxTextView.textChanges(tvAccountBank),
                RxTextView.textChanges(tvAccountName),
                RxTextView.textChanges(tvAccountOutlets),
                RxTextView.textChanges(etEmergencyContact),
                RxTextView.textChanges(etEmergencyPhone),
                RxTextView.textChanges(tvEmergencyRelationship),
                new Function7<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Reduces the seven values to one flag through allNotEmpty, which is true only
                    // when none of them is empty.
                    @Override
                    public Boolean apply(CharSequence bankCardNumber, CharSequence bankName, CharSequence bankAccount, CharSequence bankAddress,
                                     CharSequence emergencyName, CharSequence emergencyPhone, CharSequence emergencyRelationship
                    ) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{bankCardNumber, bankName, bankAccount, bankAddress, emergencyName, emergencyPhone, emergencyRelationship}, this, changeQuickRedirect, false, 13395, new Class[]{CharSequence.class, CharSequence.class, CharSequence.class, CharSequence.class, CharSequence.class, CharSequence.class, CharSequence.class}, Boolean.class)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{bankCardNumber, bankName, bankAccount, bankAddress, emergencyName, emergencyPhone, emergencyRelationship}, this, changeQuickRedirect, false, 13395, new Class[]{CharSequence.class, CharSequence.class, CharSequence.class, CharSequence.class, CharSequence.class, CharSequence.class, CharSequence.class}, Boolean.class);
                        }
                        return allNotEmpty(
                                bankCardNumber,
                                bankName,
                                bankAccount,
                                bankAddress,
                                emergencyName,
                                emergencyPhone,
                                emergencyRelationship
                        );
                    }
                }

        ).subscribe(new SimpleObserver<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNext(Boolean enabled) {
                if (PatchProxy.isSupport(new Object[]{enabled}, this, changeQuickRedirect, false, 13397, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{enabled}, this, changeQuickRedirect, false, 13397, new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                // True enables the button with the green background, false disables it with the
                // gray one.
                if (enabled) {
                    btnSubmit.setBackgroundResource(R.color.green_202);
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setBackgroundResource(R.color.gray_235);
                    btnSubmit.setEnabled(false);
                }
            }
        });
    }

    /**
     * setup title view
     */
    private void setupTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13379, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13379, null, Void.TYPE);
            return;
        }
        titleView.setTitleWithIcons("信息采集",
                R.drawable.ic_back_blank,
                R.drawable.titile_navbar_close,
                view -> onBackClick(view),
                view -> onCloseClick(view));
    }

    /**
     * fill form from intent's extra data
     */
    private void fillFormFromIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13377, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13377, null, Void.TYPE);
            return;
        }
        // A null extra leaves every field empty, which is the new-collection case.
        acquisition = (InformationAcquisition) getIntent().getSerializableExtra("InformationAcquisition");
        if (acquisition != null) {
            // Exactly one of the placeholder text and the image is visible, chosen by whether the
            // record has a card picture.
            tvNoPhotos.setVisibility(acquisition.getBankCardNumberPicture() == null ? View.VISIBLE : View.GONE);
            ivYesPhotos.setVisibility(acquisition.getBankCardNumberPicture() == null ? View.GONE : View.VISIBLE);
            if (acquisition.getBankCardNumberPicture() != null) {
                // ic_request_error is shown in place of the card image if the remote picture fails
                // to load.
                GlideImageLoader.loadWithError(this, ivYesPhotos, acquisition.getBankCardNumberPicture().getAttachmentUrl(), R.drawable.ic_request_error);
            }
            etBankcardNum.setText(acquisition.getInformationAcquisition().getBankCardNumber());
            // The record's bankAccountName goes to tvAccountBank and its bankName to
            // tvAccountName, the same pairing validateAndSubmit uses when reading them back.
            tvAccountBank.setText(acquisition.getInformationAcquisition().getBankAccountName());
            tvAccountName.setText(acquisition.getInformationAcquisition().getBankName());
            tvAccountOutlets.setText(acquisition.getInformationAcquisition().getBankAddress());
            etEmergencyContact.setText(acquisition.getInformationAcquisition().getEmergencyName());
            etEmergencyPhone.setText(acquisition.getInformationAcquisition().getEmergencyPhone());
            // An unknown code shows "-", so for a record with code 0 the relationship view is
            // non-empty while emergencyRelationship stays 0.
            tvEmergencyRelationship.setText(getRelationshipLabel(acquisition.getInformationAcquisition().getEmergencyRelationship()));
            this.emergencyRelationship = acquisition.getInformationAcquisition().getEmergencyRelationship();
            // Copying the shown text keeps the dialog's preselected label in step with the view.
            this.emergencyRelationshipLabel = tvEmergencyRelationship.getText().toString();
            if (acquisition.getPortraitPicture() != null) {
                if (portraitPaths != null) {
                    portraitPaths.clear();
                }
                // Only the remote URL is stored; portraitFiles stays empty until the user picks a
                // new photo.
                portraitPaths.add(acquisition.getPortraitPicture().getAttachmentUrl());
            }
        }
        setupSubmitButtonState();
    }

    /**
     * 根据文件返回信息补充
     *
     * @param path 拍照文件路径
     */
    private void recognizeBankCardImage(final String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, 13388, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{path}, this, changeQuickRedirect, false, 13388, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The image file at path is sent to the OCR service asynchronously, and the form changes
        // only inside the callbacks.
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(path));
        OCR.getInstance(this).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(BankCardResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 13406, new Class[]{BankCardResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 13406, new Class[]{BankCardResult.class}, Void.TYPE);
                    return;
                }
                // A null result changes nothing. Otherwise the recognized number and bank name
                // overwrite what was typed, the photo is previewed from the local path, and
                // bankCardFiles is reset to hold just this file.
                if (result != null) {
                    etBankcardNum.setText(result.getBankCardNumber());
                    tvAccountBank.setText(result.getBankName());
                    GlideImageLoader.loadWithDiskCache(getApplicationContext(), ivYesPhotos, path, R.drawable.ic_request_error);
                    if (bankCardFiles.size() != 0) {
                        bankCardFiles.clear();
                    }
                    bankCardFiles.add(new File(path));
                    tvNoPhotos.setVisibility(View.GONE);
                    ivYesPhotos.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(OCRError error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 13407, new Class[]{OCRError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{error}, this, changeQuickRedirect, false, 13407, new Class[]{OCRError.class}, Void.TYPE);
                    return;
                }
                // On failure the fields and any earlier card file are kept; only a toast is shown.
                showPromptToast("未识别到银行卡号！");
            }
        });
    }

    /**
     * selectImgGridView setup
     */
    private void setupPhotoGrid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13380, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13380, null, Void.TYPE);
            return;
        }
        // Limits the selection to one photo, matching onSelectionChanged, which keeps only the
        // latest selection.
        sigUploadPhotos.setSelectImgMaxCount(1);
        sigUploadPhotos.setupGridWithLayoutLimit(17, portraitPaths, R.layout.item_grid_add_collection_edit, true);
        // Registering this activity routes selection changes to onSelectionChanged.
        sigUploadPhotos.setListener(this);
        sigUploadPhotos.initPicker();
    }

    /**
     * validate inputs and submit based on page type
     */
    private void validateAndSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13382, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13382, null, Void.TYPE);
            return;
        }
        emergencyName = etEmergencyContact.getText().toString().trim();
        emergencyPhone = etEmergencyPhone.getText().toString().trim();
        bankAccountName = tvAccountBank.getText().toString().trim();
        bankName = tvAccountName.getText().toString().trim();
        // Inner spaces are removed from the card number as well, so "6222 0000 1234" becomes
        // "622200001234".
        bankCardNumber = etBankcardNum.getText().toString().trim().replace(" ", "");
        bankAddress = tvAccountOutlets.getText().toString().trim();
        // Fields are checked in form order and the first empty one stops with its own toast, so
        // only one message shows per tap.
        if (TextUtils.isEmpty(bankCardNumber)) {
            showPromptToast("请输入银行账号！");
            return;
        }
        if (TextUtils.isEmpty(bankAccountName)) {
            showPromptToast("请输入银行开户行！");
            return;
        }
        if (TextUtils.isEmpty(bankName)) {
            showPromptToast("请输入银行开户名！");
            return;
        }
        if (TextUtils.isEmpty(bankAddress)) {
            showPromptToast("请输入银行开户网点！");
            return;
        }
        if (TextUtils.isEmpty(emergencyName)) {
            showPromptToast("请输入紧急联系人！");
            return;
        }
        if (TextUtils.isEmpty(emergencyPhone)) {
            showPromptToast("请输入紧急联系人电话！");
            return;
        }
        // The relationship is checked by its code, not the shown text, so a record whose code was
        // 0 and shows "-" is still rejected here.
        if (emergencyRelationship == 0) {
            showPromptToast("请输入紧急联系人关系！");
            return;
        }
        // Only SelectPage equal to TYPE_FIRST creates; a missing extra reads as 0 and goes to
        // update.
        if (this.getIntent().getIntExtra("SelectPage",0) == TYPE_FIRST) {
            submitCreate();
        } else {
            submitUpdate();
        }
    }

    /**
     * 信息采集：新建（发起采集）
     */
    private void submitCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13383, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13383, null, Void.TYPE);
            return;
        }
        // Posts the seven snapshot values plus the logged-in user's id as form parameters to the
        // save endpoint.
        PostRequest postRequest = (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ContractorApi.saveInformationAcquisitionUrl).tag(this)).params("userId", getLoginInfo().getmUserInfo().getUserId())).params("emergencyName", emergencyName)).params("emergencyPhone", emergencyPhone)).params("emergencyRelationship", emergencyRelationship)).params("bankAccountName", bankAccountName)).params("bankName", bankName)).params("bankCardNumber", bankCardNumber)).params("bankAddress", bankAddress);
        // Both file lists are attached without a size check; they hold the OCR card photo and the
        // grid selection when there are any.
        postRequest.addFileParams("bankCardNumberPicture", bankCardFiles);
        postRequest.addFileParams("portraitPicture", portraitFiles);
        postRequest.execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13401, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13401, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Only the msg argument is shown in the toast.
                showPromptToast(msg);
            }

            @Override
            public void onDataReceived(BaseResultModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 13400, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 13400, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                // Success shows a toast and closes the screen.
                showInfoToast("信息采集完成！");
                finish();
            }
        });

    }

    /**
     * 信息采集：修改
     */
    private void submitUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13384, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13384, null, Void.TYPE);
            return;
        }
        // Same parameters as submitCreate, sent to the update endpoint; pictures are added below
        // only when they were replaced.
        PostRequest postRequest = (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ContractorApi.updateInformationAcquisitionUrl).tag(this)).params("userId", getLoginInfo().getmUserInfo().getUserId())).params("emergencyName", emergencyName)).params("emergencyPhone", emergencyPhone)).params("emergencyRelationship", emergencyRelationship)).params("bankAccountName", bankAccountName)).params("bankName", bankName)).params("bankCardNumber", bankCardNumber)).params("bankAddress", bankAddress);
        // bankCardFiles is non-empty only after an OCR success on this screen; the new photo is
        // then sent and the record's old card picture id is sent for deletion.
        if (bankCardFiles.size() != 0) {
            // A file whose string form starts with "http:" is treated as already on the server and
            // is not uploaded.
            if (!bankCardFiles.get(0).toString().startsWith("http:")) {
                postRequest.addFileParams("bankCardNumberPicture", bankCardFiles);
            }
            // The old card picture id is added only when the record had a card picture.
            if (acquisition.getBankCardNumberPicture() != null) {
                postRequest.params("delBankCardNumberPictureId", acquisition.getBankCardNumberPicture().getAttachmentId());
            }
        }
        // Example: after loading, portraitPaths holds the record's "http:" URL and no portrait is
        // sent; after a new pick it holds the selection's string form, so portraitFiles is
        // uploaded and the old portrait id is sent for deletion.
        if (portraitPaths.size() != 0 && !portraitPaths.get(0).startsWith("http:")) {
            postRequest.addFileParams("portraitPicture", portraitFiles);
            if (acquisition.getPortraitPicture() != null) {
                postRequest.params("delPortraitPictureId", acquisition.getPortraitPicture().getAttachmentId());
            }
        }
        postRequest.execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13404, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13404, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showPromptToast(msg);
            }

            @Override
            public void onDataReceived(BaseResultModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 13403, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 13403, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                showInfoToast("修改成功！");
                finish();
            }
        });
    }

    /**
     * called when photos selection changes in grid (max 1)
     *
     * @param sList list of selected files
     */
    @Override
    public void onSelectionChanged(List<File> sList) {
        if (PatchProxy.isSupport(new Object[]{sList}, this, changeQuickRedirect, false, 13386, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{sList}, this, changeQuickRedirect, false, 13386, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The previous list is cleared before the new one is taken, so at most one selection is
        // held.
        if (portraitFiles.size() != 0) {
            portraitFiles.clear();
        }
        if (portraitPaths.size() != 0) {
            portraitPaths.clear();
        }
        // portraitFiles now refers to the grid's own list rather than a copy.
        portraitFiles = sList;
        // The whole list's string form becomes the single path entry; submitUpdate only checks
        // whether it starts with "http:".
        portraitPaths.add(sList.toString());
    }

    /**
     * 根据关系返回对应的整数
     *
     * @param label 关系名称
     * @return 关系编号
     */
    private int parseRelationship(String label) {
        if (PatchProxy.isSupport(new Object[]{label}, this, changeQuickRedirect, false, 13378, new Class[]{String.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{label}, this, changeQuickRedirect, false, 13378, new Class[]{String.class}, Integer.TYPE);
        }
        // Maps the five labels to codes 1 to 5 in the order 父母, 配偶, 朋友, 亲戚, 其他;
        // getRelationshipLabel is the inverse, and the two must change together.
        if (label.equals("父母")) {
            return 1;
        }
        if (label.equals("配偶")) {
            return 2;
        }
        if (label.equals("朋友")) {
            return 3;
        }
        if (label.equals("亲戚")) {
            return 4;
        }
        if (label.equals("其他")) {
            return 5;
        }
        // Any other label, including "-", maps to 0, the value validateAndSubmit treats as unset.
        return 0; // 默认值
    }

    /**
     * show dialog if edited but not saved
     */
    private void showExitConfirm() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13391, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13391, null, Void.TYPE);
            return;
        }
        // Created lazily, so repeated exits reuse one dialog and one listener.
        if (exitDialog == null) {
            exitDialog = new StandardDialog_A_1(this);
            exitDialog.setMessageText("正在编辑确认退出？");
            exitDialog.setMainText("退出");
            exitDialog.setSecondText("取消");
            exitDialog.setListener(new DialogActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDismiss() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13410, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13410, null, Void.TYPE);
                        return;
                    }
                    // onDismiss finishes the activity just as the main button does.
                    finish();
                }

                @Override
                public void onSecondClick(View view) {

                }

                @Override
                public void onMainClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13409, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13409, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    finish();
                }
            });
        }
        exitDialog.show();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13390, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13390, null, Void.TYPE);
            return;
        }
        // Runs the same unsaved-changes check used by the title back icon, which finishes the
        // screen itself when leaving is allowed.
        checkUnsavedAndExit();
    }

    /**
     * onBackClick
     *
     * @param v View
     */
    private void onBackClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13393, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13393, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The title back icon goes through the unsaved-changes check before leaving.
        checkUnsavedAndExit();
    }

    /**
     * onCloseClick
     *
     * @param v View
     */
    private void onCloseClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13392, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13392, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The close icon skips the unsaved-changes check: it opens the main screen and finishes
        // this one directly.
        MainLauncher.startMainActivity(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13385, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13385, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        sigUploadPhotos.unregisterPhotoReceiver();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 13387, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 13387, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The grid gets every result first so its own picker requests are handled; the bank card
        // branch then checks its own request code.
        sigUploadPhotos.onActivityResult(requestCode, resultCode, data);
        // handle bank card OCR result
        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK && data != null) {
            // The photo is read from the fixed file the camera was told to write, not from data.
            String filePath = IdCardImageFiles.getFrontImageFile(this).getAbsolutePath();
            recognizeBankCardImage(filePath);
        }
    }

    /**
     * check whether has unsaved input and confirm exit
     */
    private void checkUnsavedAndExit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13389, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13389, null, Void.TYPE);
            return;
        }
        // In edit mode each field is compared with the record, the relationship by its label; for
        // example changing only the phone makes equeal5 false and opens the confirm dialog, while
        // restoring the original text lets the screen close directly.
        if (this.getIntent().getIntExtra("SelectPage", 0) == TYPE_SECOND) {
            // Comparisons use the raw view text, so added spaces count as a change; photos are
            // part of neither branch.
            boolean equeal = acquisition.getInformationAcquisition().getBankCardNumber().equals(etBankcardNum.getText().toString());
            boolean equeal1 = acquisition.getInformationAcquisition().getBankAccountName().equals(tvAccountBank.getText().toString());
            boolean equeal2 = acquisition.getInformationAcquisition().getBankName().equals(tvAccountName.getText().toString());
            boolean equeal3 = acquisition.getInformationAcquisition().getBankAddress().equals(tvAccountOutlets.getText().toString());
            boolean equeal4 = acquisition.getInformationAcquisition().getEmergencyName().equals(etEmergencyContact.getText().toString());
            boolean equeal5 = acquisition.getInformationAcquisition().getEmergencyPhone().equals(etEmergencyPhone.getText().toString());
            boolean equeal6 = getRelationshipLabel(acquisition.getInformationAcquisition().getEmergencyRelationship()).equals(tvEmergencyRelationship.getText().toString());
            if (equeal && equeal1 && equeal2 && equeal3 && equeal4 && equeal5 && equeal6) {
                finish();
            } else {
                showExitConfirm();
            }
        } else {
            // For a new collection the screen closes without asking only when all seven fields are
            // empty; any typed text brings up the confirm dialog.
            if (TextUtils.isEmpty(etBankcardNum.getText().toString()) && TextUtils.isEmpty(tvAccountBank.getText().toString()) && TextUtils.isEmpty(tvAccountName.getText().toString()) && TextUtils.isEmpty(tvAccountOutlets.getText().toString()) && TextUtils.isEmpty(etEmergencyContact.getText().toString()) && TextUtils.isEmpty(etEmergencyPhone.getText().toString()) && TextUtils.isEmpty(tvEmergencyRelationship.getText().toString())) {
                finish();
            } else {
                showExitConfirm();
            }
        }
    }

    /**
     * Inverse of parseRelationship for codes 1 to 5; any other code, including 0, shows "-".
     */
    private String getRelationshipLabel(int code) {
        if (code == 1) {
            return "父母";
        } else if (code == 2) {
            return "配偶";
        } else if (code == 3) {
            return "朋友";
        } else if (code == 4) {
            return "亲戚";
        } else if (code == 5) {
            return "其他";
        }
        return "-";
    }
}
