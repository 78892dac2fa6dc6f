// Part of the backend stand-in: replaces the school's backend for live lessons (ZHIBO_LIST, api.md §3).
package backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static backend.Backend.ok;
import static backend.Store.s;

final class LiveApi {

    static void register(Backend b) {
        b.on("move_api/LiveList", LiveApi::lives);
    }

    /** ZHIBO_LIST: {list: [Zhibo.Infor]} of the user's school, latest start first, paged by page/limit. */
    static JsonObject lives(Backend.Req r) {
        JsonObject me = r.user();
        List<JsonObject> rows = r.db.where("lives", "school_id", s(me, "school_id"));
        rows.sort(Comparator.comparing((JsonObject l) -> s(l, "sta_time")).reversed());
        return ok(Backend.wrap(Backend.arr(Backend.slice(rows, r), l -> Backend.pick(l, "id", "list_image", "title", "sta_time", "msg"))));
    }
}
