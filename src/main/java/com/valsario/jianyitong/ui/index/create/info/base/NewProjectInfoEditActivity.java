/*
 * Lets the user edit a project's base information and pictures, loaded from the server and saved
 * back to it. onCreate binds the views, hooks observers onto the input fields and requests the
 * project. The response fills the form and stores the InformationBean in information, which every
 * later edit, selector choice, date pick and returned text writes into. Saving checks the dates,
 * works out which server pictures were removed, and collects local image paths. Those paths go
 * through the Luban builder, and then the JSON form, files and removed picture ids are posted in one
 * request. dataLoaded and uploading gate the save button, so it acts only after loading and only
 * once at a time.
 */
package com.valsario.jianyitong.ui.index.create.info.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.org.bjca.mssp.clientalg.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.guarantee.GmSelectImgAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.model.info.CustomProjectInfo;
import com.valsario.jianyitong.model.info.ProjectBaseInfo;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.create.info.EditProjectTextActivity;
import com.valsario.jianyitong.ui.index.create.info.InfoDictionaries;
import com.valsario.jianyitong.ui.index.create.info.ProjectInfoEditor;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.DatePickerUtil;
import com.valsario.jianyitong.util.ImagePickerHelper;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.EditTextUnit;
import com.valsario.jianyitong.view.MoneyEditTextUnit;
import com.valsario.jianyitong.view.TitleView;

import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Predicate;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import org.json.JSONException;
import org.json.JSONObject;

public class NewProjectInfoEditActivity extends BaseFragmentActivity implements View.OnClickListener, ImagePickerHelper.ImageSelectListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rootLly)
    LinearLayout rootLly;


    @BindView(R.id.cUnitManagerPeople)
    ContainsEmojiEditText cUnitManagerPeople;
    @BindView(R.id.cUnitLawPeople)
    ContainsEmojiEditText cUnitLawPeople;
    @BindView(R.id.projectNature)
    TextView projectNature;
    @BindView(R.id.cMode)
    ContainsEmojiEditText cMode;
    @BindView(R.id.structureType)
    TextView structureType;
    @BindView(R.id.projectRank)
    TextView projectRank;
    @BindView(R.id.approvalNumber)
    ContainsEmojiEditText approvalNumber;
    @BindView(R.id.moneyFrom)
    ContainsEmojiEditText moneyFrom;
    @BindView(R.id.startWorkTime)
    TextView startWorkTime;
    @BindView(R.id.endWorkTime)
    TextView endWorkTime;
    @BindView(R.id.projectPurpose)
    ContainsEmojiEditText projectPurpose;
    @BindView(R.id.projectContent)
    TextView projectContent;
    @BindView(R.id.projectIntroduce)
    TextView projectIntroduce;
    @BindView(R.id.investMoney)
    MoneyEditTextUnit investMoney;
    @BindView(R.id.workTimeNum)
    EditTextUnit workTimeNum;
    @BindView(R.id.buildArea)
    EditTextUnit buildArea;
    @BindView(R.id.customContentRecyclerView)
    RecyclerView customContentRecyclerView;
    @BindView(R.id.othersCustomLly)
    LinearLayout othersCustomLly;
    @BindView(R.id.actualstart)
    LinearLayout actualstart;
    @BindView(R.id.addImgRecyclerView)
    RecyclerView addImgRecyclerView;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.projectRankLly)
    LinearLayout projectRankLly;
    @BindView(R.id.buildAreaLly)
    LinearLayout buildAreaLly;

    @BindView(R.id.cUnitLawPeopleImg)
    ImageView cUnitLawPeopleImg;
    @BindView(R.id.cUnitManagerPeopleImg)
    ImageView cUnitManagerPeopleImg;
    @BindView(R.id.projectNatureImg)
    ImageView projectNatureImg;
    @BindView(R.id.cModeImg)
    ImageView cModeImg;
    @BindView(R.id.structureTypeImg)
    ImageView structureTypeImg;
    @BindView(R.id.projectRankImg)
    ImageView projectRankImg;

    @BindView(R.id.approvalNumberImg)
    ImageView approvalNumberImg;
    @BindView(R.id.moneyFromImg)
    ImageView moneyFromImg;

    @BindView(R.id.investMoneyImg)
    ImageView investMoneyImg;
    @BindView(R.id.workTimeNumImg)
    ImageView workTimeNumImg;
    @BindView(R.id.buildAreaImg)
    ImageView buildAreaImg;
    @BindView(R.id.startWorkTimeImg)
    ImageView startWorkTimeImg;
    @BindView(R.id.endWorkTimeImg)
    ImageView endWorkTimeImg;
    @BindView(R.id.btnToTop)
    LinearLayout btnToTop;
    @BindView(R.id.projectPurposeImg)
    ImageView projectPurposeImg;
    @BindView(R.id.projectContentImg)
    ImageView projectContentImg;
    @BindView(R.id.projectIntroduceImg)
    ImageView projectIntroduceImg;


    /**
     * Request codes for EditProjectTextActivity; onActivityResult tells the two edited texts apart
     * by these values.
     */
    private static final int REQUEST_PROJECT_CONTENT = 17;
    private static final int REQUEST_PROJECT_INTRODUCE = 34;

    /**
     * Reports picked images back through onImagesSelected; it is registered in initImagePicker and
     * unregistered in onDestroy.
     */
    private ImagePickerHelper imagePickerHelper;
    private GmSelectImgAdapter imageAdapter;

    /**
     * Read from the launching intent's "projectId" extra, defaulting to 0; it is used in both the
     * load URL and the save URL.
     */
    private int projectId;
    private ProjectInfoEditor projectInfoEditor;

    private LoadingDialog loadingDialog;

    /**
     * Set when the response arrives and fillViews runs; until then the save button only shows a
     * wait toast.
     */
    private boolean dataLoaded;
    private ProjectBaseInfo projectBaseInfo;
    /**
     * Filled on each save with the ids from picIds that are no longer in the adapter, so it holds
     * the server pictures the user removed.
     */
    private List<Integer> newPicIds;

    /**
     * Ids of the pictures that came with the loaded project, appended in setupImageAdapter;
     * saveProject compares against it.
     */
    private List<Integer> picIds = new ArrayList<>();

    /**
     * The model every form change is written into and that submitProject serializes; it stays null
     * until the load response is handled.
     */
    private ProjectBaseInfo.DataBean.InformationBean information;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before any setup step below touches a bound view.
        // loadProjectInfo goes last because its callback fills views that the earlier steps
        // configure.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_project_info_edit);
        ButterKnife.bind(this);
        // Limits both unit fields to 9 digits and sets the suffix that updateField later drops by
        // reading getNoUnitText().
        workTimeNum.setMaxDigitsAndUnit(9, "天");
        buildArea.setMaxDigitsAndUnit(9, "㎡");
        initTitleView();
        listenScrollToTop();
        initImagePicker();
        bindTextWatchers();
        loadProjectInfo();
    }

    /**
     * Wraps newly picked local paths as type 2 beans with no server id, so saveProject treats them
     * as new uploads and not as kept server pictures.
     */
    private List<GmSelectImgBean> toImageBeans(List<String> imgPaths) {
        List<GmSelectImgBean> list = new ArrayList<>();
        for (String path : imgPaths) {
            GmSelectImgBean bean = new GmSelectImgBean(2, path);
            list.add(bean);
        }
        return list;
    }

    /**
     * Pairs each text field with its clear icon. The observer toggles the icon on empty or
     * non-empty text and copies the text into information. The icon's click empties the field.
     */
    private void bindTextWatchers() {
        Map map = new Hashtable();
        map.put(cUnitLawPeople, cUnitLawPeopleImg);
        map.put(cUnitManagerPeople, cUnitManagerPeopleImg);
        map.put(approvalNumber, approvalNumberImg);
        map.put(moneyFrom, moneyFromImg);
        map.put(workTimeNum, workTimeNumImg);
        map.put(projectPurpose, projectPurposeImg);
        map.put(investMoney, investMoneyImg);
        map.put(buildArea, buildAreaImg);
        Set set = map.keySet();
        // The raw Map gives back Objects, so each key and value is cast back to the view types put
        // in above.
        for (Iterator it = set.iterator(); it.hasNext(); ) {
            EditText editText = (EditText) it.next();
            ImageView clearIcon = (ImageView) map.get(editText);
            RxTextView.textChanges(editText).subscribe(new SimpleObserver() {
                public void onTextChanged(CharSequence charSequence) {
                    clearIcon.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
                    // Text set before the load response arrives is not recorded. Text set by
                    // fillViews does pass through here, but it only writes the same value back.
                    if (information != null) {
                        updateField(editText, charSequence);
                    }
                }

                @Override
                public void onNext(Object o) {
                    onTextChanged((CharSequence) o);
                }
            });
            clearIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // MoneyEditTextUnit is cleared through its own setText type.
                    if (editText instanceof MoneyEditTextUnit) {
                        ((MoneyEditTextUnit) editText).setText("");
                    } else {
                        editText.setText("");
                    }
                }
            });
        }
        // cMode's icon both opens the selector and clears the field: it shows icon_goto while the
        // field is empty and the close icon once it has text, which matches the branch in
        // onViewClicked.
        RxTextView.textChanges(cMode).subscribe(new SimpleObserver() {
            public void onTextChanged(CharSequence charSequence) {
                cModeImg.setImageResource(TextUtils.isEmpty(charSequence) ? R.drawable.icon_goto : R.drawable.ic_circle_gray_close);
                if (information != null) {
                    information.setBuildMode(charSequence.toString());
                }
            }

            @Override
            public void onNext(Object o) {
                onTextChanged((CharSequence) o);
            }
        });
    }

    /**
     * Compares the estimated dates stored in information as millisecond strings; an empty string
     * counts as 0, which skips the check. For example, begin "1000" and end "500" fail, while
     * begin "" and end "500" pass.
     */
    private boolean checkEstimateDates() {
        //检查预计开工，竣工时间
        long startDate = StringUtil.isEmpty(information.getEstimateBeginDate()) ? 0 : Long.valueOf(information.getEstimateBeginDate());
        long endDate = StringUtil.isEmpty(information.getEstimateEndDate()) ? 0 : Long.valueOf(information.getEstimateEndDate());
        if (startDate > 0 && endDate > 0) {
            if (endDate < startDate) {
                showSuccessToast("预计完工时间不能小于预计开工时间");
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule as checkEstimateDates, but it reads the displayed date text and converts it with
     * CommonUtils.dateToMillis. It runs from the save click before saveProject runs its own
     * estimate check.
     */
    private boolean checkWorkDates() {
        long startDate = StringUtil.isEmpty(startWorkTime.getText().toString()) ? 0 : CommonUtils.dateToMillis(startWorkTime.getText().toString());
        long endDate = StringUtil.isEmpty(endWorkTime.getText().toString()) ? 0 : CommonUtils.dateToMillis(endWorkTime.getText().toString());
        //竣工的时间不能小于开工日期
        if (startDate > 0 && endDate > 0) {
            if (endDate < startDate) {
                showSuccessToast("开工日期必须小于完工日期");
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the horizontal picture strip. Item 0 is always the type 1 add entry with an empty
     * path, followed by one type 2 bean per server picture carrying its URL and id. Each id is
     * also recorded in picIds for later comparison.
     */
    private void setupImageAdapter(List<ProjectBaseInfo.DataBean.Pictures> pictures) {
        List<GmSelectImgBean> imgBeanList = new ArrayList<>();
        GmSelectImgBean addImg = new GmSelectImgBean(1, "");
        imgBeanList.add(addImg);
        if (pictures != null) {
            for (ProjectBaseInfo.DataBean.Pictures picture : pictures) {
                picIds.add(picture.getPicId());
                GmSelectImgBean imgBean = new GmSelectImgBean(2, picture.getPicUrl(), picture.getPicId());
                imgBean.setIfGreaterThan30MB(picture.isIfGreaterThan30MB());
                imgBeanList.add(imgBean);
            }
        }
        // The adapter is created here, once the response arrives, so imageAdapter is null before
        // loading finishes.
        imageAdapter = new GmSelectImgAdapter(imgBeanList);
        imageAdapter.setOnItemClickListener(this);
        imageAdapter.setOnItemChildClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        addImgRecyclerView.setLayoutManager(linearLayoutManager);
        addImgRecyclerView.setAdapter(imageAdapter);
    }

    private void initImagePicker() {
        // The helper is keyed by this activity's local class name.
        imagePickerHelper = ImagePickerHelper.newInstance(getLocalClassName(), this);
        imagePickerHelper.registerPhotoReceiver(this);
    }


    private void initTitleView() {
        titleView.setTitleWithLeftIconAndRightText("编辑基本信息", R.drawable.ic_back_blank, "保存", this, this);
        // Reading projectId here, inside initTitleView, is what makes it ready before
        // loadProjectInfo runs in onCreate.
        projectId = getIntent().getIntExtra("projectId", 0);
    }

    private void loadProjectInfo() {
        // The request sends projectCompanyRoleType 0, the same value submitProject sends. Failure
        // UI is handled by CustomJsonCallBack using loadErrorView, and its reload click repeats
        // this request.
        OkGo.<ProjectBaseInfo>post(ApiUrls.getQueryProjectUrl(projectId))
                .params("projectId", projectId)
                .params("projectCompanyRoleType", 0)
                .execute(new CustomJsonCallBack<ProjectBaseInfo>(this, loadErrorView) {
                    @Override
                    public void showError(String msg, String code) {
                        showPromptToast(msg);
                    }

                    @Override
                    public void onReloadClick(View view) {
                        super.onReloadClick(view);
                        loadProjectInfo();
                    }

                    @Override
                    public void onDataReceived(ProjectBaseInfo data) {
                        handleProjectInfo(data);
                    }

                    public void handleProjectInfo(ProjectBaseInfo data) {
                        projectBaseInfo = data;
                        // The field is set before fillViews runs, so the text observers fired by
                        // fillViews' setText calls find a non-null information.
                        information = data.getData().getInformation();
                        fillViews(information, projectBaseInfo);
                    }
                });
    }

    /**
     * Opens the picker preset with the field's current text. On selection it shows the date and
     * stores the timestamp as a decimal string in the matching estimate field, the format
     * checkEstimateDates and fillViews parse back with Long.valueOf.
     */
    private void pickDate(String title, TextView textView) {
        DatePickerUtil.showDatePicker(this, title, textView.getText().toString(), new DatePickerUtil.DateSelectCallback() {
            @Override
            public void onDateSelected(String date, Long timestamp) {
                textView.setText(date);
                if (information == null) {
                    return;
                }
                if (textView == startWorkTime) {
                    information.setEstimateBeginDate(timestamp + "");
                } else if (textView == endWorkTime) {
                    information.setEstimateEndDate(timestamp + "");
                }
            }
        });
    }

    private void listenScrollToTop() {
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                // The back-to-top button is visible whenever the view is scrolled at all below the
                // top.
                if (scrollView.getScrollY() > 0) {
                    btnToTop.setVisibility(View.VISIBLE);
                } else {
                    btnToTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The information parameter shadows the field. When the response has no information, the field
     * is replaced with an empty bean, so later edits and submitProject have an object to work on,
     * and the form stays blank.
     */
    private void fillViews(ProjectBaseInfo.DataBean.InformationBean information, ProjectBaseInfo projectBaseInfo) {
        dataLoaded = true;

        // The picture strip is built even when information is null, because pictures and custom
        // content come from the data bean and not from the information bean.
        setupImageAdapter(projectBaseInfo.getData().getProjectPictures());

        if (information == null) {
            this.information = new ProjectBaseInfo.DataBean.InformationBean();
        } else {
            cUnitManagerPeople.setText(information.getConstructionOfficial());
            cUnitLawPeople.setText(information.getConstructionLegalRepresentative());
            projectNature.setText(information.getProjectPropertyValue());
            cMode.setText(information.getBuildMode());
            structureType.setText(information.getStructureSystem());
            projectRank.setText(information.getProjectLevelValue());
            approvalNumber.setText(information.getApprovalCode());
            moneyFrom.setText(information.getFundSource());
            // Estimated dates arrive as millisecond strings, and an empty value leaves the date
            // field untouched.
            if (!TextUtils.isEmpty(information.getEstimateBeginDate())) {
                startWorkTime.setText(CommonUtils.formatDate(Long.valueOf(information.getEstimateBeginDate()).longValue()));
            }
            if (!TextUtils.isEmpty(information.getEstimateEndDate())) {
                endWorkTime.setText(CommonUtils.formatDate(Long.valueOf(information.getEstimateEndDate()).longValue()));
            }
            projectPurpose.setText(information.getProjectPurpose());
            projectContent.setText(information.getBuildScale());
            projectIntroduce.setText(information.getProjectDescription());
            // Zero values for fund, duration and area are shown as blank fields, not as "0".
            if (information.getTotalFund() != 0) {
                investMoney.setText(CommonUtils.formatMoney(information.getTotalFund()));
            }
            if (information.getEstimateDuration() != 0) {
                workTimeNum.setText(String.valueOf(information.getEstimateDuration()));
            }
            if (information.getBuildArea() != 0) {
                // MessageFormat applies the default locale's number format, for example 12345.5
                // shows as "12,345.5" in an English locale.
                buildArea.setText(MessageFormat.format("{0}", information.getBuildArea()));
            }
        }


        // Custom key/value entries become CustomProjectInfo items owned by ProjectInfoEditor,
        // which later supplies the "projectCustom" JSON and handles its own activity results.
        List<ProjectBaseInfo.DataBean.ProjectCustom> projectCustom = projectBaseInfo.getData().getProjectCustom();
        List<CustomProjectInfo> projectCustomContentList = new ArrayList<>();
        for (ProjectBaseInfo.DataBean.ProjectCustom custom : projectCustom) {
            projectCustomContentList.add(new CustomProjectInfo(custom.getProjectCustomKey(), custom.getProjectCustomValue(), custom.getProjectCustomId()));
        }
        projectInfoEditor = ProjectInfoEditor.create(this, customContentRecyclerView, othersCustomLly, projectCustomContentList);
    }

    /**
     * Shows a bottom list preset with the current text. Only when the dialog reports isValueSnap
     * does the choice take effect: the text is updated, and for nature and rank the dictionary key
     * for the chosen label is stored, while for structure the label itself is stored.
     */
    private void showSelector(TextView textView, String title, List<String> options) {
        String currentValue = textView.getText().toString();
        StandardBottomDialog2 dialog = new StandardBottomDialog2(this, title, options, currentValue, new StandardBottomDialog2.OnBottomButtonListener() {
            @Override
            public void onResult(boolean status, boolean isValueSnap, String value) {
                if (isValueSnap) {
                    if (information != null && textView == projectNature) {
                        information.setProjectProperty(InfoDictionaries.findKeyByValue(InfoDictionaries.BUILD_ACTIONS, value));
                    } else if (information != null && textView == structureType) {
                        information.setStructureSystem(value);
                    } else if (information != null && textView == projectRank) {
                        information.setProjectLevel(InfoDictionaries.findKeyByValue(InfoDictionaries.GRADES, value));
                    }
                    // cMode matches none of the branches above, so for it only the text is set
                    // here.
                    textView.setText(value);
                }
            }
        });
        dialog.show();
    }

    /**
     * Maps each bound field to its setter by view identity. Duration and area read the field's
     * unit-free text rather than the passed sequence, and the numbers are parsed with CommonUtils.
     */
    private void updateField(EditText editText, CharSequence charSequence) {
        if (editText == cUnitLawPeople) {
            information.setConstructionLegalRepresentative(charSequence.toString());
        } else if (editText == cUnitManagerPeople) {
            information.setConstructionOfficial(charSequence.toString());
        } else if (editText == approvalNumber) {
            information.setApprovalCode(charSequence.toString());
        } else if (editText == moneyFrom) {
            information.setFundSource(charSequence.toString());
        } else if (editText == workTimeNum) {
            information.setEstimateDuration(CommonUtils.stringToLong(workTimeNum.getNoUnitText()));
        } else if (editText == projectPurpose) {
            information.setProjectPurpose(charSequence.toString());
        } else if (editText == investMoney) {
            information.setTotalFund(CommonUtils.stringToDouble(charSequence.toString()));
        } else if (editText == buildArea) {
            information.setBuildArea(CommonUtils.stringToDouble(buildArea.getNoUnitText()));
        }
    }

    /**
     * The text goes out under the "text" extra, and onActivityResult reads the edited value back
     * from the same key.
     */
    private void openEditText(String title, String text, int requestCode) {
        Intent intent = new Intent(this, EditProjectTextActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("text", text);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Sends the whole form in one request: the removed server picture ids as repeated "picIds"
     * values, the processed files as "pictures", and the model plus custom entries as the
     * "jsonStr" JSON string.
     */
    public void submitProject(List<File> compressedFiles) {
        HttpParams picIdsParams = new HttpParams();
        for (Integer id : newPicIds) {
            // The false argument keeps earlier values instead of replacing them, so every id in
            // newPicIds is sent under the same key.
            picIdsParams.put("picIds", id, false);
        }
        HttpParams imgParams = new HttpParams();
        imgParams.putFileParams("pictures", compressedFiles);
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject projectJsonobject = new JSONObject();
            projectJsonobject.put("constructionOfficial", information.getConstructionOfficial());
            projectJsonobject.put("constructionLegalRepresentative", information.getConstructionLegalRepresentative());
            projectJsonobject.put("projectProperty", information.getProjectProperty());
            projectJsonobject.put("buildMode", information.getBuildMode());
            projectJsonobject.put("structureSystem", information.getStructureSystem());
            projectJsonobject.put("projectLevel", information.getProjectLevel());
            projectJsonobject.put("approvalCode", information.getApprovalCode());
            projectJsonobject.put("fundSource", information.getFundSource());

            projectJsonobject.put("estimateBeginDate", information.getEstimateBeginDate());
            projectJsonobject.put("estimateEndDate", information.getEstimateEndDate());
            projectJsonobject.put("projectPurpose", information.getProjectPurpose());
            projectJsonobject.put("buildScale", information.getBuildScale());
            projectJsonobject.put("projectDescription", information.getProjectDescription());
            projectJsonobject.put("totalFund", information.getTotalFund());
            projectJsonobject.put("estimateDuration", information.getEstimateDuration());
            projectJsonobject.put("realBeginDate", information.getRealBeginDate());
            projectJsonobject.put("realEndDate", information.getRealEndDate());
            // buildArea is left out of the JSON when it is 0; every other field is always sent.
            if (information.getBuildArea() != 0) {
                projectJsonobject.put("buildArea", information.getBuildArea());
            }
            jsonObject.put("project", projectJsonobject);
            jsonObject.put("projectCustom", projectInfoEditor.toJson());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<BaseResultModel>post(ApiUrls.getBaseInfoUpdateUrl(projectId))
                .params("projectCompanyRoleType", 0)
                .params(imgParams)
                .params(picIdsParams)
                .params("jsonStr", jsonObject.toString())
                .execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
                    @Override
                    public void showError(String msg, String code) {
                        showPromptToast(msg);
                        // Clearing uploading on error lets the user press save again.
                        uploading = false;
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseResultModel model) {
                        if (model.code == 1) {
                            // On code 1 a refresh broadcast goes out under this action string
                            // before the screen closes.
                            sendBroadcast(new Intent("com.zjyt.jyt.NewProjectDetailsActivity.Refresh"));
                            showInfoToast("保存成功");
                            uploading = false;
                            finish();
                        }
                    }
                });
    }

    /**
     * True from the start of saveProject until the request returns with an error or with code 1;
     * while it is set, the save click only shows a toast.
     */
    private boolean uploading;

    public void saveProject() {
        // Nothing is changed and no dialog is shown when the estimated end date is before the
        // start.
        if (!checkEstimateDates()) return;
        uploading = true;
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Starts from every loaded id and drops those still in the adapter. For example, picIds
        // [5, 7] with only id 7 still shown leaves [5]. remove is called with the Integer object,
        // so it removes by value and not by index.
        newPicIds = new ArrayList<>(picIds);
        List<GmSelectImgBean> data = imageAdapter.getData();
        for (Integer picId : picIds) {
            for (GmSelectImgBean datum : data) {
                if (picId.intValue() == datum.getId()) {
                    newPicIds.remove(picId);
                    break;
                }
            }
        }
        List<String> paths = new ArrayList<>();
        // A Vector is used for its synchronized add, since the callback below appends to it and
        // compares its size.
        List<File> compressedFiles = new Vector<>();

        Observable.fromIterable(data).filter(new Predicate() {

            private boolean isLocalImage(GmSelectImgBean imgBean) {
                // Server pictures carry their URL as path and the add entry has an empty path, so
                // only newly picked local paths pass this test.
                return !StringUtil.isEmpty(imgBean.getImgPath()) && !imgBean.getImgPath().contains("http");
            }

            @Override
            public boolean test(Object o) throws Throwable {
                return isLocalImage((GmSelectImgBean) o);
            }
        }).subscribe(new SimpleObserver() {
            @Override
            public void onNext(Object o) {
                collectImagePath((GmSelectImgBean) o);
            }

            private void collectImagePath(GmSelectImgBean imgBean) {
                paths.add(imgBean.getImgPath());
            }
        });
        // With local paths, the request is sent only after as many files have come back as there
        // were paths. With none, it is sent at once with an empty file list.
        if (paths.size() > 0) {
            Luban.with(NewProjectInfoEditActivity.this)
                    .load(paths)
                    .ignoreBy(50)
                    .setCompressListener(new OnCompressListener() {

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            compressedFiles.add(file);
                            // The size check makes submitProject run once, when the last file
                            // arrives, for example on the 3rd file when 3 paths were collected.
                            if (compressedFiles.size() == paths.size()) {
                                loadingDialog.dismiss();
                                submitProject(compressedFiles);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            uploading = false;
                            showPromptToast("图片压缩失败");
                        }
                    })
                    .launch();
        } else {
            loadingDialog.dismiss();
            submitProject(compressedFiles);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed first to the image helper and the custom editor; only after that
        // are the two edited texts handled.
        imagePickerHelper.handleActivityResult(requestCode, resultCode, data);
        if (projectInfoEditor == null || information == null) {
            return;
        }
        projectInfoEditor.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit, or any result other than RESULT_OK, leaves both the text and the model
        // unchanged.
        if (requestCode == REQUEST_PROJECT_CONTENT && resultCode == RESULT_OK) {
            String content = data.getStringExtra("text");
            projectContent.setText(content);
            information.setBuildScale(content);
        } else if (requestCode == REQUEST_PROJECT_INTRODUCE && resultCode == RESULT_OK) {
            String introduce = data.getStringExtra("text");
            projectIntroduce.setText(introduce);
            information.setProjectDescription(introduce);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.right_view:
                // The displayed work dates are checked before the loaded and uploading gates, so a
                // bad date pair blocks saving even before data arrives.
                if (!checkWorkDates()) return;
                if (dataLoaded) {
                    if (uploading) {
                        showSuccessToast("正在上传中,请稍后再试");
                        return;
                    }
                    saveProject();
                } else {
                    showSuccessToast("请等待数据加载完成");
                }
                break;
        }
    }


    /**
     * The ids are the clickable views routed to the switch below.
     */
    @OnClick({R.id.projectNatureLly, R.id.cModeImg, R.id.structureTypeLly, R.id.projectRankLly, R.id.investMoneyLly, R.id.startWorkTimeLly, R.id.endWorkTimeLly, R.id.projectContentLly, R.id.projectIntroduceLly, R.id.btnToTop, R.id.actualstart, R.id.actualend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.endWorkTimeLly:
                pickDate("预计完工时间", endWorkTime);
                break;
            case R.id.startWorkTimeLly:
                pickDate("预计开工时间", startWorkTime);
                break;
            case R.id.cModeImg:
                // The same icon acts as selector trigger when the field is empty and as clear
                // button once it holds text.
                if (TextUtils.isEmpty(cMode.getText())) {
                    showSelector(cMode, "建设模式", InfoDictionaries.getValues(InfoDictionaries.INVESTMENT_MODES));
                } else {
                    cMode.setText("");
                }
                break;
            case R.id.projectNatureLly:
                showSelector(projectNature, "项目性质", InfoDictionaries.getValues(InfoDictionaries.BUILD_ACTIONS));
                break;
            case R.id.structureTypeLly:
                showSelector(structureType, "结构类型", InfoDictionaries.getValues(InfoDictionaries.STRUCTURE_TYPES));
                break;
            case R.id.projectRankLly:
                showSelector(projectRank, "工程等级", InfoDictionaries.getValues(InfoDictionaries.GRADES));
                break;
            case R.id.projectContentLly:
                openEditText("编辑工程内容", projectContent.getText().toString(), REQUEST_PROJECT_CONTENT);
                break;
            case R.id.projectIntroduceLly:
                openEditText("编辑项目简介", projectIntroduce.getText().toString(), REQUEST_PROJECT_INTRODUCE);
                break;
            case R.id.btnToTop:
                scrollView.smoothScrollTo(0, 0);
                break;
        }
    }

    @Override
    public void onImagesSelected(List<String> imagePaths, boolean select) {
        // New beans are appended after the add entry and existing pictures, and the strip scrolls
        // so the last one shows.
        imageAdapter.addData(toImageBeans(imagePaths));
        addImgRecyclerView.scrollToPosition(imageAdapter.getItemCount() - 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        imagePickerHelper.unregisterPhotoReceiver(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any child click removes the item at that position; the removal counts at save time when
        // a server picture's id no longer appears in the adapter.
        imageAdapter.remove(position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only a tap on the leading add entry opens the chooser. The item count includes that
        // entry, so the limit is 10 - count; with 3 pictures the count is 4 and up to 6 more may
        // be picked, for 9 in total.
        boolean hasAddItem = imageAdapter.getData().get(0).getItemType() == 1;
        if (position == 0 && hasAddItem) {
            if (imageAdapter.getItemCount() < 10) {
                imagePickerHelper.showChooseDialog(this, 10 - imageAdapter.getItemCount());
            } else {
                showSuccessToast("最多能添加9张图片");
            }
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Focus goes back to the root layout when the activity returns to the front, rather than
        // to one of the input fields.
        rootLly.requestFocus();
    }

}
