// Part of the backend stand-in: replaces the school's backend for classes, teachers and the timetable (api.md §2.6: BANJI_*, TEACHER_*, SCHEDULE_LIST).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.check;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Store.s;

final class ClassesApi {

    static void register(Backend b) {
        b.on("move_api/TeamList", ClassesApi::teams);
        b.on("move_api/TeamDetails", r -> ok(teamView(r.db, team(r))));
        b.on("move_api/TeamTable", ClassesApi::teamLessons);
        b.on("move_api/TeamStudent", ClassesApi::teamStudents);
        b.on("move_api/TeacherList", ClassesApi::teachers);
        b.on("move_api/TeacherDetails", ClassesApi::teacher);
        b.on("move_api/TeacherTeam", ClassesApi::teacherTeams);
        b.on("move_api/TeacherStudent", ClassesApi::teacherStudents);
        b.on("move_api/TimetableList", ClassesApi::timetable);
    }

    /** The class of param id among the user's classes, or fails. */
    static JsonObject team(Backend.Req r) {
        JsonObject t = r.db.get("teams", r.p("id"));
        check(t != null && PickerApi.teams(r.db, r.user()).contains(t), "班级不存在");
        return t;
    }

    /** Active enrolments of a class. */
    static List<JsonObject> enrolments(Store db, String teamId) {
        return db.filter("enrolments", e -> s(e, "team_id").equals(teamId) && !s(e, "is_stop").equals("1"));
    }

    /** A class as Banji.Student: id, name, teacher_name, stu_count (+ course_name, classroom). */
    static JsonObject teamView(Store db, JsonObject t) {
        return obj("id", s(t, "id"), "name", s(t, "name"), "teacher_name", s(db.get("staff", s(t, "teacher_id")), "name"),
                "stu_count", enrolments(db, s(t, "id")).size(), "course_name", s(db.get("courses", s(t, "course_id")), "course_name"),
                "classroom", s(t, "classroom"));
    }

    /** BANJI_LIST: the user's classes of kind `type` (classify code, "" = all) whose name or course holds `title`. */
    static JsonObject teams(Backend.Req r) {
        String kind = r.p("type"), title = r.p("title").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : PickerApi.teams(r.db, r.user())) {
            JsonObject course = r.db.get("courses", s(t, "course_id"));
            if (!kind.isEmpty() && !Store.classifyOf(s(course, "course_type")).equals(kind)) continue;
            if (!s(t, "name").contains(title) && !s(course, "course_name").contains(title)) continue;
            rows.add(t);
        }
        return ok(Backend.page(rows, r, t -> teamView(r.db, t)));
    }

    /** BANJI_INFOR_PAIKE: the class's lessons from today on, as Banji.Infor2 {date, table_time}. */
    static JsonObject teamLessons(Backend.Req r) {
        JsonObject t = team(r);
        String today = Backend.today();
        List<JsonObject> rows = r.db.filter("lessons", l -> s(l, "team_id").equals(s(t, "id")) && s(l, "date").compareTo(today) >= 0);
        rows.sort(Comparator.comparing(l -> s(l, "date") + " " + s(l, "sta_time")));
        return ok(Backend.page(rows, r, l -> obj("id", s(l, "id"), "date", s(l, "date"),
                "table_time", s(l, "sta_time") + "-" + s(l, "end_time"))));
    }

    /** BANJI_INFOR_STUDENT: the class's students with their remaining hours, as Banji.Infor3. */
    static JsonObject teamStudents(Backend.Req r) {
        JsonObject t = team(r);
        String course = s(r.db.get("courses", s(t, "course_id")), "course_name");
        return ok(Backend.page(enrolments(r.db, s(t, "id")), r, e -> {
            JsonObject st = r.db.get("students", s(e, "student_id"));
            return obj("id", s(e, "id"), "student_id", s(st, "id"), "student_name", s(st, "name"), "heade_image", s(st, "image"),
                    "course_name", course, "residue_hour", s(e, "residue_hour"));
        }));
    }

    /** Teachers' lessons signed this month. */
    static int signedThisMonth(Store db, String teacherId) {
        String month = Backend.today().substring(0, 7);
        return db.filter("teacher_signs", x -> s(x, "teacher_id").equals(teacherId) && s(x, "classstatime").startsWith(month)).size();
    }

    static JsonObject teacherView(Store db, JsonObject t) {
        return obj("id", s(t, "id"), "name", s(t, "name"), "heade_image", s(t, "heade_image"), "phone", s(t, "phone"),
                "gender", s(t, "gender").equals("0") ? "男" : "女", "subject", s(t, "subject"), "tea_count", signedThisMonth(db, s(t, "id")));
    }

    /** TEACHER_LIST: the school's teachers, as Teacher.Infor (tea_count = lessons signed this month). */
    static JsonObject teachers(Backend.Req r) {
        r.user();
        return ok(Backend.page(r.db.where("staff", "teacher", "1"), r, t -> teacherView(r.db, t)));
    }

    static JsonObject teacherOf(Backend.Req r) {
        r.user();
        JsonObject t = r.db.get("staff", r.p("id"));
        check(t != null && s(t, "teacher").equals("1"), "老师不存在");
        return t;
    }

    /** TEACHER_INFOR: {list: Teacher.Infor}. */
    static JsonObject teacher(Backend.Req r) {
        return ok(Backend.wrap(teacherView(r.db, teacherOf(r))));
    }

    /** TEACHER_BANJI_LIST: the teacher's classes, as Teacher.Infor2 {name, course_name, stu_count}. */
    static JsonObject teacherTeams(Backend.Req r) {
        JsonObject t = teacherOf(r);
        return ok(Backend.page(r.db.where("teams", "teacher_id", s(t, "id")), r, x -> teamView(r.db, x)));
    }

    /** TEACHER_STUDENT_LIST: distinct students of the teacher's classes, as Teacher.Infor3 {name, gender, phone}. */
    static JsonObject teacherStudents(Backend.Req r) {
        JsonObject t = teacherOf(r);
        Map<String, JsonObject> students = new LinkedHashMap<>();
        for (JsonObject team : r.db.where("teams", "teacher_id", s(t, "id"))) {
            for (JsonObject e : enrolments(r.db, s(team, "id"))) {
                JsonObject st = r.db.get("students", s(e, "student_id"));
                if (st != null) students.put(s(st, "id"), st);
            }
        }
        return ok(Backend.page(new ArrayList<>(students.values()), r, st -> Backend.pick(st, "id", "name", "gender", "phone")));
    }

    /** SCHEDULE_LIST: lessons of the user's classes from statime to endtime (default today), as Schedule.Infor. */
    static JsonObject timetable(Backend.Req r) {
        List<JsonObject> mine = PickerApi.teams(r.db, r.user());
        String from = r.p("statime", Backend.today()), to = r.p("endtime", from);
        List<String> ids = new ArrayList<>();
        for (JsonObject t : mine) ids.add(s(t, "id"));
        List<JsonObject> rows = r.db.filter("lessons", l -> ids.contains(s(l, "team_id"))
                && s(l, "date").compareTo(from) >= 0 && s(l, "date").compareTo(to) <= 0);
        rows.sort(Comparator.comparing(l -> s(l, "date") + " " + s(l, "sta_time")));
        return ok(Backend.page(rows, r, l -> {
            JsonObject course = r.db.get("courses", s(l, "course_id"));
            JsonObject teacher = r.db.get("staff", s(l, "teacher_id"));
            return obj("id", s(l, "id"), "today", s(l, "date"), "week", s(l, "week"), "time", s(l, "sta_time") + "-" + s(l, "end_time"),
                    "course_id", s(course, "id"), "course_name", s(course, "course_name"), "course_type", s(course, "course_type"),
                    "cover", s(course, "cover"), "teacher_id", s(teacher, "id"), "teacher_name", s(teacher, "name"),
                    "tea_image", s(teacher, "heade_image"), "team_name", s(r.db.get("teams", s(l, "team_id")), "name"),
                    "classroom", s(l, "classroom"));
        }));
    }
}
