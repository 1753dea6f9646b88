/*
 * Shows a bottom sheet listing strings as tappable rows, with at most one row marked selected,
 * plus an optional input row for adding an entry. The constructor builds all views at once through
 * initView, so setItems, setInputListener and resetInput work even before show. Tapping a row only
 * updates selectedItem and the rows' selected states. The choice is reported only when Cancel or
 * OK is pressed, through OnChoiceListener, and the dialog is then dismissed. The add button passes
 * non-empty input to OnInputListener; the caller can then call setItems with the new list and
 * resetInput to clear the field and scroll to the end.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.List;

public class BottomListDialog extends Dialog implements View.OnClickListener{
    /**
     * Checked at the start of every method and inner callback; when PatchProxy.isSupport returns
     * true, that body is replaced by accessDispatchVoid.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String title;
    private TextView titleView, cancelView;
    private TextView okView;
    private LinearLayout itemContainer;
    private List<String> items;
    /**
     * Holds the text of the highlighted row and is reported by Cancel and OK. The constructor
     * overwrites it, possibly with null, in which case no row starts selected.
     */
    private String selectedItem = "";
    private OnChoiceListener choiceListener;
    private RelativeLayout inputLayout;
    private EditText editText;
    private TextView addView;
    private OnInputListener inputListener;

    private ScrollView scrollView;

    /**
     * items must not be null because addItems iterates it at once; the list itself is kept, not
     * copied, here.
     */
    public BottomListDialog(@NonNull Context context, String title, @NonNull List<String> items, String selectedItem, OnChoiceListener choiceListener) {
        super(context, R.style.sheet_dialog);
        this.choiceListener = choiceListener;
        this.title = title;
        this.items = items;
        this.selectedItem = selectedItem;
        // initView runs inside the constructor, so every view field is set before any public
        // method can be called.
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 1874, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 1874, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The layout is inflated without a parent and then made the window's content view, not set
        // through setContentView in onCreate.
        final View root = View.inflate(context, R.layout.dialog_newstandard_bottom_a3, null);
        itemContainer = (LinearLayout) root.findViewById(R.id.lly);
        cancelView = (TextView) root.findViewById(R.id.cancelBtn);
        titleView = (TextView) root.findViewById(R.id.titleText);
        scrollView = (ScrollView) root.findViewById(R.id.sl_view);
        okView = (TextView) root.findViewById(R.id.okBtn);
        addView = (TextView) root.findViewById(R.id.add_tv);
        editText = (EditText) root.findViewById(R.id.add_team_editext);
        inputLayout = (RelativeLayout) root.findViewById(R.id.add_teame_layout);
        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);
        addView.setOnClickListener(this);
        if (title != null) {
            titleView.setText(title);
        }
        addItems(context, items);
        getWindow().setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);

        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height starts at a fixed 250 dp whatever the number of rows.
        params.height = CommonUtils.dpToPx(context, 250.0F);
        // 内容高度超过屏幕一半时，将高度限制为屏幕高度的一半
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1881, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1881, null, Void.TYPE);
                    return;
                }
                // For example, with a 2000 px screen and a root measured at 1100 px, the window
                // height becomes 1000 px.
                if (root.getHeight() > CommonUtils.getScreenHeight(context) / 2) {
                    params.height = CommonUtils.getScreenHeight(context) / 2;
                    getWindow().setAttributes(params);
                }
                // The listener removes itself after its first layout pass, so rows added later by
                // setItems never trigger this check again.
                root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Applies the 250 dp height at once; the listener above may lower it after the first
        // layout.
        getWindow().setAttributes(params);
    }

    private void bindItemClick(final TextView item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 1879, new Class[]{TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 1879, new Class[]{TextView.class}, Void.TYPE);
            return;
        }
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1883, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1883, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // All siblings are deselected before the tapped row is selected, which keeps at
                // most one row selected; tapping the selected row again leaves it selected.
                ViewGroup parent = (ViewGroup) item.getParent();
                for (int i = 0; i < parent.getChildCount(); i++) {
                    parent.getChildAt(i).setSelected(false);
                }
                // The selection is stored as the row's text, so rows with duplicate strings cannot
                // be told apart.
                selectedItem = item.getText().toString();
                item.setSelected(true);
            }
        });
    }

    private void addItems(Context context, List<String> items) {
        if (PatchProxy.isSupport(new Object[]{context, items}, this, changeQuickRedirect, false, 1875, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, items}, this, changeQuickRedirect, false, 1875, new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    CommonUtils.dpToPx(context, 50.0F));
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);
            textView.setText(items.get(i));
            // The selectors read the selected state set below, so selecting a row changes its
            // color and background with no further code.
            textView.setTextColor(ContextCompat.getColorStateList(context, R.drawable.selector_color_blank_green));
            textView.setClickable(true);
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_color_white_gray_top_line));
            textView.setLayoutParams(params);
            // equals is called on each element, so elements must not be null; every element equal
            // to selectedItem starts selected.
            textView.setSelected(items.get(i).equals(selectedItem));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            itemContainer.addView(textView);
            bindItemClick(textView);
        }
    }

    public OnInputListener getInputListener() {
        return inputListener;
    }

    /**
     * 将滚动组件滚动到底部
     * @param container 滚动组件
     * @param changedView 用于获取内容高度的组件
     */
    public void scrollToEnd(final View container, final View changedView) {
        if (PatchProxy.isSupport(new Object[]{container, changedView}, this, changeQuickRedirect, false, 1878, new Class[]{View.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{container, changedView}, this, changeQuickRedirect, false, 1878, new Class[]{View.class, View.class}, Void.TYPE);
            return;
        }
        // new Handler() binds to the calling thread's Looper, so the scroll runs after the calling
        // code returns, not inside it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1882, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1882, null, Void.TYPE);
                    return;
                }
                if (container != null && changedView != null) {
                    // For example, 900 px of content in a 500 px viewport scrolls to y = 400;
                    // content shorter than the viewport gives a negative difference, clamped to 0,
                    // which is the top.
                    int diff = changedView.getMeasuredHeight() - container.getHeight();
                    if (diff < 0) {
                        diff = 0;
                    }
                    container.scrollTo(0, diff);
                }
            }
        });
    }

    public void resetInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1877, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1877, null, Void.TYPE);
            return;
        }
        editText.setText("");
        // The scroll is measured against itemContainer, so after setItems appends an entry the
        // last row comes into view.
        scrollToEnd(scrollView, itemContainer);
    }

    /**
     * 重新设置列表
     */
    public void setItems(List<String> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 1876, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{items}, this, changeQuickRedirect, false, 1876, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Rebuilds every row from the new list; selectedItem is kept, so the matching row is
        // highlighted again even though the views are new.
        this.items = items;
        itemContainer.removeAllViews();
        addItems(getContext(), items);
    }

    public void setInputListener(OnInputListener inputListener) {
        if (PatchProxy.isSupport(new Object[]{inputListener}, this, changeQuickRedirect, false, 1873, new Class[]{OnInputListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{inputListener}, this, changeQuickRedirect, false, 1873, new Class[]{OnInputListener.class}, Void.TYPE);
            return;
        }
        // The input row is hidden for a null listener and shown otherwise, so the row's visibility
        // always tracks whether input can be delivered.
        if (inputListener == null) {
            inputLayout.setVisibility(View.GONE);
        } else {
            inputLayout.setVisibility(View.VISIBLE);
        }
        this.inputListener = inputListener;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1880, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1880, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            // Cancel reports isCancel=true with the current selectedItem before dismissing;
            // closing by the back key does not pass through here, so the listener is not told.
            case R.id.cancelBtn:
                if (choiceListener != null) {
                    choiceListener.onChoice(true, false, selectedItem);
                }
                dismiss();
                break;
            // OK reports isOk=true and the selected text, which may still be null if nothing was
            // ever selected.
            case R.id.okBtn:
                if (choiceListener != null) {
                    choiceListener.onChoice(false, true, selectedItem);
                }
                dismiss();
                break;
            // Adding never dismisses the sheet, and nothing happens when no input listener is set.
            case R.id.add_tv:
                if (inputListener != null) {
                    // Only empty text is rejected; whitespace-only input is passed on untrimmed.
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        Toast.makeText(getContext(), "输入不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    inputListener.onInput(editText.getText().toString());
                }
                break;
        }
    }

    public interface OnChoiceListener {
        /**
         * Calls from this class always set exactly one of isCancel and isOk to true.
         */
        void onChoice(boolean isCancel, boolean isOk, String choiceItem);
    }

    public interface OnInputListener {
        void onInput(String input);
    }
}
