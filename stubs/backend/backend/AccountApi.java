// Part of the backend stand-in: replaces the school's backend for system/account and messages (api.md §2.1, §2.12, APP_UPDATE, CHANGE_PSD).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static backend.Backend.check;
import static backend.Backend.fail;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Store.s;

final class AccountApi {
    private static final Random RANDOM = new Random();
    private static final int CODE_MINUTES = 10;

    static void register(Backend b) {
        b.on("move_api/config", AccountApi::config);
        b.on("move_api/", AccountApi::login);
        b.on("move_api/get_userinfo", r -> ok(user(r.db, r.user(), r.p("token"))));
        b.on("move_api/update_userinfo", AccountApi::saveUser);
        b.on("move_api/go_back", AccountApi::logout);
        b.on("move_api/update_password", AccountApi::changePassword);
        b.on("move_api/app_update", AccountApi::appUpdate);
        b.on("api/login/checkPhone", AccountApi::codeGet);
        b.on("api/login/checkNumberCode", AccountApi::codeVerify);
        b.on("people/login/register", AccountApi::registerUser);
        b.on("people/login/forgetPassword", AccountApi::passwordReset);
        b.on("people/login/updatePassword", AccountApi::passwordUpdate);
        b.on("pub/update", AccountApi::upload);
        b.on("move_api/latestNewsDetails", r -> news(r, true));
        b.on("move_api/latestNews", r -> news(r, false));
        b.on("move_api/latestNewsRead", AccountApi::newsUnread);
    }

    /** The info object of a staff row (the app reads it as user_info and as userinfo). */
    static JsonObject info(Store db, JsonObject staff) {
        JsonObject school = db.get("schools", s(staff, "school_id"));
        String id = s(staff, "id");
        int signed = db.where("teacher_signs", "teacher_id", id).size();
        return obj("id", id, "name", s(staff, "name"), "name2", s(staff, "name2"), "phone", s(staff, "phone"),
                "gender", s(staff, "gender"), "type", s(staff, "role"),
                "area_name", s(school, "area_name"), "school_name", s(school, "name"), "school_id", s(staff, "school_id"),
                "heade_image", s(staff, "heade_image"), "score", s(staff, "score"), "classtime", String.valueOf(signed));
    }

    /** The User object: token + user_info + userinfo. */
    static JsonObject user(Store db, JsonObject staff, String token) {
        JsonObject info = info(db, staff);
        return obj("token", token, "user_info", info, "userinfo", info.deepCopy());
    }

    static JsonObject config(Backend.Req r) {
        JsonObject data = new JsonObject();
        for (JsonObject c : r.db.all("config")) data.add(s(c, "key"), obj("value", s(c, "value"), "msg", s(c, "msg")));
        return ok(data);
    }

    static JsonObject login(Backend.Req r) {
        String phone = r.p("phone", r.p("username")).trim();
        String password = r.p("password");
        if (phone.isEmpty()) return fail("请输入账号");
        if (password.isEmpty()) return fail("请输入密码");
        JsonObject staff = r.db.find("staff", "phone", phone);
        if (staff == null) staff = r.db.find("staff", "user_name", phone);
        if (staff == null) return fail("账号不存在");
        if (!s(staff, "password").equals(password)) return fail("密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        r.db.insert("tokens", obj("token", token, "staff_id", s(staff, "id"), "create_time", Backend.now()));
        return ok("登录成功", user(r.db, staff, token));
    }

    static JsonObject logout(Backend.Req r) {
        r.user();
        r.db.deleteWhere("tokens", t -> s(t, "token").equals(r.p("token")));
        return ok("退出成功", null);
    }

    static JsonObject saveUser(Backend.Req r) {
        JsonObject me = r.user();
        check(r.p("id").isEmpty() || r.p("id").equals(s(me, "id")), "只能修改自己的资料");
        String name = r.p("name").trim(), phone = r.p("phone").trim();
        check(!name.isEmpty(), "请输入姓名");
        check(phone.matches("1\\d{10}"), "请输入正确的手机号");
        JsonObject other = r.db.find("staff", "phone", phone);
        check(other == null || other == me, "该手机号已被使用");
        me.addProperty("name", name);
        me.addProperty("phone", phone);
        me.addProperty("name2", r.p("name2").trim());
        if (r.params.containsKey("heade_image")) me.addProperty("heade_image", r.p("heade_image"));
        return ok("保存成功", user(r.db, me, r.p("token")));
    }

    /** CHANGE_PSD: token, old_password (or password), new_password. */
    static JsonObject changePassword(Backend.Req r) {
        JsonObject me = r.user();
        String old = r.p("old_password", r.p("password")), now = r.p("new_password");
        check(!old.isEmpty(), "请输入原密码");
        check(s(me, "password").equals(old), "原密码错误");
        checkPassword(now);
        check(!now.equals(old), "新密码不能与原密码相同");
        me.addProperty("password", now);
        return ok("密码修改成功", null);
    }

    /** APP_UPDATE: data = latest version (CheckUpdateResponse); msg tells whether the ver_code (or the version name, as the app sends it) is older. */
    static JsonObject appUpdate(Backend.Req r) {
        JsonObject latest = null;
        for (JsonObject v : r.db.all("app_versions")) {
            if (latest == null || Store.i(v, "ver_code", 0) > Store.i(latest, "ver_code", 0)) latest = v;
        }
        if (latest == null) return fail("暂无版本信息");
        int mine = r.pInt("ver_code", r.pInt("version", r.pInt("version_code", -1)));
        boolean newer = mine >= 0 ? Store.i(latest, "ver_code", 0) > mine
                : !r.p("ver_no", r.p("version", s(latest, "ver_no"))).equals(s(latest, "ver_no"));
        JsonObject data = obj("ver_no", s(latest, "ver_no"), "download_url", s(latest, "download_url"), "content", s(latest, "content"));
        data.addProperty("ver_code", Store.i(latest, "ver_code", 0));
        data.addProperty("forced_update", newer ? Store.i(latest, "forced_update", 0) : 0);
        return ok(newer ? "发现新版本" : "已是最新版本", data);
    }

    // ---------------------------------------------------------------- SMS code, register, reset (flat replies)

    static JsonObject flat(String status, String msg) {
        return obj("status", status, "msg", msg);
    }

    static JsonObject codeGet(Backend.Req r) {
        String mobile = r.p("mobile").trim();
        if (!mobile.matches("1\\d{10}")) return flat("0", "请输入正确的手机号");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject row = r.db.insert("codes", obj("mobile", mobile, "code", code, "verified", "0", "used", "0",
                "expire", String.valueOf(System.currentTimeMillis() + CODE_MINUTES * 60000L), "create_time", Backend.now()));
        System.out.println("[backend] 短信验证码 " + mobile + ": " + code);
        JsonObject reply = flat("1", "验证码已发送");
        reply.addProperty("code", s(row, "id"));
        reply.addProperty("type", "");
        return reply;
    }

    static JsonObject codeVerify(Backend.Req r) {
        JsonObject row = r.db.get("codes", r.p("id"));
        if (row == null || r.p("id").isEmpty()) return flat("0", "请先获取验证码");
        if (s(row, "used").equals("1")) return flat("0", "验证码已使用，请重新获取");
        if (Long.parseLong(s(row, "expire")) < System.currentTimeMillis()) return flat("0", "验证码已过期，请重新获取");
        if (!s(row, "code").equals(r.p("code").trim())) return flat("0", "验证码错误");
        row.addProperty("verified", "1");
        return flat("1", "验证成功");
    }

    /** A verified, unused, unexpired code of the phone (or null). */
    private static JsonObject verifiedCode(Store db, String mobile) {
        for (JsonObject c : db.where("codes", "mobile", mobile)) {
            if (s(c, "verified").equals("1") && s(c, "used").equals("0")
                    && Long.parseLong(s(c, "expire")) >= System.currentTimeMillis()) return c;
        }
        return null;
    }

    static JsonObject registerUser(Backend.Req r) {
        String mobile = r.p("mobile").trim();
        JsonObject reply = flat("0", "");
        reply.addProperty("type", "");
        if (r.db.find("staff", "phone", mobile) != null) {
            reply.addProperty("type", "有");
            reply.addProperty("msg", "用户已注册");
            return reply;
        }
        JsonObject code = verifiedCode(r.db, mobile);
        try {
            check(mobile.matches("1\\d{10}"), "请输入正确的手机号");
            check(code != null, "请先验证手机号");
            check(!r.p("user_name").trim().isEmpty(), "请输入姓名");
            checkPassword(r.p("password"));
        } catch (Backend.Fail f) {
            reply.addProperty("msg", f.getMessage());
            return reply;
        }
        code.addProperty("used", "1");
        JsonObject staff = r.db.insert("staff", obj("school_id", "1", "phone", mobile, "password", r.p("password"),
                "name", r.p("user_name").trim(), "name2", r.p("peo_name").trim(), "user_name", r.p("peo_name").trim(),
                "idcard_no", r.p("idcard_no").trim(), "gender", "", "role", "2", "teacher", "0", "subject", "", "score", "",
                "heade_image", "", "create_time", Backend.now()));
        reply.addProperty("status", "1");
        reply.addProperty("type", "无");
        reply.addProperty("msg", "注册成功");
        reply.addProperty("user_id", s(staff, "id"));
        return reply;
    }

    /** PSD_RESET: mobile (after CODE_VERIFY) → user_id, allowed to set a new password once. */
    static JsonObject passwordReset(Backend.Req r) {
        String mobile = r.p("mobile").trim();
        JsonObject staff = r.db.find("staff", "phone", mobile);
        if (staff == null) return flat("0", "该手机号未注册");
        JsonObject code = verifiedCode(r.db, mobile);
        if (code == null) return flat("0", "请先验证手机号");
        code.addProperty("used", "1");
        staff.addProperty("reset_allowed", "1");
        JsonObject reply = flat("1", "验证通过，请设置新密码");
        reply.addProperty("user_id", s(staff, "id"));
        reply.addProperty("type", "");
        return reply;
    }

    /** CHANGE_RESET: user_id, password, new_password; type "1" = after PSD_RESET (both are the new password), else password = old one. */
    static JsonObject passwordUpdate(Backend.Req r) {
        JsonObject staff = r.db.get("staff", r.p("user_id"));
        if (staff == null || r.p("user_id").isEmpty()) return flat("0", "用户不存在");
        String now = r.p("new_password");
        try {
            if (r.p("type", "1").equals("1")) {
                check(s(staff, "reset_allowed").equals("1"), "请先验证手机号");
                check(r.p("password").equals(now), "两次密码不一致");
            } else {
                check(s(staff, "password").equals(r.p("password")), "原密码错误");
            }
            checkPassword(now);
        } catch (Backend.Fail f) {
            return flat("0", f.getMessage());
        }
        staff.addProperty("password", now);
        staff.remove("reset_allowed");
        r.db.deleteWhere("tokens", t -> s(t, "staff_id").equals(s(staff, "id")));
        JsonObject reply = flat("1", "密码设置成功");
        reply.addProperty("user_id", s(staff, "id"));
        return reply;
    }

    private static void checkPassword(String password) {
        check(!password.isEmpty(), "请输入新密码");
        check(password.length() >= 6, "密码不能少于6位");
    }

    // ---------------------------------------------------------------- upload

    static JsonObject upload(Backend.Req r) {
        Backend.Upload f = r.files.get("file");
        if (f == null && !r.files.isEmpty()) f = r.files.values().iterator().next();
        if (f == null || f.bytes.length == 0) return fail("请选择文件");
        String name = r.db.putFile(f.filename, f.contentType, f.bytes);
        return ok("上传成功", r.baseUrl() + "/upload/" + name);
    }

    // ---------------------------------------------------------------- messages

    /** NEWS_LIST (markRead: the messages screen, which marks the page it returns as read) and NEWS_LIST2 (home preview). */
    static JsonObject news(Backend.Req r, boolean markRead) {
        JsonObject me = r.user();
        List<JsonObject> rows = visibleNews(r.db, me);
        JsonObject page = Backend.page(rows, r, n -> Backend.pick(n, "id", "title", "title2", "content", "create_time",
                "school_id", "type", "type_id", "tea_name"));
        if (markRead) {
            for (JsonObject n : Backend.slice(rows, r)) {
                if (!isRead(r.db, me, n)) r.db.insert("news_reads", obj("staff_id", s(me, "id"), "news_id", s(n, "id"), "create_time", Backend.now()));
            }
        }
        return ok(page);
    }

    /** NEWS_UNREAD: {list: "1"} while the user has unread messages, else "0". */
    static JsonObject newsUnread(Backend.Req r) {
        JsonObject me = r.user();
        boolean unread = false;
        for (JsonObject n : visibleNews(r.db, me)) unread |= !isRead(r.db, me, n);
        return ok(Backend.wrap(unread ? "1" : "0"));
    }

    private static List<JsonObject> visibleNews(Store db, JsonObject me) {
        List<JsonObject> rows = new ArrayList<>(db.filter("news", n -> s(n, "school_id").isEmpty() || s(n, "school_id").equals(s(me, "school_id"))));
        rows.sort(Comparator.comparing((JsonObject n) -> s(n, "create_time")).reversed());
        return rows;
    }

    private static boolean isRead(Store db, JsonObject me, JsonObject n) {
        for (JsonObject read : db.where("news_reads", "news_id", s(n, "id"))) {
            if (s(read, "staff_id").equals(s(me, "id"))) return true;
        }
        return false;
    }
}
