/*
 * Image view that draws its image, then dims the screen around a card-shaped frame and outlines
 * the frame's four corners. The frame spans 20% to 80% of the display width and starts at 15% of
 * its height. Its height is the frame width divided by 1.945, so it keeps that width-to-height
 * ratio on any display. The display size is read again on every draw.
 */
package cn.org.bjca.signet.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.ImageView;

@SuppressLint("DrawAllocation")
public final class ScanCornerView extends ImageView {
  private Context context;
  private Paint cornerPaint = new Paint();
  private Paint maskPaint;

  public ScanCornerView(Context context, AttributeSet attrs) {
    super(context,null);
    // Stroke style with width 2, so each corner rectangle is drawn as an outline rather than
    // filled.
    cornerPaint.setAntiAlias(true);
    cornerPaint.setColor(-16741146);
    cornerPaint.setStyle(Paint.Style.STROKE);
    cornerPaint.setStrokeWidth(2.0F);
    maskPaint = new Paint();
    maskPaint.setColor(1711276032);
    this.context = context;
  }

  @Override
  protected final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    int width = windowManager.getDefaultDisplay().getWidth();
    int height = windowManager.getDefaultDisplay().getHeight();
    int left = (int)((double)width * 0.2D);
    int right = (int)((double)width * 0.8D);
    int top = (int)((double)height * 0.15D);
    // For a 1080x1920 display: left 216, right 864, top 288, bottom = (int)(648 / 1.945) + 288 =
    // 333 + 288 = 621.
    int bottom = (int)((double)width * 0.6D / 1.945D) + top;


    Rect frame = new Rect(left, top, right, bottom);

    float widthF = (float)width;
    float topF = (float)top;
    // The band above spans the full width. The left and right strips run down to the display
    // bottom, and the bottom strip fills only between them, so no area is dimmed twice.
    canvas.drawRect(0.0F, 0.0F, widthF, topF, maskPaint);
    float leftF = (float)left;
    float heightF = (float)height;
    canvas.drawRect(0.0F, topF, leftF, heightF, maskPaint);
    float rightF = (float)right;
    canvas.drawRect(rightF, topF, widthF, heightF, maskPaint);
    float bottomF = (float)bottom;
    canvas.drawRect(leftF, bottomF, rightF, heightF, maskPaint);

    int frameLeft = frame.left;
    int frameTop = frame.top;
    int frameRight = frame.right;
    int frameBottom = frame.bottom;
    // Each corner is one 2x50 and one 50x2 rectangle, together forming an L at that corner of the
    // frame.
    canvas.drawRect(frameLeft, frameTop, frameLeft + 2, frameTop + 50, cornerPaint);
    canvas.drawRect(frameLeft, frameTop, frameLeft + 50, frameTop + 2, cornerPaint);
    canvas.drawRect(frameRight - 2, frameTop, frameRight + 0, frameTop + 50, cornerPaint);
    canvas.drawRect(frameRight - 50, frameTop, frameRight, frameTop + 2, cornerPaint);
    canvas.drawRect(frameLeft, frameBottom - 50, frameLeft + 2, frameBottom + 0, cornerPaint);
    canvas.drawRect(frameLeft, frameBottom - 2, frameLeft + 50, frameBottom + 0, cornerPaint);
    canvas.drawRect(frameRight - 2, frameBottom - 50, frameRight + 0, frameBottom + 0, cornerPaint);
    canvas.drawRect(frameRight - 50, frameBottom - 2, frameRight, frameBottom + 0, cornerPaint);
  }
  
}
