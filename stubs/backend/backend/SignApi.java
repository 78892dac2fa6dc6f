// Part of the backend stand-in: replaces the school's backend for students' sign-in and leave (api.md §2.7: SIGN_LIST_NEW, SIGN_STUDENT_LIST_NEW, SIGN_ope, SIGN_ope2, QINGJIA_*).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.check;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Store.i;
import static backend.Store.s;

final class SignApi {
    /** Leave states by the QINGJIA_LIST filter code: 0 待审核, 1 已同意, 2 已拒绝. */
    static final String[] LEAVE_STATES = {"待审核", "已同意", "已拒绝"};

    static void register(Backend b) {
        b.on("move_api/GetTeam", SignApi::teams);
        b.on("move_api/getTeamStudent", SignApi::students);
        b.on("move_api/StudentSignin", r -> {
            r.user();
            sign(r.db, Backend.GSON.toJsonTree(r.params).getAsJsonObject(), true);
            return ok("签到成功", null);
        });
        b.on("move_api/SigninBatchCheck", SignApi::signMany);
        b.on("move_api/leaveApprovalList", SignApi::leaves);
        b.on("move_api/LeaveDetails", SignApi::leave);
        b.on("move_api/Approval", SignApi::approve);
    }

    /** Today's first lesson of a class, or null. */
    static JsonObject lessonToday(Store db, String teamId) {
        String today = Backend.today();
        List<JsonObject> rows = db.filter("lessons", l -> s(l, "team_id").equals(teamId) && s(l, "date").equals(today));
        rows.sort(Comparator.comparing(l -> s(l, "sta_time")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** SIGN_LIST_NEW: the user's classes of kind `type` (classify code) whose name or course holds `title`, as Sign.Student. */
    static JsonObject teams(Backend.Req r) {
        String kind = r.p("type"), title = r.p("title").trim(), today = Backend.today();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : PickerApi.teams(r.db, r.user())) {
            JsonObject course = r.db.get("courses", s(t, "course_id"));
            if (!kind.isEmpty() && !Store.classifyOf(s(course, "course_type")).equals(kind)) continue;
            if (s(t, "name").contains(title) || s(course, "course_name").contains(title)) rows.add(t);
        }
        return ok(Backend.page(rows, r, t -> {
            JsonObject course = r.db.get("courses", s(t, "course_id"));
            List<JsonObject> next = r.db.filter("lessons", l -> s(l, "team_id").equals(s(t, "id")) && s(l, "date").compareTo(today) >= 0);
            next.sort(Comparator.comparing(l -> s(l, "date") + " " + s(l, "sta_time")));
            JsonObject l = next.isEmpty() ? null : next.get(0);
            return obj("id", s(t, "id"), "name", s(t, "name"), "course_type", Store.classifyOf(s(course, "course_type")),
                    "course_name", s(course, "course_name"), "cover", s(course, "cover"),
                    "teacher_name", s(r.db.get("staff", s(t, "teacher_id")), "name"),
                    "classtime", l == null ? "" : s(l, "date") + " " + s(l, "sta_time") + "-" + s(l, "end_time"),
                    "stu_count", ClassesApi.enrolments(r.db, s(t, "id")).size());
        }));
    }

    /**
     * SIGN_STUDENT_LIST_NEW: the students of class team_id (name holds `title`), as Sign.Student2; type "1" when the class has a
     * lesson today (schooltime_action/die = its start/end), else "2". Extras count today's signs: havencount (正常), leavecount
     * (请假), buttonclass (旷课, hours deducted), notclass (not signed yet).
     */
    static JsonObject students(Backend.Req r) {
        JsonObject me = r.user();
        JsonObject t = r.db.get("teams", r.p("team_id"));
        check(t != null && PickerApi.teams(r.db, me).contains(t), "班级不存在");
        JsonObject course = r.db.get("courses", s(t, "course_id"));
        JsonObject lesson = lessonToday(r.db, s(t, "id"));
        String teacher = s(r.db.get("staff", s(t, "teacher_id")), "name");
        List<JsonObject> rows = new ArrayList<>();
        int[] counts = new int[3];
        int unsigned = 0;
        for (JsonObject e : ClassesApi.enrolments(r.db, s(t, "id"))) {
            JsonObject st = r.db.get("students", s(e, "student_id"));
            if (lesson != null) {
                JsonObject done = signOf(r.db, lesson, s(e, "student_id"));
                if (done == null) unsigned++;
                else counts[i(done, "type", 0)]++;
            }
            if (s(st, "name").contains(r.p("title").trim())) rows.add(e);
        }
        JsonObject data = Backend.page(rows, r, e -> {
            JsonObject st = r.db.get("students", s(e, "student_id"));
            String date = lesson == null ? "" : s(lesson, "date") + " ";
            return obj("id", s(e, "id"), "type", lesson == null ? "2" : "1", "team_id", s(t, "id"), "team_name", s(t, "name"),
                    "course_id", s(course, "id"), "course_name", s(course, "course_name"), "course_type", Store.classifyOf(s(course, "course_type")),
                    "student_id", s(st, "id"), "student_name", s(st, "name"), "studen_name", s(st, "name"), "heade_image", s(st, "image"),
                    "teacher_name", teacher, "buy_hour", s(e, "buy_hour"), "already", s(e, "already"), "residue_hour", s(e, "residue_hour"),
                    "state", s(e, "state"), "sign_num", r.db.where("student_signs", "enrolment_id", s(e, "id")).size(),
                    "table_time", lesson == null ? "今日未排课" : date + s(lesson, "sta_time") + "-" + s(lesson, "end_time"),
                    "schooltime_action", lesson == null ? "" : date + s(lesson, "sta_time"),
                    "schooltime_die", lesson == null ? "" : date + s(lesson, "end_time"));
        });
        data.addProperty("havencount", String.valueOf(counts[0]));
        data.addProperty("leavecount", String.valueOf(counts[1]));
        data.addProperty("buttonclass", String.valueOf(counts[2]));
        data.addProperty("notclass", String.valueOf(unsigned));
        return ok(data);
    }

    static JsonObject signOf(Store db, JsonObject lesson, String studentId) {
        for (JsonObject x : db.where("student_signs", "lesson_id", s(lesson, "id"))) {
            if (s(x, "student_id").equals(studentId)) return x;
        }
        return null;
    }

    /**
     * Signs one student for the lesson starting at schooltime_action: type 0 正常 / 1 请假 / 2 旷课, class_hour deducted from the
     * enrolment's remaining hours. With apply false it only checks.
     */
    static void sign(Store db, JsonObject p, boolean apply) {
        String name = s(db.get("students", s(p, "student_id")), "name");
        JsonObject e = null;
        for (JsonObject x : ClassesApi.enrolments(db, s(p, "team_id"))) {
            if (s(x, "student_id").equals(s(p, "student_id"))) e = x;
        }
        check(e != null, "学员不在该班级");
        JsonObject lesson = lessonToday(db, s(p, "team_id"));
        check(lesson != null && s(p, "schooltime_action").equals(s(lesson, "date") + " " + s(lesson, "sta_time")), "今日未排课");
        check(s(p, "type").matches("[012]"), "请选择签到类型");
        check(s(p, "class_hour").matches("\\d+(\\.\\d+)?"), "请输入正确的课时数量");
        check(signOf(db, lesson, s(p, "student_id")) == null, name + "本节课已签到");
        double hours = Double.parseDouble(s(p, "class_hour")), left = num(s(e, "residue_hour"));
        check(hours <= left, name + "剩余课时不足");
        if (!apply) return;
        e.addProperty("residue_hour", number(left - hours));
        e.addProperty("already", number(num(s(e, "already")) + hours));
        db.insert("student_signs", obj("lesson_id", s(lesson, "id"), "enrolment_id", s(e, "id"), "student_id", s(p, "student_id"),
                "team_id", s(p, "team_id"), "course_id", s(e, "course_id"), "type", s(p, "type"), "class_hour", s(p, "class_hour"),
                "msg", s(p, "msg"), "schooltime_action", s(p, "schooltime_action"), "schooltime_die", s(p, "schooltime_die"),
                "sign_in_time", Backend.now()));
    }

    private static double num(String v) {
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static String number(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** SIGN_ope2: temp = JSON array of SIGN_ope's fields; all are checked before any is signed. */
    static JsonObject signMany(Backend.Req r) {
        r.user();
        JsonArray temp;
        try {
            temp = JsonParser.parseString(r.p("temp")).getAsJsonArray();
        } catch (RuntimeException ex) {
            throw new Backend.Fail("请选择目标");
        }
        check(temp.size() > 0, "请选择目标");
        for (JsonElement x : temp) sign(r.db, x.getAsJsonObject(), false);
        for (JsonElement x : temp) sign(r.db, x.getAsJsonObject(), true);
        return ok("签到成功", null);
    }

    // ---------------------------------------------------------------- leave (rows: type 0 pending / 1 decided; type1 1 agreed / 2 refused)

    static String leaveState(JsonObject l) {
        return s(l, "type").equals("0") ? "0" : s(l, "type1");
    }

    /** A leave as Leave.Student; `type` carries the state text the list shows. */
    static JsonObject leaveView(Store db, JsonObject l) {
        JsonObject st = db.get("students", s(l, "student_id"));
        JsonObject o = Backend.pick(l, "id", "student_id", "class_id", "teacher_id", "statime", "endtime", "msg", "type1", "reply",
                "apply_time", "create_time", "school_id");
        String state = leaveState(l);
        o.addProperty("type", state.matches("[012]") ? LEAVE_STATES[Integer.parseInt(state)] : "");
        o.addProperty("stuudent_name", s(st, "name"));
        o.addProperty("heade_image", s(st, "image"));
        o.addProperty("phone", s(st, "phone"));
        return o;
    }

    /** The leaves of the user's classes. */
    static List<JsonObject> myLeaves(Backend.Req r) {
        List<String> ids = new ArrayList<>();
        for (JsonObject t : PickerApi.teams(r.db, r.user())) ids.add(s(t, "id"));
        return r.db.filter("leaves", l -> ids.contains(s(l, "class_id")));
    }

    /** QINGJIA_LIST: type "" all, "0" 待审核, "1" 已同意, "2" 已拒绝; newest first. */
    static JsonObject leaves(Backend.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : myLeaves(r)) if (r.p("type").isEmpty() || leaveState(l).equals(r.p("type"))) rows.add(l);
        rows.sort(Comparator.comparing((JsonObject l) -> s(l, "create_time")).reversed());
        return ok(Backend.page(rows, r, l -> leaveView(r.db, l)));
    }

    static JsonObject leaveOf(Backend.Req r) {
        for (JsonObject l : myLeaves(r)) if (s(l, "id").equals(r.p("id"))) return l;
        throw new Backend.Fail("请假不存在");
    }

    /** QINGJIA_GET: {list: Leave.Student, course: [{course_name, time}]} = the class's lessons the leave covers. */
    static JsonObject leave(Backend.Req r) {
        JsonObject l = leaveOf(r);
        String course = s(r.db.get("courses", s(r.db.get("teams", s(l, "class_id")), "course_id")), "course_name");
        List<JsonObject> lessons = r.db.filter("lessons", x -> s(x, "team_id").equals(s(l, "class_id"))
                && (s(x, "date") + " " + s(x, "sta_time")).compareTo(s(l, "statime")) >= 0
                && (s(x, "date") + " " + s(x, "sta_time")).compareTo(s(l, "endtime")) < 0);
        lessons.sort(Comparator.comparing(x -> s(x, "date") + " " + s(x, "sta_time")));
        JsonObject data = Backend.wrap(leaveView(r.db, l));
        data.add("course", Backend.arr(lessons, x -> obj("course_name", course,
                "time", s(x, "date") + " " + s(x, "sta_time") + "-" + s(x, "end_time"))));
        return ok(data);
    }

    /** QINGJIA_OPR: id, type "1" agree / "2" refuse a pending leave. */
    static JsonObject approve(Backend.Req r) {
        JsonObject l = leaveOf(r);
        check(s(l, "type").equals("0"), "该请假已处理");
        check(r.p("type").equals("1") || r.p("type").equals("2"), "请选择审批结果");
        l.addProperty("type", "1");
        l.addProperty("type1", r.p("type"));
        return ok("操作成功", null);
    }
}
