/*
 * The data dimensions of a company for the API stand-in (ApiServer): one handler serves every
 * list path named under "dims" in the data file, with records kept per company id (or per record
 * id), the list put where the caller's response class reads it, paged by pageNum/pageSize.
 * Entries with "search" serve the category searches: records (their own with "self", else another
 * dimension's) whose text or company name holds the keyword.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;

class Dimensions {

    /** The dims entry for a path: exact, else the longest key the path starts with. */
    static String keyOf(Store store, String p) {
        JsonObject dims = store.object("dims");
        if (dims.has(p)) {
            return p;
        }
        String best = null;
        for (Map.Entry<String, JsonElement> e : dims.entrySet()) {
            String k = e.getKey();
            if (k.endsWith("/") && p.startsWith(k) && (best == null || k.length() > best.length())) {
                best = k;
            }
        }
        return best;
    }

    static Object answer(Api api, Store store, String p, ApiServer.Req req, JsonObject user) {
        String key = keyOf(store, p);
        if (key == null) {
            return null;
        }
        JsonObject dim = store.object("dims").getAsJsonObject(key);
        if (dim.has("login") && dim.get("login").getAsBoolean() && user == null) {
            return Api.mustLogin();
        }
        JsonArray all;
        String recordKey;
        if (dim.has("search")) {
            String kw = req.get("word", "keyword", "keyWords", "key", "name");
            if (kw == null && key.endsWith("/")) {
                kw = req.tail("/services/v3" + key);
            }
            JsonObject of = "self".equals(Api.str(dim, "search")) ? dim : store.object("dims").getAsJsonObject(Api.str(dim, "search"));
            all = search(store, of, kw, dim);
            recordKey = kw;
        } else {
            recordKey = recordKey(store, key, dim, req);
            JsonObject records = dim.has("records") ? dim.getAsJsonObject("records") : new JsonObject();
            JsonElement r = recordKey == null ? null : records.get(recordKey);
            // quotas the data file sets per record ("limited": {key: special}) hold for users without VIP
            if (dim.has("limited") && recordKey != null && dim.getAsJsonObject("limited").has(recordKey) && !Api.isVip(user)) {
                JsonObject w = Api.warn("今日免费次数已达上限", Api.str(dim.getAsJsonObject("limited"), recordKey));
                w.addProperty("vipMessage", "开通VIP会员可继续使用");
                return w;
            }

            if (r != null && !r.isJsonArray()) {
                // a single record (a detail): answered whole
                return Api.ok(r);
            }
            all = r == null ? new JsonArray() : r.getAsJsonArray();
            String filter = Api.str(dim, "filter");
            if (filter != null && req.get(filter) != null && req.get(filter).trim().length() > 0) {
                JsonArray kept = new JsonArray();
                for (JsonElement e : all) {
                    if (req.get(filter).equals(Api.str(e.getAsJsonObject(), filter))) {
                        kept.add(e);
                    }
                }
                all = kept;
            }
            // several filters by name: the request's parameter -> the record's field
            if (dim.has("filters")) {
                for (Map.Entry<String, JsonElement> f : dim.getAsJsonObject("filters").entrySet()) {
                    String want = req.get(f.getKey());
                    if (want == null) {
                        continue;
                    }
                    JsonArray kept = new JsonArray();
                    for (JsonElement e : all) {
                        if (want.equals(Api.str(e.getAsJsonObject(), f.getValue().getAsString()))) {
                            kept.add(e);
                        }
                    }
                    all = kept;
                }
            }
        }
        if (all.size() == 0) {
            return Api.warn("无数据", "");
        }
        int pageNum = req.getInt(1, "pageNum", "pn", "pageNo");
        int pageSize = req.getInt(dim.has("pageSize") ? dim.get("pageSize").getAsInt() : 20, "pageSize", "ps");
        JsonArray page = dim.has("noPaging") ? all : Api.pageOf(all, pageNum, pageSize);
        // a page past the last one (a pull-up for more) is an empty list, which the lists answer with "no more data"
        if (page.size() == 0 && pageNum <= 1) {
            return Api.warn("无数据", "");
        }
        return shape(dim, page, all.size(), pageSize);
    }

    /** Puts the page where the entry's "list" says (a dotted path in data, or "" for data itself). */
    static JsonObject shape(JsonObject dim, JsonArray page, int total, int pageSize) {
        String list = dim.has("list") ? Api.str(dim, "list") : "result";
        JsonObject extra = dim.has("extra") ? dim.getAsJsonObject("extra") : new JsonObject();
        JsonArray totals = dim.has("totals") ? dim.getAsJsonArray("totals") : new JsonArray();
        if (dim.has("top") && dim.get("top").getAsBoolean()) {
            JsonObject answer = Api.ok(JsonNull.INSTANCE);
            answer.remove("data");
            answer.add(list, page);
            putTotals(answer, totals, total, pageSize);
            merge(answer, extra);
            return answer;
        }
        if (list.length() == 0) {
            JsonObject answer = Api.ok(page);
            putTotals(answer, totals, total, pageSize);
            merge(answer, extra);
            return answer;
        }
        JsonObject data = new JsonObject();
        JsonObject parent = data;
        String[] parts = list.split("\\.");
        for (int i = 0; i < parts.length - 1; i++) {
            JsonObject child = new JsonObject();
            parent.add(parts[i], child);
            parent = child;
        }
        parent.add(parts[parts.length - 1], page);
        putTotals(parent, totals, total, pageSize);
        merge(data, extra);
        return Api.ok(data);
    }

    private static void putTotals(JsonObject target, JsonArray totals, int total, int pageSize) {
        for (JsonElement t : totals) {
            String name = t.getAsString();
            if (name.equals("totalPage")) {
                target.addProperty(name, Api.totalPages(total, pageSize));
            } else if (name.startsWith("\"")) {
                target.addProperty(name.substring(1), String.valueOf(total));
            } else {
                target.addProperty(name, total);
            }
        }
    }

    private static void merge(JsonObject target, JsonObject extra) {
        for (Map.Entry<String, JsonElement> e : extra.entrySet()) {
            if (!target.has(e.getKey())) {
                target.add(e.getKey(), e.getValue());
            }
        }
    }

    /**
     * Which records: the company (by id, graphId or name in the query or body, or the path's
     * tail) or, for entries with "byRecord", the record id as sent.
     */
    static String recordKey(Store store, String key, JsonObject dim, ApiServer.Req req) {
        String v = null;
        if (dim.has("param")) {
            v = req.get(Api.str(dim, "param"));
        }
        if (v == null && key.endsWith("/")) {
            v = req.tail("/services/v3" + key);
            if (v.length() == 0) {
                v = null;
            }
        }
        if (v == null) {
            v = req.get("id", "graphId", "cid", "companyId", "uuid", "name", "companyName", "keyWords", "customer");
        }
        if (v == null || (dim.has("byRecord") && dim.get("byRecord").getAsBoolean())) {
            return v;
        }
        JsonObject c = store.company(v);
        if (c == null) {
            for (JsonElement e : store.array("companies")) {
                if (v.equals(Api.str(e.getAsJsonObject(), "uuid"))) {
                    c = e.getAsJsonObject();
                }
            }
        }
        return c == null ? v : Api.str(c, "id");
    }

    /** Records of a dimension, over all companies, whose fields hold the keyword. */
    private static JsonArray search(Store store, JsonObject of, String kw, JsonObject dim) {
        JsonArray out = new JsonArray();
        if (of == null || !of.has("records") || kw == null) {
            return out;
        }
        for (Map.Entry<String, JsonElement> e : of.getAsJsonObject("records").entrySet()) {
            JsonObject c = store.company(e.getKey());
            boolean companyMatches = c != null && Api.contains(Api.str(c, "name"), kw);
            if (!e.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                if (companyMatches || Api.contains(r.toString(), kw)) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    /** allCountV3: each dimension's count field is the number of its records for the company. */
    static JsonObject counts(Store store, JsonObject c) {
        JsonObject d = new JsonObject();
        String id = Api.str(c, "id");
        for (Map.Entry<String, JsonElement> e : store.object("dims").entrySet()) {
            JsonObject dim = e.getValue().getAsJsonObject();
            if (!dim.has("count") || !dim.has("records")) {
                continue;
            }
            JsonElement r = dim.getAsJsonObject("records").get(id);
            int n = r == null ? 0 : r.isJsonArray() ? r.getAsJsonArray().size() : 1;
            for (String field : Api.str(dim, "count").split(",")) {
                int before = d.has(field) ? Integer.parseInt(d.get(field).getAsString()) : 0;
                d.addProperty(field, String.valueOf(before + n));
            }
        }
        if (c.has("counts")) {
            for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("counts").entrySet()) {
                d.add(e.getKey(), e.getValue());
            }
        }
        return d;
    }

    /** followList2: the user's followed (flag=1, tags=group) or monitored companies. */
    static Object followList(Api api, Store store, Store.UserState s, ApiServer.Req req) {
        String tags = req.get("tags");
        JsonArray all = new JsonArray();
        if ("1".equals(req.get("flag"))) {
            for (Map.Entry<String, Long> f : s.follows.entrySet()) {
                if (tags == null || tags.equals(String.valueOf(f.getValue()))) {
                    all.add(followRow(api, store, f.getKey(), s));
                }
            }
        } else {
            for (String id : s.monitors) {
                all.add(followRow(api, store, id, s));
            }
        }
        JsonObject shape = store.object("followListShape");
        // an empty list is an ordinary answer here (its callers show their empty state on count 0)
        return shape(shape, Api.pageOf(all, req.getInt(1, "pageNum"), req.getInt(20, "pageSize")), all.size(),
                req.getInt(20, "pageSize"));
    }

    private static JsonObject followRow(Api api, Store store, String id, Store.UserState s) {
        JsonObject c = store.company(id);
        JsonObject row = new JsonObject();
        row.addProperty("id", Long.parseLong(id));
        row.addProperty("graphId", id);
        row.addProperty("name", Api.str(c, "name"));
        row.addProperty("base", Api.str(c, "base"));
        row.addProperty("category", Api.str(c, "industry"));
        row.addProperty("legalPerson", Api.str(c, "legalPersonName"));
        row.addProperty("regStatus", Api.str(c, "regStatus"));
        row.addProperty("logo", Api.str(c, "logo"));
        row.addProperty("ismonitor", s.monitors.contains(id) ? 1 : 0);
        JsonObject exclusive = new JsonObject();
        JsonArray titles = new JsonArray();
        String alarmtime = "";
        int unread = 0;
        JsonObject timeline = store.object("dims").has("/user/timeline") ? store.object("dims").getAsJsonObject("/user/timeline") : new JsonObject();
        JsonElement r = timeline.has("records") ? timeline.getAsJsonObject("records").get(id) : null;
        if (r != null && r.isJsonArray()) {
            for (JsonElement e : r.getAsJsonArray()) {
                JsonObject change = e.getAsJsonObject();
                titles.add(change.get("title"));
                // the records run newest first: the row shows the newest change's time
                if (alarmtime.isEmpty()) {
                    alarmtime = Api.str(change, "alarmtime");
                }
                if ("0".equals(Api.str(change, "isread")) && !s.read.contains(Api.str(change, "pid"))) {
                    unread++;
                }
            }
        }
        exclusive.add("titles", titles);
        exclusive.addProperty("alarmtime", alarmtime);
        exclusive.addProperty("unread", String.valueOf(unread));
        row.add("exclusive", exclusive);
        return row;
    }

    /**
     * timeline (one monitored company, id) and dyen (all of them): the changes of the user's
     * monitored companies, from the records of the dims entry "/user/timeline", shaped by the
     * entry of the path asked.
     */
    static Object timeline(Api api, Store store, Store.UserState s, ApiServer.Req req, String path) {
        JsonObject dims = store.object("dims");
        JsonObject source = dims.has("/user/timeline") ? dims.getAsJsonObject("/user/timeline") : new JsonObject();
        JsonObject dim = dims.has(path) ? dims.getAsJsonObject(path) : source;
        JsonObject records = source.has("records") ? source.getAsJsonObject("records") : new JsonObject();
        String only = req.get("id");
        String type = req.get("type");
        JsonArray all = new JsonArray();
        for (String id : s.monitors) {
            if (only != null && !only.equals(id)) {
                continue;
            }
            JsonElement r = records.get(id);
            if (r != null && r.isJsonArray()) {
                for (JsonElement e : r.getAsJsonArray()) {
                    if (type == null || "-1".equals(type) || type.equals(Api.str(e.getAsJsonObject(), "type"))) {
                        JsonObject change = e.getAsJsonObject();
                        if (s.read.contains(Api.str(change, "pid"))) {
                            change = change.deepCopy();
                            change.addProperty("isread", "1");
                        }
                        all.add(change);
                    }
                }
            }
        }
        if (all.size() == 0) {
            return Api.warn("无数据", "");
        }
        int pageSize = req.getInt(20, "pageSize");
        return shape(dim, Api.pageOf(all, req.getInt(1, "pageNum"), pageSize), all.size(), pageSize);
    }

    /** reportV2/getCompanyDJG: the people with a role in the company, for a person report. */
    static Object staffOfCompany(Store store, ApiServer.Req req) {
        String id = recordKey(store, "/reportV2/getCompanyDJG", new JsonObject(), req);
        JsonArray items = new JsonArray();
        for (JsonElement e : store.array("people")) {
            JsonObject p = e.getAsJsonObject();
            for (JsonElement r : p.has("roles") ? p.getAsJsonArray("roles") : new JsonArray()) {
                if (Api.str(r.getAsJsonObject(), "cid").equals(id)) {
                    JsonObject o = new JsonObject();
                    o.add("name", p.get("name"));
                    String title = Api.str(r.getAsJsonObject(), "title");
                    o.addProperty("job", title == null ? "股东" : title);
                    items.add(o);
                    break;
                }
            }
        }
        if (items.size() == 0) {
            return Api.warn("无数据", "");
        }
        JsonObject d = new JsonObject();
        d.add("items", items);
        d.addProperty("count", items.size());
        return Api.ok(d);
    }
}
