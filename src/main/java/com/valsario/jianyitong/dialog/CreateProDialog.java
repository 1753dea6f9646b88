/*
 * Shows a full-width bottom sheet with create, history and cancel actions and forwards the tapped
 * action to a CreateProListener. The window is pinned to the bottom at full width and wrapped
 * height after the layout is set. Each tap calls the listener first and then dismisses the sheet.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.valsario.jianyitong.R;

public class CreateProDialog extends Dialog implements View.OnClickListener {
    private View createButton;
    private View historyButton;
    private View cancelButton;
    private CreateProListener listener;

    public CreateProDialog(@NonNull Context context) {
        super(context, R.style.sheet_dialog);
    }

    public CreateProDialog(Context context, CreateProListener listener) {
        super(context, R.style.sheet_dialog);
        this.listener = listener;
    }

    /**
     * themeResId is ignored; every constructor uses sheet_dialog.
     */
    public CreateProDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.sheet_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gravity and layout params are applied after the content is set, so the sheet spans the
        // full width and sits at the bottom edge.
        getWindow().setContentView(R.layout.dialog_create_pro_layout);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        createButton = findViewById(R.id.create);
        historyButton = findViewById(R.id.history);
        cancelButton = findViewById(R.id.cancel);

        createButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public void setListener(CreateProListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps do nothing and the sheet stays open; a listener can be given
        // in the constructor or later through setListener.
        if(listener == null) {
            return;
        }

        switch (v.getId()){
            case R.id.cancel:
                listener.onCancelClick(v);
                this.dismiss();

                break;
            case R.id.create:
                listener.onCreateClick(v);
                this.dismiss();

                break;
            case R.id.history:
                listener.onHistoryClick(v);
                this.dismiss();

                break;
        }
    }

    /**
     * Each callback receives the tapped view and runs before the sheet is dismissed.
     */
    public interface CreateProListener {

        public void onCreateClick(View document);
        public void onHistoryClick(View document);
        public void onCancelClick(View document);
    }
}
