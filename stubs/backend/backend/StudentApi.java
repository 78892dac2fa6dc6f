// Part of the backend stand-in: replaces the school's backend for student management and students' lesson consumption (api.md §2.5, STUDENT_XIAO, STUDENT_ADD).
package backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static backend.Backend.check;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Store.i;
import static backend.Store.s;

/**
 * Tables: students, enrolments (base); student_signs (SignApi's rows: student_id, team_id, course_id,
 * type 0 正常 / 1 请假 / 2 旷课, class_hour, schooltime_action / schooltime_die (the lesson), sign_in_time,
 * msg; type2 = how, "老师代签" when absent); integral_records {student_id, num, staff_id, msg, create_time}.
 * The home-school records are the student's 沟通 and 作业 posts ("interacts", HudongApi) and results (ResultApi).
 */
final class StudentApi {

    static void register(Backend b) {
        b.on("move_api/studentmanagelist", StudentApi::list);
        b.on("move_api/studentdetail", r -> {
            r.user();
            return ok(Backend.wrap(view(student(r.db, r.p("id")))));
        });
        b.on("move_api/studentmanagehour", StudentApi::hours);
        b.on("move_api/Signinrecord", r -> ofStudent(r, "student_signs", x -> signView(r.db, x)));
        b.on("move_api/integralrecord", r -> ofStudent(r, "integral_records", x -> obj("num", s(x, "num"),
                "name", s(r.db.get("staff", s(x, "staff_id")), "name"), "msg", s(x, "msg"), "create_time", s(x, "create_time"))));
        b.on("move_api/interactrecord", StudentApi::interacts);
        b.on("move_api/saveStudent", StudentApi::add);
        b.on("move_api/SignList", StudentApi::consumption);
    }

    static JsonObject student(Store db, String id) {
        JsonObject st = db.get("students", id);
        check(st != null && !id.isEmpty(), "学员不存在");
        return st;
    }

    static JsonObject view(JsonObject st) {
        return Backend.pick(st, "id", "name", "image", "create_time", "birth_time", "integral", "phone");
    }

    /** An enrolment still running: not stopped, lessons left, not past its end date. */
    static boolean active(JsonObject e) {
        return !s(e, "is_stop").equals("1") && i(e, "residue_hour", 0) > 0 && Backend.daysFromToday(s(e, "end_time")) >= 0;
    }

    /** Category: 0 all, 1 在读 (a running enrolment), 2 结课 (enrolled, none running, none stopped), 3 停课 (none running, one stopped). */
    static boolean inCategory(Store db, JsonObject st, String type) {
        if (type.isEmpty() || type.equals("0")) return true;
        List<JsonObject> es = db.where("enrolments", "student_id", s(st, "id"));
        boolean running = es.stream().anyMatch(StudentApi::active);
        boolean stopped = es.stream().anyMatch(e -> s(e, "is_stop").equals("1"));
        switch (type) {
            case "1": return running;
            case "2": return !es.isEmpty() && !running && !stopped;
            case "3": return !running && stopped;
            default: return false;
        }
    }

    static JsonObject list(Backend.Req r) {
        r.user();
        String name = r.p("name").trim();
        List<JsonObject> rows = r.db.filter("students", st -> (name.isEmpty() || s(st, "name").contains(name))
                && inCategory(r.db, st, r.p("type")));
        return ok(Backend.page(rows, r, StudentApi::view));
    }

    /** Rows of a table for student_id, newest first, paged. */
    static JsonObject ofStudent(Backend.Req r, String table, java.util.function.Function<JsonObject, JsonObject> view) {
        r.user();
        student(r.db, r.p("student_id"));
        List<JsonObject> rows = r.db.where(table, "student_id", r.p("student_id"));
        rows.sort(Comparator.comparing((JsonObject x) -> s(x, "create_time") + s(x, "sign_in_time")).reversed());
        return ok(Backend.page(rows, r, view));
    }

    /** The signs of an enrolment's class by its student. */
    static int signsOf(Store db, JsonObject e) {
        return db.filter("student_signs", x -> s(x, "student_id").equals(s(e, "student_id")) && s(x, "team_id").equals(s(e, "team_id"))).size();
    }

    /** MANAGE_STUDENTINFOR_COURSE_LIST: per enrolment; after = signed in this app's records, already = used before them. */
    static JsonObject hours(Backend.Req r) {
        r.user();
        student(r.db, r.p("student_id"));
        return ok(Backend.page(r.db.where("enrolments", "student_id", r.p("student_id")), r, e -> {
            JsonObject c = r.db.get("courses", s(e, "course_id"));
            int used = Math.max(0, i(e, "buy_hour", 0) - i(e, "residue_hour", 0));
            int after = Math.min(used, signsOf(r.db, e));
            return obj("id", i(e, "id", 0), "type", Store.courseTypeName(s(c, "course_type")), "course_name", s(c, "course_name"),
                    "buy_hour", s(e, "buy_hour"), "already", used - after, "after", after,
                    "residue_hour", s(e, "residue_hour"), "unit", s(c, "unit"));
        }));
    }

    static final String[] SIGN_KINDS = {"正常", "请假", "旷课"};

    static JsonObject signView(Store db, JsonObject x) {
        JsonObject team = db.get("teams", s(x, "team_id"));
        String end = s(x, "schooltime_die"), kind = s(x, "type");
        return obj("id", s(x, "id"), "course_name", s(db.get("courses", s(team, "course_id")), "course_name"),
                "teacher_name", s(db.get("staff", s(team, "teacher_id")), "name"),
                "upclasstime", s(x, "schooltime_action") + "-" + end.substring(Math.max(0, end.length() - 5)),
                "type2", s(x, "type2").isEmpty() ? "老师代签" : s(x, "type2"),
                "type3", kind.matches("[012]") ? SIGN_KINDS[Integer.parseInt(kind)] : "",
                "sign_in_time", s(x, "sign_in_time"), "msg", s(x, "msg"));
    }

    /**
     * MANAGE_STUDENTINFOR_HOME_LIST: type 1 沟通回访 / 2 作业 = the 家校互动 posts of that type (HudongApi codes)
     * sent to the student; 3 成绩 = the student's results.
     */
    static JsonObject interacts(Backend.Req r) {
        r.user();
        JsonObject st = student(r.db, r.p("student_id"));
        String area = s(r.db.all("schools").isEmpty() ? null : r.db.all("schools").get(0), "area_name");
        boolean results = r.p("type").equals("3");
        List<JsonObject> rows = results ? r.db.where("results", "student_id", s(st, "id"))
                : r.db.filter("interacts", x -> (r.p("type").equals(HudongApi.GOUTONG) || r.p("type").equals(HudongApi.HOMEWORK))
                && s(x, "type").equals(r.p("type")) && java.util.Arrays.asList(s(x, "student_id").split(",")).contains(s(st, "id")));
        rows.sort(Comparator.comparing((JsonObject x) -> s(x, "create_time")).reversed());
        return ok(Backend.page(rows, r, x -> {
            JsonObject o = results ? ResultApi.resultView(r.db, x) : Backend.pick(x, "title", "content", "course_name", "create_time");
            JsonObject media = results ? r.db.get("exams", s(x, "exam_id")) : x;
            o.addProperty("picture", s(media, "picture"));
            o.addProperty("video", s(media, "video"));
            o.addProperty("student_name", s(st, "name"));
            o.addProperty("area_name", area);
            return o;
        }));
    }

    /** STUDENT_ADD. */
    static JsonObject add(Backend.Req r) {
        JsonObject me = r.user();
        check(!r.p("name").trim().isEmpty(), "请输入姓名");
        check(!r.p("phone").trim().isEmpty(), "请输入电话");
        check(r.p("source_id").isEmpty() || r.db.get("intention_sources", r.p("source_id")) != null, "来源不存在");
        String gender = r.p("gender", "0");
        r.db.insert("students", obj("name", r.p("name").trim(), "gender", gender, "birth_time", r.p("birth_time"),
                "phone", r.p("phone").trim(), "parentsnames", r.p("parentsnames"), "ownership", r.p("ownership", "0"),
                "image", r.baseUrl() + "/upload/" + (gender.equals("1") ? "stu_girl.png" : "stu_boy.png"),
                "integral", "0", "source_id", r.p("source_id"), "staff_id", r.p("staff_id", s(me, "id")),
                "urgent_phone", "", "create_time", Backend.now()));
        return ok("添加成功", null);
    }

    /** STUDENT_XIAO: signs whose lesson day is within statime..endtime, title = student or course name contains. */
    static JsonObject consumption(Backend.Req r) {
        r.user();
        String from = r.p("statime", Backend.today()), to = r.p("endtime", from), title = r.p("title").trim();
        List<JsonObject> rows = r.db.filter("student_signs", x -> {
            String day = s(x, "schooltime_action").length() >= 10 ? s(x, "schooltime_action").substring(0, 10) : "";
            JsonObject v = signView(r.db, x);
            return day.compareTo(from) >= 0 && day.compareTo(to) <= 0 && (title.isEmpty()
                    || s(r.db.get("students", s(x, "student_id")), "name").contains(title) || s(v, "course_name").contains(title));
        });
        rows.sort(Comparator.comparing((JsonObject x) -> s(x, "schooltime_action")).reversed());
        return ok(Backend.page(rows, r, x -> {
            JsonObject v = signView(r.db, x);
            return obj("id", s(x, "id"), "studnet_name", s(r.db.get("students", s(x, "student_id")), "name"),
                    "course_name", s(v, "course_name"), "sign_time", s(x, "sign_in_time"), "content", s(x, "msg"));
        }));
    }
}
