/*
 * Searches project progress logs by keyword and by an in-progress or history type, and shows the
 * paged results in a pull-to-refresh list; tapping an item opens the calendar log screen. Typing,
 * choosing from the type popup, pulling to refresh and loading more all reset or advance the
 * shared pageIndex and then call requestLogs. The response then goes through renderList and
 * updateRefreshState. The type code passed to requestLogs decides whether the list is rebuilt or
 * appended, and which refresh state is closed. searchKeyword, typeIndex and pageIndex must be set
 * before requestLogs runs, because it reads them when it builds the request.
 */
package com.valsario.jianyitong.ui.Projectprogress;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.adapter.Projectprogress.ProjectprogressAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.log.ProjectLogListData;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.log.construction.CalendarLogActivity;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProjectProgressSearchActivity extends BaseFragmentActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.searchText)
    ContainsEmojiEditText searchText;
    @BindView(R.id.clearSearchText)
    ImageView clearSearchText;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.typeLinearLayout)
    LinearLayout typeLinearLayout;
    @BindView(R.id.typeText)
    TextView typeText;
    @BindView(R.id.pullToRefresh)
    SmartRefreshLayout pullToRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view)
    View view;


    private PopupWindow typePopup;
    private TextView type0Text;
    private TextView type1Text;


    /**
     * 0 means the "在建" type and 1 means any other type; requestLogs turns this into projectType 30
     * or 70.
     */
    private int typeIndex = 0;
    /**
     * One-based page number; every path resets it to 1 except load-more, which increments it.
     */
    private int pageIndex = 1;
    /**
     * Starts empty, so the first request sends an empty likeStr.
     */
    private String searchKeyword = "";
    private ProjectprogressAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_project_log_activity);
        ButterKnife.bind(this);

        bindSearchInput();
        bindRefreshListeners();
        requestLogs(0, true);
    }

    private void bindSearchInput() {
        // Combines the text stream with the focus stream, so the clear button shows only when the
        // text is non-empty and the field has focus; for example, empty text with focus gives
        // false and hides the button.
        Observable.combineLatest(RxTextView.textChanges(searchText), RxView.focusChanges(searchText), new BiFunction<CharSequence, Boolean, Boolean>() {
            @Override
            public Boolean apply(CharSequence charSequence, Boolean isHasFocus) throws Throwable {
                return !TextUtils.isEmpty(charSequence) && isHasFocus;
            }
        }).subscribe(new SimpleObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                clearSearchText.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });

        // 输入停止600毫秒后按新内容重新搜索
        RxTextView.textChanges(searchText).skipInitialValue().debounce(600, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<CharSequence>() {
            @Override
            public void onNext(CharSequence searchContent) {
                // The keyword and page are reset before the request because requestLogs reads
                // them; without the reset, a search made after load-more would ask for a later
                // page.
                searchKeyword = searchContent.toString();
                pageIndex = 1;
                requestLogs(0, true);
            }
        });
    }

    private void bindRefreshListeners() {
        // Pull-down restarts at page 1 with type 1, so renderList replaces the adapter instead of
        // appending.
        pullToRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                pageIndex = 1;
                requestLogs(1, false);
            }
        });
        pullToRefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // The page is incremented before the request, and type 2 makes renderList append
                // the new rows to the current list.
                pageIndex++;
                requestLogs(2, false);
            }
        });
    }

    // type: 0 首次加载, 1 下拉刷新, 2 加载更多
    private void requestLogs(int type, Object object) {
        // Sends a fixed pageSize of 20, and projectType 30 when typeIndex is 0, otherwise 70.
        OkGo.<ProjectLogListData>post(ApiUrls.projectProgressListUrl).tag(this)
                .params("likeStr", searchKeyword)
                .params("pageIndex", pageIndex)
                .params("pageSize", 20)
                .params("projectType", typeIndex == 0 ? 30 : 70)
                .execute(new CustomJsonCallBack<ProjectLogListData>(this, object) {

                    @Override
                    public void showError(String msg, String errorCode) {
                        showPromptToast(msg);
                        if (type == 1) {
                            pullToRefresh.finishRefresh(false);
                        } else if (type == 2) {
                            pageIndex--;
                            pullToRefresh.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onReloadClick(View v) {
                        super.onReloadClick(v);
                        // A retry repeats the same type and object but reads searchKeyword and
                        // pageIndex as they are when the retry happens.
                        requestLogs(type, object);
                    }

                    @Override
                    public void onDataReceived(ProjectLogListData data) {
                        onLogListReceived(data);
                    }


                    /**
                     * 日志列表获取到
                     */
                    public void onLogListReceived(ProjectLogListData data) {
                        // A null list leaves the rows untouched, closes any pending refresh or
                        // load-more and shows a toast.
                        if (data.getData() != null) {
                            renderList(type, data.getData());
                            updateRefreshState(data.getPage(), type);
                        } else {
                            showSuccessToast("还没有数据哦");
                            RefreshHelper.finishLoading(pullToRefresh, type);
                        }
                    }
                });
    }

    /**
     * 刷新列表样式
     */
    private void updateRefreshState(BasePageBean data, int type) {
        //刷新完成
        if (type == 1) {
            // Type 1 finishes the pull refresh, type 2 finishes load-more either with the
            // last-page call or normally, and type 0 reaches only the final line.
            pullToRefresh.finishRefresh();
        } else if (type == 2 && data.isIfLastPage()) {
            pullToRefresh.finishLoadMoreWithNoMoreData();
        } else if (type == 2) {
            pullToRefresh.finishLoadMore();
        }
        // Passes true when pageTotal is 0 or 1 or this is the last page, and false otherwise; for
        // example, page 1 of pageTotal 3 passes false.
        pullToRefresh.setNoMoreData(data.getPageTotal() <= 1 || data.isIfLastPage() ? true : false);
    }

    /**
     * 刷新列表
     */
    private void renderList(int type, List<ProjectLogListData.DataBenModel> data) {
        // Types 0 and 1 build a new adapter with the current typeIndex, so a new search or type
        // replaces every row; type 2 appends to the existing adapter, so an earlier load must have
        // created it.
        if (type == 0 || type == 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new ProjectprogressAdapter(data, typeIndex);
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.addData(data);
        }
    }

    public void selectType(String type) {
        typeText.setText(type);
        // Only the exact text "在建" maps to 0; any other label, such as "历史", gives 1.
        if (type.equals("在建")) {
            typeIndex = 0;
        } else {
            typeIndex = 1;
        }
        pageIndex = 1;
        // Uses type 1 so that the list is replaced rather than appended.
        requestLogs(1, true);
        typePopup.dismiss();
    }

    @Override
    public void onClick(View view) {
        onViewClicked(view);
    }

    @OnClick({R.id.cancel, R.id.clearSearchText, R.id.typeLinearLayout})
    public void onViewClicked(View view) {

        // Handles both the ButterKnife-bound views and the popup rows; the rows arrive through
        // onClick because showTypePop sets this activity as their listener.
        switch (view.getId()) {
            case R.id.type0Layout:
                selectType(type0Text.getText().toString());
                break;
            case R.id.type1Layout:
                selectType(type1Text.getText().toString());
                break;
            case R.id.typeLinearLayout:
                showTypePop(view);
                break;
            case R.id.cancel:
                finish();
                break;

            case R.id.clearSearchText:
                searchText.setText("");
                break;

        }
    }

    public void showTypePop(View view) {
        // The popup is built once, on first use; type0Text and type1Text stay null until then, so
        // the row cases in onViewClicked can only run after this.
        if (typePopup == null) {
            View contentView = getLayoutInflater().inflate(R.layout.search_type_pop, null);
            type0Text = contentView.findViewById(R.id.type0);
            type1Text = contentView.findViewById(R.id.type1);
            LinearLayout type0Layout = contentView.findViewById(R.id.type0Layout);
            LinearLayout type1Layout = contentView.findViewById(R.id.type1Layout);
            LinearLayout type2Layout = contentView.findViewById(R.id.type2Layout);
            // Only two rows are offered; the third row from the layout is hidden.
            type2Layout.setVisibility(View.GONE);
            type0Layout.setOnClickListener(this);
            type1Layout.setOnClickListener(this);
            typePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            typePopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.gray_4)));
            typePopup.setFocusable(true);
            typePopup.update();
        }
        // The labels are reordered on every show so the first row always holds the current type;
        // with typeIndex 1, row 0 reads "历史" and tapping row 1 picks "在建".
        if (typeIndex == 0) {
            type0Text.setText("在建");
            type1Text.setText("历史");
        } else {
            type0Text.setText("历史");
            type1Text.setText("在建");
        }
        typePopup.showAsDropDown(view);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the tapped item's projectId and projectName to CalendarLogActivity as extras.
        ProjectLogListData.DataBenModel item = (ProjectLogListData.DataBenModel) adapter.getItem(position);
        Intent intent = new Intent(this, CalendarLogActivity.class);
        intent.putExtra("projectId", item.getProjectId());
        intent.putExtra("projectName", item.getProjectName());
        startActivity(intent);
    }
}
