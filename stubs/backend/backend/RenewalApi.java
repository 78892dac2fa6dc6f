// Part of the backend stand-in: replaces the school's backend for renewals and renewal warnings (续费/续费预警, api.md §2.9 Renewal, XY_GET, XF_STUDENT_xf_LIST).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static backend.Backend.check;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Store.i;
import static backend.Store.s;

/**
 * Works on the base enrolments (a student's course: residue_hour, end_time, is_stop) with the
 * warning values of yj_settings (HomeApi.renewDue). Own tables: "renewals" (one renewal order of an
 * enrolment), "renew_tips" (a parent was reminded about an enrolment); the extras a renewal may add are
 * the enrolment's "incidentals" (seed/EnrolApi.json). What is left of an enrolment: lessons (课次, 课时) or days to its end (课天, 时段).
 */
final class RenewalApi {

    static void register(Backend b) {
        b.on("move_api/setyjvaluelist", r -> {
            r.user();
            return ok(Backend.wrap(Backend.pick(yj(r.db), "surplus_days", "surplus_hour", "surplus_nums", "surplus_time_slot")));
        });
        b.on("move_api/UpdatesetYjValue", RenewalApi::setYj);
        b.on("move_api/Renewalwarninglist", RenewalApi::warnings);
        b.on("move_api/xfStaMod", RenewalApi::tip);
        b.on("move_api/renewhomepage", RenewalApi::figures);
        b.on("move_api/renewhomepageupci", r -> ofType(r, "1"));
        b.on("move_api/renewhomepagehour", r -> ofType(r, "2"));
        b.on("move_api/renewhomepageday", r -> ofType(r, "3"));
        b.on("move_api/renewhomepagetimeinterval", r -> ofType(r, "4"));
        b.on("move_api/getStudentxflist", RenewalApi::students);
        b.on("move_api/studentxfdetailslist", RenewalApi::ofStudent);
        b.on("move_api/studentsrenew", RenewalApi::detail);
        b.on("move_api/studeterminerenew", RenewalApi::renew);
    }

    static JsonObject yj(Store db) {
        if (db.all("yj_settings").isEmpty()) db.insert("yj_settings", obj("surplus_days", 0, "surplus_hour", 0, "surplus_nums", 0, "surplus_time_slot", 0));
        return db.all("yj_settings").get(0);
    }

    /** YJ_SET: whole numbers ≥ 0; surplus_time_slot only when sent. */
    static JsonObject setYj(Backend.Req r) {
        r.user();
        JsonObject yj = yj(r.db);
        for (String key : new String[]{"surplus_days", "surplus_hour", "surplus_nums", "surplus_time_slot"}) {
            if (key.equals("surplus_time_slot") && !r.params.containsKey(key)) continue;
            check(r.p(key).matches("\\d{1,4}"), "预警值须为整数");
        }
        for (String key : new String[]{"surplus_days", "surplus_hour", "surplus_nums", "surplus_time_slot"}) {
            if (r.params.containsKey(key)) yj.addProperty(key, String.valueOf(Integer.parseInt(r.p(key))));
        }
        return ok("设置成功", null);
    }

    static String courseType(Store db, JsonObject e) {
        return s(db.get("courses", s(e, "course_id")), "course_type");
    }

    /** Lessons left (课次, 课时) or days to the end date (课天, 时段). */
    static int left(Store db, JsonObject e) {
        String t = courseType(db, e);
        return t.equals("1") || t.equals("2") ? i(e, "residue_hour", 0) : Backend.daysFromToday(s(e, "end_time"));
    }

    static boolean stopped(JsonObject e) {
        return s(e, "is_stop").equals("1");
    }

    static boolean expired(Store db, JsonObject e) {
        return left(db, e) <= 0;
    }

    static String states(Store db, JsonObject e) {
        return stopped(e) ? "已停课" : expired(db, e) ? "已到期" : HomeApi.renewDue(db, e) ? "即将到期" : "正常";
    }

    /** An enrolment as a renewal row (XuFee.Value; with type_name, remind_name, cks also YJ.Student); state = class kind code. */
    static JsonObject row(Store db, JsonObject e) {
        JsonObject st = db.get("students", s(e, "student_id"));
        JsonObject course = db.get("courses", s(e, "course_id"));
        JsonObject team = db.get("teams", s(e, "team_id"));
        String t = s(course, "course_type");
        return obj("id", s(e, "id"), "student_id", s(e, "student_id"), "studen_name", s(st, "name"), "image", s(st, "image"),
                "phone", s(st, "phone"), "course_name", s(course, "course_name"), "residue_hour", left(db, e),
                "unit", t.equals("1") || t.equals("2") ? s(course, "unit") : "天", "states", states(db, e),
                "state", Store.classifyOf(t), "type_name", s(team, "max_count").equals("1") ? "一对一" : "一对多",
                "remind_name", db.find("renew_tips", "enrolment_id", s(e, "id")) != null ? "已提醒" : "",
                "cks", db.where("renew_tips", "enrolment_id", s(e, "id")).size());
    }

    static List<JsonObject> sorted(List<JsonObject> rows, Store db) {
        rows.sort(Comparator.comparingInt((JsonObject e) -> left(db, e)).thenComparingInt(e -> i(e, "id", 0)));
        return rows;
    }

    /** YJ_LIST: the enrolments due for renewal (or the stopped ones with is_stop=1), narrowed by the drawer's filters. */
    static JsonObject warnings(Backend.Req r) {
        r.user();
        Store db = r.db;
        Predicate<JsonObject> test = e -> (r.p("is_stop").equals("1") ? stopped(e) : !stopped(e) && HomeApi.renewDue(db, e))
                && (!r.p("exceed").equals("1") || expired(db, e))
                && (r.p("type1").isEmpty() || r.p("type1").equals(s(db.get("teams", s(e, "team_id")), "max_count").equals("1") ? "0" : "1"))
                && (r.p("course_id").isEmpty() || s(e, "course_id").equals(r.p("course_id")))
                && (r.p("team_id").isEmpty() || s(e, "team_id").equals(r.p("team_id")))
                && (r.p("teacher_id").isEmpty() || s(db.get("teams", s(e, "team_id")), "teacher_id").equals(r.p("teacher_id")))
                && s(db.get("students", s(e, "student_id")), "name").contains(r.p("name"));
        return ok(Backend.page(db.filter("enrolments", test), r, e -> row(db, e)));
    }

    /** XUFEE_TIP: notes that the parent of enrolment id was reminded. */
    static JsonObject tip(Backend.Req r) {
        JsonObject me = r.user();
        check(r.db.get("enrolments", r.p("id")) != null && !r.p("id").isEmpty(), "续费记录不存在");
        r.db.insert("renew_tips", obj("enrolment_id", r.p("id"), "staff_id", s(me, "id"), "create_time", Backend.now()));
        return ok("操作成功", null);
    }

    /**
     * XUFEE_KECI/KESHI/SHICHANG/SHIDUAN_LIST for one course_type: type "1" = rows with at most `hour`
     * left, else the rows due for renewal; expirenum / unexpirednum count the expired and the due
     * rows. data is an object even on a refusal (the app reads the counts first).
     */
    static JsonObject ofType(Backend.Req r, String courseType) {
        try {
            r.user();
        } catch (Backend.Fail f) {
            return Backend.envelope("0", f.getMessage(), obj("expirenum", 0, "unexpirednum", 0, "list", new JsonArray()));
        }
        Store db = r.db;
        List<JsonObject> all = db.filter("enrolments", e -> !stopped(e) && courseType(db, e).equals(courseType));
        int max = r.pInt("hour", Integer.MAX_VALUE);
        List<JsonObject> rows = sorted(db.filter("enrolments", e -> !stopped(e) && courseType(db, e).equals(courseType)
                && (r.p("type").equals("1") ? left(db, e) <= max : HomeApi.renewDue(db, e))), db);
        JsonObject data = Backend.page(rows, r, e -> row(db, e));
        data.addProperty("expirenum", String.valueOf(all.stream().filter(e -> expired(db, e)).count()));
        data.addProperty("unexpirednum", String.valueOf(all.stream().filter(e -> !expired(db, e) && HomeApi.renewDue(db, e)).count()));
        return ok(data);
    }

    /** XF_STUDENT_LIST: the students with a course, by name. */
    static JsonObject students(Backend.Req r) {
        r.user();
        List<JsonObject> rows = r.db.filter("students", st -> s(st, "name").contains(r.p("name"))
                && r.db.find("enrolments", "student_id", s(st, "id")) != null);
        return ok(Backend.page(rows, r, st -> Backend.pick(st, "id", "name", "image")));
    }

    /** XF_STUDENT_xf_LIST: the running courses of student id. */
    static JsonObject ofStudent(Backend.Req r) {
        r.user();
        check(r.db.get("students", r.p("id")) != null && !r.p("id").isEmpty(), "学员不存在");
        List<JsonObject> rows = r.db.filter("enrolments", e -> s(e, "student_id").equals(r.p("id")) && !stopped(e));
        return ok(Backend.page(rows, r, e -> row(r.db, e)));
    }

    /** XUFEE_GET: {list: XFInfor.Student} of enrolment id with its renewal history and the extras on offer. */
    static JsonObject detail(Backend.Req r) {
        r.user();
        Store db = r.db;
        JsonObject e = db.get("enrolments", r.p("id"));
        check(e != null && !r.p("id").isEmpty(), "续费记录不存在");
        JsonObject row = row(db, e);
        JsonObject course = db.get("courses", s(e, "course_id"));
        String t = s(course, "course_type");
        row.addProperty("course_id", s(e, "course_id"));
        row.addProperty("unit_price", s(e, "unit_price"));
        row.addProperty("state1", t.equals("3") ? "1" : "0");
        row.addProperty("xf_sta_time", s(e, "end_time"));
        row.add("history_order", Backend.arr(db.where("renewals", "enrolment_id", s(e, "id")),
                o -> Backend.pick(o, "order_num", "price", "course_name", "buy_hour", "surplus", "end_time")));
        row.add("incidentals", Backend.arr(db.all("incidentals"), x -> Backend.pick(x, "id", "name", "price")));
        return ok(Backend.wrap(row));
    }

    /**
     * XUFEE_ADD: renews enrolment detail_id. Lessons (课次, 课时) grow by buy_hour; a 课天 course in
     * date mode (state1 "1") runs to endtime; 时段 grows by buy_hour days. The order is kept.
     */
    static JsonObject renew(Backend.Req r) {
        JsonObject me = r.user();
        Store db = r.db;
        JsonObject e = db.get("enrolments", r.p("detail_id"));
        check(e != null && !r.p("detail_id").isEmpty(), "续费记录不存在");
        check(r.p("buy_hour").matches("[1-9]\\d{0,3}"), "请输入正确的数量");
        check(r.p("price").matches("\\d+(\\.\\d+)?"), "请输入金额");
        check(!r.p("pay_way").isEmpty(), "请选择支付方式");
        String t = courseType(db, e);
        int n = Integer.parseInt(r.p("buy_hour"));
        if (t.equals("3") && r.p("state1").equals("1")) {
            check(r.p("endtime").matches("\\d{4}-\\d{2}-\\d{2}"), "请选择截止日期");
            check(r.p("endtime").compareTo(s(e, "end_time")) > 0, "截止日期须晚于当前到期日");
            e.addProperty("end_time", r.p("endtime"));
        } else if (t.equals("3") || t.equals("4")) {
            e.addProperty("end_time", shift(s(e, "end_time"), n));
        } else {
            e.addProperty("residue_hour", String.valueOf(i(e, "residue_hour", 0) + n));
        }
        e.addProperty("buy_hour", String.valueOf(i(e, "buy_hour", 0) + n));
        String total = r.p("total_prices").matches("-?\\d+(\\.\\d+)?") ? r.p("total_prices") : r.p("price");
        JsonObject order = db.insert("renewals", obj("enrolment_id", s(e, "id"), "student_id", s(e, "student_id"),
                "course_id", s(e, "course_id"), "course_name", s(db.get("courses", s(e, "course_id")), "course_name"),
                "charge_way", r.p("charge_way"), "price", total, "unit_price", r.p("price"), "buy_hour", n,
                "pay_way", r.p("pay_way"), "remarks", r.p("remarks"), "incidental_id", r.p("incidental_id"),
                "surplus", left(db, e), "end_time", s(e, "end_time"), "staff_id", s(me, "id"), "create_time", Backend.now()));
        order.addProperty("order_num", "XF" + Backend.today().replace("-", "") + String.format("%04d", i(order, "id", 0)));
        return ok("续费成功", null);
    }

    /** XY_GET: sums and counts of the renewals made today, this week (from Monday) and this month. */
    static JsonObject figures(Backend.Req r) {
        r.user();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        String today = Backend.today(), monday = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()), month = today.substring(0, 7);
        JsonObject out = new JsonObject();
        String[][] periods = {{"day", today}, {"week", monday}, {"month", month}};
        for (String[] p : periods) {
            BigDecimal money = BigDecimal.ZERO;
            int count = 0;
            for (JsonObject o : r.db.all("renewals")) {
                String day = s(o, "create_time");
                boolean in = p[0].equals("day") ? day.startsWith(today) : p[0].equals("week")
                        ? day.compareTo(monday) >= 0 : day.startsWith(month);
                if (in) {
                    money = money.add(new BigDecimal(s(o, "price")));
                    count++;
                }
            }
            out.addProperty(p[0] + "money", money.stripTrailingZeros().toPlainString());
            out.addProperty(p[0] + "count", String.valueOf(count));
        }
        return ok(Backend.wrap(out));
    }

    static String shift(String date, int days) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            Date from = f.parse(date);
            c.setTime(from.before(f.parse(Backend.today())) ? f.parse(Backend.today()) : from);
            c.add(Calendar.DAY_OF_MONTH, days);
            return f.format(c.getTime());
        } catch (Exception ex) {
            return Backend.day(days);
        }
    }
}
