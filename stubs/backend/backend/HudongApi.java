// Part of the backend stand-in: replaces the school's backend for home-school interaction (api.md §2.8): the 沟通 feed, notices, feedback, their replies and deletes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static backend.Backend.check;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Store.s;

/**
 * Every post (沟通, 作业, 通知, 反馈) is a row of "interacts" whose type is the app's REPLY_ADD code:
 * 1 沟通, 2 作业, 4 通知, 5 反馈. Its replies are rows of "comments" (interact_id, pid "0" = top level,
 * else the top-level reply's id; branch "1" teacher, else student).
 */
final class HudongApi {
    static final String GOUTONG = "1", HOMEWORK = "2", NOTICE = "4", FEEDBACK = "5";

    static void register(Backend b) {
        b.on("move_api/interactGtlist", r -> list(r, GOUTONG, row -> s(row, "classify").equals(r.p("classify"))));
        b.on("move_api/interactGtlistdetails", r -> detail(r, GOUTONG));
        b.on("move_api/interactReleasegthd", r -> publish(r, GOUTONG));
        b.on("move_api/noticeList", r -> list(r, NOTICE, row -> true));
        b.on("move_api/noticeListdetails", r -> detail(r, NOTICE));
        b.on("move_api/releasenotice", HudongApi::publishNotice);
        b.on("move_api/feedbackList", r -> list(r, FEEDBACK, row -> true));
        b.on("move_api/feedbackListdetails", r -> detail(r, FEEDBACK));
        b.on("move_api/interactSaveComment", HudongApi::reply);
        b.on("move_api/DelComment", HudongApi::deleteReply);
        b.on("move_api/interactDel", HudongApi::deletePost);
    }

    /** Posts of a type matching a test and the `title` keyword (title or student names), newest first, paged. */
    static JsonObject list(Backend.Req r, String type, Predicate<JsonObject> test) {
        r.user();
        return ok(Backend.page(posts(r, type, test), r, row -> view(r.db, row)));
    }

    static List<JsonObject> posts(Backend.Req r, String type, Predicate<JsonObject> test) {
        String key = r.p("title").trim();
        List<JsonObject> rows = r.db.filter("interacts", row -> s(row, "type").equals(type) && test.test(row)
                && (key.isEmpty() || s(row, "title").contains(key) || studentNames(r.db, row).contains(key)));
        rows.sort(Comparator.comparing((JsonObject row) -> s(row, "create_time")).thenComparing(row -> Store.i(row, "id", 0)).reversed());
        return rows;
    }

    /** {list: post with its reply tree} of a post of this type. */
    static JsonObject detail(Backend.Req r, String type) {
        r.user();
        JsonObject row = post(r.db, r.p("id"), type);
        JsonObject o = view(r.db, row);
        o.add("plcont", replies(r.db, "comments", "interact_id", s(row, "id")));
        return ok(Backend.wrap(o));
    }

    static JsonObject post(Store db, String id, String type) {
        JsonObject row = db.get("interacts", id);
        check(row != null && !id.isEmpty() && (type == null || s(row, "type").equals(type)), "内容不存在或已删除");
        return row;
    }

    /** A post as GouTong.Student (without replies). */
    static JsonObject view(Store db, JsonObject row) {
        JsonObject teacher = db.get("staff", s(row, "staff_id"));
        JsonObject o = Backend.pick(row, "id", "title", "content", "picture", "video", "file", "course_name", "team_name", "create_time");
        o.addProperty("teacher_name", s(teacher, "name"));
        o.addProperty("teacher_image", s(teacher, "heade_image"));
        o.addProperty("student_name", studentNames(db, row));
        o.add("plcont", new JsonArray());
        return o;
    }

    /** The names of the post's students (comma list of ids), joined with 、. */
    static String studentNames(Store db, JsonObject row) {
        List<String> names = new ArrayList<>();
        for (String id : s(row, "student_id").split(",")) {
            JsonObject st = db.get("students", id.trim());
            if (st != null) names.add(s(st, "name"));
        }
        return String.join("、", names);
    }

    /** The reply tree of a parent (top-level replies, oldest first, each with hfcent). */
    static JsonArray replies(Store db, String table, String parentKey, String parentId) {
        List<JsonObject> all = db.where(table, parentKey, parentId);
        JsonArray out = new JsonArray();
        for (JsonObject top : all) {
            if (!s(top, "pid").equals("0")) continue;
            JsonObject o = replyView(db, top);
            JsonArray sub = new JsonArray();
            for (JsonObject c : all) if (s(c, "pid").equals(s(top, "id"))) sub.add(replyView(db, c));
            o.add("hfcent", sub);
            out.add(o);
        }
        return out;
    }

    /** A reply: author by branch ("1" teacher, else student); name = the author's name. */
    static JsonObject replyView(Store db, JsonObject c) {
        JsonObject teacher = db.get("staff", s(c, "staff_id"));
        JsonObject student = db.get("students", s(c, "student_id"));
        boolean byTeacher = s(c, "branch").equals("1");
        return obj("id", s(c, "id"), "branch", s(c, "branch"), "content", s(c, "content"), "create_time", s(c, "create_time"),
                "teacher_name", s(teacher, "name"), "teacher_image", s(teacher, "heade_image"),
                "student_name", s(student, "name"), "student_image", s(student, "image"),
                "name", byTeacher ? s(teacher, "name") : s(student, "name"));
    }

    /** Stores a teacher's reply under a parent (pid "0", or a top-level reply of the same parent). */
    static JsonObject addReply(Backend.Req r, String table, String parentKey, String parentId) {
        JsonObject me = r.user();
        String content = r.p("content").trim(), pid = r.p("pid", "0");
        check(!content.isEmpty(), "请输入内容");
        if (!pid.equals("0")) {
            JsonObject top = r.db.get(table, pid);
            check(top != null && s(top, parentKey).equals(parentId) && s(top, "pid").equals("0"), "回复的评论不存在");
        }
        r.db.insert(table, obj(parentKey, parentId, "pid", pid, "content", content, "branch", "1",
                "staff_id", s(me, "id"), "student_id", "", "create_time", Backend.now()));
        return ok("评论成功", null);
    }

    /** Deletes a reply and the replies under it. */
    static JsonObject deleteReply(Backend.Req r, String table) {
        r.user();
        String id = r.p("id");
        check(!id.isEmpty() && r.db.get(table, id) != null, "评论不存在或已删除");
        r.db.deleteWhere(table, c -> s(c, "id").equals(id) || s(c, "pid").equals(id));
        return ok("删除成功", null);
    }

    /** REPLY_ADD: interact_id, type (1 沟通, 2 作业, 4 通知, 5 反馈), content, pid. */
    static JsonObject reply(Backend.Req r) {
        r.user();
        JsonObject row = post(r.db, r.p("interact_id"), r.p("type"));
        return addReply(r, "comments", "interact_id", s(row, "id"));
    }

    static JsonObject deleteReply(Backend.Req r) {
        return deleteReply(r, "comments");
    }

    /** BLOG_DELETE: any post, with its replies and (homework) the students' work and its replies. */
    static JsonObject deletePost(Backend.Req r) {
        r.user();
        JsonObject row = post(r.db, r.p("id"), null);
        String id = s(row, "id");
        for (JsonObject task : r.db.where("homework_tasks", "interact_id", id)) {
            r.db.deleteWhere("task_comments", c -> s(c, "task_id").equals(s(task, "id")));
        }
        r.db.deleteWhere("homework_tasks", t -> s(t, "interact_id").equals(id));
        r.db.deleteWhere("comments", c -> s(c, "interact_id").equals(id));
        r.db.delete("interacts", id);
        return ok("删除成功", null);
    }

    /** ADD_GOUTONG / ADD_HOMEWORK: a post to students of a class; the tab (classify) is the class's kind. */
    static JsonObject publish(Backend.Req r, String type) {
        JsonObject me = r.user();
        JsonObject team = r.db.get("teams", r.p("team_id"));
        check(team != null && !r.p("team_id").isEmpty(), "请选择班级");
        String students = checkStudents(r.db, r.p("student_id"), team);
        checkText(r);
        JsonObject course = r.db.get("courses", s(team, "course_id"));
        insert(r, me, type, obj("team_id", s(team, "id"), "team_name", s(team, "name"), "classify", Store.classifyOf(s(course, "course_type")),
                "course_id", s(course, "id"), "course_name", s(course, "course_name"), "student_id", students));
        return ok("发布成功", null);
    }

    /** ADD_NOTICE: type1 "1" to chosen students of a class, "2" to everyone. */
    static JsonObject publishNotice(Backend.Req r) {
        JsonObject me = r.user();
        JsonObject to;
        if (r.p("type1").equals("2")) {
            to = obj("type1", "2", "team_id", "", "team_name", "", "student_id", "");
        } else {
            check(r.p("type1").equals("1"), "请选择接收对象");
            JsonObject team = r.db.get("teams", r.p("team_id"));
            check(team != null && !r.p("team_id").isEmpty(), "请选择班级");
            to = obj("type1", "1", "team_id", s(team, "id"), "team_name", s(team, "name"),
                    "student_id", checkStudents(r.db, r.p("student_id"), team));
        }
        checkText(r);
        insert(r, me, NOTICE, to);
        return ok("发布成功", null);
    }

    /** The comma list of student ids, each a student of the class (enrolled in it). */
    static String checkStudents(Store db, String ids, JsonObject team) {
        check(!ids.trim().isEmpty(), "请选择学员");
        List<String> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            String sid = id.trim();
            check(!db.filter("enrolments", e -> s(e, "student_id").equals(sid) && s(e, "team_id").equals(s(team, "id"))).isEmpty(),
                    "学员不在该班级");
            out.add(sid);
        }
        return String.join(",", out);
    }

    static void checkText(Backend.Req r) {
        check(!r.p("title").trim().isEmpty(), "请输入标题");
        check(!r.p("content").trim().isEmpty(), "请输入内容");
    }

    static JsonObject insert(Backend.Req r, JsonObject me, String type, JsonObject fields) {
        JsonObject row = obj("type", type, "staff_id", s(me, "id"), "title", r.p("title").trim(), "content", r.p("content").trim(),
                "picture", r.p("picture"), "video", r.p("video"), "file", r.p("file"), "create_time", Backend.now());
        for (String k : fields.keySet()) row.add(k, fields.get(k));
        return r.db.insert("interacts", row);
    }
}
