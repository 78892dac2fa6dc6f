package com.obrevik.base.clockin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrevik.base.Phone;
import com.obrevik.base.R;
import com.obrevik.base.activity.ClocinListActivity;

import backend.Store;

import java.util.ArrayList;
import java.util.List;

/** User steps shared by the clock-in tests. */
final class Steps {

    /** Logs in and opens 家校互动 → 打卡. */
    static Phone openClockins() {
        return openClockins(new Phone());
    }

    static Phone openClockins(Phone phone) {
        phone.loginAsStaff().tab(R.id.tab, 1).click(R.id.tv_daka).current(ClocinListActivity.class);
        return phone;
    }

    /** A field of a row the backend stand-in holds. */
    static String stored(String table, String id, String key) {
        return Store.s(Phone.store().get(table, id), key);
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

    private Steps() {
    }
}
