/*
 * Shows a bottom sheet that lists the people of one labour unit, lets the user tick some of them,
 * and hands their user ids back through OnPeopleSelectedListener. The constructor only stores the
 * unit bean and the person list. onCreate binds the views, sizes the window and calls setupHeader,
 * which fills the header, recounts the selection and builds a PeopleAdapter over that same list.
 * Each person bean holds its own select flag; row taps and the select-all toggle change these
 * flags in place, then updateSelectedCount recounts and the adapter redraws. On confirm,
 * getSelectedUserIds walks the list for flagged beans, while PeopleAdapter works out each row's
 * age from the birthday string or, when that is empty, from the identity number.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.wisdomsite.LaborListModel;
import com.valsario.jianyitong.model.wisdomsite.LaborUnitPersonModel;
import com.valsario.jianyitong.ui.wisdomsite.gender.GenderLabel;
import com.valsario.jianyitong.util.CommonUtils;

import io.reactivex.rxjava3.core.Observable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AddPeopleDialog extends Dialog implements View.OnClickListener {
    /**
     * Read by every PatchProxy.isSupport guard in this class. When isSupport returns true, the
     * call is sent through PatchProxy.accessDispatch and the body after the guard is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static accessor that the anonymous observer in updateSelectedCount uses to bump the private
     * counter. It returns the value from before the increment, and that caller ignores it.
     */
    public static int incrementSelectedCount(AddPeopleDialog addPeopleDialog) {
        return addPeopleDialog.selectedCount++;
    }

    /**
     * Unit bean. Only its project department name is read, in setupHeader, so it must be non-null
     * whenever people is non-null.
     */
    private LaborListModel.DataBean data;
    /**
     * The caller's list, stored by reference. It is handed to the adapter, and every select flag
     * change is made on its beans, so the caller's objects still carry the selection after the
     * dialog closes.
     */
    private List<LaborUnitPersonModel.DataBean> people;
    /**
     * Set through setOnPeopleSelectedListener. While it is null, confirm only dismisses.
     */
    private OnPeopleSelectedListener confirmListener;
    /**
     * Count of beans whose select flag is set. It is valid only right after updateSelectedCount,
     * which resets it to zero and recounts.
     */
    private int selectedCount = 0;
    /**
     * Created in setupRecyclerView only when people is non-null, so it stays null for a null list.
     * The select-all branches use it only behind their own people null checks.
     */
    private PeopleAdapter adapter;

    /**
     * R.style.sheet_dialog becomes the dialog theme. Nothing is inflated here; all view work waits
     * for onCreate.
     */
    public AddPeopleDialog(@NonNull Activity context, LaborListModel.DataBean data, List<LaborUnitPersonModel.DataBean> people) {
        super(context, R.style.sheet_dialog);
        this.data = data;
        this.people = people;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18239, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18239, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        // ButterKnife.bind must follow setContentView, because AddPeopleDialog_ViewBinding looks
        // the ids up under the window's decor view and throws for any required id that is not
        // there yet.
        setContentView(R.layout.dialog_add_salary_people);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        // Pins the dialog to the bottom edge, stretches it to full width and fits its height to
        // the content. setAttributes is needed so the width and height edits on lp take effect.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
        // Runs last, after binding, because it writes to the bound TextViews and the RecyclerView.
        setupHeader();
    }

    /**
     * With a null list, the header texts and the list stay as the layout defines them and no
     * adapter is made. Otherwise the total shows people.size(), e.g. "共计（12）人" for 12 people, and
     * the selected count reflects any select flags the beans already had when passed in.
     */
    private void setupHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18241, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18241, null, Void.TYPE);
            return;
        }
        if (people != null) {
            tvUnitName.setText(data.getProjectDepartmentName());
            tvAllPeopleCount.setText("共计（" + people.size() + "）人");
            updateSelectedCount();
            setupRecyclerView();
        }
    }

    /**
     * Builds a vertical list backed by the same people list. A row tap flips that bean's select
     * flag, redraws all rows so the check images follow, and then recounts through
     * refreshSelectedCount.
     */
    private void setupRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18242, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18242, null, Void.TYPE);
            return;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PeopleAdapter(people);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 18255, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 18255, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // The adapter is raw-typed, so the item is cast back to the person bean. The flag
                // is toggled on the shared bean itself, not on a copy.
                LaborUnitPersonModel.DataBean dataBean = (LaborUnitPersonModel.DataBean) ((PeopleAdapter) adapter).getItem(position);
                if (dataBean.isSelect()) {
                    dataBean.setSelect(false);
                } else {
                    dataBean.setSelect(true);
                }
                // notifyDataSetChanged rebinds every visible row, and that rebinding is what
                // repaints imgSelect through bindPersonItem.
                adapter.notifyDataSetChanged();
                // Recounts from scratch rather than adding or subtracting one, so the label always
                // matches the flags.
                refreshSelectedCount(AddPeopleDialog.this);
            }
        });
    }

    /**
     * Every caller reaches this only with a non-null people list. It rebuilds the count and writes
     * it into the selected label.
     */
    private void updateSelectedCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18243, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18243, null, Void.TYPE);
            return;
        }
        // Reset first so that repeated calls do not pile onto the previous total.
        selectedCount = 0;
        // selectedCount is read when the label is set below, so it includes only the onNext calls
        // made before this subscribing call returns.
        Observable.fromIterable(people).subscribe(new SimpleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNext(Object item) {
                if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 18257, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 18257, new Class[]{Object.class}, Void.TYPE);
                } else {
                    countSelected((LaborUnitPersonModel.DataBean) item);
                }
            }

            public void countSelected(LaborUnitPersonModel.DataBean dataBean) {
                if (PatchProxy.isSupport(new Object[]{dataBean}, this, changeQuickRedirect, false, 18256, new Class[]{LaborUnitPersonModel.DataBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{dataBean}, this, changeQuickRedirect, false, 18256, new Class[]{LaborUnitPersonModel.DataBean.class}, Void.TYPE);
                    return;
                }
                // Only flagged beans add one. For example, three flagged out of five gives the
                // label "已选择3人".
                if (dataBean.isSelect())
                    incrementSelectedCount(AddPeopleDialog.this);
            }
        });
        tvSelectPeopleCount.setText("已选择" + selectedCount + "人");
    }

    /**
     * Replaces any earlier listener. The listener is read only when confirm is tapped, so it must
     * be set before then.
     */
    public void setOnPeopleSelectedListener(OnPeopleSelectedListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Returns a new list of getUserId values for the flagged beans, in list order. The list is
     * empty when people is null or nothing is flagged, and like the counter it holds only what
     * onNext received before the subscribing call returns.
     */
    public List<Integer> getSelectedUserIds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18244, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 18244, null, List.class);
        }
        // Declared final so the anonymous observer can add to it.
        final List<Integer> selectedIds = new ArrayList<>();
        if (people != null) {
            Observable.fromIterable(people).subscribe(new SimpleObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onNext(Object item) {
                    if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 18259, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 18259, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        collectSelectedId((LaborUnitPersonModel.DataBean) item);
                    }
                }

                public void collectSelectedId(LaborUnitPersonModel.DataBean dataBean) {
                    if (PatchProxy.isSupport(new Object[]{dataBean}, this, changeQuickRedirect, false, 18258, new Class[]{LaborUnitPersonModel.DataBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{dataBean}, this, changeQuickRedirect, false, 18258, new Class[]{LaborUnitPersonModel.DataBean.class}, Void.TYPE);
                        return;
                    }
                    if (dataBean.isSelect()) {
                        selectedIds.add(dataBean.getUserId());
                    }
                }
            });
        }
        return selectedIds;
    }

    /**
     * Static bridge that PeopleAdapter uses to reach the private parser. The result is whatever
     * parseAgeFromIdCard gives, including 0 for a number it cannot read.
     */
    public static int getAgeFromIdCard(AddPeopleDialog addPeopleDialog, String idCard) {
        if (PatchProxy.isSupport(new Object[]{addPeopleDialog, idCard}, null, changeQuickRedirect, true, 18249, new Class[]{AddPeopleDialog.class, String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{addPeopleDialog, idCard}, null, changeQuickRedirect, true, 18249, new Class[]{AddPeopleDialog.class, String.class}, Integer.TYPE)).intValue();
        }
        return addPeopleDialog.parseAgeFromIdCard(idCard);
    }

    /**
     * Static bridge that lets the row-click listener rerun updateSelectedCount on the given
     * dialog.
     */
    public static void refreshSelectedCount(AddPeopleDialog addPeopleDialog) {
        if (PatchProxy.isSupport(new Object[]{addPeopleDialog}, null, changeQuickRedirect, true, 18248, new Class[]{AddPeopleDialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{addPeopleDialog}, null, changeQuickRedirect, true, 18248, new Class[]{AddPeopleDialog.class}, Void.TYPE);
        } else {
            addPeopleDialog.updateSelectedCount();
        }
    }

    /**
     * Static bridge to parseAgeFromDateTime, used for rows that have a birthday string.
     */
    public static int getAgeFromBirthday(AddPeopleDialog addPeopleDialog, String birthday) {
        if (PatchProxy.isSupport(new Object[]{addPeopleDialog, birthday}, null, changeQuickRedirect, true, 18250, new Class[]{AddPeopleDialog.class, String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{addPeopleDialog, birthday}, null, changeQuickRedirect, true, 18250, new Class[]{AddPeopleDialog.class, String.class}, Integer.TYPE)).intValue();
        }
        return addPeopleDialog.parseAgeFromDateTime(birthday);
    }

    /**
     * Expects the birthday as a full "yyyy-MM-dd HH:mm:ss" value and returns 0 when
     * SimpleDateFormat throws ParseException. The time of day has no effect on the result, because
     * calculateAge compares only year, month and day.
     */
    private int parseAgeFromDateTime(String birthday) {
        if (PatchProxy.isSupport(new Object[]{birthday}, this, changeQuickRedirect, false, 18246, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{birthday}, this, changeQuickRedirect, false, 18246, new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            date = sdf.parse(birthday);
        } catch (ParseException e) {
            return 0;
        }
        return calculateAge(date);
    }

    /**
     * Counts whole years from calendar fields, not from elapsed milliseconds. It takes the year
     * difference and subtracts one while this year's month and day are still before the birth
     * month and day. For example, a year difference of 30 in the birth month gives 29 when the
     * current day is 10 and the birth day is 20, and stays 30 from day 20 on.
     */
    private int calculateAge(Date birthDate) {
            if (PatchProxy.isSupport(new Object[]{birthDate}, this, changeQuickRedirect, false, 18247, new Class[]{Date.class}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{birthDate}, this, changeQuickRedirect, false, 18247, new Class[]{Date.class}, Integer.TYPE)).intValue();
            }
            // Calendar.getInstance and both SimpleDateFormat instances use the default time zone,
            // so the current and birth fields are read on the same clock.
            Calendar now = Calendar.getInstance();
            // 判断日历的日期是否早于出生日期，如果是，则返回-1
            if (now.getTimeInMillis() - birthDate.getTime() < 0) {
                // A birth date in the future returns -1, which the row then shows as the text
                // "-1".
                return -1;
            }
            // 获取当前的年、月、日
            int currentYear = now.get(Calendar.YEAR);
            int currentMonth = now.get(Calendar.MONTH); // 月份从0开始计数
            int currentDay = now.get(Calendar.DAY_OF_MONTH);
            // 将日历的日期设置为出生日期
            now.setTime(birthDate);
            // now has just been moved to the birth date with setTime, which is why the current
            // fields had to be copied out first.
            int birthYear = now.get(Calendar.YEAR);
            int birthMonth = now.get(Calendar.MONTH);
            int birthDay = now.get(Calendar.DAY_OF_MONTH);
            // 计算年龄
            int age = currentYear - birthYear;
            // 检查月份和日期，决定是否减去一岁
            if ((currentMonth == birthMonth && currentDay < birthDay) || (currentMonth < birthMonth)) {
                // The birthday has not come yet this year. On the birthday itself, with the same
                // month and day, the full difference stands.
                age--;
            }
            return age;
    }

    /**
     * Reads the birth date embedded in an identity number. For an 18-character number it uses
     * characters 6 to 13 as yyyyMMdd; for a 15-character number it uses characters 6 to 11 as
     * yyMMdd with "19" prefixed. The string must be non-null, because length() is called on it
     * directly.
     */
    private int parseAgeFromIdCard(String idCard) {
        if (PatchProxy.isSupport(new Object[]{idCard}, this, changeQuickRedirect, false, 18245, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{idCard}, this, changeQuickRedirect, false, 18245, new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        Date birthDate = null;
        String datePart;
        if (idCard.length() == 15) {
            // 15位身份证号码
            datePart = "19" + idCard.substring(6, 12);
        } else if (idCard.length() == 18) {
            // 18位身份证号码
            datePart = idCard.substring(6, 14);
        }else {
            // Any length other than 15 or 18 gives age 0 without parsing anything.
            return 0;
        }
        // 使用SimpleDateFormat解析日期字符串
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        // SimpleDateFormat is lenient by default, so digits that parse but hold an out-of-range
        // month or day roll over into a neighbouring date instead of failing. Text that is not
        // digits throws and gives 0.
        try {
            birthDate = sdf.parse(datePart);
        } catch (ParseException ignored) {
            return 0;
        }
        return calculateAge(birthDate);
    }

    /**
     * One handler for three views, wired by the binding. Exit closes without reporting anything,
     * the select toggle flags or clears every bean, and confirm reports the ids and then closes.
     */
    @OnClick({R.id.tv_exit, R.id.tv_select, R.id.tvConfirm})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18240, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18240, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_exit:
                dismiss();
                break;
            case R.id.tv_select:
                // The label's own text is the toggle state. "全选" flags everyone and switches the
                // label to "取消全选", and any other text clears everyone. Row taps never change this
                // label, so the next press follows the label, not the current flags.
                if (people!=null && tvSelect.getText().equals("全选")){
                    Observable.fromIterable(people).subscribe(new SimpleObserver() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onNext(Object item) {
                            if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 18252, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 18252, new Class[]{Object.class}, Void.TYPE);
                            } else {
                                selectBean((LaborUnitPersonModel.DataBean) item);
                            }
                        }

                        public void selectBean(LaborUnitPersonModel.DataBean dataBean) {
                            if (PatchProxy.isSupport(new Object[]{dataBean}, this, changeQuickRedirect, false, 18251, new Class[]{LaborUnitPersonModel.DataBean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{dataBean}, this, changeQuickRedirect, false, 18251, new Class[]{LaborUnitPersonModel.DataBean.class}, Void.TYPE);
                            } else {
                                dataBean.setSelect(true);
                            }
                        }
                    });
                    // Recounts before redrawing so that the count label and the rows show the same
                    // flags. adapter is non-null here because people is.
                    updateSelectedCount();
                    adapter.notifyDataSetChanged();
                    tvSelect.setText("取消全选");
                }else{
                    if (people != null) {
                        Observable.fromIterable(people).subscribe(new SimpleObserver() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onNext(Object item) {
                                if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 18254, new Class[]{Object.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 18254, new Class[]{Object.class}, Void.TYPE);
                                } else {
                                    deselectBean((LaborUnitPersonModel.DataBean) item);
                                }
                            }

                            public void deselectBean(LaborUnitPersonModel.DataBean dataBean) {
                                if (PatchProxy.isSupport(new Object[]{dataBean}, this, changeQuickRedirect, false, 18253, new Class[]{LaborUnitPersonModel.DataBean.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{dataBean}, this, changeQuickRedirect, false, 18253, new Class[]{LaborUnitPersonModel.DataBean.class}, Void.TYPE);
                                } else {
                                    dataBean.setSelect(false);
                                }
                            }
                        });
                        updateSelectedCount();
                        adapter.notifyDataSetChanged();
                        tvSelect.setText("全选");
                    }
                }
                break;
            case R.id.tvConfirm:
                // The ids are gathered at the moment of confirm. The dialog is then dismissed
                // whether or not a listener was set.
                if (confirmListener != null) {
                    confirmListener.onPeopleSelected(getSelectedUserIds());
                }
                dismiss();
                break;
        }
    }
    /**
     * These fields are package-visible rather than private so AddPeopleDialog_ViewBinding can
     * assign them. They are null before bind and again after unbind.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tvSelectPeopleCount)
    TextView tvSelectPeopleCount;
    @BindView(R.id.tvUnitName)
    TextView tvUnitName;
    @BindView(R.id.tvAllPeopleCount)
    TextView tvAllPeopleCount;

    @Override
    public void onClick(View v) {
    }


    /**
     * Raw-typed adapter over the dialog's people list. As an inner class it reaches the dialog's
     * age helpers through AddPeopleDialog.this.
     */
    class PeopleAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        PeopleAdapter(@Nullable List<LaborUnitPersonModel.DataBean> data) {
            super(R.layout.item_select_salary_people, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 18261, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 18261, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            } else {
                bindPersonItem(helper, (LaborUnitPersonModel.DataBean) item);
            }
        }

        /**
         * Fills one row from its bean. The age comes from the birthday string unless
         * CommonUtils.isEmptyString reports it empty, in which case it comes from the identity
         * number; either way it is turned into text, so a failed parse shows "0". The check
         * image's selected state mirrors the bean's flag, which is how taps and select-all become
         * visible after notifyDataSetChanged.
         */
        protected void bindPersonItem(BaseViewHolder helper, LaborUnitPersonModel.DataBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 18260, new Class[]{BaseViewHolder.class, LaborUnitPersonModel.DataBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 18260, new Class[]{BaseViewHolder.class, LaborUnitPersonModel.DataBean.class}, Void.TYPE);
                return;
            }
            String ageText;
            if (CommonUtils.isEmptyString(item.getBirthday())){
                ageText =  getAgeFromIdCard(AddPeopleDialog.this,item.getIdentityCard())+"";
            }else{
                ageText =  getAgeFromBirthday(AddPeopleDialog.this,item.getBirthday())+"";
            }
            View imgSelect = helper.getView(R.id.imgSelect);
            imgSelect.setSelected(item.isSelect());
            helper
                    .setText(R.id.name, item.getIdentityName())
                    .setText(R.id.group, item.getProjectDepartmentName())
                    .setText(R.id.sex, GenderLabel.toLabel(item.getSex()))
                    .setText(R.id.age, ageText)
                    .setText(R.id.number, CommonUtils.maskString(item.getIdentityCard()));
        }
    }

    /**
     * Receives the user ids of the flagged people, in list order, when confirm is tapped. A new
     * list is built for each call.
     */
    public interface OnPeopleSelectedListener {
        void onPeopleSelected(List<Integer> selectedIds);
    }
}
