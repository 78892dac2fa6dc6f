// Part of the backend stand-in: replaces the school's backend for prospective students and trial lessons (api.md §2.4).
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
 * Tables: intentions (base; student_id = the student a prospective student became on enrolling, who then
 * leaves the 意向 lists), intention_clues {intention_id, content, staff_id, create_time}, trials
 * {person_id (an intention's or a student's id: both take ids from one sequence), team_id, appointment,
 * state 1 待体验 / 2 已体验 / 3 已取消, create_time}.
 */
final class IntentionApi {
    static final String[] TRACKING = {"", "跟踪中", "即将成单", "", "不再跟踪"};
    static final String[] LEVEL = {"", "低", "中", "高"};
    static final String[] TRIAL_STATE = {"", "待体验", "已体验", "已取消"};
    static final String[] FIELDS = {"name", "birth_time", "gender", "phone", "source_id", "tracking", "intention",
            "parentsnames", "ownership", "staff_id", "group_id", "clues", "subject_id", "course_id"};

    static void register(Backend b) {
        b.store().shareIds("intentions", "students");
        b.on("move_api/listwouldbestudents", IntentionApi::list);
        b.on("move_api/azlistdetailswouldbestudents", IntentionApi::detail);
        b.on("move_api/saveclueswouldbestudents", IntentionApi::addClue);
        b.on("move_api/savewouldbestudents", r -> save(r, null));
        b.on("move_api/updatewouldbestudents", r -> {
            r.user();
            return save(r, intention(r.db, r.p("id")));
        });
        b.on("move_api/listeningcourse", IntentionApi::trials);
        b.on("move_api/canceleningcourse", r -> setTrial(r, "3", "取消成功"));
        b.on("move_api/experience", r -> setTrial(r, "2", "已体验"));
        b.on("move_api/ListeningSave", IntentionApi::addTrial);
    }

    static JsonObject intention(Store db, String id) {
        JsonObject row = db.get("intentions", id);
        check(row != null && !id.isEmpty(), "意向学员不存在");
        return row;
    }

    /** group_id, tracking ("" = any) and title (name or phone contains) filter; rows carry the match count. */
    static JsonObject list(Backend.Req r) {
        r.user();
        String group = r.p("group_id"), tracking = r.p("tracking"), title = r.p("title").trim();
        List<JsonObject> rows = r.db.filter("intentions", x -> s(x, "student_id").isEmpty() && (group.isEmpty() || s(x, "group_id").equals(group))
                && (tracking.isEmpty() || s(x, "tracking").equals(tracking))
                && (title.isEmpty() || s(x, "name").contains(title) || s(x, "phone").contains(title)));
        String count = String.valueOf(rows.size());
        return ok(Backend.page(rows, r, x -> {
            JsonObject o = view(r.db, x);
            o.addProperty("count", count);
            return o;
        }));
    }

    /** StudentIntention.Student: the stored fields, their labels, the clues and the trial records. */
    static JsonObject view(Store db, JsonObject x) {
        JsonObject o = Backend.pick(x, "id", "name", "gender", "phone", "source_id", "tracking", "intention", "birth_time",
                "parentsnames", "ownership", "group_id", "subject_id", "course_id", "school_name", "create_time");
        for (String k : new String[]{"gender", "source_id", "tracking", "group_id", "intention", "ownership"}) {
            if (s(o, k).isEmpty()) o.addProperty(k, "0");
        }
        int tracking = Store.i(x, "tracking", 0), level = Store.i(x, "intention", 0);
        o.addProperty("tracking_name", tracking >= 1 && tracking <= 4 ? TRACKING[tracking] : "");
        o.addProperty("intention_name", level >= 1 && level <= 3 ? LEVEL[level] : "");
        o.addProperty("source2", s(db.get("intention_sources", s(x, "source_id")), "title"));
        o.addProperty("group2", s(db.get("intention_groups", s(x, "group_id")), "title"));
        o.addProperty("subject_name", s(db.get("subjects", s(x, "subject_id")), "subjectname"));
        List<String> courses = new ArrayList<>();
        for (String c : s(x, "course_id").split(",")) {
            JsonObject course = db.get("courses", c.trim());
            if (course != null) courses.add(s(course, "course_name"));
        }
        o.addProperty("intention_course", String.join(",", courses));
        JsonObject staff = db.get("staff", s(x, "staff_id"));
        o.addProperty("founder2", s(staff, "name"));
        if (s(o, "school_name").isEmpty()) o.addProperty("school_name", s(db.get("schools", s(staff, "school_id")), "area_name"));
        o.addProperty("clues2", s(x, "clues2"));
        JsonArray clues = new JsonArray();
        for (JsonObject c : db.where("intention_clues", "intention_id", s(x, "id"))) clues.add(Backend.pick(c, "content", "create_time"));
        o.add("clues", clues);
        JsonArray records = new JsonArray();
        for (JsonObject t : db.where("trials", "person_id", s(x, "id"))) {
            JsonObject v = trialView(db, t);
            records.add(Backend.pick(v, "course_name", "appointment", "teacher_name", "type"));
        }
        o.add("strecord", records);
        return o;
    }

    static JsonObject detail(Backend.Req r) {
        r.user();
        return ok(Backend.wrap(view(r.db, intention(r.db, r.p("id")))));
    }

    /** ADD_COURSE: a follow-up note. */
    static JsonObject addClue(Backend.Req r) {
        JsonObject me = r.user();
        JsonObject x = intention(r.db, r.p("id"));
        check(!r.p("content").trim().isEmpty(), "请输入跟进内容");
        r.db.insert("intention_clues", obj("intention_id", s(x, "id"), "content", r.p("content").trim(),
                "staff_id", s(me, "id"), "create_time", Backend.now()));
        return ok("添加成功", null);
    }

    /** ADD_INTENTION (row null) / UPDATE_INTENTION. */
    static JsonObject save(Backend.Req r, JsonObject row) {
        r.user();
        check(!r.p("name").trim().isEmpty(), "请输入姓名");
        check(!r.p("phone").trim().isEmpty(), "请输入电话");
        check(!r.p("subject_id").isEmpty() && r.db.get("subjects", r.p("subject_id")) != null, "请选择科目");
        check(!r.p("course_id").isEmpty(), "请选择课程");
        check(r.p("group_id", "0").equals("0") || r.db.get("intention_groups", r.p("group_id")) != null, "分组不存在");
        JsonObject x = row == null ? new JsonObject() : row;
        for (String k : FIELDS) x.addProperty(k.equals("clues") ? "clues2" : k, r.p(k).trim());
        if (row == null) {
            x.addProperty("create_time", Backend.unixNow());
            r.db.insert("intentions", x);
            return ok("添加成功", null);
        }
        return ok("保存成功", null);
    }

    /** The prospective students the 意向学员 screen lists (in a group, not enrolled yet): the home figure. */
    static int listed(Store db) {
        return db.filter("intentions", x -> s(x, "student_id").isEmpty() && db.get("intention_groups", s(x, "group_id")) != null).size();
    }

    /** The student or prospective student of an id (BaomingActivity gets either), or null. */
    static JsonObject person(Store db, String id) {
        JsonObject p = db.get("students", id);
        return p != null || id.isEmpty() ? p : db.get("intentions", id);
    }

    /**
     * The student of an id that is enrolling: a student as is; a prospective student becomes a student
     * (a students row from the intention's fields) and the intention is marked with it; null if neither.
     */
    static JsonObject becomeStudent(Store db, String id, String baseUrl) {
        JsonObject p = person(db, id);
        if (p == null || db.get("students", id) == p) return p;
        if (!s(p, "student_id").isEmpty()) return db.get("students", s(p, "student_id"));
        JsonObject st = Backend.pick(p, "name", "gender", "birth_time", "phone", "parentsnames", "ownership", "source_id", "staff_id");
        st.addProperty("image", baseUrl + "/upload/" + (s(p, "gender").equals("1") ? "stu_girl.png" : "stu_boy.png"));
        st.addProperty("integral", "0");
        st.addProperty("urgent_phone", "");
        st.addProperty("create_time", Backend.now());
        db.insert("students", st);
        p.addProperty("student_id", s(st, "id"));
        return st;
    }

    /** The name of the person a trial is for: a prospective student or a student. */
    static String personName(Store db, String id) {
        JsonObject p = db.get("intentions", id);
        if (p == null) p = db.get("students", id);
        return s(p, "name");
    }

    static JsonObject trialView(Store db, JsonObject t) {
        JsonObject team = db.get("teams", s(t, "team_id"));
        int state = Store.i(t, "state", 1);
        return obj("id", s(t, "id"), "student_name", personName(db, s(t, "person_id")),
                "course_name", s(db.get("courses", s(team, "course_id")), "course_name"),
                "teacher_name", s(db.get("staff", s(team, "teacher_id")), "name"),
                "appointment", s(t, "appointment"), "state", String.valueOf(state), "type", TRIAL_STATE[state]);
    }

    /** INTENTION_STUDENT_TRY_LIST: id = the person ("" = every trial). */
    static JsonObject trials(Backend.Req r) {
        r.user();
        String id = r.p("id");
        List<JsonObject> rows = r.db.filter("trials", t -> id.isEmpty() || s(t, "person_id").equals(id));
        return ok(Backend.page(rows, r, t -> trialView(r.db, t)));
    }

    /** _CANCEL / _TIYAN: only a trial still waiting (state 1) changes. */
    static JsonObject setTrial(Backend.Req r, String state, String msg) {
        r.user();
        JsonObject t = r.db.get("trials", r.p("id"));
        check(t != null && !r.p("id").isEmpty(), "试听记录不存在");
        check(s(t, "state").equals("1"), "该试听" + TRIAL_STATE[Store.i(t, "state", 1)]);
        t.addProperty("state", state);
        return ok(msg, null);
    }

    /** TRY_ADD: id = prospective student or student, team_id = a class of a trial course, appointment = time label. */
    static JsonObject addTrial(Backend.Req r) {
        r.user();
        check(!personName(r.db, r.p("id")).isEmpty() && !r.p("id").isEmpty(), "学员不存在");
        check(r.db.get("teams", r.p("team_id")) != null, "请选择班级");
        check(!r.p("appointment").trim().isEmpty(), "请选择时间");
        JsonObject t = r.db.insert("trials", obj("person_id", r.p("id"), "team_id", r.p("team_id"),
                "appointment", r.p("appointment"), "state", "1", "create_time", Backend.now()));
        return ok("添加成功", obj("id", s(t, "id")));
    }
}
