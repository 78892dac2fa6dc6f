// Part of the backend stand-in: replaces the school's backend for enrolment (报名) and the course / package catalogue (api.md §2.6 TAOCAN_*, §2.10 BAOMING_*).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static backend.Backend.check;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Store.s;

/**
 * Tables (seed/EnrolApi.json): course_prices (a course's price options: type 0 节课 / 1 固定课时 (type1 "1" = by day
 * within dates) / 2 每周上课 / 3 时段, name, number, unitprice, price text, sta_time, end_time), incidentals (杂费),
 * packages (组合包: name, price) and package_courses (package_id, course_id, number, price).
 */
final class EnrolApi {

    static final String[] RELATIONS = {"父亲", "母亲"};

    static void register(Backend b) {
        b.on("move_api/CourseList", r -> {
            r.user();
            return ok(Backend.page(match(courses(r.db), "course_name", r.p("title")), r, c -> obj("id", s(c, "id"),
                    "name", s(c, "course_name"), "course_name", s(c, "course_name"), "price", s(c, "unitprice") + "元/" + s(c, "unit"),
                    "is_stop", s(c, "is_stop"))));
        });
        b.on("move_api/PackageList", r -> {
            r.user();
            return ok(Backend.page(match(packages(r.db), "name", r.p("title")), r, p -> obj("id", s(p, "id"),
                    "name", s(p, "name"), "course_name", String.join("、", courseNames(r.db, p)), "price", s(p, "price") + "元",
                    "is_stop", s(p, "is_stop"))));
        });
        b.on("move_api/getStuData", EnrolApi::student);
        b.on("move_api/getSignUpCourse", r -> {
            r.user();
            return ok(Backend.page(match(courses(r.db), "course_name", r.p("name")), r, c -> obj("id", s(c, "id"),
                    "name", s(c, "course_name"), "course_name", s(c, "course_name"), "unitprice", s(c, "unitprice") + "元/" + s(c, "unit"))));
        });
        b.on("move_api/getSignUpPackage", r -> {
            r.user();
            return ok(Backend.page(match(packages(r.db), "name", r.p("name")), r, p -> obj("id", s(p, "id"),
                    "name", s(p, "name"), "unitprice", s(p, "price"), "course_name_arr", courseNames(r.db, p))));
        });
        b.on("move_api/ClassReportRenew", EnrolApi::offer);
    }

    static List<JsonObject> courses(Store db) {
        return db.filter("courses", c -> !s(c, "is_stop").equals("1"));
    }

    static List<JsonObject> packages(Store db) {
        return db.filter("packages", p -> !s(p, "is_stop").equals("1"));
    }

    /** Rows whose key contains the keyword (all rows for an empty keyword). */
    static List<JsonObject> match(List<JsonObject> rows, String key, String keyword) {
        rows.removeIf(x -> !s(x, key).contains(keyword.trim()));
        return rows;
    }

    static java.util.ArrayList<String> courseNames(Store db, JsonObject pack) {
        java.util.ArrayList<String> names = new java.util.ArrayList<>();
        for (JsonObject pc : db.where("package_courses", "package_id", s(pack, "id"))) {
            names.add(s(db.get("courses", s(pc, "course_id")), "course_name"));
        }
        return names;
    }

    /** BAOMING_STUDENT: {list: {name, image, phone, ownership (relation of the phone's owner), staff_name}} of a student or prospective student. */
    static JsonObject student(Backend.Req r) {
        r.user();
        JsonObject st = IntentionApi.person(r.db, r.p("id"));
        check(st != null, "学员不存在");
        int rel = Store.i(st, "ownership", 2);
        return ok(Backend.wrap(obj("name", s(st, "name"), "image", s(st, "image"), "phone", s(st, "phone"),
                "ownership", rel >= 0 && rel < RELATIONS.length ? RELATIONS[rel] : "其他",
                "staff_name", s(r.db.get("staff", s(st, "staff_id")), "name"))));
    }

    /** BAOMING_KECHENG_GET: what can be bought of a course (type 1) or a package (type 2): {list: {arr: {…}}}. */
    static JsonObject offer(Backend.Req r) {
        r.user();
        JsonArray types = new JsonArray(), parts = new JsonArray();
        String name, unitprice;
        if (r.p("type").equals("2")) {
            JsonObject p = r.db.get("packages", r.p("id"));
            check(p != null && !r.p("id").isEmpty(), "组合包不存在");
            name = s(p, "name");
            unitprice = s(p, "price");
            for (JsonObject pc : r.db.where("package_courses", "package_id", s(p, "id"))) {
                JsonObject c = r.db.get("courses", s(pc, "course_id"));
                parts.add(obj("name", s(c, "course_name") + " " + s(pc, "number") + s(c, "unit"), "type", obj("price", s(pc, "price") + "元")));
            }
        } else {
            JsonObject c = r.db.get("courses", r.p("id"));
            check(c != null && !r.p("id").isEmpty(), "课程不存在");
            name = s(c, "course_name");
            unitprice = s(c, "unitprice");
            for (JsonObject t : r.db.where("course_prices", "course_id", s(c, "id"))) {
                types.add(Backend.pick(t, "type", "type1", "name", "price", "unitprice", "number", "sta_time", "end_time"));
            }
        }
        JsonArray extras = new JsonArray();
        for (JsonObject x : r.db.all("incidentals")) extras.add(Backend.pick(x, "id", "name", "price"));
        return ok(Backend.wrap(obj("arr", obj("name", name, "unitprice", unitprice, "type", types, "course", parts,
                "incidentals", extras))));
    }
}
