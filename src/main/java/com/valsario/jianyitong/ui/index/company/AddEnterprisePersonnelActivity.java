/*
 * Lets an enterprise user add a person to the company by phone number, department and optional
 * post, or approve a pending join application passed in the launching Intent. Typing an 11-digit
 * number that passes isValidPhone triggers searchUserByPhone, which fills in the name and userId.
 * The department and post dialogs report back through onSelected, which fills companyDepartmentId
 * and postId. The submit button runs validateInput, then calls submitAddUser when no application
 * was passed or submitJoinRequest when one was. The ID fields are shared state where -1 means "not
 * chosen yet", and each method first lets PatchProxy take over the call through
 * changeQuickRedirect and returns early if it does.
 */
package com.valsario.jianyitong.ui.index.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.EnterpriseSelectDepartmentOrPostDialog;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.ApplyJoinEnterpriseList;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.SearchRegisterUserBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Serves as its own click listener for the title view, as the selection callback for both
 * department and post dialogs, and as the text watcher on the phone field, so all three input
 * paths write into the same ID fields.
 */
public class AddEnterprisePersonnelActivity extends BaseActivity implements View.OnClickListener,
        EnterpriseSelectDepartmentOrPostDialog.SelectionListener,
        TextWatcher {

    /**
     * Read by every PatchProxy.isSupport check in this class; while no redirect is set, each
     * method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used to clear the four text views after a successful add; clearing the phone field this way
     * also fires afterTextChanged.
     */
    private static final String EMPTY_TEXT = "";

    @BindView(R.id.add_ee_mTitleView)
    TitleView addEeMTitleView;
    /**
     * Typed in by the user in add mode; in application mode it is filled from the application and
     * disabled.
     */
    @BindView(R.id.input_phone_number)
    EditText inputPhoneNumber;
    /**
     * Never typed into directly: it shows the name found by searchUserByPhone or taken from the
     * application, and is blanked whenever the phone number is not 11 characters.
     */
    @BindView(R.id.input_personnel_name)
    TextView inputPersonnelName;
    @BindView(R.id.add_select_department_content)
    TextView addSelectDepartmentContent;
    @BindView(R.id.add_select_post_content)
    TextView addSelectPostContent;

    /**
     * 接口要求的部门ID
     */
    private int companyDepartmentId = -1;
    /**
     * 岗位ID
     */
    private int postId = -1;
    /**
     * 员工id
     */
    private int userId = -1;
    /**
     * 加入企业申请的id
     */
    private int userJoinCompanyId = -1;

    /**
     * Non-null only when the Intent carried "serializable_data"; this switches the submit button
     * from submitAddUser to submitJoinRequest and locks the phone field.
     */
    private ApplyJoinEnterpriseList.DataBean applyData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6166, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6166, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The layout must be set and ButterKnife bound before initData, because initData writes to
        // the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_enterprise_personnel);
        ButterKnife.bind(this);

        initData();
    }

    /**
     * Reads the launch extras and prepares the form for either add mode or application mode.
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6167, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6167, null, Void.TYPE);
            return;
        }
        // When the extra is absent, the cast yields null and the screen stays in plain add mode.
        applyData = (ApplyJoinEnterpriseList.DataBean) getIntent().getSerializableExtra("serializable_data");

        String title =getIntent().getStringExtra("title");

        // Passes this activity as the listener, so clicks on the title view arrive in onClick.
        addEeMTitleView.setTitleWithLeftIcon(title,R.drawable.ic_back,this);

        // In application mode the applicant is already known, so userId and userJoinCompanyId come
        // straight from the application and no phone search is needed.
        if (null!=applyData){
            inputPhoneNumber.setText(applyData.getMobile());
            inputPhoneNumber.setEnabled(false);
            inputPersonnelName.setText(applyData.getUserName());
            userId = applyData.getUserId();

            userJoinCompanyId = applyData.getId();
        }
        // The watcher is attached only after the prefilled setText, so filling the applicant's
        // number never starts a search or resets userId.
        inputPhoneNumber.addTextChangedListener(this);
    }


    /**
     * Only left_view is handled; clicking it closes the screen, and any other view id is ignored.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6169, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6169, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            default:
                break;
            case R.id.left_view:
                finish();
                break;
        }
    }

    /**
     * Handles the department selector, the post selector and the submit button that ButterKnife
     * wires up.
     */
    @OnClick({R.id.add_select_department_content, R.id.add_select_post_content, R.id.add_btn})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6168, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6168, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            // Dialog type 1 with parent id -1 lists departments; the choice comes back through
            // onSelected with dialogType 1.
            case R.id.add_select_department_content:
                // 设置部门
                new EnterpriseSelectDepartmentOrPostDialog(this, 1, -1, this)
                        .show();
                break;
            case R.id.add_select_post_content:
                // Posts are listed under the chosen department, so the post dialog cannot be
                // opened until a department id exists; it gets type 2 and the current text so the
                // current choice can be shown as selected.
                if (companyDepartmentId != -1) {
                    EnterpriseSelectDepartmentOrPostDialog dialog = new EnterpriseSelectDepartmentOrPostDialog(this, 2
                            , companyDepartmentId, this);
                    dialog.setSelectedName(addSelectPostContent.getText()
                            .toString());
                    dialog.show();
                } else {
                    showErrorToast("请先选择部门");
                }

                break;
            // validateInput must pass first; the mode set by applyData then decides between a
            // direct add and approving the application.
            case R.id.add_btn:
                if (validateInput()) {
                    if(null==applyData){
                        submitAddUser();
                    }else {
                        submitJoinRequest();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requires a known user and a department; a post is optional. On failure it shows one toast
     * naming the first missing piece and returns false.
     */
    private boolean validateInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6173, null, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6173, null, Boolean.TYPE)).booleanValue();
        }
        // userId is -1 until a search succeeds or an application supplies it, so this also rejects
        // numbers that were typed but never found.
        if (userId != -1 && companyDepartmentId != -1) {
            return true;
        } else {
            String errorText;
            // With no user, a well-formed number means the search found nobody ("not registered"),
            // while anything else asks for a phone number. For example, "13812345678" with userId
            // -1 gives the not-registered message, and "123" gives the enter-a-number message.
            if (userId == -1) {
                errorText = isValidPhone(inputPhoneNumber.getText()
                        .toString(), false) ? "该用户未注册" : "请输入手机号码";
            } else {
                errorText = "请选择部门";
            }
            showErrorToast(errorText);
            return false;
        }
    }

    /**
     * 显示继续添加的提示框
     */
    private void showContinueAddDialog() {
        // Used only after a successful submitAddUser.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6178, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6178, null, Void.TYPE);
            return;
        }
        CustomA3Dialog dialog = new CustomA3Dialog(this);
        // The first button ("No") closes the screen and the second ("Yes") resets the form so
        // another person can be added.
        dialog.setContentWithButtons("添加成功，是否继续添加", "否", "是", new CustomA3Dialog.ButtonClickListener() {
            @Override
            public void onCancelClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6197, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6197, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }

            @Override
            public void onConfirmClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6198, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6198, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Clearing the phone text fires afterTextChanged with length 0, which also sets
                // userId to -1 and blanks the name before the explicit resets below.
                inputPhoneNumber.setText(EMPTY_TEXT);
                inputPersonnelName.setText(EMPTY_TEXT);
                addSelectDepartmentContent.setText(EMPTY_TEXT);
                addSelectPostContent.setText(EMPTY_TEXT);

                // userJoinCompanyId and applyData are not touched here, because this dialog only
                // follows submitAddUser.
                companyDepartmentId = -1;
                postId = -1;
                userId = -1;
            }
        });
        dialog.show();
    }

    /**
     * Checks a mainland-style 11-digit mobile number; showMessageIfInvalid decides whether a
     * failure also shows a toast. validateInput passes false because it shows its own message.
     */
    private boolean isValidPhone(String phone, boolean showMessageIfInvalid) {
        if (PatchProxy.isSupport(new Object[]{phone, new Boolean(showMessageIfInvalid)}, this, changeQuickRedirect, false, 6179, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{phone, new Boolean(showMessageIfInvalid)}, this, changeQuickRedirect, false, 6179, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // A leading 1, then one of 3, 4, 5, 7, 8 or 9, then exactly nine digits, for 11 in total.
        // "13812345678" matches, while "12812345678" fails on its second digit.
        String regex = "^1([345789])\\d{9}$";

        // String.matches must match the whole string, so extra characters on either side fail the
        // check.
        boolean matched = phone.matches(regex);

        if (!matched) {
            if (showMessageIfInvalid) {
                showErrorToast("请输入正确的电话号码");
            }
            return false;
        }
        return true;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Only this watcher callback does any work; the other two are required by TextWatcher and left
     * empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 6180, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 6180, new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        // The search starts only when the length reaches exactly 11, so a partly typed number
        // never queries the server. A well-formed number is searched; a malformed one keeps focus
        // on the field after the toast.
        if (inputPhoneNumber.getText()
                .length() == 11) {
            userId = -1;
            inputPersonnelName.setText("");
            if (isValidPhone(inputPhoneNumber.getText()
                    .toString(), true)) {
                searchUserByPhone(inputPhoneNumber.getText()
                        .toString());
            } else {
                inputPhoneNumber.requestFocus();
            }
        } else {
            // Any length other than 11 discards the previous lookup, so an edited number cannot
            // keep the old userId and name.
            userId = -1;
            inputPersonnelName.setText("");
        }
    }

    /**
     * Receives choices from both dialog types; dialogType matches the second constructor argument
     * used in onViewClicked.
     */
    @Override
    public void onSelected(String selected, int id, int dialogType) {
        if (PatchProxy.isSupport(new Object[]{selected, new Integer(id), new Integer(dialogType)}, this, changeQuickRedirect, false, 6171, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{selected, new Integer(id), new Integer(dialogType)}, this, changeQuickRedirect, false, 6171, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (dialogType) {
            case 1:
                // If the department name changed, the post chosen under the old department no
                // longer applies, so it is cleared. Picking the same department again keeps the
                // post.
                if (!addSelectDepartmentContent.getText()
                        .toString()
                        .equals(selected)) {
                    clearPostSelection();
                }
                addSelectDepartmentContent.setText(selected);
                companyDepartmentId = id;

                break;
            case 2:
                addSelectPostContent.setText(selected);
                postId = id;

                break;
        }
    }

    /**
     * Resets only the post; the department stays chosen.
     */
    private void clearPostSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6170, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6170, null, Void.TYPE);
            return;
        }
        postId = -1;
        addSelectPostContent.setText(EMPTY_TEXT);
    }

    /**
     * Posts the number to the user-lookup endpoint, and on success sets the name and userId from
     * the first user returned.
     */
    private void searchUserByPhone(String phoneNumber) {
        if (PatchProxy.isSupport(new Object[]{phoneNumber}, this, changeQuickRedirect, false, 6172, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{phoneNumber}, this, changeQuickRedirect, false, 6172, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Tagged with this activity, so the request can be identified by that tag.
        PostRequest<SearchRegisterUserBean> request = OkGo.<SearchRegisterUserBean>post(ApiUrls.selectAllUsersByMobileUrl)
                .tag(this)
                .params("mobile", phoneNumber);
        request.execute(new CustomJsonCallBack<SearchRegisterUserBean>(this, Boolean.FALSE) {
            @Override
            public void showError(String detail, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 6184, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 6184, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showWarningToast(detail);
            }

            @Override
            public void onDataReceived(SearchRegisterUserBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6185, new Class[]{SearchRegisterUserBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6185, new Class[]{SearchRegisterUserBean.class}, Void.TYPE);
                    return;
                }
                handleSearchResult(data);
            }

            public void handleSearchResult(SearchRegisterUserBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6183, new Class[]{SearchRegisterUserBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6183, new Class[]{SearchRegisterUserBean.class}, Void.TYPE);
                    return;
                }
                // A null or empty user list counts as not registered. When several users come
                // back, only the first one's name and id are used.
                if (data.getUsers() != null && data.getUsers()
                        .size() > 0) {
                    inputPersonnelName.setText(data.getUsers()
                            .get(0)
                            .getUserName());
                    userId = data.getUsers()
                            .get(0)
                            .getUserId();
                } else {
                    showErrorToast("该号码未在平台上注册");
                }
            }
        });
    }

    /**
     * 将员工添加到部门
     */
    private void addUserToDepartment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6174, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6174, null, Void.TYPE);
            return;
        }
        // Sends userId under "userIds", with the department id both in the URL path and, as the
        // post id when one is set, in the body.
        HttpParams params = new HttpParams();
        params.put("userIds", userId, false);
        // The {departmentId} placeholder in the URL always takes the department id. The body
        // departmentId prefers the post: for example, with department 7 and no post (-1) it sends
        // 7, and with post 12 it sends 12.
        PostRequest<BaseResultModel> request = OkGo.<BaseResultModel>post(ApiUrls.departmentAddUsersUrl.replace("{departmentId}",
                String.valueOf(companyDepartmentId))).tag(this)
                .params("departmentId", (postId == -1) ? companyDepartmentId : postId)
                .params(params);
        request.execute(new CustomJsonCallBack<BaseResultModel>(this, Boolean.TRUE) {
            @Override
            public void showError(String detail, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 6187, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 6187, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showWarningToast(detail);
            }

            @Override
            public void onDataReceived(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6188, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6188, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                handleResult(data);
            }

            public void handleResult(BaseResultModel result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 6186, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 6186, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                // Only code 1 counts as success; any other code does nothing here.
                if (1 == result.code) {
                    // Broadcasts the "enterprisePersonnel.BroadcastReceiver" action with both
                    // refresh extras true before offering to add another person.
                    Intent intent = new Intent("enterprisePersonnel.BroadcastReceiver");
                    intent.putExtra("refresh_apply_count", true);
                    intent.putExtra("refresh_user", true);
                    sendBroadcast(intent);

                    showContinueAddDialog();
                }
            }
        });
    }


    /**
     * 添加员工
     */
    public void submitAddUser(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6175, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6175, null, Void.TYPE);
            return;
        }
        // Builds the add request from the current selections. companyDepartmentId is always set by
        // this point, because validateInput checks it; the post is added only if one was chosen.
        HttpParams params = new HttpParams();
        if (companyDepartmentId !=-1){
            params.put("companyDepartmentId",companyDepartmentId);
        }

        if (postId!=-1){
            params.put("departmentId",postId);
        }
        // userId is always sent; validateInput has already ensured it is not -1.
        PostRequest<BaseResultModel> request = OkGo.<BaseResultModel>post(ApiUrls.organizationAddUserUrl)
                .params("userId",userId)
                .params(params);


        request.execute(new CustomJsonCallBack<BaseResultModel>(this) {
            @Override
            public void showError(String detail, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 6190, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 6190, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showWarningToast(detail);
            }

            @Override
            public void onDataReceived(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6191, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6191, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                handleResult(data);
            }

            public void handleResult(BaseResultModel result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 6189, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 6189, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                // On code 1 it sends the same refresh broadcast as the other paths and then asks
                // whether to continue, rather than closing the screen.
                if (1 == result.code) {
                    String actionString = "enterprisePersonnel.BroadcastReceiver";
                    Intent intent = new Intent(actionString);
                    intent.putExtra("refresh_apply_count", true);
                    intent.putExtra("refresh_user", true);
                    sendBroadcast(intent);

                    showContinueAddDialog();
                }
            }
        });
    }

    /**
     * 添加员工，企业加入员工
     */
    private void submitJoinRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6177, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6177, null, Void.TYPE);
            return;
        }
        // Approves the application identified by userJoinCompanyId, with ifRatify fixed to true,
        // and assigns the applicant to the chosen post or department.
        PostRequest<BaseResultModel> request = OkGo.<BaseResultModel>post(ApiUrls.organizationJoinHandleUrl).tag(this)
                .params("userJoinCompanyId", userJoinCompanyId)
                .params("departmentId", (postId == -1) ? companyDepartmentId : postId)
                .params("departmentName", (postId == -1) ? addSelectDepartmentContent.getText()
                        .toString() : addSelectPostContent.getText()
                        .toString())
                .params("ifRatify", true);
        request.execute(new CustomJsonCallBack<BaseResultModel>(this, Boolean.TRUE) {
            @Override
            public void showError(String detail, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 6195, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 6195, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Unlike the other two requests, this path shows the errorCode argument as its
                // toast.
                showWarningToast(errorCode);
            }

            @Override
            public void onDataReceived(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6196, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6196, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                handleResult(data);
            }

            public void handleResult(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6194, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6194, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                // Success sends the shared refresh broadcast, plus a second broadcast with the
                // "com.jyt.companyApplyListBroadcastReceiver" action, before closing the screen.
                if (1 == data.getCode()) {
                    String act = "enterprisePersonnel.BroadcastReceiver";
                    Intent intent = new Intent(act);
                    intent.putExtra("refresh_apply_count", true);
                    intent.putExtra("refresh_user", true);
                    sendBroadcast(intent);

                    sendBroadcast(new Intent("com.jyt.companyApplyListBroadcastReceiver"));


                    // Approving an application ends the screen instead of offering to add more,
                    // since the form is tied to that one applicant.
                    finishAfterDelay();
                }
            }
        });
    }

    /**
     * 显示toast，延迟一段时间后销毁
     */
    private void finishAfterDelay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6176, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6176, null, Void.TYPE);
            return;
        }
        // The toast is shown at once, and the delayed close below gives it time to be seen before
        // the screen goes away.
        showSuccessToast("添加成功");
        // 500ms之后关闭页面
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .compose(this.bindToLifecycle())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Long>() {
                    // Runs when the delayed value arrives and passes it to onDelayElapsed, which
                    // closes the screen.
                    @Override
                    public void onNext(Long aLong) {
                        if (PatchProxy.isSupport(new Object[]{aLong}, this, changeQuickRedirect, false, 6193, new Class[]{Long.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{aLong}, this, changeQuickRedirect, false, 6193, new Class[]{Long.class}, Void.TYPE);
                            return;
                        }
                        onDelayElapsed(aLong);
                    }

                    public void onDelayElapsed(Long aLong) {
                        if (PatchProxy.isSupport(new Object[]{aLong}, this, changeQuickRedirect, false, 6192, new Class[]{Long.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{aLong}, this, changeQuickRedirect, false, 6192, new Class[]{Long.class}, Void.TYPE);
                            return;
                        }
                        // The value itself is ignored; its arrival alone closes the activity.
                        finish();
                    }
                });
    }

}
