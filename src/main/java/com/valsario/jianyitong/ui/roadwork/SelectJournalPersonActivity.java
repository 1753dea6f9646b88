/*
 * Lets the user pick whose construction diaries go into a summary diary for one project and date,
 * and hands the choice back to the caller through the launching intent. onCreate reads the extras,
 * then either shows the passed-in list or fetches one from the server. When the passed list is a
 * local cache, the fetched list takes over the earlier ticks. The adapter shares the selectedUsers
 * list, so tapping a row flips the flag on that same bean, and whatever list is returned carries
 * the ticks.
 */
package com.valsario.jianyitong.ui.roadwork;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.log.cons.InquiryConsLogPerson;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectJournalPersonActivity extends BaseFragmentActivity implements View.OnClickListener {
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLogDate)
    TextView mLogDate;

    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.show_message)
    TextView showMessage;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;


    private int projectId;
    private String projectName;
    private String logDate;
    /**
     * Both the list the adapter shows and the list returned to the caller; the intent must carry
     * it, since onCreate calls size() on it directly.
     */
    private ArrayList<InquiryConsLogPerson.UserListBean> selectedUsers;
    private Intent launchIntent;
    /**
     * When true, the list is always fetched again, and leaving by the back icon or key still
     * returns the list.
     */
    private boolean isLocalCache;// 是否为本地缓存的人员

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_journal_person);

        // Binding must follow setContentView, because the generated binding looks the views up in
        // the window's decor view.
        ButterKnife.bind(this);
        mTitleView.setRightTextSize(18);
        mTitleView.setTitleWithLeftIconAndRightText("选择汇总日记人员", R.drawable.ic_back_blank, "保存", this, this);

        launchIntent = getIntent();
        // Falls back to the field's current value, zero, when the extra is absent.
        projectId = launchIntent.getIntExtra("projectId", projectId);
        logDate = launchIntent.getStringExtra("date");
        selectedUsers = launchIntent.getParcelableArrayListExtra("parcelable_data");
        projectName = launchIntent.getStringExtra("projectName");
        isLocalCache = launchIntent.getBooleanExtra("isLocalCachePerson", false);

        mLogDate.setText(formatDate(logDate));

        // An empty passed list or a cached one starts a fetch; otherwise the passed list is shown
        // as is, ticks kept, with no network call.
        if (selectedUsers.size() == 0 || isLocalCache) {// 重新请求人员接口
            loadUsers();
        } else setupRecycler(selectedUsers);
    }

    /**
     * Parses the date string with CommonUtils.parseDate and reads its parts from a Calendar;
     * Calendar months start at zero, so month index 2 is shown as 3.
     */
    private String formatDate(String date) {
        Date date1 = CommonUtils.parseDate(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return year + "年" + (month + 1) + "月" + day + "日";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back icon: returns the list only for a cached list (see saveSelection), then closes.
            case R.id.left_view:
                saveSelection();
                finish();
                break;
            // Save: always returns the current list, ticks included, with RESULT_OK, reusing the
            // launch intent as the result.
            case R.id.right_view:
                launchIntent.putParcelableArrayListExtra("parcelable_data", selectedUsers);
                setResult(RESULT_OK, launchIntent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key takes the same path as the back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveSelection();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets a result only when isLocalCache is true; otherwise nothing is set before finish, so the
     * caller gets no data from this exit.
     */
    private void saveSelection() {
        if (isLocalCache) {
            launchIntent.putParcelableArrayListExtra("parcelable_data", selectedUsers);
            setResult(RESULT_OK, launchIntent);
        }
    }

    private void loadUsers() {
        // The request is sent with slashes, so every dash in logDate is replaced.
        String date = logDate.replace("-", "/");

        OkGo.<InquiryConsLogPerson>get(ApiUrls.syntheticLogPersonnelListUrl)
                .params("projectId", projectId)
                .params("logDate", date)
                .execute(new CustomJsonCallBack<InquiryConsLogPerson>(this, loadErrorView) {
                    @Override
                    public void showError(String errorMsg, String code) {
                        showPromptToast(errorMsg);
                    }

                    @Override
                    public void onReloadClick(View v) {
                        // After the base reload handling, the same request is sent again with the
                        // same projectId and date.
                        super.onReloadClick(v);
                        loadUsers();
                    }

                    @Override
                    public void onDataReceived(InquiryConsLogPerson data) {
                        handleUserList(data);
                    }

                    public void handleUserList(InquiryConsLogPerson data) {
                        List<InquiryConsLogPerson.UserListBean> userList = data.getUserList();
                        // A null or empty server list shows the empty layout and leaves the
                        // recycler as it was.
                        if (userList != null && userList.size() > 0) {
                            // For a cached list, ticks are copied onto the fresh list before it
                            // replaces the old contents; otherwise the fetched users are appended
                            // to selectedUsers, which is empty on this path because onCreate only
                            // fetches then.
                            if (isLocalCache) {
                                List<InquiryConsLogPerson.UserListBean> markedList = markSelectedUsers(userList);
                                selectedUsers.clear();// 删除之前的选中人员数据
                                selectedUsers.addAll(markedList);
                            } else selectedUsers.addAll(userList);
                            setupRecycler(selectedUsers);
                            loadEmptyLayout.setVisibility(View.GONE);
                        } else {
                            loadEmptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Marks a fetched user selected when any entry in selectedUsers with the same userId is
     * selected, and returns the list it was given, changed in place. Example: old entries 5 ticked
     * and 7 unticked, fetched 5, 7 and 9; only 5 is set to true, while 7 and 9 keep the flag the
     * server sent.
     */
    private List<InquiryConsLogPerson.UserListBean> markSelectedUsers(List<InquiryConsLogPerson.UserListBean> allUsers) {
        for (InquiryConsLogPerson.UserListBean userBean : allUsers) {
            for (InquiryConsLogPerson.UserListBean userBean1 : selectedUsers) {
                if (userBean.getUserId() == userBean1.getUserId()) {
                    if (userBean1.isSelect()) userBean.setSelect(true);
                }
            }
        }
        return allUsers;
    }

    private void setupRecycler(List<InquiryConsLogPerson.UserListBean> users) {
        // A new adapter and layout manager are made on each call; the adapter wraps the given
        // list, so toggles change the beans in it.
        SelectPersonAdapter personAdapter = new SelectPersonAdapter(users);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(personAdapter);
        personAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InquiryConsLogPerson.UserListBean user = personAdapter.getItem(position);
                // Tapping a row flips its tick and redraws only that row.
                user.setSelect(!user.isSelect());
                adapter.notifyItemChanged(position);
            }
        });
        // The arrow child view, registered in bindItem, opens that person's diary in
        // ExamineJournalActivity instead of toggling the tick.
        personAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InquiryConsLogPerson.UserListBean user = personAdapter.getItem(position);
                Intent intent = new Intent(SelectJournalPersonActivity.this, ExamineJournalActivity.class);
                intent.putExtra("constructionLogId", user.getConstructionDiaryId());
                intent.putExtra("projectName", projectName);
                intent.putExtra("projectId", projectId);
                intent.putExtra("isCollectPersonLog", false);
                intent.putExtra("noTurnPage", true);
                startActivity(intent);
            }
        });
    }

    private static class SelectPersonAdapter extends BaseQuickAdapter<InquiryConsLogPerson.UserListBean, BaseViewHolder> {

        private SelectPersonAdapter(@Nullable List<InquiryConsLogPerson.UserListBean> data) {
            super(R.layout.item_select_journal_person, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, InquiryConsLogPerson.UserListBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder holder, InquiryConsLogPerson.UserListBean item) {
            CheckBox checkBox = holder.getView(R.id.mCheckBox);
            // The checkbox is set from the bean on every bind, so a recycled row never keeps
            // another person's tick.
            checkBox.setChecked(item.isSelect());
            // Passes the default avatar drawable as the error image for the avatar load.
            GlideImageLoader.loadWithError(mContext, (ImageView) holder.getView(R.id.mAvatar), item.getAvatarUrl(),
                    R.drawable.icon_default_avatar);

            holder
                    .setText(R.id.mName, item.getUserName())
                    .setText(R.id.mLogDate, CommonUtils.formatDateTimeCnMinutes(item.getLogDate()));
            // Registers the arrow so its clicks reach the child click listener set in
            // setupRecycler.
            holder.addOnClickListener(R.id.imgArrow);
        }
    }

}
