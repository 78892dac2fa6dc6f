// Part of the backend stand-in: replaces the school's backend for orders (api.md §2.9: lists, details, deletes, ORDER_PAY, ORDER_INFOR).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.check;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Store.s;

/**
 * Table "orders" (seed/OrdersApi.json; DataApi counts the same rows): the kind is the title field the order
 * carries (what was bought, as named when ordered): CourseTitle 课程, WaresTitle 商品, PackageTitle 组合包,
 * SetmealTitle 组合套餐; order_num, student_id, course_id (course), package_id (package), contains (set meal),
 * price (order total in yuan), integral (points paid for goods with type1 "2", whose price is 0), paid,
 * buy_hour, price_id / type (the course's price option), type1 (goods: 1 金额, 2 积分), state1, statime,
 * endtime, incidental_id, pay_way (0 支付宝, 1 微信, 2 现金), remarks, handleman_id, OrderStatus ("已退款" on
 * a refunded order; else the status follows paid), is_del ("1" = deleted), create_time. A course or package
 * order holds enrolments (order_id).
 */
final class OrdersApi {

    static final String[] PAY_WAYS = {"支付宝", "微信", "现金"};
    /** The title fields that tell the kinds apart. */
    static final String COURSE = "CourseTitle", GOODS = "WaresTitle", PACKAGE = "PackageTitle", SETMEAL = "SetmealTitle";
    static final String REFUND = "已退款";

    /** The kind (title field) of an order; an order with none is a course order. */
    static String kind(JsonObject o) {
        for (String k : new String[]{GOODS, PACKAGE, SETMEAL}) if (!s(o, k).isEmpty()) return k;
        return COURSE;
    }

    static boolean points(JsonObject o) {
        return s(o, "type1").equals("2");
    }

    /** The amount shown for an order: yuan, or points for a points order. */
    static String amount(JsonObject o) {
        return points(o) ? s(o, "integral") : s(o, "price");
    }

    static void register(Backend b) {
        b.on("move_api/CourseOrderList", r -> list(r, COURSE));
        b.on("move_api/WaresOrderList", r -> list(r, GOODS));
        b.on("move_api/PackageOrderList", r -> list(r, PACKAGE));
        b.on("move_api/SetmealOrderList", r -> list(r, SETMEAL));
        b.on("move_api/CourseOrderDetails", r -> ok(Backend.wrap(infor(r.db, order(r, COURSE)))));
        b.on("move_api/WaresOrderDetails", r -> ok(Backend.wrap(infor(r.db, order(r, GOODS)))));
        b.on("move_api/PackageOrderDetails", r -> ok(Backend.wrap(infor(r.db, order(r, PACKAGE)))));
        b.on("move_api/SetmealOrderDetails", r -> ok(Backend.wrap(infor(r.db, order(r, SETMEAL)))));
        b.on("move_api/CourseOrderDel", r -> delete(r, COURSE));
        b.on("move_api/WerasOrderDel", r -> delete(r, GOODS));
        b.on("move_api/PackageOrderDel", r -> delete(r, PACKAGE));
        b.on("move_api/SetmealOrderDel", r -> delete(r, SETMEAL));
        b.on("move_api/OrderPayment", OrdersApi::pay);
        b.on("move_api/GetOrderData", OrdersApi::enrolOrder);
    }

    /**
     * A month's (yyyy-MM) orders of a kind, newest first; course orders filtered by class kind `type`
     * (0 课次班 1 课天班 2 课时班 3 时段班), goods by `type1` (1 金额, 2 积分). `price` = the total of all matching orders.
     */
    static JsonObject list(Backend.Req r, String kind) {
        r.user();
        String courseType = Store.courseTypeOfClassify(r.p("type"));
        List<JsonObject> rows = r.db.filter("orders", o -> kind(o).equals(kind) && !s(o, "is_del").equals("1")
                && s(o, "create_time").startsWith(r.p("month"))
                && (!kind.equals(COURSE) || r.p("type").isEmpty() || s(r.db.get("courses", s(o, "course_id")), "course_type").equals(courseType))
                && (!kind.equals(GOODS) || r.p("type1").isEmpty() || s(o, "type1").equals(r.p("type1"))));
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "create_time")).reversed());
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : rows) total = total.add(num(amount(o)));
        JsonObject page = Backend.page(rows, r, o -> {
            JsonObject st = r.db.get("students", s(o, "student_id"));
            JsonObject v = obj("id", s(o, "id"), "HeadeImage", s(st, "image"), "studen_name", s(st, "name"),
                    "student_id", s(o, "student_id"), "order_num", s(o, "order_num"), "OrderStatus", status(o),
                    "price", amount(o), "money", amount(o) + (points(o) ? "积分" : "元"),
                    "buy_hour", s(o, "buy_hour"), "create_time", s(o, "create_time"));
            v.addProperty(kind, s(o, kind));
            return v;
        });
        page.addProperty("price", total.toPlainString());
        return ok(page);
    }

    static JsonObject order(Backend.Req r, String kind) {
        r.user();
        JsonObject o = r.db.get("orders", r.p("id"));
        check(o != null && !r.p("id").isEmpty() && !s(o, "is_del").equals("1") && kind(o).equals(kind), "订单不存在");
        return o;
    }

    static JsonObject delete(Backend.Req r, String kind) {
        JsonObject o = order(r, kind);
        r.db.delete("orders", s(o, "id"));
        r.db.deleteWhere("enrolments", e -> s(e, "order_id").equals(s(o, "id")));
        return ok("删除成功", null);
    }

    static String title(JsonObject o) {
        return s(o, kind(o));
    }

    static String status(JsonObject o) {
        if (s(o, "OrderStatus").equals(REFUND)) return REFUND;
        if (points(o)) return "已兑换";
        return num(s(o, "paid")).compareTo(num(s(o, "price"))) >= 0 ? "已付款" : "未付清";
    }

    /** Order.Infor of one order. */
    static JsonObject infor(Store db, JsonObject o) {
        JsonObject st = db.get("students", s(o, "student_id"));
        JsonObject course = db.get("courses", s(o, "course_id"));
        JsonObject option = db.find("course_prices", "id", s(o, "price_id"));
        JsonObject team = db.find("teams", "course_id", s(course, "id"));
        List<String> names = new ArrayList<>();
        for (JsonObject pc : db.where("package_courses", "package_id", s(o, "package_id"))) {
            names.add(s(db.get("courses", s(pc, "course_id")), "course_name"));
        }
        List<String> extras = new ArrayList<>();
        for (String id : s(o, "incidental_id").split(",")) {
            JsonObject x = db.get("incidentals", id);
            if (x != null) extras.add(s(x, "name") + s(x, "price") + "元");
        }
        String title = title(o);
        int pay = Store.i(o, "pay_way", -1);
        return obj("CourseName", course != null ? s(course, "course_name") : String.join("、", names),
                "CourseTitle", title, "PackageTitle", title, "WaresTitle", title, "SetmealTitle", title,
                "Cover", s(course, "cover"), "Teacher", s(db.get("staff", s(team, "teacher_id")), "name"),
                "Price", amount(o), "UnitPrice", option != null ? s(option, "unitprice") : s(course, "unitprice"),
                "CourseOfTime", s(o, "buy_hour"), "Number", s(o, "buy_hour"), "Audition", "0",
                "EndTime", unix(s(o, "endtime")), "OrderStatus", status(o), "SerialNumber", s(o, "order_num"),
                "StudentName", s(st, "name"), "PhoneNumber", s(st, "phone"), "ParentsNmae", s(st, "parentsnames"),
                "EnterOne", s(db.get("staff", s(o, "handleman_id")), "name"), "CreateTime", s(o, "create_time"),
                "TradingHours", unix(s(o, "create_time")), "incidental", String.join("、", extras),
                "Type", KINDS.get(kind(o)), "MethodOfPayment", pay >= 0 && pay < PAY_WAYS.length ? PAY_WAYS[pay] : "积分",
                "InputType", "手动录入", "Accounts", amount(o), "contains", names.isEmpty() ? s(o, "contains") : String.join("、", names),
                "coupons", "无", "coupons_money", "0");
    }

    static final java.util.Map<String, String> KINDS = new java.util.HashMap<>();

    static {
        KINDS.put(COURSE, "课程订单");
        KINDS.put(GOODS, "商品订单");
        KINDS.put(PACKAGE, "组合包订单");
        KINDS.put(SETMEAL, "组合套餐订单");
    }

    /**
     * ORDER_PAY: pay_type 1 (course, with its price option `type`) or 2 (package); stores the order and the
     * student's enrolment(s) in it; data {id, stu_id}. student_id may be a prospective student's, who then
     * becomes a student (IntentionApi.becomeStudent).
     */
    static JsonObject pay(Backend.Req r) {
        JsonObject me = r.user();
        check(IntentionApi.person(r.db, r.p("student_id")) != null, "学员不存在");
        boolean course = r.p("pay_type").equals("1");
        check(course || r.p("pay_type").equals("2"), "请选择课程");
        int count = r.pInt("buy_hour", 0);
        check(count >= 1, "购买数量有误");
        check(r.p("price").matches("\\d+(\\.\\d{1,2})?"), "支付金额有误");
        check(r.p("total_prices").matches("\\d+(\\.\\d+)?"), "订单金额有误");
        check(r.p("pay_way").matches("[012]"), "请选择支付方式");
        for (String id : r.p("incidental_id").split(",")) check(id.isEmpty() || r.db.get("incidentals", id) != null, "杂费不存在");
        JsonObject option = null, pack = null;
        if (course) {
            check(r.db.get("courses", r.p("course_id")) != null && !r.p("course_id").isEmpty(), "课程不存在");
            option = r.db.filter("course_prices", t -> s(t, "course_id").equals(r.p("course_id")) && s(t, "type").equals(r.p("type")))
                    .stream().findFirst().orElse(null);
            check(option != null, "请选择课程类型");
        } else {
            pack = r.db.get("packages", r.p("course_id"));
            check(pack != null && !r.p("course_id").isEmpty(), "组合包不存在");
        }
        JsonObject st = IntentionApi.becomeStudent(r.db, r.p("student_id"), r.baseUrl());
        String now = Backend.now();
        String sta = r.p("statime", Backend.today()), end = r.p("endtime");
        JsonObject o = r.db.insert("orders", obj(course ? COURSE : PACKAGE, course ? s(r.db.get("courses", r.p("course_id")), "course_name") : s(pack, "name"),
                "student_id", s(st, "id"), "course_id", course ? r.p("course_id") : "", "package_id", course ? "" : r.p("course_id"),
                "price_id", s(option, "id"), "type", r.p("type"), "state1", r.p("state1", "0"), "statime", sta, "endtime", end,
                "buy_hour", String.valueOf(count), "price", r.p("total_prices"), "paid", r.p("price"), "pay_way", r.p("pay_way"),
                "incidental_id", r.p("incidental_id"), "remarks", r.p("remarks"), "handleman_id", s(me, "id"), "create_time", now));
        o.addProperty("order_num", (course ? "KC" : "ZH") + now.replaceAll("\\D", "") + s(o, "id"));
        if (course) {
            enrol(r.db, o, r.p("course_id"), count, s(option, "unitprice"), sta, end, now);
        } else {
            for (JsonObject pc : r.db.where("package_courses", "package_id", s(pack, "id"))) {
                enrol(r.db, o, s(pc, "course_id"), count * Store.i(pc, "number", 1), s(r.db.get("courses", s(pc, "course_id")), "unitprice"), sta, end, now);
            }
        }
        return ok("报名成功", obj("id", s(o, "id"), "stu_id", s(st, "id")));
    }

    static void enrol(Store db, JsonObject order, String courseId, int hours, String unitPrice, String sta, String end, String now) {
        db.insert("enrolments", obj("student_id", s(order, "student_id"), "course_id", courseId, "team_id", "", "buy_hour", hours,
                "already", 0, "residue_hour", hours, "unit_price", unitPrice, "sta_time", sta, "end_time", end,
                "state", "0", "is_stop", "0", "create_time", now, "order_id", s(order, "id")));
    }

    /** ORDER_INFOR: an enrolment order as BaomingOrder {stu, list}; type "1" = package. */
    static JsonObject enrolOrder(Backend.Req r) {
        r.user();
        JsonObject o = r.db.get("orders", r.p("id"));
        check(o != null && !r.p("id").isEmpty() && (kind(o).equals(COURSE) || kind(o).equals(PACKAGE)), "订单不存在");
        JsonObject st = r.db.get("students", s(o, "student_id"));
        JsonArray parts = new JsonArray(), prices = new JsonArray();
        for (JsonObject pc : r.db.where("package_courses", "package_id", s(o, "package_id"))) {
            parts.add(obj("name", s(r.db.get("courses", s(pc, "course_id")), "course_name"), "type", obj("price", s(pc, "price") + "元")));
        }
        JsonObject option = r.db.get("course_prices", s(o, "price_id"));
        if (option != null) prices.add(obj("price", s(option, "name") + " " + s(option, "price")));
        int pay = Store.i(o, "pay_way", -1);
        JsonObject list = obj("state", status(o), "order_num", s(o, "order_num"), "buy_source_id", "员工端报名",
                "buy_hour", s(o, "buy_hour"), "state1", s(o, "state1").isEmpty() ? "0" : s(o, "state1"),
                "statime", unix(s(o, "statime")), "endtime", unix(s(o, "endtime")), "create_time", s(o, "create_time"),
                "transaction_time", s(o, "create_time").split(" ")[0], "handleman", s(r.db.get("staff", s(o, "handleman_id")), "name"),
                "remarks", s(o, "remarks"), "pay_way", pay >= 0 && pay < PAY_WAYS.length ? PAY_WAYS[pay] : "",
                "price", s(o, "paid"), "type", kind(o).equals(PACKAGE) ? "1" : "0", "course_data", parts,
                "course_message", obj("name", title(o), "type", prices));
        return ok(obj("stu", obj("name", s(st, "name"), "image", s(st, "image"), "phone", s(st, "phone")), "list", list));
    }

    static BigDecimal num(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Unix seconds of a "yyyy-MM-dd[ HH:mm:ss]" date ("" when empty or unparsable). */
    static String unix(String date) {
        try {
            String f = date.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
            return String.valueOf(new SimpleDateFormat(f).parse(date).getTime() / 1000);
        } catch (Exception e) {
            return "";
        }
    }
}
