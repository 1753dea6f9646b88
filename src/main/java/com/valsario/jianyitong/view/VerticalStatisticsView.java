/*
 * Shows one vertical bar of a statistics chart, inflated from item_score: a count text on top, a
 * pillar image whose height grows in an animation, and a type text below. setData or setIntData
 * resets the pillar to 0 px and works out a target pixel height as the share of val in sum, scaled
 * to height. It then starts a background thread that sleeps 10 ms per step and posts messages to
 * the handler. The handler updates the count text and the pillar's layout params on its looper
 * thread. The fields value, imageHeight, hasAddress, showLabel, label and unit are written by the
 * setters and read by that thread and handler while the animation runs.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.LogUtil;
public class VerticalStatisticsView extends RelativeLayout {
    /**
     * When this static field holds a redirect that PatchProxy.isSupport accepts, each guarded
     * method forwards its arguments through PatchProxy.accessDispatchVoid and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private TextView countText, typeText;
    private ImageView pillarImage;
    private RelativeLayout.LayoutParams pillarLayoutParams;
    /**
     * Target pillar height in pixels, kept as a float; the animation stops at the first whole step
     * that reaches it.
     */
    private float imageHeight;
    private boolean hasAddress;
    /**
     * sum divided by height, that is, units of value per pixel of pillar; written by both data
     * setters.
     */
    private float averageValue;
    private float value;
    /**
     * Message what codes: msgValue shows the bare value, msgHeight sets the pillar height,
     * msgLabel shows the value with unit appended.
     */
    private final int msgValue = 1;
    private final int msgHeight = 2;
    private final int msgLabel = 3;
    /**
     * Appended to the count only on the msgLabel path, which is taken when hasAddress is true.
     */
    private String unit = "人";
    private boolean showLabel;
    private String label;
    private volatile int animationId;

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs this view; the animation thread posts here so that every text and layout
     * change runs on that thread.
     */
    private Handler handler = new Handler() {


        public void handleMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 21146, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 21146, new Class[]{Message.class}, Void.TYPE);
                return;
            }
            if (msg.arg1 != animationId) {
                return;
            }
            // showLabel overrides both text paths: when it is true, the stored label is shown
            // instead of the number.
            switch (msg.what) {
                case msgValue:
                    try {
                        if (!showLabel) {
                            // msg.obj is the boxed float value, so Float's text form is shown; for
                            // example, 30 appears as "30.0".
                            countText.setText(msg.obj.toString());
                        } else {
                            countText.setText(label);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case msgHeight:

                    // msg.obj is the boxed int step count; passing the updated params back through
                    // setLayoutParams is what makes the pillar request a new layout.
                    pillarLayoutParams.height = (Integer) msg.obj;
                    pillarImage.setLayoutParams(pillarLayoutParams);
                    break;
                case msgLabel:
                    if (!showLabel) {
                        countText.setText(msg.obj.toString() + unit);
                    } else {
                        countText.setText(label);
                    }

                    break;


            }
        }
    };


    /**
     * Inflating with this as root attaches item_score's views to this layout, and the lookups
     * below find them there; the LayoutParams cast holds only if score_img's parent is a
     * RelativeLayout.
     */
    public VerticalStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.item_score, this);
        countText = (TextView) v.findViewById(R.id.score_count);
        pillarImage = (ImageView) v.findViewById(R.id.score_img);
        pillarLayoutParams = (RelativeLayout.LayoutParams) pillarImage.getLayoutParams();
        typeText = (TextView) v.findViewById(R.id.score_type);

    }


    // Grows the pillar by one pixel every 10 ms until it reaches imageHeight.
    private void startAnimation() {
        // Each call starts its own thread and ends the one before, whose messages the handler
        // drops; the views are touched only through handler messages, never from that thread.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21141, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21141, null, Void.TYPE);
        } else {
            final int id = ++animationId;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21147, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21147, null, Void.TYPE);
                        return;
                    }
                    Boolean iStopAnimation = false;
                    int Height = 0;
                    // Trace for imageHeight 50: Height runs 1..50, and each step sleeps 10 ms and
                    // posts a text message and a height message, so the pillar reaches 50 px after
                    // about 500 ms. A target of 50.4 stops at 51, and a target of 0 still runs
                    // once and leaves the pillar at 1 px.
                    while (!iStopAnimation && id == animationId) {
                        try {
                            Thread.sleep(10);
                            Height++;
                            // hasAddress is read on every step, so it decides whether the unit
                            // suffix is shown.
                            if (hasAddress) {
                                handler.sendMessage(handler.obtainMessage(msgLabel, id, 0, value));
                            } else {
                                handler.sendMessage(handler.obtainMessage(msgValue, id, 0, value));
                            }
                            handler.sendMessage(handler.obtainMessage(msgHeight, id, 0, Height));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (Height >= imageHeight) {
                            iStopAnimation = true;
                        }
                    }
                }
            }).start();
        }


    }

    public void setData(float val, float sum, int height, String type, String label, boolean showLabel) {

        if (PatchProxy.isSupport(new Object[]{new Float(val), new Float(sum), new Integer(height), type, label, new Boolean(showLabel)}, this, changeQuickRedirect, false, 21139, new Class[]{float.class, float.class, int.class, String.class, String.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Float(val), new Float(sum), new Integer(height), type, label, new Boolean(showLabel)}, this, changeQuickRedirect, false, 21139, new Class[]{float.class, float.class, int.class, String.class, String.class, boolean.class}, Void.TYPE);
        } else {
            // Resets the count to "0" and the pillar to 0 px before the new animation, and stores
            // label and showLabel for the handler; type must be non-null.
            countText.setText("0");
            pillarLayoutParams.height = 0;
            this.label = label;
            this.showLabel = showLabel;
            pillarImage.setLayoutParams(pillarLayoutParams);
            // Types longer than 4 characters are drawn at 11 sp. The other branch leaves the
            // current size as it is, so the smaller size stays once it has been set.
            if (type.length() > 4) {
                typeText.setTextSize(11);
                typeText.setText(type);
            } else {
                typeText.setText(type);
            }

            // val and sum are both capped at 9999999 before the ratio is taken, so the capped val
            // is also what the count text shows.
            if (val > 9999999) {
                val = 9999999;
            }
            if (sum > 9999999) {
                sum = 9999999;
            }
            value = val;
            averageValue = sum / height;
            // Worked example: val 30, sum 120 and height 200 give imageHeight = 30 / 120 * 200 =
            // 50 px and averageValue = 120 / 200 = 0.6. A val above sum gives a target taller than
            // height.
            imageHeight = sum == 0 ? 0 : (val / sum) * height;
            LogUtil.error("count:" + val + "total:" + sum + "hight:" + height + "AverageValue:" + averageValue + "ImgHight" + imageHeight);
            startAnimation();
        }


    }

    /**
     * Integer variant with no cap. It leaves label and showLabel alone, so they keep what the last
     * setData stored, or false and null if setData was never called.
     */
    public void setIntData(int val, int sum, int height, String type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(val), new Integer(sum), new Integer(height), type}, this, changeQuickRedirect, false, 21140, new Class[]{int.class, int.class, int.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(val), new Integer(sum), new Integer(height), type}, this, changeQuickRedirect, false, 21140, new Class[]{int.class, int.class, int.class, String.class}, Void.TYPE);
        } else {
            countText.setText("0");
            pillarLayoutParams.height = 0;
            pillarImage.setLayoutParams(pillarLayoutParams);
            if (type.length() > 4) {
                typeText.setTextSize(11);
                typeText.setText(type);
            } else {
                typeText.setText(type);
            }
            value = val;
            // The casts to float keep the fraction: val 1, sum 3 and height 90 give 30 px, where
            // integer division would give 0.
            averageValue = (float) sum / height;
            imageHeight = sum == 0 ? 0 : ((float) val / (float) sum) * height;
            startAnimation();
        }


    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }


    /**
     * Colours both the count text and the type text; the pillar is coloured separately through its
     * background drawable.
     */
    public void setTextColor(int color) {

        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 21136, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 21136, new Class[]{int.class}, Void.TYPE);
        } else {
            countText.setTextColor(color);
            typeText.setTextColor(color);
            invalidate();
        }
    }

    public void setTopTextSize(float size) {
        if (PatchProxy.isSupport(new Object[]{new Float(size)}, this, changeQuickRedirect, false, 21137, new Class[]{float.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Float(size)}, this, changeQuickRedirect, false, 21137, new Class[]{float.class}, Void.TYPE);
        } else {
            countText.setTextSize(size);
            invalidate();
        }
    }

    public void setTopTextColor(String colorString) {
        if (PatchProxy.isSupport(new Object[]{colorString}, this, changeQuickRedirect, false, 21144, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{colorString}, this, changeQuickRedirect, false, 21144, new Class[]{String.class}, Void.TYPE);
        } else {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for strings it cannot parse.
            int color = Color.parseColor(colorString);
            countText.setTextColor(color);
        }

    }

    /**
     * The argument goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE.
     */
    public void setIsScoreType(int visiable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visiable)}, this, changeQuickRedirect, false, 21138, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(visiable)}, this, changeQuickRedirect, false, 21138, new Class[]{int.class}, Void.TYPE);
        } else {
            typeText.setVisibility(visiable);
            invalidate();
        }
    }

    public void setDrwableBackground(int colorId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(colorId)}, this, changeQuickRedirect, false, 21143, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(colorId)}, this, changeQuickRedirect, false, 21143, new Class[]{int.class}, Void.TYPE);
        } else {
            // The int is handed directly to setColor, so it is read as an ARGB colour value; the
            // pillar background must be a GradientDrawable, or this cast throws
            // ClassCastException.
            GradientDrawable drawable = (GradientDrawable) pillarImage.getBackground();
            drawable.setColor(colorId);
        }
    }

    public void setDrwableBackground(String colorString) {
        if (PatchProxy.isSupport(new Object[]{colorString}, this, changeQuickRedirect, false, 21142, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{colorString}, this, changeQuickRedirect, false, 21142, new Class[]{String.class}, Void.TYPE);
        } else {
            // Same as the int overload once the string has been parsed.
            int color = Color.parseColor(colorString);
            GradientDrawable drawable = (GradientDrawable) pillarImage.getBackground();
            drawable.setColor(color);
        }
    }

    public void setPillarColor(String colorString) {
        if (PatchProxy.isSupport(new Object[]{colorString}, this, changeQuickRedirect, false, 21145, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{colorString}, this, changeQuickRedirect, false, 21145, new Class[]{String.class}, Void.TYPE);
        } else {
            // Same steps as setDrwableBackground(String).
            int color = Color.parseColor(colorString);
            GradientDrawable drawable = (GradientDrawable) pillarImage.getBackground();
            drawable.setColor(color);
        }

    }

    public void setHasAdress(boolean hasAddress) {
        // Read by the animation thread on each step: true routes the text through msgLabel with
        // the unit, false through msgValue.
        this.hasAddress = hasAddress;
    }


}
