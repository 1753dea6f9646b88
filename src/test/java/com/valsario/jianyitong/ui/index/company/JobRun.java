package com.valsario.jianyitong.ui.index.company;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.ablum.PhotoAblumActivity;
import com.valsario.jianyitong.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

// Steps the job tests share: a stored login with the company privileges that a login fetches, following the
// screens the app starts, list rows laid out as a user sees them, a user's taps, picks in dialogs and wheels,
// a photo from the album, the last toast's words.
public final class JobRun {
    private JobRun() {
    }

    /** Stores a login of this user ({"userId":..}) with these company privileges, as NewLoginActivity does. */
    public static void login(String user, String... privileges) {
        BackendRule.storeLogin("{\"code\":1,\"user\":" + user + "}",
                "{\"code\":1,\"data\":" + new Gson().toJson(Arrays.asList(privileges)) + "}");
    }

    /**
     * A phone with a mounted card, its pictures folder on that card, and camera and storage allowed. Each
     * test has a card of its own, so the file provider forgets the folders it mapped for an earlier test.
     */
    public static void cameraReady() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    /** The phone's media store holds one picture of this name, which the app may read; returns its path. */
    public static String albumPhoto(String name) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues media = new ContentValues();
        media.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        media.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        try (Cursor row = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            return row.getString(0);
        }
    }

    /** In the open in-app album, ticks its one picture (albumPhoto) and confirms, as a user picks it. */
    public static void pickFromAlbum(PhotoAblumActivity album) throws Exception {
        GridView photos = album.findViewById(R.id.gridView);
        BackendRule.await(() -> photos.getChildCount() == 1);
        ((CheckBox) photos.getChildAt(0).findViewById(R.id.checkBox)).setChecked(true);
        tap(album.findViewById(R.id.right_view));
    }

    /** The phone's camera: answers the capture the screen asked for with a small photo in the file it named. */
    public static void takePhoto(Activity screen) throws Exception {
        BackendRule.await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.intent.getAction())) throw new AssertionError("no capture asked for");
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the main screen of the stored login and taps this cell of its home grid; returns the module opened. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openFromHomeGrid(String cell) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = main.findViewById(R.id.homeViewPager);
        for (int p = 0; p < pages.getAdapter().getCount(); p++) {
            pages.setCurrentItem(p, false);
            idle();
            View name = withText(pages, cell);
            if (name != null) {
                ((View) name.getParent()).performClick();
                BackendRule.await(() -> shadowOf(main).peekNextStartedActivity() != null);
                for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                    if (next.getComponent() != null) {
                        return start((Class<T>) Class.forName(next.getComponent().getClassName()), next);
                    }
                }
            }
        }
        throw new AssertionError("no cell " + cell);
    }

    /** Opens the screen that `from` started last (for a result or not), as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws Exception {
        ShadowActivity shadow = shadowOf(from);
        ShadowActivity.IntentForResult forResult = shadow.peekNextStartedActivityForResult();
        Intent intent = forResult != null ? shadow.getNextStartedActivityForResult().intent : shadow.getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen was started");
        return (T) start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** The intent of the screen of this kind that `from` started, passing over the others it started before. */
    public static Intent started(Activity from, Class<?> screen) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) return next;
        }
        throw new AssertionError("not started: " + screen);
    }

    /** Hands a finished screen's result back to the screen that asked for it. */
    public static void returnResult(Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** The row at this position, once the list has laid out what arrived. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        try {
            BackendRule.await(() -> {
                if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) return false;
                list.scrollToPosition(position);
                return list.findViewHolderForAdapterPosition(position) != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("list " + list.getWidth() + "x" + list.getHeight() + " shown=" + list.isShown()
                    + " items=" + (list.getAdapter() == null ? -1 : list.getAdapter().getItemCount()) + " children=" + list.getChildCount());
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first fragment of this class anywhere in the screen's fragments, nested ones included. */
    public static <F extends Fragment> F fragment(FragmentActivity screen, Class<F> type) {
        F found = find(screen.getSupportFragmentManager().getFragments(), type);
        if (found == null) throw new AssertionError("no " + type.getSimpleName());
        return found;
    }

    private static <F extends Fragment> F find(List<Fragment> fragments, Class<F> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            F inner = find(fragment.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Taps the view showing these words in the dialog on top, as a user taps 确定 in a picker. */
    public static void tapInDialog(String words) {
        View view = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), words);
        if (view == null) throw new AssertionError("no " + words + " in the dialog");
        view.performClick();
        idle();
    }

    public static View withText(View view, String words) {
        if (view instanceof TextView && words.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), words);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap between two frames (ButterKnife takes one tap a frame). */
    public static void tap(View view) {
        idle();
        view.performClick();
        idle();
    }

    /** The newest dialog of this kind on screen, waited for: reloads can show loading dialogs over it. */
    public static Dialog showing(Class<? extends Dialog> type) throws InterruptedException {
        BackendRule.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> type.isInstance(d) && d.isShowing()));
        return ShadowDialog.getShownDialogs().stream().filter(d -> type.isInstance(d) && d.isShowing()).reduce((a, b) -> b).get();
    }

    /** Picks this item in the bottom list on top, then its 确定. */
    public static void choose(String item) {
        Dialog list = ShadowDialog.getLatestDialog();
        tapInDialog(item);
        tap(list.findViewById(R.id.okBtn));
    }

    /** Taps the day in the given row (0 = first) of the shown date dialog's month, then its 确定. */
    public static void pickDay(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle();
        View month = ((ViewGroup) dialog.findViewById(R.id.calendarView)).getChildAt(0);
        month.draw(new android.graphics.Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888))); // a frame on screen, which sizes the day cells
        float x = month.getWidth() / 14f, y = month.getHeight() / 12f * (2 * row + 1);
        long now = android.os.SystemClock.uptimeMillis();
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, x, y, 0));
        tap(dialog.findViewById(R.id.tv_affirm));
    }

    /** Turns the n-th shown wheel of the dialog on top one step on, as a flick does, frame by frame. */
    public static void turnWheel(int n) {
        idle();
        NumberPicker wheel = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).get(n);
        int before = wheel.getValue();
        wheel.getAccessibilityNodeProvider().performAction(View.NO_ID, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null);
        while (wheel.getValue() == before) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            wheel.computeScroll();
        }
    }

    /** The views of this type shown under root (none inside a hidden group), in layout order. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return found;
        if (type.isInstance(root)) found.add(type.cast(root));
        else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** Adds a photo to the form's attachment grid from the album, which hands its paths back by broadcast. */
    public static void attachPhoto(Activity form, View grid, File photo) throws Exception {
        photo.createNewFile();
        RecyclerView tiles = views(grid, RecyclerView.class).get(0);
        tap(tiles.findViewHolderForAdapterPosition(tiles.getAdapter().getItemCount() - 1).itemView);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.photo_album));
        Intent album = shadowOf(form).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        form.sendBroadcast(new Intent(album.getStringExtra("Broadcast_action")).setPackage(form.getPackageName())
                .putExtra("KEY_PHOTO_DATA", picked));
        idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The words of the last toast, plain or in the app's icon toast. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() != null && toast.getView().findViewById(R.id.toast_message) != null) {
            return text(toast.getView(), R.id.toast_message);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether any toast so far said these words. */
    public static boolean toasted(String words) {
        if (ShadowToast.showedToast(words)) return true;
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            View message = toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_message);
            if (message != null && words.contentEquals(((TextView) message).getText())) return true;
        }
        return false;
    }

    /** Runs a refresh layout's frames until its header and footer are back at rest, as a pull that has ended. */
    public static void settle(SmartRefreshLayout pull) throws InterruptedException {
        BackendRule.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return pull.getState() == RefreshState.None;
        });
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
