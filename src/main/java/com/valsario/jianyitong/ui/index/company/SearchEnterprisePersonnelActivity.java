/*
 * Lets the user search company staff by free text and phone a chosen person. Each edit in the
 * search field, or the keyboard action, calls startSearch, which posts the trimmed text to the
 * company-users endpoint. A reply is used only if the field still holds the same text. It is then
 * copied into the organisation user model and shown through a newly built EnterpriseUserAdapter.
 * The shared userList is both the output of that copy and the list handed to the adapter, so
 * clearing it and notifying the adapter empties the screen. Tapping a row opens a dialog that can
 * dial that person's mobile number.
 */
package com.valsario.jianyitong.ui.index.company;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.EnterpriseUserAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.EnterpriseDepartmentInfoBean;
import com.valsario.jianyitong.model.SearchUserBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.CallUtil;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业人员搜索Activity
 */
public class SearchEnterprisePersonnelActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Every method below first asks PatchProxy.isSupport whether this redirect object takes the
     * call identified by the constant passed. If it does, the call goes to
     * PatchProxy.accessDispatch or accessDispatchVoid and the local body is skipped. The else
     * branches hold the behaviour described in these comments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.search_recyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;

    /**
     * One list reused for every result: convertUsers clears and refills this same instance and
     * returns it, so the adapter built in setupAdapter receives it. The clear-text paths empty it
     * before notifying that adapter.
     */
    private List<EnterpriseDepartmentInfoBean.DataBean.UsersBean> userList = new ArrayList<>();

    /**
     * Static entry the listeners use to start a query on the given activity. It only forwards s to
     * searchUsers, so any empty-text check has to happen before calling it.
     */
    public static void startSearch(SearchEnterprisePersonnelActivity activity, String keyword) {
        if (PatchProxy.isSupport(new Object[]{activity, keyword}, null, changeQuickRedirect, true, 6575, new Class[]{SearchEnterprisePersonnelActivity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, keyword}, null, changeQuickRedirect, true, 6575, new Class[]{SearchEnterprisePersonnelActivity.class, String.class}, Void.TYPE);
            return;
        }else {
            activity.searchUsers(keyword);
        }

    }

    /**
     * 将搜索人员字段转换成组织人员字段
     */
    private List<EnterpriseDepartmentInfoBean.DataBean.UsersBean> convertUsers(List<SearchUserBean.DataBean> data) {

        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6570, new Class[]{List.class}, List.class)) {
            return (List<EnterpriseDepartmentInfoBean.DataBean.UsersBean>) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 6570, new Class[]{List.class}, List.class);
        }else {
            // Clearing first makes each conversion replace the old results rather than add to
            // them: a reply of 3 users followed by one of 1 leaves exactly 1 entry. Only the five
            // fields copied below carry over to the new user objects.
            userList.clear();
            for (SearchUserBean.DataBean bean : data) {
                EnterpriseDepartmentInfoBean.DataBean.UsersBean user = new EnterpriseDepartmentInfoBean.DataBean.UsersBean();
                user.setAvatarImgUrl(bean.getAvatarImgUrl());
                user.setDepartmentName(bean.getDepartmentName());
                user.setMobile(bean.getMobile());
                user.setUserId(bean.getUserId());
                user.setUserName(bean.getUserName());
                userList.add(user);
            }
            // The value returned is the userList field itself, not a new list.
            return userList;
        }

    }

    /**
     * Makes the search field run a query on every edit and also on the keyboard action. Called
     * once from onCreate, after ButterKnife has bound the views.
     */
    private void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6569, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6569, null, Void.TYPE);
            return;
        }else {
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 6577, new Class[]{Editable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 6577, new Class[]{Editable.class}, Void.TYPE);
                        return;
                    }else {
                        // Reads the field again instead of using s, and trims it, so input made
                        // only of spaces counts as empty.
                        String keyword = search.getText().toString().trim();
                        if (keyword.length() > 0) {//输入的搜索内容的长度大于0时可以进行查询操作
                            startSearch(SearchEnterprisePersonnelActivity.this, keyword);
                        } else {
                            // An empty field clears the results instead of sending a request. The
                            // adapter stays null until the first reply has been shown, hence the
                            // null check.
                            userList.clear();
                            if (searchRecyclerView.getAdapter()!=null){
                                searchRecyclerView.getAdapter().notifyDataSetChanged();
                            }

                        }
                    }

                }
            });

            // Runs a search when the keyboard reports the search action, even if the trimmed text is
            // empty; in that case an empty condition is posted.
            search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (PatchProxy.isSupport(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 6578, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
                        return (boolean) PatchProxy.accessDispatch(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 6578, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                    }else {
                        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                            String keyword = search.getText().toString().trim();
                            startSearch(SearchEnterprisePersonnelActivity.this, keyword);
                        }
                        // Returning false leaves the action unconsumed, so the editor's default
                        // handling still runs as well.
                        return false;
                    }
                }
            });
        }


    }

    /**
     * Static hop from the network callback back into the activity; it forwards the raw result list
     * to setupAdapter.
     */
    public static void showSearchResults(SearchEnterprisePersonnelActivity activity, List<SearchUserBean.DataBean> data) {
        if (PatchProxy.isSupport(new Object[]{activity, data}, null, changeQuickRedirect, true, 6576, new Class[]{SearchEnterprisePersonnelActivity.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, data}, null, changeQuickRedirect, true, 6576, new Class[]{SearchEnterprisePersonnelActivity.class, List.class}, Void.TYPE);
            return;
        }else {
            activity.setupAdapter(data);
        }

    }

    /**
     * Builds a new EnterpriseUserAdapter over the converted list for every reply. It replaces the
     * previous adapter and layout manager and registers this activity as the item click listener.
     */
    private void setupAdapter(List<SearchUserBean.DataBean> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6571, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6571, new Class[]{List.class}, Void.TYPE);
            return;
        }else {
            EnterpriseUserAdapter mAdapter = new EnterpriseUserAdapter(convertUsers(data));
            mAdapter.setOnItemClickListener(this);
            searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            searchRecyclerView.setAdapter(mAdapter);
        }

    }

    /**
     * Posts the condition to organizationCompanyUsersUrl, tagged with this activity. A reply goes
     * to handleSearchResult and a failure to a warning toast.
     */
    private void searchUsers(final String condition) {
        if (PatchProxy.isSupport(new Object[]{condition}, this, changeQuickRedirect, false, 6572, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{condition}, this, changeQuickRedirect, false, 6572, new Class[]{String.class}, Void.TYPE);
            return;
        }else {
            OkGo.<SearchUserBean>post(ApiUrls.organizationCompanyUsersUrl)
                    .tag(this)
                    .params("condition", condition)
                    .execute(new CustomJsonCallBack<SearchUserBean>(this, false) {

                        @Override
                        public void onDataReceived(SearchUserBean data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6581, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6581, new Class[]{Object.class}, Void.TYPE);
                                return;
                            }else {
                                handleSearchResult(data);
                            }

                        }

                        public void handleSearchResult(SearchUserBean data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6579, new Class[]{SearchUserBean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6579, new Class[]{SearchUserBean.class}, Void.TYPE);
                                return;
                            }else {
                                // Drops replies that no longer match the field. Typing "ab" and
                                // then "abc" sends two requests; if the "ab" reply arrives while
                                // the field shows "abc", it is ignored, so replies that come back
                                // out of order cannot overwrite newer results.
                                String text = search.getText().toString().trim();
                                if (text.equals(condition)) {
                                    if (data.getData().size() > 0) {
                                        showSearchResults(SearchEnterprisePersonnelActivity.this, data.getData());
                                    } else {
                                        // An empty reply still rebuilds the adapter, over an empty
                                        // list, which removes rows left from an earlier query.
                                        List<SearchUserBean.DataBean> list = new ArrayList<>();
                                        showSearchResults(SearchEnterprisePersonnelActivity.this, list);
                                    }
                                }
                            }

                        }

                        // Shows the message as a warning toast; results already on screen stay as
                        // they are.
                        @Override
                        public void showError(String msg, String errorCode) {
                            if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 6580, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 6580, new Class[]{String.class, String.class}, Void.TYPE);
                                return;
                            }else {
                                SearchEnterprisePersonnelActivity.this.showWarningToast(msg);
                            }

                        }
                    });
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6567, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6567, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_search_enterprise_personnel);
            // Views must be bound here, before the title setup and initListeners use mTitleView
            // and search.
            ButterKnife.bind(this);
            // Registers this activity as the title's click listener; onClick below closes the
            // screen for left_view.
            mTitleView.setTitleWithLeftIcon("人员搜索", R.drawable.ic_back, this);
            initListeners();
        }

    }

    /**
     * 人员列表item点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 6573, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 6573, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }else {
            // Ignores clicks from any other adapter type, because the item cast below depends on
            // it.
            if (!(adapter instanceof EnterpriseUserAdapter)) return;
            final EnterpriseDepartmentInfoBean.DataBean.UsersBean user = ((EnterpriseUserAdapter) adapter).getItem(position);
            CustomA3Dialog a3Dialog = new CustomA3Dialog(this);
            // Asks before dialling: only the confirm button calls CallUtil.callPhone with the
            // user's mobile, and cancel does nothing.
            a3Dialog.setContent("是否给" + user.getUserName() + "拨打电话？", new CustomA3Dialog.ButtonClickListener() {
                @Override
                public void onConfirmClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6582, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6582, new Class[]{View.class}, Void.TYPE);
                        return;
                    }else {
                        CallUtil.callPhone(SearchEnterprisePersonnelActivity.this, user.getMobile());
                    }

                }

                @Override
                public void onCancelClick(View view) {

                }
            });
            a3Dialog.show();
        }

    }

    /**
     * Handler for the clear button; the generated view binding attaches it with click debouncing.
     */
    @OnClick(R.id.clean_text)
    public void onViewClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6568, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6568, null, Void.TYPE);
            return;
        }else {
            // Setting empty text also reaches the TextWatcher's empty-input branch. The clear and
            // notify below repeat that, so the list is emptied either way.
            search.setText("");
            userList.clear();
            if (searchRecyclerView.getAdapter()!=null){
                searchRecyclerView.getAdapter().notifyDataSetChanged();
            }

        }

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6574, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6574, new Class[]{View.class}, Void.TYPE);
            return;
        }else {
            // Only left_view is handled; any other id is ignored.
            switch (v.getId()) {
                case R.id.left_view:
                    finish();
            }
        }

    }
}
