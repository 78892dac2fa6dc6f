// Part of the backend stand-in: replaces the school's backend for the PopSelectType pickers (api.md §2.3); replies are TypeMode {list:[Type]}.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static backend.Backend.check;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Store.s;

final class PickerApi {

    static void register(Backend b) {
        b.on("move_api/interactSourceList", r -> list(r, r.db.all("intention_sources"), x -> Backend.pick(x, "id", "title")));
        b.on("move_api/getStuLy", r -> list(r, r.db.all("intention_sources"), x -> Backend.pick(x, "id", "title")));
        b.on("move_api/WouldbestudentsGroupList", r -> list(r, r.db.all("intention_groups"), x -> Backend.pick(x, "id", "title")));
        b.on("move_api/GetCourseList", PickerApi::coursesOfType);
        b.on("move_api/GetCourseStudents", r -> list(r, students(r.db, e -> s(e, "course_id").equals(r.p("course_id"))), PickerApi::student));
        b.on("move_api/noticeStudents", r -> list(r, r.db.all("students"), x -> student(x)));
        b.on("move_api/getteacher", r -> list(r, r.db.where("staff", "teacher", "1"), x -> Backend.pick(x, "id", "name")));
        b.on("move_api/getCourse", r -> list(r, courses(r.db, c -> true), PickerApi::course));
        b.on("move_api/GetTeacherCourse", PickerApi::coursesOfTeacher);
        b.on("move_api/getBj", r -> list(r, teams(r.db, r.user()), x -> team(r.db, x)));
        b.on("move_api/getBjStudents", PickerApi::studentsOfTeam);
        b.on("move_api/getListenCourse", r -> list(r, courses(r.db, c -> s(c, "listen").equals("1")), PickerApi::course));
        b.on("move_api/getListenTeam", r -> list(r, r.db.where("teams", "course_id", r.p("id")), x -> team(r.db, x)));
        b.on("move_api/getListenTable", PickerApi::trialTimes);
        b.on("move_api/GetSubjectData", r -> list(r, r.db.all("subjects"), x -> Backend.pick(x, "id", "subjectname")));
        b.on("move_api/GetSubjectCourse", r -> list(r, courses(r.db, c -> s(c, "subject_id").equals(r.p("id"))), PickerApi::course));
    }

    /** ok({list: [page of rows as view]}) for a signed-in user (paged only when limit is sent). */
    static JsonObject list(Backend.Req r, List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        r.user();
        return ok(Backend.wrap(Backend.arr(Backend.slice(rows, r), view)));
    }

    static List<JsonObject> courses(Store db, java.util.function.Predicate<JsonObject> test) {
        return db.filter("courses", c -> !s(c, "is_stop").equals("1") && test.test(c));
    }

    static JsonObject course(JsonObject c) {
        return obj("id", s(c, "id"), "course_name", s(c, "course_name"), "course_type", s(c, "course_type"), "state", Store.classifyOf(s(c, "course_type")), "unitprice", s(c, "unitprice"));
    }

    /** The classes the user works with: a teacher (role 3) sees their own, other staff see all. */
    static List<JsonObject> teams(Store db, JsonObject me) {
        return s(me, "role").equals("3") ? db.where("teams", "teacher_id", s(me, "id")) : new ArrayList<>(db.all("teams"));
    }

    /** A class as a picker Type: id, name, state (= class kind 0 课次班/1 课天班/2 课时班/3 时段班), course_id, course_name. */
    static JsonObject team(Store db, JsonObject t) {
        JsonObject c = db.get("courses", s(t, "course_id"));
        JsonObject teacher = db.get("staff", s(t, "teacher_id"));
        return obj("id", s(t, "id"), "name", s(t, "name"), "state", Store.classifyOf(s(c, "course_type")),
                "course_id", s(t, "course_id"), "course_name", s(c, "course_name"), "teacher_name", s(teacher, "name"));
    }

    /** Distinct students of the active enrolments matching a test. */
    static List<JsonObject> students(Store db, java.util.function.Predicate<JsonObject> enrolment) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject e : db.filter("enrolments", e -> !s(e, "is_stop").equals("1") && enrolment.test(e))) {
            JsonObject st = db.get("students", s(e, "student_id"));
            if (st != null) out.put(s(st, "id"), st);
        }
        return new ArrayList<>(out.values());
    }

    static JsonObject student(JsonObject st) {
        return obj("id", s(st, "id"), "name", s(st, "name"), "student_id", s(st, "id"), "studen_name", s(st, "name"),
                "heade_image", s(st, "image"));
    }

    /** GetCourseList: type is the picker's course kind (1 课时班, 2 课次班, 3 时长班; "" = all). */
    static JsonObject coursesOfType(Backend.Req r) {
        String kind = r.p("type");
        String courseType = kind.equals("1") ? "2" : kind.equals("2") ? "1" : kind.equals("3") ? "3" : "";
        return list(r, courses(r.db, c -> kind.isEmpty() || s(c, "course_type").equals(courseType)), PickerApi::course);
    }

    /** GetTeacherCourse: the courses of the user's own classes. */
    static JsonObject coursesOfTeacher(Backend.Req r) {
        JsonObject me = r.user();
        List<String> ids = new ArrayList<>();
        for (JsonObject t : r.db.where("teams", "teacher_id", s(me, "id"))) ids.add(s(t, "course_id"));
        return list(r, courses(r.db, c -> ids.contains(s(c, "id"))), PickerApi::course);
    }

    /** getBjStudents: id = class id; rows carry empty score fields for the result editor. */
    static JsonObject studentsOfTeam(Backend.Req r) {
        r.user();
        check(r.db.get("teams", r.p("id")) != null, "班级不存在");
        return list(r, students(r.db, e -> s(e, "team_id").equals(r.p("id"))), st -> {
            JsonObject o = student(st);
            o.addProperty("result", "");
            o.addProperty("is_test", "0");
            o.addProperty("content", "");
            return o;
        });
    }

    /** getListenTable: id = class id; its next lessons (from today, up to 10) with time labels. */
    static JsonObject trialTimes(Backend.Req r) {
        r.user();
        check(r.db.get("teams", r.p("id")) != null, "班级不存在");
        String today = Backend.today();
        List<JsonObject> rows = r.db.filter("lessons", l -> s(l, "team_id").equals(r.p("id")) && s(l, "date").compareTo(today) >= 0);
        rows.sort(Comparator.comparing(l -> s(l, "date") + " " + s(l, "sta_time")));
        if (rows.size() > 10) rows = rows.subList(0, 10);
        return list(r, rows, l -> obj("id", s(l, "id"), "time", s(l, "date") + " " + s(l, "sta_time") + "-" + s(l, "end_time")));
    }
}
