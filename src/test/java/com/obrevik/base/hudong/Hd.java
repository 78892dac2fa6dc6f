package com.obrevik.base.hudong;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obrevik.base.Phone;
import com.obrevik.base.R;

import java.io.IOException;
import java.util.List;

/** What a user does on the interaction and homework screens, in a few words. */
public final class Hd {
    private Hd() {
    }

    /** Logs in and opens the 家校互动 tab of the main screen. */
    public static Phone hudong() {
        return new Phone().loginAsStaff().tab(R.id.tab, 1);
    }

    /** The nested replies (回复) shown under reply pos of the detail's reply list. */
    public static RecyclerView subReplies(Phone phone, int pos) {
        return (RecyclerView) Phone.find(phone.row(R.id.rv_reply, pos), R.id.rv_list);
    }

    /** In an open PopSelectType, ticks the rows and presses its 确定. */
    public static void tick(Phone phone, int... rows) {
        for (int row : rows) phone.clickRow(R.id.rv_list, row, 0);
        phone.click(R.id.tv_right);
    }

    /** The newest row of a backend table. */
    public static JsonObject last(String table) {
        List<JsonObject> rows = Phone.store().all(table);
        return rows.get(rows.size() - 1);
    }

    /** What the backend serves at an uploaded file's URL. */
    public static String download(String url) throws IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes());
        }
    }
}
