/*
 * Lists people from a labor-salary query, each row showing name, department, gender label, age and
 * masked ID number, with the selection icon hidden. Age comes only from the ID card: the
 * birth-date digits are cut out, parsed as yyyyMMdd and compared with the current calendar date.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.QueryLaborSalaryDetailModel;
import com.valsario.jianyitong.ui.wisdomsite.gender.GenderLabel;
import com.valsario.jianyitong.util.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StaffListAdapter extends BaseQuickAdapter<QueryLaborSalaryDetailModel.DataBean.UsersBean, BaseViewHolder> {
    private Context context;

    public StaffListAdapter(Context context, List<QueryLaborSalaryDetailModel.DataBean.UsersBean> usersBeans) {
        super(R.layout.item_select_salary_people, usersBeans);
        this.context = context;
    }

    /**
     * An 18-digit card holds the birth date at characters 6 to 13. A 15-digit card holds yyMMdd at
     * characters 6 to 11, so "800101" becomes "19800101". Any other length, or a date that fails
     * to parse, gives 0, and a null string throws.
     */
    private int ageFromIdCard(String iidcard) {
        String idcard;
        if (iidcard.length() == 15) {
            idcard = "19" + iidcard.substring(6, 12);
        } else if (iidcard.length() == 18) {
            idcard = iidcard.substring(6, 14);
        } else {
            return 0;
        }

        String pattern = "yyyyMMdd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            Date date = simpleDateFormat.parse(idcard);
            return ageFromBirthDate(date);
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Returns -1 for a birth date later than now. Otherwise it takes the year difference and
     * subtracts one if this year's birthday hasn't arrived: same month with today the 10th and the
     * birthday the 12th gives one year less.
     */
    private int ageFromBirthDate(Date birthDate) {
        Calendar cal = Calendar.getInstance();

        //出生时间晚于当前时间，无法计算
        if ((cal.getTimeInMillis() - birthDate.getTime()) < 0) {
            return -1;
        }

        //当前年月日
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        // The current year, month and day must be read before the calendar is reset to the birth
        // date, because the same instance is reused.
        cal.setTime(birthDate);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;

        // Calendar months are zero-based, but both sides use the same base, so the comparison
        // still holds.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }


        return age;
    }

    protected void bindUser(BaseViewHolder helper, final QueryLaborSalaryDetailModel.DataBean.UsersBean people) {
        // The selection image is always hidden, so these rows can't show a selection state.
        helper.getView(R.id.imgSelect).setVisibility(View.GONE);
        helper.setText(R.id.name, people.getIdentityName())
                .setText(R.id.group, people.getProjectDepartmentName())
                .setText(R.id.sex, GenderLabel.toLabel(people.getSex()))
                .setText(R.id.age, "" + ageFromIdCard(people.getIdentityCard()))
                .setText(R.id.number, CommonUtils.maskString(people.getIdentityCard()))
        ;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryLaborSalaryDetailModel.DataBean.UsersBean item) {
        bindUser(helper, item);
    }
}
