// Part of the backend stand-in: replaces the school's backend for the statistics 数据 screens (api.md §2.11).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiFunction;

import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Store.i;
import static backend.Store.s;

/**
 * Figures counted from the stored rows: intentions (prospective students, create_time), trials
 * (IntentionApi's: appointment; state "2" done, "3" cancelled), orders (OrdersApi's rows: create_time,
 * price in yuan; is_del "1" dropped; OrderStatus "已退款" is a refund; kind by the title field it carries,
 * OrdersApi.kind), enrolments and the lessons their teachers signed (teacher_signs). Periods by
 * `type`: 1 today, 2 yesterday, 3 this week (Mon–Sun), 4 last week, 5 this month, 6 last month; tong
 * compares with the same period a year before, huan with the period before, both as a percentage
 * ("" when the earlier figure is 0).
 */
final class DataApi {
    static final String REFUND = OrdersApi.REFUND;

    static void register(Backend b) {
        b.on("move_api/Data", DataApi::orders);
        b.on("move_api/StudentData", DataApi::enrolment);
        b.on("move_api/SenateData", DataApi::academic);
        b.on("move_api/FinanceData", DataApi::finance);
    }

    // ---------------------------------------------------------------- periods

    static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

    /** [from, to] of the period `type`, moved back `back` periods and `years` years. */
    static String[] period(String type, int back, int years) {
        Calendar from = Calendar.getInstance();
        int unit;
        switch (type) {
            case "1": case "2":
                unit = Calendar.DAY_OF_MONTH;
                from.add(Calendar.DAY_OF_MONTH, type.equals("2") ? -1 : 0);
                break;
            case "5": case "6":
                unit = Calendar.MONTH;
                from.set(Calendar.DAY_OF_MONTH, 1);
                from.add(Calendar.MONTH, type.equals("6") ? -1 : 0);
                break;
            default:
                unit = Calendar.WEEK_OF_YEAR;
                int dow = from.get(Calendar.DAY_OF_WEEK);
                from.add(Calendar.DAY_OF_MONTH, -(dow == Calendar.SUNDAY ? 6 : dow - Calendar.MONDAY) - (type.equals("4") ? 7 : 0));
                break;
        }
        from.add(unit, -back);
        from.add(Calendar.YEAR, -years);
        if (unit == Calendar.WEEK_OF_YEAR && years > 0) {
            int dow = from.get(Calendar.DAY_OF_WEEK);
            from.add(Calendar.DAY_OF_MONTH, -(dow == Calendar.SUNDAY ? 6 : dow - Calendar.MONDAY));
        }
        Calendar to = (Calendar) from.clone();
        if (unit == Calendar.MONTH) to.set(Calendar.DAY_OF_MONTH, to.getActualMaximum(Calendar.DAY_OF_MONTH));
        if (unit == Calendar.WEEK_OF_YEAR) to.add(Calendar.DAY_OF_MONTH, 6);
        return new String[]{DAY.format(from.getTime()), DAY.format(to.getTime())};
    }

    static List<String> daysOf(String[] range) {
        List<String> out = new ArrayList<>();
        try {
            Calendar d = Calendar.getInstance();
            d.setTime(DAY.parse(range[0]));
            for (int n = 0; n < 400 && DAY.format(d.getTime()).compareTo(range[1]) <= 0; n++) {
                out.add(DAY.format(d.getTime()));
                d.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (Exception e) {
            // unparsable range: no days
        }
        return out;
    }

    /** The yyyy-MM-dd of a stored time: "yyyy-MM-dd…" or unix seconds. */
    static String dateOf(String time) {
        if (time.matches("\\d{9,11}")) return DAY.format(new Date(Long.parseLong(time) * 1000));
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }

    static boolean in(String time, String[] range) {
        String d = dateOf(time);
        return !d.isEmpty() && d.compareTo(range[0]) >= 0 && d.compareTo(range[1]) <= 0;
    }

    // ---------------------------------------------------------------- figures

    static BigDecimal num(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    static String text(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static BigDecimal ratio(BigDecimal part, BigDecimal whole) {
        return whole.signum() == 0 ? BigDecimal.ZERO : part.multiply(BigDecimal.valueOf(100)).divide(whole, 1, RoundingMode.HALF_UP);
    }

    /** {num, tong, huan} of a figure computed for a period by f(type-range). */
    static JsonObject figure(String type, java.util.function.Function<String[], BigDecimal> f, boolean percent) {
        BigDecimal now = f.apply(period(type, 0, 0));
        return obj("num", text(now) + (percent ? "%" : ""),
                "tong", change(now, f.apply(period(type, 0, 1))), "huan", change(now, f.apply(period(type, 1, 0))));
    }

    static String change(BigDecimal now, BigDecimal before) {
        if (before.signum() == 0) return "";
        return text(now.subtract(before).multiply(BigDecimal.valueOf(100)).divide(before, 1, RoundingMode.HALF_UP)) + "%";
    }

    /** line [{time: MM-dd, <key>: value of that day}] over the period. */
    static JsonArray line(String type, String key, java.util.function.Function<String[], BigDecimal> f) {
        JsonArray a = new JsonArray();
        for (String d : daysOf(period(type, 0, 0))) a.add(obj("time", d.substring(5), key, text(f.apply(new String[]{d, d}))));
        return a;
    }

    static String type(Backend.Req r) {
        String t = r.p("type");
        return t.matches("[1-6]") ? t : "3";
    }

    // ---------------------------------------------------------------- rows

    static List<JsonObject> orders(Store db, String[] range) {
        return db.filter("orders", o -> !s(o, "is_del").equals("1") && in(s(o, "create_time"), range));
    }

    static BigDecimal sum(List<JsonObject> rows, java.util.function.Predicate<JsonObject> test) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : rows) if (test.test(o)) total = total.add(num(s(o, "price")));
        return total;
    }

    static BigDecimal count(List<JsonObject> rows) {
        return BigDecimal.valueOf(rows.size());
    }

    static List<JsonObject> trials(Store db, String[] range, String state) {
        return db.filter("trials", t -> in(s(t, "appointment"), range) && (state == null ? !s(t, "state").equals("3") : s(t, "state").equals(state)));
    }

    /** Done trials whose person has an order (a prospective student through the student they became). */
    static List<JsonObject> trialsApplied(Store db, String[] range) {
        Set<String> buyers = new HashSet<>();
        for (JsonObject o : db.filter("orders", o -> !s(o, "is_del").equals("1"))) buyers.add(s(o, "student_id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : trials(db, range, "2")) {
            JsonObject intention = db.get("intentions", s(t, "person_id"));
            if (buyers.contains(intention == null ? s(t, "person_id") : s(intention, "student_id"))) out.add(t);
        }
        return out;
    }

    /** Students with a not stopped enrolment running during the period. */
    static BigDecimal enrolled(Store db, String[] range) {
        Set<String> ids = new HashSet<>();
        for (JsonObject e : db.filter("enrolments", e -> !s(e, "is_stop").equals("1")
                && dateOf(s(e, "sta_time")).compareTo(range[1]) <= 0 && dateOf(s(e, "end_time")).compareTo(range[0]) >= 0)) {
            ids.add(s(e, "student_id"));
        }
        return BigDecimal.valueOf(ids.size());
    }

    /** Over the lessons signed in the period: f(lesson, its class's enrolments), summed. */
    static BigDecimal signedLessons(Store db, String[] range, BiFunction<JsonObject, List<JsonObject>, BigDecimal> f) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject sign : db.all("teacher_signs")) {
            JsonObject lesson = db.get("lessons", s(sign, "lesson_id"));
            if (lesson == null || !in(s(lesson, "date"), range)) continue;
            List<JsonObject> enrolments = db.filter("enrolments", e -> s(e, "team_id").equals(s(lesson, "team_id"))
                    && !s(e, "is_stop").equals("1") && dateOf(s(e, "sta_time")).compareTo(s(lesson, "date")) <= 0);
            total = total.add(f.apply(lesson, enrolments));
        }
        return total;
    }

    /** The lesson value consumed: unit_price of each enrolment charged per lesson (课次/课时). */
    static BigDecimal consumed(Store db, JsonObject lesson, List<JsonObject> enrolments) {
        String ct = s(db.get("courses", s(lesson, "course_id")), "course_type");
        BigDecimal total = BigDecimal.ZERO;
        if (ct.equals("1") || ct.equals("2")) for (JsonObject e : enrolments) total = total.add(num(s(e, "unit_price")));
        return total;
    }

    // ---------------------------------------------------------------- endpoints

    /** DATA_GET: orders from starttime to endtime: amount, a point per day, and the amounts by kind. */
    static JsonObject orders(Backend.Req r) {
        r.user();
        String[] range = {r.p("starttime", Backend.today()), r.p("endtime", r.p("starttime", Backend.today()))};
        List<JsonObject> rows = orders(r.db, range);
        rows.removeIf(o -> OrdersApi.kind(o).equals(OrdersApi.GOODS));
        List<String> dates = new ArrayList<>();
        List<Float> prices = new ArrayList<>();
        for (String d : daysOf(range)) {
            dates.add(d.substring(5));
            prices.add(sum(rows, o -> dateOf(s(o, "create_time")).equals(d)).floatValue());
        }
        JsonObject kinds = new JsonObject();
        kinds.addProperty("course", sum(rows, o -> OrdersApi.kind(o).equals(OrdersApi.COURSE)).intValue());
        kinds.addProperty("zuhebao", sum(rows, o -> OrdersApi.kind(o).equals(OrdersApi.PACKAGE)).intValue());
        kinds.addProperty("setmeal", sum(rows, o -> OrdersApi.kind(o).equals(OrdersApi.SETMEAL)).intValue());
        return ok(obj("amount", text(sum(rows, o -> true)), "date", dates, "price", prices, "list", kinds));
    }

    /** DATA_GET1 招生: clues, trials booked / done / rate, trial students who bought / rate, buyers, order amount. */
    static JsonObject enrolment(Backend.Req r) {
        r.user();
        Store db = r.db;
        String t = type(r);
        java.util.function.Function<String[], BigDecimal> clues = p -> count(db.filter("intentions", x -> in(s(x, "create_time"), p)));
        JsonObject o = obj(
                "Clues", figure(t, clues, false),
                "Subscribe", figure(t, p -> count(trials(db, p, null)), false),
                "Accomplish", figure(t, p -> count(trials(db, p, "2")), false),
                "ListenProbability", figure(t, p -> ratio(count(trials(db, p, "2")), count(trials(db, p, null))), true),
                "ListenApply", figure(t, p -> count(trialsApplied(db, p)), false),
                "ListenConvert", figure(t, p -> ratio(count(trialsApplied(db, p)), count(trials(db, p, "2"))), true),
                "Course_student", figure(t, p -> {
                    Set<String> ids = new HashSet<>();
                    for (JsonObject x : orders(db, p)) ids.add(s(x, "student_id"));
                    return BigDecimal.valueOf(ids.size());
                }, false),
                "price", figure(t, p -> sum(orders(db, p), x -> true), false));
        o.add("line", line(t, "stu_count", clues));
        return ok(o);
    }

    /** DATA_GET2 教务: students enrolled, attendance and lessons of the signed lessons, value consumed. */
    static JsonObject academic(Backend.Req r) {
        r.user();
        Store db = r.db;
        String t = type(r);
        java.util.function.Function<String[], BigDecimal> attendance = p -> signedLessons(db, p, (l, e) -> BigDecimal.valueOf(e.size()));
        JsonObject o = obj(
                "student", figure(t, p -> enrolled(db, p), false),
                "Attendance", figure(t, attendance, false),
                "Period", figure(t, p -> signedLessons(db, p, (l, e) -> BigDecimal.ONE), false),
                "AwayPrice", figure(t, p -> signedLessons(db, p, (l, e) -> consumed(db, l, e)), false));
        o.add("line", line(t, "stu_count", attendance));
        return ok(o);
    }

    /** DATA_GET3 财务: order amounts (应收), refunds, received (实收 = 应收 − 退款) = income; no expense rows, so 支出 0. */
    static JsonObject finance(Backend.Req r) {
        r.user();
        Store db = r.db;
        String t = type(r);
        java.util.function.Function<String[], BigDecimal> received = p -> sum(orders(db, p), x -> !s(x, "OrderStatus").equals(REFUND));
        JsonObject o = obj(
                "should", figure(t, p -> sum(orders(db, p), x -> true), false),
                "reality", figure(t, received, false),
                "refund", figure(t, p -> sum(orders(db, p), x -> s(x, "OrderStatus").equals(REFUND)), false),
                "income", figure(t, received, false),
                "spend", figure(t, p -> BigDecimal.ZERO, false),
                "surplus", figure(t, received, false));
        o.add("line", line(t, "price", received));
        return ok(o);
    }
}
