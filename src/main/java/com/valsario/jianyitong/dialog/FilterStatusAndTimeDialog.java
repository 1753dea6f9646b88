/*
 * Shows a bottom sheet dialog where the user picks one tag per status group and a start and end
 * date, then passes the choices to a FilterConfirmListener. The caller's group list is rendered
 * and changed in place by the inner Adapter: tapping a tag flips the isCheck flags on the shared
 * FilterChild objects, and getCheckedChildren later reads those same flags. onCreate sets up the
 * window, the list and a DatePickerHelper built from startTime and endTime; restoreState and
 * setCheckedChildren only touch views once onCreate has run. The checkAll box and the date pickers
 * are linked: picking a range unchecks the box, and the box's state decides the date text color.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.FilterStatusBean;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.auth.DatePickerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FilterStatusAndTimeDialog extends Dialog implements DatePickerHelper.RangeListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mStartDate)
    TextView mStartDate;
    @BindView(R.id.mEndDate)
    TextView mEndDate;
    @BindView(R.id.checkAll)
    CheckBox checkAll;
    @BindView(R.id.mRootView)
    LinearLayout mRootView;

    private FilterConfirmListener listener;
    private Adapter adapter;
    private DatePickerHelper dateHelper;
    private Context context;
    /**
     * Year offset handed to DatePickerHelper. It is read only when the helper is built, so
     * setSelectLimit takes effect only if called before onCreate or restoreState.
     */
    private int selectLimit = 100;
    private List<FilterStatusBean> filterStatuses;
    /**
     * Both times default to the moment of construction and are replaced by restoreState;
     * updateDateRange uses them to seed the helper's range.
     */
    private long startTime = System.currentTimeMillis();
    private long endTime = System.currentTimeMillis();

    /**
     * The group list is kept by reference, so tag taps in the dialog write into the caller's
     * objects.
     */
    public FilterStatusAndTimeDialog(@NonNull Context context, List<FilterStatusBean> filterStatuses, FilterConfirmListener listener) {
        super(context, R.style.sheet_dialog);
        this.context = context;
        this.filterStatuses = filterStatuses;
        this.listener = listener;
    }


    /**
     * Walks every group and collects the children whose flag is set. The adapter edits these same
     * objects, so the result reflects the taps made in the list.
     */
    private List<FilterStatusBean.FilterChild> getCheckedChildren() {
        List<FilterStatusBean.FilterChild> selectChild = new ArrayList<>();
        for (FilterStatusBean bean : filterStatuses) {
            for (FilterStatusBean.FilterChild child : bean.getChildList()) {
                if (child.isCheck()) {
                    selectChild.add(child);
                }
            }
        }
        return selectChild;
    }

    /**
     * Builds a fresh DatePickerHelper on each call, so any range picked earlier in the old helper
     * is dropped in favor of startTime and endTime. It needs the date views to exist.
     */
    private void updateDateRange() {
        dateHelper = new DatePickerHelper(context, false, this);
        dateHelper.setYearOffset(selectLimit);
        dateHelper.setTimeRange(startTime, endTime);
        mStartDate.setText(dateHelper.getStartText());
        mEndDate.setText(dateHelper.getEndText());
    }

    private void initViews() {
        adjustWindowLayout();

        adapter = new Adapter(context, filterStatuses);
        // Nested scrolling is disabled, and change animations are turned off below, so rebinding a
        // group after a tap redraws its row in place.
        mRecyclerView.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);

        checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                applyDateColor(isChecked);
            }
        });
        // Set after the listener is attached so the gray date color is applied at once; the box
        // therefore starts checked every time the dialog is created.
        checkAll.setChecked(true);
    }

    /**
     * Gray (gray_105) when the all box is checked, black_9 when it is not.
     */
    private void applyDateColor(boolean selectAll) {
        if (selectAll) {
            mStartDate.setTextColor(ContextCompat.getColor(context, R.color.gray_105));
            mEndDate.setTextColor(ContextCompat.getColor(context, R.color.gray_105));
        } else {
            mStartDate.setTextColor(ContextCompat.getColor(context, R.color.black_9));
            mEndDate.setTextColor(ContextCompat.getColor(context, R.color.black_9));
        }
    }


    private void adjustWindowLayout() {
        getWindow().setGravity(Gravity.BOTTOM);
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        // cap the dialog height at two thirds of the screen once laid out
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Multiplying before dividing keeps integer precision. A screen height of 1920
                // gives 1920*2/3 = 1280, so a root 1500 tall is clipped to 1280. Shorter content
                // keeps WRAP_CONTENT.
                if (mRootView.getHeight() > CommonUtils.getScreenHeight(context) * 2 / 3) {
                    layoutParams.height = CommonUtils.getScreenHeight(context) * 2 / 3;
                    Objects.requireNonNull(FilterStatusAndTimeDialog.this.getWindow()).setAttributes(layoutParams);
                }
                // The listener removes itself after the first pass, so content that grows later is
                // not checked again.
                mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onRangeChanged(String startContent, long startTime, String endContent, long endTime) {
        mStartDate.setText(startContent);
        mEndDate.setText(endContent);
        checkAll.setChecked(false);
    }

    /**
     * Before onCreate checkAll is still null, so only the times are stored, and onCreate's
     * updateDateRange applies them. After onCreate the helper is rebuilt and the box is set, which
     * recolors the dates.
     */
    public void restoreState(boolean selectAll, long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        if (checkAll != null) {
            updateDateRange();
            checkAll.setChecked(selectAll);
        }
    }


    /**
     * Clears every flag, then checks each adapter child whose parentId and id both equal those of
     * an entry in checkedChildren. Entries with no match are ignored, and duplicates check the
     * same child again. Nothing happens before onCreate, while adapter is still null.
     */
    public void setCheckedChildren(List<FilterStatusBean.FilterChild> checkedChildren) {
        if (adapter == null || checkedChildren == null) {
            return;
        }
        for (FilterStatusBean.FilterChild child : adapter.getAllChildren()) {
            child.setCheck(false);
        }
        for (FilterStatusBean.FilterChild child : checkedChildren) {
            for (FilterStatusBean.FilterChild child1 : adapter.getAllChildren()) {
                if (child.getParentId() == child1.getParentId() && child.getId() == child1.getId()) {
                    child1.setCheck(true);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout is set and the ButterKnife call is made before initViews and
        // updateDateRange, which use the annotated view fields.
        setContentView(R.layout.dialog_filter_status);
        ButterKnife.bind(this);
        initViews();
        updateDateRange();
    }

    @OnClick({R.id.cancel, R.id.confirm, R.id.llyStartDate, R.id.llyEndDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                // A time of 0 is treated as an unpicked date, so confirm shows a warning toast and
                // keeps the dialog open until both ends are set.
                if (dateHelper.getStartTime() == 0) {
                    CommonUtils.showWarningToast(context, "请选择开始日期！");
                } else if (dateHelper.getEndTime() == 0) {
                    CommonUtils.showWarningToast(context, "请选择结束日期！");
                } else {
                    // The listener gets the checked children from the shared list, the state of
                    // checkAll and the helper's times, not the startTime and endTime fields.
                    listener.onConfirm(getCheckedChildren(), checkAll.isChecked(), dateHelper.getStartTime(), dateHelper.getEndTime());
                    dismiss();
                }
                break;
            case R.id.llyStartDate:
                dateHelper.showStartPicker();
                break;
            case R.id.llyEndDate:
                dateHelper.showEndPicker();
                break;
        }
    }

    public interface FilterConfirmListener {
        void onConfirm(List<FilterStatusBean.FilterChild> selected, boolean selectAll, long startTime, long endTime);
    }


    /**
     * Renders one row per FilterStatusBean: a title plus a flexbox holding one tag view per child.
     */
    private class Adapter extends RecyclerView.Adapter {
        private List<FilterStatusBean> beans;
        private Context context;

        public Adapter(Context context, @Nullable List<FilterStatusBean> beans) {
            this.context = context;
            this.beans = beans;
        }

        /**
         * Flattens the child lists of all groups. The list is new, but it holds the same child
         * objects, so setting flags through it changes the beans.
         */
        public List<FilterStatusBean.FilterChild> getAllChildren() {
            List<FilterStatusBean.FilterChild> allChildren = new ArrayList<>();
            for (FilterStatusBean bean : beans) {
                allChildren.addAll(bean.getChildList());
            }
            return allChildren;
        }

        @NonNull
        public ViewHold createHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_flexbox, parent, false);
            return new ViewHold(itemView);
        }

        public void bindHolder(@NonNull ViewHold holder, int position) {
            final FilterStatusBean bean = beans.get(position);
            final List<FilterStatusBean.FilterChild> children = bean.getChildList();

            holder.title.setText(bean.getName());

            //match the number of flexbox children to the number of filter items
            int count = holder.flexboxLayout.getChildCount();
            // Grows or shrinks the recycled flexbox to exactly children.size() views and reuses
            // the rest. For example, a holder with 5 tags bound to a 3-child group drops the last
            // 2, and one bound to a 6-child group adds 1.
            if (children.size() > count) {
                do {
                    View InsertView = createItemView();
                    holder.flexboxLayout.addView(InsertView);
                    count = holder.flexboxLayout.getChildCount();
                } while (children.size() > count);
            } else if (children.size() < count) {
                do {
                    holder.flexboxLayout.removeViewAt(holder.flexboxLayout.getChildCount() - 1);
                    count = holder.flexboxLayout.getChildCount();
                } while (children.size() < count);
            }

            for (int i = 0; i < children.size(); i++) {
                final FilterStatusBean.FilterChild filterChild = children.get(i);
                TextView textView = holder.flexboxLayout.getChildAt(i).findViewById(R.id.tv);
                textView.setText(filterChild.getName());
                textView.setSelected(filterChild.isCheck());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tags act as a single choice within a group. Tapping the checked tag does
                        // nothing, so a group cannot be emptied by tapping. Tapping another tag
                        // clears its siblings, checks it and rebinds the row to refresh the
                        // selected states.
                        if (filterChild.isCheck()) {
                            return;
                        }

                        for (FilterStatusBean.FilterChild child : children) {
                            child.setCheck(false);
                        }
                        filterChild.setCheck(true);
                        notifyItemChanged(position);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return beans.size();
        }


        private View createItemView() {
            // getContext here is the enclosing dialog's context.
            return View.inflate(getContext(), R.layout.tv_filter_item, null);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindHolder((ViewHold) holder, position);
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }


        /**
         * Holds the row title and the flexbox whose child views bindHolder adds, removes and
         * rebinds.
         */
        class ViewHold extends RecyclerView.ViewHolder {

            private TextView title;
            private FlexboxLayout flexboxLayout;

            public ViewHold(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_status_text);
                flexboxLayout = itemView.findViewById(R.id.flexbox_Layout);
            }

        }
    }
}
