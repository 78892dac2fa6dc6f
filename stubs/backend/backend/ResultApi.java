// Part of the backend stand-in: replaces the school's backend for results (成绩, api.md §2.8 RESULT_*, ADD_RESULT, REPLY_ADD_result; result rows of BLOG_DELETE / REPLY_DELETE).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.check;
import static backend.Backend.fail;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Store.i;
import static backend.Store.s;

/**
 * Tables: "exams" (one published exam of a class: team, course, title, total, exam_time, media),
 * "results" (one student's score of an exam: num, is_test "1" = 缺考, content = teacher comment) and
 * "result_replies" (comments on a result; pid "0" = top level). BLOG_DELETE and REPLY_DELETE get a bare
 * id of an interaction post or of one of these, so exams and results take their ids from the "interacts"
 * sequence and result replies from the "comments" one (the seeded exams and replies sit at 301…, 501…).
 */
final class ResultApi {

    static void register(Backend b) {
        b.on("move_api/getachievementlists", ResultApi::exams);
        b.on("move_api/getachievementlistsdetail", ResultApi::resultsOfExam);
        b.on("move_api/interactResultList", ResultApi::results);
        b.on("move_api/getachievementlistsdetails", ResultApi::result);
        b.on("move_api/saveCjdetailslistComment", ResultApi::reply);
        b.on("move_api/interactReleaseresult", ResultApi::publish);
        b.store().shareIds("exams", "interacts");
        b.store().shareIds("results", "interacts");
        b.store().shareIds("result_replies", "comments");
        Backend.Handler del = b.route("move_api/interactDel");
        b.on("move_api/interactDel", r -> r.db.get("exams", r.p("id")) != null ? deleteExam(r)
                : r.db.get("interacts", r.p("id")) == null && r.db.get("results", r.p("id")) != null ? deleteResult(r) : handOn(del, r));
        Backend.Handler delReply = b.route("move_api/DelComment");
        b.on("move_api/DelComment", r -> r.db.get("result_replies", r.p("id")) != null ? deleteReply(r) : handOn(delReply, r));
    }

    private static JsonObject handOn(Backend.Handler h, Backend.Req r) throws Exception {
        r.user();
        return h != null ? h.handle(r) : fail("内容不存在");
    }

    /** RESULT_LIST1: the exams of a class kind (classify = team_state; "" = all) whose title holds the keyword, newest first. */
    static JsonObject exams(Backend.Req r) {
        r.user();
        List<JsonObject> rows = r.db.filter("exams", e -> (r.p("classify").isEmpty() || s(e, "team_state").equals(r.p("classify")))
                && s(e, "title").contains(r.p("title")));
        rows.sort(Comparator.comparingInt((JsonObject e) -> i(e, "id", 0)).reversed());
        return ok(Backend.page(rows, r, e -> examView(r.db, e)));
    }

    /** RESULT_LIST: every student's result of the exams RESULT_LIST1 would list, newest first. */
    static JsonObject results(Backend.Req r) {
        r.user();
        List<JsonObject> rows = r.db.filter("results", x -> {
            JsonObject e = r.db.get("exams", s(x, "exam_id"));
            return e != null && (r.p("classify").isEmpty() || s(e, "team_state").equals(r.p("classify")))
                    && s(e, "title").contains(r.p("title"));
        });
        rows.sort(Comparator.comparingInt((JsonObject x) -> i(x, "id", 0)).reversed());
        return ok(Backend.page(rows, r, x -> resultView(r.db, x)));
    }

    /** RESULT_LIST2: the students' results of exam id. */
    static JsonObject resultsOfExam(Backend.Req r) {
        r.user();
        check(r.db.get("exams", r.p("id")) != null, "考试不存在");
        return ok(Backend.page(r.db.where("results", "exam_id", r.p("id")), r, x -> resultView(r.db, x)));
    }

    /** RESULT_INFOR2: {list: one result with its replies (plcont, each with its hfcent)}. */
    static JsonObject result(Backend.Req r) {
        r.user();
        JsonObject x = r.db.get("results", r.p("id"));
        check(x != null && !r.p("id").isEmpty(), "成绩不存在");
        JsonObject view = resultView(r.db, x);
        JsonArray plcont = new JsonArray();
        for (JsonObject reply : r.db.filter("result_replies", c -> s(c, "result_id").equals(s(x, "id")) && s(c, "pid").equals("0"))) {
            JsonObject top = replyView(r.db, reply);
            top.add("hfcent", Backend.arr(r.db.where("result_replies", "pid", s(reply, "id")), c -> replyView(r.db, c)));
            plcont.add(top);
        }
        view.add("plcont", plcont);
        return ok(Backend.wrap(view));
    }

    /** REPLY_ADD_result: id = result id, pid "0" or a top-level reply of that result. */
    static JsonObject reply(Backend.Req r) {
        JsonObject me = r.user();
        JsonObject x = r.db.get("results", r.p("id"));
        check(x != null && !r.p("id").isEmpty(), "成绩不存在");
        check(!r.p("content").trim().isEmpty(), "请输入评论内容");
        String pid = r.p("pid", "0");
        if (!pid.equals("0")) {
            JsonObject parent = r.db.get("result_replies", pid);
            check(parent != null && s(parent, "result_id").equals(s(x, "id")), "评论不存在");
            if (!s(parent, "pid").equals("0")) pid = s(parent, "pid");
        }
        r.db.insert("result_replies", obj("result_id", s(x, "id"), "pid", pid, "branch", "1", "teacher_id", s(me, "id"),
                "content", r.p("content"), "create_time", Backend.now()));
        return ok("评论成功", null);
    }

    /** ADD_RESULT: a new exam of the class with one result per row of resultarr. */
    static JsonObject publish(Backend.Req r) {
        JsonObject me = r.user();
        JsonObject team = r.db.get("teams", r.p("team_id"));
        check(team != null && !r.p("team_id").isEmpty(), "请选择班级");
        check(!r.p("title").trim().isEmpty(), "请输入标题");
        check(r.p("total").matches("\\d+(\\.\\d+)?"), "请输入正确的总分");
        check(!r.p("exam_time").isEmpty(), "请选择考试时间");
        JsonArray rows;
        try {
            JsonElement parsed = JsonParser.parseString(r.p("resultarr"));
            rows = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            rows = new JsonArray();
        }
        check(rows.size() > 0, "请设置成绩");
        List<JsonObject> scores = new ArrayList<>();
        for (JsonElement el : rows) {
            JsonObject row = el.getAsJsonObject();
            check(r.db.get("students", s(row, "student_id")) != null, "学员不存在");
            check(!s(row, "num").isEmpty(), s(row, "student_name") + "未设置成绩");
            scores.add(row);
        }
        JsonObject course = r.db.get("courses", r.p("course_id", s(team, "course_id")));
        JsonObject exam = r.db.insert("exams", obj("team_id", s(team, "id"), "team_name", s(team, "name"),
                "team_state", r.p("team_state", Store.classifyOf(s(course, "course_type"))),
                "course_id", s(course, "id"), "course_name", r.p("course_name", s(course, "course_name")),
                "title", r.p("title"), "total", r.p("total"), "exam_time", r.p("exam_time"), "picture", r.p("picture"),
                "video", r.p("video"), "file", r.p("file"), "teacher_id", s(me, "id"), "create_time", Backend.now()));
        for (JsonObject row : scores) {
            r.db.insert("results", obj("exam_id", s(exam, "id"), "student_id", s(row, "student_id"), "num", s(row, "num"),
                    "is_test", s(row, "is_test").equals("1") ? "1" : "0", "content", s(row, "content"), "create_time", Backend.now()));
        }
        return ok("发布成功", null);
    }

    /** BLOG_DELETE of an exam: the exam, its results and their replies. */
    static JsonObject deleteExam(Backend.Req r) {
        r.user();
        String id = r.p("id");
        for (JsonObject x : r.db.where("results", "exam_id", id)) {
            r.db.deleteWhere("result_replies", c -> s(c, "result_id").equals(s(x, "id")));
        }
        r.db.deleteWhere("results", x -> s(x, "exam_id").equals(id));
        r.db.delete("exams", id);
        return ok("删除成功", null);
    }

    /** BLOG_DELETE of one student's result (the results tabs): the result and its replies. */
    static JsonObject deleteResult(Backend.Req r) {
        r.user();
        String id = r.p("id");
        r.db.deleteWhere("result_replies", c -> s(c, "result_id").equals(id));
        r.db.delete("results", id);
        return ok("删除成功", null);
    }

    /** REPLY_DELETE of a result reply (a top-level one takes its answers with it). */
    static JsonObject deleteReply(Backend.Req r) {
        r.user();
        String id = r.p("id");
        r.db.deleteWhere("result_replies", c -> s(c, "id").equals(id) || s(c, "pid").equals(id));
        return ok("删除成功", null);
    }

    /** An exam as GouTong.Student (the exam list rows). */
    static JsonObject examView(Store db, JsonObject e) {
        JsonObject teacher = db.get("staff", s(e, "teacher_id"));
        List<String> names = new ArrayList<>();
        List<JsonObject> results = db.where("results", "exam_id", s(e, "id"));
        for (JsonObject x : results) names.add(s(db.get("students", s(x, "student_id")), "name"));
        return obj("id", s(e, "id"), "title", s(e, "title"), "teacher_name", s(teacher, "name"),
                "teacher_image", s(teacher, "heade_image"), "create_time", s(e, "create_time"),
                "course_name", s(e, "course_name"), "team_name", s(e, "team_name"), "student_name", String.join("、", names),
                "exam_time", s(e, "exam_time"), "student_num", results.size(), "total", s(e, "total"),
                "picture", s(e, "picture"), "video", s(e, "video"), "file", s(e, "file"), "content", "");
    }

    /** A result as StudentResult.Student (num shows 缺考 for an absent student). */
    static JsonObject resultView(Store db, JsonObject x) {
        JsonObject e = db.get("exams", s(x, "exam_id"));
        JsonObject st = db.get("students", s(x, "student_id"));
        return obj("id", s(x, "id"), "title", s(e, "title"), "content", s(x, "content"), "course_name", s(e, "course_name"),
                "create_time", s(x, "create_time"), "file", s(e, "file"), "ks_time", s(e, "exam_time"),
                "num", s(x, "is_test").equals("1") ? "缺考" : s(x, "num"), "total", s(e, "total"),
                "student_image", s(st, "image"), "student_name", s(st, "name"));
    }

    /** A reply as GouTong.Reply / Reply2 (branch "1" = a teacher wrote it). */
    static JsonObject replyView(Store db, JsonObject c) {
        JsonObject teacher = db.get("staff", s(c, "teacher_id"));
        JsonObject st = db.get("students", s(c, "student_id"));
        return obj("id", s(c, "id"), "branch", s(c, "branch"), "teacher_name", s(teacher, "name"),
                "teacher_image", s(teacher, "heade_image"), "student_name", s(st, "name"), "student_image", s(st, "image"),
                "content", s(c, "content"), "create_time", s(c, "create_time"));
    }
}
