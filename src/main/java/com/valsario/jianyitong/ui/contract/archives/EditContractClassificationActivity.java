/*
 * Lets the user type a contract classification name and posts it to the server, either as a new
 * classification or as an update to an existing one. onCreate reads the project id, classification
 * id, classification name and page_type from the intent, and setupViews then fills in the title
 * bar and the name field. The right-hand title button checks the name and goes through
 * requestAddClassify or requestSaveClassify to saveClassify, which builds a one-element JSON array
 * and sends it with OkGo. A successful response sets RESULT_OK and finishes the activity, while a
 * failure shows the server message as a toast.
 */
package com.valsario.jianyitong.ui.contract.archives;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleView;

public class EditContractClassificationActivity extends BaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.class_ification_name)
    EditText classIficationName;
    /**
     * Boolean intent extra that only selects the title text. Whether the request adds or updates
     * is decided by classifyId, not by this flag.
     */
    public static final String EXTRA_IS_EDIT = "IS_EDITEXT";
    /**
     * classifyId is -1 when the contractClassifyId extra is absent, and -1 is the value that
     * routes the confirm button to the add path.
     */
    private int classifyId;
    /**
     * onCreate overwrites this initial value with the contractClassifyIdText extra before
     * setupViews copies it into the EditText.
     */
    private String classifyName = "";

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    private int pageType;
    private int projectId;

    /**
     * This static accessor and the two request methods below give the anonymous listeners a path
     * to private members. The request methods forward straight to the instance method after their
     * PatchProxy check.
     */
    public static int getClassifyId(EditContractClassificationActivity editContractClassificationActivity) {
        return editContractClassificationActivity.classifyId;
    }

    public static void requestAddClassify(EditContractClassificationActivity editContractClassificationActivity, String name) {
        if (PatchProxy.isSupport(new Object[]{editContractClassificationActivity, name}, null, changeQuickRedirect, true, 5180, new Class[]{EditContractClassificationActivity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{editContractClassificationActivity, name}, null, changeQuickRedirect, true, 5180, new Class[]{EditContractClassificationActivity.class, String.class}, Void.TYPE);
            return;
        }
        editContractClassificationActivity.addClassifyRequest(name);
    }

    public static void requestSaveClassify(EditContractClassificationActivity editContractClassificationActivity, String name, String classifyId2) {
        if (PatchProxy.isSupport(new Object[]{editContractClassificationActivity, name, classifyId2}, null, changeQuickRedirect, true, 5181, new Class[]{EditContractClassificationActivity.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{editContractClassificationActivity, name, classifyId2}, null, changeQuickRedirect, true, 5181, new Class[]{EditContractClassificationActivity.class, String.class, String.class}, Void.TYPE);
            return;
        }
        editContractClassificationActivity.saveClassify(name, classifyId2);
    }

    private void setupViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5177, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5177, null, Void.TYPE);
            return;
        }
        // Uses the edit title when the EXTRA_IS_EDIT extra is true and the add title otherwise, so
        // a missing extra also gives the add title.
        String title = getIntent().getBooleanExtra(EXTRA_IS_EDIT, false) ? "编辑合同分类" : "新增合同分类";
        this.mTitleView.setTitleRightColor(getResources().getColor(R.color.green_500));
        this.classIficationName.setText(this.classifyName);
        // The left button finishes with no result, and the right button is the confirm action that
        // validates the name and sends the request.
        this.mTitleView.setTitleWithLeftIconAndRightText(title, R.drawable.ic_back_blank, "确定", new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5182, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5182, new Class[]{View.class}, Void.TYPE);
                } else {
                    EditContractClassificationActivity.this.finish();
                }
            }
        }, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty rejects only a zero-length name, so a name made of spaces is
                // sent as typed. An empty name stops at a toast and no request is sent.
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5183, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 5183, new Class[]{View.class}, Void.TYPE);
                } else if (TextUtils.isEmpty(EditContractClassificationActivity.this.classIficationName.getText().toString())) {
                    EditContractClassificationActivity.this.showShortToast("分类名称名称不能为空");
                } else if (EditContractClassificationActivity.getClassifyId(EditContractClassificationActivity.this) == -1) {
                    // An id of -1 sends an add with an empty id. Any other id is sent as its
                    // decimal string, for example 12 becomes "12".
                    EditContractClassificationActivity.requestAddClassify(EditContractClassificationActivity.this, EditContractClassificationActivity.this.classIficationName.getText().toString());
                } else {
                    EditContractClassificationActivity.requestSaveClassify(EditContractClassificationActivity.this, EditContractClassificationActivity.this.classIficationName.getText().toString(), String.valueOf(EditContractClassificationActivity.getClassifyId(EditContractClassificationActivity.this)));
                }
            }
        });
    }

    private void addClassifyRequest(String classifyName2) {
        if (PatchProxy.isSupport(new Object[]{classifyName2}, this, changeQuickRedirect, false, 5178, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{classifyName2}, this, changeQuickRedirect, false, 5178, new Class[]{String.class}, Void.TYPE);
        } else {
            // Adding reuses the save request with an empty contractClassifyId, so both paths hit
            // the same endpoint and differ only in that field.
            saveClassify(classifyName2, "");
        }
    }

    private void saveClassify(String name, String classifyId2) {
        if (PatchProxy.isSupport(new Object[]{name, classifyId2}, this, changeQuickRedirect, false, 5179, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{name, classifyId2}, this, changeQuickRedirect, false, 5179, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // pageType 2 selects ApiUrls.editCompanyContractClassifyUrl. Every other value, including
        // the -1 default, uses ApiUrls.editContractClassificationUrl.
        Request request = (PostRequest) OkGo.<BaseResultModel>post(this.pageType == 2 ? ApiUrls.editCompanyContractClassifyUrl : ApiUrls.editContractClassificationUrl).tag(this);
        // escape backslashes and quotes so the name stays a single JSON string value
        String jsonSafeName = name.replace("\\", "\\\\").replace("\"", "\\\"");
        // The placeholders are filled by plain string replacement, id first and then name. For id
        // 7 and name a"b, the parameter becomes
        // [{"contractClassifyId":"7","contractClassifyName":"a\"b"}].
        request.params("contractClassifyData", "[{\"contractClassifyId\":\"@{contractClassifyId}\",\"contractClassifyName\":\"@{contractClassifyName}\"}]".replace("@{contractClassifyId}", classifyId2).replace("@{contractClassifyName}", jsonSafeName));
        // Only two outcomes are handled: onFailed shows the message and leaves the screen open,
        // and onResult closes it.
        request.execute(new CustomJsonCallBack<BaseResultModel>(this, Boolean.TRUE) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 5185, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 5185, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                EditContractClassificationActivity.this.showShortToast(message);
            }

            @Override
            public void onDataReceived(BaseResultModel result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 5186, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 5186, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // The result's content is never read, so any delivered result counts as success.
                finishWithResult(result);
            }

            public void finishWithResult(BaseResultModel baseResultModel) {
                if (PatchProxy.isSupport(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 5184, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 5184, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                // RESULT_OK reports success to a caller that started this
                // activity for a result.
                EditContractClassificationActivity.this.setResult(RESULT_OK);
                EditContractClassificationActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5176, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5176, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_contract_classification_activity);
        ButterKnife.bind(this);
        this.projectId = getIntent().getIntExtra("projectId", -1);
        // The -1 default here is what makes the confirm button take the add path.
        this.classifyId = getIntent().getIntExtra("contractClassifyId", -1);
        this.classifyName = getIntent().getStringExtra("contractClassifyIdText");
        this.pageType = getIntent().getIntExtra("page_type", -1);
        // setupViews runs only after the extras are read, because it copies classifyName into the
        // field, and its confirm listener later reads classifyId and pageType.
        setupViews();
    }
}
