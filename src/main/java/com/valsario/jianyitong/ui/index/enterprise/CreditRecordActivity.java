/*
 * Shows a company's credit record. onCreate inflates the layout, makes the title's back icon
 * finish the screen and reads the company id from the launching intent. When an id is present, one
 * POST request is sent with the id and the current page index and size. The callback either shows
 * the error message in a toast or passes the parsed bean on, and that handler writes the bean's
 * credit list to the log.
 */
package com.valsario.jianyitong.ui.index.enterprise;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.CompanyCreditBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.LogUtil;
import com.valsario.jianyitong.view.TitleView;

public class CreditRecordActivity extends BaseActivity {

    private TitleView titleView;
    private TextView creditGradeText;

    /**
     * These paging values go out with every request. pageIndex starts at 1 and nothing in this
     * class changes it, so each call asks for the first page of 12 records.
     */
    private int pageSize = 12;
    private int pageIndex = 1;
    /**
     * -1 means no id was passed. It is also the default given to getIntExtra, so a missing extra
     * skips the request entirely.
     */
    private int companyId = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterprise_credit_recode_activity);
        titleView = findViewById(R.id.titleView);
        creditGradeText = findViewById(R.id.txtCreditGrade);
        titleView.setTitleWithLeftIcon("诚信记录", R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        companyId = getIntent().getIntExtra("companyId",-1);
        if(companyId != -1){
            queryCreditRecord(companyId);
        }
    }

    public void queryCreditRecord(int companyId){
        // The request is tagged with this activity, so OkGo can cancel it by tag. The page
        // parameters are read from the fields when the request is built.
        OkGo.<CompanyCreditBean>post(ApiUrls.queryCompanyCreditUrl).tag(this)
                .params("companyId", companyId)
                .params("pageIndex",pageIndex)
                .params("pageSize",pageSize)
                .execute(new CustomJsonCallBack<CompanyCreditBean>(this) {
                    @Override
                    public void showError(String error, String code) {
                        CreditRecordActivity.this.showCenterToast(error);
                    }

                    @Override
                    public void onDataReceived(CompanyCreditBean data) {
                        handleCreditBean(data);
                    }

                    public void handleCreditBean(CompanyCreditBean bean){
                        LogUtil.errorTagged("queryCompanyCredit",bean.getCompanyCreditList().toString());

                    }
                });
    }


}
