package com.valsario.jianyitong.ui.contract;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.R;

import java.io.File;
import java.util.ArrayList;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

// A user's steps on the contract forms: taps (ButterKnife takes one per turn of the main loop), a choice in a
// bottom list, and a photo from the album for the attachment grid (the album hands its paths back by broadcast).
public final class FormSteps {
    private FormSteps() {
    }

    public static void tap(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void tapText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        tap(found.get(0));
    }

    public static void choose(String item) {
        Dialog list = ShadowDialog.getLatestDialog();
        tapText(list, item);
        tap(list.findViewById(R.id.okBtn));
    }

    /** Taps the day in the given row (0 = first) of the shown date dialog's month, then its 确定. */
    public static void pickDay(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        View month = ((android.view.ViewGroup) dialog.findViewById(R.id.calendarView)).getChildAt(0);
        month.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(month.getWidth(), month.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888))); // a frame on screen, which sizes the day cells
        float x = month.getWidth() / 14f, y = month.getHeight() / 12f * (2 * row + 1);
        long now = android.os.SystemClock.uptimeMillis();
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, x, y, 0));
        tap(dialog.findViewById(R.id.tv_affirm));
    }

    public static void attachPhoto(Activity form, View grid, File photo) throws Exception {
        photo.createNewFile();
        RecyclerView tiles = findRecycler(grid);
        tap(tiles.findViewHolderForAdapterPosition(tiles.getAdapter().getItemCount() - 1).itemView);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.photo_album));
        Intent album = shadowOf(form).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        form.sendBroadcast(new Intent(album.getStringExtra("Broadcast_action")).setPackage(form.getPackageName())
                .putExtra("KEY_PHOTO_DATA", picked));
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
