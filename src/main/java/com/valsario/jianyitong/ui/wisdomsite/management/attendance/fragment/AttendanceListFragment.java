/*
 * Shows the people attached to one attendance rule of a project as a scrolling list, with a filter
 * dialog for labor unit and team and a name search box. Every change of filter or search text
 * stores the new value in a field and calls loadAttendanceList, which posts all current criteria
 * together, so these fields are the shared query state. The response replaces the adapter's data
 * and toggles an empty-state layout. ButterKnife binds the views in onCreateView before initViews
 * wires the list, starts the first load and sets up filtering and searching, so newInstance must
 * have set the ids before then.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.attendance.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.wisdomsite.AttendanceRuleUserVOSModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen.ScreenServiceDialog;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class AttendanceListFragment extends BaseFragmentV4 {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.recycelView_lsit)
    RecyclerView recycelView_lsit;

    /**
     * Binding handle returned by ButterKnife.bind; it can later clear the bound view fields.
     */
    private Unbinder unbinder;
    private Disposable searchDisposable;
    private int loadSeq;
    //项目id
    private int projectId;
    /**
     * Set by newInstance, restored from the arguments in onCreateView and sent with every list
     * request; it stays 0 if the fragment is created through the empty constructor.
     */
    private int attendanceRuleId;


    //考勤规则人员集合
    private List<AttendanceRuleUserVOSModel.AttendanceRuleUserVOSBean>attendanceRules = new ArrayList<>();

    /**
     * Created in initViews around attendanceRules; each load hands it the response's list through
     * setNewData.
     */
    private  AttendanceListAdapter listAdapter;
    public AttendanceListFragment() {
        // Required empty public constructor
    }


    @BindView(R.id.load_empty_layout)
    FrameLayout load_empty_layout;
    //筛选控件
    @BindView(R.id.tv_screen)
    TextView tv_screen;
    /**
     * Filter values chosen in the screen dialog; both stay null until the user confirms a
     * selection there, and they are sent unchanged with each request.
     */
    private String laborUnitId;
    private String teamId;
    //筛选弹框
    private ScreenServiceDialog screenDialog;
    /**
     * The search field and its clear icon are driven together by setupSearch.
     */
    @BindView(R.id.searchEditText)
    ContainsEmojiEditText searchEditText;
    @BindView(R.id.clearSearchText)
    ImageView clearSearchText;
    //姓名搜索
    private String searchValue;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When PatchProxy reports a patch for this method, the patched implementation's result is
        // returned instead; every method below opens with the same check.
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this,         changeQuickRedirect, false, 18215, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 18215, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_attendance_list, container, false);
        // Binding must happen before initViews, which uses the bound list, filter label, search
        // field and clear button.
        unbinder = ButterKnife.bind(this,rootView);
        if (getArguments() != null) {
            projectId = getArguments().getInt("projectId", projectId);
            attendanceRuleId = getArguments().getInt("attendanceRuleId", attendanceRuleId);
        }
        initViews();
        return rootView;
    }

    /**
     * Does nothing; the first load starts from initViews instead, so it runs once per view
     * creation.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        OkGo.getInstance().cancelTag(this);
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this,         changeQuickRedirect, false, 18216, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18216, null, Void.TYPE);
            return;
        }
         // The adapter and layout manager are set before the first request, so the response
         // callback always finds listAdapter non-null.
         listAdapter = new AttendanceListAdapter(attendanceRules);
        recycelView_lsit.setAdapter(listAdapter);
        recycelView_lsit.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first request goes out before any filter or search exists, with laborUnitId, teamId
        // and searchValue still null.
        loadAttendanceList();
        tv_screen.setOnClickListener(new View.OnClickListener(){
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this,                 changeQuickRedirect, false, 18219, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18219, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                // The dialog is built once and reused, so it keeps the projectId it was created
                // with, and later taps only show it again.
                if (screenDialog == null) {
                    //初始化筛选弹框
                    screenDialog = new ScreenServiceDialog(getActivity(),
                            //当前选带项目id
                            projectId,
                            (laborUnitId, teamId) -> onScreenSelected(laborUnitId, teamId));

                }
                screenDialog.show();
            }


            // Runs when the dialog reports a choice; it overwrites both filter fields together,
            // then reloads with the current search text still applied.
            private void onScreenSelected(String laborUnitId, String teamId) {
                if (PatchProxy.isSupport(new Object[]{laborUnitId, teamId}, this,                 changeQuickRedirect, false, 18220, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{laborUnitId, teamId}, this, changeQuickRedirect, false, 18220, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }

                AttendanceListFragment.this.laborUnitId = AttendanceListFragment.this.laborUnitId = laborUnitId;
                AttendanceListFragment.this.teamId = AttendanceListFragment.this.teamId = teamId;
                //重新刷新数据
                loadAttendanceList();
            }
        });
        setupSearch();
    }


    /**
     * Sets the two ids the list request needs; use this instead of the empty constructor so they
     * are in place before onCreateView starts the first load.
     */
    public static AttendanceListFragment newInstance(int projectId,int attendanceRuleId){
        AttendanceListFragment fragment = new AttendanceListFragment();
        fragment.projectId=projectId;
        fragment.attendanceRuleId=attendanceRuleId;
        Bundle args = new Bundle();
        args.putInt("projectId", projectId);
        args.putInt("attendanceRuleId", attendanceRuleId);
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * 加载人员考勤列表
     */
    public void loadAttendanceList() {
        if (PatchProxy.isSupport(new Object[0], this,         changeQuickRedirect, false, 18218, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18218, null, Void.TYPE);
            return;
        }

        final int seq = ++loadSeq;
        // Tagging the request with this fragment allows OkGo to cancel it by that tag.
        PostRequest<AttendanceRuleUserVOSModel> postRequest = OkGo.<AttendanceRuleUserVOSModel>post(ApiEndpoints.addAttendanceRuleUserUrl)
                .tag(this);
        // All five criteria go out on every call, so a search keeps the current labor unit and
        // team filters, and a new filter keeps the current search text.
        postRequest.params("attendanceRuleId", attendanceRuleId);
        postRequest.params("projectId", projectId);
        postRequest.params("searchValue", searchValue);
        postRequest.params("teamId", teamId);
        postRequest.params("laborUnitId", laborUnitId);

        postRequest.execute(new CustomJsonCallBack<AttendanceRuleUserVOSModel>(getActivity(), true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String retMsg, String retCode) {
                if (PatchProxy.isSupport(new Object[]{retMsg, retCode}, this,             changeQuickRedirect, false, 18228, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{retMsg, retCode}, this, changeQuickRedirect, false, 18228, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }

                // Server errors only show a centred toast; the list and the empty layout keep
                // their previous state.
                showToastCenter(retMsg);
            }

            @Override
            public void onDataReceived(AttendanceRuleUserVOSModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this,                 changeQuickRedirect, false, 18229, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 18229, new Class[]{Object.class}, Void.TYPE);
                    return;
                }

                if (seq != loadSeq) {
                    return;
                }
                bindModel(model);
            }

            // setNewData swaps in the whole list rather than appending to it, so each load, even
            // one started by a single keystroke, fully replaces what is shown.
            public void bindModel(AttendanceRuleUserVOSModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this,                 changeQuickRedirect, false, 18227, new Class[]{AttendanceRuleUserVOSModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 18227, new Class[]{AttendanceRuleUserVOSModel.class}, Void.TYPE);
                    return;
                }

                //加载数据
                listAdapter.setNewData(model.getAttendanceRuleUserVOS());
                //数据为0时显示无数据界面
                if (listAdapter.getData().size() == 0) {
                    load_empty_layout.setVisibility(View.VISIBLE);
                } else {
                    load_empty_layout.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 适配器
     */
    class AttendanceListAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public AttendanceListAdapter(List<AttendanceRuleUserVOSModel.AttendanceRuleUserVOSBean> data) {
            super(R.layout.item_attendance_list, data);
        }

        /**
         * Rows are recycled through the holder, and every field is set on every bind, so a reused
         * row never keeps an earlier person's avatar or text.
         */
        protected void bindItem(BaseViewHolder helper, AttendanceRuleUserVOSModel.AttendanceRuleUserVOSBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this,             changeQuickRedirect, false, 18230, new Class[]{BaseViewHolder.class, AttendanceRuleUserVOSModel.AttendanceRuleUserVOSBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 18230, new Class[]{BaseViewHolder.class, AttendanceRuleUserVOSModel.AttendanceRuleUserVOSBean.class}, Void.TYPE);
                return;
            }


            CircleImageView circleImageView = (CircleImageView) helper.getView(R.id.circleimageview_heard);
            //加载头像
            GlideImageLoader.loadSizedCentered(mContext,circleImageView,item.getCollectImg());
            //显示姓名
            helper.setText(R.id.tv_user_name,item.getUserName());
            //显示项目名称
            helper.setText(R.id.projectDepartmentName_tv, item.getProjectDepartmentName());
            //显示班组
            helper.setText(R.id.team_tv, item.getTeam());
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this,             changeQuickRedirect, false, 18231, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 18231, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }

            // The cast throws ClassCastException if anything other than an
            // AttendanceRuleUserVOSBean reaches the adapter.
            bindItem(helper,(AttendanceRuleUserVOSModel.AttendanceRuleUserVOSBean) item);
        }
    }

    /**
     * search.
     */
    private void setupSearch() {
        if (PatchProxy.isSupport(new Object[0], this,         changeQuickRedirect, false, 18217, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18217, null, Void.TYPE);
            return;
        }

        // combineLatest emits whenever either source changes, pairing the newest text with the
        // newest focus state; RxBinding emits each source's current value on subscribe, so the
        // clear button's visibility is set right away.
        Observable.combineLatest(RxTextView.textChanges(searchEditText),
                RxView.focusChanges(searchEditText),
                new BiFunction<CharSequence, Boolean, Boolean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public Boolean apply(CharSequence text, Boolean hasFocus) throws Throwable {
                if (PatchProxy.isSupport(new Object[]{text, hasFocus}, this,             changeQuickRedirect, false, 18224, new Class[]{Object.class, Object.class}, Object.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{text, hasFocus}, this, changeQuickRedirect, false, 18224, new Class[]{Object.class, Object.class}, Object.class);
                }

                return isSearchReady(text,hasFocus);
            }

            // clear button shows only while there is text and the field has focus
            private Boolean isSearchReady(CharSequence searchText, Boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{searchText, hasFocus}, this,                 changeQuickRedirect, false, 18223, new Class[]{CharSequence.class, Boolean.class}, Boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{searchText, hasFocus}, this, changeQuickRedirect, false, 18223, new Class[]{CharSequence.class, Boolean.class}, Boolean.class);
                }

                // For example, text "ab" with focus gives true, while the same text after focus
                // leaves, or an empty field with focus, gives false.
                return !TextUtils.isEmpty(searchText) && hasFocus;
            }
        }).doOnSubscribe(d -> searchDisposable = d).subscribe(new SimpleObserver<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNext(Boolean enableSearch) {
                if (PatchProxy.isSupport(new Object[]{enableSearch}, this,                 changeQuickRedirect, false, 18222, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{enableSearch}, this, changeQuickRedirect, false, 18222, new Class[]{Object.class}, Void.TYPE);
                    return;
                }

                updateClearButton(enableSearch);
            }

            private void updateClearButton(Boolean enableSearch) {
                if (PatchProxy.isSupport(new Object[]{enableSearch}, this,                 changeQuickRedirect, false, 18221, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{enableSearch}, this, changeQuickRedirect, false, 18221, new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }

                // GONE rather than INVISIBLE, so the hidden icon takes no space beside the field.
                clearSearchText.setVisibility(enableSearch ? View.VISIBLE : View.GONE);
            }
        });

        clearSearchText.setOnClickListener(new View.OnClickListener(){
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this,                 changeQuickRedirect, false, 18225, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18225, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                // Clearing the text fires afterTextChanged below, which resets searchValue and
                // reloads the list; the combined stream then hides this button.
                searchEditText.setText("");
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher(){
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (PatchProxy.isSupport(new Object[]{s}, this,                 changeQuickRedirect, false, 18226, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 18226, new Class[]{Editable.class}, Void.TYPE);
                    return;
                }

                //传姓名搜索
                searchValue = s.toString();
                //重新刷新数据
                loadAttendanceList();
            }

        });

    }
}
