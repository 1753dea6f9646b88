/*
 * Draws a ring (donut) chart from percentage entries. Each wedge gets a grey dot, a two-segment
 * leader line and two lines of text anchored at the left or right edge of the view. setData
 * validates the list, stores it and clears dataDirty. Once the view has a measured size,
 * layoutSlices turns entries into Slice geometry, layoutLabels pushes labels on each side apart,
 * and adjustFirstLabel bends the first right-hand leader. onDraw paints everything from those
 * Slices, or a centred hint when there is no data. Because layoutSlices sets dataDirty back to
 * true, layout runs once per setData, either immediately or from the next onMeasure, and again
 * whenever onMeasure sees a new size.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 带引线标签的饼图，每个扇形在左右两侧显示上下两行文字。
 */

public class SmartMultiplePartPieChart extends View {
  /**
   * One Slice per non-zero entry, in entry order; rebuilt by layoutSlices and only read by
   * drawPie.
   */
  private List<Slice>   slices       = new ArrayList<>();
  /**
   * How many slices have their dot right or left of centerX; layoutLabels compares these against
   * the view height to decide whether a side must be spaced evenly.
   */
  private int           leftCount, rightCount;
  private Paint         slicePaint;
  private Paint         centerPaint;
  private Paint         dotPaint;
  private Paint         leaderPaint;
  private Paint         topTextPaint;
  private Paint         bottomTextPaint;
  private Paint         hintPaint;
  private float         innerRadius;
  /**
   * Wedges are drawn with radius innerRadius + outerRadius (see updateBounds), so this value is
   * the ring thickness beyond the hollow, not a distance from the centre.
   */
  private float         outerRadius;
  /**
   * Label end points sit this far in from the view's right edge, or out from its left edge.
   */
  private float         textPadding;    //内边距
  private float         centerX;
  private float         centerY;
  /**
   * Square enclosing the wedges; refreshed by updateBounds before drawing and before every
   * getLabelX call, so it follows the current centre and radii.
   */
  private RectF         arcBounds;
  /**
   * 20dp. Two stacked label lines take 2 * labelGap of height, so labels on one side are kept at
   * least that far apart, and the top line sits labelGap above the end point.
   */
  private float         labelGap;
  private int           viewWidth;
  private int           viewHeight;
  /**
   * Recursive layoutLabels passes in the current layout; reset to 0 by layoutSlices and compared
   * with maxPasses.
   */
  private int           passCount;
  private int           maxPasses;
  /**
   * Shift from a label's end y to the baseline of its text, computed once from bottomTextPaint in
   * initPaints.
   */
  private float         textOffset;
  private List<PieEntry2> entries;
  /**
   * False means entries are set but not yet laid out; onMeasure lays them out in that state or
   * when the measured size changes.
   */
  private boolean       dataDirty = true;

  private Context context;

  /**
   * One input value: a share of the full circle in percent (0 to 100), the wedge colour, and the
   * upper and lower label lines.
   */
  public static class PieEntry2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private float percent;
    private String topText;
    private String bottomText;
    private int   color;

    public PieEntry2(int color, float percent, String topText, String bottomText) {
      this.color = color;
      this.percent = percent;
      this.topText = topText;
      this.bottomText = bottomText;
    }

    public String getBottomText() {
      return bottomText;
    }

    public int getColor() {
      return color;
    }

    public float getPercent() {
      return percent;
    }

    public String getTopText() {
      return topText;
    }
  }

  /**
   * Geometry for one drawn wedge. start* is the dot on a circle 5dp outside the ring at the
   * wedge's mid-angle, mid* is the bend of the leader line, and end* is the text anchor near the
   * view edge. All three start on the same y, and layoutLabels moves mid and end.
   */
  private static class Slice {
    public static ChangeQuickRedirect changeQuickRedirect;
    private float startAngle;
    private float sweepAngle;
    private float startX, startY;
    private float midX, midY;
    private float endX, endY;
    private boolean onRight;
    private PieEntry2 item;

    public PieEntry2 getItem() {
      return item;
    }

    public float getEndX() {
      return endX;
    }

    public float getEndY() {
      return endY;
    }

    public float getMidX() {
      return midX;
    }

    public float getMidY() {
      return midY;
    }

    public float getStartX() {
      return startX;
    }

    public float getStartY() {
      return startY;
    }

    public float getStartAngle() {
      return startAngle;
    }

    public float getSweepAngle() {
      return sweepAngle;
    }

    public boolean isOnRight() {
      return onRight;
    }

    public void setItem(PieEntry2 item) {
      this.item = item;
    }

    public void setEndX(float endX) {
      this.endX = endX;
    }

    public void setEndY(float endY) {
      this.endY = endY;
    }

    public void setMidX(float midX) {
      this.midX = midX;
    }

    public void setMidY(float midY) {
      this.midY = midY;
    }

    public void setStartX(float startX) {
      this.startX = startX;
    }

    public void setStartY(float startY) {
      this.startY = startY;
    }

    public void setOnRight(boolean onRight) {
      this.onRight = onRight;
    }

    public void setStartAngle(float startAngle) {
      this.startAngle = startAngle;
    }

    public void setSweepAngle(float sweepAngle) {
      this.sweepAngle = sweepAngle;
    }
  }

  public SmartMultiplePartPieChart(Context context) {
    this(context, null);
  }

  public SmartMultiplePartPieChart(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SmartMultiplePartPieChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SmartMultiplePartPieChart);
    innerRadius = attributes.getDimension(0, 10);
    outerRadius = attributes.getDimension(1, 20);
    textPadding = attributes.getDimension(2, 0);
    attributes.recycle();
    // initPaints converts dp through the context field, so it has to run after the assignment
    // above.
    initPaints();
  }

  /**
   * Multiplies by the screen density and adds 0.5. Example: 5dp at density 3 gives 15.5px. The
   * result stays a float, so the 0.5 is not rounded away.
   */
  private static float dpToPx(Context context, float dp) {
    // When a redirect is installed in changeQuickRedirect, PatchProxy forwards the call there and
    // the body in the else branch is skipped; every method below follows this same pattern.
    if (PatchProxy.isSupport(new Object[]{context, new Float(dp)}, null,changeQuickRedirect, true, 21016, new Class[]{Context.class, Float.TYPE}, Float.TYPE)) {
      return (Float)PatchProxy.accessDispatch(new Object[]{context, new Float(dp)}, null,changeQuickRedirect, true, 21016, new Class[]{Context.class, Float.TYPE}, Float.TYPE);
    } else {
      float density = context.getResources().getDisplayMetrics().density;
      return dp * density + 0.5f;
    }
  }

  /**
   * Returns the amount to add to a vertical centre to get a baseline that centres the glyphs.
   * Example: ascent -11 and descent 3 give 14 / 2 - 3 = 4.
   */
  public static float getBaselineOffset(Paint paint) {
    if (PatchProxy.isSupport(new Object[]{paint}, null,changeQuickRedirect, true, 21018, new Class[]{Paint.class}, Float.TYPE)) {
      return (Float)PatchProxy.accessDispatch(new Object[]{paint}, null,changeQuickRedirect, true, 21018, new Class[]{Paint.class}, Float.TYPE);
    } else {
      Paint.FontMetrics fontMetrics = paint.getFontMetrics();
      return (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
    }
  }

  /**
   * Returns 2^e - 1. Example: e = 3 gives 1 + 2 + 4 = 7, and e = 0 gives 0. The compound +=
   * narrows the double sum back to int, so from e = 31 the result clamps at Integer.MAX_VALUE.
   */
  private int powerSum(int e) {
    if (PatchProxy.isSupport(new Object[]{e,}, this,changeQuickRedirect, false, 21007, new Class[]{Integer.TYPE}, Integer.TYPE)) {
      return (Integer)PatchProxy.accessDispatch(new Object[]{e}, this,changeQuickRedirect, false, 21007, new Class[]{Integer.TYPE}, Integer.TYPE);
    } else {
      int result = 0;
      for (int i = 0; i < e; i++) {
        result += Math.pow(2, i);
      }
      return result;
    }
  }

  /**
   * The list must not be null, because the loop would throw. It rejects any negative, NaN or
   * infinite percent, and any percent whose Float.toString form uses exponent notation (below 0.001
   * or from 1e7 up, such as 1.0E-4). It then accepts the list only if the decimal sum of those
   * string forms equals exactly 100, or exactly 0 for an all-empty chart. There is no tolerance.
   */
  private boolean isValidData(List<PieEntry2> pieEntries) {
    if (PatchProxy.isSupport(new Object[]{pieEntries}, this,changeQuickRedirect, false, 21010, new Class[]{List.class}, Boolean.TYPE)) {
      return (Boolean)PatchProxy.accessDispatch(new Object[]{pieEntries}, this,changeQuickRedirect, false, 21010, new Class[]{List.class}, Boolean.TYPE);
    } else {

      BigDecimal totalPercent = BigDecimal.ZERO;
      for (PieEntry2 item : pieEntries) {

        Log.i("chat_parent_" + Integer.toHexString(System.identityHashCode(this)), item.getPercent() + " ");

        if (String.valueOf(item.getPercent()).indexOf("E") > 0 || item.getPercent() < 0
            || Float.isNaN(item.getPercent()) || Float.isInfinite(item.getPercent())) {
          return false;
        } else {
          totalPercent = totalPercent.add(new BigDecimal(String.valueOf(item.getPercent())));
        }
      }
      // A zero total passes so that the caller gets the hint text instead of an error toast.
      return totalPercent.compareTo(new BigDecimal(100)) == 0 || totalPercent.signum() == 0;

    }

  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this,changeQuickRedirect, false, 21002, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{widthMeasureSpec, heightMeasureSpec}, this,changeQuickRedirect, false, 21002, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Size and centre are cached here, and every position in layoutSlices and onDraw is derived
      // from them.
      int oldWidth = viewWidth;
      int oldHeight = viewHeight;
      viewWidth = getMeasuredWidth();
      viewHeight = getMeasuredHeight();

      centerX = viewWidth / 2f;
      centerY = viewHeight / 2f;

      // Covers setData calls made before the view had a size; setData itself lays out when the
      // size is already known.
      if (!dataDirty || viewWidth != oldWidth || viewHeight != oldHeight) {
        layoutSlices();
      }

    }
  }

  /**
   * Angles are in degrees, measured clockwise from the positive x axis because canvas y grows
   * downward, so -90 is twelve o'clock. Example: a first entry of 25% sweeps 90 degrees from -90.
   * Its mid-angle is -45, and its dot lands up and to the right, at radius innerRadius +
   * outerRadius + 5dp.
   */
  private void layoutSlices() {
    if (PatchProxy.isSupport(new Object[0], this,changeQuickRedirect, false, 21004, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this,changeQuickRedirect, false, 21004, null, Void.TYPE);
    } else {

      // With nothing to draw, dataDirty is set so later onMeasure calls do not retry; onDraw shows
      // the hint in this case.
      if (entries == null || entries.size() <= 0 || isAllZero(entries)) {
        dataDirty = true;
        return;
      }

      slices.clear();
      leftCount = 0;
      rightCount = 0;
      float startAngle = -90;

      for (int i = 0; i < entries.size(); i++) {

        // Zero entries get no Slice and do not advance startAngle, so they take no room on the
        // ring.
        if (entries.get(i).getPercent() != 0) {
          PieEntry2 item = entries.get(i);
          float sweepAngle = item.getPercent() * 3.6f;
          float midAngle = startAngle + sweepAngle / 2f;
          // Degrees are converted to radians with 3.14 / 180 before cos and sin.
          double startX = centerX + (outerRadius + innerRadius + dpToPx(context, 5f)) * Math.cos(midAngle * 3.14 / 180f);
          float startY = (float) (centerY + (outerRadius + innerRadius + dpToPx(context, 5)) * Math.sin(midAngle * 3.14 / 180f));
          float midX = (float) startX;
          float endX;
          // A dot exactly at centerX (mid-angle of ±90 degrees) counts as left.
          if (startX > centerX) {
            rightCount++;
            // Right-side text is right-aligned to this x in drawPie, and left-side text starts at
            // textPadding.
            endX = viewWidth - textPadding;
          } else {
            leftCount++;
            endX = textPadding;
          }

          Slice slice = new Slice();
          slice.setStartAngle(startAngle);
          slice.setSweepAngle(sweepAngle);

          slice.setStartX((float) startX);
          slice.setStartY(startY);

          // The bend starts at the dot and the end shares its y, so the leader is one horizontal
          // line until a label is moved.
          slice.setMidX(midX);
          slice.setMidY(startY);

          slice.setEndX(endX);
          slice.setEndY(startY);
          slice.setItem(item);
          slice.setOnRight(startX > centerX);

          slices.add(slice);
          startAngle += sweepAngle;
        }
      }

      // Resetting here makes maxPasses limit only this layout's passes.
      passCount = 0;
      layoutLabels(slices);
      adjustFirstLabel();
      // Marks the layout as done, so onMeasure will not redo it until setData clears the flag
      // again or the measured size changes.
      dataDirty = true;

    }
  }

  /**
   * Acts only when the first slice is on the right, its label was never moved (all three y values
   * equal) and it lies more than 2 * labelGap below the top. The label is lifted by labelGap / 2
   * so the leader gets a visible bend. If the bend's horizontal run is then more than twice the
   * lift, the label drops back by half the lift. Example: labelGap 60px gives a lift of 30; if
   * midX - startX > 60, the label moves down 15.
   */
  private void adjustFirstLabel() {
    if (PatchProxy.isSupport(new Object[0], this,changeQuickRedirect, false, 21005, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this,changeQuickRedirect, false, 21005, null, Void.TYPE);
    } else {
      if (slices.size() > 0) {
        Slice firstSlice = slices.get(0);
        if (firstSlice.getEndY() == firstSlice.getMidY() && firstSlice.getMidY() == firstSlice.getStartY() && firstSlice.isOnRight() && firstSlice.getMidY() > labelGap * 2) {
          firstSlice.setMidY(firstSlice.getMidY() - (labelGap / 2));
          firstSlice.setEndY(firstSlice.getEndY() - (labelGap / 2));
          float midX = getLabelX(firstSlice.getMidY(), true);
          // Keeps the bend to the right of the dot: if the circle-based x is not past the dot, the
          // bend goes 5dp right of it.
          midX = firstSlice.getStartX() < midX ? midX : firstSlice.getStartX() + dpToPx(context, 5f);
          firstSlice.setMidX(midX);

          float diff = firstSlice.getStartY() - firstSlice.getMidY();
          if (firstSlice.getMidX() - firstSlice.getStartX() > 2 * diff) {
            firstSlice.setMidY(firstSlice.getMidY() + (diff / 2));
            firstSlice.setEndY(firstSlice.getEndY() + (diff / 2));
            midX = getLabelX(firstSlice.getMidY(), true);
            midX = firstSlice.getStartX() < midX ? midX : firstSlice.getStartX() + dpToPx(context, 5f);
            firstSlice.setMidX(midX);
          }
        }
      }
    }
  }

  /**
   * 引线文字摆放逻辑
   */
  private void layoutLabels(List<Slice> labelSlices) {
    // Each pass walks the slices in angle order. Right-hand labels therefore arrive top to bottom
    // and left-hand ones bottom to top. A pass fixes at most one overlap and then restarts.
    if (PatchProxy.isSupport(new Object[]{labelSlices}, this,changeQuickRedirect, false, 21006, new Class[]{List.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{labelSlices}, this,changeQuickRedirect, false, 21006, new Class[]{List.class}, Void.TYPE);
    } else {
      passCount++;
      // 判断左侧和右侧的高度是否放不下所有标签
      boolean rightTooTight = (rightCount * 2 * labelGap) > viewHeight;
      // Example: with labelGap 60px and a height of 500px, five labels need 600px, so that side is
      // spaced evenly instead of resolved pair by pair.
      boolean leftTooTight = (leftCount * 2 * labelGap) > viewHeight;

      // 标签位置计算
      Slice rightLast = null;
      Slice leftLast = null;
      int rightIndex = 0;
      int leftIndex = 0;
      int rightSkipCount = 0;
      int leftSkipCount = 0;

      boolean shouldRepeat = false;

      for (Slice item : labelSlices) {
        if (item.isOnRight()) {
          if (rightTooTight) {
            // 由于右侧空间不足，强制均匀分布
            item.setMidY(labelGap + (labelGap * 2 * rightIndex));
            item.setEndY(labelGap + (labelGap * 2 * rightIndex));
            float midX = getLabelX(item.getMidY(), true);
            midX = item.getStartX() < midX ? midX : item.getStartX() + dpToPx(context, 5f);
            item.setMidX(midX);

            rightIndex++;
          } else {
            // Two neighbours closer than 2 * labelGap overlap. diff is the shortfall. Example:
            // labelGap 60, previous y 200, current y 250 gives diff 70.
            if (rightLast != null && item.getEndY() - rightLast.getEndY() < labelGap * 2) {
              float diff = (labelGap * 2) - (item.getEndY() - rightLast.getEndY());
              // rightSkipCount is the number of right labels already accepted above, so this tests
              // whether that stack still fits above the current label. If it does, the previous
              // label moves up by diff (200 becomes 130 in the example). Otherwise the current
              // label moves down.
              if ((labelGap + (labelGap * 2 * rightSkipCount) <= item.getEndY())) {
                rightLast.setMidY(rightLast.getEndY() - diff);
                rightLast.setEndY(rightLast.getEndY() - diff);
                float midX = getLabelX(rightLast.getMidY(), true);
                midX = rightLast.getStartX() < midX ? midX : rightLast.getStartX() + dpToPx(context, 5f);
                rightLast.setMidX(midX);
              } else {
                item.setMidY(item.getEndY() + diff);
                item.setEndY(item.getEndY() + diff);
                // Pushing down is clamped so the label's lower line stays inside the view.
                if (item.getEndY() + labelGap > viewHeight) {
                  item.setMidY(viewHeight - labelGap);
                  item.setEndY(viewHeight - labelGap);
                }
                float midX = getLabelX(item.getMidY(), true);
                midX = item.getStartX() < midX ? midX : item.getStartX() + dpToPx(context, 5f);
                item.setMidX(midX);
              }
              // Any move can create a new overlap higher up, so the pass stops here and the list
              // is checked again from the start.
              shouldRepeat = true;
              break;
            } else {
              rightSkipCount++;
            }
            rightLast = item;
          }
        } else {
          if (leftTooTight) {
            // 由于左侧空间不足，强制均匀分布
            item.setMidY(viewHeight - labelGap - (labelGap * 2 * leftIndex));
            item.setEndY(viewHeight - labelGap - (labelGap * 2 * leftIndex));
            float midX = getLabelX(item.getMidY(), false);
            midX = item.getStartX() > midX ? midX : item.getStartX() - dpToPx(context, 5f);
            item.setMidX(midX);

            leftIndex++;
          } else {
            if (leftLast != null && leftLast.getEndY() - item.getEndY() < (2 * labelGap)) {
              float diff = (2 * labelGap) - (leftLast.getEndY() - item.getEndY());
              // Mirrors the right side: the stack of earlier left labels must fit below the
              // current one, else the current label moves up, clamped at labelGap.
              if ((labelGap + (labelGap * 2 * leftSkipCount) <= viewHeight - item.getEndY())) {
                leftLast.setMidY(leftLast.getEndY() + diff);
                leftLast.setEndY(leftLast.getEndY() + diff);
                float midX = getLabelX(leftLast.getMidY(), false);
                midX = leftLast.getStartX() > midX ? midX : leftLast.getStartX() - dpToPx(context, 5f);
                leftLast.setMidX(midX);
              } else {
                item.setMidY(item.getEndY() - diff);
                item.setEndY(item.getEndY() - diff);
                if (item.getEndY() < labelGap) {
                  item.setMidY(labelGap);
                  item.setEndY(labelGap);
                }
                float midX = getLabelX(item.getMidY(), false);
                midX = item.getStartX() > midX ? midX : item.getStartX() - dpToPx(context, 5f);
                item.setMidX(midX);
              }
              shouldRepeat = true;
              break;
            } else {
              leftSkipCount++;
            }
            leftLast = item;
          }
        }
      }

      // 有标签被挪动时重新检查一遍，最多 maxPasses 次
      if (shouldRepeat && passCount <= maxPasses) {
        // Recursion depth is bounded by maxPasses + 1. When the limit is reached, any overlap left
        // stays as it is.
        layoutLabels(labelSlices);
      }
    }
  }

  /**
   * Returns the x of the leader bend at height labelY: the ring's edge at that height plus 20dp
   * outward. Example: radius 100, centerY 300 and labelY 240 give sqrt(10000 - 3600) = 80, so the
   * right-side x is centerX + 80 + 20dp. At or beyond the ring's top or bottom, x stays 0 and the
   * bend sits 20dp from centerX.
   */
  private float getLabelX(float labelY, boolean onRight) {
    if (PatchProxy.isSupport(new Object[]{new Float(labelY), new Boolean(onRight)}, this, changeQuickRedirect, false, 21008, new Class[]{float.class, Boolean.TYPE}, Float.TYPE)) {
      return (Float) PatchProxy.accessDispatch(new Object[]{new Float(labelY), new Boolean(onRight)}, this, changeQuickRedirect, false, 21008, new Class[]{float.class, Boolean.TYPE}, Float.TYPE);
    } else {
      // 通过三角函数做算出线段和饼图外圆边的交点
      float x = 0;
      // The radius setters do not touch arcBounds, so it is refreshed before being compared with
      // labelY.
      updateBounds();
      if (arcBounds.top != labelY && arcBounds.bottom != labelY) {
        if (centerY == labelY) {
          x = innerRadius + outerRadius;
        } else if (labelY < centerY && labelY < arcBounds.top) {
          // 在饼图上方，x 保持为 0
        } else if (labelY < centerY && labelY > arcBounds.top) {
          x = (float) Math.sqrt(Math.pow(innerRadius + outerRadius, 2) - Math.pow(centerY - labelY, 2));
        } else if (labelY > centerY && labelY < arcBounds.bottom) {
          x = (float) Math.sqrt(Math.pow(innerRadius + outerRadius, 2) - Math.pow(labelY - centerY, 2));
        }
      }

      return onRight ? centerX + x + dpToPx(context, 20) : centerX - x - dpToPx(context, 20);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (PatchProxy.isSupport(new Object[]{canvas}, this,changeQuickRedirect, false, 21003, new Class[]{Canvas.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{canvas}, this,changeQuickRedirect, false, 21003, new Class[]{Canvas.class}, Void.TYPE);
    } else {
      super.onDraw(canvas);
      // Keeps the wedge bounds in step with the current centre and with radii changed through the
      // setters.
      updateBounds();

      // A null list, an empty list or an all-zero list shows the hint centred in the view.
      if (entries == null || entries.size() == 0 || isAllZero(entries)) {
        String hint = "暂无数据";
        canvas.drawText(hint, centerX - measureTextWidth(hintPaint, hint) / 2, centerY + SmartMultiplePartPieChart.getBaselineOffset(hintPaint), hintPaint);
      } else {
        drawPie(canvas);
      }


    }
  }

  /**
   * Wedges are drawn first, then the hollow circle over their centre to make a ring, and the
   * labels last so nothing covers them. Each arc uses its centre, so it is a filled wedge.
   */
  private void drawPie(Canvas canvas) {
    if (PatchProxy.isSupport(new Object[]{canvas}, this,changeQuickRedirect, false, 21012, new Class[]{Canvas.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{canvas}, this,changeQuickRedirect, false, 21012, new Class[]{Canvas.class}, Void.TYPE);
    } else {// 饼图
      for (Slice slice : this.slices) {
        PieEntry2 item = slice.getItem();
        if (item.getPercent() == 0) {
          continue;
        }
        slicePaint.setColor(item.getColor());
        canvas.drawArc(arcBounds, slice.getStartAngle(), slice.getSweepAngle(), true, slicePaint);
      }

      canvas.drawCircle(centerX, centerY, innerRadius, centerPaint);

      // 标签
      for (Slice slice : this.slices) {
        PieEntry2 item = slice.getItem();
        if (item.getPercent() == 0) {
          continue;
        }
        // The dot gets its round shape from dotPaint's 5dp stroke with a round cap.
        canvas.drawPoint(slice.getStartX(), slice.getStartY(), dotPaint);
        canvas.drawLine(slice.getStartX(), slice.getStartY(), slice.getMidX(), slice.getMidY(), leaderPaint);
        canvas.drawLine(slice.getMidX(), slice.getMidY(), slice.getEndX(), slice.getEndY(), leaderPaint);

        // Right-side text is shifted left by its own width so that it ends at endX. The two lines'
        // baselines are labelGap + 1dp apart.
        if (slice.getStartX() > centerX) {
          canvas.drawText(item.getTopText(), slice.getEndX() - measureTextWidth(topTextPaint, item.getTopText()), slice.getEndY() - labelGap - dpToPx(context, 1) + textOffset, topTextPaint);
          canvas.drawText(item.getBottomText(), slice.getEndX() - measureTextWidth(topTextPaint, item.getBottomText()), slice.getEndY() + textOffset, bottomTextPaint);
        } else {
          canvas.drawText(item.getTopText(), slice.getEndX(), slice.getEndY() - labelGap - dpToPx(context, 1) + textOffset, topTextPaint);
          canvas.drawText(item.getBottomText(), slice.getEndX(), slice.getEndY() + textOffset, bottomTextPaint);
        }
      }


    }
  }


  private void updateBounds() {
    // A square of side 2 * (innerRadius + outerRadius) centred on the view.
    this.arcBounds.left = this.centerX - this.innerRadius - this.outerRadius;
    this.arcBounds.top = this.centerY - this.innerRadius - this.outerRadius;
    this.arcBounds.right = this.centerX + this.innerRadius + this.outerRadius;
    this.arcBounds.bottom = this.centerY + this.innerRadius + this.outerRadius;
  }

  /**
   * Paint colours set here are defaults; the public setters later change the text and hollow
   * colours.
   */
  private void initPaints() {
    if (PatchProxy.isSupport(new Object[0], this,changeQuickRedirect, false, 21013, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this,changeQuickRedirect, false, 21013, null, Void.TYPE);
    } else {
      arcBounds = new RectF();

      slicePaint = new Paint();
      slicePaint.setAntiAlias(true);
      slicePaint.setStyle(Paint.Style.FILL);
      slicePaint.setColor(Color.parseColor("#04CF97"));

      centerPaint = new Paint();
      centerPaint.setAntiAlias(true);
      centerPaint.setStyle(Paint.Style.FILL);
      centerPaint.setColor(Color.WHITE);

      dotPaint = new Paint();
      dotPaint.setAntiAlias(true);
      dotPaint.setStyle(Paint.Style.FILL);
      dotPaint.setStrokeCap(Paint.Cap.ROUND);
      dotPaint.setStrokeWidth(dpToPx(context, 5));
      dotPaint.setColor(Color.parseColor("#D8D8D8"));

      leaderPaint = new Paint();
      leaderPaint.setAntiAlias(true);
      leaderPaint.setStyle(Paint.Style.FILL);
      leaderPaint.setStrokeWidth(dpToPx(context, 1));
      leaderPaint.setColor(Color.parseColor("#D8D8D8"));

      hintPaint = new Paint();
      hintPaint.setAntiAlias(true);
      hintPaint.setStyle(Paint.Style.FILL);
      hintPaint.setTextSize(dpToPx(context, 14));
      hintPaint.setColor(Color.parseColor("#919191"));

      topTextPaint = new Paint();
      topTextPaint.setAntiAlias(true);
      topTextPaint.setStyle(Paint.Style.FILL);
      topTextPaint.setTextSize(dpToPx(context, 12));
      topTextPaint.setColor(Color.parseColor("#2F2F2F"));

      bottomTextPaint = new Paint();
      bottomTextPaint.setAntiAlias(true);
      bottomTextPaint.setStyle(Paint.Style.FILL);
      bottomTextPaint.setTextSize(dpToPx(context, 12));
      bottomTextPaint.setColor(Color.parseColor("#919191"));

      labelGap = dpToPx(context, 20);
      Paint.FontMetrics fontMetrics = bottomTextPaint.getFontMetrics();
      // Turns a label's end y into a text baseline using the bottom paint's metrics. Example:
      // labelGap 60, descent 3, top -14 and bottom 4 give 30 - 3 + 9 = 36.
      textOffset = (labelGap / 2) - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2;


    }
  }

  /**
   * On valid data, the list is kept by reference and maxPasses becomes 2^n - 1 for n entries,
   * counting zero entries too. Layout runs now if the view is already measured, otherwise from the
   * next onMeasure. On invalid data, entries is cleared so the next draw shows the hint, and the
   * user is warned with a toast.
   */
  public void setData(List<PieEntry2> pieEntries) {
    if (PatchProxy.isSupport(new Object[]{pieEntries}, this,changeQuickRedirect, false, 21009, new Class[]{List.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{pieEntries}, this,changeQuickRedirect, false, 21009, new Class[]{List.class}, Void.TYPE);
    } else {
      if (isValidData(pieEntries)) {
        this.entries = pieEntries;
        this.dataDirty = false;
        this.maxPasses = powerSum(pieEntries.size());
        if (viewWidth != 0 && viewHeight != 0) {
          layoutSlices();
          postInvalidate();
        }
      } else {
        if(context != null){
          this.entries = null;
          postInvalidate();
          Log.e("smartChart", "饼状图数据格式出错！");
          CommonUtils.showWarningToast(context, "饼状图数据格式出错！");
        } else {
          Log.e("smartChart", "饼状图数据格式出错！");
        }
      }
    }

  }

  public float measureTextWidth(Paint paint, String text) {
    if (PatchProxy.isSupport(new Object[]{paint, text}, this,changeQuickRedirect, false, 21017, new Class[]{Paint.class, String.class}, Float.TYPE)) {
      return (Float)PatchProxy.accessDispatch(new Object[]{paint, text}, this,changeQuickRedirect, false, 21017, new Class[]{Paint.class, String.class}, Float.TYPE);
    } else {
      return paint.measureText(text);
    }
  }

  /**
   * Affects the wedges at the next draw, but dots and labels keep their old geometry until the
   * next setData lays them out again.
   */
  public void setInnerCircleRadius(float innerRadius) {
    this.innerRadius = innerRadius;
  }

  /**
   * Sets the ring thickness beyond the hollow. Like the inner radius, label geometry only follows
   * it after the next setData.
   */
  public void setOuterCircleWith(float outerRadius) {
    this.outerRadius = outerRadius;
  }

  public void setTopTextViewColor(int color){
    if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this,changeQuickRedirect, false, 21014, new Class[]{Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{new Integer(color)}, this,changeQuickRedirect, false, 21014, new Class[]{Integer.TYPE}, Void.TYPE);
    } else {
      topTextPaint.setColor(color);
    }
  }

  public void setBottomTextPaint(int color){
    if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this,changeQuickRedirect, false, 21015, new Class[]{Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{new Integer(color)}, this,changeQuickRedirect, false, 21015, new Class[]{Integer.TYPE}, Void.TYPE);
    } else {
      bottomTextPaint.setColor(color);
    }
  }

  /**
   * Used only when layoutSlices computes end points, so it must be set before setData to take
   * effect.
   */
  public void setTextPadding(float textPadding) {
    this.textPadding = textPadding;
  }

  /**
   * Colours the circle drawn over the wedge centres, which forms the ring's hole.
   */
  public void setCenterHollowColor(int color){
    if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this,changeQuickRedirect, false, 21019, new Class[]{Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{new Integer(color)}, this,changeQuickRedirect, false, 21019, new Class[]{Integer.TYPE}, Void.TYPE);
    } else {
      centerPaint.setColor(color);
    }
  }

  /**
   * Returns true for a null list, an empty list or a list with no positive percent.
   */
  public boolean isAllZero(List<PieEntry2> pieEntries) {
    if (PatchProxy.isSupport(new Object[]{pieEntries}, this,changeQuickRedirect, false, 21011, new Class[]{List.class}, Boolean.TYPE)) {
      return (Boolean)PatchProxy.accessDispatch(new Object[]{pieEntries}, this,changeQuickRedirect, false, 21011, new Class[]{List.class}, Boolean.TYPE);
    } else {
      if (pieEntries == null) {
        return true;
      }

      for (PieEntry2 item : pieEntries) {
        if (item.getPercent() > 0) {
          return false;
        }
      }

      return true;
    }
  }
  /**
   * Read by every PatchProxy.isSupport call in this class; the nested classes declare their own
   * field of the same name.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

}
