/*
 * Collects a company name, a creator name and a creator ID number, then submits them in two server
 * round trips. Tapping iv_next copies the three fields into the shared companyInfo object and
 * rejects the form if any field is empty. Otherwise it posts the name to companyExistsUrl. Only
 * when the server reports the name unused and the ID text matches idCardPattern does it post all
 * four values to companyCreateUrl, show a success toast and close. companyInfo is the one piece of
 * state shared by the click handler and both network callbacks, so fillCompanyInfo must run before
 * either request reads it. Each input also has a clear icon that is shown only while the field
 * holds text.
 */
package com.valsario.jianyitong.ui.index.create;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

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
import com.valsario.jianyitong.model.CheckCompanyisExistsBean;
import com.valsario.jianyitong.model.CreateCompanyInfo;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.MoneyEditTextUnit;
import com.valsario.jianyitong.view.TitleView;

import com.jakewharton.rxbinding4.widget.RxTextView;

import java.util.Hashtable;
import java.util.Map;

public class AdminCreateCompanyActivity extends BaseActivity {
    /**
     * Static hook read by every PatchProxy.isSupport guard in this class. While it holds no
     * redirect, the guards return false and each method runs its own body. Otherwise the call is
     * handed to PatchProxy.accessDispatchVoid and the body below the guard is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.cSectionname)
    ContainsEmojiEditText cSectionname;
    @BindView(R.id.cSectionnameImg)
    ImageView cSectionnameImg;
    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.cCorporationname)
    ContainsEmojiEditText cCorporationname;
    @BindView(R.id.cCorporationnameImg)
    ImageView cCorporationnameImg;
    @BindView(R.id.cProposer_IdentityCards)
    ContainsEmojiEditText cProposer_IdentityCards;
    @BindView(R.id.cProposer_IdentityCardsImg)
    ImageView cProposer_IdentityCardsImg;
    @BindView(R.id.iv_next)
    ImageView iv_next;

    /**
     * Accepts either exactly 15 digits, or 17 digits followed by a digit, X or x. For example
     * "123456789012345" and "12345678901234567X" match, while a 16-digit string or one containing
     * a space does not. Both alternatives are anchored, and String.matches tests the whole input
     * either way.
     */
    private String idCardPattern = "^\\d{15}$|^\\d{17}[0-9Xx]$";
    /**
     * Created in initViews and overwritten field by field on every submit tap. Both request
     * builders and the existence callback read this one instance, so it always holds whatever was
     * typed at the most recent tap.
     */
    private CreateCompanyInfo companyInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When a redirect is installed, the whole onCreate body, including super.onCreate, is
        // skipped and the redirect does the work instead.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7473, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7473, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it. Binding must finish before initViews and bindClearIcons dereference those fields.
        setContentView(R.layout.activity_admincreate_company);
        ButterKnife.bind(this);
        initViews();
        bindClearIcons();
    }

    /**
     * Pairs each input with its clear icon: the icon's visibility follows the field's text, and
     * tapping the icon empties the field.
     */
    private void bindClearIcons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7479, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7479, null, Void.TYPE);
            return;
        }
        // Hashtable throws on a null key or value, so an unbound view fails here at once. Its
        // iteration order is unspecified, which does not matter because each pair is wired
        // independently.
        Map<EditText, ImageView> clearMaps = new Hashtable<>();
        clearMaps.put(cSectionname, cSectionnameImg);
        clearMaps.put(cCorporationname, cCorporationnameImg);
        clearMaps.put(cProposer_IdentityCards, cProposer_IdentityCardsImg);
        for (final EditText editText : clearMaps.keySet()) {
            // editText and clearIcon are final locals, so the two anonymous listeners created in
            // this iteration capture this pair and not a later one.
            final ImageView clearIcon = clearMaps.get(editText);
            // The observer's onNext receives CharSequence values from the subscription built on
            // this EditText and forwards each one to updateClearIcon.
            RxTextView.textChanges(editText)
                    .subscribe(new SimpleObserver<CharSequence>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void updateClearIcon(CharSequence charSequence) {
                            if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, 7487, new Class[]{CharSequence.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{charSequence}, this, changeQuickRedirect, false, 7487, new Class[]{CharSequence.class}, Void.TYPE);
                            } else {
                                // Null or zero-length text hides the icon with GONE, so it takes
                                // no layout space. Any character, even a single space, makes it
                                // visible.
                                clearIcon.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);

                            }
                        }

                        @Override
                        public void onNext(CharSequence charSequence) {
                            if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, 7488, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{charSequence}, this, changeQuickRedirect, false, 7488, new Class[]{Object.class}, Void.TYPE);
                            } else {
                                updateClearIcon(charSequence);
                            }
                        }
                    });

            clearIcon.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7489, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7489, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Both branches set the text to an empty string; the cast only selects
                    // MoneyEditTextUnit's own setText when the field is of that type.
                    if (editText instanceof MoneyEditTextUnit) {
                        ((MoneyEditTextUnit) editText).setText("");
                    } else {
                        editText.setText("");
                    }
                }
            });
        }
    }

    /**
     * Copies the current text of the three inputs into companyInfo without trimming, so a field
     * holding only spaces passes the later emptiness check.
     */
    private void fillCompanyInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7475, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7475, null, Void.TYPE);
            return;
        }
        companyInfo.companyName = cSectionname.getText().toString();
        companyInfo.creatorName = cCorporationname.getText().toString();
        companyInfo.creatorIdentificationCard = cProposer_IdentityCards.getText().toString();
        // companyType is fixed at 9 for every submission from this screen; createCompany sends it
        // as the companyType parameter.
        companyInfo.companyType = 9;
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7474, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7474, null, Void.TYPE);
            return;
        }
        iv_next.setBackgroundResource(R.drawable.ic_affirm);
        titleView.setTitleWithLeftIcon("创建企业", R.drawable.ic_back, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7481, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7481, new Class[]{View.class}, Void.TYPE);
                } else {
                    finish();
                }
            }
        });

        // Created before any tap can reach fillCompanyInfo, which writes into companyInfo without
        // a null check.
        companyInfo = new CreateCompanyInfo();

    }

    /**
     * 该方法会判断此企业是否已经存在，存在时提示已存在。
     */
    private void checkCompanyExists() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7478, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7478, null, Void.TYPE);
            return;
        }
        final String checkedName = companyInfo.companyName;
        ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.companyExistsUrl)
                .tag(this))
                .params("companyName", checkedName))
                .execute(new CustomJsonCallBack<CheckCompanyisExistsBean>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Receives the parsed CheckCompanyisExistsBean when the existence request
                    // succeeds; every decision about what happens next is made in
                    // onCompanyChecked.
                    @Override
                    public void onDataReceived(CheckCompanyisExistsBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7486, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 7486, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            onCompanyChecked(data);
                        }
                    }

                    // A server or network failure shows only the error text; msg is not displayed,
                    // and no creation request follows.
                    @Override
                    public void showError(String error, String msg) {
                        if (PatchProxy.isSupport(new Object[]{error, msg}, this, changeQuickRedirect, false, 7485, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{error, msg}, this, changeQuickRedirect, false, 7485, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            showWarningToast(error);
                        }
                    }

                    // A false flag means the name is free, and only then is the ID format tested.
                    // The callback is a separate class, so it reads idCardPattern and companyInfo
                    // through the static accessors. For example, "12345678901234567X" proceeds to
                    // createCompany, while a 16-digit entry stops with an error toast and sends
                    // nothing more.
                    public void onCompanyChecked(CheckCompanyisExistsBean checkCompanyisExistsBean) {
                        if (PatchProxy.isSupport(new Object[]{checkCompanyisExistsBean}, this, changeQuickRedirect, false, 7484, new Class[]{CheckCompanyisExistsBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{checkCompanyisExistsBean}, this, changeQuickRedirect, false, 7484, new Class[]{CheckCompanyisExistsBean.class}, Void.TYPE);
                        } else if (!checkedName.equals(getCompanyInfo(AdminCreateCompanyActivity.this).companyName)) {
                            // The name was changed after this check was sent; the newer check decides.
                        } else if (!checkCompanyisExistsBean.getFlag()) {
                            //如果不存当前的公司，在检查申请人身份证号
                            if (getCompanyInfo(AdminCreateCompanyActivity.this).creatorIdentificationCard
                                    .matches(AdminCreateCompanyActivity.getIdCardPattern(AdminCreateCompanyActivity.this))) {
                                //身份证都合格后，在创建此公司
                                proceedCreateCompany(AdminCreateCompanyActivity.this);
                            } else {
                                showErrorToast("请输入正确的申请人身份证号");
                            }
                        } else {
                            // A true flag means the name is taken. The form stays open with its
                            // input intact, so the user can edit the name and tap again, which
                            // reruns the existence check.
                            showWarningToast("该企业已存在请修改企业名称后再次提交");
                        }
                    }
                });
    }

    /**
     * Posts the four companyInfo values as form parameters. Each params call is cast back to
     * PostRequest so the chain can continue. Nothing here checks the values again; it relies on
     * onViewClicked and onCompanyChecked having done so.
     */
    private void createCompany() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7477, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7477, null, Void.TYPE);
            return;
        }
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo
                .post(ApiUrls.companyCreateUrl)
                .tag(this))
                .params("companyName", companyInfo.companyName))
                .params("companyType", companyInfo.companyType))
                .params("creatorName", companyInfo.creatorName))
                .params("creatorIdentificationCard", companyInfo.creatorIdentificationCard))
                .execute(new CustomStringCallBack<String>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Any successful response closes this screen after the toast; the returned
                    // string itself is not inspected.
                    @Override
                    public void onDataReceived(String data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7482, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 7482, new Class[]{String.class}, Void.TYPE);
                        } else {
                            showSuccessToast("企业创建信息提交成功！");
                            finish();
                        }

                    }

                    // On failure the screen stays open with the entered data, so tapping iv_next
                    // again reruns both requests from the start.
                    @Override
                    public void showError(String error, String msg) {
                        if (PatchProxy.isSupport(new Object[]{error, msg}, this, changeQuickRedirect, false, 7483, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{error, msg}, this, changeQuickRedirect, false, 7483, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            showWarningToast(error);
                        }
                    }
                });


    }

    /**
     * These static accessors let the anonymous callback in checkCompanyExists reach private state.
     * Each needs a non-null activity and returns the live field reference.
     */
    public static String getIdCardPattern(AdminCreateCompanyActivity activity) {
        return activity.idCardPattern;
    }

    public static CreateCompanyInfo getCompanyInfo(AdminCreateCompanyActivity activity) {
        return activity.companyInfo;
    }

    /**
     * Static entry to the private createCompany. Its PatchProxy guard passes null as the receiver
     * and true as the static flag, because there is no instance to dispatch on.
     */
    public static void proceedCreateCompany(AdminCreateCompanyActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 7480, new Class[]{AdminCreateCompanyActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 7480, new Class[]{AdminCreateCompanyActivity.class}, Void.TYPE);
        } else {
            activity.createCompany();
        }
    }

    /**
     * Reached through the debounced listener that the generated binding installs on iv_next.
     */
    @OnClick({R.id.iv_next})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7476, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 7476, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_next:
                // Must run first, because the check below reads companyInfo and not the views.
                fillCompanyInfo();
                // All three fields must be non-empty before any request is sent. For example, a
                // blank creator name shows the completeness error and skips the network entirely.
                if (!TextUtils.isEmpty(companyInfo.companyName) &&
                        !TextUtils.isEmpty(companyInfo.creatorName) &&
                        !TextUtils.isEmpty(companyInfo.creatorIdentificationCard)
                ) {
                    checkCompanyExists();
                } else
                    showErrorToast("请填写完整信息后提交");
                break;

            default:
                break;
        }
    }
}
