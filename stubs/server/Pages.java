/*
 * Record and company pages of the API stand-in (ApiServer), the web pages the app's web views load:
 * the equity structure (dis/stocknew), change records (app/h5/change) and finance chart
 * (app/finance/chart) of the company of the id asked, and the page of one record (lawsuit, bid,
 * judicial sale, credit) whose address the data file gives. Plain HTML; null (404) for an id the
 * data file doesn't hold.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.Map;

class Pages {

    static boolean serves(String p) {
        return p.equals("/dis/stocknew") || p.equals("/app/h5/change") || p.equals("/app/finance/chart") || isRecord(p);
    }

    private static boolean isRecord(String p) {
        return p.startsWith("/lawsuit/") || p.startsWith("/bid/") || p.startsWith("/webview/sale/") || p.startsWith("/webview/creditchina/");
    }

    static String answer(Store store, String p, ApiServer.Req req) {
        if (p.equals("/dis/stocknew")) {
            return equity(store, store.company(req.get("id")));
        }
        if (p.equals("/app/h5/change")) {
            JsonObject c = store.company(req.get("id"));
            JsonElement changes = c == null ? null : store.object("changes").get(Api.str(c, "id"));
            return changes == null ? null : page(Api.str(c, "name") + " 变更记录", rows(changes.getAsJsonArray()));
        }
        if (p.equals("/app/finance/chart")) {
            JsonObject c = store.company(req.get("id"));
            JsonElement finance = c == null ? null : store.records("/finance/foundationFinance").get(Api.str(c, "id"));
            if (finance == null) {
                return null;
            }
            JsonArray years = new JsonArray();
            years.add(finance.getAsJsonObject().get("resultList"));
            return page(Api.str(c, "name") + " 财务数据", rows(years));
        }
        if (isRecord(p)) {
            JsonObject r = record(store, p);
            if (r == null) {
                return null;
            }
            String title = Api.str(r, "title") != null ? Api.str(r, "title") : Api.str(r, "punishmentName");
            JsonArray one = new JsonArray();
            one.add(r);
            return page(title, rows(one));
        }
        return null;
    }

    /** The company's shareholders (the holder records) with their shares, as the relation graph is built from it. */
    private static String equity(Store store, JsonObject c) {
        if (c == null) {
            return null;
        }
        StringBuilder body = new StringBuilder("<ul>");
        JsonElement holders = store.records("/expanse/holder").get(Api.str(c, "id"));
        for (JsonElement e : holders == null ? new JsonArray() : holders.getAsJsonArray()) {
            JsonObject h = e.getAsJsonObject();
            body.append("<li>").append(Api.str(h, "name"));
            for (JsonElement share : h.has("capital") ? h.getAsJsonArray("capital") : new JsonArray()) {
                body.append(" ").append(Api.str(share.getAsJsonObject(), "percent")).append(" 认缴")
                        .append(Api.str(share.getAsJsonObject(), "amomon"));
            }
            body.append("</li>");
        }
        return page(Api.str(c, "name") + " 股权结构", body.append("</ul>").toString());
    }

    /** The record of any data dimension whose address (lawsuitUrl, bidUrl, url) has this path, or whose uuid is its last part. */
    private static JsonObject record(Store store, String p) {
        String last = p.substring(p.lastIndexOf('/') + 1);
        // a lawsuit's or a bid's uuid names it in the path too
        String kind = p.startsWith("/lawsuit/") ? "lawsuitUrl" : p.startsWith("/bid/") ? "bidUrl" : "url";
        for (Map.Entry<String, JsonElement> dim : store.object("dims").entrySet()) {
            JsonObject records = dim.getValue().getAsJsonObject().getAsJsonObject("records");
            for (Map.Entry<String, JsonElement> company : records == null ? new JsonObject().entrySet() : records.entrySet()) {
                if (!company.getValue().isJsonArray()) {
                    continue;
                }
                for (JsonElement e : company.getValue().getAsJsonArray()) {
                    JsonObject r = e.isJsonObject() ? e.getAsJsonObject() : null;
                    if (r == null) {
                        continue;
                    }
                    for (String field : new String[]{"lawsuitUrl", "bidUrl", "url"}) {
                        String url = Api.str(r, field);
                        if (url != null && url.startsWith("http") && p.equals(URI.create(url).getPath())) {
                            return r;
                        }
                    }
                    if (!last.isEmpty() && last.equals(Api.str(r, "uuid")) && r.has(kind)) {
                        return r;
                    }
                }
            }
        }
        return null;
    }

    /** Each record as a table of its fields (a list field: one line per entry). */
    private static String rows(JsonArray records) {
        StringBuilder html = new StringBuilder();
        for (JsonElement e : records) {
            html.append("<table>");
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                html.append("<tr><td>").append(f.getKey()).append("</td><td>");
                if (f.getValue().isJsonArray()) {
                    for (JsonElement item : f.getValue().getAsJsonArray()) {
                        html.append(item.isJsonObject() ? String.join(" / ", values(item.getAsJsonObject())) : item.getAsString()).append("<br>");
                    }
                } else {
                    html.append(f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : f.getValue().toString());
                }
                html.append("</td></tr>");
            }
            html.append("</table>");
        }
        return html.toString();
    }

    private static java.util.List<String> values(JsonObject o) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (Map.Entry<String, JsonElement> f : o.entrySet()) {
            out.add(f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : f.getValue().toString());
        }
        return out;
    }

    /** A plain page: the title as title and heading, then the body (the other web pages of Api and Orders too). */
    static String page(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body
                + "</body></html>";
    }
}
