/*
 * Shows a temporary record page with today's date and weekday, formatted in Chinese by
 * CommonUtils, above an editable text field, under a title bar with a back icon. onCreate finds
 * the views first, then sets the title and fills in the date, because both later steps use the
 * views that initViews stored. Only the back icon is handled, and it closes the screen.
 */
package com.valsario.jianyitong.ui.index.document;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.TitleView;

/**
 * @description : 临时记录表Activity
 * @package name: com.valsario.jianyitong.ui.index.document
 */
public class TemporaryRecordChartActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;
    private TextView dateText;
    private TextView weekText;
    private EditText recordEdit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9272, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9272, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temporaryrecordchart_activity);
        // The order matters: initTitle and showDate both use fields assigned by initViews, so
        // calling them first would leave those fields null.
        initViews();
        initTitle();
        showDate();
    }

    private void initTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9274, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9274, null, Void.TYPE);
            return;
        }
        // Registers this activity as the listener, so the back icon's click reaches onClick as
        // left_view.
        titleView.setTitleWithLeftIcon("临时记录表",R.drawable.ic_back,this);
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9273, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9273, null, Void.TYPE);
            return;
        }
        titleView = findViewById(R.id.titleView);
        dateText = findViewById(R.id.temporaryRecordChart_date);
        weekText = findViewById(R.id.temporaryRecordChart_week);
        recordEdit = findViewById(R.id.temporaryRecordChart_edit);

    }

    public void showDate(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9275, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9275, null, Void.TYPE);
            return;
        }
        // Both texts are set once, during onCreate, and nothing in this class updates them
        // afterwards.
        dateText.setText(CommonUtils.getCurrentDateCn());
        weekText.setText(CommonUtils.getChineseWeekday());
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9276, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9276, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only the back icon is handled; clicks from any other view are ignored.
        if (view.getId() == R.id.left_view) {
            finish();
        }
    }
}
