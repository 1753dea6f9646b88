/*
 * Loads, shows and edits the base information of one project inside ProjectInfoActivity, and
 * updates its construction progress. loadProjectInfo posts the activity's project id and parses
 * the reply into the project field, the two date strings and the fund and permit values, and
 * fillProjectViews then copies these into the form. Every watched field change calls
 * setFragmentVisible(true), and validateAndSave treats that flag as "there are unsaved edits".
 * Saving copies form text back into project and posts every field. Progress goes through its own
 * request, with a confirmation dialog for 100. The static needRefresh lets other screens ask for a
 * reload on the next resume or when this page becomes visible.
 */
package com.valsario.jianyitong.ui.index.create;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.StatementWebDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.Project;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.document.BuildProjectFragment;
import com.valsario.jianyitong.ui.index.document.HistoryProjectFragment;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.MoneyEditText;
import com.valsario.jianyitong.view.NoClickLinearLayout;
import com.valsario.jianyitong.view.ProgressView;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ProjectBaseInfoFragment extends BaseFragmentV4 implements View.OnClickListener, AdapterView.OnItemClickListener, TextWatcher {
    /**
     * Static, so it is shared by every instance. onResume and setUserVisibleHint each clear it
     * before reloading, so whichever runs first consumes the request.
     */
    public static boolean needRefresh = false;
    private TextView addressDetailText;
    private EditText companyTypeEdit;
    private TextView buildModeText;
    private TextView structureTypeText;
    private EditText companyNameEdit;
    private EditText approvalCodeEdit;
    private MoneyEditText buildFundEdit;
    private EditText buildAreaEdit;
    private EditText buildScaleEdit;
    private TextView startDateText;
    private TextView endDateText;
    private EditText siteDesignationEdit;
    private EditText planningPermitEdit;
    private EditText buildingPermitEdit;
    private EditText projectPurposeEdit;
    private EditText projectDescriptionEdit;
    private TextView statementText;
    private View progressLayout;
    private View loadErrorView;
    private PopupWindow popupWindow;
    /**
     * Set by showOptionPopup to 1 (build modes) or 2 (structure types) and read by onItemClick to
     * tell which list the tapped row came from. Opening another popup overwrites both the popup
     * and this type.
     */
    private int popupType;
    private DatePickerDialog2 datePicker;
    private Project project;
    /**
     * Assigned in onAttach by a cast and used for the project id in every request, so the hosting
     * context must be a ProjectInfoActivity or onAttach throws ClassCastException.
     */
    private ProjectInfoActivity activity;
    /**
     * Date strings kept apart from the project's millisecond dates. They are filled from the
     * server on load and by the date picker, compared in validateAndSave and sent unchanged by
     * saveProjectInfo.
     */
    private String beginDate;
    private String endDate;
    /**
     * Last progress text accepted by the progress watcher, restored when a value over 100 is
     * typed. It is the empty string when the project's progress is 0, matching what the field
     * shows.
     */
    private String lastValidProgress;
    private StatementWebDialog statementDialog;
    private NoClickLinearLayout defaultLayout;
    private ProgressView consProgressView;
    private ProgressBar capitalProgressBar;
    private EditText progressEdit;
    private Button updateProgressButton;
    private TextView projectFundText;
    private TextView contractFundText;
    private EditText projectNameEdit;
    private EditText projectCodeEdit;
    private EditText projectTypeEdit;
    private TextView regionFullNameText;
    private final int constructionModeType = 1;
    private final int structureListType = 2;
    private final List<String> constructionModes = Arrays.asList("自建", "建设—转让（BT）", "建设—经营—转让（BOT）", "建设—拥有—经营（BOO）", "建设—拥有—经营—转让（BOOT）", "代建制", "公共私营合作制", "其它");
    /**
     * onItemClick saves position i as structure type code i + 1, so reordering this list changes
     * the codes that get saved.
     */
    private final List<String> structureTypes = Arrays.asList("砖木结构", "砖混结构", "钢筋混凝土结构", "钢结构", "框架结构", "剪力墙结构", "框架—剪力墙结构", "框—筒结构", "其它");

    public ProjectBaseInfoFragment() {
    }

    /**
     * Left empty; loading is driven by onActivityCreated, onResume, setUserVisibleHint and the
     * reload paths instead.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * Posts the project id both in the URL and as a parameter. The request is tagged with this
     * fragment, and loadErrorView is handed to the callback along with the activity.
     */
    private void loadProjectInfo() {
        ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getProjectBaseInfoUrl(String.valueOf(this.activity.getProjectId()))).tag(this)).params("projectId", this.activity.getProjectId())).execute(new CustomStringCallBack<String>(getActivity(), this.loadErrorView) {
            @Override
            public void onDataReceived(String json) {
                try {
                    // All parsing stays inside one try block. If "project" or "projectFileCode" is
                    // missing, fastjson's getJSONObject returns null and the next call throws,
                    // which lands in the catch below.
                    JSONObject result = JSON.parseObject(json);
                    JSON projectJson = result.getJSONObject("project");
                    ProjectBaseInfoFragment.this.project = JSON.parseObject(projectJson.toString(), Project.class);
                    // A missing or null bidFund or contractFund becomes 0.0. For example, a reply
                    // without "contractFund" leaves the project's contract fund at 0.0.
                    double bidFund = result.getDouble("bidFund") == null ? 0.0d : result.getDouble("bidFund").doubleValue();
                    double contractFund = result.getDouble("contractFund") != null ? result.getDouble("contractFund").doubleValue() : 0.0d;
                    String companyName = result.getString("companyName") == null ? "" : result.getString("companyName");
                    // The three permit codes come from the nested projectFileCode object. Nulls
                    // are replaced by empty strings below, so the edit fields and the save request
                    // never receive null.
                    String siteCode = result.getJSONObject("projectFileCode").getString("siteDesignationMemorandumCode");
                    String planningCode = result.getJSONObject("projectFileCode").getString("planningPermitCode");
                    String buildingCode = result.getJSONObject("projectFileCode").getString("buildingPermitCode");
                    ProjectBaseInfoFragment.this.project.setCompanyName(companyName);
                    ProjectBaseInfoFragment.this.project.setBidFund(bidFund);
                    ProjectBaseInfoFragment.this.project.setContractFund(contractFund);
                    ProjectBaseInfoFragment.this.project.setSiteDesignationMemorandumCode(siteCode == null ? "" : siteCode);
                    ProjectBaseInfoFragment.this.project.setBuildingPermitCode(buildingCode == null ? "" : buildingCode);
                    ProjectBaseInfoFragment.this.project.setPlanningPermitCode(planningCode != null ? planningCode : "");
                    // Turns the project's millisecond dates into the strings that validateAndSave
                    // compares and saveProjectInfo sends.
                    ProjectBaseInfoFragment.this.beginDate = FormatUtils.formatMillisAsDate(ProjectBaseInfoFragment.this.project.getBeginDate());
                    ProjectBaseInfoFragment.this.endDate = FormatUtils.formatMillisAsDate(ProjectBaseInfoFragment.this.project.getEndDate());
                } catch (Exception e) {
                    // Returning here skips fillProjectViews, so the form keeps whatever it showed
                    // before this load.
                    ProjectBaseInfoFragment.this.showShortToast("解析数据失败");
                    return;
                }
                // Called outside the try block, so an exception thrown while filling views is not
                // reported as a parse failure.
                ProjectBaseInfoFragment.this.fillProjectViews();
            }

            @Override
            public void onReloadClick(View view) {
                super.onReloadClick(view);
                // The retry repeats the same request for the activity's current project id.
                ProjectBaseInfoFragment.this.loadProjectInfo();
            }

            @Override
            public void showError(String detail, String errorCode) {
                ProjectBaseInfoFragment.this.showShortToast(detail);
            }
        });
    }

    /**
     * Every value is read from project, not from the form, so validateAndSave must copy the edits
     * in first. Only the dates come from the beginDate and endDate strings. The URL takes the id
     * from the activity, and the projectId parameter takes it from the loaded project.
     */
    private void saveProjectInfo() {
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getProjectBaseInfoUpdateUrl("" + this.activity.getProjectId())).tag(this))
                .params("projectId", this.project.getProjectId()))
                .params("projectName", this.project.getProjectName()))
                .params("regionId", this.project.getRegionId()))
                .params("regionName", this.project.getRegionName()))
                .params("regionFullName", this.project.getRegionFullName()))
                .params("addressDetail", this.project.getAddressDetail()))
                .params("projectType", this.project.getProjectType()))
                .params("createCompanyRoleType", this.project.getCreateCompanyRoleType()))
                .params("buildMode", this.project.getBuildMode()))
                .params("structureType", this.project.getStructureType()))
                .params("companyName", this.project.getCompanyName()))
                .params("projectCode", this.project.getProjectCode()))
                .params("buildFund", this.project.getBuildFund()))
                .params("buildArea", this.project.getBuildArea()))
                .params("buildScale", this.project.getBuildScale()))
                .params("approvalCode", this.project.getApprovalCode()))
                .params("beginDate", this.beginDate))
                .params("endDate", this.endDate))
                .params("siteDesignationMemorandumCode", this.project.getSiteDesignationMemorandumCode()))
                .params("planningPermitCode", this.project.getPlanningPermitCode()))
                .params("buildingPermitCode", this.project.getBuildingPermitCode()))
                .params("projectPurpose", this.project.getProjectPurpose()))
                .params("projectDescription", this.project.getProjectDescription()))
                .execute(new CustomJsonCallBack<BaseResultModel>(getActivity()) {
            @Override
            public void showError(String detail, String errorCode) {
                ProjectBaseInfoFragment.this.showShortToast(detail);
            }

            @Override
            public void onDataReceived(BaseResultModel data) {
                onSaved(data);
            }

            // A successful save clears the edit flag, so pressing save again reports that nothing
            // changed. The form is not reloaded from the server.
            public void onSaved(BaseResultModel baseResultModel) {
                ProjectBaseInfoFragment.this.showShortToast("保存成功！");
                ProjectBaseInfoFragment.this.setFragmentVisible(false);
            }
        });
    }

    /**
     * Callers pass whole numbers from 0 to 100, widened to double. The percent parameter is kept
     * final so the callback can check it for completion.
     */
    private void submitProgress(final double percent, int projectId) {
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getProjectProcessUpdateUrl(String.valueOf(projectId))).tag(this)).params("processPercent", percent)).params("projectId", projectId)).execute(new CustomJsonCallBack<BaseResultModel>(getActivity()) {
            @Override
            public void showError(String detail, String errorCode) {
                ProjectBaseInfoFragment.this.showShortToast(detail);
            }

            @Override
            public void onDataReceived(BaseResultModel data) {
                onProgressUpdated(data);
            }

            public void onProgressUpdated(BaseResultModel baseResultModel) {
                // The progress view is animated to the text currently in progressEdit once the
                // server accepts the value.
                ProjectBaseInfoFragment.this.consProgressView.setProgressAnimated(Float.parseFloat(ProjectBaseInfoFragment.this.progressEdit.getText().toString()), true);
                // Reaching 100 hides the progress section, the same as
                // fillProjectViews does when a project loads at 100.
                if (percent == 100.0d) {
                    ProjectBaseInfoFragment.this.progressLayout.setVisibility(View.GONE);
                }
                // This also clears the base info edit flag. The two project list fragments are
                // flagged to reload on their next resume so they pick up the new progress.
                ProjectBaseInfoFragment.this.setFragmentVisible(false);
                BuildProjectFragment.needRefreshOnResume = true;
                HistoryProjectFragment.shouldReloadOnResume = true;
            }
        });
    }

    /**
     * The flag read by isFragmentVisible acts as a dirty marker: afterTextChanged sets it, and
     * load, save and discard clear it. Checks run in order and stop at the first failure. The
     * company name and approval code are already copied into project even when a later check
     * rejects the input.
     */
    private void validateAndSave() {
        if (!isFragmentVisible()) {
            showShortToast("无信息修改！");
            return;
        }
        this.project.setCompanyName(this.companyNameEdit.getText().toString().trim());
        this.project.setApprovalCode(this.approvalCodeEdit.getText().toString().trim());
        try {
            // An empty area becomes "0" and then 0.0, and "12.5" becomes 12.5. Text such as "abc"
            // throws NumberFormatException, which is caught here.
            this.project.setBuildArea(Double.parseDouble(this.buildAreaEdit.getText().toString().trim().equals("") ? "0" : this.buildAreaEdit.getText().toString().trim()));
        } catch (Exception e) {
            showShortToast("请输入正确的建设面积");
            return;
        }
        try {
            // Applies the same empty-means-zero rule to the text returned by getMoneyText().
            this.project.setBuildFund(Double.parseDouble(!this.buildFundEdit.getMoneyText().toString().trim().equals("") ? this.buildFundEdit.getMoneyText().toString().trim() : "0"));
        } catch (Exception e) {
            showShortToast("请输入正确的投资金额");
            return;
        }
        // Dates are compared only when both are set. A begin date one day after the end date is
        // rejected and nothing is saved, while equal dates pass.
        if (!TextUtils.isEmpty(this.beginDate) && !TextUtils.isEmpty(this.endDate)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = format.parse(this.endDate);
                if (format.parse(this.beginDate).after(date)) {
                    showShortToast("开工日期不能晚于竣工日期");
                    return;
                }
            } catch (Exception e) {
                // dates that cannot be parsed are not compared
            }
        }
        // The remaining text fields are copied only after every check has passed.
        this.project.setBuildScale(this.buildScaleEdit.getText().toString().trim());
        this.project.setProjectPurpose(this.projectPurposeEdit.getText().toString().trim());
        this.project.setProjectDescription(this.projectDescriptionEdit.getText().toString().trim());
        this.project.setSiteDesignationMemorandumCode(this.siteDesignationEdit.getText().toString().trim());
        this.project.setPlanningPermitCode(this.planningPermitEdit.getText().toString().trim());
        this.project.setBuildingPermitCode(this.buildingPermitEdit.getText().toString().trim());
        saveProjectInfo();
    }

    /**
     * Without a loaded project there is nothing to show, so the form is left as it is.
     */
    private void fillProjectViews() {
        if (this.project == null) {
            return;
        }
        // The progress section is hidden (View.GONE) when progress is 100 or the project status is
        // 70.
        if (this.project.getProjectProcess() == 100 || this.project.getProjectStatus() == 70) {
            this.progressLayout.setVisibility(View.GONE);
        }
        // Progress 0 is shown as an empty field instead of "0", and lastValidProgress is set to
        // the same text so the watcher can restore it.
        this.lastValidProgress = this.project.getProjectProcess() == 0 ? "" : "" + this.project.getProjectProcess();
        this.consProgressView.setProgressAnimated(this.project.getProjectProcess(), true);
        this.progressEdit.setText(this.project.getProjectProcess() == 0 ? "" : String.valueOf(this.project.getProjectProcess()));
        this.projectFundText.setText(FormatUtils.formatFund(this.project.getProjectFund()) + "万元");
        this.contractFundText.setText(FormatUtils.formatFund(this.project.getContractFund()) + "万元");
        this.capitalProgressBar.setProgress((int) (this.project.getContractFund() == 0.0d ? 0.0d : this.project.getProjectFund() / this.project.getContractFund() * 100.0d));
        this.projectNameEdit.setText(this.project.getProjectName());
        this.projectCodeEdit.setText(this.project.getProjectCode());
        this.projectTypeEdit.setText(this.project.getProjectTypeString());
        this.regionFullNameText.setText(this.project.getRegionFullName());
        this.addressDetailText.setText(this.project.getAddressDetail());
        this.companyTypeEdit.setText(this.project.getCompanyTypeString());
        this.buildModeText.setText(this.project.getBuildMode());
        this.structureTypeText.setText(this.project.getStructureTypeString());
        this.companyNameEdit.setText(this.project.getCompanyName());
        this.approvalCodeEdit.setText(this.project.getApprovalCode());
        // A zero fund or area is shown as empty text. validateAndSave turns empty text back into
        // 0, so an untouched zero saves as 0.
        this.buildFundEdit.setText(this.project.getBuildFund() == 0.0d ? "" : FormatUtils.formatOptionalDecimal(this.project.getBuildFund()));
        this.buildAreaEdit.setText(this.project.getBuildArea() == 0.0d ? "" : FormatUtils.formatOptionalDecimal(this.project.getBuildArea()));
        this.buildScaleEdit.setText(this.project.getBuildScale());
        // A millisecond value of 0 means no date, so the field stays empty.
        this.startDateText.setText(this.project.getBeginDate() != 0L ? FormatUtils.formatMillisAsDate(this.project.getBeginDate()) : "");
        this.endDateText.setText(this.project.getEndDate() != 0L ? FormatUtils.formatMillisAsDate(this.project.getEndDate()) : "");
        this.siteDesignationEdit.setText(this.project.getSiteDesignationMemorandumCode());
        this.planningPermitEdit.setText(this.project.getPlanningPermitCode());
        this.buildingPermitEdit.setText(this.project.getBuildingPermitCode());
        this.projectPurposeEdit.setText(this.project.getProjectPurpose());
        this.projectDescriptionEdit.setText(this.project.getProjectDescription());
        // Role type 0 locks the company name field; any other value leaves it editable.
        if (this.project.getCreateCompanyRoleType() == 0) {
            this.companyNameEdit.setEnabled(false);
        } else {
            this.companyNameEdit.setEnabled(true);
        }
        // Watchers are attached after the setText calls above. On the first load, filling the form
        // therefore does not mark it as edited.
        this.structureTypeText.removeTextChangedListener(this);
        this.buildModeText.removeTextChangedListener(this);
        this.endDateText.removeTextChangedListener(this);
        this.startDateText.removeTextChangedListener(this);
        this.companyNameEdit.removeTextChangedListener(this);
        this.approvalCodeEdit.removeTextChangedListener(this);
        this.buildFundEdit.removeTextChangedListener(this);
        this.buildAreaEdit.removeTextChangedListener(this);
        this.buildScaleEdit.removeTextChangedListener(this);
        this.siteDesignationEdit.removeTextChangedListener(this);
        this.planningPermitEdit.removeTextChangedListener(this);
        this.buildingPermitEdit.removeTextChangedListener(this);
        this.projectPurposeEdit.removeTextChangedListener(this);
        this.projectDescriptionEdit.removeTextChangedListener(this);
        this.structureTypeText.addTextChangedListener(this);
        this.buildModeText.addTextChangedListener(this);
        this.endDateText.addTextChangedListener(this);
        this.startDateText.addTextChangedListener(this);
        this.companyNameEdit.addTextChangedListener(this);
        this.approvalCodeEdit.addTextChangedListener(this);
        this.buildFundEdit.addTextChangedListener(this);
        this.buildAreaEdit.addTextChangedListener(this);
        this.buildScaleEdit.addTextChangedListener(this);
        this.siteDesignationEdit.addTextChangedListener(this);
        this.planningPermitEdit.addTextChangedListener(this);
        this.buildingPermitEdit.addTextChangedListener(this);
        this.projectPurposeEdit.addTextChangedListener(this);
        this.projectDescriptionEdit.addTextChangedListener(this);
        // On later loads, watchers from earlier loads are already attached and fire during the
        // setText calls. Clearing the flag at the end undoes that, so freshly loaded data never
        // counts as an edit.
        setFragmentVisible(false);
    }

    /**
     * A modal confirmation used only for progress 100. Touching outside does not close it, and
     * only the confirm button sends the progress.
     */
    private void showCompleteConfirm(final int progress) {
        final Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_confirm_layout, (ViewGroup) null);
        TextView contentText = (TextView) dialogView.findViewById(R.id.txtContent);
        Button cancelButton = (Button) dialogView.findViewById(R.id.btnCancel);
        Button confirmButton = (Button) dialogView.findViewById(R.id.btnInputSign);
        dialog.setContentView(dialogView);
        contentText.setText("进度修改为100%后，项目将进入完结状态。确认修改？");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProjectBaseInfoFragment.this.submitProgress(progress, ProjectBaseInfoFragment.this.activity.getProjectId());
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The chosen date is checked against the other end of the range before it is stored. If that
     * other string is empty or cannot be parsed, the ParseException is printed and the chosen date
     * is accepted without a check. The picker is limited to the fixed range passed below.
     */
    private void showDatePicker(final TextView textView) {
        this.datePicker = new DatePickerDialog2(getActivity(), new DatePickerDialog2.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date start = null;
                    Date end = null;
                    if (textView.getId() == R.id.txtStartDate) {
                        start = simpleDateFormat.parse(selectedDate);
                        end = simpleDateFormat.parse(ProjectBaseInfoFragment.this.endDate);
                    } else if (textView.getId() == R.id.txtEndDate) {
                        start = simpleDateFormat.parse(ProjectBaseInfoFragment.this.beginDate);
                        end = simpleDateFormat.parse(selectedDate);
                    }
                    if (textView.getId() == R.id.txtStartDate) {
                        // An end before the start is rejected, and equal dates are allowed.
                        if (end.before(start)) {
                            ProjectBaseInfoFragment.this.showShortToast("开工日期不能大于竣工日期");
                            return;
                        }
                    } else if (textView.getId() == R.id.txtEndDate && end.before(start)) {
                        ProjectBaseInfoFragment.this.showShortToast("竣工日期不能早于开工日期");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Reached only when the date is accepted. It is stored in beginDate or endDate by
                // view id, and setText fires the field's watcher, which marks the form as edited.
                if (textView.getId() == R.id.txtStartDate) {
                    ProjectBaseInfoFragment.this.beginDate = selectedDate;
                } else if (textView.getId() == R.id.txtEndDate) {
                    ProjectBaseInfoFragment.this.endDate = selectedDate;
                }
                textView.setText(selectedDate);
            }
        }, "1980-01-01 00:00", "2100-12-31 23:59");
        this.datePicker.showSpecificTime(false);
        // The picker opens at the current time (formatted yyyy-MM-dd HH:mm) when the field is
        // empty, and otherwise at the field's text. Time selection is turned off, so only the date
        // part is chosen.
        this.datePicker.show(textView.getText().length() == 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()) : textView.getText().toString());
    }

    /**
     * The popup matches the anchor's width and wraps its content. It sits one
     * pixel up under the anchor, and because it is focusable and touchable outside, a tap
     * elsewhere closes it.
     */
    private void showOptionPopup(View view, List<String> list, int popupType) {
        View popupView = getActivity().getLayoutInflater().inflate(R.layout.popup_listview_layout, (ViewGroup) null);
        ListView listView = (ListView) popupView.findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter(getActivity(), R.layout.popup_listview_item_layout, list));
        listView.setOnItemClickListener(this);
        this.popupWindow = new PopupWindow(popupView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.gray_4)));
        this.popupWindow.setFocusable(true);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.update();
        this.popupWindow.showAsDropDown(view, 0, -1);
        this.popupType = popupType;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The toolbar save runs the same checks as the save path used by onSaveChanges.
        validateAndSave();
    }

    /**
     * Any change in a watched field sets the flag that validateAndSave reads as unsaved edits.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        setFragmentVisible(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // The first load happens here, after onAttach has set activity, which supplies the project
        // id.
        loadProjectInfo();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (ProjectInfoActivity) context;
    }

    /**
     * Clicks from every wired view arrive here and are told apart by view id. Views without a
     * case, such as the region text, do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnReload:
                loadProjectInfo();
                return;
            case R.id.btnUpdatePro:
                try {
                    hideKeyboard();
                    // Values over 100 are rejected, exactly 100 needs confirmation, and any other
                    // number is sent straight away. Empty or non-numeric text throws
                    // NumberFormatException and shows the correction toast.
                    int parseInt = Integer.parseInt(this.progressEdit.getText().toString().trim());
                    if (parseInt > 100) {
                        showShortToast("进度为0-100之间的数值");
                        return;
                    } else if (parseInt == 100) {
                        showCompleteConfirm(parseInt);
                        return;
                    } else {
                        submitProgress(parseInt, this.activity.getProjectId());
                        return;
                    }
                } catch (Exception e) {
                    showShortToast("请检查您要更新的进度是否正确");
                    return;
                }
            case R.id.statement:
                this.statementDialog = new StatementWebDialog(getActivity(), this.activity.getProjectId());
                this.statementDialog.show();
                return;
            case R.id.txtConsMode:
                // The literal types 1 and 2 here match constructionModeType and structureListType,
                // which onItemClick relies on.
                showOptionPopup(view, this.constructionModes, 1);
                return;
            case R.id.txtEndDate:
            case R.id.txtStartDate:
                showDatePicker((TextView) view);
                return;
            case R.id.txtStructure:
                showOptionPopup(view, this.structureTypes, 2);
                return;
            default:
                return;
        }
    }

    /**
     * Only binds views here; listeners are attached in onViewCreated, once all fields are
     * assigned.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.index_proinfo_baseinfo_fragment, null);
        this.loadErrorView = rootView.findViewById(R.id.loadErrorView);
        this.consProgressView = (ProgressView) rootView.findViewById(R.id.consProgress);
        this.capitalProgressBar = (ProgressBar) rootView.findViewById(R.id.capitalProgress);
        this.progressEdit = (EditText) rootView.findViewById(R.id.edtProgress);
        this.updateProgressButton = (Button) rootView.findViewById(R.id.btnUpdatePro);
        this.projectFundText = (TextView) rootView.findViewById(R.id.txtAccept);
        this.contractFundText = (TextView) rootView.findViewById(R.id.txtTotal);
        this.projectNameEdit = (EditText) rootView.findViewById(R.id.edtName);
        this.projectCodeEdit = (EditText) rootView.findViewById(R.id.edtNum);
        this.companyTypeEdit = (EditText) rootView.findViewById(R.id.edtCompType);
        this.projectTypeEdit = (EditText) rootView.findViewById(R.id.edtProType);
        this.regionFullNameText = (TextView) rootView.findViewById(R.id.txtAddr1);
        this.addressDetailText = (TextView) rootView.findViewById(R.id.editAddr2);
        this.buildModeText = (TextView) rootView.findViewById(R.id.txtConsMode);
        this.structureTypeText = (TextView) rootView.findViewById(R.id.txtStructure);
        this.companyNameEdit = (EditText) rootView.findViewById(R.id.companyName);
        this.approvalCodeEdit = (EditText) rootView.findViewById(R.id.edtApproval);
        this.buildFundEdit = (MoneyEditText) rootView.findViewById(R.id.editBuildFund);
        this.buildAreaEdit = (EditText) rootView.findViewById(R.id.editBuildArea);
        this.buildScaleEdit = (EditText) rootView.findViewById(R.id.editBuildScale);
        this.startDateText = (TextView) rootView.findViewById(R.id.txtStartDate);
        this.endDateText = (TextView) rootView.findViewById(R.id.txtEndDate);
        this.siteDesignationEdit = (EditText) rootView.findViewById(R.id.editAddrCertNum);
        this.planningPermitEdit = (EditText) rootView.findViewById(R.id.editLandUseCertNum);
        this.buildingPermitEdit = (EditText) rootView.findViewById(R.id.editProCertNum);
        this.projectPurposeEdit = (EditText) rootView.findViewById(R.id.editPurpose);
        this.projectDescriptionEdit = (EditText) rootView.findViewById(R.id.editDesc);
        this.progressLayout = rootView.findViewById(R.id.progressLayout);
        this.statementText = (TextView) rootView.findViewById(R.id.statement);
        // underline the statement link
        this.statementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.statementText.getPaint().setAntiAlias(true);
        this.defaultLayout = (NoClickLinearLayout) rootView.findViewById(R.id.default_LinearLayout);
        return rootView;
    }

    /**
     * For structure types, the tapped position is saved as code i + 1; for example, the third
     * entry (i = 2) stores 3. A build mode is saved as its text. Either setText fires a watcher
     * and marks the form as edited.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int type = this.popupType;
        if (type != 1) {
            if (type == 2) {
                this.structureTypeText.setText(this.structureTypes.get(position));
                this.project.setStructureType(position + 1);
            }
        } else {
            this.buildModeText.setText(this.constructionModes.get(position));
            this.project.setBuildMode(this.constructionModes.get(position));
        }
        this.popupWindow.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Consumes a reload request posted through needRefresh while this fragment was in the
        // background.
        if (needRefresh) {
            needRefresh = false;
            loadProjectInfo();
        }
    }

    /**
     * Wires the click targets and the progress range guard. Without the project.base.operation
     * permission, the default layout is set to no-click.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.updateProgressButton.setOnClickListener(this);
        this.regionFullNameText.setOnClickListener(this);
        this.structureTypeText.setOnClickListener(this);
        this.buildModeText.setOnClickListener(this);
        this.startDateText.setOnClickListener(this);
        this.endDateText.setOnClickListener(this);
        this.statementText.setOnClickListener(this);
        this.progressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher removes itself while it works so the corrective setText below does
                // not call it again, and it re-adds itself at the end. For example, with
                // lastValidProgress "45", typing "450" shows a toast, puts back "45" and moves the
                // cursor to the end.
                ProjectBaseInfoFragment.this.progressEdit.removeTextChangedListener(this);
                try {
                    if (Integer.parseInt(editable.toString()) > 100) {
                        ProjectBaseInfoFragment.this.showShortToast("进度值必须在1~100之间");
                        ProjectBaseInfoFragment.this.progressEdit.setText(ProjectBaseInfoFragment.this.lastValidProgress);
                        ProjectBaseInfoFragment.this.progressEdit.setSelection(ProjectBaseInfoFragment.this.progressEdit.getText().length());
                    } else {
                        ProjectBaseInfoFragment.this.lastValidProgress = editable.toString();
                    }
                } catch (Exception e) {
                    // non-numeric input is left as typed
                }
                ProjectBaseInfoFragment.this.progressEdit.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Permission is checked once per view creation, after the listeners are set.
        if (!PermissionManager.checkPermission("project.base.operation")) {
            this.defaultLayout.setNoCanClick(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onAttach, while activity is still null. In that case
        // needRefresh stays set, so a later call or onResume still reloads.
        if (isVisibleToUser && needRefresh && this.activity != null) {
            needRefresh = false;
            loadProjectInfo();
        }
    }

    /**
     * Discarding reloads from the server, which overwrites the form once the reply arrives, and
     * asks the activity to scroll the page. The flag is cleared now and again after the reload
     * fills the views.
     */
    @Override
    public void onDiscardChanges() {
        super.onDiscardChanges();
        loadProjectInfo();
        this.activity.scrollPageByDirection();
        setFragmentVisible(false);
    }

    /**
     * The save requested by the host follows the same validation path as the save button.
     */
    @Override
    public void onSaveChanges() {
        validateAndSave();
    }

    /**
     * Only afterTextChanged matters for change tracking; this and onTextChanged are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
