// Stands in for the HR server the app talks to (see HrServer): one generic resource engine for every
// api/<resource>/<action> path, plus the few endpoints whose answers are computed rather than stored.
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import hrserver.HrServer.Req;
import hrserver.HrServer.Res;
import hrserver.HrServer.Upload;

import static hrserver.HrServer.invalid;
import static hrserver.HrServer.json;
import static hrserver.HrServer.msg;
import static hrserver.HrServer.ok;
import static hrserver.Store.obj;
import static hrserver.Store.str;

class Engine {
    final HrServer s;
    final Store db;

    Engine(HrServer s) {
        this.s = s;
        this.db = s.db;
    }

    static String emp(Req r) {
        return str(r.user, "id_employee");
    }

    /** The value of an owner field (id_employee or id_user) for the caller. */
    static String mine(Req r, String field) {
        return field.equals("id_user") ? str(r.user, "id") : emp(r);
    }

    String tableOf(String res) {
        String t = res.replace('-', '_');
        JsonObject alias = obj(db.seed, "alias");
        return alias.has(t) ? alias.get(t).getAsString() : t;
    }

    // ---- the generic engine ----

    Res generic(Req r) throws Exception {
        String[] seg = r.path.split("/");
        if (seg.length < 3 || !seg[0].equals("api")) return msg(404, "Not Found");
        JsonObject rc = obj(db.routes, r.path);
        String table = rc.has("table") ? rc.get("table").getAsString() : tableOf(seg[1]), act = rc.has("act") ? rc.get("act").getAsString() : seg[2];
        for (Map.Entry<String, JsonElement> e : obj(rc, "rename").entrySet()) if (r.p.containsKey(e.getKey())) r.p.put(e.getValue().getAsString(), r.p.remove(e.getKey()));
        for (Map.Entry<String, JsonElement> e : obj(rc, "fixed").entrySet()) r.p.put(e.getKey(), new ArrayList<>(List.of(e.getValue().getAsString())));
        // "id_office_location_in": "home-:id_home_location_in": a value home-<id> there is stored as <id> in the other field (and
        // none there); any other value there empties the other field
        for (Map.Entry<String, JsonElement> e : obj(db.conf(table), "prefixed").entrySet()) {
            String[] pf = e.getValue().getAsString().split(":");
            String v = r.q(e.getKey());
            if (v == null) continue;
            r.p.put(pf[1], new ArrayList<>(List.of(v.startsWith(pf[0]) ? v.substring(pf[0].length()) : "")));
            if (v.startsWith(pf[0])) r.p.put(e.getKey(), new ArrayList<>(List.of("")));
        }
        if (seg.length > 3) r.p.put("id", new ArrayList<>(List.of(seg[seg.length - 1]))); // download/{file|folder}/{id}
        if (seg.length > 4 && db.tables.containsKey(seg[seg.length - 2])) table = seg[seg.length - 2];
        JsonObject flag = obj(obj(db.seed, "flags"), act);
        if (act.startsWith("get-list")) return list(r, table, act, rc);
        if (act.startsWith("download")) return act.equals("download") && seg.length == 3 ? xlsx(r, table, rc) : file(r, table, act);
        if (act.equals("get")) return get(r, table, rc);
        if (act.startsWith("add") || act.startsWith("submit") || act.equals("update-review") && r.q("id", "").isEmpty()) return add(r, table, rc);
        if (act.startsWith("edit") || act.startsWith("update") || act.equals("change-status")) return edit(r, table, rc);
        if (act.startsWith("delete")) return delete(r, table);
        if (act.equals("approve-all")) return approveAll(r, table);
        if (act.equals("undo")) return undo(r, table);
        if (act.equals("approve") || act.equals("reject")) return decide(r, table, act.equals("approve"), db.find(table, r.q("id")));
        if (act.equals("read-all")) return setAll(r, table, flag.size() > 0 ? flag : obj(obj(db.seed, "flags"), "is-read"));
        if (flag.size() > 0) {
            List<JsonObject> recs = records(r, table);
            if (recs.isEmpty()) return msg(404, "Data not found");
            for (JsonObject rec : recs) for (Map.Entry<String, JsonElement> e : flag.entrySet()) rec.add(e.getKey(), e.getValue());
            return msg(200, "Data has been updated");
        }
        return msg(404, "Not Found");
    }

    List<JsonObject> records(Req r, String table) {
        List<JsonObject> out = new ArrayList<>();
        for (String k : new String[]{"id", "id[]"})
            for (String v : r.p.getOrDefault(k, List.of()))
                for (String id : v.split(",")) {
                    JsonObject rec = db.find(table, id.trim());
                    if (rec != null && !out.contains(rec)) out.add(rec);
                }
        return out;
    }

    String scope(Req r, String table, String act, JsonObject rc) {
        if (rc.has("scope")) return rc.get("scope").getAsString();
        if (act.equals("get-list-approval")) return "approval";
        return db.conf(table).has("owner") ? "mine" : "all";
    }

    boolean inScope(Req r, String table, String scope, JsonObject row) {
        if (scope.equals("all")) return true;
        if (scope.equals("approval")) {
            if (emp(r).equals(str(row, "id_current_approver"))) return true;
            if (row.has("document_approvals"))
                for (JsonElement a : row.getAsJsonArray("document_approvals"))
                    if (emp(r).equals(str(a.getAsJsonObject(), "id_employee"))) return true;
            return false;
        }
        if (scope.contains(".")) { // "group_member.id_group": rows the caller owns or belongs to through that table
            String[] tf = scope.split("\\.");
            for (JsonObject x : db.table(tf[0])) if (str(row, "id").equals(str(x, tf[1])) && db.mineOf(x, r.user)) return true;
            return db.conf(table).has("owner") && owns(r, table, row);
        }
        String owner = scope.equals("mine") ? db.conf(table).get("owner").getAsString() : scope; // or a field named by the route
        return mine(r, owner).equals(str(row, owner));
    }

    /** Scope, search (where_field/where_value), date range, filter_data[...], equal fields, and sort. */
    List<JsonObject> select(Req r, String table, String act, JsonObject rc) {
        String scope = scope(r, table, act, rc);
        List<JsonObject> out = new ArrayList<>();
        String wv = r.q("where_value", "").toLowerCase(), dv = r.q("where_date_value", "");
        String[] wf = r.q("where_field", "").split("\\s*,\\s*"), df = r.q("where_date_field", rc.has("dates") ? rc.get("dates").getAsString() : "")
                .replaceAll("(?<![\\w.])start_date\\s*,\\s*end_date\\b", "start_date~end_date").split("\\s*,\\s*"); // that pair is a span
        String[] range = dv.split("\\s+(-|to)\\s+");
        for (JsonObject raw : db.table(table)) {
            if (!inScope(r, table, scope, raw)) continue;
            JsonObject o = db.expand(table, raw, r.user, 0);
            if (table.equals("leave")) leaveBalance(o);
            if (table.equals("training")) training(r, o);
            for (Map.Entry<String, JsonElement> d : obj(rc, "derive").entrySet()) o.add(d.getKey(), Store.path(o, d.getValue().getAsString())); // the route's own view of a row
            String link = str(db.conf(table), "link"); // a link the app cuts after its base URL
            if (link != null && !blank(o, link) && !str(o, link).startsWith("http")) o.addProperty(link, s.baseUrl() + str(o, link));
            if (!wv.isEmpty() && !matches(o, wf, wv)) continue;
            if (!dv.isEmpty() && !inRange(o, df, range[0].trim(), range[range.length - 1].trim())) continue;
            if (!filters(r, raw, o)) continue;
            out.add(o);
        }
        String[] def = (rc.has("order") ? rc : db.conf(table)).has("order") ? (rc.has("order") ? rc : db.conf(table)).get("order").getAsString().split(" ") : new String[]{"id", "asc"};
        String by = r.q("order_by", def[0]);
        boolean desc = r.q("order_ascdesc", r.q("order_by") == null ? def[1] : "desc").equalsIgnoreCase("desc");
        Comparator<JsonObject> c = (a, b) -> compare(Store.text(a, by).isEmpty() && Store.text(b, by).isEmpty() ? str(a, "id") : Store.text(a, by),
                Store.text(a, by).isEmpty() && Store.text(b, by).isEmpty() ? str(b, "id") : Store.text(b, by));
        out.sort(desc ? c.reversed() : c);
        return out;
    }

    static int compare(String a, String b) {
        a = a == null ? "" : a;
        b = b == null ? "" : b;
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareToIgnoreCase(b);
        }
    }

    static boolean matches(JsonObject o, String[] fields, String value) {
        if (fields.length == 1 && fields[0].isEmpty()) return o.toString().toLowerCase().contains(value);
        for (String f : fields) if (Store.text(o, f).toLowerCase().contains(value)) return true;
        return false;
    }

    static boolean inRange(JsonObject o, String[] fields, String from, String to) {
        for (String f : fields) { // "start_date~end_date": a record spanning days is in when its span meets the range
            String[] ab = f.split("~");
            String a = Store.text(o, ab[0].isEmpty() ? "created_at" : ab[0]), b = ab.length > 1 ? Store.text(o, ab[1]) : a;
            if (a.length() >= 10 && b.length() >= 10 && b.substring(0, 10).compareTo(from) >= 0 && a.substring(0, 10).compareTo(to) <= 0) return true;
        }
        return false;
    }

    boolean filters(Req r, JsonObject raw, JsonObject o) {
        for (Map.Entry<String, List<String>> e : r.p.entrySet()) {
            String k = e.getKey(), field;
            if (k.startsWith("filter_data[")) field = k.substring(12).replace("[]", "").replace("]", "").replaceAll(".*\\.", "");
            else if (k.equals("filter_data_id")) field = "id";
            else if (!HrServer.RESERVED.contains(k) && raw.has(k)) field = k;
            else continue;
            List<String> want = new ArrayList<>();
            for (String v : e.getValue()) for (String x : v.split(",")) if (!x.trim().isEmpty()) want.add(x.trim());
            if (!want.isEmpty() && !want.contains(Store.text(o, field))) return false;
        }
        return true;
    }

    Res list(Req r, String table, String act, JsonObject rc) {
        boolean plain = rc.has("plain") || db.conf(table).has("plain") || "0".equals(r.q("is_paging")) || "false".equals(r.q("is_paging"));
        if (!rc.has("table") && act.length() > 9 && !act.equals("get-list-approval")) {
            String x = act.substring(9).replace('-', '_');
            for (String t : new String[]{table + "_" + x, x}) {
                if (db.tables.containsKey(t) && t.endsWith("_type") || typed(t)) {
                    List<JsonObject> rows = new ArrayList<>();
                    for (JsonObject p : db.tables.containsKey(t) ? db.table(t) : db.table("param"))
                        if (db.tables.containsKey(t) || t.equals(str(p, "param_type"))) rows.add(db.expand(t, p, r.user, 1));
                    return ok(array(rows));
                }
            }
        }
        List<JsonObject> rows = select(r, table, act, rc);
        if (rc.has("people")) rows.removeIf(o -> !people(r, table, o));
        if (plain) return ok(array(rows));
        return ok(page(r, rows));
    }

    /** A person in a list: id_friend set (and id the friendship's) when the caller is their friend; the caller is not listed among users. */
    boolean people(Req r, String table, JsonObject o) {
        String u = str(o, "id_user"), me = str(r.user, "id");
        JsonObject f = pair("friend", "id_user", me, "id_friend", u);
        o.add("id_friend", f == null ? JsonNull.INSTANCE : f.get("id_friend"));
        if (f != null) o.add("id", f.get("id"));
        return !(table.equals("user") && me.equals(u));
    }

    boolean typed(String t) {
        for (JsonObject p : db.table("param")) if (t.equals(str(p, "param_type"))) return true;
        return false;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** Laravel's paginate() answer. */
    JsonObject page(Req r, List<JsonObject> rows) {
        int per = Math.max(1, parse(r.q("per_page"), 10)), last = Math.max(1, (rows.size() + per - 1) / per);
        int page = Math.max(1, parse(r.q("page"), 1)), from = (page - 1) * per;
        String url = s.baseUrl() + r.path;
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.add("data", array(rows.subList(Math.min(from, rows.size()), Math.min(from + per, rows.size()))));
        o.addProperty("first_page_url", url + "?page=1");
        o.add("from", from < rows.size() ? new JsonPrimitive(from + 1) : null);
        o.addProperty("last_page", last);
        o.addProperty("last_page_url", url + "?page=" + last);
        o.add("next_page_url", page < last ? new JsonPrimitive(url + "?page=" + (page + 1)) : null);
        o.addProperty("path", url);
        o.addProperty("per_page", per);
        o.add("prev_page_url", page > 1 ? new JsonPrimitive(url + "?page=" + (page - 1)) : null);
        o.add("to", from < rows.size() ? new JsonPrimitive(Math.min(from + per, rows.size())) : null);
        o.addProperty("total", rows.size());
        return o;
    }

    static int parse(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    Res get(Req r, String table, JsonObject rc) {
        JsonObject rec = db.find(table, r.q("id"));
        if (rec == null) return msg(404, "Data not found");
        JsonObject o = new JsonObject(), x = db.expand(table, rec, r.user, 0);
        o.addProperty("status", true);
        if (rc.has("key") && rc.has("asList")) {
            JsonArray a = new JsonArray();
            a.add(x);
            o.add(rc.get("key").getAsString(), a);
        } else o.add(rc.has("key") ? rc.get("key").getAsString() : "responses", x);
        return json(200, o);
    }

    /** The request's fields as a record: PHP-style names (a[0][b], c[]) become nested objects and arrays; files are kept. */
    JsonObject fields(Req r, boolean withId) {
        JsonObject rec = new JsonObject();
        for (Map.Entry<String, List<String>> e : r.p.entrySet()) {
            String k = e.getKey();
            if (HrServer.RESERVED.contains(k) || k.startsWith("filter_data") || k.equals("id") && !withId) continue;
            // Laravel's default middleware trims every string before it turns an empty one into
            // null, so a field holding only spaces becomes null there. Here only an exactly empty
            // value becomes null. Stripping grouping commas is this stub's own step and is not
            // something Laravel does.
            for (String v : e.getValue()) // as Laravel: an empty field is null, and "1,000,000" (grouping commas) a number
                put(rec, k, v.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(v.matches("-?\\d{1,3}(,\\d{3})+(\\.\\d+)?") ? v.replace(",", "") : v));
        }
        rec = arrays(rec).getAsJsonObject();
        for (Map.Entry<String, List<Upload>> e : r.f.entrySet()) { // stored names of several files under one field are joined by ", "
            List<String> names = new ArrayList<>();
            for (Upload u : e.getValue()) names.add(db.saveFile(u.name, u.type, u.data));
            rec.addProperty(e.getKey().replace("[]", ""), String.join(", ", names));
        }
        return rec;
    }

    static boolean blank(JsonObject o, String k) {
        String v = str(o, k);
        return v == null || v.trim().isEmpty();
    }

    static void put(JsonObject rec, String name, JsonElement v) {
        List<String> keys = new ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\[([^\\]]*)\\]").matcher(name);
        int b = name.indexOf('[');
        keys.add(b < 0 ? name : name.substring(0, b));
        while (b >= 0 && m.find()) keys.add(m.group(1));
        JsonObject cur = rec;
        for (int i = 0; i < keys.size(); i++) {
            String k = keys.get(i);
            if (k.isEmpty()) k = String.valueOf(cur.size());
            if (i == keys.size() - 1) {
                if (cur.has(k) && cur.get(k).isJsonPrimitive() && i == 0 && b < 0) { // a repeated plain field: keep all values
                    JsonObject many = new JsonObject();
                    many.add("0", cur.get(k));
                    many.add("1", v);
                    cur.add(k, many);
                } else if (cur.has(k) && cur.get(k).isJsonObject() && b < 0) cur.getAsJsonObject(k).add(String.valueOf(cur.getAsJsonObject(k).size()), v);
                else cur.add(k, v);
            } else {
                if (!cur.has(k) || !cur.get(k).isJsonObject()) cur.add(k, new JsonObject());
                cur = cur.getAsJsonObject(k);
            }
        }
    }

    /** Objects whose keys are 0..n-1 become arrays. */
    static JsonElement arrays(JsonElement e) {
        if (!e.isJsonObject()) return e;
        JsonObject o = e.getAsJsonObject();
        boolean idx = o.size() > 0;
        int i = 0;
        for (String k : o.keySet()) idx &= k.equals(String.valueOf(i++));
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> x : o.entrySet()) c.add(x.getKey(), arrays(x.getValue()));
        if (!idx) return c;
        JsonArray a = new JsonArray();
        for (Map.Entry<String, JsonElement> x : c.entrySet()) a.add(x.getValue());
        return a;
    }

    /** Required fields from the table's settings, and a start that comes after its end. */
    Map<String, String> validate(String table, JsonObject rec) {
        Map<String, String> err = new LinkedHashMap<>();
        for (JsonElement f : db.conf(table).getAsJsonArray("required") == null ? new JsonArray() : db.conf(table).getAsJsonArray("required")) {
            String[] ks = f.getAsString().split("\\|"); // "content|filename": the first, unless one of the others is given
            boolean none = true;
            for (String k : ks) none &= !rec.has(k) || rec.get(k).isJsonNull() || rec.get(k).isJsonPrimitive() && rec.get(k).getAsString().trim().isEmpty();
            if (none) err.put(ks[0], "The " + ks[0].replaceFirst("^id_", "").replace('_', ' ') + " field is required.");
        }
        for (JsonElement f : db.conf(table).has("exists") ? db.conf(table).getAsJsonArray("exists") : new JsonArray()) { // id_X must name a stored X
            String k = f.getAsString();
            if (!blank(rec, k) && !err.containsKey(k) && db.lookup(table, k.substring(3), str(rec, k)) == null)
                err.put(k, "The selected " + k.substring(3).replace('_', ' ') + " is invalid.");
        }
        String a = str(rec, "start_date"), b = str(rec, "end_date");
        if (a != null && b != null && !a.isEmpty() && !b.isEmpty() && b.compareTo(a) < 0)
            err.put("end_date", "The end date must be a date after or equal to start date.");
        return err;
    }

    JsonElement value(Req r, String v) {
        switch (v) {
            case "$now": return new JsonPrimitive(Store.now());
            case "$today": return new JsonPrimitive(Store.today());
            case "$time": return new JsonPrimitive(Store.now().substring(11));
            case "$employee": return new JsonPrimitive(emp(r));
            case "$user": return new JsonPrimitive(str(r.user, "id"));
            default: return new JsonPrimitive(v);
        }
    }

    Res add(Req r, String table, JsonObject rc) {
        JsonObject c = db.conf(table), rec = fields(r, false);
        if (c.has("owner")) rec.addProperty(c.get("owner").getAsString(), mine(r, c.get("owner").getAsString()));
        for (JsonObject ds : new JsonObject[]{obj(c, "defaults"), obj(rc, "defaults")})
            for (Map.Entry<String, JsonElement> d : ds.entrySet())
                if (blank(rec, d.getKey())) rec.add(d.getKey(), value(r, d.getValue().getAsString()));
        Map<String, String> err = validate(table, rec);
        if (!err.isEmpty()) return invalid(err);
        attach(table, rec);
        create(r, table, rec);
        nested(r, table, rec);
        return saved(r, table, rec, rc, 201);
    }

    /** Stores a new record: its code, and for requests the first approver (the employee's head) who is notified. */
    void create(Req r, String table, JsonObject rec) {
        JsonObject c = db.conf(table);
        if (c.has("approval")) {
            JsonObject owner = db.find("employee", rec.has("id_employee") ? str(rec, "id_employee") : emp(r));
            rec.addProperty("id_approve_status", db.paramId("approve_status", "PENDING"));
            rec.add("id_current_approver", owner == null ? null : owner.get("id_head"));
            rec.add("document_approvals", new JsonArray());
        }
        db.insert(table, rec);
        if (c.has("schedule")) schedule(rec, c.get("schedule").getAsString());
        if (c.has("code")) rec.addProperty(c.get("code").getAsString().split(":")[0], c.get("code").getAsString().split(":")[1] + String.format("%05d", rec.get("id").getAsInt()));
        if (c.has("approval")) notify(r, table, rec, str(rec, "id_current_approver"), "-approval", " submitted by " + str(r.user, "name"));
    }

    /** A loan's installments, one a month from its start period for its tenor: the detail rows its screens list. */
    static void schedule(JsonObject rec, String field) {
        JsonArray a = new JsonArray();
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat ym = new SimpleDateFormat("yyyy-MM");
        try { cal.setTime(ym.parse(str(rec, "start_period"))); } catch (Exception ignored) { }
        for (int i = 1; i <= parse(str(rec, "tenor"), 0); i++, cal.add(Calendar.MONTH, 1)) {
            JsonObject d = new JsonObject();
            d.addProperty("id", i);
            d.add("id_loan", rec.get("id"));
            d.add("installment", rec.get("installment"));
            d.addProperty("payment_period", ym.format(cal.getTime()));
            d.add("payment_date", JsonNull.INSTANCE);
            d.addProperty("is_paid", 0);
            a.add(d);
        }
        rec.add(field, a);
    }

    /** Rows sent inside a record (overtime_letter[i][...] of a team letter) kept in their own table: added, changed or deleted. */
    void nested(Req r, String table, JsonObject rec) {
        for (Map.Entry<String, JsonElement> n : obj(db.conf(table), "nested").entrySet()) {
            JsonElement rows = rec.remove(n.getKey());
            String[] tf = n.getValue().getAsString().split("\\.");
            if (rows == null || !rows.isJsonArray()) continue;
            for (JsonElement e : rows.getAsJsonArray()) {
                JsonObject x = e.getAsJsonObject(), old = db.find(tf[0], str(x, "id_" + tf[0]));
                String del = String.valueOf(str(x, "delete"));
                x.remove("delete");
                x.remove("id_" + tf[0]);
                if (old != null && (del.equals("1") || del.equals("true"))) db.table(tf[0]).remove(old);
                else if (old != null) for (Map.Entry<String, JsonElement> f : x.entrySet()) old.add(f.getKey(), f.getValue());
                else if (!del.equals("1") && !del.equals("true")) {
                    x.add(tf[1], rec.get("id"));
                    create(r, tf[0], x);
                }
            }
        }
    }

    Res saved(Req r, String table, JsonObject rec, JsonObject rc, int code) {
        JsonObject o = new JsonObject(), x = db.expand(table, rec, r.user, 0);
        o.addProperty("status", true);
        o.addProperty("message", code == 201 ? "Data has been saved" : "Data has been updated");
        o.add("responses", x);
        if (rc.has("key")) o.add(rc.get("key").getAsString(), x);
        return json(code, o);
    }

    boolean owns(Req r, String table, JsonObject rec) {
        JsonObject c = db.conf(table);
        return !c.has("owner") || mine(r, c.get("owner").getAsString()).equals(str(rec, c.get("owner").getAsString()));
    }

    Res edit(Req r, String table, JsonObject rc) {
        JsonObject rec = db.find(table, r.q("id"));
        if (rec == null) return msg(404, "Data not found");
        if (!owns(r, table, rec)) return msg(403, "This action is unauthorized.");
        JsonObject c = db.conf(table), merged = rec.deepCopy(), in = fields(r, false);
        for (Map.Entry<String, JsonElement> e : in.entrySet()) merged.add(e.getKey(), e.getValue());
        for (Map.Entry<String, JsonElement> d : obj(rc, "defaults").entrySet())
            if (blank(in, d.getKey())) merged.add(d.getKey(), value(r, d.getValue().getAsString()));
        Map<String, String> err = validate(table, merged);
        if (!err.isEmpty()) return invalid(err);
        attach(table, merged);
        for (Map.Entry<String, JsonElement> e : merged.entrySet()) rec.add(e.getKey(), e.getValue());
        nested(r, table, rec);
        if (c.has("schedule") && !String.valueOf(db.paramId("approve_status", "APPROVE")).equals(str(rec, "id_approve_status"))) schedule(rec, c.get("schedule").getAsString());
        if (c.has("approval") && str(rec, "id_approve_status").equals(String.valueOf(db.paramId("approve_status", "REJECT")))) {
            JsonObject me = db.find("employee", emp(r)); // a rejected request that is edited goes back for approval
            rec.addProperty("id_approve_status", db.paramId("approve_status", "PENDING"));
            rec.add("id_current_approver", me == null ? null : me.get("id_head"));
        }
        rec.addProperty("updated_at", Store.now());
        return saved(r, table, rec, rc, 200);
    }

    Res delete(Req r, String table) {
        List<JsonObject> recs = records(r, table);
        if (recs.isEmpty()) return msg(404, "Data not found");
        JsonObject c = db.conf(table);
        for (JsonObject rec : recs) {
            if (!owns(r, table, rec)) return msg(403, "This action is unauthorized.");
            db.table(table).remove(rec);
            if (c.has("trash")) { // mail goes to the trash box first
                JsonObject t = rec.deepCopy();
                t.addProperty("ref_type", table.toUpperCase());
                t.add("id_ref", rec.get("id"));
                t.add("origin_created_at", rec.get("created_at"));
                t.addProperty("created_at", Store.now());
                if (rec.has(table + "_attachment")) t.add("trash_attachment", t.remove(table + "_attachment"));
                if (!t.has("id_sender")) t.add("id_sender", rec.get("id_user")); // a sent mail or draft is the caller's own
                t.addProperty(c.get("trash").getAsString(), str(r.user, "id"));
                db.insert("trash", t);
            }
        }
        return msg(200, "Data has been deleted");
    }

    /** Trashed mail back to its box, under its old id when that is free. */
    Res undo(Req r, String table) {
        List<JsonObject> recs = records(r, table);
        if (recs.isEmpty()) return msg(404, "Data not found");
        for (JsonObject t : recs) {
            if (!owns(r, table, t)) return msg(403, "This action is unauthorized.");
            String box = String.valueOf(str(t, "ref_type")).toLowerCase();
            JsonObject m = t.deepCopy();
            for (String k : new String[]{"ref_type", "id_ref", "origin_created_at", "trash_attachment"}) m.remove(k);
            if (t.has("trash_attachment")) m.add(box + "_attachment", t.get("trash_attachment"));
            if (t.has("origin_created_at")) m.add("created_at", t.get("origin_created_at"));
            for (String k : new String[]{"is_read", "is_star"}) if (!m.has(k)) m.addProperty(k, 0); // the flags the boxes read
            if (!m.has(box + "_attachment")) m.add(box + "_attachment", new JsonArray());
            m.addProperty("id", db.find(box, str(t, "id_ref")) == null && t.has("id_ref") ? parse(str(t, "id_ref"), 0) : db.nextId(box));
            db.table(table).remove(t);
            db.table(box).add(m);
        }
        return msg(200, "Data has been restored");
    }

    Res setAll(Req r, String table, JsonObject flag) {
        String owner = db.conf(table).has("owner") ? db.conf(table).get("owner").getAsString() : "id_user";
        for (JsonObject rec : db.table(table))
            if (mine(r, owner).equals(str(rec, owner))) for (Map.Entry<String, JsonElement> e : flag.entrySet()) rec.add(e.getKey(), e.getValue());
        return msg(200, "Data has been updated");
    }

    // ---- approvals ----

    Res decide(Req r, String table, boolean approve, JsonObject rec) {
        if (rec == null) return msg(404, "Data not found");
        if (!emp(r).equals(str(rec, "id_current_approver"))) return msg(403, "You are not the current approver of this document.");
        JsonObject a = new JsonObject();
        JsonArray trail = rec.has("document_approvals") ? rec.getAsJsonArray("document_approvals") : new JsonArray();
        a.addProperty("id", trail.size() + 1);
        a.addProperty("id_transaction", rec.get("id").getAsInt());
        a.addProperty("id_employee", emp(r));
        a.addProperty("id_approve_status", db.paramId("approve_status", approve ? "APPROVE" : "REJECT"));
        a.addProperty("comment", r.q("comment", ""));
        a.addProperty("approve_date", Store.now());
        trail.add(a);
        rec.add("document_approvals", trail);
        rec.addProperty("id_approve_status", db.paramId("approve_status", approve ? "APPROVE" : "REJECT"));
        rec.add("id_current_approver", null);
        String owner = db.conf(table).has("owner") ? db.conf(table).get("owner").getAsString() : "id_employee";
        JsonObject u = owner.equals("id_user") ? db.find("user", str(rec, owner)) : db.findBy("user", "id_employee", str(rec, owner));
        if (u != null) notify(r, table, rec, str(u, "id_employee"), "", (approve ? " approved" : " rejected") + " by " + str(r.user, "name"));
        return msg(200, approve ? "Data has been approved" : "Data has been rejected");
    }

    Res approveAll(Req r, String table) {
        int n = 0;
        for (JsonObject rec : new ArrayList<>(db.table(table)))
            if (emp(r).equals(str(rec, "id_current_approver")) && (r.q("id") == null || records(r, table).contains(rec))) {
                if (decide(r, table, true, rec).code < 300 && table.equals("employee_update")) applyUpdate(rec);
                n++;
            }
        return msg(200, n + " data has been approved");
    }

    /** An approved profile-update request's detail rows written into the employee's records. */
    void applyUpdate(JsonObject u) {
        Map<String, JsonObject> added = new LinkedHashMap<>(); // rows the request adds, by their table and entry
        if (u.has("employee_update_detail"))
            for (JsonElement e : u.getAsJsonArray("employee_update_detail")) {
                JsonObject d = e.getAsJsonObject(), row = db.find(str(d, "table_name"), str(d, "id_value"));
                if (row == null && d.has("entry")) added.computeIfAbsent(str(d, "table_name") + " " + str(d, "entry"), k -> new JsonObject()).add(str(d, "field"), d.get("value_after"));
                else if (row != null && str(d, "field").equals("delete")) db.table(str(d, "table_name")).remove(row);
                else if (row != null) row.add(str(d, "field"), d.get("value_after"));
            }
        for (Map.Entry<String, JsonObject> a : added.entrySet()) // the employee's new rows, unless deleted again in the same request
            if (!a.getValue().has("delete")) {
                a.getValue().add("id_employee", u.get("id_employee"));
                db.insert(a.getKey().split(" ")[0], a.getValue());
            }
    }

    /** A notification to an employee's user, linking back to the module the way the app's notification list reads it. */
    void notify(Req r, String table, JsonObject rec, String toEmployee, String suffix, String what) {
        JsonObject u = db.findBy("user", "id_employee", toEmployee);
        if (u == null) return;
        JsonObject c = db.conf(table), n = new JsonObject();
        String hash = c.has("hash") ? c.get("hash").getAsString() : table.replace('_', '-');
        n.addProperty("id_user", str(u, "id"));
        n.addProperty("subject", table.replace('_', ' ') + " " + str(rec, "id") + what);
        n.addProperty("route_name", "human-resource");
        n.addProperty("route_params", "[\"#" + hash + suffix + "\"]");
        n.addProperty("route_param", "human-resource/" + hash + suffix + "/" + str(rec, "id"));
        n.addProperty("id_user_info_route_params", str(r.user, "id"));
        n.addProperty("is_read", 0);
        db.insert("notification", n);
    }

    // ---- downloads ----

    /** An .xlsx of the records the list would show, one column per column[i] the app sends. */
    Res xlsx(Req r, String table, JsonObject rc) throws Exception {
        List<JsonObject> rows = select(r, table, "get-list", rc);
        TreeMap<Integer, String> cols = new TreeMap<>();
        for (Map.Entry<String, List<String>> e : r.p.entrySet())
            if (e.getKey().matches("column\\[\\d+\\]")) cols.put(Integer.parseInt(e.getKey().replaceAll("\\D", "")), e.getValue().get(0));
        try (XSSFWorkbook wb = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sh = wb.createSheet(table);
            Row head = sh.createRow(0);
            int i = 0;
            for (String c : cols.values()) head.createCell(i++).setCellValue(c);
            int n = 1;
            for (JsonObject o : rows) {
                Row row = sh.createRow(n++);
                i = 0;
                for (String c : cols.values()) row.createCell(i++).setCellValue(Store.text(o, field(o, c)));
            }
            wb.write(out);
            return new Res(200, out.toByteArray(), "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        }
    }

    /** The record field a column name stands for: the field seed.json's "columns" names for it, the name itself, or the field sharing most of its words. */
    String field(JsonObject o, String column) {
        if (obj(db.seed, "columns").has(column.trim())) return obj(db.seed, "columns").get(column.trim()).getAsString();
        String k = column.trim().toLowerCase().replaceAll("[^a-z0-9.]+", "_");
        if (o.has(k) || column.trim().matches("[a-z0-9_.]+")) return k;
        String best = k;
        int score = 0;
        for (String f : o.keySet()) {
            if (!o.get(f).isJsonPrimitive()) continue;
            int sc = 0;
            for (String w : k.split("_")) if (w.length() > 2 && f.contains(w)) sc++;
            if (sc > score) { score = sc; best = f; }
        }
        return best;
    }

    /** A stored upload, by file name or by the record (or mail attachment) that holds it. */
    Res file(Req r, String table, String act) {
        String name = r.q("filename", ""), f = act.replaceFirst("^download-?", "").replace('-', '_');
        byte[] b = db.files.get(name);
        JsonObject own = db.find(table, r.q("id"));
        if (b == null && name.isEmpty() && own != null && !f.isEmpty()) // download-photo: the record's photo (or claim_photo), its first file
            for (String k : new String[]{f, table + "_" + f}) if (!blank(own, k)) { name = str(own, k).split(", ")[0]; b = db.files.get(name); break; }
        boolean mail = db.conf(table).has("trash"); // mail downloads name an attachment
        for (JsonObject rec : new JsonObject[]{db.find(mail ? "attachment" : table, r.q("id")), db.find(mail ? table : "attachment", r.q("id"))})
            if (b == null && rec != null)
                for (String k : db.files.keySet())
                    if (rec.toString().contains(k) && (name.isEmpty() || k.endsWith(name))) { name = k; b = db.files.get(k); break; }
        if (b == null) return name.isEmpty() && !r.path.contains("photo") ? sheet(r, table, act.endsWith("-slip")) : msg(404, "File not found");
        return new Res(200, b, db.fileTypes.getOrDefault(name, "application/octet-stream"));
    }

    /** A record with no stored file (a report) downloads as a sheet of its fields and detail rows; a pay slip as a PDF. */
    Res sheet(Req r, String table, boolean pdf) {
        JsonObject rec = db.find(table, r.q("id"));
        if (rec == null) {
            List<JsonObject> rows = select(r, table, "get-list", new JsonObject());
            if (!rows.isEmpty() && r.q("id") == null && r.p.size() > 1) rec = rows.get(0);
        } else rec = db.expand(table, rec, r.user, 0);
        if (rec == null) return msg(404, "File not found");
        if (pdf) return pdf(table, rec);
        try (XSSFWorkbook wb = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sh = wb.createSheet(table);
            int n = 0;
            for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
                List<JsonElement> items = new ArrayList<>();
                if (e.getValue().isJsonPrimitive()) items.add(e.getValue());
                else if (e.getValue().isJsonArray()) e.getValue().getAsJsonArray().forEach(items::add);
                for (JsonElement v : items) {
                    Row row = sh.createRow(n++);
                    row.createCell(0).setCellValue(e.getKey());
                    if (v.isJsonPrimitive()) row.createCell(1).setCellValue(v.getAsString());
                    else { int i = 1; for (Map.Entry<String, JsonElement> f : v.getAsJsonObject().entrySet()) if (f.getValue().isJsonPrimitive()) row.createCell(i++).setCellValue(f.getValue().getAsString()); }
                }
            }
            wb.write(out);
            return new Res(200, out.toByteArray(), "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        } catch (java.io.IOException e) {
            return msg(500, e.toString());
        }
    }

    /** A record as a PDF document: its employee, its own fields, and its detail lines (each line's values in a row). */
    Res pdf(String table, JsonObject rec) {
        List<String> lines = new ArrayList<>(List.of(table.replace('_', ' ').toUpperCase(), ""));
        for (String k : new String[]{"employee_code", "employee_name"}) if (!blank(rec, k)) lines.add(k + ": " + str(rec, k));
        for (Map.Entry<String, JsonElement> e : db.find(table, str(rec, "id")).entrySet()) {
            if (e.getValue().isJsonPrimitive() && !e.getKey().matches("id|id_.*")) lines.add(e.getKey() + ": " + e.getValue().getAsString());
            if (!e.getValue().isJsonArray()) continue;
            lines.add(e.getKey() + ":");
            for (JsonElement d : e.getValue().getAsJsonArray()) {
                StringBuilder line = new StringBuilder("    ");
                if (d.isJsonObject()) for (Map.Entry<String, JsonElement> v : d.getAsJsonObject().entrySet()) if (v.getValue().isJsonPrimitive()) line.append(v.getValue().getAsString()).append("    ");
                lines.add(line.toString());
            }
        }
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPageContentStream text = null;
            float y = 0;
            for (String line : lines) {
                if (y < 60) { // a new page when the last is full
                    if (text != null) { text.endText(); text.close(); }
                    PDPage page = new PDPage(PDRectangle.A4);
                    doc.addPage(page);
                    text = new PDPageContentStream(doc, page);
                    text.beginText();
                    text.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 11);
                    text.setLeading(16);
                    text.newLineAtOffset(50, y = 790);
                }
                text.showText(line.replaceAll("[^\\x20-\\x7e\\xa0-\\xff]", " ")); // what the standard font can draw
                text.newLine();
                y -= 16;
            }
            text.endText();
            text.close();
            doc.save(out);
            return new Res(200, out.toByteArray(), "application/pdf");
        } catch (java.io.IOException e) {
            return msg(500, e.toString());
        }
    }

    // ---- endpoints whose answers are computed ----

    JsonObject profile(JsonObject user) {
        JsonObject p = new JsonObject(), emp = db.find("employee", str(user, "id_employee")), lang = new JsonObject(), apps = new JsonObject();
        p.add("user_info", emp == null ? null : db.expand("employee", emp, user, 0));
        p.add("comp_info", db.find("company", str(emp, "id_company")) == null ? db.table("company").get(0) : db.find("company", str(emp, "id_company")));
        p.add("geo_info", obj(db.seed, "geo_info"));
        for (String k : db.seed.get("label_keys").getAsString().split("\\s+")) {
            String v = k.replace('_', ' ');
            apps.addProperty(k, Character.toUpperCase(v.charAt(0)) + v.substring(1));
        }
        lang.add("apps", apps);
        for (String k : new String[]{"auth", "pagination", "passwords", "validation"}) lang.add(k, obj(obj(db.seed, "lang"), k));
        p.add("lang_data", lang);
        for (String k : new String[]{"user_type", "user_access", "role_access", "user_module", "user_module_item"}) p.add(k, user.get(k));
        return p;
    }

    int count(String table, String field, String value, String notField, String notValue) {
        int n = 0;
        for (JsonObject o : db.table(table))
            if (value.equals(str(o, field)) && (notField == null || !notValue.equals(String.valueOf(str(o, notField))))) n++;
        return n;
    }

    /** Days of leave an employee has taken this year (approved or waiting). */
    int leaveTaken(String employee) {
        int days = 0;
        for (JsonObject l : db.table("leave"))
            if (employee.equals(str(l, "id_employee")) && !String.valueOf(db.paramId("approve_status", "REJECT")).equals(str(l, "id_approve_status"))
                    && String.valueOf(str(l, "start_date")).startsWith(Store.today().substring(0, 4))) days += days(l);
        return days;
    }

    static int days(JsonObject l) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            return (int) ((f.parse(str(l, "end_date")).getTime() - f.parse(str(l, "start_date")).getTime()) / 86400000L) + 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /** A leave as its approver weighs it: the employee's balance without it, its days, and the balance after it. */
    void leaveBalance(JsonObject o) {
        String e = str(o, "id_employee");
        int n = days(o), before = parse(str(db.find("employee", e), "leave_quota"), 12) - leaveTaken(e);
        if (!String.valueOf(db.paramId("approve_status", "REJECT")).equals(str(o, "id_approve_status")) && String.valueOf(str(o, "start_date")).startsWith(Store.today().substring(0, 4))) before += n;
        o.addProperty("leave_balance", String.valueOf(before));
        o.addProperty("leave_count", String.valueOf(n));
        o.addProperty("after_balance", String.valueOf(before - n));
    }

    /** A training as the caller sees it: places left, whether they may still register, and their own registration's trail. */
    void training(Req r, JsonObject o) {
        JsonObject mine = null;
        int taken = 0;
        for (JsonObject p : db.table("training_participant"))
            if (str(o, "id").equals(str(p, "id_training")) && !String.valueOf(db.paramId("approve_status", "REJECT")).equals(str(p, "id_approve_status"))) {
                taken++;
                if (emp(r).equals(str(p, "id_employee"))) mine = p;
            }
        int left = parse(str(o, "quota"), 0) - taken;
        o.addProperty("remaining_quota", left);
        o.addProperty("is_register", "true".equals(str(o, "is_register")) && mine == null && left > 0);
        JsonObject x = mine == null ? new JsonObject() : db.expand("training_participant", mine, r.user, 0);
        o.add("document_approvals", x.has("document_approvals") ? x.get("document_approvals") : new JsonArray());
        if (mine != null) for (String k : new String[]{"id_approve_status", "approve_status_name"}) o.add(k, x.get(k));
    }

    /** Shift numbers ({id, text}) an employee works on a day, without the one given. */
    JsonArray shiftsOn(String employee, String day, String except) {
        JsonArray a = new JsonArray();
        for (JsonObject sh : db.table("shift"))
            if (String.valueOf(employee).equals(str(sh, "id_employee")) && inRange(sh, new String[]{"start_date~end_date"}, day, day)
                    && !str(sh, "id_shift_number").equals(except)) {
                JsonObject n = db.find("shift_number", str(sh, "id_shift_number")), x = new JsonObject();
                x.add("id", sh.get("id_shift_number"));
                x.addProperty("text", n == null ? str(sh, "id_shift_number") : str(n, "shift_number_name"));
                if (!a.contains(x)) a.add(x);
            }
        return a;
    }

    /** A submitted health assessment: its score (the scores of the questions answered "yes") and the score band it falls in. */
    void healthScore(JsonObject rec) {
        JsonObject item = db.find("health_assessment_item", str(rec, "id_health_assessment_item")), q = obj(item, "health_assessment_question");
        JsonArray answers = new JsonArray();
        int score = 0;
        JsonElement sent = rec.remove("health_assessment_question_answer");
        for (JsonElement e : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
            JsonObject a = e.getAsJsonObject();
            for (JsonElement d : q.has("health_assessment_question_detail") ? q.getAsJsonArray("health_assessment_question_detail") : new JsonArray())
                if (str(d.getAsJsonObject(), "id").equals(str(a, "id_question_detail"))) {
                    a.add("question", d.getAsJsonObject().get("question"));
                    if ("yes".equalsIgnoreCase(str(a, "answer_choice"))) score += parse(str(d.getAsJsonObject(), "score"), 0);
                }
            a.addProperty("answer_choice", "yes".equalsIgnoreCase(str(a, "answer_choice")) ? 1 : 0); // kept as 1/0, as the history reads it
            a.add("id_health_assessment_employee", rec.get("id"));
            answers.add(a);
        }
        rec.add("health_assessment_employee_answer", answers);
        rec.addProperty("total_score", score);
        for (JsonObject b : db.table("health_assessment_score"))
            if (String.valueOf(str(q, "id")).equals(str(b, "id_health_assessment_question")) && parse(str(b, "start_score"), 0) <= score && score <= parse(str(b, "end_score"), 0)) {
                rec.add("id_health_assessment_score", b.get("id"));
                rec.add("id_score_status", b.get("id_health_assessment_score_status"));
                rec.add("score_status_name", b.get("health_assessment_score_status_name"));
                rec.add("description", b.get("description"));
            }
    }

    Res special(Req r) throws Exception {
        JsonObject o = new JsonObject(), me = db.find("employee", emp(r));
        String uid = str(r.user, "id");
        if (r.path.startsWith("api/draft/") && r.p.containsKey("receivers[0]")) { // receivers[i] are kept as "a, b" with their users
            List<String> to = new ArrayList<>();
            for (int i = 0; r.p.containsKey("receivers[" + i + "]"); i++) {
                String x = r.p.remove("receivers[" + i + "]").get(0);
                JsonObject u = db.findBy("user", "email", x);
                if (u == null) u = db.find("user", x); // a receiver picked from the user list is sent by id
                to.add(u == null ? x : str(u, "email"));
                r.add("info_receiver[" + i + "][id]", u == null ? "" : str(u, "id"));
                r.add("info_receiver[" + i + "][username]", u == null ? x : str(u, "email"));
            }
            r.add("receivers", String.join(", ", to));
        }
        if (r.path.startsWith("api/digital-locker/download/folder/")) { // a folder as a zip of its files and sub-folders
            JsonObject f = db.find("folder", r.path.substring(r.path.lastIndexOf('/') + 1));
            if (f == null || !owns(r, "folder", f) && !String.valueOf(f.get("shared_with")).contains("\"" + uid + "\"")) return msg(404, "Data not found");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(out)) { zip(z, f, str(f, "folder_name") + "/"); }
            return new Res(200, out.toByteArray(), "application/zip");
        }
        switch (r.path) {
            case "api/user/get-header-notif-info":
                o.addProperty("inbox_count", count("inbox", "id_user", uid, "is_read", "1"));
                o.addProperty("notification_count", count("notification", "id_user", uid, "is_read", "1"));
                o.addProperty("todo_list_count", count("todo_list", "id_user", uid, "id_todo_status", String.valueOf(db.paramId("todo_status", "DONE"))));
                o.add("android_version_name", db.seed.get("android_version"));
                o.add("default_password", r.user.get("default_password"));
                return ok(o);
            case "api/leave/get-balance": {
                int begin = me == null ? 0 : parse(str(me, "leave_quota"), 12), taken = leaveTaken(emp(r));
                o.addProperty("id_employee", emp(r));
                o.addProperty("year", Store.today().substring(0, 4));
                o.addProperty("begin_balance", begin);
                o.addProperty("leave_count", taken);
                o.addProperty("balance", String.valueOf(begin - taken));
                return ok(o);
            }
            case "api/dashboard/get": return dashboard(r, me);
            case "api/account/edit": {
                JsonObject in = fields(r, false);
                for (String k : new String[]{"name", "email"}) if (!blank(in, k)) r.user.add(k, in.get(k));
                if (me != null) {
                    if (in.has("address")) me.add("employee_address", in.get("address"));
                    if (in.has("name")) me.add("employee_name", in.get("name"));
                    if (in.has("photo")) { me.add("photo_path", in.get("photo")); me.add("employee_photo", in.get("photo")); r.user.add("user_photo", in.get("photo")); }
                }
                o.addProperty("status", true);
                o.addProperty("api_token", r.q("api_token"));
                o.add("user_info", profile(r.user));
                o.add("user_login", Store.strip(r.user));
                o.addProperty("message", "Account has been updated");
                return json(200, o);
            }
            case "api/account/edit-password":
            case "api/account/edit-password-payroll": {
                String field = r.path.endsWith("payroll") ? "password_payroll" : "password", pw = r.q("password", "");
                Map<String, String> err = new LinkedHashMap<>();
                if (!r.q("current_password", "").equals(String.valueOf(str(r.user, field)))) err.put("current_password", "The current password is incorrect.");
                if (pw.length() < 6) err.put("password", "The password must be at least 6 characters.");
                else if (!pw.equals(r.q("password_confirmation", ""))) err.put("password", "The password confirmation does not match.");
                if (!err.isEmpty()) return invalid(err);
                r.user.addProperty(field, pw);
                if (field.equals("password")) r.user.addProperty("default_password", false);
                return msg(field.equals("password") ? 201 : 200, "Password has been updated"); // the app counts only 201 as a changed login password
            }
            case "api/account/edit-preference":
                if (db.find("language", r.q("id_language")) == null) return invalid(Map.of("id_language", "The selected language is invalid."));
                r.user.addProperty("id_language", parse(r.q("id_language"), 1));
                return msg(200, "Preference has been updated");
            case "api/payroll/password-slip": {
                boolean good = r.q("password", "").equals(str(r.user, "password_payroll"));
                o.addProperty("status", good);
                o.addProperty("fontcolor", good ? "green" : "red");
                o.addProperty("message", good ? "Password is correct" : "Wrong password");
                return json(200, o);
            }
            case "api/server/get-current-datetime":
                o.addProperty("status", true);
                for (String k : new String[]{"responses", "date_time", "server_time"}) o.addProperty(k, Store.now());
                return json(200, o);
            case "api/claim/get-claim-balance": {
                JsonObject type = db.find("param", r.q("id_claim_type"));
                if (type == null) return invalid(Map.of("id_claim_type", "The selected claim type is invalid."));
                double used = 0;
                for (JsonObject c : db.table("claim"))
                    if (emp(r).equals(str(c, "id_employee")) && r.q("id_claim_type").equals(str(c, "id_claim_type"))
                            && !String.valueOf(db.paramId("approve_status", "REJECT")).equals(str(c, "id_approve_status")))
                        used += Double.parseDouble(str(c, "claim_nominal"));
                JsonObject cb = new JsonObject();
                cb.add("is_useable_by_family", type.has("is_useable_by_family") ? type.get("is_useable_by_family") : new JsonPrimitive(0));
                o.addProperty("status", true);
                o.add("claim_balance", cb);
                o.addProperty("balance", String.valueOf((long) (parse(str(type, "dec_value"), 0) - used)));
                return json(200, o);
            }
            case "api/attendance/get": {
                JsonObject today = null;
                for (JsonObject a : db.table("attendance"))
                    if (emp(r).equals(str(a, "id_employee")) && Store.today().equals(str(a, "attendance_date"))) today = db.expand("attendance", a, r.user, 0);
                o.addProperty("status", today != null);
                o.add("attendance", today);
                o.add("responses", today);
                if (today == null) o.addProperty("message", "No attendance today"); // the app reads 405 as "not checked in yet"
                return json(today == null ? 405 : 200, o);
            }
            case "api/attendance/edit": { // taking a break opens a break_time entry, coming back closes it; other edits are plain
                String type = r.q("check_type", "");
                if (!type.equals("break") && !type.equals("back")) return null;
                JsonObject rec = db.find("attendance", r.q("id"));
                if (rec == null) return msg(404, "Data not found");
                if (!owns(r, "attendance", rec)) return msg(403, "This action is unauthorized.");
                JsonArray breaks = rec.has("break_time") && rec.get("break_time").isJsonArray() ? rec.getAsJsonArray("break_time") : new JsonArray();
                JsonObject last = breaks.size() == 0 ? null : breaks.get(breaks.size() - 1).getAsJsonObject();
                String time = Store.now().substring(11);
                if (type.equals("break") == (last != null && blank(last, "end_break")))
                    return invalid(Map.of("check_type", type.equals("break") ? "You are already taking a break." : "You are not taking a break."));
                if (type.equals("break")) {
                    JsonObject b = new JsonObject();
                    b.addProperty("start_break", time);
                    b.add("end_break", JsonNull.INSTANCE);
                    b.add("duration_break", JsonNull.INSTANCE);
                    breaks.add(b);
                } else {
                    int m = (java.time.LocalTime.parse(time).toSecondOfDay() - java.time.LocalTime.parse(str(last, "start_break")).toSecondOfDay()) / 60;
                    last.addProperty("end_break", time);
                    last.addProperty("duration_break", String.format("%02d:%02d", m / 60, m % 60));
                }
                rec.add("break_time", breaks);
                return saved(r, "attendance", rec, obj(db.routes, r.path), 200);
            }
            case "api/shift-switch-request/get-list-number-bydate": { // my shifts and who works that day; or the other's shifts on the switch day
                if ("id_employee_switch".equals(r.q("field"))) {
                    o.add("shift_number_switchs", shiftsOn(r.q("id_employee_switch"), r.q("shift_date_switch", ""), r.q("id_shift_number")));
                    return ok(o);
                }
                String day = r.q("shift_date", "");
                JsonArray people = new JsonArray();
                for (JsonObject e : db.table("employee")) {
                    boolean works = "1".equals(r.q("differentDate")) ? db.findBy("shift", "id_employee", str(e, "id")) != null : shiftsOn(str(e, "id"), day, null).size() > 0;
                    if (!works || emp(r).equals(str(e, "id"))) continue;
                    JsonObject x = new JsonObject();
                    x.add("id", e.get("id"));
                    x.add("text", e.get("employee_name"));
                    people.add(x);
                }
                o.add("shift_numbers", shiftsOn(emp(r), day, null));
                o.add("id_employee_switchs", people);
                return ok(o);
            }
            case "api/calendar/get-list": { // the holidays and the caller's shift days between start_date and end_date
                String from = r.q("start_date", "0001-01-01"), to = r.q("end_date", "9999-12-31");
                JsonArray a = new JsonArray();
                for (JsonObject c : db.table("calendar")) if (inRange(c, new String[]{"cal_date"}, from, to)) a.add(c);
                for (JsonObject sh : db.table("shift")) {
                    if (!emp(r).equals(str(sh, "id_employee")) || !inRange(sh, new String[]{"start_date~end_date"}, from, to)) continue;
                    JsonObject x = db.expand("shift", sh, r.user, 1);
                    String first = str(sh, "start_date").compareTo(from) > 0 ? str(sh, "start_date") : from, last = str(sh, "end_date").compareTo(to) < 0 ? str(sh, "end_date") : to;
                    for (java.time.LocalDate d = java.time.LocalDate.parse(first.substring(0, 10)); !d.isAfter(java.time.LocalDate.parse(last.substring(0, 10))); d = d.plusDays(1)) {
                        JsonObject e = new JsonObject();
                        e.addProperty("title", str(x, "shift_number_name") + " " + str(x, "start_time") + " - " + str(x, "end_time"));
                        e.addProperty("cal_date", d.toString());
                        for (String k : new String[]{"start_", "end_"}) {
                            e.addProperty(k + "year", d.getYear());
                            e.addProperty(k + "month", d.getMonthValue());
                            e.addProperty(k + "day", d.getDayOfMonth());
                            e.add(k + "time", x.get(k + "time"));
                        }
                        e.addProperty("category", "shift");
                        e.addProperty("class_name", "bg-green");
                        a.add(e);
                    }
                }
                return ok(a);
            }
            case "api/health-assessment-employee/get-list": { // the assessments with an item the caller has still to answer (today, for a daily one)
                JsonArray a = new JsonArray();
                for (JsonObject h : db.table("health_assessment")) {
                    JsonObject x = db.expand("health_assessment", h, r.user, 0);
                    boolean open = false;
                    for (JsonElement e : x.has("health_assessment_item") ? x.getAsJsonArray("health_assessment_item") : new JsonArray()) {
                        JsonObject it = e.getAsJsonObject();
                        boolean done = false;
                        for (JsonObject d : db.table("health_assessment_employee"))
                            done |= emp(r).equals(str(d, "id_employee")) && str(it, "id").equals(str(d, "id_health_assessment_item"))
                                    && (!"DAILY".equals(str(h, "type_assessment_code")) || Store.today().equals(str(d, "date")));
                        it.addProperty("is_done", done);
                        open |= !done;
                    }
                    if (open) a.add(x);
                }
                return ok(a);
            }
            case "api/health-assessment-employee/add": {
                Res res = generic(r);
                List<JsonObject> all = db.table("health_assessment_employee");
                if (res.code < 300) healthScore(all.get(all.size() - 1));
                return res;
            }
            case "api/health-assessment-employee/get-list-result": { // the score band of a submitted assessment
                JsonObject rec = db.find("health_assessment_employee", r.q("id"));
                if (rec == null || !owns(r, "health_assessment_employee", rec)) return msg(404, "Data not found");
                JsonObject band = db.find("health_assessment_score", str(rec, "id_health_assessment_score"));
                return band == null ? msg(404, "No score band covers this result") : ok(band);
            }
            case "api/training/register": {
                JsonObject t = db.find("training", r.q("id"));
                if (t == null) return msg(404, "Data not found");
                JsonObject x = t.deepCopy();
                training(r, x);
                if (!x.get("is_register").getAsBoolean()) return invalid(Map.of("id", "You cannot register for this training."));
                return null;
            }
            case "api/attendance/get-office-location-employee": {
                JsonArray offices = new JsonArray();
                for (JsonObject of : db.table("office_location")) {
                    JsonObject x = of.deepCopy();
                    x.add("id_office_location", of.get("id"));
                    x.add("max_distance_home", me == null ? null : me.get("max_distance_home"));
                    x.add("home_active", me == null ? null : me.get("home_active"));
                    x.add("address", me != null && me.has("address") ? me.get("address") : new JsonArray());
                    offices.add(x);
                }
                o.add("office_location_attendance", offices);
                return ok(o);
            }
            case "api/user/get-social-info":
                return ok(social(uid));
            case "api/user/get": {
                JsonObject u = db.find("user", r.q("id", uid));
                if (u == null) return msg(404, "Data not found");
                JsonObject e = db.find("employee", str(u, "id_employee")), info = new JsonObject();
                info.add("user_info", e == null ? null : db.expand("employee", e, r.user, 0));
                if (e != null) info.getAsJsonObject("user_info").add("address", e.get("employee_address")); // the profile reads the address as text
                o.addProperty("status", true);
                o.add("user_info", info);
                o.add("user", Store.strip(u));
                for (Map.Entry<String, JsonElement> x : social(str(u, "id")).entrySet()) o.add(x.getKey(), x.getValue());
                o.add("friend", pair("friend", "id_user", uid, "id_friend", str(u, "id")));
                o.add("follower", pair("follower", "id_follower", uid, "id_user", str(u, "id")));
                return json(200, o);
            }
            case "api/employee/get-child": {
                JsonArray a = new JsonArray();
                for (JsonObject e : db.table("employee"))
                    if (emp(r).equals(str(e, "id_head"))) {
                        JsonObject x = db.expand("employee", e, r.user, 1);
                        x.add("employee_id", e.get("id"));
                        a.add(x);
                    }
                return ok(a);
            }
            case "api/employee/get-list-employee": {
                if (me == null) return ok(null);
                JsonObject x = db.expand("employee", me, r.user, 0);
                String status = ""; // the status code of the employee's last profile-update request
                for (JsonObject u : db.table("employee_update"))
                    if (emp(r).equals(str(u, "id_employee"))) status = str(db.find("param", str(u, "id_approve_status")), "param_code");
                x.addProperty("employee_update_status", status);
                return ok(x);
            }
            case "api/employee-update/approve": { // the approved changes go into the employee's records
                JsonObject u = db.find("employee_update", r.q("id"));
                Res res = decide(r, "employee_update", true, u);
                if (res.code < 300) applyUpdate(u);
                return res;
            }
            case "api/employee/update-employee": { // a profile-update request; its changed fields become the detail rows
                Res res = add(r, "employee_update", new JsonObject());
                if (res.code >= 300) return res;
                List<JsonObject> all = db.table("employee_update");
                JsonArray detail = new JsonArray();
                changes(detail, "employee", me, all.get(all.size() - 1));
                all.get(all.size() - 1).add("employee_update_detail", detail);
                return res;
            }
            case "api/sent/add":
            case "api/inbox/forward":
            case "api/sent/forward":
                return send(r);
            case "api/post/like":
            case "api/post/share":
            case "api/follower/add-following":
            case "api/friend/add": {
                String t = r.path.contains("like") ? "post_like" : r.path.contains("share") ? "post_share" : r.path.contains("follow") ? "follower" : "friend";
                JsonObject rec = fields(r, false);
                rec.addProperty(t.equals("follower") ? "id_follower" : "id_user", uid);
                if (t.equals("follower") && pair("follower", "id_follower", uid, "id_user", r.q("id_user")) != null
                        || t.equals("friend") && pair("friend", "id_user", uid, "id_friend", r.q("id_friend")) != null
                        || t.equals("post_like") && pair("post_like", "id_user", uid, "id_post", r.q("id_post")) != null)
                    return invalid(Map.of(t.equals("post_like") ? "id_post" : "id", "The data has already been taken."));
                db.insert(t, rec);
                if (t.equals("friend")) { // friendship goes both ways
                    JsonObject back = new JsonObject();
                    back.addProperty("id_user", r.q("id_friend"));
                    back.addProperty("id_friend", uid);
                    db.insert("friend", back);
                }
                return saved(r, t, rec, new JsonObject(), 201);
            }
            case "api/post/unlike": {
                JsonObject l = pair("post_like", "id_user", uid, "id_post", r.q("id_post"));
                if (l == null) return msg(404, "Data not found");
                db.table("post_like").remove(l);
                return msg(200, "Data has been deleted");
            }
            case "api/friend/delete": {
                JsonObject f = db.find("friend", r.q("id"));
                if (f == null) return msg(404, "Data not found");
                db.table("friend").removeIf(x -> x == f || str(f, "id_user").equals(str(x, "id_friend")) && str(f, "id_friend").equals(str(x, "id_user")));
                return msg(200, "Data has been deleted");
            }
            case "api/group/add": { // the creator is the new group's first member
                Res res = generic(r);
                if (res.code >= 300) return res;
                JsonObject m = new JsonObject();
                m.add("id_group", db.table("group").get(db.table("group").size() - 1).get("id"));
                m.addProperty("id_user", uid);
                db.insert("group_member", m);
                return res;
            }
            case "api/group-member/add":
            case "api/group-member/delete": {
                JsonObject m = db.find("group_member", r.q("id")), g = new JsonObject(); // on delete, id is the membership
                String group = r.path.endsWith("add") || m == null ? r.q("id_group", "") : str(m, "id_group");
                Res res = r.path.endsWith("add") ? add(r, "group_member", new JsonObject()) : delete(r, "group_member");
                if (res.code >= 300) return res;
                JsonObject mine = r.path.endsWith("add") ? db.table("group_member").get(db.table("group_member").size() - 1) : m;
                g.add("id", mine.get("id")); // the membership, which leaving deletes
                g.addProperty("id_group", group);
                g.add("id_user", mine.get("id_user"));
                g.addProperty("countGroupMember", count("group_member", "id_group", group, null, null));
                o.addProperty("status", true);
                o.addProperty("message", "Data has been saved");
                o.add("responses", g);
                return json(200, o);
            }
            case "api/digital-locker/get-list":
            case "api/digital-locker/get-list-share": {
                String folder = r.q("filter_data[id_folder][]", "");
                boolean star = r.p.containsKey("filter_data[is_star]"), trash = "1".equals(r.q("filter_data[is_trash]")), share = r.path.endsWith("share");
                r.p.keySet().removeIf(k -> k.startsWith("filter_data")); // applied here: a folder holds its files and its sub-folders
                JsonObject rc = new JsonObject();
                if (share) rc.addProperty("scope", "all");
                JsonArray folders = new JsonArray(), files = new JsonArray();
                long used = 0;
                for (String t : new String[]{"folder", "file"})
                    for (JsonObject x : select(r, t, "get-list", rc)) {
                        if (t.equals("file") && uid.equals(str(x, "id_user"))) used += parse(str(x, "filesize"), 0);
                        boolean shared = share == (x.has("shared_with") && x.getAsJsonArray("shared_with").toString().contains("\"" + uid + "\""));
                        if (!shared || trash != "1".equals(str(x, "is_trash")) || star && !"1".equals(str(x, "is_star"))
                                || !star && !trash && !share && !folder.equals(String.valueOf(str(x, t.equals("file") ? "id_folder" : "id_parent")).replace("null", ""))) continue;
                        x.add("id_" + t + "_star", "1".equals(str(x, "is_star")) ? x.get("id") : JsonNull.INSTANCE); // the app reads a star by this id
                        (t.equals("file") ? files : folders).add(x);
                    }
                o.addProperty("info_used", String.format(java.util.Locale.US, "%.2f", used / 1048576.0)); // shown as "<used> / 1000 MB"
                o.addProperty("folder_path", folder);
                o.add("folders", folders);
                o.add("files", files);
                return ok(o);
            }
            case "api/recruitment-event/update-review": { // the answers are kept beside the question tree, and their scores summed
                JsonObject rec = db.find("recruitment_review", r.q("id"));
                if (rec != null && !emp(r).equals(str(rec, "id_reviewer"))) return msg(403, "This action is unauthorized.");
                long score = 0;
                for (String k : new ArrayList<>(r.p.keySet()))
                    if (k.startsWith("recruitment_question[")) {
                        List<String> v = r.p.remove(k);
                        if (k.endsWith("[test_detail_score]")) for (String x : v) score += Math.round(Double.parseDouble(x.trim().isEmpty() ? "0" : x.trim()));
                        r.p.put(k.replace("recruitment_question[", "recruitment_test_detail["), v);
                    }
                r.add("review_score", String.valueOf(score));
                return null;
            }
            case "api/assessment/update-review": { // the notes and indicator scores go into the assessment's categories, and their scores are summed
                JsonObject rec = db.find("assessment", r.q("id"));
                if (rec == null || !rec.has("assessment_categories")) return null;
                java.math.BigDecimal score = java.math.BigDecimal.ZERO;
                for (JsonElement c : rec.getAsJsonArray("assessment_categories")) {
                    JsonObject cat = c.getAsJsonObject();
                    String note = r.q("assessment_category[" + str(cat, "id_assessment_template_category") + "][assessment_category_description]");
                    if (note != null) cat.addProperty("assessment_category_description", note);
                    for (JsonElement i : cat.has("assessment_indicators") ? cat.getAsJsonArray("assessment_indicators") : new JsonArray()) {
                        JsonObject ind = i.getAsJsonObject();
                        String k = "assessment_indicator[" + str(ind, "id_assessment_template_indicator") + "]", given = r.q(k + "[score]", "");
                        if (r.q(k + "[comment]") != null) ind.addProperty("comment", r.q(k + "[comment]"));
                        if (!given.isEmpty()) ind.addProperty("score", Double.parseDouble(given)); // a free-text answer sends no score
                        score = score.add(new java.math.BigDecimal(blank(ind, "score") ? "0" : str(ind, "score")));
                    }
                }
                r.p.keySet().removeIf(k -> k.startsWith("assessment_category[") || k.startsWith("assessment_indicator["));
                r.add("score", score.stripTrailingZeros().toPlainString());
                return null;
            }
            case "api/post/add": { // a photo or video post: its media type from the upload's content type (by its name first, else the part's type)
                List<Upload> up = r.f.getOrDefault("filename", List.of());
                String type = up.isEmpty() ? null : java.net.URLConnection.guessContentTypeFromName(up.get(0).name);
                if (!up.isEmpty()) r.add("media_type", String.valueOf(type == null ? up.get(0).type : type).startsWith("video/") ? "video" : "image");
                return null;
            }
            case "api/file/add": // one row per file sent, in the folder given
            case "api/file/edit": { // the file's content replaced
                List<Upload> ups = new ArrayList<>();
                r.f.values().forEach(ups::addAll);
                if (ups.isEmpty()) return invalid(Map.of("filename", "The filename field is required."));
                JsonObject rec = r.path.endsWith("edit") ? db.find("file", r.q("id")) : null;
                if (r.path.endsWith("edit") && (rec == null || !owns(r, "file", rec))) return msg(rec == null ? 404 : 403, rec == null ? "Data not found" : "This action is unauthorized.");
                for (Upload u : r.path.endsWith("edit") ? ups.subList(0, 1) : ups) {
                    if (r.path.endsWith("add")) {
                        rec = new JsonObject();
                        rec.addProperty("id_user", uid);
                        rec.addProperty("id_folder", r.q("id_folder", null));
                        rec.addProperty("is_trash", 0);
                        rec.addProperty("is_star", 0);
                        db.insert("file", rec);
                    }
                    rec.addProperty("filename", u.name);
                    rec.addProperty("file", db.saveFile(u.name, u.type, u.data));
                    rec.addProperty("filetype", u.name.contains(".") ? u.name.replaceAll(".*\\.", "").toLowerCase() : "");
                    rec.addProperty("mime_type", u.type);
                    rec.addProperty("filesize", u.data.length);
                }
                return saved(r, "file", rec, new JsonObject(), r.path.endsWith("add") ? 201 : 200);
            }
            case "api/file/share":
            case "/api/folder/share":
            case "api/folder/share": {
                JsonObject rec = db.find(r.path.contains("file") ? "file" : "folder", r.q(r.path.contains("file") ? "id_file" : "id_folder"));
                if (rec == null) return msg(404, "Data not found");
                JsonArray with = new JsonArray();
                for (Map.Entry<String, List<String>> e : r.p.entrySet())
                    if (e.getKey().startsWith("receivers")) e.getValue().forEach(with::add); // receivers[i]: user ids
                rec.add("shared_with", with);
                return msg(200, "Data has been shared");
            }
            default:
                return null;
        }
    }

    void zip(ZipOutputStream z, JsonObject folder, String path) throws java.io.IOException {
        z.putNextEntry(new ZipEntry(path));
        z.closeEntry();
        for (JsonObject x : db.table("file"))
            if (str(folder, "id").equals(str(x, "id_folder")) && !"1".equals(str(x, "is_trash"))) {
                try { z.putNextEntry(new ZipEntry(path + str(x, "filename"))); } catch (java.util.zip.ZipException twice) { continue; } // a name already in the zip
                z.write(db.files.getOrDefault(str(x, "file"), new byte[0]));
                z.closeEntry();
            }
        for (JsonObject x : db.table("folder"))
            if (str(folder, "id").equals(str(x, "id_parent")) && !"1".equals(str(x, "is_trash"))) zip(z, x, path + str(x, "folder_name") + "/");
    }

    JsonObject pair(String table, String f1, String v1, String f2, String v2) {
        for (JsonObject x : db.table(table)) if (String.valueOf(v1).equals(str(x, f1)) && String.valueOf(v2).equals(str(x, f2))) return x;
        return null;
    }

    JsonObject social(String uid) {
        JsonObject o = new JsonObject();
        o.addProperty("follower_count", count("follower", "id_user", uid, null, null));
        o.addProperty("following_count", count("follower", "id_follower", uid, null, null));
        o.addProperty("friend_count", count("friend", "id_user", uid, null, null));
        return o;
    }

    /** Fields of a request that differ from the stored rows (the employee's, or family[i], education[i], ... by id). */
    void changes(JsonArray out, String table, JsonObject old, JsonObject now) {
        int entry = out.size(); // an added row (no stored one) is told apart by the place of its first field
        for (Map.Entry<String, JsonElement> e : now.entrySet()) {
            String f = e.getKey(), before = old == null ? null : str(old, f);
            if (e.getValue().isJsonArray() && db.tables.containsKey(f)) {
                for (JsonElement x : e.getValue().getAsJsonArray())
                    if (x.isJsonObject()) changes(out, f, db.find(f, str(x.getAsJsonObject(), "id")), x.getAsJsonObject());
            } else if (!e.getValue().isJsonObject() && !e.getValue().isJsonArray() && !f.equals("id") && (old == null || old.has(f) || f.equals("delete"))
                    && !String.valueOf(str(now, f)).equals(String.valueOf(before))) {
                JsonObject d = new JsonObject();
                d.addProperty("table_name", table);
                d.addProperty("id_value", old == null ? null : str(old, "id"));
                d.addProperty("field", f);
                d.addProperty("value_before", before);
                d.addProperty("value_after", str(now, f));
                d.addProperty("param_name_before", shown(table, f, before));
                d.addProperty("param_name_after", shown(table, f, str(now, f)));
                if (old == null) d.addProperty("entry", entry);
                out.add(d);
            }
        }
    }

    /** A changed value as the app shows it: an id_X field's value as the name of the row it names. */
    String shown(String table, String f, String v) {
        JsonObject row = f.startsWith("id_") ? db.lookup(table, f.substring(3), v) : null;
        return row == null ? v : Store.firstKey(row, "_name", "param_name");
    }

    /** The dashboard: leave balance, running loans, and counts per month of the last six months for the charts. */
    Res dashboard(Req r, JsonObject me) {
        JsonObject o = new JsonObject(), bal = me == null ? new JsonObject() : Store.strip(me), la = new JsonObject(), ao = new JsonObject();
        int begin = me == null ? 0 : parse(str(me, "leave_quota"), 12);
        bal.addProperty("leave_balance", begin - leaveTaken(emp(r)));
        o.add("Leaves_balance", bal);
        JsonArray loans = new JsonArray(), cats = new JsonArray();
        for (JsonObject l : db.table("loan"))
            if (emp(r).equals(str(l, "id_employee")) && String.valueOf(db.paramId("approve_status", "APPROVE")).equals(str(l, "id_approve_status"))) {
                JsonObject x = db.expand("loan", l, r.user, 1);
                int paid = 0;
                if (l.has("list_loan_detail")) for (JsonElement d : l.getAsJsonArray("list_loan_detail")) paid += parse(str(d.getAsJsonObject(), "is_paid"), 0);
                x.addProperty("left_tenor", parse(str(l, "tenor"), 0) - paid);
                loans.add(x);
            }
        o.add("loans", loans);
        JsonArray todos = new JsonArray(); // the caller's open to-dos
        for (JsonObject t : db.table("todo_list"))
            if (str(r.user, "id").equals(str(t, "id_user")) && !String.valueOf(db.paramId("todo_status", "DONE")).equals(str(t, "id_todo_status"))) todos.add(t);
        o.add("todo_lists", todos);
        String[][] series = {{"Leave", "leave", "start_date"}, {"LeaveAbsence", "leave_absence", "leave_absence_date"},
                {"Attendance", "attendance", "attendance_date"}, {"Overtime", "overtime_letter", "overtime_date"}};
        JsonArray[] counts = new JsonArray[4];
        for (int i = 0; i < 4; i++) counts[i] = new JsonArray();
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -5);
        for (int m = 0; m < 6; m++, cal.add(Calendar.MONTH, 1)) {
            String ym = new SimpleDateFormat("yyyy-MM").format(cal.getTime());
            cats.add(new SimpleDateFormat("MMM").format(cal.getTime()));
            for (int i = 0; i < 4; i++) {
                int n = 0;
                for (JsonObject x : db.table(series[i][1])) if (emp(r).equals(str(x, "id_employee")) && String.valueOf(str(x, series[i][2])).startsWith(ym)) n++;
                counts[i].add(n);
            }
        }
        la.add("Leave", counts[0]);
        la.add("LeaveAbsence", counts[1]);
        ao.add("Attendance", counts[2]);
        ao.add("Overtime", counts[3]);
        o.add("DSLeaveLeaveAbsence", la);
        o.add("DSCategories", cats);
        o.add("DSAttendanceOvertime", ao);
        return ok(o);
    }

    /** Sending a mail: a copy in the sender's sent box and one in each recipient's inbox, attachments shared. */
    Res send(Req r) {
        JsonObject in = fields(r, false), orig = db.find(r.path.equals("api/sent/add") ? "draft" : r.path.contains("inbox") ? "inbox" : "sent", r.q("id"));
        if (orig != null && !mine(r, "id_user").equals(str(orig, "id_user"))) orig = null; // a forwarded mail or a sent draft is the caller's own
        if (orig != null) for (String k : new String[]{"subject", "message"}) if (blank(in, k) && orig.has(k)) in.add(k, orig.get(k));
        JsonArray to = new JsonArray(), names = new JsonArray(), info = new JsonArray();
        JsonElement rc = in.get("receivers");
        if (rc != null) for (JsonElement e : rc.isJsonArray() ? rc.getAsJsonArray() : new JsonArray()) to.add(e);
        if (rc != null && rc.isJsonPrimitive()) for (String x : rc.getAsString().split(",")) if (!x.trim().isEmpty()) to.add(x.trim());
        Map<String, String> err = new LinkedHashMap<>();
        if (to.size() == 0) err.put("receivers", "The receivers field is required.");
        if (str(in, "subject") == null || str(in, "subject").trim().isEmpty()) err.put("subject", "The subject field is required.");
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement e : to) {
            JsonObject u = db.findBy("user", "email", e.getAsString());
            if (u == null) u = db.findBy("user", "username", e.getAsString());
            if (u == null) u = db.find("user", e.getAsString()); // the app sends user ids
            if (u == null) err.put("receivers", "The selected receiver " + e.getAsString() + " is invalid.");
            else { users.add(u); names.add(str(u, "name")); JsonObject ri = new JsonObject(); ri.add("id", u.get("id")); ri.add("username", u.get("email")); info.add(ri); }
        }
        if (!err.isEmpty()) return invalid(err);
        JsonArray att = attachments(in.get("attachment")); // the new files, and those of the mail forwarded or the draft sent
        if (orig != null) for (String k : orig.keySet()) if (k.endsWith("_attachment") && orig.get(k).isJsonArray()) att.addAll(orig.getAsJsonArray(k));
        JsonObject sent = new JsonObject();
        sent.addProperty("id_user", str(r.user, "id"));
        sent.addProperty("subject", str(in, "subject"));
        sent.addProperty("message", str(in, "message"));
        sent.addProperty("receivers", String.join(", ", users.stream().map(u -> str(u, "email")).toList()));
        sent.addProperty("name_receivers", String.join(", ", iter(names)));
        sent.add("info_receiver", info);
        sent.addProperty("is_star", 0);
        sent.add("sent_attachment", att);
        db.insert("sent", sent);
        for (JsonObject u : users) {
            JsonObject m = new JsonObject();
            m.add("id_user", u.get("id"));
            m.add("id_sender", r.user.get("id"));
            m.addProperty("subject", str(in, "subject"));
            m.addProperty("message", str(in, "message"));
            m.addProperty("is_read", 0);
            m.addProperty("is_star", 0);
            m.add("inbox_attachment", att);
            db.insert("inbox", m);
        }
        String draft = r.q("id", "");
        if (r.path.equals("api/sent/add") && !draft.isEmpty()) db.table("draft").removeIf(d -> draft.equals(str(d, "id")) && str(r.user, "id").equals(str(d, "id_user")));
        return saved(r, "sent", sent, new JsonObject(), 201);
    }

    /** Uploaded files as attachment rows; a table with "attach" keeps them in that list (a draft's draft_attachment). */
    JsonArray attachments(JsonElement files) {
        JsonArray att = new JsonArray();
        if (files != null && !files.isJsonNull()) for (String f : files.getAsString().split(", ")) {
            JsonObject a = new JsonObject();
            a.addProperty("attachment_name", f);
            a.addProperty("file_size", db.files.getOrDefault(f, new byte[0]).length);
            a.addProperty("mime_type", db.fileTypes.get(f));
            a.addProperty("file", f);
            att.add(db.insert("attachment", a));
        }
        return att;
    }

    void attach(String table, JsonObject rec) {
        String k = str(db.conf(table), "attach");
        if (k == null) return;
        JsonArray a = rec.has(k) && rec.get(k).isJsonArray() ? rec.getAsJsonArray(k) : new JsonArray();
        a.addAll(attachments(rec.remove("attachment")));
        rec.add(k, a);
    }

    static List<String> iter(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (Iterator<JsonElement> i = a.iterator(); i.hasNext(); ) l.add(i.next().getAsString());
        return l;
    }
}
