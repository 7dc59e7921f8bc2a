/*
 * Relationship discovery of the API stand-in (ApiServer): the graph of the data file's companies
 * and people (roles and investments), the shortest paths between two nodes for the relation tab,
 * a company's neighbours for adding nodes, and its relation map as SVG.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Graph {

    /** node key ("c1001" / "h2001") -> neighbour key -> edge label */
    private static Map<String, Map<String, String>> edges(Store store) {
        Map<String, Map<String, String>> g = new LinkedHashMap<>();
        for (JsonElement e : store.array("people")) {
            JsonObject p = e.getAsJsonObject();
            for (JsonElement r : p.has("roles") ? p.getAsJsonArray("roles") : new JsonArray()) {
                JsonObject role = r.getAsJsonObject();
                String label = "holder".equals(Api.str(role, "type")) ? "股东" : Api.str(role, "title");
                link(g, "h" + Api.str(p, "hid"), "c" + Api.str(role, "cid"), label);
            }
        }
        JsonObject dims = store.object("dims");
        if (dims.has("/expanse/inverst")) {
            for (Map.Entry<String, JsonElement> e : dims.getAsJsonObject("/expanse/inverst").getAsJsonObject("records").entrySet()) {
                for (JsonElement r : e.getValue().getAsJsonArray()) {
                    link(g, "c" + e.getKey(), "c" + Api.str(r.getAsJsonObject(), "id"), "投资");
                }
            }
        }
        return g;
    }

    private static void link(Map<String, Map<String, String>> g, String from, String to, String label) {
        if (!g.containsKey(from)) {
            g.put(from, new LinkedHashMap<String, String>());
        }
        if (!g.containsKey(to)) {
            g.put(to, new LinkedHashMap<String, String>());
        }
        g.get(from).put(to, label);
        if (!g.get(to).containsKey(from)) {
            g.get(to).put(from, label);
        }
    }

    private static String key(String company, String human) {
        if (human != null && !"0".equals(human)) {
            return "h" + human;
        }
        return company == null || "0".equals(company) ? null : "c" + company;
    }

    static Object shortPath(Api api, Store store, ApiServer.Req req, JsonObject user) {
        String from = key(req.get("fromCompanyGid"), req.get("fromHumanGid"));
        String to = key(req.get("toCompanyGid"), req.get("toHumanGid"));
        if (from == null || to == null) {
            return Api.warn("请选择要发现关系的两个节点", "");
        }
        if (user != null && !Api.isVip(user)) {
            JsonObject limits = store.object("limits");
            int free = limits.has("discoverFree") ? limits.get("discoverFree").getAsInt() : 0;
            Store.UserState s = store.state(user);
            synchronized (s) {
                if (free > 0 && s.discovers >= free) {
                    return Api.warn("今日免费次数已达上限", "sz_ptyhmrfxydsx");
                }
                s.discovers++;
            }
        }
        Map<String, Map<String, String>> g = edges(store);
        // breadth first from "from": every node's distance, then all nodes on shortest paths
        Map<String, Integer> dist = bfs(g, from);
        Map<String, Integer> back = bfs(g, to);
        JsonObject info = new JsonObject();
        JsonArray nodes = new JsonArray();
        JsonArray links = new JsonArray();
        Integer total = dist.get(to);
        if (total != null) {
            List<String> on = new ArrayList<>();
            for (String n : dist.keySet()) {
                if (back.containsKey(n) && dist.get(n) + back.get(n) == total) {
                    on.add(n);
                }
            }
            double width = Api.parseDouble(req.get("width"));
            double height = Api.parseDouble(req.get("height"));
            Map<Integer, Integer> perLevel = new HashMap<>();
            for (String n : on) {
                int level = dist.get(n);
                int index = perLevel.containsKey(level) ? perLevel.get(level) : 0;
                perLevel.put(level, index + 1);
                JsonObject node = node(store, n);
                JsonObject coordinate = new JsonObject();
                coordinate.addProperty("x", (width > 0 ? width : 1080) * (level + 1) / (total + 2));
                coordinate.addProperty("y", (height > 0 ? height : 1500) * (index + 1) / 4);
                coordinate.addProperty("r", 60.0);
                node.add("coordinate", coordinate);
                nodes.add(node);
                for (Map.Entry<String, String> e : g.get(n).entrySet()) {
                    String m = e.getKey();
                    if (on.contains(m) && dist.get(m) == level + 1) {
                        JsonObject edge = new JsonObject();
                        edge.addProperty("source", n.substring(1));
                        edge.addProperty("target", m.substring(1));
                        JsonArray labels = new JsonArray();
                        labels.add(e.getValue());
                        edge.add("labels", labels);
                        links.add(edge);
                    }
                }
            }
        }
        long orderId = store.newId();
        if (user != null && nodes.size() > 0) {
            // kept for the history screen (pay/records): the two nodes asked about
            JsonObject record = new JsonObject();
            record.addProperty("orderId", orderId);
            record.addProperty("state", 1);
            record.addProperty("actualAmout", 0);
            record.addProperty("amout", 0);
            record.addProperty("updateTime", System.currentTimeMillis());
            JsonArray items = new JsonArray();
            for (String k : new String[]{from, to}) {
                JsonObject n = node(store, k);
                JsonObject item = new JsonObject();
                item.addProperty("id", Long.parseLong(k.substring(1)));
                item.addProperty("type", k.startsWith("c") ? 1 : 2);
                item.add("name", n.get("name"));
                items.add(item);
            }
            record.add("items", items);
            Store.UserState s = store.state(user);
            synchronized (s) {
                s.discoveries.add(0, record);
            }
        }
        info.add("nodes", nodes);
        info.add("edges", links);
        info.addProperty("orderId", String.valueOf(orderId));
        info.addProperty("ispay", "0");
        info.addProperty("amout", "0");
        JsonObject answer = Api.ok(info);
        answer.addProperty("vipMessage", "");
        return answer;
    }

    private static Map<String, Integer> bfs(Map<String, Map<String, String>> g, String start) {
        Map<String, Integer> dist = new LinkedHashMap<>();
        if (!g.containsKey(start)) {
            return dist;
        }
        ArrayDeque<String> queue = new ArrayDeque<>();
        dist.put(start, 0);
        queue.add(start);
        while (!queue.isEmpty()) {
            String n = queue.poll();
            for (String m : g.get(n).keySet()) {
                if (!dist.containsKey(m)) {
                    dist.put(m, dist.get(n) + 1);
                    queue.add(m);
                }
            }
        }
        return dist;
    }

    private static JsonObject node(Store store, String key) {
        JsonObject o = new JsonObject();
        String id = key.substring(1);
        o.addProperty("id", id);
        if (key.startsWith("c")) {
            JsonObject c = store.company(id);
            o.addProperty("type", "Company");
            for (String k : new String[]{"name", "base", "industry", "legalPersonName", "regCapital", "regNumber", "regStatus", "estiblishTime"}) {
                o.addProperty(k, Api.str(c, k));
            }
        } else {
            JsonObject p = store.person(id);
            o.addProperty("type", "Human");
            o.addProperty("name", Api.str(p, "name"));
            o.addProperty("parentId", Api.str(p, "cid"));
        }
        return o;
    }

    /** t/scd/{id}: a company with its legal person, staff, holders, investments and branches. */
    static Object companyNodes(Api api, Store store, String id) {
        JsonObject c = store.company(id);
        if (c == null) {
            return Api.warn("无数据", "");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", Api.str(c, "id"));
        d.add("name", c.get("name"));
        d.add("logo", c.get("logo"));
        JsonObject legal = new JsonObject();
        legal.addProperty("id", Api.str(c, "legalPersonId"));
        legal.add("name", c.get("legalPersonName"));
        legal.addProperty("logo", "");
        d.add("legalPersonMap", legal);
        JsonArray staff = new JsonArray();
        JsonArray holdersH = new JsonArray();
        for (JsonElement e : store.array("people")) {
            JsonObject p = e.getAsJsonObject();
            for (JsonObject role : api.roles(p)) {
                if (!id.equals(Api.str(role, "cid"))) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", Api.str(p, "hid"));
                o.add("name", p.get("name"));
                o.addProperty("logo", "");
                if ("holder".equals(Api.str(role, "type"))) {
                    holdersH.add(o);
                } else {
                    o.add("typeJoin", role.get("title"));
                    staff.add(o);
                }
            }
        }
        d.add("staffList", staff);
        d.add("shareholderList_H", holdersH);
        d.add("shareholderList_C", new JsonArray());
        JsonArray invest = new JsonArray();
        JsonObject dims = store.object("dims");
        JsonElement r = dims.has("/expanse/inverst") ? dims.getAsJsonObject("/expanse/inverst").getAsJsonObject("records").get(id) : null;
        if (r != null) {
            for (JsonElement e : r.getAsJsonArray()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Api.str(e.getAsJsonObject(), "id"));
                o.add("name", e.getAsJsonObject().get("name"));
                o.addProperty("logo", "");
                o.add("lpname", e.getAsJsonObject().get("legalPersonName"));
                invest.add(o);
            }
        }
        d.add("outboundInvestmentList", invest);
        JsonArray branches = new JsonArray();
        r = dims.has("/expanse/branch") ? dims.getAsJsonObject("/expanse/branch").getAsJsonObject("records").get(id) : null;
        if (r != null) {
            for (JsonElement e : r.getAsJsonArray()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Api.str(e.getAsJsonObject(), "id"));
                o.add("name", e.getAsJsonObject().get("name"));
                branches.add(o);
            }
        }
        d.add("branchList", branches);
        return Api.ok(d);
    }

    /** svg/new/{id}.svg: the company and its direct neighbours, drawn as a star. */
    static String svg(Api api, Store store, JsonObject c) {
        Map<String, String> around = edges(store).get("c" + Api.str(c, "id"));
        StringBuilder sb = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"600\" height=\"600\">");
        sb.append("<text x=\"300\" y=\"300\" text-anchor=\"middle\">").append(Api.str(c, "name")).append("</text>");
        int i = 0;
        int n = around == null ? 0 : around.size();
        if (around != null) {
            for (Map.Entry<String, String> e : around.entrySet()) {
                double a = 2 * Math.PI * i++ / n;
                long x = Math.round(300 + 220 * Math.cos(a));
                long y = Math.round(300 + 220 * Math.sin(a));
                JsonObject o = node(store, e.getKey());
                sb.append("<line x1=\"300\" y1=\"300\" x2=\"").append(x).append("\" y2=\"").append(y).append("\" stroke=\"#999\"/>");
                sb.append("<text x=\"").append(x).append("\" y=\"").append(y).append("\" text-anchor=\"middle\">")
                        .append(Api.str(o, "name")).append("（").append(e.getValue()).append("）</text>");
            }
        }
        return sb.append("</svg>").toString();
    }
}
