/*
 * An AdapterView that holds one child at a time: the adapter's view for the current index, sized
 * to fill it, with a GestureDetector turning touches into taps, drags and page flings. A start
 * method creates a pending signature, centred when it has a picture. While it is pending, scrolls
 * move it and flings are ignored. signSeal then moves it into the placed list and reports it to
 * the listener given to the start method. Placed signatures and their advice texts live in two
 * parallel lists. Only those for the current page are drawn over the page child, and the pending
 * one is drawn on top with a red frame.
 */
package com.artifex.mupdf.viewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.artifex.mupdf.viewer.mode.Signature;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the document one page at a time (a fling turns the page) and places signatures on it: a
 * seal, a handwritten picture or a typed advice is dragged to its place and then fixed (signSeal);
 * the placed ones are drawn on their pages and can be removed again.
 */
public class ReaderView extends AdapterView<Adapter> {

    /**
     * Told about the signatures placed in the reader.
     */
    public interface StatusListener {

        void onRemoved();

        void onSignResult(Signature signature);

        void onFrameSingleTap(String adviceText);
    }

    public interface ViewMapper {

        void applyToView(View view);
    }

    private Adapter adapter;
    /**
     * Index of the page shown; it changes only through setAdapter, which resets it to 0, and
     * setDisplayedViewIndex, which setSelection also uses.
     */
    private int current;
    private View currentView;
    private StatusListener statusListener;
    /**
     * The signature being placed, or null; while it is set, scrolls drag it and flings leave the
     * page alone.
     */
    private Signature curSignature;
    /**
     * Text of the advice being placed, or null for seals and pictures; signSeal stores it at the
     * same index as the signature.
     */
    private String adviceText;
    /**
     * placed and placedAdvices are parallel, so entry i of one belongs to entry i of the other;
     * every add and remove must touch both.
     */
    private final List<Signature> placed = new ArrayList<>();
    private final List<String> placedAdvices = new ArrayList<>();
    /**
     * Index into placed of the advice last reported through onFrameSingleTap, or -1; removePlaced
     * keeps it pointing at the same entry.
     */
    private int tappedAdvice = -1;
    private final GestureDetector gestureDetector;
    private final Paint framePaint = new Paint();

    public ReaderView(Context context) {
        super(context);
        setWillNotDraw(false);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.RED);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouchEvent return true, so this view receives
                // the rest of the gesture and scrolls and flings can be detected.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (curSignature != null) {
                    // distanceX is the previous position minus the current one, so subtracting it
                    // moves the signature with the finger: a 10 px drag to the right gives
                    // distanceX -10 and startX grows by 10.
                    curSignature.setStartX((int) (curSignature.getStartX() - distanceX));
                    curSignature.setStartY((int) (curSignature.getStartY() - distanceY));
                    invalidate();
                } else {
                    onDocMotion();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only a mostly horizontal fling turns the page. A leftward fling (negative
                // velocity) goes forward. An index past either end is dropped by
                // setDisplayedViewIndex.
                if (curSignature == null && Math.abs(velocityX) > Math.abs(velocityY)) {
                    setDisplayedViewIndex(velocityX < 0 ? current + 1 : current - 1);
                }
                return true;
            }
        });
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        current = 0;
        showCurrent();
    }

    @Override
    public View getSelectedView() {
        return currentView;
    }

    @Override
    public void setSelection(int position) {
        setDisplayedViewIndex(position);
    }

    public int getDisplayedViewIndex() {
        return current;
    }

    public void setDisplayedViewIndex(int index) {
        // Flinging back on the first page asks for -1, and forward on the last page asks for the
        // count; both are ignored, so the page and onMoveToChild stay untouched.
        if (adapter == null || index < 0 || index >= adapter.getCount()) {
            return;
        }
        current = index;
        showCurrent();
        onMoveToChild(index);
    }

    private void showCurrent() {
        // The old page view is discarded and the adapter is asked with a null convertView, so it
        // gets no view to reuse and builds a fresh one.
        removeAllViewsInLayout();
        currentView = null;
        if (adapter != null && adapter.getCount() > 0) {
            currentView = adapter.getView(current, null, this);
            addViewInLayout(currentView, 0, generateDefaultLayoutParams(), true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (currentView != null) {
            // The child is measured and placed at exactly this view's size, so page coordinates
            // and signature coordinates share the same origin.
            currentView.measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
            currentView.layout(0, 0, right - left, bottom - top);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first; the AdapterView default runs only when the detector
        // does not consume it.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void applyToChildren(ViewMapper mapper) {
        // Only the current page view is ever a child, so the mapper runs on at most one view.
        for (int i = 0; i < getChildCount(); i++) {
            mapper.applyToView(getChildAt(i));
        }
    }

    /**
     * Hooks left empty for subclasses: onMoveToChild after setDisplayedViewIndex changes the page,
     * onDocMotion on a scroll with nothing being placed, and onTapMainDocArea on a tap that hits
     * no advice.
     */
    protected void onMoveToChild(int i) {
    }

    protected void onDocMotion() {
    }

    protected void onTapMainDocArea() {
    }

    private static Rect frameOf(Signature signature) {
        // Frame in view coordinates; for example, a start of (100, 200) with a scaled size of 300
        // by 150 gives (100, 200)-(400, 350).
        return new Rect(signature.getStartX(), signature.getStartY(),
                signature.getStartX() + signature.getScaleWidth(), signature.getStartY() + signature.getScaleHeight());
    }

    private void onTap(float x, float y) {
        // Searching newest first lets the entry drawn last, and so on top, win where frames
        // overlap. Entries added by initSignature have null advice text, so a tap on them falls
        // through to onTapMainDocArea.
        for (int i = placed.size() - 1; i >= 0; i--) {
            Signature signature = placed.get(i);
            if (signature.getPage() == current && signature.getBitmap() != null
                    && frameOf(signature).contains((int) x, (int) y) && placedAdvices.get(i) != null) {
                tappedAdvice = i;
                if (statusListener != null) {
                    statusListener.onFrameSingleTap(placedAdvices.get(i));
                }
                return;
            }
        }
        onTapMainDocArea();
    }

    private void startPlacing(Signature signature, String advice, StatusListener listener) {
        statusListener = listener;
        adviceText = advice;
        if (signature.getBmScale() == 0) {
            signature.setBmScale(1f);
        }
        if (signature.getBitmap() != null) {
            // Centres the picture using the reader's current size; for example, width 1080 and
            // scaled width 400 give startX 340.
            signature.setStartX((getWidth() - signature.getScaleWidth()) / 2);
            signature.setStartY((getHeight() - signature.getScaleHeight()) / 2);
        }
        curSignature = signature;
        invalidate();
    }

    public void startSignEnterPriseSeal(Bitmap bitmap, StatusListener listener) {
        startPlacing(new Signature(Signature.TYPE_BITMAP, current, null, bitmap, 1f, 0, 0), null, listener);
    }

    public void startPersonalSeal(Bitmap bitmap, StatusListener listener) {
        startPlacing(new Signature(Signature.TYPE_BITMAP, current, null, bitmap, 1f, 0, 0), null, listener);
    }

    public void startWriteAdvice(String url, StatusListener listener) {
        // A URL signature has no picture, so it keeps its (0, 0) start, only its frame is drawn
        // while placing, and isDataOutOfPage reports false for it.
        startPlacing(new Signature(Signature.TYPE_URL, current, url, null, 1f, 0, 0), null, listener);
    }

    public void startInputAdvice(String advice, StatusListener listener) {
        // The advice text is passed along so signSeal stores it and a later tap on the placed
        // picture can report it.
        startPlacing(new Signature(Signature.TYPE_BITMAP, current, null, adviceBitmap(advice), 1f, 0, 0), advice,
                listener);
    }

    /**
     * The advice text drawn on a transparent picture, wrapped at half the reader's width.
     */
    private Bitmap adviceBitmap(String advice) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(36);
        // For example, a 1080 px wide reader wraps at 540 px; a reader not yet laid out (width 0)
        // still gets 200 px.
        int width = Math.max(getWidth() / 2, 200);
        StaticLayout layout = new StaticLayout(advice, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        // The height is kept at least 1, because createBitmap rejects a zero height.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(layout.getHeight(), 1), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }

    public Signature getCurSignture() {
        return curSignature;
    }

    public boolean isDataOutOfPage() {
        return curSignature != null && isDataOutOfPage(curSignature);
    }

    /**
     * Whether the signature's picture reaches beyond the page.
     */
    public boolean isDataOutOfPage(Signature signature) {
        if (signature.getBitmap() == null) {
            return false;
        }
        // Rect.contains is true only when the frame lies wholly inside the view, so a frame
        // starting at x = -10 counts as out of page.
        return !new Rect(0, 0, getWidth(), getHeight()).contains(frameOf(signature));
    }

    /**
     * Fixes the signature being placed where it is.
     */
    public void signSeal() {
        if (curSignature == null) {
            return;
        }
        Signature signature = curSignature;
        // The pending signature is cleared before the listener runs, so a listener that starts
        // another signature in onSignResult is not undone here.
        curSignature = null;
        placed.add(signature);
        placedAdvices.add(adviceText);
        invalidate();
        if (statusListener != null) {
            statusListener.onSignResult(signature);
        }
    }

    /**
     * Fixes the advice being placed; the listener adds it to signatures.
     */
    public void signSeal(List<Signature> signatures) {
        signSeal();
    }

    public void initSignature(Signature signature) {
        // Entries added here get no advice text, so taps never report them; a signature already
        // placed (by equals) is not added twice.
        if (signature != null && !placed.contains(signature)) {
            placed.add(signature);
            placedAdvices.add(null);
        }
        invalidate();
    }

    public void initSignature(List<Signature> signatures) {
        for (Signature signature : signatures) {
            initSignature(signature);
        }
    }

    public void removeSignture(Signature signature) {
        // This works for placed and pending signatures alike; onRemoved is called even when the
        // signature was found in neither.
        int index = placed.indexOf(signature);
        if (index >= 0) {
            removePlaced(index);
        }
        if (signature == curSignature) {
            curSignature = null;
        }
        invalidate();
        if (statusListener != null) {
            statusListener.onRemoved();
        }
    }

    /**
     * Takes the newest advice off the page and out of signatures.
     */
    public void revocationLastSignature(List<Signature> signatures) {
        if (signatures == null || signatures.isEmpty()) {
            return;
        }
        // The last element is taken out of the caller's list, which may not be the newest entry in
        // placed; it is removed here only if placed holds it.
        Signature last = signatures.remove(signatures.size() - 1);
        int index = placed.indexOf(last);
        if (index >= 0) {
            removePlaced(index);
        }
        invalidate();
    }

    private void removePlaced(int index) {
        placed.remove(index);
        placedAdvices.remove(index);
        // For example, with the tapped advice at 3, removing index 1 moves it to 2, and removing
        // index 3 clears it.
        if (tappedAdvice == index) {
            tappedAdvice = -1;
        } else if (tappedAdvice > index) {
            tappedAdvice--;
        }
    }

    /**
     * Replaces the text of the advice last tapped.
     */
    public void updateAdviceStr(String advice) {
        if (tappedAdvice < 0 || tappedAdvice >= placed.size()) {
            return;
        }
        // The text is redrawn at the reader's current width, and the start corner of the advice
        // stays where it was.
        placed.get(tappedAdvice).setPic(adviceBitmap(advice));
        placedAdvices.set(tappedAdvice, advice);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so signatures appear over the page, and the pending one is
        // drawn last, above the placed ones.
        super.dispatchDraw(canvas);
        for (Signature signature : placed) {
            if (signature.getPage() == current) {
                drawSignature(canvas, signature);
            }
        }
        if (curSignature != null) {
            drawSignature(canvas, curSignature);
            canvas.drawRect(frameOf(curSignature), framePaint);
        }
    }

    private static void drawSignature(Canvas canvas, Signature signature) {
        Bitmap bitmap = signature.getBitmap();
        if (bitmap != null) {
            // A null source rectangle scales the whole picture into the frame.
            canvas.drawBitmap(bitmap, null, frameOf(signature), null);
        }
    }
}
