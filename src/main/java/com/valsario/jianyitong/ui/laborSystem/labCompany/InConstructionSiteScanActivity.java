/*
 * Runs the labour-contract lookup screen: the user picks a project, photographs the front of an ID
 * card, gets the ID number by OCR, then picks one of that person's labour contracts and opens a
 * check screen for it. Data flows from the project pick (fetchProjects, showProjectDialog), to the
 * camera and OCR (launchIdCardCamera, onActivityResult, recognizeIdCard), to the contract lookup
 * (queryContracts, showContractDialog), and ends at the query button. The fields
 * selectedProjectId, idCardNumber, contractList and contractId hold that chain's state, and
 * changing an earlier step clears the later ones through clearContractSelection. The chosen
 * company and project are saved on destroy and restored on the next launch.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.click.OnItemClickListener;
import com.valsario.jianyitong.api.ContractorApi;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.laborSystem.CompanyProjects;
import com.valsario.jianyitong.model.laborSystem.QueryContractList;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.network.ModelResponseTransformer;
import com.valsario.jianyitong.network.RequestWrapper;
import com.valsario.jianyitong.network.ResponseSupplier;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.laborSystem.MainLauncher;
import com.valsario.jianyitong.ui.me.authentication.idcardfiles.IdCardImageFiles;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.TitleView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * 进场身份证扫描
 */

public class InConstructionSiteScanActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Robust patch slot shared by all methods of this class: each method first asks
     * PatchProxy.isSupport whether a patch handles it, and if so forwards the same arguments to
     * PatchProxy and returns that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These views are null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * before that call.
     */
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.rootRly)
    RelativeLayout rootRly;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.nextLayout)
    LinearLayout nextLayout;
    @BindView(R.id.imgIcd)
    ImageView imgIcd;
    @BindView(R.id.takeLayout)
    LinearLayout takeLayout;
    @BindView(R.id.takeIcd)
    ImageView takeIcd;
    /**
     * Shows the OCR progress text, then the recognised ID number or an error message; it is
     * rewritten on every scan.
     */
    @BindView(R.id.cardNumber)
    TextView cardNumber;
    @BindView(R.id.llySelectProject)
    LinearLayout llySelectProject;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.tvContractName)
    TextView tvContractName;
    @BindView(R.id.topRly)
    RelativeLayout topRly;
    @BindView(R.id.query)
    TextView query;

    /**
     * ID number read by the last OCR pass; it gates the contract lookup and is sent as the idCard
     * parameter of queryContracts.
     */
    private String idCardNumber;
    /**
     * Company of the logged-in user, read once in initCompanyInfo; it is the company sent with the
     * contract lookup and saved as the default company on destroy.
     */
    private int companyId;
    /**
     * Company id saved by an earlier visit; used only to decide whether the saved project still
     * applies.
     */
    private int defaultCompanyId;
    /**
     * Zero means no project is chosen, which blocks the camera; a non-zero value is sent as
     * projectId in the contract lookup.
     */
    private int selectedProjectId;
    private String projectName;
    /**
     * Zero means no contract is chosen, and the query button then refuses to continue.
     */
    private int contractId;
    /**
     * Starts empty, not null, so the first fetchProjects call always makes a request and later
     * calls reuse the loaded list.
     */
    private List<CompanyProjects.ProjectBean> projectList = new ArrayList<>();
    /**
     * Null means contracts have not been fetched for the current card and project;
     * clearContractSelection sets it back to null so the next tap queries again.
     */
    private List<QueryContractList.LaborContractListBean> contractList;

    /**
     * One handler for all bound buttons; the steps must go in order, because the camera needs a
     * project and the contract picker needs a recognised ID number.
     */
    @OnClick({R.id.close, R.id.imgIcd, R.id.takeIcd, R.id.llySelectContract, R.id.llySelectProject, R.id.query})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12972, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12972, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.close:
                // Close opens the main screen before finishing, whereas the title back arrow
                // (onClick) only finishes.
                MainLauncher.startMainActivity(this);
                finish();
                break;
            case R.id.takeIcd:
            case R.id.imgIcd:
                // A project must be chosen before scanning, because the contract lookup that
                // follows sends selectedProjectId.
                if (selectedProjectId == 0) {
                    showSuccessToast("请选择要查询的项目！");
                    return;
                }
                // Camera permission is requested on every tap; the observer below receives the
                // grant result as a Boolean.
                new RxPermissions(this)
                        .request(Manifest.permission.CAMERA)
                        .subscribe(new SimpleObserver() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void onPermissionResult(Boolean isGranted) {
                                if (PatchProxy.isSupport(new Object[]{isGranted}, this, changeQuickRedirect, false, 12990, new Class[]{Boolean.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{isGranted}, this, changeQuickRedirect, false, 12990, new Class[]{Boolean.class}, Void.TYPE);
                                    return;
                                }
                                // A refused permission does nothing further; the user can tap
                                // again to be asked again.
                                if (isGranted) {
                                    openCamera(InConstructionSiteScanActivity.this);
                                }
                            }

                            @Override
                            public void onNext(Object value) {
                                if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 12991, new Class[]{Object.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 12991, new Class[]{Object.class}, Void.TYPE);
                                    return;
                                }
                                onPermissionResult((Boolean) value);
                            }
                        });
                break;
            case R.id.llySelectContract:
                // With no ID number a toast is shown; with no cached contracts a lookup runs;
                // otherwise the cached list is shown again without a request.
                if (CommonUtils.isEmptyString(idCardNumber)) {
                    showSuccessToast("未识别到身份证号！");
                } else if (contractList == null) {
                    queryContracts();
                } else {
                    showContractDialog(contractList);
                }
                break;
            case R.id.llySelectProject:
                fetchProjects();
                break;
            case R.id.query:
                // Opens the check screen only once a contract is picked, passing its id and
                // sign_contract true as extras.
                if (contractId != 0) {
                    Intent intent = new Intent(InConstructionSiteScanActivity.this,
                            InConstructionSiteCheckActivity.class);
                    intent.putExtra("contractId", contractId);
                    intent.putExtra("sign_contract", true);
                    startActivity(intent);
                } else {
                    showSuccessToast("请选择要核验的合同！");
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12970, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12970, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The status bar is made translucent before super.onCreate; initViews then pads rootRly by
        // the status bar height so content is not drawn under it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_construction_site_scan);
        ButterKnife.bind(this);
        // initCompanyInfo must run before initViews, because initViews puts the restored
        // projectName into tvProjectName.
        initCompanyInfo();
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12971, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12971, null, Void.TYPE);
            return;
        }
        // Saves the current company, project id and project name so initCompanyInfo can restore
        // them the next time this screen opens for the same company.
        ShareData.putInt(this, "labor_defaultCompanyId", companyId);
        ShareData.putInt(this, "labor_defaultProjectId", selectedProjectId);
        ShareData.putString(this, "labor_defaultProjectName", projectName);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12975, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12975, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Wired by initViews as the listener for the title's left icon, so the back arrow simply
        // closes this screen.
        finish();
    }

    private void initCompanyInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12973, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12973, null, Void.TYPE);
            return;
        }
        // The saved project is restored only if the stored company matches the current user's; for
        // example, user company 100 with stored 100 restores the saved id and name, but stored 200
        // leaves selectedProjectId at 0 so a project must be chosen.
        companyId = ShareData.getUser().getCompanyId();
        defaultCompanyId = ShareData.getInt(InConstructionSiteScanActivity.this,
                "labor_defaultCompanyId");
        if (companyId == defaultCompanyId) {
            selectedProjectId = ShareData.getInt(InConstructionSiteScanActivity.this,
                    "labor_defaultProjectId");
            projectName = ShareData.getString(InConstructionSiteScanActivity.this,
                    "labor_defaultProjectName");
            // A missing stored name becomes an empty string, so projectName is never null after a
            // restore.
            if (projectName == null) {
                projectName = "";
            }
        }
    }

    /**
     * Shows the project picker, loading the company's projects over the network only when none
     * have been loaded yet.
     */
    private void fetchProjects() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12980, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12980, null, Void.TYPE);
            return;
        }
        // Projects already loaded are shown directly; only an empty list triggers a request
        Observable.just(projectList)
                .filter(new Predicate() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Returns true only when the activity's projectList is still empty; otherwise
                    // it shows the picker from the loaded list itself and returns false, so no
                    // request is made.
                    public boolean needsLoading(List<CompanyProjects.ProjectBean> projectBeans)
                            throws Exception {
                        if (PatchProxy.isSupport(new Object[]{projectBeans}, this, changeQuickRedirect, false, 13000, new Class[]{List.class}, Boolean.TYPE)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{projectBeans}, this, changeQuickRedirect, false, 13000, new Class[]{List.class}, Boolean.TYPE);
                        }
                        if (projectList.isEmpty()) {
                            return true;
                        } else {
                            showProjectDialog(projectBeans);
                            return false;
                        }
                    }

                    @Override
                    public boolean test(Object value) throws Throwable {
                        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 13001, new Class[]{Object.class}, Boolean.TYPE)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 13001, new Class[]{Object.class}, Boolean.TYPE);
                        }
                        return needsLoading((List) value);
                    }
                })
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(new Function() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Wraps a blocking project request into a stream for RequestWrapper; the
                    // company id is read again from the current user here rather than from the
                    // companyId field.
                    public ObservableSource<Response> requestProjects(List<CompanyProjects.ProjectBean> projectBeans)
                            throws Exception {
                        if (PatchProxy.isSupport(new Object[]{projectBeans}, this, changeQuickRedirect, false, 12997, new Class[]{List.class}, ObservableSource.class)) {
                            return (ObservableSource) PatchProxy.accessDispatch(new Object[]{projectBeans}, this, changeQuickRedirect, false, 12997, new Class[]{List.class}, ObservableSource.class);
                        }
                        return RequestWrapper.wrap(new ResponseSupplier() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public Response onCreate() throws Exception {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12999, null, Response.class)) {
                                    return (Response) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12999, null, Response.class);
                                }
                                // execute() without a callback runs the OkGo POST synchronously
                                // and returns the raw okhttp Response.
                                return OkGo.<String>post(ContractorApi.checkUserTyAndBackToProjectUrl)
                                        .params("companyId", ShareData.getUser().getCompanyId())
                                        .execute();
                            }
                        });
                    }

                    @Override
                    public Object apply(Object value) throws Throwable {
                        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 12998, new Class[]{Object.class}, Object.class)) {
                            return PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 12998, new Class[]{Object.class}, Object.class);
                        }
                        return requestProjects((List) value);
                    }
                })
                .compose(lifecycleProvider())
                .compose(new ModelResponseTransformer<CompanyProjects>(CompanyProjects.class) {})
                .subscribe(new BaseLoadingObserver(InConstructionSiteScanActivity.this, true) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Keeps the server list in projectList so later taps reuse it, then opens the
                    // picker with it.
                    public void onProjectsLoaded(CompanyProjects companyProjects) {
                        if (PatchProxy.isSupport(new Object[]{companyProjects}, this, changeQuickRedirect, false, 12995, new Class[]{CompanyProjects.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{companyProjects}, this, changeQuickRedirect, false, 12995, new Class[]{CompanyProjects.class}, Void.TYPE);
                            return;
                        }
                        projectList = companyProjects.getProjectList();
                        showProjectDialog(projectList);
                    }

                    @Override
                    public void onNext(Object value) {
                        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 12996, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 12996, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        onProjectsLoaded((CompanyProjects) value);
                    }
                });
    }

    /**
     * Static bridge so the permission observer can start the camera on the activity instance it
     * was given.
     */
    public static void openCamera(InConstructionSiteScanActivity instance) {
        if (PatchProxy.isSupport(new Object[]{instance}, null, changeQuickRedirect, true, 12985, new Class[]{InConstructionSiteScanActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{instance}, null, changeQuickRedirect, true, 12985, new Class[]{InConstructionSiteScanActivity.class}, Void.TYPE);
            return;
        }
        instance.launchIdCardCamera();
    }

    private void launchIdCardCamera() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12977, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12977, null, Void.TYPE);
            return;
        }
        // The camera screen writes its photo to the fixed front-image file; onActivityResult reads
        // the same path back rather than taking a path from the result intent.
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath",
                IdCardImageFiles.getFrontImageFile(this).getAbsolutePath());
        intent.putExtra("contentType", "IDCardFront");
        // Request code 12 must match the check in onActivityResult, or the photo is never
        // recognised.
        startActivityForResult(intent, 12);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 12976, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 12976, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return of request 12 with data is handled; cancelling the camera
        // leaves the screen and all state unchanged.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK && data != null) {
            String contentType = data.getStringExtra("contentType");
            // Only a front-side photo is sent to OCR, using the same file that launchIdCardCamera
            // passed as outputFilePath.
            if (!TextUtils.isEmpty(contentType) && "IDCardFront".equals(contentType)) {
                recognizeIdCard("front",
                        IdCardImageFiles.getFrontImageFile(this).getAbsolutePath());
            }
        }
    }

    /**
     * Starts asynchronous ID-card OCR on the image file and updates the screen at once, while the
     * recognised number arrives later in the listener.
     */
    private void recognizeIdCard(final String idCardSide, final String filePath) {
        if (PatchProxy.isSupport(new Object[]{idCardSide, filePath}, this, changeQuickRedirect, false, 12978, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{idCardSide, filePath}, this, changeQuickRedirect, false, 12978, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Builds the OCR request for this image and card side, with direction detection on and
        // quality 20.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);
        param.setDetectDirection(true);
        param.setImageQuality(20);
        // Placeholder text shown until onResult or onError replaces it.
        cardNumber.setText("识别中...");
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(Object result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 12994, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 12994, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleIdCardResult((IDCardResult) result);
                }
            }

            @Override
            public void onError(OCRError error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 12993, new Class[]{OCRError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{error}, this, changeQuickRedirect, false, 12993, new Class[]{OCRError.class}, Void.TYPE);
                    return;
                }
                // On OCR failure the SDK message is shown as a toast and the number field shows an
                // error, but the photo stays visible.
                showPromptToast(error.getMessage());
                cardNumber.setText("识别出错！");
                idCardNumber = null;
                clearContractSelection();
            }

            public void handleIdCardResult(IDCardResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 12992, new Class[]{IDCardResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 12992, new Class[]{IDCardResult.class}, Void.TYPE);
                    return;
                }
                // A number is accepted only for the front side and only when the result carries
                // one; anything else shows the "no ID number recognised" message.
                if (result.getIdNumber() != null && idCardSide.equals("front")) {
                    // Concatenating with an empty string turns the returned value into a String
                    // through its toString, which can still be empty, hence the emptiness check
                    // below.
                    idCardNumber = "" + result.getIdNumber();
                    if (CommonUtils.isEmptyString(idCardNumber)) {
                        cardNumber.setText("未识别到身份证号，请上传符合要求图片！");
                    } else {
                        cardNumber.setText(idCardNumber);
                    }
                } else {
                    idCardNumber = null;
                    cardNumber.setText("未识别到身份证号，请上传符合要求图片！");
                }

                // Runs whether or not a number was read, so contracts from an earlier card or
                // project are never kept after a new scan.
                clearContractSelection();
            }
        });
        // These updates run right after the OCR call is queued, before any result: the photo
        // preview replaces the take-photo prompt straight away.
        GlideImageLoader.loadSmallRounded(this, imgIcd, param.getImageFile().getAbsolutePath());
        takeLayout.setVisibility(View.GONE);
        nextLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Resets everything that depends on the card and project: the cached contracts, the chosen
     * contract id and its label. After this the query button refuses until a new contract is
     * picked.
     */
    private void clearContractSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12979, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12979, null, Void.TYPE);
            return;
        }
        contractList = null;
        contractId = 0;
        tvContractName.setText("");
    }

    /**
     * Asks the server for the contracts of idCardNumber under the current company and selected
     * project; callers make sure an ID number exists first.
     */
    private void queryContracts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12982, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12982, null, Void.TYPE);
            return;
        }

        OkGo.<QueryContractList>post(ContractorApi.verifyIdUrl)
                .params("idCard", idCardNumber)
                .params("companyId", companyId)
                .params("projectId", selectedProjectId)
                .execute(new CustomJsonCallBack<QueryContractList>(InConstructionSiteScanActivity.this, true) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataReceived(QueryContractList instance) {
                        if (PatchProxy.isSupport(new Object[]{instance}, this, changeQuickRedirect, false, 13006, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{instance}, this, changeQuickRedirect, false, 13006, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            handleContractList(instance);
                        }
                    }

                    @Override
                    public void showError(String contentStr, String code) {
                        if (PatchProxy.isSupport(new Object[]{contentStr, code}, this, changeQuickRedirect, false, 13005, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{contentStr, code}, this, changeQuickRedirect, false, 13005, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // Server errors are only shown as a toast; contractList stays null, so the
                        // next tap tries again.
                        showPromptToast(contentStr);
                    }

                    public void handleContractList(QueryContractList contractListBean) {
                        if (PatchProxy.isSupport(new Object[]{contractListBean}, this, changeQuickRedirect, false, 13004, new Class[]{QueryContractList.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{contractListBean}, this, changeQuickRedirect, false, 13004, new Class[]{QueryContractList.class}, Void.TYPE);
                            return;
                        }
                        // A non-empty list is cached and shown; a null or empty list shows the
                        // no-contract prompt and leaves contractList null, so a later tap queries
                        // again.
                        if (contractListBean.getLaborContractList() != null && contractListBean.getLaborContractList().size() > 0) {
                            contractList = contractListBean.getLaborContractList();
                            showContractDialog(contractList);
                        } else {
                            showNoContractDialog();
                        }
                    }
                });
    }

    /**
     * Sets up the title, status-bar padding and the restored project name; it relies on fields set
     * in initCompanyInfo.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12974, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12974, null, Void.TYPE);
            return;
        }
        // Passing this as the listener routes the title's left icon to onClick, which finishes the
        // activity.
        mTitleView.setTitleWithLeftIcon("合同查询", R.drawable.ic_back_blank, this);

        int statusBarHeight = CommonUtils.getStatusBarHeight(InConstructionSiteScanActivity.this);
        rootRly.setPadding(0, statusBarHeight, 0, 0);

        tvProjectName.setText(projectName);
    }

    /**
     * Prompts that the scanned ID has no signed labour contract and asks the user to check the
     * number; no field is changed.
     */
    private void showNoContractDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12984, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12984, null, Void.TYPE);
            return;
        }
        CustomA3Dialog dialog = new CustomA3Dialog(this);
        dialog.setContentWithButtons("该身份证未签署劳动合同，请核对身份证号？", "取消", "确定", new CustomA3Dialog.ButtonClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCancelClick(View v) {
            }

            @Override
            public void onConfirmClick(View v) {
            }
        });
        dialog.show();
    }

    /**
     * Opens the project picker with the current selectedProjectId passed in alongside the list.
     */
    private void showProjectDialog(List<CompanyProjects.ProjectBean> projectList) {
        if (PatchProxy.isSupport(new Object[]{projectList}, this, changeQuickRedirect, false, 12981, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{projectList}, this, changeQuickRedirect, false, 12981, new Class[]{List.class}, Void.TYPE);
            return;
        }
        ScanSelectProjectDialog selectProjectDialog = new ScanSelectProjectDialog(this, projectList, selectedProjectId);
        selectProjectDialog.setSelectListener(new OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, Object item, int position) {
                if (PatchProxy.isSupport(new Object[]{view, item, new Integer(position)}, this, changeQuickRedirect, false, 13003, new Class[]{View.class, Object.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, item, new Integer(position)}, this, changeQuickRedirect, false, 13003, new Class[]{View.class, Object.class, Integer.TYPE}, Void.TYPE);
                } else {
                    handleProjectClick(view, (CompanyProjects.ProjectBean) item, position);
                }
            }

            public void handleProjectClick(View view, CompanyProjects.ProjectBean item, int position) {
                if (PatchProxy.isSupport(new Object[]{view, item, new Integer(position)}, this, changeQuickRedirect, false, 13002, new Class[]{View.class, CompanyProjects.ProjectBean.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, item, new Integer(position)}, this, changeQuickRedirect, false, 13002, new Class[]{View.class, CompanyProjects.ProjectBean.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Picking the project already selected changes nothing and keeps the chosen
                // contract; picking another one, e.g. moving from project 5 to 7, stores the new
                // id and name and clears the contract, because contracts were looked up for the
                // old project.
                if (selectedProjectId != item.getProjectId()) {
                    selectedProjectId = item.getProjectId();
                    projectName = item.getProjectName();
                    tvProjectName.setText(projectName);

                    clearContractSelection();
                }
            }
        });
        selectProjectDialog.show();
    }

    /**
     * Opens the contract picker with the current contractId passed in alongside the cached list.
     */
    private void showContractDialog(List<QueryContractList.LaborContractListBean> contractList) {
        if (PatchProxy.isSupport(new Object[]{contractList}, this, changeQuickRedirect, false, 12983, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{contractList}, this, changeQuickRedirect, false, 12983, new Class[]{List.class}, Void.TYPE);
            return;
        }
        ScanSelectContractDialog scanSelectContractDialog = new ScanSelectContractDialog(this, contractList, contractId);
        scanSelectContractDialog.setSelectListener(new OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, Object item, int position) {
                if (PatchProxy.isSupport(new Object[]{view, item, new Integer(position)}, this, changeQuickRedirect, false, 13008, new Class[]{View.class, Object.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, item, new Integer(position)}, this, changeQuickRedirect, false, 13008, new Class[]{View.class, Object.class, Integer.TYPE}, Void.TYPE);
                } else {
                    handleContractClick(view, (QueryContractList.LaborContractListBean) item, position);
                }
            }

            public void handleContractClick(View view, QueryContractList.LaborContractListBean item,
                                            int position) {
                if (PatchProxy.isSupport(new Object[]{view, item, new Integer(position)}, this, changeQuickRedirect, false, 13007, new Class[]{View.class, QueryContractList.LaborContractListBean.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, item, new Integer(position)}, this, changeQuickRedirect, false, 13007, new Class[]{View.class, QueryContractList.LaborContractListBean.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Only the chosen contract id and label change here; the cached list is kept so
                // the picker can reopen without a new request.
                contractId = item.getContractId();
                tvContractName.setText(item.getContractName());
            }
        });
        scanSelectContractDialog.show();
    }
}
