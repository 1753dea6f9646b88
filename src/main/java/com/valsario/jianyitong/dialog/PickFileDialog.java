/*
 * Shows a full-width bottom sheet with a photo row, a template row and a cancel button, and
 * reports the user's choice through a SelectionCallback before closing. The constructor inflates
 * the layout and connects all three views to this dialog's own onClick. The photo row reports 0,
 * the template row reports 1, and cancel only dismisses the dialog.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.SelectionCallback;

public class PickFileDialog extends Dialog implements View.OnClickListener {
    private LinearLayout photoLayout, templateLayout;
    private TextView cancelView;
    /**
     * Called without a null check in onClick, so a listener must be passed to the constructor.
     */
    private SelectionCallback listener;


    public PickFileDialog(@NonNull Context context, SelectionCallback listener) {
        super(context, R.style.sheet_dialog);
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        getWindow().setContentView(R.layout.selectpickfile_dialog);
        //调整dialog背景大小
        getWindow().setGravity(Gravity.BOTTOM);
        // The width is set to match the parent and the height to wrap the content, so together
        // with bottom gravity the sheet spans the bottom edge and is only as tall as its layout.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        photoLayout = (LinearLayout) findViewById(R.id.selectPhoto);
        templateLayout = (LinearLayout) findViewById(R.id.selectTemplate);
        cancelView = (TextView) findViewById(R.id.cancel);
        photoLayout.setOnClickListener(this);
        templateLayout.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.selectPhoto:
                // The callback runs before dismiss(), so the handler sees the dialog while it is
                // still showing.
                listener.onSelected(0);
                dismiss();
                break;
            case R.id.selectTemplate:
                listener.onSelected(1);
                dismiss();
                break;
        }
    }

}
