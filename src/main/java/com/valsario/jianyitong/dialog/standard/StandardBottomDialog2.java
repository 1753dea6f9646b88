/*
 * Shows a bottom-anchored sheet listing strings as tappable rows, an OK and a Cancel button, and
 * an optional text field with an add button. The constructor builds every view once; tapping a row
 * moves the single highlighted row and records its text in selectedText. OK and Cancel report that
 * text through OnBottomButtonListener and dismiss. The add button hands non-empty typed text to
 * OnInputConfirmListener and leaves the dialog open. setItems rebuilds the rows, while reset
 * clears the field and scrolls the list down.
 */
package com.valsario.jianyitong.dialog.standard;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.List;

/**
 * @description 底部列表选择对话框
 **/
public class StandardBottomDialog2 extends Dialog implements View.OnClickListener{
    private TextView okButton;
    private TextView cancelButton;
    private OnInputConfirmListener inputListener;
    /**
     * Holds the text of the last tapped row, or the constructor value until a row is tapped; it
     * survives setItems, so rebuilt rows that match it start highlighted.
     */
    private String selectedText = "";
    private LinearLayout listLayout;
    private List<String> items;
    private OnBottomButtonListener resultListener;
    private TextView addButton;
    private EditText inputEdit;
    private ScrollView scrollView;
    private TextView titleText;
    private String title;
    private  RelativeLayout addTeamLayout;
    /**
     * All view setup runs here, so every view field is non-null once construction returns.
     */
    public StandardBottomDialog2(@NonNull Context context, String title, @NonNull List<String> items, String selectedText, OnBottomButtonListener listener) {
        super(context, R.style.sheet_dialog);
        this.resultListener = listener;
        this.title = title;
        this.items = items;
        this.selectedText = selectedText;
        setupView(context);
    }

    private void setupView(Context context){
        final View dialogView = View.inflate(context, R.layout.dialog_standard_bottom_a3, null);
        listLayout = (LinearLayout) dialogView.findViewById(R.id.lly);
        cancelButton = (TextView) dialogView.findViewById(R.id.cancelBtn);
        titleText = (TextView) dialogView.findViewById(R.id.titleText);
        scrollView = (ScrollView) dialogView.findViewById(R.id.sl_view);
        okButton = (TextView) dialogView.findViewById(R.id.okBtn);
        addButton = (TextView) dialogView.findViewById(R.id.add_tv);
        inputEdit = (EditText) dialogView.findViewById(R.id.add_team_editext);
        addTeamLayout=(RelativeLayout)dialogView.findViewById(R.id.add_teame_layout);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        if (this.title!=null){
            titleText.setText(title);
        }
        // Rows are built before the content view is attached, so each row's initial highlight
        // comes from selectedText as passed in.
        addItems(context,items);
        final View contentView = dialogView;
        getWindow().setContentView(contentView);
        // 设置显示位置
        getWindow().setGravity(Gravity.BOTTOM);
        // 设置对话框大小
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The window starts at 400dp tall, and the layout listener below may lower this once the
        // real content height is known.
        params.height = CommonUtils.dpToPx(context,400);
        // Runs once after the first layout pass, because the content height is only known then.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Caps the window at half the screen, e.g. 1100px of content on a 1920px screen
                // gives a 960px window; shorter content keeps the 400dp height.
                if (contentView.getHeight() > CommonUtils.getScreenHeight(context) / 2) {
                    params.height = CommonUtils.getScreenHeight(context) / 2;
                    getWindow().setAttributes(params);
                }
                // Removing itself keeps later relayouts from resizing the window again.
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        getWindow().setAttributes(params);
    }
    /**
     * Clears the highlight on every sibling in the row container before marking the tapped row, so
     * at most one row is highlighted after any tap.
     */
    private void bindItemClick(final TextView text){
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewGroup viewGroup = (ViewGroup) text.getParent();
                for (int i = 0; i < viewGroup.getChildCount(); i++){
                    viewGroup.getChildAt(i).setSelected(false);
                }
                selectedText = text.getText().toString();
                text.setSelected(true);
            }
        });
    }
    /**
     * 添加条目
     * @param context
     * @param items
     */
    private void addItems(Context context, List<String> items){
        // Each row is 50dp tall and a single line, with long text ending in an ellipsis. Every
        // item equal to selectedText starts highlighted, so duplicates can show several
        // highlighted rows until the first tap.
        for (int i = 0; i < items.size(); i++) {
            TextView tv = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(context, 50));
            tv.setTextSize(18);
            tv.setGravity(Gravity.CENTER);
            tv.setText(items.get(i));
            tv.setTextColor(ContextCompat.getColorStateList(context, R.drawable.selector_color_blank_green));
            tv.setClickable(true);
            tv.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_color_white_gray_top_line));
            tv.setLayoutParams(layoutParams);
            tv.setSelected(items.get(i).equals(selectedText));
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            listLayout.addView(tv);
            bindItemClick(tv);
        }

    }

    public StandardBottomDialog2.OnInputConfirmListener getInputListener() {
        return inputListener;
    }

    public void scrollToBottom(final View scrollView, final View view){
        // Posting defers the scroll until pending layout has run, so the measured heights are
        // current.
        new Handler().post(new Runnable() {
            public void run() {
                if (scrollView != null) {
                    if (view != null) {
                        // For a list measured at 800px in a 500px scroll view, this scrolls to
                        // 300. A list shorter than the viewport gives a negative value, which is
                        // clamped to 0.
                        int offsetBottom = view.getMeasuredHeight() - scrollView.getHeight();
                        if (offsetBottom < 0) {
                            offsetBottom = 0;
                        }
                        scrollView.scrollTo(0, offsetBottom);
                    }
                }
            }
        });
    }
    /**
     * Clears the field without calling either listener.
     */
    public void reset(){
        inputEdit.setText("");
        scrollToBottom(scrollView, listLayout);
    }
    /**
     * 重置条目
     * @param items
     */
    public void setItems(final List<String> items){
        // Drops all existing rows and their click handlers before building new ones. The highlight
        // is matched against the current selectedText, not reset.
        this.items = items;
        listLayout.removeAllViews();
        addItems(getContext(), items);
    }

    /**
     * A null listener hides the add row, and any other listener shows it. The add row's visibility
     * follows only this call, not the layout's default.
     */
    public void setInputListener(OnInputConfirmListener inputListener) {
        if (inputListener==null){
            addTeamLayout.setVisibility(View.GONE);
        }else {
            addTeamLayout.setVisibility(View.VISIBLE);
        }
        this.inputListener = inputListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Reports the flags as not cancelled and confirmed. Cancel below reports the reverse,
            // and both always pass selectedText as it stands.
            case R.id.okBtn:
                if (resultListener != null) {
                    resultListener.onResult(false, true, selectedText);
                }
                dismiss();
                break;
            case R.id.cancelBtn:
                if (resultListener != null) {
                    resultListener.onResult(true, false, selectedText);
                }
                dismiss();
                break;
            case R.id.add_tv:
                if (inputListener!=null){
                    // Empty input shows a toast and returns, so the listener never receives an
                    // empty string; the field is not cleared after a successful add.
                    if (TextUtils.isEmpty(inputEdit.getText().toString())){
                        Toast.makeText(getContext(),"输入不能为空",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    inputListener.onInput(inputEdit.getText().toString());

                }
                break;
        }
    }
    // 确定结果监听器
    public interface OnBottomButtonListener {
        /**
         * Exactly one of isCancel and isConfirm is true in each call made by this dialog.
         */
        public void onResult(boolean isCancel, boolean isConfirm, String text);
    }
    // 输入确认监听器
    public interface OnInputConfirmListener{
        public void onInput(String text);
    }
}
