// Stands in for the HR server the app talks to (see HrServer): its in-memory database, seeded from seed.json.
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Tables of JSON records, relations between them, and the per-table and per-route settings of seed.json. */
class Store {
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    final JsonObject seed, cfg, routes, relations;
    int fileSeq;

    Store() throws Exception {
        seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        cfg = obj(seed, "res");
        routes = obj(seed, "routes");
        relations = obj(seed, "relations");
        for (Map.Entry<String, JsonElement> t : obj(seed, "tables").entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            JsonElement v = t.getValue();
            if (v.isJsonArray()) {
                for (JsonElement e : v.getAsJsonArray()) rows.add(e.getAsJsonObject());
            } else { // {"cols":[...],"rows":[[...],...]}: a compact form of the same records
                JsonArray cols = v.getAsJsonObject().getAsJsonArray("cols");
                for (JsonElement r : v.getAsJsonObject().getAsJsonArray("rows")) {
                    JsonObject o = new JsonObject();
                    JsonArray a = r.getAsJsonArray();
                    for (int i = 0; i < a.size() && i < cols.size(); i++) o.add(cols.get(i).getAsString(), a.get(i));
                    rows.add(o);
                }
            }
            tables.put(t.getKey(), rows);
            for (JsonObject r : rows) for (String k : r.keySet()) { // pictures the records name by path (the company's logo, the default avatar), kept beside seed.json under it
                String f = k.endsWith("_path") ? String.valueOf(str(r, k)).replaceAll("^/+", "") : "";
                if (f.matches("(?i).+\\.(jpe?g|png|gif)") && !files.containsKey(f)) try (InputStream in = Store.class.getResourceAsStream(f)) {
                    if (in != null) { files.put(f, in.readAllBytes()); fileTypes.put(f, java.net.URLConnection.guessContentTypeFromName(f)); }
                }
            }
        }
    }

    static String readSeed() throws Exception {
        String p = System.getProperty("hrserver.seed");
        if (p != null) return Files.readString(Paths.get(p));
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String c : new String[]{"stubs/hrserver/seed.json", "../stubs/hrserver/seed.json", "main/stubs/hrserver/seed.json"}) {
            Path f = Paths.get(c);
            if (Files.exists(f)) return Files.readString(f);
        }
        throw new IllegalStateException("hrserver seed.json not found (set -Dhrserver.seed=PATH)");
    }

    static JsonObject obj(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject();
    }

    static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject conf(String table) {
        return table == null ? new JsonObject() : obj(cfg, table);
    }

    JsonObject find(String table, String id) {
        if (id == null) return null;
        for (JsonObject r : table(table)) if (id.equals(str(r, "id"))) return r;
        return null;
    }

    JsonObject findBy(String table, String field, String value) {
        for (JsonObject r : table(table)) if (value != null && value.equalsIgnoreCase(str(r, field))) return r;
        return null;
    }

    int nextId(String table) {
        int max = 0;
        for (JsonObject r : table(table)) try { max = Math.max(max, Integer.parseInt(str(r, "id"))); } catch (Exception ignored) { }
        return max + 1;
    }

    JsonObject insert(String table, JsonObject rec) {
        rec.addProperty("id", nextId(table));
        if (!rec.has("created_at")) rec.addProperty("created_at", now());
        table(table).add(rec);
        return rec;
    }

    /** A parameter row (approve_status, leave_type, ...) by its type and code. */
    JsonObject param(String type, String code) {
        for (JsonObject r : table("param")) if (type.equals(str(r, "param_type")) && code.equalsIgnoreCase(str(r, "param_code"))) return r;
        return null;
    }

    int paramId(String type, String code) {
        JsonObject p = param(type, code);
        return p == null ? 0 : p.get("id").getAsInt();
    }

    String saveFile(String name, String type, byte[] data) {
        String key = "upload/" + (++fileSeq) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, data);
        fileTypes.put(key, type);
        return key;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    // ---- relations: "id_X" fields are joined to the row they name, as the server's models eager-load them ----

    /** The table a relation name points at: seed "relations", a table of that name, or parameters of that type. */
    JsonObject lookup(String table, String rel, String id) {
        if (id == null || id.isEmpty()) return null;
        String t = target(table, rel);
        if (tables.containsKey(t) && !t.equals("param")) return find(t, id);
        if (t.contains(".")) { // "employee.address": rows kept in an array field of another table's rows
            String[] tf = t.split("\\.");
            for (JsonObject x : table(tf[0]))
                if (x.has(tf[1]) && x.get(tf[1]).isJsonArray())
                    for (JsonElement e : x.getAsJsonArray(tf[1])) if (e.isJsonObject() && id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
            return null;
        }
        JsonObject p = find("param", id);
        return p != null && (t.equals("param") || t.equals(str(p, "param_type"))) ? p : null;
    }

    /** A relation's table: the table's own "relations", the global ones, or the relation's name. */
    String target(String table, String rel) {
        JsonObject own = obj(conf(table), "relations");
        return own.has(rel) ? own.get(rel).getAsString() : relations.has(rel) ? relations.get(rel).getAsString() : rel;
    }

    static String firstKey(JsonObject row, String suffix, String preferred) {
        if (row.has(preferred) && !row.get(preferred).isJsonNull()) return str(row, preferred);
        if (row.has("name") && suffix.equals("_name")) return str(row, "name");
        for (String k : row.keySet()) if (k.endsWith(suffix) && row.get(k).isJsonPrimitive()) return str(row, k);
        return null;
    }

    static void putIfAbsent(JsonObject o, String k, String v) {
        if (v != null && (!o.has(k) || o.get(k).isJsonNull())) o.addProperty(k, v);
    }

    /** A record as the app reads it: joined relations, their names and codes, children, counts and derived fields. */
    JsonObject expand(String table, JsonObject r, JsonObject me, int depth) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (e.getKey().startsWith("password")) continue;
            JsonElement v = e.getValue();
            if (v.isJsonArray() && depth < 1) {
                JsonArray a = new JsonArray();
                for (JsonElement x : v.getAsJsonArray()) a.add(x.isJsonObject() ? expand(null, x.getAsJsonObject(), me, depth + 1) : x);
                v = a;
            }
            o.add(e.getKey(), v);
        }
        List<JsonObject> owners = new ArrayList<>();
        for (String k : r.keySet()) {
            if (!k.startsWith("id_") || !r.get(k).isJsonPrimitive()) continue;
            String rel = k.substring(3);
            JsonObject row = lookup(table, rel, str(r, k));
            if (row == null) continue;
            String t = target(table, rel);
            JsonObject x = depth < 1 ? expand(t, row, me, 1) : strip(row);
            if (!o.has(rel) || !o.get(rel).isJsonObject()) o.add(rel, x);
            putIfAbsent(o, rel + "_name", firstKey(row, "_name", "param_name"));
            putIfAbsent(o, rel + "_code", firstKey(row, "_code", "param_code"));
            if (rel.equals("employee") || rel.equals("user")) owners.add(x);
        }
        for (JsonObject x : owners) // the owner's flat names (employee_name, department_name, level_name, ...) after the record's own
            for (String f : x.keySet()) if (!f.startsWith("id_") && (f.endsWith("_name") || f.endsWith("_code") || f.equals("photo_path")) && x.get(f).isJsonPrimitive()) putIfAbsent(o, f, str(x, f));
        JsonObject c = table == null ? null : conf(table);
        if (c == null) return o;
        if (me != null && depth == 0) {
            for (Map.Entry<String, JsonElement> ch : obj(c, "children").entrySet()) { // "comments": "comment.id_post"
                String[] tf = ch.getValue().getAsString().split("\\.");
                JsonArray a = new JsonArray();
                for (JsonObject x : table(tf[0])) if (str(r, "id").equals(str(x, tf[1]))) a.add(expand(tf[0], x, me, 1));
                o.add(ch.getKey(), a);
            }
            for (Map.Entry<String, JsonElement> ch : obj(c, "counts").entrySet()) { // "like_count": "post_like.id_post", then
                String[] tf = ch.getValue().getAsString().split("\\."); // ".mine" (0/1), ".myid" (my row's id) or ".field=CODE"
                int n = 0;
                JsonElement myId = JsonNull.INSTANCE;
                for (JsonObject x : table(tf[0]))
                    if (str(r, "id").equals(str(x, tf[1])) && (tf.length < 3 || (tf[2].contains("=") ? is(x, tf[2].split("=")) : mineOf(x, me)))) { n++; myId = x.get("id"); }
                o.add(ch.getKey(), tf.length < 3 || tf[2].contains("=") ? new JsonPrimitive(n) : tf[2].equals("mine") ? new JsonPrimitive(Math.min(n, 1)) : myId);
            }
        }
        for (Map.Entry<String, JsonElement> d : obj(c, "derive").entrySet()) { // "level_name": "job_level.level_name"
            String path = d.getValue().getAsString();
            JsonElement v = path.startsWith("@") ? op(path.substring(1, path.indexOf(':')), o, path.substring(path.indexOf(':') + 1)) : path(o, path);
            if (v != null && !v.isJsonNull() && (path.startsWith("@") || !o.has(d.getKey()) || o.get(d.getKey()).isJsonNull())) o.add(d.getKey(), v);
        }
        for (Map.Entry<String, JsonElement> d : obj(c, "format").entrySet()) // "claim_nominal": "%.4f", as a decimal column reads
            try { o.addProperty(d.getKey(), String.format(Locale.US, d.getValue().getAsString(), Double.parseDouble(str(o, d.getKey())))); } catch (Exception ignored) { }
        return o;
    }

    /** A computed value: "@ago:f" time since f, "@ext:f" the extension of f's first file, "@img:f"/"@doc:f" f's image or other
     *  files, "@is:f=CODE" whether f holds that value (or parameter code), "@str:f" f's value over what is there. */
    JsonElement op(String name, JsonObject o, String arg) {
        String v = str(o, arg);
        if (name.equals("is")) return new JsonPrimitive(is(o, arg.split("=")));
        if (name.equals("ago")) return prim(ago(v));
        if (name.equals("str")) return prim(v); // a joined row named by its name only
        if (v == null || v.isEmpty()) return name.equals("ext") ? null : new JsonArray();
        if (name.equals("ext")) return prim(v.split(", ")[0].replaceAll(".*\\.", "").toLowerCase());
        JsonArray a = new JsonArray();
        for (String f : v.split(", "))
            if (name.equals("img") == (String.valueOf(fileTypes.get(f)).startsWith("image/") || f.matches("(?i).*\\.(jpe?g|png|gif|bmp|webp)"))) a.add(f);
        return a;
    }

    /** A row whose field holds the value, or the id of the parameter with that code. */
    boolean is(JsonObject x, String[] fv) {
        String v = str(x, fv[0]);
        return fv[1].equals(v) || fv[1].equalsIgnoreCase(str(find("param", v), "param_code"));
    }

    boolean mineOf(JsonObject x, JsonObject me) {
        String u = str(x, "id_user"), e = str(x, "id_employee");
        return u != null ? u.equals(str(me, "id")) : e != null && e.equals(str(me, "id_employee"));
    }

    static JsonObject strip(JsonObject row) {
        JsonObject o = row.deepCopy();
        o.remove("password");
        o.remove("password_payroll");
        return o;
    }

    static JsonElement path(JsonObject o, String dotted) {
        if (dotted.contains("|")) { // "a.b|c.d": the first that holds a value
            for (String p : dotted.split("\\|")) { JsonElement v = path(o, p); if (v != null && !v.isJsonNull()) return v; }
            return null;
        }
        JsonElement cur = o;
        for (String p : dotted.trim().split("\\.")) {
            if (cur == null || !cur.isJsonObject()) return null;
            cur = cur.getAsJsonObject().get(p);
        }
        return cur;
    }

    /** A value for searching and sorting: a joined object stands for its name. */
    static String text(JsonObject o, String field) {
        JsonElement v = path(o, field);
        if (v == null && field.contains(".")) v = path(o, field.substring(field.indexOf('.') + 1)); // "users.name": a column named with its table
        if (v == null || v.isJsonNull()) return "";
        if (v.isJsonObject()) { String n = firstKey(v.getAsJsonObject(), "_name", "param_name"); return n == null ? "" : n; }
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static String ago(String when) {
        try {
            long s = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(when).getTime()) / 1000;
            if (s < 60) return "just now";
            if (s < 3600) return s / 60 + " minutes ago";
            if (s < 86400) return s / 3600 + " hours ago";
            return s / 86400 + " days ago";
        } catch (Exception e) {
            return "";
        }
    }

    static JsonElement prim(String s) {
        return s == null ? JsonNull.INSTANCE : new JsonPrimitive(s);
    }
}
