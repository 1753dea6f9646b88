/*
 * Collects the three photos needed for identity authentication: the front and back of an ID card
 * and a handheld portrait. Tapping an image view starts CameraActivity with a fixed output file.
 * onActivityResult then sends card photos to the Baidu OCR SDK, whose callback copies the
 * recognised fields and the image file into the shared IcdInfo; the portrait file is stored
 * directly. The confirm button is marked selected once all three files are present. Tapping it
 * either names the first missing photo or opens IdentityAuthenticationDetailActivity with the
 * collected IcdInfo.
 */
package com.valsario.jianyitong.ui.me.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.IcdInfo;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.me.authentication.idcardfiles.IdCardImageFiles;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;

import java.io.File;

public class IdentityAuthenticationToFragment extends BaseFragmentV4 {
    /**
     * Hot-patch hook checked at the top of each method. When PatchProxy reports a redirect, the
     * call goes there and the method body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by the front and back card photos. onActivityResult tells them apart by the
     * contentType extra in the returned intent.
     */
    private static final int REQUEST_ID_CARD = 102;
    /**
     * Request code for the handheld portrait photo.
     */
    private static final int REQUEST_PORTRAIT = 106;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    private Handler handler = new Handler();
    /**
     * Built up across several camera results and OCR callbacks. Its three image files decide both
     * the confirm button state and whether goToDetail may run.
     */
    private IcdInfo icdInfo = new IcdInfo();
    /**
     * Set from outside through setIdentityId and only forwarded to the detail screen.
     */
    private int identityId;
    /**
     * Returned by ButterKnife.bind in onCreateView and null until then, so onDestroyView relies on
     * onCreateView having run.
     */
    Unbinder unbinder;
    private boolean submitted;
    @BindView(R.id.takeIcdFront)
    ImageView takeIcdFront;
    @BindView(R.id.takeIcdPortrait)
    ImageView takeIcdPortrait;
    @BindView(R.id.takeIcdReverse)
    ImageView takeIcdReverse;

    /**
     * Static accessor that the anonymous OCR listener uses to reach this fragment's IcdInfo.
     */
    public static IcdInfo getIcdInfo(IdentityAuthenticationToFragment identityAuthenticationToFragment) {
        return identityAuthenticationToFragment.icdInfo;
    }

    /**
     * Runs OCR on one saved card photo and shows that photo as a thumbnail. side must be "front"
     * or "back"; it selects both the SDK card side and which IcdInfo fields the callback fills.
     * The thumbnail is shown right after the request is issued, so it appears even if recognition
     * later fails.
     */
    private void recognizeIdCard(String side, String imagePath) {
        if (PatchProxy.isSupport(new Object[]{side, imagePath}, this, changeQuickRedirect, false, 15942, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{side, imagePath}, this, changeQuickRedirect, false, 15942, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        IDCardParams iDCardParams = new IDCardParams();
        iDCardParams.setImageFile(new File(imagePath));
        iDCardParams.setIdCardSide(side);
        iDCardParams.setDetectDirection(true);
        iDCardParams.setImageQuality(20);
        // Recognition is asynchronous: IcdInfo is updated later inside the listener, never before
        // this method returns.
        OCR.getInstance(getContext()).recognizeIDCard(iDCardParams, new OnResultListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onIdCardResult(IDCardResult iDCardResult) {
                if (PatchProxy.isSupport(new Object[]{iDCardResult}, this, changeQuickRedirect, false, 15945, new Class[]{IDCardResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{iDCardResult}, this, changeQuickRedirect, false, 15945, new Class[]{IDCardResult.class}, Void.TYPE);
                } else if (iDCardResult != null && IdentityAuthenticationToFragment.this.isAdded()) {
                    // The image file is recorded together with the text fields, and only after a
                    // successful recognition. Each value becomes text; a missing one is left empty.
                    if (side.equals("front")) {
                        IdentityAuthenticationToFragment.getIcdInfo(IdentityAuthenticationToFragment.this).setFrontImgFile(new File(imagePath));
                        IdentityAuthenticationToFragment.getIcdInfo(IdentityAuthenticationToFragment.this).setAddress(CommonUtils.valueOrDefault(iDCardResult.getAddress(), ""));
                        IdentityAuthenticationToFragment.getIcdInfo(IdentityAuthenticationToFragment.this).setIdNumber(CommonUtils.valueOrDefault(iDCardResult.getIdNumber(), ""));
                        IdentityAuthenticationToFragment.getIcdInfo(IdentityAuthenticationToFragment.this).setBirthday(CommonUtils.valueOrDefault(iDCardResult.getBirthday(), ""));
                        IdentityAuthenticationToFragment.getIcdInfo(IdentityAuthenticationToFragment.this).setName(CommonUtils.valueOrDefault(iDCardResult.getName(), ""));
                        IdentityAuthenticationToFragment.getIcdInfo(IdentityAuthenticationToFragment.this).setGender(CommonUtils.valueOrDefault(iDCardResult.getGender(), ""));
                        IdentityAuthenticationToFragment.getIcdInfo(IdentityAuthenticationToFragment.this).setEthnic(CommonUtils.valueOrDefault(iDCardResult.getEthnic(), ""));
                    } else if (side.equals("back")) {
                        IdentityAuthenticationToFragment.getIcdInfo(IdentityAuthenticationToFragment.this).setBackImgFile(new File(imagePath));
                        IdentityAuthenticationToFragment.getIcdInfo(IdentityAuthenticationToFragment.this).setSignDate(CommonUtils.valueOrDefault(iDCardResult.getSignDate(), ""));
                        IdentityAuthenticationToFragment.getIcdInfo(IdentityAuthenticationToFragment.this).setExpiryDate(CommonUtils.valueOrDefault(iDCardResult.getExpiryDate(), ""));
                        IdentityAuthenticationToFragment.getIcdInfo(IdentityAuthenticationToFragment.this).setIssueAuthority(CommonUtils.valueOrDefault(iDCardResult.getIssueAuthority(), ""));
                    }
                    if (IdentityAuthenticationToFragment.this.btnConfirm != null) {
                        IdentityAuthenticationToFragment.this.updateConfirmState();
                    }
                }
            }

            @Override
            public void onError(OCRError oCRError) {
                if (PatchProxy.isSupport(new Object[]{oCRError}, this, changeQuickRedirect, false, 15946, new Class[]{OCRError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{oCRError}, this, changeQuickRedirect, false, 15946, new Class[]{OCRError.class}, Void.TYPE);
                    return;
                }
                // The SDK's error message is shown as-is in a centred toast, and IcdInfo is left
                // untouched.
                IdentityAuthenticationToFragment.this.showToastCenter(oCRError.getMessage());
            }

            @Override
            public void onResult(Object result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 15947, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 15947, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // The SDK delivers a plain Object, and it is cast here, so any other type would
                // throw ClassCastException.
                onIdCardResult((IDCardResult) result);
            }
        });
        showIdCardImage(side, iDCardParams.getImageFile());
    }

    private void showIdCardImage(String side, File file) {
        if (PatchProxy.isSupport(new Object[]{side, file}, this, changeQuickRedirect, false, 15944, new Class[]{String.class, File.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{side, file}, this, changeQuickRedirect, false, 15944, new Class[]{String.class, File.class}, Void.TYPE);
            return;
        }
        // "front" loads into the front view; any other side loads into the reverse view.
        GlideImageLoader.loadSmallRounded(getContext(), side.equals("front") ? this.takeIcdFront : this.takeIcdReverse, file.getAbsolutePath());
    }

    private void startPortraitCamera() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15940, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15940, null, Void.TYPE);
            return;
        }
        // The camera writes to the path from IdCardImageFiles. onActivityResult later reads that
        // same file back instead of a path from the result intent.
        Intent intent = new Intent(getContext(), CameraActivity.class);
        intent.putExtra("outputFilePath", IdCardImageFiles.getHandImageFile(getContext()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        // REQUEST_PORTRAIT routes the result to the portrait branch of onActivityResult.
        startActivityForResult(intent, REQUEST_PORTRAIT);
    }

    private void startIdCardBackCamera() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15939, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15939, null, Void.TYPE);
            return;
        }
        Intent intent = new Intent(getContext(), CameraActivity.class);
        intent.putExtra("outputFilePath", IdCardImageFiles.getBackImageFile(getContext()).getAbsolutePath());
        // This contentType is read back from the result intent to decide which side to recognise.
        intent.putExtra("contentType", "IDCardBack");
        startActivityForResult(intent, REQUEST_ID_CARD);
    }

    private void startIdCardFrontCamera() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15938, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15938, null, Void.TYPE);
            return;
        }
        Intent intent = new Intent(getContext(), CameraActivity.class);
        intent.putExtra("outputFilePath", IdCardImageFiles.getFrontImageFile(getContext()).getAbsolutePath());
        intent.putExtra("contentType", "IDCardFront");
        // Uses the same request code as the back camera; the side is recovered from contentType.
        startActivityForResult(intent, REQUEST_ID_CARD);
    }

    private void goToDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15943, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15943, null, Void.TYPE);
            return;
        }
        // Assumes the host activity is IdentityAuthenticationActivity; any other host throws
        // ClassCastException. A type of 0 is sent as 1 and every other value as 2, so getType() 3
        // becomes 2.
        int type = ((IdentityAuthenticationActivity) getActivity()).getType();
        Intent intent = new Intent(getContext(), IdentityAuthenticationDetailActivity.class);
        intent.putExtra("identityId", this.identityId);
        intent.putExtra("type", type == 0 ? 1 : 2);
        // Sends the collected IcdInfo, including the three image files, to the detail screen.
        intent.putExtra("icdInfo", this.icdInfo);
        startActivity(intent);
    }

    public void setIdentityId(int identityId) {
        this.identityId = identityId;
    }

    private void initView() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 15935, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, changeQuickRedirect, false, 15935, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 15941, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 15941, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled camera skips both branches and falls
        // straight through to the button-state check below.
        if (requestCode == REQUEST_ID_CARD && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                // Nothing is recognised unless the intent is non-null and carries a non-empty
                // contentType of "IDCardFront" or "IDCardBack".
                String stringExtra = intent.getStringExtra("contentType");
                if (!TextUtils.isEmpty(stringExtra)) {
                    if ("IDCardFront".equals(stringExtra)) {
                        recognizeIdCard("front", IdCardImageFiles.getFrontImageFile(getContext()).getAbsolutePath());
                    } else if ("IDCardBack".equals(stringExtra)) {
                        recognizeIdCard("back", IdCardImageFiles.getBackImageFile(getContext()).getAbsolutePath());
                    }
                }
            }
        } else if (requestCode == REQUEST_PORTRAIT && resultCode == Activity.RESULT_OK) {
            // The portrait needs no OCR, so its file is stored in IcdInfo at once.
            File handImageFile = IdCardImageFiles.getHandImageFile(getContext());
            this.icdInfo.setPersonImgFile(handImageFile);
            // A new time-based signature gives every load a new cache key, so Glide reloads the
            // file even though each retake is written to the same path. Corners are rounded with a
            // radius of 10.
            Glide.with(getContext()).load(handImageFile).transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().signature(new ObjectKey(System.currentTimeMillis())).transform(new RoundedCorners(10))).into(this.takeIcdPortrait);
        }
        // Runs after every result, including cancelled ones. Card files are set by the OCR
        // callback, so they count here only once their recognition has completed.
        updateConfirmState();
    }

    private void updateConfirmState() {
        this.btnConfirm.setSelected(this.icdInfo.getFrontImgFile() != null && this.icdInfo.getBackImgFile() != null && this.icdInfo.getPersonImgFile() != null);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 15934, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 15934, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated with no parent, so layout parameters from the container are not applied.
        View inflate = layoutInflater.inflate(R.layout.layout_to_identity_authentication, null);
        // Binds the @BindView fields and the @OnClick handler; the returned Unbinder must be
        // released in onDestroyView.
        this.unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15936, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15936, null, Void.TYPE);
            return;
        }
        super.onDestroyView();
        // Clears the bound view fields once the view is gone. A second call would throw, so it
        // must run once per onCreateView.
        this.unbinder.unbind();
    }

    @OnClick({R.id.takeIcdFront, R.id.takeIcdReverse, R.id.takeIcdPortrait, R.id.btnConfirm})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15937, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15937, new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = view.getId();
        // Ids other than confirm open the matching camera, and unknown ids are ignored.
        if (id != R.id.btnConfirm) {
            switch (id) {
                case R.id.takeIcdFront:
                    startIdCardFrontCamera();
                    return;
                case R.id.takeIcdPortrait:
                    startPortraitCamera();
                    return;
                case R.id.takeIcdReverse:
                    startIdCardBackCamera();
                    return;
                default:
                    return;
            }
        } else if (this.icdInfo.getFrontImgFile() == null) {
            showToastTop("请添加身份证人像面");
        } else if (this.icdInfo.getBackImgFile() == null) {
            showToastTop("请添加身份证国徽面");
        } else if (this.icdInfo.getPersonImgFile() == null) {
            showToastTop("请添加手持身份证照片");
        } else {
            goToDetail();
        }
    }

    @Override
    protected void lazyLoad() {
    }
}
