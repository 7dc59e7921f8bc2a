/*
 * Answers of the API stand-in (ApiServer), one per path the app calls, computed from the
 * request and the data file (Store). Shapes follow the response classes the callers parse into:
 * state/message/special and data.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class Api {

    private static final String V3 = "/services/v3";
    private final Store store;

    Api(Store store) {
        this.store = store;
    }

    /**
     * The answer to a request: a JsonElement, a String (web page), bytes (a report PDF), or null
     * for no such path.
     */
    Object answer(ApiServer.Req req) throws Exception {
        String p = req.path;
        if (!p.startsWith(V3)) {
            return page(req);
        }
        p = p.substring(V3.length());
        JsonObject user = store.session(req.token);

        // start chain and switches
        if (p.equals("/feedback/receive")) {
            String content = req.get("content");
            return content == null || content.trim().isEmpty() ? warn("反馈内容不能为空", "") : ok(JsonNull.INSTANCE);
        }
        if (p.equals("/user/addAppIDV2") || p.startsWith("/updateApp/getNewAdd/") || p.equals("/push/token")) {
            return ok(JsonNull.INSTANCE);
        }
        if (p.equals("/appeal.json")) {
            // taken when it names a known company and says enough (the form asks for 10 characters)
            String content = req.get("content");
            if (content == null || content.length() < 10 || store.company(req.get("companyId")) == null) {
                return warn("申诉信息不完整", "");
            }
            return ok(new JsonPrimitive(true));
        }
        if (p.equals("/reportV2/isShow")) {
            JsonObject d = new JsonObject();
            JsonObject s = store.object("reportSwitches");
            for (String k : new String[]{"0", "1", "2", "3"}) {
                int v = s.has(k) ? s.get(k).getAsInt() : 1;
                d.addProperty(k, v);
                d.addProperty("_$" + k, v);
            }
            return ok(d);
        }
        if (p.equals("/user/showInviteMenu")) {
            return ok(store.object("inviteSwitches"));
        }
        if (p.equals("/bizcard/mars/show")) {
            JsonObject d = store.object("scanSwitch").deepCopy();
            d.add("messageX", d.get("message"));
            return ok(d);
        }
        if (p.equals("/updateApp/pictureAds")) {
            return ok(store.object("splashAdvert"));
        }
        if (p.equals("/updateApp/posMe") || p.equals("/red/have") || p.equals("/red/receive")) {
            return warn("无数据", "");
        }
        if (p.equals("/updateApp/getTime")) {
            return ok(new JsonPrimitive(System.currentTimeMillis()));
        }
        if (p.equals("/updateApp/appInfoV2")) {
            return ok(store.object("appVersion"));
        }
        if (p.equals("/hotnews/indexImg")) {
            return ok(store.data.get("headerImage"));
        }
        if (p.equals("/search/homePageHotWord")) {
            return homeHotWords();
        }
        if (p.equals("/hotnews/hotWord")) {
            // the words of the search type asked (tab): the company search's are hotWords, the others' tabHotWords
            String tab = req.get("tab") == null ? "0" : req.get("tab");
            JsonElement words = tab.equals("0") ? store.array("hotWords") : store.object("tabHotWords").get(tab);
            return ok(words == null ? new JsonArray() : words);
        }
        if (p.equals("/hotnews/advert")) {
            return ok(pageOf(store.array("banners"), 1, req.getInt(10, "pageSize")));
        }
        if (p.startsWith("/hotnews/newest/")) {
            return ok(pageOf(store.array("news"), 1, parseInt(req.tail("/services/v3/hotnews/newest"), 5)));
        }
        if (p.equals("/search/hotHumanApp")) {
            return hotPeople();
        }
        if (p.equals("/user/redDot")) {
            return user == null ? mustLogin() : ok(new JsonPrimitive(false));
        }

        // search
        if (p.startsWith("/search/suggest/")) {
            return suggest(req.tail(V3 + "/search/suggest"));
        }
        if (p.startsWith("/search/sNorV2/") || p.startsWith("/search/relationV2/")) {
            String kw = p.startsWith("/search/sNorV2/") ? req.tail(V3 + "/search/sNorV2") : req.tail(V3 + "/search/relationV2");
            return companySearch(req, user, kw, !p.startsWith("/search/relationV2/"));
        }
        if (p.equals("/cSearch/sV2") || p.startsWith("/search/sV2/")) {
            String kw = p.equals("/cSearch/sV2") ? req.get("keyword", "key", "word", "name") : req.tail(V3 + "/search/sV2");
            return addressSearch(req, kw);
        }
        if (p.startsWith("/search/nndNewV2/")) {
            return kindSearch(req, req.tail(V3 + "/search/nndNewV2"), req.get("type"));
        }
        if (p.startsWith("/search/taxNumber/")) {
            return taxNumberSearch(req, req.tail(V3 + "/search/taxNumber"));
        }
        if (p.equals("/cSearch/importAndExport")) {
            return importExportSearch(req, req.get("keyword"));
        }
        if (p.equals("/search/humanSearchV4")) {
            return personSearch(req);
        }
        if (p.equals("/search/linkman")) {
            return linkman(req);
        }
        if (p.startsWith("/search/humanDetails/")) {
            return personDetail(req, user, req.tail(V3 + "/search/humanDetails"));
        }

        // company detail
        if (p.startsWith("/t/common/baseinfoV4/")) {
            return companyBase(req.tail(V3 + "/t/common/baseinfoV4"));
        }
        if (p.equals("/expanse/allCountV3")) {
            return companyCounts(req.get("id", "graphId"));
        }
        if (p.equals("/risk/riskNum")) {
            return riskNum(req.get("id"), user);
        }
        if (p.startsWith("/svg/exists/new/")) {
            JsonObject c = store.company(req.tail(V3 + "/svg/exists/new"));
            return ok(new JsonPrimitive(c != null && c.has("svg") ? 1 : 0));
        }
        if (p.equals("/stock/stockVolatility")) {
            JsonObject c = store.company(req.get("graphId", "id"));
            if (c == null || !c.has("stock")) {
                return warn("无数据", "");
            }
            return ok(c.get("stock"));
        }
        if (p.equals("/expanse/pv/company")) {
            JsonObject c = store.company(req.get("id"));
            return c == null ? warn("无数据", "") : ok(new JsonPrimitive(str(c, "pv") == null ? "0" : str(c, "pv")));
        }

        if (p.equals("/search/proxy/") || p.startsWith("/search/proxyPeers/")) {
            return nearby(req, p.startsWith("/search/proxyPeers/"));
        }
        if (p.startsWith("/t/pro/")) {
            return provinces(req.tail(V3 + "/t/pro"));
        }
        if (p.startsWith("/realtime/add/v2/")) {
            // a company the registry holds under that name and province becomes searchable
            String base = req.tail(V3 + "/realtime/add/v2");
            for (JsonElement e : store.array("registry")) {
                JsonObject c = e.getAsJsonObject();
                synchronized (store) {
                    if (str(c, "name").equals(req.get("word")) && str(c, "base").equalsIgnoreCase(base) && store.company(str(c, "id")) == null) {
                        store.array("companies").add(c);
                    }
                }
            }
            return ok(new JsonPrimitive(true));
        }
        if (p.equals("/bizcard/getCardInfo")) {
            return Recognise.card(store, req);
        }
        if (p.equals("/bizcard/getImageInfo")) {
            return Recognise.image(store, req);
        }
        if (p.equals("/bizcard/mars/checkInfo")) {
            return warn("未识别到企业或人员信息", "");
        }

        if (p.equals("/t/shortpathv2/app")) {
            return Graph.shortPath(this, store, req, user);
        }
        if (p.startsWith("/t/scd/")) {
            return Graph.companyNodes(this, store, req.tail(V3 + "/t/scd"));
        }
        if (p.equals("/webshow/app")) {
            return ok(JsonNull.INSTANCE);
        }
        if (p.startsWith("/svg/new/")) {
            JsonObject c = store.company(req.tail(V3 + "/svg/new").replace(".svg", ""));
            return c == null || !c.has("svg") ? null : Graph.svg(this, store, c);
        }

        // account
        if (p.equals("/user/cdlogin")) {
            return login(req);
        }
        if (p.equals("/user/reg")) {
            return register(req);
        }
        if (p.startsWith("/user/ver/")) {
            return verify(req.tail(V3 + "/user/ver"));
        }
        if (p.equals("/user/cdreset")) {
            return resetPassword(req);
        }
        if (p.equals("/user/cdLogout")) {
            store.logout(req.token);
            JsonObject out = ok(new JsonPrimitive(user != null));
            out.addProperty("message", user != null ? "" : "账号未登录");
            return out;
        }
        if (p.equals("/user/cduserinfo")) {
            return user == null ? mustLogin() : ok(userInfo(user));
        }
        if (p.equals("/user/edituif")) {
            return editUser(req, user);
        }
        if (p.equals("/user/position") || p.equals("/user/industry")) {
            JsonArray list = store.array(p.equals("/user/position") ? "positions" : "industries");
            return ok(list);
        }

        // follow and monitoring
        if (p.startsWith("/user/markRead/") && user == null && req.token != null && !req.token.trim().isEmpty()) {
            return warn("账号登录异常,请重新登录", "");
        }
        if (p.startsWith("/user/follow/") || p.startsWith("/user/dofollow") || p.equals("/user/cancelFollow")
                || p.equals("/user/isfollow") || p.equals("/user/followList2") || p.equals("/user/dyen")
                || p.startsWith("/user/markRead/") || p.equals("/user/timeline")) {
            return follow(p, req, user);
        }

        // VIP, reports, orders, payments
        Object paid = Orders.answer(this, store, p, req, user);
        if (paid != null) {
            return paid;
        }

        // the data dimensions of a company, and the category searches
        Object dim = Dimensions.answer(this, store, p, req, user);
        if (dim != null) {
            return dim;
        }
        return null;
    }

    // ---------------------------------------------------------------- answers

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", "ok");
        o.addProperty("message", "");
        o.addProperty("special", "");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject warn(String message, String special) {
        JsonObject o = new JsonObject();
        o.addProperty("state", "warn");
        o.addProperty("message", message);
        o.addProperty("special", special);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("state", "error");
        o.addProperty("message", message);
        o.addProperty("special", "");
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    static JsonObject mustLogin() {
        return warn("mustlogin", "mustlogin");
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Page pageNum (from 1) of size pageSize. */
    static JsonArray pageOf(JsonArray all, int pageNum, int pageSize) {
        JsonArray out = new JsonArray();
        if (pageSize <= 0) {
            pageSize = 20;
        }
        int from = Math.max(0, (Math.max(pageNum, 1) - 1) * pageSize);
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    static int totalPages(int total, int pageSize) {
        return pageSize <= 0 ? 1 : (total + pageSize - 1) / pageSize;
    }

    static boolean isVip(JsonObject user) {
        if (user == null) {
            return false;
        }
        String state = str(user, "state");
        return ("2".equals(state)) || (state != null && !"0".equals(state) && "0".equals(str(user, "isExpired")));
    }

    static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        String hex = new BigInteger(1, d).toString(16);
        while (hex.length() < 32) {
            hex = "0" + hex;
        }
        return hex;
    }

    static boolean contains(String text, String kw) {
        return text != null && kw != null && text.toLowerCase().contains(kw.toLowerCase());
    }

    // ---------------------------------------------------------------- start chain

    private JsonObject homeHotWords() {
        JsonObject d = new JsonObject();
        d.add("hotword", store.array("hotWords"));
        d.add("hotRelation", store.array("hotRelations"));
        JsonObject hotHuman = new JsonObject();
        JsonArray people = new JsonArray();
        for (JsonElement e : store.array("people")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("name", p.get("name"));
            o.add("hid", p.get("hid"));
            o.add("cid", p.get("cid"));
            people.add(o);
        }
        hotHuman.add("resultList", people);
        d.add("hotHuman", hotHuman);
        return ok(d);
    }

    private JsonObject hotPeople() {
        JsonArray items = new JsonArray();
        for (JsonElement e : store.array("people")) {
            items.add(personItem(e.getAsJsonObject()));
        }
        JsonObject d = new JsonObject();
        d.addProperty("totalPage", 1);
        d.addProperty("distinctNum", items.size());
        d.addProperty("areas", "");
        d.add("resultList", items);
        return ok(d);
    }

    // ---------------------------------------------------------------- search

    /** suggest/{kw}.json: a bare array of names (SearchActivity reads List<SuggestBean>). */
    private JsonArray suggest(String kw) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.array("companies")) {
            JsonObject c = e.getAsJsonObject();
            if (contains(str(c, "name"), kw)) {
                JsonObject o = new JsonObject();
                o.add("id", c.get("id"));
                o.add("name", c.get("name"));
                list.add(o);
            }
        }
        return list;
    }

    List<JsonObject> matchingCompanies(String kw) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.array("companies")) {
            JsonObject c = e.getAsJsonObject();
            if (kw == null || contains(str(c, "name"), kw) || contains(str(c, "legalPersonName"), kw)
                    || contains(str(c, "historyNames"), kw) || contains(str(c, "creditCode"), kw)) {
                out.add(c);
            }
        }
        return out;
    }

    /** The search screens' filters (FragmentSearchResult, SearchResultHubActivity): place, then the company's own. */
    private boolean filterOk(ApiServer.Req req, JsonObject c) {
        return placeOk(req, c) && companyFilterOk(req, c);
    }

    /** The place filter: the province (base) and the city. */
    private static boolean placeOk(ApiServer.Req req, JsonObject c) {
        String base = req.get("base");
        if (base != null && !base.equalsIgnoreCase(str(c, "base"))) {
            return false;
        }
        // a city goes by name ("深圳市"), as the registered address holds it
        String city = req.get("city");
        return city == null || contains(str(c, "regLocation"), city);
    }

    /** The filters of the filter panels (MoreFragment, DisMoreFragment, the industry lists) on a company's fields and records. */
    private boolean companyFilterOk(ApiServer.Req req, JsonObject c) {
        String regStatus = req.get("regStatus");
        if (regStatus != null && !contains(str(c, "regStatus"), regStatus)) {
            return false;
        }
        // the industry: a section letter or a national standard code ("I", "I65")
        String code = req.get("categoryGuobiao", "category");
        if (code != null && !String.valueOf(str(c, "industryCode")).startsWith(code)) {
            return false;
        }
        // founding dates in epoch millis, capital in 万 (each range: from inclusive, to exclusive; either may be open)
        double founded = c.has("estiblishTime") ? c.get("estiblishTime").getAsDouble() : 0;
        double capital = capitalOf(c);
        if (req.get("estiblishTimeStart") != null && founded < parseDouble(req.get("estiblishTimeStart"))
                || req.get("estiblishTimeEnd") != null && founded >= parseDouble(req.get("estiblishTimeEnd"))
                || req.get("moneyStart") != null && capital < parseDouble(req.get("moneyStart"))
                || req.get("moneyEnd") != null && capital >= parseDouble(req.get("moneyEnd"))) {
            return false;
        }
        // the capital's currency: 1 人民币, 2 美元, 3 another
        String reg = String.valueOf(str(c, "regCapital"));
        String isrmb = req.get("isrmb");
        if (isrmb != null && !isrmb.equals(reg.contains("人民币") ? "1" : reg.contains("美元") ? "2" : "3")) {
            return false;
        }
        // phone: 2 a landline, 3 a mobile number, 1 any; an empty number is none
        String phone = req.get("hasPhone");
        String number = str(c, "phoneNumber") == null ? "" : str(c, "phoneNumber").trim();
        boolean mobile = number.matches("1\\d{10}");
        if ("1".equals(phone) && number.isEmpty() || "2".equals(phone) && (number.isEmpty() || mobile) || "3".equals(phone) && !mobile) {
            return false;
        }
        // has… flags (1 has, 0 has none): the company's records of that kind, its website from its own field
        String[][] flags = {{"hasTm", "/trademark/tms"}, {"hasPatent", "/expanse/patent"}, {"hasDishonest", "/t/dishonest/app"},
                {"hasCopyright", "/expanse/copyReg"}, {"hasFinancing", "/expanse/findHistoryRongzi"}, {"hasWebsite", null}};
        for (String[] flag : flags) {
            String want = req.get(flag[0]);
            if (want == null) {
                continue;
            }
            boolean has;
            if (flag[1] == null) {
                has = str(c, "websiteList") != null && !str(c, "websiteList").isEmpty();
            } else {
                JsonElement r = store.records(flag[1]).get(str(c, "id"));
                has = r != null && (!r.isJsonArray() || r.getAsJsonArray().size() > 0);
            }
            if ("1".equals(want) != has) {
                return false;
            }
        }
        return true;
    }

    /** The registered capital in 万 ("2亿人民币" is 20000). */
    static double capitalOf(JsonObject c) {
        String reg = String.valueOf(str(c, "regCapital"));
        return parseDouble(reg.replaceAll("[^0-9.].*", "")) * (reg.contains("亿") ? 10000 : 1);
    }

    /** sortType of the sort list: 1/2 capital high or low first, 3/4 founding date late or early first; else as they are. */
    static void sort(List<JsonObject> companies, String sortType) {
        final int type = parseInt(sortType, 0);
        if (type < 1 || type > 4) {
            return;
        }
        companies.sort((a, b) -> {
            double x = type <= 2 ? capitalOf(a) : a.has("estiblishTime") ? a.get("estiblishTime").getAsDouble() : 0;
            double y = type <= 2 ? capitalOf(b) : b.has("estiblishTime") ? b.get("estiblishTime").getAsDouble() : 0;
            return type % 2 == 1 ? Double.compare(y, x) : Double.compare(x, y);
        });
    }

    /** sNorV2 (companies and, when withPeople, people by name) and relationV2 (companies only). */
    private JsonObject companySearch(ApiServer.Req req, JsonObject user, String kw, boolean withPeople) {
        int pageNum = req.getInt(1, "pageNum");
        int pageSize = req.getInt(10, "pageSize");
        // the scope (type): companies only, people only, or companies of one kind
        String scope = req.get("type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : matchingCompanies(kw)) {
            if (isKind(c, scope) && !"human".equals(scope) && filterOk(req, c)) {
                found.add(c);
            }
        }
        sort(found, req.get("sortType"));
        JsonArray companies = new JsonArray();
        for (JsonObject c : found) {
            companies.add(searchRow(c));
        }
        JsonArray people = new JsonArray();
        if (withPeople && (scope == null || "human".equals(scope))) {
            for (JsonElement e : store.array("people")) {
                JsonObject p = e.getAsJsonObject();
                if (contains(str(p, "name"), kw)) {
                    JsonObject o = new JsonObject();
                    o.add("id", p.get("hid"));
                    o.add("name", p.get("name"));
                    o.addProperty("type", 2);
                    JsonObject c = store.company(str(p, "cid"));
                    o.add("legalPersonId", p.get("cid"));
                    o.addProperty("legalPersonName", c == null ? "" : str(c, "name"));
                    o.add("logo", p.get("headUrl"));
                    people.add(o);
                }
            }
        }
        int total = companies.size();
        if (total == 0 && people.size() == 0) {
            return warn("无数据", "");
        }
        int free = store.object("limits").has("searchFreePages") ? store.object("limits").get("searchFreePages").getAsInt() : 0;
        JsonObject answer;
        if (free > 0 && pageNum > free && !isVip(user)) {
            answer = ok(new JsonArray());
            answer.addProperty("special", "limitsearch");
            answer.addProperty("message", "开通VIP会员查看更多搜索结果");
        } else {
            JsonArray rows = pageOf(companies, pageNum, pageSize);
            if (pageNum <= 1) {
                for (JsonElement e : people) {
                    rows.add(e);
                }
            }
            answer = ok(rows);
        }
        answer.addProperty("total", total);
        answer.addProperty("totalPage", totalPages(total, pageSize));
        answer.addProperty("humanCount", people.size());
        return answer;
    }

    /** nndNewV2: HK companies (hk), social organisations (npo) or law firms (lawFirm) whose name holds the keyword. */
    private JsonObject kindSearch(ApiServer.Req req, String kw, String type) {
        // the app sends hk, npo or lawFirm; any other type (none, npo_foundation) asks for HK companies
        String kind = "npo".equals(type) || "lawFirm".equals(type) ? type : "hk";
        JsonArray rows = new JsonArray();
        for (JsonObject c : matchingCompanies(kw)) {
            if (isKind(c, kind)) {
                rows.add(searchRow(c));
            }
        }
        if (rows.size() == 0) {
            return warn("无数据", "");
        }
        JsonObject answer = ok(pageOf(rows, req.getInt(1, "pageNum"), req.getInt(10, "pageSize")));
        answer.addProperty("total", rows.size());
        return answer;
    }

    /**
     * Whether the company is of the kind a search scope (type) asks for, by its companyOrgType: npo social organisations,
     * npo_foundation foundations, lawFirm law firms, hk HK companies; any company for another scope.
     */
    private static boolean isKind(JsonObject c, String scope) {
        String[] kinds = "npo".equals(scope) ? new String[]{"基金会", "社会团体", "民办非企业"} : "npo_foundation".equals(scope)
                ? new String[]{"基金会"} : "lawFirm".equals(scope) ? new String[]{"律师事务所"} : "hk".equals(scope) ? new String[]{"香港"} : null;
        if (kinds == null) {
            return true;
        }
        for (String kind : kinds) {
            if (contains(str(c, "companyOrgType"), kind)) {
                return true;
            }
        }
        return false;
    }

    /** search/taxNumber/{kw}: companies by name or tax number (credit code), with their tax number. */
    private JsonObject taxNumberSearch(ApiServer.Req req, String kw) {
        JsonArray list = new JsonArray();
        for (JsonObject c : matchingCompanies(kw)) {
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.add("name", c.get("name"));
            o.addProperty("taxNumber", str(c, "taxNumber") == null || str(c, "taxNumber").isEmpty() ? str(c, "creditCode") : str(c, "taxNumber"));
            o.add("logo", c.get("logo"));
            list.add(o);
        }
        if (list.size() == 0) {
            return warn("无数据", "");
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", list.size());
        d.add("list", pageOf(list, req.getInt(1, "pageNum"), req.getInt(20, "pageSize")));
        return ok(d);
    }

    /** cSearch/importAndExport: the customs records of the companies whose name holds the keyword. */
    private JsonObject importExportSearch(ApiServer.Req req, String kw) {
        JsonObject records = store.object("dims").getAsJsonObject("/expanse/importAndExport").getAsJsonObject("records");
        JsonArray list = new JsonArray();
        for (JsonObject c : matchingCompanies(kw)) {
            JsonElement r = records.get(str(c, "id"));
            if (r != null && r.isJsonObject() && r.getAsJsonObject().has("baseInfo")) {
                JsonObject base = r.getAsJsonObject().getAsJsonObject("baseInfo");
                JsonObject o = new JsonObject();
                o.addProperty("id", str(c, "id"));
                o.add("companyName", c.get("name"));
                o.add("crCode", base.get("crCode"));
                o.add("customsRegisteredAddress", base.get("customsRegisteredAddress"));
                // the list shows the record date from epoch millis
                o.addProperty("recordDate", String.valueOf(utcDay(str(base, "recordDate"))));
                list.add(o);
            }
        }
        if (list.size() == 0) {
            return warn("无数据", "");
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", list.size());
        d.add("resultList", pageOf(list, req.getInt(1, "pageNum"), req.getInt(10, "pageSize")));
        return ok(d);
    }

    private static long utcDay(String day) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            return f.parse(day).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    JsonObject searchRow(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "legalPersonName", "legalPersonId", "legalPersonType", "regCapital", "regStatus",
                "estiblishTime", "logo", "labelList", "score", "companyType", "bondName", "bondNum", "bondType", "base",
                "regLocation", "phoneNumber"}) {
            if (c.has(k)) {
                o.add(k, c.get(k));
            }
        }
        // the search list reads the founding date as text ("yyyy-MM-dd HH:mm:ss")
        if (c.has("estiblishTime")) {
            o.addProperty("estiblishTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(c.get("estiblishTime").getAsLong())));
        }
        o.addProperty("type", 1);
        JsonObject match = new JsonObject();
        match.addProperty("field", "");
        match.addProperty("content", "");
        o.add("matchField", match);
        return o;
    }

    /** cSearch/sV2 and search/sV2: companies with address and phone. */
    private JsonObject addressSearch(ApiServer.Req req, String kw) {
        JsonArray all = new JsonArray();
        for (JsonObject c : matchingCompanies(kw)) {
            if (!filterOk(req, c)) {
                continue;
            }
            JsonObject o = searchRow(c);
            JsonObject contact = new JsonObject();
            contact.add("phone", c.get("phoneNumber"));
            contact.add("regLocation", c.get("regLocation"));
            o.add("contantMap", contact);
            o.add("phone", c.get("phoneNumber"));
            all.add(o);
        }
        if (all.size() == 0) {
            return warn("无数据", "");
        }
        int pageSize = req.getInt(20, "pageSize", "ps");
        JsonObject answer = ok(pageOf(all, req.getInt(1, "pageNum", "pn"), pageSize));
        answer.addProperty("total", all.size());
        answer.addProperty("totalPage", totalPages(all.size(), pageSize));
        return answer;
    }

    JsonObject personItem(JsonObject p) {
        JsonObject o = new JsonObject();
        o.add("name", p.get("name"));
        o.add("headUrl", p.get("headUrl"));
        o.add("cid", p.get("cid"));
        o.add("hid", p.get("hid"));
        JsonArray office = new JsonArray();
        for (JsonObject role : roles(p)) {
            JsonObject c = store.company(str(role, "cid"));
            JsonObject r = new JsonObject();
            r.add("cid", role.get("cid"));
            r.addProperty("companyName", c == null ? "" : str(c, "name"));
            r.addProperty("state", c == null ? "" : str(c, "regStatus"));
            String province = c == null ? null : str(store.object("provinces"), str(c, "base"));
            r.addProperty("area", province == null ? "" : province);
            r.addProperty("score", c != null && c.has("score") ? c.get("score").getAsInt() : 0);
            r.addProperty("total", 1);
            office.add(r);
        }
        o.addProperty("companyNum", office.size());
        o.add("office", office);
        o.add("partners", partners(p));
        return o;
    }

    List<JsonObject> roles(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        if (p.has("roles")) {
            for (JsonElement e : p.getAsJsonArray("roles")) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The other people who hold a role in one of p's companies. */
    private JsonArray partners(JsonObject p) {
        JsonArray out = new JsonArray();
        List<String> cids = new ArrayList<>();
        for (JsonObject r : roles(p)) {
            cids.add(str(r, "cid"));
        }
        for (JsonElement e : store.array("people")) {
            JsonObject q = e.getAsJsonObject();
            if (str(q, "hid").equals(str(p, "hid"))) {
                continue;
            }
            for (JsonObject r : roles(q)) {
                if (cids.contains(str(r, "cid"))) {
                    JsonObject c = store.company(str(r, "cid"));
                    JsonObject o = new JsonObject();
                    o.add("name", q.get("name"));
                    o.add("headUrl", q.get("headUrl"));
                    o.add("hid", q.get("hid"));
                    o.add("cid", r.get("cid"));
                    o.addProperty("companyName", c == null ? "" : str(c, "name"));
                    out.add(o);
                    break;
                }
            }
        }
        return out;
    }

    private JsonObject personSearch(ApiServer.Req req) {
        String hid = req.get("hid");
        String name = req.get("name");
        String base = req.get("base");
        String city = req.get("city");
        int pageNum = req.getInt(1, "pageNum");
        int pageSize = req.getInt(10, "pageSize");
        JsonArray all = new JsonArray();
        for (JsonElement e : store.array("people")) {
            JsonObject p = e.getAsJsonObject();
            boolean match = hid != null ? hid.equals(str(p, "hid")) : contains(str(p, "name"), name);
            if (match && (base != null || city != null)) {
                JsonObject c = store.company(str(p, "cid"));
                match = c != null && placeOk(req, c);
            }
            if (match) {
                all.add(personItem(p));
            }
        }
        if (all.size() == 0) {
            return warn("无数据", "");
        }
        JsonObject d = new JsonObject();
        d.addProperty("totalPage", totalPages(all.size(), pageSize));
        d.addProperty("distinctNum", all.size());
        d.addProperty("areas", "");
        d.add("resultList", pageOf(all, pageNum, pageSize));
        return ok(d);
    }

    /** search/linkman: of the contact names sent, those of people in the data, by initial. */
    private JsonObject linkman(ApiServer.Req req) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement n : req.bodyArray) {
            String name = n.isJsonPrimitive() ? n.getAsString() : null;
            for (JsonElement e : store.array("people")) {
                JsonObject p = e.getAsJsonObject();
                if (name != null && name.equals(str(p, "name"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", name);
                    o.addProperty("num", String.valueOf(roles(p).size()));
                    o.addProperty("headLit", str(p, "initial") == null ? "#" : str(p, "initial"));
                    int i = 0;
                    while (i < found.size() && str(found.get(i), "headLit").compareTo(str(o, "headLit")) <= 0) {
                        i++;
                    }
                    found.add(i, o);
                    break;
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : found) {
            list.add(o);
        }
        return list.size() == 0 ? warn("通讯录中的联系人暂无企业信息", "") : ok(list);
    }

    private JsonObject personDetail(ApiServer.Req req, JsonObject user, String hid) {
        JsonObject p = store.person(hid);
        if (p == null) {
            return warn("无数据", "");
        }
        if (user == null && p.has("mustLogin") && p.get("mustLogin").getAsBoolean()) {
            return mustLogin();
        }
        if (!isVip(user) && str(p, "limit") != null) {
            JsonObject w = warn("今日免费查看次数已达上限", str(p, "limit"));
            w.addProperty("vipMessage", "开通VIP会员可继续使用");
            return w;
        }
        JsonObject d = new JsonObject();
        d.add("name", p.get("name"));
        d.add("headUrl", p.get("headUrl"));
        d.add("introduction", p.get("introduction"));
        JsonArray legal = new JsonArray();
        JsonArray holder = new JsonArray();
        JsonArray office = new JsonArray();
        JsonArray relation = new JsonArray();
        for (JsonObject r : roles(p)) {
            JsonObject c = store.company(str(r, "cid"));
            if (c == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.add("cid", c.get("id"));
            o.add("name", c.get("name"));
            o.add("logo", c.get("logo"));
            o.add("regStatus", c.get("regStatus"));
            o.add("regCapital", c.get("regCapital"));
            o.add("estiblishTime", c.get("estiblishTime"));
            o.add("legalPersonName", c.get("legalPersonName"));
            String type = str(r, "type");
            if ("legal".equals(type)) {
                legal.add(o);
            } else if ("holder".equals(type)) {
                o.add("percent", r.get("percent"));
                o.add("subscribed", r.get("amount"));
                holder.add(o);
            } else {
                o.add("type", r.get("title"));
                office.add(o);
            }
            JsonObject rc = new JsonObject();
            rc.add("id", c.get("id"));
            rc.add("name", c.get("name"));
            rc.add("base", c.get("base"));
            rc.add("category", c.get("industry"));
            rc.add("legalPerson", c.get("legalPersonName"));
            relation.add(rc);
        }
        d.add("legalList", legal);
        d.add("holderList", holder);
        d.add("officeList", office);
        d.add("partners", partners(p));
        JsonObject risk = new JsonObject();
        risk.addProperty("flag", p.has("riskFlag") ? p.get("riskFlag").getAsInt() : 0);
        risk.addProperty("external", riskCount("/risk/humanRiskInfo", str(p, "hid"), "external"));
        d.add("riskInfo", risk);
        // PersonDetailRelationActivity reads the same path as know/relation lists
        JsonArray know = new JsonArray();
        for (JsonElement e : partners(p)) {
            JsonObject o = new JsonObject();
            o.add("id", e.getAsJsonObject().get("hid"));
            o.add("name", e.getAsJsonObject().get("name"));
            know.add(o);
        }
        d.add("know", know);
        JsonObject rel = new JsonObject();
        rel.add("relatedCompanies", relation);
        rel.addProperty("relatedCompaniesNum", relation.size());
        rel.add("relatedHumans", know);
        JsonArray rels = new JsonArray();
        rels.add(rel);
        d.add("relation", rels);
        JsonObject answer = ok(d);
        answer.addProperty("vipMessage", "");
        return answer;
    }

    // ---------------------------------------------------------------- company

    private JsonObject companyBase(String id) {
        JsonObject c = store.company(id);
        if (c == null) {
            return warn("无数据", "");
        }
        JsonObject d = c.deepCopy();
        d.remove("stock");
        d.remove("counts");
        if (!d.has("updateTimes")) {
            d.addProperty("updateTimes", System.currentTimeMillis());
        }
        return ok(d);
    }

    private JsonObject companyCounts(String id) {
        JsonObject c = store.company(id);
        if (c == null) {
            return warn("无数据", "");
        }
        JsonObject d = Dimensions.counts(store, c);
        // same-trade peers can be looked up around a company with a position
        if (c.has("latitude") && !d.has("proxyPeersStatus")) {
            d.addProperty("proxyPeersStatus", "1");
        }
        return ok(d);
    }

    private JsonObject riskNum(String id, JsonObject user) {
        JsonObject c = store.company(id);
        if (c == null) {
            return warn("无数据", "");
        }
        JsonObject risk = c.has("risk") ? c.getAsJsonObject("risk").deepCopy() : new JsonObject();
        // the counts are those of the company's risk page (/risk/riskInfo)
        risk.addProperty("internal", riskCount("/risk/riskInfo", str(c, "id"), "internal"));
        risk.addProperty("external", riskCount("/risk/riskInfo", str(c, "id"), "external"));
        JsonObject answer = ok(risk);
        answer.addProperty("isLogin", user == null ? 0 : 1);
        answer.addProperty("vipMessage", "");
        return answer;
    }

    /** A count of the risk record that a risk page lists for this id (0 without a record). */
    private int riskCount(String dim, String id, String key) {
        JsonElement r = store.records(dim).get(id);
        return r == null || !r.getAsJsonObject().has(key) ? 0 : r.getAsJsonObject().get(key).getAsInt();
    }

    /** Companies by distance from the position sent (proxyPeers: those of graphId's industry). */
    private JsonObject nearby(ApiServer.Req req, boolean peers) {
        double max = parseDouble(req.get("distance"));
        JsonObject of = peers ? store.company(req.get("graphId", "id")) : null;
        // peers are measured from the company's own position; the nearby search from the phone's
        if (peers && (of == null || !of.has("latitude"))) {
            return warn("无数据", "");
        }
        double lat = of != null ? of.get("latitude").getAsDouble() : parseDouble(req.get("latitude"));
        double lng = of != null ? of.get("longitude").getAsDouble() : parseDouble(req.get("longtitude", "longitude"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.array("companies")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.has("latitude") || (of != null && (str(c, "id").equals(str(of, "id"))
                    || !String.valueOf(str(c, "industry")).equals(str(of, "industry"))))) {
                continue;
            }
            // the screen's filters: industry, capital, founding dates, state, currency
            if (!companyFilterOk(req, c)) {
                continue;
            }
            // in km, as the screen sends the radius and shows the distance
            double d = distance(lat, lng, c.get("latitude").getAsDouble(), c.get("longitude").getAsDouble()) / 1000;
            if (max > 0 && d > max) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", str(c, "id"));
            o.add("name", c.get("name"));
            o.add("logo", c.get("logo"));
            o.add("regCapital", c.get("regCapital"));
            o.add("regLocation", c.get("regLocation"));
            o.add("regStatus", c.get("regStatus"));
            o.add("categoryStr", c.get("industry"));
            o.addProperty("distance", Math.round(d * 100) / 100.0);
            int i = 0;
            while (i < rows.size() && rows.get(i).get("distance").getAsDouble() <= d) {
                i++;
            }
            rows.add(i, o);
        }
        JsonArray all = new JsonArray();
        for (JsonObject o : rows) {
            all.add(o);
        }
        if (all.size() == 0) {
            return warn("无数据", "");
        }
        JsonObject answer = ok(pageOf(all, req.getInt(1, "pageNum"), req.getInt(20, "pageSize")));
        answer.addProperty("total", String.valueOf(all.size()));
        return answer;
    }

    static double parseDouble(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** metres between two positions */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** t/pro/{name}: the codes of the provinces where companies of that name are registered (the registry's too). */
    private JsonObject provinces(String name) {
        JsonArray out = new JsonArray();
        List<JsonObject> found = matchingCompanies(name);
        for (JsonElement e : store.array("registry")) {
            if (contains(str(e.getAsJsonObject(), "name"), name)) {
                found.add(e.getAsJsonObject());
            }
        }
        for (JsonObject c : found) {
            String province = str(c, "base");
            if (province != null && !out.contains(new JsonPrimitive(province))) {
                out.add(province);
            }
        }
        return out.size() == 0 ? warn("无数据", "") : ok(out);
    }

    // ---------------------------------------------------------------- account

    private JsonObject loginAnswer(JsonObject user) {
        String token = store.login(user);
        JsonObject d = userInfo(user);
        d.addProperty("token", token);
        return ok(d);
    }

    static JsonObject userInfo(JsonObject user) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"mobile", "vnum", "onum", "state", "nickname", "companyName", "integrity", "isExpired",
                "surday", "post", "industry", "headPicUrl"}) {
            String v = str(user, k);
            d.addProperty(k, v == null ? ("vnum".equals(k) || "onum".equals(k) || "surday".equals(k) ? "0" : "") : v);
        }
        return d;
    }

    private JsonObject login(ApiServer.Req req) throws Exception {
        String mobile = req.get("mobile");
        JsonObject user = mobile == null ? null : store.user(mobile);
        if ("VCL".equals(req.get("loginway"))) {
            String code = store.codes.get(mobile);
            if (code == null || !code.equals(req.get("smsCode"))) {
                return warn("验证码错误", "");
            }
            if (user == null) {
                user = store.register(mobile, null);
            }
            return loginAnswer(user);
        }
        if (user == null) {
            return warn("该手机号尚未注册", "");
        }
        String sent = req.get("cdpassword");
        // the data file holds plain passwords; registered and reset ones are kept as sent (MD5)
        String expected = str(user, "passwordMd5") != null ? str(user, "passwordMd5")
                : str(user, "password") == null ? null : md5(str(user, "password"));
        if (sent == null || expected == null || !sent.equalsIgnoreCase(expected)) {
            return warn("用户名或密码错误", "");
        }
        return loginAnswer(user);
    }

    private JsonObject register(ApiServer.Req req) throws Exception {
        String mobile = req.get("mobile");
        String code = store.codes.get(mobile);
        if (mobile == null || code == null || !code.equals(req.get("smsCode", "code", "verifyCode"))) {
            return warn("验证码错误", "");
        }
        if (store.user(mobile) != null) {
            return warn("该手机号已注册", "");
        }
        JsonObject user = store.register(mobile, null);
        user.addProperty("passwordMd5", req.get("cdpassword"));
        return ok(new JsonPrimitive(mobile));
    }

    /** ver/{mobile}/{SMS|VOICE}: the code comes from the data file ("verifyCode"). */
    private JsonObject verify(String tail) {
        String mobile = tail.split("/")[0];
        String code = str(store.data, "verifyCode");
        store.codes.put(mobile, code == null ? "123456" : code);
        return ok(JsonNull.INSTANCE);
    }

    private JsonObject resetPassword(ApiServer.Req req) {
        String mobile = req.get("mobile");
        JsonObject user = mobile == null ? null : store.user(mobile);
        String code = store.codes.get(mobile);
        if (user == null) {
            return warn("该手机号尚未注册", "");
        }
        if (code == null || !code.equals(req.get("smsCode", "code", "verifyCode"))) {
            return warn("验证码错误", "");
        }
        user.remove("password");
        user.addProperty("passwordMd5", req.get("cdpassword", "password"));
        return ok(JsonNull.INSTANCE);
    }

    private JsonObject editUser(ApiServer.Req req, JsonObject user) {
        if (user == null) {
            return mustLogin();
        }
        for (String k : new String[]{"nickname", "companyName", "post", "industry", "headPicUrl"}) {
            String v = req.get(k);
            if (v != null) {
                user.addProperty(k, v);
            }
        }
        return ok(new JsonPrimitive(true));
    }

    // ---------------------------------------------------------------- follow and monitoring

    private Object follow(String p, ApiServer.Req req, JsonObject user) {
        if (user == null) {
            return mustLogin();
        }
        Store.UserState s = store.state(user);
        synchronized (s) {
            if (p.equals("/user/follow/getTagList")) {
                JsonArray list = new JsonArray();
                for (Map.Entry<Long, String> g : s.groups.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", g.getKey());
                    o.addProperty("tag", g.getValue());
                    int count = 0;
                    for (Long v : s.follows.values()) {
                        if (v.equals(g.getKey())) {
                            count++;
                        }
                    }
                    o.addProperty("count", count);
                    list.add(o);
                }
                return ok(list);
            }
            // addTag, delTag and updateTag answer a status: 0 done, 1002 failed, 1003 the name is taken
            if (p.equals("/user/follow/addTag")) {
                String name = req.get("tagName");
                if (name == null) {
                    return ok(new JsonPrimitive(1002));
                }
                if (s.groups.containsValue(name)) {
                    return ok(new JsonPrimitive(1003));
                }
                long id = s.nextGroup++;
                s.groups.put(id, name);
                return ok(new JsonPrimitive(0));
            }
            if (p.equals("/user/follow/delTag")) {
                // delId goes; its companies move to saveId (the default group)
                long id = parseInt(req.get("delId", "id"), -1);
                long save = parseInt(req.get("saveId"), -1);
                if (!s.groups.containsKey(id) || id == save) {
                    return ok(new JsonPrimitive(1002));
                }
                s.groups.remove(id);
                for (Iterator<Map.Entry<String, Long>> it = s.follows.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, Long> f = it.next();
                    if (f.getValue() == id) {
                        if (s.groups.containsKey(save)) {
                            f.setValue(save);
                        } else {
                            it.remove();
                        }
                    }
                }
                return ok(new JsonPrimitive(0));
            }
            if (p.equals("/user/follow/updateTag")) {
                long id = parseInt(req.get("id", "tagId"), -1);
                String name = req.get("tagName");
                if (!s.groups.containsKey(id) || name == null) {
                    return ok(new JsonPrimitive(1002));
                }
                if (s.groups.containsValue(name) && !name.equals(s.groups.get(id))) {
                    return ok(new JsonPrimitive(1003));
                }
                s.groups.put(id, name);
                return ok(new JsonPrimitive(0));
            }
            if (p.equals("/user/isfollow")) {
                String id = req.get("id");
                int v = s.monitors.contains(id) ? 2 : s.follows.containsKey(id) ? 1 : 0;
                return ok(new JsonPrimitive(v));
            }
            if (p.startsWith("/user/dofollow")) {
                String id = p.startsWith("/user/dofollow2/") ? req.tail(V3 + "/user/dofollow2") : req.get("id");
                if (store.company(id) == null) {
                    return warn("无数据", "");
                }
                String tag = req.get("tag");
                if (tag == null) {
                    // monitoring: how many a user may monitor comes from the data file
                    if (!s.monitors.contains(id)) {
                        JsonObject limits = store.object("limits");
                        int max = user.has("monitorLimit") ? user.get("monitorLimit").getAsInt()
                                : isVip(user) ? (limits.has("vipMonitors") ? limits.get("vipMonitors").getAsInt() : 100)
                                : (limits.has("monitors") ? limits.get("monitors").getAsInt() : 2);
                        if (s.monitors.size() >= max) {
                            return isVip(user) ? warn("监控数量已达上限,请删除部分监控企业", "sz_fptyhjkydsx")
                                    : warn("普通用户最多监控" + max + "家企业,开通VIP可监控更多", "sz_ptyhjkydsx");
                        }
                        s.monitors.add(id);
                    }
                    if (!s.follows.containsKey(id)) {
                        s.follows.put(id, 1L);
                    }
                    return ok(new JsonPrimitive(10002));
                }
                long group = parseInt(tag, 1);
                if (!s.groups.containsKey(group)) {
                    return warn("分组不存在", "");
                }
                s.follows.put(id, group);
                return ok(new JsonPrimitive(10001));
            }
            if (p.equals("/user/cancelFollow")) {
                String id = req.get("id");
                if ("2".equals(req.get("tags"))) {
                    s.monitors.remove(id);
                } else {
                    s.follows.remove(id);
                    s.monitors.remove(id);
                }
                return ok(new JsonPrimitive(true));
            }
            if (p.equals("/user/followList2")) {
                return Dimensions.followList(this, store, s, req);
            }
            if (p.equals("/user/dyen")) {
                return Dimensions.timeline(this, store, s, req, "/user/dyen");
            }
            if (p.startsWith("/user/markRead/")) {
                s.read.add(req.tail(V3 + "/user/markRead"));
                return ok(new JsonPrimitive(true));
            }
            if (p.equals("/user/timeline")) {
                return Dimensions.timeline(this, store, s, req, "/user/timeline");
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- web pages

    /** A picture path: .png/.jpg, or the path of the data file's advert, banner or header picture. */
    private boolean isPicture(String p) {
        String lower = p.toLowerCase();
        return lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || store.picturePaths.contains(p);
    }

    /** Pages the app shows in web views (agreements, VIP intro, h5 pages): a plain page; pictures: the picture file. */
    private Object page(ApiServer.Req req) throws java.io.IOException {
        String p = req.path;
        if (p.startsWith("/special/time")) {
            return ok(new JsonPrimitive(System.currentTimeMillis()));
        }
        if (p.equals("/pingd")) {
            return ok(JsonNull.INSTANCE);
        }
        if (Pages.serves(p)) {
            return Pages.answer(store, p, req);
        }
        if (p.equals("/app/h5/myinvitationcode")) {
            return Orders.invitePage(store, store.session(req.get("token") != null ? req.get("token") : req.token));
        }
        if (isPicture(p)) {
            return store.picture();
        }
        String title = str(store.object("pages"), p);
        if (title == null) {
            for (Map.Entry<String, JsonElement> e : store.object("pages").entrySet()) {
                if (p.startsWith(e.getKey())) {
                    title = e.getValue().getAsString();
                }
            }
        }
        if (title == null) {
            return null;
        }
        return Pages.page(title, "");
    }
}
