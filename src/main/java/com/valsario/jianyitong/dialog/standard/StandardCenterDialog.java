/*
 * Shows a centred pop-up, 70% of the screen wide, listing strings as rows with an end icon that
 * reflects selection. A tap highlights that row alone. It then finds the key in
 * InfoDictionaries.DIARY_STATUSES whose value matches the row text. The text and key go to the
 * listener once, and the dialog closes. The window height wraps its content but is capped at half
 * the screen after the first layout.
 */
package com.valsario.jianyitong.dialog.standard;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.create.info.InfoDictionaries;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.List;
import java.util.Map;

/**
 * @description 中间的dialog
 **/
public class StandardCenterDialog extends Dialog{
    private OnCenterItemSelectedListener listener;
    private String selected = "";
    private List<String> items;
    /**
     * Keeps its last value across taps and starts at 0. If a tapped text matches no map value, the
     * previous id is reported again.
     */
    private int selectedId;

    public StandardCenterDialog(@NonNull Context context, @NonNull List<String> items, String selected,
                                OnCenterItemSelectedListener listener) {
        super(context, R.style.center_dialog);
        this.listener = listener;
        this.items = items;
        this.selected = selected;
        setupView(context);
    }

    private void setupView(final Context context){
        final View view = View.inflate(context, R.layout.dialog_standard_center_a3, null);
        LinearLayout itemLayout = view.findViewById(R.id.lly);
        for (int i = 0; i < items.size(); i++){
            TextView tv = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(context, 50));
            tv.setTextSize(18);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            // Padding is in raw pixels, not dp, so the inset varies with screen density.
            tv.setPadding(40,0,40,0);
            tv.setText(items.get(i));
            tv.setTextColor(ContextCompat.getColorStateList(context, R.drawable.selector_color_blank_green));
            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selector_icon_selelet, 0);
            tv.setClickable(true);
            tv.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_color_white_gray_top_line));
            tv.setLayoutParams(layoutParams);
            // The highlight only marks rows equal to the passed text; the id field is not filled
            // in from it.
            tv.setSelected(items.get(i).equals(selected));
            itemLayout.addView(tv);
            bindItemClick(tv);
        }
        setContentView(view);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // For a 1080px-wide display this gives 756px, truncated to an int.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View contentView = view;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // Runs once after the first layout. Only content taller than half the screen
                // changes the wrap-content height, e.g. to 960px on a 1920px screen.
                if (contentView.getHeight() > CommonUtils.getScreenHeight(context) / 2) {
                    params.height = CommonUtils.getScreenHeight(context) / 2;
                    getWindow().setAttributes(params);
                }
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        getWindow().setAttributes(params);
    }

    private void bindItemClick(final TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deselects every sibling first, so only the tapped row stays highlighted.
                ViewGroup parent = ((ViewGroup) textView.getParent());
                for (int i = 0; i < parent.getChildCount(); i++){
                    parent.getChildAt(i).setSelected(false);
                }
                selected = textView.getText().toString();

                textView.setSelected(true);//设置选中
                //遍历map获取选中项对应的键
                for(Map.Entry<Integer,String> entry : InfoDictionaries.DIARY_STATUSES.entrySet()){
                   // Every entry is checked with no early exit, so if several values equal the
                   // text, the last one visited sets the id.
                   if (selected.equals(entry.getValue())){
                       selectedId = Integer.parseInt(String.valueOf(entry.getKey()));
                   }
                }
                if (listener != null){
                    listener.onSelected(selected,selectedId);
                }
                // Any tap ends the dialog, so a selection is reported at most once per showing.
                dismiss();
            }
        });
    }


    public interface OnCenterItemSelectedListener {
        public void onSelected(String selected,int selectedId);
    }
}
