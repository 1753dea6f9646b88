/*
 * Runs the first step of adding a person to a site project: the user photographs both sides of an
 * ID card, each photo is read by Baidu OCR, and the results are gathered in one shared IcdInfo. A
 * tap on a card image opens the OCR camera with a fixed output file for that side.
 * onActivityResult then passes that file to recognizeIdCard, which shows the thumbnail at once and
 * fills icdInfo only when recognition succeeds. Confirm checks that both sides were recognized,
 * uploads the front image to the head-image check, and then opens
 * AuthenticationWorkInfoCommitActivity with icdInfo and the returned head URL. A separate button
 * opens the same screen for manual entry with no OCR data.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.authentication;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.IcdInfo;
import com.valsario.jianyitong.model.wisdomsite.IdCardHeadImgBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.camera.CameraPhotoActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.me.authentication.idcardfiles.IdCardImageFiles;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.StatusBarUtil;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：身份信息拍摄页面
 */
public class AuthenticationWorkInfoActivity extends BaseFragmentActivity {
    /**
     * Robust redirect holder. Every method below first asks PatchProxy whether a patch is
     * installed for it; if so, the patch runs in place of the body and the method returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both camera launches use this single request code. onActivityResult tells the front from the
     * back by the "contentType" extra, not by the code.
     */
    private static final int REQUEST_CODE_CAMERA = 101;

    /**
     * Read from the launching intent in initViews, where a missing extra becomes 0. It is
     * forwarded unchanged to the commit screen by both the confirm path and the manual path.
     */
    private int projectId;
    private String projectName;
    @BindView(R.id.mTitleView)
    TitleViewFormSearch mTitleView;
    @BindView(R.id.takeIcdFront)
    ImageView takeIcdFront;
    @BindView(R.id.takeIcdReverse)
    ImageView takeIcdReverse;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_manual_edit)
    TextView tvManualEdit;

    /**
     * Holds the OCR results for both sides and serves as the readiness check for confirm. Its
     * front and back files are set only inside a successful OCR callback, and the whole object is
     * passed to the commit screen as "serializable_data".
     */
    private IcdInfo icdInfo = new IcdInfo();
    /**
     * These record only whether a side's image view has already shown
     * CameraPhotoActivity.savedPicturePath. They have no effect on icdInfo or on the confirm
     * check.
     */
    private Boolean frontCaptured = false, backCaptured = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18728, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18728, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.wisdom_site_back));
        setContentView(R.layout.activity_authentication_work_info);
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick({R.id.takeIcdFront, R.id.takeIcdReverse, R.id.tv_confirm, R.id.tv_manual_edit})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18730, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18730, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The front and back cases have the same shape. If a saved picture path exists and this
        // side has not shown it yet, the first tap only displays that picture and sets the flag;
        // every later tap opens the camera. With no saved path, the camera opens straight away.
        switch (view.getId()) {
            case R.id.takeIcdFront: // 拍摄身份证正面
                if (CameraPhotoActivity.savedPicturePath != null) {
                    if (frontCaptured) {
                        openFrontCamera();
                    } else {
                        // This preview does not run OCR or set the side's file in icdInfo, so by
                        // itself it does not satisfy hasBothIdImages.
                        takeIcdFront.setImageURI(Uri.fromFile(new File(CameraPhotoActivity.savedPicturePath)));
                        frontCaptured = true;
                    }
                } else {
                    openFrontCamera();
                }
                break;
            case R.id.takeIcdReverse: // 拍摄身份证反面
                if (CameraPhotoActivity.savedPicturePath != null) {
                    if (backCaptured) {
                        openBackCamera();
                    } else {
                        takeIcdReverse.setImageURI(Uri.fromFile(new File(CameraPhotoActivity.savedPicturePath)));
                        backCaptured = true;
                    }
                } else {
                    openBackCamera();
                }
                break;
            case R.id.tv_confirm: // 确认
                // Only the front image is uploaded, although both sides must be recognized before
                // anything is sent.
                if (hasBothIdImages()) {
                    final List<File> files = new ArrayList<>();
                    files.add(icdInfo.getFrontImgFile());
                    // The front file goes out as multipart field "file". Both callbacks below end
                    // in proceedToCommit, so the commit screen opens whether the head check
                    // succeeds or fails.
                    OkGo.<IdCardHeadImgBean>post(ApiEndpoints.checkIdcardHeadUrl)
                            .addFileParams("file", files)
                            .execute(new CustomJsonCallBack<IdCardHeadImgBean>(this, true) {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onDataReceived(IdCardHeadImgBean data) {
                                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18742, new Class[]{Object.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18742, new Class[]{Object.class}, Void.TYPE);
                                        return;
                                    }
                                    handleHeadImgBean(data);
                                }

                                public void handleHeadImgBean(IdCardHeadImgBean data) {
                                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18740, new Class[]{IdCardHeadImgBean.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18740, new Class[]{IdCardHeadImgBean.class}, Void.TYPE);
                                        return;
                                    }
                                    // A successful check forwards the head image URL from the
                                    // response.
                                    AuthenticationWorkInfoActivity.proceedToCommit(AuthenticationWorkInfoActivity.this, data.getHeadUrl());
                                }

                                @Override
                                public void showError(String msg, String code) {
                                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 18741, new Class[]{String.class, String.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 18741, new Class[]{String.class, String.class}, Void.TYPE);
                                        return;
                                    }
                                    // A failed check still continues, with a null URL, so the
                                    // commit screen opens without the "head_img_url" extra.
                                    AuthenticationWorkInfoActivity.proceedToCommit(AuthenticationWorkInfoActivity.this, null);
                                }
                            });
                }
                break;
            // Manual entry sends the project data and "is_add" but no icdInfo, so the commit
            // screen opens without OCR results.
            case R.id.tv_manual_edit: // 手动输入
                Intent intent = new Intent(this, AuthenticationWorkInfoCommitActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("projectName", projectName);
                intent.putExtra("is_add", true);
                startActivity(intent);
                break;
        }
    }

    /**
     * The front is checked first, so when both sides are missing only the front prompt appears. A
     * side whose photo is on screen but whose OCR failed still counts as missing, because its file
     * is set only on OCR success.
     */
    private boolean hasBothIdImages() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18737, null, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 18737, null, Boolean.TYPE)).booleanValue();
        }
        if (icdInfo.getFrontImgFile() == null) {
            showSuccessToast("请上传身份证人像面！");
            return false;
        } else if (icdInfo.getBackImgFile() == null) {
            showSuccessToast("请上传身份证国徽面！");
            return false;
        }
        return true;
    }

    /**
     * side must be "front" or "back". Any other value still shows the thumbnail in the back view
     * but leaves icdInfo untouched. path is the camera's output file for that side.
     */
    private void recognizeIdCard(final String side, final String path) {
        if (PatchProxy.isSupport(new Object[]{side, path}, this, changeQuickRedirect, false, 18735, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{side, path}, this, changeQuickRedirect, false, 18735, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(path));
        param.setIdCardSide(side);
        param.setDetectDirection(true);
        param.setImageQuality(20);
        // Recognition is asynchronous. icdInfo changes only when the result callback runs, and
        // showIdImage at the end of this method does not wait for it.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(IDCardResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 18745, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 18745, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleIdCardResult(result);
            }

            public void handleIdCardResult(final IDCardResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 18743, new Class[]{IDCardResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 18743, new Class[]{IDCardResult.class}, Void.TYPE);
                    return;
                }
                // A null result is ignored, so the side stays unset in icdInfo.
                if (result != null) {
                    if (side.equals("front")) {
                        icdInfo.setFrontImgFile(new File(path));
                        // Each field is turned into text; a missing field is left empty.
                        icdInfo.setAddress(CommonUtils.valueOrDefault(result.getAddress(), ""));
                        icdInfo.setIdNumber(CommonUtils.valueOrDefault(result.getIdNumber(), ""));
                        icdInfo.setBirthday(CommonUtils.valueOrDefault(result.getBirthday(), ""));
                        icdInfo.setName(CommonUtils.valueOrDefault(result.getName(), ""));
                        icdInfo.setGender(CommonUtils.valueOrDefault(result.getGender(), ""));
                        icdInfo.setEthnic(CommonUtils.valueOrDefault(result.getEthnic(), ""));
                    } else if (side.equals("back")) {
                        icdInfo.setBackImgFile(new File(path));
                        icdInfo.setSignDate(CommonUtils.valueOrDefault(result.getSignDate(), ""));
                        icdInfo.setExpiryDate(CommonUtils.valueOrDefault(result.getExpiryDate(), ""));
                        icdInfo.setIssueAuthority(CommonUtils.valueOrDefault(result.getIssueAuthority(), ""));
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 18744, new Class[]{OCRError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{error}, this, changeQuickRedirect, false, 18744, new Class[]{OCRError.class}, Void.TYPE);
                    return;
                }
                // On failure icdInfo keeps its earlier values for this side, so confirm stays
                // blocked until a retake is recognized.
                showPromptToast(error.getMessage());
            }
        });
        // The thumbnail is shown as soon as the request is queued, so the user sees the picture
        // even if recognition later fails.
        showIdImage(side, param.getImageFile());
    }

    private void showIdImage(String side, File file) {
        if (PatchProxy.isSupport(new Object[]{side, file}, this, changeQuickRedirect, false, 18736, new Class[]{String.class, File.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{side, file}, this, changeQuickRedirect, false, 18736, new Class[]{String.class, File.class}, Void.TYPE);
            return;
        }
        // Any side other than exactly "front" is drawn into the reverse image view.
        GlideImageLoader.loadSmallRounded(this, side.equals("front") ? takeIcdFront : takeIcdReverse, file.getAbsolutePath());
    }

    private void openBackCamera() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18734, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18734, null, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, CameraActivity.class);
        // The camera writes to the fixed back file. onActivityResult later reads that same path,
        // so the two must stay the same file.
        intent.putExtra("outputFilePath", IdCardImageFiles.getBackImageFile(this).getAbsolutePath());
        intent.putExtra("contentType", "IDCardBack");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    private void openFrontCamera() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18733, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18733, null, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, CameraActivity.class);
        // Same as the back case: the output path here must match the one onActivityResult passes
        // to recognizeIdCard.
        intent.putExtra("outputFilePath", IdCardImageFiles.getFrontImageFile(this).getAbsolutePath());
        intent.putExtra("contentType", "IDCardFront");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 18732, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 18732, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures, foreign request codes and a null result intent are all ignored,
        // leaving earlier photos and OCR data as they were.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK && data != null) {
            String contentType = data.getStringExtra("contentType");
            if (!TextUtils.isEmpty(contentType)) {
                // The image is read from the fixed per-side file, not from a path in the result
                // intent; an empty or unknown contentType does nothing.
                if ("IDCardFront".equals(contentType)) {
                    recognizeIdCard("front", IdCardImageFiles.getFrontImageFile(this).getAbsolutePath());
                } else if ("IDCardBack".equals(contentType)) {
                    recognizeIdCard("back", IdCardImageFiles.getBackImageFile(this).getAbsolutePath());
                }
            }
        }
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18729, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18729, null, Void.TYPE);
            return;
        }
        // projectName may be null if the caller omitted it; it is passed on to the commit screen
        // as given.
        projectId = getIntent().getIntExtra("projectId", 0);
        projectName = getIntent().getStringExtra("projectName");
        mTitleView.setBackgroundColor(this.getResources().getColor(R.color.wisdom_site_back));
        mTitleView.setTitleTextColor(this.getResources().getColor(R.color.white));
        // Only the left button does anything: it closes this screen. Both right buttons have no
        // effect.
        mTitleView.setSimpleTitle(R.drawable.white_page_return, "添加人员", new TitleViewFormSearch.TitleClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void clickLeft(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18739, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18739, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }

            @Override
            public void clickRight1(View v) {
            }

            @Override
            public void clickRight2(View v) {
            }
        });
    }

    /**
     * Builds the commit screen's intent from the current icdInfo and project data. "head_img_url"
     * is added only when headImgUrl is non-empty, so null from the failed-check path is left out.
     */
    private void startCommitActivity(String headImgUrl) {
        if (PatchProxy.isSupport(new Object[]{headImgUrl}, this, changeQuickRedirect, false, 18731, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{headImgUrl}, this, changeQuickRedirect, false, 18731, new Class[]{String.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, AuthenticationWorkInfoCommitActivity.class);
        intent.putExtra("serializable_data", icdInfo);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        intent.putExtra("is_add", true);
        if (!CommonUtils.isEmptyString(headImgUrl)) {
            intent.putExtra("head_img_url", headImgUrl);
        }
        startActivity(intent);
    }

    /**
     * Static accessor returning the live icdInfo instance of the given activity.
     */
    public static IcdInfo getIcdInfo(AuthenticationWorkInfoActivity activity) {
        return activity.icdInfo;
    }

    /**
     * Static entry point used by the upload callback. It forwards to the private
     * startCommitActivity of the given activity, and its patch check passes no instance because
     * the method is static.
     */
    public static void proceedToCommit(AuthenticationWorkInfoActivity activity, String headImgUrl) {
        if (PatchProxy.isSupport(new Object[]{activity, headImgUrl}, null, changeQuickRedirect, true, 18738, new Class[]{AuthenticationWorkInfoActivity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, headImgUrl}, null, changeQuickRedirect, true, 18738, new Class[]{AuthenticationWorkInfoActivity.class, String.class}, Void.TYPE);
            return;
        }
        activity.startCommitActivity(headImgUrl);
    }
}
