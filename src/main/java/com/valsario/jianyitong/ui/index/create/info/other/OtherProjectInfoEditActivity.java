/*
 * Lets the user edit a project's "other" information: four date fields, ten text fields and a list
 * of custom key/value entries, all tied to the project id passed in the launching Intent. onCreate
 * binds the views, sets up the title bar and clear icons, then calls loadProjectInfo. That call
 * posts a query and hands the parsed OtherInfo to fillForm, which fills the inputs and builds the
 * ProjectInfoEditor for the custom entries. Tapping the title bar's right text calls
 * saveProjectInfo, which turns the inputs and the editor's JSON into one JSON string and posts it.
 * Saving needs fillForm to have run first, because only fillForm creates customInfoManager.
 */
package com.valsario.jianyitong.ui.index.create.info.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.info.CustomProjectInfo;
import com.valsario.jianyitong.model.info.OtherInfo;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.create.info.ProjectInfoEditor;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.DatePickerUtil;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

import com.jakewharton.rxbinding4.widget.RxTextView;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener because initTitleBar passes this activity as the listener for
 * both title bar actions; onClick tells them apart by view id.
 */
public class OtherProjectInfoEditActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Static hook read by every PatchProxy.isSupport call in this class. Each method runs its own
     * body only when that check returns false; otherwise PatchProxy.accessDispatchVoid handles the
     * call in its place.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read once in onCreate from the "projectId" extra, defaulting to 0 when absent. It is used to
     * build both the query URL and the update URL, and is also sent as a parameter when loading.
     */
    private int projectId;
    /**
     * Null until fillForm runs after a successful load. saveProjectInfo reads its JSON and
     * onActivityResult forwards results to it. Each reload replaces it with a new instance built
     * from the fresh list.
     */
    private ProjectInfoEditor customInfoManager;
    /**
     * Each text input is paired with an image view of the same name plus "Img". bindClearButtons
     * shows that image only while the input is non-empty, and tapping the image clears the input.
     */
    @BindView(R.id.addressCeNum)
    ContainsEmojiEditText addressCeNum;
    @BindView(R.id.addressCeNumImg)
    ImageView addressCeNumImg;
    @BindView(R.id.landCeNum)
    ContainsEmojiEditText landCeNum;
    @BindView(R.id.landCeNumImg)
    ImageView landCeNumImg;
    @BindView(R.id.projectCeNum)
    ContainsEmojiEditText projectCeNum;
    @BindView(R.id.projectCeNumImg)
    ImageView projectCeNumImg;
    @BindView(R.id.coImgCeNum)
    ContainsEmojiEditText coImgCeNum;
    @BindView(R.id.coImgCeNumImg)
    ImageView coImgCeNumImg;
    /**
     * This and the other three date fields are TextViews, not editable inputs. They are filled by
     * fillForm or by the date picker, and their paired images open the picker instead of clearing
     * the text.
     */
    @BindView(R.id.examineCompleteDate)
    TextView examineCompleteDate;
    @BindView(R.id.examineCompleteDateImg)
    ImageView examineCompleteDateImg;
    @BindView(R.id.qualityOrganization)
    ContainsEmojiEditText qualityOrganization;
    @BindView(R.id.qualityOrganizationImg)
    ImageView qualityOrganizationImg;
    @BindView(R.id.qualityNum)
    ContainsEmojiEditText qualityNum;
    @BindView(R.id.qualityNumImg)
    ImageView qualityNumImg;
    @BindView(R.id.qualityBeiAnDate)
    TextView qualityBeiAnDate;
    @BindView(R.id.qualityBeiAnDateImg)
    ImageView qualityBeiAnDateImg;
    @BindView(R.id.safetyOrganization)
    ContainsEmojiEditText safetyOrganization;
    @BindView(R.id.safetyOrganizationImg)
    ImageView safetyOrganizationImg;
    @BindView(R.id.safetyNum)
    ContainsEmojiEditText safetyNum;
    @BindView(R.id.safetyNumImg)
    ImageView safetyNumImg;
    @BindView(R.id.safetyBeiAnDate)
    TextView safetyBeiAnDate;
    @BindView(R.id.safetyBeiAnDateImg)
    ImageView safetyBeiAnDateImg;
    @BindView(R.id.completeBeiAnNum)
    ContainsEmojiEditText completeBeiAnNum;
    @BindView(R.id.completeBeiAnNumImg)
    ImageView completeBeiAnNumImg;
    @BindView(R.id.beiAnOrganization)
    ContainsEmojiEditText beiAnOrganization;
    @BindView(R.id.beiAnOrganizationImg)
    ImageView beiAnOrganizationImg;
    @BindView(R.id.beiAnDate)
    TextView beiAnDate;
    @BindView(R.id.beiAnDateImg)
    ImageView beiAnDateImg;
    /**
     * Its left icon and right "保存" text both report clicks to onClick as left_view and right_view.
     */
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.show_message)
    TextView showMessage;
    @BindView(R.id.btnReload)
    Button btnReload;
    @BindView(R.id.reloadLayout)
    FrameLayout reloadLayout;
    /**
     * Passed to the load callback's CustomJsonCallBack constructor. The save callback does not
     * receive it.
     */
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    /**
     * Passed with othersCustomLly to ProjectInfoEditor.create, which owns the display of the
     * custom entries.
     */
    @BindView(R.id.customContentRecyclerView)
    RecyclerView customContentRecyclerView;
    @BindView(R.id.othersCustomLly)
    LinearLayout othersCustomLly;

    /**
     * Static entry used by the load callback's reload handler, so a failed load can be started
     * again without the anonymous class calling the private method directly.
     */
    public static void retryLoad(OtherProjectInfoEditActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 8215, new Class[]{OtherProjectInfoEditActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 8215, new Class[]{OtherProjectInfoEditActivity.class}, Void.TYPE);
        } else {
            activity.loadProjectInfo();
        }
    }

    /**
     * Static bridge from the load callback to the private fillForm, passing the parsed OtherInfo
     * through unchanged.
     */
    public static void applyLoadedInfo(OtherProjectInfoEditActivity activity, OtherInfo otherInfo) {
        if (PatchProxy.isSupport(new Object[]{activity, otherInfo}, null, changeQuickRedirect, true, 8216, new Class[]{OtherProjectInfoEditActivity.class, OtherInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, otherInfo}, null, changeQuickRedirect, true, 8216, new Class[]{OtherProjectInfoEditActivity.class, OtherInfo.class}, Void.TYPE);
        } else {
            activity.fillForm(otherInfo);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy takes the call, the return skips the whole lifecycle body below,
        // including super.onCreate.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8205, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8205, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_project_info_edit);
        // Must come before initTitleBar and bindClearButtons, which dereference the bound view
        // fields.
        ButterKnife.bind(this);
        // Set before loadProjectInfo, which builds its URL and parameters from this value. A
        // missing extra gives 0.
        projectId = getIntent().getIntExtra("projectId", 0);
        initTitleBar();
        bindClearButtons();
        loadProjectInfo();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8206, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8206, null, Void.TYPE);
        } else {
            // Passing this twice routes both the back icon and the save text to onClick, where
            // left_view finishes and right_view saves.
            titleView.setTitleWithLeftIconAndRightText("编辑其他信息", R.drawable.ic_back_blank, "保存", this, this);
        }
    }

    /**
     * 清空输入框的清空按钮显示逻辑
     */
    private void bindClearButtons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8213, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8213, null, Void.TYPE);
            return;
        }

        // Maps each text input to its clear icon. Hashtable rejects null keys and values, so every
        // bound view listed here must be non-null. Iteration order does not matter because each
        // pair is wired on its own.
        Map<EditText, ImageView> clearMap = new Hashtable<>();
        clearMap.put(addressCeNum, addressCeNumImg);
        clearMap.put(landCeNum, landCeNumImg);
        clearMap.put(projectCeNum, projectCeNumImg);
        clearMap.put(coImgCeNum, coImgCeNumImg);
        clearMap.put(qualityOrganization, qualityOrganizationImg);
        clearMap.put(qualityNum, qualityNumImg);
        clearMap.put(safetyOrganization, safetyOrganizationImg);
        clearMap.put(safetyNum, safetyNumImg);
        clearMap.put(completeBeiAnNum, completeBeiAnNumImg);
        clearMap.put(beiAnOrganization, beiAnOrganizationImg);

        Set<EditText> editTextSet = clearMap.keySet();
        // text and img are final so the two anonymous listeners created in each pass capture this
        // iteration's pair.
        for (final EditText text : editTextSet) {
            final ImageView img = clearMap.get(text);
            // The observer's onNext casts each value it receives to CharSequence and uses it to
            // set the icon's visibility.
            RxTextView.textChanges(text).subscribe(new SimpleObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void updateImageVisibility(CharSequence charSequence) {
                    if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, 8222, new Class[]{CharSequence.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{charSequence}, this, changeQuickRedirect, false, 8222, new Class[]{CharSequence.class}, Void.TYPE);
                    } else {
                        // Empty or null text hides the icon (GONE) and any other text shows it.
                        // For example, "" gives GONE and "A-12" gives VISIBLE.
                        img.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
                    }
                }

                @Override
                public void onNext(Object value) {
                    if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 8223, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 8223, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        updateImageVisibility((CharSequence) value);
                    }
                }

            });
            img.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8224, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8224, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Clears only the input captured in this iteration, so each icon affects
                        // only its own field.
                        text.setText("");
                    }
                }
            });
        }
    }

    private void loadProjectInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8210, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8210, null, Void.TYPE);
            return;
        }

        // Posts to the query URL built from projectId, also sending projectId as a parameter along
        // with role type 99. saveProjectInfo sends the same role type value.
        PostRequest request = OkGo.post(ApiUrls.getQueryProjectUrl(projectId))
                .params("projectId", projectId)
                .params("projectCompanyRoleType", 99);

        // loadErrorView is given to the callback base class. A received payload is cast to
        // OtherInfo and ends up in fillForm through applyLoadedInfo.
        request.execute(new CustomJsonCallBack<OtherInfo>(this, loadErrorView) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void handleInfo(OtherInfo info) {
                if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 8219, new Class[]{OtherInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{info}, this, changeQuickRedirect, false, 8219, new Class[]{OtherInfo.class}, Void.TYPE);
                } else {
                    applyLoadedInfo(OtherProjectInfoEditActivity.this, info);
                }
            }

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 8220, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 8220, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    // Shows the server or network message as a prompt toast. The form keeps
                    // whatever it already held.
                    OtherProjectInfoEditActivity.this.showPromptToast(message);
                }
            }

            @Override
            public void onReloadClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8218, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8218, new Class[]{View.class}, Void.TYPE);
                } else {
                    // Runs the base reload handling first, then sends the query again through
                    // retryLoad.
                    super.onReloadClick(v);
                    retryLoad(OtherProjectInfoEditActivity.this);
                }

            }

            @Override
            public void onDataReceived(OtherInfo data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8221, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8221, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleInfo(data);
                }
            }
        });
    }

    /**
     * 展示时间选择器
     *
     * @param title 弹窗标题
     * @param target 要设置时间的目标控件
     */
    private void showDatePicker(String title, final TextView target) {
        if (PatchProxy.isSupport(new Object[]{title, target}, this, changeQuickRedirect, false, 8209, new Class[]{String.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, target}, this, changeQuickRedirect, false, 8209, new Class[]{String.class, TextView.class}, Void.TYPE);
        } else {
            // Passes the field's current text as the picker's starting value. The chosen date
            // comes back as a display string that is written straight into the field, and the
            // timestamp argument goes unused. saveProjectInfo later turns that text back into
            // milliseconds.
            DatePickerUtil.showDatePicker(this, title, target.getText().toString(), new DatePickerUtil.DateSelectCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDateSelected(String dateString, Long timestamp) {
                    if (PatchProxy.isSupport(new Object[]{dateString, timestamp}, this, changeQuickRedirect, false, 8217, new Class[]{String.class, Long.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{dateString, timestamp}, this, changeQuickRedirect, false, 8217, new Class[]{String.class, Long.class}, Void.TYPE);
                    } else {
                        target.setText(dateString);
                    }
                }
            });
        }
    }

    private void fillForm(OtherInfo otherInfo) {
        if (PatchProxy.isSupport(new Object[]{otherInfo}, this, changeQuickRedirect, false, 8211, new Class[]{OtherInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{otherInfo}, this, changeQuickRedirect, false, 8211, new Class[]{OtherInfo.class}, Void.TYPE);
            return;
        }

        // When the information section is null, every input keeps its current content, but the
        // custom entries below are still built.
        OtherInfo.DataBean.InformationBean info = otherInfo.getData().getInformation();
        if (info != null) {
            addressCeNum.setText(info.getSiteDesignationMemorandumCode());
            landCeNum.setText(info.getPlanningPermitCode());
            projectCeNum.setText(info.getBuildingPermitCode());
            coImgCeNum.setText(info.getPlanviewCode());
            // A stored date of 0 is treated as unset and leaves the field blank. This pairs with
            // saveProjectInfo, which leaves a date key out when its field is blank.
            if (info.getPlanviewDate() != 0L)
                examineCompleteDate.setText(CommonUtils.formatDateChineseDay(info.getPlanviewDate()));
            qualityOrganization.setText(info.getQualityOrganization());
            qualityNum.setText(info.getQualityCode());
            if (info.getQualityDate() != 0L)
                qualityBeiAnDate.setText(CommonUtils.formatDateChineseDay(info.getQualityDate()));
            safetyOrganization.setText(info.getSecurityOrganization());
            safetyNum.setText(info.getSecurityCode());
            if (info.getSecurityDate() != 0L)
                safetyBeiAnDate.setText(CommonUtils.formatDateChineseDay(info.getSecurityDate()));
            completeBeiAnNum.setText(info.getRecordCode());
            beiAnOrganization.setText(info.getRecordOrganization());
            if (info.getRecordDate() != 0L)
                beiAnDate.setText(CommonUtils.formatDateChineseDay(info.getRecordDate()));
        }


        // Copies each server custom entry into a CustomProjectInfo with its key, value and id,
        // keeping the server's order for the editor.
        List<OtherInfo.ProjectCustom> projectCustomList = otherInfo.getData().getProjectCustom();
        List<CustomProjectInfo> customProjectInfoList = new ArrayList<>();
        for (OtherInfo.ProjectCustom projectCustom : projectCustomList) {
            customProjectInfoList.add(new CustomProjectInfo(projectCustom.getProjectCustomKey(), projectCustom.getProjectCustomValue(), projectCustom.getProjectCustomId()));
        }
        // Replaces any earlier editor, so after a reload the custom section reflects only the
        // latest response.
        customInfoManager = ProjectInfoEditor.create(this, customContentRecyclerView, othersCustomLly, customProjectInfoList);
    }

    public void saveProjectInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8214, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8214, null, Void.TYPE);
            return;
        }

        if (customInfoManager == null) {
            return;
        }
        // Builds a payload shaped like {"projectDetail":{...},"projectCustom":...} and sends it as
        // the "jsonStr" form parameter.
        JSONObject infoRootObj = new JSONObject();
        try {
            JSONObject projectDetailObj = new JSONObject();
            // Text fields are always written, so an emptied input is sent as "" rather than left
            // out.
            projectDetailObj.put("siteDesignationMemorandumCode", addressCeNum.getText().toString());//选址意见书
            projectDetailObj.put("planningPermitCode", landCeNum.getText().toString());//建设项目用地规划许可证
            projectDetailObj.put("buildingPermitCode", projectCeNum.getText().toString());//建设工程规划许可证
            projectDetailObj.put("planviewCode", coImgCeNum.getText().toString());
            // Date keys are sent only when their field has text. A blank "审查完成日期" sends no
            // "planviewDate", while a filled one sends the milliseconds parsed from its text.
            if (!TextUtils.isEmpty(examineCompleteDate.getText().toString()))
                projectDetailObj.put("planviewDate", CommonUtils.parseCnDateToMillis(examineCompleteDate.getText().toString()));//审查完成日期
            projectDetailObj.put("qualityOrganization", qualityOrganization.getText().toString());//质量监督机构
            projectDetailObj.put("qualityCode", qualityNum.getText().toString());//备案号           质量监督备案登记证
            if (!TextUtils.isEmpty(qualityBeiAnDate.getText().toString()))
                projectDetailObj.put("qualityDate", CommonUtils.parseCnDateToMillis(qualityBeiAnDate.getText().toString()));//备案登记时间
            projectDetailObj.put("securityOrganization", safetyOrganization.getText().toString());//安全监督机构
            projectDetailObj.put("securityCode", safetyNum.getText().toString());//备案号             安全监督备案登记证
            if (!TextUtils.isEmpty(safetyBeiAnDate.getText().toString()))
                projectDetailObj.put("securityDate", CommonUtils.parseCnDateToMillis(safetyBeiAnDate.getText().toString()));//备案登记时间
            projectDetailObj.put("recordCode", completeBeiAnNum.getText().toString());//备案号
            projectDetailObj.put("recordOrganization", beiAnOrganization.getText().toString());//备案机关
            if (!TextUtils.isEmpty(beiAnDate.getText().toString()))
                projectDetailObj.put("recordDate", CommonUtils.parseCnDateToMillis(beiAnDate.getText().toString()));//备案日期
            infoRootObj.put("projectDetail", projectDetailObj);

            // The custom section comes from the editor that fillForm created, so the load must
            // have succeeded first.
            infoRootObj.put("projectCustom", customInfoManager.toJson());
        } catch (JSONException e) {
            // When a JSONException is thrown, the stack trace is printed and the request still
            // goes out with whatever was put before the exception.
            e.printStackTrace();
        }


        // Sends to the update URL built from projectId. Unlike the load request, projectId is not
        // sent as a separate parameter here.
        PostRequest request = OkGo.post(ApiUrls.getBaseInfoUpdateUrl(projectId))
                .params("projectCompanyRoleType", 99)
                .params("jsonStr", infoRootObj.toString());
        request.execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void handleSaveResult(BaseResultModel baseResultModel) {
                if (PatchProxy.isSupport(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 8225, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 8225, new Class[]{BaseResultModel.class}, Void.TYPE);
                } else if (baseResultModel.code == 1) {
                    // The broadcast goes out before finish so receivers listening for this action
                    // can refresh while this screen closes. The success toast is shown in between.
                    OtherProjectInfoEditActivity.this.sendBroadcast(new Intent("com.zjyt.jyt.NewProjectDetailsActivity.Refresh"));
                    OtherProjectInfoEditActivity.this.showInfoToast("保存成功");
                    OtherProjectInfoEditActivity.this.finish();
                }
            }

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 8226, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 8226, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    OtherProjectInfoEditActivity.this.showPromptToast(message);
                }
            }

            @Override
            public void onDataReceived(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8227, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8227, new Class[]{Object.class}, Void.TYPE);
                } else {
                    // Casts the payload to BaseResultModel before checking its code.
                    handleSaveResult(data);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 8208, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 8208, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // Handles the base class first, then forwards every result to the custom entry editor
        // when one exists.
        super.onActivityResult(requestCode, resultCode, data);
        // Depends on customInfoManager having been created by a completed load.
        if (customInfoManager != null) {
            customInfoManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Both the date text and its icon open the same picker. The quality and safety fields share
     * the title "备案登记时间" but write into different views.
     */
    @OnClick({R.id.beiAnDate, R.id.beiAnDateImg, R.id.examineCompleteDate, R.id.examineCompleteDateImg, R.id.qualityBeiAnDate, R.id.qualityBeiAnDateImg, R.id.safetyBeiAnDate, R.id.safetyBeiAnDateImg})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8212, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8212, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.examineCompleteDateImg://审查完成日期
            case R.id.examineCompleteDate:
                showDatePicker("审查完成日期", examineCompleteDate);
                break;
            case R.id.qualityBeiAnDateImg:
            case R.id.qualityBeiAnDate:
                showDatePicker("备案登记时间", qualityBeiAnDate);
                break;
            case R.id.beiAnDateImg:
            case R.id.beiAnDate:
                showDatePicker("备案日期", beiAnDate);
                break;
            case R.id.safetyBeiAnDateImg:
            case R.id.safetyBeiAnDate:
                showDatePicker("备案登记时间", safetyBeiAnDate);
                break;
            // Any other bound id falls through and does nothing.
            default:
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8207, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8207, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // left_view and right_view are the title bar's left icon and right text, wired in
        // initTitleBar.
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.right_view://保存
                // Saves and leaves the screen open. finish happens only in the save callback after
                // a code-1 result.
                saveProjectInfo();
                break;
            default:
        }
    }
}
