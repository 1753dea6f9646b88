/*
 * Draws a scanning overlay by dimming everything outside a frame that spans 10% to 90% of the
 * display width and 25% to 55% of its height, then painting short corner bars on that frame. The
 * frame comes from the display size read once in the constructor, while the dimmed bands stretch
 * to the canvas size, so the two are measured against different sizes.
 */
package cn.org.bjca.signet.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import java.util.HashSet;

@SuppressLint("DrawAllocation")
public final class ScanMaskView extends View {
  private static final int OPAQUE_ALPHA = 255;
  private final Paint paint = new Paint();
  private Bitmap bitmap;
  private final int shadowColor;
  private final int dimColor;
  private int screenWidth;
  /**
   * Read only in the constructor, so later changes in display size are not picked up by onDraw.
   */
  private int screenHeight;

  public ScanMaskView(Context context, AttributeSet attrs) {
    super(context,null);
    this.getResources();
    this.dimColor = 1711276032;
    this.shadowColor = -1342177280;
    new HashSet<>(5);
    WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    this.screenWidth = windowManager.getDefaultDisplay().getWidth();
    this.screenHeight = windowManager.getDefaultDisplay().getHeight();
  }

  @Override
  @SuppressLint({"DrawAllocation","NewApi"})
  public final void onDraw(Canvas canvas) {
    int height = this.screenHeight;
    // For a 1080x1920 display: top = 480, bottom = 1056, left = 108, right = 972.
    int top = (int)((double)height * 0.25D);
    int bottom = (int)((double)height * 0.55D);
    int width = this.screenWidth;
    int left = (int)((double)width * 0.1D);
    int right = (int)((double)width * 0.9D);
    int canvasWidth = canvas.getWidth();
    int canvasHeight = canvas.getHeight();
    this.paint.setColor(this.dimColor);
    float canvasWidthF = (float)canvasWidth;
    float topF = (float)top;
    // Four dim rectangles: a full-width band above the frame, strips left and right of it, and a
    // full-width band below. Edges at right+1 and bottom+1 keep the frame's last pixel column and
    // row undimmed.
    canvas.drawRect(0.0F, 0.0F, canvasWidthF, topF, this.paint);
    float leftF = (float)left;
    float bottomEdge = (float)(bottom + 1);
    canvas.drawRect(0.0F, topF, leftF, bottomEdge, this.paint);
    float rightEdge = (float)(right + 1);
    canvas.drawRect(rightEdge, topF, canvasWidthF, bottomEdge, this.paint);
    float canvasHeightF = (float)canvasHeight;
    canvas.drawRect(0.0F, bottomEdge, canvasWidthF, canvasHeightF, this.paint);
    this.paint.setColor(-16747576);
    // Each corner is two 5 px thick, 40 px long bars. With the numbers above, the top-left
    // vertical bar runs from (108,480) to (113,520).
    float leftInner = (float)(left + 5);
    float topLong = (float)(top + 40);
    canvas.drawRect(leftF, topF, leftInner, topLong, this.paint);
    float leftLong = (float)(left + 40);
    float topInner = (float)(top + 5);
    canvas.drawRect(leftF, topF, leftLong, topInner, this.paint);
    float rightInner = (float)(right - 5);
    canvas.drawRect(rightInner, topF, rightEdge, topLong, this.paint);
    // The top-right horizontal bar runs from right-40 to right, while the vertical bar beside it
    // reaches right+1.
    float rightLong = (float)(right - 40);
    float rightF = (float)right;
    canvas.drawRect(rightLong, topF, rightF, topInner, this.paint);
    // The bottom bars run from bottom-39 to bottom+1, so they are also 40 px long and end on the
    // same edge as the dimmed band.
    float bottomLong = (float)(bottom - 39);
    canvas.drawRect(leftF, bottomLong, leftInner, bottomEdge, this.paint);
    float bottomInner = (float)(bottom - 5);
    canvas.drawRect(leftF, bottomInner, leftLong, bottomEdge, this.paint);
    canvas.drawRect(rightInner, bottomLong, rightEdge, bottomEdge, this.paint);
    canvas.drawRect(rightLong, bottomInner, rightF, bottomEdge, this.paint);
  }
}
