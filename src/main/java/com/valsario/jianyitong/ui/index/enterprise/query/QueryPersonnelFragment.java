/*
 * Builds a people search from a keyword and up to five certificate filters, then reports how many
 * people match. Tapping the qualification view opens PersonAptitudeListActivity for a result. Each
 * returned certificate is added to certificates and shown in the list, and the list's delete
 * callback removes it again. A search posts the keyword and the certificates as JSON to
 * queryUserConditionUrl and stores both values; the reply's record total is shown in a dialog.
 * Confirming that dialog opens QueryResultActivity with the stored values, unless the total was
 * zero.
 */
package com.valsario.jianyitong.ui.index.enterprise.query;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.AptitudeAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.CustomWithTitleDialog;
import com.valsario.jianyitong.model.PersonAptitude;
import com.valsario.jianyitong.model.QueryUserConditionBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.enterprise.PersonAptitudeListActivity;
import com.valsario.jianyitong.ui.index.enterprise.QueryResultActivity;
import com.valsario.jianyitong.util.CommonUtils2;
import com.valsario.jianyitong.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业/人员查询  人员查询子页
 */
public class QueryPersonnelFragment extends BaseFragmentV4 implements
        View.OnClickListener, AptitudeAdapter.OnItemDeleteListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView aptitudeView;
    private TextView enterpriseView;
    private ImageView searchIcon;
    private NoScrollListView listView;

    private AptitudeAdapter personnelAdapter;
    private CustomWithTitleDialog resultDialog;
    private View lineView;

    /**
     * Certificate filters picked by the user, in pick order. They are added in onActivityResult,
     * removed in onItemDelete, capped at 5 by onClick, and serialized to JSON for every search.
     */
    private List<PersonAptitude.CertificateLevelList> certificates = new ArrayList<>();

    private EditText keywordEdit;

    /**
     * Both strings are set by searchPersonnel before the request and read later by the result
     * dialog, so the results screen gets the values of the last search, not later edits.
     */
    private String userName;//用户名称模糊查询---包含关键词
    private String userFilterList;//资质关键字查询列表---其中某个资质为，的人员comfrom传多个（证书类别&证书专业&证书等级）


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 12073, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 12073, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }

        View view = inflater.inflate(R.layout.querypersonnel_fragment, null);
        keywordEdit = (EditText) view.findViewById(R.id.enterprisepersonnelquery_keyword);
        aptitudeView = (TextView) view.findViewById(R.id.enterprisePersonnelQuery_userAptitude);
        enterpriseView = (TextView) view.findViewById(R.id.enterprisepersonnelquery_enterprise);
        searchIcon = (ImageView) view.findViewById(R.id.enterprisepersonnelquery_search);
        listView = (NoScrollListView) view.findViewById(R.id.enterprisePersonnelQuery_userAptitude_listView);
        lineView = view.findViewById(R.id.view_line);

        // The 2 passed here is the type the adapter hands back to onItemDelete, which removes
        // entries only for type 2.
        personnelAdapter = new AptitudeAdapter(getActivity(), 2, this);
        listView.setAdapter(personnelAdapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 12072, new Class[]{View.class, Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 12072, new Class[]{View.class, Bundle.class}, void.class);
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        searchIcon.setOnClickListener(this);
        aptitudeView.setOnClickListener(this);
        enterpriseView.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12074, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12074, new Class[]{View.class}, void.class);
            return;
        }

        // The enterprise text and the search icon both start a search with the keyword currently
        // typed.
        switch (v.getId()) {
            case R.id.enterprisepersonnelquery_enterprise:
                searchPersonnel(keywordEdit.getText().toString());
                break;


            case R.id.enterprisepersonnelquery_search://搜索;
                searchPersonnel(keywordEdit.getText().toString());
                break;
            case R.id.enterprisePersonnelQuery_userAptitude://资质
                // The divider is hidden before the double-click guard and the limit check, so it
                // stays hidden even when no picker opens; onItemDelete shows it again once the
                // list is empty.
                lineView.setVisibility(View.GONE);
                if (CommonUtils2.isFastDoubleClick())
                    return;
                // Certificates arrive one per picker result, so the size reaches exactly 5. With 5
                // picked, the toast shows and no picker opens until one is deleted.
                if (certificates.size() == 5) {
                    showShortToast("最多选择5条哦");
                    return;
                }
                // onActivityResult matches request code 1002 to accept the picked certificate.
                startActivityForResult(new Intent(getActivity(), PersonAptitudeListActivity.class), 1002);
                break;
        }
    }

    //MARK: - 模糊查询

    /**
     * 搜索人员数量
     *
     * @param keyWords 关键词
     */
    public void searchPersonnel(String keyWords) {
        if (PatchProxy.isSupport(new Object[]{keyWords}, this, changeQuickRedirect, false, 12076, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{keyWords}, this, changeQuickRedirect, false, 12076, new Class[]{String.class}, void.class);
            return;
        }
        // Stored before the request so that the dialog's confirm action forwards the same keyword.
        userName = keyWords;
        HttpParams params = new HttpParams();

        // fastjson turns an empty list into "[]", so userFilterList is sent even when no
        // certificate is chosen. A blank keyword leaves userName out of the request.
        String jsonList = JSON.toJSONString(certificates);
        userFilterList = jsonList;
        if (!TextUtils.isEmpty(userFilterList)) {
            params.put("userFilterList", jsonList);
        }

        if (!TextUtils.isEmpty(keyWords)) {
            params.put("userName", keyWords);
        }

        // The request is tagged with this fragment. The response comes back through
        // CustomJsonCallBack as either showError or onDataReceived.
        OkGo.<QueryUserConditionBean>post(ApiUrls.queryUserConditionUrl)
                .tag(this)
                .params(params)
                .execute(new CustomJsonCallBack<QueryUserConditionBean>(getActivity()) {
                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 12080, new Class[]{String.class, String.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 12080, new Class[]{String.class, String.class}, void.class);
                            return;
                        }

                        // The toast shows errorMsg; errorCode is not displayed.
                        QueryPersonnelFragment.this.showShortToast(errorMsg);
                    }

                    @Override
                    public void onDataReceived(QueryUserConditionBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 12081, new Class[]{Object.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 12081, new Class[]{Object.class}, void.class);
                            return;
                        }

                        showQueryCount(data);
                    }

                    /**
                     * 展示查询结果数量
                     *
                     * @param data
                     */
                    public void showQueryCount(QueryUserConditionBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 12079, new Class[]{QueryUserConditionBean.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 12079, new Class[]{QueryUserConditionBean.class}, void.class);
                            return;
                        }

                        // Example: a recordTotal of 12 gives the text 共查询到12位人员 and a count of 12.
                        // The dialog uses the count to decide whether viewing the results is
                        // allowed.
                        QueryPersonnelFragment.this.showResultDialog("共查询到" + data.getPage().getRecordTotal() + "位人员", data.getPage().getRecordTotal());
                    }
                });
    }

    public void showResultDialog(String message, final int count) {
        if (PatchProxy.isSupport(new Object[]{message, new Integer(count)}, this, changeQuickRedirect, false, 12077, new Class[]{String.class, int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{message, new Integer(count)}, this, changeQuickRedirect, false, 12077, new Class[]{String.class, int.class}, void.class);
            return;
        }

        // A new dialog is built on every search; the field holds only the latest one.
        resultDialog = new CustomWithTitleDialog(getActivity());
        resultDialog.setTitleText("查询完成");
        resultDialog.setIconResource(R.drawable.ic_search_result);
        resultDialog.setContentText(message == null ? "" : message);
        resultDialog.setCancelText("继续筛选");
        resultDialog.setConfirmText("前往查看");
        resultDialog.setListener(new CustomWithTitleDialog.ConfirmCancelListener() {
            @Override
            public void onCancelClick(View view) {
            }

            @Override
            public void onConfirmClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12082, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12082, new Class[]{View.class}, void.class);
                    return;
                }
                // With zero results the user gets a toast and stays on this screen to keep
                // filtering.
                if (count == 0) {
                    showShortToast("当前查询结果为0");
                    return;
                }
                Intent intent = new Intent(getActivity(), QueryResultActivity.class);
                // type 2, plus the keyword and filter JSON from the last searchPersonnel call, are
                // what QueryResultActivity receives.
                intent.putExtra("type", 2);
                intent.putExtra("userName", userName);
                intent.putExtra("userFilterList", userFilterList);
                startActivity(intent);
            }
        });
        resultDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 12075, new Class[]{int.class, int.class, Intent.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 12075, new Class[]{int.class, int.class, Intent.class}, void.class);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the picker yields a null Intent, so nothing is added. resultCode is not
        // checked.
        if (data == null)
            return;
        if (requestCode == 1002) {
            // The picked certificate comes back as the Serializable extra result_data. It is
            // appended, and the whole list is passed to the adapter's third slot.
            PersonAptitude.CertificateLevelList certificateLevelList = (PersonAptitude.CertificateLevelList) data.getSerializableExtra("result_data");
            certificates.add(certificateLevelList);
            personnelAdapter.setData(null, null, certificates);
        }
    }

    @Override
    public void onItemDelete(int type, int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), new Integer(position)}, this, changeQuickRedirect, false, 12078, new Class[]{int.class, int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), new Integer(position)}, this, changeQuickRedirect, false, 12078, new Class[]{int.class, int.class}, void.class);
            return;
        }

        // Deletes are honoured only for type 2, the type this fragment's adapter was created with.
        // position indexes into certificates.
        if (type == 2) {
            certificates.remove(position);
            personnelAdapter.setData(null, null, certificates);
        }

        if (certificates.size() == 0)
            lineView.setVisibility(View.VISIBLE);
    }

}
