// Part of the backend stand-in: replaces the school's backend for the home screen (api.md §2.2, SIGN_HOME_LIST / SIGN_HOME_OPR of §2.7).
package backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static backend.Backend.check;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Store.i;
import static backend.Store.s;

final class HomeApi {

    static void register(Backend b) {
        b.on("advertise_list", HomeApi::banners);
        b.on("move_api/getSignInInformation", HomeApi::home);
        b.on("move_api/Time_table", HomeApi::lessons);
        b.on("move_api/TeacherSign", HomeApi::signLesson);
    }

    /** ADV_LIST: data is a bare array of banners of location_id. */
    static JsonObject banners(Backend.Req r) {
        List<JsonObject> rows = r.db.filter("adv", a -> r.p("location_id").isEmpty() || s(a, "location_id").equals(r.p("location_id")));
        rows.sort(Comparator.comparingInt(a -> i(a, "sort", 0)));
        return ok(Backend.arr(rows, a -> Backend.pick(a, "id", "title", "imgurl", "url")));
    }

    /**
     * HOME_DATA: {list: {campus, signman, renewcount, intentioncount, leavecount}}, each the total of the list
     * its entry opens: the pending leaves of the user's classes (QINGJIA_LIST type 0), the enrolments due for
     * renewal (YJ_LIST unfiltered), the prospective students of the 意向学员 group tabs.
     */
    static JsonObject home(Backend.Req r) {
        JsonObject me = r.user();
        JsonObject school = r.db.get("schools", s(me, "school_id"));
        int leaves = (int) SignApi.myLeaves(r).stream().filter(l -> SignApi.leaveState(l).equals("0")).count();
        int intentions = IntentionApi.listed(r.db);
        int renewals = r.db.filter("enrolments", e -> renewDue(r.db, e)).size();
        return ok(Backend.wrap(obj("campus", s(school, "name"), "signman", s(me, "name"), "renewcount", renewals,
                "intentioncount", intentions, "leavecount", leaves)));
    }

    /**
     * Whether an enrolment is due for renewal under the school's warning values (yj_settings):
     * 课次 remaining ≤ surplus_nums, 课时 remaining ≤ surplus_hour, 课天 days left ≤ surplus_days,
     * 时段 days left ≤ surplus_time_slot. Stopped enrolments are never due.
     */
    static boolean renewDue(Store db, JsonObject enrolment) {
        if (s(enrolment, "is_stop").equals("1")) return false;
        JsonObject course = db.get("courses", s(enrolment, "course_id"));
        JsonObject yj = db.all("yj_settings").isEmpty() ? new JsonObject() : db.all("yj_settings").get(0);
        int residue = i(enrolment, "residue_hour", 0), days = Backend.daysFromToday(s(enrolment, "end_time"));
        switch (s(course, "course_type")) {
            case "1": return residue <= i(yj, "surplus_nums", 0);
            case "2": return residue <= i(yj, "surplus_hour", 0);
            case "3": return days <= i(yj, "surplus_days", 0);
            case "4": return days <= i(yj, "surplus_time_slot", 0);
            default: return false;
        }
    }

    /** SIGN_HOME_LIST: the user's lessons from statime to endtime (default today), as Sign.Student3. */
    static JsonObject lessons(Backend.Req r) {
        JsonObject me = r.user();
        String from = r.p("statime", Backend.today()), to = r.p("endtime", from);
        List<JsonObject> rows = r.db.filter("lessons", l -> s(l, "teacher_id").equals(s(me, "id"))
                && s(l, "date").compareTo(from) >= 0 && s(l, "date").compareTo(to) <= 0);
        rows.sort(Comparator.comparing(l -> s(l, "date") + " " + s(l, "sta_time")));
        return ok(Backend.page(rows, r, l -> lessonView(r.db, l)));
    }

    /** A lesson as Sign.Student3; sign_type "1" today not signed, "2" signed, "3" past not signed, "4" future. */
    static JsonObject lessonView(Store db, JsonObject lesson) {
        JsonObject team = db.get("teams", s(lesson, "team_id"));
        JsonObject course = db.get("courses", s(lesson, "course_id"));
        JsonObject teacher = db.get("staff", s(lesson, "teacher_id"));
        String date = s(lesson, "date"), today = Backend.today();
        String signType = db.find("teacher_signs", "lesson_id", s(lesson, "id")) != null ? "2"
                : date.compareTo(today) < 0 ? "3" : date.equals(today) ? "1" : "4";
        int ct = i(course, "course_type", 0);
        int students = db.filter("enrolments", e -> s(e, "team_id").equals(s(team, "id")) && !s(e, "is_stop").equals("1")).size();
        return obj("id", s(lesson, "id"), "course_name", s(course, "course_name"), "team_name", s(team, "name"),
                "teacher_name", s(teacher, "name"), "classroom", s(lesson, "classroom"), "date", date,
                "classtime", date + " " + s(lesson, "sta_time") + "-" + s(lesson, "end_time"),
                "classstatime", date + " " + s(lesson, "sta_time"), "classendtime", date + " " + s(lesson, "end_time"),
                "student_count", students, "states", ct >= 1 && ct <= 4 ? Store.CHARGE_NAMES[ct] : "", "sign_type", signType);
    }

    /** SIGN_HOME_OPR: the teacher signs today's lesson id (classstatime/classendtime echo the row). */
    static JsonObject signLesson(Backend.Req r) {
        JsonObject me = r.user();
        JsonObject lesson = r.db.get("lessons", r.p("id"));
        check(lesson != null && !r.p("id").isEmpty(), "课程不存在");
        check(s(lesson, "teacher_id").equals(s(me, "id")), "这不是您的课程");
        JsonObject view = lessonView(r.db, lesson);
        check(r.p("classstatime").isEmpty() || r.p("classstatime").equals(s(view, "classstatime")), "上课时间不一致");
        check(r.p("classendtime").isEmpty() || r.p("classendtime").equals(s(view, "classendtime")), "下课时间不一致");
        switch (s(view, "sign_type")) {
            case "2": return Backend.fail("该课程已签到");
            case "3": return Backend.fail("签到已过期");
            case "4": return Backend.fail("未到签到时间");
            default: break;
        }
        r.db.insert("teacher_signs", obj("lesson_id", s(lesson, "id"), "teacher_id", s(me, "id"), "team_id", s(lesson, "team_id"),
                "classstatime", s(view, "classstatime"), "classendtime", s(view, "classendtime"), "create_time", Backend.now()));
        return ok("签到成功", null);
    }
}
