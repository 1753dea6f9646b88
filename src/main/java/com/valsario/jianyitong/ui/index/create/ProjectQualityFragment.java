/*
 * Shows and edits a project's quality supervision record (organization, code and registration
 * date) inside a ProjectInfoActivity host. loadQuality fetches the record by project id once the
 * activity exists, fills the two edit fields and the date text, and then registers this fragment
 * as a TextWatcher on all three. From then on any edit sets the fragment's visible flag, which
 * serves as the unsaved-changes marker. onSaveChanges copies the trimmed field text into the three
 * String fields before postQuality sends them, and onDiscardChanges reloads from the server. The
 * anonymous callbacks reach private state through the static accessor methods.
 */
package com.valsario.jianyitong.ui.index.create;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.NoClickLinearLayout;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implements TextWatcher itself, so one instance is the listener for all three input views and
 * reacts to each the same way.
 */
public class ProjectQualityFragment extends BaseFragmentV4 implements TextWatcher {
    /**
     * Read by every PatchProxy.isSupport check in this class, and filled in by the Robust runtime
     * when a patch targets the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View loadErrorView;
    private NoClickLinearLayout defaultLinearLayout;
    private DatePickerDialog2 datePicker;
    private EditText qualityOrganizationEdit;
    private EditText qualityCodeEdit;
    private TextView registDate;

    /**
     * Assigned in onAttach. It supplies the project id for both requests and the page scrolling
     * used after a discard.
     */
    private ProjectInfoActivity projectInfoActivity;
    /**
     * These three strings hold the last loaded or about-to-be-sent values. postQuality reads them
     * rather than the views, so they must be refreshed from the views first.
     */
    private String qualityOrganization;
    private String qualityCode;
    private String qualityDate;

    // Static accessors used by the anonymous callbacks.
    public static void callShowDatePicker(ProjectQualityFragment fragment) {
        // When a Robust patch handles this method, accessDispatchVoid runs the patch and the
        // original body below is skipped. The same guard opens most methods in this class.
        if (PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, 7919, new Class[]{ProjectQualityFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fragment}, null, changeQuickRedirect, true, 7919, new Class[]{ProjectQualityFragment.class}, Void.TYPE);
            return;
        }
        fragment.showDatePicker();
    }

    public static TextView getRegistDate(ProjectQualityFragment fragment) {
        return fragment.registDate;
    }

    public static String getQualityCode(ProjectQualityFragment fragment) {
        return fragment.qualityCode;
    }

    /**
     * Each setter returns the value it stored, so a caller can use the assignment as an
     * expression.
     */
    public static String setQualityCode(ProjectQualityFragment fragment, String qualityCode) {
        fragment.qualityCode = qualityCode;
        return qualityCode;
    }

    public static String getQualityOrganization(ProjectQualityFragment fragment) {
        return fragment.qualityOrganization;
    }

    public static String setQualityOrganization(ProjectQualityFragment fragment, String qualityOrganization) {
        fragment.qualityOrganization = qualityOrganization;
        return qualityOrganization;
    }

    public static String getQualityDate(ProjectQualityFragment fragment) {
        return fragment.qualityDate;
    }

    public static String setQualityDate(ProjectQualityFragment fragment, String qualityDate) {
        fragment.qualityDate = qualityDate;
        return qualityDate;
    }

    public static EditText getQualityCodeEdit(ProjectQualityFragment fragment) {
        return fragment.qualityCodeEdit;
    }

    public static EditText getQualityOrganizationEdit(ProjectQualityFragment fragment) {
        return fragment.qualityOrganizationEdit;
    }

    public static void callLoadQuality(ProjectQualityFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, 7920, new Class[]{ProjectQualityFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fragment}, null, changeQuickRedirect, true, 7920, new Class[]{ProjectQualityFragment.class}, Void.TYPE);
            return;
        }
        fragment.loadQuality();
    }

    @Override // com.valsario.jianyitong.ui.common.BaseFragmentV4
    protected void lazyLoad() {
    }

    private void showDatePicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7916, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7916, null, Void.TYPE);
            return;
        }
        // The pattern matches the picker's "1980-01-01 00:00" lower bound, so this one string
        // works both as the upper bound and as the default position.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateString = sdf.format(new Date());
        // The picker is built only on the first call. Its upper bound therefore stays at the
        // moment the date was first opened for as long as the fragment keeps this instance.
        if (this.datePicker == null) {
            (this.datePicker = new DatePickerDialog2(getActivity(), new DatePickerDialog2.OnDateSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDateSelected(String Date) {
                    if (PatchProxy.isSupport(new Object[]{Date}, this, changeQuickRedirect, false, 7922, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{Date}, this, changeQuickRedirect, false, 7922, new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    // The chosen string goes straight into registDate. After a successful load
                    // this fragment watches registDate, so picking a date marks the record as
                    // changed.
                    ProjectQualityFragment.getRegistDate(ProjectQualityFragment.this).setText(Date);
                }
            }, "1980-01-01 00:00", dateString)).showSpecificTime(false);
        }
        // Reopens at the date already shown. When the field is empty it falls back to the current
        // time in yyyy-MM-dd HH:mm form.
        this.datePicker.show(this.registDate.getText().length() != 0 ? this.registDate.getText().toString() : dateString);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 7910, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 7910, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // registDate is non-null here only because onCreateView assigned it, and that always runs
        // before onViewCreated.
        this.registDate.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7921, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7921, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                ProjectQualityFragment.callShowDatePicker(ProjectQualityFragment.this);
            }
        });
        // Without the project.base.operation permission, the container is switched with
        // setNoCanClick(true). With the permission, the layout is left as inflated.
        if (!PermissionManager.checkPermission("project.base.operation")) {
            this.defaultLinearLayout.setNoCanClick(true);
        }
    }

    /**
     * Sends the stored fields as form parameters to the update URL built from the project id,
     * which is also passed as the projectId parameter. The request is tagged with this fragment.
     * Callers must refresh the three fields first, as onSaveChanges does.
     */
    private void postQuality() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7918, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7918, null, Void.TYPE);
            return;
        }
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getProjectQualitySupervisionUpdateUrl("" + this.projectInfoActivity.getProjectId())).tag(this)).params("projectId", this.projectInfoActivity.getProjectId())).params("qualityCode", this.qualityCode)).params("qualityOrganization", this.qualityOrganization)).params("qualityDate", this.qualityDate)).execute(new CustomStringCallBack<BaseResultModel>(getActivity()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.valsario.jianyitong.net.okgo.CustomStringCallBack
            public void showError(String detail, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 7927, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 7927, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Only the detail string is toasted, and errorCode is not shown.
                ProjectQualityFragment.this.showShortToast(detail);
            }

            @Override // com.valsario.jianyitong.net.okgo.CustomStringCallBack
            public void onDataReceived(String data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7926, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 7926, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                ProjectQualityFragment.this.showShortToast("保存成功！");
                // Clearing the flag after a successful save means a second save with no new edits
                // gets the "no information changed" toast instead of another request.
                ProjectQualityFragment.this.setFragmentVisible(false);
            }
        });
    }

    /**
     * Posts the project id to the read URL and hands loadErrorView to the callback. That lets the
     * callback's reload action, in onReloadClick, retry the load.
     */
    private void loadQuality() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7917, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7917, null, Void.TYPE);
            return;
        }
        ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getProjectQualitySupervisionUrl("" + this.projectInfoActivity.getProjectId())).tag(this)).params("projectId", this.projectInfoActivity.getProjectId())).execute(new CustomStringCallBack<String>(getActivity(), this.loadErrorView) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.valsario.jianyitong.net.okgo.CustomStringCallBack
            public void showError(String detail, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 7924, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 7924, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                ProjectQualityFragment.this.showShortToast(detail);
            }

            @Override // com.valsario.jianyitong.net.okgo.CustomStringCallBack
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7925, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 7925, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                super.onReloadClick(view);
                // The base handling runs first, then the same request is issued again through the
                // static accessor.
                ProjectQualityFragment.callLoadQuality(ProjectQualityFragment.this);
            }

            @Override // com.valsario.jianyitong.net.okgo.CustomStringCallBack
            public void onDataReceived(String data) {
                long registDate;
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7923, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 7923, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                try {
                    // If the response has no "data" object, getJSONObject returns null and the
                    // next line throws. The catch block then blanks all three views and leaves the
                    // stored fields unchanged.
                    JSONObject jsonObject = JSON.parseObject(data).getJSONObject("data");
                    String str = "";
                    // A missing or null qualityCode or qualityOrganization becomes the empty
                    // string, so the views never show "null".
                    ProjectQualityFragment.setQualityCode(ProjectQualityFragment.this, jsonObject.getString("qualityCode") == null ? str : jsonObject.getString("qualityCode"));
                    ProjectQualityFragment.setQualityOrganization(ProjectQualityFragment.this, jsonObject.getString("qualityOrganization") == null ? str : jsonObject.getString("qualityOrganization"));
                    // A missing qualityDate and an explicit value of 0 both end up as registDate =
                    // 0. Either way the date stays "" and the date view is cleared.
                    if (jsonObject.getLong("qualityDate") == null) {
                        registDate = 0;
                    } else {
                        registDate = jsonObject.getLong("qualityDate").longValue();
                    }
                    // Only a non-zero millisecond value is formatted. For example, a response with
                    // no qualityDate keeps str as "", and that empty string is stored and shown.
                    if (registDate != 0) {
                        str = FormatUtils.formatMillisAsDate(registDate);
                    }
                    ProjectQualityFragment.setQualityDate(ProjectQualityFragment.this, str);
                    // The views are filled from the freshly stored fields, so the text on screen
                    // and the values postQuality would send agree after a load.
                    ProjectQualityFragment.getQualityCodeEdit(ProjectQualityFragment.this).setText(ProjectQualityFragment.getQualityCode(ProjectQualityFragment.this));
                    ProjectQualityFragment.getQualityOrganizationEdit(ProjectQualityFragment.this).setText(ProjectQualityFragment.getQualityOrganization(ProjectQualityFragment.this));
                    ProjectQualityFragment.getRegistDate(ProjectQualityFragment.this).setText(ProjectQualityFragment.getQualityDate(ProjectQualityFragment.this));
                } catch (Exception e) {
                    ProjectQualityFragment.getQualityCodeEdit(ProjectQualityFragment.this).setText("");
                    ProjectQualityFragment.getQualityOrganizationEdit(ProjectQualityFragment.this).setText("");
                    ProjectQualityFragment.getRegistDate(ProjectQualityFragment.this).setText("");
                }
                // The watchers are attached only after the views are filled, so the first
                // successful load does not count as an edit.
                ProjectQualityFragment.getQualityCodeEdit(ProjectQualityFragment.this).removeTextChangedListener(ProjectQualityFragment.this);
                ProjectQualityFragment.getQualityOrganizationEdit(ProjectQualityFragment.this).removeTextChangedListener(ProjectQualityFragment.this);
                ProjectQualityFragment.getRegistDate(ProjectQualityFragment.this).removeTextChangedListener(ProjectQualityFragment.this);
                ProjectQualityFragment.getQualityCodeEdit(ProjectQualityFragment.this).addTextChangedListener(ProjectQualityFragment.this);
                ProjectQualityFragment.getQualityOrganizationEdit(ProjectQualityFragment.this).addTextChangedListener(ProjectQualityFragment.this);
                ProjectQualityFragment.getRegistDate(ProjectQualityFragment.this).addTextChangedListener(ProjectQualityFragment.this);
                // On later loads the watchers are already attached, and the setText calls above
                // fire afterTextChanged. This reset is what leaves the record unmarked after the
                // refill.
                ProjectQualityFragment.this.setFragmentVisible(false);
            }
        });
    }

    /**
     * Reloads the server copy over the edited views, moves the host page with
     * scrollPageByDirection, and clears the changed flag. Because loadQuality is asynchronous, the
     * flag is cleared here at once and again when the response has been applied.
     */
    @Override // com.valsario.jianyitong.ui.common.BaseFragmentV4
    public void onDiscardChanges() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7915, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7915, null, Void.TYPE);
            return;
        }
        super.onDiscardChanges();
        loadQuality();
        this.projectInfoActivity.scrollPageByDirection();
        setFragmentVisible(false);
    }

    @Override // com.valsario.jianyitong.ui.common.BaseFragmentV4
    public void onSaveChanges() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7912, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7912, null, Void.TYPE);
            return;
        }
        super.onSaveChanges();
        // When no edit has set the flag, the "no information changed" toast is shown and no
        // request is made.
        if (!isFragmentVisible()) {
            showShortToast("无信息修改！");
            return;
        }
        // These copies must happen before postQuality, which sends the fields rather than reading
        // the views itself.
        this.qualityOrganization = this.qualityOrganizationEdit.getText().toString().trim();
        this.qualityCode = this.qualityCodeEdit.getText().toString().trim();
        this.qualityDate = this.registDate.getText().toString().trim();
        postQuality();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7911, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7911, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // By this point onAttach has set projectInfoActivity and onCreateView has bound the views,
        // and loadQuality needs both.
        loadQuality();
    }

    @Override // com.valsario.jianyitong.ui.common.BaseFragmentV4
    public void initView(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, 7913, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{rootView}, this, changeQuickRedirect, false, 7913, new Class[]{View.class}, Void.TYPE);
            return;
        }
        super.initView(rootView);
        if (!isFragmentVisible()) {
            showShortToast("无信息修改！");
            return;
        }
        this.qualityOrganization = this.qualityOrganizationEdit.getText().toString().trim();
        this.qualityCode = this.qualityCodeEdit.getText().toString().trim();
        this.qualityDate = this.registDate.getText().toString().trim();
        postQuality();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 7914, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 7914, new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        // Any text change in the code, organization or date view sets the flag that onSaveChanges
        // checks.
        setFragmentVisible(true);
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 7908, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 7908, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
        // The cast requires the host to be a ProjectInfoActivity. Any other host makes onAttach
        // throw ClassCastException.
        this.projectInfoActivity = (ProjectInfoActivity) context;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7909, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7909, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The layout is inflated with no parent, and every view the fragment uses is looked up
        // once here and kept in fields for the other methods.
        View rootView = inflater.inflate(R.layout.index_proinfo_quality_fragment, null);
        this.loadErrorView = rootView.findViewById(R.id.loadErrorView);
        this.qualityOrganizationEdit = (EditText) rootView.findViewById(R.id.organization);
        this.qualityCodeEdit = (EditText) rootView.findViewById(R.id.code);
        this.registDate = (TextView) rootView.findViewById(R.id.txtRegistDate);
        this.defaultLinearLayout = (NoClickLinearLayout) rootView.findViewById(R.id.default_LinearLayout);
        return rootView;
    }
}
