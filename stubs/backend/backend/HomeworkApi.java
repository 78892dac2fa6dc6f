// Part of the backend stand-in: replaces the school's backend for homework and marking (api.md §2.8, HOMEWORK_* / PIGAI_* / task replies).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.check;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Store.s;

/**
 * Homework are "interacts" rows of type 2 (see HudongApi). What a student hands in is a row of
 * "homework_tasks" (interact_id, student_id, content, picture, video, create_time, type "0" not
 * marked / "1" marked, reply_cent, reply_picture, reply_video, reply_time); replies on it are rows
 * of "task_comments" (task_id, pid, branch, …).
 */
final class HomeworkApi {

    static void register(Backend b) {
        b.on("move_api/interactTaskList", HomeworkApi::list);
        b.on("move_api/interactReleasetask", r -> HudongApi.publish(r, HudongApi.HOMEWORK));
        b.on("move_api/interacttaskListdetails", HomeworkApi::detail);
        b.on("move_api/interacttaskissetsubmit", HomeworkApi::students);
        b.on("move_api/personaltaskdetail", HomeworkApi::task);
        b.on("move_api/taskcomments", r -> {
            r.user();
            return HudongApi.addReply(r, "task_comments", "task_id", s(task(r.db, r.p("task_id")), "id"));
        });
        b.on("move_api/DelCommentTask", r -> HudongApi.deleteReply(r, "task_comments"));
        b.on("move_api/savetaskcomment", HomeworkApi::mark);
        b.on("move_api/correcttaskrecord", HomeworkApi::record);
    }

    /** HOMEWORK_LIST: classify, title, sta_time / end_time (dates of create_time, either may be empty). */
    static JsonObject list(Backend.Req r) {
        r.user();
        String from = r.p("sta_time"), to = r.p("end_time");
        return ok(Backend.page(HudongApi.posts(r, HudongApi.HOMEWORK, row -> {
            String date = s(row, "create_time").length() >= 10 ? s(row, "create_time").substring(0, 10) : "";
            return s(row, "classify").equals(r.p("classify"))
                    && (from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0);
        }), r, row -> HudongApi.view(r.db, row)));
    }

    /** HOMEWORK_INFOR: the homework, its replies, the work handed in (taskarr) and the counts. */
    static JsonObject detail(Backend.Req r) {
        r.user();
        JsonObject row = HudongApi.post(r.db, r.p("id"), HudongApi.HOMEWORK);
        JsonObject o = HudongApi.view(r.db, row);
        o.add("plcont", HudongApi.replies(r.db, "comments", "interact_id", s(row, "id")));
        JsonArray handedIn = handedIn(r.db, row);
        o.add("taskarr", handedIn);
        o.addProperty("taskarr_count", String.valueOf(handedIn.size()));
        o.addProperty("unpaidtask_count", String.valueOf(missing(r.db, row).size()));
        return ok(Backend.wrap(o));
    }

    /** HOMEWORK_INFOR_STUTENT: id, state "1" handed in, "2" not handed in: {list: [{name, image, time, task_id}]}. */
    static JsonObject students(Backend.Req r) {
        r.user();
        JsonObject row = HudongApi.post(r.db, r.p("id"), HudongApi.HOMEWORK);
        if (r.p("state").equals("2")) {
            JsonArray out = new JsonArray();
            for (JsonObject st : missing(r.db, row)) out.add(obj("name", s(st, "name"), "image", s(st, "image"), "time", "", "task_id", ""));
            return ok(Backend.wrap(out));
        }
        return ok(Backend.wrap(handedIn(r.db, row)));
    }

    static JsonArray handedIn(Store db, JsonObject homework) {
        JsonArray out = new JsonArray();
        for (JsonObject t : db.where("homework_tasks", "interact_id", s(homework, "id"))) {
            JsonObject st = db.get("students", s(t, "student_id"));
            out.add(obj("name", s(st, "name"), "image", s(st, "image"), "time", s(t, "create_time"), "task_id", s(t, "id")));
        }
        return out;
    }

    /** The homework's students who have handed in nothing. */
    static List<JsonObject> missing(Store db, JsonObject homework) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : s(homework, "student_id").split(",")) {
            JsonObject st = db.get("students", id.trim());
            boolean done = !db.filter("homework_tasks", t -> s(t, "interact_id").equals(s(homework, "id"))
                    && s(t, "student_id").equals(id.trim())).isEmpty();
            if (st != null && !done) out.add(st);
        }
        return out;
    }

    static JsonObject task(Store db, String id) {
        JsonObject t = db.get("homework_tasks", id);
        check(t != null && !id.isEmpty(), "作业提交不存在");
        return t;
    }

    /** HOMEWORK_INFOR_STUTENTINFOR: one student's work (id = task_id) with the student's phones and its replies. */
    static JsonObject task(Backend.Req r) {
        r.user();
        JsonObject t = task(r.db, r.p("id"));
        JsonObject st = r.db.get("students", s(t, "student_id"));
        JsonObject o = Backend.pick(t, "id", "student_id", "content", "picture", "video", "create_time", "type");
        o.addProperty("student_name", s(st, "name"));
        o.addProperty("student_image", s(st, "image"));
        o.addProperty("student_phone", s(st, "phone"));
        o.addProperty("urgent_phone", s(st, "urgent_phone"));
        o.add("plcont", HudongApi.replies(r.db, "task_comments", "task_id", s(t, "id")));
        return ok(Backend.wrap(o));
    }

    /** PIGAI_ADD: id (task), content, picture, video: the work is marked. */
    static JsonObject mark(Backend.Req r) {
        r.user();
        JsonObject t = task(r.db, r.p("id"));
        check(!r.p("content").trim().isEmpty(), "请输入批改内容");
        t.addProperty("type", "1");
        t.addProperty("reply_cent", r.p("content").trim());
        t.addProperty("reply_picture", r.p("picture"));
        t.addProperty("reply_video", r.p("video"));
        t.addProperty("reply_time", Backend.now());
        return ok("保存成功", null);
    }

    /** PIGAI_JILU: id (task): the work and its marking. */
    static JsonObject record(Backend.Req r) {
        r.user();
        JsonObject t = task(r.db, r.p("id"));
        check(s(t, "type").equals("1"), "该作业尚未批改");
        JsonObject st = r.db.get("students", s(t, "student_id"));
        JsonObject o = Backend.pick(t, "create_time", "content", "picture", "video", "reply_picture", "reply_video", "reply_cent", "reply_time");
        o.addProperty("student_name", s(st, "name"));
        o.addProperty("student_image", s(st, "image"));
        return ok(Backend.wrap(o));
    }
}
