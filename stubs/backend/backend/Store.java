// Part of the backend stand-in: replaces the school's HTTP backend (its database: tables of JSON rows in memory, seeded from seed.json).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Tables of rows (JsonObject, values stored as strings), keyed by table name; every row has a string
 * "id". Seed values may use: "@host/…" (this server's base URL), "@today", "@today+N", "@today-N"
 * (yyyy-MM-dd, optionally followed by " HH:mm…" which is kept), "@unix-N HH:mm" (unix seconds).
 * After loading, the weekly "schedules" are expanded into dated "lessons" (8 weeks back and ahead),
 * and past lessons are signed in "teacher_signs" (history).
 */
public class Store {
    /** course_type codes used by the rows: 1 课次, 2 课时, 3 课天, 4 时段. */
    public static final String[] COURSE_TYPE_NAMES = {"", "课次", "课时", "课天", "时段"};
    /** Charge-mode text by course_type. */
    public static final String[] CHARGE_NAMES = {"", "按课次", "按课时", "按天", "按时段"};

    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    final Map<String, Integer> lastIds = new HashMap<>();
    /** Tables that take their ids from another table's sequence (see shareIds). */
    final Map<String, String> sharedIds = new HashMap<>();
    /** Stored files served at /upload/&lt;name&gt;. */
    final Map<String, Backend.Upload> files = new HashMap<>();

    // ---------------------------------------------------------------- reads

    /** The live rows of a table (created empty if new). */
    public List<JsonObject> all(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    public JsonObject get(String table, String id) {
        return find(table, "id", id);
    }

    /** First row whose key equals value, or null. */
    public JsonObject find(String table, String key, String value) {
        for (JsonObject row : all(table)) if (s(row, key).equals(value)) return row;
        return null;
    }

    /** Rows whose key equals value (a new list). */
    public List<JsonObject> where(String table, String key, String value) {
        return filter(table, row -> s(row, key).equals(value));
    }

    /** Rows matching a test (a new list). */
    public List<JsonObject> filter(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : all(table)) if (test.test(row)) out.add(row);
        return out;
    }

    /** Value of a key as a string ("" when absent or null). */
    public static String s(JsonObject row, String key) {
        if (row == null) return "";
        JsonElement e = row.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Value of a key as an int (def when absent or not a number). */
    public static int i(JsonObject row, String key, int def) {
        try {
            return Integer.parseInt(s(row, key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The name of a course_type code ("" if unknown). */
    public static String courseTypeName(String courseType) {
        int t = parse(courseType);
        return t >= 1 && t <= 4 ? COURSE_TYPE_NAMES[t] : "";
    }

    /** Class-kind code `classify`/team `state` (0 课次班, 1 课天班, 2 课时班, 3 时段班) of a course_type. */
    public static String classifyOf(String courseType) {
        switch (courseType) {
            case "1": return "0";
            case "3": return "1";
            case "2": return "2";
            case "4": return "3";
            default: return "";
        }
    }

    /** course_type of a class-kind code `classify` (0 课次班, 1 课天班, 2 课时班, 3 时段班). */
    public static String courseTypeOfClassify(String classify) {
        switch (classify) {
            case "0": return "1";
            case "1": return "3";
            case "2": return "2";
            case "3": return "4";
            default: return "";
        }
    }

    // ---------------------------------------------------------------- writes

    /** Adds a row; assigns the next id when it has none. Returns the row. */
    public JsonObject insert(String table, JsonObject row) {
        if (s(row, "id").isEmpty()) row.addProperty("id", nextId(table));
        else noteId(table, s(row, "id"));
        all(table).add(row);
        return row;
    }

    public String nextId(String table) {
        String seq = sharedIds.getOrDefault(table, table);
        int n = lastIds.getOrDefault(seq, 0) + 1;
        lastIds.put(seq, n);
        return String.valueOf(n);
    }

    /**
     * Makes table take its ids from withTable's sequence, so that one id names one row of either
     * (for paths that get a bare id of one or the other, e.g. BLOG_DELETE). Kept across reset.
     */
    public void shareIds(String table, String withTable) {
        sharedIds.put(table, withTable);
    }

    public boolean delete(String table, String id) {
        return all(table).removeIf(row -> s(row, "id").equals(id));
    }

    public int deleteWhere(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = all(table);
        int before = rows.size();
        rows.removeIf(test);
        return before - rows.size();
    }

    /** Stores a file and returns its name under /upload/. */
    public String putFile(String filename, String contentType, byte[] bytes) {
        String ext = "";
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        if (dot >= 0 && filename.length() - dot <= 6) ext = filename.substring(dot).toLowerCase().replaceAll("[^.a-z0-9]", "");
        String name = "f" + nextId("files") + ext;
        Backend.Upload u = new Backend.Upload();
        u.filename = filename;
        u.contentType = guessType(ext, contentType);
        u.bytes = bytes;
        files.put(name, u);
        return name;
    }

    private static String guessType(String ext, String sent) {
        switch (ext) {
            case ".png": return "image/png";
            case ".jpg": case ".jpeg": return "image/jpeg";
            case ".gif": return "image/gif";
            case ".webp": return "image/webp";
            case ".mp4": return "video/mp4";
            default: return sent == null || !sent.contains("/") ? "application/octet-stream" : sent;
        }
    }

    // ---------------------------------------------------------------- loading

    private void loadSeed(InputStream in, String baseUrl) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Backend.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> t : seed.entrySet()) {
            if (!t.getValue().isJsonArray()) continue;
            all(t.getKey());
            for (JsonElement e : t.getValue().getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                resolve(row, baseUrl);
                insert(t.getKey(), row);
            }
        }
    }

    /**
     * Drops everything and loads the seed: /seed.json on the class path (or the file named by the
     * system property backend.seed), then each area's own rows, /seed/<Area>.json, where present.
     */
    void load(String baseUrl, List<String> areas) {
        tables.clear();
        lastIds.clear();
        files.clear();
        String path = System.getProperty("backend.seed");
        try (InputStream in = path != null ? new FileInputStream(path) : Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json not found on the class path");
            loadSeed(in, baseUrl);
            for (String area : areas) {
                try (InputStream more = Store.class.getResourceAsStream("/seed/" + area + ".json")) {
                    if (more != null) loadSeed(more, baseUrl);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed", e);
        }
        for (JsonObject f : all("images")) {
            Backend.Upload u = new Backend.Upload();
            u.filename = s(f, "name");
            u.contentType = "image/png";
            u.bytes = png(i(f, "w", 100), i(f, "h", 100), Integer.parseInt(s(f, "color").replace("#", ""), 16));
            files.put(u.filename, u);
        }
        expandLessons();
    }

    private static final Pattern TOKEN = Pattern.compile("^@(today|unix)([+-]\\d+)?( .*)?$");

    private static void resolve(JsonObject row, String baseUrl) {
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(row.entrySet())) {
            JsonElement v = e.getValue();
            if (v.isJsonObject()) resolve(v.getAsJsonObject(), baseUrl);
            else if (v.isJsonArray()) {
                JsonArray a = v.getAsJsonArray();
                for (int k = 0; k < a.size(); k++) {
                    if (a.get(k).isJsonObject()) resolve(a.get(k).getAsJsonObject(), baseUrl);
                }
            } else if (v.isJsonPrimitive()) {
                row.addProperty(e.getKey(), resolve(v.getAsString(), baseUrl));
            }
        }
    }

    private static String resolve(String v, String baseUrl) {
        if (v.startsWith("@host")) return baseUrl + v.substring(5);
        Matcher m = TOKEN.matcher(v);
        if (!m.matches()) return v;
        int offset = m.group(2) == null ? 0 : Integer.parseInt(m.group(2).replace("+", ""));
        String rest = m.group(3) == null ? "" : m.group(3);
        if (m.group(1).equals("today")) return Backend.day(offset) + rest;
        try {
            String text = Backend.day(offset) + (rest.isEmpty() ? " 10:00" : rest);
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text).getTime() / 1000);
        } catch (Exception ex) {
            throw new IllegalArgumentException("bad seed value " + v);
        }
    }

    /** Dated lessons from the weekly schedules, 8 weeks back and ahead; past ones signed by their teacher. */
    private void expandLessons() {
        for (int d = -56; d <= 56; d++) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, d);
            String week = String.valueOf((c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1); // 1 = Monday … 7 = Sunday
            String date = Backend.day(d);
            for (JsonObject sc : where("schedules", "week", week)) {
                JsonObject team = get("teams", s(sc, "team_id"));
                if (team == null) continue;
                JsonObject lesson = Backend.obj("team_id", s(team, "id"), "course_id", s(team, "course_id"),
                        "teacher_id", s(team, "teacher_id"), "date", date, "week", week,
                        "sta_time", s(sc, "sta_time"), "end_time", s(sc, "end_time"), "classroom", s(team, "classroom"));
                insert("lessons", lesson);
                // history: most past lessons were signed by the teacher (every sixth was missed)
                if (d < 0 && i(lesson, "id", 0) % 6 != 0) {
                    insert("teacher_signs", Backend.obj("lesson_id", s(lesson, "id"), "teacher_id", s(team, "teacher_id"),
                            "team_id", s(team, "id"), "classstatime", date + " " + s(sc, "sta_time"),
                            "classendtime", date + " " + s(sc, "end_time"), "create_time", date + " " + s(sc, "end_time") + ":00"));
                }
            }
        }
    }

    private void noteId(String table, String id) {
        int n = parse(id);
        String seq = sharedIds.getOrDefault(table, table);
        if (n > lastIds.getOrDefault(seq, 0)) lastIds.put(seq, n);
    }

    private static int parse(String v) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A solid-colour PNG (placeholder pictures of the seed: banners, avatars, covers). */
    static byte[] png(int w, int h, int rgb) {
        try {
            byte[] raw = new byte[h * (1 + w * 3)];
            for (int y = 0, p = 0; y < h; y++) {
                raw[p++] = 0;
                for (int x = 0; x < w; x++) {
                    raw[p++] = (byte) (rgb >> 16);
                    raw[p++] = (byte) (rgb >> 8);
                    raw[p++] = (byte) rgb;
                }
            }
            Deflater def = new Deflater();
            def.setInput(raw);
            def.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!def.finished()) z.write(buf, 0, def.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", z.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
