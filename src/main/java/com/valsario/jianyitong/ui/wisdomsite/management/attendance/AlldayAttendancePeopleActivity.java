/*
 * Shows the people assigned to one attendance rule of a project and lets the user narrow, refresh
 * or extend that list. The project and rule ids come from the launching Intent. Every reload goes
 * through loadAttendancePeople, which posts them together with the current labor unit, team and
 * search filters. A reload can come from onResume, the refresh layout, a choice in the screen
 * dialog, or a change in the search text. Because the filter fields persist between calls, each
 * reload combines the latest search text with the latest dialog choice. Each response replaces the
 * adapter with a fresh one built from the returned list.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.wisdomsite.AddAttendanceRuleuserModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen.ScreenServiceDialog;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @ClassName 全天考勤人员Activity
 */
public class AlldayAttendancePeopleActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.searchEditText)
    ContainsEmojiEditText searchEditText;
    @BindView(R.id.clearSearchText)
    ImageView clearSearchText;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    @BindView(R.id.icon_close)
    ImageView iconClose;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.show_message)
    TextView showMessage;
    @BindView(R.id.btnReload)
    Button btnReload;
    @BindView(R.id.imgErrorImg)
    ImageView imgErrorImg;
    @BindView(R.id.tvErrorHint)
    TextView tvErrorHint;
    @BindView(R.id.reloadLayout)
    FrameLayout reloadLayout;
    @BindView(R.id.recycelView)
    RecyclerView recycelView;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.load_empty_text)
    TextView loadEmptyText;
    /**
     * Replaced by a new instance on every successful load rather than updated in place.
     */
    private AlldayAttendancePeopleAdapter adapter;
    /**
     * Both ids default to 0 when the launching Intent lacks the extra, and the 0 is then sent to
     * the server as is.
     */
    private int projectId;
    private int attendanceRuleId;
    /**
     * Null until the search text stream first emits; after the field is cleared it becomes an
     * empty string, not null.
     */
    private String searchValue;
    /**
     * Null until a choice is made in the screen dialog; passed unchanged as a request parameter.
     */
    private String laborUnitId;
    private String teamId;
    /**
     * Created on the first tap and then reused, so later taps show the same dialog instance.
     */
    private ScreenServiceDialog screenDialog;
    /**
     * Incremented on every load; only the response of the latest load is applied.
     */
    private int loadSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allday_attendance_people);
        ButterKnife.bind(this);
        projectId = getIntent().getIntExtra("projectId", 0);
        attendanceRuleId = getIntent().getIntExtra("AttendanceRuleId", 0);
        // Both setup calls work on the view fields, so they must run after setContentView.
        initRefreshLayout();
        initSearch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens here, not in onCreate. Reloading on every resume also picks up
        // people added in AddAttendancePeopleActivity once the user returns.
        loadAttendancePeople();
    }

    @OnClick({R.id.icon_close, R.id.clearSearchText, R.id.tv_screen, R.id.tv_right_text})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.icon_close:
                finish();
                break;
            case R.id.clearSearchText:
                searchEditText.setText("");
                break;
            case R.id.tv_screen:
                // The callback is fixed when the dialog is built; each selection it reports goes
                // to filterByLaborUnitAndTeam.
                if (screenDialog == null) {
                    screenDialog = new ScreenServiceDialog(this, projectId, (laborUnitId, teamId) ->
                            filterByLaborUnitAndTeam(laborUnitId, teamId));
                }
                screenDialog.show();
                break;
            case R.id.tv_right_text:
                // Passes the same project and rule ids this screen received, plus page_type 1.
                startActivity(new Intent(this, AddAttendancePeopleActivity.class)
                        .putExtra("projectId", projectId)
                        .putExtra("AttendanceRuleId", attendanceRuleId)
                        .putExtra("page_type", 1));
                break;
        }
    }

    /**
     * Replaces both previous filter values, even with nulls, but keeps searchValue, so the reload
     * still applies the current search text.
     */
    private void filterByLaborUnitAndTeam(String laborUnitId, String teamId) {
        this.laborUnitId = laborUnitId;
        this.teamId = teamId;
        loadAttendancePeople();
    }

    /**
     * Reads all five filter fields at call time, so whichever trigger calls this gets the most
     * recent combination.
     */
    private void loadAttendancePeople() {
        // Tagging the request with this activity groups it under the activity.
        final int seq = ++loadSeq;
        PostRequest request = (PostRequest) OkGo.post(ApiEndpoints.addAttendanceRuleUserUrl).tag(this);
        request.params("projectId", projectId);
        request.params("laborUnitId", laborUnitId);
        request.params("teamId", teamId);
        request.params("attendanceRuleId", attendanceRuleId);
        request.params("searchValue", searchValue);
        request.execute(new CustomJsonCallBack<AddAttendanceRuleuserModel>(this, true) {
            @Override
            public void onDataReceived(AddAttendanceRuleuserModel data) {
                onAttendanceLoaded(data);
            }

            @Override
            public void showError(String errorMessage, String errorCode) {
                if (seq != loadSeq) {
                    return;
                }
                smartRefreshLayout.finishRefresh();
                showPromptToast(errorMessage);
            }

            public void onAttendanceLoaded(AddAttendanceRuleuserModel model) {
                if (seq != loadSeq) {
                    return;
                }
                smartRefreshLayout.finishRefresh();
                // The adapter is rebuilt from the response list on each load, and the layout
                // manager is set again alongside it.
                adapter = new AlldayAttendancePeopleAdapter(model.getAttendanceRuleUserVOS());
                recycelView.setAdapter(adapter);
                recycelView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            }
        });
    }

    /**
     * Shared entry point used by the refresh listener and the search observer; it only forwards to
     * loadAttendancePeople.
     */
    private static void refreshList(AlldayAttendancePeopleActivity activity) {
        activity.loadAttendancePeople();
    }

    /**
     * The listener registered here routes its callback to refreshList, so a refresh reloads with
     * the current filters.
     */
    private void initRefreshLayout() {
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
                refreshList(AlldayAttendancePeopleActivity.this);
            }
        });
    }

    private void initSearch() {
        // The clear button is shown only while the field has focus and contains text
        Observable.combineLatest(
                RxTextView.textChanges(searchEditText),
                RxView.focusChanges(searchEditText),
                new BiFunction<CharSequence, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence text, Boolean isFocus) throws Throwable {
                        // For example, text "ab" without focus gives false and hides the button;
                        // the same text with focus gives true and shows it. Empty text always
                        // gives false.
                        return !TextUtils.isEmpty(text) && isFocus;
                    }
                }).subscribe(new SimpleObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                updateClearButton(aBoolean);
            }

            public void updateClearButton(Boolean show) {
                clearSearchText.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });

        // A second subscription on the same field: each value it emits is stored as the search
        // filter and triggers a reload.
        RxTextView.textChanges(searchEditText)
                .skipInitialValue()
                .debounce(600, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CharSequence>() {
                    @Override
                    public void onNext(CharSequence charSequence) {
                        onSearchTextChanged(charSequence);
                    }

                    public void onSearchTextChanged(CharSequence text) {
                        // Storing the value before reloading matters, because loadAttendancePeople
                        // reads searchValue rather than taking it as an argument.
                        searchValue = text.toString();
                        refreshList(AlldayAttendancePeopleActivity.this);
                    }
                });
    }


    /**
     * Declared without a type argument, so convert receives plain objects and casts each one to
     * the rule user bean.
     */
    class AlldayAttendancePeopleAdapter extends BaseQuickAdapter {


        public AlldayAttendancePeopleAdapter(List<AddAttendanceRuleuserModel.AttendanceRuleUserVOSBean> data) {
            super(R.layout.item_allday_attendance_people_list, data);
        }

        /**
         * The default personnel drawable is passed for both image fallbacks. Name, department and
         * team are shown exactly as the bean returns them.
         */
        protected void bindItem(BaseViewHolder helper, AddAttendanceRuleuserModel.AttendanceRuleUserVOSBean item) {
            GlideImageLoader.loadCenteredWithPlaceholder(AlldayAttendancePeopleActivity.this, helper.getView(R.id.circleimageview_heard), item.getCollectImg(),
                    R.drawable.icon_default_personnel, R.drawable.icon_default_personnel);
            helper.setText(R.id.tv_attendance_name, item.getUserName())
                    .setText(R.id.tv_company, item.getProjectDepartmentName())
                    .setText(R.id.tv_team, item.getTeam());
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (AddAttendanceRuleuserModel.AttendanceRuleUserVOSBean) item);
        }
    }
}
