// Part of the backend stand-in: replaces the school's backend for clock-in tasks 打卡 (api.md §2.10, DAKA_GET, DAKA_JIESHAO_SAVE, DAKA_JOIN_LIST_INFOR, DAKA_TASK_INTRODUCE).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.Backend.check;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Store.i;
import static backend.Store.s;

/**
 * Tables: clockins (type "1" calendar / "2" level; published, ended flags; part "1" chosen classes in
 * course_id / "2" all students), clockin_tasks (a calendar day's task: clockin_id + day; a level:
 * clockin_id + sort), clockin_records (a student's submission: clockin_id, day or task_id, state
 * "1" pending / "2" approved), clockin_guides (the how-it-works text per type).
 */
final class ClockinApi {
    static final String NO_TASK = "未设置打卡任务";
    static final String[] STATE_NAMES = {"未发布", "未开始", "进行中", "已结束"};

    static void register(Backend b) {
        b.on("move_api/GetClockinList", ClockinApi::list);
        b.on("move_api/SaveCalendarClockin", r -> add(r, "1"));
        b.on("move_api/Creatshutchockin", r -> add(r, "2"));
        b.on("move_api/CalendarClockinDetails", ClockinApi::calendarDetail);
        b.on("move_api/CreatshutchockinDetails", ClockinApi::levelDetail);
        b.on("move_api/StartClockin", r -> setState(r, true));
        b.on("move_api/EndClockin", r -> setState(r, false));
        b.on("move_api/DataDetails", ClockinApi::day);
        b.on("move_api/UpdateClockin", ClockinApi::approve);
        b.on("move_api/clockincorrect", ClockinApi::approve);
        b.on("move_api/UpdateCalendarTask", ClockinApi::saveDayTask);
        b.on("move_api/clockinshutdetails", ClockinApi::level);
        b.on("move_api/clockInInformation", ClockinApi::levelRecords);
        b.on("move_api/Creatshutchockinupdate", ClockinApi::saveLevelTask);
        b.on("move_api/ClockinStudentPart", ClockinApi::participants);
        b.on("move_api/StudentClockinDetalils", ClockinApi::studentRecords);
        b.on("move_api/ClockinPlay", ClockinApi::guide);
        b.on("move_api/UpdateIntroduced", ClockinApi::saveIntroduce);
    }

    // ---------------------------------------------------------------- rules

    /** "0" 未发布, "3" 已结束 (ended or past its end date), "1" 未开始, "2" 进行中. */
    static String state(JsonObject c) {
        if (!s(c, "published").equals("1")) return "0";
        String today = Backend.today();
        if (s(c, "ended").equals("1") || s(c, "endtime").compareTo(today) < 0) return "3";
        return s(c, "statime").compareTo(today) > 0 ? "1" : "2";
    }

    /** The students taking part: all students, or those enrolled (active) in the chosen classes. */
    static List<JsonObject> participants(Store db, JsonObject c) {
        if (s(c, "part").equals("2")) return new ArrayList<>(db.all("students"));
        List<String> teams = Arrays.asList(s(c, "course_id").split(","));
        return PickerApi.students(db, e -> teams.contains(s(e, "team_id")));
    }

    static String participate(Store db, JsonObject c) {
        if (s(c, "part").equals("2")) return "全部学员";
        List<String> names = new ArrayList<>();
        for (String id : s(c, "course_id").split(",")) {
            JsonObject t = db.get("teams", id);
            if (t != null) names.add(s(t, "name"));
        }
        return String.join("、", names);
    }

    /** The clock-in days of a calendar clock-in: statime..endtime without the rest days. */
    static List<String> days(JsonObject c) {
        List<String> out = new ArrayList<>();
        List<String> rest = Arrays.asList(s(c, "resttime").split(","));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar d = Calendar.getInstance();
            d.setTime(f.parse(s(c, "statime")));
            for (int n = 0; n < 366 && f.format(d.getTime()).compareTo(s(c, "endtime")) <= 0; n++) {
                String day = f.format(d.getTime());
                if (!rest.contains(day)) out.add(day);
                d.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (Exception e) {
            // no valid dates: no days
        }
        return out;
    }

    static JsonObject clockin(Backend.Req r, String id) {
        JsonObject c = r.db.get("clockins", id);
        check(c != null && !id.isEmpty(), "打卡不存在");
        return c;
    }

    static List<JsonObject> records(Store db, JsonObject c) {
        return db.where("clockin_records", "clockin_id", s(c, "id"));
    }

    static int distinctStudents(List<JsonObject> records) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject x : records) ids.add(s(x, "student_id"));
        return ids.size();
    }

    static String unixOf(String dateTime) {
        try {
            String text = dateTime.length() == 10 ? dateTime + " 00:00:00" : dateTime;
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime() / 1000);
        } catch (Exception e) {
            return "";
        }
    }

    /** A submission as the record views read it (DaKaRenwu.Infor / DaKaTaskStudent.Infor). */
    static JsonObject recordView(Store db, JsonObject x) {
        JsonObject st = db.get("students", s(x, "student_id"));
        String created = s(x, "create_time");
        return obj("id", s(x, "id"), "clockin_id", s(x, "clockin_id"), "clockintask_id", s(x, "task_id"),
                "student_id", s(x, "student_id"), "student_name", s(st, "name"), "img", s(st, "image"),
                "heade_image", s(st, "image"), "image", s(st, "image"), "content", s(x, "content"),
                "picture", s(x, "picture"), "video", s(x, "video"), "state", s(x, "state"),
                "state_name", s(x, "state").equals("2") ? "已批改" : "未批改", "create_time", created,
                "clockin_time", s(x, "day").isEmpty() ? created.substring(0, Math.min(16, created.length())) : s(x, "day"));
    }

    // ---------------------------------------------------------------- list, create, detail

    /** DAKA_LIST: by type, title, state, class (team_id), creator (teacher_id) and date range, newest first. */
    static JsonObject list(Backend.Req r) {
        r.user();
        String from = r.p("starttime"), to = r.p("endtime");
        List<JsonObject> rows = r.db.filter("clockins", c -> s(c, "type").equals(r.p("type"))
                && s(c, "title").contains(r.p("title"))
                && (r.p("state").isEmpty() || state(c).equals(r.p("state")))
                && (r.p("team_id").isEmpty() || s(c, "part").equals("1") && Arrays.asList(s(c, "course_id").split(",")).contains(r.p("team_id")))
                && (r.p("teacher_id").isEmpty() || s(c, "teacher_id").equals(r.p("teacher_id")))
                && (from.isEmpty() || s(c, "statime").compareTo(from) >= 0)
                && (to.isEmpty() || s(c, "endtime").compareTo(to) <= 0));
        rows.sort(Comparator.comparingInt((JsonObject c) -> i(c, "id", 0)).reversed());
        return ok(Backend.page(rows, r, c -> summary(r.db, c)));
    }

    /** A clock-in as DaKa.Infor / DaKa.Infor2. */
    static JsonObject summary(Store db, JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonObject teacher = db.get("staff", s(c, "teacher_id"));
        List<JsonObject> recs = records(db, c);
        String state = state(c);
        o.addProperty("state", state);
        o.addProperty("state_type", STATE_NAMES[Integer.parseInt(state)]);
        o.addProperty("time", s(c, "statime") + "至" + s(c, "endtime"));
        o.addProperty("teacher_name", s(teacher, "name"));
        o.addProperty("participate", participate(db, c));
        o.addProperty("partcount", String.valueOf(participants(db, c).size()));
        o.addProperty("clockinCount", String.valueOf(recs.size()));
        o.addProperty("studentclockin", String.valueOf(distinctStudents(recs)));
        return o;
    }

    /** DAKA_ADD (type "1") / DAKA_CHUANG_ADD (type "2", classes chosen by type1, levels num, daily unlock astrict). Stored unpublished. */
    static JsonObject add(Backend.Req r, String type) {
        JsonObject me = r.user();
        String part = type.equals("1") ? r.p("part", "1") : r.p("type1", "1");
        check(!r.p("title").trim().isEmpty(), "请输入标题");
        check(r.p("statime").matches("\\d{4}-\\d{2}-\\d{2}") && r.p("endtime").matches("\\d{4}-\\d{2}-\\d{2}"), "请设置起止日期");
        check(r.p("statime").compareTo(r.p("endtime")) <= 0, "结束日期不能早于开始日期");
        check(part.equals("2") || !r.p("course_id").isEmpty(), "请选择班级");
        check(!r.p("cover").isEmpty(), "请上传封面");
        int num = r.pInt("num", 0);
        if (type.equals("2")) {
            check(num > 0 && num <= 100, "请输入关卡数");
            check(r.pInt("astrict", 0) > 0, "请输入每天最多解锁数");
        }
        JsonObject c = obj("type", type, "title", r.p("title").trim(), "statime", r.p("statime"), "endtime", r.p("endtime"),
                "resttime", r.p("resttime"), "part", part, "course_id", part.equals("2") ? "" : r.p("course_id"),
                "remind", r.p("remind"), "tips", r.p("tips"), "writing", r.p("writing"), "template", r.p("template"),
                "is_open", r.p("is_open"), "introduce", r.p("introduce"), "cover", r.p("cover"), "is_reward", r.p("is_reward"),
                "integral", r.p("integral"), "astrict", r.p("astrict"), "num", type.equals("2") ? String.valueOf(num) : "",
                "teacher_id", s(me, "id"), "school_id", s(me, "school_id"), "published", "0", "ended", "0", "create_time", Backend.now());
        r.db.insert("clockins", c);
        for (int n = 1; n <= num; n++) {
            r.db.insert("clockin_tasks", obj("clockin_id", s(c, "id"), "sort", n, "content", "", "picture", "", "video", ""));
        }
        return ok("创建成功", null);
    }

    /** DAKA_GET: {list: the clock-in, list2: its days [{time, task, count}]}. */
    static JsonObject calendarDetail(Backend.Req r) {
        r.user();
        JsonObject c = clockin(r, r.p("id"));
        JsonArray days = new JsonArray();
        for (String day : days(c)) {
            JsonObject task = dayTask(r.db, c, day);
            days.add(obj("time", day, "task", s(task, "content").isEmpty() ? NO_TASK : s(task, "content"),
                    "count", distinctStudents(dayRecords(r.db, c, day))));
        }
        return ok(obj("list", summary(r.db, c), "list2", days));
    }

    /** DAKA_CHUANG_GET: {list: the clock-in with its levels}. */
    static JsonObject levelDetail(Backend.Req r) {
        r.user();
        JsonObject c = clockin(r, r.p("id"));
        JsonObject o = summary(r.db, c);
        List<JsonObject> tasks = r.db.where("clockin_tasks", "clockin_id", s(c, "id"));
        tasks.sort(Comparator.comparingInt(t -> i(t, "sort", 0)));
        JsonArray arr = new JsonArray();
        for (JsonObject t : tasks) {
            arr.add(obj("id", s(t, "id"), "clockin_id", s(c, "id"), "content", s(t, "content").isEmpty() ? NO_TASK : s(t, "content"),
                    "sort", s(t, "sort"), "clockin_num", distinctStudents(r.db.where("clockin_records", "task_id", s(t, "id")))));
        }
        o.add("task", arr);
        o.addProperty("sumcount", s(o, "clockinCount"));
        o.addProperty("sum", String.valueOf(i(c, "num", 0) * i(o, "partcount", 0)));
        return ok(Backend.wrap(o));
    }

    /** DAKA_START (publish a 未发布 one) / DAKA_END (end a published, not ended one); creator only. */
    static JsonObject setState(Backend.Req r, boolean start) {
        JsonObject me = r.user();
        JsonObject c = clockin(r, r.p("id"));
        check(s(c, "teacher_id").equals(s(me, "id")), "只有创建者可以操作");
        String state = state(c);
        if (start) {
            check(state.equals("0"), "打卡已发布");
            c.addProperty("published", "1");
        } else {
            check(state.equals("1") || state.equals("2"), state.equals("0") ? "打卡未发布" : "打卡已结束");
            c.addProperty("ended", "1");
        }
        return ok(null);
    }

    // ---------------------------------------------------------------- calendar days

    static JsonObject dayTask(Store db, JsonObject c, String day) {
        for (JsonObject t : db.where("clockin_tasks", "clockin_id", s(c, "id"))) if (s(t, "day").equals(day)) return t;
        return null;
    }

    static List<JsonObject> dayRecords(Store db, JsonObject c, String day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : records(db, c)) if (s(x, "day").equals(day)) out.add(x);
        return out;
    }

    /** DAKA_DAY_GET: the day's task and media, how many clocked in, and the submissions (state "" all, "1", "2"). */
    static JsonObject day(Backend.Req r) {
        r.user();
        JsonObject c = clockin(r, r.p("id"));
        JsonObject task = dayTask(r.db, c, r.p("time"));
        List<JsonObject> recs = dayRecords(r.db, c, r.p("time"));
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject x : recs) if (r.p("state").isEmpty() || s(x, "state").equals(r.p("state"))) shown.add(x);
        return ok(obj("task", s(task, "content").isEmpty() ? NO_TASK : s(task, "content"), "part", distinctStudents(recs),
                "picture", s(task, "picture"), "video", s(task, "video"), "list", Backend.arr(shown, x -> recordView(r.db, x))));
    }

    /** DAKA_TASK_SAVE: sets a clock-in day's task text and media. */
    static JsonObject saveDayTask(Backend.Req r) {
        r.user();
        JsonObject c = clockin(r, r.p("id"));
        check(days(c).contains(r.p("time")), "该日期不是打卡日");
        check(!r.p("content").trim().isEmpty(), "请输入打卡任务");
        JsonObject task = dayTask(r.db, c, r.p("time"));
        if (task == null) task = r.db.insert("clockin_tasks", obj("clockin_id", s(c, "id"), "day", r.p("time")));
        task.addProperty("content", r.p("content"));
        task.addProperty("picture", r.p("picture"));
        task.addProperty("video", r.p("video"));
        return ok(null);
    }

    /** DAKA_RILI_SHENPI / DAKA_CHUANG_SHENPI: approves (marks) a pending submission. */
    static JsonObject approve(Backend.Req r) {
        r.user();
        JsonObject x = r.db.get("clockin_records", r.p("id"));
        check(x != null && !r.p("id").isEmpty(), "打卡记录不存在");
        check(r.p("task_id").isEmpty() || s(x, "task_id").equals(r.p("task_id")), "打卡记录不存在");
        check(s(x, "state").equals("1"), "该打卡已审批");
        x.addProperty("state", "2");
        return ok(null);
    }

    // ---------------------------------------------------------------- levels

    static JsonObject levelTask(Backend.Req r) {
        JsonObject t = r.db.get("clockin_tasks", r.p("task_id"));
        check(t != null && s(t, "clockin_id").equals(r.p("clockin_id")), "关卡不存在");
        return t;
    }

    /** DAKA_GUAN_GET: {list: the level's task with task_count (students who clocked in) / partcount}. */
    static JsonObject level(Backend.Req r) {
        r.user();
        JsonObject t = levelTask(r);
        JsonObject c = clockin(r, r.p("clockin_id"));
        return ok(Backend.wrap(obj("id", s(t, "id"), "clockin_id", s(c, "id"), "sort", s(t, "sort"),
                "content", s(t, "content").isEmpty() ? NO_TASK : s(t, "content"), "picture", s(t, "picture"), "video", s(t, "video"),
                "task_count", distinctStudents(r.db.where("clockin_records", "task_id", s(t, "id"))),
                "partcount", participants(r.db, c).size())));
    }

    /** DAKA_GUAN_GET_LIST: {list: the level's submissions by state and student name}. */
    static JsonObject levelRecords(Backend.Req r) {
        r.user();
        JsonObject t = levelTask(r);
        List<JsonObject> rows = r.db.filter("clockin_records", x -> s(x, "task_id").equals(s(t, "id"))
                && (r.p("state").isEmpty() || s(x, "state").equals(r.p("state")))
                && s(r.db.get("students", s(x, "student_id")), "name").contains(r.p("name")));
        return ok(Backend.wrap(Backend.arr(rows, x -> recordView(r.db, x))));
    }

    /** DAKA_TASK_CHUANG_SAVE: sets a level's task text and media. */
    static JsonObject saveLevelTask(Backend.Req r) {
        r.user();
        JsonObject t = levelTask(r);
        check(!r.p("content").trim().isEmpty(), "请输入打卡任务");
        t.addProperty("content", r.p("content"));
        t.addProperty("picture", r.p("picture"));
        t.addProperty("video", r.p("video"));
        return ok(null);
    }

    // ---------------------------------------------------------------- participants

    /**
     * DAKA_JOIN_LIST: participants with count "done/required" (calendar: days clocked in / clock-in
     * days up to today; level: levels done / levels); type "1" 正常 (done ≥ required), "2" 未打卡
     * (none), "3" 未完成; completecount = those 正常.
     */
    static JsonObject participants(Backend.Req r) {
        r.user();
        JsonObject c = clockin(r, r.p("id"));
        int required = 0;
        if (s(c, "type").equals("1")) {
            for (String day : days(c)) if (day.compareTo(Backend.today()) <= 0) required++;
        } else {
            required = i(c, "num", 0);
        }
        List<JsonObject> rows = new ArrayList<>();
        int complete = 0;
        List<JsonObject> all = participants(r.db, c);
        for (JsonObject st : all) {
            Set<String> done = new LinkedHashSet<>();
            for (JsonObject x : r.db.where("clockin_records", "student_id", s(st, "id"))) {
                if (s(x, "clockin_id").equals(s(c, "id"))) done.add(s(x, "day") + s(x, "task_id"));
            }
            String status = done.isEmpty() ? "2" : done.size() < required ? "3" : "1";
            if (status.equals("1")) complete++;
            if ((r.p("type").isEmpty() || r.p("type").equals(status)) && s(st, "name").contains(r.p("name"))) {
                rows.add(obj("id", s(st, "id"), "student_id", s(st, "id"), "heade_image", s(st, "image"),
                        "studen_name", s(st, "name"), "count", done.size() + "/" + required));
            }
        }
        return ok(obj("partcount", all.size(), "completecount", complete, "list", Backend.arr(Backend.slice(rows, r), x -> x)));
    }

    /** DAKA_JOIN_LIST_INFOR: one student's submissions (id = student id) in a clock-in; clockin_time in unix seconds. */
    static JsonObject studentRecords(Backend.Req r) {
        r.user();
        JsonObject c = clockin(r, r.p("clockin_id"));
        check(r.db.get("students", r.p("id")) != null && !r.p("id").isEmpty(), "学员不存在");
        List<JsonObject> rows = r.db.filter("clockin_records", x -> s(x, "clockin_id").equals(s(c, "id")) && s(x, "student_id").equals(r.p("id")));
        rows.sort(Comparator.comparing((JsonObject x) -> s(x, "create_time")).reversed());
        return ok(Backend.wrap(Backend.arr(rows, x -> {
            JsonObject o = recordView(r.db, x);
            o.addProperty("clockin_time", unixOf(s(x, "day").isEmpty() ? s(x, "create_time") : s(x, "day")));
            return o;
        })));
    }

    // ---------------------------------------------------------------- texts

    /** DAKA_TASK_INTRODUCE: {list: the how-it-works text of the clock-in kind (type "1"/"2")}. */
    static JsonObject guide(Backend.Req r) {
        r.user();
        JsonObject g = r.db.find("clockin_guides", "type", r.p("type"));
        check(g != null, "暂无打卡说明");
        return ok(Backend.wrap(s(g, "content")));
    }

    /** DAKA_JIESHAO_SAVE: replaces a clock-in's introduction. */
    static JsonObject saveIntroduce(Backend.Req r) {
        r.user();
        JsonObject c = clockin(r, r.p("id"));
        check(!r.p("introduce").trim().isEmpty(), "请输入打卡介绍");
        c.addProperty("introduce", r.p("introduce"));
        return ok(null);
    }
}
