// Stand-in for BadgeView 1.1.x by qstumn (not served by any registry): draws a coloured badge with
// its text over a target view, at the given gravity and offset.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Draws a rounded badge with its text over a target view: bindTarget replaces the target in its
 * parent with a frame that holds the target and this view, both filling it, and onDraw sizes a
 * pill from the text's font metrics plus padding and places it at the chosen gravity, inset by the
 * offset. Each setter stores its value and invalidates. Empty text draws nothing, and a target
 * without a parent is stored but not wrapped.
 */
public class QBadgeView extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private String badgeText;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float gravityOffset;
    private float badgePadding;
    private View targetView;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dpToPx(11, TypedValue.COMPLEX_UNIT_SP));
        gravityOffset = dpToPx(1, TypedValue.COMPLEX_UNIT_DIP);
        badgePadding = dpToPx(5, TypedValue.COMPLEX_UNIT_DIP);
    }

    /** Puts the target and this badge together in a frame, in the target's place in its parent. */
    public QBadgeView bindTarget(View targetView) {
        if (this.targetView == targetView) {
            return this;
        }
        this.targetView = targetView;
        ViewGroup parent = (ViewGroup) targetView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            parent.removeView(targetView);
            FrameLayout container = new FrameLayout(getContext());
            container.setClipChildren(false);
            container.addView(targetView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            container.addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(container, index, params);
        }
        return this;
    }

    public QBadgeView setBadgeText(String badgeText) {
        this.badgeText = badgeText;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        this.badgeGravity = gravity;
        invalidate();
        return this;
    }

    public QBadgeView setGravityOffset(float offset, boolean isDpValue) {
        gravityOffset = isDpValue ? dpToPx(offset, TypedValue.COMPLEX_UNIT_DIP) : offset;
        invalidate();
        return this;
    }

    public QBadgeView setBadgePadding(float padding, boolean isDpValue) {
        badgePadding = isDpValue ? dpToPx(padding, TypedValue.COMPLEX_UNIT_DIP) : padding;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? dpToPx(size, TypedValue.COMPLEX_UNIT_SP) : size);
        invalidate();
        return this;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(badgeText)) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float height = textHeight + badgePadding;
        float width = Math.max(height, textPaint.measureText(badgeText) + badgePadding * 2);
        int horizontal = Gravity.getAbsoluteGravity(badgeGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = badgeGravity & Gravity.VERTICAL_GRAVITY_MASK;
        float left = horizontal == Gravity.LEFT ? gravityOffset
                : horizontal == Gravity.CENTER_HORIZONTAL ? (getWidth() - width) / 2 : getWidth() - width - gravityOffset;
        float top = vertical == Gravity.TOP ? gravityOffset
                : vertical == Gravity.CENTER_VERTICAL ? (getHeight() - height) / 2 : getHeight() - height - gravityOffset;
        badgeRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(badgeRect, height / 2, height / 2, backgroundPaint);
        canvas.drawText(badgeText, badgeRect.centerX(), badgeRect.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
    }

    private float dpToPx(float value, int unit) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }
}
