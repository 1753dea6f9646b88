/*
 * Lets the user edit an address string and return it to the calling screen. onCreate binds the
 * views, puts the "addrstr" extra into the edit text, and registers this activity as click
 * listener for the title's left icon and the save button. onClick either finishes with no result,
 * or returns the edited text under the "context" key with result code 4567.
 */
package com.valsario.jianyitong.ui.me.healthy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleView;

public class ModiyAddressActivity extends BaseFragmentActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;   //补丁
    @BindView(R.id.titleView)
    TitleView    titleView;
    @BindView(R.id.addrstr_editext)
    EditText     addrstrEditext;
    @BindView(R.id.savev_btn_address)
    Button       savevBtnAddress;
    /**
     * Replaced in onCreate by the "addrstr" extra, which is null when the caller did not supply
     * one; setText then shows an empty field.
     */
    private String address = "";

    @Override
    protected void onCreate(Bundle savedInstanceState){
        if(PatchProxy.isSupport(new Object[]{savedInstanceState},this,changeQuickRedirect,false,16159,new Class[] { Bundle.class },Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState},this,changeQuickRedirect,false,16159,new Class[] { Bundle.class },Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modiy_address);
        ButterKnife.bind(this);
        address = getIntent().getStringExtra("addrstr");
        titleView.setTitleWithLeftIcon("地址修改",R.drawable.ic_back,this);
        savevBtnAddress.setOnClickListener(this);
        addrstrEditext.setText(address);
    }

    @Override
    public void onClick(View view){
        if(PatchProxy.isSupport(new Object[]{view},this,changeQuickRedirect,false,16160,new Class[] { View.class },Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{view},this,changeQuickRedirect,false,16160,new Class[] { View.class },Void.TYPE);
            return;
        }
        switch (view.getId()){
            case R.id.left_view:
                // Finishing without setResult leaves the caller with the default canceled result
                // and no data.
                finish();
                break;

            case R.id.savev_btn_address:
                Intent intent = new Intent();
                // The text is read at click time, so every edit made since onCreate is returned.
                // The key is "context", not the "addrstr" key used for input.
                intent.putExtra("context",addrstrEditext.getText().toString());
                setResult(OtherDeltiasActivity.RESULT_CODE,intent);
                finish();

                break;

        }
    }
}
