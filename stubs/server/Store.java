/*
 * Data of the API stand-in (ApiServer): the data file's companies, people, users and records,
 * and what users change while it runs (sessions, follow groups, follows, monitors, orders).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class Store {

    final JsonObject data;
    /** the picture every picture path answers (picture.png beside the data file), read on first use */
    private final File pictureFile;
    private byte[] picture;
    /** the paths of the data file's advert, banner and header pictures */
    final Set<String> picturePaths = new HashSet<>();
    /** token -> user record (a copy of the data file's, or a registered one) */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** mobile -> user record */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** per user (mobile): the state they build while it runs */
    private final Map<String, UserState> states = new HashMap<>();
    /** mobile -> last verification code sent */
    final Map<String, String> codes = new HashMap<>();
    private long nextId = 90001;

    Store(File file) throws IOException {
        pictureFile = new File(file.getAbsoluteFile().getParentFile(), "picture.png");
        Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
        try {
            data = ApiServer.GSON.fromJson(reader, JsonObject.class);
        } finally {
            reader.close();
        }
        for (JsonElement e : array("users")) {
            JsonObject user = e.getAsJsonObject().deepCopy();
            users.put(user.get("mobile").getAsString(), user);
        }
        List<String> urls = new ArrayList<>();
        urls.add(Api.str(object("splashAdvert"), "img_url"));
        urls.add(Api.str(data, "headerImage"));
        for (JsonElement e : array("banners")) {
            urls.add(Api.str(e.getAsJsonObject(), "imageUrl"));
        }
        for (String url : urls) {
            if (url != null && !url.isEmpty()) {
                picturePaths.add(URI.create(url).getPath());
            }
        }
    }

    synchronized byte[] picture() throws IOException {
        if (picture == null) {
            picture = Files.readAllBytes(pictureFile.toPath());
        }
        return picture;
    }

    synchronized long newId() {
        return nextId++;
    }

    JsonArray array(String name) {
        JsonElement e = data.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    JsonObject object(String name) {
        JsonElement e = data.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The records of a data dimension (its "dims" entry) by company or person id; none when the data file has no such entry or records. */
    JsonObject records(String dim) {
        JsonObject d = object("dims").getAsJsonObject(dim);
        return d == null || !d.has("records") ? new JsonObject() : d.getAsJsonObject("records");
    }

    JsonObject company(String id) {
        if (id == null) {
            return null;
        }
        for (JsonElement e : array("companies")) {
            JsonObject c = e.getAsJsonObject();
            if (id.equals(Api.str(c, "id")) || id.equals(Api.str(c, "name"))) {
                return c;
            }
        }
        return null;
    }

    JsonObject person(String hid) {
        if (hid == null) {
            return null;
        }
        for (JsonElement e : array("people")) {
            JsonObject p = e.getAsJsonObject();
            if (hid.equals(Api.str(p, "hid"))) {
                return p;
            }
        }
        return null;
    }

    synchronized JsonObject user(String mobile) {
        return users.get(mobile);
    }

    synchronized JsonObject register(String mobile, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        user.addProperty("state", "0");
        user.addProperty("isExpired", "1");
        user.addProperty("surday", "0");
        user.addProperty("nickname", mobile);
        users.put(mobile, user);
        return user;
    }

    synchronized String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    synchronized void logout(String token) {
        sessions.remove(token);
    }

    /** The logged-in user of a token, or null. */
    synchronized JsonObject session(String token) {
        return token == null ? null : sessions.get(token);
    }

    /**
     * Marks an order paid (the payment provider's notice); false when no user has it. A paid report is ready to
     * download, a coupon used on it is spent, and a VIP order makes its buyer VIP for its years (after the days left).
     */
    synchronized boolean markPaid(String orderId) {
        for (Map.Entry<String, UserState> e : states.entrySet()) {
            UserState s = e.getValue();
            synchronized (s) {
                for (JsonObject o : s.orders) {
                    if (o.get("orderId").getAsString().equals(orderId)) {
                        if (!"已支付".equals(o.get("statusName").getAsString())) {
                            paid(users.get(e.getKey()), s, o);
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static void paid(JsonObject user, UserState s, JsonObject o) {
        o.addProperty("statusName", "已支付");
        o.addProperty("payDate", System.currentTimeMillis());
        if (o.has("coupanId")) {
            s.spentCoupons.add(Api.str(o, "coupanId"));
        }
        if (o.get("type").getAsInt() == 9) {
            int left = "0".equals(Api.str(user, "isExpired")) ? Api.parseInt(Api.str(user, "surday"), 0) : 0;
            user.addProperty("state", "1");
            user.addProperty("isExpired", "0");
            user.addProperty("surday", String.valueOf(left + 365 * (o.has("year") ? o.get("year").getAsInt() : 1)));
            return;
        }
        // the report is made: one file per order, or one per person of a person report
        o.addProperty("reportStatus", 2);
        JsonArray people = o.has("reportList") ? o.getAsJsonArray("reportList") : new JsonArray();
        if (people.size() == 0) {
            o.addProperty("downloadUrl", "report_" + Api.str(o, "id") + ".pdf");
        }
        for (int i = 0; i < people.size(); i++) {
            people.get(i).getAsJsonObject().addProperty("reportStatus", 2);
            people.get(i).getAsJsonObject().addProperty("downloadUrl", "report_" + Api.str(o, "id") + "_" + (i + 1) + ".pdf");
        }
    }

    synchronized boolean isPaid(String orderId) {
        for (UserState s : states.values()) {
            synchronized (s) {
                for (JsonObject o : s.orders) {
                    if (o.get("orderId").getAsString().equals(orderId)) {
                        return "已支付".equals(o.get("statusName").getAsString());
                    }
                }
            }
        }
        return false;
    }

    synchronized UserState state(JsonObject user) {
        String mobile = user.get("mobile").getAsString();
        UserState s = states.get(mobile);
        if (s == null) {
            s = new UserState();
            s.groups.put(1L, "默认分组");
            // groups, follows (company id -> group name) and monitors a user of the data file starts with
            for (JsonElement g : user.has("followGroups") ? user.getAsJsonArray("followGroups") : new JsonArray()) {
                s.groups.put(s.nextGroup++, g.getAsString());
            }
            if (user.has("follows")) {
                for (Map.Entry<String, JsonElement> f : user.getAsJsonObject("follows").entrySet()) {
                    for (Map.Entry<Long, String> g : s.groups.entrySet()) {
                        if (g.getValue().equals(f.getValue().getAsString())) {
                            s.follows.put(f.getKey(), g.getKey());
                        }
                    }
                }
            }
            for (JsonElement m : user.has("monitors") ? user.getAsJsonArray("monitors") : new JsonArray()) {
                s.monitors.add(m.getAsString());
            }
            // the user's unpaid orders of the data file can be paid or cancelled while it runs
            for (JsonElement e : user.has("orders") ? user.getAsJsonArray("orders") : new JsonArray()) {
                if (!"已支付".equals(e.getAsJsonObject().get("statusName").getAsString())) {
                    s.orders.add(e.getAsJsonObject().deepCopy());
                }
            }
            states.put(mobile, s);
        }
        return s;
    }

    static class UserState {
        /** follow group id -> name */
        final Map<Long, String> groups = new LinkedHashMap<>();
        /** followed company id -> group id */
        final Map<String, Long> follows = new LinkedHashMap<>();
        /** monitored company ids */
        final List<String> monitors = new ArrayList<>();
        /** changes of monitored companies marked read (pid) */
        final Set<String> read = new HashSet<>();
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> invoices = new ArrayList<>();
        /** ids of the orders an invoice was asked for */
        final java.util.Set<String> billed = new java.util.HashSet<>();
        /** ids of the coupons used on paid orders */
        final Set<String> spentCoupons = new HashSet<>();
        long nextGroup = 2;
        /** WeChat account bound for withdrawals, and the withdrawals (history entries, newest first) */
        JsonObject weixin;
        final List<JsonObject> withdrawals = new ArrayList<>();
        /** relation discoveries made while it runs, newest first (history) */
        int discovers;
        final List<JsonObject> discoveries = new ArrayList<>();
    }
}
