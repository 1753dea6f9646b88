/*
 * TextView that records its measured width after each measure pass and can change the scroll
 * geometry of the platform's private marquee through reflection, so the gap between repeats of the
 * text equals that width. updateMarquee finds TextView's nested Marquee class by name and reads
 * the marquee object held by this view. It rewrites four float fields in that object. findField is
 * the lookup helper, and any reflection failure is printed and ignored, leaving the marquee as it
 * was.
 */
package com.valsario.jianyitong.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

@SuppressLint("AppCompatCustomView")
public class MarqueeTextView extends TextView {

    /**
     * Stays false until the first onMeasure; updateMarquee does nothing before then.
     */
    private boolean mMeasured;
    private long mLastScrollTime;
    private float mMeasuredWidth;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mMeasuredWidth = getMeasuredWidth();
        mMeasured = true;
    }

    @Override
    public void invalidate()
    {
        super.invalidate();
    }

    /**
     * getDeclaredField sees only fields declared by that exact class, not inherited ones. Returns
     * null for a null type or empty name, for a missing field (exception printed), or for a
     * non-public field when forceAccess is false.
     */
    public Field findField(Class<?> type, String name, boolean forceAccess) {
        if (type != null && !TextUtils.isEmpty(name))
        {
            try
            {
                Field field = type.getDeclaredField(name);

                if (!isPublicMember(field))
                {
                    if (!forceAccess) return null;
                    field.setAccessible(true);
                }

                return field;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        return null;
    }

    private boolean isPublicMember(Member mem)
    {
        // Synthetic fields never count as public, so they need forceAccess.
        return mem != null && Modifier.isPublic(mem.getModifiers()) && !mem.isSynthetic();
    }

    private void updateMarquee()
    {
        if (!mMeasured) return;
        // Calls less than 1000 ms apart are dropped, e.g. after an update at t=1000 a call at 1500
        // returns and one at 2000 proceeds. The timestamp is set only once a marquee object is
        // found.
        if (System.currentTimeMillis() - mLastScrollTime < 1000) return; //throttle

        try
        {
            Class<?> marqueeClass = null;

            // Matches by simple name only; if several classes matched, the last one would win.
            for (Class<?> c : TextView.class.getDeclaredClasses())
            {
                if ("Marquee".equals(c.getSimpleName()))
                    marqueeClass = c;
            }

            //if marquee class isn't found, the internals no longer match this hackery
            if (marqueeClass == null) return;

            Field mGhostStart = findField(marqueeClass, "mGhostStart", true);

            //bail fast
            if (mGhostStart == null) return;

            // Text area width without compound paddings; if getLayout() returned null the
            // exception would be caught below.
            int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
            float lineWidth = getLayout().getLineWidth(0);
            float gap = mMeasuredWidth;

            // Example: lineWidth 500, width 200, gap 200 gives ghostStart 500, maxScroll 700,
            // ghostOffset 700, maxFadeScroll 1500.
            float newGhostStart = lineWidth - width + gap;
            float newMaxScroll = newGhostStart + width;
            float newGhostOffset = lineWidth + gap;
            float newMaxFadeScroll = newGhostStart + lineWidth + lineWidth;

            Field mMarqueeField = findField(TextView.class, "mMarquee", true);

            if (mMarqueeField != null)
            {
                // The marquee instance belonging to this TextView; it is null when no marquee
                // exists.
                Object mMarquee = mMarqueeField.get(this);

                if (mMarquee != null)
                {
                    mLastScrollTime = System.currentTimeMillis();

                    // The field holds a primitive float, so get returns a boxed Float that the
                    // cast unboxes.
                    float oldGhostStart = (float) mGhostStart.get(mMarquee);

                    // Fields are written only when the ghost start changes, and only after all
                    // four are found, so they are never left partly updated.
                    if (oldGhostStart != newGhostStart)
                    {
                        Field mMaxScroll = findField(marqueeClass, "mMaxScroll", true);
                        Field mGhostOffset = findField(marqueeClass, "mGhostOffset", true);
                        Field mMaxFadeScroll = findField(marqueeClass, "mMaxFadeScroll", true);

                        if (mMaxScroll != null && mGhostOffset != null && mMaxFadeScroll != null)
                        {
                            mGhostStart.set(mMarquee, newGhostStart);
                            mMaxScroll.set(mMarquee, newMaxScroll);
                            mGhostOffset.set(mMarquee, newGhostOffset);
                            mMaxFadeScroll.set(mMarquee, newMaxFadeScroll);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
