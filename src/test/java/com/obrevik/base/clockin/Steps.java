package com.obrevik.base.clockin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obrevik.base.Phone;
import com.obrevik.base.R;
import com.obrevik.base.activity.ClocinListActivity;

import org.robolectric.shadows.ShadowDialog;

import backend.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** User steps shared by the clock-in tests. */
final class Steps {

    /** Logs in and opens 家校互动 → 打卡. */
    static Phone openClockins() {
        return openClockins(new Phone());
    }

    static Phone openClockins(Phone phone) {
        phone.loginAsStaff();
        ((ViewGroup) phone.view(R.id.tab)).getChildAt(1).performClick();
        phone.settle().click(R.id.tv_daka).current(ClocinListActivity.class);
        return phone;
    }

    /** The text of a view inside a row of a list. */
    static String rowText(Phone phone, int listId, int pos, int id) {
        return ((TextView) Phone.find(phone.row(listId, pos), id)).getText().toString();
    }

    /** Presses the positive button of the dialog shown. */
    static void confirm(Phone phone) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.settle();
    }

    /** A field of a row the backend stand-in holds. */
    static String stored(String table, String id, String key) {
        return Store.s(Phone.backend().store().get(table, id), key);
    }

    /** yyyy-MM-dd of today + days. */
    static String day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Taps a date field and picks today + days in the date picker. */
    static void pickDate(Phone phone, int id, int days) {
        phone.click(id);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), pickers);
        String[] ymd = day(days).split("-");
        for (int i = 0; i < 3; i++) pickers.get(i).setValue(Integer.parseInt(ymd[i]));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.settle();
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Taps a day (day of the shown month) in a month calendar. */
    static void tapDay(Phone phone, int calendarId, int day) {
        List<TextView> cells = new ArrayList<>();
        cells(phone.view(calendarId), String.valueOf(day), cells);
        cells.get(0).performClick();
        phone.settle();
    }

    private static void cells(View v, String text, List<TextView> out) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.hasOnClickListeners()) out.add((TextView) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) cells(((ViewGroup) v).getChildAt(i), text, out);
    }

    /** Taps the picture view and chooses one picture in the picker (the library's result intent). */
    static void choosePicture(Phone phone, int id) throws IOException {
        phone.click(id);
        Activity picker = phone.current();
        File file = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setAndroidQToPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setMimeType("image/png");
        List<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        picker.finish();
        phone.settle();
    }

    private Steps() {
    }
}
