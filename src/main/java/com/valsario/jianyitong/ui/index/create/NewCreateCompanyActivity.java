/*
 * Drives a two-step form for registering a company. The first step collects the company name,
 * legal representative, ID number, licence code, nature and a business image. The second step
 * picks who applies and, for another applicant, collects their name, ID number and an
 * authorization image. The visibility of iv_last marks the step: GONE means the basic-info panel
 * is showing, VISIBLE means the identity panel is. Text is copied into the shared
 * CreateCompanyInfo on each next tap, picked images flow through uploadImages into that same
 * object, and step two opens only after the server reports the name is free; submitCompany then
 * posts everything as one multipart request and closes the screen on success.
 */
package com.valsario.jianyitong.ui.index.create;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.model.CheckCompanyisExistsBean;
import com.valsario.jianyitong.model.CreateCompanyInfo;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.create.info.InfoDictionaries;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.ImagePickerHelper;
import com.valsario.jianyitong.util.ListUtils;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.MoneyEditTextUnit;
import com.valsario.jianyitong.view.TitleView;

import com.jakewharton.rxbinding4.widget.RxTextView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as the radio listener for the applicant choice and as the image listener for the picker
 * helper, so both callbacks land on this instance and write into the same companyInfo.
 */
public class NewCreateCompanyActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener , ImagePickerHelper.ImageSelectListener {

    /**
     * Robust hot-patch hook shared by every method here; each method first asks PatchProxy whether
     * a patch handles it and, if so, dispatches there and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.iv_select_type)
    ImageView iv_select_type;
    @BindView(R.id.ll_select_identity)
    LinearLayout ll_select_identity;
    @BindView(R.id.ll_basics_info)
    LinearLayout ll_basics_info;
    @BindView(R.id.ll_else_info)
    LinearLayout ll_else_info;
    @BindView(R.id.iv_last)
    ImageView iv_last;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    @BindView(R.id.rg_select)
    RadioGroup rg_select;
    @BindView(R.id.ll_project_nature)
    LinearLayout ll_project_nature;
    @BindView(R.id.projectnature)
    TextView projectnature;
    @BindView(R.id.cCompanyname)
    ContainsEmojiEditText cCompanyname;
    @BindView(R.id.companynameImg)
    ImageView companynameImg;
    @BindView(R.id.cCorporationname)
    ContainsEmojiEditText cCorporationname;
    @BindView(R.id.corporationnameImg)
    ImageView corporationnameImg;
    @BindView(R.id.cSelf_IdentityCards)
    ContainsEmojiEditText cSelf_IdentityCards;
    @BindView(R.id.self_IdentityCardsImg)
    ImageView self_IdentityCardsImg;
    @BindView(R.id.cLicenseNum)
    ContainsEmojiEditText cLicenseNum;
    @BindView(R.id.licenseNumImg)
    ImageView licenseNumImg;
    @BindView(R.id.iv_default_photo)
    ImageView ivDefaultPhoto;
    @BindView(R.id.iv_delate_photo)
    ImageView ivDelatePhoto;
    @BindView(R.id.iv_uploading_business)
    ImageView iv_uploading_business;
    @BindView(R.id.cProposername)
    ContainsEmojiEditText cProposername;
    @BindView(R.id.cProposernameImg)
    ImageView cProposernameImg;
    @BindView(R.id.cProposerNum)
    ContainsEmojiEditText cProposerNum;
    @BindView(R.id.cProposerNumImg)
    ImageView cProposerNumImg;
    @BindView(R.id.iv_default_entrustphoto)
    ImageView ivDefaultEntrustphoto;
    @BindView(R.id.iv_delate_entrustphoto)
    ImageView ivDelateEntrustphoto;
    @BindView(R.id.iv_uploading_entrust)
    ImageView iv_uploading_entrust;
    @BindView(R.id.rl_uploading_business)
    RelativeLayout rlUploadingBusiness;
    @BindView(R.id.rl_uploading_entrust)
    RelativeLayout rlUploadingEntrust;
    @BindView(R.id.ll_uploading_business)
    RelativeLayout llUploadingBusiness;

    private int companyTypeMode = 0; // 企业类型 1：普通企业，2：服务商企业
    /**
     * Single mutable record of everything the form has gathered; it is created in onCreate before
     * any helper runs, because initTitleAndType may already write companyType and later callbacks
     * append files to its image lists.
     */
    private CreateCompanyInfo companyInfo;

    /**
     * Values read from the "intentdata" extra; only TYPE_CORPORATE and TYPE_AGENT are tested
     * below, so TYPE_OTHER2 or a missing extra (0) gets the service-company icon and a hidden
     * nature row without a preset companyType.
     */
    public static int TYPE_CORPORATE = 1, TYPE_AGENT = 2, TYPE_OTHER2 = 3;

    private ImagePickerHelper photoPicker;
    /**
     * Names which image list the next picked files belong to; it is set just before the chooser
     * opens and read as each file arrives, so business and authorization picks go to different
     * lists.
     */
    private String selectedImageKey = "";
    private static final String COMPANY_CODE_IMG_KEY = "companyCodeImg";
    private static final String AUTHORIZE_IMG_KEY = "authorizeImg";

    /**
     * Size of the batch passed to uploadImages, compared against a list size to decide when the
     * loading dialog may close.
     */
    private int uploadTotal;

    /**
     * Creates the record, binds views, then runs the init helpers in an order where each one finds
     * what it needs already in place.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7556, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7556, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // setContentView has to precede ButterKnife.bind, and bind has to precede the init
        // helpers, since all of them touch the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_company);

        companyInfo = new CreateCompanyInfo();

        ButterKnife.bind(this);

        initTitleAndType();
        setupCheckListener();
        initPhotoPicker();
        bindClearButtons();
    }

    /**
     * Single click handler for every view listed in the annotation; ids outside the list never
     * reach the switch.
     */
    @OnClick({R.id.iv_next, R.id.iv_last, R.id.projectnature,
            R.id.iv_default_photo, R.id.iv_delate_photo,
            R.id.iv_default_entrustphoto, R.id.iv_delate_entrustphoto,
            R.id.iv_uploading_business, R.id.iv_uploading_entrust})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7563, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 7563, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_next:
                // All six text fields are copied on every tap, so both steps validate the current
                // text even after the user went back and edited it.
                collectBasicInfo();
                // Step one requires every basic field, a nonzero companyType and at least one
                // business image before the name check; the ID-format check is deferred to the
                // server callback.
                if (iv_last.getVisibility() == View.GONE) {
                    if (!TextUtils.isEmpty(companyInfo.companyName) && !TextUtils.isEmpty(companyInfo.legalRepresentative) &&
                            !TextUtils.isEmpty(companyInfo.legalRepresentativeIdentificationCard) &&
                            !TextUtils.isEmpty(companyInfo.companyCode) && companyInfo.companyType != 0 &&
                            !ListUtils.isEmpty(companyInfo.companyCodeImg)) {
                        // Asynchronous; the switch to step two happens in the response callback,
                        // not here.
                        checkCompanyExists();
                    } else {
                        showErrorToast("请填写完整信息后提交");
                    }
                } else {
                    //选择其他人申请时
                    if (rg_select.getCheckedRadioButtonId() == R.id.rbtn_else) {
                        // When someone else applies, their name, ID number and authorization image
                        // are mandatory and the ID must match idCardPattern; e.g. a 16-digit
                        // number fails both alternatives and shows the applicant-ID error.
                        if (!TextUtils.isEmpty(companyInfo.creatorName) && !TextUtils.isEmpty(companyInfo.creatorIdentificationCard) &&
                                !ListUtils.isEmpty(companyInfo.authorizeImg)) {
                            if (companyInfo.creatorIdentificationCard.matches(idCardPattern)) {
                                submitCompany();
                            } else {
                                showErrorToast("请输入正确的申请人身份证号");
                            }
                        } else {
                            showErrorToast("请填写完整信息后提交");
                        }
                    } else {
                        // Any other radio state, including nothing checked (-1), submits directly,
                        // and submitCompany then reuses the legal representative as the creator.
                        submitCompany();
                    }
                }
                break;
            case R.id.iv_last:
                // Returns to step one without clearing anything; the fields keep their text and
                // companyInfo keeps its images.
                showBasicInfoStep();
                break;
            case R.id.projectnature:
                // Opens the nature picker preselected with the label currently shown; the chosen
                // label is mapped back to a key in showSelectDialog.
                showSelectDialog(projectnature, "企业性质", InfoDictionaries.getValues(InfoDictionaries.COMPANY_TYPES));
                break;
            case R.id.iv_default_photo:
                // The target key is set before the chooser opens so files that arrive later in
                // uploadImages land in companyCodeImg.
                selectedImageKey = COMPANY_CODE_IMG_KEY;
                photoPicker.showChooseDialog(this, 1);
                break;
            case R.id.iv_delate_photo:
                // Replaces the list with a fresh empty one and swaps the preview back to the
                // placeholder; the step-one check then fails until a new image is picked.
                if (!ListUtils.isEmpty(companyInfo.companyCodeImg)) companyInfo.companyCodeImg = new ArrayList<>();
                rlUploadingBusiness.setVisibility(View.GONE);
                ivDefaultPhoto.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_uploading_business:
                // Opens the full-screen viewer on the first stored business image, passing the
                // File's path string.
                previewPhoto(companyInfo.companyCodeImg.get(0).toString());
                break;
            case R.id.iv_default_entrustphoto:
                selectedImageKey = AUTHORIZE_IMG_KEY;
                photoPicker.showChooseDialog(this, 1);
                break;
            case R.id.iv_delate_entrustphoto:
                // Same reset as for the business image, applied to the authorization list and its
                // preview.
                if (!ListUtils.isEmpty(companyInfo.authorizeImg)) companyInfo.authorizeImg = new ArrayList<>();
                rlUploadingEntrust.setVisibility(View.GONE);
                ivDefaultEntrustphoto.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_uploading_entrust:
                previewPhoto(companyInfo.authorizeImg.get(0).toString());
                break;
        }
    }

    /**
     * Wires the title back button and applies the mode from the launching intent to the icon, the
     * nature row and companyType.
     */
    private void initTitleAndType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7557, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7557, null, Void.TYPE);
            return;
        }
        titleView.setTitleWithLeftIcon("创建企业", R.drawable.ic_back, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7576, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 7576, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The back arrow follows the step marker: on step one it leaves the screen, on
                // step two it only returns to the basic-info panel.
                if (iv_last.getVisibility() == View.GONE) {
                    finish();
                } else {
                    backToBasicInfo(NewCreateCompanyActivity.this);
                }
            }
        });

        // A missing extra reads as 0, which matches neither mode test below.
        int type = getIntent().getIntExtra("intentdata", 0);
        companyTypeMode = type;
        // The nature row is hidden in this mode, so this preset is what lets the step-one check
        // companyType != 0 pass.
        if (type == TYPE_AGENT) {
            companyInfo.companyType = 82;
        }
        // showBasicInfoStep repeats this icon choice when coming back from step two.
        iv_select_type.setBackgroundResource(type == TYPE_CORPORATE ? R.drawable.ic_common_company : R.drawable.ic_service_company);
        ll_project_nature.setVisibility(companyTypeMode == TYPE_CORPORATE ? View.VISIBLE : View.GONE);
    }

    private void setupCheckListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7558, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7558, null, Void.TYPE);
            return;
        }
        // Routing through this activity's onCheckedChanged keeps the other-applicant panel in step
        // with the radio choice.
        rg_select.setOnCheckedChangeListener(this);
    }

    private void initPhotoPicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7559, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7559, null, Void.TYPE);
            return;
        }
        // The helper is keyed by the local class name and given this activity as listener;
        // registerPhotoReceiver pairs with the unregister call in onDestroy.
        photoPicker = ImagePickerHelper.newInstance(getLocalClassName(), this);
        photoPicker.registerPhotoReceiver(this);
    }

    private void collectBasicInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7560, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7560, null, Void.TYPE);
            return;
        }
        // Values are trimmed, so a field holding only spaces counts as empty in the
        // TextUtils.isEmpty checks.
        companyInfo.companyName = cCompanyname.getText().toString().trim();
        companyInfo.legalRepresentative = cCorporationname.getText().toString().trim();
        companyInfo.legalRepresentativeIdentificationCard = cSelf_IdentityCards.getText().toString().trim();
        companyInfo.companyCode = cLicenseNum.getText().toString().trim();
        companyInfo.creatorName = cProposername.getText().toString().trim();
        companyInfo.creatorIdentificationCard = cProposerNum.getText().toString().trim();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (PatchProxy.isSupport(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 7562, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 7562, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // Reads the checked id back from the group; ids other than the two buttons leave the panel
        // as it was.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rbtn_corp:
                ll_else_info.setVisibility(View.GONE);
                break;
            case R.id.rbtn_else:
                ll_else_info.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Accepts either exactly 15 digits or 17 digits followed by a digit or X/x; e.g. an
     * 18-character value ending in "X" passes, while one with a letter in the middle fails.
     */
    private String idCardPattern = "^\\d{15}$|^\\d{17}[0-9Xx]$";

    /**
     * Asks the server whether companyName is already taken and advances to step two only when it
     * is not.
     */
    private void checkCompanyExists() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7567, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7567, null, Void.TYPE);
            return;
        }
        // Only the company name is sent; the request is tagged with this activity.
        final String checkedName = companyInfo.companyName;
        PostRequest post = OkGo.post(ApiUrls.companyExistsUrl).tag(this);
        post.params("companyName", checkedName);
        post.execute(new CustomJsonCallBack<CheckCompanyisExistsBean>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(CheckCompanyisExistsBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7584, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 7584, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleCheckResult(data);
            }

            public void handleCheckResult(CheckCompanyisExistsBean checkCompanyisExistsBean) {
                if (PatchProxy.isSupport(new Object[]{checkCompanyisExistsBean}, this, changeQuickRedirect, false, 7582, new Class[]{CheckCompanyisExistsBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{checkCompanyisExistsBean}, this, changeQuickRedirect, false, 7582, new Class[]{CheckCompanyisExistsBean.class}, Void.TYPE);
                    return;
                }
                // A false flag is taken as the name being free; only then is the legal
                // representative's ID checked against idCardPattern, and a match swaps the icons,
                // hides the basic panel, shows the identity panel and reveals iv_last, which marks
                // step two. A reply for a name changed since this check was sent is ignored; the
                // newer check decides.
                if (!checkedName.equals(companyInfo.companyName)) {
                    return;
                }
                if (!checkCompanyisExistsBean.getFlag()) {
                    if (companyInfo.legalRepresentativeIdentificationCard.matches(idCardPattern)) {
                        iv_select_type.setBackgroundResource(R.drawable.ic_select_identity);
                        iv_next.setImageResource(R.drawable.ic_affirm);
                        ll_basics_info.setVisibility(View.GONE);
                        ll_select_identity.setVisibility(View.VISIBLE);
                        iv_last.setVisibility(View.VISIBLE);
                    } else {
                        showErrorToast("请输入正确的法人身份证号");
                    }
                } else {
                    // A taken name keeps the user on step one with a warning.
                    showWarningToast("该企业已存在请修改企业名称后再次提交");
                }
            }

            @Override
            public void showError(String errorMsg, String code) {
                if (PatchProxy.isSupport(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 7583, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 7583, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Request or server errors show the callback's message as a warning and leave the
                // step unchanged.
                showWarningToast(errorMsg);
            }
        });
    }

    private void submitCompany() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7566, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7566, null, Void.TYPE);
            return;
        }
        // Built entirely from companyInfo as filled by collectBasicInfo, the nature picker and the
        // image callbacks.
        PostRequest post = OkGo.post(ApiUrls.companyCreateUrl).tag(this);
        post.params("companyName", companyInfo.companyName);
        post.params("companyCode", companyInfo.companyCode);
        // Comes from the nature picker or from the agent preset in initTitleAndType.
        post.params("companyType", companyInfo.companyType);
        post.params("legalRepresentative", companyInfo.legalRepresentative);
        post.params("legalRepresentativeIdentificationCard", companyInfo.legalRepresentativeIdentificationCard);
        post.addFileParams("companyCodeImg", companyInfo.companyCodeImg);
        // The creator fields follow the radio choice: the other applicant's values when rbtn_else
        // is checked, otherwise the legal representative's own name and ID.
        post.params("creatorName", rg_select.getCheckedRadioButtonId() == R.id.rbtn_else
                ? companyInfo.creatorName : companyInfo.legalRepresentative);
        post.params("creatorIdentificationCard", rg_select.getCheckedRadioButtonId() == R.id.rbtn_else
                ? companyInfo.creatorIdentificationCard : companyInfo.legalRepresentativeIdentificationCard);
        // The authorization image is sent only for another applicant, matching the step-two check
        // that requires it only in that case.
        if (rg_select.getCheckedRadioButtonId() == R.id.rbtn_else) {
            post.addFileParams("authorizeImg", companyInfo.authorizeImg);
        }
        post.execute(new CustomStringCallBack<String>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(String data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7580, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 7580, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // Any successful response closes the screen; the returned string is not read.
                showSuccessToast("企业创建信息提交成功！");
                finish();
            }

            @Override
            public void showError(String errorMsg, String code) {
                if (PatchProxy.isSupport(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 7581, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 7581, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showWarningToast(errorMsg);
            }
        });
    }

    private void showSelectDialog(final TextView textView, String title, List<String> data) {
        if (PatchProxy.isSupport(new Object[]{textView, title, data}, this, changeQuickRedirect, false, 7568, new Class[]{TextView.class, String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{textView, title, data}, this, changeQuickRedirect, false, 7568, new Class[]{TextView.class, String.class, List.class}, Void.TYPE);
            return;
        }
        // The field's current text becomes the dialog's preselected value.
        String value = textView.getText().toString();
        StandardBottomDialog2 bottomDialog = new StandardBottomDialog2(this, title, data, value, new StandardBottomDialog2.OnBottomButtonListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(boolean isCleared, boolean isSubmit, String selectedItem) {
                if (PatchProxy.isSupport(new Object[]{new Boolean(isCleared), new Boolean(isSubmit), selectedItem}, this, changeQuickRedirect, false, 7585, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isCleared), new Boolean(isSubmit), selectedItem}, this, changeQuickRedirect, false, 7585, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE);
                    return;
                }
                // Only a submit changes anything; a clear-only result leaves both the text and
                // companyType as they were.
                if (isSubmit) {
                    // For the nature field the displayed label is translated back to its key in
                    // COMPANY_TYPES and stored as companyType.
                    if (textView == projectnature) companyInfo.companyType = InfoDictionaries
                            .findKeyByValue(InfoDictionaries.COMPANY_TYPES, selectedItem);
                    textView.setText(selectedItem);
                }
            }
        });
        bottomDialog.show();
    }

    @Override
    public void onImagesSelected(List<String> images, boolean fromCamera) {
        if (PatchProxy.isSupport(new Object[]{images, new Boolean(fromCamera)}, this, changeQuickRedirect, false, 7569, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{images, new Boolean(fromCamera)}, this, changeQuickRedirect, false, 7569, new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Logs the number of picked images before handing them to the upload step.
        Log.e("getPhoto", images.size() + "");
        uploadImages(images);
    }

    /**
     * Kept as a field so showUploadedPreview can dismiss the dialog opened by uploadImages.
     */
    LoadingDialog loadingDialog;

    private void uploadImages(List<String> images) {
        if (PatchProxy.isSupport(new Object[]{images}, this, changeQuickRedirect, false, 7570, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{images}, this, changeQuickRedirect, false, 7570, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The dialog stays up until showUploadedPreview sees the expected count.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Recorded before any callback fires so the completion check knows the batch size.
        uploadTotal = images.size();
        // Passes the paths to Luban and handles each File it hands back in the callback below; every
        // file is appended as it arrives, and the preview check runs after each one.
        Luban.with(this)
                .load(images)
                .setCompressListener(new OnCompressListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, 7586, new Class[]{File.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{file}, this, changeQuickRedirect, false, 7586, new Class[]{File.class}, Void.TYPE);
                            return;
                        }
                        // Files go to companyCodeImg when the business-image chooser was the last
                        // one opened, otherwise to authorizeImg.
                        if (selectedImageKey == COMPANY_CODE_IMG_KEY) {
                            companyInfo.companyCodeImg.add(file);
                        } else {
                            companyInfo.authorizeImg.add(file);
                        }
                        // Goes through the static bridge because this code runs inside the
                        // anonymous callback.
                        refreshUploadedPreview(NewCreateCompanyActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        showErrorToast("图片处理失败，请重新选择");
                    }
                }).launch();

    }

    private void showUploadedPreview() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7571, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7571, null, Void.TYPE);
            return;
        }
        // The dialog closes and a preview is drawn only when companyCodeImg holds exactly
        // uploadTotal files; with a one-image batch, the first business file takes the size from 0
        // to 1 and triggers it.
        if (companyInfo.companyCodeImg.size() == uploadTotal) {
            loadingDialog.dismiss();
            // Shows the first image of the list chosen by selectedImageKey through a file Uri and
            // hides the matching placeholder.
            if (selectedImageKey == COMPANY_CODE_IMG_KEY) {
                rlUploadingBusiness.setVisibility(View.VISIBLE);
                ivDefaultPhoto.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(Uri.fromFile(companyInfo.companyCodeImg.get(0)).toString(), iv_uploading_business);
            } else {
                rlUploadingEntrust.setVisibility(View.VISIBLE);
                ivDefaultEntrustphoto.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(Uri.fromFile(companyInfo.authorizeImg.get(0)).toString(), iv_uploading_entrust);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7573, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7573, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        // Releases the receiver registered in initPhotoPicker once the activity is torn down.
        photoPicker.unregisterPhotoReceiver(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 7572, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 7572, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so the helper can process the output of the chooser it opened.
        photoPicker.handleActivityResult(requestCode, resultCode, data);
    }

    private void bindClearButtons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7561, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7561, null, Void.TYPE);
            return;
        }
        // Pairs each input with its clear icon; the table's iteration order does not matter
        // because each pair is wired on its own.
        Map<EditText, ImageView> hashtable = new Hashtable<>();
        hashtable.put(cCompanyname, companynameImg);
        hashtable.put(cCorporationname, corporationnameImg);
        hashtable.put(cSelf_IdentityCards, self_IdentityCardsImg);
        hashtable.put(cLicenseNum, licenseNumImg);
        hashtable.put(cProposername, cProposernameImg);
        hashtable.put(cProposerNum, cProposerNumImg);

        for (EditText editText : hashtable.keySet()) {
            final ImageView indicator = hashtable.get(editText);
            // Each value RxTextView.textChanges emits for the field is cast to CharSequence and toggles the icon:
            // shown when non-empty, hidden when empty.
            RxTextView.textChanges(editText).subscribe(new SimpleObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onNext(Object o) {
                    if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 7578, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 7578, new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    updateIndicator((CharSequence) o);
                }

                public void updateIndicator(CharSequence charSequence) {
                    if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, 7577, new Class[]{CharSequence.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{charSequence}, this, changeQuickRedirect, false, 7577, new Class[]{CharSequence.class}, Void.TYPE);
                        return;
                    }
                    indicator.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
                }
            });

            // Tapping the icon empties only its own field.
            indicator.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7579, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7579, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // A MoneyEditTextUnit gets its own setText call; any other field uses
                    // EditText.setText.
                    if (editText instanceof MoneyEditTextUnit) {
                        ((MoneyEditTextUnit) editText).setText("");
                    } else {
                        editText.setText("");
                    }
                }
            });
        }
    }

    private void previewPhoto(String avatar) {
        if (PatchProxy.isSupport(new Object[]{avatar}, this, changeQuickRedirect, false, 7564, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{avatar}, this, changeQuickRedirect, false, 7564, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // An empty path opens nothing.
        if (TextUtils.isEmpty(avatar)) return;
        Intent intent = new Intent(this, PhotoActivity.class);
        // The viewer reads a list under "list", so the single path is wrapped in a one-element
        // list and passed as Serializable.
        List<String> list = Arrays.asList(avatar);
        intent.putExtra("list", (Serializable) list);
        startActivity(intent);
    }

    /**
     * Static bridge that lets the title-bar listener reach the private step switch.
     */
    public static void backToBasicInfo(NewCreateCompanyActivity me) {
        if (PatchProxy.isSupport(new Object[]{me}, null, changeQuickRedirect, true, 7574, new Class[]{NewCreateCompanyActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{me}, null, changeQuickRedirect, true, 7574, new Class[]{NewCreateCompanyActivity.class}, Void.TYPE);
            return;
        }
        me.showBasicInfoStep();
    }

    private void showBasicInfoStep() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7565, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7565, null, Void.TYPE);
            return;
        }
        // Restores step one: icon from companyTypeMode, next-step arrow, basic panel shown,
        // identity panel hidden, and iv_last hidden, which marks step one again.
        iv_select_type.setBackgroundResource(companyTypeMode == TYPE_CORPORATE ? R.drawable.ic_common_company : R.drawable.ic_service_company);
        iv_next.setImageResource(R.drawable.ic_next_step);
        ll_basics_info.setVisibility(View.VISIBLE);
        ll_select_identity.setVisibility(View.GONE);
        iv_last.setVisibility(View.GONE);
    }

    /**
     * Returns the live record rather than a copy, so callers see and can change the form state.
     */
    public static CreateCompanyInfo getCompanyInfo(NewCreateCompanyActivity activity) {
        return activity.companyInfo;
    }

    /**
     * Exposes the key naming the current image target.
     */
    public static String getSelectedImageKey(NewCreateCompanyActivity activity) {
        return activity.selectedImageKey;
    }

    /**
     * Static bridge that lets the image callback run the completion check on the activity.
     */
    public static void refreshUploadedPreview(NewCreateCompanyActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 7575, new Class[]{NewCreateCompanyActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 7575, new Class[]{NewCreateCompanyActivity.class}, Void.TYPE);
            return;
        }
        activity.showUploadedPreview();
    }

    /**
     * Exposes the ID-number pattern used by both steps.
     */
    public static String getIdCardPattern(NewCreateCompanyActivity activity) {
        return activity.idCardPattern;
    }
}
