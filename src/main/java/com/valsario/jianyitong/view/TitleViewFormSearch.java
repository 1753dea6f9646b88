/*
 * A composite title bar that inflates its own layout into this RelativeLayout, with a left icon, a
 * center title and two right-hand text buttons that can each show an icon above their text.
 * Callers pick one of the public setup methods (full, right2 only, right2 text only, simple),
 * which use the same private helpers (right2 text only fills right2View itself) and attach one
 * TitleClickListener. Clicks on the three side views come back to onClick, which forwards them to
 * the listener by view id. Every method except the trivial accessors first asks PatchProxy whether
 * changeQuickRedirect holds a replacement and, if so, runs that instead and skips its own body.
 * The autoScroll flag is shared state read only when a title is set, so setAutoScroll must be
 * called before a setup method to affect that title.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class TitleViewFormSearch extends RelativeLayout implements View.OnClickListener {
    /**
     * Checked by every PatchProxy.isSupport call below; while it holds no replacement, each method
     * runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView leftView;
    private TextView right1View;
    private TextView right2View;
    private MarqueeTextView centerTitle;
    /**
     * Receives the forwarded clicks; it may be null, in which case onClick ignores all clicks.
     */
    private TitleClickListener clickListener;
    private RelativeLayout toolbar;
    /**
     * Defaults to false; read only inside setCenterTitle, so changing it later does not restyle a
     * title already shown.
     */
    private boolean autoScroll;

    public TitleViewFormSearch(Context context) {
        this(context, null);
    }

    public TitleViewFormSearch(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleViewFormSearch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs on every constructor path, because the two shorter constructors chain into this
        // one, so the child views exist before any setter is called.
        initView(context);

    }
    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 21122, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 21122, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // With a non-null root and no attach flag, inflate attaches the layout to this view and
        // returns this, so the lookups below search this view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.add_img_title_view_layout, this);
        leftView = view.findViewById(R.id.left_view);
        centerTitle = view.findViewById(R.id.center_title);
        right1View = view.findViewById(R.id.right1_View);
        right2View = view.findViewById(R.id.right2_View);
        toolbar = view.findViewById(R.id.toolbar_normal);
    }

    /**
     * Fills every slot; each right view is shown with text and icon only when both a non-zero
     * drawable and a non-empty title are given, otherwise it is hidden.
     */
    public void setFullTitle(@DrawableRes int left, @DrawableRes int right1, @DrawableRes int right2,
                             String title, String right1Title, String right2Title, TitleClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(left), new Integer(right1), new Integer(right2), title, right1Title, right2Title, clickListener}, this, changeQuickRedirect, false, 21123, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class, String.class, String.class, TitleClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(left), new Integer(right1), new Integer(right2), title, right1Title, right2Title, clickListener}, this, changeQuickRedirect, false, 21123, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class, String.class, String.class, TitleClickListener.class}, Void.TYPE);
            return;
        }
        setLeftView(left);
        setCenterTitle(title);
        // Right1 and right2 are filled in the same way, so, for example, right1 = 0 with
        // right1Title "Share" hides right1View even though it has text.
        setTextAndIcon(right1View, right1, right1Title);
        setTextAndIcon(right2View, right2, right2Title);
        setClickListener(clickListener);
    }

    public void setTitleWithRight2(@DrawableRes int left, @DrawableRes int right2, String title, String right2Title, TitleClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(left), new Integer(right2), title, right2Title, clickListener}, this, changeQuickRedirect, false, 21124, new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class, TitleClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(left), new Integer(right2), title, right2Title, clickListener}, this, changeQuickRedirect, false, 21124, new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class, TitleClickListener.class}, Void.TYPE);
            return;
        }
        setLeftView(left);
        setCenterTitle(title);
        // Passing 0 and null always takes the hiding branch of setTextAndIcon, so right1View is
        // set to GONE.
        setTextAndIcon(right1View, 0, null);
        setTextAndIcon(right2View, right2, right2Title);
        setClickListener(clickListener);
    }

    public void setTitleWithRight2Text(@DrawableRes int left, String title, String right2Title, TitleClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(left), title, right2Title, clickListener}, this, changeQuickRedirect, false, 21125, new Class[]{Integer.TYPE, String.class, String.class, TitleClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(left), title, right2Title, clickListener}, this, changeQuickRedirect, false, 21125, new Class[]{Integer.TYPE, String.class, String.class, TitleClickListener.class}, Void.TYPE);
            return;
        }
        setLeftView(left);
        setCenterTitle(title);
        setTextAndIcon(right1View, 0, null);
        right2View.setText(right2Title);
        right2View.setCompoundDrawables(null, null, null, null);
        right2View.setVisibility(TextUtils.isEmpty(right2Title) ? GONE : VISIBLE);
        setClickListener(clickListener);
    }

    public void setSimpleTitle(@DrawableRes int left, String title, TitleClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(left), title, clickListener}, this, changeQuickRedirect, false, 21126, new Class[]{Integer.TYPE, String.class, TitleClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(left), title, clickListener}, this, changeQuickRedirect, false, 21126, new Class[]{Integer.TYPE, String.class, TitleClickListener.class}, Void.TYPE);
            return;
        }
        setLeftView(left);
        setCenterTitle(title);
        // Hides both right views directly instead of going through setTextAndIcon; the listener is
        // still attached to them below.
        right1View.setVisibility(GONE);
        right2View.setVisibility(GONE);
        setClickListener(clickListener);
    }

    /**
     * Needs both parts: the condition is an AND, so a missing icon (0) or an empty or null title
     * sends the view to GONE rather than showing half of it.
     */
    private void setTextAndIcon(TextView textView, @DrawableRes int right, String title) {
        if (PatchProxy.isSupport(new Object[]{textView, new Integer(right), title}, this, changeQuickRedirect, false, 21134, new Class[]{TextView.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{textView, new Integer(right), title}, this, changeQuickRedirect, false, 21134, new Class[]{TextView.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        if (right != 0 && !TextUtils.isEmpty(title)) {
            textView.setVisibility(VISIBLE);
            textView.setText(title);
            Drawable drawable = ContextCompat.getDrawable(getContext(), right);
            // setCompoundDrawables draws using the drawable's current bounds, so they are set here
            // to its minimum size; without this the icon could be drawn at zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Places the icon in the top slot, above the text.
            textView.setCompoundDrawables(null, drawable, null, null);
        } else {
            textView.setVisibility(GONE);
        }
    }

    /**
     * The marquee setup must run before setText so that the new title is laid out as a single
     * scrolling line.
     */
    private void setCenterTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 21131, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title}, this, changeQuickRedirect, false, 21131, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (autoScroll) {
            setTextAutoScroll(centerTitle);
        }
        centerTitle.setText(title);
    }

    private void setClickListener(TitleClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[]{clickListener}, this, changeQuickRedirect, false, 21127, new Class[]{TitleClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{clickListener}, this, changeQuickRedirect, false, 21127, new Class[]{TitleClickListener.class}, Void.TYPE);
            return;
        }
        // A later call replaces the previous listener; the same this instance is registered on all
        // three views and onClick tells them apart by id.
        this.clickListener = clickListener;
        leftView.setOnClickListener(this);
        right1View.setOnClickListener(this);
        right2View.setOnClickListener(this);
    }

    private void setLeftView(@DrawableRes int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 21128, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 21128, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // No zero check is made here, unlike the right-hand views, so the left view is never
        // hidden by these setters.
        leftView.setImageResource(resId);
    }

    private void setTextAutoScroll(TextView textView) {
        if (PatchProxy.isSupport(new Object[]{textView}, this, changeQuickRedirect, false, 21129, new Class[]{TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{textView}, this, changeQuickRedirect, false, 21129, new Class[]{TextView.class}, Void.TYPE);
            return;
        }
        // 设置跑马灯效果
        textView.setMarqueeRepeatLimit(-1);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setSingleLine(true);
        textView.setHorizontalFadingEdgeEnabled(true);
        // A TextView only runs its marquee while it is selected or focused, so selecting it starts
        // the scroll without needing focus.
        textView.setSelected(true);
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }


    /**
     * Applies the color to the inner toolbar view and not to this RelativeLayout's own background.
     */
    @Override
    public void setBackgroundColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 21130, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 21130, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            toolbar.setBackgroundColor(color);
        }
    }

    public void setTitleTextColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 21132, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 21132, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.centerTitle.setTextColor(color);
        }
    }

    /**
     * style is passed straight to setTextSize(float), which reads it as a size in scaled pixels;
     * for example, 14 gives 14sp text.
     */
    public void setRight2Style(int style, int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(style), new Integer(color)}, this, changeQuickRedirect, false, 21133, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(style), new Integer(color)}, this, changeQuickRedirect, false, 21133, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        right2View.setTextSize(style);
        right2View.setTextColor(color);
    }

    public TextView getRight2View() {
        return right2View;
    }

    /**
     * Replaces only the field; later calls to setRight2Style, setClickListener and the setup
     * methods act on the new view.
     */
    public void setRight2View(TextView right2View) {
        this.right2View = right2View;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 21135, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 21135, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // When no listener has been set, clicks are dropped.
        if (clickListener == null) {
            return;
        }
        // Dispatches by the clicked view's id; a view whose id matches none of the three cases is
        // ignored.
        switch (v.getId()) {
            case R.id.left_view:
                clickListener.clickLeft(v);
                break;
            case R.id.right1_View:
                clickListener.clickRight1(v);
                break;
            case R.id.right2_View:
                clickListener.clickRight2(v);
                break;
        }
    }

    /**
     * Callback for the three clickable side views; each method receives the view that was clicked.
     */
    public interface TitleClickListener {
        void clickLeft(View v);

        void clickRight1(View v);

        void clickRight2(View v);
    }
}
