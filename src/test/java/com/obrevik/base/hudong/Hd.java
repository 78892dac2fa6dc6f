package com.obrevik.base.hudong;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.obrevik.base.Phone;
import com.obrevik.base.R;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What a user does on the interaction and homework screens, in a few words. */
public final class Hd {
    private Hd() {
    }

    /** Logs in and opens the 家校互动 tab of the main screen. */
    public static Phone hudong() {
        // The screens of an earlier test stay subscribed to the app-wide EventBus (a static): drop them.
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Phone phone = new Phone().loginAsStaff();
        ((ViewGroup) phone.view(R.id.tab)).getChildAt(1).performClick();
        return phone.settle();
    }

    /** Taps tab i of the screen's TabLayout. */
    public static void tab(Phone phone, int i) {
        ((TabLayout) phone.view(R.id.layout_tab)).getTabAt(i).select();
        frame(phone.settle());
    }

    /** Lets scrolls and drawers started by a tap run to their end (they move on draw, which Robolectric never does). */
    public static Phone frame(Phone phone) {
        for (int pass = 0; pass < 2; pass++) {
            computeScroll(phone.current().getWindow().getDecorView());
        }
        return phone.settle();
    }

    private static void computeScroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) computeScroll(((ViewGroup) v).getChildAt(i));
        }
    }

    /** The text of a view inside row pos of a list. */
    public static String text(Phone phone, int listId, int pos, int id) {
        return ((TextView) Phone.find(phone.row(listId, pos), id)).getText().toString();
    }

    /** The texts of a view in every row of a list. */
    public static List<String> texts(Phone phone, int listId, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < phone.rows(listId); i++) out.add(text(phone, listId, i, id));
        return out;
    }

    /** The nested replies (回复) shown under reply pos of the detail's reply list. */
    public static RecyclerView subReplies(Phone phone, int pos) {
        return (RecyclerView) Phone.find(phone.row(R.id.rv_reply, pos), R.id.rv_list);
    }

    /** Presses 确定 on the latest confirm dialog. */
    public static void confirm(Phone phone) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        phone.settle();
    }

    /** Types into the input popup (reply box) and presses 确定. */
    public static void input(Phone phone, String text) {
        phone.type(R.id.ev_content, text).click(R.id.tv_ok);
    }

    /** Types a keyword in the search box and presses the keyboard's search key. */
    public static void search(Phone phone, String key) {
        EditText box = phone.view(R.id.et_search);
        box.setText(key);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        phone.settle();
    }

    /** In an open PopSelectType, ticks the rows and presses its 确定. */
    public static void tick(Phone phone, int... rows) {
        for (int row : rows) phone.clickRow(R.id.rv_list, row, 0);
        phone.click(R.id.tv_right);
    }

    /** Taps the add tile of a media grid and chooses new local files in the picture selector. */
    public static void pick(Phone phone, int gridId, String mime, String... names) throws IOException {
        // The selector ignores an opening within 0.8 s (wall clock) of the last one; a user is slower than a test.
        try {
            java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        phone.clickRow(gridId, phone.rows(gridId) - 1, 0);
        Activity picker = phone.current();
        assertTrue(picker.getClass().getName().startsWith("com.luck.picture.lib"));
        List<LocalMedia> chosen = new ArrayList<>();
        for (String name : names) {
            File file = new File(picker.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(name.getBytes());
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setAndroidQToPath(file.getPath());
            media.setMimeType(mime);
            chosen.add(media);
        }
        picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        picker.finish();
        phone.settle();
    }

    /** The newest row of a backend table. */
    public static JsonObject last(String table) {
        List<JsonObject> rows = Phone.backend().store().all(table);
        return rows.get(rows.size() - 1);
    }

    /** What the backend serves at an uploaded file's URL. */
    public static String download(String url) throws IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes());
        }
    }

    /** Presses row pos of a list long and lets go (reply rows offer to delete on a long press). */
    public static void longPress(Phone phone, int listId, int pos) {
        View row = phone.row(listId, pos);
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        phone.settle();
    }

    /** Whether a view with this id shows (on the screen or a popup over it). */
    public static boolean showing(Phone phone, int id) {
        try {
            phone.view(id);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }
}
