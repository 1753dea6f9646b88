/*
 * Lets the user edit a free-text entry and return it, in the same flow as the address screen.
 * onCreate sets the layout, binds the views and calls initViews. initViews loads the "context"
 * extra into the edit text, sets the title, and registers this activity as click listener for the
 * back icon and the save button. onClick finishes either with no result, or with the edited text
 * under "context" and result code 4567. Each method forwards to a PatchProxy replacement when one
 * is registered.
 */
package com.valsario.jianyitong.ui.me.healthy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class OtherDeltiasActivity extends AppCompatActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;   //补丁
    @BindView(R.id.titleView)
    TitleView         titleView;
    @BindView(R.id.Texteditext_context)
    EditText          TexteditextContext;
    @BindView(R.id.save_btn_context)
    Button            saveBtnContext;
    public static final int RESULT_CODE = 4567;
    /**
     * Overwritten by initViews with the "context" extra, which may be null; setText then shows an
     * empty field.
     */
    private String context = "";

    @Override
    protected void onCreate(Bundle savedInstanceState){
        if(PatchProxy.isSupport(new Object[]{savedInstanceState},this,changeQuickRedirect,false,16161,new Class[] { Bundle.class },Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState},this,changeQuickRedirect,false,16161,new Class[] { Bundle.class },Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other__deltias);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initViews uses the bound fields, which are null
        // before binding.
        initViews();
    }

    private void initViews(){
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,16162,null,Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,16162,null,Void.TYPE);
            return;
        }
        context = getIntent().getStringExtra("context");
        titleView.setTitleWithLeftIcon("其他症状",R.drawable.ic_back,this);
        saveBtnContext.setOnClickListener(this);
        TexteditextContext.setText(context);

    }

    @Override
    public void onClick(View view){
        if(PatchProxy.isSupport(new Object[]{view},this,changeQuickRedirect,false,16163,new Class[] { View.class },Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{view},this,changeQuickRedirect,false,16163,new Class[] { View.class },Void.TYPE);
            return;
        }
        switch (view.getId()){
            case R.id.left_view:
                // Finishing without setResult leaves the caller with the default canceled result.
                finish();
                break;

            case R.id.save_btn_context:
                Intent intent = new Intent();
                intent.putExtra("context",TexteditextContext.getText().toString());
                setResult(RESULT_CODE,intent);
                finish();


                break;

        }
    }
}
