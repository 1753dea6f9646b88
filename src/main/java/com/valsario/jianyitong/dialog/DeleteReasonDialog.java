/*
 * Asks the user why an item is being deleted and returns the reason text to a ValueCallback. The
 * user either taps one of three preset rows or types a free-form suggestion. Both paths write to
 * the same reason field, so whichever happened last is what OK delivers. onCreate must inflate the
 * layout before initViews looks up the views and setListeners wires the clicks. OK refuses to
 * close while the reason is still empty.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.ValueCallback;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

public class DeleteReasonDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout againLayout, misinformationLayout, doWithoutLayout;
    private ImageView againImage, misinformationImage, doWithoutImage;
    private TextView cancelButton, okButton;
    /**
     * Free-text input; its text watcher overwrites reason on every edit.
     */
    private ContainsEmojiEditText suggestEdit;

    private ValueCallback listener;
    /**
     * Drawable resource IDs assigned in initViews; they are 0 until then, so setImages must not be
     * used before onCreate.
     */
    private int checkedIcon, uncheckedIcon;
    /**
     * Shared result: set by tapping a preset row (its label text) or by typing (the whole edit
     * text). Starts null, which OK treats as empty.
     */
    private String reason;
    private Context context;
    private TextView againText, misinformationText, doWithoutText;

    public DeleteReasonDialog(@NonNull Context context, ValueCallback listener) {
        super(context, R.style.custom_dialog);
        this.listener = listener;
        this.context = context;
    }

    /**
     * Requires setContentView to have run first, otherwise every findViewById here returns null.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1632, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1632, null, Void.TYPE);
            return;
        }
        againLayout = (LinearLayout) findViewById(R.id.againLinear);
        misinformationLayout = (LinearLayout) findViewById(R.id.misinformationLinear);
        doWithoutLayout = (LinearLayout) findViewById(R.id.doWithoutLinear);
        againImage = (ImageView) findViewById(R.id.again);
        misinformationImage = (ImageView) findViewById(R.id.misinformation);
        doWithoutImage = (ImageView) findViewById(R.id.doWithout);
        cancelButton = (TextView) findViewById(R.id.cancel);
        okButton = (TextView) findViewById(R.id.ok);
        checkedIcon = R.drawable.icon_been_checked;
        uncheckedIcon = R.drawable.icon_this_option;
        againText = (TextView) findViewById(R.id.againText);
        misinformationText = (TextView) findViewById(R.id.misinformationText);
        doWithoutText = (TextView) findViewById(R.id.doWithoutText);
        suggestEdit = (ContainsEmojiEditText) findViewById(R.id.editSuggest);
        suggestEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 1636, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 1636, new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // Typing replaces any preset chosen earlier, and clearing the box sets reason to
                // "", so OK then shows the toast even if a row's icon still looks checked.
                reason = s.toString();
            }
        });
    }

    /**
     * Public, but it dereferences views found in initViews, so calling it before onCreate throws a
     * NullPointerException.
     */
    public void setListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1633, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1633, null, Void.TYPE);
            return;
        }
        againLayout.setOnClickListener(this);
        misinformationLayout.setOnClickListener(this);
        doWithoutLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    /**
     * Arguments are drawable IDs in the order again, misinformation, do-without; onClick passes
     * checkedIcon in exactly one slot to show a single selection.
     */
    public void setImages(int again, int misinformation, int doWithout) {
        if (PatchProxy.isSupport(new Object[]{new Integer(again), new Integer(misinformation), new Integer(doWithout)}, this, changeQuickRedirect, false, 1635, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(again), new Integer(misinformation), new Integer(doWithout)}, this, changeQuickRedirect, false, 1635, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        againImage.setImageResource(again);
        misinformationImage.setImageResource(misinformation);
        doWithoutImage.setImageResource(doWithout);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1634, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1634, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.againLinear:
                // Selecting a row marks it checked and takes its visible label as the reason; e.g.
                // tapping the misinformation row yields that row's TextView text.
                setImages(checkedIcon, uncheckedIcon, uncheckedIcon);
                reason = againText.getText().toString();
                break;

            case R.id.misinformationLinear:
                setImages(uncheckedIcon, checkedIcon, uncheckedIcon);
                reason = misinformationText.getText().toString();
                break;

            case R.id.doWithoutLinear:
                setImages(uncheckedIcon, uncheckedIcon, checkedIcon);
                reason = doWithoutText.getText().toString();
                break;

            case R.id.ok:
                // A null reason (nothing chosen or typed yet) and an empty one both fail this
                // check, so the dialog stays open.
                if (!TextUtils.isEmpty(reason)) {
                    listener.onValue(reason);
                    dismiss();
                } else {
                    Toast.makeText(context, "请选择删除原因", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1631, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1631, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The order matters: the layout is inflated first, then views are found, then listeners
        // are attached to them.
        setContentView(R.layout.new_file_del_dialog);
        initViews();
        setListeners();
    }
}
